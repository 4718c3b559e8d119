/*
 * Extracts, from the correlation predicate of every inbound event under a top monitoring context,
 * the equality pairs that tie a key metric of that top context to an expression over the event,
 * and keeps the key metrics that all visited events share. The constructor walks the events depth
 * first with InboundEventIterator, parses each predicate with buildRoot and runs the recursive
 * visit over the tree. Visit returns Result objects that are folded into AndedResults maps from
 * metric to event-side node. The visitor keeps its position in the instance fields depth and
 * visitTraceIndent, so one instance must not visit two trees at once. The static
 * getRootExpressionFor separately compiles an event's partition path string into Java source
 * through the expression converter.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataElementReference;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * 
 * This class is responsible for finding the root expression
 * that this part of the monitoring model uses to partition
 * an incoming event into the various instances that are represented in metric
 * tables
 * 
 */
public class RootExpressionConverter
{

    /**
     * Copyright notice for this source file.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011."; //$NON-NLS-1$

    /**
     * Walks the inbound events of a monitoring context and then, depth first, those of each nested
     * context, using one nested iterator per child. It prefetches one element, so next holds the
     * value the following call to next() returns. Because iterator() returns this same object, an
     * instance serves a single for-each loop only.
     */
    private static class InboundEventIterator
        implements Iterator<InboundEventType>, Iterable<InboundEventType>
    {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        /**
         * Child monitoring contexts not yet descended into; read only after currentIter runs dry.
         */
        final Iterator<MonitoringContextType> childIter;
        /**
         * Source of the next event: first the context's own events, later a nested iterator over
         * one child context.
         */
        Iterator<InboundEventType> currentIter;
        /**
         * Starts true so that the constructor's first moveNext decides it; cleared by moveNext
         * once both currentIter and childIter are exhausted.
         */
        boolean hasNext;
        /**
         * Prefetched event to hand out next; null once the walk is over.
         */
        InboundEventType next;

        public InboundEventIterator(MonitoringContextType monitoringContext)
        {
            childIter = monitoringContext.getMonitoringContext().iterator();
            currentIter = monitoringContext.getInboundEvent().iterator();
            hasNext = true;
            // Prefetching here makes hasNext correct before the first call to next(); for a
            // context with no events anywhere below it, hasNext becomes false at once.
            next = moveNext();
        }

        public boolean hasNext()
        {
            return hasNext;
        }

        public InboundEventType next()
        {
            if (!hasNext) { throw new NoSuchElementException(); }
            // The prefetched value is returned and a new one fetched, so the last event comes back
            // on the same call that sets hasNext to false.
            InboundEventType current = next;
            next = moveNext();
            return current;
        }

        /**
         * Returns the next event, or null while setting hasNext to false at the end. Child
         * contexts whose subtrees hold no events are skipped by the loop, because a nested
         * iterator built for such a child reports hasNext false from its constructor.
         */
        protected InboundEventType moveNext()
        {
            //Fast path
            if (currentIter.hasNext())
                return currentIter.next();
            //Slow path.  We must find the next MC that has one.
            do
            {
                if (!childIter.hasNext())
                {
                    hasNext = false;
                    return null; //end of road.
                }
                // The nested iterator has already prefetched its first event, so its hasNext tells
                // at once whether that child's subtree holds any.
                currentIter = new InboundEventIterator(childIter.next());
            }
            while (!currentIter.hasNext());
            return currentIter.next();
        }

        /**
         * Removal is not offered; calling it always throws.
         */
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns this same object, so a second for-each over one exhausted instance yields
         * nothing.
         */
        public Iterator<InboundEventType> iterator()
        {
            return this;
        }

    }

    /**
     * Used both as the logger name and as the source class in every logp call.
     */
    private static final String className = RootExpressionConverter.class.getName();
    private static final Logger logger = Logger.getLogger(className);

    /**
     * The key metrics found in the correlation predicate of each inbound event.
     */
    private final Map<InboundEventType, AndedResults> inboundToResult = new HashMap<InboundEventType, AndedResults>();

    /**
     * Key metrics of the top monitoring context shared by all inbound events.
     */
    private LinkedHashSet<MetricType> rootKeysFound;

    /**
     * Stays true only while every inbound event visited by the constructor has a non-null event
     * partition path; an empty path string still counts as present. Because the constructor loop
     * can stop early, events after that point do not affect it.
     */
    public boolean allEventPartitionPath = true;

    /**
     * @param top
     */
    public RootExpressionConverter(MonitoringContextType top)
    {
        // Running intersection of key metrics across events; null means no event has been seen
        // yet, which is different from an empty intersection.
        LinkedHashSet<MetricType> sharedMetrics = null;
        // Each inbound event of top and of all nested contexts is converted in turn; for example,
        // if the first event's predicate pairs metrics {a, b} and the second's pairs {b, c}, the
        // intersection becomes {b}.
        for (InboundEventType inboundEvent : new InboundEventIterator(top))
        {
            allEventPartitionPath = allEventPartitionPath && (inboundEvent.getEventPartitionPath() != null);
            // convert returns an empty AndedResults rather than null when a predicate yields
            // nothing, so an event without usable pairs empties the intersection.
            AndedResults result = convert(inboundEvent, top);
            // Every visited event gets an entry, including those with no pairs.
            inboundToResult.put(inboundEvent, result);
            if (sharedMetrics == null)
            {
                //If we're starting off, initialize the metrics.
                sharedMetrics = new LinkedHashSet<MetricType>(result.andedEqualResults.keySet());
            }
            else
            {
                //If the list of metrics we found was empty or does not share
                //any in common, the intersection with this will be empty,
                //which is what we want.
                sharedMetrics.retainAll(result.andedEqualResults.keySet());
            }
            //If at any point our intersection is empty, there are no
            //shared metrics that we can use to partition this action group
            //around, so exit.  This is not necessarily an error condition
            if (sharedMetrics.size() == 0)
            {
                // Stopping here leaves later events out of inboundToResult and out of
                // allEventPartitionPath.
                break;
            }
        }
        // Null here only when top and its nested contexts have no inbound events at all.
        if (sharedMetrics == null)
        {
            //a shared metric list of null means that we did not find anything
            //set the list to empty
            rootKeysFound = new LinkedHashSet<MetricType>();
        }
        else
        {
            // The set keeps the order of the first event's keys, which the AndedResults comparator
            // sorts by metric id. retainAll checks membership through the TreeMap key set, so
            // metrics are matched by id through that comparator.
            rootKeysFound = sharedMetrics;
        }

    }

    /**
     * Compiles the event partition path of the inbound event into a Java expression.
     * 
     * @param inboundEvent
     * @param mmAnalyzer
     * @return a list holding the compiled expression, or null if the inbound event
     * has no event partition path
     */
    public static List<String> getRootExpressionFor(InboundEventType inboundEvent, MmAnalyzer mmAnalyzer, List<String> constantExpressions,
            NameMapper nameMapper, JavaNameSpace javaNameSpace, StaticContext staticContext, String currentEventVariableName)
    {
        // A null or empty partition path yields null rather than an empty list, so callers can
        // tell an event without a path apart.
        if ((inboundEvent.getEventPartitionPath() != null) && (!inboundEvent.getEventPartitionPath().isEmpty()))
        {
            //If we do have an expression, set it up in the target list
            EObject originalParent = inboundEvent.eContainer();
            // A new expression specification is made to hold the path string, so the same
            // expression compiler used for model expressions can take it.
            ExpressionSpecificationType eventPathExpressionSpecification = MmFactory.eINSTANCE.createExpressionSpecificationType();
            // The specification is then given the event's container as its EMF container through
            // eBasicSetContainer. That call sets the container reference without adding the object
            // to any containment list, so the model's lists are left unchanged.
            eventPathExpressionSpecification.setExpression(inboundEvent.getEventPartitionPath());
            ((InternalEObject) eventPathExpressionSpecification).eBasicSetContainer(
                (InternalEObject) originalParent,
                5,
                null);

            // The list always has exactly one element, the Java source of the compiled path.
            List<String> result = new ArrayList<String>();
            // Any ServerGeneratorException from compilation arrives here wrapped in a
            // RuntimeException.
            JavaExpression expr = compileExpression(
                eventPathExpressionSpecification,
                mmAnalyzer,
                constantExpressions,
                nameMapper,
                javaNameSpace,
                staticContext,
                currentEventVariableName);
            result.add(expr.expression);
            return result;

        }
        else
        {
            //If there is no event partition path
            //set it as null in the target list
            return null;
        }
    }

    /**
     * Parses the XPath string into an abstract syntax tree.
     */
    private SimpleNode<?> buildRoot(String xpathString)
    {
        // Null and empty input both return null; convert then treats the predicate as giving no
        // pairs.
        if ((xpathString == null) || (xpathString.length() == 0))
        {
            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, className, "buildRoot(String xpathString)", "XPath string was null.");
            return null;
        }

        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Reading");

        XPath parser = null;

        // Constructing the parser is guarded separately; its error is logged with the full XPath
        // and rethrown unchanged.
        try
        {
            StringReader reader = new StringReader(xpathString);
            parser = new XPath(reader);
        }
        catch (RuntimeException e)
        {
            if (logger.isLoggable(Level.SEVERE))
            {
                logger.logp(
                    Level.SEVERE,
                    className,
                    "buildRoot(String xpathString)",
                    "Exception while parsing XPath String=" + xpathString,
                    e);
            }
            throw e;
        }

        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Parsing");

        SimpleNode<?> newRoot = null;

        try
        {
            // XPath2 parses the whole expression, and its result is taken as the tree root.
            newRoot = (SimpleNode<?>) parser.XPath2();
        }
        catch (Exception e)
        {
            if (logger.isLoggable(Level.SEVERE))
            {
                logger.logp(
                    Level.SEVERE,
                    className,
                    "buildRoot(String xpathString)",
                    "Exception while parsing XPath String=" + xpathString,
                    e);
            }
            // Checked exceptions are wrapped so the method declares none; runtime ones pass
            // through unchanged.
            RuntimeException thrower = e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            throw thrower;
        }
        return newRoot;
    }

    /**
     * @param inboundEvent
     * @param top
     */
    private AndedResults convert(InboundEventType inboundEvent, MonitoringContextType top)
    {
        // Every early return gives an empty AndedResults, never null, and the constructor relies
        // on this when intersecting.
        ExpressionSpecificationType correlationPredicate = inboundEvent.getCorrelationPredicate();

        if (correlationPredicate == null)
            return new AndedResults();

        String originalXPath = correlationPredicate.getExpression();
        if (originalXPath == null)
            return new AndedResults();

        SimpleNode<?> root = buildRoot(originalXPath);
        if (root == null)
        {
            if (logger.isLoggable(Level.FINE)) logger.logp(Level.FINE, className, "convert()", "Root was null.");
            return new AndedResults();
        }

        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, className, "convert()", "Start the visitor.");

        // Visiting starts with top as the context whose key metrics count, and with the event's
        // owning context as the base for relative paths.
        AndedResults result =
            (AndedResults) visit(root, new VisitInfo(top, ModelUtil.getOwningMC(inboundEvent)));

        // Null comes back when nothing at the top level matched, for example a predicate made only
        // of comparisons that are not equalities.
        if (result == null)
        {
            return new AndedResults();
        }

        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, className, "convert()", "Exit.  XPath=" + originalXPath);

        return result;
    }

    private static final String convertMETHOD = "convert()";

    /**
     * Compiles a node of the correlation predicate into a Java expression.
     * 
     * @param inbound
     * @param node
     * @param mmAnalyzer
     * @param nameMapper
     * @return
     */
    private static JavaExpression compileExpression(InboundEventType inbound, SimpleNode<?> node,
            MmAnalyzer mmAnalyzer, List<String> constantExpressions, NameMapper nameMapper, JavaNameSpace javaNameSpace,
            StaticContext staticContext, String currentEventVariableName)
    {
        // Compiles one node of the event's correlation predicate into Java source together with
        // its Java type. The Expression is built from the predicate specification and the node. It
        // is then converted with options that carry the name space, the shared constant list and
        // the name of the variable holding the current event.
        if (logger.isLoggable(Level.FINER))
            logger.logp(
                Level.FINER,
                className,
                addParameterMETHOD,
                "Entry.        Adding parameter node = " + node.toString() + ", value = " + node.getValue());
        ExpressionSpecificationType correlationPredicateSpecification = inbound.getCorrelationPredicate();
        // The value -2 is only a starting value; getDataType overwrites it before it is checked.
        int datatype = -2;

        try
        {
            Expression expression = new Expression(correlationPredicateSpecification, null, node, mmAnalyzer, staticContext);

            if (logger.isLoggable(Level.FINEST))
                logger.logp(
                    Level.FINEST,
                    className,
                    addParameterMETHOD,
                    "              Adding SQL Parameter: " + expression.getAsString() + " " + node.toString() + "::"
                        + node.getValue());

            datatype = expression.getDataType();
            if (logger.isLoggable(Level.FINEST)) logger.logp(
                Level.FINEST,
                className,
                addParameterMETHOD,
                "              SQL Parameter datatype=" + datatype);

            JavaExpressionConverter javaConverter = new JavaExpressionConverter();

            JavaExpressionConverterOptions options = new JavaExpressionConverterOptions(mmAnalyzer, staticContext);
            options.setJavaNameSpace(javaNameSpace);
            options.setConstantExpressions(constantExpressions);
            options.setCurrentEventVariableName(currentEventVariableName);
            ConvertedExpression convertedExpr = javaConverter.convert(expression, options);

            // A negative data type means the expression's type could not be mapped, and the node
            // is turned back into XPath text for the error message. The check runs after
            // conversion, so conversion errors surface first.
            if (datatype < 0)
            {
                String original = new AstToXPathConverter().convert(node);
                throw new RuntimeException(
                    "SQL Parameter has unrecognized type javaType=" + datatype + " from XPath=" + original);
            }
            // The data type is mapped to an implementation class name, and then to the Java type
            // name that the returned JavaExpression carries.
            String javaType = TypeHelper.getJavaTypeFromCBEType(DataTypes.getImplementationClassName(datatype));

            String expr = convertedExpr.getExpression();

            if (logger.isLoggable(Level.FINEST))
            {
                logger.logp(Level.FINEST, className, addParameterMETHOD, "              SQL Parameter javaType=" + javaType
                    + "  expr=" + expr);
            }

            return new JavaExpression(expr, javaType);
        }
        catch (ServerGeneratorException e)
        {
            // Callers see generation failures only as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Method name recorded in the log entries of the node overload of compileExpression.
     */
    private static final String addParameterMETHOD = "addParameter(SimpleNode node)";

    private static JavaExpression compileExpression(ExpressionSpecificationType eventPathExpressionSpecification,
            MmAnalyzer mmAnalyzer, List<String> constantExpressions, NameMapper nameMapper, JavaNameSpace javaNameSpace,
            StaticContext staticContext, String currentEventVariableName)
    {
        // Runs the same conversion as the node overload, but on a whole specification, such as the
        // partition path built by getRootExpressionFor. Unlike that overload, it does not reject a
        // negative data type before mapping it to a Java type.
        if (logger.isLoggable(Level.FINER))
        {
            logger.logp(Level.FINER, className, "compileExpression", "Entry");
        }
        int datatype = -2;

        try
        {
            // The Expression is built from the specification alone, with no tree node passed.
            Expression expression = new Expression(eventPathExpressionSpecification, mmAnalyzer, staticContext);

            datatype = expression.getDataType();
            if (logger.isLoggable(Level.FINEST)) logger.logp(
                Level.FINEST,
                className,
                "compileExpression",
                "               datatype=" + datatype);
            JavaExpressionConverter javaConverter = new JavaExpressionConverter();

            JavaExpressionConverterOptions options = new JavaExpressionConverterOptions(mmAnalyzer, staticContext);
            options.setJavaNameSpace(javaNameSpace);
            options.setConstantExpressions(constantExpressions);
            options.setCurrentEventVariableName(currentEventVariableName);
            ConvertedExpression convertedExpr = javaConverter.convert(expression, options);
            String javaType = TypeHelper.getJavaTypeFromCBEType(DataTypes.getImplementationClassName(datatype));

            String expr = convertedExpr.getExpression();

            if (logger.isLoggable(Level.FINEST))
            {
                logger.logp(Level.FINEST, className, "compileExpression", "              Parameter javaType=" + javaType + "  expr="
                    + expr);
            }

            return new JavaExpression(expr, javaType);
        }
        catch (ServerGeneratorException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Pairs generated Java source with the name of its Java type; both values are fixed at
     * construction.
     */
    private static class JavaExpression
    {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        /**
         * The variable type (java type).
         */
        public final String type;

        /**
         * The expression.  This should evaluate to the
         * {@link #type} java type.
         */
        public final String expression;

        public JavaExpression(String expression, String type)
        {
            this.type = type;
            this.expression = expression;
        }
    }

    /**
     * Visits the first child of the node.
     * 
     */
    private Result childAccept(SimpleNode<?> node, VisitInfo info)
    {
        // Only child 0 is visited; any other children of the node are ignored.
        return visit(node.jjtGetChild(0), info);
    }

    private static final int TOP_DEPTH = 0;

    /**
     * Zero while the visitor is in the top-level structure of the predicate. It is raised by one
     * while the two operands of an equality are visited, and this changes how path nodes and other
     * nodes are classified.
     */
    private int depth = 0;
    /**
     * Nesting level used only to indent trace messages; raised on entry to visit and lowered on
     * exit.
     */
    private int visitTraceIndent = 0;

    /**
     * Carries the top context, whose key metrics are the only ones recorded, and the context that
     * relative paths are resolved against.
     */
    private class VisitInfo
    {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        public final MonitoringContextType top;
        public final MonitoringContextType current;

        public VisitInfo(MonitoringContextType top, MonitoringContextType current)
        {
            this.top = top;
            this.current = current;
        }
    }

    private static final String visitMETHOD = "visit(SimpleNode node, Object info)";

    /**
     * Visits a node of the correlation predicate, tracking the depth and
     * giving a few finer tracing messages.
     * 
     * @param node
     * @param info the top and the current monitoring context
     * @return the result found for this node, or null
     */
    private Result visit(SimpleNode<?> node, VisitInfo info)
    {
        if (logger.isLoggable(Level.FINER))
            logger.logp(
                Level.FINER,
                className,
                visitMETHOD,
                "Entry.  " + spaceString(visitTraceIndent) + "SQL expression builder visiting node = " + node.toString()
                    + ", value = " + node);
        visitTraceIndent++;
        Result result;
        // Cases are chosen by the parser's numeric node id. Each case sets result to a Result or
        // to null, and null means the subtree gives no metric-to-event pairing.
        switch (node.id)
        {
            case 0:
            {
                // A root node resets depth so that a new predicate starts at the top level.
                depth = 0;
                result = this.childAccept(node, info);
                break;
            }
            // Ids 1 and 2 pass through to their first child at any depth.
            case 1:
            {
                result = this.childAccept(node, info);
                break;
            }
            case 2:
            {
                result = this.childAccept(node, info);
                break;
            }
            // Ids 7 and 44 never contribute a pairing.
            case 7:
            {
                //nothing to do here.
                result = null;
                break;
            }
            case 8:
            {
                // Below the top level this node is not combined, and its subtree gives nothing.
                if (depth != 0)
                {
                    //We are not in the top expression, bail out
                    result = null;
                    break;
                }

                // Both sides are visited even if the first gives nothing, so each side may
                // contribute pairs.
                Result lhsAnd = visit(node.jjtGetChild(0), info);
                Result rhsAnd = visit(node.jjtGetChild(1), info);
                // Pairs from both sides are merged into the left map: {a→x} and {b→y} give {a→x,
                // b→y}, and if both sides pair the same metric id, the right side's node replaces
                // the left's. A side whose result is not an AndedResults is dropped.
                if ((lhsAnd instanceof AndedResults) && (rhsAnd instanceof AndedResults))
                {
                    ((AndedResults) lhsAnd).merge((AndedResults) rhsAnd);
                    result = lhsAnd;
                }
                else if (lhsAnd instanceof AndedResults)
                {
                    result = lhsAnd;
                }
                else if (rhsAnd instanceof AndedResults)
                {
                    result = rhsAnd;
                }
                else
                {
                    result = null;
                }
                break;
            }
            case 9:
            {
                if (depth != 0)
                {
                    //We are not in the top expression, bail out
                    result = null;
                    break;
                }
                // Only equality written as eq or = can produce a pairing; any other comparison at
                // the top level gives null.
                if (("eq".equals(node.getValue())) || ("=".equals(node.getValue())))
                {
                    // Operands are visited one level down, so path nodes and other operand nodes
                    // are classified as values instead of being walked as conditions.
                    depth++;
                    Result lhsComp = visit(node.jjtGetChild(0), info);
                    Result rhsComp = visit(node.jjtGetChild(1), info);
                    depth--;
                    // The pair is accepted in either order. Both "key metric = event expression"
                    // and "event expression = key metric" give one AndedResults mapping that
                    // metric to the event-side node. Two metrics, or two event expressions, give
                    // null.
                    if ((lhsComp instanceof RootMetricResult) && (rhsComp instanceof EventExpressionResult))
                    {
                        result = new AndedResults(new EqualResult((RootMetricResult) lhsComp, (EventExpressionResult) rhsComp));
                    }
                    else if ((lhsComp instanceof EventExpressionResult) && (rhsComp instanceof RootMetricResult))
                    {
                        result = new AndedResults(new EqualResult((RootMetricResult) rhsComp, (EventExpressionResult) lhsComp));

                        if (logger.isLoggable(Level.FINEST))
                        {
                            logger.logp(
                                Level.FINEST,
                                className,
                                visitMETHOD,
                                spaceString(visitTraceIndent + 8) + " found metric and parm");
                        }
                    }
                    else
                    {
                        result = null;
                    }
                }
                else
                {
                    result = null;
                }
                break;
            }
            case 22:
            {
                // A node with no children aborts the whole conversion with an exception.
                if (node.jjtGetNumChildren() == 0)
                    throw new RuntimeException(node.toString() + " without any children detected");
                // A single child whose id is not 23, 24 or 25 is not rebuilt as a path. At the top
                // level it is walked through; inside an equality, the whole node becomes the
                // event-side expression.
                if (((node.jjtGetNumChildren() == 1)
                    && (!(node.jjtGetChild(0).id == 24)
                        && (!(node.jjtGetChild(0).id == 23))
                        && (!(node.jjtGetChild(0).id == 25)))))
                {
                    if (depth == 0)
                    {
                        //Just walk down
                        result = this.childAccept(node, info);
                        break;
                    }
                    else
                    {
                        //add the parameter
                        result = new EventExpressionResult(node);
                        break;
                    }
                }
                else
                {
                    //This section has some strange logic.  What we actually do here
                    //is try to reconstruct the XPath from the abstract syntax tree.
                    String newString = new AstToXPathConverter().convert(node);

                    if (logger.isLoggable(Level.FINEST))
                    {
                        logger.logp(
                            Level.FINEST,
                            className,
                            visitMETHOD,
                            spaceString(visitTraceIndent + 8) + "SQL pathExpr = " + newString);
                    }
                    // The node's XPath text is rebuilt from the tree. Empty text, a path starting
                    // with // and a path starting with / each throw, so only relative paths get
                    // resolved.
                    if ((newString == null) || (newString.length() == 0))
                    {
                        //If we cannot figure out what the path is, bail.
                        throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
                    }
                    if (newString.startsWith("//"))
                    {
                        throw new RuntimeException("unsupported path expression " + newString + " starting with //");
                    }
                    DataElementReference df = null;
                    // A relative path is resolved against the owning context of the event, not
                    // against top.
                    if (!newString.startsWith("/"))
                    {
                        //Must be in the current monitoring context
                        df = new DataElementReference(info.current, newString);
                    }
                    else
                    {
                        throw new RuntimeException("unsupported path expression " + newString + " starting with /");
                    }
                    // The referenced model element decides the classification that follows.
                    NamedElementType element = df.getReferencedModelElement();

                    if (logger.isLoggable(Level.FINEST))
                    {
                        logger.logp(Level.FINEST, className, visitMETHOD, spaceString(visitTraceIndent + 8) + "This node is of type="
                            + element.eClass().getClassifierID() + " " + element.getClass().getName());
                    }
                    // Only key metrics owned by top itself produce a RootMetricResult. A key
                    // metric of a nested context gives null, and a metric that is not part of the
                    // key falls to the final branch and also gives null.
                    if ((element instanceof MetricType) && (((MetricType) element).isIsPartOfKey()))
                    {
                        MetricType metric = (MetricType) element;

                        //Only key metrics owned by the top monitoring context count
                        if (ModelUtil.getOwningMC(element).equals(info.top))
                        {
                            QName metricTypeQName = (QName) metric.getType();
                            if (metricTypeQName != null)
                                metricTypeQName.getLocalPart();
                            result = new RootMetricResult(metric);
                            if (logger.isLoggable(Level.FINEST))
                            {
                                logger.logp(
                                    Level.FINEST,
                                    className,
                                    visitMETHOD,
                                    spaceString(visitTraceIndent + 8) + " added this metric" + element.getId());
                            }
                        }
                        else
                        {
                            result = null;
                        }
                    }
                    else if (element instanceof InboundEventType)
                    {
                        // A path resolving to the inbound event is an event-side expression, and
                        // the whole node is kept for later compiling.
                        result = new EventExpressionResult(node);
                        if (logger.isLoggable(Level.FINEST))
                        {
                            logger.logp(Level.FINEST, className, visitMETHOD, spaceString(visitTraceIndent + 8) + " added this node"
                                + node);
                        }
                    }
                    else
                    {
                        // Paths to any other kind of element give no pairing.
                        result = null;
                    }
                }
                break;
            }
            case 42:
            {
                // Id 42 is walked through only at the top level; inside an equality it gives null.
                if (depth != 0)
                {
                    //If we are in the body of an expression
                    result = null;
                }
                else
                {
                    //Just walk down
                    result = this.childAccept(node, info);
                    break;
                }
                break;
            }
            case 44:
            {
                //nothing to do here.
                result = null;
                break;
            }
            default:
                // Any other node id is accepted only inside an equality, where it counts as an
                // event-side expression; at the top level it aborts the conversion.
                if (depth != 0)
                {
                    result = new EventExpressionResult(node);
                }
                else
                {
                    throw new RuntimeException("unsupported expression " + node.toString() + " detected");
                }
        }
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, className, visitMETHOD, "Exit.   ");
        visitTraceIndent--;
        return result;
    }

    /**
     * Cache of spaces that spaceString doubles in place as longer indents are requested; it never
     * shrinks.
     */
    private String spaces = "  ";

    /**
     * Generates a string of just whitespace, with the length being the parameter
     * 
     * @param length
     * @return
     */
    private String spaceString(int length)
    {
        // Doubles until the cache is long enough. For length 9 the cache grows from 2 to 4, 8 and
        // 16, and the first 9 characters are returned; length 0 gives an empty string.
        while (spaces.length() < length)
            spaces = spaces.concat(spaces);
        return spaces.substring(0, length);
    }

    /**
     * Marker for what visit can return. EqualResult does not implement it, so an EqualResult is
     * only ever seen wrapped inside an AndedResults.
     */
    private interface Result
    {
        //marker interface
        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$
    }

    /**
     * A key metric of the top context, found on one side of an equality.
     */
    private class RootMetricResult
        implements Result
    {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        public final MetricType metric;

        public RootMetricResult(MetricType metric)
        {
            this.metric = metric;
        }
    }

    /**
     * The event-side operand of an equality, kept as the unconverted parse-tree node.
     */
    private class EventExpressionResult
        implements Result
    {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        public final SimpleNode<?> eventExpression;

        public EventExpressionResult(SimpleNode<?> eventExpression)
        {
            this.eventExpression = eventExpression;
        }
    }

    /**
     * One matched equality, used only to build an AndedResults.
     */
    private class EqualResult
    {
        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        public final EventExpressionResult eventExpressionResult;
        public final RootMetricResult metricResult;

        public EqualResult(RootMetricResult metricResult, EventExpressionResult eventExpressionResult)
        {
            this.eventExpressionResult = eventExpressionResult;
            this.metricResult = metricResult;
        }
    }

    /**
     * Metric-to-event-node pairs that all hold together at the top level of a predicate.
     */
    private class AndedResults
        implements Result
    {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2011."; //$NON-NLS-1$

        /**
         * Keyed by metric id rather than by identity, so two distinct metric objects with the same
         * id share one entry; iteration runs in id order.
         */
        public final Map<MetricType, SimpleNode<?>> andedEqualResults = new TreeMap<MetricType, SimpleNode<?>>(new Comparator<MetricType>()
        {
            public int compare(MetricType a, MetricType b)
            {
                //The same instance
                if (a == b)
                    return 0;
                //Otherwise sort by the ID
                return a.getId().compareTo(b.getId());
            }
        });

        public AndedResults()
        {
        }

        /**
         * Starts with the single pair from one equality.
         */
        public AndedResults(EqualResult equalResult)
        {
            andedEqualResults.put(equalResult.metricResult.metric, equalResult.eventExpressionResult.eventExpression);
        }

        public void merge(AndedResults that)
        {
            // AndedResults does not override equals, so this rejects only merging an instance into
            // itself.
            if (that.equals(this))
                throw new IllegalArgumentException("Should not merge results with self");

            // putAll overwrites: for a metric id present in both maps, the node from that replaces
            // this map's node.
            this.andedEqualResults.putAll(that.andedEqualResults);
        }

    }

}
