package com.ibm.wbimonitor.common.api;

import java.io.Serializable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Query is a generalized class which should be
 * used to perform requests to any phase of the Monitor Database.</p>
 */
public class Query extends AbstractQuery {

  /** Logger */
  private static Logger logger = Logger.getLogger(Query.class.getName());
  public static final String COPYRIGHT =
                "Licensed Material - Property of IBM 5724-M24 " +
      "(c) Copyright IBM Corp. 2005. All rights reserved. " +
      " US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with IBM Corp.";


  /** value denoting all rows */
  public static final int ALL_ROWS = -1;
  /** default step value */
  public static final int DEFAULT_STEP = 1;

  /**
   * Holds SortColumn entries in the order addSortByColumn was called, which is the order of the
   * sort phrase. It is created in the constructor and only emptied later, never set to null.
   */
  private Vector fSortByColumns;
  /**
   * Null means there is no group by. The count then returns 0 and every index is out of range.
   */
  private Column[] fGroupByColumns;
  /**
   * Defaults to false until setDistinct is called.
   */
  private boolean fDistinct;

  /**
   *  Constructs a new SQL query for the specified object (table or view).
   *
   * @param objectName name of table/view to query
   * @param columns columns of the specified object whose values are returned.
   */
  public Query(String objectName, Column[] columns) {
    this(objectName, columns, (String) null, (Column[]) null, (Object[]) null);
  }

  /**
   * Constructs a new SQL query for the specified object (table or view).
   *
   * @param objectName name of table/view to query
   * @param columns columns of the specified object whose values are returned.
   * @param where the SQL where clause
   */
  public Query(String objectName, Column[] columns, String where) {
    this(objectName, columns, where, (Column[]) null, (Object[]) null);
  }

  /**
   * Constructs a new SQL query for the specified object (table or view).
   *
   * @param objectName name of table/view to query
   * @param columns columns of the specified object whose values are returned.
   * @param where the SQL where clause
   * @param columnNamesForGroupBy the SQL group by clause, <code>null</code>
   *        if there is no grouping
   */
  public Query(String objectName, Column[] columns, String where, Column[] columnNamesForGroupBy) {
    this(objectName, columns, where, columnNamesForGroupBy, (Object[]) null);
  }

  /**
   * Constructs a new SQL query for the specified object (table or view).
   *
   * @param objectName name of table/view to query
   * @param columns columns of the specified object whose values are returned.
   * @param where the SQL where clause
   * @param columnNamesForGroupBy the SQL group by clause, <code>null</code>
   *        if there is no grouping
   * @param primaryKeyValues primary key values
   */
  public Query(String objectName, Column[] columns, String where,
    Column[] columnNamesForGroupBy, Object[] primaryKeyValues) {
    super(objectName, columns, where, primaryKeyValues);
    fGroupByColumns = columnNamesForGroupBy;
    this.fSortByColumns = new Vector();
  }

  /**
   * Adds a column to sort by.
   * <p>The assumption is that the order of calls to this method will be connected to the order of columns in sort by phrase.
   *
   * @param sortCol column to sort by
   * @param ascending direction of sorting
   */
  public void addSortByColumn(Column sortCol, boolean ascending) {

    // The isLoggable check avoids building the trace strings when FINER logging is off. The same
    // pattern runs through this class.
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "addSortByColumn(Column sortCol = " + sortCol + ", boolean ascending = " + ascending + ")",
        "Method Started");
    }

    // Duplicates are kept, so adding the same column twice gives two entries in the sort phrase.
    fSortByColumns.addElement(new SortColumn(sortCol, ascending));

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "addSortByColumn(Column, boolean)", "Method Exit");
    }

  }

  /**
   * Reset the list of sort by columns.
   */
  public void resetSortByColumns() {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "resetSortByColumns()",
        "Method Started");
    }

    // Remove all of the elements from the vector
    fSortByColumns.removeAllElements();

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "resetSortByColumns()", "Method Exit");
    }

  }

  /**
   * Returns number of columns defined for the sort by phrase in this query.
   *
   * @return number of columns defined for the sort by phrase
   * @see #addSortByColumn
   * @see #getSortByColumn
   */
  public int getSortByColumnCount() {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getSortByColumnCount()", "Method Started");
    }

    int retVal = ((fSortByColumns != null) ? fSortByColumns.size() : 0);

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getSortByColumnCount()",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns the column in the sort by phrase defined at specific index in this query.
   *
   * @param index column index
   * @return the column in the sort by phrase defined at specific index in this query
   * @see #addSortByColumn
   */
  public Column getSortByColumn(int index) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getSortByColumn(int index = " + index + ")",
        "Method Started");
    }

    // Only the upper bound is checked. A negative index reaches Vector.elementAt, which throws
    // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, so callers catching
    // the latter see both cases.
    if ((fSortByColumns != null) && (index < fSortByColumns.size())) {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "Query", "getSortByColumn(int)",
          "Method Exit - return value = " + ((SortColumn) fSortByColumns.elementAt(index)).column);
      }

      return ((SortColumn) fSortByColumns.elementAt(index)).column;
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * Returns the flag to indicate whether the column is sorted in the ascending order.
   *
   * @param index column index
   * @return <code>true</code> if column is sorted by ascending order, <code>false</code> if column is sorted by descending order
   * @see #addSortByColumn
   */
  public boolean isAscendingColumn(int index) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "isAscendingColumn(int index = " + index + ")",
        "Method Started");
    }

    if ((fSortByColumns != null) && (index < fSortByColumns.size())) {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "Query", "isAscendingColumn(int)",
          "Method Exit - return value = " + ((SortColumn) fSortByColumns.elementAt(index)).ascending);
      }

      return ((SortColumn) fSortByColumns.elementAt(index)).ascending;
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * Returns number of columns defined for the group by clause.
   *
   * @return number of columns defined for the group by clause
   * @see #getGroupByColumn
   */
  public int getGroupByColumnCount() {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getGroupByColumnCount()", "Method Started");
    }

    int retVal = ((fGroupByColumns != null) ? fGroupByColumns.length : 0);

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getGroupByColumnCount()",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns the group by column in the group by phrase defined at specific index in this query.
   *
   * @param index column index
   * @return the column in the group by phrase defined at specific index in this query
   */
  public Column getGroupByColumn(int index) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "getGroupByColumn(int index = " + index + ")", "Method Started");
    }

    // A negative index passes this test and fails on the array access with
    // ArrayIndexOutOfBoundsException.
    if ((fGroupByColumns != null) && (index < fGroupByColumns.length)) {
      Column retVal = fGroupByColumns[index];

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, "Query", "getGroupByColumn(int)",
          "Method Exit - return value = " + retVal);
      }

      return retVal;
    } else { throw new IndexOutOfBoundsException(); }
  }

  /**
   * Returns Column object to query average of column <code>column</code> .
   *
   * @param column the column to be averaged
   * @return Column object to query average of column <code>column</code>
   */
  public static Column avarage(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "avarage(Column column = " + column + ")", "Method Started");
    }

    // The aggregate is plain SQL text around the column's string form and keeps the column's type.
    // Example: a Field named COST gives AVG(~COST~).
    Column retVal = new Column(column.getType(),
        "AVG(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "avarage(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query the sum of column <code>column</code> .
   *
   * @param column the column to be summed
   * @return Column object to query the sum of column <code>column</code>
   */
  public static Column sum(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "sum(Column column = " + column + ")", "Method Started");
    }

    Column retVal = new Column(column.getType(), "SUM(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "sum(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query the minimum value for the column <code>column</code> .
   *
   * @param column the column to be minimized
   * @return Column object to query the minimum value for the column <code>column</code>
   */
  public static Column min(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "min(Column column = " + column + ")", "Method Started");
    }

    Column retVal = new Column(column.getType(), "MIN(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "min(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query the maximum value for the column <code>column</code> .
   *
   * @param column the column to be maximized
   * @return Column object to query the maximum value for the column <code>column</code>
   */
  public static Column max(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "max(Column column = " + column + ")", "Method Started");
    }

    Column retVal = new Column(column.getType(), "MAX(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "max(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query the standard deviation for the column <code>column</code> .
   *
   * @param column the column whose standard deviation is queried
   * @return Column object to query the standard deviation for the column <code>column</code>
   */
  public static Column stdDev(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "stdDev(Column column = " + column + ")", "Method Started");
    }

    Column retVal = new Column(column.getType(), "STDDEV(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "stdDev(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query the MOD for the columns column1 column2.
   *
   * @param column1 the column to be divided
   * @param column2 the column to divide by
   * @return Column object MOD(column1 column2)
   */
  public static Column mod(Column column1, Column column2) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "mod(Column column1 = " + column1 + ", Column column2 = " + column2 + ")", "Method Started");
    }

    // The result type is fixed at 5 whatever the types of the inputs. The name is MOD(a,b) with no
    // space after the comma.
    Column retVal = new Column((byte) 5, "MOD(" + column1 + "," + column2 + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "mod(Column, Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Returns Column object to query count for the column <code>column</code>.
   *
   * @param column the column to be counted
   * @return column object to query count for the column <code>column</code>.
   */
  public static Column count(Column column) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "count(Column column = " + column + ")", "Method Started");
    }

    // COUNT keeps the type of the counted column rather than taking a type of its own.
    Column retVal = new Column(column.getType(), "COUNT(" + column + ")");

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "count(Column)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Set the distinct Flag.
   * @param set is true if only distinct values are to be returned
   */
  public void setDistinct(boolean set) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "setDistinct(boolean set = " + set + ")", "Method Started");
    }

    fDistinct = set;

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "setDistinct(boolean)", "Method Exit");
    }

  }

  /**
   * Query the distinct Flag.
   * @return true if only distinct values are returned
   */
  public boolean isDistinct() {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "isDistinct()", "Method Started");
    }

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "isDistinct()",
        "Method Exit - return value = " + fDistinct);
    }

    return fDistinct;
  }

  /**
   * Prepares the sql String for an IN statement.
   * @param sql the original sql statement.
   * @param length the number of bind arguments.
   * @return prepared String.
   */
  public static String prepareInStatment(String sql, int length) {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "prepareInStatment(String sql = " + sql + ", int length = " + length + ")",
        "Method Started");
    }

    // Zero or negative lengths are rejected because an IN list needs at least one placeholder.
    if (length <= 0) {
      throw new IllegalArgumentException("length is not valid");
    }

    // Example: sql "ID" and length 3 give "ID IN ( ?  ,  ?  ,  ?  ) ". The caller must then bind
    // exactly length values.
    StringBuffer appended = new StringBuffer(sql);
    appended.append(" IN (");

    for (int i = 0; i < length; i++) {
      if (i != 0) {
        appended.append(" , ");
      }

      appended.append(" ? ");
    }

    appended.append(" ) ");

    String retVal = appended.toString();

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "prepareInStatment(String, int)",
        "Method Exit - return value = " + retVal);
    }

    return retVal;
  }

  /**
   * Create a new instance of this class.
   * @return a copy of this query
   */
  protected AbstractQuery createQuery() {

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "createQuery()", "Method Started");
    }

    // The group by array, key values and nested query are shared with the copy. Only the sort list
    // is a new Vector, so resetting sorts on one query leaves the other intact.
    Query q = new Query(this.fObjectName, fColumns, this.fCondition, this.fGroupByColumns, this.fPrimaryKeyValues);
    q.fSortByColumns.addAll(fSortByColumns);
    q.fNestedQuery = this.fNestedQuery;
    q.fDistinct = this.fDistinct;

    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, "Query", "createQuery()",
        "Method Exit - return value = " + q);
    }

    return q;
  }

  /**
   * Pairs a sort column with its direction. Query reads both fields directly.
   */
  private static class SortColumn implements Serializable {

    /** Logger */
    private static Logger logger = Logger.getLogger(SortColumn.class.getName());
    public static final String COPYRIGHT =
                "Licensed Material - Property of IBM 5724-M24 " +
          "(c) Copyright IBM Corp. 2005. All rights reserved. " +
          " US Government Users Restricted Rights - Use, duplication or disclosure " +
          "restricted by GSA ADP Schedule Contract with IBM Corp.";

    Column column;
    boolean ascending;

    SortColumn(Column c, boolean value) {
      column = c;
      ascending = value;
    }
  }

}
