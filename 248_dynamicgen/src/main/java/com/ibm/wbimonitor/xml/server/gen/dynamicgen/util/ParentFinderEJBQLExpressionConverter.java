/*
 * Translates an XPath condition into an EJB-QL SELECT over live instances of one monitoring
 * context at a given version; the condition arrives either as text or as an already parsed tree.
 * convert() finds the enclosing DocumentRoot, then precomputes a navigation expression for the
 * starting context, each of its ancestors, and every non-ancestor descendant of those. It then
 * walks the tree as an XPathVisitor, appending WHERE text to the shared serialization field.
 * Metrics, counters and stopwatches become CMP field paths; other subexpressions become numbered
 * ?n parameters, whose Java type and Java source are recorded in two parallel lists. Non-ancestor
 * contexts the expression touches are joined into the FROM clause.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.xpath.Node;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataField;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class ParentFinderEJBQLExpressionConverter implements XPathVisitor {
	
	public static final String COPYRIGHT = "(C) Copyright Example Corp 2006."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(ParentFinderEJBQLExpressionConverter.class.getName());

	static {
		// Runs once when the class loads, so records from this logger also reach the plugin's log
		// file handler.
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
	}
	
	/**
	 * The context whose instances the query returns; it is bound to the variable o and is where
	 * the ancestor walk in buildMCNavigation starts.
	 */
	private MonitoringContextType parentMC = null;
	/**
	 * Base for resolving relative paths in the expression and for typing the expressions that
	 * become query parameters.
	 */
	private MonitoringContextType inboundEventMC = null;

  	/**
  	 * Located in convert() by climbing eContainer from parentMC; absolute paths in the expression
  	 * are resolved against it.
  	 */
  	private DocumentRoot docRoot = null; // this is the monitor
	/**
	 * Maps each context to the EJB-QL expression that names it: o, an o.parentContext... chain for
	 * ancestors, or a childX variable for other contexts. buildMCNavigation fills it before visit
	 * reads it.
	 */
	private Map mcToIDVariable = new HashMap();
  	
  	// The starting MC and all of its ancestors
  	private Set directAncestorMCs = new LinkedHashSet();
  	
  	// The non-ancestor to navigation
  	private Map nonAncestorToNavigation = new HashMap();

  	// The non-ancestor MCs used in the expression; they are added to the from clause
  	private LinkedHashSet usedNonAncestorMCs = new LinkedHashSet();
 
    // Keep track of the parameters
	private int paramCounter = 1;

	// The parameter types for the EJB-QL query parameters
	private List paramJavaTypes = new LinkedList();

	// The parameter java code generation
	private List paramJavaGeneration = new LinkedList();

	/**
	 * WHERE text accumulated by visit and addParameter during one convert() run; convert() resets
	 * it to empty first.
	 */
	private String serialization;

	/**
	 * Maps each node name in XPathTreeConstants.jjtNodeName to its array index, which is the
	 * number the switch cases test. It is built in convert(), so visit and
	 * hasAncestorComparisonExpr can only run after that.
	 */
	private HashMap indicesOfNodeNames;
	
	private JavaNameSpace javaNamespace = null;
	private String packageName = null;
	/**
	 * Concatenated unquoted into the WHERE clause as the cmpVersionId value, so it must already be
	 * text valid in EJB-QL.
	 */
	private String version = null;
	
	/**
	 * Set only by the string constructor and read only for the exit log; the tree constructor
	 * leaves it empty.
	 */
	private String originalXPath = ""; //$NON-NLS-1$
	/**
	 * Cache of the finished query; a non-null value means convert() has already run.
	 */
	private String convertedEJBQL = null;
	
	/**
	 * May be null when the source string was null or empty; the WHERE clause then holds only the
	 * fixed termination and version conditions.
	 */
	private SimpleNode root = null;
	
	/**
	 * Parsing happens here, so a malformed XPath fails at construction with a RuntimeException,
	 * not later in convert().
	 */
	public ParentFinderEJBQLExpressionConverter(String xpathString, MonitoringContextType parentMC, MonitoringContextType inboundEventMC, JavaNameSpace javaNamespace, String packageName, String version) {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"ParentFinderEJBQLExpressionConverter(XPath String)", //$NON-NLS-1$
					"Entry. xpathString=" //$NON-NLS-1$
					+ xpathString);
		}
		
		originalXPath = xpathString;
		
		SimpleNode parsedRoot = buildRoot(xpathString);
		setup(parsedRoot,parentMC, inboundEventMC, javaNamespace, packageName, version);
		
	}
	
	/**
	 * Uses the given tree as is; no parsing, and originalXPath stays empty.
	 */
	public ParentFinderEJBQLExpressionConverter(SimpleNode root, MonitoringContextType parentMC, MonitoringContextType inboundEventMC, JavaNameSpace javaNamespace, String packageName, String version) {
		setup(root, parentMC, inboundEventMC, javaNamespace, packageName, version);
	}
	
	/**
	 * Only stores the arguments; no model navigation happens until convert().
	 */
	private void setup(SimpleNode root, MonitoringContextType parentMC, MonitoringContextType inboundEventMC, JavaNameSpace javaNamespace, String packageName, String version) {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"setup(...)", //$NON-NLS-1$
					"Entry. parentMC=" //$NON-NLS-1$
					+ DynamicGenLogger.stringify(parentMC)
					+ " inboundEventMC=" //$NON-NLS-1$
					+ DynamicGenLogger.stringify(inboundEventMC)
					+ " packageName=" //$NON-NLS-1$
					+ packageName
					+ " version=" //$NON-NLS-1$
					+ version);
		}
		
		this.root = root;
		this.parentMC = parentMC;
		this.inboundEventMC = inboundEventMC;
		this.javaNamespace = javaNamespace;
		this.packageName = packageName;
		this.version = version;
	}
	
	/**
	 * Returns null for a null or empty string. Parser failures are logged at SEVERE and rethrown
	 * as runtime exceptions.
	 */
	private  SimpleNode buildRoot(String xpathString) {

		// A string made only of whitespace is not treated as empty here; it goes to the parser.
		if (xpathString == null || xpathString.equals("")) { //$NON-NLS-1$
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE,this.getClass().getName(),"buildRoot(String xpathString)", //$NON-NLS-1$
				"XPath string was null."); //$NON-NLS-1$
			}
			return null;
		}

		if (logger.isLoggable(Level.FINEST)) {
	        logger.logp(Level.FINEST,this.getClass().getName(),"buildRoot(String xpathString)", //$NON-NLS-1$
	                	"Reading"); //$NON-NLS-1$
		}

		XPath parser = null;
		try {
			StringReader reader = new StringReader(xpathString);
			parser = new XPath(reader);
		} catch (RuntimeException ex) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,this.getClass().getName(),"buildRoot(String xpathString)", //$NON-NLS-1$
						"Exception while parsing XPath String=" + xpathString, //$NON-NLS-1$
						ex);
			}
			// Runtime failures while creating the parser are rethrown unchanged after logging.
			throw ex;
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"buildRoot(String xpathString)", //$NON-NLS-1$
					"Parsing"); //$NON-NLS-1$
		}
		SimpleNode newRoot = null;
		try {
			newRoot = parser.XPath2();
		} catch (Exception ex) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE,this.getClass().getName(),"buildRoot(String xpathString)", //$NON-NLS-1$
						"Exception while parsing XPath String=" + xpathString, //$NON-NLS-1$
						ex);
			}
			// Checked exceptions from XPath2 are wrapped so callers need not declare them; runtime
			// ones pass through unchanged.
			RuntimeException thrower = ( ex instanceof RuntimeException ? (RuntimeException)ex : new RuntimeException(ex));
			throw thrower;
			}

		return newRoot;
		
	}
	
	/**
	 * Convert the XPath expression to an EJB-QL query.
	 * 
	 * @return The query
	 */
	public String convert() {		
		
		// Returning the cached string keeps a second call from visiting the tree again, which
		// would append duplicate parameters and continue numbering past the first run.
		if ( convertedEJBQL != null ) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER,this.getClass().getName(),"convert()", //$NON-NLS-1$
						"Exit.  Already converted to: " //$NON-NLS-1$
						+ convertedEJBQL);
			}
			return convertedEJBQL;
		}
		

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"Find the doc root."); //$NON-NLS-1$
		}
		// Climbs the containment chain; if parentMC is null, or no DocumentRoot encloses it,
		// docTry ends as null and the exception below is thrown.
		EObject docTry = parentMC;
		while ( docTry!=null && !(docTry instanceof DocumentRoot) ) {
			docTry = docTry.eContainer();
		}
		if ( docTry==null ) {
			throw new RuntimeException("monitoring context definition passed to expression analyzer not part of a <monitor>"); //$NON-NLS-1$
		}
		docRoot = (DocumentRoot) docTry;
				
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"Setup stuff"); //$NON-NLS-1$
		}
		serialization = "";	 //$NON-NLS-1$
		indicesOfNodeNames = new HashMap();
	    // The put check makes sure each name maps to exactly one index; otherwise the switch
	    // numbers would be ambiguous.
	    for ( int i=0; i<XPathTreeConstants.jjtNodeName.length; i++ ) {
	    	if ( indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null ) {
	    		throw new RuntimeException("duplicate node name in predefined list"); //$NON-NLS-1$
	    	}
	    }
		       
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"Precalculate all the navigation."); //$NON-NLS-1$
		}
	    // Must run before the visitor, because visit reads directAncestorMCs and mcToIDVariable to
	    // decide between SQL fields and parameters.
	    buildMCNavigation();
	    
	    if ( root!=null ) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
						"Start the visitor."); //$NON-NLS-1$
			}
	        // The info argument is never used; all output goes to serialization.
	        root.jjtAccept(this, null);
		} else {
			if ( logger.isLoggable(Level.FINE) ) {
				logger.logp(Level.FINE,this.getClass().getName(),"convert()", //$NON-NLS-1$
						"Root was null."); //$NON-NLS-1$		
			}
			serialization = ""; //$NON-NLS-1$
		}
	    String whereConditions = serialization;
	    
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"Generate the from clause."); //$NON-NLS-1$
		}
	    String fromClause = genFromClause();
	    
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"from clause=" + fromClause + ", where clause=" + whereConditions); //$NON-NLS-1$ //$NON-NLS-2$
		}
	    
	    // Example: package gen.mon, a capped bean name of Shipment, version 3 and WHERE text
	    // (o.cmpTotal = ?1) give SELECT object(o) FROM gen_mon_Shipment o WHERE
	    // ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 3)) AND ((o.cmpTotal = ?1)).
	    convertedEJBQL =
	    	"SELECT object(o) " //$NON-NLS-1$
	    	+ fromClause 
	    	+ " WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = " + version + "))" //$NON-NLS-1$ //$NON-NLS-2$
	    	+ ( !whereConditions.equals("") ? //$NON-NLS-1$
	    			" AND (" + whereConditions + ")" : //$NON-NLS-1$ //$NON-NLS-2$
	    			"" ); //$NON-NLS-1$
	    
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"convert()", //$NON-NLS-1$
					"Exit.  XPath=" + originalXPath + ", EJB-QL=" + convertedEJBQL //$NON-NLS-1$ //$NON-NLS-2$
					);
		}
	    
	    return convertedEJBQL;
	    
	}
	
	/**
	 * Grows by two spaces per nested visit and is trimmed back on exit; it only indents log lines.
	 */
	String traceIndent = ""; //$NON-NLS-1$
	
	/**
	 * Dispatches on the position of the node's name in jjtNodeName. A name missing from
	 * indicesOfNodeNames makes the cast yield null, and intValue then throws NullPointerException.
	 * Each case either appends SQL text, delegates to addParameter, or throws for unsupported
	 * kinds.
	 */
	public Object visit(SimpleNode node, Object info) {
		String nodeType = node.toString();
		// Keeps only the first whitespace-separated token of the value; for example, a value of "
		// ne x" gives "ne", which the comparison case matches against.
		String nodeValue = node.getValue()!=null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$
		final int nodeTypeIndex = ((Integer)indicesOfNodeNames.get(nodeType)).intValue();

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
					"Entry.  " //$NON-NLS-1$
					+ traceIndent + "ParentFinder EJB-QL expression builder visiting node = " + nodeType //$NON-NLS-1$
					+ ", value = " + nodeValue); //$NON-NLS-1$
		}

		traceIndent=traceIndent+"  "; //$NON-NLS-1$
		
		switch (nodeTypeIndex) {
		case 0:
			node.childrenAccept(this, null);
			break;
		case 1:
			node.childrenAccept(this, null);
			break;
		// Visits every child in order and puts a comma between consecutive outputs.
		case 2: {
			final int numChildren = node.jjtGetNumChildren();
			for (int i = 0; i < numChildren; i++) {
				if ( i > 0 ) {
					serialization = serialization+","; //$NON-NLS-1$
				}
				node.jjtGetChild(i).jjtAccept(this, null);
			}
		}
			break;
		case 3:
			// any further children?
			node.childrenAccept(this, null);
			break;
		// Any expression that contains one of these node kinds cannot be converted, and the whole
		// conversion fails.
		case 4:
		case 5:
		case 6:
		case 10:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 41:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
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
		case 71:
		case 72:
			// unsupported
			throw new RuntimeException("unsupported expression "+nodeType+" detected"); //$NON-NLS-1$ //$NON-NLS-2$
		// Inside a comparison, the whole OR subtree is sent to Java as one parameter. Otherwise
		// only the first two children are emitted, joined by OR.
		case 7:
			if ( hasAncestorComparisonExpr(node) ) {
				addParameter(node);
			} else {
				node.jjtGetChild(0).jjtAccept(this, null);
				serialization = serialization + " OR "; //$NON-NLS-1$
				node.jjtGetChild(1).jjtAccept(this, null);
			}
			break;
		// Same rule as the OR case, but joined with AND.
		case 8:
			if ( hasAncestorComparisonExpr(node) ) {
				addParameter(node);
			} else {
				node.jjtGetChild(0).jjtAccept(this, null);
				serialization = serialization + " AND "; //$NON-NLS-1$
				node.jjtGetChild(1).jjtAccept(this, null);
			}
			break;
		// A comparison stays in SQL only if either side contains a metric owned by the starting
		// context or one of its ancestors. Otherwise it becomes (1=1), which is always true.
		case 9: {
			SimpleNode lhs = (SimpleNode) node.jjtGetChild(0);
			SimpleNode rhs = (SimpleNode) node.jjtGetChild(1);
			MetricType lhsMetric = NodeChecker.getBuriedMetricType(lhs, inboundEventMC, docRoot);
			MetricType rhsMetric = NodeChecker.getBuriedMetricType(rhs, inboundEventMC, docRoot);

			// A side without a buried metric gets a null owner; null is never put into
			// directAncestorMCs, so that side does not count as an ancestor reference.
			MonitoringContextType lhsOwner = (lhsMetric!=null ? (MonitoringContextType)lhsMetric.eContainer() : null);
			MonitoringContextType rhsOwner = (rhsMetric!=null ? (MonitoringContextType)rhsMetric.eContainer() : null);
			
			if ( directAncestorMCs.contains(lhsOwner) || directAncestorMCs.contains(rhsOwner) ) {
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
							"        " + traceIndent //$NON-NLS-1$
							+ "This comparison contains reference to parent or ancestor.  LHS=" //$NON-NLS-1$
							+ DynamicGenLogger.stringify(lhsOwner)
							+ ", RHS=" //$NON-NLS-1$
							+ DynamicGenLogger.stringify(rhsOwner));
				}
				
				serialization = serialization + "("; //$NON-NLS-1$
				// A comparison nested inside another comparison becomes one parameter instead of
				// inline SQL.
				if ( hasAncestorComparisonExpr(node) ) {
					addParameter(node);
				} else {
					node.jjtGetChild(0).jjtAccept(this, null);
					// XPath word and symbol forms map to the EJB-QL operator; for example, both ne
					// and != emit <>.
					if ( nodeValue.equals("eq") || nodeValue.equals("=") ) { //$NON-NLS-1$ //$NON-NLS-2$
						serialization = serialization + " = "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else if ( nodeValue.equals("ne") || nodeValue.equals("<>") || nodeValue.equals("!=") ) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						serialization = serialization + " <> "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else if ( nodeValue.equals("lt") || nodeValue.equals("<") ) { //$NON-NLS-1$ //$NON-NLS-2$
						serialization = serialization + " < "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else if ( nodeValue.equals("le") || nodeValue.equals("<=") ) { //$NON-NLS-1$ //$NON-NLS-2$
						serialization = serialization + " <= "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else if ( nodeValue.equals("gt") || nodeValue.equals(">") )  { //$NON-NLS-1$ //$NON-NLS-2$
						serialization = serialization + " > "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else if ( nodeValue.equals("ge") || nodeValue.equals(">=") ) { //$NON-NLS-1$ //$NON-NLS-2$
						serialization = serialization + " >= "; //$NON-NLS-1$
						node.jjtGetChild(1).jjtAccept(this, null);
					} else {
						// should not reach this but try it anyway
						serialization = serialization + " "+nodeValue+" "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						node.jjtGetChild(1).jjtAccept(this, null);
					}
				}
				serialization = serialization + ")"; //$NON-NLS-1$
			} else {
				// Comparisons on non-ancestor data are neutralised instead of filtering the rows.
				serialization = serialization + "(1=1)"; //$NON-NLS-1$
			}
		}
		break;
		case 11:
			addParameter(node);
			break;
		case 12:
				addParameter(node);
			break;
		case 19:
			// any further children?
			node.childrenAccept(this, null);
			break;
		case 20:
			serialization = serialization + "-"; //$NON-NLS-1$
			break;
		case 21:
			serialization = serialization + "+"; //$NON-NLS-1$
			break;
		case 22:
			// With one child of a kind other than 23, 24 or 25, the children are visited directly.
			// Otherwise the node is rebuilt as an XPath string and resolved to a model element.
			if ( node.jjtGetNumChildren() == 0 ) {
				// should be impossible
				throw new RuntimeException(nodeType + " without any children detected"); //$NON-NLS-1$
			} else if ( node.jjtGetNumChildren() == 1 && ((SimpleNode) node.jjtGetChild(0)).id != 24 && ((SimpleNode) node.jjtGetChild(0)).id != 23 && ((SimpleNode) node.jjtGetChild(0)).id != 25 ) {
				// a single child other than node types 23-25 is handled as a literal expression
	            String pathExpr = new AstToXPathConverter().convert(node);
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
							"        " //$NON-NLS-1$
			    			+ traceIndent + "This node is a literal expression.  " //$NON-NLS-1$
							+ pathExpr);
				}
				node.childrenAccept(this, null);
			} else {	    		
	            
	            String pathExpr = new AstToXPathConverter().convert(node);
	            
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
							"        " //$NON-NLS-1$
			    			+ traceIndent + "ParentFinder EJB-QL pathExpr = " //$NON-NLS-1$
			    			+ pathExpr);
				}
				
	            // Paths that cannot be rebuilt, or that start with //, are rejected.
	            if ( pathExpr==null || pathExpr.length()==0 ) {
	                throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");	//$NON-NLS-1$
	            } else if (pathExpr.startsWith("//") ) { //$NON-NLS-1$
	                throw new RuntimeException("unsupported path expression " + pathExpr + " starting with //");   //$NON-NLS-1$ //$NON-NLS-2$
	            } else {
	            	
	            	DataField df = null;
	            	
	                // A leading slash makes the path absolute against docRoot; any other path is
	                // resolved relative to inboundEventMC.
	                if ( pathExpr.substring(0, 1).equals("/") ) { //$NON-NLS-1$
	                	
	                	// Absolute path, resolved from the document root
	                	df = new DataField(docRoot, pathExpr);
	                	
	                } else {
	                	
	                	// Relative path, resolved from the inbound event MC
	                	df = new DataField(inboundEventMC, pathExpr);
	                	
	                }
	                
	                // The class of this element decides the output. Metrics, counters and
	                // stopwatches become field references; anything else becomes a parameter.
	                NamedElementType uncast = df.getModelElement();
	                
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
								"        " //$NON-NLS-1$
				    			+ traceIndent + "This node is of type=" //$NON-NLS-1$
				    			+ uncast.eClass().getClassifierID()
				    			+ " " //$NON-NLS-1$
				    			+ uncast.getClass().getName());
					}
					
					// Do different things based on the type in the AST
					if ( uncast instanceof MetricType ) {
						
						MetricType metric = (MetricType) uncast;
						
						MonitoringContextType owner = (MonitoringContextType)metric.eContainer();	
					
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
									"        " //$NON-NLS-1$
									+ traceIndent + "This node is a metric. id=" + metric.getId()); //$NON-NLS-1$
						}

						// Registers the owner's non-ancestor chain for the FROM clause before its
						// variable is read. Ancestor owners add nothing and already map to o or an
						// o.parentContext chain.
						addMCToUsedMCs(owner);
						String ownerVariable = (String) mcToIDVariable.get(owner);
						// Example: owner variable o.parentContextOrder and a capped Java name of
						// Total produce o.parentContextOrder.cmpTotal.
						String persistenceName = "cmp" + NameUtils.capped(javaNamespace.getMetricJavaName(metric)); //$NON-NLS-1$
						serialization = serialization + ownerVariable + "." + persistenceName; //$NON-NLS-1$
						
					} else if ( uncast instanceof CounterType ) {

						CounterType counter = (CounterType) uncast;
						
						MonitoringContextType owner = (MonitoringContextType)counter.eContainer();	
						
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
									"        " //$NON-NLS-1$
									+ traceIndent + "This node is a counter. id=" + counter.getId()); //$NON-NLS-1$
						}

						addMCToUsedMCs(owner);
						String ownerVariable = (String) mcToIDVariable.get(owner);
						String persistenceName = "cmp" + NameUtils.capped(javaNamespace.getCounterJavaName(counter)); //$NON-NLS-1$
						serialization = serialization + ownerVariable + "." + persistenceName; //$NON-NLS-1$
						
					} else if ( uncast instanceof StopwatchType ) {
						
						StopwatchType stopwatch = (StopwatchType) uncast;
						
						MonitoringContextType owner = (MonitoringContextType)stopwatch.eContainer();						
												
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
									"        " //$NON-NLS-1$
									+ traceIndent + "This node is a stopwatch. id=" + stopwatch.getId()); //$NON-NLS-1$
						}

						addMCToUsedMCs(owner);
						String ownerVariable = (String) mcToIDVariable.get(owner);
						// Stopwatch fields use the accumulatedCmp prefix rather than cmp.
						String persistenceName = "accumulatedCmp" + NameUtils.capped(javaNamespace.getStopwatchJavaName(stopwatch)); //$NON-NLS-1$
						serialization = serialization + ownerVariable + "." + persistenceName; //$NON-NLS-1$
						
						
					} else {
						
						// should be a parameter.  It may be beneath the MC/SW/C node, in which case check the parent
						EObject parent = uncast.eContainer();

						if ( parent instanceof NamedElementType ) {
							if (logger.isLoggable(Level.FINEST)) {
								logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
										"        " //$NON-NLS-1$
										+ traceIndent + "This node is a parameter. id=" + uncast.getId() + " and type=" + uncast.getClass().getName() + " and parent=" + ((NamedElementType) parent).getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							}
							
						} else {
							if (logger.isLoggable(Level.FINEST)) {
								logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
										"        " //$NON-NLS-1$
										+ traceIndent + "This node is a parameter. id=" + uncast.getId() + " and type=" + uncast.getClass().getName() + " and parent of type " + parent.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
						}
						
						addParameter(node);
					} 
					
				}
			}
			break;
		case 35:
			node.childrenAccept(this, null);
			break;
		case 36:
			// Emits a separator before the children, so each occurrence after the first item
			// produces a comma-separated list.
			serialization = serialization + ", "; //$NON-NLS-1$
			node.childrenAccept(this, null);
			break;
		case 37:
			addParameter(node);
			break;
		case 38:
			addParameter(node);
			break;
		case 39:
			addParameter(node);
			break;
		case 40:
			addParameter(node);
			break;

		case 42:
			// Parenthesises the children's output so grouping from the XPath survives in EJB-QL.
			serialization = serialization + "("; //$NON-NLS-1$
			node.childrenAccept(this, null);
			serialization = serialization + ")"; //$NON-NLS-1$
			break;
		case 43:
			serialization = serialization + "."; //$NON-NLS-1$
			break;
		// Child 0 holds the function name and child 1 the argument. empty and exists on a metric
		// become null tests or (1=1); a non-metric argument and every other function become
		// parameters.
		case 44: {
			
			String functionName = ((SimpleNode)node.jjtGetChild(0)).getValue();
      		if (logger.isLoggable(Level.FINEST)) {
    			logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
    					"        " //$NON-NLS-1$
		    			+ traceIndent + "FunctionName = " + functionName); //$NON-NLS-1$
		    }
      		
      		// empty() and exists() on an ancestor metric become null checks
      		if ( functionName.equalsIgnoreCase("empty") || functionName.equalsIgnoreCase("exists") ) { //$NON-NLS-1$ //$NON-NLS-2$
      			
      			SimpleNode argument = (SimpleNode)node.jjtGetChild(1);
                
      			MetricType metric = NodeChecker.getBuriedMetricType(argument, inboundEventMC, docRoot);
      			
      			if ( metric == null ) {
      				addParameter(node);
      			} else {
      				
    				MonitoringContextType owner = (MonitoringContextType)metric.eContainer();	
    				// Only a metric owned by the starting context or an ancestor can be tested in
    				// SQL; a metric of any other context gives (1=1).
    				if ( directAncestorMCs.contains(owner) ) {
    					
    					if (logger.isLoggable(Level.FINEST)) {
    						logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
    								"        " //$NON-NLS-1$
    								+ traceIndent + "This argument is a metric. id=" + metric.getId()); //$NON-NLS-1$
    					}

    					addMCToUsedMCs(owner);
    					String ownerVariable = (String) mcToIDVariable.get(owner);
    					String persistenceName = "cmp" + NameUtils.capped(javaNamespace.getMetricJavaName(metric)); //$NON-NLS-1$
    					
    					String comparison = ""; //$NON-NLS-1$
    					if ( functionName.equalsIgnoreCase("empty") ) { //$NON-NLS-1$
    						comparison = "is null"; //$NON-NLS-1$
    					} else if ( functionName.equalsIgnoreCase("exists") ) { //$NON-NLS-1$
    						comparison = "is not null"; //$NON-NLS-1$
    					}
    					
    					// Example: empty on metric Qty of the starting context, with capped name
    					// Qty, emits (o.cmpQty is null).
    					serialization = serialization + "(" + ownerVariable + "." + persistenceName + " " + comparison + ")"; //$NON-NLS-1$
    					
    				} else {
      					if (logger.isLoggable(Level.FINEST)) {
    						logger.logp(Level.FINEST,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
    								"        " //$NON-NLS-1$
    								+ traceIndent + "This argument does not refer to an ancestor MC"); //$NON-NLS-1$
      					}
    					
    					serialization = serialization + "(1=1)"; //$NON-NLS-1$
    					
    				}
      				
      			}
      			
      		} else {
      			addParameter(node);
      		}      			
		}
			break;
		// Unlisted indices emit nothing, and their children are not visited.
		default:
			break;
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"visit(SimpleNode node, Object info)", //$NON-NLS-1$
					"Exit.   " //$NON-NLS-1$
					+ traceIndent + "EJB-QL expression builder result so far = " + serialization); //$NON-NLS-1$
		}
		
		// Undoes the two spaces added on entry; this is skipped when a case throws.
		traceIndent = traceIndent.substring(2);
		
		return null;
	}
	
	/**
	 * Walks from the node's parent to the root and reports whether any enclosing node is of the
	 * comparison kind (index 9); the node itself is not checked. The Expression built here is used
	 * only for logging.
	 */
	private boolean hasAncestorComparisonExpr(SimpleNode node) {
		Node currNode = node.jjtGetParent();
		while ( currNode!=null ) {
			final String nodeType = currNode.toString();
			final int nodeTypeIndex = ((Integer)indicesOfNodeNames.get(nodeType)).intValue();
			switch (nodeTypeIndex) {
			case 9: {
				if (logger.isLoggable(Level.FINEST)) {
					Expression expression = new  Expression((SimpleNode)currNode, inboundEventMC);
					logger.logp(Level.FINEST,this.getClass().getName(),"hasAncestorComparisonExpr(SimpleNode node)", //$NON-NLS-1$
							"Parent comparison expression is: " //$NON-NLS-1$
							+ expression.getAsString()
							+ " " //$NON-NLS-1$
							+ nodeType);
				}
				return true;
			}
			default:
				break;
			}
			currNode = currNode.jjtGetParent();
		}
		return false;
	}

	/**
	 * Appends ?n to the WHERE text and records the parameter's Java type and Java expression. Each
	 * successful call adds one entry to both lists, and the counter starts at 1, so list entry n-1
	 * always belongs to ?n.
	 */
	private void addParameter(SimpleNode node) {

		String nodeType = node.toString();
		String nodeValue = node.getValue()!=null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$
		

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"addParameter(SimpleNode node)", //$NON-NLS-1$
					"Entry.        " //$NON-NLS-1$
					+ traceIndent + "Adding parameter node = " + nodeType //$NON-NLS-1$
					+ ", value = " + nodeValue); //$NON-NLS-1$
		}

		serialization = serialization + "?" + paramCounter; //$NON-NLS-1$
		
		paramCounter++;

		// The -2 sentinel stays only if getDataType is never reached; any negative type is
		// rejected below with the rebuilt XPath in the message.
		int datatype = -2;
		
		try {
			Expression expression = new Expression(node, inboundEventMC);
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"addParameter(SimpleNode node)", //$NON-NLS-1$
						"              " + traceIndent + "Adding EJB-QL Parameter: " + expression.getAsString() + " " + nodeType + "::" + nodeValue);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			
			datatype = expression.getDataType();
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"addParameter(SimpleNode node)", //$NON-NLS-1$
						"              " + traceIndent + "EJB-QL Parameter datatype=" + datatype); //$NON-NLS-1$ //$NON-NLS-2$
			}
			JavaExpressionConverter javaConverter = new JavaExpressionConverter();
			JavaExpressionConverterOptions options = new JavaExpressionConverterOptions();
			options.setJavaNameSpace(javaNamespace);
			// The Java conversion runs before the type check, so a conversion failure surfaces
			// first.
			ConvertedExpression convertedExpr = javaConverter.convert(expression,options);
	            
			if ( datatype < 0 ) {
				String original = new AstToXPathConverter().convert(node);
				throw new RuntimeException("EJB-QL Parameter has unrecognized type javaType=" + datatype + " from XPath=" + original); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				// Maps the data type to its implementation class name and then to the Java type
				// used for the CMP parameter.
				String javaType = CmpTypes.getJavaTypeFromCBEType(DataTypes.getImplementationClassName(datatype));
				String expr = convertedExpr.getExpression();
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"addParameter(SimpleNode node)", //$NON-NLS-1$
							"              " + traceIndent + "EJB-QL Parameter javaType=" + javaType + "  expr=" + expr); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				paramJavaTypes.add(javaType);
				paramJavaGeneration.add(expr);
			}
		} catch ( RuntimeException ex ) {
			throw ex;
		}

	}
 
	/**
	 * Generate the from clause.
	 * 
	 * @return the from clause.
	 */
	private String genFromClause() {
		
		// generate the bean name in the XML file
		String beanName = NameUtils.capped(javaNamespace.getMonitoringContextJavaName(parentMC));

		// generate the bean name used in the EJB-QL query
		String mcAbstractSchema = packageName + "." + (String) beanName; //$NON-NLS-1$
		// Dots become underscores to form the abstract schema name; for example, pkg.sub.Order
		// becomes pkg_sub_Order.
		mcAbstractSchema = mcAbstractSchema.replace('.', '_');

		String navigationString = ""; //$NON-NLS-1$
		
		// The set keeps insertion order, so a parent's IN clause always comes before a child's
		// clause that navigates from the parent variable.
		Iterator it = usedNonAncestorMCs.iterator();
		while ( it.hasNext() ) {
			MonitoringContextType currEntry = (MonitoringContextType)it.next();
			navigationString += ", " + nonAncestorToNavigation.get(currEntry); //$NON-NLS-1$
		}
		
		// Example result: FROM pkg_sub_Order o, IN (o.OrderParent_to_ItemChild) AS childItem.
		String ret =  "FROM " //$NON-NLS-1$
				+ mcAbstractSchema 
				+ " o" //$NON-NLS-1$
				+ navigationString;
		
		return ret;
	}
	
	/**
	 * Add the MC passed in, along with the chain of parents from the MC
	 * to the top parent parent provided, to the list of monitoring contexts
	 * that needs to be sequential in the query
	 * 
	 * @param mc Add this MC
	 */
	private void addMCToUsedMCs(MonitoringContextType mc) {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"addMCToUsedMCs(MonitoringContextType)", //$NON-NLS-1$
					"Entry." + traceIndent  //$NON-NLS-1$
					+ "mc=" + DynamicGenLogger.stringify(mc)); //$NON-NLS-1$
		}

		// Climbs from mc until it reaches a context in directAncestorMCs, stacking each one on the
		// way. Popping then adds them top-down; for example, grandchild G under sibling S is added
		// as S, then G. An ancestor mc adds nothing, and the set ignores repeats.
		MonitoringContextType workingMC = mc;
		Stack parentStack = new Stack(); // helps with ordering of refs
		
		while ( !directAncestorMCs.contains(workingMC) ) {
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"addMCToUsedMCs(MonitoringContextType)", //$NON-NLS-1$
						"      " + traceIndent + "adding to the stack workingMC=" //$NON-NLS-1$ //$NON-NLS-2$
						+ DynamicGenLogger.stringify(workingMC));
			}
			
			parentStack.push(workingMC);
			// 37 is the classifier id of a monitoring context
			if ( workingMC.eContainer().eClass().getClassifierID() != 37 ) {
				// Reaching a non-context container before any ancestor means mc lies outside the
				// tree mapped by buildMCNavigation.
				throw new RuntimeException("Unexpected end of chain.  Stack=" + parentStack); //$NON-NLS-1$
			}
			workingMC = (MonitoringContextType)workingMC.eContainer();
			
			// add bulletproofing
			if ( workingMC==null ) {
				break;
			}
			
		}
		
		while ( !parentStack.empty() ) {
			workingMC = (MonitoringContextType)parentStack.pop();
			usedNonAncestorMCs.add(workingMC);
		}
		
		return;
	}
	
	/**
	 * Build the navigation for all the monitoring contexts.  This will 
	 * drill up to the parents, and then down the descendents of each parent.
	 */
	private void buildMCNavigation() {
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"buildMCNavigation()", //$NON-NLS-1$
					"Entry. currMc=" + DynamicGenLogger.stringify(parentMC)); //$NON-NLS-1$
		}

		// This is the start of the monitoring context tree.
		MonitoringContextType currentParentMC = parentMC;
		// Null marks the first pass, where the starting context is bound to o.
		String currentParentMCNavigation = null;
		
		// Each pass records the current context as an ancestor and maps its non-ancestor
		// descendants, then moves up one container. For P inside Q inside R, P maps to o, Q to
		// o.parentContextQ and R to o.parentContextQ.parentContextR, using each capped Java name.
		do {

			// The starting MC is addressed as 'o'; each ancestor is reached
			// through the parent relationship of the one below it.
			if ( currentParentMCNavigation == null ) {
				currentParentMCNavigation = "o"; //$NON-NLS-1$
			} else {
				
				// Mapping.parent_mc_id=Mapping.parentContextMapping            
				String parentRelationshipName = "parentContext" + NameUtils.capped(javaNamespace.getMonitoringContextJavaName(currentParentMC)); //$NON-NLS-1$
				// recreated the navigation
				currentParentMCNavigation = currentParentMCNavigation + "." + parentRelationshipName; //$NON-NLS-1$
	
			}
			
			// Adding the context before buildDescendents runs makes the next level up skip it and
			// the contexts below it when it scans its children.
			directAncestorMCs.add(currentParentMC);
			mcToIDVariable.put(currentParentMC, currentParentMCNavigation);
			
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"buildMCNavigation()", //$NON-NLS-1$
						"currentParentMC=" + DynamicGenLogger.stringify(currentParentMC)  //$NON-NLS-1$
						+ " mapped to " + currentParentMCNavigation);  //$NON-NLS-1$
			}
			
			// Drill down and get all the children of the parents that are not
			// direct ancestors.
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST,this.getClass().getName(),"buildMCNavigation()", //$NON-NLS-1$
						"Drill down descendents"); //$NON-NLS-1$
			}
			buildDescendents(currentParentMC);
			
			// 37 is the classifier id of a monitoring context
			if ( currentParentMC.eContainer().eClass().getClassifierID() == 37 ) {
				currentParentMC = (MonitoringContextType)currentParentMC.eContainer();
			} else {
				currentParentMC=null;
			}
			
		} while ( currentParentMC!=null );
	}

	/**
	 * Get all the children of the MC and all of their children, building the 
	 * navigation as you go.  
	 * 
	 * This relies on the fact that when a parent relationship is set, it will 
	 * appear in the children's list for the parent.
	 * 
	 * @param startingParent The MC whose children are being located.
	 */
	private void buildDescendents(MonitoringContextType startingParent) {

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER,this.getClass().getName(),"buildDescendents(MonitoringContextType startingParent)", //$NON-NLS-1$
					"Entry. startingParent=" + DynamicGenLogger.stringify(startingParent)); //$NON-NLS-1$
		}

		EList descendentMCsEList = 
			startingParent.getMonitoringContext();
			
		List descendentMCs = new ArrayList();
		// Copies into a separate list so grandchildren can be appended as a work queue without
		// changing the model's own list.
		descendentMCs.addAll(descendentMCsEList);

		// The size is read again on every pass, so appended descendants are processed
		// breadth-first until none remain.
		for ( int i=0; i<descendentMCs.size(); i++ ) {
			MonitoringContextType currChildMC = (MonitoringContextType)descendentMCs.get(i);						
			// Don't care about direct ancestor MCs
			if ( !directAncestorMCs.contains(currChildMC) ) {
	
				// The container is used rather than startingParent because queued entries can sit
				// several levels below it.
				MonitoringContextType currentParentMC = (MonitoringContextType) currChildMC.eContainer();
				
				String childVariableName = "child" + NameUtils.capped(javaNamespace.getMonitoringContextJavaName(currChildMC)); //$NON-NLS-1$
				// Built from the two ids; for example, parent Order and child Item give
				// OrderParent_to_ItemChild.
				String childRelationshipName = currentParentMC.getId()
								+ "Parent_to_" //$NON-NLS-1$
								+ currChildMC.getId()
								+ "Child"; //$NON-NLS-1$
				// Already mapped because each parent is handled before its queued children, and
				// ancestors are mapped in buildMCNavigation before this call.
				String parentVariableName = (String)mcToIDVariable.get(currentParentMC);
				String childNavigation = "IN (" //$NON-NLS-1$
										+ parentVariableName
										+ "." //$NON-NLS-1$
										+ childRelationshipName
										+ ") AS " //$NON-NLS-1$
										+ childVariableName;
				
				// Stored for every descendant, but its navigation reaches the FROM clause only if
				// addMCToUsedMCs registers the context.
				mcToIDVariable.put(currChildMC, childVariableName);
				nonAncestorToNavigation.put(currChildMC, childNavigation);
				
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"buildDescendents(MonitoringContextType startingParent)",  //$NON-NLS-1$
							"currChildMC=" + DynamicGenLogger.stringify(currChildMC)   //$NON-NLS-1$
							+ " mapped to variable=" + childVariableName);   //$NON-NLS-1$
				}
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST,this.getClass().getName(),"buildDescendents(MonitoringContextType startingParent)",  //$NON-NLS-1$
							"currChildMC=" + DynamicGenLogger.stringify(currChildMC)   //$NON-NLS-1$
							+ " mapped to navigation=" + childNavigation);   //$NON-NLS-1$
				}
				
				// Drill down and get all the children of this parent
				descendentMCs.addAll(currChildMC.getMonitoringContext());
			}		
		}
	}

	/**
	 * Returns the live list filled by convert(); entry n-1 is the Java type for parameter ?n.
	 */
	public List getParameterJavaTypes() {
		return paramJavaTypes;
	}
	
	/**
	 * Get the generated java for the parameters.
	 * 
	 * @return List of java code strings.
	 */
	public List getParameterJavaGeneration() {
		// Entries line up with getParameterJavaTypes, one per ?n in order.
		return paramJavaGeneration;
	}
}
