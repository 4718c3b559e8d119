package com.ibm.wbimonitor.archive;

import com.ibm.wbimonitor.persistence.DbSystem;
import com.ibm.websphere.logging.WsLevel;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

/**
 * Helper methods used by the archive functions: CSV file naming, CSV
 * generation from result sets and INSERT statement building for restore.
 */
public class ArchiveUtil {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008, 2010.";

    /**
     * The canonical name of this class.
     */
    private static final String CLASSNAME =
        ArchiveUtil.class.getName();
    
    /**
     * Messages are looked up in the com.ibm.wbimonitor.archive.messages resource bundle.
     */
    private static Logger logger = Logger.getLogger(ArchiveUtil.CLASSNAME,
        "com.ibm.wbimonitor.archive.messages");
    
    /**
     * Return a GMT Calendar for when last archive ends.
     * 
     * @param archivePeriod
     *            valuesaccording to XML duration representation, <br>
     *            for example, "-P1Y2M3DT10H30M"
     * @return last archive end time
     * @throws DatatypeConfigurationException
     */
    protected static Calendar getEndTime(String archivePeriod) throws DatatypeConfigurationException {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getEndTime(String timeSpan)",
                new Object[] { archivePeriod });
        }

        // Use XML duration representation (javax.xml.datatype.Duration)
        Duration duration = DatatypeFactory.newInstance().newDuration(archivePeriod);

       // gets current time by default. set GMT to help calculate archive end time
        Calendar endTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
 
        // Subtract the length of the duration from the current time
        endTime.setTimeInMillis((endTime.getTimeInMillis() - Math.abs(duration.getTimeInMillis(endTime))));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getEndTime(String timeSpan)",endTime);
        }

        // The duration length is measured from the current instant, so year and month parts follow
        // the real calendar lengths. The result keeps the GMT zone.
        return endTime;
    }

    /**
     * Generate the CSV file path name.
     * 
     * @param mcId
     * @param versionID
     * @param fileTimeStamp
     *            Timestamp format is "yyyyMMddHHmmss"
     * @param dirPath
     * @param isHeadingFile
     *            If true, generate the heading file name; 
     *            If false, generate the instances file name with the timestamp
     * @return CSV File path
     */
    protected static String generateFilePathName(String mcId, long versionID, String fileTimeStamp, String dirPath, boolean isHeadingFile) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "generateFilePathName(String mcId, long versionId, String fileTimeStamp, String dirPath, boolean headingFile)",
                new Object[] { mcId, Long.valueOf(versionID), fileTimeStamp, dirPath, Boolean.valueOf(isHeadingFile) });
        }

        StringBuilder filePathName = new StringBuilder();
        // If the dirPath is not null and is not empty, append to filePathName
        if (dirPath != null && !dirPath.equals("")) {
            filePathName.append(dirPath);
            // Avoids a doubled separator when dirPath already ends with one. A null or empty
            // dirPath yields a name relative to the current directory.
            if (!dirPath.endsWith(ArchiveConstants.FILE_SEPARATOR)) {
                filePathName.append(ArchiveConstants.FILE_SEPARATOR);
            }
        }

        // For example, mcId "MC/Order/Part", version 3 and stamp "20100101120000" give
        // "Order_3_Part_20100101120000.csv" after the directory, or "Order_3_Part_Heading.csv" for
        // the heading file.
        filePathName.append(generateMCPartFileName(mcId, versionID));
        if (isHeadingFile) {
            filePathName.append("_");
            filePathName.append("Heading");
        } else {
            filePathName.append("_");
            filePathName.append(fileTimeStamp);
        }
        filePathName.append(".csv");
        String path = filePathName.toString();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "generateFilePathName(String mcId, long versionId, String fileTimeStamp, String dirPath, boolean headingFile)", path);
        }

        return path;
    }
    
    /**
     * Re-generate the CSV file path name with a newer timestamp.
     * 
     * @param oldFileName
     * @param fileTimeStamp
     *            Timestamp format is "yyyyMMddHHmmss"
     * @return CSV File path
     */
    protected static String regenerateFilePathName(String oldFileName, String fileTimeStamp) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "regenerateFilePathName(String oldFileName, String fileTimeStamp)",
                new Object[] { oldFileName, fileTimeStamp });
        }

        StringBuilder filePathName = new StringBuilder();
        // Keeps everything up to and including the last "_", so the directory and the
        // mcName_version_part prefix stay unchanged.
        filePathName.append(oldFileName.substring(0, oldFileName.lastIndexOf("_") + 1));

        // The text between the last "_" and the last "." must be all digits and fit in a long, or
        // a NumberFormatException is thrown. The same holds for fileTimeStamp on the next line.
        long oldTimeStamp = Long.parseLong(oldFileName.substring(oldFileName.lastIndexOf("_") + 1, oldFileName.lastIndexOf(".")));
        long newTimeStamp = Long.parseLong(fileTimeStamp);
        // Only a strictly later timestamp is used; otherwise the old one plus one, so the new name
        // never equals or sorts before the old one. For example, old "..._20100101120000.csv" with
        // a new stamp "20100101115959" gives "..._20100101120001.csv".
        if (newTimeStamp > oldTimeStamp) {
            filePathName.append(newTimeStamp);
        } else {
            filePathName.append(oldTimeStamp + 1);
        }
        filePathName.append(".csv");
        String newFileName = filePathName.toString();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "regenerateFilePathName(String oldFileName, String fileTimeStamp)", newFileName);
        }

        return newFileName;
    }
    
    /**
     * Generate a file name for a Monitor Context (Monitoring) or a Monitor Model's part(Monitored).
     * 
     * @param mcId
     * @param versionID
     * @return
     */
    protected static String generateMCPartFileName(String mcId, long versionID) {
        // Only if WsLevel.FINER then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "generateMCPartFileName(String mcId)", new Object[] { mcId });
        }

        StringBuilder MCPartFileName = new StringBuilder();
        // Dummy value for mcName, partName
        String mcName = "";
        String partName = "";
        
        try {
            // mcId is like
            // MC/${mcName}/${mcPartName}
            mcName = mcId.substring(mcId.indexOf("/")+1, mcId.lastIndexOf("/"));
            // For "MC/Order/Part", mcName is "Order" and partName is "Part"; for "MC/a/b/c",
            // mcName is "a/b". With fewer than two "/", the mcName substring throws, both names
            // stay empty, and the result becomes "_" + version + "_". A null mcId is not caught.
            partName = mcId.substring(mcId.lastIndexOf("/")+1);
        } catch (IndexOutOfBoundsException ioobe) {
            // malformed id, keep the empty values
        }
        // Result is mcName_version_partName. For example, "Order_3_Part".
        MCPartFileName.append(mcName);
        MCPartFileName.append("_");
        MCPartFileName.append(versionID);
        MCPartFileName.append("_");
        MCPartFileName.append(partName);
        String name = MCPartFileName.toString();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "generateMCPartFileName(String mcId)", name);
        }

        return name;
    }
    
    /**
     * Get MCPart file name from a CSV File path
     * @param filePathName
     * @return
     */
    protected static String getMCPartFileName(String filePathName) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getMCPartFileName(String mcFileName)", new Object[]{filePathName});
        }
        
        // Dummy value for name
        String name = "";
        try {
            // Removes the directory, then the last "_" and what follows. For example,
            // "dir/Order_3_Part_20100101120000.csv" gives "Order_3_Part". A name without "_" gives
            // "".
            name = filePathName.substring(filePathName.lastIndexOf(ArchiveConstants.FILE_SEPARATOR)+1);
            name = name.substring(0, name.lastIndexOf("_"));
        } catch (IndexOutOfBoundsException ioobe) {
            // delet the dirty data
            name = "";
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getMCPartFileName(String mcFileName)", name);
        }

        return name;
    }
    
    /**
     * Get the directory path from a CSV File.
     * @param filePathName
     * @return
     */
    protected static String getDirPath(String filePathName) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getDirPath(String mcFileName)", new Object[]{filePathName});
        }
        
        // Dummy value for dirPath
        String dirPath = "";
        // The trailing separator is not included. A path without a separator gives "".
        int index = filePathName.lastIndexOf(ArchiveConstants.FILE_SEPARATOR);
        if (index != -1) {
            dirPath = filePathName.substring(0, index);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getDirPath(String mcFileName)", dirPath);
        }

        return dirPath;
    }
    
    /**
     * Get the version id from a CSV file name.
     * @param mcId
     * @param filePathName
     * @return
     */
    protected static String getVersionId(String mcId, String filePathName) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getVersionId(String mcFileName)", new Object[]{filePathName});
        }
        
        // Dummy value for verisonID
        String verisonID = "";
        try {
            
            // A null mcId returns "". A null filePathName throws NullPointerException, which is
            // not caught.
            if (mcId != null) {
                int position = filePathName.lastIndexOf(ArchiveConstants.FILE_SEPARATOR);
                String csvFileName = filePathName.substring(position+1);
                // Every "/" is removed from mcId. For example, "A/B" gives "AB", so file
                // "AB_7_x.csv" yields "7": the prefix and the next character are skipped, then
                // everything up to the next "_" is kept.
                String tmpMcName = mcId.replaceAll("/", "");
                if (csvFileName.startsWith(tmpMcName)) {
                    csvFileName = csvFileName.substring(tmpMcName.length() + 1);
                    csvFileName = csvFileName.substring(0, csvFileName.indexOf("_"));
                    verisonID = csvFileName;
                }
            }

        } catch (IndexOutOfBoundsException ioobe) {
            // delet the dirty data
            verisonID = "";
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getVersionId(String mcFileName)", verisonID);
        }

        return verisonID;
    }
       
    /**
     * Get the current timestamp. It will be used to generate CSV file name. <br>
     * Timestamp format is "yyyyMMddHHmmss"
     * @return timestamp for CSV file name
     */
    protected static String getFileTimeStamp() {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getFileTimeStamp()");
        }

        Date date = new Date();
        // A new SimpleDateFormat on each call, because instances keep mutable state and are not
        // thread-safe. It formats in the JVM default time zone, unlike getEndTime, which uses GMT.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileTimeStamp = sdf.format(date);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getFileTimeStamp()", fileTimeStamp);
        }

        return fileTimeStamp;
    }

    /**
     * Gets the timestamp(will be used in CSV file name) from a file path name. <br>
     * Format is “yyyyMMddHHmmss”
     * @param filePathName
     * @return timestamp
     */
    protected static String getFileTimeStamp(String filePathName) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getFileTimeStamp(String mcFileName)", new Object[]{filePathName});
        }

        // With no "_" the start is 0. With no ".csv" the end is -1, the substring throws, and ""
        // is returned.
        int beginIndex = filePathName.lastIndexOf("_")+1;
        int endIndex = filePathName.lastIndexOf(".csv");
        String fileTimeStamp = "";
        try {
            fileTimeStamp = filePathName.substring(beginIndex, endIndex);
        } catch (IndexOutOfBoundsException ioobe) {
            // delet the dirty data
            fileTimeStamp = "";
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME , "getFileTimeStamp(String mcFileName)", fileTimeStamp);
        }

        return fileTimeStamp;
    }
    
    /**
     * Generates the heading of the CSV file. <br>
     * The heading consists of the column names. Each is quoted plus "\t" delimiters. 
     * @param mcColumns
     * @return
     */
    protected static String generateCSVHeading(List<Object[]> mcColumns) {
        
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "generateCSVHeading(List<Object[]> mcColumnInfoList)",
                new Object[] { mcColumns });
        }

        StringBuilder heading = new StringBuilder();
        boolean isFirstColumn = true;
        // Each entry is read as [0] column name, [1] JDBC type, [4]/[5] _END name and type,
        // [6]/[7] _EVENT_TIME name and type. The heading, each CSV record and the INSERT column
        // list must expand entries the same way so the fields stay aligned.
        for (Object[] column : mcColumns) {
            
            if (isFirstColumn) {
                isFirstColumn = false;
            } else {
                // delimiter
                heading.append("\t");
            }
            // For timestamp, it will have 2 or 3 columns
            // 1st: [Table_Name].[Column_Name]
            String columnName = (String)column[0];
            // Quotes inside a name are doubled so the quoted field stays intact. For example, a"b
            // is written as "a""b".
            if (columnName.indexOf("\"") != -1) {
                // Double the number of occurrences in the column name value.
                columnName = columnName.replaceAll("\"", "\"\"");
            }
            heading.append("\"");
            heading.append(columnName);
            heading.append("\"");
            // Only TIMESTAMP entries expand: at least six elements add the _END heading, exactly
            // eight also add _EVENT_TIME.
            if ((Integer)column[1] == Types.TIMESTAMP) {
                // 2nd: [Table_Name].[Column_Name]_END
                if (column.length >= 6) {
                    // delimiter
                    heading.append("\t");

                    // [Table_Name].[Column_Name]_END
                    columnName = (String)column[4];
                    if (columnName.indexOf("\"") != -1) {
                        // Double the number of occurrences in the column name value.
                        columnName = columnName.replaceAll("\"", "\"\"");
                    }
                    heading.append("\"");
                    heading.append(columnName);
                    heading.append("\"");
                }
                // 3rd: [Table_Name].[Column_Name]_EVENT_TIME
                if (column.length == 8) {
                    // delimiter
                    heading.append("\t");
                    
                    // [Table_Name].[Column_Name]_EVENT_TIME
                    columnName = (String)column[6];
                    if (columnName.indexOf("\"") != -1) {
                        // Double the number of occurrences in the column name value.
                        columnName = columnName.replaceAll("\"", "\"\"");
                    }
                    heading.append("\"");
                    heading.append(columnName);
                    heading.append("\"");
                }
            }
        }

        String headingStr = heading.toString();
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "generateCSVHeading(List<Object[]> mcColumnInfoList)", headingStr);
        }

        return headingStr;
    }
    
    /**
     * Generates the a line instance of the CSV file, and return it.<br>
     * Each column value is quoted, and separated by "\t" delimiter, and the 
     * line ends with a new line char.<br>
     * For Timestamp columns, there may be a "_END" and "_EVENT_TIME" field.
     *  
     * @param rs
     * @param mcColumns
     * @return CSV instance
     * @throws SQLException
     */
    protected static String generateCSVInstance(ResultSet rs, List<Object[]> mcColumns) throws SQLException {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "generateCSVInstance(ResultSet rs, List<Object[]> mcColumnInfoList)",
                new Object[] { rs, mcColumns });
        }

        StringBuilder instance = new StringBuilder();

        String columnName = null;
        Integer jdbcType = null;
        String columnValue = null;

        boolean isFirstColumn = true;
        for (Object[] column : mcColumns) {
            columnValue = getColumnValue((String)column[0], (Integer)column[1], rs);

            if (isFirstColumn) {
                isFirstColumn = false;
            } else {
                // delimiter
                instance.append("\t");
            }
            // For timestamp, it may be followed by
            // [Table_Name].[Column_Name]_END,[Table_Name].[Column_Name]_EVENT_TIME
            instance.append(columnValue);
            if ((Integer)column[1] == Types.TIMESTAMP) {
                // [Table_Name].[Column_Name]_END
                if (column.length >= 6) {
                    columnName = (String)column[4];
                    jdbcType = (Integer)column[5];
                    columnValue = getColumnValue(columnName, jdbcType, rs);

                    // delimiter
                    instance.append("\t");
                    instance.append(columnValue);
                }
                // [Table_Name].[Column_Name]_EVENT_TIME
                if (column.length == 8) {
                    // For Oracle and SQL Server the time field is read as a string and
                    // written with a "1900-1-1" date prefix.
                    if ((isOracle() || isSQLServer()) && (Integer)column[7] == Types.TIMESTAMP) {
                        columnName = (String)column[6];
                        jdbcType = Types.VARCHAR;
                        columnValue = getColumnValue(columnName, jdbcType, rs);
                        // getColumnValue has already wrapped the value in quotes, so they are
                        // removed before the date prefix is added and restored afterwards. For
                        // example, "10:30:00" becomes "1900-1-1 10:30:00". This lets the field be
                        // restored as a TIMESTAMP.
                        columnValue = columnValue.substring(1, columnValue.length()-1);
                        columnValue = "1900-1-1" + " " + columnValue.trim();
                        columnValue = "\"" + columnValue + "\"";
                    } else {
                        columnName = (String)column[6];
                        jdbcType = (Integer)column[7];
                        columnValue = getColumnValue(columnName, jdbcType, rs);
                    }
                    
                    // delimiter
                    instance.append("\t");
                    instance.append(columnValue);
                }
            }
        }

        // Every record ends with the newline; the heading returned by generateCSVHeading carries
        // none.
        instance.append(ArchiveConstants.NEWLINE_CHAR);
        String instanceStr = instance.toString();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "generateCSVInstance(ResultSet rs, List<Object[]> mcColumnInfoList)",
                instanceStr);
        }

        return instanceStr;
    }

    /**
     * Gets a column's value based on the column type and the column name
     * 
     * @param columnName
     * @param jdbcType
     * @param rs
     * @return a quoted string for the column
     * @throws SQLException
     */
    private static String getColumnValue(String columnName, Integer jdbcType, ResultSet rs) throws SQLException {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getColumnValue(String columnName, Integer columnType, ResultSet rs)",
                new Object[] { columnName, jdbcType, rs });
        }

        String value = null;
        
        // Unboxing a null jdbcType here throws NullPointerException.
        switch (jdbcType) {
            // For String
            // Will double the occurrence of double quotes in the column value.
            case Types.VARCHAR:
                value = rs.getString(columnName);
                
                if (value != null && value.indexOf("\"") != -1) {
                    // Double the number of occurrences in the column value.
                    value = value.replaceAll("\"", "\"\"");
                }
                
                break;
            case Types.BIGINT:
                // only get the value, but do not use it directly.
                long bigCheck = rs.getLong(columnName);
                // getLong returns 0 for SQL NULL, so wasNull is what tells a real 0 from a null.
                // The null keeps value null and is written as "". The same applies to the boolean
                // and double branches.
                if (!rs.wasNull()) {
                    // If it is not null, then use the original value
                    value = String.valueOf(bigCheck);
                }
                break;
            case Types.SMALLINT:
                // only get the value, but do not use it directly.
                boolean boolCheck = rs.getBoolean(columnName);
                // SMALLINT columns are read as booleans, so the archive holds "true"/"false", not
                // the stored number.
                if (!rs.wasNull()) {
                    // If it is not null, then use the original value
                    value = String.valueOf(boolCheck);
                }
                break;
            case Types.DOUBLE:
                // only get the value, but do not use it directly.
                double doubleCheck = rs.getDouble(columnName);
                if (!rs.wasNull()) {
                    // If it is not null, then use the original value
                    value = String.valueOf(doubleCheck);
                }
                break;
            case Types.TIMESTAMP:
                Timestamp timestamp = rs.getTimestamp(columnName);
                if (timestamp != null) {
                    // Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, the same form
                    // Timestamp.valueOf parses on restore. Likewise, Date.toString below matches
                    // Date.valueOf.
                    value = timestamp.toString();
                }
                
                break;
            case Types.DATE:
                // For date, returns a date without time
                java.sql.Date date = rs.getDate(columnName);
                if (date != null) {
                    value = date.toString();
                }
                
                break;

            // Types not listed leave value null, so such columns are always archived as "".
            default:
            // Other types, do nothing
        }

        // All values(except null) is quoted and separated. Some of the values are:
        // "xxxxxxxxxx"\t or "xxxxxxxxxxxxxxxxxxx"\n
        if (value == null) {
            // For null: ""\t or ""\n
            value = "\"" + "\"";
        } else {
            // For not-null: "xxxxxxxxxx"\t or "xxxxxxxxxxxxxxxxxxx"\n
            value = "\"" + value + "\"";
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getColumnValue(String columnName, Integer columnType, ResultSet rs)",
                value);
        }

        return value;
    }

    /**
     * Return true if the database is Oracle
     * 
     * @return
     */
    protected static boolean isOracle() {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "isOracle()");
        }

        boolean val =  DbSystem.isDbSystemOracle();
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "isOracle()", Boolean.valueOf(val));
        }

        return val;
    }
    
    /**
     * Return true if the database is SQL Server
     * 
     * @return
     */
    protected static boolean isSQLServer() {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "isSQLServer()");
        }

        boolean val =  DbSystem.isDbSystemSQLServer();
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "isSQLServer()", Boolean.valueOf(val));
        }

        return val;
    }   
    
    /**
     * Return true if the database is Derby
     * 
     * @return
     */
    protected static boolean isDerby() {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "isDerby()");
        }

        boolean val =  DbSystem.isDbSystemDerby();
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "isDerby()", Boolean.valueOf(val));
        }

        return val;
    }
    
    /**
     * Return true if the database is DB2
     * 
     * @return
     */
    protected static boolean isDB2() {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "isDB2()");
        }

        boolean val =  DbSystem.isDbSystemDB2();
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "isDB2()", Boolean.valueOf(val));
        }

        return val;
    }
    
    /**
    * Return true if the database is DB2 z/OS
    * 
    * @return
    */
   protected static boolean isDB2ZOS() {
       // Only if WsLevel.FINER_OR_ALL then this logging is enabled
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.entering(CLASSNAME, "isDB2ZOS()");
       }

       boolean val =  DbSystem.isDbSystemDB2ZOS();
       
       if (logger.isLoggable(WsLevel.FINER)) {
           logger.exiting(CLASSNAME, "isDB2ZOS()", Boolean.valueOf(val));
       }

       return val;
   }
    
    /**
     * Generate SQL from a table name and the list of Monitor Model infor.
     * 
     * @param tableName
     * @param MCColumns
     * @return a SQL statement for insertion in a PreparedStatement
     */
    protected static String generateSQL(String tableName, List<Object[]> MCColumns) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "generateSQL(String tableName, List<Object[]> mcColumnInfoList)",
                new Object[] { tableName, MCColumns });
        }

        // Take out the two parts of a PreparedStatement and concatenate them.
        // INSERT INTO [Table] (col1,col2,col3) VALUES (?,?,?)
        StringBuilder part1 = new StringBuilder();
        StringBuilder part2 = new StringBuilder();
        part1.append("INSERT INTO " + tableName + " (");
        part2.append(" VALUES (");
        Iterator<Object[]> it = MCColumns.iterator();
        // The first entry is always taken out here, so an empty list throws
        // NoSuchElementException. Outside Oracle it is left out of both the column list and the
        // VALUES list.
        Object[] leadingColumn = it.next();
        // The leading column is only included for Oracle
        boolean isLeadingColumn = true;

        String defaultEndTime = "'1900-01-01 00:00:00.000'";

        // On Oracle the leading column gets a placeholder too, and the default end time has to be
        // converted with TO_TIMESTAMP instead of being given as a bare string literal.
        if (isOracle()) {
            part1.append((String)leadingColumn[0]);
            part2.append("?");
            isLeadingColumn = false;
                    defaultEndTime = "TO_TIMESTAMP('1900-01-01 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF')";

        }
        // The placeholders built here must match, in count and order, the values getCSVInstance
        // binds. Entries with at most four elements get one placeholder. TIMESTAMP entries get
        // one, two or three, depending on whether the _END ([4]) and _EVENT_TIME ([6]) names are
        // present.
        while (it.hasNext()) {
            Object[] mcColumn = it.next();
            if (isLeadingColumn) {
                isLeadingColumn = false;
            } else {
                // delimiter
                part1.append(",");
                part2.append(",");
            }

            // Here just check the size
            if (mcColumn.length <= 4) {
                part1.append((String)mcColumn[0]);
                part2.append("?");
                continue;
            }
            if ((Integer)mcColumn[1] == Types.TIMESTAMP) {
                // [Table_Name].[Column_Name]
                part1.append((String)mcColumn[0]);
                part2.append("?");
                // [Table_Name].[Column_Name]_END,[Table_Name].[Column_Name]_EVENT_TIME
                if(mcColumn.length >= 6) {
                    part1.append("," + (String)mcColumn[4]);
                    part2.append(",?");
                }
                if (mcColumn.length == 8) {
                    part1.append("," + (String)mcColumn[6]);
                    part2.append(",?");
                }
            } else {
                // For these stopwatch columns, the main column gets the fixed default time as a
                // literal and only the _END column gets a placeholder. The single CSV value that
                // getCSVInstance binds for this entry therefore goes into the _END column.
                // STOPWATCH-A also fills column [6] with the literal 0.
                if (( (String)mcColumn[3]).equalsIgnoreCase("STOPWATCH-NA")){
                    // [Table_Name].[Column_Name],[Table_Name].[Column_Name]_END
                    part1.append((String)mcColumn[0]);
                    part2.append(defaultEndTime);
                    part1.append("," + (String)mcColumn[4]);
                    part2.append(",?");
                } else if (( (String)mcColumn[3]).equalsIgnoreCase("STOPWATCH-A")){
                    // [Table_Name].[Column_Name],[Table_Name].[Column_Name]_END, plus a column defaulted to 0
                    part1.append((String)mcColumn[0]);
                    part2.append(defaultEndTime);
                    part1.append("," + (String)mcColumn[4]);
                    part2.append(",?");
                    part1.append("," + (String)mcColumn[6]);
                    part2.append(",0");
                }
            }
        }
        part1.append(")");
        part2.append(")");
        // String sql = "INSERT INTO " + tableName + " ( col1,col2,col3,... )" + " VALUES ( ?,?,?,... )"
        String sql = part1.toString() + part2.toString();

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME ,"generateSQL(String tableName, List<Object[]> mcColumnInfoList)", sql);
        }

        return sql;
    }

    /**
     * Get the a CSV record from a line, then set it to the PreparedStatement
     * for insert operation.
     * 
     * @param csvRecord
     * @param recordIndex
     *            the start index of csvRecord
     * @param statementIndex
     *            the start index of a PreparedStatment
     * @param ps
     * @param MCColumns
     * @throws SQLException
     */
    protected static void getCSVInstance(String[] csvRecord, int recordIndex, int statementIndex, 
        PreparedStatement ps, List<Object[]> MCColumns) throws SQLException {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getCSVInstance(String[] values, int valueIndex, int sqlIndex, PreparedStatement ps, List<Object[]> mcColumnInfoList)",
                new Object[] { csvRecord, Integer.valueOf(recordIndex), Integer.valueOf(statementIndex), ps, MCColumns });
        }

        // The iterator skips recordIndex column entries, while recordIndex also indexes csvRecord
        // fields. The two agree only if each skipped entry produced a single CSV field, meaning
        // none of them was a TIMESTAMP with _END or _EVENT_TIME fields. Skipping past the list end
        // throws NoSuchElementException.
        Iterator<Object[]> it = MCColumns.iterator();
        // Offset the iterator by offset position
        for (int i = 0; i < recordIndex; i++) {
            it.next();
        }
        
        Object[] mcColumn;
        String column;
        Integer jdbcType;
        Boolean nullable;
        boolean isOracle = isOracle();

        // Parse the records.
        while (it.hasNext()) {
            mcColumn = it.next();
            // main content
            column = csvRecord[recordIndex ++];
            jdbcType = (Integer)mcColumn[1];
            nullable = (Boolean)mcColumn[2];
            setColumnValue(column, statementIndex ++, jdbcType, nullable, isOracle, ps);
            
            if ((Integer)mcColumn[1] == Types.TIMESTAMP) {
                // _END field
                if(mcColumn.length >= 6) {
                    column = csvRecord[recordIndex ++];
                    jdbcType = (Integer)mcColumn[5];
                    // The _END and _EVENT_TIME values are always bound as not nullable, so an
                    // empty field becomes SQL NULL. A csvRecord shorter than the fields the
                    // columns expand to throws ArrayIndexOutOfBoundsException.
                    setColumnValue(column, statementIndex ++, jdbcType, false, isOracle, ps);
                }
                // _EVENT_TIME
                if (mcColumn.length == 8) {
                    column = csvRecord[recordIndex ++];
                    jdbcType = (Integer)mcColumn[7];
                    setColumnValue(column, statementIndex ++, jdbcType, false, isOracle, ps);
                }
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getCSVInstance(String[] values, int valueIndex, int sqlIndex, PreparedStatement ps, List<Object[]> mcColumnInfoList)");
        }
    }
    
    /**
     * Sets a value to the PrapareStatement
     * 
     * @param column
     * @param index
     * @param jdbcType
     * @param nullable
     *            it is for a string column. If true, an empty value is set as
     *            an empty string (" " for Oracle); otherwise it is set to null.
     * @param isOracle
     *            Oracle gets " " instead of "" for an empty string column.
     * @param ps
     * @throws SQLException
     */
    private static void setColumnValue(String column, int index, Integer jdbcType, boolean nullable, boolean isOracle, PreparedStatement ps) throws SQLException {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "setColumnValue(String columnValue, int index, Integer columnType, PreparedStatement ps)",
                new Object[] { column, Integer.valueOf(index), jdbcType, ps });
        }

        String str = null;
        // The field exactly "" (two quotes) is how getColumnValue writes both a null and an empty
        // string. It maps to str == null here. Any other field is assumed to start and end with a
        // quote, and those two characters are removed.
        if(!column.equals("\"\"")) {
            // Get rid of quotes.
            str = column.substring(1, column.length() - 1);
        }

        switch (jdbcType) {
        case Types.VARCHAR:
            if (str == null) {
                // Because null and empty look the same in the file, the nullable flag decides
                // which is restored. Oracle stores an empty string as NULL, so it gets a single
                // space instead.
                if (nullable) {
                    if (isOracle) {
                        // Oracle gets a single space instead of an empty string
                        ps.setString(index, " ");
                    } else {
                        ps.setString(index, "");
                    }
                } else {
                    ps.setNull(index, Types.VARCHAR);
                }
            } else {
                // Replace all doubled quotes "" with a single '"'
                if (str.indexOf("\"\"") != -1) {
                    // Reverses the quote doubling done when the CSV was written. For example, a""b
                    // becomes a"b.
                    str = str.replaceAll("\"\"", "\"");
                }
                ps.setString(index, str);
            }
            
            break;
            
        case Types.BIGINT:
            if (str == null) {
                ps.setNull(index, Types.BIGINT);
            } else {
                // Non-numeric text throws NumberFormatException. The DATE and TIMESTAMP branches
                // below throw IllegalArgumentException when the text is not in the JDBC escape
                // format.
                ps.setLong(index, Long.parseLong(str));
            }
            
            break;
            
        case Types.DOUBLE:
            if (str == null) {
                ps.setNull(index, Types.DOUBLE);
            } else {
                ps.setDouble(index, Double.parseDouble(str));
            }
            
            break;
            
        case Types.DATE:
            if (str == null) {
                ps.setNull(index, Types.DATE);
            } else {
                ps.setDate(index, java.sql.Date.valueOf(str));
            }
            
            break;

        case Types.TIMESTAMP:
            if (str == null) {
                ps.setNull(index, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(index, Timestamp.valueOf(str));
            }
            
            break;
                    
        case Types.SMALLINT:
            if (str == null) {
                // SMALLINT values are archived as "true"/"false" by getColumnValue.
                // Boolean.parseBoolean turns any text other than "true" (in any case) into false.
                ps.setNull(index, Types.BOOLEAN);
            } else {
                ps.setBoolean(index, Boolean.parseBoolean(str));
            }
            
            break;
            
        default:
            // For unsupported DB type, just do nothing
        }        

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "setColumnValue(String columnValue, int index, Integer columnType, PreparedStatement ps)");
        }
    }
    
    /**
     * Gets the mciid field from a CSV record. <br>
     * The mciid field is enclosed in double quotes, so they are removed <br>
     * 
     * @param mciid
     * @return mciid
     */
    protected static long getMciidFromCSVValue(String mciid) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getMciidFromCSVValue(String csvValue)", new Object[]{mciid});
        }
        
        // Remove the prefix and suffix quotes
        // mciid in CSV file is like this "5"
        mciid = mciid.substring(1, mciid.length() - 1);
        // "5" with its quotes gives 5. The empty field "" (two quotes) throws
        // NumberFormatException, and input shorter than two characters throws
        // StringIndexOutOfBoundsException.
        long mciidLong = Long.parseLong(mciid);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getMciidFromCSVValue(String csvValue)", Long.valueOf(mciidLong));
        }
        
        return mciidLong;
    }
    
    /**
     * Get a string for MCIID IN clause.<br>
     * e.g. 1,2,3,4
     * @param mciids
     * @return
     */
    protected static String getMCIIDINClause(List<Long> mciids) {
        // Only if WsLevel.FINER_OR_ALL then this logging is enabled
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.entering(CLASSNAME, "getMCIIDINClause(List<Long> mciidList)", new Object[]{mciids});
        }
        
        // An empty list gives "", so callers have to avoid building an empty IN () list.
        String str = "";

        StringBuilder mciidString = null;
        Iterator<Long> it = mciids.iterator();
        // For example, 1, 2, 3 gives "1,2,3" with no spaces.
        if (it.hasNext()) {
            Long mciid = it.next();
            mciidString = new StringBuilder(mciid.toString());
            while (it.hasNext()) {
                // delimiter
                mciid = it.next();
                mciidString.append(",").append(mciid);
            }
            str = mciidString.toString();
        }
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASSNAME, "getMCIIDINClause(List<Long> mciidList)", str);
        }

        return str;
    }
}
