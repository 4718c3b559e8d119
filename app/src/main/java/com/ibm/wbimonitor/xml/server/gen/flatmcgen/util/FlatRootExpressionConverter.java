package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.expression.parser.Node;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.parser.XPathTreeConstants;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataElementReference;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Converts an XPath Query for a particular Root MC expression.  It figures out
 * which metric in the expression corresponds to a Root MC metric.  It calculates
 * how many joins it takes to get from a Root MC to an MC and calculates what the
 * PK would be in each case.
 */
public class FlatRootExpressionConverter {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
	
	private static final String className = FlatRootExpressionConverter.class.getName();
	private static final Logger logger = Logger.getLogger(className);
	static {
		logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
		// Level ALL lets every record reach the file handler. The isLoggable guards are what keep
		// message building cheap.
		logger.setLevel(Level.ALL);
	};

	private ExpressionSpecificationType correlationPredicateSpecification;   /**< The ExpressionSpecificationType for this query. */
	private MonitoringContextType topMC = null; /**< The top level MC. */
	private MonitoringContextType inMC = null; /**< The MC "in" the query. */
	private MonitoringContextType currMC = null; /**< The MC that path references are resolved against. */
	private MmAnalyzer mmAnalyzer = null; /**< The MmAnalyzer. */
	private List<String> constantExpressions = null; /**< Constant expressions */
	private DocumentRoot docRoot = null; /**< The document root that the current MC is part of. */
	private Set<MCTableInfoHolder> directAncestorMCs = new LinkedHashSet<MCTableInfoHolder>();

	private HashMap<String, Integer> indicesOfNodeNames; /**< Each XPath node name is uniquely identified by an integer index in XPathTreeConstants.jjtNodeName. */
	private JavaNameSpace javaNameSpace = null; /**< Namespace that the evaluation will run in. */
	private NameMapper nameMapper = null; /**< The NameMapper object */
	private String originalXPath = ""; /**< The original XPath. */
	private String convertedSQL = null; /**< The converted XPath expression as SQL. */
	private SimpleNode root = null; /**< The root of the abstract syntax tree */
	private List<String> paramJavaTypes = new LinkedList<String>(); /**< List of String java types */
	private List<String> paramJavaGeneration = new LinkedList<String>(); /**< List of String java code generated for evaluator. */
    private final StaticContext staticContext;

	/**
	 * Constructor for the FlatRootExpressionConverter class.
	 * 
	 * @param correlationPredicateExpressionSpecification The correlation predicate expression specification.
	 * @param xpathString The XPath string to be analyzed.
	 * @param inMC The MC "in" the query.
	 * @param topMC The top level MC.
	 * @param mmAnalyzer The MMAnalyzer.
	 * @param constantExpressions The list of constant expressions.
	 * @param nameMapper The NameMapper object.
	 * @param javaNameSpace A JavaNameSpace instance.
	 * @param crFromTop Create rule from top level MC
	 * @param staticContext The static context for the expressions.
	 */
	public FlatRootExpressionConverter(ExpressionSpecificationType correlationPredicateExpressionSpecification, String xpathString, MonitoringContextType inMC
			, MonitoringContextType topMC, MmAnalyzer mmAnalyzer, List<String> constantExpressions, NameMapper nameMapper, JavaNameSpace javaNameSpace
			, boolean crFromTop, StaticContext staticContext) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "QueryExpressionConverter(XPath String)", "Entry. xpathString=" + xpathString); //$NON-NLS-1$ //$NON-NLS-2$
		}

        this.staticContext = staticContext;
		this.correlationPredicateSpecification = correlationPredicateExpressionSpecification;
		this.originalXPath = xpathString;
		this.topMC = topMC;
		this.inMC = inMC;
		// currMC decides where relative paths in the expression are resolved.
		if (crFromTop) {
			this.currMC = topMC;
		}
		else {
			this.currMC = this.inMC;			
		}
		this.mmAnalyzer = mmAnalyzer;
		this.constantExpressions = constantExpressions;
		this.nameMapper = nameMapper;
		this.javaNameSpace = javaNameSpace;

		this.root = buildRoot(xpathString);

		// Generate a HashMap of node names so that we can later retrieve the
		// nodeName index from a string.
		this.indicesOfNodeNames = new java.util.HashMap<String, Integer>();
		// put returns the previous value for a repeated name, so a duplicate entry in jjtNodeName
		// stops construction.
		for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
			if ((this.indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i))) != null) {
				throw new RuntimeException("duplicate node name in predefined list"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Build a SimpleNode for the xpath expression that was provided.
	 * 
	 * @param xpathString The xpath expression.
	 * 
	 * @return A SimpleNode for the xpath expression.
	 */
	private SimpleNode buildRoot(String xpathString) {

		XPath parser = null;
		// A null or empty XPath gives a null root. convert() then returns null.
		if ((xpathString == null) || xpathString.equals("")) { //$NON-NLS-1$
			logger.logp(Level.FINE, className, "buildRoot(String xpathString)", "XPath string was null."); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		} else {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Reading"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			try {
				StringReader sr = new StringReader(xpathString);
				parser = new XPath(sr);
			} catch (RuntimeException e) {
				if (logger.isLoggable(Level.SEVERE)) {
					logger.logp(Level.SEVERE, className, "buildRoot(String xpathString)", "Exception while parsing XPath String=" + xpathString, e); //$NON-NLS-1$ //$NON-NLS-2$
				}
				throw e;
			}
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Parsing"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		SimpleNode newRoot = null;
		try {
			newRoot = parser.XPath2();
		} catch (Exception e) {
			if (logger.isLoggable(Level.SEVERE)) {
				logger.logp(Level.SEVERE, className, "buildRoot(String xpathString)", "Exception while parsing XPath String=" + xpathString, e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Checked parser exceptions are wrapped, so callers only see RuntimeException.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}

		return newRoot;
	}

	/**
	 * This method converts the XPath expression into an SQL Bind
	 * Variable statement.
	 * @return String  the SQL Bind Variable statment, or 
	 * null if the expression could not be converted
	 */
	public String convert() {
		// A non-null SQL string is cached. A conversion that returned null is recomputed on the
		// next call, and it reuses the aliases already in tableNames.
		if (convertedSQL != null) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, className, "convert()", "Exit.  Already converted to: " + convertedSQL); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return convertedSQL;
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, "convert()", "Find the doc root."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		EObject possibleDocRoot = currMC;

		// Climbs the EMF containment chain from currMC. An MC with no DocumentRoot above it ends
		// at null.
		while (possibleDocRoot != null && !(possibleDocRoot instanceof DocumentRoot)) {
			possibleDocRoot = possibleDocRoot.eContainer();
		}

		if (possibleDocRoot == null) {
			throw new RuntimeException(
					"monitoring context definition passed to expression analyzer not part of a <monitor>"); //$NON-NLS-1$
		} else {
			this.docRoot = (DocumentRoot) possibleDocRoot;
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, className, "convert()", "Precalculate all the parents."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// inMC is registered first, so it always gets alias M1 and is first in tableNames. SELECT
		// M1.MCIID therefore returns the inMC instance id.
		MCTableInfoHolder mchChild = getTableHolder(inMC, true);
		
		// Walks from the nearest owning MC up to the top. directAncestorMCs keeps that order,
		// which the join loop below relies on.
		MonitoringContextType nextParentMC = ModelUtil.getOwningMC(inMC);
		while (nextParentMC != null) {
			MCTableInfoHolder holder = getTableHolder(nextParentMC, false);
			directAncestorMCs.add(holder);
			nextParentMC = ModelUtil.getOwningMC(nextParentMC);
		}
		
		Result result = new Result();
		if (root != null) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "convert()", "Start the visitor."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			visit(root, result);
		} else {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, className, "convert()", "Root was null."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		String whereClause = result.get();
		// An expression that produced no where clause, including a null or empty XPath, yields
		// null rather than SQL.
		if (whereClause.length() == 0) {
			return null;
		}

		// Only a where clause made of a single term (no operators, no lists) is turned into a query.
		if (!(whereClause.indexOf(" ")<=0 && whereClause.indexOf(",")<=0)) {
			return null;	
		}

		// Parameters are added in the order the visitor first met them, and the LinkedHashSet
		// keeps one entry per node object. Index n of the type and generation lists matches the
		// n-th parameter.
		SimpleNode[] nodes = result.parms.toArray(new SimpleNode[0]);
		for (int x = 0; x < nodes.length; x++) {
			addParameter(nodes[x]);
		}

		StringBuffer temp = new StringBuffer();
		temp.append("SELECT ");//$NON-NLS-1$
		boolean first = true;
		Iterator<MCTableInfoHolder> i = tableNames.values().iterator();
		while (i.hasNext()) {
			MCTableInfoHolder mch = i.next();
			if (!first) {
				temp.append(", "); //$NON-NLS-1$
			} else {				
				String alias = mch.alias;
				temp.append(alias);
				temp.append(".MCIID FROM ");//$NON-NLS-1$
				first=false;
			}
			temp.append(mch.fullTableName).append(" ").append(mch.alias); //$NON-NLS-1$
		}
		temp.append(" WHERE "); //$NON-NLS-1$
		
		Object list[] = this.directAncestorMCs.toArray();
		// This builds a join chain from child to parent to grandparent. With one parent the result
		// reads "SELECT M1.MCIID FROM S.T1 M1, S.T2 M2 WHERE (M1.PARENT_MCIID = M2.MCIID) AND
		// M2.KEYCOL". Every join ends in " AND ", which is only valid because an empty whereClause
		// returned null above.
		for (int x=0; x<directAncestorMCs.size(); x++) {
			MCTableInfoHolder mchParent = (MCTableInfoHolder) list[x];
			
			temp.append("("); //$NON-NLS-1$
			temp.append(mchChild.alias).append(".").append("PARENT_MCIID"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			temp.append(" = "); //$NON-NLS-1$
			temp.append(mchParent.alias).append(".").append("MCIID"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			temp.append(")");			 //$NON-NLS-1$
			temp.append(" AND ");            
			// The next join links this parent to its own parent.
			mchChild = mchParent;
		}

		temp.append(whereClause);

		convertedSQL = temp.toString();
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "convert()", "Exit.  XPath=" + originalXPath + ", SQL=" + convertedSQL); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return convertedSQL;
	}

	/**
	 * Have each of the children of the node visit them.
	 * 
	 * @param node The node whose children to visit.
	 * @param info The additional info object.
	 */
	private void childrenAccept(SimpleNode node, Object info) {
		for (SimpleNode n : (List<SimpleNode>) node.jjtGetChildren()) {
			this.visit(n, info);
		}
	}

	/**
	 * The indent grows by two spaces per visit and shrinks on normal exit. An exception thrown
	 * inside visit leaves it grown.
	 */
	String traceIndent = ""; // This is used to indent recursive evaluation calls for readability of the trace.

	/**
	 * This method is the node visitor for generating text for nodes in an XPath
	 * expression.
	 * 
	 * @param node The current node being visited.
	 * @param info The additional info object we're using to build up our results in the tree's nodes.
	 */
	public Object visit(SimpleNode node, Object info) {
		Result result = (Result) info;
		String nodeType = node.toString();
		// Only the first whitespace-separated token of the trimmed value is used, so "eq extra"
		// gives "eq". A null value gives "".
		String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0] : "";  //$NON-NLS-1$ 
		// The index is the node's position in XPathTreeConstants.jjtNodeName. Every case number
		// below depends on that order.
		int nodeTypeIndex = this.indicesOfNodeNames.get(nodeType).intValue();


		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "visit(SimpleNode node, Object info)", "Entry.  " + traceIndent + "SQL expression builder visiting node = " + nodeType + ", value = " + node); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		/* Bump up the indent for readability of the trace log */
		traceIndent = traceIndent + "  "; //$NON-NLS-1$

		switch (nodeTypeIndex) {
		case 0: {
			childrenAccept(node, result);
			break;
		}

		case 1: {
			childrenAccept(node, result);
			break;
		}

		case 2: {
			// Each child is visited into its own Result. Only children that produced merged output
			// are appended, with a comma before every child after the first.
			int numChildren = node.jjtGetNumChildren();
			for (int i = 0; i < numChildren; i++) {
				Result result1 = new Result();
				visit(node.jjtGetChild(i), result1);
				if (result1.added) {
					if (i > 0) {
						result.add(","); //$NON-NLS-1$
					}
					result.merge(result1);
				}
			}
			
			break;
		}
		case 3: {
			childrenAccept(node, result);
			break;
		}
		// Node kinds that cannot be turned into SQL.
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
			// Any of these kinds anywhere in the tree makes the whole conversion fail.
			throw new RuntimeException(new StringBuilder("unsupported expression ").append(nodeType).append(" detected").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		case 7:
			// An OR nested anywhere under a comparison is skipped entirely. When only one side
			// produced output, the operator is dropped and that side is kept alone.
			if (!hasAncestorComparisonExpr(node)) {
				Result lhs = new Result();
				visit(node.jjtGetChild(0), lhs);
				Result rhs = new Result();
				visit(node.jjtGetChild(1), rhs);
				if (lhs.added && rhs.added) {
					result.merge(lhs);
					result.add(" OR "); //$NON-NLS-1$
					result.merge(rhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up both sides of OR"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} 
				else if (lhs.added) {
					result.merge(lhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up one side of OR"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}  
				else if (rhs.added) {
					result.merge(rhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up one side of OR"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} 
				else {
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " no merged of OR"); //$NON-NLS-1$ //$NON-NLS-2$
					}					
				}
			}
			break;
		case 8: {
			// An AND follows the same rules as OR: it is skipped under a comparison, and with one
			// side empty only the other side is kept.
			if (!hasAncestorComparisonExpr(node)) {
				Result lhs = new Result();
				visit(node.jjtGetChild(0), lhs);
				Result rhs = new Result();
				visit(node.jjtGetChild(1), rhs);
				if (lhs.added && rhs.added) {
					result.merge(lhs);
					result.add(" AND "); //$NON-NLS-1$
					result.merge(rhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up both sides of AND"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}  
				else if (lhs.added) {
					result.merge(lhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up one side of AND"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}  
				else if (rhs.added) {
					result.merge(rhs);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " merged up one side of AND"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				else {
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " no merged of AND"); //$NON-NLS-1$ //$NON-NLS-2$
					}					
				}
			}
			break;
		}
		case 9:
			// Comparisons nested inside another comparison are skipped. Only the outermost
			// comparison is translated.
			if (!hasAncestorComparisonExpr(node)) {
				Result lhs = new Result();
				visit(node.jjtGetChild(0), lhs);
				Result rhs = new Result();
				visit(node.jjtGetChild(1), rhs);
				
				if (nodeValue.equals("eq") || nodeValue.equals("=")) {
					// An equality between a top-MC key metric column and a parameter writes no
					// operator. The clause keeps only the column text (for example "M2.KEYCOL"),
					// and the parameter node is carried in parms. This is the single-term form
					// that convert() accepts.
					if (lhs.addedMetric && rhs.addedParm) {
						result.merge(lhs);
						result.merge(rhs);
						result.added = true;
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " found metric and parm");  //$NON-NLS-1$//$NON-NLS-2$
						}
					}
					else if (lhs.addedParm && rhs.addedMetric) {
						result.merge(lhs);
						result.merge(rhs);
						result.added = true;
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " found metric and parm");  //$NON-NLS-1$//$NON-NLS-2$
						}
					}
				}
				// The general form, "lhs op rhs", is written only when the metric/parameter
				// equality above did not apply. If one side is empty, only the other side is kept.
				if (!result.added) {
					// Both sides have been added.
					if (lhs.added && rhs.added) {
						result.merge(lhs);
	
						String temp = null;
						if (nodeValue.equals("eq") || nodeValue.equals("=")) {
							temp = " = ";
						}
						else
						if (nodeValue.equals("ne") || nodeValue.equals("<>") || nodeValue.equals("!=")) {
							temp = " <> ";
						} 
						else
						if (nodeValue.equals("lt") || nodeValue.equals("<")) {
							temp = " < ";
						} 
						else
						if (nodeValue.equals("le") || nodeValue.equals("<=")) {
							temp = " <= ";
						} 
						else
						if (nodeValue.equals("gt") || nodeValue.equals(">")) {
							temp = " > ";
						} 
						else
						if (nodeValue.equals("ge") || nodeValue.equals(">=")) {
							temp = " >= ";
						} 
						else {
							// An operator token not in the list is copied as is, with spaces
							// around it.
							temp = " " + nodeValue + " ";
						}
						result.add(temp);
						result.merge(rhs);
					}
					else
					if (lhs.added) {
						result.merge(lhs);
					}
					else
					if (rhs.added) {
						result.merge(rhs);
					}
				}
			}
			break;
		case 19: {
			childrenAccept(node, result);
			break;
		}
		case 22: {
			// A path expression must have at least one child. Otherwise the visit fails.
			if (node.jjtGetNumChildren() == 0) {
				throw new RuntimeException(new StringBuilder(String.valueOf(nodeType)).append(" without any children detected").toString()); //$NON-NLS-1$
			}
			/* A path expression with a single child of any other kind is taken as a parameter */
			if (node.jjtGetNumChildren() == 1
					&& node.jjtGetChild(0).id != 24
					&& node.jjtGetChild(0).id != 23
					&& node.jjtGetChild(0).id != 25 
				)
			{
				result.add(node);
				break;
			}

			// Turn the Path Expression abstract syntax tree back into string text we can analyze
			AstToXPathConverter converter = new AstToXPathConverter();
			String pathExpr = converter.convert(node);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + "SQL pathExpr = " + pathExpr); //$NON-NLS-1$ //$NON-NLS-2$ 					
			}
			if (pathExpr==null || pathExpr.length()==0) {
				throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");  //$NON-NLS-1$
			}
			// Paths starting with "//" are rejected before resolution.
			if (pathExpr.startsWith("//")) { //$NON-NLS-1$
				throw new RuntimeException(new StringBuilder("unsupported path expression ").append(pathExpr).append(" starting with //").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Resolve the path against the current MC.
			DataElementReference df = null;
			// A relative path is resolved against currMC, which is topMC when the rule is created
			// from the top and inMC otherwise.
			if (!pathExpr.substring(0, 1).equals("/")) { //$NON-NLS-1$
				df = new DataElementReference(currMC, pathExpr);
			} else {
				throw new RuntimeException(new StringBuilder("unsupported path expression ").append(pathExpr).append(" starting with /").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			NamedElementType element = df.getReferencedModelElement();
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + "This node is of type=" + element.eClass().getClassifierID() + " " + element.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}

			/**
			  A key metric of the top level MC becomes a column reference.
			*/
			if (element instanceof MetricType && ((MetricType) element).isIsPartOfKey()) {
				if (ModelUtil.getOwningMC(element).equals(topMC)) {
					MonitoringContextType owner = ModelUtil.getOwningMC(element);
					String persistenceName = getFullColumnName(element, owner);
						result.add(persistenceName);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " added this metric" + persistenceName); //$NON-NLS-1$ //$NON-NLS-2$
					}
					break;
				}
			}
				
			result.add(node);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        " + traceIndent + " added this node" + node); //$NON-NLS-1$ //$NON-NLS-2$
			}
			break;

		}
		case 35: {
			childrenAccept(node, result);
			break;
		}
		case 36: {
			// The children's output is prefixed with ", " only when they produced merged output.
			Result result1 = new Result();
			childrenAccept(node, result1);
			if (result1.added) {
				result.add(", "); //$NON-NLS-1$
				result.merge(result1);
			}
			break;
		}
		case 42: {
			// The children's output is passed up only when it was merged into inner.
			Result inner = new Result();
			childrenAccept(node, inner);
			if (inner.added) {
				result.merge(inner);
			}
			break;
		}
		case 43:
			result.add(". ");break; //$NON-NLS-1$ 
		// All node kinds not listed above contribute nothing and their children are not visited.
		default:
			break;
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, className, "visit(SimpleNode node, Object info)", "Exit.   " + traceIndent + "SQL expression builder result so far = " + result.get()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		traceIndent = traceIndent.substring(2);
		return result;
	}

	/**
	 * Check whether the current node has a comparison expression anywhere up it's tree.
	 * @param node The current node.
	 * 
	 * @return <code>true</code> if an ancestor is a comparison expression, <code>false</code> if not.
	 */
	private boolean hasAncestorComparisonExpr(SimpleNode node) {
		// The check starts at the parent, so a comparison node does not count as its own ancestor.
		// Index 9 is the comparison kind handled in visit.
		Node currNode = node.jjtGetParent();
		while (currNode != null) {
			String nodeType = currNode.toString();
			int nodeTypeIndex = this.indicesOfNodeNames.get(nodeType).intValue();
 			if (nodeTypeIndex == 9) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, className, "hasAncestorComparisonExpr(SimpleNode node)", "Parent comparison expression is: " + new AstToXPathConverter().convert((SimpleNode) currNode) + " " + nodeType); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 					
				}			
				return true;
			}
			currNode = currNode.jjtGetParent();
		}
		return false;
	}

	/**
	 * Holds the table name and alias used for an MC in the query.
	 */
	
	class MCTableInfoHolder {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$

		MCTableInfoHolder(MonitoringContextType mc, boolean usingnow) {
			this.mc = mc;
			this.seen = usingnow;
		}
		
		boolean seen = false;
		MonitoringContextType mc = null;
		String alias = null;
		String fullTableName = null;
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append(fullTableName).append(" ").append(alias);
			sb.append(" has been seen=").append(seen);
			return sb.toString();
		}
	}
	
	private LinkedHashMap<String, MCTableInfoHolder> tableNames = new LinkedHashMap<String, MCTableInfoHolder>();
	private int tableCount = 0; 
	
	private MCTableInfoHolder getTableHolder(MonitoringContextType mc, boolean usingnow) {
		MCTableInfoHolder result = null;
		// The key is "schema.table" from the NameMapper. String.valueOf turns a null schema name
		// into "null".
		String tableName = new StringBuilder(String.valueOf(nameMapper.getPersistentName(mc, "schema_name"))).append(".").append(nameMapper.getPersistentName(mc, "mc_table")).toString(); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The same table always maps to the same holder. usingnow is applied only when the holder
		// is created, and later calls do not change seen.
		if (tableNames.containsKey(tableName)) {
			result = tableNames.get(tableName);
		}
		else {			
			tableCount++;
			MCTableInfoHolder mch = new MCTableInfoHolder(mc, usingnow);
			// Aliases are M1, M2 and so on, numbered by the order in which distinct tables are
			// first requested.
			mch.alias = new StringBuilder("M").append(tableCount).toString();
			mch.fullTableName = tableName;
			tableNames.put(tableName, mch);
			result = mch;
		}
		
		return result;
	}
	
	/**
	 * Returns the table alias used for the given MC.
	 */
	private String getTableAliasName(MonitoringContextType mc) {
		String result = null;
		MCTableInfoHolder mch = getTableHolder(mc, true);
		result = mch.alias;
		return result;
	}
	
	/**
	 * Returns the metric column name qualified with the table alias of the given MC.
	 */
	private String getFullColumnName(NamedElementType element, MonitoringContextType mc) {
		String persistenceName = nameMapper.getPersistentName(element, "metriccol"); //$NON-NLS-1$
		return new StringBuilder(String.valueOf(getTableAliasName(mc))).append(".").append(persistenceName).toString(); //$NON-NLS-1$
	}
	
	/**
	 * This private class is used to pass up the Where Clause for each node.
	 */
	class Result {
		public static final String COPYRIGHT = "Copyright Example Vendor 2008."; //$NON-NLS-1$
		boolean addedMetric = false;
		boolean addedParm = false;
		/**
		 * Only merge() sets added. The add methods set only addedMetric or addedParm. A path node
		 * that calls add directly on a fresh Result therefore leaves added false, and the
		 * AND/OR/comparison branches test added on their child Results.
		 */
		boolean added = false;
		StringBuffer whereClause = new StringBuffer();
		LinkedHashSet<SimpleNode> parms = new LinkedHashSet<SimpleNode>();

		/**
		 * Any text added here counts as a metric for the equality test in visit, including
		 * separators such as ", " or ". ".
		 */
		void add(String in) {
			whereClause.append(in);
			this.addedMetric = true;
		}
		void add(SimpleNode in) {
			parms.add(in);
			this.addedParm = true;
		}
		
		String get() {
			return whereClause.toString();
		}
	
		void merge(Result in) {
			// Result does not override equals, so this rejects only merging a Result into the same
			// instance.
			if (in.equals(this)) {
				throw new RuntimeException("Should not merge results with self"); //$NON-NLS-1$
			}
			whereClause.append(in.get());
			parms.addAll(in.parms);
			this.added = true;
		}
	}
	
	/**
	 * A list of Java data types that will be used for the returned parameters.
	 * @return List the Java data types.
	 */
	public List getParameterJavaTypes() {
		return paramJavaTypes;
	}

	/**
	 * The Java data type for the i'th parameter.
	 * @return The Java data type.
	 */
	public String getParameterJavaTypes(int index) {
		// The index is the parameter position in the SQL, counted from 0.
		return paramJavaTypes.get(index);
	}

	/**
	 * Get the generation code.
	 * 
	 * @return The generation code.
	 */
	public List getParameterJavaGeneration() {
		return paramJavaGeneration;
	}
	
	/**
	 * Get the generation code for this particular index.
	 * 
	 * @param index The index into the generation code.  This should correspond to the parameter position in the sql query.
	 * 
	 * @return The generation code.
	 */
	public String getJavaExpression(int index) {
		return paramJavaGeneration.get(index);
	}

	/**
	 * Add a parameter to the list.
	 * 
	 * @param node The parameter node.
	 */
	private void addParameter(SimpleNode node) {
			String nodeType = node.toString();
			String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0]  //$NON-NLS-1$ //$NON-NLS-2$
							: ""; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, className, "addParameter(SimpleNode node)", "Entry.        " + traceIndent + "Adding parameter node = " + nodeType + ", value = " + nodeValue); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			int datatype = -2;
			String javaType = null;
			try {
			Expression expression = new Expression(correlationPredicateSpecification, null, node, mmAnalyzer, this.staticContext);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)", "              " + traceIndent + "Adding SQL Parameter: " + expression.getAsString() + " " + nodeType + "::" + nodeValue); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			datatype = expression.getDataType();
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)", "              " + traceIndent + "SQL Parameter datatype=" + datatype); //$NON-NLS-1$ //$NON-NLS-2$
			}
			

			JavaExpressionConverter javaConverter = new JavaExpressionConverter();
			JavaExpressionConverterOptions options = new JavaExpressionConverterOptions(mmAnalyzer, this.staticContext);
			options.setJavaNameSpace(javaNameSpace);
			options.setConstantExpressions(constantExpressions);

			ConvertedExpression convertedExpr = javaConverter.convert(expression, options);
			
			// The Java conversion runs before the type check. A negative datatype, including the
			// initial -2, stops the conversion and reports the reconstructed XPath.
			if (datatype < 0) {
				String original = new AstToXPathConverter().convert(node);
				throw new RuntimeException(
					new StringBuilder("SQL Parameter has unrecognized type javaType=") //$NON-NLS-1$
								.append(datatype).append(" from XPath=").append(original) //$NON-NLS-1$
								.toString());
			}
			
			javaType = com.ibm.wbimonitor.xml.server.gen.util.TypeHelper.getJavaTypeFromCBEType(DataTypes.getImplementationClassName(datatype));
						
			String expr = convertedExpr.getExpression();
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)", "              " + traceIndent + "SQL Parameter javaType=" + javaType + "  expr=" + expr); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

			// The type and the generated expression are added together only after both succeed, so
			// the two lists always have the same length.
			paramJavaTypes.add(javaType);
			paramJavaGeneration.add(expr);
			}
			catch(RuntimeException e) {
				throw e;
			}
			catch (ServerGeneratorException e) {
				// ServerGeneratorException is wrapped so addParameter can be called from convert()
				// without a throws clause.
				throw new RuntimeException(e);
			}
			return;

	}

}
