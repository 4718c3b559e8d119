/*
 * Turns a parsed XPath expression tree back into XPath text by walking it depth first and
 * appending to one string. The constructor maps each name in XPathTreeConstants.jjtNodeName to its
 * array index. visit looks up a node's name in that map and switches on the index, so each case
 * number stands for the node type at that position in the array. convert resets the shared result
 * string, starts the walk at the root and returns whatever the cases appended. Node types the
 * converter does not handle raise ExpressionAnalyzerException, which abandons the partial text.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;

import java.util.HashMap;

public class AstToXPathConverter implements XPathVisitor {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

    // Build state for the conversion
    private String result = null; // will be built up in parse order.

    // maps each node name to its index in XPathTreeConstants.jjtNodeName,
    // so that visit() can switch on an int
    private HashMap indicesOfNodeNames = new HashMap();

    public AstToXPathConverter() throws ExpressionBuilderException {
        // build a hash from node names to jjt node indices.
        for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; ++i) {
            // A duplicate name would make the later put overwrite the earlier index, and visit
            // would then switch to the wrong case, so construction fails instead.
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null) {
                throw new ExpressionAnalyzerException(
                    "internal error, duplicate node name in XPathTreeConstants.jjtNodeName");
            }
        }
    }

    /**
     * Convert the JavaCC XPath parse tree (in which each node in the tree is a
     * SimpleNode object) to an equivalent XPath string representation.
     * 
     * @param root
     *            The topmost node of the AST.
     * @return The XPath string representation of the AST.
     */
    public String convert(SimpleNode root) throws ExpressionAnalyzerException {
        // Resetting here lets one instance convert several trees in turn. Because every visit
        // appends to this field, conversions on one instance must not overlap.
        result = "";
        root.jjtAccept(this, null);
        return result;
    }

    /**
     * Recursive visitor method to generate XPath text from each node in the AST.
     */
    public Object visit(SimpleNode node, Object notUsed) throws ExpressionAnalyzerException {
        String nodeType = node.toString(); // for switch below
        String nodeValue = null;
        // A missing value becomes the empty string so the cases below can compare and append it
        // without null checks, and surrounding whitespace is trimmed off.
        if (node.getValue() != null) {
            nodeValue = node.getValue().trim();
        } else
            nodeValue = "";

        // The node's toString must be a name from jjtNodeName; otherwise this lookup returns null
        // and intValue throws NullPointerException.
        Integer indexInteger = (Integer) indicesOfNodeNames.get(nodeType);
        switch (indexInteger.intValue()) {

        case 0:
        case 1:
            node.childrenAccept(this, null);
            break;
        case 2:
            // Children are joined with a bare comma and no space, so children a, b and c give
            // "a,b,c".
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                if (i > 0) {
                    result += ",";
                }
                node.jjtGetChild(i).jjtAccept(this, null);
            }
            break;
        case 3:
            node.childrenAccept(this, null);
            break;
        case 4:
        case 5:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 6:
            // This case expects exactly three children, read in the fixed order of condition, then
            // clause and else clause.
            result += "if (";
            // child 0 is the condition
            node.jjtGetChild(0).jjtAccept(this, null);
            result += ") then ";
            // child 1 is the then clause
            node.jjtGetChild(1).jjtAccept(this, null);
            // child 2 is the else clause
            result += " else ";
            node.jjtGetChild(2).jjtAccept(this, null);
            break;
        case 7:
            // Binary cases read only children 0 and 1, so any further children are ignored and a
            // missing one makes jjtGetChild fail.
            node.jjtGetChild(0).jjtAccept(this, null);
            result += " or ";
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
        case 8:
            node.jjtGetChild(0).jjtAccept(this, null);
            result += " and ";
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
        case 9:
            node.jjtGetChild(0).jjtAccept(this, null);
            // Word operators need spaces around them to stay separate tokens, while symbol
            // operators are appended as is, so "eq" gives "a eq b" and "=" gives "a=b".
            if (nodeValue.equals("eq") || nodeValue.equals("ne") || nodeValue.equals("lt") || nodeValue.equals("le")
                || nodeValue.equals("gt") || nodeValue.equals("ge") || nodeValue.equals("is")) {
                result += " ";
                result += nodeValue;
                result += " ";
            } else
                result += nodeValue;
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
        case 10:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 11:
            node.jjtGetChild(0).jjtAccept(this, null);
            // This operator is always padded with spaces, whatever its value.
            result += " " + nodeValue + " ";
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
        case 12:
            node.jjtGetChild(0).jjtAccept(this, null);
            // Same spacing rule as the comparison case: "div" gives "a div b", while any other
            // operator value such as "*" gives "a*b".
            if (nodeValue.equals("div") || nodeValue.equals("idiv") || nodeValue.equals("mod")) {
                result += " ";
                result += nodeValue;
                result += " ";
            } else
                result += nodeValue;
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 19:
            node.childrenAccept(this, null);
            break;
        case 20:
            // Only the sign is written and the children are not visited, so whatever follows the
            // sign must come from elsewhere in the tree.
            result += "-";
            break;
        case 21:
            result += "+";
            break;
        case 22:
        {
            // separate the steps with "/", except after a "/" or "//" step
            // and after the last step
            int numberOfSteps = node.jjtGetNumChildren();
            // For children "/", a, b the output is "/" with no separator after it, then "a/"
            // because a is not last, then "b", giving "/a/b".
            for (int i = 0; i < numberOfSteps; i++) {
                node.jjtGetChild(i).jjtAccept(this, null);
                // possibly separate:
                if (((SimpleNode) node.jjtGetChild(i)).toString()
                    .equals(XPathTreeConstants.jjtNodeName[23])) {
                    // don't do anything
                } else if (((SimpleNode) node.jjtGetChild(i)).toString()
                    .equals(XPathTreeConstants.jjtNodeName[24])) {
                    // ignore //
                } else if (i < (numberOfSteps - 1)) {
                    result += "/";
                }
            }
            break;
        }
        case 23:
            result += "/";
            break;
        case 24:
            result += "//";
            break;
        case 25:
            node.childrenAccept(this, null);
            break;
        case 26:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 27:
            node.childrenAccept(this, null);
            break;
        case 28:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 29:
            result += "..";
            break;
        case 30:
        case 31:
            node.childrenAccept(this, null);
            break;
        case 32:
        case 33:
        case 34:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 35:
            node.childrenAccept(this, null);
            break;
        case 36:
            // All children are written back to back inside one pair of brackets, with no separator
            // between them.
            result += "[";
            node.childrenAccept(this, null);
            result += "]";
            break;
        case 37:
        case 38:
        case 39:
        case 40:
            // The node's trimmed value is written verbatim, and any children of these nodes are
            // not visited.
            result += nodeValue;
            break;
        case 41:
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 42:
            // Parentheses wrap the children's text, keeping the grouping from the parse tree.
            result += "(";

            node.childrenAccept(this, null);

            result += ")";
            break;
        case 43:
            result += ".";
            break;
        case 44:

            // Child 0 is written first as the function name, and the remaining children are its
            // arguments.
            node.jjtGetChild(0).jjtAccept(this, null); // qualified name

            result += "(";

            // With 3 children argcount becomes 2, so arguments come from children 1 and 2, giving
            // "f(x, y)".
            int argcount = node.jjtGetNumChildren();
            argcount -= 1; // qualified name
            for (int i = 0; i < argcount; ++i) {
                // put a , between but not after
                if (i > 0) {
                    result += ", ";
                }
                node.jjtGetChild(i + 1).jjtAccept(this, null); // arg
            }

            result += ")";

            break;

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
            throw new ExpressionAnalyzerException("unsupported expression " + nodeType + " detected");
        case 71:
        case 72:
            // Like the literal cases above, the value is appended without looking at any children.
            result += nodeValue;
            break;
        // Indices past 72 append nothing and skip their children entirely.
        default:
            break;
        }

        // The return value is not used; all output goes into result.
        return null;
    }

}
