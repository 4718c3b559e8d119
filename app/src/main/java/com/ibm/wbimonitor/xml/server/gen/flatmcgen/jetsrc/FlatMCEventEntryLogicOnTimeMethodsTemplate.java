/*
 * Generates the Java source text for two methods of a monitoring context logic class. The first is
 * a query that selects the monitor contexts whose time-based trigger columns are due. The second
 * is a handler that opens a persistence manager around the superclass handler, and a
 * HIID-exclusion helper is emitted along with them. generate() reads the "MC" template parameter
 * and collects its on-time, eval-at-date-time and eval-at-time-each-day triggers. It joins fixed
 * text fragments with class names, column names and the schema name, in a fixed order, into one
 * string. When all three trigger lists are empty, only a line separator is produced.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/*
 *  Generates the on-time event entry methods of the FlatMCEvent Logic classes.
 */
public class FlatMCEventEntryLogicOnTimeMethodsTemplate extends ServerGeneratorTemplate
{

  /**
   * Holds the separator only while create() builds an instance, so that the NL field initializer
   * can read it during construction. It is static and shared, which is why create() is
   * synchronized.
   */
  protected static String nl;
  /**
   * Passes the separator to the NL initializer through the static nl field. The finally block
   * clears nl even if construction throws, so instances built later fall back to the system
   * separator.
   */
  public static synchronized FlatMCEventEntryLogicOnTimeMethodsTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    try {
      FlatMCEventEntryLogicOnTimeMethodsTemplate result = new FlatMCEventEntryLogicOnTimeMethodsTemplate();
      return result;
    } finally {
      nl = null;
    }
  }

  /**
   * NL ends every line of generated code. It is the system line.separator property whenever nl is
   * null, as it is for instances built through the context constructor.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  /**
   * The fragments are emitted in declaration order, with generated names spliced between them. The
   * query method returns and collects instances typed by the monitoring context interface class.
   */
  protected final String textCollectionOpen = NL + "\tprotected Collection<";
  protected final String textQueryMethodHeader = "> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange) throws OMRuntimeException {" + NL + "\t\tfinal String METHOD = \"queryOM_OnTimeEventEntry\";" + NL + "\t\t" + NL + "\t\tfinal Collection<";
  protected final String textInstancesDeclaration = "> instances = new ArrayList<";
  /**
   * The generated body takes the event creation time as the timestamp ts and reads the instance
   * limit from the config. It starts the WHERE clause with unerrored, not-deleted rows whose
   * routing partition is in the operational range or null. It then opens a parenthesis for the
   * trigger terms. The two range bounds become the first two query parameters.
   */
  protected final String textQueryBody = ">();" + NL + "\t\tfinal long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate();" + NL + "\t\tfinal List<Object> parameters = new ArrayList<Object>();" + NL + "\t\t" + NL + "\t\tXsDateTime currentTime = null;" + NL + "\t\ttry {" + NL + "\t\t\tcurrentTime = new XsDateTime(event.getEventParser().getCreationTime());  " + NL + "\t\t} catch (Exception e) {" + NL + "\t\t\tthrow new OMRuntimeException(\"Unable to locate creation time in this event!\", e);" + NL + "\t\t}" + NL + "\t\tfinal Timestamp ts = currentTime.getTimestamp();" + NL + "\t\t" + NL + "\t\t// Get only those that have not been processed...up to the limit" + NL + "\t\tfinal StringBuilder where = new StringBuilder();" + NL + "\t\twhere.append(\" IS_ERRORED = 0 and READY_FOR_DELETE = 0 and ((ROUTING_PARTITION >= ? and ROUTING_PARTITION <= ?) or (ROUTING_PARTITION is NULL)) and ( \"); // start of the trigger metric list" + NL + "\t\tparameters.add(new Long(operationalRange.getMinRoutingPartitionInclusive()));" + NL + "\t\tparameters.add(new Long(operationalRange.getMaxRoutingPartitionInclusive())); ";
  /**
   * Every trigger term after the first is prefixed by "or ", and each term "<column> <= ?" binds
   * ts. For example, columns A and B yield "( A <= ? or B <= ? ) " with ts added twice.
   */
  protected final String textOrClauseOnTime = NL + "\t\twhere.append(\"or \");";
  protected final String textNextEvalOpen = NL + "\t\twhere.append(\"";
  protected final String textNextEvalClose = " <= ? \");" + NL + "\t\tparameters.add(ts);";
  protected final String textOrClauseDateTime = NL + "\t\twhere.append(\"or \");";
  protected final String textDateTimeOpen = NL + "\t\twhere.append(\"";
  protected final String textDateTimeClose = " <= ? \");" + NL + "\t\tparameters.add(ts);";
  protected final String textOrClauseTimeEachDay = NL + "\t\twhere.append(\"or \");";
  protected final String textTimeEachDayOpen = NL + "\t\twhere.append(\"";
  protected final String textTimeEachDayClose = " <= ? \");" + NL + "\t\tparameters.add(ts);";
  /**
   * Closes the trigger list, appends the HIID exclusions, and logs the limit and clause. When FINE
   * XCT logging is on, it records the clause and parameters in an annotation. It then opens the
   * call to findLimitedMonitorContext, whose first argument is completed by the bean class name.
   */
  protected final String textQueryEnd = NL + "\t\twhere.append(\") \"); // end of the trigger metric list" + NL + "\t\texcludeHiids(hiidsToExclude, where, parameters);" + NL + "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"limit=\" + limit + \" where=\" + where);" + NL + "\t\t" + NL + "\t\tif (xctLogger.isLoggable(Level.FINE) && (Xct.isEnabled())) {" + NL + "\t\t\tAnnotation a = new Annotation(XctUtils.ROOT).add(" + NL + "\t\t\t\t\tnew Annotation(XctUtils.COMPONENT_KEY).add(XctUtils.COMP_MODEL_LOGIC)," + NL + "\t\t\t\t\tnew Annotation(XctUtils.METHOD_KEY).add(\"onTimeQueryForInstances\"));" + NL + "\t\t\taddModelAnnotations(a);" + NL + "\t\t\ta.add(new Annotation(\"where\").add(String.valueOf(where)));" + NL + "\t\t\ta.add(new Annotation(\"parameters\").add(String.valueOf(parameters)));" + NL + "\t\t\tXct.begin(a);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\ttry {" + NL + "\t\t\tfinal List<MonitorContext> existingMCs = mpm.findLimitedMonitorContext(";
  protected final String textFindMonitorContexts = ".getMonitorContextTemplate(), where.toString(), parameters, limit);" + NL + "\t\t\tfor (final MonitorContext mc : existingMCs) {" + NL + "\t\t\t\t";
  protected final String textInstanceDeclaration = " instance = new ";
  /**
   * The generated handler creates a MonitorPersistentManager for the schema, delegates to the
   * superclass handler, and then closes and nulls the manager in finally. The generated query
   * method reads the mpm field that this handler sets.
   */
  protected final String textLoopEnd = "(getConfig(), mpm, mc);" + NL + "\t\t\t\tinstances.add(instance);" + NL + "\t\t\t}" + NL + "\t\t\treturn instances;" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t} finally {" + NL + "\t\t\t// if the XCT end is not called, the call the chain will be pooched" + NL + "\t\t\tif (xctLogger.isLoggable(Level.FINE) && Xct.isEnabled()) {" + NL + "\t\t\t\tXct.end(new Annotation(XctUtils.ROOT));" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprotected void handleOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {" + NL + "\t\tmpm = null;" + NL + "\t\ttry {" + NL + "\t\t\tmpm = new MonitorPersistentManager(this.dataSource, \"";
  /**
   * maxInList comes from the system property and defaults to 999. excludeHiids adds nothing for a
   * null or empty list; otherwise it splits the HIIDs into NOT IN groups of at most maxInList.
   * With 1000 HIIDs, the first group gets one "?" before the inner loop and 998 inside it (i from
   * 1 to 998), making 999, and a second group " and HIID not in (?)" takes the last one.
   */
  protected final String textPersistentManagerEnd = "\");" + NL + "\t\t\tsuper.handleOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange, ret, stats);" + NL + "\t\t\t" + NL + "\t\t} catch (SQLException e) {" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t" + NL + "\t\t} finally {" + NL + "\t\t\tif (mpm != null) try {" + NL + "\t\t\t\tmpm.close();" + NL + "\t\t\t\tmpm = null;" + NL + "\t\t\t} catch (IOException e) {" + NL + "\t\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tpublic static final String InClauseMaxSizePropertyName = \"com.ibm.wbimonitor.mc.persistence.InClauseMaxSize\";" + NL + "\tprivate static final int maxInList = Integer.getInteger(InClauseMaxSizePropertyName, 999); " + NL + "\tprivate void excludeHiids(List<String> hiidsToExclude, StringBuilder sb, List<Object> parameters) {" + NL + "\t\tif (hiidsToExclude == null || hiidsToExclude.size() == 0) return;" + NL + "\t\t" + NL + "\t\tfinal Iterator<String> hiidIter = hiidsToExclude.iterator();" + NL + "\t\twhile (hiidIter.hasNext()) {" + NL + "\t\t\tsb.append(\" and HIID not in (?\");" + NL + "\t\t\tparameters.add(hiidIter.next());" + NL + "\t\t\tfor (int i = 1; hiidIter.hasNext() && i < maxInList; ++i) {" + NL + "\t\t\t\tsb.append(\",?\");" + NL + "\t\t\t\tparameters.add(hiidIter.next());" + NL + "\t\t\t}" + NL + "\t\t\tsb.append(\")\");" + NL + "\t\t}" + NL + "\t}";
  /**
   * Appended whether or not the methods are generated.
   */
  protected final String textTrailingNewline = NL;

  /**
   * These fields are filled from the context in the constructor and read through the accessors
   * below.
   */
  private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
  private NameMapper nameMapper = null;
  private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
  private FlatServerGeneratorContext flatGeneratorContext = null;

  public FlatMCEventEntryLogicOnTimeMethodsTemplate()
  {
    // Construction needs a generator context to supply the namespace helper and the name mappers.
    throw new RuntimeException("This constructor is not supported.");
  }

  /**
   * Creates new template instance using the specified FlatServerGeneratorContext.
   */
  public FlatMCEventEntryLogicOnTimeMethodsTemplate(FlatServerGeneratorContext flatGeneratorContext)
  {
    super(flatGeneratorContext);
    // Caches the context's helper and mappers so that generate() and the accessors do not have to
    // go back to the context.
    flatJavaNamespaceHelper = flatGeneratorContext.getFlatJavaNamespaceHelper();
    nameMapper = flatGeneratorContext.getNameMapper();
    possibleReplacementNameMapper = flatGeneratorContext.getPossibleReplacementNameMapper();
    this.flatGeneratorContext = flatGeneratorContext;
  }

  /**
   * Accessor for the generator context
   */
  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return flatGeneratorContext;
  }

  /**
   * Accessor for the javaNamespaceHelper.
   */
  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper()
  {
    return flatJavaNamespaceHelper;
  }

  /**
   * Accessor for the Name Mapper
   */
  public NameMapper getNameMapper()
  {
    return nameMapper;
  }

  /**
   * Accessor for the Possible Replacement Name Mapper.
   */
  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return possibleReplacementNameMapper;
  }

  // implements com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate.generate
  @Override
  @SuppressWarnings("unchecked")
  public String generate() throws ServerGeneratorException
  {
    final StringBuffer stringBuffer = new StringBuffer();

    // The "MC" parameter must be a MonitoringContextType, or this cast throws ClassCastException.
    MonitoringContextType monitoringContext = (MonitoringContextType) templateParameters.get("MC");
    // The interface name types the collection and the local variables. The bean class name is used
    // for the template lookup and for instantiation.
    String mcInterfaceClassName = getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(monitoringContext);
    String mcClassName = getFlatJavaNamespaceHelper().getFlatMCBeanClassname(monitoringContext);

    EList<TriggerType> onTimeTriggers = ModelUtil.getAllOnTimeTriggers(monitoringContext);
    EList<TriggerType> evalAtDateTimeTriggers = ModelUtil.getAllEvalAtDateTime(monitoringContext);
    EList<TriggerType> evalAtTimeEachDayTriggers = ModelUtil.getAllEvalAtTimeEachDay(monitoringContext);
    // only generate the methods if there is at least one trigger
    boolean generateMethods = !onTimeTriggers.isEmpty() || !evalAtDateTimeTriggers.isEmpty()
      || !evalAtTimeEachDayTriggers.isEmpty();

    // Computed even when no methods are generated; it is used only inside the handler's string
    // literal.
    String mcSchemaName = getNameMapper().getPersistentName(monitoringContext, "schema_name");

    // When no trigger list has entries, the output is just the trailing separator.
    if (generateMethods) {

      stringBuffer.append(textCollectionOpen);
      stringBuffer.append(mcInterfaceClassName);
      stringBuffer.append(textQueryMethodHeader);
      stringBuffer.append(mcInterfaceClassName);
      stringBuffer.append(textInstancesDeclaration);
      stringBuffer.append(mcInterfaceClassName);
      stringBuffer.append(textQueryBody);

      // loop thru the triggers' nextEvalTime attribute to build the query
      boolean firstTerm = true;
      // firstTerm is shared by all three loops, so "or " precedes every term except the first
      // overall, whichever list that term comes from.
      for (TriggerType trigger : onTimeTriggers) {
        // Counts evaluation-time intervals per trigger starting at 1 and resets for each trigger.
        // The second interval of a trigger passes "2" to the column-name mapping.
        int index = 0;
        for (TimeIntervalsType intervals : trigger.getEvaluationTime()) {
          ++index;
          // The column name is derived from the interval's containing trigger, together with the
          // "triggerNextEval" label and the index.
          String persistentName = getNameMapper().getPersistentNextEvalTime(
            (TriggerType) intervals.eContainer(), "triggerNextEval",
            Integer.toString(index));
          if (firstTerm)
            firstTerm = false;
          else {
            stringBuffer.append(textOrClauseOnTime);
          }
          stringBuffer.append(textNextEvalOpen);
          stringBuffer.append(persistentName);
          stringBuffer.append(textNextEvalClose);
        }
      }

      // loop thru the triggers' evalAtDateTime field
      for (TriggerType trigger : evalAtDateTimeTriggers) {
        for (ExpressionSpecificationType expr : trigger.getEvaluateAtDateTime()) {
          // Each evaluate-at-date-time expression maps to its own column, so a trigger with
          // several expressions yields several terms.
          String persistentName = getPossibleReplacementNameMapper().getTriggerEvalAtDateTimeColumnName(expr);
          if (firstTerm)
            firstTerm = false;
          else {
            stringBuffer.append(textOrClauseDateTime);
          }
          stringBuffer.append(textDateTimeOpen);
          stringBuffer.append(persistentName);
          stringBuffer.append(textDateTimeClose);
        }
      }

      // loop thru the triggers' evalAtTimeEachDay field
      for (TriggerType trigger : evalAtTimeEachDayTriggers) {
        for (ValueSpecificationType vs : trigger.getEvaluateAtTimeEachDay()) {
          // Each evaluate-at-time-each-day value maps to its own column, and each one contributes
          // a term compared against the same ts.
          String persistentName = getPossibleReplacementNameMapper().getTriggerEvalAtTimeEachDayColumnName(vs);
          if (firstTerm)
            firstTerm = false;
          else {
            stringBuffer.append(textOrClauseTimeEachDay);
          }
          stringBuffer.append(textTimeEachDayOpen);
          stringBuffer.append(persistentName);
          stringBuffer.append(textTimeEachDayClose);
        }
      }

      // Order matters here: textQueryEnd ends with "findLimitedMonitorContext(", so the bean class
      // name that follows forms "<Bean>.getMonitorContextTemplate()".
      stringBuffer.append(textQueryEnd);
      stringBuffer.append(mcClassName);
      stringBuffer.append(textFindMonitorContexts);
      // Emits "<Interface> instance = new <Bean>(getConfig(), mpm, mc);" for each monitor context
      // found.
      stringBuffer.append(mcInterfaceClassName);
      stringBuffer.append(textInstanceDeclaration);
      stringBuffer.append(mcClassName);
      stringBuffer.append(textLoopEnd);

      // The schema name lands inside the string literal passed to the MonitorPersistentManager
      // constructor.
      stringBuffer.append(mcSchemaName);
      stringBuffer.append(textPersistentManagerEnd);
    }

    stringBuffer.append(textTrailingNewline);
    // Returns the generated fragment, which ends with a line separator in both cases.
    return stringBuffer.toString();
  }
}
