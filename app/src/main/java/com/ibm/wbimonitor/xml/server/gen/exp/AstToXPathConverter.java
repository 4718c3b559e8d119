/*
 * Converts a parsed expression tree into an XPath 2 expression string by walking it depth first.
 * convert clears the shared result buffer and calls visit on the root. visit looks up the node's
 * type name in the index map built by the constructor and switches on that index, appending text
 * before, between and after recursive visits of the children. Node types with no rendering here
 * throw ExpressionAnalyzerException, which abandons the conversion. Because result is an instance
 * field, each conversion must finish before another starts on the same object.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;

import java.util.HashMap;

/**
 * Class AstToXPathConverter serves to convert an abstract syntax tree (a parsed expression) to a XPath 2 expression string (an imported expression).
 * 
 */

public class AstToXPathConverter {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006,2007.";
    

    /**
     * Output buffer that visit appends to; it holds the text of the conversion in progress.
     */
    private String result = null;
    /**
     * Maps each node type name to its position in XPathTreeConstants.jjtNodeName, so visit can
     * switch on an int rather than compare strings.
     */
    private HashMap<String, Integer> indicesOfNodeNames = new HashMap<>();
    
    /**
     * Builds the name-to-index map once per instance. If a name appeared twice, put would return
     * the earlier index and the lookup would keep only the later one, so construction fails
     * instead.
     */
    public AstToXPathConverter() throws ExpressionBuilderException {
        // initialize the index translation hash
        for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null)
                throw new ExpressionAnalyzerException("internal error, duplicate node name in XPathTreeConstants.jjtNodeName");
        }
        
    }
    
    /**
     * The reset is required because visit only appends. Without it, a second call would return the
     * previous expression followed by the new one.
     */
    public String convert(SimpleNode root) throws ExpressionAnalyzerException {
        result = "";
        visit(root, null);
        return result;
    }
    
    /**
     * Visit all children of the given node. Ignore the return values, since they have to be null for our implementation.
     */
    private void childrenAccept(SimpleNode node) {
        for (SimpleNode child : (java.util.List<SimpleNode>) node.jjtGetChildren()) {
            visit(child, null);
        }
    }

    /**
     * The data argument is ignored and the return value is always null; all output goes into
     * result.
     */
    public Object visit(SimpleNode node, Object data) throws ExpressionAnalyzerException {
        // get node type and value        
        String nodeType = node.toString();
        // A missing value counts as empty. Surrounding whitespace is trimmed before the value is
        // emitted or compared, except for string literals.
        String nodeValue = (node.getValue() == null) ? "" : node.getValue().trim();
        // A type name that is not in jjtNodeName makes get return null, so intValue throws
        // NullPointerException.
        int nodeTypeIndex = indicesOfNodeNames.get(nodeType).intValue();
        // switch on the index of the node type in XPathTreeConstants.jjtNodeName
        switch (nodeTypeIndex) {
            // These indices add no text of their own; their children are concatenated with no
            // separator.
            case 0:
            case 1:
                childrenAccept(node);
                break;
            // Joins the children with a bare comma, for example children a, b and c give "a,b,c".
            case 2:
                for (int i =0 ; i < node.jjtGetNumChildren(); i++) {
                    if (i > 0) { // this is not the first child, put in a separator
                        result += ",";
                    }
                    visit(node.jjtGetChild(i), null);
                }
                break;
            case 3:
                childrenAccept(node);
                break;
            case 4:
            case 5:
                // Throwing leaves result partly filled, but the next convert call clears it.
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 6:
                // Expects exactly three children: condition, then-branch and else-branch, giving
                // "if (c) then x else y".
                result += "if (";
                visit(node.jjtGetChild(0), null);
                result += ") then ";
                visit(node.jjtGetChild(1), null);
                result += " else ";
                visit(node.jjtGetChild(2), null);
                break;
            case 7:
                visit(node.jjtGetChild(0), null);
                result += " or ";
                visit(node.jjtGetChild(1), null);
                break;
            case 8:
                visit(node.jjtGetChild(0), null);
                result += " and ";
                visit(node.jjtGetChild(1), null);
                break;
            case 9:
                visit(node.jjtGetChild(0), null);
                // Word operators need surrounding spaces to stay separate tokens, so value "eq"
                // with children a and b gives "a eq b". Any other value, such as "<", is appended
                // bare, giving "a<b".
                if (nodeValue.equals("eq")
                        || nodeValue.equals("ne")
                        || nodeValue.equals("lt")
                        || nodeValue.equals("le")
                        || nodeValue.equals("gt")
                        || nodeValue.equals("ge")
                        || nodeValue.equals("is")) {
                    result += " " + nodeValue + " ";
                } else {
                    result += nodeValue;
                }
                visit(node.jjtGetChild(1), null);
                break;
            case 10: 
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 11: 
                visit(node.jjtGetChild(0), null);
                // The operator is always padded, so value "+" with children 1 and 2 gives "1 + 2".
                result += " " + nodeValue + " ";
                visit(node.jjtGetChild(1), null);
                break;
            case 12:       
                visit(node.jjtGetChild(0), null);
                // Same rule as the comparison case: "div" with children a and b gives "a div b",
                // while "*" gives "a*b".
                if (nodeValue.equals("div")
                        || nodeValue.equals("idiv")
                        || nodeValue.equals("mod")) {
                    result += " " + nodeValue + " ";
                } else {
                    result += nodeValue;
                }
                visit(node.jjtGetChild(1), null);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 19:
                childrenAccept(node);                
                break;
            case 20:
                // Emits only the sign; the children of this node are not visited.
                result += "-";
                break;
            case 21:
                result += "+";
                break;
            case 22:
                {
                    // Worked case: children of types 23, name A and name B give "/", then "A"
                    // followed by "/", then "B" with no trailing separator, producing "/A/B".
                    int numberOfSteps = node.jjtGetNumChildren();
                    for (int i = 0; i < numberOfSteps; i++) {
                        visit(node.jjtGetChild(i), null);
                        // no separator after children that already emitted "/" or "//"
                        if (!node.jjtGetChild(i).toString().equals(XPathTreeConstants.jjtNodeName[23]) &&
                            !node.jjtGetChild(i).toString().equals(XPathTreeConstants.jjtNodeName[24]) &&
                             i < (numberOfSteps - 1)) {
                            result += "/";
                            }
                    }
                }
                break;
            case 23:
                result += "/";
                break;
            case 24:
                result += "//";
                break;
            case 25:
                childrenAccept(node);
                break;
            case 26:
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 27:
                // The node's value is written before its children, with nothing in between.
                result += nodeValue;
                childrenAccept(node);
                break;
            case 28:
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 29:
                result += "..";
                break;
            case 30:
            case 31:
            		childrenAccept(node);
            		break;
            case 32:
                result += nodeValue;
                break;
            case 33:
            case 34:
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 35:
                childrenAccept(node);
                break;
            case 36:
                // Wraps the children in brackets, for example a child rendering as "@x" gives
                // "[@x]".
                result += "[";
                childrenAccept(node);
                result += "]";
                break;
            case 37:
                {
                    // quote the string literal, doubling embedded single quotes
                    String str = ((node.getValue() == null) ? "" : node.getValue()).replaceAll("\\'", "''");
                    result += "'" + str + "'";
                }
                break;
            case 38:
            case 39:
            case 40:
                // The trimmed value is copied as is.
                result += nodeValue;
                break;
            case 41:
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 42:
                // Keeps the grouping from the tree by wrapping the children in parentheses.
                result += "(";
                childrenAccept(node);
                result += ")";
                break;
            case 43: 
                result += ".";
                break; 
            case 44:
                // first child is the function name, the rest are the arguments
                visit(node.jjtGetChild(0), null);
                // Arguments are separated by ", " rather than the bare comma of the list case. For
                // example, children f, a and b give "f(a, b)", and a single child f gives "f()".
                result += "(";
                for (int i=0; i < (node.jjtGetNumChildren() -1); i++) {
                    if (i > 0) { // not the first argument, put in ","
                        result += ", ";
                    }
                    visit(node.jjtGetChild(i + 1), null);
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
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 52:
                // Emits a fixed text() test; any children are not visited.
                result += "text()";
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
                throw new ExpressionAnalyzerException("unsupported expression "+nodeType+" detected");
            case 71:
            case 72:
                // The trimmed value is appended and any children are ignored.
                result = result + nodeValue;
                break;
            // Indices not listed here add no text and skip their children.
            default:
                break;
        }
        // no return values, so return null
        return null;
    }
}
