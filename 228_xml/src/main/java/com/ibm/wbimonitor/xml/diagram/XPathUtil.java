package com.ibm.wbimonitor.xml.diagram;

import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;

/**
 * Utility class used to perform XPath related operations.
 */
public final class XPathUtil {
    
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

    /**
     * Return a List containing all of the objects referenced within the given
     * xpath expression.
     * 
     * @param xpath
     *            the xpath expression
     * @return a List of containing all of the objects referenced within the
     *         xpath expression
     */
    public static List getReferencedObjects(String xpath) {
        // Instantiate the List that will be returned.
        List result = new ArrayList();

        // Returns the PathExpression objects of the top-level expression. Predicate paths sit
        // inside their steps rather than being listed separately, so for a/b[c/d] the list holds
        // one entry whose toString is a/b[c/d]. A parse failure gives an empty list.
        try {
            // Instantiate the parser that will be used to parse the expression.
            XPath parser = new XPath(new StringReader(xpath));

            // Parse the expression.
            SimpleNode root = parser.XPath2();

            // Extract all of the path expressions from the tree.
            Stack expressionStack = new Stack();
            // Relies on the tree's root node having id 1, which pushes the root Expression.
            // extractPathExpression never pops the last stack entry, so that Expression is still
            // there to pop below.
            extractPathExpression(root, expressionStack);

            // Extract all of the references from the path expression.
            Expression expression = (Expression)expressionStack.pop();
            result.addAll(expression.getPathExpressions());
        } catch (ParseException pe) {
            // An unparsable expression yields an empty result.
        } catch (JXPathException jpe) {
            // An unparsable expression yields an empty result.
        }

        return result;
    }
    /**
     * Evaluate the given xpath expression against the given context.
     * @param context the object that represents the xpath context.
     * @param xpathExpression the xpath expression to be evaluated.
     * @return the result of evaluating the xpath expression against the xpath context.
     */
    public static Object evaluate(String xpathExpression, Object context) {
        Object result = null;
        // Null is returned for a null expression or context and when evaluation throws, so a null
        // result does not tell an error from a null value.
        if (xpathExpression != null && context != null) {
            try {
	            //Instantiate a JXPathContext with the given context.
	            JXPathContext xpathContext = JXPathContext.newContext(context);
	
	            //Use the JXPathContext to evaluate the xpath expression.
	            result = xpathContext.getValue(xpathExpression);
            } catch (JXPathException e) {
                // This can happen if an invalid xpath expression is passed into the evaluate method.
                System.err.println("ERROR: An error occurred while evaluating expresion '" + xpathExpression + 
                		"' against context '" + context + "'");
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Walk the given parse tree extracting the path expressions from the tree
     * and adding the expressions to the current expression that is represented
     * by the last expression on the given stack.
     * 
     * @param node
     *            the node from the parse tree to process.
     * @param expressionStack
     *            the stack tracking the expression being composed by the
     *            parser.
     */
    public static void extractPathExpression(SimpleNode node,
            Stack expressionStack) {

        // Instantiate working variables.
        Object current = null;
        Expression expression = null;
        PathExpression pathExpression = null;
        Step step = null;
        String qName = null;

        // Cases 22, 29, 31 and 36 peek the stack, so an Expression must already have been pushed
        // by case 1 or 36. Cases 29, 31 and 36 use the last PathExpression of that Expression, and
        // case 36 also its last Step. They must come after a case 22 node, and case 36 after a
        // step, in walk order; otherwise get(size - 1) throws IndexOutOfBoundsException.
        switch (node.id) {
        case 1:
            // We've got the root node, let's instantiate a new Expression.
            expression = new Expression();
            current = expression;
            expressionStack.push(current);
            break;
        case 22:
            // We've got a new expression, let's instantiate a new
            // PathExpression.
            expression = (Expression) expressionStack.peek();
            // The constructor adds the new PathExpression to the expression, so the local need not
            // be kept.
            pathExpression = new PathExpression(expression);
            break;
        case 29:
            // We've got a .., add it as a step to the current path expression.
            expression = (Expression) expressionStack.peek();
            pathExpression = (PathExpression) expression.getPathExpressions()
                    .get(expression.getPathExpressions().size() - 1);
            step = new Step(pathExpression);
            step.setQName("..");
            break;
        case 31:
            // We've got a qName, let's add this qName as a step, scan this
            // subtree looking for the qName string.
            qName = null;
            // Only a first child with id 71 supplies the name; any other shape adds no step.
            if (node.jjtGetNumChildren() > 0) {
                SimpleNode child = (SimpleNode) node.jjtGetChild(0);
                if (child.id == 71) {
                    qName = child.getValue();
                }
            }
            // Add the qName we found to the current path expression
            // as a new step.
            if (qName != null) {
                expression = (Expression) expressionStack.peek();
                pathExpression = (PathExpression) expression
                        .getPathExpressions().get(
                                expression.getPathExpressions().size() - 1);
                step = new Step(pathExpression);
                step.setQName(qName);
            }
            break;
        case 36:
            // We've got a predicate, add a predicate to the current step.
            expression = (Expression) expressionStack.peek();
            pathExpression = (PathExpression) expression.getPathExpressions()
                    .get(expression.getPathExpressions().size() - 1);
            step = (Step) pathExpression.getSteps().get(
                    pathExpression.getSteps().size() - 1);
            Expression predicate = new Expression();
            step.getPredicates().add(predicate);
            current = predicate;
            expressionStack.push(current);
            break;
        default:
            // Other nodes only have their children walked.
            break;
        }
        // Loop for all children.
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            SimpleNode child = (SimpleNode) node.jjtGetChild(i);
            extractPathExpression(child, expressionStack);
        }
        // If we instantiated a predicate, pop it off the top of the stack.
        if (current != null && expressionStack.size() > 1) {
            expressionStack.pop();
        }
    }
    /**
     * Model class used to store references to the namespaces and types
     * referenced by an xpath expression.
     */
    private static class Expression {
        public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

        /**
         * Storage for the path expressions for this query.
         */
        private List pathExpressions = null;

        /**
         * Instantiate an Expression.
         */
        Expression() {
            pathExpressions = new ArrayList();
        }

        /**
         * Return the pathExpressions property.
         * 
         * @return Returns the pathExpressions property.
         */
        public List getPathExpressions() {
            return pathExpressions;
        }

        /* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < pathExpressions.size(); i++) {
                PathExpression pathExpression = (PathExpression) pathExpressions
                        .get(i);
                if (i != 0) {
                    buffer.append(", ");
                }
                // Path expressions are joined with ", ", for example a/b, c.
                buffer.append(pathExpression);
            }
            return buffer.toString();
        }

    }

    /**
     * Model class used to store references to the namespaces and types
     * referenced by an xpath expression.
     */
    private static class PathExpression {
        public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

        /**
         * The step within this path expression.
         */
        private List steps = null;

        /**
         * Instantiate a PathExpression and add it to the given expression.
         */
        PathExpression(Expression expression) {
            steps = new ArrayList();
            expression.getPathExpressions().add(this);
        }

        public List getSteps() {
            return steps;
        }

        /* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < steps.size(); i++) {
                Step step = (Step) steps.get(i);
                if (i != 0) {
                    buffer.append("/");
                }
                buffer.append(step);
            }
            return buffer.toString();
        }

    }

    /**
     * Model class used to store references to the namespaces and types
     * referenced by an xpath expression.
     */
    private static class Step {
        public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

        /**
         * The qName for this step.
         */
        private String qName = null;

        /**
         * The predicates for this step.
         */
        private List predicates = null;

        /**
         * Instantiate a Step and add it to the given path expression.
         */
        Step(PathExpression pathExpression) {
            predicates = new ArrayList();
            // Each new Step lands at the end of the list, which is why callers read the current
            // step back with get(size - 1).
            pathExpression.getSteps().add(this);
        }

        public List getPredicates() {
            return predicates;
        }

        /* (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            // A step b with predicates c and d prints as b[c][d]; a step whose name was never set
            // prints as null.
            buffer.append(qName);
            for (int i = 0; i < predicates.size(); i++) {
                Expression predicate = (Expression) predicates.get(i);
                buffer.append("[");
                buffer.append(predicate);
                buffer.append("]");
            }
            return buffer.toString();
        }

        /**
         * Return the qName property.
         * 
         * @return Returns the qName property.
         */
        public String getQName() {
            return qName;
        }

        /**
         * Set the qName property.
         * 
         * @param qName
         *            The qName value to set.
         */
        public void setQName(String qName) {
            this.qName = qName;
        }
    }
}
