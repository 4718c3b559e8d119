package com.ibm.wbimonitor.xml.core.xpath.util;

import com.ibm.wbimonitor.xml.core.CorePlugin;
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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Utility class to facilitate obtaining data from an XPath statement.
 */
public final class MonitorXPathUtil {

    public static final String COPYRIGHT = 
        "Copyright Acme Software 2006, 2011."; //$NON-NLS-1$

    //-- Public methods --------------------------------------------------------
    /**
     * Returns an XPath string given a point into a model tree.
     * 
     * @param object the model object used the calculate the XPath
     * 
     * @return the generated XPath.
     * 
     */
    public static String generateXPath(Object object) {
        // Steps are collected from the object up to the tree root. Each one is inserted at the
        // front, so the finished path reads from the root down. The root adds no step, so the
        // result is relative and has no leading slash. For example, an object with id "A" in a
        // many-valued feature "mc", inside a single-valued "attDes" of the root, gives
        // attDes/mc[@id="A"].
        List steps = new ArrayList();

        if (object instanceof EObject) {
            EObject currentObj = ((EObject) object);

            while (currentObj != null) {
                EObject containerObj = currentObj.eContainer();

                if (containerObj != null) {
                    StringBuffer currentStep = new StringBuffer();
                    EStructuralFeature containingFeature = currentObj.eContainingFeature();
                    String fName = containingFeature.getName();

                    // A single-valued feature names exactly one child, so its bare name is enough
                    // as the step.
                    if (! containingFeature.isMany()) {
                        currentStep.append(fName);
                    } else {
                        // Look for an 'id' attribute of the current object
                        boolean addedIdStep = false;
                        // Objects in a list are told apart by an "id" feature when their class has
                        // one. The id value is written into the predicate as it is.
                        EStructuralFeature idFeature = currentObj.eClass().getEStructuralFeature("id"); //$NON-NLS-1$

                        if (idFeature != null) {
                            Object idAttribute = currentObj.eGet(idFeature);

                            // A null or non-String id falls through to the positional form below.
                            if (idAttribute instanceof String) {
                                currentStep.append(fName);
                                currentStep.append("[@id=\""); //$NON-NLS-1$
                                currentStep.append((String)idAttribute);
                                currentStep.append("\"]"); //$NON-NLS-1$

                                addedIdStep = true;
                            }
                        }

                        // No 'id' attribute so use an index
                        if (! addedIdStep) {
                            List containerList = (List)containerObj.eGet(containingFeature);    
                            // XPath positions start at 1. The third element of the list (indexOf
                            // 2) becomes fName[3].
                            int index = containerList.indexOf(currentObj) + 1;
                            currentStep.append(fName);
                            currentStep.append("[");  //$NON-NLS-1$
                            currentStep.append(index);
                            currentStep.append("]");  //$NON-NLS-1$
                        }
                    }

                    steps.add(0, currentStep);
                }

                currentObj = containerObj;
            }
        }

        // Build the XPath from the steps collected
        StringBuffer xpath = new StringBuffer();

        // A non-EObject, or an object with no container, produces no steps and yields ".".
        if (steps.isEmpty()) {
            xpath.append(".");  //$NON-NLS-1$
        } else {
            for (int i = 0; i < steps.size(); ++i) {
                StringBuffer currentStep = (StringBuffer)steps.get(i);

                if (i > 0) {
                    xpath.append("/");  //$NON-NLS-1$
                }

                xpath.append(currentStep);
            }
        }

        return xpath.toString();
    }

    /**
     * Evaluates the specified xpath in the context of the target object.
     *
     * @param xpath xpath string
     * @param object target object
     * @return result object
     */
    public static Object evaluate(String xpath, Object object) {
        return evaluate(xpath, object, true);
    }

    /**
     * Evaluates the specified xpath in the context of the target object.
     *
     * @param xpath xpath string
     * @param object target object
     * @param logError flag to control logging of the error
     * @return result object
     */
    public static Object evaluate(String xpath, Object object, boolean logError) {
        // Stays null when either argument is null or when JXPath cannot evaluate the path. With
        // logError false, such failures are silent.
        Object result = null;

        if ((xpath != null) && (object != null)) {
            try {
                JXPathContext context = JXPathContext.newContext(object);
                result = context.getValue(xpath);
            } catch (JXPathException e) {
                if (logError) {
                    CorePlugin.getDefault().getLog().log(
                        new Status(IStatus.WARNING, CorePlugin.getDefault().getBundle().getSymbolicName(), 1,
                            e.getLocalizedMessage(), e));
                }
            }
        }

        return result;
    }

    /**
     * Resolves the specified xpath against a document root and returns the model object
     * it points to, or null if the xpath cannot be fully resolved.
     */
    public static Object evaluateFromModel(String xpath, Object targetObj) {
        Object result = null;
        if (xpath != null && targetObj instanceof DocumentRoot) {
            try {
                
                List listResult = MonitorXPathUtil.getAnyXPathChild(xpath, (DocumentRoot)targetObj);
                // getAnyXPathChild always returns a two-element list: the object reached and the
                // part of the path left over.
                Object lastObject = listResult.get(0);
                String lastSubXPath = (String)listResult.get(1);
                
                // set result object only when the xpath is fully resolved
                if ((lastObject != null) && (lastObject instanceof EObject) && ("".equals(lastSubXPath))) { //$NON-NLS-1$
                    // Only an EObject with an empty remainder is returned. An empty xpath makes no
                    // steps, so the document root itself comes back.
                    result = (EObject)lastObject;
                }
            } catch (JXPathException e) {
                CorePlugin.getDefault().getLog().log(
                        new Status(IStatus.WARNING, CorePlugin.getDefault().getBundle().getSymbolicName(), 1,
                                e.getLocalizedMessage(), e));
            }
        }

        return result;
    }

    /**
     * Returns a collection of objects referenced by the given xpath.
     *
     * @param xpath xpath string
     * @param object target object
     * @return the referenced objects
     */
    public static Collection getReferencedEObjects(String xpath, Object object) {
        List result = new ArrayList();

        try {
            if ((xpath != null) && (object != null)) {
                // The dynamic class is registered before the context is built. Beans wrapped in
                // MmDynamicContextBean then have their properties read through
                // MmDynamicPropertyHandler.
                JXPathIntrospector.registerDynamicClass(MmDynamicContextBean.class, MmDynamicPropertyHandler.class);

                JXPathContext context = buildDynamicContextBean(object);

                StringReader sr = new StringReader(xpath);
                XPath parsedXpath = new XPath(sr);
                SimpleNode root = parsedXpath.XPath2();

                Stack pathExprStack = new Stack();
                extractPathExpression(root, pathExprStack);
                // extractPathExpression never pops the last Expression on the stack, so the
                // outermost one is still there to take.
                Expression expr = (Expression) pathExprStack.pop();
                Collection referenced = collectReferencedEObjects(expr, context);
                result.addAll(referenced);
            }
        } catch (ParseException e) {
            // Unable to parse xpath, just ignore
        } catch (JXPathException e) {
            // ignore
        }

        // Parse or JXPath failures leave this list empty instead of throwing.
        return result;
    }

    //-- Private methods -------------------------------------------------------
    /**
     * Build a dynamic context bean using assuming that the 'object' is an NamedElementType
     *         and can be resolved by using the unique uri fragment within the resource containing it.
     *         If this is the case then a pointer to the corresponding context is created.  Otherwise,
     *         the context bean is created based on 'object' directly.
     */
    private static JXPathContext buildDynamicContextBean(Object object) {
        JXPathContext context = null;

        // The object is re-addressed from the tree root by its URI fragment. Absolute steps then
        // reach the root, while relative steps still start at the object. The object must belong
        // to a resource for eResource() to be usable here.
        if (object instanceof NamedElementType) {
            String uriFragment = ((EObject)object).eResource().getURIFragment((EObject)object);

            if (uriFragment != null) {
                EObject root = getRoot((EObject)object);
                JXPathContext jxRoot = JXPathContext.newContext(new MmDynamicContextBean(root));

                Pointer proot = jxRoot.getPointer(uriFragment);
                context = jxRoot.getRelativeContext(proot);
            }
        }

        // Used when the object is not a NamedElementType or has no URI fragment. The object itself
        // then becomes the only reachable root.
        if (context == null) {
            context = JXPathContext.newContext(new MmDynamicContextBean(object));
        }

        return context;
    }

    /**
     * Walks the containment chain to the topmost object. An uncontained object is its own root.
     */
    private static EObject getRoot(EObject object) {
        EObject root = object;

        while (root.eContainer() != null) {
            root = root.eContainer();
        }

        return root;
    }

    /**
     * Extract referenced EObject from given Context JXPathContextobject using the path expression.
     * Evaluation of a path expression stops when a step cannot be resolved.
     */
    private static Collection collectReferencedEObjects(Expression xpath, JXPathContext context) {
        // A set, so an object reached by several path expressions is reported once.
        HashSet result = new HashSet();

        if ((xpath != null) && (context != null)) {
            Iterator exprItr = xpath.getPathExpressions().iterator();

            while (exprItr.hasNext()) {
                PathExpression expr = (PathExpression)exprItr.next();

                // Every path expression starts again from the caller's context, not from where the
                // previous one ended.
                JXPathContext currentContext = context;

                try {
                    int stepIndex = 0;

                    Iterator stepItr = expr.getSteps().iterator();

                    while (stepItr.hasNext()) {
                        // Only the step name is used. Predicates on the step do not narrow which
                        // object is reached.
                        Step step = (Step)stepItr.next();
                        String qName = step.getQName();

                        if (currentContext != null) {
                            Pointer pointer = null;

                            // Only the first step of an absolute path is looked up from "/". All
                            // later steps are relative to the object the previous step reached.
                            if (expr.absolute && (stepIndex == 0)) {
                                pointer = currentContext.getPointer("/" + qName);  //$NON-NLS-1$
                            } else {
                                pointer = currentContext.getPointer("./" + qName);  //$NON-NLS-1$
                            }

                            currentContext = currentContext.getRelativeContext(pointer);

                            // Every object reached along the path is collected, not only the last
                            // one. For a/b/c, the objects for a, a/b and a/b/c are all added.
                            if ((currentContext != null) && (currentContext.getContextBean() != null)) {
                                Object bean = currentContext.getContextBean();

                                if (bean instanceof MmDynamicContextBean) {
                                    bean = ((MmDynamicContextBean)bean).getContextObject();

                                    if (bean != null) {
                                        result.add(bean);
                                    }
                                }
                            }
                        }

                        ++stepIndex;
                    }
                } catch (JXPathException e) {
                    // ignore
                }
            }
        }

        return result;
    }

    /**
     * Concatenates the values of the node and all its descendants, parent before children and
     * children in order.
     */
    private static String getValue(SimpleNode xpathNode) {
        StringBuffer value = new StringBuffer();

        xpathNode.jjtAccept(new XPathVisitor() {
                public Object visit(SimpleNode node, Object data) {
                    if (node.getValue() != null) {
                        ((StringBuffer)data).append(node.getValue());
                    }

                    return node.childrenAccept(this, data);
                }
            }, value);

        return value.toString();
    }

    /**
     * Walks the parse tree depth-first and builds Expression, PathExpression and Step objects on
     * the stack. Each node is handled before its children, so the path expression created for a
     * node with id 22 exists before the steps below it try to append to it.
     */
    public static void extractPathExpression(SimpleNode node, Stack result) {
        Expression expression = null;
        PathExpression pathExpr = null;
        Step step = null;
        Object entry = null;

        switch (node.id) {
        case 1:
            // Start a new expression
            entry = expression = new Expression();
            result.push(entry);

            break;

        // The PathExpression constructor adds itself to the expression, so no reference needs to
        // be kept here.
        case 22:
            expression = (Expression)result.peek();

            pathExpr = new PathExpression(expression);

            break;

        // The path is marked absolute only if no step has been added yet. A separator between
        // steps leaves the flag unchanged.
        case 23:
            expression = (Expression)result.peek();

            // Mark the last path expression as absolute if it is empty
            pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);

            if (pathExpr.getSteps().isEmpty()) {
                pathExpr.absolute = true;
            }

            break;

        case 24:
            expression = (Expression)result.peek();

            // Mark the last path expression as absolute if it is empty
            pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);

            if (pathExpr.getSteps().isEmpty()) {
                pathExpr.absolute = true;
            }

            break;

        // Adds a parent step. It later resolves as "./.." and keeps the -1 source position.
        case 29:
            expression = (Expression)result.peek();

            pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);

            step = new Step(pathExpr);
            step.setQName("..");  //$NON-NLS-1$

            break;

        case 31:

            String qName = null;
            SimpleNode nodeTest = null;

            // A step is made only when the first child has id 71. For any other node test, no step
            // is added and later steps attach straight to the previous one.
            if (node.jjtGetNumChildren() > 0) {
                nodeTest = (SimpleNode)node.jjtGetChild(0);

                if (nodeTest.id == 71) {
                    qName = nodeTest.getValue();
                }
            }

            if (qName != null) {
                expression = (Expression)result.peek();

                pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);

                step = new Step(pathExpr);
                step.setQName(qName);

                // Set the nodetest location
                step.setBeginCol(nodeTest.beginCol);
                // The step records the source position of the name, not of the whole step node.
                step.setEndCol(nodeTest.endCol);
                step.setBeginLn(nodeTest.beginLn);
                step.setEndLn(nodeTest.endLn);
            }

            break;

        case 36:
            // Predicate of the last step
            expression = (Expression)result.peek();

            if (!expression.getPathExpressions().isEmpty()) {
                pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);

                if (!pathExpr.getSteps().isEmpty()) {
                    step = (Step)pathExpr.getSteps().get(pathExpr.getSteps().size() - 1);

                    final Predicate predicate = new Predicate();
                    // The predicate is attached to the step that precedes it in the path.
                    step.getPredicates().add(predicate);

                    node.jjtAccept(new XPathVisitor() {
                            public Object visit(SimpleNode n, Object userData) {
                                switch(n.id) {
                                case 2:

                                    // Only an equality comparison becomes an attribute predicate.
                                    // Any other comparison is searched deeper for a nested
                                    // equality or number.
                                    if (n.jjtGetNumChildren() > 0) {
                                        SimpleNode compExprNode = (SimpleNode)n.jjtGetChild(0);

                                        if ((compExprNode.getValue() != null) && compExprNode.getValue().equals("=")) {  //$NON-NLS-1$
                                            SimpleNode lhs = (SimpleNode)compExprNode.jjtGetChild(0);
                                            String key = getValue(lhs);

                                            SimpleNode rhs = (SimpleNode)compExprNode.jjtGetChild(1);
                                            // strip surrounding single/double quotes from attrValue
                                            String attrValue = getValue(rhs);
                                            // Only values made of word characters lose their
                                            // surrounding quotes. For example "abc" becomes abc,
                                            // while 'a-b' keeps its quotes.
                                            if (attrValue.matches("[\\\"|\\']\\w*[\\\"|\\']")) { //$NON-NLS-1$
                                                attrValue = attrValue.substring(1, attrValue.length()-1);
                                            }
                                            if (key.startsWith("@"))  { //$NON-NLS-1$
                                                // An index of -1 marks an attribute predicate, as
                                                // getIndex and toString expect. An equality whose
                                                // left side does not start with "@" leaves the index
                                                // at its default 0 and sets no attribute.
                                                predicate.setIndex(-1);
                                                predicate.setAttributeName(key.substring(1));
                                                predicate.setAttributeValue(attrValue);
                                            }

                                            // Stops here so the operands are not visited again as
                                            // separate predicates.
                                            break;
                                        } else {
                                            n.childrenAccept(this, null);
                                        }
                                    }

                                    break;

                                case 38:
                                    // The node's value must be a decimal integer. Otherwise
                                    // NumberFormatException leaves this method, and
                                    // getReferencedEObjects does not catch it.
                                    predicate.setIndex(Integer.parseInt(n.getValue()));
                                    break;
                                default:
                                    n.childrenAccept(this, null);
                                }

                                return null;
                            }
                        }, null);

                    // Paths inside the predicate are gathered into a separate Expression. It is
                    // popped after the children are walked, so those paths never join the outer
                    // expression.
                    entry = expression = new Expression();
                    result.push(entry);
                }
            }

            break;
        case 37:
            // A step is made only when the nearest ancestor with id 22 has more than one child.
            if(getParentPathExpr(node)!=null && getParentPathExpr(node).jjtGetNumChildren()>1){
         
                expression = (Expression)result.peek();
                pathExpr = (PathExpression)expression.getPathExpressions().get(expression.getPathExpressions().size() - 1);
                step = new Step(pathExpr);
                String str = node.getValue();
                // Set the begincol
                step.setBeginCol(node.beginCol);
                step.setEndCol(node.endCol);
                step.setBeginLn(node.beginLn);
                step.setEndLn(node.endLn);
                // A quoted name is unquoted, its column range is narrowed by one at each end, and
                // it is converted to an NCName. For example 'ab' at columns 5 to 8 becomes ab at 6
                // to 7.
                if(str != null && str.startsWith("'") && str.endsWith("'")) { //$NON-NLS-1$ //$NON-NLS-2$
                    str = str.substring(1, str.length()-1);
                    // Shift begin and endCol to exclude beg single-quote and ending single-quote
                    step.setBeginCol(node.beginCol+1);
                    step.setEndCol(node.endCol-1);
                    str = NCNameConverter.stringToNcname(str);
                }
                step.setQName(str);
            }
            break;
        }
        
        
        // Children are visited after this node, so they see any Expression this node pushed.
        for (int i = 0; i < node.jjtGetNumChildren(); ++i) {
            SimpleNode child = (SimpleNode)node.jjtGetChild(i);

            extractPathExpression(child, result);
        }

        // entry is set only when this call pushed an Expression. It is popped after its subtree
        // unless it is the only one left, so the outermost Expression survives for the caller.
        if (entry != null) {
            if (result.size() > 1) {
                result.pop();
            }
        }
    }
    
    /**
     * Returns the nearest ancestor with id 22, or null when there is none.
     */
    private static SimpleNode getParentPathExpr(SimpleNode child){
        SimpleNode parent = (SimpleNode) child.jjtGetParent();
        while(parent!=null){
            if(parent.id == 22){
                return parent;
            }    
            parent = (SimpleNode) parent.jjtGetParent();
        }
        return null;
    }

    /**
     * This util method is to resolve XPath which goes across multiple EObjects.  Each
     * path split by slash will represent one EObject and its associated reference.
     * 
     * @param xpath XPath in String format
     * @param documentRoot the object the evaluation starts from
     * @return List of two elements.  If the whole xpath is resolved, the first element is
     *                the result object and the second element is the empty string.
     *                Otherwise, the first element is documentRoot and the second element
     *                is the original xpath.
     */
    public static List getAnyXPathChild(String xpath, EObject documentRoot) {
        // The path is consumed one slash-separated segment per pass. The loop stops once a segment
        // cannot be resolved.
        EObject resultObject = documentRoot;
        String resultXPath = xpath;
        
        int sepIndex = -1;
        boolean found = true;
        // loop as long as resultXPath is not empty string and the found variable is true
        while (!"".equals(resultXPath) && found) { //$NON-NLS-1$
            found = false;
            String nextObjPath = resultXPath;
            Object nextObj;
            // next string, the string right before the next /
            sepIndex = nextObjPath.indexOf("/"); //$NON-NLS-1$
            if (sepIndex >= 0) {
                nextObjPath = nextObjPath.substring(0, sepIndex);
            }
            if (nextObjPath != "") {  //$NON-NLS-1$
                int divider1 = nextObjPath.indexOf("["); //$NON-NLS-1$
                // A bare name resolves only through a reference whose value is a single EObject. A
                // list-valued reference is not matched here.
                if (divider1 == -1) {
                    // may be an XML only (nonspecific) Element (EObject) name.
                    final List<EReference> refs = resultObject.eClass().getEAllReferences();
                    for (EReference ref : refs) {
                        if (nextObjPath.equals(ref.getName())) {
                            nextObj = resultObject.eGet(ref);
                            if (nextObj instanceof EObject) {
                                found = true;
                                resultObject = (EObject)nextObj;
                                break;
                            }
                        }
                    }
                }
            }
            if (!found) {
                // nextNextObjPath is the cut off xpath
                String nextNextObjPath = resultXPath;
                int divider1 = nextNextObjPath.indexOf("["); //$NON-NLS-1$
                // The name before "[" must not be empty. This search spans the whole remaining
                // path, not only the current segment.
                if (divider1 > 0) {
                    nextObjPath = nextNextObjPath.substring(0, divider1);
                    int divider2 = nextNextObjPath.indexOf('"');
                    String mcId = null;
                    // check id is found and when divider is in inside the current /, but not next/ (divider < sepIndex) 
                    // this guarantees xpath is focusing a single EObject (not multiples) if the next EObject is in mc. 
                    // ex.:  /attDes[1]/attPath[1]/nodeParticipant[1]/mc[@id="9f8685a7-13eb-42319-68c4-0000007178"])
                    if (divider2 != -1 && (sepIndex == -1 || divider2 < sepIndex)) {
                        // The quoted value is taken from between the first two double quotes. For
                        // example mc[@id="x1"] gives x1. The attribute name inside the brackets is
                        // not checked; only each element's "id" feature is compared.
                        nextNextObjPath = nextNextObjPath.substring(divider2 + 1);
                        divider2 = nextNextObjPath.indexOf('"');

                        mcId = nextNextObjPath.substring(0, divider2);
                    }
                    if (mcId != null) {
                        // may be an XML only (nonspecific) Element (EObject) name.
                        final List<EReference> refs = resultObject.eClass().getEAllReferences();
                        for (EReference ref : refs) {
                            if (nextObjPath.equals(ref.getName())) {
                                nextObj = resultObject.eGet(ref);

                                if (nextObj instanceof List) {
                                    final List nextObjList = (List)nextObj;
                                    for (Object eachNextObj : nextObjList) {
                                        if (eachNextObj instanceof EObject) {
                                            EObject nextEObject = (EObject)eachNextObj;
                                            
                                            EStructuralFeature idFeature = nextEObject.eClass().getEStructuralFeature("id"); //$NON-NLS-1$
                                            if (idFeature != null) {
                                                Object idAttribute = nextEObject.eGet(idFeature);
                                                if (idAttribute instanceof String &&
                                                        mcId.equals((String)idAttribute)) {
                                                    resultObject = nextEObject;
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }                                                            
                            }
                        }      
                    } else {
                        // Without a quoted id, the bracket content is read as a 1-based position.
                        nextNextObjPath = resultXPath;
                        // nextNextObjPath is the cut off xpath
                        divider1 = nextNextObjPath.indexOf('[');
                        // check if '[' is found and when divider is in inside the current /, but not next/ (divider < sepIndex) 
                        // this guarantees xpath is focusing a single EObject (not multiples) if the next EObject is in [
                        if (divider1 != -1 && (sepIndex == -1 || divider1 < sepIndex)) {
                            nextNextObjPath = nextNextObjPath.substring(divider1 + 1);
                            divider1 = nextNextObjPath.indexOf(']');
                            // nextObjPath is the cut off xpath
                            String nextObjPathNum =  nextNextObjPath.substring(0, divider1);
                            
                            Integer nextObjPathInt = null;
                            try {
                                // Non-numeric bracket content leaves nextObjPathInt null, so the
                                // segment stays unresolved.
                                nextObjPathInt = new Integer(nextObjPathNum);
                            }
                            catch (Exception e) {
                            }
                            
                            if (nextObjPathInt != null) {
                            	// we want an int
                                int nextObjIndex =  nextObjPathInt;
                                // xpath's index starts with 1
                                if (nextObjIndex >= 1) {
                                    final List<EReference> refs = resultObject.eClass().getEAllReferences();
                                    List<EObject> resultedObjectList = new Vector<EObject>();
                                    for (EReference ref : refs) {
                                        if (nextObjPath.equals(ref.getName())) {
                                            nextObj = resultObject.eGet(ref);
                                            if (nextObj instanceof List) {
                                                final List nextObjList = (List)nextObj;
                                                for (Object eachNextObj : nextObjList) {
                                                    if (eachNextObj instanceof EObject) {
                                                        EObject nextEObject = (EObject)eachNextObj;
                                                        resultedObjectList.add(nextEObject);
                                                    }
                                                }
                                            }                                                            
                                        }
                                    }      
                                    // attPath[2] selects the element at list position 1. Positions
                                    // past the end leave the segment unresolved.
                                    if (nextObjIndex >= 1 && nextObjIndex <= resultedObjectList.size()) {
                                        found = true;
                                        resultObject = resultedObjectList.get(nextObjIndex - 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The path advances past this segment only when it was resolved.
            if (found && sepIndex >= 0) {
                resultXPath = resultXPath.substring(sepIndex + 1);
            } else if (found) {
                // break out of the loop
                resultXPath = ""; //$NON-NLS-1$
            }
        }
        List result = new Vector(2);
        // A non-empty remainder discards all partial progress and returns the original root and
        // path.
        if ("".equals(resultXPath)) { //$NON-NLS-1$
            result.add(resultObject);
            result.add(resultXPath);
        } else {
            result.add(documentRoot);
            result.add(xpath);
        }
        
        return result;
        
    }

  //-- Inner classes ---------------------------------------------------------
    /**
     * Internal class to represent an xpath expression.
     */
    public static class Expression {
        public static final String COPYRIGHT = 
            "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

        private List pathExpressions = null;

        /**
         * Instances are created only by extractPathExpression.
         */
        private Expression() {
            pathExpressions = new ArrayList();
        }

        /**
         * Returns the path expressions within the xpath.
         *
         * @return the list of path expressions.
         */
        public List getPathExpressions() {
            return pathExpressions;
        }

        public String toString() {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < pathExpressions.size(); ++i) {
                PathExpression pathExpr = (PathExpression)pathExpressions.get(i);

                if (i != 0) {
                    buffer.append(", ");  //$NON-NLS-1$
                }

                buffer.append(pathExpr);
            }

            return buffer.toString();
        }
    }

    /**
     * Internal class to represent an xpath expression path expression.
     */
    public static class PathExpression {
        public static final String COPYRIGHT = 
            "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$
        private List steps = null;

        private boolean absolute = false;

        /**
         * Adds itself to the owning expression, so construction and registration cannot be
         * separated.
         */
        private PathExpression(Expression expression) {
            steps = new ArrayList();

            expression.getPathExpressions().add(this);
        }

        public void setAbsolute(boolean absolute) {
            this.absolute = absolute;
        }

        public boolean getAbsolute() {
            return absolute;
        }

        /**
         * Returns a list of steps within the path.
         *
         * @return the list of steps.
         */
        public List getSteps() {
            return steps;
        }

        public String toString() {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < steps.size(); ++i) {
                Step step = (Step)steps.get(i);

                if (i != 0) {
                    buffer.append("/"); //$NON-NLS-1$
                }

                buffer.append(step);
            }

            return buffer.toString();
        }
    }

    /**
     * Internal class to represent an xpath step.
     */
    public static class Step {
        public static final String COPYRIGHT = 
            "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

        private String qName = null;
        private List predicates = null;
        
        /**
         * Source positions stay -1 unless the parse node that made the step supplied them.
         */
        private int beginCol = -1;
        private int endCol = -1;
        private int beginLn = -1;
        private int endLn = -1;

        /**
         * Adds itself to the end of the path's step list, which keeps steps in parse order.
         */
        private Step(PathExpression pathExpression) {
            predicates = new ArrayList();

            pathExpression.getSteps().add(this);
        }

        /**
         * Returns a list of predicates within the step.
         *
         * @return the list of predicates.
         */
        public List getPredicates() {
            return predicates;
        }

        public String toString() {
            StringBuffer buffer = new StringBuffer();

            buffer.append(qName);

            for (int i = 0; i < predicates.size(); ++i) {
                Predicate predicate = (Predicate)predicates.get(i);

                buffer.append("["); //$NON-NLS-1$
                buffer.append(predicate);
                buffer.append("]"); //$NON-NLS-1$
            }

            return buffer.toString();
        }
        
        public String getQName() {
            return qName;
        }
        
        public void setQName(String qname) {
            this.qName = qname;
        }
        
        public int getBeginCol(){
            return beginCol;
        }

        public void setBeginCol(int beginCol) {
            this.beginCol = beginCol;
        }

        public int getBeginLn() {
            return beginLn;
        }

        public void setBeginLn(int beginln) {
            this.beginLn = beginln;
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

    /**
     * Internal class to represent an xpath step predicate.
     */
    public static class Predicate {
        public static final String COPYRIGHT = 
            "Copyright Acme Software 2006, 2010."; //$NON-NLS-1$

        private int fIndex;
        private String fAttrName;
        private String fAttrValue;

        private Predicate() {
        }

        /**
         * Returns the index within the predicate.  If an attribute predicate then
         * this will return -1.
         *
         * @return the index.
         */
        public int getIndex() {
            return fIndex;
        }

        public void setIndex(int index) {
            fIndex = index;
        }

        /**
         * Returns the attribute name within the predicate.  If not an attribute predicate then
         * this will return null
         *
         * @return the attribute name.
         */
        public String getAttributeName() {
            return fAttrName;
        }

        public void setAttributeName(String attrName) {
            fAttrName = attrName;
        }

        /**
         * Returns the attribute value within the predicate.  If not an attribute predicate then
         * this will return null
         *
         * @return the attribute value.
         */
        public String getAtttributeValue() {
            return fAttrValue;
        }

        public void setAttributeValue(String attrValue) {
            fAttrValue = attrValue;
        }

        public String toString() {
            // An index predicate prints as its number, for example 2. An attribute predicate
            // prints as @name=value, for example @id=A.
            if (fIndex > -1) {
                return new StringBuilder().append(fIndex).toString();
            }
            else {
                return new StringBuilder().append("@").append(getAttributeName()).append("=").append(getAtttributeValue()).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }
        }
    }

}
