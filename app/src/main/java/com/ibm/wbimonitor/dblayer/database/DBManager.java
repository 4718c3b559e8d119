/*
 * Builds SQL text from a catalog model of databases, tables, columns, constraints, sequences,
 * triggers and views, then either writes it out as DDL scripts or runs it over JDBC. Dialect
 * details such as name delimiters, LOB access, sequence syntax, typecasts and view joins are left
 * to subclasses. On the command line, main calls writeDDL, which calls writeCreateDDL or
 * writeDropDDL, which call writeSql, giving one section per database and manager. At runtime the
 * get...Sql methods build statements, parse turns ~column~ markers into SQL names, mapSchema
 * resolves the $SCHEMA$ placeholder, and executeUpdate, executeQueryCount or executeQuery run
 * them, each asking DBContext for a connection and closing it afterwards, with prepareStatment
 * binding parameters. The constructor fills fMapper, which mapColumnType needs; fError records the
 * last unknown column, and fUseRuntimeMapping decides how dates and times are bound and read.
 */
package com.ibm.wbimonitor.dblayer.database;

import com.ibm.wbimonitor.common.api.AbstractQuery;
import com.ibm.wbimonitor.common.api.Column;
import com.ibm.wbimonitor.common.api.DeleteQuery;
import com.ibm.wbimonitor.common.api.InsertQuery;
import com.ibm.wbimonitor.common.api.NestedQuery;
import com.ibm.wbimonitor.common.api.Query;
import com.ibm.wbimonitor.common.api.RecordSet;
import com.ibm.wbimonitor.common.api.UpdateQuery;
import com.ibm.wbimonitor.util.Types;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses pass their type-mapping pairs to a constructor and implement the abstract hooks at
 * the end of the class. Everything else is shared here, including the order of DDL steps and
 * parameter binding. Some methods test the concrete class (OracleManager, DB2Manager,
 * DB2OSManager) to vary their behavior.
 */
public abstract class DBManager implements DBTypes {

   public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US " +
         "Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
         "Contract with IBM Corp.";

   /**
    * One static logger serves all managers. Every trace call is wrapped in an isLoggable check, so
    * the long message strings, which concatenate arguments, are built only when that level is
    * enabled.
    */
   private static Logger logger = Logger.getLogger(DBManager.class.getName());

   /**
    * Command line entry point that writes the create and/or drop DDL to the destination file.
    * @param args - [-create|-drop] [-v type] [-d database] [-s schema] [-f xml file] dest file
    * @throws IOException
    */
   public static void main(String[] args) throws IOException {
      // Parses the options, opens the destination file and writes DDL for one manager or for all
      // of the managers built below, one section per database and manager; usage errors end the
      // process through exit. The last argument is always the destination file, so options must
      // come before it, as in -create -v DB2 -s S out.sql.
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "main(String[] args = " + args + ")", "Method Started");
      }
      // 0 = create and drop, 1 = create, 2 = drop
      int mode = 0;
      // Options left null mean no filter. Without -v every manager writes a section, and without
      // -d every database in the catalog is written. Without -s a null schema reaches the DDL
      // writers, and without -f a null stream reaches Catalog.getCatalog.
      String dbType = null;
      String dbName = null;
      String schema = null;
      String xmlFile = null;
      // With no arguments there is not even a destination file, so the run stops with the usage
      // text.
      if (args.length < 1) {
         exit(USAGE);
      }
      // The loop stops one short of the end because the last argument is the destination file.
      // Options are matched with startsWith, so an argument such as -dropall counts as -drop and
      // -verbose counts as -v.
      for (int i = 0; i < args.length - 1; i++) {
         if (args[i].startsWith("-create")) {
            // -create and -drop exclude each other: repeating one, or giving both, finds mode
            // already non-zero on the second and ends with usage. Giving neither keeps mode 0,
            // which writes both create and drop sections.
            if (mode != 0) {
               exit(USAGE);
            }
            mode = 1;
         } else if (args[i].startsWith("-drop")) {
            if (mode != 0) {
               exit(USAGE);
            }
            mode = 2;
         } else if (args[i].startsWith("-v")) {
            i++;
            dbType = args[i];
            // If taking the value lands on the last index, the value was the destination file
            // itself. With the arguments -v DB2 out.sql, i becomes 1 while the last index is 2, so
            // parsing goes on. With -v out.sql, i becomes 1, which is the last index, so usage is
            // shown.
            if (i == args.length - 1) {
               exit(USAGE);
            }
         } else if (args[i].startsWith("-d")) {
            i++;
            dbName = args[i];
            if (i == args.length - 1) {
               exit(USAGE);
            }
         } else if (args[i].startsWith("-s")) {
            i++;
            schema = args[i];
            if (i == args.length - 1) {
               exit(USAGE);
            }
         } else if (args[i].startsWith("-f")) {
            i++;
            xmlFile = args[i];
            if (i == args.length - 1) {
               exit(USAGE);
            }
         } else {
            // Any other argument before the destination file is rejected, including a stray value
            // without its option.
            exit(USAGE);
         }
      }
      String destFile = args[args.length - 1];
      // FileWriter creates or truncates the destination before the catalog is read, so the file
      // exists even when a later step fails.
      PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(destFile)));
      try {
         // Without -v, sections are written in this array order. DB2OSManager appears twice: once
         // built with its no-argument constructor and once with false.
         DBManager[] managers = {new DB2Manager(), new DB2OSManager(), new DB2OSManager(false), new OracleManager()};
         FileInputStream stream = null;
         // Without -f the stream stays null and is passed to the catalog reader as it is.
         if (xmlFile != null) {
            stream = new FileInputStream(xmlFile);
         }
         // With -v, only the first manager whose getName equals the value, ignoring case, writes
         // DDL, and the method returns at once; the finally block still closes the writer. If no
         // manager matches, the run ends with an unknown-type message.
         if (dbType != null) {
            for (int i = 0; i < managers.length; i++) {
               if (dbType.equalsIgnoreCase(managers[i].getName())) {
                  writeDDL(managers[i], dbName, mode, schema, out, stream);
                  if( logger.isLoggable(Level.FINER) ) {
                     logger.logp(Level.FINER, "DBManager", "main(String[] args = " + args + ")", "Method Ended");
                  }
                  return;
               }
            }
            exit("Unknown database type: " + dbType);
         } else {
            for (int i = 0; i < managers.length; i++) {
               // The catalog read closes the stream, so each further manager reads the file anew.
               writeDDL(managers[i], dbName, mode, schema, out, i == 0 ? stream : new FileInputStream(xmlFile));
            }
         }
      } finally {
         // Closing the PrintWriter flushes whatever the BufferedWriter still holds into the
         // destination file.
         out.close();
      }
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "main(String[] args = " + args + ")", "Method Ended");
      }
   }

   /**
    * This method basically writes out the SQL to either create or drop the particular database
    * specified by the mode parameter.
    * 
    * @param manager - DBManager
    * @param dbName - Database Name
    * @param mode - Create, Drop, or Both (Create and Drop)
    * @param schema - Schema Name
    * @param out - buffer to write the DDL statements
    * @param stream - file stream that is used as a source of Data for Schema.
    * @throws IOException 
    */
   private static void writeDDL(DBManager manager, String dbName, int mode, String schema, PrintWriter out, InputStream stream) throws IOException {
	   
	   // Reads the catalog from the stream and writes DDL for the database named by -d. When no
	   // name was given, it writes every database in the catalog, in index order.
	   if( logger.isLoggable(Level.FINER) ) {
           logger.logp(Level.FINER, "DBManager", "writeDDL(DBManager manager = " + manager + ", String database = " + dbName + ", int mode = " + mode +
                 ", String schema = " + schema + ", PrintWriter out = " + out + ", InputStream input = " + stream + ")", "Method Started");
           }
	
      Database db;
      Catalog catalog = Catalog.getCatalog(stream);      
      if (dbName != null) {
         db = catalog.getDatabase(dbName);
         // An unknown database name ends the process through exit, so a null database is never
         // passed on.
         if (db == null) {
            exit("Unknown Database: " + dbName);
        }
        writeDDL(manager, db, mode, schema, out);
      } else {
         for (int i = 0; i < catalog.getDatabaseCount(); i++) {
            db = catalog.getDatabase(i);
            writeDDL(manager, db, mode, schema, out);
         }
      }
      
	   if( logger.isLoggable(Level.FINER) ) {
           logger.logp(Level.FINER, "DBManager", "writeDDL(DBManager manager = " + manager + ", String database = " + dbName + ", int mode = " + mode +
                 ", String schema = " + schema + ", PrintWriter out = " + out + ", InputStream input = " + stream + ")", "Method Ended");
       }
   }
    /**
    * Method setTablespaceSql.
    * @param currentTablespace
    * @param schemaProperties - properties mapping the tablespace property name to its SQL name.
    */
   private static void setTablespaceSql(Tablespace currentTablespace, Properties schemaProperties) { 
	   
	   // Resolves the tablespace's SQL name by using its property value as a key into the given
	   // properties. Properties.getProperty returns null for a missing key, and that null is then
	   // stored as the SQL name.
	   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "setTablespaceSql(Tablespace currentTablespace = " + currentTablespace + ", Properties properties = " + schemaProperties + ")", "Method Started");
       }
	
   	String sqlName = schemaProperties.getProperty(currentTablespace.getProperty());
   	currentTablespace.setSqlName(sqlName);      
   	
		   if( logger.isLoggable(Level.FINER) ) {
	            logger.logp(Level.FINER, "DBManager", "setTablespaceSql(Tablespace currentTablespace = " + currentTablespace + ", Properties properties = " + schemaProperties + ")", "Method Ended");
		    }
   }

   /**
    * appends DDL statement in the out file
    * @param manager - DBManager
    * @param db - Database
    * @param mode - Create, Drop, or Both (Create and Drop)
    * @param schema - Schema
    * @param out - buffer to write the DDL statements
    */
   private static void writeDDL(DBManager manager, Database db, int mode, String schema, PrintWriter out) throws IOException {
   // Writes the section header, the create and/or drop statements and a trailing blank line for
   // one database on one manager. The header tag joins both names, so database X on manager Y
   // gives the line -- [CREATE X ON Y].
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeDDL(DBManager manager = " + manager + ", Database db = " + db + ", int mode = " + mode +
                  ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Started");
        }
	String tag = db.getName() + " ON " + manager.getName();
	// 0 = create and drop, 1 = create, 2 = drop
	switch (mode) {
		// Mode 0 writes the create section before the drop section. Modes 1 and 2 write just one
		// of them, and any other value writes nothing at all.
		case 0 :
			out.println("-- [CREATE " + tag + "]");
			manager.writeCreateDDL(db, schema, out);
			out.println();
			out.println("-- [DROP " + tag + "]");
			manager.writeDropDDL(db, schema, out);
			out.println();
			break;
		case 1 :
			out.println("-- [CREATE " + tag + "]");
			manager.writeCreateDDL(db, schema, out);
			out.println();
			break;
		case 2 :
			out.println("-- [DROP " + tag + "]");
			manager.writeDropDDL(db, schema, out);
			out.println();
			break;
		default :
			break;
	}
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeDDL(DBManager manager = " + manager + ", Database db = " + db + ", int mode = " + mode +
                  ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Ended");
        }
}
    /**
     * Reports a usage or lookup error on standard error and terminates the JVM with status -1.
     */
    private static void exit(String msg) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "exit(String message = " + msg + ")", "Method Started");
        }
	if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINE, "DBManager", "exit(String message = " + msg + ")", msg);
	}
	System.err.println(msg);
	// System.exit does not return, so callers such as main never continue past a failed check.
	System.exit(-1);
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "exit(String message = " + msg + ")", "Method Ended");
        }
}
    /**
     * Loads the type mapping before anything else, because mapColumnType reads fMapper.
     * fUseRuntimeMapping keeps its default of false, so dates and times are bound and read as long
     * values.
     */
    protected DBManager(String[] types) {
        loadTypesMapping(types);
        fError = new DBError();
    }
    
    /**
     * Same as the other constructor, except that the caller chooses whether dates and times go
     * through java.sql.Date and java.sql.Time.
     */
    protected DBManager(String[] types, boolean useRuntimeMapping) {
        loadTypesMapping(types);
        fUseRuntimeMapping = useRuntimeMapping;
        fError = new DBError();
    }

    /**
     * Creates the database objects in dependency order: tables not flagged as created, then
     * sequences when the context supports them, then triggers, then initial rows. Any SQLException
     * or RuntimeException makes dropDatabase remove what may have been built, and then the
     * original exception is rethrown.
     */
    protected void createDatabase(DBContext ctx, Database db) throws SQLException {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Started");
        }
        Connection con = null;
        Properties schemaProperties = ctx.getProperties();
        try {
            con = ctx.getConnection();

            // Create each table that is not marked as already created
            for (int i = 0; i < db.getTableCount(); i++) {
                Table currentTable = db.getTable(i);
                // dropDatabase applies the same created test, so cleanup after a failure targets
                // only the tables this method was responsible for. Drops of tables not reached yet
                // fail inside dropTable and are only logged.
                if( !currentTable.getIsCreated() ) {
                    createTable(ctx, currentTable);
                }
            }
            
            // Create the sequences if the database supports them
            if (ctx.isSequencesSupported()) {
                for (int i = 0; i < db.getSequenceCount(); i++) {
                    Sequence s = db.getSequence(i);
                    createSequence(ctx, s);
                }
            }

            // Triggers are created after all the tables and sequences they can refer to already
            // exist.
            for (int i = 0; i < db.getTriggerCount(); i++) {
                Trigger t = db.getTrigger(i);
                createTrigger(ctx, t);
            }
            // Initialize Tables
            for (int i = 0; i < db.getTableCount(); i++) {
                Table currentTable = db.getTable(i);
                if (currentTable.getInitialRows().length > 0) {
                    initializeTable(ctx, currentTable);
                }
            }

        } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createDatabase", "337", this );
			if (logger.isLoggable(Level.SEVERE)) {
			 	  logger.logp(Level.WARNING, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
	        }
			
			// dropDatabase logs and skips SQL errors from individual drops, so the cleanup
			// attempts every object before the original exception is rethrown.
			dropDatabase(ctx, db);            
            throw e;
        } 
        catch (RuntimeException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createDatabase", "345", this );
			if (logger.isLoggable(Level.SEVERE)) {
		 	  logger.logp(Level.WARNING, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
	        }
			dropDatabase(ctx, db);            
            throw e;            
        } 
        finally {
            // The connection is closed in finally, whatever happened. A failure to close is logged
            // and not thrown, so it cannot replace the method's own result or exception.
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createDatabase", "357", this );
		               	if (logger.isLoggable(Level.SEVERE)) {
		             	  logger.logp(Level.WARNING, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
		             	}
                        if (logger.isLoggable(Level.SEVERE)) {
                      	  logger.logp(Level.WARNING, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);  
                    	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Ended");
        }
    }

    /**
     * Runs one INSERT per initial row of the table, each with $SCHEMA$ resolved for the context.
     * The first failing insert stops the rest, and its SQLException reaches createDatabase, which
     * then tears the database down.
     */
    private void initializeTable(DBContext ctx, Table t) throws SQLException {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "initializeTable(DBContext ctx = " + ctx + ", Table table = " + t + ")", "Method Started");
        }
        Connection con = null;
        try {
            con = ctx.getConnection();
            Database db = ctx.getDatabase();
            String sql[] = getInitialRecordsSQL(t, ctx.getSchema());
            for (int i = 0; i < sql.length; i++) {
                executeUpdate(ctx, mapSchema(ctx, sql[i]));
            }
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.initializeTable", "392", this);
                    if (logger.isLoggable(Level.SEVERE)) {
                  	  logger.logp(Level.WARNING, "DBManager", "initializeTable(DBContext ctx = " + ctx + ", Table table = " + t + ")", "Exception Occured", e);
                	}
                    if (logger.isLoggable(Level.SEVERE)) {
                    	logger.logp(Level.WARNING, "DBManager", "initializeTable(DBContext ctx = " + ctx + ", Table table = " + t + ")", "Exception Occured", e);
                	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "initializeTable(DBContext ctx = " + ctx + ", Table table = " + t + ")", "Method Ended");
        }
    }

    /**
     * Turns each comma-separated initial row into a literal INSERT statement whose column list
     * comes from getInitialCols. For a table T with a string column and an int column, the row
     * abc,5 gives INSERT INTO T( c1, c2) VALUES ('abc',5). Here T and the column names are
     * qualified and delimited by the subclass.
     */
    private String[] getInitialRecordsSQL(Table t, String schema) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInitialRecordsSQL(Table table = " + t + ", String schema = " + schema + ")", "Method Started");
        }
        List sqlList = new ArrayList();
        DBColumn[] cols = t.getInitialCols();

        StringBuffer sql = new StringBuffer("INSERT INTO ");
        sql.append(getFullSqlName(t, schema));
        sql.append("( ");
        // Column names go through parse, so each column's toString may carry ~name~ markers that
        // are replaced by the delimited SQL name; text outside the markers is copied unchanged.
        for (int j = 0; j < cols.length; j++) {
            if (j != 0) {
                sql.append(", ");
            }
            parse(sql, cols[j].toString(), t);
        }
        sql.append(") VALUES (");
        
        for (int i = 0; i < t.getInitialRows().length; i++) {
            // Each row starts from a fresh copy of the shared prefix, so rows never see each
            // other's values.
            StringBuffer currentSql = new StringBuffer(sql.toString());
            String record = t.getInitialRows()[i];
            // The tokenizer also returns the commas. They are skipped, and every other token is
            // matched to the next column by position. Two commas in a row produce no empty token,
            // so every column needs a non-empty value. A row with more values than columns indexes
            // past cols and throws ArrayIndexOutOfBoundsException.
            StringTokenizer st = new StringTokenizer(record.trim(), ",", true);
            int col = 0;
            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                if (!",".equals(token)) {
                    if (col != 0) {
                        currentSql.append(",");
                    }
                    // Only the whole record is trimmed, so a space after a comma stays in the next
                    // token. For a numeric column that makes the parse throw
                    // NumberFormatException, as with the row abc, 5.
                    switch (cols[col].getType()) {
                        case 1 : // string
                            // String values are wrapped in single quotes exactly as written.
                            currentSql.append("'" + token + "'");
                            break;
                        case 2 : // boolean
                            // Booleans are written as 1 or 0: 1 and true, in any case, give 1, and
                            // every other text gives 0.
                            boolean bool = ("1".equalsIgnoreCase(token) || "true".equalsIgnoreCase(token));
                            currentSql.append((bool ? 1 : 0));
                            break;
                        case 3 : // byte
                            // Parsing and reprinting normalises numbers, so 007 is written as 7. A
                            // value out of range, such as 300 for a byte, throws
                            // NumberFormatException.
                            currentSql.append(Byte.parseByte(token));
                            break;
                        case 4 : // short
                            currentSql.append(Short.parseShort(token));
                            break;
                        case 5 : // int
                            currentSql.append(Integer.parseInt(token));
                            break;
						case 20: // sequence
						case 6: // long
							//FALL_THROUGH
                        case 11 : // datetime
							//FALL_THROUGH
                        case 10 : // time
							//FALL_THROUGH
                        case 9 : // date
							//FALL_THROUGH
                        case 12 : // duration
                            // Sequence, long, datetime, time, date and duration values are all
                            // written as plain long numbers, so date and time rows must be given
                            // as numbers.
                            currentSql.append(Long.parseLong(token));
                            break;
                        case 7 : // float
                            // The float is reprinted by Float.toString, so a value of 2 is written
                            // as 2.0.
                            currentSql.append(Float.parseFloat(token));
                            break;
                        case 8 : // double
							//FALL_THROUGH
                        case 13 : // cost
                            // Double and cost values are reprinted by Double.toString in the same
                            // way.
                            currentSql.append(Double.parseDouble(token));
                            break;
                        case 14 : // key
                            // Key values are quoted like strings.
                            currentSql.append("'" + token + "'");
                            break;
                        default :
                            // Any other column type, for example a blob, cannot take an initial
                            // value and fails with the numeric type code in the message.
                            throw new IllegalArgumentException("Invalid type " + cols[col].getType());
                    }
                    col++;
                }
            }
            currentSql.append(")");
            sqlList.add(currentSql.toString());
        }
        // Returns one statement per row, in row order; a table without initial rows gives an empty
        // array.
        String results[] = (String[]) sqlList.toArray(new String[sqlList.size()]);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInitialRecordsSQL(Table table = " + t + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }
    
    
    /**
     * Same lookup as the static variant; the context appears only in the trace output.
     */
    private void setTablespaceSql(DBContext ctx, Tablespace currentTablespace, Properties schemaProperties) { 
	
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "setTablespaceSql(DBContext ctx = " + ctx + ", Tablespace currentTablespace = " + currentTablespace + ", Properties properties = " + schemaProperties + ")", "Method Started");
        }
	String sqlName = schemaProperties.getProperty(currentTablespace.getProperty());
    currentTablespace.setSqlName(sqlName);      
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "setTablespaceSql(DBContext ctx = " + ctx + ", Tablespace currentTablespace = " + currentTablespace + ", Properties properties = " + schemaProperties + ")", "Method Ended");
        }
    }
    
    /**
     * Method dropDatabase.
     * @param ctx
     * @param db - deletes the Objects from Database
     */
    protected void dropDatabase(DBContext ctx, Database db) throws SQLException {

   // Attempts to drop the tables not flagged as created, then the sequences when the context
   // supports them, then the triggers, all in catalog order. dropTable, dropSequence and
   // dropTrigger each catch SQLException, so a failing drop is logged and the rest still run. Only
   // a failure to get a connection, or a runtime error, ends this method early.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Started");
        }
        Connection con = null;
        Properties dbProperties = null;
        try {
            con = ctx.getConnection();
            for (int i = 0; i < db.getTableCount(); i++) {
                Table t = db.getTable(i);
                 if(!t.getIsCreated()){
                     dropTable(ctx, t);
                 }
            }

            if (ctx.isSequencesSupported()) {
                for (int i = 0; i < db.getSequenceCount(); i++) {
                    Sequence s = db.getSequence(i);
                    dropSequence(ctx, s);
                }
            }

            for (int i = 0; i < db.getTriggerCount(); i++) {
                Trigger t = db.getTrigger(i);
                dropTrigger(ctx, t);
            }
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropDatabase", "566", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
		                  	  logger.logp(Level.WARNING, "DBManager", "dropDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
		                	}
                    if (logger.isLoggable(Level.SEVERE)) {
                  	  logger.logp(Level.WARNING, "DBManager", "dropDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
                	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropDatabase(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Ended");
        }
    }

    /**
     * Returns the full CREATE TRIGGER text for the dialect. Every caller passes it through
     * mapSchema, so the text may contain the $SCHEMA$ placeholder.
     */
    protected abstract String getCreateTriggerSql(Trigger t, String schema);

    /**
     * Creates every trigger of the database. On an SQL or runtime failure it calls dropTriggers
     * for all of them before rethrowing the original exception.
     */
    protected void createTriggers(DBContext ctx, Database db) throws SQLException {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Started");
        }
        Connection con = null;
        try {
            con = ctx.getConnection();
            for (int i = 0; i < db.getTriggerCount(); i++) {
                Trigger t = db.getTrigger(i);
                createTrigger(ctx, t);
            }

        } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createTriggers", "596", this);
	            	if (logger.isLoggable(Level.SEVERE)) {
	 	               logger.logp(Level.WARNING, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
	                	}
	            	dropTriggers(ctx, db);                        
            throw e;
        } catch (RuntimeException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createTriggers", "604", this);
            		if (logger.isLoggable(Level.SEVERE)) {
	                  	  logger.logp(Level.WARNING, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
	                	}
			dropTriggers(ctx, db);                        
            throw e;
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createTriggers", "616", this);
		             	if (logger.isLoggable(Level.SEVERE)) {
			              logger.logp(Level.WARNING, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
			            }
                    if (logger.isLoggable(Level.SEVERE)) {
	 	               logger.logp(Level.WARNING, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
	                	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Ended");
        }
    }

    /**
     * Drops every trigger of the database. dropTrigger logs and skips its failures, so one missing
     * trigger does not stop the others.
     */
    protected void dropTriggers(DBContext ctx, Database db) throws SQLException {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Started");
        }
        Connection con = null;
        try {
            con = ctx.getConnection();
            for (int i = 0; i < db.getTriggerCount(); i++) {
                Trigger t = db.getTrigger(i);
                dropTrigger(ctx, t);
            }
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropTriggers", "648", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
		                  	  logger.logp(Level.WARNING, "DBManager", "dropTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
		                	}
                    if (logger.isLoggable(Level.SEVERE)) {
                  	  logger.logp(Level.WARNING, "DBManager", "dropTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Exception Occured", e);
                	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTriggers(DBContext ctx = " + ctx + ", Database db = " + db + ")", "Method Ended");
        }
    }
    /**
     * Method writeCreateDDL.
     * @param db - Database
     * @param schema - Schema name
     * @param out - buffer used for writing the DDL statements to a file.
     */
    public void writeCreateDDL(Database db, String schema, PrintWriter out) throws IOException {
    	
   // Writes, as script text, the same objects createDatabase builds and in the same order: create
   // statements for tables not flagged as created with their external constraints, then sequences,
   // then triggers, then initial rows. Each statement goes through mapSchema with the given schema
   // and is written by writeSql.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeCreateDDL(Database db = " + db + ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Started");
        }
        for (int i = 0; i < db.getTableCount(); i++) {
            String[] sql = null;
            Table t = db.getTable(i);
            if(!t.getIsCreated()){
                sql = getCreateTableSqls(db.getTable(i), schema);
                for (int j = 0; j < sql.length; j++) {
                    writeSql(mapSchema(schema, sql[j]), out);
                }
            }
        }
        // Sequence statements are written without a support check, since no context is available
        // here. A null from getCreateSequenceSql means the dialect has nothing to create, and
        // nothing is written.
        for (int i = 0; i < db.getSequenceCount(); i++) {
            String sql = getCreateSequenceSql(db.getSequence(i), schema);
            if (sql != null) {
                writeSql(mapSchema(schema, sql), out);
            }
        }

        for (int i = 0; i < db.getTriggerCount(); i++) {
            String sql = getCreateTriggerSql(db.getTrigger(i), schema);
            writeSql(mapSchema(schema, sql), out);
        }

		 // Initialize Tables
        for (int i = 0; i < db.getTableCount(); i++) {
            Table t = db.getTable(i);
            if (t.getInitialRows().length > 0) {
                String[] sql = getInitialRecordsSQL(t, schema);
                for (int j = 0; j < sql.length; j++) {
                    writeSql(mapSchema(schema, sql[j]), out);
                }
                // A COMMIT follows each table's inserts, so the script commits the initial rows
                // table by table.
                writeSql("COMMIT", out);
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeCreateDDL(Database db = " + db + ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Ended");
        }
    }
    /**
     * Method writeDropDDL. writes the DDL statements for Dropping Objects from the Database to a File.
     * @param db - Database
     * @param schema - Schema Name
     * @param out - Buffer used to write Drop Statements
     * @throws IOException
     */
    protected void writeDropDDL(Database db, String schema, PrintWriter out) throws IOException {
   // Writes drop statements in catalog order: tables not flagged as created, then sequences,
   // skipping a null from getDropSequenceSql, then triggers.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeDropDDL(Database db = " + db + ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Started");
        }
        for (int i = 0; i < db.getTableCount(); i++) {
            String[] sql = null;
            Table t = db.getTable(i);
            if(!t.getIsCreated()){
                sql = getDropTableSqls(db.getTable(i), schema);
                for (int j = 0; j < sql.length; j++) {
                    writeSql(sql[j], out);
                }
            }
        }
        for (int i = 0; i < db.getSequenceCount(); i++) {
            String sql = getDropSequenceSql(db.getSequence(i), schema);
            if (sql != null) {
                writeSql(mapSchema(schema, sql), out);
            }
        }
        for (int i = 0; i < db.getTriggerCount(); i++) {
            String sql = getDropTriggerSql(db.getTrigger(i), schema);
            writeSql(mapSchema(schema, sql), out);
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeDropDDL(Database db = " + db + ", String schema = " + schema + ", PrintWriter out = " + out + ")", "Method Ended");
        }
    }

	/**
	 * Method createTable.
	 * This method constructs the SQL for creating the table and then executes the SQL.
	 * @param ctx 			DBContext
	 * @param table 		Table
	 * @throws SQLException
	 */
    protected void createTable(DBContext ctx, Table table) throws SQLException {
   // Runs the CREATE TABLE statement first, then each external constraint statement from
   // getCreateTableSqls, with $SCHEMA$ resolved for the context. The constraints come second
   // because CREATE INDEX and ALTER TABLE need the table to exist. A failing statement propagates
   // and stops the rest.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Method Started");
        }
        Connection con = null;
        try {
            con = ctx.getConnection();
            String sql[] = getCreateTableSqls(table, ctx.getSchema());
            for (int i = 0; i < sql.length; i++) {
                executeUpdate(ctx, mapSchema(ctx, sql[i]));
            }
        } finally {
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e) {
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.createTable", "771", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
		                  	  logger.logp(Level.WARNING, "DBManager", "createTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Exception Occured", e);
	                	}
                    if (logger.isLoggable(Level.SEVERE)) {
                  	  logger.logp(Level.WARNING, "DBManager", "createTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Exception Occured", e);
                	}
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Method Ended");
        }
    }

    /**
     * Runs each drop statement from getDropTableSqls on its own. An SQLException is logged and the
     * loop moves on, so dropping a table that does not exist raises no error for the caller.
     */
    protected void dropTable(DBContext ctx, Table table) {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Method Started");
        }
        String sql[] = getDropTableSqls(table, ctx.getSchema());

        for (int i = 0; i < sql.length; i++) {
            try {
                executeUpdate(ctx, sql[i]);
            } catch (SQLException e) {
                            FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropTable", "798", this);
			               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "dropTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Exception Occured", e);
		                	}
		                	if (logger.isLoggable(Level.FINEST)) {
								logger.logp(Level.FINE, "DBManager", "dropTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Warning: " + e.getMessage());
						}
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTable(DBContext ctx = " + ctx + ", Table table = " + table + ")", "Method Ended");
        }
    }

    /**
     * Alters the given table by adding the given columns.
     */
    protected void alterTable(DBContext ctx, String table, DBColumn[] cols) throws SQLException {
   // Adds all columns in one statement by repeating ADD for each, so columns A and B give ALTER
   // TABLE <table> ADD <A definition> ADD <B definition>. The definitions come from getColumnSql,
   // as in CREATE TABLE. The table name is used exactly as given, and any $SCHEMA$ in it is
   // resolved by mapSchema before the statement runs.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "alterTable(DBContext ctx = " + ctx + ", String table = " + table + ", DBColumn[] columns = " + cols + ")", "Method Started");
        }
        StringBuffer sql = new StringBuffer("ALTER TABLE ");
        sql.append(table);

        for (int i = 0; i < cols.length; i++) {
            sql.append(" ADD ");
            getColumnSql(cols[i], sql);
        }

        executeUpdate(ctx, mapSchema(ctx, sql.toString()));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "alterTable(DBContext ctx = " + ctx + ", String table = " + table + ", DBColumn[] columns = " + cols + ")", "Method Ended");
        }
    }

    /**
     * Drops a table by a name the caller has already qualified. The text runs without mapSchema,
     * and any SQLException is only logged.
     */
    protected void dropTable(DBContext ctx, String tableName) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTable(DBContext ctx = " + ctx + ", String tableName = " + tableName + ")", "Method Started");
        }
        try {
            String sql = getDropTableSql(tableName);
            executeUpdate(ctx, sql);

        } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropTable", "844", this);
			               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "dropTable(DBContext ctx = " + ctx + ", String tableName = " + tableName + ")", "Exception Occured", e);
	                	}
	                	if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINE, "DBManager", "dropTable(DBContext ctx = " + ctx + ", String tableName = " + tableName + ")", "Warning: " + e.getMessage());
					}
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTable(DBContext ctx = " + ctx + ", String tableName = " + tableName + ")", "Method Ended");
        }
    }
    /**
     * Method getCreateTableSqls.
     * @param table - Table
     * @param schema - schema name
     * @return String[] - the create table statement followed by the external constraint statements
     */
    protected String[] getCreateTableSqls(Table table, String schema) {
   // Returns the CREATE TABLE statement first, then one statement per external constraint in
   // constraint order. Internal constraints give null from getExternalConstraintSql and are left
   // out, because getCreateTableSql already embeds them.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getCreateTableSqls(Table table = " + table + ", String schema = " + schema + ")", "Method Started");
        }
        List createTableSqlList = new ArrayList();

        createTableSqlList.add(getCreateTableSql(table, schema));

        for (int i = 0; i < table.getConstraintCount(); i++) {
            String constraintSQL = getExternalConstraintSql(table.getConstraint(i), schema);
            if (constraintSQL != null) {
                createTableSqlList.add(constraintSQL);
            }
        }

        String[] results = (String[]) createTableSqlList.toArray(new String[createTableSqlList.size()]);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getCreateTableSqls(Table table = " + table + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

	/**
	 * Method getCreateTableSql.
	 * This method constructs the DDL statement for creating the table with its columns and internal constraints
	 * @param table 	- Table
	 * @param schema	- Schema User 
	 * @return String - SQL Statement containing Table elements and their properties.
	 */
    protected String getCreateTableSql(Table table, String schema) {

   // Builds CREATE TABLE <schema>.<table>( then one entry per column followed by each internal
   // constraint, separated by a comma and CRLF, and ends with a closing parenthesis on its own
   // line. A table with columns ID and NAME and a named primary key gives three entries inside the
   // parentheses.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getCreateTableSql(Table table = " + table + ", String schema = " + schema + ")", "Method Started");
        }

        StringBuffer sql;
        sql = new StringBuffer("CREATE TABLE ");

        sql.append(getFullSqlName(table, schema));
        sql.append("(\r\n");

        getColumnsSql(table, sql);        
        // getInternalConstraintSql returns null for external constraints, so only internal ones
        // are appended here, after all the columns.
        for(int i = 0; i < table.getConstraintCount(); i++) {
            String c = getInternalConstraintSql(table.getConstraint(i), schema);
            if (c != null) {
                sql.append(",\r\n");
                sql.append(c);
            }
        }

        sql.append("\r\n)");
        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getCreateTableSql(Table table = " + table + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method getColumnsSql.
     * @param table	- creates columns for a give table
     * @param sql	- SQL - holding the columns defination for the given table
     */
    protected void getColumnsSql(Table table, StringBuffer sql) {
   // Appends one definition per column, separated by a comma and CRLF, in the table's column
   // order. The buffer is changed in place, and nothing is returned.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnsSql(Table table = " + table + ", StringBuffer sql = " + sql + ")", "Method Started");
        }
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (i > 0) {
                sql.append(",\r\n");
            }
            getColumnSql(table.getColumn(i), sql);
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnsSql(Table table = " + table + ", StringBuffer sql = " + sql + ")", "Method Ended");
        }
    }

    /**
     * Method getColumnSql.
     * @param column    DBColumn
     * @param sql       StringBuffer
     */
    protected void getColumnSql(DBColumn column, StringBuffer sql) {
   // Writes the delimited column name, the mapped SQL type, an optional DEFAULT clause, and NOT
   // NULL for columns that do not allow null. With delimiters P and Q, a non-null column named ID
   // whose template is INTEGER gives PIDQ INTEGER NOT NULL.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnSql(DBColumn column = " + column + ", StringBuffer sql = " + sql + ")", "Method Started");
        }
        sql.append(getQualifiedSqlName(column.getSqlName()));
        sql.append(" ");
        sql.append(mapColumnType(column));
        // The default text is inserted verbatim as SQL, so a string default must include its own
        // quotes.
        if (column.getDefault() != null) {
            sql.append(" DEFAULT ");
            sql.append(getColumnDefault(column));
        }
        if (!column.isNull()) {
            sql.append(" NOT NULL");
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnSql(DBColumn column = " + column + ", StringBuffer sql = " + sql + ")", "Method Ended");
        }
    }

    /**
     * Method getColumnDefault.
     * @param column
     * @return String
     */
    protected String getColumnDefault(DBColumn column) {

   // Returns the default exactly as stored in the column. Subclasses can override this method to
   // rewrite defaults for their dialect.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnDefault(DBColumn column = " + column + ")", "Method Started");
        }
        String results = column.getDefault();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnDefault(DBColumn column = " + column + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Constructs SQL Statement for Indexes, Primary Keys, Foriegn Keys
     * 
     * @param constraint Constraint - colomn elements information
     * @param schema Schema - Database Schema
     * @return String - SQL
     */
    protected String getInternalConstraintSql(Constraint constraint, String schema) {
   // Builds the clause that sits inside CREATE TABLE for an internal constraint, or returns null
   // for an external one. A primary key gives PRIMARY KEY (cols), an index gives UNIQUE(cols), and
   // a foreign key gives FOREIGN KEY (cols) REFERENCES <master>(cols). Each is prefixed by
   // CONSTRAINT <name> when the constraint has a name. Any other kind of internal constraint
   // yields an empty string.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInternalConstraintSql(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Started");
        }

        if (!constraint.isInternal()) {
            return null;
        }
        // The foreign key text puts the platform line separator between its two parts, while the
        // rest of the table text uses CRLF.
        String CR = System.getProperty("line.separator");
        String constraintName = constraint.getName();
        String Sql = "";
        StringBuffer SqlBuffer = new StringBuffer(Sql);
        String internalColumns = getConstraintSqlColumns(constraint);
        if (constraint instanceof PrimaryKey) {
            if (constraintName != null) {
                SqlBuffer.append("CONSTRAINT ");
                // Constraint names go through the overload without a schema, so they are delimited
                // but never schema-qualified.
                SqlBuffer.append(getFullSqlName(constraint));
                SqlBuffer.append(" PRIMARY KEY ");
                SqlBuffer.append(internalColumns);
            } else {
                SqlBuffer.append(" PRIMARY KEY ");
                SqlBuffer.append(internalColumns);
            }
        } else if (constraint instanceof Index) {
            String indexConstraintName = (constraintName != null) ? getFullSqlName((Index) constraint) : null;
            if (indexConstraintName != null) {
                SqlBuffer.append("CONSTRAINT ");
                SqlBuffer.append(indexConstraintName);
                SqlBuffer.append(" UNIQUE");
                SqlBuffer.append(internalColumns);
            } else {
                SqlBuffer.append(" UNIQUE");
                SqlBuffer.append(internalColumns);
            }
        } else if (constraint instanceof ForeignKey) {
            ForeignKey fk = (ForeignKey) constraint;
            Table masterTable = fk.getMasterTable();
            if (constraintName != null) {
                SqlBuffer.append("CONSTRAINT ");
                SqlBuffer.append(getFullSqlName(fk));
                SqlBuffer.append(" FOREIGN KEY ");
                SqlBuffer.append(internalColumns);
                SqlBuffer.append(CR);
            } else {
                SqlBuffer.append(" FOREIGN KEY ");
                SqlBuffer.append(internalColumns);
                SqlBuffer.append(CR);
            }
            SqlBuffer.append("REFERENCES ");
            SqlBuffer.append(getFullSqlName(masterTable, schema));
            SqlBuffer.append("(");
            // Master columns are paired with the constraint's own columns by position, so the
            // foreign key needs one master column for each of its columns.
            for (int i = 0; i < constraint.getColumnCount(); i++) {
                if (i > 0) {
                    SqlBuffer.append(", ");
                }
                SqlBuffer.append(getQualifiedSqlName(fk.getMasterColumn(i).getSqlName()));
            }
            SqlBuffer.append(") ");
            // The action is uppercased, so cascade in the model becomes ON DELETE CASCADE.
            if (fk.getOnDeletAction() != null) {
                SqlBuffer.append("ON DELETE ");
                SqlBuffer.append(fk.getOnDeletAction().toUpperCase());
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInternalConstraintSql(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Ended - return value = " + SqlBuffer);
        }
        return SqlBuffer.toString();
    }

    /**
     * This metod constructs SQL Statement for Constraint Information
     *  
     * @param constraint Constraint - column elements information
     * @param schema Schema - Database Schema
     * @return String - Sql, or null if the constraint is internal or of another kind
     */
    protected String getExternalConstraintSql(Constraint constraint, String schema) {

        // Builds a separate statement for an external constraint, to run after CREATE TABLE. An
        // index gives CREATE INDEX <schema>.<name> ON <schema>.<table>(cols). A foreign key gives
        // ALTER TABLE ... ADD FOREIGN KEY (cols) REFERENCES <master> followed by its master
        // columns. Internal constraints, and external ones of any other kind such as a primary
        // key, give null.
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getExternalConstraintSql(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Started");
        }
        if (constraint.isInternal()) {
            return null;
        }
        String Sql = null;
        StringBuffer SqlBuffer = new StringBuffer();
        String externalColumns = getConstraintSqlColumns(constraint);
        if (constraint instanceof Index) {
            SqlBuffer.append("CREATE INDEX ");
            SqlBuffer.append(getFullSqlName(constraint, schema));
            SqlBuffer.append(" ON ");
            SqlBuffer.append(getFullSqlName(constraint.getTable(), schema));
            SqlBuffer.append(externalColumns);
            Sql = SqlBuffer.toString();
        } else if (constraint instanceof ForeignKey) {
            ForeignKey fk = (ForeignKey) constraint;
            // The master column names are listed one per CRLF line inside the parentheses, paired
            // by position with the foreign key's own columns.
            String foreignColumn = "(\r\n";
            for (int i = 0; i < fk.getColumnCount(); i++) {
                if (i > 0) {
                    foreignColumn += ",\r\n";
                }
                foreignColumn += getQualifiedSqlName(fk.getMasterColumn(i).getSqlName());
            }
            foreignColumn += "\r\n)";

            SqlBuffer.append("ALTER TABLE ");
            SqlBuffer.append(getFullSqlName(fk.getTable(), schema));
            SqlBuffer.append(" ADD");
            SqlBuffer.append(" FOREIGN KEY ");
            SqlBuffer.append(externalColumns);
            SqlBuffer.append(System.getProperty("line.separator"));
            SqlBuffer.append("REFERENCES ");
            SqlBuffer.append(getFullSqlName(fk.getMasterTable(), schema));
            SqlBuffer.append(foreignColumn);
            if (fk.getOnDeletAction() != null) {
                SqlBuffer.append(" ON DELETE ");
                SqlBuffer.append(fk.getOnDeletAction().toUpperCase());
            }
            Sql = SqlBuffer.toString();

        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getExternalConstraintSql(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Ended - return value = " + Sql);
        }
        return Sql;
    }

    /**
     * Method getConstraintSqlColumns.
     * @param c
     * @return String
     */
     String getConstraintSqlColumns(Constraint c) {

        // Returns the constraint's delimited column names as a parenthesised, comma-separated list
        // in constraint order, for example (PAQ, PBQ) with delimiters P and Q. A constraint
        // without columns gives ().
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getConstraintSqlColumns(Constraint constraint = " + c + ")", "Method Started");
        }
        String sql = "(";
        for (int i = 0; i < c.getColumnCount(); i++) {
            if (i > 0) {
                sql += ", ";
            }
            sql += getQualifiedSqlName(c.getColumn(i).getSqlName());
        }
        String results = sql + ")";
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getConstraintSqlColumns(Constraint constraint = " + c + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Returns an array, so an overriding subclass can return several statements, which dropTable
     * runs and writeDropDDL writes in order. The base version returns only DROP TABLE
     * <schema>.<table>.
     */
    protected String[] getDropTableSqls(Table table, String schema) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDropTableSqls(Table table = " + table + ", String schema = " + schema + ")", "Method Started");
        }
        String results[] = { "DROP TABLE " + getFullSqlName(table, schema)};
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDropTableSqls(Table table = " + table + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Prefixes DROP TABLE to the name unchanged, with no qualification or delimiting.
     */
    protected String getDropTableSql(String tableName) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDropTableSql(String table = " + tableName + ")", "Method Started");
        }
        String results = "DROP TABLE " + tableName;
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDropTableSql(String table = " + tableName + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Checks the length rule, looks up the type template, and writes the length into the
     * template's # marker. A globalized string column of length 50 with the template VARCHAR(#)
     * gives VARCHAR(150). A column of length 0 keeps the template unchanged.
     */
    protected String mapColumnType(DBColumn dbCol) {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapColumnType(DBColumn column = " + dbCol + ")", "Method Started");
        }
        checkColumnType(dbCol);

        String sqlStr = localMapType(dbCol);

        int len = dbCol.getLength();
        // globalized strings (type 1) get three times the length
        len = (dbCol.getType() == 1 && dbCol.isGlobalized()) ? 3 * len : len;
        String results;
        // Only the first # is replaced. A template for a type with a length must contain one,
        // because indexOf returning -1 would make substring throw StringIndexOutOfBoundsException.
        if (dbCol.getLength() > 0) {
         results = sqlStr.substring(0, sqlStr.indexOf('#')) + len + sqlStr.substring(sqlStr.indexOf('#') + 1);
        } else {
         results = sqlStr;
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapColumnType(DBColumn column = " + dbCol + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Finds the template in fMapper: fixed-length strings under the FIXEDSTRING key, every other
     * column under its type name from Types.TYPES. Keys were uppercased when loaded and the name
     * is uppercased here, so the lookup ignores case. A type without a template throws
     * IllegalArgumentException.
     */
    private String localMapType(DBColumn dbCol) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "localMapType(DBColumn column = " + dbCol + ")", "Method Started");
        }
        String sqlStr = null;
        byte colType = dbCol.getType();
        if (colType == 1 && dbCol.isFixedLength()) {
         sqlStr = (String) fMapper.get(fFixedString.toUpperCase());
        } else {
         sqlStr = (String) fMapper.get(getTypeName(colType).toUpperCase());
      }
      
      if (sqlStr == null) {
         throw new IllegalArgumentException("Type :" + getTypeName(colType) + " not supported for current database");
      }

      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "localMapType(DBColumn column = " + dbCol + ")", "Method Ended - return value = " + sqlStr);
      }
      return sqlStr;
    }
    
    /**
     * Requires blob, string, clob and binary columns to carry a non-zero length and every other
     * type to have length 0. So only those four types can reach the # replacement in
     * mapColumnType.
     */
    private void checkColumnType(DBColumn dbCol) {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "checkColumnType(DBColumn column = " + dbCol + ")", "Method Started");
        }
        byte colType = dbCol.getType();
        switch (colType) {
            case 16 : // blob
            case 1 : // string
            case 18 : // clob
            case 15 : // binary
                if (dbCol.getLength() == 0) {
                    throw new IllegalArgumentException("Error: Type " + getTypeName(colType) + " supplied without length ");
                }
                break;
            default :
                if (dbCol.getLength() != 0) {
                    throw new IllegalArgumentException("Error: Type " + getTypeName(colType) + " supplied with length ");
                }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "checkColumnType(DBColumn column = " + dbCol + ")", "Method Ended");
        }
    }

    /**
     * Indexes Types.TYPES directly with the type code, so a negative code, or one past the end of
     * the array, throws ArrayIndexOutOfBoundsException.
     */
    protected String getTypeName(byte colType) {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getTypeName(byte index = " + colType + ")", "Method Started");
        }
        String results = Types.TYPES[colType];
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getTypeName(byte index = " + colType + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method loadTypesMapping.
     * @param types - pairs of type name and database type
     */
    private void loadTypesMapping(String[] types) {

        // Reads the array as name/template pairs and uppercases both, so {string, varchar(#)}
        // stores STRING mapped to VARCHAR(#). The array needs an even length, because an odd one
        // makes types[i + 1] throw. A repeated name keeps its last template.
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "loadTypesMapping(String[] typesMapping = " + types + ")", "Method Started");
        }
        for (int i = 0; i < types.length; i += 2) {
            fMapper.put(types[i].toUpperCase(), types[i + 1].toUpperCase());
        }
        fLoaded = true;
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "loadTypesMapping(String[] typesMapping = " + types + ")", "Method Ended");
        }
    }

    /**
     * Method isType.
     * Check if the specified type is same as the string provided.
     * @param type - Datatype
     * @param typeNo - index no
     * @return boolean
     */
    private boolean isType(String type, byte typeNo) {

        // Compares the given name with the catalog name of the type code, ignoring case.
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "isType(String type = " + type + ", byte index = " + typeNo + ")", "Method Started");
        }
        boolean results = getTypeName(typeNo).equalsIgnoreCase(type);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "isType(String type = " + type + ", byte index = " + typeNo + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Runs the dialect's CREATE TRIGGER text for the context's schema after resolving $SCHEMA$.
     * Failures propagate to createDatabase or createTriggers, which then tear down.
     */
    protected void createTrigger(DBContext ctx, Trigger t) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Method Started");
        }
        executeUpdate(ctx, mapSchema(ctx, getCreateTriggerSql(t, ctx.getSchema())));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Method Ended");
        }
    }

    /**
     * Drops one trigger and only logs an SQLException, so callers can drop triggers that may not
     * exist.
     */
    protected void dropTrigger(DBContext ctx, Trigger t) {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Method Started");
        }
        try {
            executeUpdate(ctx, mapSchema(ctx, getDropTriggerSql(t, ctx.getSchema())));
        } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropTrigger", "1277", this);
            if (logger.isLoggable(Level.SEVERE)) {
          	  logger.logp(Level.WARNING, "DBManager", "dropTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Exception Occured", e);
        	}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINE, "DBManager", "dropTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Warning: " + e.getMessage());	
			}
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropTrigger(DBContext ctx = " + ctx + ", Trigger trigger = " + t + ")", "Method Ended");
        }
    }

    /**
     * Base form is DROP TRIGGER <schema>.<trigger>; subclasses may override it.
     */
    protected String getDropTriggerSql(Trigger t, String schema) {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDropTriggerSql(Trigger trigger = " + t + ", String schema = " + schema + ")", "Method Started");
        }
        String results = "DROP TRIGGER " + getFullSqlName(t, schema);
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "getDropTriggerSql(Trigger trigger = " + t + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
      }
      return results;
    }

    /**
     * A null statement from the dialect means there is no sequence to create, and nothing runs.
     */
    protected void createSequence(DBContext ctx, Sequence s) throws SQLException {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "createSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Method Started");
        }
        String sqlStr = getCreateSequenceSql(s, ctx.getSchema());
        if (sqlStr != null) {
            executeUpdate(ctx, mapSchema(ctx, sqlStr));
        }
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "createSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Method Ended");
      }
    }

    /**
     * Follows the same null rule as createSequence. An SQLException is logged and swallowed, so
     * dropDatabase can go on with the remaining objects.
     */
    protected void dropSequence(DBContext ctx, Sequence s) {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Method Started");
        }
        try {
            String sqlStr = getDropSequenceSql(s, ctx.getSchema());
            if (sqlStr != null) {
                executeUpdate(ctx, mapSchema(ctx, sqlStr));
            }
        } catch (SQLException e) {
                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.dropSequence", "1337", this);
            if (logger.isLoggable(Level.SEVERE)) {
          	    logger.logp(Level.WARNING, "DBManager", "dropSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Exception Occured", e);
            }
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINE, "DBManager", "dropSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Warning: " + e.getMessage());
			}
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "dropSequence(DBContext ctx = " + ctx + ", Sequence sequence = " + s + ")", "Method Ended");
        }
    }

    /**
     * getInsertSql is evaluated first, as an argument, and it may rewrite the query's parameters;
     * the prepared statement then binds the adjusted values.
     */
    protected void insert(DBContext ctx, Table t, InsertQuery query) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "insert(DBContext ctx = " + ctx + ", Table table = " + t + ", InsertQuery query = " + query + ")", "Method Started");
        }
        executeUpdate(ctx, query, getInsertSql(t, query, ctx.getSchema(), ctx));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "insert(DBContext ctx = " + ctx + ", Table table = " + t + ", InsertQuery query = " + query + ")", "Method Ended");
        }
    }

    /**
     * Builds INSERT INTO <table>( <columns>) VALUES (<values>), choosing per column whether the
     * value is inline or a ? marker. Constant columns inline their expression, and sequence
     * columns inline the dialect's next-value expression when sequences are used. Every other
     * column takes a ?. A sequence column that cannot use the database sequence also takes one and
     * marks the parameters for adjustment.
     */
    protected String getInsertSql(Table t, InsertQuery query, String schema, DBContext ctx) throws SQLException {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInsertSql(Table table = " + t + ", InsertQuery query = " + query + ", String schema = " + schema + ", DBContext ctx = " + ctx + ")", "Method Started");
        }
        StringBuffer sql = new StringBuffer("INSERT INTO ");
        sql.append(getFullSqlName(t, schema));
        sql.append("( ");

        StringBuffer values = new StringBuffer("(");

        boolean adjustParameters = false;

        for (int i = 0; i < query.getColumnCount(); i++) {
            if (i != 0) {
                sql.append(", ");
                values.append(", ");
            }
            Column column = query.getColumn(i);
            parse(sql, column.toString(), t);

            // Constant columns consume no parameter, and adjustInsertQueryParameters skips them
            // the same way when it realigns the parameters.
            if (column instanceof DBConstColumn) {
                DBConstColumn constCol = (DBConstColumn) column;
                values.append(constCol.getConstExpression() + " ");
            } else if (column.getType() == 20) { // sequence column
                if (ctx.isSequencesSupported()) {
                    Sequence s = ctx.getDatabase().getSequence(t.getColumn(column.getName()).getSequenceName());
                    // A sequence flagged as ignored for the current kind of manager is treated as
                    // if sequences were unsupported: the column gets a ? and later a generated id.
                    if ((this instanceof DB2Manager && s.getIgnoreDB2()) || (this instanceof OracleManager && s.getIgnoreOracle()) || (this instanceof DB2OSManager && s.getIgnoreDB2OS())) {
                        values.append("? ");
                        adjustParameters = true;
                    } else {
                        values.append(getSequenceNextValueSql(s.getSqlName()));
                    }
                } else {
                    values.append("? ");
                    adjustParameters = true;
                }
            } else {
                values.append("? ");
            }
        }
        // Parameters are realigned only when at least one ? stands for a sequence column, because
        // only then do the caller's parameter positions differ from the ? positions.
        if (adjustParameters) {
            adjustInsertQueryParameters(query, ctx);
        }
        sql.append(") VALUES ");
        values.append(")");
        sql.append(values);

        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getInsertSql(Table table = " + t + ", InsertQuery query = " + query + ", String schema = " + schema + ", DBContext ctx = " + ctx + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Rebuilds the parameter list to match the ? markers by walking the columns in order. A
     * sequence column gets a new id from IDGenerator.getLongUniqueId, a non-constant column takes
     * the caller's next parameter, and a constant column is skipped. For columns a (string), id
     * (sequence) and b (int) with caller parameters P0 and P1, the result is P0, the new id, P1.
     */
    private void adjustInsertQueryParameters(InsertQuery query, DBContext ctx) throws SQLException {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "adjustInsertQueryParameters(InsertQuery query = " + query + ", DBContext ctx = " + ctx + ")", "Method Started");
        }
        Connection con = null;
        try {
            con = ctx.getConnection();
            Column currentColumnArray[] = query.getColumns();
            // A separate InsertQuery collects the new order. Writing into the original in place
            // would overwrite caller parameters before they are read, since the destination index
            // runs ahead of the source index after each sequence column.
            InsertQuery insertQuery = new InsertQuery(query.getObject(), currentColumnArray);
            int destIndex = 0;
            int i = 0;
            for (int j = 0; j < query.getColumnCount(); j++) {
				// sequence columns get a generated id as parameter
				if (currentColumnArray[j].getType() == 20) {
					insertQuery.setLong(destIndex, IDGenerator.getLongUniqueId());
					destIndex++;
				}
				else if (!(currentColumnArray[j] instanceof DBConstColumn)) {
					copyParameter(i, query, destIndex, insertQuery);
					destIndex++;
					i++;
				}	
			}
			// The realigned values are copied back by index into the caller's query, which is the
			// object executeUpdate binds.
			for(int k = 0; k<insertQuery.getParametersCount(); k++){
				copyParameter(k, insertQuery, k, query);	
			}
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (SQLException e) {
                            FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.adjustInsertQueryParameters", "1473", this);
                    if (logger.isLoggable(Level.SEVERE)) {
                  	  logger.logp(Level.WARNING, "DBManager", "adjustInsertQueryParameters(InsertQuery query = " + query + ", DBContext ctx = " + ctx + ")", "Exception Occured", e);
                	}
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "adjustInsertQueryParameters(InsertQuery query = " + query + ", DBContext ctx = " + ctx + ")", "Method Ended");
        }
    }

    /**
     * Builds the UPDATE text, which may append nested subquery parameters to the query, then binds
     * the parameters and runs the statement.
     */
    protected void update(DBContext ctx, Table t, UpdateQuery query) throws SQLException {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "update(DBContext ctx = " + ctx + ", Table table = " + t + ", UpdateQuery query = " + query + ")", "Method Started");
        }
        executeUpdate(ctx, query, getUpdateSql(ctx, t, query, ctx.getSchema()));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "update(DBContext ctx = " + ctx + ", Table table = " + t + ", UpdateQuery query = " + query + ")", "Method Ended");
        }
    }

    /**
     * Produces UPDATE <table> SET c1 = ? , c2 = ? followed by the WHERE condition and any nested
     * conditions. Parameters are therefore ordered SET values first, then the condition's own,
     * with nested subquery parameters appended after them by getNestedSelect.
     */
    protected String getUpdateSql(DBContext ctx, Table t, UpdateQuery query, String schema) {

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getUpdateSql(DBContext ctx = " + ctx + ", Table table = " + t + ", UpdateQuery query = " + query + ", String schema = " + schema + ")", "Method Started");
        }
        StringBuffer sql = new StringBuffer("UPDATE ");
        sql.append(getFullSqlName(t, schema));
        sql.append(" SET ");
        for (int j = 0; j < query.getColumnCount(); j++) {
            if (j != 0) {
                sql.append(", ");
            }
            parse(sql, query.getColumn(j).toString(), t);
            sql.append(" = ? ");
        }
        if (query.getCondition() != null) {
            sql.append(" \r\nWHERE ");
            parse(sql, query.getCondition(), t);
        }
        for (int i = 0; i < query.getNestedConditionCount(); i++) {
            getNestedSelect(ctx, t, query, i, sql);
        }
        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getUpdateSql(DBContext ctx = " + ctx + ", Table table = " + t + ", UpdateQuery query = " + query + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Returns the number of rows removed, as reported by executeUpdate.
     */
    protected int delete(DBContext ctx, Table t, DeleteQuery query) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "delete(DBContext ctx = " + ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ")", "Method Started");
        }
        int results = executeUpdate(ctx, query, getDeleteSql(ctx, t, query, ctx.getSchema()));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "delete(DBContext ctx = " + ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Returns the DELETE sql statement for the given delete query *
     */
    String getDeleteSql(DBContext ctx, Table t, DeleteQuery query, String schema) {
   // Builds DELETE FROM <table> with the optional WHERE condition and any nested conditions. With
   // neither, the statement deletes every row of the table.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDeleteSql(DBContext ctx = " + ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ", String schema = " + schema + ")", "Method Started");
        }
        StringBuffer sql = new StringBuffer("DELETE FROM ");
        sql.append(getFullSqlName(t, schema));
        if (query.getCondition() != null) {
            sql.append(" \r\nWHERE ");
            parse(sql, query.getCondition(), t);
        }
        for (int i = 0; i < query.getNestedConditionCount(); i++) {
            getNestedSelect(ctx, t, query, i, sql);
        }
        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getDeleteSql(DBContext ctx = " + ctx + ", Table table = " + t + ", DeleteQuery query = " + query + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Parses the sql string replacing column names with its SQL name.  
     * The column names should be surrounded with ~ 
     * @param sqlStr StringBuffer
     * @param sql String
     */
    private void parse(StringBuffer sqlStr, String sql, Table table) {
        // Tilde characters switch between copying text and resolving column names. For a column
        // amount whose SQL name is AMT, with delimiters P and Q, the text ~amount~ > ? becomes
        // PAMTQ > ?. Null text appends nothing, and the text is trimmed first. An unmatched tilde
        // leaves the rest treated as a column name, and ~~ appends nothing.
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parse(StringBuffer sqlStr = " + sqlStr + ", String sql = " + sql + ", Table table = " + table + ")", "Method Started");
        }
        if (sql == null) {
            return;
        }
        StringTokenizer st = new StringTokenizer(sql.trim(), "~", true);

        String prevToken = null;
        int status = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if ("~".equals(token)) {
                status = (status == 0) ? 1 : 0;
            } else if (status != 0) {
                parseColumn(sqlStr, token, table);
                prevToken = token;
            } else {
                sqlStr.append(token);
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parse(StringBuffer sqlStr = " + sqlStr + ", String sql = " + sql + ", Table table = " + table + ")", "Method Ended");
        }
    }

    /**
     * Looks the name up exactly as written between the tildes. For an unknown name it stores error
     * code 1 and the name in fError, readable through getError, then throws
     * IllegalArgumentException. Each failure overwrites the previous one.
     */
    private void parseColumn(StringBuffer sqlStr, String column, Table table) {
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parseColumn(StringBuffer sqlStr = " + sqlStr + ", String column = " + column + ", Table table = " + table + ")", "Method Started");
        }
        DBColumn dbCol = table.getColumn(column);
        if (dbCol != null) {
            sqlStr.append(getQualifiedSqlName(dbCol.getSqlName()));
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "parseColumn(StringBuffer sqlStr = " + sqlStr + ", String column = " + column + ", Table table = " + table + ")", "Method Ended");
            }
            return;
        }
        fError.setErrorCode((byte) 1);
        fError.setDescription(column);
        throw new IllegalArgumentException("Column " + column + " not found");
    }

    /**
     * Counts the rows the query would return by rewriting its SELECT through getCountQuery and
     * binding the same parameters.
     */
    protected int queryCount(DBContext ctx, Table t, Query query) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "queryCount(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ")", "Method Started");
        }
        int results = executeQueryCount(ctx, query, getSelectSql(ctx, t, query));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "queryCount(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Runs the full SELECT and copies rows starting at start, taking every step-th row up to count
     * rows; executeQuery shows how positions are reached.
     */
    protected RecordSet query(DBContext ctx, Table t, Query query, int start, int count, int step) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "query(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step + ")", "Method Started");
        }
        RecordSet results = executeQuery(ctx, query, getSelectSql(ctx, t, query), start, count, step);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "query(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Same as the table form, but the SELECT is built from the view's column expressions and
     * required tables.
     */
    protected int queryCount(DBContext ctx, View v, Query query) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "queryCount(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ")", "Method Started");
        }
        int results = executeQueryCount(ctx, query, getSelectSql(ctx, v, query));
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "queryCount(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Same as the table form of query, for a view.
     */
    protected RecordSet query(DBContext ctx, View v, Query query, int start, int count, int step) throws SQLException {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "query(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step + ")", "Method Started");
        }
        RecordSet results = executeQuery(ctx, query, getSelectSql(ctx, v, query), start, count, step);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "query(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ", int start = " + start + ", int count = " + count + ", int step = " + step + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Appends the nested select condition relation to the select query statement
     * 
     */
    protected void getNestedSelect(DBContext ctx, Table t, AbstractQuery query, int nestedCondition, StringBuffer sql) {
   // Appends one nested condition of the form (fields) OPERATOR (subselect). The first nested
   // condition opens the WHERE clause when there is no plain condition. Every other one is joined
   // with AND when getLink is true, and with OR otherwise. The subquery's object is looked up
   // first as a table, then as a view.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getNestedSelect(DBContext ctx = " + ctx + ", Table table = " + t + ", AbstractQuery query = " + query + ", int index = " + nestedCondition + ", StringBuffer sql = " + sql + ")", "Method Started");
        }
        NestedQuery nestedQuery = query.getNestedCondition(nestedCondition);

        if(nestedCondition == 0 && query.getCondition() == null) {
            sql.append(" \r\nWHERE ");
        } else {
            sql.append(" \r\n");
            sql.append(nestedQuery.getLink() ? "AND " : "OR ");
        }
        sql.append("(");
        for (int j = 0; j < nestedQuery.getField().length; j++) {
            if (j != 0) {
                sql.append(",");
            }
            Column col = nestedQuery.getField()[j];
            parse(sql, col.toString(), t);
        }
        // The operator is uppercased, so in becomes IN.
        sql.append(") " + nestedQuery.getOperator().toUpperCase() + " (");
        Query q = nestedQuery.getQuery();
        // A catalog table with the subquery's object name wins over a view of the same name.
        if (ctx.getDatabase().getTable(q.getObject()) != null) {
            Table nt = ctx.getDatabase().getTable(q.getObject());
            sql.append(getSelectSql(ctx, nt, nestedQuery.getQuery()));
        } else {
            String viewName = nestedQuery.getQuery().getObject();
            View v = ctx.getDatabase().getView(viewName);
            sql.append(getSelectSql(ctx, v, nestedQuery.getQuery()));
        }
        sql.append(")");
        // Each subquery parameter is copied into the outer query at the index given by the outer
        // query's current parameter count. The outer query's own parameters therefore keep the
        // positions before the subquery's ? markers. Parameters of deeper nested queries are
        // already in the subquery, because its own getSelectSql call copied them.
        for (int i = 0; i < nestedQuery.getQuery().getParametersCount(); i++) {
            copyParameter(i, nestedQuery.getQuery(), query.getParametersCount(), query);
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getNestedSelect(DBContext ctx = " + ctx + ", Table table = " + t + ", AbstractQuery query = " + query + ", int index = " + nestedCondition + ", StringBuffer sql = " + sql + ")", "Method Ended");
        }
    }

    /**
     * Appends the nested select condition relation to the select query statement
     * 
     */
    protected void getNestedSelect(DBContext ctx, View view, AbstractQuery query, int nestedCondition, StringBuffer sql, ArrayList reqTables) {
   // View form of a nested condition. Fields are resolved as view columns, and the tables they
   // need are added to reqTables, so the FROM list built later includes them. The subquery and its
   // parameters are handled as in the table form.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getNestedSelect(DBContext ctx = " + ctx + ", View view = " + view + ", AbstractQuery query = " + query + ", int index = " + nestedCondition + ", StringBuffer sql = " + sql + ", ArrayList reqTables = " + reqTables + ")", "Method Started");
        }
        
        NestedQuery nestedQuery = query.getNestedCondition(nestedCondition);
                
        if(nestedCondition == 0 && query.getCondition() == null) {
        	sql.append(" \r\nWHERE ");
        } else {
        	sql.append(" \r\n");
        	sql.append(nestedQuery.getLink() ? "AND " : "OR ");
        }
        sql.append("(");
        for (int j = 0; j < nestedQuery.getField().length; j++) {
            if (j != 0) {
                sql.append(",");
            }
            String fieldName = nestedQuery.getField()[j].toString();
			parse(view, sql, fieldName, reqTables);
        }
        sql.append(") " + nestedQuery.getOperator().toUpperCase() + " (");
        if (ctx.getDatabase().getTable(nestedQuery.getQuery().getObject()) != null) {
            Table nt = ctx.getDatabase().getTable(nestedQuery.getQuery().getObject());
            sql.append(getSelectSql(ctx, nt, nestedQuery.getQuery()));
        } else {
            sql.append(getSelectSql(ctx, ctx.getDatabase().getView(nestedQuery.getQuery().getObject()), nestedQuery.getQuery()));
        }
        sql.append(")");
        for (int i = 0; i < nestedQuery.getQuery().getParametersCount(); i++) {
            copyParameter(i, nestedQuery.getQuery(), query.getParametersCount(), query);
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getNestedSelect(DBContext ctx = " + ctx + ", View view = " + view + ", AbstractQuery query = " + query + ", int index = " + nestedCondition + ", StringBuffer sql = " + sql + ", ArrayList reqTables = " + reqTables + ")", "Method Ended");
        }
    }


    /**
     * Returns sql select statement for the given query 
     *  
     */
    String getSelectSql(DBContext ctx, Table t, Query query) {
   // Builds SELECT [DISTINCT] <columns> FROM <table> with optional WHERE, nested conditions, GROUP
   // BY and ORDER BY, each introduced on a new CRLF line. Columns, conditions, and group and sort
   // entries all go through parse, so they are written with ~name~ markers.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getSelectSql(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ")", "Method Started");
        }
        StringBuffer sql = new StringBuffer("SELECT ");
        if (query.isDistinct()) {
            sql.append("DISTINCT ");
        }
        String schema = ctx.getSchema();
        for (int i = 0; i < query.getColumnCount(); i++) {
            if (i != 0) {
                sql.append(", ");
            }
            parse(sql, query.getColumn(i).toString(), t);
        }
        sql.append(" \r\nFROM ");
        sql.append(getFullSqlName(t, schema));

        if (query.getCondition() != null) {
            sql.append(" \r\nWHERE ");
            parse(sql, query.getCondition(), t);
        }
        for (int i = 0; i < query.getNestedConditionCount(); i++) {
            getNestedSelect(ctx, t, query, i, sql);
        }
        if (query.getGroupByColumnCount() > 0) {
            sql.append(" \r\nGROUP BY ");
            for (int i = 0; i < query.getGroupByColumnCount(); i++) {
                if (i != 0) {
                    sql.append(", ");
                }
                parse(sql, query.getGroupByColumn(i).toString(), t);
            }
        }
        if (query.getSortByColumnCount() > 0) {
            sql.append(" \r\nORDER BY ");
            for (int i = 0; i < query.getSortByColumnCount(); i++) {
                if (i != 0) {
                    sql.append(", ");
                }
                parse(sql, query.getSortByColumn(i).toString(), t);
                // Only descending columns get a suffix; ascending ones rely on the database's
                // default order.
                if (!query.isAscendingColumn(i)) {
                    sql.append(" DESC ");
                }
            }
        }
        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getSelectSql(DBContext ctx = " + ctx + ", Table table = " + t + ", Query query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Returns sql select statement for the given query 
     *  
     */
    String getSelectSql(DBContext ctx, View v, Query query) {
   // Builds a SELECT over a view's columns. Its FROM list can only be written once every
   // referenced column is known, because each column adds the tables it needs to reqTables. The
   // select list goes straight into sql, while conditions, GROUP BY and ORDER BY collect in a
   // separate where buffer. getFromPhrase then appends the FROM tables to sql, and the where
   // buffer is appended last.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getSelectSql(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ")", "Method Started");
        }
        boolean isOracleMode = (this instanceof OracleManager);
        String schema = ctx.getSchema();
        StringBuffer sql = new StringBuffer("SELECT ");
        if (query.isDistinct()) {
            sql.append("DISTINCT ");
        }
        ArrayList reqTables = new ArrayList();
        for (int i = 0; i < query.getColumnCount(); i++) {
            if (i != 0) {
                sql.append(", ");
            }
            String colName = query.getColumn(i).toString();

            parse(v, sql, colName, reqTables);
        }
        sql.append(" \r\nFROM ");
        String CR = System.getProperty("line.separator");
        StringBuffer where = new StringBuffer();
        int whereIndex = -1;
        if (query.getCondition() != null) {
            where.append(CR + " WHERE ");
            parse(v, where, query.getCondition(), reqTables);
            // whereIndex marks the end of the plain and nested conditions, before any GROUP BY or
            // ORDER BY, so join conditions can be spliced in there; -1 means there are no
            // conditions.
            whereIndex = where.length();
        }
        for (int i = 0; i < query.getNestedConditionCount(); i++) {
            getNestedSelect(ctx, v, query, i, where, reqTables);
            whereIndex = where.length();
        }
        if (query.getGroupByColumnCount() > 0) {
            where.append(CR + " GROUP BY ");
            for (int i = 0; i < query.getGroupByColumnCount(); i++) {
                if (i != 0) {
                    where.append(", ");
                }
                // Group and sort entries are resolved by the column's name, not through ~ markers
                // as in the table form.
                parseColumn(v, where, query.getGroupByColumn(i).getName(), reqTables);
            }
        }
        if (query.getSortByColumnCount() > 0) {
            where.append(CR + " ORDER BY ");
            for (int i = 0; i < query.getSortByColumnCount(); i++) {
                if (i != 0) {
                    where.append(", ");
                }
                parseColumn(v, where, query.getSortByColumn(i).getName(), reqTables);
                if (!query.isAscendingColumn(i)) {

                    where.append(" DESC ");
                }
            }
        }
        StringBuffer oracleJoins = new StringBuffer();
        // For an OracleManager, getFromPhrase also writes join conditions into oracleJoins. With
        // no conditions, they are added as a new WHERE at the start of the buffer; otherwise they
        // are added as AND after the conditions. For where text WHERE X = ? ORDER BY Y and joins
        // J, the result is WHERE X = ? AND J ORDER BY Y, each part on its own line.
        if (isOracleMode) {
            HashMap viewTables = v.getViewTables();
            getFromPhrase(viewTables, reqTables, sql, oracleJoins, schema);
            if (whereIndex == -1) {
                if (oracleJoins.length() > 0) {
                    where.insert(0, CR + " WHERE " + oracleJoins.toString());
                }
            } else {
                if (oracleJoins.length() > 0) {
                    where.insert(whereIndex, CR + " AND " + oracleJoins.toString());
                }
            }
        } else {
            // Other managers call the same hook, but anything written to the join buffer is not
            // used on this path.
            HashMap viewTables = v.getViewTables();
            getFromPhrase(viewTables, reqTables, sql, oracleJoins, schema);
        }

        sql.append(where);
        String results = sql.toString();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getSelectSql(DBContext ctx = " + ctx + ", View view = " + v + ", Query query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Parses the sql string replacing column names with its SQL name.  
     * The column names should be surrounded with ~ 
     * @param sqlStr StringBuffer
     * @param sql String
     * 
     */
    private void parse(View v, StringBuffer sqlStr, String sql, ArrayList reqTables) {
   // Same tilde handling as the table form, but names are resolved as view columns, which write
   // their SQL expression and record the tables they need in reqTables.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parse(View view = " + v + ", StringBuffer sqlStr = " + sqlStr + ", String sql = " + sql + ", ArrayList reqTables = " + reqTables + ")", "Method Started");
        }
        if (sql == null) {
            return;
        }
        StringTokenizer st = new StringTokenizer(sql.trim(), "~", true);

        String prevToken = null;
        int status = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if ("~".equals(token)) {
                status = (status == 0) ? 1 : 0;
            } else if (status != 0) {
                parseColumn(v, sqlStr, token, reqTables);
                prevToken = token;
            } else {
                sqlStr.append(token);
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parse(View view = " + v + ", StringBuffer sqlStr = " + sqlStr + ", String sql = " + sql + ", ArrayList reqTables = " + reqTables + ")", "Method Ended");
        }
    }

    /**
     * Method parseColumn.
     * @param v
     * @param sqlStr
     * @param name
     * @param reqTables
     */
    private void parseColumn(View v, StringBuffer sqlStr, String name, ArrayList reqTables) {
   // Looks the name up in the view's column map. A match records its required tables and appends
   // its SQL expression verbatim, without delimiters. A miss stores error code 1 and the name in
   // fError, then throws IllegalArgumentException.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "parseColumn(View view = " + v + ", StringBuffer sqlStr = " + sqlStr + ", String column = " + name + ", ArrayList reqTables = " + reqTables + ")", "Method Started");
        }
        if (v.getViewColumns().containsKey(name)) {
            ViewColumn dbCol = (ViewColumn) v.getViewColumns().get(name);
            getColumnTables(dbCol, reqTables);
            sqlStr.append(getColumnSql(dbCol));
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "parseColumn(View view = " + v + ", StringBuffer sqlStr = " + sqlStr + ", String column = " + name + ", ArrayList reqTables = " + reqTables + ")", "Method Ended");
            }
            return;
        }
        fError.setErrorCode((byte) 1);
        fError.setDescription(name);
        throw new IllegalArgumentException("View Column " + name + " not found");
    }

    /**
     * Method getColumnSql.
     * @param dbCol
     * @return String
     */
    private String getColumnSql(ViewColumn dbCol) {

   // Returns the view column's SQL expression unchanged.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnSql(ViewColumn retCol = " + dbCol + ")", "Method Started");
        }
        String results = dbCol.getSQLExpression();

        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnSql(ViewColumn retCol = " + dbCol + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * This is a method which will return the required list of tables for the Views
     * @param viewCol ViewColumn
     * @param reqTables ArrayList
     */
    private void getColumnTables(ViewColumn viewCol, ArrayList reqTables) {
   // Adds every table the column needs to the shared list. A table needed by several columns is
   // added once per column, so getFromPhrase receives duplicates.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnTables(ViewColumn viewCol = " + viewCol + ", ArrayList reqTables = " + reqTables + ")", "Method Started");
        }
        reqTables.addAll(viewCol.getRequiredTables());
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getColumnTables(ViewColumn viewCol = " + viewCol + ", ArrayList reqTables = " + reqTables + ")", "Method Ended");
        }
    }

    /**
     * Maps the given query to a DBMS specific query.
     * 
     * @param ctx DBContext
     * @param query String
     */
    final String mapQuery(DBContext ctx, String query) throws SQLException {
   // Turns a query string into text for this database in five steps. Line breaks and tabs become
   // spaces, and text outside quotes is uppercased with runs of spaces collapsed. Then $SCHEMA$ is
   // resolved and the preMapQuery hook runs. $NOW$ becomes ctx.getCurrentTime() in decimal, and
   // $TYPECAST$ forms are rewritten. With schema S, select * then a line break then from
   // $schema$.t where n='ab' becomes SELECT * FROM S.T WHERE N='ab'.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapQuery(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Started");
        }
        query = query.replace('\r', ' ');
        query = query.replace('\n', ' ');
        query = query.replace('\t', ' ');
        // Uppercasing runs before mapSchema, so a placeholder written in lower case still matches,
        // while the substituted schema name keeps its own case.
        query = preMapQuery(ctx, mapSchema(ctx, sqlToUpperCase(query)));

        if (query.indexOf("$NOW$") != -1) {
            query = replace(query, "$NOW$", Long.toString(ctx.getCurrentTime()));
        }
        
        // Typecasts are mapped last, so their expressions already contain the resolved schema and
        // time.
        if (query.indexOf("$TYPECAST$") != -1) {
            query = mapTypecast(query);
        }
        
        String results = query;
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapQuery(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method mapSchema.
     * @param ctx
     * @param query
     * @return String
     */
    protected String mapSchema(DBContext ctx, String query) {
   // Uses the context's schema, which may be null.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapSchema(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Started");
        }
        String results = mapSchema(ctx.getSchema(), query);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapSchema(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method mapSchema.
     * @param schema
     * @param query
     * @return String
     */
    protected String mapSchema(String schema, String query) {

   // With a schema, every $SCHEMA$ is replaced, so $SCHEMA$.T with schema S becomes S.T. Without
   // one, each $SCHEMA$. is removed together with its dot, leaving the bare name T.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapSchema(String schema = " + schema + ", String query = " + query + ")", "Method Started");
        }
        if (schema != null) {
         String results = replace(query, "$SCHEMA$", schema);
         if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapSchema(String schema = " + schema + ", String query = " + query + ")", "Method Ended - return value = " + results);
         }
         return results;
        } else {
         String results = replace(query, "$SCHEMA$.", "");
         if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapSchema(String schema = " + schema + ", String query = " + query + ")", "Method Ended - return value = " + results);
         }
         return results;
        }
    }

    /**
     * Method preMapQuery.
     * @param ctx
     * @param query
     * @return String
     */
    protected String preMapQuery(DBContext ctx, String query) {
   // Hook that receives the query after uppercasing and schema mapping, and before $NOW$ and
   // $TYPECAST$ handling; the base version returns it unchanged.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "preMapQuery(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Started");
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "preMapQuery(DBContext ctx = " + ctx + ", String query = " + query + ")", "Method Ended - return value = " + query);
        }
        return query;
    }

    /**
     * Converts the specified SQL statement to upper case except the string literals
     */
    public static String sqlToUpperCase(String sql) {
      // Uppercases and space-collapses the text outside string literals, and copies quoted text
      // unchanged. A quote of the other kind inside a literal does not end it. A doubled quote
      // closes and reopens the literal, so select 'it''s' becomes SELECT 'it''s'. The quote
      // characters themselves are copied as they are.
      if( logger.isLoggable(Level.FINER) ) {
               logger.logp(Level.FINER, "DBManager", "sqlToUpperCase(String query = " + sql + ")", "Method Started");
           }
        StringBuffer buf = new StringBuffer(sql.length());
        StringTokenizer st = new StringTokenizer(sql, "'\"", true);
        boolean singleQuote = false;
        boolean doubleQuote = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token.equals("'")) {
                buf.append(token);

                if (singleQuote) {
                    singleQuote = false;
                } else if (!doubleQuote) {
                    singleQuote = true;
                }
            } else if (token.equals("\"")) {
                buf.append(token);

                if (doubleQuote) {
                    doubleQuote = false;
                } else if (!singleQuote) {
                    doubleQuote = true;
                }
            } else if (singleQuote) {
                buf.append(token);
            } else if (doubleQuote) {
                buf.append(token);
            } else {
                buf.append(optimizeQuery(token.toUpperCase()));
            }
        }
        String results = buf.toString();
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "sqlToUpperCase(String query = " + sql + ")", "Method Ended - return value = " + results);
      }
      return results;
    }
	
	
	
	/**
	 * Optimizes the query by converting multiple space characters to a single space.
	 *
	 * @param query - SQL statement or statements to be optimized
	 */
	private static String optimizeQuery(String query) {
		// Collapses every run of spaces into one, keeping a single space at either end if the text
		// had one there, so "  A   B " becomes " A B ". Only the space character counts; tabs and
		// line breaks are left alone. Empty text returns empty, and all-space text returns one
		// space.
		if( logger.isLoggable(Level.FINER) ) {
			logger.logp(Level.FINER, "DBManager", "optimizeQuery(String query = " + query + ")", "Method Started");
		}

		if (query.length() == 0) {
			return "";
		}
		StringBuffer newQuery = new StringBuffer();
		StringTokenizer st = new StringTokenizer(query, " ");
		if(query.charAt(0) == ' ') {
			newQuery.append(' ');
		}
		int tokenCount = st.countTokens();
		if(tokenCount == 0) {
			return " ";
		}
		
		for(int i = 0; i < tokenCount; i++) {
			newQuery.append(st.nextToken());
			if(i != tokenCount - 1) {
				newQuery.append(" ");
			}
		}

		if(query.charAt(query.length() - 1) == ' ') {
			newQuery.append(' ');
		}
		String results =  newQuery.toString();
		
		if( logger.isLoggable(Level.FINER) ) {
			logger.logp(Level.FINER, "DBManager", "optimizeQuery(String query = " + query + ")", "Method Ended - return value = " + results);
		}

		return results;
	}


    /**
     * Method mapTypecast.
     * @param query
     * @return String
     */
    private String mapTypecast(String query) {

   // Rewrites each $TYPECAST$ <type>(<expression>) into the dialect's form from
   // getTypecastExpression, searching again from the start after every replacement until no marker
   // is left. For $TYPECAST$ BIGINT(A+(B)), the type is BIGINT and the expression is A+(B), found
   // by matching parentheses.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapTypecast(String query = " + query + ")", "Method Started");
        }
        String typeName = "";
        int index = -1;
        while((index = query.indexOf("$TYPECAST$")) != -1) {
         // An opening parenthesis must follow the marker, because indexOf returning -1 would make
         // substring throw.
         int openBrace = query.indexOf('(', index);
         typeName = query.substring(index + "$TYPECAST$".length(), openBrace).trim();
         int closeBrace = getMatchBraceIndex(query, openBrace);
         String expression = query.substring(openBrace + 1, closeBrace); 
         // replace swaps every occurrence of this exact text at once, so identical casts elsewhere
         // in the query are rewritten in the same pass.
         query = replace(query, query.substring(index, closeBrace + 1), getTypecastExpression(typeName, expression));
        }
        
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "mapTypecast(String query = " + query + ")", "Method Ended - return value = " + query);
        }
        
        return query;
    }

    /**
     * Method getMatchBraceIndex.
     * @param query
     * @param i - index of the opening brace
     * @return int - index of the matching closing brace
     */
    private int getMatchBraceIndex(String query, int i) {

   // Counts nesting depth from just after the opening parenthesis and returns the index of the one
   // that closes it. In (A(B)C) with the opening parenthesis at 0, the inner pair raises and
   // lowers the depth, and the answer is 6. Parentheses inside string literals are counted too.
   // IllegalStateException is thrown when nothing closes the opening one.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getMatchBraceIndex(String query = " + query + ", int index = " + i + ")", "Method Started");
        }
        int bracketCount = 1;
        int l = query.length();
        for(int k = i + 1; k < l; k++) {
            if(query.charAt(k) == ')') {
                if(bracketCount == 1) {
                    return k;
                }
                bracketCount--;
            }
            if(query.charAt(k) == '(') {
                bracketCount++;
            } 
        }
        throw new IllegalStateException("Matching brace not found in query");
    }

    /**
     * Method writeSql.
     * @param sql
     * @param out
     */
    protected final void writeSql(String sql, PrintWriter out) throws IOException {
   // Writes one statement for a script: spaces collapsed, a $ appended directly after the text as
   // its terminator, and a blank line after it.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeSql(String sql = " + sql + ", PrintWriter out = " + out + ")", "Method Started");
        }
        out.println(formatSql(sql) + "$");
        out.println();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "writeSql(String sql = " + sql + ", PrintWriter out = " + out + ")", "Method Ended");
        }
    }

    /**
     * Only collapses spaces; line breaks inside the statement, such as the CRLFs in CREATE TABLE
     * text, stay in the script.
     */
    private String formatSql(String sql) {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "formatSql(String sql = " + sql + ")", "Method Started");
        }
		sql = optimizeQuery(sql);
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "formatSql(String sql = " + sql + ")", "Method Ended - return value = " + sql);
        }
		return sql;
    }

    /**
     * Method getFullSqlName.
     * @param table
     * @param schema
     * @return String
     */
    protected final String getFullSqlName(Table table, String schema) {

   // Qualifies the table's SQL name with the schema, or with the $SCHEMA$ placeholder when the
   // schema is null; the subclass delimits both parts.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Table table = " + table + ", String schema = " + schema + ")", "Method Started");
        }
        String results = getQualifiedSqlName(schema, table.getSqlName());
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Table table = " + table + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Builds LOCK TABLE <name> IN EXCLUSIVE MODE or IN SHARE MODE, with the name qualified by the
     * literal $SCHEMA$ placeholder, and runs it through execute.
     */
    protected void lockTable(DBContext ctx, Table t, boolean exclusiveMode) throws SQLException {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "lockTable(DBContext ctx = " + ctx + ", Table table = " + t + ", boolean exclusiveMode = " + exclusiveMode + ")", "Method Started");
        }
        String sqlStr = "LOCK TABLE";
        sqlStr += " " + getFullSqlName(t, "$SCHEMA$");
        if (exclusiveMode) {
            sqlStr += " IN EXCLUSIVE MODE";
        } else {
            sqlStr += " IN SHARE MODE";
        }
        execute(ctx, sqlStr);
      if( logger.isLoggable(Level.FINER) ) {
         logger.logp(Level.FINER, "DBManager", "lockTable(DBContext ctx = " + ctx + ", Table table = " + t + ", boolean exclusiveMode = " + exclusiveMode + ")", "Method Ended");
      }
    }
    
    /**
     * Method getFullSqlName.
     * @param trigger
     * @param schema
     * @return String
     */
    protected final String getFullSqlName(Trigger trigger, String schema) {
   // Same qualification as for tables, applied to a trigger's SQL name.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Trigger trigger = " + trigger + ", String schema = " + schema + ")", "Method Started");
        }
        String results = getQualifiedSqlName(schema, trigger.getSqlName());
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Trigger trigger = " + trigger + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method getFullSqlName.
     * @param constraint
     * @param schema
     * @return String
     */
    protected final String getFullSqlName(Constraint constraint, String schema) {
   // Same qualification, applied to a constraint's name; CREATE INDEX uses it for index names.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Started");
        }
        String results = getQualifiedSqlName(schema, constraint.getSqlName());
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Constraint constraint = " + constraint + ", String schema = " + schema + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method getFullSqlName.
     * @param constraint
     * @return String
     */
    protected final String getFullSqlName(Constraint constraint) {
   // Delimits the constraint name without any schema, for CONSTRAINT clauses inside CREATE TABLE.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Constraint constraint = " + constraint + ")", "Method Started");
        }
        String results = getQualifiedSqlName(constraint.getSqlName());
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getFullSqlName(Constraint constraint = " + constraint + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Wraps a single name in the dialect's delimiters, so with delimiters P and Q the name ID
     * becomes PIDQ.
     */
    protected String getQualifiedSqlName(String objectName) {
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getQualifiedSqlName(String objectName = " + objectName + ")", "Method Started");
        }
        String results = getPreDelimeter() + objectName + getPostDelimeter();
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getQualifiedSqlName(String objectName = " + objectName + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Builds schema.name with both parts delimited. With P and Q, schema S and name T give
     * PSQ.PTQ, and a null schema gives P$SCHEMA$Q.PTQ for later mapping.
     */
    protected String getQualifiedSqlName(String schema, String objectName) {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getQualifiedSqlName(String schema = " + schema + ", String objectName = " + objectName + ")", "Method Started");
        }
        if (schema != null) {
         String results = getPreDelimeter() + schema + getPostDelimeter() + "." + getPreDelimeter() + objectName + getPostDelimeter();
         if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getQualifiedSqlName(String schema = " + schema + ", String objectName = " + objectName + ")", "Method Ended - return value = " + results);
         }
         return results;
        } else {
         String results = getPreDelimeter() + "$SCHEMA$" + getPostDelimeter() + "." + getPreDelimeter() + objectName + getPostDelimeter();
         if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getQualifiedSqlName(String schema = " + schema + ", String objectName = " + objectName + ")", "Method Ended - return value = " + results);
         }
         return results;
        }
    }

    /**
     * Method executeUpdate.
     * @param ctx - DBContext
     * @param sql - Query
     * @throws SQLException
     */
    protected final void executeUpdate(DBContext ctx, String sql) throws SQLException {

   // Runs one statement without parameters and discards the update count. The statement is closed
   // before the connection. Failures while closing are only logged, so they never replace an
   // exception from executeUpdate itself.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Method Started");
        }
        Connection con = null;
        Statement stmt = null;
        try {
            con = ctx.getConnection();
            stmt = con.createStatement();
            stmt.executeUpdate(sql);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeUpdate", "2365", this);
        		               	if (logger.isLoggable(Level.SEVERE)) {
	              			 	  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
        	                	}
                            if (logger.isLoggable(Level.SEVERE)) {
          					   logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
        	            	}
                        }
          }
          if (con != null) {
               try {
                   con.close();
               } catch (SQLException e) {
                                       FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeUpdate", "2378", this);
       		               		if (logger.isLoggable(Level.SEVERE)) {
                                     	  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
                           if (logger.isLoggable(Level.SEVERE)) {
                         	  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
       	            	}
                       }
           }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Method Ended");
        }
    }

    /**
     * Method execute.
     * @param ctx
     * @param sql
     * @throws SQLException
     */
    protected final void execute(DBContext ctx, String sql) throws SQLException {

   // Same as the plain executeUpdate, but through Statement.execute, which lockTable uses for its
   // LOCK TABLE text.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Method Started");
        }
        Connection con = null;
        Statement stmt = null;
        try {
            con = ctx.getConnection();
            stmt = con.createStatement();
            stmt.execute(sql);
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.execute", "2410", this);
        		               		if (logger.isLoggable(Level.SEVERE)) {
	              			 	  logger.logp(Level.WARNING, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
        	                	}
                            if (logger.isLoggable(Level.SEVERE)) {
          					   logger.logp(Level.WARNING, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
        	            	}
                       }
            }          
          if (con != null) {
               try {
                   con.close();
               } catch (SQLException e) {
                                       FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.execute", "2423", this);
       		               		if (logger.isLoggable(Level.SEVERE)) {
                                     	  logger.logp(Level.WARNING, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
                           if (logger.isLoggable(Level.SEVERE)) {
                         	  logger.logp(Level.WARNING, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Exception Occured", e);
       	            	}
                       }
           }            
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "execute(DBContext ctx = " + ctx + ", String sql = " + sql + ")", "Method Ended");
        }
    }

    /**
     * Method executeUpdate.
     * @param ctx
     * @param query
     * @param sql
     * @return int
     * @throws SQLException
     */
    protected final int executeUpdate(DBContext ctx, AbstractQuery query, String sql) throws SQLException {

   // Prepares the SQL, binds the query's parameters through prepareStatment, and returns the
   // affected row count. The statement and connection are closed in finally, on the return path as
   // well.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Method Started");
        }
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = ctx.getConnection();
            ps = prepareStatment(con, query, sql);
            int results = ps.executeUpdate();
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Method Ended - return value = " + results);
            }
            return results;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeUpdate", "2462", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
	            if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
                }
            }          
          if (con != null) {
               try {
                   con.close();
               } catch (SQLException e) {
                                       FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeUpdate", "2475", this);
       		               		if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
       	                           if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeUpdate(DBContext ctx = " + ctx + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
                       }
           }
        }
    }

    /**
     * Method executeQueryCount.
     * @param ctx
     * @param query
     * @param sql
     * @return int
     * @throws SQLException
     */
    protected final int executeQueryCount(DBContext ctx, Query query, String sql) throws SQLException {

   // Runs the count form of the SELECT with the same parameters and returns the first column of
   // the first row, or 0 when no row comes back. The select list is dropped from the count text,
   // so ? markers must appear only from FROM onward for the bindings to line up.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Method Started");
        }
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = ctx.getConnection();
            ps = prepareStatment(con, query, getCountQuery(query, sql));
            rs = ps.executeQuery();
            int results = 0;
            if (rs.next()) {
                results = rs.getInt(1);
            }
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Method Ended - return value = " + results);
            }
            return results;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQueryCount", "2511", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
	            if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQueryCount", "2524", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
	            if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
	                	}
                }
            }          
          if (con != null) {
               try {
                   con.close();
               } catch (SQLException e) {
                                       FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQueryCount", "2537", this);
       		               		if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
       	                           if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeQueryCount(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ")", "Exception Occured", e);
       	                	}
                       }
           }
        }
    }

    /**
     * Method executeQuery.
     * @param ctx
     * @param query
     * @param sql
     * @param startIndex
     * @param count - maximum number of rows, -1 for all
     * @param step
     * @return RecordSet
     * @throws SQLException
     */
    protected final RecordSet executeQuery(DBContext ctx, Query query, String sql, int startIndex, int count, int step) throws SQLException {

   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Method Started");
        }
        // The RecordSet is created with the query's columns and with count, or with 10 when count
        // is -1, meaning all rows.
        RecordSet recordSet = new RecordSet(query.getColumns(), (count != -1) ? count : 10);
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = ctx.getConnection();
            ps = prepareStatment(con, query, sql);
            rs = ps.executeQuery();
            int nRow = 0;
            while (true) {
                // The first skip moves startIndex + 1 rows to land on zero-based row startIndex,
                // and each later skip moves step rows. With startIndex 2, step 2 and count 3, the
                // rows read are 2, 4 and 6. A step of 0 stops after the first row.
                if (skip(rs, (nRow == 0) ? startIndex + 1 : step)) {
                    for (int i = 0; i < recordSet.getColCount(); i++) {
                        assignValue(rs, recordSet, nRow, i, recordSet.getColType(i));
                    }
                } else {
                    break;
                }
                nRow++;
                // A count of -1 reads until the result set runs out.
                if (count != -1 && nRow >= count) {
                    break;
                }
            }
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQuery", "2584", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
	                	}
	            if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
	                	}
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQuery", "2599", this);
		               	if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
	                	}
	            if (logger.isLoggable(Level.SEVERE)) {
			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
	                	}
                }
            }          
          if (con != null) {
               try {
                   con.close();
               } catch (SQLException e) {
                                       FFDCFilter.processException(e, "com.ibm.wbimonitor.dblayer.database.DBManager.executeQuery", "2614", this);
       		               		if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
       	                	}
       	                           if (logger.isLoggable(Level.SEVERE)) {
       			 	                  logger.logp(Level.WARNING, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Exception Occured", e);
       	                	}
                       }
           }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "executeQuery(DBContext ctx = " + ctx + ", Query query = " + query + ", String sql = " + sql + ", int start = " + startIndex + ", int count = " + count + ", int step = " + step + ")", "Method Ended - return value = " + recordSet);
        }
        return recordSet;
    }

    /**
     * Method prepareStatment. Prepares the statement and sets the query parameters.
     * @param con
     * @param query
     * @param sql
     * @return PreparedStatement
     * @throws SQLException
     */
    protected final PreparedStatement prepareStatment(Connection con, AbstractQuery query, String sql) throws SQLException {

   // Prepares the SQL and binds each set parameter at JDBC index i + 1, according to its type
   // code. Parameters that are not set are left unbound, and unknown codes are skipped. The caller
   // owns the returned statement and must close it.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "prepareStatment(Connection connection = " + con + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Method Started");
        }
        int i;
        PreparedStatement stmt = con.prepareStatement(sql);

        for (i = 0; i < query.getParametersCount(); i++) {
            if (!query.isSet(i)) {
                continue;
            }
            switch (query.getType(i)) {
                case 1 : // string
                    stmt.setString(i + 1, query.getString(i));
                    break;
                case 2 : // boolean
                    // Booleans are bound as the short 1 or 0, the same 1/0 form used for initial
                    // rows.
                    stmt.setShort(i + 1, (short) (query.getBoolean(i) ? 1 : 0));
                    break;
                case 3 : // byte
                    stmt.setByte(i + 1, query.getByte(i));
                    break;
                case 4 : // short
                    stmt.setShort(i + 1, query.getShort(i));
                    break;
                case 5 : // int
                    stmt.setInt(i + 1, query.getInt(i));
                    break;
				case 20 : // sequence
					stmt.setLong(i + 1, query.getSequence(i));
					break;
                case 6 : // long
                    stmt.setLong(i + 1, query.getLong(i));
                    break;				
                case 7 : // float
                    stmt.setFloat(i + 1, query.getFloat(i));
                    break;
                case 8 : // double
                    stmt.setDouble(i + 1, query.getDouble(i));
                    break;
                case 9 : // date
                    // fUseRuntimeMapping decides whether dates and times are bound as
                    // java.sql.Date and java.sql.Time built from the millisecond value, or as the
                    // raw long. assignValue reads them back the same way.
                    if (fUseRuntimeMapping) {
                        stmt.setDate(i + 1, new Date(query.getDate(i)));
                    } else {
                        stmt.setLong(i + 1, query.getDate(i));
                    }
                    break;
                case 10 : // time
                    if (fUseRuntimeMapping) {
                        stmt.setTime(i + 1, new Time(query.getTime(i)));
                    } else {
                        stmt.setLong(i + 1, query.getTime(i));
                    }
                    break;
                case 11 : // datetime
                    DBUtil.setTimestamp(stmt, i + 1, query.getDateTime(i));
                    break;
                case 12 : // duration
                    stmt.setLong(i + 1, query.getDuration(i));
                    break;
                case 13 : // cost
                    stmt.setDouble(i + 1, query.getCost(i));
                    break;
                case 14 : // key
                    String key = query.getKey(i);
                    // A null key binds a null byte array; otherwise DBUtil.toBytes converts the
                    // key string.
                    stmt.setBytes(i + 1, ((key != null) ? DBUtil.toBytes(key) : null));
                    break;
                case 18 : // clob
					// LOB parameters are bound by the subclass, which receives the JDBC index i +
					// 1 and the whole query, so the query parameter it reads is at index - 1.
					setClob(stmt, i + 1, query);
                    break;
                case 16 : // blob
					setBlob(stmt, i + 1, query);
                    break;
                case 15 : // binary
                    stmt.setBytes(i + 1, query.getBinary(i));
                    break;
                case 17 : // timestamp
                	stmt.setTimestamp(i + 1, query.getTimestamp(i));
                    break;
                default :
                    break;
           }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "prepareStatment(Connection connection = " + con + ", AbstractQuery query = " + query + ", String sql = " + sql + ")", "Method Ended - return value = " + stmt);
        }
        return stmt;
    }

	/**
	 * Method copyParameter.
	 * @param source
	 * @param sourceQuery
	 * @param dest
	 * @param destQuery
	 */
	public static final void copyParameter(int source, AbstractQuery sourceQuery, int dest, AbstractQuery destQuery) {
		    // Copies one parameter by reading it with the getter for the source's type code and
		    // writing it with the matching setter, so the type travels with the value. An unknown
		    // type code throws IllegalArgumentException.
		    if( logger.isLoggable(Level.FINER) ) {
		            logger.logp(Level.FINER, "DBManager", "copyParameter(int srcIndex = " + source + ", AbstractQuery srcQuery = " + sourceQuery + ", int targetIndex = " + dest + ", AbstractQuery targetQuery = " + destQuery + ")", "Method Started");
		        }
		    byte type = sourceQuery.getType(source);
		    switch (type) {
		        case 15 : // binary
		            destQuery.setBinary(dest, sourceQuery.getBinary(source));
		            break;
		        case 16 : // blob
		            destQuery.setBlob(dest, sourceQuery.getBlob(source));
		            break; 
		        case 17 : // timestamp
		            destQuery.setTimestamp(dest, sourceQuery.getTimestamp(source));
		            break;            
		        case 2 : // boolean
		            destQuery.setBoolean(dest, sourceQuery.getBoolean(source));
		            break;
		        case 3 : // byte
		            destQuery.setByte(dest, sourceQuery.getByte(source));
		            break;
		        case 18 : // clob
		            destQuery.setClob(dest, sourceQuery.getClob(source));
		            break;
		        case 13 : // cost
				    destQuery.setCost(dest, sourceQuery.getCost(source));
					break;
		        case 9 : // date
		            destQuery.setDate(dest, sourceQuery.getDate(source));
		            break;
		        case 11 : // datetime
		            destQuery.setDateTime(dest, sourceQuery.getDateTime(source));
		            break;
		        case 8 : // double
		            destQuery.setDouble(dest, sourceQuery.getDouble(source));
		            break;
		        case 12 : // duration
		            destQuery.setDuration(dest, sourceQuery.getDuration(source));
		            break;
		        case 7 : // float
		            destQuery.setFloat(dest, sourceQuery.getFloat(source));
		            break;
		        case 5 : // int
		            destQuery.setInt(dest, sourceQuery.getInt(source));
		            break;
		        case 6 : // long
		            destQuery.setLong(dest, sourceQuery.getLong(source));
		            break;
		        case 20 : // sequence
		            destQuery.setSequence(dest, sourceQuery.getSequence(source));
		            break;
		        case 14 : // key
		            destQuery.setKey(dest, sourceQuery.getKey(source));
		            break;    
		        case 4 : // short
		            destQuery.setShort(dest, sourceQuery.getShort(source));
		            break;
		        case 1 : // string
		            destQuery.setString(dest, sourceQuery.getString(source));
		            break;
		        case 10 : // time
		            destQuery.setTime(dest, sourceQuery.getTime(source));
		            break;
		        default :
		            throw new IllegalArgumentException("Invalid type: " + type);
		    }
		    if( logger.isLoggable(Level.FINER) ) {
		            logger.logp(Level.FINER, "DBManager", "copyParameter(int srcIndex = " + source + ", AbstractQuery srcQuery = " + sourceQuery + ", int targetIndex = " + dest + ", AbstractQuery targetQuery = " + destQuery + ")", "Method Ended");
		        }
		}
    
    /**
     * Method getCountQuery.
     * @param query
     * @param sql
     * @return String
     */
    private static String getCountQuery(Query query, String sql) {
   // Cuts the SQL at the first ORDER BY, in any case. Without a GROUP BY it replaces the select
   // list with COUNT(*); with one it wraps the whole statement as a derived table, so groups
   // rather than rows are counted. SELECT A FROM T WHERE B = ? ORDER BY A becomes SELECT COUNT(*)
   // FROM T WHERE B = ? with a trailing space. A grouped query becomes SELECT COUNT(*) FROM (
   // <query> ) ABC_XYZ.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getCountQuery(Query query = " + query + ", String sql = " + sql + ")", "Method Started");
        }
        int index = sql.toUpperCase().indexOf("ORDER BY");
        if (index != -1) {
            sql = sql.substring(0, index);
        }
        if (query.getGroupByColumnCount() == 0) {
            // The first FROM followed by a space is taken as the main one, so the select list must
            // not contain that text.
            String results = "SELECT COUNT(*) " + sql.substring(sql.indexOf("FROM "));
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "getCountQuery(Query query = " + query + ", String sql = " + sql + ")", "Method Ended - return value = " + results);
            }
            return results;
        } else {
            String results = "SELECT COUNT(*) FROM ( " + sql + " ) ABC_XYZ";
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "getCountQuery(Query query = " + query + ", String sql = " + sql + ")", "Method Ended - return value = " + results);
            }
            return results;
        }
    }

    /**
     * Method skip.
     * @param rs
     * @param count
     * @return boolean
     * @throws SQLException
     */
    private static boolean skip(ResultSet rs, int count) throws SQLException {

   // Advances count rows and reports whether the cursor ends on a row. A count of 0 moves nothing
   // and returns false, which executeQuery treats as the end.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "skip(ResultSet resultSet = " + rs + ", int count = " + count + ")", "Method Started");
        }
        if (count == 0) {
            return false;
        }

        boolean eof = false;
        eof = !rs.next();
        if (eof) {
            return false;
        }

        count--;
        // After the first next, scroll-insensitive result sets jump the remaining rows with
        // relative. Others step through them with next and return false as soon as the rows run
        // out.
        if (rs.getType() == ResultSet.TYPE_SCROLL_INSENSITIVE) {
            boolean results = rs.relative(count);
            if( logger.isLoggable(Level.FINER) ) {
                logger.logp(Level.FINER, "DBManager", "skip(ResultSet resultSet = " + rs + ", int count = " + count + ")", "Method Ended - return value = " + results);
            }
            return results;
        } else {
            for (int i = 0; i < count; i++) {
                if (!rs.next()) {
                    return false;
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "skip(ResultSet resultSet = " + rs + ", int count = " + count + ")", "Method Ended - return value = " + true);
        }
        return true;
    }

    /**
     * @param rs ResultSet
     * @param data RecordSet
     * @param nRow int
     * @param nCol int
     * @param type byte
     */
    private void assignValue(ResultSet rs, RecordSet data, int nRow, int nCol, byte type) throws SQLException {
   // Reads column nCol + 1 of the current row with the getter for the column's type code and
   // stores it at row nRow, column nCol of the RecordSet. Unknown codes fall back to getObject.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "assignValue(ResultSet rs = " + rs + ", RecordSet data = " + data + ", int row = " + nRow + ", int col = " + nCol + ", byte type = " + type + ")", "Method Started");
        }
        switch (type) {
            case 1 : // string
                data.setString(nRow, nCol, rs.getString(nCol + 1));
                break;
            case 2 : // boolean
                data.setBoolean(nRow, nCol, rs.getBoolean(nCol + 1));
                break;
            case 3 : // byte
                data.setByte(nRow, nCol, rs.getByte(nCol + 1));
                break;
            case 4 : // short
                data.setShort(nRow, nCol, rs.getShort(nCol + 1));
                break;
            case 5 : // int
                data.setInt(nRow, nCol, rs.getInt(nCol + 1));
                break;
			case 20 : // sequence
				data.setSequence(nRow, nCol, rs.getLong(nCol + 1));
				break;
            case 6 : // long
                data.setLong(nRow, nCol, rs.getLong(nCol + 1));
                break;				
            case 7 : // float
                data.setFloat(nRow, nCol, rs.getFloat(nCol + 1));
                break;
            case 8 : // double
                data.setDouble(nRow, nCol, rs.getDouble(nCol + 1));
                break;
            case 9 : // date
                // With runtime mapping, a SQL NULL date or time is stored as 0.
                if (fUseRuntimeMapping) {
                    Date date = rs.getDate(nCol + 1);
                    if (date == null) {
                        data.setDate(nRow, nCol, 0L);
                    } else {
                        data.setDate(nRow, nCol, date.getTime());
                    }
                } else {
                    data.setDate(nRow, nCol, rs.getLong(nCol + 1));
                }
                break;
            case 10 : // time
                if (fUseRuntimeMapping) {
                    Time time = rs.getTime(nCol + 1);
                    if (time == null) {
                        data.setTime(nRow, nCol, 0L);
                    } else {
                        data.setTime(nRow, nCol, time.getTime());
                    }
                } else {
                    data.setTime(nRow, nCol, rs.getLong(nCol + 1));
                }
                break;
            case 11 : // datetime
                data.setDateTime(nRow, nCol, rs.getLong(nCol + 1));
                break;
            case 12 : // duration
                data.setDuration(nRow, nCol, rs.getLong(nCol + 1));
                break;
            case 13 : // cost
                data.setCost(nRow, nCol, rs.getDouble(nCol + 1));
                break;
            case 14 : // key
                byte[] obj = rs.getBytes(nCol + 1);
                // Keys are stored as the string DBUtil.toString makes from the bytes; a null
                // column stays null.
                data.setKey(nRow, nCol, ((obj != null) ? DBUtil.toString(obj) : null));
                break;
            case 18 : // clob
                data.setClob(nRow, nCol, getClob(rs, nCol + 1));
                break;
            case 16 : // blob
                data.setBlob(nRow, nCol, getBlob(rs, nCol + 1));
                break;
            case 15 : // binary
                data.setBinary(nRow, nCol, rs.getBytes(nCol + 1));
                break;
            case 17 : // timestamp
            	data.setTimestamp(nRow, nCol, rs.getTimestamp((nCol+1)));
                break;
            default :
                data.setValue(nRow, nCol, rs.getObject(nCol + 1));
                break;
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "assignValue(ResultSet rs = " + rs + ", RecordSet data = " + data + ", int row = " + nRow + ", int col = " + nCol + ", byte type = " + type + ")", "Method Ended");
        }
    }

    /**
     * Method replace.
     * @param query
     * @param search
     * @param replace
     * @return String
     */
    protected final String replace(String query, String search, String replace) {
   // Replaces every non-overlapping occurrence from left to right without rescanning inserted
   // text, so replace(A$X$B$X$, $X$, 1) gives A1B1. The search text must be non-empty: an empty
   // one matches at index 0 on every pass without shortening the text.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "replace(String query = " + query + ", String search = " + search + ", String replace = " + replace + ")", "Method Started");
        }
        String s = query;
        String ret = "";
        int index = -1;
        while ((index = s.indexOf(search)) != -1) {
            String newString = s.substring(0, index);
            ret += newString + replace;
            s = s.substring(index + search.length());
        }
        if (s.length() > 0) {
            ret += s;
        }
        String results = ret;
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "replace(String query = " + query + ", String search = " + search + ", String replace = " + replace + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Method placeHold.
     * @param str
     * @return String
     */
    protected String placeHold(String str) {
   // Wraps a name in dollar signs, so NOW becomes $NOW$, the placeholder form mapQuery and
   // mapSchema look for.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "placeHold(String str = " + str + ")", "Method Started");
        }
        String results = "$" + str + "$";
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "placeHold(String str = " + str + ")", "Method Ended - return value = " + results);
        }
        return results;
    }

    /**
     * Returns the table annotated as Master
     * @param viewTables - HashMap
     * @return ViewTableDef
     */
    protected static ViewTableDef getMasterTable(HashMap viewTables) {
   // Walks the view tables in HashMap key order, which is unspecified, and returns the first entry
   // flagged as master; an empty map gives null.
   if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getMasterTable(HashMap viewTables = " + viewTables + ")", "Method Started");
        }
        ViewTableDef masterTable = null;
        for (String tableName : (Set<String>) viewTables.keySet()) {
        	masterTable = (ViewTableDef) viewTables.get(tableName);
            if (masterTable.isMaster()) {
                break;
            }
        }
        if( logger.isLoggable(Level.FINER) ) {
            logger.logp(Level.FINER, "DBManager", "getMasterTable(HashMap viewTables = " + viewTables + ")", "Method Ended - return value = " + masterTable);
        }
        return masterTable;
    }

    /**
     * Returns the shared DBError that parseColumn fills when a column name is not found.
     */
    DBError getError() {
        return fError;
    }
    
    /** 
     * Returns <code>Name</code> of the DataBase server
     * @return String - DatabaseName
     */
    protected abstract String getName();

    /**
     * Opening delimiter placed before every schema, table, constraint, trigger and column name;
     * with getPostDelimeter it forms names such as PSQ.PTQ.
     */
    protected abstract String getPreDelimeter();

    /**
     * Closing delimiter, the counterpart of getPreDelimeter.
     */
    protected abstract String getPostDelimeter();

    /**
     * Dialect hook for the database's current time; mapQuery takes the $NOW$ value from the
     * context's getCurrentTime, not from this method.
     */
    protected abstract long getCurrentTime(DBContext ctx) throws SQLException;

    protected abstract long getCurrentTimeZone(DBContext ctx) throws SQLException;

    /**
     * Receives the uppercased type name and the inner expression of one $TYPECAST$ form, and
     * returns the text that replaces the whole form.
     */
    protected abstract String getTypecastExpression(String type, String expr);

    /**
     * Method setBlob.
     * @param stmt
     * @param index
     * @param query
     */
    protected abstract void setBlob(PreparedStatement stmt, int index, AbstractQuery query) throws SQLException;

    /**
     * Method getBlob.
     * @param rs
     * @param index
     */
    protected abstract byte[] getBlob(ResultSet rs, int index) throws SQLException;

    /**
     * Method getBlob.
     * @param rs
     * @param columnName
     */
    protected abstract byte[] getBlob(ResultSet rs, String columnName) throws SQLException;

    /**
     * Method setClob.
     * @param stmt
     * @param index
     * @param query
     */
    protected abstract void setClob(PreparedStatement stmt, int index, AbstractQuery query) throws SQLException;

    /**
     * Method getClob.
     * @param rs
     * @param index
     */

    protected abstract String getClob(ResultSet rs, int index) throws SQLException;

    /**
     * Method getClob.
     * @param rs
     * @param columnName
     */
    protected abstract String getClob(ResultSet rs, String columnName) throws SQLException;

    protected abstract boolean isTriggerCreated(Connection con, String schema, String triggerName) throws SQLException;

    /**
     * Method createTimestamp.
     * @param ctx - DBContext
     * @param timestamp
     * @return Object
     */
	protected abstract Object createTimestamp(DBContext ctx, long timestamp) throws SQLException;

	/**
	 * Method getDBEncoding.
	 * @param ctx
	 * @return String
	 */
	protected abstract String getDBEncoding(DBContext ctx) throws SQLException;
		
	/**
	 * Method shouldRollbackTransaction.
	 * @param e
	 * @return boolean - true if the transaction should be rolled back for the given exception
	 */
	protected abstract boolean shouldRollbackTransaction(SQLException e);
	
	/**
	 * @param sequence
	 * @param schema
	 * @return String for creating a sequence
	 */
	protected abstract String getCreateSequenceSql(Sequence sequence, String schema);

	/**
	 * Returns drop sequence sql statement for the given sequence
	 * @param sequence
	 * @param schema
	 * @return String for droping the sequence
	 */
	protected abstract String getDropSequenceSql(Sequence sequence, String schema);
	
	/**
	 * Returns the expression inlined into INSERT values for a sequence column, given the
	 * sequence's SQL name.
	 */
	protected abstract String getSequenceNextValueSql(String sequenceSQLName);
	
	/**
	 * @param viewTables
	 * @param reqTables
	 * @param fromBuffer
	 * @param whereBuffer
	 * @param schema
	 */
	protected abstract void getFromPhrase(HashMap viewTables, ArrayList reqTables, StringBuffer fromBuffer, StringBuffer whereBuffer, String schema);

	/**
	 * Returns the next value from the sequence
	 * @param ctx DBContext
	 * @param sequence Sequence
	 * @return the next value from the sequence
	 */
	public abstract long getSequenceNextValue(DBContext ctx, Sequence sequence) throws SQLException;
	
	

	// ===========================================================
	// Fields
	// ===========================================================

	private static final String USAGE = "Usage: [-create|-drop] [-v <DB2 | DB2/OS390 | DSN | ORACLE>] [-d <database>] [-s <schema>] [-f <xml file>] <dest file>.";

	/**
	 * Key under which the fixed-length string template is stored; localMapType uppercases it to
	 * FIXEDSTRING before the lookup, matching how loadTypesMapping stored the keys.
	 */
	protected static final String fFixedString = "FixedString";
	private boolean fLoaded = false;
	/**
	 * Maps uppercase type names to uppercase SQL type templates, in which # marks the place for
	 * the column length; the constructor fills it once.
	 */
	private HashMap fMapper = new HashMap();
	/**
	 * Holds the last unknown-column error from parseColumn; it is created once per manager and
	 * overwritten by each such failure.
	 */
	private DBError fError;
	
	/**
	 * This boolean tells whether to map Date and Time to sql using
	 * java.sql.Date and java.sql.Time
	 */
	private boolean fUseRuntimeMapping;

}
