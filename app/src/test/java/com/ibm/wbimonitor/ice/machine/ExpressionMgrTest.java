/*
 * Loads the functions of three classes into an expression machine as one library. It then
 * evaluates XPath expressions that call them against a small order document. The namespace context
 * maps the expressions' prefixes to the functions' namespaces, and the evaluate helper hands each
 * expression, that context and the document to the machine.
 */
package com.ibm.wbimonitor.ice.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.wbimonitor.ice.XPathFunctionLibrary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;

import org.junit.jupiter.api.Test;

/** The program's functions, loaded into the event machine, called from its XPath expressions. */
class ExpressionMgrTest {

	private static final Map<String, String> NAMESPACES = Map.of(
			"tr", "http://track.duration.functions.ibm.com/expression",
			"dc", "http://duration.functions.ibm.com/expression",
			"ob", "http://www.ibm.com/xmlns/prod/websphere/monitoring/7.5/functions/oneBPM",
			"xs", "http://www.w3.org/2001/XMLSchema");

	/**
	 * Only prefix-to-URI lookup is answered: an unknown prefix gives null, and both reverse
	 * lookups return null.
	 */
	private static final NamespaceContext CONTEXT = new NamespaceContext() {
		public String getNamespaceURI(String prefix) {
			return NAMESPACES.get(prefix);
		}

		public String getPrefix(String namespaceURI) {
			return null;
		}

		public Iterator<String> getPrefixes(String namespaceURI) {
			return null;
		}
	};

	@Test
	void functionsTakeDecimalIntegerAndDateTimeArgumentsAndKeepTheirOverloads() throws Exception {
		ExpressionMgr machine = new ExpressionMgr();
		machine.loadXPathFunctions(new XPathFunctionResolver().resolveXPathFunctions(new XPathFunctionLibrary("udf", new String[] {
				"com.ibm.wbimonitor.sample.fabric.udf.TrackDecider", "com.ibm.wbimonitor.sample.fabric.udf.DurationCalculator",
				"com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils" })));
		String order = "<order><comment>urgent</comment><days>3.5</days><shipped>2026-01-01T10:00:00Z</shipped></order>";

		// The comment element and the days value 3.5 are passed as node arguments, and the result
		// is 3.5.
		assertEquals("3.5", evaluate(machine, "tr:FullTrackDuration(/order/comment, /order/days)", order));
		// From 10:00 to 12:30 is 150 minutes.
		assertEquals("150", evaluate(machine, "dc:Duration(/order/shipped, xs:dateTime('2026-01-01T12:30:00Z'))", order));
		// The same function name takes either an integer position, which removes the second item,
		// or a string, which removes the item equal to it.
		assertEquals("alpha,gamma", evaluate(machine, "ob:remove-from-list('alpha,beta,gamma', 2, ',')", order));
		assertEquals("alpha,beta", evaluate(machine, "ob:remove-from-list('alpha,beta,gamma', 'gamma', ',')", order));
	}

	private static String evaluate(ExpressionMgr machine, String expression, String document) throws Exception {
		// A new map is passed on each call, so evaluations share nothing through it.
		return machine.evaluateExpression(expression, CONTEXT, document, null, new HashMap<>());
	}
}
