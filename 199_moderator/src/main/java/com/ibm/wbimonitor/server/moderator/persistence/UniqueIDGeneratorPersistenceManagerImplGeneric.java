package com.ibm.wbimonitor.server.moderator.persistence;

import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.common.interfaces.ModelVersionInfo;
import com.ibm.wbimonitor.server.common.persistence.PersistenceManagerDatabaseType;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Generic implementation of UniqueIDGeneratorPersistenceManager which performs all persistence logic using JDBC.
 * This allows various databases to be supported via JDBC.
 */
public class UniqueIDGeneratorPersistenceManagerImplGeneric extends AbstractPersistenceManager implements UniqueIDGeneratorPersistenceManager {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2009.";
    
    /**
     * This JNDI name is passed to the superclass constructor along with any supplied data source.
     */
    protected static    final   String  UNIQUE_ID_GENERATOR_DATASOURCE_JNDI   = "jdbc/wbm/MonitorDatabase";
    	
	private final String createStartOfNextSetOfIDs;
	private final String getStartOfNextSetOfIDs;
	private final String updateStartOfNextSetOfIDs;	
	
    //	 Constants for commonly used columns.
	/** Column name representing the Monitor model ID. */
	protected static final String COL_MODEL_ID = "MODEL_ID";
	/** Column name representing the kind of unique IDs granted. */
	protected static final String COL_UNIQUE_ID_KEY = "UNIQUE_ID_KEY";
	/** Column name representing the start of next set of IDs. */
	protected static final String COL_START_OF_NEXT_SET_OF_IDS = "START_ID_OF_NEXT_SET";
	/** Table's name. */
	protected static final String TABLE_NAME = "MODERATOR_NEXT_ID";
    
   	private static final String CREATE_START_OF_NEXT_SET_OF_IDS_PATTERN =
		"INSERT INTO {0}.MODERATOR_NEXT_ID (MODEL_ID, UNIQUE_ID_KEY, START_ID_OF_NEXT_SET) VALUES (?, ?, ?)";
    
 	private static final String GET_START_OF_NEXT_SET_OF_IDS_PATTERN =
		"SELECT START_ID_OF_NEXT_SET FROM {0}.MODERATOR_NEXT_ID WHERE ((MODEL_ID=?) AND (UNIQUE_ID_KEY=?)) FOR UPDATE";
    
  	private static final String UPDATE_START_OF_NEXT_SET_OF_IDS_PATTERN =
		"UPDATE {0}.MODERATOR_NEXT_ID SET START_ID_OF_NEXT_SET=? WHERE ((MODEL_ID=?) AND (UNIQUE_ID_KEY=?))";

    // The first generated ID is 0.
    private final long INITIAL_START_OF_NEXT_SET_OF_IDS = 0;

	public UniqueIDGeneratorPersistenceManagerImplGeneric(
		ModelVersionInfo modelVersionInfo, 
		String modelId) throws NamingException 
	{
		// Delegates with a null data source, so the superclass receives only the model information
		// and the JNDI name.
		this(null, 
			 modelVersionInfo, 
			 modelId);
	}

	/**
	 * @throws NamingException 
	 */
	public UniqueIDGeneratorPersistenceManagerImplGeneric(DataSource dataSource, ModelVersionInfo modelVersionInfo, String modelId) throws NamingException {
		super(dataSource,
			  modelVersionInfo,
			  modelId, 
			  UNIQUE_ID_GENERATOR_DATASOURCE_JNDI);

		// The schema name is substituted once, at construction, so each call only binds the ?
		// parameters. MessageFormat treats single quotes as escapes, so any quoted SQL literal
		// added to these patterns would need doubled apostrophes.
		createStartOfNextSetOfIDs = MessageFormat.format(CREATE_START_OF_NEXT_SET_OF_IDS_PATTERN, getSchemaName());
		getStartOfNextSetOfIDs    = MessageFormat.format(GET_START_OF_NEXT_SET_OF_IDS_PATTERN   , getSchemaName());
		updateStartOfNextSetOfIDs = MessageFormat.format(UPDATE_START_OF_NEXT_SET_OF_IDS_PATTERN, getSchemaName());		
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public PersistenceManagerDatabaseType getDatabaseType() {
		return PersistenceManagerDatabaseType.JDBC;
	}

	/**
	 * {@inheritDoc}
	 */	
	@Override
	public String getPersistenceManagerName() {
		return "Unique ID Generator";
	}
	
	
	/**
	 * Reserves numOfIDsToGet consecutive IDs for idKey within this model and returns the first
	 * one. The stored value always becomes the first ID of the following block. For example, if
	 * the row holds 100 and 25 IDs are requested, this returns 100, stores 125, and the caller
	 * owns 100 through 124.
	 */
	public long getStartOfNextSetOfIDs(String idKey, int numOfIDsToGet) throws PersistenceManagerFindException, PersistenceManagerUpdateException, PersistenceManagerCreateException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getStartOfNextSetOfIDs", "Entry: idKey=" + idKey + " numOfIDsToGet=" + numOfIDsToGet);
		}

		long ret = doGetStartOfNextSetOfIDs(idKey);
		long nextStartOfNextSetOfIDs;

		// On the first request for a key, the block starts at 0 and a row is inserted instead of
		// updated. With numOfIDsToGet of 10, this returns 0, the new row holds 10, and IDs 0
		// through 9 are granted.
		if (ret == -1) {	// No row exists yet for this model and ID key.
			nextStartOfNextSetOfIDs = INITIAL_START_OF_NEXT_SET_OF_IDS + numOfIDsToGet;
			
			ret = INITIAL_START_OF_NEXT_SET_OF_IDS;
			doCreateStartOfNextSetOfIDs(idKey, nextStartOfNextSetOfIDs);
		} else {
			nextStartOfNextSetOfIDs = ret + numOfIDsToGet;

			doUpdateStartOfNextSetOfIDs(idKey, nextStartOfNextSetOfIDs);
		}

		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "getStartOfNextSetOfIDs", "Exit: ret=" + ret);
		}

		return ret;
	}

	protected long doGetStartOfNextSetOfIDs(String idKey) throws PersistenceManagerFindException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "doGetStartOfNextSetOfIDs", "Entry");
		}
		
		Connection con = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			con = getDataSource().getConnection();
			String sql = getGetStartOfNextSetOfIDs();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "doGetStartOfNextSetOfIDs", "sql=" + sql);
			}
			stmt = con.prepareStatement(sql);
			// The bind order follows the placeholders in the SELECT pattern: MODEL_ID first, then
			// UNIQUE_ID_KEY.
			stmt.setString(1, getMonitoringModelId());
			stmt.setString(2, idKey);
			rs = stmt.executeQuery();

			long ret;
			if (rs.next()) {
				// The value is read by column name, so the SELECT must keep returning
				// START_ID_OF_NEXT_SET under that name.
				ret = rs.getLong(COL_START_OF_NEXT_SET_OF_IDS);
			} else {
				// Returning -1 tells getStartOfNextSetOfIDs to take the insert path rather than
				// the update path.
				ret = -1;	// No row for a model in this table means the model is newly created.
			}
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "doGetStartOfNextSetOfIDs", "Exit: ret=" + ret);
			}
			return ret;
		} catch (SQLException e) {
			// The probe ID identifies this call site in FFDC output. The create and update methods
			// use 0021 and 0031, so each ID must stay distinct.
			FFDCFilter.processException(e, getLoggerName() + "::" + "doGetStartOfNextSetOfIDs", "0001", this, new Object[] {idKey});

			if (getLogger().isLoggable(Level.SEVERE)) {
				LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), "doGetStartOfNextSetOfIDs", "CWMRT0081E", new Object[] { StringUtil.stringify(e)});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "doGetStartOfNextSetOfIDs", "Stack", e);
			}

			throw new PersistenceManagerFindException(e);
		} finally {
			// The result set, statement and connection are released on both success and failure.
			// Each of the three do methods obtains a fresh connection from the data source.
			cleanupJDBCResources(con, stmt, rs);
		}
	}
	
	/**
	 * Here numOfIDsToGet is not a count. It is the value written to START_ID_OF_NEXT_SET, which is
	 * the start of the following block.
	 */
	protected void doCreateStartOfNextSetOfIDs(String idKey, long numOfIDsToGet) throws PersistenceManagerFindException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "doCreateStartOfNextSetOfIDs", "Entry: idKey=" + idKey 
					+ " numOfIDsToGet=" + numOfIDsToGet);
		}

		Connection con = null;
		PreparedStatement stmt = null;
		try {
			con = getDataSource().getConnection();
			String sql = getCreateStartOfNextSetOfIDs();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "doCreateStartOfNextSetOfIDs", "sql=" + sql);
			}
			stmt = con.prepareStatement(sql);
			stmt.setString(1, getMonitoringModelId());
			stmt.setString(2, idKey);
			stmt.setLong(3, numOfIDsToGet);
			
			// For insert or update statements, executeUpdate() returns the number of rows created or updated.
			stmt.executeUpdate();
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "doCreateStartOfNextSetOfIDs", "Exit");
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "doCreateStartOfNextSetOfIDs", "0021", this, new Object[] {idKey, numOfIDsToGet});

			if (getLogger().isLoggable(Level.SEVERE)) {
				LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), "doCreateStartOfNextSetOfIDs", "CWMRT0080E", new Object[] { StringUtil.stringify(e)});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "doCreateStartOfNextSetOfIDs", "Stack", e);
			}

			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(con, stmt);
		}		
	}

	/**
	 * As in the create method, numOfIDsToGet holds the new START_ID_OF_NEXT_SET value, not a
	 * count.
	 */
	protected void doUpdateStartOfNextSetOfIDs(String idKey, long numOfIDsToGet) throws PersistenceManagerFindException {
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, getLoggerName(), "doUpdateStartOfNextSetOfIDs", "Entry: idKey=" + idKey
				+ " numOfIDsToGet=" + numOfIDsToGet);
		}

		Connection con = null;
		PreparedStatement stmt = null;
		try {
			con = getDataSource().getConnection();
			String sql = getUpdateStartOfNextSetOfIDs();
			if (getLogger().isLoggable(Level.FINEST)) {
				getLogger().logp(Level.FINEST, getLoggerName(), "doUpdateStartOfNextSetOfIDs", "sql=" + sql);
			}
			stmt = con.prepareStatement(sql);
			// The bind order follows the placeholders in the UPDATE pattern: the SET value comes
			// first, then MODEL_ID, then UNIQUE_ID_KEY.
			stmt.setLong(1, numOfIDsToGet);
			stmt.setString(2, getMonitoringModelId());
			stmt.setString(3, idKey);
			
			// For insert or update statements, executeUpdate() returns the number of rows created or updated.
			stmt.executeUpdate();
			
			if (getLogger().isLoggable(Level.FINER)) {
				getLogger().logp(Level.FINER, getLoggerName(), "doUpdateStartOfNextSetOfIDs", "Exit");
			}
		} catch (SQLException e) {
			FFDCFilter.processException(e, getLoggerName() + "::" + "doUpdateStartOfNextSetOfIDs", "0031", this, new Object[] {idKey, numOfIDsToGet});

			if (getLogger().isLoggable(Level.SEVERE)) {
				LoggingUtil.logp(getLogger(), Level.SEVERE, getLoggerName(), "doUpdateStartOfNextSetOfIDs", "CWMRT0082E", new Object[] { StringUtil.stringify(e)});
			}
			if (getLogger().isLoggable(Level.FINE)) {
				getLogger().logp(Level.FINE, getLoggerName(), "doUpdateStartOfNextSetOfIDs", "Stack", e);
			}

			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(con, stmt);
		}
	}
	
	
    /**
     * Returns the SQL to create a row for the next set of unique IDs, with the schema
     * name already substituted.  The SQL contains question marks (&quot;?&quot;) marking
     * the statement parameters.
     * 
     * @return A SQL to create the next set of unique IDs.
     */
	public String getCreateStartOfNextSetOfIDs() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getCreateStartOfNextSetOfIDs()", createStartOfNextSetOfIDs);
        }
        
		return createStartOfNextSetOfIDs;
	}

	/**
     * Returns the SQL to obtain the starting value of the next set of unique IDs, with the
     * schema name already substituted.  The SQL contains question marks (&quot;?&quot;)
     * marking the statement parameters.
     * 
     * @return A SQL to obtain next set of unique IDs.
     */
	public String getGetStartOfNextSetOfIDs() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getGetStartOfNextSetOfIDs()", getStartOfNextSetOfIDs);
        }
		return getStartOfNextSetOfIDs;
	}

	/**
     * Returns the SQL to update the starting value of the next set of unique IDs, with the
     * schema name already substituted.  The SQL contains question marks (&quot;?&quot;)
     * marking the statement parameters.
     * 
     * @return A SQL to update the starting value of the next set of unique IDs.
     */
	public String getUpdateStartOfNextSetOfIDs() {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().exiting(getLoggerName(), "getUpdateStartOfNextSetOfIDs()", updateStartOfNextSetOfIDs);
        }
		return updateStartOfNextSetOfIDs;
	}
}
