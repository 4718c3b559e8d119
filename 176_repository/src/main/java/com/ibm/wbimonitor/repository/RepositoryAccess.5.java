package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.repository.beans.ObservationModelBean;
import com.ibm.wbimonitor.util.ZipUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Each public method takes its own connection from getConnection and releases it in a finally
 * block, so it is closed even when a query or a conversion throws. Queries are looked up by name
 * through QueryLoader using fDBType and fSchema, so every name used here must exist for the
 * configured database type.
 */
public class RepositoryAccess {

    private int fDBType = 0;

    private String fSchema;

    /**
     * This must be set before any query method runs. While it is null, the first executeStmt or
     * executeUpdate call throws a NullPointerException.
     */
    private DatabaseEngine fDBEngine = null;

    /**
     * Looks up the row for databaseIndicator, which is bound as parameter 0. Only the first row is
     * read. Null is returned when there is no row or when DATABASE_NAME is SQL NULL.
     */
    public String getDatabaseName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }
        Connection conn = null;
        try {
            conn = getConnection();

            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("DATABASE_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDatabaseName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Same lookup pattern as getDatabaseName, reading SCHEMA_NAME. It returns null for no row or
     * an SQL NULL value.
     */
    public String getSchemaName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getSchemaName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("SCHEMA_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getSchemaName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Same lookup pattern, reading HOST_NAME. It returns null for no row or an SQL NULL value.
     */
    public String getHostName(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getHostName", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("HOST_NAME");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Result set is mpty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getHostName(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;

        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Same lookup pattern using the "getDatabaseType" query. It returns an int, so "not found" is
     * signalled by -1 rather than null.
     */
    public int getDBType(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseType", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            // -1 marks "no row". A row whose DATABASE_TYPE is SQL NULL returns 0 instead, because
            // getInt maps NULL to 0.
            int result = -1;
            if (rs.next()) {
                result = rs.getInt("DATABASE_TYPE");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended");
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + result);
                }

                return result;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Result is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + result);
            }

            return result;
        } finally {
            closeConnection(conn);
        }

    }

    /**
     * Same lookup pattern using the "getDatabaseVersion" query and the DB_VERSION column. Null
     * means no row or an SQL NULL value.
     */
    public String getDBVersion(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getDatabaseVersion", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("DB_VERSION");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Rsult set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getDBVersion(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }

    }

    /**
     * Same lookup pattern, reading the PLATFORM column. Null means no row or an SQL NULL value.
     */
    public String getOSType(int databaseIndicator) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Started");
        }

        PreparedStatement ps = null;
        Connection conn = null;

        try {
            conn = getConnection();

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Integer(databaseIndicator));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getOSType", fDBType, fSchema, idxValueMap);

            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("PLATFORM");
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Rsult set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOSType(int databaseIndicator = " + databaseIndicator + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }

    }

    /**
     * Compresses the content and stores it against the model found by name, for version ompMCId. A
     * null array throws a NullPointerException at the size check.
     */
    public void setOMModel(String ompFullyQualifiedName, long ompMCId, byte[] processJPDLContent) throws SQLException, IOException {
        if (logger.isLoggable(Level.FINER)) {
            // Concatenating the array logs its identity string, not its contents or length.
            logger.logp(Level.FINER, "RepositoryAccess", "setOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ", byte[] bytes = "
                    + processJPDLContent + ")", "Method Started");
        }

        // Content larger than 1 GB is rejected
        if (processJPDLContent.length > 1073741824L) {
            // The rejection happens before any connection is opened. The bound applies to the
            // uncompressed bytes, and a payload of exactly 1073741824 (2^30) bytes still passes.
            throw new SQLException("Process diagram cannot be more than 1GB size");
        }

        Connection conn = null;

        try {
            conn = getConnection();
            ObservationModelBean obsModel = getObservationModel(conn, ompFullyQualifiedName);

            // When no observation model matches the name, nothing is written and the method
            // returns normally. Callers cannot tell a skipped update from a stored one.
            if (obsModel != null) {
                long theOMId = obsModel.getId();

                // The content is stored compressed. getOMModel reverses this with
                // ZipUtil.decompress, so both sides must use the same format.
                byte[] zippedContent = ZipUtil.compress(processJPDLContent);

                // The integer keys are parameter positions for the "setOMModel" query. Reordering
                // them changes which value goes to which parameter.
                Map idxValueMap = new HashMap();
                idxValueMap.put(new Integer(0), zippedContent);
                idxValueMap.put(new Integer(1), new Long(theOMId));
                idxValueMap.put(new Integer(2), new Long(ompMCId));

                LoadableQuery updateStmt = QueryLoader.createLoadableQuery("setOMModel", fDBType, fSchema, idxValueMap);
                fDBEngine.executeUpdate(conn, updateStmt);
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "setOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ", byte[] bytes = "
                        + processJPDLContent + ")", "Method Ended");
            }
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Returns the decompressed content for the name and version, or null when no row matches. The
     * name is bound as parameter 0 and the version as parameter 1.
     */
    public byte[] getOMModel(String ompFullyQualifiedName, long ompMCId) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Started");
        }
        Connection conn = null;

        try {
            conn = getConnection();
            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), ompFullyQualifiedName);
            idxValueMap.put(new Integer(1), new Long(ompMCId));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getOMModel", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            byte[] result = null;
            if (rs.next()) {
                // Column 1 is read by position, so the "getOMModel" query must return the
                // compressed content as its first column.
                byte[] tempZippedProcContent = rs.getBytes(1);
                byte[] resultBytes = null;
                try {
                    resultBytes = ZipUtil.decompress(tempZippedProcContent);
                } catch (IOException e) {
                    // Corrupt stored content surfaces as an unchecked IllegalStateException rather
                    // than an SQLException. The finally block still closes the connection.
                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.RepositoryAccess.getOMModel", "3242", this);
                    IllegalStateException ise = new IllegalStateException("Unable to decompress the stored xmi model for the Obersrvation model '" + ompFullyQualifiedName
                            + "' with version = " + ompMCId);
                    throw ise;
                }

                result = resultBytes;

                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Ended - return value array length= "
                            + result.length);
                }
                return result;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getOMModel(String fullyQualifiedName = " + ompFullyQualifiedName + ", long versionId = " + ompMCId + ")", "Method Ended - return value = "
                        + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * This uses the caller's connection and leaves it open, so the caller owns closing it. It
     * returns 0 both when there is no row and when the value is SQL NULL, since getLong maps NULL
     * to 0.
     */
    private long getMaxOMVersion(Connection conn, long mcID) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Started");
        }

        PreparedStatement ps = null;

        Map idxValueMap = new HashMap();
        idxValueMap.put(new Integer(0), new Long(mcID));

        LoadableQuery lquery = QueryLoader.createLoadableQuery("getMaxOMVersion", fDBType, fSchema, idxValueMap);
        ResultSet rs = fDBEngine.executeStmt(conn, lquery);

        Long result = null;
        if (rs.next()) {
            result = new Long(rs.getLong(1));
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Ended - return value = " + result);
            }

            return result.longValue();
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Result set is empty");
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getMaxOMVersion(long mcID = " + mcID + ")", "Method Ended - return value = " + null);
        }

        return 0;
    }

    /**
     * Returns the part of the model's fully qualified name before the first dot for mcId, or null
     * when no row matches.
     */
    public String getProjectOMName(long mcId) throws SQLException {
        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Started");
        }

        Connection conn = null;
        try {
            conn = getConnection();
            PreparedStatement ps = null;

            Map idxValueMap = new HashMap();
            idxValueMap.put(new Integer(0), new Long(mcId));

            LoadableQuery lquery = QueryLoader.createLoadableQuery("getProjectOMName", fDBType, fSchema, idxValueMap);
            ResultSet rs = fDBEngine.executeStmt(conn, lquery);

            String name = null;
            if (rs.next()) {
                name = rs.getString("FULLY_QUALIFIED_NAME");
                // indexOf finds the first dot, so "A.B.C" yields "A". A name without a dot is
                // returned whole.
                int reverseIndex = name.indexOf(".");
                if (reverseIndex != -1) {
                    String pName = name.substring(0, reverseIndex);
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + pName);
                    }

                    return pName;
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + name);
                }

                return name;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Empty result set");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName(long mcId = " + mcId + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Same result as getProjectOMName, but the model is found by its own id through
     * getFullyQualifidName on the same connection.
     */
    public String getProjectOMName_OMId(long omId) throws SQLException {
        String omName = null;

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Started");
        }
        Connection conn = null;
        try {
            conn = getConnection();
            omName = getFullyQualifidName(conn, omId);

            // A null name from getFullyQualifidName means no model matched omId, and null is
            // returned.
            if (omName != null) {
                // This uses the same rule as getProjectOMName: the text before the first dot, or
                // the whole name when there is no dot.
                int reverseIndex = omName.indexOf(".");
                if (reverseIndex != -1) {
                    String pName = omName.substring(0, reverseIndex);
                    if (logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + pName);
                    }

                    return pName;
                }
                if (logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + omName);
                }

                return omName;
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Result set is empty");
            }

            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, "RepositoryAccess", "getProjectOMName_OMId(long omId = " + omId + ")", "Method Ended - return value = " + null);
            }

            return null;
        } finally {
            closeConnection(conn);
        }
    } 
}
