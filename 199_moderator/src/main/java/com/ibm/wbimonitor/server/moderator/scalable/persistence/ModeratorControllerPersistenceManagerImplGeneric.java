/*
 * Runs the JDBC work behind the moderator controller record, whose rows are selected and updated
 * by monitoring model version. Each public method takes a connection from the data source and asks
 * an abstract getSQL method for dialect-specific SQL. It binds the model version from the base
 * class together with any UID or state, and releases the JDBC resources in finally. Subclasses
 * supply only SQL text, so they must keep the placeholder order and the result column labels this
 * class reads. Each SQLException is recorded, logged as severe and rethrown wrapped as a find or
 * update exception.
 */
package com.ibm.wbimonitor.server.moderator.scalable.persistence;

import com.ibm.nws.ffdc.FFDCFilter;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerFindException;
import com.ibm.wbimonitor.server.common.exception.PersistenceManagerUpdateException;
import com.ibm.wbimonitor.server.moderator.persistence.AbstractPersistenceManager;
import com.ibm.wbimonitor.server.moderator.scalable.controller.ModeratorControllerState;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.logging.Level;

import javax.sql.DataSource;

/**
 * Abstract because the six SQL getters have no default; the factory instantiates one dialect
 * subclass and hands it out through the ModeratorControllerPersistenceManager interface.
 */
public abstract class ModeratorControllerPersistenceManagerImplGeneric extends
      AbstractPersistenceManager
      implements ModeratorControllerPersistenceManager {

    public static final String COPYRIGHT =
            "Copyright Example Corporation 2010, 2011.";

    /**** Local Statics ****/
    protected static final String TABLE_NAME           = "MODERATOR_CONTROLLER";
    /**
     * getCurrentModeratorControllerInfo reads the UNIQUE_ID, WAS_TARGET and STATE columns by these
     * names, so subclass SELECT statements must return columns under these labels.
     */
    protected static final String UID_SEQ              = "MODERATOR_SEQ";
    protected static final String COL_MM_VERSION       = "MM_VERSION";
    protected static final String COL_UID              = "UNIQUE_ID";
    protected static final String COL_EXPIRY           = "EXPIRY";
    protected static final String COL_WAS_TARGET       = "WAS_TARGET";
    protected static final String COL_STATE            = "STATE";
    private static final String   PERSISTENCEMANAGERNAME    = "Moderator Controller";
    
    /**
     * Labels that the dialect SQL must give its computed results: EXPIRED is read as a number
     * where any value above zero means expired, and NEXT carries the next sequence value.
     */
    protected static final String RESULT_EXPIRED               = "EXPIRED";
    protected static final String RESULT_NEXT_SEQ_VAL              = "NEXT";
    
    /**
     * Lease length handed in by the factory; this class only stores it, and subclasses reach it
     * through getExpirySeconds when they build their SQL.
     */
    private final int expirySeconds;

    /* ********************************************************************
     *                         CONSTRUCTORS                               *
     * ********************************************************************/
    /**
     * Constructor.
     * 
     * @param dataSource
     * @param WMMUID
     * @param expirySeconds
     * @throws PersistenceManagerException
     */
    public ModeratorControllerPersistenceManagerImplGeneric(final DataSource dataSource, String WMMUID, int expirySeconds)
            throws PersistenceManagerException {
        // The base class receives the data source, the model UID and a fixed resource name; it
        // provides getDataSource, getMonitoringModelVersion and cleanupJDBCResources, which every
        // operation below uses.
        super(dataSource, WMMUID, "jdbc/wbm/MonitorDatabase");
        this.expirySeconds = expirySeconds;
    }


    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#lockModeratorController(long)
     */
    @Override
    public boolean lockModeratorController(final long currentUID) throws PersistenceManagerFindException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "lockModeratorController(currentUID)", "Entry: currentUID=" + currentUID);
        }
        boolean ret = false;
        Connection        conn = null;
        PreparedStatement ps   = null;
        ResultSet         rs   = null;
        try {
            // A connection is obtained on each call and released before returning, so this object
            // keeps no state between calls beyond its constructor arguments.
            conn = getDataSource().getConnection();
            String sql = getSQLLockModeratorController();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "lockModeratorController(currentUID)", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // Placeholder order is fixed: first the monitoring model version, then currentUID, so
            // the dialect SQL must use them in that order.
            ps.setLong(1,  getMonitoringModelVersion());
            ps.setLong(2, currentUID);
            rs = ps.executeQuery();
            // The row's content is never read; the result is true exactly when the query returned
            // at least one row.
            ret = rs.next();
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, this.getLoggerName(), "lockModeratorController(currentUID)", "Exit: ret=" + ret);
            }
            return ret;
        } catch (SQLException e) {
            // Every method handles errors the same way. FFDCFilter records the exception under a
            // per-method probe string, and the stringified exception is logged as severe under one
            // message key. The stack is logged at FINE, and the exception is then rethrown
            // wrapped. Find methods use PersistenceManagerFindException and update methods use
            // PersistenceManagerUpdateException.
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "lockModeratorController(currentUID)",
                    "0021", this, new Object[] { currentUID });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "lockModeratorController(currentUID)", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "lockModeratorController(currentUID)", "Stack", e);
            throw new PersistenceManagerFindException(e);
        } finally {
            // Runs on both the return and the exception path, so the connection, statement and
            // result set are released whatever happens.
            cleanupJDBCResources(conn, ps, rs);
        }
    }

    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#becomeModeratorController(long, ModeratorControllerInfo)
     */
    @Override
    public boolean becomeModeratorController(long oldUID, ModeratorControllerInfo moderatorControllerInfo)
            throws PersistenceManagerUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "becomeModeratorController(oldUID, moderatorControllerInfo)", "Entry: oldUid=" + oldUID + " info=" + moderatorControllerInfo);
        }
        Connection        conn = null;
        PreparedStatement ps   = null;
        boolean success = false;
        try {
            conn = getDataSource().getConnection();
            String sql = getSQLBecomeModeratorController();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "becomeModeratorController(oldUID, moderatorControllerInfo)", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // Five placeholders are bound in this order: new UID, WAS target, state name, model
            // version, old UID, and subclass SQL must match it. A null state in the info throws
            // NullPointerException from name(), which the SQLException handler does not catch.
            ps.setLong(1, moderatorControllerInfo.getUid());
            ps.setString(2,  moderatorControllerInfo.getWasTarget());
            ps.setString(3,  moderatorControllerInfo.getState().name());
            ps.setLong(4,  getMonitoringModelVersion());
            ps.setLong(5,  oldUID);
            int t = ps.executeUpdate();
            success = ( t > 0 );  // false when nothing was updated
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, this.getLoggerName(), "becomeModeratorController(oldUID, moderatorControllerInfo)", "Exit: ret=" + success);
            }
            return success;
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "becomeModeratorController(oldUID, moderatorControllerInfo)",
                    "0001", this, new Object[] { oldUID, moderatorControllerInfo });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "becomeModeratorController(oldUID, moderatorControllerInfo)", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "becomeModeratorController(oldUID, moderatorControllerInfo)", "Stack", e);
            throw new PersistenceManagerUpdateException(e);
        } finally {
            // Only the connection and statement are released, because an update produces no result
            // set.
            cleanupJDBCResources(conn, ps);
        }
    }

    /**
     * This is a helper method that returns the information contained in the database for the next row of the ResultSet
     * containing the current Moderator Controller information.
     * 
     * @param rs
     * @return
     * @throws SQLException
     */
    protected ModeratorControllerInfo getCurrentModeratorControllerInfo(ResultSet rs) throws SQLException {
        // Only the first row is mapped and any further rows are ignored; an empty result yields
        // null, which both get methods return unchanged.
        if (rs.next()) {
            long                      uid         = rs.getLong(ModeratorControllerPersistenceManagerImplGeneric.COL_UID);
            String                    wasTarget   = rs.getString(ModeratorControllerPersistenceManagerImplGeneric.COL_WAS_TARGET);
            String stateStr = rs.getString(ModeratorControllerPersistenceManagerImplGeneric.COL_STATE);
            // A null STATE maps to a null state. Any other text must exactly equal a
            // ModeratorControllerState constant name, or valueOf throws IllegalArgumentException.
            // That exception is not an SQLException, so it escapes the callers' handlers.
            ModeratorControllerState  state       = (stateStr==null) ? null : ModeratorControllerState.valueOf(stateStr);
            GregorianCalendar exp = null;
            // For example an EXPIRED value of 1 gives true and 0 gives false; SQL NULL reads as 0
            // through getLong and so also gives false.
            boolean 			expired = rs.getLong(ModeratorControllerPersistenceManagerImplGeneric.RESULT_EXPIRED)>0L;
            ModeratorControllerInfo ret       = new ModeratorControllerInfo(uid, wasTarget, state, exp, expired);
            return ret;
        } else {
            return null;
        }
    }
    
    
    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#getCurrentModeratorControllerInfoWithNoLock()
     */
    @Override
    public ModeratorControllerInfo getCurrentModeratorControllerInfoWithNoLock() throws PersistenceManagerFindException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "getCurrentModeratorControllerInfoWithNoLock()", "Entry");
        }
        Connection conn  = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getDataSource().getConnection();
            String sql = getSQLGetCurrentModeratorControlWithNoLock();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "getCurrentModeratorControllerInfoWithNoLock()", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // Only the model version is bound; the no-lock and update-lock reads differ solely in
            // the SQL their subclass returns, and both map the result through
            // getCurrentModeratorControllerInfo.
            ps.setLong(1, getMonitoringModelVersion());
            rs = ps.executeQuery();
            ModeratorControllerInfo t = getCurrentModeratorControllerInfo(rs);
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, this.getLoggerName(), "getCurrentModeratorControllerInfoWithNoLock()", "Exit: ret=" + t);
            }
            return t;
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "getCurrentModeratorControllerInfoWithNoLock()",
                    "0002", this, new Object[] { });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "getCurrentModeratorControllerInfoWithNoLock()", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "getCurrentModeratorControllerInfoWithNoLock()", "Stack", e);
            throw new PersistenceManagerFindException(e);
        } finally {
            cleanupJDBCResources(conn, ps,rs);
        }
    }
    
    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#getCurrentModeratorControllerInfoWithUpdateLock()
     */
    @Override
    public ModeratorControllerInfo getCurrentModeratorControllerInfoWithUpdateLock() throws PersistenceManagerFindException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "getCurrentModeratorControllerInfoWithUpdateLock()", "Entry");
        }
        Connection conn  = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getDataSource().getConnection();
            String sql = getSQLGetCurrentModeratorControlWithUpdateLock();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "getCurrentModeratorControllerInfoWithUpdateLock()", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // Same binding and row mapping as the no-lock read; any locking comes entirely from
            // the text returned by getSQLGetCurrentModeratorControlWithUpdateLock.
            ps.setLong(1, getMonitoringModelVersion());
            rs = ps.executeQuery();
            ModeratorControllerInfo t = getCurrentModeratorControllerInfo(rs);
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, this.getLoggerName(), "getCurrentModeratorControllerInfoWithUpdateLock()", "Exit: ret=" + t);
            }
            return t;
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "getCurrentModeratorControllerInfoWithUpdateLock()",
                    "0003", this, new Object[] { });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "getCurrentModeratorControllerInfoWithUpdateLock()", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "getCurrentModeratorControllerInfoWithUpdateLock()", "Stack", e);
            throw new PersistenceManagerFindException(e);
        } finally {
            cleanupJDBCResources(conn, ps,rs);
        }
    }

    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#getNextModeratorControllerSequence()
     */
    @Override
    public long getNextModeratorControllerSequence() throws PersistenceManagerFindException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "getNextModeratorControllerSequence()", "Entry");
        }
        Connection conn  = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getDataSource().getConnection();
            String sql = getSQLNextModeratorControllerSequence();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "getNextModeratorControllerSequence()", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // No parameters are bound, so the sequence SQL must be complete as returned and expose
            // its value under the NEXT label.
            rs = ps.executeQuery();
            if (rs.next()) {
                long ret = rs.getLong(ModeratorControllerPersistenceManagerImplGeneric.RESULT_NEXT_SEQ_VAL);
                if (getLogger().isLoggable(Level.FINER)) {
                    getLogger().logp(Level.FINER, this.getLoggerName(), "getNextModeratorControllerSequence()", "Exit: ret=" + ret);
                }
                return ret;
            } else {
                // This exception is thrown directly, and the catch below handles only
                // SQLException, so this path skips the FFDC record and severe logging; finally
                // still releases the resources.
                throw new PersistenceManagerFindException("Didn't get any rows!");
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "getNextModeratorControllerSequence()",
                    "0004", this, new Object[] { });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "getNextModeratorControllerSequence()", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "getNextModeratorControllerSequence()", "Stack", e);
            throw new PersistenceManagerFindException(e);
        } finally {
            cleanupJDBCResources(conn, ps,rs);
        }
    }

    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#updateExpiry(long, ModeratorControllerState)
     */
    @Override
    public boolean updateExpiry(long currentUID, ModeratorControllerState newState) throws PersistenceManagerUpdateException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().logp(Level.FINER, this.getLoggerName(), "updateExpiry(currentUID, state)", "Entry: currentUID=" + currentUID + " state=" + newState);
        }
        // The initial true is always replaced by the update-count check, and the error path throws
        // instead, so it is never returned unchanged.
        boolean ret = true;
        Connection        conn = null;
        PreparedStatement ps   = null;
        try {
            conn = getDataSource().getConnection();
            String sql = getSQLUpdateExpiry();
            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().logp(Level.FINEST, this.getLoggerName(), "updateExpiry(currentUID, state)", "sql=" + sql);
            }
            ps = conn.prepareStatement(sql);
            // Binds the new state name, the model version and currentUID in that order. The expiry
            // is not bound, so any change to the expiry column has to come from the dialect SQL
            // itself, which can use getExpirySeconds. A null newState throws NullPointerException
            // here.
            ps.setString(1,  newState.name());
            ps.setLong(2,  getMonitoringModelVersion());
            ps.setLong(3,  currentUID);
            int t = ps.executeUpdate();
            ret = ( t > 0 );  // false when nothing was updated
            if (getLogger().isLoggable(Level.FINER)) {
                getLogger().logp(Level.FINER, this.getLoggerName(), "updateExpiry(currentUID, state)", "Exit: ret=" + ret);
            }
            return ret;
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    this.getLoggerName() + "::" + "updateExpiry(currentUID, state)",
                    "0005", this, new Object[] { currentUID, newState });
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, this.getLoggerName(), "updateExpiry(currentUID, state)", "CWMRT0210E", new Object[] { StringUtil.stringify(e) });
            }
            if (getLogger().isLoggable(Level.FINE)) getLogger().logp(Level.FINE, this.getLoggerName(), "updateExpiry(currentUID, state)", "Stack", e);
            throw new PersistenceManagerUpdateException(e);
        } finally {
            cleanupJDBCResources(conn, ps);
        }
    }

    
    /* (non-Javadoc)
     * @see ModeratorControllerPersistenceManager#getPersistenceManagerName()
     */
    @Override
    public String getPersistenceManagerName() {
        // Fixed name shared by every dialect subclass.
        return PERSISTENCEMANAGERNAME;
    }

    /**
     * @return the expirySeconds
     */
    protected int getExpirySeconds() {
        return expirySeconds;
    }

    /**
     * Each string is passed straight to prepareStatement by the matching method above, so its
     * placeholders and result labels must follow that method's bind order and the column constants
     * of this class.
     */
    protected abstract String getSQLBecomeModeratorController();
    protected abstract String getSQLGetCurrentModeratorControlWithNoLock();
    protected abstract String getSQLGetCurrentModeratorControlWithUpdateLock();
    protected abstract String getSQLNextModeratorControllerSequence();
    protected abstract String getSQLUpdateExpiry();
    protected abstract String getSQLLockModeratorController();
}
