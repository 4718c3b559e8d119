/*
 * Wraps a JDBC Statement so that SQL text is rewritten by the context's connection before the
 * driver sees it, and so calls are traced and failures are recorded. A DBContext supplies a
 * connection that is cast to DBConnection for mapQuery and closed again in a finally block after
 * each use. The wrapped Statement is kept in fStatement; when the constructor was given none,
 * getStatement creates it from that connection on first use. The main execute methods pair the
 * mapping with FFDC recording and warning logs, then rethrow, and silent mode on the context
 * suppresses only the entry that carries the SQL text. Most other JDBC methods pass straight
 * through with FINER entry and exit tracing.
 */
package com.ibm.wbimonitor.dblayer.database;

import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a wrapper implementation of java.sql.Statement interface that
 * delegates all of its implementation to a wrapped Statement implementation. 
 *
 */
class DBStatement implements Statement
{
   /**
    * One static logger is shared by all instances. Every trace call is guarded by isLoggable, so
    * the message strings, which concatenate SQL text and arguments, are built only when that level
    * is enabled.
    */
   private static Logger logger = Logger.getLogger(DBStatement.class.getName());

   public static final String COPYRIGHT = "Licensed Material - Property of Sample Vendor 5724-M24 " +
         "(c) Copyright Sample Vendor Inc. 2005. All rights reserved.  US Government Users Restricted " +
         "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
         "Contract with Sample Vendor Inc.";
   
   /**
    * Every SQL string passed to executeQuery, executeUpdate, execute and addBatch
    * is first rewritten by the context connection's mapQuery.
    */
   private DBContext fContext;
   /**
    * The wrapped driver statement. It may start as null from the constructor and is then filled by
    * getStatement on first use. After that the same object serves every later call, including the
    * JDBC 3 and 4 methods that read this field directly.
    */
   private Statement fStatement;
   
   /**
    * Stores both references as given and checks neither. A null statement is allowed because
    * getStatement creates one on demand, while a null context fails on the first call that needs a
    * connection or silent mode.
    */
   public DBStatement(DBContext context, Statement statement)
   {
      this.fContext = context;
      this.fStatement = statement;
   }
   
   public boolean getSilentMode()
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getSilentMode()", "Method Started");
      }
      // Read from the context on every call rather than cached, so switching the context's silent
      // mode affects the next failure logged by this statement.
      boolean retValue = fContext.getSilentMode();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getSilentMode()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public ResultSet executeQuery(String sql) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeQuery(String sql = " + sql + ")", "Method Started");
      }
      // Declared before the try so the catch block can log it. If getConnection or mapQuery
      // throws, it still holds this initial value when the error is logged.
      String mappedSQL = "";
      Connection con = null;
      try
      {
         // con stays null if getConnection itself throws, so the finally block only closes a
         // connection that was actually obtained.
         con = fContext.getConnection();
         // The cast requires the context to hand out DBConnection objects. Any other Connection
         // type ends in a ClassCastException, which is not caught here, so it skips the FFDC and
         // warning logs but still runs the finally block.
         mappedSQL = ((DBConnection)con).mapQuery(sql);
         // getStatement obtains and closes a connection of its own, so one executeQuery involves
         // two get and close pairs on the context. The ResultSet comes back from the wrapped
         // statement as is and is not wrapped.
         ResultSet retValue = getStatement().executeQuery(mappedSQL);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, "DBStatement", "executeQuery(String sql = " + sql + ")", "Method Ended - return value = " + retValue);
         }
         return retValue;
      }
      catch (SQLException se)
      {
         // Records the failure through FFDC, with this method's name as the source and a fixed
         // probe id, before any logging, so it is captured whatever the logger level.
         FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.executeQuery", "71", this);

         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.WARNING, "DBStatement", "executeQuery(String sql = " + sql + ")", "Exception Occured", se);
         }
         
         // Silent mode hides only this entry, which carries the rewritten SQL. The FFDC record,
         // the general entry above and the rethrow still happen.
         if (!this.getSilentMode() && logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.WARNING, "DBStatement", "executeQuery(String sql = " + sql + ")", "Error in SQL: " + mappedSQL, se);
         }
         
         // The original exception is rethrown unchanged, so callers see the driver's SQLState and
         // error code.
         throw se;
      }
      finally
      {
         // Runs on success and on failure alike; con is null only when getConnection itself
         // failed.
         if (con != null)
         {
            try
            {
               // A failure while closing is recorded and logged but swallowed. Because of that, it
               // never replaces the query's result or the exception already being thrown.
               con.close();
            }
            catch (SQLException se)
            {
               FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.executeQuery", "86", this);
               if (logger.isLoggable(Level.SEVERE))
               {
                  logger.logp(Level.WARNING, "DBStatement", "executeQuery(String sql = " + sql + ")", "Exception Occured", se);
               }
            }
         }
      }
   }

   public int executeUpdate(String sql) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ")", "Method Started");
      }
      String mappedSQL = "";
      Connection con = null;
      try
      {
         con = fContext.getConnection();
         mappedSQL = ((DBConnection)con).mapQuery(sql);
         // Returns the driver's row count for the rewritten statement, or 0 for statements such as
         // DDL that return nothing, per the JDBC contract.
         int retValue = getStatement().executeUpdate(mappedSQL);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ")", "Method Ended - return value = " + retValue);
         }
         return retValue;
      }
      catch (SQLException se)
      {
         FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.executeUpdate", "110", this);
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.WARNING, "DBStatement", "executeUpdate(String sql = " + sql + ")", "Exception Occured", se);
         }

         // failing DROP statements are expected and not reported as SQL errors
         if (!sql.toUpperCase().startsWith("DROP") && !this.getSilentMode() && logger.isLoggable(Level.SEVERE))
         {
            // The check uppercases the caller's text, not the mapped SQL, and needs DROP as the
            // very first characters. 'drop table t' becomes 'DROP TABLE T' and is skipped, while '
            // drop table t' with a leading space is still logged. Unlike executeQuery, the message
            // here is the unmapped sql.
            logger.logp(Level.WARNING, "DBStatement", "executeUpdate(String sql = " + sql + ")", sql, se);
         }
         throw se;
      }
      finally
      {
         if (con != null)
         {
            try
            {
               con.close();
            }
            catch (SQLException se)
            {
               FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.executeUpdate", "127", this);
               if (logger.isLoggable(Level.SEVERE))
               {
                  logger.logp(Level.WARNING, "DBStatement", "executeUpdate(String sql = " + sql + ")", "Exception Occured", se);
               }
            }
         }
      }
   }

   public void close() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "close()", "Method Started");
      }
      // Goes through getStatement, so if no statement exists yet, one is created from the context
      // connection and then closed. The wrapper keeps its fStatement reference afterwards, and
      // later calls reach that closed statement.
      getStatement().close();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "close()", "Method Ended");
      }
   }

   public int getMaxFieldSize() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMaxFieldSize()", "Method Started");
      }
      // Like every plain pass-through below, this goes through getStatement and so obtains and
      // closes a context connection on each call. A value of 0 means the driver applies no limit.
      int retValue = getStatement().getMaxFieldSize();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMaxFieldSize()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void setMaxFieldSize(int max) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setMaxFieldSize(int max = " + max + ")", "Method Started");
      }
      // Per JDBC the size is in bytes and applies to character and binary columns. 0 removes the
      // limit, and a negative value makes the driver throw SQLException.
      getStatement().setMaxFieldSize(max);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setMaxFieldSize(int max = " + max + ")", "Method Ended");
      }
   }

   public int getMaxRows() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMaxRows()", "Method Started");
      }
      // 0 means no row limit; rows beyond a set limit are dropped silently by the driver.
      int retValue = getStatement().getMaxRows();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMaxRows()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void setMaxRows(int max) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setMaxRows(int max = " + max + ")", "Method Started");
      }
      getStatement().setMaxRows(max);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setMaxRows(int max = " + max + ")", "Method Ended");
      }
   }

   public void setEscapeProcessing(boolean enable) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setEscapeProcessing(boolean enable = " + enable + ")", "Method Started");
      }
      // Escape processing applies to the text the driver parses. For this wrapper that is the
      // output of mapQuery, since the rewriting happens before the driver sees the SQL.
      getStatement().setEscapeProcessing(enable);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setEscapeProcessing(boolean enable = " + enable + ")", "Method Ended");
      }
   }

   public int getQueryTimeout() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getQueryTimeout()", "Method Started");
      }
      // The value is in seconds; 0 means no timeout.
      int retValue = getStatement().getQueryTimeout();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getQueryTimeout()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void setQueryTimeout(int seconds) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setQueryTimeout(int seconds = " + seconds + ")", "Method Started");
      }
      getStatement().setQueryTimeout(seconds);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setQueryTimeout(int seconds = " + seconds + ")", "Method Ended");
      }
   }

   public void cancel() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "cancel()", "Method Started");
      }
      // JDBC allows this from a second thread while an execute runs on the first. It reaches the
      // same fStatement through getStatement, which also gets and closes a context connection.
      getStatement().cancel();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "cancel()", "Method Ended");
      }
   }

   public SQLWarning getWarnings() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getWarnings()", "Method Started");
      }
      // Returns the first warning in the wrapped statement's chain, or null when there is none.
      // Warnings are not rewritten or logged beyond this trace.
      SQLWarning retValue = getStatement().getWarnings();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getWarnings()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void clearWarnings() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "clearWarnings()", "Method Started");
      }
      getStatement().clearWarnings();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "clearWarnings()", "Method Ended");
      }
   }

   public void setCursorName(String name) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setCursorName(String name = " + name + ")", "Method Started");
      }
      // The cursor name is handed on as given and is not rewritten by mapQuery.
      getStatement().setCursorName(name);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setCursorName(String name = " + name + ")", "Method Ended");
      }
   }

   public boolean execute(String sql) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ")", "Method Started");
      }
      // Starts as null, unlike the empty string in executeQuery, so a failure in getConnection or
      // mapQuery logs a null message in the silent-mode entry below.
      String mappedSQL = null;
      Connection con = null;
      try
      {
         con = fContext.getConnection();
         mappedSQL = ((DBConnection)con).mapQuery(sql);
         // true means the first result is a ResultSet, read with getResultSet; false means an
         // update count or no result, read with getUpdateCount.
         boolean retValue = getStatement().execute(mappedSQL);
         if (logger.isLoggable(Level.FINER))
         {
            logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ")", "Method Ended - return value = " + retValue);
         }
         return retValue;
      }
      catch (SQLException se)
      {
         FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.execute", "295", this);
         if (logger.isLoggable(Level.SEVERE))
         {
            logger.logp(Level.WARNING, "DBStatement", "execute(String sql = " + sql + ")", "Exception Occured", se);
         }

         if (!this.getSilentMode() && logger.isLoggable(Level.SEVERE))
         {
            // Here the rewritten SQL itself is the log message, with no prefix.
            logger.logp(Level.WARNING, "DBStatement", "execute(String sql = " + sql + ")", mappedSQL, se);
         }
         throw se;
      }
      finally
      {
         if (con != null)
         {
            try
            {
               con.close();
            }
            catch (SQLException se)
            {
               FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.execute", "310", this);
               if (logger.isLoggable(Level.SEVERE))
               {
                  logger.logp(Level.WARNING, "DBStatement", "execute(String sql = " + sql + ")", "Exception Occured", se);
               }
            }
         }
      }
   }

   public ResultSet getResultSet() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSet()", "Method Started");
      }
      // Reads the current result of the wrapped statement after an execute. It is returned
      // unwrapped, and it is null when the current result is an update count or no results remain.
      ResultSet retValue = getStatement().getResultSet();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSet()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int getUpdateCount() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getUpdateCount()", "Method Started");
      }
      // -1 signals that the current result is a ResultSet or that no results remain. A loop over
      // getMoreResults uses this value to know when to stop.
      int retValue = getStatement().getUpdateCount();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getUpdateCount()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public boolean getMoreResults() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMoreResults()", "Method Started");
      }
      // Moves to the next result and closes any ResultSet obtained earlier from getResultSet.
      boolean retValue = getStatement().getMoreResults();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMoreResults()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }
   

	//JDBC Lev2.0 API methods...

   public void setFetchDirection(int direction) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setFetchDirection(int direction = " + direction + ")", "Method Started");
      }
      // The direction is a hint, one of the ResultSet FETCH_ constants, and the driver may ignore
      // it.
      getStatement().setFetchDirection(direction);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setFetchDirection(int direction = " + direction + ")", "Method Ended");
      }
   }

   public int getFetchDirection() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getFetchDirection()", "Method Started");
      }
	  int retValue = getStatement().getFetchDirection();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getFetchDirection()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void setFetchSize(int rows) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setFetchSize(int rows = " + rows + ")", "Method Started");
      }
	  // A hint for how many rows to fetch per round trip; 0 lets the driver choose.
	  getStatement().setFetchSize(rows);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "setFetchSize(int rows = " + rows + ")", "Method Ended");
      }
   }

   public int getFetchSize() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getFetchSize()", "Method Started");
      }
	  int retValue = getStatement().getFetchSize();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getFetchSize()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int getResultSetConcurrency() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetConcurrency()", "Method Started");
      }
	  // Reports the concurrency the wrapped statement was created with. A statement made by
	  // getStatement comes from the no-argument createStatement and so has the driver's default,
	  // read-only concurrency.
	  int retValue = getStatement().getResultSetConcurrency();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetConcurrency()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int getResultSetType() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetType()", "Method Started");
      }
	  // Likewise, a statement from the no-argument createStatement is forward-only unless the
	  // constructor supplied a different one.
	  int retValue = getStatement().getResultSetType();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetType()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public void addBatch(String sql) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "addBatch(String sql = " + sql + ")", "Method Started");
      }
	  // Each SQL string is rewritten when it is added, using the connection the context gives at
	  // that moment. executeBatch later runs the mapped texts without mapping them again.
	  Connection con = null;
	  try
	  {
	  	con = fContext.getConnection();
		// There is no catch here, unlike in the execute methods. An SQLException from
		// getConnection, mapQuery or addBatch reaches the caller without FFDC or warning logs,
		// though the finally block still closes the connection.
		getStatement().addBatch(((DBConnection)con).mapQuery(sql));
	  }
	  finally
	  {
	  	if (con != null)
		{
			try
			{
				con.close();
			}
			catch (SQLException se)
			{
				FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.addBatch", "441", this);
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.logp(Level.WARNING, "DBStatement", "addBatch(String sql = " + sql + ")", "Exception Occured", se);
				}
			}
		}
	  }
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "addBatch(String sql = " + sql + ")", "Method Ended");
      }
   }

   public void clearBatch() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "clearBatch()", "Method Started");
      }
	  // Discards every command added through addBatch on the wrapped statement.
	  getStatement().clearBatch();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "clearBatch()", "Method Ended");
      }
   }

   public int[] executeBatch() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeBatch()", "Method Started");
      }
	  // Each element is the update count for the batch command at the same position, in the order
	  // the commands were added. A failure propagates without FFDC or warning logs.
	  int[] retValue = getStatement().executeBatch();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeBatch()", "Method Ended - return value = " + retValue);
      }
	  return retValue;
   }

   public Connection getConnection() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getConnection()", "Method Started");
      }
	  Connection con = null;
	  try
	  {
	  	// The context connection is taken only to be returned. The finally block below closes it
	  	// before the method returns, so callers receive an object whose close has already been
	  	// called.
	  	con = fContext.getConnection();
	  }
	  finally
	  {
	  	if (con != null)
		{
			try
			{
				con.close();
			}
			catch (SQLException se)
			{
				FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.getConnection", "490", this);
				if (logger.isLoggable(Level.SEVERE))
				{
					logger.logp(Level.WARNING, "DBStatement", "getConnection()", "Exception Occured", se);
				}
			}
		}
	  }
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getConnection()", "Method Ended - return value = " + con);
      }
	  return con;
   }

   /**
    * Returns the wrapped statement, creating it from the context's connection
    * on first use.
    */
   private Statement getStatement() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getStatement()", "Method Started");
      }
	  Connection con = null;
	  try
	  {
	      // A connection is taken on every call, even when fStatement already exists and the
	      // connection goes unused, and it is closed again in finally.
	      con = fContext.getConnection();
	      
		  if (fStatement == null)
		  {
			  // Created with the no-argument createStatement, so it gets the default result set
			  // type, concurrency and holdability. It is created at most once per wrapper and
			  // stays referenced after the connection handle is closed below.
			  fStatement = con.createStatement();
		  }
		  if (logger.isLoggable(Level.FINER))
		  {
			  logger.logp(Level.FINER, "DBStatement", "getStatement()", "Method Ended - return value = " + fStatement);
		  }
		  return fStatement;
	  }
      finally
      {
    	  if (con != null)
    	  {
    		  try
    		  {
    			  con.close();
    		  }
    		  catch (SQLException se)
    		  {
    			  FFDCFilter.processException(se, "com.ibm.wbimonitor.dblayer.database.DBStatement.getStatement", "523", this);
    			  if (logger.isLoggable(Level.SEVERE))
    			  {
    				  logger.logp(Level.WARNING, "DBStatement", "getStatement()", "Exception Occured", se);
    			  }
    		  }
    	  }
      }
   }
   
   /**
    * Rewrites the SQL with the context connection's mapQuery.
    */
   private String mapSQL(String sql) throws SQLException
   {
      // Serves the JDBC 3 methods below. A close failure here is logged but not sent to FFDC, and
      // it is swallowed so the mapped text is still returned.
      Connection con = fContext.getConnection();
      try
      {
         // The finally block runs after the mapped string is computed but before it is returned,
         // so the close never changes the value.
         return ((DBConnection)con).mapQuery(sql);
      }
      finally
      {
         try
         {
            con.close();
         }
         catch (SQLException se)
         {
            if (logger.isLoggable(Level.SEVERE))
            {
               logger.logp(Level.WARNING, "DBStatement", "mapSQL(String sql = " + sql + ")", "Exception Occured", se);
            }
         }
      }
   }

	//JDBC Lev 3.0 API methods...
   public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Started");
      }
	  // Like executeUpdate(String), the SQL is rewritten by mapQuery before it goes to
	  // fStatement. getStatement() is not used here, so the statement must already exist from the
	  // constructor or an earlier call.
	  int retValue = fStatement.executeUpdate(mapSQL(sql), autoGeneratedKeys);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Started");
      }
	  // Same pattern as above. columnIndexes name the columns whose generated values
	  // getGeneratedKeys should return, and the array is passed on untouched.
	  int retValue = fStatement.executeUpdate(mapSQL(sql), columnIndexes);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int executeUpdate(String sql, String[] columnNames) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Started");
      }
	  // Same pattern, with generated-key columns chosen by name; the names are not rewritten by
	  // mapQuery.
	  int retValue = fStatement.executeUpdate(mapSQL(sql), columnNames);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "executeUpdate(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Started");
      }
	  // Rewritten through mapSQL as in execute(String). As in all the JDBC 3 overloads, failures
	  // here are neither recorded through FFDC nor logged; they go straight to the caller.
	  boolean retValue = fStatement.execute(mapSQL(sql), autoGeneratedKeys);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", int autoGeneratedKeys = " + autoGeneratedKeys + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public boolean execute(String sql, int[] columnIndexes) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Started");
      }
	  boolean retValue = fStatement.execute(mapSQL(sql), columnIndexes);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", int[] columnIndexes = " + columnIndexes + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public boolean execute(String sql, String[] columnNames) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Started");
      }
	  boolean retValue = fStatement.execute(mapSQL(sql), columnNames);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "execute(String sql = " + sql + ", String[] columnNames = " + columnNames + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public boolean getMoreResults(int current) throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMoreResults(int current = " + current + ")", "Method Started");
      }
	  // current is one of Statement's CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or
	  // CLOSE_ALL_RESULTS. It decides what happens to open ResultSets when moving to the next
	  // result.
	  boolean retValue = fStatement.getMoreResults(current);
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getMoreResults(int current = " + current + ")", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public int getResultSetHoldability() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetHoldability()", "Method Started");
      }
	  // Reports whether ResultSets stay open across a commit. A statement from the no-argument
	  // createStatement has the connection's default holdability.
	  int retValue = fStatement.getResultSetHoldability();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getResultSetHoldability()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   public ResultSet getGeneratedKeys() throws SQLException
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getGeneratedKeys()", "Method Started");
      }
	  // Reads from fStatement, the same object getStatement hands out. Keys from any execute on
	  // this wrapper are therefore reachable, provided that execute asked the driver for generated
	  // keys.
	  ResultSet retValue = fStatement.getGeneratedKeys();
      if (logger.isLoggable(Level.FINER))
      {
         logger.logp(Level.FINER, "DBStatement", "getGeneratedKeys()", "Method Ended - return value = " + retValue);
      }
      return retValue;
   }

   /**
    * From here to the end the JDBC 4 calls go straight to the wrapped statement with no trace
    * logging.
    */
   public boolean isClosed() throws SQLException {
      // Reports the state of the wrapped statement, which close() above closes.
      return fStatement.isClosed();
   }

   public void setPoolable(boolean poolable) throws SQLException {
      // Set on the wrapped statement only; this wrapper keeps no copy of the flag.
      fStatement.setPoolable(poolable);
   }

   public boolean isPoolable() throws SQLException {
      return fStatement.isPoolable();
   }

   public void closeOnCompletion() throws SQLException {
      // Once this is set, the driver closes the wrapped statement when its dependent result sets
      // are closed. This wrapper still holds the reference afterwards.
      fStatement.closeOnCompletion();
   }

   public boolean isCloseOnCompletion() throws SQLException {
      return fStatement.isCloseOnCompletion();
   }

   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      // Asks only the wrapped statement, so the answer concerns the driver's object and what it
      // wraps; this wrapper itself is not checked.
      return fStatement.isWrapperFor(iface);
   }

   public <T> T unwrap(Class<T> iface) throws SQLException {
      // Returns the driver-side object, so calls made on it bypass mapQuery, the trace logging and
      // this class's FFDC handling.
      return fStatement.unwrap(iface);
   }
}
