/*
 * Searches an expression syntax tree for the metric a simple expression refers to.
 * getBuriedMetricType recurses through single-child wrapper nodes until it reaches a path
 * expression node, rebuilds that node as an XPath string, resolves it against the monitoring
 * context and returns the result only when it is a metric. Every other shape yields null.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.DataElementReference;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class containing various static utility methods for checking MM expressions.
 *
 */
public class NodeChecker {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";

	private static final Logger logger = Logger.getLogger(NodeChecker.class
			.getName());

	/**
	 * Returns null for unsupported node kinds, for wrappers with other than one child and for
	 * paths resolving to a non-metric; throws RuntimeException for a path node with no children or
	 * a path that cannot be rebuilt or is absolute.
	 */
	public static MetricType getBuriedMetricType(SimpleNode<?> node,
			MonitoringContextType mc, DocumentRoot root) {

		int numChildren = node.jjtGetNumChildren();
		
		switch (node.id) {

		// nodes that only wrap a single sub-expression
		case 0:
		case 1:
		case 2:
		case 3:
		case 42:
			if (numChildren == 1) {
				// Each call strips one wrapper level; a wrapper with zero or several children
				// breaks out of the switch and yields null.
				return getBuriedMetricType( node.jjtGetChild(0), mc, root);
			}
			break;
		// path expression node
		case 22:

			if (numChildren==0) {
				
				throw new RuntimeException(node.toString() + " without any children detected");
				
			} else if ( (numChildren==1) &&
					   ((node.jjtGetChild(0).id!=24) 
				         && (node.jjtGetChild(0).id!=23) 
				         && (node.jjtGetChild(0).id!=25))	
					) {
				// A single child whose id is not 23, 24 or 25 is descended into rather than
				// resolved here; this XPath string only feeds the log message.
				String pathExpr = (new AstToXPathConverter()).convert(node);
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(
							Level.FINEST,
							NodeChecker.class.getName(),
							"getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
							"This node is a literal expression.  " + pathExpr);
				}				
				
				return getBuriedMetricType( node.jjtGetChild(0), mc, root);				
				
			} else {
				String pathExpr = (new AstToXPathConverter()).convert(node);					
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(
							Level.FINEST,
							NodeChecker.class.getName(),
							"getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
							"l-value pathExpr = " + pathExpr);
				}
				if (pathExpr==null) {
					
					throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
					
				} else {
					if (pathExpr.length()==0) {
						throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
						
					} else {
						// The "//" test precedes the "/" test so a descendant path gets its own
						// message; both reject, leaving only relative paths such as "amount" to be
						// resolved against mc.
						if (pathExpr.startsWith("//")) {
							throw new RuntimeException("unsupported path expression " + pathExpr + " starting with //");
							
						} else {
							if (pathExpr.startsWith("/")) {
								throw new RuntimeException("unsupported path expression " + pathExpr + " starting with /");
								
							} else {
								DataElementReference refElem = new DataElementReference( mc,
										pathExpr);
								
								NamedElementType namedElement = refElem.getReferencedModelElement();
								if (logger.isLoggable(Level.FINEST)) {
									logger.logp(
											Level.FINEST,
											NodeChecker.class.getName(),
											"getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
											"This node is of type="
													+ namedElement.eClass()
															.getClassifierID()
													+ " "
													+ namedElement.getClass()
															.getName());
								}
								if (namedElement instanceof MetricType)  {
									MetricType mt = (MetricType)namedElement;
									if (logger.isLoggable(Level.FINEST)) {
										logger.logp(
											Level.FINEST,
											NodeChecker.class.getName(),
											"getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
											"This node is a metric. id="
													+ mt.getId());
									}		
									
									return mt;
								}
							}
						}
					}
				}
			}
			// Reached when the resolved element is not a metric, so the method falls through to
			// return null.
			break;

		default:
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, NodeChecker.class.getName(),
						"getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)" ,
								"unsupported expression "
										+ node.toString() + " detected");
			}
			break;
		}

		return null;
	}


}
