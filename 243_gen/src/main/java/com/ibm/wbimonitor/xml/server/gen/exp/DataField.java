/*
 * Resolves a slash-separated path expression against a monitor model and records which model
 * element it reaches, the data type there and, for event data, the steps that lead into the event.
 * Each constructor stores its input, gives every result field a start value, validates the
 * arguments and then calls resolve. For text input, resolve parses the text into a syntax tree and
 * narrows it to its PathExpr node; a tree given as input goes straight to the tree-based resolve.
 * That method turns the step nodes into names and walks them one by one through a state machine
 * keyed by the kind of element reached so far, appending to the path fields as it goes. Any
 * unrecognised step, or a path whose last step is not a data field, raises
 * ExpressionAnalyzerException, so every constructed object has a model element set.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.util.Constants;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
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
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import com.ibm.wbimonitor.xml.model.xpath.ParseException;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Holds the result of resolving one path: where navigation started, the input as text or tree, the
 * path walked to the model element, the steps below that element inside event data, where a CBE
 * attribute sits and the resulting type identifier. All resolution happens inside the
 * constructors, and the getters only read the stored results.
 */
public class DataField {
	
	// known locations for CBE attributes
	public static final byte ATTRIBUTE_LOCATION_UNDEFINED = -1;
	/**
	 * Codes stored in cbeAttributeLocation: STANDARD after a predefinedData step, CONTEXT after
	 * propertyData and EXTENDED after extendedData. UNDEFINED remains when the path ends at a
	 * metric, counter, stopwatch or KPI element.
	 */
	public static final byte ATTRIBUTE_LOCATION_STANDARD = 0;
	public static final byte ATTRIBUTE_LOCATION_CONTEXT = 1;
	public static final byte ATTRIBUTE_LOCATION_EXTENDED = 2;
	
	// list of supported standard CBE attributes
	public static final CbeAttribute[] SUPPORTED_CBE_ATTRIBUTES = new CbeAttribute[] {
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[0], 8),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[1], 4),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[2], 7),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[3], 7),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[4], 7),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[5], 7),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[6], 2),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[7], 2),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[8], 4),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[9], 2),
		new CbeAttribute(Constants.PREDEFINED_DATA_ELEMENTS[10], 7)		
	};
	
	
	// internal codes for the various different model element types that can be referenced in an XPath expression
	private static final int DOCUMENT_ROOT = 0;
	/**
	 * Location codes for the resolve loop. Each value names the kind of element the navigation
	 * currently stands on, and the switch in resolve chooses the allowed next steps from it.
	 */
	private static final int MONITOR = 1;
	private static final int MONITOR_DETAILS_MODEL = 2;
	private static final int MONITORING_CONTEXT = 3;
	private static final int METRIC = 4;
	private static final int COUNTER = 5;
	private static final int STOPWATCH = 6;
	private static final int EVENT_ENTRY = 7;
	private static final int EVENT_EXIT = 8;
	private static final int EXTENDED_DATA_ELEMENT = 9;	
	@SuppressWarnings("unused")
	private static final int METRIC_ATTRIBUTE = 10;	
	/**
	 * KPI-side codes are numbered from 21. They are only used as switch labels and in equality
	 * checks inside this class, so what matters is that they differ from each other and from the
	 * codes above.
	 */
	private static final int KPI_MODEL = 21;
	private static final int KPI_CONTEXT = 22;
	private static final int KPI	= 23;
	private static final int KPI_TARGET = 24;
	private static final int KPI_RANGES = 25;
	private static final int KPI_RANGE = 26;
	private static final int KPI_RANGE_BOUNDARY = 27;
	
	// converts ASTs to corresponding strings	
	private static AstToXPathConverter astToXPathConverter = new AstToXPathConverter();
	
	/**
	 * Object that navigation began from, either a ContextType or the DocumentRoot. getStartContext
	 * and getDocumentRoot each return it only when it has their type.
	 */
	private EObject navigationStart;
	/**
	 * Text of the path as passed in, or null when the object was built from a parse tree;
	 * getInputPath then rebuilds text from the tree for error messages.
	 */
	private String inputPath;
	/**
	 * Parse tree of the path. For text input, resolve sets it to the whole tree returned by the
	 * parser, not just the PathExpr node.
	 */
	private SimpleNode inputParseTree;
	/**
	 * Steps walked to the model element, joined with '/'. It starts as '/' for absolute paths and
	 * empty for relative ones, and '.' and '..' steps are kept as written.
	 */
	private String pathToModelElement;
	/**
	 * Steps below the event entry or exit that address data inside the event, joined with '/'; for
	 * example 'a/b' for extendedData/a/b. It stays empty when the target is not event data.
	 */
	private String pathRelativeToModelElement;
	/**
	 * The same steps as pathRelativeToModelElement, kept as separate list entries in path order.
	 */
	private LinkedList stepsRelativeToModelElement;
	/**
	 * One of the ATTRIBUTE_LOCATION_* codes.
	 */
	private byte cbeAttributeLocation;
	/**
	 * Element the path resolves to. For event data this is the inbound or outbound event, not the
	 * attribute or extended data element inside it.
	 */
	private NamedElementType modelElement;
	/**
	 * Type identifier of the target. The start value -2 is replaced by every final-step branch in
	 * resolve that reaches a data field.
	 */
	private int dataType;
	
	
	/**
	 * Resolves a path relative to a monitoring context or KPI context; resolve rejects any other
	 * start object. inputPath is stored before the trailing slashes are stripped, so messages show
	 * the text as given: 'm1///' is resolved as 'm1' but reported as 'm1///'.
	 */
	public DataField(ContextType startContext, String relativePath) throws ExpressionAnalyzerException {
		
		// store parameter data
		this.navigationStart = startContext;
		this.inputPath = relativePath;
		this.inputParseTree = null;
		
		// initialize other fields of this data structure;
		// they will be populated by resolve(...)
		this.pathToModelElement = "";
		this.pathRelativeToModelElement = "";
		this.stepsRelativeToModelElement = new LinkedList();
		this.cbeAttributeLocation = ATTRIBUTE_LOCATION_UNDEFINED;
		this.modelElement = null;
		this.dataType = -2;
		
		// validate parameters
		if (relativePath == null) {
			throw new ExpressionAnalyzerException("'null' relativePath passed to DataField constructor");
		}
		if (relativePath.equals("")) {
			throw new ExpressionAnalyzerException("empty relativePath passed to DataField constructor");
		}
		if (startContext == null) {
			throw new ExpressionAnalyzerException("'null' start context passed to DataField constructor");
		}
		
		// strip trailing slashes
		while(relativePath.length() > 0 && relativePath.charAt(relativePath.length()-1) == '/') {
			// Removes one trailing slash per pass. Leading slashes are kept for relative paths and
			// are handled as a separator token once the text is parsed. A path made only of
			// slashes ends up empty and is rejected below.
			relativePath = relativePath.substring(0, relativePath.length()-1);
		}
		if (relativePath.length() == 0) {
			throw new ExpressionAnalyzerException("no steps found in path expression " + this.getInputPath());
		}
		
		// resolve path expression
		this.resolve(startContext, relativePath);		
	}
	
	
	/**
	 * Resolves a relative path that is already parsed. Its root must be the PathExpr node, no
	 * slash stripping takes place, and getInputPath rebuilds the text from this tree whenever a
	 * message needs it.
	 */
	public DataField(ContextType startContext, SimpleNode relativePathRoot) throws ExpressionAnalyzerException {
		
		// store parameter data
		this.navigationStart = startContext;
		this.inputPath = null;
		this.inputParseTree = relativePathRoot;
		
		// initialize other fields of this data structure;
		// they will be populated by resolve(...)
		this.pathToModelElement = "";
		this.pathRelativeToModelElement = "";
		this.stepsRelativeToModelElement = new LinkedList();
		this.cbeAttributeLocation = ATTRIBUTE_LOCATION_UNDEFINED;
		this.modelElement = null;
		this.dataType = -2;
		
		// validate parameters
		if (relativePathRoot == null) {
			throw new ExpressionAnalyzerException("'null' relativePath passed to DataField constructor");
		}
		// The root is identified by comparing its node name string. This check runs before the
		// start context check, so a wrong root is reported even when startContext is also null.
		if (! relativePathRoot.toString().equals(XPathTreeConstants.jjtNodeName[22])) {
			throw new ExpressionAnalyzerException("root of parse tree passed to DataField constructor is not a " + XPathTreeConstants.jjtNodeName[22]);
		}
		if (startContext == null) {
			throw new ExpressionAnalyzerException("'null' start context passed to DataField constructor");
		}
		
		// resolve path expression
		this.resolve(startContext, relativePathRoot);
	}
	
	
	/**
	 * Resolves an absolute path from the document root. pathToModelElement starts as '/', and the
	 * first step is appended without a separator, so 'Mon/MDM' yields '/Mon/MDM'.
	 */
	public DataField(DocumentRoot documentRoot, String absolutePath) throws ExpressionAnalyzerException {
		
		// store parameter data
		this.navigationStart = documentRoot;
		this.inputPath = absolutePath;
		this.inputParseTree = null;
		
		// initialize other fields of this data structure;
		// they will be populated by resolve(...)
		this.pathToModelElement = "/";
		this.pathRelativeToModelElement = "";
		this.stepsRelativeToModelElement = new LinkedList();
		this.cbeAttributeLocation = ATTRIBUTE_LOCATION_UNDEFINED;
		this.modelElement = null;
		this.dataType = -2;
		
		// validate parameters
		if (absolutePath == null) {
			throw new ExpressionAnalyzerException("'null' absolutePath passed to DataField constructor");
		}
		if (absolutePath.equals("")) {
			throw new ExpressionAnalyzerException("empty absolutePath passed to DataField constructor");
		}
		if (documentRoot == null) {
			throw new ExpressionAnalyzerException("'null' document root passed to DataField constructor");
		}
		
		// strip trailing slashes
		while(absolutePath.length() > 0 && absolutePath.charAt(absolutePath.length()-1) == '/') {
			// Trailing slashes are removed first, then leading ones, so '//Mon/MDM/' becomes
			// 'Mon/MDM' before parsing. The leading '/' of the result path comes from the start
			// value of pathToModelElement instead.
			absolutePath = absolutePath.substring(0, absolutePath.length()-1);
		}
		// strip leading slashes
		while(absolutePath.length() > 0 && absolutePath.charAt(0) == '/') {
			absolutePath = absolutePath.substring(1);
		}
		
		
		// A path made only of slashes, such as '/', is empty after stripping and is rejected. The
		// message shows the unstripped text kept in inputPath.
		if (absolutePath.length() == 0) {
			throw new ExpressionAnalyzerException("no steps found in path expression " + this.getInputPath());
		}
		
		// resolve path expression
		this.resolve(documentRoot, absolutePath);		
	}
	
	/**
	 * Tree-based counterpart for absolute paths. The root must be a PathExpr node and is resolved
	 * as it is, with pathToModelElement starting as '/'.
	 */
	public DataField(DocumentRoot documentRoot, SimpleNode absolutePathRoot) throws ExpressionAnalyzerException {
		
		// store parameter data
		this.navigationStart = documentRoot;
		this.inputPath = null;
		this.inputParseTree = absolutePathRoot;
		
		// initialize other fields of this data structure;
		// they will be populated by resolve(...)
		this.pathToModelElement = "/";
		this.pathRelativeToModelElement = "";
		this.stepsRelativeToModelElement = new LinkedList();
		this.cbeAttributeLocation = ATTRIBUTE_LOCATION_UNDEFINED;
		this.modelElement = null;
		this.dataType = -2;
		
		// validate parameters
		if (absolutePathRoot == null) {
			throw new ExpressionAnalyzerException("'null' absolutePath passed to DataField constructor");
		}
		// The root check comes before the document root null check, matching the order in the
		// relative tree constructor.
		if (! absolutePathRoot.toString().equals(XPathTreeConstants.jjtNodeName[22])) {
			throw new ExpressionAnalyzerException("root of parse tree passed to DataField constructor is not a " + XPathTreeConstants.jjtNodeName[22]);
		}
		if (documentRoot == null) {
			throw new ExpressionAnalyzerException("'null' document root passed to DataField constructor");
		}
		
		// resolve path expression
		this.resolve(documentRoot, absolutePathRoot);		
	}
	
		
	/**
	 * Parses the text with the XPath grammar and keeps the whole tree for getInputPath. It then
	 * descends through first children to the PathExpr node and hands that node to the tree-based
	 * resolve.
	 */
	private void resolve(EObject start, String path) throws ExpressionAnalyzerException {
		
		SimpleNode parsedPath = null;
		
		// parse path expression		
		try {
			// A parse failure is rethrown as ExpressionAnalyzerException; the message carries the
			// parser's text and the exception keeps the ParseException as its cause.
			parsedPath = new XPath(new StringReader(path)).XPath2();
			
		} catch (ParseException e) {
			// rethrow
			throw new ExpressionAnalyzerException("attempt to parse path expression '" + this.getInputPath() + "' resulted in parse exception '" + e.getMessage() + "'", e);
		}
		
		// The whole tree is recorded before the descent; the loop below only moves the local
		// variable.
		this.inputParseTree = parsedPath;
		
		// descend into AST until we reach the PathExpr node
		while (parsedPath instanceof SimpleNode &&
				! parsedPath.toString().equals(XPathTreeConstants.jjtNodeName[22]) &&
				parsedPath.jjtGetNumChildren() > 0) {
			
			// Only the first child is followed at each level. The loop stops at a PathExpr node or
			// at a leaf, and a leaf that is not PathExpr fails the check below.
			parsedPath = (SimpleNode)parsedPath.jjtGetChild(0);
		}
		
		if (! parsedPath.toString().equals(XPathTreeConstants.jjtNodeName[22])) {
			throw new ExpressionAnalyzerException("cannot resolve path expression '" + this.getInputPath() + "'");
		}
		
		// resolve path from parse tree
		this.resolve(start, parsedPath);
		
	}
	
	
	/**
	 * Walks the steps under a PathExpr node starting from start, and fills pathToModelElement, the
	 * relative step fields, cbeAttributeLocation, modelElement and dataType. It first turns each
	 * step node into a name string. It then keeps a current object and a location code, and for
	 * each step moves down by id, moves up through eContainer for '..', stays put for '.', or
	 * throws. Type information is recorded only on the final step, and the method throws at the
	 * end if that step reached no data field.
	 */
	@SuppressWarnings("null")
	private void resolve(EObject start, SimpleNode parsedPath) throws ExpressionAnalyzerException {
		
		SimpleNode[] stepNodes = null;
		String[] stepNames = null;
		
		// check if the root of the parse tree is a path expression node
		if (! parsedPath.toString().equals(XPathTreeConstants.jjtNodeName[22])) {
			// Both constructor paths already guarantee this, but the method checks it itself
			// because it is the one that reads the PathExpr children.
			throw new ExpressionAnalyzerException("internal error, unexpected node type of parse tree root: " + parsedPath.toString() + " (PathExpr expected)");
		}

		// get nodes for steps in path expression; the very first one may
		// be preceded by a separator token (one or two successive slashes) 
		if(parsedPath.jjtGetChild(0).toString().equals(XPathTreeConstants.jjtNodeName[23])
				|| parsedPath.jjtGetChild(0).toString().equals(XPathTreeConstants.jjtNodeName[24])) {
			
			// A leading separator child is skipped, so the array is one shorter than the child
			// count. For example, a PathExpr with the children separator, A and B yields the steps
			// A and B.
			stepNodes = new SimpleNode[parsedPath.jjtGetNumChildren()-1];
			for (int i=0; i<parsedPath.jjtGetNumChildren()-1; i++) {
				// the following check is not necessarily needed
				if (parsedPath.jjtGetChild(i+1) instanceof SimpleNode) {
					stepNodes[i] = (SimpleNode)parsedPath.jjtGetChild(i+1);					
				}
				else {
					throw new ExpressionAnalyzerException("cannot resolve path expression '" + this.getInputPath() + "' due to internal error (invalid child in parse tree)");
				}
			}
		}
		else {
			// Without a leading separator, every child of the PathExpr node is a step.
			stepNodes = new SimpleNode[parsedPath.jjtGetNumChildren()];
			for (int i=0; i<parsedPath.jjtGetNumChildren(); i++) {
				// the following check is not necessarily needed
				if (parsedPath.jjtGetChild(i) instanceof SimpleNode) {
					stepNodes[i] = (SimpleNode)parsedPath.jjtGetChild(i);
				}
				else {
					throw new ExpressionAnalyzerException("cannot resolve path expression '" + this.getInputPath() + "' due to internal error (invalid child in parse tree)");
				}
			}
		}
		// creates array of strings from dissected array of steps
		stepNames = new String[stepNodes.length];
		
		for(int i=0; i<stepNodes.length; i++) {
			// Each step node is reduced to a single name: the text of its leaf, or the literal
			// '..' or '.'.
			SimpleNode n = stepNodes[i];
			// descend down to a terminal
			while( n.jjtGetNumChildren() > 0 && n.jjtGetChild(0) instanceof SimpleNode) {
				// Follows first children down to a leaf; the kind of node reached there decides
				// the step name.
				n = (SimpleNode)n.jjtGetChild(0);
			}
			// The descent stopped at a child that is not a SimpleNode, so the step cannot be read.
			if (n.jjtGetNumChildren() > 0) { 
				throw new ExpressionAnalyzerException("cannot resolve path expression '" + this.getInputPath() + "' due to internal error (invalid child in parse tree)");
			}
			// terminal reached now
			if (n.toString().equals(XPathTreeConstants.jjtNodeName[71])) {
				// This leaf kind carries the step text in its value.
				stepNames[i] = n.getValue();
			}
			// check if step is ".."
			else if(n.toString().equals(XPathTreeConstants.jjtNodeName[29])) {
				stepNames[i] = "..";
			}
			// check if step is "."
			else if(n.toString().equals(XPathTreeConstants.jjtNodeName[43])) {
				stepNames[i] = ".";
			}
			else if (n.toString().equals(XPathTreeConstants.jjtNodeName[37])) {			
				// A second leaf kind whose value is also taken as the step text.
				stepNames[i] = n.getValue();
			}
			else {
				throw new ExpressionAnalyzerException("cannot resolve path expression '" + this.getInputPath() + "' due to internal error (did not recognize type of step in path expression)");
			}
		}			
		
		// current is the model object reached so far. currentLocationType has to match its kind,
		// because each case casts current to the type that belongs to its code.
		EObject current = start;
		int currentLocationType;
		
		// identify type of starting point (monitoring context, kpi context or document root)
		if (start instanceof MonitoringContextType) {
			// A relative start must be a monitoring context or a KPI context; any other object is
			// rejected below.
			currentLocationType = MONITORING_CONTEXT;
		}
		else if(start instanceof KPIContextType) {
			currentLocationType = KPI_CONTEXT;
		}
		else if (start instanceof DocumentRoot) {
			currentLocationType = DOCUMENT_ROOT;
		}
		else {
			throw new ExpressionAnalyzerException("invalid navigation start '" + start.getClass().getName() + "'");
		}
		
		// local target for navigation through extended data elements
		NamedElementType eventEntryOrExit = null;
		//these will be saved when extended data elements are encountered
		
		int kpiType = -3;

		// kpiType keeps the type identifier of the last KPI passed through, so that target and
		// range boundary steps further down can inherit it. kpiRangeType keeps the range type of
		// the last ranges element passed. Both keep their start values until such a step sets
		// them. eventEntryOrExit, declared above, remembers the event that an event data step
		// started from, because for event data modelElement is that event.
		int kpiRangeType = -1;
		
		// resolve steps one by one
		for (int i=0; i<stepNames.length; i++) {
			
			// Matching uses the step with doubled quotes unescaped, while the path fields keep the
			// raw stepNames entry.
			String currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
			
			// Each case handles the steps allowed at one kind of location. A break leaves the
			// switch and moves on to the next step, and a step that matches nothing throws.
			switch (currentLocationType) {
			
			case DOCUMENT_ROOT:
				
				// potential steps: "..", ".", monitor
				
				if (currentStepName.equals("..")) {
					// The document root has no container, so '..' is rejected here rather than
					// followed.
					throw new ExpressionAnalyzerException("attempt to navigate above document root level (path = " + this.getInputPath() + ", start = " + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + ")");
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else if(currentStepName.equals(((DocumentRoot)current).getMonitor().getId())) {
					// The only named child of the document root is its monitor, matched by id.
					current = ((DocumentRoot)current).getMonitor();
					currentLocationType = MONITOR;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {
					throw new ExpressionAnalyzerException("after navigating to document root level, found invalid step '" + currentStepName + "' in path expression \"" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			case MONITOR:

				// potential steps: "..", ".", monitor details model, key performance indicator model
				
				if(currentStepName.equals("..")) {
					// '..' from the monitor returns to the document root, where the next step must
					// be '.' or the monitor id again.
					current = current.eContainer();
					currentLocationType = DOCUMENT_ROOT;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else if(currentStepName.equals("MDM")) {
					// MDM and KM are fixed step names for the two models under the monitor; they
					// are not ids.
					current = ((MonitorType)current).getMonitorDetailsModel();
					currentLocationType = MONITOR_DETAILS_MODEL;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else if(currentStepName.equals("KM")) {
					current = ((MonitorType)current).getKpiModel();
					currentLocationType = KPI_MODEL;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {			
					throw new ExpressionAnalyzerException("after navigating to monitor level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			case MONITOR_DETAILS_MODEL:
				
				// potential steps: "..", ".", top-level monitoring context definition

				if(currentStepName.equals("..")) {
					current = (NamedElementType)current.eContainer();
					currentLocationType = MONITOR;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {

					// Child monitoring contexts are matched by id, and the first match wins. The
					// check below relies on currentLocationType still being MONITOR_DETAILS_MODEL
					// when nothing matched.
					for (Iterator itt=((MonitorDetailsModelType)current).getMonitoringContext().iterator(); itt.hasNext(); ) {
						
						MonitoringContextType mcd = (MonitoringContextType)itt.next();
						if (mcd.getId().equals(currentStepName)) {
							current = mcd;
							currentLocationType = MONITORING_CONTEXT;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							break;
						}
					}
					
					if (currentLocationType != MONITORING_CONTEXT) {
						throw new ExpressionAnalyzerException("after navigating to monitor details model level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
					}
				}
				break;
				
			case MONITORING_CONTEXT:
				
				// potential steps: "..", ".", monitoring context definition, metric definition, counter definition, stopwatch definition, inbound event definition, outbound event definition
				
				if(currentStepName.equals("..")) {
					// The kind of the container decides the new location: a top-level context
					// returns to the monitor details model and a nested one to its parent context.
					// The container is examined before current is replaced.
					if (current.eContainer() instanceof MonitorDetailsModelType) {
						currentLocationType = MONITOR_DETAILS_MODEL;
					}
					else if (current.eContainer() instanceof MonitoringContextType) {
						currentLocationType = MONITORING_CONTEXT;
					}
					else {
						throw new ExpressionAnalyzerException("monitoring context definition '" + (((NamedElementType)current).getId()) + "' is not contained in a parent monitoring context definition or monitor model");
					}					

					current = (NamedElementType)current.eContainer();
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {

					// Candidates are tried in a fixed order: child contexts, metrics, counters,
					// stopwatches, inbound events, then outbound events. The first id match wins,
					// so an id shared by a child context and a metric resolves to the context.
					boolean stepResolved = false;
					
					// check monitoring context definitions
					for (Iterator itt = ((MonitoringContextType)current).getMonitoringContext().iterator(); itt.hasNext();) {
						
						MonitoringContextType mcd = (MonitoringContextType)itt.next();
						
						if (mcd.getId().equals(currentStepName)) {
							current = mcd;
							currentLocationType = MONITORING_CONTEXT;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}
					
					// This break leaves the switch and skips the remaining candidate lists.
					if (stepResolved) {
						break;
					}
					
					// check metric definitions
					for (Iterator itt = ((MonitoringContextType)current).getMetric().iterator(); itt.hasNext();) {
						
						MetricType metric = (MetricType)itt.next();
						
						if (metric.getId().equals(currentStepName)) {
							current = metric;
							currentLocationType = METRIC;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							
							// Type and model element are recorded only when the metric is the last
							// step; otherwise only '.' or '..' may follow it. The type is looked
							// up from the local part of the metric's QName with 'xs:' in front, so
							// a local part 'string' is looked up as 'xs:string'.
							if (i==(stepNames.length-1)) {
								
								// determine type information
								int typeIdentifier = DataTypes.getTypeIdentifier("xs:" + ((QName)((MetricType)current).getType()).getLocalPart());
								// An identifier that DataTypes does not accept stops resolution
								// instead of being stored.
								if (! DataTypes.isValid(typeIdentifier) ) {
									throw new ExpressionAnalyzerException("the  metric '" + ((NamedElementType)current).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
								}
								else {
									this.dataType = typeIdentifier;
									this.modelElement = metric;
								}
							}
							
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					// check counter definitions
					for (Iterator itt = ((MonitoringContextType)current).getCounter().iterator(); itt.hasNext();) {
						
						CounterType counter = (CounterType)itt.next();
						
						if (counter.getId().equals(currentStepName)) {
							current = counter;
							currentLocationType = COUNTER;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							
							// For a final counter step the type is the fixed identifier 21; the
							// counter's declaration is not consulted.
							if (i==(stepNames.length-1)) {
								
								// determine type information
								this.dataType = 21;
								this.modelElement = counter;
							}
							
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					// check stopwatch definitions
					for (Iterator itt = ((MonitoringContextType)current).getStopwatch().iterator(); itt.hasNext();) {
						
						StopwatchType stopwatch = (StopwatchType)itt.next();
						
						if (stopwatch.getId().equals(currentStepName)) {
							current = stopwatch;
							currentLocationType = STOPWATCH;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							
							// For a final stopwatch step the type is the fixed identifier 24.
							if (i==(stepNames.length-1)) {
								
								// determine type information
								this.dataType = 24;
								this.modelElement = stopwatch;
							}
							
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					// check event entry definitions
					for (Iterator itt = ((ContextType)current).getInboundEvent().iterator(); itt.hasNext();) {
						
						// Reaching an event records no type. The path must go on with
						// predefinedData, propertyData or extendedData; otherwise modelElement
						// stays null and the final check throws.
						InboundEventType eventEntry= (InboundEventType)itt.next();
						
						if (eventEntry.getId().equals(currentStepName)) {
							current = eventEntry;
							currentLocationType = EVENT_ENTRY;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					// check event exit definitions
					for (Iterator itt = ((ContextType)current).getOutboundEvent().iterator(); itt.hasNext();) {
						
						OutboundEventType eventExit= (OutboundEventType)itt.next();
						
						if (eventExit.getId().equals(currentStepName)) {
							current = eventExit;
							currentLocationType = EVENT_EXIT;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}

					throw new ExpressionAnalyzerException("after navigating to monitoring context level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
			
			case METRIC:
			case COUNTER:
			case STOPWATCH:
				
				// potential steps: "..", .
				
				if(currentStepName.equals("..")) {
					// '..' from a metric, counter or stopwatch returns to its containing
					// monitoring context.
					current = (NamedElementType)current.eContainer();
					currentLocationType = MONITORING_CONTEXT;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
					// A trailing '.' derives the type from the location code: counters and
					// stopwatches use DataTypes constants, and a metric uses its declared type.
					if (i==(stepNames.length-1)) {
						
						// determine type information
						int typeIdentifier = (currentLocationType == COUNTER) ? DataTypes.XS_INTEGER
								: (currentLocationType == STOPWATCH) ? DataTypes.XS_DURATION
								: DataTypes.getTypeIdentifier("xs:" + ((QName)((MetricType)current).getType()).getLocalPart());
						if (! DataTypes.isValid(typeIdentifier) ) {
							throw new ExpressionAnalyzerException("the  metric / counter / stopwatch '" + ((NamedElementType)current).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
						}
						else {
							this.dataType = typeIdentifier;
							this.modelElement = (NamedElementType)current;
						}
					}
				}
				else {			
					throw new ExpressionAnalyzerException("after navigating to metric / counter / stopwatch level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			case EVENT_ENTRY:
			case EVENT_EXIT:
				
				// potential steps: "predefinedData", "propertyData", "extendedData"
				
				eventEntryOrExit = (NamedElementType)current;
				// Exactly one step must follow predefinedData. With n steps and predefinedData at
				// index i, i must equal n-2: for e1/predefinedData/x, n is 3 and i is 1, so it
				// passes; one step fewer or more throws.
				if(currentStepName.equals("predefinedData")) {
					if (i==(stepNames.length-1)) {
						throw new ExpressionAnalyzerException("last step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' comes unexpected (continuation required)");
					}
					else if (i<(stepNames.length-2)) {
						throw new ExpressionAnalyzerException("only one additional step expected after '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
					}
					// The attribute step is consumed within this iteration, and the for loop's own
					// increment then moves past it, which ends the loop.
					i++;

					// add processing of i+1-th step name
					currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
					
					// The name is matched against SUPPORTED_CBE_ATTRIBUTES. The lookup runs twice,
					// once to test and once to fetch the entry, and the type comes from that
					// entry.
					if (getCbeAttributeByName(currentStepName) != null) {
						this.cbeAttributeLocation = ATTRIBUTE_LOCATION_STANDARD;
						CbeAttribute cbeAttribute = getCbeAttributeByName(currentStepName);
						// checks and sets the data type
						int typeIdentifier = cbeAttribute.getDataType();
						if(!DataTypes.isValid(typeIdentifier)){
							throw new ExpressionAnalyzerException("the CBE standard attribute '" + currentStepName + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
						}
						else{
							dataType = typeIdentifier;
						}
						// for standard attributes, we've reached the end of the tree of relative steps;
						// note that at this stage, we always have one more step left;
						// the last step will be set here in all cases
						this.stepsRelativeToModelElement = new LinkedList();
						// The list is replaced rather than appended to, so it holds only the
						// attribute name.
						this.stepsRelativeToModelElement.add(stepNames[i]);
						this.pathRelativeToModelElement = stepNames[i];

						// The event entry or exit becomes the model element; the attribute itself
						// is described by the relative path and cbeAttributeLocation.
						this.modelElement = eventEntryOrExit;
					}
					else {						
						throw new ExpressionAnalyzerException("last step in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' is not recognized as the name of a predefined CBE attribute");
					}
				}
				else if(currentStepName.equals("propertyData")) {
					if (i==(stepNames.length-1)) {
						throw new ExpressionAnalyzerException("last step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' comes unexpected (continuation required)");
					}
					else if (i<(stepNames.length-2)) {
						throw new ExpressionAnalyzerException("only one additional step expected after '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
					}
					i++;

					// add processing of i+1-th step name
					currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
					
					// for context attributes, the step to be matched is the last step in the path expression;
					// make entry for the corresponding element of the list
					this.stepsRelativeToModelElement = new LinkedList();
					// Any name is accepted after propertyData without a lookup; it is recorded as
					// the single relative step.
					this.stepsRelativeToModelElement.add(stepNames[i]);
					this.pathRelativeToModelElement = stepNames[i];
					this.cbeAttributeLocation = ATTRIBUTE_LOCATION_CONTEXT;
					// Property data gets the fixed type identifier 7.
					dataType = 7;
					this.modelElement = eventEntryOrExit;
				}
				else if(currentStepName.equals("extendedData")) {
					// Unlike the other two keywords, extendedData needs only at least one
					// following step. Further steps descend into nested elements in the
					// EXTENDED_DATA_ELEMENT case.
					if (i==(stepNames.length-1)) {
						throw new ExpressionAnalyzerException("last step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' comes unexpected (continuation required)");
					}					
					i++;

					// add processing of i+1-th step name
					currentStepName = ExpressionAnalyzer.unescapeDoubledQuotesInStringLiterals(stepNames[i]);
					
					boolean stepResolved = false;

					// look up the event type definition of the inbound or outbound event
					EventDefinitionType ed = null;
					
					// The event definition is taken from the entry or exit implementation class.
					// If none is found, the message shows the path walked so far instead of the
					// input.
					if (currentLocationType == EVENT_ENTRY) {
						ed = (EventDefinitionType)((InboundEventTypeImpl)current).getTypeObject();
					}
					if (currentLocationType == EVENT_EXIT) {
						ed = (EventDefinitionType)((OutboundEventTypeImpl)current).getTypeObject();
					}
					
					if (ed == null) {
						throw new ExpressionAnalyzerException("could not find event type definition for " + (currentLocationType == EVENT_ENTRY?"event entry":"event exit") + " referenced by '" + this.pathToModelElement + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
					}
					
					// Searches the definition's extended data elements by name, then each parent
					// definition in turn through EventDefinitionParentResolver, until a match or
					// the top of the hierarchy. A name declared only on the parent is found on the
					// second pass.
					while(true) {
						
						for (Iterator itt = ed.getExtendedDataElement().iterator(); itt.hasNext();) {
							
							ExtendedDataElementType ede = (ExtendedDataElementType)itt.next();
							
							if (ede.getName().equals(currentStepName)) {
								current = ede;
								currentLocationType = EXTENDED_DATA_ELEMENT;
								
								// make entry for the corresponding element of the list
								this.stepsRelativeToModelElement = new LinkedList();
								this.stepsRelativeToModelElement.add(stepNames[i]);
								this.pathRelativeToModelElement = stepNames[i];
								// set global attribute location to extended
								this.cbeAttributeLocation = ATTRIBUTE_LOCATION_EXTENDED;
								
								// The type is set only if this element is the last step. Otherwise
								// the location becomes EXTENDED_DATA_ELEMENT and the next step
								// must name one of its children.
								if (i==(stepNames.length-1)) {
									
									// determine type information
									int typeIdentifier = ede.getType().getValue();
									if (! DataTypes.isValid(typeIdentifier)) {
										throw new ExpressionAnalyzerException("the extended data element '" + ede.getName() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
									} else {
										this.dataType = typeIdentifier;
										this.modelElement = eventEntryOrExit;
									}
								}
								
								stepResolved = true;
								break;
							}
						}
						
						if (stepResolved) {
							break;
						}
						
						// move one level further up along event definition inheritance hierarchy (or get null if we are already at the top)
						ed = EventDefinitionParentResolver.resolveParent(ed);
						
						// if we've reached the highest level without having matched the step name, give up
						if (ed == null) {
							// No definition up the hierarchy declares the name; stepResolved stays
							// false and the throw below runs.
							break;
						}
					}
					
					// Three breaks are needed to finish the step: one for the for loop, one for
					// the while loop and this one for the switch.
					if (stepResolved) {
						break;
					}

					throw new ExpressionAnalyzerException("cannot resolve step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				else {
					throw new ExpressionAnalyzerException("after navigating to inbound/outbound event definition level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			// Only names of child elements are valid here; '.' and '..' are not handled and reach
			// the throw below.
			case EXTENDED_DATA_ELEMENT:
				
				// potential steps: "<NAME_OF_CHILD_EXTENDED_DATA_ELEMENT>"
				
				boolean childEdeStepResolved = false;
				
				// look for matching step in list of child extended data elements
				for (Iterator childEdeIttt = ((ExtendedDataElementType)current).getExtendedDataElement().iterator(); childEdeIttt.hasNext();) {
					
					ExtendedDataElementType ede = (ExtendedDataElementType)childEdeIttt.next();
					
					if (ede.getName().equals(currentStepName)) {
						current = ede;
						currentLocationType = EXTENDED_DATA_ELEMENT;
						
						// store name of current object
						this.stepsRelativeToModelElement.add(stepNames[i]);
						// The step is appended rather than replacing the list, so extendedData/a/b
						// yields the steps [a, b] and the relative path 'a/b'.
						this.pathRelativeToModelElement = this.pathRelativeToModelElement + "/" + stepNames[i];
						
						if (i==(stepNames.length-1)) {
							
							// determine type information
							
							int typeIdentifier = ede.getType().getValue();
							
							if (! DataTypes.isValid(typeIdentifier)) {
								throw new ExpressionAnalyzerException("the extended data element '" + ede.getName() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
							} else {
								this.dataType = typeIdentifier;
								this.modelElement = eventEntryOrExit;
							}
						}
												
						childEdeStepResolved = true;
						break;
					}
				}
			
				if (childEdeStepResolved) {
					break;
				}

				// This case ends by throwing, so control does not fall through into KPI_MODEL.
				throw new ExpressionAnalyzerException("cannot resolve step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				
			// KPI side of the monitor: '..' goes back to the monitor, and any other step except
			// '.' must be a KPI context id.
			case KPI_MODEL:

				// potential steps: "..", ".", Key Performance Indicator Context

				if(currentStepName.equals("..")) {
					current = (NamedElementType)current.eContainer();
					currentLocationType = MONITOR;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {

					for (Iterator itt=((KPIModelType)current).getKpiContext().iterator(); itt.hasNext(); ) {
						KPIContextType kcd = (KPIContextType)itt.next();
						if (kcd.getId().equals(currentStepName)) {
							current = kcd;
							currentLocationType = KPI_CONTEXT;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							break;
						}
					}
					
					// As in the monitor details model case, an unchanged location code means no
					// KPI context matched.
					if (currentLocationType != KPI_CONTEXT) {
						throw new ExpressionAnalyzerException("after navigating to kpi model level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
					}
				}
				break;
			
			case KPI_CONTEXT:

				// potential steps: "..", ".", Key Performance Indicator, inbound event definition, outbound event definition

				if(currentStepName.equals("..")) {
					// '..' is allowed only when the KPI context sits directly in a KPI model.
					if (current.eContainer() instanceof KPIModelType) {
						current = (NamedElementType)current.eContainer();
						currentLocationType = KPI_MODEL;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
					}
					else {
						throw new ExpressionAnalyzerException("kpi context definition '" + (((KPIContextType)current).getId()) + "' is not contained in a kpi model");
					}					
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				else {

					// Candidates are tried in order: KPIs, then inbound events, then outbound
					// events. The first id match wins.
					boolean stepResolved = false;
					
					// check kpi definitions
					for (Iterator itt = ((KPIContextType)current).getKpi().iterator(); itt.hasNext();) {

						KPIType kpiDef = (KPIType)itt.next();
						if (kpiDef.getId().equals(currentStepName)) {
							current = kpiDef;
							currentLocationType = KPI;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							// The KPI's type is derived and validated whenever the KPI is passed
							// through, not only at the last step, because target and range
							// boundary steps below reuse kpiType.
							kpiType = DataTypes.getTypeIdentifier("xs:" + ((QName)kpiDef.getType()).getLocalPart());
							if(!DataTypes.isValid(kpiType)) {
								throw new ExpressionAnalyzerException("the kpi '" + currentStepName + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + kpiType);
							}
							else {
								if (i==(stepNames.length-1)) {
									this.dataType = kpiType;
									this.modelElement = kpiDef;
								}
							}
							stepResolved = true;
							break;
						}
					}
					if (stepResolved) {
						break;
					}
					
					// check event entry definitions
					for (Iterator itt = ((KPIContextType)current).getInboundEvent().iterator(); itt.hasNext();) {
						
						InboundEventType eventEntry= (InboundEventType)itt.next();
						
						if (eventEntry.getId().equals(currentStepName)) {
							current = eventEntry;
							currentLocationType = EVENT_ENTRY;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					// check event exit definitions
					for (Iterator itt = ((KPIContextType)current).getOutboundEvent().iterator(); itt.hasNext();) {
						
						OutboundEventType eventExit= (OutboundEventType)itt.next();
						
						if (eventExit.getId().equals(currentStepName)) {
							current = eventExit;
							currentLocationType = EVENT_EXIT;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}
					
					if (stepResolved) {
						break;
					}
					
					throw new ExpressionAnalyzerException("after navigating to kpi context level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
			// Apart from '.' and '..', a KPI's children are its target and its ranges element,
			// each matched by its id.
			case KPI:

				// potential steps: "..", ".", Target, Ranges
				
				if(currentStepName.equals("..")) {
					if (current.eContainer() instanceof KPIContextType) {
						current = (NamedElementType)current.eContainer();
						currentLocationType = KPI_CONTEXT;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
					}
					else {
						throw new ExpressionAnalyzerException("kpi definition '" + (((KPIType)current).getId()) + "' is not contained in a kpi context");
					}					
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
					
					// A trailing '.' reuses the kpiType stored when this KPI was entered.
					if (i==(stepNames.length-1)) {
						
						// determine type information
						int typeIdentifier = kpiType;
						if (! DataTypes.isValid(typeIdentifier) ) {
							throw new ExpressionAnalyzerException("the kpi '" + ((KPIType)current).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier);
						}
						else {
							this.dataType = typeIdentifier;
							this.modelElement = (KPIType)current;
						}
					}
				}
				else {
					boolean stepResolved = false;					
					
					// Target
					TargetValueType kpiTarget = ((KPIType)current).getTarget();
					// A KPI without a target skips this check. The target takes its type from the
					// enclosing KPI.
					if (kpiTarget != null && kpiTarget.getId().equals(currentStepName)){
						stepResolved = true;
						current = kpiTarget;
						currentLocationType = KPI_TARGET;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
						// based on the parent, determine type information
						if (i==(stepNames.length-1)) {
							
							// determine type information
							int typeIdentifier = kpiType;
							if (! DataTypes.isValid(typeIdentifier) ) {
								throw new ExpressionAnalyzerException("the kpi target '" + kpiTarget.getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier + " (the type identifier is that of its enclosing kpi element)");
							}
							else {
								this.dataType = typeIdentifier;
								this.modelElement = kpiTarget;
							}
						}
					}

					if (stepResolved) {
						break;
					}
					
					// Range
					RangesType kpiRanges = ((KPIType)current).getRanges();
					// Entering ranges stores the range type in kpiRangeType. Only the values 0 and
					// 1 are accepted; any other value, or no type at all, throws. The ranges
					// element records no type, so a path ending here fails the final check.
					if (kpiRanges != null && kpiRanges.getId().equals(currentStepName)){
						stepResolved = true;
						current = kpiRanges;
						currentLocationType = KPI_RANGES;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
						if (kpiRanges.getRangeType() == null){
							throw new ExpressionAnalyzerException("the kpi ranges element '" + (kpiRanges).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has no range type identifier");
						}else if (kpiRanges.getRangeType().getValue() == 0) {
							kpiRangeType = 0;
						}else if (kpiRanges.getRangeType().getValue() == 1){
							kpiRangeType = 1;
						}else{
							throw new ExpressionAnalyzerException("the kpi ranges element '" + (kpiRanges).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid range type identifier: " + kpiRanges.getRangeType().getValue());
						}
					}

					if (stepResolved) {
						break;
					}
					
					throw new ExpressionAnalyzerException("after navigating to kpi context level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
			
			case KPI_TARGET:
				
				// potential steps: "..", "."
				
				if(currentStepName.equals("..")) {
					current = (NamedElementType)current.eContainer();
					currentLocationType = KPI;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}

				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];

					
					// A trailing '.' on a target applies the same inherited KPI type as the target
					// step.
					if (i==(stepNames.length-1)) {
						
						// determine type information
						int typeIdentifier = kpiType;
						if (! DataTypes.isValid(typeIdentifier) ) {
							throw new ExpressionAnalyzerException("the kpi target '" + ((TargetValueType)current).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + typeIdentifier + " (the type identifier is that of its enclosing kpi element)");
						}
						else {
							this.dataType = typeIdentifier;
							this.modelElement = (TargetValueType)current;
						}
					}
				}
				else {			
					throw new ExpressionAnalyzerException("after navigating to kpi target level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			case KPI_RANGES:
				
				// potential steps .., ., ranges
				
				if(currentStepName.equals("..")) {		
					current = (NamedElementType)current.eContainer();
					currentLocationType = KPI;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}else{
					// The children of ranges are ranges matched by id. A range records no type, so
					// the path must go on to a start or end value.
					boolean stepResolved = false;
					
					for (Iterator itt 
					= ((RangesType)current).getRange().iterator(); itt.hasNext();){
						RangeType kpiRange = (RangeType)itt.next();
						if(kpiRange.getId().equals(currentStepName)){
							current = kpiRange;
							currentLocationType = KPI_RANGE;
							pathToModelElement += ((i>0)?"/":"")+stepNames[i];
							stepResolved = true;
							break;
						}
					}

					if (stepResolved) {
						break;
					}
					
					throw new ExpressionAnalyzerException("after navigating to kpi ranges level, found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			// A range offers its start value and its end value, each matched by id; the start
			// value is checked first.
			case KPI_RANGE:
				
				// potential steps: .., ., StartValueNamedElementType, EndValueNamedElementType

				if(currentStepName.equals("..")) {
					current = (NamedElementType)current.eContainer();
					currentLocationType = KPI_RANGES;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}else if(currentStepName.equals(".")) {
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}else{
					StartValueNamedElementType startValue = ((RangeType)current).getStartValue();
					if(startValue != null && currentStepName.equals(startValue.getId())){
						current = startValue;
						currentLocationType = KPI_RANGE_BOUNDARY;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
						if(i==(stepNames.length-1)){
							// The boundary type depends on kpiRangeType from the ranges element: 0
							// reuses the KPI's type, 1 uses the fixed identifier 22, and any other
							// value throws.
							if(kpiRangeType == 0){
								//number
								if(DataTypes.isValid(kpiType)){
									dataType = kpiType;
								}else{
									throw new ExpressionAnalyzerException("the kpi range start value '" + startValue.getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + kpiType + " (the type identifier is that of its enclosing kpi element)");
								}
							}else if(kpiRangeType == 1){
								dataType = 22;
							}else{
								//invalid
								throw new ExpressionAnalyzerException("unknown kpi range type '" + kpiRangeType + "' encountered after navigating to kpi start value '" + startValue.getId() + "' while resolving path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
							}
							modelElement = startValue;
						}
						// This break leaves the switch before the end value check.
						break;
					}
					EndValueNamedElementType endValue = ((RangeType)current).getEndValue();
					if(endValue != null && currentStepName.equals(endValue.getId())){
						current = endValue;
						currentLocationType = KPI_RANGE_BOUNDARY;
						pathToModelElement += ((i>0)?"/":"")+stepNames[i];
						if(i==(stepNames.length-1)){
							if(kpiRangeType == 0){
								//number
								if(DataTypes.isValid(kpiType)){
									dataType = kpiType;
								}else{
									throw new ExpressionAnalyzerException("the kpi range end value '" + endValue.getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + kpiType + " (the type identifier is that of its enclosing kpi element)");
								}
							}else if(kpiRangeType == 1){
								dataType = 22;
							}else{
								//invalid
								throw new ExpressionAnalyzerException("unknown kpi range type '" + kpiRangeType + "' encountered after navigating to kpi end value '" + endValue.getId() + "' while resolving path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
							}
							modelElement = endValue;
						}
						break;
					}
					throw new ExpressionAnalyzerException("after navigating to kpi range level, found invalid step '" + currentStepName + "' while resolving path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
			
			// Only '..' back to the range, or '.', is allowed at a boundary; '.' as the last step
			// applies the same type rule as the boundary step.
			case KPI_RANGE_BOUNDARY:
				
				// potential steps: "..", "."

				if(currentStepName.equals("..")) {
					current = (NamedElementType)current.eContainer();
					currentLocationType = KPI_RANGE;
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
				}
				// current (do nothing!)
				else if(currentStepName.equals(".")) {
					// no navigation, just append step to the path
					pathToModelElement += ((i>0)?"/":"")+stepNames[i];
					if (i==(stepNames.length-1)) {
						if(kpiRangeType == 0){
							if(DataTypes.isValid(kpiType)){
								dataType = kpiType;
							}else{
								throw new ExpressionAnalyzerException("the kpi range boundary '" + ((NamedElementType)current).getId() + "' referenced by path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' has an invalid type identifier: " + kpiType + " (the type identifier is that of its enclosing kpi element)");
							}
						}else if(kpiRangeType == 1){
							dataType = 22;
						}else{
							//invalid
							throw new ExpressionAnalyzerException("unknown kpi range type '" + kpiRangeType + "' encountered after navigating to kpi boundary '" + ((NamedElementType)current).getId() + "' while resolving path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
						}
						modelElement = (NamedElementType)current;
					}
				}
				else {			
					throw new ExpressionAnalyzerException("after navigating to kpi range boundary '" + ((NamedElementType)current).getId() + "', found invalid step '" + currentStepName + "' in path expression '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "'");
				}
				break;
				
			default:
				// should never get here!
				break;
			}
			
		}
		
		// Runs after all steps. modelElement is set only by a final data-field step, so a path
		// that ends at a monitor, a context, an event, a ranges element or a range fails here.
		if (modelElement == null) {
			throw new ExpressionAnalyzerException("path '" + this.getInputPath() + "' starting navigation from '" + ((start instanceof DocumentRoot)?"document root":((NamedElementType)start).getId()) + "' did not resolve to a data field definition");
		}
		
	}
	
	
	/**
	 * Returns null when the object was built from a document root.
	 */
	public ContextType getStartContext() {
		return ((navigationStart instanceof ContextType)?(ContextType)navigationStart:null);
	}	
	
	
	/**
	 * Returns null when the object was built from a start context.
	 */
	public DocumentRoot getDocumentRoot() {
		return ((navigationStart instanceof DocumentRoot)?(DocumentRoot)navigationStart:null);
	}
	
	
	/**
	 * Stops at the event for event data: the predefinedData, propertyData or extendedData keyword
	 * and the steps after it are not part of this path.
	 */
	public String getPathToModelElement() {
		return pathToModelElement;
	}
	
	
	public String getPathRelativeToModelElement() {
		return pathRelativeToModelElement;
	}
	
	
	/**
	 * Copies the list into a new array, so changing the result does not change the stored steps.
	 */
	public String[] getStepsRelativeToModelElement() {
		return (String[])this.stepsRelativeToModelElement.toArray(new String[0]);
	}
	
	
	public byte getCbeAttributeLocation() {
		return this.cbeAttributeLocation;
	}
	
	
	public NamedElementType getModelElement() {
		return this.modelElement;
	}
	
	
	/**
	 * Every object that finished construction carries a type set by one of the final-step
	 * branches.
	 */
	public int getDataType() {
		return this.dataType;
	}
	
	
	/**
	 * Uses the text as given when there is one. For objects built from a tree it converts the
	 * stored tree back to a path string on every call, and that conversion is declared to throw.
	 */
	private String getInputPath() throws ExpressionAnalyzerException {
		if (this.inputPath != null) {
			return this.inputPath;
		}
		else {
			return astToXPathConverter.convert(this.inputParseTree);
		}
	}
	
	
	/**
	 * Linear search by exact name. Returns null when the name is not among the supported
	 * attributes.
	 */
	private static CbeAttribute getCbeAttributeByName(String name) {
		
		for (int i=0; i<SUPPORTED_CBE_ATTRIBUTES.length; i++) {
			if (SUPPORTED_CBE_ATTRIBUTES[i].getName().equals(name)) {
				return SUPPORTED_CBE_ATTRIBUTES[i];
			}
		}
		
		return null;
	}
	
}
