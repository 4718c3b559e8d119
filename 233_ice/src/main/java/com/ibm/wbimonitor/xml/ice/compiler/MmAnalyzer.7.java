package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;

/**
 * An <code>MmAnalyzer</code> instance performs the static analysis required
 * to compile an MM document.
 */
public class MmAnalyzer {

	/**
	 * Short abbreviations for model element types, used when printing model elements.
	 */
	private static Map<Class, String> modelElementTypeAbbreviations;
	
	/**
	 * Analyzed expressions, keyed by the model element that owns them.
	 */
	private final Map<EObject,Expression[]> expressionsByOwningElement = new HashMap<EObject,Expression[]>();
	
	/**
	 * Wrappers for all inbound event definitions in the model.
	 */
	private final List<Wrapper<InboundEventType>> wrappedIeDefs =
		new ArrayList<Wrapper<InboundEventType>>();
	/**
	 * Wrappers for all outbound event definitions in the model.
	 */
	private final List<Wrapper<OutboundEventType>> wrappedOeDefs =
		new ArrayList<Wrapper<OutboundEventType>>();
	/**
	 * Wrappers for all stopwatch definitions in the model.
	 */
	private final List<Wrapper<StopwatchType>> wrappedSwDefs =
		new ArrayList<Wrapper<StopwatchType>>();
	/**
	 * Wrappers for all counter definitions in the model.
	 */
	private final List<Wrapper<CounterType>> wrappedCtDefs =
		new ArrayList<Wrapper<CounterType>>();
	/**
	 * Wrappers for all metric definitions in the model.
	 */
	private final List<Wrapper<MetricType>> wrappedMtDefs =
		new ArrayList<Wrapper<MetricType>>();
	/**
	 * Wrappers for all trigger definitions in the model.
	 */
	private final List<Wrapper<TriggerType>> wrappedTgDefs =
		new ArrayList<Wrapper<TriggerType>>();
	/**
	 * Wrappers for all map definitions in the model.
	 */
	private final List<Wrapper<MapType>> wrappedMpDefs =
		new ArrayList<Wrapper<MapType>>();

	/**
	 * Fallback type returned when no closer known ancestor can be determined.
	 */
	private static final XSDSimpleTypeDefinition xsAnyType;

	/**
	 * Get the first type that is an ancestor of the argument type (or the type itself)
	 * whose target namespace is the XML schema meta-namespace.
	 * @param type a type definition
	 * @return the first ancestor of {@code type} in the XML schema namespace,
	 * or {@code xsAnyType} for list and union types and when no such ancestor is found.
	 */
	public static XSDTypeDefinition findClosestKnownAncestor(XSDTypeDefinition type) {
		String xmlSchemaNamespaceUri = Constants.getXmlSchemaNamespaceURI();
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
	
	/**
	 * Matches an un-escaped single quote inside a single-quoted string.
	 */
	public static final Pattern isolatedSingleQuote;
	/**
	 * Matches an un-escaped double quote inside a double-quoted string.
	 */
	public static final Pattern isolatedDoubleQuote;

	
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
			InboundEventType ie = (InboundEventType)ieWrapper.getWrappedModelElement();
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
			OutboundEventType oe = (OutboundEventType)oeWrapper.getWrappedModelElement();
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
			MetricType metrit = (MetricType)mtWrapper.getWrappedModelElement();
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
			TriggerType trigger = (TriggerType)trWrapper.getWrappedModelElement();
			if (trigger.getGatingCondition() != null) {
				rval.append("\r\n");
				rval.append("\r\nGating condition of " + printModelElement(trigger));
				rval.append(printExpressionAndReferences(this.expressionsByOwningElement.get(trigger.getGatingCondition())[0], null));
			}
		}
		return rval.toString();
	}
	
}
