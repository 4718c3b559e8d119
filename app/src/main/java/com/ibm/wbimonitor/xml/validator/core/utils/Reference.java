/*
 * Resolves XPath-style path steps against a monitor model, tracking each step and then reporting
 * the static type, optional constant value and enclosing named element of where the path ends. The
 * steps live in one stack that the constructor seeds with the containment chain from the
 * mm.DocumentRoot down to the starting context. The navigator callbacks (child, attribute, parent,
 * root, self, kindTest, child by index, enteringPredicate) then push or pop steps while it is
 * unlocked. getChildById and getAttributeById pick each new step by the kind of the current top:
 * model objects, event definitions, CBE pseudo steps, or XSD declarations reached through
 * event-part aliases. asReference locks the reference, after which getContainer caches its result.
 */
package com.ibm.wbimonitor.xml.validator.core.utils;

import com.ibm.wbimonitor.xml.expression.analyzer.KindTestAwareNavigator;
import com.ibm.wbimonitor.xml.expression.analyzer.Navigator;
import com.ibm.wbimonitor.xml.expression.analyzer.PredicateAwareNavigator;
import com.ibm.wbimonitor.xml.expression.core.Axis;
import com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType;
import com.ibm.wbimonitor.xml.expression.core.itemtype.KindTest;
import com.ibm.wbimonitor.xml.expression.core.itemtype.TextTest;
import com.ibm.wbimonitor.xml.expression.refactor.LexicalQName;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.QName;
import com.ibm.wbimonitor.xml.expression.xdm.definitions.TypeDefinition;
import com.ibm.wbimonitor.xml.expression.xdm.type.Choice;
import com.ibm.wbimonitor.xml.expression.xdm.type.Occurrence;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.model.eventdefinition501.CardinalityAttributeTypeMember0;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.TypeType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.validator.core.Messages;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTerm;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;
import org.eclipse.xsd.XSDWildcard;
import org.eclipse.xsd.util.XSDConstants;

/**
 * A Reference represents an object declared at a specific point in the monitor model.
 * When first created, a Reference is considered "unlocked".  This means that the reference is still being constructed through
 * parse operations.  Once the reference is locked, calls to change the reference's contents will cause an error.
 * Furthermore, locked references cache the result of getContainer().
 */
public class Reference
		implements Navigator<Reference>, PredicateAwareNavigator<Reference>, KindTestAwareNavigator<Reference> {
	/**
	 * Once locked by asReference, every structural navigation method either throws or does
	 * nothing.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$
	protected Stack<Object> steps;
	protected boolean locked;

	/**
	 * Set only by getContainer, and only while locked, because the steps can still change before
	 * then.
	 */
	private NamedElementType cachedContainer;
	public final MonitoringModel<?> monitoringModel;
	public final EObject startingContext;
	protected final boolean allowRoot;

	/**
	 * A step for one of the four xsi attributes, which getAttributeById accepts on any typed XSD
	 * parent before it searches the schema's declared attributes.
	 */
	public static class BuiltInAttribute {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		public final BuiltInAttributeDefinition definition;
		public final LexicalQName lexicalQName;

		// The XML Schema instance namespace
		public static final URI XSINamespace;
		static {
			// The namespace literal is parsed once at class load, and XSINamespace keeps whatever
			// value the parse gave, including null if it threw.
			URI xsiNamespaceValue = null;
			try {
				xsiNamespaceValue = new URI("http://www.w3.org/2001/XMLSchema-instance"); //$NON-NLS-1$
			} catch (URISyntaxException e) {
				// In correct code, we should do something with e!
			}
			XSINamespace = xsiNamespaceValue;
		}

		public BuiltInAttribute(BuiltInAttributeDefinition definition, LexicalQName lexicalQName) {
			this.definition = definition;
			this.lexicalQName = lexicalQName;
		}

	}

	/**
	 * Each constant pairs the xsi attribute's qualified name with the atomic type getType reports
	 * for it; only xsiNil is Boolean, and the other three are String.
	 */
	public enum BuiltInAttributeDefinition {
		xsiType(new QName(BuiltInAttribute.XSINamespace, "type"), AtomicType.String), //$NON-NLS-1$
		xsiSchemaLocation(new QName(BuiltInAttribute.XSINamespace, "schemaLocation"), AtomicType.String), //$NON-NLS-1$
		xsiNoNamespaceSchemaLocation(new QName(BuiltInAttribute.XSINamespace, "noNamespaceSchemaLocation"), //$NON-NLS-1$
				AtomicType.String),
		xsiNil(new QName(BuiltInAttribute.XSINamespace, "nil"), AtomicType.Boolean); //$NON-NLS-1$

		public final QName qname;
		public final AtomicType type;

		BuiltInAttributeDefinition(QName qname, AtomicType type) {
			this.qname = qname;
			this.type = type;
		}
	}

	/**
	 * A step pushed by kindTest. getType reports the kind test's own type for it, and
	 * stringifySteps prints it as "/axis::test".
	 */
	public static class KindStep {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		public final KindTest kindTest;
		public final Axis axis;

		public KindStep(KindTest kindTest, Axis axis) {
			this.kindTest = kindTest;
			this.axis = axis;
		}
	}

	/**
	 * A virtual child of a CBE inbound or outbound event that groups extended data, context
	 * properties or predefined CBE attributes. It keeps the event object it was reached from and
	 * the resolved event definition.
	 */
	public static class PseudoStep {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		public final static int INVALID_PSEUDOPATHSTEP = -1;
		public final static int EXTENDEDDATA_PSEUDOPATHSTEP = 0;
		public final static int CONTEXTDATA_PSEUDOPATHSTEP = 1;
		public final static int PREDEFINEDDATA_PSEUDOPATHSTEP = 2;

		public final static String EXTENDEDDATA = "extendedData"; // $NON-NLS-1$
		public final static String CONTEXTDATA = "propertyData"; // $NON-NLS-1$
		public final static String PREDEFINEDDATA = "predefinedData"; // $NON-NLS-1$

		/**
		 * This array is indexed by the three non-negative type constants, so getName needs one of
		 * those and not INVALID_PSEUDOPATHSTEP.
		 */
		public final static String nameOf[] = { ("extendedData"), // $NON-NLS-1$
				("propertyData"), // $NON-NLS-1$
				("predefinedData") // $NON-NLS-1$
		};

		/**
		 * One of the *_PSEUDOPATHSTEP constants; getChildById switches on it to decide how a child
		 * name is looked up.
		 */
		protected int type;
		protected EObject underlyingObject;
		protected EventDefinitionType eventDefinition;

		protected PseudoStep(int type, EObject underlyingObject, EventDefinitionType eventDefintion) {
			this.type = type;
			this.underlyingObject = underlyingObject;
			this.eventDefinition = eventDefintion;
		}

		public int getType() {
			return type;
		}

		public String getName() {
			return nameOf[type];
		}

		public EObject getUnderlyingObject() {
			return underlyingObject;
		}

		public EventDefinitionType getEventDefinition() {
			return eventDefinition;
		}
	}

	/**
	 * A positional step on an XSD element, pushed by child(int, Axis.Type) above the element
	 * declaration it indexes. getType reads that declaration from the step below it.
	 */
	public static class IndexStep {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		private final int index;
		private final XSDElementDeclaration type;

		public IndexStep(int index, XSDElementDeclaration type) {
			this.index = index;
			this.type = type;
		}

		public int getIndex() {
			return index;
		}

		public XSDElementDeclaration getType() {
			return type;
		}

		@Override
		public String toString() {
			return new StringBuilder("IndexStep [index=").append(index).append(", type=").append(type).append("]") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.toString();
		}
	}

	/**
	 * A predefined CBE data element reached under a predefinedData pseudo step; its CBE type comes
	 * from the static name-to-type table below.
	 */
	public static class CBEAttribute {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		public final static URI CBENamespace;
		static {
			URI cbeNamespaceValue = null;
			try {
				cbeNamespaceValue = new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"); //$NON-NLS-1$
			} catch (URISyntaxException e) {
				// In correct code, we should do something with e!
			}
			CBENamespace = cbeNamespaceValue;
		}

		protected TypeType type;
		protected String name;

		/**
		 * Both the type lookup and the name use only the local name; a namespaced name gets a null
		 * type, so callers check isCbeAttributeName first.
		 */
		protected CBEAttribute(QName name) {
			this.type = cbeAttributeType(name);
			this.name = name.name;
		}

		public String getName() {
			return name;
		}

		public static final String CREATION_TIME = Constants.PREDEFINED_DATA_ELEMENTS[0];
		public static final String ELAPSED_TIME = Constants.PREDEFINED_DATA_ELEMENTS[1];
		public static final String EXTENSION_NAME = Constants.PREDEFINED_DATA_ELEMENTS[2];
		public static final String GLOBAL_INSTANCE_ID = Constants.PREDEFINED_DATA_ELEMENTS[3];
		public static final String LOCAL_INSTANCE_ID = Constants.PREDEFINED_DATA_ELEMENTS[4];
		public static final String MSG = Constants.PREDEFINED_DATA_ELEMENTS[5];
		public static final String PRIORITY = Constants.PREDEFINED_DATA_ELEMENTS[6];
		public static final String REPEAT_COUNT = Constants.PREDEFINED_DATA_ELEMENTS[7];
		public static final String SEQUENCE_NUMBER = Constants.PREDEFINED_DATA_ELEMENTS[8];
		public static final String SEVERITY = Constants.PREDEFINED_DATA_ELEMENTS[9];
		public static final String VERSION = Constants.PREDEFINED_DATA_ELEMENTS[10];
		public static final String ANY = "any"; //$NON-NLS-1$

		/**
		 * Maps each predefined element name, plus "any", to its CBE type; "any" is the only
		 * array-typed entry, so it is the only CBE attribute child(int, …) can index.
		 */
		private static Map<String, TypeType> cbeAttributeTypes = new HashMap<String, TypeType>();
		static {
			cbeAttributeTypes.put(CREATION_TIME, TypeType.DATE_TIME_LITERAL);
			cbeAttributeTypes.put(GLOBAL_INSTANCE_ID, TypeType.STRING_LITERAL);
			cbeAttributeTypes.put(ELAPSED_TIME, TypeType.LONG_LITERAL);
			cbeAttributeTypes.put(EXTENSION_NAME, TypeType.STRING_LITERAL);
			cbeAttributeTypes.put(LOCAL_INSTANCE_ID, TypeType.STRING_LITERAL);
			cbeAttributeTypes.put(MSG, TypeType.STRING_LITERAL);
			cbeAttributeTypes.put(PRIORITY, TypeType.SHORT_LITERAL);
			cbeAttributeTypes.put(REPEAT_COUNT, TypeType.SHORT_LITERAL);
			cbeAttributeTypes.put(SEQUENCE_NUMBER, TypeType.LONG_LITERAL);
			cbeAttributeTypes.put(SEVERITY, TypeType.SHORT_LITERAL);
			cbeAttributeTypes.put(VERSION, TypeType.STRING_LITERAL);
			cbeAttributeTypes.put(ANY, TypeType.STRING_ARRAY_LITERAL);
		}

		/**
		 * A name counts only if it has no namespace and its local name is a key in the table.
		 */
		public static boolean isCbeAttributeName(QName name) {
			if (name.namespace != null) {
				return false;
			}
			return cbeAttributeTypes.containsKey(name.name);
		}

		public static TypeType cbeAttributeType(QName name) {
			if (name.namespace != null) {
				return null;
			}
			return cbeAttributeTypes.get(name.name);
		}
	}

	/**
	 * Marks an indexed member of an array-valued extended data element or CBE attribute. The
	 * wrapped object is the array holder itself, which isValidInAnEvent unwraps.
	 */
	public static class ArrayElement {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		protected Object array;
		protected TypeType type;

		/**
		 * The assertion holds because both callers in child(int, …) check isArrayType before
		 * constructing one.
		 */
		protected ArrayElement(Object array, TypeType arrayType) {
			assert arrayElementTypes.containsKey(arrayType);

			this.array = array;
			this.type = arrayType;
		}

		public Object getArray() {
			return array;
		}

		/**
		 * Maps each CBE array type to its element type. getType uses this table to report an array
		 * as zero-or-more of the element type, and an ArrayElement step as a single element type.
		 */
		private static Map<TypeType, TypeType> arrayElementTypes;
		static {
			arrayElementTypes = new HashMap<TypeType, TypeType>();

			arrayElementTypes.put(TypeType.BYTE_ARRAY_LITERAL, TypeType.BYTE_LITERAL);
			arrayElementTypes.put(TypeType.SHORT_ARRAY_LITERAL, TypeType.SHORT_LITERAL);
			arrayElementTypes.put(TypeType.INT_ARRAY_LITERAL, TypeType.INT_LITERAL);
			arrayElementTypes.put(TypeType.LONG_ARRAY_LITERAL, TypeType.LONG_LITERAL);
			arrayElementTypes.put(TypeType.FLOAT_ARRAY_LITERAL, TypeType.FLOAT_LITERAL);
			arrayElementTypes.put(TypeType.DOUBLE_ARRAY_LITERAL, TypeType.DOUBLE_LITERAL);
			arrayElementTypes.put(TypeType.STRING_ARRAY_LITERAL, TypeType.STRING_LITERAL);
			arrayElementTypes.put(TypeType.DATE_TIME_ARRAY_LITERAL, TypeType.DATE_TIME_LITERAL);
			arrayElementTypes.put(TypeType.BOOLEAN_ARRAY_LITERAL, TypeType.BOOLEAN_LITERAL);
		}

		public static boolean isArrayType(TypeType type) {
			return arrayElementTypes.containsKey(type);
		}

		public static TypeType elementType(TypeType arrayType) {
			return arrayElementTypes.get(arrayType);
		}
	}

	/**
	 * This class always answers false; getValue can still yield a constant for KPI target and
	 * range values.
	 */
	public boolean isConstantValue() {
		return false;
	}

	/**
	 * With no root navigation allowed, root() rejects a leading slash.
	 */
	public Reference(MonitoringModel<?> monitoringModel, EObject startingContext) {
		this(monitoringModel, startingContext, false);
	}

	/**
	 * A null startingContext leaves the step stack empty, so every navigation method except self
	 * then fails with NoContextAvailable.
	 */
	public Reference(MonitoringModel<?> monitoringModel, EObject startingContext, boolean allowRoot) {
		this.allowRoot = allowRoot;
		this.monitoringModel = monitoringModel;
		this.startingContext = startingContext;

		this.steps = new Stack<Object>();

		if (null != startingContext) {

			EObject pathRef = startingContext;

			// The stack is built bottom-up: the context goes in first and each container is
			// inserted at index 0. For a metric inside a monitoring context this gives
			// [DocumentRoot, emfMonitoringModel, monitoring context, metric].
			steps.add(pathRef);
			while (pathRef != null && !(pathRef instanceof DocumentRoot)) {
				pathRef = pathRef.eContainer();
				steps.add(0, pathRef);
			}

			// Reaching a null container means the walk left the containment tree without meeting a
			// DocumentRoot.
			if (pathRef == null) {
				throw new IllegalArgumentException("startingContext does not have an mm.DocumentRoot!"); //$NON-NLS-1$
			}
			// Index 1 must hold the model's own EMF monitoring model, so the context belongs to
			// the model this Reference was built for.
			if (steps.size() < 2 || steps.get(1) != monitoringModel.emfMonitoringModel) {
				throw new IllegalArgumentException(
						"startingContext is not a descendent of monitoringModel.emfMonitoringModel!"); //$NON-NLS-1$
			}
		}

	}

	/**
	 * Copies the stack so that navigation on the clone leaves this reference's path unchanged.
	 * Other fields, including locked, predicateDepth and the caches, are copied as they stand.
	 */
	public PredicateAwareNavigator<Reference> clone() {
		Reference otherReference;
		try {
			otherReference = (Reference) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
		// Stack.clone copies the list of steps but shares the step objects themselves.
		otherReference.steps = (Stack<Object>) this.steps.clone();
		return otherReference;
	}

	/**
	 * The current step is the top of the stack; this throws EmptyStackException when the reference
	 * was built without a context.
	 */
	public Object getObject() {
		return steps.peek();
	}

	/**
	 * Returns a read-only view that reflects later pushes and pops, not a snapshot.
	 */
	public List<Object> getPath() {
		return Collections.unmodifiableList(this.steps);
	}

	/**
	 * Locking makes further child, attribute, root, parent and kindTest calls throw, and lets
	 * getContainer cache its answer.
	 */
	public Reference asReference() {
		this.locked = true;
		return this;
	}

	/**
	 * Pushes the attribute step for name under the current XSD element or alias. A missing
	 * attribute raises a plain PathNavigationException rather than the ReferenceNotFoundException
	 * that child throws.
	 */
	public void attribute(QName name) throws PathNavigationException {
		if (this.locked) {
			throw new IllegalStateException(Messages.getMessage("XPath.ReferenceLocked")); //$NON-NLS-1$
		}
		if (this.steps.size() == 0) {
			throw new PathNavigationException(
					Messages.getMessage("XPath.NoContextAvailable")); //$NON-NLS-1$
		}

		Object currentPathLocation = this.steps.peek();
		Object child = getAttributeById(currentPathLocation, name);

		if (child == null) {
			throw new PathNavigationException(
					Messages.getMessage("XPath.ReferenceNotFound")); //$NON-NLS-1$
		} else {
			this.steps.push(child);
		}
	}

	/**
	 * Only aliases, element declarations and index steps have an XSD type to search; any other
	 * parent yields null, which attribute turns into ReferenceNotFound.
	 */
	private Object getAttributeById(Object parent, QName childName) throws PathNavigationException {
		XSDTypeDefinition type = null;
		if (parent instanceof Alias) {
			Alias alias = (Alias) parent;
			type = alias.getType();
		} else if (parent instanceof XSDElementDeclaration) {
			XSDElementDeclaration element = (XSDElementDeclaration) parent;
			type = element.getTypeDefinition();
		} else if (parent instanceof IndexStep) {
			XSDElementDeclaration element = ((IndexStep) parent).getType();
			type = element.getTypeDefinition();
		} else {
			type = null;
		}

		if (type != null) {
			// The xsi attributes match before schema attributes, so a declared attribute with the
			// same qualified name is never returned.
			for (BuiltInAttributeDefinition definition : BuiltInAttributeDefinition.values()) {
				if (childName.equals(definition.qname)) {
					return new BuiltInAttribute(definition, new LexicalQName(null, childName.name));
				}
			}

			// When no attribute matches exactly, reportXSDElementNotFound throws, listing any
			// same-named attributes in other namespaces as suggestions.
			XSDAttributeDeclaration child = findChildAttribute(type, childName);
			if (child != null) {
				return child;
			} else {
				reportXSDElementNotFound(childName, findChildAttributesWithLocalName(type, childName.name));
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Searches the complex type's attribute uses for an exact name match, resolving attribute
	 * references first. Null and simple types have no attributes and give null.
	 */
	private static XSDAttributeDeclaration findChildAttribute(XSDTypeDefinition parentType, QName childName) {
		if (parentType == null | parentType instanceof XSDSimpleTypeDefinition) {
			return null;
		} else {
			XSDComplexTypeDefinition parentComplexType = (XSDComplexTypeDefinition) parentType;

			List<XSDAttributeUse> parentAttributeUses = parentComplexType.getAttributeUses();
			for (XSDAttributeUse attributeUse : parentAttributeUses) {
				XSDAttributeDeclaration childAttributeDeclaration = attributeUse.getAttributeDeclaration()
						.getResolvedAttributeDeclaration();

				String attributeNamespace = childAttributeDeclaration.getTargetNamespace();
				String attributeLocalName = childAttributeDeclaration.getName();

				// A match needs the same local name and namespace, with a null namespace on the
				// name matching only an unqualified declaration. For example, {urn:a}id matches an
				// attribute id whose target namespace is "urn:a", but not an unqualified id.
				if (childName.name.equals(attributeLocalName) &&
						((childName.namespace != null && childName.namespace.toString().equals(attributeNamespace)) ||
						(childName.namespace == null && attributeNamespace == null))) {
					return childAttributeDeclaration;
				}
			}

			return null;
		}
	}

	/**
	 * Collects attributes by local name alone, ignoring namespaces, to build the close-match list
	 * for an error.
	 */
	private static Collection<XSDAttributeDeclaration> findChildAttributesWithLocalName(XSDTypeDefinition parentType,
			String childName) {
		if (parentType == null | parentType instanceof XSDSimpleTypeDefinition) {
			return Collections.emptyList();
		} else {
			XSDComplexTypeDefinition parentComplexType = (XSDComplexTypeDefinition) parentType;

			Collection<XSDAttributeDeclaration> children = new ArrayList<XSDAttributeDeclaration>();
			List<XSDAttributeUse> parentAttributeUses = parentComplexType.getAttributeUses();
			for (XSDAttributeUse attributeUse : parentAttributeUses) {
				XSDAttributeDeclaration childAttributeDeclaration = attributeUse.getAttributeDeclaration()
						.getResolvedAttributeDeclaration();

				String attributeLocalName = childAttributeDeclaration.getName();

				if (childName.equals(attributeLocalName)) {
					children.add(childAttributeDeclaration);
				}
			}

			return children;
		}
	}

	/**
	 * Moves to the named child of the current step, or throws ReferenceNotFoundException when
	 * getChildById finds nothing.
	 */
	public void child(QName name) throws PathNavigationException {
		if (locked) {
			throw new IllegalStateException(Messages.getMessage("XPath.ReferenceLocked")); //$NON-NLS-1$
		}
		if (this.steps.size() == 0) {
			throw new PathNavigationException(
					Messages.getMessage("XPath.NoContextAvailable")); //$NON-NLS-1$
		}

		Object currentPathLocation = this.steps.peek();
		Object child = getChildById(currentPathLocation, name);

		if (child == null) {
			throw new ReferenceNotFoundException(
					Messages.getMessage("XPath.ReferenceNotFound")); //$NON-NLS-1$
		} else {
			this.steps.push(child);
		}
	}

	/**
	 * Thrown only by child(QName), so callers can tell a child name that did not resolve apart
	 * from other navigation errors.
	 */
	protected static class ReferenceNotFoundException extends PathNavigationException {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$
		private static final long serialVersionUID = -3502059088461243058L;

		protected ReferenceNotFoundException(String message) {
			super(message);
		}

	}

	/**
	 * Dispatches on the kind of parent step. XSD parents search their schema type, pseudo steps
	 * search the event definition, event objects expose pseudo steps, aliases and the root
	 * element, the event model exposes event definitions, and any other model object exposes
	 * contained named elements by id.
	 */
	private Object getChildById(Object parent, QName childName) throws PathNavigationException {
		if (parent instanceof Alias || parent instanceof XSDElementDeclaration || parent instanceof IndexStep) {
			// Element steps are refused anywhere inside a predicate; enteringPredicate raises the
			// depth.
			if (predicateDepth > 0) {
				throw new PathNavigationException(Messages.getMessage("XPath.ElementReferencesNotAllowedInPredicate")); //$NON-NLS-1$
			}

			XSDTypeDefinition type = null;
			if (parent instanceof Alias) {
				type = ((Alias) parent).getType();
			} else if (parent instanceof XSDElementDeclaration) {
				type = ((XSDElementDeclaration) parent).getTypeDefinition();
			} else {
				type = ((IndexStep) parent).getType().getTypeDefinition();
			}

			// If there is no exact match, the fallback collects same-local-name elements and
			// reportXSDElementNotFound always throws, listing them or stating that none are close.
			XSDElementDeclaration child = findChildElement(type, childName);
			if (child != null) {
				return child;
			} else {
				Collection<XSDElementDeclaration> childrenWithSameLocalName = new ArrayList<XSDElementDeclaration>();
				findChildElementsWithLocalName(type, childName.name, childrenWithSameLocalName);
				reportXSDElementNotFound(childName, childrenWithSameLocalName);
				return null;
			}
		} else if (parent instanceof PseudoStep) {
			PseudoStep pseudoStep = (PseudoStep) parent;
			// A predefinedData child that is not a CBE attribute name drops out of the switch to
			// the final null, which child() reports as not found.
			switch (pseudoStep.type) {
			case PseudoStep.EXTENDEDDATA_PSEUDOPATHSTEP:
				return getChildEdeById(pseudoStep.getEventDefinition(), childName);

			case PseudoStep.CONTEXTDATA_PSEUDOPATHSTEP:
				return getChildPropertyById(pseudoStep.getEventDefinition(), childName);

			case PseudoStep.PREDEFINEDDATA_PSEUDOPATHSTEP:
				if (CBEAttribute.isCbeAttributeName(childName)) {
					return new CBEAttribute(childName);
				}
			}
		} else if (parent instanceof ExtendedDataElementType) {
			return getChildEdeById((ExtendedDataElementType) parent, childName);
		} else if (parent instanceof InboundEventType || parent instanceof OutboundEventType) {
			String cbeEventName;
			javax.xml.namespace.QName rootElementQName;
			List<EventPartType> eventParts;

			// Pull all of the common information.
			if (parent instanceof InboundEventType) {
				InboundEventType inboundEvent = (InboundEventType) parent;
				cbeEventName = inboundEvent.getExtensionName();
				rootElementQName = CompatabilityUtils.getQNameAsJavaxXmlNamespaceQName(inboundEvent.getRootElement());
				eventParts = inboundEvent.getEventPart();
			} else {
				OutboundEventType outboundEvent = (OutboundEventType) parent;
				cbeEventName = outboundEvent.getExtensionName();
				rootElementQName = CompatabilityUtils.getQNameAsJavaxXmlNamespaceQName(outboundEvent.getRootElement());
				eventParts = outboundEvent.getEventPart();
			}

			// getting a bunch of related information in preparation
			EventDefinitionType cbeEventDefinition = monitoringModel.getCBEEventDefinition(cbeEventName);
			// These are the prefix bindings in scope at the event; the root element's prefix must
			// be bound there or navigation stops.
			Map<String, URI> namespaces = XPathFunctionAssist.getNamespaceForPrefix((EObject) parent);
			String rootElementLocalName = (rootElementQName != null) ? rootElementQName.getLocalPart() : null;
			String rootElementPrefix = (rootElementQName != null) ? rootElementQName.getPrefix() : null;
			URI rootElementNamespace = namespaces.get(rootElementPrefix);
			if (rootElementNamespace == null) {
				throw new PathNavigationException(Messages.getMessage(
						"XPath.EventRootElementUnavaliable", rootElementPrefix)); //$NON-NLS-1$
			}

			// The event counts as CBE only when its root element is CommonBaseEvent in the CBE
			// namespace; only then are the pseudo steps offered.
			boolean isCBEEvent = CBEAttribute.CBENamespace.equals(rootElementNamespace) && "CommonBaseEvent".equals(rootElementLocalName); //$NON-NLS-1$
			if (isCBEEvent) {
				// If this is CBE event, then start by looking at the
				// spec'd pseudo steps...
				if (cbeEventName != null && cbeEventDefinition == null) {
					// An extension name that names no known event definition is an error, because
					// the extendedData and propertyData lookups would have nothing to search.
					throw new PathNavigationException(Messages.getMessage(
							"XPath.ReferencedEventNotDefined", toString(), cbeEventName)); //$NON-NLS-1$
				}

				// Pseudo step names are unqualified. extendedData and propertyData need an
				// extension name, while predefinedData is offered on any CBE event.
				if (childName.namespace == null) {
					if (cbeEventName != null && PseudoStep.EXTENDEDDATA.equals(childName.name)) {
						return new PseudoStep(PseudoStep.EXTENDEDDATA_PSEUDOPATHSTEP, (EObject) parent,
								cbeEventDefinition);
					} else if (cbeEventName != null && PseudoStep.CONTEXTDATA.equals(childName.name)) {
						return new PseudoStep(PseudoStep.CONTEXTDATA_PSEUDOPATHSTEP, (EObject) parent,
								cbeEventDefinition);
					} else if (PseudoStep.PREDEFINEDDATA.equals(childName.name)) {
						return new PseudoStep(PseudoStep.PREDEFINEDDATA_PSEUDOPATHSTEP, (EObject) parent,
								cbeEventDefinition);
					}
				}
			}

			// Now get the aliasing from the event parts
			if (childName.namespace == null) {
				// An unqualified name may match an event part's id, which yields an Alias whose
				// schema type the later steps search.
				for (EventPartType eventPart : eventParts) {
					String alias = eventPart.getId();
					if (alias.equals(childName.name)) {
						return new Alias(eventPart, namespaces);
					}
				}
			}

			// Now see if they're naming the root/business element
			if (childName.name.equals(rootElementLocalName) && (childName.namespace != null)
					&& childName.namespace.equals(rootElementNamespace)) {
				// The business root element matches only by exact namespace and local name, and it
				// must be a known element declaration in the model.
				XSDElementDeclaration rootElement = monitoringModel.getKnownElement(
						rootElementNamespace.toString(), rootElementLocalName);
				if (rootElement != null) {
					return rootElement;
				} else {
					throw new PathNavigationException(Messages.getMessage(
							"XPath.RootElementNotFound", rootElementQName)); //$NON-NLS-1$
				}
			}

			// No luck so far, so report a failure.
			Map<URI, Collection<String>> prefixes = XPathFunctionAssist.getPrefixesForNamespace(startingContext);
			// Nothing matched, so the name is shown with prefixes from the starting context in one
			// of six messages, chosen by direction, CBE-ness and whether an extension name exists.
			String prefixedName = childName.toString(prefixes);

			if (parent instanceof InboundEventType) {
				if (isCBEEvent) {
					if (cbeEventName != null) {
						throw new PathNavigationException(Messages.getMessage(
								"XPath.InboundCBEEventChildNotFound", prefixedName)); //$NON-NLS-1$
					} else {
						throw new PathNavigationException(Messages.getMessage(
								"XPath.InboundCBENoDefinitionEventChildNotFound", prefixedName)); //$NON-NLS-1$
					}
				} else {
					throw new PathNavigationException(Messages.getMessage(
							"XPath.InboundNonCBEEventChildNotFound", prefixedName)); //$NON-NLS-1$
				}
			} else if (parent instanceof OutboundEventType) {
				if (isCBEEvent) {
					if (cbeEventName != null) {
						throw new PathNavigationException(Messages.getMessage(
								"XPath.OutboundCBEEventChildNotFound", prefixedName)); //$NON-NLS-1$
					} else {
						throw new PathNavigationException(Messages.getMessage(
								"XPath.OutboundCBENoDefinitionEventChildNotFound", prefixedName)); //$NON-NLS-1$
					}
				} else {
					throw new PathNavigationException(Messages.getMessage(
							"XPath.OutboundNonCBEEventChildNotFound", prefixedName)); //$NON-NLS-1$
				}
			}
		} else if (parent instanceof EventModelType) {
			// Children of the event model are event definitions looked up by unqualified type
			// name; the lookup's null result means not found.
			if (childName.namespace != null) {
				return null;
			}

			return monitoringModel.getCBEEventDefinitionFromTypeString(childName.name);
		}

		else if (parent instanceof EObject) {
			if (childName.namespace != null) {
				return null;
			}

			// Find a component with the same id as what's being referenced
			for (EObject child : ((EObject) parent).eContents()) {
				// The first contained NamedElementType whose id equals the local name wins;
				// elements with a null id are skipped.
				if (child instanceof NamedElementType) {
					String childID = ((NamedElementType) child).getId();
					if (childID != null && childID.equals(childName.name)) {
						return child;
					}
				}
			}
			return null;
		}

		return null;
	}

	/**
	 * Prefix bindings for the starting context, computed on first use and reused for error
	 * messages and toString.
	 */
	private Map<URI, Collection<String>> cachedPrefixes = null;

	private Map<URI, Collection<String>> getPrefixesForNamespace() {
		if (cachedPrefixes == null) {
			cachedPrefixes = XPathFunctionAssist.getPrefixesForNamespace(startingContext);
		}
		return cachedPrefixes;
	}

	/**
	 * Always throws. With no candidates it names the requested local name, and otherwise it lists
	 * each candidate's prefixed name followed by a space.
	 */
	private void reportXSDElementNotFound(QName childName,
			Collection<? extends XSDNamedComponent> childrenWithSameLocalName) throws PathNavigationException {
		if (childrenWithSameLocalName.size() == 0) {
			throw new PathNavigationException(Messages.getMessage(
					"XPath.EventDeclarationNotFound_NoCloseMatches", childName.name)); //$NON-NLS-1$
		} else {
			Map<URI, Collection<String>> prefixes = this.getPrefixesForNamespace();

			StringBuilder builder = new StringBuilder();
			for (XSDNamedComponent potentialChild : childrenWithSameLocalName) {
				String childURIName = potentialChild.getTargetNamespace();
				try {
					URI childURI = (childURIName != null) ? new URI(childURIName) : null;
					QName name = new QName(childURI, potentialChild.getName());
					builder.append(name.toString(prefixes));
				} catch (URISyntaxException e) {
					// If a target namespace is not a valid URI, the declaration's own QName string
					// is used instead of a prefixed form.
					builder.append(potentialChild.getQName());
				}
				builder.append(' ');
			}

			throw new PathNavigationException(Messages.getMessage(
					"XPath.EventDeclarationNotFound_CloseMatches", builder.toString())); //$NON-NLS-1$
		}
	}

	/**
	 * Searches the type's content model, then repeats on the base type so elements inherited
	 * through derivation are found. Null, simple, ur-type and simple-content types contain no
	 * child elements.
	 */
	private static XSDElementDeclaration findChildElement(XSDTypeDefinition parentType, QName childName) {
		if (parentType == null | parentType instanceof XSDSimpleTypeDefinition) {
			return null;
		} else if (XSDConstants.isURType(parentType)) {
			return null;
		} else {
			XSDComplexTypeDefinition parentComplexType = (XSDComplexTypeDefinition) parentType;
			XSDComplexTypeContent parentContent = parentComplexType.getContent();

			if (parentContent instanceof XSDSimpleTypeDefinition) {
				return null;
			} else {
				if (parentContent != null) {
					XSDParticle parentParticle = (XSDParticle) parentContent;
					XSDElementDeclaration childMatchingElementDeclaration = findChildElement(parentParticle, childName);
					if (childMatchingElementDeclaration != null) {
						return childMatchingElementDeclaration;
					}
				}

				XSDTypeDefinition baseType = parentComplexType.getBaseType();
				return findChildElement(baseType, childName);
			}
		}
	}

	/**
	 * Searches one particle depth-first in document order and returns the first match; wildcards
	 * never match.
	 */
	private static XSDElementDeclaration findChildElement(XSDParticle parentParticle, QName childName) {
		XSDTerm parentTerm = parentParticle.getTerm();
		if (parentTerm instanceof XSDElementDeclaration) {
			XSDElementDeclaration HEADElementDeclaration = ((XSDElementDeclaration) parentTerm)
					.getResolvedElementDeclaration();

			// Element references are resolved, then every non-abstract member of the substitution
			// group is a candidate under the same namespace rule used for attributes.
			for (XSDElementDeclaration childElementDeclaration : HEADElementDeclaration.getSubstitutionGroup()) {
				String elementNamespace = childElementDeclaration.getTargetNamespace();
				String elementLocalName = childElementDeclaration.getName();

				if (!childElementDeclaration.isAbstract() && childName.name.equals(elementLocalName) &&
						((childName.namespace != null && childName.namespace.toString().equals(elementNamespace)) ||
						(childName.namespace == null && elementNamespace == null))) {
					return childElementDeclaration;
				}
			}

			return null;
		} else if (parentTerm instanceof XSDModelGroup) {
			XSDModelGroup modelGroup = (XSDModelGroup) parentTerm;
			for (XSDParticle particle : modelGroup.getParticles()) {
				XSDElementDeclaration childMatchingElementDeclaration = findChildElement(particle, childName);
				if (childMatchingElementDeclaration != null) {
					return childMatchingElementDeclaration;
				}
			}
			return null;
		} else if (parentTerm instanceof XSDWildcard) {
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Same traversal as findChildElement, but it compares local names only and adds every match to
	 * children instead of stopping at the first.
	 */
	private static void findChildElementsWithLocalName(XSDTypeDefinition parentType, String childName,
			Collection<XSDElementDeclaration> children) {
		if (parentType == null | parentType instanceof XSDSimpleTypeDefinition) {
			return;
		} else if (XSDConstants.isURType(parentType)) {
			return;
		} else {
			XSDComplexTypeDefinition parentComplexType = (XSDComplexTypeDefinition) parentType;
			XSDComplexTypeContent parentContent = parentComplexType.getContent();

			if (parentContent instanceof XSDSimpleTypeDefinition) {
				return;
			} else {
				if (parentContent != null) {
					XSDParticle parentParticle = (XSDParticle) parentContent;
					findChildElementsWithLocalName(parentParticle, childName, children);
				}

				XSDTypeDefinition baseType = parentComplexType.getBaseType();
				findChildElementsWithLocalName(baseType, childName, children);
			}
		}
	}

	private static void findChildElementsWithLocalName(XSDParticle parentParticle, String childName,
			Collection<XSDElementDeclaration> children) {
		XSDTerm parentTerm = parentParticle.getTerm();
		if (parentTerm instanceof XSDElementDeclaration) {
			XSDElementDeclaration HEADElementDeclaration = ((XSDElementDeclaration) parentTerm)
					.getResolvedElementDeclaration();

			for (XSDElementDeclaration childElementDeclaration : HEADElementDeclaration.getSubstitutionGroup()) {
				String elementLocalName = childElementDeclaration.getName();

				// Abstract members are left out here too, so the suggestions name only elements
				// that can appear.
				if (!childElementDeclaration.isAbstract() && childName.equals(elementLocalName)) {
					children.add(childElementDeclaration);
				}
			}

			return;
		} else if (parentTerm instanceof XSDModelGroup) {
			XSDModelGroup modelGroup = (XSDModelGroup) parentTerm;
			for (XSDParticle particle : modelGroup.getParticles()) {
				findChildElementsWithLocalName(particle, childName, children);
			}
			return;
		} else if (parentTerm instanceof XSDWildcard) {
			return;
		} else {
			return;
		}
	}

	/**
	 * Searches the event definition's properties, then its parent definitions in turn, so a
	 * property in a derived definition hides a same-named one in an ancestor. Namespaced names
	 * never match.
	 */
	private PropertyType getChildPropertyById(EventDefinitionType eventDefinition, QName name) {
		if (name.namespace != null) {
			return null;
		}

		String id = name.name;
		EventDefinitionType ancestorEventDefinition = eventDefinition;
		while (ancestorEventDefinition != null) {
			for (Iterator propertyIter = ancestorEventDefinition.getProperty().iterator(); propertyIter.hasNext();) {
				PropertyType property = (PropertyType) propertyIter.next();
				if (property.getName().equals(id)) {
					return property;
				}
			}

			// The chain ends when the parent type string resolves to no definition.
			ancestorEventDefinition = monitoringModel
					.getCBEEventDefinitionFromTypeString(ancestorEventDefinition.getParent());
		}
		return null;
	}

	/**
	 * The same walk as getChildPropertyById, over extended data elements instead of properties.
	 */
	private ExtendedDataElementType getChildEdeById(EventDefinitionType eventDefinition, QName name) {
		if (name.namespace != null) {
			return null;
		}

		String id = name.name;
		EventDefinitionType ancestorEventDefinition = eventDefinition;
		while (ancestorEventDefinition != null) {
			for (Iterator extendedDataElementIter = ancestorEventDefinition.getExtendedDataElement().iterator(); extendedDataElementIter
					.hasNext();) {
				ExtendedDataElementType extendedDataElement = (ExtendedDataElementType) extendedDataElementIter.next();
				if (extendedDataElement.getName().equals(id)) {
					return extendedDataElement;
				}
			}

			ancestorEventDefinition = monitoringModel
					.getCBEEventDefinitionFromTypeString(ancestorEventDefinition.getParent());
		}
		return null;
	}

	/**
	 * A nested extended data element is searched only in its direct children, without any
	 * inheritance walk.
	 */
	private ExtendedDataElementType getChildEdeById(ExtendedDataElementType parentExtendedDataElement, QName name) {
		if (name.namespace != null) {
			return null;
		}

		String id = name.name;

		for (Iterator childExtendedDataIter = parentExtendedDataElement.getExtendedDataElement().iterator(); childExtendedDataIter
				.hasNext();) {
			ExtendedDataElementType extendedDataElement = (ExtendedDataElementType) childExtendedDataIter.next();
			if (extendedDataElement.getName().equals(id)) {
				return extendedDataElement;
			}
		}

		return null;
	}

	/**
	 * Handles a positional predicate on the current step. Array-valued data gets an ArrayElement
	 * step, repeating XSD elements get an IndexStep, repeating untyped extended data and aliases
	 * stay as they are, and anything else is rejected.
	 */
	public void child(int index, Axis.Type axis) throws PathNavigationException {
		if (locked) {
			throw new PathNavigationException(Messages.getMessage("XPath.NoContextForPredicate")); //$NON-NLS-1$
		}

		Axis.Type type = Axis.Type.Forward;

		Object currentPathLocation = this.steps.peek();

		if (currentPathLocation instanceof ExtendedDataElementType) {
			ExtendedDataElementType ede = (ExtendedDataElementType) currentPathLocation;
			// Indexing an array-typed element pushes one ArrayElement, whatever index value is
			// given.
			if (ArrayElement.isArrayType(ede.getType())) {
				steps.push(new ArrayElement(ede, ede.getType()));
				return;
			} else if (ede.getType() == TypeType.NO_VALUE_LITERAL) {
				// A valueless element with unbounded or greater-than-one maxOccurs may be indexed
				// but pushes no step, so its type stays unchanged.
				Object maxOccurs = ede.getMaxOccurs();

				if (maxOccurs instanceof CardinalityAttributeTypeMember0) {
					return; // return we are unbounded
				} else if (maxOccurs instanceof Integer && ((Integer) maxOccurs).intValue() > 1) {
					return; // return we are bounded with a max grater than 1
				}
			}

			// else fall through and raise an exception.

			throw new PathNavigationException(Messages.getMessage("XPath.ContextNotArrayForPredicate", //$NON-NLS-1$
					ede.getType().toString()));
		} else {
			// Only the "any" entry among CBE attributes has an array type.
			if (currentPathLocation instanceof CBEAttribute) {
				CBEAttribute ede = (CBEAttribute) currentPathLocation;
				if (ArrayElement.isArrayType(ede.type)) {
					steps.push(new ArrayElement(ede, ede.type));
					return;
				}
				throw new PathNavigationException(Messages.getMessage("XPath.ContextNotArrayForPredicate", //$NON-NLS-1$
						ede.type.toString()));
			} else if (currentPathLocation instanceof Alias || currentPathLocation instanceof XSDElementDeclaration) {
				// An alias is accepted without a new step. An element declaration gains an
				// IndexStep, which getType narrows to at most one occurrence.
				if (currentPathLocation instanceof XSDElementDeclaration) {
					steps.push(new IndexStep(index, (XSDElementDeclaration) currentPathLocation));
				}
				return;
			} else {
				throw new PathNavigationException(Messages.getMessage("XPath.ArrayElementsNotSupported")); //$NON-NLS-1$
			}

		}
	}

	/**
	 * The current implementation is very simple in that it simply
	 * checks that a boolean predicate is legal in relation to the
	 * event.  We do not take into account that a predicate might
	 * be outside the context of an event with an explicit expression
	 * that references the context of the event.
	 *
	 * e.g. If someone is processing within an event and says
	 * for $i in 1 to 3 return if (current-event().key) then 0 else 1.
	 */
	public void booleanPredicate() throws PathNavigationException {
		if (!isValidInAnEvent()) {
			throw new PathNavigationException(Messages.getMessage("XPath.BooleanPredicateNotInEvent")); //$NON-NLS-1$
		}
	}

	/**
	 * Counts predicates entered so far; while it is positive, getChildById refuses element steps.
	 */
	protected int predicateDepth = 0;

	public void enteringPredicate() throws PathNavigationException {
		predicateDepth++;
		return;
	}

	public void root() throws PathNavigationException {
		if (locked) {
			throw new IllegalStateException(Messages.getMessage("XPath.ReferenceLocked")); //$NON-NLS-1$
		}
		if ((this.steps.size() == 0) || (!allowRoot)) {
			throw new PathNavigationException(Messages.getMessage("XPath.UnexpectedSlash")); //$NON-NLS-1$
		}

		// Truncating to one entry leaves only the bottom of the stack, the DocumentRoot placed
		// there by the constructor.
		this.steps.setSize(1);
	}

	/**
	 * Pops one step, but never the last one, so the path cannot climb above the document root.
	 */
	public void parent() throws PathNavigationException {
		if (locked) {
			throw new IllegalStateException(Messages.getMessage("XPath.ReferenceLocked")); //$NON-NLS-1$
		}
		if (this.steps.size() == 0) {
			throw new PathNavigationException(
					Messages.getMessage("XPath.NoContextAvailable")); //$NON-NLS-1$
		}
		if (this.steps.size() == 1) {
			throw new PathNavigationException(
					Messages.getMessage("XPath.ReverseStepOutOfMonitor")); //$NON-NLS-1$
		}

		steps.pop();
	}

	/**
	 * A self step adds nothing to the path; it only fails on a locked reference.
	 */
	public void self() throws PathNavigationException {
		if (locked) {
			throw new PathNavigationException(Messages.getMessage("XPath.NoContextAvailable")); //$NON-NLS-1$
		}
	}

	/**
	 * Yields a constant only for KPI target values and range start or end values; every other
	 * step, and a missing value, gives null.
	 */
	public Value getValue() {
		if (this.steps.size() == 0) {
			return null;
		}

		Object object = this.steps.peek();
		Value returnValue;

		if (object instanceof TargetValueType) {
			TargetValueType target = (TargetValueType) object;
			KPIType kpi = (KPIType) target.eContainer();
			AtomicType kpiType = getKPIType(kpi);

			BigDecimal value = target.getValue();

			if (AtomicType.Decimal.equals(kpiType) && value != null) {
				returnValue = new Value(new XsDecimal(value));
			} else if (AtomicType.DayTimeDuration.equals(kpiType) && value != null) {
				// Durations are built from the whole-number part of the decimal, so 1500.7 becomes
				// 1500.
				returnValue = new Value(new XsDuration(value.longValue()));
			} else {
				returnValue = null;
			}
		} else if (object instanceof StartValueNamedElementType) {
			StartValueNamedElementType startValue = (StartValueNamedElementType) object;
			RangeType range = (RangeType) startValue.eContainer();;
			KPIType kpi = (KPIType) range.eContainer();
			AtomicType kpiType = getKPIType(kpi);
			RangeTypeType rangesType = kpi.getRangeType();

			BigDecimal value = startValue.getValue();

			// When the KPI's range type has value 1, range bounds are decimals whatever the KPI's
			// own type is.
			if (rangesType.getValue() == 1 && value != null) {
				returnValue = new Value(new XsDecimal(value));
			} else if (AtomicType.Decimal.equals(kpiType) && value != null) {
				returnValue = new Value(new XsDecimal(value));
			} else if (AtomicType.DayTimeDuration.equals(kpiType) && value != null) {
				returnValue = new Value(new XsDuration(value.longValue()));
			} else {
				returnValue = null;
			}
		} else if (object instanceof EndValueNamedElementType) {
			EndValueNamedElementType endValue = (EndValueNamedElementType) object;
			RangeType range = (RangeType) endValue.eContainer();
			KPIType kpi = (KPIType) range.eContainer();
			AtomicType kpiType = getKPIType(kpi);
			RangeTypeType rangesType = kpi.getRangeType();

			BigDecimal value = endValue.getValue();

			if (rangesType.getValue() == 1 && value != null) {
				returnValue = new Value(new XsDecimal(value));
			} else if (AtomicType.Decimal.equals(kpiType) && value != null) {
				returnValue = new Value(new XsDecimal(value));
			} else if (AtomicType.DayTimeDuration.equals(kpiType) && value != null) {
				returnValue = new Value(new XsDuration(value.longValue()));
			} else {
				returnValue = null;
			}
		} else {
			returnValue = null;
		}

		return returnValue;
	}

	/**
	 * Reports the static type of the current step, or null when there are no steps.
	 */
	public Type getType() {
		if (this.steps.size() == 0) {
			return null;
		}

		Object object = this.steps.peek();

		Type returnType = getType(object);
		return returnType;
	}

	/**
	 * Maps one step object to an expression type. Repetition is expressed with Occurrence
	 * wrappers, and unsupported step kinds give null.
	 */
	private Type getType(Object object) {
		if (object instanceof IndexStep) {

			// An IndexStep always sits directly above the element declaration it indexes, so the
			// step below it supplies the type.
			Object parentStep = steps.get(steps.size() - 2);

			Type parentType = getType(parentStep);
			// Indexing narrows a repeated type to at most one item; for example, OneOrMore of
			// string becomes ZeroOrOne of string.
			if (parentType instanceof Occurrence) {
				Occurrence parentOccurrence = (Occurrence) parentType;
				Occurrence ret = new Occurrence(parentOccurrence.getType(), Occurrence.Indicator.ZeroOrOne);
				return ret;
			}

			return parentType;
		}

		Type returnType;

		// A type name that is not a monitor-model type becomes untypedAtomic.
		if (object instanceof BaseMetricType) {
			javax.xml.namespace.QName baseMetricTypeQName = CompatabilityUtils
					.getQNameAsJavaxXmlNamespaceQName(((BaseMetricType) object).getType());
			String baseMetricTypeName = (baseMetricTypeQName != null) ? baseMetricTypeQName.getLocalPart() : null;
			AtomicType baseMetricType;
			if (MonitorXMLUtils.isMMType(baseMetricTypeName)) {
				baseMetricType = MonitorXMLUtils.atomicTypeForMMType(baseMetricTypeName);
			} else {
				baseMetricType = AtomicType.UntypedAtomic;
			}
			// Only a metric with a required value is typed as exactly one item; other base metrics
			// may be empty.
			if (object instanceof MetricType && ((MetricType) object).isValueRequired()) {
				returnType = baseMetricType.asType();
			} else {
				returnType = new Occurrence(baseMetricType.asType(), Occurrence.Indicator.ZeroOrOne);
			}
		} else if (object instanceof PropertyType) {
			returnType = AtomicType.String.asType();
		} else if (object instanceof ExtendedDataElementType) {
			// Array-typed extended data becomes zero or more of its element type, and other types
			// map one to one.
			TypeType edeType = ((ExtendedDataElementType) object).getType();
			if (ArrayElement.isArrayType(edeType)) {
				returnType = new Occurrence(MonitorXMLUtils.atomicTypeForCBEType(ArrayElement.elementType(edeType))
						.asType(), Occurrence.Indicator.ZeroOrMore);
			} else {
				returnType = MonitorXMLUtils.atomicTypeForCBEType(edeType).asType();
			}
		} else if (object instanceof Alias) {
			Alias alias = (Alias) object;
			XSDTypeDefinition aliasType = alias.getType();
			if (aliasType != null) {
				returnType = getTypeFor(aliasType);
			} else {
				returnType = null;
			}
		} else if (object instanceof XSDElementDeclaration) {
			XSDElementDeclaration element = (XSDElementDeclaration) object;
			Type simpleType = getTypeFor(element.getTypeDefinition());

			if (element.eContainer() instanceof XSDParticle) {
				XSDParticle particle = (XSDParticle) element.eContainer();
				// A set, negative maxOccurs marks an unbounded particle. With minOccurs explicitly
				// 1 the type is OneOrMore; with minOccurs unset or 0 it is ZeroOrMore. A bounded
				// maxOccurs keeps the plain type.
				if (particle.isSetMaxOccurs() && particle.getMaxOccurs() < 0) {
					if (particle.isSetMinOccurs() && particle.getMinOccurs() == 1) {
						returnType = new Occurrence(simpleType, Occurrence.Indicator.OneOrMore);
					} else {
						returnType = new Occurrence(simpleType, Occurrence.Indicator.ZeroOrMore);
					}
				} else {
					returnType = simpleType;
				}
			} else {
				returnType = simpleType;
			}
		} else if (object instanceof XSDAttributeDeclaration) {
			XSDAttributeDeclaration attribute = (XSDAttributeDeclaration) object;
			returnType = getTypeFor(attribute.getTypeDefinition());
		} else if (object instanceof KPIType) {
			returnType = getKPIType((KPIType) object).asType();
		} else if (object instanceof TargetValueType) {
			TargetValueType target = (TargetValueType) object;
			KPIType kpi = (KPIType) target.eContainer();
			AtomicType kpiType = getKPIType(kpi);
			returnType = kpiType.asType();
		} else if (object instanceof StartValueNamedElementType) {
			StartValueNamedElementType startValue = (StartValueNamedElementType) object;
			RangeType range = (RangeType) startValue.eContainer();;
			KPIType kpi = (KPIType) range.eContainer();
			AtomicType kpiType = getKPIType(kpi);
			RangeTypeType rangesType = kpi.getRangeType();

			// Range bounds follow the same value-1 rule as getValue.
			if (rangesType.getValue() == 1) {
				returnType = AtomicType.Decimal.asType();
			} else {
				returnType = kpiType.asType();
			}
		} else if (object instanceof EndValueNamedElementType) {
			EndValueNamedElementType endValue = (EndValueNamedElementType) object;
			RangeType range = (RangeType) endValue.eContainer();
			KPIType kpi = (KPIType) range.eContainer();
			AtomicType kpiType = getKPIType(kpi);
			RangeTypeType rangesType = kpi.getRangeType();

			if (rangesType.getValue() == 1) {
				returnType = AtomicType.Decimal.asType();
			} else {
				returnType = kpiType.asType();
			}
		} else if (object instanceof CBEAttribute) {
			TypeType cbeAttributeType = ((CBEAttribute) object).type;
			if (ArrayElement.isArrayType(cbeAttributeType)) {
				returnType = new Occurrence(MonitorXMLUtils.atomicTypeForCBEType(
						ArrayElement.elementType(cbeAttributeType)).asType(), Occurrence.Indicator.ZeroOrMore);
			} else {
				returnType = MonitorXMLUtils.atomicTypeForCBEType(cbeAttributeType).asType();
			}

		} else if (object instanceof ArrayElement) {
			// An indexed array yields a single value of the array's element type.
			returnType = MonitorXMLUtils.atomicTypeForCBEType(ArrayElement.elementType(((ArrayElement) object).type))
					.asType();
		} else if (object instanceof BuiltInAttribute) {
			returnType = ((BuiltInAttribute) object).definition.type.asType();
		} else if (object instanceof KindStep) {
			returnType = ((KindStep) object).kindTest.asType();
		} else {
			returnType = null;
		}

		return returnType;
	}

	/**
	 * Complex and atomic types map to one atomic type, list types to zero or more of the item
	 * type, and union types to a Choice of the member types.
	 */
	private Type getTypeFor(XSDTypeDefinition type) {
		if (type instanceof XSDComplexTypeDefinition) {
			return getAtomicTypeFor(type);
		} else if (type instanceof XSDSimpleTypeDefinition) {
			XSDSimpleTypeDefinition simpleType = (XSDSimpleTypeDefinition) type;
			XSDVariety simpleTypeVariety = simpleType.getVariety();
			if (simpleTypeVariety == XSDVariety.ATOMIC_LITERAL) {
				return getAtomicTypeFor(type);
			} else if (simpleTypeVariety == XSDVariety.LIST_LITERAL) {
				return new Occurrence(getTypeFor(simpleType.getItemTypeDefinition()), Occurrence.Indicator.ZeroOrMore);
			} else if (simpleTypeVariety == XSDVariety.UNION_LITERAL) {
				List<XSDSimpleTypeDefinition> union = simpleType.getMemberTypeDefinitions();
				List<Type> unionTypes = new ArrayList<Type>(union.size());
				for (XSDSimpleTypeDefinition xsdType : union) {
					unionTypes.add(getTypeFor(xsdType));
				}
				return new Choice(unionTypes);
			} else {
				throw new AssertionError();
			}
		} else {
			throw new AssertionError();
		}
	}

	/**
	 * Resolves a type to a known type definition, converting float and double families to decimal.
	 * A complex type with simple content uses that simple type; anyType and null give the any
	 * type.
	 */
	private Type getAtomicTypeFor(XSDTypeDefinition type) {
		if (type == null || XSDConstants.isAnyType(type)) {
			return TypeDefinition.AnyType.asType();
		} else if (type instanceof XSDComplexTypeDefinition) {
			XSDSimpleTypeDefinition contentType = ((XSDComplexTypeDefinition) type).getSimpleType();
			if (contentType != null) {
				return getTypeFor(contentType);
			}
		}

		String currentTypeNamespace = type.getTargetNamespace();
		String currentTypeLocalName = type.getName();
		// The lookup is by target namespace and name in the expression factory's context.
		TypeDefinition currentTypeDefinition = monitoringModel.xpathExpressionFactory.context
				.getTypeDefinition(currentTypeNamespace, currentTypeLocalName);

		if (currentTypeDefinition != null) {
			TypeDefinition adjustedTypeDefinition;

			// Any type derived from xs:double or xs:float is reported as xs:decimal.
			if (currentTypeDefinition.derivesFrom(TypeDefinition.DoubleDefinition) ||
					currentTypeDefinition.derivesFrom(TypeDefinition.FloatDefinition)) {
				adjustedTypeDefinition = TypeDefinition.DecimalDefinition;
			} else {
				adjustedTypeDefinition = currentTypeDefinition;
			}

			return adjustedTypeDefinition.typeDerivation.getType();
		} else {
			// Unknown type: fall back to its base type
			return getTypeFor(type.getBaseType());
		}
	}

	/**
	 * Reads the local part of the KPI's declared type; names the monitor model does not know
	 * become untypedAtomic.
	 */
	private static AtomicType getKPIType(KPIType kpi) {
		AtomicType kpiType;
		javax.xml.namespace.QName kpiTypeQName = CompatabilityUtils.getQNameAsJavaxXmlNamespaceQName(kpi.getType());
		String kpiTypeName = (kpiTypeQName != null) ? kpiTypeQName.getLocalPart() : null;
		if (MonitorXMLUtils.isMMType(kpiTypeName)) {
			kpiType = MonitorXMLUtils.atomicTypeForMMType(kpiTypeName);
		} else {
			kpiType = AtomicType.UntypedAtomic;
		}
		return kpiType;
	}

	/**
	 * Finds the nearest NamedElementType by scanning from the top of the stack down; it returns
	 * null if there is none.
	 */
	public NamedElementType getContainer() {
		if (this.cachedContainer != null) {
			return this.cachedContainer;
		}
		NamedElementType refObjectContainer = null;

		ListIterator<Object> stepsIter = this.steps.listIterator(this.steps.size());
		while (stepsIter.hasPrevious()) {
			Object step = stepsIter.previous();
			if (step instanceof NamedElementType) {
				refObjectContainer = (NamedElementType) step;
				break;
			}
		}

		// Only a locked path is cached. A null result is not cached, so it is recomputed on each
		// call.
		if (this.locked) {
			this.cachedContainer = refObjectContainer;
		}

		return refObjectContainer;

	}

	/**
	 * True when the current step is event data and the nearest named element is that event.
	 */
	public boolean isInEvent(InboundEventType inboundEvent) {
		if (isValidInAnEvent() && this.getContainer().equals(inboundEvent)) {
			return true;
		}

		return false;
	}

	public boolean isInEvent(OutboundEventType outboundEvent) {
		if (isValidInAnEvent() && this.getContainer().equals(outboundEvent)) {
			return true;
		}

		return false;
	}

	/**
	 * True when the current step is event-side data such as a property, extended data, a CBE
	 * attribute, an alias, an XSD declaration, a built-in attribute, a kind step or an index step.
	 */
	public boolean isValidInAnEvent() {
		Object object = this.steps.peek();
		// An array element counts as event data when the array holder it wraps does.
		if (object instanceof ArrayElement) {
			object = ((ArrayElement) object).getArray();
		}

		if (object instanceof PropertyType ||
				object instanceof ExtendedDataElementType || object instanceof CBEAttribute ||
				object instanceof Alias || object instanceof XSDElementDeclaration ||
				object instanceof XSDAttributeDeclaration || object instanceof BuiltInAttribute ||
				object instanceof KindStep || object instanceof IndexStep) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Renders the path using the starting context's prefix bindings for built-in attribute names.
	 */
	@Override
	public String toString() {
		return stringifySteps(steps, getPrefixesForNamespace());
	}

	/**
	 * Builds a slash path from the steps, skipping kinds it does not render. For example, a model
	 * element with id "m" followed by extended data "x" and an ArrayElement gives "/m/x[]", and an
	 * IndexStep with index 2 adds "[2]".
	 */
	public static String stringifySteps(List<Object> steps, Map<URI, Collection<String>> prefixesForNamespace) {
		StringBuffer path = new StringBuffer();

		for (Iterator<Object> stepIter = steps.iterator(); stepIter.hasNext();) {
			Object step = stepIter.next();

			if (step instanceof NamedElementType) {
				path.append('/');
				path.append(((NamedElementType) step).getId());
			} else if (step instanceof ExtendedDataElementType) {
				path.append('/');
				path.append(((ExtendedDataElementType) step).getName());
			} else if (step instanceof PropertyType) {
				path.append('/');
				path.append(((PropertyType) step).getName());
			} else if (step instanceof PseudoStep) {
				path.append('/');
				path.append(((PseudoStep) step).getName());
			} else if (step instanceof CBEAttribute) {
				path.append('/');
				path.append(((CBEAttribute) step).getName());
			} else if (step instanceof ArrayElement) {
				path.append("[]");
			} else if (step instanceof Alias) {
				path.append('/');
				path.append(((Alias) step).eventPart.getId());
			} else if (step instanceof IndexStep) {
				path.append("[").append(((IndexStep) step).getIndex()).append("]"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (step instanceof XSDElementDeclaration) {
				path.append('/');
				path.append(((XSDElementDeclaration) step).getQName());
			} else if (step instanceof XSDAttributeDeclaration) {
				path.append("/@"); //$NON-NLS-1$
				path.append(((XSDAttributeDeclaration) step).getQName());
			} else if (step instanceof BuiltInAttribute) {
				path.append("/@"); //$NON-NLS-1$
				path.append(((BuiltInAttribute) step).definition.qname.toString(prefixesForNamespace));
			} else if (step instanceof IndexStep) {
				path.append(step);
			} else if (step instanceof KindStep) {
				KindStep kindStep = (KindStep) step;
				path.append('/');
				path.append(kindStep.axis.toString());
				path.append("::"); //$NON-NLS-1$
				path.append(kindStep.kindTest.toString());
			}
		}
		return path.toString();
	}

	/**
	 * An event part seen as a path step. Its type prefix is resolved once against the event's
	 * namespace bindings, and its schema type is looked up in the monitoring model on each call.
	 */
	public class Alias {
		public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2010."; //$NON-NLS-1$

		public final EventPartType eventPart;
		public final String namespaceName;
		public final String localName;

		public Alias(EventPartType eventPart, Map<String, URI> namespaces) {
			this.eventPart = eventPart;
			javax.xml.namespace.QName typeQName = CompatabilityUtils.getQNameAsJavaxXmlNamespaceQName(this.eventPart
					.getType());
			this.localName = (typeQName != null) ? typeQName.getLocalPart() : null;
			String typePrefix = (typeQName != null) ? typeQName.getPrefix() : null;
			// An unbound or missing prefix leaves namespaceName null.
			URI typeNamespace = namespaces.get(typePrefix);
			this.namespaceName = (typeNamespace != null) ? typeNamespace.toString() : null;
		}

		/**
		 * A known type with this name is preferred; otherwise the type of a known element with
		 * that name is used, and null results when neither exists.
		 */
		public XSDTypeDefinition getType() {
			XSDTypeDefinition type = monitoringModel.getKnownType(namespaceName, localName);
			if (type != null) {
				return type;
			} else {
				XSDElementDeclaration element = monitoringModel.getKnownElement(namespaceName, localName);
				if (element == null) {
					return null;
				} else {
					return element.getTypeDefinition();
				}
			}
		}

	}

	/**
	 * Same read-only live view as getPath.
	 */
	public List<Object> getSteps() {
		return Collections.unmodifiableList(this.steps);
	}

	/**
	 * Only text() is accepted, only on event data, and only on the child, descendant or
	 * descendant-or-self axes; a valid test is pushed as a KindStep.
	 */
	public void kindTest(KindTest kindTest, Axis axis) throws PathNavigationException {
		if (locked) {
			throw new IllegalStateException(Messages.getMessage("XPath.ReferenceLocked")); //$NON-NLS-1$
		}
		if (this.steps.size() == 0) {
			throw new PathNavigationException(Messages.getMessage("XPath.NoContextAvailable")); //$NON-NLS-1$
		}

		if (kindTest != TextTest.AnyTextTest) {
			Map<URI, Collection<String>> prefixes = XPathFunctionAssist.getPrefixesForNamespace(startingContext);
			throw new PathNavigationException(Messages.getMessage("XPath.KindTestNotSupported", //$NON-NLS-1$
					kindTest.toString(prefixes)));
		} else if (!isValidInAnEvent()) {
			throw new PathNavigationException(Messages.getMessage("XPath.KindTestOutsideEvent")); //$NON-NLS-1$
		} else if (axis != Axis.Child && axis != Axis.Descendant && axis != Axis.DescendantOrSelf) {
			throw new PathNavigationException(Messages.getMessage("XPath.KindTestAxisNotSupported", //$NON-NLS-1$
					axis.toString()));
		} else {
			this.steps.push(new KindStep(kindTest, axis));
		}
	}
}
