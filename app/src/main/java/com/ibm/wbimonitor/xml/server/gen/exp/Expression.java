package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds one monitor-model expression as source text, parse tree, declaring context and the
 * references recorded by its own ExpressionAnalyzer. Every constructor parses or receives the
 * tree, then analyzes it before returning.
 */
public class Expression {
    public static final String COPYRIGHT = "Copyright Example Vendor 2006,2011.";
    
    /**
     * Each instance creates its own analyzer in every constructor, before the argument checks, so
     * a rejected argument still costs one analyzer construction.
     */
    private final ExpressionAnalyzer analyzer;

    /**
     * The single AST->xpath converter object that is used across all instances
     */
    private final static AstToXPathConverter astToXPathConverter = new AstToXPathConverter();

    /**
     * Set in every constructor, either from the model, from MmAnalyzer, or by regenerating text
     * from a supplied tree.
     */
    private String asString;
    /**
     * Always a MonitoringContextType or KPIContextType ancestor of the owning model element.
     * Constructors throw instead of leaving it null.
     */
    private ContextType contextDefinition;
    private SimpleNode parseTree;
    
    /**
     * Taken from the analyzer after analysis. When null, every getReferenced* method returns null
     * rather than an empty array.
     */
    private DataElementReference [] lValues;
    
    
    /**
     * Constructs an expression from an ExpressionSpecificationType.
     * 
     * @param expressionSpecificationEObject the ExpressionSpecificationType that this expression represents.
     *        It must be contained in a MonitoringContextType or KPIContextType.
     * @param mmAnalyzer a reference to the MmAnalyzer  
     * @param staticContext a reference to the StaticContext
     * 
     * throws ExpressionConverterException
     **/
    public Expression (ExpressionSpecificationType expressionSpecificationEObject,
                       MmAnalyzer                  mmAnalyzer,
                       StaticContext               staticContext)
    throws ExpressionConverterException,
           ExpressionAnalyzerException,
           ServerGeneratorParseException {
    
        // First create a new analyzer
        this.analyzer = new ExpressionAnalyzer(staticContext);

        // Perform some basic sanity checks on the expression specification
        if (expressionSpecificationEObject == null) {
            throw (new ExpressionConverterException(
                       "no expression specification passed to Expression constructor"));
        }
        
        // Make sure MmAnalyzer is available and non-null
        if (mmAnalyzer == null) {
            throw (new ExpressionConverterException(
                          "The MmAnalyzer passed to the Expression constructor was 'null'"));
        }
        
        // Find out where this expression was declared -- must be a monitoring context or KPI context.
        EObject context;
        // Walks up the EMF containment chain to the nearest ContextType ancestor. The body is
        // empty because the loop header does all the work. The walk ends at the root, where
        // eContainer() yields null.
        for (context = expressionSpecificationEObject.eContainer(); context != null && !(context instanceof ContextType); context = context.eContainer()) {
            ;
        }

        // Covers both a null result and a non-context root, since instanceof is false for null.
        if (!(context instanceof ContextType)) {
            throw (new ExpressionConverterException(
                       "expression \"" +
                           expressionSpecificationEObject.getExpression() +
                           "\" is not defined within a monitoring context or kpi context"));
        }

        // Everything looks OK so far.  
        // Save the expression text and the context in which this expression is defined.
        this.asString = expressionSpecificationEObject.getExpression();
        // The cast cannot fail because of the instanceof check above.
        contextDefinition = (ContextType) context;
        
        try {
            // asString must be assigned before this line, since the parser reads it through
            // getAsString().
            this.parseTree = (SimpleNode) new XPath(new StringReader(getAsString())).XPath2();
        }
        catch (ParseException e) {
          // Wraps the parser's checked ParseException in the generator's exception type.
          throw new ServerGeneratorParseException(e);
        }
        
        // Analyze the expression
        analyzer.analyze(getParseTree(), expressionSpecificationEObject, null, mmAnalyzer);
        
        // Save the left-hand sides
        lValues = analyzer.getLValues();
    }
    
    /**
     * Constructs an expression from an InboundEventType, setting the expression's value to 
     * the inbound event's effective event sequence path.
     * 
     * @param ieDef the InboundEventType that this expression represents. 
     *        It must be contained in a MonitoringContextType or KPIContextType.
     * @param mmAnalyzer the MmAnalyzer   
     * @param staticContext the StaticContext
     * 
     * throws ExpressionConverterException
     **/
    public Expression (InboundEventType  ieDef,
                       MmAnalyzer        mmAnalyzer,
                       StaticContext     staticContext)
    throws ExpressionConverterException,
           ExpressionAnalyzerException,
           ServerGeneratorParseException {
        // With no QoS element given, the event sequence path is the expression used.
        this(ieDef, mmAnalyzer, staticContext, MmAnalyzer.QoSElement.eventSequencePath);
    }
    
    /**
     * Constructs an expression from an InboundEventType, setting the expression's value to 
     * the inbound event's effective QoS expression for the given QoS element.
     * 
     * @param ieDef the InboundEventType that this expression represents. 
     *        It must be contained in a MonitoringContextType or KPIContextType.
     * @param mmAnalyzer the MmAnalyzer   
     * @param staticContext the StaticContext
     * @param qos the QoS element that this expression represents
     * 
     * throws ExpressionConverterException
     **/
    public Expression (InboundEventType         ieDef,
                       MmAnalyzer               mmAnalyzer,
                       StaticContext            staticContext,
                       MmAnalyzer.QoSElement    qos)
    throws ExpressionConverterException,
           ExpressionAnalyzerException,
           ServerGeneratorParseException {
    
        // First create a new analyzer
        this.analyzer = new ExpressionAnalyzer(staticContext);

        // Make sure an inbound event was passed in
        if (ieDef == null) {
            throw (new ExpressionConverterException(
                       "No inbound event definition passed to Expression constructor"));
        }
        
        // Make sure MmAnalyzer is available and non-null
        if (mmAnalyzer == null) {
            throw (new ExpressionConverterException(
                          "The MmAnalyzer passed to the Expression constructor was 'null'"));
        }

        // Find out where this inbound event was declared -- must be a monitoring context or KPI context.
        EObject context;
        for (context = ieDef.eContainer(); context != null && !(context instanceof ContextType); context = context.eContainer()) {
            ;
        }
        if (!(context instanceof ContextType)) {
            throw (new ExpressionConverterException(
                       "Inbound event definition " +
                       MmAnalyzer.printModelElement(ieDef) +
                       " is not contained in a monitoring context or KPI context."           
                       ));
        }
        
        try {
            // The text comes from MmAnalyzer's effective QoS expression, not from a field of the
            // event itself. Any MmAnalyzerException becomes an ExpressionConverterException.
            this.asString = mmAnalyzer.getEffectiveQoSExpression(ieDef, qos);    
        }
        catch (MmAnalyzerException mme){
            throw (new ExpressionConverterException(
                    "Caught MmAnalyzer exception while determining the effective event sequence ID path for inbound event "+
                    MmAnalyzer.printModelElement(ieDef)
             ));
        }
        
        // Everything looks OK so far.  
        // Save the context in which this inbound event is defined.
        contextDefinition = (ContextType) context;
        
        try {
            this.parseTree = (SimpleNode) new XPath(new StringReader(getAsString())).XPath2();
        }
        catch (ParseException e) {
          throw new ServerGeneratorParseException(e);
        }
        
        // Analyze the expression
        analyzer.analyze(getParseTree(), ieDef, qos.expressionIndex, mmAnalyzer);
        
        // Save the left-hand sides
        lValues = analyzer.getLValues();
    }
    
    /**
      * Creates an Expression object representing the left- or right-hand side of the 
      * specified EMF assignment specification object.  Expression indices of 0 and 1 
      * specify the left- and right-hand sides, respectively.
      * 
      * @param assignmentSpecificationEObject the EMF counter/stopwatch update object being constructed
      * @param expressionIndex 0 = left-hand side, 1 = right-hand side
      * throws ExpressionConverterException
      */
    public Expression(AssignmentSpecificationType assignmentSpecificationEObject, 
                      Integer                     expressionIndex, 
                      MmAnalyzer                  mmAnalyzer,
                      StaticContext               staticContext)
    throws ExpressionConverterException,
           ExpressionAnalyzerException,
           ServerGeneratorParseException { 
        // A null text makes the delegate take the assignment's own left or right value.
        this(assignmentSpecificationEObject, expressionIndex, (String) null, mmAnalyzer, staticContext);
    }

    /**
     * Creates an Expression object representing the left- or right-hand side of the 
     * specified EMF assignment specification object.  Expression indices of 0 and 1 
     * specify the left- and right-hand sides, respectively.
     * 
     * @param assignmentSpecificationEObject the EMF counter/stopwatch update object being constructed
     * @param expressionIndex 0 = left-hand side, 1 = right-hand side
     * @param expression the String representation of the EMF assignment specification object under 
     * consideration; if null, the left or right value of the assignment specification is used
     * throws ExpressionConverterException
     */
    public Expression(AssignmentSpecificationType assignmentSpecificationEObject, 
                      Integer                     expressionIndex, 
                      String                      expression,
                      MmAnalyzer                  mmAnalyzer,
                      StaticContext               staticContext)
    throws ExpressionConverterException,
           ExpressionAnalyzerException,
           ServerGeneratorParseException { 
        // First create a new analyzer
        this.analyzer = new ExpressionAnalyzer(staticContext);

        // Make sure assignment specification was passed in
        if (assignmentSpecificationEObject == null) {
            throw (new ExpressionConverterException(
                       "No assignment specification passed to Expression constructor"));
        }
        
        // Make sure MmAnalyzer is available and non-null
        if (mmAnalyzer == null) {
            throw (new ExpressionConverterException(
                          "The MmAnalyzer passed to the Expression constructor was 'null'"));
        }

        // Set the String representation of this Expression.
        if (expression != null) {
          this.asString = expression;
       } else {
              // Index 0 selects the left value and every other index selects the right one.
              // expressionIndex is unboxed here, so it must not be null when expression is null.
              this.asString = ((expressionIndex.intValue() == 0 ? 
                                 assignmentSpecificationEObject.getLeftValue() :
                                 assignmentSpecificationEObject.getRightValue()));
       }
       
        // Find out where this expression was declared -- must be a monitoring context or KPI context.
        EObject context;
        for (context = assignmentSpecificationEObject.eContainer(); context != null && !(context instanceof ContextType); context = context.eContainer()) {
            ;
        }
        if (!(context instanceof ContextType)) {
            // asString is already set at this point, so the message can quote the expression text.
            throw (new ExpressionConverterException(
                       "Expression '" +
                           getAsString() +
                           "' is not defined within a monitoring context or KPI context"));
        }
        
        // Everything looks OK so far.  Save the context in which this expression is defined.
        contextDefinition = (ContextType) context;
        
        try {
            this.parseTree = (SimpleNode) new XPath(new StringReader(getAsString())).XPath2();
        }
        catch (ParseException e) {
          throw new ServerGeneratorParseException(e);
        }

        // Analyze the expression
        analyzer.analyze(getParseTree(), assignmentSpecificationEObject, expressionIndex, expression, mmAnalyzer);
        
        // Save the left-hand sides
        lValues = analyzer.getLValues();
    }
    
    
    /**
     * Constructs an expression from an EObject and an already parsed SimpleNode.
     * 
     * @param owner EObject representing the model element that this expression is generated from
     * @param expressionIndex an expression index (see "ExpressionAnalyzer.java" for a definition),
     *        or null if the expression doesn't have one
     * @param parseTree the SimpleNode being analyzed by this analyzer
     * @param mmAnalyzer the MmAnalyzer
     * @param staticContext a reference to the StaticContext
     * @throws ExpressionConverterException
     */
    public Expression(EObject        owner,
                      Integer        expressionIndex,
                      SimpleNode     parseTree,
                      MmAnalyzer     mmAnalyzer,
                      StaticContext  staticContext)
    throws ExpressionConverterException,
           ExpressionAnalyzerException {
    
        // First create a new analyzer
        this.analyzer = new ExpressionAnalyzer(staticContext);
        
        // Make sure owning object was passed in
        if (owner == null) {
            throw (new ExpressionConverterException(
                       "No owning model element passed to Expression constructor"));
        }
        
        // Make sure parse tree was passed in
        if (parseTree == null) {
            // Only this constructor takes a ready-made tree; the others parse text themselves.
            throw (new ExpressionConverterException(
                       "No parse tree passed to Expression constructor"));
        }

        // Make sure MmAnalyzer is available and non-null
        if (mmAnalyzer == null) {
            throw (new ExpressionConverterException(
                          "The MmAnalyzer passed to the Expression constructor was 'null'"));
        }
       
        // Find out where this expression was declared -- must be a monitoring context or KPI context.
        EObject context;
        for (context = owner.eContainer(); context != null && !(context instanceof ContextType); context = context.eContainer()) {
            ;
        }
        if (!(context instanceof ContextType)) {
            throw (new ExpressionConverterException(
                       "Expression '" +
                           astToXPathConverter.convert(parseTree) +
                           "' is not defined within a monitoring context or KPI context"));
        }
        
        // Everything looks OK so far.  
        // Save the context in which this expression is defined and represent
        // the parseTree as a String.
        contextDefinition = (ContextType) context;
        // The caller's tree object is stored as given, so later changes to it are seen by this
        // expression.
        this.parseTree = parseTree;
        
        // Here the text is produced from the tree by the shared converter, not the other way round
        // as in the other constructors.
        this.asString = astToXPathConverter.convert(parseTree);
        
        // Analyze the expression
        analyzer.analyze(getParseTree(), owner, expressionIndex, mmAnalyzer);
        
        // Save the left-hand sides
        lValues = analyzer.getLValues();
    }
    
    
    
    /**
     * Returns a String representation of the expression. 
     * @return a String representation of the expression
     */
    public String getAsString() {
        return asString;
    }

    /**
     * Returns a SimpleNode representation (abstract syntax tree) of the expression. 
     * @return a SimpleNode representation (abstract syntax tree) of the expression
     */
public SimpleNode getParseTree() {
        return parseTree;
    }
    
    /**
     * Returns the data type of the expression.
     * 
     * @return the data type of the expression as a value such as ExpressionAnalyzer.DATA_TYPE_BOOLEAN
     */
    public int getDataType() {
        // Computed from the parse tree on every call rather than stored.
        return ExpressionAnalyzer.getDataType(getParseTree());
    }

    /**
     * Returns the monitoring context in which the expression was declared.
     *
     * @return The monitoring context in which the expression was declared if this
     *         expression was declared in a monitoring context, and otherwise <code>null</code>.
     */
    public MonitoringContextType getMonitoringContext() {
        // Null whenever the declaring context is a KPI context.
        return (contextDefinition instanceof MonitoringContextType ? (MonitoringContextType) contextDefinition : null);
    }
    
    /**
     * Returns the KPI context in which the expression was declared.
     *
     * @return The KPI context in which the expression was declared if this
     *         expression was declared in a KPI context, and otherwise <code>null</code>.
     */
    public KPIContextType getKPIContext() {
        // Null whenever the declaring context is a monitoring context.
        return (contextDefinition instanceof KPIContextType ? (KPIContextType) contextDefinition : null);
    }

    /**
     * Returns the ContextType in which the expression was declared.  The ContextType
     * will either be an MonitoringContextType or a KPIContextType.
     *
     * @return The context in which the expression was declared.
     */
    public ContextType getContext() {
        return contextDefinition;
    }
    
    /**
     * Determines whether the expression references a metric.
     * 
     * @return MetricType[] containing a list of all metrics referenced in this expression,
     *        or (MetricType[])null if the analyzer recorded no references.
     */
    public MetricType [] getReferencedMetrics() {
        // Returns null only when lValues is null. A non-null lValues with no metric references
        // yields an empty array.
        if (lValues == null){
          return null; 
        }
        else {
          List<MetricType> result = new LinkedList<MetricType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Keeps the order of lValues. An element referenced by several entries appears once
              // per entry.
              if (lValues[i].getReferencedModelElement() instanceof MetricType) {
                result.add((MetricType) lValues[i].getReferencedModelElement());
              }   
          }
          // Passing a zero-length typed array makes toArray return a MetricType[] of the right
          // size.
          return result.toArray(new MetricType[0]); 
        }
    }

    
    /**
     * Determines whether the expression references a counter.
     * 
     * @return CounterType[] containing a list of all counters referenced in this expression,
     *        or (CounterType[])null if the analyzer recorded no references.
     */
    public CounterType [] getReferencedCounters() {
        if (lValues == null){
          return null; 
        }
        else {
          List<CounterType> result = new LinkedList<CounterType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to counters.
              if (lValues[i].getReferencedModelElement() instanceof CounterType) {
                result.add((CounterType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new CounterType[0]);  
        }
    }
    
    
    /**
     * Determines whether the expression references a stopwatch.
     * 
     * @return StopwatchType[] containing a list of all stopwatches referenced in this expression,
     *        or (StopwatchType[])null if the analyzer recorded no references.
     */
    public StopwatchType [] getReferencedStopwatches() {
        if (lValues == null){
          return null; 
        }
        else {
          List<StopwatchType> result = new LinkedList<StopwatchType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to stopwatches.
              if (lValues[i].getReferencedModelElement() instanceof StopwatchType) {
                result.add((StopwatchType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new StopwatchType[0]); 
        }
    }
    
    
    /**
     * Determines whether the expression references an inbound event.
     * 
     * @return InboundEventType[] containing a list of all inbound events referenced in this 
     *         expression, or (InboundEventType[])null if the analyzer recorded no references.
     */
    public InboundEventType [] getReferencedInboundEvents() {
        if (lValues == null){
          return null; 
        }
        else {
          List<InboundEventType> result = new LinkedList<InboundEventType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to inbound events.
              if (lValues[i].getReferencedModelElement() instanceof InboundEventType) {
                result.add((InboundEventType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new InboundEventType[0]);
        }
    }
    
    
    /**
     * Determines whether the expression references an outbound event.
     * 
     * @return OutboundEventType[] containing a list of all outbound events referenced in this 
     *         expression, or (OutboundEventType[])null if the analyzer recorded no references.
     */
    public OutboundEventType [] getReferencedOutboundEvents() {
        if (lValues == null){
          return null; 
        }
        else {
          List<OutboundEventType> result = new LinkedList<OutboundEventType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to outbound events.
              if (lValues[i].getReferencedModelElement() instanceof OutboundEventType) {
                result.add((OutboundEventType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new OutboundEventType[0]); 
        }
    }
    
    
    /**
     * Determines whether the expression references a KPI.
     * 
     * @return KPIType[] containing a list of all KPIs referenced in this expression,
     *        or (KPIType[])null if the analyzer recorded no references.
     */
    public KPIType [] getReferencedKPIs() {
        if (lValues == null){
          return null; 
        }
        else {
          List<KPIType> result = new LinkedList<KPIType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to KPIs.
              if (lValues[i].getReferencedModelElement() instanceof KPIType) {
                result.add((KPIType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new KPIType[0]); 
        }
    }
    
    
    /**
     * Determines whether the expression references a target value.
     * 
     * @return TargetValueType[] containing a list of all target values referenced in this expression,
     *        or (TargetValueType[])null if the analyzer recorded no references.
     */
    public TargetValueType [] getReferencedTargetValues() {
        
        if (lValues == null){
          return null; 
        }
        else {
          List<TargetValueType> result = new LinkedList<TargetValueType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to target values.
              if (lValues[i].getReferencedModelElement() instanceof TargetValueType) {
                result.add((TargetValueType) lValues[i].getReferencedModelElement());
              }   
          }
          return result.toArray(new TargetValueType[0]);
        }
    }
    
    
    /**
     * Determines whether the expression references a start value.
     * 
     * @return StartValueNamedElementType[] containing a list of all start values referenced in this expression,
     *        or (StartValueNamedElementType[])null if the analyzer recorded no references.
     */
    public StartValueNamedElementType [] getReferencedStartValues() {
        if (lValues == null){
          return null; 
        }
        else {
          List<StartValueNamedElementType> result = new LinkedList<StartValueNamedElementType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to start values.
              if (lValues[i].getReferencedModelElement() instanceof StartValueNamedElementType) {
                result.add((StartValueNamedElementType) lValues[i].getReferencedModelElement());
              }   
          }
          return  result.toArray(new StartValueNamedElementType[0]);
        }
    }
    
    
    /**
     * Determines whether the expression references an end value.
     * 
     * @return EndValueNamedElementType[] containing a list of all end values referenced in this expression,
     *        or (EndValueNamedElementType[])null if the analyzer recorded no references.
     */
    public EndValueNamedElementType [] getReferencedEndValues() {
        if (lValues == null){
          return null; 
        }
        else {
          List<EndValueNamedElementType> result = new LinkedList<EndValueNamedElementType>();
          
          for (int i=0; i<lValues.length; i++) {
              // Same filtering as getReferencedMetrics, applied to end values.
              if (lValues[i].getReferencedModelElement() instanceof EndValueNamedElementType) {
                result.add((EndValueNamedElementType) lValues[i].getReferencedModelElement());
              }   
          }
          return  result.toArray(new EndValueNamedElementType[0]);
        }
    }
    
    
    /**
     * Determines whether the expression references any named element.
     * 
     * @return NamedElementType[] containing a list of all named elements referenced in this expression,
     *        or (NamedElementType[])null if the analyzer recorded no references.
     */
    public NamedElementType [] getReferencedNamedElements() {
      // Get values into a NamedElementType[] array
      if (lValues == null){
        return null; 
      }
      else {
        // There is no type filter here, so the array has one slot per reference in lValues order.
        // For example, 3 references give a length of 3.
        NamedElementType [] result = new NamedElementType [lValues.length];
        
        for (int i=0; i<lValues.length; i++) {
            result[i] = lValues[i].getReferencedModelElement();
        }
        return result;
      }
    }
    
 /**
  * Determines whether the expression references the specified named element.
  *
  * @param element -  The named element for which the caller wants to know if it
  *        is referenced in this or not.
  *
  * @return A non-null boolean indicating true if the expression references the
  *         specified named element and false if not.
  */
 public boolean isReferenced(NamedElementType element) {
   if (element == null) {
     return false;
   }
   
   // Builds a fresh array on each call.
   NamedElementType [] referencedNamedElements = getReferencedNamedElements();
   
   if (referencedNamedElements == null) {
     return false;
   }
   
   // Brute force search of all named elements. 
   for(int i = 0; i < referencedNamedElements.length; i++) {
     // Uses identity, not equals(), so only the same model object instance counts as referenced.
     if (referencedNamedElements[i] == element) {
       // Hooray. Found it.
       return true;
     }
   }
   
   // Not found.
   return false;
 }
 
 /**
  * Returns the raw references produced by ExpressionAnalyzer. 
  * 
  * @return A DataElementReference[] array containing the data, or null if there is none.
  */
 public DataElementReference [] getAllReferences() {
     // Returns the stored array itself, so changes made by a caller show up in every
     // getReferenced* result.
     return lValues;
 }
 
}
