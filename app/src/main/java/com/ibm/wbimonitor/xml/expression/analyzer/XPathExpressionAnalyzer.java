package com.ibm.wbimonitor.xml.expression.analyzer;

import com.ibm.wbimonitor.xml.expression.analyzer.XPathExpressionAnalyzer2.ISubExpression;
import com.ibm.wbimonitor.xml.expression.analyzer.XPathExpressionAnalyzer2.ISubExpressionFactory;
import com.ibm.wbimonitor.xml.expression.core.Version;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker;
import com.ibm.wbimonitor.xml.expression.core.XPathExpressionMarker.Severity;
import com.ibm.wbimonitor.xml.expression.parser.Node;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;
import com.ibm.wbimonitor.xml.expression.parser.XPathVisitor;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.expression.xdm.type.AnyItem;
import com.ibm.wbimonitor.xml.expression.xdm.type.Occurrence;
import com.ibm.wbimonitor.xml.expression.xdm.type.Type;
import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;

import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Checks a parsed expression before it is evaluated: every function it calls must be known with
 * that number of arguments, every prefix declared, and every construct one the evaluator
 * supports. The location paths of the expression are resolved to references of type R by
 * {@link #createReference}; function calls get their expanded name and paths their reference as
 * the node's user value. Visiting a node gives the {@link SubExpression} of its analysis.
 * Made with a navigator, it analyzes whole expression texts, following their paths with the
 * navigator and working out their types in the static context.
 */
public class XPathExpressionAnalyzer<R> implements XPathVisitor<R>, XPathTreeConstants {

	private static final Set<Integer> UNSUPPORTED = new HashSet<Integer>(Arrays.asList(JJTFOREXPR, JJTQUANTIFIEDEXPR, JJTRANGEEXPR,
			JJTUNIONEXPR, JJTINTERSECTEXCEPTEXPR, JJTINSTANCEOFEXPR, JJTTREATEXPR, JJTCASTABLEEXPR, JJTCASTEXPR, JJTCONTEXTITEMEXPR));

	private static final Set<Integer> AXIS_STEPS = new HashSet<Integer>(Arrays.asList(JJTSLASH, JJTSLASHSLASH, JJTFORWARDAXIS,
			JJTABBREVFORWARDSTEP, JJTREVERSEAXIS, JJTABBREVREVERSESTEP));

	private final XFunctionAndOperatorManager functionManager;
	private final Map<String, URI> namespaceForPrefix;
	private StaticContext staticContext;
	private Navigator<? extends R> navigator;
	private Version version;
	private Map<URI, Collection<String>> prefixesForNamespace;

	/**
	 * @param functionManager the functions the expression may call; null if there are none
	 * @param namespaceForPrefix the namespace declarations in scope
	 */
	protected XPathExpressionAnalyzer(XFunctionAndOperatorManager functionManager, Map<String, URI> namespaceForPrefix) {
		this.functionManager = functionManager;
		this.namespaceForPrefix = namespaceForPrefix;
	}

	/**
	 * @param staticContext the variables, functions and types known to the expressions
	 * @param navigator the navigator at the context item of the expressions
	 * @param version the language version; null for that of the static context
	 * @param functionManager the functions the expression may call; null if there are none
	 * @param namespaceForPrefix the namespace declarations in scope
	 * @param prefixesForNamespace the same declarations by namespace
	 */
	public XPathExpressionAnalyzer(StaticContext staticContext, Navigator<? extends R> navigator, Version version,
			XFunctionAndOperatorManager functionManager, Map<String, URI> namespaceForPrefix,
			Map<URI, Collection<String>> prefixesForNamespace) {
		this(functionManager, namespaceForPrefix);
		this.staticContext = staticContext;
		this.navigator = navigator;
		this.version = version != null ? version : staticContext != null ? staticContext.version : Version.Latest;
		this.prefixesForNamespace = prefixesForNamespace;
	}

	/**
	 * Resolves a location path of the expression, a PathExpr node whose steps are axis steps, by
	 * following it with the navigator. Problems are reported by adding markers to the analysis.
	 */
	@SuppressWarnings("unchecked")
	protected R createReference(SimpleNode<R> path, SubExpression<R> analysis) {
		ISubExpression<R> result = (ISubExpression<R>) path.jjtAccept(newAnalyzer(), null);
		analysis.markers.addAll(result.getMarkers());
		return result.getReference();
	}

	/**
	 * Parses and analyzes an expression: its problems, the references of its paths and its
	 * static type.
	 */
	public SubExpression<R> analyze(String expression) throws ParseException {
		ISubExpression<R> result = newAnalyzer().analyze(new XPath(new StringReader(expression)).<R>XPath2());
		SubExpression<R> analysis = new SubExpression<R>();
		analysis.markers.addAll(result.getMarkers());
		analysis.references.addAll(result.getReferences());
		analysis.type = result.getType();
		return analysis;
	}

	private XPathExpressionAnalyzer2<R, ISubExpression<R>> newAnalyzer() {
		return new XPathExpressionAnalyzer2<R, ISubExpression<R>>(staticContext, navigator, version, functionManager,
				namespaceForPrefix, prefixesForNamespace, new ISubExpressionFactory<R, ISubExpression<R>>() {
					public ISubExpression<R> createSubExpression(List<? extends ISubExpression<R>> children, Node<R> node) {
						return new ISubExpression<R>(children, node);
					}

					public ISubExpression<R> createSubExpression(List<? extends ISubExpression<R>> children, Node<R> node,
							boolean isLiteral) {
						return new ISubExpression<R>(children, node, isLiteral);
					}
				});
	}

	public XFunctionAndOperatorManager getFunctionManager() {
		return functionManager;
	}

	public Map<String, URI> getNamespaceForPrefix() {
		return namespaceForPrefix;
	}

	public Object visit(SimpleNode<R> node, Object data) {
		SubExpression<R> result = new SubExpression<R>();
		int id = node.getID();
		if (UNSUPPORTED.contains(id)) {
			result.addMarker(Severity.UNRECOVERABLE, node, jjtNodeName[id] + " is not supported"); //$NON-NLS-1$
		} else if (id == JJTVARNAME) {
			result.addMarker(Severity.ERROR, node, "The variable $" + node.jjtGetChild(0).getValue() + " is not declared"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (id == JJTPATHEXPR && isLocationPath(node)) {
			checkPrefixes(node, result);
			R reference = createReference(node, result);
			node.setUserValue(reference);
			result.references.add(reference);
			return result;
		} else if (id == JJTPATHEXPR && node.jjtGetNumChildren() > 1
				|| id == JJTSTEPEXPR && node.jjtGetNumChildren() > 1) {
			result.addMarker(Severity.UNRECOVERABLE, node, "Paths and predicates are supported on the event document only"); //$NON-NLS-1$
		} else if (id == JJTFUNCTIONCALL) {
			String qname = node.jjtGetChild(0).getValue();
			QName name = resolve(qname, IXPathFunctionAssist.XPATH_FUNCTIONS_NAMESPACE, node, result);
			node.setUserValue(name);
			if (name != null && (functionManager == null || !functionManager.isDefined(name, node.jjtGetNumChildren() - 1))) {
				result.addMarker(Severity.ERROR, node, "The function " + qname + " with " + (node.jjtGetNumChildren() - 1) //$NON-NLS-1$ //$NON-NLS-2$
						+ " arguments is not known"); //$NON-NLS-1$
			}
		}
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			result.add((SubExpression<R>) node.jjtGetChild(i).jjtAccept(this, data));
		}
		return result;
	}

	/** A path of axis steps, not a primary expression such as a literal or function call. */
	private static boolean isLocationPath(SimpleNode<?> path) {
		SimpleNode<?> first = path.jjtGetChild(0);
		return AXIS_STEPS.contains(first.getID()) || first.jjtGetNumChildren() > 0 && AXIS_STEPS.contains(first.jjtGetChild(0).getID());
	}

	private void checkPrefixes(SimpleNode<R> node, SubExpression<R> result) {
		if ((node.getID() == JJTQNAME || node.getID() == JJTNCNAMECOLONSTAR) && node.getValue() != null) {
			resolve(node.getValue(), null, node, result);
		}
		for (int i = 0; i < node.jjtGetNumChildren(); i++) {
			checkPrefixes(node.jjtGetChild(i), result);
		}
	}

	/**
	 * The expanded name of a lexical QName (prefix:local, or prefix:* for a wildcard), or null with
	 * an error marker if its prefix is not declared.
	 */
	private QName resolve(String qname, URI defaultNamespace, SimpleNode<R> node, SubExpression<R> result) {
		int colon = qname.indexOf(':');
		if (colon < 0) {
			return new QName(defaultNamespace == null ? "" : defaultNamespace.toString(), qname); //$NON-NLS-1$
		}
		URI namespace = namespaceForPrefix.get(qname.substring(0, colon));
		if (namespace == null) {
			result.addMarker(Severity.ERROR, node, "The prefix " + qname.substring(0, colon) + " is not declared"); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
		return new QName(namespace.toString(), qname.substring(colon + 1));
	}

	/**
	 * The analysis of an expression or one of its parts: the problems found, the references of
	 * its paths and, for a whole expression text, its static type.
	 */
	public static class SubExpression<R> {

		private final List<XPathExpressionMarker> markers = new ArrayList<XPathExpressionMarker>();
		private final List<R> references = new ArrayList<R>();
		private Type type = new Occurrence(AnyItem.AnyItem, Occurrence.Indicator.ZeroOrMore);

		public Collection<XPathExpressionMarker> getMarkers() {
			return markers;
		}

		public List<R> getReferences() {
			return references;
		}

		public Type getType() {
			return type;
		}

		public boolean hasErrors() {
			for (XPathExpressionMarker marker : markers) {
				if (marker.severity != Severity.WARNING) {
					return true;
				}
			}
			return false;
		}

		public void addMarker(Severity severity, SimpleNode<?> node, String message) {
			markers.add(new XPathExpressionMarker(severity, node, message));
		}

		void add(SubExpression<R> part) {
			markers.addAll(part.markers);
			references.addAll(part.references);
		}
	}
}
