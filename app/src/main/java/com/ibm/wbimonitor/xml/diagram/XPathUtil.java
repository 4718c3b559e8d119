package com.ibm.wbimonitor.xml.diagram;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;

import com.ibm.wbimonitor.xml.expression.XPathExpression;
import com.ibm.wbimonitor.xml.expression.analyzer.Navigator;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.expression.core.Axis;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker;
import com.ibm.wbimonitor.xml.expression.value.Item;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.expression.xdm.QName;
import com.ibm.wbimonitor.xml.expression.xdm.definitions.TypeDefinition;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;

/**
 * Utility class for working with xpath expressions.
 */
public final class XPathUtil {

  public static final String COPYRIGHT =
    "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

  /**
   * Returns list of referenced objects from the provided XInclause
   */
  public static List getReferencedObjects(String xpath) {
    // Stays empty when the expression cannot be parsed. Parse errors are swallowed, never thrown
    // to the caller.
    List result = new ArrayList();
    
    try {
      StringReader reader = new StringReader(xpath);
      XPath parser = new XPath(reader);
      SimpleNode root = parser.XPath2();
      
      // we determine what objects are referenced by parsing
      // the expression into a PathExpression
      Stack expressionStack = new Stack();
      // After the walk, only the top-level expression is left on the stack, because
      // extractPathExpression never pops the bottom level.
      extractPathExpression(root, expressionStack);
      java.lang.Object o = expressionStack.pop();
      // we assume that the top-level element is an expression 
      Expression expression = (Expression)o;
      
      // gather up the path expressions
      result.addAll(expression.getPathExpressions());
    }
    catch (ParseException e) {
      // Parse exception will occur if we could not parse the expression.
      // In this case, we ignore the expression.
    }
    catch (JXPathException e) {
      // JXPathException might occur if the XInclause is not a valid expression.
      // In this case, we just ignore the expression.
    }
    
    return result;
  }
  
  
  /**
   * Evaluates the specified xpath against the provided context.
   * 
   * @param xpath the xpath expression.
   * @return the result of evaluating the xpath expression.
   */
  public static Object evaluate(String xpath, Object context) {
    // Stays null for a null xpath or context, and when evaluation fails. Failures are printed to
    // standard error rather than thrown.
    Object result = null;
    
    // don't attempt to evaluate if we don't have an xpath
    // and/or a context
    if (xpath != null && context != null) {
      try {
        JXPathContext xpathContext = JXPathContext.newContext(context);
        result = xpathContext.getValue(xpath);
      }
      catch (JXPathException e) {
        // TODO: use a logger here
        System.err.println("ERROR: An error occurred while evaluating " + //$NON-NLS-1$
          "expresion '" + xpath + "' against context '" + context + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-1$
        e.printStackTrace();
      }
    }

    return result;
  }

  /**
   * Construct the path expressions for an xpath expression.
   * 
   * @param node the root simpleNode.
   * @param expressionStack the stack representing the expression hierarchy.
   */
  public static void extractPathExpression(SimpleNode node,
    Stack expressionStack) {
    
    // used to track if we added an expression/predicate level
    Object newLevel = null;
    
    // At most one of these is created or looked up per node. Which one depends on the node id.
    Expression expression = null;
    PathExpression pathExpression = null;
    Step step = null;
    
    // determine what action should be taken for the current node
    // (the cases are parser node ids)
    switch (node.id) {
      case 1 :
        // top-level expression
        expression = new Expression();
        newLevel = expression;
        expressionStack.push(newLevel);
        break;
        
      // The new PathExpression adds itself to the expression on top of the stack, so nothing is
      // pushed. Later steps find it as the last entry of that list.
      case 22 :
        // we should have parent expression
        expression = (Expression)expressionStack.peek();
        // and now we're starting a new path expression
        pathExpression = new PathExpression(expression);
        break;
        
      // This needs a path expression already started by an earlier node 22 at this level. get(size
      // - 1) throws on an empty list.
      case 29 :
        // parent step '..'
        expression = (Expression)expressionStack.peek();
        pathExpression = (PathExpression)expression.getPathExpressions().get(
          expression.getPathExpressions().size() - 1);
        step = new Step(pathExpression);
        step.setQName(".."); //$NON-NLS-1$
        break;
        
      case 31 :
        // if there's a qname child, then it is the qname in this location step
        String qName = null;
        // Only a first child with id 71 supplies the name. Without it, no step is created for this
        // node.
        if (node.jjtGetNumChildren() > 0) {
          SimpleNode child = (SimpleNode)node.jjtGetChild(0);
          if (child.id == 71) {
            qName = child.getValue();
          }
        }
        
        if (qName != null) {
          // we should have parent pathexpression
          expression = (Expression)expressionStack.peek();
          pathExpression = (PathExpression)expression.getPathExpressions().get(
            expression.getPathExpressions().size() - 1);
          step = new Step(pathExpression);
          // parse out the qName
          step.setQName(qName);
        }
        break;
        
      // This needs an existing step. The predicate attaches to the last step of the last path
      // expression.
      case 36 :
        // predicate: we should have parent pathexpression
        expression = (Expression)expressionStack.peek();
        pathExpression = (PathExpression)expression.getPathExpressions().get(
          expression.getPathExpressions().size() - 1);
        // get the last step
        step = (Step)pathExpression.getSteps().get(
          pathExpression.getSteps().size() -1);
        // a predicate is an instance of expression
        expression = new Expression();
        // The predicate becomes the new stack top, so path expressions inside the brackets attach
        // to it, not to the outer expression.
        step.getPredicates().add(expression);
        // we created a new expression level, reflect that
        newLevel = expression; 
        expressionStack.push(newLevel);
        break;
    }
    
    // parse the children
    for (int i = 0; i < node.jjtGetNumChildren(); i++) {
      SimpleNode child = (SimpleNode)node.jjtGetChild(i);
      // Children are visited in document order, so path expressions and steps are appended in
      // source order.
      extractPathExpression(child, expressionStack);
    }
    
    // now that we're done with the children, we need to pop the last
    // expression level off the stack
    if (newLevel != null && expressionStack.size() > 1) {
      // Pops only a level this call pushed, and never the bottom one. The top-level expression
      // stays on the stack for the caller to pop.
      expressionStack.pop();
    }
  }
  
  /**
   * Takes a Map of metric ids to metric values, and generates a new Map that stores the
   * values in a hierarchical fashion, one nested Map per path step.  For example, a metric path
   * "foo/bar/baz" will result in "foo" being mapped to a HashMap which in turn maps "bar" to a
   * HashMap that maps "baz" to the value.
   * @param metricIdsToValuesMap Map of metricIds to values
   * @return A new Map with the values stored by path.
   */
  public static Map createMapForJXPathEvaluation(Map metricIdsToValuesMap) {
    Map theMap = new HashMap();
    Iterator it = metricIdsToValuesMap.keySet().iterator();
    while (it.hasNext()) {
      String metricPath = (String) it.next();
      // Only the first referenced path of a key is used. A key that cannot be parsed is skipped.
      List referenced = getReferencedObjects(metricPath);
      if (referenced.isEmpty()) {
        continue;
      }
      String steps[] = referenced.get(0).toString().split("/"); //$NON-NLS-1$
      Object value = metricIdsToValuesMap.get(metricPath);
      Map m, currentMap = theMap;
      for (int i = 0; i < steps.length - 1; i++) {
        if (currentMap.get(steps[i]) != null) {
          m = (Map) currentMap.get(steps[i]);
        } else {
          m = new HashMap();
          currentMap.put(steps[i], m);
        }
        currentMap = m;
      }
      currentMap.put(steps[steps.length - 1], value);
    }
    return theMap;
  }

  /**
   * Evaluates the expression against the nested map of sample values made by
   * createMapForJXPathEvaluation, whose leaves are DiagramDataValues.
   */
  public static EvaluationResult evaluate(String xpath, Map root, XFunctionAndOperatorManager functionManager,
    Map namespaceForPrefix, Map prefixesForNamespace) {
    return new EvaluationResult(new XPathExpression(xpath, false, new NestedMapNavigator(root), functionManager,
      namespaceForPrefix, prefixesForNamespace), false);
  }

  /**
   * Evaluates a condition as evaluate does; its value must also be a single xs:boolean.
   */
  public static EvaluationResult evaluateCondition(String xpath, Map root, XFunctionAndOperatorManager functionManager,
    Map namespaceForPrefix, Map prefixesForNamespace) {
    return new EvaluationResult(new XPathExpression(xpath, false, new NestedMapNavigator(root), functionManager,
      namespaceForPrefix, prefixesForNamespace), true);
  }

  /**
   * The outcome of an evaluation: its value, and the errors and warnings found.
   */
  public static class EvaluationResult {

    private final boolean evaluationSuccessful;
    private final boolean actionConditionSuccessful;
    private final Value result;
    private final List<XPathExpressionMarker> errors = new ArrayList<XPathExpressionMarker>();
    private final List<XPathExpressionMarker> warnings = new ArrayList<XPathExpressionMarker>();

    EvaluationResult(XPathExpression expression, boolean condition) {
      evaluationSuccessful = expression.isOk();
      result = expression.getValue();
      actionConditionSuccessful = !condition || !evaluationSuccessful
        || (result.getItems().size() == 1 && result.getItems().get(0) instanceof XsBoolean);
      for (Iterator it = expression.getMarkers().iterator(); it.hasNext();) {
        XPathExpressionMarker marker = (XPathExpressionMarker) it.next();
        (marker.severity == XPathExpressionMarker.Severity.WARNING ? warnings : errors).add(marker);
      }
    }

    public boolean isEvaluationSuccessful() {
      return evaluationSuccessful;
    }

    /** False when a condition gave a value that is not an xs:boolean. */
    public boolean isActionConditionSuccessful() {
      return actionConditionSuccessful;
    }

    public Value getResult() {
      return result;
    }

    public Collection<XPathExpressionMarker> getErrors() {
      return errors;
    }

    public List<XPathExpressionMarker> getWarnings() {
      return warnings;
    }
  }

  /**
   * Walks a tree of nested Maps by the local names of the path steps; a leaf DiagramDataValue
   * gives its typed value.
   */
  private static class NestedMapNavigator implements Navigator<NestedMapNavigator> {

    private final Map root;
    private final List<String> path = new ArrayList<String>();
    private Object current;

    NestedMapNavigator(Map root) {
      this.root = root;
      this.current = root;
    }

    public void root() {
      path.clear();
      current = root;
    }

    public void child(QName name) throws PathNavigationException {
      if (!(current instanceof Map) || !((Map) current).containsKey(name.name)) {
        throw new PathNavigationException("XPath.ReferenceNotFound"); //$NON-NLS-1$
      }
      path.add(name.name);
      current = ((Map) current).get(name.name);
    }

    public void child(int index, Axis.Type axis) throws PathNavigationException {
      throw new PathNavigationException("XPath.ReferenceNotFound"); //$NON-NLS-1$
    }

    public void attribute(QName name) throws PathNavigationException {
      throw new PathNavigationException("XPath.ReferenceNotFound"); //$NON-NLS-1$
    }

    public void parent() throws PathNavigationException {
      if (path.isEmpty()) {
        throw new PathNavigationException("XPath.ReferenceNotFound"); //$NON-NLS-1$
      }
      List<String> steps = new ArrayList<String>(path.subList(0, path.size() - 1));
      root();
      for (String step : steps) {
        child(new QName(null, step));
      }
    }

    public void self() {
    }

    public Type getType() {
      if (!(current instanceof DiagramDataValue)) {
        return null;
      }
      String typeName = DataTypes.getXmlSchemaTypeName(((DiagramDataValue) current).getDataType());
      TypeDefinition definition = typeName == null ? null : TypeDefinition.getBuiltIn(typeName);
      return definition == null ? null : definition.asType();
    }

    public Value getValue() {
      if (!(current instanceof DiagramDataValue)) {
        return null;
      }
      Object value = ((DiagramDataValue) current).getDataValue();
      return value == null ? Value.EMPTY_SEQUENCE : new Value((Item) value);
    }

    /** Sample values are set by the user, so they are never constants. */
    public boolean isConstantValue() {
      return false;
    }

    public Object getObject() {
      return current;
    }

    public List<?> getPath() {
      return path;
    }

    public NestedMapNavigator asReference() {
      return clone();
    }

    public NestedMapNavigator clone() {
      NestedMapNavigator copy = new NestedMapNavigator(root);
      copy.path.addAll(path);
      copy.current = current;
      return copy;
    }
  }

  /**
   * Root level expression.
   * XPath := Expression (Sequence of PathExpression separated by ',')
   */
  private static class Expression {

    public static final String COPYRIGHT =
      "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

    // an Xpath expression consists of multiple path expressions, which represents
    // a sequence
    private List pathExpressions = null;
    
    /**
     * Starts empty. Each PathExpression registers itself here when it is constructed.
     */
    Expression() {
      pathExpressions = new ArrayList();
    }
    
    public List getPathExpressions() {
      return pathExpressions;
    }
    
    /**
     * Example: path expressions "a/b" and "c" render as "a/b, c".
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      
      for (int i = 0; i < pathExpressions.size(); i++) {
        PathExpression pathExpression = (PathExpression)pathExpressions.get(i);
        if (i != 0) {
          buffer.append(", "); //$NON-NLS-1$
        }
        buffer.append(pathExpression);
      }
      
      return buffer.toString();
    }
  }
  
  /**
   * PathExpression := Step ('/'|'//') Step
   */
  private static class PathExpression {
    public static final String COPYRIGHT =
      "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$
    
    // a PathExpression consists of multiple steps separated by '/' and '//'
    private List steps = null;
    
    /**
     * Constructing it adds it to the given expression, so the caller need not store the reference.
     */
    PathExpression(Expression expression) {
      steps = new ArrayList();
      expression.getPathExpressions().add(this);
    }
    
    public List getSteps() {
      return steps;
    }
    
    /**
     * Example: steps "a" and "b[c]" render as "a/b[c]".
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      
      for (int i = 0; i < steps.size(); i++) {
        Step step = (Step)steps.get(i);
        if (i != 0) {
          buffer.append("/"); //$NON-NLS-1$
        }
        buffer.append(step);
      }
      
      return buffer.toString();
    }
    
  }

  /**
   * Step := QName Predicate*
   * Predicate := '[' Expression ']'
   */
  private static class Step {
    public static final String COPYRIGHT =
      "(C) Copyright Example Vendor 2006."; //$NON-NLS-1$

    // String representation of a node (element/attribute/variable)
    private String qName = null;
    // predicates on this step (a list of Expression)
    private List predicates = null;
    
    /**
     * Constructing it appends it to the given path expression's steps, so step order is
     * construction order.
     */
    Step(PathExpression pathExpression) {
      predicates = new ArrayList();
      pathExpression.getSteps().add(this);
    }

    public List getPredicates() {
      return predicates;
    }
    
    /**
     * Example: qName "a" with one predicate "b" renders as "a[b]". A step whose qName was never
     * set renders as "null".
     */
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      
      buffer.append(qName);
      
      for (int i = 0; i < predicates.size(); i++) {
        Expression predicate = (Expression)predicates.get(i);
        buffer.append("["); //$NON-NLS-1$
        buffer.append(predicate);
        buffer.append("]"); //$NON-NLS-1$
      }
      
      return buffer.toString();
    }

    public String getQName() {
      return qName;
    }
    
    public void setQName(String name) {
      qName = name;
    }
  }
}
