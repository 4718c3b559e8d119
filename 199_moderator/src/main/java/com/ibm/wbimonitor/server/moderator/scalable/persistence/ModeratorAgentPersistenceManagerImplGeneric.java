/*
 * Stores and updates rows of the moderator agent table through JDBC, leaving the actual SQL text
 * to database-specific subclasses through the abstract getSQL hooks at the end of the class. Every
 * public method follows the same path: take a connection from the DataSource, fetch its SQL from
 * the matching hook, bind parameters by position, execute, turn the result into a boolean, count,
 * sequence value or ModeratorAgentInfo, and release the JDBC resources in a finally block. Except
 * for the sequence lookup, every statement is scoped by binding getMonitoringModelVersion(). On
 * SQLException a method records an FFDC entry, logs, and rethrows the error wrapped in the
 * persistence exception type its signature declares.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerCreateException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerRemoveException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.persistence.AbstractPersistenceManager;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Subclasses supply only SQL strings. They must bind their parameters in the positional order each
 * method here uses, and return result columns under the label constants below, because results are
 * read by column label.
 */
public abstract class ModeratorAgentPersistenceManagerImplGeneric extends AbstractPersistenceManager implements ModeratorAgentPersistenceManager {

    public static final String COPYRIGHT = "Copyright Acme Holdings 2010, 2011.";
    
    /**
     * Table and sequence names are protected so that the subclasses that write the SQL text can
     * use them.
     */
    protected static final String TABLE_NAME = "MODERATOR_AGENT";
    protected static final String UID_SEQ = "MODERATOR_SEQ";
    
    
    /**
     * Column labels. getModeratorAgentInfo reads rows by these exact labels, so any SELECT a
     * subclass supplies for row-returning methods must expose every column read there.
     */
    protected static final String COL_MM_VERSION = "MM_VERSION";
    protected static final String COL_UID = "UNIQUE_ID";
    protected static final String COL_EXPIRY = "EXPIRY";
    protected static final String COL_WAS_TARGET = "WAS_TARGET";
    protected static final String COL_WEIGHT = "WEIGHT";
    protected static final String COL_REQUEST = "REQUEST";
    protected static final String COL_REQUEST_SEQ = "REQUEST_SEQ";
    protected static final String COL_RANGE_FIRST = "RANGE_FIRST";
    protected static final String COL_RANGE_LAST = "RANGE_LAST";
    protected static final String COL_ACK_SEQ = "ACK_SEQ";
    /**
     * Computed result labels rather than table columns: EXPIRED is read in getModeratorAgentInfo,
     * NEXT in getNextModeratorAgentSequence, and COUNT in the two count methods.
     */
    protected static final String RESULT_EXPIRED = "EXPIRED";
    protected static final String RESULT_NEXT_SEQ_VAL = "NEXT";
    protected static final String RESULT_COUNT = "COUNT";
    

    /**
     * Expiry seconds.
     */
    private final int expirySeconds;
	
    /**
     * expirySeconds is kept only in this object and is never bound as a statement parameter here;
     * subclasses read it through getExpirySeconds.
     */
    public ModeratorAgentPersistenceManagerImplGeneric(final DataSource dataSource, final String loggerName, final int expirySeconds) throws PersistenceManagerException {
        // Besides the data source and logger name, the superclass receives a fixed resource name
        // string.
        super(dataSource, loggerName, "jdbc/wbm/MonitorDatabase");
        this.expirySeconds = expirySeconds;
    }
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#acknowledgeRequest(long, long)
	 */
	@Override
	public boolean acknowledgeRequest(final long uid, final long requestNumber) throws PersistenceManagerFindException {
		final String methodName = "acknowledgeRequest(uid, requestNumber)";
		// Logging is guarded by isLoggable so that no message strings are concatenated when the
		// level is off; every method below repeats this pattern.
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid+" requestNumber="+requestNumber);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			// A fresh connection is taken on each call and released in the finally block, so no
			// connection is held between calls.
			conn = getDataSource().getConnection();
			final String sql = getSQLAcknowledgeRequest();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			// Parameter order is part of the contract with getSQLAcknowledgeRequest: 1 is the
			// request number being acknowledged, 2 the model version, 3 the agent uid.
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, requestNumber);
			stmt.setLong(2, getMonitoringModelVersion());
			stmt.setLong(3, uid);
			
			final int count = stmt.executeUpdate();
			// Any number of updated rows above zero counts as success. Zero rows, for example an
			// unknown uid or a row under another model version, gives false rather than an
			// exception.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        // Each method passes its own probe id and its call arguments to FFDCFilter, so a
	        // captured failure can be traced back to the operation and inputs that caused it.
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0002", this, new Object[] {uid,requestNumber});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			// The SQLException is wrapped in the checked persistence type this method declares, so
			// callers never see raw JDBC exceptions.
			throw new PersistenceManagerFindException(e);
		} finally {
			// This runs on success, on SQLException and on any other exception, so the connection
			// and statement are released on every exit path.
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#countAllAgentsWithUnacknowledgedRequests()
	 */
	@Override
	public int countAllAgentsWithUnacknowledgedRequests() throws PersistenceManagerFindException {
		final String methodName = "countAllAgentsWithUnacknowledgedRequests()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// -1 is only a placeholder: the method either returns a real count or throws, so callers
		// never receive -1.
		int ret = -1;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLCountAllAgentsWithUnacknowledgedRequests();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			// The model version is the only bound parameter; the subclass SQL decides which agents
			// count as having unacknowledged requests.
			stmt.setLong(1, getMonitoringModelVersion());
			rs = stmt.executeQuery();
			// An aggregate query should always return one row. An empty result is treated as a
			// failure and thrown directly; it is not an SQLException, so it bypasses the catch
			// block, while the finally block still releases the resources.
			if (rs.next()) {
				ret = rs.getInt(RESULT_COUNT);
			} else {
				throw new PersistenceManagerFindException("Didn't get any rows!");
			}
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0004", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
            
			throw new PersistenceManagerFindException(e);
		} finally {
			// This overload also closes the ResultSet, which this method opens and the update-only
			// methods do not.
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#countAllNewOrStaleAgents()
	 */
	@Override
	public int countAllNewOrStaleAgents() throws PersistenceManagerFindException {
		final String methodName = "countAllNewOrStaleAgents()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		int ret = -1;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLCountAllNewOrStaleAgents();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			// The same single-row COUNT pattern as countAllAgentsWithUnacknowledgedRequests, with
			// the selection rule left to getSQLCountAllNewOrStaleAgents.
			stmt.setLong(1, getMonitoringModelVersion());
			rs = stmt.executeQuery();
			if (rs.next()) {
				ret = rs.getInt(RESULT_COUNT);
			} else {
				throw new PersistenceManagerFindException("Didn't get any rows!");
			}
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        // A probe id distinct from every other method here identifies this operation in FFDC
	        // output.
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0007", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
            
			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }
	
	/**
	 * Maps the row after the cursor's current position into a ModeratorAgentInfo and advances the
	 * cursor as a side effect. Each call consumes one row and returns null once the rows are
	 * exhausted, which is how both the list loops and the single-row lookup end. SQLException is
	 * passed to the caller, whose catch block wraps it.
	 */
	protected ModeratorAgentInfo getModeratorAgentInfo(final ResultSet rs) throws SQLException {
		if (rs.next()) {
			final long uid = rs.getLong(COL_UID);
			final String wasTarget = rs.getString(COL_WAS_TARGET);
			final long weight = rs.getLong(COL_WEIGHT);
			final String requestString = rs.getString(COL_REQUEST);
			// A SQL NULL in REQUEST becomes a null request; any other text is converted by name
			// through ModeratorAgentRequest.valueOf.
			final ModeratorAgentRequest request = (requestString==null)? null : ModeratorAgentRequest.valueOf(requestString); 
			final long requestSeq = rs.getLong(COL_REQUEST_SEQ);
			final long ackSeq = rs.getLong(COL_ACK_SEQ);
			// getLong returns 0 for SQL NULL, so both values are autoboxed as 0 in that case
			// rather than null.
			final Long rangeFirst = rs.getLong(COL_RANGE_FIRST);
			final Long rangeLast = rs.getLong(COL_RANGE_LAST);
			OperationalRange range;
			// wasNull reports on the most recent read only, which is RANGE_LAST, so the range is
			// dropped exactly when RANGE_LAST is NULL. For example, a row with RANGE_FIRST 5 and
			// RANGE_LAST 12 yields a range from 5 to 12, while a NULL RANGE_LAST yields a null
			// range.
			if (rs.wasNull()) {
				range = null;
			} else {
				range = new OperationalRange(rangeFirst,rangeLast);
			}
			GregorianCalendar expireTime = null;
			
			// EXPIRED is taken as a number, and any positive value marks the agent as expired; 0
			// or NULL, which getLong reads as 0, means not expired.
			final boolean expired = (rs.getLong(RESULT_EXPIRED) > 0);
			final ModeratorAgentInfo ret = new ModeratorAgentInfo(uid, wasTarget, weight, request, requestSeq, ackSeq, range, expireTime, expired);
			return ret;
		} else {
			// The null return is the end-of-rows signal for callers that loop.
			return null;
		}
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#getAllAgents()
	 */
	@Override
	public List<ModeratorAgentInfo> getAllAgents() throws PersistenceManagerFindException {
		final String methodName = "getAllAgents()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<ModeratorAgentInfo> ret = null;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLGetAllAgents();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			rs = stmt.executeQuery();
			// The list is created only after the query succeeds, so the method returns an empty
			// list for no rows and throws instead of returning null on failure.
			ret = new ArrayList<ModeratorAgentInfo>();
			ModeratorAgentInfo agent = null;
			// Each loop pass consumes one row through getModeratorAgentInfo, and the loop stops at
			// its first null return; three matching rows give a list of three in result-set order.
			while ((agent = getModeratorAgentInfo(rs)) != null) {
				ret.add(agent);
			}
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0009", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
            
			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#getAllQuiescedAgents()
	 */
	@Override
	public List<ModeratorAgentInfo> getAllQuiescedAgents() throws PersistenceManagerFindException {
		final String methodName = "getAllQuiescedAgents()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<ModeratorAgentInfo> ret = null;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLGetAllQuiescedAgents();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			// Identical to getAllAgents except for the SQL hook, so the subclass query alone
			// decides which agents count as quiesced.
			stmt.setLong(1, getMonitoringModelVersion());
			rs = stmt.executeQuery();
			ret = new ArrayList<ModeratorAgentInfo>();
			ModeratorAgentInfo agent = null;
			// The list keeps the result-set order, so any ordering comes only from the subclass
			// SQL.
			while ((agent = getModeratorAgentInfo(rs)) != null) {
				ret.add(agent);
			}
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0013", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
            
			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }	

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#getNextModeratorAgentSequence()
	 */
	@Override
	public long getNextModeratorAgentSequence() throws PersistenceManagerFindException {
		final String methodName = "getNextModeratorAgentSequence()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// -1 is never returned: the method either reads NEXT or throws.
		long ret = -1L;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLGetNextModeratorAgentSequence();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			// This is the only statement in the class with no model version parameter, so the
			// value it reads is not scoped by model version.
			stmt = conn.prepareStatement(sql);
			rs = stmt.executeQuery();
			if (rs.next()) {
				// The value is read by the NEXT label, so the subclass query must alias its
				// sequence expression with that name.
				ret = rs.getLong(RESULT_NEXT_SEQ_VAL);
			} else {
				// No row means no sequence value was obtained; throwing here keeps the -1
				// placeholder from reaching callers.
				throw new PersistenceManagerFindException("Didn't get any rows!");
			}
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0008", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
            
			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#getUnacknowledgedRequest(long)
	 */
	@Override
	public ModeratorAgentInfo getUnacknowledgedRequest(final long uid) throws PersistenceManagerFindException {
		final String methodName = "getUnacknowledgedRequest(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ModeratorAgentInfo ret = null;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLGetUnacknowledgedRequest();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			// Parameter order is 1 for model version and 2 for uid, which is the reverse of
			// acknowledgeRequest's binding order, where the uid comes last.
			stmt.setLong(1, getMonitoringModelVersion());
			stmt.setLong(2, uid);
			rs = stmt.executeQuery();
			// Only the first row is mapped; any further rows are ignored, and null is returned
			// when no row matches.
			ret = getModeratorAgentInfo(rs);			
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0014", this, new Object[] {uid});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerFindException(e);
		} finally {
			cleanupJDBCResources(conn, stmt, rs);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#registerAgent(com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentInfo)
	 */
	@Override
	public boolean registerAgent(final ModeratorAgentInfo moderatorAgentInfo) throws PersistenceManagerCreateException {
		final String methodName = "registerAgent(moderatorAgentInfo)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: moderatorAgentInfo="+moderatorAgentInfo);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLRegisterAgent();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			// The caller supplies the uid; this method does not generate one. The binding order is
			// model version, uid, target and weight; the request, range and sequence fields of the
			// ModeratorAgentInfo are not bound by this statement.
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			stmt.setLong(2, moderatorAgentInfo.getUid());
			stmt.setString(3, moderatorAgentInfo.getWasTarget());
			stmt.setLong(4, moderatorAgentInfo.getWeight());
			
			final int count = stmt.executeUpdate();
			// A zero-row result gives false; a constraint violation such as a duplicate key would
			// arrive as an SQLException and be rethrown as PersistenceManagerCreateException.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0010", this, new Object[] {moderatorAgentInfo});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerCreateException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#removeAgent(long)
	 */
	@Override
	public boolean removeAgent(final long uid) throws PersistenceManagerRemoveException {
		final String methodName = "removeAgent(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLRemoveAgent();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			// The agent is matched by model version and uid, so the same uid under another model
			// version is not affected.
			stmt.setLong(2, uid);
			final int count = stmt.executeUpdate();
			// false means no row was removed, for example because the uid was already gone; it is
			// not an error.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0011", this, new Object[] {uid});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerRemoveException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#removeAllAgentsWithUnacknowledgedRequests()
	 */
	@Override
	public long removeAllAgentsWithUnacknowledgedRequests() throws PersistenceManagerRemoveException {
		final String methodName = "removeAllAgentsWithUnacknowledgedRequests()";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry");
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		// Starts at 0 so the value reports the number of rows the statement removed; 0 is a normal
		// result when nothing matched.
		long ret = 0L;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLRemoveAllAgentsWithUnacknowledgedRequests();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			final int count = stmt.executeUpdate();
			// The int update count is widened to long for the return type.
			ret = count;
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0005", this, new Object[] {});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerRemoveException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }


	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#sendConsume(long, com.ibm.wbimonitor.server.base.OperationalRange)
	 */
	@Override
	public boolean sendConsume(final long uid, final OperationalRange operationalRange) throws PersistenceManagerUpdateException {
		// The method name string omits the range argument, although the range is logged and passed
		// to FFDC.
		final String methodName = "sendConsume(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid+" operationalRange="+operationalRange);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLSendConsume();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			// operationalRange must not be null, because both bounds are read from it before
			// execution; a null would fail with NullPointerException, which the SQLException
			// handler does not catch.
			stmt = conn.prepareStatement(sql);
			// Parameters 1 and 2 are the inclusive partition bounds, for example 0 and 63 for a
			// range covering partitions 0 through 63. They must stay ahead of the model version
			// and uid in the subclass SQL.
			stmt.setLong(1, operationalRange.getMinRoutingPartitionInclusive());
			stmt.setLong(2, operationalRange.getMaxRoutingPartitionInclusive());
			stmt.setLong(3, getMonitoringModelVersion());
			stmt.setLong(4, uid);
			final int count = stmt.executeUpdate();
			// true only when the agent's row was updated; an unknown uid returns false and nothing
			// is stored.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0006", this, new Object[] {uid,operationalRange});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerUpdateException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#sendQuiesce(long)
	 */
	@Override
	public boolean sendQuiesce(final long uid) throws PersistenceManagerUpdateException {
		final String methodName = "sendQuiesce(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLSendQuiesce();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			// Same binding order as sendConsume without the range: model version first, then uid.
			stmt.setLong(1, getMonitoringModelVersion());
			stmt.setLong(2, uid);
			final int count = stmt.executeUpdate();
			// A false return means no row matched, so no quiesce request was written for that
			// agent.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0003", this, new Object[] {uid});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerUpdateException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }

	
	@Override
	public boolean updateExpiry(final long uid) throws PersistenceManagerUpdateException {
		final String methodName = "updateExpiry(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLUpdateExpiry();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			// The bindings are only model version and uid; the new expiry value is not bound here,
			// so it comes from the subclass SQL, which may use getExpirySeconds.
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			stmt.setLong(2, uid);
			final int count = stmt.executeUpdate();
			// false means the agent's row was not found under this model version, so its expiry
			// was not renewed.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0012", this, new Object[] {uid});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerUpdateException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
		return ret;
	}
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.server.moderator.scalable.persistence.ModeratorAgentPersistenceManager#updateExpiryIfNoUnacknowledgedRequests(long)
	 */
	@Override
	public boolean updateExpiryIfNoUnacknowledgedRequests(final long uid) throws PersistenceManagerUpdateException {
		// Same parameter shape as updateExpiry; it differs only in the SQL hook.
		final String methodName = "updateExpiryIfNoUnacknowledgedRequests(uid)";
		if (getLogger().isLoggable(Level.FINER)) {
			getLogger().logp(Level.FINER, this.getLoggerName(), methodName, "Entry: uid="+uid);
		}
		Connection conn = null;
		PreparedStatement stmt = null;
		boolean ret = false;
		try {
			conn = getDataSource().getConnection();
			final String sql = getSQLUpdateExpiryIfNoUnacknowledgedRequests();
			if (getLogger().isLoggable(Level.FINEST)) { 
				getLogger().logp(Level.FINEST, getLoggerName(), methodName, 
					"sql=" + sql);
			}
			
			stmt = conn.prepareStatement(sql);
			stmt.setLong(1, getMonitoringModelVersion());
			stmt.setLong(2, uid);
			final int count = stmt.executeUpdate();
			// false means the statement changed no row, either because the uid is unknown or
			// because the subclass SQL's extra condition excluded the row; callers cannot tell
			// these cases apart from the return value.
			ret = (count > 0);
			
			if (getLogger().isLoggable(Level.FINER)) { 
				getLogger().logp(Level.FINER, getLoggerName(), methodName, "Exit: ret=" + ret);
			}
		} catch (SQLException e) {
	        // This probe id differs from updateExpiry's, so FFDC output separates the two expiry
	        // paths.
	        FFDCFilter.processException(e, getLoggerName()+"::"+methodName, "0001", this, new Object[] {uid});
	        if (getLogger().isLoggable(WsLevel.SEVERE)) { 
	            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), methodName,  
	                    "CWMRT0210E", new Object[] {StringUtil.stringify(e)});
	        }
            if (getLogger().isLoggable(Level.FINE)) { 
	            getLogger().logp(Level.FINE, getLoggerName(), methodName, "Stack",e);
            }
			throw new PersistenceManagerUpdateException(e);
		} finally {
			cleanupJDBCResources(conn, stmt);
		}
        return ret;
    }

    /**
     * The only way the configured expiry interval leaves this class, for subclasses that build
     * expiry arithmetic into their SQL.
     */
    protected int getExpirySeconds() {
        return expirySeconds;
    }
    
    /**
     * SQL statements supplied by each database-specific subclass.
     */
    protected abstract String getSQLUpdateExpiryIfNoUnacknowledgedRequests();
    /**
     * Each hook must return SQL whose parameter markers match the positional binding in its public
     * method, and whose result labels match the constants above, where results are read.
     */
    protected abstract String getSQLUpdateExpiry();
    protected abstract String getSQLSendQuiesce();
    protected abstract String getSQLSendConsume();
    protected abstract String getSQLRemoveAllAgentsWithUnacknowledgedRequests();
    protected abstract String getSQLRemoveAgent();
    protected abstract String getSQLRegisterAgent();
	protected abstract String getSQLGetUnacknowledgedRequest();
	protected abstract String getSQLGetAllQuiescedAgents();
	protected abstract String getSQLGetAllAgents();
    protected abstract String getSQLCountAllNewOrStaleAgents();
	protected abstract String getSQLCountAllAgentsWithUnacknowledgedRequests();
	protected abstract String getSQLAcknowledgeRequest();
	/**
	 * This query takes no parameters and must return a column labelled NEXT.
	 */
	protected abstract String getSQLGetNextModeratorAgentSequence();

	/**
	 * A fixed display label for this persistence manager.
	 */
	@Override
	public String getPersistenceManagerName() {
		return "Moderator Agent";
	}
}
