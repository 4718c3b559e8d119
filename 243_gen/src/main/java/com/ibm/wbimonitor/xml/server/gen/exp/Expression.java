package com.ibm.wbimonitor.xml.server.gen.exp;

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
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;

import java.io.StringReader;
import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;

/**
 * An <code>Expression</code> instance represents a monitoring expression
 * as it appears
 * in a monitor model and at the same time it is analyzed, that means,
 * all its references to model elements are typed with corresponding
 * containment hierarchies. The analysis is possible if no parsing error occurs 
 * and no other error occurs during the attempt to identify the references and
 * their types. An expression is modelled as an <code>ExprssionSpecificationType
 * EObject</code>, as a parse tree or as a <code>String</code> literal.
 */
public class Expression {
	/**
	 * The copyright statement.
	 */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
    /**
     * Both helpers are static and shared by all instances. lValues is fetched from the shared
     * analyzer right after analyze(...), so the two calls must stay together; nothing here
     * synchronizes them.
     */
    private static final ExpressionAnalyzer analyzer = new ExpressionAnalyzer();
    private static final AstToXPathConverter astToXPathConverter = new AstToXPathConverter();
    
    /**
     * Invariants: lValues is non-null only after a successful analysis, and at most one of
     * parserError and analyzerError is ever set.
     */
    private String asString;
    private ContextType contextDefinition;
    private SimpleNode parseTree;
    private DataField[] lValues;
    private String parserError;
    private String analyzerError;
    
    /**
     * Constructs an <code>Expression</code> instance for the given expression specification object
     * in the given context.
     * 
     * @param expressionSpecificationEObject the expression specification object
     * to convert
     * @throws ExpressionConverterException if the given parameter is <code>null</code>
     */
    public Expression(ExpressionSpecificationType expressionSpecificationEObject) throws ExpressionConverterException {
        // Rejects null before eContainer() is called on it.
        if (expressionSpecificationEObject == null) {
            throw new ExpressionConverterException("no expression specification passed to Expression constructor"); //$NON-NLS-1$
        }
        // The search starts at the container, not at the specification itself, and stops at the
        // nearest ContextType.
        EObject context = expressionSpecificationEObject.eContainer();
        while (context != null && !(context instanceof ContextType)) {
            context = context.eContainer();
        }
        // instanceof is false for null as well, so this also covers running off the root of the
        // model.
        if (!(context instanceof ContextType)) {
            throw new ExpressionConverterException(
                    "expression \"" + expressionSpecificationEObject.getExpression() //$NON-NLS-1$
                    + "\" is not defined within a monitoring context or kpi context"); //$NON-NLS-1$
        }
        asString = expressionSpecificationEObject.getExpression();
        contextDefinition = (ContextType) context;
        // Every field is reset explicitly; isAnalyzed() depends on lValues staying null unless
        // analysis completes.
        parseTree = null;
        lValues = null;
        parserError = null;
        analyzerError = null;
        try {
            // Analysis is attempted only after parsing succeeds; on a parse error parseTree stays
            // null and only parserError is set.
            XPath parser = new XPath(new StringReader(getAsString()));
            parseTree = parser.XPath2();
            try {
                // Only ExpressionAnalyzerException is caught and turned into analyzerError; any
                // other runtime exception escapes the constructor.
                analyzer.analyze(getParseTree(), getContext());
                lValues = analyzer.getLValues();
            } catch (ExpressionAnalyzerException e) {
                analyzerError = e.getLocalizedMessage();
            }
        } catch (ParseException e) {
            parserError = e.getLocalizedMessage();
        }
    }
    
    /**
     * Constructs an <code>Expression</code> instance for the given parse tree
     * in the given context.
     * 
     * @param parseTree the parse tree to convert
     * @param context the context definition object which shall
     * take the expression specification as a child
     * @throws ExpressionConverterException if (and only if) one of the
     * given parameters is <code>null</code>
     */
    public Expression(SimpleNode parseTree, ContextType context) throws ExpressionConverterException {
        if (parseTree == null) {
            throw new ExpressionConverterException("no parse tree passed to Expression constructor"); //$NON-NLS-1$
        }
        // The parameter is already typed ContextType, so this instanceof test acts as the null
        // check.
        if (!(context instanceof ContextType)) {
            throw new ExpressionConverterException("no context definition passed to Expression constructor Expression(SimpleNode, ContextType)"); //$NON-NLS-1$
        }
        asString = null;
        contextDefinition = context;
        this.parseTree = parseTree;
        lValues = null;
        parserError = null;
        analyzerError = null;
        // Analysis runs before the tree is turned back into text, and an analysis failure does not
        // prevent that conversion.
        try {
            analyzer.analyze(getParseTree(), getContext());
            lValues = analyzer.getLValues();
        } catch (ExpressionAnalyzerException e) {
            analyzerError = e.getLocalizedMessage();
        }
        try {
            // When the tree cannot be converted back to text, asString stays null, and error
            // messages built from getAsString() then show "null".
            asString = astToXPathConverter.convert(parseTree);
        } catch (ExpressionAnalyzerException e) {
            asString = null;
        }
    }
    
    /**
     * Constructs an <code>Expression</code> instance for the given String literal
     * in the given context.
     * 
     * @param expressionAsString the String literal to convert
     * @param context the context definition object which shall
     * take the expression specification as a child
     * @throws ExpressionConverterException if (and only if) one of the
     * given parameters is <code>null</code>
     */
    public Expression(String expressionAsString, ContextType context) throws ExpressionConverterException {
        // The string is parsed exactly as given, so an empty string reaches the parser and any
        // error ends up in parserError.
        if (expressionAsString == null) {
            throw new ExpressionConverterException("'null' String passed to Expression constructor"); //$NON-NLS-1$
        }
        if (!(context instanceof ContextType)) {
            throw new ExpressionConverterException("no context definition passed to Expression constructor Expression(String, ContextType)"); //$NON-NLS-1$
        }
        asString = expressionAsString;
        contextDefinition = context;
        parseTree = null;
        lValues = null;
        parserError = null;
        analyzerError = null;
        try {
            XPath parser = new XPath(new StringReader(getAsString()));
            parseTree = parser.XPath2();
            try {
                analyzer.analyze(getParseTree(), getContext());
                lValues = analyzer.getLValues();
            } catch (ExpressionAnalyzerException e) {
                analyzerError = e.getLocalizedMessage();
            }
        } catch (ParseException e) {
            parserError = e.getLocalizedMessage();
        }
    }
    
    /**
     * Returns a String literal, which represents this expression
     * as a sequence of characters.
     * 
     * @return the String literal or <code>null</code> if this expression
     * was initialized from a parse tree that could not be converted back
     */
    public String getAsString() {
        return asString;
    }
    
    /**
     * Returns the given expression as a parse tree.
     * 
     * @return the parse tree for this expression
     */
    public SimpleNode getParseTree() {
        return parseTree;
    }
    
    /**
     * Returns the result type of this expression or <code>-2</code>, 
     * if this expression could not be analyzed (i.e. if the underlying 
     * expression contains at least one parsing error or an error
     * was encountered during the dependency analysis).
     * 
     * @return -2 if this expression was not analyzed,
     * otherwise its result type
     * @see com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants
     */
    public int getDataType() {
        // The sentinel -2 marks an unanalyzed expression; ExpressionBuilder uses -3 for a result
        // type that has not been built.
        return isAnalyzed() ? ExpressionAnalyzer.getDataType(getParseTree()) : -2;
    }
    
    /**
     * Returns the context definition that owns the expression specification of type <code>X</code>
     * for which an <code>Expression</code> was created, if <code>X</code> is a <code>MonitoringContextType
     * </code> subtype.
     * 
     * @return <code>MonitoringContextType</code> instance or <code>null</code>, if <code>X</code> is
     * not a <code>MonitoringContextType</code> subtype
     */
    public MonitoringContextType getMonitoringContext() {
        return (contextDefinition instanceof MonitoringContextType) ? (MonitoringContextType) contextDefinition : null;
    }
    /**
     * Returns the context definition that owns the expression specification of type <code>X</code>
     * for which an <code>Expression</code> was created, if <code>X</code> is a <code>KPIContextType
     * </code> subtype.
     * 
     * @return <code>KPIContextType</code> instance or <code>null</code>, if <code>X</code> is
     * not a <code>KPIContextType</code> subtype
     */
    public KPIContextType getKPIContext() {
        return (contextDefinition instanceof KPIContextType) ? (KPIContextType) contextDefinition : null;
    }
    /**
     * Returns the <code>ContextType</code> instance that owns the expression
     * specification type from where this <code>Expression</code> instance was created.
     * The returned instance is either a <code>MonitoringContextType</code> or a <code>
     * KPIContextType</code> instance, depending on the original <code>Expression</code>
     * constructor call.
     *  
     * @return the context instance
     */
    public ContextType getContext() {
        return contextDefinition;
    }
    
    /**
     * Returns <code>true</code> only in case that this expression could be 
     * analyzed during initialization without errors. Returns <code>false</code>
     * if at least one parsing error occurs or an error is encountered during the
     * dependency analysis.<br><br>
     * 
     * A typical call to this method would be like that:
     * <code><br>if (anExpression.isAnalyzed()) { return anExpression.getParseTree(); } else ...</code>
     * 
     * @return <code>true</code> if this expression could be analyzed
     * without errors during object initialization (returns <code>false</code> otherwise)
     */
    public boolean isAnalyzed() {
        // Analysis success is defined only by lValues being non-null.
        if (lValues != null)
            return true;
        return false;
    }
    
    /**
     * Returns <code>null</code> if no parsing error arises during the initialization of
     * this expression or the corresponding error message in case that an error occurs.
     * 
     * @return a parser error message or <code>null</code>
     */
    public String getParserError() {
        return parserError;
    }
    
    /**
     * Returns <code>null</code> if no error arises during the dependency analysis of 
     * this expression or the corresponding error message in case that an error occurs.
     * 
     * @return an error message or <code>null</code>
     */
    public String getAnalyzerError() {
        return analyzerError;
    }
    
    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any existing metric, then the empty list is returned. If there is at least one reference,
     * then a list of all referenced metrics is returned.
     * 
     * @return a list of metrics references from within the expression or <code>null</code>
     */
    public MetricType[] getReferencedMetrics() {
        // Keeps the elements whose model element is a MetricType, in lValues order, including any
        // repeats. The other getReferenced* methods work the same way for their own type.
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof MetricType) {
                result.add(lValues[i].getModelElement());
            }
        }
        // The list is raw, so toArray needs a typed zero-length array for the cast to MetricType[]
        // to succeed.
        return (MetricType[]) result.toArray(new MetricType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any existing counter (i.e. it does not reference a data field of type
     * <code>CounterType</code>), then the empty list is returned. If there are references 
     * to counter objects, a list of all referenced counters is returned.
     * 
     * @return a list of counters references from within the expression or <code>null</code>
     */
    public CounterType[] getReferencedCounters() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            // Filters by CounterType in the same way as getReferencedMetrics.
            if (lValues[i].getModelElement() instanceof CounterType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (CounterType[]) result.toArray(new CounterType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any existing stopwatch (i.e. it does not reference a data field of type
     * <code>StopwatchType</code>), then the empty list is returned. If there are references 
     * to stopwatch objects, a list of all referenced stopwatches is returned.
     * 
     * @return a list of stopwatches references from within the expression or <code>null</code>
     */
    public StopwatchType[] getReferencedStopwatches() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof StopwatchType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (StopwatchType[]) result.toArray(new StopwatchType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any inbound event definition, then the empty list is returned. If there are references 
     * to inbound event objects, a list of all referenced event definitions is returned.
     * 
     * @return a list of inbound event definitions references from within the expression,
     * or <code>null</code>
     */
    public InboundEventType[] getReferencedInboundEvents() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            // Filters by InboundEventType; outbound events are collected separately below.
            if (lValues[i].getModelElement() instanceof InboundEventType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (InboundEventType[]) result.toArray(new InboundEventType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any outbound event definition, then the empty list is returned. If there are references 
     * to outbound event objects, a list of all referenced event definitions is returned.
     * 
     * @return a list of outbound event definitions references from within the expression, or <code>null
     * </code>
     */
    public OutboundEventType[] getReferencedOutboundEvents() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof OutboundEventType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (OutboundEventType[]) result.toArray(new OutboundEventType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any KPI definition, then the empty list is returned. If there are references 
     * to KPI objects, a list of all referenced KPI definitions is returned.
     * 
     * @return a list of KPI definitions references from within the expression, or <code>null
     * </code>
     */
    public KPIType[] getReferencedKPIs() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof KPIType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (KPIType[]) result.toArray(new KPIType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any KPI target value definition, then the empty list is returned. If there are references 
     * to KPI target value objects, a list of all referenced KPI target value definitions is returned.
     * 
     * @return a list of KPI target value definitions references from within the expression, or <code>null
     * </code>
     */
    public TargetValueType[] getReferencedTargetValues() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof TargetValueType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (TargetValueType[]) result.toArray(new TargetValueType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any KPI start value definition, then the empty list is returned. If there are references 
     * to KPI start value objects, a list of all referenced KPI start value definitions is returned.
     * 
     * @return a list of KPI start value definitions references from within the expression, or <code>null
     * </code>
     */
    public StartValueNamedElementType[] getReferencedStartValues() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof StartValueNamedElementType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (StartValueNamedElementType[]) result.toArray(new StartValueNamedElementType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise: If the expression
     * does not reference any KPI end value definition, then the empty list is returned. If there are references 
     * to KPI end value objects, a list of all referenced KPI end value definitions is returned.
     * 
     * @return a list of KPI end value definitions references from within the expression, or <code>null
     * </code>
     */
    public EndValueNamedElementType[] getReferencedEndValues() {
        if (lValues == null) {
            return null;
        }
        LinkedList result = new LinkedList();
        for (int i = 0; i < lValues.length; i++) {
            if (lValues[i].getModelElement() instanceof EndValueNamedElementType) {
                result.add(lValues[i].getModelElement());
            }
        }
        return (EndValueNamedElementType[]) result.toArray(new EndValueNamedElementType[0]);
    }

    /**
     * If this expression was not successfully analyzed (i.e. <code>isAnalyzed()</code> returns
     * <code>false</code>), this method returns <code>null</code>. Otherwise a list of all referenced 
     * named elements is returned. If the list is empty, no references to any named element are found, in fact.
     * 
     * @return a list of all model objects that (directly or indirectly) are referenced by this expression
     * or <code>null</code>
     */
    public NamedElementType[] getReferencedNamedElements() {
        if (lValues == null) {
            return null;
        }
        // One entry per data field at the same index, so elements can repeat if lValues repeats
        // them.
        NamedElementType[] result = new NamedElementType[lValues.length];
        for (int i = 0; i < lValues.length; i++) {
            result[i] = lValues[i].getModelElement();
        }
        return result;
    }
    
    /**
     * Returns <code>true</code> if this expression was successfully analyzed and if 
     * the given parameter element is (directly or indirectly) referenced by the expression.
     * 
     * @param element the named element to be checked for references within the expression
     * @return <code>true</code> if the expression references (or uses) the given parameter
     * element, returns <code>false</code> (if the expression does not reference the given 
     * element or if the given element is null) 
     */
    public boolean isReferenced(NamedElementType element) {
        if (element == null) {
            return false;
        }
        NamedElementType referencedElements[] = getReferencedNamedElements();
        if (referencedElements == null) {
            return false;
        }
        for (int i = 0; i < referencedElements.length; i++) {
            // Compares by identity, not equals(); a distinct but equal object is not found.
            if (referencedElements[i] == element) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the data fields that are referenced within this expression. If this expression
     * was not analyzed, this method returns <code>null</code>.
     * 
     * @return the data fields that are referenced within this expression or <code>null</code>
     * if this expression was not analyzed
     */
    public DataField[] getReferencedDataFields() {
        // Returns the internal array itself, not a copy; changes made by a caller alter this
        // expression's references.
        return lValues;
    }
}
