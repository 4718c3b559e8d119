/*
 * Ties a monitor model's event processing to a relational store. Each handle override opens a
 * MonitorPersistentManager over the runtime DataSource, stores it in the mpm field, runs the
 * inherited handler and closes the manager in a finally block. The query and create hooks read
 * mpm, so they only have a usable manager while one of those handle calls is running.
 * Inbound-event lookups bind a single starting-process-instance value, taken from the event by
 * XPath, into a fixed SELECT. The time-based lookup builds its WHERE clause from the
 * routing-partition range, the event creation time and a list of HIIDs to exclude. SQL and IO
 * failures surface as OMRuntimeException, transfer-event correlation returns empty lists, and Xct
 * annotations are only recorded when the Xct logger is at FINE and Xct is enabled.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseEventEntryOrder_Handling;
import com.ibm.wbimonitor.mc.BaseOrder_Handling;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.base.RoutingPartitionDeterminer;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Handle the model version set and state
 * machine for the monitor model : OrderHandlingMM with version : MCT_ORDERHNDLNG_20110211210548
 */
public class EventEntryOrder_Handling extends BaseEventEntryOrder_Handling {

  /**
   * A Utils helper computes the logger name from this class. The same string is passed as the
   * source-class argument of every logp call below.
   */
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(EventEntryOrder_Handling.class);
  /**
   * The logger uses the runtimeMessages resource bundle. In this class it only writes FINER traces
   * of the SQL text being built.
   */
  private static Logger logger = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages" ); 
  /**
   * This logger's FINE level, together with Svc.Xct.isEnabled(), gates every Xct annotation block,
   * so annotations are built only when tracing is active.
   */
  private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(EventEntryOrder_Handling.class);
  
  /**
   * The model version that this code is based on
   */
  public static final long VERSION = 20110211210548L;

  /**
   * The persistence layer that is used for storing data back to the database.
   */
  private MonitorPersistentManager mpm;

  /**
   * The data source for the main monitoring server runtime datasource.
   */
  private final DataSource dataSource;

  /*
   * Creates the handler for the given runtime data source; the persistent
   *  manager is created per service method call.
   */
  public EventEntryOrder_Handling(DataSource rtDataSource) {
    // Only the DataSource is kept. Nothing is opened here; setErrorStatusForHiid and each handle
    // method build their own manager from it.
    this.dataSource = rtDataSource;
  }
  /*
   * Returns the persistent manager of the service method that is
   *  currently running, or null outside of one.
   */
  private MonitorPersistentManager getMonitorPersistentMgr() {
    // The create hooks pass this value into new BeanOrder_Handling objects. It is null before the
    // first handle call and after any handle call finishes, because every finally block resets the
    // field.
    return this.mpm;
  }

  /**
   * Opens a dedicated manager, updates the error flag for one HIID in this model's table, then
   * closes the manager and returns the manager's result. It reuses the shared mpm field, so it
   * must not run while a handle method on the same object is in progress.
   */
  public boolean setErrorStatusForHiid(boolean status, String hiid) throws OMRuntimeException {
    
      try {
          // The second argument matches the schema qualifier of the table named in the queries
          // below. The third argument is the table name itself.
          this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
          return this.mpm.setErrorStatusForHiid(status, hiid, "MCT_ORDERHNDLNG_20110211210548");
      } catch (SQLException e) {
          // SQL failures from opening the manager or from the update are rethrown wrapped in
          // OMRuntimeException, the only exception this method declares.
          throw new OMRuntimeException(e);
      } finally {
        try {
          // The null check covers a constructor failure while the field was still null. Clearing
          // the field afterwards stops getMonitorPersistentMgr from returning a closed manager.
          if (this.mpm != null) this.mpm.close();
          this.mpm = null;
        } catch (IOException e) {
          // Because this is thrown from inside finally, a wrapped IOException from close replaces
          // any exception already leaving the try block.
          throw new OMRuntimeException(e);
        }
      }
  }

  /**
   * Retrieves a list of instances for the on-time handling from
   * ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548.
   */
  @Override
  protected Collection<Order_Handling> queryOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange) throws OMRuntimeException {
    // This label is used only in the FINER log entry below.
    final String METHOD = "queryOM_OnTimeEventEntry";
    
    // When no rows match, the list stays empty, so callers get an empty collection and never null.
    Collection<Order_Handling> instances = new ArrayList<Order_Handling>();
    
    // Retrieve the trigger configuration
    long limit = getConfig().getTimeBasedTriggerConfig().getMaxTimeBasedTriggerInstancesToUpdate(); // controls the number of instances that can be selected

    // Bind values are collected in the same order as their ? markers are appended to where:
    // minimum partition, maximum partition, cutoff timestamp, then any excluded HIIDs. Reordering
    // either side breaks the binding.
    List<Object> parameters = new ArrayList<Object>();

    // The creation time of the event that drives this pass is the cutoff for selecting instances.
    XsDateTime currentTime = null;
    try {
      // If the creation time cannot be read or parsed, the whole on-time pass fails with
      // OMRuntimeException. The create hooks instead fall back to a default date-time.
      currentTime = new XsDateTime(event.getEventParser().getCreationTime());
    } catch (Exception e1) {
      throw new OMRuntimeException("Unable to locate creation time in this event!", e1);
    }
    
    // The value is converted to java.sql.Timestamp so it binds as a JDBC timestamp against
    // NE_BMON_TERMINATNTRGGR_1.
    Timestamp ts = currentTime.getTimestamp();
    

    // This builder holds only the condition, with no WHERE keyword or table name. The finished
    // text is passed unchanged to findLimitedMonitorContext.
    StringBuilder where = new StringBuilder();
    
    /*
     * Build the where clause that will be used to select events that are:
     * 1. Have not been marked as in error
     * 2. Are not ready to be deleted
     * 3. Have a partition number that falls within the range of this processing instance
     * 4. That time out prior to the creation time of the current event that drives this logic
     */
    where.append(" IS_ERRORED = 0 and READY_FOR_DELETE = 0 and ((ROUTING_PARTITION >= ? and ROUTING_PARTITION <= ?) or (ROUTING_PARTITION is NULL)) and ( ");
    // Both bounds are inclusive. For example, a range of 0 to 99 selects partitions 0 through 99,
    // plus rows whose partition is NULL, such as those the create hooks make in SERIAL_ST or
    // RESUBMISSION mode.
    parameters.add(new Long(operationalRange.getMinRoutingPartitionInclusive()));
    // Boxed as Long to match the partition bounds. It is placed second, after the minimum, to
    // follow the order of the two markers.
    parameters.add(new Long(operationalRange.getMaxRoutingPartitionInclusive()));
    
    where.append("NE_BMON_TERMINATNTRGGR_1 <= ? ");
    // A row qualifies when its trigger column is at or before the event's creation time. A NULL in
    // that column never compares true, so such a row is not selected.
    parameters.add(ts);
    
    where.append(") ");
    
    // Called after the closing parenthesis, so each exclusion clause is ANDed with the whole
    // condition. Its markers come last, matching the HIID values appended last to parameters.
    excludeHiids(hiidsToExclude, where, parameters);

    if (logger.isLoggable(WsLevel.FINER)) {
      // The logged where text shows ? markers, not bound values. The limit is logged alongside it.
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "limit=" + limit + " where=" + where);
    }
    
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Builds an annotation tree with a WBM root and component and method children. The method
      // value onTimeQueryForInstances sets this trace apart from the event lookups, which use
      // queryForInstances.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("onTimeQueryForInstances"));
      addModelAnnotations(annotQuery);
      // where
      annotQuery.add(new Annotation("where").add(String.valueOf(where)));
      // parameters
      annotQuery.add(new Annotation("parameters").add(String.valueOf(parameters)));
      // begin opens an Xct scope. The finally block calls end under the same condition so that
      // begin and end stay paired whether the query succeeds or throws.
      Svc.Xct.begin(annotQuery);
    }
    
    // mpm is the manager set by the enclosing handleOM_OnTimeEventEntry. limit caps how many
    // matching rows are fetched.
    try {
      // Fetch the Monitor Context instances matching the where clause
      // and build the list of instances from them.
      List<MonitorContext> existingMCs = mpm.findLimitedMonitorContext(BeanOrder_Handling.getMonitorContextTemplate(), where.toString(), parameters, limit);
      // Each row becomes a BeanOrder_Handling that shares this mpm. Any work done through those
      // instances uses the manager that the handle method closes at the end of its call.
      for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
        MonitorContext mc = iter.next();
        Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
        instances.add(instance);
      }
    } catch (SQLException e) {
        // SQL failures are wrapped. The finally block below still closes the Xct scope.
        throw new OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Ends the scope with a bare WBM annotation, the same root name used by begin.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }

    return instances;
  }
  
  /**
   * Overrides the base implementation to perform the persistent manager lifecycle scoping
   * around the call to <code>super.handleOM_OnTimeEventEntry()</code>.
   */
  @Override
  protected void handleOM_OnTimeEventEntry(AnnotatedEvent event, List<String> hiidsToExclude, OperationalRange operationalRange, IEDefinitionProcessingResult ret,
      StatsInstance stats) throws OMRuntimeException {
    // Every handle override follows this pattern: open a manager, run the inherited logic with it
    // in mpm, and close it in finally. This one records no close-timing statistics, unlike the
    // inbound-event handlers.
    try {
      // The manager must be assigned before the super call, because any hook on this object that
      // super reaches reads the mpm field.
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleOM_OnTimeEventEntry(event, hiidsToExclude, operationalRange, ret, stats);
    } catch (SQLException e) {
        throw new OMRuntimeException(e);
    } finally {
        try {
          // Clearing the field afterwards means a later hook call made outside a handle method
          // sees null, not a closed manager.
          if (this.mpm != null) this.mpm.close();
          this.mpm = null;
        } catch (IOException e) {
          throw new OMRuntimeException(e);
        }
    }
  }

  /**
   * Maximum number of HIIDs placed in a single IN clause.
   */
  private static final int maxInList;
  static {
    // Integer.getInteger reads the JVM system property with this key, and uses 999 when it is
    // unset or not an integer. It is read once, when the class is initialized. A value of 1 or
    // less puts each HIID in its own NOT IN list.
    maxInList = Integer.getInteger("com.ibm.wbimonitor.mc.persistence.InClauseMaxSize", 999);
  }

  /**
   * This holds the same key literal as the static block, but the block does not use this constant,
   * so the two must be changed together.
   */
  public static final String InClauseMaxSizePropertyName = "com.ibm.wbimonitor.mc.persistence.InClauseMaxSize"; 

  /**
   * Add qualifications to exclude a set of HIIDs.
   * @param hiidsToExclude the set of HIIDs to which the qualification should be added.
   * @param sb where clause to which to add the qualification.
   * @param parameters the set of parameters to which the HIIDs to exclude should be added.
   */
  private void excludeHiids(List<String> hiidsToExclude, StringBuilder sb, List<Object> parameters) {
    // A null or empty exclusion list adds nothing, leaving both the clause and the parameter list
    // unchanged.
    if (hiidsToExclude == null || hiidsToExclude.size() == 0)
      return;
    
    // Each pass of the outer loop opens one NOT IN list, consumes up to maxInList HIIDs and closes
    // it. Passes continue until the iterator runs out.
    Iterator<String> hiidIter = hiidsToExclude.iterator();
    while (hiidIter.hasNext()) {
      // The leading " and " assumes sb already holds a condition, as the on-time where clause does
      // by this point.
      sb.append(" and HIID not in (?");
      parameters.add(hiidIter.next());
      // Add hiids to the list, up to the maximum number, adding an IN clause
      // for each set of maximum number.
      for (int i = 1; hiidIter.hasNext() && i < maxInList; i++) {
        // The inner loop starts i at 1 because the first marker was already written, so each list
        // holds at most maxInList markers. For example, 2500 HIIDs with the default 999 give three
        // clauses of 999, 999 and 502 markers, and 2500 parameters in iteration order.
        sb.append(",?");
        parameters.add(hiidIter.next());
      }
      // Closes the current list. With maxInList 2 and three HIIDs, the text becomes " and HIID not
      // in (?,?) and HIID not in (?)".
      sb.append(")");
    }
  }
  
  /**
   * Overrides the base implementation to perform the persistent manager lifecycle scoping
   * around the call to <code>super.handleIE_Order_Handling_Order_Status_Event()</code>.
   */
  @Override
  protected void handleIE_Order_Handling_Order_Status_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    // Same lifecycle as the on-time handler. In addition, the finally block times how long the
    // manager takes to close.
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Status_Event(event, ret, stats);
    } catch (SQLException e) {
        throw new OMRuntimeException(e);
    } finally {
        try {
          // System.nanoTime is a monotonic clock suited to measuring elapsed time. Only the close
          // call falls between the two readings.
          long fin0 = System.nanoTime();
          if (this.mpm != null) this.mpm.close();
          long fin1 = System.nanoTime();
          // The elapsed nanoseconds are added to the duration stat at index 13. The count stat at
          // index 12 is incremented once per call, including calls where super threw.
          PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
          PmiHelper.getCountStat(stats, 12).increment();
          // The field is cleared only after the stats are recorded, so each call leaves mpm null
          // once it completes normally.
          this.mpm = null;
        } catch (IOException e) {
          throw new OMRuntimeException(e);
        }
    }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Status_Event(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // The root annotation carries component ModelLogic and method queryForInstances. The
      // inboundEventId child below names which inbound event triggered this lookup.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Status_Event"));
      // This opens the scope that the annotate and report calls below write into, and that the
      // outer finally ends.
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      // The select list comes from the same template later passed to findMonitorContextByMCView.
      // Its alias M1 matches the alias in the FROM clause.
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // The query has exactly one ? marker, bound to the value from the matching parameter method.
      // Unlike the on-time query, it does not filter on routing partition or error state.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Order_Handling_Order_Status_Event", "SQL=" + query);
      }
    
      // The parameter list is built after the SQL text and must contain exactly one element to
      // match the single marker.
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Status_Event(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Records the final SQL and its parameters on the current Xct scope, then reports them
        // while the scope is still open.
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
          // This relies on mpm, set by handleIE_Order_Handling_Order_Status_Event. Every returned
          // bean shares that manager.
          List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
          for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
            MonitorContext mc = iter.next();
            Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
            instances.add(instance);
          }
          Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
          // The return happens inside the outer try, so the finally block still ends the Xct scope
          // when tracing is on.
          return instances;
      } catch (SQLException e) {
          throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Closes the scope that begin opened under the same condition.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * Builds the single bind value for the instance lookup. It extracts the
   * starting-process-instance text from the event's correlation data using an XPath and a fixed
   * model identifier string, and casts the result to String.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Status_Event(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       // Values longer than 256 characters are rejected, not truncated. For example, a
       // 300-character id throws StringTooLongException, labelled "<non metric>", and the lookup
       // fails.
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       // A value of 256 characters or fewer is bound as a plain String.
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       // A missing value is bound as a typed VARCHAR NULL. Under standard SQL an equality test
       // against NULL is never true, so such an event matches no existing instance.
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /**
   * Creates and returns an instance of Order_Handling.
   */
  @Override
  protected BaseOrder_Handling createIE_Order_Handling_Order_Status_Event(AnnotatedEvent event) throws Exception {
    // Instances created here have no parent monitoring context.
    Long parentMciid = null;

    XsDateTime createTime = null;
    try {
      // If the creation time cannot be read, the default XsDateTime is used instead, so creation
      // does not fail on this step.
      createTime = new XsDateTime(event.getEventParser().getCreationTime());
    } catch (Exception e) {
      // Fall back to a default date-time.
      createTime = new XsDateTime();
    }
    
    String hiid = null;
    // In SERIAL_ST and RESUBMISSION the HIID stays null. In every other strategy it is taken from
    // the event.
    if ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
        || (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)) {
      hiid = null;
    } else {
      hiid = event.getEventParser().getHierarchyInstanceId();
    }
    
    // When an HIID is present, RoutingPartitionDeterminer derives the routing partition from it.
    // These are the partition numbers the on-time query filters on, while NULL-partition rows
    // match any range. The manager comes from getMonitorPersistentMgr, so this must run inside a
    // handle call for the bean to get a live manager.
    Order_Handling instance;
    // In Serial ST and resubmission mode the hiid and the routing
      //  partition are left NULL.
      instance = new BeanOrder_Handling(getConfig(), getMonitorPersistentMgr(),
        parentMciid, createTime.getTimestamp(),
        hiid, (hiid == null) ? null
          : Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));
    
    // Set the defaults for the metrics.
    setMetricDefaults(instance);

    triggerKeysIE_Order_Handling_Order_Status_Event(instance, event);

    return instance;
  }

/**
 * Override the base implementation to perform the persistent manager lifecycle scoping
 * around the invocation of <code>super.handleIE_Order_Handling_Order_Completed_Event</code>.
 */
  @Override
  protected void handleIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    // Same lifecycle and close-timing pattern as the Status_Event handler, applied to the
    // Order_Completed_Event processing inherited from the base class.
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Completed_Event(event, ret, stats);
  } catch (SQLException e) {
    throw new OMRuntimeException(e);
  } finally {
      try {
        // Times only the close call. The elapsed time goes to stat 13 and one count to stat 12, as
        // in the other inbound-event handlers.
        long fin0 = System.nanoTime();
        if (this.mpm != null) this.mpm.close();
        long fin1 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
        PmiHelper.getCountStat(stats, 12).increment();
        // Cleared only after the stats are recorded, so each call leaves mpm null once it
        // completes normally.
        this.mpm = null;
      } catch (IOException e) {
        throw new OMRuntimeException(e);
      }
  }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Identical in structure to the Status_Event lookup. Only the inboundEventId annotation and
      // the parameter method differ.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Completed_Event"));
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // The SQL text is the same as in every other inbound-event lookup. Instances are matched
      // only on the starting-process-instance value and READY_FOR_DELETE being 0.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,LOGGER_NAME, "queryIE_Order_Handling_Order_Completed_Event", "SQL=" + query);
    
      // Exactly one value is returned, either the extracted string or a VARCHAR NULL.
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Completed_Event(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
        // mpm must have been set by handleIE_Order_Handling_Order_Completed_Event before this
        // runs.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
        for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
          MonitorContext mc = iter.next();
          Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
          instances.add(instance);
        }
        Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
        return instances;
      } catch (SQLException e) {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * This extraction and validation matches the Status_Event variant: an XPath read, a
   * 256-character limit, and a typed NULL when the value is missing.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       // A value over 256 characters throws StringTooLongException and never reaches the query.
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /**
   * Creates and returns an instance of Order_Handling.
   */
  @Override
  protected BaseOrder_Handling createIE_Order_Handling_Order_Completed_Event(AnnotatedEvent event) throws Exception {
    // This instance is created with no parent context.
    Long parentMciid = null;

    XsDateTime createTime = null;
    try {
      // If the creation time cannot be read, a default XsDateTime is used.
      createTime = new XsDateTime(event.getEventParser().getCreationTime());
    } catch (Exception e) {
      // Fall back to a default date-time.
      createTime = new XsDateTime();
    }
    
    String hiid = null;
    // In SERIAL_ST or RESUBMISSION mode, both the HIID and the routing partition are left null.
    if ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
        || (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)) {
      hiid = null;
    } else {
      hiid = event.getEventParser().getHierarchyInstanceId();
    }
    
    // The bean gets the current mpm, the creation timestamp, and the partition derived from the
    // HIID. It then receives metric defaults and the trigger keys for this event kind.
    Order_Handling instance;
    // In Serial ST and resubmission mode the hiid and the routing
      //  partition are left NULL.
      instance = new BeanOrder_Handling(getConfig(), getMonitorPersistentMgr(),
        parentMciid, createTime.getTimestamp(),
        hiid, (hiid == null) ? null
          : Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));
    
    // Set the defaults for the metrics.
    setMetricDefaults(instance);

    triggerKeysIE_Order_Handling_Order_Completed_Event(instance, event);

    return instance;
  }

  /**
   * Overrides the base implementation to perform the persistent manager lifecycle scoping
   * around the call to <code>super.handleIE_Order_Handling_Order_Submitted_Event</code>
   */
  @Override
  protected void handleIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    // Same open, delegate, timed-close pattern, applied to the Order_Submitted_Event processing
    // inherited from the base class.
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Submitted_Event(event, ret, stats);
  } catch (SQLException e) {
    throw new OMRuntimeException(e);
  } finally {
      try {
        // Only the close call is timed, and the results are recorded in stats 13 and 12.
        long fin0 = System.nanoTime();
        if (this.mpm != null) this.mpm.close();
        long fin1 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
        PmiHelper.getCountStat(stats, 12).increment();
        this.mpm = null;
      } catch (IOException e) {
        throw new OMRuntimeException(e);
      }
  }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // The lookup for submitted events is tagged with its own inboundEventId. The query and
      // binding are otherwise identical to the other event lookups.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Submitted_Event"));
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // This uses a single marker, bound to the starting-process-instance value from the submitted
      // event.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,LOGGER_NAME, "queryIE_Order_Handling_Order_Submitted_Event", "SQL=" + query);
    
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Submitted_Event(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
        // This relies on the manager set by handleIE_Order_Handling_Order_Submitted_Event.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
        for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
          MonitorContext mc = iter.next();
          Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
          instances.add(instance);
        }
        Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
        return instances;
      } catch (SQLException e) {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * Produces one bind value: the extracted string, or a VARCHAR NULL when the event lacks it.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       // The limit is the same 256 characters enforced for every event kind in this class.
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /**
   * Creates and returns an instance of Order_Handling.
   */
  @Override
  protected BaseOrder_Handling createIE_Order_Handling_Order_Submitted_Event(AnnotatedEvent event) throws Exception {
    Long parentMciid = null;

    XsDateTime createTime = null;
    try {
      // Unreadable creation times fall back to the default XsDateTime.
      createTime = new XsDateTime(event.getEventParser().getCreationTime());
    } catch (Exception e) {
      // Fall back to a default date-time.
      createTime = new XsDateTime();
    }
    
    String hiid = null;
    // The HIID, and therefore the routing partition, is null in SERIAL_ST and RESUBMISSION modes.
    if ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
        || (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.RESUBMISSION)) {
      hiid = null;
    } else {
      hiid = event.getEventParser().getHierarchyInstanceId();
    }
    
    // Needs a live mpm from the enclosing handle call, because the bean keeps the manager passed
    // in here.
    Order_Handling instance;
    // In Serial ST and resubmission mode the hiid and the routing
      //  partition are left NULL.
      instance = new BeanOrder_Handling(getConfig(), getMonitorPersistentMgr(),
        parentMciid, createTime.getTimestamp(),
        hiid, (hiid == null) ? null
          : Long.valueOf(RoutingPartitionDeterminer.getRoutingPartition(hiid)));
    
    // Set the defaults for the metrics.
    setMetricDefaults(instance);

    triggerKeysIE_Order_Handling_Order_Submitted_Event(instance, event);

    return instance;
  }

  /**
   * Override the base implementation to perform a persistent manager lifecycle scoping
   * around the call to <code>super.handleIE_Order_Handling_Order_Status_Event2</code>.
   */
  @Override
  protected void handleIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    // Same lifecycle as the other inbound handlers, applied to Order_Status_Event2 processing.
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Status_Event2(event, ret, stats);
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    } finally {
      try {
        // The close-timing statistics are recorded exactly as in the other event handlers.
        long fin0 = System.nanoTime();
        if (this.mpm != null) this.mpm.close();
        long fin1 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
        PmiHelper.getCountStat(stats, 12).increment();
        this.mpm = null;
      } catch (IOException e) {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Tagged with inboundEventId Order_Handling_Order_Status_Event2. Otherwise this lookup is
      // built the same way as the others.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Status_Event2"));
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // The same fixed SQL is used, with one marker for the starting-process-instance value.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME,"queryIE_Order_Handling_Order_Status_Event2", "SQL=" + query);
      }
    
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Status_Event2(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
          // This relies on the manager set by handleIE_Order_Handling_Order_Status_Event2.
          List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
          for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
            MonitorContext mc = iter.next();
            Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
            instances.add(instance);
          }
          Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
          return instances;
      } catch (SQLException e) {
          throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * Same XPath extraction, 256-character limit and NULL handling as the other parameter methods.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Status_Event2(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /**
   * Opens a manager for the inherited Order_Completed_Event2 processing and closes it afterwards,
   * recording close duration in stat 13 and a call count in stat 12. Like the other handlers, it
   * clears mpm once it completes normally.
   */
  @Override
  protected void handleIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Completed_Event2(event, ret, stats);
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    } finally {
      try {
        // Only the close call is timed, not the inherited processing.
        long fin0 = System.nanoTime();
        if (this.mpm != null) this.mpm.close();
        long fin1 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
        PmiHelper.getCountStat(stats, 12).increment();
        this.mpm = null;
      } catch (IOException e) {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Tagged with inboundEventId Order_Handling_Order_Completed_Event2 so traces can tell this
      // lookup apart from the others.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Completed_Event2"));
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // The same fixed SQL is used as for the other inbound events.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,LOGGER_NAME, "queryIE_Order_Handling_Order_Completed_Event2", "SQL=" + query);
    
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Completed_Event2(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
        // This relies on the manager set by handleIE_Order_Handling_Order_Completed_Event2.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
        for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
          MonitorContext mc = iter.next();
          Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
          instances.add(instance);
        }
        Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
        return instances;
      } catch (SQLException e) {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * Returns a single-element list: the extracted string, or a VARCHAR NULL when the value is
   * absent.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Completed_Event2(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       // Values longer than 256 characters throw StringTooLongException before any query runs.
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /**
   * Opens a manager for the inherited Order_Submitted_Event2 processing and closes it in finally,
   * adding the close duration to stat 13 and incrementing stat 12.
   */
  @Override
  protected void handleIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
    try {
      this.mpm = new MonitorPersistentManager(this.dataSource,"ORDERHANDLINGMM");
      super.handleIE_Order_Handling_Order_Submitted_Event2(event, ret, stats);
    } catch (SQLException e) {
      throw new OMRuntimeException(e);
    } finally {
      try {
        // The timing covers only the close call.
        long fin0 = System.nanoTime();
        if (this.mpm != null) this.mpm.close();
        long fin1 = System.nanoTime();
        PmiHelper.getDurationStat(stats, 13).add(fin1 - fin0);
        PmiHelper.getCountStat(stats, 12).increment();
        this.mpm = null;
      } catch (IOException e) {
        throw new OMRuntimeException(e);
      }
    }
  }

  /**
   * Queries the instances of ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 that are
   * not ready for delete and match the starting process instance of the event.
   */
  @Override
  protected Collection<Order_Handling> queryIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event) throws OMRuntimeException {
    // Capture Xct annotations pertaining to the query.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Tagged with inboundEventId Order_Handling_Order_Submitted_Event2. Otherwise this lookup
      // matches the other event lookups.
      Annotation annotQuery = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
        new Annotation("method").add("queryForInstances"));
      addModelAnnotations(annotQuery);
      annotQuery.add(new Annotation("inboundEventId").add("Order_Handling_Order_Submitted_Event2"));
      Svc.Xct.begin(annotQuery);
    }
    try {
      List<Order_Handling> instances = new ArrayList<Order_Handling>();
    
      StringBuilder query = new StringBuilder("SELECT ");
      MonitorContext template = BeanOrder_Handling.getMonitorContextTemplate();
      query.append(template.getSelectList("M1"));
      query.append(" FROM ");
      // Uses a single marker for the starting-process-instance value, as in every other event
      // lookup.
      query.append("ORDERHANDLINGMM.MCT_ORDERHNDLNG_20110211210548 M1 WHERE M1.READY_FOR_DELETE = 0 AND ((M1.M_STARTING_PROCESS_INSTANCED = ?))");
    
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER,LOGGER_NAME, "queryIE_Order_Handling_Order_Submitted_Event2", "SQL=" + query);
    
      List<Object> parms = getQueryWhereClauseParametersIE_Order_Handling_Order_Submitted_Event2(event);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("query", query.toString());
        Svc.Xct.current().annotate("params", new StringBuilder().append(parms).toString());
        Svc.Xct.current().report();
      }
    
      try {
        // This relies on the manager set by handleIE_Order_Handling_Order_Submitted_Event2.
        List<MonitorContext> existingMCs = mpm.findMonitorContextByMCView(template, query.toString(), parms);
        for (Iterator<MonitorContext> iter = existingMCs.iterator(); iter.hasNext();) {
          MonitorContext mc = iter.next();
          Order_Handling instance = new BeanOrder_Handling(getConfig(), mpm, mc);
          instances.add(instance);
        }
        Svc.Xct.current().annotate("numberOfInstancesFound", new StringBuilder().append(instances.size()).toString());
        return instances;
      } catch (SQLException e) {
        throw new OMRuntimeException(e);
      }
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }


  /**
   * Same extraction rules as the other parameter methods: an XPath read, a 256-character cap, and
   * a typed NULL when the value is missing.
   */
  private List<Object> getQueryWhereClauseParametersIE_Order_Handling_Order_Submitted_Event2(AnnotatedEvent event) throws OMRuntimeException {
     List<Object> parameters = new ArrayList<Object>();

     XsString xsVal1 = XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getEventParser().getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()",  "OrderHandlingMM 2011-02-11T21:05:48Z", String.class));
    
     if ( xsVal1 != null) {
       if ( xsVal1.toString().length() > 256 ) throw new StringTooLongException("<non metric>", xsVal1.toString() );
       parameters.add( new String( xsVal1.toString() ) );
     } else {
       parameters.add( new SQLNull( Types.VARCHAR ) );
     }

    return parameters;
  }

  /*
   * This model does not correlate transfer events; no instances are returned.
   */
  @Override
  protected List<Long> correlateTransferEventToInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
    // Returns a new, empty, modifiable list and never null, so callers get no instance ids to
    // update.
    return new ArrayList<Long>(0);
  }

  /**
   * This also returns a new empty list, so no transferred instances are ever reported for a
   * transfer event.
   */
  @Override
  protected List<Long> correlateTransferEventToTransferredInstances(AnnotatedEvent annotatedEvent) throws OMRuntimeException {
    return new ArrayList<Long>(0);
  }
}
