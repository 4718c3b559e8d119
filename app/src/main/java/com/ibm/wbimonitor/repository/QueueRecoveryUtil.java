/*
 * Moves the active monitoring-context rows of one monitor model from the old model version's queue
 * tables into the new version's, using one JDBC connection the caller supplies. doMigrationForMC
 * handles one old MC. It finds the new MC by id, builds a tree of child MCs whose parent is
 * unchanged, and derives ordered column descriptions from both models. It then moves each active
 * row with its descendant rows, committing or rolling back per top-level row. Rows are re-inserted
 * with old, converted or XPath-evaluated default values, and the old rows are deleted. Status,
 * first messages and counts accumulate on the instance for the getters.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.wbimonitor.xml.expression.value.Item;
import com.ibm.wbimonitor.xml.expression.value.Value;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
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
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utility functions used for handling Monitor queue recovery.
 */
public class QueueRecoveryUtil {
    
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
   
    /**
     * Class name passed as the source class to the logp trace calls.
     */
    private final static String CLASSNAME = QueueRecoveryUtil.class.getName();
    /**
     * Logger bound to the repository message bundle. The trace calls below are guarded by
     * isLoggable, so their message strings are only built when that level is enabled.
     */
    private static Logger logger = Logger.getLogger(CLASSNAME, "com.ibm.wbimonitor.repository.messages"); //$NON-NLS-1$
    
    /**
     * Returned by moveActiveRecord when the old row is missing. moveActiveRecordAndChildren
     * compares the returned MCIID against it to decide whether to visit child rows.
     */
    private static long CANNOT_FIND_INSTANCE_IN_OLD_VERSION = -1L;
	/**
	 * Key in a column-info map for a two-element NamedElementType array. Index 0 holds the old
	 * model element, which is null when the element is new to the new version. Index 1 holds the
	 * new element.
	 */
	private static String METRIC_OBJECT = "metricObject";
	/**
	 * Key in a stopwatch column-info map for a three-element HashMap array holding the sub-infos
	 * from createStopwatchT1/T2/T3ColumnInfo. Slot 2 stays null when neither version has a third
	 * column.
	 */
	private static String STOPWATCH_COLUMN_ARRAY = "stopwatchColumnArray";
	
	/**
	 * Marks whether a metric, trigger, stopwatch or counter of the new MC has a match by id in the
	 * old MC (EXIST_IN_BOTH_VERSIONS) or only in the new one (NEW_TO_NEWVERSION).
	 */
	private static int EXIST_IN_BOTH_VERSIONS = 0;
	private static int NEW_TO_NEWVERSION = 1;	

    // Model ID related info
    private String modelId = null;
    /**
     * Passed with modelId to XPathSingleExpression, so default-value expressions are evaluated
     * against the new model version.
     */
    private long versionNew = -1L;
    
    // Model resources: EMF contents
    private Resource oldVersionResource, newVersionResource;
    
    // Queue DB table related info
    private String oldSchema, newSchema;
    /**
     * Name mappers that turn model elements into table and column names. The old mapper pairs with
     * oldSchema and the new one with newSchema; mixing them would address tables of the other
     * version.
     */
    private NameMapper oldVersionNM, newVersionNM;

    // DB connection related info
    private Connection connection = null;
    /**
     * Chooses how moveActiveRecord obtains the new MCIID. Codes 19, 11 and 10 fetch it from a
     * sequence before the insert; any other value lets the database fill it through DEFAULT.
     */
    private int dbmsType = -1;
    /**
     * Decide whether the old version's DMS target row is deleted and whether a change-log row is
     * written in the new version for each moved row.
     */
    private boolean dmsEnabledInOldVer, dmsEnabledInNewVer;
   
    // Recovery status related
    private long completeStatus = 1L;	// 1:complete with success; 0:complete with warning; -1:complete with error
    /**
     * Only the first warning and the first error message are kept. Nothing in this class resets
     * them, so they span every doMigrationForMC call made on the same instance.
     */
    private String firstWarningMsg = null;
    private String firstErrorMsg = null;
    /**
     * Counts top-level rows committed and rolled back. Child rows are not counted separately, and
     * a top-level row whose commit throws is counted in neither.
     */
    private long movedTopLevelRecordCount = 0L;
    private long failedTopLevelRecordCount = 0L;
    
    // GMT calendar and current timezone calendar
    private Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    /**
     * Calendar of the JVM default time zone. It is used for AB_CREATION_TIME, AB_TERMINATION_TIME,
     * AB_ date columns and AB_ time metrics, which are read and written in local time.
     */
    private Calendar localCalendar = Calendar.getInstance();
    
    
    /**
     * Constructor.
     */
    public QueueRecoveryUtil(String modelId, long versionNew, 
							 Resource oldVersionResource, Resource newVersionResource,
							 String oldSchema, String newSchema, NameMapper oldVersionNM, NameMapper newVersionNM,
							 Connection connection, int dbmsType, boolean dmsEnabledInOldVer, boolean dmsEnabledInNewVer) {
    	
    	// Only stores its arguments; no query runs until doMigrationForMC. That method calls
    	// commit and rollback on this connection after each top-level row. Under JDBC these calls
    	// only group the row's statements when auto-commit is off.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
						"QueueRecoveryUtil(String modelId, long versionNew, Resource oldVersionResource, Resource newVersionResource, String oldSchema, String newSchema, NameMapper oldVersionNM, NameMapper newVersionNM, Connection connection, int dbmsType, boolean dmsEnabledInOldVer, boolean dmsEnabledInNewVer)", //$NON-NLS-1$
						"Entry: modelId=" + modelId + " versionNew=" + versionNew + " oldSchema=" + oldSchema + " newSchema=" + newSchema + " connection=" + connection + " dbmsType" + dbmsType  + " dmsEnabledInOldVer=" + dmsEnabledInOldVer + " dmsEnabledInNewVer=" + dmsEnabledInNewVer); //$NON-NLS-1$
		}
    	
    	this.modelId = modelId;
    	this.versionNew = versionNew;
    	this.oldVersionResource = oldVersionResource;
    	this.newVersionResource = newVersionResource;
    	this.oldSchema =oldSchema;
    	this.newSchema = newSchema;
    	this.oldVersionNM = oldVersionNM;
    	this.newVersionNM = newVersionNM;
    	this.connection = connection;
    	this.dbmsType = dbmsType;
    	this.dmsEnabledInOldVer = dmsEnabledInOldVer;
    	this.dmsEnabledInNewVer = dmsEnabledInNewVer;
    }
    
    
    // Helper methods for constructing the error/warning/info messages:
    
	protected static String getParseModelMMExceptionMessage(Exception e) {	
		
		// Formats the DS2000 bundle entry with the exception's message as its single argument.
		// Like the other message helpers here, it only wraps MessageFormat with entry and exit
		// tracing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getParseModelMMExceptionMessage(Exception ex)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2000.PARSING_MM_EXCEPTION"),  //$NON-NLS-1$
				new String[] { e.getMessage() });
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getParseModelMMExceptionMessage(Exception ex)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	
	
	protected static String getInconsistentModelIDMessage(String modelIdInQueueTableSchema, String modelIdInMonitorAdmin) {	
		
		// Formats DS2001 with the queue-table model id as argument 0 and the admin model id as
		// argument 1.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getInconsistentModelIDMessage(String modelId1, String modelId2)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2001.INCONSISTENT_MODEL_IDS"),  //$NON-NLS-1$
				new String[] { modelIdInQueueTableSchema, modelIdInMonitorAdmin });
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getInconsistentModelIDMessage(String modelId1, String modelId2)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	

	protected static String getParentChangedMessage(String mcId) {
		
		// Warning text that skipMCProcessing returns when an MC's parent differs between the two
		// versions. The trace method names differ from the Java name but only affect logging.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getParentChildChangedAllChildrenMessage(String mcId)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2002.MC_PARENT_CHILD_RELATIONSHIP_CHANGED"),   //$NON-NLS-1$
				 new String[] {mcId});
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getParentChildChangedAllChildrenMessage(String mcId)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	

	protected static String getCantQueryMCTableMessage(String schema, String mcTableName) {		
		
		// Passes the table name as argument 0 and the schema as argument 1, the reverse of the
		// parameter order. doMigrationForMC uses it when listing the active MCIIDs fails.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCantQueryMCTableMessage(String schema, String mcTableName)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2003.CANT_QUERY_MC_TABLE"),   //$NON-NLS-1$
				 new String[] {mcTableName, schema});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCantQueryMCTableMessage(String schema, String mcTableName)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	

	protected static String getCantProcessMCTableMessage(String schema, String mcTableName) {		
		
		// Same argument order as getCantQueryMCTableMessage. It is recorded when iterating the
		// MCIID list, committing or rolling back throws.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCantProcessMCTableMessage(String schema, String mcTableName)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2004.CANT_PROCESS_MC_TABLE"),   //$NON-NLS-1$
				 new String[] {mcTableName, schema});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getCantProcessMCTableMessage(String schema, String mcTableName)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	
	
	protected static String getTransactionStartedMessage(String schema, String mcTableName, long oldMciid) {		
		
		// This helper and the next three share one shape: the old MCIID is argument 0 and
		// schema.table is argument 1. They bracket a top-level transaction (DS2011, DS2013) and a
		// single row move (DS2010, DS2012) in INFO logs.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getTransactionStartedMessage(String schema, String mcTableName, long oldMciid)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2011.TRANSACTION_STARTED"),    //$NON-NLS-1$
				 oldMciid, schema + "." + mcTableName);   //$NON-NLS-1$
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getTransactionStartedMessage(String schema, String mcTableName, long oldMciid)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}


	protected static String getRecordMigrationStartedMessage(String schema, String mcTableName, long oldMciid) {		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRecordMigrationStartedMessage(String schema, String mcTableName, long oldMciid)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2010.RECORD_MIGRATION_STARTED"),    //$NON-NLS-1$
				 oldMciid, schema + "." + mcTableName);   //$NON-NLS-1$
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRecordMigrationStartedMessage(String schema, String mcTableName, long oldMciid)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}
	
	
	protected static String getRecordMigrationCompletedMessage(String schema, String mcTableName, long oldMciid) {	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRecordMigrationCompletedMessage(String schema, String mcTableName, long oldMciid)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2012.RECORD_MIGRATION_COMPLETED"),    //$NON-NLS-1$
				 oldMciid, schema + "." + mcTableName);   //$NON-NLS-1$
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getRecordMigrationCompletedMessage(String schema, String mcTableName, long oldMciid)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}
	
	
	protected static String getTransactionCompletedMessage(String schema, String mcTableName, long oldMciid) {	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getTransactionCompletedMessage(String schema, String mcTableName, long oldMciid)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2013.TRANSACTION_COMPLETED"),    //$NON-NLS-1$
				 oldMciid, schema + "." + mcTableName);   //$NON-NLS-1$
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getTransactionCompletedMessage(String schema, String mcTableName, long oldMciid)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}
	
	
	protected static String getFailedToMoveRecordAndChildrenMessage(String schema, String mcTableName, long oldMciid) {
		
		// Error text recorded after a top-level row and its children are rolled back. The same
		// text serves both SQL and data-access failures.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getFailedToMoveRecordAndChildrenMessage(String schema, String mcTableName, long oldMciid)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2005.FAILED_MOVE_RECORD_AND_CHILDREN_ROLLBACK"),    //$NON-NLS-1$
				 oldMciid, schema + "." + mcTableName);   //$NON-NLS-1$
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getFailedToMoveRecordAndChildrenMessage(String schema, String mcTableName, long oldMciid)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}

	
	protected static String getMCDeletedMessage(String mcId) {		
		
		// Warning used by skipMCProcessing when an old MC has no counterpart with the same id in
		// the new version.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCDeletedMessage(String mcId)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2006.MC_DELETED"),    //$NON-NLS-1$
				 new String[] {mcId});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCDeletedMessage(String mcId)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}	
	
	
	protected static String getChildMCNotProcessedMessage(String parentMCId, String childMCId) {	
		
		// Formats the child id as argument 0 and the parent id as argument 1.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getChildMCNotProcessedMessage(String parentMCId, String childMCId)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2007.CHILD_MC_NOT_PROCESSED"),    //$NON-NLS-1$
				 new String[] {childMCId, parentMCId});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"getChildMCNotProcessedMessage(String parentMCId, String childMCId)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return retVal;
	}
	
	
	protected static String getXPathEvaluationFailedUseNullMessage(String xpathValue) {	
		
		// Logged when a default-value expression cannot be evaluated for a new, optional metric,
		// and NULL is stored instead.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getXPathEvaluationFailedUseNullMessage(String xpathValue)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2008.XPATH_EVAL_FAILURE"),   //$NON-NLS-1$
				 new String[] {xpathValue});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getXPathEvaluationFailedUseNullMessage(String xpathValue)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	
	
	protected static String getXPathEvaluationFailedRollBackMessage(String xpathValue) {	
		
		// Logged just before a failed default-value evaluation is rethrown. The rethrow makes
		// doMigrationForMC roll back the whole top-level row.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getXPathEvaluationFailedRollBackMessage(String xpathValue)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2009.XPATH_EVAL_FAILURE_ROLLBACK"),   //$NON-NLS-1$
				 new String[] {xpathValue});
			
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getXPathEvaluationFailedRollBackMessage(String xpathValue)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	
	
	protected static String getFailedToGetDMSStatusMessage(String modelId, long version) {	
		
		// Formats DS2016 with the model id and the version number as arguments 0 and 1.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToGetDMSStatusMessage(String modelId, long version)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2016.FAILED_TO_GET_DMS_STATUS"),  //$NON-NLS-1$
				modelId, version);
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToGetDMSStatusMessage(String modelId, long version)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}

	
	protected static String getFailedToUnsuspendDMSMessage(String modelId, long version) {	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToUnsuspendDMSMessage(String modelId, long version)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2022.FAILED_TO_UNSUSPEND_DMS"),  //$NON-NLS-1$
				modelId, version);
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToUnsuspendDMSMessage(String modelId, long version)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}

	
	protected static String getCannotFindInstanceMessage(long mciid, String mcTableName, String schema){	
		
		// Used by moveActiveRecordAndChildren when a row to move no longer exists in the old
		// table. The arguments are MCIID, table and schema, in that order.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToGetDMSStatusMessage(long mciid, String mcTableName, String schema)", "Entry"); //$NON-NLS-1$
		}
		
		String retVal = MessageFormat.format(
				 Messages.getString("DS2017.INSTANCE_NOT_FOUND"),  //$NON-NLS-1$
				mciid, mcTableName, schema);
		
		
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getFailedToGetDMSStatusMessage(long mciid, String mcTableName, String schema)", "Exit"); //$NON-NLS-1$
		}
		
		return retVal;
	}
	
	
	/**
	 * Looks up the persistent name of a model element through the given name mapper.
	 */
	protected static String getPersistentName(NameMapper nameMapper, NamedElementType ne, String context) { 
		
    	// Adds tracing around NameMapper.getPersistentName. The context string (mc_table,
    	// metriccol, timezone_offset, dimensionsk, stopwatch1 and so on) selects which persistent
    	// name of the element is returned.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPersistentName(NameMapper nameMapper, NamedElementType ne, String context)", "Entry"); //$NON-NLS-1$
		}
    	
        String retVal = nameMapper.getPersistentName(ne, context);
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getPersistentName(NameMapper nameMapper, NamedElementType ne, String context)", "Exit: retVal=" + retVal); //$NON-NLS-1$
		}
    	
        return retVal;
    }
		
    
    // Main framework methods:
    
    protected void doMigrationForMC(MonitoringContextType oldMC) {
    	
    	// Moves every active row of one old-version MC and leaves the outcome in the status fields
    	// instead of throwing. It finds the new MC, skips with a warning if that MC is deleted or
    	// re-parented, and builds the child tree and column info once. It then lists the active
    	// MCIIDs and moves each row with its descendants in its own transaction. A failure on one
    	// row rolls that row back, counts it and continues. A failure in commit, rollback or
    	// iteration ends the loop and leaves later rows in place.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Entry"); //$NON-NLS-1$
		}
    	
    	// Resets only the status to success. firstWarningMsg, firstErrorMsg and both counters
    	// carry over from earlier calls.
    	setCompleteStatus(1L, null);
    	
    	MonitoringContextType newMC = getMCInNewVersion(oldMC);
    	String skipProcessingReason = skipMCProcessing(oldMC, newMC);
    	// A deleted or re-parented MC ends the call as a warning without touching any table.
    	if (skipProcessingReason != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Exit"); //$NON-NLS-1$
    		}
    		setCompleteStatus(0L, skipProcessingReason);
    		return;
    	}
    	
    	// Built before any row moves, so the model lookups happen once per MC rather than once per
    	// row. Child MCs skipped while building it already lower the status to warning here.
    	MCTree validMCTreeToMove = getChildMCTreeToMove(oldMC, newMC);
    	
    	String oldMCTableName = getPersistentName(oldVersionNM, oldMC, "mc_table"); //$NON-NLS-1$
		String newMCTableName = getPersistentName(newVersionNM, newMC, "mc_table"); //$NON-NLS-1$
		
		// Describes the new table's columns in a fixed order. The same list is reused for every
		// top-level row of this MC.
		List<HashMap<String,Object>> columnInfoList = getColumnInfoList(oldMC, newMC);
		Object result = null;
		
		try {
			// The whole MCIID list is read, and its statement closed, before any row moves. The
			// deletes made during the move therefore never run against an open cursor over the
			// same table.
			result = queryMCTableForActiveRecordMCIIDs(oldMCTableName);
		} catch (SQLException sqle) {
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.doMigrationForMC", "417", this);		 //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, sqle); //$NON-NLS-1$
	    	}
			String errMsg = getCantQueryMCTableMessage(oldSchema, oldMCTableName);
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", errMsg); //$NON-NLS-1$
	    	}
			setCompleteStatus(-1L, errMsg);
			return;
		}
		
		try {
			List<Long> mciids = (List<Long>) result;
			for (Iterator resultIter = mciids.iterator(); resultIter.hasNext(); ) {
				
				long oldMCIID = ((Long)resultIter.next()).longValue();
				
				if (logger.isLoggable(WsLevel.INFO)) {
		    		logger.logp(WsLevel.INFO, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", getTransactionStartedMessage(oldSchema, oldMCTableName, oldMCIID)); //$NON-NLS-1$
		    	}
                
				// Passing -1 as the new parent MCIID makes moveActiveRecord bind PARENT_MCIID as
				// SQL NULL, which marks the row as top-level.
				try{
					// Move the parent MC instance and all its children instances
					moveActiveRecordAndChildren(oldMCIID, -1L, columnInfoList, validMCTreeToMove, oldMCTableName, newMCTableName, oldMC, newMC);
				} catch (SQLException sqle) {
					FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.doMigrationForMC", "444", this); //$NON-NLS-1$
					// Undoes every insert and delete made for this row and its descendants,
					// because nothing is committed until the whole row tree is done. If rollback
					// itself throws, the outer catch ends the loop.
					connection.rollback();
					this.failedTopLevelRecordCount ++;
					if (logger.isLoggable(WsLevel.SEVERE)) {
			    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, sqle); //$NON-NLS-1$
			    	}
					String errMsg = getFailedToMoveRecordAndChildrenMessage(oldSchema, oldMCTableName, oldMCIID);
					if (logger.isLoggable(WsLevel.SEVERE)) {
			    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", errMsg); //$NON-NLS-1$
			    	}
					setCompleteStatus(-1L, errMsg);
					continue;
				} catch (DataAccessException dae) {
					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.doMigrationForMC", "458", this); //$NON-NLS-1$
					connection.rollback();
					this.failedTopLevelRecordCount ++;
					if (logger.isLoggable(WsLevel.SEVERE)) {
			    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, dae); //$NON-NLS-1$
			    	}
					String errMsg = getFailedToMoveRecordAndChildrenMessage(oldSchema, oldMCTableName, oldMCIID);
					if (logger.isLoggable(WsLevel.SEVERE)) {
			    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", errMsg); //$NON-NLS-1$
			    	}
					setCompleteStatus(-1L, errMsg);
					continue;
				}
				// Commits only after the row's whole tree was moved. A top-level row that was not
				// found returns normally, so it is still committed and counted as moved, with the
				// error status already set inside.
				connection.commit();
				this.movedTopLevelRecordCount ++;
		
	    		if (logger.isLoggable(WsLevel.INFO)) {
		    		logger.logp(WsLevel.INFO, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", getTransactionCompletedMessage(oldSchema, oldMCTableName, oldMCIID)); //$NON-NLS-1$
		    	}
			}
		} catch (SQLException sqle) {
			// Reached when commit, rollback or the iteration throws. Rows not yet processed stay
			// in the old table, and the counters keep the values reached so far.
			FFDCFilter.processException(sqle, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.doMigrationForMC", "484", this); //$NON-NLS-1$
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", null, sqle); //$NON-NLS-1$
	    	}
			String errMsg = getCantProcessMCTableMessage(oldSchema, oldMCTableName);
			if (logger.isLoggable(WsLevel.SEVERE)) {
	    		logger.logp(WsLevel.SEVERE, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", errMsg); //$NON-NLS-1$
	    	}
			setCompleteStatus(-1L, errMsg);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Exit"); //$NON-NLS-1$
			}
			return;
		}
		
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "doMigrationForMC(MonitoringContextType oldMC)", "Exit"); //$NON-NLS-1$
		}
    }
    
    
    /**
     * Gets all active records in the specified MC table
     * @param mcTableName
     * @return list of MCIIDs for active records
     * @throws SQLException
     */
    private List<Long> queryMCTableForActiveRecordMCIIDs(String mcTableName) throws SQLException {
		// Returns only rows whose READY_FOR_DELETE is 0. The table name is appended after
		// oldSchema, so it must come from the old name mapper. An empty table gives an empty list,
		// and doMigrationForMC then moves nothing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "queryMCTableForActiveRecordMCIIDs(String mcTableName)", "Entry: mcTableName=" + mcTableName); //$NON-NLS-1$
		}
    	
    	List<Long> retVal = new ArrayList<Long> ();
		
		String query = "SELECT MCIID FROM " + oldSchema + "." + mcTableName +
				" WHERE " + "READY_FOR_DELETE" + "=0"; //$NON-NLS-1$ //$NON-NLS-2$
		
		Statement stmt = connection.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
	    ResultSet rs = stmt.executeQuery(query);
	    
	    while (rs.next()) {
	        long mciid = rs.getLong("MCIID");
	        retVal.add(new Long(mciid));
	    }
	    rs.close();
	    stmt.close();
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "queryMCTableForActiveRecordMCIIDs(String mcTableName)", "Exit"); //$NON-NLS-1$
		}
	    
	    return retVal;
	}
    
    /**
     * Moves specified record in old MC table to new MC table, and then moves the records in all its children MC tables
     * recursively
     * @param oldParentMCIID
     * @param newParentMCIID
     * @param columnInfoList : column info list for the monitoring context of this record
     * @param validMCTreeToMove
     * @param oldMCTableName
     * @param newMCTableName
     * @param oldParentMC
     * @param newParentMC
     */
    private void moveActiveRecordAndChildren(long oldParentMCIID, long newParentMCIID, List<HashMap<String,Object>> columnInfoList, MCTree validMCTreeToMove, 
    		String oldMCTableName, String newMCTableName, MonitoringContextType oldParentMC, MonitoringContextType newParentMC) throws SQLException, DataAccessException {
    	
    	// Moves rows depth-first. The row itself is inserted first so its new MCIID is known.
    	// Then, for each child MC in the tree, the old child rows are found by PARENT_MCIID equal
    	// to the old parent id and moved with the new id as parent. Child rows still carry the old
    	// parent id, because moveActiveRecord only rewrites the parent's own row. Recursion depth
    	// follows the MC tree, and all work stays in the caller's open transaction.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"moveActiveRecordAndChildren(long oldMciid, long newParentMCIID, List<HashMap<String, Object>> columnInfoList, MCTree validMCTreeToMove, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"Entry: oldMciid=" + oldParentMCIID + " newParentMCIID=" + newParentMCIID + " oldMCTableName=" + oldMCTableName + " newMCTableName=" + newMCTableName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
    	
    	long newMCIID = moveActiveRecord(oldParentMCIID, newParentMCIID, 
    			columnInfoList, oldMCTableName, newMCTableName, oldParentMC, newParentMC);
    	// A missing row records an error status and returns before its children are visited. Rows
    	// under it in child tables therefore stay in the old schema.
    	if (newMCIID == CANNOT_FIND_INSTANCE_IN_OLD_VERSION) {
    		//log the error, do not process the rows that are children of the current one
    		String warnMsg = getCannotFindInstanceMessage(oldParentMCIID, oldMCTableName, oldSchema);
    		if (logger.isLoggable(WsLevel.WARNING)) {
	    		logger.logp(WsLevel.WARNING, CLASSNAME, 
						"moveActiveRecordAndChildren(long oldMciid, long newParentMCIID, List<HashMap<String, Object>> columnInfoList, MCTree validMCTreeToMove, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", warnMsg); //$NON-NLS-1$
	    	}
    		setCompleteStatus(-1L, warnMsg);
    		return;
    	}
    	
    	List<MCTree> childMCTreeList = validMCTreeToMove.getChildMCTreeList();
    	// childMCTreeList is null for leaf nodes, because getChildMCTreeToMove attaches a list
    	// only when it is non-empty.
    	if ((childMCTreeList != null) && (!childMCTreeList.isEmpty())){
    		for (Iterator<MCTree> childMCTreeIter = childMCTreeList.iterator(); childMCTreeIter.hasNext(); ) {
    			MCTree childMCTree = childMCTreeIter.next();
    			MonitoringContextType oldChildMC = childMCTree.getOldParentMC();
    			MonitoringContextType newChildMC = childMCTree.getNewParentMC();
		    	String oldChildMCTableName = getPersistentName(oldVersionNM, oldChildMC, "mc_table"); //$NON-NLS-1$
				String newChildMCTableName = getPersistentName(newVersionNM, newChildMC, "mc_table"); //$NON-NLS-1$
				// The child column info is computed in this loop, so it is rebuilt for every
				// parent row that reaches here rather than kept in the tree.
				List<HashMap<String,Object>> childColumnInfoList = getColumnInfoList(oldChildMC, newChildMC);
                
				String findChildrenRecordsQuery = "SELECT MCIID FROM " + oldSchema + "." + oldChildMCTableName + " WHERE " + "PARENT_MCIID" + "=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				
				// Binds the old parent's MCIID. This result set stays open while the recursive
				// calls below run further statements on the same connection.
				PreparedStatement ps = connection.prepareStatement(findChildrenRecordsQuery, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);  
				ps.setLong(1, oldParentMCIID);
				
				// Child rows are visited in the order the database returns them; the query has no
				// ORDER BY.
				ResultSet childMCRs = ps.executeQuery();
				while (childMCRs.next()) {
					// If MCIID cannot be read, -1 is passed on as the id to look up.
					// moveActiveRecord then reports the row as not found unless a row with MCIID
					// -1 exists.
					long oldChildMCIID = -1L;
					try {
						oldChildMCIID = childMCRs.getLong("MCIID");
					} catch (SQLException e) {
						// keep -1 if the MCIID cannot be read
					}
		    
					// Each child row is moved with newMCIID, the id this call's own row just
					// received, as its new PARENT_MCIID.
					moveActiveRecordAndChildren(oldChildMCIID, newMCIID, 
		    				childColumnInfoList, childMCTree, 
		    				oldChildMCTableName, newChildMCTableName, oldChildMC, newChildMC);
				}
				childMCRs.close();
				ps.close();
    		}
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"moveActiveRecordAndChildren(long oldMciid, long newParentMCIID, List<HashMap<String, Object>> columnInfoList, MCTree validMCTreeToMove, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$				
					"Exit"); //$NON-NLS-1$
		}
    	return;
    }
    
    /**
     * Moves this record from the old MC table into the new MC table.
     * This method:
	 * <ul>
     * <li>inserts a copy of the record into the new MC table
     * <li>removes the original Monitor instance and (if DMS is enabled in the old version) its DMS target row
     * <li>(if DMS is enabled in the new version) inserts a new DCL row
     * </ul>
     * The transaction is committed or rolled back by the caller.
     * 
     * @return the new MCIID, or CANNOT_FIND_INSTANCE_IN_OLD_VERSION if the old record does not exist
     * @throws SQLException
     */
    private long moveActiveRecord(long oldMCIID, long newParentMCIID, List<HashMap<String,Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC) throws SQLException, DataAccessException {
    	// Works in three phases inside the caller's transaction. It reads the old row by MCIID,
    	// then builds and runs one INSERT whose column list and placeholder list grow side by
    	// side. Finally it deletes the old row and updates the DMS tables. Nothing is committed
    	// here. The new MCIID comes either from the sequence before the insert or from MAX(MCIID)
    	// after it.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$			
					"Entry: oldMciid=" + oldMCIID + " oldMCTableName=" + oldMCTableName + " newMCTableName=" + newMCTableName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
    	    	    	
    	// -1 means no sequence value was fetched. It decides below whether MCIID is bound as
    	// parameter 1 or left to DEFAULT, and whether the id is read back after the insert.
    	long retVal = -1;
    	
    	if (logger.isLoggable(WsLevel.INFO)) {
    		logger.logp(WsLevel.INFO, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$			
					 getRecordMigrationStartedMessage(oldSchema, oldMCTableName, oldMCIID));
    	}
    	
    	// Get old row data:
        String query = "SELECT * FROM " + oldSchema + "." + oldMCTableName + " WHERE MCIID=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"SQL to get old row data: " + query); //$NON-NLS-1$
    	}
        
        PreparedStatement ps = connection.prepareStatement(query);
        ps.setLong(1, oldMCIID);
        
        if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"SQL to get old row data: set mciid parameter value=" + oldMCIID); //$NON-NLS-1$
    	}
        
        // SELECT * lets the column handlers read any old column by name from this single row.
        ResultSet rs = ps.executeQuery();
        // A missing row returns before anything is written, so no partial insert is left behind.
        if (!rs.next()) {
        	rs.close();
        	ps.close();
        	return CANNOT_FIND_INSTANCE_IN_OLD_VERSION;
        }
        
        ArrayList<Object[]> valuesAndTypes = new ArrayList<Object[]>();
        
        //insert into new metric table
        StringBuilder insertSQL = new StringBuilder();
		StringBuilder valuesSQL = new StringBuilder();
		
		// The seven fixed columns come first. They must stay in step with the seven leading value
		// slots and with the bind order after the statement is prepared.
		insertSQL.append("INSERT INTO " + newSchema + "." + newMCTableName + " ("); //$NON-NLS-1$ //$NON-NLS-2$
		insertSQL.append("MCIID");
		insertSQL.append(", PARENT_MCIID"); //$NON-NLS-1$
        insertSQL.append(", CREATION_TIME"); //$NON-NLS-1$
        insertSQL.append(", TERMINATION_TIME"); //$NON-NLS-1$
        insertSQL.append(", AB_CREATION_TIME"); //$NON-NLS-1$
        insertSQL.append(", AB_TERMINATION_TIME"); //$NON-NLS-1$
        insertSQL.append(", READY_FOR_DELETE"); //$NON-NLS-1$
		valuesSQL.append(" VALUES ("); //$NON-NLS-1$
        
        // For these three dbmsType codes the id is fetched from newSchema.monitor_context_seq
        // before inserting. The loop repeats until the fetch returns a value of zero or more, so
        // an empty result or a negative value triggers another query.
        if (dbmsType == 19 || dbmsType == 11 || dbmsType == 10){
        	long oracleSequenceGetNextValue = -1L;
			// For these databases the MCIID is taken from the monitor_context_seq sequence
			while (oracleSequenceGetNextValue < 0) {
				// The sequence is qualified with newSchema, so ids come from the new version's
				// sequence.
				String sqlQueryTemplate = "SELECT " + newSchema + ".monitor_context_seq.nextval FROM dual"; //$NON-NLS-1$ //$NON-NLS-2$
				
				if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, CLASSNAME, 
							"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$ 
							"SQL to get MCIID in Oracle: " + sqlQueryTemplate); //$NON-NLS-1$
		    	}
				
				PreparedStatement oraclePrepStmt = connection.prepareStatement(sqlQueryTemplate);
				ResultSet oracleResultSet = oraclePrepStmt.executeQuery();
				
				if (oracleResultSet.next()) {
			        oracleSequenceGetNextValue = oracleResultSet.getLong(1);
				}
			    
			    oracleResultSet.close();
			    oraclePrepStmt.close();
			    
			    if (logger.isLoggable(Level.FINER)) {
	        		logger.logp(Level.FINER, CLASSNAME, 
							"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
							"Returned MCIID=" + oracleSequenceGetNextValue); //$NON-NLS-1$
		    	}			    
			}		
	    	retVal = oracleSequenceGetNextValue;	
    		    		    		    		   
	        // Seven placeholders: MCIID plus the six other fixed columns. The DEFAULT branch has
	        // six, so the value parameters after READY_FOR_DELETE start at 8 with a sequence id
	        // and at 7 without one.
	        valuesSQL.append("?,?,?,?,?,?,?"); //$NON-NLS-1$
        } else {
        	// the database generates the MCIID
        	valuesSQL.append("DEFAULT,?,?,?,?,?,?"); //$NON-NLS-1$
        }
        
       
		// Each column info appends its name or names to insertSQL and one ",?" per value to
		// valuesSQL, while queueing the value in valuesAndTypes. This keeps names, placeholders
		// and values in the same order.
		for (HashMap<String,Object> columnInfo : columnInfoList) {
			appendToInsertSQLForColumn(rs, columnInfo, insertSQL, valuesSQL, valuesAndTypes);
		}

		insertSQL.append(")"); //$NON-NLS-1$
		valuesSQL.append(")"); //$NON-NLS-1$
		
		String insertSQLStr =  insertSQL.toString() + valuesSQL.toString();
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"INSERT SQL: " + insertSQLStr); //$NON-NLS-1$
    	}
		
		// Everything from here to the finally block shares one cleanup path for both the SELECT
		// and the INSERT statements.
		PreparedStatement targetPS = connection.prepareStatement(insertSQLStr);
		try {
		
		int targetParamIndex = 1;
		//the MCIID is only set explicitly when it was taken from the sequence
		if (retVal != -1L){
	    	targetPS.setLong(targetParamIndex++, retVal);
		}	    	
    	//set parent MCIID
    	if (newParentMCIID == -1L) {
    		// A top-level row gets NULL; a child row gets the MCIID its parent row just received.
    		targetPS.setNull(targetParamIndex++, Types.BIGINT);
    	} else {
    		targetPS.setLong(targetParamIndex++, newParentMCIID);
    	}
    	//set creation and termination time
    	Timestamp oldCreationTime = rs.getTimestamp("CREATION_TIME", gmtCalendar);
    	targetPS.setTimestamp(targetParamIndex++, oldCreationTime, gmtCalendar);
    	Timestamp oldTerminationTime = rs.getTimestamp("TERMINATION_TIME", gmtCalendar);
    	targetPS.setTimestamp(targetParamIndex++, oldTerminationTime, gmtCalendar);
    	//set AB creation and termination time
    	Date oldAbCreationTime = rs.getDate("AB_CREATION_TIME", localCalendar);
    	targetPS.setDate(targetParamIndex++, oldAbCreationTime, localCalendar);
    	Date oldAbTerminationTime = rs.getDate("AB_TERMINATION_TIME", localCalendar);
    	targetPS.setDate(targetParamIndex++, oldAbTerminationTime, localCalendar);
    	//set readyToDelete
    	int readyToDelete = rs.getInt("READY_FOR_DELETE");
    	targetPS.setInt(targetParamIndex++, readyToDelete);
    	
		// Binds the metric, trigger, stopwatch and counter values, starting at the parameter just
		// after READY_FOR_DELETE.
		insertValuesIntoPreparedStmt(targetPS, valuesAndTypes, targetParamIndex);
		
		//execute the insert statement
		targetPS.executeUpdate();					    
		
		// On the DEFAULT path, the new id is read back as MAX(MCIID) of the new table after the
		// insert, inside the same transaction.
		if (retVal == -1L){
			retVal = getNewMCIIDFromNewVersionMCTable(newMCTableName);
		}
		
		//delete old instance and its DMS target entry 
		deleteInstanceFromOldMCTable(oldMCIID, oldMCTableName);
		
		// The old row is already deleted at this point. The DMS target row is removed only when
		// the old version has DMS, and the change-log row receives the new MCIID and the copied
		// READY_FOR_DELETE value.
		if (dmsEnabledInOldVer) {
			deleteInstanceFromDMSTargetTable(oldMCIID, oldMC);
    	}
		
		if (dmsEnabledInNewVer) {
			addNewInstanceIntoDCLTable(retVal, readyToDelete, newMC);			
		}
		
		} finally {
			// Closes the SELECT and INSERT statements whether the insert succeeds or throws. Under
			// JDBC, closing the SELECT statement also closes its result set.
			ps.close();
		    targetPS.close();
		}
	    
	    if (logger.isLoggable(WsLevel.INFO)) {
    		logger.logp(WsLevel.INFO, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$			
					getRecordMigrationCompletedMessage(oldSchema, oldMCTableName, oldMCIID));
    	}
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, 
					"moveActiveRecord(long oldMciid, long parentMCIID, List<HashMap<String, Object>> columnInfoList, String oldMCTableName, String newMCTableName, MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$ 
					"Exit: newMCIID=" + retVal); //$NON-NLS-1$
    	}
	    
        return retVal;
    }
    
    /**
     * Binds each [type, value, local-time flag] entry to consecutive parameters, starting at
     * startParamIndex. A null value becomes setNull with the recorded SQL type. INTEGER values are
     * bound with setLong and SMALLINT with setBoolean. DATE and TIMESTAMP go through the GMT
     * calendar unless the flag is TRUE, in which case the driver's default zone is used.
     */
    private void insertValuesIntoPreparedStmt(PreparedStatement ps, List<Object[]> valuesAndTypes, int startParamIndex ) throws SQLException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, 
					"insertValuesIntoPreparedStmt(PreparedStatement ps, List<Object[]> valuesAndTypes, int index)", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
    	}
		int paramIndex = startParamIndex;
		for (Object[] valueAndType : valuesAndTypes) {
			// Each entry is the three-slot array built in addColumnValueIntoValueAndTypeList: SQL
			// type code, value, and a local-time flag that is TRUE or null.
			int type = ((Integer)valueAndType[0]).intValue();
			Object value = valueAndType[1];
			Object forLocalTimeZone = valueAndType[2];
			if (value == null) {
				ps.setNull(paramIndex, type);
				
		    	if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, CLASSNAME, 
							"insertValuesIntoPreparedStmt(PreparedStatement ps, List<Object[]> valuesAndTypes, int index)", //$NON-NLS-1$
							"Set parameter: index=" + paramIndex + " value=NULL" + " type=" + ps.getParameterMetaData().getParameterTypeName(paramIndex) + " inNullable=" + ps.getParameterMetaData().isNullable(paramIndex)); //$NON-NLS-1$
		    	}
			} else {
				switch (type) {
				case Types.BIGINT:
					ps.setLong(paramIndex, ((Long)value).longValue());
					break;
				case Types.INTEGER:
					ps.setLong(paramIndex, ((Long)value).longValue());
					break;
				case Types.SMALLINT:
					ps.setBoolean(paramIndex, ((Boolean)value).booleanValue());
		    		break;
				case Types.DOUBLE:
					ps.setDouble(paramIndex, ((Double)value).doubleValue());
		    		break;
				case Types.VARCHAR:
					ps.setString(paramIndex, (String)value);
		    		break;
				case Types.DATE:
					// A null flag counts as false, so only entries marked TRUE for AB_ columns
					// skip the GMT calendar.
					if (forLocalTimeZone == null || ((Boolean)forLocalTimeZone).booleanValue() == false) {
						ps.setDate(paramIndex, (Date)value, gmtCalendar);
					} else {
						ps.setDate(paramIndex, (Date)value);
					}					
		    		break;
				case Types.TIMESTAMP:
					if (forLocalTimeZone == null || ((Boolean)forLocalTimeZone).booleanValue() == false) {
	    		    	ps.setTimestamp(paramIndex, (Timestamp)value, gmtCalendar);
					} else {
	    		    	ps.setTimestamp(paramIndex, (Timestamp)value);
					}
					
		    		break;
				// A type outside these cases binds nothing. Because continue skips the increment
				// below, paramIndex stays where it is and the next entry takes that position.
				default:
					continue;
				}
		    	if (logger.isLoggable(WsLevel.FINER)) {
		    		logger.logp(WsLevel.FINER, CLASSNAME, 
							"insertValuesIntoPreparedStmt(PreparedStatement ps, List<Object[]> valuesAndTypes, int index)", //$NON-NLS-1$
							"Set parameter: index=" + paramIndex + " value=" + value + " type=" + ps.getParameterMetaData().getParameterTypeName(paramIndex) + " inNullable=" + ps.getParameterMetaData().isNullable(paramIndex)); //$NON-NLS-1$
		    	}
			}
			// Advances only after a value or NULL was bound.
			paramIndex++;
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, CLASSNAME, 
					"insertValuesIntoPreparedStmt(PreparedStatement ps, List<Object[]> valuesAndTypes, int index)", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
    	}
    }

    /**
     * This method appends to the insert and values SQL undergoing construction
     * for the given column. Column value and datatype (as an int constant) 
     * are appended to the valuesAndTypes parameter, with a "?" representing
     * the value in the valuesSQL buffer.
     * <p>
     * For stopwatches, the column info holds an array of the stopwatch column
     * infos, each of which is handled separately.
     * @param rs
     * @param columnInfo
     * @param insertSQL
     * @param valuesSQL
     * @param valuesAndTypes
     * @throws SQLException
     */
    private void appendToInsertSQLForColumn(ResultSet rs, HashMap<String,Object> columnInfo, StringBuilder insertSQL,
    		StringBuilder valuesSQL, List<Object[]> valuesAndTypes) throws SQLException, DataAccessException {

    	// A plain column adds one name and one value. A stopwatch info adds up to three names and
    	// values in the fixed order t1, t2, t3, each through its own sub-info. When the third
    	// column exists only in the old version, its value is read but not inserted. Instead, if
    	// both it and the second value are positive, the second value already queued is replaced
    	// by their product. Example: 1500 and 4 store 6000 in the second column.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"appendToInsertSQLForColumn(ResultSet rs, HashMap<String, Object> columnInfo, StringBuilder insertSQL, StringBuilder valuesSQL, List<Object[]> valuesAndTypes)", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		}
    	
        
        if  (columnInfo.containsKey(STOPWATCH_COLUMN_ARRAY)) {
        	HashMap[] stopwatchColumns = (HashMap[])columnInfo.get(STOPWATCH_COLUMN_ARRAY);
        	HashMap t1Column = stopwatchColumns[0];
        	HashMap t2Column = stopwatchColumns[1];
        	HashMap t3Column = stopwatchColumns[2];
        	
        	appendColumnNameIntoInsertSQL(insertSQL, t1Column);
        	appendColumnNameIntoInsertSQL(insertSQL, t2Column);
        	// The third sub-info is null when neither version has that column. A sub-info whose
        	// new name is null adds no name here, matching the value that is left unqueued below.
        	if (t3Column != null) appendColumnNameIntoInsertSQL(insertSQL, t3Column);
        	
        	Object[] t1Value = addColumnValueIntoValueAndTypeList(rs, valuesSQL, valuesAndTypes, columnInfo, t1Column);
        	Timestamp t1 = (Timestamp)t1Value[1];
        	
        	Object[] t2Value = addColumnValueIntoValueAndTypeList(rs, valuesSQL, valuesAndTypes, columnInfo, t2Column);
        	// The second value comes from getLong or from a 0 default, so it is never null; under
        	// JDBC, a SQL NULL reads as 0.
        	long t2 = ((Long)t2Value[1]).longValue();
        	
        	if (t3Column != null) {
	        	Object[] t3Value = addColumnValueIntoValueAndTypeList(rs, valuesSQL, valuesAndTypes, columnInfo, t3Column);
				// Slot 0 is the exclusion flag, so this runs only when the old third value is not
				// carried into the new table. The last queued entry is then the second column's
				// value.
				if ((Boolean)t3Value[0] == true) {
	        		long t3 = ((Long)t3Value[1]).longValue();
	        		if (t3 > 0 && t2 > 0) {
	        			valuesAndTypes.get(
	        				valuesAndTypes.size() - 1)[1] = new Long(t2 * t3);
	        		}
				}
        	}
        } else {
            appendColumnNameIntoInsertSQL(insertSQL, columnInfo);
            addColumnValueIntoValueAndTypeList(rs, valuesSQL, valuesAndTypes, columnInfo, null);
        }
        
        
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"appendToInsertSQLForColumn(ResultSet rs, HashMap<String, Object> columnInfo, StringBuilder insertSQL, StringBuilder valuesSQL, List<Object[]> valuesAndTypes)", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
		}
    	
        return;
    }

    /**
     * Appends ", name" using the new-version name at index 1, and appends nothing when that name
     * is null. A null info is ignored.
     */
    private void appendColumnNameIntoInsertSQL(StringBuilder insertSQL, HashMap columnInfo) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"appendColumnNameIntoInsertSQL(StringBuilder insertSQL, HashMap columnInfo)",  //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		}
    	if (columnInfo == null) return;
    	String[] metricColumnNames = (String[])columnInfo.get("metricColumnName"); //$NON-NLS-1$
        if (metricColumnNames[1] != null) {
        	insertSQL.append(", " + metricColumnNames[1]); //$NON-NLS-1$
        }        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME,
					"appendColumnNameIntoInsertSQL(StringBuilder insertSQL, HashMap columnInfo)",  //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
		}
    }

    /**
     * Decides the SQL type and value of one new-table column and queues them with a ",?"
     * placeholder. Values come from the old row when an old column exists; otherwise a default is
     * used. The default is a model expression for metrics, 0 for counters and numeric columns, and
     * dateTime('0001-01-01T00:00:00') for timestamp ones. Stopwatch sub-columns return {excluded
     * flag, value}; other columns return null. A DataAccessException from a required metric's
     * default propagates and rolls back the top-level row.
     */
    private Object[] addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, 
    		List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo) 
    	throws SQLException, DataAccessException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", //$NON-NLS-1$
					"Entry"); //$NON-NLS-1$
		}
		if (columnInfo == null) return null;

		Object[] retVal = null;
    	// Set only for a stopwatch third column that the new version no longer has.
    	boolean excludeColumnInNewVersion = false;
    	// [0]: SQL type, [1]: value, [2]: whether the value is in the local time zone
    	Object[] valueAndType = new Object[3];

    	// Support for multi-column stopwatch columns
    	if (columnInfo.containsKey(STOPWATCH_COLUMN_ARRAY) && stopwatchColumnInfo != null) {
        	// Sub-infos are matched by identity against the three array slots. The same HashMap
        	// objects created in loadColumnInfoListForStopwatches must therefore be passed in.
        	HashMap[] stopwatchColumns = (HashMap[])columnInfo.get(STOPWATCH_COLUMN_ARRAY);
        	HashMap t1Column = stopwatchColumns[0];
        	HashMap t2Column = stopwatchColumns[1];
        	HashMap t3Column = stopwatchColumns[2];
        	
        	String[] metricColumnNames = (String[])stopwatchColumnInfo.get("metricColumnName");
	   		String oldColumnName = metricColumnNames[0];
    		String newColumnName = metricColumnNames[1];	
	
        	retVal = new Object[2];
        	if (stopwatchColumnInfo == t1Column) {
				valueAndType[0] = Types.TIMESTAMP;
        		// A null old name means the stopwatch, or this column of it, is new, so the zero
        		// dateTime expression is evaluated as the default.
        		if (oldColumnName == null) {
	        		valueAndType[1] = 
	        			getValueFromXPathExpression(
	        					"dateTime('0001-01-01T00:00:00')", //$NON-NLS-1$
	        					"datetime",	false); //$NON-NLS-1$
    			} else {
		   			valueAndType[1] = rs.getTimestamp(oldColumnName, gmtCalendar);
    			}
	    		retVal[0] = excludeColumnInNewVersion;
	    		retVal[1] = valueAndType[1];
        	} else if (stopwatchColumnInfo == t2Column) {
				valueAndType[0] = Types.BIGINT;
        		if (oldColumnName == null) {
        			valueAndType[1] = new Long("0"); //$NON-NLS-1$
        		} else {
		    		valueAndType[1] = Long.valueOf(
		    				rs.getLong(oldColumnName));
        		}
	    		retVal[0] = excludeColumnInNewVersion;
	    		retVal[1] = valueAndType[1];
        	} else if (stopwatchColumnInfo == t3Column) {
				valueAndType[0] = Types.BIGINT;
        		if (oldColumnName == null) {
        			valueAndType[1] = new Long("0"); //$NON-NLS-1$
        		} else {
        			// The old third column exists but the new one does not. The value is still
        			// read and returned so the caller can fold it into the second column, but it
        			// is not queued.
        			if (newColumnName == null) excludeColumnInNewVersion = true;
		    		valueAndType[1] = new Long(
		    				rs.getLong(oldColumnName));
        		}
	    		retVal[0] = excludeColumnInNewVersion;
	    		retVal[1] = valueAndType[1];
        	}
        }        
    	// else use the given column info 
    	else {
    		// Other object types
	        String[] metricColumnNames = (String[])columnInfo.get("metricColumnName");
	   		String oldColumnName = metricColumnNames[0];
    		String newColumnName = metricColumnNames[1];
    		
    		// Index 0 is null for elements new to this version. The class of index 1 decides
    		// between the metric, counter and trigger branches.
    		NamedElementType[] metricObjects = (NamedElementType[])columnInfo.get(METRIC_OBJECT);
    		NamedElementType oldMetric = metricObjects[0];
    		NamedElementType newMetric = metricObjects[1]; 
    		    		
    		if (newMetric instanceof MetricType) {
    			String metricType = (String)columnInfo.get("metricType");
    			Object metricValue = null;
    			// Timezone-offset entries carry no metricType and land here. They are copied as
    			// BIGINT and stay null when the metric is new or the old value is NULL; no default
    			// applies.
    			if (metricType == null) {
    				valueAndType[0] = Types.BIGINT;
    				if (oldMetric != null) {
		        		if (rs.getObject(oldColumnName) != null)
		        			valueAndType[1] = Long.valueOf(rs.getLong(oldColumnName));
		        		else valueAndType[1] = null;		        		
    				}
    				
    				valuesAndTypes.add(valueAndType);
                    valuesSQL.append(",?"); //$NON-NLS-1$
                    return null;
    			}
    			// An invalid data type returns before anything is queued.
    			String metricDataType = MMUtilities.checkMetricDataTypeValidity(metricType);
    			if (metricDataType.equalsIgnoreCase("invalid")) {
    				if (logger.isLoggable(WsLevel.FINER)) {
    					logger.logp(WsLevel.FINER, CLASSNAME, 
    							"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", //$NON-NLS-1$
    							"Exit: retVal=" + null); //$NON-NLS-1$
    				}
    				return null;
    			}
    	    		    			
    			String defaultValueSEXP = (String)columnInfo.get("defaultValue");
    			
    			// For a metric new to this version, the model default is evaluated once here. The
    			// type branches below keep that value because they read the old row only when
    			// oldMetric is non-null. New names starting with AB_ request a java.sql.Date for
    			// date and datetime defaults and mark the entry for local-time binding.
    			if (oldMetric == null) {
    				if (defaultValueSEXP != null) {	
	    				try {
	    					if (newColumnName.startsWith("AB_")) {
		    					valueAndType[1] = 
		    						getValueFromXPathExpression(	    						
		    								defaultValueSEXP, metricDataType, true);  	    						
		    					valueAndType[2] = Boolean.TRUE;	    					
	    					} else {
		    					valueAndType[1] = 
		    						getValueFromXPathExpression(	    						
		    								defaultValueSEXP, metricDataType, false);  	    						
	    					}
	    				} catch (DataAccessException dae) {
	    					// A failed default is fatal to the row only for a required metric. For
	    					// an optional metric, NULL is stored and the move continues.
	    					if (((MetricType)newMetric).isValueRequired()) {
	    						FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1136", this); //$NON-NLS-1$
	    						if (logger.isLoggable(WsLevel.SEVERE)) {
	    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME, 
	    									"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
	    						}
	    						throw dae;
	    					} 
	    					if (logger.isLoggable(WsLevel.SEVERE)) {
	    						logger.logp(WsLevel.SEVERE, CLASSNAME, 
	    								"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedUseNullMessage(defaultValueSEXP)); //$NON-NLS-1$
	    					}
	    					valueAndType[1] = null;
	    				}
    				} else {
    					valueAndType[1] = null;
    				}
    			} 
    			
    			if (metricDataType.equalsIgnoreCase("date") ||
	    				metricDataType.equalsIgnoreCase("datetime") ||
	    				metricDataType.equalsIgnoreCase("time")) {
	    				
		        		// AB_ columns of date or datetime metrics are stored as DATE in local
		        		// time, and AB_ columns of time metrics as TIMESTAMP in local time. All
		        		// other date, datetime and time columns are stored as TIMESTAMP in GMT.
		        		if (newColumnName.startsWith("AB_") && 
		        				(metricDataType.equalsIgnoreCase("date") ||
	    				metricDataType.equalsIgnoreCase("datetime"))) {
		        			
		        			valueAndType[0] = Types.DATE;	    	    		
		        			if (oldMetric != null)
		        				valueAndType[1] = rs.getDate(oldColumnName, localCalendar);
		        			valueAndType[2] = Boolean.TRUE;			        			
    					} else if (newColumnName.startsWith("AB_") && 
    	    	        				metricDataType.equalsIgnoreCase("time") ) {
    	        			valueAndType[0] = Types.TIMESTAMP;    	    	    		
    	        			if (oldMetric != null)
    	        				valueAndType[1] = rs.getTimestamp(oldColumnName, localCalendar);
    	        			valueAndType[2] = Boolean.TRUE;    	        			
    					}  else {	    	    				
	
		        			valueAndType[0] = Types.TIMESTAMP;			
		        			if (oldMetric != null) {
		        				// The old value is copied when it is present, when the metric is
		        				// optional, or when there is no default. Only a NULL in a required
		        				// metric that has a default is replaced. Example: a required
		        				// datetime with an old NULL gets the evaluated default; an
		        				// optional one keeps NULL.
		        				if (rs.getObject(oldColumnName) != null || !((MetricType)newMetric).isValueRequired() || defaultValueSEXP == null)
		        					valueAndType[1] = rs.getTimestamp(oldColumnName, gmtCalendar);
		        				else {
		        					try {
		    	    					valueAndType[1] = 
		    	    						getValueFromXPathExpression(		    	    							
		    	    								defaultValueSEXP, metricDataType, false); 
		        					} catch (DataAccessException dae) {
		    	    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1212", this); //$NON-NLS-1$
		    	    					if (logger.isLoggable(WsLevel.SEVERE)) {
		    	    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
		    										"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
		    	    					}
		    	    					throw dae;
		        					}
		        				}
		        			}
	    				}	    	    		
		        	}
		        	else if (metricDataType.equalsIgnoreCase("decimal")) {
		        		// Decimals are queued as DOUBLE holding a Double.
		        		valueAndType[0] = Types.DOUBLE;
		        		if (oldMetric != null) {
			        		if (rs.getObject(oldColumnName) != null) {
			        			valueAndType[1] = Double.valueOf(rs.getDouble(oldColumnName));
			        		}
			        		else {
			        			// Same replacement rule as for timestamps: an old NULL becomes the
			        			// default only when the metric is required and has one.
			        			if (!((MetricType)newMetric).isValueRequired() 
			        					|| defaultValueSEXP == null) {
			        				valueAndType[1] = null;
			        			} else {
			        				try {
			        					valueAndType[1] =  getValueFromXPathExpression(defaultValueSEXP,metricDataType, false);
			        				} catch (DataAccessException dae) {
				    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1245", this); //$NON-NLS-1$
				    					if (logger.isLoggable(WsLevel.SEVERE)) {
				    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
									    					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
				    					}
				    					throw dae;
			        				}
			        			}
			        		}
		        		}
		        	}		        	
		        	else if (metricDataType.equalsIgnoreCase("integer")) {
		        		// Integer metrics are queued as INTEGER but hold a Long, which
		        		// insertValuesIntoPreparedStmt binds with setLong.
		        		valueAndType[0] = Types.INTEGER;
		        		if (oldMetric != null) {
			        		if (rs.getObject(oldColumnName) != null) {
			        			valueAndType[1] = 
			        				Long.valueOf(rs.getLong(oldColumnName));
			        		} else {
			        			if (!((MetricType)newMetric).isValueRequired() 
			        					|| defaultValueSEXP == null) {	        		        			
			        				valueAndType[1] = null;
			        			} else {
			        				try {
			        					valueAndType[1] = 
			        						getValueFromXPathExpression(defaultValueSEXP,metricDataType,false);
			        				} catch (DataAccessException dae) {
				    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1280", this); //$NON-NLS-1$
				    					if (logger.isLoggable(WsLevel.SEVERE)) {
				    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
									    					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
				    					}
				    					throw dae; 
			        				}
			        			}		 
			        		} 
		        		}
		        	}
		        	else if (metricDataType.equalsIgnoreCase("boolean")) {
		        		// Booleans are queued as SMALLINT and bound with setBoolean.
		        		valueAndType[0] = Types.SMALLINT;
		        		if (oldMetric != null) {
			        		if (rs.getObject(oldColumnName) != null) {
			        			valueAndType[1] = Boolean.valueOf(rs.getBoolean(oldColumnName));
			        		} else {
			        			if (!((MetricType)newMetric).isValueRequired() 
			        					|| defaultValueSEXP == null) {        		        			
			        				valueAndType[1] = null;	        		        			
			        			} else {
			        				try {
			        					valueAndType[1] = getValueFromXPathExpression(defaultValueSEXP, metricDataType, false);
			        				} catch (DataAccessException dae) {
				    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1315", this); //$NON-NLS-1$
				    					if (logger.isLoggable(WsLevel.SEVERE)) {
				    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
									    					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
				    					}
				    					throw dae;
			        				}
			        			}
			        		}
		        		}
		        	}
		        	else if (metricDataType.equalsIgnoreCase("string")) {
		        		// Strings are queued as VARCHAR. The old value is read once for the null
		        		// test and again for the copy.
		        		valueAndType[0] = Types.VARCHAR;
		        		if (oldMetric != null) {
			        		if (rs.getString(oldColumnName) != null) {
			        			// Lengths are recorded only for metrics present in both versions,
			        			// which is the only case that reaches this point.
			        			Long[] columnLengths = (Long[])columnInfo.get("metricLength");
			        			Long oldMaxLength = columnLengths[0];
			        			Long newMaxLength = columnLengths[1];			        	
			        			String metricValueString = rs.getString(oldColumnName);
			        			// cut the value if the new column is shorter
			        			if ((oldMaxLength == null && newMaxLength != null) ||
			        				(oldMaxLength != null && newMaxLength != null &&
			        				oldMaxLength > newMaxLength)) {
			        				// Cuts the value to the new maximum when the new limit is set
			        				// and the old one is unset or larger. substring throws when
			        				// the value is already shorter than the limit, and the catch
			        				// keeps it whole. Example: old 50, new 20: a 30-character
			        				// value keeps its first 20 characters, and a 12-character
			        				// value is kept as is.
			        				try {
			        					metricValueString = metricValueString.substring(0, newMaxLength.intValue()); 
			        				} catch (IndexOutOfBoundsException ioobe) {
									}
			        			}
			        			valueAndType[1] = metricValueString;
			        		} else {
			        			if (!((MetricType)newMetric).isValueRequired() || defaultValueSEXP == null) {
			        				valueAndType[1] = null;
			        			} else {
			        				try {
			        					valueAndType[1] = getValueFromXPathExpression(defaultValueSEXP,metricDataType, false);
			        				} catch (DataAccessException dae) {
				    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1349", this); //$NON-NLS-1$
				    					if (logger.isLoggable(WsLevel.SEVERE)) {
				    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
									    					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
				    					}
				    					throw dae;
			        				}
			        			}
			        		}
		        		}
		        	}
		        	else if (metricDataType.equalsIgnoreCase("duration")) {
		        		// Durations are copied as BIGINT. A default yields the milliseconds of a
		        		// day-time duration.
		        		valueAndType[0] = Types.BIGINT;
		        		if (oldMetric != null) {
			        		if (rs.getObject(oldColumnName) != null) {
			        			valueAndType[1] = new Long(rs.getLong(oldColumnName));
			        		} else {
			        			if (!((MetricType)newMetric).isValueRequired() 
			        					|| defaultValueSEXP == null) {        		        			
			        				valueAndType[1] = null;	        		        			
			        			} else {
			        				try {
			        					valueAndType[1] = getValueFromXPathExpression(defaultValueSEXP, metricDataType, false);
			        				} catch (DataAccessException dae) {
				    					FFDCFilter.processException(dae, "com.ibm.wbimonitor.repository.QueueRecoveryUtil.addColumnValueIntoValueAndTypeList", "1405", this); //$NON-NLS-1$
				    					if (logger.isLoggable(WsLevel.SEVERE)) {
				    		    	    		logger.logp(WsLevel.SEVERE, CLASSNAME,
									    					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", getXPathEvaluationFailedRollBackMessage(defaultValueSEXP)); //$NON-NLS-1$ 	    		    	    		
				    					}
				    					throw dae;
			        				}
			        			}
			        		}
		        		}
		        	}
	        	} else if (newMetric instanceof CounterType) {
	        		// Counters copy the old value, keep NULL as NULL, and start at 0 when the
	        		// counter is new.
	        		valueAndType[0] = Types.BIGINT;
	        		if (oldMetric == null) {
	        			valueAndType[1] = new Long(0);	        			
	        		} else if (rs.getObject(oldColumnName) != null) {
	        			valueAndType[1] = new Long(rs.getLong(oldColumnName)); 	        		  
	        		} else {
	        			valueAndType[1] = null;
	        		}	        		
	        	} else if (newMetric instanceof TriggerType) {
	        		// Trigger columns are told apart by the new name's prefix. Names starting with
	        		// LE hold a BIGINT, copied from the old column or set to 0 when there is none.
	        		// Names starting with NE hold a GMT timestamp, copied or set to the zero
	        		// dateTime.
	        		if (newColumnName.startsWith("LE")) {
	        			valueAndType[0] = Types.BIGINT;
		        		if (oldColumnName == null) {
		        			valueAndType[1] = new Long(0);	        			
		        		} else if (rs.getObject(oldColumnName) != null) {
		        			valueAndType[1] = new Long(rs.getLong(oldColumnName)); 	        		  
		        		} else {
		        			valueAndType[1] = null;
		        		}
	        		} else if (newColumnName.startsWith("NE")) {
	        			valueAndType[0] = Types.TIMESTAMP;
	        			if (oldColumnName == null) {
	        				valueAndType[1] = 
	        					getValueFromXPathExpression("dateTime('0001-01-01T00:00:00')",//$NON-NLS-1$
	        							"datetime", false); //$NON-NLS-1$
	        			} else {
	        				valueAndType[1] = rs.getTimestamp(oldColumnName, gmtCalendar);	        			
	        			}	        			
	        		} 
	        	}
    		}
    	
    	// Apart from an excluded stopwatch column, each call that reaches here queues exactly one
    	// value and one placeholder. This is what keeps column names and parameters aligned.
    	if (!excludeColumnInNewVersion) {
	    	valuesAndTypes.add(valueAndType);
	        valuesSQL.append(",?"); //$NON-NLS-1$
        }
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"addColumnValueIntoValueAndTypeList(ResultSet rs, StringBuilder valuesSQL, List<Object[]> valuesAndTypes, HashMap columnInfo, HashMap stopwatchColumnInfo)", //$NON-NLS-1$
					"Exit: retVal=" + retVal); //$NON-NLS-1$
		}
        return retVal;
    }
    
    /**
     * Gets value for the specified MC-scoped XPath expression
     * @param xpathValue
     * @param metricDataType
     * @param isABDateTimeColumn if the column is a datetime column for auto-create date/datetime metric
     * @return typed Java value
     * @throws DataAccessException
     */
    private Object getValueFromXPathExpression(String xpathValue, 
    		String metricDataType, boolean isABDateTimeColumn) throws DataAccessException {
		// Evaluates the expression against the new model version through XPathSingleExpression on
		// the same connection and takes the first item of the result. The item is converted only
		// when its XML type fits the requested data type; an empty sequence or a mismatch, such as
		// a string for an integer metric, yields null. Integers and decimals convert to Long or
		// Double as the data type asks.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getValueFromXPathExpression(String xpathValue, String metricDataType, boolean isABDateTimeColumn)", //$NON-NLS-1$
					"Entry: xpathValue=" + xpathValue + " metricDataType=" + metricDataType + " isABDateTimeColumn=" + isABDateTimeColumn); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
    	Object retVal = null;
    	
    	Object xpathValue2 = null;
	    //Evaluate the expression against the new model version
		xpathValue2 = 
			new XPathSingleExpression().getXPathExpressionResult(
					connection, xpathValue, modelId, versionNew).getValue();
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getValueFromXPathExpression(String xpathValue, String metricDataType, boolean isABDateTimeColumn)", //$NON-NLS-1$
					"XPath value after evaluation: " + xpathValue2); //$NON-NLS-1$
		}
		
        // Only the first item is used; any further items of the result are ignored.
        Item item = (((Value)xpathValue2).isEmptySequence())?null:((Value)xpathValue2).getItems().get(0);
        if (item != null) {
            if (((Object) item) instanceof XsString
                    &&  metricDataType.equalsIgnoreCase("string")) {            	
            	retVal = ((XsString)(Object)item).getCanonicalRepresentation();
            } else if (((Object) item) instanceof XsBoolean
                    && metricDataType.equalsIgnoreCase("boolean")) {
                if (((XsBoolean)(Object)item).getValue()) {
                	retVal = Boolean.TRUE;
                } else {
                	retVal = Boolean.FALSE;
                }
            } else if (((Object) item) instanceof XsInteger
                    && (metricDataType.equalsIgnoreCase("integer") ||
                    		metricDataType.equalsIgnoreCase("COUNTER"))) {
            	retVal = Long.valueOf(((XsInteger)(Object)item).getValue().longValue());            	
            } else if (((Object) item) instanceof XsInteger
                    && metricDataType.equalsIgnoreCase("decimal")) {
            	retVal = Double.valueOf(((XsInteger)(Object)item).getValue().doubleValue());            	
            } else if (item instanceof XsDecimal
                    && (metricDataType.equalsIgnoreCase("integer") ||
                    		metricDataType.equalsIgnoreCase("COUNTER")) ) {
            	retVal = Long.valueOf(((XsDecimal)item).getValue().longValue());            	
            } else if (item instanceof XsDecimal
                    && metricDataType.equalsIgnoreCase("decimal") ) {
            	retVal = Double.valueOf(((XsDecimal)item).getValue().doubleValue());            	
            } else if (((Object) item) instanceof XsDateTime
                    && metricDataType.equalsIgnoreCase("datetime") ) {
            	// An AB_ datetime default becomes a java.sql.Date built from the milliseconds of
            	// its point on the timeline. Other datetimes are returned as a Timestamp.
            	if (isABDateTimeColumn) retVal = 
            		new Date(((XsDateTime)(Object)item).getPointOnTimeline().toLong());
            	else retVal = ((XsDateTime)(Object)item).getTimestamp();
            } else if (((Object) item) instanceof XsDate
                    && metricDataType.equalsIgnoreCase("date") ) {
            	XsDateTime dateValue = null;
        	    Object tzoneObj = null;
        	    tzoneObj = ((XsDate)(Object) item).getTimezoneAsXsDuration();
        	    if (null != (XsDuration)tzoneObj)  {
        	    	// Normalization : 1.) Add the time-zone offset to the starting instant to
        	    	//                     get normalized starting instant
        	    	//		 			2.) Then add TWELVE_HOURS (12:00:00) to the normalized starting instant
        	    	//		 			3.) Get value in GMT
		    		dateValue = 
	    				((XsDate)(Object) item).getStartingInstant().add((XsDuration)tzoneObj).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
		    		
		    	}
        	    else {
        	    	// No timezone available: add TWELVE_HOURS and get the value in GMT
        	    	dateValue = 
	    				((XsDate)(Object) item).getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);
        	    }
            	
        		// The normalized date, moved to noon in GMT, is returned as a Date for AB_ columns
        		// and as a Timestamp otherwise.
        		if (isABDateTimeColumn) {
        			retVal = new Date(dateValue.getPointOnTimeline().toLong());
            	} else retVal = dateValue.getTimestamp();
            } else if (((Object) item) instanceof XsTime
                    && metricDataType.equalsIgnoreCase("time") ) {
            	retVal = ((XsTime)(Object)item).getTimestamp();
            } else if (item instanceof XsDuration
                    && (metricDataType.equalsIgnoreCase("duration") ||
                    		metricDataType.equalsIgnoreCase("STOPWATCH-A") ||
                    		metricDataType.equalsIgnoreCase("STOPWATCH-NA"))) {
                // Only day-time durations convert to milliseconds here. The stopwatch data types
                // share this branch with plain durations.
                retVal = Long.valueOf(((XsDuration)item).getAsMillisecondsIfDayTimeDuration().toLong());
            }
        }
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getValueFromXPathExpression(String xpathValue, String metricDataType, boolean isABDateTimeColumn)", //$NON-NLS-1$
					"Exit: retVal=" + retVal); //$NON-NLS-1$
		}
        
        return retVal;
    }
    
    /**
     * Gets the highest MCIID in the new model version MC table.
     * @param newMCTableName new MC table name
     * @return the MCIID
     * @throws SQLException
     */
    private long getNewMCIIDFromNewVersionMCTable(String newMCTableName) throws SQLException {
    	// Reads the largest MCIID in the new table right after the insert, within the same
    	// transaction. If no row comes back the value stays -1, and a SQL NULL maximum reads as 0
    	// through getLong.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "Entry: newMCTableName=" + newMCTableName); //$NON-NLS-1$
		}
    	long retVal;
    	String sqlQueryTemplate = "SELECT MAX(MCIID) FROM " + newSchema + "." + newMCTableName; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "SQL to get new MCIID:" + sqlQueryTemplate); //$NON-NLS-1$
		}
    	PreparedStatement pstmt = connection.prepareStatement(sqlQueryTemplate);
		ResultSet rs = pstmt.executeQuery();
		
		retVal = -1L;
		if (rs.next()) {
			retVal = rs.getLong(1);
		}
		rs.close();		
		pstmt.close();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getNewMCIIDFromNewVersionMCTable(String newMCTableName)", "Exit: retVal=" + retVal);			 //$NON-NLS-1$ //$NON-NLS-2$
		}
		return retVal;
    }
    
    /**
     * Delete the instance in the old monitor context table
     * @param oldMCIID
     * @param oldMCTableName
     * @throws SQLException
     */
    private void deleteInstanceFromOldMCTable(long oldMCIID, String oldMCTableName) throws SQLException {
    	// Removes the old row by MCIID inside the caller's transaction. A failure here propagates
    	// and rolls back the insert made just before it.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "deleteInstanceFromOldMCTable(long oldMciid, String oldMCTableName)", "Entry: oldMciid=" + oldMCIID + " oldMCTableName=" + oldMCTableName); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String statement = "DELETE FROM " + oldSchema + "." + oldMCTableName + " WHERE MCIID=?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "deleteInstanceFromOldMCTable(long oldMciid, String oldMCTableName)", "SQL to delete instance from old MC table:" + statement); //$NON-NLS-1$
		}
		PreparedStatement pstmt = connection.prepareStatement(statement);
		pstmt.setLong(1, oldMCIID);
		pstmt.executeUpdate();
		pstmt.close();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "deleteInstanceFromOldMCTable(long oldMciid, String oldMCTableName)", "Exit"); //$NON-NLS-1$
		}
    }
    
    /**
     * Deletes the DMS target entries associated with this instance
     * @param oldMCIID
     * @param oldMC
     * @throws SQLException
     */
    private void deleteInstanceFromDMSTargetTable(long oldMCIID, MonitoringContextType oldMC) throws SQLException {
    	// Deletes the DMS target row for the old MCIID in the old schema, with the table name
    	// taken from the old name mapper. A failing executeUpdate is swallowed, so it does not
    	// roll back the move.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"deleteInstanceFromDMSTargetTable(long oldMciid, MonitoringContextType oldMC))", //$NON-NLS-1$
					"Entry: oldMciid=" + oldMCIID + " oldMC=" + oldMC); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String dmstName = getPersistentName(oldVersionNM, oldMC, "dms_target_table");		 //$NON-NLS-1$
		String statement = "DELETE FROM " + oldSchema + "." + dmstName +  			 //$NON-NLS-1$ //$NON-NLS-2$
			" WHERE " + "MCIID" + "=?"; //$NON-NLS-1$ //$NON-NLS-2$
		
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"deleteInstanceFromDMSTargetTable(long oldMciid, MonitoringContextType oldMC))", //$NON-NLS-1$
					"SQL to delete instance from DMS target table:" + statement); //$NON-NLS-1$
		}
		PreparedStatement pstmt = connection.prepareStatement(statement);
		pstmt.setLong(1, oldMCIID);
		try {
			pstmt.executeUpdate();
		} catch (SQLException e) {
			// a failed delete is ignored
		}
		pstmt.close();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"deleteInstanceFromDMSTargetTable(long oldMciid, MonitoringContextType oldMC))", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
		}
    }
    
    /**
     * Adds an entry for the new instance into the DMS change log table
     * @param newMCIID
     * @param readyForDelete
     * @param newMC
     * @throws SQLException
     */
    private void addNewInstanceIntoDCLTable(long newMCIID, int readyForDelete, MonitoringContextType newMC) throws SQLException {
    	// Writes MCIID and MARKED_FOR_DELETE into the new version's change-log table,
    	// MARKED_FOR_DELETE taking the copied READY_FOR_DELETE value. An executeUpdate failure is
    	// swallowed, while a failure to prepare the statement still propagates.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", //$NON-NLS-1$
					"Entry: newMciid=" + newMCIID + " readyForDelete=" + readyForDelete + " newMC=" + newMC); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String dclName = getPersistentName(newVersionNM, newMC, "dms_change_log"); //$NON-NLS-1$
		String statement = "INSERT INTO " + newSchema + "." + dclName +  //$NON-NLS-1$ //$NON-NLS-2$
			" ( " + "MCIID" + ", " + "MARKED_FOR_DELETE" + //$NON-NLS-1$ //$NON-NLS-2$
			" ) VALUES (?, ?)"; //$NON-NLS-1$
		
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", //$NON-NLS-1$
					"SQL to add new instance into DCL table:" + statement); //$NON-NLS-1$
		}
		PreparedStatement pstmt = connection.prepareStatement(statement);
		pstmt.setLong(1, newMCIID);
		pstmt.setInt(2, readyForDelete);
		try{
			pstmt.executeUpdate();
		} catch (SQLException e) {
			// a failed insert is ignored
		}
		pstmt.close();
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"addNewInstanceIntoDCLTable(long newMciid, int readyForDelete, MonitoringContextType newMC)", //$NON-NLS-1$
					"Exit"); //$NON-NLS-1$
		}
    }
    
    /**
     * Gets the new version of the old MC
     * @param oldMC a model version of old MC
     * @return the corresponding non-null MC object in new version if exist; or null if it has already been deleted from the model
     */
    private MonitoringContextType getMCInNewVersion(MonitoringContextType oldMC) {
		// Walks the whole new-version resource tree and returns the first MonitoringContextType
		// with an equal id, or null if none matches. Ids are the only link used between the two
		// models, since they live in separate resources.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "Entry: oldMC=" + oldMC.getId()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		MonitoringContextType retVal = null;
		// Iterate over the model contents and look for monitoring context object with the given ID
        for (TreeIterator it = newVersionResource.getAllContents(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof MonitoringContextType) {            		
                MonitoringContextType tmp = (MonitoringContextType) o;
                if (tmp.getId().equals(oldMC.getId())) {
                	retVal = tmp;
                	break;
                }
            }
        }
        
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getMCInNewVersion(MonitoringContextType oldMC)", "Exit: retVal=" + retVal); //$NON-NLS-1$ //$NON-NLS-2$
		}
        
    	return retVal;
    }
    
    /**
     * Recursively gets all valid child MCs to move based on the given MC
	 * 		A child MC in new version is valid only when it exists and the relationship between parent and child MC has not been changed. 
     * @param oldMC
     * @param newMC
     * @return the tree of MCs to move
     */
    private MCTree getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC) {
		// Builds one node for each MC that passes skipMCProcessing and recurses into each kept
		// child. A skipped child drops its whole subtree and records a warning, and leaves keep a
		// null child list. newMC must be non-null; doMigrationForMC ensures this by skipping
		// deleted MCs first.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"Entry: oldMC=" + oldMC.getId() + " newMC=" + newMC);	 //$NON-NLS-1$ //$NON-NLS-2$
		}
        //Current parent MC has a tree to move
		MCTree validMCTree = new MCTree(oldMC, newMC, null);
		// Collected first and attached only if it ends up non-empty.
		List<MCTree> childMCTreeList = new ArrayList<MCTree>();
		
		//Process current parent MC's children
		for (Iterator oldChildMCIter = oldMC.getMonitoringContext().iterator(); oldChildMCIter.hasNext(); ) { 
			MonitoringContextType oldChildMC = (MonitoringContextType)oldChildMCIter.next();
			// The child is looked up across the whole new model, not only under newMC.
			// skipMCProcessing then rejects it if its new parent has a different id.
			MonitoringContextType newChildMC = getMCInNewVersion(oldChildMC);
			String skipProcessingReason = skipMCProcessing(oldChildMC, newChildMC);			
			if (skipProcessingReason != null) {
				setCompleteStatus(0L, skipProcessingReason);
				continue;
			}
			if (logger.isLoggable(WsLevel.FINER)) {
	    		logger.logp(WsLevel.FINER, CLASSNAME, 
						"getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
						"Child MC to move: " + oldChildMC.getId() + ", New child MC:" + newChildMC.getId()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			//Recursively process child MCs of current child MC
			MCTree childMCTree = getChildMCTreeToMove(oldChildMC, newChildMC);
			
			childMCTreeList.add(childMCTree);
		}
		if (! childMCTreeList.isEmpty()) validMCTree.setChildMCTreeList(childMCTreeList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"getChildMCTreeToMove(MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return validMCTree;
    }
    

    
    /**
     * Checks if this MC must be skipped
	 * 		1) When the given new MC is null
	 * 		2) When the given MC's parent has been changed
     *  	 a) For top-level MC, its old parent is the Monitor Details Model Object and its new parent is not or vice versa
     *  	 b) For child MC, its old and new parents have different IDs
     * @param oldMC
     * @param newMC
     * @return reason for not processing a MC, or null if it is processed
     */
    private String skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC) {
		// Returns a warning text, or null when the MC may be moved. A deleted MC is skipped. When
		// the two containers are not equal: top-level on both sides is kept, two MC parents are
		// compared by id and skipped only if the ids differ, and any other mix, such as top-level
		// in one version and nested in the other, is skipped.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
					"Entry: oldMC=" + oldMC.getId() + " newMC=" + newMC);	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		String retVal = null;
		
		//Current MC has been deleted, skip it
		if (newMC == null) {
			retVal = getMCDeletedMessage(oldMC.getId());
			if (logger.isLoggable(WsLevel.WARNING)) {
	    		logger.logp(WsLevel.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", retVal); //$NON-NLS-1$
	    	} 
		} else {
			//Current MC has been changed, skip it
			EObject oldParentMC = oldMC.eContainer();
			EObject newParentMC = newMC.eContainer();
			if (! oldParentMC.equals(newParentMC)) {
				
				// Both containers being top-level model objects is accepted without comparing them
				// further.
				if (oldParentMC instanceof MonitorDetailsModelType && 
					newParentMC instanceof MonitorDetailsModelType) {
					//Top-level MC exists in both versions
					if (logger.isLoggable(WsLevel.FINER)) {
			    		logger.logp(WsLevel.FINER, CLASSNAME, 
								"skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", //$NON-NLS-1$
								"A top-level MC in both versions: " + oldMC.getId()); //$NON-NLS-1$
			    	}
				} else if (oldParentMC instanceof MonitoringContextType && 
							newParentMC instanceof MonitoringContextType) {
					//MC's parent has changed in model
					if (! ((MonitoringContextType)oldParentMC).getId().equals(
							((MonitoringContextType)newParentMC).getId())) {
						retVal = getParentChangedMessage(oldMC.getId());
						if (logger.isLoggable(WsLevel.WARNING)) {
				    		logger.logp(WsLevel.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", retVal); //$NON-NLS-1$
				    	}
					}
				} else {
					//MC's parent has changed in model
					retVal = getParentChangedMessage(oldMC.getId());
					if (logger.isLoggable(WsLevel.WARNING)) {
			    		logger.logp(WsLevel.WARNING, CLASSNAME, "skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", retVal); //$NON-NLS-1$
			    	}
				}						
			} 		
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, 
					"skipMCProcessing(MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit: retVal=" + retVal);	 //$NON-NLS-1$ //$NON-NLS-2$
		}
		return retVal;
	}
    

	/**
	 * Builds the ordered column descriptions for one MC pair: metrics, then triggers, stopwatches
	 * and counters. Each group is driven by the elements of the new MC, so elements found only in
	 * the old MC get no entry and their columns are not copied. This order fixes both the INSERT
	 * column list and the parameter order in moveActiveRecord.
	 */
	private List<HashMap<String, Object>> getColumnInfoList(MonitoringContextType oldMC, MonitoringContextType newMC) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getColumnInfoList(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
    	// Each map holds metricColumnName as {old name, new name} and METRIC_OBJECT as {old
    	// element, new element}. Depending on the element it may also hold metricType,
    	// defaultValue, metricLength as {old, new}, or STOPWATCH_COLUMN_ARRAY.
    	ArrayList<HashMap<String,Object>> columnInfoList = new ArrayList<HashMap<String,Object>>();
    	loadColumnInfoListForMetrics(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
    	loadColumnInfoListForTriggers(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
    	loadColumnInfoListForStopwatches(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);
    	loadColumnInfoListForCounters(columnInfoList, oldMC, newMC, oldVersionNM, newVersionNM);		
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "getColumnInfoList(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return columnInfoList;
	}
    
    /**
     * For each new metric, finds the old metric with the same id. It then adds one entry for the
     * metric column and, for date, datetime and time metrics, two more for the timezone-offset and
     * dimension columns. The old column name is null for a new metric, which makes
     * addColumnValueIntoValueAndTypeList fall back to defaults.
     */
    private void loadColumnInfoListForMetrics(List<HashMap<String,Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM) {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForMetrics(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Iterator metricIter = newMC.getMetric().iterator(); metricIter.hasNext(); ) {
			MetricType newMetric = (MetricType)metricIter.next();
			//Find if old metric exist
			String newMetricId = newMetric.getId();
			MetricType oldMetric = null;
			// The inner scan has no break, so if ids repeat the last matching old metric wins.
			for (Iterator oldMetricIter = oldMC.getMetric().iterator(); oldMetricIter.hasNext(); ) {
				MetricType tempMetric = (MetricType)oldMetricIter.next();
				if (tempMetric.getId().equals(newMetricId)) oldMetric  = tempMetric;
			}
			int oldMetricExistsIn = EXIST_IN_BOTH_VERSIONS;
			if (oldMetric == null) oldMetricExistsIn = NEW_TO_NEWVERSION;			
			
			HashMap<String,Object> columnInfo = new HashMap<String,Object>();
			//String max length only exists for string metrics
			if (oldMetricExistsIn == EXIST_IN_BOTH_VERSIONS) {			
				Long oldLength = null;
				Long newLength = null;
				
				if (newMetric.isSetMaxStringLength()) 
					newLength = new Long(newMetric.getMaxStringLength().longValue());
				if (oldMetric.isSetMaxStringLength()) 
					oldLength = new Long(oldMetric.getMaxStringLength().longValue());
				
				Long[] columnLengths = new Long[2];
				columnLengths[0] = oldLength;
				columnLengths[1] = newLength;
				columnInfo.put("metricLength", columnLengths); //$NON-NLS-1$
			}			
			//get persistent name
			String[] metricColumnNames = new String[2];
			//old version column name may be null
			if (oldMetricExistsIn == EXIST_IN_BOTH_VERSIONS) {
				metricColumnNames[0] = getPersistentName(oldVersionNM, oldMetric, "metriccol"); //$NON-NLS-1$
			} else metricColumnNames[0] = null;
			//new version column name should not be null
			metricColumnNames[1] = getPersistentName(newVersionNM, newMetric, "metriccol"); //$NON-NLS-1$
			columnInfo.put("metricColumnName", metricColumnNames); //$NON-NLS-1$
			
			//get default value if it exists - even if it won't be added
    		String defaultValueSEXP = null;
    		// The default expression is kept as text and evaluated later, per row, only when a
    		// value is missing.
    		if (newMetric.getDefaultValue() != null && 
    			  newMetric.getDefaultValue().getSingleValue() != null) { 
    			defaultValueSEXP = newMetric.getDefaultValue().getSingleValue().getExpression();
    		}
    		if (defaultValueSEXP != null) {
    			columnInfo.put("defaultValue", defaultValueSEXP);
    		}
			
			// The data type text that checkMetricDataTypeValidity later validates and that selects
			// the typed branch.
			String metricType = MMUtilities.getMetricDataType(newMetric);
			columnInfo.put("metricType", metricType); //$NON-NLS-1$
			NamedElementType[] metricObjects = new NamedElementType[2];
			metricObjects[0] = oldMetric;
			metricObjects[1] = newMetric;
			columnInfo.put(METRIC_OBJECT, metricObjects);
			//add the metric column
			columnInfoList.add(columnInfo);			
			
			//Now prepare information for AB columns
			if (metricType.equalsIgnoreCase("date") ||
	        		metricType.equalsIgnoreCase("datetime") ||
	        		metricType.equalsIgnoreCase("time") ){
	        	//prepare timezone column info
				HashMap<String,Object> tzInfo = new HashMap<String,Object>();
				// The timezone entry has no metricType, which routes it to the plain BIGINT copy
				// in addColumnValueIntoValueAndTypeList.
				String[] tzColumnNames = new String[2];
				if (oldMetricExistsIn == EXIST_IN_BOTH_VERSIONS) {
					tzColumnNames[0] = getPersistentName(oldVersionNM, oldMetric, "timezone_offset"); //$NON-NLS-1$				
				} else tzColumnNames[0] = null;
				tzColumnNames[1] = getPersistentName(newVersionNM, newMetric, "timezone_offset"); //$NON-NLS-1$
				tzInfo.put("metricColumnName", tzColumnNames); //$NON-NLS-1$
				NamedElementType[] tzObjects = new NamedElementType[2];
				tzObjects[0] = oldMetric;
				tzObjects[1] = newMetric;
				tzInfo.put(METRIC_OBJECT, tzObjects);
				//add the timezone column
				columnInfoList.add(tzInfo);		
	        							
	        	//prepare dimension column info
				HashMap<String,Object> dimensionInfo = new HashMap<String,Object>();
				// The dimension entry carries metricType and defaultValue, so it goes through the
				// same typed date or time handling as the metric column.
				String[] dimensionColumnNames = new String[2];
				if (oldMetricExistsIn == EXIST_IN_BOTH_VERSIONS) {
					dimensionColumnNames[0] = getPersistentName(oldVersionNM, oldMetric, "dimensionsk"); //$NON-NLS-1$				
				} else dimensionColumnNames[0] = null;
				dimensionColumnNames[1] = getPersistentName(newVersionNM, newMetric, "dimensionsk"); //$NON-NLS-1$
				dimensionInfo.put("metricColumnName", dimensionColumnNames); //$NON-NLS-1$
				NamedElementType[] dimensionObjects = new NamedElementType[2];
				dimensionObjects[0] = oldMetric;
				dimensionObjects[1] = newMetric;
				dimensionInfo.put(METRIC_OBJECT, dimensionObjects);
				dimensionInfo.put("metricType", metricType); //$NON-NLS-1$
				if (defaultValueSEXP != null) {
	    			dimensionInfo.put("defaultValue", defaultValueSEXP);
	    		}
				//add the dimension column
				columnInfoList.add(dimensionInfo);				        			        	
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForMetrics(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
    }
    
    /**
     * Each new trigger may add a last-evaluation entry and one entry per next-evaluation time. The
     * last-evaluation entry exists only when the new trigger is not repeatable. Its old name is
     * kept only when the old trigger was also not repeatable; otherwise the value starts at 0.
     * Next-evaluation columns are copied one-to-one only when both versions have the same positive
     * count. Any other positive new count makes all of them new.
     */
    private void loadColumnInfoListForTriggers(List<HashMap<String,Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM) {
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForTriggers(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Iterator triggerIter = newMC.getTrigger().iterator(); triggerIter.hasNext(); ) {
			TriggerType newTrigger = (TriggerType)triggerIter.next();
			//Find if old trigger exists
			String newTriggerId = newTrigger.getId();
			TriggerType oldTrigger = null;
			for (Iterator oldTriggerIter = oldMC.getTrigger().iterator(); oldTriggerIter.hasNext(); ) {
				TriggerType tempTrigger = (TriggerType)oldTriggerIter.next();
				if (tempTrigger.getId().equals(newTriggerId)) oldTrigger  = tempTrigger;
			}
			int oldTriggerExistsIn = EXIST_IN_BOTH_VERSIONS;
			if (oldTrigger == null) oldTriggerExistsIn = NEW_TO_NEWVERSION;
			
			HashMap<String,Object> columnInfo = new HashMap<String,Object>();		    			
			//A non-repeatable trigger in the new version has a last evaluation column
			columnInfo.put("defaultValue", "0"); //$NON-NLS-1$ //$NON-NLS-2$
			NamedElementType[] oneTriggerObjects = new NamedElementType[2];
			oneTriggerObjects[0] = oldTrigger;
			oneTriggerObjects[1] = newTrigger;
			columnInfo.put(METRIC_OBJECT, oneTriggerObjects);
			
			String[] tAbColumnNames = new String[2];
			if (oldTriggerExistsIn == EXIST_IN_BOTH_VERSIONS) {
				// A repeatable new trigger gets no last-evaluation entry in any of these branches.
				if (newTrigger.isIsRepeatable() == false && oldTrigger.isIsRepeatable() == false) {
					tAbColumnNames[0] = 
						getPersistentName(oldVersionNM, oldTrigger, "triggerLastEval"); //$NON-NLS-1$
					tAbColumnNames[1] = 
						getPersistentName(newVersionNM, newTrigger, "triggerLastEval"); //$NON-NLS-1$
					columnInfo.put("metricColumnName", tAbColumnNames); //$NON-NLS-1$
					columnInfoList.add(columnInfo);					
				} else if (newTrigger.isIsRepeatable() == false && oldTrigger.isIsRepeatable() == true) {
					tAbColumnNames[0] = null; 
					tAbColumnNames[1] = 
						getPersistentName(newVersionNM, newTrigger, "triggerLastEval"); //$NON-NLS-1$
					columnInfo.put("metricColumnName", tAbColumnNames); //$NON-NLS-1$
					columnInfoList.add(columnInfo);
				} 
			} else {
				if (newTrigger.isIsRepeatable() == false) {
					tAbColumnNames[0] = null; 
					tAbColumnNames[1] = getPersistentName(newVersionNM, newTrigger, "triggerLastEval"); //$NON-NLS-1$
					columnInfo.put("metricColumnName", tAbColumnNames); //$NON-NLS-1$
					columnInfoList.add(columnInfo);
				}
			}						
			
			// Counts are 0 when the evaluation-time lists are null or empty, and the old count
			// stays 0 for a new trigger.
			int newEvalTimeCount = 0;
			EList newEvalTimes = newTrigger.getEvaluationTime();
			if (newEvalTimes != null && ! newEvalTimes.isEmpty()) newEvalTimeCount = newEvalTimes.size();
			int oldEvalTimeCount = 0;
			if (oldTrigger != null) {
				EList oldEvalTimes = oldTrigger.getEvaluationTime();
				if (oldEvalTimes != null && ! oldEvalTimes.isEmpty()) oldEvalTimeCount = oldEvalTimes.size();
			}
			
			//old number of evaluation times does not equals to the new number, need to populate default values for new columns
			if ( (newEvalTimeCount != oldEvalTimeCount) && (newEvalTimeCount > 0)) {
				for (int i = 1; i <= newEvalTimes.size(); i++) {
					HashMap<String,Object> nextEvalTimeInfoMap = new HashMap<String,Object>();					
					String[] nextEvalTimeArray = new String[2];
					nextEvalTimeArray[0] = null;
					// Columns are numbered from 1, and the number is the key passed to
					// getPersistentNextEvalTime.
					nextEvalTimeArray[1] = 
						newVersionNM.getPersistentNextEvalTime(
								newTrigger, "triggerNextEval", 
								(new Integer(i)).toString());
					nextEvalTimeInfoMap.put("metricColumnName", nextEvalTimeArray); //$NON-NLS-1$
					nextEvalTimeInfoMap.put("defaultValue", "dateTime('0001-01-01T00:00:00')"); //$NON-NLS-1$ //$NON-NLS-2$
					NamedElementType[] rTriggerObjects = new NamedElementType[2];
					rTriggerObjects[0] = null;
					rTriggerObjects[1] = newTrigger;
					nextEvalTimeInfoMap.put(METRIC_OBJECT, rTriggerObjects);
					columnInfoList.add(nextEvalTimeInfoMap);
				}
			}
			//old number of evaluation times equals to the new number: copy value from old to new column 
			else if ((newEvalTimeCount == oldEvalTimeCount) && (newEvalTimeCount > 0)) {
				for (int i = 1; i <= newEvalTimeCount; i++) {
					HashMap<String,Object> nextEvalTimeInfoMap = new HashMap<String,Object>();					
					String[] nextEvalTimeArray = new String[2];
					String nextEvalTimeKey =  (new Integer(i)).toString();
					nextEvalTimeArray[0] = 
						oldVersionNM.getPersistentNextEvalTime(
								oldTrigger, "triggerNextEval", 
								nextEvalTimeKey);
					nextEvalTimeArray[1] = 
						newVersionNM.getPersistentNextEvalTime(
								newTrigger, "triggerNextEval", 
								nextEvalTimeKey);
					nextEvalTimeInfoMap.put("metricColumnName", nextEvalTimeArray); //$NON-NLS-1$
					NamedElementType[] rTriggerObjects = new NamedElementType[2];
					rTriggerObjects[0] = oldTrigger;
					rTriggerObjects[1] = newTrigger;
					nextEvalTimeInfoMap.put(METRIC_OBJECT, rTriggerObjects);
					columnInfoList.add(nextEvalTimeInfoMap);
				}				
			}	    			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForTriggers(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
    }
    
    /**
     * Adds the stopwatch column information into the given list
     * @param columnInfoList
     * @param oldMC
     * @param newMC
     * @param oldVersionNM
     * @param newVersionNM
     */
    private void loadColumnInfoListForStopwatches(List<HashMap<String,Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM) {
    	// Each new stopwatch adds one entry holding three sub-infos. The first two always exist;
    	// the third depends on the accumulated flags. Both accumulated: it is copied. Only the new
    	// one accumulated: it starts at 0. Only the old one accumulated: the old value is read and
    	// folded into the second column. Neither: the slot stays null. A stopwatch new to this
    	// version has null old names, so its columns take defaults.
    	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForStopwatches(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Iterator stopwatchIter = newMC.getStopwatch().iterator(); stopwatchIter.hasNext(); ) {
			StopwatchType newStopwatch = (StopwatchType)stopwatchIter.next();
			
			//Find if old stopwatch exists
			String newStopwatchId = newStopwatch.getId();
			StopwatchType oldStopwatch = null;
			for (Iterator oldStopwatchIter = oldMC.getStopwatch().iterator(); oldStopwatchIter.hasNext(); ) {
				StopwatchType tempStopwatch = (StopwatchType)oldStopwatchIter.next();
				if (tempStopwatch.getId().equals(newStopwatchId)) oldStopwatch  = tempStopwatch;
			}
			int oldStopwatchExistsIn = EXIST_IN_BOTH_VERSIONS;
			if (oldStopwatch == null) oldStopwatchExistsIn = NEW_TO_NEWVERSION;			
			
			// The stopwatch entry has no metricColumnName of its own; its names live in the three
			// sub-infos.
			HashMap<String,Object> stopwatchInfoMap = new HashMap<String,Object>();
			HashMap[] stopwatchColumns = new HashMap[3];
			stopwatchInfoMap.put(STOPWATCH_COLUMN_ARRAY, stopwatchColumns);
			
			NamedElementType[] metricObjects = new NamedElementType[2];
			metricObjects[0] = oldStopwatch;
			metricObjects[1] = newStopwatch;
			stopwatchInfoMap.put(METRIC_OBJECT, metricObjects);
			
			if (oldStopwatchExistsIn == EXIST_IN_BOTH_VERSIONS) {
				String oldT1Name = getPersistentName(oldVersionNM, oldStopwatch, "stopwatch1"); //$NON-NLS-1$
				String newT1Name = getPersistentName(newVersionNM, newStopwatch, "stopwatch1"); //$NON-NLS-1$				
				stopwatchColumns[0] = 
					createStopwatchT1ColumnInfo(oldT1Name, newT1Name);
				
				String oldT2Name = getPersistentName(oldVersionNM, oldStopwatch, "stopwatch2"); //$NON-NLS-1$
				String newT2Name = getPersistentName(newVersionNM, newStopwatch, "stopwatch2"); //$NON-NLS-1$				
				stopwatchColumns[1] = 
					createStopwatchT2ColumnInfo(oldT2Name, newT2Name);
				
				if (oldStopwatch.isIsAccumulated() && newStopwatch.isIsAccumulated()) {			
					String oldT3Name = getPersistentName(oldVersionNM, oldStopwatch, "stopwatch3"); //$NON-NLS-1$
					String newT3Name = getPersistentName(newVersionNM, newStopwatch, "stopwatch3"); //$NON-NLS-1$				
					stopwatchColumns[2] = 
						createStopwatchT3ColumnInfo(oldT3Name, newT3Name);
				} else if (oldStopwatch.isIsAccumulated() == false && newStopwatch.isIsAccumulated()) {			
					String oldT3Name = null;
					String newT3Name = getPersistentName(newVersionNM, newStopwatch, "stopwatch3"); //$NON-NLS-1$				
					stopwatchColumns[2] = 
						createStopwatchT3ColumnInfo(oldT3Name, newT3Name);
				} else if (oldStopwatch.isIsAccumulated() && newStopwatch.isIsAccumulated() == false) {			
					String oldT3Name = getPersistentName(oldVersionNM, oldStopwatch, "stopwatch3"); //$NON-NLS-1$
					String newT3Name = null;				
					stopwatchColumns[2] = 
						createStopwatchT3ColumnInfo(oldT3Name, newT3Name);
				}
			} else {
				// For a new stopwatch, the first two columns always take defaults, and the third
				// exists only when the stopwatch is accumulated.
				if (newStopwatch.isIsAccumulated()) {			
					String oldT3Name = null;
					String newT3Name = getPersistentName(newVersionNM, newStopwatch, "stopwatch3"); //$NON-NLS-1$				
					stopwatchColumns[2] = 
						createStopwatchT3ColumnInfo(oldT3Name, newT3Name);
				}
				stopwatchColumns[0] = 
					createStopwatchT1ColumnInfo(null, 
							getPersistentName(newVersionNM, newStopwatch, "stopwatch1")); //$NON-NLS-1$
				stopwatchColumns[1] = 
					createStopwatchT2ColumnInfo(null, 
							getPersistentName(newVersionNM, newStopwatch, "stopwatch2")); //$NON-NLS-1$
			}
			// One entry per stopwatch, however many sub-columns it has.
			columnInfoList.add(stopwatchInfoMap);
			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForStopwatches(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
		}
    }

	/**
	 * Sub-info for the first stopwatch column. The default text is recorded, but
	 * addColumnValueIntoValueAndTypeList evaluates its own copy of the same expression when the
	 * old name is null.
	 */
	private HashMap<String,Object> createStopwatchT1ColumnInfo(String oldT1Name, String newT1Name) {
		HashMap<String,Object> t1ColumnInfo = new HashMap<String,Object>();		    			
		String[] t1ColumnArray = new String[2];
		t1ColumnArray[0] = oldT1Name; 
		t1ColumnArray[1] = newT1Name;
		t1ColumnInfo.put("metricColumnName", t1ColumnArray); //$NON-NLS-1$
		t1ColumnInfo.put("defaultValue", "dateTime('0001-01-01T00:00:00')"); //$NON-NLS-1$ //$NON-NLS-2$
		return t1ColumnInfo;
	}

	/**
	 * Sub-info for the second column; a null old name yields 0.
	 */
	private HashMap<String,Object> createStopwatchT2ColumnInfo(String oldT2Name, String newT2Name) {
		HashMap<String,Object> t2ColumnInfo = new HashMap<String,Object>();		    			
		String[] t2ColumnArray = new String[2];
		t2ColumnArray[0] = oldT2Name; 
		t2ColumnArray[1] = newT2Name;
		t2ColumnInfo.put("metricColumnName", t2ColumnArray); //$NON-NLS-1$
		t2ColumnInfo.put("defaultValue", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		
		return t2ColumnInfo;
	}

	/**
	 * Sub-info for the third column. Either name may be null, and a null new name marks the old
	 * value for folding rather than insertion.
	 */
	private HashMap<String,Object> createStopwatchT3ColumnInfo(String oldT3Name, String newT3Name) {
		HashMap<String,Object> t3ColumnInfo = new HashMap<String,Object>();		    			
		String[] t3ColumnArray = new String[2];
		t3ColumnArray[0] = oldT3Name; 
		t3ColumnArray[1] = newT3Name;
		t3ColumnInfo.put("metricColumnName", t3ColumnArray); //$NON-NLS-1$
		t3ColumnInfo.put("defaultValue", "0"); //$NON-NLS-1$ //$NON-NLS-2$
		return t3ColumnInfo;
	}
	
	/**
	 * Handles counters like metrics but with no type or length. The old name is set only when a
	 * counter with the same id exists in the old MC, and a new counter starts at 0.
	 */
	private void loadColumnInfoListForCounters(List<HashMap<String,Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForCounters(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (Iterator counterIter = newMC.getCounter().iterator(); counterIter.hasNext(); ) {
			CounterType newCounter = (CounterType)counterIter.next();
			
			//Find if old counter exists
			String newCounterId = newCounter.getId();
			CounterType oldCounter = null;
			for (Iterator oldCounterIter = oldMC.getCounter().iterator(); oldCounterIter.hasNext(); ) {
				CounterType tempCounter = (CounterType)oldCounterIter.next();
				if (tempCounter.getId().equals(newCounterId)) oldCounter  = tempCounter;
			}
			int oldCounterExistsIn = EXIST_IN_BOTH_VERSIONS;
			if (oldCounter == null) oldCounterExistsIn = NEW_TO_NEWVERSION;
			
			HashMap<String,Object> columnInfo = new HashMap<String,Object>();
			String[] metricColumnNames = new String[2];
			//old version column name may be null
			if (oldCounterExistsIn == EXIST_IN_BOTH_VERSIONS) {
				metricColumnNames[0] = getPersistentName(oldVersionNM, oldCounter, "metriccol"); //$NON-NLS-1$
			} else metricColumnNames[0] = null;
			//new version column name should not be null
			metricColumnNames[1] = getPersistentName(newVersionNM, newCounter, "metriccol"); //$NON-NLS-1$
			columnInfo.put("metricColumnName", metricColumnNames); //$NON-NLS-1$
			columnInfo.put("defaultValue", "0"); //$NON-NLS-1$ //$NON-NLS-2$
			
			NamedElementType[] metricObjects = new NamedElementType[2];
			metricObjects[0] = oldCounter;
			metricObjects[1] = newCounter;
			columnInfo.put(METRIC_OBJECT, metricObjects);
			columnInfoList.add(columnInfo);			
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, "loadColumnInfoListForCounters(List<HashMap<String, Object>> columnInfoList, MonitoringContextType oldMC, MonitoringContextType newMC, NameMapper oldVersionNM, NameMapper newVersionNM)", "Exit");			 //$NON-NLS-1$ //$NON-NLS-2$
		}
    }
	
	/**
	 * 
	 * This class is used to record the old and new MC and their child MCs to be copied from old model version to new model version
	 */
	private class MCTree {
		/**
		 * The MC in each version for this node. getOldParentMC and getNewParentMC return these,
		 * which act as parents for the child nodes below.
		 */
		MonitoringContextType oldMC;
		MonitoringContextType newMC;
		/**
		 * Null when no child MC passed skipMCProcessing.
		 */
		List<MCTree> childMCTreeList;
		
		MCTree (MonitoringContextType oldMC, MonitoringContextType newMC, List<MCTree> childMCTreeList) {
			this.oldMC = oldMC;
			this.newMC = newMC;
			this.childMCTreeList = childMCTreeList;
		}
		
		protected MonitoringContextType getOldParentMC() {
			return oldMC;
		}
		
		protected MonitoringContextType getNewParentMC() {
			return newMC;
		}
		
		protected List<MCTree> getChildMCTreeList() {
			return childMCTreeList;
		}
		
		protected void setChildMCTreeList(List<MCTree> childMCTreeList) {
			this.childMCTreeList = childMCTreeList;
		}		
	}
	
	/**
	 * Top-level rows committed so far on this instance, across all doMigrationForMC calls.
	 */
	public long getMovedTopLevelRecordCount() {
		return movedTopLevelRecordCount;
	}
	
	/**
	 * 1 for success, 0 for warning, -1 for error, as left by the latest setCompleteStatus call.
	 */
	public long getCompleteStatus() {
		return completeStatus;
	}
	
	/**
	 * Overwrites the status each time, so the last call wins, while a message is kept only if it
	 * is the first of its kind. Status 1 stores no message. Example: warning W, then error E, then
	 * error F leaves status -1, first warning W and first error E.
	 */
	public void setCompleteStatus(long completeStatus, String errorMsg) {
		this.completeStatus = completeStatus;
		if ((firstErrorMsg == null) && (completeStatus == -1L)) {
			firstErrorMsg = errorMsg;
		} else if ((firstWarningMsg == null) && (completeStatus == 0L)) {
			firstWarningMsg = errorMsg;
		}
	}
	
	/**
	 * Top-level rows rolled back after an SQL or data-access failure.
	 */
	public long getFailedTopLevelRecordCount() {
		return this.failedTopLevelRecordCount;
	}
	
	/**
	 * Null until a call with status 0 supplies a message.
	 */
	public String getFirstWarningMsg() {
		return firstWarningMsg;
	}
	
	/**
	 * Null until a call with status -1 supplies a message.
	 */
	public String getFirstErrorMsg() {
		return firstErrorMsg;
	}
	
	
}
