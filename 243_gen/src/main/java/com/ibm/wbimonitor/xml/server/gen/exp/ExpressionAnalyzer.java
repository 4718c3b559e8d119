/*
 * Type-checks a parsed XPath syntax tree and records which monitor data fields it reads. `analyze`
 * stores the monitoring context and its enclosing monitor, then walks the tree with `visit`.
 * `visit` first visits a node's children, then stores a result in the node's user value: a type
 * index, a `DataField`, a literal object or a matched function `Signature`. `getDataType` turns
 * any of these back into a type index, so a parent can combine its children's types through the
 * operator matrices. Each path that names a field is collected for `getLValues`; node kinds the
 * analyzer cannot handle raise `ExpressionAnalyzerException`.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * Analyzes XPath expression syntax trees: determines the data types of the nodes
 * and collects the data fields referenced by the expression.
 */
public class ExpressionAnalyzer implements XPathVisitor {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	/**
	 * `DataField` objects collected for path expressions during the latest `analyze` call; it
	 * stays null until `analyze` has run once.
	 */
	private LinkedList lValues = null;
	
	/**
	 * Context and monitor of the expression being analyzed, set by `analyze` before the walk and
	 * read by the path-expression case to build `DataField` objects.
	 */
	private ContextType context = null;
	private MonitorType monitor = null;

	private static AstToXPathConverter astToXPathConverter = new AstToXPathConverter();
	
	/**
	 * Maps each node name in `XPathTreeConstants.jjtNodeName` to its array index, so `visit` can
	 * switch on the index of `node.toString()`.
	 */
	private HashMap indicesOfNodeNames;
	
	/**
	 * Builds the name-to-index map once per analyzer; the switch in `visit` only works if every
	 * node name maps to exactly one index.
	 */
	ExpressionAnalyzer() throws ExpressionAnalyzerException {
		indicesOfNodeNames = new HashMap();
		for (int i=0; i<com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants.jjtNodeName.length; i++) {
			// `put` returns the earlier value for a key already present, so a non-null result
			// means two array entries share one name.
			if (indicesOfNodeNames.put(com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants.jjtNodeName[i], new Integer(i))
				!= null) {
				throw new ExpressionAnalyzerException(
					"internal error: duplicate node name in XPathTreeConstants.jjtNodeName");
			}
		}
	}
	
	/**
	 * analyze an XPath expression
	 * @param root node of the abstract syntax tree to be analyzed
	 * @param contextDef monitoring context definition in which the expression is embedded;
	 *                   it must be part of a monitor and is used to resolve paths
	 * @throws ExpressionAnalyzerException
	 */
	public void analyze(SimpleNode root,ContextType contextDef)
								throws ExpressionAnalyzerException {
		// Both checks must pass before any node is visited, because path expressions need the
		// context and the monitor to resolve fields.
		if (contextDef==null) {
			throw new ExpressionAnalyzerException(
				"'null' monitoring context definition passed to expression analyzer");
		}
		this.context = contextDef;
		EObject context = getContext();
		// Climbs the EMF containment chain from the context until it reaches a `MonitorType`; it
		// reaches null if the context is not inside a monitor.
		while (context!=null && !(context instanceof MonitorType)) {
			context = context.eContainer();
		}
		if (context==null) {
			throw new ExpressionAnalyzerException(
				"monitoring context definition passed to expression analyzer is not part of a <monitor>");
		}
		monitor = (MonitorType)context;
		// A fresh list per call means `getLValues` reports only the fields of the latest
		// expression, not those of earlier analyses.
		lValues = new LinkedList();
		// Starts the visitor at the root; the whole result lives in the tree's user values and in
		// `lValues`, not in a return value.
		root.jjtAccept(this, null);
	}
	
	/**
	 * The data argument is ignored and the method always returns null; each case works post-order,
	 * visiting children before it reads their types through `getTypeOfChild`.
	 */
	public Object visit(SimpleNode node, Object data)
	                 throws ExpressionAnalyzerException {
		String nodeType = node.toString();
		// A missing node value becomes the empty string, so the operator comparisons below never
		// act on null.
		String nodeValue = node.getValue()!=null ? node.getValue().trim() : "";
		// The name must be one of `jjtNodeName`; the resulting index selects the case below.
		int nodeTypeIndex = ((Integer)indicesOfNodeNames.get(nodeType)).intValue();
		// case labels are indices into XPathTreeConstants.jjtNodeName
		switch(nodeTypeIndex) {
		// Wrapper node: it takes on the type of its first child, or -2 when it has no children.
		case 0:
			node.childrenAccept(this, null);
			copyTypeOfFirstChild(node);
			break;
		
		case 1:
			node.childrenAccept(this, null);
			copyTypeOfFirstChild(node);
			break;
					
		case 2:
			node.childrenAccept(this, null);
			// With one child the node just passes its type through; with several the user value is
			// null, so `getDataType` reports -2 for it.
			if (node.jjtGetNumChildren()==1) {
				copyTypeOfFirstChild(node);
			}
			else {
				node.setUserValue(null);
			}
			break;
			
		// Children are still checked, but the node itself gets no type, so a parent that needs one
		// will reject it.
		case 3:
			node.childrenAccept(this, null);
			node.setUserValue(null);
			break;
			
		case 4:
		case 5:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// All three children are visited before the count check, so errors inside a branch are
		// reported ahead of a wrong child count.
		case 6: // conditional expression: condition, then-value, else-value
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()!=3) {
				throw new ExpressionAnalyzerException(nodeType + 
					" with " + node.jjtGetNumChildren() +
					" children detected");
			}
			int type0 = getTypeOfChild(0, node);
			if (!DataTypes.isValid(type0)) {
				throw new ExpressionAnalyzerException("condition of " +
								nodeType +
								" has unknown type (" + type0 + ")");
			}
			// The condition's type must be permitted by `OpEffectiveBooleanValueMatrix`; its own
			// type never becomes the result.
			if (!OpEffectiveBooleanValueMatrix.permitted[type0]) {
				throw new ExpressionAnalyzerException("condition of " +
								nodeType +
								" has type index " + DataTypes.getTypeName(type0) +
								" which cannot be converted to an effective Boolean value");
			}
			int type1 = getTypeOfChild(1, node);
			if (!DataTypes.isValid(type1)) {
				throw new ExpressionAnalyzerException("the then-value of " +
								nodeType +
								" has unknown type (" + type1 + ")");
			}
			int type2 = getTypeOfChild(2, node);
			if (!DataTypes.isValid(type2)) {
				throw new ExpressionAnalyzerException("the else-value of " +
								nodeType +
								" has unknown type (" + type2 + ")");
			}
			// The result takes whichever branch type the other can be auto-cast to.
			// `autoCastedAs[a][b]` is read as in the function lookup below, where the first index
			// is the declared parameter type. The then-type wins when both directions hold.
			if (OpAutoCastMatrix.autoCastedAs[type1][type2]) {
				node.setUserValue(new Integer(type1));
			}
			else {
				if (OpAutoCastMatrix.autoCastedAs[type2][type1]) {
					node.setUserValue(new Integer(type2));
				}
				else {
					throw new ExpressionAnalyzerException("incompatible types '" +
							DataTypes.getTypeName(type1) + "' and '" + DataTypes.getTypeName(type2) +
							"' in 2nd and 3rd argument of " + nodeType + " detected");
				}
			}
			break;
			
		// The type is folded left to right: for children with types t0, t1 and t2 the result is
		// `resultType[resultType[t0][t1]][t2]`, and any invalid step stops the fold.
		case 7: // or
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType + 
					" without children detected");
			}
			// combine the child types from left to right:
			int current_type = getTypeOfChild(0, node);
			if (!DataTypes.isValid(current_type)) {
				throw new ExpressionAnalyzerException("first child node of " +
						nodeType + " has unknown type (" + current_type + ")");
			}
			// With one child the loop does not run and the node takes that child's type; the
			// positions in the error message count from one.
			for (int i=1; i<node.jjtGetNumChildren(); i++) {
				int child_i_type = getTypeOfChild(i, node);
				if (!DataTypes.isValid(child_i_type)) {
					throw new ExpressionAnalyzerException("child node with index " +
								i + " of " + nodeType +
								" has unknown type (" + child_i_type + ")");
				}
				int new_current_type = OpOrMatrix.resultType[current_type][child_i_type];
				if (DataTypes.isValid(new_current_type)) {
					current_type = new_current_type;
				}
				else {
					throw new ExpressionAnalyzerException(nodeType +
						" node with invalid argument types '" + 
						DataTypes.getTypeName(current_type) + "' and '" +
						DataTypes.getTypeName(child_i_type) +
						"' at argument positions "+ i + " and " + (i+1) + " detected");
				}
			}
			node.setUserValue(new Integer(current_type));
			break;
			
		// Same left-to-right fold as the or case, using the and matrix.
		case 8: // and
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType + 
					" without children detected");
			}
			// combine the child types from left to right:
			current_type = getTypeOfChild(0, node);
			if (!DataTypes.isValid(current_type)) {
				throw new ExpressionAnalyzerException("first child node of " +
						nodeType + " has unknown type (" + current_type + ")");
			}
			for (int i=1; i<node.jjtGetNumChildren(); i++) {
				int child_i_type = getTypeOfChild(i, node);
				if (!DataTypes.isValid(child_i_type)) {
					throw new ExpressionAnalyzerException("child node with index " +
								i + " of " + nodeType +
								" has unknown type (" + child_i_type + ")");
				}
				int new_current_type = OpAndMatrix.resultType[current_type][child_i_type];
				if (DataTypes.isValid(new_current_type)) {
					current_type = new_current_type;
				}
				else {
					throw new ExpressionAnalyzerException(nodeType +
						" node with invalid argument types '" + 
						DataTypes.getTypeName(current_type) + "' and '" +
						DataTypes.getTypeName(child_i_type) +
						"' at argument positions "+ i + " and " + (i+1) + " detected");
				}
			}
			node.setUserValue(new Integer(current_type));
			break;
			
		case 9: // comparison
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType + " '" +
									nodeValue +
									"' without children detected");
			}
			// One child passes its type through unchanged; two children are checked against the
			// operator's matrix; more than two are rejected.
			current_type = getTypeOfChild(0, node);
			if (!DataTypes.isValid(current_type)) {
				throw new ExpressionAnalyzerException("first child node of " +
						nodeType + " '" + nodeValue +
						"' has unknown type (" + current_type + ")");
			}
			if (node.jjtGetNumChildren()==1) {
				node.setUserValue(new Integer(current_type));
			}
			else if (node.jjtGetNumChildren()==2) {
				int child1_type = getTypeOfChild(1, node);
				if (!DataTypes.isValid(child1_type)) {
					throw new ExpressionAnalyzerException("second child node of " +
							nodeType + " '" + nodeValue +
							"' has unknown type (" + child1_type + ")");
				}
				// The operator groups do not overlap, so at most one check below runs; an operator
				// that matches no group leaves the flag false, and the expression is rejected.
				boolean comparisonExprOk = false;
				if (nodeValue.equals("eq") ||
					nodeValue.equals("ne")) {
					if (DataTypes.isValid(
						OpValueCompEqNeMatrix.compareType[current_type][child1_type])) {
						comparisonExprOk = true;
					}
				}
				if (nodeValue.equals("lt") ||
					nodeValue.equals("le") ||
					nodeValue.equals("gt") ||
					nodeValue.equals("ge")) {
					if (DataTypes.isValid(
						OpValueCompLtLeGtGeMatrix.compareType[current_type][child1_type])) {
						comparisonExprOk = true;
					}
				}
				if (nodeValue.equals("=") ||
					nodeValue.equals("!=")) {
					if (DataTypes.isValid(
						OpGeneralCompEqNeMatrix.compareType[current_type][child1_type])) {
						comparisonExprOk = true;
					}
				}
				if (nodeValue.equals("<") ||
					nodeValue.equals("<=") ||
					nodeValue.equals(">") ||
					nodeValue.equals(">=")) {
					if (DataTypes.isValid(
						OpGeneralCompLtLeGtGeMatrix.compareType[current_type][child1_type])) {
						comparisonExprOk = true;
					}
				}
				// Every accepted two-operand comparison gets the same result type index, 20,
				// whatever the operand types were.
				if (comparisonExprOk) {
					// result type of a comparison
					node.setUserValue(new Integer(20));
				}
				else {
					throw new ExpressionAnalyzerException(nodeType + " '" +
							nodeValue + "' with operand types '" +
							DataTypes.getTypeName(current_type) +
							"' and '" + DataTypes.getTypeName(child1_type) +
							"' is not supported");
				}
			}
			else { // (node.jjtGetNumChildren()>2)
				throw new ExpressionAnalyzerException(nodeType + " '" +
									nodeValue + "' with " +
									node.jjtGetNumChildren() +
									" children detected");
			}
			break;
			
		case 10:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// The operator text in the node value picks the result matrix, and the child types are
		// folded left to right with it.
		case 11: // additive: + or -
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType + " '" +
									nodeValue +
									"' without children detected");
			}
			// combine the child types from left to right:
			current_type = getTypeOfChild(0, node);
			if (!DataTypes.isValid(current_type)) {
				throw new ExpressionAnalyzerException("first child node of " +
						nodeType + " has unknown type (" + current_type + ")");
			}
			// Chosen before the loop, so an unknown operator is rejected even when the node has
			// only one child.
			int[][] resultTypeMatrix = null;
			if (nodeValue.equals("+")) {
				resultTypeMatrix = OpPlusMatrix.resultType;
			}
			else if (nodeValue.equals("-")) {
				resultTypeMatrix = OpMinusMatrix.resultType;
			}
			else {
				throw new ExpressionAnalyzerException(nodeType +
						" with unsupported operation '" + 
						nodeValue + "' detected");
			}
			for (int i=1; i<node.jjtGetNumChildren(); i++) {
				int child_i_type = getTypeOfChild(i, node);
				if (!DataTypes.isValid(child_i_type)) {
					throw new ExpressionAnalyzerException("child node with index " +
								i + " of " + nodeType + " '" +
								nodeValue + "' has unknown type (" + child_i_type + ")");
				}
				int new_current_type = resultTypeMatrix[current_type][child_i_type];
				if (DataTypes.isValid(new_current_type)) {
					current_type = new_current_type;
				}
				else {
					throw new ExpressionAnalyzerException(nodeType +
						" node with invalid argument types '" + 
						DataTypes.getTypeName(current_type) + "' and '" +
						DataTypes.getTypeName(child_i_type) +
						"' at argument positions "+ i + " and " + (i+1) + " detected");
				}
			}
			node.setUserValue(new Integer(current_type));
			break;
			
		// Same fold as the additive case; the operator text picks one of four result matrices.
		case 12: // multiplicative: *, div, idiv or mod
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType + " '" +
									nodeValue +
									"' without children detected");
			}
			// combine the child types from left to right:
			current_type = getTypeOfChild(0, node);
			if (!DataTypes.isValid(current_type)) {
				throw new ExpressionAnalyzerException("first child node of " +
						nodeType + " has unknown type (" + current_type + ")");
			}
			resultTypeMatrix = null;
			if (nodeValue.equals("*")) {
				resultTypeMatrix = OpTimesMatrix.resultType;
			}
			else if (nodeValue.equals("div")) {
				resultTypeMatrix = OpDivMatrix.resultType;
			}
			else if (nodeValue.equals("idiv")) {
				resultTypeMatrix = OpIdivMatrix.resultType;
			}
			else if (nodeValue.equals("mod")) {
				resultTypeMatrix = OpModMatrix.resultType;
			}
			else {
				throw new ExpressionAnalyzerException(nodeType +
						" with unsupported operation '" + 
						nodeValue + "' detected");
			}
			for (int i=1; i<node.jjtGetNumChildren(); i++) {
				int child_i_type = getTypeOfChild(i, node);
				if (!DataTypes.isValid(child_i_type)) {
					throw new ExpressionAnalyzerException("child node with index " +
								i + " of " + nodeType + " '" +
								nodeValue + "' has unknown type (" + child_i_type + ")");
				}
				int new_current_type = resultTypeMatrix[current_type][child_i_type];
				if (DataTypes.isValid(new_current_type)) {
					current_type = new_current_type;
				}
				else {
					throw new ExpressionAnalyzerException(nodeType +
						" node with invalid argument types '" + 
						DataTypes.getTypeName(current_type) + "' and '" +
						DataTypes.getTypeName(child_i_type) +
						"' at argument positions "+ i + " and " + (i+1) + " detected");
				}
			}
			node.setUserValue(new Integer(current_type));
			break;
			
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// The type is taken from the last child, so any children before it are not type-checked
		// here; the permitted type passes through unchanged.
		case 19: // unary + or -
			node.childrenAccept(this, null);
			int child_type = getTypeOfChild(node.jjtGetNumChildren()-1, node);
			if (!DataTypes.isValid(child_type)) {
				throw new ExpressionAnalyzerException("second child node of " +
											nodeType + " has unknown type (" +
											child_type + ")");
			}
			if (OpUnaryPlusMinusMatrix.permitted[child_type]) {
				node.setUserValue(new Integer(child_type));
			}
			else {
				throw new ExpressionAnalyzerException("child of " +
							nodeType + " has datatype '" +
							DataTypes.getTypeName(child_type) +
							"', which is not permitted for unary +/-");
			}
			break;
			
		// A single child that is not node id 23, 24 or 25 is a plain wrapper and passes its type
		// through; any other shape names a field.
		case 22: // path expression
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType +
									" without any children detected");
			}
			if (node.jjtGetNumChildren()==1 &&
				((SimpleNode)node.jjtGetChild(0)).id!=24 &&
				((SimpleNode)node.jjtGetChild(0)).id!=23 &&
				((SimpleNode)node.jjtGetChild(0)).id!=25) {
				copyTypeOfFirstChild(node);
			}
			else {
				// Node id 24 marks a path that begins with '//', which is rejected.
				if (((SimpleNode)node.jjtGetChild(0)).id==24) {
					throw new ExpressionAnalyzerException(
						"path expression starting with '//' encountered (not supported)");
				}
				// the path is resolved against the document root or the monitoring context
				DataField df;
				// A first child with id 23 resolves the path against the `DocumentRoot` that
				// contains the monitor; otherwise it is resolved against the current monitoring
				// context.
				if (((SimpleNode)node.jjtGetChild(0)).id==23) {
					df = new DataField((DocumentRoot)getMonitor().eContainer() , node);
				}
				else {
					df = new DataField(getContext() , node);
				}
				// The field is both collected for `getLValues` and stored on the node, so
				// `getDataType` can later map its field type to a type index.
				lValues.add(df);
				node.setUserValue(df);
			}
			break;
			
		case 26:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		case 28:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// Literals have no children to visit; the value has to be at least two characters, room
		// for its two delimiters.
		case 37: // string literal
			int originalLength = nodeValue.length();
			if (originalLength>1) {
				try {
					// The delimiters are stripped and doubled quotes collapsed before `XsString`
					// is built; a lone delimiter inside the literal escapes as
					// `ExpressionAnalyzerException` directly, not through the catch.
					String s = unescapeDoubledQuotesInStringLiterals(nodeValue);
					Object xsLiteral = (Object)new XsString(s);
					node.setUserValue(xsLiteral);
				} catch (LiteralInitializerException e) {
					throw new ExpressionAnalyzerException(
						"invalid string literal; reason: " + e.getLocalizedMessage(), e);
				}
			}
			else {
				throw new ExpressionAnalyzerException("string literal '" + nodeValue +
							"' has unexpected length " + nodeValue.length());
			}
			break;
			
		// Parsing is left to `XsInteger`; a rejected text is rethrown with the literal in the
		// message, and the literal object itself becomes the user value.
		case 38: // integer literal
			XsInteger xsInteger;
			try {
				xsInteger = new XsInteger(nodeValue);
			} catch (LiteralInitializerException e) {
				throw new ExpressionAnalyzerException(
					"invalid integer literal '" + nodeValue + "'", e);
			}
			node.setUserValue(xsInteger);
			break;
			
		// Same as the integer case, but parsed by `XsDecimal`.
		case 39: // decimal literal
			XsDecimal xsDecimal;
			try {
				xsDecimal = new XsDecimal(nodeValue);
			} catch (LiteralInitializerException e) {
				throw new ExpressionAnalyzerException(
					"invalid decimal literal '" + nodeValue + "'", e);
			}
			node.setUserValue(xsDecimal);
			break;
			
		case 40:
		case 41:
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// Passes the first child's type through, like the wrapper cases at the top.
		case 42:
			node.childrenAccept(this, null);
			copyTypeOfFirstChild(node);
			break;
			
		// Child 0 holds the function name and the rest are arguments. Signatures are tried in four
		// passes, each stopping at the first match: exact types, then auto-cast types, then, only
		// with more than two arguments, a left-associative two-parameter signature with exact
		// types and then with auto-cast types.
		case 44: // function call
			node.childrenAccept(this, null);
			if (node.jjtGetNumChildren()==0) {
				throw new ExpressionAnalyzerException(nodeType +
										" without any children detected");
			}
			// The check above keeps this count from going negative; a call with no arguments
			// exactly matches the first zero-parameter signature.
			int arguments = node.jjtGetNumChildren() - 1;	// first child is function name
			String functionName = ((SimpleNode)node.jjtGetChild(0)).getValue();
			// get types of parameters:
			int[] argumentTypes = new int[arguments];
			for (int i=0; i<arguments; i++) {
				argumentTypes[i] = getTypeOfChild(i+1, node);
			}
			Signature[] possibleSignatures =
				XPathFunctionsAndOperators.getFunctionSignatures(functionName);
			if (possibleSignatures.length==0) {
				throw new ExpressionAnalyzerException("unsupported " + nodeType +
					" '" + functionName + "' detected");
			}
			Signature currentSignature = null;
			int fsIndex = 0;	// index over signatures
			// find exactly matching function signature:
			for (fsIndex=0; fsIndex<possibleSignatures.length; fsIndex++) {
				currentSignature = possibleSignatures[fsIndex];
				if (argumentTypes.length==currentSignature.getArgumentTypes().length) {
					int i=0; // index over actual arguments
					while (i<argumentTypes.length) {
						if ( ! (currentSignature.getArgumentTypes()[i]==argumentTypes[i]) ) {
							break;
						}
						i++;
					}
					if (i==argumentTypes.length) {
						break;
					}
				}
			}
			if (fsIndex<possibleSignatures.length) {
				// exact match
				node.setUserValue(currentSignature);
				// This break leaves the switch, not a loop, and skips the remaining passes.
				break;
			}
			// find matching function signature by auto casting:
			for (fsIndex=0; fsIndex<possibleSignatures.length; fsIndex++) {
				currentSignature = possibleSignatures[fsIndex];
				if (argumentTypes.length==currentSignature.getArgumentTypes().length) {
					int i=0; // index over actual arguments
					while (i<argumentTypes.length) {
						if ( !OpAutoCastMatrix.autoCastedAs
								[currentSignature.getArgumentTypes()[i]]
									[argumentTypes[i]] ) {
							break;
						}
						i++;
					}
					if (i==argumentTypes.length) {
						break;
					}
				}
			}
			if (fsIndex<possibleSignatures.length) {
				// match by auto casting
				node.setUserValue(currentSignature);
				break;
			}
			// A left-associative signature f(a,b) also accepts f(a,b,b,...): the first two
			// arguments match both parameters, and every later argument has to match the second
			// parameter. For example, argument types a, b, b match, but a, b, a do not.
			if (argumentTypes.length>2) {
				// find left-associative matching function signature:
				for (fsIndex=0; fsIndex<possibleSignatures.length; fsIndex++) {
					currentSignature = possibleSignatures[fsIndex];
					if (currentSignature.getArgumentTypes().length==2  &&
						currentSignature.isLeftAssociative()  &&
						argumentTypes[0]==currentSignature.getArgumentTypes()[0]  &&  
						argumentTypes[1]==currentSignature.getArgumentTypes()[1]) {
						// Our current signature expects 2 arguments
						// which are left-associated and matches the first two given arguments:
						int i=2; // index over actual arguments
						while (i<argumentTypes.length) {
							if ( !(argumentTypes[i]==currentSignature.getArgumentTypes()[1]) ) {
								break;
							}
							i++;
						}
						if (i==argumentTypes.length) {
							break;
						}
					}
				}
				if (fsIndex<possibleSignatures.length) {
					// left-associative match
					node.setUserValue(currentSignature);
					break;
				}
				// find auto casted left-associative matching function signature:
				for (fsIndex=0; fsIndex<possibleSignatures.length; fsIndex++) {
					currentSignature = possibleSignatures[fsIndex];
					if (currentSignature.getArgumentTypes().length==2  &&
						currentSignature.isLeftAssociative()  &&
						OpAutoCastMatrix.autoCastedAs
							[currentSignature.getArgumentTypes()[0]]
								[argumentTypes[0]]  &&  
						OpAutoCastMatrix.autoCastedAs
							[currentSignature.getArgumentTypes()[1]]
								[argumentTypes[1]] ) {
						// Our current signature expects 2 arguments
						// which are left-associated and matches the first two given arguments:
						int i=2; // index over actual arguments
						while (i<argumentTypes.length) {
							if ( !OpAutoCastMatrix.autoCastedAs
									[currentSignature.getArgumentTypes()[1]]
											[argumentTypes[i]] ) {
								break;
							}
							i++;
						}
						if (i==argumentTypes.length) {
							break;
						}
					}
				}
				if (fsIndex<possibleSignatures.length) {
					// left-associative match by auto casting
					node.setUserValue(currentSignature);
					break;
				}
			}
			// Reached only when all passes fail; a call with two or fewer arguments skips the
			// left-associative passes.
			throw new ExpressionAnalyzerException(
				"signatures of " + nodeType + " '" + functionName +
				"' incompatible with argument list");
			
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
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
			throw new ExpressionAnalyzerException(
				"unsupported expression " + nodeType + " detected");
			
		// Node kinds not listed get no user value here and are not visited further, so their
		// children are not analyzed either.
		default:
			// all other node types need no analysis
			break;
		}
		
		return null;
	}
	
	
	
	/**
	 * @return Returns a DataField object for each field that was referenced in the
	 * expression that was analyzed.
	 */
	public DataField[] getLValues() {
		// Returns the fields collected by the latest `analyze` call, in the order their paths were
		// visited.
		return (DataField[])(lValues.toArray(new DataField[0]));
	}
	
	/**
	 * Returns the context within which the currently analyzed expression is embedded.
	 * @return Returns the context.
	 */
	private ContextType getContext() {
		return context;
	}
	/**
	 * @return the monitor containing the current monitoring context 
	 */
	private MonitorType getMonitor() {
		return monitor;
	}
	
	/**
	 * The type is copied as an `Integer`, so `getDataType` returns it unchanged for this node; -2
	 * marks a node with no children.
	 */
	private static void copyTypeOfFirstChild(SimpleNode node) {
		if (node.jjtGetNumChildren()>0) {
			// store type index:
			node.setUserValue(new Integer(getTypeOfChild(0, node)));
		}
		else {
			// store "not a valid type index":
			node.setUserValue(new Integer(-2));
		}
	}

	
	/**
	 * Returns -2 for a null node or an index past the last child, instead of failing, so callers
	 * only have to test the result with `DataTypes.isValid`.
	 */
	static int getTypeOfChild(int childIndex, SimpleNode node) {
		if (node==null ||
			node.jjtGetNumChildren()<childIndex+1) {
			return -2; // = "not a data type"
		}
		return getDataType((SimpleNode)node.jjtGetChild(childIndex));
	}
	
	/**
	 * The user value is tested in a fixed order: null, `Integer`, `DataField`, `Signature`, then
	 * any other object through a static `typeIdentifier` field. Anything that fails yields -2.
	 */
	static int getDataType(SimpleNode node) {
		if (node==null) {
			return -2; // = "not a data type"
		}
		Object userValue = node.getUserValue();
		if (userValue==null) {
			return -2; // = "not a data type"
		}	

		if (userValue instanceof Integer) {
			return ((Integer)userValue).intValue();
		}
		
		if (userValue instanceof DataField) {
			// map data field types to type indices
			int dfType = ((DataField)userValue).getDataType();
			switch(dfType) {
			case 1:
			case 2:
			case 3:
			case 4:
				return 21;
			case 5:
			case 6:
				return 22;
			case 7:
				return 23;
			case 8:
				return 25;
			case 9:
				return 20;
			default:
				return dfType;
			}
		}
		
		if (userValue instanceof Signature) {
			// A function call's type is the return type of the signature matched in `visit`.
			return ((Signature)userValue).getReturnType(); 
		}
		
		// Used for literal objects such as `XsString`. `getDeclaredField` sees only fields
		// declared on that exact class, not inherited ones, and `getInt(null)` needs the field to
		// be static; if it is not, the `NullPointerException` is caught and -2 is returned.
		Class theClass = userValue.getClass();
		try {
			return theClass.getDeclaredField("typeIdentifier").getInt(null);
		}
		catch (IllegalAccessException e) {
			return -2; // = "not a data type"
		}
		catch (NoSuchFieldException e) {
			return -2; // = "not a data type"
		}
		catch (NullPointerException e) {
			return -2; // = "not a data type"
		} catch (SecurityException e) {
			return -2; // = "not a data type"
		}
	}
	
	
	/**
	 * Removes the delimiters of a string literal and replaces each doubled delimiter
	 * character inside the literal by a single one (see XPath 1.0 spec section 2.2,
	 * <a href="http://www.w3.org/TR/xpath#NT-Literal">Literal</a>).
	 * Strings shorter than two characters or not enclosed in matching '"' or '\''
	 * delimiters are returned unchanged.
	 * @param originalString The string to be preprocessed
	 * @return Unescaped string
	 * @throws ExpressionAnalyzerException if the literal contains a single, undoubled delimiter
	 */
	static String unescapeDoubledQuotesInStringLiterals(String originalString)
		throws ExpressionAnalyzerException {
		String result; // string between delimiters
		int originalLength = originalString.length();
		
		// Too short to hold two delimiters, so there is nothing to strip.
		if (originalLength<2) {
			return originalString;
		}
		// Assure the parsed expression string starts and ends with the same "string delimiter":
		char delimiter = ' '; // not any of '"' or '\''
		// Both ends must hold the same delimiter; text with mixed or missing delimiters falls
		// through to the unchanged return below.
		if (originalString.charAt(0)=='"' &&
			originalString.charAt(originalLength-1)=='"') {
			delimiter = '"';		
		}
		if (originalString.charAt(0)=='\'' &&
			originalString.charAt(originalLength-1)=='\'') {
			delimiter = '\'';		
		}
		if (delimiter==' ') {
			return originalString;
		}
		
		// For the literal "a""b" this leaves a""b, and for "" it leaves the empty string, which
		// passes both steps below and is returned as is.
		result = originalString.substring(1, originalLength-1);
		
		// Within string between delimiters, assure that every delimiter is doubled:
		String delimiterAsString = Character.toString(delimiter);
		// Matches a delimiter with no delimiter directly before it (or the start of the text) and
		// none directly after it (or the end). For inner text a"b it finds the lone quote, while
		// a""b has none.
		String singleDelimiterPattern = "([^\\" + delimiterAsString + "]|\\A)" + 
			"\\" + delimiterAsString + "([^\\" + delimiterAsString + "]|\\z)";
		Pattern pattern = Pattern.compile(singleDelimiterPattern);
		Matcher m = pattern.matcher(result);
		if (m.find()) {
			throw new ExpressionAnalyzerException(
				"the following " + delimiter +
				"-delimited string contains a single occurrence of its delimiter: " +
				originalString);
		}

		// After the check above, each pair of delimiters is collapsed to one, so a""b becomes a"b.
		String delimiterDoubledPattern = "\\" + delimiterAsString + "\\" + delimiterAsString;
		result = result.replaceAll(delimiterDoubledPattern, delimiterAsString);
		
		return result;
	}
}
