package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * This class does persistent name computation. 
 * It computes the appropriate persistent name (in table, in subproperty
 * of table, etc. context) for general model elements (such as for
 * nondimensional tables, for attributes in tables, etc.) and is used
 * for preparing the OM to MM mappings.
 * 
 */
public class SQLNamespaceHelper {

  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2006.";

  private final Logger logger;

  /**
   * refers to an object in the state database.
   */
  public final static String DBTYPE_STATE = "state";

  /**
   * refers to an object in the run time database.
   */
  public final static String DBTYPE_RUNTIME = "runtime";

  /**
   * refers to an object in the data mart.
   */
  public final static String DBTYPE_DATAMART = "datamart";

  /**
   * Refers to the context's main representation in a database. This is the
   * default mode of naming things in a database.
   */
  public final static String CONTEXT_DEFAULT = "default";

  /**
   * Refers to an object expressed in terms of GMT.
   */
  public final static String CONTEXT_GMT = "GMT";

  /**
   * refers to a snapshot of the first kind of stopwatch.
   */
  public final static String CONTEXT_TIMER1 = "timer1";

  /**
   * refers to a snapshot of the second kind of stopwatch.
   */
  public final static String CONTEXT_TIMER2 = "timer2";

  /**
   * refers to a snapshot of the third kind of stopwatch.
   */
  public final static String CONTEXT_TIMER3 = "timer3";

  /**
   * refers to a dimension table name.
   */
  public final static String CONTEXT_DIMENSIONTABLE = "dimensiontable";

  /**
   * refers to an attribute name that is a surrogate key.
   */
  public final static String CONTEXT_DIMENSIONSK = "dimensionsk";

  /**
   * refers to an attribute name that is a unique model id.
   */
  public final static String CONTEXT_DIMENSIONID = "dimensionid";

  /**
   * refers to the name of a sequence generator for dimensions.
   */
  public final static String CONTEXT_DIMENSIONSEQUENCE = "dimensionsequence";

  /**
   * refers to the name of the OLAP cube as seen by programmatic access.
   */
  public final static String CONTEXT_CUBENAME = "cubename";

  /**
   * refers to the non-repeating trigger last execution time.
   */
  public final static String CONTEXT_NONREPEATINGSITUATION =
    "nonrepeatingsituation";

  /**
   * refers to the timestamp of the next evaluation time as a Timestamp type.
   */
  public final static String CONTEXT_ONTIMESITUATION = "ontimesituation";

  /**
   * refers to the name for stored procedures for this context.
   */
  public final static String CONTEXT_SPNAME = "spname";

  /**
   * refers to the snapshot of the first kind of stopwatch in milliseconds.
   * DEFINED TO PREVENT DUPLICATION WITH THE NORMALLY GENERATED NAMES.
   */
  public static final String CONTEXT_TIMER1_MILLIS = "timer1_millis";

  /**
   * refers to the timestamp of the next evaluation time as a numeric type
   * representing milliseconds. DEFINED TO PREVENT
   * DUPLICATION WITH THE NORMALLY GENERATED NAMES.
   */
  public static final String CONTEXT_ONTIMESITUATION_MILLIS =
    "ontimesituation_millis";

  /**
   * refers to the timestamp metric in milliseconds.
   * DEFINED TO PREVENT DUPLICATION WITH THE NORMALLY GENERATED NAMES.
   */
  public static final String CONTEXT_TIMESTAMP_METRIC_MILLIS =
      "timestamp_metric_millis";

  /*
   * Mappings of model element id to persistent name.
   */
  private Hashtable mappings;

  /**
   * Keyed by dbID, a NUL separator, then mcID, and valued by the cache key. makeUnique reads it to
   * find names already taken in a scope.
   */
  private Hashtable inverseMappings;

  /**
   * Creates an SQLNamespaceHelper.
   */
  public SQLNamespaceHelper() {
    logger = Logger.getLogger(SQLNamespaceHelper.class.getName());
    mappings = new Hashtable();
    inverseMappings = new Hashtable();
  }

  /**
   * The handler is attached to a logger owned by this helper instance, whose parent is the shared
   * logger for this class.
   */
  public SQLNamespaceHelper(Handler logHandler) {
    logger = Logger.getAnonymousLogger();
    logger.setParent(Logger.getLogger(SQLNamespaceHelper.class.getName()));
    logger.addHandler(logHandler);
    mappings = new Hashtable();
    inverseMappings = new Hashtable();
  }

  /**
   * Compute appropriate table name to hold monitoring context data. 
   * Note that there are no case 
   * requirements in this part of the specification, and as such we may
   * simply uppercase all strings that are used to form table names. We 
   * will only uniquify persistent names here to guard against weird characters
   * getting in there, in particular lowercase which is what generated uniquifiers
   * do.
   * 
   * @param monitoringContext The monitoring context for which to get the persistent
   * name.
   * @return The computed persistent name.
   */
  public String getTableNameForMonitoringContext(
      MonitoringContextType monitoringContext)
  {
    String result = getPersistentName(monitoringContext, DBTYPE_STATE,
                                    CONTEXT_DEFAULT);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getTableNameForMonitoringContext(MonitoringContextType monitoringContext)",
              new StringBuffer("Exit. ").append(
                      monitoringContext.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a metric in a monitoring context instance
   * The name will be returned in the DEFAULT (AKA XSD compatible) state database 
   * context. Metrics of type date, time or dateTime are returned in the
   * timestamp_metric_millis context.
   * 
   * @param metric The metric for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForMetric(MetricType metric) {
    String result = null;
    // The type must be this EMF QName; its local part decides the column kind.
    QName metricType = (QName) metric.getType();
    // Date, time and dateTime metrics get the millisecond column with "MMS_", and all others "M_".
    // Both share one cached dbID, so the prefix alone keeps the two columns apart.
    if (metricType.getLocalPart().equals("date") ||
        metricType.getLocalPart().equals("time") ||
        metricType.getLocalPart().equals("dateTime")) result = getPersistentName(metric, DBTYPE_STATE,
                                                                                 CONTEXT_TIMESTAMP_METRIC_MILLIS);
    else result = getPersistentName(metric, DBTYPE_STATE,
                                    CONTEXT_DEFAULT);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(),
                  "getColumnNameForMetric(MetricType metric)", new StringBuffer("Exit. ")
                          .append(metric.getId()).append(" --> ").append(result)
                          .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a MetricType in a monitoring context 
   * instance. The name will be returned in the DEFAULT (AKA XSD compatible)
   * state database context as a timestamp type. 
   * 
   * Example: 
   * 
   * <pre>
   * select col4 into v_col4 from context3 
   * join ct..... on... 
   * join stream on....and col3=:event.col3 and col4... ?
   * </pre>
   * 
   * In the above, the column could be a Metric. In order to retrieve the correct 
   * column name, explicitly call this getter to get the column into the timestamp
   * type. 
   * 
   * Other cases use the regular getColumnNameForMetric().
   * 
   * @param metric The metric for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForTimestampMetricAsTimestamp(MetricType metric) {
    // This always uses the default context, so a date/time metric gets its "M_" timestamp column
    // rather than the "MMS_" column from getColumnNameForMetric.
    String result = getPersistentName(metric, DBTYPE_STATE,
                                    CONTEXT_DEFAULT);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForTimestampMetricAsLong(MetricType metric)",
              new StringBuffer("Exit. ").append(
                      metric.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a counter in a monitoring context instance
   * The name will be returned in the DEFAULT (AKA XSD compatible) state database 
   * context.
   * 
   * @param counter The counter for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForCounter(CounterType counter) {
    String result = getPersistentName(counter, DBTYPE_STATE,
                                    CONTEXT_DEFAULT);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, getClass().getName(),
                  "getColumnNameForCounter(CounterType counter)", new StringBuffer(
                          "Exit. ").append(counter.getId()).append(" --> ")
                          .append(result).toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold the value of the stopwatch's timer1 field
   * plus the time the stopwatch was active.  My name 'snapshot' is misleading.  A stopwatch by definition records the 
   * accumulation of time over several starts and stops.  Currently, the stopwatch implementation accumulates the time in 
   * a timer1 field.  This is why the stopwatchs snapshot is the timer one value.  It is the responsiblity of the state provider
   * writter to generate the necessary SQL to propagate this value.
   * 
   * The name will be returned in the database as a Numeric(18,0) type "timer1_millis". 
   * Ex. "SNAPSHOT     NUMBER(18,0)" 
   * The oracle max for number is 38, SQL Server is 18
   * 
   * @param stopwatch The stopwatch for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForStopwatchSnapshot(StopwatchType stopwatch) {
    // The "T1M_" column; the timestamp form below gets "T1_" on the same dbID.
    String result = getPersistentName(stopwatch, DBTYPE_STATE,
                                      CONTEXT_TIMER1_MILLIS);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForStopwatchSnapshot(StopwatchType stopwatch)",
              new StringBuffer("Exit. ").append(
                      stopwatch.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold the value of the stopwatch's timer1 field 
   * plus the time the stopwatch was active.  My name 'snapshot' is misleading.  A stopwatch by definition records the 
   * accumulation of time over several starts and stops.  Currently, the stopwatch implementation accumulates the time in 
   * a timer1 field.  This is why the stopwatchs snapshot is the timer one value.  It is the responsiblity of the state provider
   * writter to generate the necessary SQL to propagate this value.
   * 
   * The name will be returned in the database as a Timestamp type "timer1". 
   * Ex. "SNAPSHOT   TIMESTAMP(3) " 
   * 
   * @param stopwatch The stopwatch for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForStopwatchSnapshotAsTimestamp(
      StopwatchType stopwatch)
  {
    String result = getPersistentName(stopwatch, DBTYPE_STATE,
                                      CONTEXT_TIMER1);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForStopwatchSnapshot(StopwatchType stopwatch)",
              new StringBuffer("Exit. ").append(
                      stopwatch.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold the value of the accumulated time that the stopwatch has been active (timer2).
   * The name will be returned in the database. THIS IS A NUMERICAL TYPE TO SUPPORT VERY LARGE VALUES.
   * "timer2"
   * 
   * @param stopwatch The stopwatch for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForStopwatchAccumulated(StopwatchType stopwatch) {
    String result = getPersistentName(stopwatch, DBTYPE_STATE,
                                    CONTEXT_TIMER2);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForStopwatchAccumulated(StopwatchType stopwatch)",
              new StringBuffer("Exit. ").append(
                      stopwatch.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold the value of the stopwatch's counter field.
   * The name will be returned in the database. THIS IS A NUMERICAL TYPE TO SUPPORT VERY LARGE VALUES.
   * "timer3"
   * 
   * @param stopwatch The stopwatch for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForStopwatchCounter(StopwatchType stopwatch) {
    String result = getPersistentName(stopwatch, DBTYPE_STATE,
                                    CONTEXT_TIMER3);
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForStopwatchCounter(StopwatchType stopwatch)",
              new StringBuffer("Exit. ").append(
                      stopwatch.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a next evaluation time in a monitoring context instance
   * The name will be returned in the DEFAULT (AKA XSD compatible) state database 
   * context.
   * 
   * @param evaluationTime The evaluation time for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForTriggerNextEvaluationTime(
                                                          TimeIntervalsType evaluationTime)
  {
    // The entry's container must be a TriggerType. The entry's index in that trigger's list tells
    // several evaluation times of one trigger apart.
    TriggerType trigger = (TriggerType) evaluationTime.eContainer();
    // Example: a trigger whose id trims to "LATE", with this entry first in its list, gives
    // "OTM_LATE_0". String.valueOf turns a null name into the text "null".
    String result = new StringBuffer(String.valueOf(getPersistentName(trigger,
                                                                      DBTYPE_STATE, CONTEXT_ONTIMESITUATION_MILLIS))).append("_").append(trigger.getEvaluationTime().indexOf(
            evaluationTime)).toString();
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForTriggerNextEvaluationTime(TimeIntervalsType evaluationTime)",
              new StringBuffer("Exit. ").append(
                      trigger.getId()).append(".et.").append(
                      trigger.getEvaluationTime().indexOf(evaluationTime))
                      .append(" --> ").append(result).toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a next evaluation time
   * as a timestamp type.
   * 
   * @param evaluationTime The evaluation time for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForTriggerNextEvaluationTimeAsTimestamp(
                                                          TimeIntervalsType evaluationTime)
  {
    TriggerType trigger = (TriggerType) evaluationTime.eContainer();
    // This matches the millisecond form but with "OTS_". Both share the trigger's cached dbID,
    // e.g. "OTS_LATE_0" beside "OTM_LATE_0".
    String result = new StringBuffer(String.valueOf(getPersistentName(trigger,
                                                                      DBTYPE_STATE, CONTEXT_ONTIMESITUATION))).append("_").append(trigger.getEvaluationTime().indexOf(
            evaluationTime)).toString();
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForTriggerNextEvaluationTime(TimeIntervalsType evaluationTime)",
              new StringBuffer("Exit. ").append(
                      trigger.getId()).append(".et.").append(
                      trigger.getEvaluationTime().indexOf(evaluationTime))
                      .append(" --> ").append(result).toString());
    }
    return result;
  }

  /**
   * Compute appropriate column name to hold a the last execution time of a non-periodic trigger in a monitoring context instance
   * The name will be returned in the DEFAULT (AKA XSD compatible) state database 
   * context.
   * 
   * @param trigger The trigger for which to get the persistent name.
   * @return The computed persistent name.
   */
  public String getColumnNameForTriggerLastExecuted(TriggerType trigger)
  {
    String result = getPersistentName(trigger, DBTYPE_STATE,
                                      CONTEXT_NONREPEATINGSITUATION);

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(
              Level.FINER,
              getClass().getName(),
              "getColumnNameForTriggerLastExecuted(TriggerType trigger)",
              new StringBuffer("Exit. ").append(
                      trigger.getId()).append(" --> ").append(result)
                      .toString());
    }
    return result;

  }

  /**
   * Compute the persistent name of a given model element. The persistent
   * name of any model element is unique within the scope of the containing
   * monitoring context, and is a valid identifier.
   * 
   * The persistent name must remain unchanged for a given model element
   * across the lifetime of that model element.
   * 
   * Context keys are lowercase because they are part of the namespace of the
   * model objects.
   * 
   * @param modelElement The model element to get a persistent name for.
   * @param dbType The type of database to get an object name for. Valid types are
   * 
   * DBTYPE_STATE, DBTYPE_RUNTIME, and DBTYPE_DATAMART.
   * 
   * @param context The context of the naming. You can name a dimensional attribute 
   * in many different ways based on the perspective. 
   * 
   * "default" name is the name of the object as they appear in the authoring tool. 
   * Available contexts are the CONTEXT_ constants of this class.
   *   
   * @return A valid name to reference model objects in the database. 
   * This name includes the table name or column name, as appropriate for the context.
   */
  public String getPersistentName(NamedElementType modelElement,
                                      String dbType, String context)
  {
    /*
     * This id may be one of three kinds:
     * <ul>
     * <li>A context id</li> <li>A datamart table type (fact or dimension);
     * specified by DBTYPE_DATAMART</li> <li>An intermediate table
     * (table).metricid (column)</li>
     * </ul>
     */

    String mcID = null;
    String bmeID = null;
    // mcID is the scope in which a name must be unique. Contexts and dimension names share the
    // single scope "MCTABLE", and cube names the scope "CUBENAME", across the whole model. Other
    // elements are scoped by the dotted id of their container.
    String persistentName = null;

    // Set the mcId to display the name the user sees except for cubename, dimensiontable
    // dimensionsk, dimensionid, dimensionsequence
    // This code knows contexts and model objects, it does not know the
    // association between them, so we push the work back
    if (((modelElement instanceof ContextType) && !CONTEXT_CUBENAME.equals(context))
        || CONTEXT_DIMENSIONSK.equals(context)
        || CONTEXT_DIMENSIONTABLE.equals(context)
        || CONTEXT_DIMENSIONID.equals(context)
        || CONTEXT_DIMENSIONSEQUENCE.equals(context))
      mcID = "MCTABLE"; // The Monitoring Context annotation ID for
    // non-dimensional tables

    else if (CONTEXT_CUBENAME.equals(context)) mcID = "CUBENAME"; // The Monitoring Context annotation ID for cube names

    else
    /* Otherwise, it's an intermediate table or an attribute */
    {
      // Precondition: outside these special contexts the element's direct container must be a
      // ContextType.
      ContextType mc = (ContextType) modelElement.eContainer();
      mcID = getID(mc);
    }

    // Omit cubename, and dimension table, dimension sk, dimension id,
    // dimensionsequence
    // from the modelElementID
    if (CONTEXT_DIMENSIONTABLE.equals(context)
        || CONTEXT_DIMENSIONSK.equals(context)
        || CONTEXT_DIMENSIONID.equals(context)
        || CONTEXT_DIMENSIONSEQUENCE.equals(context))
    {
      // Dimension contexts end here. Contexts and triggers get null, and any other element throws,
      // so no dimension name is ever computed or cached.
      if ((modelElement instanceof ContextType)
          || (modelElement instanceof TriggerType)) return null;

      throw new UnsupportedOperationException("Unsopported codepath taken (line: 171).");
    }
    else
    {
      // Cube names exist only for ContextType. Other elements get null before anything is cached.
      if (CONTEXT_CUBENAME.equals(context)
          && !(modelElement instanceof ContextType)) return null;

      bmeID = getID(modelElement);
    }
    
    //If the modelElement has a datatype associated with it, append 
    //the datatype to id to avoid persistent names conflicts between
    //metrics with same name but differing datatypes.
    
    String dataType = "";
    // The type's string form joins only the cache key. The candidate name below still comes from
    // getId alone.
    if(modelElement instanceof BaseMetricType)
      dataType = BaseMetricType.class.cast(modelElement).getType().toString();
    
    // The cache key holds neither context nor dbType, so every context of one element reuses the
    // dbID made on its first call and only the prefix chosen below differs, e.g. "M_X" beside
    // "MMS_X". The length limit of that first call sticks for all later contexts.
    bmeID = bmeID + dataType;
    

    /* Find out if we already know the persistent name */
    String dbID = (String) mappings.get(bmeID);

    // If the name was not found in the mappings for the state or runtime databases,
    // compute the name and store it.
    if (dbID == null)
    {
      String name = null;

      if (CONTEXT_DIMENSIONTABLE.equals(context)
          || CONTEXT_DIMENSIONSK.equals(context)
          || CONTEXT_DIMENSIONID.equals(context)
          || CONTEXT_DIMENSIONSEQUENCE.equals(context))

      {
        throw new UnsupportedOperationException("Unsopported codepath taken (line: 226).");
      }
      else
      {

        /* Cube names of monitoring contexts are not supported */
        if (CONTEXT_CUBENAME.equals(context)
            && (modelElement instanceof MonitoringContextType))
        {
          throw new UnsupportedOperationException("Unsopported codepath taken (line: 234).");
        }
        else
        {

          name = modelElement.getId();

          /* Compute a unique identifier from the model element ID */

          if (CONTEXT_CUBENAME.equals(context))
          {
            String candidatePN = name;
            dbID = makeUnique(candidatePN, mcID, 128, DBTYPE_STATE
                    .equals(dbType));
          }
          else if (CONTEXT_ONTIMESITUATION_MILLIS.equals(context)
              || CONTEXT_ONTIMESITUATION.equals(context)
              || CONTEXT_NONREPEATINGSITUATION.equals(context))
          {
            // Trigger names are capped at 20, leaving room for a prefix of at most 4 characters
            // and the "_index" suffix added for evaluation times.
            String candidatePN = trimString(name, 20);

            // An empty id trims to an empty string. "null", uppercased to "NULL" by makeUnique,
            // keeps the name non-empty.
            if (candidatePN.equals("")) candidatePN = "null";
              
            dbID = makeUnique(candidatePN, mcID, 20, DBTYPE_STATE
                    .equals(dbType));
          }
          else
          {
            // 26 plus the longest prefix, 4 characters ("CTX_", "MMS_", "T1M_"), keeps these names
            // within 30.
            String candidatePN = trimString(name, 26);

            if (candidatePN.equals("")) candidatePN = "null";
              
            dbID = makeUnique(candidatePN, mcID, 26, DBTYPE_STATE
                    .equals(dbType));
          }
        }
      }

      /* Map and reverse map the computed value so we don't do it again */
      mappings.put(bmeID, dbID);
      // This uses the same dbID+mcID key that makeUnique checks, which is what reserves the name
      // for later calls.
      inverseMappings.put(new StringBuffer(String.valueOf(dbID)).append('\u0000').append(mcID).toString(), bmeID);
    }

    /* We already knew the persistent name or it has been computed */
    {
      // Prefix and validate the return record.
      String prefix = "";
      boolean validPrefix = false;

      if (!CONTEXT_DIMENSIONID.equals(context)
          && !CONTEXT_CUBENAME.equals(context))
      {
        if (modelElement instanceof ContextType)
        {
          if (CONTEXT_DEFAULT.equals(context))
          {
            if (DBTYPE_STATE.equals(dbType))
            {
              prefix = "CTX_";
              validPrefix = true;
            }
            else if (DBTYPE_RUNTIME.equals(dbType))
            {
              prefix = "CTR_";

              validPrefix = true;
            }
            else if (DBTYPE_DATAMART.equals(dbType))
            {
              prefix = "FCT_";
              validPrefix = true;
            }
          }
          else if (CONTEXT_SPNAME.equals(context) )
          {
            prefix = "SP_";

            validPrefix = true;
          }
        }
        else if (CONTEXT_DIMENSIONTABLE.equals(context)
            && DBTYPE_DATAMART.equals(dbType))
        {

          prefix = "DIM_";
          validPrefix = true;
        }
        else if (CONTEXT_DIMENSIONSK.equals(context)
            && DBTYPE_DATAMART.equals(dbType))
        {
          prefix = "SK_";

          validPrefix = true;
        }
        else if (CONTEXT_DIMENSIONSEQUENCE.equals(context)
            && DBTYPE_DATAMART.equals(dbType))
        {
          prefix = "SEQ_";

          validPrefix = true;
        }
        else if (modelElement instanceof TriggerType
            && CONTEXT_NONREPEATINGSITUATION.equals(context)
            && DBTYPE_STATE.equals(dbType))
        {
          prefix = "NRS_";

          validPrefix = true;
        }
        else if (modelElement instanceof TriggerType
            && CONTEXT_ONTIMESITUATION.equals(context)
            && DBTYPE_STATE.equals(dbType))
        {
          prefix = "OTS_";

          validPrefix = true;
        }
        else if (modelElement instanceof TriggerType
            && CONTEXT_ONTIMESITUATION_MILLIS.equals(context)
            && DBTYPE_STATE.equals(dbType))
        {
          prefix = "OTM_";
          validPrefix = true;

        }
        else if (modelElement instanceof CounterType
                 && CONTEXT_DEFAULT.equals(context))
        {
          prefix = "C_";
          validPrefix = true;
        }
        else if (modelElement instanceof MetricType)
        {
          if (CONTEXT_GMT.equals(context) && DBTYPE_DATAMART.equals(dbType))
          {
            prefix = "M_";
            validPrefix = true;
          }
          else if (CONTEXT_DEFAULT.equals(context))
          {
            prefix = "M_";
            validPrefix = true;
          }
          else if (CONTEXT_TIMESTAMP_METRIC_MILLIS.equals(context))
          {
            prefix = "MMS_";
            validPrefix = true;
          }
        }
        else if (modelElement instanceof StopwatchType)
        {
          if (CONTEXT_DEFAULT.equals(context)
              && (DBTYPE_RUNTIME.equals(dbType) || DBTYPE_DATAMART
                      .equals(dbType)))
          {
            prefix = "T1_";
            validPrefix = true;
          }
          else if (DBTYPE_STATE.equals(dbType)
              && (CONTEXT_TIMER1.equals(context)))
          {
            prefix = "T1_";

            validPrefix = true;
          }
          else if (DBTYPE_STATE.equals(dbType)
              && (CONTEXT_TIMER1_MILLIS.equals(context)))
          {
            prefix = "T1M_";
            validPrefix = true;
          }
          else if (DBTYPE_STATE.equals(dbType)
              && (CONTEXT_TIMER2.equals(context)))
          {
            prefix = "T2_";
            validPrefix = true;
          }
          else if (DBTYPE_STATE.equals(dbType)
              && (CONTEXT_TIMER3.equals(context)))
          {
            prefix = "T3_";
            validPrefix = true;
          }
        }
      }
      else if (CONTEXT_CUBENAME.equals(context)
          || CONTEXT_DIMENSIONID.equals(context))
      {
        // Cube names carry no prefix.
        validPrefix = true;
      }

      // Combinations with no rule, such as a counter outside the default context, return null. The
      // dbID computed above stays cached and reserved.
      if (!validPrefix) {
        persistentName = null;
      } else {
        persistentName = new StringBuffer(String.valueOf(prefix)).append(dbID).toString();
      }
    }

    return persistentName;
  }

  /**
   * This method returns a candidate identifier from a given persistent id
   * Use this method when you know the persistent Id, and want to compute the id.
   * 
   * @param persistentName The persistent name.
   * @param context This context is DBTYPE_STATE, or contexts passed above.
   * @return identifier computed from the persistent id, using the context equal to
   * the two parameters.
   */
  public String idFromPersistentName(String persistentName, String context) {
    if (CONTEXT_CUBENAME.equals(context)
        || CONTEXT_DIMENSIONID.equals(context))
    {
      ;
    }
    else
    {
      // This strips through the first underscore, which ends every prefix: "MMS_ORDER" gives
      // "ORDER". A name with no underscore, or only a leading one, is returned unchanged. The
      // result is the dbID, not the model id.
      int offset = persistentName.indexOf('_');

      if (offset > 0)
      {
        persistentName = persistentName.substring(offset + 1);
      }
    }

    return persistentName;
  }

  /** Call this before re-importing */
  public void purgeOMMappings() {
    // Both tables are replaced together. Otherwise names from an earlier import stay reserved, and
    // a new element whose name matches one of them throws for state.
    mappings = new Hashtable();
    inverseMappings = new Hashtable();
  }

  /**
   * trimString takes in a string and trims it according to the rules specified below.
   * 
   * @param toTrim The string to trim.
   * @param length The maximum length of the returned string.
   * @return A trimmed version of the String toTrim.
   */
  private String trimString(String toTrim, int length)
  {

    // convert to uppercase
    toTrim = toTrim.toUpperCase();

    // get DBCS and non-DBCS characters from toTrim
    StringBuffer ascii = new StringBuffer("");
    StringBuffer dbcs = new StringBuffer("");

    // Characters are split, not replaced. A-Z, 0-9 and _ keep their order, and every other
    // character (spaces, punctuation, letters still outside A-Z after uppercasing) feeds the hash
    // appended at the end. Position is lost, so "A-B" and "AB-" both give "AB" plus the same hash
    // and meet in makeUnique.
    for (int i = 0; i < toTrim.length(); i++)
    {
      char c = toTrim.charAt(i);
      // anything between A-Z or _ or 0-9
      if (((c >= 'A') && (c <= 'Z')) || (c == '_') || ((c >= '0') && (c <= '9')))
          ascii.append(c);
      else dbcs.append(c);
    }

    // Every Java platform supports UTF-8, so the catch below never runs and trimmedName is set
    // before its length is read.
    StringBuffer trimmedName = null;
    // compute the hash & add it
    try
    {
      String dbcsString = dbcs.toString();
      // Example: "café" uppercases to "CAFÉ". "CAF" is kept, and the two UTF-8 bytes of "É" hash
      // to "HC", giving "CAFHC". An id made only of A-Z, 0-9 and _ gets no hash characters.
      trimmedName = ascii.append(computeHash(dbcsString.getBytes("UTF-8")));
    }
    catch (UnsupportedEncodingException ex)
    {
      // Utf-8 support is mandated by Java.
    }

    
    
    // loop through vowels and underbars, removing them till name <= length or we 
    // run out on the name
    if (trimmedName.length() > length)
    {

      boolean loop = true;
      
      // Each pass removes one vowel or underscore, the rightmost one, because the string is
      // reversed around a first-match trimmer. Example at length 20: "CUSTOMERORDERNUMBERVALUE"
      // (24) loses E, U, A and then the E of NUMBER, giving "CUSTOMERORDERNUMBRVL". A hard cut
      // follows if no vowels remain and the name is still too long.
      while (loop)
      {
      // move from right to left.  Remove case insensitive vowels and underbars.
        StringBuffer temp = new StringBuffer(trimmedName.toString());
        
        trimmedName.reverse();
        trimmedName = trimmer("[AEIOUaeiou_]", trimmedName.toString(), false);
        trimmedName.reverse();
        
        // If no vowel or underscore was left, the pass changed nothing and the loop ends.
        if (temp.toString().equals(trimmedName.toString()))
        {
          //No vowels or underbars were replaced.  The regex trimmer created a new StringBuffer but the
          //contents are the same as the old.
          break;
        }
       
        if (trimmedName.length() <= length)
        {
          break;
        }
      }
      
      // cut the string at maxelements
      if (trimmedName.length() > length)
          trimmedName.delete(length, trimmedName.length());
    }

    return trimmedName.toString();
  }

  // computeHash computes a quick hash of the byteArray passed by taking the
  // bytes in chunks of four and XORing the high order bits with the low
  // order bits of each byte and using the result to look up a character from a
  // string
  // returns the characters of the hash computed
  private StringBuffer computeHash(byte[] bytes)
  {

    // The alphabet has 32 characters with no A, E, I, O or underscore, but U sits at index 16.
    // Only the first loop can reach index 16 and above, and a U it emits may be removed by vowel
    // trimming, which starts from the right where the hash sits.
    String hashes = "BCDFGHJKLMNPQRSTUVWXYZ0123456789";
    StringBuffer hashVal = new StringBuffer("");
    // Output is grouped by byte index mod 4, not by position: indices 0, 4, 8 and so on first,
    // then 1, 5, 9, and so on. One character is produced per byte, so the hash is as long as the
    // byte count. For the bytes C3 89: 6 XOR 3 = 5 gives "H", then 8 XOR 9 = 1 gives "C".
    byte temp;

    // compute first character of hash
    for (int i = 0; i < bytes.length; i = i + 4)
    {
      // get the high three bits and the low five bits
      temp = (byte) ((bytes[i] & 224) >> 5); // (11100000)
      // The mask is applied before the shift, so the high part is 0..7 whatever the byte's sign.
      // XORed with 0..31 it stays within 0..31. The nibble loops below only reach 0..15.
      byte temp1 = (byte) (bytes[i] & 31); // (00011111)
      // XOR
      temp = (byte) (temp ^ temp1);
      // get the character from that place & append it to the hashed string
      hashVal.append(hashes.charAt(temp));
    }

    // compute second character of hash
    for (int i = 1; i < bytes.length; i = i + 4)
    {
      // get the high four bits and the low four bits
      temp = (byte) ((bytes[i] & 240) >> 4); // (11110000)
      byte temp1 = (byte) (bytes[i] & 15); // (00001111)
      // XOR
      temp = (byte) (temp ^ temp1);
      // get the character from that place & append it to the hashed string
      hashVal.append(hashes.charAt(temp));
    }

    // compute third character of hash
    for (int i = 2; i < bytes.length; i = i + 4)
    {
      // get the high four bits and the low four bits
      temp = (byte) ((bytes[i] & 240) >> 4); // (11110000)
      byte temp1 = (byte) (bytes[i] & 15); // (00001111)
      // XOR
      temp = (byte) (temp ^ temp1);
      // get the character from that place & append it to the hashed string
      hashVal.append(hashes.charAt(temp));
    }

    // compute fourth character of hash
    for (int i = 3; i < bytes.length; i = i + 4)
    {
      // get the high four bits and the low four bits
      temp = (byte) ((bytes[i] & 240) >> 4); // (11110000)
      byte temp1 = (byte) (bytes[i] & 15); // (00001111)
      // XOR
      temp = (byte) (temp ^ temp1);
      // get the character from that place & append it to the hashed string
      hashVal.append(hashes.charAt(temp));
    }

    return hashVal;
  }

  /**
   * the trimmer() method removes characters from a String based on a regular
   * expression provided.
   * 
   * @param regexp A regular expression.
   * @param toLegalize The string to process.
   * @param trimall If true, all occurrences of the expression will be trimmed.
   * If false, only the first occurrence of the expression will be trimmed.
   * @return A string trimmed according to regexp.
   * 
   * @see Pattern
   */
  private StringBuffer trimmer(String regexp, String toLegalize,
      boolean trimall)
  {
 
    // Only the first-match form is used in this class. With an empty replacement,
    // appendReplacement plus appendTail rebuild the string without that match.
    Pattern p = Pattern.compile(regexp);
   
    Matcher m = p.matcher(toLegalize);
  
    StringBuffer trimmed = new StringBuffer();
        
   if (trimall)
    {
      // runmatcher in a while as appendReplacement appends the replaced sequence
      // to the end of the Stringbuffer trimmed.
      while (m.find())
          m.appendReplacement(trimmed, "");
      m.appendTail(trimmed);
      
      return trimmed;
    }
   else
   {
    //use an if so that only the first occurrence is replaced.
     if (m.find())
      m.appendReplacement(trimmed, "");
    m.appendTail(trimmed);
    
    return trimmed;
   }
  }

  /**
   * Uses candidatePN as persistentName. Uniquifies where necessary, and
   * truncates where necessary based on rules. The rules are as follows -
   * 
   * <ol>
   * <li>Always return a uniquified candidate name</li>
   * <li>Never generate a name with duplicates on state db</li>
   * <li>Generate a name with duplicates in the secondary database</li>
   * <li>Generate a valid name</li>
   * <li>A name can contain only letters (A-Z), digits (0-9), and
   * underscore</li>
   * <li>No name can contain DBCS or spaces</li>
   * <li>Trimming should only leave out vowels and underbars</li>
   * </ol>
   * 
   * @param candidatePN The computed candidate persistent name.
   * @param mcID String representing the Monitoring Context that 
   * owns this persistent name.
   * @param maxLength The maximum length for the candidate
   * persistent name in the database that we are naming this
   * for.
   * @param forStateDB If this name is being generated for the state database,
   * then a name which is a duplicate will cause the DuplicatePersistentIDException
   * to be thrown. If this name is not being generated for state,
   * then we do not flag duplicate names as an exception.
   * 
   * @return A uniquified name with respect to the instance mcID, and truncated
   * to the maximum length allowed for the PN.
   */
  private String makeUnique(String candidatePN, String mcID,
      int maxLength, boolean forStateDB)
  {
    // Uppercasing here matters for cube names, which skip trimString and so keep their length and
    // characters. For them the 128 limit only applies once a suffix is added.
    candidatePN = candidatePN.toUpperCase();
    String original = candidatePN;
    int i = 1;
    boolean unique = false;

    while (!unique)
    {
      unique = true;

      if (inverseMappings.get(new StringBuffer(String.valueOf(candidatePN)).append('\u0000').append(
                              mcID).toString()) != null)
      {
        // State requests never get a suffix: any candidate already reserved for this mcID, by any
        // database type, throws, so a state name depends only on the element's id. Only runtime
        // and datamart requests fall through to numbering.
        if (forStateDB) { throw new DuplicatePersistentIDException(candidatePN); }
        unique = false;
      }
      if (!unique)
      {
        // Suffixes start at 2, so the first clash of "ORDER" gives "ORDER2", then "ORDER3".
        i++;
        // Each try starts from the original, so suffixes never stack. When the sum exceeds
        // maxLength the suffix replaces the tail: a 26-character original with suffix "10" keeps
        // its first 24 characters.
        String suffix = new String(String.valueOf(i));
        // the new persistent name should be the trimmed one, if
        // the count is long it might cross the max length.
        if (original.length() + suffix.length() > maxLength)
        {
          // trim the persistentname so that persistent name
          // + count is less than maxLength
          candidatePN =
                  new StringBuffer(String.valueOf(original.substring(0,
                                                     maxLength - suffix.length())))
                          .append(suffix).toString();
        }
        else
        {
          candidatePN =
                  new StringBuffer(String.valueOf(original)).append(suffix).toString();
        }
      }
    }

    return candidatePN;
  }

  /*
   * This returns a String that is the absolute ID (like a QName) of a model element.
   */
  private static String getID(NamedElementType element)
  {
    // This builds a dotted path from the element outward, e.g. "total.order.sales" for metric
    // "total" in context "order" inside "sales". It stops at the first container that is not a
    // NamedElementType.
    StringBuffer id = new StringBuffer(element.getId());

    EObject parent = element.eContainer();
    while (parent != null && parent instanceof NamedElementType)
    {
      // add the Ids of the containing elements
      id.append(new StringBuffer(".").append(((NamedElementType) parent).getId()).toString());
      parent = parent.eContainer();
    }

    return id.toString();
  }

  public static class DuplicatePersistentIDException extends RuntimeException
  {
    /**
     * Only makeUnique creates this. The id is the uppercased candidate that was already taken.
     */
    private DuplicatePersistentIDException(String duplicatePersistantId)
    {
      super(new StringBuffer("Duplicate persistent id found: ").append(
                      duplicatePersistantId).toString());
      this.duplicatePersistantId = duplicatePersistantId;
    }

    public String getPersistentId()
    {
      return duplicatePersistantId;
    }

    private String duplicatePersistantId;

  }

}
