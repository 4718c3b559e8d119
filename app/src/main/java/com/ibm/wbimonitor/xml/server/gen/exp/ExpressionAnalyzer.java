package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.core.SequenceType;
import com.ibm.wbimonitor.xml.expression.core.XFunction;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.xdm.QName;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * This class walks an abstract syntax tree for an expression
 * and determines the resulting data type of the expression.
 * In addition, it determines a list of lvalue expressions in
 * the expression.
 */

public class ExpressionAnalyzer {

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2011."; //$NON-NLS-1$

  /**
   * Filled during visit with one entry per data element reference, in post-order.
   */
  private LinkedList<DataElementReference> lValues;

  private ContextType context;

  private EObject owningElement = null;

  private Integer expressionIndex = null;

  private MmAnalyzer mmAnalyzer = null;

  private Map<String,URI> namespaceForPrefix;
  
  /**
   * Supplies the default function namespaces and the function manager used to resolve function
   * calls.
   */
  private final StaticContext staticContext;
  
  ExpressionAnalyzer(StaticContext staticContext) throws ExpressionAnalyzerException {
	 this.staticContext = staticContext;
  }

  /**
   * Analyzes a parsed expression.  Specifically, checks for
   * type errors and collects the lvalue references in the expression,
   * which can afterwards be obtained by a call of <code>getLValues</code>.
   * After the call of this method, the user value of each analyzed node
   * of the abstract syntax tree (AST) below <code>root</code> holds either
   * an <code>Integer</code> type index from {@link DataTypes DataTypes},
   * a literal object, a <code>DataElementReference</code> for an lvalue
   * expression, or an <code>XPathFunctionSignature</code> for a function call.
   * @param root root of the AST of the expression
   * @param owningElement model element that contains the expression; it must be
   *  contained in a monitoring context or KPI context
   * @param expressionIndex the (zero-based cumulative) index of the expression
   * @param mmAnalyzer reference to the monitor model precompiler
   * @exception ExpressionAnalyzerException if expression contains
   *    type errors or is otherwise invalid
   */
  public void analyze (SimpleNode root, EObject owningElement, Integer expressionIndex, MmAnalyzer mmAnalyzer) throws ExpressionAnalyzerException {
    analyze (root, owningElement, expressionIndex, null, mmAnalyzer);
  }

  /**
   * Analyzes a parsed expression.  Specifically, checks for
   * type errors and collects the lvalue references in the expression,
   * which can afterwards be obtained by a call of <code>getLValues</code>.
   * After the call of this method, the user value of each analyzed node
   * of the abstract syntax tree (AST) below <code>root</code> holds either
   * an <code>Integer</code> type index from {@link DataTypes DataTypes},
   * a literal object, a <code>DataElementReference</code> for an lvalue
   * expression, or an <code>XPathFunctionSignature</code> for a function call.
   * @param root root of the AST of the expression
   * @param owningElement model element that contains the expression; it must be
   *  contained in a monitoring context or KPI context
   * @param expressionIndex the (zero-based cumulative) index of the expression
   * @param asString the string representation of the expression (not used)
   * @param mmAnalyzer reference to the monitor model precompiler.
   * @exception ExpressionAnalyzerException if expression contains
   *    type errors or is otherwise invalid
   */
  public void analyze (SimpleNode root, EObject owningElement, Integer expressionIndex, String asString, MmAnalyzer mmAnalyzer) throws ExpressionAnalyzerException {
    if (owningElement == null)
      throw new ExpressionAnalyzerException ("A 'null' owning element was passed to the expression analyzer"); //$NON-NLS-1$
    // owningElement is stored before mmAnalyzer is checked, so a null mmAnalyzer still leaves the
    // new owning element and index in the fields.
    this.owningElement = owningElement;
    this.expressionIndex = expressionIndex;
    if (mmAnalyzer == null)
      throw new ExpressionAnalyzerException ("A 'null' monitor model precompiler was passed to the expression analyzer"); //$NON-NLS-1$
    this.mmAnalyzer = mmAnalyzer;
    EObject modelElement = owningElement;
    // Walks up the containment chain to the nearest enclosing ContextType. It stops at the root,
    // where eContainer is no longer an EObject, or at an element that contains itself.
    while (!(modelElement instanceof ContextType) && modelElement.eContainer() instanceof EObject && modelElement.eContainer() != modelElement)
      modelElement = modelElement.eContainer();
    if (modelElement instanceof ContextType)
      context = (ContextType) modelElement;
    else
      throw new ExpressionAnalyzerException ("Model element " + modelElement + " is not contained in a monitoring context or KPI context."); //$NON-NLS-1$//$NON-NLS-2$

    // find monitor model to which element is contained
    EObject mo = getContext();
    // The monitor model is searched upward from the context, not from the owning element. Reaching
    // the top without a MonitorType is an error.
    while (mo != null && !(mo instanceof MonitorType))
      mo = mo.eContainer();
    
    if (mo == null)
      throw new ExpressionAnalyzerException ("Model element " + modelElement + " is not contained in a monitor model."); //$NON-NLS-1$//$NON-NLS-2$
    
    // Each call starts a new list, so getLValues reports only the references of the most recent
    // analyze.
    lValues = new LinkedList<DataElementReference> ();
    // Prefixes are resolved against the enclosing context. Prefixed function calls in case 44 rely
    // on this map.
    namespaceForPrefix = XPathFunctionAssist.getNamespaceForPrefix( context );
    visit (root, null);
  }


  private void childrenAccept (SimpleNode node) {
    // Children are visited before every parent reads their types, so the whole walk is post-order.
    for (SimpleNode n : (java.util.List<SimpleNode>) node.jjtGetChildren())
      visit (n, null);
  }


  public Object visit (final SimpleNode<?> node, final Object notUsed) throws ExpressionAnalyzerException {
    String nodeType = node.toString();
    // Operators and numeric literals are matched on this trimmed value. A null token value becomes
    // the empty string.
    String nodeValue = node.getValue() != null? node.getValue().trim() : ""; //$NON-NLS-1$

    // This label lets the aggregate-function branch of case 44 leave the whole switch as soon as
    // it has stored a signature, skipping the general signature search. Control then reaches the
    // final return.
    aggregateMatch : {

    switch (node.id) {

    case 0:
    case 1:
      childrenAccept (node);
      copyTypeOfFirstChild (node);
      break;

    case 2:
      childrenAccept (node);
      // With several children no single type exists, so the user value is cleared and the node
      // reads as -2.
      if (node.jjtGetNumChildren() == 1)
        copyTypeOfFirstChild (node);
      else
        node.setUserValue (null);
      break;

    case 3:
      childrenAccept (node);
      // A null user value makes getDataType report -2 for this node.
      node.setUserValue (null);
      break;

    case 4:
    case 5:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    // if-then-else expression
    case 6: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() != 3)
        throw new ExpressionAnalyzerException (nodeType + " with " + node.jjtGetNumChildren() + " children detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // The condition only has to be convertible to an effective Boolean value. The result type
      // depends on the then and else children alone.
      int type0 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type0) || !OpEffectiveBooleanValueMatrix.permitted [type0])
        throw new ExpressionAnalyzerException ("condition of " + nodeType + " has type index " + DataTypes.getTypeName (type0) + " which cannot be converted to an effective Boolean value"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

      int type1 = getTypeOfChild (1, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("the then-value of " + nodeType + " has unknown type (" + type1 + ")"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

      int type2 = getTypeOfChild (2, node);
      if (!DataTypes.isValid (type2))
        throw new ExpressionAnalyzerException ("the else-value of " + nodeType + " has unknown type (" + type2 + ")"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

      // The then-branch type is tested first, so when either type auto-casts to the other, the
      // result takes the then-branch type.
      if (OpAutoCastMatrix.autoCastedAs [type1][type2])
        node.setUserValue (new Integer (type1));
      else if (OpAutoCastMatrix.autoCastedAs [type2][type1])
        node.setUserValue (new Integer (type2));
      else throw new ExpressionAnalyzerException ("incompatible types '"+DataTypes.getTypeName (type1)+"' and '"+DataTypes.getTypeName (type2)+"' in 2nd and 3rd argument of "+nodeType+" detected"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

      break;
    }

    // or expression
    case 7: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " without children detected"); //$NON-NLS-1$

      int type1 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("first child node of "+nodeType+" has unknown type ("+type1+")"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$

      for (int i = 1; i < node.jjtGetNumChildren(); i++) {
        int type2 = getTypeOfChild (i, node);
        if (!DataTypes.isValid (type2))
          throw new ExpressionAnalyzerException ("child node with index "+i+" of "+nodeType+" has unknown type ("+type2+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // Types fold left to right over the children. For children of types a, b, c the result is
        // M[M[a][b]][c]. With a single child, the loop does not run and that child's type passes
        // through. The validity checks come before each lookup so that a negative index never
        // reaches the matrix.
        int type3 = OpOrMatrix.resultType[type1][type2];
        if (!DataTypes.isValid (type3))
          throw new ExpressionAnalyzerException (nodeType+" node with invalid argument types '"+DataTypes.getTypeName (type1) + "' and '" + DataTypes.getTypeName (type2) + "' at argument positions "+i+" and "+(i+1)+" detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

        type1 = type3;
      }
      node.setUserValue (new Integer (type1));
      break;
    }

    // and expression
    case 8: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " without children detected"); //$NON-NLS-1$

      int type1 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("first child node of "+nodeType+" has unknown type ("+type1+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      for (int i = 1; i < node.jjtGetNumChildren(); i++) {
        int type2 = getTypeOfChild (i, node);
        if (!DataTypes.isValid (type2))
          throw new ExpressionAnalyzerException ("child node with index "+i+" of "+nodeType+" has unknown type ("+type2+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        int type3 = OpAndMatrix.resultType[type1][type2];
        if (!DataTypes.isValid (type3))
          throw new ExpressionAnalyzerException (nodeType+" node with invalid argument types '"+DataTypes.getTypeName (type1) + "' and '" + DataTypes.getTypeName (type2) + "' at argument positions "+i+" and "+(i+1)+" detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

        type1 = type3;
      }
      node.setUserValue (new Integer (type1));
      break;
    }

    // comparison expression
    case 9: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " '" + nodeValue + "' without children detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      int type1 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("first child node of "+nodeType+" '" + nodeValue + "' has unknown type ("+type1+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

      // A single child is passed through with its own type. Only one or two children are accepted.
      if (node.jjtGetNumChildren() == 1) 
        node.setUserValue (new Integer (type1));

      else if (node.jjtGetNumChildren() == 2) {
        int type2 = getTypeOfChild (1, node);
        if (!DataTypes.isValid (type2))
          throw new ExpressionAnalyzerException ("second child node of "+nodeType+" '" + nodeValue + "' has unknown type ("+type2+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        boolean comparisonExprOk = false;
        if ((nodeValue.equals ("eq") || nodeValue.equals ("ne"))
          && DataTypes.isValid (OpValueCompEqNeMatrix.compareType[type1][type2]))
          comparisonExprOk = true;

        if ((nodeValue.equals ("lt") || nodeValue.equals ("le") || nodeValue.equals ("gt") || nodeValue.equals ("ge"))
          && DataTypes.isValid (OpValueCompLtLeGtGeMatrix.compareType[type1][type2]))
          comparisonExprOk = true;

        if ((nodeValue.equals ("=") || nodeValue.equals ("!="))
          && DataTypes.isValid (OpGeneralCompEqNeMatrix.compareType[type1][type2]))
          comparisonExprOk = true;

        if ((nodeValue.equals ("<") || nodeValue.equals ("<=") || nodeValue.equals (">") || nodeValue.equals (">="))
          && DataTypes.isValid (OpGeneralCompLtLeGtGeMatrix.compareType[type1][type2]))
          comparisonExprOk = true;
  
        // Every supported comparison with two operands yields type index 20, whatever the operand
        // types. An operator outside the four lists leaves the flag false and is rejected.
        if (comparisonExprOk) 
          node.setUserValue (new Integer (20));
        else
          throw new ExpressionAnalyzerException (nodeType + " '" + nodeValue + "' with operand types '" + DataTypes.getTypeName (type1) + "' and '" + DataTypes.getTypeName (type2) + "' is not supported"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      }
      else 
        throw new ExpressionAnalyzerException (nodeType + " '" + nodeValue + "' with " + node.jjtGetNumChildren() + " children detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

      break;
    }

    case 10:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    // additive expression
    case 11: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " '" + nodeValue + "' without children detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      int type1 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("first child node of "+nodeType+" has unknown type ("+type1+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      int[][] resultType;
      if (nodeValue.equals ("+")) //$NON-NLS-1$
        resultType = OpPlusMatrix.resultType;
      else if (nodeValue.equals ("-")) //$NON-NLS-1$
        resultType = OpMinusMatrix.resultType;
      else throw new ExpressionAnalyzerException (nodeType + " with unsupported operation '" + nodeValue + "' detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // One node carries a single operator for all its children, so a node with value "-"
      // subtracts every later child from the running result, using OpMinusMatrix at each step.
      for (int i = 1; i < node.jjtGetNumChildren(); i++) {
        int type2 = getTypeOfChild (i, node);
        if (!DataTypes.isValid (type2))
          throw new ExpressionAnalyzerException ("child node with index "+i+" of "+nodeType+" '" + nodeValue + "' has unknown type ("+type2+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        int type3 = resultType[type1][type2];
        if (!DataTypes.isValid (type3))
          throw new ExpressionAnalyzerException (nodeType+" node with invalid argument types '"+DataTypes.getTypeName (type1) + "' and '" + DataTypes.getTypeName (type2) + "' at argument positions "+i+" and "+(i+1)+" detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        type1 = type3;
      }
      node.setUserValue (new Integer (type1));
      break;
    }

    // multiplicative expression
    case 12: {
      childrenAccept (node);
      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " '" + nodeValue + "' without children detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      int type1 = getTypeOfChild (0, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("first child node of "+nodeType+" has unknown type ("+type1+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      int[][] resultType;
      if (nodeValue.equals ("*")) //$NON-NLS-1$
        resultType = OpTimesMatrix.resultType;
      else if (nodeValue.equals ("div")) //$NON-NLS-1$
        resultType = OpDivMatrix.resultType;
      else if (nodeValue.equals ("idiv")) //$NON-NLS-1$
        resultType = OpIdivMatrix.resultType;
      else if (nodeValue.equals ("mod")) //$NON-NLS-1$
        resultType = OpModMatrix.resultType;
      else throw new ExpressionAnalyzerException (nodeType + " with unsupported operation '" + nodeValue + "' detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      for (int i = 1; i < node.jjtGetNumChildren(); i++) {
        int type2 = getTypeOfChild (i, node);
        if (!DataTypes.isValid (type2))
          throw new ExpressionAnalyzerException ("child node with index "+i+" of "+nodeType+" '" + nodeValue + "' has unknown type ("+type2+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

        int type3 = resultType[type1][type2];
        if (!DataTypes.isValid (type3))
          throw new ExpressionAnalyzerException (nodeType+" node with invalid argument types '"+DataTypes.getTypeName (type1) + "' and '" + DataTypes.getTypeName (type2) + "' at argument positions "+i+" and "+(i+1)+" detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        type1 = type3;
      }
      node.setUserValue (new Integer (type1));
      break;
    }

    case 13:
    case 14:
    case 15:
    case 16:
    case 17:
    case 18:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    // unary plus/minus expression
    case 19: {
      childrenAccept (node);
      int lastChildIndex = node.jjtGetNumChildren() - 1;

      // The operand is taken from the last child.
      int type1 = getTypeOfChild (lastChildIndex, node);
      if (!DataTypes.isValid (type1))
        throw new ExpressionAnalyzerException ("second child node of "+nodeType+" has unknown type ("+type1+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      if (!OpUnaryPlusMinusMatrix.permitted [type1])
        throw new ExpressionAnalyzerException ("child of " + nodeType + " has datatype '" + DataTypes.getTypeName (type1) + "', which is not permitted for unary +/-"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

      node.setUserValue (new Integer (type1));
      break;
    }

    // path expression
    case 22: {
      childrenAccept (node);

      if (node.jjtGetNumChildren() == 0)
        throw new ExpressionAnalyzerException (nodeType + " without any children detected"); //$NON-NLS-1$

      // A single child other than 23, 24 or 25 only passes its type up. Any other shape becomes a
      // data element reference, except that a leading 24 or 23 is rejected.
      if (node.jjtGetNumChildren() == 1
          && node.jjtGetChild (0).id != 24
          && node.jjtGetChild (0).id != 23
          && node.jjtGetChild (0).id != 25

      ) copyTypeOfFirstChild (node);

      else {
        if (node.jjtGetChild (0).id == 24)
          throw new ExpressionAnalyzerException ("Path expressions starting with '//' are not supported."); //$NON-NLS-1$
        else if (node.jjtGetChild (0).id == 23)
          throw new ExpressionAnalyzerException ("Path expressions starting with '/' are not supported."); //$NON-NLS-1$
        // References are appended in post-order of the tree, which is the order getLValues returns
        // them.
        DataElementReference der = new DataElementReference (getContext(), node, owningElement, expressionIndex, null, mmAnalyzer);
        lValues.add (der);
        node.setUserValue (der);
      }
      break;
    }

    case 26:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    case 28:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    // string literal
    case 37:
      //Find the original token value
      String untrimmedNodeValue;
      // The untrimmed token is used here so that whitespace inside the quotes is kept. Other
      // literals use the trimmed nodeValue.
      untrimmedNodeValue = node.getValue() != null? node.getValue() : ""; //$NON-NLS-1$
      try {
        XsString xsLiteral = new XsString(untrimmedNodeValue);
        ((SimpleNode) node).setUserValue(xsLiteral);
      } catch (LiteralInitializerException e) {
        throw new ExpressionAnalyzerException("invalid string literal; reason: " + e.getLocalizedMessage(),e); //$NON-NLS-1$
        
      }
      break;

    // integer literal
    case 38:
      XsInteger xsInteger;
      try {
        xsInteger = new XsInteger (nodeValue);
      } catch (LiteralInitializerException e) {
        throw new ExpressionAnalyzerException ("invalid integer literal '"+nodeValue+"'", e); //$NON-NLS-1$//$NON-NLS-2$
      }
      node.setUserValue (xsInteger);
      break;

    // decimal literal
    case 39:
      XsDecimal xsDecimal;
      try {
        xsDecimal = new XsDecimal (nodeValue);
      } catch (LiteralInitializerException e) {
        throw new ExpressionAnalyzerException ("invalid decimal literal '"+nodeValue+"'", e); //$NON-NLS-1$//$NON-NLS-2$
      }
      node.setUserValue (xsDecimal);
      break;

    case 40:
    case 41:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    case 42:
      // without children the expression stands for the empty sequence
      if (node.jjtGetNumChildren() == 0) node.setUserValue(-4);
      else
      {
        childrenAccept (node);
        copyTypeOfFirstChild (node);
      }
      break;

    // function call
    case 44: {
      childrenAccept (node);
      int numChildren = node.jjtGetNumChildren();
      if (numChildren == 0)
        throw new ExpressionAnalyzerException (nodeType+" without any children detected"); //$NON-NLS-1$

      // Child 0 is the function name, so argument i lives in child i+1. A call whose only child is
      // the name yields an empty argument array.
      int[] argumentTypes = new int[numChildren-1];
      for (int i = 0; i < numChildren-1; i++)
        argumentTypes[i] = getTypeOfChild (i+1, node);

      Set<XPathFunctionSignature> possibleSignatures = new HashSet<XPathFunctionSignature> ();
      String functionQName = node.jjtGetChild (0).getValue();
      int colonPos = functionQName.indexOf (':');
      if (colonPos == -1) {
        // function name is unprefixed: use the first default function
        // namespace that declares functions with this name
        String functionName = functionQName;
        Set<XFunction> possibleFunctions = Collections.emptySet();
        for (URI defaultPrefix : staticContext.getDefaultFunctionNamespaces()) {
          possibleFunctions = staticContext.getFunctionManager().functionsWithName (new QName(defaultPrefix, functionName));
          // Only the first default function namespace that has any function of this name is used.
          // Later namespaces are not consulted, even if none of the found signatures fits the
          // arguments.
          if (possibleFunctions.size() > 0)
            break;
        }        
        for (XFunction function : possibleFunctions)
          possibleSignatures.add (function.getSignature());
      }
      else {
        // function name is prefixed
        String functionPrefix = functionQName.substring (0, colonPos);
        String functionName = functionQName.substring (colonPos+1);
        URI functionNamespace = namespaceForPrefix.get(functionPrefix);
        if (functionNamespace == null)
          throw new ExpressionAnalyzerException ("undeclared namespace prefix '" + functionPrefix + "' in " + nodeType + " '" + functionQName + "' detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        Set<XFunction> functionsWithName = staticContext.getFunctionManager().functionsWithName (new QName(functionNamespace, functionName));

        // first check if function is one of the aggregate functions
        for (int i = 0; i < JavaExpressionBuilder.aggregateFunctions.length; i++) {
          String aggrFctNamspaceName = JavaExpressionBuilder.aggregateFunctions[i][0];
          String aggrFctName = JavaExpressionBuilder.aggregateFunctions[i][1];
          // Table entries are compared with the resolved namespace URI, not with the prefix
          // written in the expression.
          if (aggrFctNamspaceName.equals (functionNamespace.toString()) && aggrFctName.equals (functionName)) {
            // match found: take the first single-argument signature that fits
            for (XFunction function : functionsWithName) {
              XPathFunctionSignature candidateSignature = function.getSignature();
              // For aggregate functions only single-argument signatures are considered. The first
              // one whose formal type equals the actual type of the first argument, or is 28 or
              // 29, is taken. If none fits, the code falls through to the general search below.
              if (candidateSignature.getXsArgumentTypes().size() != 1 || argumentTypes.length == 0)
                continue;
              if (candidateSignature.getArgumentTypes()[0] == argumentTypes[0]
                  || candidateSignature.getArgumentTypes()[0] == 28
                  || candidateSignature.getArgumentTypes()[0] == 29) {
                node.setUserValue (candidateSignature);
                // Exits the labelled block rather than just this loop, so the signature stored
                // here is not overwritten by the general search further down.
                break aggregateMatch;
              }
            }
          }
        }
        // if function is not an aggregate function: find all signatures possible for the
        // resolved function name
        for (XFunction function : functionsWithName)
          possibleSignatures.add (function.getSignature());
      }

      if (possibleSignatures.size() == 0)
        throw new ExpressionAnalyzerException ("unsupported " + nodeType + " '" + functionQName + "' detected"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // find signature with matching argument list
      XPathFunctionSignature signatureToUse = null;
      for (XPathFunctionSignature candidateSignature : possibleSignatures) {
        // An exact type match is tried before any auto-cast match, so an overload with identical
        // types always wins over one that needs casting.
        if (Arrays.equals (candidateSignature.getArgumentTypes(), argumentTypes)) {
          signatureToUse = candidateSignature;
          break;
        }
      }

      if (signatureToUse != null) {
        node.setUserValue (signatureToUse);
        break;
      }

      //
      // now search for compatible signature with matching operator
      // (allow matching also if argument i of expression call has a type
      // from which it could be automatically casted to the type of argument
      // i of the signature considered)
      //

      candidateLoop : for (XPathFunctionSignature candidateSignature : possibleSignatures) {
        // In this pass a varargs signature must get exactly one argument fewer than it declares.
        // For example, a varargs signature with 3 declared argument types matches only calls with
        // 2 arguments here.
        if (candidateSignature.isVarArgs()
          ? argumentTypes.length != candidateSignature.getXsArgumentTypes().size()-1
          : argumentTypes.length != candidateSignature.getXsArgumentTypes().size())
        continue;

        for (int j = 0; j < argumentTypes.length; j++) {
          int formalArgumentType = candidateSignature.getArgumentTypes()[j];
          // An actual argument fits a formal one in any of these cases: the formal type is 29 or
          // 28; the actual type is -4 (empty sequence) and the formal occurrence indicator allows
          // empty; or the actual type is a valid index that auto-casts to the formal type. The
          // check for values of 0 and above keeps negative type indices out of the matrix lookup.
          if (formalArgumentType != 29
              && formalArgumentType != 28
              && !(argumentTypes[j] == -4
                  && SequenceType.OccurrenceIndicator.Empty.isSubsetOf (
                        candidateSignature.getDualArgumentTypes().get(j).sequenceType.occurrenceIndicator))
              && !(argumentTypes[j] >= 0
                  && OpAutoCastMatrix.autoCastedAs [formalArgumentType][argumentTypes[j]]))
            continue candidateLoop;
        }
        signatureToUse = candidateSignature;
        break;
      }

      if (signatureToUse != null) {
        node.setUserValue (signatureToUse);
        break;
      }

      //
      // finally accept a varargs signature without checking the
      // argument types, if at least as many arguments are given
      // as the signature declares
      //

      for (XPathFunctionSignature candidateSignature : possibleSignatures) {
        // This last pass checks no types. A varargs signature with 3 declared argument types
        // accepts any call with 3 or more arguments.
        if (candidateSignature.isVarArgs()
            && argumentTypes.length >= candidateSignature.getXsArgumentTypes().size()) {
          signatureToUse = candidateSignature;
          break;
        }
      }

      if (signatureToUse != null) {
        node.setUserValue (signatureToUse);
        break;
      }

      throw new ExpressionAnalyzerException ("signatures of " + nodeType + " '" + functionQName + "' incompatible with argument list"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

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
      throw new ExpressionAnalyzerException ("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$

    // Nodes with other ids are left untouched. Their children are not visited and their user value
    // is not set here.
    default:
      break;
    }
    }

    // Results are delivered only through node user values and lValues. The return value is always
    // null.
    return null;
  }


  public DataElementReference[] getLValues () {
    // lValues exists only after analyze has run. The result is a fresh array in the order the
    // references were collected.
    return lValues.toArray (new DataElementReference[0]);
  }


  private ContextType getContext() {
    return context;
  }


  private static void copyTypeOfFirstChild (SimpleNode node) {
    if (node.jjtGetNumChildren() > 0) {
      int type = getTypeOfChild (0, node);
      node.setUserValue (new Integer (type));
    }
    else
      node.setUserValue (new Integer (-2));
  }


  /**
   * Finds the data type index in {@link DataTypes DataTypes} of the user value
   * of a certain child node.
   * @param childIndex zero-based index of child node to be inspected
   * @param node parent node whose child of given index to consider
   * @return data type index of the child node with index <code>childIndex</code>
   *     of <code>node</code>, or -2 if it cannot be determined
   */
  static int getTypeOfChild (int childIndex, SimpleNode node) {
    // An index past the last child yields -2. For example, with 2 children, index 2 gives -2.
    if (node == null || node.jjtGetNumChildren() < childIndex+1)
      return -2;
    
    return getDataType (node.jjtGetChild (childIndex));
  }

 /**
   * Finds the data type index in {@link DataTypes DataTypes} of the user value
   * of a node.
   * @param child node to be inspected
   * @return data type index of the node, or -2 if it cannot be determined
   */
  static int getDataType (SimpleNode child) {
    if (child == null)
      return -2;

    Object value = child.getUserValue();
    if (value == null)
      return -2;
    // Nodes typed by this analyzer hold a boxed Integer, which is returned as is, including -2 and
    // -4.
    if (value instanceof Integer)
      return (Integer) value;
    if (value instanceof DataElementReference) {
      // map the data element's field type to an expression data type
      int dfType = ((DataElementReference) value).getDataType();
      // Several field type codes collapse onto one expression type index. For example, 7, 16 and
      // 19 all give 23. Codes not listed pass through unchanged.
      switch (dfType){
          case 1:
          case 2:
          case 3:
          case 4:
          case 10:
          case 11:
          case 12:
          case 13:
          return 21;
          case 5:
          case 6:
          case 14:
          case 15:
          return 22;
          case 7:
          case 16:
          case 19:
          return 23;
          case 8:
          case 17:
          return 25;
          case 9:
          case 18:
          return 20;

          default: return dfType;

      }
    }

    if (value instanceof XPathFunctionSignature)
      return ((XPathFunctionSignature) value).getReturnType();
    
    int type = -2;
    try {
      // Literal classes are expected to declare a static int field typeIdentifier on the class
      // itself, since getDeclaredField does not look at superclasses. An instance field makes
      // getInt(null) throw NullPointerException. Any of these failures leaves the result at -2.
      type = value.getClass().getDeclaredField ("typeIdentifier").getInt (null);
    } catch (IllegalAccessException e) {
    } catch (NoSuchFieldException e) {
    } catch (NullPointerException e) {
    } catch (SecurityException e) {
    }
    return type;
  }


  /**
   * Replaces doubled delimiter characters within a string literal
   * (quote-enclosed string) by single delimiters and removes the
   * enclosing delimiters.
   * @exception ExpressionAnalyzerException thrown when the string literal
   *    contains a single (not doubled) occurrence of its delimiter
   */
  static String unescapeDoubledQuotesInStringLiterals (String originalString) throws ExpressionAnalyzerException {
    final int originalLength = originalString.length();
    // Strings shorter than 2 characters cannot be enclosed in delimiters and are returned
    // unchanged.
    if (originalLength < 2)
      return originalString;

    char delimiter = ' ';
    // A literal counts as delimited only when its first and last characters are the same quote
    // character. Anything else is returned as is.
    if (originalString.charAt(0) == '"'
        && originalString.charAt (originalLength - 1) == '"')
      delimiter = '"';
    if (originalString.charAt(0) == '\''
        && originalString.charAt (originalLength - 1) == '\'')
      delimiter = '\'';

    // if the string is not delimited by either two quote or
    // two apostroph characters, then we shouldn't do anything
    // because then it doesn't contain a string literal
    if (delimiter == ' ')
      return originalString;

    String s = originalString.substring (1, originalLength - 1);

    String delimiterAsString = Character.toString (delimiter);
    // Matches a delimiter that has no delimiter on either side, at the start or end of the inner
    // text too. For double quotes the pattern is ([^\"]|\A)\"([^\"]|\z). The inner text a""b
    // passes, and a"b is rejected.
    String singleDelimiterPattern = "([^\\" + delimiterAsString + "]|\\A)" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      + "\\" + delimiterAsString + "([^\\" + delimiterAsString + "]|\\z)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    Pattern p = Pattern.compile (singleDelimiterPattern);
    Matcher m = p.matcher (s);
    if (m.find())
      throw new ExpressionAnalyzerException ("the following " + delimiter + "-delimited string contains a single occurrence of its delimiter: " + originalString); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    // now that the string literal has no single occurrences of
    // a delimiter, we can replace
    // doubled occurrences of each delimiter character by one occurrence of
    // that delimiter character
    String delimiterDoubledPattern = "\\" + delimiterAsString //$NON-NLS-1$
      + "\\" + delimiterAsString; //$NON-NLS-1$
    // After the check, each doubled delimiter collapses to one. For example, a""b becomes a"b. The
    // other quote character is left as it is.
    s = s.replaceAll (delimiterDoubledPattern, delimiterAsString);

    return s;
  }


}
