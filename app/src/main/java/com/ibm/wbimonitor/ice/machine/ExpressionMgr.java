package com.ibm.wbimonitor.ice.machine;

import com.ibm.wbimonitor.ice.XPathFunctionSignature;
import com.ibm.wbimonitor.ice.program.ExecutionException;
import com.ibm.wbimonitor.ice.program.ExecutionRuntimeException;
import com.ibm.wbimonitor.xml.expression.analyzer.XFunctionAndOperatorManager;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathEvaluationResult;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFunction;
import javax.xml.xpath.XPathFunctionException;
import javax.xml.xpath.XPathNodes;

import org.apache.xerces.xs.XSTypeDefinition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Evaluates the XPath expressions of an Ice program with the JDK's XPath engine (XPath 1.0) and
 * applies assignments to XML documents. Variables are passed as strings: a value that is empty or
 * starts with '<' is bound as a document, any other value as a string. The variable types in the
 * varMap arguments are not used. A node-set result whose first node is an element is returned as
 * that element's XML; every other result as its XPath string value. The XPath 2.0 functions and
 * constructor functions (fn:, xs:) that compiled programs call are those of the program's
 * expression runtime, XPathFunctionsAndOperators.
 */
public class ExpressionMgr implements IExpressionMgr {
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2008.";

	/** The variable values of the evaluation running on this thread. */
	private final ThreadLocal<Map<QName, String>> currentVariables = new ThreadLocal<Map<QName, String>>();

	private static final XFunctionAndOperatorManager<Object> BUILT_IN_FUNCTIONS;
	static {
		try {
			BUILT_IN_FUNCTIONS = new XFunctionAndOperatorManager<Object>(
					XPathFunctionAssistUtil.getSignatures(XPathFunctionsAndOperators.class, null, Locale.getDefault()));
		} catch (XPathFunctionAssistException e) {
			throw new IllegalStateException(e);
		}
	}

	private final Map<XPathFunctionSignature, Method> functions =
		new LinkedHashMap<XPathFunctionSignature, Method>();

	/** Expressions compiled by prepareExpression, under the key that it returns. */
	private final Map<String, XPathExpression> prepared = new HashMap<String, XPathExpression>();

	public synchronized String prepareExpression(String expression, NamespaceContext nsc,
			Map<QName, XSTypeDefinition> varMap) throws DeploymentException {
		try {
			String key = prepared.size() + ":" + expression;
			prepared.put(key, newXPath(nsc).compile(expression));
			return key;
		} catch (Exception e) {
			throw new DeploymentException("Invalid XPath expression '" + expression + "'.", e);
		}
	}

	public synchronized String evaluatePreparedExpression(String preparedExpression,
			String startNodeMatch, Map<QName, String> varInstances) throws ExecutionException {
		XPathExpression expression = prepared.get(preparedExpression);
		if (expression == null) {
			throw new ExecutionException("No prepared expression '" + preparedExpression + "'.");
		}
		currentVariables.set(varInstances);
		try {
			return toResultString(expression.evaluateExpression(parse(startNodeMatch)));
		} catch (Exception e) {
			throw new ExecutionException("Failure evaluating XPath expression '" + preparedExpression + "'.", e);
		} finally {
			currentVariables.remove();
		}
	}

	public String evaluateExpression(String expression, NamespaceContext nsc, String startNodeMatch,
			Map<QName, XSTypeDefinition> varMap, Map<QName, String> varInstances) throws ExecutionException {
		currentVariables.set(varInstances);
		try {
			return toResultString(newXPath(nsc).evaluateExpression(expression, parse(startNodeMatch)));
		} catch (Exception e) {
			throw new ExecutionException("Failure evaluating XPath expression '" + expression + "'.", e);
		} finally {
			currentVariables.remove();
		}
	}

	/**
	 * The expression is a path of child element steps, with an optional attribute step at the end.
	 * Missing elements and attributes are created. A delta that starts with '<' replaces the content
	 * of the selected element; any other delta becomes its text, or the attribute value. An empty
	 * expression replaces the whole document with the delta.
	 */
	public String updateXML(String startNodeMatch, String expression, NamespaceContext nsc, String deltaXml)
			throws ExecutionRuntimeException {
		if (expression == null || expression.length() == 0) {
			return deltaXml;
		}
		try {
			Document document = parse(startNodeMatch);
			Node node = document;
			for (String step : expression.split("/")) {
				boolean isAttribute = step.startsWith("@");
				String name = isAttribute ? step.substring(1) : step;
				int colon = name.indexOf(':');
				String uri = colon < 0 ? "" : nsc.getNamespaceURI(name.substring(0, colon));
				String localName = name.substring(colon + 1);
				if (uri == null || !com.ibm.wbimonitor.ice.Constants.getNCNamePattern().matcher(localName).matches()) {
					throw new ExecutionRuntimeException("Unsupported step '" + step + "' in assignment target '"
							+ expression + "'.");
				}
				if (isAttribute) {
					((Element) node).setAttributeNS(uri.length() > 0 ? uri : null, name, deltaXml);
					return serialize(document);
				}
				Node child = node.getFirstChild();
				while (child != null && !(child instanceof Element && localName.equals(child.getLocalName())
						&& uri.equals(child.getNamespaceURI() == null ? "" : child.getNamespaceURI()))) {
					child = child.getNextSibling();
				}
				if (child == null) {
					child = node.appendChild(document.createElementNS(uri.length() > 0 ? uri : null, name));
				}
				node = child;
			}
			while (node.getFirstChild() != null) {
				node.removeChild(node.getFirstChild());
			}
			if (deltaXml.startsWith("<")) {
				node.appendChild(document.importNode(parse(deltaXml).getDocumentElement(), true));
			} else {
				node.setTextContent(deltaXml);
			}
			return serialize(document);
		} catch (ExecutionRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new ExecutionRuntimeException("Failure assigning to '" + expression + "'.", e);
		}
	}

	/** A library's functions supersede those loaded before them; its own overloads stand side by side. */
	public synchronized Set<XPathFunctionSignature> loadXPathFunctions(Map<XPathFunctionSignature, Method> newFunctions) {
		List<XPathFunctionSignature> loadedBefore = new ArrayList<XPathFunctionSignature>(functions.keySet());
		for (XPathFunctionSignature signature : newFunctions.keySet()) {
			for (XPathFunctionSignature loaded : loadedBefore) {
				if (signature.supersedes(loaded)) {
					functions.remove(loaded);
				}
			}
		}
		functions.putAll(newFunctions);
		return newFunctions.keySet();
	}

	private XPath newXPath(NamespaceContext nsc) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		if (nsc != null) {
			xpath.setNamespaceContext(nsc);
		}
		xpath.setXPathVariableResolver(name -> {
			Map<QName, String> variables = currentVariables.get();
			String value = variables != null ? variables.get(name) : null;
			try {
				return value == null || !(value.length() == 0 || value.startsWith("<")) ? value : parse(value);
			} catch (Exception e) {
				throw new ExecutionRuntimeException("Variable " + name + " does not hold XML.", e);
			}
		});
		xpath.setXPathFunctionResolver(this::resolveFunction);
		return xpath;
	}

	private synchronized XPathFunction resolveFunction(QName name, int arity) {
		List<Method> overloads = new ArrayList<Method>();
		for (Map.Entry<XPathFunctionSignature, Method> entry : functions.entrySet()) {
			if (entry.getKey().getFunctionQName().equals(name) && entry.getKey().getArity() == arity) {
				overloads.add(entry.getValue());
			}
		}
		if (!overloads.isEmpty()) {
			return args -> invoke(overload(overloads, args), args);
		}
		if (BUILT_IN_FUNCTIONS.isDefined(name, arity)) {
			return args -> invokeBuiltIn(name, args);
		}
		return null;
	}

	/**
	 * Calls a function of the expression runtime: an empty node-set is the empty sequence, a node
	 * its text. A result that is the empty sequence is an empty node-set, a number or boolean stays
	 * one, any other value is its canonical text.
	 */
	private static Object invokeBuiltIn(QName name, List<?> args) throws XPathFunctionException {
		Object[] items = new Object[args.size()];
		for (int i = 0; i < items.length; i++) {
			Object arg = args.get(i);
			if (arg instanceof NodeList) {
				NodeList nodes = (NodeList) arg;
				items[i] = nodes.getLength() > 0 ? new XsString(nodes.item(0).getTextContent()) : null;
			} else if (arg instanceof Boolean) {
				items[i] = new XsBoolean((Boolean) arg);
			} else if (arg instanceof Double && !((Double) arg).isInfinite() && !((Double) arg).isNaN()) {
				double number = (Double) arg;
				items[i] = number == Math.rint(number) ? new XsInteger((long) number) : new XsDecimal(number);
			} else {
				items[i] = new XsString(String.valueOf(arg));
			}
		}
		try {
			Object result = BUILT_IN_FUNCTIONS.invoke(name, items);
			if (result instanceof XsBoolean) {
				return ((XsBoolean) result).toBoolean();
			}
			if (result instanceof XsInteger || result instanceof XsDecimal) {
				return Double.valueOf(((XsAnyType) result).getCanonicalRepresentation());
			}
			return result == null ? null : ((XsAnyType) result).getCanonicalRepresentation();
		} catch (Exception e) {
			throw new XPathFunctionException(e);
		}
	}

	/**
	 * The overload whose parameters take the arguments as they are typed: a number for a numeric
	 * parameter, a string for one that is not; the first one when none does.
	 */
	private static Method overload(List<Method> overloads, List<?> args) {
		for (Method method : overloads) {
			boolean fits = true;
			for (int i = 0; i < args.size(); i++) {
				Class<?> type = method.getParameterTypes()[i];
				boolean numeric = Number.class.isAssignableFrom(type) || type == int.class || type == long.class || type == double.class;
				fits &= !(args.get(i) instanceof Double) || numeric;
				fits &= !(args.get(i) instanceof String) || !numeric;
			}
			if (fits) {
				return method;
			}
		}
		return overloads.get(0);
	}

	/**
	 * Calls a static Java method, converting each XPath argument to the parameter type: xs:decimal,
	 * xs:integer and xs:dateTime arguments to the JAXB types BigDecimal, BigInteger and
	 * XMLGregorianCalendar.
	 */
	private static Object invoke(Method method, List<?> args) throws XPathFunctionException {
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object arg = args.get(i);
			if (arg instanceof NodeList && !types[i].isInstance(arg)) {
				NodeList nodes = (NodeList) arg;
				arg = nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
			}
			String text = toXPathString(arg);
			if (types[i].isInstance(arg)) {
				values[i] = arg;
			} else if (types[i] == String.class) {
				values[i] = text;
			} else if (types[i] == boolean.class || types[i] == Boolean.class) {
				values[i] = Boolean.valueOf(text);
			} else if (types[i] == int.class || types[i] == Integer.class) {
				values[i] = (int) Double.parseDouble(text);
			} else if (types[i] == long.class || types[i] == Long.class) {
				values[i] = (long) Double.parseDouble(text);
			} else if (types[i] == double.class || types[i] == Double.class) {
				values[i] = Double.parseDouble(text);
			} else if (types[i] == BigDecimal.class) {
				values[i] = new BigDecimal(text);
			} else if (types[i] == BigInteger.class) {
				values[i] = new BigDecimal(text).toBigIntegerExact();
			} else if (types[i] == XMLGregorianCalendar.class) {
				values[i] = DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar(text);
			} else {
				values[i] = arg;
			}
		}
		try {
			return method.invoke(null, values);
		} catch (Exception e) {
			throw new XPathFunctionException(e);
		}
	}

	private static String toXPathString(Object value) {
		if (value instanceof Double && !((Double) value).isInfinite() && (Double) value == Math.rint((Double) value)) {
			return Long.toString(((Double) value).longValue());
		}
		return String.valueOf(value);
	}

	private static String toResultString(XPathEvaluationResult<?> result) throws Exception {
		if (result == null) {
			// a function's empty sequence, such as the cast of an empty path
			return "";
		}
		Object value = result.value();
		if (value instanceof XPathNodes) {
			XPathNodes nodes = (XPathNodes) value;
			if (nodes.size() == 0) {
				return "";
			}
			value = nodes.get(0);
		}
		if (value instanceof Element) {
			return serialize((Node) value);
		}
		return value instanceof Node ? ((Node) value).getTextContent() : toXPathString(value);
	}

	/** Parses XML into a namespace-aware document; null or empty text gives an empty document. */
	static Document parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		if (xml == null || xml.length() == 0) {
			return factory.newDocumentBuilder().newDocument();
		}
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}

	static String serialize(Node node) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(node), new StreamResult(writer));
		return writer.toString();
	}
}
