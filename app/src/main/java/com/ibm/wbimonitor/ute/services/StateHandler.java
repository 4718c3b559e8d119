/*
 * Reads monitoring state data from the state database. The constructor resolves the state
 * database, schema, data source and repository handler, and every public read goes through
 * query(). query() qualifies the table with the state schema and runs it through the shared
 * DBContext. On the first IllegalArgumentException it refreshes the state catalog and retries
 * once; on the second it turns the DBContext error into a context or metric exception. Diagram
 * lookups and table-name resolution go to RepositoryHandler. Two private helpers rewrite queries
 * by putting literal placeholders in place of calculated columns and by rebuilding a
 * schema-qualified query that also filters on READY_FOR_DELETE = 0.
 */
package com.ibm.wbimonitor.ute.services;

import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.MonitorResultSet;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.dblayer.database.DBError;
import com.ibm.wbimonitor.dblayer.database.DBManager;
import com.ibm.wbimonitor.dblayer.database.Database;
import com.ibm.wbimonitor.ute.services.exception.CatalogNotInitializedException;
import com.ibm.wbimonitor.ute.services.exception.ContextNotValidException;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.MetricNotValidException;
import com.ibm.wbimonitor.ute.services.exception.RepositoryNotInitializedException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance holds its own DBContext and RepositoryHandler, built once in the constructor and
 * reused by every query.
 */
public class StateHandler {

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

  private static Logger logger = Logger.getLogger(StateHandler.class.getName(),
                                                  "com.ibm.wbimonitor.log.i18n.mqwfemitter");

  private final static String clazz = "StateHandler";

  /**
   * State schema name read from ConfigurationManager; it is prepended, with a dot, to every table
   * name this class queries.
   */
  private String fSchema;

  /**
   * Database context that runs every query; its last error is read after a repeated
   * IllegalArgumentException to pick which exception to throw.
   */
  private DBContext fDbcntxt;

  /**
   * Resolves context ids to state table names, maps table names back to context names, and returns
   * process diagrams.
   */
  private RepositoryHandler fRepositoryHandler;

  /**
   * State database obtained from StateCatalog at construction and passed into the DBContext.
   */
  private Database fStateDatabase;

  public static final String STATE_RUNNING = "RUNNING";

  private static final String MCI_TERMINATION_TIME_DEFAULT_VALUE= " 0 ";

  /**
   * Constructor for internal provider side use.
   */
  public StateHandler()
    throws CatalogNotInitializedException, DataAccessException,
           RepositoryNotInitializedException {
    // Runs before the try block, so a CatalogNotInitializedException from StateCatalog reaches the
    // caller unwrapped.
    fStateDatabase = StateCatalog.getStateDatabase();

    try {
      fRepositoryHandler = new RepositoryHandler();
      ConfigurationManager cm = ConfigurationManager.getInstance();
      fSchema = cm.getStateSchema();
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, "Ctr", "fSchema is "+fSchema);
      // getStateSchema() is called a second time here rather than reusing fSchema, so both values
      // come from the same ConfigurationManager instance.
      fDbcntxt = new DBContext(cm.getStateDataSource(),
                               cm.getStateSchema(),
                               fStateDatabase, true);

    } catch (SQLException e) {
      // Records the failure with the WebSphere first-failure data capture facility before wrapping
      // it.
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.dashboard.services.StateHandler.StateHandler", "127", this);
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.WARNING, clazz,
                    "StateHandler()",
                    "Exception Occured", e);
      // Any SQLException during setup becomes a DataAccessException, so callers handle one
      // exception type for data access failures.
      throw new DataAccessException(e);
    }


  }

  /**
   * Execute a query in the context of the current connection
   *
   * @param query Query instance to execute on the database
   * @param start Initial row
   * @param count Number of rows to return. -1 all rows.
   * @param step Number of rows to skip (-1 for ResultSet optimization)
   * @return Result of the database query
   */
  public MonitorResultSet query(Query query, int start, int count, int step)
      throws DataAccessException, ContextNotValidException,
             MetricNotValidException {
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "query(Query query = " + query + ", " +
                  "int start = " + start + ", " +
                  "int count = " + count + ", " +
                  "int step = " + step + ")",
                  "Method Started");
    }

    // Changes the caller's Query object in place: with schema S and object MC_ORDER, the name
    // becomes S.MC_ORDER.
    query.setObjectName(this.fSchema + "." +query.getObject());

    // Set after the first IllegalArgumentException, so the loop below makes at most two attempts.
    boolean refreshed = false;

    // Leaves only by returning a result or throwing. The first attempt that fails with
    // IllegalArgumentException triggers a catalog refresh and another pass; the second one throws.
    while (true) {
      try {
        // start, count and step go straight to DBContext; the helpers in this class pass 0, -1, -1
        // to read every row.
        RecordSet rs = fDbcntxt.query(query, start, count, step);
        MonitorResultSet result = new MonitorResultSet(rs);
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, clazz,
                      "query(Query query = " + query + ", " +
                      "int start = " + start + ", " +
                      "int count = " + count + ", " +
                      "int step = " + step + ")",
                      "Method Ended - return value = " + result);
        }
        return result;
      } catch (SQLException e) {
        FFDCFilter.processException(e,
            "com.ibm.wbimonitor.dashboard.services.StateHandler.query", "167", this);
        if (logger.isLoggable(Level.SEVERE))
          logger.logp(Level.WARNING, clazz,
                      "query(Query query = " + query + ", " +
                      "int start = " + start + ", " +
                      "int count = " + count + ", " +
                      "int step = " + step + ")",
                      "Exception Occured", e);
        // A SQL failure is never retried; only IllegalArgumentException leads to a catalog
        // refresh.
        throw new DataAccessException(e);
      } catch (IllegalArgumentException e) {
        FFDCFilter.processException(e,
            "com.ibm.wbimonitor.dashboard.services.StateHandler.query", "176", this);
        // Second failure: the catalog was already refreshed and the query still fails, so the
        // error is reported instead of retried.
        if (refreshed) {
          if (logger.isLoggable(Level.FINE))
            logger.logp(Level.FINE, clazz,
                        "query(Query query = " + query + ", " +
                        "int start = " + start + ", " +
                        "int count = " + count + ", " +
                        "int step = " + step + ")",
                        "second time Exception occured in Query");
          if (logger.isLoggable(Level.FINE))
             logger.logp(Level.FINE, clazz,
                         "query(Query query = " + query + ", " +
                         "int start = " + start + ", " +
                         "int count = " + count + ", " +
                         "int step = " + step + ")",
                         "halting...!");
          if (logger.isLoggable(Level.SEVERE))
             logger.logp(Level.WARNING, clazz,
                         "query(Query query = " + query + ", " +
                         "int start = " + start + ", " +
                         "int count = " + count + ", " +
                         "int step = " + step + ")",
                         "Exception Occured", e);
          // DBContext keeps the error from its last operation; when it is null or has any code
          // other than 0 or 1, the original IllegalArgumentException is rethrown.
          DBError error = fDbcntxt.getError();
          if (error != null) {
            // error code 0: invalid context, 1: invalid metric
            if (error.getErrorCode() == 0) {
              // Error code 0 carries a table name in its description; the repository maps it to a
              // context name so the exception names the context and not the table.
              String name = fRepositoryHandler.getMCNameTBName
                                               (error.getDescription());
              // If the repository has no entry for that table, the raw description is used as the
              // name.
              if (name == null)
                name = error.getDescription();
              throw new ContextNotValidException(e, name);
            } else if (error.getErrorCode() == 1) {
              throw new MetricNotValidException(e, error.getDescription());
            }
          }
          throw e;
        }
        // First failure: mark it, refresh the state catalog, and go round the loop again with the
        // same query and arguments.
        refreshed = true;
        if (logger.isLoggable(Level.FINE))
          logger.logp(Level.FINE, clazz,
                      "query(Query query = " + query + ", " +
                      "int start = " + start + ", " +
                      "int count = " + count + ", " +
                      "int step = " + step + ")",
                      "first time Exception occured in Query");
        if (logger.isLoggable(Level.FINE))
          logger.logp(Level.FINE, clazz,
                      "query(Query query = " + query + ", " +
                      "int start = " + start + ", " +
                      "int count = " + count + ", " +
                      "int step = " + step + ")",
                      "Refrshing catalog...");
        try {
          // A failed refresh ends the method with a DataAccessException instead of retrying.
          StateCatalog.refresh();
        } catch (DataAccessException e1) {
          FFDCFilter.processException(e1,
              "com.ibm.wbimonitor.dashboard.services.StateHandler.query", "171", this);
          throw new DataAccessException(e1);
        }
      }
    }
  }

  /**
   * Return the diagram for a particular process version.
   * @param mcId Context id
   * @param versionId process version number
   * @return String containing the Diagram instance on success
   * @throws ContextNotValidException
   */
  public String getProcessDiagram(long mcId, long versionId)
    throws DataAccessException, ContextNotValidException {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getProcessDiagram(" +
                  "long mcId = " + mcId + ", " +
                  "long versionId = " + versionId + ")",
                  "Method Started");
    }

    // diagram.length() in the log line below assumes a non-null diagram whenever FINER logging is
    // on.
    String diagram = fRepositoryHandler.getProcessDiagram(mcId, versionId);

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getProcessDiagram(" +
                  "long mcId = " + mcId + ", " +
                  "long versionId = " + versionId + ")" ,
                  "Method Ended - return string length= " + diagram.length());
    }
    return diagram;
  }

  /**
   * Get the process instance diagram for the given context.
   * @param mcId
   * @param mcIId
   * @return String containing the Diagram instance on success
   * @throws ContextNotValidException
   */
  public String getProcessInstanceDiagram(long mcId, long mcIId)
    throws DataAccessException, ContextNotValidException {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getProcessInstanceDiagram(" +
                  "long mcId = " + mcId + ", " +
                  "long mcIId = " + mcIId + ")",
                  "Method Started");
    }

    // Passes -1 as the version id, so the repository is asked for a diagram without a specific
    // version; mcIId appears only in the log text.
    String diagram = fRepositoryHandler.getProcessDiagram(mcId, -1);

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getProcessInstanceDiagram(" +
                  "long mcId = " + mcId + ", " +
                  "long mcIId = " + mcIId + ")" ,
                  "Method Ended - return string length = " + diagram.length()); //$NON-NLS-2$//$NON-NLS-1$
    }
    return diagram;
  }

  /**
   * Given an activity physical ID and the activity instance MCIID, this
   * method gets the MCIID of the parent instance, or -1 if it is not found.
   */
  public long getActivityInstanceParentId(String activityPhysicalId,
                                          long activityMCIId)
      throws DataAccessException, ContextNotValidException {
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getActivityInstanceParentId(String activityPhysicalId = "
                    + activityPhysicalId + ", long activityMCIId = " +
                    activityMCIId + ")",
                  "Method Started");
    }
    long result;
    try {
      // Activity state tables are named with an AI_ prefix; an id such as TASK1 becomes AI_TASK1,
      // and an id that already starts with AI_ is kept as it is.
      if (!activityPhysicalId.startsWith("AI_"))
        activityPhysicalId = "AI_" + activityPhysicalId;
      // attempt to retrieve the parent's MCII from the caller's MCII
      Column columns[] = {
        new Column((byte) 6, "PARENT_MCIID")
      };
      // Selects the row whose own instance id matches the given activity instance; column type 6
      // is the same type that getLong reads below.
      String condition =
          "MCI_MCIID = " + activityMCIId;
      Query q = new Query(activityPhysicalId, columns, condition);
      // Reuses query(), so the table name gets the schema prefix and the catalog-refresh retry
      // applies here as well.
      ResultSet rs = query(q, 0, -1, -1);
      // Only the first row is read; if more rows match the same MCI_MCIID, the rest are ignored.
      if (rs.next()) {
        result = rs.getLong("PARENT_MCIID");
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, clazz,
                      "getActivityInstanceParentId(String activityPhysicalId = "
                         + activityPhysicalId + ", long activityMCIId = " +
                         activityMCIId + ")",
                      "Method Ended - return value = " + result);
        }
        return result;
      }
      // fall back to -1 if the caller MCII was not found
      result = -1;
      // Reached when no row matches, so the caller gets -1 and no exception.
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, clazz,
                    "getActivityInstanceParentId(String activityPhysicalId = "
                       + activityPhysicalId + ", long activityMCIId = " +
                       activityMCIId + ")",
                    "Method Ended - return value = " + result);
      }
      return result;
    } catch (SQLException e) {
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.dashboard.services.StateHandler.getActivityInstanceParentId", "601", this);
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, clazz,
                    "getActivityInstanceParentId(String activityPhysicalId = "
                       + activityPhysicalId + ", long activityMCIId = " +
                    activityMCIId + ")",
                    "Exception Occured", e);
      throw new DataAccessException(e);
    } catch (MetricNotValidException e) {
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.dashboard.services.StateHandler.getActivityInstanceParentId", "611", this);
      // An invalid metric, such as a missing PARENT_MCIID column, is treated as "no parent" and
      // also returns -1; ContextNotValidException still reaches the caller.
      result = -1;
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, clazz,
                    "getActivityInstanceParentId(String activityPhysicalId = "
                       + activityPhysicalId + ", long activityMCIId = " +
                       activityMCIId + ")",
                    "Method Ended - return value = " + result);
      }
      return result;
     }
  }

  /**
   * Get all the monitored entity names of a context.
   *
   * @return - return the String[] of monitored entity names
   * @throws DataAccessException
   */
  public String[] getMonitoredEntityNames(long contextId)
    throws DataAccessException, ContextNotValidException,
           MetricNotValidException {
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, clazz,
                  "getMonitoredEntityNames(long contextId = " + contextId + ")",
                  "Method Started");
    }
    ResultSet rs;
    try {
      // The repository resolves the context id to its state table; query() then prepends the
      // schema.
      String tableName = fRepositoryHandler.getStateMCTbName(contextId);
      Column columns[] = {new Column((byte) 1, "MONITOREDENTITYNAME")};
      Query q = new Query(tableName, columns);
      // Reads all rows: start 0, count -1 for every row, step -1.
      rs = query(q, 0, -1, -1);
      ArrayList tempList = new ArrayList();
      // Gets column 1 by position, the only column requested, so each row adds one name in
      // result-set order.
      while (rs.next()) {
        tempList.add( rs.getString( 1 ) );
      }
      // Copies the list into a String array; a table with no rows gives a zero-length array, not
      // null.
      String[] names = new String[tempList.size()];
      for ( int i = 0; i < names.length; i++) {
        names[i] = (String)tempList.get( i );
      }
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, clazz,
                    "getMonitoredEntityNames(long contextId = " + contextId + ")",
                    "Method Ended - return value = " + names);
      }
      return names;
    } catch (SQLException e) {
      FFDCFilter.processException(e,
          "com.ibm.wbimonitor.dashboard.services.StateHandler.getMonitoredEntityNames", "1420", this);
      if (logger.isLoggable(Level.SEVERE))
        logger.logp(Level.SEVERE, clazz,
                    "getMonitoredEntityNames(long contextId = " + contextId +
                    ")",
                    "Exception Occured", e);
      throw new DataAccessException(e);
    }

  }

  /**
   * This query will check whether a column is calculated field or not
   * If any column is a calculated field then replace it by some dummy
   * column of appropriate type before executing the query.
   * Since the calculated are not column(DB) fields, we can not use them in
   * the query.
   *
   * @param query -  calculated field Query ( contains calculated field)
   * @param columns - list of columns ( In return new query)
   * @param ccols - list of calculated column fields
   */
  private void constructQueryWithCalculatedField(Query query, Column columns [],
      Map ccols) {
    int type;
    Column curColumn;
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "StateHandler",
          "constructQueryWithCalculatedField",
          "column count is "+query.getColumnCount() , "Method Started");
    }
    // columns must have at least query.getColumnCount() slots, since each index i is written,
    // either with the original column or with a placeholder.
    for (int i = 0; i < query.getColumnCount(); ++i) {
      curColumn = query.getColumn(i);
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "StateHandler",
       "constructQueryWithCalculatedField",
       " columnName is "+ curColumn.getName()
       + " columnType is " + curColumn.getType()
       + " column.calulatedField is " + curColumn.calculatedField,
        "Method Started");
      }
      // Calculated fields are not database columns, so the SQL must not name them.
      if (curColumn.calculatedField) {
        // Keys the original column by its position, so it can be found again by index once the
        // placeholder query has run.
        ccols.put(new Integer(i), curColumn);
        type = curColumn.getType();
        // replace the calculated field with a literal dummy column
        // of the same type
        switch (type) {
          // Each placeholder keeps the original type code and uses a literal as its name, so the
          // SQL selects a constant of that type; for example, a type 7 column becomes the literal
          // 10.00.
          case 1:
            columns[i] = new Column(
                (byte) 1, "'STRING'");
            break;
          case 5:
            columns[i] = new Column(
                (byte) 5, "10");
            break;
          case 6:
            columns[i] = new Column(
                (byte) 6, "10");
            break;
          case 7:
            columns[i] = new Column(
                (byte) 7, "10.00");
            break;
          case 8:
            columns[i] = new Column(
                (byte) 8, "10");
            break;
          default:
            // Only type codes 1, 5, 6, 7 and 8 have placeholders; any other calculated type stops
            // the rewrite with an exception, and columns may already be partly filled.
            throw new IllegalArgumentException(
                "Invalid calculated column type " + curColumn.getType());
        }
      } else {
        // Ordinary columns are passed through unchanged at the same index.
        columns[i] = curColumn;
      }
    }
  }

  /**
   * Remove calculated fields from the query and create a new query. In addition
   * we need to add the new default condition as well
   *
   * @param query
   * @param columns
   * @param defCondition
   * @return the new query
   */
  private Query setQueryFields(Query query, Column[] columns,
      String defCondition) {
    Query q = null;
    boolean byJoinKey = false;
    // Primary key values mark a join-key query; this check comes before the grouping and condition
    // checks, so it takes precedence.
    if (query.getPrimaryKeyValues() != null) {
      byJoinKey = true;
    }
    Column[] groupColumns;
    // Create the new query. Take into account the need for grouped query with
    // a join key.
    if (byJoinKey) {
      // The join-key form copies the group-by columns and passes the original primary key values
      // to the new query along with defCondition.
      groupColumns =
        new Column[query.getGroupByColumnCount()];
      for (int i = 0; i < query.getGroupByColumnCount(); i++) {
        groupColumns[i] = query.getGroupByColumn(i);
      }
      q = new Query(fSchema + "." + query.getObject(), columns,
          defCondition, groupColumns, query.getPrimaryKeyValues());
      // Copy the orderby
      for (int i = 0; i < query.getSortByColumnCount(); i++) {
        q.addSortByColumn(query.getSortByColumn(i),
            query.isAscendingColumn(i));
      }
    } else if (query.getGroupByColumnCount() != 0) {
      // The grouped query without a join key gets the copied group-by columns and defCondition.
      groupColumns = new Column[query.getGroupByColumnCount()];
      for (int i = 0; i < query.getGroupByColumnCount(); i++) {
        groupColumns[i] = query.getGroupByColumn(i);
      }
      q = new Query(fSchema + "." + query.getObject(), columns,
          defCondition, groupColumns);
      // Copy the orderby
      for (int i = 0; i < query.getSortByColumnCount(); i++) {
        q.addSortByColumn(query.getSortByColumn(i),
            query.isAscendingColumn(i));
      }
    } else if (query.getCondition() != null) {
      // Without grouping, defCondition is used only when the original query had a condition; the
      // original condition text itself is not copied.
      q = new Query(fSchema + "." + query.getObject(), columns,
          defCondition);
      // Copy the orderby
      for (int i = 0; i < query.getSortByColumnCount(); i++) {
        q.addSortByColumn(query.getSortByColumn(i),
            query.isAscendingColumn(i));
      }
    } else {
      // No join key, grouping or condition: the new query has only the object name and columns.
      // Every branch then copies the sort columns with their ascending flags in order.
      q = new Query(fSchema + "." + query.getObject(), columns);
      // Copy the orderby
      for (int i = 0; i < query.getSortByColumnCount(); i++) {
        q.addSortByColumn(query.getSortByColumn(i),
            query.isAscendingColumn(i));
      }
    }

    // Copy the parameters
    for (int i = 0; i < query.getParametersCount(); i++) {
      // Copies each parameter to the same index, so positional parameters keep their order in the
      // rebuilt query.
      DBManager.copyParameter(i, query, i, q);
    }

    // Append the condition after the parameters
    if (q.getCondition() != null) {
      // The query already has a condition, so the READY_FOR_DELETE filter is appended to it.
      q = (Query)q.append("READY_FOR_DELETE = 0");
    } else {
      // No condition yet, so the filter is inserted as the whole condition; either way the rebuilt
      // query excludes rows marked for deletion.
      q = (Query)q.insertCondition("READY_FOR_DELETE = 0");
    }

    return q;
  }

}
