/*
 * Builds, as a string of Java source, the correlation lookup for one inbound event of one
 * monitoring context. The output has a static boolean read from a system property, a static block
 * that logs a severe warning when it is set, and a query method. That method builds a SELECT
 * statement, fetches its parameters, asks the persistent manager for matching contexts unless the
 * flag is set, and wraps each result in the bean class. The parameter method itself is produced by
 * a nested where-method template and appended last. The "MC" and "INBOUND_EVENT" template
 * parameters must be set before generate is called.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatQueryExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCEventEntryLogicQueryMethodTemplate extends ServerGeneratorTemplate
{
  
  /**
   * Hands the line separator from create to the NL field initializer of the instance being built;
   * it is reset to null in the finally block so later constructions fall back to the system
   * property.
   */
  protected static String nl;
  /**
   * Synchronized because nl is static state shared by all callers; two concurrent calls could
   * otherwise build with each other's separator.
   */
  public static synchronized FlatMCEventEntryLogicQueryMethodTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      FlatMCEventEntryLogicQueryMethodTemplate result = new FlatMCEventEntryLogicQueryMethodTemplate();
      return result;
    } finally {
      nl = null;
    }
  }
  
  /**
   * Java runs field initializers in textual order, so NL must stay above the TEXT fields that
   * concatenate it; moved below them, those fields would embed the text "null".
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Together with the next two fragments, emits "private static final boolean <flag> =
   * Boolean.getBoolean(LOGGER_NAME + ".<queryMethod>_SKIP_CORRELATION");". For a query method
   * named Q, the property key is the logger name followed by ".Q_SKIP_CORRELATION".
   */
  protected final String TEXT_1 = "\tprivate static final boolean ";
  protected final String TEXT_2 = " = Boolean.getBoolean(LOGGER_NAME + \".";
  protected final String TEXT_3 = "_SKIP_CORRELATION\");" + NL + "\tstatic{" + NL + "\t\tif (";
  protected final String TEXT_4 = "){" + NL + "\t\t\tif (logger.isLoggable(Level.SEVERE)) logger.logp(Level.SEVERE, LOGGER_NAME, \"static initializer\", \"POTENTIAL CORRECTNESSS WARNING: using ";
  protected final String TEXT_5 = ".  Be certain that your MM semantics allow this!\");" + NL + "\t\t}       \t" + NL + "\t}" + NL + "\tprotected Collection<";
  protected final String TEXT_6 = "> ";
  /**
   * Opens the generated query method; the trace annotation, carrying the inbound event id, is only
   * built when the FINE level is loggable and Xct is enabled.
   */
  protected final String TEXT_7 = "(AnnotatedEvent event) throws OMRuntimeException {" + NL + "\t\tif (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())) {" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"queryForInstances\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(XctUtils.INBOUND_EVENT_KEY).add(\"";
  protected final String TEXT_8 = "\"));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "" + NL + "\t\ttry { // Xct end try" + NL + "" + NL + "\t\t\tfinal List<";
  protected final String TEXT_9 = "> instances = new ArrayList<";
  protected final String TEXT_10 = ">();" + NL + "\t\t\tfinal StringBuilder query = new StringBuilder(\"SELECT \");" + NL + "\t\t\tfinal MonitorContext template = ";
  protected final String TEXT_11 = ".getMonitorContextTemplate();" + NL + "\t\t\tquery.append(template.getSelectList(\"";
  protected final String TEXT_12 = "\"));" + NL + "\t\t\tquery.append(\" FROM \");" + NL + "\t\t\tquery.append(\"";
  protected final String TEXT_13 = "\");" + NL + "\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  protected final String TEXT_14 = "\", \"SQL=\"+query);" + NL + "\t\t\tfinal List<Object> parms = ";
  /**
   * Ends with "if (!" so that the flag name appended next makes the database lookup run only when
   * skipping correlation is off; when it is on, the method returns an empty list.
   */
  protected final String TEXT_15 = "(event);" + NL + "" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()) {" + NL + "\t\t\t\tXct.current().annotate(\"query\", query.toString());" + NL + "\t\t\t\tXct.current().annotate(\"params\", \"\" + parms);" + NL + "\t\t\t\tXct.current().report();" + NL + "\t\t\t}" + NL + "\t\t\t" + NL + "\t\t\ttry {" + NL + "\t\t\t\tif (!";
  protected final String TEXT_16 = "){" + NL + "\t\t\t\t\t// Make the call to the MonitorPersistentManager to query for any matching MC instances " + NL + "\t\t\t\t\tfinal List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);" + NL + "\t\t\t\t\tfor (final MonitorContext mc : existingMCs) {" + NL + "\t\t\t\t\t\t";
  protected final String TEXT_17 = " instance = new ";
  protected final String TEXT_18 = "(this.getConfig(), mpm, mc);" + NL + "\t\t\t\t\t\tinstances.add(instance); " + NL + "\t\t\t\t\t}" + NL + "\t\t\t\t} else{" + NL + "\t\t\t\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"";
  /**
   * Closes the query method: a SQLException is rethrown as OMRuntimeException, and the finally
   * block ends the trace under the same condition that began it. It then opens the header of the
   * private parameter method, whose body comes from the nested template.
   */
  protected final String TEXT_19 = "\", \"Skipping correlation!\");" + NL + "\t\t\t\t}" + NL + "" + NL + "\t\t\t\tXct.current().annotate(\"numberOfInstancesFound\", \"\" + instances.size());" + NL + "\t\t\t\treturn instances;" + NL + "\t\t\t\t" + NL + "\t\t\t} catch (SQLException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "\t\t} finally{ // Xct end try" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()) {" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "" + NL + "\tprivate List<Object> ";
  protected final String TEXT_20 = "(AnnotatedEvent event) throws OMRuntimeException {";
  protected final String TEXT_21 = NL;
  /**
   * Supplies the closing brace of the parameter method after the nested template's trimmed body.
   */
  protected final String TEXT_22 = NL + "\t}";
  protected final String TEXT_23 = NL;



  //-------------------- Java Beans Style Getters
  
  //flatJavaNamespaceHelper
  private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
  {
    return flatJavaNamespaceHelper;
  }
  //nameMapper
  private NameMapper nameMapper = null;
  public NameMapper getNameMapper()
  {
    return nameMapper;
  }
  //possibleReplacementNameMapper
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return possibleReplacementNameMapper;
  }
  //flatGeneratorContext
  private FlatServerGeneratorContext flatGeneratorContext = null;
  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return flatGeneratorContext;
  }
  //--- End of Java Beans Style Getters

 public FlatMCEventEntryLogicQueryMethodTemplate()
   {
     // Always throws, so a usable instance needs the context constructor below.
     super();
     throw new RuntimeException("This constructor is not supported.");
   }

  /* This Constructor is used by this templates's clients to give it access 
   * to a context which includes things like FlatJavaNamespaceHelper and Name
   * mappers which are useful in helping generate source for this flat job.
   */
  public FlatMCEventEntryLogicQueryMethodTemplate(FlatServerGeneratorContext fctx)
  {
    super(fctx);

    //Setup ivars
    this.flatJavaNamespaceHelper = fctx.getFlatJavaNamespaceHelper();
    this.nameMapper = fctx.getNameMapper();
    this.possibleReplacementNameMapper = fctx.getPossibleReplacementNameMapper();
    this.flatGeneratorContext = fctx;
  }


  /*---------------------------------------------------------
   * Generate Method
   */
  @Override
  public String generate() throws ServerGeneratorException
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    // Setup MC & inboundEvent Types
    /** the MonitoringContextType for this contextType. */
    MonitoringContextType mc = (MonitoringContextType) templateParameters.get("MC");
    /** the inboundEvent which is being processed by this method. */
    InboundEventType inboundEvent = (InboundEventType) templateParameters.get("INBOUND_EVENT"); 
    
    // The interface name is the element type of the returned collection and list; the bean name is
    // used for getMonitorContextTemplate and for the constructor that wraps each found context.
    String fullMCInterfaceName = getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(mc);
    String fullMCImplementationName = getFlatJavaNamespaceHelper().getFlatMCBeanClassname(mc);
    String inboundEventQueryMethodName = getJavaNameSpace().getInboundEventQueryMethodName(inboundEvent);
  
    // The same flag name is written four times: the field declaration, the static block condition,
    // the warning text and the guard around the lookup.
    String skipCorrProperty = getFlatJavaNamespaceHelper().getSkipCorrelationFlagName(inboundEvent);
    //Generate the query expression
    getFlatGeneratorContext().getFlatTargetMCPackage();
    NameMapper nameMapper = getGeneratorContext().getNameMapper();

    ModelUtil.getOwningMC(mc);

    // When the event has no correlation predicate, both the predicate and the expression passed to
    // the converter are null.
    String expression = inboundEvent.getCorrelationPredicate() != null? inboundEvent.getCorrelationPredicate().getExpression() : null; 
    FlatQueryExpressionConverter query = new FlatQueryExpressionConverter(inboundEvent.getCorrelationPredicate(), expression, mc, inboundEvent, getGeneratorContext().getMmAnalyzer() ,getGeneratorContext().getConstantExpressions(), getJavaNameSpace(), nameMapper, false,  getGeneratorContext().getStaticContext());
    // Runs the conversion before getAlias is read; the converted text is fetched again by a second
    // convert call when the FROM clause is written.
    query.convert();
    
    // generate the method to query for instances given an inbound event
    stringBuffer.append(TEXT_1);
    stringBuffer.append(skipCorrProperty);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(inboundEventQueryMethodName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(skipCorrProperty);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(skipCorrProperty);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(fullMCInterfaceName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(inboundEventQueryMethodName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(inboundEvent.getId());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(fullMCInterfaceName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(fullMCInterfaceName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(fullMCImplementationName);
    stringBuffer.append(TEXT_11);
    // The alias goes into getSelectList inside a quoted literal, so the select list is built
    // against the same alias the FROM text uses.
    stringBuffer.append(query.getAlias());
    stringBuffer.append(TEXT_12);
    // The converter output lands inside a double-quoted Java literal after " FROM ", so the
    // generated source only compiles if that text needs no escaping.
    stringBuffer.append(query.convert());
    stringBuffer.append(TEXT_13);
    stringBuffer.append(inboundEventQueryMethodName);
    stringBuffer.append(TEXT_14);
    // The same name is emitted as the call inside the query method and again as the private method
    // declaration, so the call and the declaration always agree.
    stringBuffer.append(getFlatJavaNamespaceHelper().getWhereParametersMethodName(inboundEvent));
    stringBuffer.append(TEXT_15);
    stringBuffer.append(skipCorrProperty);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(fullMCInterfaceName);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(fullMCImplementationName);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(inboundEventQueryMethodName);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(getFlatJavaNamespaceHelper().getWhereParametersMethodName(inboundEvent));
    stringBuffer.append(TEXT_20);
    
    // Generate the method that returns the parameters for the query      
    FlatMCEventEntryLogicQueryWhereMethodTemplate whereMethodTemplate = new FlatMCEventEntryLogicQueryWhereMethodTemplate(getFlatGeneratorContext());
    // Set the template parameters for the method
    whereMethodTemplate.addTemplateParameter("MC", mc);
    // The nested template receives the same context, event and converter, so its parameter list is
    // derived from the same conversion as the FROM text.
    whereMethodTemplate.addTemplateParameter("INBOUND_EVENT", inboundEvent);
    whereMethodTemplate.addTemplateParameter("QUERY_CONVERTER", query);
    stringBuffer.append(TEXT_21);
    // Trimmed so that the nested output's leading and trailing whitespace does not disturb the
    // layout; the separator before it and the closing fragment after it provide the line breaks.
    stringBuffer.append(whereMethodTemplate.generate().trim());
    stringBuffer.append(TEXT_22);
    stringBuffer.append(TEXT_23);
    // The result is one chunk of class-body source: field, static block, query method and
    // parameter method, ending with a line separator.
    return stringBuffer.toString();
  }
}
