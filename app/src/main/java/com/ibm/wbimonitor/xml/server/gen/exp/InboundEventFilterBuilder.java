/*
 * Translates a parsed expression tree into an XPath 1.0 event filter string, which is accumulated
 * in the inherited result field. build resets the traversal state and starts it. The recursive
 * visit appends text for each node, or throws ExpressionBuilderException for node kinds it cannot
 * handle. Some unsupported parts are instead written as a marked placeholder and flagged through
 * offending. The nearest enclosing or, and, not or root node then replaces them with true() or
 * false(), chosen by pruningValue. Conditions reached through top-level chains are also reported
 * to the options object. References to event data are translated by the options' analyzer and cut
 * down to the path after the root element step.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;

import java.net.URI;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class InboundEventFilterBuilder extends ExpressionBuilder {
  
  public static final String COPYRIGHT =
    "Copyright Sample Vendor 2006,2009.";
  
  private static Logger logger = Logger.getLogger(InboundEventFilterBuilder.class.getName());

  /**
   * Emitted for pruned or simplified operands, and also compared against operand text when
   * simplifying or and and, so its exact spelling matters.
   */
  private static final String TRUE_FUNCTION = "true()";
  private static final String FALSE_FUNCTION = "false()";

  String language = "XPath 1.0";

  /**
   * Whether the node being visited may register its text as a top-level condition; cleared once a
   * node has several operands, except under and.
   */
  private boolean topLevel;
  /**
   * Whether an enclosing or, and or not may prune offending text under this node; comparisons and
   * arithmetic with two operands clear it, so an offending operand there taints the whole
   * comparison.
   */
  private boolean prunable;
  /**
   * Set when unsupported text has been emitted and not yet pruned; it stays set upward until a
   * prunable or, and, not, or the root clears it.
   */
  private boolean offending;
  /**
   * The constant that replaces an offending operand; each not flips it so that the replacement
   * stays on the same side after negation.
   */
  private boolean pruningValue;
  /**
   * Set by build and used by visit for top-level conditions and path translation, so visit must
   * not run before build.
   */
  private InboundEventFilterConverterOptions options;
  /**
   * Grows by two spaces per nesting level for the finest-level trace output; build resets it,
   * because an exception skips the shrink at the end of visit.
   */
  private String traceIndent;

  // Character classes used to recognize NCName characters (namespace prefixes)
  private static final String baseCharRegex = "\\u0041-\\u005A\\u0061-\\u007A\\u00C0-\\u00D6\\u00D8-\\u00F6\\u00F8-\\u00FF";
  private static final String letterRegex = baseCharRegex;
  private static final String digitRegex = "\\u0030-\\u0039";
  /**
   * NCName characters accepted here are Latin letters in the listed ranges, ASCII digits, '.', '-'
   * and '_'.
   */
  private static final String ncnameCharRegex = letterRegex + digitRegex + "\\.\\-_";

  InboundEventFilterBuilder() throws ExpressionBuilderException {
  }
  
  @Override
  public void build(Expression expr, IExpressionConverterOptions builderOptions) throws ExpressionBuilderException {
    // The options argument must be an InboundEventFilterConverterOptions, or this cast throws
    // ClassCastException.
    this.options = (InboundEventFilterConverterOptions) builderOptions;
    result = "";
    resultType = -3;
    if (expr != null) {
 	  {
 	    // All traversal flags are reset so that each build starts as a top-level, prunable,
 	    // unnegated, non-offending root.
 	    traceIndent = "";
 	    topLevel = true;
 	    prunable = true;
 	    pruningValue = true;
 	    offending = false;
 	    Object dummy = new Object();
 	    // A fresh Object is passed as the inherited build's second argument; visit ignores its own
 	    // second parameter.
 	    super.build(expr, dummy);
 	    resultType = -1;
 	  }
    }
    // The true and false spellings are handed to the options even when expr is null and the result
    // stays empty.
    options.setTrueFunction(TRUE_FUNCTION);
    options.setFalseFunction(FALSE_FUNCTION);
  }

  /**
   * Visits children in order with the shared flags as they are, so a child sees whatever flags its
   * parent left set.
   */
  private void childrenAccept(SimpleNode node) {
    for ( SimpleNode n : (List<SimpleNode>) node.jjtGetChildren() ) {
      visit(n, null);
    }
  }
  
  @Override
  public Object visit(SimpleNode node, Object notUsed) throws ExpressionBuilderException {
    // The shared flags are snapshotted on entry, because visiting children overwrites them and
    // later siblings must get this node's values back.
    boolean thisNodeIsTopLevel = topLevel;
    boolean thisNodeIsPrunable = prunable;
    boolean thisNodesPruningValue = pruningValue;
    // Marks where this node's text begins in result, so the node's output can be cut out, tested
    // or replaced after its children run.
    int whereWeStartedAdding = result.length();
    String firstArgument = null;
    String secondArgument = null;
    boolean firstArgumentOffending = false;
    boolean secondArgumentOffending = false;

    String nodeType = node.toString();
    String nodeValue = (node.getValue() != null) ? node.getValue() : "";
    int nodeTypeIndex = indicesOfNodeNames.get(nodeType);

    logger.finest(this.getClass().getName() + "::visit() : " + traceIndent + 
    		"inbound event filter builder visiting node = " + nodeType + 
    		", value = " + nodeValue + 
    		", dataType = " + ExpressionAnalyzer.getDataType(node) + 
    		", topLevel/prunable/offending/pruningValue = " + 
    		this.topLevel + "/" + this.prunable + "/" + this.offending + "/" + this.pruningValue);
    traceIndent += "  ";

    switch (nodeTypeIndex) {
    case 0:
      childrenAccept(node);
      break;
    // Root-style node: after its children, any offending text that no inner node pruned replaces
    // the entire accumulated result with true().
    case 1:
      childrenAccept(node);
      if ( offending ) {
        result = TRUE_FUNCTION;
      }
      offending = false;
      break;
    // Comma-separated children; each child keeps top-level and prunable status only when it is the
    // sole child.
    case 2:
      for (int i=0 ; i<node.jjtGetNumChildren() ; i++ ) {
        if (i>0) {
          result += ",";
        }
        topLevel = thisNodeIsTopLevel && (node.jjtGetNumChildren() < 2);
        prunable = thisNodeIsPrunable && (node.jjtGetNumChildren() < 2);
        pruningValue = thisNodesPruningValue;
        visit( node.jjtGetChild(i), null);
      }
      break;
    case 3:
      childrenAccept(node);
      break;
    case 4:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 5:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");	  
    case 6:
      // This construct is emitted as marked text and flagged, to be pruned by an ancestor rather
      // than aborting the build.
      result += "((('unsupported_expression IfExpr')))";
      offending = true;
      break;
    // Binary or: with two operands, neither operand is top level, so the whole disjunction is
    // registered as one condition at the end.
    case 7:
      topLevel = thisNodeIsTopLevel && (node.jjtGetNumChildren() < 2);
      visit( node.jjtGetChild(0), null);
      if ( node.jjtGetNumChildren() < 2 ) {
        break;
      }
      // The first operand's text and offending flag are captured and the flag is cleared, so the
      // second operand's flag can be read on its own.
      if (thisNodeIsPrunable) {
        firstArgument = result.substring(whereWeStartedAdding);
        firstArgumentOffending = offending;
        offending = false;
      }
      result += " or ";
      int whereWeStartedAddingSecondArgument = result.length();
      prunable = thisNodeIsPrunable;
      pruningValue = thisNodesPruningValue;
      visit( node.jjtGetChild(1), null);
      if (thisNodeIsPrunable) {
        // Replace offending operands by the pruning value and simplify constant operands
        secondArgument = result.substring(whereWeStartedAddingSecondArgument);
        secondArgumentOffending = offending;
        offending = false;
        // With the pruning value true, any offending operand makes the whole or true(); with
        // false, it is dropped. For example, "a or X" with X offending becomes true(), or becomes
        // "a" under one not.
        if (firstArgumentOffending && secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
        } else if (!firstArgumentOffending && secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? TRUE_FUNCTION : firstArgument);
        } else if (firstArgumentOffending && !secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? TRUE_FUNCTION : secondArgument);
        } else if (firstArgument.equals(TRUE_FUNCTION) || secondArgument.equals(TRUE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;
        } else if ( firstArgument.equals(FALSE_FUNCTION) && secondArgument.equals(FALSE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;
        } else if ( firstArgument.equals(FALSE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + secondArgument;
        } else if ( secondArgument.equals(FALSE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + firstArgument;
        }
      }
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    // Binary and: topLevel is passed on unchanged to both operands, so each conjunct under a
    // top-level and is registered separately, not the and itself.
    case 8:
      visit( node.jjtGetChild(0), null);
      if ( node.jjtGetNumChildren() < 2 ) {
        break;
      }
      if (thisNodeIsPrunable) {
        firstArgument = result.substring(whereWeStartedAdding);
        firstArgumentOffending = offending;
        offending = false;
      }
      result += " and ";
      whereWeStartedAddingSecondArgument = result.length();
      topLevel = thisNodeIsTopLevel;
      prunable = thisNodeIsPrunable;
      pruningValue = thisNodesPruningValue;
      visit( node.jjtGetChild(1), null);
      if (thisNodeIsPrunable) {
        // Replace offending operands by the pruning value and simplify constant operands
        secondArgument = result.substring(whereWeStartedAddingSecondArgument);
        secondArgumentOffending = offending;
        offending = false;
        // Mirror of or: with the pruning value true, an offending operand is dropped and the other
        // one kept; with false, the whole conjunction becomes false().
        if (firstArgumentOffending && secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
        } else if (!firstArgumentOffending && secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? firstArgument : FALSE_FUNCTION);
        } else if (firstArgumentOffending && !secondArgumentOffending) {
          result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? secondArgument : FALSE_FUNCTION);
        } else if (firstArgument.equals(FALSE_FUNCTION) || secondArgument.equals(FALSE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;
        } else if ( firstArgument.equals(TRUE_FUNCTION) && secondArgument.equals(TRUE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;
        } else if ( firstArgument.equals(TRUE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + secondArgument;
        } else if ( secondArgument.equals(TRUE_FUNCTION)) {
          result = result.substring(0, whereWeStartedAdding) + firstArgument;
        }
      }
      break;
    case 9:
      // Ordering comparisons with two operands are not translated; only the marked text is emitted
      // and flagged.
      if ( (node.jjtGetNumChildren() == 2) && 
          (nodeValue.equals("lt") || nodeValue.equals("<") ||
              nodeValue.equals("le") || nodeValue.equals("<=") ||
              nodeValue.equals("gt") || nodeValue.equals(">") ||
              nodeValue.equals("ge") || nodeValue.equals(">="))) {
        result += "((('unsupported_expression_ComparisonExpr " + nodeValue + "')))";
        offending = true;
        break;
      }

      topLevel = topLevel && (node.jjtGetNumChildren() < 2);
      // A two-operand comparison disables pruning below it, so an offending operand leaves
      // offending set and the enclosing node prunes the whole comparison.
      prunable = (node.jjtGetNumChildren() < 2) ? thisNodeIsPrunable : false;
      visit( node.jjtGetChild(0), null);
      if ( node.jjtGetNumChildren() < 2 ) {
        break;
      }
      if (nodeValue.equals("eq") || nodeValue.equals("=")) {
        result += " = ";
      }
      if (nodeValue.equals("ne") || nodeValue.equals("!=")) {
        result += " != ";
      }
      if (nodeValue.equals("lt") || nodeValue.equals("<")) {
        result += " < ";
      }
      if (nodeValue.equals("le") || nodeValue.equals("<=")) {
        result += " <= ";
      }
      if (nodeValue.equals("gt") || nodeValue.equals(">")) {
        result += " > ";
      }
      if (nodeValue.equals("ge") || nodeValue.equals(">=")) {
        result += " >= ";
      }
      // Only the pruning value is restored for the second operand; topLevel and prunable keep
      // whatever the first operand's visit left in them.
      pruningValue = thisNodesPruningValue;
      visit( node.jjtGetChild(1), null);
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    case 10:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    // Two-operand arithmetic is emitted as written, with the node value between the operands, and
    // registered as one condition when top level.
    case 11:
      topLevel = topLevel && (node.jjtGetNumChildren() < 2);
      prunable = (node.jjtGetNumChildren() < 2) ? thisNodeIsPrunable : false;
      visit( node.jjtGetChild(0), null);
      if ( node.jjtGetNumChildren() < 2 ) {
        break;
      }
      result = result + " " + nodeValue + " ";
      pruningValue = thisNodesPruningValue;
      visit( node.jjtGetChild(1), null);
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    case 12:
      // Integer division is flagged as offending instead of being translated.
      if (nodeValue.equals("idiv")) {
        result += "((('unsupported_expression_MultiplicativeExpr idiv')))";
        offending = true;
        break;
      }
      topLevel = topLevel && (node.jjtGetNumChildren() < 2);
      prunable = (node.jjtGetNumChildren() < 2) ? thisNodeIsPrunable : false;
      visit( node.jjtGetChild(0), null);
      if ( node.jjtGetNumChildren() < 2 ) {
        break;
      }
      result = result + " " + nodeValue + " ";
      pruningValue = thisNodesPruningValue;
      visit( node.jjtGetChild(1), null);
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    case 13:
    case 14:
    case 15:
    	throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 16:
    case 17:
    case 18:
    	throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 19:
      // Children of this node are never top level or prunable; the node as a whole may still
      // register itself as a top-level condition.
      topLevel = false;
      prunable = false;
      childrenAccept(node);
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    case 20:
      // Sign prefix: only the sign character is appended; any operand is emitted by other nodes.
      result = result+"-";
      break;
    case 21:
      result = result+"+";    
      break;
    case 22:
      // A DataElementReference attached to the node is translated into an event field path;
      // without one, the children are visited instead.
      Object o = node.getUserValue();
      if ( o instanceof DataElementReference ) {
        DataElementReference der = (DataElementReference) o;
        String mmPathIntoEventDataStructure = der.getPathToModelElement() + "/" +
        der.getEventPathDiscriminator() + '/' +
        der.getPathFollowingDiscriminator();
        // References to fields of a numeric data type are emitted as marked text and flagged,
        // before any path translation.
        if ( DataTypes.isNumeric(der.getDataType()) ) {
          result = result + "((('unsupported_expression involving path " + mmPathIntoEventDataStructure + 
          ", which references a field with a numeric datatype: " + der.getDataType() + "')))";
          offending = true;
          break;
        }
        Set<List<String>> xPathsIntoEventDataStructures = null;
        try {
          xPathsIntoEventDataStructures = options.getMmAnalyzer().translateEventPath(der.getOwningModelElement(),
              der.getExpressionIndex(), der.getReferencedModelElement(), der.getEventPathDiscriminator(),
              der.getPathFollowingDiscriminator());
        } catch ( MmAnalyzerException e ) {
          throw new ExpressionBuilderException("Exception occurred while translating event access path '" + 
              mmPathIntoEventDataStructure + "' into a true XPath.", e);
        }
        // A null or empty set of translations aborts the build instead of being pruned.
        if (xPathsIntoEventDataStructures==null || xPathsIntoEventDataStructures.size()==0) {
          throw new ExpressionBuilderException("Could not translate event access path '" + 
              mmPathIntoEventDataStructure + "' into a true XPath.");
        }
        String eventFieldReference = null;
        // Only the first entry of the last list from the set's iteration is kept as the XPath.
        for ( List<String> xPathAndNamespaceDecls : xPathsIntoEventDataStructures ) {
          eventFieldReference = xPathAndNamespaceDecls.get(0);
        }

        // Locate the CBE root element step; k2 ends up at the start of the path following it
        int k1 = -1;
        int k2 = -1;
        boolean found = false;
        while ( !found && k1<eventFieldReference.length() ) {
          k1 = eventFieldReference.indexOf(Constants.getCbeRootElementNameLocalPart(), k1+1);
          if ( k1==-1 ) {
            break;
          }
          k2 = k1 + Constants.getCbeRootElementNameLocalPart().length();
          // A match counts only as a whole step: preceded by the start, ':' or '/', and followed
          // by the end, '[' or '/'; otherwise the search resumes one character later.
          if ( (k1==0 || eventFieldReference.charAt(k1-1)==':' || eventFieldReference.charAt(k1-1)=='/') &&
              (k2==eventFieldReference.length() || eventFieldReference.charAt(k2)=='[' || eventFieldReference.charAt(k2)=='/') ) {
            found = true;
          }
          else {
            continue;
          }
          // Skipping to just past the next slash also steps over a predicate such as "R[1]/"; the
          // loop then ends because found is true.
          int nextSlashPos = eventFieldReference.indexOf('/', k2);
          if ( nextSlashPos!=-1 ) {
            k2 = nextSlashPos+1;
            continue;
          }
          k2 = eventFieldReference.length();
        }
        if ( !found ) {
          throw new ExpressionBuilderException("Step '" + Constants.getCbeRootElementNameLocalPart() + 
          "' not found in event field reference " + eventFieldReference);
        }
        
        String cbeNamespacePrefix = null;
        // The namespace prefix is read backwards from the character before the ':', while NCName
        // characters continue; in the example it is "p". Without a ':', the prefix is empty.
        if ( k1!=0 && eventFieldReference.charAt(k1-1)==':' ) {
          int k0 = k1-2;
          while ( k0>0 && isNCNameCharacter(eventFieldReference.charAt(k0-1)) ) {
            k0--;
          }
          cbeNamespacePrefix = eventFieldReference.substring(k0,k1-1);
        }
        else {
          cbeNamespacePrefix = "";
        }
        
        // In the example, the path "p:extendedDataElements/p:values" loses its leading "p:" and
        // then each "/p:" outside string literals, giving "extendedDataElements/values".
        String pathFollowingCbeRootElement = eventFieldReference.substring(k2);
        if ( pathFollowingCbeRootElement.startsWith(cbeNamespacePrefix+':') ) {
          pathFollowingCbeRootElement = pathFollowingCbeRootElement.substring(cbeNamespacePrefix.length()+1);
        }
        if ( pathFollowingCbeRootElement.length()>0 && cbeNamespacePrefix.length()>0 ) {
          pathFollowingCbeRootElement = replaceExceptInStringLiterals(pathFollowingCbeRootElement, "/" + cbeNamespacePrefix+":", "/");
        }
        // A trailing "/text()" step is removed, leaving the element path itself to be compared.
        if ( pathFollowingCbeRootElement.endsWith("/text()") ) {
          pathFollowingCbeRootElement = pathFollowingCbeRootElement.substring(0, pathFollowingCbeRootElement.length()-7);
        }
        // Only paths that start with extendedDataElements or an attribute step are supported;
        // anything else is flagged as offending.
        if ( !pathFollowingCbeRootElement.startsWith("extendedDataElements") && !pathFollowingCbeRootElement.startsWith("@") ) {
          result += "(((unsupported_expression '" + pathFollowingCbeRootElement + "')))";
          offending = true;
        }
        else {
          // When the data type code is 9, the field is compared with the string 'true' rather than
          // being used as it stands.
          if (der.getDataType()==9) {
              result += "(" + pathFollowingCbeRootElement + " = 'true')";
          }
          else {
            result += pathFollowingCbeRootElement;
          }
        }
        if (thisNodeIsTopLevel && !offending) {
          options.addTopLevelCondition(result.substring(whereWeStartedAdding));
        }
      }
      else {
        childrenAccept(node); 
      }
      break;
    case 23:
    case 24:
    	throw new ExpressionBuilderException("Unexpected visit to " + nodeType + " node");
    case 25:
      childrenAccept(node);
      break;
    case 26:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 27:
    	throw new ExpressionBuilderException("Unexpected visit to " + nodeType + " node");
    case 28:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 29:
    case 30:
    case 31:
    	throw new ExpressionBuilderException("Unexpected visit to " + nodeType + " node");
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
      throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 37:
      // String literals that contain either quote character are flagged, so the emitted
      // single-quoted XPath literal never needs escaping.
      String literal = ((XsString)node.getUserValue()).getOriginalRepresentation();
        if (literal == null || literal.indexOf('\"') != -1 || literal.indexOf('\'') != -1) {
          result += "(((unsupported_String_Literal:" + literal + ")))";
          offending = true;
        } else {
          result = result + "'" + ((XsString)node.getUserValue()).getOriginalRepresentation().replaceAll("\\'", "''") + "'";
        }
        break;
    case 38:
      // Numeric literals are copied in their original spelling.
      result += ((XsInteger)node.getUserValue()).getOriginalRepresentation();
      break;
    case 39:
      result += ((XsDecimal)node.getUserValue()).getOriginalRepresentation();
      break;
    case 40:
    case 41:
    	throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 42:
      topLevel = false;
      // The children are wrapped in parentheses; a bare parenthesized literal such as ('true') or
      // ('false') collapses to true() or false(), so or and and can simplify it.
      result = result + "(";
      childrenAccept(node);
      result = result + ")";
      String parenthesizedExpression = result.substring(whereWeStartedAdding);
      if ( Pattern.matches("\\s*\\(\\s*\\'true\\'\\s*\\)\\s*", parenthesizedExpression) ) {
        result = result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;
      }
      if ( Pattern.matches("\\s*\\(\\s*\\'false\\'\\s*\\)\\s*", parenthesizedExpression) ) {
        result = result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;   
      }
      if (thisNodeIsTopLevel && !offending) {
        options.addTopLevelCondition(result.substring(whereWeStartedAdding));
      }
      break;
    case 43:
      throw new ExpressionBuilderException("Unexpected visit to " + nodeType + " node");
    case 44:
      // Function arguments are never top level; only the call as a whole can be registered.
      topLevel = false;
      {
        Object obj = node.getUserValue();
        if ( obj instanceof XPathFunctionSignature ) {
          XPathFunctionSignature signature = (XPathFunctionSignature)obj;
          String functionName = signature.getLocalName();
          URI functionNamespaceURI = signature.getNamespace();
          String functionNamespaceName = functionNamespaceURI==null ? "" : functionNamespaceURI.toString();
          int numArguments = node.jjtGetNumChildren()-1;

          // Only not, true and false in the XPath functions namespace with an XPath 1.0 signature
          // are emitted as calls. Any other function is either dropped to its argument or flagged.
          if ( !functionNamespaceName.equals(Constants.getXPathFunctionsNamespaceURI().toString()) ||
              !XPathFunctionAssist.isXPath10(signature) || 
              !(functionName.equals("not") || functionName.equals("true") || functionName.equals("false")) ) {
            // Only single-argument XML Schema casts from string are passed through
            if ( numArguments != 1 ||
                !functionNamespaceName.equals("http://www.w3.org/2001/XMLSchema") ||
                !(functionName.equals("string") ||
                    ((functionName.equals("duration") || functionName.equals("dateTime") ||
                        functionName.equals("date") || functionName.equals("time")) &&
                        ExpressionAnalyzer.getTypeOfChild(1, node)==23 )
                )
            ) {
              result += "(((unsupported_function: {" + functionNamespaceName + "}" + functionName + ")))";
              offending = true;
              break;
            }
            prunable = false;
            visit( node.jjtGetChild(1), null);
          }
          else {
            // A prunable not flips the pruning value for its operand. If the operand is still
            // offending afterwards, the whole not(...) becomes this node's own pruning value, and
            // the flag is cleared.
            if ( functionName.equals("not") && thisNodeIsPrunable ) {
              pruningValue = !pruningValue;
              result = result + "not(";
              visit( node.jjtGetChild(1), null);
              result = result + ")";
              if (offending) {
                result = result.substring(0, whereWeStartedAdding) + (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);   
              }
              offending = false;
            }
            else {
              prunable = false;
              pruningValue = thisNodesPruningValue;
              // Arguments start at child 1, and child 0 is not emitted. A call is written only
              // when the argument count matches the signature, with the arguments separated by ",
              // ".
              if ( numArguments==signature.getXsArgumentTypes().size() ) {
                result = result + functionName + "(";
                for (int i=0 ; i<node.jjtGetNumChildren()-1 ; i++ ) {
                  if (i>0) {
                    result = result + ", ";
                  }
                  visit( node.jjtGetChild(i+1), null);
                }
                result = result + ")";
              }
              else if ( numArguments>signature.getXsArgumentTypes().size() ) {
                throw new ExpressionBuilderException("Internal error during event filter generation: " + numArguments + 
                    " actual arguments found at function call node, while " +
                    signature.getXsArgumentTypes().size() + " arguments are expected according to signature of " +
                    "function '" + functionName + "', which is not a binary function defining a left-associative operation" );
              }
            }
          }

          if (thisNodeIsTopLevel && !offending) {
            options.addTopLevelCondition(result.substring(whereWeStartedAdding));
          }
        } else {
          throw new ExpressionBuilderException("No signature object found at '" + nodeType + "' node");      
        }
      }
      break;
    case 45:
    case 46:
    case 47:
    case 48:
    case 49:
    case 50:
    case 51:
    	throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 52:
      // This node is emitted as marked text and flagged, to be pruned by an ancestor.
      result += "(((unsupported_function: text )))";
      offending = true;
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
    	throw new ExpressionBuilderException("Unsupported expression " + nodeType + " detected");
    case 71:
    case 72:
      throw new ExpressionBuilderException("Unexpected visit to " + nodeType + " node");
    default:
    	break;
    }
    // Removes the two spaces added on entry; a thrown exception skips this, which build covers by
    // resetting the indent.
    traceIndent = traceIndent.substring(2);
    logger.finest(this.getClass().getName() + "::visit() : " + traceIndent + 
    		"inbound event filter builder result so far = " + result);

    return null;
  }

  private static Pattern ncnameCharPattern = Pattern.compile(
      "[" + InboundEventFilterBuilder.ncnameCharRegex + "]");
  /**
   * Tests a single character against the NCName character class; used only to find where a
   * namespace prefix begins.
   */
  private static boolean isNCNameCharacter( char c ) {
    return ncnameCharPattern.matcher(""+c).matches();
  }

  // Replaces occurrences of search by replacement, leaving quoted string literals untouched
  private static String replaceExceptInStringLiterals( String text, String search, String replacement ) {
    if ( search==null || search.length()==0 || replacement==null ) {
      return text;
    }
    String result = "";
    Character delimiter = null;
    int litStart = -1;
    // k counts how many leading characters of search have been matched but not yet written.
    int k = 0;
    for (int i=0 ; i<text.length() ; i++) {
      char c = text.charAt(i);
      if ( delimiter == null ) {
        if ( c == '"' || c == '\'' )  {
          delimiter = c;
          litStart = i;
          // Opening a literal first flushes any partial match as plain text, so characters are
          // never lost across a quote.
          result += search.substring(0,k) + c;
          k = 0;
        }
        else {
          if ( c == search.charAt(k) ) {
            if ( k == search.length()-1 ) {
              result += replacement;
              k = 0;
            }
            else {
              k++;
            }
          }
          else if ( k > 0 ) {
            // Keep the first character of the partial match and rescan from the next one
            result += search.charAt(0);
            // After the loop's increment, scanning resumes one character after the start of the
            // failed partial match, so overlapping matches are still found.
            i -= k;
            k = 0;
          }
          else {
            result += c;
          }
        }
      }
      else {
        // A literal closes at its delimiter unless the delimiter is doubled, as in 'it''s'; the
        // litStart test lets an empty literal '' close on its second quote.
        if ( c == delimiter.charValue() && (i == text.length()-1 || (text.charAt(i+1))!=delimiter.charValue()) && ((text.charAt(i-1))!=delimiter.charValue() || i-1==litStart) ) {
          delimiter = null;
        }
        result += c;
      }
    }
    // A partial match still pending at the end of the text is written out as plain text.
    result += search.substring(0,k);
    return result;
  }
}
