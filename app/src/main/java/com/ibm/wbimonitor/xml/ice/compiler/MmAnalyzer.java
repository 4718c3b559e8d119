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
import java.util.Arrays;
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
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDVariety;
import com.ibm.wbimonitor.xml.expression.parser.ASTXPath2;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import java.io.StringReader;
import java.util.Stack;
import com.ibm.wbimonitor.xml.expression.parser.ASTIntegerLiteral;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.mm.impl.EventPartTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;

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
        private XSDTypeDefinition xsdDefn = null;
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
		xsAnySimpleType = schemaForSchema.getSimpleTypeIdMap().get("anySimpleType"); //$NON-NLS-1$
		// In XML Schema, anySimpleType derives from anyType, so this takes anyType as its base
		// rather than looking it up by id.
		xsAnyType = xsAnySimpleType.getBaseTypeDefinition();
		xsQName = schemaForSchema.getSimpleTypeIdMap().get("QName"); //$NON-NLS-1$
		xsString = schemaForSchema.getSimpleTypeIdMap().get("string"); //$NON-NLS-1$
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
	
	// -- Private method section --
	
	// Wraps all model elements of the given kind in the monitoring context and, recursively, in its nested contexts.
	private void wrap(Class sourceType, MonitoringContextType modelElement)
	throws MmAnalyzerException
	{	
		// wrap is called once per element kind over the same context tree. This check keeps each
		// context in mcDefs only once, in first-visit order.
		if(!mcDefs.contains(modelElement)) mcDefs.add(modelElement);		
    	
		if(sourceType == ieType)
		{
			for(Object ieDef : modelElement.getInboundEvent())
			{
				if(!(ieDef instanceof InboundEventType))
	    			throw new MmAnalyzerException("Element '"+ieDef+"' of unexpected type '"+ieDef.getClass()+"' returned by invocation of " +
	    					                      "getInboundEvent() on monitoring context definition with id "+modelElement.getId());
				InboundEventType ieDefTyped = (InboundEventType)ieDef;
				Wrapper<InboundEventType> ieDefWrapped = new Wrapper<InboundEventType>(ieDefTyped);
			
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
				ieDefWrapped.getControlFlowSuccessors().put(IE_START_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ieDefWrapped.getControlFlowSuccessors().put(IE_STOP_SW,        new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ieDefWrapped.getControlFlowSuccessors().put(IE_RESET_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_EVALUATE_TG,    new ArrayList<Wrapper<? extends DescribableElementType>>());
				ieDefWrapped.getControlFlowSuccessors().put(IE_EXECUTE_MP,     new ArrayList<Wrapper<? extends DescribableElementType>>());		
				
				// insert in sorted order so that later traversal follows the logical order
				int i;
				// Insertion sort from the tail: the index moves left only while the new element
				// precedes the one before it. Equal or unordered elements stay in encounter order.
				// Example: list [A, C] and new B, where B precedes C but not A, stops at i=1 and
				// gives [A, B, C]. The cost is quadratic in the worst case.
				for(i=wrappedIeDefs.size(); i>0 && precedesLogically(ieDefTyped,wrappedIeDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedIeDefs.add(i,ieDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(ieDefTyped, ieDefWrapped);		
				// Only inbound and outbound events get setEventParts. The other element kinds are
				// wrapped without it.
				setEventParts(ieDefTyped);
			}
		}
		else if(sourceType == oeType)
		{
			for(Object oeDef : modelElement.getOutboundEvent())
			{
				if(!(oeDef instanceof OutboundEventType))
	    			throw new MmAnalyzerException("Element '"+oeDef+"' of unexpected type '"+oeDef.getClass()+"' returned by invocation of " +
	    					                      "getOutboundEvent() on monitoring context definition with id "+modelElement.getId());
   				OutboundEventType oeDefTyped = (OutboundEventType)oeDef;   				
				Wrapper<OutboundEventType> oeDefWrapped = new Wrapper<OutboundEventType>(oeDefTyped);
				
				// Outbound events have only this predecessor kind and no successor entries. Later
				// code can fetch the MP_EMIT_OE list without a null check.
				oeDefWrapped.getControlFlowPredecessors().put(MP_EMIT_OE,   new ArrayList<Wrapper<? extends DescribableElementType>>());								
				
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedOeDefs.size(); i>0 && precedesLogically(oeDefTyped,wrappedOeDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedOeDefs.add(i,oeDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(oeDefTyped, oeDefWrapped);
				setEventParts(oeDefTyped);
			}
		}
		else if(sourceType == swType)
		{
			for(Object swDef : modelElement.getStopwatch())
			{
				if(!(swDef instanceof StopwatchType))
	    			throw new MmAnalyzerException("Element '"+swDef+"' of unexpected type '"+swDef.getClass()+"' returned by invocation of " +
	    					                      "getStopwatch() on monitoring context definition with id "+modelElement.getId());
				StopwatchType swDefTyped = (StopwatchType)swDef;
				Wrapper<StopwatchType> swDefWrapped = new Wrapper<StopwatchType>(swDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	swDefWrapped.getControlFlowPredecessors().put(IE_START_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(IE_STOP_SW,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(IE_RESET_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_START_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_STOP_SW,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	swDefWrapped.getControlFlowPredecessors().put(TG_RESET_SW, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedSwDefs.size(); i>0 && precedesLogically(swDefTyped,wrappedSwDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedSwDefs.add(i,swDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(swDefTyped, swDefWrapped);
			}
		}
		else if(sourceType == ctType)
		{
			for(Object ctDef : modelElement.getCounter())
			{
				if(!(ctDef instanceof CounterType))
	    			throw new MmAnalyzerException("Element '"+ctDef+"' of unexpected type '"+ctDef.getClass()+"' returned by invocation of " +
	    					                      "getCounter() on monitoring context definition with id "+modelElement.getId());
				CounterType ctDefTyped = (CounterType)ctDef;
				Wrapper<CounterType> ctDefWrapped = new Wrapper<CounterType>(ctDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(IE_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_INCREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_DECREMENT_CT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowPredecessors().put(TG_SET_TO_ZERO_CT, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowSuccessors().put(CT_EVALUATE_TG,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	ctDefWrapped.getControlFlowSuccessors().put(CT_EXECUTE_MP,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedCtDefs.size(); i>0 && precedesLogically(ctDefTyped,wrappedCtDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedCtDefs.add(i,ctDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(ctDefTyped, ctDefWrapped);
			}
		}
		else if(sourceType == mtType)
		{
			for(Object mtDef : modelElement.getMetric())
			{
				if(!(mtDef instanceof MetricType))
	    			throw new MmAnalyzerException("Element '"+mtDef+"' of unexpected type '"+mtDef.getClass()+"' returned by invocation of " +
	    					                      "getMetric() on monitoring context definition with id "+modelElement.getId());
				MetricType mtDefTyped = (MetricType)mtDef;
				Wrapper<MetricType> mtDefWrapped = new Wrapper<MetricType>(mtDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
				mtDefWrapped.getControlFlowPredecessors().put(MP_UPDATE_MT, new ArrayList<Wrapper<? extends DescribableElementType>>());
				mtDefWrapped.getControlFlowSuccessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mtDefWrapped.getControlFlowSuccessors().put(MT_EXECUTE_MP,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedMtDefs.size(); i>0 && precedesLogically(mtDefTyped,wrappedMtDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedMtDefs.add(i,mtDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(mtDefTyped, mtDefWrapped);
			}
		}
		else if(sourceType == tgType)
		{
			for(Object tgDef : modelElement.getTrigger())
			{
				if(!(tgDef instanceof TriggerType))
	    			throw new MmAnalyzerException("Element '"+tgDef+"' of unexpected type '"+tgDef.getClass()+"' returned by invocation of " +
	    					                      "getTrigger() on monitoring context definition with id "+modelElement.getId());
				TriggerType tgDefTyped =(TriggerType)tgDef;
				Wrapper<TriggerType> tgDefWrapped = new Wrapper<TriggerType>(tgDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	tgDefWrapped.getControlFlowPredecessors().put(IE_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(CT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(MT_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowPredecessors().put(TG_EVALUATE_TG, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_START_SW,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_STOP_SW,       new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_RESET_SW,      new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_INCREMENT_CT,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_DECREMENT_CT,  new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_SET_TO_ZERO_CT,new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_EXECUTE_MP,    new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	tgDefWrapped.getControlFlowSuccessors().put(TG_EVALUATE_TG,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedTgDefs.size(); i>0 && precedesLogically(tgDefTyped,wrappedTgDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedTgDefs.add(i,tgDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(tgDefTyped, tgDefWrapped);
			}
		}
		else if(sourceType == mpType)
		{
			// Maps need no type check here, because getAllMaps already drops entries that are not
			// MapType.
			for(MapType mpDefTyped : getAllMaps(modelElement))
			{
				Wrapper<MapType> mpDefWrapped = new Wrapper<MapType>(mpDefTyped);
				
				// before adding to the lists, always set up fully connected control flow dependency data structures (each entry non-null)
		    	mpDefWrapped.getControlFlowSuccessors().put(MP_EMIT_OE,     new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowSuccessors().put(MP_UPDATE_MT,   new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(IE_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(CT_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(MT_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	mpDefWrapped.getControlFlowPredecessors().put(TG_EXECUTE_MP, new ArrayList<Wrapper<? extends DescribableElementType>>());
		    	
				// insert in sorted order so that later traversal follows the logical order
				int i;
				for(i=wrappedMpDefs.size(); i>0 && precedesLogically(mpDefTyped,wrappedMpDefs.get(i-1).getWrappedModelElement()); i--){}
				wrappedMpDefs.add(i,mpDefWrapped);
				
				// record the mapping relation
				elementToWrapperMap.put(mpDefTyped, mpDefWrapped);
			}			
		}
		// descend into the nested monitoring contexts
		for(Object mcDef : modelElement.getMonitoringContext())
		{
			// Every nested context must be a MonitoringContextType. Otherwise the recursion stops
			// with an exception.
			if(!(mcDef instanceof MonitoringContextType))
				throw new MmAnalyzerException("Object "+mcDef+" of unexpected type "+mcDef.getClass()+" returned by " +
						                      "getMonitoringContext() called on monitoring context definition "+modelElement);
			// Nested contexts are visited after the current context's own elements. The sorted
			// insertion then places their elements by document order rather than by visit order.
			wrap(sourceType, (MonitoringContextType)mcDef);
		}
	}

	// Returns true if the first element precedes the second one; the enclosing monitoring contexts
	// are compared first, then the document locations of the elements themselves.
	private boolean precedesLogically(DescribableElementType badger, DescribableElementType fox)
	throws MmAnalyzerException
	{
		// && binds tighter than ||, so this branch is taken when either argument is a monitoring
		// context whose container is not a monitoring context.
		if( badger instanceof MonitoringContextType && 
			!(badger.eContainer() instanceof MonitoringContextType) ||
			fox   instanceof MonitoringContextType && 
			!(fox.  eContainer() instanceof MonitoringContextType))
		{
			// a top-level monitoring context is involved: compare the document locations directly
			Integer preset = monitorModelResource.compareDocLocations(badger, fox);
			// Only an exact -1 counts as preceding. A result of 0 or 1 returns false, so the
			// insertion loop stops and places the new element after the existing one.
			return preset.intValue()==-1 ? true : false;
		}
		else
		{	
			// traverse upwards to the closest enclosing monitoring context
			EObject badgerParent = badger.eContainer(); while(!(badgerParent instanceof MonitoringContextType) && badgerParent!=null) badgerParent = badgerParent.eContainer();
			// The climb ends at the nearest monitoring context or at the root, where eContainer()
			// is null. Reaching null means the element sits in no context.
			if(badgerParent==null) throw new MmAnalyzerException("No nesting monitoring context definition found for model element "+badger);
			EObject foxParent    = fox.   eContainer(); while(!(foxParent    instanceof MonitoringContextType) && foxParent   !=null) foxParent    = foxParent.   eContainer();
			if(foxParent==null)    throw new MmAnalyzerException("No nesting monitoring context definition found for model element "+fox);
			// the order of the enclosing monitoring contexts decides, if they are ordered
			Integer preset = monitorModelResource.compareDocLocations(badgerParent, foxParent);
			// A null result means the two enclosing contexts have no defined order. Like 0 (the
			// same context), it falls through to comparing the elements themselves.
			if(preset!=null)
			{
				if     (preset.intValue()== 1) return false;
				else if(preset.intValue()==-1) return true;
				// else fall through
			}
			// otherwise compare the elements themselves
			preset = monitorModelResource.compareDocLocations(badger, fox);
			// With no order at all, false keeps the new element after those already in the list,
			// that is, in encounter order.
			if(preset==null) return false; // unordered input
			return preset.intValue()==-1 ?
			       true  :
			       false;
		}
	}
	// collects the maps of all metrics and outbound events of the given monitoring context
    private static List<MapType> getAllMaps(MonitoringContextType mcDef)
	{
		// Maps of metrics come first, then maps of outbound events, from this context only. Nested
		// contexts are reached through the recursion in wrap. Non-map entries are skipped
		// silently, whereas setOeDependencies throws on them.
		List<MapType> l = new ArrayList<MapType>();
	   
		for(Object o1 : mcDef.getMetric())
		{
			if(o1 instanceof MetricType)
			{
				for(Object o2 : ((MetricType)o1).getMap())
					if(o2 instanceof MapType)
						l.add((MapType)o2);
				continue;
			}
		}
		for(Object o1 : mcDef.getOutboundEvent()) 
		{
			if(o1 instanceof OutboundEventType)
			{
				for(Object o2 : ((OutboundEventType)o1).getMap())
					if(o2 instanceof MapType)
						l.add((MapType)o2);
				continue;
			}
		}
		
		return l;
	}

	/**
	 * Walks the inbound events in their sorted order and records the data dependencies of their
	 * filter, correlation and QoS expressions.
	 */
	private void setIeDependencies()
	throws MmAnalyzerException
	{
		for(Wrapper<InboundEventType> ieDefWrapped : wrappedIeDefs)
		{
			InboundEventType ieDef = ieDefWrapped.getWrappedModelElement();
			
			// the filter expression may only reference the inbound event itself
			if(ieDef.getFilter()!=null && ieDef.getFilter().getExpression()!=null && ieDef.getFilter().getExpression().length()>0)
            {
				// A filter may reference only its own inbound event. Any other referenced element
				// raises an exception. A null or empty expression is not analyzed at all.
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getFilter(),null).getReferencedModelElements())
					if(modelElement!=ieDef) throw new MmAnalyzerException("Filter expression '"+ieDef.getFilter().getExpression()+
							              "' of "+printModelElement(ieDef)+" has unexpected reference to "+printModelElement(modelElement));
            }
			
			// the correlation predicates introduce data dependencies
			if(ieDef.getCorrelationPredicate()!=null && ieDef.getCorrelationPredicate().getExpression()!=null && ieDef.getCorrelationPredicate().getExpression().length()>0)
			{
				// Every element referenced by the correlation predicate becomes a data dependency
				// of this inbound event.
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getCorrelationPredicate(),null).getReferencedModelElements())
					ieDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}		
			if(ieDef.getParentCorrelationPredicate()!=null && ieDef.getParentCorrelationPredicate().getExpression()!=null && ieDef.getParentCorrelationPredicate().getExpression().length()>0)
			{
				for(NamedElementType modelElement : getAnalyzedExpression(ieDef.getParentCorrelationPredicate(),null).getReferencedModelElements())
					ieDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}
			// QoS expressions.
			String qosExprYin;
			// Each QoS expression is analyzed only when its effective text is non-null and
			// non-empty. The analysis result is discarded, so no data dependency is recorded for
			// QoS expressions.
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.eventSequencePath))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.eventSequencePath.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.creationTime))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.creationTime.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.globalInstanceId))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.globalInstanceId.expressionIndex);
			if((qosExprYin=getEffectiveQoSExpression(ieDef, QoSElement.eventPartitionPath))!=null && qosExprYin.length()>0)
				getAnalyzedExpression(ieDef,QoSElement.eventPartitionPath.expressionIndex);
		}
	}
	/**
	 * Links each outbound event to its maps by the emit effect and records the data dependencies
	 * of its filter.
	 */
	private void setOeDependencies()
	throws MmAnalyzerException
	{
		for(Wrapper<OutboundEventType> oeDefWrapped : wrappedOeDefs)
		{
			OutboundEventType oeDef = oeDefWrapped.getWrappedModelElement();		
			
			// link each map of the outbound event to it by the emit effect
			for(Object o : oeDef.getMap())
			{
				// Unlike getAllMaps, a non-map entry here fails the whole analysis.
				if(!(o instanceof MapType))
					throw new MmAnalyzerException("Object '"+o+"' of unexpected type '"+o.getClass()+"' found in list returned by " +
							                      "getMap() called on outbound event definition "+oeDef);
				
				Wrapper<MapType> oeMapDefWrapped = getWrapperForModelElement((MapType)o);
				// Both directions are linked so the graph can be walked either way. The MP_EMIT_OE
				// lists were created in wrap for outbound events and maps.
				oeDefWrapped.addControlFlowPredecessor(MP_EMIT_OE, oeMapDefWrapped);
				oeMapDefWrapped.addControlFlowSuccessor(MP_EMIT_OE, oeDefWrapped);
			}
			// data dependencies of the filter expression
			if(oeDef.getFilter()!=null && oeDef.getFilter().getExpression()!=null && oeDef.getFilter().getExpression().length()>0)
			{
				// Unlike inbound event filters, outbound event filters may reference other model
				// elements, and these become data dependencies.
				for(NamedElementType modelElement : getAnalyzedExpression(oeDef.getFilter(),null).getReferencedModelElements())
					oeDefWrapped.addDataDependency(getWrapperForModelElement(modelElement));
			}
		}
	}

    /**
     * Set the defined control-flow dependencies involving stopwatch definitions.
     * @throws MmAnalyzerException if a reference is of an unexpected type
     */
    private void setSwDependencies() throws MmAnalyzerException {
        // For each stopwatch, the started, stopped and reset lists are processed in that order,
        // and an empty list adds no links. The first entry of an unexpected kind throws and ends
        // the whole pass. Links already made for earlier stopwatches, and for earlier entries of
        // this one, stay in place.
        for ( Wrapper<StopwatchType> wrapper : wrappedSwDefs ) {
            StopwatchType sw = wrapper.getWrappedModelElement();

            // Set control-dependencies involving inbound events and triggers as predecessors
            List<ReferenceType> startedWhen = sw.getStartedWhen();
            // Each entry is taken as Object and tested with instanceof, so a list holding
            // something other than a ReferenceType is reported as an MmAnalyzerException naming
            // the stopwatch, rather than failing with a ClassCastException at the loop. The same
            // pattern guards every list walked in this class.
            for ( Object startedWhenObject : startedWhen ) {
                if ( startedWhenObject instanceof ReferenceType ) {
                    ReferenceType startedWhenRef = (ReferenceType) startedWhenObject;
                    NamedElementType startObj = startedWhenRef.getRefObject(); 
                    // A started-when reference may point to an inbound event or to a trigger. Any
                    // other referenced kind is rejected with an exception that names the reference
                    // and the stopwatch.
                    if ( startObj instanceof InboundEventType ) {
                        InboundEventType startEvent = (InboundEventType) startObj;
                        // Retrieve the wrapper for the start event and link them
                        Wrapper<InboundEventType> startEventWrapper = getWrapperForModelElement(startEvent);
                        // Both ends of the link are recorded under the same effect: a predecessor
                        // entry on the stopwatch and a successor entry on the event. Adding one
                        // side without the other would leave the predecessor and successor views
                        // of the graph disagreeing. Every control-flow link in this class follows
                        // this pairing.
                        wrapper.addControlFlowPredecessor(IE_START_SW, startEventWrapper);
                        startEventWrapper.addControlFlowSuccessor(IE_START_SW, wrapper);
                    } else if ( startObj instanceof TriggerType ) {
                        TriggerType startTrigger = (TriggerType) startObj;
                        // Retrieve the wrapper for the start trigger and link them
                        Wrapper<TriggerType> startTriggerWrapper = getWrapperForModelElement(startTrigger);
                        wrapper.addControlFlowPredecessor(TG_START_SW, startTriggerWrapper);
                        startTriggerWrapper.addControlFlowSuccessor(TG_START_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(startObj.getClass())
                                .append("' pointed to by startedWhen reference '").append(startedWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(startedWhenObject.getClass())
                            .append("' returned by invocation of getStartedWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
            // Stopped-when references follow the same rules as started-when, using IE_STOP_SW or
            // TG_STOP_SW.
            List<ReferenceType> stoppedWhen = sw.getStoppedWhen();
            for ( Object stoppedWhenObject : stoppedWhen ) {
                if ( stoppedWhenObject instanceof ReferenceType ) {
                    ReferenceType stoppedWhenRef = (ReferenceType) stoppedWhenObject;
                    NamedElementType stopObj = stoppedWhenRef.getRefObject(); 
                    if ( stopObj instanceof InboundEventType ) {
                        InboundEventType stopEvent = (InboundEventType) stopObj;
                        // Retrieve the wrapper for the stop event and link them
                        Wrapper<InboundEventType> stopEventWrapper = getWrapperForModelElement(stopEvent);
                        wrapper.addControlFlowPredecessor(IE_STOP_SW, stopEventWrapper);
                        stopEventWrapper.addControlFlowSuccessor(IE_STOP_SW, wrapper);
                    } else if ( stopObj instanceof TriggerType ) {
                        TriggerType stopTrigger = (TriggerType) stopObj;
                        // Retrieve the wrapper for the stop trigger and link them
                        Wrapper<TriggerType> stopTriggerWrapper = getWrapperForModelElement(stopTrigger);
                        wrapper.addControlFlowPredecessor(TG_STOP_SW, stopTriggerWrapper);
                        stopTriggerWrapper.addControlFlowSuccessor(TG_STOP_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(stopObj.getClass())
                                .append("' pointed to by stoppedWhen reference '").append(stoppedWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(stoppedWhenObject.getClass())
                            .append("' returned by invocation of getStoppedWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
            // Reset-when references follow the same rules again, using IE_RESET_SW or TG_RESET_SW.
            List<ReferenceType> resetWhen = sw.getResetWhen();
            for ( Object resetWhenObject : resetWhen ) {
                if ( resetWhenObject instanceof ReferenceType ) {
                    ReferenceType resetWhenRef = (ReferenceType) resetWhenObject;
                    NamedElementType resetObj = resetWhenRef.getRefObject(); 
                    if ( resetObj instanceof InboundEventType ) {
                        InboundEventType resetEvent = (InboundEventType) resetObj;
                        // Retrieve the wrapper for the reset event and link them
                        Wrapper<InboundEventType> resetEventWrapper = getWrapperForModelElement(resetEvent);
                        wrapper.addControlFlowPredecessor(IE_RESET_SW, resetEventWrapper);
                        resetEventWrapper.addControlFlowSuccessor(IE_RESET_SW, wrapper);
                    } else if ( resetObj instanceof TriggerType ) {
                        TriggerType resetTrigger = (TriggerType) resetObj;
                        // Retrieve the wrapper for the reset trigger and link them
                        Wrapper<TriggerType> resetTriggerWrapper = getWrapperForModelElement(resetTrigger);
                        wrapper.addControlFlowPredecessor(TG_RESET_SW, resetTriggerWrapper);
                        resetTriggerWrapper.addControlFlowSuccessor(TG_RESET_SW, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(resetObj.getClass())
                                .append("' pointed to by resetWhen reference '").append(resetWhenRef)
                                .append("' of stopwatch definition ").append(sw)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(resetWhenObject.getClass())
                            .append("' returned by invocation of getResetWhen() on stopwatch definition ")
                            .append(sw)
                            .toString());
                }
            }
        }
    }

    /**
     * Set the defined control-flow dependencies involving counter definitions.
     * @throws MmAnalyzerException if a reference is of an unexpected type
     */
    private void setCtDependencies() throws MmAnalyzerException {
        // Counters mirror stopwatches. Incremented, decremented and set-to-zero references are
        // walked in that order, each must point to an inbound event or a trigger, and each is
        // linked on both ends.
        for ( Wrapper<CounterType> wrapper : wrappedCtDefs ) {
            CounterType ct = wrapper.getWrappedModelElement();
            
            // Set control-dependencies involving inbound events and triggers as predecessors
            List<ReferenceType> incrementedWhen = ct.getIncrementedWhen();
            for ( Object incrementedObject : incrementedWhen ) {
                if ( incrementedObject instanceof ReferenceType ) {
                    ReferenceType incrementedRef = (ReferenceType) incrementedObject;
                    NamedElementType incrementedObj = incrementedRef.getRefObject(); 
                    if ( incrementedObj instanceof InboundEventType ) {
                        InboundEventType incrementedEvent = (InboundEventType) incrementedObj;
                        // Retrieve the wrapper for the 'incremented when' event and link them
                        Wrapper<InboundEventType> incrementedEventWrapper = getWrapperForModelElement(incrementedEvent);
                        wrapper.addControlFlowPredecessor(IE_INCREMENT_CT, incrementedEventWrapper);
                        incrementedEventWrapper.addControlFlowSuccessor(IE_INCREMENT_CT, wrapper);
                    } else if ( incrementedObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the increment trigger and link them
                        TriggerType incrementedTrigger = (TriggerType) incrementedObj;
                        Wrapper<TriggerType> incrementedTriggerWrapper = getWrapperForModelElement(incrementedTrigger);
                        wrapper.addControlFlowPredecessor(TG_INCREMENT_CT, incrementedTriggerWrapper);
                        incrementedTriggerWrapper.addControlFlowSuccessor(TG_INCREMENT_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(incrementedObj.getClass())
                                .append("' pointed to by incrementedWhen reference '").append(incrementedRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(incrementedObject.getClass())
                            .append("' returned by invocation of getIncrementedWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
            // Decremented-when references use IE_DECREMENT_CT or TG_DECREMENT_CT. Otherwise they
            // are checked and linked exactly as incremented-when references are.
            List<ReferenceType> decrementedWhen = ct.getDecrementedWhen();
            for ( Object decrementedObject : decrementedWhen ) {
                if ( decrementedObject instanceof ReferenceType ) {
                    ReferenceType decrementedRef = (ReferenceType) decrementedObject;
                    NamedElementType decrementedObj = decrementedRef.getRefObject(); 
                    if ( decrementedObj instanceof InboundEventType ) {
                        InboundEventType decrementedEvent = (InboundEventType) decrementedObj;
                        // Retrieve the wrapper for the 'decremented when' event and link them
                        Wrapper<InboundEventType> decrementedEventWrapper = getWrapperForModelElement(decrementedEvent);
                        wrapper.addControlFlowPredecessor(IE_DECREMENT_CT, decrementedEventWrapper);
                        decrementedEventWrapper.addControlFlowSuccessor(IE_DECREMENT_CT, wrapper);
                    } else if ( decrementedObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the decrement trigger and link them
                        TriggerType decrementedTrigger = (TriggerType) decrementedObj;
                        Wrapper<TriggerType> decrementedTriggerWrapper = getWrapperForModelElement(decrementedTrigger);
                        wrapper.addControlFlowPredecessor(TG_DECREMENT_CT, decrementedTriggerWrapper);
                        decrementedTriggerWrapper.addControlFlowSuccessor(TG_DECREMENT_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(decrementedObj.getClass())
                                .append("' pointed to by incrementedWhen reference '").append(decrementedRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(decrementedObject.getClass())
                            .append("' returned by invocation of getDecrementedWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
            // Set-to-zero references use IE_SET_TO_ZERO_CT or TG_SET_TO_ZERO_CT, with the same
            // checks as the other counter lists.
            List<ReferenceType> setToZeroWhen = ct.getSetToZeroWhen();
            for ( Object setToZeroObject : setToZeroWhen ) {
                if ( setToZeroObject instanceof ReferenceType ) {
                    ReferenceType setToZeroRef = (ReferenceType) setToZeroObject;
                    NamedElementType setToZeroObj = setToZeroRef.getRefObject(); 
                    if ( setToZeroObj instanceof InboundEventType ) {
                        InboundEventType setToZeroEvent = (InboundEventType) setToZeroObj;
                        // Retrieve the wrapper for the 'set to zero when' event and link them
                        Wrapper<InboundEventType> setToZeroEventWrapper = getWrapperForModelElement(setToZeroEvent);
                        wrapper.addControlFlowPredecessor(IE_SET_TO_ZERO_CT, setToZeroEventWrapper);
                        setToZeroEventWrapper.addControlFlowSuccessor(IE_SET_TO_ZERO_CT, wrapper);
                    } else if ( setToZeroObj instanceof TriggerType ) {
                        // Retrieve the wrapper for the set to zero trigger and link them
                        TriggerType setToZeroTrigger = (TriggerType) setToZeroObj;
                        Wrapper<TriggerType> setToZeroTriggerWrapper = getWrapperForModelElement(setToZeroTrigger);
                        wrapper.addControlFlowPredecessor(TG_SET_TO_ZERO_CT, setToZeroTriggerWrapper);
                        setToZeroTriggerWrapper.addControlFlowSuccessor(TG_SET_TO_ZERO_CT, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(setToZeroObj.getClass())
                                .append("' pointed to by setToZeroWhen reference '").append(setToZeroRef)
                                .append("' of counter definition ").append(ct)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(setToZeroObject.getClass())
                            .append("' returned by invocation of getSetToZeroWhen() on counter definition ")
                            .append(ct)
                            .toString());
                }
            }
        }
    }

    /**
     * Set the defined control-flow dependencies involving metric definitions.
     * @throws MmAnalyzerException if a map is of an unexpected type
     */
    private void setMtDependencies() throws MmAnalyzerException {
        // Each map rule listed on a metric becomes a predecessor of that metric under
        // MP_UPDATE_MT. The wrapper is looked up for the map rule itself, not for anything the
        // rule refers to.
        for ( Wrapper<MetricType> wrapper : wrappedMtDefs ) {
            MetricType mt = wrapper.getWrappedModelElement();
            // Set control-dependencies involving map rules as predecessors
            List<MapType> mapRules = mt.getMap();
            // The getMap() list is walked as Object so that an element that is not a MapType is
            // reported with both its value and its type, instead of failing on the cast.
            for ( Object obj : mapRules ) {
                if ( obj instanceof MapType ) {
                    MapType mapRule = (MapType) obj;
                    Wrapper<MapType> mapRuleWrapper = getWrapperForModelElement(mapRule);
                    wrapper.addControlFlowPredecessor(MP_UPDATE_MT, mapRuleWrapper);
                    mapRuleWrapper.addControlFlowSuccessor(MP_UPDATE_MT, wrapper);
                } else {
                    throw new MmAnalyzerException(new StringBuilder().append("Object '").append(obj)
                            .append("' of unexpected type '").append(obj.getClass())
                            .append("' found in list returned by getMap() called on metric definition ")
                            .append(mt)
                            .toString());
                }
            }
            // Analyze the default value expression, if any
            if ( mt.getDefaultValue() != null && mt.getDefaultValue().getSingleValue() != null ) {
                // The default value is analyzed only when it holds a single value. The result is
                // not kept, so, unlike a gating condition, the default value adds no dependency to
                // the metric.
                getAnalyzedExpression(mt.getDefaultValue().getSingleValue(), null);
            }
        }

    }

    /**
     * Set the defined control-flow dependencies involving trigger definitions, and the data
     * dependencies of their gating conditions.
     * @throws MmAnalyzerException if a reference or referenced model element is of an unexpected type
     */
    private void setTgDependencies() throws MmAnalyzerException {
        // Trigger inputs are narrower than stopwatch or counter inputs, and each list has its own
        // allowed kinds. onEvent accepts only inbound events, onValueChange only counters or
        // metrics, and onTrigger only triggers.
        for ( Wrapper<TriggerType> wrapper : wrappedTgDefs ) {
            TriggerType tg = wrapper.getWrappedModelElement();
            // Set control-dependencies involving inbound events, triggers, counters, and metrics as predecessors
            List<ReferenceType> onEvent = tg.getOnEvent();
            for ( Object onEventObject : onEvent ) {
                if ( onEventObject instanceof ReferenceType ) {
                    ReferenceType onEventRef = (ReferenceType) onEventObject;
                    NamedElementType outputObj = onEventRef.getRefObject(); 
                    if ( outputObj instanceof InboundEventType ) {
                        InboundEventType onEventIE = (InboundEventType) outputObj;
                        // Retrieve the wrapper for the inbound event and link them
                        Wrapper<InboundEventType> onEventIEWrapper = getWrapperForModelElement(onEventIE);
                        // Outbound events are rejected as onEvent inputs, even though a gating
                        // condition below may still read one as a data dependency.
                        wrapper.addControlFlowPredecessor(IE_EVALUATE_TG, onEventIEWrapper);
                        onEventIEWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onEvent reference '").append(onEventRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onEventObject.getClass())
                            .append("' returned by invocation of getOnEvent() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }
            
            List<ReferenceType> onValueChange = tg.getOnValueChange();
            for ( Object onValueChangeObject : onValueChange ) {
                if ( onValueChangeObject instanceof ReferenceType ) {
                    ReferenceType onValueChangeRef = (ReferenceType) onValueChangeObject;
                    NamedElementType outputObj = onValueChangeRef.getRefObject(); 
                    if ( outputObj instanceof CounterType ) {
                        CounterType onValueChangeCT = (CounterType) outputObj;
                        // Retrieve the wrapper for the counter and link them
                        Wrapper<CounterType> onValueChangeCTWrapper = getWrapperForModelElement(onValueChangeCT);
                        // The effect depends on the kind of value watched: CT_EVALUATE_TG for a
                        // counter, MT_EVALUATE_TG for a metric. A stopwatch listed here is
                        // rejected with an exception.
                        wrapper.addControlFlowPredecessor(CT_EVALUATE_TG, onValueChangeCTWrapper);
                        onValueChangeCTWrapper.addControlFlowSuccessor(CT_EVALUATE_TG, wrapper);
                    } else if ( outputObj instanceof MetricType ) {
                        MetricType onValueChangeMT = (MetricType) outputObj;
                        // Retrieve the wrapper for the metric and link them
                        Wrapper<MetricType> onValueChangeMTWrapper = getWrapperForModelElement(onValueChangeMT);
                        wrapper.addControlFlowPredecessor(MT_EVALUATE_TG, onValueChangeMTWrapper);
                        onValueChangeMTWrapper.addControlFlowSuccessor(MT_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onValueChange reference '").append(onValueChangeRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onValueChangeObject.getClass())
                            .append("' returned by invocation of getOnValueChange() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }
            
            List<ReferenceType> onTrigger = tg.getOnTrigger();
            for ( Object onTriggerObject : onTrigger ) {
                if ( onTriggerObject instanceof ReferenceType ) {
                    ReferenceType onTriggerRef = (ReferenceType) onTriggerObject;
                    NamedElementType outputObj = onTriggerRef.getRefObject(); 
                    if ( outputObj instanceof TriggerType ) {
                        TriggerType onTriggerTG = (TriggerType) outputObj;
                        // Retrieve the wrapper for the trigger and link them
                        Wrapper<TriggerType> onTriggerTGWrapper = getWrapperForModelElement(onTriggerTG);
                        // This is the only list that links a trigger to another trigger, through
                        // TG_EVALUATE_TG.
                        wrapper.addControlFlowPredecessor(TG_EVALUATE_TG, onTriggerTGWrapper);
                        onTriggerTGWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrapper);
                    } else {
                        throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                                .append(outputObj.getClass())
                                .append("' pointed to by onTrigger reference '").append(onTriggerRef)
                                .append("' of trigger definition ").append(tg)
                                .toString());
                    }
                } else {
                    throw new MmAnalyzerException(new StringBuilder("Object of unexpected type '")
                            .append(onTriggerObject.getClass())
                            .append("' returned by invocation of getOnTrigger() on trigger definition ")
                            .append(tg)
                            .toString());
                }
            }

            // Analyze the gating condition, then set data dependencies on the model elements it references
            ExpressionSpecificationType gatingCondition = tg.getGatingCondition();
            // A missing gating condition, or one whose expression text is null or empty, is
            // skipped entirely. Such a trigger gets no data dependencies and its condition is not
            // analyzed.
            if ( gatingCondition != null ) {
                String gatingConditionString = gatingCondition.getExpression();
                if ( gatingConditionString != null && gatingConditionString.length() != 0 ) {
                    for ( NamedElementType modelElement : getAnalyzedExpression(tg.getGatingCondition(), null)
                            .getReferencedModelElements() ) {
                        // Data dependencies are recorded only on the trigger's wrapper, with no
                        // counterpart added to the referenced element, unlike the two-sided
                        // control-flow links. A referenced element must be an inbound event,
                        // outbound event, stopwatch, counter or metric. Any other kind throws,
                        // including a trigger or a map rule.
                        if ( modelElement instanceof InboundEventType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((InboundEventType) modelElement));
                        } else if ( modelElement instanceof OutboundEventType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((OutboundEventType) modelElement));
                        } else if ( modelElement instanceof StopwatchType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((StopwatchType) modelElement));
                        } else if ( modelElement instanceof CounterType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((CounterType) modelElement));
                        } else if ( modelElement instanceof MetricType ) {
                            wrapper.addDataDependency(getWrapperForModelElement((MetricType) modelElement));
                        } else {
                            throw new MmAnalyzerException(new StringBuilder("Model element '").append(modelElement)
                                    .append("' of unexpected type '").append(modelElement.getClass())
                                    .append("' encountered amongst the data dependencies of gating condition '")
                                    .append(gatingConditionString)
                                    .append("' of trigger ").append(MmAnalyzer.printModelElement(tg))
                                    .toString());
                        }
                    }
                }
            }
        }
    }

        
    // -------------------------------------------------------------------------
    // Begin: Methods listing information about or with elements found in a
    // monitor model
    // -------------------------------------------------------------------------

    
    /**
     * Get the list of inbound event definitions passed into the analyzer.
     */    
    public List<InboundEventType> getInboundEventDefs() {
        // A new list is built on each call, so changes by the caller do not affect the analyzer's
        // wrappers.
        List<InboundEventType> result = new ArrayList<InboundEventType>(); 
        for (Wrapper<InboundEventType> wrapper : wrappedIeDefs) {
            result.add(wrapper.getWrappedModelElement());
        }
        return result;
    }     
    
    
    /**
     * Get the list of Triggers that are (at least partially) time-driven in the Monitor Model, 
     * i.e., the list of triggers that have a non-empty evaluation time.
     */    
    public List<TriggerType> getTimeBasedTriggerDefs() {
        List<TriggerType> timeBasedTriggers = new ArrayList<TriggerType>();
        // A trigger qualifies as soon as its evaluation time list is non-empty, even if it also
        // has other, non-time-based inputs.
        for (Wrapper<TriggerType> wrapper : wrappedTgDefs) if (!wrapper.getWrappedModelElement().getEvaluationTime().isEmpty()) {
            timeBasedTriggers.add(wrapper.getWrappedModelElement());
        }
        return timeBasedTriggers;        
    }    
    
    
    /**
     * Get the list of all map definitions passed into the analyzer.
     */    
    public List<MapType> getAllMapDefs() {
        List<MapType> result = new ArrayList<MapType>(); 
        for (Wrapper<MapType> wrapper : wrappedMpDefs) {
            result.add(wrapper.getWrappedModelElement());
        }
        return result;
    }
    
    
    /**
     * Get the list of all monitoring context definitions passed into the analyzer.
     */    
    public List<MonitoringContextType> getMonitoringContextDefs() {
        // A copy is returned, so callers cannot add or remove the analyzer's context definitions.
        List<MonitoringContextType> result = new ArrayList<MonitoringContextType>(); 
        result.addAll(mcDefs);
        return result;
    }
    
    
    /**
     * Get the list of all KPI context definitions passed into the analyzer.
     */    
    public List<KPIContextType> getKpiContextDefs() {
        // A copy is returned, so callers cannot add or remove the analyzer's KPI context
        // definitions.
        List<KPIContextType> result = new ArrayList<KPIContextType>(); 
        result.addAll(kcDefs);
        return result;
    }
    

    /**
     * Returns a list of all elements of the type <code>cls</code> parameterized
     * by <code>T</code> that are contained in the element <code>parent</code>.
     * For instance, invoking this method with parent = myMonitoringContextDef
     * and cls = InboundEventType.class would return a list of all inbound event
     * definitions in myMonitoringContextDef.
     */
    @SuppressWarnings("unchecked")
    public <T extends NamedElementType> List<T> getChildrenOfTypeT(MonitoringContextType parent, Class<T> cls) {
        // The list type is left as a wildcard so that any of the typed wrapper lists can be
        // assigned to it.
        List<? extends Wrapper<? extends NamedElementType>> wrappedElements;
        if (cls == InboundEventType.class) { 
            wrappedElements = wrappedIeDefs;
        } else if (cls == OutboundEventType.class) { 
            wrappedElements = wrappedOeDefs;
        } else if (cls == StopwatchType.class) { 
            wrappedElements = wrappedSwDefs;
        } else if (cls == CounterType.class) {
            wrappedElements = wrappedCtDefs;            
        } else if (cls == MetricType.class) { 
            wrappedElements = wrappedMtDefs;
        } else if (cls == TriggerType.class) { 
            wrappedElements = wrappedTgDefs;            
        } else {
            // Only the six kinds handled above are searched. Any other class, including MapType,
            // yields an empty list rather than an error.
            return new ArrayList<T>();
        }        
        List<T> result = new ArrayList<T>();
        for (Object obj : wrappedElements) {
            if (!(obj instanceof Wrapper<?>)) {
                throw new MmAnalyzerRuntimeException("Internal error: object of unexpected type " 
                                                     + obj.getClass() + " detected in list " 
                                                     + wrappedElements
                                                     + "; type " + Wrapper.class + " was expected");
            }
            NamedElementType element = (NamedElementType)((Wrapper<?>)obj).getWrappedModelElement();
            // Only direct children are returned, compared by identity with parent. Elements nested
            // deeper inside parent are not included.
            if (element.eContainer() == parent) result.add((T) element);
        }
        return result;
    }          



    /**
     * Retrieve the triple of lists of all references to stopwatches started/
     * stopped/reset when the inbound event or trigger <code>event</code> is 
     * received/triggered, respectively. More precisely, for each stopwatch 
     * s affected by <code>event</code>, the method returns an ordered triple of
     * (possibly empty) lists of reference types. The first list contains 
     * references that start the stopwatch when <code>event</code> is received;
     * the second list contains references that stop the stopwatch when 
     * <code>event</code> is received; and the third list contains references 
     * that reset the stopwatch when <code>event</code> is received.
     * 
     * @param event An inbound event type or trigger type.
     * @return A map containing the above information.
     */
    @SuppressWarnings("unchecked")
    public Map<StopwatchType, List<List<ReferenceType>>> getStopwatchEffects(NamedElementType event) {
        // Only stopwatches with at least one edge from the event become keys. Each value holds
        // exactly three lists in the fixed order start, stop, reset. For example, an event that
        // starts and resets S maps S to [[startRef], [], [resetRef]].
        Map<StopwatchType, List<List<ReferenceType>>> result = 
            new HashMap<StopwatchType, List<List<ReferenceType>>>();
        List<Wrapper<StopwatchType>> successors;
        if (event instanceof InboundEventType) {
            // The raw cast is needed because the successor map is not typed per effect. A missing
            // entry yields null, meaning no stopwatch is started by this event, and the loop below
            // skips it.
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_START_SW);
        } else if (event instanceof TriggerType) { 
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_START_SW);            
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(event) 
                                                 + " passed to MmAnalyzer.getStopwatchEffects() "
                                                 + "method has invalid type; " + InboundEventType.class 
                                                 + " or " + TriggerType.class + " expected");
        }
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            // Whichever effect kind first meets a stopwatch creates all three lists, so get(0),
            // get(1) and get(2) are always valid for every key, even when only one kind of edge
            // exists.
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // A stopwatch can appear more than once among the start successors; its startedWhen
            // references are all collected on the first visit, so later visits are skipped to
            // avoid adding them twice.
            if (!result.get(stopwatch).get(0).isEmpty()) continue; // all references to start <stopwatch> already found
            boolean foundOne = false;
            for (Object startedWhenObj : stopwatch.getStartedWhen()) {
                if (!(startedWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + startedWhenObj.getClass() + " returned by invocation of getStartedWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType startedWhen = (ReferenceType) startedWhenObj;
                // Matching is by identity, so a reference counts only if it points at this exact
                // event instance, not at an equal copy.
                if (startedWhen.getRefObject() == event) {
                    result.get(stopwatch).get(0).add(startedWhen);
                    foundOne = true;
                }
            }
            // A start edge without any matching startedWhen reference means the graph and the
            // stopwatch definition disagree, which is reported as an error rather than returning
            // an empty start list.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one startedWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        // The event type was already checked above, so only the inbound-event or trigger branch is
        // taken here.
        if (event instanceof InboundEventType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_STOP_SW);
        } else if (event instanceof TriggerType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_STOP_SW);
        } else {
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(event) 
                                                 + " is not permissible for stopwatch control");
        } 
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // Same duplicate-successor guard as for starts, applied to the stop list at index 1.
            if (!result.get(stopwatch).get(1).isEmpty()) continue; // all references to stop <stopwatch> already found
            boolean foundOne = false;
            for (Object stoppedWhenObj : stopwatch.getStoppedWhen()) {
                if (!(stoppedWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + stoppedWhenObj.getClass() + " returned by invocation of getStoppedWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType stoppedWhen = (ReferenceType) stoppedWhenObj;
                if (stoppedWhen.getRefObject() == event) {
                    result.get(stopwatch).get(1).add(stoppedWhen);
                    foundOne = true;
                }
            }
            // A stop edge must be backed by at least one stoppedWhen reference to this event.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one stoppedWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        if (event instanceof InboundEventType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(IE_RESET_SW);
        } else if (event instanceof TriggerType) {
            successors = (List) getWrapperForModelElement(event).getControlFlowSuccessors().get(TG_RESET_SW);
        } else {
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(event) 
                                                 + " is not permissible for stopwatch control.");
        } 
        if (successors != null) for (Wrapper<StopwatchType> sucWr : successors) {
            StopwatchType stopwatch = sucWr.getWrappedModelElement();
            if (result.get(stopwatch) == null) {
                result.put(stopwatch, new ArrayList<List<ReferenceType>>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
                result.get(stopwatch).add(new ArrayList<ReferenceType>());
            }
            // Same duplicate-successor guard, applied to the reset list at index 2.
            if (!result.get(stopwatch).get(2).isEmpty()) continue; // all references to reset <stopwatch> already found
            boolean foundOne = false;
            for (Object resetWhenObj : stopwatch.getResetWhen()) {
                if (!(resetWhenObj instanceof ReferenceType)) throw new MmAnalyzerRuntimeException(
                    "Unexpected type " + resetWhenObj.getClass() + " returned by invocation of getResetWhen() on "
                    + "stopwatch definition " + printModelElement(stopwatch));
                ReferenceType resetWhen = (ReferenceType) resetWhenObj;
                if (resetWhen.getRefObject() == event) {
                    result.get(stopwatch).get(2).add(resetWhen);
                    foundOne = true;
                }
            }
            // A reset edge must be backed by at least one resetWhen reference to this event.
            if (!foundOne) {
                throw new MmAnalyzerRuntimeException("Expected at least one resetWhen reference to " + printModelElement(event) 
                                                     + " but found none for stopwatch definition " 
                                                     + printModelElement(stopwatch));
            }
        }
        return result;
    }    
    
    // ------------------------------------------------------------------------- 
    // End: Methods listing information about or with elements found in a
    // monitor model
    // -------------------------------------------------------------------------
    
    
    // -------------------------------------------------------------------------
    // Begin: Creating dependency graph nodes from Monitor Model Elements
    // -------------------------------------------------------------------------
    
   
    /**
     * For all map definitions passed, analyzes the map expressions and records
     * control flow edges from the trigger, inbound events, counters or metrics
     * that cause a map to be executed, and data dependencies on the other
     * elements read in the map expression. An exception is thrown if a map has
     * no output value or no map expression, or if an element of unexpected type
     * is found amongst the dependencies of any map.
     */
    private void setMpDependencies() throws MmAnalyzerException {
        // Every map is processed independently, so maps that reach no other element get no edges
        // at all.
        for (Wrapper<MapType> mpDefWr : wrappedMpDefs) {
            MapType mpDef = mpDefWr.getWrappedModelElement();
            // A map without an output value is rejected before any edges for it are recorded.
            if (mpDef.getOutputValue() == null) {
                throw new MmAnalyzerException("The map '" + mpDef + "' defined for model element '" 
                                              + mpDef.eContainer() + "' has no output value");
            }
            boolean hasTriggerInput = false; // Input triggers must be introduced as additional control flow dependencies
            if (mpDef.getTrigger() != null) {
                NamedElementType mpTrIpPred =  mpDef.getTrigger().getRefObject();
                // The trigger reference must resolve to a TriggerType. Any other target aborts the
                // whole analysis with a checked exception.
                if (! (mpTrIpPred instanceof TriggerType)) throw new MmAnalyzerException(
                        "Model element of unexpected type '" + mpTrIpPred.getClass() + 
                        "' returned by invocation of getTrigger().getRefObject() on map definition '" +
                        mpDef + "'");
                Wrapper<TriggerType> triggerPredecessor = getWrapperForModelElement((TriggerType) mpTrIpPred);
                // Edges are always recorded on both ends; predecessor and successor sets must stay
                // mirrored.
                mpDefWr.addControlFlowPredecessor(TG_EXECUTE_MP, triggerPredecessor);
                triggerPredecessor.addControlFlowSuccessor(TG_EXECUTE_MP, mpDefWr);
                hasTriggerInput = true;
            }
            // A set is used so that an element referenced by several assignments, or several times
            // in one expression, yields a single edge.
            Set<NamedElementType> mpDeps = new HashSet<NamedElementType>();
            StringBuffer mpDepsDescr = new StringBuffer();
            // A map has either a single expression or a list of assignments. In the latter case,
            // the references of all right-hand sides are merged into one dependency set.
            if (mpDef.getOutputValue().getSingleValue() == null) {
                if (mpDef.getOutputValue().getAssignments() == null) {
                    throw new MmAnalyzerException("No map expression found for map " +
                                                  printModelElement(mpDef));
                }
                for (Object spDefObj : mpDef.getOutputValue().getAssignments().getAssignment()) {
                    if (!(spDefObj instanceof AssignmentSpecificationType)) throw new MmAnalyzerException(
                        "Object of unexpected type '" + spDefObj.getClass() + "' returned by invocation of " +
                        "getOutputValue().getAssignments().getAssignment() on map definition '" + 
                        printModelElement(mpDef) + "'");
                    String mpExprString = ((AssignmentSpecificationType) spDefObj).getRightValue();
                    mpDeps.addAll(getAnalyzedExpression((AssignmentSpecificationType) spDefObj, 1).getReferencedModelElements());
                    mpDepsDescr.append("[ " + ((AssignmentSpecificationType)spDefObj).getLeftValue() + 
                                       " <- " + mpExprString + " ]");
                }
            } else {
                String mpExprString = mpDef.getOutputValue().getSingleValue().getExpression();
                mpDeps.addAll(getAnalyzedExpression(mpDef.getOutputValue().getSingleValue(), null).getReferencedModelElements());
                // In the single-value case the description names the containing element's id as
                // the assigned target.
                mpDepsDescr.append("[ " + ((NamedElementType)mpDef.eContainer()).getId() + 
                                   " <- " + mpExprString + " ] ");
            }
            // Which elements drive execution depends on the map's inputs. If it has an input
            // trigger or reads any inbound event, counters, metrics and stopwatches are only read.
            // Otherwise, counters and metrics it reads cause it to run.
            boolean containsInboundEvent = false;
            for (NamedElementType dep : mpDeps) {
                if (dep instanceof InboundEventType) { containsInboundEvent = true; break; }
            }
            if (containsInboundEvent || hasTriggerInput) {
                for (NamedElementType dep : mpDeps) {
                    if (dep instanceof InboundEventType) {
                        // With an input trigger, the trigger alone executes the map, so inbound
                        // events become plain data dependencies instead of a second execution
                        // cause.
                        if (hasTriggerInput) {
                            // With an input trigger, inbound events are only read, not executing the map
                            mpDefWr.addDataDependency(getWrapperForModelElement((InboundEventType) dep));
                        } else {
                            Wrapper<InboundEventType> inboundPredecessor = getWrapperForModelElement((InboundEventType)dep);
                            mpDefWr.addControlFlowPredecessor(IE_EXECUTE_MP, inboundPredecessor);
                            inboundPredecessor.addControlFlowSuccessor(IE_EXECUTE_MP, mpDefWr);
                        }
                    } else if (dep instanceof OutboundEventType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((OutboundEventType) dep));
                    } else if (dep instanceof StopwatchType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((StopwatchType) dep));
                    } else if (dep instanceof CounterType) { 
                        mpDefWr.addDataDependency(getWrapperForModelElement((CounterType) dep));
                    } else if (dep instanceof MetricType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((MetricType) dep));                    
                    } else {                        
                        throw new MmAnalyzerException(
                            "Dependency " + printModelElement(dep) + " of unexpected type found amongst the data dependencies of " + 
                            "map expression " + mpDepsDescr + " of map " + printModelElement(mpDef));
                    }
                }
            } else {
                // With no trigger and no inbound event, inbound and outbound events cannot occur
                // in the set, since the first would have selected the other branch. Any
                // non-stopwatch, non-counter, non-metric dependency therefore fails.
                for (NamedElementType dep : mpDeps) {
                    if (dep instanceof StopwatchType) {
                        mpDefWr.addDataDependency(getWrapperForModelElement((StopwatchType) dep));
                    } else if (dep instanceof CounterType) {
                        Wrapper<CounterType> counterWrapper = getWrapperForModelElement((CounterType)dep);
                        mpDefWr.addControlFlowPredecessor(CT_EXECUTE_MP, counterWrapper);
                        counterWrapper.addControlFlowSuccessor(CT_EXECUTE_MP, mpDefWr);
                    } else if (dep instanceof MetricType) {
                        // A reference to the metric the map belongs to is treated as a data dependency:
                        if (dep == mpDef.eContainer()) {
                            mpDefWr.addDataDependency(getWrapperForModelElement((MetricType) dep));
                        } else {
                            Wrapper<MetricType> metricWrapper = getWrapperForModelElement((MetricType)dep);
                            mpDefWr.addControlFlowPredecessor(MT_EXECUTE_MP, metricWrapper);
                            metricWrapper.addControlFlowSuccessor(MT_EXECUTE_MP, mpDefWr);
                        }
                    } else {                        
                        throw new MmAnalyzerException(
                            "Dependency " + printModelElement(dep) + " of unexpected type found amongst the data dependencies of " +
                            "map expression " + mpDepsDescr + " of map " + printModelElement(mpDef));
                    }
                }                
            }
        }
    }

    //********************************************************************************
    //    COUNTER EFFECTS
    //********************************************************************************
    
    
    public Map<CounterType, List<List<ReferenceType>>> getCounterEffects(NamedElementType def) {
        // Builds, per counter affected by def, three lists of def's references from that counter:
        // index 0 holds incrementedWhen, 1 decrementedWhen, 2 setToZeroWhen. A list stays empty
        // when def does not cause that effect. Only InboundEventType or TriggerType is accepted.
        // The map is built fresh on every call.
        Map<CounterType, List<List<ReferenceType>>> result = 
                new HashMap<CounterType, List<List<ReferenceType>>>();
        List<Wrapper> relevantCounters = null;
        Effect relevantEffect = null;
        
        if (def instanceof InboundEventType) {
            relevantEffect = IE_INCREMENT_CT;
            relevantCounters = 
                    (List) getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_INCREMENT_CT;
            relevantCounters = 
                    (List) getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getCounterEffects() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }

        // A null successor list means def has no edge of this effect, so no counter gets an entry
        // for it.
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                // All three slots are created together, so indices 0 to 2 exist whichever effect
                // first reaches the counter.
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                // References are gathered only once per counter, so a counter listed twice among
                // the successors does not get duplicate references.
                if (result.get(ctDef).get(0).isEmpty()) {
                    //Collect the incrementedWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getIncrementedWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            // Identity comparison: only references to this very element count, not
                            // to another element that merely looks equal.
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(0).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() + 
                                    " returned by invocation of getIncrementedWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    // A control-flow edge with no matching model reference means the edge graph
                    // and the model disagree, so this is treated as a hard error.
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one incrementedWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }

        if (def instanceof InboundEventType) {
            relevantEffect = IE_DECREMENT_CT;
            relevantCounters =
                    (List) getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_DECREMENT_CT;
            relevantCounters =
                    (List) getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else { // For the other model elements we shouldn't get here
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(def) +
                    " is not permissible for counter control");
        }
            
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                if (result.get(ctDef).get(1).isEmpty()) {
                    //Collect the decrementedWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getDecrementedWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(1).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() +
                                    " returned by invocation of getDecrementedWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one decrementedWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }
        
        if (def instanceof InboundEventType) {
            relevantEffect = IE_SET_TO_ZERO_CT;
            relevantCounters =
                    (List) getWrapperForModelElement((InboundEventType)def).getControlFlowSuccessors().get(relevantEffect);
        } else if (def instanceof TriggerType) {
            relevantEffect = TG_SET_TO_ZERO_CT;
            relevantCounters =
                    (List) getWrapperForModelElement((TriggerType)def).getControlFlowSuccessors().get(relevantEffect);
        } else { // For the other model elements we shouldn't get here
            throw new MmAnalyzerRuntimeException("Model element " + printModelElement(def) +
                    " is not permissible for counter control.");
        }
        
        if (relevantCounters != null) {
            for (Wrapper<CounterType> w : relevantCounters) {
                CounterType ctDef = w.getWrappedModelElement();
                if (result.get(ctDef) == null) {
                    //Initialize result structure for counter
                    result.put(ctDef, new ArrayList<List<ReferenceType>>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                    result.get(ctDef).add(new ArrayList<ReferenceType>());
                }
                if (result.get(ctDef).get(2).isEmpty()) {
                    //Collect the setToZeroWhen references of the counter to our definition
                    boolean refFound = false;
                    for (Object o : ctDef.getSetToZeroWhen()) {
                        if (o instanceof ReferenceType) {
                            ReferenceType rt = (ReferenceType)o;
                            if (rt.getRefObject() == def) {
                                result.get(ctDef).get(2).add(rt);
                                refFound = true;
                            }
                        } else {
                            throw new MmAnalyzerRuntimeException("Unexpected type " + o.getClass() +
                                    " returned by invocation of getSetToZeroWhen() on counter " +
                                    "definition " + printModelElement(ctDef));
                        }
                    }
                    if (refFound == false) {
                        throw new MmAnalyzerRuntimeException("Expected at least one setToZeroWhen " +
                            "reference to " + printModelElement(def) + " but found none for counter " +
                            "definition " + printModelElement(ctDef));
                    }
                }
            }
        }

        return result;
    }

    
    //********************************************************************************
    //    MAPS EXECUTED
    //********************************************************************************

    
    public List<MapType> getMapsToRun(NamedElementType def) {
        // On a cache hit a copy is returned, so callers cannot alter the cached list.
        if (mapsToRun.get(def) != null) {  //we have an entry
            List<MapType> result = new ArrayList<MapType>();
            result.addAll(mapsToRun.get(def));
            return result;
        }
        
        // A metric has no counter effects, so for MetricType only segmt is set and the counter
        // effects stay null.
        Effect ctsegmt = null, ctDecDefForDef = null, ctClrDefForDef = null, segmt = null;
        Set<MapType> result = new HashSet<MapType>();
        
        if (def instanceof InboundEventType) {
            ctsegmt = IE_INCREMENT_CT;
            ctDecDefForDef = IE_DECREMENT_CT;
            ctClrDefForDef = IE_SET_TO_ZERO_CT;
            segmt = IE_EXECUTE_MP;
        } else if (def instanceof TriggerType) {
            ctsegmt = TG_INCREMENT_CT;
            ctDecDefForDef = TG_DECREMENT_CT;
            ctClrDefForDef = TG_SET_TO_ZERO_CT;
            segmt = TG_EXECUTE_MP;
        } else if (def instanceof MetricType) {
            segmt = MT_EXECUTE_MP;
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getMapsToRun() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }
        
        // Maps can also run indirectly, through any counter that def increments, decrements or
        // resets.
        if (def instanceof InboundEventType || def instanceof TriggerType) {
            List<Wrapper> ctsegmtTargetsForDef = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctsegmt);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = (List) w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
            ctsegmtTargetsForDef = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctDecDefForDef);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = (List) w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
            ctsegmtTargetsForDef = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctClrDefForDef);
            if (ctsegmtTargetsForDef != null) {
                for (Wrapper<CounterType> w : ctsegmtTargetsForDef) {
                    List<Wrapper> segmtTargetsForCt = (List) w.getControlFlowSuccessors().get(CT_EXECUTE_MP);
                    if (segmtTargetsForCt != null) {
                        for (Wrapper<MapType> ww : segmtTargetsForCt) {
                            result.add(ww.getWrappedModelElement());
                        }
                    }
                }
            }
        }
        
        // Maps that def executes directly.
        List<Wrapper> segmtTargetsForDef = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(segmt);
        if (segmtTargetsForDef != null) {
            for (Wrapper<MapType> w : segmtTargetsForDef) {
                result.add(w.getWrappedModelElement());
            }
        }
        
        //Add maps executed by updates of metrics, until nothing new is found
        Set<MapType> oldResult = result;
        // Closure step: a map that updates a metric can cause the maps run by that metric, which
        // can update further metrics, and so on.
        boolean resultChanged = true;
        while (resultChanged) {
            int oldResultSize = result.size();
            Set<MapType> addedInnerMaps = new HashSet<MapType>();
            // On the first pass oldResult is result itself, so new maps are gathered in
            // addedInnerMaps and added only after the loop; adding while iterating would throw
            // ConcurrentModificationException. Later passes expand only the maps found in the pass
            // before.
            for (MapType md : oldResult) {
                List<Wrapper> mapUpdateWrapper = (List) getWrapperForModelElement(md).getControlFlowSuccessors().get(MP_UPDATE_MT);
                // Only the first metric a map updates is followed.
                if (mapUpdateWrapper != null && mapUpdateWrapper.size() != 0) {
                    List<Wrapper> mdTargetsForMtDef = (List) getWrapperForModelElement((MetricType)mapUpdateWrapper.get(0).getWrappedModelElement()).getControlFlowSuccessors().get(MT_EXECUTE_MP);
                    if (mdTargetsForMtDef != null) {
                        for (Wrapper<MapType> w : mdTargetsForMtDef) {
                            addedInnerMaps.add(w.getWrappedModelElement());
                        }
                    }
                }
            }
            result.addAll(addedInnerMaps);
            // Stops once a pass adds nothing new. Because the set of maps is finite, a cycle such
            // as map to metric to the same map still ends.
            resultChanged = result.size() > oldResultSize;
            oldResult = addedInnerMaps;
        }

        // The result follows the order of wrappedMpDefs rather than the order of discovery. A map
        // absent from wrappedMpDefs is left out.
        List<MapType> sortedResult = new ArrayList<MapType>();
        for (Wrapper<MapType> mp : wrappedMpDefs) {
            if (result.contains(mp.getWrappedModelElement())) {
                sortedResult.add(mp.getWrappedModelElement());
            }
        }

        // The cached entry holds the sorted list; a separate copy is handed out.
        mapsToRun.put(def, sortedResult);
        List<MapType> temp = new ArrayList<MapType>();
        temp.addAll(sortedResult);
        return temp;
    }

    
    //********************************************************************************
    //    OUTBOUND EVENTS EMITTED
    //********************************************************************************

    
    public List<OutboundEventType> getOutboundEventsToEmit(NamedElementType def) {
        // This result is not cached, but it reuses the cached maps from getMapsToRun, so it
        // accepts the same argument types.
        List<MapType> mpDefs = getMapsToRun(def);
        Set<OutboundEventType> relevantOeDefs = new HashSet<OutboundEventType>();
        for (MapType mp : mpDefs) {
            List<Wrapper> oeDefs = (List) getWrapperForModelElement(mp).getControlFlowSuccessors().get(MP_EMIT_OE);
            if (oeDefs != null && oeDefs.size() > 0) {
                // Only the first outbound event a map emits is taken. The set removes events
                // emitted by several maps more than once.
                relevantOeDefs.add((OutboundEventType)(oeDefs.get(0).getWrappedModelElement()));
            }
        }
        
        List<OutboundEventType> result = new ArrayList<OutboundEventType>();
        // The output is ordered by wrappedOeDefs. An event missing from it is dropped.
        for (Wrapper<OutboundEventType> oe : wrappedOeDefs) {
            if (relevantOeDefs.contains(oe.getWrappedModelElement())) {
                result.add((oe.getWrappedModelElement()));
            }
        }
        return result;
    }
    
    
    //********************************************************************************
    //    MONITORING CONTEXTS TERMINATED
    //********************************************************************************

    
    public MonitoringContextType getMonitoringContextToTerminate(NamedElementType def) {
        boolean termCtxt;
        if (def instanceof InboundEventType) {
            termCtxt = ((InboundEventType)def).isTerminateContext();
        } else if (def instanceof TriggerType) {
            termCtxt = ((TriggerType)def).isTerminateContext();            
        } else {
            throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                    " passed to MmAnalyzer.getMonitoringContextsToTerminate() method has invalid type; " +
                    InboundEventType.class + " or " + TriggerType.class + " expected");
        }
        
        // The context to terminate is always the element's direct container. A different container
        // type is an error.
        if (termCtxt) {
            EObject ctInstance = def.eContainer();
            if (ctInstance instanceof MonitoringContextType) {
                MonitoringContextType ctDef = (MonitoringContextType)ctInstance;
                return ctDef;
            } else {
                throw new MmAnalyzerRuntimeException("The container of " + printModelElement(def) +
                        " is not a monitoring context definition, but of type " + 
                        ctInstance.getClass());
            }
        }
        // Null means def does not terminate its context.
        return null;
    }

    
    //********************************************************************************
    //    TRIGGERS EVALUATED
    //********************************************************************************
    

    public List<TriggerType> getTriggersToEvaluate(NamedElementType def) {
        // Computed once per def, then served from triggersToEvaluate. Unlike getMapsToRun, a
        // MetricType argument is rejected here.
        if (triggersToEvaluate.get(def) == null) {
            Effect ctsegmt = null, ctDecDefForDef = null, ctClrDefForDef = null, segmt = null;
            Set<TriggerType> result = new HashSet<TriggerType>();
            if (def instanceof InboundEventType) {
                ctsegmt = IE_INCREMENT_CT;
                ctDecDefForDef = IE_DECREMENT_CT;
                ctClrDefForDef = IE_SET_TO_ZERO_CT;
                segmt = IE_EVALUATE_TG;
            } else if (def instanceof TriggerType) {
                ctsegmt = TG_INCREMENT_CT;
                ctDecDefForDef = TG_DECREMENT_CT;
                ctClrDefForDef = TG_SET_TO_ZERO_CT;
                segmt = TG_EVALUATE_TG;
            } else {
                throw new MmAnalyzerRuntimeException("Argument " + printModelElement(def) + 
                        " passed to MmAnalyzer.getTriggersToEvaluate() method has invalid type; " +
                        InboundEventType.class + " or " + TriggerType.class + " expected");
            }
        
            //Direct evaluation
            List<Wrapper> segmtTargetsForDefs = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(segmt);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<TriggerType> w : segmtTargetsForDefs) {
                    result.add(w.getWrappedModelElement());
                }
            }
            //Metrics
            List<MapType> mdDefs = getMapsToRun(def);
            for (MapType mdDef : mdDefs) {
                segmtTargetsForDefs = (List) getWrapperForModelElement(mdDef).getControlFlowSuccessors().get(MP_UPDATE_MT);
                List<Wrapper> segmtTargetsForMdDef = null;
                if (segmtTargetsForDefs != null && segmtTargetsForDefs.size() > 0) {
                    // As in getMapsToRun, only the first metric a map updates is followed.
                    segmtTargetsForMdDef = (List) getWrapperForModelElement((MetricType)(segmtTargetsForDefs.get(0).getWrappedModelElement()))
                        .getControlFlowSuccessors().get(MT_EVALUATE_TG);
                    if (segmtTargetsForMdDef != null) {
                        for (Wrapper<TriggerType> w : segmtTargetsForMdDef) {
                            result.add(w.getWrappedModelElement());
                        }
                    }
                }
            }
        
            //Counters
            segmtTargetsForDefs = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctsegmt);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = (List) ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            segmtTargetsForDefs = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctDecDefForDef);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = (List) ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            segmtTargetsForDefs = (List) getWrapperForModelElement(def).getControlFlowSuccessors().get(ctClrDefForDef);
            if (segmtTargetsForDefs != null) {
                for (Wrapper<CounterType> ctw : segmtTargetsForDefs) {
                    List<Wrapper> segmtTargetsForCtDefs = (List) ctw.getControlFlowSuccessors().get(CT_EVALUATE_TG);
                    if (segmtTargetsForCtDefs != null) {
                        for (Wrapper<TriggerType> tgw : segmtTargetsForCtDefs) {
                            result.add(tgw.getWrappedModelElement());
                        }
                    }
                }
            }
            // Ordered by wrappedTgDefs. A trigger missing from it is dropped.
            List<TriggerType> sortedResult = new ArrayList<TriggerType>();
            for (Wrapper<TriggerType> tg : wrappedTgDefs) {
                if (result.contains(tg.getWrappedModelElement())) {
                    sortedResult.add(tg.getWrappedModelElement());
                }
            }
            triggersToEvaluate.put(def, sortedResult);
        }
        List<TriggerType> temp = new ArrayList<TriggerType>();
        temp.addAll(triggersToEvaluate.get(def));
        return temp;
    }

    
    //********************************************************************************
    //    DEPENDENCIES AMONG MAPS
    //********************************************************************************
    
    
    public boolean doesNotDependOn(MapType m, List<MapType> l) {
        // True when no map in l must run before m. An empty or null l never blocks m.
        if (l == null || l.size() == 0) {
            return true;
        }
        Wrapper<MapType> w = getWrapperForModelElement(m);
        //Metrics whose update executes this map
        List<Wrapper> dependeesFromUpdateOfMetricUsedByMap = 
                        (List) w.getControlFlowPredecessors().get(MT_EXECUTE_MP);
        
        // Control dependency: m waits while some map in l updates a metric whose update executes
        // m. m itself is not excluded here, so a map that reaches itself through its own metric
        // never qualifies, and getInExecutionOrder reports it as part of a cycle.
        if (dependeesFromUpdateOfMetricUsedByMap != null) {
            for (Wrapper<MetricType> dup : dependeesFromUpdateOfMetricUsedByMap) {
                for (MapType mmmp : l) {
                    List<Wrapper> updatedMaps = 
                            (List) getWrapperForModelElement(mmmp).getControlFlowSuccessors().get(MP_UPDATE_MT);
                    if (updatedMaps != null && updatedMaps.contains(dup)) {
                        return false;
                    }
                }
            }
        }
        
        //Data dependencies
        for (Object o : w.getDataDependencies()) {
            // Data dependency: m waits while some map in l updates an element m reads.
            Wrapper dependency = (Wrapper) o;
            if (dependency.getWrappedModelElement() == m.eContainer()) {
                continue; //Every map implicitly depends on the monitoring context that contains it
            }
            for (MapType mp : l) {
                List<Wrapper> updatedMaps = 
                        (List) getWrapperForModelElement(mp).getControlFlowSuccessors().get(MP_UPDATE_MT);
                // A map that updates an element it reads is not blocked by itself on data grounds.
                if (updatedMaps != null && updatedMaps.contains(dependency) && mp != m) {
                    return false;
                }
            }
        }
        return true;
    }

    
    //********************************************************************************
    //    ORDERING MAPS
    //********************************************************************************

    public List<MapType> getInExecutionOrder(List<MapType> mdDefs) throws MmAnalyzerException {
        // Layered ordering: each round takes every remaining map that depends on no other
        // remaining map, keeping the input order within the round. For example, with maps A, B and
        // C, where B updates a metric A reads, the first round yields [B, C] and the second [A],
        // giving [B, C, A]. The input list is copied and not changed.
        List<MapType> result = new ArrayList<MapType>();
        List<MapType> allMaps = new ArrayList<MapType>();
        List<MapType> stillToList = new ArrayList<MapType>();

        allMaps.addAll(mdDefs);

        // Each round tests every remaining map against all remaining maps. If the same rounds are
        // needed repeatedly, keep the input small.
        while (!allMaps.isEmpty()) {
            stillToList.clear();
            for (MapType map : allMaps) {
                if (doesNotDependOn(map, allMaps)) {
                    stillToList.add(map);
                }
            }
            // No remaining map is free, so the remaining maps depend on each other. All of them
            // are listed in the message.
            if (stillToList.isEmpty()) {
                String str = "";
                for (MapType md : allMaps) {
                    str += printModelElement(md) + ", ";
                }
                // allMaps is non-empty here, so str ends with ", " and cutting two characters is
                // always in range.
                str = str.substring(0, str.length() - 2);
                throw new MmAnalyzerException("Cyclic dependency in set of maps: " + str);
            }
            result.addAll(stillToList);
            // Taking a whole round out at once means maps in the same round are never tested
            // against each other again.
            allMaps.removeAll(stillToList);
        }
        
        return result;
    }

    /**
     * An enumeration to specify if the node referred to by an XPath is an
     * element, an attribute or text.
     */
    public enum KindOfNode {
        ELEMENT, ATTRIBUTE, TEXT;

        public static final String COPYRIGHT =
                "Copyright Example Vendor 2010, 2012.";
    }

    /**
     * "Trigger" in the sense of "A trigger is a monitoring context definition
     * where the gating condition and the inbound event are defined."
     * If there are multiple possibilities (for instance, because the map is
     * not connected), the "innermost" monitoring context definition is
     * returned.
     * This could be null if there is no monitoring context definition
     * that defines a trigger for this map.
     * @throws MmAnalyzerException if there is no way to determine a monitoring
     *         context definition based on the above requirement.
     */
    public MonitoringContextType getTriggeringMcDefinition(final MapType m)
                                                     throws MmAnalyzerException {
        // what trigger definitions are upstream from this map?
        final Set<DescribableElementType> prevs = triggerAndInbound(m);
        // Each upstream trigger or inbound event contributes its nearest enclosing monitoring
        // context definition. Ones with none are dropped, so an empty set leads to a null result.
        final Set<MonitoringContextType> mcDefs = new HashSet<MonitoringContextType>();
        for (final DescribableElementType die : prevs) {
            final MonitoringContextType mcDef = getNearestEnclosingMcDef(die);
            if (mcDef != null) {
                mcDefs.add(mcDef);
            }
        }
        if (mcDefs.size() == 0) {
            return null;
        }
        if (mcDefs.size() == 1) {
            return mcDefs.iterator().next();
        }
        // With several candidates, each tree is reduced to the innermost context covering all of
        // its candidates. A single result means all candidates lie in one tree.
        final Set<MonitoringContextType> highestMcDefs =
                                          findCoveringContexts(mcDefs);
        if (highestMcDefs.size() == 1) {
            // all mcDefs define a tree that has only one root -
            // this means that the algorithm works
            return highestMcDefs.iterator().next();
        }
        // there are multiple trees - the algorithm will not work reliably
        String mcDefNames = "";
        // At least two definitions are listed here, so the substring only strips the trailing ",
        // ".
        for (final MonitoringContextType mcDef : mcDefs) {
            mcDefNames += printModelElement(mcDef) + ", ";
        }
        throw new MmAnalyzerException(
                "The following monitoring context definitions define triggers "
                + "for map " + printModelElement(m) + " : "
                + mcDefNames.substring(0, mcDefNames.length() - 2));
    }

    /**
     * Collects the inbound event and trigger definitions reachable backwards through control-flow
     * predecessors of all effects. There is no visited set, so the predecessor graph must be
     * acyclic for the recursion to end.
     */
    private Set<DescribableElementType> triggerAndInbound(final DescribableElementType die)
                                                   throws MmAnalyzerException {
        final Map<Effect<?, DescribableElementType>,
                  List<DescribableElementType>> controlFlowPredecessors =
                      getControlFlowPredecessors(die);
        final Set<DescribableElementType> prevs =
                          new HashSet<DescribableElementType>();
        for (final List<? extends DescribableElementType> singleEffectPrevs :
                controlFlowPredecessors.values()) {
            final Set<DescribableElementType> singleEffectPrevs2 =
                    triggerAndInbound(singleEffectPrevs);
            prevs.addAll(singleEffectPrevs2);
        }
        return prevs;
    }

    private Set<DescribableElementType> triggerAndInbound(
            final List<? extends DescribableElementType> prevs) throws MmAnalyzerException {
        final Set<DescribableElementType> prevs2 = new HashSet<DescribableElementType>();
        for (final DescribableElementType prev : prevs) {
            // Inbound events and triggers are where the walk stops. They are kept without being
            // expanded, so only these two kinds appear in the result.
            if (!((prev instanceof InboundEventType) ||
                    (prev instanceof TriggerType))) {
                final Set<DescribableElementType> singlePrevPrevs =
                        triggerAndInbound(prev);
                prevs2.addAll(singlePrevPrevs);
            } else {
                final DescribableElementType die = prev;
                prevs2.add(die);
            }
        }
        return prevs2;
    }



    /* An ancestor is either self, parent, grandparent, etc */
    private <C extends ContextType> Set<C>
        findCoveringContexts(final Set<? extends C> contexts) {

        // Returns one least common ancestor per tree of nested contexts, and an empty set for
        // empty input. For example, contexts A/B, A/C and D give {A, D}.
        if (contexts.size() == 0) {
            return Collections.emptySet();
        }
        // divide the contexts into subsets based on the root element
        final Map<ContextType, Set<C>> sets =
                new HashMap<ContextType, Set<C>>();
        for (final ContextType context : contexts) {
            // The key is the outermost enclosing ContextType, so contexts from different trees are
            // never merged.
            ContextType key = context;
            while (key.eContainer() instanceof ContextType) {
                key = (ContextType) key.eContainer();
            }
            if (sets.containsKey(key)) {
                sets.get(key).add((C) context);
            } else {
                final Set<C> set = new HashSet<C>(
                                         Collections.<C>singleton((C) context));
                sets.put(key, set);
            }
        }
        // find least common ancestors for each subset
        final Set<C> lcas = new HashSet<C>();
        for (final ContextType root : sets.keySet()) {
            final Iterator<C> itor = sets.get(root).iterator();
            // Every group was created with one element, so this first next() always has a value.
            C lca = itor.next();
            while (itor.hasNext()) {
                final C next = itor.next();
                lca = leastCommonAncestor(lca, next);
            }
            lcas.add(lca);
        }
        return lcas;
    }

    /**
     * If one context contains the other, that one is returned. Otherwise c1's chain is climbed
     * until it reaches an ancestor of c2, and null is returned if the chain leaves ContextType
     * first. Callers in findCoveringContexts pass two contexts with the same outermost context, so
     * the climb stops at that root at the latest.
     */
    private <C extends ContextType> C leastCommonAncestor(final C c1, final C c2) {
        if (isAncestor(c1, c2)) {
            return c1;
        }
        if (isAncestor(c2, c1)) {
            return c2;
        }
        C ca = c1; // common ancestor
        do {
            if (ca.eContainer() instanceof ContextType) {
                ca = (C) ca.eContainer();
            } else {
                return null; // no common ancestor
            }
        } while (!isAncestor(ca, c2));
        return ca;

    }

    /**
     *
     * @param ancestor A monitoring context
     * @param descendant A monitoring context
     * @return true if ancestor is either identical to, or is a direct or
     * indirect ancestor of descendant.
     */
    public static boolean isAncestor(
            final ContextType ancestor, final ContextType descendant) {
        // The relation includes the context itself as its own ancestor.
        return isInSameOrChildContext(ancestor, descendant);
    }

    /**
     * Returns true if the second element is either in the context enclosing the
     * first element or in a context that is a direct or indirect child of that
     * context.
     */
    public static boolean isInSameOrChildContext(EObject e1,
                                                 final EObject e2) {
        // e1 is replaced by its nearest enclosing ContextType, or kept if it already is one. When
        // there is none, the result is false.
        while (e1 != null && !(e1 instanceof ContextType)) {
            e1 = e1.eContainer();
        }
        if (e1 == null) {
            return false;
        }
        EObject c2 = e2;
        // Walks e2's container chain, starting with e2 itself. The result is true only if the
        // chain passes through e1's context.
        while (c2 != null && !c2.equals(e1)) {
            c2 = c2.eContainer();
        }
        if (c2 != null && c2.equals(e1)) {
            return true; // e2 is in the same context as e1
        }
        return false;
    }

    public URI getMonitorModelTargetNamespaceURI() { return monitorModelTargetNamespaceURI; }

    /**
     * Returns the monitor model that this analyzer processes.
     */
    public MonitorType getMonitorModel() {
        return monitorModel;
    }

    /**
     * For each effect on an element, gets the model elements that precede it in control flow
     * with that effect.
     */
    public <E extends DescribableElementType> Map<Effect<?, E>, List<DescribableElementType>> getControlFlowPredecessors(
            E element) throws MmAnalyzerException {
        Map<Effect<?, E>, List<DescribableElementType>> unwrapped = new HashMap<Effect<?, E>, List<DescribableElementType>>();
        for (Map.Entry<Effect<?, E>, List<Wrapper<?>>> entry : getWrapperForModelElement(element).getControlFlowPredecessors().entrySet()) {
            List<DescribableElementType> elements = new ArrayList<DescribableElementType>();
            for (Wrapper<?> w : entry.getValue()) {
                elements.add(w.getWrappedModelElement());
            }
            unwrapped.put(entry.getKey(), elements);
        }
        return unwrapped;
    }

    /**
     * Returns the QoS expression of the given kind that applies to an inbound event: its own, or
     * else the first one found on its enclosing contexts, where a step '*' stands for the event
     * and is replaced by its id. Returns null if there is none.
     */
    public String getEffectiveQoSExpression(InboundEventType ieDef, QoSElement qos) throws MmAnalyzerException {
        String expression = qos.getQoSExpression(ieDef);
        if (expression != null && expression.length() > 0) {
            return expression;
        }
        for (EObject container = ieDef.eContainer(); container instanceof ContextType; container = container.eContainer()) {
            expression = qos.getQoSExpression((ContextType) container);
            if (expression == null || expression.length() == 0) {
                continue;
            }
            Expression inherited = container instanceof KPIContextType
                    ? new Expression(expression, ieDef, (KPIContextType) container) : new Expression(expression, ieDef);
            StringBuilder rewritten = new StringBuilder();
            int pos = 0;
            for (Expression.Reference ref : inherited.getReferences()) {
                if (ref.getReferencedModelElement() != ieDef || !ref.encoding().startsWith("*")) { //$NON-NLS-1$
                    continue;
                }
                int start = ref.getStartPosition() - 1;
                rewritten.append(expression, pos, start).append(ieDef.getId());
                pos = start + 1;
            }
            return rewritten.append(expression.substring(pos)).toString();
        }
        return null;
    }


    /** The event sequence ID path in effect for the inbound event, or null. */
    public String getEffectiveEventSequenceIDExpression(InboundEventType ieDef) throws MmAnalyzerException {
        return getEffectiveQoSExpression(ieDef, QoSElement.eventSequencePath);
    }

    /** The event partition path in effect for the inbound event, or null. */
    public String getEffectiveEventPartitionPathExpression(InboundEventType ieDef) throws MmAnalyzerException {
        return getEffectiveQoSExpression(ieDef, QoSElement.eventPartitionPath);
    }

    /**
     * The parent correlation predicate of the inbound event and the monitoring context its
     * metrics are read from (the parent of the event's context), or null when it has none.
     */
    public Object[] getEffectiveParentCorrelationPathExpression(InboundEventType ieDef) {
        ExpressionSpecificationType predicate = ieDef.getParentCorrelationPredicate();
        MonitoringContextType mc = getNearestEnclosingMcDef(ieDef);
        if (predicate == null || predicate.getExpression() == null || predicate.getExpression().length() == 0
                || mc == null || mc.eContainer() == null) {
            return null;
        }
        return new Object[] { predicate, getNearestEnclosingMcDef(mc.eContainer()) };
    }

    /**
     * The translations into XPath of the event path in the expression with the given index of the
     * owning element that starts at the discriminator step of the referenced event and goes on
     * with the given steps ("a/b"), each as [xpath, prefix1, uri1, ...]; empty if there is none.
     */
    public Set<List<String>> translateEventPath(EObject owner, Integer expressionIndex, NamedElementType referenced,
            String discriminator, String pathFollowingDiscriminator) throws MmAnalyzerException {
        Set<List<String>> translations = new LinkedHashSet<List<String>>();
        List<String> steps = new ArrayList<String>();
        for (String step : pathFollowingDiscriminator.split("/")) { //$NON-NLS-1$
            if (step.length() > 0) {
                steps.add(step);
            }
        }
        Expression.Reference ref = getEventPathReference(owner, expressionIndex, referenced, discriminator, steps);
        if (ref != null) {
            XPathAndNamespaceContext xpath = ref.getAsXPath();
            List<String> translation = new ArrayList<String>();
            translation.add(xpath.getXPath());
            for (Map.Entry<String, String> nsDecl : xpath.getNamespaceDeclarations().entrySet()) {
                translation.add(nsDecl.getKey());
                translation.add(nsDecl.getValue());
            }
            translations.add(translation);
        }
        return translations;
    }

    /** The kind of node the event path (see translateEventPath) selects, or null if there is no such path. */
    public KindOfNode getKindOfReferencedNode(EObject owner, Integer expressionIndex, NamedElementType referenced,
            String discriminator, String[] stepsFollowingDiscriminator) throws MmAnalyzerException {
        Expression.Reference ref = getEventPathReference(owner, expressionIndex, referenced, discriminator,
                Arrays.asList(stepsFollowingDiscriminator));
        return ref == null ? null : ref.getKindOfNode();
    }

    /** The type of the node the event path (see translateEventPath) selects, or null if there is no such path. */
    public QName getTypeOfEventPath(EObject owner, Integer expressionIndex, NamedElementType referenced,
            String discriminator, String[] stepsFollowingDiscriminator) throws MmAnalyzerException {
        Expression.Reference ref = getEventPathReference(owner, expressionIndex, referenced, discriminator,
                Arrays.asList(stepsFollowingDiscriminator));
        return ref == null ? null : ref.getType();
    }

    private Expression.Reference getEventPathReference(EObject owner, Integer expressionIndex, NamedElementType referenced,
            String discriminator, List<String> stepsFollowingDiscriminator) throws MmAnalyzerException {
        Expression expression = getNearestEnclosingKcDef(owner) != null
                ? getAnalyzedExpressionKC(owner, expressionIndex) : getAnalyzedExpression(owner, expressionIndex);
        if (expression != null) {
            for (Expression.Reference ref : expression.getEventPaths()) {
                if (ref.getReferencedModelElement() == referenced && discriminator.equals(ref.getEventPathDiscriminatorStep())
                        && stepsFollowingDiscriminator.equals(new MmPathDescriptor(ref).getStepsFollowingDiscriminator())) {
                    return ref;
                }
            }
        }
        return null;
    }
    /**
     * Builds the prefix-to-URI map of all xmlns bindings in effect at the element by walking
     * outward through its containers. The first binding found for a prefix wins, so inner
     * declarations shadow outer ones. The map is cached per element and computed only once, and
     * callers get an unmodifiable view.
     */
    public Map<String, URI> getNamespaceDeclarations(final EObject modelElement)
                                throws MmAnalyzerRuntimeException {
        Map<String, URI> nsDefs =
                modelElementToNamespaceDeclarationsCache.get(modelElement);
        if (nsDefs == null) {
            nsDefs = new HashMap<String, URI>();
            EObject me = modelElement;

            while (me != null) {
                // Check for namespace bindings assigned to a model element
                // (results from the 'xmlns:*' attributes declared on it).
                try {
                    // This will result in an exception if the model element is
                    // not XML-based
                    final EReference nsRef = ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature(
                                                                    me.eClass());
                    if (nsRef != null) {
                        // This means an XML-based model element
                        @SuppressWarnings("unchecked")
                        final EMap<String, String> nsBindings =
                            (EMap<String, String>) me.eGet(nsRef);
                        if (nsBindings != null) {
                            for (final Map.Entry<String, String> entry : nsBindings.entrySet()) {
                                final String prefix = entry.getKey();
                                final String uri = entry.getValue();
                                try {
                                    if (nsDefs.get(prefix) == null) {
                                        nsDefs.put(prefix, new URI(uri));
                                    }
                                    // Else, do nothing: we go 'from inside out', so the namespace
                                    // mapping defined in the model element that is closer to the
                                    // die being processed takes precedence over the one defined
                                    // in an encompassing XML document section.
                                } catch (final URISyntaxException e) {
                                    throw new MmAnalyzerRuntimeException(
                                                "Invalid namespace URI '" + uri + "' found in model element " + me,
                                                e);
                                }
                            }
                        }
                    }
                } catch (final IllegalArgumentException e) {
                    /* Not an XML-based model element */
                }
                // A DocumentRoot's bindings are also read through its own accessor. The
                // first-found rule still applies, so a prefix already seen is left alone.
                if (me instanceof DocumentRoot) {
                    final DocumentRoot dr = (DocumentRoot) me;
                    final EMap<String, String> nsBindings =
                        dr.getXMLNSPrefixMap();
                    if (nsBindings != null) {
                        for (final Map.Entry<String, String> entry : nsBindings.entrySet()) {
                            final String prefix = entry.getKey();
                            final String uri = entry.getValue();
                            try {
                                if (nsDefs.get(prefix) == null) {
                                    nsDefs.put(prefix, new URI(uri));
                                }
                                // Else, do nothing: we go 'from inside out', so the namespace
                                // mapping defined in the model element that is closer to the
                                // die being processed takes precedence over the one defined
                                // in an encompassing XML document section.
                            } catch (final URISyntaxException e) {
                                throw new MmAnalyzerRuntimeException(
                                        "Invalid namespace URI '" + uri + "' found in model element " + me
                                        , e); // $NON-NLS-4$
                            }
                        }
                    }
                }
                // The walk ends at the element whose container is null.
                me = me.eContainer();
            }

            // The empty prefix is always present. If no default namespace is declared anywhere on
            // the chain, it maps to the configured empty namespace URI.
            if (!nsDefs.keySet().contains("")) { // $NON-NLS-1$
                nsDefs.put("", Constants.getEmptyNamespaceURI()); // $NON-NLS-1$
            }

            modelElementToNamespaceDeclarationsCache.put(modelElement, nsDefs);
        }
        return Collections.unmodifiableMap(nsDefs);
    }

    /**
     * For example, prefix "fn" and local part "string" give "fn:string". An empty prefix gives the
     * bare local name.
     */
    private static String
        getPrefixedName(final QName qName, final Map<String, URI> nsDeclarations)
                           throws MmAnalyzerException {
        final String prefix =
            getPrefixForNamespaceURI(qName.getNamespaceURI(), nsDeclarations);
        if (prefix == null) {
            throw new MmAnalyzerException(
                "No prefix found for namespace URI " +
                 qName.getNamespaceURI()); // $NON-NLS-1$
        }
        return prefix + (prefix.length() > 0 ? ':' : "") + qName.getLocalPart(); // $NON-NLS-1$
    }

    /**
     * Returns the first prefix in map iteration order whose URI equals the given one, so with
     * several prefixes bound to one URI the choice is unspecified. A null URI matches only an
     * entry whose value is null.
     */
    private static String
            getPrefixForNamespaceURI(final URI namespaceURI,
                                     final Map<String, URI> declarations) {
        for (final Map.Entry<String, URI> nsDecl : declarations.entrySet()) {
            if (namespaceURI == null && nsDecl.getValue() != null) {
                continue;
            }
            if (namespaceURI != null && !namespaceURI.equals(nsDecl.getValue())) {
                    continue;
            }
            // Found a match
            return nsDecl.getKey();
        }
        return null; // no prefix for that namespace
    }

    /**
     * For every event part of an inbound or outbound event, builds an XPath context keyed by part
     * id and stores the map under the event. A later call for the same event replaces the earlier
     * map.
     */
    private void setEventParts(final NamedElementType modelElement)
                                             throws MmAnalyzerException {
        final Iterator<EventPartType> eventParts;
        if (modelElement instanceof InboundEventType) {
            final InboundEventType ie = (InboundEventType) modelElement;
            eventParts = ie.getEventPart().iterator();
        } else if (modelElement instanceof OutboundEventType) {
            final OutboundEventType oe = (OutboundEventType) modelElement;
            eventParts = oe.getEventPart().iterator();
        } else {
            throw new MmAnalyzerRuntimeException("Internal error: model element of unexpected type "
                    + modelElement.getClass() + " passed to setAliases() internal method; expected types are "
                    + InboundEventType.class + " and " + OutboundEventType.class);
        }

        final Map<String, ExtendedXPathAndNamespaceContext> xpathNodes =
                new HashMap<String, ExtendedXPathAndNamespaceContext>();
        // When a target namespace is set, some prefix in scope must be bound to it, or a runtime
        // exception is thrown. Without a target namespace, the path gets no prefix.
        String monitorModelTargetNamespacePrefix = null;
        if (monitorModelTargetNamespaceURI != null) {
            final Map<String, URI> nsDecls = getNamespaceDeclarations(modelElement);
            for (final Map.Entry<String, URI> nsDecl : nsDecls.entrySet()) {
                if (monitorModelTargetNamespaceURI.equals(nsDecl.getValue())) {
                    monitorModelTargetNamespacePrefix = nsDecl.getKey();
                    break;
                }
            }
            if (monitorModelTargetNamespacePrefix == null) {
                throw new MmAnalyzerRuntimeException(
                        "No prefix assigned for monitor model target namespace URI " // $NON-NLS-1$
                        + monitorModelTargetNamespaceURI
                        + " in the context of model element " // $NON-NLS-1$
                        + printModelElement(modelElement));
            }
        } else {
            monitorModelTargetNamespacePrefix = "";
        }
        final String nsPrefix = (monitorModelTargetNamespacePrefix.length() > 0
                ? (monitorModelTargetNamespacePrefix + ':') : "");  // $NON-NLS-1$
        while (eventParts.hasNext()) {
            final EventPartType eventPart = eventParts.next();
            final String path = eventPart.getPath();

            final Expression expression;
            final Map<String, URI> inboundEventPathNamespaces =
                                         new HashMap<String, URI>();
            // The path is prefixed with the event id and a dummy step so that Expression parses it
            // as a reference into this event. For example, prefix "mm", id "ev1" and path "a/b"
            // become "mm:ev1/" + dummy step + "/a/b". The context built below still stores the
            // unprefixed path.
            final String prefixedEventPartPath =
                nsPrefix
                + modelElement.getId() + "/" + Constants.getEventPartPathDummyStep() + "/" + path; // $NON-NLS-1$ // $NON-NLS-2$ // $NON-NLS-3$ // $NON-NLS-4$
            // Events defined inside a KPI context are analyzed against that KPI context.
            if (modelElement.eContainer() instanceof KPIContextType) {
                expression = new Expression(
                        prefixedEventPartPath, modelElement, (KPIContextType) modelElement.eContainer());
            } else {
                expression = new Expression(prefixedEventPartPath, modelElement);
            }

            final Map<String, URI> allNsDefs = getNamespaceDeclarations(modelElement);
            // Every prefix used in the path must be declared in scope. Only the used prefixes are
            // copied into the part's namespace context.
            for (final String prefix : expression.getAllNamespacePrefixesUsed()) {
                if (allNsDefs.keySet().contains(prefix)) {
                    inboundEventPathNamespaces.put(prefix, allNsDefs.get(prefix));
                    continue;
                }
                throw new MmAnalyzerException(
                        "No namespace defined for prefix '" + prefix + "'" // $NON-NLS-1$ // $NON-NLS-2$
                                + " in the context of inbound / outbound event definition " // $NON-NLS-1$
                                + printModelElement(modelElement));
            }

            final ExtendedXPathAndNamespaceContext nodeContext =
              new ExtendedXPathAndNamespaceContext(
                path,
                new NamespaceContextImpl(inboundEventPathNamespaces),
                expression.getReferences().get(0).getXPathSteps());
            nodeContext.setKindOfNode(expression.getEventPaths().get(0).getKindOfNode());

            // A type definition is used directly, and an element declaration contributes the type
            // of its resolved declaration. Any other type object leaves the type null, which
            // getTypeDefinition reports as unavailable.
            final Object domainObj = eventPart.getTypeObject();
            if (domainObj instanceof XSDTypeDefinition) {
                nodeContext.setType((XSDTypeDefinition)eventPart.getTypeObject());
            } else if (domainObj instanceof XSDElementDeclaration) {
                final XSDElementDeclaration elementDeclaration =
                        (XSDElementDeclaration)eventPart.getTypeObject();
                nodeContext.setType(elementDeclaration.
                        getResolvedElementDeclaration().getTypeDefinition());
            }
            xpathNodes.put(eventPart.getId(), nodeContext);
        }
        if (modelElement instanceof InboundEventType) {
            inboundEventParts.put((InboundEventType)modelElement, xpathNodes);
        } else if (modelElement instanceof OutboundEventType) {
            outboundEventParts.put((OutboundEventType)modelElement, xpathNodes);
        }
    }

    /**
     * Returns null when no parts were recorded for the event or no part has that id.
     */
    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(
            final InboundEventType ie, final String partId) {
        if (inboundEventParts.get(ie) == null) {
            return null;
        }
        return inboundEventParts.get(ie).get(partId);
    }

    public ExtendedXPathAndNamespaceContext getEventPartDefinitionForId(
            final OutboundEventType oe, final String partId) {
        if (outboundEventParts.get(oe) == null) {
            return null;
        }
        return outboundEventParts.get(oe).get(partId);
    }

    /**
     * Each result entry is a flat list [xpath, prefix1, uri1, prefix2, uri2, ...]. Entries passed
     * in for reuse are kept first and in their order, so positions handed out earlier stay valid.
     * New entries are appended only when no equal entry exists.
     */
    public List<List<String>> getEventAccessExpressions(
            final Set<Class> targetKinds,
            final List<List<String>> accExpresionsToReuse)
                     throws MmAnalyzerException {
        final List<List<String>> accessExpressionDicts = new ArrayList<List<String>>();
        if (accExpresionsToReuse != null) {
            accessExpressionDicts.addAll(accExpresionsToReuse);
        }
        final Set<Expression.Reference> accessPaths = new HashSet<Expression.Reference>();
        {
            for (final ExpressionSpecificationType es : getExpressionSpecifications(targetKinds)) {
                final Expression analyzedExpression;

                if (getNearestEnclosingKcDef(es) != null) {
                    analyzedExpression = getAnalyzedExpressionKC(es, null);
                } else {
                    analyzedExpression = getAnalyzedExpression(es, null);
                }
                if (analyzedExpression != null) {
                    accessPaths.addAll(analyzedExpression.getEventPaths());
                }
            }

            // Expression specifications are analyzed with index null, assignments with index 1,
            // and each QoS element with its own expressionIndex. A KPI context owner selects the
            // KC variant.
            for (final AssignmentSpecificationType as : getAssignmentSpecifications(targetKinds)) {
                final Expression analyzedExpression;
                if (getNearestEnclosingKcDef(as) != null) {
                    analyzedExpression = getAnalyzedExpressionKC(as, 1);
                } else {
                    analyzedExpression = getAnalyzedExpression(as, 1);
                }
                if (analyzedExpression != null) {
                    accessPaths.addAll(analyzedExpression.getEventPaths());
                }
            }

            for (final InboundEventType ieDef : getInboundEventDefs()) {
                if (!MmPrecompiler.isOwnedByModelElementOfKind(ieDef, targetKinds)) {
                    continue;
                }
                // Every QoS element of an inbound event in scope adds its expression's event
                // paths.
                for (final QoSElement qos : QoSElement.values()) {
                    final Expression expr;
                    if (ieDef.eContainer() instanceof KPIContextType) {
                        expr = getAnalyzedExpressionKC(ieDef, qos.expressionIndex);
                    } else {
                        expr = getAnalyzedExpression(ieDef, qos.expressionIndex);
                    }
                    if (expr != null) {
                        accessPaths.addAll(expr.getEventPaths());
                    }
                }
            }
        }
        for (final Expression.Reference ref : accessPaths) {
            // Only references to inbound events produce access expressions; all other references
            // are skipped.
            if (!ieType.isInstance(ref.getReferencedModelElement())) {
                continue;
            }
            final Map<String, URI> nsDecls = ref.getNamespaceDeclarationsInEffect();
            final boolean hasArgumentFunction = (ref.getArgumentOf() != null);
            // Element nodes are read through text() unless they are the argument of a function.
            // For example, "ev/a" becomes "ev/a/text()". Attribute and text nodes are used as they
            // are.
            final String eltTextSuffix =
                    KindOfNode.ELEMENT.equals(ref.getKindOfNode()) && !hasArgumentFunction
                    ? "/text()" : ""; // $NON-NLS-1$
            final org.eclipse.emf.ecore.xml.type.internal.QName rootElementQName;
            final NamedElementType tgte = ref.getReferencedModelElement(); // target
            if (tgte instanceof InboundEventType) {
                final InboundEventType ie = (InboundEventType) tgte;
                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) ie.getRootElement();
            } else if (tgte instanceof OutboundEventType) {
                final OutboundEventType oe = (OutboundEventType) tgte;
                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) oe.getRootElement();
            } else {
                throw new AssertionError();
            }
            final String rootElementLocalName =
                    rootElementQName != null ? rootElementQName.getLocalPart() : null;
            final URI rootElementNsUri = nsDecls.get(
                    rootElementQName != null ? rootElementQName.getPrefix() : null);
            if (Constants.getCbeRootElementNameLocalPart().equals(rootElementLocalName)) {
                Constants.getCbeNamespaceURI().equals(rootElementNsUri);
            }

            final XPathAndNamespaceContext xpathContext = ref.getAsXPath();
            final String eventXPathExpr = xpathContext.getXPath() + eltTextSuffix;

            final List<String> accessExprDict = new ArrayList<String>();
            final Map<String, String> nsDeclarations = new HashMap<String, String>(); // prefix -> uri

            final Expression.FunctionCall arg;
            // Only a function in the XPath functions namespace wraps the path. The result is
            // func(path), using the bare path without the text() suffix, and the function
            // namespace binding is recorded. Any other function falls back to the plain path with
            // its suffix.
            if (hasArgumentFunction && ((arg = ref.getArgumentOf()) != null) && Constants.getXPathFunctionsNamespaceURI().equals(arg.getFunctionQName().getNamespaceURI())) {
                final String funcPrefixedName = getPrefixedName(arg.getFunctionQName(), nsDecls);
                accessExprDict.add(funcPrefixedName + '(' + xpathContext.getXPath() + ')');
                final URI fnNsUri = Constants.getXPathFunctionsNamespaceURI();
                nsDeclarations.put(getPrefixForNamespaceURI(fnNsUri, nsDecls), fnNsUri.toString());
            } else {
                accessExprDict.add(eventXPathExpr);
            }

            // The XPath's own declarations are put after the function binding, so on a prefix
            // clash they replace it.
            nsDeclarations.putAll(xpathContext.getNamespaceDeclarations());
            for (final Map.Entry<String, String> nsDecl : nsDeclarations.entrySet()) {
                // A null prefix or URI is written as an empty string, so the list never holds
                // null.
                final String prefix = nsDecl.getKey() != null ? nsDecl.getKey() : ""; // $NON-NLS-1$
                final String uri = nsDecl.getValue() != null ? nsDecl.getValue() : ""; // $NON-NLS-1$

                accessExprDict.add(prefix);
                accessExprDict.add(uri);
            }
            // Entries are compared as an XPath plus namespace context rather than as raw lists. An
            // entry is added only when positionOf finds no match.
            final Integer pos = positionOf(accessExprDict, accessExpressionDicts);
            if (pos == null) {
                accessExpressionDicts.add(Collections.unmodifiableList(accessExprDict));
            }
        }
        return Collections.unmodifiableList(accessExpressionDicts);
    }

    /**
     * Returns the 1-based position of the first matching entry, or null when there is none. Every
     * list must hold at least its XPath at index 0. A one-element list yields an empty namespace
     * context.
     */
    public static Integer positionOf(final List<String> accessExprDict,
                                     final List<List<String>> listOfExprDicts) {
        final NamespaceContextImpl nseCxt =
            new NamespaceContextImpl(accessExprDict.subList(1, accessExprDict.size()).toArray(new String[0]));
        final XPathAndNamespaceContext xpContext =
            new XPathAndNamespaceContext(accessExprDict.get(0), nseCxt);
        int i = 0;
        for (final List<String> listOfExprDict : listOfExprDicts) {
            final NamespaceContextImpl nseCxt2 =
                new NamespaceContextImpl(listOfExprDict.subList(1, listOfExprDict.size()).toArray(new String[0]));
            final XPathAndNamespaceContext xpContext2 =
                new XPathAndNamespaceContext(listOfExprDict.get(0), nseCxt2);

            if (xpContext2.equals(xpContext)) {
                return i + 1;
            }
            ++i;
        }
        return null;
    }


    /**
     * Gathers filters, correlation predicates, metric default values, gating conditions and map
     * outputs whose owner is of one of the target kinds. A missing default or output value is
     * skipped, and the set removes duplicates.
     */
    private Set<ExpressionSpecificationType> getExpressionSpecifications(final Set<Class> targetKinds) {
        final Set<ExpressionSpecificationType> exprSpecs = new HashSet<ExpressionSpecificationType>();
        {
            for (final Wrapper<InboundEventType> ieDs : wrappedIeDefs) {
                final InboundEventType ieDef = ieDs.getWrappedModelElement();
                final ExpressionSpecificationType filter = ieDef.getFilter();
                if (MmPrecompiler.isOwnedByModelElementOfKind(filter, targetKinds)) {
                    exprSpecs.add(filter);
                }
                final ExpressionSpecificationType correlPred = ieDef.getCorrelationPredicate();
                if (MmPrecompiler.isOwnedByModelElementOfKind(correlPred, targetKinds)) {
                    exprSpecs.add(correlPred);
                }
                final ExpressionSpecificationType pcorrelPred = ieDef.getParentCorrelationPredicate();
                if (MmPrecompiler.isOwnedByModelElementOfKind(pcorrelPred, targetKinds)) {
                    exprSpecs.add(pcorrelPred);
                }
            }
            for (final Wrapper<OutboundEventType> oeDs : wrappedOeDefs) {
                final OutboundEventType oeDef = oeDs.getWrappedModelElement();
                final ExpressionSpecificationType filter = oeDef.getFilter();
                if (MmPrecompiler.isOwnedByModelElementOfKind(filter, targetKinds)) {
                    exprSpecs.add(filter);
                }
            }
            for (final Wrapper<MetricType> mtDs : wrappedMtDefs) {
                final MetricType mtDef = mtDs.getWrappedModelElement();
                final ValueSpecificationType defaultValue = mtDef.getDefaultValue();
                if (defaultValue != null) {
                final ExpressionSpecificationType value = defaultValue.getSingleValue();
                if (MmPrecompiler.isOwnedByModelElementOfKind(value, targetKinds)) {
                    exprSpecs.add(value);
                }
                }
            }

            for (final Wrapper<TriggerType> tgDs : wrappedTgDefs) {
                final TriggerType tgDef = tgDs.getWrappedModelElement();
                final ExpressionSpecificationType gatingCond =
                        tgDef.getGatingCondition();
                if (MmPrecompiler.isOwnedByModelElementOfKind(gatingCond, targetKinds)) {
                    exprSpecs.add(gatingCond);
                }
            }
            for (final Wrapper<MapType> mpDs : wrappedMpDefs) {
                final MapType mpDef = mpDs.getWrappedModelElement();
                final ValueSpecificationType outValue = mpDef.getOutputValue();
                if (outValue != null) {
                final ExpressionSpecificationType output = outValue.getSingleValue();
                if (MmPrecompiler.isOwnedByModelElementOfKind(output, targetKinds)) {
                    exprSpecs.add(output);
                }
                }
            }
        }
        return exprSpecs;
    }

    /**
     * Gets the assignments of the maps whose owner is of one of the target kinds.
     */
    private Set<AssignmentSpecificationType> getAssignmentSpecifications(final Set<Class> targetKinds) {
        final Set<AssignmentSpecificationType> assignSpecs = new HashSet<AssignmentSpecificationType>();
        for (final Wrapper<MapType> mpDs : wrappedMpDefs) {
            final ValueSpecificationType outValue = mpDs.getWrappedModelElement().getOutputValue();
            if (outValue == null || outValue.getAssignments() == null) {
                continue;
            }
            for (Object assignment : outValue.getAssignments().getAssignment()) {
                if (MmPrecompiler.isOwnedByModelElementOfKind((AssignmentSpecificationType) assignment, targetKinds)) {
                    assignSpecs.add((AssignmentSpecificationType) assignment);
                }
            }
        }
        return assignSpecs;
    }

	/**
	 * Get the first type that is an ancestor of the argument type (or the type itself)
	 * whose target namespace is the XML schema meta-namespace.
	 * @param type a type definition
	 * @return the first ancestor of {@code type} in the XML schema namespace,
	 * or {@code xsAnyType} for list and union types and when no such ancestor is found.
	 */
	public static XSDTypeDefinition findClosestKnownAncestor(XSDTypeDefinition type) {
		URI xmlSchemaNamespaceUri = Constants.getXmlSchemaNamespaceURI();
		// A null target namespace counts as equal to an empty namespace URI, and the comparison
		// uses the string forms of both values.
		if (nullEqualsEmptyString(xmlSchemaNamespaceUri, type.getTargetNamespace()) ) {
			return type;
		}
		if (type instanceof XSDSimpleTypeDefinition) {
			XSDVariety tVariety = ((XSDSimpleTypeDefinition)type).getVariety();
			// List and union types have no single base to climb toward the schema namespace, so
			// they map to xsAnyType rather than to their member or item types.
			if (tVariety == XSDVariety.LIST_LITERAL || tVariety == XSDVariety.UNION_LITERAL) {
				return xsAnyType;
			} else {
				return findClosestKnownAncestor(type.getBaseType()); 
			}
		} else if (type instanceof XSDComplexTypeDefinition) {
			// A complex type with simple content is resolved through its simple content type, not
			// through its complex base chain.
			XSDSimpleTypeDefinition simpleType = ((XSDComplexTypeDefinition)type).getSimpleType();
			if (simpleType != null) {
				return findClosestKnownAncestor(simpleType);
			} else {
				XSDTypeDefinition baseType = type.getBaseType();
				// A type that is its own base (as xs:anyType is in the XSD model) would otherwise
				// recurse forever, so such a type, or one with no base, falls back to xsAnyType.
				if (baseType != null && baseType != type) {
					return findClosestKnownAncestor(baseType);
				} else {
					return xsAnyType;
				}
			}
		} else {
			// Only simple and complex types are expected here; with assertions disabled the method
			// still returns xsAnyType.
			assert false;
			return xsAnyType;
		}
	}

	/** 
	 * Get the innermost monitoring context definition enclosing this element.
	 * @return the innermost monitoring context element that contains
	 * {@code ne} at any nesting depth (including {@code ne} itself);
	 * {@code null} if {@code ne} is not contained (at any nesting depth)
	 * within a monitoring context.
	 */
	public static MonitoringContextType getNearestEnclosingMcDef(EObject ne) {
		EObject container = ne;
		// The walk stops at the first monitoring context, at an element with no container (null
		// fails the instanceof test), or at an element that is its own container, so it cannot
		// loop forever on a self-reference.
		while (!(container instanceof MonitoringContextType) && container.eContainer() instanceof EObject && container.eContainer() != container ) {
			container = container.eContainer();
		}
		if (container instanceof MonitoringContextType) {
			return (MonitoringContextType)container;
		} else {
			return null;
		}
	}

	/**
	 * Find the child of a monitoring context definition that has a specified id.
	 * A child of a monitoring context definition is a child monitoring context,
	 * an inbound event definition, an outbound event definition, a stopwatch definition,
	 * a counter definition, a metric definition or a trigger definition.
	 * @param mc a monitoring context
	 * @param id a string
	 * @return The first child of mc having the specified id
	 * @category accessor
	 */
	private static NamedElementType getChildWithId(MonitoringContextType mc, String id) {
		// The search order is child contexts, then inbound, outbound, stopwatch, counter, metric
		// and trigger definitions, so when ids collide across kinds the earlier kind wins. Maps
		// are never searched.
		for (Object mcDef : mc.getMonitoringContext()) {
			if (mcDef instanceof MonitoringContextType && ((MonitoringContextType)mcDef).getId().equals(id)) {
				return (NamedElementType)mcDef;
			}
		}
		for (Object ieDef : mc.getInboundEvent()) {
			if (ieDef instanceof InboundEventType && ((InboundEventType)ieDef).getId().equals(id)) {
				return (NamedElementType)ieDef;
			}
		}
		for (Object oeDef : mc.getOutboundEvent()) {
			if (oeDef instanceof OutboundEventType && ((OutboundEventType)oeDef).getId().equals(id)) {
				return (NamedElementType)oeDef;
			}
		}
		for (Object swDef : mc.getStopwatch()) {
			if (swDef instanceof StopwatchType && ((StopwatchType)swDef).getId().equals(id)) {
				return (NamedElementType)swDef;
			}
		}
		for (Object ctDef : mc.getCounter()) {
			if (ctDef instanceof CounterType && ((CounterType)ctDef).getId().equals(id)) {
				return (NamedElementType)ctDef;
			}
		}
		for (Object mtDef : mc.getMetric()) {
			if (mtDef instanceof MetricType && ((MetricType)mtDef).getId().equals(id)) {
				return (NamedElementType)mtDef;
			}
		}
		for (Object tgDef : mc.getTrigger()) {
			if (tgDef instanceof TriggerType && ((TriggerType)tgDef).getId().equals(id)) {
				return (NamedElementType)tgDef;
			}
		}
		return null;
	}

	/**
	 * Compares the string forms of two objects, treating {@code null} as
	 * equal to an empty string.
	 * @param one some text, or {@code null}
	 * @param another some text, or {@code null}
	 */
	public static boolean nullEqualsEmptyString(Object one, Object another) {
		// Non-null arguments are compared by toString, so a URI and a String with the same text
		// are equal. For example, (null, "") gives true, (null, "a") gives false and ("a", "a")
		// gives true.
		if (one == null) {
			if (another == null) {
				return true;
			} else if (another.toString().length() == 0) {
				return true;
			} else {
				return false;
			}
		} else if (another == null) {
			if (one == null) {
				return true;
			} else if (one.toString().length() == 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return one.toString().equals(another.toString());
		}
	}

	
	public static String removeQuotes(String arg) {
		int arglen = arg.length();
		// A string shorter than two characters cannot have both an opening and a closing
		// delimiter, so it is returned unchanged.
		if (arglen < 2) {
			return arg;
		}
		Character quoteChar = null;
		Pattern krikey = null;
		String replaceWith = null;
		if (arg.charAt(0) == '"' && arg.charAt(arglen - 1) == '"') {
			quoteChar = '"';
			krikey = isolatedDoubleQuote;
			// The replacement pattern is a regex matching two consecutive delimiters. Each pair
			// collapses to one, so 'it''s' becomes it's and "say ""hi""" becomes say "hi".
			replaceWith = "\\\"\\\"";
		} else if (arg.charAt(0) == '\'' && arg.charAt(arglen - 1) == '\'') {
			quoteChar = '\'';
			krikey = isolatedSingleQuote;
			replaceWith = "\\'\\'";
		} else {
			// Unquoted text, and text whose first and last characters are different quote kinds,
			// is returned unchanged.
			return arg;  // doesn't look like a quoted string, for the most part.
		}
		String tryMe = arg.substring(1, arglen - 1);
		// The inner text is checked against the pattern for the chosen delimiter before
		// collapsing, so a stray delimiter raises IllegalArgumentException instead of being
		// silently kept.
		if (krikey.matcher(tryMe).find()) {
			throw new IllegalArgumentException("String " + arg + " contains an un-escaped occurrence of its delimiter.");
		}
		// At this point we know that the string starts and ends with the same
		// quote character.  Embedded quotes are expected to be doubled up;
		// each such pair is collapsed into a single quote.
		return tryMe.replaceAll(replaceWith, Character.toString(quoteChar));
	}
	
	
	/**
	 * Get the one-based index of a model element relative to its siblings of the same type.
	 * @param me a model element
	 * @return the index of {@code me} relative to its container.  Return {@code null} if
	 * {@code me} is {@code null}, not contained by anything, or not found among its siblings.
	 */
	private static Integer getIndexWithinContainer(EObject me) {
		if (me == null) {
			return null;
		}
		EObject container = me.eContainer();
		if (container == null) {
			return null;
		}
		Iterator<? extends EObject> siblingIterator = container.eContents().iterator();
		int index = 0;
		while (siblingIterator.hasNext()) {
			EObject sibling = siblingIterator.next();
			// Only siblings that are instances of this element's runtime class, including
			// subclasses, are counted, in eContents order. For contents [map, metric, map], the
			// second map gets index 2.
			if (!me.getClass().isInstance(sibling)) {
				continue;
			}
			index += 1;
			if (sibling == me) {
				return index;
			}
		}
		return null;
	}


	/**
	 * Returns a string representation of the argument.  The string is of the form
	 * [<abbreviation>] <path to model element>, where abbreviation is something
	 * from this class's private static member modelElementTypeAbbreviations
	 */
	public static String printModelElement(DescribableElementType me) {
		String abbreviation = null;
		// Every key is tested, so if several classes match, the one iterated last supplies the
		// abbreviation. If none match, the bracket prints "null".
		for (Class mptClass : modelElementTypeAbbreviations.keySet()) {
			if (mptClass.isInstance(me)) {
				abbreviation = modelElementTypeAbbreviations.get(mptClass);
			}
		}
		if (me instanceof MapType) {
			// A map is shown as its container's path plus a one-based position, for example
			// "mc1/metric1/map[2]". This requires the map's container to be a NamedElementType.
			return "[" + abbreviation + "] " + getPathForModelElement((NamedElementType)me.eContainer(), '/') + "/map[" + getIndexWithinContainer(me) + "]";
		} else {
			return "[" + abbreviation + "] " + getPathForModelElement((NamedElementType)me, '/');
		}
	}

	/**
	 * Unlike the static path methods, this returns null rather than the text "null" for a null
	 * element.
	 */
	public String getPrefixedPathForModelElement(NamedElementType ne, char separator) {
		if (ne == null) {
			return null;
		}
		URI targetNamespaceUri = this.getMonitorModelTargetNamespaceURI();
		String prefix = null;
		// The prefix comes from the first declaration bound to the model's target namespace. A
		// default (empty) prefix adds no colon.
		for (Map.Entry<String, URI> entry : getNamespaceDeclarations(getMonitorModel()).entrySet() ) {
			if (entry.getValue().equals(targetNamespaceUri)) {
				prefix = entry.getKey();
				break;
			}
		}
		if (prefix == null || prefix.length() == 0) {
			prefix = "";
		} else {
			prefix += ':';
		}
		StringBuilder sb = new StringBuilder();
		EObject ancestor = ne;
		while (ancestor instanceof NamedElementType) {
			NamedElementType nodule = (NamedElementType)ancestor;
			if (sb.length() > 0) {
				sb.insert(0, separator);
			}
			// Every segment gets the prefix, for example "p:mc1/p:mc2/p:metric1".
			sb.insert(0, prefix + nodule.getId());
			ancestor = nodule.eContainer();
			// Stop at the outermost monitoring context or at a KPI context.
			if (nodule instanceof MonitoringContextType && !(ancestor instanceof MonitoringContextType) ) {
				return sb.toString();
			} else if (nodule instanceof KPIContextType) {
				return sb.toString();
			}
		}
		// If the walk leaves named elements before reaching either stopping point, the element's
		// own toString is returned instead of a partial path.
		return ne.toString();
	}

	/**
	 * Get a separator-delimited path from the outermost monitoring context
	 * (or KPI context) down to this element.
	 * @param ne a model element
	 * @param separator the character placed between path segments
	 * @return
	 */
	public static String getPathForModelElement(NamedElementType ne, char separator) {
		// Returns the literal text "null" so callers can concatenate it safely. A metric m in
		// context B nested in context A gives "A/B/m".
		if (ne == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		EObject ancestor = ne;
		while (ancestor instanceof NamedElementType) {
			NamedElementType nodule = (NamedElementType)ancestor;
			if (sb.length() > 0) {
				sb.insert(0, separator);
			}
			sb.insert(0, nodule.getId());
			ancestor = nodule.eContainer();
			// Stop at the outermost monitoring context or at a KPI context.
			if (nodule instanceof MonitoringContextType && !(ancestor instanceof MonitoringContextType) ) {
				return sb.toString();
			} else if (nodule instanceof KPIContextType) {
				return sb.toString();
			}
		}
		return ne.toString();
	}

	/**
	 * Get a separator-delimited path from the outermost named container down to this element.
	 * @param ne a model element
	 * @param separator the character placed between path segments
	 * @return
	 */
	public static String getFullPathForModelElement(NamedElementType ne, char separator) {
		if (ne == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		EObject ancestor = ne;
		// Unlike getPathForModelElement, this keeps climbing past the outermost monitoring context
		// and includes every named ancestor.
		while (ancestor instanceof NamedElementType) {
			NamedElementType nodule = (NamedElementType)ancestor;
			if (sb.length() > 0) {
				sb.insert(0, separator);
			}
			sb.insert(0, nodule.getId());
			ancestor = nodule.eContainer();
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		StringBuffer rval = new StringBuffer();

		rval.append("\r\nDependencies found in Monitor Model '" + this.getMonitorModel().getId() + "'");
		// Abbreviations for the model element types
		rval.append("\r\n");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(InboundEventType.class) + "] = inbound event definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(OutboundEventType.class) + "] = outbound event definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(StopwatchType.class) + "] = stopwatch definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(CounterType.class) + "] = counter definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(MetricType.class) + "] = metric definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(TriggerType.class) + "] = trigger definition");
		rval.append("\r\n[" + modelElementTypeAbbreviations.get(MapType.class) + "] = map definition");
		// Control flow
		rval.append("\r\n");
		rval.append("\r\nControl Flow");
		rval.append("\r\n------------");
		rval.append("\r\n");
		for (Wrapper ieDef : this.wrappedIeDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) ieDef.getControlFlowSuccessors().entrySet()) {
				// Successors are grouped by the transition that leads to them, giving one output
				// line per successor per transition.
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + ieDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper oeDef : this.wrappedOeDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) oeDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + oeDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper swDef : this.wrappedSwDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) swDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + swDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper ctDef : this.wrappedCtDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) ctDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + ctDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper mtDef : this.wrappedMtDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) mtDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + mtDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper trDef : this.wrappedTgDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) trDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + trDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		for (Wrapper mpDef : this.wrappedMpDefs) {
			for (Map.Entry entry : (Set<Map.Entry>) mpDef.getControlFlowSuccessors().entrySet()) {
				Effect transition = (Effect) entry.getKey();
				for (Wrapper successor : (List<Wrapper>) entry.getValue()) {
					rval.append("\r\n" + mpDef + " -> " + successor + " (" + transition + ")");
				}
			}
		}
		// Data dependencies
		rval.append("\r\n");
		rval.append("\r\nData Dependencies");
		rval.append("\r\n-----------------");
		rval.append("\r\n");
		// Data dependencies are listed only for inbound event, outbound event, trigger and map
		// wrappers.
		for (Wrapper wrapper : this.wrappedIeDefs) {
			for (Wrapper successor : (Set<Wrapper>) wrapper.getDataDependencies()) {
				rval.append("\r\n" + wrapper + " <- " + successor + " (DATA_DEPENDENCY)");
			}
		}
		for (Wrapper wrapper : this.wrappedOeDefs) {
			for (Wrapper successor : (Set<Wrapper>) wrapper.getDataDependencies()) {
				rval.append("\r\n" + wrapper + " <- " + successor + " (DATA_DEPENDENCY)");
			}
		}
		for (Wrapper wrapper : this.wrappedTgDefs) {
			for (Wrapper successor : (Set<Wrapper>) wrapper.getDataDependencies()) {
				rval.append("\r\n" + wrapper + " <- " + successor + " (DATA_DEPENDENCY)");
			}
		}
		for (Wrapper wrapper : this.wrappedMpDefs) {
			for (Wrapper successor : (Set<Wrapper>) wrapper.getDataDependencies()) {
				rval.append("\r\n" + wrapper + " <- " + successor + " (DATA_DEPENDENCY)");
			}
		}
		// Analyzed expressions
		rval.append("\r\n");
		rval.append("\r\nAnalyzed Expressions");
		rval.append("\r\n--------------------");
		for (Wrapper<InboundEventType> ieWrapper : this.wrappedIeDefs) {
			InboundEventType ie = ieWrapper.getWrappedModelElement();
			// Filter and correlation predicate
			if (ie.getFilter() != null) {
				rval.append("\r\n");
				rval.append("\r\nFilter of " + printModelElement(ie));
				// Expressions are keyed by the owning sub-element (here the filter), not by the
				// event. Index 0 holds the analyzed expression. An entry must exist for every
				// non-null filter, or indexing the missing array throws.
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(ie.getFilter())[0], null));
			}
			if (ie.getCorrelationPredicate() != null) {
				rval.append("\r\n");
				rval.append("\r\nCorrelation predicate of " + printModelElement(ie));
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(ie.getCorrelationPredicate())[0], null));
			}
		}
		for (Wrapper<OutboundEventType> oeWrapper : this.wrappedOeDefs) {
			OutboundEventType oe = oeWrapper.getWrappedModelElement();
			// Filter
			if (oe.getFilter() != null) {
				rval.append("\r\n");
				rval.append("\r\nFilter of " + printModelElement(oe));
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(oe.getFilter())[0], null));
			}
			// Action map
			for (Iterator<MapType> actionIterator = oe.getMap().iterator(); actionIterator.hasNext(); ) {
				MapType mappit = actionIterator.next();
				// Maps without an assignment list contribute nothing and print no heading.
				if (mappit.getOutputValue()==null || mappit.getOutputValue().getAssignments()==null
						|| mappit.getOutputValue().getAssignments().getAssignment() == null) {
					continue;
				}
				rval.append("\r\n");
				// The heading is repeated for every map of the event that has assignments.
				rval.append("\r\nMaps of " + printModelElement(oe) + " (T = target; V = value)");
				for (Iterator<AssignmentSpecificationType> mapsIterator = mappit.getOutputValue().getAssignments().getAssignment().iterator(); mapsIterator.hasNext(); ) {
					AssignmentSpecificationType assignmnt = mapsIterator.next();
					// For an assignment, index 0 is the target and index 1 is the value, matching
					// the T and V labels.
					rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(assignmnt)[0], "  T"));
					rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(assignmnt)[1], "  V"));
				}
			}
		}
		for (Wrapper<MetricType> mtWrapper : this.wrappedMtDefs) {
			MetricType metrit = mtWrapper.getWrappedModelElement();
			// Default value
			if (metrit.getDefaultValue() != null && metrit.getDefaultValue().getSingleValue() != null) {
				rval.append("\r\n");
				rval.append("\r\nDefault value of " + printModelElement(metrit));
				// The default value's expression is keyed by its single-value element, not by the
				// metric.
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(metrit.getDefaultValue().getSingleValue())[0], null));
			}
			// Value for each map
			for (Iterator<MapType> mapIterator = metrit.getMap().iterator(); mapIterator.hasNext(); ) {
				MapType mappit = mapIterator.next();
				if (mappit.getOutputValue() != null
						&& mappit.getOutputValue().getSingleValue() != null) {
					rval.append("\r\n");
					rval.append("\r\nValue of map " + printModelElement(mappit));
					rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(mappit.getOutputValue().getSingleValue())[0], null));
				}
			}
		}
		for (Wrapper<TriggerType> trWrapper : this.wrappedTgDefs) {
			TriggerType trigger = trWrapper.getWrappedModelElement();
			if (trigger.getGatingCondition() != null) {
				rval.append("\r\n");
				rval.append("\r\nGating condition of " + printModelElement(trigger));
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(trigger.getGatingCondition())[0], null));
			}
		}
		return rval.toString();
	}
  
  private static String printExpressionAndReferences(Expression expression, String paem) {
    StringBuffer result = new StringBuffer();
    // Without a prefix the expression line is indented by four spaces; with a prefix, the prefix
    // takes the place of the indent.
    if (paem==null) {
      result.append("\r\n    "+expression.toString());
    } else {
      result.append("\r\n"+paem+" "+expression.toString());
    }
    List<Expression.Reference> refs = expression.getReferences();
    for (Expression.Reference ref : refs) {
      XPathAndNamespaceContext path = null;
      // Some references cannot be translated to XPath or steps. The exception is ignored and the
      // matching output line is left out.
      try {
        path = ref.getAsXPath();
      } catch (MmAnalyzerException e) {}
      List<javax.xml.namespace.QName> steps = null;
      try {
        steps = ref.getXPathSteps();
      }catch (MmAnalyzerException e) {}
      result.append("\r\n        "+ref.encoding());
      result.append("\r\n            references model element : "+printModelElement(ref.getReferencedModelElement()));
      result.append("\r\n            type of referenced value : "+ref.getType());
      if (ref.getKindOfNode()!=null) result.append("\r\n            kind of referenced node  : "+ref.getKindOfNode());
      if (path!=null) result.append("\r\n            translation into XPath   : "+path.toString());
      if (steps!=null) {
        result.append("\r\n            steps of absolute path   : ");
        for( int i=0 ; i<steps.size() ; i++ ){
          // Steps are joined with ", " and have no leading separator.
          if(i==0){
            result.append(steps.get(i).toString());
          }else{
            result.append(", "+steps.get(i).toString());
          }
        }
      }
    }
    return result.toString();
  }
  
  
  
  private void wrapKC(Class elementType) throws MmAnalyzerException {
    // A model without a KPI model has nothing to wrap.
    if (getMonitorModel().getKpiModel()==null){
      return;
    }
    List kcs = getMonitorModel().getKpiModel().getKpiContext();
    for (Object obj : kcs) {
      // A wrong element type here raises the checked exception, while the per-context method
      // raises MmAnalyzerRuntimeException.
      if (!(obj instanceof KPIContextType)) {
        throw new MmAnalyzerException(
          "Object "+obj+" of unexpected type "+obj.getClass()+" returned by " +
          "getKpiModel().getKpiContext() called on monitor model "+getMonitorModel());
      }
      wrapKC(elementType, (KPIContextType) obj);
    }
  }
  
  private void wrapKC(Class elementType, KPIContextType kcDef) 
  throws MmAnalyzerException {
    
    // wrapKC runs once per element type for the same context, so the context is recorded only the
    // first time it is seen.
    if(!kcDefs.contains(kcDef)){
      kcDefs.add(kcDef);
    }
    
    // each wrapper list is kept sorted by the document location of the wrapped elements
    if (elementType==ieType) {
      List ieList = kcDef.getInboundEvent();
      for (Object obj : ieList) {
        if (!(obj instanceof InboundEventType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
            "' returned by invocation of getInboundEvent() on KPI context definition with id "+
            kcDef.getId());
        }
        InboundEventType ieDef = (InboundEventType) obj;
        Wrapper<InboundEventType> w = new Wrapper<InboundEventType>(ieDef);
        // Each effect kind the element takes part in gets an empty list up front, so the map holds
        // an entry for that kind even when no edge of it is ever added.
        w.getControlFlowSuccessors().put(
          IE_EVALUATE_TG, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          IE_EXECUTE_MP, new ArrayList<>());
        int pos = wrappedIeDefs.size();
        // This is an insertion sort. It walks back while the new element comes strictly before its
        // left neighbour. With locations [10, 30] and a new 20, pos goes from 2 to 1 and stops
        // because 20 does not precede 10, giving [10, 20, 30]. Equal or incomparable locations
        // stop the walk, so such elements keep their arrival order.
        while (pos>0 && precedesLogicallyKC(ieDef, wrappedIeDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedIeDefs.add(pos, w);
        elementToWrapperMap.put(ieDef, w);
        setEventParts(ieDef);
      }
    } else if (elementType==oeType) {
      List oeList = kcDef.getOutboundEvent();
      for (Object obj : oeList) {
        if (!(obj instanceof OutboundEventType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
            "' returned by invocation of getOutboundEvent() on KPI context definition with id "+
            kcDef.getId());
        }
        OutboundEventType oeDef = (OutboundEventType) obj;
        Wrapper<OutboundEventType> w = new Wrapper<OutboundEventType>(oeDef);
        w.getControlFlowPredecessors().put(
          MP_EMIT_OE, new ArrayList<>());
        int pos = wrappedOeDefs.size();
        while (pos>0 && precedesLogicallyKC(oeDef, wrappedOeDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedOeDefs.add(pos, w);
        elementToWrapperMap.put(oeDef, w);
        setEventParts(oeDef);
      }
    } else if (elementType==tgType) {
      List tgList = kcDef.getTrigger(); 
      for (Object obj : tgList) {
        if (!(obj instanceof TriggerType)) {
          throw new MmAnalyzerRuntimeException("Element '"+obj+"' of unexpected type '"+obj.getClass()+
              "' returned by invocation of getTrigger() on KPI context definition with id "+
              kcDef.getId());
        }
        TriggerType tgDef = (TriggerType) obj;
        Wrapper<TriggerType> w = new Wrapper<TriggerType>(tgDef);
        // A trigger can be on either end of TG_EVALUATE_TG, so that kind is registered as both
        // predecessor and successor.
        w.getControlFlowPredecessors().put(
          IE_EVALUATE_TG, new ArrayList<>());
        w.getControlFlowPredecessors().put(
          TG_EVALUATE_TG, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          TG_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          TG_EVALUATE_TG, new ArrayList<>());
        int pos = wrappedTgDefs.size();
        while (pos>0 && precedesLogicallyKC(tgDef, wrappedTgDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedTgDefs.add(pos, w);
        elementToWrapperMap.put(tgDef, w);
      }
    } else if (elementType==mpType) {
      // Maps are collected only from this context's outbound events. Entries of other types are
      // skipped silently, unlike the type checks in the other branches.
      final List<MapType> maps = getAllMapsKC(kcDef);
      for (MapType map : maps) {
        Wrapper<MapType> w = new Wrapper<MapType>(map);
        w.getControlFlowPredecessors().put(
          IE_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowPredecessors().put(
          TG_EXECUTE_MP, new ArrayList<>());
        w.getControlFlowSuccessors().put(
          MP_EMIT_OE, new ArrayList<>());
        int pos = wrappedMpDefs.size();
        while (pos>0 && precedesLogicallyKC(map, wrappedMpDefs.get(pos-1).getWrappedModelElement())) {
          pos--;
        }
        wrappedMpDefs.add(pos, w);
        elementToWrapperMap.put(map, w);
      }
    } else {
      // Only the four class constants are accepted, and they are compared by Class identity.
      throw new MmAnalyzerException("Unexpected type "+elementType+" passed to wrapKC() method");
    }
  }
  
  private boolean precedesLogicallyKC(
      DescribableElementType predecessor, DescribableElementType successor)
  throws MmAnalyzerException {
    Integer relativeOrder = monitorModelResource.compareDocLocations(predecessor, successor);
    // Locations that cannot be compared count as "does not precede", which ends the insertion
    // walk.
    if (relativeOrder==null) return false;
    // Only exactly -1 counts as preceding. Any other value returns false, including other negative
    // values.
    if (relativeOrder == -1) {
      return true;
    } else {
      return false;
    }
  }
  
  private static List<MapType> getAllMapsKC(KPIContextType kcDef) {
    List<MapType> result = new ArrayList<MapType>();
    List oeList = kcDef.getOutboundEvent(); 
    for (Object obj : oeList) {
      if (obj instanceof OutboundEventType) {
        OutboundEventType oe = (OutboundEventType) obj;
        List maps = oe.getMap();
        for (Object o : maps) {
          if (o instanceof MapType) {
            MapType map = (MapType) o;
            result.add(map);
          }
        }
      } 
    }
    return result;
  }
  
  private void setIeDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedIeDefs) {
      InboundEventType docObj = (InboundEventType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      if(docObj.getFilter()!=null && docObj.getFilter().getExpression()!=null &&
       docObj.getFilter().getExpression().length()>0){
        Expression expression = getAnalyzedExpressionKC(docObj.getFilter(), null);
        for(NamedElementType ref : expression.getReferencedModelElements() ){
          // An inbound event's filter may refer only to elements whose nearest enclosing KPI
          // context is the event's own context. The comparison is by identity.
          if(getNearestEnclosingKcDef(ref)!=(KPIContextType)docObj.eContainer()){
            throw new MmAnalyzerException(
                "Filter expression '"+docObj.getFilter().getExpression()+
                "' of "+printModelElement(docObj)+" has unexpected reference to "+
                printModelElement(ref));
          }
        }
      }
      
      // The returned expressions are not kept. The calls ensure that each non-empty QoS expression
      // is analyzed, and any MmAnalyzerException from that analysis propagates.
      String original = getEffectiveQoSExpression(docObj, QoSElement.eventSequencePath);
      if (original!=null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.eventSequencePath.expressionIndex);
      }
      original = getEffectiveQoSExpression(docObj, QoSElement.creationTime);
      if(original != null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.creationTime.expressionIndex);
      }
      original = getEffectiveQoSExpression(docObj, QoSElement.globalInstanceId);
      if(original !=null && original.length()>0){
        getAnalyzedExpressionKC(docObj, QoSElement.globalInstanceId.expressionIndex);
      }
    }
  }

  private void setOeDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedOeDefs) {
      OutboundEventType docObj = (OutboundEventType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      List maps = docObj.getMap();
      for (Object obj : maps) {
        if (!(obj instanceof MapType)) {
          throw new MmAnalyzerException("Object '"+obj+"' of unexpected type '" + 
              obj.getClass()+"' found in list returned by getMap() called on " +
              "outbound event definition "+docObj);  
        }
        // This uses the wrapper that wrapKC created for the map, so the maps of this context have
        // to be wrapped before this runs.
        Wrapper predecessorWrapper = getWrapperForModelElement((MapType) obj);
        // Each edge is recorded on both ends under the same effect kind, so predecessor and
        // successor maps mirror each other. The same pattern is used for every edge kind.
        wrapper.addControlFlowPredecessor(MP_EMIT_OE, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(MP_EMIT_OE, wrapper);
      }
      if (docObj.getFilter()!=null && docObj.getFilter().getExpression()!=null &&
          docObj.getFilter().getExpression().length()>0) {
        Expression expression = getAnalyzedExpressionKC(docObj.getFilter(), null);
        for(NamedElementType ref : expression.getReferencedModelElements() ){
          // Filter references to inbound events become data dependencies only, with no
          // control-flow edge.
          if(ref instanceof InboundEventType){
            wrapper.addDataDependency(getWrapperForModelElement((InboundEventType)ref));
          }
        }
      }      
    }
  }

  private void setTgDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedTgDefs) {
      TriggerType docObj = (TriggerType) wrapper.getWrappedModelElement();
      if(!(docObj.eContainer() instanceof KPIContextType)){
        continue;
      }
      List events = docObj.getOnEvent();
      for (Object obj : events) {
        if (!(obj instanceof ReferenceType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              obj.getClass() + "' returned by invocation of " +
              "getOnEvent() on trigger definition " + docObj);
        }
        ReferenceType relationshipObj = (ReferenceType)obj; 
        NamedElementType refPointedTo = relationshipObj.getRefObject();
        if (!(refPointedTo instanceof InboundEventType)) {
          // onEvent references must point to inbound events, and onTrigger references to triggers;
          // anything else raises an exception.
          throw new MmAnalyzerException("Object of unexpected type '" +
              refPointedTo.getClass() + "' pointed to by onEvent reference '" +
              relationshipObj + "' of trigger definition " + docObj);   
        }
        Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
        wrapper.addControlFlowPredecessor(IE_EVALUATE_TG, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(IE_EVALUATE_TG, wrapper);
      }
      List triggers = docObj.getOnTrigger();
      for (Object obj : triggers) {
        if (!(obj instanceof ReferenceType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              obj.getClass() + "' returned by invocation of " +
              "getOnTrigger() on trigger definition " + docObj);
        }
        ReferenceType relationshipObj = (ReferenceType)obj; 
        NamedElementType refPointedTo = relationshipObj.getRefObject();
        if (!(refPointedTo instanceof TriggerType)) {
          throw new MmAnalyzerException("Object of unexpected type '" +
              refPointedTo.getClass() + "' pointed to by onTrigger reference '" +
              relationshipObj + "' of trigger definition " + docObj);   
        }
        Wrapper predecessorWrapper = getWrapperForModelElement((TriggerType)refPointedTo);
        wrapper.addControlFlowPredecessor(TG_EVALUATE_TG, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(TG_EVALUATE_TG, wrapper);
      }
      ExpressionSpecificationType filterSpec = docObj.getGatingCondition();
      // A missing or empty gating condition ends processing of this trigger; the gating condition
      // is the last step.
      if(filterSpec==null)continue;
      String expression = filterSpec.getExpression();
      if(expression==null ||expression.length()==0)continue;
      Expression analyzedExpression = getAnalyzedExpressionKC(docObj.getGatingCondition(), null);
      for(NamedElementType refPointedTo : analyzedExpression.getReferencedModelElements()){            
        if(refPointedTo instanceof InboundEventType){
          wrapper.addDataDependency(getWrapperForModelElement((InboundEventType)refPointedTo));
        }
      }
    }
  }
  
  private void setMpDependenciesKC() throws MmAnalyzerException {
    for (Wrapper wrapper : wrappedMpDefs) {
      MapType docObj = (MapType) wrapper.getWrappedModelElement();
      // Maps sit inside an outbound event, so the KPI context is two containers up. Maps placed
      // anywhere else are skipped.
      if(!(docObj.eContainer().eContainer() instanceof KPIContextType)){
        continue;
      }
      // An output value is required; a map without one raises an exception before any edge is
      // added.
      if  (docObj.getOutputValue()==null) {
        throw new MmAnalyzerException("The map '" + docObj +
            "' defined for model element '" + docObj.eContainer() +
            "' has no output value");
      }
      
      
      boolean mapTriggered = false;
      
      if (docObj.getTrigger()!=null) {
        NamedElementType refObjP2O = docObj.getTrigger().getRefObject();
        if (!(refObjP2O instanceof TriggerType)) {
          throw new MmAnalyzerException("Model element of unexpected type '" + 
              refObjP2O.getClass() + "' returned by invocation of " +
              "getTrigger().getRefObject() on map definition '" + docObj + "'");
        }
        TriggerType  tgDef = (TriggerType) refObjP2O;
        Wrapper predecessorWrapper = getWrapperForModelElement(tgDef);
        wrapper.addControlFlowPredecessor(TG_EXECUTE_MP, predecessorWrapper);
        predecessorWrapper.addControlFlowSuccessor(TG_EXECUTE_MP, wrapper);
        mapTriggered = true;
      }
      // This is a set, so an element referenced by several assignments yields only one edge.
      Set<NamedElementType> dataPredecessors = new HashSet<NamedElementType>();
      StringBuffer debugStringBuffer = new StringBuffer();
      // A map must carry assignments, since its data predecessors come only from them.
      if (docObj.getOutputValue().getAssignments()==null) {
        throw new MmAnalyzerException("No map expression found for map "+printModelElement(docObj));
      }
      List assignmentsList = docObj.getOutputValue().getAssignments().getAssignment();
      for (Object assignment : assignmentsList) {
        if (!(assignment instanceof AssignmentSpecificationType)) {
          throw new MmAnalyzerException("Object of unexpected type '" + 
              assignment.getClass() + "' returned by invocation of " +
              "getOutputValue().getAssignments().getAssignment() on map definition '" +
              printModelElement(docObj) + "'");
        } 
        String expression = ((AssignmentSpecificationType) assignment).getRightValue();
        dataPredecessors.addAll(getAnalyzedExpressionKC((AssignmentSpecificationType) assignment, 1).getReferencedModelElements());
        debugStringBuffer.append(
            "[ " + ((AssignmentSpecificationType) assignment).getLeftValue()+
            " <- " + expression + " ]");
      }
      
      boolean mapFiredByIe = false;
      for (NamedElementType refPointedTo : dataPredecessors) {
        if (refPointedTo instanceof InboundEventType){
          mapFiredByIe = true;
          break;
        }  
      }

      // A map needs a way to run: either a trigger reference or an inbound event referenced by one
      // of its assignments. A map with neither is rejected.
      if (!mapTriggered && !mapFiredByIe) {
        throw new MmAnalyzerException(
                "Map "+printModelElement(docObj) + " is neither triggered by a trigger, " +
                "nor by an inbound event; it will never run.");
      }
      
      
      // untriggered maps are run by the inbound events they reference; otherwise those events are only data
      if(mapFiredByIe && !mapTriggered){
        for (NamedElementType refPointedTo : dataPredecessors) {
          if (refPointedTo instanceof InboundEventType) {
            Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
            wrapper.addControlFlowPredecessor(IE_EXECUTE_MP, predecessorWrapper);
            predecessorWrapper.addControlFlowSuccessor(IE_EXECUTE_MP, wrapper);     
          }
        }
      } else {
        // A triggered map still reads the inbound events it references, so they become data
        // dependencies without an execute edge.
        for (NamedElementType refPointedTo : dataPredecessors) {
          if (refPointedTo instanceof InboundEventType) {
            Wrapper predecessorWrapper = getWrapperForModelElement((InboundEventType)refPointedTo);
            wrapper.addDataDependency(predecessorWrapper);
          }
        }
      }
    }
  }

  /**
   * Returns the expression with the given index in the given model element (inbound event,
   * expression specification, or assignment specification) of a monitoring context, fully
   * analyzed. Analyzed expressions are cached; see getAnalyzedExpressionKC for the indexes.
   * Returns null for an inbound event without the requested QoS expression.
   * @throws MmAnalyzerException
   */
	public Expression getAnalyzedExpression(EObject modelElement, Integer expressionIndex) throws MmAnalyzerException {
		Expression[] expressions = this.expressionsByOwningElement.get(modelElement);
		if (modelElement instanceof InboundEventType) {
			int index = expressionIndex == null ? QoSElement.eventSequencePath.expressionIndex : expressionIndex;
			if (expressions == null) {
				expressions = new Expression[QoSElement.expressionIndexSize];
				this.expressionsByOwningElement.put(modelElement, expressions);
			}
			if (expressions[index] == null) {
				String effectiveQoSExpression = getEffectiveQoSExpression((InboundEventType) modelElement, QoSElement.values()[index]);
				if (effectiveQoSExpression != null) {
					expressions[index] = new Expression(effectiveQoSExpression, modelElement);
				}
			}
			return expressions[index];
		} else if (modelElement instanceof ExpressionSpecificationType) {
			if (expressionIndex != null) {
				throw new MmAnalyzerException(
						"The expressionIndex parameter is expected to be 'null' for expression-owning element of type "
						+ ExpressionSpecificationType.class);
			}
			if (expressions == null) {
				expressions = new Expression[] { new Expression(((ExpressionSpecificationType) modelElement).getExpression(), modelElement) };
				this.expressionsByOwningElement.put(modelElement, expressions);
			}
			return expressions[0];
		} else if (modelElement instanceof AssignmentSpecificationType) {
			if (expressionIndex == null || (expressionIndex != 0 && expressionIndex != 1)) {
				throw new MmAnalyzerException(
						"The expressionIndex parameter is expected to be 0 or 1 for expression-owning elements of type "
						+ AssignmentSpecificationType.class);
			}
			if (expressions == null) {
				AssignmentSpecificationType assignment = (AssignmentSpecificationType) modelElement;
				expressions = new Expression[] { new Expression(assignment.getLeftValue(), modelElement),
						new Expression(assignment.getRightValue(), modelElement) };
				this.expressionsByOwningElement.put(modelElement, expressions);
			}
			return expressions[expressionIndex];
		}
		throw new MmAnalyzerException(
				"Owning element of a to-be-analyzed expression has unexpected type "
				+ modelElement.getClass()
				+ " (InboundEventType, ExpressionSpecificationType or AssignmentSpecificationType expected)");
	}

  /**
   * Returns the expression with the given index in the given monitoring model element
   * (inbound event, expression specification, or assignment specification) fully analyzed.
   * @param modelElement Monitoring model element to be analyzed
   * @throws MmAnalyzerException
   */
	Expression getAnalyzedExpressionKC(EObject modelElement, Integer expressionIndex) throws MmAnalyzerException {
		// find KPI context definition that contains the given model element
		EObject enclosingModelElement = modelElement;
    // Climbs the containment chain until a KPI context is reached. It stops at a root (no
    // container) or at an element that contains itself, so the loop always ends.
    while (!(enclosingModelElement instanceof KPIContextType)
        && enclosingModelElement.eContainer() != null
        && enclosingModelElement.eContainer() != enclosingModelElement) {
      enclosingModelElement = enclosingModelElement.eContainer();
    }
    // Expressions are only analyzed in the scope of a KPI context, so an element outside one is
    // rejected before the cache is touched.
    if (!(enclosingModelElement instanceof KPIContextType)) {
      throw new MmAnalyzerException(
          "Model element "
          + modelElement
          + " is not (transitively) contained in a KPI context definition");
    }
		KPIContextType kpiContextDef = (KPIContextType)enclosingModelElement;
		// lookup cache for already analyzed expressions
		if (modelElement instanceof InboundEventType) {
      // For inbound events a null index means the event sequence path expression.
      if (expressionIndex == null) {
        expressionIndex = QoSElement.eventSequencePath.expressionIndex;
      }
      Expression[] expressions = this.expressionsByOwningElement.get(modelElement);
      // Slots are filled one at a time, so a cached array can hold some analyzed indexes and nulls
      // for the rest.
      if (expressions != null && expressions[expressionIndex.intValue()] != null) {
        return expressions[expressionIndex.intValue()];
      }
      if (expressions == null) {
        // Slots are indexed by expressionIndex, so the index must be below 4.
        expressions = new Expression[4];
        this.expressionsByOwningElement.put((InboundEventType)modelElement, expressions);
      }
      QoSElement qosElement = null;
      for (QoSElement elem: QoSElement.values()) {
        if (elem.expressionIndex == expressionIndex) {
          qosElement = elem;
          break;
        }
      }
      String effectiveQoSExpression = getEffectiveQoSExpression((InboundEventType)modelElement, qosElement);
      // Nothing is stored when there is no effective expression, so the slot stays null and the
      // next call computes it again.
      if (effectiveQoSExpression == null) {
        return null;
      }
      expressions[expressionIndex.intValue()] = new Expression(effectiveQoSExpression, (InboundEventType)modelElement, kpiContextDef);
      return expressions[expressionIndex.intValue()];
    } else if (modelElement instanceof ExpressionSpecificationType) {
      // An expression specification owns exactly one expression, so no index may be given.
      if (expressionIndex != null) {
        throw new MmAnalyzerException(
            "The expressionIndex parameter is expected to be 'null' for expression-owning element of type "
                + ExpressionSpecificationType.class);
      }
      Expression[] expressions = this.expressionsByOwningElement.get(modelElement);
      if (expressions != null && expressions.length > 0) {
        return expressions[0];
      }
      expressions = new Expression[1];
      String expressionStr = ((ExpressionSpecificationType)modelElement).getExpression();
      expressions[0] = new Expression(expressionStr, (ExpressionSpecificationType)modelElement, kpiContextDef);
      this.expressionsByOwningElement.put(modelElement, expressions);
      return expressions[0];
		} else if (modelElement instanceof AssignmentSpecificationType) {
      // An assignment owns two expressions: index 0 is the left value and index 1 is the right
      // value.
      if (expressionIndex == null) {
        throw new MmAnalyzerException(
            "The expressionIndex parameter is expected not to be 'null' for expression-owning elements of type "
                + AssignmentSpecificationType.class);
      } else if (expressionIndex != 0 && expressionIndex != 1) {
        throw new MmAnalyzerException(
            "The expressionIndex parameter is expected to be 0 or 1"
            + " for expression-owning elements of type "
                + AssignmentSpecificationType.class);
      }
      Expression[] expressions = this.expressionsByOwningElement.get(modelElement);
      if (expressions != null && expressions.length > 1) {
        return expressions[expressionIndex];
      }
      // Both sides are parsed before the array is cached. If either one throws, nothing is stored
      // for this element.
      expressions = new Expression[2];
      String expressionStr1 = ((AssignmentSpecificationType)modelElement).getLeftValue();
      expressions[0] = new Expression(expressionStr1, modelElement, kpiContextDef);
      String expressionStr2 = ((AssignmentSpecificationType)modelElement).getRightValue();
      expressions[1] = new Expression(expressionStr2, modelElement, kpiContextDef);
      this.expressionsByOwningElement.put(modelElement, expressions);
      return expressions[expressionIndex];
    } else {
      // Only inbound events, expression specifications and assignment specifications own
      // analyzable expressions.
      throw new MmAnalyzerException(
          "Owning element of a to-be-analyzed expression has unexpected type "
              + modelElement.getClass()
              + " (ExpressionSpecificationType or AssignmentSpecificationType expected)");
    }
	}

	/**
	 * Finds a direct child of the given KPI context element with the
	 * given id. Returns 'null' if no such child exists.
	 * @param parent Parent element in KPI context definition
	 * @param idOfChild Child ID/name
	 * @return Direct child with the given name, or 'null' if no such child exists
	 */
	private static NamedElementType getChildWithIdKC(KPIContextType parent,
			String idOfChild) {
	  // Children are searched in this order: inbound events, outbound events, triggers, KPIs. If
	  // an id occurs in more than one kind, the earlier kind wins. Every child is expected to have
	  // a non-null id.
	  for (Object child1: parent.getInboundEvent()) {
	    if (child1 instanceof InboundEventType
	        && ((InboundEventType)child1).getId().equals(idOfChild)) {
	      return (NamedElementType)child1;
	    }
	  }
	  for (Object child1: parent.getOutboundEvent()) {
	    if (child1 instanceof OutboundEventType
	        && ((OutboundEventType)child1).getId().equals(idOfChild)) {
	      return (NamedElementType)child1;
	    }
	  }
	  for (Object child1: parent.getTrigger()) {
	    if (child1 instanceof TriggerType
	        && ((TriggerType)child1).getId().equals(idOfChild)) {
	      return (NamedElementType)child1;
	    }
	  }
	  for (Object child1: parent.getKpi()) {
	    if (child1 instanceof KPIType && ((KPIType)child1).getId().equals(idOfChild)) {
	      return (NamedElementType)child1;
	    }
	  }
	  return null;
	}

	/**
	 * Finds a direct child of the given monitoring model element with the
	 * given ID/name. Returns 'null' if no such child exists.
	 * @param parent Parent element in KPI context definition
	 * @param idOfChild Child ID/name
	 * @return Direct child with the given name, or 'null' if no such child exists
	 */
	private static NamedElementType getChildWithIdKP(KPIType parent,
			String idOfChild) {
		// The target is checked before the ranges, so a range with the same id as the target is
		// never returned.
		if (parent.getTarget() != null && parent.getTarget().getId().equals(idOfChild)) {
			return parent.getTarget();
		}
		for (Object child1: parent.getRange()) {
			if (child1 instanceof RangeType
			    && ((RangeType)child1).getId().equals(idOfChild)) {
				return (NamedElementType)child1;
			}
		}
		return null;
	}

	/**
	 * Finds a direct child of the given monitoring model element with the
	 * given ID/name. Returns 'null' if no such child exists.
	 * @param parent Parent element in KPI context definition
	 * @param idOfChild Child ID/name
	 * @return Direct child with the given name, or 'null' if no such child exists
	 */
	private static NamedElementType getChildWithIdKR(RangeType parent,
			String idOfChild) {
		// The start value is checked before the end value. A null start or end value is skipped.
		if (parent.getStartValue() != null && parent.getStartValue().getId().equals(idOfChild)) {
			return parent.getStartValue();
		}
		if (parent.getEndValue() != null && parent.getEndValue().getId().equals(idOfChild)) {
			return parent.getEndValue();
		}
		return null;
	}

  /**
   * Returns the given EObject's nearest enclosing (direct or transitive)
   * KPI context definition.
   */
  public static KPIContextType getNearestEnclosingKcDef(EObject el) {
    EObject container = el;
    // The instanceof test is false for a null container, so the walk stops at the root.
    while (!(container instanceof KPIContextType) && (container.eContainer() instanceof EObject)
        && container.eContainer() != container) {
      container = container.eContainer();
    }
    if (container instanceof KPIContextType) {
      return (KPIContextType)container;
    }
    // Null means the element is not enclosed in any KPI context.
    return null;
  }

  private static class Effect<S, T> {
    public static final String COPYRIGHT = "Copyright Example Labs 2008, 2012.";
    private ControlFlowEffect controlFlowEffect;
    /**
     * Maps a source element type to its permitted effects, and each effect to the single target
     * type it may act on. For example, an inbound event may START only a stopwatch.
     */
    private static final Map<Class, Map<ControlFlowEffect, Class>> permittedEffects = new HashMap<Class, Map<ControlFlowEffect, Class>>();
    static {
      // Every source type needs its inner map here before the puts below. Stopwatches and outbound
      // events get no entry, so they can never be the source of an effect.
      permittedEffects.put(ieType, new HashMap<ControlFlowEffect, Class> ());
      permittedEffects.put(ctType, new HashMap<ControlFlowEffect, Class> ());
      permittedEffects.put(mtType, new HashMap<ControlFlowEffect, Class> ());
      permittedEffects.put(tgType, new HashMap<ControlFlowEffect, Class> ());
      permittedEffects.put(mpType, new HashMap<ControlFlowEffect, Class> ());
      // inbound event -->
      permittedEffects.get(ieType).put(ControlFlowEffect.START, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.STOP, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.RESET, swType);
      permittedEffects.get(ieType).put(ControlFlowEffect.INCREMENT, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.DECREMENT, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.SET_TO_ZERO, ctType);
      permittedEffects.get(ieType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(ieType).put(ControlFlowEffect.EXECUTE, mpType);
      // counter -->
      permittedEffects.get(ctType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(ctType).put(ControlFlowEffect.EXECUTE, mpType);
      // metric -->
      permittedEffects.get(mtType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(mtType).put(ControlFlowEffect.EXECUTE, mpType);
      // trigger -->
      permittedEffects.get(tgType).put(ControlFlowEffect.START, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.STOP, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.RESET, swType);
      permittedEffects.get(tgType).put(ControlFlowEffect.INCREMENT, ctType);
      permittedEffects.get(tgType).put(ControlFlowEffect.DECREMENT, ctType);
      permittedEffects.get(tgType).put(ControlFlowEffect.SET_TO_ZERO, ctType);
      permittedEffects.get(tgType).put(ControlFlowEffect.EVALUATE, tgType);
      permittedEffects.get(tgType).put(ControlFlowEffect.EXECUTE, mpType);
      // map -->
      permittedEffects.get(mpType).put(ControlFlowEffect.EMIT, oeType);
      permittedEffects.get(mpType).put(ControlFlowEffect.UPDATE, mtType);
    }
    Effect(Class<S> sourceClass, Class<T> targetClass, ControlFlowEffect controlFlowEffect) throws MmAnalyzerRuntimeException {
      // Classes are compared by identity. The constructor throws unless the (source, effect,
      // target) triple is in the table, so every Effect instance is a permitted one.
      if (permittedEffects.get(sourceClass) == null || permittedEffects.get(sourceClass).get(controlFlowEffect) != targetClass) {
        throw new MmAnalyzerRuntimeException("Effect '"
            +controlFlowEffect+"' is invalid for source element type '"+sourceClass+"' and target element type '"+targetClass+"'");
      }
      this.controlFlowEffect = controlFlowEffect;
    }
    /**
     * Only the effect kind is compared, not the source and target types. This overloads rather
     * than overrides Object.equals, so hash-based collections still use identity.
     */
    boolean equals(Effect<S, T> effect) {
      if (this.controlFlowEffect == effect.controlFlowEffect) {
        return true;
      }
      return false;
    }
    public ControlFlowEffect getControlFlowEffect() {
      return controlFlowEffect;
    }
    @Override
    public String toString() {
      return this.controlFlowEffect.toString();
    }
  }

  /**
   * Wraps and analyzes an expression.
   */
  public class Expression {

    public static final String COPYRIGHT = "Copyright Example Labs 2008, 2012.";
    /**
     * State set by the constructors and filled while the parsed expression is visited.
     */
    private String expression = null;
    private EObject owningModelElement = null;
    private MonitoringContextType evaluationContext = null;
    private List<Reference> references = null;
    private List<FunctionCall> specialFunctionCalls = null;
    private List<int[]> stopwatchReferences = null;
    private Set<String> prefixesUsed = null;

    /**
     * Traversal state used while visiting the parse tree.
     */
    private Stack<Step> stack = null;
    private boolean attributeAxis;
    private Integer currentReferenceStartPos = null;
    private Integer currentReferenceEndPos = null;
    private Integer numPredicate;

    /**
     * Set only by the KPI context constructor. The other constructor sets evaluationContext
     * instead, so exactly one of the two is non-null.
     */
    private KPIContextType evaluationContextKC = null;

    /**
     * Parses and analyzes the expression; the evaluation context is the nearest
     * enclosing monitoring context definition of the owning model element.
     */
    Expression(String expressionStr, EObject owningModelElement) throws MmAnalyzerException {
      // Unlike the KPI context constructor, null arguments here raise the unchecked
      // MmAnalyzerRuntimeException.
      if (expressionStr == null) {
        throw new MmAnalyzerRuntimeException(
            "The expression passed to the MmAnalyzer.Expression constructor must not be 'null'.");
      }
      if (owningModelElement == null) {
        throw new MmAnalyzerRuntimeException(
            "The expression-owning model element passed to the " +
            "MmAnalyzer.Expression constructor must not be 'null'.");
      }
      ASTXPath2 expressionDAG = null;
      // Parsing happens before any field is set, so a parse error leaves no half-built state.
      try {
        expressionDAG = new XPath(new StringReader(expressionStr)).XPath2();
      } catch (ParseException ex) {
        throw new MmAnalyzerException(
            "Caught exception while parsing expression '"+expressionStr+"' ",
            ex);
      }
      this.expression = expressionStr;
      this.owningModelElement = owningModelElement;
      this.evaluationContext = MmAnalyzer.getNearestEnclosingMcDef(owningModelElement);
      this.references = new ArrayList<Reference>();
      this.specialFunctionCalls = new ArrayList<FunctionCall>();
      this.stopwatchReferences = new ArrayList<int[]>();
      this.prefixesUsed = new HashSet<String>();
      // The traversal state is reset before visiting, because the visit relies on these starting
      // values.
      this.stack = null;
      this.attributeAxis = false;
      this.currentReferenceStartPos = null;
      this.currentReferenceEndPos = null;
      this.numPredicate = null;
      try {
        visit(expressionDAG, null);
      } catch (MmAnalyzerRuntimeException ex) {
        throw new MmAnalyzerException(
            "Runtime exception while analyzing expression '"+expressionStr+"' for dependencies",
            ex);
      }
    }

    /**
     * Parses and analyzes the expression for the given KPI context definition
     * (evaluation context is passed in explicitly).
     */
    Expression(String expressionStr,
        EObject owningModelElement,
        KPIContextType evaluationContext) throws MmAnalyzerException {
      // Here null arguments raise the checked MmAnalyzerException.
      if (expressionStr == null) {
        throw new MmAnalyzerException(
            "The expression passed to the MmAnalyzer.Expression constructor must not be 'null'.");
      }
      if (owningModelElement == null) {
        throw new MmAnalyzerException(
            "The expression-owning model element passed to the " +
            "MmAnalyzer.Expression constructor must not be 'null'.");
      }
      if (evaluationContext == null) {
        throw new MmAnalyzerException(
            "The KPI context definition passed to the MmAnalyzer.Expression constructor must not be 'null'.");
      }
      ASTXPath2 expressionDAG = null;
      try {
        expressionDAG = new XPath(new StringReader(expressionStr)).XPath2();
      } catch (ParseException ex) {
        throw new MmAnalyzerException(
            "Exception while parsing expression '"+expressionStr+"' ",
            ex);
      }
      this.expression = expressionStr;
      this.owningModelElement = owningModelElement;
      this.evaluationContextKC = evaluationContext;
      this.references = new ArrayList<Reference>();
      this.specialFunctionCalls = new ArrayList<FunctionCall>();
      this.stopwatchReferences = new ArrayList<int[]>();
      this.prefixesUsed = new HashSet<String>();
      // The monitoring context stays null because the evaluation context is the given KPI context.
      this.evaluationContext = null;
      this.stack = null;
      this.attributeAxis = false;
      this.currentReferenceStartPos = null;
      this.currentReferenceEndPos = null;
      this.numPredicate = null;
      try {
        visit(expressionDAG, null);
      } catch (MmAnalyzerRuntimeException ex) {
        throw new MmAnalyzerException(
            "Runtime exception while analyzing expression '"+expressionStr+"' for dependencies",
            ex);
      }
    }

    /**
     * Represents a special function call contained in the expression.
     */
    private class FunctionCall extends SubExpression {
      /**
       * Keeps the function name and its first argument only.
       */
      public static final String COPYRIGHT = "Copyright Example Labs 2008, 2012.";
      private FunctionCall(QName functionName, Reference parameter) {
        super();
        this.functionQName = functionName;
        this.firstArgument = parameter;
      }
      Reference getArgument() {
        return firstArgument;
      }
      QName getFunctionQName() {
        return functionQName;
      }
      private Reference firstArgument;
      private QName functionQName;
    }

    /**
     * An expression can be represented as a sequence of steps and sub-expressions.
     * This class represents one step in that sequence.
     */
    private class Step {
      public static final String COPYRIGHT = "Copyright Example Labs 2008, 2012.";
      /**
       * A single step of the expression, with its start and end positions, its encoding, an
       * optional numeric predicate and the model element it resolves to.
       */
      private Step(
          int startPos,
          int endPos,
          String encoding,
          Integer numericPredicate,
          NamedElementType targetModelElement) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.encoding = encoding;
        this.numericPredicate = numericPredicate;
        this.targetModelElement = targetModelElement;
      }
      private int startPos;
      private int endPos;
    	private String encoding;
    	private Integer numericPredicate;
      private NamedElementType targetModelElement;
    }

		/**
		 * Visits a node of the parsed expression, collecting the steps of path expressions
		 * and turning each path expression into a {@link Reference}.
		 *
		 * @param currentNode
		 *            The node being visited
		 * @param data
		 *            Not used; <code>null</code> is passed to the children.
		 * @return always <code>null</code>
		 * @throws MmAnalyzerRuntimeException
		 */
		@SuppressWarnings("deprecation")
		public Object visit(SimpleNode currentNode, Object data) throws MmAnalyzerRuntimeException {

			String currentNodeName = currentNode.toString();
			String currentNodeValue = currentNode.getValue() == null ? "" : currentNode.getValue();

			switch (indicesOfNodeNames.get(currentNodeName)) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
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
				childrenAccept(currentNode, null);
				break;
			case 22: {
				/*
				 * A path expression. A new state is created here for its steps; the state of an
				 * enclosing path expression is saved and restored once this one is processed.
				 */
				NamedElementType evaluationContextTmp = (this.stack == null ?
						(NamedElementType) this.evaluationContext :  this.stack.get(this.stack.size() - 2).targetModelElement );

				// For expressions of a KPI context, start from the KPI context instead
				if(this.evaluationContextKC != null) {
					// For a nested path, the step just below the top of the enclosing stack is
					// used, not the top. Function calls and parenthesised expressions push their
					// own "f()" or "(...)" step before visiting children, so the nested path
					// starts from the element reached before that step.
					evaluationContextTmp = (this.stack == null ?
							(NamedElementType) this.evaluationContextKC :  this.stack.get(this.stack.size() - 2).targetModelElement );
				}

				// Saved state
				Stack<Step> savedStack = this.stack;
				// Paths can nest, so visit re-enters this case while an enclosing path is still
				// open. A nested path sits, for example, in a predicate or in a function argument.
				// Saving the stack and span here, and restoring them at the end, keeps the nested
				// path's steps and positions out of the enclosing reference.
				Integer savedCurrentReferenceStartPos = this.currentReferenceStartPos;
				Integer savedCurrentReferenceEndPos = this.currentReferenceEndPos;

				// Initial step representing the evaluation context
				this.stack = new Stack<Step>();
				// The context step has no text and positions -1. It only supplies the element the
				// first real step is resolved against.
				this.stack.push(new Step(-1, -1, null, null, evaluationContextTmp));
				this.currentReferenceStartPos = null;
				this.currentReferenceEndPos = null;

				// "@" seen in an enclosing path must not apply to the first step of this one.
				this.attributeAxis = false;

				// Collect the steps of the path
				childrenAccept(currentNode, null);

				Set<String> prefixesUsedForCurrentReference = new HashSet<String>();

				InboundEventType eventTypeForCurrentReference = null;
				OutboundEventType outboundEventTypeForCurrentReference = null;

				Reference currentReference = new Reference();
				boolean referenceEventElementIdentified = false;

				currentReference.setStartPosition(this.currentReferenceStartPos);
				currentReference.setEndPosition(this.currentReferenceEndPos);

				// Add steps to the reference until one of them resolves to a model element.
				int i;
				// Index 0 is the context step and is skipped. The condition is checked after ++i,
				// so the loop ends one past the first step that resolves to a model element. For a
				// stack [context, event, part, x], it stops with i = 2, pointing at the part step.
				// Steps after that element are handled below, not here.
				for (i = 1; currentReference.getReferencedModelElement() == null && i < this.stack.size(); ++i) {
					currentReference.addStep(this.stack.get(i).encoding);
					currentReference.addNumericPredicate(this.stack.get(i).numericPredicate);

					NamedElementType stepTargetModelElement = this.stack.get(i).targetModelElement;
					if (stepTargetModelElement instanceof StopwatchType
							|| stepTargetModelElement instanceof CounterType
							|| stepTargetModelElement instanceof MetricType
							|| stepTargetModelElement instanceof KPIType
							|| stepTargetModelElement instanceof TargetValueType
							|| stepTargetModelElement instanceof StartValueNamedElementType
							|| stepTargetModelElement instanceof EndValueNamedElementType) {

						currentReference.setReferencedModelElement(stepTargetModelElement);

						if (stepTargetModelElement instanceof StopwatchType) {
							// Create a 3-entry array [<startPos>, <endPos>, <isAccumulated? 1 : 0>] and add to stopwatchReferences.
							int[] stopwatchAttributes = new int[3];
							stopwatchAttributes[0] = this.stack.get(i).startPos;
							stopwatchAttributes[1] = this.stack.get(i).endPos;
							stopwatchAttributes[2] = ((StopwatchType)stepTargetModelElement).isIsAccumulated() ? 1 : 0;
							// The positions recorded here are those of the stopwatch step itself,
							// not of the whole reference.
							this.stopwatchReferences.add(stopwatchAttributes);
						}

						// References to KPIs may be followed by further steps; any other of these
						// model elements must be the last step.
						referenceEventElementIdentified = true;
						// A KPI ends the loop as well, so any steps after it never reach the
						// reference. Every other element in this group must be the top of the
						// stack.
						if (!(stepTargetModelElement instanceof KPIType)) {
							// stack.size() - 1 is the top of the stack, which is the last step of
							// the path.
							if (i != this.stack.size() - 1) {
								throw new MmAnalyzerRuntimeException("Internal error: step '" +
										this.stack.get(i).encoding +
										"' references model element " + printModelElement(stepTargetModelElement)
										+ " but is not at the top of the statck; problem encountered while building reference "
										+ currentReference.toString() + " found in expression '" + this.expression
										+ "' at positions " + currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition());
							}
						}
					} else if (stepTargetModelElement instanceof InboundEventType) {
						currentReference.setReferencedModelElement(stepTargetModelElement);
						referenceEventElementIdentified = true;
						eventTypeForCurrentReference = (InboundEventType)stepTargetModelElement;
					} else if (stepTargetModelElement instanceof OutboundEventType) {
						currentReference.setReferencedModelElement(stepTargetModelElement);
						referenceEventElementIdentified = true;
						outboundEventTypeForCurrentReference = (OutboundEventType)stepTargetModelElement;
					} else if (stepTargetModelElement instanceof MonitoringContextType ||
							stepTargetModelElement == null){
						// nop
					} else {
						throw new MmAnalyzerRuntimeException("Internal error: step '" +
								this.stack.get(i).encoding +
								"' references model element " + printModelElement(stepTargetModelElement)
								+ " which is unexpected; problem encountered while building reference "
								+ currentReference.toString() + " found in expression '" + this.expression
								+ "' at positions " + currentReference.getStartPosition() + "-"
								+ currentReference.getEndPosition());
					}
				}
				// For a reference to an event, i now points at the step following the event.
				if (eventTypeForCurrentReference != null || outboundEventTypeForCurrentReference != null) {
					// i equals the stack size when the event was the last step. An event reference
					// needs at least one more step naming the kind of data or an event part.
					if (i == this.stack.size()) {
						throw new MmAnalyzerRuntimeException("Internal error: unexpected end of stack encountered while building reference "
								+ currentReference.toString() + " found in expression '" + this.expression
								+ "' at positions " + currentReference.getStartPosition() + "-"
								+ currentReference.getEndPosition());
					}
					String encodingOfThisStep = this.stack.get(i).encoding;
					currentReference.addStep(encodingOfThisStep);
					currentReference.addNumericPredicate(this.stack.get(i).numericPredicate);
					// The discriminator index is the index of this step within the reference's own
					// step list, not within the stack. The reference has no context step, so the
					// two differ by one.
					currentReference.setEventPathDiscriminatorStepIndex(currentReference.getSteps().size() - 1);

					// The indicator constants are compared with the raw step text. Any step that
					// matches none of them is treated as an event part id or the dummy step.
					if (Constants.getCbePredefinedDataIndicator().equals(encodingOfThisStep)) {
						// CBE predefined data: exactly one step naming a predefined data element must follow.
						if (i != this.stack.size() - 2) {
							throw new MmAnalyzerRuntimeException("Unexpected number of steps following '" +
									encodingOfThisStep + "' while building reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						// The size check leaves i+1 as the last stack index. For example, with
						// size 5 and the indicator at i = 3, the element name is at 4.
						String dataElementName = this.stack.get(i+1).encoding;
						QName elementType = Constants.getTypeOfPredefinedCbeDataElement(dataElementName);
						if (elementType == null) {
							throw new MmAnalyzerRuntimeException("The last step in reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition() + " does not match the name of a CBE predefined data element.");

						}
						currentReference.addStep(dataElementName);
						currentReference.addNumericPredicate(this.stack.get(i+1).numericPredicate);
						// Predefined data elements are attributes whose types come from Constants.
						// An unknown name gives null and is rejected above.
						currentReference.setKindOfNode(KindOfNode.ATTRIBUTE);
						currentReference.setType(elementType);
						this.checkIfArgOfSpecialFunction(currentNode, currentReference);
					} else if (Constants.getCbeContextDataIndicator().equals(encodingOfThisStep)) {
						// CBE context data: exactly one step naming a context data property must follow.
						if (i != this.stack.size() - 2) {
							throw new MmAnalyzerRuntimeException("Unexpected number of steps following '" +
									encodingOfThisStep + "' while building reference " +
									currentReference.toString() + " found in expression '" + this.expression
									+ "' at positions " + currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						String contextDataElementName = this.stack.get(i+1).encoding;

						EventDefinitionType cbeEventDefinition = null;
						if( eventTypeForCurrentReference != null)
							cbeEventDefinition = ((InboundEventTypeImpl) eventTypeForCurrentReference).getCbeEventObject();
						else if (outboundEventTypeForCurrentReference != null)
							cbeEventDefinition = ((OutboundEventTypeImpl) outboundEventTypeForCurrentReference).getCbeEventObject();
						else
							assert (false); // Impossible by construction.

						// Look for the property in the event definition and its parents
						boolean foundProp = false;
						// The property is looked up in the event definition first, then in each
						// parent in turn. The first definition that declares the name wins.
						EventDefinitionType currentEventPart = cbeEventDefinition;
						while (!foundProp && currentEventPart != null) {
							if (currentEventPart.getProperty() != null) {
								Iterator<?> iter = currentEventPart.getProperty()
										.iterator();
								while (iter.hasNext()) {
									PropertyType prop = (PropertyType) iter.next();
									if (contextDataElementName.equals(prop.getName())) {
										foundProp = true;
										break;
									}
								}
								if (!foundProp) {
									currentEventPart = EventDefinitionParentResolver.resolveParent(currentEventPart, true);
								}
							}
						}
						if (!foundProp) {
							throw new MmAnalyzerRuntimeException("The CBE event type definition for "
									+ printModelElement(currentReference.getReferencedModelElement())
									+ " does not define a context data element named '" + contextDataElementName
									+ "'; problem encountered while building reference "
									+ currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						// All context data properties are treated as having type cbe:string.
						QName type_string = new QName(Constants.getCbeNamespaceURI(),"string");
						currentReference.addStep(contextDataElementName);
						currentReference.addNumericPredicate(this.stack.get(i+1).numericPredicate);
						currentReference.setKindOfNode(KindOfNode.TEXT);
						currentReference.setType(type_string);
						// Called only once the last step, the kind of node and the type of the
						// reference are all set.
						this.checkIfArgOfSpecialFunction(currentNode, currentReference);
					} else if (Constants.getCbeExtendedDataIndicator().equals(encodingOfThisStep)) {
						// CBE extended data: the following steps name nested extended data elements.
						if (i > this.stack.size()-2) {
							throw new MmAnalyzerRuntimeException("At least one additional step expected after '" +
									encodingOfThisStep + "'; problem encountered while building reference " +
									currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());
						}
						EventDefinitionType cbeEventType;
						if (eventTypeForCurrentReference != null) {
							cbeEventType = ((InboundEventTypeImpl)eventTypeForCurrentReference).getCbeEventObject();
						} else if (outboundEventTypeForCurrentReference != null){
							cbeEventType = ((OutboundEventTypeImpl)outboundEventTypeForCurrentReference).getCbeEventObject();
						} else {
							throw new MmAnalyzerRuntimeException("Could not find the event type definition for "
									+ printModelElement(currentReference.getReferencedModelElement())
									+ " while building reference "
									+ currentReference.toString() + " found in expression '"
									+ this.expression + "' at positions "
									+ currentReference.getStartPosition() + "-"
									+ currentReference.getEndPosition());

						}
						ExtendedDataElementType currentDataElementDefinition = null;

						// The step at i is the extended-data indicator, already added above. Each
						// following step is unquoted before it is matched.
						for (int j = i+1; j < this.stack.size(); ++j) {
							String extendedDataElementName = null;
							try {
								extendedDataElementName = removeQuotes(this.stack.get(j).encoding);
							} catch (IllegalArgumentException e) {
								throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
										this.stack.get(j).encoding  + "' while building reference " +
										currentReference.toString() + " found in expression '"
										+ this.expression + "' at positions "
										+ currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition(), e);
							}
							Integer numPredicate = this.stack.get(j).numericPredicate;
							// The first step after the indicator is matched against top-level
							// extended data elements of the event definition and its parents.
							// Every later step is matched against the children of the element
							// found for the previous step.
							if (j == i+1) {
								boolean foundExtendedDataElementName = false;
								// Search for a top-level extended data element in the event definition and its parents.
								EventDefinitionType currentEventType = cbeEventType;
								while (!foundExtendedDataElementName && null != currentEventType) {
									if (currentEventType.getExtendedDataElement() != null) {
										for (Object element : currentEventType.getExtendedDataElement()) {
											ExtendedDataElementType n = (ExtendedDataElementType) element;
											if (extendedDataElementName.equals(n.getName())) {
												foundExtendedDataElementName = true;
												currentDataElementDefinition = n;
												currentReference.addStep(extendedDataElementName);
												currentReference.addNumericPredicate(numPredicate);
												break;
											}
										}
										// Search one more level.
										if (!foundExtendedDataElementName) {
											currentEventType = EventDefinitionParentResolver.resolveParent(currentEventType, true);
										}
									}
								}
								// Did the search end in failure?
								if (!foundExtendedDataElementName) {
									throw new MmAnalyzerRuntimeException("The CBE event type definition for "
											+ printModelElement(currentReference.getReferencedModelElement())
											+ " is either missing, or does not define a top-level extended data element named '" + extendedDataElementName
											+ "'; problem encountered while building reference "
											+ currentReference.toString() + " found in expression '"
											+ this.expression + "' at positions "
											+ currentReference.getStartPosition() + "-"
											+ currentReference.getEndPosition());
								}
							} else {
								// Look for a nested extended data element of the previous one.
								if (currentDataElementDefinition != null && currentDataElementDefinition.getExtendedDataElement() != null) {
									Iterator<?> iter = currentDataElementDefinition.getExtendedDataElement().iterator();
									// Reset before searching so that a name that is not found
									// leaves null and triggers the error below.
									currentDataElementDefinition = null;
									while (iter.hasNext()) {
										ExtendedDataElementType n = (ExtendedDataElementType) iter.next();
										if (extendedDataElementName.equals(n.getName())) {
											currentReference.addStep(extendedDataElementName);
											currentReference.addNumericPredicate(numPredicate);
											currentDataElementDefinition = n;
											break;
										}
									}
								}
								// Did the search end in failure?
								if (currentDataElementDefinition == null) {
									throw new MmAnalyzerRuntimeException("The CBE event type definition for "
											+ printModelElement(currentReference.getReferencedModelElement())
											+ " does not define a nested extended data element named '" + extendedDataElementName
											+ "' at the expected position in the hierarchy; problem encountered while building reference "
											+ currentReference.toString() + " found in expression '"
											+ this.expression + "' at positions "
											+ currentReference.getStartPosition() + "-"
											+ currentReference.getEndPosition());
								}
							}

							// At the last step, the type of the extended data element
							// determines the type of the reference.
							if (j == this.stack.size()-1) {
								currentReference.setKindOfNode(KindOfNode.TEXT);
								// The type is the TypeType literal of the element's declared type,
								// placed in the CBE namespace.
								currentReference.setType(new QName(Constants.getCbeNamespaceURI(),
										TypeType.get(currentDataElementDefinition.getType().getValue()).toString()));
								this.checkIfArgOfSpecialFunction(currentNode, currentReference);
							}
						}
					} else {
						// An event part: the steps are resolved against its XML schema definition.
						XSDTypeDefinition currentTypeDefinition = null;
						EObject parentNamespaceQuery = getOwningModelElement();
						Map<?, ?> prefixToURI = getNamespaceDeclarations(parentNamespaceQuery);

						// Unlike the CBE branches, j starts at i. Here the step at i is itself
						// resolved, to the type of the event part or the root element. That step
						// was already added to the reference above, so only steps after it are
						// added in this loop.
						for (int j = i; j < this.stack.size(); ++j) {
							String stepEncoding = this.stack.get(j).encoding;
							Integer currentStepNumPredicate = this.stack.get(j).numericPredicate;
							QName stepQName = null;
							boolean isAttribute = false;
							String elementName;

							try {
								elementName = removeQuotes(stepEncoding);
							} catch (IllegalArgumentException e) {
								throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
										this.stack.get(j).encoding  + "' while building reference " +
										currentReference.toString() + " found in expression '"
										+ this.expression + "' at positions "
										+ currentReference.getStartPosition() + "-"
										+ currentReference.getEndPosition(), e);
							}
							if (j > i) {
								String prefix = null;
								URI elementNamespaceURI = null;
								String stepString;
								// Attribute steps start with "@" because name steps taken on the
								// attribute axis are pushed with that character prepended.
								if ('@' == stepEncoding.charAt(0)) {
									// The step names an attribute.
									isAttribute = true;
									stepString = stepEncoding.substring(1);
								} else {
									stepString = stepEncoding;
								}

								boolean isQuoted = false;
								if (stepString.length() >= 2) {
									char first = stepString.charAt(0);
									// A step is quoted when it has at least two characters and
									// starts and ends with the same quote character. "'a b'"
									// counts as quoted, "'a" does not.
									isQuoted = (first == stepString.charAt(stepString.length() - 1)) && (first == '"' || first == '\'');
								}

								String localPart;
								if (!isQuoted && ! ".".equals(stepString)) {
									// Split an optional "prefix:" from the local name.
									int colonLocation = stepString.indexOf(':');
									// If there is no colon, or the colon is first, the prefix is
									// "" and the local part is the rest. "ns:order" gives prefix
									// "ns" and local part "order". "order" gives "" and "order",
									// and ":x" gives "" and "x".
									prefix = (colonLocation > 0 ? stepString.substring(0, colonLocation) : "");
									prefixesUsedForCurrentReference.add(prefix);
									localPart = stepString.substring(colonLocation+1);
								} else {
									try {
										localPart = removeQuotes(stepString);
									} catch (IllegalArgumentException e) {
										throw new MmAnalyzerRuntimeException("Exception caught trying to un-quote step '" +
												stepString  + "' while building reference " +
												currentReference.toString() + " found in expression '"
												+ this.expression + "' at positions "
												+ currentReference.getStartPosition() + "-"
												+ currentReference.getEndPosition(), e);
									}
								}
								if ("".equals(localPart)) {
									throw new MmAnalyzerRuntimeException("Empty local part encountered for step " + stepEncoding);
								}
								// With no declarations, only unprefixed names are allowed, and
								// they get the empty namespace URI.
								if (prefixToURI == null) {
									if (prefix != null && !prefix.equals("")) {
										throw new MmAnalyzerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'; no namespace declarations were passed.");
									}
									try {
										elementNamespaceURI = new URI("");
									} catch (Exception e) {
										assert(false);
									}
								} else {
									// Quoted steps and "." leave the prefix null. They resolve
									// through the default ("") entry, the same as unprefixed
									// names.
									elementNamespaceURI = (null == prefix) ? (URI) prefixToURI.get("") : (URI) prefixToURI.get(prefix);
									// An unprefixed name with no default namespace falls back to
									// the empty namespace URI. A prefixed name that does not
									// resolve is rejected.
									if (elementNamespaceURI == null) {
										if (prefix != null && !prefix.equals("")) {
											throw new MmAnalyzerRuntimeException("Cannot resolve namespace prefix '" + prefix + "'.");
										}
										try {
											elementNamespaceURI = new URI("");
										} catch (Exception e) {
											assert(false);
										}
									}
								}
								stepQName = new QName(elementNamespaceURI, localPart);
							}

							// With the dummy step, currentTypeDefinition stays null. Later steps
							// then skip type navigation, so the reference falls back to the
							// generic type for its kind of node.
							if (j == i && ! Constants.getEventPartPathDummyStep().equals(encodingOfThisStep)) {
								// The first step names an event part by its id, optionally with a prefix.
								String eventElementId = null;
								String eventElementIdPrefix = null;
								// Only the local part after the colon is looked up as an event
								// part id. The prefix matters only in the root-element fallback
								// below. "ns:order" looks up "order", and "order" has a null
								// prefix.
								int colonLocation = encodingOfThisStep.indexOf(':');
								if (colonLocation == -1) {
									eventElementId = encodingOfThisStep;
								} else {
									eventElementId = encodingOfThisStep.substring(colonLocation+1);
									eventElementIdPrefix = encodingOfThisStep.substring(0, colonLocation);
								}

								ExtendedXPathAndNamespaceContext eventElementDefinition = null;
								org.eclipse.emf.ecore.xml.type.internal.QName rootElementName = null;
								if (eventTypeForCurrentReference != null) {
									eventElementDefinition = getEventPartDefinitionForId(
											eventTypeForCurrentReference, eventElementId);
									rootElementName = (org.eclipse.emf.ecore.xml.type.internal.QName)eventTypeForCurrentReference.getRootElement();
								} else if (outboundEventTypeForCurrentReference != null){
									eventElementDefinition = getEventPartDefinitionForId(
											outboundEventTypeForCurrentReference, eventElementId);
									rootElementName = (org.eclipse.emf.ecore.xml.type.internal.QName)outboundEventTypeForCurrentReference.getRootElement();
								} else {
									throw new AssertionError();
								}
								if (null != eventElementDefinition) {
									currentTypeDefinition = eventElementDefinition.getTypeDefinition();
								} else {
									// No event part with that id; the step must name the root element of the event.
									String rootLocalPart = rootElementName == null ? null : rootElementName.getLocalPart();
									// The root element matches only if the local names are equal
									// and both prefixes map to the same non-null namespace URI.
									// Differing prefixes bound to one URI still match.
									URI rootElementNamespaceUri = (URI) prefixToURI.get(rootElementName == null ? null : rootElementName.getPrefix());
									URI stepPrefixUri = (URI) prefixToURI.get(eventElementIdPrefix);
									if (! (
											eventElementId.equals(rootLocalPart) &&
											rootElementNamespaceUri != null && rootElementNamespaceUri.equals(stepPrefixUri) )) {
										throw new MmAnalyzerRuntimeException("Event part with id '" + eventElementId +
												"' not found in event definition '" +
												printModelElement((eventTypeForCurrentReference != null) ? eventTypeForCurrentReference : outboundEventTypeForCurrentReference) +
												"'; problem encountered while building reference " +
												currentReference.toString() + " found in expression '"
												+ this.expression + "' at positions "
												+ currentReference.getStartPosition() + "-"
												+ currentReference.getEndPosition());
									}
									// A null prefix added here is ignored by the declaration check
									// at the end, which skips null and empty prefixes.
									prefixesUsedForCurrentReference.add(eventElementIdPrefix);

									EObject parentOwner = (eventTypeForCurrentReference != null) ?
											(EObject)eventTypeForCurrentReference : (EObject)outboundEventTypeForCurrentReference;
									// An event part contained in the event, used to resolve the root element
									EventPartTypeImpl part = new EventPartTypeImpl() {
										public EObject eContainer() {return parentOwner;}
									};

									EObject rootElementDeclaration = EventTypeResolver.resolve(part, rootElementName);

									// The resolver may return either a type or an element
									// declaration. For a declaration its type is used, and any
									// other result leaves the type null.
									if( rootElementDeclaration instanceof XSDTypeDefinition )
										currentTypeDefinition = (XSDTypeDefinition)rootElementDeclaration;
									else if(rootElementDeclaration instanceof XSDElementDeclaration) {
										currentTypeDefinition = ((XSDElementDeclaration)rootElementDeclaration).getTypeDefinition();
									}
								}
							} else if (j > i) {
								// Navigate from the type of the previous step to the type of this one.
								String stepNamespaceURI = stepQName.getNamespaceURI() == null ? "" : stepQName.getNamespaceURI().toString();
								// "text()" with no namespace always yields xs:string, whatever the
								// previous step's type was.
								if ("".equals(stepNamespaceURI) && "text()".equals(stepQName.getLocalPart())) {
									currentTypeDefinition = xsString;
								} else if ( (currentTypeDefinition instanceof XSDComplexTypeDefinition)) {
									currentTypeDefinition = MmPrecompiler.getReferencedTypeDefinition((XSDComplexTypeDefinition) currentTypeDefinition, stepQName, isAttribute);
								} else if (null != currentTypeDefinition) {
									throw new MmAnalyzerRuntimeException("After reaching a node with simple type {" + currentTypeDefinition.getTargetNamespace() +
											'}' +  currentTypeDefinition.getName() +
											" found consecutive step '" + stepQName + "' in reference " +
											currentReference.toString() + " in expression '" +
											this.expression + "' at positions " +
											currentReference.getStartPosition() + "-" +
											currentReference.getEndPosition());
								}

								// The reference keeps the unquoted step text, including any prefix
								// and the leading "@". The namespace-resolved QName above is used
								// only for type lookup.
								currentReference.addStep(elementName);
								currentReference.addNumericPredicate(currentStepNumPredicate);
							}
							if (j == this.stack.size()-1) {
								// At the last step, determine the kind of node and the type of the reference.
								if (j == i) {
									// A reference that ends at the event part step takes its kind
									// of node from that event part's definition. The id is the
									// text after the first colon, so "ns:p1" gives "p1".
									String stepValStr = elementName.substring(elementName.indexOf(':')+1);
									if (eventTypeForCurrentReference != null ) {
										ExtendedXPathAndNamespaceContext eventPartDefinition = getEventPartDefinitionForId(
												eventTypeForCurrentReference, stepValStr);
										if( eventPartDefinition == null ){
											throw new MmAnalyzerRuntimeException("Did not find event part definition with id '"
													+ stepValStr + "' in inbound event definition " +  printModelElement(eventTypeForCurrentReference));
										}
										currentReference.setKindOfNode(eventPartDefinition.getKindOfNode());
									} else if (outboundEventTypeForCurrentReference != null) {
										ExtendedXPathAndNamespaceContext eventPartDefinition = getEventPartDefinitionForId(
												outboundEventTypeForCurrentReference, stepValStr);
										if( eventPartDefinition == null ){
											throw new MmAnalyzerRuntimeException("Did not find event part definition with id '"
													+ stepValStr + "' in inbound event definition " +  printModelElement(outboundEventTypeForCurrentReference));
										}
										currentReference.setKindOfNode(eventPartDefinition.getKindOfNode());
									}
								} else if ('@' == elementName.charAt(0)) {
									currentReference.setKindOfNode(KindOfNode.ATTRIBUTE);
								} else if ("text()".equals(elementName)) {
									currentReference.setKindOfNode(KindOfNode.TEXT);
								} else {
									currentReference.setKindOfNode(KindOfNode.ELEMENT);
								}

								if (currentTypeDefinition != null) {
									URI qnameType = null;
									try {
										String typeNamespaceString = currentTypeDefinition.getTargetNamespace();
										if (typeNamespaceString == null) typeNamespaceString = "";
										qnameType = new URI(typeNamespaceString);
									} catch (URISyntaxException e) {
										throw new MmAnalyzerRuntimeException("The target namespace name '" +
												currentTypeDefinition.getTargetNamespace() + "' of type definition '" +
												currentTypeDefinition.getName() + "', which was identified " +
												"as the type of the reference " + currentReference.toString() + " found in expression '"
												+ this.expression + "' of model element "
												+ printModelElement((DescribableElementType)getOwningModelElement())
												+ " is not a valid URI.", e);
									}
									// Anonymous types are named by their alias name
									String qnameValueStr = currentTypeDefinition.getName();
									// Anonymous types have no name, so their alias name is used
									// instead.
									if (qnameValueStr == null) qnameValueStr = currentTypeDefinition.getAliasName();
									currentReference.setType(new QName(qnameType, qnameValueStr));
									// The known base type is the nearest ancestor that
									// findClosestKnownAncestor accepts, always named in the XML
									// Schema namespace.
									XSDTypeDefinition baseDefinition = findClosestKnownAncestor(currentTypeDefinition);
									currentReference.setKnownBaseType(
											new QName(Constants.getXmlSchemaNamespaceURI(),
													baseDefinition.getName()));
								} else {
									// No type definition found: use a generic type for the kind of node.
									if (KindOfNode.ATTRIBUTE == currentReference.getKindOfNode()) {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "anySimpleType"));
									} else if (KindOfNode.TEXT == currentReference.getKindOfNode()) {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "string"));
									} else {
										currentReference.setType(new QName(
												Constants.getXmlSchemaNamespaceURI(), "anyType"));
									}
									currentReference.setKnownBaseType(currentReference.getType());
								}
								this.checkIfArgOfSpecialFunction(currentNode, currentReference);
							}
						}
					}
				}

				// Keep the references ordered by start position
				if (referenceEventElementIdentified) {
					// Nested paths are finished during childrenAccept, so they are added before
					// the path that contains them even though they start later. Inserting by start
					// position keeps the list in text order. On equal start positions, the new
					// reference goes after the existing ones because the comparison is strict.
					int knownReferenceIndex;
					for (knownReferenceIndex = 0; knownReferenceIndex < this.references.size(); ++knownReferenceIndex) {
						if (currentReference.getStartPosition() < this.references.get(knownReferenceIndex).getStartPosition()) {
							this.references.add(knownReferenceIndex, currentReference);
							break;
						}
					}
					if (knownReferenceIndex == this.references.size()) this.references.add(currentReference);
				}

				// Every non-empty namespace prefix used in the path must be declared.
				for (String s : prefixesUsedForCurrentReference) {
					// Null and empty prefixes are not checked. Every other prefix must be declared
					// on the owning model element.
					if (!getNamespaceDeclarations(getOwningModelElement()).keySet().contains(s) && s != null && s.length() != 0) {
						throw new MmAnalyzerRuntimeException("No namespace declared for prefix '" + s + "' used in expression '"
								+ this.expression + "' " + printLocationInExpression(currentNode));
					}
				}

				// Prefixes are recorded even when the path produced no reference.
				this.prefixesUsed.addAll(prefixesUsedForCurrentReference);

				// Restore the state saved before processing the path expression.
				this.stack = savedStack;
				this.currentReferenceStartPos = savedCurrentReferenceStartPos;
				this.currentReferenceEndPos = savedCurrentReferenceEndPos;

			}
				break;
			case 23:
			case 24:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 25:
				childrenAccept(currentNode, null);
				// Case 36 records an integer predicate while the children are visited. It is
				// attached here to the step on top of the stack and cleared, so it cannot attach
				// to a later step.
				if (this.numPredicate != null) {
					// Attach the numeric predicate found among the children to the current step.
					this.stack.peek().numericPredicate = numPredicate;
					numPredicate = null;
				}
				break;
			case 26:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName +"' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 27:
				if (currentNodeValue.equals("@")) {
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Illegal attempt to navigate along attribute axis in expression '" + this.expression +
										"' detected " + printLocationInExpression(currentNode));
					}
					this.attributeAxis = true;
				} // no else: other axes ignored by design
				childrenAccept(currentNode, null);
				break;
			case 28:
				throw new MmAnalyzerRuntimeException(
						"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
								this.expression + "' detected " + printLocationInExpression(currentNode));
			case 29:
				// Reverse step ("..")
				if (this.attributeAxis) {
					throw new MmAnalyzerRuntimeException(
							"Illegal reverse step along attribute axis in expression '" + this.expression +
									"' detected " + printLocationInExpression(currentNode));
				}
				// ".." right after a forward step cancels that step, so "a/b/.." leaves "a". It
				// navigates to a parent monitoring context only at the start of the path or after
				// another "..". For example, "../../x" first pushes the parent context, then the
				// grandparent.
				if (!"..".equals(this.stack.peek().encoding) && this.stack.size() != 1) {
					// Cancels the preceding forward step
					this.stack.pop();
					break;
				}
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType) this.stack.peek().targetModelElement;
					if (currentContext.eContainer() instanceof MonitoringContextType) {
						// Navigate to the parent monitoring context
						this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							"..",
							null, //Reverse steps cannot be adorned with numeric predicates
							(MonitoringContextType) currentContext.eContainer()));
						// Each step widens the reference span so that it covers this step. All
						// start positions are stored as getBeginOffset()+1, so they share one
						// base.
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Illegal reverse step in expression '" + this.expression +
										"' detected; monitoring context '" + currentContext +
										"' is already top-level " + printLocationInExpression(currentNode));
					}
				} else {
					throw new MmAnalyzerRuntimeException(
							"Illegal reverse step in expression '" + this.expression +
									"' detected " + printLocationInExpression(currentNode));
				}
				break;
			case 30:
				childrenAccept(currentNode, null);
				break;
			case 31:
				childrenAccept(currentNode, null);
				break;
			case 32:
				// Only as the first step, in an expression owned by an inbound event and evaluated
				// from a monitoring or KPI context, does this node refer to the owning event. The
				// step text is the event's id.
				if (getOwningModelElement() instanceof InboundEventType &&
						(this.stack.peek().targetModelElement instanceof MonitoringContextType ||
								this.stack.peek().targetModelElement instanceof KPIContextType) &&
								this.stack.size() == 1) {
					// A step referring to the inbound event that owns the expression.
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							((InboundEventType) getOwningModelElement()).getId(),
							null,
							(InboundEventType) getOwningModelElement()));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}  else if (currentNode.jjtGetNumChildren() > 0) {
					childrenAccept(currentNode, null);
				} else {
					// A childless node of this kind is unsupported when navigating model elements,
					// and is a plain step otherwise.
					if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
						throw new MmAnalyzerRuntimeException(
								"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
										this.expression + "' detected " + printLocationInExpression(currentNode));
					} else if (this.stack.peek().targetModelElement instanceof KPIContextType ||
							this.stack.peek().targetModelElement instanceof KPIType) {
						throw new MmAnalyzerRuntimeException(
								"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
										this.expression + "' detected " + printLocationInExpression(currentNode));
					}
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							currentNodeValue,
							null,
							null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			case 33:
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					throw new MmAnalyzerRuntimeException(
							"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
									this.expression + "' detected " + printLocationInExpression(currentNode));
				} else if (this.stack.peek().targetModelElement instanceof KPIContextType ||
						this.stack.peek().targetModelElement instanceof KPIType) {
					throw new MmAnalyzerRuntimeException(
							"Unsupported sub-expression '" + currentNodeName + "' in expression '" +
									this.expression + "' detected " + printLocationInExpression(currentNode));
				}
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						currentNodeValue,
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 34:
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType)this.stack.peek().targetModelElement;
					// Child ids are matched on the text after the first colon, so "ns:m1" looks up
					// "m1". Without a colon the whole text is used.
					NamedElementType childModelElement = getChildWithId(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				}else if (this.stack.peek().targetModelElement instanceof KPIContextType) {
					KPIContextType currentContext = (KPIContextType)this.stack.peek().targetModelElement;
					NamedElementType childModelElement = getChildWithIdKC(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				}
				else {
					// Plain step, not resolved to a model element
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							currentNodeValue,
							null, null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			case 35:
				childrenAccept(currentNode, null);
				// After the children are visited, the top step's end is moved to this node's end,
				// so for example a trailing predicate is inside the step's span.
				this.stack.peek().endPos = currentNode.getEndOffset();
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 36:
				// A predicate consisting of a single integer literal is a numeric predicate.
				if(currentNode.jjtGetNumChildren() == 1 &&
						currentNode.jjtGetChild(0) != null &&
						currentNode.jjtGetChild(0).jjtGetChild(0) != null &&
						currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) != null &&
						(Object) currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTIntegerLiteral) {
					// Only a predicate whose single child chain ends in an integer literal, such
					// as "[3]", counts as numeric. Any other predicate is visited as an ordinary
					// sub-expression.
					ASTIntegerLiteral numNode = (ASTIntegerLiteral) (Object) currentNode.jjtGetChild(0).jjtGetChild(0).jjtGetChild(0);

					// Two integer predicates on the same step, as in "a[1][2]", are rejected.
					if( this.numPredicate == null )
						this.numPredicate = Integer.valueOf(numNode.getValue());
					else
						throw new MmAnalyzerRuntimeException("More than one numeric predicate found for step in expression '" +
								this.expression + "' " + printLocationInExpression(currentNode));

				} else {
					childrenAccept(currentNode, null);
				}
				break;
			case 37:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						currentNodeValue,
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 42:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						"(...)",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				// The step is pushed before the children are visited, so any path inside starts
				// from the step before it, not from "(...)".
				childrenAccept(currentNode, null);
				break;
			case 43:
				// This widens the reference span without pushing a step.
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				break;
			case 44: {
				// Function call: a step named after the function, or "f" if its name is not known
				String functionName = currentNode.jjtGetChild(0) instanceof SimpleNode
						&& indicesOfNodeNames.get(currentNode.jjtGetChild(0).toString()).intValue() == 72
						? currentNode.jjtGetChild(0).getValue() : "f";
				// The function name is the first child's value only when that child maps to index
				// 72. Otherwise "f" is used.
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						functionName + "()",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				childrenAccept(currentNode, null);
				break;
			}
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
				throw new MmAnalyzerRuntimeException("Unsupported sub-expression '" + currentNodeName +
						"' in expression '" + this.expression + "' detected");
			case 52:
				this.stack.push(new Step(
						currentNode.getBeginOffset()+1,
						currentNode.getEndOffset(),
						"text()",
						null,
						null));
				this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
				this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				// A "text()" step ends the attribute axis.
				this.attributeAxis = false;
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
				throw new MmAnalyzerRuntimeException("Unsupported sub-expression '" + currentNodeName +
						"' in expression '" + this.expression + "' detected");
			case 71:
				// A name step: resolve it against the model element of the previous step, if any
				if (this.stack.peek().targetModelElement instanceof MonitoringContextType) {
					MonitoringContextType currentContext = (MonitoringContextType)this.stack.peek().targetModelElement;
					// Model elements have no attributes, so any "@" step from a context, KPI or
					// range is rejected.
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}

					NamedElementType childModelElement = getChildWithId(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelElement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelElement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof KPIContextType) {
					KPIContextType currentContext = (KPIContextType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}

					NamedElementType childModelelement = getChildWithIdKC(currentContext,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (childModelelement != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								childModelelement));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					} else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + "' navigating from context '" +
										printModelElement(currentContext) + "' " + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof KPIType) {
					KPIType childKPI = (KPIType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
					NamedElementType currentKP = getChildWithIdKP(childKPI,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (currentKP != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								currentKP));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					}else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
				} else if (this.stack.peek().targetModelElement instanceof RangeType) {
					RangeType childRegion = (RangeType)this.stack.peek().targetModelElement;
					if (this.attributeAxis) {
						throw new MmAnalyzerRuntimeException(
								"Invalid attribute step '@" + currentNodeValue + "' found in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
					NamedElementType currentKP = getChildWithIdKR(childRegion,
							currentNodeValue.substring(currentNodeValue.indexOf(':')+1));
					if (currentKP != null) {
						this.stack.push(new Step(
								currentNode.getBeginOffset()+1,
								currentNode.getEndOffset(),
								currentNodeValue,
								null,
								currentKP));
						this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
						this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
					}else {
						throw new MmAnalyzerRuntimeException(
								"Target not found for step '" + currentNodeValue + "' in expression '" +
										this.expression + printLocationInExpression(currentNode));
					}
				}else {
					// Plain step, not resolved to a model element
					this.stack.push(new Step(
							currentNode.getBeginOffset()+1,
							currentNode.getEndOffset(),
							(this.attributeAxis ? "@" : "") + currentNodeValue,
							null,
							null));
					this.currentReferenceStartPos = minimum(this.currentReferenceStartPos, currentNode.getBeginOffset()+1);
					this.currentReferenceEndPos = maximum(this.currentReferenceEndPos, currentNode.getEndOffset());
				}
				break;
			// Node kinds with no case are skipped, and their children are not visited either.
			default:
				break;
			}

			return null;
		}

        /**
         * Represents a part of an Expression: a reference or a special function call
         */
        private abstract class SubExpression {
            public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2012.";
            Integer startPosition = null;
            Integer endPosition = null;
            QName type = null;
            QName knownBaseType = null;

            void setStartPosition(Integer startPosition) {
                this.startPosition = startPosition;
            }

            void setEndPosition(Integer endPosition) {
                this.endPosition = endPosition;
            }

            void setType(QName qName) {
                this.type = qName;
            }

            void setKnownBaseType(QName qName) {
                this.knownBaseType = qName;
            }

            Integer getStartPosition() {
                return startPosition;
            }

            Integer getEndPosition() {
                return endPosition;
            }

            QName getKnownBaseType() {
                return knownBaseType;
            }

            QName getType() {
                return type;
            }

            public String encoding() {
                // Positions are 1-based and inclusive, so start - 1 gives the 0-based begin index
                // and end is already the exclusive end index. For example, start 3 and end 5 gives
                // substring(2, 5), which is the third through fifth characters.
                return expression.substring(getStartPosition() - 1, getEndPosition() + 1 - 1);
            }
        }

        /**
         * A null start means no position has been recorded yet, so the new value is taken as is;
         * after that, the smaller value wins.
         */
        private Integer minimum(Integer startPosition, int newStartPosition) {
            return startPosition == null ?
                newStartPosition : Math.min(startPosition.intValue(), newStartPosition);
        }

        /**
         * A null end means no position has been recorded yet, so the new value is taken as is;
         * after that, the larger value wins.
         */
        private Integer maximum(Integer endPosition, int newEndPosition) {
            return endPosition == null ?
                newEndPosition : Math.max(endPosition.intValue(), newEndPosition);
        }

        private void childrenAccept(SimpleNode node, Object data) {
            for (SimpleNode child : (List<SimpleNode>) node.jjtGetChildren()) {
                visit(child, data);
            }
        }

        /**
         * Registers a call to a special function (count, an aggregate function,
         * or serialize) when the given operand is its argument.
         */
        private void checkIfArgOfSpecialFunction(SimpleNode topMostRelevantNodeOfOperand,
                                                 Reference reference)
        {
            SimpleNode parentOfOperand =
                topMostRelevantNodeOfOperand.jjtGetParent();
            // The parent's node name must be present in indicesOfNodeNames; otherwise unboxing the
            // null result throws a NullPointerException.
            int parentNodeType =
                indicesOfNodeNames.get(parentOfOperand.toString()).intValue();
            // Only a parent whose node name maps to index 44 can hold a special function call; any
            // other parent leaves the reference unregistered.
            if (parentNodeType != 44)
            {
                return;
            }

            // Child 0 holds the function name (read below), so the operand counts only if it is
            // child 1. This is an identity comparison, not equals.
            if (parentOfOperand.jjtGetChild(1) != topMostRelevantNodeOfOperand) {
                return;
            }

            String specialFunctionName = parentOfOperand.jjtGetChild(0).getValue();
            // Without a colon, indexOf returns -1, so the prefix is "" and the local name is the
            // whole string. For example, "p:sum" gives prefix "p" and local name "sum".
            int segmentIndex = specialFunctionName.indexOf(':');
            String prefix = segmentIndex > -1 ?
                specialFunctionName.substring(0, segmentIndex) : "";
            String specialFunctionLocalName =
                specialFunctionName.substring(segmentIndex + 1);
            URI specialFunctionNamespaceURI =
                getNamespaceDeclarations(getOwningModelElement()).get(prefix);
            QName specialFunctionQName =
                new QName(specialFunctionNamespaceURI, specialFunctionLocalName);
            // Calls to functions outside specialFunctionQNames are ignored, and the reference
            // keeps no argumentOf link.
            if (!MmAnalyzer.specialFunctionQNames.contains(specialFunctionQName)) {
                return;
            }

            FunctionCall functionCall =
                new FunctionCall(specialFunctionQName, reference);
            // The parser's begin offset is shifted by one to match the 1-based, inclusive
            // convention that encoding() expects. The end offset is used unchanged as the
            // inclusive end.
            functionCall.setStartPosition(parentOfOperand.getBeginOffset() + 1);
            functionCall.setEndPosition(parentOfOperand.getEndOffset());

            // count always yields nonNegativeInteger and serialize always yields string, whatever
            // the argument's type. Any other special function is treated as an aggregate that
            // takes its argument's type.
            if (new QName(Constants.getXPathFunctionsNamespaceURI(), "count").
                equals(specialFunctionQName))
            {
                functionCall.setType(new QName(
                    Constants.getXmlSchemaNamespaceURI(), "nonNegativeInteger"));
                functionCall.setKnownBaseType(functionCall.getType());
            } else if (new QName(
                    BuiltInFunctions.getBuiltInFunctionsNamespaceURI(), "serialize").
                equals(specialFunctionQName))
            {
                functionCall.setType(new QName(
                    Constants.getXmlSchemaNamespaceURI(), "string"));
                functionCall.setKnownBaseType(functionCall.getType());
            }
            else if (MmAnalyzer.numericTypeQNames.contains(reference.getType())) {
                functionCall.setType(reference.getType());
                functionCall.setKnownBaseType(reference.getKnownBaseType());
            }
            else {
                throw new MmAnalyzerRuntimeException(
                    "Argument " + reference.toString() + " of aggregate function " +
                    specialFunctionQName + " found in expression '" + expression +
                    "' at positions " + reference.getStartPosition() + "-" +
                    reference.getEndPosition() + " does not reference a " +
                    "numeric field; instead, the type of this reference is " +
                    reference.getType());
            }

            // The reference is linked and the call is recorded only after the type check passes.
            // If the check throws, neither the reference nor specialFunctionCalls is changed.
            reference.setArgumentOf(functionCall);
            specialFunctionCalls.add(functionCall);
        }


        /********************************************************************
         * Query methods
         ********************************************************************/
        private List<Reference> getEventPaths() {
            // Keeps only references to inbound or outbound events, in the same order as
            // references.
            List<Reference> eventPaths = new ArrayList<Reference>();
            for (Reference reference : references) {
                NamedElementType referencedModelElement =
                    reference.getReferencedModelElement();
                if (referencedModelElement instanceof InboundEventType ||
                    referencedModelElement instanceof OutboundEventType)
                {
                    eventPaths.add(reference);
                }
            }
            return eventPaths;
        }

        public Set<String> getAllNamespacePrefixesUsed() {
            // Returns a read-only view, so prefixesUsed must already be set;
            // Collections.unmodifiableSet throws on null.
            return Collections.unmodifiableSet(prefixesUsed);
        }

        /**
         * Descends to the leftmost and rightmost leaves so the reported span covers the whole
         * subtree. The start is shifted to 1-based to match positions reported elsewhere.
         */
        private String printLocationInExpression(SimpleNode node) {
            SimpleNode firstNode = node;
            while (firstNode.jjtGetNumChildren() > 0) {
                firstNode = firstNode.jjtGetChild(0);
            }
            SimpleNode lastNode = node;
            while (lastNode.jjtGetNumChildren() > 0) {
                lastNode =
                    lastNode.jjtGetChild(lastNode.jjtGetNumChildren() - 1);
            }
            return "(startPos=" + (firstNode.getBeginOffset() + 1) +
                "; " + "endPos=" + lastNode.getEndOffset() + ")";
        }

        public Set<NamedElementType> getReferencedModelElements() {
            // Several references to the same element collapse into one entry, and the result has
            // no order.
            Set<NamedElementType> referencedModelElements =
                new HashSet<NamedElementType>();
            for (Reference reference : getReferences()) {
                referencedModelElements.add(reference.getReferencedModelElement());
            }
            return referencedModelElements;
        }

        public EObject getOwningModelElement() {
            return owningModelElement;
        }

        public List<Reference> getReferences() {
            // Read-only view; references must be non-null here, or Collections.unmodifiableList
            // throws.
            return Collections.unmodifiableList(references);
        }

        @Override
        public String toString() {
            return expression;
        }


        /****************************************************************************
         * Represents an operand that is a path of steps in the Monitor Model.
         ****************************************************************************/
        public class Reference extends SubExpression {
            public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2012.";
            private List<String> steps = new ArrayList<String>();
            private List<Integer> numericPredicates = new ArrayList<Integer>();
            private Integer eventPathDiscriminatorStepIndex = null;
            private NamedElementType referencedModelElement = null;
            private KindOfNode kindOfNode = null;
            private FunctionCall argumentOf = null;

            public Reference() { }

            private void addStep(String step) {
                this.steps.add(step);
            }

            private void addNumericPredicate(Integer numericPredicate) {
                this.numericPredicates.add(numericPredicate);
            }

            private void setEventPathDiscriminatorStepIndex(Integer index) {
                this.eventPathDiscriminatorStepIndex = index;
            }

            private void setReferencedModelElement(NamedElementType referencedModelElement) {
                this.referencedModelElement = referencedModelElement;
            }

            private void setKindOfNode(KindOfNode kindOfNode) {
                this.kindOfNode = kindOfNode;
            }

            void setArgumentOf(FunctionCall argumentOf) {
                this.argumentOf = argumentOf;
            }

            private List<String> getSteps() {
                return Collections.unmodifiableList(steps);
            }

            private List<Integer> getNumericPredicates() {
                return Collections.unmodifiableList(numericPredicates);
            }

            private Integer getEventPathDiscriminatorStepIndex() {
                return eventPathDiscriminatorStepIndex;
            }

            String getEventPathDiscriminatorStep() {
                // Returns null when no discriminator step index has been set.
                return eventPathDiscriminatorStepIndex != null ?
                    steps.get(eventPathDiscriminatorStepIndex.intValue()) : null;
            }

            private NamedElementType getReferencedModelElement() {
                return referencedModelElement;
            }

            private KindOfNode getKindOfNode() {
                return kindOfNode;
            }

            private FunctionCall getArgumentOf() {
                return argumentOf;
            }

            /**
             * The type is computed from the referenced element on first use and then cached in
             * this.type. Only the local part of the model's type is kept, and it is always
             * re-qualified with the XML Schema namespace. If the element matches none of the kinds
             * below, the type stays null and is recomputed on every call.
             */
            @Override
            QName getType() {
                if (this.type != null) {
                    return this.type;
                }

                if (referencedModelElement instanceof StopwatchType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((StopwatchType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof CounterType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((CounterType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof MetricType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((MetricType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof KPIType) {
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)referencedModelElement).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof TargetValueType) {
                    // A target value has no type of its own; its container must be a KPI,
                    // otherwise the cast throws ClassCastException.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((TargetValueType)referencedModelElement).eContainer()).
                        getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof StartValueNamedElementType) {
                    // A range start value takes its type from the KPI two levels up, through its
                    // Range container; any other containment makes the casts throw.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((RangeType)((StartValueNamedElementType)
                        referencedModelElement).eContainer()).
                        eContainer()).getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }
                else if (referencedModelElement instanceof EndValueNamedElementType) {
                    // A range end value takes its type from the KPI two levels up, just like a
                    // start value.
                    String localName =
                        ((org.eclipse.emf.ecore.xml.type.internal.QName)
                        ((KPIType)((RangeType)((EndValueNamedElementType)
                        referencedModelElement).eContainer()).eContainer()).
                        getType()).getLocalPart();
                    this.type = new QName(Constants.getXmlSchemaNamespaceURI(), localName);
                }

                return this.type;
            }

            private XPathAndNamespaceContext getAsXPath() throws MmAnalyzerException {
                return getAsXPath(new ArrayList<javax.xml.namespace.QName>());
            }

         // -----  Instance methods  -----
         /**
          * Converts this event path to a true XPath and returns the
          * XPath+namespaces to achieve the same selection as the event path. The
          * qualified names of the generated steps are added to the given list.
          * If the Reference does not reference an inbound or outbound event
          * definition but some other type of model element, an
          * MmAnalyzerException is thrown.
          */
         private XPathAndNamespaceContext getAsXPath(List<javax.xml.namespace.QName> qNames) throws MmAnalyzerException {
            
            // This method turns an event path into an XPath. However, we only
            // support event paths that reference inbound or outbound event
            // definitions, so we refuse to handle anything that isn't an event
            // definition.

            if (!(getReferencedModelElement() instanceof InboundEventType || getReferencedModelElement() instanceof OutboundEventType)) {
               // Only event definitions can be turned into an XPath. Any other referenced element
               // fails here, before any namespace work is done.
               throw new MmAnalyzerException(
                     "Trying to convert the reference '" + this.encoding() + "' found in expression '"
                     + expression + "' at positions " + getStartPosition() + "-"
                     + getEndPosition() + " into true XPath is illegal, because it does"
                     + " not reference an inbound or outbound event definition,"
                     + " but a model element of type " + ((Object) getReferencedModelElement()).getClass());
            }
            

            
            // In the code for each type of event path discriminator step, we have
            // to build the XPath by putting together a sequence of discrete
            // pieces. This is the object we use to accumulate those pieces.
            
            StringBuilder xPath = new StringBuilder();
            
            /*
             * Determine what namespace prefix to include in the XPath we are going
             * to produce. Here are the rules:
             * 
             * 1. If the CBE namespace URI is declared with some prefix foo in the
             * scope in which the path reference occurs, we will use foo as the
             * prefix for the CBE namespace in the generated XPath.
             * 
             * 2. Otherwise, if the default CBE prefix is not declared in that
             * scope, we will use the default prefix.
             * 
             * 3. Otherwise, we will use the default prefix followed by NNN, where
             * NNN is the smallest positive decimal integer such that the result
             * is not already declared.
             * 
             * In all cases, the namespace declaration created for the prefix
             * chosen will bind that value to the CBE namespace.
            */
            
            // Our namespace context needs a mapping of prefix to URI.
            String prefixToUse = null;
            // Prefix choice follows the rules above. For example, if "cbe" (the default) and
            // "cbe1" are both declared for other URIs, "cbe2" is chosen. The counting loop always
            // ends, because the declaration map is finite.
            Map<String,URI> nsDecl = getNamespaceDeclarations(getOwningModelElement());
            for (String s : nsDecl.keySet()) {
               // The comparison uses URI equality against the declared values. The first matching
               // prefix in the map's iteration order wins.
               if (Constants.getCbeNamespaceURI().equals(nsDecl.get(s))) {
                  prefixToUse = s;
                  break;
               }
            }
            if (prefixToUse == null) {
               if (nsDecl.keySet().contains(Constants.getCbeDefaultPrefix())) {
                  int foo = 1;
                  while (prefixToUse == null) {
                     if (!nsDecl.keySet().contains(Constants.getCbeDefaultPrefix() + foo)) {
                        prefixToUse = Constants.getCbeDefaultPrefix() + foo;
                        break;
                     } else {
                        foo++;
                     }
                  }
               } else {
                  prefixToUse = Constants.getCbeDefaultPrefix();
               }
            }
            
            Map<String,String> namespaceDeclarations = new HashMap<String,String>();
            namespaceDeclarations.put(prefixToUse, Constants.getCbeNamespaceURI().toString());

            /*
             * Now build the XPath to be generated from the event path. This is
             * done differently for different types of discriminator steps.
            */
            String namespaceURI = Constants.getCbeNamespaceURI().toString();
            String prefix = prefixToUse;
            // An empty prefix yields no colon, so steps read "CommonBaseEvent" rather than
            // ":CommonBaseEvent".
            String prefix_ = prefix + (prefix.length()>0? ':' : "");
            // The root step is always pinned to the first matching root element.
            String rootStep = prefix_+Constants.getCbeRootElementNameLocalPart()+"[1]";
            
            // Every event path needs a discriminator step plus at least one more step. Fewer than
            // two steps is rejected before any branch-specific checks.
            if (getSteps().size() < 2) {
               throw new MmAnalyzerException("Event path '"+ this.encoding() +"' found in expression '"
                     +expression+"' at positions "+getStartPosition()+"-"+getEndPosition()
                     + " has fewer than 2 steps.");
            }
            
            int effectivePredicateIndex = getEventPathDiscriminatorStepIndex().intValue();
            String effectiveDiscriminator = getEventPathDiscriminatorStep();

            // Handle predefined data elements, that is steps of the form
            // /cbe:CommonBaseEvent[1]/@foo
            if (Constants.getCbePredefinedDataIndicator().equals(effectiveDiscriminator)) {
               // A predefined data reference must end exactly one step after the discriminator.
               // For example, discriminator index 1 requires exactly 3 steps.
               if (getSteps().size() != effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+ this.encoding() +"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()+" steps, while "
                        +(effectivePredicateIndex + 2)+" steps are expected"
                        +" for a reference to a predefined data element.");
               }
               xPath.append(rootStep + "/@" + getSteps().get(effectivePredicateIndex + 1));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               // The attribute step is recorded with no namespace and no prefix, because
               // unprefixed XPath attributes are in no namespace.
               qNames.add(new javax.xml.namespace.QName("", getSteps().get(effectivePredicateIndex + 1), ""));
            }
            // ... or handle context data elements, that is, steps of the form
            // /cbe:CommonBaseEvent[1]/cbe:situation/cbe:situationData[@name='category']/cbe:value/text()
            else if (Constants.getCbeContextDataIndicator().equals(effectiveDiscriminator)) {
               // A context data reference must also have exactly one step, the element name, after
               // the discriminator.
               if (getSteps().size() != effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+ this.encoding() +"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()+" steps, while "
                        +(effectivePredicateIndex + 2)+" steps are expected"
                        +" for a reference to a context data element.");
               }
               xPath.append(rootStep 
                     + "/" + prefix_ + Constants.getCbeContextDataElementsTagName() 
                     + "[@name='" + (getSteps().get(effectivePredicateIndex + 1).replaceAll("\\'","''"))
                     + "']/" + prefix_ + Constants.getCbeContextValueTagName() + "/text()"
                     );
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeContextDataElementsTagName(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeContextValueTagName(), prefix));
            }
            // ... or handle extended data elements, that is, steps of the form
            // /cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='complexDataContainingElement']/cbe:children[@name='foo']/cbe:children[@name='bar']/cbe:values/text()
            else if (Constants.getCbeExtendedDataIndicator().equals(effectiveDiscriminator)) {
               // An extended data reference needs at least the data element name after the
               // discriminator. Any further steps become children steps.
               if (getSteps().size() < effectivePredicateIndex+2) {
                  throw new MmAnalyzerException("Parsing event path '"+this.encoding()+"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in "+getSteps().size()
                        +" steps, while at least "+(effectivePredicateIndex+2)
                        +" steps are expected"
                        +" for a reference to an extended data element.");
               }

               /*
                * Write out the rootElement step and the extendedDataElements step
                * attached to it (e.g. /cbe:extendedDataElements[@name='someName'])
                */
               xPath.append(rootStep 
                      + "/" + prefix_ + Constants.getCbeExtendedDataElementsTagName() 
                      + "[@name='" + 
                            (getSteps().get(effectivePredicateIndex + 1).replaceAll("\\'","''"))
                     + "']"
                     );
               
               /*
                * Numeric predicate of the extendedDataElements step, unless it is
                * the last step
                */
               Integer predicate = getNumericPredicates().get(effectivePredicateIndex+1);
               // The last step's predicate is never written on its own element step, because it
               // belongs on the trailing values step.
               if (predicate != null && effectivePredicateIndex+1 < getSteps().size()-1) {
                  xPath.append('[' + predicate.toString() + ']');
               }
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeRootElementNameLocalPart(), prefix));
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementsTagName(), prefix));

               /*
                * Write out any remaining children steps (e.g. /cbe:children[@name='someName'])
                */
               for (int i = effectivePredicateIndex + 2; i < getSteps().size(); i++) {
                  xPath.append("/" + prefix_ + Constants.getCbeExtendedDataElementChildrenTagName() 
                        + "[@name='" + 
                              ( (getSteps().get(i)).replaceAll("\\'", "''") ) 
                        + "']");
                  predicate = getNumericPredicates().get(i);
                  // The same rule applies to children steps: only non-final steps carry their own
                  // numeric predicate.
                  if (predicate != null && i < getSteps().size() - 1) {
                     xPath.append('[' + predicate.toString() + ']');
                  }
                  qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementChildrenTagName(), prefix));
               }
    
               /*
                * Write out the value step (e.g. /cbe:values/text())
                */
               xPath.append("/" + prefix_ + Constants.getCbeExtendedDataElementValuesTagName()
                     + (predicate != null? '[' + predicate.toString() + ']' : "")
                     + "/text()"
                     );
               qNames.add(new javax.xml.namespace.QName(namespaceURI, Constants.getCbeExtendedDataElementValuesTagName(), prefix));
            }
            else { 
               /*
                * Handle other cases of event paths, i.e.
                *    rootName: steps of the form /rootElementName/[extendedDataName/extendedDataValue/]/@attrOrElementName[...]
                *    customNode: /customNodeName
                * 
                * If an event part definition is found for the discriminator, its
                * XPath and namespaces are used. Otherwise an entry is made from the
                * qualified root element name of the inbound/outbound event
                * definition.
                */
               
               // Extract partId and prefix so that an event part can be found.

               String id = null;
               String optPrefix = null;
               String discriminator = this.getEventPathDiscriminatorStep();
               
               // The discriminator is split at its first colon. For example, "ns:Order" gives
               // prefix "ns" and id "Order". Without a colon, the whole step is the id and the
               // prefix is null.
               int colonPosition = discriminator.indexOf(':');
               if (colonPosition == -1) {
                  id = discriminator;
                  optPrefix = null;
               }
               else {
                  id = discriminator.substring(colonPosition + 1);
                  optPrefix = discriminator.substring(0,colonPosition);
               }
               
               
               XPathAndNamespaceContext eventPathPrefix = null;
               org.eclipse.emf.ecore.xml.type.internal.QName rootElement;
               
               // Look up the definition if somehow possible.
               NamedElementType ew = this.getReferencedModelElement();
               String path = this.encoding();
               
               // The root element is cast to the EMF internal QName type to read its prefix and
               // local part.
               if (ew instanceof InboundEventType) {
                  eventPathPrefix = getEventPartDefinitionForId((InboundEventType)ew, id);
                  rootElement = (org.eclipse.emf.ecore.xml.type.internal.QName)((InboundEventType)ew).getRootElement();
               } else if (ew instanceof OutboundEventType) {
                  eventPathPrefix = getEventPartDefinitionForId((OutboundEventType)ew, id);
                  rootElement = (org.eclipse.emf.ecore.xml.type.internal.QName)((OutboundEventType)ew).getRootElement();
               } else {
                  throw new MmAnalyzerException("Parsing event path '"+path+"'"
                        +" found in expression '"+expression+"' at positions "
                        +getStartPosition()+"-"+getEndPosition()
                        + " resulted in an inbound or outbound event definition of"
                        +" unexpected type "+((Object) ew).getClass());
               }
               
               // Write out the event part definition, if any, including all QNames of interest
               
               if (!Constants.getEventPartPathDummyStep().equals(discriminator)) {
                  // If we found an inbound/outbound list definition for the event part, use it...
                  boolean ok = false;
                  // An event part definition found for the id takes precedence over the root
                  // element fallback. Its namespace bindings and steps are merged in as given.
                  if (eventPathPrefix != null) {
                     xPath.append(eventPathPrefix.getXPath());
                     namespaceDeclarations.putAll(eventPathPrefix.getNamespaceDeclarations());
                     qNames.addAll(eventPathPrefix.getListOfSteps());
                     ok = true;
                  }
                  // otherwise use the root element name given in the event definition, if it matches the discriminator.
                  else {
                     String localName = rootElement!=null? rootElement.getLocalPart() : null;
                     URI nsUri = nsDecl.get(rootElement!=null? rootElement.getPrefix() : null);
                     
                     // The QName node returned from the event part may specify a namespace that is different from the one provided in the path.
                     // If the namespace URIs don't match, generate an error.
                     URI optPrefixUri = nsDecl.get(optPrefix);
                     // The fallback applies only when the id equals the root element's local name
                     // and the discriminator's prefix resolves to the same URI as the root
                     // element's prefix. Any other case ends in the exception below.
                     if (id.equals(localName) && nsUri!=null && nsUri.equals(optPrefixUri)) {
                        ok = true;
                        // A CBE root element is written as the pinned root step with the chosen
                        // CBE prefix, not as the discriminator text.
                        if (Constants.getCbeRootElementNameLocalPart().equals(localName) && 
                            Constants.getCbeNamespaceURI().equals(nsUri))
                        {
                           xPath.append(rootStep);
                        }
                        else {
                           xPath.append(discriminator);
                        }
                        // The discriminator's own prefix must be bound in the result, because the
                        // discriminator text is copied into the XPath as written.
                        namespaceDeclarations.put(optPrefix, optPrefixUri.toString());
                        ((List) qNames).add(rootElement);
                     }
                  }
                  // Both the event part lookup and the root element fallback failed to match the
                  // discriminator.
                  if (!ok) {
                     throw new MmAnalyzerException("No path definition found for event part with id '"+id+"' of "+
                           (ew instanceof InboundEventType? "inbound" : "outbound")+" event definition "+
                           printModelElement(ew)
                           );
                  }
               }
               
               // Write out the remaining steps, if the discriminator is not already the last step.
               if (path.indexOf("/"+discriminator)!=path.length() - (discriminator.length()+1)) {
                  int position = 0;
                  int slashes = 0;
                  // This finds the slash that starts the step after the discriminator, skipping
                  // the character at index 0. For "/e/a/b" with discriminator index 1, the loop
                  // stops at position 4, so "/b" is copied verbatim. If the discriminator is the
                  // last step, the path length is used, so nothing is copied.
                  while (slashes <= effectivePredicateIndex) {
                     position = path.indexOf('/',position+1);
                     // Running out of slashes is tolerated only while looking for the slash that
                     // would follow the discriminator. Any earlier shortfall means the step count
                     // and the text disagree.
                     if (position == -1) {
                        if (slashes==effectivePredicateIndex) {
                           position = path.length();
                        }
                        else {
                           throw new MmAnalyzerException("Parsing event path '"+ path +"'"
                                 +" found in expression '"+expression+"' at positions "
                                 +getStartPosition()+"-"+getEndPosition()
                                 + " did not find at least "+(slashes+1)+" slashes"
                                 +", while step number "+(effectivePredicateIndex+1)
                                 +" was identified as the discriminator step.");
                        }
                     }
                     slashes++;
                  }
                  xPath.append(path.substring(position));
                  
                  // we also need to carry over the namespace definitions needed by
                  // the remaining steps. Note: we must refuse to handle any path
                  // that contains prefixes but does not have a corresponding
                  // namespace declaration in the enclosing model element.
                  
                  for (String s : getAllNamespacePrefixesUsed()) {
                     if (nsDecl.get(s)!=null) {
                        namespaceDeclarations.put(s, nsDecl.get(s).toString());
                     } else {
                        throw new MmAnalyzerException(
                              "No namespace declared for prefix '"+s+"' in the context of "+ getOwningModelElement());
                     }
                  }

                  // All declarations of the owning model element are carried over as well.
                  // Prefixes already put above are overwritten with the same value.
                  for (String uri : nsDecl.keySet()) {
                     namespaceDeclarations.put(uri, nsDecl.get(uri).toString());
                  }
                  
                  // Each step after the discriminator becomes a QName. The bracketed predicate is
                  // dropped, and the prefix is taken between an optional '@' and the colon. For
                  // example, "@ns:attr[1]" gives prefix "ns" and local part "attr". A step without
                  // a colon looks up the empty prefix.
                  for (String step : getSteps().subList(effectivePredicateIndex + 1, getSteps().size())) {
                     String stepProper;
                     int bracketPosition = step.indexOf('[');
                     if (bracketPosition != -1 ) {
                        stepProper = step.substring(0,bracketPosition);
                     }
                     else {
                        stepProper = step;
                     }
                     String prefixPart = "";
                     int prefixIndex2 = stepProper.indexOf(':');
                     int prefixIndex = stepProper.indexOf('@');
                     if (prefixIndex2 != -1) {
                        prefixPart = stepProper.substring(prefixIndex + 1, prefixIndex2);
                     }
                     String localNamePart = stepProper.substring(prefixIndex2 + 1);
                     URI uri = nsDecl.get(prefixPart);
                     if (uri != null) {
                        qNames.add(new javax.xml.namespace.QName(uri.toString(), localNamePart, prefixPart));
                     } else {
                        throw new MmAnalyzerException(
                              "No namespace declared for prefix '"+prefixPart+"' in the context of "+getOwningModelElement()
                              );
                     }
                  }
               }
            }
            
            // Only the XPath text and namespace bindings are returned. The step QNames are
            // reported solely through the qNames list passed in.
            return new XPathAndNamespaceContext(
                  xPath.toString(),
                  new NamespaceContextImpl(namespaceDeclarations));
         }
         
         /*
          * Returns the steps of the event path as a list of qualified names.
          * The namespace prefixes declared for the enclosing model object are
          * used for the prefixes in the qualified names.
          */
         private List<javax.xml.namespace.QName> getXPathSteps() throws MmAnalyzerException {

            List<javax.xml.namespace.QName> result = new ArrayList<javax.xml.namespace.QName>();
            
            Map<String,URI> nsDecl = getNamespaceDeclarations(getOwningModelElement());

            String prefixToUse = null;
            
            String mmNamespaceURI = getMonitorModelTargetNamespaceURI().toString();
            
            // We need to find a prefix with which the monitor model target
            // namespace is declared, so that we have something to use in our
            // resulting array of QNames.
            for (String s : nsDecl.keySet()) {
               if (mmNamespaceURI.equals(nsDecl.get(s).toString())) {
                  prefixToUse = s;
                  break;
               }
            }
            // Step QNames need a prefix for the monitor model target namespace. A missing
            // declaration raises an unchecked exception here, unlike the checked failures
            // elsewhere.
            if (prefixToUse == null) {
               throw new MmAnalyzerRuntimeException("No prefix declared for monitor model target namespace '"+mmNamespaceURI+"'"
                     +" in the scope of model element "
                     + ((getOwningModelElement() instanceof DescribableElementType)?
                           printModelElement((DescribableElementType)getOwningModelElement()) : getOwningModelElement())
                     );
            }

            // Walk up the containment hierarchy of the referenced model element to
            // find the containment path that locates it, or if the referenced
            // model element is of type InboundEventDefinition or
            // OutboundEventDefinition, use the steps of its XPath.
            
            if (this.getReferencedModelElement() instanceof InboundEventType
                  || this.getReferencedModelElement() instanceof OutboundEventType) 
            {
               List<javax.xml.namespace.QName> list = new ArrayList<javax.xml.namespace.QName>();
               this.getAsXPath(list);
               result.addAll(list);
            }
            else {
               EObject currentObject = this.getReferencedModelElement();
               // The referenced element is always added. Its containers are then prepended while
               // they are monitoring contexts, so the outermost one comes first. For example,
               // metric m in context c in context p yields [p, c, m].
               do {
                  String id = ((NamedElementType)currentObject).getId();
                  result.add(0,new javax.xml.namespace.QName(mmNamespaceURI, id, prefixToUse));
                  currentObject = currentObject.eContainer();
               } while (currentObject instanceof MonitoringContextType);
            }
            
            return result;
         }
         
         /**
          * This is a read-only view, so callers cannot alter the owning element's declarations
          * through it.
          */
         private Map<String,URI> getNamespaceDeclarationsInEffect() {
            
            // Read-only view of the declarations for the owning model element.
            
            return Collections.unmodifiableMap(getNamespaceDeclarations(getOwningModelElement()));
         }
               
         // Object method overrides
         
         public String toString() {
            // This is a diagnostic rendering built from the encoded text, the referenced element,
            // the node kind and the type.
            StringBuilder builder = new StringBuilder();
            builder.append("[ ")
                   .append(encoding())
                   .append(" | referencing model element: ")
                   .append(printModelElement(getReferencedModelElement()))
                   .append(" | kind of node: ")
                   .append(getKindOfNode())
                   .append(" | type: ")
                   .append(getType())
                   .append(" ]")
                   ;
            return builder.toString();
         }
        }

  }

   /**
    * This is an immutable handle on a single Reference. All queries delegate to it, and the
    * constructor rejects null.
    */
   public static class MmPathDescriptor {
      
      // Class constants
      public static final String COPYRIGHT = "Copyright Example Corporation 2008, 2012.";
      
      // Fields
      private final Expression.Reference reference;

      private MmPathDescriptor(Expression.Reference r) {
         if (r==null) {
            throw new IllegalArgumentException("Constructor argument for "
                  +MmPathDescriptor.class.getName()+" must not be null.");
         }
         this.reference = r;
      }
      
      public String getDiscriminator() {
         return reference.getEventPathDiscriminatorStep();
      }
      
      /**
       * This returns null when the steps or the discriminator index are unknown, and an empty list
       * when the discriminator is the last step. For example, steps [a, b, c] with index 0 give
       * [b, c]. Otherwise the result is a read-only view backed by the reference's step list.
       */
      public List<String> getStepsFollowingDiscriminator() {
         List<String> result = null;
         if (reference.getSteps()!=null && reference.getEventPathDiscriminatorStepIndex()!=null) {
            int n = reference.getSteps().size();
            if (reference.getEventPathDiscriminatorStepIndex() < n - 1) {
               result = reference.getSteps().subList(reference.getEventPathDiscriminatorStepIndex()+1, n);
            }
            else {
               result = new ArrayList<String>();
            }
         }
         return result != null ? Collections.unmodifiableList(result) : null;
      }

      /**
       * This is a read-only wrapper around the QNames computed by the reference, which may throw
       * for references it cannot resolve.
       */
      public List<javax.xml.namespace.QName> getXPathSteps() throws MmAnalyzerException {
         return Collections.unmodifiableList(reference.getXPathSteps());
      }
      
      public XPathAndNamespaceContext getAsXPath() throws MmAnalyzerException {
         return this.reference.getAsXPath();
      }
      
      /**
       * The type is converted to the standard QName form. The prefix is the first declaration in
       * effect whose URI string equals the type's namespace. If no declaration matches, the QName
       * is built without a prefix.
       */
      public javax.xml.namespace.QName getType() {
         
         QName type = this.reference.getType();
         
         String uri = type.getNamespaceURI().toString();
         String prefix = null;
         Map<String, URI> nsDecl = this.reference.getNamespaceDeclarationsInEffect();
         
         for (Map.Entry<String, URI> e : nsDecl.entrySet()) {
            if (uri.equals(e.getValue().toString())) {
               prefix = e.getKey();
               break;
            }
         }
         if (prefix!=null) {
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart(), prefix);
         }
         else {
            return new javax.xml.namespace.QName(type.getNamespaceURI().toString(), type.getLocalPart());
         }
            
         
      }
      
      public KindOfNode getKindOfReferencedNode() {
         return reference.getKindOfNode();
      }
      
      /**
       * Descriptors are equal only when they wrap the same Reference instance. This overload
       * applies only where the argument's static type is MmPathDescriptor.
       */
      public boolean equals (MmPathDescriptor p) {
         if (this.reference == p.reference) {
            return true;
         }
         else {
            return false;
         }
      }
   }

    /*==================================================================
     * Public types
     *==================================================================*/

    /**
     * {@code QoSElement} provides a repository for QoS element names,
     * expression indices, and corresponding expression getters.
     */
    public enum QoSElement {
        /**
         * Each constant's expressionIndex equals its declaration position (0 to 3), and
         * expressionIndexSize must equal the number of constants. Adding or reordering a constant
         * means updating the indices and that size together.
         */
        eventSequencePath(0) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getEventSequenceIDPath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getEventSequenceIDPath();
            }
        },
        globalInstanceId(1) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getGlobalInstanceIDPath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getGlobalInstanceIDPath();
            }
        },
        creationTime(2) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getCreationTimePath();
            }

            @Override
            public String getQoSExpression(ContextType c) {
                return c.getCreationTimePath();
            }
        },
        eventPartitionPath(3) {
            @Override
            public String getQoSExpression(InboundEventType ie) {
                return ie.getEventPartitionPath();
            }

            // This is the only getter that returns null on purpose, so callers looping over all
            // constants for a context must accept null here.
            @Override
            public String getQoSExpression(ContextType c) {
                // Contexts don't have an event partition path.
                return null;
            }
        };

        public static final String COPYRIGHT = "Copyright Sample Ltd 2010, 2012.";

        /**
         * {@code expressionIndex} denotes the position of the expression in the
         * overall string, with indices starting at {@code 0}.
         */
        public final Integer expressionIndex;

        /** {@code expressionIndexSize} stores the number of enum entries. */
        public final static int expressionIndexSize = 4;

        /**
         * {@code getQoSExpression} is used to get the corresponding QoS
         * expression for an event definition by calling the corresponding
         * getter for the current constant value.
         */
        public abstract String getQoSExpression(InboundEventType ie);

        /**
         * {@code getQoSExpression} is used to get the corresponding QoS
         * expression for a context definition by calling the corresponding
         * getter for the current constant value.
         */
        public abstract String getQoSExpression(ContextType c);

        /** Main Enum constructor. */
        QoSElement(int expressionIndex) {
            this.expressionIndex = expressionIndex;
        }
    }

    /*==================================================================
     * Private types
     *==================================================================*/

    /**
     * A {@code Wrapper} contains a model element, its data dependencies, and
     * two maps of other Wrappers keyed by effect.
     * 
     * <p>
     * The first map contains references to the Wrappers that precede this
     * Wrapper in the control flow. We call these <em>control-flow
     * predecessors</em>. The key for this map is the <em>effect</em> that these
     * predecessors have on this Wrapper.
     * 
     * <p>
     * The second map is identical in structure and purpose, but contains
     * <em>control-flow successors</em>, keyed by the effect that this Wrapper
     * has on them.
     */
    private static class Wrapper<E extends DescribableElementType> {
        public static final String COPYRIGHT = "Copyright Sample Ltd 2008, 2012.";

        /*==================================================================
         * Private fields
         *==================================================================*/
        private final E modelElement;
        /**
         * Keys are effects whose target type is this wrapper's element type E. In the successor
         * map below, E is instead the source type of each effect.
         */
        private final Map<Effect<?, E>, List<Wrapper<?>>> controlFlowPredecessors;
        private final Map<Effect<E, ?>, List<Wrapper<?>>> controlFlowSuccessors;
        private final Set<Wrapper<?>> dataDependencies;

        /*==================================================================
         * Private constructor
         *==================================================================*/
        /**
         * Create a new Wrapper instance containing the given model element.
         * Control flow predecessor and successor maps and the data dependency
         * set are initially empty.
         * 
         * @param modelElement
         *            the enclosed model element
         */
        private Wrapper(E modelElement) {
            this.modelElement = modelElement;
            this.controlFlowPredecessors =
                    new HashMap<Effect<?, E>, List<Wrapper<?>>>();
            this.controlFlowSuccessors =
                    new HashMap<Effect<E, ?>, List<Wrapper<?>>>();
            // Wrapper overrides neither equals nor hashCode, so this set compares by identity.
            // Adding the same wrapper twice keeps one entry, while two wrappers around the same
            // model element are kept apart.
            this.dataDependencies = new HashSet<Wrapper<?>>();
        }

        /*==================================================================
         * Internal functionality
         *==================================================================*/
        /**
         * Return the model element wrapped by this instance.
         * 
         * @return the enclosed model element
         */
        private E getWrappedModelElement() {
            return modelElement;
        }

        /**
         * Return a map that holds all control-flow predecessors of this
         * Wrapper, keyed by the effect that they have on this Wrapper.
         * 
         * @return control-flow predecessor map
         */
        private Map<Effect<?, E>, List<Wrapper<?>>> getControlFlowPredecessors() {
            // This returns the live map rather than a copy. Callers put the per-effect lists
            // through it, which addControlFlowPredecessor relies on.
            return controlFlowPredecessors;
        }

        /**
         * Return a map that holds all control-flow successors of this Wrapper,
         * keyed by the effect that this Wrapper has on them.
         * 
         * @return control-flow successor map
         */
        private Map<Effect<E, ?>, List<Wrapper<?>>> getControlFlowSuccessors() {
            // This returns the live map, which is how the per-effect lists needed by
            // addControlFlowSuccessor get created.
            return controlFlowSuccessors;
        }

        /**
         * Get the set of data dependencies for this Wrapper. These are always
         * dependency predecessors, not successors, as data dependencies flow
         * from predecessors to the wrapper.
         * 
         * @return set of data-dependency predecessors
         */
        private Set<Wrapper<?>> getDataDependencies() {
            return dataDependencies;
        }

        /**
         * Add the given Wrapper as a control-flow predecessor, labeling it with
         * the given effect, i.e., the effect that the given Wrapper has on this
         * Wrapper. The list for {@code effect} must already be present in the
         * map.
         * 
         * @param effect
         *            the effect between the given wrapper and this Wrapper
         * @param predecessor
         *            the Wrapper to add to the existing list
         */
        private <S extends DescribableElementType>
                void addControlFlowPredecessor(Effect<S, E> effect,
                                               Wrapper<S> predecessor) {
            // The constructor leaves this map empty. If no list was put for this effect, get
            // returns null and add throws a NullPointerException instead of creating the entry.
            controlFlowPredecessors.get(effect).add(predecessor);
        }

        /**
         * Add the given Wrapper as a control-flow successor, labeling it with
         * the given effect, i.e., the effect that this Wrapper has on the
         * given Wrapper. The list for {@code effect} must already be present
         * in the map.
         * 
         * @param effect
         *            the effect between this Wrapper and the given wrapper
         * @param successor
         *            the wrapper to add to the existing list
         */
        private <T extends DescribableElementType>
                void addControlFlowSuccessor(Effect<E, T> effect,
                                             Wrapper<T> successor) {
            // The same precondition applies as for predecessors: a missing list for the effect
            // ends in a NullPointerException.
            controlFlowSuccessors.get(effect).add(successor);
        }

        /**
         * Add the given Wrapper as a data dependency. Only inbound events,
         * outbound events, triggers and maps may have data dependencies, and
         * only on inbound events, outbound events, stopwatches, counters and
         * metrics; otherwise a {@link MmAnalyzerException} will be thrown.
         * 
         * @param dataDependency
         *            the wrapper on which this Wrapper depends
         * @throws MmAnalyzerException
         *             if the dependency is of an unsupported type
         */
        private void addDataDependency(Wrapper<?> dataDependency)
                throws MmAnalyzerException {
            // Both sides are checked. The depender must be an inbound event, outbound event,
            // trigger or map, and the dependency an inbound event, outbound event, stopwatch,
            // counter or metric. For example, a trigger depending on a counter passes, while a
            // trigger depending on a trigger, or a counter depending on anything, throws.
            final DescribableElementType dc = getWrappedModelElement();
            final DescribableElementType dd =
                    dataDependency.getWrappedModelElement();
            // Validate that we are only dealing with supported dependency types.
            if (!((ieType.isInstance(dc) || oeType.isInstance(dc) ||
                    tgType.isInstance(dc) || mpType.isInstance(dc)) &&
                    (ieType.isInstance(dd) || oeType.isInstance(dd) ||
                            swType.isInstance(dd) || ctType.isInstance(dd) || mtType.isInstance(dd)))) {
                throw new MmAnalyzerException(
                        "Attempt to set an invalid data dependency '" +
                                dataDependency + "' of type '" + dd.getClass() +
                                "' for " +
                                printModelElement(getWrappedModelElement()));
            }
            // The set is changed only after validation succeeds, so a rejected dependency leaves
            // it as it was.
            dataDependencies.add(dataDependency);
        }

        /*==================================================================
         * Object implementation
         *==================================================================*/
        /**
         * Get the printed form of the model element contained in this Wrapper.
         * 
         * @return printed model element
         */
        @Override
        public String toString() {
            return printModelElement(modelElement);
        }
    }

}
