/*
 * Holds one monitoring-context row for the VerifyNetworkTroubleProcess model in a MonitorContext
 * and exposes its three metrics through typed getters and setters. The setters check nullness,
 * string length or numeric range, then store plain Java values or typed SQLNull markers; the
 * getters turn those back into Xs types. addMonitoringContext fills in creation, termination and
 * ready-for-delete columns, then either inserts the row at once or marks it for insert.
 * updateMonitoringContext later performs that pending insert, or an update, through the
 * MonitorPersistentManager, which must first be supplied with setMonitorPersistentMgr. An unset
 * termination time is stored as a far-future sentinel, and the AB_ columns hold day-rounded UTC
 * copies built by the time-zone helpers at the end.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanVerifyNetworkTroubleProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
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
 * Every metric accessor reads or writes one slot of the shared mc context by a position constant,
 * so the context object is the only state that gets persisted.
 */
public class BeanVerifyNetworkTroubleProcess extends BaseBeanVerifyNetworkTroubleProcess implements VerifyNetworkTroubleProcess
{
   public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
   
   public static final long serialVersionUID = 610;
   //The counter of instances is used to generate the logger name
   public static int counter = 1;
   /**
    * Each new bean takes the next counter value, so the first bean logs as ":1" and the second as
    * ":2", which tells instances apart in the trace.
    */
   private int beanCount = counter++;
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.mc.persistence.BeanVerifyNetworkTroubleProcess"+":"+beanCount;

   /**
    * One static logger serves all beans; the per-bean LOGGER_NAME is passed as the source class in
    * each logp call, and the resource bundle resolves message keys such as CWMRT0073E.
    */
   private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710.mc.persistence.BeanVerifyNetworkTroubleProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
   public static final String MC_DEF_ID = "VRFYNTWRKTR";
   private long instanceID = -1; // -1 signifies that this instance is not added yet
   /**
    * Lazily built by getContextInstanceID from instanceID and kept after that.
    */
   private XsInteger contextInstanceID = null;
   /**
    * Stays null until setMonitorPersistentMgr is called, and updateMonitoringContext and
    * insertMonitoringContext both call through it.
    */
   private MonitorPersistentManager mpm = null;
   
   // Alphablox needs the creation and termination dates rounded to the day;
   // while the termination time is null, 9999-01-01 is stored instead.
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 9999-01-01 00:00:00.0
  /**
   * Same instant as TERMINATION_NULL, typed as java.sql.Date for the AB_TERMINATION_TIME column.
   */
  private final Date      AB_NULL_DATE     = new Date(TERMINATION_NULL.getTime());

   /**
    * fieldNames, metricUsage and metricTypes are parallel arrays: entry i of each describes the
    * same column, and the position constants below index all three, so adding a column needs an
    * entry in every array plus a matching constant.
    */
   private static final String[] fieldNames = new String[]{
   "MCIID",
   "PARENT_MCIID",
   "CREATION_TIME",
   "AB_CREATION_TIME",
   "TERMINATION_TIME",
   "AB_TERMINATION_TIME",
   "READY_FOR_DELETE",
   "M_VERIFYNTWRKTRBLPRCSSNSTNCD",
   "M_TROUBLE_TICKTSVRFDBYTCHNCN",
   "M_NUMBER_OF_VERIFIDTRBLTCKTS"
   };
   private static final int[] metricUsage = new int[]{
    0, // MCIID
    2, // PARENT_MCIID
    1, // CREATION_TIME
    3, // AB_CREATION_TIME
    2, // TERMINATION_TIME
    3, // AB_TERMINATION_TIME
    2, // READY_FOR_DELETE
    2, // M_VERIFYNTWRKTRBLPRCSSNSTNCD
    4, // M_TROUBLE_TICKTSVRFDBYTCHNCN
    4, // M_NUMBER_OF_VERIFIDTRBLTCKTS
    };
    private static final int[] metricTypes = new int[]{
   2, // MCIID
   2, // PARENT_MCIID
   3, // CREATION_TIME
   7, // AB_CREATION_TIME
   3, // TERMINATION_TIME
   7, // AB_TERMINATION_TIME
   2, // READY_FOR_DELETE
   1, // M_VERIFYNTWRKTRBLPRCSSNSTNCD
   1, // M_TROUBLE_TICKTSVRFDBYTCHNCN
   2, // M_NUMBER_OF_VERIFIDTRBLTCKTS
    };

   /**
    * The context is built from the schema and table names plus the three column arrays;
    * insertMonitoringContext and setMonitoringContext both replace this object outright.
    */
   private MonitorContext mc = new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_VRFYNTWRKTR_20091109201710", fieldNames,
      metricUsage, metricTypes);
   /**
    * Positions into fieldNames, used as the index for every getFieldValue and setFieldValue call.
    */
   private static final int MCIID = 0;
   private static final int PARENT_MCIID = 1;
   private static final int CREATION_TIME = 2;
   private static final int AB_CREATION_TIME = 3;
   private static final int TERMINATION_TIME = 4;
   private static final int AB_TERMINATION_TIME = 5;
   private static final int READY_FOR_DELETE = 6;
   private static final int M_VERIFYNTWRKTRBLPRCSSNSTNCD = 7;
   private static final int M_TROUBLE_TICKTSVRFDBYTCHNCN = 8;
   private static final int M_NUMBER_OF_VERIFIDTRBLTCKTS = 9;

   public BeanVerifyNetworkTroubleProcess(Config config) {
      super(config);
   }

   /**
    * Unlike the other two metric setters, this one accepts null and stores a SQL null.
    */
   public void setM_VerifyNetworkTroubleProcess_Instance_ID(XsString value)
      throws OMRuntimeException {
      final String METHOD = "setM_VerifyNetworkTroubleProcess_Instance_ID";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyNetworkTroubleProcess_Instance_ID", "Entry with XsString " + " value: " + value);
         // XsString_max_length : 256 ; will check length and throw exception if exceeded
         final int index = M_VERIFYNTWRKTRBLPRCSSNSTNCD;
         if (value != null) {
            // length() counts UTF-16 chars, so this first test rejects anything over 256 chars
            // whatever the encoding.
            if (value.toString().length() > 256)
               throw new StringTooLongException("VerifyNetworkTroubleProcess Instance ID", value.toString());
            // The byte check runs only when the error-handling config enables it. For example, 100
            // chars that each take three UTF-8 bytes pass the length test but serialize to 300
            // bytes and are rejected here.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
               try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                     throw new StringTooLongException("VerifyNetworkTroubleProcess Instance ID", value.toString());
               } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
               }
            }
            mc.setFieldValue(index, value.toString());
         } else {
            // A typed SQLNull marker rather than Java null records that the column holds a VARCHAR
            // SQL null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
         }
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyNetworkTroubleProcess_Instance_ID", "Exit");
   }

   public void createM_VerifyNetworkTroubleProcess_Instance_ID(XsString value)
      throws OMRuntimeException {
      final String METHOD = "createM_VerifyNetworkTroubleProcess_Instance_ID()";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()",
            "Entry with XsString " + " value: " + value);
      // A null value returns without touching the field, so create never clears an existing value,
      // whereas the setter would store a SQL null.
      if (value == null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()",
               "Exit - not create - value is null");
         return;
      }
      setM_VerifyNetworkTroubleProcess_Instance_ID(value);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()",
            "Exit");
   }

   public XsString getM_VerifyNetworkTroubleProcess_Instance_ID()
      throws OMRuntimeException {
      final String METHOD = "getM_VerifyNetworkTroubleProcess_Instance_ID";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID", "Entry");
         java.lang.Object value = null;
         final int index = M_VERIFYNTWRKTRBLPRCSSNSTNCD;
         XsString valueToReturn = null;
         value = mc.getFieldValue(index);
         // Both an SQLNull marker and a slot never set, holding Java null, come back as null; the
         // second case is handled by the null test below.
         if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID",
                  "Exit -- value is null");
            return null;
         }
         valueToReturn = value == null ? null : new XsString((String)value);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID",
            "Exit" + " -- Return Value=" + valueToReturn );
      return valueToReturn;
   }

   public void setM_Trouble_Tickets_Verified_By_Technician(XsString value)
      throws OMRuntimeException {
      final String METHOD = "setM_Trouble_Tickets_Verified_By_Technician";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Trouble_Tickets_Verified_By_Technician", "Entry with XsString " + " value: " + value);
         // XsString_max_length : 256 ; will check length and throw exception if exceeded
         final int index = M_TROUBLE_TICKTSVRFDBYTCHNCN;
         // The field is non-nullable, so null fails fast;
         // createM_Trouble_Tickets_Verified_By_Technician filters null first, so create with null
         // is a no-op instead of an error.
         if (value == null) {
            throw new NullInNonNullableFieldException();
         }
         if (value != null) {
            if (value.toString().length() > 256)
               throw new StringTooLongException("Trouble Tickets Verified by Technician", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
               try {
                  int serializedLength = value.toString().getBytes("UTF-8").length;
                  if (serializedLength > 256)
                     throw new StringTooLongException("Trouble Tickets Verified by Technician", value.toString());
               } catch (UnsupportedEncodingException e) {
                  throw new OMRuntimeException(e);
               }
            }
            mc.setFieldValue(index, value.toString());
         } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
         }
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Trouble_Tickets_Verified_By_Technician", "Exit");
   }

   public void createM_Trouble_Tickets_Verified_By_Technician(XsString value)
      throws OMRuntimeException {
      final String METHOD = "createM_Trouble_Tickets_Verified_By_Technician()";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()",
            "Entry with XsString " + " value: " + value);
      // Skipping null here keeps the setter's NullInNonNullableFieldException from being thrown
      // during creation.
      if (value == null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()",
               "Exit - not create - value is null");
         return;
      }
      setM_Trouble_Tickets_Verified_By_Technician(value);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()",
            "Exit");
   }

   public XsString getM_Trouble_Tickets_Verified_By_Technician()
      throws OMRuntimeException {
      final String METHOD = "getM_Trouble_Tickets_Verified_By_Technician";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician", "Entry");
         java.lang.Object value = null;
         final int index = M_TROUBLE_TICKTSVRFDBYTCHNCN;
         XsString valueToReturn = null;
         value = mc.getFieldValue(index);
         if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician",
                  "Exit -- value is null");
            return null;
         }
         // The slot is expected to hold a String, as written by the setter; any other type would
         // fail this cast.
         valueToReturn = value == null ? null : new XsString((String)value);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician",
            "Exit" + " -- Return Value=" + valueToReturn );
      return valueToReturn;
   }

   public void setM_Number_Of_Verified_Trouble_Tickets(XsInteger value)
      throws OMRuntimeException {
      final String METHOD = "setM_Number_Of_Verified_Trouble_Tickets";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Number_Of_Verified_Trouble_Tickets", "Entry with XsInteger " + " value: " + value);
         // will check range and throw exception if exceeded
         final int index = M_NUMBER_OF_VERIFIDTRBLTCKTS;
         // A null count is rejected as non-nullable; the create wrapper turns null into a no-op.
         if (value == null) {
            throw new NullInNonNullableFieldException();
         }
         if (value != null) {
            // Bounds come from XsInteger.MAX and MIN, so a value one above MAX throws
            // NumberOutOfRangeException before toLong() could truncate it.
            if (value.greaterThan(XsInteger.MAX).toBoolean() ||
               value.lessThan(XsInteger.MIN).toBoolean()) {
               throw new NumberOutOfRangeException("Number of Verified Trouble Tickets", value.toString());
            }
            // The count is stored boxed as a Long, and the getter casts it back to Long.
            mc.setFieldValue(index, new java.lang.Long(value.toLong()));
         } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
         }
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Number_Of_Verified_Trouble_Tickets", "Exit");
   }

   public void createM_Number_Of_Verified_Trouble_Tickets(XsInteger value)
      throws OMRuntimeException {
      final String METHOD = "createM_Number_Of_Verified_Trouble_Tickets()";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()",
            "Entry with XsInteger " + " value: " + value);
      // Null is dropped so that creation never reaches the setter's non-null check.
      if (value == null) {
         if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()",
               "Exit - not create - value is null");
         return;
      }
      setM_Number_Of_Verified_Trouble_Tickets(value);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()",
            "Exit");
   }

   public XsInteger getM_Number_Of_Verified_Trouble_Tickets()
      throws OMRuntimeException {
      final String METHOD = "getM_Number_Of_Verified_Trouble_Tickets";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets", "Entry");
         java.lang.Object value = null;
         final int index = M_NUMBER_OF_VERIFIDTRBLTCKTS;
         XsInteger valueToReturn = null;
         value = mc.getFieldValue(index);
         if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
               logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets",
                  "Exit -- value is null");
            return null;
         }
         // Relies on the setter having stored a Long; a value of any other type in this slot would
         // throw ClassCastException.
         valueToReturn = value == null ? null : new XsInteger(((java.lang.Long)value).longValue());
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets",
            "Exit" + " -- Return Value=" + valueToReturn );
      return valueToReturn;
   }

   public int updateMonitoringContext(EventWrapper event)
      throws OMRuntimeException {
      final String METHOD = "updateMonitoringContext()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()",
            "Entry instanceID=" + mc.getMciId());
      // The value of result comes straight from updateMonitorContext; -2 is logged below as
      // "Nothing to update" and passed back unchanged.
      int result = -1;
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()",
            "cache:" + mc.toString());
      // A row whose insert was deferred by addMonitoringContext is written by insert here instead
      // of update, and the method returns insertMonitoringContext's 1.
      if (mc.isInsert())
         return insertMonitoringContext();
      try {
         // mpm must have been set beforehand; SQL failures are wrapped in OMRuntimeException so
         // callers handle only the runtime type.
         result = mpm.updateMonitorContext(mc);
      } catch (SQLException sql) {
         throw new OMRuntimeException(sql);
      }
      if ((result == -2) && (logger.isLoggable(WsLevel.FINEST)))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Nothing to update");
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()",
            "Exit result:" + result);
      return result;
   }

   /**
    * This context has no child contexts, so the result is always an empty, immutable list.
    */
   public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
      throws OMRuntimeException {
      return Collections.emptyList();
   }

   /**
    * creationTime must be non-null, because its getTime() feeds the day-rounded creation column.
    */
   public void addMonitoringContext(Timestamp creationTime, String parentQuery,
      List<Object> parentQueryParameters, boolean upfrontAdd)
      throws OMRuntimeException {
      final String METHOD = "addMonitoringContext()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Entry");
      // initialize the new instance; it is inserted now or on the next update
      mc.setFieldValueInit(CREATION_TIME, creationTime);
      // AB_CREATION_TIME gets the creation day shifted to the server's zone and cut to midnight
      // UTC, computed by getAlphaBloxDateValue.
      mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
      setTerminationTime(null); // to initialize saved termination and alphabox termination times
      // A new instance always starts as not ready for deletion.
      mc.setReadyForDelete(false);
      // With upfrontAdd the row is inserted now; otherwise it is only flagged, and the next
      // updateMonitoringContext call performs the insert.
      if (upfrontAdd)
         insertMonitoringContext();
      else {
         mc.setInsert(true);
         if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()",
               " Delay instance insert");
      }
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Exit");
   }

   /**
    * Writes the row through mpm, adopts the returned context and its generated id, and always
    * returns 1.
    */
   private int insertMonitoringContext()
      throws OMRuntimeException {
      final String METHOD = "insertMonitoringContext";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext", " Adding new instance");
      // checkRequired returns the name of a required metric with no value, or null if none; such a
      // gap is logged as SEVERE but the insert still goes ahead.
      String metricName = mc.checkRequired();
      if (metricName != null) {
         Object[] args = new Object[]{getConfig().getModelID(), "VerifyNetworkTroubleProcess", getConfig().getModelVersion(), "new", metricName};
         if (logger.isLoggable(WsLevel.SEVERE))
            LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, "insertMonitoringContext",
               "CWMRT0073E", args);
      }
      try {
         // The manager returns the context to keep, which replaces mc so that later updates target
         // the inserted row.
         mc = mpm.insertMonitoringContext(mc);
      } catch (SQLException e) {
         throw new OMRuntimeException(e);
      }
      // From here on instanceID holds the generated id instead of -1, which getContextInstanceID
      // needs.
      instanceID = mc.getMciId();
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext",
            " new instance=" + instanceID);
      return 1;
   }

   /**
    * Adopts a context loaded elsewhere, taking its id as this bean's instanceID; no validation or
    * insert happens.
    */
   public void setMonitoringContext(MonitorContext context) {
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
            "setting instanceID=" + context.getMciId());
      instanceID = context.getMciId();
      mc = context;
   }
   
   public MonitorContext getMonitoringContext() {
      return mc;
   }
   
   /**
    * Each call returns a fresh, empty context with the same table and column layout as a bean's
    * own mc.
    */
   public static MonitorContext getMonitorContextTemplate() {
      return new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_VRFYNTWRKTR_20091109201710", fieldNames,
         metricUsage, metricTypes);
   }
   
   /**
    * Returns null while instanceID is not positive, for example -1 before insert. Once built, the
    * cached XsInteger is returned as is, even if setMonitoringContext assigns a different id
    * later.
    */
   public XsInteger getContextInstanceID() {
      if ((contextInstanceID == null) && (instanceID > 0))
         contextInstanceID = new XsInteger(instanceID);
      return contextInstanceID;
   }

   public long getPersistentInstanceID() {
      return instanceID;
   }
   
   /**
    * The argument takes no input, so it can be called wherever a no-argument action is needed.
    */
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException { 
      setIsReadyForDeletion(new XsBoolean(true));
   }
   
   public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
   {
      final String METHOD = "getIsReadyForDeletion()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Entry");
      // The stored flag is read as a Long: 1 means true and any other number means false, so 0 and
      // 2 both read as not ready.
      Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
      // a missing value is treated as not ready for deletion
      XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) :
         new XsBoolean(value.intValue() == 1);
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()",
            "Exit :" + isReadyForDeletion);
      return isReadyForDeletion;
   }

   public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
      throws OMRuntimeException {
      final String METHOD = "setIsReadyForDeletion()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Entry");
      // isReadyForDeletion must be non-null, since toBoolean() is called on it directly.
      mc.setReadyForDelete(isReadyForDeletion.toBoolean());
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Exit");
   }

   
   public XsDateTime getTerminationTime() throws OMRuntimeException
   {
     final String METHOD = "getTerminationTime()";
     if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Entry");
      // The slot always holds a Timestamp once addMonitoringContext or setTerminationTime has run.
      Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
      // The test below compares only the date part, as a string, so any time of day on the
      // sentinel day reads back as not set.
      XsDateTime termination_time = value == null ? null : new XsDateTime(value);
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Exit");
      
      // 9999-01-01 stands for a termination time that is not set
      return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;      
   }
   
   public void setTerminationTime(XsDateTime value) throws OMRuntimeException 
   {
      final String METHOD = "setTerminationTime()";
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Entry");
      Timestamp valueToSet;
      // A real termination time fills both columns: the exact timestamp and its day-rounded UTC
      // date.
      if (value != null) {
         valueToSet = value.getTimestamp();
         mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
      } else {
         // The shared sentinels are cloned so that a holder changing the stored Timestamp or Date
         // cannot alter the final fields used for later nulls.
         valueToSet = (Timestamp)TERMINATION_NULL.clone();
         mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
      }
      // TERMINATION_TIME is never stored as a SQL null: a null argument writes the sentinel, which
      // getTerminationTime maps back to null.
      mc.setFieldValue(TERMINATION_TIME, valueToSet);
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Exit");
   }   
   
   public XsDateTime getCreationTime() throws OMRuntimeException
   {
     final String METHOD = "getCreationTime()";
     if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Entry");
      // Creation time is set once by addMonitoringContext or arrives with a loaded context; this
      // class has no setter for it.
      Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
      XsDateTime creation_time = value == null ? null : new XsDateTime(value);
      if (logger.isLoggable(WsLevel.FINEST))
         logger.logp(WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Exit");
      
      return creation_time;      
   }
   
   public Long getParentMCIID() throws OMRuntimeException
   {
      final String METHOD = "getParentMCIID";
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Entry");
      // The parent id is only read here; it is never written in this class, so it stays null
      // unless the context came from setMonitoringContext or insert.
      Long value = (Long)mc.getFieldValue(PARENT_MCIID);
      if (logger.isLoggable(WsLevel.FINER))
         logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Exit");
      return value;
   }
   
   public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
   {
      this.mpm = mpm;
   }
   
   /**
    * The offset is the default zone's offset at that instant, daylight saving included. All three
    * helpers below get their shift here, so overriding it changes every AB_ value.
    */
   protected long getServerTimeZoneOffset(final long date)
   {
      return TimeZone.getDefault().getOffset(date);
   }
   
   // Gets a date object that is suitable for use by Alphablox.
   // The resulting value will have day, month and year equal that of the system date.
   // It will have hour, minute, second, and millisecond equal to zero.
   // All values will be in UTC.
   protected java.util.Date getAlphaBloxDateValue(final long date)
   {
      // Alphablox requires the date to be in the UTC timezone
      // with certain components equal to zero.
      final Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      // Convert date from server's timezone to UTC
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
      // Zero components needed by Alphablox
      alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
      alphaBloxCalendar.set(Calendar.MINUTE, 0);
      alphaBloxCalendar.set(Calendar.SECOND, 0);
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
      // For example, on a UTC+2 server an instant at 23:30 UTC on day D shifts to 01:30 on day D+1
      // and is cut to midnight UTC of D+1. The value returned is a java.sql.Date, even though the
      // declared return type is java.util.Date.
      return new Date(alphaBloxCalendar.getTimeInMillis());
   }
   
   protected Time getAlphaBloxTimeValue(final long date)
   {
      // As in getAlphaBloxDateValue, the shift turns the instant into the server's wall-clock
      // time, read in UTC.
      final Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
      // Convert date from server's timezone to UTC
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(
                                                      date));
      // set the unused fields so the total time in millis reflects the time of day
      alphaBloxCalendar.set(Calendar.YEAR, 1);
      // The offset added above is the one in force at the given date. Setting the
      // year to 1, January 1, AD and zero milliseconds leaves only the time of day in the result.
      alphaBloxCalendar.set(Calendar.MONTH, 0);
      alphaBloxCalendar.set(Calendar.DATE, 1);
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
      alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
      // For example, a local wall-clock time of 14:05:30.250 becomes 14:05:30 UTC on the first of
      // January of year 1 AD, so only the time of day is left.
      return new Time(alphaBloxCalendar.getTimeInMillis());
   }

   protected Timestamp getAlphaBloxTimestampValue(final long date)
   {
      // No rounding is done here: the instant is only moved by the server offset, so at UTC-5,
      // 15:00 UTC becomes a timestamp whose millis read 10:00 in UTC.
      final Timestamp calibratedStamp = new Timestamp(date + 
                                                      getServerTimeZoneOffset(date));
      return calibratedStamp;
   }
}
