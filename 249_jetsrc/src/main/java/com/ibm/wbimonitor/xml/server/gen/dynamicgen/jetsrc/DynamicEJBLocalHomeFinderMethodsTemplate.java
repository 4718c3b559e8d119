/*
 * Builds, as text, the finder method declarations of a generated local home interface for the
 * monitoring context held in the generator context under "CURRENT_MONITORINGCONTEXT". generate()
 * appends fixed text constants and model-derived names to one StringBuffer in a fixed order. That
 * order is a finder taking the key metrics, an optional timed-event finder, one finder per inbound
 * event of the context, one per qualifying inbound event of each nested context, and finally
 * findByPrimaryKey. Parameter lists for event finders come from EJB-QL converters built from each
 * correlation predicate, and failures inside their try blocks are logged at SEVERE and rethrown
 * unchecked, so no partial text is returned.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.EJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.ParentFinderEJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicEJBLocalHomeFinderMethodsTemplate extends ServerGeneratorTemplate
{
  /**
   * Line endings of the generated text follow the platform running the generator, not the platform
   * that later compiles the output.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + "        ";
  protected final String TEXT_2 = NL;
  /**
   * The key-metric parameter list built in generate is appended between TEXT_3 and TEXT_4.
   */
  protected final String TEXT_3 = NL + "	public Collection findByKeyMetrics(";
  protected final String TEXT_4 = ") throws FinderException;";
  protected final String TEXT_5 = NL;
  /**
   * Appended only when the context has at least one on-time trigger; the query method produced by
   * DynamicMiscMethodTemplate calls this finder, passing the current event's creation time.
   */
  protected final String TEXT_6 = NL + "        // JR27503 - New input parameter (timestamp) identifies instances ready to fire" + NL + "	public Collection findByOM_OnTimeEventEntry(long timestamp) throws FinderException;";
  protected final String TEXT_7 = NL;
  protected final String TEXT_8 = NL + "	public Collection findBy";
  protected final String TEXT_9 = "(";
  /**
   * Closes the declaration and opens a trailing line comment that receives the inbound event's
   * display name.
   */
  protected final String TEXT_10 = ") throws FinderException; // ";
  protected final String TEXT_11 = NL + NL + "	// findBy's for lookups by children";
  protected final String TEXT_12 = NL + "	public Collection findBy";
  protected final String TEXT_13 = "(";
  protected final String TEXT_14 = ") throws FinderException; // ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = NL + NL + "	public ";
  protected final String TEXT_17 = " findByPrimaryKey(Long primaryKey) throws FinderException;";

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  /**
   * Static, so every instance shares one logger; each constructor call reassigns it and
   * LOGGER_NAME, and adds the plugin's log file handler to it.
   */
  private static Logger logger = null;
  private static String LOGGER_NAME = null;

  public DynamicEJBLocalHomeFinderMethodsTemplate(IServerGeneratorContext generatorContext,IContributor contributor){
    super(generatorContext, contributor);
    LOGGER_NAME = this.getClass().getName();
    logger = Logger.getLogger(LOGGER_NAME);
    ServerGeneratorPlugin.addLogFileHandler(logger);

  }


  /**
   * Same as the two-argument constructor with a null contributor.
   */
  public DynamicEJBLocalHomeFinderMethodsTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext,null);
  }


  /**
   * The model context is dereferenced without a null check, so the CURRENT_MONITORINGCONTEXT
   * property must be set before calling.
   */
  public String generate()
  {
    final StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append(TEXT_1);

  MonitoringContextType mc = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");

    String version = (String)this.getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
  JavaNameSpace javaNameSpace = this.getJavaNameSpace();
  String packageName = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");

  String interfaceName = javaNameSpace.getMonitoringContextJavaName(mc);
  String primaryKeyTypeName = javaNameSpace.getMonitoringContextJavaName(mc)+"Key";

    stringBuffer.append(TEXT_2);

  // Holds one "type name" entry per metric flagged as part of the key, in the model's metric
  // order.
  List params = new LinkedList();

  // Method signature (for simple 'ByKeyMetrics' finder)
  for (Iterator metricIt = mc.getMetric().iterator(); metricIt.hasNext();) {
    MetricType metric = (MetricType) metricIt.next();
    if ( metric.isIsPartOfKey() ) {
      String paramName = NameUtils.uncapped( javaNameSpace.getMetricJavaName(metric) );
      String paramType = CmpTypes.getJavaType( metric.getType().toString());
      // XS type names are mapped once more so the declaration carries a Java type name.
      if ( CmpTypes.isXsType(paramType) )
        paramType = CmpTypes.getJavaTypeFromXsType(paramType);

      params.add(paramType + " " + paramName);
    }
  }

  String methodSignature = "";
  // Joins entries with ", " only between items; for example, "String id" and "int n" give "String
  // id, int n", and with no key metrics the result is findByKeyMetrics().
  for (Iterator i = params.iterator(); i.hasNext();) {
    methodSignature += i.next();
    if ( i.hasNext() )
      methodSignature += ", ";
  }

    stringBuffer.append(TEXT_3);
    stringBuffer.append(methodSignature);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);

boolean hasOnTimeEvents = ModelUtil.getAllOnTimeTriggers(mc).size()>0;

  if ( hasOnTimeEvents ) {

    stringBuffer.append(TEXT_6);
  }

    stringBuffer.append(TEXT_7);

  // add entries for each dynamic finder method based on 'correlation predicate'
  for (Iterator it = mc.getInboundEvent().iterator(); it.hasNext();) {

    InboundEventType inboundEventIf = (InboundEventType)it.next();
    String inboundFinderName = this.getJavaNameSpace().getInboundEventJavaName(inboundEventIf);

    // null is OK here
    String correlationPredicate = (inboundEventIf.getCorrelationPredicate() == null )? null: inboundEventIf.getCorrelationPredicate().getExpression();
    EJBQLExpressionConverter conv = new EJBQLExpressionConverter(correlationPredicate,mc,javaNameSpace,packageName,version);

    try {
      conv.convert();
    } catch (Exception e) {
      if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, LOGGER_NAME, "", "Error building EJB-QL for: " + correlationPredicate,e);
      // Checked exceptions are wrapped so generate needs no throws clause; runtime exceptions are
      // rethrown unchanged.
      RuntimeException re =  (e instanceof RuntimeException) ? (RuntimeException)e : new RuntimeException(e);
      throw re;

    }

    String paramListStr = "";
    List javaParamTypes = conv.getParameterJavaTypes();
    // Parameters are named val1, val2, … in the converter's order; for example, types [String,
    // long] give "String val1, long val2".
    int count = 1;
    for (Iterator it2 = javaParamTypes.iterator(); it2.hasNext();) {
      String javaType = (String) it2.next();
      String varName = "val"+count;
      if ( CmpTypes.isXsType(javaType) )
        javaType = CmpTypes.getJavaTypeFromXsType(javaType);

      paramListStr += javaType + " " + varName;

      if ( it2.hasNext() )
        paramListStr += ", ";

      count++;
    }


    stringBuffer.append(TEXT_8);
    stringBuffer.append(inboundFinderName);
    stringBuffer.append("(");
    stringBuffer.append(paramListStr);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(inboundEventIf.getDisplayName());

  }

    stringBuffer.append(TEXT_11);

  // Find based on child/parent matches
  for (Iterator it = mc.getMonitoringContext().iterator(); it.hasNext();) {

    MonitoringContextType nestedContext = (MonitoringContextType)it.next();

    for (Iterator it2 = nestedContext.getInboundEvent().iterator(); it2.hasNext();) {
      InboundEventType inboundEventIf = (InboundEventType)it2.next();
      // only child events whose no-correlation-matches kind has value 2
      if ( inboundEventIf.getNoCorrelationMatches().getValue() == 2) {
        // Null here is OK.
        String correlationPredicate = null;
        // The converter is declared outside the try so it can be used after construction succeeds.
        ParentFinderEJBQLExpressionConverter parentFinderECWrt = null;
        try {
          correlationPredicate = (inboundEventIf.getCorrelationPredicate() == null )? null: inboundEventIf.getCorrelationPredicate().getExpression();
          parentFinderECWrt = new ParentFinderEJBQLExpressionConverter( correlationPredicate,
                                                                        mc,
                                                                        nestedContext, //this is the child node in a parent/child relationship
                                                                        javaNameSpace,
                                                                        packageName,
                                                                        version);
        } catch (Exception e) {
          if (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, LOGGER_NAME, "", "Error building EJB-QL for: " + correlationPredicate,e);
          RuntimeException re =  (e instanceof RuntimeException) ? (RuntimeException)e : new RuntimeException(e);
          throw re;
        }

        // Build a Java variable name for each parameter of the query
        parentFinderECWrt.convert();
        List javaParamTypes = parentFinderECWrt.getParameterJavaTypes();
        String paramListStr = "";

        int count = 1;
        for (Iterator it3 = javaParamTypes.iterator(); it3.hasNext();) {
          String javaType = (String) it3.next();
          String varName = "val"+count;
          if ( CmpTypes.isXsType(javaType) )
            javaType = CmpTypes.getJavaTypeFromXsType(javaType);


          paramListStr += javaType + " " + varName;

          if ( it3.hasNext() )
            paramListStr += ", ";

          count++;
        }
        // The declared name joins "findBy", the nested context's Java name and the event's Java
        // name; with names Child and Arrived this gives findByChildArrived(...).
        String finderName = javaNameSpace.getInboundEventJavaName(inboundEventIf);
        String parentMCJavaName = javaNameSpace.getMonitoringContextJavaName(nestedContext);

    stringBuffer.append(TEXT_12);
    stringBuffer.append(parentMCJavaName);
    stringBuffer.append(finderName);
    stringBuffer.append("(");
    stringBuffer.append(paramListStr);
    stringBuffer.append(TEXT_14);
    // The trailing comment holds the nested context's display name, a space, then the event's
    // display name.
    stringBuffer.append(nestedContext.getDisplayName());
    stringBuffer.append(TEXT_15);
    stringBuffer.append(inboundEventIf.getDisplayName());
      }
    }

  }

    // The primary-key finder returns the type named after the current context and takes a Long
    // key.
    stringBuffer.append(TEXT_16);
    stringBuffer.append(interfaceName);
    stringBuffer.append(TEXT_17);
    return stringBuffer.toString();
  }
}
