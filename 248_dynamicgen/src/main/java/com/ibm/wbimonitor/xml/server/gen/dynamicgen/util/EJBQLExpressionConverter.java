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

/**
 * Converts expressions to EJBQL expressions.
 *
 * this class makes many assumptions.
 *  - any expression with a subnode which is a dataPathExpression gets translated
 */
public class EJBQLExpressionConverter implements XPathVisitor {

  /** Required Copyright */
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

  //-----------------------------------------------------------------------------------------
  // Logging Support
  //-----------------------------------------------------------------------------------------
  private final static Logger logger = Logger.getLogger(EJBQLExpressionConverter.class.getName());

  static {
    // Runs once when the class is loaded, so every instance logs through the same file handler.
    logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
  }

  //-----------------------------------------------------------------------------------------
  // Member Fields
  //-----------------------------------------------------------------------------------------
  /** XPath string provided by the user */
  private String originalXPath = ""; //$NON-NLS-1$
  /** Converted EJB-QL */
  private String convertedEJBQL = null;
  /** Root of the xpath syntax tree */
  private SimpleNode root = null;
  /** Name space to use for formulating java names */
  private JavaNameSpace javaNamespace = null;
  /** Java package name where this EJBQL will be call */
  private String packageName = null;
  /** the EJBQL expression will select rows from this version only */
  private String version = null;
  /** the Monitoring Context definition model element that one level above the EJBQL expression in model */
  private MonitoringContextType currMC = null;
  /** Document root containing the current Monitoring Context, used to resolve absolute paths */
  private DocumentRoot docRoot = null;
  /** this map maps Monitoring Contexts which are relavent to this expression with the bean member variable name they are to be assigned to */
  private Map mcToIDVariable = new HashMap();
  /** Monitoring Contexts that encapsulate this Monitoring Context. */
  private Set directAncestorMCs = new LinkedHashSet();
  /** this map maps Monitoring Contexts which are relavent to this expression but not directly encapsulated by this Monitoring Context  with the navigation within the parent that resolves them */
  private Map nonAncestorToNavigation = new HashMap();
  /** ordered set of the navigation so the from clause does not toggle ordering with each save */
  private LinkedHashSet usedNonAncestorMCs = new LinkedHashSet();
  /** Counter used to keep track of the parameters within the EJBQL */
  private int paramCounter = 1;
  /** this is an ordered list so that the java code generation and CMP passes the parameters in the same order */
  private List paramJavaTypes = new LinkedList();
  /** this is a list so that the java code generation and CMP passes the parameters in the same order */
  private List paramJavaGeneration = new LinkedList();
  /** */
  private String serialization; // output piling up
  /** */
  private HashMap indicesOfNodeNames; // preset to match locations in printer lookups


  /**
   * COnstructor that takes a pre-built abstract syntax tree root, consider using the alternate using an XPath string
   *
   * @param theCurrMC context from were we are stating xpath
   * @param root
   * @param javaNamespace namespace to use for building java names
   * @param packageName to be used builing the namespace of the java class in EJB
   * @param version the version of the be to be selected in the generated EJBQL
   */
  public EJBQLExpressionConverter(SimpleNode root, MonitoringContextType theCurrMC, JavaNameSpace javaNamespace, String packageName, String version) {
    setup(root, theCurrMC, javaNamespace, packageName, version);
  }

  /**
   * COnstructor that takes an XPath string
   *
   * @param xpathString
   * @param theCurrMC
   * @param javaNamespace
   * @param packageName
   * @param version
   */
  public EJBQLExpressionConverter(String xpathString, MonitoringContextType theCurrMC, JavaNameSpace javaNamespace, String packageName, String version) {
    final String method = "EJBQLExpressionConverter(XPath String)";
    if(logger.isLoggable(Level.FINER)){
      logger.logp(Level.FINER, getClass().getName(), method, new StringBuffer("Entry. xpathString=").append(xpathString).toString()); //$NON-NLS-1$
    }
    this.originalXPath = xpathString;
    // The tree is parsed immediately, so a malformed XPath fails at construction rather than in
    // convert.
    SimpleNode t = buildRoot(xpathString);
    setup(t, theCurrMC, javaNamespace, packageName, version);
  }

  /**
   *
   * @param root
   * @param theCurrMC
   * @param javaNamespace
   * @param packageName
   * @param version
   */
  private void setup(SimpleNode root, MonitoringContextType theCurrMC, JavaNameSpace javaNamespace, String packageName, String version){
    final String method = "setup(...)"; //$NON-NLS-1$
    if(logger.isLoggable(Level.FINER)){
      StringBuffer buf = new StringBuffer("Entry. "); //$NON-NLS-1$
      buf.append("theCurrMC=").append(DynamicGenLogger.stringify(theCurrMC)); //$NON-NLS-1$
      buf.append(" packageName=").append(packageName); //$NON-NLS-1$
      buf.append(" version=").append(version); //$NON-NLS-1$
      logger.logp(Level.FINER, getClass().getName(), method, buf.toString());
    }
    this.root = root;
    this.currMC = theCurrMC;
    this.javaNamespace = javaNamespace;
    this.packageName = packageName;
    this.version = version;
  }



  /**
   * Handle the case of a single string
   *
   * @param xpathString
   * @return SimpleNode
   */
  private SimpleNode buildRoot(String xpathString) {
    final String method = "buildRoot(String xpathString)"; //$NON-NLS-1$
    // A null or empty string gives a null root. convert then produces no extra WHERE conditions.
    if ( (xpathString != null) && !(xpathString.equals("")) ) { //$NON-NLS-1$
      if(logger.isLoggable(Level.FINEST)){
        logger.logp(Level.FINEST, getClass().getName(), method, "Reading"); //$NON-NLS-1$
      }

      XPath parser=null;
      try {
        java.io.StringReader reader = new java.io.StringReader(xpathString);
        parser = new XPath(reader);
      }
      catch (RuntimeException e) {
          if(logger.isLoggable(Level.SEVERE)){
          logger.logp(Level.SEVERE, getClass().getName(), method,
            new StringBuffer("Exception while parsing XPath String=").append(xpathString).toString(),
            e);
        }
        throw e;
      }

      if(logger.isLoggable(Level.FINEST)){
        logger.logp(Level.FINEST, getClass().getName(), method, "Parsing"); //$NON-NLS-1$
      }
      SimpleNode newRoot=null;
      try {
        newRoot = parser.XPath2();
      }
      catch (Exception e) {
        if(logger.isLoggable(Level.SEVERE)){
          logger.logp(Level.SEVERE, getClass().getName(), method,
            new StringBuffer("Exception while parsing XPath String=").append(xpathString).toString(),
            e);
        }

        // Runtime exceptions are rethrown unchanged. Checked parser exceptions are wrapped, so the
        // constructor declares no checked exception.
        RuntimeException thrower = e instanceof RuntimeException?(RuntimeException)e:new RuntimeException(e);
        throw thrower;
      }
      return newRoot;
    }
    else {
      if(logger.isLoggable(Level.FINE)) {
        logger.logp(Level.FINE, getClass().getName(), method, "XPath string was null."); //$NON-NLS-1$
      }
      return null;
    }
  }


  /**
   * Do the actual coversion from XPath to EJBQL
   *
   * @return String the converted XPath.
   */
  public String convert() {
    final String method = "convert()"; //$NON-NLS-1$

    // The result is cached. A second call returns the same string and leaves the parameter lists
    // and counter as the first call left them. Without the cache, the visitor would append a
    // second set of parameters continuing from the old counter.
    if (convertedEJBQL != null) {
      if(logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, getClass().getName(), method,
          new StringBuffer("Exit.  Already converted to: ").append(convertedEJBQL).toString()); //$NON-NLS-1$
      }
      return convertedEJBQL;
    }

    // Find the pointer to the mointorModel - we're going to use this to resolve from root paths.
    if(logger.isLoggable(Level.FINEST)) {
      logger.logp(Level.FINEST, getClass().getName(), method, "Find the doc root."); //$NON-NLS-1$
    }
    // The walk climbs eContainer links until it reaches the DocumentRoot. A null currMC, or one
    // outside a monitor, throws, because absolute paths could not be resolved.
    EObject eObject = currMC;
    while (eObject != null && !(eObject instanceof DocumentRoot))
      eObject=eObject.eContainer();
    if (eObject == null)
      throw new RuntimeException("monitoring context definition passed to expression analyzer not part of a <monitor>"); //$NON-NLS-1$
    docRoot = (DocumentRoot)eObject;

    // more variable setup
    if(logger.isLoggable(Level.FINEST)) {
      logger.logp(Level.FINEST, getClass().getName(), method, "Setup stuff"); //$NON-NLS-1$
    }
    serialization = ""; //$NON-NLS-1$
    indicesOfNodeNames = new HashMap();
    // The switch in visit uses the position of each node name in jjtNodeName as its case label. A
    // duplicate name would make that position ambiguous, so it is rejected here.
    for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++) {
      if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null)
      throw new RuntimeException("duplicate node name in predefined list"); //$NON-NLS-1$
    }

    // precompute all the navigation
    if(logger.isLoggable(Level.FINEST)) {
      logger.logp(Level.FINEST, getClass().getName(), method, "Precalculate all the navigation."); //$NON-NLS-1$
    }
    // This must run before the visitor. Metric, counter, stopwatch and empty()/exists() handling
    // read owner variables from mcToIDVariable, and addMCToUsedMCs reads directAncestorMCs.
    buildMCNavigation();

    // now use the visitor to generate the where conditions
    if (root != null) {
    if(logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, getClass().getName(), method, "Start the visitor."); //$NON-NLS-1$
      }
      root.jjtAccept(this, null);
    }
    else {
      if(logger.isLoggable(Level.FINE)) {
        logger.logp(Level.FINE, getClass().getName(), method, "Root was null."); //$NON-NLS-1$
      }
      serialization = "";
    }
    String whereConditions = serialization;
    if(logger.isLoggable(Level.FINEST)) {
      logger.logp(Level.FINEST, getClass().getName(), method, "Generate the from clause."); //$NON-NLS-1$
    }
    // This must run after the visitor, because usedNonAncestorMCs is only filled while nodes are
    // visited.
    String fromClause = genFromClause();
    if(logger.isLoggable(Level.FINEST)) {
      logger.logp(Level.FINEST, getClass().getName(), method,
        new StringBuffer("from clause=").append(fromClause).append(", where clause=").append(whereConditions).toString()); //$NON-NLS-1$
    }

    // put it all together
    convertedEJBQL = new StringBuffer("SELECT object(o) ").
      append(fromClause).
      append(" WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = ").
      append(version).
      append("))").
      append(!whereConditions.equals("")?new StringBuffer(" AND (").append(whereConditions).append(")").toString():""). //$NON-NLS-1$
      toString();
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Exit.  XPath=").append(originalXPath).append(", EJB-QL=").append(convertedEJBQL).toString()); //$NON-NLS-1$
    }
    return convertedEJBQL;
 }

  //-----------------------------------------------------------------------------------------
  //
  //-----------------------------------------------------------------------------------------
  String traceIndent = ""; //$NON-NLS-1$
  public Object visit(SimpleNode node, Object info) {
    String nodeType = node.toString();
    // Only the first whitespace-separated token of the node value is kept, for example "eq" from "
    // eq x". A null value becomes "".
    String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$
    // Every visited node's toString must be a name in jjtNodeName. Otherwise get returns null and
    // unboxing throws.
    final int nodeTypeIndex = ((Integer)indicesOfNodeNames.get(nodeType)).intValue();
    final String method = "visit(SimpleNode node, Object info)"; //$NON-NLS-1$

    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Entry.  ").
        append(traceIndent).
        append("EJB-QL expression builder visiting node = ").
        append(nodeType).
        append(", value = ").
        append(nodeValue).
        toString());
    }
    // Each level adds two spaces of trace indent, and the exit below removes them again.
    traceIndent += "  "; //$NON-NLS-1$


    // Case labels are indices into XPathTreeConstants.jjtNodeName, as mapped in convert. Indices
    // not listed below fall to default and add nothing.
    switch(nodeTypeIndex) {


      //-----------------------------------------------------------------------------------------
      //   recursive node handlers  - always call in this case
      //-----------------------------------------------------------------------------------------
      case 0: {
        node.childrenAccept(this, null);
        break;
      }
      case 1: {
        node.childrenAccept(this, null);
        break;
      }
      case 3: {
        node.childrenAccept(this, null);
        break;
      }

      case 19: {
        node.childrenAccept(this, null);
        break;
      }

      //-----------------------------------------------------------------------------------------
      //  Node types that cannot be expressed in EJB-QL
      //-----------------------------------------------------------------------------------------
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
      {
        throw new RuntimeException("unsupported expression " + nodeType + " detected"); //$NON-NLS-1$ //$NON-NLS-2$
      }

      //-----------------------------------------------------------------------------------------
      // comma separated listing of fully serialized subnodes - the simplest handler case  - always call in this case
      //-----------------------------------------------------------------------------------------
      case 2: {
        // Children are written with commas between them, so three children give "a,b,c".
        int numChildren = node.jjtGetNumChildren();
        for (int i = 0; i < numChildren; i++) {
          if (i > 0)
          serialization += ","; //$NON-NLS-1$
          node.jjtGetChild(i).jjtAccept(this, null);
        }
        break;
      }
      case 35: {
        node.childrenAccept(this, null);
        break;
      }

      //-----------------------------------------------------------------------------------------
      // comparison  - fully serialized subnodes separated by operator
      //-----------------------------------------------------------------------------------------
      case 9: {
        serialization += "(";
        // When this comparison sits anywhere below another comparison, the whole subtree becomes a
        // single "?n" parameter evaluated in Java instead of EJBQL.
        if (hasAncestorComparisonExpr(node)) {
          addParameter(node);
        } else {
          // only the first two operands are handled
          node.jjtGetChild(0).jjtAccept(this, null);

          // XPath operator spellings are mapped to EJBQL operators. Any other value is copied
          // between spaces. Children beyond the second are never visited.
          if (nodeValue.equals("eq") || nodeValue.equals("=")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " = "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          }
          else if (nodeValue.equals("ne") || nodeValue.equals("<>") || nodeValue.equals("!=")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " <> "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          }
          else if (nodeValue.equals("lt") || nodeValue.equals("<")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " < "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          }
          else if (nodeValue.equals("le") || nodeValue.equals("<=")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " <= "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          }
          else if (nodeValue.equals("gt") || nodeValue.equals(">")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " > "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          }
          else if (nodeValue.equals("ge") || nodeValue.equals(">=")) { //$NON-NLS-1$ //$NON-NLS-2$
            serialization += " >= "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
          } else {
            serialization += " " + nodeValue + " ";
            node.jjtGetChild(1).jjtAccept(this, null);
          }
        }
        serialization += ")";
        break;
      }

      //-----------------------------------------------------------------------------------------
      // the two children combined as an or
      //-----------------------------------------------------------------------------------------
      case 7: {
        // Nested under a comparison, the OR becomes one parameter. Otherwise the operands are
        // written without their own parentheses. Grouping comes from comparisons or the
        // parenthesised case.
        if (hasAncestorComparisonExpr(node)) {
          addParameter(node);
        }
        else {
          node.jjtGetChild(0).jjtAccept(this, null);
          serialization += " OR "; //$NON-NLS-1$
          node.jjtGetChild(1).jjtAccept(this, null);
        }
        break;
      }

      //-----------------------------------------------------------------------------------------
      // the two children combined as an and
      //-----------------------------------------------------------------------------------------
      case 8: {
        // Same rule as OR: nested under a comparison, the AND becomes one parameter.
        if (hasAncestorComparisonExpr(node)) {
          addParameter(node);
        }
        else {
          node.jjtGetChild(0).jjtAccept(this, null);
          serialization += " AND "; //$NON-NLS-1$
          node.jjtGetChild(1).jjtAccept(this, null);
        }
        break;
      }

      case 11:{
        addParameter(node);
        break;
      }
      case 12:{
        addParameter(node);
        break;
      }
      case 37:{
        addParameter(node);
        break;
      }

      // any path expression that we know about
      case 22: {

        String pathExpr;
        if (node.jjtGetNumChildren()==0)
          throw new RuntimeException(nodeType + " without any children detected"); //$NON-NLS-1$
        else if ((node.jjtGetNumChildren()==1) && ((SimpleNode)node.jjtGetChild(0)).id != 24 && ((SimpleNode)node.jjtGetChild(0)).id != 23 && ((SimpleNode)node.jjtGetChild(0)).id != 25) {
          pathExpr = new AstToXPathConverter().convert(node);
          if(logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, getClass().getName(), method,
              new StringBuffer("        ").
              append(traceIndent).
              append("This node is a literal expression.  ").
              append(pathExpr).
              toString());
          }

          node.childrenAccept(this, null);
          break;
        }

        pathExpr = new AstToXPathConverter().convert(node);
        if(logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, getClass().getName(), method,
            new StringBuffer("        ").
            append(traceIndent).
            append("EJB-QL pathExpr = ").
            append(pathExpr).
            toString());
        }

        if (pathExpr == null || (pathExpr.length()==0)) {
          throw new RuntimeException("cannot reconstruct XPath from abstract syntax tree");
        }
        else if (pathExpr.startsWith("//")) {
          throw new RuntimeException("unsupported path expression " + pathExpr + " starting with //");
        }
        else {

          DataField df = null;
          if (pathExpr.substring(0, 1).equals("/")) {
            df = new DataField(docRoot, pathExpr);
          } else {
            df = new DataField(currMC, pathExpr);
          }
          NamedElementType uncast = df.getModelElement();
          if(logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, getClass().getName(), method,
              new StringBuffer("        ").
              append(traceIndent).
              append("This node is of type=").
              append(uncast.eClass().getClassifierID()).
              append(" ").
              append(uncast.getClass().getName()).
              toString());
          }

          // IS A METRIC
          if(uncast instanceof MetricType) {
            MetricType metric = (MetricType)uncast;
            MonitoringContextType owner = (MonitoringContextType)metric.eContainer();
            if(logger.isLoggable(Level.FINEST)){
              logger.logp(Level.FINEST, getClass().getName(), method,
                new StringBuffer("        ").
                append(traceIndent).
                append("This node is a metric. id=").
                append(metric.getId()).
                toString());
            }
            // This puts the owner's navigation into the FROM clause. When the owner is currMC or
            // one of its parents, it already has an "o..." variable and nothing is added.
            addMCToUsedMCs(owner);
            String ownerVariable = (String)mcToIDVariable.get(owner);
            // The column is "cmp" followed by the capped metric Java name, qualified by the owner
            // variable, for example "o.cmp" plus that name.
            String persistenceName = new StringBuffer("cmp").append(NameUtils.capped(javaNamespace.getMetricJavaName(metric))).toString(); //$NON-NLS-1$
            serialization += ownerVariable+"."+persistenceName;
          }

          // IS A COUNTER
          else if(uncast instanceof CounterType) {
            CounterType counter = (CounterType)uncast;
            MonitoringContextType owner = (MonitoringContextType)counter.eContainer();
            if(logger.isLoggable(Level.FINEST)){
              logger.logp(Level.FINEST, getClass().getName(), method,
                new StringBuffer("        ").
                append(traceIndent).
                append("This node is a counter. id=").
                append(counter.getId()).toString());
            }
            addMCToUsedMCs(owner);
            String ownerVariable = (String)mcToIDVariable.get(owner);
            String persistenceName = new StringBuffer("cmp").append(NameUtils.capped(javaNamespace.getCounterJavaName(counter))).toString(); //$NON-NLS-1$
            serialization += ownerVariable+"."+persistenceName;
          }

          // IS A STOPWATCH
          else if(uncast instanceof StopwatchType) {
            StopwatchType stopwatch = (StopwatchType)uncast;
            MonitoringContextType owner = (MonitoringContextType)stopwatch.eContainer();
            if(logger.isLoggable(Level.FINEST)){
              logger.logp(Level.FINEST, getClass().getName(), method,
                new StringBuffer("        ").
                append(traceIndent).
                append("This node is a stopwatch. id=").
                append(stopwatch.getId()).
                toString());
            }
            addMCToUsedMCs(owner);
            String ownerVariable = (String)mcToIDVariable.get(owner);
            // Stopwatches are compared on their "accumulatedCmp" column rather than "cmp".
            String persistenceName = new StringBuffer("accumulatedCmp").append(NameUtils.capped(javaNamespace.getStopwatchJavaName(stopwatch))).toString(); //$NON-NLS-1$
            serialization += ownerVariable+"."+persistenceName;
          }

          // ITS SOME OTHER TYPE OF PARAMETER
          else {
            EObject parent = uncast.eContainer();
            if (parent instanceof NamedElementType) {
              if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), method,
                  new StringBuffer("        ").
                  append(traceIndent).
                  append("This node is a parameter. id=").
                  append(uncast.getId()).
                  append(" and type=").
                  append(uncast.getClass().getName()).
                  append(" and parent=").
                  append(((NamedElementType)parent).getId()).
                  toString());
              }
            }
            else {
              if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), method,
                  new StringBuffer("        ").
                  append(traceIndent).
                  append("This node is a parameter. id=").
                  append(uncast.getId()).
                  append(" and type=").
                  append(uncast.getClass().getName()).
                  append(" and parent of type ").
                  append(parent.getClass().getName()).
                  toString());
              }
            }
            // Model elements that are not a metric, counter or stopwatch have no column here, so
            // their value is passed in as a parameter.
            addParameter(node);
          }
        }

        break;
      }

      case 36: {
        // This handler writes ", " before its children. It is used in argument lists after the
        // first argument.
        serialization += ", ";
        node.childrenAccept(this, null);
        break;
      }


      //-----------------------------------------------------------------------------------------
      //  Leaf nodes that become parameters
      //-----------------------------------------------------------------------------------------


      case 38:{
        addParameter(node);
        break;
      }
      case 39: {
        addParameter(node);
        break;
      }
      case 40: {
        addParameter(node);
        break;
      }


      //-----------------------------------------------------------------------------------------
      //  Other stuff we just print out because we have control over structure
      //-----------------------------------------------------------------------------------------

      case 43: {
        // Only the dot is written. The children of this node are not visited.
        serialization += ".";
        break;
      }


      // This writes literal parentheses around the children, which keeps the XPath grouping.
      case 42: {
        serialization += "(";
        node.childrenAccept(this, null);
        serialization += ")";
        break;
      }

      case 21: {
        serialization += "+";
        break;
      }
      case 20:{
        serialization += "-";
        break;
      }
      case 44:
      {
      String functionName = ((SimpleNode)node.jjtGetChild(0)).getValue();

      if(logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, getClass().getName(), method,
          new StringBuffer("        ").
          append(traceIndent).
          append("FunctionName = ").
          append(functionName).
          toString());
      }
      // empty() and exists() on a metric become a null test on its column, for example "(o.cmpX is
      // null)". Any other argument, and any other function, becomes a parameter.
      if (functionName.equalsIgnoreCase("empty") || functionName.equalsIgnoreCase("exists")) { //$NON-NLS-1$ //$NON-NLS-2$

        // get the relative location of the metric and the  check to see if empty() / exist()
        // applied directly to the metric. If so skip the literal string comparison and just apply the metric compare
        SimpleNode argument = (SimpleNode)node.jjtGetChild(1);
        MetricType metric = NodeChecker.getBuriedMetricType(argument, currMC, docRoot);
        if (metric==null) {
          addParameter(node);
        } else {
          MonitoringContextType owner = (MonitoringContextType)metric.eContainer();
          if(logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, getClass().getName(), method,
              new StringBuffer("        ").
              append(traceIndent).
              append("This argument is a metric. id=").
              append(metric.getId()).
              toString());
          }
          addMCToUsedMCs(owner);
          String ownerVariable = (String)mcToIDVariable.get(owner);
          String persistenceName = new StringBuffer("cmp").append(NameUtils.capped(javaNamespace.getMetricJavaName(metric))).toString(); //$NON-NLS-1$
          String comparison = "";
          if (functionName.equalsIgnoreCase("empty")) { //$NON-NLS-1$
            comparison = "is null";
          }
          else if (functionName.equalsIgnoreCase("exists")) { //$NON-NLS-1$
            comparison = "is not null";
          }
          serialization += new StringBuffer("(").append(ownerVariable).append(".").append(persistenceName).append(" ").append(comparison).append(")").toString();
        }
      } else {
        addParameter(node);
      }
      break;
      }

     //-----------------------------------------------------------------------------------------
      // Any other node contributes nothing
      //-----------------------------------------------------------------------------------------

      default:
        break;
    }


    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Exit.   ").
        append(traceIndent).
        append("EJB-QL expression builder result so far = ").
        append(serialization).
        toString());
    }
    traceIndent = traceIndent.substring(2);
    return null;
}



 /**
  * Since we are in a node that refers to a cbe property determine if any of the ancestors to the
  * node are comparisions on what might be multivalued metrics. If the case is found return true,
  * because this means the node will be turned into a parameter.
  *
  * @param node we know must be turned into a parameter
  * @return boolean true if the node needs to be converted to a parameters because one of its
  *                 ancestor is a comparison with what might be a multivalued metric.
  */
 private boolean hasAncestorComparisonExpr(SimpleNode node) {
        // The walk starts at the parent and goes all the way to the root, not just one level. Any
        // enclosing comparison counts, and the node itself is not checked.
        Node currNode = node.jjtGetParent();
        while (currNode != null) {
                String nodeType = currNode.toString();
                int nodeTypeIndex = ((Integer)indicesOfNodeNames.get(nodeType)).intValue();
                if (nodeTypeIndex==9) {
                  if(logger.isLoggable(Level.FINEST)) {
                    Expression expression = new Expression((SimpleNode)currNode,currMC);
                    logger.logp(Level.FINEST, getClass().getName(), "hasAncestorComparisonExpr(SimpleNode node)", new StringBuffer("Parent comparison expression is: ").append(expression.getAsString()).append(" ").append(nodeType).toString()); //$NON-NLS-1$ //$NON-NLS-2$
                  }
                  return true;
                }
    else {
                        currNode = currNode.jjtGetParent();
                }
        } // while
        return false;
 }

 /**
  * Represent this node as a parameter in the EJBQL
  *
  * @param node the node representing a parameter in the XPath
  */
  private void addParameter(SimpleNode node) {
    String nodeType = node.toString();
    String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$
    final String method = "addParameter(SimpleNode node)"; //$NON-NLS-1$
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Entry.        ").
        append(traceIndent).
        append("Adding parameter node = ").
        append(nodeType).
        append(", value = ").
        append(nodeValue).
        toString());
    }
    // Placeholders are numbered from 1 in visit order, so the i-th entry (0-based) of
    // paramJavaTypes and paramJavaGeneration belongs to "?(i+1)". The counter advances even if the
    // type check below throws.
    serialization += new StringBuffer("?").append(paramCounter).toString();
    paramCounter++;
    // -2 is only a starting value. Any negative type from getDataType is rejected below.
    int datatype = -2;
    try {
      Expression expression = new Expression(node,currMC);
      if(logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, getClass().getName(), method,
          new StringBuffer("              ").
          append(traceIndent).
          append("Adding EJB-QL Parameter: ").
          append(expression.getAsString()).
          append(" ").
          append(nodeType).
          append("::").
          append(nodeValue).
          toString());
      }
      datatype = expression.getDataType();
      if(logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, getClass().getName(), method,
          new StringBuffer("              ").
          append(traceIndent).
          append("EJB-QL Parameter datatype=").
          append(datatype).
          toString());
      }
      JavaExpressionConverter javaConverter = new JavaExpressionConverter();
      JavaExpressionConverterOptions options = new JavaExpressionConverterOptions();
      options.setJavaNameSpace(javaNamespace);
      ConvertedExpression convertedExpr = javaConverter.convert(expression, options);


      // if the metric is of a know in the legal set then put together and add to list as parameter
      if (datatype >= 0) {
        String javaType = CmpTypes.getJavaTypeFromCBEType(DataTypes.getImplementationClassName(datatype));
        String expr = convertedExpr.getExpression();
        if(logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, getClass().getName(), method,
            new StringBuffer("              ").
            append(traceIndent).
            append("EJB-QL Parameter javaType=").
            append(javaType).
            append("  expr=").
            append(expr).
            toString());
        }
        paramJavaTypes.add(javaType);
        paramJavaGeneration.add(expr);
      }

      // bad metric return - throw exception
      else {
        String original = new AstToXPathConverter().convert(node);
        throw new RuntimeException("EJB-QL Parameter has unrecognized type javaType=" + datatype + " from XPath=" + original); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    catch (RuntimeException e) {
      throw e;
    }
  }




  /**
   * This returns the "from clause" translation of the EJBQL. This includes the monitoring context
   * we are starting off with and any navigation to other related monitoring contexts that the where clause needs
   */
  private String genFromClause() {
    // figure out the abstract schema name
    String beanName = NameUtils.capped(javaNamespace.getMonitoringContextJavaName(currMC));
    // Dots in the package and bean name become underscores. Example: package "a.b" and bean "Bean"
    // give "a_b_Bean". A null package name becomes "null_Bean".
    String mcAbstractSchema = new StringBuffer(String.valueOf(packageName)).append(".").append(beanName).toString().replace('.', '_');  //$NON-NLS-1$

    // build the other sections
    String navigationString = ""; //$NON-NLS-1$
    // Entries come out in the order addMCToUsedMCs added them, which puts parents before children.
    // Each one is appended as ", IN (...) AS var".
    Iterator it = usedNonAncestorMCs.iterator();
    while (it.hasNext()) {
      MonitoringContextType currEntry = (MonitoringContextType)it.next();
      navigationString = new StringBuffer(navigationString).append(", ").append(nonAncestorToNavigation.get(currEntry)).toString(); //$NON-NLS-1$
    }

    // put the sections together
    String ret = new StringBuffer("FROM ").append(mcAbstractSchema).append(" o").append(navigationString).toString(); //$NON-NLS-1$ //$NON-NLS-2$

    return ret;
  }

  /**
   * Marks the monitoring context, and every parent up to the first direct ancestor, as used
   * non-ancestor contexts, furthest ancestor first. It pushes each parent context onto a stack
   * when it travels up the hierarchy.
   *
   * @param mc
   */
  private void addMCToUsedMCs(MonitoringContextType mc) {
    final String method = "addMCToUsedMCs(MonitoringContextType)"; //$NON-NLS-1$
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Entry.").append(traceIndent).append("mc=").append(DynamicGenLogger.stringify(mc)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // get the monitoring context that has a directed relationship to the parameter we are wanting to
    // add. if this monitoring context has a parent monitoring context, add it the stack.
    // it is important that we initialize the ordered list of parent monitoring contexts from the
    // furthest ancestor first
    MonitoringContextType workingMC = mc;
    Stack parentStack = new Stack();
    // Climbing stops at the first context that currMC or one of its parents already reaches
    // through "o" navigation. If mc is itself such a context, nothing is pushed and nothing is
    // added to the FROM clause.
    while (!directAncestorMCs.contains(workingMC)) {
      if(logger.isLoggable(Level.FINEST))  {
        logger.logp(Level.FINEST, getClass().getName(), method,
          new StringBuffer("      ").append(traceIndent).append("adding to the stack workingMC=").append(DynamicGenLogger.stringify(workingMC)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
      }
      parentStack.push(workingMC); //add to the stack
      // 37 is the classifier id of a monitoring context
      if (workingMC.eContainer().eClass().getClassifierID() == 37) {
        workingMC = (MonitoringContextType)workingMC.eContainer();
      } else {
        throw new RuntimeException("Unexpected end of chain.  Stack=" + parentStack); //$NON-NLS-1$
      }
      if (workingMC == null) {
        break;
      }
    }
    // Popping reverses the climb, so the furthest context is added first. Each IN clause in the
    // FROM list names its parent's variable, so the parent's entry has to appear before the
    // child's. Example: climbing from C to B to A pushes C, B, A; popping adds A, B, C.
    while (!parentStack.empty()) {
      workingMC = (MonitoringContextType)parentStack.pop();
      usedNonAncestorMCs.add(workingMC);
    }
  }

  /**
   * This builds a map for all monitor context to the variable name they will be using and/or the navigation
   * that is used to get there from an ancestor context
   */
  private void buildMCNavigation() {
    final String method = "buildMCNavigation()"; //$NON-NLS-1$
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Entry. currMc=").append(DynamicGenLogger.stringify(currMC)).toString()); //$NON-NLS-1$
    }

    // 1) built the map from the currMc up to the highest parent monitoring context
    MonitoringContextType currentParentMC = currMC;
    String currentParentMCNavigation=null;
    // The first pass maps currMC to "o". Each later pass appends one hop, so the parent becomes
    // "o.parentContext" plus its capped Java name, and the grandparent gets a second such hop on
    // top of that. Descendants are mapped at every level before the climb continues.
    do {
      if (currentParentMCNavigation == null) {
        currentParentMCNavigation = "o"; //$NON-NLS-1$
      } else {
        String parentRelationshipName= new StringBuffer("parentContext").append(NameUtils.capped(javaNamespace.getMonitoringContextJavaName(currentParentMC))).toString(); //$NON-NLS-1$
        currentParentMCNavigation = new StringBuffer(currentParentMCNavigation).append(".").append(parentRelationshipName).toString(); //$NON-NLS-1$
      }
      directAncestorMCs.add(currentParentMC);
      mcToIDVariable.put(currentParentMC, currentParentMCNavigation);
      if(logger.isLoggable(Level.FINEST)) {
        logger.logp(Level.FINEST, getClass().getName(), method,
          new StringBuffer("currentParentMC=").append(DynamicGenLogger.stringify(currentParentMC)).append(" mapped to ").append(currentParentMCNavigation).toString()); //$NON-NLS-1$
      }

      // 2) add a mapping from the descendants of this context to the appropriate navigation
      if(logger.isLoggable(Level.FINEST))      {
        logger.logp(Level.FINEST, getClass().getName(), method, "Drill down descendents"); //$NON-NLS-1$
      }
      buildDescendents(currentParentMC);

      // if the current context has a context parent then drillup to that parent (37 is the classifier id of a monitoring context)
      if (currentParentMC.eContainer().eClass().getClassifierID() == 37) {
        currentParentMC = (MonitoringContextType)currentParentMC.eContainer();
      } else {
        currentParentMC = null;
      }
    } while (currentParentMC!=null);
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method, "Exit."); //$NON-NLS-1$
    }
  }

  /**
   * This method does a layer by layer drill down from an initial starting smonitoring context
   *
   * @param startingParent
   */
  private void buildDescendents(MonitoringContextType startingParent) {
    final String method = "buildDescendents(MonitoringContextType startingParent)"; //$NON-NLS-1$
    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method,
        new StringBuffer("Entry. startingParent=").append(DynamicGenLogger.stringify(startingParent)).toString()); //$NON-NLS-1$
    }

    // get the childen monitorings of the starting parent
    EList descendentMCsEList = startingParent.getMonitoringContext();
    List descendentMCs = new ArrayList();
    descendentMCs.addAll(descendentMCsEList);

    // visit your childen and then childern of children
    for (int i = 0; i < descendentMCs.size(); i++) {
      MonitoringContextType currChildMC = (MonitoringContextType)descendentMCs.get(i);

      // Contexts on the chain from currMC upward are skipped, and so are their subtrees. This
      // keeps them on the "o.parentContext..." navigation, and it stops a subtree from being
      // mapped again when buildDescendents runs at a higher level.
      if (!directAncestorMCs.contains(currChildMC)) {

        // add the current children to the map with the name of the variable they should declare and put them
        MonitoringContextType currentParentMC = (MonitoringContextType)currChildMC.eContainer();
        String childVariableName = new StringBuffer("child").append(NameUtils.capped(javaNamespace.getMonitoringContextJavaName(currChildMC))).toString(); //$NON-NLS-1$
        // Example: a parent with id "P", a child with id "C" and parent variable "o" give "IN
        // (o.PParent_to_CChild) AS child" followed by C's capped Java name.
        String childRelationshipName = new StringBuffer(String.valueOf(currentParentMC.getId())).append("Parent_to_").append(currChildMC.getId()).append("Child").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        String parentVariableName = (String)mcToIDVariable.get(currentParentMC);
        String childNavigation = new StringBuffer("IN (").append(parentVariableName).append(".").append(childRelationshipName).append(") AS ").append(childVariableName).toString(); //$NON-NLS-1$ //$NON-NLS-2$
        mcToIDVariable.put(currChildMC, childVariableName);
        nonAncestorToNavigation.put(currChildMC, childNavigation);
        if(logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, getClass().getName(), method,
            new StringBuffer("currChildMC=").append(DynamicGenLogger.stringify(currChildMC)).append(" mapped to variable=").append(childVariableName).toString()); //$NON-NLS-1$
        }
        if(logger.isLoggable(Level.FINEST)) {
          logger.logp(Level.FINEST, getClass().getName(), method,
            new StringBuffer("currChildMC=").append(DynamicGenLogger.stringify(currChildMC)).append(" mapped to navigation=").append(childNavigation).toString()); //$NON-NLS-1$
        }
        descendentMCs.addAll(currChildMC.getMonitoringContext());
      }
    }

    if(logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(), method, "Exit."); //$NON-NLS-1$
    }
  }


  /**
   * Get the list of java types that corresponds to the order of predetermined parameters
   *
   * @return List
   */
  public List getParameterJavaTypes() { return paramJavaTypes; }

  /**
   * Get the list of java statements, expressions, of variables and literals to that corresponds to the order of predetermined parameters.  Used when generating parameters for passing.
   *
   * @return List
   */
  public List getParameterJavaGeneration() { return paramJavaGeneration; }


} // end of EJBQLExpressionConverter
