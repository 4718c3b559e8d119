package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.parser.ASTExpr;
import com.ibm.wbimonitor.xml.expression.parser.ASTIntegerLiteral;
import com.ibm.wbimonitor.xml.expression.parser.ASTPathExpr;
import com.ibm.wbimonitor.xml.expression.parser.ASTPredicate;
import com.ibm.wbimonitor.xml.expression.parser.ASTPredicateList;
import com.ibm.wbimonitor.xml.expression.parser.ParseException;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;
import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzerException;
import com.ibm.wbimonitor.xml.ice.compiler.QName;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DescribableElementType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;

import java.io.StringReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents a path expression within a monitor model expression. The path
 * expression has a navigation start, model elements in the path and the type
 * of the data referenced by the path.
 */

public class DataElementReference {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2012."; //$NON-NLS-1$

    //
    // Possible values for method 'getCbeDataElementLocation()'
    //

    public static final byte UNDEFINED = -1;
    /**
     * Values stored in cbeDataElementLocation and returned by getCbeDataElementLocation. resolve
     * picks one from the step that follows an event: predefinedData gives
     * PREDEFINED_DATA_INDICATOR, propertyData gives CONTEXT_DATA_INDICATOR, extendedData gives
     * EXTENDED_DATA_INDICATOR, and a matching event part or payload root element gives
     * WILDCARD_DATA_INDICATOR. Paths that end at a metric, counter, stopwatch or KPI element keep
     * UNDEFINED, which both constructors set before resolving.
     */
    public static final byte PREDEFINED_DATA_INDICATOR = 0;
    public static final byte CONTEXT_DATA_INDICATOR = 1;
    public static final byte EXTENDED_DATA_INDICATOR = 2;
    public static final byte WILDCARD_DATA_INDICATOR = 3;

    //
    // code tags for model element types
    //

    private static final int DOCUMENT_ROOT = 0;
    /**
     * States of the navigation loop in resolve. Each tag tells which kind of model object the
     * local variable current holds, and the switch uses it to decide how the next step is matched.
     * The tags are compared only for equality, never by order, and none is stored in a field, so
     * only their distinctness matters. DOCUMENT_ROOT, MONITORING_CONTEXT and KPI_CONTEXT are the
     * only states a walk can start in.
     */
    private static final int MONITOR = 1;
    private static final int MONITOR_DETAILS_MODEL = 2;
    private static final int MONITORING_CONTEXT = 3;
    private static final int METRIC = 4;
    private static final int COUNTER = 5;
    private static final int STOPWATCH = 6;
    /**
     * EVENT_ENTRY and EVENT_EXIT mark an inbound or outbound event reached by id. From there the
     * next step is read as a discriminator keyword or as a payload entry rather than as a child
     * id. EXTENDED_DATA_ELEMENT follows once an extendedData step has matched an element of the
     * event definition.
     */
    private static final int EVENT_ENTRY = 7;
    private static final int EVENT_EXIT = 8;
    private static final int EXTENDED_DATA_ELEMENT = 9;
    /**
     * Tags for the KPI side of the model: the KPI model under a monitor, its KPI contexts, the
     * KPIs in a context, a KPI's target, its ranges, and a range's start or end value. Target,
     * range and boundary states take their type from the enclosing KPI through the local kpiType.
     */
    private static final int KPI_MODEL = 21;
    private static final int KPI_CONTEXT = 22;
    private static final int KPI = 23;
    private static final int KPI_TARGET = 24;
    private static final int KPI_RANGE = 26;
    private static final int KPI_RANGE_BOUNDARY = 27;
    
    //
    // Converting from the internal AST to xpath
    //
    private static AstToXPathConverter astToXPathConverter = new AstToXPathConverter();

    /**
     * The context the path expression starts navigation from.
     */

    private ContextType navigationStart;

    /**
     * The user defined path expression represented by this object.
     * In some cases we are created from the parse tree.
     * In older cases, the input path is directly provided.
     */

    private String inputPath;

    /*
     * The path expression that identifies the model element that the expression
     * in inputPath resolves to. This is the prefix of inputPath that ends at
     * the last resolvable path step.
     */

    private String pathToModelElement;
    
    /*
     * The XPath expression represented as parse tree.
     */
    
    private SimpleNode inputParseTree;

    /*
     * The step following an inbound/outbound event that decides how the rest
     * of the path is interpreted (predefinedData, propertyData, extendedData
     * or an event part).
     */

    private String eventPathDiscriminator;

    /**
     * The portion of the input path following the event path discriminator.
     */

    private String pathFollowingDiscriminator;

    /**
     * The steps in the path following the discriminator.
     */

    private LinkedList<String> stepsFollowingDiscriminator;

    /**
     * Representation of the type of data element in terms of the possible
     * values UNDEFINED, PREDEFINED_DATA_INDICATOR, CONTEXT_DATA_INDICATOR,
     * EXTENDED_DATA_INDICATOR, WILDCARD_DATA_INDICATOR
     */

    private byte cbeDataElementLocation;

    /**
     * The model element the path resolves to: a metric, counter, stopwatch,
     * kpi, kpi target, kpi range boundary, or the inbound/outbound event the
     * path leads into.
     */

    private NamedElementType modelElement;

    /**
     * The type identifier (see DataTypes) of the data referenced by the path.
     */

    private int dataType;

    /**
     * Initialize the data element reference from a parse tree of the analyzed expression of a model element.
     * 
     * @param startContext the context with which path resolution starts
     * @param relativePathRoot the root of the parse tree of the path expression
     * @param owningElement the model element owning the expression
     * @param expressionIndex the index of the expression within the owning element
     * @param expression must be null; a non-null value is rejected
     * @param mmAnalyzer the object that performs analysis of expressions within the monitor model.
     * @throws ExpressionAnalyzerException if resolution of the path expression to a target data element fails.
     */
    public DataElementReference(ContextType startContext, SimpleNode relativePathRoot, EObject owningElement, Integer expressionIndex, String expression, MmAnalyzer mmAnalyzer) throws ExpressionAnalyzerException {
        // These three are assigned first because resolve reads them later: the event-part branch
        // passes owningElement and expressionIndex to mmAnalyzer.getTypeOfEventPath. Their
        // declarations near the end of the class have null initializers, and Java runs field
        // initializers before any constructor body, so these assignments are not overwritten.
        this.owningElement = owningElement;
        this.expressionIndex = expressionIndex;
        this.mmAnalyzer = mmAnalyzer;
        
        this.navigationStart = startContext;
        
        // Only the parse-tree route is accepted. A non-null expression string is stored and then
        // rejected. A null one is replaced by the full analyzed expression text for the owning
        // element and index, and inputPath is cut from it between the root node's begin and end
        // offsets. Example: with analyzed text 'ctx/m1 + 1' and a node spanning offsets 0 to 6,
        // substring(0, 6) gives inputPath 'ctx/m1'.
        try {
            if (expression != null) {
                this.inputPath = expression;
                throw new ExpressionAnalyzerException("Do not use expression string");
            } else {
                expression = this.mmAnalyzer.getAnalyzedExpression(owningElement, expressionIndex).toString();
                this.inputPath = expression.substring(relativePathRoot.getBeginOffset(),
                        relativePathRoot.getEndOffset());
            }
        } catch (MmAnalyzerException e) {
            // A failure to fetch the analyzed expression is rethrown with the cause attached. The
            // owner is printed with MmAnalyzer.printModelElement when it is a
            // DescribableElementType and with toString otherwise, followed by the expression
            // index, so the message identifies which expression could not be read.
            throw new ExpressionAnalyzerException("Error retrieving analyzed expression; owning model element = "
                    + ((owningElement instanceof DescribableElementType)
                            ? MmAnalyzer.printModelElement((DescribableElementType)owningElement) : ((Object) owningElement).toString()) + "; "
                    + "expressionIndex = " + expressionIndex, e);
        }
        // The caller's node becomes the stored parse tree as given; getInputPath falls back to
        // converting it only when inputPath is null.
        this.inputParseTree = relativePathRoot;
        
        // These defaults stay in place for parts of the result that a path never touches. For
        // example, a path ending at a metric leaves eventPathDiscriminator null, the discriminator
        // path empty, the step list empty and the location UNDEFINED.
        this.pathToModelElement = "";
        this.eventPathDiscriminator = null;
        this.pathFollowingDiscriminator = "";
        this.stepsFollowingDiscriminator = new LinkedList<String>();
        this.cbeDataElementLocation = UNDEFINED;
        this.modelElement = null;

        // -2 marks a data type that no terminal step has assigned yet; getTargetTypeQName maps -2
        // to the XML Schema anyType QName.
        this.dataType = -2;

        // The checks run in this order: null root, wrong root node name, null start context. Each
        // fails with its own message before any navigation starts.
        if (relativePathRoot == null) {
            throw new ExpressionAnalyzerException(
                    "A 'null' relativePath was passed to DataElementReference constructor");
        }

        // The root must carry the node name at index 22 of XPathTreeConstants.jjtNodeName. resolve
        // checks the same name again, and unlike the String route nothing here unwraps outer
        // nodes, so the caller must pass the path node itself.
        if (!relativePathRoot.toString().equals(
                XPathTreeConstants.jjtNodeName[22])) {
            throw new ExpressionAnalyzerException(
                    "The root of the parse tree passed to DataElementReference constructor is not a "
                    + XPathTreeConstants.jjtNodeName[22]);
        }
        
        // resolve dispatches on the start object's class and builds error messages from it, so a
        // null start is refused here first.
        if (startContext == null) {
            throw new ExpressionAnalyzerException(
                    "A 'null' start context was passed to the DataElementReference constructor");
        }
        
        // Resolves directly from the given node without reparsing, so inputParseTree stays the
        // caller's node. The String route instead stores the parser's full result.
        resolve(startContext, relativePathRoot);
    }
    
    /**
     * Initialize a data element reference using a path string. The object owning the expression and the expression index will not be set and consequentially, events 
     * associated with the expression will remain untyped.
     * @param startContext - the context with which relativePath resolution starts
     * @param relativePath - the relative path (XPath expression)
     * @throws ExpressionAnalyzerException
     * @deprecated
     */
    @Deprecated
    public DataElementReference(ContextType startContext, String relativePath)
            throws ExpressionAnalyzerException
    {
        // Deprecated route: owningElement, expressionIndex and mmAnalyzer stay null. The
        // event-part branch of resolve therefore skips getTypeOfEventPath and types payload paths
        // from the XML Schema string fallback.
        this.navigationStart = startContext;
        this.inputPath = relativePath;
        // The parse tree is filled in later by resolve(EObject, String) once the text has been
        // parsed.
        this.inputParseTree = null;
        
        this.pathToModelElement = "";
        this.eventPathDiscriminator = null;
        this.pathFollowingDiscriminator = "";
        this.stepsFollowingDiscriminator = new LinkedList<String>();
        this.cbeDataElementLocation = UNDEFINED;
        this.modelElement = null;

        this.dataType = -2;

        // Null and empty paths are rejected before the start context is checked, so a call with
        // both inputs wrong reports the path problem.
        if (relativePath == null) {
            throw new ExpressionAnalyzerException(
                    "A 'null' relativePath was passed to DataElementReference constructor");
        }

        if (relativePath.equals("")) {
            throw new ExpressionAnalyzerException(
                    "Empty relativePath was passed to DataElementReference constructor");
        }
        
        if (this.navigationStart == null) {
            throw new ExpressionAnalyzerException(
                    "A 'null' start context was passed to DataElementReference constructor");
        }

        // strip trailing '/' characters
        while (relativePath.length() > 0
               && relativePath.charAt(relativePath.length() - 1) == '/') {
            // strip this character
            relativePath = relativePath.substring(0, relativePath.length()-1);
        }
        
        // Trailing slashes are removed one at a time, so 'ctx/m1//' becomes 'ctx/m1' while '///'
        // becomes empty and fails here. The field inputPath still holds the unstripped text, and
        // that is what getInputPath puts into this message.
        if (relativePath.length() == 0) {
            throw new ExpressionAnalyzerException(
                    "No steps found in path expression "+getInputPath());
        }
        
        // The stripped text goes to the String overload, which parses it and then delegates to the
        // tree-based resolve.
        resolve(startContext, relativePath);
    }

    /**
     * Parses the path text with the XPath grammar's XPath2 entry point and stores the whole parse
     * result as inputParseTree. It then walks first children down to the first node named
     * jjtNodeName[22] and resolves from there. A parse error becomes ExpressionAnalyzerException
     * carrying the parser message and the parse exception as cause.
     */
    private void resolve(EObject start, String path) throws ExpressionAnalyzerException {
        SimpleNode parsedPath = null;

        try {
            XPath parser = new XPath(new StringReader(path));
            parsedPath = (SimpleNode) parser.XPath2();
        } catch (ParseException pe) {
            throw new ExpressionAnalyzerException(
                    "Attempt to parse path expression '"+getInputPath()+"' resulted in parse exception '"+pe.getMessage()+"'", pe);
        }
        
        //need the inputParseTree property set, even when we require the deprecated
        // constructor which does not provide a parse tree root
        inputParseTree = parsedPath;
        
        // we might have been given some additional nodes in the parse tree which we don't care about
        while (parsedPath instanceof SimpleNode
               && !parsedPath.toString().equals(
                    XPathTreeConstants.jjtNodeName[22])
               && parsedPath.jjtGetNumChildren() > 0) {
            // The descent follows only first children and stops at the first node with the
            // expected name or at a leaf. A path node that is not on the leftmost chain of wrapper
            // nodes is therefore not found.
            parsedPath = parsedPath.jjtGetChild(0);
        }
        // The loop can end on a leaf of another kind, and this check reports that as an
        // unresolvable path.
        if (!parsedPath
                .toString()
                .equals(
                        XPathTreeConstants.jjtNodeName[22])) {
            throw new ExpressionAnalyzerException(
                    "Cannot resolve path expression '"+getInputPath()+"'");
        }
        
        // dispatch remainder of processing
        resolve(start, parsedPath);
    }    
    
    /**
     * Turns each child step of the path node into a plain step name, then walks those names from
     * start through the monitor model. Each step moves current to a child found by id, moves it to
     * its container for '..', keeps it for '.', or, after an event, consumes the rest of the path.
     * A step that cannot be matched in the current state throws ExpressionAnalyzerException naming
     * the step, the input path and the start. On success modelElement is set, and dataType plus
     * any event fields describe what the path references.
     */
    private void resolve(EObject start, SimpleNode parsedPath) throws ExpressionAnalyzerException {
        if (!parsedPath.toString().equals(
                XPathTreeConstants.jjtNodeName[22]))
        {
            throw new ExpressionAnalyzerException(
                    "Internal error, unexpected node type of parse tree root: "+parsedPath.toString()+" (PathExpr expected)");
        } else {
            // skip the first child when it is a leading node of type 23 or 24
            int offset;
            // A first child named jjtNodeName[23] or [24] is not treated as a step and is skipped
            // by starting at offset 1. Every other child of the path node becomes one step.
            // Example: children [a 23-node, a, b] give numSteps 2 and steps a, b.
            if (!parsedPath.jjtGetChild(0).toString().equals(
                    XPathTreeConstants.jjtNodeName[23])
                    && !parsedPath
                            .jjtGetChild(0)
                            .toString()
                            .equals(
                                    XPathTreeConstants.jjtNodeName[24])) {
                offset = 0;
            } else {
                offset = 1;
            }

            // A path node holding only the skipped child gives zero steps. The loop then does
            // nothing, modelElement stays null and the final check fails.
            int numSteps = parsedPath.jjtGetNumChildren() - offset;
            SimpleNode[] stepNodes = new SimpleNode[numSteps];
            Integer[] numericPredicates = new Integer[numSteps];

            // Records, per step, an integer predicate found through the exact child chain in the
            // condition: a step node with two children whose second child is a predicate list
            // leading through predicate, expr and path expr to an integer literal. Any other shape
            // stores null. Only the extended data branches later append these numbers to the
            // discriminator path.
            for (int i = 0; i < numSteps; i++) {
                stepNodes[i] = parsedPath.jjtGetChild(i + offset);
                
                // if our child has a numeric predicate, remember its value
                if (stepNodes[i].jjtGetNumChildren() == 2
                    && (Object) stepNodes[i].jjtGetChild(1) instanceof ASTPredicateList
                    && (Object) stepNodes[i].jjtGetChild(1).jjtGetChild(0) instanceof ASTPredicate
                    && (Object) stepNodes[i].jjtGetChild(1).jjtGetChild(0).jjtGetChild(0) instanceof ASTExpr
                    && (Object) stepNodes[i].jjtGetChild(1).jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTPathExpr
                    && (Object) stepNodes[i].jjtGetChild(1).jjtGetChild(0).jjtGetChild(0).jjtGetChild(0).jjtGetChild(0) instanceof ASTIntegerLiteral)
                {
                    numericPredicates[i] = Integer.valueOf(
                            ((ASTIntegerLiteral) (Object) stepNodes[i].jjtGetChild(1).jjtGetChild(0).jjtGetChild(0).jjtGetChild(0).jjtGetChild(0)).getValue());
                } else {
                    numericPredicates[i] = null;
                }
            }

            // Builds each step's name by following first children down to a leaf. While
            // descending, the value of any node named jjtNodeName[27] becomes a prefix for the
            // leaf's name; the deepest such node wins, and a null value counts as empty.
            // Predicates hang under the second child and are never visited, so they do not appear
            // in stepNames.
            String[] stepNames = new String[stepNodes.length];
            for (int i = 0; i < stepNodes.length; i++) {
                String abbrevForwardStepPrefix = "";
                SimpleNode node;
                for (node = stepNodes[i]; node.jjtGetNumChildren() > 0; node = node
                        .jjtGetChild(0)) {
                    if (node.toString().equals(
                            XPathTreeConstants.jjtNodeName[27])) {
                        abbrevForwardStepPrefix = (node.getValue() != null) ? node
                                .getValue() : "";
                    }
                }

                // Now node is a leaf node
                if (node.jjtGetNumChildren() > 0) {
                    throw new ExpressionAnalyzerException("cannot resolve path expression '"+getInputPath()+"' due to internal error (invalid child in parse tree)");
                }

                // determine the step name for this step
                if (node.toString().equals(
                        XPathTreeConstants.jjtNodeName[71])) {
                    // A leaf named jjtNodeName[71] yields the collected prefix followed by the
                    // leaf value. Example: an empty prefix and the value 'm1' give the step name
                    // 'm1'.
                    stepNames[i] = abbrevForwardStepPrefix + node.getValue();
                } else if (node.toString().equals(
                        XPathTreeConstants.jjtNodeName[29])) {
                    // Leaves named jjtNodeName[29] and [43] become the literal steps '..' and '.'.
                    // The states for model objects treat these as parent and self.
                    stepNames[i] = "..";
                } else if (node
                        .toString()
                        .equals(
                                XPathTreeConstants.jjtNodeName[43])) {
                    stepNames[i] = ".";
                } else if (node
                        .toString()
                        .equals(
                                XPathTreeConstants.jjtNodeName[37])) {
                    // A string-literal leaf is re-quoted with single quotes, and each embedded
                    // single quote is doubled by the regex replace. Example: the value it's
                    // becomes 'it''s'. The navigation loop passes each name through
                    // ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals before comparing
                    // it, while pathToModelElement keeps the quoted form.
                    stepNames[i] = "'"
                            + node.getValue().replaceAll("\\'", "''") + "'";
                } else if (node
                        .toString()
                        .equals(
                                XPathTreeConstants.jjtNodeName[52])) {
                    // kind test
                    stepNames[i] = "text()";
                } else {
                    // Any other leaf kind aborts resolution, so a new step kind in the grammar
                    // needs its own branch here before it can be navigated.
                    throw new ExpressionAnalyzerException("Cannot resolve path expression '"+getInputPath()+"' due to internal error (did not recognize type of step in path expression)");
                }
            }

            // current is the model object the walk is at. The starting tag is chosen from the
            // start object's class, and only a monitoring context, a KPI context or a document
            // root is accepted.
            EObject current = start;
            int currentLocationType;

            if (start instanceof MonitoringContextType) {
                currentLocationType = MONITORING_CONTEXT;
            } else if (start instanceof KPIContextType) {
                currentLocationType = KPI_CONTEXT;
            } else if (start instanceof DocumentRoot) {
                currentLocationType = DOCUMENT_ROOT;
            } else {
                throw new ExpressionAnalyzerException("Invalid navigation start '"+
                        start.getClass().getName()+"'");
            }

            // navigate
            NamedElementType eventEntryOrExit = null; // in case we come across
                                                      // a predefinedData or
                                                      // propertyData reference
            int kpiType = -3;
            // kpiType and kpiRangeType carry state across steps. A KPI step sets both, and later
            // target, range and boundary steps read them because those elements take their type
            // from the enclosing KPI. kpiType is checked with DataTypes.isValid before it is
            // stored in dataType, and range boundary steps accept only a kpiRangeType of 0 or 1.
            int kpiRangeType = -1;
            
            // One iteration per step. The event and extended data branches move i forward
            // themselves, either by one with ++i or straight to the last index, so the loop ends
            // once they have consumed the rest of the path.
            for (int i = 0; i < stepNames.length; i++) {

                // Comparisons use this unescaped name, while pathToModelElement and the
                // discriminator fields append the raw stepNames entry.
                String currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
                
                switch (currentLocationType) {
                case DOCUMENT_ROOT:
                    // At the document root only '.' or the id of the root's monitor is accepted,
                    // and '..' has nowhere to go. Each accepted step is appended to
                    // pathToModelElement, with a '/' before it except at the first step. Example:
                    // the steps mon, MDM give 'mon/MDM'.
                    if (currentStepName.equals("..")) {
                        throw new ExpressionAnalyzerException(
                                "Attempt to navigate above document root level (path = "+
                                    getInputPath()+", start = "+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+")");
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is document root
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName
                            .equals(((DocumentRoot) current).getMonitor().getId())) {
                        current = ((DocumentRoot) current).getMonitor();
                        currentLocationType = MONITOR;
                        this.pathToModelElement +=
                            ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        /*
                         * The monitor named by this path is not contained by this
                         * document root.
                         */
                        throw new ExpressionAnalyzerException(
                                "After navigating to document root level, "+
                                "found invalid step '"+currentStepName+
                                "' in path expression \""+getInputPath()+
                                "' starting navigation from '"+
                                ((start instanceof DocumentRoot)
                                 ? "document root"
                                 : ((NamedElementType) start).getId())+"'");
                    }
                    break;

               case MONITOR:
                    // Under a monitor, the fixed step names MDM and KM select the monitor details
                    // model and the KPI model. '..' returns to the container, which is taken to be
                    // the document root without a type check.
                    if (currentStepName.equals("..")) {
                        current = current.eContainer();
                        currentLocationType = DOCUMENT_ROOT;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is monitor
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals("MDM")) {
                        current = ((MonitorType) current).getMonitorDetailsModel();
                        currentLocationType = MONITOR_DETAILS_MODEL;
                        this.pathToModelElement +=
                            ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals("KM")) {
                        current = ((MonitorType) current).getKpiModel();
                        currentLocationType = KPI_MODEL;
                        this.pathToModelElement +=
                            ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        throw new ExpressionAnalyzerException(
                              "After navigating to monitor level, "+
                              "found invalid step '"+currentStepName+
                              "' in path expression '"+getInputPath()+
                              "' starting navigation from '"+
                              ((start instanceof DocumentRoot)
                               ? "document root"
                               : ((NamedElementType) start).getId())+"'");
                    }
                    break;

                case MONITOR_DETAILS_MODEL:
                    // '..' goes back to the monitor. Any other name is looked up by id among the
                    // details model's monitoring contexts, and the first match wins.
                    if (currentStepName.equals("..")) {
                        current = current.eContainer();
                        currentLocationType = MONITOR;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is monitor details model
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        Iterator itt = ((MonitorDetailsModelType)current).getMonitoringContext().iterator();
                        while (itt.hasNext()) {
                            MonitoringContextType mcd = (MonitoringContextType)itt.next();
                            if (mcd.getId().equals(currentStepName)) {
                                current = mcd;
                                currentLocationType = MONITORING_CONTEXT;
                                this.pathToModelElement +=
                                        ((i > 0) ? "/" : "")+stepNames[i];
                                break;
                            }
                        }
                        // The location tag doubles as the found flag: this state starts as
                        // MONITOR_DETAILS_MODEL and only becomes MONITORING_CONTEXT inside the
                        // loop when an id matched.
                        if (currentLocationType != MONITORING_CONTEXT) {
                            /*
                             * The monitoring context named by this path is not contained by this
                             * monitor details model.
                             */
                            throw new ExpressionAnalyzerException(
                                  "After navigating to monitor details model level, "+
                                  "found invalid step '"+currentStepName+
                                  "' in path expression '"+getInputPath()+
                                  "' starting navigation from '"+
                                  ((start instanceof DocumentRoot)
                                   ? "document root"
                                   : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;

                case KPI_MODEL:
                    // '..' from a KPI model goes to its container, taken to be the monitor. Any
                    // other name is looked up by id among the KPI contexts, the first match
                    // winning.
                    if (currentStepName.equals("..")) {
                        current = (NamedElementType) current.eContainer();
                        currentLocationType = MONITOR;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is kpi model
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        Iterator itt = ((KPIModelType)current).getKpiContext().iterator();
                        while (itt.hasNext()) {
                            KPIContextType kcd = (KPIContextType)itt.next();
                            if (kcd.getId().equals(currentStepName)) {
                                current = kcd;
                                currentLocationType = KPI_CONTEXT;
                                this.pathToModelElement +=
                                        ((i > 0) ? "/" : "")+stepNames[i];
                                break;
                            }
                        }
                        // As above, the tag only changes to KPI_CONTEXT when an id matched, so an
                        // unchanged tag means the name was not found.
                        if (currentLocationType != KPI_CONTEXT) {
                            /*
                             * The kpi context named by this path is not contained by this
                             * kpi model.
                             */
                            throw new ExpressionAnalyzerException(
                                  "After navigating to kpi model level, "+
                                  "found invalid step '"+currentStepName+
                                  "' in path expression '"+getInputPath()+
                                  "' starting navigation from '"+
                                  ((start instanceof DocumentRoot)
                                   ? "document root"
                                   : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;
                    
                case MONITORING_CONTEXT:
                    // A monitoring context may sit in the details model or inside another
                    // monitoring context. The tag is chosen from the container's class before
                    // current moves up, and any other container fails.
                    if (currentStepName.equals("..")) {
                        if (current.eContainer() instanceof MonitorDetailsModelType) {
                            currentLocationType = MONITOR_DETAILS_MODEL;
                        } else if (current.eContainer() instanceof MonitoringContextType) {
                            currentLocationType = MONITORING_CONTEXT;
                        } else {
                            throw new ExpressionAnalyzerException(
                                    "Monitoring context definition '"+
                                        ((NamedElementType) current).getId()+
                                        "' is not contained in a parent "+
                                        "monitoring context definition or monitor model");
                        }
                        current = current.eContainer();
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is monitoring context
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        // Child names are tried in a fixed order: nested monitoring contexts,
                        // metrics, counters, stopwatches, inbound events, outbound events. The
                        // first match wins, so an id shared by a metric and an inbound event
                        // resolves to the metric.
                        boolean stepResolved = false;
                        // resolve among monitoring contexts
                        Iterator itt = ((MonitoringContextType) current).getMonitoringContext()
                                .iterator();
                        while (itt.hasNext()) {
                            MonitoringContextType mcd = (MonitoringContextType) itt.next();
                            if (mcd.getId().equals(currentStepName)) {
                                current = mcd;
                                currentLocationType = MONITORING_CONTEXT;
                                this.pathToModelElement +=
                                        ((i > 0) ? "/" : "")+stepNames[i];
                                stepResolved = true;
                                break;
                            }
                        }
                        if (!stepResolved) {
                            // resolve among metrics
                            itt = ((MonitoringContextType) current).getMetric()
                                    .iterator();
                            while (itt.hasNext()) {
                                MetricType metric = (MetricType) itt.next();
                                if (metric.getId().equals(currentStepName)) {
                                    current = metric;
                                    currentLocationType = METRIC;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    // A metric types the path only when it is the last step. Its
                                    // type is cast to the EMF internal QName, and 'xs:' plus its
                                    // local part is looked up; for example a local part 'decimal'
                                    // is looked up as 'xs:decimal'. An invalid identifier aborts
                                    // the resolution instead of leaving dataType unset.
                                    if (i == stepNames.length - 1) {
                                        int typeIdentifier = DataTypes
                                                .getTypeIdentifier("xs:"+((org.eclipse.emf.ecore.xml.type.internal.QName)((MetricType) current).getType())
                                                        .getLocalPart());
                                        if (DataTypes.isValid(typeIdentifier)) {
                                            this.dataType = typeIdentifier;
                                            this.modelElement = metric;
                                        } else {
                                            throw new ExpressionAnalyzerException("The "+
                                                    " metric '"+
                                                    ((NamedElementType) current).getId()+
                                                    "' referenced by path expression '"+
                                                    getInputPath()+
                                                    "' starting navigation from '"+
                                                    ((start instanceof DocumentRoot)
                                                     ? "document root"
                                                     : ((NamedElementType) start).getId())+
                                                    "' has an invalid type identifier: "+typeIdentifier);
                                        }
                                    }
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            // resolve among counters
                            itt = ((MonitoringContextType) current).getCounter()
                                    .iterator();
                            while (itt.hasNext()) {
                                CounterType counter = (CounterType) itt.next();
                                if (counter.getId().equals(currentStepName)) {
                                    current = counter;
                                    currentLocationType = COUNTER;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    // A terminal counter gets the fixed type identifier 21, while
                                    // a non-terminal counter only changes the state.
                                    if (i == stepNames.length - 1) {
                                        this.dataType = 21;
                                        this.modelElement = counter;
                                    }
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            // resolve among stopwatches
                            itt = ((MonitoringContextType) current).getStopwatch()
                                    .iterator();
                            while (itt.hasNext()) {
                                StopwatchType stopwatch = (StopwatchType) itt.next();
                                if (stopwatch.getId().equals(currentStepName)) {
                                    current = stopwatch;
                                    currentLocationType = STOPWATCH;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    // A terminal stopwatch gets the fixed type identifier 24.
                                    if (i == stepNames.length - 1) {
                                        this.dataType = 24;
                                        this.modelElement = stopwatch;
                                    }
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }

                        // Events are looked up through ContextType, which declares the inbound and
                        // outbound lists. The matched event becomes current, and the next step is
                        // read by the event states.
                        if (!stepResolved) {
                            // resolve among monitoring context event
                            // specifications
                            itt = ((ContextType) current).getInboundEvent().iterator();
                            while (itt.hasNext()) {
                                InboundEventType eventEntry = (InboundEventType) itt.next();
                                if (eventEntry.getId().equals(
                                        currentStepName)) {
                                    current = eventEntry;
                                    currentLocationType = EVENT_ENTRY;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            itt = ((ContextType) current).getOutboundEvent().iterator();
                            while (itt.hasNext()) {
                                OutboundEventType eventExit = (OutboundEventType) itt.next();
                                if (eventExit.getId().equals(
                                        currentStepName)) {
                                    current = eventExit;
                                    currentLocationType = EVENT_EXIT;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }

                        if (!stepResolved) {
                            throw new ExpressionAnalyzerException("After navigating to "+
                                    "monitoring context level, found invalid step '"+
                                    currentStepName+
                                    "' in path expression '"+
                                    getInputPath()+"' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;

                case KPI_CONTEXT:
                    // A KPI context's only accepted parent is a KPI model; any other container
                    // fails.
                    if (currentStepName.equals("..")) {
                        if (current.eContainer() instanceof KPIModelType) {
                            current = (NamedElementType) current.eContainer();
                            currentLocationType = KPI_MODEL;
                            this.pathToModelElement +=
                                    ((i > 0) ? "/" : "")+stepNames[i];
                        } else {
                            throw new ExpressionAnalyzerException(
                                    "KPI context definition '"+
                                        ((KPIContextType) current).getId()+
                                        "' is not contained in a kpi model");
                        }
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is kpi context
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        boolean stepResolved = false;
                        // resolve among kpis
                        Iterator itt = ((KPIContextType) current).getKpi()
                                .iterator();
                        while (itt.hasNext()) {
                            KPIType kpiDef = (KPIType)itt.next();
                            if (kpiDef.getId().equals(currentStepName)) {
                                current = kpiDef;
                                currentLocationType = KPI;
                                this.pathToModelElement +=
                                        ((i > 0) ? "/" : "")+stepNames[i];
                                // The type is looked up for every matched KPI, not just a terminal
                                // one, because target, range and boundary steps further along
                                // reuse kpiType. An invalid identifier therefore fails even when
                                // the path continues past the KPI.
                                kpiType = DataTypes
                                        .getTypeIdentifier("xs:"+((org.eclipse.emf.ecore.xml.type.internal.QName) kpiDef.getType()).getLocalPart());
                                if (!DataTypes.isValid(kpiType)) {
                                    throw new ExpressionAnalyzerException("The "+
                                            "kpi '"+
                                            currentStepName+
                                            "' referenced by path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                            ? "document root"
                                            : ((NamedElementType) start).getId())+
                                            "' has an invalid type identifier: "+kpiType);
                                }
                                if (i == stepNames.length - 1) {
                                    this.dataType = kpiType;
                                    this.modelElement = kpiDef;
                                }
                                // A KPI must declare a range type whose value is 0 or 1, and that
                                // value is copied into kpiRangeType for the boundary steps. A
                                // missing or other value fails even when the path stops at the KPI
                                // itself, after dataType has already been set.
                                if (kpiDef.getRangeType() == null) {
                                    throw new ExpressionAnalyzerException("The kpi definition '"+
                                            kpiDef.getId()+
                                            "' referenced by path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                            ? "document root"
                                            : ((NamedElementType) start).getId())+
                                            "' has no range type identifier");
                                }
                                if (kpiDef.getRangeType().getValue() == 0) {
                                    kpiRangeType = 0;
                                } else if (kpiDef.getRangeType().getValue() == 1) {
                                    kpiRangeType = 1;
                                } else {
                                    throw new ExpressionAnalyzerException("The kpi definition '"+
                                            kpiDef.getId()+
                                            "' referenced by path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                            ? "document root"
                                            : ((NamedElementType) start).getId())+
                                            "' has an invalid range type identifier: "+
                                            kpiDef.getRangeType().getValue());
                                }
                                stepResolved = true;
                                break;
                            }
                        }
                        // After KPIs, the name is tried among the context's inbound events and
                        // then its outbound events, in the same way as in a monitoring context.
                        if (!stepResolved) {
                            // resolve among kpi context event
                            // specifications
                            itt = ((KPIContextType) current).getInboundEvent()
                                    .iterator();
                            while (itt.hasNext()) {
                                InboundEventType eventEntry = (InboundEventType) itt.next();
                                if (eventEntry.getId().equals(
                                        currentStepName)) {
                                    current = eventEntry;
                                    currentLocationType = EVENT_ENTRY;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            itt = ((KPIContextType) current).getOutboundEvent()
                                    .iterator();
                            while (itt.hasNext()) {
                                OutboundEventType eventExit = (OutboundEventType) itt.next();
                                if (eventExit.getId().equals(
                                        currentStepName)) {
                                    current = eventExit;
                                    currentLocationType = EVENT_EXIT;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            throw new ExpressionAnalyzerException("After navigating to "+
                                    "kpi context level, found invalid step '"+
                                    currentStepName+
                                    "' in path expression '"+
                                    getInputPath()+"' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;
                    
                case KPI:
                    // '..' goes to the containing KPI context. A trailing '.' after a KPI types
                    // the path as the KPI itself; for example 'k1/.' ends with modelElement k1 and
                    // dataType taken from kpiType.
                    if (currentStepName.equals("..")) {
                        if (current.eContainer() instanceof KPIContextType) {
                            current = (NamedElementType) current.eContainer();
                            currentLocationType = KPI_CONTEXT;
                            this.pathToModelElement +=
                                    ((i > 0) ? "/" : "")+stepNames[i];
                        } else {
                            throw new ExpressionAnalyzerException(
                                    "KPI definition '"+
                                        ((KPIType) current).getId()+
                                        "' is not contained in a kpi context");
                        }
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is kpi
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                        if (i == stepNames.length - 1) {
                            if (!DataTypes.isValid(kpiType)) {
                                throw new ExpressionAnalyzerException("The "+
                                        "kpi '"+
                                        ((KPIType) current).getId()+
                                        "' referenced by path expression '"+
                                        getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                        ? "document root"
                                        : ((NamedElementType) start).getId())+
                                        "' has an invalid type identifier: "+kpiType);
                            }
                            this.dataType = kpiType;
                            this.modelElement = (KPIType)current;
                        }
                    } else {
                        // Below a KPI, the target is tried first by id and then the ranges in list
                        // order, so a target id equal to a range id resolves to the target. A
                        // terminal target takes the enclosing KPI's type from kpiType.
                        boolean stepResolved = false;
                        // resolve among kpi target and ranges
                        TargetValueType kpiTarget = ((KPIType)current).getTarget();
                        if (kpiTarget != null && kpiTarget.getId().equals(currentStepName)) {
                            stepResolved = true;
                            current = kpiTarget;
                            currentLocationType = KPI_TARGET;
                            this.pathToModelElement +=
                                    ((i > 0) ? "/" : "")+stepNames[i];
                            if (i == stepNames.length - 1) {
                                if (!DataTypes.isValid(kpiType)) {
                                    throw new ExpressionAnalyzerException("The "+
                                            "kpi target '"+
                                            kpiTarget.getId()+
                                            "' referenced by path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                            ? "document root"
                                            : ((NamedElementType) start).getId())+
                                            "' has an invalid type identifier: "+kpiType+
                                            " (the type identifier is that of its enclosing kpi element)");
                                }
                                this.dataType = kpiType;
                                this.modelElement = kpiTarget;
                            }
                        }
                        if (!stepResolved) {
                            Iterator itt = ((KPIType)current).getRange()
                                    .iterator();
                            while (itt.hasNext()) {
                                RangeType kpiRange = (RangeType)itt.next();
                                if (kpiRange.getId().equals(currentStepName)) {
                                    current = kpiRange;
                                    currentLocationType = KPI_RANGE;
                                    this.pathToModelElement +=
                                            ((i > 0) ? "/" : "")+stepNames[i];
                                    stepResolved = true;
                                    break;
                                }
                            }
                        }
                        if (!stepResolved) {
                            throw new ExpressionAnalyzerException("After navigating to "+
                                    "kpi ranges level, found invalid step '"+
                                    currentStepName+
                                    "' in path expression '"+
                                    getInputPath()+"' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;
                    
                case KPI_TARGET:
                    // A target has no children. Only '..' back to the KPI and '.', which types the
                    // path as the target, are accepted.
                    if (currentStepName.equals("..")) {
                        current = (NamedElementType) current.eContainer();
                        currentLocationType = KPI;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is kpi target
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                        if (i == stepNames.length - 1) {
                            if (!DataTypes.isValid(kpiType)) {
                                throw new ExpressionAnalyzerException("The "+
                                        "kpi target '"+
                                        ((TargetValueType) current).getId()+
                                        "' referenced by path expression '"+
                                        getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                        ? "document root"
                                        : ((NamedElementType) start).getId())+
                                        "' has an invalid type identifier: "+kpiType+
                                        " (the type identifier is that of its enclosing kpi element)");
                            }
                            this.dataType = kpiType;
                            this.modelElement = (TargetValueType) current;
                        }
                    } else {
                        throw new ExpressionAnalyzerException("After navigating to "+
                                "kpi target level, found invalid step '"+
                                currentStepName+
                                "' in path expression '"+
                                getInputPath()+"' starting navigation from '"+
                                ((start instanceof DocumentRoot)
                                ? "document root"
                                : ((NamedElementType) start).getId())+"'");
                    }
                    break;

                case KPI_RANGE:
                    // '..' from a range returns to the KPI. Below a range, the start value is
                    // matched before the end value, and a missing boundary is passed over by the
                    // null checks instead of failing.
                    if (currentStepName.equals("..")) {
                        current = (NamedElementType) current.eContainer();
                        currentLocationType = KPI;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is kpi range
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else {
                        StartValueNamedElementType startValue = ((RangeType)current).getStartValue();
                        if (startValue != null && currentStepName.equals(startValue.getId())) {
                            // range start value
                            current = startValue;
                            currentLocationType = KPI_RANGE_BOUNDARY;
                            this.pathToModelElement +=
                                    ((i > 0) ? "/" : "")+stepNames[i];
                            // A terminal boundary's type depends on the range type recorded at the
                            // KPI step: 0 reuses kpiType, 1 uses the fixed identifier 22, and
                            // anything else fails. Example: a KPI with range type 1 and the path
                            // 'k/r1/low' give dataType 22 and modelElement low.
                            if (i == stepNames.length - 1) {
                                if (kpiRangeType == 0) {
                                    // range start value has same type as kpi
                                    if (!DataTypes.isValid(kpiType)) {
                                        throw new ExpressionAnalyzerException("The "+
                                                "kpi range start value '"+
                                                startValue.getId()+
                                                "' referenced by path expression '"+
                                                getInputPath()+
                                                "' starting navigation from '"+
                                                ((start instanceof DocumentRoot)
                                                        ? "document root"
                                                        : ((NamedElementType) start).getId())+
                                                    "' has an invalid type identifier: "+kpiType+
                                                    " (the type identifier is that of its enclosing kpi element)");
                                    }
                                    this.dataType = kpiType;
                                } else if (kpiRangeType == 1) {
                                    this.dataType = 22;
                                } else {
                                    throw new ExpressionAnalyzerException("Unknown kpi range type '"+
                                            kpiRangeType+
                                            "' encountered after navigating to kpi start value '"+
                                            startValue.getId()+
                                            "' while resolving path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                             ? "document root"
                                             : ((NamedElementType) start).getId())+"'");
                                }
                                this.modelElement = startValue;
                            }
                        } else {
                            EndValueNamedElementType endValue = ((RangeType)current).getEndValue();
                            // The end value follows the same typing rule as the start value, with
                            // the range type taken from the KPI step.
                            if (endValue != null && currentStepName.equals(endValue.getId())) {
                                // range end value
                                current = endValue;
                                currentLocationType = KPI_RANGE_BOUNDARY;
                                this.pathToModelElement +=
                                        ((i > 0) ? "/" : "")+stepNames[i];
                                if (i == stepNames.length - 1) {
                                    if (kpiRangeType == 0) {
                                        // range end value has same type as kpi
                                        if (!DataTypes.isValid(kpiType)) {
                                            throw new ExpressionAnalyzerException("The "+
                                                    "kpi range end value '"+
                                                    endValue.getId()+
                                                    "' referenced by path expression '"+
                                                    getInputPath()+
                                                    "' starting navigation from '"+
                                                    ((start instanceof DocumentRoot)
                                                            ? "document root"
                                                            : ((NamedElementType) start).getId())+
                                                        "' has an invalid type identifier: "+kpiType+
                                                        " (the type identifier is that of its enclosing kpi element)");
                                        }
                                        this.dataType = kpiType;
                                    } else if (kpiRangeType == 1) {
                                        this.dataType = 22;
                                    } else {
                                        throw new ExpressionAnalyzerException("Unknown kpi range type '"+
                                                kpiRangeType+
                                                "' encountered after navigating to kpi end value '"+
                                                endValue.getId()+
                                                "' while resolving path expression '"+
                                                getInputPath()+
                                                "' starting navigation from '"+
                                                ((start instanceof DocumentRoot)
                                                 ? "document root"
                                                 : ((NamedElementType) start).getId())+"'");
                                    }
                                    this.modelElement = endValue;
                                }
                            } else {
                                throw new ExpressionAnalyzerException("After navigating to kpi range level, "+
                                        "found invalid step '"+
                                        currentStepName+
                                        "' while resolving path expression '"+
                                        getInputPath()+"' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                            }
                        }
                    }
                    break;

                case KPI_RANGE_BOUNDARY:
                    // '..' returns to the range, and '.' applies the same typing rule as a
                    // terminal boundary step. No names lie below a boundary, so any other step
                    // fails.
                    if (currentStepName.equals("..")) {
                        current = (NamedElementType) current.eContainer();
                        currentLocationType = KPI_RANGE;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is range boundary
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                        if (i == stepNames.length - 1) {
                            if (kpiRangeType == 0) {
                                // range boundary value has same type as kpi
                                if (!DataTypes.isValid(kpiType)) {
                                    throw new ExpressionAnalyzerException("The "+
                                            "kpi range boundary '"+
                                            ((NamedElementType) current).getId()+
                                            "' referenced by path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                            ? "document root"
                                            : ((NamedElementType) start).getId())+
                                            "' has an invalid type identifier: "+kpiType+
                                            " (the type identifier is that of its enclosing kpi element)");
                                }
                                this.dataType = kpiType;
                            } else if (kpiRangeType == 1) {
                                this.dataType = 22;
                            } else {
                                throw new ExpressionAnalyzerException("Unknown kpi range type '"+
                                        kpiRangeType+
                                        "' encountered after navigating to kpi boundary '"+
                                        ((NamedElementType) current).getId()+
                                        "' while resolving path expression '"+
                                        getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                            }
                            this.modelElement = (NamedElementType)current;
                        }
                    } else {
                        throw new ExpressionAnalyzerException("After navigating to kpi range boundary '"+
                                ((NamedElementType) current).getId()+
                                "', found invalid step '"+
                                currentStepName+
                                "' in path expression '"+
                                getInputPath()+"' starting navigation from '"+
                                ((start instanceof DocumentRoot)
                                 ? "document root"
                                 : ((NamedElementType) start).getId())+"'");
                    }
                    break;
                case METRIC:
                case COUNTER:
                case STOPWATCH:
                    // Metrics, counters and stopwatches share one handler. '..' returns to the
                    // monitoring context that contains them, and any name other than '.' fails
                    // because they have no children.
                    if (currentStepName.equals("..")) {
                        current = current.eContainer();
                        currentLocationType = MONITORING_CONTEXT;
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                    } else if (currentStepName.equals(".")) {
                        // redundant self step; current object already is a metric, counter, or stopwatch
                        this.pathToModelElement +=
                                ((i > 0) ? "/" : "")+stepNames[i];
                        // A trailing "." re-types a metric, counter or stopwatch the same way a
                        // terminal metric, counter or stopwatch step does.
                        if (i == stepNames.length - 1) {
                            // The trailing-'.' typing picks by the current tag: 21 for a counter,
                            // 24 for a stopwatch, and otherwise the metric's 'xs:'-prefixed local
                            // type name. This matches the rules for a terminal metric, counter or
                            // stopwatch step.
                            int typeIdentifier = (currentLocationType == COUNTER) ? 21
                                    : (currentLocationType == STOPWATCH) ? 24
                                    : DataTypes
                                    .getTypeIdentifier("xs:"+((org.eclipse.emf.ecore.xml.type.internal.QName)((MetricType) current).getType())
                                            .getLocalPart());
                            if (DataTypes.isValid(typeIdentifier)) {
                                this.dataType = typeIdentifier;
                                this.modelElement = (NamedElementType) current;
                            } else {
                                throw new ExpressionAnalyzerException("The "+
                                        " metric / counter / stopwatch '"+
                                        ((NamedElementType) current).getId()+
                                        "' referenced by path expression '"+
                                        getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+
                                        "' has an invalid type identifier: "+typeIdentifier);
                            }
                        }
                    } else {
                        throw new ExpressionAnalyzerException("After navigating "+
                                "to metric / counter / stopwatch level, found invalid step '"+
                                currentStepName+
                                "' in path expression '"+
                                getInputPath()+"' starting navigation from '"+
                                ((start instanceof DocumentRoot)
                                 ? "document root"
                                 : ((NamedElementType) start).getId())+"'");
                    }
                    break;

                case EVENT_ENTRY:
                case EVENT_EXIT:
                    /*
                     * The current step follows an inbound or outbound event:
                     * predefinedData, propertyData, extendedData, or an event
                     * part / root element of the event payload.
                     */

                    // the event entry / exit that the following steps refer to
                    eventEntryOrExit = (NamedElementType) current;

                    // predefinedData needs exactly one more step, the last of the path: it fails
                    // when it is last itself and when two or more steps follow. Example:
                    // 'e1/predefinedData/x' is accepted only if DataTypes.getCbeDataElementType
                    // returns a type for x, and 'e1/predefinedData/x/y' fails.
                    if (currentStepName.equals("predefinedData")) {
                        if (i == stepNames.length - 1) {
                            throw new ExpressionAnalyzerException("Last step '"+
                                    currentStepName+"' in path expression '"+getInputPath()+
                                    "' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+
                                    "' comes unexpected (continuation required)");
                        } else {
                            if (i < stepNames.length - 2) {
                                throw new ExpressionAnalyzerException("Only one additional step expected after '"+
                                        currentStepName+"' in path expression '"+getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                            } else {
                                // The discriminator is recorded before the next step is consumed
                                // with ++i, so the loop's own increment then ends the walk.
                                this.eventPathDiscriminator = currentStepName;

                                // this step must be a CBE data element
                                currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[++i]);

                                // A null result from getCbeDataElementType means the name is not a
                                // predefined CBE element. Otherwise its identifier must also pass
                                // DataTypes.isValid; the method is called once for the test and
                                // once for the value.
                                if (DataTypes.getCbeDataElementType(currentStepName) != null) {
                                    this.cbeDataElementLocation = PREDEFINED_DATA_INDICATOR;
                                    int typeIdentifier = DataTypes
                                            .getCbeDataElementType(currentStepName);
                                    if (DataTypes.isValid(typeIdentifier)) {
                                        this.dataType = typeIdentifier;
                                    } else {
                                        throw new ExpressionAnalyzerException("The predefined CBE data element '"+
                                                currentStepName+
                                                "' referenced by path expression '"+
                                                getInputPath()+
                                                "' starting navigation from '"+
                                                ((start instanceof DocumentRoot)
                                                 ? "document root"
                                                 : ((NamedElementType) start).getId())+
                                                "' has an invalid type identifier: "+typeIdentifier);
                                    }
                                    // The single consumed step becomes both the step list and the
                                    // following path. The event, not the CBE field, is stored as
                                    // the model element.
                                    this.stepsFollowingDiscriminator = new LinkedList<String>();
                                    this.stepsFollowingDiscriminator.add(stepNames[i]);
                                    this.pathFollowingDiscriminator =
                                        stepNames[i];
                                    this.modelElement = eventEntryOrExit;
                                } else {
                                    throw new ExpressionAnalyzerException("Last step in path expression '"+
                                            getInputPath()+
                                            "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                             ? "document root"
                                             : ((NamedElementType) start).getId())+
                                            "' is not recognized as the name of a predefined CBE data element");
                                }
                            }
                        }
                    } else if (currentStepName.equals("propertyData")) {
                        // propertyData follows the same exactly-one-more-step rule. Any final name
                        // is accepted without a lookup and typed with the fixed identifier 7.
                        if (i == stepNames.length - 1) {
                            throw new ExpressionAnalyzerException("Last step '"+
                                    currentStepName+"' in path expression '"+getInputPath()+
                                    "' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+
                                    "' comes unexpected (continuation required)");
                        } else {
                            if (i < stepNames.length - 2) {
                                throw new ExpressionAnalyzerException("Only one additional step expected after '"+
                                        currentStepName+"' in path expression '"+getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                            } else {
                                this.eventPathDiscriminator = currentStepName;

                                // the next step is the last one of the path
                                currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[++i]);

                                //
                                // Construct the final portion of the path to
                                // the payload element
                                //
                                this.stepsFollowingDiscriminator = new LinkedList<String>();
                                this.stepsFollowingDiscriminator.add(stepNames[i]);
                                this.pathFollowingDiscriminator = stepNames[i];

                                this.cbeDataElementLocation = CONTEXT_DATA_INDICATOR;
                                this.dataType = 7;

                                this.modelElement = eventEntryOrExit;
                            }
                        }
                    } else if (currentStepName.equals("extendedData")) {
                        if (i == stepNames.length - 1) {
                            // extendedData needs at least one more step. Unlike the other two
                            // keywords it allows further steps, which the EXTENDED_DATA_ELEMENT
                            // state resolves one level at a time.
                            throw new ExpressionAnalyzerException("Last step '"+
                                    currentStepName+"' in path expression '"+getInputPath()+
                                    "' starting navigation from '"+
                                    ((start instanceof DocumentRoot)
                                     ? "document root"
                                     : ((NamedElementType) start).getId())+
                                    "' comes unexpected (continuation expected)");
                        } else {
                            this.eventPathDiscriminator = currentStepName;

                            // next step should be going into the ede model
                            currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[++i]);
                            boolean stepResolved = false;
                            
                            // The event definition comes from getCbeEventObject on the
                            // implementation classes InboundEventTypeImpl and
                            // OutboundEventTypeImpl, which current is cast to. Without a
                            // definition the step cannot be matched, and the error names
                            // pathToModelElement, which at this point ends at the event.
                            EventDefinitionType edeDef = null;
                            if (currentLocationType == EVENT_ENTRY) {
                                edeDef = ((InboundEventTypeImpl)current).getCbeEventObject();
                            }
                            if (currentLocationType == EVENT_EXIT) {
                                edeDef = ((OutboundEventTypeImpl)current).getCbeEventObject();
                            }
                            if (edeDef == null) {
                                throw new ExpressionAnalyzerException("Could not find event type definition for "+
                                        (currentLocationType == EVENT_ENTRY ? "event entry" : "event exit")+
                                        " referenced by '"+
                                        pathToModelElement+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+
                                        "'");
                            }

                            // Search for a matching ede definition
                            // Need to search up the ede inheritance hierarchy
                            while (!stepResolved) {
                                // Looks for the name among the definition's extended data
                                // elements. If it is absent, the search moves to the parent
                                // definition returned by EventDefinitionParentResolver and tries
                                // again, ending when a match is found or no parent is left.
                                // Example: a name declared only on a grandparent definition is
                                // found on the third pass.
                                Iterator itt = edeDef.getExtendedDataElement().iterator();
                                while (itt.hasNext()) {
                                    ExtendedDataElementType nestedEdeDef = (ExtendedDataElementType) itt.next();
                                    if (nestedEdeDef.getName().equals(currentStepName)) {
                                        current = nestedEdeDef;
                                        currentLocationType = EXTENDED_DATA_ELEMENT;
        
                                        //
                                        // Construct the final portion of the
                                        // path to the payload element
                                        //
                                        this.stepsFollowingDiscriminator = new LinkedList<String>();
                                        this.stepsFollowingDiscriminator.add(stepNames[i]);
                                        this.pathFollowingDiscriminator = stepNames[i];
                                        // A bare integer predicate on this step is kept in the
                                        // following path, for example 'item[2]', while the step
                                        // list holds only the name.
                                        if (numericPredicates[i] != null) {
                                            this.pathFollowingDiscriminator += '['+numericPredicates[i].toString()+']';
                                        }
                                        this.cbeDataElementLocation = EXTENDED_DATA_INDICATOR;
        
                                        // the ede just identified ends the path
                                        if (i == stepNames.length - 1) {
                                            // Only a terminal extended data element types the
                                            // path, using the value of its declared type. When
                                            // more steps follow, typing is left to the
                                            // EXTENDED_DATA_ELEMENT state.
                                            int typeIdentifier = nestedEdeDef.getType().getValue();
                                            if (DataTypes.isValid(typeIdentifier)) {
                                                this.dataType = typeIdentifier;
                                                this.modelElement = eventEntryOrExit;
                                            } else {
                                                throw new ExpressionAnalyzerException("The extended data element '"+
                                                        nestedEdeDef.getName()+
                                                        "' referenced by path expression '"+
                                                        getInputPath()+
                                                        "' starting navigation from '"+
                                                        ((start instanceof DocumentRoot)
                                                         ? "document root"
                                                         : ((NamedElementType) start).getId())+
                                                        "' has an invalid type identifier: "+typeIdentifier);
                                            }
                                        }
                                        stepResolved = true;
                                        break;
                                    }
                                }
                                // The parent is fetched a second time for the assignment. A match,
                                // or the absence of a parent, leaves the loop through the break.
                                if (!stepResolved && (EventDefinitionParentResolver.resolveParent(edeDef) != null)) {
                                    edeDef = EventDefinitionParentResolver.resolveParent(edeDef);
                                } else {
                                    break;
                                }
                            } /* while */

                            // Reached when neither the event definition nor any of its ancestors
                            // declares the name.
                            if (!stepResolved) {
                                throw new ExpressionAnalyzerException("Cannot resolve step '"+
                                        currentStepName+"' in path expression '"+getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                            }
                        }
                    } else {
                        // Any other step after an event is tried first as an event part id and
                        // then as the event's payload root element.
                        currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
                        //
                        // attempt to resolve the step as an event part or the
                        // root element of the event payload
                        //

                        List<EventPartType> eventPartDefs;
                        org.eclipse.emf.ecore.xml.type.internal.QName rootElementQName;

                        if (currentLocationType == EVENT_ENTRY) {
                            if (current instanceof InboundEventType) {
                                eventPartDefs = ((InboundEventType) current).getEventPart();
                                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) ((InboundEventType) current).getRootElement();
                            } else {
                                throw new ExpressionAnalyzerException(
                                        "Internal error: model element of type " + current.getClass() +
                                        " found when an inbound event definition was expected."
                                );
                            }
                        } else if (currentLocationType == EVENT_EXIT) {
                            if (current instanceof OutboundEventType) {
                                eventPartDefs = ((OutboundEventType) current).getEventPart();
                                rootElementQName = (org.eclipse.emf.ecore.xml.type.internal.QName) ((OutboundEventType) current).getRootElement();
                            } else {
                                throw new ExpressionAnalyzerException(
                                        "Internal error: model element of type " + current.getClass() +
                                        " found when an outbound event definition was expected."
                                );
                            }
                        } else {
                            eventPartDefs = Collections.emptyList();
                            rootElementQName = null;
                        }

                        boolean foundEventPart = false;
                        // Event parts are matched by id, and the first match ends the search.
                        for (EventPartType eventPart : eventPartDefs) {
                            if (currentStepName.equals(eventPart.getId())) {
                                foundEventPart = true;
                                break;
                            }
                        }
                        // Root element matching splits the step at its first ':' and needs both
                        // the local part and the prefix to equal those of the root QName. Example:
                        // 'ns:Order' matches a root with prefix ns and local part Order. 'Order'
                        // does not match, because its prefix is null and the root prefix must be
                        // non-null and equal.
                        if (!foundEventPart && (rootElementQName != null)) {
                            // calculate prefix and localpart
                            int currentStepNameColonPos = currentStepName.indexOf(':');
                            String currentStepNameLocalPart;
                            String currentStepNamePrefix;
                            if (currentStepNameColonPos == -1) {
                                currentStepNameLocalPart = currentStepName;
                                currentStepNamePrefix = null;
                            } else {
                                currentStepNameLocalPart = currentStepName.substring(currentStepNameColonPos + 1);
                                currentStepNamePrefix = currentStepName.substring(0, currentStepNameColonPos);
                            }
                            
                            String rootElementLocalName = rootElementQName.getLocalPart();
                            String rootElementPrefix = rootElementQName.getPrefix();
                            if (currentStepNameLocalPart.equals(rootElementLocalName) &&
                                    ( (rootElementPrefix != null) && rootElementPrefix.equals(currentStepNamePrefix) )) {
                                foundEventPart = true;
                            }
                        }
                        if (foundEventPart) {
                            // the steps up to and including the current one
                            String pathPrecedingXPathPortion = stepNames[0];
                            // Steps are rejoined without whitespace or predicates, so the prefix
                            // matches the input only where those steps carry neither.
                            for (int j = 1; j <= i; j++) {
                                pathPrecedingXPathPortion += "/" + stepNames[j];
                            }

                            // delete all whitespace from possibly-multiline
                            // inputPath string
                            inputPath = inputPath.replace("\n", "");
                            inputPath = inputPath.replace("\r", "");
                            inputPath = inputPath.replace("\t", "");
                            inputPath = inputPath.replace(" ", "");

                            // The search runs on inputPath after whitespace has been removed from
                            // the field itself, so getInputPath returns the stripped text from
                            // here on. indexOf returns the first occurrence of the prefix.
                            int foundIndex = inputPath
                                    .indexOf(pathPrecedingXPathPortion);
                            if (foundIndex == -1) {
                                throw new ExpressionAnalyzerException(
                                        "Internal error: could not find substring '"+
                                            pathPrecedingXPathPortion+
                                            "' within path '"+inputPath+"'.");
                            }

                            String pathIntoEvent; // the part of the
                                                  // inputPath following the
                                                  // pathPrecedingXPathPortion
                            if (foundIndex + pathPrecedingXPathPortion.length() == inputPath
                                    .length()) {
                                // Nothing follows the matched prefix; for example a path ending at
                                // the event part gives an empty pathIntoEvent.
                                pathIntoEvent = "";
                            } else {
                                // The +1 skips the '/' that separates the prefix from the rest of
                                // the path.
                                pathIntoEvent = inputPath
                                        .substring(foundIndex
                                                + pathPrecedingXPathPortion
                                                        .length() + 1);
                            }

                            //
                            // Construct the final portion of the path to the
                            // payload element
                            //
                            String[] stepsIntoEvent = new String[stepNames.length
                                    - (i + 1)];
                            // The steps after the event part or root element, as plain names
                            // without predicates, are passed to getTypeOfEventPath and stored as
                            // the step list. Example: 'ctx/e1/part/x/y' gives x, y.
                            System.arraycopy(stepNames, i + 1, stepsIntoEvent,
                                    0, stepsIntoEvent.length);

                            // obtain the type of the element that is being
                            // referenced; any exceptions while doing so are
                            // suppressed, in which case 'targetTypeQName'
                            // remains null and the element is treated as string
                            if (this.owningElement != null) {
                                // Any exception from the type lookup is swallowed and
                                // targetTypeQName stays null. getTargetTypeQName then derives its
                                // result from dataType instead.
                                try {
                                    this.targetTypeQName = mmAnalyzer.getTypeOfEventPath(
                                            this.owningElement,
                                            this.expressionIndex,
                                            eventEntryOrExit,
                                            currentStepName,
                                            stepsIntoEvent);
                                } catch (Exception e) {
                                    // targetTypeQName remains null
                                }
                            }
                            
                            // Without a looked-up type, the payload element is typed as XML Schema
                            // string. DataTypes.getInternalTargetTypeIdentifier maps the namespace
                            // and local part to an internal identifier.
                            DataTypes.QName typeQName;
                            if (targetTypeQName != null) {
                                typeQName = new DataTypes.QName(
                                        targetTypeQName.getNamespaceURI(), targetTypeQName.getLocalPart()
                                );
                            } else {
                                typeQName = new DataTypes.QName(
                                        Constants.getXmlSchemaNamespaceURI(), "string"
                                );
                            }
                            
                            int typeIdentifier = DataTypes.getInternalTargetTypeIdentifier(typeQName);

                            // if we cannot find a type identifier
                            // for this data description, fall back
                            // to type identifier 23
                            if (! DataTypes.isValid(typeIdentifier))
                                typeIdentifier = 23;

                            //
                            // Update internal state variables
                            //
                            this.eventPathDiscriminator = currentStepName;
                            // Here the discriminator is the event part or root element step itself
                            // rather than a keyword. The following path and the step list describe
                            // the remainder inside the payload.
                            this.cbeDataElementLocation = WILDCARD_DATA_INDICATOR;
                            this.pathFollowingDiscriminator = pathIntoEvent;
                            this.stepsFollowingDiscriminator = new LinkedList<String>();
                            for (String step : stepsIntoEvent) {
                                this.stepsFollowingDiscriminator.add(step);
                            }
                            this.modelElement = eventEntryOrExit;
                            this.dataType = typeIdentifier;

                            // Jumps to the last index so the loop ends: the remaining steps belong
                            // to the payload and are not navigated in the model.
                            i = stepNames.length - 1;
                        } else {
                            throw new ExpressionAnalyzerException(
                                    "After navigating to inbound/outbound event definition level, "+
                                        "found invalid step '"+currentStepName+
                                        "' in path expression '"+getInputPath()+
                                        "' starting navigation from '"+
                                        ((start instanceof DocumentRoot)
                                         ? "document root"
                                         : ((NamedElementType) start).getId())+"'");
                        }
                    }
                    break;
                case EXTENDED_DATA_ELEMENT:
                    // A step after an extended data element is matched by name among that
                    // element's direct children only. There is no '.' or '..' handling and no
                    // search of parent definitions, so such names fail unless a child carries
                    // them. A match appends '/' and the name, plus any integer predicate, to the
                    // following path; for example 'a' then 'b[2]' gives 'a/b[2]'.
                    boolean childEdeStepResolved = false;
                    // Iterate on child ext data elements.
                    Iterator childEdeIttt = ((ExtendedDataElementType) current).getExtendedDataElement()
                            .iterator();
                    while (childEdeIttt.hasNext()) {
                        ExtendedDataElementType edeDef = (ExtendedDataElementType) childEdeIttt.next();
                        if (edeDef.getName().equals(currentStepName)) {
                            current = edeDef;
                            currentLocationType = EXTENDED_DATA_ELEMENT;
                            // extend both the step list and the path following the discriminator
                            this.stepsFollowingDiscriminator.add(stepNames[i]);
                            this.pathFollowingDiscriminator += "/"
                                    + stepNames[i];
                            if (numericPredicates[i] != null) {
                                this.pathFollowingDiscriminator += '['+numericPredicates[i].toString()+']';
                            }

                            // the ede just identified ends the path
                            if (i == stepNames.length - 1) {
                                // A terminal child types the path from its declared type value,
                                // and the event stays the model element.
                                int typeIdentifier = edeDef.getType()
                                        .getValue();
                                if (DataTypes.isValid(typeIdentifier)) {
                                    this.dataType = typeIdentifier;
                                    this.modelElement = eventEntryOrExit;
                                } else {
                                    throw new ExpressionAnalyzerException("The extended data element '"+edeDef.getName()+
                                        "' referenced by path expression '"+getInputPath()+
                                        "' starting navigation from '"+
                                            ((start instanceof DocumentRoot)
                                             ? "document root"
                                             : ((NamedElementType) start).getId())+
                                        "' has an invalid type identifier: "+typeIdentifier);
                                }
                            }
                            childEdeStepResolved = true;
                            break;
                        }
                    }
                    if (!childEdeStepResolved) {
                        throw new ExpressionAnalyzerException("Cannot resolve step '"+
                                currentStepName+"' in path expression '"+getInputPath()+
                                "' starting navigation from '"+
                                ((start instanceof DocumentRoot)
                                 ? "document root"
                                 : ((NamedElementType) start).getId())+
                                "'");
                    }
                    break;
                default:
                    break;
                }
            } /* for */
            
            // somewhat belt and braces:
            // if we neither recognized a path to an event node,
            // nor navigated all the way to a data field definition,
            // bark with an exception
            if (this.modelElement == null) {
                // After the walk, modelElement is still null when the last step did not type the
                // path, such as a monitor, a monitoring context, a KPI range or an event with
                // nothing after it. Example: 'ctx/e1' stops at the event and is rejected here.
                throw new ExpressionAnalyzerException(
                        "Path '"+getInputPath()+"' starting navigation from '"+
                        ((start instanceof DocumentRoot)
                         ? "document root"
                         : ((NamedElementType) start).getId())+
                        "' did not resolve to a data field definition");
            }
        } /* else */
    }

    /**
     * Returns the start context given to the constructor, which resolution does not change.
     */
    public ContextType getStartContext() {
        return this.navigationStart;
    }

    /**
     * The prefix of the input path that identifies the model element the
     * path resolves to.
     */

    public String getPathToModelElement() {
        // Holds the raw steps up to where model navigation stopped, joined by '/' and including
        // any '.' and '..' steps. For an event path it ends at the event; for example
        // 'ctx/e1/extendedData/a' gives 'ctx/e1'.
        return pathToModelElement;
    }

    /**
     * The step following an inbound/outbound event that decides how the rest
     * of the path is interpreted.
     */

    public String getEventPathDiscriminator() {
        // Null for paths that never pass through an event. Otherwise it is predefinedData,
        // propertyData or extendedData, or the name of the event part or root element step.
        return eventPathDiscriminator;
    }

    /**
     * The portion of the input path following the event path discriminator.
     */
    public String getPathFollowingDiscriminator() {
        // Empty unless an event branch set it. It holds one step name for predefinedData and
        // propertyData, the '/'-joined extended data steps with any integer predicates, or the
        // payload remainder cut from inputPath for an event part.
        return pathFollowingDiscriminator;
    }

    /**
     * The steps in the path following the discriminator.
     */
    public String[] getStepsFollowingDiscriminator() {
        // Returns a new array copied from the list, so callers can change it without affecting
        // this object.
        return stepsFollowingDiscriminator.toArray(new String[0]);
    }

    /**
     * Representation of the type of data element in terms of the possible
     * values UNDEFINED, PREDEFINED_DATA_INDICATOR, CONTEXT_DATA_INDICATOR,
     * EXTENDED_DATA_INDICATOR, WILDCARD_DATA_INDICATOR
     */
    public byte getCbeDataElementLocation() {
        // Stays UNDEFINED unless the path continued past an event.
        return this.cbeDataElementLocation;
    }

    /**
     * Same as getReferencedModelElement().
     */
    public NamedElementType getModelElement() {
        // Alias; both getters return the same field.
        return getReferencedModelElement();
    }
    
    public NamedElementType getReferencedModelElement() {
        // Non-null on any object whose constructor returned, because resolve throws while it is
        // null. For event paths it is the event itself, not the payload element or CBE field.
        return this.modelElement;
    }

    public int getDataType() {
        // Starts at -2 and is replaced by the branch that ends the path; getTargetTypeQName shows
        // how the values map to QNames.
        return this.dataType;
    }

    /**
     * Returns the QName of the type referenced by this path: the type
     * determined for a path into an event if one was found, otherwise a QName
     * derived from {@link #getDataType()}.
     * 
     * @return the QName of the referenced type, or null
     */
    public QName getTargetTypeQName() {
        // A type found by getTypeOfEventPath takes precedence, and only a path into an event part
        // or payload root element can have one.
        if (targetTypeQName != null) {
            return targetTypeQName;
        }
        
        // Otherwise the QName is derived from the stored identifier. -3 and -1 give null, and -2
        // and 0 give XML Schema anyType. 1 to 19 use DataTypes.getTypeName in the CBE namespace,
        // 20 to 28 use the XML Schema namespace with the text after the first ':' of the type
        // name, and anything else gives null.
        int t = getDataType();
        switch(t) {
        case -3:
            return null;
        case -2:
            return new QName(Constants.getXmlSchemaNamespaceURI(), "anyType");
        case -1:
            return null;
        case 0:
            return new QName(Constants.getXmlSchemaNamespaceURI(), "anyType");
        case 1:
            // The CBE cases use the type name as returned, including any prefix it carries.
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 2:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 3:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 4:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 5:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 6:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 7:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 8:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 9:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 10:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 11:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 12:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 13:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 14:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 15:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 16:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 17:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 18:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 19:
            return new QName(Constants.getCbeNamespaceURI(), DataTypes.getTypeName(t));
        case 20:
            // indexOf(':') + 1 strips a prefix, and a name without ':' gives index 0 and is used
            // whole. Example: a type name 'xs:int' becomes the local part 'int'.
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 21:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 22:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 23:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 24:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 25:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 26:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 27:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        case 28:
            return new QName(Constants.getXmlSchemaNamespaceURI(), DataTypes.getTypeName(t).substring(DataTypes.getTypeName(t).indexOf(':')+1));
        default: return null;
        }
    }

    /**
     * Returns the path expression, either as given or converted back from the parse tree.
     */

    public String getInputPath() throws ExpressionAnalyzerException {
        // Prefers the stored text, which after an event-part path has had its whitespace removed.
        // Only a null inputPath leads to converting the parse tree through the converter shared by
        // all instances.
        if (this.inputPath != null) {
            return this.inputPath;
        }
        return astToXPathConverter.convert(this.inputParseTree);
    }
    
    /**
     * Owner of the expression this path was taken from. It is set only by the parse-tree
     * constructor and stays null for the deprecated one, which is what makes resolve skip the
     * payload type lookup.
     */
    private EObject owningElement = null;
    /**
     * Index of the expression within owningElement, passed along with it to the analyzer.
     */
    private Integer expressionIndex = null;
    /**
     * Analyzer that supplies the expression text in the constructor and the payload type in
     * resolve.
     */
    private MmAnalyzer mmAnalyzer = null;
    
    /**
     * Returns owningElement, which is null for references built from a path string.
     */
    public EObject getOwningModelElement()
    {
    	return owningElement;
    }

    /**
     * Returns the expression index, which is null for references built from a path string.
     */
    public Integer getExpressionIndex()
    {
    	return expressionIndex;
    }
    
    /**
     * Type of the payload element looked up for an event-part path, or null. getTargetTypeQName
     * reads it first.
     */
    private QName targetTypeQName = null;
}
