package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;

import java.util.HashMap;

/**
 * An <code>ExpressionBuilder</code> instance translates an analyzed 
 * expression into a result expression string and possibly (at the same
 * time) validates the analyzed expression against a given language.  
 * Subclasses implement the different languages together with the 
 * expression generation algorithm.
 */
public abstract class ExpressionBuilder implements XPathVisitor {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * An empty language until a subclass sets it. A null result means build has never run, and -3
     * means no result type has been set.
     */
    String language = ""; //$NON-NLS-1$
    String result = null;
    int resultType = -3;
    
    /**
     * The index of the node type in XPathTreeConstants.jjtNodeName is the value
     * of the key associated with it in this HashMap.
     */
    HashMap indicesOfNodeNames;
    
    /**
     * Constructs an <code>ExpressionBuilder</code> instance with an
     * empty result.
     * 
     * @throws ExpressionBuilderException if a node name occurs twice in
     * <code>XPathTreeConstants.jjtNodeName</code>
     */
    ExpressionBuilder() throws ExpressionBuilderException {
        // Maps each node name to its array index. If put returns an old value, a name repeats and
        // the lookup would be ambiguous, so construction fails.
        indicesOfNodeNames = new HashMap();
        for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null) {
                throw new ExpressionBuilderException("internal error, duplicate node name in XPathTreeConstants.jjtNodeName"); //$NON-NLS-1$
            }
        }
    }
    
    /**
     * Resets the result and lets this builder visit the parse tree of the given
     * analyzed expression, passing the given data to the root node.
     * 
     * @param expr the expression to convert
     * @param rootNodeSharedData the data passed to the root node of the parse tree
     * @throws ExpressionBuilderException if the expression is <code>null</code> or
     * was not analyzed
     */
    void build(Expression expr, Object rootNodeSharedData) throws ExpressionBuilderException {
        // Reset before validation, so a failed build leaves result as "" rather than an earlier
        // result; getResult() then returns "" instead of throwing.
        resultType = -3;
        result = ""; //$NON-NLS-1$
        if (expr == null) {
            throw new ExpressionBuilderException("expression 'null' passed to build(...) method of ExpressionBuilder"); //$NON-NLS-1$
        }
        // The reason prefers the parser error, then the analyzer error, then "unknown".
        if (!expr.isAnalyzed()) {
            String reason = "unknown"; //$NON-NLS-1$
            if (expr.getParserError() != null) {
                reason = expr.getParserError();
            } else if (expr.getAnalyzerError() != null) {
                reason = expr.getAnalyzerError();
            }
            throw new ExpressionBuilderException
                ("expression \"" + expr.getAsString()  //$NON-NLS-1$
        		 + "\" was not initialized; reason: " + reason); //$NON-NLS-1$
        }
        // Starts the visitor walk at the root; the subclass visit methods build result and
        // resultType.
        expr.getParseTree().jjtAccept(this, rootNodeSharedData);
    }
    
    /**
     * The public build entry for an expression builder. Subclasses generate the result
     * expression for their respective target language; the result can afterwards be
     * retrieved with <code>getResult()</code> and <code>getResultType()</code>.
     *  
     * @param expr the expression, which shall be converted into a result expression
     * @param inOption extra options, which are used by the different builders to determine, how the 
     * result expression shall appear 
     * @throws ExpressionBuilderException if the expression can not be converted
     */
    public abstract void build(Expression expr, IExpressionConverterOptions inOption) throws ExpressionBuilderException;
    
    /**
     * The visit method application adds all relevant expression part to the builders result
     * expression String.
     * 
     * @param node the current node, which was detected within a walk or partial walk along
     * the parse tree
     * @param data shared data among all nodes of the parse tree that steers the behavior of
     * this builder visitor
     * @return an object, which will be forwarded to this builder when the next visitor 
     * method is called.
     */
    public abstract Object visit(SimpleNode node, Object data) throws ExpressionBuilderException;
    
    /**
     * Returns the previously generated result expression.
     * 
     * @return the built result expression as string
     * @throws ExpressionBuilderException if <code>build(...)</code> was not invoked before
     */
    String getResult() throws ExpressionBuilderException {
        // The result is null only before the first build, because build sets it to "" up front.
        if (result == null) {
            throw new ExpressionBuilderException("expression has not been built; invoke build(...) before getResult()"); //$NON-NLS-1$
        }
        return result;
    }
    
    /**
     * Returns the data type of the built result expression.
     * 
     * @return the data type of the built result expression or <code>-3</code>
     * @throws ExpressionBuilderException if the method <code>build(...)</code>
     * was not invoked before
     * @see com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants
     */
    int getResultType() throws ExpressionBuilderException  {
        // Tests result, not resultType, so a built expression may still report -3.
        if (result == null) {
            throw new ExpressionBuilderException("expression has not been built; invoke build(...) before getResultType()"); //$NON-NLS-1$
        }
        return resultType;
    }

    /**
     * Returns the language to which this expression builder generates
     * valid expressions.
     * 
     * @return the language
     */
    String getLanguage() {
        return language;
    }
}
