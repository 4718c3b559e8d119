package com.ibm.wbimonitor.udf.persistence.globalmc.spi.impl;

import com.ibm.wbimonitor.persistence.spi.MajorDatabaseType;
import com.ibm.wbimonitor.persistence.spi.MonitorPersistenceException;
import com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMCMapperPersistenceManager;
import com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMCPersistenceException;
import com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMcPersistenceManagerFactory;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Shared JDBC logic for the mapper; subclasses supply only the dialect SQL. That SQL must bind its
 * parameters in the order used here: insert takes fqTargetMCID, localTargetID, globalMCID; select
 * takes fqTargetMCID, localTargetID; delete takes globalMCID.
 */
public abstract class GlobalMCMapperPM implements GlobalMCMapperPersistenceManager {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2012.";
	
	public static final String COL_FQ_TARGET_MCID = "FQ_TARGET_MCID";
	public static final String COL_LOCAL_TARGET_ID = "LOCAL_TARGET_ID";
	public static final String COL_GLOBAL_MCID = "GLOBAL_MCID";
	
	/**
	 * MessageFormat pattern: {0} is the schema and {1} the table name, so every selected column is
	 * schema- and table-qualified.
	 */
	protected static final String SELECT_GLOBALMCID_COLUMN = "{0}.{1}.FQ_TARGET_MCID, {0}.{1}.LOCAL_TARGET_ID, {0}.{1}.GLOBAL_MCID ";

	//------------------------------------------------------------------------------
	// 
	// Members
	//
	//------------------------------------------------------------------------------
	
	private final String loggerName;
	private final Logger logger;
	private final String jdbcJndi;
	private final DataSource dataSource;
	private final String schemaName;
	private final String tableName;

	//------------------------------------------------------------------------------
	// 
	// Constructors
	//
	//------------------------------------------------------------------------------

	protected GlobalMCMapperPM(GlobalMcPersistenceManagerFactory factory, String jdbcJndi, DataSource dataSource, String schemaName, String tableSuffix) throws MonitorPersistenceException {
		// One of DataSource or jdbcJndi must be defined.
		if (schemaName == null) {
			throw new IllegalArgumentException("schemaName may not be null!");
		}
		if ("".equals(schemaName)) {
			throw new IllegalArgumentException("schemaName may not be empty!");
		}
		// A supplied DataSource takes precedence. jdbcJndi is only checked and looked up when no
		// DataSource is given.
		if (dataSource == null) {
			if (jdbcJndi == null) {
				throw new IllegalArgumentException("jdbcJndi may not be null!");
			}
			if ("".equals(jdbcJndi)) {
				throw new IllegalArgumentException("jdbcJndi may not be empty!");
			}
			
			// Get the JNDI context and data source.
			try {
				Context context = new InitialContext();
				try {
					this.dataSource = (DataSource) context.lookup(jdbcJndi);
				} finally {
					context.close();
				}
			} catch (NamingException e) {
		        FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object [] { jdbcJndi, dataSource, schemaName }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// The naming failure is recorded by FFDC before it is rethrown.
				throw new MonitorPersistenceException(e);
			}
		} else {
			this.dataSource = dataSource; 
		}
		
		// Stash members.
		this.jdbcJndi = jdbcJndi;
		this.schemaName = schemaName;
		// For example, tableSuffix "A1" gives GLOBALMC_MAP_A1. The suffix is not checked here; the
		// factory rejects null or empty values before this point.
		this.tableName = "GLOBALMC_MAP_" + tableSuffix;

        // Initialize logging
        this.loggerName = this.getClass().getName();
 		// The logger is named after the concrete subclass, so trace levels can be set per dialect.
 		this.logger = Logger.getLogger(loggerName);
	}
	
    /**
     * Subclasses override this, and toString reports its description.
     */
    public MajorDatabaseType getDatabaseType() {
    	return MajorDatabaseType.JDBC;
    }
	
	
	//------------------------------------------------------------------------------
	// 
	// Core PersistenceManager data operations.
	//
	//------------------------------------------------------------------------------

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMCMapperPersistenceManager#insertMappingKey(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertMappingKey(String fqTargetMCID, String localTargetID, String globalMCID) throws GlobalMCPersistenceException {
		// Trace entry.
		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), "insertMappingKey()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

        String sql = getSqlInsert();
        
        // Trace the SQL statement.
        if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "insertMappingKey()", "sql="+ sql); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Do the INSERT as a single JDBC use.
        Connection connection = null;
        PreparedStatement pstmt = null;
        // Stays null for the update; it is declared only so one cleanup call covers all three
        // operations.
        ResultSet rs = null;

		try {
        	// Each call takes and closes its own connection, so no transaction spans two calls.
        	connection = getDataSource().getConnection();
        	pstmt = connection.prepareStatement(sql);
        	
        	// Write the parameters.
        	pstmt.setString(1, fqTargetMCID);
        	pstmt.setString(2, localTargetID);
        	pstmt.setString(3, globalMCID);

        	// Execute the statement.
        	pstmt.executeUpdate();
        	
    		// Trace exit.
    		if (getLogger().isLoggable(Level.FINER))
    			getLogger().logp(Level.FINER, getLoggerName(), "insertMappingKey()", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object [] { sql }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The failing SQL travels with the exception for diagnosis.
			throw new GlobalMCPersistenceException(e, sql);
        } finally {
            // Runs on success and on failure, so the connection is closed on every path.
            cleanupJDBCResources(connection, pstmt, rs);
        }
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMCMapperPersistenceManager#selectMappingKey(java.lang.String, java.lang.String)
	 */
	@Override
	public String selectMappingKey(String fqTargetMCID, String localTargetID) throws GlobalMCPersistenceException {
		// Trace entry.
		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), "selectMappingKey()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

        String sql = getSqlSelect();
        
        // Trace the SQL statement.
        if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "selectMappingKey()", "sql="+ sql); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Do the SELECT as a single JDBC use.
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String ret = null;

		try {
        	connection = getDataSource().getConnection();
        	pstmt = connection.prepareStatement(sql);
        	
        	// Write the parameters.
        	pstmt.setString(1, fqTargetMCID);
        	pstmt.setString(2, localTargetID);

        	// Execute the statement.
        	rs = pstmt.executeQuery();
        	
    		// Select the single result.
    		if (rs.next()) {
    			// Read by column name, so the dialect SELECT must include GLOBAL_MCID.
    			ret = rs.getString(COL_GLOBAL_MCID);
    		}
        	
    		// Trace exit.
    		if (getLogger().isLoggable(Level.FINER))
    			getLogger().logp(Level.FINER, getLoggerName(), "selectMappingKey()", "Exit: ret=" + ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		
        	return ret;
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object [] { sql }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			throw new GlobalMCPersistenceException(e, sql);
        } finally {
            cleanupJDBCResources(connection, pstmt, rs);
        }
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.udf.persistence.globalmc.spi.GlobalMCMapperPersistenceManager#deleteMappingKey(java.lang.String)
	 */
	@Override
	public int deleteMappingKey(String globalMCID) throws GlobalMCPersistenceException {
		// Trace entry.
		if (getLogger().isLoggable(Level.FINER))
			getLogger().logp(Level.FINER, getLoggerName(), "deleteMappingKey()", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$

        String sql = getSqlDelete();
        
        // Trace the SQL statement.
        if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "deleteMappingKey()", "sql="+ sql); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Do the DELETE as a single JDBC use.
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

		try {
        	connection = getDataSource().getConnection();
        	pstmt = connection.prepareStatement(sql);
        	
        	// Write the parameters.
        	pstmt.setString(1, globalMCID);

        	// Execute the statement.
        	int ret = pstmt.executeUpdate();
        	
    		// Trace exit.
    		if (getLogger().isLoggable(Level.FINER))
    			getLogger().logp(Level.FINER, getLoggerName(), "deleteMappingKey()", "Exit: ret=" + ret); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		
    		// Zero when no row holds this GlobalMCID. More than one when several pairs share it.
    		return ret;
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getClass().getName(), "0004", this, new Object [] { sql }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			throw new GlobalMCPersistenceException(e, sql);
        } finally {
            cleanupJDBCResources(connection, pstmt, rs);
        }
	}

	/**
	 * Subclasses return strings formatted once in their constructors. These methods are not called
	 * during construction, before those fields are set.
	 */
	protected abstract String getSqlInsert();
	protected abstract String getSqlSelect();
	protected abstract String getSqlDelete();

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getPersistenceManagerName() + ' ' + getDatabaseType().getDescription();
	}

	//------------------------------------------------------------------------------
	// 
	// SPI Type Specific operations.
	//
	//------------------------------------------------------------------------------

	/**
	 * Closes the JDBC resources.
	 * 
	 * @param connection the JDBC Connection.
	 * @param statement the JDBC Statement.
	 */
	protected void cleanupJDBCResources (Connection connection, PreparedStatement statement) {
		cleanupJDBCResources(connection, statement, null);
	}
	
	/**
	 * Closes the JDBC resources.
	 * 
	 * @param connection the JDBC Connection.
	 * @param statement the JDBC Statement.
	 * @param resultSet the JDBC ResultSet.
	 */
	protected void cleanupJDBCResources (Connection connection, PreparedStatement statement, ResultSet resultSet) {
        // Closes in reverse order of creation, each in its own try, so a failure closing one still
        // closes the rest. Failures are only recorded by FFDC and never rethrown.
        try {
            if (resultSet != null) {
                resultSet.close();
            }
        } catch (Exception e) {
	        FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0024", this, new Object [] { connection, statement, resultSet }); //$NON-NLS-1$ //$NON-NLS-2$
        }
		try {
            if (statement != null) {
                statement.close();
            }
        } catch (Exception e) {
	        FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0025", this, new Object [] { connection, statement, resultSet }); //$NON-NLS-1$ //$NON-NLS-2$
        }
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
	        FFDCFilter.processException(e, loggerName + "::" + "cleanupJDBCResources", "0026", this, new Object [] { connection, statement, resultSet }); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	//------------------------------------------------------------------------------
	// 
	// Database meta-data
	//
	//------------------------------------------------------------------------------

	/**
	 * @return the name of the table containing the mapping data.
	 */
	public String getTableName() {
		return this.tableName;
	}

	//------------------------------------------------------------------------------
	// 
	// Diagnostic data.
	//
	//------------------------------------------------------------------------------

	/**
	 * Provides access to the DataSource.
	 * 
	 * @return the JDBC DataSource.
	 */
	public synchronized DataSource getDataSource() {
		return this.dataSource;
	}
	
	/**
	 * @return the logger.
	 */
	public Logger getLogger() {
		return logger;
	}

	/**
	 * @return the loggerName
	 */
	public String getLoggerName() {
		return loggerName;
	}
	
	/**
	 * @return the schemaName
	 */
	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * @return the jdbcJndi
	 */
	public String getJdbcJndi() {
		return jdbcJndi;
	}

	/**
	 * @return the name of the persistence manager.
	 */
	public String getPersistenceManagerName() {
		// For example "GlobalMCMapperPM_DB2", which toString follows with a space and the database
		// type description.
		return this.getClass().getSimpleName();
	}

}
