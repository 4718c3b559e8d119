/*
 * Translates a parsed XPath expression tree into the source text of one Java expression that
 * computes its value at run time. The generated code calls helpers of XPathFunctionsAndOperators,
 * getters on context instances and value lookups on the current event. build checks the options,
 * resets the per-build fields and starts the traversal; visit then dispatches on each node's type
 * index and recurses through childrenAccept, addJava, compareJava, visitWithCast,
 * addCastedArgument and addEffectiveBooleanValue, all of which call back into visit. A parent sets
 * the fields atomize, mayReturnSequence and topLevel just before visiting a child, and resets
 * isConstantExpression to true before each child visit and reads it right after, so a constant
 * operand beside a non-constant one can be replaced by a reference into the constant pool. With
 * the pruning option, a top-level Boolean operand that reads the hosting context itself becomes
 * XsBoolean.TRUE.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;
import com.ibm.wbimonitor.xml.expression.udf.XPathFunction;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.ice.compiler.QName;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * Builder state lives in instance fields that every build overwrites and every visit reads and
 * changes, so one instance serves one build at a time; results are read back through getResult and
 * the resultType field.
 */
public class JavaExpressionBuilder extends ExpressionBuilder {

  // This class creates text, in the Java language, that implements an expression.

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  /**
   * Used only at the finer level, once at the end of every visit, to log the Java text produced
   * for that node.
   */
  private static Logger logger = Logger.getLogger(JavaExpressionBuilder.class
      .getName());

  // The name of the class that provides function and operator implementations,
  // without its package.

  private final static String fctsAndOps = XPathFunctionsAndOperators.class
      .getName()
      .substring(
          XPathFunctionsAndOperators.class.getName().lastIndexOf('.') + 1);

  // Names of methods that are invoked by the generated code

  private static final String getValueOf_METHOD_NAME = "getValueOf";
  /**
   * Generated event accesses call getScalarValueOf when a single value is expected and getValueOf
   * when the path may return a sequence; both are called on the variable named by
   * options.getCurrentEventVariableName().
   */
  private static final String getScalarValueOf_METHOD_NAME = "getScalarValueOf";
  /**
   * Helper applied to a scalar event read that requests a Double, chosen when the reference's
   * target type equals floatType or doubleType.
   */
  private static final String xsDecimal_PreservingNull_METHOD_NAME = "xsDecimal_PreservingNull";
  /**
   * Helper applied to a sequence event read that requests Double values, for float and double
   * targets.
   */
  private static final String listOfXsDecimal_from_ListOfDouble_METHOD_NAME = "listOfXsDecimal_from_ListOfDouble";
  /**
   * Helper applied to a sequence read that requests javax.xml.namespace.QName values; its result
   * is then passed to the list-of-strings cast for the node's data type.
   */
  private static final String listOfString_from_ListOfQName_METHOD_NAME = "listOfString_from_ListOfQName";

  /**
   * Pooled constants are referenced in generated code as this class name followed by ".constant"
   * and a 1-based pool index, so the third pool entry is referenced as constant3.
   */
  private static final String Constants_CLASS_NAME = "com.ibm.wbimonitor.mm.runtime.Constants";

  /**
   * Compared with a data element reference's target type; a match with this or doubleType makes
   * event reads request Double values.
   */
  private static final QName floatType = new QName(Constants.getXmlSchemaNamespaceURI(),
      "float");
  /**
   * Same role as floatType; either one selects the Double-based reads.
   */
  private static final QName doubleType = new QName(Constants.getXmlSchemaNamespaceURI(),
      "double");
  /**
   * A reference whose target type equals this QName is read as javax.xml.namespace.QName values
   * and then converted through strings.
   */
  private static final QName qnameType = new QName(Constants.getXmlSchemaNamespaceURI(),
      "QName");

  // Aggregate functions that are pushed down to the XSP when applied to an
  // inbound event path. Each entry holds the namespace and the local name.

  protected static final String[][] aggregateFunctions = { { "http://www.w3.org/2005/xpath-functions", "count" },
      { "http://www.w3.org/2005/xpath-functions", "avg" },
      { "http://www.w3.org/2005/xpath-functions", "max" },
      { "http://www.w3.org/2005/xpath-functions", "min" },
      { "http://www.w3.org/2005/xpath-functions", "sum" } };

  // Mapping from qualified function name to the (1-based) indices of the function
  // arguments into which the namespace declarations of the expression context are inserted.

  private static final Map<String, List<Integer>> addNamespaceDeclsToArgs = new HashMap<String, List<Integer>>();

  static {
    // Keys use the form "{namespace}local-name", the same form as functionQName in the function
    // call case; the list holds 1-based formal argument positions, so 2 means the second formal
    // argument.
    addNamespaceDeclsToArgs.put(
        "{http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions}evaluate",
        Arrays.asList(new Integer[] { 2 }));
    // Here both the second and third formal arguments receive the declarations; for a
    // variable-length signature every actual argument beyond the formal list shares the last
    // formal position.
    addNamespaceDeclsToArgs.put(
        "{http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions}send-events",
        Arrays.asList(new Integer[] { 2, 3 }));
  }

  public final static String[] constructorFunctions = { "boolean", "string",
      "integer", "decimal", "duration", "dateTime", "date", "time" };

  /**
   * Set anew by each build; supplies the MmAnalyzer, the Java name space for getter names, the
   * current, triggering and event variable names, an optional target type, the optional constant
   * pool and the pruning switch.
   */
  private JavaExpressionConverterOptions options;
  /**
   * Model id and model timestamp joined by one space; it is written as the second string argument
   * of every generated event read.
   */
  private String mmNamespaceContextId;
  /**
   * The context that hosts the expression; data references are resolved relative to it, and its
   * namespace declarations are inserted into selected function arguments.
   */
  private ContextType hostingContext;
  /**
   * Read by each visit on entry; most operator cases clear it before visiting operands, while case
   * 2 and the logical and restore their own entry value, so a replacement by XsBoolean.TRUE only
   * happens in nodes that saw it as true.
   */
  private boolean topLevel;
  /**
   * Tells a path expression to read an element's text node; operator cases set it to true before
   * their operands, and the first argument of serialize sets it to false.
   */
  private boolean atomize;
  /**
   * Tells a path expression to emit a sequence read through getValueOf instead of a scalar read;
   * set for the arguments of fn:exists and fn:empty and for the first argument of serialize.
   */
  private boolean mayReturnSequence;
  /**
   * A parent resets it to true before each child visit and reads it after; a data element
   * reference, a pushed-down aggregate or a call to a non-deterministic function clears it, which
   * decides what goes into the constant pool.
   */
  private boolean isConstantExpression;
  /**
   * Grows by two spaces per nesting level while visit runs and is put back when each visit ends.
   */
  private String traceIndent;

  /**
   * Package-private, so builders are created from this package; it sets no state, because build
   * fills in every field it needs.
   */
  JavaExpressionBuilder() throws ExpressionBuilderException {
  }

  // Generates the Java code for the given expression. At return the Java code can be
  // retrieved with getResult().
  // If pruning is requested, the expression must be Boolean-valued; sub-expressions
  // that reference the current context definition are then replaced by true.

  @Override
  public void build(Expression expr, IExpressionConverterOptions builderOptions)
      throws ExpressionBuilderException {

    // Sanity check on input parameters

    if (!(builderOptions instanceof JavaExpressionConverterOptions)) {
      // Only the Java-specific options carry the analyzer, name space and variable names used
      // below, so any other options type is rejected before the options field is assigned.
      throw new ExpressionBuilderException("The options passed to the builder are not of type "
          + JavaExpressionConverterOptions.class.getName());
    }
    options = (JavaExpressionConverterOptions) builderOptions;
    // The analyzer supplies the model id, the event path translations and the namespace
    // declarations; a missing one is reported here instead of failing deep inside the traversal.
    if (options.getMmAnalyzer() == null) {
      throw new ExpressionBuilderException("The "
          + JavaExpressionConverterOptions.class.getName()
          + " passed to this " + JavaExpressionBuilder.class.getName()
          + " did not contain an " + MmAnalyzer.class.getName());
    }
    // Pruning replaces operands with XsBoolean.TRUE, so it is accepted only for an expression of
    // type 9 (boolean) or 20 (XsBoolean).
    if (options.getPruneSubExpressionsReferencingCurrentContextDefinition() &&
        expr.getDataType() != 9
        && expr.getDataType() != 20) {
      throw new ExpressionBuilderException(
          "The pruneSubExpressionsReferencingCurrentContextDefinition flag in the " +
          JavaExpressionConverterOptions.class.getName()
          + " passed to this class is set for a non-Boolean expression: " + expr.getAsString());
    }

    // Flag handed down with the root; nodes that are pruned set it to tell their parent.
    MutableFlag pruningFlag = new MutableFlag(false);

    // Initialize the namespace context name

    mmNamespaceContextId = options.getMmAnalyzer().getMonitorModel().getId() + " "
        + options.getMmAnalyzer().getMonitorModel().getTimestamp();

    // Initialize some class members that represent context across calls to visit()

    hostingContext = expr.getContext();
    // Root defaults: the root counts as top level, path values are atomized single values, and the
    // whole expression is presumed constant until some visit clears the flag.
    topLevel = true;
    atomize = true;
    mayReturnSequence = false;
    isConstantExpression = true;
    traceIndent = "";

    // Call parent class' method to do the actual work

    super.build(expr, pruningFlag);

    // A constant expression as a whole is added to the pool of constants

    if (isConstantExpression) {
      // When no node cleared isConstantExpression, the whole result is pooled under the
      // implementation class of resultType, so with a pool list getResult returns only a reference
      // such as the Constants class's constant1.
      generatedJava = addToConstantPool(
          DataTypes.getImplementationClassName(resultType), generatedJava);
    }

  } // method build

  /**
   * Visits the children left to right with the same pruning flag and concatenates their code; the
   * builder returned by the first child's visit is the one appended to and returned.
   */
  private StringBuilder childrenAccept(SimpleNode node, Object data) {

    // Visits all children in order and accumulates the Java code

    if (node.jjtGetNumChildren() == 0) {
      // A node without children yields empty text rather than null, so callers can append the
      // result directly.
      return new StringBuilder();
    }
    List<SimpleNode> children = node.jjtGetChildren();
    StringBuilder childrenJava = visit(children.get(0), data);

    // subList(1, size) is empty for a single child, so that child's text is returned unchanged.
    for (SimpleNode n : children.subList(1, children.size())) {
      childrenJava.append(visit(n, data));
    }

    return childrenJava;

  } // method childrenAccept

  // The result of the most recent visit

  private StringBuilder generatedJava = null;

  /**
   * Returns the text of the most recently finished visit; after build this may have been replaced
   * by a pool reference.
   */
  @Override
  public String getResult() {
    // Asking for a result before any visit has run is a usage error and raises
    // IllegalStateException.
    if (generatedJava == null) {
      throw new IllegalStateException("getResult before visit.");
    }
    return generatedJava.toString();
  }

  /**
   * Emits the Java text for one node and its subtree, sets resultType to the data type indicator
   * of that text and returns it. The node kind comes from indicesOfNodeNames, keyed by the node's
   * name, and each case handles some indices. The pruning parameter is typed Object for the
   * override but is cast to MutableFlag.
   */
  @Override
  public StringBuilder visit(SimpleNode node, Object pruneSubExpression)
      throws ExpressionBuilderException {

    // Cases either append to this builder or replace it with a child's builder; a case that throws
    // or breaks early can leave it empty.
    StringBuilder thisNodesJava = new StringBuilder();

    // The node's name is the key into indicesOfNodeNames for the switch below.
    String nodeType = node.toString();
    // The node's operator text, trimmed, such as "eq" or "+"; nodes without a value get an empty
    // string, so the operator comparisons below never see null.
    String nodeValue = node.getValue() != null ? node.getValue().trim()
        : "";
    // A name with no entry makes get return null and intValue throw a NullPointerException, so
    // every node type reaching visit needs an entry in indicesOfNodeNames.
    int nodeTypeIndex = indicesOfNodeNames.get(nodeType).intValue();

    // for readability

    MutableFlag pruningFlag = (MutableFlag) pruneSubExpression;

    // Save context variables that were set by parent(s)

    boolean thisNodeIsTopLevel = topLevel;
    // Local copies keep the parent's settings; cases with several children write them back to the
    // fields before each later child, because the previous child's visit may have changed them.
    boolean atomize = this.atomize;
    boolean mayReturnSequence = this.mayReturnSequence;

    // The static data type indicator that ExpressionAnalyzer assigned to this node; operator cases
    // compare it with the result type their operator matrices predict.
    int dataTypeOfCurrentNode = ExpressionAnalyzer.getDataType(node);

    // Save the indentation that was set by the parent, and increase it for the children

    String traceIndent = this.traceIndent;
    // The field is restored from the local copy after the switch, so sibling nodes start at the
    // same indentation.
    this.traceIndent = traceIndent + "  ";

    // Data type indicators used below: 1-6 byte, short, int, long, float, double;
    // 7 String; 9 boolean; 20-27 XsBoolean, XsInteger, XsDecimal, XsString,
    // XsDuration, XsDateTime, XsDate, XsTime.

    switch (nodeTypeIndex) {

      // Node type 0 takes at most one child and starts a fresh constant check, so its whole output
      // can be pooled when nothing below reads data.
      case 0: {
        if (node.jjtGetNumChildren() > 1) {
          throw new ExpressionBuilderException("Unexpected number of children "
              + node.jjtGetNumChildren() + " at node type " + nodeType);
        }
        isConstantExpression = true;

        // Override the static datatype specification, if requested

        if (DataTypes.isValid(options.getTargetType())) {
          SimpleNode child1 = node.jjtGetChild(0);
          int targetType = options.getTargetType();
          // This uses the castableAs matrix, whereas operand conversions use autoCastedAs; a
          // target the child cannot be cast to raises an exception before any code is produced.
          // The branch reads child 0, so it needs exactly one child.
          testCastPermitted(targetType, ExpressionAnalyzer.getDataType(child1),
              OpCastMatrix.castableAs);
          // Example: target 22 and a child of type 21 produce castTo(<class of type 22>.class,
          // <child>); when the types are equal the child's text is used as is.
          boolean castingRequired = targetType != ExpressionAnalyzer.getDataType(child1);
          if (castingRequired) {
            // fctsAndOps is the simple name of XPathFunctionsAndOperators, cut from its full name
            // after the last dot, so generated text names that class without its package.
            thisNodesJava.append(fctsAndOps + ".castTo("
                + DataTypes.getImplementationClassName(targetType) + ".class, ");
          }
          thisNodesJava.append(visit(child1, pruningFlag));
          if (castingRequired) {
            thisNodesJava.append(")"); // close the castTo function parameter list
          }

          // The requested target type becomes the result type whatever the child's own type was.
          resultType = targetType;

        } else {

          // Map the Java types to the corresponding XML schema implementation types

          int dataType;
          // Without a target type, Java-typed results are lifted into schema types: 1 to 4 map to
          // 21, 5 and 6 to 22, 7 to 23, 8 to 25 and 9 to 20; any other type keeps its type, marked
          // by -1.
          switch (dataTypeOfCurrentNode) {
            case 1:
              dataType = 21;
              break;
            case 2:
              dataType = 21;
              break;
            case 3:
              dataType = 21;
              break;
            case 4:
              dataType = 21;
              break;
            case 5:
              dataType = 22;
              break;
            case 6:
              dataType = 22;
              break;
            case 7:
              dataType = 23;
              break;
            case 8:
              dataType = 25;
              break;
            case 9:
              dataType = 20;
              break;
            default:
              dataType = -1;
              break;
          }
          // Example: a child of type 3 becomes <helper class>.<cast-from-string method for
          // 21>(<child>), with the method name supplied by
          // DataTypes.getCastFromStringPreservingNullMethodName.
          if (dataType != -1) {
            thisNodesJava.append(fctsAndOps + '.'
                + DataTypes.getCastFromStringPreservingNullMethodName(dataType)
                + "(");
          }

          // All children are visited here, although the check above allows at most one.
          thisNodesJava.append(childrenAccept(node, pruningFlag));

          if (dataType != -1) {
            thisNodesJava.append(")");
            // resultType reports the lifted schema type, not the node's Java type.
            resultType = dataType;
          } else {
            resultType = dataTypeOfCurrentNode;
          }
        }

        // isConstantExpression was set to true before the child visit, so it is still true only
        // when nothing in the subtree cleared it.
        if (isConstantExpression) {
          thisNodesJava = addToConstantPool(
              DataTypes.getImplementationClassName(resultType), thisNodesJava);
        }
        break;
      }

      // Types 1 and 3 pass their single child, if any, straight through and keep the node's own
      // data type.
      case 1:
      case 3: {
        if (node.jjtGetNumChildren() > 1) {
          throw new ExpressionBuilderException("Unexpected number of children "
              + node.jjtGetNumChildren() + " at node type " + nodeType);
        }
        thisNodesJava = childrenAccept(node, pruningFlag);
        resultType = dataTypeOfCurrentNode;
        break;
      }

      // Exactly one child is required here, whereas cases 0, 1 and 3 also accept none.
      case 2: {
        if (node.jjtGetNumChildren() > 1
            || node.jjtGetNumChildren() == 0) {
          throw new ExpressionBuilderException("Unexpected number of children "
              + node.jjtGetNumChildren() + " at node type " + nodeType);
        }

        // Pass through with the caller's top-level setting. The child gets its own
        // pruning flag; if it is set at top level, the whole expression becomes true.

        topLevel = thisNodeIsTopLevel;
        // The child gets its own flag, so a prune reported inside this subtree is seen here and is
        // not passed on to the caller's flag.
        MutableFlag prune = new MutableFlag(false);
        thisNodesJava = visit(node.jjtGetChild(0), prune);
        // Replacement requires this node to be top level and Boolean-typed; the node's user value
        // is then set to 20 to match the XsBoolean constant. Example: with pruning on, a top-level
        // comparison whose operand reads a field of the hosting context becomes XsBoolean.TRUE.
        if (thisNodeIsTopLevel
            && (dataTypeOfCurrentNode == 20 || dataTypeOfCurrentNode == 9)
            && prune.toBoolean()) {
          thisNodesJava = new StringBuilder("XsBoolean.TRUE");
          node.setUserValue(new Integer(20));
        }
        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 4:
      case 5:
        // Node types 4 and 5 have no translation and stop the build.
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 6: {
        // Conditional expression: (test ? then : else)

        if (node.jjtGetNumChildren() != 3) {
          throw new ExpressionBuilderException("Unexpected number of children "
              + node.jjtGetNumChildren() + " at node type " + nodeType);
        }
        // The test is one Boolean value, so it is atomized and never a sequence; topLevel is
        // cleared, so no node inside the conditional replaces an operand with TRUE.
        topLevel = false;
        this.atomize = true;
        this.mayReturnSequence = false;
        SimpleNode child0 = node.jjtGetChild(0);
        isConstantExpression = true;
        // The test's effective Boolean value is built with fnBoolean and read with toBoolean()
        // inside a Java conditional operator.
        StringBuilder testJava = addEffectiveBooleanValue(child0, pruningFlag);
        // The constant state of each part is saved right away, because the next part's visit
        // resets the shared field.
        boolean isConstantExpression1st = isConstantExpression;

        // The then branch gets the parent's atomize and sequence settings back, since the test
        // forced both.
        this.atomize = atomize;
        this.mayReturnSequence = mayReturnSequence;
        SimpleNode child1 = node.jjtGetChild(1);
        isConstantExpression = true;
        // Each branch whose type differs from the conditional's type is wrapped in castTo, so both
        // arms of the generated ?: carry the same type.
        testCastPermitted(dataTypeOfCurrentNode, ExpressionAnalyzer.getDataType(child1),
            OpAutoCastMatrix.autoCastedAs);
        boolean castingRequired = dataTypeOfCurrentNode != ExpressionAnalyzer.getDataType(child1);
        StringBuilder thenJava = new StringBuilder();
        if (castingRequired) {
          thenJava.append(fctsAndOps + ".castTo("
              + DataTypes.getImplementationClassName(dataTypeOfCurrentNode) + ".class, ");
        }
        thenJava.append(visit(child1, pruningFlag));
        if (castingRequired) {
          thenJava.append(")");
        }
        boolean isConstantExpression2nd = isConstantExpression;

        this.atomize = atomize;
        this.mayReturnSequence = mayReturnSequence;
        SimpleNode child2 = node.jjtGetChild(2);
        isConstantExpression = true;
        testCastPermitted(dataTypeOfCurrentNode, ExpressionAnalyzer.getDataType(child2),
            OpAutoCastMatrix.autoCastedAs);
        castingRequired = dataTypeOfCurrentNode != ExpressionAnalyzer.getDataType(child2);
        StringBuilder elseJava = new StringBuilder();
        if (castingRequired) {
          elseJava.append(fctsAndOps + ".castTo("
              + DataTypes.getImplementationClassName(dataTypeOfCurrentNode) + ".class, ");
        }
        elseJava.append(visit(child2, pruningFlag));
        if (castingRequired) {
          elseJava.append(")");
        }
        boolean isConstantExpression3rd = isConstantExpression;

        resultType = dataTypeOfCurrentNode;

        // Example: when all three parts are constant the text is (test.toBoolean() ? then : else)
        // and stays constant for the parent to pool; otherwise each constant part is pooled on its
        // own, the test under type 20's class and the branches under the conditional's class.
        if (isConstantExpression1st && isConstantExpression2nd && isConstantExpression3rd) {
          isConstantExpression = true;
          thisNodesJava.append("(");
          thisNodesJava.append(testJava);
          thisNodesJava.append(".toBoolean() ? ");
          thisNodesJava.append(thenJava);
          thisNodesJava.append(" : ");
          thisNodesJava.append(elseJava);
          thisNodesJava.append(")");
          break;
        }
        isConstantExpression = false;
        thisNodesJava.append("(");
        if (isConstantExpression1st) {
          thisNodesJava.append(addToConstantPool(DataTypes.getImplementationClassName(20), testJava));
        } else {
          thisNodesJava.append(testJava);
        }
        thisNodesJava.append(".toBoolean() ? ");
        if (isConstantExpression2nd) {
          thisNodesJava.append(addToConstantPool(
              DataTypes.getImplementationClassName(dataTypeOfCurrentNode), thenJava));
        } else {
          thisNodesJava.append(thenJava);
        }
        thisNodesJava.append(" : ");
        if (isConstantExpression3rd) {
          thisNodesJava.append(addToConstantPool(
              DataTypes.getImplementationClassName(dataTypeOfCurrentNode), elseJava));
        } else {
          thisNodesJava.append(elseJava);
        }
        thisNodesJava.append(")");
        break;
      }

      case 7: {
        // Logical or

        if (node.jjtGetNumChildren() <= 1) {
          // With at most one child the node only wraps its child, whose text and type are passed
          // through.
          thisNodesJava = childrenAccept(node, pruningFlag);
          resultType = dataTypeOfCurrentNode;
          break;
        }
        // Operands of or are not top level, so a pruned operand inside them is not replaced by
        // TRUE.
        topLevel = false;
        // With two or more children the analyzer must have typed the node 20; any other indicator
        // stops the build as an internal error.
        if (dataTypeOfCurrentNode != 20) {
          throw new ExpressionBuilderException("Internal error, unexpected datatype index "
              + dataTypeOfCurrentNode + " found for node type " + nodeType);
        }
        isConstantExpression = true;
        StringBuilder lhs = addEffectiveBooleanValue(node.jjtGetChild(0), pruningFlag);
        boolean isConstantExpression1st = isConstantExpression;
        // The right operand gets the parent's settings back because addEffectiveBooleanValue
        // forced both fields for the left one.
        this.atomize = atomize;
        this.mayReturnSequence = mayReturnSequence;
        isConstantExpression = true;
        StringBuilder rhs = addEffectiveBooleanValue(node.jjtGetChild(1), pruningFlag);
        boolean isConstantExpression2nd = isConstantExpression;
        resultType = dataTypeOfCurrentNode;

        // Example: for a or b with a non-constant and b constant, the text is new
        // XsBoolean(a.toBoolean() || <pool reference for b>.toBoolean()), b pooled under type 20's
        // class; Java's || skips the right side when the left is true.
        if (isConstantExpression1st && isConstantExpression2nd) {
          isConstantExpression = true;
          thisNodesJava.append("new XsBoolean(");
          thisNodesJava.append(lhs);
          thisNodesJava.append(".toBoolean() || ");
          thisNodesJava.append(rhs);
          thisNodesJava.append(".toBoolean()");
          thisNodesJava.append(")");
          break;
        }
        isConstantExpression = false;
        thisNodesJava.append("new XsBoolean(");
        if (isConstantExpression1st) {
          thisNodesJava.append(addToConstantPool(DataTypes.getImplementationClassName(20), lhs));
        } else {
          thisNodesJava.append(lhs);
        }
        thisNodesJava.append(".toBoolean() || ");
        if (isConstantExpression2nd) {
          thisNodesJava.append(addToConstantPool(DataTypes.getImplementationClassName(20), rhs));
        } else {
          thisNodesJava.append(rhs);
        }
        thisNodesJava.append(".toBoolean()");
        thisNodesJava.append(")");
        break;
      }

      case 8: {
        // Logical and; at top level, an operand that references the current context
        // definition may be pruned to true.

        if (node.jjtGetNumChildren() <= 1) {
          // With at most one child the node only wraps its child, whose text and type are passed
          // through.
          thisNodesJava = childrenAccept(node, pruningFlag);
          resultType = dataTypeOfCurrentNode;
          break;
        }
        // A real conjunction must be typed 20 by the analyzer; any other indicator stops the
        // build.
        if (dataTypeOfCurrentNode != 20) {
          throw new ExpressionBuilderException("Internal error, unexpected datatype index "
              + dataTypeOfCurrentNode + " found for node type " + nodeType);
        }
        isConstantExpression = true;
        // Each operand gets its own flag, so one pruned operand can be replaced by XsBoolean.TRUE
        // without affecting the other; since true and x equals x, only that condition is dropped.
        MutableFlag prune = new MutableFlag(false);
        StringBuilder lhsA = addEffectiveBooleanValue(node.jjtGetChild(0), prune);
        boolean isConstantExpression1st = isConstantExpression;
        // topLevel is not cleared before the left operand here, so nested ands directly under a
        // top-level and are still top level and can prune their own operands.
        if (thisNodeIsTopLevel && prune.toBoolean()) {
          lhsA = new StringBuilder("XsBoolean.TRUE");
        }
        // The left operand's visit may have cleared topLevel, so it is restored before the right
        // operand is visited.
        topLevel = thisNodeIsTopLevel;
        prune = new MutableFlag(false);
        this.atomize = atomize;
        this.mayReturnSequence = mayReturnSequence;
        isConstantExpression = true;
        StringBuilder rhsA = addEffectiveBooleanValue(node.jjtGetChild(1), prune);
        boolean isConstantExpression2nd = isConstantExpression;
        // Example: at top level with pruning on, x gt 5 and m eq 3, where m belongs to the hosting
        // context, gives new XsBoolean(<code for x gt 5>.toBoolean() &&
        // XsBoolean.TRUE.toBoolean()).
        if (thisNodeIsTopLevel && prune.toBoolean()) {
          rhsA = new StringBuilder("XsBoolean.TRUE");
        }
        resultType = dataTypeOfCurrentNode;

        // As in the or case, both constant operands leave the conjunction constant, and otherwise
        // each constant operand is pooled under type 20's class.
        if (isConstantExpression1st && isConstantExpression2nd) {
          isConstantExpression = true;
          thisNodesJava.append("new XsBoolean(");
          thisNodesJava.append(lhsA);
          thisNodesJava.append(".toBoolean() && ");
          thisNodesJava.append(rhsA);
          thisNodesJava.append(".toBoolean()");
          thisNodesJava.append(")");
          break;
        }
        isConstantExpression = false;
        thisNodesJava.append("new XsBoolean(");
        if (isConstantExpression1st) {
          thisNodesJava.append(addToConstantPool(DataTypes.getImplementationClassName(20), lhsA));
        } else {
          thisNodesJava.append(lhsA);
        }
        thisNodesJava.append(".toBoolean() && ");
        if (isConstantExpression2nd) {
          thisNodesJava.append(addToConstantPool(DataTypes.getImplementationClassName(20), rhsA));
        } else {
          thisNodesJava.append(rhsA);
        }
        thisNodesJava.append(".toBoolean()");
        thisNodesJava.append(")");
        break;
      }

      case 9: {
        // Comparison expressions

        if (node.jjtGetNumChildren() <= 1) {
          // With at most one child the node only wraps its child, whose text and type are passed
          // through.
          thisNodesJava = childrenAccept(node, pruningFlag);
          resultType = dataTypeOfCurrentNode;
          break;
        }
        // Comparison operands are not top level, so a pruned operand only reaches the flag passed
        // in and is replaced further up.
        topLevel = false;
        if (dataTypeOfCurrentNode != 20) {
          throw new ExpressionBuilderException("Internal error, unexpected datatype index "
              + dataTypeOfCurrentNode + " found for node type " + nodeType);
        }
        // Both operand types must be valid indicators because they index the comparison matrices
        // below.
        int type1 = ExpressionAnalyzer.getTypeOfChild(0, node);
        if (!DataTypes.isValid(type1)) {
          throw new ExpressionBuilderException("First operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type1 + ")");
        }
        int type2 = ExpressionAnalyzer.getTypeOfChild(1, node);
        if (!DataTypes.isValid(type2)) {
          throw new ExpressionBuilderException("Second operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type2 + ")");
        }
        int type3;
        // Value comparisons pick a typed operator from the compare type that the matrix derives
        // from both operand types; compareJava then casts both operands to that compare type.
        if (nodeValue.equals("eq")) {
          type3 = OpValueCompEqNeMatrix.compareType[type1][type2];
          String before;
          switch (type3) {
            case 20:
              before = fctsAndOps + ".opBooleanEqual(";
              break;
            case 21:
            case 22:
              before = fctsAndOps + ".opNumericEqual(";
              break;
            case 23:
              // Strings are compared through fnCompare, which yields -1, 0 or 1 as an XsInteger,
              // and that result is tested against ZERO; e.g. a eq b on strings becomes
              // opNumericEqual(fnCompare(a, b), XsInteger.ZERO).
              before = fctsAndOps + ".opNumericEqual(" + fctsAndOps
                  + ".fnCompare(";
              break;
            case 24:
              before = fctsAndOps + ".opDurationEqual(";
              break;
            case 25:
              before = fctsAndOps + ".opDateTimeEqual(";
              break;
            case 26:
              before = fctsAndOps + ".opDateEqual(";
              break;
            case 27:
              before = fctsAndOps + ".opTimeEqual(";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          // The closing text has to balance the opening text: one parenthesis normally, and for
          // strings also the comparison of the fnCompare result.
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = ")";
              break;
            case 23:
              after = "), XsInteger.ZERO)";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before, after, type3,
              pruningFlag);

        } else if (nodeValue.equals("ne")) {
          type3 = OpValueCompEqNeMatrix.compareType[type1][type2];
          // ne is emitted as the negation of the eq form through fnNot_PreservingNull, so each
          // closing text carries one more parenthesis.
          StringBuilder before = new StringBuilder(fctsAndOps
              + ".fnNot_PreservingNull(");
          switch (type3) {
            case 20:
              before.append(fctsAndOps + ".opBooleanEqual(");
              break;
            case 21:
            case 22:
              before.append(fctsAndOps + ".opNumericEqual(");
              break;
            case 23:
              before.append(fctsAndOps + ".opNumericEqual(");
              before.append(fctsAndOps + ".fnCompare(");
              break;
            case 24:
              before.append(fctsAndOps + ".opDurationEqual(");
              break;
            case 25:
              before.append(fctsAndOps + ".opDateTimeEqual(");
              break;
            case 26:
              before.append(fctsAndOps + ".opDateEqual(");
              break;
            case 27:
              before.append(fctsAndOps + ".opTimeEqual(");
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = "))";
              break;
            case 23:
              after = "), XsInteger.ZERO))";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before.toString(),
              after, type3, pruningFlag);

        } else if (nodeValue.equals("lt")) {
          // For lt on strings, the fnCompare result must equal MINUS_ONE.
          type3 = OpValueCompLtLeGtGeMatrix.compareType[type1][type2];
          String before;
          switch (type3) {
            case 21:
            case 22:
              before = fctsAndOps + ".opNumericLessThan(";
              break;
            case 23:
              before = fctsAndOps + ".opNumericEqual(" + fctsAndOps
                  + ".fnCompare(";
              break;
            case 24:
              before = fctsAndOps + ".opDurationLessThan(";
              break;
            case 25:
              before = fctsAndOps + ".opDateTimeLessThan(";
              break;
            case 26:
              before = fctsAndOps + ".opDateLessThan(";
              break;
            case 27:
              before = fctsAndOps + ".opTimeLessThan(";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = ")";
              break;
            case 23:
              after = "), XsInteger.MINUS_ONE)";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before, after, type3,
              pruningFlag);

        } else if (nodeValue.equals("le")) {
          // le is emitted as not greater-than, and for strings as not (fnCompare equals ONE); e.g.
          // a le b on numbers becomes fnNot_PreservingNull(opNumericGreaterThan(a, b)).
          type3 = OpValueCompLtLeGtGeMatrix.compareType[type1][type2];
          StringBuilder before = new StringBuilder(fctsAndOps
              + ".fnNot_PreservingNull(");
          switch (type3) {
            case 21:
            case 22:
              before.append(fctsAndOps + ".opNumericGreaterThan(");
              break;
            case 23:
              before.append(fctsAndOps + ".opNumericEqual(");
              before.append(fctsAndOps + ".fnCompare(");
              break;
            case 24:
              before.append(fctsAndOps + ".opDurationGreaterThan(");
              break;
            case 25:
              before.append(fctsAndOps + ".opDateTimeGreaterThan(");
              break;
            case 26:
              before.append(fctsAndOps + ".opDateGreaterThan(");
              break;
            case 27:
              before.append(fctsAndOps + ".opTimeGreaterThan(");
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = "))";
              break;
            case 23:
              after = "), XsInteger.ONE))";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before.toString(),
              after, type3, pruningFlag);

        } else if (nodeValue.equals("gt")) {
          // gt uses the greater-than operators, and for strings tests the fnCompare result against
          // ONE.
          type3 = OpValueCompLtLeGtGeMatrix.compareType[type1][type2];
          String before;
          switch (type3) {
            case 21:
            case 22:
              before = fctsAndOps + ".opNumericGreaterThan(";
              break;
            case 23:
              before = fctsAndOps + ".opNumericEqual(" + fctsAndOps
                  + ".fnCompare(";
              break;
            case 24:
              before = fctsAndOps + ".opDurationGreaterThan(";
              break;
            case 25:
              before = fctsAndOps + ".opDateTimeGreaterThan(";
              break;
            case 26:
              before = fctsAndOps + ".opDateGreaterThan(";
              break;
            case 27:
              before = fctsAndOps + ".opTimeGreaterThan(";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = ")";
              break;
            case 23:
              after = "), XsInteger.ONE)";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before.toString(),
              after, type3, pruningFlag);

        } else if (nodeValue.equals("ge")) {
          // ge is emitted as not less-than, and for strings as not (fnCompare equals MINUS_ONE).
          type3 = OpValueCompLtLeGtGeMatrix.compareType[type1][type2];
          StringBuilder before = new StringBuilder(fctsAndOps
              + ".fnNot_PreservingNull(");
          switch (type3) {
            case 21:
            case 22:
              before.append(fctsAndOps + ".opNumericLessThan(");
              break;
            case 23:
              before.append(fctsAndOps + ".opNumericEqual(");
              before.append(fctsAndOps + ".fnCompare(");
              break;
            case 24:
              before.append(fctsAndOps + ".opDurationLessThan(");
              break;
            case 25:
              before.append(fctsAndOps + ".opDateTimeLessThan(");
              break;
            case 26:
              before.append(fctsAndOps + ".opDateLessThan(");
              break;
            case 27:
              before.append(fctsAndOps + ".opTimeLessThan(");
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          String after;
          switch (type3) {
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
              after = "))";
              break;
            case 23:
              after = "), XsInteger.MINUS_ONE))";
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected compare type (datatype indicator '" + type3
                      + "') for comparison expression '" + nodeValue + "'");
          }
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), before.toString(),
              after, type3, pruningFlag);

        } else if (nodeValue.equals("=")) {

          // General comparisons use one helper each; only the compare type from the general
          // comparison matrix, which fixes how operands are cast, depends on the operand types.
          type3 = OpGeneralCompEqNeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompEq(", ")", type3, pruningFlag);

        } else if (nodeValue.equals("!=")) {

          type3 = OpGeneralCompEqNeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompNotEq(", ")", type3, pruningFlag);

        } else if (nodeValue.equals("<")) {

          type3 = OpGeneralCompLtLeGtGeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompLt(", ")", type3, pruningFlag);

        } else if (nodeValue.equals("<=")) {

          type3 = OpGeneralCompLtLeGtGeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompLtE(", ")", type3, pruningFlag);

        } else if (nodeValue.equals(">")) {

          type3 = OpGeneralCompLtLeGtGeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompGt(", ")", type3, pruningFlag);

        } else if (nodeValue.equals(">=")) {

          type3 = OpGeneralCompLtLeGtGeMatrix.compareType[type1][type2];
          thisNodesJava = compareJava(
              node.jjtGetChild(0), node.jjtGetChild(1), fctsAndOps
                  + ".generalCompGtE(", ")", type3, pruningFlag);

        } else { // unrecognized value expression

          // Any operator text not listed above is rejected.
          throw new ExpressionBuilderException("Unsupported expression " + nodeType
              + " '" + nodeValue + "' detected");

        }

        // Every successful comparison has result type 20, as checked above.
        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 10:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 11: {
        // Additive expressions

        if (node.jjtGetNumChildren() <= 1) {
          // With at most one child the node only wraps its child, whose text and type are passed
          // through.
          thisNodesJava = childrenAccept(node, pruningFlag);
          resultType = dataTypeOfCurrentNode;
          break;
        }
        // Arithmetic operands are not top level; addJava also makes each operand an atomized
        // single value.
        topLevel = false;
        int type1 = ExpressionAnalyzer.getTypeOfChild(0, node);
        if (!DataTypes.isValid(type1)) {
          throw new ExpressionBuilderException("First operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type1 + ")");
        }
        int type2 = ExpressionAnalyzer.getTypeOfChild(1, node);
        if (!DataTypes.isValid(type2)) {
          throw new ExpressionBuilderException("Second operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type2 + ")");
        }
        // For +, OpPlusMatrix gives the result type from the two operand types, and it must equal
        // the analyzer's type for this node or the build stops.
        if (nodeValue.equals("+")) {
          Integer type3 = new Integer(OpPlusMatrix.resultType[type1][type2]);

          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException("Unexpected datatype indicator "
                + dataTypeOfCurrentNode + " found for node type " + nodeType + " '" + nodeValue
                + "'" + " with child node types " + DataTypes.getTypeName(type1)
                + " and " + DataTypes.getTypeName(type2));
          }

          // Primitive result types 1 to 6 give a plain Java infix expression: before and after are
          // empty and the middle is " + ", e.g. a + b, after both operands are cast to the result
          // type.
          switch (type3.intValue()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), "", "", pruningFlag, " + ");
              break;
            // Schema numeric results use opNumericAdd with both operands cast to the result type,
            // e.g. opNumericAdd(a,b), joined by a bare comma.
            case 21:
            case 22:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), fctsAndOps + ".opNumericAdd(", ")",
                  pruningFlag);
              break;
            case 24:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), fctsAndOps + ".opAddDurations(", ")",
                  pruningFlag);
              break;
            case 25:
              // Date-time plus duration is accepted in either order, and in both branches the
              // date-time operand is passed first; when only the swapped test holds, the right
              // child becomes the first argument of opAddDurationToDateTime.
              if (OpAutoCastMatrix.autoCastedAs[25][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 25,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opAddDurationToDateTime(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[25][type2]
                  && OpAutoCastMatrix.autoCastedAs[24][type1]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(1), 25,
                    node.jjtGetChild(0), 24,
                    fctsAndOps + ".opAddDurationToDateTime(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for add operation with summand type indicators "
                        + type1
                        + " and "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            // Dates follow the same ordering rule as date-times.
            case 26:
              if (OpAutoCastMatrix.autoCastedAs[26][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 26,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opAddDurationToDate(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[26][type2]
                  && OpAutoCastMatrix.autoCastedAs[24][type1]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(1), 26,
                    node.jjtGetChild(0), 24,
                    fctsAndOps + ".opAddDurationToDate(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "cannot generate code for add operation with summand type indicators "
                        + type1
                        + " and "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            // Times follow the same ordering rule as date-times.
            case 27:
              if (OpAutoCastMatrix.autoCastedAs[27][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 27,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opAddDurationToTime(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[27][type2]
                  && OpAutoCastMatrix.autoCastedAs[24][type1]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(1), 27,
                    node.jjtGetChild(0), 24,
                    fctsAndOps + ".opAddDurationToTime(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for add operation with summand type indicators "
                        + type1
                        + " and "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected result type (datatype indicator '" + type3
                      + "') for additive expression '" + nodeValue + "'");
          }

        } else if (nodeValue.equals("-")) {

          // For -, OpMinusMatrix gives the result type, which must match this node's type.
          Integer type3 = new Integer(
              OpMinusMatrix.resultType[type1][type2]);

          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException(
                "unexpected datatype indicator "
                    + dataTypeOfCurrentNode
                    + " found for node type "
                    + nodeType
                    + " '"
                    + nodeValue
                    + "'"
                    + " with child node types "
                    + DataTypes.getTypeName(type1)
                    + " and "
                    + DataTypes.getTypeName(type2));
          }

          switch (type3.intValue()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), "", "", pruningFlag, " - ");
              break;
            case 21:
            case 22:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), fctsAndOps + ".opNumericSubtract(", ")",
                  pruningFlag);
              break;
            case 24:
              // A duration results from subtracting durations, date-times, dates or times
              if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                // The pairs are tested in this order and only the first pair whose operand types
                // both auto-cast to the tested type picks the helper.
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opSubtractDurations(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[25][type1]
                  && OpAutoCastMatrix.autoCastedAs[25][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 25,
                    node.jjtGetChild(1), 25,
                    fctsAndOps + ".opSubtractDateTimes(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[26][type1]
                  && OpAutoCastMatrix.autoCastedAs[26][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 26,
                    node.jjtGetChild(1), 26,
                    fctsAndOps + ".opSubtractDates(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[27][type1]
                  && OpAutoCastMatrix.autoCastedAs[27][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 27,
                    node.jjtGetChild(1), 27,
                    fctsAndOps + ".opSubtractTimes(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for subtract operation with minuend type indicator "
                        + type1
                        + ", subtrahend type indicator "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            case 25:
              // A date-time result is only produced by date-time minus duration; unlike addition,
              // the operands are never swapped.
              if (OpAutoCastMatrix.autoCastedAs[25][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 25,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opSubtractDurationFromDateTime(", ")",
                    pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for subtract operation with minuend type indicator "
                        + type1
                        + ", subtrahend type indicator "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            case 26:
              if (OpAutoCastMatrix.autoCastedAs[26][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 26,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opSubtractDurationFromDate(", ")",
                    pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for subtract operation with minuend type indicator "
                        + type1
                        + ", subtrahend type indicator "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            case 27:
              if (OpAutoCastMatrix.autoCastedAs[27][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 27,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opSubtractDurationFromTime(", ")",
                    pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "Cannot generate code for subtract operation with minuend type indicator "
                        + type1
                        + ", subtrahend type indicator "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            default:
              throw new ExpressionBuilderException(
                  "unexpected result type (datatype indicator '" + type3
                      + "') for additive expression '" + nodeValue + "'");
          }

        } else { // unrecognized value expression

          throw new ExpressionBuilderException("Unsupported expression " + nodeType
              + " '" + nodeValue + "' detected");

        }

        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 12: {
        // Multiplicative expressions

        if (node.jjtGetNumChildren() <= 1) {
          thisNodesJava = childrenAccept(node, pruningFlag);
          resultType = dataTypeOfCurrentNode;
          break;
        }
        topLevel = false;
        int type1 = ExpressionAnalyzer.getTypeOfChild(0, node);
        if (!DataTypes.isValid(type1)) {
          throw new ExpressionBuilderException("First operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type1 + ")");
        }
        int type2 = ExpressionAnalyzer.getTypeOfChild(1, node);
        if (!DataTypes.isValid(type2)) {
          throw new ExpressionBuilderException("Second operand of " + nodeType + " '"
              + nodeValue + "' has unknown type (" + type2 + ")");
        }
        if (nodeValue.equals("*")) {

          // For *, OpTimesMatrix gives the result type, which must match this node's type.
          Integer type3 = new Integer(
              OpTimesMatrix.resultType[type1][type2]);
          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException("Unexpected datatype index "
                + dataTypeOfCurrentNode + " for node type " + nodeType
                + " with child node types " + DataTypes.getTypeName(type1) + " and "
                + DataTypes.getTypeName(type2));
          }

          switch (type3.intValue()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), "", "", pruningFlag, " * ");
              break;
            case 21:
            case 22:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), fctsAndOps + ".opNumericMultiply(", ")",
                  pruningFlag);
              break;
            case 24:
              // The duration is passed as the first operand
              if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[21][type2]) {
                // In each operand order an integer factor is tested before a decimal one, so a
                // factor castable to both is cast to type 21.
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 21,
                    fctsAndOps + ".opMultiplyDuration(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[22][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 22,
                    fctsAndOps + ".opMultiplyDuration(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[24][type2]
                  && OpAutoCastMatrix.autoCastedAs[21][type1]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(1), 24,
                    node.jjtGetChild(0), 21,
                    fctsAndOps + ".opMultiplyDuration(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[24][type2]
                  && OpAutoCastMatrix.autoCastedAs[22][type1]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(1), 24,
                    node.jjtGetChild(0), 22,
                    fctsAndOps + ".opMultiplyDuration(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "cannot generate code for multiply operation with factor type indicators "
                        + type1
                        + " and "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected result type (datatype indicator '" + type3
                      + "') for multipliciative expression '" + nodeValue + "'");
          }

        } else if (nodeValue.equals("div")) {

          Integer type3 = new Integer(OpDivMatrix.resultType[type1][type2]);
          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException(
                "Internal error, unexpected datatype index "
                    + dataTypeOfCurrentNode
                    + " for node type "
                    + nodeType
                    + " with child node types "
                    + DataTypes.getTypeName(type1)
                    + " and "
                    + DataTypes.getTypeName(type2));
          }

          // Division with a float or double result uses Java's / operator on the cast operands.
          switch (type3.intValue()) {
            case 5:
            case 6:
              thisNodesJava = addJava(
                  node.jjtGetChild(0), type3.intValue(), node.jjtGetChild(1),
                  type3.intValue(), "", "", pruningFlag, " / ");
              break;
            case 22:
              // A type 22 result comes from dividing two durations or from dividing numbers; the
              // duration pair is tested first and numbers are the fallback, both cast to 22.
              if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[24][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 24,
                    fctsAndOps + ".opDivideDurations(", ")", pruningFlag);
              } else {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 22,
                    node.jjtGetChild(1), 22,
                    fctsAndOps + ".opNumericDivide(", ")", pruningFlag);
              }
              break;
            case 24:
              // Duration divided by a number: an integer divisor is tested before a decimal one,
              // and the duration must be the dividend.
              if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[21][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 21,
                    fctsAndOps + ".opDivideDuration(", ")", pruningFlag);
              } else if (OpAutoCastMatrix.autoCastedAs[24][type1]
                  && OpAutoCastMatrix.autoCastedAs[22][type2]) {
                thisNodesJava = addJava(
                    node.jjtGetChild(0), 24,
                    node.jjtGetChild(1), 22,
                    fctsAndOps + ".opDivideDuration(", ")", pruningFlag);
              } else {
                throw new ExpressionBuilderException(
                    "cannot generate code for divide operation with dividend type indicator "
                        + type1
                        + ", divisor type indicator "
                        + type2
                        + ", and result type indicator "
                        + type3);
              }
              break;
            default:
              throw new ExpressionBuilderException(
                  "Unexpected result type (datatype indicator '" + type3
                      + "') for multipliciative expression '" + nodeValue + "'");
          }

        } else if (nodeValue.equals("idiv")) {

          Integer type3 = new Integer(OpIdivMatrix.resultType[type1][type2]);
          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException(
                "Internal error, unexpected datatype index "
                    + dataTypeOfCurrentNode
                    + " for node type "
                    + nodeType
                    + " with child node types "
                    + DataTypes.getTypeName(type1)
                    + " and "
                    + DataTypes.getTypeName(type2));
          }

          // idiv casts both operands to 21 when both auto-cast to it, else to 22 when both do;
          // otherwise the build stops.
          if (OpAutoCastMatrix.autoCastedAs[21][type1]
              && OpAutoCastMatrix.autoCastedAs[21][type2]) {
            thisNodesJava = addJava(
                node.jjtGetChild(0), 21,
                node.jjtGetChild(1), 21,
                fctsAndOps + ".opNumericIntegerDivide(", ")", pruningFlag);
          } else if (OpAutoCastMatrix.autoCastedAs[22][type1]
              && OpAutoCastMatrix.autoCastedAs[22][type2]) {
            thisNodesJava = addJava(
                node.jjtGetChild(0), 22,
                node.jjtGetChild(1), 22,
                fctsAndOps + ".opNumericIntegerDivide(", ")", pruningFlag);
          } else {
            throw new ExpressionBuilderException(
                "cannot generate code for integer divide operation with dividend type indicator "
                    + type1
                    + ", and divisor type indicator "
                    + type2);
          }

        } else if (nodeValue.equals("mod")) {

          Integer type3 = new Integer(OpModMatrix.resultType[type1][type2]);
          if (type3.intValue() != dataTypeOfCurrentNode) {
            throw new ExpressionBuilderException(
                "internal error, unexpected datatype index "
                    + dataTypeOfCurrentNode
                    + " for node type "
                    + nodeType
                    + " with child node types "
                    + DataTypes.getTypeName(type1)
                    + " and "
                    + DataTypes.getTypeName(type2));
          }

          // mod uses the same 21-then-22 choice as idiv.
          if (OpAutoCastMatrix.autoCastedAs[21][type1]
              && OpAutoCastMatrix.autoCastedAs[21][type2]) {
            thisNodesJava = addJava(
                node.jjtGetChild(0), 21,
                node.jjtGetChild(1), 21,
                fctsAndOps + ".opNumericMod(", ")", pruningFlag);
          } else if (OpAutoCastMatrix.autoCastedAs[22][type1]
              && OpAutoCastMatrix.autoCastedAs[22][type2]) {
            thisNodesJava = addJava(
                node.jjtGetChild(0), 22,
                node.jjtGetChild(1), 22,
                fctsAndOps + ".opNumericMod(", ")", pruningFlag);
          } else {
            throw new ExpressionBuilderException(
                "cannot generate code for mod operation with argument type indicators "
                    + type1
                    + " and "
                    + type2);
          }

          // Convert the result to a Java primitive type, if that is the expected type

          switch (type3.intValue()) {
            // When the expected type is a Java primitive, the schema result of opNumericMod is
            // converted with the matching accessor, e.g. type 3 appends .toInt(); schema result
            // types get no suffix.
            case 1:
              thisNodesJava.append(".toByte()");
              break;
            case 2:
              thisNodesJava.append(".toShort()");
              break;
            case 3:
              thisNodesJava.append(".toInt()");
              break;
            case 4:
              thisNodesJava.append(".toLong()");
              break;
            case 5:
              thisNodesJava.append(".toFloat()");
              break;
            case 6:
              thisNodesJava.append(".toDouble()");
              break;
            default:
              break;
          }

        } else { // unrecognized value expression

          throw new ExpressionBuilderException("Unsupported expression " + nodeType
              + " '" + nodeValue + "' detected");

        }

        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 19: {
        // Unary plus and minus; the last child is the operand

        topLevel = false;
        // A signed operand is one atomized value and never top level.
        this.atomize = true;
        this.mayReturnSequence = false;
        // Every child but the last is a sign node; the last child is the operand.
        int lastChildIndex = node.jjtGetNumChildren() - 1;
        boolean negate = false;
        // Each sign child named jjtNodeName[20] flips negate, one named jjtNodeName[21] leaves it,
        // and any other name stops the build. Example: three signs of which two are named
        // jjtNodeName[20] flip it twice, so no negation is emitted.
        for (int i = 0; i < lastChildIndex; i++) {
          if (!node.jjtGetChild(i).toString().equals(
              XPathTreeConstants.jjtNodeName[21])) {
            if (!node.jjtGetChild(i).toString().equals(
                XPathTreeConstants.jjtNodeName[20])) {
              throw new ExpressionBuilderException("Internal error, child node of "
                  + nodeType + " with index " + i + " has unexpected node type "
                  + node.jjtGetChild(i).toString());
            }
            negate = !negate;
          }
        }

        // The operand's type selects the form: Java primitives get a prefix minus around the code,
        // schema integers and decimals get opNumericUnaryMinus; other types stop the build.
        int type1 = ExpressionAnalyzer.getTypeOfChild(lastChildIndex, node);
        switch (type1) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            if (negate) {
              thisNodesJava.append("-(");
            }
            // childrenAccept visits every child, the sign nodes included, and concatenates their
            // code before the operand's.
            thisNodesJava.append(childrenAccept(node, pruningFlag));
            if (negate) {
              thisNodesJava.append(")");
            }
            break;
          case 21:
          case 22:
            if (negate) {
              thisNodesJava.append(fctsAndOps + ".opNumericUnaryMinus(");
            }
            thisNodesJava.append(childrenAccept(node, pruningFlag));
            if (negate) {
              thisNodesJava.append(")");
            }
            break;
          default:
            throw new ExpressionBuilderException(
                "Last child node of " + nodeType
                    + " node has unexpected datatype (" + type1 + ")");
        }

        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 20:
      case 21: {
        // These node types emit only their children's code and keep their own data type.
        thisNodesJava = childrenAccept(node, pruningFlag);
        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 22: {
        // Path expression; a data element reference is resolved to a getter on a
        // context instance, or to an access into the current event

        Object obj = node.getUserValue();
        // A path that was resolved to a model element carries a DataElementReference as user
        // value; other path nodes only emit their children.
        if (obj instanceof DataElementReference) {
          // Any resolved reference makes the subtree non-constant, even when it is pruned further
          // down.
          isConstantExpression = false;
          DataElementReference der = (DataElementReference) obj;
          // Elements other than inbound or outbound events are fields of a context, reached
          // through a getter; event elements are read from the current event in the else branch.
          if (!(der.getReferencedModelElement() instanceof InboundEventType)
              && !(der.getReferencedModelElement() instanceof OutboundEventType)) {

            NamedElementType accessedElement = der.getReferencedModelElement();
            String javaGetterName = null;
            // The JavaNameSpace supplies all getter names, so a reference into a context cannot be
            // generated without it.
            if (options.getJavaNameSpace() == null) {
              throw new ExpressionBuilderException("The "
                  + JavaNameSpace.class.getName() + " passed to the "
                  + JavaExpressionConverterOptions.class.getName()
                  + " is 'null'.");
            }
            // Each supported element kind has its own getter-name method; an element of any other
            // kind stops the build with its id and class.
            if (accessedElement instanceof MetricType) {
              javaGetterName = options.getJavaNameSpace()
                  .getMetricGetterName((MetricType) accessedElement);
            } else if (accessedElement instanceof CounterType) {
              javaGetterName = options.getJavaNameSpace()
                  .getCounterGetterName((CounterType) accessedElement);
            } else if (accessedElement instanceof StopwatchType) {
              javaGetterName = options.getJavaNameSpace()
                  .getStopwatchGetterName((StopwatchType) accessedElement);
            } else if (accessedElement instanceof KPIType) {
              javaGetterName = options.getJavaNameSpace()
                  .getKPIGetterName((KPIType) accessedElement);
            } else if (accessedElement instanceof TargetValueType) {
              javaGetterName = options.getJavaNameSpace()
                  .getKPITargetValueGetterName((TargetValueType) accessedElement);
            } else if (accessedElement instanceof StartValueNamedElementType) {
              javaGetterName = options.getJavaNameSpace()
                  .getKPIRangeStartValueGetterName((StartValueNamedElementType) accessedElement);
            } else if (accessedElement instanceof EndValueNamedElementType) {
              javaGetterName = options.getJavaNameSpace()
                  .getKPIRangeEndValueGetterName((EndValueNamedElementType) accessedElement);
            } else {
              throw new ExpressionBuilderException("The data field reference '"
                  + der.getPathToModelElement()
                  + "' points to a model element with id '"
                  + accessedElement.getId() + "', whose type "
                  + accessedElement.getClass()
                  + " was unexpected at this point.");
            }

            // Find the context that contains the accessed element

            NamedElementType ne = accessedElement;
            // Climbs the containment chain through named elements until a ContextType is reached;
            // the climb also stops when a container is not a NamedElementType, which is reported
            // just below.
            while (!(ne instanceof ContextType) && ne != null
                && ne.eContainer() instanceof NamedElementType) {
              ne = (NamedElementType) ne.eContainer();
            }
            if (!(ne instanceof ContextType)) {
              throw new ExpressionBuilderException("The data field reference '"
                  + der.getPathToModelElement()
                  + "' points to a model element with id '"
                  + accessedElement.getId()
                  + "', which is not (transitively) contained in a "
                  + ContextType.class.getName());
            }
            ContextType accessedContext = (ContextType) ne;
            // null means the accessed context is neither the hosting context nor above it; an
            // empty array means it is the hosting context; otherwise the array lists the parents
            // to climb in order.
            ContextType[] ancestry = getContextTypesBetween(hostingContext, accessedContext);

            if (ancestry == null) {

              // The accessed context is reached from the triggering context

              if (options.getTriggeringContextInstanceVariableName() == null
                  || options.getTriggeringContextInstanceVariableName().equals("")) {
                throw new ExpressionBuilderException("The data field reference '"
                    + der.getPathToModelElement()
                    + "' points to a model element with id '"
                    + accessedElement.getId() + "' defined in a context with id '"
                    + accessedContext.getId()
                    + "', which is not the same or an ancestor of the expression hosting context '"
                    + hostingContext.getId()
                    + "'; as a result, a 'triggering MC instance variable name' is expected to be passed in the "
                    + JavaExpressionConverterOptions.class.getName()
                    + " handed to this method, but '"
                    + options.getTriggeringContextInstanceVariableName()
                    + "' was found.");
              }
              // A context that is not the hosting one or above it can only be reached from the
              // triggering instance, so both the triggering variable name, checked above, and the
              // triggering definition are required.
              if (options.getTriggeringContextDefinition() == null) {
                throw new ExpressionBuilderException("The data field reference '"
                    + der.getPathToModelElement()
                    + "' points to a model element with id '"
                    + accessedElement.getId()
                    + "' defined in a context with id '"
                    + accessedContext.getId()
                    + "', which is not the same or an ancestor of the expression hosting context '"
                    + hostingContext.getId()
                    + "'; as a result, a 'triggering MC definition' is expected to be passed in the "
                    + JavaExpressionConverterOptions.class.getName()
                    + " handed to this method, but '"
                    + options.getTriggeringContextDefinition()
                    + "' was found.");
              }
              // The accessed context must be the triggering definition or one of its ancestors;
              // the returned array gives the parent getters to chain from the triggering instance.
              ContextType[] triggeringContextAncestry = getContextTypesBetween(
                  options.getTriggeringContextDefinition(), accessedContext);
              if (triggeringContextAncestry == null) {
                throw new ExpressionBuilderException("The data field reference '"
                    + der.getPathToModelElement()
                    + "' points to a model element with id '"
                    + accessedElement.getId()
                    + "' defined in a context with id '"
                    + accessedContext.getId()
                    + "' (the \"accessed context definition\"), which is not the same or an ancestor of the expression hosting context '"
                    + hostingContext.getId()
                    + "'; as a result, the accessed context definition is expected to be the same or an ancestor of the 'triggering context definition', "
                    + " which is passed in the "
                    + JavaExpressionConverterOptions.class.getName()
                    + " handed to this method, but that is not the case.");
              }
              // Example: triggering variable t and an accessed context two levels above the
              // triggering definition give t.<parent getter>().<parent getter>().<field getter>(),
              // each parent getter named for the context reached at that step.
              thisNodesJava.append(options.getTriggeringContextInstanceVariableName());
              for (int c = 0; c < triggeringContextAncestry.length; c++) {
                String parentContextGetterName = options.getJavaNameSpace()
                    .getMCParentGetterName((MonitoringContextType) triggeringContextAncestry[c]);
                thisNodesJava.append("." + parentContextGetterName + "()");
              }
              thisNodesJava.append("." + javaGetterName + "()");

            } else {

              // The accessed context is the hosting context or one of its ancestors

              if (options.getCurrentContextInstanceVariableName() == null
                  || options.getCurrentContextInstanceVariableName().equals("")) {
                throw new ExpressionBuilderException("The data field reference '"
                    + der.getPathToModelElement()
                    + "' points to a model element with id '" + accessedElement.getId()
                    + "' defined in monitoring context with id '"
                    + accessedContext.getId()
                    + "', which is the same or an ancestor of the expression hosting context '"
                    + hostingContext.getId()
                    + "'; as a result, a 'current MC instance variable name' is expected to be passed in the "
                    + JavaExpressionConverterOptions.class.getName()
                    + " handed to this method, but '"
                    + options.getCurrentContextInstanceVariableName() + "' was found.");
              }
              // The current instance variable is checked first, so it is required even when the
              // reference is pruned; with pruning on, a reference into the hosting context itself
              // only sets the caller's flag and emits no code.
              if (options.getPruneSubExpressionsReferencingCurrentContextDefinition()
                  && ancestry.length == 0) {
                // Signal the pruning to the parent; no code is generated for this node
                pruningFlag.setToTrue();
                // Leaving the switch here keeps the text empty and does not set resultType for
                // this node.
                break;
              }
              thisNodesJava.append(options.getCurrentContextInstanceVariableName());
              // Example: without pruning, an accessed context one level above the hosting one
              // gives c.<parent getter>().<field getter>() for current variable c; with pruning
              // on, the loop starts at index 1, so one parent getter fewer is emitted.
              for (int c = options.getPruneSubExpressionsReferencingCurrentContextDefinition() ? 1
                  : 0; c < ancestry.length; c++) {
                String parentContextGetterName = options.getJavaNameSpace()
                    .getMCParentGetterName((MonitoringContextType) ancestry[c]);
                thisNodesJava.append("." + parentContextGetterName + "()");
              }
              thisNodesJava.append("." + javaGetterName + "()");
            }

          } else {

            // Access into the current event

            String mmPathIntoEventDataStructure = der.getPathToModelElement();
            // The readable model path is used only in error messages; the location code chooses
            // the inserted segment, and code 3 uses the event path discriminator. Example: path
            // ev, location 1 and no following path give ev/propertyData after the trailing slash
            // is cut; following path a/b gives ev/propertyData/a/b.
            if (der.getCbeDataElementLocation() == 0) {
              mmPathIntoEventDataStructure += "/predefinedData/";
            } else if (der.getCbeDataElementLocation() == 1) {
              mmPathIntoEventDataStructure += "/propertyData/";
            } else if (der.getCbeDataElementLocation() == 2) {
              mmPathIntoEventDataStructure += "/extendedData/";
            } else if (der.getCbeDataElementLocation() == 3) {
              mmPathIntoEventDataStructure += "/" + der.getEventPathDiscriminator() + "/";
            } else {
              throw new ExpressionBuilderException(
                  "Unexpected CBE data location identifier: "
                  + der.getCbeDataElementLocation());
            }
            if (der.getPathFollowingDiscriminator().length() > 0) {
              mmPathIntoEventDataStructure += der.getPathFollowingDiscriminator();
            } else { // chop off the trailing '/'
              mmPathIntoEventDataStructure =
                mmPathIntoEventDataStructure.substring(0, (mmPathIntoEventDataStructure.length() - 1));
            }

            Set<List<String>> xPathsIntoEventDataStructure = null;
            MmAnalyzer.KindOfNode referencedKindOfNode = null;
            try {
              // The analyzer translates the reference into XPaths, whose lists have the XPath text
              // as first entry, and reports the kind of node referenced; if either call fails the
              // build stops with the cause attached.
              xPathsIntoEventDataStructure =
                options.getMmAnalyzer().translateEventPath(
                    der.getOwningModelElement(),
                    der.getExpressionIndex(),
                    der.getReferencedModelElement(),
                    der.getEventPathDiscriminator(),
                    der.getPathFollowingDiscriminator());
              referencedKindOfNode =
                options.getMmAnalyzer().getKindOfReferencedNode(
                    der.getOwningModelElement(),
                    der.getExpressionIndex(),
                    der.getReferencedModelElement(),
                    der.getEventPathDiscriminator(),
                    der.getStepsFollowingDiscriminator());
            } catch (MmAnalyzerException e) {
              throw new ExpressionBuilderException(
                  "Failed translating, and determining the accessed kind of node, for event access path '"
                  + mmPathIntoEventDataStructure + "' into a true XPath, due to exception.", e);
            }
            // A null or empty translation is an error, so the iterator below has a first element.
            if (xPathsIntoEventDataStructure == null || xPathsIntoEventDataStructure.size() == 0) {
              throw new ExpressionBuilderException(
                  "Could not translate path '" + mmPathIntoEventDataStructure + "' into a true XPath.");
            }

            // Atomized element content is read from its text node

            String textTest = MmAnalyzer.KindOfNode.ELEMENT.equals(referencedKindOfNode) && atomize
                ? "/text()" : "";
            // For an element read with atomize set, "/text()" is appended to the XPath so the
            // runtime reads the element's text; other node kinds and non-atomized reads use the
            // XPath unchanged.
            String eventAccessExpression = null;
            Iterator<List<String>> it = xPathsIntoEventDataStructure.iterator();
            // Only the first translated XPath is used; any further ones are ignored.
            if (it.hasNext()) {
              List<String> xPathAndNamespaceDeclarations = it.next();
              // The XPath is escaped for placement inside a generated Java string literal, since
              // it is written between double quotes below.
              String xPathIntoEventDataStructure = StringUtil.escapeForGeneratedLiteral(xPathAndNamespaceDeclarations.get(0));
              // Sequence reads call getValueOf and convert a list, scalar reads call
              // getScalarValueOf and convert one value; in both, the requested Java class is
              // QName, Double or String, chosen by the reference's target type.
              if (mayReturnSequence) {
                if (qnameType.equals(der.getTargetTypeQName())) {
                  eventAccessExpression = fctsAndOps + '.'
                      + listOfString_from_ListOfQName_METHOD_NAME + "("
                      + options.getCurrentEventVariableName() + '.'
                      + getValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + javax.xml.namespace.QName.class.getName() + ".class))";
                  // The QName list is first turned into strings, then cast with the
                  // list-of-strings method for this node's data type.
                  thisNodesJava.append(fctsAndOps + '.'
                      + DataTypes.getCastListOfStringsMethodName(dataTypeOfCurrentNode)
                      + "(" + eventAccessExpression + ")");
                } else if (!doubleType.equals(der.getTargetTypeQName())
                    && !floatType.equals(der.getTargetTypeQName())) {
                  // Other target types are requested as String values and cast with the
                  // list-of-strings method for this node's data type.
                  eventAccessExpression = options.getCurrentEventVariableName() + '.'
                      + getValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + String.class.getName() + ".class)";
                  thisNodesJava.append(fctsAndOps + '.'
                      + DataTypes.getCastListOfStringsMethodName(dataTypeOfCurrentNode)
                      + "(" + eventAccessExpression + ")");
                } else {
                  eventAccessExpression = options.getCurrentEventVariableName() + '.'
                      + getValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + Double.class.getName() + ".class)";
                  // Float and double targets are requested as Doubles and turned into a list of
                  // XsDecimal, without using this node's data type.
                  thisNodesJava.append(fctsAndOps + '.'
                      + listOfXsDecimal_from_ListOfDouble_METHOD_NAME
                      + "(" + eventAccessExpression + ")");
                }
              } else {
                if (qnameType.equals(der.getTargetTypeQName())) {
                  // Example: a scalar QName target gives <helper>.<cast method for
                  // 23>(ev.getScalarValueOf("<xpath>/text()", "<model id> <timestamp>",
                  // javax.xml.namespace.QName.class)), ev being the current-event variable and
                  // /text() present only for atomized elements.
                  eventAccessExpression = fctsAndOps + '.'
                      + DataTypes.getCastFromStringPreservingNullMethodName(23) + "("
                      + options.getCurrentEventVariableName() + '.'
                      + getScalarValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + javax.xml.namespace.QName.class.getName() + ".class))";
                } else if (!doubleType.equals(der.getTargetTypeQName())
                    && !floatType.equals(der.getTargetTypeQName())) {
                  // Other scalar targets are requested as String and converted with the
                  // cast-from-string method for this node's data type.
                  eventAccessExpression = fctsAndOps + '.'
                      + DataTypes.getCastFromStringPreservingNullMethodName(dataTypeOfCurrentNode) + "("
                      + options.getCurrentEventVariableName() + '.'
                      + getScalarValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + String.class.getName() + ".class))";
                } else {
                  // Float and double scalar targets are requested as Double and passed to the
                  // helper named by xsDecimal_PreservingNull_METHOD_NAME.
                  eventAccessExpression = fctsAndOps + '.'
                      + xsDecimal_PreservingNull_METHOD_NAME + "("
                      + options.getCurrentEventVariableName() + '.'
                      + getScalarValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure
                      + textTest + "\", \"" + mmNamespaceContextId + "\", "
                      + Double.class.getName() + ".class))";
                }
                thisNodesJava.append(eventAccessExpression);
              }
            }
          }
        } else {
          // Path nodes without a DataElementReference only emit their children's code.
          thisNodesJava = childrenAccept(node, pruningFlag);
        }

        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 23:
      case 24:
      case 25:
        // These node types are reported as an unexpected visit rather than an unsupported
        // expression.
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

      case 26:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 27:
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

      case 28:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 29:
      case 30:
      case 31:
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 37:
      case 38:
      case 39: {
        // Literals; the node holds the literal value object

        Object literal = node.getUserValue();
        // The generated constructor uses the literal's simple class name, cut after the last dot
        // of its full name.
        String wrapperClassName = literal.getClass().getName();
        wrapperClassName = wrapperClassName.substring(wrapperClassName
            .lastIndexOf('.') + 1);
        // Non-string literals are rebuilt from their original representation placed between quotes
        // without escaping; e.g. an XsInteger literal written 42 produces new XsInteger("42").
        if (literal instanceof XsBoolean) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsBoolean) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsInteger) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsInteger) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsDecimal) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsDecimal) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsDuration) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsDuration) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsDateTime) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsDateTime) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsDate) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsDate) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsTime) {
          thisNodesJava.append("new " + wrapperClassName + "(\""
              + ((XsTime) literal).getOriginalRepresentation() + "\")");
        } else if (literal instanceof XsString) {
          // Strings are rebuilt from their canonical representation through javaEscaped, which
          // adds the quotes and escapes; e.g. the text a"b produces new XsString("a\"b").
          thisNodesJava.append("new " + wrapperClassName + "("
              + javaEscaped(((XsString) literal).getCanonicalRepresentation()) + ")");
        } else {
          throw new ExpressionBuilderException("Literal of unsupported type "
              + literal.getClass().getName() + " detected");
        }

        // Literals leave isConstantExpression untouched, so a subtree of literals and operators
        // stays constant.
        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 40:
      case 41:
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 42: {
        // Parenthesized expression; an empty one yields null

        thisNodesJava.append("(");
        // Empty parentheses give the text (null); otherwise the children's code is wrapped in
        // parentheses, which keeps the source grouping for the infix operators of primitive
        // arithmetic.
        if (node.jjtGetNumChildren() == 0) {
          thisNodesJava.append("null");
        } else {
          thisNodesJava.append(childrenAccept(node, pruningFlag));
        }
        thisNodesJava.append(")");

        resultType = dataTypeOfCurrentNode;
        break;
      }

      case 43:
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

      case 44: {
        // Function call; child 0 is the function name, the other children are the arguments

        topLevel = false;

        // The function signature stored on the call node names the implementing method and the
        // argument types; a call without one stops the build.
        Object o = node.getUserValue();

        if (!(o instanceof XPathFunctionSignature)) {
          throw new ExpressionBuilderException(
              "Function signature expected, but not found, at node "
                  + nodeType);
        }

        XPathFunctionSignature signature = (XPathFunctionSignature) o;
        String method = signature.getImplementingMethodName();
        // Child 0 is the function name, so the argument count is one less than the child count.
        int numArguments = node.jjtGetNumChildren() - 1;
        String functionQName = "{" + signature.getNamespace() + "}"
            + signature.getLocalName();

        // count, avg, max, min and sum over an inbound event path are evaluated inside the XPath
        // read itself instead of by a Java method call.
        boolean functionNeedsToBePushedToXSP = functionNeedsToBePushedToXSP(node);

        // fn:exists and fn:empty receive their arguments as sequences and without marshalling.
        boolean isExistsOrEmpty = false;
        if ("http://www.w3.org/2005/xpath-functions".equals(signature.getNamespace().toString())
            && "exists".equals(signature.getLocalName())) {
          isExistsOrEmpty = true;
        }
        if ("http://www.w3.org/2005/xpath-functions".equals(signature.getNamespace().toString())
            && "empty".equals(signature.getLocalName())) {
          isExistsOrEmpty = true;
        }

        // serialize takes its first argument as a sequence that is not atomized.
        boolean isSerialize = false;
        if ("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions".equals(signature.getNamespace().toString())
            && "serialize".equals(signature.getLocalName())) {
          isSerialize = true;
        }

        if (functionNeedsToBePushedToXSP) {
          // The aggregate function is evaluated on the event by an XPath expression

          isConstantExpression = false;

          // functionNeedsToBePushedToXSP has already tested these conditions; here they are
          // repeated as internal consistency checks with messages.
          if (numArguments != 1) {
            throw new ExpressionBuilderException(
                "Internal error: " + numArguments
                    + " arguments found in a function call, while one"
                    + " argument is expected according to signature of function '"
                    + signature.getLocalName() + "'.");
          }

          // Child 1 is the single argument because child 0 holds the function name.
          SimpleNode argumentNode = node.jjtGetChild(1);
          int argNodeTypeIndex = indicesOfNodeNames.get(
              argumentNode.toString()).intValue();

          if (argNodeTypeIndex != 22) {
            throw new ExpressionBuilderException(
                "Internal error; argument of aggregate function invocation not a path expression.");
          }

          Object o1 = argumentNode.getUserValue();
          if (!(o1 instanceof DataElementReference)) {
            throw new ExpressionBuilderException(
                "Internal error: AST node representing an aggregate function argument does not hold a reference object.");
          }
          DataElementReference der = (DataElementReference) o1;
          // The readable path is built only for error messages, as in the path expression case.
          String mmPathIntoEventDataStructure = der.getPathToModelElement();
          if (der.getCbeDataElementLocation() == 0) {
            mmPathIntoEventDataStructure += "/predefinedData/";
          } else if (der.getCbeDataElementLocation() == 1) {
            mmPathIntoEventDataStructure += "/propertyData/";
          } else if (der.getCbeDataElementLocation() == 2) {
            mmPathIntoEventDataStructure += "/extendedData/";
          } else if (der.getCbeDataElementLocation() == 3) {
            mmPathIntoEventDataStructure += "/" + der.getEventPathDiscriminator() + "/";
          } else {
            throw new ExpressionBuilderException(
                "Unexpected CBE data location identifier: "
                + der.getCbeDataElementLocation());
          }
          if (der.getPathFollowingDiscriminator().length() > 0) {
            mmPathIntoEventDataStructure += der.getPathFollowingDiscriminator();
          } else { // chop off the trailing '/'
            mmPathIntoEventDataStructure =
              mmPathIntoEventDataStructure.substring(0, (mmPathIntoEventDataStructure.length() - 1));
          }

          // Pushed-down aggregates read only inbound events; any other referenced element stops
          // the build with its description.
          if (!(der.getReferencedModelElement() instanceof InboundEventType)) {
            throw new ExpressionBuilderException("The argument '" +
                mmPathIntoEventDataStructure + "' of a '" +
                signature.getLocalName() + "(...)' invocation does not reference an inbound event definition, but model element " +
                MmAnalyzer.printModelElement(der.getReferencedModelElement()));
          }

          Set<List<String>> xPathsIntoEventDataStructure = null;
          try {
            // Only the path translation is needed here; the kind of node referenced does not
            // change an aggregate read.
            xPathsIntoEventDataStructure =
              options.getMmAnalyzer().translateEventPath(
                  der.getOwningModelElement(),
                  der.getExpressionIndex(),
                  der.getReferencedModelElement(),
                  der.getEventPathDiscriminator(),
                  der.getPathFollowingDiscriminator());
          } catch (MmAnalyzerException e) {
            throw new ExpressionBuilderException(
                "Failed translating event access path '" +
                mmPathIntoEventDataStructure + "' into a true XPath, due to exception.", e);
          }
          if (xPathsIntoEventDataStructure == null || xPathsIntoEventDataStructure.size() == 0) {
            throw new ExpressionBuilderException(
                "Could not translate path '" + mmPathIntoEventDataStructure + "' into a true XPath.");
          }

          // Find the prefix that is declared for the function namespace

          Map<String, URI> namespaceDeclarations =
            options.getMmAnalyzer().getNamespaceDeclarations(der.getOwningModelElement());
          // The first entry, in the map's iteration order, whose namespace equals the function
          // namespace gives the prefix; without such an entry the aggregate cannot be written and
          // the build stops.
          String prefix = null;
          Iterator<Map.Entry<String, URI>> namespaceDecl = namespaceDeclarations.entrySet().iterator();
          while (namespaceDecl.hasNext()) {
            Map.Entry<String, URI> me = namespaceDecl.next();
            if (me.getValue().toString().equals(signature.getNamespace().toString())) {
              prefix = me.getKey();
              break;
            }
          }
          if (prefix == null) {
            throw new ExpressionBuilderException("No prefix found for function namespace '" +
              signature.getNamespace() + "' in the context of model element " +
              der.getOwningModelElement());
          }

          // Only the first translated path is used

          Iterator<List<String>> it = xPathsIntoEventDataStructure.iterator();
          // Only the first translated XPath is used.
          if (it.hasNext()) {
            List<String> xPathAndNamespaceDeclarations = it.next();
            // Example: prefix fn, function count and XPath /a/b give fn:count(/a/b); an empty
            // prefix gives count(/a/b) without a colon.
            String xPathIntoEventDataStructure = prefix + (prefix.length() > 0 ? ":" : "") + signature.getLocalName()
            + "("
            + StringUtil.escapeForGeneratedLiteral(xPathAndNamespaceDeclarations.get(0))
            + ")";
            // An XsInteger result (type 21) is requested as a Long; any other result type is
            // requested as a String; in both cases the value goes to that type's implementation
            // class constructor.
            if (dataTypeOfCurrentNode == 21) {
              thisNodesJava.append("new " + DataTypes.getImplementationClassName(dataTypeOfCurrentNode)
                + "("
                + options.getCurrentEventVariableName() + '.' + getScalarValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure + "\", \""
                + mmNamespaceContextId + "\", "
                + Long.class.getName() + ".class))");
            } else {
              thisNodesJava.append("new " + DataTypes.getImplementationClassName(dataTypeOfCurrentNode)
              + "("
              + options.getCurrentEventVariableName() + '.' + getScalarValueOf_METHOD_NAME + "(\"" + xPathIntoEventDataStructure + "\", \""
              + mmNamespaceContextId + "\", "
              + String.class.getName() + ".class))");
            }
          }

          // The pushed-down call is complete; the regular call generation below is skipped.
          resultType = dataTypeOfCurrentNode;
          break;
        }

        // Other functions: generate a call to the implementing Java method

        if (!(
            (!signature.isVarArgs() && numArguments == signature.getXsArgumentTypes().size())
              || (signature.isVarArgs() && numArguments >= (signature.getXsArgumentTypes().size() - 1)))) {
          // A fixed-length signature needs exactly its declared count; a variable-length one needs
          // at least all but the last formal argument, e.g. three formal types accept two or more
          // actual arguments.
          throw new ExpressionBuilderException(
              "Internal error; " + numArguments
                + " argument child nodes found at function call node, while "
                + signature.getXsArgumentTypes().size()
                + " arguments are expected according to signature of function "
                + signature.getLocalName());
        }

        // The result is unmarshalled when the declared return type differs from this node's type
        // or the calling convention is not the internal one.
        boolean doUnMarshal = signature.getReturnType() != dataTypeOfCurrentNode
            || signature.getCallingConvention() != XPathFunction.CallingConvention.Internal;
        // The marshaller reference is the canonical class name of the calling convention's
        // marshaller followed by ".instance.", giving calls such as M.instance.marshall(...) and
        // M.instance.unmarshall(...).
        String marshaller = signature.getCallingConvention().marshaller.getClass().getCanonicalName()
            + "." + "instance" + ".";

        // Arguments are generated first and combined afterwards, because pooling the constant ones
        // depends on all arguments and on the function's determinism.
        boolean[] argumentIsConstantExpression = new boolean[numArguments];
        StringBuilder[] argumentJava = new StringBuilder[numArguments];
        boolean allArgumentsAreConstantExpressions = true;

        for (int i = 0; i < numArguments; i++) {

          // A variable argument list repeats the last formal argument

          int formalArgument = Math.min(i, signature.getXsArgumentTypes().size() - 1);

          // Each argument starts as an atomized single value regardless of the parent's settings;
          // the two special cases below relax this.
          this.atomize = true;
          this.mayReturnSequence = false;

          // Sequences are passed to fn:exists and fn:empty, and unatomized
          // sequences as first argument of serialize

          if (isExistsOrEmpty) {
            this.mayReturnSequence = true;
          }
          if (i == 0 && isSerialize) {
            this.mayReturnSequence = true;
            this.atomize = false;
          }

          isConstantExpression = true;

          // Each argument is cast to its formal argument type with the autoCastedAs rules; child i
          // + 1 is used because child 0 is the function name.
          argumentJava[i] = addCastedArgument(
              signature.getArgumentTypes()[formalArgument],
              node.jjtGetChild(i + 1), // skip over the function name child
              pruningFlag, OpAutoCastMatrix.autoCastedAs);

          // Records each argument's constant state and folds it into the combined flag in one
          // step.
          allArgumentsAreConstantExpressions &=
            (argumentIsConstantExpression[i] = isConstantExpression);

          // For some functions, the namespace declarations of the hosting context are
          // inserted into the argument

          if (addNamespaceDeclsToArgs.keySet().contains(functionQName)
              && addNamespaceDeclsToArgs.get(functionQName).contains(formalArgument + 1)) {

            // Declarations with an empty namespace name are skipped, and a null prefix becomes a
            // default declaration written as xmlns with no colon.
            Map<String, URI> nsDecls =
              options.getMmAnalyzer().getNamespaceDeclarations(hostingContext);
            Iterator<Map.Entry<String, URI>> nsDecl = nsDecls.entrySet().iterator();
            while (nsDecl.hasNext()) {
              Map.Entry<String, URI> me = nsDecl.next();
              String prefix = me.getKey();
              String nsName = me.getValue().toString();
              if (nsName == null || nsName.length() == 0) {
                continue;
              }
              if (prefix == null) {
                prefix = "";
              }
              String colon = prefix.length() == 0 ? "" : ":";

              // The declaration is inserted two characters after the first "(" of the argument
              // text, just inside the opening quote of a literal such as new XsString("abc");
              // prefix p and namespace ns1 give new XsString("xmlns:p=\"ns1\" abc"), and each
              // later declaration lands ahead of the earlier ones.
              int k = argumentJava[i].indexOf("(");
              argumentJava[i].insert(k + 2, "xmlns" + colon + prefix + "=\\\"" + nsName + "\\\" ");
            }
          }

        } // for

        resultType = dataTypeOfCurrentNode;

        // Layout of the call: an optional unmarshall( prefix, the method name and its argument
        // list, then an optional result class argument closing the unmarshall.
        if (doUnMarshal) {
          thisNodesJava.append(marshaller + "unmarshall(");
        }
        thisNodesJava.append(method + "(");

        // A deterministic function whose arguments are all constant is constant as a whole, so its
        // arguments stay inline and the parent may pool the entire call.
        if (allArgumentsAreConstantExpressions
            && signature.isDeterministic()) {

          // The whole call is a constant expression

          isConstantExpression = true;
          for (int i = 0; i < numArguments; i++) {

            int formalArgument = Math.min(i, signature.getXsArgumentTypes().size() - 1);

            if (i > 0) {
              thisNodesJava.append(", ");
            }

            // Marshal if the argument type differs from the implementation type,
            // or if the calling convention is not the internal one

            boolean doMarshal =
              !(signature.getDualArgumentTypes().get(formalArgument).underlyingType)
                .equals(DataTypes.getImplementationClass(ExpressionAnalyzer.getTypeOfChild(i + 1, node)))
            || signature.getCallingConvention() != XPathFunction.CallingConvention.Internal;

            // An argument is marshalled when the formal argument's underlying type differs from
            // the implementation class of the actual argument's type, or when the calling
            // convention is not internal, but never for fn:exists and fn:empty; the target class
            // follows as second argument.
            if (!isExistsOrEmpty && doMarshal) {
              thisNodesJava.append(marshaller + "marshall(");
            }
            thisNodesJava.append(argumentJava[i]);
            if (!isExistsOrEmpty && doMarshal) {
              thisNodesJava.append(", " +
                  signature.getDualArgumentTypes().get(formalArgument).underlyingType.getCanonicalName() +
                  ".class)");
            }
          } // for

        } else {

          // Constant arguments are taken from the constant pool

          isConstantExpression = false;
          // In the mixed case the call itself is not constant, so each constant argument is pooled
          // separately while the others stay inline.
          for (int i = 0; i < numArguments; i++) {

            int formalArgument = Math.min(i, signature.getXsArgumentTypes().size() - 1);

            if (i > 0) {
              thisNodesJava.append(", ");
            }

            boolean doMarshal =
              !(signature.getDualArgumentTypes().get(formalArgument).underlyingType)
                .equals(DataTypes.getImplementationClass(ExpressionAnalyzer.getTypeOfChild(i + 1, node)))
            || signature.getCallingConvention() != XPathFunction.CallingConvention.Internal;

            if (!isExistsOrEmpty && doMarshal) {
              thisNodesJava.append(marshaller + "marshall(");
            }

            // In the mixed case each constant argument is pooled under the implementation class of
            // the formal argument type it was cast to.
            if (argumentIsConstantExpression[i]) {
              String className = DataTypes.getImplementationClassName(
                  signature.getArgumentTypes()[formalArgument]);
              thisNodesJava.append(addToConstantPool(className, argumentJava[i]));
            } else {
              thisNodesJava.append(argumentJava[i]);
            }

            if (!isExistsOrEmpty && doMarshal) {
              thisNodesJava.append(", " +
                  signature.getDualArgumentTypes().get(formalArgument).underlyingType.getCanonicalName() +
                  ".class)");
            }
          } // for

        } // if

        // Close the method call (and the unmarshall(...) call)

        thisNodesJava.append(")");
        // Example: unmarshalling a call to m with one marshalled argument gives
        // M.instance.unmarshall(m(M.instance.marshall(a, T.class)), R.class), with R the
        // implementation class of this node's type.
        if (doUnMarshal) {
          thisNodesJava.append(", " +
              DataTypes.getImplementationClassName(dataTypeOfCurrentNode) +
              ".class)");
        }
        break;
      }

      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
        // These node types have no translation and stop the build.
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 52:
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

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
        throw new ExpressionBuilderException("Unsupported expression " + nodeType
            + " detected");

      case 71:
      case 72:
        throw new ExpressionBuilderException("Unexpected visit to " + nodeType
            + " node");

      // Indices without a case emit nothing and leave resultType unchanged.
      default:
        break;
    }

    // Restore the indentation

    this.traceIndent = traceIndent;

    // Logs the text produced for this node, after the switch, for every node that did not throw.
    logger.finer(this.getClass().getName() + "::visit() : java expression builder result so far = " + thisNodesJava);
    // Every visit overwrites generatedJava; the outermost visit finishes last, so its text is what
    // remains.
    generatedJava = thisNodesJava;
    return thisNodesJava;
  }

  // Used to convert text into the escaped form of a Java string literal

  private final StringLiteral ASTStringLiteralForConversion =
    AST.newAST(AST.JLS3).newStringLiteral();

  /**
   * Uses the JDT DOM StringLiteral to turn text into a quoted, escaped Java literal; the one
   * shared node is overwritten on each call.
   */
  private String javaEscaped(String literal) {
    ASTStringLiteralForConversion.setLiteralValue(literal);
    return ASTStringLiteralForConversion.getEscapedValue();
  }

  // Tells whether the function call node is a supported aggregate function with a single
  // argument that is a path into an inbound event

  private boolean functionNeedsToBePushedToXSP(SimpleNode node) {
    // Returns true only for a call to count, avg, max, min or sum in the listed namespace with
    // exactly one argument that is a path node holding a DataElementReference whose event location
    // is not -1 and whose referenced element is an inbound event.
    Object o = node.getUserValue();

    if (!(o instanceof XPathFunctionSignature)) {
      return false;
    }
    XPathFunctionSignature signature = (XPathFunctionSignature) o;

    boolean isSupportedAggregateFunction = false; // until found true
    // The next pair is tested only while no match has been found; the loop stops at the first
    // match.
    for (int i = 0; i < aggregateFunctions.length; i++) {
      if (isSupportedAggregateFunction) {
        break;
      } else { // try next pair
        String namespaceName = aggregateFunctions[i][0];
        String functionName = aggregateFunctions[i][1];
        isSupportedAggregateFunction = namespaceName.equals(signature.getNamespace().toString())
            && functionName.equals(signature.getLocalName());
      }
    }
    if (!isSupportedAggregateFunction) {
      return false;
    }

    int numArguments = node.jjtGetNumChildren() - 1;
    if (numArguments != 1) {
      return false;
    }

    SimpleNode argumentNode = node.jjtGetChild(1);
    int argNodeTypeIndex = indicesOfNodeNames.get(
        argumentNode.toString()).intValue();
    if (argNodeTypeIndex != 22) {
      return false;
    }
    Object o1 = argumentNode.getUserValue();
    if (!(o1 instanceof DataElementReference)) {
      return false;
    }
    DataElementReference der = (DataElementReference) o1;
    if (der.getCbeDataElementLocation() == -1) {
      return false;
    }

    if (!(der.getReferencedModelElement() instanceof InboundEventType)) {
      return false;
    }

    return true;
  }

  /**
   * This overload joins the operands with a bare comma, the form used for helper calls such as
   * opNumericAdd(a,b).
   */
  private StringBuilder addJava(SimpleNode left, int leftType,
      SimpleNode right, int rightType, String before,
      String after, MutableFlag pruningFlag) {
    return addJava(left, leftType, right, rightType, before, after, pruningFlag, ",");
  }

  /**
   * Visits both operands cast to the given types and writes before, left, middle, right and after;
   * a constant operand beside a non-constant one is pooled under its cast type's implementation
   * class, and isConstantExpression stays true only when both operands are constant.
   */
  private StringBuilder addJava(SimpleNode left, int leftType,
      SimpleNode right, int rightType, String before,
      String after, MutableFlag pruningFlag, String middle) {

    // Generate the Java code for the first argument

    atomize = true;
    mayReturnSequence = false;
    isConstantExpression = true;
    StringBuilder lhsJava = addCastedArgument(leftType, left, pruningFlag,
        OpAutoCastMatrix.autoCastedAs);
    // Saved before the right operand's visit resets the shared field.
    boolean leftIsConstant = isConstantExpression;
    String leftClassName = DataTypes.getImplementationClassName(leftType);

    // Generate the Java code for the second argument

    atomize = true;
    mayReturnSequence = false;
    isConstantExpression = true;
    StringBuilder rhsJava = addCastedArgument(rightType, right, pruningFlag,
        OpAutoCastMatrix.autoCastedAs);
    boolean rightIsConstant = isConstantExpression;
    String rightClassName = DataTypes.getImplementationClassName(rightType);

    // If only one operand is constant, it is taken from the constant pool

    StringBuilder addJava = new StringBuilder(before);

    if (leftIsConstant && rightIsConstant) {
      isConstantExpression = true;
      addJava.append(lhsJava);
      addJava.append(middle);
      addJava.append(rhsJava);

    } else {
      isConstantExpression = false;
      addJava.append(leftIsConstant ? addToConstantPool(leftClassName,
          lhsJava) : lhsJava);
      addJava.append(middle);
      addJava.append(rightIsConstant ? addToConstantPool(rightClassName,
          rhsJava) : rhsJava);
    }

    addJava.append(after);

    return addJava;
  }

  /**
   * Like addJava, but both operands are cast to the one compare type and separated by ", ".
   */
  private StringBuilder compareJava(SimpleNode left, SimpleNode right, String before,
      String after, int type3, MutableFlag pruningFlag) {

    // Both operands are cast to type3, so any pooled operand is filed under the same class name.
    String className1 = DataTypes.getImplementationClassName(type3);
    String className2 = DataTypes.getImplementationClassName(type3);

    // Generate the Java code for the two operands, cast to the compare type

    atomize = true;
    mayReturnSequence = false;
    isConstantExpression = true;
    StringBuilder leftJava = visitWithCast(left, type3, pruningFlag);
    boolean isConstantExpression1stA = isConstantExpression;
    atomize = true;
    mayReturnSequence = false;
    isConstantExpression = true;
    StringBuilder rightJava = visitWithCast(right, type3, pruningFlag);
    boolean isConstantExpression2ndA = isConstantExpression;

    StringBuilder compareJava = new StringBuilder();

    if (isConstantExpression1stA && isConstantExpression2ndA) {
      isConstantExpression = true;
      compareJava.append(before);
      compareJava.append(leftJava);
      compareJava.append(", ");
      compareJava.append(rightJava);
      compareJava.append(after);

    } else {
      isConstantExpression = false;
      compareJava.append(before);
      compareJava.append(isConstantExpression1stA ? addToConstantPool(
          className1, leftJava) : leftJava);
      compareJava.append(", ");
      compareJava.append(isConstantExpression2ndA ? addToConstantPool(
          className2, rightJava) : rightJava);
      compareJava.append(after);
    }
    return compareJava;
  }

  /**
   * Wraps the node in castTo(<class>.class, ...) when its static type differs from the requested
   * one; the autoCastedAs matrix must allow the cast or an exception is thrown before the node is
   * visited.
   */
  private StringBuilder visitWithCast(SimpleNode node, int castToType, MutableFlag pruningFlag) {
    testCastPermitted(castToType, ExpressionAnalyzer.getDataType(node),
        OpAutoCastMatrix.autoCastedAs);

    boolean castingRequired = castToType != ExpressionAnalyzer
        .getDataType(node);
    StringBuilder javaCode;

    if (castingRequired) {
      javaCode = new StringBuilder();
      javaCode.append(fctsAndOps + ".castTo(" +
          DataTypes.getImplementationClassName(castToType) + ".class, ");
      javaCode.append(visit(node, pruningFlag));
      javaCode.append(")"); // close the castTo(...) parameter list

    } else {
      javaCode = visit(node, pruningFlag);
    }

    return javaCode;
  }

  /**
   * With a pool list in the options, stores the expression there once and returns a reference to
   * it, so identical constant text shares one entry.
   */
  private StringBuilder addToConstantPool(String className,
      StringBuilder javaExpression) {

    // Without a list of constants the expression is used as is

    List<String> constantExpressions = options.getConstantExpressions();

    // Without a list pooling is off and the text stays inline.
    if (constantExpressions == null) {
      return javaExpression;

    } else {
      // Refer to the (1-based) index of the expression in the pool

      int expressionIndex = 1 + indexOfExpression(className,
          javaExpression.toString(), constantExpressions);
      // Example: with an empty pool, pooling new XsInteger("5") under class name C adds the entry
      // C new XsInteger("5") at index 0 and returns the Constants class name with .constant1;
      // pooling the same pair again returns constant1 again.
      return new StringBuilder(Constants_CLASS_NAME + ".constant" + expressionIndex);
    }
  }

  private static void testCastPermitted(int targetTypeIdentifier, int argumentTypeIdentifier, boolean[][] castable)
      throws ExpressionBuilderException {
    // The matrix is indexed by target, then argument; negative indicators or ones beyond the
    // bounds count as not permitted instead of causing an index exception, and the first row's
    // length bounds the argument index.
    if (targetTypeIdentifier >= 0
        && argumentTypeIdentifier >= 0
        && targetTypeIdentifier < castable.length
        && argumentTypeIdentifier < castable[0].length
        && castable[targetTypeIdentifier][argumentTypeIdentifier]) {
      // return normally

    } else {
      throw new ExpressionBuilderException("Cast from type '"
          + DataTypes.getTypeName(argumentTypeIdentifier)
          + "' to type '"
          + DataTypes.getTypeName(targetTypeIdentifier)
          + "' is not permitted.");
    }
  }

  /**
   * Visits arg and converts its value to targetType: equal types pass through, pairs allowed by
   * the castable matrix get a pair-specific conversion, and pairs the matrix rejects raise an
   * exception.
   */
  private StringBuilder addCastedArgument(int targetType,
      SimpleNode arg, MutableFlag pruningFlag, boolean[][] castable)
      throws ExpressionBuilderException {

    int argumentType = ExpressionAnalyzer.getDataType(arg);

    // An argument typed -4 is visited without conversion or matrix check.
    if (argumentType == -4) {
      return visit(arg, pruningFlag);
    }

    boolean casted = false;

    // For target 29 with sequences allowed the argument is wrapped in getAsXsAnyTypeList;
    // otherwise types 20 to 29 pass through and other types become new
    // XsAnyType(<arg>.toString()).
    if (targetType == 29) {
      StringBuilder castedJava;
      if (mayReturnSequence) {
        castedJava = new StringBuilder(fctsAndOps +
            ".getAsXsAnyTypeList(");
        castedJava.append(visit(arg, pruningFlag));
        castedJava.append(')');
        casted = true;

      } else {
        castedJava = new StringBuilder();
        switch (argumentType) {
          case 20:
          case 21:
          case 22:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 28:
          case 29:
            castedJava.append(visit(arg, pruningFlag));
            casted = true;
            break;

          default:
            castedJava.append("new XsAnyType(");
            castedJava.append(visit(arg, pruningFlag));
            castedJava.append(".toString())");
            break;
        }
      }
      return castedJava;
    }

    // For target 28, types 20 to 28 pass through; for any other argument type nothing is visited
    // and empty text is returned.
    if (targetType == 28) {
      StringBuilder castedJava;
      switch (argumentType) {
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
          castedJava = visit(arg, pruningFlag);
          casted = true;
          break;
        default:
          castedJava = new StringBuilder();
          break;
      }
      return castedJava;
    }

    // The same bounds rules as in testCastPermitted guard the matrix lookup.
    if (targetType >= 0
        && argumentType >= 0
        && targetType < castable.length
        && argumentType < castable[0].length
        && castable[targetType][argumentType]) {

      StringBuilder castedJava;
      // Equal types need no conversion, so the argument's own text is returned.
      if (targetType == argumentType) {
        castedJava = visit(arg, pruningFlag);
        casted = true;

      } else {
        castedJava = new StringBuilder();
        switch (targetType) {

          // To byte: strings are parsed, booleans become 1 or 0, schema numbers use toByte() and
          // an XsString is parsed from its canonical representation.
          case 1:
            switch (argumentType) {
              case 7:
                castedJava.append("Byte.parseByte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? (byte)1 : (byte)0 )");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? (byte)1 : (byte)0 )");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toByte()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toByte()");
                casted = true;
                break;
              case 23:
                castedJava.append("Byte.parseByte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To short: a byte is boxed and widened with shortValue(); the other sources follow the
          // byte pattern with short accessors.
          case 2:
            switch (argumentType) {
              case 1:
                castedJava.append("new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").shortValue()");
                casted = true;
                break;
              case 7:
                castedJava.append("Short.parseShort(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? (short)1 : (short)0)");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? (byte)1 : (byte)0)");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toShort()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toShort()");
                casted = true;
                break;
              case 23:
                castedJava.append("Short.parseShort(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To int: e.g. a String s becomes Integer.parseInt(s) and an XsBoolean b becomes
          // (b.toBoolean() ? 1 : 0).
          case 3:
            switch (argumentType) {
              case 1:
                castedJava.append("new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").intValue()");
                casted = true;
                break;
              case 2:
                castedJava.append("new Short(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").intValue()");
                casted = true;
                break;
              case 7:
                castedJava.append("Integer.parseInt(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? 1 : 0)");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? 1 : 0)");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toInt()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toInt()");
                casted = true;
                break;
              case 23:
                castedJava.append("Integer.parseInt(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To long: smaller integers are boxed and widened, and a duration d becomes
          // d.getAsMillisecondsIfDayTimeDuration().toLong().
          case 4:
            switch (argumentType) {
              case 1:
                castedJava.append("new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue()");
                casted = true;
                break;
              case 2:
                castedJava.append("new Short(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue()");
                casted = true;
                break;
              case 3:
                castedJava.append("new Integer(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue()");
                casted = true;
                break;
              case 7:
                castedJava.append("Long.parseLong(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? 1L : 0L)");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? 1L : 0L)");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toLong()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toLong()");
                casted = true;
                break;
              case 23:
                castedJava.append("Long.parseLong(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              case 24:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getAsMillisecondsIfDayTimeDuration().toLong()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To float: integers are boxed and widened with floatValue(), and durations use the same
          // millisecond accessor ending in toFloat().
          case 5:
            switch (argumentType) {
              case 1:
                castedJava.append("new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").floatValue()");
                casted = true;
                break;
              case 2:
                castedJava.append("new Short(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").floatValue()");
                casted = true;
                break;
              case 3:
                castedJava.append("new Integer(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").floatValue()");
                casted = true;
                break;
              case 4:
                castedJava.append("new Long(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").floatValue()");
                casted = true;
                break;
              case 7:
                castedJava.append("Float.parseFloat(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? 1.0f : 0.0f)");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? 1.0f : 0.0f)");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toFloat()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toFloat()");
                casted = true;
                break;
              case 23:
                castedJava.append("Float.parseFloat(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              case 24:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getAsMillisecondsIfDayTimeDuration().toFloat()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To double: smaller primitives are boxed and widened with doubleValue(), e.g. an int i
          // becomes new Integer(i).doubleValue().
          case 6:
            switch (argumentType) {
              case 1:
                castedJava.append("new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").doubleValue()");
                casted = true;
                break;
              case 2:
                castedJava.append("new Short(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").doubleValue()");
                casted = true;
                break;
              case 3:
                castedJava.append("new Integer(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").doubleValue()");
                casted = true;
                break;
              case 4:
                castedJava.append("new Long(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").doubleValue()");
                casted = true;
                break;
              case 5:
                castedJava.append("new Float(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").doubleValue()");
                casted = true;
                break;
              case 7:
                castedJava.append("Double.parseDouble(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? 1.0d : 0.0d)");
                casted = true;
                break;
              case 20:
                castedJava.append("(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toBoolean() ? 1.0d : 0.0d)");
                casted = true;
                break;
              case 21:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toDouble()");
                casted = true;
                break;
              case 22:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".toDouble()");
                casted = true;
                break;
              case 23:
                castedJava.append("Double.parseDouble(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation())");
                casted = true;
                break;
              case 24:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getAsMillisecondsIfDayTimeDuration().toDouble()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To String: primitives use their wrapper's static toString, type 8 passes through and
          // schema types use getCanonicalRepresentation().
          case 7:
            switch (argumentType) {
              case 1:
                castedJava.append("Byte.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 2:
                castedJava.append("Short.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 3:
                castedJava.append("Integer.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 4:
                castedJava.append("Long.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 5:
                castedJava.append("Float.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 6:
                castedJava.append("Double.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 8:
                castedJava.append(visit(arg, pruningFlag));
                casted = true;
                break;
              case 9:
                castedJava.append("Boolean.toString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 20:
              case 21:
              case 22:
              case 23:
              case 24:
              case 25:
              case 26:
              case 27:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To type 8: Strings pass through, types 23 and 25 give their canonical representation,
          // and a date gives the canonical representation of its starting instant.
          case 8:
            switch (argumentType) {
              case 7:
                castedJava.append(visit(arg, pruningFlag));
                casted = true;
                break;
              case 23:
              case 25:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getCanonicalRepresentation()");
                casted = true;
                break;
              case 26:
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(".getStartingInstant().getCanonicalRepresentation()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To boolean: the value goes through fnBoolean and is unwrapped with toBoolean().
          case 9:
            switch (argumentType) {
              case 7:
              case 20:
              case 23:
                castedJava.append(fctsAndOps + ".fnBoolean(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").toBoolean()");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsBoolean: strings and XsStrings go through fnBoolean, and a Java boolean is
          // wrapped with new XsBoolean.
          case 20:
            switch (argumentType) {
              case 7:
                castedJava.append(fctsAndOps + ".fnBoolean(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("new XsBoolean(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 23:
                castedJava.append(fctsAndOps + ".fnBoolean(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsInteger: integral primitives are wrapped, strings use the null-preserving cast
          // for 21, a boolean picks ONE or ZERO, and the listed schema types use xsInteger.
          case 21:
            switch (argumentType) {
              case 1:
              case 2:
              case 3:
              case 4:
                castedJava.append("new XsInteger(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 7:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(21) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? XsInteger.ONE : XsInteger.ZERO)");
                casted = true;
                break;
              case 20:
              case 22:
              case 23:
              case 24:
                castedJava.append(fctsAndOps + ".xsInteger(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsDecimal: the same pattern, with all Java numbers wrapped, the cast for 22 on
          // strings and xsDecimal for schema types.
          case 22:
            switch (argumentType) {
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                castedJava.append("new XsDecimal(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 7:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(22) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("((");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(") ? XsDecimal.ONE : XsDecimal.ZERO)");
                casted = true;
                break;
              case 20:
              case 21:
              case 23:
              case 24:
                castedJava.append(fctsAndOps + ".xsDecimal(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsString: primitives and booleans are wrapped with new XsString, String and type 8
          // use the null-preserving cast for 23, and other schema types use xsString.
          case 23:
            switch (argumentType) {
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                castedJava.append("new XsString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 7:
              case 8:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(23) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 9:
                castedJava.append("new XsString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 20:
              case 21:
              case 22:
              case 24:
              case 25:
              case 26:
              case 27:
                castedJava.append(fctsAndOps + ".xsString(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsDuration: integral primitives are widened to long, float and double are cast to
          // long, e.g. a double d becomes new XsDuration((long)d), and strings and schema values
          // use conversion helpers.
          case 24:
            switch (argumentType) {
              case 1:
                castedJava.append("new XsDuration(new Byte(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue())");
                casted = true;
                break;
              case 2:
                castedJava.append("new XsDuration(new Short(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue())");
                casted = true;
                break;
              case 3:
                castedJava.append("new XsDuration(new Integer(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(").longValue())");
                casted = true;
                break;
              case 4:
                castedJava.append("new XsDuration(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 5:
              case 6:
                castedJava.append("new XsDuration((long)");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 7:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(24) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 21:
              case 22:
              case 23:
                castedJava.append(fctsAndOps + ".xsDuration(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          // To XsDateTime, and likewise XsDate and XsTime below, only strings and the listed
          // schema types are converted.
          case 25:
            switch (argumentType) {
              case 7:
              case 8:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(25) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 23:
              case 26:
                castedJava.append(fctsAndOps + ".xsDateTime(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          case 26:
            switch (argumentType) {
              case 7:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(26) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 23:
              case 25:
                castedJava.append(fctsAndOps + ".xsDate(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          case 27:
            switch (argumentType) {
              case 7:
                castedJava.append(fctsAndOps + '.'
                    + DataTypes.getCastFromStringPreservingNullMethodName(27) + "(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              case 23:
              case 25:
                castedJava.append(fctsAndOps + ".xsTime(");
                castedJava.append(visit(arg, pruningFlag));
                castedJava.append(")");
                casted = true;
                break;
              default:
                break;
            }
            break;

          default:
            break;
        }
      }
      // The matrix allowed this pair but no branch produced code, so the build stops instead of
      // emitting the argument unconverted.
      if (!casted) {
        throw new ExpressionBuilderException("Internal error, cast from type index '"
            + argumentType + "' to type index '" + targetType + "' is permitted in OpAutoCastMatrix,"
            + " but was not performed");
      }
      return castedJava;
    }

    throw new ExpressionBuilderException("Cast from type '"
        + DataTypes.getTypeName(argumentType)
        + "' to type '"
        + DataTypes.getTypeName(targetType)
        + "' is not permitted by the type-cast matrix passed to this invocation");
  }

  /**
   * Wraps the argument in fnBoolean(...) after lifting Java values into schema types, so the
   * conditional, or and and cases can read the result with toBoolean().
   */
  private StringBuilder addEffectiveBooleanValue(SimpleNode arg, MutableFlag pruningFlag)
      throws ExpressionBuilderException {

    // Test whether values of this type have an effective Boolean value

    int argumentType = ExpressionAnalyzer.getDataType(arg);

    // OpEffectiveBooleanValueMatrix decides which types have an effective Boolean value; the
    // switch below must cover every permitted type, or the internal error further down is raised.
    if (! (argumentType >= 0
        && argumentType < OpEffectiveBooleanValueMatrix.permitted.length
        && OpEffectiveBooleanValueMatrix.permitted[argumentType])) {
      throw new ExpressionBuilderException("Cannot calculate the effective Boolean value for an argument of type '" +
        DataTypes.getTypeName(argumentType) + "'");
    }

    // The argument is one atomized value; this helper leaves isConstantExpression to its callers,
    // which reset it before the call.
    atomize = true;
    mayReturnSequence = false;
    boolean done = false;
    StringBuilder booleanJava = new StringBuilder();
    booleanJava.append(fctsAndOps + ".fnBoolean(");

    switch (argumentType) {
      case 1:
      case 2:
      case 3:
      case 4:
        // Example: an int i gives fnBoolean(new XsInteger(i)), and a String s is first cast to
        // type 23 with the null-preserving method.
        booleanJava.append("new XsInteger(");
        booleanJava.append(visit(arg, pruningFlag));
        booleanJava.append(")");
        done = true;
        break;

      case 5:
      case 6:
        booleanJava.append("new XsDecimal(");
        booleanJava.append(visit(arg, pruningFlag));
        booleanJava.append(")");
        done = true;
        break;

      case 7:
        booleanJava.append(fctsAndOps + '.'
          + DataTypes.getCastFromStringPreservingNullMethodName(23) + '(');
        booleanJava.append(visit(arg, pruningFlag));
        booleanJava.append(")");
        done = true;
        break;

      case 9:
        booleanJava.append("new XsBoolean(");
        booleanJava.append(visit(arg, pruningFlag));
        booleanJava.append(")");
        done = true;
        break;

      case 20:
      case 21:
      case 22:
      case 23:
        booleanJava.append(visit(arg, pruningFlag));
        done = true;
        break;

      default:
        break;
    }
    booleanJava.append(")");

    if (!done) {
      throw new ExpressionBuilderException("Internal error, an expression to calculate"
        + " the effective Boolean value for an argument of type '" +
        DataTypes.getTypeName(argumentType) + "'"
        + " was not generated, although values of that type have an effective Boolean value");
    }
    return booleanJava;
  }

  // Returns the ancestors of c1 up to and including c2, in ascending order,
  // an empty array if c1 is c2, or null if c2 is not c1 or one of its ancestors.

  private static ContextType[] getContextTypesBetween(ContextType c1, ContextType c2) {
    // Climbs from c1 through containers that are ContextType, adding each parent reached, and
    // stops at c2, compared by identity, or at a non-context container. Example: for H inside P
    // inside G, (H, G) gives [P, G], (H, H) gives an empty array and an unrelated c2 gives null.
    LinkedList<ContextType> ancestry = new LinkedList<ContextType>();
    ContextType currentContext = c1;
    while (currentContext != c2 && currentContext.eContainer() instanceof ContextType) {
      currentContext = (ContextType) currentContext.eContainer();
      ancestry.add(currentContext);
    }
    if (currentContext == c2) {
      return ancestry.toArray(new ContextType[0]);
    } else {
      return null;
    }
  }

  // Returns the index of the constant expression in the pool, adding it if not yet present.
  // Each pool entry holds the class name and the Java expression, separated by a space.

  private static int indexOfExpression(String className, String expression, List<String> constantExpressions)
      throws ExpressionBuilderException {
    // Linear search in which each entry is split at its first space into class name and
    // expression; a class name must therefore contain no space, and an entry without a space is
    // rejected.
    for (int i = 0; i < constantExpressions.size(); i++) {
      String s = constantExpressions.get(i);
      int k = s.indexOf((int) ' ');
      if (k == -1) {
        throw new ExpressionBuilderException("Internal error: found constant expression with invalid format '" + s + "'");
      }
      if (s.substring(0, k).equals(className)
          && s.substring(k + 1).equals(expression)) {
        return i;
      }
    }
    // New entries are appended, so existing indices never change and references handed out earlier
    // stay valid.
    constantExpressions.add(className + " " + expression);
    return constantExpressions.size() - 1;
  }
}
