package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.expression.parser.Node;
import com.ibm.wbimonitor.xml.expression.parser.SimpleNode;
import com.ibm.wbimonitor.xml.expression.parser.XPath;
import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Converts a correlation predicate XPath expression into a SQL statement over the monitoring context tables, and
 * collects the Java types and Java expressions of the statement parameters.
 */
public class FlatQueryExpressionConverter
{

	public static final String COPYRIGHT = "Copyright Acme Software 2007, 2011.";

	private static final String className = FlatQueryExpressionConverter.class.getName();
	private final static Logger logger = Logger.getLogger(className);

	private final ExpressionSpecificationType correlationPredicateSpecification;
	private final MonitoringContextType currMC;
	private MonitoringContextType parentCorrMC;
	private final InboundEventType currInboundEvent;

	private final MmAnalyzer mmAnalyzer;
	private final List<String> constantExpressions;
	private final DocumentRoot docRoot;

	private final List<String> paramJavaTypes = new LinkedList<String>();
	private final List<String> paramJavaGeneration = new LinkedList<String>();
	private final List<Integer> metricsSizes = new LinkedList<Integer>();

	private final JavaNameSpace javaNamespace;
	private final NameMapper nameMapper;
	public final String originalXPath;
	private String convertedSQL = null;
	private String outAlias = null;
	private final SimpleNode<?> root;
	private final boolean forParent;
	private final LinkedHashMap<String, MCTableInfoHolder> tableNames = new LinkedHashMap<String, MCTableInfoHolder>();
	private int tableCount = 0;

	private final StaticContext staticContext;

	String traceIndent = "";

	/**
	 * Constructor using the original XPath string, with references resolved against the parent correlation MC.
	 * @param xpathString
	 */
	public FlatQueryExpressionConverter(ExpressionSpecificationType correlationPredicateSpecification, String xpathString,
			MonitoringContextType parentCorrMC, MonitoringContextType currMC, InboundEventType currInboundEvent, MmAnalyzer mmAnalyzer,
			List<String> constantExpressions, JavaNameSpace javaNamespace, NameMapper nameMapper, boolean forParent,
			StaticContext staticContext)
	{
		this(correlationPredicateSpecification, xpathString, currMC, currInboundEvent, mmAnalyzer, constantExpressions,
				javaNamespace, nameMapper, forParent, staticContext);
		// Set after the delegating constructor, which initialises it to null; this is why the
		// field is not final.
		this.parentCorrMC = parentCorrMC;
	}

	/**
	 * Constructor using the original XPath string.
	 * @param xpathString
	 */
	public FlatQueryExpressionConverter(ExpressionSpecificationType correlationPredicateSpecification, String xpathString,
			MonitoringContextType currMC, InboundEventType currInboundEvent, MmAnalyzer mmAnalyzer, List<String> constantExpressions,
			JavaNameSpace javaNamespace, NameMapper nameMapper, boolean forParent, StaticContext staticContext)
	{
		super();
		if (logger.isLoggable(java.util.logging.Level.FINER))
		{
			logger.logp(java.util.logging.Level.FINER, className, "FlatQueryExpressionConverter(XPath String)", "Entry. xpathString=" + xpathString);
		}

		// Save the static context
		this.staticContext = staticContext;

		this.correlationPredicateSpecification = correlationPredicateSpecification;
		this.originalXPath = xpathString;
		this.mmAnalyzer = mmAnalyzer;
		this.constantExpressions = constantExpressions;

		this.root = buildRoot(originalXPath);
		this.currMC = currMC;
		this.parentCorrMC = null;
		this.currInboundEvent = currInboundEvent;
		this.javaNamespace = javaNamespace;
		this.nameMapper = nameMapper;
		this.forParent = forParent;

		// currMC must belong to a DocumentRoot, otherwise construction throws.
		this.docRoot = getDocumentRoot(this.currMC);

	}

	/**
	 * Scan up the hierarchy of EObjects to find the DocumentRoot.
	 * @param possibleDocRoot
	 * @return corresponding DocumentRoot
	 */
	private DocumentRoot getDocumentRoot(EObject possibleDocRoot)
	{
		if (logger.isLoggable(Level.FINEST))
		{
			logger.logp(Level.FINEST, className, "getDocumentRoot(EObject possibleDocRoot)", "Find the doc root.");
		}
		// Follows eContainer upward; an MC not contained in a DocumentRoot is rejected.
		while ((possibleDocRoot != null) && !(possibleDocRoot instanceof DocumentRoot))
		{
			possibleDocRoot = possibleDocRoot.eContainer();
		}
		if (possibleDocRoot == null)
		{
			throw new RuntimeException(
					"monitoring context definition passed to expression analyzer not part of a <monitor>");
		}
		return (DocumentRoot) possibleDocRoot;
	}

	private SimpleNode<?> buildRoot(String xpathString)
	{
		SimpleNode<?> root = null;

		// An empty or null string yields a null root, which convert() turns into the always-true
		// predicate.
		if (xpathString == null || xpathString.length() == 0)
		{
			logger.logp(Level.FINE, className, "buildRoot(String xpathString)", "XPath string was null.");
			return root;
		}

		if (logger.isLoggable(Level.FINEST))
		{
			logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Reading");
		}
		XPath xpathParser = null;
		try
		{
			xpathParser = new XPath(new StringReader(xpathString));
		}
		catch (RuntimeException e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, className, "buildRoot(String xpathString)",
						"Exception while parsing XPath String=" + xpathString, e);
			}
			throw e;
		}

		if (logger.isLoggable(Level.FINEST))
		{
			logger.logp(Level.FINEST, className, "buildRoot(String xpathString)", "Parsing");
		}
		try
		{
			root = (SimpleNode<?>) (Object) xpathParser.XPath2();
		}
		catch (Exception e)
		{
			if (logger.isLoggable(Level.SEVERE))
			{
				logger.logp(Level.SEVERE, className, "buildRoot(String xpathString)",
						"Exception while parsing XPath String=" + xpathString, e);
			}
			// Checked parser exceptions are wrapped so callers only see RuntimeException.
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}

		return root;
	}

	/**
	 * SQL string generation
	 * @return the converted SQL statement
	 */
	public String convert()
	{
		// The SQL and parameter lists are built once; later calls return the cached string without
		// appending parameters again.
		if (convertedSQL != null)
		{
			// only do once
			if (logger.isLoggable(java.util.logging.Level.FINER))
			{
				logger.logp(java.util.logging.Level.FINER, className, "convert()", "Exit.  Already converted to: " + convertedSQL);
			}
			return convertedSQL;
		}

		// Find all the parents
		if (logger.isLoggable(Level.FINEST))
		{
			logger.logp(Level.FINEST, className, "convert()", "Precalculate all the parents.");
		}
		List<MCTableInfoHolder> parentTables = new ArrayList<MCTableInfoHolder>();
		// Registered before any other table, so the current MC gets alias M1 and is the first
		// entry of tableNames; the FROM and join loops below rely on this order matching
		// parentTables (current, nearest parent, ..., root).
		MCTableInfoHolder lastTable = getTableHolder(this.currMC, true);
		MonitoringContextType parent = ModelUtil.getOwningMC(this.currMC);
		while (parent != null)
		{
			parentTables.add(getTableHolder(parent, false));
			parent = ModelUtil.getOwningMC(parent);
		}
		// The table with the latest re-entry into the parent tree is the end of the parent table expression;
		Result wc = new Result();
		if (root != null)
		{
			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "convert()", "Start the visitor.");
			}
			visit(this.root, wc);
		}
		else
		{
			if (logger.isLoggable(Level.FINE))
			{
				logger.logp(Level.FINE, className, "convert()", "Root was null.");
			}
		}

		String query = wc.get();
		// Keeps the WHERE clause valid when there is no predicate or every term was dropped.
		if (query.length() == 0)
		{
			query = " (1=1)"; // in case there is no starting predicate
		}

		// Iterate through the parameters expressions
		Iterator<SimpleNode<?>> parmEnum = wc.parms.iterator();
		while (parmEnum.hasNext())
		{
			SimpleNode<?> parm = parmEnum.next();
			addParameter(parm);
		}

		// Find the last table in the parent list (ie: the one that is the latest child)
		MCTableInfoHolder lastSeen = null;
		// Walks from the root-most ancestor toward the nearest parent and stops at the first table
		// marked seen, so the join chain reaches the outermost ancestor the predicate references.
		// If none is seen, the loop ends on the nearest parent; with no parents, lastSeen stays
		// null and the FROM loop below takes every remaining table.
		ListIterator<MCTableInfoHolder> indexIter = parentTables.listIterator(parentTables.size());
		while (indexIter.hasPrevious())
		{
			lastSeen = indexIter.previous();
			if (lastSeen.seen)
			{
				break;
			}
		}

		// Create the partial SQL statement
		StringBuffer sql = new StringBuffer();
		if (this.forParent)
		{
			sql.append("SELECT ");
		}
		Iterator<MCTableInfoHolder> tableEnum = this.tableNames.values().iterator();
		if (forParent && tableEnum.hasNext())
		{
			tableEnum.next(); // ignore the current table...
		}
		// Get the first table
		String outAlias = null;
		MCTableInfoHolder fromTable = null;
		if (tableEnum.hasNext())
		{
			fromTable = tableEnum.next();
			outAlias = fromTable.alias;
			if (forParent)
			{
				sql.append(outAlias).append(".MCIID FROM ");
			}
			sql.append(fromTable.fullTableName).append(" ").append(fromTable.alias);
		}
		// FROM stops after lastSeen, so it lists the same tables the join loop links, in the same
		// order.
		while (tableEnum.hasNext() && !fromTable.equals(lastSeen))
		{
			fromTable = tableEnum.next();
			sql.append(", ");
			sql.append(fromTable.fullTableName).append(" ").append(fromTable.alias);
		}
		sql.append(" WHERE ");

		// Skip the rows that are ready for delete
		if (outAlias != null)
		{
			sql.append(outAlias);
			sql.append(".READY_FOR_DELETE = 0 AND ");
		}

		// Iterate through the parents doing the join of parent table
		this.outAlias = outAlias;
		Iterator<MCTableInfoHolder> parentEnum = parentTables.iterator();
		// For the parent query the current table is left out of both FROM and the joins, and the
		// join chain starts at the nearest parent, whose alias is the selected MCIID.
		if (forParent && parentEnum.hasNext())
		{
			lastTable = parentEnum.next(); // ignore the current table...
		}
		// Each step joins a child table to its parent by PARENT_MCIID = MCIID, e.g.
		// (M1.PARENT_MCIID = M2.MCIID) AND, until the lastSeen table is reached.
		while (parentEnum.hasNext() && !lastTable.equals(lastSeen))
		{
			MCTableInfoHolder parentTable = parentEnum.next();
			sql.append("(");
			sql.append(lastTable.alias).append(".").append("PARENT_MCIID");
			sql.append(" = ");
			sql.append(parentTable.alias).append(".").append("MCIID");
			sql.append(")");
			sql.append(" AND ");
			lastTable = parentTable;
		}

		sql.append('(').append(query).append(')');
		this.convertedSQL = sql.toString();
		if (logger.isLoggable(java.util.logging.Level.FINER))
		{
			logger.logp(java.util.logging.Level.FINER, className, "convert()", "Exit.  XPath=" + originalXPath
					+ ", SQL=" + convertedSQL);
		}
		return this.convertedSQL;
	}

	private void childrenAccept(SimpleNode<?> node, Result info)
	{
		@SuppressWarnings("unchecked")
		List<SimpleNode<?>> children = (List<SimpleNode<?>>) (List<?>) node.jjtGetChildren();
		for (SimpleNode<?> c : children)
		{
			visit(c, info);
		}
	}

	/**
	 * 
	 * @param node
	 * @param info
	 * @return the result that was passed in
	 * @throws RuntimeException when the predicate contains something we don't recognize
	 */
	@SuppressWarnings("unchecked")
	public Object visit(SimpleNode<?> node, Result info)
	{
		// get the first token in the node value
		String strToken = (node.getValue() != null) ? node.getValue().trim().split("\\s")[0] : "";

		if (logger.isLoggable(java.util.logging.Level.FINER))
		{
			logger.logp(java.util.logging.Level.FINER, className, "visit(SimpleNode node, Object info)", "Entry.  "
					+ traceIndent + "SQL expression builder visiting node = " + node.toString() + ", value = " + node);
		}

		String oldIndent = this.traceIndent;
		this.traceIndent = oldIndent + "  ";
		switch (node.id)
		{
		case 0:
			childrenAccept(node, info);
			break;
		case 1:
			childrenAccept(node, info);
			break;
		case 2:
		{
			// join the children that added something with commas
			boolean anyAdded = false;
			// Children that added nothing are skipped, so commas appear only between surviving
			// items; if none survive the node is dropped.
			for (SimpleNode<?> c : (List<SimpleNode<?>>) (List<?>) node.jjtGetChildren())
			{
				Result childInfo = new Result();
				visit(c, childInfo);
				if (childInfo.added)
				{
					if (anyAdded)
					{
						info.add(",");
					}
					anyAdded = true;
					info.merge(childInfo);
				}
			}
			if (!anyAdded)
			{
				info.added = false;
			}
			break;
		}
		case 3:
			childrenAccept(node, info);
			break;
		case 4:
		case 5:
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
			// since these nodes have no interest for us we don't process them
			throw new RuntimeException("unsupported expression " + node.toString() + " detected");

		case 6:
			saveParameter(node, info);
			break;
		case 7:
		{
			// peek into the tree to see if an ancestor is the comparison expression
			// if so, we will treat this as an opaque parameter, just like there was
			// no OR
			if (hasAncestorComparisonExpr(node))
			{
				saveParameter(node, info);
				break;
			}
			Result c1 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(0), c1);
			Result c2 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(1), c2);

			// When only one side survives, the AND or OR reduces to that side; when neither does,
			// the node itself is dropped.
			if (c1.added && c2.added)
			{
				info.merge(c1);
				info.add(" OR ");
				info.merge(c2);
			}
			else if (c1.added)
			{
				info.merge(c1);
			}
			else if (c2.added)
			{
				info.merge(c2);
			}
			else
			{
				info.added = false;
			}
			break;
		}
		case 8:
		{
			// peek into the tree to see if an ancestor is the comparison expression
			// if so, we will treat this as an opaque parameter, just like there was
			// no AND
			if (hasAncestorComparisonExpr(node))
			{
				saveParameter(node, info);
				break;
			}
			Result c1 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(0), c1);
			Result c2 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(1), c2);

			if (c1.added && c2.added)
			{
				info.merge(c1);
				info.add(" AND ");
				info.merge(c2);
			}
			else if (c1.added)
			{
				info.merge(c1);
			}
			else if (c2.added)
			{
				info.merge(c2);
			}
			else
			{
				info.added = false;
			}
			break;
		}
		case 9:
		{
			// peek into the tree to see if an ancestor is the comparison expression
			// if so, we will treat this as an opaque parameter
			if (hasAncestorComparisonExpr(node))
			{
				saveParameter(node, info);
				break;
			}
			Result c1 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(0), c1);
			Result c2 = new Result();
			visit((SimpleNode<?>) node.jjtGetChild(1), c2);

			String op = null;
			if (strToken.equals("eq") || strToken.equals("="))
			{
				op = " = ";
			}
			else if (strToken.equals("ne") || strToken.equals("<>") || strToken.equals("!="))
			{
				op = " <> ";
			}
			else if (strToken.equals("lt") || strToken.equals("<"))
			{
				op = " < ";
			}
			else if (strToken.equals("le") || strToken.equals("<="))
			{
				op = " <= ";
			}
			else if (strToken.equals("gt") || strToken.equals(">"))
			{
				op = " > ";
			}
			else if (strToken.equals("ge") || strToken.equals(">="))
			{
				op = " >= ";
			}
			else
			{
				// Any other operator token is copied into the SQL unchanged.
				op = " " + strToken + " ";
			}

			// A comparison with either side dropped is dropped whole, along with any parameters
			// its sides collected.
			if (c1.added && c2.added)
			{
				info.add("(");
				info.merge(c1);
				info.add(op);
				info.merge(c2);
				info.add(")");
			}
			else
			{
				info.added = false;
			}
			break;
		}
		case 11:
			saveParameter(node, info);
			break;
		case 12:
			saveParameter(node, info);
			break;
		case 19:
			childrenAccept(node, info);
			break;

		// Unary minus, emitted as a sign in front of the following operand.
		case 20:
			info.add("-");
			break;

		case 21:
			info.add("+");
			break;

		case 22:
		{
			if (node.jjtGetNumChildren() == 0) throw new RuntimeException(node.toString() + " without any children detected");

			// a single child that is not a path step is a literal; leave it alone
			if (node.jjtGetNumChildren() == 1
					&& node.jjtGetChild(0).id != 24
					&& node.jjtGetChild(0).id != 23
					&& node.jjtGetChild(0).id != 25)
			{
				String sqlString = new AstToXPathConverter().convert(node);
				if (logger.isLoggable(Level.FINEST))
				{
					logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        "
							+ traceIndent + "This node is a literal expression.  " + sqlString);
				}
				childrenAccept(node, info);
				break;
			}

			String xpathStr = new AstToXPathConverter().convert(node);
			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        "
						+ traceIndent + "SQL pathExpr = " + xpathStr);
			}
			if (xpathStr == null || xpathStr.length() == 0)
			{
				throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
			}
			// Only relative paths are resolved against the MC; absolute and descendant paths are
			// rejected.
			if (xpathStr.startsWith("//"))
			{
				throw new RuntimeException("unsupported path expression " + xpathStr + " starting with //");
			}
			XPath pathExpr = null;
			if (xpathStr.startsWith("/"))
			{
				throw new RuntimeException("unsupported path expression " + xpathStr + " starting with /");
			}
			DataElementReference dataElementRef = null;

			// if there is a * we need to expand the XPath it
			if (xpathStr.indexOf("*") > -1 && currInboundEvent != null)
			{
				xpathStr = xpathStr.replaceAll("\\*", currInboundEvent.getId());
				dataElementRef = new DataElementReference(currMC, xpathStr);
				node = buildRoot(xpathStr);
				String expr = correlationPredicateSpecification.getExpression();
				expr = expr.replaceAll("\\*", currInboundEvent.getId());
				correlationPredicateSpecification.setExpression(expr);
			}
			else if (this.parentCorrMC != null)
			{
				// correlation predicates are evaluated from the parent instance!
				dataElementRef = new DataElementReference(parentCorrMC, xpathStr);
			}
			else
			{
				dataElementRef = new DataElementReference(currMC, xpathStr);
			}
			// find the data element referenced
			NamedElementType refName = dataElementRef.getReferencedModelElement();

			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        "
						+ traceIndent + "This node is of type=" + refName.eClass().getClassifierID() + " "
						+ refName.getClass().getName());
			}
			// If it looks like a metric simply access it
			if (refName instanceof MetricType || refName instanceof CounterType
					|| refName instanceof StopwatchType)
			{
				MonitoringContextType mc = ModelUtil.getOwningMC(refName);
				// The parent query has no row of the current MC, so its own metrics are dropped
				// from the predicate.
				if (forParent && currMC.equals(mc))
				{
					// Simply get rid of this Metric for the parent SQL statement
					info.added = false;
					break;
				}
				// This is a Metric, so look up the correct colum for the MC
				String metricName = getFullColumnName(refName, mc);

				// Record the maximum string length of the metric, -1 for counters and stopwatches
				Integer maxSize = (refName instanceof MetricType)
						? Integer.valueOf(((MetricType) refName).getMaxStringLength().intValue())
						: Integer.valueOf(-1);

				metricsSizes.add(maxSize);

				info.add(metricName);

			}
			else
			{
				// otherwise normal expression processing
				saveParameter(node, info);
			}
			break;
		}
		case 35:
			childrenAccept(node, info);
			break;
		case 36:
		{
			// Emits the leading ", " only when the child produced something.
			Result newInfo = new Result();
			childrenAccept(node, newInfo);
			if (newInfo.added)
			{
				info.add(", ");
				info.merge(newInfo);
			}
			break;
		}
		case 37:
			saveParameter(node, info);
			break;
		case 38:
			saveParameter(node, info);
			break;
		case 39:
			saveParameter(node, info);
			break;
		case 40:
			saveParameter(node, info);
			break;
		case 42:
		{
			// A subexpression that produced nothing is dropped rather than emitted as empty
			// parentheses.
			Result newWClause = new Result();
			childrenAccept(node, newWClause);
			if (newWClause.added)
			{
				info.add("(");
				info.merge(newWClause);
				info.add(")");
			}
			else
			{
				info.added = false;
			}
			break;
		}
		case 43:
			info.add(".");
			break;
		case 44: // function call
		{
			String nameWithArg = node.jjtGetChild(0).getValue(); // function name

			// Any prefix up to the first colon is discarded, e.g. fn:empty gives empty.
			int colon = nameWithArg.indexOf(':');
			String functionName = null;

			if (colon == -1) functionName = nameWithArg;
			else
			{
				functionName = nameWithArg.substring(0, colon);
				functionName = nameWithArg.substring(colon + 1);
			}

			// If empty() and an arg of metricType need to add is_null keyword
			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        "
						+ traceIndent + "FunctionName = " + functionName);
			}

			// check to see if the argument (if present) references a metric
			MetricType referencedMetric = null;

			// Child 0 is the function name; only child 1 is inspected for a metric.
			if (node.jjtGetNumChildren() > 1)
			{
				if (logger.isLoggable(Level.FINEST))
				{
					logger.logp(Level.FINEST, className, "visit(SimpleNode node, Object info)", "        "
							+ traceIndent + "Number of children = " + node.jjtGetNumChildren());
				}

				referencedMetric = NodeChecker.getBuriedMetricType(node.jjtGetChild(1), this.currMC, this.docRoot);
			}

			// If there isn't a referenced metric then we must treat this function as if it were a parameter
			if (referencedMetric == null)
			{
				saveParameter(node, info);
				break;
			}

			MonitoringContextType mc = (MonitoringContextType) referencedMetric.eContainer();
			if (forParent && currMC.equals(mc))
			{
				// Simply get rid of this Metric for the parent SQL statement
				info.added = false;
				break;
			}
			String colname = getFullColumnName(referencedMetric, mc);

			// empty() and exists() become IS NULL and IS NOT NULL tests; any other function name
			// is emitted as an SQL call on the column.
			if (functionName.equalsIgnoreCase("empty")) info.add("(" + colname + " is null)");
			else if (functionName.equalsIgnoreCase("exists")) info.add("(" + colname + " is not null)");
			else
			{
				info.add("(" + functionName + "(" + colname + "))");
			}
			break;
		}
		default:
			break;
		}
		if (logger.isLoggable(java.util.logging.Level.FINER))
		{
			logger.logp(java.util.logging.Level.FINER, className, "visit(SimpleNode node, Object info)", "Exit.   "
					+ traceIndent + "SQL expression builder result so far = " + info.get());
		}
		this.traceIndent = this.traceIndent.substring(2); // subtract off the added 2
		return info;
	}

	/**
	 * Returns <code>true</code> if any of the node's ancestors is an comparison expression. Used to treat an OR or AND
	 * expression as opaque if the OR or AND node has a comparison expression as an ancestor.
	 * 
	 * @param node
	 * @return
	 */
	private boolean hasAncestorComparisonExpr(SimpleNode<?> node)
	{
		// Looks at every ancestor, not only the direct parent, for a comparison node.
		Node parent = node.jjtGetParent();
		while (parent != null)
		{
			if (parent.getID() == 9)
			{
				if (logger.isLoggable(Level.FINEST))
				{
					logger.logp(Level.FINEST, className, "hasAncestorComparisonExpr(SimpleNode node)",
							"Parent comparison expression is: "
									+ new AstToXPathConverter().convert((SimpleNode<?>) parent) + " "
									+ parent.toString());
				}
				return true;
			}

			parent = parent.jjtGetParent();
		}
		return false;
	}

	/**
	 * For binding a custom parameter into the PreparedStatement to be executed
	 * @param node
	 */
	private void addParameter(SimpleNode<?> node)
	{
		String strToken = (node.getValue() != null) ? node.getValue().trim().split("\\s")[0] : "";
		if (logger.isLoggable(java.util.logging.Level.FINER))
		{
			logger.logp(java.util.logging.Level.FINER, className, "addParameter(SimpleNode node)",
					"Entry.        " + traceIndent + "Adding parameter node = " + node.toString() + ", value = "
							+ strToken);
		}

		int datatype = -2;
		Expression sqlexp;
		try
		{
			sqlexp = new Expression(this.correlationPredicateSpecification, (Integer) null, node, this.mmAnalyzer, this.staticContext);

			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)",
						"              " + traceIndent + "Adding SQL Parameter: " + sqlexp.getAsString() + " "
								+ node.toString() + "::" + strToken);
			}

			// Build the SQL for the parameter datatype
			datatype = sqlexp.getDataType();

			if (logger.isLoggable(Level.FINEST))
			{
				logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)",
						"              " + traceIndent + "SQL Parameter datatype=" + datatype);
			}

			// -- Build the java code generation expression
			JavaExpressionConverter converter = new JavaExpressionConverter();

			JavaExpressionConverterOptions jopts = new JavaExpressionConverterOptions(this.mmAnalyzer, this.staticContext);
			jopts.setJavaNameSpace(this.javaNamespace);
			jopts.setConstantExpressions(this.constantExpressions);

			// The variable that the JavaExpressionConverter needs
			jopts.setCurrentEventVariableName("event.getEventParser()");

			ConvertedExpression jcode = converter.convert(sqlexp, jopts);

			// Convert the SQL datatype into a JAVA datatype
			if (datatype >= 0)
			{

				String implementationClassName = DataTypes.getImplementationClassName(datatype);

				String javaType = com.ibm.wbimonitor.xml.server.gen.util.TypeHelper.getJavaTypeFromCBEType(implementationClassName);
				String expression = jcode.getExpression();

				if (logger.isLoggable(Level.FINEST))
				{
					logger.logp(Level.FINEST, className, "addParameter(SimpleNode node)",
							"              " + traceIndent + "SQL Parameter javaType=" + javaType + "  expr="
									+ expression);
				}

				paramJavaTypes.add(javaType);
				paramJavaGeneration.add(expression);
			}
			else
			{
				String xpathString = new AstToXPathConverter().convert(node);
				throw new RuntimeException("SQL Parameter has unrecognized type javaType=" + datatype + " from XPath="
						+ xpathString);
			}

		}
		catch (RuntimeException e1)
		{
			// Runtime failures are printed and rethrown; ServerGeneratorException is wrapped so
			// the method throws no checked exceptions.
			e1.printStackTrace();
			throw e1;
		}
		catch (ServerGeneratorException e)
		{
			throw new RuntimeException(e);
		}

	}

	/**
	 * Record a parameter node to be bound later... and put a '?' in the SQL Where Clause
	 * @param node
	 * @param info
	 */
	private void saveParameter(SimpleNode<?> node, Result info)
	{
		info.add("?");
		info.parms.add(node);
	}

	/**
	 * @return List of Strings, containing the java type expressions of the parameters
	 */
	public List<String> getParameterJavaTypes()
	{
		return paramJavaTypes;
	}

	/**
	 * @return List of Strings, containing the java expressions of the parameters
	 */
	public List<String> getParameterJavaGeneration()
	{
		return paramJavaGeneration;
	}

	/**
	 * @return List of Integers of maximum metric lengths used in the predicate
	 */
	public List<Integer> getMetricsSizes()
	{
		return metricsSizes;
	}

	/**
	 * @return the alias string to look at in the WHERE clause... null if there is not one
	 */
	public String getAlias()
	{
		// Null until convert() has run, or when the FROM list is empty.
		return this.outAlias;
	}

	/**
	 * @return the table holder of the MC, created with a new alias on first use
	 */
	private MCTableInfoHolder getTableHolder(MonitoringContextType mc, boolean seenNow)
	{
		String table = this.nameMapper.getPersistentName(mc, "schema_name") + "."
				+ this.nameMapper.getPersistentName(mc, "mc_table");
		MCTableInfoHolder holder = null;
		if (this.tableNames.containsKey(table))
		{
			holder = this.tableNames.get(table);
			holder.seen = holder.seen || seenNow;
		}
		else
		{
			this.tableCount++;
			holder = new MCTableInfoHolder(mc, seenNow);
			String alias = "M" + this.tableCount;
			holder.alias = alias;
			holder.fullTableName = table;
			this.tableNames.put(table, holder);
		}

		return holder;
	}

	/**
	 * @return the metric column name qualified with the alias of its MC table
	 */
	private String getFullColumnName(NamedElementType metric, MonitoringContextType mc)
	{
		// Marks the MC table as seen, which can extend the join chain built in convert().
		String metricName = this.nameMapper.getPersistentName(metric, "metriccol");
		MCTableInfoHolder tbl = getTableHolder(mc, true);
		return tbl.alias + "." + metricName;
	}

	private class MCTableInfoHolder
	{

		public static final String COPYRIGHT = "Copyright Acme Software 2010, 2011.";

		boolean seen = false;

		MonitoringContextType mc = null;

		String alias = null;
		String fullTableName = null;

		protected MCTableInfoHolder(MonitoringContextType mc, boolean seen)
		{
			this.mc = mc;
			this.seen = seen;
		}

		@Override
		public String toString()
		{
			StringBuffer output = new StringBuffer();
			output.append(this.fullTableName).append(" ").append(this.alias);
			output.append(" has been seen=").append(this.seen);
			return output.toString();
		}
	} // MCTableInfoHolder


	private class Result
	{
		public static final String COPYRIGHT = "Copyright Acme Software 2010, 2011.";

		/**
		 * True unless a node decides its subtree contributes nothing (for example a metric of the
		 * current MC in the parent query); parents then leave it out of the clause.
		 */
		boolean added = true;

		final StringBuffer whereClause = new StringBuffer();

		final LinkedHashSet<SimpleNode<?>> parms = new LinkedHashSet<SimpleNode<?>>();

		public Result()
		{
			super();
			added = true;
		}

		public void add(String parm)
		{
			whereClause.append(parm);
		}

		public String get()
		{
			return whereClause.toString();
		}

		/**
		 * Appends text and parameters in one step so their relative order is preserved; merging
		 * into itself is rejected because the buffer would be appended to itself.
		 */
		public void merge(Result result)
		{
			if (result.equals(this))
			{
				throw new RuntimeException("Should not merge results with self");
			}
			add(result.get());
			this.parms.addAll(result.parms);
		}
	} // class FlatQueryExpressionConverter Result
} // class FlatQueryExpressionConverter
