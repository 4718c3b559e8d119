/*
 * Walks the parsed XPath of a correlation predicate and sorts its operands into two lists:
 * operands that resolve to certain model element kinds are kept as path text, and everything else
 * is turned into a Java expression by a JavaExpressionConverter whose current event variable is
 * the constructor's event name. A caller runs buildExpression first, which resets both lists,
 * finds the monitor that contains the monitoring context, parses the string and visits the tree;
 * it then reads getParameters and getModelPathExpressions. visit dispatches on each node's name
 * through a name-to-index map rebuilt on every build, and node kinds outside the accepted set end
 * the walk with a RuntimeException.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataField;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.ExpressionAnalyzerException;
import com.ibm.wbimonitor.xml.server.gen.exp.ExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Holds per-build state in its fields, so one instance must not run two builds at the same time.
 */
public class CorrelationPredicateVisitor implements XPathVisitor {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	private JavaNameSpace javaNamespace = null;

	// Indices of each node name, see <code>XPathTreeConstants</code>.
	private HashMap indicesOfNodeNames;

	// The current monitor and monitoring context being visited.
	private MonitorType monitor;

	private MonitoringContextType monitoringContext;

	/**
	 * Path strings of operands whose model element has one of the selected classifier IDs, in
	 * visit order; duplicates are kept.
	 */
	private List paramPathExpressions;

	/**
	 * ConvertedExpression objects in the order their operands are met, left operand before right.
	 */
	private List parameters;

	private ExpressionConverter exprConvertor;

	JavaExpressionConverterOptions exprConvertorOptions;

	private String eventName;

	/**
	 * The event name becomes the converter's current event variable, so each parameter converted
	 * later refers to the event by this name.
	 */
	public CorrelationPredicateVisitor(JavaNameSpace javaNamespace, String eventName) {
		this.javaNamespace = javaNamespace;
		this.eventName = eventName;
		this.exprConvertor = new JavaExpressionConverter();
		this.exprConvertorOptions = new JavaExpressionConverterOptions();
		exprConvertorOptions.setCurrentEventVariableName(eventName);
	}

	/*
	 * Parses the predicate and collects its parameters and model paths; always returns null.
	 */
	public String buildExpression(String xpathString, MonitoringContextType mc) {
		// Both lists are replaced rather than cleared, so a list returned by an earlier build
		// keeps its old contents.
		this.paramPathExpressions = new LinkedList();
		this.parameters = new LinkedList();
		// If mc has no MonitorType among its containers, the loop runs out at null and monitor
		// stays null; absolute paths then cannot be resolved in visit.
		EObject possibleMonitor = mc;
		// Walk up the containers of the monitoring context to find the monitor.
		while (null != possibleMonitor && !(possibleMonitor instanceof MonitorType)) {
			possibleMonitor = possibleMonitor.eContainer();
		}
		this.monitor = (MonitorType) possibleMonitor;
		this.monitoringContext = mc;

		// Initialize an array of all node names.
		// And create a HashMap of node indexes whose key is the node name.
		// This map is used by visit(SimpleNode,Object).
		this.indicesOfNodeNames = new HashMap();
		// Each node name gets its array position as index, and a repeated name throws, so the
		// switch in visit never sees two names sharing one index.
		for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++)
			if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null)
				throw new RuntimeException(Messages.getString("CorrelationPredicateVisitor.0")); //$NON-NLS-1$

		// Run the XPath parser on the expression, build an AST then invoke the visitor.
		try {
			// Any Throwable is printed and rethrown as a RuntimeException, including the
			// RuntimeExceptions visit throws for unsupported constructs.
			SimpleNode root = null;
			XPath parser = null;
			StringReader reader = new StringReader(xpathString);
			parser = new XPath(reader);
			// A null root skips the visit, leaving both lists empty.
			root = parser.XPath2();
			if (root != null) {
				root.jjtAccept(this, null);
			}
		} catch (Throwable e) {
			// RuntimeExceptions from visit are wrapped once more, so callers find the original
			// failure as the cause.
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// Results are read through getParameters and getModelPathExpressions, not from this return
		// value.
		return null;

	}

	/**
	 * Visits a node of the XPath syntax tree, collecting the parameters and model paths of the
	 * correlation predicate.  Unsupported node types cause a RuntimeException.
	 */
	public Object visit(SimpleNode node, Object data) {
		String nodeType = node.toString();
		// Keeps only the first whitespace-separated token of the trimmed value, so " eq  x" gives
		// "eq"; a null value gives "".
		String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$

		// A node name missing from the map makes get return null, and the unboxing then throws a
		// NullPointerException, which buildExpression wraps like any other failure.
		int nodeTypeIndex = ((Integer) indicesOfNodeNames.get(nodeType)).intValue();

		switch (nodeTypeIndex) {
		case 0:
			node.childrenAccept(this, null);
			break;
		case 1:
			node.childrenAccept(this, null);
			break;
		case 2:
			// Visits the children in order, which keeps parameters in the order they appear in the
			// source.
			int numChildren = node.jjtGetNumChildren();
			for (int i = 0; i < numChildren; i++) {
				node.jjtGetChild(i).jjtAccept(this, null);
			}
			break;
		case 3:
			node.childrenAccept(this, null);
			break;
		case 4:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.3")); //$NON-NLS-1$
		case 5:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.4")); //$NON-NLS-1$
		case 6:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.5")); //$NON-NLS-1$
		case 7:
			// Binary node kinds visit only their first two children, left before right.
			node.jjtGetChild(0).jjtAccept(this, null);
			node.jjtGetChild(1).jjtAccept(this, null);
			break;
		case 8:
			node.jjtGetChild(0).jjtAccept(this, null);
			node.jjtGetChild(1).jjtAccept(this, null);
			break;
		case 9:
			// The left operand is visited before the operator token is examined and the right
			// operand after it, so each comparison adds its parameters left then right.
			node.jjtGetChild(0).jjtAccept(this, null);
			if (nodeValue.equals("eq")) { //$NON-NLS-1$
				
			} else if (nodeValue.equals("ne")) { //$NON-NLS-1$
				
			} else if (nodeValue.equals("lt")) { //$NON-NLS-1$
				
			} else if (nodeValue.equals("le")) { //$NON-NLS-1$
				
			} else if (nodeValue.equals("gt")) { //$NON-NLS-1$
				
			} else if (nodeValue.equals("ge")) { //$NON-NLS-1$
				
			}
			node.jjtGetChild(1).jjtAccept(this, null);
			break;
		case 10:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.12")); //$NON-NLS-1$
		case 11:
			addParameter(node);
			break;
		case 12:
			addParameter(node);
			break;
		case 13:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.13")); //$NON-NLS-1$
		case 14:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.14")); //$NON-NLS-1$
		case 15:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.15")); //$NON-NLS-1$
		case 16:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.16")); //$NON-NLS-1$
		case 17:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.17")); //$NON-NLS-1$
		case 18:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.18")); //$NON-NLS-1$
		case 19:
			node.childrenAccept(this, null);
			break;
		case 22:
			// A node of this kind with no children cannot stand for an operand, and its name is
			// put in front of the message.
			if (node.jjtGetNumChildren() == 0) {
				throw new RuntimeException(
						nodeType + Messages.getString("CorrelationPredicateVisitor.19")); //$NON-NLS-1$
			}
			// A lone child whose id is not 23, 24 or 25 is visited directly instead of being
			// turned back into path text.
			if (node.jjtGetNumChildren() == 1
					&& ((SimpleNode) node.jjtGetChild(0)).id != 24
					&& ((SimpleNode) node.jjtGetChild(0)).id != 23
					&& ((SimpleNode) node.jjtGetChild(0)).id != 25) {
				node.childrenAccept(this, null);
				break;
			}

			// Rebuilds the node's XPath text so that it can be resolved against the model.
			String pathExpr = new AstToXPathConverter().convert(node);

			if (null == pathExpr || 0 == pathExpr.length()) {
				throw new RuntimeException(
						Messages.getString("CorrelationPredicateVisitor.20")); //$NON-NLS-1$
			}
			// A path starting with "//" is rejected before any model lookup is attempted.
			if (pathExpr.startsWith("//")) { //$NON-NLS-1$
				throw new RuntimeException(
						Messages.getString("CorrelationPredicateVisitor.22") + pathExpr + Messages.getString("CorrelationPredicateVisitor.23")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// We have an xpath.
			try {
				DataField df = null;
				// A leading "/" is resolved from the document root that contains the monitor; any
				// other path is resolved relative to the current monitoring context.
				if (pathExpr.substring(0, 1).equals("/")) { //$NON-NLS-1$
					df = new DataField((DocumentRoot) monitor.eContainer(), pathExpr);
				} else {
					df = new DataField(monitoringContext, pathExpr);
				}
				NamedElementType modelElement = df.getModelElement();
				// Some model element types are kept as model paths, everything else becomes a parameter.
				if (modelElement.eClass().getClassifierID() == 34) {
					addParameterPath(pathExpr);
				} else if (modelElement.eClass().getClassifierID() == 6) {
					addParameterPath(pathExpr);
				} else if (modelElement.eClass().getClassifierID() == 53) {
					addParameterPath(pathExpr);
				} else {
					addParameter(node);
				}
			} catch (ExpressionAnalyzerException e) {
				// A path that cannot be resolved in the model is still taken as an operand and
				// converted to a parameter.
				addParameter(node);
			}
			break;
		case 23:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.25")); //$NON-NLS-1$
		case 24:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.26")); //$NON-NLS-1$
		case 25:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.27")); //$NON-NLS-1$
		case 26:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.28")); //$NON-NLS-1$
		case 27:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.29")); //$NON-NLS-1$
		case 28:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.30")); //$NON-NLS-1$
		case 29:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.31")); //$NON-NLS-1$
		case 30:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.32")); //$NON-NLS-1$
		case 31:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.33")); //$NON-NLS-1$
		case 32:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.34")); //$NON-NLS-1$
		case 33:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.35")); //$NON-NLS-1$
		case 34:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.36")); //$NON-NLS-1$
		case 35:
			node.childrenAccept(this, null);
			break;
		case 36:
			node.childrenAccept(this, null);
			break;
		case 41:
		case 42:
			node.childrenAccept(this, null);
			break;
		case 44:
			addParameter(node);
			break;
		case 45:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.37")); //$NON-NLS-1$
		case 46:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.38")); //$NON-NLS-1$
		case 47:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.39")); //$NON-NLS-1$
		case 48:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.40")); //$NON-NLS-1$
		case 49:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.41")); //$NON-NLS-1$
		case 50:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.42")); //$NON-NLS-1$
		case 51:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.43")); //$NON-NLS-1$
		case 52:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.44")); //$NON-NLS-1$
		case 53:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.45")); //$NON-NLS-1$
		case 54:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.46")); //$NON-NLS-1$
		case 55:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.47")); //$NON-NLS-1$
		case 56:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.48")); //$NON-NLS-1$
		case 57:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.49")); //$NON-NLS-1$
		case 58:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.50")); //$NON-NLS-1$
		case 59:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.51")); //$NON-NLS-1$
		case 60:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.52")); //$NON-NLS-1$
		case 61:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.53")); //$NON-NLS-1$
		case 62:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.54")); //$NON-NLS-1$
		case 63:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.55")); //$NON-NLS-1$
		case 64:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.56")); //$NON-NLS-1$
		case 65:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.57")); //$NON-NLS-1$
		case 66:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.58")); //$NON-NLS-1$
		case 67:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.59")); //$NON-NLS-1$
		case 68:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.60")); //$NON-NLS-1$
		case 69:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.61")); //$NON-NLS-1$
		case 70:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.62")); //$NON-NLS-1$
		case 71:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.63")); //$NON-NLS-1$
		case 72:
			throw new RuntimeException(
					Messages.getString("CorrelationPredicateVisitor.64")); //$NON-NLS-1$
		// Indices with no case, such as 20, 21, 37 to 40 and 43, are skipped together with their
		// whole subtree, so nothing beneath them is collected.
		default:
			break;
		}
		return null;
	}

	/**
	 * Converts an operand into a parameter. A null conversion is dropped, so the operand is
	 * absent from the list and later parameters move up one position. A RuntimeException is
	 * printed and rethrown.
	 */
	private void addParameter(SimpleNode node) {

		try {
			// The expression is bound to the monitoring context, so relative paths inside it
			// resolve against that context.
			Expression expr = new Expression(node, this.monitoringContext);
			ConvertedExpression convertedExpression = exprConvertor.convert(expr,
					exprConvertorOptions);
			if (convertedExpression != null)
				parameters.add(convertedExpression);
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Returns the live list itself, which is null until buildExpression has run.
	 */
	public List getParameters() {
		return parameters;
	}

	/**
	 * No duplicate check: the same path met twice is stored twice.
	 */
	private void addParameterPath(String pathExpr) {
		this.paramPathExpressions.add(pathExpr);
	}

	/**
	 * Returns the live list, which is null until buildExpression has run and is replaced, not
	 * cleared, by the next build.
	 */
	public List getModelPathExpressions() {
		return this.paramPathExpressions;
	}

}
