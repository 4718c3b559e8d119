package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.repository.apis.XPathExpressionEval;
import com.ibm.wbimonitor.repository.exceptions.InstanceMoveException;
import com.ibm.wbimonitor.xml.expression.value.Item;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The MoveInstanceUtil object completes all required tasks to
 * <ul>
 * <li> move instance data from a source MC table to a destination MC table in the
 * database associated with the connection held by the MoveInstanceUtil object </li>
 * </ul>
 */
public class MoveInstanceUtil 
{
    /** Copyright notice */
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2015.";

    /** Classname constant used by the log util. */
    private static final String CLASSNAME = MoveInstanceUtil.class.getName();

    /** Constants used for indicating types of instance records */
    private static final String ACTIVE_INSTANCE_FROM_BASE = "ACTIVE_INSTANCE_FROM_BASE";
    /**
     * These are instance-type keys for queryMCTableForMCIIDsByInstanceType and also move modes.
     * INSTANCE_FROM_DMSTARGET changes which INSERT is used, which columns are copied and whether
     * the base-table delete runs.
     */
    private static final String COMPLETED_INSTANCE_FROM_BASE = "COMPLETED_INSTANCE_FROM_BASE";
    private static final String COMPLETED_INSTANCE_FROM_DMSTARGET = "COMPLETED_INSTANCE_FROM_DMSTARGET";
    private static final String INSTANCE_FROM_BASE = "INSTANCE_FROM_BASE";
    private static final String INSTANCE_FROM_DMSTARGET = "INSTANCE_FROM_DMSTARGET";
    
    /** Column name holding the model version an instance was transferred from */
    private static final String TRANSFER_SOURCE_COLUMN = "TRANSFER_SOURCE";
    
    /** Default batch size */
    private static final int DEFAULT_BATCH_SIZE = 1000;
    
    /** Number of child instances moved in one batch */
    private static final int ENTRY_SIZE_IN_SQL = 200;

    /** Constants used for instance types */
    private static final int COMPLETED_INSTANCES_INT = 2;
    /**
     * These are the codes held in instanceTypeToBeMoved. getInstanceTypeToBeMoved and
     * setInstanceTypeToBeMoved translate them to and from the INSTANCE_MOVE_ strings.
     */
    private static final int ACTIVE_INSTANCES_INT = 1;
    private static final int ALL_INSTANCES_INT = 0;

    /** Logger. */
    private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.repository.messages");

    /**
     * These are keys into the per-column info maps. METRIC_OBJECT holds {old element, new
     * element}, and STOPWATCH_COLUMN_ARRAY holds the {T1, T2, T3} info of a stopwatch.
     */
    private static String METRIC_OBJECT = "metricObject";
    private static String STOPWATCH_COLUMN_ARRAY = "stopwatchColumnArray";

    /**
     * These say whether a metric, trigger, stopwatch or counter exists in both versions or only in
     * the new one. An element only in the new version has a null old column name and takes its
     * default.
     */
    private static int EXIST_IN_BOTH_VERSIONS = 0;
    private static int NEW_TO_NEWVERSION = 1;

    /** Model ID */
    private String modelId = null;

    /** New version number */
    private long versionNew = -1;

    /** Monitor resource of the old model version */
    private MonitorType oldVersionResource;

    /** Monitor resource of the new model version */
    private MonitorType newVersionResource;

    /** Name of the schema to hold the old model version*/
    private String oldSchema;
    
    /** Name of the schema to hold the new model version*/
    private String newSchema;

    /** NameMapper for the old model version */
    private NameMapper oldVersionNM;

    /** The possible instance-specific NameMapper for the old model version */
    private PossibleReplacementNameMapper oldVersionReplacementNM;

    /** NameMapper for the new model version */
    private NameMapper newVersionNM;

    /** The possible instance-specific NameMapper for the new model version */
    private PossibleReplacementNameMapper newVersionReplacementNM;

    /** A JDBC Connection object used for executing queries */
    private Connection connection = null;

    /** The database management system that the monitor database is running on ('SQLServer' - 14) */
    private int dbmsType = -1;

    /** Indicating whether direct event mode is enabled in the old model version */
    private boolean dmsEnabledInOldVer;
    
    /** Indicating whether direct event mode is enabled in the new model version */
    private boolean dmsEnabledInNewVer;
    
    /** To indicate whether HIID and IS_ERRORED columns exist in both old and new versions */
    private int new75ColumnsExistInBothTables = -1;
    
    /** Overall completion status of a move job */
    private long completeStatus = 1;
    
    /** Warning message generated */
    private String firstWarningMsg = null;
    
    /** Error message generated */
    private String firstErrorMsg = null;
    
    /** The total count of top-level records moved for a MC */
    private long movedTopLevelRecordCount = 0;
    
    /** The total count of top-level records failed in moving for a MC */
    private long failedTopLevelRecordCount = 0;
    
    /** A field used as an index to add event data into an INSERT sql statement */
    private int insertSQLParmIndex = 0;

    /** GMT calendar object */
    private Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    
    /** Local calendar object */
    private Calendar localCalendar = Calendar.getInstance();
    
    /** Default value for a T1 column */
    private Object[] T1DefaultValue = null;
    
    /** To indicate whether the year field for a timestamp/date value was changed for T1 column */
    private boolean yearChangedForSQLServerForT1 = false;
    
    /** Default value for a counter column */
    private Long counterDefaultValue = new Long("0");

    /** Default value for a trigger LE column */
    private Long triggerLEDefaultvalue = new Long("0");

    /** Default values for an AB column of date/datetime type */
    private final Timestamp AB_DEFAULT_TIMESTAMP = new Timestamp(253370764800000L);
    /**
     * The Date forms carry the same instants as the Timestamp constants above them. AB_ DATE
     * columns get the Date forms, and AB_ TIMESTAMP columns get the Timestamp ones.
     */
    private final Date AB_DEFAULT_DATE = new Date(AB_DEFAULT_TIMESTAMP.getTime());

    /** SQL Server-specific an AB column of date/datetime type */
    private final Timestamp AB_DEFAULT_TIMESTAMP_SQLSERVER = new Timestamp(-2208988800000L);
    private final Date AB_DEFAULT_DATE_SQLSERVER = new Date(AB_DEFAULT_TIMESTAMP_SQLSERVER.getTime());
    
    /** GMT Date format */
    private DateFormat gmtDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    
    /** The # of instances to be migrated each time */
    private int batchSize;
    
    /** The type of instances to be moved each time 
     * ALL_INSTANCES_INT - 0, ACTIVE_INSTANCES_INT - 1, COMPLETED_INSTANCES_INT - 2
     */
    private int instanceTypeToBeMoved;

    /**
     * A MoveInstanceUtil manages data transfer from a source MC table to a destination MC table
     * in a database.
     * 
     * @param modelId - the model ID.
     * @param versionNew - the model version to be published. 
     * @param oldVersionResource - the monitor resource of the old model version.
     * @param newVersionResource - the monitor resource of the new model version.
     * @param oldSchema - the schema that holds the old model version.
     * @param newSchema - the schema that holds the new model version.
     * @param oldVersionNM - NameMapper for the old model version.
     * @param oldVersionReplacementNM - the possible instance-specific NameMapper for the old model version.
     * @param newVersionNM - NameMapper for the new model version.
     * @param newVersionReplacementNM - the possible instance-specific NameMapper for the new model version.
     * @param connection - A JDBC Connection object used for executing queries
     * @param dbmsType - the database management system that the repository database is running on.
     * @param dmsEnabledInOldVer - whether direct event mode is enabled in the old model version
     * @param dmsEnabledInNewVer - whether direct event mode is enabled in the new model version
     */
    public MoveInstanceUtil(String modelId, 
                            long versionNew,  
                            MonitorType oldVersionResource, 
                            MonitorType newVersionResource, 
                            String oldSchema, 
                            String newSchema, 
                            NameMapper oldVersionNM, 
                            PossibleReplacementNameMapper oldVersionReplacementNM, 
                            NameMapper newVersionNM,
                            PossibleReplacementNameMapper newVersionReplacementNM, 
                            Connection connection,
                            int dbmsType,
                            boolean dmsEnabledInOldVer,
                            boolean dmsEnabledInNewVer)
    {
        // This date format is used only for trace output of the SQL Server year change. It is set
        // to GMT so those traces show GMT values.
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Until the setters are called, the defaults are batches of 1000 top-level instances and
        // active instances only.
        this.batchSize = DEFAULT_BATCH_SIZE;
        this.instanceTypeToBeMoved = ACTIVE_INSTANCES_INT;
        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, "MoveInstanceUtil()", "Entry: modelId=" + modelId + 
                                                                       " versionNew=" + versionNew + 
                                                                       " oldSchema=" + oldSchema + 
                                                                       " newSchema=" + newSchema + 
                                                                       " connection=" + connection + 
                                                                       " dbmsType" + dbmsType +
                                                                       " dmsEnabledInOldVer=" + dmsEnabledInOldVer +                         
                                                                       " dmsEnabledInNewVer=" + dmsEnabledInNewVer);
        }

        this.modelId = modelId;
        this.versionNew = versionNew;
        this.oldVersionResource = oldVersionResource;
        this.newVersionResource = newVersionResource;
        this.oldSchema = oldSchema;
        this.newSchema = newSchema;
        this.oldVersionNM = oldVersionNM;
        this.oldVersionReplacementNM = oldVersionReplacementNM;
        this.newVersionNM = newVersionNM;
        this.newVersionReplacementNM = newVersionReplacementNM;
        this.connection = connection;
        this.dbmsType = dbmsType;
        this.dmsEnabledInOldVer = dmsEnabledInOldVer;
        this.dmsEnabledInNewVer = dmsEnabledInNewVer;
    }
    
    /**
     * Return the instance type to be migrated
     * 
     * @return the instance type to be migrated
     */
    public String getInstanceTypeToBeMoved()
    {
        // Any code other than ALL or COMPLETED reports ACTIVE, which is also the constructor's
        // default.
        switch ( instanceTypeToBeMoved )
        {
            case ALL_INSTANCES_INT:
            {
                return "INSTANCE_MOVE_ALL";
            }
            case COMPLETED_INSTANCES_INT:
            {
                return "INSTANCE_MOVE_COMPLETED";
            }
            default: // ACTIVE_INSTANCES_INT
            {
                return "INSTANCE_MOVE_ACTIVE";
            }
        }
    }
    
    /**
     * Set the instance type to be migrated
     * 
     * @param instanceType - the instance type input
     * @throws InstanceMoveException 
     */
    public void setInstanceTypeToBeMoved (String instanceType) throws InstanceMoveException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "setInstanceTypeToBeMoved()", "Entry: instanceType is set to " + instanceType);
        }
        // Matching ignores case. Any other text throws InstanceMoveException and leaves the
        // current type unchanged, and a null argument throws NullPointerException.
        if ( instanceType.equalsIgnoreCase("INSTANCE_MOVE_COMPLETED") )
        {
            this.instanceTypeToBeMoved = COMPLETED_INSTANCES_INT;
        }
        else if ( instanceType.equalsIgnoreCase("INSTANCE_MOVE_ACTIVE") )
        {
            this.instanceTypeToBeMoved = ACTIVE_INSTANCES_INT;
        }
        else if ( instanceType.equalsIgnoreCase("INSTANCE_MOVE_ALL") )
        {
            this.instanceTypeToBeMoved = ALL_INSTANCES_INT;
        }
        else 
        {
            throw new InstanceMoveException(Messages.getMessage("CWMDS2047E"));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "setInstanceTypeToBeMoved()", "Exit");
        }        
    }
    
    /**
     * Get the number of moved top-level instances in a MC
     * 
     * @return the number of moved top-level instances in a MC
     */
    public long getMovedTopLevelRecordCount()
    {
        return movedTopLevelRecordCount;
    }

    /**
     * Set the instance migration batch size
     * 
     * @param batchSize - the instance migration batch size
     */
    public void setBatchSize(int batchSize)
    {
        this.batchSize = batchSize;
    }

    /**
     * Get the overall status of the migration job
     * 
     * @return the overall status of the migration job
     */
    public long getCompleteStatus()
    {
        return completeStatus;
    }
    
    /**
     * Set the overall completion status of the migration job
     * 
     * @param status - the overall status to be set to
     * @param msg - the message associated with the status
     */
    public void setCompleteStatus(long status, String msg)
    {
        this.completeStatus = status;
        // Status is 1 for success, 0 for a warning and -1 for an error. Every call overwrites the
        // status, but each message is kept only if it is the first of its kind. Messages are never
        // cleared, so they survive across MCs handled by the same object.
        if ( firstErrorMsg == null
                &&
             status == -1)
        {
            this.firstErrorMsg = msg;
        }
        else if ( firstWarningMsg == null
                      &&
                  status == 0)
        {
            this.firstWarningMsg = msg;
        }

    }
    
    /**
     * Get the number of failed top-level instances in migrating a MC.
     * 
     * @return the number of failed top-level instances in migrating a MC.
     */
    public long getFailedTopLevelRecordCount()
    {
        return failedTopLevelRecordCount;
    }

    /**
     * Get the first warning message generated in migrating a MC
     * 
     * @return the first warning message
     */
    public String getFirstWarningMsg()
    {
        return firstWarningMsg;
    }

    /**
     * Get the first error message generated in migrating a MC
     * 
     * @return the first error message
     */
    public String getFirstErrorMsg()
    {
        return firstErrorMsg;
    }

    /**
     * It creates a translated error message for a model parsing exception.
     */
    protected static String getParseModelMMExceptionMessage(Exception ex)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getParseModelMMExceptionMessage(Exception ex)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2000E", new String[]{ex.getMessage()});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getParseModelMMExceptionMessage(Exception ex)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated error message for an inconsistent model ID.
     */
    protected static String getInconsistentModelIDMessage(String newModelID, String oldModelID)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInconsistentModelIDMessage(String modelId1, String modelId2)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2001E", new String[]{newModelID, oldModelID});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getInconsistentModelIDMessage(String modelId1, String modelId2)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated warning message for a case when a MC has a new parent in the new version.
     * 
     * @param mcId the MC ID
     */
    protected static String getParentChangedMessage(String mcId) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getParentChildChangedAllChildrenMessage(String mcId)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2002W", new String[]{mcId});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getParentChildChangedAllChildrenMessage(String mcId)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated error message for unsucessful querying on the table of the old MC.
     */
    protected static String getCantQueryMCTableMessage(String oldSchema, String oldMCTableName) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getCantQueryMCTableMessage(String schema, String mcTableName)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2003E", new String[]{oldMCTableName, oldSchema});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getCantQueryMCTableMessage(String schema, String mcTableName)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated error message for unsucessful processing of a MC table.
     */
    protected static String getCantProcessMCTableMessage(String oldSchema, String oldMCTableName) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getCantProcessMCTableMessage(String schema, String mcTableName)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2004E", new String[]{oldMCTableName, oldSchema});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getCantProcessMCTableMessage(String schema, String mcTableName)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for beginning transaction.
     * 
     * @param startingMciid starting MCIID
     * @param schema schema 
     * @param oldMCTableName old MC table name
     * @return the translated message
     */
    protected static String getTransactionStartedMessage(long startingMciid,
                                                         String schema, 
                                                         String oldMCTableName) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getTransactionStartedMessage(long instanceStartingNum, String schema, String mcTableName)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2011I", 
                                            new Object[]{startingMciid, schema + "." + oldMCTableName});
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getTransactionStartedMessage(long instanceStartingNum, String schema, String mcTableName)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for starting restoring records.
     * 
     * @param schema schema 
     * @param oldMCTableName old MC table name
     * @param startingMciid starting MCIID
     * @return the translated message
     */
    protected static String getRecordMigrationStartedMessage(String schema, 
                                                             String oldMCTableName, 
                                                             long startingMciid) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getRecordMigrationStartedMessage(String schema, String mcTableName, long startingMciid)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2010I", 
                                            new Object[]{startingMciid, schema + "." + oldMCTableName});
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getRecordMigrationStartedMessage(String schema, String mcTableName, long startingMciid)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for completing restoring records.
     * 
     * @param schema schema 
     * @param mcTableName old MC table name
     * @param startingMciid starting MCIID
     * @return the translated message
     */
    protected static String getRecordMigrationCompletedMessage(String schema, 
                                                               String mcTableName, 
                                                               long startingMciid) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getRecordMigrationCompletedMessage(String schema, String mcTableName, long startingMciid)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2012I", 
                                            new Object[]{startingMciid, schema + "." + mcTableName});
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getRecordMigrationCompletedMessage(String schema, String mcTableName, long startingMciid)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for completing transaction.
     * 
     * @param schema schema 
     * @param oldMCTableName old MC table name
     * @param startingMciid starting MCIID
     * @return the translated message
     */
    protected static String getTransactionCompletedMessage(String schema, 
                                                           String oldMCTableName, 
                                                           long startingMciid) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getTransactionCompletedMessage(String schema, String mcTableName, long startingMciid)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2013I", 
                                            new Object[]{startingMciid, schema + "." + oldMCTableName});
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getTransactionCompletedMessage(String schema, String mcTableName, long startingMciid)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for a failure in moving records and their children.
     * 
     * @param schema schema 
     * @param mcTableName MC table name
     * @param mciidOfFailedInstance MCIID of failed instance
     * @return the translated message
     */
    protected static String getFailedToMoveRecordAndChildrenMessage(String schema, 
                                                                    String mcTableName, 
                                                                    long mciidOfFailedInstance) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToMoveRecordAndChildrenMessage(String schema, String mcTableName, , long startingMciid)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2005E", 
                                            new Object[]{mciidOfFailedInstance, schema + "." + mcTableName});
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToMoveRecordAndChildrenMessage(String schema, String mcTableName, , long startingMciid)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated message for a failure in committing a transaction upon completing
     * transferring instances
     * 
     * @return the translated message
     */
    protected static String getFailedToCommitTransactionMsgForInstanceTransferg() 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToCommitTransactionMsgForInstanceTransferg()", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2043E");
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToCommitTransactionMsgForInstanceTransferg()", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated warning message for a MC being deleted in the new version.
     * 
     * @param mcId the MC ID
     */
    protected static String getMCDeletedMessage(String mcId) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getMCDeletedMessage(String mcId)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2006W", new String[]{mcId});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getMCDeletedMessage(String mcId)", "Exit");
        }
        return retVal;
    }

    /**
     * It creates a translated warning message for a child MC not being processed.
     * 
     * @param parentMCId the parent MC ID
     * @param childMCId the child MC ID
     * @return the translated message
     */
    protected static String getChildMCNotProcessedMessage(String parentMCId, String childMCId) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getChildMCNotProcessedMessage(String parentMCId, String childMCId)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2007W", new String[]{childMCId, parentMCId});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getChildMCNotProcessedMessage(String parentMCId, String childMCId)", "Exit");
        }
        return retVal;
    }

    /**
     * Gets the message that states XPath evaluation failed.
     * 
     * @param xpathValue - the XPath value that cannot be evaluated
     * @return translated 2008E message
     */
    protected static String getXPathEvaluationFailedUseNullMessage(String xpathValue)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getXPathEvaluationFailedUseNullMessage(String xpathValue)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2008E", new String[]{xpathValue});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getXPathEvaluationFailedUseNullMessage(String xpathValue)", "Exit");
        }
        return retVal;
    }

    /**
     * Gets the message that states XPath evaluation failed.
     * 
     * @param xpathValue - the XPath value that cannot be evaluated
     * @return translated 2009E message
     */
    protected static String getXPathEvaluationFailedRollBackMessage(String xpathValue)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getXPathEvaluationFailedRollBackMessage(String xpathValue)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2009E", new String[]{xpathValue});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getXPathEvaluationFailedRollBackMessage(String xpathValue)", "Exit");
        }
        return retVal;
    }

    /**
     * Gets the message that states failure in getting DMS status.
     * 
     * @param modelID Model ID
     * @param version   Model version
     * @return translated 2016W message
     */
    protected static String getFailedToGetDMSStatusMessage(String modelID, long version)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToGetDMSStatusMessage(String modelId, long version)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2016W", new Object[]{modelID, version});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToGetDMSStatusMessage(String modelId, long version)", "Exit");
        }
        return retVal;
    }

    /**
     * Gets the message that states the job is aborted because DMS is running.
     * 
     * @param modelID Model ID
     * @param version   Model version
     * @return translated 2048E message
     */
    protected static String getAbortDueToDMSRunningMessage(String modelID, long version)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getAbortDueToDMSRunningMessage(String modelId, long version)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2048E", new Object[]{modelID, version});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getAbortDueToDMSRunningMessage(String modelId, long version)", "Exit");
        }
        return retVal;
    }

    /**
     * Cannot find the instance record in the source MC table.
     * @param mciid MCIID
     * @param mcTableName Name of MC table
     * @param schema Name of schema
     * @return translated 2017E message
     */
    protected static String getCannotFindInstanceMessage(long mciid, String mcTableName, String schema)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToGetDMSStatusMessage(long mciid, String mcTableName, String schema)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2017E", new Object[]{mciid, mcTableName, schema});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToGetDMSStatusMessage(long mciid, String mcTableName, String schema)", "Exit");
        }
        return retVal;
    }

    /**
     * Failed to unsuspend DMS.
     * 
     * @param modelID Model ID
     * @param version   Model version
     * @return translated 2022E message
     */
    protected static String getFailedToUnsuspendDMSMessage(String modelID, long version)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToUnsuspendDMSMessage(String modelId, long version)", "Entry");
        }
        String retVal = Messages.getMessage("CWMDS2022E", new Object[]{modelID, version});
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getFailedToUnsuspendDMSMessage(String modelId, long version)", "Exit");
        }
        return retVal;
    }

    /**
     * Gets the persistent name of a named element for the given key.
     * 
     * @param nm the NameMapper object
     * @param that the named element
     * @param statsKey the key of the persistent name
     * @return the persistent name
     */
    protected static String getPersistentName(NameMapper nm, NamedElementType that, String statsKey) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getPersistentName(NameMapper nameMapper, NamedElementType ne, String context)", "Entry");
        }
        // This delegates to the name mapper. statsKey picks which persistent name of the element
        // is wanted, such as mc_table, dms_target_table, metriccol or timezone_offset.
        String retVal = nm.getPersistentName(that, statsKey);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getPersistentName(NameMapper nameMapper, NamedElementType ne, String context)", "Exit: retVal=" + retVal);
        }
        return retVal;
    }

    /** ======================================================================================================
     *  Do the whole migration job for a MC
     *
     *  @param oldMC the MC in the old model version to be processed
     */
    protected void doMigrationForMC(MonitoringContextType oldMC)
    {
        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Entry: oldMC=" + oldMC);
        }

        // Set initial migration job status before any moving tasks
        setCompleteStatus(1, null);

        // Get the corresponding MC from the new model version
        MonitoringContextType newMC = getMCInNewVersion(oldMC);

        // Skip the MC if it was deleted or re-parented in the new version
        String msg = skipMCProcessing(oldMC, newMC);
        // A deleted or re-parented MC is skipped with status 0 (warning), and nothing is read from
        // its tables.
        if (msg != null) {
            if (logger.isLoggable(WsLevel.FINE)) {
                logger.logp(WsLevel.FINE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Exit");
            }
            setCompleteStatus(0, msg);
            return;
        }

        // The child tree is resolved before anything moves. Children that cannot be moved are
        // dropped from it here, and each one sets the warning status as it is dropped.
        MCTree childMCTreeToMove = getChildMCTreeToMove(oldMC, newMC);

        // Get old and new MC table names that the instances will be moved to and from, and the DMS target table name
        String oldMCTableName = getPersistentName(oldVersionNM, oldMC, "mc_table");
        String newMCTableName = getPersistentName(newVersionNM, newMC, "mc_table");
        // The DMS target table name is resolved even when direct event mode is off in the old
        // version, but it is only queried when that mode is on.
        String oldDmsTargetTableName = getPersistentName(oldVersionNM, oldMC, "dms_target_table");

        //------------------------------------------------------------------------------
        // Get metric column info
        //------------------------------------------------------------------------------

        // Add column info for each metric, timezone offset and async-bidir-dimension columns
        HashMap<MonitoringContextType, List<HashMap<String, Object>>> columnInfoMap = new HashMap<MonitoringContextType, List<HashMap<String, Object>>>();
        // Column info for the top MC is built once here. Child MCs are added to the same map as
        // the move reaches them.
        columnInfoMap.put(oldMC, getColumnInfoList(oldMC, newMC));

        HashMap<Long, Long> activeMCIIDMap = null;
        HashMap<Long, Long> completedMCIIDMap = null;
        HashMap<Long, Long> completedDMSTargetMCIIDMap = null;

        // Query and get MCIIDs by the selected instance type
        if (instanceTypeToBeMoved == ACTIVE_INSTANCES_INT
                ||
            instanceTypeToBeMoved == ALL_INSTANCES_INT)
        {
            try
            {
                // get all active instances from the base MC table
                activeMCIIDMap = queryMCTableForMCIIDsByInstanceType(oldMCTableName, ACTIVE_INSTANCE_FROM_BASE);
            }
            catch (SQLException e)
            {
                FFDCFilter.processException(e, 
                                            "com.ibm.wbimonitor.repository.MoveInstanceUtil.doMigrationForMC", 
                                            "506", 
                                            this, 
                                            new Object[] { oldMC });
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, e);
                }
                msg = getCantQueryMCTableMessage(oldSchema, oldMCTableName);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", msg);
                }
                setCompleteStatus(-1, msg);
                // A failed query stops this MC before anything is moved, with status -1.
                return;
            }
        }
        if (instanceTypeToBeMoved == COMPLETED_INSTANCES_INT
                ||
            instanceTypeToBeMoved == ALL_INSTANCES_INT)
        {
            // get all completed instances from the base MC table
            try
            {
                completedMCIIDMap = queryMCTableForMCIIDsByInstanceType(oldMCTableName, COMPLETED_INSTANCE_FROM_BASE);
                
                // When direct event mode was on in the old version, completed instances also live
                // in its DMS target table. They get their own map because they are read from a
                // different table and in a different mode.
                if ( dmsEnabledInOldVer )
                {
                    // get all completed instances from the DMS target table
                    completedDMSTargetMCIIDMap = queryMCTableForMCIIDsByInstanceType(oldDmsTargetTableName, COMPLETED_INSTANCE_FROM_DMSTARGET);
                }
            }
            catch (SQLException e)
            {
                FFDCFilter.processException(e, 
                                            "com.ibm.wbimonitor.repository.MoveInstanceUtil.doMigrationForMC", 
                                            "528", 
                                            this, 
                                            new Object[] { oldMC });
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, e);
                }
                msg = getCantQueryMCTableMessage(oldSchema, oldMCTableName);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", msg);
                }
                setCompleteStatus(-1, msg);
                return;
            }
        }

        // Put all instances into a map, if requested
        HashMap<Long, Long> allInstanceMap = new HashMap<Long, Long>();
        // Active and completed base-table instances are merged into one queue keyed by MCIID. Both
        // lists come from the same table with opposite READY_FOR_DELETE values, so no key appears
        // twice.
        if ( activeMCIIDMap != null )
        {
            allInstanceMap.putAll(activeMCIIDMap);
        }
        if ( completedMCIIDMap != null )
        {
            allInstanceMap.putAll(completedMCIIDMap);               
        }
        
        //------------------------------------------------------------------------------
        // Move all of the top-level instances and their descendents / children MC tree
        //------------------------------------------------------------------------------
        resetMovedTopLevelRecordCount();
        // The counters are reset once per MC and then accumulate over both calls below, so the
        // totals include instances taken from the DMS target table.
        resetFailedTopLevelRecordCount();
        moveBatchInstanceRecordsAndChildren(true, allInstanceMap, columnInfoMap, childMCTreeToMove, oldMCTableName, newMCTableName,
                                            oldMC, newMC, INSTANCE_FROM_BASE, -1);

        // Move the completed instances in the DMS target table, only if direct event mode is enabled in the old model version     
        if (dmsEnabledInOldVer) 
        {
            // When only active instances were selected, this map is still null, and
            // moveBatchInstanceRecordsAndChildren returns at once.
            moveBatchInstanceRecordsAndChildren(true, completedDMSTargetMCIIDMap, columnInfoMap, childMCTreeToMove, oldDmsTargetTableName, newMCTableName,
                                                oldMC, newMC, INSTANCE_FROM_DMSTARGET, -1);
        }
        
        if (logger.isLoggable(WsLevel.FINE)) {
            logger.logp(WsLevel.FINE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Exit");
        }
    }
    
    /** ======================================================================================================
     *  Transfer an instance for a MC
     *
     *  @param oldMC - the MC in the old model version from which the instance will be transferred
     *  @param newMC - the MC in the new model version to which the instance will be transferred
     *  @param transferSourceVersion - model version that this instance is being transferred from
     *  @param mciid - MCIID of the instance
     */
    protected void transferInstanceForMC(MonitoringContextType oldMC, MonitoringContextType newMC, long transferSourceVersion, long mciid) 
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "transferInstanceForMC()", "Entry: transferSourceVer=" + transferSourceVersion + " mciid=" + mciid);
        }

        // Set initial migration job status before any moving tasks
        setCompleteStatus(1, null);

        // Skip the MC if it was deleted or re-parented in the new version
        String msg = skipMCProcessing(oldMC, newMC);
        if (msg != null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "transferInstanceForMC()", "Exit");
            }
            setCompleteStatus(0, msg);
            return;
        }

        // Only the base MC table is read for the transferred instance itself. Its completed
        // children in DMS target tables are still moved when direct event mode was on in the old
        // version.
        MCTree childMCTreeToTransfer = getChildMCTreeToMove(oldMC, newMC);
        
        // Get old and new MC table names that the instances will be moved to and from
        String oldMCTableName = getPersistentName(oldVersionNM, oldMC, "mc_table");
        String newMCTableName = getPersistentName(newVersionNM, newMC, "mc_table");

        //------------------------------------------------------------------------------
        // Get metric column info
        //------------------------------------------------------------------------------

        // Add column info for each metric, timezone offset and async-bidir-dimension columns
        HashMap<MonitoringContextType, List<HashMap<String, Object>>> columnInfoMap = new HashMap<MonitoringContextType, List<HashMap<String, Object>>>();
        // In SINGLE_INSTANCE_TRANSFER mode nothing is committed or rolled back on the connection.
        // A failure only marks the caller's unit of work rollback-only.
        columnInfoMap.put(oldMC, getColumnInfoList(oldMC, newMC));

        // Add the mciid to a map for transfer
        HashMap<Long, Long> instanceMap = new HashMap<Long, Long>();
        // Parent 0 makes the transferred instance top-level in the new table. Unless
        // transferSourceVersion is -1, the INSERT also carries TRANSFER_SOURCE.
        instanceMap.put(mciid, (long) 0);
        
        //------------------------------------------------------------------------------
        // Move the instance and its descendents / children MC tree
        //------------------------------------------------------------------------------
        moveBatchInstanceRecordsAndChildren(true, instanceMap, columnInfoMap, childMCTreeToTransfer, oldMCTableName, newMCTableName,
                                            oldMC, newMC, "SINGLE_INSTANCE_TRANSFER", transferSourceVersion);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "transferInstanceForMC()", "Exit");
        }
    }
    
    /**
     * Get the corresponding MC in the new model version of a MC in the old model version.
     * 
     * @param oldMC MC in the old model version
     * @return the corresponding MC in the new model version
     */
    protected MonitoringContextType getMCInNewVersion(MonitoringContextType oldMC)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "Entry: oldMC=" + oldMC.getId());
        }
        
        String oldMCIdString = oldMC.getId();
        
        // Check whether special Unicode characters need to be replaced with ascii characters
        Boolean replacesMCIDSpecialCharacters = Boolean.getBoolean("com.ibm.monitor.movemcinstances.replacemcidspecialcharacters");
        
        // Boolean.getBoolean reads a JVM system property and is true only when the property is set
        // to "true" (case ignored); the boxed result is never null. When it is set, only the old
        // id is normalized. NFD splits an accented letter into its base letter and a combining
        // mark, and the non-ASCII marks are then dropped. For example "Café" becomes "Cafe" and
        // can match a new MC whose id is "Cafe".
        if ((replacesMCIDSpecialCharacters != null) && (replacesMCIDSpecialCharacters.equals(Boolean.valueOf(true)))) {
            logger.logp(Level.FINEST, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", " The com.ibm.monitor.movemcinstances.replacemcidspecialcharacters JVM property is set to true."); 
            
            // The JVM property is set to true. Replace special Unicode special symbols with ascii symbols.
            oldMCIdString = Normalizer.normalize(oldMCIdString, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "oldMCIdString=" + oldMCIdString); 
        }
        
        // Iterate over every MC in the new model resource.
        MonitoringContextType newMC = null; 
        // Every object in the new model resource is scanned on each lookup. The first
        // MonitoringContextType with an equal id in traversal order wins, and null means no MC in
        // the new version has that id.
        Iterator<?> allContentsIterator = newVersionResource.eResource().getAllContents();
        while (allContentsIterator.hasNext())
        {
            Object next = allContentsIterator.next(); 
            if (next instanceof MonitoringContextType)
            {
                MonitoringContextType thisMonitoringContext = (MonitoringContextType)next;
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "thisMonitoringContext.getId()=" + thisMonitoringContext.getId()); 
                }
                
                // If IDs are same, then we have found our matching MC.
                if (thisMonitoringContext.getId().equals(oldMCIdString))
                {
                    newMC = thisMonitoringContext;
                    break;
                }
            }
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "Exit: retVal=" + newMC);
        }
        return newMC;
    }

    /**
     * Query MC table to get the list of MCIIDs for instances of selected instance type
     *  
     * @param mcTableName the MC table to be queried
     * @param instanceType the instance type flag
     *                     
     * @return A list of MCIIDs and their Parent MCIIDs that satisfies the filter type and belongs to
     *         the monitoring context represented by the MC table
     * @throws SQLException when error occurs in preparing or executing the SQL
     */
    private HashMap<Long, Long> queryMCTableForMCIIDsByInstanceType(String mcTableName, 
                                                                    String instanceType) throws SQLException
    {
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "queryMCTableForMCIIDsByInstanceType(String mcTableName, String instanceType)", 
                        "Entry: mcTableName=" + mcTableName + " instanceType=" + instanceType);
        }

        // 0.1 - create a map to temporarily hold the instance MCIIDs
        HashMap<Long, Long> mcIIDList = new HashMap<Long, Long>();

        // 1 - setup the SQL which will be used to get instance records
        String sql = "SELECT MCIID, PARENT_MCIID FROM " + oldSchema + "." + mcTableName + " WHERE ";
        // ACTIVE_INSTANCE_FROM_BASE selects READY_FOR_DELETE=0, COMPLETED_INSTANCE_FROM_BASE
        // selects READY_FOR_DELETE=1, and COMPLETED_INSTANCE_FROM_DMSTARGET selects COMPLETED=1.
        // Any other type returns an empty map without touching the database.
        if (instanceType.equals(ACTIVE_INSTANCE_FROM_BASE)) 
        {
            sql += "READY_FOR_DELETE=0";
        }
        else if (instanceType.equals(COMPLETED_INSTANCE_FROM_BASE)) 
        {
            sql += "READY_FOR_DELETE=1";
        }
        else if ( instanceType.equals(COMPLETED_INSTANCE_FROM_DMSTARGET) ) 
        {
            sql += "COMPLETED=1";
        }
        else 
        {
            return mcIIDList;
        }
        sql += " ORDER BY MCIID";

        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "queryMCTableForMCIIDsByInstanceType(String mcTableName, String instanceType)", 
                        "SQL to get " + instanceType + " instances from table " + mcTableName + ": " + sql);
        }

        // 2 - execute the query to populate the mcIDs into a List
        Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
        ResultSet rs = statement.executeQuery(sql);
        // add the results to our return list
        while (rs.next()) 
        {
            // getLong reads a NULL PARENT_MCIID as 0, which is exactly the value
            // moveInstanceRecordsInBatch treats as a top-level instance.
            mcIIDList.put(rs.getLong("MCIID"), rs.getLong("PARENT_MCIID"));
        }
        rs.close();

        // 3 - clean up the statement
        statement.close();

        // 4 - Log and return the list
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "queryMCTableForMCIIDsByInstanceType(String mcTableName, String instanceType)", 
                        "Exit: # of MCIIDs returned: " + mcIIDList.size());
        }
        return mcIIDList;
    }


    /**
     * Check whether the "COMPLETED" column exists in a MC table of the old model version.
     * <p>
     * If it exists, its value is moved into the READY_FOR_DELETE column of the new MC table.
     * 
     * @return the boolean indicating whether "completed" column is being used
     */
    private boolean isCompletedColumnUsed(String mcTableName) throws SQLException
    {
        boolean isCompletedColumnUsed = false;
        // The column is looked up in the database metadata for the old schema. The check runs once
        // per batch, and whether the source table has COMPLETED decides which column is copied
        // into READY_FOR_DELETE.
        ResultSet mcColumns = connection.getMetaData().getColumns(null, oldSchema, mcTableName, "COMPLETED");
        if ( mcColumns.next() )
        {
            isCompletedColumnUsed = true;
        }
        mcColumns.close();
        return isCompletedColumnUsed;
    }
    
    /**
     * Move the queued instances from sourceMCTableName to the destination MC table.
     * 
     * @param isTopLevelInstance - indicating whether created instances in newMCTableName are top-level instances
     * @param mcIIDsMap - map of MCIIDs and their parent MCIIDs queued for moving
     * @param columnInfoMap - list of column info organized by MC; used for getting metric values and constructign INSERT SQL
     * @param tree to be moved
     * @param sourceMCTableName - name of the source MC table
     * @param newMCTableName - name of the destination MC table
     * @param oldMC - the old MC 
     * @param newMC - the new MC 
     * @param mode - move instance flag, indicating an instance is being transferred, 
     *               its type, where it is from, etc.
     * @param transferSourceVer - model version that this instance is transferred from
     */
    private void moveBatchInstanceRecordsAndChildren(boolean isTopLevelInstance, 
                                                     HashMap<Long, Long> mcIIDsMap,
                                                     HashMap<MonitoringContextType, List<HashMap<String, Object>>> columnInfoMap,
                                                     MCTree tree, 
                                                     String sourceMCTableName, 
                                                     String newMCTableName, 
                                                     MonitoringContextType oldMC, 
                                                     MonitoringContextType newMC, 
                                                     String mode,
                                                     long transferSourceVer)
    {
        // This method moves one batch of mcIIDsMap, then that batch's descendants through tree,
        // then calls itself for the rest. mcIIDsMap maps old MCIID to the parent MCIID to write (0
        // for none) and is consumed: on a normal return every key has been removed.
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "Entry: isTopLevelInstance=" + isTopLevelInstance +
                                                                                  " sourceMCTableName=" + sourceMCTableName + 
                                                                                  " newMCTableName=" + newMCTableName +                                                                                                                                                                                  
                                                                                  " mode=" + mode +
                                                                                  " transferSourceVer=" + transferSourceVer);
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "MCIID map for transfer:  " + mcIIDsMap);
        }
        
        // No more instances to move
        if (mcIIDsMap == null
                || 
            mcIIDsMap.size() == 0) 
        {
            // A null map is expected here. doMigrationForMC passes null for the DMS target list
            // when completed instances were not queried.
            if (logger.isLoggable(Level.FINE)) {
                logger.logp(Level.FINE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "Exit: No more " + mode + " type of instances found in table " + sourceMCTableName + ".");
            }
            return;
        }
        
        // Process each batch of instance records (with max # of instances defined by batchSize) in
        // two steps: (1) move instance records from source MC table to new MC table, in one transaction
        // and (2) find out any children for each of the instance moved in step (1) and move them
        // in the same transaction, repeating (1) and (2) for each children level
        
        HashMap<Long, Long> tobeMovedMCIIDsMap = new HashMap<Long, Long>();

        // Add one batch of instance records into tobeMovedMCIIDsMap for transfer
        Iterator<Long> iterator = mcIIDsMap.keySet().iterator();
        // Top-level keys are taken batchSize at a time (1000 by default), and each batch becomes
        // its own transaction. A child level takes at most ENTRY_SIZE_IN_SQL (200) keys per call.
        // Example: 2,500 top-level instances with batchSize 1000 move as three transactions of
        // 1000, 1000 and 500. batchSize is expected to be at least 1.
        int batchEntrySize = (isTopLevelInstance)?(batchSize):(ENTRY_SIZE_IN_SQL);
        int ii = 0;
        long startingMciid = -1;
        // Keys are taken in HashMap iteration order, so a batch is not a range of MCIIDs even
        // though the source query sorted them.
        while ( iterator.hasNext() && ii < batchEntrySize )
        {
            Long mciid = iterator.next();
            tobeMovedMCIIDsMap.put(mciid, mcIIDsMap.get(mciid));
            if ( ii == 0 && isTopLevelInstance )
            {
                // startingMciid is only the first key of the batch in that order and serves log
                // and status messages. It stays -1 for child batches.
                startingMciid = mciid;
            }
            ii++;
        }
        
        // log the update
        if ( isTopLevelInstance 
             &&
             !mode.equals("SINGLE_INSTANCE_TRANSFER") )
        {
            if ( logger.isLoggable(Level.INFO) ) {
                logger.logp(Level.INFO, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", 
                            getTransactionStartedMessage(startingMciid, oldSchema, sourceMCTableName));  
            }
        }
        
        // Inside this try the batch and all of its descendants are moved level by level on the one
        // connection. For an ordinary move the commit comes only after the whole subtree of a
        // top-level batch is done, so a top-level batch and its children succeed or fail together.
        // For SINGLE_INSTANCE_TRANSFER nothing is committed here, because the surrounding unit of
        // work owns the transaction.
        try
        {
            // Add top-level/children MC instances to the new MC table  
            HashMap<Long, Long> newMCIIDsOfInstancesMap =
                            moveInstanceRecordsInBatch(tobeMovedMCIIDsMap, tree, columnInfoMap, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer,
                                                       isCompletedColumnUsed(sourceMCTableName));

            //----------------------------------------------------------------------------------------------------------------------
            // Find out the children MC instances of the instances that have just been moved and move them
            //----------------------------------------------------------------------------------------------------------------------
   
            if ( tree.getChildMCTreeList() != null 
                            &&
                 !tree.getChildMCTreeList().isEmpty() )
            {
                // get the children MCs to move at the next level
                Iterator<MCTree> childMCs = tree.getChildMCTreeList().iterator();
                // A failed child batch has already rolled back this transaction, so this level fails too
                long failedCountBeforeChildren = failedTopLevelRecordCount;
                while( childMCs.hasNext() )
                {
                    // Each child tree holds the child MC in both versions. Its getOldParentMC and
                    // getNewParentMC return that child MC, which acts as the parent of the next
                    // level down.
                    MCTree child = childMCs.next();

                    // get old and new MCs, and their MC table names
                    MonitoringContextType oldParentMC = child.getOldParentMC();
                    MonitoringContextType newParentMC = child.getNewParentMC();
                    // The table names for the child level come from the child MC in each version.
                    // The DMS target name is used only when direct event mode was on in the old
                    // version.
                    String oldChildMCTableName = getPersistentName(oldVersionNM, oldParentMC, "mc_table");
                    String newChildMCTableName = getPersistentName(newVersionNM, newParentMC, "mc_table");
                    String oldChildDmsTargetTableName = getPersistentName(oldVersionNM, oldParentMC, "dms_target_table");

                    // Add the new MC instances' column info into the main columnInfoMap, if they were not there
                    if ( !columnInfoMap.containsKey(oldParentMC) )
                    {
                        // Column info is built lazily per old MC and shared through columnInfoMap,
                        // so it is computed once per MC however many batches reach it.
                        columnInfoMap.put(oldParentMC, getColumnInfoList(oldParentMC, newParentMC));
                    }

                    //----------------------------------------------------------------------
                    // STEP 1 - Move children instances in the base MC table
                    //----------------------------------------------------------------------
           
                    // get the child instances of the moved instances, together with their parent MCIIDs
                    String sqlChild = "SELECT MCIID, PARENT_MCIID FROM " + oldSchema + "." + oldChildMCTableName
                                            + " WHERE PARENT_MCIID IN ( " + generateQsForINStatement(tobeMovedMCIIDsMap.size()) + " )";

                    // log the SQL
                    if (logger.isLoggable(Level.FINE)) {
                        logger.logp(Level.FINE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "SQL generated to move child instances in child MC table:  " + sqlChild);
                    }

                    // populate the ps
                    PreparedStatement psChild = connection.prepareStatement(sqlChild, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

                    // Set the parent mcIIDs
                    int parentParmMarkerIndex = 1;
                    ResultSet rsChild = null;
                    HashMap<Long, Long> childMCMciidMap = new HashMap<Long, Long>();
                    try
                    {
                    // The markers are filled from the same key set that sized the IN list, so the
                    // counts always agree.
                    iterator = tobeMovedMCIIDsMap.keySet().iterator();
                    while (iterator.hasNext())
                    {
                        psChild.setLong(parentParmMarkerIndex, iterator.next());
                        parentParmMarkerIndex++;
                    }
                    rsChild = psChild.executeQuery();
                    
                    while (rsChild.next())
                    {
                        long  childMCIID = -1;  // child MCIID
                        long parentMCIID = -1;  // parent MCIID of a child

                        // get child and parent MCIIDs
                        try
                        {
                            childMCIID = rsChild.getLong("MCIID");
                            parentMCIID = rsChild.getLong("PARENT_MCIID");
                        }
                        catch (SQLException e)
                        {
                            FFDCFilter.processException(e, getClass().getName(), "0001", this, new Object[] { isTopLevelInstance, mcIIDsMap,
                                    columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer });
                        }

                        // map child to its new parent MCIID in the new MC table
                        if ( newMCIIDsOfInstancesMap.containsKey(parentMCIID) )
                        {
                            childMCMciidMap.put(childMCIID, newMCIIDsOfInstancesMap.get(parentMCIID));                                        
                        }
                        else
                        {
                            childMCMciidMap.put(childMCIID, (long) 0);                                                                    
                        }
                    }
                    
                    }
                    finally
                    {
                        if ( rsChild != null )
                        {
                            rsChild.close();
                        }
                        psChild.close();
                    }

                    // Move the children instances of the child MC tree
                    moveBatchInstanceRecordsAndChildren(false, childMCMciidMap, columnInfoMap, 
                                                        child, oldChildMCTableName, newChildMCTableName, 
                                                        oldParentMC, newParentMC, mode, transferSourceVer);

                    // Completed children can also sit in the old version's DMS target table. They
                    // are found by the same parent keys, but only where COMPLETED=1, and they are
                    // always moved in INSTANCE_FROM_DMSTARGET mode, whatever mode their parents
                    // were moved in.
                    if ( dmsEnabledInOldVer )
                    {
                        //----------------------------------------------------------------------
                        // STEP 2 - Move completed children in the DMS target MC table
                        //----------------------------------------------------------------------
                
                        // get all completed children in the DMS target table, together with their parent MCIIDs
                        String sqlDmsChild = "SELECT MCIID, PARENT_MCIID FROM " + oldSchema + "." + oldChildDmsTargetTableName +
                                               " WHERE PARENT_MCIID IN ( " + generateQsForINStatement(tobeMovedMCIIDsMap.size()) + " )" +
                                               " AND COMPLETED=1";

                        // log the SQL
                        if (logger.isLoggable(Level.FINE)) {
                            logger.logp(Level.FINE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "SQL generated to move completed children in DMS table:  " + sqlDmsChild);
                        }

                        // populate the ps
                        PreparedStatement psDmsChild = connection.prepareStatement(sqlDmsChild, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);

                        // Set the parent mcIIDs
                        parentParmMarkerIndex = 1;
                        ResultSet rsDmsChild = null;
                        try
                        {
                        iterator = tobeMovedMCIIDsMap.keySet().iterator();
                        while (iterator.hasNext())
                        {
                            psDmsChild.setLong(parentParmMarkerIndex, iterator.next());
                            parentParmMarkerIndex++;
                        }
            
                        rsDmsChild = psDmsChild.executeQuery();

                        // add the results to the childMCMciidMap
                        childMCMciidMap.clear();
                        // Clearing the map keeps base-table children from being moved a second
                        // time as if they came from the DMS target table.
                        while (rsDmsChild.next())
                        {
                            long  childMCIID = -1;  // child MCIID
                            long parentMCIID = -1;  // parent MCIID of a child

                            // get child and parent MCIIDs
                            try
                            {
                                childMCIID = rsDmsChild.getLong("MCIID");
                                parentMCIID = rsDmsChild.getLong("PARENT_MCIID");
                            }
                            catch (SQLException e)
                            {
                                FFDCFilter.processException(e, getClass().getName(), "0002", this, new Object[] { isTopLevelInstance, mcIIDsMap,
                                        columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer });
                            }

                            // map child to its new parent MCIID in the new MC table
                            if ( newMCIIDsOfInstancesMap.containsKey(parentMCIID) )
                            {
                                childMCMciidMap.put(childMCIID, newMCIIDsOfInstancesMap.get(parentMCIID));                                        
                            }
                            else
                            {
                                childMCMciidMap.put(childMCIID, (long) 0);                                                                    
                            }
                        }
                        
                        }
                        finally
                        {
                            if ( rsDmsChild != null )
                            {
                                rsDmsChild.close();
                            }
                            psDmsChild.close();
                        }

                        // Move the completed children of the child MC tree
                        moveBatchInstanceRecordsAndChildren(false, childMCMciidMap, columnInfoMap, 
                                                            child, oldChildDmsTargetTableName, newChildMCTableName, 
                                                            oldParentMC, newParentMC, INSTANCE_FROM_DMSTARGET, transferSourceVer);
                    }
                }
                if ( failedTopLevelRecordCount > failedCountBeforeChildren )
                {
                    throw new SQLException(getFailedToMoveRecordAndChildrenMessage(oldSchema, sourceMCTableName, startingMciid));
                }
            }

            // Increase the moved record count by # of moved top-level instances 
            if ( isTopLevelInstance )
            {
                // count the processed        
                movedTopLevelRecordCount += tobeMovedMCIIDsMap.size();

                // if NOT doing SINGLE_INSTANCE_TRANSFER, end the whole move by committing    
                if ( !mode.equals("SINGLE_INSTANCE_TRANSFER") )
                {
                    // The current batch of top-level MC instances and all of their children descendents have been moved          
                    connection.commit();
                            
                    // log the update
                    if ( logger.isLoggable(Level.INFO) ) {
                        logger.logp(Level.INFO, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", 
                                    "Database transaction committed for top-level instances with starting MCIID " + startingMciid 
                                            + " and all of their descendents!");
                        
                        logger.logp(Level.INFO, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", 
                                    getTransactionCompletedMessage(oldSchema, sourceMCTableName, startingMciid));    
                    }
                }
            }
        }
        catch (SQLException e)
        {
            // A failure rolls back everything since the last commit. On an ordinary move that is
            // the current top-level batch together with all descendants moved so far. On a single
            // transfer the unit of work is only marked rollback-only. The batch is then counted as
            // failed and the status set to -1. Processing carries on with the next batch below,
            // and this one is not retried.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.MoveBatchInstanceRecordsAndChildren", "938", this);

            // Roll back all updates in a failure
            try
            {
                // If the rollback itself throws, the method returns at once with status -1. Every
                // instance still queued in mcIIDsMap is then left unmoved.
                if ( !mode.equals("SINGLE_INSTANCE_TRANSFER") )
                {
                    // rollback
                    connection.rollback();
                }
                else
                {
                    // rollback
                    UOWManagerFactory.getUOWManager().setRollbackOnly();
                }
            }
            catch (SQLException e1)
            {
                FFDCFilter.processException(e1, "com.ibm.wbimonitor.repository.MoveInstanceUtil.MoveBatchInstanceRecordsAndChildren", "0003", this, new Object[] { isTopLevelInstance, mcIIDsMap,
                        columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer, isTopLevelInstance, mcIIDsMap,
                        columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer });
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", null, e1);
                }
                String msg = getCantProcessMCTableMessage(oldSchema, sourceMCTableName);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", msg);
                }
                setCompleteStatus(-1, msg);
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "Exit");
                }
                return;
            }
            
            // Increase the failed top-level record count if a parent is unsuccessful
            failedTopLevelRecordCount += tobeMovedMCIIDsMap.size();
            
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", null, e);
            }
            String msg = getFailedToMoveRecordAndChildrenMessage(oldSchema, sourceMCTableName, startingMciid);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", msg);
            }
            setCompleteStatus(-1, msg);
        }       
        catch (DataAccessException e)
        {
            // DataAccessException comes from evaluating an XPath default for a required metric. It
            // is handled exactly like an SQL failure, with the same rollback and the same
            // counters.
            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.MoveBatchInstanceRecordsAndChildren", "969", this);

            // Roll back all updates in a failure
            try
            {
                if ( !mode.equals("SINGLE_INSTANCE_TRANSFER") )
                {
                    // rollback
                    connection.rollback();
                }
                else
                {
                    // rollback
                    UOWManagerFactory.getUOWManager().setRollbackOnly();
                }
            }
            catch (SQLException e1)
            {
                FFDCFilter.processException(e1, "com.ibm.wbimonitor.repository.MoveInstanceUtil.MoveBatchInstanceRecordsAndChildren", "0004", this, new Object[] { isTopLevelInstance, mcIIDsMap,
                        columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer, isTopLevelInstance, mcIIDsMap,
                        columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer });
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", null, e1);
                }
                String msg = getCantProcessMCTableMessage(oldSchema, sourceMCTableName);
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", msg);
                }
                setCompleteStatus(-1, msg);
                if (logger.isLoggable(Level.FINEST)) {
                    logger.logp(Level.FINEST, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "Exit");
                }
                return;
            }
            
            // Increase the failed top-level record count if a parent is unsuccessful
            failedTopLevelRecordCount += tobeMovedMCIIDsMap.size();
            
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", null, e);
            }
            String msg = getFailedToMoveRecordAndChildrenMessage(oldSchema, sourceMCTableName, startingMciid);
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.SEVERE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", msg);
            }
            setCompleteStatus(-1, msg);
        }

        // Remove the processed instances from the queue
        iterator = tobeMovedMCIIDsMap.keySet().iterator();
        // The processed keys are removed from the caller's map whether the batch succeeded or
        // failed, and the method then calls itself for what remains. The map is therefore emptied
        // by the end, recursion grows one level per batch, and the null or empty check at the top
        // ends it.
        while (iterator.hasNext())
        {
            mcIIDsMap.remove(iterator.next());
        }
        
        // Iterate over all the remaining instances (in mcIIDsMap)
        moveBatchInstanceRecordsAndChildren(isTopLevelInstance, mcIIDsMap, columnInfoMap, tree, sourceMCTableName, newMCTableName, oldMC, newMC, mode, transferSourceVer);

        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "moveBatchInstanceRecordsAndChildren()", "Exit");        
        }
    }

    /**
     * Move one batch of instance records from the old MC table to the destination MC table.
     * 
     * @param mciidMap - map of MCIIDs and their parent MCIIDs queued for moving
     * @param tree to be moved
     * @param columnInfoMap - list of column info organized by MC; used for getting metric values and constructign INSERT SQL
     * @param sourceMCTableName - name of the source MC table
     * @param newMCTableName - name of the destination MC table
     * @param oldMC the MC in the old model version 
     * @param newMC the MC in the new model version
     * @param mode - move instance flag, indicating an instance is being relocated, 
     *               created newly, its type, where it is from, etc.
     * @param  transferSourceVer - model version that this instance is being transferred from
     * @param useCompletedColumn - indicating whether "completed" column is being used
     * 
     * @return HashMap of old MCIIDs and the corresponding new MCIIDs of instance records in newMCTableName
     * 
     * @throws SQLException when error occurs in preparing or executing the SQL statement(s)
     * 
     * @throws DataAccessException - when evaluating an XPath expression returns in failure 
     */
    private HashMap<Long, Long> moveInstanceRecordsInBatch(HashMap<Long, Long> mciidMap,
                                                           MCTree tree, 
                                                           HashMap<MonitoringContextType, List<HashMap<String, Object>>> columnInfoMap,
                                                           String sourceMCTableName, 
                                                           String newMCTableName, 
                                                           MonitoringContextType oldMC, 
                                                           MonitoringContextType newMC, 
                                                           String mode,
                                                           long transferSourceVer,
                                                           boolean useCompletedColumn) throws SQLException, DataAccessException
    {
        // This method copies every row named in mciidMap from sourceMCTableName into
        // newMCTableName, adds change-log rows if needed, then deletes the source rows. It returns
        // old MCIID to new MCIID. mciidMap must be non-empty, because its first key is read just
        // below for logging.
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, "moveInstanceRecordsInBatch()", "Entry: sourceMCTableName=" + sourceMCTableName + " newMCTableName=" + newMCTableName + " mode=" + mode + " transferSourceVer=" + transferSourceVer + "   useCompletedColumn=" + useCompletedColumn);
        }
        
        // create a hashmap to store new MCIIDs of instance records 
        HashMap<Long, Long> newMCIIDsOfInstancesMap = new HashMap<Long, Long>();

        // If doing single instance transfer, set the flag for adding TRANSFER_SOURCE_VER column 
        int addTransferSourceVerColumn = 0;
        // A transferSourceVer of -1 means an ordinary move. Any other value, 0 included, adds the
        // TRANSFER_SOURCE column and writes that version into it on every row.
        if (transferSourceVer != -1) 
        {
            addTransferSourceVerColumn = 1; 
        }
        
        // Log the start of moving records for a MC
        long startingMciid = mciidMap.keySet().iterator().next();
        if ( logger.isLoggable(Level.INFO) ) {
            logger.logp(Level.INFO, CLASSNAME, "moveInstanceRecordsInBatch()", getRecordMigrationStartedMessage(oldSchema, sourceMCTableName, startingMciid));
        }
        
        // get instance records
        String sql = "SELECT * FROM " + oldSchema + "." + sourceMCTableName + " WHERE MCIID IN ( " + generateQsForINStatement(mciidMap.size()) + " )";
        PreparedStatement ps = connection.prepareStatement(sql);
        int parentParmMarkerIndex = 1;
        Iterator<Long> iterator = mciidMap.keySet().iterator();
        while (iterator.hasNext())
        {
            ps.setLong(parentParmMarkerIndex, iterator.next());
            parentParmMarkerIndex++;
        }
        ResultSet rs = ps.executeQuery();
        
        // When the IN list matches no rows, an empty map is returned. No children are then looked
        // up and nothing is deleted for this batch.
        if ( !rs.next() ) // getting the instance resultset. If there is no record in table, simply return.
        {
            rs.close();
            ps.close();
            return newMCIIDsOfInstancesMap;
        }
        List<Object[]> valueAndTypeList = new ArrayList<Object[]>();
        String insertSQL = null;
        // The INSERT text is built once per MCTree and per source kind (base table or DMS target
        // table) and reused for every later batch and row of that tree. Everything that shapes it
        // must stay constant for the life of the tree: the dbmsType branch, the TRANSFER_SOURCE
        // flag, the HIID probe result and the column list. A new tree is built for each
        // doMigrationForMC or transferInstanceForMC call.
        if ( mode.equals(INSTANCE_FROM_DMSTARGET) )
        {
            insertSQL = tree.getInsertSQLFromDMSTarget();
        }
        else
        {
            insertSQL = tree.getInsertSQLFromBase();
        }

        // Make up the insert statement 
        if (insertSQL == null)
        {
            // Append common columns to the insert statement
            StringBuilder insertColumns = new StringBuilder();
            StringBuilder valueQs = new StringBuilder();
            insertColumns.append("INSERT INTO " + newSchema + "." + newMCTableName + " (");
            if (dbmsType != 14) 
            {
                insertColumns.append("MCIID");
                insertColumns.append(", PARENT_MCIID");
            }
            else 
            {
                insertColumns.append("PARENT_MCIID");
            }
            insertColumns.append(", CREATION_TIME"); 
            insertColumns.append(", TERMINATION_TIME");  
            insertColumns.append(", AB_CREATION_TIME");
            insertColumns.append(", AB_TERMINATION_TIME");
            insertColumns.append(", READY_FOR_DELETE");
        
            // Append HIID, IS_ERRORED, ROUTING_PARTITION column if they exist in both old and new model versions           
            if ( new75ColumnsExistInBothTables == -1 )                    
            {
                // The probe runs once per MoveInstanceUtil, on the first table pair it meets. The
                // 1 or 0 it leaves is then applied to every MC and child MC table this object
                // handles later. Only HIID is probed, in both tables; IS_ERRORED and
                // ROUTING_PARTITION are assumed to come with it.
                if ( columnExistsInTable(newSchema, newMCTableName, "HIID")
                        &&
                     columnExistsInTable(oldSchema, sourceMCTableName, "HIID"))
                {
                    new75ColumnsExistInBothTables = 1;
                }
                else
                {
                    new75ColumnsExistInBothTables = 0;                    
                }
            }
            // Append columns to the insert statement only if required and not moving instances from DMS target table
            if ( new75ColumnsExistInBothTables == 1 && !mode.equals(INSTANCE_FROM_DMSTARGET) )
            {
                // These three columns are never taken from a DMS target table, whatever the probe
                // found. The same test governs the column names here, the markers below and the
                // values bound per row, so all three places must change together.
                insertColumns.append(", HIID");
                insertColumns.append(", IS_ERRORED");
                insertColumns.append(", ROUTING_PARTITION");
            }
        
            // Append TRANSFER_SOURCE column if needed
            if ( addTransferSourceVerColumn != 0 )
            {
                insertColumns.append(", " + TRANSFER_SOURCE_COLUMN);
            }
            
            // add in the insertValueQs for the common columns
            valueQs.append(" VALUES (");
            // The MCIID is set from a sequence for dbmsType 19, 11 and 10, left out for dbmsType 14,
            // and generated by DEFAULT otherwise
            if ( dbmsType == 19 || dbmsType == 11 || dbmsType == 10 )
            {
                // Sequence databases (dbmsType 19, 11 and 10) need seven markers. They cover MCIID
                // (bound from the sequence), PARENT_MCIID, the four time columns and
                // READY_FOR_DELETE, plus one more for TRANSFER_SOURCE. These counts must track the
                // column names appended above.
                if ( addTransferSourceVerColumn != 0 )
                {
                    valueQs.append("?,?,?,?,?,?,?,?");
                }
                else 
                {
                    valueQs.append("?,?,?,?,?,?,?");
                }
            }
            else if ( dbmsType == 14 ) // SQL Server
            {
                // SQL Server leaves MCIID out of the column list, so it has one marker fewer: six,
                // or seven with TRANSFER_SOURCE.
                if ( addTransferSourceVerColumn != 0 )
                {
                    valueQs.append("?,?,?,?,?,?,?");
                }
                else 
                {
                    valueQs.append("?,?,?,?,?,?");
                }
            }
            else
            {
                // All other databases name MCIID and pass DEFAULT for it. They bind the same six
                // (or seven) parameters as SQL Server, and the new key is read back after the
                // insert.
                if ( addTransferSourceVerColumn != 0 )
                {
                    valueQs.append("DEFAULT,?,?,?,?,?,?,?");
                }
                else 
                {
                    valueQs.append("DEFAULT,?,?,?,?,?,?");
                }
            }
            // If 75 columns exist in both old and new model versions, append values for the columns
            // if not being moved from the DMS target table
            if ( new75ColumnsExistInBothTables == 1 && !mode.equals(INSTANCE_FROM_DMSTARGET) )
            {
                valueQs.append(",?,?,?");
            }
            
            // Add specific metric columns to the insert statement
            insertSQL = constructInsertSQL(columnInfoMap.get(oldMC), insertColumns, valueQs);
            // The text is stored under the same source kind it was looked up by. A DMS target
            // INSERT, which lacks the HIID columns, therefore never replaces the base-table one.
            if ( mode.equals(INSTANCE_FROM_DMSTARGET) )
            {
                tree.setInsertSQLFromDMSTarget(insertSQL);
            }
            else
            {
                tree.setInsertSQLFromBase(insertSQL);
            }
        }
        
        // The cursor already sits on the first row after the check above, so the do-while inserts
        // every row, the first included, exactly once.
        do
        {
            // Generate a new MCIID from the sequence, when newly inserting a record
            long oracleMciid = -1;
            // A sequence value is fetched per row only for dbmsType 19, 11 and 10. Elsewhere
            // oracleMciid stays -1, which both skips the MCIID parameter and tells the code after
            // the insert to read the new key back from the table.
            if ( dbmsType == 19 || dbmsType == 11 || dbmsType == 10 )
            {
                // If MCIID is not returned, get next possible MCIID for insertion
                while ( oracleMciid < 0 )
                {
                    sql = "SELECT " + newSchema + ".monitor_context_seq.nextval FROM dual";
                    PreparedStatement ps2 = connection.prepareStatement(sql);
                    ResultSet rs2 = ps2.executeQuery();
                    if (rs2.next()) {
                        oracleMciid = rs2.getLong(1);
                    }
                    rs2.close();
                    ps2.close();
        
                    // log the retrieved mciid
                    if ( logger.isLoggable(Level.FINER) ) {
                        logger.logp(Level.FINER, CLASSNAME, "moveInstanceRecordsInBatch()", "Returned new MCIID in Oracle=" + oracleMciid);
                    }                                   
                }
            }
            
            // Move the instance to the new MC table
            PreparedStatement psInsert = connection.prepareStatement(insertSQL);
            
            // Insert values for the common columns
            insertSQLParmIndex = 1;
            
            // Parameters are bound strictly by position through the shared insertSQLParmIndex, so
            // the set calls from here on must follow the column order of the cached INSERT
            // exactly. That order is MCIID (sequence databases only), PARENT_MCIID, CREATION_TIME,
            // TERMINATION_TIME, AB_CREATION_TIME, AB_TERMINATION_TIME, READY_FOR_DELETE, then
            // HIID, IS_ERRORED and ROUTING_PARTITION when used, then TRANSFER_SOURCE when used,
            // then the metric columns in columnInfoList order. Moving or dropping any one step
            // shifts every later value into the wrong column.
            if (oracleMciid != -1) // Only set when the MCIID was generated from the sequence
            {
                psInsert.setLong(insertSQLParmIndex, oracleMciid);
                insertSQLParmIndex++;
            }
            
            long oldMciid = rs.getLong("MCIID");
            long parentMCIID = mciidMap.get(oldMciid);
            // A parent MCIID of 0 marks a top-level instance and is written as SQL NULL. The value
            // comes from the queue map, not from the row. For top-level batches it is the old
            // PARENT_MCIID, which getLong has already turned from NULL into 0. For child batches
            // it is the parent's new MCIID, or 0 when the parent has no new MCIID, and in that
            // case the child is stored without a parent.
            if ( parentMCIID == 0 ) // the top-level instance
            {
                psInsert.setNull(insertSQLParmIndex, Types.BIGINT);
                insertSQLParmIndex++;
            }
            else // the descendent instance
            {
                psInsert.setLong(insertSQLParmIndex, parentMCIID);
                insertSQLParmIndex++;
            }
            // put the creation-time into the insert
            // the timestamp is saved in GMT
            psInsert.setTimestamp(insertSQLParmIndex, rs.getTimestamp("CREATION_TIME", gmtCalendar), gmtCalendar);
            // CREATION_TIME is read and written with the same GMT calendar, so the stored
            // wall-clock value is copied unchanged whatever the JVM zone. Reading with one
            // calendar and writing with another would shift the value by the zone offset, for
            // example by two hours in a JVM at UTC+2.
            insertSQLParmIndex++;

            // put the termination-time into the insert
            // the timestamp is saved in GMT
            psInsert.setTimestamp(insertSQLParmIndex, rs.getTimestamp("TERMINATION_TIME", gmtCalendar), gmtCalendar);
            insertSQLParmIndex++;

            // put the ab_creation-time into the insert, using the local calendar
            psInsert.setDate(insertSQLParmIndex, rs.getDate("AB_CREATION_TIME", localCalendar), localCalendar);
            // AB_ columns use the JVM's local calendar on both the read and the write side, so
            // they too are carried over without a zone shift.
            insertSQLParmIndex++;

            // put the ab_termination-time into the insert, using the local calendar
            psInsert.setDate(insertSQLParmIndex, rs.getDate("AB_TERMINATION_TIME", localCalendar), localCalendar);
            insertSQLParmIndex++;

            // The completed flag to be used in a DMS change log table for adding the instance 
            int isInstanceCompleted = -1;
            
            // put the ready_for_delete
            // if completed_column is being used, transfer COMPLETED value in the old repository MC table 
            if ( useCompletedColumn )
            {
                // When the source table has a COMPLETED column (the DMS target tables are queried
                // on it), that value becomes READY_FOR_DELETE in the new table. It is also the
                // completed flag written to the change log.
                isInstanceCompleted = rs.getInt("COMPLETED");
            }
            else
            {
                isInstanceCompleted = rs.getInt("READY_FOR_DELETE");
            }
            psInsert.setInt(insertSQLParmIndex, isInstanceCompleted);
            insertSQLParmIndex++;
            
            // put hiid, is_errored and routing_partition into the insert if they exist in both old and new model versions and being moved not from DMS target table
            if (new75ColumnsExistInBothTables == 1 && !mode.equals(INSTANCE_FROM_DMSTARGET))
            {
                // getInt and getLong read NULL as 0, so a NULL IS_ERRORED or ROUTING_PARTITION
                // arrives as 0 in the new table.
                psInsert.setString(insertSQLParmIndex, rs.getString("HIID"));
                insertSQLParmIndex++;
                psInsert.setInt(insertSQLParmIndex, rs.getInt("IS_ERRORED"));
                insertSQLParmIndex++;
                psInsert.setLong(insertSQLParmIndex, rs.getLong("ROUTING_PARTITION"));
                insertSQLParmIndex++;
            }

            if ( addTransferSourceVerColumn != 0 )
            {
                // put the model version from which this instance is transferred 
                psInsert.setLong(insertSQLParmIndex, transferSourceVer);
                insertSQLParmIndex++;
            }
            
            // put the rest of data into the insert
            insertValuesIntoPreparedStmt(psInsert, rs, columnInfoMap.get(oldMC), mode, tree);
            psInsert.executeUpdate();
            psInsert.close();
            
            // get the new MCIID; if it was not taken from the sequence, read it from the new MC table
            long newMCIID = oracleMciid;
            // Without a sequence, the new key is taken as MAX(MCIID) of the destination table
            // right after the insert. This relies on the row just inserted holding the largest
            // MCIID there. The old-to-new mapping built from it is what child rows later use as
            // their new PARENT_MCIID.
            if ( newMCIID == -1 )
            {
                newMCIID = getNewMCIIDFromNewVersionMCTable(newMCTableName);
            }
            // The map is keyed by old MCIID. The caller looks each child's PARENT_MCIID up here to
            // find the parent's new key.
            newMCIIDsOfInstancesMap.put(oldMciid, newMCIID);
            
            // insert a record for the new instance into a DCL table, if direct event mode defined in the new model version
            if ( dmsEnabledInNewVer )
            {
                // When direct event mode is on in the new version, each moved instance gets a
                // change-log row carrying its new MCIID and the completed flag.
                addNewInstanceIntoDCLTable(newMCIID, isInstanceCompleted, newMC);
            }
        }
        while (rs.next());

        // delete the moved instances from the DMS target table
        if (dmsEnabledInOldVer)
        {
            // This delete runs for every batch while direct event mode was on in the old version,
            // including batches read from the base table. It removes the same MCIIDs from the old
            // MC's DMS target table. It comes after all inserts and inside the same transaction,
            // so a later failure rolls back the inserts and the deletes together.
            deleteInstancesFromDMSTargetTable(mciidMap.keySet(), oldMC);
        }
        
        // For the base MC table, delete the instances just moved from the source table to the new MC table
        if ( !mode.equals(INSTANCE_FROM_DMSTARGET) )
        {
            // Rows read from a DMS target table were already removed by the delete above, so only
            // base-table batches need this second delete.
            deleteInstancesFromOldMCTable(mciidMap.keySet(), sourceMCTableName);
        }
        
        // Close the resultset and the prepared statement
        rs.close();
        ps.close();
        
        // Log the end of moving records for a MC
        if ( logger.isLoggable(Level.INFO) ) {
            logger.logp(Level.INFO, CLASSNAME, "moveInstanceRecordsInBatch()", getRecordMigrationCompletedMessage(oldSchema, sourceMCTableName, startingMciid));
        }
        return newMCIIDsOfInstancesMap;
    }

    /**
     * Generate parameter markers for a IN statement.
     * 
     * @param aSize size of the # of ?'s inserted in the IN statement.
     * @return ? separated with commas
     */
    private String generateQsForINStatement(int aSize) 
    {
        String ret = "";
        // Example: aSize 3 gives "?, ?, ?". The number of markers must equal the number of values
        // bound afterwards.
        for (int i = 0; i < aSize; i++) 
        {
            ret += "?";
            if (i < (aSize - 1)) 
            {
                ret += ", ";
            }
        }
        return ret;        
    }

    /**
     * Insert values in the old MC table into the destination table.
     * <p>
     * The resultset is based on the old MC table.
     * <p>
     * The datavalue is converted to a valid jdbc object.
     * <p>
     * Two kinds of special treatment may be required:
     * <ol>
     *   <li>The value may be missing due to a new datatype</li>
     *   <li>The value may be null and a XPath may have been specified</li>
     * </ol>
     * 
     * @param psInsert - the prepared InsertStatement that needs to be populated.  It will not 
     *                   be closed by this method.
     * @param rs - the instance result from the source table
     * @param columnInfoList - list of column info of MC instances, mainly for metrics
     * @param mode - move instance flag, indicating an instance is being relocated, type, where it is from,
     *               etc.
     * @param tree current MC tree to be moved 
     * 
     * @throws SQLException when error occurs in preparing or executing the SQL statement(s)
     * 
     * @throws DataAccessException - when evaluating an XPath expression returns in failure 
     */
    private void insertValuesIntoPreparedStmt(PreparedStatement psInsert, ResultSet rs, List<HashMap<String, Object>> columnInfoList, 
                                              String mode, MCTree tree) throws SQLException, DataAccessException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "insertValuesIntoPreparedStmt()", "Entry");
        }
        
        // The list is walked in the same order as in constructInsertSQL. Exactly one parameter
        // must be bound for every marker that method appended, and exactly the entries it skipped
        // must be skipped here: entries of an invalid metric type, and T3 columns with no new
        // name. Each call to insertOneColumnValueIntoPreparedStmt binds the next position and
        // advances insertSQLParmIndex.
        Iterator<HashMap<String, Object>> iterator = columnInfoList.iterator();
        while (iterator.hasNext())
        {
            HashMap<String, Object> columnInfo = iterator.next();

            // Handle T1-T3 columns separately
            if ( columnInfo.containsKey(STOPWATCH_COLUMN_ARRAY) )
            {
                // A stopwatch entry carries the info for [T1, T2, T3]. T3 is null unless at least
                // one version accumulates. In every info map, index 0 of metricColumnName is the
                // old column (null when it did not exist) and index 1 is the new one.
                HashMap<String, Object>[] stopwatchColumnArray = (HashMap[]) columnInfo.get(STOPWATCH_COLUMN_ARRAY);
                HashMap<String, Object> t1ColumnInfo = stopwatchColumnArray[0];
                HashMap<String, Object> t2ColumnInfo = stopwatchColumnArray[1];
                HashMap<String, Object> t3ColumnInfo = stopwatchColumnArray[2];
                
                String[] columnNames = (String[]) t1ColumnInfo.get("metricColumnName");
                String oldColumnName = columnNames[0];
                String newColumnName = columnNames[1];

                // For a new stopwatch, T1 gets the shared default. That default is evaluated
                // through XPath only on the first row that needs it and then kept in
                // T1DefaultValue for the life of this object, together with its SQL Server year
                // flag.
                if ( oldColumnName == null ) // New stopwatch
                {
                    // get the default value from repository
                    if ( T1DefaultValue == null )
                    {
                        // t1 is a datetime-based column
                        try 
                        {
                            T1DefaultValue = getValueFromXPathExpression("dateTime('0001-01-01T00:00:00')", "datetime", false);
                        } 
                        catch (DataAccessException e) 
                        {
                            FFDCFilter.processException(e, getClass().getName(), "0005", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                            T1DefaultValue = new Object[] { null, Boolean.FALSE };
                            if (logger.isLoggable(WsLevel.SEVERE)) {
                                logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedUseNullMessage("dateTime('0001-01-01T00:00:00')"));    
                            }
                        }
                        // Get whether the year of Timestamp for T1 was changed from 1 to 1900 in converting, if SQL Server
                        yearChangedForSQLServerForT1 = ((Boolean) T1DefaultValue[1]).booleanValue();
                    }
                    
                    // set the default value for the T1 of the new stopwatch
                    insertOneColumnValueIntoPreparedStmt(T1DefaultValue[0], psInsert, newColumnName, Types.TIMESTAMP, false, yearChangedForSQLServerForT1);
                }
                else // old stopwatch
                {
                    // copy the old T1 value
                    insertOneColumnValueIntoPreparedStmt(rs.getTimestamp(oldColumnName, gmtCalendar), psInsert, newColumnName, Types.TIMESTAMP, false, yearChangedForSQLServerForT1);
                }

                // START of process for the T2 value here
                columnNames = (String[]) t2ColumnInfo.get("metricColumnName");
                oldColumnName = columnNames[0];
                newColumnName = columnNames[1];
                String t2NewColumnName = newColumnName;

                // set a new T2 value to zero
                // the old T2 value is used, if any, for an existing stopwatch
                boolean isT2ValueSet = false;
                // For an existing stopwatch the old T2 is read now but bound later. An accumulated
                // stopwatch that stops accumulating has its T3 folded into T2 before T2 is
                // written. In every branch below T2 is bound before T3, which matches the column
                // order.
                long t2Value = -1;
                if ( oldColumnName == null ) // This is a new stopwatch
                {
                    // A new stopwatch binds T2 = 0 at once. Nothing below binds it again, because
                    // isT2ValueSet stays false.
                    insertOneColumnValueIntoPreparedStmt(new Long("0"), psInsert, newColumnName, Types.BIGINT, false, false);                                            
                }
                else // This is an old stopwatch and previously existed
                {
                    isT2ValueSet = true;
                    t2Value = rs.getLong(oldColumnName);
                }

                // START of process for the T3 value here
                if ( t3ColumnInfo != null ) // accumulated stopwatch
                {
                    columnNames = (String[]) t3ColumnInfo.get("metricColumnName");
                    oldColumnName = columnNames[0];
                    newColumnName = columnNames[1];
                    
                    if ( oldColumnName == null ) // This is a new accumulated stopwatch
                    {
                        // A stopwatch that existed but is now accumulated keeps its old T2 and
                        // starts its new T3 at 0. A brand-new accumulated stopwatch has already
                        // bound T2 as 0 above, so here it only binds T3.
                        if ( isT2ValueSet ) // previously existed but was not accumulated
                        {
                            insertOneColumnValueIntoPreparedStmt(t2Value, psInsert, t2NewColumnName, Types.BIGINT, false, false);
                        }
                        insertOneColumnValueIntoPreparedStmt(new Long("0"), psInsert, newColumnName, Types.BIGINT, false, false);                                            
                    }
                    else if ( newColumnName == null ) // This is an old accumulated stopwatch and previously existed but now is no longer accumulated
                    {
                        // T3 has no column in the new version, so the old T2 and T3 are folded
                        // into the single new T2 as their product when both are positive. Example:
                        // T2 = 1500 and T3 = 4 give a new T2 of 6000. With T3 = 0, the old T2 of
                        // 1500 is kept unchanged.
                        long t3Value = rs.getLong(oldColumnName);
                        if ( t3Value > 0
                                &&
                             t2Value > 0 ) // The old accumulated stopwatch had been triggered
                        {
                            // add t2 * t3 to the new T2
                            insertOneColumnValueIntoPreparedStmt(new Long(t2Value * t3Value), psInsert, t2NewColumnName, Types.BIGINT, false, false);                                                                
                        }
                        else // t2 or t3 is not greater than zero
                        {
                            insertOneColumnValueIntoPreparedStmt(new Long(t2Value), psInsert, t2NewColumnName, Types.BIGINT, false, false);                                                                                            
                        }
                    }
                    else // This is an old accumulated stopwatch and previously existed and still is accumulated.
                    {
                        // insert t2 column value AND t3 column value into psInsert
                        insertOneColumnValueIntoPreparedStmt(t2Value, psInsert, t2NewColumnName, Types.BIGINT, false, false);                                                                                            
                        // Both versions accumulate, so the old T2 and the old T3 are copied
                        // unchanged.
                        insertOneColumnValueIntoPreparedStmt(new Long(rs.getLong(oldColumnName)), psInsert, newColumnName, Types.BIGINT, false, false);                                                                                            
                    }
                }
                else if ( isT2ValueSet ) // non-accumulated stopwatch that previously existed
                {
                    // Neither version accumulates, so only the deferred old T2 is bound and no T3
                    // column exists.
                    insertOneColumnValueIntoPreparedStmt(t2Value, psInsert, t2NewColumnName, Types.BIGINT, false, false);                                                                                            
                }
            }
            else 
            {
                // grab the names
                String[] columnNames = (String[]) columnInfo.get("metricColumnName");
                String oldColumnName = columnNames[0]; // old column name
                String newColumnName = columnNames[1]; // new column name

                // grab the versionedNE representing this column from both old and new versions
                NamedElementType[] metricObjects = (NamedElementType[]) columnInfo.get(METRIC_OBJECT);
                NamedElementType oldMetric = metricObjects[0];
                NamedElementType newMetric = metricObjects[1];

                // value holds {default, yearChanged}. It stays {null, FALSE} unless a metric new
                // to this version has a default, and a null here is later written as NULL, or as
                // the AB default for an AB_ date column.
                Object[] value = {null, Boolean.FALSE};
                
                // manage metric columns
                if ( newMetric instanceof MetricType )
                {
                    String metricType = (String) columnInfo.get("metricType");
                    String defaultValue = null;

                    // Get default values from the new model version
                    if ( metricType != null )
                    {
                        // Entries whose type checks as invalid bind nothing. constructInsertSQL
                        // skips the same entries, which keeps markers and parameters aligned.
                        String metricDataType = MMUtilities.checkMetricDataTypeValidity(metricType);
                        if ( metricDataType.equalsIgnoreCase("invalid") ) 
                        {
                            if (logger.isLoggable(WsLevel.FINEST)) {
                                logger.logp(WsLevel.FINEST, CLASSNAME, "insertValuesIntoPreparedStmt()", "Invalid metric type: oldColumnName=" + oldColumnName + " metricType=" + metricType);
                            }
                            continue;
                        }

                        defaultValue = (String) columnInfo.get("defaultValue");

                        // A metric new to this version that has a default gets that default
                        // evaluated here, once per column per tree. AB_ columns ask for the date
                        // form of the value so that it can be bound as DATE.
                        if ( oldMetric == null
                                 &&
                             defaultValue != null )
                        {
                            // get default values from repository                         
                            try 
                            {
                                if ( newColumnName.startsWith("AB_") )
                                {
                                    value = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, true);
                                }
                                else
                                {
                                    value = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                }
                            } 
                            catch (DataAccessException e) 
                            {
                                FFDCFilter.processException(e, "MoveInstanceUtil::insertValuesIntoPreparedStmt", "1647", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                // A bad default aborts the batch only for a required metric. For
                                // an optional one, the failure is logged and the row continues
                                // with a null value.
                                if ( ((MetricType)newMetric).isValueRequired() )
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1136", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                    }
                                    throw e;
                                }
                                else    // XPath evaluation failed for a value not required, so just log an error but return a null type
                                {
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedUseNullMessage(defaultValue));    
                                    }
                                }
                            }
                        }

                        // Insert the metric value into psInsert for the metric column
                        if ( metricDataType.equalsIgnoreCase("date")
                                ||
                             metricDataType.equalsIgnoreCase("datetime")
                             ||
                             metricDataType.equalsIgnoreCase("time") )
                        {
                            // AB_ date and datetime metrics are bound as DATE. AB_ time metrics
                            // and all non-AB date, datetime and time metrics are bound as
                            // TIMESTAMP.
                            if ( newColumnName.startsWith("AB_")
                                    &&
                                   ( metricDataType.equalsIgnoreCase("date") 
                                       ||
                                     metricDataType.equalsIgnoreCase("datetime")
                                   )
                                 )
                            {
                                // For a metric present in both versions the old value is copied.
                                // The default is used only when the old value is NULL, the new
                                // version makes the metric required, and a default is defined. An
                                // optional NULL stays NULL, or becomes the AB default for an AB_
                                // date column.
                                if ( oldMetric != null ) // old metric/instance parent not new to the new model version
                                {
                                    Object theValue = rs.getObject(oldColumnName);
                                    if ( theValue == null
                                            &&
                                         ((MetricType)newMetric).isValueRequired() 
                                            &&
                                         defaultValue != null )
                                    {
                                        try 
                                        {
                                            Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, true);
                                            // The year flag from the default is passed on, so a
                                            // SQL Server value moved to year 1900 is bound with
                                            // the GMT calendar.
                                            insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.DATE, true, ((Boolean) retVal[1]).booleanValue());
                                        }
                                        catch (DataAccessException e) 
                                        {
                                            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1608", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                            if (logger.isLoggable(WsLevel.SEVERE)) {
                                                logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                            }
                                            throw e;
                                        }
                                    }
                                    else
                                    {
                                        // The value is read with the local calendar and passed
                                        // with useServerTZ set and no year change.
                                        // insertOneColumnValueIntoPreparedStmt therefore binds it
                                        // in the JVM's default zone as well.
                                        insertOneColumnValueIntoPreparedStmt(rs.getDate(oldColumnName, localCalendar), psInsert, newColumnName, Types.DATE, true, false);
                                    }
                                }
                                else // new metric/instance parent
                                {
                                    insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.DATE, true, ((Boolean) value[1]).booleanValue());
                                }
                            }
                            else if ( newColumnName.startsWith("AB_")
                                     &&
                                     metricDataType.equalsIgnoreCase("time") )
                            {
                                if ( oldMetric != null ) // old metric/instance parent not new to the new model version
                                {
                                    Object theValue = rs.getObject(oldColumnName);
                                    if ( theValue == null
                                            &&
                                         ((MetricType)newMetric).isValueRequired() 
                                            &&
                                         defaultValue != null )
                                    {
                                        try 
                                        {
                                            Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, true);
                                            insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.TIMESTAMP, true, ((Boolean) retVal[1]).booleanValue());
                                        }
                                        catch ( DataAccessException e ) 
                                        {
                                            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1645", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                            if (logger.isLoggable(WsLevel.SEVERE)) {
                                                logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                            }
                                            throw e;
                                        }
                                    }
                                    else
                                    {
                                        insertOneColumnValueIntoPreparedStmt(rs.getTimestamp(oldColumnName, localCalendar), psInsert, newColumnName, Types.TIMESTAMP, true, false);
                                    }
                                }
                                else // new metric/instance parent
                                {
                                    insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.TIMESTAMP, true, ((Boolean) value[1]).booleanValue());
                                }
                            }
                            else // a non-AB date, datetime or time metric
                            {                                
                                if ( oldMetric != null ) // old metric/instance parent not new to the new model version
                                {
                                    Object theValue = rs.getObject(oldColumnName);
                                    if ( theValue == null
                                            &&
                                         ((MetricType) newMetric).isValueRequired() 
                                            &&
                                         defaultValue != null )
                                    {
                                        try 
                                        {
                                            Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                            insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.TIMESTAMP, false, ((Boolean) retVal[1]).booleanValue());
                                        }
                                        catch (DataAccessException e) 
                                        {
                                            FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1212", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                            if (logger.isLoggable(WsLevel.SEVERE)) {
                                                logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                            }
                                            throw e;
                                        }
                                    }
                                    else
                                    {
                                        // Non-AB date, datetime and time values are read in GMT
                                        // and written in GMT (useServerTZ false), the same
                                        // convention as CREATION_TIME.
                                        insertOneColumnValueIntoPreparedStmt(rs.getTimestamp(oldColumnName, gmtCalendar), psInsert, newColumnName, Types.TIMESTAMP, false, false);
                                    }
                                }
                                else // new metric/instance parent
                                {
                                    insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.TIMESTAMP, false, ((Boolean) value[1]).booleanValue());
                                }
                            }
                        }
                        else if ( metricDataType.equalsIgnoreCase("decimal") )
                        {
                            if ( oldMetric != null ) // old instance parent
                            {
                                Object theValue = rs.getObject(oldColumnName);
                                if ( theValue == null 
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    try 
                                    {
                                        Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                        insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.DOUBLE, false, false);                                    
                                    }
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1245", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                        }
                                        throw e;
                                    }
                                }
                                else
                                {
                                    // getDouble returns 0 for SQL NULL, so the NULL test on
                                    // getObject must come first. Otherwise an old NULL would be
                                    // stored as 0.
                                    if ( rs.getObject(oldColumnName) != null )
                                    {
                                        insertOneColumnValueIntoPreparedStmt(new Double(rs.getDouble(oldColumnName)), psInsert, newColumnName, Types.DOUBLE, false, false);                                                                        
                                    }
                                    else
                                    {
                                        insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.DOUBLE, false, false);
                                    }
                                }
                            }
                            else // new instance parent
                            {
                                insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.DOUBLE, false, false);
                            }
                        }
                        else if ( metricDataType.equalsIgnoreCase("integer") )
                        {
                            if ( oldMetric != null ) // old instance parent
                            {
                                Object theValue = rs.getObject(oldColumnName);
                                if ( theValue == null 
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    try 
                                    {
                                        Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                        insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.INTEGER, false, false);                                    
                                    } 
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1280", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                        }
                                        throw e;
                                    }
                                }
                                else
                                {
                                    // Same order as for decimals: getLong would turn NULL into 0.
                                    if ( rs.getObject(oldColumnName) != null )
                                    {
                                        insertOneColumnValueIntoPreparedStmt(new Long(rs.getLong(oldColumnName)), psInsert, newColumnName, Types.INTEGER, false, false);                                                                        
                                    }
                                    else
                                    {
                                        insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.INTEGER, false, false);
                                    }
                                }
                            }
                            else // new instance parent
                            {
                                insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.INTEGER, false, false);
                            }
                        }
                        else if ( metricDataType.equalsIgnoreCase("boolean") )
                        {
                            if ( oldMetric != null )   // old instance parent
                            {
                                Object theValue = rs.getObject(oldColumnName);
                                if ( theValue == null
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    try 
                                    {
                                        Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                        insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.SMALLINT, false, false);                                    
                                    } 
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1315", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                        }
                                        throw e;
                                    }
                                }
                                else
                                {
                                    if ( rs.getObject(oldColumnName) != null )
                                    {
                                        // getBoolean would read NULL as false, hence the getObject
                                        // test above. The Boolean is bound with setBoolean into
                                        // the SMALLINT column.
                                        insertOneColumnValueIntoPreparedStmt(rs.getBoolean(oldColumnName), psInsert, newColumnName, Types.SMALLINT, false, false);                                                                        
                                    }
                                    else
                                    {
                                        insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.SMALLINT, false, false);
                                    }
                                }
                            }
                            else // new instance parent
                            {
                                insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.SMALLINT, false, false);
                            }
                        }
                        else if ( metricDataType.equalsIgnoreCase("string") )
                        {
                            if ( oldMetric != null ) // old instance parent
                            {
                                String value2 = rs.getString(oldColumnName);
                                if ( value2 == null
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    // get default values from repository                                          
                                    try 
                                    {
                                        Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                        insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.VARCHAR, false, false);                                    
                                    } 
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1349", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                        }
                                        throw e;
                                    }
                                }
                                else if ( value2 != null )
                                {
                                    // metricLength exists only for metrics present in both
                                    // versions, which is also the only case that reaches this
                                    // branch. Index 0 is the new maximum length and index 1 the
                                    // old one; either is null when no maximum is set.
                                    Long[] intermediateValues = (Long[]) columnInfo.get("metricLength");
                                    Long newLength = intermediateValues[0];
                                    Long oldLength = intermediateValues[1];
                                    String value3 = rs.getString(oldColumnName);
                                    if ( ( newLength == null && oldLength != null )
                                            ||
                                         ( newLength != null && oldLength != null && newLength > oldLength ) )
                                    {
                                        // Truncate the value to the old maximum length
                                        try
                                        {
                                            // substring throws when the value is shorter than
                                            // oldLength, and the catch then keeps the value as
                                            // read.
                                            value3 = value3.substring(0, oldLength.intValue());
                                        }
                                        catch (IndexOutOfBoundsException iobe)
                                        {
                                            FFDCFilter.processException(iobe, getClass().getName(), "0006", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        }
                                    }
                                    insertOneColumnValueIntoPreparedStmt(value3, psInsert, newColumnName, Types.VARCHAR, false, false);
                                }
                                else
                                {
                                    insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.VARCHAR, false, false);
                                }
                            }
                            else    // new instance parent
                            {
                                insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.VARCHAR, false, false);                                    
                            }
                        }
                        else if ( metricDataType.equalsIgnoreCase("duration") )
                        {
                            if ( oldMetric != null ) // old instance parent
                            {
                                Object theValue = rs.getObject(oldColumnName);
                                if ( theValue == null
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    try 
                                    {
                                        Object[] retVal = tree.getDefaultValueForMetric(newColumnName, defaultValue, metricDataType, false);
                                        insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.BIGINT, false, false);                                    
                                    } 
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "1405", this, new Object[] { psInsert, rs, columnInfoList, mode, tree });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "insertValuesIntoPreparedStmt()", getXPathEvaluationFailedRollBackMessage(defaultValue));    
                                        }
                                        throw e;
                                    }
                                }
                                else
                                {
                                    if ( rs.getObject(oldColumnName) != null )
                                    {
                                        insertOneColumnValueIntoPreparedStmt(new Long(rs.getLong(oldColumnName)), psInsert, newColumnName, Types.BIGINT, false, false);                                                                        
                                    }
                                    else
                                    {
                                        insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.BIGINT, false, false);
                                    }
                                }
                            }
                            else // new instance parent
                            {
                                insertOneColumnValueIntoPreparedStmt(value[0], psInsert, newColumnName, Types.BIGINT, false, false);
                            }
                        }
                    }
                    else // column without a metric type, such as a timezone offset column
                    {
                        // Timezone offset entries carry no metricType. They are copied as BIGINT,
                        // and a metric new to this version gets NULL here.
                        if ( oldMetric != null )
                        {
                            if ( rs.getObject(oldColumnName) != null )
                            {
                                insertOneColumnValueIntoPreparedStmt(rs.getLong(oldColumnName), psInsert, newColumnName, Types.BIGINT, false, false);
                            }
                            else
                            {
                                insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.BIGINT, false, false);
                            }
                        }
                        else
                        {
                            insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.BIGINT, false, false);
                        }
                    }
                }
                else if ( newMetric instanceof CounterType ) 
                {
                    // manage COUNTER metric columns; a new counter gets the counter default value
                    if ( oldMetric == null )   // new counter
                    {
                        // A new counter starts at counterDefaultValue (0). An existing counter
                        // keeps its old value, NULL included.
                        insertOneColumnValueIntoPreparedStmt(counterDefaultValue, psInsert, newColumnName, Types.BIGINT, false, false);
                    }
                    else // existing counter
                    {                                        
                        if ( rs.getObject(oldColumnName) != null )
                        {
                            insertOneColumnValueIntoPreparedStmt(new Long(rs.getLong(oldColumnName)), psInsert, newColumnName, Types.BIGINT, false, false);                                                                        
                        }
                        else
                        {
                            insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.BIGINT, false, false);
                        }
                    }
                }
                else if ( newMetric instanceof TriggerType )
                {
                    // manage Trigger LE, NE and DT columns
                    if ( newColumnName.startsWith("LE") ) // LE
                    {
                        // LE is set to triggerLEDefaultvalue (0) when the column is new or the row
                        // comes from a DMS target table.
                        if ( oldColumnName == null
                                ||
                             mode.equals(INSTANCE_FROM_DMSTARGET) )
                        {
                            insertOneColumnValueIntoPreparedStmt(triggerLEDefaultvalue, psInsert, newColumnName, Types.BIGINT, false, false);
                        }
                        else // existing trigger column
                        {
                            if ( rs.getObject(oldColumnName) != null )
                            {
                                insertOneColumnValueIntoPreparedStmt(new Long(rs.getLong(oldColumnName)), psInsert, newColumnName, Types.BIGINT, false, false);                                                                        
                            }
                            else
                            {
                                insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.BIGINT, false, false);
                            }
                        }
                    }
                    else if ( newColumnName.startsWith("NE") ) // NE
                    {
                        if ( oldColumnName == null 
                                ||
                             mode.equals(INSTANCE_FROM_DMSTARGET) )
                        {
                            // get default values from repository                         
                            Object[] retVal = tree.getDefaultValueForMetric(newColumnName, "dateTime('0001-01-01T00:00:00')", "datetime", false);
                            // The NE default is fetched through the tree cache under this column's
                            // name, so every row of this tree reuses one evaluation, including its
                            // SQL Server year flag.
                            insertOneColumnValueIntoPreparedStmt(retVal[0], psInsert, newColumnName, Types.TIMESTAMP, false, ((Boolean) retVal[1]).booleanValue());
                        }
                        else // existing trigger column
                        {
                            insertOneColumnValueIntoPreparedStmt(rs.getTimestamp(oldColumnName, gmtCalendar), psInsert, newColumnName, Types.TIMESTAMP, false, false);
                        }
                    }
                    else if ( newColumnName.startsWith("DT") ) // DT
                    {
                        if ( oldColumnName == null 
                                ||
                             mode.equals(INSTANCE_FROM_DMSTARGET) )
                        {
                            insertOneColumnValueIntoPreparedStmt(null, psInsert, newColumnName, Types.TIMESTAMP, false, false);
                        }
                        else // existing trigger column
                        {
                            insertOneColumnValueIntoPreparedStmt(rs.getTimestamp(oldColumnName, gmtCalendar), psInsert, newColumnName, Types.TIMESTAMP, false, false);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Insert a value object into the archiving transaction prepared statement. This is a metric with
     * a specific datatype.
     *  
     * @param value the value to be processed
     * @param psInsert the prepared InsertStatement that needs to be populated. It will not
     *            be closed by this method.
     * @param newColumnName name of the metric column
     * @param clientJDBCType JDBC type corresponding to java.sql.Types for an inserted column
     * @param useServerTZ indicating whether inserted value is to be saved as server time zone or not 
     * @param yearChangedForSQLServer indicating whether the year was changed from 1 to 1900 in converting a timestamp (SQLServer only)
     * @throws SQLException
     */
    private void insertOneColumnValueIntoPreparedStmt(Object value, PreparedStatement psInsert, String newColumnName, 
                                                      int clientJDBCType, boolean useServerTZ, Boolean yearChangedForSQLServer) throws SQLException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", "Entry: insertIndex=" + insertSQLParmIndex + " value=" + value + " newColumnName=" + newColumnName + " columnType=" + clientJDBCType + " useServerTimezone=" + useServerTZ + " yearChangedForSQLServer=" + yearChangedForSQLServer);
        }

        // A NULL is never written to an AB_ date or timestamp column. Those columns get the fixed
        // AB default for the database kind, bound with the GMT calendar. Every other NULL is bound
        // as a typed NULL of clientJDBCType.
        if ( value == null )
        {
            // Final check to see if the value is a AB column in a date or datetime
            if ( newColumnName.startsWith("AB_") 
                    &&
                 clientJDBCType == java.sql.Types.TIMESTAMP )
            {
                Timestamp ts = getABDefaultTimestamp();

                // insert the generated column                                       
                psInsert.setTimestamp(insertSQLParmIndex, ts, gmtCalendar);
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", 
                                "Set parameter: index=" + insertSQLParmIndex + " value=" + ts.toString() + " columnName=" + newColumnName
                                    +" type=" + getParameterTypeName(psInsert, insertSQLParmIndex));
                }
            }
            else if ( newColumnName.startsWith("AB_") 
                    &&
                      clientJDBCType == java.sql.Types.DATE )
            {
                Date gDate = getABDefaultDate();
                
                // insert the generated column                                       
                psInsert.setDate(insertSQLParmIndex, gDate, gmtCalendar);
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", 
                                "Set parameter: index=" + insertSQLParmIndex + " value=" + gDate.toString() + " columnName=" + newColumnName
                                    +" type=" + getParameterTypeName(psInsert, insertSQLParmIndex));
                }
            }
            else
            {
                psInsert.setNull(insertSQLParmIndex, clientJDBCType);
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", 
                                "Set parameter: index=" + insertSQLParmIndex + " value=NULL columnName=" + newColumnName
                                    +" type=" + getParameterTypeName(psInsert, insertSQLParmIndex));
                }
            } 
            insertSQLParmIndex++;
            return;
        }

        // The value's class must match clientJDBCType, or the cast below throws. INTEGER and
        // BIGINT need a Long, VARCHAR a String, DOUBLE a Double, SMALLINT a Boolean, DATE a
        // java.sql.Date and TIMESTAMP a Timestamp. A long argument is autoboxed to Long on the way
        // in.
        switch ( clientJDBCType ) 
        {
            case java.sql.Types.INTEGER: 
            case java.sql.Types.BIGINT:
                psInsert.setLong(insertSQLParmIndex, ((Long) value).longValue());
                break;
            case java.sql.Types.VARCHAR:
                psInsert.setString(insertSQLParmIndex, ((String) value));
                break;
            case java.sql.Types.DOUBLE:
                psInsert.setDouble(insertSQLParmIndex, ((Double) value).doubleValue());
                break;
            case java.sql.Types.SMALLINT:
                psInsert.setBoolean(insertSQLParmIndex, ((Boolean) value).booleanValue());
                break;
            case java.sql.Types.DATE:
                // With useServerTZ false the value is bound in GMT. With useServerTZ true it is
                // bound in the JVM's default zone. The exception is a value that had the SQL
                // Server year-1 adjustment, which was made on a GMT calendar and so must also be
                // bound in GMT.
                if ( !useServerTZ ) 
                {
                    psInsert.setDate(insertSQLParmIndex, (Date) value, gmtCalendar);
                }
                else if ( yearChangedForSQLServer.booleanValue() == true ) // year was changed for SQLServer 
                {                    
                    psInsert.setDate(insertSQLParmIndex, (Date) value, gmtCalendar); // requires GMT calendar
                }
                else // All other values
                {                    
                    psInsert.setDate(insertSQLParmIndex, (Date) value); // no GMT calendar is used                    
                }
                break;
            case java.sql.Types.TIMESTAMP:
                // Same calendar rule as for DATE: GMT unless useServerTZ is set, and GMT again
                // when the SQL Server year was changed.
                if ( !useServerTZ )
                {
                    psInsert.setTimestamp(insertSQLParmIndex, (Timestamp) value, gmtCalendar);
                }
                else if ( yearChangedForSQLServer.booleanValue() == true ) // year was changed for SQLServer
                {
                    psInsert.setTimestamp(insertSQLParmIndex, (Timestamp) value, gmtCalendar); // requires GMT calendar
                }
                else // All other values
                {
                    psInsert.setTimestamp(insertSQLParmIndex, (Timestamp) value); // requires no_GMT calendar
                }
                break;
            default:
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", "Exit: Invalid columnType: " + clientJDBCType);
                }
                return;
        }
        // logging for debug purposes.            
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "insertOneColumnValueIntoPreparedStmt()", "Exit: Set parameter: insertIndex=" + insertSQLParmIndex + " value=" + value 
                                                                                             + " columnName=" + newColumnName
                                                                                             +" type=" + getParameterTypeName(psInsert, insertSQLParmIndex));
        }
        insertSQLParmIndex++;
    }

    /**
     * Gets the type name of a statement parameter for logging; null if it cannot be determined.
     */
    private String getParameterTypeName(PreparedStatement psInsert, int index)
    {
        // This is used only for trace output. Any failure yields null, so logging can never break
        // the insert.
        String parameterName = null;
        try 
        {
            ParameterMetaData pmd = psInsert.getParameterMetaData();
            parameterName = pmd.getParameterTypeName(index);
        } 
        catch (Exception e) 
        {
            FFDCFilter.processException(e, getClass().getName(), "0007", this, new Object[] { psInsert, index });
            parameterName = null;
        }
        return parameterName;
    }
    
    /**
     * Construct the insert SQL for the destination MC table.
     *  
     * @param columnInfoList - the list of columns in the old MC table
     * @param insertColumns - starting SQL with required columns
     * @param valueQs - ?'s within VALUES section of the insert sql
     * @return the insertSQL
     * @throws SQLException 
     * @throws DataAccessException 
     */
    private String constructInsertSQL(List<HashMap<String, Object>> columnInfoList, StringBuilder insertColumns, StringBuilder valueQs) throws SQLException, DataAccessException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "constructInsertSQL()", "Entry");
        }
        // Each entry appends one column name and one marker, in list order, so this same
        // columnInfoList also fixes the parameter order used in insertValuesIntoPreparedStmt. An
        // entry whose new column name is null gets neither a name nor a marker.
        Iterator<HashMap<String, Object>> iterator = columnInfoList.iterator();
        while (iterator.hasNext())
        {
            HashMap<String, Object> columnInfo = iterator.next();

            // Handle T1-T3 columns separately
            if ( columnInfo.containsKey(STOPWATCH_COLUMN_ARRAY) )
            {
                HashMap<String, Object>[] stopwatchColumnArray = (HashMap[]) columnInfo.get(STOPWATCH_COLUMN_ARRAY);
                HashMap<String, Object> t1ColumnInfo = stopwatchColumnArray[0];
                HashMap<String, Object> t2ColumnInfo = stopwatchColumnArray[1];
                HashMap<String, Object> t3ColumnInfo = stopwatchColumnArray[2];
                
                // T1 column
                String[] columnNames = (String[]) t1ColumnInfo.get("metricColumnName");
                insertColumns.append(", " + columnNames[1] );
                valueQs.append(",?" );

                // T2 column
                columnNames = (String[]) t2ColumnInfo.get("metricColumnName");
                insertColumns.append(", " + columnNames[1] );
                valueQs.append(",?" );
                
                // T3 column if needed
                if ( t3ColumnInfo != null )
                {
                    columnNames = (String[]) t3ColumnInfo.get("metricColumnName");
                    // T3 is appended only when the new version still accumulates. An old
                    // accumulated stopwatch that no longer accumulates has its T3 folded into T2
                    // instead.
                    if ( columnNames[1] != null ) // accumulated stopwatch in the new version
                    {
                        insertColumns.append(", " + columnNames[1] );
                        valueQs.append(",?" );
                    }
                }
            }
            else 
            {
                NamedElementType[] metricObjects = (NamedElementType[]) columnInfo.get(METRIC_OBJECT);
                NamedElementType newMetric = metricObjects[1];
                // for invalid metric types, do not append anything to the string
                if ( newMetric instanceof MetricType )
                {
                    String metricType = (String) columnInfo.get("metricType");
                    // Only MetricType entries of an invalid type are skipped. An entry with a null
                    // metricType, such as a timezone offset, still gets its column.
                    if ( metricType != null ) 
                    {
                        String metricDataType = MMUtilities.checkMetricDataTypeValidity(metricType);
                        if ( metricDataType.equalsIgnoreCase("invalid") ) 
                        {
                            continue;
                        }
                    }
                }
    
                String[] columnNames = (String[]) columnInfo.get("metricColumnName");
                if ( columnNames[1] != null ) // new column exists in the new version
                {
                    insertColumns.append(", " + columnNames[1] );
                    valueQs.append(",?" );
                }
            }
        }
        insertColumns.append(")");
        valueQs.append(")");
        // Example: with dbmsType 14, no transfer, no HIID columns and one metric column X, the
        // result is INSERT INTO S.T (PARENT_MCIID, CREATION_TIME, TERMINATION_TIME,
        // AB_CREATION_TIME, AB_TERMINATION_TIME, READY_FOR_DELETE, X) VALUES (?,?,?,?,?,?,?).
        String sql = insertColumns.toString() + valueQs.toString();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "constructInsertSQL()", "Exit: complete INSERT SQL: " + sql);
        }
        return sql;
    }

    /**
     * Add the value object into the lists for processing. This is a metric with
     * a specific datatype.
     *  
     * @param resultSet the resultSet to get the value from
     * @param valueAndTypeList the list that needs to add the data to
     * @param columnInfo - the HashMap of column info
     * @param stopwatchPart - the column info of the stopwatch part (T1, T2 or T3) to process
     * @param mode - move instance flag
     * @return for a stopwatch part, whether the column is excluded and its value; otherwise null
     * @throws SQLException
     * @throws DataAccessException 
     */
    private Object[] addColumnValueIntoValueAndTypeList(ResultSet resultSet, List<Object[]> valueAndTypeList, HashMap<String, Object> columnInfo,
                                                        HashMap stopwatchPart, String mode) throws SQLException, DataAccessException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "addColumnValueIntoValueAndTypeList()", "Entry");
        }

        if ( columnInfo == null )
        {
            return null;
        }
        Object[] retVal = null;
        
        boolean excludeColumnFromSQL = false;
        Object[] valueAndType = new Object[4];
        Object value = null;

        // Handle T1-T3 columns separately
        if ( columnInfo.containsKey(STOPWATCH_COLUMN_ARRAY)
                &&
             stopwatchPart != null )
        {
            HashMap<String, Object>[] stopwatchColumnArray = (HashMap[]) columnInfo.get(STOPWATCH_COLUMN_ARRAY);
            HashMap<String, Object> t1ColumnInfo = stopwatchColumnArray[0];
            HashMap<String, Object> t2ColumnInfo = stopwatchColumnArray[1];
            HashMap<String, Object> t3ColumnInfo = stopwatchColumnArray[2];

            String[] columnNames = (String[]) stopwatchPart.get("metricColumnName");
            String oldColumnName = columnNames[0];
            String newColumnName = columnNames[1];

            retVal = new Object[2];
            if ( stopwatchPart == t1ColumnInfo )
            {
                // insert the T1 column value
                valueAndType[0] = Types.TIMESTAMP;                            
                if ( oldColumnName == null ) // New stopwatch
                {
                    valueAndType[1] = getValueFromXPathExpression("dateTime('0001-01-01T00:00:00')", "datetime", false)[0];
                }
                else // grab the old T1 value
                {
                    valueAndType[1] = resultSet.getTimestamp(oldColumnName, gmtCalendar);                                
                }
                
                retVal[0] = excludeColumnFromSQL;
                retVal[1] = valueAndType[1];
            }
            else if ( stopwatchPart == t2ColumnInfo )
            {
                // set a new T2 value to zero; the old T2 value is used otherwise
                valueAndType[0] = Types.BIGINT;
                if ( oldColumnName == null ) // This is a new stopwatch
                {
                    value = new Long("0");
                }
                else
                {
                    value = new Long(resultSet.getLong(oldColumnName));
                }
                valueAndType[1] = value;
                
                retVal[0] = excludeColumnFromSQL;
                retVal[1] = valueAndType[1];
            }
            else if ( stopwatchPart == t3ColumnInfo )
            {
                valueAndType[0] = Types.BIGINT;                            
                if ( oldColumnName == null ) // This is a new accumulated stopwatch
                {
                    value = new Long("0");
                }
                else
                {
                    if ( newColumnName == null ) // an old stopwatch but not accumulated anymore
                    {
                        excludeColumnFromSQL = true;
                    }
                    value = new Long(resultSet.getLong(oldColumnName));                                                                
                }
                valueAndType[1] = value;                                                           

                retVal[0] = excludeColumnFromSQL;
                retVal[1] = valueAndType[1];
            }
        }
        else
        {
            // grab the names
            String[] columnNames = (String[]) columnInfo.get("metricColumnName");
            String oldColumnName = columnNames[0]; // old column name, or NULL if new metric/parent
            String newColumnName = columnNames[1]; // new column name

            // grab the versionedNE representing this column from both old and new versions
            NamedElementType[] metricObjects = (NamedElementType[]) columnInfo.get(METRIC_OBJECT);
            NamedElementType oldMetric = metricObjects[0];
            NamedElementType newMetric = metricObjects[1];

            // manage metric columns
            if ( newMetric instanceof MetricType )
            {
                String metricType = (String) columnInfo.get("metricType");

                // column without a metric type, such as a timezone offset column
                if ( metricType == null )
                {
                    valueAndType[0] = Types.BIGINT;
                    if ( oldMetric != null )
                    {
                        if ( resultSet.getObject(oldColumnName) != null )
                        {
                            valueAndType[1] = resultSet.getLong(oldColumnName);
                        }
                        else
                        {
                            valueAndType[1] = null;
                        }
                    }
                    valueAndTypeList.add(valueAndType);
                    return null;
                }

                // Get default values from the new model version
                if ( metricType != null )
                {
                    String dataType = MMUtilities.checkMetricDataTypeValidity(metricType);
                    if ( dataType.equalsIgnoreCase("invalid") ) 
                    {
                        if (logger.isLoggable(WsLevel.FINEST)) {
                            logger.logp(WsLevel.FINEST, CLASSNAME, "addColumnValueIntoValueAndTypeList()", "Exit: retVal=" + null);
                        }
                        return null;
                    }

                    String defaultValue = (String) columnInfo.get("defaultValue");

                    if ( oldMetric == null
                             &&
                         defaultValue != null )
                                              
                    {
                        // get default values from repository
                        try 
                        {
                            if ( newColumnName.startsWith("AB_") )
                            {
                                Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, true);
                                value = theValue[0];
                                
                                valueAndType[2] = Boolean.TRUE;
                                valueAndType[3] = theValue[1];
                            }
                            else
                            {
                                Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                value = theValue[0];
                            }
                        } 
                        catch (DataAccessException e) 
                        {
                            FFDCFilter.processException(e, "MoveInstanceUtil::addColumnValueIntoValueAndTypeList", "1648", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                            if ( ((MetricType)newMetric).isValueRequired() )
                            {
                                FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0008", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                if (logger.isLoggable(WsLevel.SEVERE)) {
                                    logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));                            
                                }
                                throw e;
                            }
                            else    // XPath evaluation failed for a value not required, so just log an error but return a null type
                            {
                                if (logger.isLoggable(WsLevel.SEVERE)) {
                                    logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedUseNullMessage(defaultValue));                            
                                }
                                value = null;
                            }
                        }
                    }
                    else // new metric without default value or old instance parent
                    {
                        value = null;
                    }

                    // insert the metric value
                    if ( dataType.equalsIgnoreCase("date")
                            ||
                         dataType.equalsIgnoreCase("datetime")
                         ||
                         dataType.equalsIgnoreCase("time") )
                    {
                        if ( newColumnName.startsWith("AB_")
                                &&
                               ( dataType.equalsIgnoreCase("date") 
                                   ||
                                 dataType.equalsIgnoreCase("datetime")
                                   )
                             )
                        {
                            // insert the defined default value into the AB column
                            valueAndType[0] = Types.DATE;                            
                            if ( oldMetric != null ) // old instance parent
                            {
                                valueAndType[1] = resultSet.getDate(oldColumnName, localCalendar);
                            }
                            else // new instance parent
                            {
                                valueAndType[1] = value;
                            }
                            // indicate that the server time zone is used
                            valueAndType[2] = Boolean.TRUE;
                        }
                        else if ( newColumnName.startsWith("AB_")
                                 &&
                                 dataType.equalsIgnoreCase("time") )
                        {
                            // insert the defined default value into the AB column
                            valueAndType[0] = Types.TIMESTAMP;                            
                            if ( oldMetric != null ) // old instance parent
                            {
                                valueAndType[1] = resultSet.getTimestamp(oldColumnName, localCalendar);
                            }
                            else // new instance parent
                            {
                                valueAndType[1] = value;
                            }
                            // indicate that the server time zone is used
                            valueAndType[2] = Boolean.TRUE;
                        }
                        else
                        {
                            valueAndType[0] = Types.TIMESTAMP;                            
                            if ( oldMetric != null ) // old instance parent
                            {
                                value = resultSet.getObject(oldColumnName);
                                if ( value == null 
                                        &&
                                     ((MetricType) newMetric).isValueRequired()
                                        &&
                                     defaultValue != null )
                                {
                                    try 
                                    {
                                        Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                        value = theValue[0];
                                    } 
                                    catch (DataAccessException e) 
                                    {
                                        FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0009", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                        if (logger.isLoggable(WsLevel.SEVERE)) {
                                            logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                        }
                                        throw e;
                                    }
                                }
                                else
                                {
                                    value = resultSet.getTimestamp(oldColumnName, gmtCalendar);
                                }
                            }
                            valueAndType[1] = value;
                        }
                    }
                    else if ( dataType.equalsIgnoreCase("decimal") )
                    {
                        valueAndType[0] = Types.DOUBLE;                            
                        if ( oldMetric != null ) // old instance parent
                        {
                            value = resultSet.getObject(oldColumnName);
                            if ( value == null 
                                    &&
                                 ((MetricType) newMetric).isValueRequired()
                                    &&
                                 defaultValue != null )
                            {
                                try 
                                {
                                    Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                    value = theValue[0];
                                } 
                                catch (DataAccessException e) 
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0010", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                    }
                                    throw e;
                                }
                            }
                            else if ( value != null ) 
                            {
                                value = new Double(resultSet.getDouble(oldColumnName));
                            }
                        }
                        valueAndType[1] = value;
                    }
                    else if ( dataType.equalsIgnoreCase("integer") )
                    {
                        valueAndType[0] = Types.INTEGER;                            
                        if ( oldMetric != null ) // old instance parent
                        {
                            value = resultSet.getObject(oldColumnName);
                            if ( value == null 
                                    &&
                                 ((MetricType) newMetric).isValueRequired()
                                    &&
                                 defaultValue != null )
                            {
                                try 
                                {
                                    Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                    value = theValue[0];
                                } 
                                catch (DataAccessException e) 
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0011", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                    }
                                    throw e;
                                }
                            }
                            else if ( value != null ) 
                            {
                                value = new Long(resultSet.getLong(oldColumnName));
                            }
                        }
                        valueAndType[1] = value;
                    }
                    else if ( dataType.equalsIgnoreCase("boolean") )
                    {
                        valueAndType[0] = Types.SMALLINT;                            
                        if ( oldMetric != null ) // old instance parent
                        {
                            value = resultSet.getObject(oldColumnName);
                            if ( value == null 
                                    &&
                                 ((MetricType) newMetric).isValueRequired()
                                    &&
                                 defaultValue != null )
                            {
                                try 
                                {
                                    Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                    value = theValue[0];
                                } 
                                catch (DataAccessException e) 
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0012", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                    }
                                    throw e;
                                }
                            }
                            else if ( value != null ) 
                            {
                                value = resultSet.getBoolean(oldColumnName);
                            }
                        }
                        valueAndType[1] = value;
                    }
                    else if ( dataType.equalsIgnoreCase("string") )
                    {
                        valueAndType[0] = Types.VARCHAR;                            
                        if ( oldMetric != null ) // old instance parent
                        {
                            value = resultSet.getString(oldColumnName);
                            if ( value == null 
                                    &&
                                 ((MetricType) newMetric).isValueRequired()
                                    &&
                                 defaultValue != null )
                            {
                                try 
                                {
                                    Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                    value = theValue[0];
                                } 
                                catch (DataAccessException e) 
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0013", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                    }
                                    throw e;
                                }
                            }
                            else if ( value != null )
                            {
                                Long[] intermediateValues = (Long[]) columnInfo.get("metricLength");
                                Long newLength = intermediateValues[0];
                                Long oldLength = intermediateValues[1];

                                value = resultSet.getString(oldColumnName);
                                if ( ( newLength == null && oldLength != null )
                                        ||
                                     ( newLength != null && oldLength != null && newLength > oldLength ) )
                                {
                                    // Truncate the value to the old maximum length
                                    try
                                    {
                                        value = ((String) value).substring(0, oldLength.intValue());
                                    }
                                    catch (IndexOutOfBoundsException iobe)
                                    {
                                        FFDCFilter.processException(iobe, getClass().getName(), "0014", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    }
                                }
                            }
                        }
                        valueAndType[1] = value;
                    }
                    else if ( dataType.equalsIgnoreCase("duration") )
                    {
                        valueAndType[0] = Types.BIGINT;                            
                        if ( oldMetric != null ) // old instance parent
                        {
                            value = resultSet.getObject(oldColumnName);
                            if ( value == null 
                                    &&
                                 ((MetricType) newMetric).isValueRequired()
                                    &&
                                 defaultValue != null )
                            {
                                try 
                                {
                                    Object[] theValue = getValueFromXPathExpression(defaultValue, dataType, false);
                                    value = theValue[0];
                                } 
                                catch (DataAccessException e) 
                                {
                                    FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.MoveInstanceUtil.addColumnValueIntoValueAndTypeList", "0015", this, new Object[] { resultSet, valueAndTypeList, columnInfo, stopwatchPart, mode });
                                    if (logger.isLoggable(WsLevel.SEVERE)) {
                                        logger.logp(WsLevel.SEVERE, CLASSNAME, "addColumnValueIntoValueAndTypeList()", getXPathEvaluationFailedRollBackMessage(defaultValue));
                                    }
                                    throw e;
                                }
                            }
                            else if ( value != null ) 
                            {
                                value = new Long(resultSet.getLong(oldColumnName));
                            }
                        }
                        valueAndType[1] = value;
                    }
                }
            }
            else if ( newMetric instanceof CounterType )
            {
                valueAndType[0] = Types.BIGINT;                            

                // manage COUNTER metric columns; a new counter is set to zero
                if ( oldMetric == null ) // new counter
                {
                    value = new Long("0");
                }
                else if ( resultSet.getObject(oldColumnName) != null ) // existing counter
                {
                    value = new Long(resultSet.getLong(oldColumnName));
                }
                valueAndType[1] = value;                                                           
            }
            else if ( newMetric instanceof TriggerType )
            {
                // manage trigger LE and NE columns
                if ( newColumnName.startsWith("LE") ) // LE
                {
                    valueAndType[0] = Types.BIGINT;                            
                    if ( oldColumnName == null 
                            ||
                         mode.equals(INSTANCE_FROM_DMSTARGET) )
                    {
                        value = new Long("0");
                    }
                    else // existing trigger column
                    {
                        if ( resultSet.getObject(oldColumnName) != null )
                        {
                            value = new Long(resultSet.getLong(oldColumnName));
                        }
                    }
                    valueAndType[1] = value;
                }
                else if ( newColumnName.startsWith("NE") ) // NE
                {
                    valueAndType[0] = Types.TIMESTAMP;                            
                    if ( oldColumnName == null 
                            ||
                         mode.equals(INSTANCE_FROM_DMSTARGET) )
                    {
                        valueAndType[1] = getValueFromXPathExpression("dateTime('0001-01-01T00:00:00')", "datetime", false)[0];
                    }
                    else // existing trigger column
                    {
                        valueAndType[1] = resultSet.getTimestamp(oldColumnName, gmtCalendar);                                
                    }
                }
            }
        }

        if ( !excludeColumnFromSQL )
        {
            valueAndTypeList.add(valueAndType);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "addColumnValueIntoValueAndTypeList()", "Exit: retVal=" + retVal);
        }
        return retVal;
    }

    /**
     * Evaluate an XPath expression and convert its result to a java value for the metric data type.
     * 
     * @param xpathValue - the xpath expression to be processed
     * @param metricDataType the data type name of the metric
     * @param isABDateTimeColumn indicating whether the column is an Async/Bidir Date/DateTime column
     * 
     * @return an array containing the java value and whether the year was changed for SQLServer
     * @throws DataAccessException when an XPath expression evaluation fails
     * 
     */
    private Object[] getValueFromXPathExpression(String xpathValue, String metricDataType, boolean isABDateTimeColumn) throws DataAccessException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getValueFromXPathExpression()", "Entry: xpathValue=" + xpathValue + " metricDataType=" + metricDataType + " isABDateTimeColumn=" + isABDateTimeColumn);
        }
        
        // The method returns {value, yearChanged}. value is null when the expression yields an
        // empty sequence or a result whose XPath type does not fit metricDataType, for example a
        // string for an integer metric. yearChanged is TRUE only after the SQL Server year-1
        // adjustment.
        Boolean yearChangedForSQLServer = Boolean.FALSE;
        Object[] value = null;
        Object v = null;

        // get the value representing the xpathValue
        Value xpathValueObj = XPathExpressionEval.getDEFAULT().getXPathExpressionResult(connection, xpathValue, 
                convertModelIdToReposStyle(modelId), versionNew).getValue();

        // logging for debug
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getValueFromXPathExpression()", "XPath value after evaluation: " + xpathValueObj);
        }
        
        // get the xpath representation of the expression        
        Item item = (xpathValueObj.isEmptySequence() ? null : xpathValueObj.getItems().get(0));
        if (item != null) 
        {
            if (item instanceof XsString && metricDataType.equalsIgnoreCase("string")) {
                v = ((XsString)item).getCanonicalRepresentation();
            }
            else if (item instanceof XsBoolean && metricDataType.equalsIgnoreCase("boolean")) { 
                if(((XsBoolean)item).getValue()) { 
                    v = Boolean.TRUE;
                } 
                else { 
                    v = Boolean.FALSE;
                } 
            } 
            else if (item instanceof XsInteger && (metricDataType.equalsIgnoreCase("integer")
                                                    ||
                                                     metricDataType.equalsIgnoreCase("COUNTER"))) {
                v = new Long(((XsInteger)item).getValue().longValue()); 
            } 
            else if (item instanceof XsInteger && metricDataType.equalsIgnoreCase("decimal")) { 
                v = new Double(((XsInteger)item).getValue().doubleValue()); 
            } 
            else if (item instanceof XsDecimal && (metricDataType.equalsIgnoreCase("integer") 
                                                       ||
                                                       metricDataType.equalsIgnoreCase("COUNTER"))) {
                // longValue() drops any fraction, so a decimal default of 2.7 for an integer or
                // counter metric is stored as 2.
                v = new Long(((XsDecimal)item).getValue().longValue()); 
            } 
            else if (item instanceof XsDecimal && metricDataType.equalsIgnoreCase("decimal")) { 
                v = new Double(((XsDecimal)item).getValue().doubleValue()); 
            } 
            else if (item instanceof XsDateTime && metricDataType.equalsIgnoreCase("datetime")) { 
                Date dt = null;
                
                // An AB_ column gets a java.sql.Date at the same point in time, and other columns
                // get a Timestamp. Both go through the SQL Server year check, and the pair that
                // check returns is used in place of the one built at the end.
                if ( isABDateTimeColumn )
                {
                    dt = new Date(((XsDateTime)item).getPointOnTimeline().toLong());
                    value = convertDateForSQLServer(dt);
                }
                else
                {
                    v = ((XsDateTime)item).getTimestamp();
                    
                    value = convertTimestampForSQLServer((Timestamp) v);
                }
            } 
            else if (item instanceof XsDate && metricDataType.equalsIgnoreCase("date")) 
            { 
                // Shift the starting instant of the date by its timezone (if any) and by 12 hours, then convert it to GMT
                XsDuration timezoneDuration = ((XsDate) item).getTimezoneAsXsDuration();
                XsDateTime inTimezone;
                // The value is moved to midday before it is converted to GMT. That leaves twelve
                // hours either way, so a zone offset of up to twelve hours keeps the stored value
                // on the same calendar day.
                if ( timezoneDuration != null )
                {
                    inTimezone = ((XsDate)item).getStartingInstant().add(timezoneDuration).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
                }
                else 
                {
                    inTimezone = ((XsDate)item).getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
                }
                
                if ( isABDateTimeColumn )
                {
                    v = new Date(inTimezone.getPointOnTimeline().toLong());
                    value = convertDateForSQLServer((Date) v);
                }
                else
                {
                    v = inTimezone.getTimestamp();
                    value = convertTimestampForSQLServer((Timestamp) v);
                }
            } 
            else if (item instanceof XsTime && metricDataType.equalsIgnoreCase("time")) {
                v = ((XsTime)item).getTimestamp(); 
                value = convertTimestampForSQLServer((Timestamp) v);
            } 
            else if (item instanceof XsDuration && (metricDataType.equalsIgnoreCase("duration")
                                                    ||
                                                    metricDataType.equalsIgnoreCase("STOPWATCH-A")
                                                    ||
                                                    metricDataType.equalsIgnoreCase("STOPWATCH-NA"))) {
                // Durations and stopwatch defaults are stored as milliseconds. For example, a
                // one-minute duration becomes 60000.
                v = new Long(((XsDuration)item).getAsMillisecondsIfDayTimeDuration().toLong());
            }
        }      
            
        // add the calculated object into value array
        if ( value == null ) 
        {
            value = new Object[2];
            value[0] = v;
            value[1] = yearChangedForSQLServer;
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getValueFromXPathExpression()", "Exit: value=" + value[0] + " yearChangedForSQLServer=" + value[1]);
        }
        return value;
    }

    /**
     * Convert a Timestamp instance if the year of the Timestamp is '1' for SQLServer
     * 
     * @param date - a Timestamp instance in GMT
     * @return an array containing the timestamp and whether its year was changed
     */
    private Object[] convertTimestampForSQLServer(Timestamp date)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "Entry");
        }

        boolean yearChangedForSQLServer = false;
        // Only SQL Server (dbmsType 14) is adjusted. A value whose GMT year is 1 gets year 1900,
        // with month, day and time of day unchanged. For example 0001-01-01T00:00:00 GMT becomes
        // 1900-01-01T00:00:00 GMT and the returned flag is true, which makes the insert bind it
        // with the GMT calendar.
        if ( dbmsType == 14 )
        {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "This is SQLServer.");
            }
            if (logger.isLoggable(WsLevel.FINEST)) {                    
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "Timestamp from an XPath DateTime class:" + gmtDateFormat.format(date));
            }

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(date.getTime());  
            if (logger.isLoggable(WsLevel.FINEST)) {            
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "YEAR field: " + cal.get(Calendar.YEAR));
            }

            if ( cal.get(Calendar.YEAR) == 1 )
            {
                cal.set(Calendar.YEAR, 1900);
                date = new Timestamp(cal.getTimeInMillis());
                if (logger.isLoggable(WsLevel.FINEST)) {                    
                    logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "Timestamp after converting to year 1900:" + gmtDateFormat.format(date));
                }
                yearChangedForSQLServer = true;
            }
            else 
            {
                if (logger.isLoggable(WsLevel.FINEST)) {                    
                    logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "The year is not 0001. Timestamp is not changed");
                }
            }
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINEST)) {                    
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "Not SQLServer. Timestamp is not changed.");
            }
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "convertTimestampForSQLServer(Timestamp)", "Exit: yearChanged=" + yearChangedForSQLServer);
        }
        
        Object[] value = new Object[2];
        value[0] = date;
        value[1] = yearChangedForSQLServer;
        
        return value;
    }

    /**
     * Convert a Date instance if the year of the Date is '1' for SQLServer
     * 
     * @param date - a Date instance
     * @return an array containing the date and whether its year was changed
     */
    private Object[] convertDateForSQLServer(Date date)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "Entry");
        }

        boolean yearChangedForSQLServer = false;
        // This follows the same rule as convertTimestampForSQLServer, for the date values written
        // to AB_ columns.
        if ( dbmsType == 14 )
        {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "This is SQLServer.");
            }
            if (logger.isLoggable(WsLevel.FINEST)) {                    
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "Date from XPath Date class:" + gmtDateFormat.format(date));
            }

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeInMillis(date.getTime());  
            if (logger.isLoggable(WsLevel.FINEST)) {            
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "YEAR field: " + cal.get(Calendar.YEAR));
            }

            if ( cal.get(Calendar.YEAR) == 1 )
            {
                cal.set(Calendar.YEAR, 1900);
                date = new Date(cal.getTimeInMillis());
                if (logger.isLoggable(WsLevel.FINEST)) {                    
                    logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "Date after converting to year 1900:" + gmtDateFormat.format(date));
                }
                yearChangedForSQLServer = true;
            }
            else 
            {
                if (logger.isLoggable(WsLevel.FINEST)) {                    
                    logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "The year is not 0001. Date is not changed");
                }
            }
        }
        else
        {
            if (logger.isLoggable(WsLevel.FINEST)) {                    
                logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "Not SQLServer. Date is not changed.");
            }
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "convertDateForSQLServer(date)", "Exit: yearChanged=" + yearChangedForSQLServer);
        }
        
        Object[] value = new Object[2];
        value[0] = date;
        value[1] = yearChangedForSQLServer;
        
        return value;
    }

    /**
     * Return a Timestamp instance for an AB column of Timestamp or Date type with a default value
     * 
     * @return Timestamp instance for an AB column of date or datetime type with a default value
     */
    private Timestamp getABDefaultTimestamp()
    {
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultTimestamp()", "Entry");
        }

        Timestamp ts = null;
        
        // AB_ columns get one fixed default instant per database kind, with separate constants for
        // SQL Server.
        if ( dbmsType == 14 )
        {
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultTimestamp()", "This is SQLServer.");
            }
            ts = AB_DEFAULT_TIMESTAMP_SQLSERVER;
        }
        else
        {
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultTimestamp()", "Not SQLServer.");
            }
            ts = AB_DEFAULT_TIMESTAMP;
        }
        
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultTimestamp()", "Exit: retVal=" + ts);
        }
        return ts;
    }

    /**
     * Return a Date instance for an AB column of Date type with a default value
     * 
     * @return Date type instance for an AB column of date or datetime type with a default value
     */
    private Date getABDefaultDate()
    {
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultDate()", "Entry");
        }

        Date gDate = null;
        
        if ( dbmsType == 14 )
        {
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultDate()", "This is SQLServer.");
            }
            gDate = AB_DEFAULT_DATE_SQLSERVER;
        }
        else
        {
            if ( logger.isLoggable(WsLevel.FINEST) ) {
                logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultDate()", "Not SQLServer.");
            }
            
            gDate = AB_DEFAULT_DATE;
        }
    
        if ( logger.isLoggable(WsLevel.FINEST) ) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getABDefaultDate()", "Exit: retVal=" + gDate);
        }
        return gDate;
    }

    /**
     * Get the maximum MCIID in a new MC table
     * 
     * @param newMCTableName the new MC table
     * @return the maxiumum value of MCIID in the new MC table
     * @throws SQLException
     */
    private long getNewMCIIDFromNewVersionMCTable(String newMCTableName) throws SQLException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "Entry: newMCTableName=" + newMCTableName);
        }
        // The query yields a single row. On an empty table MAX is NULL, which getLong reads as 0;
        // -1 remains only if no row comes back at all.
        String sql = "SELECT MAX(MCIID) FROM " + newSchema + "." + newMCTableName;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "SQL to get new MCIID:" + sql);
        }
        
        // Execute the sql with a prepared statement to fetch 
        // the newly inserted record
        PreparedStatement ps = connection.prepareStatement(sql);
        ResultSet rs_64 = ps.executeQuery();
        long mcIID = -1;
        
        // If array has a element 
        if (rs_64.next()) {
            // the mciid of the inserted record
            mcIID = rs_64.getLong(1);
        }
        // close result sets, etc
        rs_64.close();
        ps.close();
        // Return 
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "Exit: retVal=" + mcIID);
        }
        return mcIID;
    }

    /**
     * Delete the list of moved instance records from the base MC table in the old model version.
     * 
     * @param movedInstanceSet - the set of movedInstance keys
     * @param oldMCTableName - the old model version MC table name
     * @throws SQLException
     */
    private void deleteInstancesFromOldMCTable(Set<Long> movedInstanceSet, String oldMCTableName) throws SQLException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "deleteInstancesFromOldMCTable(Set<Long> oldMciidList, String oldMCTableName)", "Entry: oldMCTableName=" + oldMCTableName);
        }
        
        // 1 - create IN () SQL
        String sqlInstStatement = "DELETE FROM " + oldSchema + "." + oldMCTableName + " WHERE MCIID IN (" + generateQsForINStatement(movedInstanceSet.size()) + ")";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "deleteInstancesFromOldMCTable(Set<Long> oldMciidList, String oldMCTableName)", "SQL to delete instance from old MC table:" + sqlInstStatement);
        }
        
        // 2 - Create a prepared statement.
        PreparedStatement ps = null;
        try 
        {
            ps = connection.prepareStatement(sqlInstStatement);

            // 3 - attach the instance id array to the statement
            Iterator<Long> iterator = movedInstanceSet.iterator();
            int parmNum = 1;
            while (iterator.hasNext()) 
            {
                ps.setLong(parmNum, iterator.next());
                parmNum++;
            }

            // 4 - execute the work
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            // The failure is recorded and rethrown so that the caller's rollback also undoes the
            // inserts already made for this batch.
            FFDCFilter.processException(e, getClass().getName(), "0016", this, new Object[] { movedInstanceSet, oldMCTableName });
            throw e;
        }
        finally
        {
            // 5 - clean-up
            if ( ps != null )
            {
                ps.close();
            }                                    
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "deleteInstancesFromOldMCTable(Set<Long> oldMciidList, String oldMCTableName)", "Exit");
        }
    }

    /**
     * Delete the list of moved instance records from the DMS target table in the old model version.
     * 
     * @param movedInstanceSet - the set of movedInstance keys
     * @param oldMC - the old model MC
     * @throws SQLException
     */
    private void deleteInstancesFromDMSTargetTable(Set<Long> movedInstanceSet, MonitoringContextType oldMC) throws SQLException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "deleteInstancesFromDMSTargetTable(Set<Long> oldMciidList, MonitoringContextType oldMC))", "Entry: oldMC=" + oldMC);
        }

        // 0 - get DMS target table name
        String dmsTargetTableName = getPersistentName(oldVersionNM, oldMC, "dms_target_table");
        
        // 1 - create IN () SQL
        String sqlInstStatement = "DELETE FROM " + oldSchema + "." + dmsTargetTableName + " WHERE MCIID IN (" + generateQsForINStatement(movedInstanceSet.size()) + ")";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "deleteInstancesFromDMSTargetTable(Set<Long> oldMciidList, MonitoringContextType oldMC))", "SQL to delete instance from DMS target table:" + sqlInstStatement);
        }
        
        // 2 - Create a prepared statement.
        PreparedStatement ps = null;
        try 
        {
            ps = connection.prepareStatement(sqlInstStatement);

            // 3 - attach the instance id array to the statement
            Iterator<Long> iterator = movedInstanceSet.iterator();
            int parmNum = 1;
            while (iterator.hasNext()) 
            {
                ps.setLong(parmNum, iterator.next());
                parmNum++;
            }

            // 4 - execute the work
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, getClass().getName(), "0017", this, new Object[] { movedInstanceSet, oldMC });
            throw e;
        }
        finally
        {
            // 5 - clean-up
            if ( ps != null )
            {
                ps.close();
            }                                    
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "deleteInstancesFromDMSTargetTable(Set<Long> oldMciidList, MonitoringContextType oldMC))", "Exit");
        }
    }
    
    /**
     * Insert a new instance into the DCL table of the new model version.
     * 
     * @param newMCIID MCIID of a new instance
     * @param readyForDelete flag indicating whether the instance is ready for delete
     * @param newMC the MC in the new model version
     * @throws SQLException
     */
    private void addNewInstanceIntoDCLTable(long newMCIID, int readyForDelete, MonitoringContextType newMC) throws SQLException
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", 
                        "Entry: newMciid=" + newMCIID + " readyForDelete=" + readyForDelete + " newMC=" + newMC);
        }

        // 0 - get DCL table name
        String dclTableName = getPersistentName(newVersionNM, newMC, "dms_change_log");

        // 1 - get the pre-complied SQL statement
        String insertSQL = "INSERT INTO " + newSchema + "." + dclTableName + " ( MCIID, MARKED_FOR_DELETE ) VALUES (?, ?)";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", 
                        "SQL to add new instance into DCL table:" + insertSQL);
        }
        
        // 1 - Create a prepared statement.
        PreparedStatement ps = null;
        try 
        {
            ps = connection.prepareStatement(insertSQL);

            // 3 - attach the instance id array to the statement
            ps.setLong(1, newMCIID);
            // MARKED_FOR_DELETE receives the instance's completed flag.
            ps.setInt(2, readyForDelete);

            // 4 - execute the work
            try
            {
                // A failed insert of the change-log row is recorded and ignored, so it cannot roll
                // back the moved instance. Only a failure to prepare the statement is rethrown.
                ps.executeUpdate();
            }
            catch (SQLException e2) 
            {
                // a failure in adding the record is ignored
                FFDCFilter.processException(e2, getClass().getName(), "0019", this, new Object[] { newMCIID, readyForDelete, newMC });
            }
        }
        catch (SQLException e)
        {
            FFDCFilter.processException(e, getClass().getName(), "0018", this, new Object[] { newMCIID, readyForDelete, newMC });
            throw e;
        }
        finally
        {
            // 5 - clean-up
            if ( ps != null )
            {
                ps.close();
            }                                    
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", "Exit");
        }
    }

    
    /**
     * Get MC tree to be moved for a given parent MC
     *  
     * @param oldMC the old parent MC of the MC tree
     * @param newMC the new parent MC of the MC tree
     * @return MCTree containing the oldMC, newMC and all of their children MCs to be moved
     */
    private MCTree getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)
    {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", "Entry: oldMC=" + oldMC.getId() + " newMC=" + newMC);
        }
        
        // 1 - create MCTree for the current MCs
        MCTree tree = new MCTree(oldMC, newMC, null);        
        // This builds the tree of child MCs to move under oldMC, depth first. A child that was
        // deleted or re-parented in the new version is left out together with its whole subtree,
        // and the status is set to 0 with a warning. The child list is set only when it is
        // non-empty, so getChildMCTreeList may return null.
        List<MCTree> children = new ArrayList<MCTree>();
        Iterator<?> iterator = oldMC.getMonitoringContext().iterator();
        while (iterator.hasNext()) 
        {
            MonitoringContextType childOldMC = (MonitoringContextType)iterator.next();
            
            // 2 - get the new MC, if there is one. Otherwise skip it
            MonitoringContextType childNewMC = getMCInNewVersion(childOldMC);
            
            // 2-1 - Skip the child MC if it was deleted or re-parented in the new version
            String msg = skipMCProcessing(childOldMC, childNewMC);
            if (msg != null) 
            {
                // Skip the MC move and set completion status
                setCompleteStatus(0, msg);
                continue;
            }
            if (logger.isLoggable(Level.FINEST)) {
                logger.logp(Level.FINEST, CLASSNAME, "getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", "Child MC to move: " + childOldMC.getId() + ", New child MC:" + childNewMC.getId());    
            }
            
            // 3 - recursively process child MCs and add them into the children list
            children.add( getChildMCTreeToMove(childOldMC, childNewMC) );
        }
        if ( !children.isEmpty() )
        {
            tree.setChildMCTreeList(children);
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit");        
        }
        return tree;
    }
    
    /**
     * Determines whether or not we should continue to process for this MC.
     * If the new MC is null, then that means the MC was deleted in the new version and 
     * therefore is not being processed.
     * Otherwise the parents of the old and new MCs are compared.
     * 
     * @param oldMC the MC in the old model version 
     * @param newMC the MC in the new model version
     * 
     * @return a message explaining why the MC is skipped, or null if the MC is to be processed
     */
    private String skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC) 
    {
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", "Entry: oldMC=" + oldMC.getId() + " newMC=" + newMC);
        }

        // A non-null message means the MC is not processed. A null newMC, meaning no MC with that
        // id exists in the new version, always gives the deleted message.
        String message = null;
        // if the MC was deleted in the new version, do nothing
        // set the migration status and message
        if ( newMC == null )
        {
            // return status to display the non-processing of this child MC 
            message = getMCDeletedMessage(oldMC.getId()); 
            if ( logger.isLoggable(Level.WARNING) ) {
                logger.logp(Level.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", message);  
            }
        }
        else // compare the parents of both MCs
        {
            EObject oldParent = oldMC.eContainer();
            EObject newParent = newMC.eContainer(); 
            if ( oldParent != null )
            {
                if (   oldParent instanceof MonitorDetailsModelType
                     &&
                       newParent instanceof MonitorDetailsModelType )
                {
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.logp(Level.FINEST, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", "A top-level MC in both versions: " + oldMC.getId());
                    }
                }
                else if (   oldParent instanceof MonitoringContextType
                         &&
                            newParent instanceof MonitoringContextType)
                {
                    if ( ((MonitoringContextType)oldParent).getId().equals(((MonitoringContextType)newParent).getId()) == false )
                    {
                        // return status to display the non-processing of this child MC 
                        message = getParentChangedMessage(oldMC.getId());
                        if ( logger.isLoggable(Level.WARNING) ) {
                            logger.logp(Level.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", message);  
                        }
                    }
                }
                else
                {
                    // return status to display the non-processing of this child MC 
                    message = getParentChangedMessage(oldMC.getId());
                    if ( logger.isLoggable(Level.WARNING) ) {
                        logger.logp(Level.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", message);  
                    }
                }
            }
        }

        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit: retVal=" + message);        
        }
        return message;
    }

    /**
     * Create a list of column information used for migrating metric, trigger, stopwatch and counter
     * values to the new model version.
     * <p>
     * Each entry is a HashMap where
     * <ul>
     *     <li>"metricColumnName" holds a String[] with 0 -> old column name, 1 -> new column name</li>
     *     <li>"defaultValue" holds the text XPath expression if defined</li>
     *     <li>"metricObject" holds a NamedElementType[] with 0 -> old element, 1 -> new element</li>
     * </ul>
     * 
     * @param oldMC the MC in the old model version 
     * @param newMC the MC in the new model version
     *           
     * @return the column info list for the MC
     */
    private List<HashMap<String, Object>> getColumnInfoList(MonitoringContextType oldMC, MonitoringContextType newMC)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getColumnInfoList(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC)", "Entry");
        }

        // create new array list to hold the column info
        List<HashMap<String, Object>> columnInfoList = new ArrayList<HashMap<String, Object>>();        

        // The loaders run in a fixed order: metrics, triggers, stopwatches, counters. That order
        // becomes both the order of the metric columns in the INSERT and the order in which their
        // parameters are bound.
        loadColumnInfoListForMetrics(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
        loadColumnInfoListForTriggers(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
        loadColumnInfoListForStopwatches(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
        loadColumnInfoListForCounters(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "getColumnInfoList(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit");
        }
        return columnInfoList;
    }

    /**
     * Load metric column info for a MC's old and new resources
     * 
     * @param columnInfoList the CI ColumnInfo list for the MC
     * @param oldMC the old MC
     * @param newMC the new MC
     * @param oldNameMapper NameMapper for the old resource of the MC
     * @param newNameMapper NameMapper for the new resource of the MC
     */
    private void loadColumnInfoListForMetrics(List<HashMap<String, Object>> columnInfoList, 
                                              MonitoringContextType oldMC, 
                                              MonitoringContextType newMC,
                                              NameMapper oldNameMapper,
                                              NameMapper newNameMapper)
    {
    
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForMetrics(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry");
        }
        
        // process the metrics
        Iterator<?> metricIterator = newMC.getMetric().iterator();
        while (metricIterator.hasNext()) 
        {
            MetricType newMetric = (MetricType)metricIterator.next();
            String mId = newMetric.getId();
            MetricType oldMetric = null;

            // search the old metrics for the new metric
            Iterator<?> oldMetricIterator = oldMC.getMetric().iterator();
            while (oldMetricIterator.hasNext()) 
            {
                MetricType tempOldMetric = (MetricType)oldMetricIterator.next();
                // The scan does not stop at the first match, so if the old version repeats an id
                // the last one wins.
                if (tempOldMetric.getId().equals(mId) == true) 
                {
                    oldMetric = tempOldMetric;
                }
            }

            // see if the metric is defined in both model versions, or it is brand-new
            int metricStatus = EXIST_IN_BOTH_VERSIONS;
            // A metric that exists only in the new version gets no old column names and no
            // metricLength.
            if (oldMetric == null ) 
            {
                // This is a new metric in the new version
                metricStatus = NEW_TO_NEWVERSION;
            }

            // Add column info for each metric and date metric offset
            HashMap<String, Object> colInfo = new HashMap<String, Object>();

            // for length only if metrics exist in both versions
            if ( metricStatus == EXIST_IN_BOTH_VERSIONS )
            {
                Long newLength = null;
                Long oldLength = null;
                if ( newMetric.isSetMaxStringLength() )
                {
                    newLength = new Long(newMetric.getMaxStringLength().longValue());
                }
                if ( oldMetric.isSetMaxStringLength() )
                {
                    oldLength = new Long(oldMetric.getMaxStringLength().longValue());
                }

                Long[] length = { newLength, oldLength };
                colInfo.put("metricLength", length);
            }

            // for columns
            String[] colnames = {null, null};                        
            if ( metricStatus == EXIST_IN_BOTH_VERSIONS )
            {
                colnames[0] = getPersistentName(oldNameMapper, oldMetric, "metriccol");
            }
            colnames[1] = getPersistentName(newNameMapper, newMetric, "metriccol");
            colInfo.put("metricColumnName", colnames);

            // for default value if one exists
            String xpathValue = null;
            // Only a single-value default is used. Its XPath text is stored here and evaluated
            // later, once per column per tree.
            if ( newMetric.getDefaultValue() != null 
                     &&
                 newMetric.getDefaultValue().getSingleValue() != null ) 
            {
                xpathValue = newMetric.getDefaultValue().getSingleValue().getExpression();
            }
            if (xpathValue != null) 
            {
                colInfo.put("defaultValue", xpathValue);
            }

            // grab the type
            String metricDataType = MMUtilities.getMetricDataType(newMetric);
            // metricType is the data type name of the new metric, and it selects the branch taken
            // in insertValuesIntoPreparedStmt.
            colInfo.put("metricType", metricDataType);

            // put the NE list info metricObject
            NamedElementType[] metricObjects = {oldMetric, newMetric};
            colInfo.put(METRIC_OBJECT, metricObjects);

            // always add it to the list.
            columnInfoList.add(colInfo);

            // Process date, datetime, time metric columns:
            // add the timezone offset and dimension columns
            if ( metricDataType.equalsIgnoreCase("date") 
                     ||
                 metricDataType.equalsIgnoreCase("datetime") 
                     ||
                 metricDataType.equalsIgnoreCase("time") )
            {
                // grab the timezone info
                HashMap<String, Object> metricTZInfo = new HashMap<String, Object>();
                
                // for metric columns
                String[] metricColname = {null, null};
                // Each date, datetime or time metric is followed in the list by two more entries.
                // The first is its timezone offset column, stored without a metricType so it is
                // copied as BIGINT. The second is its dimension column, which carries the metric's
                // type and default so it is filled the same way as the metric.
                if ( metricStatus == EXIST_IN_BOTH_VERSIONS )
                {
                    metricColname[0] = getPersistentName(oldNameMapper, oldMetric, "timezone_offset");
                }
                metricColname[1] = getPersistentName(newNameMapper, newMetric, "timezone_offset");
                metricTZInfo.put("metricColumnName", metricColname);

                // put the old and new metrics onto the list
                NamedElementType[] twoMetricObjects = {oldMetric, newMetric};
                metricTZInfo.put(METRIC_OBJECT, twoMetricObjects);
                columnInfoList.add(metricTZInfo);
                                            
                
                // grab the ASYNC/BIDIR DIMENSION column info
                metricTZInfo = new HashMap<String, Object>();

                // for metric columns
                metricColname = new String[]{null, null};
                if ( metricStatus == EXIST_IN_BOTH_VERSIONS )
                {
                    metricColname[0] = getPersistentName(oldNameMapper, oldMetric, "dimensionsk");
                }
                metricColname[1] = getPersistentName(newNameMapper, newMetric, "dimensionsk");
                metricTZInfo.put("metricColumnName", metricColname);

                // put the old and new metrics onto the list
                twoMetricObjects = new NamedElementType[]{oldMetric, newMetric};
                metricTZInfo.put(METRIC_OBJECT, twoMetricObjects);
                metricTZInfo.put("metricType", metricDataType);                    
                if ( xpathValue != null )
                {
                    metricTZInfo.put("defaultValue", xpathValue);
                }
                columnInfoList.add(metricTZInfo);
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForMetrics(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit");
        }
    }

    /**
     * Load trigger column info for a MC's old and new resources
     * 
     * @param columnInfoList the CI ColumnInfo list for the MC
     * @param oldMC the old MC
     * @param newMC the new MC
     * @param oldNameMapper NameMapper for the old resource of the MC
     * @param newNameMapper NameMapper for the new resource of the MC
     */
    private void loadColumnInfoListForTriggers(List<HashMap<String, Object>> columnInfoList, 
                                               MonitoringContextType oldMC, 
                                               MonitoringContextType newMC,
                                               NameMapper oldNameMapper,
                                               NameMapper newNameMapper)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForTriggers(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry");
        }
        
        // process the triggers
        Iterator<?> triggerIterator = newMC.getTrigger().iterator();
        while (triggerIterator.hasNext()) 
        {
            TriggerType newTrigger = (TriggerType)triggerIterator.next();
            String mId = newTrigger.getId();
            TriggerType oldTrigger = null;

            // search the old triggers for the new trigger
            Iterator<?> oldTriggerIterator = oldMC.getTrigger().iterator();
            while (oldTriggerIterator.hasNext()) 
            {
                TriggerType tempOldTrigger = (TriggerType)oldTriggerIterator.next();
                if (tempOldTrigger.getId().equals(mId) == true) 
                {
                    oldTrigger = tempOldTrigger;
                }
            }

            // see if the trigger is defined in both model versions, or it is brand-new
            int triggerStatus = EXIST_IN_BOTH_VERSIONS;
            if (oldTrigger == null) 
            {
                // This is a new trigger in the new version
                triggerStatus = NEW_TO_NEWVERSION;
            }

            HashMap<String, Object> colInfo = new HashMap<String, Object>();

            // set default value as '0' for a trigger column
            colInfo.put("defaultValue", "0");

            // put the oldTrigger and newTrigger cols onto the list
            NamedElementType[] metricObjects = new NamedElementType[2];
            metricObjects[0] = oldTrigger;
            metricObjects[1] = newTrigger;
            colInfo.put(METRIC_OBJECT, metricObjects);

            // Add trigger columns                                
            String[] colNames = {null, null};
            // The LE column exists only for non-repeatable triggers. It is copied when the trigger
            // was non-repeatable in both versions, and it starts from the default when the trigger
            // used to be repeatable. When the new trigger is repeatable there is no LE entry at
            // all.
            if ( triggerStatus == EXIST_IN_BOTH_VERSIONS )
            {
                if ( !newTrigger.isIsRepeatable()
                        &&
                     !oldTrigger.isIsRepeatable() )
                                            // This is a non-repeatable trigger in both versions
                {
                    // LE column
                    colNames[0] = getPersistentName(oldNameMapper, oldTrigger, "triggerLastEval");
                    colNames[1] = getPersistentName(newNameMapper, newTrigger, "triggerLastEval");
                    colInfo.put("metricColumnName", colNames );
                    // add the map to the column info list
                    columnInfoList.add(colInfo);
                }
                else if ( !newTrigger.isIsRepeatable()
                             &&
                          oldTrigger.isIsRepeatable() )
                {
                    // LE column
                    colNames[0] = null;
                    colNames[1] = getPersistentName(newNameMapper, newTrigger, "triggerLastEval");
                    colInfo.put("metricColumnName", colNames );
                    // add the map to the column info list
                    columnInfoList.add(colInfo);
                }
            }
            else // New trigger
            {
                if ( !newTrigger.isIsRepeatable() )
                {
                    // LE column
                    colNames[0] = null;
                    colNames[1] = getPersistentName(newNameMapper, newTrigger, "triggerLastEval");
                    colInfo.put("metricColumnName", colNames );
                    // add the map to the column info list
                    columnInfoList.add(colInfo);
                }
            }

            // NextEvaluationtime
            int newSize = 0;
            // Next-evaluation columns are paired by position only when both versions have the same
            // number of them. If the count changed, every new column starts from the default and
            // the old ones are not copied. A new trigger with none adds no entry.
            EList<?> next = newTrigger.getEvaluationTime();
            if ( next != null
                    &&
                 ! next.isEmpty() )
            {
                newSize = next.size();
            }
            int oldSize = 0;
            if ( oldTrigger != null )
            {
                next = oldTrigger.getEvaluationTime();
                if ( next != null
                        &&
                     ! next.isEmpty() )
                {
                    oldSize = next.size();
                }
            }

            // the number of nextEvaluationTime values changed: use new columns only
            if ( newSize != oldSize
                    &&
                 newSize > 0 )
            {
                for( int ii = 1; ii <= newSize; ii++ )            
                {
                    colInfo = new HashMap<String, Object>();

                    // nextEvaluationTime column
                    colNames = new String[]{null, null};

                    // Positions are 1-based, so a trigger with three next-evaluation times yields
                    // columns for "1", "2" and "3".
                    colNames[1] = newNameMapper.getPersistentNextEvalTime(newTrigger, "triggerNextEval", new Integer(ii).toString());
                    colInfo.put("metricColumnName", colNames );
                    colInfo.put("defaultValue", "dateTime('0001-01-01T00:00:00')" );
                    NamedElementType[] twoMetricObjects = new NamedElementType[2];
                    twoMetricObjects[0] = null;
                    twoMetricObjects[1] = newTrigger;
                    colInfo.put(METRIC_OBJECT, twoMetricObjects);
                    // add the map to the column info list
                    columnInfoList.add(colInfo);
                }
            }
            else if ( newSize == oldSize
                         &&
                      newSize > 0 )
            {
                // add a colinfo object per nextEvaluationTime for both old and new model versions
                for( int ii = 1; ii <= newSize; ii++ )            
                {
                    // reset col info
                    colInfo = new HashMap<String, Object>();

                    // nextEvaluationTime column
                    colNames = new String[2];
                    String evalIndex = new Integer(ii).toString();
                    colNames[0] = oldNameMapper.getPersistentNextEvalTime(oldTrigger, "triggerNextEval", evalIndex);
                    colNames[1] = newNameMapper.getPersistentNextEvalTime(newTrigger, "triggerNextEval", evalIndex);
                    colInfo.put("metricColumnName", colNames );
                    NamedElementType[] twoMetricObjects = new NamedElementType[2];
                    twoMetricObjects[0] = oldTrigger;
                    twoMetricObjects[1] = newTrigger;
                    colInfo.put(METRIC_OBJECT, twoMetricObjects);
                    // add the map to the column info list
                    columnInfoList.add(colInfo);
                }
            }

            // iterate to find each matching old and new evaluateAtDateTime entry
            Iterator<?> dateTimeIterator = newTrigger.getEvaluateAtDateTime().iterator();
            while (dateTimeIterator.hasNext())
            {
                ExpressionSpecificationType newTriggerEval = (ExpressionSpecificationType)dateTimeIterator.next();

                // match the new value of evaluateAtDateTime
                if ( oldTrigger != null )
                {
                    Iterator<?> dateIterator = oldTrigger.getEvaluateAtDateTime().iterator();
                    while ( dateIterator.hasNext() )
                    {
                        ExpressionSpecificationType oldTriggerEval = (ExpressionSpecificationType) dateIterator.next();

                        // Add trigger columns for EVALUATEATDATETIME
                        colInfo = new HashMap<String, Object>();

                        // Evaluate-at-date-time entries are matched by the column names from the
                        // instance-specific mappers. An old and a new entry share a column only
                        // when those names are equal. A new entry with no equal old name gets no
                        // column info, so its column is not in the INSERT.
                        if ( oldVersionReplacementNM.getTriggerEvalAtDateTimeColumnName(oldTriggerEval).equals(newVersionReplacementNM.getTriggerEvalAtDateTimeColumnName(newTriggerEval)) )
                        {
                            // evaluateatdatetimes
                            colNames = new String[2];
                            colNames[0] = oldVersionReplacementNM.getTriggerEvalAtDateTimeColumnName(oldTriggerEval); 
                            colNames[1] = newVersionReplacementNM.getTriggerEvalAtDateTimeColumnName(newTriggerEval);
                            colInfo.put("metricColumnName", colNames );
                            NamedElementType[] twoMetricObjects = new NamedElementType[2];
                            twoMetricObjects[0] = oldTrigger;
                            twoMetricObjects[1] = newTrigger;
                            colInfo.put(METRIC_OBJECT, twoMetricObjects);
                            // add the map to the column info list
                            columnInfoList.add(colInfo);
                        }
                    }  
                }
            }

            // iterate to find each matching old and new evaluateAtTimeEachDay entry
            Iterator<?> timeIterator = newTrigger.getEvaluateAtTimeEachDay().iterator();
            while ( timeIterator.hasNext() )
            {
                ValueSpecificationType newTriggerTime = (ValueSpecificationType) timeIterator.next();
                if ( oldTrigger != null )
                {
                    Iterator<?> oldTimeIterator = oldTrigger.getEvaluateAtTimeEachDay().iterator();
                    while ( oldTimeIterator.hasNext() )
                    {
                        ValueSpecificationType oldTriggerTime = (ValueSpecificationType) oldTimeIterator.next();

                        // Evaluate-at-time-each-day entries follow the same rule: an entry is
                        // added only when the old and new column names are equal.
                        if ( oldVersionReplacementNM.getTriggerEvalAtTimeEachDayColumnName(oldTriggerTime).equals(newVersionReplacementNM.getTriggerEvalAtTimeEachDayColumnName(newTriggerTime)) )
                        {
                            // Add trigger columns for EVALUATEATTIMEEACHDAY
                            colInfo = new HashMap<String, Object>();

                            // evaluateattimeeachday columns
                            colNames = new String[2];
                            colNames[0] = oldVersionReplacementNM.getTriggerEvalAtTimeEachDayColumnName(oldTriggerTime); 
                            colNames[1] = newVersionReplacementNM.getTriggerEvalAtTimeEachDayColumnName(newTriggerTime);
                            colInfo.put("metricColumnName", colNames );
                            NamedElementType[] twoMetricObjects = new NamedElementType[2];
                            twoMetricObjects[0] = oldTrigger;
                            twoMetricObjects[1] = newTrigger;
                            colInfo.put(METRIC_OBJECT, twoMetricObjects);
                            // add the map to the column info list
                            columnInfoList.add(colInfo);
                        }
                    }   
                }
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForTriggers(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit");
        }
    }

    /**
     * Load stopwatch column info for a MC's old and new resources
     * 
     * @param columnInfoList the CI ColumnInfo list for the MC
     * @param oldMC the old MC
     * @param newMC the new MC
     * @param oldNameMapper NameMapper for the old resource of the MC
     * @param newNameMapper NameMapper for the new resource of the MC
     */
    private void loadColumnInfoListForStopwatches(List<HashMap<String, Object>> columnInfoList, 
                                                  MonitoringContextType oldMC, 
                                                  MonitoringContextType newMC,
                                                  NameMapper oldNameMapper,
                                                  NameMapper newNameMapper)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForStopwatches(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry");
        }
        
        Iterator<?> stopwatchIterator = newMC.getStopwatch().iterator();
        while (stopwatchIterator.hasNext()) 
        {
            StopwatchType newStopwatch = (StopwatchType)stopwatchIterator.next();
            String mId = newStopwatch.getId();
            StopwatchType oldStopwatch = null;

            // search the old stopwatches for the new stopwatch
            Iterator<?> oldStopwatchIterator = oldMC.getStopwatch().iterator();
            while (oldStopwatchIterator.hasNext()) 
            {
                StopwatchType tempOldStopwatch = (StopwatchType)oldStopwatchIterator.next();
                if (tempOldStopwatch.getId().equals(mId) == true) 
                {
                    oldStopwatch = tempOldStopwatch;
                }
            }

            // see if the stopwatch is defined in both model versions, or it is brand-new
            int stopwatchStatus = EXIST_IN_BOTH_VERSIONS;
            if (oldStopwatch == null) 
            {
                // This is a new stopwatch in the new version
                stopwatchStatus = NEW_TO_NEWVERSION;
            }

            // Add a T1, T2 and T3 column info
            HashMap<String, Object> colInfo = new HashMap<String, Object>();

            // put the two stopwatches onto the info list
            HashMap<String, Object>[] stopwatchColumnArray = new HashMap[3];
            // The array is put into colInfo before it is filled. The map holds the same array, so
            // the assignments below are seen through it.
            colInfo.put(STOPWATCH_COLUMN_ARRAY, stopwatchColumnArray);
            NamedElementType[] metricObjects = new NamedElementType[2];
            metricObjects[0] = oldStopwatch;
            metricObjects[1] = newStopwatch;
            colInfo.put(METRIC_OBJECT, metricObjects);
            
            // Add stopwatch columns                                
            if ( stopwatchStatus == EXIST_IN_BOTH_VERSIONS )
            {
                // This is a stopwatch existing in both versions.
                // T1 column
                stopwatchColumnArray[0] = 
                                    createStopwatchT1ColumnInfo(getPersistentName(oldNameMapper, oldStopwatch, "stopwatch1"), 
                                                                    getPersistentName(newNameMapper, newStopwatch, "stopwatch1"));

                // T2 column
                stopwatchColumnArray[1] = 
                                    createStopwatchT2ColumnInfo(getPersistentName(oldNameMapper, oldStopwatch, "stopwatch2"), 
                                                                    getPersistentName(newNameMapper, newStopwatch, "stopwatch2"));

                // T3 info exists whenever at least one version accumulates. If both accumulate, T3
                // is copied. If only the new one accumulates, the old name is null and T3 starts
                // at 0. If only the old one accumulates, the new name is null and T3 is folded
                // into T2. If neither accumulates, stopwatchColumnArray[2] stays null.
                if ( oldStopwatch.isIsAccumulated()
                        &&
                     newStopwatch.isIsAccumulated() )
                {
                    // T3 column
                    stopwatchColumnArray[2] = 
                                       createStopwatchT3ColumnInfo(getPersistentName(oldNameMapper, oldStopwatch, "stopwatch3"), 
                                                                       getPersistentName(newNameMapper, newStopwatch, "stopwatch3"));
                }
                else if ( !oldStopwatch.isIsAccumulated()
                            &&
                          newStopwatch.isIsAccumulated() )
                // Non-accumulated stopwatch transitions to a accumuated stopwatch
                {
                    // T3 column
                    stopwatchColumnArray[2] = 
                                       createStopwatchT3ColumnInfo(null, 
                                                                       getPersistentName(newNameMapper, newStopwatch, "stopwatch3"));
                }
                else if ( oldStopwatch.isIsAccumulated()
                            &&
                          !newStopwatch.isIsAccumulated() )
                // Accumulated stopwatch transitions to a non-accumuated stopwatch
                {
                    // T3 column
                    stopwatchColumnArray[2] = 
                                       createStopwatchT3ColumnInfo(getPersistentName(oldNameMapper, oldStopwatch, "stopwatch3"),
                                                                       null);
                }
            }
            else // New stopwatch
            {
                // For a new accumulated Stopwatch, add its T3 column
                if ( newStopwatch.isIsAccumulated() )
                {
                    // T3 column
                    stopwatchColumnArray[2] = 
                                       createStopwatchT3ColumnInfo(null, 
                                                                       getPersistentName(newNameMapper, newStopwatch, "stopwatch3"));
                }

                // T1 column
                stopwatchColumnArray[0] = 
                                    createStopwatchT1ColumnInfo(null, 
                                                                    getPersistentName(newNameMapper, newStopwatch, "stopwatch1"));

                // T2 column
                stopwatchColumnArray[1] = 
                                    createStopwatchT2ColumnInfo(null, 
                                                                    getPersistentName(newNameMapper, newStopwatch, "stopwatch2"));
            }

            // add the map to the column info list
            columnInfoList.add(colInfo);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForStopwatches(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit");
        }
    }    
    
    /**
     * Create a HashMap of information for a T1 column
     * 
     * @param oldColumnNmae the T1 column name in the old model version
     * @param newColumnName the T1 column name in the new model version
     * 
     * @return the HashMap of information created for a T1 column 
     */
    private HashMap<String, Object> createStopwatchT1ColumnInfo(String oldColumnNmae, String newColumnName)
    {
        HashMap<String, Object> stopwatchColInfo = new HashMap<String, Object>();

        // set column names
        String[] colNames = new String[2];
        colNames[0] = oldColumnNmae;
        colNames[1] = newColumnName;
        stopwatchColInfo.put("metricColumnName", colNames );
            
        // set default value
        stopwatchColInfo.put("defaultValue", "dateTime('0001-01-01T00:00:00')" );

        return stopwatchColInfo;
    }
    
    /**
     * Create a HashMap of information for a T2 column
     * 
     * @param oldColumnNmae the T2 column name in the old model version
     * @param newColumnName the T2 column name in the new model version
     * 
     * @return the HashMap of information created for a t2 column 
     */
    private HashMap<String, Object> createStopwatchT2ColumnInfo(String oldColumnNmae, String newColumnName)
    {
        HashMap<String, Object> stopwatchColInfo = new HashMap<String, Object>();

        // set column names
        String[] colNames = new String[2];
        colNames[0] = oldColumnNmae;
        colNames[1] = newColumnName;
        stopwatchColInfo.put("metricColumnName", colNames );
            
        // set default value
        stopwatchColInfo.put("defaultValue", "0" );

        return stopwatchColInfo;
    }

    /**
     * Create a HashMap of information for a T3 column
     * 
     * @param oldColumnNmae the T3 column name in the old model version
     * @param newColumnName the T3 column name in the new model version
     * 
     * @return the HashMap of information created for a T3 column 
     */
    private HashMap<String, Object> createStopwatchT3ColumnInfo(String oldColumnNmae, String newColumnName)
    {
        HashMap<String, Object> stopwatchColInfo = new HashMap<String, Object>();

        // set column names
        String[] colNames = new String[2];
        colNames[0] = oldColumnNmae;
        colNames[1] = newColumnName;
        stopwatchColInfo.put("metricColumnName", colNames );
            
        // set default value
        stopwatchColInfo.put("defaultValue", "0" );

        return stopwatchColInfo;
    }
    
    /**
     * Load Counter column info for a MC's old and new resources
     * 
     * @param columnInfoList the CI ColumnInfo list for the MC
     * @param oldMC the old MC
     * @param newMC the new MC
     * @param oldNameMapper NameMapper for the old resource of the MC
     * @param newNameMapper NameMapper for the new resource of the MC
     */
    private void loadColumnInfoListForCounters(List<HashMap<String, Object>> columnInfoList, 
                                               MonitoringContextType oldMC, 
                                               MonitoringContextType newMC,
                                               NameMapper oldNameMapper,
                                               NameMapper newNameMapper)
    {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForCounters()", "Entry");
        }
        
        // process the counters
        Iterator<?> counterIterator = newMC.getCounter().iterator();
        while (counterIterator.hasNext()) 
        {
            CounterType newCounter = (CounterType)counterIterator.next();
            String mId = newCounter.getId();
            CounterType oldCounter = null;

            // search the old counters for the new counter
            Iterator<?> oldCounterIterator = oldMC.getCounter().iterator();
            while (oldCounterIterator.hasNext()) 
            {
                CounterType tempOldCounter = (CounterType)oldCounterIterator.next();
                if (tempOldCounter.getId().equals(mId) == true) 
                {
                    oldCounter = tempOldCounter;
                }
            }

            // see if the counter is defined in both model versions, or it is brand-new
            int metricStatus = EXIST_IN_BOTH_VERSIONS;
            if (oldCounter == null) 
            {
                // This is a new counter in the new version
                metricStatus = NEW_TO_NEWVERSION;
            }

            // Add column info for each counter
            HashMap<String, Object> colInfo = new HashMap<String, Object>();
            // for columns
            String[] colnames = {null, null};                        
            // A counter present in both versions copies its old column; a new one starts at 0.
            if ( metricStatus == EXIST_IN_BOTH_VERSIONS )
            {
                colnames[0] = getPersistentName(oldNameMapper, oldCounter, "metriccol");
            }
            colnames[1] = getPersistentName(newNameMapper, newCounter, "metriccol");
            colInfo.put("metricColumnName", colnames);
            
            // set default value
            colInfo.put("defaultValue", "0" );

            // put the NE list info metricObject
            NamedElementType[] metricObjects = {oldCounter, newCounter};
            colInfo.put(METRIC_OBJECT, metricObjects);

            // always add it to the list.
            columnInfoList.add(colInfo);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, CLASSNAME, "loadColumnInfoListForCounters()", "Exit");
        }
    }    
    
    /**
     * Reset the count of moved top-level instances to 0
     */
    private void resetMovedTopLevelRecordCount()
    {
        this.movedTopLevelRecordCount = 0;
    }

    /**
     * Reset the count of failed top-level instances to 0
     */
    private void resetFailedTopLevelRecordCount()
    {
        this.failedTopLevelRecordCount = 0;
    }

    /**
     * Convert the modelID format to prepend a / if one is not there. This is to match the
     * repository style.
     *  
     * @param modelId the modelID in internal format
     * @return the string representing the converted modeID
     */
    private String convertModelIdToReposStyle(String modelId)
    {
        // Example: "abc" becomes "/abc", and "/abc" is returned unchanged. modelId must not be
        // null.
        if (!modelId.startsWith("/")) 
        {
            return "/" + modelId;
        }
        else 
        {
            return modelId;
        }
    }
    
    /** 
     * Simple utility to see if a column exists in a table or not
     *  
     * @return true if it exists, false if not
     */
    private boolean columnExistsInTable(String schemaName, String tableName, String columnName) throws SQLException
    {        
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "columnExistsInTable()", "Entry");
        }        

        boolean columnExists = true;
        // Whether the column exists is judged only by whether this query can be executed; its rows
        // are never read. Any SQLException, including one for a missing table, counts as a missing
        // column.
        String sql = "SELECT MCIID, " + columnName + " FROM " + schemaName + "." + tableName + " WHERE MCIID=10000";                                                              
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "columnExistsInTable()", "SQL: " + sql);
        }
        // Execute the sql 
        Statement stmt = connection.createStatement();
        try
        {
            stmt.executeQuery(sql);
        }
        catch (SQLException e)
        {
            // Error will be thrown if column does not exist, so just eat and set to false
            columnExists = false;
        }
        finally
        {
            stmt.close();
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, "columnExistsInTable()", "columnExists=" + columnExists);
        }
        // Return true or false
        return columnExists;        
    }

    /**
     * Inner class representing the MC tree structure to be moved
     */
    private class MCTree
    {
        /**
         * There is one node per MC to move. It holds the MC in both versions, its child nodes and
         * the per-tree caches: the two INSERT texts and the evaluated default values.
         */
        MonitoringContextType oldMC;
        MonitoringContextType newMC;
        String  insertSQLFromBase;     // the prepared INSERT SQL to add instances from the base MC table
        String  insertSQLFromDMSTarget; // the prepared INSERT SQL to add completed instances from the DMS target table
        /**
         * Defaults are keyed by new column name, so all rows of this MC in one run share a single
         * evaluation per column.
         */
        HashMap<String, Object[]> metricDefaultValues = new HashMap<String, Object[]>();    // the evaluated default value per new column name
        List<MCTree> childMCTreeList;
        
        MCTree(MonitoringContextType oldMC, 
               MonitoringContextType newMC, 
               List<MCTree> childMCTreeList)
        {
            this.oldMC = oldMC;
            this.newMC = newMC;
            // childMCTreeList stays null until a non-empty list is set.
            this.childMCTreeList = childMCTreeList;
            this.insertSQLFromBase = null;
            this.insertSQLFromDMSTarget = null;
        }

        /**
         * Gets the old MC
         * 
         * @return the oldMC
         */
        protected MonitoringContextType getOldParentMC()
        {
            return oldMC;
        }
        
        /**
         * Gets the new MC
         * 
         * @return the newMC
         */
        protected MonitoringContextType getNewParentMC()
        {
            return newMC;
        }

        /**
         * Get the list of child MCs (if any) for this MC
         * 
         * @return the childrenMCs
         */
        protected List<MCTree> getChildMCTreeList()
        {
            return childMCTreeList;
        }
        
        /**
         * Set the list of child MCs (if any) for this MC
         * 
         * @param childrenMCs the childrenMCs to set
         */
        protected void setChildMCTreeList(List<MCTree> childrenMCs)
        {
            this.childMCTreeList = childrenMCs;
        }

        /**
         * Gets the prepared InsertSQL to move instances from each MC table in the base model version
         * 
         * @return the prepared InsertSQL to move instances from each MC table in the base model version
         */
        protected String getInsertSQLFromBase()
        {
            return insertSQLFromBase;
        }
        
        /**
         * @param insertSQL the prepared InsertSQL to move instances from each MC table in the base model version
         */
        protected void setInsertSQLFromBase(String insertSQL)
        {
            this.insertSQLFromBase = insertSQL;
        }

        /**
         * Gets the prepared InsertSQL to move completed instances from each DMS target table
         * 
         * @return the prepared InsertSQL to move completed instances from each DMS target table
         */
        protected String getInsertSQLFromDMSTarget()
        {
            return insertSQLFromDMSTarget;
        }
        
        /**
         * @param insertSQL the prepared InsertSQL to move completed instances from each DMS target table
         */
        protected void setInsertSQLFromDMSTarget(String insertSQL)
        {
            this.insertSQLFromDMSTarget = insertSQL;
        }

        /**
         * Gets the default value of a metric column.
         * The default value gets evaluated only once and then simply retrieved for all subsequent instances of the MC.
         * 
         * @param newColumnName name of the new MC column to store the value of the metric
         * @param xpathValue the xpath expression to be processed
         * @param metricDataType the data type name of the metric
         * @param isABDateTimeColumn indicating whether the column is an Async/Bidir Date/DateTime column
         *
         * @return an array containing the java value and whether the year was changed for SQLServer
         */
        protected Object[] getDefaultValueForMetric(String newColumnName, String xpathValue, String metricDataType, boolean isABDateTimeColumn) throws DataAccessException
        {
            // The first call for a column decides the cached value. Later calls for the same name
            // with another expression or type still get the first result. A failed evaluation
            // throws before anything is cached, so it is tried again on the next row.
            if ( !metricDefaultValues.containsKey(newColumnName) )
            {
                Object[] theValue = getValueFromXPathExpression(xpathValue, metricDataType, isABDateTimeColumn);
                metricDefaultValues.put(newColumnName, theValue);
            }
            return metricDefaultValues.get(newColumnName);
        }
    }
}
