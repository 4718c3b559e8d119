/*
 * Gives the archive and purge code its database and model-repository access. Model schemas,
 * monitoring-context views, table names and column layouts come from RepositoryAccess.
 * Time-bounded counts, selects and batched deletes then run against those tables over one JDBC
 * connection that the object holds for its whole life. The time-window queries pass the end time
 * through checkEndTime and bind timestamps with a shared GMT calendar. getChildMCTree builds a
 * recursive MCTree per monitoring context, carrying table names, column info and either output
 * streams for writing tab-separated UTF-16LE data or a reader for loading it back. Most write
 * methods leave commit and rollback to commitDB and rollbackDB; only the batched deletes commit on
 * their own.
 */
package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.archive.exceptions.ArchiveDatatypeException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveIOException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveReposException;
import com.ibm.wbimonitor.archive.exceptions.ArchiveSQLException;
import com.ibm.wbimonitor.repository.DataAccessException;
import com.ibm.wbimonitor.repository.LifecycleAccess;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.RepositoryStepBean;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;

/**
 * Holds one RepositoryAccess and the Connection taken from it. Every statement in this class runs
 * on that single connection, so commitDB and rollbackDB cover whatever the caller ran before them,
 * and closeConnection ends the use of the object.
 */
public class BaseReposAccess {

    private final static String CLASSNAME = BaseReposAccess.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME,
            "com.ibm.wbimonitor.archive.messages");

    public static final String COPYRIGHT = "Copyright Example Corp 2008, 2012.";

    /**
     * Source of model metadata and of the connection. A constructor sets it, and closeConnection
     * closes through it.
     */
    private RepositoryAccess repos = null;
    /**
     * JDBC connection taken from repos at construction. Every statement here and the
     * LifecycleAccess in getMonitoringContext use it, and commitDB and rollbackDB act on it.
     */
    private Connection connection = null;
    /**
     * Passed to every setTimestamp call so the driver converts each bound instant using GMT rather
     * than the JVM's default zone. The same Calendar instance is reused for all binds.
     */
    private Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

    /**
     * Creates its own RepositoryAccess and takes its connection. Any exception from either step is
     * sent to FFDCFilter, logged with CWMAR0001E and rethrown as ArchiveReposException, so a
     * successfully built object always has repos set.
     */
    public BaseReposAccess() throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "BaseReposAccess()");

        try {
            if (repos == null) {
                repos = new RepositoryAccess();
                connection = repos.getConnection();
            }
        } catch (Exception e) {
            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.archive.BaseReposAccess.BaseReposAccess",
                            "82", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "BaseReposAccess()",
                        ArchiveMessages.getMessage("CWMAR0001E"), e);
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "BaseReposAccess()");
    }

    /**
     * Wraps a RepositoryAccess supplied by the caller and takes its connection, wrapping no
     * exception. A null argument fails at getConnection with a NullPointerException.
     * closeConnection later calls closeConnection on this same caller-supplied object.
     */
    public BaseReposAccess(RepositoryAccess reposAccess) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "BaseReposAccess(RepositoryAccess reposAccess)",
                    reposAccess);

        this.repos = reposAccess;
        this.connection = this.repos.getConnection();
        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "BaseReposAccess(RepositoryAccess reposAccess)");
    }

    /**
     * @return Returns the connection.
     */
    protected Connection getConnection() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getConnection()", connection);
        return connection;
    }

    /**
     * close the database connection
     */
    public void closeConnection() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "closeConnection()", repos);
        if (repos != null)
            repos.closeConnection();

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "closeConnection()");
    }

    /**
     * Query schema from a model
     * 
     * @param modelId
     * @param versionId
     * @return
     * @throws ArchiveReposException
     */
    protected String getSchema(String modelId, long versionId) throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getSchema(String modelId, long versionId)",
                    new Object[] { modelId, versionId });

        String schema = "";
        try {
            schema = repos.getModelSchemaByModelID(modelId, versionId);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getSchema", "142", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getSchema(String modelId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0002E", new Object[] { modelId, versionId }),
                        e);
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getSchema(String modelId, long versionId)", schema);

        return schema;
    }

    /**
     * Query view name for a monitoring context
     * 
     * @param mcId
     * @param versionId
     * @return
     * @throws ArchiveReposException
     */
    protected String getViewName(String mcId, long versionId) throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getViewName(String mcId, long versionId)", new Object[] {
                    mcId, versionId });

        String viewName = "";
        try {
            viewName = repos.getViewNameForMC(mcId, versionId);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getViewName", "172", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getViewName(String mcId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0003E",
                                new Object[] { mcId, versionId }), e);
            throw new ArchiveReposException(e);
        } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getViewName", "178", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getViewName(String mcId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0003E",
                                new Object[] { mcId, versionId }), e);
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getViewName(String mcId, long versionId)", viewName);

        return viewName;
    }

    /**
     * Check whether DMS has been enabled for a model
     * 
     * @param modelId
     * @param versionId
     * @return
     * @throws ArchiveReposException
     */
    protected boolean dmsEnabled(String modelId, long versionId) throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "dmsEnabled(String modelId, long versionId)", new Object[] {
                    modelId, versionId });

        // set default to false
        boolean enabled = false;
        LifecycleAccess access = null;
        try {
            access = new LifecycleAccess();
            // For dbmsType 3 and 17 the answer is always false, with no lookup. Otherwise DMS
            // counts as enabled only when the createDMS step exists and its completion
            // flag is non-zero; a missing step gives false. This LifecycleAccess is separate from
            // this object's connection and is closed on every path.
            int dbmsType = access.getDbmsType();
            // DMS script step is only checked for the other DBMS types
            if (dbmsType != 3 && dbmsType != 17) {
                RepositoryStepBean step = access.getRepositoryStep(modelId, versionId,
                        "createDMS");
                if (step != null) {
                    enabled = (step.getIsComplete() != null && step.getIsComplete().shortValue() != 0);
                }
            }
            // else keep enabled at false.
            access.closeConnection();
            // Clearing access after a normal close keeps the finally block from closing the same
            // LifecycleAccess a second time.
            access = null;

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.dmsEnabled", "220", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "dmsEnabled(String modelId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0004E", new Object[] { modelId, versionId }),
                        e);
            throw new ArchiveReposException(e);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.dmsEnabled", "226", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "dmsEnabled(String modelId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0004E", new Object[] { modelId, versionId }),
                        e);
            throw new ArchiveReposException(e);
        } finally {
            // Reached only when an exception left access open. A failure while closing is
            // swallowed so that the exception already on its way out is the one the caller sees.
            if (access != null) {
                try {
                    access.closeConnection();
                } catch (Exception e) {
                    // keep the original error
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "dmsEnabled(String modelId, long versionId)", enabled);
        return enabled;
    }

    /**
     * check the endTime to make sure it's not exceeding MAXTIME
     * 
     * @param endTime
     * @return
     */
    private Calendar checkEndTime(Calendar endTime) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "checkEndTime(Calendar endTime)", new Object[] { endTime });

        Calendar newEndTime = null;
        if (endTime == null) {
            newEndTime = ArchiveConstants.MAXTIME;
        } else if (endTime.compareTo(ArchiveConstants.MAXTIME) > 0) {
            newEndTime = ArchiveConstants.MAXTIME;
        } else {
            newEndTime = endTime;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "checkEndTime(Calendar endTime)", newEndTime);
        return newEndTime;
    }

    /**
     * Query Monitor Context view for a list of MCIIDs where the creationTime or terminationTime is
     * between indicated startTime and endTime.
     * 
     * @param viewName
     * @param timeColumnName
     *            indicate creationTime or terminationTime
     * @param startTime
     * @param endTime
     * @return
     */
    protected List<Long> queryViewForTargetMCIIDs(String viewName, String timeColumnName,
            Calendar startTime, Calendar endTime) throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "queryViewForTargetMCIIDs(String viewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                    new Object[] { viewName, timeColumnName, startTime, endTime });

        Calendar newEndTime = checkEndTime(endTime);

        PreparedStatement ps = null;
        List<Long> mciidList = null;
        try {

            // With no start time the window is open below, and only rows at or before the clamped
            // end match. Otherwise BETWEEN includes both the start and the end.
            if (startTime == null) {
                StringBuilder sql = new StringBuilder("SELECT MCIID FROM ");
                sql.append(viewName).append(" WHERE ").append(timeColumnName).append("<=?");

                ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_SENSITIVE,
                        ResultSet.CONCUR_UPDATABLE);
                ps.setTimestamp(1, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
            } else {
                StringBuilder sql = new StringBuilder("SELECT MCIID FROM ");
                sql.append(viewName).append(" WHERE ").append(timeColumnName)
                        .append(" BETWEEN ? AND ?");

                ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_SENSITIVE,
                        ResultSet.CONCUR_UPDATABLE);
                ps.setTimestamp(1, new Timestamp(startTime.getTimeInMillis()), gmtCalendar);
                ps.setTimestamp(2, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
            }

            // The list is created just before execution. Every failure before or after this point
            // is rethrown, so null is never returned.
            mciidList = new ArrayList<Long>();

            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                long mciid = rs.getLong("MCIID");
                mciidList.add(new Long(mciid));
            }

            // These closes release the statement on success. The finally block closes it when
            // executeQuery or next throws; closing an already closed JDBC statement has no effect,
            // so the second close on the success path is harmless.
            rs.close();
            ps.close();

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.queryViewForTargetMCIIDs", "304",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "queryViewForTargetMCIIDs(String viewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                        ArchiveMessages.getMessage("CWMAR0020E", viewName), e);
            throw new ArchiveSQLException(e);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    // nothing more to release
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "queryViewForTargetMCIIDs(String viewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                    mciidList);
        return mciidList;
    }

    /**
     * Query the count of instances when timecol is creationTime or terminationTime between the
     * indicated start time and end time.
     * 
     * @param modelId
     * @param versionId
     * @param timeColumn
     * @param timeSpan
     * @return
     * @throws ArchiveDatatypeException
     */
    public int queryInstanceCountForModelVersion(String modelId, long versionId,
            String timeColumn, String timeSpan) throws ArchiveSQLException, ArchiveReposException,
            ArchiveDatatypeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, String timeSpan)",
                    new Object[] { modelId, versionId, timeColumn, timeSpan });

        int returnCount = 0;

        try {
            Calendar endTime = ArchiveUtil.getEndTime(timeSpan);

            returnCount = queryInstanceCountForModelVersion(modelId, versionId, timeColumn, null,
                    endTime);
        } catch (DatatypeConfigurationException e) {
            FFDCFilter
                    .processException(
                            e,
                            "com.ibm.wbimonitor.archive.BaseReposAccess.queryInstanceCountForModelVersion",
                            "347", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, String timeSpan)",
                        ArchiveMessages.getMessage("CWMAR0060E", timeSpan), e);
            }
            throw new ArchiveDatatypeException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, String timeSpan)",
                    returnCount);
        return returnCount;

    }

    /**
     * Query the count of instances across all monitoring contexts when timecol is creationTime or
     * terminationTime between the indicated start time and end time.
     * 
     * @param modelId
     * @param versionId
     * @param timeColumn
     *            - creationTime or terminationTime
     * @param startTime
     * @param endTime
     * @return
     * @throws ArchiveReposException
     */
    public int queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn,
            Calendar startTime, Calendar endTime) throws ArchiveSQLException, ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, Calendar startTime, Calendar endTime)",
                    new Object[] { modelId, versionId, timeColumn, startTime, endTime });

        int totalCount = 0;
        String timeColumnName = null;

        // A null timeColumn returns 0 before any repository or database call.
        if (timeColumn == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(
                        CLASSNAME,
                        "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, Calendar startTime, Calendar endTime)",
                        totalCount);
            return totalCount;
        } else {
            // Matching ignores case, so creationTime and CREATIONTIME both map to CREATION_TIME. A
            // value matching neither name leaves timeColumnName null.
            if (timeColumn.equalsIgnoreCase("CreationTime")) {
                timeColumnName = "CREATION_TIME";

            } else if (timeColumn.equalsIgnoreCase("TerminationTime")) {
                timeColumnName = "TERMINATION_TIME";

            }
        }

        // The schema and the top-level list are fetched once per call, while getViewName runs once
        // per context inside the loop.
        String schema = getSchema(modelId, versionId);
        List<String> topLevelMClist = getTopLevelMCList(modelId, versionId);

        for (String mcId : topLevelMClist) {
            String mcViewName = schema + "." + getViewName(mcId, versionId);
            int mcInstanceCount = queryInstanceCountForMC(mcViewName, timeColumnName, startTime,
                    endTime);
            totalCount += mcInstanceCount;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "queryInstanceCountForModelVersion(String modelId, long versionId, String timeColumn, Calendar startTime, Calendar endTime)",
                    totalCount);
        return totalCount;
    }

    /**
     * Query the count of instances for a Monitoring Context when timecol is creationTime or
     * terminationTime between the indicated start time and end time.
     * 
     * @param mcViewName
     * @param timeColumnName
     *            - creationTime or terminationTime
     * @param startTime
     * @param endTime
     * @return
     * @throws ArchiveSQLException
     */
    public int queryInstanceCountForMC(String mcViewName, String timeColumnName,
            Calendar startTime, Calendar endTime) throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "queryInstanceCountForMC(String mcViewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                    new Object[] { mcViewName, timeColumnName, startTime, endTime });

        int result = 0;

        Calendar newEndTime = checkEndTime(endTime);

        PreparedStatement ps = null;
        try {

            if (startTime == null) {
                StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ");
                sql.append(mcViewName).append(" WHERE ").append(timeColumnName).append("<=?");
                ps = connection.prepareStatement(sql.toString());
                ps.setTimestamp(1, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
            } else {
                StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ");
                sql.append(mcViewName).append(" WHERE ").append(timeColumnName)
                        .append(" BETWEEN ? AND ?");
                ps = connection.prepareStatement(sql.toString());
                ps.setTimestamp(1, new Timestamp(startTime.getTimeInMillis()), gmtCalendar);
                ps.setTimestamp(2, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
            }

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                result = rs.getInt(1);
            }

            rs.close();
            ps.close();

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.queryInstanceCountForMC", "463",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "queryInstanceCountForMC(String mcViewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                        ArchiveMessages.getMessage("CWMAR0020E", mcViewName), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "queryInstanceCountForMC(String mcViewName, String timeColumnName, Calendar startTime, Calendar endTime)",
                    result);
        return result;
    }

    /**
     * Retrieve a list of rows from the MC or view when timecol is creationTime or terminationTime
     * between the indicated start time and end time. The total returned rows will be limited by the
     * batchSize.
     * 
     * @param mcViewName
     * @param batchSize
     * @param timeColumnName
     *            - creationTime or terminationTime
     * @param startTime
     * @param endTime
     * @return
     * @throws SQLException
     */
    public PreparedStatement getTopMCInstanceQueryPS(String mcViewName, int batchSize,
            String timeColumnName, Calendar startTime, Calendar endTime) throws SQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "getTopMCInstanceQueryPS(String mcViewName, int batchSize, String timeColumnName, Calendar startTime, Calendar endTime)",
                    new Object[] { mcViewName, batchSize, timeColumnName, startTime, endTime });

        Calendar newEndTime = checkEndTime(endTime);

        PreparedStatement ps = null;

        //
        // This is the DB-SPECIFIC code.
        //
        String sqlscript = null;
        String filter = "";

        // The row-limit syntax differs per database. The isDB2 and isDB2ZOS branches append FETCH
        // FIRST n ROW ONLY after the WHERE clause, isOracle appends AND ROWNUM <= n to it, and
        // isSQLServer puts TOP n into the select list; any other database gets no limit. With
        // batchSize 100 under isDB2, the text ends in WHERE col<=? FETCH FIRST 100 ROW ONLY.
        if (ArchiveUtil.isDB2() || ArchiveUtil.isDB2ZOS()) {

            sqlscript = "SELECT * FROM ";
            filter = " FETCH FIRST " + batchSize + " ROW ONLY";
        } else if (ArchiveUtil.isOracle()) {
            sqlscript = "SELECT * FROM ";
            filter = " AND ROWNUM <= " + batchSize;
        } else if (ArchiveUtil.isSQLServer()) {

            sqlscript = "SELECT TOP " + batchSize + " * FROM ";

        } else {
            sqlscript = "SELECT * FROM ";
        }

        //
        // This is the DB-AGNOSTIC section which creates the query.
        //
        if (startTime == null) {
            // The filter is appended right after the time condition in both forms, which is why
            // the ROWNUM filter starts with AND.
            sqlscript += mcViewName + " WHERE " + timeColumnName + "<=?" + filter;

            ps = connection.prepareStatement(sqlscript);
            ps.setTimestamp(1, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
        } else {
            sqlscript += mcViewName + " WHERE " + timeColumnName + " BETWEEN ? AND ?" + filter;

            ps = connection.prepareStatement(sqlscript);
            ps.setTimestamp(1, new Timestamp(startTime.getTimeInMillis()), gmtCalendar);
            ps.setTimestamp(2, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "getTopMCInstanceQueryPS(String mcViewName, int batchSize, String timeColumnName, Calendar startTime, Calendar endTime)",
                    ps);
        return ps;

    }

    /**
     * Delete the instances with the given MCIIDs from the MC table, entrySize MCIIDs per
     * statement.
     * 
     * @param mciidList
     * @param mcTableName
     * @param entrySize
     * @throws SQLException
     */
    public void deleteMCInstance(List<Long> mciidList, String mcTableName, int entrySize)
            throws SQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "deleteMCInstance(List<Long> mciidList, String mcTableName, int entrySize)",
                    new Object[] { mciidList, mcTableName, Integer.valueOf(entrySize) });

        int size = mciidList.size();
        int fromIndex = 0;
        // toIndex is capped at the list size so that subList never runs past the end.
        int toIndex = fromIndex + entrySize;
        if (toIndex > size) {
            toIndex = size;
        }
        // Example: 5 ids with entrySize 2 give the ranges [0,2), [2,4) and [4,5). That makes three
        // DELETE statements carrying 2, 2 and 1 ids in their IN lists.
        while (fromIndex < size) {
            // The IN-list text from ArchiveUtil.getMCIIDINClause is concatenated into the
            // statement, so no parameters are bound.
            String inClause = ArchiveUtil.getMCIIDINClause(mciidList.subList(fromIndex, toIndex));
            String deleteStmt = "DELETE FROM " + mcTableName + " WHERE MCIID IN (" + inClause + ")";
            PreparedStatement ps = connection.prepareStatement(deleteStmt);
            // If executeUpdate throws, the SQLException propagates after the earlier chunks have
            // already run on the connection.
            ps.executeUpdate();
            ps.close();
            fromIndex = toIndex;
            toIndex = fromIndex + entrySize;
            if (toIndex > size) {
                toIndex = size;
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "deleteMCInstance(List<Long> mciidList, String mcTableName, int entrySize)");
    }

    /**
     * Delete purgable Instances from MC table.
     * 
     * @param mcTableName
     *            MC data table
     * @param timeColumnName
     *            column name for determining which instances to delete
     * @param startTime
     *            optional parameter for determining the start time for instances to delete
     * @param endTime
     *            Calendar date until which the delete must be performed
     * @param batchSize
     *            number of instances to delete per batch
     * @return total number of deleted rows
     * @throws ArchiveSQLException
     * @throws SQLException
     */
    public Integer deleteMCInstance(String mcTableName, String timeColumnName, Calendar startTime,
            Calendar endTime, int batchSize) throws ArchiveSQLException, SQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "deleteMCInstance(String mcTableName, String timeColumnName, Calendar startTime, Calendar endTime, int batchSize)",
                    new Object[] { mcTableName, timeColumnName, startTime, endTime, batchSize });

        Integer totalDeleted = 0;
        String deleteStmt = null;
        String sqlscript = null;
        String filter = "";
        Calendar newEndTime = checkEndTime(endTime);

        // Support DB Delete Row Limiting Syntax
        // Determine Delete where condition for various database
        if (ArchiveUtil.isDB2()) {
            sqlscript = "DELETE FROM (SELECT 1 FROM " + mcTableName + " WHERE ";
            filter = " FETCH FIRST " + batchSize + " ROW ONLY)";
        } else if (ArchiveUtil.isDB2ZOS()) {
            sqlscript = "DELETE FROM " + mcTableName + " WHERE MCIID IN (SELECT MCIID FROM "
                    + mcTableName + " WHERE ";
            filter = " FETCH FIRST " + batchSize + " ROW ONLY)";
        } else if (ArchiveUtil.isOracle()) {
            sqlscript = "DELETE FROM " + mcTableName + " WHERE ";
            filter = " AND ROWNUM <= " + batchSize;
        } else if (ArchiveUtil.isSQLServer()) {
            sqlscript = "DELETE TOP(" + batchSize + ") FROM " + mcTableName + " WHERE ";
        } else {
            sqlscript = "DELETE FROM " + mcTableName + " WHERE ";
        }

        PreparedStatement ps;
        if (startTime == null) {
            // The column is qualified with the table name, so for mcTableName SCH.TAB the
            // condition reads SCH.TAB.CREATION_TIME<=?.
            deleteStmt = sqlscript + mcTableName + "." + timeColumnName + "<=?" + filter;
            ps = connection.prepareStatement(deleteStmt);
            ps.setTimestamp(1, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
        } else {
            deleteStmt = sqlscript + mcTableName + "." + timeColumnName + " BETWEEN ? AND ?"
                    + filter;
            ps = connection.prepareStatement(deleteStmt);
            ps.setTimestamp(1, new Timestamp(startTime.getTimeInMillis()), gmtCalendar);
            ps.setTimestamp(2, new Timestamp(newEndTime.getTimeInMillis()), gmtCalendar);
        }

        // The FINEST trace formats the window with SimpleDateFormat in the JVM's default zone, so
        // the logged times may show a different zone from the GMT used for the bound values.
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "Instance Child purge query: ", deleteStmt);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            if (startTime != null) {
                logger.logp(Level.FINEST, CLASSNAME, "Instance Child purge query Start Time : ",
                        format.format(startTime.getTime()));
            }
            logger.logp(Level.FINEST, CLASSNAME, "Instance Child purge query End Time : ",
                    format.format(newEndTime.getTime()));
        }

        // Delete batch by batch, committing each one, until nothing is left to delete
        try {
            Integer deleted;
            // Example: 250 matching rows with batchSize 100 run four statements that delete 100,
            // 100, 50 and 0 rows, commit four times and return 250. The pass deleting 0 ends the
            // loop. Without a limit in the SQL, the first pass deletes all 250 and the second
            // returns 0.
            do {
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASSNAME, "Instance purge: ",
                            "Batch delete operation started");
                deleted = ps.executeUpdate();
                totalDeleted = totalDeleted.intValue() + deleted.intValue();
                // Commit the transaction
                commitDB();
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASSNAME, "Instance purge: ",
                            "Batch operation complete.  Deleted " + deleted + " records");
            } while (deleted.intValue() >= 1);
        } catch (ArchiveSQLException e) {
            rollbackDB();
            throw e;
        } finally {
            ps.close();
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "deleteMCInstance(String mcTableName, String timeColumnName, Calendar startTime, Calendar endTime, int batchSize)",
                    "Total Rows Deleted for " + mcTableName + " : " + totalDeleted);
        return totalDeleted;
    }

    /**
     * Delete purgable Instances from MC table where table has a parent child relationship.
     * 
     * Delete all instances that do not have a reference to a parent instance.
     * 
     * @param mcTableName
     *            MC data table
     * @param mcParentTableName
     *            Parent MC data table
     * @param timeColumnName
     *            not used in the delete condition
     * @param startTime
     *            not used in the delete condition
     * @param endTime
     *            not used in the delete condition
     * @param batchSize
     *            number of instances to delete per batch
     * @return total number of deleted rows
     * @throws ArchiveSQLException
     * @throws SQLException
     */
    public Integer deleteChildMCInstance(String mcTableName, String mcParentTableName,
            String timeColumnName, Calendar startTime, Calendar endTime, int batchSize)
            throws ArchiveSQLException, SQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "deleteChildMCInstance(String mcTableName, String mcParentTableName, String timeColumnName, Calendar startTime, Calendar endTime, int batchSize)",
                    new Object[] { mcTableName, mcParentTableName, timeColumnName, startTime,
                            endTime, batchSize });

        Integer totalDeleted = 0;
        String sqlscript = null;
        checkEndTime(endTime);

        // Support DB Delete Row Limiting Syntax
        // Determine Delete where condition for various database
        if (ArchiveUtil.isDB2()) {
            // Every branch finds orphans through a NOT EXISTS or NOT IN test against the parent
            // table. The branches differ only in where the batchSize limit is written into the
            // text.
            sqlscript = "DELETE FROM (SELECT 1 FROM " + mcTableName + " WHERE NOT EXISTS (SELECT 1 FROM "
                    + mcParentTableName + " WHERE " + mcParentTableName + ".MCIID = " + mcTableName
                    + ".PARENT_MCIID FETCH FIRST " + batchSize + " ROW ONLY))";
        } else if (ArchiveUtil.isDB2ZOS()) {
            sqlscript = "DELETE FROM " + mcTableName + " WHERE MCIID IN( SELECT MCIID FROM "
                    + mcTableName + " WHERE PARENT_MCIID NOT IN (" + " SELECT MCIID FROM "
                    + mcParentTableName + ") FETCH FIRST " + batchSize + " ROWS ONLY)";
        } else if (ArchiveUtil.isOracle()) {
            sqlscript = "DELETE FROM " + mcTableName + " WHERE NOT EXISTS (SELECT 1 FROM "
                    + mcParentTableName + " WHERE " + mcParentTableName + ".MCIID = " + mcTableName
                    + ".PARENT_MCIID AND ROWNUM <= " + batchSize + ")";
        } else if (ArchiveUtil.isSQLServer()) {
            sqlscript = "DELETE TOP(" + batchSize + ") FROM " + mcTableName
                    + " WHERE NOT EXISTS (SELECT 1 FROM " + mcParentTableName + " WHERE "
                    + mcParentTableName + ".MCIID = " + mcTableName + ".PARENT_MCIID)";
        } else {

            sqlscript = "DELETE FROM " + mcTableName + " WHERE NOT EXISTS (SELECT 1 FROM "
                    + mcParentTableName + " WHERE " + mcParentTableName + ".MCIID = " + mcTableName
                    + ".PARENT_MCIID) ";
        }

        // No parameters are bound, because the table names and batchSize are already in the text.
        // The same statement is therefore executed again unchanged for every batch.
        PreparedStatement ps = connection.prepareStatement(sqlscript);
        if (logger.isLoggable(Level.FINEST))
            logger.logp(Level.FINEST, CLASSNAME, "Instance Child purge query: ", sqlscript);

        // Delete batch by batch, committing each one, until nothing is left to delete
        try {
            Integer deleted;
            do {
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASSNAME, "Instance purge: ",
                            "Batch delete operation started");
                deleted = ps.executeUpdate();
                commitDB();
                totalDeleted = totalDeleted.intValue() + deleted.intValue();
                if (logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASSNAME, "Instance purge: ",
                            "Batch operation complete.  Deleted " + deleted + " records");
            } while (deleted.intValue() >= 1);
        } catch (ArchiveSQLException e) {
            rollbackDB();
            throw e;
        } finally {
            ps.close();
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "deleteChildMCInstance(String mcTableName, String mcParentTableName, String timeColumnName, Calendar startTime, Calendar endTime, int batchSize)");
        return totalDeleted;
    }

    /**
     * Query the child MCIIDs which parentMCIID is indicated.
     * 
     * @param viewName
     * @param parentMCIID
     * @return
     */
    protected List<Long> queryForChildMCIIDs(String viewName, long parentMCIID)
            throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "queryForChildMCIIDs(String viewName, long parentMCIID)",
                    new Object[] { viewName, parentMCIID });

        PreparedStatement ps = null;
        List<Long> mciidList = null;
        try {
            StringBuilder sql = new StringBuilder("SELECT ");
            sql.append("MCIID").append(" FROM ").append(viewName)
                    .append(" WHERE ").append("PARENT_MCIID");
            sql.append("=?");

            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            ps.setLong(1, parentMCIID);

            ResultSet rs = ps.executeQuery();
            mciidList = new ArrayList<Long>();
            while (rs.next()) {
                long mciid = rs.getLong("MCIID");
                mciidList.add(new Long(mciid));
            }

            rs.close();
            ps.close();

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.queryViewForTargetMCIIDs", "346",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "queryForChildMCIIDs(String viewName, long parentMCIID)",
                        ArchiveMessages.getMessage("CWMAR0021E", new Object[] { viewName,
                                parentMCIID }), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "queryForChildMCIIDs(String viewName, long parentMCIID)",
                    mciidList);
        return mciidList;
    }

    /**
     * Query the child MCIIDs which parentMCIID is in the list of parentMCIID.
     * 
     * @param viewName
     * @param parentMCIIDList
     * @return
     */
    protected List<Long> queryForChildMCIIDs(String viewName, List<Long> parentMCIIDList)
            throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "queryForChildMCIIDs(String viewName, List<Long> parentMCIIDList)",
                    new Object[] { viewName, parentMCIIDList });

        PreparedStatement ps = null;
        List<Long> mciidList = null;
        // The IN text is built before the try so that it is still available for the CWMAR0021E
        // message when the query fails.
        String paramMarks = ArchiveUtil.getMCIIDINClause(parentMCIIDList);
        try {
            StringBuilder sql = new StringBuilder("SELECT ");
            sql.append("MCIID").append(" FROM ").append(viewName).append(" WHERE ")
                    .append("PARENT_MCIID");
            sql.append(" IN (").append(paramMarks).append(")");

            ps = connection.prepareStatement(sql.toString());

            ResultSet rs = ps.executeQuery();
            mciidList = new ArrayList<Long>();
            while (rs.next()) {
                long mciid = rs.getLong("MCIID");
                mciidList.add(new Long(mciid));
            }

            rs.close();
            ps.close();

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.queryViewForTargetMCIIDs", "638",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "queryForChildMCIIDs(String viewName, List<Long> parentMCIIDList)",
                        ArchiveMessages.getMessage("CWMAR0021E",
                                new Object[] { viewName, paramMarks }), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "queryForChildMCIIDs(String viewName, List<Long> parentMCIIDList)", mciidList);
        return mciidList;
    }

    /**
     * Query Monitoring Context Details Model definition to get the list of top level Monitoring
     * Contexts.
     * 
     * @param modelId
     * @param versionId
     * @return
     * @throws ArchiveReposException
     */
    protected List<String> getTopLevelMCList(String modelId, long versionId)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getTopLevelMCList(String modelId, long versionId)",
                    new Object[] { modelId, versionId });

        List<String> topMCList = new ArrayList<String>();

        try {
            String[] mcIds = repos.getMCIdsByModelId(modelId, versionId);
            for (String mcId : mcIds) {
                String parentMCId = repos.getParentMcIdByMCId(mcId, versionId);
                if (parentMCId == null) {
                    topMCList.add(mcId);
                }
            }
        } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getTopLevelMCList", "380", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME,
                        "getTopLevelMCList(String modelId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0005E", new Object[] { modelId, versionId }),
                        e);
            }
            throw new ArchiveReposException(e);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getTopLevelMCList", "386", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME,
                        "getTopLevelMCList(String modelId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0005E", new Object[] { modelId, versionId }),
                        e);
            }
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getTopLevelMCList(String modelId, long versionId)", topMCList);
        return topMCList;

    }

    /**
     * Setup child tree of Monitoring Context recursively. For each Monitoring Context, it contains
     * information about MC Table, MC Thin View and SQL string for this Monitoring Context, the
     * metric column list, GEN file name and heading file name.
     * 
     * @param modelId
     * @param mcId
     * @param versionId
     * @param dmsEnabled
     * @param dirPath
     * @param fileTimeStamp
     * @param instanceFileMap
     * @param operationType
     * @return
     */
    protected MCTree getChildMCTree(String modelId, String mcId, long versionId, String schema,
            boolean dmsEnabled, String dirPath, String fileTimeStamp,
            HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "getChildMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                    new Object[] { modelId, mcId, versionId, schema, dmsEnabled, dirPath,
                            fileTimeStamp, instanceFileMap, operationType });

        MCTree mctree = null;
        try {
            mctree = initCurrentMCTree(modelId, mcId, versionId, schema, dmsEnabled, dirPath,
                    fileTimeStamp, instanceFileMap, operationType);
            List<MCTree> childList = new ArrayList<MCTree>();

            String[] childMCs = repos.getChildMCIdsByMCId(mcId, versionId);
            for (String childId : childMCs) {
                MCTree ct = getChildMCTree(modelId, childId, versionId, schema, dmsEnabled, dirPath,
                        fileTimeStamp, instanceFileMap, operationType);
                childList.add(ct);
            }
            // A leaf keeps a null child list, because the setter runs only when children exist;
            // this is why the MCTree walkers test the list for null.
            if (!childList.isEmpty()) {
                mctree.setChildMCTreeList(childList);
            }
        } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getChildMCTree", "435", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "getChildMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                        ArchiveMessages.getMessage("CWMAR0006E", new Object[] { mcId, modelId,
                                versionId }), e);
            throw new ArchiveReposException(e);
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getChildMCTree", "441", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "getChildMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                        ArchiveMessages.getMessage("CWMAR0006E", new Object[] { mcId, modelId,
                                versionId }), e);
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "getChildMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                    mctree);
        return mctree;
    }

    private MCTree initCurrentMCTree(String modelId, String mcId, long versionId, String schema,
            boolean dmsEnabled, String dirPath, String fileTimeStamp,
            HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)
            throws ArchiveReposException, MonitorObjectNotFoundException, DataAccessException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "initCurrentMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                    new Object[] { modelId, mcId, versionId, schema, dmsEnabled, dirPath,
                            fileTimeStamp, instanceFileMap, operationType });

        MCTree mctree = null;
        // Reassigning the parameter changes only this call's copy, so every name built below gets
        // the schema plus a dot; for example, SCH and MCTAB become SCH.MCTAB.
        schema = schema + ".";

        String mcTableName = null;
        // With DMS enabled, the node's table comes from the dmsTableName property; otherwise it
        // comes from mcTableName.
        if (dmsEnabled) {
            mcTableName = repos.getMCInfo(mcId, versionId).getProperty("dmsTableName");
            mcTableName = schema + mcTableName;
        } else {
            mcTableName = repos.getMCInfo(mcId, versionId).getProperty("mcTableName");
            mcTableName = schema + mcTableName;
        }

        if (operationType == 2) {
            mctree = new MCTree(mcId, mcTableName);
        } else {
            String genFileName = ArchiveUtil.generateFilePathName(mcId, versionId, fileTimeStamp,
                    dirPath, false);
            if (operationType == 3 || operationType == 1) {
                // Passing true makes addPreColumnInfo use ArchiveConstants.PRECOLUMN_FOR_VIEW for
                // the leading columns instead of PRECOLUMN_FOR_MC.
                List<Object[]> mcColumnInfoList = getColumnForMC(modelId, mcId, versionId, true);
                // all view is in the same schema of model.
                String mcViewName = schema + repos.getViewNameForMC(mcId, versionId);
                String headingFileName = ArchiveUtil.generateFilePathName(mcId, versionId,
                        fileTimeStamp, dirPath, true);
                mctree = new MCTree(mcId, mcTableName, mcViewName, mcColumnInfoList, genFileName,
                        headingFileName);
            } else {
                List<Object[]> mcColumnInfoList = getColumnForMC(modelId, mcId, versionId, false);
                // check whether dmsEnabled
                if (dmsEnabled) {
                    String mcDMSTableName = schema + repos.getMCInfo(mcId, versionId).getProperty(
                            "mcTableName");
                    String mcDCLTableName = repos.getMCInfo(mcId, versionId).getProperty(
                            "dmsChgLogTableName");
                    mcDCLTableName = schema + mcDCLTableName;
                    mctree = new MCTree(mcId, mcDMSTableName, mcDCLTableName, mcColumnInfoList,
                            genFileName, instanceFileMap);
                } else {
                    mctree = new MCTree(mcId, mcTableName, null, mcColumnInfoList, genFileName,
                            instanceFileMap);
                }

            }

        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "initCurrentMCTree(String modelId, String mcId, long versionId, String schema, boolean dmsEnabled, String dirPath, String fileTimeStamp, HashMap<String, ByteArrayOutputStream> instanceFileMap, int operationType)",
                    mctree);
        return mctree;
    }

    /**
     * Builds the column descriptors for one context: first the fixed leading columns, then one
     * array per metric. Each metric array holds [0] column name, [1] SQL type from
     * ArchiveConstants.TYPE_HASH_MAP, [2] the value-required flag and [3] the metric type.
     * Optional pairs of companion column name and SQL type follow at [4],[5] and [6],[7]. Leading
     * entries have only three elements.
     */
    private List<Object[]> getColumnForMC(String modelId, String mcId, long versionId,
            boolean isNameCompleted) throws ArchiveReposException, MonitorObjectNotFoundException,
            DataAccessException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(
                    CLASSNAME,
                    "getColumnForMC(String modelId, String mcId, long versionId, boolean isNameCompleted)",
                    new Object[] { modelId, mcId, versionId, isNameCompleted });

        List<Object[]> result = new ArrayList<Object[]>();

        // add pre column for Completed, Ready_for_delete, Creation_time and Termination_time
        addPreColumnInfo(result, isNameCompleted);

        // The model document is loaded once per call and is used only for the value-required
        // flags.
        MonitoringContextType emf = getMonitoringContext(modelId, mcId, versionId);
        String[] metricIds = repos.getMetricIdsByMCId(mcId, versionId);
        for (String metricId : metricIds) {
            Object[] mcColumn;

            Integer tablecolumnType;

            String metricColName = repos.getMetricInfo(metricId, versionId).getProperty(
                    "metricColumnName");
            // Metrics stored in these four columns are skipped, because the leading entries added
            // by addPreColumnInfo already stand for them.
            if (metricColName.equalsIgnoreCase("COMPLETED")
                    || metricColName.equalsIgnoreCase("READY_FOR_DELETE")
                    || metricColName.equalsIgnoreCase("CREATION_TIME")
                    || metricColName.equalsIgnoreCase("TERMINATION_TIME")) {
                // just want to exclude these four in the result list
                continue;
            }

            String metricType = repos.getMetricInfo(metricId, versionId).getProperty("metricType");
            tablecolumnType = ArchiveConstants.TYPE_HASH_MAP.get(metricType);

            // Each timestamp-typed metric gets a BIGINT time-zone companion column, named by
            // replacing the first M with TZ. If the metric also feeds a dimension, it gets a
            // second companion with AB in place of the first M, typed TIMESTAMP for metric type
            // TIME and DATE otherwise. For a column MVAL, this gives TZVAL and ABVAL.
            if (tablecolumnType.intValue() == Types.TIMESTAMP) {
                // check related component exists in Dimensions
                if (usedInDimensions(modelId, versionId, metricId)) {
                    mcColumn = new Object[8];
                    mcColumn[6] = metricColName.replaceFirst("M", "AB");
                    if (metricType.equalsIgnoreCase("TIME")) {
                        mcColumn[7] = Types.TIMESTAMP;
                    } else {
                        mcColumn[7] = Types.DATE;
                    }
                } else {
                    mcColumn = new Object[6];
                }
                // Need to add TimeZone column to each timestamp metric
                mcColumn[4] = metricColName.replaceFirst("M", "TZ");
                mcColumn[5] = Types.BIGINT;

            } else if (metricType.equalsIgnoreCase("STOPWATCH-NA")) {
                mcColumn = new Object[6];

                mcColumn[4] = metricColName.replaceFirst("T1", "T2");
                mcColumn[5] = Types.BIGINT;

            } else if (metricType.equalsIgnoreCase("STOPWATCH-A")) {
                mcColumn = new Object[8];

                mcColumn[4] = metricColName.replaceFirst("T1", "T2");
                mcColumn[5] = Types.BIGINT;
                mcColumn[6] = metricColName.replaceFirst("T1", "T3");
                mcColumn[7] = Types.BIGINT;
            } else {
                // Every other metric type has only the four base entries.
                mcColumn = new Object[4];
            }

            mcColumn[0] = metricColName;
            mcColumn[1] = tablecolumnType;
            mcColumn[3] = metricType;
            // is value required ?
            mcColumn[2] = isMetricValueRequired(emf, metricId);

            result.add(mcColumn);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(
                    CLASSNAME,
                    "getColumnForMC(String modelId, String mcId, long versionId, boolean isNameCompleted)",
                    result);

        return result;
    }

    /**
     * Check whether the metric is used in any of the dimensions
     * 
     * @param modelId
     * @param versionId
     * @param metricId
     * @return
     * @throws ArchiveReposException
     */
    private boolean usedInDimensions(String modelId, long versionId, String metricId)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "usedInDimensions(String modelId, long versionId, String metricId)",
                    new Object[] { modelId, versionId, metricId });

        boolean usedInDimension = false;
        try {
            String schema = ProfileUtil.getSchemaQualifier();
            String sql = "SELECT * FROM " + schema
                    + ".META_DIM_ATTR_T Where MODEL_ID=? and VERSION=? and METRIC_ID=?";
            PreparedStatement ps = connection.prepareStatement(sql);
            ps.setString(1, modelId);
            ps.setLong(2, versionId);
            ps.setString(3, metricId);
            ResultSet rs = ps.executeQuery();
            usedInDimension = rs.next();
            rs.close();
            ps.close();
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.usedInDimensions", "750", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME,
                        "usedInDimensions(String modelId, long versionId, String metricId)",
                        ArchiveMessages.getMessage("CWMAR0022E", new Object[] { metricId, modelId,
                                versionId }), e);
            }
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "usedInDimensions(String modelId, long versionId, String metricId)",
                    usedInDimension);
        return usedInDimension;
    }

    /**
     * Loads the stored model of this version through a LifecycleAccess built on this object's
     * connection, then takes the document root. It searches the top-level contexts and their
     * nested contexts for mcId, stopping at the first match, and returns null when none matches.
     * Any exception from loading or walking the model becomes ArchiveReposException.
     */
    private MonitoringContextType getMonitoringContext(String modelId, String mcId, long versionId)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "getMonitoringContext(String modelId, String mcId, long versionId)",
                    new Object[] { modelId, mcId, versionId });

        MonitoringContextType emf = null;
        try {
            LifecycleAccess access = new LifecycleAccess(this.connection);
            DocumentRoot root = (DocumentRoot) MMUtilities.loadOM(
                    access.getRepositoryVersion(modelId, versionId).getModel()).getContents().get(0);

            Iterator iterator = root.getMonitor().getMonitorDetailsModel().getMonitoringContext()
                    .iterator();
            while (iterator.hasNext()) {
                emf = findMC((MonitoringContextType) iterator.next(), mcId);
                if (emf != null)
                    break;
            }
        } catch (Exception e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getMonitoringContext", "805", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME,
                        "getMonitoringContext(String modelId, String mcId, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0007E"), e);
            }
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "getMonitoringContext(String modelId, String mcId, long versionId)", emf);

        return emf;
    }

    /**
     * Depth-first pre-order search: the context itself is compared by its short fully qualified ID
     * before any nested context. The first match in document order is returned, or null if this
     * subtree has none.
     */
    private MonitoringContextType findMC(MonitoringContextType mc, String mcId) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "findMC(MonitoringContextType mc, String mcId)",
                    new Object[] { mc, mcId });

        MonitoringContextType result = null;
        if (mcId.equals(MMUtilities.getShortFullyQualifiedID(mc))) {
            result = mc;
        } else {
            Iterator iterator = mc.getMonitoringContext().iterator();
            while (iterator.hasNext()) {
                result = findMC((MonitoringContextType) iterator.next(), mcId);
                if (result != null)
                    break;
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "findMC(MonitoringContextType mc, String mcId)", result);

        return result;
    }

    /**
     * Scans only the metrics directly under mc, matching on their short fully qualified ID. The
     * result is false when mc is null or the metric is not found there; otherwise it is the
     * model's value-required flag.
     */
    private boolean isMetricValueRequired(MonitoringContextType mc, String metricId) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "isMetricValueRequired(MonitoringContextType mc, String metricId)",
                    new Object[] { mc, metricId });
        
        boolean result = false;
        if ( mc != null) {
            Iterator iterator = mc.getMetric().iterator();
            while (iterator.hasNext()) {
                MetricType metric = (MetricType) iterator.next();
                if ( metricId.equals(MMUtilities.getShortFullyQualifiedID(metric))) {
                    result = metric.isValueRequired();
                    break;
                }                
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "isMetricValueRequired(MonitoringContextType mc, String metricId)", Boolean.valueOf(result));
        
        return result;
    }

    /**
     * Appends one three-element entry per fixed leading column, copying name and type from the
     * chosen ArchiveConstants table and marking the value as not required. Fresh arrays are added,
     * so changes to the list entries do not touch the shared constants.
     */
    private void addPreColumnInfo(List<Object[]> result, boolean isCompleteForViewGen) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "addPreColumnInfo(List<Object[]> columnInfoList, boolean isNameCompleted)",
                    new Object[] { result, isCompleteForViewGen });

        Object pre[][] = null;

        if (isCompleteForViewGen) {
            pre = ArchiveConstants.PRECOLUMN_FOR_VIEW;
        } else {
            pre = ArchiveConstants.PRECOLUMN_FOR_MC;
        }

        for (Object[] object : pre) {
            Object[] preobject = new Object[3];
            preobject[0] = object[0];
            preobject[1] = object[1];
            preobject[2] = Boolean.FALSE;
            result.add(preobject);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "addPreColumnInfo(List<Object[]> columnInfoList, boolean isNameCompleted)");
    }

    /**
     * Get model ID from GEN file name
     * 
     * @param eltFileName
     * @return
     */
    protected String getModelId(String eltFileName, long versionId) throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getModelId(String mcFileName, long versionId)",
                    new Object[] { eltFileName, versionId });

        String mcFileName = ArchiveUtil.getMCPartFileName(eltFileName);

        try {

            String[] modelIds = repos.getAllModelIds();
            if (modelIds != null) {
                for (String modelId : modelIds) {
                    String[] mcIds = null;
                    try {
                        mcIds = repos.getMCIdsByModelId(modelId, versionId);
                    } catch (MonitorObjectNotFoundException e) {
                        // no mcIds defined yet
                        continue;
                    }
                    if (mcIds != null) {
                        for (String mcId : mcIds) {
                            String fullmcFileName = ArchiveUtil.generateMCPartFileName(mcId,
                                    versionId);
                            if (fullmcFileName.equalsIgnoreCase(mcFileName)) {

                                if (logger.isLoggable(WsLevel.FINER))
                                    logger.exiting(CLASSNAME,
                                            "getModelId(String mcFileName, long versionId)", modelId);
                                return modelId;
                            }
                        }
                    }

                }

            }
        } catch (DataAccessException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getModelId", "691", this);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME,
                        "getModelId(String mcFileName, long versionId)",
                        ArchiveMessages.getMessage("CWMAR0007E"), e);
            }
            throw new ArchiveReposException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getModelId(String mcFileName, long versionId)", null);

        return null;
    }

    /**
     * Get all MC gen files of indicated model and version
     * 
     * @param modelId
     * @param versionId
     * @param genFilePath
     * @return
     */
    protected List<String> getImportFiles(String modelId, long versionId, String genFilePath)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getImportFiles(String filePath)",
                    new Object[] { genFilePath });

        // A trailing separator is added so that genFilePath + file below forms a full path.
        if (!genFilePath.endsWith(ArchiveConstants.FILE_SEPARATOR)) {
            genFilePath += ArchiveConstants.FILE_SEPARATOR;
        }
        File directory = new File(genFilePath);
        // File.list returns null when the path is not a readable directory, which makes this
        // method return null. An empty directory returns an empty list instead.
        String[] files = directory.list();
        List<String> genFileList = null;
        if (files == null) {
            genFileList = null;
            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "getImportFiles(String filePath)", null);
            return genFileList;
        } else {
            genFileList = new ArrayList<String>();
        }

        // Collects the file names of every context of the model for each timestamp already taken,
        // so only one file per timestamp enters the result. Which file of a group is taken depends
        // on the unspecified order of File.list.
        Set<String> mcFileSet = new HashSet<String>();
        for (String file : files) {
            // skip files already covered by an earlier file or not valid for this model
            if (mcFileSet.contains(file) || !validMCFile(modelId, versionId, file)) {
                continue;
            }
            String timeStamp = ArchiveUtil.getFileTimeStamp(file);
            // Files whose name yields no timestamp are skipped.
            if (timeStamp.equals("")) {
                continue;
            }

            try {

                genFileList.add(genFilePath + file);

                String[] mcIds = repos.getMCIdsByModelId(modelId, versionId);

                if (mcIds != null) {
                    for (String mcId : mcIds) {
                        // dirPath is passed empty so the generated names are bare file names,
                        // comparable with the entries from File.list. For contexts A and B at the
                        // same timestamp, taking A's file also adds B's name, so B's file is
                        // skipped later.
                        String mcFileName = ArchiveUtil.generateFilePathName(mcId, versionId,
                                timeStamp, "", false);

                        // associate relatively MC csv in the set.
                        mcFileSet.add(mcFileName);

                    }
                }

            } catch (MonitorObjectNotFoundException e) {
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.archive.BaseReposAccess.getImportFiles", "812", this);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "getImportFiles(String filePath)",
                            ArchiveMessages.getMessage("CWMAR0007E"), e);
                }
                throw new ArchiveReposException(e);
            } catch (DataAccessException e) {
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.archive.BaseReposAccess.getImportFiles", "818", this);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "getImportFiles(String filePath)",
                            ArchiveMessages.getMessage("CWMAR0007E"), e);
                }
                throw new ArchiveReposException(e);
            }

        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getImportFiles(String filePath)", genFileList);
        return genFileList;

    }

    /**
     * Check whether the MC GEN File is valid or not
     * 
     * @param modelId
     * @param versionId
     * @param fileName
     * @return
     * @throws ArchiveReposException
     */
    protected boolean validMCFile(String modelId, long versionId, String fileName)
            throws ArchiveReposException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "validMCFile(String modelId, long versionId, String mcFileName)",
                    new Object[] { modelId, versionId, fileName });

        boolean result = false;
        // translated name ends with .csv
        if (fileName.endsWith(".csv") && !fileName.endsWith("Heading.csv")) {

            try {
                String gendVersionId = ArchiveUtil.getVersionId(modelId, fileName);
                long gendVersion = Long.parseLong(gendVersionId);
                if (gendVersion == versionId) {

                    String mcFileName = ArchiveUtil.getMCPartFileName(fileName);
                    if (!mcFileName.equals("")) {

                        String[] mcIds = repos.getMCIdsByModelId(modelId, versionId);
                        if (mcIds != null) {
                            for (String mcId : mcIds) {
                                String fullMcFileName = ArchiveUtil.generateMCPartFileName(mcId,
                                        versionId);
                                if (fullMcFileName.equalsIgnoreCase(mcFileName)) {
                                    result = true;
                                    break;
                                }
                            }
                        }
                    }

                }
            } catch (DataAccessException e) {
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.archive.BaseReposAccess.validMCFile", "978", this);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(
                            Level.SEVERE,
                            CLASSNAME,
                            "validMCFile(String modelId, long versionId, String mcFileName)",
                            ArchiveMessages.getMessage("CWMAR0007E"), e);
                }
                throw new ArchiveReposException(e);
            } catch (Exception e) {
                result = false;
            }

        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "validMCFile(String modelId, long versionId, String mcFileName)",
                    Boolean.valueOf(result));
        return result;
    }

    /**
     * Get the next value of the monitor context sequence from Oracle, repeating until a
     * non-negative value is returned.
     * 
     * @param schema
     * @return
     * @throws ArchiveSQLException
     */
    protected long getMciidFromOracle(String schema) throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getMciidFromOracle(String schema)", new Object[] { schema });

        long mciid = -1;
        PreparedStatement ps = null;
        try {
            while (mciid < 0) {
                StringBuilder sql = new StringBuilder("SELECT ");
                sql.append(schema).append(".monitor_context_seq.nextval FROM dual");
                ps = connection.prepareStatement(sql.toString());

                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    mciid = rs.getLong(1);
                }

                rs.close();
                ps.close();
            }
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getMciidFromOracle", "861", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "getMciidFromOracle(String schema)",
                        ArchiveMessages.getMessage("CWMAR0023E", schema), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getMciidFromOracle(String schema)", Long.valueOf(mciid));
        return mciid;
    }

    /**
     * Get the current max(mciid) from the mc table (MC table or DCL table).
     * 
     * @param tableName
     *            mc table or dcl table
     * @return max(mciid), or -1 if no row was returned
     * @throws ArchiveSQLException
     */
    protected long getNewMciidFromMCTable(String tableName) throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "getNewMciidFromMCTable(String mcTableName)",
                    new Object[] { tableName });

        long mciid = -1;
        PreparedStatement ps = null;
        try {

            StringBuilder sql = new StringBuilder("SELECT MAX(");
            sql.append("MCIID");
            sql.append(") FROM ").append(tableName);
            ps = connection.prepareStatement(sql.toString());

            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                mciid = rs.getLong(1);
            }

            rs.close();
            ps.close();

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getNewMciidFromMCTable", "896",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME,
                        "getNewMciidFromMCTable(String mcTableName)",
                        ArchiveMessages.getMessage("CWMAR0024E", tableName),
                        e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "getNewMciidFromMCTable(String mcTableName)",
                    Long.valueOf(mciid));
        return mciid;
    }

    /**
     * Add a new row into the MC DCL(Delete Change log) table
     * 
     * @param mciid
     * @param markedForDelete
     * @param tablename
     */
    protected void addNewInstanceIntoDCLTable(long mciid, int markedForDelete, String tablename)
            throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME,
                    "addNewInstanceIntoDCLTable(long mciid, int readyForDelete, String mcDCLTableName)",
                    new Object[] { Long.valueOf(mciid), Integer.valueOf(markedForDelete), tablename });

        // prapare to add a row into DCL
        StringBuilder sql = new StringBuilder("INSERT INTO ");
        sql.append(tablename).append(" ( ");
        sql.append("MCIID").append(", ");
        sql.append("MARKED_FOR_DELETE").append(" ) VALUES (?, ?)");
        try {
            PreparedStatement ps = connection.prepareStatement(sql.toString());
            ps.setLong(1, mciid);
            ps.setInt(2, markedForDelete);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.getNewMciidFromMCTable", "931",
                    this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(
                        Level.SEVERE,
                        CLASSNAME,
                        "addNewInstanceIntoDCLTable(long mciid, int readyForDelete, String mcDCLTableName)",
                        ArchiveMessages.getMessage("CWMAR0025E", new Object[] { Long.valueOf(mciid),
                                tablename }), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME,
                    "addNewInstanceIntoDCLTable(long mciid, int readyForDelete, String mcDCLTableName)");
    }

    /**
     * rollback connection
     * 
     */
    protected void rollbackDB() {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "rollbackDB()", new Object[] { connection });

        try {
            if (connection != null) {
                connection.rollback();
            }

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.rollbackDB", "957", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "rollbackDB()",
                        ArchiveMessages.getMessage("CWMAR0026E"), e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "rollbackDB()");

    }

    /**
     * commit connection
     * 
     */
    protected void commitDB() throws ArchiveSQLException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.entering(CLASSNAME, "commitDB()", new Object[] { connection });

        try {
            if (connection != null) {
                connection.commit();
            }

        } catch (SQLException e) {
            FFDCFilter.processException(e,
                    "com.ibm.wbimonitor.archive.BaseReposAccess.commitDB", "981", this);
            if (logger.isLoggable(Level.SEVERE))
                logger.logp(Level.SEVERE, CLASSNAME, "commitDB()",
                        ArchiveMessages.getMessage("CWMAR0027E"), e);
            throw new ArchiveSQLException(e);
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.exiting(CLASSNAME, "commitDB()");
    }

    /**
     * A node of a tree mirroring the monitoring-context hierarchy. Per context it holds the table
     * names, column descriptors and file names, plus the streams or reader used while writing or
     * reading that context's tab-separated UTF-16LE data. As an inner class it shares the outer
     * logger. The close and reset methods walk childMCTreeList recursively, and a leaf's list is
     * null.
     */
    protected class MCTree {

        public static final String COPYRIGHT = "Copyright Example Corp 2011.";
        private String mcId;
        private String mcTableName;
        private String mcViewName;
        private String mcDCLTableName;
        private String mcFileName;
        private String mcHeadingFileName;
        /**
         * Insert SQL, built and cached by getMCSQL on first use.
         */
        private String mcSQL;
        /**
         * Set once the heading has been written. reset does not clear it, so a tree writes its
         * heading at most once.
         */
        private boolean isHeadingFileCreated;
        /**
         * Current parsed line from the reader. getLineValues fills it lazily and moveToNextLine
         * replaces it; null means no line is loaded or the end of the data was reached.
         */
        private String[] lineValues;
        /**
         * Created lazily by getInstanceOutputStream and cleared by reset. It is either a
         * FileOutputStream appending to mcFileName or an in-memory ByteArrayOutputStream.
         */
        private OutputStream instanceOutputStream;
        /**
         * Heading stream. After checkHeadingFile it stays set but closed; an in-memory one still
         * holds its bytes, because closing a ByteArrayOutputStream has no effect.
         */
        private OutputStream hfOutputStream;
        /**
         * Reader over the data to load, or null when no data exists for mcFileName or it could not
         * be opened.
         */
        private BufferedReader fBufferedReader;
        private List<Object[]> mcColumnInfoList;

        private List<MCTree> childMCTreeList;

        /**
         * Lightweight node for operationType 2, holding only the id and table; the file, stream
         * and column fields stay null.
         */
        MCTree(String mcId, String mcTableName) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "MCTree(String mcId, String mcTableName)",
                        new Object[] { mcId, mcTableName });

            this.mcId = mcId;
            this.mcTableName = mcTableName;

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "MCTree(String mcId, String mcTableName)");
        }

        /**
         * Writer node: the column list, data file and heading file names are set here, and the
         * streams are created later on demand.
         */
        MCTree(String mcId, String mcTableName, String mcViewName,
                List<Object[]> mcColumnInfoList, String mcFileName, String mcHeadingFileName) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(
                        CLASSNAME,
                        "MCTree(String mcId, String mcTableName, String mcViewName, List<Object[]> mcColumnInfoList, String mcFileName, String mcHeadingFileName)",
                        new Object[] { mcId, mcTableName, mcViewName, mcColumnInfoList, mcFileName,
                                mcHeadingFileName });

            this.mcId = mcId;
            this.mcTableName = mcTableName;
            this.mcViewName = mcViewName;
            this.mcColumnInfoList = mcColumnInfoList;
            this.mcFileName = mcFileName;
            this.mcHeadingFileName = mcHeadingFileName;
            this.isHeadingFileCreated = false;
            this.instanceOutputStream = null;
            this.hfOutputStream = null;

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(
                        CLASSNAME,
                        "MCTree(String mcId, String mcTableName, String mcViewName, List<Object[]> mcColumnInfoList, String mcFileName, String mcHeadingFileName)");
        }

        /**
         * Reader node that sets up fBufferedReader immediately. mcFileName must be assigned before
         * setFileBufferedReader runs, because it is the map key and the file path used there.
         */
        MCTree(String mcId, String mcTableName, String mcDCLTableName,
                List<Object[]> mcColumnInfoList, String mcFileName,
                HashMap<String, ByteArrayOutputStream> instanceFileMap) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(
                        CLASSNAME,
                        "MCTree(String mcId, String mcTableName, String mcDCLTableName, List<Object[]> mcColumnInfoList, String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap)",
                        new Object[] { mcId, mcTableName, mcDCLTableName, mcColumnInfoList,
                                mcFileName, instanceFileMap });

            this.mcId = mcId;
            this.mcTableName = mcTableName;
            this.mcDCLTableName = mcDCLTableName;
            this.mcColumnInfoList = mcColumnInfoList;
            this.mcFileName = mcFileName;
            // generate mcSQL dynamically by mcColumnList and mcSchema
            this.mcSQL = null;

            this.lineValues = null;
            // fBufferedReader object is create when inputStream is provided

            setFileBufferedReader(instanceFileMap);

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(
                        CLASSNAME,
                        "MCTree(String mcId, String mcTableName, String mcDCLTableName, List<Object[]> mcColumnInfoList, String mcFileName, HashMap<String, ByteArrayOutputStream> instanceFileMap)");
        }

        /**
         * Create heading file and write the heading line into file
         * 
         * @param isFileOutput
         */
        private void checkHeadingFile(boolean isFileOutput) throws ArchiveIOException {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "checkHeadingFile(boolean isFile)",
                        new Object[] { Boolean.valueOf(isFileOutput) });

            // check whether it is the first line or not
            // if hf has been created then no need to recreate it.
            if (this.hfOutputStream != null || this.isHeadingFileCreated) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.exiting(CLASSNAME, "checkHeadingFile(boolean isFile)");
                return;
            }

            try {

                if (isFileOutput) {
                    File headingFile = new File(this.mcHeadingFileName);
                    if (headingFile.exists()) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.exiting(CLASSNAME, "checkHeadingFile(boolean isFile)");
                        return;
                    }
                    this.hfOutputStream = new FileOutputStream(headingFile);
                } else {
                    this.hfOutputStream = new ByteArrayOutputStream();
                }
                // write the UTF-16LE byte order mark
                this.hfOutputStream.write(0xFF);
                this.hfOutputStream.write(0xFE);

                String firstBytes = ArchiveUtil.generateCSVHeading(mcColumnInfoList);
                this.hfOutputStream.write(firstBytes.getBytes("UTF-16LE"));

                this.hfOutputStream.close();

            } catch (IOException e) {
                FFDCFilter.processException(e,
                        "com.ibm.wbimonitor.archive.BaseReposAccess.MCTree.checkHeadingFile",
                        "1128", this);
                if (logger.isLoggable(Level.SEVERE))
                    logger.logp(Level.SEVERE, CLASSNAME,
                            "checkHeadingFile(boolean isFile)", ArchiveMessages.getMessage(
                                    "CWMAR0040E", this.mcHeadingFileName), e);
                throw new ArchiveIOException(e);
            }
            this.isHeadingFileCreated = true;

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "checkHeadingFile(boolean isFile)");
        }

        /**
         * @return the mcId
         */
        protected String getMCId() {
            return mcId;
        }

        /**
         * @return the mcTableName
         */
        protected String getMCTableName() {
            return mcTableName;
        }

        /**
         * @return the mcDCLTableName
         */
        protected String getMCDCLTableName() {
            return mcDCLTableName;
        }

        /**
         * @return the mcViewName
         */
        protected String getMCViewName() {
            return mcViewName;
        }

        /**
         * @return the mcColumnInfoList
         */
        protected List<Object[]> getMCColumnInfoList() {
            return mcColumnInfoList;
        }

        /**
         * @return the mcHeadingFileName
         */
        protected String getMCHeadingFileName() {
            return mcHeadingFileName;
        }

        /**
         * @return the mcFileName
         */
        protected String getMCFileName() {
            return mcFileName;
        }

        /**
         * For in-memory output, the returned ByteArrayOutputStream still holds the heading bytes
         * after checkHeadingFile has closed it.
         */
        protected OutputStream getHfOutputStream() {
            return hfOutputStream;
        }

        /**
         * Returns the data stream without creating it, unlike getInstanceOutputStream(boolean). It
         * is null before the first open and after reset.
         */
        protected OutputStream getInstanceOutputStream() {
            return instanceOutputStream;
        }

        /**
         * @return the outputStream
         * @throws ArchiveIOException
         */
        protected OutputStream getInstanceOutputStream(boolean isFileOutput)
                throws ArchiveIOException {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "getInstanceOutputStream(boolean isFile)",
                        new Object[] { Boolean.valueOf(isFileOutput) });

            if (this.instanceOutputStream == null) {
                try {
                    // first create instance object
                    // default: need a BOM
                    boolean needBOM = true;
                    if (isFileOutput) {
                        // check whether this file has been created or not.
                        // It is possible that it has been existed. Because MC table may contain
                        // instances of different date which are stored in the same file name
                        // The following createHeadingFile also the same.
                        File gFile = new File(this.mcFileName);
                        if (gFile.exists()) {
                            // already have a file
                            needBOM = false;
                        }
                        // The true flag opens in append mode, so rows already in a file with the
                        // same name stay ahead of the new ones.
                        this.instanceOutputStream = new FileOutputStream(this.mcFileName, true);
                    } else {
                        // In-memory output always starts empty and therefore always gets the byte
                        // order mark.
                        this.instanceOutputStream = new ByteArrayOutputStream();
                    }

                    if (needBOM) {
                        // write the UTF-16LE byte order mark
                        this.instanceOutputStream.write(0xFF);
                        this.instanceOutputStream.write(0xFE);
                    }

                } catch (IOException e) {
                    FFDCFilter
                            .processException(
                                    e,
                                    "com.ibm.wbimonitor.archive.BaseReposAccess.MCTree.getInstanceOutputStream",
                                    "1233", this);
                    if (logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.SEVERE, CLASSNAME,
                                "getInstanceOutputStream(boolean isFile)",
                                ArchiveMessages.getMessage("CWMAR0041E", this.mcFileName), e);
                    throw new ArchiveIOException(e);
                }

                // then create its related heading file
                checkHeadingFile(isFileOutput);
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "getInstanceOutputStream(boolean isFile)",
                        this.instanceOutputStream);
            return instanceOutputStream;
        }

        /**
         * create file buffered reader into the MCTree object for tracking the contents of CSV file
         * which need to be imported. The CSV file may be from a byte array from Zip file or real CSV
         * file from drive directly.
         * 
         * @param instanceFileMap
         */
        private void setFileBufferedReader(HashMap<String, ByteArrayOutputStream> instanceFileMap) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME,
                        "setFileBufferedReader(HashMap<String, ByteArrayOutputStream> instanceFileMap)",
                        new Object[] { instanceFileMap });

            try {

                if (instanceFileMap != null) {
                    ByteArrayOutputStream baos = instanceFileMap.get(mcFileName);
                    if (baos != null) {
                        this.fBufferedReader = new BufferedReader(new InputStreamReader(
                                new ByteArrayInputStream(baos.toByteArray()), "UTF-16LE"));
                        // skip the byte order mark, or start over if there is none
                        int genBOM = this.fBufferedReader.read();
                        // Decoding UTF-16LE turns the bytes FF FE into the single char 0xFEFF. Any
                        // other first char, or -1 on empty data, means no mark was present, so a
                        // fresh reader starts again at the first character and nothing is lost.
                        if (genBOM != 0xFEFF) {
                            this.fBufferedReader.close();
                            this.fBufferedReader = new BufferedReader(new InputStreamReader(
                                    new ByteArrayInputStream(baos.toByteArray()), "UTF-16LE"));
                        }
                    } else {
                        this.fBufferedReader = null;
                    }
                } else {
                    File f = new File(this.mcFileName);

                    // no reader if the file does not exist
                    if (!f.exists()) {
                        this.fBufferedReader = null;

                        if (logger.isLoggable(WsLevel.FINER))
                            logger.exiting(
                                    CLASSNAME,
                                    "setFileBufferedReader(HashMap<String, ByteArrayOutputStream> instanceFileMap)");
                        return;
                    }
                    this.fBufferedReader = new BufferedReader(new InputStreamReader(
                            new FileInputStream(f), "UTF-16LE"));
                    // skip the byte order mark, or start over if there is none
                    int genBOM = this.fBufferedReader.read();
                    if (genBOM != 0xFEFF) {
                        this.fBufferedReader.close();
                        this.fBufferedReader = new BufferedReader(new InputStreamReader(
                                new FileInputStream(f), "UTF-16LE"));
                    }
                }

            } catch (IOException e) {
                // an unreadable file is treated like a missing one
                this.fBufferedReader = null;
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME,
                        "setFileBufferedReader(HashMap<String, ByteArrayOutputStream> instanceFileMap)");

        }

        /**
         * Get line values (by token list) of the current accessed line
         * 
         * @return lineValues
         * @throws ArchiveIOException
         */
        protected String[] getLineValues() throws ArchiveIOException {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "getLineValues()");

            if (lineValues == null && this.fBufferedReader != null) {
                try {
                    String recordLine = this.fBufferedReader.readLine();
                    // if EOF is encountered, then return null
                    if (recordLine != null) {
                        // split on tabs that are not inside double quotes
                        lineValues = recordLine.split("\t(?=([^\"]*\"[^\"]*\")*(?![^\"]*\"))");
                    }
                } catch (IOException e) {
                    FFDCFilter
                            .processException(e,
                                    "com.ibm.wbimonitor.archive.BaseReposAccess.MCTree.getLineValues",
                                    "1311", this);
                    if (logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.SEVERE, CLASSNAME, "getLineValues()",
                                ArchiveMessages.getMessage("CWMAR0042E", this.mcFileName), e);
                    throw new ArchiveIOException(e);
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "getLineValues()", lineValues);

            return lineValues;
        }

        /**
         * Always reads the next line and replaces lineValues, returning null at end of data or
         * when there is no reader. Called before getLineValues, it returns the first line; called
         * after it, it returns the second.
         */
        protected String[] moveToNextLine() throws ArchiveIOException {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "moveToNextLine()");

            if (this.fBufferedReader != null) {

                try {
                    String recordLine = this.fBufferedReader.readLine();
                    // if EOF is encountered, then return null
                    if (recordLine != null) {
                        // split on tabs that are not inside double quotes
                        lineValues = recordLine.split("\t(?=([^\"]*\"[^\"]*\")*(?![^\"]*\"))");
                    } else {
                        lineValues = null;
                    }
                } catch (IOException e) {
                    FFDCFilter.processException(e,
                            "com.ibm.wbimonitor.archive.BaseReposAccess.MCTree.moveToNextLine",
                            "1345", this);
                    if (logger.isLoggable(Level.SEVERE))
                        logger.logp(Level.SEVERE, CLASSNAME, "moveToNextLine()",
                                ArchiveMessages.getMessage("CWMAR0042E", this.mcFileName), e);
                    throw new ArchiveIOException(e);
                }
            } else {
                lineValues = null;
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "moveToNextLine()", lineValues);

            return lineValues;
        }

        /**
         * if mcSQL hasn't been initialized yet, then prepare the SQL to insert data only.
         * 
         * @return
         */
        protected String getMCSQL() {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "getMCSQL()");

            if (this.mcSQL == null) {
                mcSQL = ArchiveUtil.generateSQL(this.mcTableName, this.mcColumnInfoList);
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "getMCSQL()", mcSQL);

            return mcSQL;
        }

        /**
         * Check whether the current instance output stream/file is too big or not.
         * 
         * @param maxFileSize
         * @return
         */
        protected boolean isFileTooBig(long maxFileSize) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "isFileTooBig(int maxSize)",
                        new Object[] { Long.valueOf(maxFileSize) });

            boolean result = false;
            if (instanceOutputStream != null) {
                if (instanceOutputStream instanceof ByteArrayOutputStream) {
                    result = ((ByteArrayOutputStream) instanceOutputStream).size() > maxFileSize;
                } else {
                    File mcFile = new File(mcFileName);
                    if (mcFile.exists()) {
                        result = mcFile.length() > maxFileSize;
                    }
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "isFileTooBig(int maxSize)", Boolean.valueOf(result));

            return result;
        }

        /**
         * generate a new fullfile gen name and reset the instance
         * 
         * @param timeStamp
         */
        protected void reset(String timeStamp) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "reset(String newTimeStamp)", new Object[] { timeStamp });

            // prepare for the next fullfile
            this.instanceOutputStream = null;
            this.hfOutputStream = null;

            this.mcFileName = ArchiveUtil.regenerateFilePathName(this.mcFileName, timeStamp);

            if (childMCTreeList != null) {
                for (MCTree child : childMCTreeList) {
                    child.reset(timeStamp);
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "reset(String newTimeStamp)");

        }

        /**
         * Close the output stream
         */
        protected void closeInstanceOutputStream() {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "closeInstanceOutputStream()");

            try {
                if (this.instanceOutputStream != null)
                    this.instanceOutputStream.close();
            } catch (IOException e) {
                // just ignore!
            }

            if (this.childMCTreeList != null) {
                for (MCTree child : this.childMCTreeList) {
                    child.closeInstanceOutputStream();
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "closeInstanceOutputStream()");
        }

        /**
         * Close the file buffered reader of this tree and its children
         */
        protected void closeFileBufferedReader() {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME, "closeFileBufferedReader()");

            try {
                if (this.fBufferedReader != null)
                    this.fBufferedReader.close();
            } catch (IOException e) {
                // just ignore!
            }

            if (this.childMCTreeList != null) {
                for (MCTree child : this.childMCTreeList) {
                    child.closeFileBufferedReader();
                }
            }

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "closeFileBufferedReader()");
        }

        /**
         * @return the childMCTreeList
         */
        protected List<MCTree> getChildMCTreeList() {
            return childMCTreeList;
        }

        /**
         * @param childMCTreeList
         *            the childMCTreeList to set
         */
        protected void setChildMCTreeList(List<MCTree> childMCTreeList) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.entering(CLASSNAME,
                        "setChildMCTreeList(List<MCTree> childMCTreeList)",
                        new Object[] { childMCTreeList });

            this.childMCTreeList = childMCTreeList;

            if (logger.isLoggable(WsLevel.FINER))
                logger.exiting(CLASSNAME, "setChildMCTreeList(List<MCTree> childMCTreeList)");
        }
    }
}
