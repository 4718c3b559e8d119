/*
 * Maps one monitoring-context instance onto a table row. Three parallel arrays and index constants
 * define the columns, and typed setters, create methods and getters convert between the Xs value
 * types and the values in a MonitorContext cache. Writes only change the cache until
 * addMonitoringContext or updateMonitoringContext hands it to the MonitorPersistentManager, which
 * setMonitorPersistentMgr must supply first. addMonitoringContext fills the creation and
 * termination columns and resolves the parent link, then either inserts at once or flags the cache
 * so the next updateMonitoringContext inserts. Each date-time metric spans three adjacent columns,
 * and termination time stores a far-future sentinel in place of null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Migration;
import com.ibm.wbimonitor.mc.BaseProcess_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Keeps no metric data in Java fields of its own; every metric lives in the MonitorContext cache,
 * addressed by the index constants declared below, so copying or replacing that cache replaces the
 * whole row.
 */
public class BeanProcess_Execution_Migration extends BaseBeanProcess_Execution_Migration implements Process_Execution_Migration{

    final public static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
    public static final long serialVersionUID = 610L;

    /**
     * Shared by all instances and incremented once per construction, so each bean takes the next
     * ordinal: the first bean built gets 1, the second 2, and so on.
     */
    public static  int counter  = 1;
    private int beanCount = counter++;
      /**
       * The ordinal suffix lets log lines from different beans be told apart, for example a source
       * name ending in ":3" for the third bean created.
       */
      private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Migration"+":"+beanCount;

    /**
     * A single static logger serves every instance; the per-instance LOGGER_NAME is passed as the
     * source class to logp, and the message bundle named here resolves keys such as the one logged
     * in insertMonitoringContext.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Migration","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Forms the table name, "MCT_" plus this id plus a suffix, and appears in the parent-lookup
     * exception messages of addMonitoringContext.
     */
    public static final String MC_DEF_ID = "PRCSSXCTNMG";

    /**
     * Stays -1 until the row is inserted or a loaded context is attached; getContextInstanceID
     * treats any value not above zero as having no id yet.
     */
    private long instanceID = -1;
    /**
     * Built lazily from instanceID by getContextInstanceID and kept once created.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Stays null until setMonitorPersistentMgr is called; add, insert, update and parent lookup
     * all call through it.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Stored in TERMINATION_TIME in place of SQL null, so an open context always has a termination
     * value; getTerminationTime turns it back into null for callers.
     */
    private final  Timestamp TERMINATION_NULL = new Timestamp( 253370764800000L );   // january 1, 9999. 
    /**
     * The same instant as the sentinel, typed as a SQL date for the AB_ day columns; every store
     * uses a clone, so the cache never holds this shared object itself.
     */
    private final  Date AB_NULL_DATE = new Date(this.TERMINATION_NULL.getTime());

    // This models the physical data model.  all attributes and their types.  
    private static final String fieldNames[] = {
        "MCIID",
        "PARENT_MCIID",
        "CREATION_TIME",
        "AB_CREATION_TIME",
        "TERMINATION_TIME",
        "AB_TERMINATION_TIME",
        "READY_FOR_DELETE",
        "M_PROCESS_DFNTNDNTFRMGRTDFRM",
        "M_PROCESS_DEFINTNDNTFRMGRTDT",
        "M_PROCESS_DEFINITION_NAME",
        "M_PROCESS_DEFNTNVRSNMGRTDFRM",
        "M_PROCESS_DEFINITNVRSNMGRTDT",
        "M_PRINCIPAL",
        "M_TIME_MIGRATION_STARTED",
        "TZ_TIME_MIGRATION_STARTED",
        "AB_TIME_MIGRATION_STARTED",
        "M_TIME_MIGRATION_COMPLETED",
        "TZ_TIME_MIGRATION_COMPLETED",
        "AB_TIME_MIGRATION_COMPLETED",
        "M_TIME_MIGRATION_STRTDXSFRMT",
        "M_TIME_MIGRATIONCMPLTDXSFRMT",
        "M_PRCSSDFNTNVRSNMGRTDTNBLNKS",
        "M_PRCSSDFNTNVRSNMGRTDFRMNBLN",
    };

    /**
     * Parallel to fieldNames and metricTypes: entry i describes column i, so all three arrays must
     * keep the same length of 23 and the same order, and the index constants below must match
     * those positions.
     */
    private static final int metricUsage[] = {
        0,
        2,
        1,
        3,
        2,
        3,
        2,
        2,
        2,
        2,
        2,
        2,
        2,
        2,
        2,
        3,
        2,
        2,
        3,
        2,
        2,
        2,
        2,
    };

    /**
     * One type code per column, read by MonitorContext; the three date-time metric columns carry a
     * different code from CREATION_TIME and TERMINATION_TIME and are written as TimestampZoned
     * values rather than plain Timestamps.
     */
    private static final int metricTypes[] = {
        2, //MCIID
        2, //PARENT_MCIID
        3, //CREATION_TIME
        7, //AB_CREATION_TIME
        3, //TERMINATION_TIME
        7, //AB_TERMINATION_TIME
        2, //READY_FOR_DELETE
        1, //M_PROCESS_DFNTNDNTFRMGRTDFRM
        1, //M_PROCESS_DEFINTNDNTFRMGRTDT
        1, //M_PROCESS_DEFINITION_NAME
        1, //M_PROCESS_DEFNTNVRSNMGRTDFRM
        1, //M_PROCESS_DEFINITNVRSNMGRTDT
        1, //M_PRINCIPAL
        6, //M_TIME_MIGRATION_STARTED
        2, //TZ_TIME_MIGRATION_STARTED
        7, //AB_TIME_MIGRATION_STARTED
        6, //M_TIME_MIGRATION_COMPLETED
        2, //TZ_TIME_MIGRATION_COMPLETED
        7, //AB_TIME_MIGRATION_COMPLETED
        1, //M_TIME_MIGRATION_STRTDXSFRMT
        1, //M_TIME_MIGRATIONCMPLTDXSFRMT
        1, //M_PRCSSDFNTNVRSNMGRTDTNBLNKS
        1, //M_PRCSSDFNTNVRSNMGRTDFRMNBLN
    };

    /**
     * Starts as an empty cache with the same layout as getMonitorContextTemplate;
     * setMonitoringContext replaces it with a loaded context, and insertMonitoringContext replaces
     * it with the one the manager returns.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_"+MC_DEF_ID+"_" +"20100428000000", fieldNames, metricUsage, metricTypes);

    // This models the business data model
    private static final int MCIID = 0;
    /**
     * Each constant is the position of its column in the three arrays above; the date-time setters
     * also depend on their TZ_ and AB_ columns sitting at index+1 and index+2.
     */
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int M_PROCESS_DFNTNDNTFRMGRTDFRM = 7;
    private static final int M_PROCESS_DEFINTNDNTFRMGRTDT = 8;
    private static final int M_PROCESS_DEFINITION_NAME = 9;
    private static final int M_PROCESS_DEFNTNVRSNMGRTDFRM = 10;
    private static final int M_PROCESS_DEFINITNVRSNMGRTDT = 11;
    private static final int M_PRINCIPAL = 12;
    private static final int M_TIME_MIGRATION_STARTED = 13;
    private static final int TZ_TIME_MIGRATION_STARTED = 14;
    private static final int AB_TIME_MIGRATION_STARTED = 15;
    private static final int M_TIME_MIGRATION_COMPLETED = 16;
    private static final int TZ_TIME_MIGRATION_COMPLETED = 17;
    private static final int AB_TIME_MIGRATION_COMPLETED = 18;
    private static final int M_TIME_MIGRATION_STRTDXSFRMT = 19;
    private static final int M_TIME_MIGRATIONCMPLTDXSFRMT = 20;
    private static final int M_PRCSSDFNTNVRSNMGRTDTNBLNKS = 21;
    private static final int M_PRCSSDFNTNVRSNMGRTDFRMNBLN = 22;

    /**
     * Passes only the configuration up; the persistent manager and any loaded context must be
     * attached afterwards through setMonitorPersistentMgr and setMonitoringContext.
     */
    public BeanProcess_Execution_Migration(Config config) {
        super(config);
    }

    /**
     * Stores the string form in the cache after two checks against 256: the character count
     * always, and the UTF-8 byte count only when the error-handling config asks for it. Example:
     * 150 characters of a three-byte script pass the first check but give 450 bytes and fail the
     * second. An oversized value raises StringTooLongException before anything is written, and
     * null writes a VARCHAR SQL null.
     */
    @Override
    public void setM_Process_Definition_Identifier_Migrated_From(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Identifier_Migrated_From";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DFNTNDNTFRMGRTDFRM;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Identifier Migrated From", value.toString() );
            // A string under the character limit can still exceed it in bytes, which is why this
            // second check exists, but it runs only when configured.
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    // Every Java platform must support UTF-8, so the catch below is not expected
                    // to run; it only converts the checked exception.
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Identifier Migrated From", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             // Null clears the column to an explicit SQL null marker instead of leaving the
             // previous value in place.
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Unlike the setter, a null argument returns without writing, so creating with null keeps
     * whatever the cache already held instead of storing SQL null.
     */
    @Override
    public void createM_Process_Definition_Identifier_Migrated_From(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Identifier_Migrated_From()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Identifier_Migrated_From(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns null both for the SQL-null marker and for a slot that was never filled; any other
     * value is cast to String, the only other kind the setter stores.
     */
    @Override
    public XsString getM_Process_Definition_Identifier_Migrated_From() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Identifier_Migrated_From";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DFNTNDNTFRMGRTDFRM;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Same rules as the other identifier setter, applied to M_PROCESS_DEFINTNDNTFRMGRTDT: a
     * 256-character limit, a 256-byte UTF-8 limit when configured, and SQL null for null input.
     */
    @Override
    public void setM_Process_Definition_Identifier_Migrated_To(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Identifier_Migrated_To";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        // The column position decides where the value lands, so a wrong constant here would
        // silently overwrite another metric.
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINTNDNTFRMGRTDT;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Identifier Migrated To", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Identifier Migrated To", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * A null argument is skipped, leaving the column as it was; only non-null values reach the
     * setter and its length checks.
     */
    @Override
    public void createM_Process_Definition_Identifier_Migrated_To(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Identifier_Migrated_To()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Identifier_Migrated_To(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * The SQL-null marker and an empty slot both read back as null; a stored string is wrapped in
     * a new XsString on each call.
     */
    @Override
    public XsString getM_Process_Definition_Identifier_Migrated_To() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Identifier_Migrated_To";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINTNDNTFRMGRTDT;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the definition name column with the same limits: 256 characters always, and 256 UTF-8
     * bytes when configured. A 257-character name fails on the first check, before the byte count
     * is taken.
     */
    @Override
    public void setM_Process_Definition_Name(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Name";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINITION_NAME;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Name", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Name", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null input returns early and leaves the name column unchanged; other values go through the
     * setter and may raise StringTooLongException.
     */
    @Override
    public void createM_Process_Definition_Name(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Name()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Name(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns null for the SQL-null marker or an unset slot, otherwise the stored name wrapped as
     * an XsString.
     */
    @Override
    public XsString getM_Process_Definition_Name() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Name";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINITION_NAME;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the source version column: 256-character limit, optional 256-byte UTF-8 limit, and an
     * explicit VARCHAR SQL null when the argument is null.
     */
    @Override
    public void setM_Process_Definition_Version_Migrated_From(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Version_Migrated_From";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFNTNVRSNMGRTDFRM;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated From", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated From", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Skips null so an earlier value survives; non-null input is stored through the setter.
     */
    @Override
    public void createM_Process_Definition_Version_Migrated_From(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Version_Migrated_From()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Version_Migrated_From(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Maps both the SQL-null marker and an empty slot to null.
     */
    @Override
    public XsString getM_Process_Definition_Version_Migrated_From() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Version_Migrated_From";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFNTNVRSNMGRTDFRM;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the target version column with the same checks; for example, a 40-character version
     * string is stored unchanged, while 300 characters raise StringTooLongException.
     */
    @Override
    public void setM_Process_Definition_Version_Migrated_To(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Version_Migrated_To";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINITNVRSNMGRTDT;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated To", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated To", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null leaves the target version column as it was; anything else is validated and stored by
     * the setter.
     */
    @Override
    public void createM_Process_Definition_Version_Migrated_To(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Version_Migrated_To()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Version_Migrated_To(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns null for the SQL-null marker or an unset slot, otherwise the stored string.
     */
    @Override
    public XsString getM_Process_Definition_Version_Migrated_To() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Version_Migrated_To";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PROCESS_DEFINITNVRSNMGRTDT;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the principal column after the 256-character check and, if configured, the 256-byte
     * UTF-8 check; null writes SQL null.
     */
    @Override
    public void setM_Principal(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Principal";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PRINCIPAL;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Principal", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Principal", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null input returns without touching the principal column.
     */
    @Override
    public void createM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Principal()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Principal(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns the stored principal as an XsString, or null when the slot holds the SQL-null marker
     * or nothing.
     */
    @Override
    public XsString getM_Principal() throws OMRuntimeException{
        final String METHOD = "getM_Principal";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PRINCIPAL;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Fills three adjacent columns in one call: the TimestampZoned value at index, the offset in
     * minutes at index+1 and the start-of-day date at index+2. Example: an offset of +05:30
     * arrives as 19,800,000 ms and is stored as 330 minutes. A value without a time zone stores a
     * null offset both inside the object and in the TZ_ column. Null input writes SQL nulls to the
     * first two columns and the sentinel date to the third.
     */
    @Override
    public void setM_Time_Migration_Started(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "setM_Time_Migration_Started";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_STARTED;
        if ( value != null ) {
            java.sql.Timestamp timestamp = value.getTimestamp();  
            if (value.isTimezoned().toBoolean()) {
                long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                // Integer division truncates toward zero, so -18,000,000 ms gives -300 minutes,
                // and any seconds in an offset are dropped.
                long timezoneOffsetInMinutes = timezoneOffsetInMillis / (1000*60);
                mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
                mc.setFieldValue(index+1, Long.valueOf(timezoneOffsetInMinutes));
            } else {
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));                
            }
            // The day column comes from the raw timestamp shifted by the server's own zone offset,
            // not by the offset carried in the value.
            mc.setFieldValue(index+2, getAlphaBloxDateValue( timestamp.getTime() ));
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
             mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
             // The AB_ column receives the far-future sentinel date rather than SQL null, matching
             // how termination time is kept.
             mc.setFieldValue(index + 2, this.AB_NULL_DATE.clone());
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * For null input only the AB_ column is reset to the sentinel date; the value and TZ_ columns
     * keep what they held. Non-null input goes through the full three-column setter.
     */
    @Override
    public void createM_Time_Migration_Started(XsDateTime value)  throws OMRuntimeException{
        final String METHOD = "createM_Time_Migration_Started()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(BeanProcess_Execution_Migration.AB_TIME_MIGRATION_STARTED, this.AB_NULL_DATE.clone());
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Migration_Started(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Rebuilds an XsDateTime from the cached TimestampZoned by turning the stored minutes back
     * into milliseconds, so 330 becomes 19,800,000; a null offset yields a value with no time
     * zone. Returns null for the SQL-null marker, an empty slot, or a TimestampZoned whose
     * timestamp is null.
     */
    @Override
    public XsDateTime getM_Time_Migration_Started()  throws OMRuntimeException{
        final String METHOD = "getM_Time_Migration_Started";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_STARTED;
        XsDateTime valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        // Any value that is not the SQL-null marker is cast to TimestampZoned, the only other kind
        // the setter stores in this column.
        if ((value != null) && (((TimestampZoned) value).timestamp != null)) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = new XsDateTime(
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(timezoneOffsetInMinutes.longValue() * (1000*60)));   
            } else valueToReturn = new XsDateTime(
                new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Same three-column layout as the start-time setter, at M_TIME_MIGRATION_COMPLETED, its TZ_
     * column at index+1 and its AB_ column at index+2. An offset of -04:00 arrives as -14,400,000
     * ms and is stored as -240 minutes.
     */
    @Override
    public void setM_Time_Migration_Completed(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "setM_Time_Migration_Completed";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_COMPLETED;
        if ( value != null ) {
            java.sql.Timestamp timestamp = value.getTimestamp();  
            if (value.isTimezoned().toBoolean()) {
                long timezoneOffsetInMillis = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                long timezoneOffsetInMinutes = timezoneOffsetInMillis / (1000*60);
                mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
                mc.setFieldValue(index+1, Long.valueOf(timezoneOffsetInMinutes));
            } else {
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));                
            }
            mc.setFieldValue(index+2, getAlphaBloxDateValue( timestamp.getTime() ));
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
             mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
             // The clone keeps the cached date separate from the shared sentinel object.
             mc.setFieldValue(index + 2, this.AB_NULL_DATE.clone());
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null input resets only AB_TIME_MIGRATION_COMPLETED to the sentinel date and leaves the value
     * and offset columns unchanged; non-null input is written by the setter.
     */
    @Override
    public void createM_Time_Migration_Completed(XsDateTime value)  throws OMRuntimeException{
        final String METHOD = "createM_Time_Migration_Completed()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(BeanProcess_Execution_Migration.AB_TIME_MIGRATION_COMPLETED, this.AB_NULL_DATE.clone());
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Migration_Completed(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Reverses the setter: -240 stored minutes become an XsDuration of -14,400,000 ms, a null
     * offset gives an XsDateTime without a zone, and the SQL-null marker or an empty slot gives
     * null.
     */
    @Override
    public XsDateTime getM_Time_Migration_Completed()  throws OMRuntimeException{
        final String METHOD = "getM_Time_Migration_Completed";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_COMPLETED;
        XsDateTime valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        if ((value != null) && (((TimestampZoned) value).timestamp != null)) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = new XsDateTime(
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
                        new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(timezoneOffsetInMinutes.longValue() * (1000*60)));   
            } else valueToReturn = new XsDateTime(
                new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Holds the start time as text under a tighter limit of 64, counted in characters and, when
     * configured, in UTF-8 bytes. A 65-character string is rejected before any write, and null
     * stores a VARCHAR SQL null.
     */
    @Override
    public void setM_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Time_Migration_Started_Xs_Format";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_STRTDXSFRMT;
        if ( value != null ) {
            if ( value.toString().length() > 64 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Time Migration Started (xs format)", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 64 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Time Migration Started (xs format)", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null input is skipped, so the text column keeps its current value.
     */
    @Override
    public void createM_Time_Migration_Started_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Migration_Started_Xs_Format()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Migration_Started_Xs_Format(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns the stored text, or null for the SQL-null marker or an unset slot; it is returned as
     * stored, with no parsing.
     */
    @Override
    public XsString getM_Time_Migration_Started_Xs_Format() throws OMRuntimeException{
        final String METHOD = "getM_Time_Migration_Started_Xs_Format";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATION_STRTDXSFRMT;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Text form of the completion time, limited to 64 characters and, when configured, 64 UTF-8
     * bytes; null writes SQL null.
     */
    @Override
    public void setM_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Time_Migration_Completed_Xs_Format";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATIONCMPLTDXSFRMT;
        if ( value != null ) {
            // A 64-character string passes this check, while 65 raises StringTooLongException and
            // leaves the column unchanged.
            if ( value.toString().length() > 64 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Time Migration Completed (xs format)", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 64 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Time Migration Completed (xs format)", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null input returns early without writing.
     */
    @Override
    public void createM_Time_Migration_Completed_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Migration_Completed_Xs_Format()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Migration_Completed_Xs_Format(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns the completion text as stored, or null for the SQL-null marker or an unset slot.
     */
    @Override
    public XsString getM_Time_Migration_Completed_Xs_Format() throws OMRuntimeException{
        final String METHOD = "getM_Time_Migration_Completed_Xs_Format";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_TIME_MIGRATIONCMPLTDXSFRMT;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the column at index 21 with the usual 256-character limit and, when configured, the
     * 256-byte UTF-8 limit; the value is stored as given, with no blank removal here.
     */
    @Override
    public void setM_Process_Definition_Version_Migrated_To_No_Blanks(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Version_Migrated_To_No_Blanks";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PRCSSDFNTNVRSNMGRTDTNBLNKS;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated To No Blanks", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated To No Blanks", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Null leaves the column unchanged; anything else passes through the setter's checks.
     */
    @Override
    public void createM_Process_Definition_Version_Migrated_To_No_Blanks(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Version_Migrated_To_No_Blanks()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Version_Migrated_To_No_Blanks(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns null for the SQL-null marker or an empty slot, otherwise the stored string.
     */
    @Override
    public XsString getM_Process_Definition_Version_Migrated_To_No_Blanks() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Version_Migrated_To_No_Blanks";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PRCSSDFNTNVRSNMGRTDTNBLNKS;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the last column, index 22, with the same 256-character and optional 256-byte checks;
     * null stores SQL null.
     */
    @Override
    public void setM_Process_Definition_Version_Migrated_From_No_Blanks(XsString value) throws OMRuntimeException{
        final String METHOD = "setM_Process_Definition_Version_Migrated_From_No_Blanks";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = BeanProcess_Execution_Migration.M_PRCSSDFNTNVRSNMGRTDFRMNBLN;
        if ( value != null ) {
            if ( value.toString().length() > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated From No Blanks", value.toString() );
            if ( this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                try {
                    int serializedLength = value.toString().getBytes( "UTF-8" ).length;
                    if ( serializedLength > 256 ) throw new com.ibm.wbimonitor.server.common.exception.StringTooLongException( "Process Definition Version Migrated From No Blanks", value.toString() );
                }
                catch( java.io.UnsupportedEncodingException e ) {
                    throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException( e );
                }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if ( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Skips null input so the column's earlier value survives.
     */
    @Override
    public void createM_Process_Definition_Version_Migrated_From_No_Blanks(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Process_Definition_Version_Migrated_From_No_Blanks()";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if ( value == null ){
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        setM_Process_Definition_Version_Migrated_From_No_Blanks(value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
    /**
     * Returns the stored string wrapped as an XsString, or null for the SQL-null marker or an
     * unset slot.
     */
    @Override
    public XsString getM_Process_Definition_Version_Migrated_From_No_Blanks() throws OMRuntimeException{
        final String METHOD = "getM_Process_Definition_Version_Migrated_From_No_Blanks";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = BeanProcess_Execution_Migration.M_PRCSSDFNTNVRSNMGRTDFRMNBLN;
        XsString valueToReturn =  null;
        Object value = (Object) mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if ( logger.isLoggable( WsLevel.FINER ) ){
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Flushes the cache to the database. A parent cached earlier by getParentMC is completed first
     * with the same event. A context still flagged for delayed insert is inserted instead, and the
     * method returns 1; otherwise it returns the manager's update result, where -2 means no
     * change. SQLException is rethrown wrapped in OMRuntimeException.
     */
    @Override
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException{
        final String METHOD = "updateMonitoringContext()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());

        // This method never loads a parent; only one already cached by getParentMC is completed
        // here.
        if ( parent != null ) {
            if ( logger.isLoggable( WsLevel.FINEST ) )
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
              parent.complete(event);
        }
        int result = -1;
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());

        // The flag is set by addMonitoringContext when upfrontAdd is false, so the first flush
        // creates the row instead of updating a row that does not exist yet.
        if (mc.isInsert()) {
            return insertMonitoringContext();
        }

        try {
            // Needs mpm to be set; the manager writes the cached values and reports how the update
            // went.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        // -2: nothing was updated
        if (result == -2 && logger.isLoggable( WsLevel.FINEST )){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        }
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);

        return result;
    }
    
    /**
     * Cached parent bean, set only by getParentMC and read by updateMonitoringContext.
     */
    private Process_Execution parent = null; 
    /**
     * Returns the cached parent if there is one. Otherwise, when the cache records a parent, it
     * loads the parent row through a BeanProcess_Execution template keyed by getParentMCIID. It
     * wraps that row in a new bean sharing this bean's config, manager and current event. If no
     * row comes back, it returns null and caches nothing, so the next call queries again.
     */
    public BaseProcess_Execution getParentMC() throws OMRuntimeException  {
        final String METHOD = "getParentMC";

        if (parent != null) {
            if ( logger.isLoggable( WsLevel.FINER ) )
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "+parent.getPersistentInstanceID());
              return parent;
        }

        if (mc.hasParent()){
            try {
                MonitorContext p = mpm.getParentMonitorContext( BeanProcess_Execution.getMonitorContextTemplate(), getParentMCIID());
                if (p != null) {
                    // The new bean is cached in parent, so later calls and updateMonitoringContext
                    // work on this same object.
                    parent = new BeanProcess_Execution(this.getConfig());
                    parent.setMonitoringContext(p);
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if ( logger.isLoggable( WsLevel.FINER ) )
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: "+parent.getPersistentInstanceID());
                      return parent;
                }
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }
        }
        if ( logger.isLoggable( WsLevel.FINER ) )
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
        return null;
    }

    /**
     * Always returns the empty list from Collections, which rejects additions, so callers get no
     * children from this context.
     */
    @SuppressWarnings("unchecked")
    @Override
    public  Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        return Collections.emptyList();
    }

    /**
     * Initialises a new context: creation time and its day column, the termination sentinel, and a
     * cleared delete flag. Then the manager resolves the parent from parentQuery and its
     * parameters. The result comes back through the cache status: 2 raises NoParentFoundException,
     * and 3 raises MultipleParentsFoundException carrying the candidate ids. With upfrontAdd the
     * row is inserted at once; otherwise the insert is delayed until the next
     * updateMonitoringContext.
     */
    public  void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // creationTime must be non-null, since getTime is called on it here; its day column is
        // derived the same way as every AB_ column.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Null stores the far-future sentinel and its day date, so a new context reads back from
        // getTerminationTime as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);

        // check for the parent.  If there is one make the link.
        try {
            // The manager writes its result into mc, including the status checked next; any status
            // other than 2 or 3 lets the add continue.
            mpm.getParentMCIID( mc, parentQuery, parentQueryParameters );
            if(mc.getStatus() == 2){
                throw new NoParentFoundException("No Parent Monitoring Context was found for "+MC_DEF_ID);
            }else if(mc.getStatus() == 3){
                MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for "+MC_DEF_ID);
                throw outError;
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        if ( upfrontAdd ) {
            insertMonitoringContext();
        }
        else {
            // Nothing reaches the database yet; updateMonitoringContext checks this flag and
            // inserts on its next call.
            mc.setInsert(true);
            if ( logger.isLoggable( WsLevel.FINEST ) )
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Checks required values, inserts the row and adopts the new id. A missing required value is
     * only logged as SEVERE with message CWMRT0073E, and the insert still goes ahead. The context
     * returned by the manager replaces mc, and its MCIID becomes instanceID. Returns 1 whenever
     * the insert does not throw.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

        // A non-null result names a required value that the cache still reports as missing; null
        // means nothing is missing.
        String metricName = mc.checkRequired();
        if (metricName != null) {
            // Message arguments, in order: model id, context label, model version, the word "new",
            // and the missing name.
            Object[] t = {getConfig().getModelID(), "Process Execution Migration",
                    getConfig().getModelVersion(), "new", metricName};
            if ( logger.isLoggable( WsLevel.SEVERE ) ) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
            }
        }
        try {
            // The reassignment matters because the id read on the next line comes from the
            // returned context, not from the one passed in.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);

        return 1;
    }

    /**
     * Attaches an already loaded context and copies its MCIID into instanceID; contextInstanceID
     * is not reset, so a value built earlier remains.
     */
    public void setMonitoringContext( MonitorContext mc) {
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+mc.getMciId());

        this.instanceID = mc.getMciId();
        this.mc = mc;
    }

    public MonitorContext getMonitoringContext() {
        return this.mc;
    }

    /**
     * Builds a new, empty context with the same table name and column arrays as the instance
     * field; each call returns a separate object, so filling one never affects another bean.
     */
    static public MonitorContext getMonitorContextTemplate(){
        return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_"+MC_DEF_ID+"_" + "20100428000000", fieldNames, metricUsage, metricTypes);
    }

    /**
     * Returns null while instanceID is -1 or 0; the first call after an id is known wraps it once,
     * and later calls return that same object.
     */
    public XsInteger getContextInstanceID() {
        if ( contextInstanceID ==null  && instanceID > 0 )
            contextInstanceID = new XsInteger(instanceID);

        return contextInstanceID;
    }

    public long getPersistentInstanceID() {
        return instanceID;
    }

    /**
     * Shortcut that marks the context ready for deletion through the regular setter.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException  {
        setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * Reads READY_FOR_DELETE as a Long: 1 means true, any other number false, and an empty slot
     * also gives false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException  {
        final String METHOD = "getIsReadyForDeletion()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean((value).intValue() == 1);
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);

        return isReadyForDeletion;
    }

    /**
     * The argument must be non-null; the flag goes through the cache's own setter rather than a
     * direct field write.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException  {
        String METHOD = "setIsReadyForDeletion()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        mc.setReadyForDelete( isReadyForDeletion.toBoolean());

        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
   
    /**
     * Converts the stored timestamp to XsDateTime and hides the sentinel, so a context that has
     * not terminated reads as null; an unset slot also gives null.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException  {
        String METHOD = "getTerminationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        // The match uses the date component's string form, so any stored value on the sentinel's
        // calendar day, not only the exact sentinel, is reported as null.
        return ((termination_time != null) && termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
    }

    /**
     * Keeps TERMINATION_TIME and its day column in step: a real value stores its timestamp and
     * start-of-day date, and null stores clones of both sentinels.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException  {
        String METHOD  = "setTerminationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp valueToSet;
        if (value != null) {
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, this.AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns the creation time stored by addMonitoringContext or by a loaded row, or null when
     * unset; no sentinel applies to this column.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException  {
        String METHOD = "getCreationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
        if ( logger.isLoggable( WsLevel.FINEST ) )
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return creation_time;
    }

    /**
     * Raw parent id from the cache, or null when no parent link is stored; getParentMC uses it as
     * the lookup key.
     */
    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;
    }

    /**
     * Must be called before any add, insert, update or parent lookup, since all of them use this
     * manager.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
          this.mpm =mpm;
    }

    //-------------------------- Alpha Blox specific code --------------------
    protected long getServerTimeZoneOffset(long date){
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * Computes the start of the server-local day as a SQL date: the instant is shifted by the
     * server offset, read in a UTC calendar and cut to midnight. Example: 03:00 UTC on a server
     * five hours behind becomes 22:00 of the previous day, so the result is midnight UTC of that
     * previous day. Every AB_ day column is filled through this method.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0); // Change to start of the day
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

        return new Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Keeps only the server-local hour, minute and second. After the same offset shift, the date
     * fields are forced to the first day of year one and the milliseconds are dropped. Example:
     * 14:30:15.250 local becomes 14:30:15.000 on that fixed day.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(alphaBloxCalendar.YEAR, 1);
        alphaBloxCalendar.set(alphaBloxCalendar.MONTH, 0);
        alphaBloxCalendar.set(alphaBloxCalendar.DAY_OF_MONTH, 1);
        alphaBloxCalendar.set(alphaBloxCalendar.MILLISECOND, 0);
        // ERA value 1 is GregorianCalendar.AD; it fixes the era together with year 1.
        alphaBloxCalendar.set(alphaBloxCalendar.ERA, 1);

        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Moves the instant by the server offset so that a UTC reading shows local wall-clock time;
     * with an offset of +2 hours this adds 7,200,000 ms.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        return new Timestamp(date+getServerTimeZoneOffset(date));
    }
}
