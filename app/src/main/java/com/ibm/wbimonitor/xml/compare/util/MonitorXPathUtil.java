package com.ibm.wbimonitor.xml.compare.util;

import com.ibm.wbimonitor.xml.compare.ComparePlugin;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.MmDynamicContextBean;
import com.ibm.wbimonitor.xml.model.util.MmDynamicPropertyHandler;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.JXPathIntrospector;
import org.apache.commons.jxpath.Pointer;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Collection of utility methods for use with XML Xpaths.
 */
public final class MonitorXPathUtil {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2011."; //$NON-NLS-1$
	

	/**
	 * The given objects is traversed up to the root object and the elements
	 * traversed are put on an Xpath-like string. Siblings with the same name
	 * are identified by their id, or by their index if they have no id.
	 * 
	 * @param o
	 *            an EObject
	 * @return the string
	 */
	public static String generateXPath(Object o) {
		// Segments are collected from the object upward, so each is inserted at the front to end
		// in root-to-leaf order.
		List segments = new ArrayList();
		if (o instanceof EObject) {
			EObject eObject = (EObject) o;
			while (eObject != null) {
				EObject parent = eObject.eContainer();
				// The containment root adds no segment, so an object without a container, or a
				// non-EObject, yields ".".
				if (parent != null) {
					StringBuffer seg = new StringBuffer();
					EStructuralFeature ref = eObject.eContainingFeature();
					String name = ref.getName();
					// A single-valued feature needs no predicate because the feature name alone
					// identifies the child.
					if (! ref.isMany()) {
						seg.append(name);
					} else {
						boolean foundId = false;
						// Only a String value of an "id" feature is used as the key; a class
						// without "id", or a non-String id value, falls back to the position.
						EStructuralFeature idRef = eObject.eClass().getEStructuralFeature("id");
						if (idRef != null) {
							Object idValObj = eObject.eGet(idRef);
							if (idValObj instanceof String) {
								String idVal = (String)idValObj;
    							seg.append(name);
    							seg.append("[@id=\""); //$NON-NLS-1$
    							seg.append(idVal);
    							seg.append("\"]"); //$NON-NLS-1$
    							foundId = true;
							}							
						}
						if ( ! foundId ) {
    						List siblings = (List) parent.eGet(ref);
    						// Positions are 1-based as in XPath, so the first sibling yields
    						// name[1].
    						int idx = siblings.indexOf(eObject) + 1;
    						seg.append(name);
    						seg.append("["); //$NON-NLS-1$
							seg.append(idx);
							seg.append("]"); //$NON-NLS-1$
						}
					}
					segments.add(0, seg);
				}
				eObject = parent;
			}
		}
		StringBuffer xpath = new StringBuffer();
		if (! segments.isEmpty()) {
			// Example: root -> "a" (single-valued) -> "b" (list, id "x") gives a/b[@id="x"], with
			// no leading slash.
			for (int i = 0; i < segments.size(); ++i) {
				StringBuffer segment = (StringBuffer) segments.get(i);
				if (i > 0) {
					xpath.append("/"); //$NON-NLS-1$
				}
				xpath.append(segment);
			}
		} else {
			// Just refer to the context object.
			xpath.append("."); //$NON-NLS-1$
		}
		return xpath.toString();
	}

	/**
	 * Failed evaluations are logged by default.
	 */
	public static Object evaluate(String xpath, Object context) {
		return evaluate(xpath, context, true);
	}

	/**
	 * Evaluates an XPath string against the given context object. If the xpath
	 * is invalid a <code>null</code> is returned.
	 * 
	 * @param xpath
	 *            the XPath string.
	 * @param context
	 *            the context; if <code>null</code>, <code>null</code> is returned.
	 * @param log
	 *            flag to turn on logging. The exception stack is just writen to
	 *            the Error Log.
	 * @return the object the xpath refers to, <code>null</code> if the xpath
	 *         is invalid.
	 */
	public static Object evaluate(String xpath, Object context, boolean log) {
		Object result = null;
		if ((xpath != null) && (context != null)) {
			try {
				// Only JXPathException is caught, so other runtime exceptions reach the caller.
				result = JXPathContext.newContext(context).getValue(xpath);
			} catch (JXPathException ex) {
				if (log) {
					ComparePlugin.getDefault().getLog().log(
							new Status(IStatus.WARNING, "com.ibm.wbimonitor.xml.compare", 1, ex.getLocalizedMessage(), ex)); //$NON-NLS-1$
				}
			}
		}
		return result;
	}

	/**
	 * Evaluates an XPath string against the given EMF model by walking
	 * simple xpaths (which only "leafs" into the composite model)
	 * like /processTemplates/o0 or /processTemplates/o0/o5. If the xpath is invalid
	 * or cannot be fully resolved, <code>null</code> is returned.
	 * 
	 * @param xpath
	 *            the XPath string.
	 * @param modelroot
	 *            the model root.
	 * @return the EObject the xpath refers to, <code>null</code> if the xpath
	 *         is invalid or refers to another element.
	 */
	public static Object evaluateFromModel(String xpath, Object modelroot) {
		Object result = null;
		if (xpath != null && modelroot instanceof DocumentRoot) {
			try {
				// The walk returns [object, remaining path], and an empty remainder means every
				// segment was resolved.
				List xpathResult = getAnyXPathChild(xpath, (DocumentRoot)modelroot);
				Object obj = xpathResult.get(0);
				String s = (String) xpathResult.get(1); // If empty, then full xpath was processed. 
				// On a partial walk the list holds the root and the original path, so it is
				// rejected here instead of returning the root.
				if (obj != null && obj instanceof EObject && "".equals(s)) { //$NON-NLS-1$
					result = obj;
				}
			} catch (JXPathException ex) {
				ComparePlugin.getDefault().getLog().log(
						new Status(IStatus.WARNING, "com.ibm.wbimonitor.xml.compare", 1, ex.getLocalizedMessage(), ex)); //$NON-NLS-1$
			}
		}
		return (EObject)result; 
	}
	
	/**
	 * Returns a collection of the EObjects that are referenced within the given subtree.
	 * @param xpath
	 *            the XPath string.
	 * @param context
	 *            the object in model that is the subtree.
	 * @return a collection of EObject, may be empty but not null
	 */
	public static Collection getReferencedEObjects( String xpath, Object context ) {
		List result = new ArrayList();
		
		try {
			// A null xpath or context yields an empty list.
			if((xpath != null) && (context != null)) {
		    	// register MmDynamicContextBean class
		    	JXPathIntrospector.registerDynamicClass(MmDynamicContextBean.class, MmDynamicPropertyHandler.class);
		    	
		    	// construct context object
		    	JXPathContext ctx = MonitorXPathUtil.buildDynamicContextBean(context);
		    	
		    	// creates a reader for xpath 
		    	StringReader reader = new StringReader(xpath);
				
		    	// create parser
				XPath parser = new XPath(reader);
				
				// now we parse the xpath ... 
				// ... and get a SimpleNode object as parse tree 
				SimpleNode root = parser.XPath2();
				
				// now extract expression 
				Stack stack = new Stack();
				// The outermost Expression stays on the stack after extraction and is popped next.
				extractPathExpression(root, stack);
				
				// collect referenced EOject now
				Expression exp = (Expression)stack.pop();
				// This is the only write to the result, so an exception leaves it empty and never
				// partly filled.
				result.addAll(collectReferencedEObjects(exp, ctx));
			}
		}
		catch (ParseException ex) {
			// XPath is not valid. Return an empty collection
		}
		catch (JXPathException ex) {
			// XPath is not valid. Return an empty collection
		}
		
		return result;
	}
	
	/**
	 * Builds <code>org.apache.commons.jxpath.JXPathContext</code> from given object
	 * and returns it.
	 * 
	 * @param o object to base <code>org.apache.commons.jxpath.JXPathContext</code> on, must not be <code>null</code>.
	 * @return JXPathContext the <code>org.apache.commons.jxpath.JXPathContext</code> from the given object.
	 */
	private static JXPathContext buildDynamicContextBean(Object o) {
		JXPathContext result = null;
		
		if (o instanceof NamedElementType) {
			// eResource() is dereferenced unchecked, so a NamedElementType passed here must belong
			// to a resource.
			String frag = ((EObject)o).eResource().getURIFragment((EObject)o);
			if (frag != null) {
				EObject root = getRoot((EObject)o);
				// The context is rooted at the containment root because the URI fragment is used
				// as a path from that root. The relative context then places later relative steps
				// at the object itself.
				JXPathContext rootCtx = JXPathContext.newContext(new MmDynamicContextBean(root));
				result = rootCtx.getRelativeContext(rootCtx.getPointer(frag));
			}
		}
		
		// Other objects, or a null fragment, get a context rooted at the object itself.
		if (result == null) {
			// construct root context object
			result = JXPathContext.newContext(new MmDynamicContextBean(o));
		}
		
		return result;
	}
	
	/**
	 * Returns the root container of the given eObject.
	 * @param eObject
	 * @return root
	 */
	private static EObject getRoot(EObject eObject) {
		EObject root = eObject;
		// An object without a container is its own root.
		while (root.eContainer() != null) {
			root = root.eContainer();
		}
		return root;
	}
	
	/**
	 * Collects all referenced eobjects in the given <code>{@link JXPathContext}</code>
	 * using the given xpath expression. 
	 * 
	 * @param expression xpath expression to collect eobject for
	 * @param ctx context tree to collect eobject in
	 * @return Collection referenced eobjects occuring in data model, do not returns <code>null</code>.
	 */
	private static Collection collectReferencedEObjects(Expression expression, JXPathContext ctx) {
		// A HashSet keeps an object only once, even when several paths or steps reach it.
		Collection result = new HashSet();
		if ((expression != null) && (ctx != null)) { // pre-condition: context and expression
		    Iterator pathExpressionIter = expression.getPathExpressions().iterator();
		    while (pathExpressionIter.hasNext()) {
		    	PathExpression pathExpression = (PathExpression)pathExpressionIter.next();
		    	Iterator stepsIter = pathExpression.getSteps().iterator();
		    	int stepIterCount = 0;
		    	// Each path expression starts again from the given context, not from where the
		    	// previous path ended.
		    	JXPathContext currentCtx = ctx;
		    	// A JXPathException abandons only the current path, and objects collected from its
		    	// earlier steps stay in the result.
		    	try {
			    	while (stepsIter.hasNext()) {
			    		Step step = (Step)stepsIter.next();
			    		String qName = step.getQName();
			    		if (currentCtx != null) { // resolve current context value
		    				Pointer pointer;
		    				// Only the first step of an absolute path is resolved from the
		    				// document root. Later steps are resolved relative to the context
		    				// reached by the previous step.
		    				if ((pathExpression.getAbsolute()) && (stepIterCount == 0)) {
		    					// first step in an absolute path
		    					pointer = currentCtx.getPointer("/" + qName); //$NON-NLS-1$
		    				}
		    				else {
		    					// relative path
		    					pointer = currentCtx.getPointer("./" + qName); //$NON-NLS-1$
		    				}
		    				// Every step narrows the context, so objects reached by intermediate
		    				// steps are collected as well as the final one.
		    				currentCtx = currentCtx.getRelativeContext(pointer);
		    				if ((currentCtx != null) && (currentCtx.getContextBean() != null)) { 
		    					// the context value references a emodel value
		    					Object o = currentCtx.getContextBean();
		    					// Only values wrapped in MmDynamicContextBean are collected, and
		    					// other context beans are skipped.
		    					if (o instanceof MmDynamicContextBean) {
		    						o = ((MmDynamicContextBean)o).getContextObject();
		    						if (o != null) { // eobject found
		    							result.add(o);
		    						}
		    					}
		    				}
		    			}
						// The counter advances even when the context became null, so a later step
						// is never treated as the first absolute one.
						stepIterCount++;
	    			}
		    	}
		    	catch (JXPathException ex) {
		    		// for invalid context refernces catch exception and ignore this path
		    	}
		    }
		}
		
		return result;
	}
	
	/**
	 * Returns a String for the given SimpleNode
	 * 
	 * @param top
	 *            the node to get a String for
	 * 
	 * @return String a concatenation of String representation of subtree starting
	 *         at node top
	 * 
	 */
	private static String getValue(SimpleNode top) {
		final StringBuffer result = new StringBuffer();

		// The visit is pre-order: a node's own value is appended before its children's, which
		// rebuilds the text in tree order.
		XPathVisitor visitor = new XPathVisitor() {
			public Object visit(SimpleNode node, Object data) {
				if (node.getValue() != null) {
					((StringBuffer) data).append(node.getValue());
				}
				return node.childrenAccept(this, data);
			}
		};
		
		top.jjtAccept(visitor, result);
		return result.toString();
	}	

	
	/**
	 * This method does dissect and XPath expression into a tree structure. 
	 * The resulting tree structure refelcts XPath expressions like this:
	 * 
	 * <pre>
	 * RelativeLocationPath := Step | RelativeLocationPath "/" Step
	 * 
	 * Step := QNameNode Predicate*
	 * 
	 * QNameNode := QName | "."
	 * 
	 * QName := ncname
	 * 
	 * Predicate := "[" predicatecontent "]"
	 * </pre>
	 * 
	 * The predicate content part is supposed to follow this scheme:
	 * 
	 * <pre>
	 * PredicateContent := Positional | AttributeComparison
	 * 
	 * Positional = Digit*
	 * 
	 * Digit := [0-9]
	 * 
	 * AttributeComparison := "@" name "=" value
	 * </pre>
	 * 
	 * @param node the node where to start seeking expressions
	 * @param stack stack to manage expression, steps, predicates
	 * 
	 */	
	public static void extractPathExpression(SimpleNode node, Stack stack) {
		
		// This is set only when this node pushed a new Expression, so the same Expression is
		// popped after the children are processed.
		Expression expression = null;
		
		switch (node.id) {
        case 1: {
        	// Expression container node
        	expression = new Expression();
        	stack.push(expression);
        	break;
		}
        case 22: {
        	// Path expression node
        	Expression exp = (Expression)stack.peek();
        	// The constructor appends the new path expression to the Expression on top of the
        	// stack, so the local is not needed.
        	PathExpression pathExpression = new PathExpression(exp);
        	break;
		}
        case 23: {
        	// Absolute path
        	Expression exp = (Expression)stack.peek();
        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
        			exp.getPathExpressions().size() - 1);
        	// The flag is set only before the first step is added, so a later occurrence inside
        	// the same path leaves it unchanged.
        	if (pathExpression.getSteps().isEmpty()) {
        		pathExpression.setAbsolute(true);
        	}
			break;
		}
		// This case is handled the same way as the previous one.
		case 24: {
        	// Absolute path
        	Expression exp = (Expression)stack.peek();
        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
        			exp.getPathExpressions().size() - 1);
        	if (pathExpression.getSteps().isEmpty()) {
        		pathExpression.setAbsolute(true);
        	}
        	break;
			
		}
        case 29: {
        	// Abbrev-Relative Step node '..'
        	Expression exp = (Expression)stack.peek();
        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
        			exp.getPathExpressions().size() - 1);
        	// The constructor appends the step to the current path, which
        	// collectReferencedEObjects later resolves as "./..".
        	Step step = new Step(pathExpression);
        	step.setQName("..");
        	break;
		}
		case 31: {
        	// Full-Relative Step node
        	String qName = null;
        	SimpleNode tmpNode = null;
        	
        	// A name is taken only from a first child of the checked kind; otherwise no step is
        	// created.
        	if (node.jjtGetNumChildren() > 0) {
	        	tmpNode = (SimpleNode)node.jjtGetChild(0);

	        	if (tmpNode.id == 71) {
	        		qName = tmpNode.getValue();
	        	}
        	}
        	
        	if (qName != null) {
	        	Expression exp = (Expression)stack.peek();
	        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
	        			exp.getPathExpressions().size() - 1);
	        	Step step = new Step(pathExpression);
	        	step.setQName(qName);
	        	// The positions record where the name stands in the parsed text.
	        	step.setBeginCol(tmpNode.beginCol);
	        	step.setEndCol(tmpNode.endCol);
	        	step.setBeginLn(tmpNode.beginLn);
	        	step.setEndLn(tmpNode.endLn);
        	}
        	
			break;
		}
        case 36: {
        	// Predicate node: attached to the last step of the current path expression
        	Expression exp = (Expression)stack.peek();
        	// A predicate with no path expression or no step before it is ignored and pushes no
        	// container.
        	if (!exp.getPathExpressions().isEmpty()) {
	        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
	        			exp.getPathExpressions().size() - 1);
	        	if (!pathExpression.getSteps().isEmpty()) {
	        		Step step = (Step)pathExpression.getSteps().get(pathExpression.getSteps().size() - 1);
	        		final Predicate predicate = new Predicate();
	        		step.getPredicates().add(predicate);
	        		
	        		XPathVisitor visitor = new XPathVisitor() {
	        			public Object visit(SimpleNode predNode, Object data) {
	        				switch (predNode.id) {
	        				case 2: {
	        					// comparison; only "@attribute = value" is recorded
	        					if (predNode.jjtGetNumChildren() <= 0) {
	        						break;
	        					}
	        					SimpleNode opNode = (SimpleNode)predNode.jjtGetChild(0);
	        					if ((opNode.getValue() != null) && opNode.getValue().equals("=")) { //$NON-NLS-1$
	        						String left = MonitorXPathUtil.getValue((SimpleNode)opNode.jjtGetChild(0));
	        						String right = MonitorXPathUtil.getValue((SimpleNode)opNode.jjtGetChild(1));
	        						// strip surrounding quotes
	        						if (right.matches("[\\\"|\\']\\w*[\\\"|\\']")) { //$NON-NLS-1$
	        							right = right.substring(1, right.length() - 1);
	        						}
	        						if (left.startsWith("@")) { //$NON-NLS-1$
	        							// An index of -1 marks an attribute predicate, which
	        							// toString relies on to print @name=value.
	        							predicate.setIndex(-1);
	        							predicate.setAttributeName(left.substring(1));
	        							predicate.setAttributeValue(right);
	        						}
	        						break;
	        					}
	        					predNode.childrenAccept(this, null);
	        					break;
	        				}
	        				case 38: {
	        					// positional predicate
	        					predicate.setIndex(Integer.parseInt(predNode.getValue()));
	        					break;
	        				}
	        				default: {
	        					predNode.childrenAccept(this, null);
	        					break;
	        				}
	        				}
	        				return null;
	        			}
	        		};
	        		// The visitor runs over the predicate subtree before the general child
	        		// recursion below.
	        		node.jjtAccept(visitor, null);
	        		
	        		// the predicate content gets its own expression container
	        		expression = new Expression();
	        		stack.push(expression);
	        	}
        	}
        	break;
        }
        case 37: {
        	// Current  node 
        	
        	// only a step if the enclosing path expression has more than one child
        	SimpleNode relativeRelativeLocationPathNode = getParentPathExpr(node);
        	
        	// A node whose enclosing path expression has a single child is not recorded as a step.
        	if ((relativeRelativeLocationPathNode != null)
        			&& (relativeRelativeLocationPathNode.jjtGetNumChildren() > 1)) {

	        	String qName = node.getValue();
	        	Expression exp = (Expression)stack.peek();
	        	PathExpression pathExpression = (PathExpression)exp.getPathExpressions().get(
	        			exp.getPathExpressions().size() - 1);
	        	Step step = new Step(pathExpression);
	        	step.setBeginCol(node.beginCol);
	        	step.setEndCol(node.endCol);
	        	step.setBeginLn(node.beginLn);
	        	step.setEndLn(node.endLn);
	        	
	        	// A quoted name loses its quotes and is converted to an NCName, and the column
	        	// range shrinks by one on each side to cover only the inner text.
	        	if ((qName != null) && (qName.startsWith("'") && qName.endsWith("'"))) {
	        		String tmpQName = qName.substring(1, qName.length() - 1);
	        		step.setBeginCol(node.beginCol + 1);
		        	step.setEndCol(node.endCol - 1);
	        		qName = NCNameConverter.stringToNcname(tmpQName);
	        	}
	        	step.setQName(qName);
        	}
        	break;
		}
		}

        // Children are processed depth-first in document order, so steps are appended in the order
        // they appear.
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            extractPathExpression((SimpleNode)node.jjtGetChild(i), stack);
        }
        
        // remove Expression container node after its subtree has been processed
        if ((expression != null) && (stack.size() > 1)) { 	// keep the outermost expression container
	        stack.pop();
        }

	}
	
	
	/**
	 * Return PathExpr node parent of node
	 * 
	 * @param node A SimpleNode
	 * 
	 * @return parent pathexpr of from node
	 */	
	private static SimpleNode getParentPathExpr(SimpleNode node) {
		// The search starts at the parent, so the node itself is never returned; the nearest
		// matching ancestor is returned, or null.
		SimpleNode parentNode = (SimpleNode)node.jjtGetParent();

		while (parentNode != null)
		{
	        switch (parentNode.id) {
	        case 22: {
	        	// Expression node
	        	return parentNode;
			}
	        }	
	        parentNode = (SimpleNode)parentNode.jjtGetParent();
		}
		return null; // nothing found
	}	
	

	/**
	 * Walks the given xpath string down from the rootobject. Does not use JXPAth and thus does not throw a JXPathException.
	 *  
	 * @param xpath String, XPath to rootobject
	 * @param rootobject EObject the rootobject
	 * 
	 * @return List with two items: the last child and an empty string if the whole xpath could be resolved,
	 * otherwise the rootobject and the given xpath
	 */
	public static List getAnyXPathChild(String xpath, EObject rootobject){
    	// One "/"-separated segment is consumed per pass, and the loop stops at the first segment
    	// that does not resolve.
    	String subpath = xpath;
    	EObject parent = rootobject;
    	int index = -1;
    	boolean done = true;
    	
    	while (!"".equals(subpath) && done ) { //$NON-NLS-1$
    		done = false;
    		index = subpath.indexOf("/"); //$NON-NLS-1$
    		String child = subpath;
    		if (index >= 0) {
    			child = subpath.substring(0, index);
    		}
    		// A segment without a predicate is matched by name against a reference whose value is
    		// a single EObject.
    		if ((child != "") && (child.indexOf("[") == -1)) { 	// OR parent is correct //$NON-NLS-1$ //$NON-NLS-2$
    			for (Iterator i = parent.eClass().getEAllReferences().iterator(); i.hasNext();) {
    				EReference ref = (EReference) i.next();
    				if (child.equals(ref.getName()) ) { 	// ok, reference name found in containment reference feature
    					Object value = parent.eGet(ref);
    					// Null or list-valued references do not match here and fall through to the
    					// list handling.
    					if (value instanceof EObject) { // single containment
    						parent = (EObject) value; 	// remember new parent
    						done = true; 	// done with this part, proceed with next part
    						break;
    					}
    				}
    			}
    		}
    		
    		if (!done) { 	// not done yet, test for containment lists
    			String tmpstr = subpath;
    			int ind = tmpstr.indexOf("["); //$NON-NLS-1$
	    		String name = null;
    			// A segment that starts with "[" has no name and is left unresolved.
    			if (ind > 0) { 	// predicate found -> look for name of possible container node
	        		name = tmpstr.substring(0, ind);
	        		ind = tmpstr.indexOf('"');
	        		String id = null;
	        		// The quote must come before the next "/", so an id in a later segment is not
	        		// used. Example: a[@id="x"]/b yields id x for segment a.
	        		if ((ind != -1) && ((index == -1) || (ind < index))) { 	// has id part
	        			tmpstr = tmpstr.substring(ind + 1);
	            		ind = tmpstr.indexOf('"');
	            		id = tmpstr.substring(0, ind);
	        		}
	        		if (id != null) { 	// has id part and is id part of current part
	        			// has to be container list with id attribute, so use it to find child to proceed
	        			// traverse through all references of containers class and test if current one is a list of children
	    				for (Iterator i = parent.eClass().getEAllReferences().iterator(); i.hasNext();) {
	    					EReference ref = (EReference) i.next();
	        				if (name.equals(ref.getName())) { //$NON-NLS-1$
	        					Object value = parent.eGet(ref);
	        					if (value instanceof List) {
	        						for (Iterator j = ((List) value).iterator(); j.hasNext();) {
	            						Object node = j.next();
	            						if (node instanceof EObject) {
	            							EObject part = (EObject) node;
	            							EClass partClass = part.eClass();
		            						EStructuralFeature ref2 = partClass.getEStructuralFeature("id"); //$NON-NLS-1$
		            						if (ref2 != null) {
		            							Object o = part.eGet(ref2);
		            							if (o instanceof String) {
		            								String compid = (String) o;
		            								// The first child whose String id equals the given
		            								// id is taken.
		            								if (id.equals(compid)) {
		                								parent = (EObject) node; // ok, container part found yet
		                	    						done = true;
		                	    						break;
		            								}
		            							}
		            						}
	            						}
	            					}
	            				}
	            			}
	        			}
	        		}
	        		else { 	// there is a predicate but no id part, so it is supposed to be a simple index predicate 
	        			tmpstr = subpath;
	            		ind = tmpstr.indexOf('[');
	            		if ((ind != -1) && ((index == -1) || (ind < index))) { 	// has predicate
		        			tmpstr = tmpstr.substring(ind + 1);
		            		ind = tmpstr.indexOf(']');
		            		String val = tmpstr.substring(0, ind);
		            		try {
		            			// A predicate that is not an integer throws, and the exception is
		            			// caught below, leaving the segment unresolved.
		            			Integer ival = Integer.valueOf(val);
								if (ival.intValue() >= 1) { 	// seems to be some positional index
			        				EList allrefs = parent.eClass().getEAllReferences();
			        				List contents = new Vector();
			        				
			        				// The EObject children of every reference with the matching
			        				// name are gathered in reference order.
			        				for (Iterator j = allrefs.iterator(); j.hasNext();) {
			        					EReference refcontent = (EReference) j.next();
			        					if (name.equals(refcontent.getName())) { 	// found matching name in the container's containment candidates
			        						Object value = parent.eGet(refcontent);
					        				if (value instanceof List) {
					        					for (Iterator iterator2 = ((List) value).iterator(); iterator2
												.hasNext();) {
					        						Object val2 = iterator2.next();
												if (val2 instanceof EObject) {
					        							contents.add(val2);
					        						}
					        					}
					        				}
			        					}
			        				}
			        				// Positions are 1-based, so [1] selects contents.get(0); a
			        				// position beyond the size leaves the segment unresolved.
			        				if (ival.intValue() >= 1 && ival.intValue() <= contents.size()) {
			        					done = true;
			        					parent = (EObject) contents.get(ival.intValue() - 1);
			        				}
								}
							} catch (Exception ex) {
								// not a usable index; the xpath stays unresolved
							}
	            		}
	        		}
	    			
    			}
    		}
    		
    		// The path advances to the text after this segment's separator.
    		if (done && index >= 0) {
    			subpath = subpath.substring(index + 1);
    		} else if (done) {
    			subpath = ""; //$NON-NLS-1$
    		}
    	}
    	
    	List result = new Vector(2);
    	// The result is [resolved object, ""] on success, and otherwise [rootobject, original
    	// xpath], so it does not tell how far the walk got.
    	if ("".equals(subpath)) { //$NON-NLS-1$
    		result.add(parent); 
    		result.add(subpath);
		} else {
			result.add(rootobject); 
			result.add(xpath);
		}
		return result;
	}	

	/**
	 * Util.xp.Expression
	 * 
	 * Class caputring any expression list as subnodes
	 *
	 */
	public static class Expression {
    	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; //$NON-NLS-1$
		
		private List pathExpressions = null; // container for all Util.xp.PathExpressions
		
		/**
		 * Instances are only created in extractPathExpression, through this private constructor.
		 */
		private Expression() {
			pathExpressions = new ArrayList();
		}
		
		public List getPathExpressions() {
			return this.pathExpressions;
		}
		
		public String toString() {
			StringBuffer result = new StringBuffer();
			for(int i = 0; i < pathExpressions.size(); i++) {
				PathExpression nx = (PathExpression)pathExpressions.get(i);
				if (i != 0) { // fist one has no ", " before
					result.append(", ");
				}
				result.append(nx);
			}
			return result.toString();
		}
	}

	/**
	 * Util.xp.PathExpression
	 * 
	 * Class captures any XPad Path in terms of a Relative Relative Location
	 * Path. I.e. a list of XPath Path items
	 *
	 */
	public static class PathExpression {
    	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; //$NON-NLS-1$
		
		private List steps = null; // the step list
		private boolean absolute = false;
		
		/**
		 * Creating a path expression always registers it with its container, so the two steps
		 * cannot be separated.
		 */
		private PathExpression(Expression expression) {
			steps = new ArrayList();
		    // PathExpression is always added to parent Expression container node
			expression.getPathExpressions().add(this);
		}
		
		public void setAbsolute(boolean absolute) {
			this.absolute = absolute;
		}
		
		public boolean getAbsolute() {
			return absolute;
		}
		
		public List getSteps() {
			return steps;
		}
		
		public String toString() {
			StringBuffer result = new StringBuffer();
			for(int i = 0; i < steps.size(); i++) {
				Step nx = (Step)steps.get(i);
				if (i != 0) { // fist one has no "/" before
					result.append("/");
				}
				result.append(nx);
			}
			return result.toString();
		}
		
	}
	
	/**
	 * Util.xp.Predicate
	 * 
	 * Class representing a predicate
	 *
	 */
	public static class Predicate {

    	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; //$NON-NLS-1$

    	/**
    	 * The index defaults to 0, and -1 marks an attribute comparison.
    	 */
    	private int fIndex;
    	private String fAttrName;
    	private String fAttrValue;
    	
    	private Predicate() {
    	}

		public int getIndex() {
			return fIndex;
		}

		public void setIndex(int index) {
			fIndex = index;
		}

		public String getAttributeName() {
			return fAttrName;
		}

		public void setAttributeName(String attrName) {
			fAttrName = attrName;
		}

		public String getAtttributeValue() {
			return fAttrValue;
		}

		public void setAttributeValue(String attrValue) {
			fAttrValue = attrValue;
		}
		
		public String toString() {
			// Any index of 0 or more is printed as a plain number.
			if (fIndex > -1) {
				return (new StringBuilder(String.valueOf(fIndex))).toString();
			} else {
				return (new StringBuilder("@")).append(getAttributeName()).append("=") //$NON-NLS-1$ //$NON-NLS-2$
						.append(getAtttributeValue()).toString();
			}
		}
    }
	
	/**
	 * Util.xp.Step
	 * 
	 * Class representing a Path Item within an XPath path
	 *
	 */
	public static class Step {
    	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2010."; //$NON-NLS-1$

		private String qName = null;
		private List predicates = null;
		
		// begin & end position within the parsed xpath that are relevant for this step.
		private int beginCol = -1;
		/**
		 * The value -1 means no position was recorded, as for ".." steps.
		 */
		private int endCol = -1;
		private int beginLn = -1;
		private int endLn = -1;
		
		private Step(PathExpression pathExpression) {
			predicates = new ArrayList();
			// Creating a step always appends it to the path expression's step list.
			pathExpression.getSteps().add(this);
		}
		
		public List getPredicates() {
			return predicates;
		}
		
		public String toString() {
			StringBuffer result = new StringBuffer();
			result.append(qName);
			for(int i = 0; i < predicates.size(); i++) {
				Predicate px = (Predicate)predicates.get(i);
					result.append("[");
					result.append(px);
					result.append("]");
			}
			return result.toString();
		}
		
		public String getQName() {
			return qName;
		}
		
		public void setQName(String qName) {
			this.qName = qName;
		}
		
		public int getBeginCol() {
			return beginCol;
		}
		public void setBeginCol(int beginCol) {
			this.beginCol = beginCol;
		}
		public int getBeginLn() {
			return beginLn;
		}
		public void setBeginLn(int beginLn) {
			this.beginLn = beginLn;
		}
		public int getEndCol() {
			return endCol;
		}
		public void setEndCol(int endCol) {
			this.endCol = endCol;
		}
		public int getEndLn() {
			return endLn;
		}
		public void setEndLn(int endLn) {
			this.endLn = endLn;
		}
	}
}
