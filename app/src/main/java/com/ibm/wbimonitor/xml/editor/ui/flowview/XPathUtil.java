package com.ibm.wbimonitor.xml.editor.ui.flowview;

import com.ibm.wbimonitor.xml.editor.util.Logger;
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
 * Static class to help with parsing the XPath expression.
 * It provides utility methods to parse and evaluate XPath expressions.
 */
public final class XPathUtil
{

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
 
    
    
	/**
	 * This method uses a javacc generated parser to parse the XPath expression
	 * and returns the path expressions found at its top level.
	 * <BR>
	 * This method catches and ignores parse exceptions and just returns a
	 * smaller or possibly empty list.
	 * 
	 * @param xPathString 
	 * 		xpath to be parsed
	 * @return List
	 * 		List containing the path expressions.
	 */
	public static List getReferencedObjects( String xPathString ){
		// The list stays empty on a ParseException or JXPathException, because it is filled only
		// after a complete walk.
		List ret = new ArrayList();
		try{
			
			StringReader srdr = new StringReader(xPathString);
			XPath xpTree = new XPath(srdr);
			// The switch in extractPathExpression relies on the node ids in this parse tree.
			SimpleNode top = xpTree.XPath2();
			Stack expressionStack = new Stack();
			extractPathExpression(top,expressionStack);
			// The top-level expression is still on the stack because the walk never pops the last
			// remaining entry.
			Expression topLevelExpression = (Expression)expressionStack.pop();		
			ret.addAll(topLevelExpression.getPathExpressions());
			
		} catch (ParseException e) {
		} catch (JXPathException e) {
		}
					
		return ret;
	}
 
    /**
	 * method evaluates the passed in expr against the context object
	 * and return the resultant value
	 * 
	 * @param expr
	 * 		xpath to be evaluate
	 * @param context
	 * 		object for xpath evaluation context
	 */
	public static Object evaluate(String expr, Object context) {
		Object retObj = null;
		// A null expression or context returns null without logging anything.
		if (expr == null || context == null)	
			return null;
		try {
			JXPathContext jxContext = JXPathContext.newContext(context);
			retObj = jxContext.getValue(expr);
		} catch (JXPathException jxEx) {
			// The failure is logged and swallowed, so the caller sees null, just as for an
			// expression whose value is null.
			Logger.log(4, "An error occurred evaluating the expression '" + expr + "' from context root '" + context+ "'",jxEx);
		}
		return retObj;
	}

	
	/**
	 * Holds the path expressions found at one level: either the top level or inside one predicate.
	 * toString joins them with ", ".
	 */
	private static class Expression {
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
    	private List pathExpressions = null;
    	private Expression(){
    		this.pathExpressions = new ArrayList();
    	}
    	
    	public List getPathExpressions() {
			return pathExpressions;
		}
    	
    	@Override
    	public String toString(){
    		StringBuffer buf = new StringBuffer();
    		for( int i=0; i < pathExpressions.size(); i++){
    			PathExpression cur = (PathExpression)pathExpressions.get(i);
				if( i != 0 ){
					buf.append(", ");
				}
				buf.append(cur);
    		}
    		return(buf.toString());
    	}
    }
	
    private static class PathExpression {
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
    	private List steps = null;
    	
    	/**
    	 * The constructor adds this object to expr, so list order is creation order. toString
    	 * joins the steps with "/".
    	 */
    	private PathExpression(Expression expr){
    		this.steps = new ArrayList();
    		expr.getPathExpressions().add(this);
    	}
    	
    	public List getSteps() {
			return steps;
		}
    	
        @Override
        public String toString(){
        	StringBuffer buf = new StringBuffer();
    		for( int i=0; i < steps.size(); i++){
    			Step cur = (Step)steps.get(i);
				if( i != 0 ){
					buf.append("/");
				}
				buf.append(cur);
    		}
    		return(buf.toString());
        }
    }

    private static class Step {
		public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$
		private String qName = null;
		private List predicates = null;
    	
    	/**
    	 * The constructor appends this step to expr. For example, steps a and b, where b has a
    	 * predicate holding path c, print as a/b[c].
    	 */
    	private Step(PathExpression expr){
    		this.predicates = new ArrayList();
    		expr.getSteps().add(this);
    	}

		public List getPredicates() {
			return predicates;
		}
        @Override
        public String toString(){
        	StringBuffer buf = new StringBuffer();
        	buf.append(qName);
        	for( int i=0; i < predicates.size(); i++){
        		Expression cur = (Expression)predicates.get(i);
        		buf.append("[");
        		buf.append(cur);
        		buf.append("]");
        	}
    		return(buf.toString());
        }

		/**
		 * @return Returns the qName.
		 */
		public String getQName() {
			return qName;
		}
		/**
		 * @param name The qName to set.
		 */
		public void setQName(String name) {
			qName = name;
		}
    }


    /**
     * Walks the tree depth-first and handles each node before its children. This is why a step or
     * predicate always attaches to the latest path expression and step under the expression on top
     * of the stack.
     */
    public static void extractPathExpression( SimpleNode thisNode, Stack expressionStack){

	    // record is set only when this call pushes an Expression, and it drives the pop at the
	    // end.
	    Object record = null;
		
		Expression expr = null;
		PathExpression pathExpr = null;
		Step step = null;
		
	    // Path, step and predicate nodes expect an enclosing path expression or step to exist
	    // already. Without one, get(size()-1) throws.
	    switch( thisNode.id ){
//	    	toplevel expression
	    	case 1:
//				push a new expression onto the stack; the path expressions
//				found below it are added to it
	    		expr = new Expression();
	    		record = expr;
				expressionStack.push(record);
				break;

//			path expression
			case 22:
				expr = (Expression)expressionStack.peek();
				pathExpr = new PathExpression(expr);
				break;
				
//			parent axis
			case 29:			
				expr = (Expression)expressionStack.peek();
				pathExpr = (PathExpression)expr.getPathExpressions().get(expr.getPathExpressions().size()-1);
				step = new Step(pathExpr);
				// A parent axis is recorded as a ".." step on the current path expression.
				step.setQName("..");	
				break;
//	    	step
	    	case 31:
	    		int numChildren = thisNode.jjtGetNumChildren();
	    		String qName = null;
	    		if( numChildren > 0 ){
//					the name is taken from the first child if it is a qualified name node
					SimpleNode childNode = (SimpleNode)thisNode.jjtGetChild(0);
					// If there is no qualified-name child, no Step is added, and a later predicate
					// attaches to the previous step.
					if( childNode.id == 71 ){
						qName = childNode.getValue();
					}

		    		if( qName != null ){
		    			expr = (Expression)expressionStack.peek();
		    			pathExpr = (PathExpression)expr.getPathExpressions().get(expr.getPathExpressions().size()-1);
//			    		add the step container
						step = new Step(pathExpr);
						step.setQName(qName);
		    		}
	    		}
	    		
	    		break;
//	    	predicate
	    	case 36:
//	    		add a new expression to the last step and push it, so that the
//	    		path expressions inside the predicate are collected into it
	    		
	    		expr = (Expression)expressionStack.peek();
    			pathExpr = (PathExpression)expr.getPathExpressions().get(expr.getPathExpressions().size()-1);
    			// A predicate needs at least one step on the current path expression.
    			step = (Step)pathExpr.getSteps().get(pathExpr.getSteps().size()-1);

    			Expression predExpr = new Expression();
	    		step.getPredicates().add(predExpr);
	    		record = predExpr;
				expressionStack.push(record);
				
	    		break;
	    	default:
	    		break;
	    }

	    // Children are visited while any expression pushed here is on top, so their path
	    // expressions go into it.
	    for( int i=0; i < thisNode.jjtGetNumChildren(); i++){

	    	SimpleNode node = (SimpleNode)thisNode.jjtGetChild(i);
    		extractPathExpression(node, expressionStack );
    	}
    	
//		an expression was pushed for the predicate or top level node, pop it off
//		unless it is the last one left on the stack
	    if( record != null && expressionStack.size() > 1 ){
			expressionStack.pop();
	    }
    }

}
