package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;

import java.util.HashMap;

/**
 * Expression builders convert fully-analyzed expressions (a parse tree, as well 
 * as an instance of <code>MonitoringContextType</code>) into their resulting
 * expressions.
 *
 */
public abstract class ExpressionBuilder {

	/** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	/** The language. */
	String language = "";

	/** The result. */
	String result = null;

	/** The result type. */
	int resultType = -3;
	
	/** The indices of node names. */
	HashMap<String, Integer> indicesOfNodeNames = new HashMap<String, Integer>();
	
	/**
	 * Creates an expression builder.
	 * @throws ExpressionBuilderException
	 */
	ExpressionBuilder () throws ExpressionBuilderException {
	      // Build a mapping from names of interesting nodes to their indices
        // in jjtNodeName.
        for (int i=0; i<XPathTreeConstants.jjtNodeName.length; i++) {
            // put returns the earlier index when a name repeats. For example, with names A, B, A
            // the third put returns 0 and construction fails, so each name maps to exactly one
            // index.
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null) {
                throw (new ExpressionBuilderException(
                               "internal error, duplicate node name in XPathTreeConstants.jjtNodeName"));
            }
        }
	}

    /**
     * Resets the result and visits the parse tree of the expression.
     *
     * @param expr expression being built
     * @param data data to pass into each of the well-known nodes in expression's parse tree
     * @throws ExpressionBuilderException
     */
    void build(Expression expr, Object data)
    throws ExpressionBuilderException {
        // Reset happens before the null check, so even a rejected call clears an earlier result to
        // "" and resultType to its initial value.
        resultType = -3;
        result = "";
        if (expr == null) {
            throw (new ExpressionBuilderException(
                           "expression 'null' passed to build(...) method of ExpressionBuilder"));
        }
        // Dispatches to the subclass visitor, starting at the expression's root node.
        visit(expr.getParseTree(), data);
    }
    
    /**
     * Builds an expression into its resulting expression.
     *
     * @param expr expression being built
     * @param options the converter options used to build the expression
     * @throws ExpressionBuilderException
     */
    public abstract void build(Expression expr, IExpressionConverterOptions options)
    throws ExpressionBuilderException;

    /**
     * Default visitor of expression tree nodes in custom expression builders.  Per the JavaCC documentation,
     * each node name (e.g. Order) becomes a method in the visitor.
     *
     * @param node the node object provided as part of the visitor pattern
     * @param data the data object provided as part of the visitor pattern
     * @return the data object provided as part of the visitor pattern
     * @throws ExpressionBuilderException
     */
    public abstract Object visit(SimpleNode node, Object data)
    throws ExpressionBuilderException;

    /**
     * Returns the built expression as a String.
     *
     * @return the built expression as a String
     * @throws ExpressionBuilderException
     */
    String getResult()
    throws ExpressionBuilderException{
        // result is null only before the first build, because build sets it to "" before visiting.
        if (result == null) {
        	throw(new ExpressionBuilderException(
					"expression has not been built; invoke build(...) before getResult()"));
        }
        return result;
    }

    /**
     * Returns the Type of the result.
     *
     * @return the result type as a value such as ExpressionAnalyzer.DATA_TYPE_BOOLEAN
     * @throws ExpressionBuilderException
     */
    int getResultType()
    throws ExpressionBuilderException  {
        // Uses the same guard as getResult, so the type is available only after a build.
        if (result == null) {
        	throw(new ExpressionBuilderException(
					"expression has not been built; invoke build(...) before getResultType()"));
        }
        return resultType;
    }
    
    /**
     * Returns the language of the result.
     *
     * @return the result expression's language
     */
    String getLanguage() {
        return language;
    }

}
