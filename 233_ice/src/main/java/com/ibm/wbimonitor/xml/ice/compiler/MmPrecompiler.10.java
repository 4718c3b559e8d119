package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.expression.parser.ASTXPath2;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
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

public class MmPrecompiler
{

  // Model element classes used as keys of the permitted control flow effects:
  private static final Class ieType = InboundEventType.class;
  private static final Class oeType = OutboundEventType.class;
  private static final Class swType = StopwatchType.class;
  private static final Class ctType = CounterType.class;
  private static final Class mtType = MetricType.class;
  private static final Class tgType = TriggerType.class;
  private static final Class mpType = MapType.class;
  private static final Class kpType = KPIType.class;

  /*************************  N E S T E D   C L A S S E S  *************************/

  /**
   * Enumeration type for the different effects an ICE component can have on another component.
   * Supported control flow effects are:
   *   - emit
   *   - start, stop, reset
   *   - increment, decrement, set to zero
   *   - update
   *   - evaluate
   *   - execute.
   */
  public enum ControlFlowEffect {
    EMIT,
    START, STOP, RESET,
    INCREMENT, DECREMENT, SET_TO_ZERO,
    UPDATE,
    EVALUATE,
    EXECUTE
  };

  /**
   * Kind of the node denoted by the last step of a path.
   */
  public enum KindOfNode {
    ELEMENT,
    ATTRIBUTE,
    TEXT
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
  };


  /**
   * Data structure used to describe the position of an event attribute element
   * in terms of XPath-style steps, starting from the event element represented by
   * a "discriminator" step, followed by zero or more steps leading from the event
   * element to the desired attribute element.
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

  }

}
