/*
 * Translates an XPath correlation expression into a JPA query that selects monitoring-context
 * instances whose terminationTime is 0. buildExpression parses the text into a tree, and serialize
 * then finds the enclosing monitor and maps the current context, its ancestors and their
 * descendants to JPA variables. It then walks the tree as a visitor, appending WHERE text to the
 * shared serialization field. Metric, counter and stopwatch references become property paths on
 * their owning context's variable, and other values become positional parameters ?1, ?2 and so on,
 * whose Java type and generation code go into two parallel lists read through the getters. No
 * shown method resets paramCounter, the parameter lists or the navigation maps, so a second
 * serialize on one instance continues the numbering and keeps earlier entries.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPath;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.model.xpath.XPathVisitor;
import com.ibm.wbimonitor.xml.server.gen.exp.AstToXPathConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.ConvertedExpression;
import com.ibm.wbimonitor.xml.server.gen.exp.DataField;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.exp.JavaExpressionConverterOptions;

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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Acts as a visitor over the parsed XPath tree; every visit appends to one string instead of
 * returning a value, so visit always returns null.
 */
public class CorrelationParameterGenerator implements XPathVisitor {
    
    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

    /**
     * The context the query selects from, set by serialize and read by the navigation builder,
     * genFromClause and addParameter.
     */
    private MonitoringContextType currMC = null;
    /**
     * Nearest MonitorType above currMC; its container is cast to DocumentRoot to resolve absolute
     * paths.
     */
    private MonitorType monitor = null;
    /**
     * Maps each context to the JPA expression naming it: "o" for the current one, "o.parent..."
     * chains for ancestors, and "child" plus the Java name for descendants.
     */
    private Map mcToIDVariable = new HashMap();
    /**
     * The current context and each ancestor, nearest first; these are reached by navigation from o
     * and never need a FROM join.
     */
    private Set directAncestorMCs = new LinkedHashSet();  // classType
    /**
     * For each descendant that is not an ancestor, the "IN (...) AS childX" join fragment
     * genFromClause may emit.
     */
    private Map nonAncestorToNavigation = new HashMap();  // classType -> String
    /**
     * Descendant contexts actually referenced by the expression, each parent inserted before its
     * children so join variables are defined before use.
     */
    private LinkedHashSet usedNonAncestorMCs = new LinkedHashSet(); // classType
    
    /**
     * Starts at 1, so the first placeholder is ?1.
     */
    private int paramCounter = 1; // jpa query param counter
    
    /**
     * Runs parallel to paramJavaGeneration: on a fresh instance, entry i describes placeholder
     * ?(i+1).
     */
    private List paramJavaTypes = new LinkedList(); // type info for parameters from XPath to jpa
    private List paramJavaGeneration = new LinkedList(); // source code for generating values for parameters from XPath to jpa
    
    /**
     * WHERE-clause text accumulated by visit; serialize resets it to empty before each walk.
     */
    private String serialization;
    /**
     * Maps each name in XPathTreeConstants.jjtNodeName to its position; visit switches on that
     * position.
     */
    private HashMap indicesOfNodeNames;
    
    private JavaNameSpace javaNamespace = null;

    /**
     * @param javaNamespace - class reference to java name space
     */
    public CorrelationParameterGenerator(JavaNameSpace javaNamespace){
        // The namespace supplies the Java names used for metric, counter, stopwatch and context
        // properties and relationships.
        this.javaNamespace = javaNamespace;
        
    }
    
    /**
     * Build JPA expression from XPath expression passed in as String
     * @param xpathString - XPath expression as String
     * @param currMC - MonitoringContextType
     * @return String JPA expression
     */
    public String buildExpression(String xpathString,
            MonitoringContextType currMC) {
        XPath parser = null;
        try {
            StringReader reader = new StringReader(xpathString);
            parser = new XPath(reader);
        }
        catch (RuntimeException e) {
            System.out.println("First failure"); //$NON-NLS-1$
        }
        SimpleNode root = null;
        try {
            // XPath2 parses the whole input and returns the tree root; any parse error is wrapped
            // in a RuntimeException and propagates to the caller.
            root = parser.XPath2();
        }
        catch (Exception e) {
            System.out.println("Second failure"); //$NON-NLS-1$
            throw new RuntimeException(e);
        }
        // Both the input and the generated query are printed to standard output before returning.
        String ret = serialize(root, currMC);
        System.out.println(xpathString + " = " + ret); //$NON-NLS-1$
        return ret;
    }
    
    /**
     * Build JPA expression by visiting nodes
     * @param root
     * @param currMC
     * @return String JPA expression
     */
    public String serialize(SimpleNode root, MonitoringContextType currMC){
        
        //Check if this expression relates to a monitoring context (and if so, which one) or a monitor (and if so, which one)
        EObject possibleMonitor = currMC; 
        // Climbs the EMF container chain from currMC until it reaches a MonitorType; a null
        // currMC, or one outside any monitor, ends with possibleMonitor null and the exception
        // below.
        while (possibleMonitor != null && !(possibleMonitor instanceof MonitorType))
            possibleMonitor = possibleMonitor.eContainer();
        if (possibleMonitor == null) {
            throw new RuntimeException("monitoring context definition passed to expression analyzer not part of a <monitor>"); //$NON-NLS-1$
        }
        monitor = (MonitorType)possibleMonitor;

        // Cleared here so text from an earlier call is not carried into this query.
        serialization = ""; //$NON-NLS-1$
        
        //Set up visitor pattern
        indicesOfNodeNames = new HashMap();
        // The switch in visit depends on these positions; a duplicate name would make put return a
        // previous value and abort with an error.
        for (int i = 0; i < XPathTreeConstants.jjtNodeName.length; i++)
            if (indicesOfNodeNames.put(XPathTreeConstants.jjtNodeName[i], new Integer(i)) != null)
                throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.5")); //$NON-NLS-1$

        //Set up Monitoring Context Navigation scheme
        this.currMC = currMC;
        // Must run before the walk, because visit reads mcToIDVariable for owner variables and
        // addMCToUsedMCs needs directAncestorMCs.
        buildMCNavigation();
        
        //Visit each node;
        if (root != null)
          root.jjtAccept(this, null);
        
        //Build SQL
        // Move the where conditions to a local variable
        String whereConditions = serialization;
        // Generate the FROM clause
        String fromClause = genFromClause();
        // Example: display name Order, a metric with Java name amount on the current context,
        // compared with "ne" to a value gives "SELECT object(o) FROM Order o WHERE
        // (o.terminationTime = 0) AND ((o.amount <> ?1))"; with empty WHERE text only the
        // terminationTime condition remains.
        String ret = "SELECT object(o) "+ fromClause + //$NON-NLS-1$
                " WHERE (o.terminationTime = 0)"+ //$NON-NLS-1$
                (!whereConditions.equals("") ? " AND ("+whereConditions+")":""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                                                                                  
        return ret;
    }
    
    /**
     * @param node - XPathTree node to process
     * @param info - 
     * @return
     */
    public Object visit(SimpleNode node, Object info){
        // The node's toString gives its type name, which is looked up in indicesOfNodeNames to
        // pick the switch case.
        String nodeType = node.toString();
        // Keeps only the first whitespace-separated token of the trimmed value, so " lt  x" yields
        // "lt"; a node without a value yields "".
        String nodeValue = node.getValue() != null ? node.getValue().trim().split("\\s")[0] : ""; //$NON-NLS-1$ //$NON-NLS-2$     
        // Index of the node type within XPathTreeConstants.jjtNodeName
        int nodeTypeIndex = ((Integer) indicesOfNodeNames.get(nodeType)).intValue();
        DataField df = null;
        // Cases that only visit children add no text of their own; cases that throw stop the whole
        // translation with a localized message, and the default case appends nothing.
        switch (nodeTypeIndex)
        {
        case 0:
          node.childrenAccept(this, null);
          break;
          
        case 1:
            node.childrenAccept(this, null);
            break;
            
        case 2:
            // Children are separated by commas, so three children a, b, c are written as "a,b,c".
            for (int i = 0; i < node.jjtGetNumChildren(); i++)
            {
                if (i > 0) serialization += ","; //$NON-NLS-1$
                node.jjtGetChild(i).jjtAccept(this, null);
            }
            break;

        case 3:
            node.childrenAccept(this, null);
            break;
            
        case 4:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.15")); //$NON-NLS-1$
            
        case 5:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.16")); //$NON-NLS-1$
            
        case 6:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.17")); //$NON-NLS-1$
            
        case 7:
          // Only children 0 and 1 are visited, with OR between them.
          node.jjtGetChild(0).jjtAccept(this, null);
          serialization += " OR "; //$NON-NLS-1$
          node.jjtGetChild(1).jjtAccept(this, null);
          break;

        case 8:
            // Same shape as the previous case, joining children 0 and 1 with AND.
            node.jjtGetChild(0).jjtAccept(this, null);
            serialization += " AND "; //$NON-NLS-1$
            node.jjtGetChild(1).jjtAccept(this, null);
            break;
            
        case 9:
            // The comparison is wrapped in parentheses; word operators map to symbols, such as
            // "lt" to " < ", while any other operator text, for example "=", is written as-is
            // between spaces.
            serialization += "("; //$NON-NLS-1$
    
            node.jjtGetChild(0).jjtAccept(this, null);
            
            // if value is a word representation of comparison (such as eq instead of a single =)
            if (nodeValue.equals("eq"))  //$NON-NLS-1$
            {
                // The text for "eq" comes from the message bundle rather than a literal.
                serialization += Messages.getString("CorrelationParameterGenerator.22"); //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }
            else if (nodeValue.equals("ne")) //$NON-NLS-1$
            {
                serialization += " <> "; //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }                  
            else if (nodeValue.equals("lt")) //$NON-NLS-1$
            {
                serialization += " < "; //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }
            else if (nodeValue.equals("le")) //$NON-NLS-1$
            {
                serialization += " <= "; //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }
            else if (nodeValue.equals("gt")) //$NON-NLS-1$
            {
                serialization += " > "; //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }
            else if (nodeValue.equals("ge")) //$NON-NLS-1$
            {
                serialization += " >= "; //$NON-NLS-1$
                node.jjtGetChild(1).jjtAccept(this, null);
            }
            else { //else print comparison as single symbol
                serialization += " " + nodeValue + " "; //$NON-NLS-1$ //$NON-NLS-2$
                node.jjtGetChild(1).jjtAccept(this, null);
            }            
    
            serialization += ")"; //$NON-NLS-1$
            break;
            
        case 10:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.36")); //$NON-NLS-1$
            
        case 11:
            // The whole subtree becomes one positional parameter rather than query text.
            addParameter(node);
          break;
          
        case 12:
            addParameter(node);
          break;
          
        case 13:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.37")); //$NON-NLS-1$
          
        case 14:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.38")); //$NON-NLS-1$
            
        case 15:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.39")); //$NON-NLS-1$

        case 16:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.40")); //$NON-NLS-1$
            
          case 17:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.41")); //$NON-NLS-1$

          case 18:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.42")); //$NON-NLS-1$

          case 19:
              node.childrenAccept(this, null);
              break;

          case 20:
              // Only the sign is written; the operand arrives through the surrounding nodes.
              serialization += "-"; //$NON-NLS-1$
              break;

          case 21:
            serialization += "+"; //$NON-NLS-1$
              break;

          case 22:
              // With no children the node is rejected; a single child whose id is not 23, 24 or 25
              // is just visited, and since those three ids throw when visited directly, such paths
              // go through the converter instead.
              if (node.jjtGetNumChildren() == 0)
                  throw new RuntimeException(nodeType + Messages.getString("CorrelationParameterGenerator.45")); //$NON-NLS-1$
              else if (node.jjtGetNumChildren() == 1 && ((SimpleNode) node.jjtGetChild(0)).id != 24
                      && ((SimpleNode) node.jjtGetChild(0)).id != 23
                      && ((SimpleNode) node.jjtGetChild(0)).id != 25)
                  node.childrenAccept(this, null);
              else
              {
                      //Use AstToXPathConverter to convert part of tree to AST expression
                      String pathExpr = new AstToXPathConverter().convert(node);
                      // The reconstructed path text is printed to standard output before it is
                      // used.
                      System.out.println("pathExpr = "+pathExpr);
                      if (pathExpr != null && pathExpr.length() != 0)
                      {
                          // Paths starting with "//" are rejected because they cannot be resolved
                          // to a single model element.
                          if (pathExpr.startsWith("//"))
                              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.0")+pathExpr+Messages.getString("CorrelationParameterGenerator.50"));
                          else
                          {
                              df = null;
                              // A leading "/" resolves from the document root that holds the
                              // monitor; anything else resolves relative to the current context.
                              if (pathExpr.substring(0,1).equals("/")) {
                                  df = new DataField((DocumentRoot)monitor.eContainer(), pathExpr);
                              }
                              else //assume the path starts with ".."
                              {
                                  df = new DataField(currMC, pathExpr);
                              }
                              NamedElementType modelElement = df.getModelElement();                
                              // Classifier IDs 34, 6 and 53 select the metric, counter and
                              // stopwatch branches; each writes ownerVariable.javaName, for
                              // example "childItem.amount" when the metric lives in a descendant
                              // context named childItem.
                              if (modelElement.eClass().getClassifierID() == 34) { // metric
                                  MetricType metric = (MetricType)modelElement;
                                  MonitoringContextType owner = (MonitoringContextType)metric.eContainer();
                                  // Registering the owner first makes genFromClause emit a join
                                  // for it when it is not an ancestor.
                                  addMCToUsedMCs(owner);
                                  String ownerVariable = (String)mcToIDVariable.get(owner);
                                  String persistenceName = javaNamespace.getMetricJavaName(metric);
                                  serialization += ownerVariable + "." + persistenceName;
                              }
                              else if (modelElement.eClass().getClassifierID() == 6) { // counter
                                  CounterType counter = (CounterType)modelElement;
                                  MonitoringContextType owner = (MonitoringContextType)counter.eContainer();
                                  addMCToUsedMCs(owner);
                                  String ownerVariable = (String)mcToIDVariable.get(owner);
                                  String persistenceName = javaNamespace.getCounterJavaName(counter);
                                  serialization += ownerVariable + "." + persistenceName;
                              }
                              else if (modelElement.eClass().getClassifierID() == 53) { // stopwatch
                                 StopwatchType stopwatch = (StopwatchType)modelElement;
                                 MonitoringContextType owner = (MonitoringContextType)stopwatch.eContainer();
                                 addMCToUsedMCs(owner);
                                 String ownerVariable = (String)mcToIDVariable.get(owner);
                                 String persistenceName = javaNamespace.getStopwatchJavaName(stopwatch);
                                 serialization += ownerVariable + "." + persistenceName;
                              }
                              else
                              {
                                // Any other resolved element is bound as a query parameter instead
                                // of being read from a context property.
                                addParameter(node);
                              }
                          }
                      }
                      else
                          throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.47")); //$NON-NLS-1$
              }
              break;
              
          case 23:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.55")); //$NON-NLS-1$

          case 24:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.56")); //$NON-NLS-1$
            
          case 25:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.57")); //$NON-NLS-1$
              
          case 26:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.58")); //$NON-NLS-1$
            
          case 27:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.59")); //$NON-NLS-1$

          case 28:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.60")); //$NON-NLS-1$
              
            
          case 29:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.61")); //$NON-NLS-1$
              
          case 30:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.62")); //$NON-NLS-1$
              
          case 31:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.63")); //$NON-NLS-1$
            
          case 32:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.64")); //$NON-NLS-1$
              
          case 33:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.65")); //$NON-NLS-1$
              
          case 34:
            throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.66")); //$NON-NLS-1$
              
          case 35:
              node.childrenAccept(this, null);
              break;
              
          case 36 :
              serialization += ", ";
              node.childrenAccept(this, null);
              break;
              
          case 37 :
              // Double quotes become single quotes, so "abc" is written as 'abc'.
              serialization += nodeValue.replaceAll("\"", "'");
              break;
              
          // The token is copied unchanged into the query text.
          case 38 :
              serialization += nodeValue;
              break;
              
          case 39 :
              serialization += nodeValue;
              break;
            
          case 40:
              serialization += nodeValue;
              break;
            
          case 41 :
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.70"));
              
          case 42 :
                  // The children are written inside one pair of parentheses.
                  serialization += "(";
                  node.childrenAccept(this, null);
                  serialization += ")";
                  break;
                  
          case 43 :
                  // Writes only the dot; neighbouring nodes supply the text around it.
                  serialization += ".";
                  break;
                  
          case 44:
              // This node is bound as a positional parameter too.
              addParameter(node);
              break;

          case 45:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.74")); //$NON-NLS-1$

          case 46:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.75")); //$NON-NLS-1$

          case 47:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.76")); //$NON-NLS-1$

          case 48:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.77")); //$NON-NLS-1$

          case 49:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.78")); //$NON-NLS-1$

          case 50:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.79")); //$NON-NLS-1$

          case 51:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.80")); //$NON-NLS-1$

          case 52:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.81")); //$NON-NLS-1$

          case 53:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.82")); //$NON-NLS-1$

          case 54:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.83")); //$NON-NLS-1$

          case 55:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.84")); //$NON-NLS-1$

          case 56:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.85")); //$NON-NLS-1$

          case 57:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.86")); //$NON-NLS-1$

          case 58:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.87")); //$NON-NLS-1$

          case 59:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.88")); //$NON-NLS-1$

          case 60:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.89")); //$NON-NLS-1$

          case 61:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.90")); //$NON-NLS-1$

          case 62:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.91")); //$NON-NLS-1$

          case 63:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.92")); //$NON-NLS-1$

          case 64:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.93")); //$NON-NLS-1$

          case 65:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.94")); //$NON-NLS-1$

          case 66:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.95")); //$NON-NLS-1$

          case 67:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.96")); //$NON-NLS-1$

          case 68:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.97")); //$NON-NLS-1$

          case 69:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.98")); //$NON-NLS-1$

          case 70:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.99")); //$NON-NLS-1$

          case 71:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.100")); //$NON-NLS-1$

          case 72:
              throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.101")); //$NON-NLS-1$

          default:
              break;
        } //end switch
        
        return null;
    } // end Visit
    
    /**
     * Add XPath parameter to JPA parameter lists
     * @param node
     */
    private void addParameter(SimpleNode node) {
        // The placeholder and counter move first, so with paramCounter 3 this writes "?3" and
        // leaves 4 for the next parameter, even if the conversion below then fails.
        serialization += "?" + paramCounter; //$NON-NLS-1$
        paramCounter++;
        // -2 is only an initial value; it is replaced by getDataType before anything is stored.
        int datatype = -2; 
        
        try {
            //Translate this AST into a JPA query expression
            Expression expression = new Expression(node, currMC);
            datatype = expression.getDataType();
            JavaExpressionConverter javaConverter = new JavaExpressionConverter();
            ConvertedExpression convertedExpr = javaConverter.convert(expression, new JavaExpressionConverterOptions());
            
            //Save the result for runtime
            if (datatype < 0) //if type is unknown
            {
                paramJavaTypes.add(new AstToXPathConverter().convert(node)); //save expression
                paramJavaGeneration.add(convertedExpr.getExpression()); //save java expression
            }
            else //if type is known
            {
                paramJavaTypes.add(DataTypes.getImplementationClassName(datatype)); //save datatype as class (eg java.lang.String
                paramJavaGeneration.add(convertedExpr.getExpression()); //save java expression
            }
        }
        catch (RuntimeException e) {
            throw e;
        }

    }


    /**
     * Generate from clause to be added to JPA expression out of structure built by buildMCNavigation()
     * @return
     */
    private String genFromClause(){
        // The current context's display name serves as the entity name bound to o.
        String mcAbstractSchema    = currMC.getDisplayName();
        String navigationString = ""; //$NON-NLS-1$

        // Joins are emitted in insertion order, which addMCToUsedMCs keeps parent before child,
        // for example ", IN (o.OrderParent_to_ItemChild) AS childItem".
        Iterator it = usedNonAncestorMCs.iterator();
        while (it.hasNext()){
            MonitoringContextType currEntry = (MonitoringContextType) it.next();
            navigationString += ", " + (String) nonAncestorToNavigation.get(currEntry); //$NON-NLS-1$
        }

        String ret = "FROM " + mcAbstractSchema + " o" + navigationString; //$NON-NLS-1$ //$NON-NLS-2$
        return ret;
        
    }

    /**
     * Add MonitoringContext type to used MCs structure
     * @param mc - MonitoringContextType 
     */
    private void addMCToUsedMCs(MonitoringContextType mc){
        // We'll go up the parent chain, adding each
        // MC to a Stack until we hit one that's already
        // in directAncestorMCs.  Then, we start popping elements
        // off the top of the Stack, and adding each to usedNonAncestorMCs.
        
        MonitoringContextType workingMC = mc;

        // Walks upward pushing each context until one in directAncestorMCs is reached, then pops
        // so the highest one is added first. For current C under A, with A's child B holding D,
        // referencing D pushes D and B and stops at A, then adds B before D. An ancestor adds
        // nothing, and re-adding an entry keeps its first position.
        Stack parentStack = new Stack();

        while (!directAncestorMCs.contains(workingMC)){
            parentStack.push(workingMC);
            // 37: the container is itself a monitoring context
            if (workingMC.eContainer().eClass().getClassifierID() == 37)
                workingMC = (MonitoringContextType) workingMC.eContainer();
            else
                throw new RuntimeException(Messages.getString("CorrelationParameterGenerator.107")+parentStack); //$NON-NLS-1$
            if (workingMC == null) break;
        }
        while (!parentStack.empty()){
            workingMC = (MonitoringContextType) parentStack.pop();
            usedNonAncestorMCs.add(workingMC);
        }
        
        
    }
    
    /**
     * Build monitoring context navigation structure starting from MC selected in UI
     *
     */
    private void buildMCNavigation(){
        // Navigation for this expression always starts from the MC selected in the UI
        MonitoringContextType currentParentMC = currMC;
        // Each step up appends ".parent" plus the Java name of the context just reached, giving
        // "o", then "o.parentOrder", then "o.parentOrder.parentRoot" for a chain Item in Order in
        // Root.
        String currentParentMCNavigation = null;
        
        do{
            if (currentParentMCNavigation == null) // true for the first parent  (the current MC)
                currentParentMCNavigation = "o"; //$NON-NLS-1$
            else {
                // The relationship name is "parent" followed by the MC's Java name.
                String parentRelationshipName = "parent" + javaNamespace.getMonitoringContextJavaName(currentParentMC); //$NON-NLS-1$
                currentParentMCNavigation += "." + parentRelationshipName; //$NON-NLS-1$
            }
            // Recorded before buildDescendents runs, because that method reads the parent's
            // variable and skips ancestors; the child just left is already an ancestor, so its
            // subtree, handled one level earlier, is not revisited.
            directAncestorMCs.add(currentParentMC);
            mcToIDVariable.put(currentParentMC, currentParentMCNavigation);
            buildDescendents(currentParentMC);
            // 37: the container is itself a monitoring context
            if (currentParentMC.eContainer().eClass().getClassifierID() == 37)
                currentParentMC = (MonitoringContextType) currentParentMC.eContainer();
            else
                currentParentMC = null;
        }
        while(currentParentMC != null);
        
        
    }
    
    /**
     * Build monitoring context descendant structure
     * @param startingParent - MonitoringContextType
     */
    private void buildDescendents(MonitoringContextType startingParent){
        // First, iterate through this MC's subMCs.
        EList descendentMCsEList = (startingParent).getMonitoringContext();
        // The loop appends grandchildren while iterating and re-reads size each time, giving a
        // breadth-first walk; a copy keeps the model's own EList untouched.
        List descendentMCs = new ArrayList(); // Must create this new List, because we want to keep adding elements to it.
        descendentMCs.addAll(descendentMCsEList);
        String parentVariableName;
        MonitoringContextType currentParentMC;
        for (int i = 0; i < descendentMCs.size(); i++){
            MonitoringContextType currChildMC = (MonitoringContextType) descendentMCs.get(i);
            // Ancestors are skipped, because they are navigated through parent chains instead of
            // joins.
            if (!directAncestorMCs.contains(currChildMC)){ // Are we building a descendent MC here?
                // A child's container is always processed earlier in the list, so its variable is
                // already in mcToIDVariable when read below.
                currentParentMC = (MonitoringContextType) currChildMC.eContainer();
                String childVariableName   = "child" + javaNamespace.getMonitoringContextJavaName(currChildMC); //$NON-NLS-1$
                String childRelationshipName = currentParentMC.getId() + "Parent_to_" //$NON-NLS-1$
                    + currChildMC.getId() + "Child"; //$NON-NLS-1$
                parentVariableName = (String)mcToIDVariable.get(currentParentMC);
                // Example: parent variable "o", parent id Order and child id Item with Java name
                // Item give "IN (o.OrderParent_to_ItemChild) AS childItem".
                String childNavigation = "IN (" + parentVariableName + "." + childRelationshipName + //$NON-NLS-1$ //$NON-NLS-2$
                        ") AS " + childVariableName; //$NON-NLS-1$
                mcToIDVariable.put(currChildMC, childVariableName);
                nonAncestorToNavigation.put(currChildMC, childNavigation);
                descendentMCs.addAll(currChildMC.getMonitoringContext()); // And so on, and so on ...
            }
        }
    }

    /**
     * Returns the live list, meant to be read after serialize; entry i belongs to placeholder
     * ?(i+1) on a fresh instance.
     */
    public List getParameterJavaTypes() {
        return paramJavaTypes;
    }

    /**
     * Java source that computes each parameter value, in the same order as getParameterJavaTypes.
     */
    public List getParameterJavaGeneration() {
        return paramJavaGeneration;
    }
    
}// end CorrelationParameterGenerator
