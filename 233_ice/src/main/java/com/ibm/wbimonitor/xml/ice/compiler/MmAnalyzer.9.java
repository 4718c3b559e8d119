package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.expression.parser.ASTXPath2;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import org.eclipse.emf.ecore.EObject;

/**
 * Analyzes expressions of monitoring model elements and the dependencies
 * between monitoring model elements.
 */
public class MmAnalyzer {

  private static final Class ieType = InboundEventType.class;
  private static final Class oeType = OutboundEventType.class;
  private static final Class swType = StopwatchType.class;
  private static final Class ctType = CounterType.class;
  private static final Class mtType = MetricType.class;
  private static final Class tgType = TriggerType.class;
  private static final Class mpType = MapType.class;

  private final Map<EObject, Expression[]> expressionsByOwningElement = new HashMap<EObject, Expression[]>();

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

  /**
   * The kinds of effect that one model element can have on another.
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

    public static final String COPYRIGHT = "Copyright Example Labs 2010, 2012.";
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

  }

}
