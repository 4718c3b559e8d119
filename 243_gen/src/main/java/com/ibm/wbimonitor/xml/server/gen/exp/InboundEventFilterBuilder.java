/*
 * Turns a parsed inbound event filter expression tree into an XPath 1.0 filter string by visiting
 * nodes depth-first and appending text to the inherited result string. build checks the options
 * type, resets result and the traversal flags, then hands the tree to the superclass build, which
 * drives visit for each node. visit dispatches on the index of the node's type name. An
 * unsupported construct either throws ExpressionBuilderException or appends a marker and sets the
 * shared offending flag, which an enclosing or, and, not or root node then replaces with true(),
 * false() or the other operand. Complete conditions found at the top level are also handed to the
 * options through addTopLevelCondition.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.io.StringReader;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * 
 * builds an event filter expression in Common Base Event XPath syntax from the abstract syntax tree
 * of an inbound event filter expression
 * 
 */
public class InboundEventFilterBuilder extends ExpressionBuilder {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/**
	 * Static and shared by all instances; the constructor attaches the plug-in's log file handler
	 * to it.
	 */
	private static Logger logger = Logger.getLogger(InboundEventFilterBuilder.class.getName());

	/**
	 * Pruning both emits this exact text and compares operand text against it, so the or/and
	 * simplifications only recognise this spelling.
	 */
	public final static String TRUE_FUNCTION = "true()";

	public final static String FALSE_FUNCTION = "false()";

	String language = "XPath 1.0";

	/**
	 * True while the current node's text may be reported as a whole condition; it is cleared below
	 * a binary operator with two operands, inside parentheses and inside function calls.
	 */
	private boolean topLevel;

	/**
	 * Whether an offending operand below the current node may still be replaced by a constant;
	 * comparisons, arithmetic and most function arguments clear it.
	 */
	private boolean prunable;

	/**
	 * Set when a marker for an unsupported construct has been appended; the nearest enclosing or,
	 * and, prunable not or the root node reads it and resets it.
	 */
	private boolean offending;

	/**
	 * The constant that stands in for an offending subexpression; a prunable not flips it so the
	 * pruning still points the same way seen from outside the negation.
	 */
	private boolean pruningValue;

	/**
	 * Set by build before traversal; visit uses it only to report top-level conditions.
	 */
	private InboundEventFilterConverterOptions options;

	/**
	 * Grows by two spaces on each visit entry and shrinks on exit, so nested log lines are
	 * indented by depth.
	 */
	private String traceIndent;

	/**
	 * Package-private, so instances are created from within this package.
	 */
	InboundEventFilterBuilder() throws ExpressionBuilderException {

		ServerGeneratorPlugin.addLogFileHandler(logger);
	}

	/**
	 * The options are checked before result is touched, so a wrong options type leaves the
	 * previous result in place.
	 */
	public void build(Expression expr, IExpressionConverterOptions builderOptions) throws ExpressionBuilderException {

		if (!(builderOptions instanceof InboundEventFilterConverterOptions))
			throw new ExpressionBuilderException("the options passed to the builder are not of type "
					+ InboundEventFilterConverterOptions.class.getName());
		options = (InboundEventFilterConverterOptions) builderOptions;

		result = "";

		// This value remains when expr is null; result is then the empty string.
		resultType = -3;

		if (expr != null) {

			// The flags are reset on each build so a reused builder starts the root with
			// top-level, prunable and a pruning value of true.
			traceIndent = "";

			topLevel = true;

			prunable = true;

			offending = false;

			pruningValue = true;

			// visit ignores its data argument, so any non-null placeholder will do.
			Object dummy = new Object();

			// start to visit the nodes...
			super.build(expr, dummy);

			// Reached only when the traversal did not throw.
			resultType = -1;
		}
	}

	/*
	 * appends the filter expression for the visited node to the result; unsupported sub-expressions are
	 * marked as offending and pruned where possible.
	 */
	public Object visit(SimpleNode node, Object notUsed) throws ExpressionBuilderException {

		// Children overwrite the shared flags, so the node's own decisions and the per-child
		// restores use these entry copies.
		boolean thisNodeIsTopLevel = topLevel;

		boolean thisNodeIsPrunable = prunable;

		boolean thisNodesPruningValue = pruningValue;

		// This node's text is always result.substring(whereWeStartedAdding), which lets a node
		// rewrite or report just its own output.
		int whereWeStartedAdding = this.result.length();

		String firstArgument = null;

		String secondArgument = null;

		boolean firstArgumentOffending = false;

		boolean secondArgumentOffending = false;

		String nodeType = node.toString();

		// Trimmed operator or name text; an absent value becomes the empty string so the equals
		// checks below never see null.
		String nodeValue = node.getValue() != null ? node.getValue().trim() : "";

		// dispatch on node type and decide what to do with the node
		Integer ind = (Integer) indicesOfNodeNames.get(nodeType);

		logger.finer(getClass().getName() + "::visit() : " + traceIndent
				+ "inbound event filter builder visiting node = " + nodeType + ", value = " + nodeValue
				+ ", dataType = " + ExpressionAnalyzer.getDataType(node) + ", topLevel/prunable/offending/pruningValue = "
				+ topLevel + "/" + prunable + "/" + offending + "/" + pruningValue);

		// Undone at the end of visit, so the entry and exit log lines of one node share an indent.
		traceIndent += "  ";

		// Every node type name must have an entry in indicesOfNodeNames, because the looked-up
		// index is unboxed here.
		switch (ind.intValue()) {

		case 0: {
			node.childrenAccept((InboundEventFilterBuilder) this, null);
			break;
		}

		// Runs after the whole subtree: an offending flag still set here was never pruned, and the
		// entire result, not just this node's part, becomes true().
		case 1: {

			node.childrenAccept((InboundEventFilterBuilder) this, null);

			if (offending)
				this.result = TRUE_FUNCTION;

			offending = false;

			break;
		}

		// Children are joined with commas, e.g. three children give "a,b,c"; with two or more
		// children none is top-level or prunable, and the flags are restored before each child
		// because the previous child may have changed them.
		case 2: {

			for (int i = 0; i < node.jjtGetNumChildren(); i++) {
				if (i > 0)
					this.result = this.result + ",";
				topLevel = thisNodeIsTopLevel && (node.jjtGetNumChildren() < 2);
				prunable = thisNodeIsPrunable && (node.jjtGetNumChildren() < 2);
				pruningValue = thisNodesPruningValue;
				node.jjtGetChild(i).jjtAccept(this, null);
			}

			break;
		}

		case 3: {

			node.childrenAccept((InboundEventFilterBuilder) this, null);

			break;
		}

		case 4:
		case 5: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		// The marker text stays in result unless an enclosing node prunes it or the root replaces
		// the whole result.
		case 6: {

			this.result = this.result + "((('unsupported_expression IfExpr')))";

			offending = true;

			break;
		}

		// disjunction
		case 7: {

			// A real or with two operands is never top-level, so its operands are not reported as
			// separate conditions.
			topLevel = thisNodeIsTopLevel && (node.jjtGetNumChildren() < 2);

			node.jjtGetChild(0).jjtAccept((InboundEventFilterBuilder) this, null);

			// only one child, i.e. no "or" required
			if (node.jjtGetNumChildren() < 2)
				break;

			// The first operand's text and flag are captured only when pruning is possible, since
			// they are needed only to rewrite this node.
			if (thisNodeIsPrunable) {

				firstArgument = this.result.substring(whereWeStartedAdding);

				firstArgumentOffending = offending;

				// Cleared so that after the second operand the flag shows only that operand's
				// status.
				offending = false;

			}

			this.result = this.result + " or ";

			int whereWeStartedAddingSecondArgument = this.result.length();

			// The first operand's subtree may have changed these shared flags, so the entry values
			// are restored for the second operand.
			prunable = thisNodeIsPrunable;

			pruningValue = thisNodesPruningValue;

			node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

			if (thisNodeIsPrunable) {

				secondArgument = this.result.substring(whereWeStartedAddingSecondArgument);

				secondArgumentOffending = offending;

				offending = false;

				// Example with pruning value true: "@a = 'x' or <marker>" becomes "true()"; with
				// false it becomes "@a = 'x'". An offending operand is treated as the pruning
				// value.
				if (firstArgumentOffending && secondArgumentOffending) {

					// both arguments are offending -> the result
					// is either true or false, depending on the pruningValue
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
				} else if (!firstArgumentOffending && secondArgumentOffending) {

					// the second argument is the offending one
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? TRUE_FUNCTION : firstArgument);
				} else if (firstArgumentOffending && !secondArgumentOffending) {

					// first argument is offending
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? TRUE_FUNCTION : secondArgument);
				} else {

					// none of the arguments offending
					if (firstArgument.equals(TRUE_FUNCTION) || secondArgument.equals(TRUE_FUNCTION)) {

						// Any true() operand makes the disjunction true().
						this.result = this.result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;

					} else if (firstArgument.equals(FALSE_FUNCTION) && secondArgument.equals(FALSE_FUNCTION)) {

						this.result = this.result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;

					} else if (firstArgument.equals(FALSE_FUNCTION)) {

						// false() is neutral in an or, so only the other operand is kept; when no
						// rule applies, "first or second" stays as written.
						this.result = this.result.substring(0, whereWeStartedAdding) + secondArgument;

					} else if (secondArgument.equals(FALSE_FUNCTION)) {

						this.result = this.result.substring(0, whereWeStartedAdding) + firstArgument;
					}
				}
			}

			break;
		}

		// conjunction
		case 8: {

			// Unlike or, and does not clear topLevel, so each operand of a top-level conjunction
			// is reported as its own condition.
			node.jjtGetChild(0).jjtAccept((InboundEventFilterBuilder) this, null);

			// only one child, i.e. no "and" required
			if (node.jjtGetNumChildren() < 2)
				break;

			if (thisNodeIsPrunable) {

				firstArgument = this.result.substring(whereWeStartedAdding);

				firstArgumentOffending = offending;

				offending = false;

			}

			this.result = this.result + " and ";

			int whereWeStartedAddingSecondArgument = this.result.length();

			// Restored because the first operand's subtree may have cleared it; the second operand
			// is top-level exactly when the and is.
			topLevel = thisNodeIsTopLevel;

			prunable = thisNodeIsPrunable;

			pruningValue = thisNodesPruningValue;

			node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

			if (thisNodeIsPrunable) {

				secondArgument = this.result.substring(whereWeStartedAddingSecondArgument);

				secondArgumentOffending = offending;

				offending = false;

				// Example with pruning value true: "@a = 'x' and <marker>" becomes "@a = 'x'";
				// with false it becomes "false()".
				if (firstArgumentOffending && secondArgumentOffending) {

					// both arguments are offending -> the result
					// is either true or false, depending on the pruningValue
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
				} else if (!firstArgumentOffending && secondArgumentOffending) {

					// the second argument is the offending one
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? firstArgument : FALSE_FUNCTION);
				} else if (firstArgumentOffending && !secondArgumentOffending) {

					// first argument is offending
					this.result = this.result.substring(0, whereWeStartedAdding)
							+ (thisNodesPruningValue ? secondArgument : FALSE_FUNCTION);
				} else {

					// none of the arguments offending
					if (firstArgument.equals(FALSE_FUNCTION) || secondArgument.equals(FALSE_FUNCTION)) {

						// Any false() operand makes the conjunction false(); true() operands are
						// dropped below because they are neutral in an and.
						this.result = this.result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;

					} else if (firstArgument.equals(TRUE_FUNCTION) && secondArgument.equals(TRUE_FUNCTION)) {

						this.result = this.result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;

					} else if (firstArgument.equals(TRUE_FUNCTION)) {

						this.result = this.result.substring(0, whereWeStartedAdding) + secondArgument;

					} else if (secondArgument.equals(TRUE_FUNCTION)) {

						this.result = this.result.substring(0, whereWeStartedAdding) + firstArgument;
					}
				}
			}

			break;
		}

		// comparison
		case 9: {

			// ordering comparisons between two operands are not supported
			if (node.jjtGetNumChildren() == 2 && (nodeValue.equals("lt") || nodeValue.equals("<") || nodeValue.equals("le")
					|| nodeValue.equals("<=") || nodeValue.equals("gt") || nodeValue.equals(">") || nodeValue.equals("ge") || nodeValue
					.equals(">="))) {

				// Only a two-operand ordering comparison is marked; the operator text is kept
				// inside the marker.
				this.result = this.result + "((('unsupported_expression_ComparisonExpr " + nodeValue + "')))";

				offending = true;

			} else {

				// A real comparison is reported as one condition, so its operands lose top-level
				// status.
				topLevel = topLevel & (node.jjtGetNumChildren() < 2);

				// An offending operand inside a comparison cannot be replaced on its own; its flag
				// passes up to the nearest prunable enclosing node.
				prunable = false;

				node.jjtGetChild(0).jjtAccept((InboundEventFilterBuilder) this, null);

				// only one child, no comparison required
				if (node.jjtGetNumChildren() < 2)
					break;

				// The word and symbol forms of each operator map to the same XPath 1.0 symbol,
				// e.g. "ne" and "!=" both become " != ".
				if (nodeValue.equals("eq") || nodeValue.equals("="))
					this.result = this.result + " = ";

				if (nodeValue.equals("ne") || nodeValue.equals("!="))
					this.result = this.result + " != ";

				if (nodeValue.equals("lt") || nodeValue.equals("<"))
					this.result = this.result + " < ";

				if (nodeValue.equals("le") || nodeValue.equals("<="))
					this.result = this.result + " <= ";

				if (nodeValue.equals("gt") || nodeValue.equals(">"))
					this.result = this.result + " > ";

				if (nodeValue.equals("ge") || nodeValue.equals(">="))
					this.result = this.result + " >= ";

				// in the parameter expression, the prunable status of the child node is decided by the
				// pruningValue which we set BEFORE calling accept on the child node...
				pruningValue = thisNodesPruningValue;

				node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

				// Reports this comparison's own text, e.g. "@a = 'x'", when it is top-level and
				// nothing in it was offending.
				if (thisNodeIsTopLevel && (!offending))
					options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			}

			break;
		}

		case 10: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 11: {

			// Same pattern as a comparison: the operator text from nodeValue is copied verbatim
			// between single spaces.
			topLevel = topLevel & (node.jjtGetNumChildren() < 2);

			prunable = false;

			node.jjtGetChild(0).jjtAccept((InboundEventFilterBuilder) this, null);

			// only one operand, no operator required
			if (node.jjtGetNumChildren() < 2)
				break;

			this.result = this.result + " " + nodeValue + " ";

			pruningValue = thisNodesPruningValue;

			node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

			if (thisNodeIsTopLevel && (!offending))
				options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			break;
		}

		case 12: {

			// idiv is checked before the operands are visited, so its subtree is never visited and
			// only the marker is appended.
			if (nodeValue.equals("idiv")) {

				this.result = this.result + "((('unsupported_expression_MultiplicativeExpr idiv')))";

				offending = true;

			} else {

				topLevel = topLevel & (node.jjtGetNumChildren() < 2);

				prunable = false;

				node.jjtGetChild(0).jjtAccept((InboundEventFilterBuilder) this, null);

				// only one term, no multiplicative expr required
				if (node.jjtGetNumChildren() < 2)
					break;

				this.result = this.result + " " + nodeValue + " ";

				pruningValue = thisNodesPruningValue;

				node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

				if (thisNodeIsTopLevel && (!offending))
					options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			}

			break;
		}

		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 19: {

			// Everything below this node is neither top-level nor prunable; only the node as a
			// whole may be reported.
			topLevel = false;

			prunable = false;

			node.childrenAccept((InboundEventFilterBuilder) this, null);

			if (thisNodeIsTopLevel && (!offending))
				options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			break;
		}

		case 20: {

			// Only the sign is appended; this node's children are not visited.
			this.result = this.result + "-";

			break;
		}

		case 21: {

			this.result = this.result + "+";

			break;
		}

		// PathExpr
		case 22: {

			Object o = node.getUserValue();

			// Any other user value, including none, falls through to visiting the children.
			if (o instanceof DataField) {

				DataField df = (DataField) o;

				// boolean data fields are a special case which will be discussed below...
				if (!DataTypes.isNumeric(df.getDataType())) {

					String dataStructureNavigationPath = df.getPathRelativeToModelElement();

					// A field without a navigation path cannot be mapped to an event attribute, so
					// translation stops here.
					if ((dataStructureNavigationPath == null) || dataStructureNavigationPath.equals("")) {

						throw new ExpressionBuilderException("data field referenced by '" + df.getPathToModelElement()
								+ "' has no data structure navigation path");
					}

					// boolean values are compared with the string 'true', so the path is wrapped
					// into a parenthesized comparison
					if (df.getDataType() == 9)
						this.result = this.result + "(";

					// add the data field path element depending on the CBE attribute location
					if (df.getCbeAttributeLocation() == 0) {

						// unescape any possible doubled quote characters in the data structure path element

						this.result = this.result + "@"
								+ ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(dataStructureNavigationPath);

					} else if (df.getCbeAttributeLocation() == 1)

						this.result = this.result + "contextDataElements[@name = '"
								+ ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(dataStructureNavigationPath)
										.replaceAll("\\'", "''")
								+ "']/contextValue";
					else if (df.getCbeAttributeLocation() == 2) {

						// for extended data elements, we will construct an XPath expression
						// of the following form:
						// extendedDataElements[@name = 'a']/children[@name = 'b']/values

						// parse the value of the extended data elements, that must contain a sequence of names

						SimpleNode parseTree = null;

						try {

							// The stored path is itself parsed as an expression so that its steps
							// and quoted names are split by the grammar rather than by hand.
							parseTree = new XPath(new StringReader(dataStructureNavigationPath)).XPath2();

						} catch (ParseException e) {

							throw new ExpressionBuilderException("attempt to parse path expression '"
									+ dataStructureNavigationPath + "' resulted in parse exception '" + e.getMessage() + "'", e);
						}

						// descend to the PathExpr node of the parse tree

						while ((parseTree instanceof SimpleNode)
								&& (!parseTree.toString().equals(XPathTreeConstants.jjtNodeName[22]))
								&& (parseTree.jjtGetNumChildren() > 0)) {

							// Follows first children downward until it reaches the PathExpr node
							// or a leaf.
							parseTree = (SimpleNode) parseTree.jjtGetChild(0);
						}

						// A leaf with no children has no steps to translate.
						if ((!(parseTree instanceof SimpleNode)) || (parseTree.jjtGetNumChildren() == 0))
							throw new ExpressionBuilderException("cannot resolve path expression '"
									+ dataStructureNavigationPath + "' (no PathExpr found in parse tree)");

						SimpleNode[] stepNodes = new SimpleNode[parseTree.jjtGetNumChildren()];

						for (int i = 0; i < parseTree.jjtGetNumChildren(); i++) {

							if (!(parseTree.jjtGetChild(i) instanceof SimpleNode))
								throw new ExpressionBuilderException("cannot resolve path expression '"
										+ dataStructureNavigationPath + "' (child nodes not of type SimpleNode)");

							stepNodes[i] = (SimpleNode) parseTree.jjtGetChild(i);

						}

						// now find out the names associated with the step nodes

						String[] stepNames = new String[stepNodes.length];

						SimpleNode n;

						for (int i = 0; i < stepNodes.length; i++) {

							n = stepNodes[i];

							// Each step is reduced to its leftmost leaf, which must be one of the
							// two accepted node kinds; the leaf's value becomes the step name.
							while (n.jjtGetNumChildren() > 0 && n.jjtGetChild(0) instanceof SimpleNode)
								n = (SimpleNode) n.jjtGetChild(0);

							if (n.jjtGetNumChildren() > 0)
								throw new ExpressionBuilderException("cannot resolve path expression '"
										+ dataStructureNavigationPath + "' (first child not a SimpleNode)");

							if (!n.toString().equals(XPathTreeConstants.jjtNodeName[71])
									&& !n.toString().equals(XPathTreeConstants.jjtNodeName[37]))
								throw new ExpressionBuilderException("cannot resolve path expression '"
										+ dataStructureNavigationPath + "' (leaf node not a QName or StringLiteral)");

							stepNames[i] = n.getValue();
						}

						for (int i = 0; i < stepNames.length; i++) {

							// unescape any possible doubled quote characters in the data structure path element
							String stepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);

							// if a ' appears in the string literal, it must appear a second time
							// (according to standard rules in xquery)
							stepName = stepName.replaceAll("\\'", "''");

							// Only the first step names an extended data element; each later step
							// names a child of the previous one.
							if (i == 0) {

								this.result = this.result + "extendedDataElements[@name = '" + stepName + "']";
							} else {

								this.result = this.result + "/children[@name = '" + stepName + "']";
							}
						}

						this.result = this.result + "/values";

					} else {

						throw new ExpressionBuilderException("data field referenced by '" + df.getPathToModelElement()
								+ "' and data structure navigation path '" + df.getPathRelativeToModelElement()
								+ "' has an unexpected CBE attribute location =" + df.getCbeAttributeLocation());
					}

					// Matches the opening parenthesis added before the path, so both checks must
					// use the same data type test.
					if (df.getDataType() == 9)
						this.result = this.result + " = 'true')";

					if (thisNodeIsTopLevel && (!offending))
						options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

				} else {

					// numeric data fields are not supported
					this.result = this.result + "((('unsupported_expression involving event attribute path ["
							+ df.getPathToModelElement() + " + " + df.getPathRelativeToModelElement()
							+ "] which has a numeric datatype " + df.getDataType() + "')))";

					// Numeric fields are not translated; the marker lets an enclosing prunable
					// node drop the reference.
					offending = true;

				}
			} else {

				// must be a path into another element

				node.childrenAccept((InboundEventFilterBuilder) this, null);
			}

			break;
		}

		case 23:
		case 24: {

			throw new ExpressionBuilderException("unexpected visit to " + nodeType + " node");
		}

		case 25: {

			node.childrenAccept((InboundEventFilterBuilder) this, null);

			break;
		}

		case 26: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 27: {

			throw new ExpressionBuilderException("unexpected visit to " + nodeType + " node");
		}

		case 28: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 29:
		case 30:
		case 31: {

			throw new ExpressionBuilderException("unexpected visit to " + nodeType + " node");
		}

		case 32:
		case 33:
		case 34:
		case 35:
		case 36: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		// StringLiteral
		case 37: {

			String literal = ((XsString) node.getUserValue()).getOriginalRepresentation();

			// string literals with quotation marks or apostrophes in them are not supported
			if (literal == null || literal.indexOf('\"') != -1 || literal.indexOf('\'') != -1) {

				this.result = this.result + "(((unsupported_String_Literal:" + literal + ")))";

				offending = true;

			} else {

				// take over string literal verbatim

				this.result = this.result + "'"
						+ ((XsString) node.getUserValue()).getOriginalRepresentation().replaceAll("\\'", "''") + "'";

				if (thisNodeIsTopLevel && (!offending))
					options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));
			}

			break;
		}

		case 38: {

			// The original representation is appended verbatim, so the literal keeps the form it
			// had in the source expression.
			this.result = this.result + ((XsInteger) node.getUserValue()).getOriginalRepresentation();

			if (thisNodeIsTopLevel && (!offending))
				options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			break;
		}

		case 39: {

			this.result = this.result + ((XsDecimal) node.getUserValue()).getOriginalRepresentation();

			if (thisNodeIsTopLevel && (!offending))
				options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			break;
		}

		case 40:
		case 41: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 42: {

			// The parenthesized expression may be reported as a whole, but nothing inside it
			// counts as top-level.
			topLevel = false;

			this.result = this.result + "(";

			node.childrenAccept((InboundEventFilterBuilder) this, null);

			this.result = this.result + ")";

			String parenthesizedExpression = this.result.substring(whereWeStartedAdding);

			// A literal-only group such as "( 'true' )" collapses to true(), so an enclosing and
			// or or can then simplify it; "('false')" likewise becomes false().
			if (Pattern.matches("\\s*\\(\\s*\\'true\\'\\s*\\)\\s*", parenthesizedExpression))
				this.result = this.result.substring(0, whereWeStartedAdding) + TRUE_FUNCTION;

			if (Pattern.matches("\\s*\\(\\s*\\'false\\'\\s*\\)\\s*", parenthesizedExpression))
				this.result = this.result.substring(0, whereWeStartedAdding) + FALSE_FUNCTION;

			if (thisNodeIsTopLevel && (!offending))
				options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			break;
		}

		case 43: {

			throw new ExpressionBuilderException("unexpected visit to " + nodeType + " node");
		}

		// function call
		case 44: {

			// Arguments of a function call are never reported as top-level conditions.
			topLevel = false;

			Object obj = node.getUserValue();

			if (obj instanceof Signature) {

				Signature signature = (Signature) obj;

				String functionName = signature.getFunctionName();

				// Child 0 is not an argument and is never visited; the arguments are children 1 to
				// numArguments.
				int numArguments = node.jjtGetNumChildren() - 1;

				// XPath 1.0 boolean functions and constants as well as data type conversion functions
				// are supported

				// note, different handling of negation for prunability reasons. Need to continue
				// visiting the argument subtree, even after we detected the offending data field

				if (XPathFunctionsAndOperators.isXPath10(signature)
						&& (functionName.equals("not") || functionName.equals("true") || functionName.equals("false"))) {

					// For a prunable not only child 1 is visited; with pruning value true,
					// "not(<marker>)" becomes "true()", and the flipped pruning value is what the
					// argument's own pruning uses.
					if (functionName.equals("not") && (thisNodeIsPrunable)) {

						// function must have arguments in this case...

						pruningValue = !pruningValue;

						this.result = this.result + "not(";

						node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

						this.result = this.result + ")";

						if (offending) {

							this.result = this.result.substring(0, whereWeStartedAdding)
									+ (thisNodesPruningValue ? TRUE_FUNCTION : FALSE_FUNCTION);
						}

						// Cleared so that an enclosing node does not prune the negation a second
						// time.
						offending = false;

					} else {

						prunable = false;

						pruningValue = thisNodesPruningValue;

						// With a matching argument count the call is copied as written, e.g.
						// "true()" for zero arguments or "not(@a = 'x')".
						if (numArguments == signature.getArgumentTypes().length) {

							this.result = this.result + functionName + "(";

							for (int i = 0; i < node.jjtGetNumChildren() - 1; i++) {

								if (i > 0)
									this.result += ", ";
								node.jjtGetChild(i + 1).jjtAccept((InboundEventFilterBuilder) this, null);

							}

							this.result = this.result + ")";

						} else if (numArguments > signature.getArgumentTypes().length) {

							if (!signature.isLeftAssociative() || (signature.getArgumentTypes().length != 2)) {

								throw new ExpressionBuilderException("internal error during event filter generation: "
										+ numArguments + " actual arguments found at function call node, while "
										+ signature.getArgumentTypes().length
										+ " arguments are expected according to signature of function '" + functionName
										+ "', which is not a binary function defining a left-associative operation");

							}

							// Extra arguments of a binary left-associative function are nested to
							// the left: f with arguments a, b, c becomes "f(f(a, b), c)" by
							// writing two "f(" prefixes and closing one after each later argument.
							for (int i = 1; i < numArguments; i++) {
								this.result += functionName + "(";
							}

							node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

							for (int i = 1; i < numArguments; i++) {
								this.result += ", ";
								node.jjtGetChild(i + 1).jjtAccept((InboundEventFilterBuilder) this, null);
								this.result += ")";
							}
						}

					}

				} else if (functionName.equals("duration") || functionName.equals("dateTime") || functionName.equals("date")
						|| functionName.equals("time")) {

					// constructor functions are only supported for one argument type
					if (signature.getArgumentTypes()[0] != 23) {

						// Only argument type 23 is accepted; for it, the argument's text is
						// emitted without the constructor call around it.
						throw new ExpressionBuilderException(
								functionName
										+ " constructor function with argument type '"
										+ DataTypes.getTypeName(signature.getArgumentTypes()[0])
										+ "' is not supported");
					}

					prunable = false;

					node.jjtGetChild(1).jjtAccept((InboundEventFilterBuilder) this, null);

				} else {

					// Any other function is marked offending, and its arguments are not visited.
					this.result = this.result + "(((unsupported_Function:" + functionName + ")))";

					offending = true;

				}

				// Reports the complete call text when the call itself is top-level and nothing in
				// it was offending.
				if (thisNodeIsTopLevel && (!offending))
					options.addTopLevelCondition(this.result.substring(whereWeStartedAdding));

			} else
				throw new ExpressionBuilderException("no signature object found at '" + nodeType + "' node");

			break;
		}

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
		case 70: {

			throw new ExpressionBuilderException("unsupported expression " + nodeType + " detected");
		}

		case 71:
		case 72: {

			throw new ExpressionBuilderException("unexpected visit to " + nodeType + " node");
		}

		// An index with no case appends nothing and does not visit the node's children.
		default: {

			// other node types are ignored

		}

		}

		// An exception thrown above skips this step and the exit log line; build resets the indent
		// on the next run.
		traceIndent = traceIndent.substring(2);

		logger.finer(getClass().getName() + "::visit() : " + traceIndent
				+ "inbound event filter builder result so far = " + this.result);

		// All output is in the result field; the return value carries nothing.
		return null;
	}
	
}
