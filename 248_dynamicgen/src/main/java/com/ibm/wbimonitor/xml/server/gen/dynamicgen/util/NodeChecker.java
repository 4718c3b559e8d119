package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.DataField;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This walks an XPath syntax tree through chains of single-child nodes to find whether it names
 * exactly one metric.
 */
public class NodeChecker {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    private static final Logger logger = Logger.getLogger(NodeChecker.class
            .getName());
    static {
        // The plugin's log file handler is attached once, when the class loads.
        logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
    }

    /**
     * This maps each node name to its position in jjtNodeName, so the switch can branch on an int.
     */
    private static Map indicesOfNodeNames = new HashMap();

    static {
        // A repeated name throws during class initialization, so the class fails to load rather
        // than map a name ambiguously.
        for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i],
                    new Integer(i)) != null) {
                throw new RuntimeException(
                        "duplicate node name in predefined list");
            }
        }
    }

    /**
     * If the node resolves to a single metric, return it, else return
     * null
     */
    public static MetricType getBuriedMetricType(SimpleNode node,
            MonitoringContextType mc, DocumentRoot root) {
        MetricType ret = null;
        String nodeType = node.toString();
        // nodeValue is used only for tracing. It holds the first whitespace-separated token of the
        // trimmed value, so " a b" gives "a". A null value gives "".
        String nodeValue = (node.getValue() != null) ? ((String) (node
                .getValue())).trim().split("\\s")[0] : "";
        // The node's toString() must be one of XPathTreeConstants.jjtNodeName. Any other name
        // makes get return null, and intValue then throws NullPointerException.
        int nodeTypeIndex = ((Integer) indicesOfNodeNames.get(nodeType))
                .intValue();
        int numChildren = node.jjtGetNumChildren();
        if (logger.isLoggable(Level.FINER)) {
            logger
                    .logp(
                            Level.FINER,
                            NodeChecker.class.getName(),
                            "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                            "Entry. Get buried metric type visiting mc = "
                                    + DynamicGenLogger.stringify(mc) + ", node = "
                                    + nodeType + ", value = " + nodeValue);
        }

        // Case labels are indices into jjtNodeName, as built in indicesOfNodeNames, and not node
        // ids.
        switch (nodeTypeIndex) {
        case 0:
        case 1:
        case 2:
        case 3:

            // look through any case where nature of the expression does not
            // change
            // substitute node for its only chid. Replace the copy of that node
            // with the copy of the replacement node to be visited again.
            if (numChildren != 1) {
                // node does not represent a local value.
                // It represents either multiple metrics, or
                // some sort of set of event data such as
                // 'EventDataSet"
                // fixme: perhaps be intelligent in evaluation.
                ret = null;
            } else {
                ret = getBuriedMetricType((SimpleNode) node.jjtGetChild(0),
                        mc, root);
            }
            break;

        case 22:
            // replace with child. Replace the
            // copy of that node
            // with the copy of the replacement node to be
            // visited again.
            if (node.jjtGetNumChildren() == 0) {
                // a literal should have at least one child
                throw new RuntimeException(
                        nodeType + " without any children detected");
            }

            // A single child whose id is not 23, 24 or 25 is looked through. Any other shape,
            // including several children, is treated as a path and resolved against the model.
            if (node.jjtGetNumChildren() == 1 
                    && ((SimpleNode)node.jjtGetChild(0)).id != 24
                    && ((SimpleNode)node.jjtGetChild(0)).id != 23
                    && ((SimpleNode)node.jjtGetChild(0)).id != 25 ) {
                // compute just the portion of the xpath for this node
                String pathExpr = 
                        new AstToXPathConverter().convert(node);
                 if (logger.isLoggable(Level.FINEST)) {
                     logger
                        .logp(
                            Level.FINEST,
                            NodeChecker.class.getName(),
                            "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                            "This node is a literal expression.  "+pathExpr);
                 }
                 ret = getBuriedMetricType((SimpleNode) node.jjtGetChild(0),
                         mc, root);
            } else {
                // l-value.  map it to a win model data element
                // if possible.
                
                // compute just the portion of the xpath for this node
                String pathExpr = 
                        new AstToXPathConverter().convert(node);
                 if (logger.isLoggable(Level.FINEST)) {
                     logger
                        .logp(
                            Level.FINEST,
                            NodeChecker.class.getName(),
                            "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                            "l-value pathExpr = "+pathExpr);
                 }
                // An empty or null conversion means the subtree could not be turned into a path,
                // so it fails instead of resolving to nothing.
                if (pathExpr == null || pathExpr.length() == 0) {
                    // AstToXPathConverter was unable to map the ast into a simple path expression
                    throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
                }
                // The "//" check must come before the "/" check, since a "//" path would otherwise
                // be taken as absolute.
                if (pathExpr.startsWith("//")) {
                     throw new RuntimeException("unsupported path expression "+pathExpr+
                             " starting with //");
                }                
                // interpret lvalue
                DataField dataField = null;
                // A path starting with "/" is resolved from the document root. A relative path is
                // resolved from the monitoring context.
                if (pathExpr.startsWith("/")) {
                    dataField = new DataField(root, pathExpr);
                } else {
                    dataField = new DataField(mc, pathExpr);
                }
                NamedElementType element = dataField.getModelElement();
                if (NodeChecker.logger.isLoggable(Level.FINEST)) {
                    NodeChecker.logger.logp(Level.FINEST, NodeChecker.class.getName(), "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)", 
                            "This node is of type="+element.eClass().getClassifierID()+" "+element.getClass().getName());
                }
                // is it a metric?
                if (element instanceof MetricType) {
                    MetricType metric = (MetricType)element;
                    if (logger.isLoggable(Level.FINEST))
                        logger.logp(Level.FINEST, 
                            NodeChecker.class.getName(),
                            "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                            "This node is a metric. id=" + metric.getId());
                    // This returns directly, so a found metric skips the FINER exit trace below.
                    return metric;
                } else { // it is not a metric
                    ret = null;
                    break;
                } // end of found model element
            }
            // the single-child case continues into the look-through below
        case 42:
            if (numChildren != 1) {
                ret = null;
            } else {
                ret = getBuriedMetricType((SimpleNode) node.jjtGetChild(0),
                        mc, root);
            }
            break;
        // Any node kind not listed gives null, so callers see it as "not a single metric".
        default:
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, NodeChecker.class.getName(),
                    "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                    "unsupported expression " + nodeType 
                    +" detected");
            ret = null;
            break;

        }
        if (logger.isLoggable(Level.FINER))
            logger.logp(
                    Level.FINER,
                    NodeChecker.class.getName(),
                    "getBuriedMetricType(SimpleNode node, MonitoringContextType mc, DocumentRoot root)",
                    "Exit.  ret="
                            + DynamicGenLogger.stringify(ret));
        return ret;
    }
}
