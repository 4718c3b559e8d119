/*
 * Stores debugging copies of events in two database tables, one for consumed events and one for
 * delivered batches, reached through a JNDI data source. The two public recording methods are
 * synchronized because they share the cached connection, the data source and the table-creation
 * flag. Each insert opens or reuses a connection, creates the tables on the first connection, runs
 * the insert and closes the connection. Failures are reported through FFDC and fine-level logging
 * and are never thrown to the caller.
 */
package com.ibm.wbimonitor.observationmgr.runtime.instrument;

import com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * EventRecorder implementation that stores the events being identified as well
 * as the events being posted to the server.  It does so by connecting through
 * JNDI to a default database configured for WBM.  The store is done synchronously.
 */
public class DatabaseEventRecorder implements EventRecorder {
	public final static String COPYRIGHT	= "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	private final static Logger logger = Logger.getLogger(DatabaseEventRecorder.class.getName());
	private final static String CLASS_NAME = DatabaseEventRecorder.class.getName();

	private final static String JDBC_JNDI_NAME_OVERRIDE_KEY	
		= "com.ibm.wbimonitor.observationmgr.instrument.JDBC_JNDI";
	/**
	 * The default name, which the static block replaces once at class load if the override system
	 * property is set.
	 */
	private static String JDBC_JNDI_NAME = "jdbc/wbm/MonitorDatabase";
	/**
	 * The schema qualifier is read once at class load and prefixed to every table name in the
	 * inserts, creates and catalog lookup.
	 */
	private final static String SCHEMA_NAME = ProfileUtil.getSchemaQualifier();
	
	private DataSource ds = null;
	private Connection conn = null;
	/**
	 * Set after the first creation attempt whether or not it succeeded, so CREATE TABLE is tried
	 * at most once per recorder instance.
	 */
	private boolean triedToCreateTables = false;

	
	static {

		String property = System.getProperty(JDBC_JNDI_NAME_OVERRIDE_KEY);
		if(property!=null) JDBC_JNDI_NAME = property;

	}
	
	public DatabaseEventRecorder() {
	}
	
	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.instrument.EventRecorder#recordConsumption(com.ibm.wbimonitor.observationmgr.runtime.FragmentEntry)
	 */
	synchronized public void recordConsumption(FragmentEntry entry) {
		try {
			
			String insertString = "insert into "+ SCHEMA_NAME + ".EVENT_CONSUMPTION " +
					"(ID, GUID, HIID, ASS_SEQ, CBE_SEQ, CBE) " +
					"values(DEFAULT, ?, ?, ?, ?, ?)";
			PreparedStatement 
				stmt = getConnection().prepareStatement(insertString);
			
			stmt.setString(1,entry.getGlobalUniqueInstanceID());
			stmt.setString(2,entry.getHierarchyInstanceID());
			stmt.setLong(3,entry.getAssignedSequenceNumber());
			// The event sequence number is optional and stored as SQL NULL when absent. The
			// assigned sequence number is a primitive long and always set.
			if(entry.getEventSequenceNumber() == null)
				stmt.setNull(4, Types.VARCHAR);				
			else
				stmt.setString(4, entry.getEventSequenceNumber());
			// The event XML is stored as UTF-8 bytes in the BLOB column. An encoding failure is
			// caught by the general handler below.
			stmt.setBytes(5, entry.getEvent().getBytes("UTF-8"));
			
			try {
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
			
			// The connection is closed only after a successful insert. If the insert throws, conn
			// stays set and getConnection probes it on the next call.
			closeConnection();
			
			
			
		}
		catch (Exception e) {
			FFDCFilter.processException(e, CLASS_NAME + "::"
					+ "recordConsumption", "0001",
					this, new Object[]{entry });
			
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "recordConsumption", "Stack", e);												
		}
	}

	/**
	 * @see com.ibm.wbimonitor.observationmgr.runtime.instrument.EventRecorder#recordDelivery(java.util.Collection)
	 */
	synchronized public void recordDelivery(Collection<FragmentEntry> fragments) {
		try {
			// One timestamp is taken before the loop so every entry in the batch shares the same
			// BATCH_TIME value.
			Timestamp batchTime = new Timestamp(System.currentTimeMillis());
			for(FragmentEntry entry : fragments) {
				// The per-entry method catches its own errors, so one failed insert does not stop
				// the rest of the batch.
				recordDelivery(entry, batchTime);
			}
		}
		catch (Exception e) {
			FFDCFilter.processException(e, CLASS_NAME + "::"
					+ "recordDelivery", "0002",
					this, new Object[]{fragments });
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "recordDelivery", "Stack", e);												
		}
	}

	
	private void recordDelivery(FragmentEntry entry, Timestamp batchTime) {
		try {
			
			String insertString = "insert into "+ SCHEMA_NAME + ".EVENT_DELIVERY " +
					"(ID, GUID, HIID, ASS_SEQ, CBE_SEQ, BATCH_TIME, CBE) " +
					"values(DEFAULT, ?, ?, ?, ?, ?, ?)";
			PreparedStatement 
				stmt = getConnection().prepareStatement(insertString);
			
			stmt.setString(1,entry.getGlobalUniqueInstanceID());
			stmt.setString(2,entry.getHierarchyInstanceID());
			stmt.setLong(3,entry.getAssignedSequenceNumber());
			if(entry.getEventSequenceNumber() == null)
				stmt.setNull(4,Types.VARCHAR);
			else
				stmt.setString(4, entry.getEventSequenceNumber());
			stmt.setTimestamp(5, batchTime);
			stmt.setBytes(6, entry.getEvent().getBytes("UTF-8"));
						
			try {
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
			
			closeConnection();
			
		}
		catch (Exception e) {
			FFDCFilter.processException(e, CLASS_NAME + "::"
					+ "recordDelivery", "0003",
					this, new Object[]{entry, batchTime });
			if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "recordDelivery", "Stack", e);												
		}
	}


	private void closeConnection() throws SQLException {
		if(conn != null){
			conn.close();
			// Clearing the field makes the next getConnection fetch a fresh connection from the
			// data source.
			conn = null;
		}				
	}
	
	
	private Connection getConnection() throws SQLException, NamingException {
		if(conn != null){
			// reuse the current connection if it is still usable
			try {conn.getMetaData(); return conn;}
			catch(SQLException e) {
				conn = null;
				if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "getConnection", "Stack", e);												
			}
		}
			
		conn = getDataSource().getConnection();
		
		// Table creation runs on each new connection, but the flag makes it do work only the first
		// time.
		createTablesIfNeeded(conn);
							
		return conn;
	}
	
	private DataSource getDataSource() throws NamingException {
		// The data source is cached after the first successful lookup, so JNDI is consulted only
		// once per instance.
		if(ds != null) return ds;
		
		Context initCtx = new InitialContext();
		
		if(ds == null){
			// Look up a data source
			ds = (DataSource)initCtx.lookup(JDBC_JNDI_NAME); 
		}
		// Close Context
		initCtx.close();
			
		return ds;
	}

	private void createTablesIfNeeded(Connection conn) throws SQLException {
		if(triedToCreateTables) return;
		
		Statement stmt = conn.createStatement();
			
		// create the tables (ignore error if they already exist)
		String createConsumptionString = 
			"CREATE TABLE "+ SCHEMA_NAME + ".EVENT_CONSUMPTION " +
			"(ID BIGINT GENERATED ALWAYS AS IDENTITY(START WITH 1, INCREMENT BY 1, NO MAXVALUE, NO CYCLE, NO ORDER) PRIMARY KEY" +
					", GUID VARCHAR(128), HIID VARCHAR(512), ASS_SEQ BIGINT, CBE_SEQ VARCHAR(512), CBE BLOB(4K))";
		String createDeliveryString = 
			"CREATE TABLE "+ SCHEMA_NAME + ".EVENT_DELIVERY " +
			"(ID BIGINT GENERATED ALWAYS AS IDENTITY(START WITH 1, INCREMENT BY 1, NO MAXVALUE, NO CYCLE, NO ORDER) PRIMARY KEY" +
					", GUID VARCHAR(128), HIID VARCHAR(512), ASS_SEQ BIGINT, CBE_SEQ VARCHAR(512), BATCH_TIME TIMESTAMP, CBE BLOB(4K))";

		try{
			// The catalog check avoids issuing CREATE for an existing table. If the CREATE still
			// fails, the error is caught so the second table is still attempted.
			if(!isTableAlreadyExists(conn, "EVENT_CONSUMPTION")) stmt.executeUpdate(createConsumptionString);
		} catch(SQLException e) {
			//SQLCODE -601 means the table already exists, which is not worth logging
			if(e.toString().indexOf("SQLCODE: -601")==-1) {
				if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "createTablesIfNeeded", "Stack", e);												
			}
		}
		try{
			if(!isTableAlreadyExists(conn, "EVENT_DELIVERY")) stmt.executeUpdate(createDeliveryString);
		} catch(SQLException e) {
			if(e.toString().indexOf("SQLCODE: -601")==-1) {
				if(logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASS_NAME, "createTablesIfNeeded", "Stack", e);												
			}
		}							
		stmt.close();
		
		triedToCreateTables = true;
	}

	private boolean isTableAlreadyExists(Connection connection, String table) {
		final String existsTableQueryText = "SELECT COUNT(TABNAME) FROM SYSCAT.TABLES WHERE TABSCHEMA = ? AND TABNAME = ?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Starts as true, so an empty result skips creation. A failed query sets it to false so
		// that creation is attempted instead.
		boolean exists = true;
		try {
			stmt = connection.prepareStatement(existsTableQueryText);
			stmt.setString(1, SCHEMA_NAME);
			stmt.setString(2, table);
			rs = stmt.executeQuery();
			if (rs.next()) {
			    int count = rs.getInt(1);  
			    exists = count > 0;
			}

		} catch (SQLException e) {
			FFDCFilter.processException(e, CLASS_NAME + "::"
					+ "isTableAlreadyExists", "0004",
					this, new Object[]{table });
			exists = false;
		}
		finally {
		// Close all Resources
			try {
				if(stmt != null) stmt.close();
				if(rs != null) rs.close();
			} catch (SQLException e) {
				FFDCFilter.processException(e, CLASS_NAME + "::"
						+ "isTableAlreadyExists", "0005",
						this, new Object[]{table });
			}
		}
		return exists;
	}
}
