/*
 * Holds one monitoring-context row in a MonitorContext column buffer (`mc`) and converts typed
 * schema values to and from its columns by index. Each string metric has three accessors: set
 * checks the length and stores either a String or an SQLNull marker, create skips nulls and
 * otherwise calls the setter, and get turns an SQLNull marker back into null.
 * `setMonitorPersistentMgr` must supply the persistence manager before anything is written.
 * `addMonitoringContext` then fills the creation, termination and ready-for-delete columns and
 * either inserts the row at once or flags it, so the next `updateMonitoringContext` inserts
 * instead of updating. Creation and termination times are mirrored into AB_ columns that hold the
 * start of the server-local day, computed by `getAlphaBloxDateValue`.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanClaimStatusInquiryProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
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
 * <p>
 *
 * BeanClaimStatusInquiryProcess - An implementation of <a href="ClaimStatusInquiryProcess.html">ClaimStatusInquiryProcess</a>,
 * a Monitoring Context.
 *
 * </p>
 */

public class BeanClaimStatusInquiryProcess
    extends           BaseBeanClaimStatusInquiryProcess
    implements        ClaimStatusInquiryProcess {

     public static final String COPYRIGHT           = "Copyright IBM Corporation 2006, 2008.";
     public static final long   serialVersionUID    = 610L;
     /**
      * Shared by every instance of this class. Each construction reads it and then increments it,
      * so beans get the numbers 1, 2, 3 and so on in the order they are built.
      */
     public static       int    counter             = 1;

     /**
      * Takes this bean's number from `counter` while the instance is initialized. For example, the
      * first bean gets 1 and leaves `counter` at 2, and the second gets 2 and leaves it at 3.
      */
     private             int    beanCount           = BeanClaimStatusInquiryProcess.counter++;
     /**
      * Source-class name passed to every `logp` call of this bean. The appended ':' and bean
      * number let trace lines from different beans be told apart, even though all of them go
      * through the one static logger.
      */
     private             String LOGGER_NAME         = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaimStatusInquiryProcess" + ":" + beanCount;

     /**
      * One logger for all instances. It is bound to a resource bundle so that message keys, such
      * as the one logged in `insertMonitoringContext`, resolve to message text.
      */
     private static       Logger   logger       = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.mc.persistence.BeanClaimStatusInquiryProcess",  "com.ibm.wbimonitor.server.common.runtimeMessages");

     public  static final String MC_DEF_ID         = "CLMSTTSNQRY";         // Identifies this Monitoring Context definition.

     /**
      * Persisted key of the row. It stays -1 until `insertMonitoringContext` or
      * `setMonitoringContext` copies the key from the context. `getContextInstanceID` treats any
      * value of zero or below as not yet persisted.
      */
     private             long   instanceID         = -1L;     // The instance does not exist yet
     /**
      * Wrapper for `instanceID`, built lazily by `getContextInstanceID`. It is filled on the first
      * call made after `instanceID` becomes positive.
      */
     private             XsInteger contextInstanceID = null;

     /**
      * Persistence manager used for both insert and update. It is null until
      * `setMonitorPersistentMgr` runs, so that call must come before `addMonitoringContext` with
      * `isFirstInsert` true and before any `updateMonitoringContext`. Otherwise the first database
      * call throws a NullPointerException.
      */
     private             MonitorPersistentManager mpm = null;

     // Termination time meaning "not terminated": 9999-01-01 UTC.

     private final       Timestamp TERMINATION_NULL  = new Timestamp(253370764800000L);
     /**
      * Same instant as `TERMINATION_NULL`, held as a `java.sql.Date`. `setTerminationTime(null)`
      * stores a clone of it in `AB_TERMINATION_TIME`, so the mirror column carries the raw
      * sentinel instant rather than a day-rounded value.
      */
     private final       Date      AB_NULL_DATE      = new Date(TERMINATION_NULL.getTime());

     /**
      * Column buffer for this bean's row, read and written by index in every accessor. The static
      * arrays it is built from are set when the class loads, so they are ready before this
      * instance initializer runs even though they are declared below it. `insertMonitoringContext`
      * and `setMonitoringContext` replace this object.
      */
     private MonitorContext mc      = new MonitorContext("CLAIMSUMMARYMM",
								"MCT_CLMSTTSNQRY_20090701164102",
												  fieldNames,
											     metricUsage,
											     metricTypes);

     /**
      * Column names in buffer order. The index constants below must match positions in this array.
      * `metricUsage` and `metricTypes` must keep the same length (17) and order, because
      * MonitorContext receives all three as parallel arrays.
      */
     private static final String fieldNames[]           = {"MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_CLAIMSTATUSNQRYPRCSSNSTNCD", "M_LOB", "M_CLAIMSTATE", "M_VIEWCLAIMSTATUSHT", "M_CLAIMINQUIRYHT", "M_SUBMITCLAIMINQUIRY", "M_CLAIMSTATUSISSUE", "M_INSTANCE_NAME", "M_CLAIM_NUMBER", "M_CUSTOMER_SATISFIED"};
     /**
      * One entry per column, in the same order as `fieldNames`. The values are read by
      * MonitorContext.
      */
     private static final int    metricUsage[]          = {0, 2, 1, 3, 2, 3, 2, 2, 2, 4, 2, 2, 2, 2, 4, 2, 2};
     private static final int    metricTypes[]          = {2, 2, 3, 7, 3, 7, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

     /**
      * Each constant is the position of the same-named entry in `fieldNames`; for example, `M_LOB`
      * = 8 selects the ninth name. Renumbering one constant without reordering the arrays would
      * make the accessors read and write the wrong column.
      */
     private static final int                        MCIID                      = 0; // MCIID
     private static final int                        PARENT_MCIID               = 1; // PARENT_MCIID
     private static final int                        CREATION_TIME              = 2; // CREATION_TIME
     private static final int                        AB_CREATION_TIME           = 3; // AB_CREATION_TIME
     private static final int                        TERMINATION_TIME           = 4; // TERMINATION_TIME
     private static final int                        AB_TERMINATION_TIME        = 5; // AB_TERMINATION_TIME
     private static final int                        READY_FOR_DELETE           = 6; // READY_FOR_DELETE
     private static final int                        M_CLAIMSTATUSNQRYPRCSSNSTNCD = 7; // M_CLAIMSTATUSNQRYPRCSSNSTNCD
     private static final int                        M_LOB                      = 8; // M_LOB
     private static final int                        M_CLAIMSTATE               = 9; // M_CLAIMSTATE
     private static final int                        M_VIEWCLAIMSTATUSHT        = 10; // M_VIEWCLAIMSTATUSHT
     private static final int                        M_CLAIMINQUIRYHT           = 11; // M_CLAIMINQUIRYHT
     private static final int                        M_SUBMITCLAIMINQUIRY       = 12; // M_SUBMITCLAIMINQUIRY
     private static final int                        M_CLAIMSTATUSISSUE         = 13; // M_CLAIMSTATUSISSUE
     private static final int                        M_INSTANCE_NAME            = 14; // M_INSTANCE_NAME
     private static final int                        M_CLAIM_NUMBER             = 15; // M_CLAIM_NUMBER
     private static final int                        M_CUSTOMER_SATISFIED       = 16; // M_CUSTOMER_SATISFIED

    /**
     *  Normal constructor for use when an actual Monitoring Context instance is to be created and persisted.
     *
     *  @param (Config) config (See Config in the SDK).
     */

     public BeanClaimStatusInquiryProcess(Config config) {

          // Passes `config` to the base class. `getConfig()` later returns it both for the
          // serialized-length switch used by the setters and for the model ID and version written
          // into log messages.
          super(config);

     }

        /*
         *
         *  Accessors for M_ClaimStatusInquiryProcess_Instance_ID.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_ClaimStatusInquiryProcess_Instance_ID(XsString M_ClaimStatusInquiryProcess_Instance_ID) throws OMRuntimeException {
                 // Validates the value, then stores it in `M_CLAIMSTATUSNQRYPRCSSNSTNCD`. A
                 // non-null value must be at most 256 characters and, when the error-handling
                 // config asks for it, at most 256 bytes in UTF-8. Null is written as an SQLNull
                 // of VARCHAR type, so the column becomes SQL NULL instead of keeping its old
                 // value.
                 final    String METHOD   = "setM_ClaimStatusInquiryProcess_Instance_ID";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimStatusInquiryProcess_Instance_ID", "Entry with XsString  value: " + M_ClaimStatusInquiryProcess_Instance_ID);
                 final    int         index    = M_CLAIMSTATUSNQRYPRCSSNSTNCD;
                    if (M_ClaimStatusInquiryProcess_Instance_ID != null) {
                          // The character-count check always runs, before any encoding work. A
                          // string of exactly 256 ASCII characters passes here, and 257 fails.
                          if (M_ClaimStatusInquiryProcess_Instance_ID.toString().length() > 256 ) {
                              throw new StringTooLongException("ClaimStatusInquiryProcess Instance ID", M_ClaimStatusInquiryProcess_Instance_ID.toString());
                          }
                          // The byte check matters only for non-ASCII text. For example, 200
                          // copies of 'é' are 200 characters but 400 UTF-8 bytes, so they are
                          // rejected only when this switch is on.
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_ClaimStatusInquiryProcess_Instance_ID.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("ClaimStatusInquiryProcess Instance ID", M_ClaimStatusInquiryProcess_Instance_ID.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  // UTF-8 is a charset every Java platform is required to provide,
                                  // so this catch is not expected to run. It rewraps the exception
                                  // as the method's declared OMRuntimeException type.
                                  throw new OMRuntimeException(e);
                              }
                          }

                        // Stores the plain String rather than the XsString wrapper. The getter
                        // casts the stored object back to String, so any other type stored at this
                        // index would break that cast.
                        mc.setFieldValue(M_CLAIMSTATUSNQRYPRCSSNSTNCD, M_ClaimStatusInquiryProcess_Instance_ID.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_CLAIMSTATUSNQRYPRCSSNSTNCD, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimStatusInquiryProcess_Instance_ID", "Exit");
            } // End setM_ClaimStatusInquiryProcess_Instance_ID()

            // Sets the value through the setter; a null value is ignored.

            public void createM_ClaimStatusInquiryProcess_Instance_ID(XsString M_ClaimStatusInquiryProcess_Instance_ID) throws OMRuntimeException {
                // Use this instead of the setter when a missing input should leave an earlier
                // value in place. The setter would overwrite the column with SQLNull on null,
                // whereas this returns before touching the buffer.
                final    String METHOD   = "createM_ClaimStatusInquiryProcess_Instance_ID()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusInquiryProcess_Instance_ID()", "Entry with XsString  value: " + M_ClaimStatusInquiryProcess_Instance_ID);
                 final    int         index    = M_CLAIMSTATUSNQRYPRCSSNSTNCD;

                      if (M_ClaimStatusInquiryProcess_Instance_ID == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusInquiryProcess_Instance_ID()", "Exit - not create - value is null");
                         return;
                      }

                        setM_ClaimStatusInquiryProcess_Instance_ID(M_ClaimStatusInquiryProcess_Instance_ID);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusInquiryProcess_Instance_ID()", "Exit");
            }
            public XsString getM_ClaimStatusInquiryProcess_Instance_ID() throws OMRuntimeException {
                // The getter has three outcomes. An SQLNull marker gives null, a column never
                // written (raw null from the buffer) also gives null, and any other value is cast
                // to String and wrapped in a new XsString.
                final    String              METHOD       = "getM_ClaimStatusInquiryProcess_Instance_ID";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusInquiryProcess_Instance_ID", "Entry");
                 final    int                 index    = M_CLAIMSTATUSNQRYPRCSSNSTNCD;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CLAIMSTATUSNQRYPRCSSNSTNCD);
                          // `instanceof` is already false for null, so this test only separates
                          // out the SQLNull marker. The raw-null case is handled by the
                          // conditional two lines below.
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusInquiryProcess_Instance_ID", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusInquiryProcess_Instance_ID", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_ClaimStatusInquiryProcess_Instance_ID()
        /*
         *
         *  Accessors for M_LOB.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_LOB(XsString M_Lob) throws OMRuntimeException {
                 // Same rules as the other string metrics: at most 256 characters, at most 256
                 // UTF-8 bytes when the config switch is on, and SQLNull for null. The label
                 // passed to StringTooLongException is the display name 'LOB ', as written.
                 final    String METHOD   = "setM_LOB";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_LOB", "Entry with XsString  value: " + M_Lob);
                 final    int         index    = M_LOB;
                    if (M_Lob != null) {
                          if (M_Lob.toString().length() > 256 ) {
                              throw new StringTooLongException("LOB ", M_Lob.toString());
                          }
                          // Example for this column: 86 characters from a three-byte UTF-8 range
                          // come to 258 bytes. They pass the character check above but fail here
                          // when the switch is on.
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_Lob.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("LOB ", M_Lob.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        // The stored String is what `updateMonitoringContext` later hands to the
                        // persistence manager along with the rest of the buffer.
                        mc.setFieldValue(M_LOB, M_Lob.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_LOB, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_LOB", "Exit");
            } // End setM_LOB()

            // Sets the value through the setter; a null value is ignored.

            public void createM_LOB(XsString M_Lob) throws OMRuntimeException {
                // Returns early on null, so `M_LOB` keeps whatever was stored before, including a
                // value loaded with a context set through `setMonitoringContext`. Non-null values
                // get the full setter validation.
                final    String METHOD   = "createM_LOB()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_LOB()", "Entry with XsString  value: " + M_Lob);
                 final    int         index    = M_LOB;

                      if (M_Lob == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_LOB()", "Exit - not create - value is null");
                         return;
                      }

                        setM_LOB(M_Lob);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_LOB()", "Exit");
            }
            public XsString getM_LOB() throws OMRuntimeException {
                // Both an explicit SQLNull (from `setM_LOB(null)`) and a never-set column read as
                // null. Callers therefore cannot tell an explicitly cleared value from one that
                // was never supplied.
                final    String              METHOD       = "getM_LOB";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_LOB", "Entry");
                 final    int                 index    = M_LOB;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_LOB);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_LOB", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          // `NEsql` is already null when `value` is null, so this conditional only
                          // avoids wrapping a null in an XsString.
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_LOB", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_LOB()
        /*
         *
         *  Accessors for M_ClaimState.  Accessors are used to Get and Set
         *  the value of the attribute.
         *
         */
        public void setM_ClaimState(XsString M_ClaimState) throws OMRuntimeException {
                 // Unlike most string metrics here, null is rejected with
                 // NullInNonNullableFieldException before any length check. As a result, this
                 // setter never reaches the SQLNull branch for `M_CLAIMSTATE`.
                 final    String METHOD   = "setM_ClaimState";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimState", "Entry with XsString  value: " + M_ClaimState);
                 final    int         index    = M_CLAIMSTATE;

                   if (M_ClaimState == null) {
                     // we can not create nulls in a non-nullable field, so throw an exception
                     throw new NullInNonNullableFieldException();
                   }
                 if (M_ClaimState != null) {
                      // A non-null value gets the same 256-character and optional 256-byte UTF-8
                      // limits, reported under the label 'Claim Inquiry State'.
                      if (M_ClaimState.toString().length() > 256 ) {
                          throw new StringTooLongException("Claim Inquiry State", M_ClaimState.toString());
                      }
                      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                          try {
                              int length = M_ClaimState.toString().getBytes("UTF-8").length;
                              if (length > 256 ) {
                                  throw new StringTooLongException("Claim Inquiry State", M_ClaimState.toString());
                              }
                          } catch (UnsupportedEncodingException e) {
                              throw new OMRuntimeException(e);
                          }
                      }

                        mc.setFieldValue(M_CLAIMSTATE, M_ClaimState.toString());
                   } else {
                   /*
                    *     Handle the "null" case.
                    */
                            mc.setFieldValue(M_CLAIMSTATE, new SQLNull(Types.VARCHAR));
                    }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimState", "Exit");
            } // End setM_ClaimState()

            // Sets the value through the setter; a null value is ignored.

            public void createM_ClaimState(XsString M_ClaimState) throws OMRuntimeException {
                // For this non-nullable column, this method is the only path where passing null
                // causes no exception. `setM_ClaimState(null)` throws
                // NullInNonNullableFieldException, whereas this returns and leaves the column at
                // its prior value.
                final    String METHOD   = "createM_ClaimState()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimState()", "Entry with XsString  value: " + M_ClaimState);
                 final    int         index    = M_CLAIMSTATE;

                      if (M_ClaimState == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimState()", "Exit - not create - value is null");
                         return;
                      }

                        setM_ClaimState(M_ClaimState);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimState()", "Exit");
            }
            public XsString getM_ClaimState() throws OMRuntimeException {
                // Returns null if the column has never been written, for example before the first
                // `createM_ClaimState` with a non-null value. Code that calls `checkRequired`
                // before insertion may then report this metric as missing.
                final    String              METHOD       = "getM_ClaimState";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimState", "Entry");
                 final    int                 index    = M_CLAIMSTATE;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CLAIMSTATE);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimState", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          // Wraps the stored String in a new XsString on each call, so two calls
                          // return distinct wrapper objects for the same column value.
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimState", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_ClaimState()
        /*
         *
         *  Accessors for M_ViewClaimStatusHT.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_ViewClaimStatusHT(XsString M_ViewClaimStatusHT) throws OMRuntimeException {
                 // Stores into `M_VIEWCLAIMSTATUSHT` under the usual string rules: at most 256
                 // characters, an optional 256-byte UTF-8 limit, and SQLNull for null. Errors are
                 // labelled 'viewClaimStatusHT'.
                 final    String METHOD   = "setM_ViewClaimStatusHT";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ViewClaimStatusHT", "Entry with XsString  value: " + M_ViewClaimStatusHT);
                 final    int         index    = M_VIEWCLAIMSTATUSHT;
                    if (M_ViewClaimStatusHT != null) {
                          if (M_ViewClaimStatusHT.toString().length() > 256 ) {
                              throw new StringTooLongException("viewClaimStatusHT", M_ViewClaimStatusHT.toString());
                          }
                          // `getConfig().getErrorHandlingConfig()` is consulted on every call, so
                          // a change to the switch takes effect on the next set without rebuilding
                          // the bean.
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_ViewClaimStatusHT.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("viewClaimStatusHT", M_ViewClaimStatusHT.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        // Writes to the current `mc`. If `setMonitoringContext` has since swapped
                        // in another buffer, the value goes into that one.
                        mc.setFieldValue(M_VIEWCLAIMSTATUSHT, M_ViewClaimStatusHT.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_VIEWCLAIMSTATUSHT, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ViewClaimStatusHT", "Exit");
            } // End setM_ViewClaimStatusHT()

            // Sets the value through the setter; a null value is ignored.

            public void createM_ViewClaimStatusHT(XsString M_ViewClaimStatusHT) throws OMRuntimeException {
                // The null early return keeps a previous `M_VIEWCLAIMSTATUSHT` value. A non-null
                // argument is passed unchanged to `setM_ViewClaimStatusHT`, which may throw
                // StringTooLongException.
                final    String METHOD   = "createM_ViewClaimStatusHT()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ViewClaimStatusHT()", "Entry with XsString  value: " + M_ViewClaimStatusHT);
                 final    int         index    = M_VIEWCLAIMSTATUSHT;

                      if (M_ViewClaimStatusHT == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ViewClaimStatusHT()", "Exit - not create - value is null");
                         return;
                      }

                        setM_ViewClaimStatusHT(M_ViewClaimStatusHT);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ViewClaimStatusHT()", "Exit");
            }
            public XsString getM_ViewClaimStatusHT() throws OMRuntimeException {
                // Reads `M_VIEWCLAIMSTATUSHT` from the buffer and maps both SQLNull and an unset
                // column to null. Otherwise it returns the String wrapped as XsString.
                final    String              METHOD       = "getM_ViewClaimStatusHT";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ViewClaimStatusHT", "Entry");
                 final    int                 index    = M_VIEWCLAIMSTATUSHT;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_VIEWCLAIMSTATUSHT);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ViewClaimStatusHT", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ViewClaimStatusHT", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_ViewClaimStatusHT()
        /*
         *
         *  Accessors for M_ClaimInquiryHT.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_ClaimInquiryHT(XsString M_ClaimInquiryHT) throws OMRuntimeException {
                 // Validates and stores into `M_CLAIMINQUIRYHT`. A null argument writes SQLNull of
                 // VARCHAR type, and a value over 256 characters, or over 256 UTF-8 bytes when
                 // checked, throws StringTooLongException labelled 'claimInquiryHT'.
                 final    String METHOD   = "setM_ClaimInquiryHT";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimInquiryHT", "Entry with XsString  value: " + M_ClaimInquiryHT);
                 final    int         index    = M_CLAIMINQUIRYHT;
                    if (M_ClaimInquiryHT != null) {
                          if (M_ClaimInquiryHT.toString().length() > 256 ) {
                              throw new StringTooLongException("claimInquiryHT", M_ClaimInquiryHT.toString());
                          }
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  // `getBytes("UTF-8")` encodes the whole string only to count the
                                  // bytes. The encoded array is discarded, and what is stored is
                                  // the String itself.
                                  int length = M_ClaimInquiryHT.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("claimInquiryHT", M_ClaimInquiryHT.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        mc.setFieldValue(M_CLAIMINQUIRYHT, M_ClaimInquiryHT.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_CLAIMINQUIRYHT, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimInquiryHT", "Exit");
            } // End setM_ClaimInquiryHT()

            // Sets the value through the setter; a null value is ignored.

            public void createM_ClaimInquiryHT(XsString M_ClaimInquiryHT) throws OMRuntimeException {
                // Passing null here leaves `M_CLAIMINQUIRYHT` untouched. Passing null to
                // `setM_ClaimInquiryHT` would instead clear it to SQL NULL.
                final    String METHOD   = "createM_ClaimInquiryHT()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimInquiryHT()", "Entry with XsString  value: " + M_ClaimInquiryHT);
                 final    int         index    = M_CLAIMINQUIRYHT;

                      if (M_ClaimInquiryHT == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimInquiryHT()", "Exit - not create - value is null");
                         return;
                      }

                        setM_ClaimInquiryHT(M_ClaimInquiryHT);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimInquiryHT()", "Exit");
            }
            public XsString getM_ClaimInquiryHT() throws OMRuntimeException {
                // Returns null for an SQLNull marker or an unset column. Any other stored object
                // is treated as a String and wrapped.
                final    String              METHOD       = "getM_ClaimInquiryHT";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimInquiryHT", "Entry");
                 final    int                 index    = M_CLAIMINQUIRYHT;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CLAIMINQUIRYHT);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimInquiryHT", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimInquiryHT", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_ClaimInquiryHT()
        /*
         *
         *  Accessors for M_SubmitClaimInquiry.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_SubmitClaimInquiry(XsString M_SubmitClaimInquiry) throws OMRuntimeException {
                 // Stores into `M_SUBMITCLAIMINQUIRY` after the 256-character check and the
                 // optional 256-byte UTF-8 check. Null becomes an SQLNull marker, and errors carry
                 // the label 'submitClaimInquiry'.
                 final    String METHOD   = "setM_SubmitClaimInquiry";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_SubmitClaimInquiry", "Entry with XsString  value: " + M_SubmitClaimInquiry);
                 final    int         index    = M_SUBMITCLAIMINQUIRY;
                    if (M_SubmitClaimInquiry != null) {
                          // Limit boundary: a length of 256 is accepted because the test is
                          // strictly greater than 256.
                          if (M_SubmitClaimInquiry.toString().length() > 256 ) {
                              throw new StringTooLongException("submitClaimInquiry", M_SubmitClaimInquiry.toString());
                          }
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_SubmitClaimInquiry.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("submitClaimInquiry", M_SubmitClaimInquiry.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        mc.setFieldValue(M_SUBMITCLAIMINQUIRY, M_SubmitClaimInquiry.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_SUBMITCLAIMINQUIRY, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_SubmitClaimInquiry", "Exit");
            } // End setM_SubmitClaimInquiry()

            // Sets the value through the setter; a null value is ignored.

            public void createM_SubmitClaimInquiry(XsString M_SubmitClaimInquiry) throws OMRuntimeException {
                // Null returns early without validation or storage. Any other value gets the
                // setter's checks and may raise StringTooLongException.
                final    String METHOD   = "createM_SubmitClaimInquiry()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_SubmitClaimInquiry()", "Entry with XsString  value: " + M_SubmitClaimInquiry);
                 final    int         index    = M_SUBMITCLAIMINQUIRY;

                      if (M_SubmitClaimInquiry == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_SubmitClaimInquiry()", "Exit - not create - value is null");
                         return;
                      }

                        setM_SubmitClaimInquiry(M_SubmitClaimInquiry);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_SubmitClaimInquiry()", "Exit");
            }
            public XsString getM_SubmitClaimInquiry() throws OMRuntimeException {
                // SQLNull and raw null both give null; otherwise the stored String is wrapped in a
                // new XsString.
                final    String              METHOD       = "getM_SubmitClaimInquiry";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_SubmitClaimInquiry", "Entry");
                 final    int                 index    = M_SUBMITCLAIMINQUIRY;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_SUBMITCLAIMINQUIRY);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_SubmitClaimInquiry", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_SubmitClaimInquiry", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_SubmitClaimInquiry()
        /*
         *
         *  Accessors for M_ClaimStatusIssue.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_ClaimStatusIssue(XsString M_ClaimStatusIssue) throws OMRuntimeException {
                 // Stores into `M_CLAIMSTATUSISSUE`. Null writes SQLNull of VARCHAR type, and a
                 // non-null value must pass the 256-character check and, when the config switch is
                 // on, the 256-byte UTF-8 check, each reported as 'claimStatusIssue'.
                 final    String METHOD   = "setM_ClaimStatusIssue";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimStatusIssue", "Entry with XsString  value: " + M_ClaimStatusIssue);
                 final    int         index    = M_CLAIMSTATUSISSUE;
                    if (M_ClaimStatusIssue != null) {
                          if (M_ClaimStatusIssue.toString().length() > 256 ) {
                              throw new StringTooLongException("claimStatusIssue", M_ClaimStatusIssue.toString());
                          }
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_ClaimStatusIssue.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("claimStatusIssue", M_ClaimStatusIssue.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        // Replaces any earlier value in the buffer for this column. The same
                        // column can be set many times before `updateMonitoringContext` persists
                        // the latest value.
                        mc.setFieldValue(M_CLAIMSTATUSISSUE, M_ClaimStatusIssue.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_CLAIMSTATUSISSUE, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_ClaimStatusIssue", "Exit");
            } // End setM_ClaimStatusIssue()

            // Sets the value through the setter; a null value is ignored.

            public void createM_ClaimStatusIssue(XsString M_ClaimStatusIssue) throws OMRuntimeException {
                // Returns at once on null, so an optional input that is absent does not clear
                // `M_CLAIMSTATUSISSUE`.
                final    String METHOD   = "createM_ClaimStatusIssue()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusIssue()", "Entry with XsString  value: " + M_ClaimStatusIssue);
                 final    int         index    = M_CLAIMSTATUSISSUE;

                      if (M_ClaimStatusIssue == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusIssue()", "Exit - not create - value is null");
                         return;
                      }

                        setM_ClaimStatusIssue(M_ClaimStatusIssue);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_ClaimStatusIssue()", "Exit");
            }
            public XsString getM_ClaimStatusIssue() throws OMRuntimeException {
                // Maps SQLNull or an unset column to null. Otherwise it casts to String and wraps
                // the result.
                final    String              METHOD       = "getM_ClaimStatusIssue";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusIssue", "Entry");
                 final    int                 index    = M_CLAIMSTATUSISSUE;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CLAIMSTATUSISSUE);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusIssue", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_ClaimStatusIssue", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_ClaimStatusIssue()
        /*
         *
         *  Accessors for M_Instance_Name.  Accessors are used to Get and Set
         *  the value of the attribute.
         *
         */
        public void setM_Instance_Name(XsString M_Instance_Name) throws OMRuntimeException {
                 // Another non-nullable column: null throws NullInNonNullableFieldException before
                 // validation. A non-null value must stay within 256 characters and, when checked,
                 // 256 UTF-8 bytes, with errors labelled 'Insured Name'.
                 final    String METHOD   = "setM_Instance_Name";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Instance_Name", "Entry with XsString  value: " + M_Instance_Name);
                 final    int         index    = M_INSTANCE_NAME;

                   if (M_Instance_Name == null) {
                     // we can not create nulls in a non-nullable field, so throw an exception
                     throw new NullInNonNullableFieldException();
                   }
                 if (M_Instance_Name != null) {
                      if (M_Instance_Name.toString().length() > 256 ) {
                          throw new StringTooLongException("Insured Name", M_Instance_Name.toString());
                      }
                      // As for the other columns, the byte check runs only when the error-handling
                      // config asks for it. With the switch off, 256 multi-byte characters are
                      // accepted.
                      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                          try {
                              int length = M_Instance_Name.toString().getBytes("UTF-8").length;
                              if (length > 256 ) {
                                  throw new StringTooLongException("Insured Name", M_Instance_Name.toString());
                              }
                          } catch (UnsupportedEncodingException e) {
                              throw new OMRuntimeException(e);
                          }
                      }

                        mc.setFieldValue(M_INSTANCE_NAME, M_Instance_Name.toString());
                   } else {
                   /*
                    *     Handle the "null" case.
                    */
                            mc.setFieldValue(M_INSTANCE_NAME, new SQLNull(Types.VARCHAR));
                    }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Instance_Name", "Exit");
            } // End setM_Instance_Name()

            // Sets the value through the setter; a null value is ignored.

            public void createM_Instance_Name(XsString M_Instance_Name) throws OMRuntimeException {
                // The early return lets callers pass an absent name without triggering the
                // non-nullable exception that `setM_Instance_Name` would throw. The column keeps
                // its prior value.
                final    String METHOD   = "createM_Instance_Name()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Instance_Name()", "Entry with XsString  value: " + M_Instance_Name);
                 final    int         index    = M_INSTANCE_NAME;

                      if (M_Instance_Name == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Instance_Name()", "Exit - not create - value is null");
                         return;
                      }

                        setM_Instance_Name(M_Instance_Name);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Instance_Name()", "Exit");
            }
            public XsString getM_Instance_Name() throws OMRuntimeException {
                // Returns null until a non-null name has been stored. After that it returns the
                // stored String as an XsString.
                final    String              METHOD       = "getM_Instance_Name";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Instance_Name", "Entry");
                 final    int                 index    = M_INSTANCE_NAME;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_INSTANCE_NAME);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Instance_Name", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Instance_Name", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_Instance_Name()
        /*
         *
         *  Accessors for M_Claim_Number.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_Claim_Number(XsString M_Claim_Number) throws OMRuntimeException {
                 // Stores into `M_CLAIM_NUMBER`. Null clears the column to SQL NULL, and non-null
                 // text is limited to 256 characters, plus 256 UTF-8 bytes when configured, under
                 // the label 'Claim Number'.
                 final    String METHOD   = "setM_Claim_Number";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Claim_Number", "Entry with XsString  value: " + M_Claim_Number);
                 final    int         index    = M_CLAIM_NUMBER;
                    if (M_Claim_Number != null) {
                          if (M_Claim_Number.toString().length() > 256 ) {
                              throw new StringTooLongException("Claim Number", M_Claim_Number.toString());
                          }
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_Claim_Number.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("Claim Number", M_Claim_Number.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        mc.setFieldValue(M_CLAIM_NUMBER, M_Claim_Number.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_CLAIM_NUMBER, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Claim_Number", "Exit");
            } // End setM_Claim_Number()

            // Sets the value through the setter; a null value is ignored.

            public void createM_Claim_Number(XsString M_Claim_Number) throws OMRuntimeException {
                // Skips null so that an event without a claim number does not erase one stored
                // earlier. Non-null values go through `setM_Claim_Number` and its checks.
                final    String METHOD   = "createM_Claim_Number()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Claim_Number()", "Entry with XsString  value: " + M_Claim_Number);
                 final    int         index    = M_CLAIM_NUMBER;

                      if (M_Claim_Number == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Claim_Number()", "Exit - not create - value is null");
                         return;
                      }

                        setM_Claim_Number(M_Claim_Number);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Claim_Number()", "Exit");
            }
            public XsString getM_Claim_Number() throws OMRuntimeException {
                // SQLNull or an unset column gives null. Otherwise the stored String is wrapped as
                // XsString.
                final    String              METHOD       = "getM_Claim_Number";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Claim_Number", "Entry");
                 final    int                 index    = M_CLAIM_NUMBER;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CLAIM_NUMBER);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Claim_Number", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Claim_Number", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_Claim_Number()
        /*
         *
         *  Accessors for M_Customer_Satisfied.  Accessors are used to Get and Set
         *  the value of the attribute.
         */
        public void setM_Customer_Satisfied(XsString M_Customer_Satisfied) throws OMRuntimeException {
                 // Stores into `M_CUSTOMER_SATISFIED` as text, even though the name suggests a
                 // yes/no value. Null writes SQLNull, and non-null values follow the 256-character
                 // and optional 256-byte limits under the label 'Customer Satisfied'.
                 final    String METHOD   = "setM_Customer_Satisfied";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Customer_Satisfied", "Entry with XsString  value: " + M_Customer_Satisfied);
                 final    int         index    = M_CUSTOMER_SATISFIED;
                    if (M_Customer_Satisfied != null) {
                          if (M_Customer_Satisfied.toString().length() > 256 ) {
                              throw new StringTooLongException("Customer Satisfied", M_Customer_Satisfied.toString());
                          }
                          if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                              try {
                                  int length = M_Customer_Satisfied.toString().getBytes("UTF-8").length;
                                  if (length > 256 ) {
                                      throw new StringTooLongException("Customer Satisfied", M_Customer_Satisfied.toString());
                                  }
                              } catch (UnsupportedEncodingException e) {
                                  throw new OMRuntimeException(e);
                              }
                          }

                        mc.setFieldValue(M_CUSTOMER_SATISFIED, M_Customer_Satisfied.toString());
                     } else {
                        /*
                         *   Handle the "null" case.
                         */
                        mc.setFieldValue(M_CUSTOMER_SATISFIED, new SQLNull(Types.VARCHAR));
                     }
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Customer_Satisfied", "Exit");
            } // End setM_Customer_Satisfied()

            // Sets the value through the setter; a null value is ignored.

            public void createM_Customer_Satisfied(XsString M_Customer_Satisfied) throws OMRuntimeException {
                // A null argument leaves `M_CUSTOMER_SATISFIED` as it was. Any other value is
                // validated and stored by the setter.
                final    String METHOD   = "createM_Customer_Satisfied()";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Customer_Satisfied()", "Entry with XsString  value: " + M_Customer_Satisfied);
                 final    int         index    = M_CUSTOMER_SATISFIED;

                      if (M_Customer_Satisfied == null) {
                 // null is not stored and no exception is thrown
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Customer_Satisfied()", "Exit - not create - value is null");
                         return;
                      }

                        setM_Customer_Satisfied(M_Customer_Satisfied);
                          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Customer_Satisfied()", "Exit");
            }
            public XsString getM_Customer_Satisfied() throws OMRuntimeException {
                // Returns the stored String as XsString, or null for SQLNull or an unset column.
                // No conversion to a boolean is done.
                final    String              METHOD       = "getM_Customer_Satisfied";
                         if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Customer_Satisfied", "Entry");
                 final    int                 index    = M_CUSTOMER_SATISFIED;
                 final    XsString            valueToReturn;

                          /*
                           *   Handle the "null" case.
                           */
                          final Object value  =  mc.getFieldValue(M_CUSTOMER_SATISFIED);
                          if (value != null && value instanceof SQLNull) {
                           if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Customer_Satisfied", "Exit -- value is null");
                           return null;
                          }
                          String NEsql      = (String) value;
                          valueToReturn     = value == null ? null : new XsString(NEsql);
                      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Customer_Satisfied", "Exit -- Return Value=" + valueToReturn);
                      return valueToReturn;
            } // End getM_Customer_Satisfied()

     /**
      * <p>Inserts the monitoring context if it is new, otherwise persists its changes.</p>
      *
      * @param   renewEvent the event being processed
      *
      * @return  the result of the update, or 1 after an insert
      *
      */

     public int updateMonitoringContext(EventWrapper renewEvent) throws OMRuntimeException {

                     // Chooses between insert and update using the buffer's insert flag. A context
                     // flagged by `addMonitoringContext` for a delayed insert is inserted here and
                     // 1 is returned without any update. Otherwise the manager's update result is
                     // returned unchanged, and SQL errors are wrapped in OMRuntimeException.
                     final String METHOD = "updateMonitoringContext()";

                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry instanceID=" + mc.getMciId());

                    // Starts at -1 but is overwritten by the manager's return value on every path
                    // that reaches the final return.
                    int result = -1;

                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "cache:" + mc.toString());

     		//if it's new insert it into DB
     		if (mc.isInsert()) {
     			// Returns `insertMonitoringContext`'s 1. That call also replaces `mc` with the
     			// manager's returned context and copies its key into `instanceID`.
     			return insertMonitoringContext();
     		}

     		try {
     			// `mpm` must already have been set by `setMonitorPersistentMgr`; the whole buffer,
     			// including columns changed by the setters, is handed over.
     			result = mpm.updateMonitorContext(mc);
    	     } catch (SQLException sql) {
   	    	  throw new OMRuntimeException(sql);
	         }

	         // A result of -2 is only logged at FINEST here. The same -2 is still returned to the
	         // caller.
	         if (result==-2){
	        	 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Nothing to update");
	         }

                 if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit result:" + result);
                 return result;
     }

     /**
      * This monitoring context has no child contexts; always returns an empty collection.
      */

     public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {

          // The shared immutable empty list from Collections. A caller that tries to add to it
          // gets UnsupportedOperationException.
          return Collections.emptyList();

     } // end getAllNonTerminatedChildren()

     /**
      * <p>Initializes the creation and termination times and either inserts the monitoring context now
      * or marks it for a delayed insert.</p>
      *
      * @param creationTime, the TIMESTAMP for the creation of the monitoring context.
      * @param query, the parent query (not used).
      * @param subQueryparameter, the parent query parameters (not used).
      * @param isFirstInsert, true to insert the instance immediately.
      *
      */

     public void addMonitoringContext(Timestamp creationTime, String query, List<Object> subQueryparameter, boolean isFirstInsert) throws OMRuntimeException  {

          // `creationTime` must be non-null, because its `getTime()` feeds the `AB_CREATION_TIME`
          // mirror. The columns are filled before any write, so an immediate insert already
          // carries the creation time, the not-terminated sentinel and a false ready-for-delete
          // flag.
          final String METHOD = "addMonitoringContext()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          // Both creation columns come from the same instant: the raw Timestamp, and the start of
          // its server-local day for `AB_CREATION_TIME`. For example, at offset +2 h, an instant
          // of 23:30 UTC is recorded under the next local day.
          mc.setFieldValueInit(CREATION_TIME, creationTime);
          mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

          // Passing null stores clones of both termination sentinels. `getTerminationTime` later
          // maps them back to null, meaning not terminated.
          setTerminationTime(null);
          mc.setReadyForDelete(false);

          // When `isFirstInsert` is false, nothing is written now. The insert flag set on the
          // buffer makes the next `updateMonitoringContext` call perform the insert instead.
          if(isFirstInsert) {
        	  insertMonitoringContext();
          } else {
        	  mc.setInsert(true);
        	  if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, " Delay instance insert");
          }

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");

     }

     /**
      * On success the return value is always 1, and a failure surfaces as OMRuntimeException
      * wrapping the SQLException. It needs `mpm` to be set, and it reassigns both `mc` and
      * `instanceID`.
      */
     private int insertMonitoringContext() throws OMRuntimeException {

          final String METHOD = "insertMonitoringContext";

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, " Adding new instance");

         // `checkRequired` returns the name of a required metric that has no value, or null when
         // none is missing. A missing metric is logged as severe with the model ID, context name,
         // model version and metric name, and the insert still goes ahead.
         String metricName = mc.checkRequired();
         if (metricName != null) {
             Object[] logParams = new Object[] { getConfig().getModelID(), "ClaimStatusInquiryProcess", getConfig().getModelVersion(), "new",
                     metricName };
             if ( logger.isLoggable(WsLevel.SEVERE))
                 LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, "insertMonitoringContext", "CWMRT0073E", logParams);
         }

		try {
			// The manager returns the context object to keep from now on. It replaces `mc`, so
			// later reads and updates work on that object, and its key becomes `instanceID`.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();

		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, " new instance=" + instanceID);

		return 1;
     }

     /**
      * <p>Use this method to set the Monitoring Context in this bean.</p>
      *
      * @param   context - The <a href = "MonitorContext.html">MonitorContext</a> instance to set.
      *
      */

     public void setMonitoringContext(MonitorContext context) {

                    // `context` must be non-null, since `getMciId()` is called on it
                    // unconditionally on the next line. Replacing `mc` and `instanceID` together
                    // keeps `getPersistentInstanceID` in line with the buffer in use.
                    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        instanceID = context.getMciId();
        this.mc = context;
     }

     /**
      * Returns the live buffer, not a copy. Changes made through it are what
      * `updateMonitoringContext` persists.
      */
     public MonitorContext getMonitoringContext() {
        return mc;
     }

     /**
      * <p>Use this method to retrieve a new Monitor Context used as a template to represent this bean.</p>
      *
      */

     public static MonitorContext getMonitorContextTemplate() {

         // Builds a new MonitorContext on each call, from the same table arguments and arrays used
         // for the `mc` field. A template and a bean's buffer therefore match only while both
         // argument lists stay identical.
         return new MonitorContext("CLAIMSUMMARYMM",
							"MCT_CLMSTTSNQRY_20090701164102",
											  fieldNames,
										     metricUsage,
										     metricTypes);

     }

public XsInteger getContextInstanceID() {
  // The wrapper is built once: the first call after `instanceID` becomes positive creates it, and
  // every later call returns that same object. While `instanceID` is still -1, the result is null.
  if (  contextInstanceID == null && instanceID > 0 )
    contextInstanceID = new XsInteger(instanceID);

  return contextInstanceID;
}

     /**
      * <p> Returns instanceID persisted in DB</p>
      *
      * @return the persisted instance ID, or -1 if not yet inserted
      */
     public long getPersistentInstanceID() {
    	 // This is -1 until `insertMonitoringContext` or `setMonitoringContext` assigns the key
    	 // from a context.
    	 return instanceID;
     }


     public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {

          // Shortcut to `setIsReadyForDeletion` with a fixed true, so callers need not build the
          // XsBoolean themselves.
          setIsReadyForDeletion(new XsBoolean(true));

     }

     public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {

     final String METHOD = "getIsReadyForDeletion()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          // The flag is held in the buffer as a Long: 1 reads as true, any other number as false,
          // and an unset column also reads as false. For example, a stored 0 gives an XsBoolean of
          // false.
          Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);

          XsBoolean isReadyForDeletion = (value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1 ? true : false));

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit :" + isReadyForDeletion);

          return isReadyForDeletion;



     }

     /**
      * <p>Sets the value of the boolean that determines if the instance is ready for deletion.</p>
      *
      * @param   isReadyForDeletion, an <a href="../../../../com/ibm/wbimonitor/xml/server/gen/exp/XsBoolean.html">XsBoolean</a>, the value of the boolean.
      */

     public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {

     final String METHOD = "setIsReadyForDeletion()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          // `isReadyForDeletion` must be non-null, because `toBoolean()` is called on it directly.
          // The flag goes through `MonitorContext.setReadyForDelete`, the same call
          // `addMonitoringContext` uses to clear it.
          mc.setReadyForDelete(isReadyForDeletion.toBoolean());

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");


     }

     /**
      * <p>Returns the value of the Termination Time, or null if it is not set.</p>
      *
      * @return the termination time, an <a href = "../../../../com/ibm/wbimonitor/xml/server/gen/exp/XsDateTime.html">XsDateTime</a>.
      */

     public XsDateTime getTerminationTime() throws OMRuntimeException {

          final String METHOD = "getTerminationTime()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          // Two stored states give null: a column never set, and the sentinel written by
          // `setTerminationTime(null)`. Any other stored Timestamp is wrapped and returned.
          Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);

          XsDateTime termination_time = (value == null ? null : new XsDateTime(value));

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");

        // The sentinel is recognised by comparing the string form of the date part with the
        // sentinel date. Any time of day stored on that date therefore also reads as not
        // terminated.
        return ( termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time );

     }

     /**
      * <p>Sets the Monitoring Context's termination time; null stores the "not terminated" value.</p>
      *
      * @param   termination_time, the termination time, an <a href="../../../../com/ibm/wbimonitor/xml/server/gen/exp/XsDateTime.html">XsDateTime</a>.
      */

     public void setTerminationTime(XsDateTime termination_time) throws OMRuntimeException {

          final String METHOD = "setTerminationTime()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          Timestamp valueToSet;

          // Each branch writes both termination columns together, so they never disagree. A real
          // time gets the start of its server-local day in `AB_TERMINATION_TIME`, while null gets
          // clones of the two sentinels.
          if (termination_time != null) {
               valueToSet = termination_time.getTimestamp();
           mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
          }
          else {
               // Clones keep the shared final sentinels out of the buffer. Timestamp and Date are
               // mutable, so storing the fields themselves would let a change to a stored value
               // alter the sentinel for every later call on this bean.
               valueToSet = (Timestamp) TERMINATION_NULL.clone();
           mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
          }

          mc.setFieldValue(TERMINATION_TIME, valueToSet);

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");
     }

     /**
      * <p>Returns the value of the Creation Time.</p>
      *
      * @return the creation time, an <a href = "../../../../com/ibm/wbimonitor/xml/server/gen/exp/XsDateTime.html">XsDateTime</a>.
      */

     public XsDateTime getCreationTime() throws OMRuntimeException {

          final String METHOD = "getCreationTime()";

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Entry");

          // Read straight from the buffer, with no sentinel handling. It is null until
          // `addMonitoringContext` sets it or `setMonitoringContext` brings in a context that has
          // it.
          Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);

          XsDateTime creation_time = (value == null ? null : new XsDateTime(value));

          if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");

          return creation_time;

     } // End getCreationTime

     /**
      * <p>Returns the value of parent MCIID.</p>
      *
      * @return the value of parent MCIID, a Long.
      */

     public Long getParentMCIID() throws OMRuntimeException {

        final String METHOD = "getParentMCIID";

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,  METHOD, "Entry");

        Long valueToReturn;

        // Returns the buffer object cast to Long, or null when the column holds nothing. This
        // context has no children, so the value comes only from what was stored.
        valueToReturn = (Long) mc.getFieldValue(PARENT_MCIID);


        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,  METHOD, "Exit");
        return valueToReturn;
    }


     public void setMonitorPersistentMgr(MonitorPersistentManager monitorPersistentMgr) {
    	        // This is the only place `mpm` is assigned. It must run before
    	        // `addMonitoringContext` with `isFirstInsert` true and before
    	        // `updateMonitoringContext`.
    	        mpm = monitorPersistentMgr;
     }

     protected long getServerTimeZoneOffset(final long date) {

       // Uses the JVM's default time zone. `getOffset(long)` includes any daylight-saving shift in
       // force at that instant, so one zone can yield 3,600,000 ms for a winter date and 7,200,000
       // ms for a summer date.
       final java.util.TimeZone tz = TimeZone.getDefault();

       return tz.getOffset(date);
    }


     protected java.util.Date getAlphaBloxDateValue(final long date) {

         // We wish to round-down to the current day!

         final Calendar alphaBloxCalendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));

         // Adding the server offset and then reading fields through a UTC calendar makes the
         // calendar show the server's local wall clock. Zeroing the time fields then gives local
         // midnight as a UTC reading. For example, at +2 h, 23:30 UTC becomes 01:30 of the next
         // day and rounds to that day's midnight; at -5 h, 03:00 UTC becomes 22:00 of the previous
         // day.
         alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
         alphaBloxCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
         alphaBloxCalendar.set(java.util.Calendar.MINUTE, 0);
         alphaBloxCalendar.set(java.util.Calendar.SECOND, 0);
         alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);

         // The object returned is a `java.sql.Date`, the imported Date type, even though the
         // method declares `java.util.Date`. The AB_ columns therefore receive the same type as
         // `AB_NULL_DATE`.
         return new Date(alphaBloxCalendar.getTimeInMillis());

    }

 protected Time getAlphaBloxTimeValue(final long time) {

    final Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    // The offset here is the one in force at the given time. Adding it
    // and reading with a UTC calendar gives the server's wall-clock hour, minute and second.
    alphaBloxCalendar.setTimeInMillis(time + getServerTimeZoneOffset(time));

    // clear date components
    // leave hours, minutes, seconds
    alphaBloxCalendar.set(Calendar.YEAR, 1);
    // The date fields are pinned to January 1 of year 1, so only the time of day varies. For
    // example, a local 14:05:30.250 becomes 14:05:30 on that fixed day once the milliseconds are
    // zeroed below.
    alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
    alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);

    // 'normalize'
    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
    // Setting the era explicitly makes year 1 count as AD in the UTC Gregorian calendar, not as
    // the year before the era boundary.
    alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

    return new Time(alphaBloxCalendar.getTimeInMillis());

 }

 protected Timestamp getAlphaBloxTimestampValue(final long timestamp) {
     // Moves the instant forward by the server offset without truncating it. At +1 h (3,600,000
     // ms), 12:00 UTC comes back as a Timestamp whose UTC reading is 13:00, the server's local
     // time.
     return new Timestamp(timestamp + getServerTimeZoneOffset(timestamp));
 }

}
