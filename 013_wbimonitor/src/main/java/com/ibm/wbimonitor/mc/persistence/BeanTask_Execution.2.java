/*
 * Converts typed XML-schema values for one task-execution record (XsString, XsDateTime, XsBoolean)
 * to and from numbered field slots held in a MonitorContext. Setters check string lengths, turn
 * booleans into 0/1 Longs, and spread each date-time over three adjacent slots: a TimestampZoned,
 * the zone offset in minutes, and a date for the AlphaBlox column. SQL NULL is stored as an
 * SQLNull marker typed with a java.sql.Types constant, and getters turn that marker back into Java
 * null. The create methods pass only non-null values to the matching setter; for a null date-time
 * they still write AB_NULL_DATE into its AlphaBlox slot.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Record bean whose properties map to fixed slots in mc: 9 for Time_Started, 12 for Identifier, 13
 * for State_History, 14 to 16 for Time_Ended, 17 for Has_Ended, 18 to 20 for
 * Aux_Last_Event_Timestamp and 21 for its xs-format string. Each getter must read the slot its
 * setter writes, and a date-time setter always writes its slot and the two that follow it.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution
{
   /**
    * Appends the inherited beanCount to the class name, so the log records written by this
    * instance carry that count as a suffix of their source class.
    */
   private String LOGGER_NAME =
           "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"
           + beanCount;

   /**
    * One logger shared by all instances, bound to the runtime messages resource bundle; the
    * per-instance LOGGER_NAME is passed as the source class on each logp call instead.
    */
   private static Logger logger =
           Logger.getLogger(
                   "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
                   "com.ibm.wbimonitor.server.common.runtimeMessages");

   // -----------------------------------------------------------
   // -----------      AlphaBlox specific fields for null handling
   // -----------------------------------------------------------

   private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

   /**
    * Holds this record's values by slot index, for the named monitor table, and is built from the
    * field-name, usage and type tables this class inherits; every getter and setter reads or
    * writes it by position.
    */
   private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000",
                                                  fieldNames, metricUsage, metricTypes);

   ////////////////////
   // Setters and getters Time_Started
   /////////////////

   /**
    * M_Time_Started getter.
    */
   public XsDateTime getM_Time_Started() throws
                                         OMRuntimeException
   {

      // Passed as the source method name to logp, so trace lines can be traced back to this
      // method.
      final String METHOD = "getM_Time_Started";

      // The isLoggable guard skips building the message string when FINER tracing is off.
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      // Slot 9 is expected to hold a TimestampZoned, an SQLNull marker, or nothing yet.
      int index = 9;
      XsDateTime valueToReturn = null;


      // A slot that has never been set comes back as Java null, and this method also returns null
      // in that case.
      Object value = mc.getFieldValue(index);

      // An explicit SQL NULL is an SQLNull marker, not Java null, so it must be caught here before
      // the cast to TimestampZoned below.
      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }


      // The cast assumes any other non-null content is a TimestampZoned; one whose timestamp is
      // null also yields a null result.
      if (value != null && ((TimestampZoned) value).timestamp != null) {
         Long timezoneOffsetInMinutes =
                 ((TimestampZoned) value).timezoneOffsetInMinutes;
         // The offset is stored in minutes and XsDuration takes milliseconds: an offset of 120
         // becomes 120 * 60 * 1000 = 7,200,000 ms.
         if (timezoneOffsetInMinutes != null) {
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   new XsDuration(timezoneOffsetInMinutes.longValue() * 60L *
                                                  1000L));
         } else {
            // With no stored offset the result is a date-time without a time zone, matching what
            // the setters store for an untimezoned input.
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   null);
         }
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }


   ////////////////////
   // Setters and getters M_Identifier
   /////////////////
   /**
    * M_Identifier setter.
    * @param value
    * @throws OMRuntimeException
    */
   public void setM_Identifier(XsString value) throws
                                               OMRuntimeException
   {

      final String METHOD = "setM_Identifier";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsString  value: " + value);
      }

      int index = 12;
      // A null argument is stored as SQL NULL rather than rejected.
      if (value != null) {
         // The character limit is 128; length() counts UTF-16 code units, so one character outside
         // the Basic Multilingual Plane counts as two.
         if (value.toString().length() > 128) {
            throw new StringTooLongException("Identifier", value.toString());
         }

         // check the string's serialized (UTF-8) length as well, if configured
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            int byteArrayLength;
            try {
               // A string can pass the character check and still fail here: 100 copies of 'é' are
               // 100 characters but 200 UTF-8 bytes, which is over 128.
               byteArrayLength = value.toString().getBytes("UTF-8").length;
               if (byteArrayLength > 128) {
                  throw new StringTooLongException("Identifier", value.toString());
               }
            }
             // this exception should never be thrown
            catch (UnsupportedEncodingException e) {
               // UTF-8 support is required on every Java platform, so this only wraps the checked
               // exception into the unchecked runtime type.
               throw new OMRuntimeException(e);
            }
         }

         // Stores the plain String, which getM_Identifier later casts back.
         mc.setFieldValue(12, value.toString());
      } else {
         // Writes a VARCHAR-typed NULL marker so the slot is explicitly set to NULL rather than
         // left unset.
         mc.setFieldValue(12, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }


   /**
    * M_Identifier creator; does nothing for a null value.
    * @param value
    * @throws OMRuntimeException
    */
   public void createM_Identifier(XsString value) throws
                                                  OMRuntimeException
   {

      final String METHOD = "createM_Identifier()";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsString  value: " + value);
      }

      // A null create leaves the slot as it was instead of writing SQL NULL, which is how create
      // differs from set.
      if (value == null) {

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
         }

         return;

      }

      // Delegating to the setter applies the same length checks on the create path.
      setM_Identifier(value);


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   /**
    * M_Identifier getter.
    */
   public XsString getM_Identifier() throws
                                     OMRuntimeException
   {

      final String METHOD = "getM_Identifier";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      int index = 12;
      XsString valueToReturn = null;

      Object value = mc.getFieldValue(index);

      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }

      // The cast relies on the setter storing a String in slot 12.
      valueToReturn = (value == null) ? null : new XsString((String) value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }

   // M_State_History setter
   public void setM_State_History(XsString value) throws
                                                  OMRuntimeException
   {

      final String METHOD = "setM_State_History";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsString  value: " + value);
      }

      int index = 13;
      if (value != null) {
         // Same two-stage check as Identifier, with a limit of 2048 characters and then 2048 UTF-8
         // bytes.
         if (value.toString().length() > 2048) {
            throw new StringTooLongException("State History", value.toString());
         }

         // check the string's serialized (UTF-8) length as well, if configured
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            int byteArrayLength;
            try {
               byteArrayLength = value.toString().getBytes("UTF-8").length;
               if (byteArrayLength > 2048) {
                  throw new StringTooLongException("State History", value.toString());
               }
            }
             // this exception should never be thrown
            catch (UnsupportedEncodingException e) {
               throw new OMRuntimeException(e);
            }
         }

         // Stores the plain String, which getM_State_History later casts back.
         mc.setFieldValue(13, value.toString());
      } else {
         mc.setFieldValue(13, new SQLNull(Types.VARCHAR));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   public void createM_State_History(XsString value) throws
                                                     OMRuntimeException
   {

      final String METHOD = "createM_State_History()";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsString  value: " + value);
      }

      // As with the other creators, null means do nothing, so any earlier value stays in slot 13.
      if (value == null) {

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
         }

         return;

      }

      setM_State_History(value);


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   // M_State_History getter
   public XsString getM_State_History() throws
                                        OMRuntimeException
   {

      final String METHOD = "getM_State_History";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      int index = 13;
      XsString valueToReturn = null;

      Object value = mc.getFieldValue(index);

      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }

      // The cast relies on the setter storing a String in slot 13.
      valueToReturn = (value == null) ? null : new XsString((String) value);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }

   ////////////////////
   // Setters and getters
   /////////////////

   public void setM_Time_Ended(XsDateTime value) throws
                                                 OMRuntimeException
   {

      final String METHOD = "setM_Time_Ended";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsDateTime  value: " + value);
      }

      // Slot 14 holds the TimestampZoned, 15 the offset in minutes, and 16 the AlphaBlox date.
      int index = 14;
      if (value != null) {
         Timestamp timestamp = value.getTimestamp();
         if (value.isTimezoned().toBoolean()) {
            // Converts the zone offset from milliseconds to whole minutes, cutting toward zero:
            // -05:00 is -18,000,000 ms, which gives -300.
            long timeZoneOffset =
               value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().
                        toLong() /
                        (long) (60 *
                        1000);
            // The offset is kept both inside the TimestampZoned, where getM_Time_Ended reads it,
            // and on its own in slot 15 as a Long.
            mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
            mc.setFieldValue(index + 1, new Long(timeZoneOffset));
         } else {
            // An untimezoned value carries a null offset, which makes the getter return it without
            // a zone, and slot 15 gets a BIGINT NULL.
            mc.setFieldValue(index, new TimestampZoned(timestamp, null));
            mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
         }

         // now set the AB field
         mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()));
      } else {
         // A null clears all three slots together so they stay consistent; each marker carries the
         // SQL type of its column.
         mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
         mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
         // The AlphaBlox slot gets a clone of the null date rather than an SQLNull. Since
         // java.sql.Date is mutable, cloning keeps later changes to the stored value from reaching
         // the shared field.
         mc.setFieldValue(index + 2, AB_NULL_DATE.clone());
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }


   public void createM_Time_Ended(XsDateTime value) throws
                                                    OMRuntimeException
   {

      final String METHOD = "createM_Time_Ended()";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsDateTime  value: " + value);
      }

      // For null, only the AlphaBlox slot is written; slots 14 and 15 keep whatever they held.
      if (value == null) {

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
         }

         // Slot 16 is index + 2 for Time_Ended, the same AlphaBlox slot the setter fills.
         mc.setFieldValue(16, AB_NULL_DATE.clone()); // set the AB field to AB_NULL_DATE

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
         }

         return;

      }

      // A non-null value goes through the setter, so all three slots are written.
      setM_Time_Ended(value);


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   /**
    * M_Time_Ended getter.
    */
   public XsDateTime getM_Time_Ended() throws
                                       OMRuntimeException
   {

      final String METHOD = "getM_Time_Ended";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      int index = 14;
      XsDateTime valueToReturn = null;


      Object value = mc.getFieldValue(index);

      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }

      // Same decoding as getM_Time_Started, applied to slot 14.
      if (value != null && ((TimestampZoned) value).timestamp != null) {
         Long timezoneOffsetInMinutes =
                 ((TimestampZoned) value).timezoneOffsetInMinutes;
         // The stored minutes are multiplied back to milliseconds, so -300 becomes a -18,000,000
         // ms duration.
         if (timezoneOffsetInMinutes != null) {
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   new XsDuration(timezoneOffsetInMinutes.longValue() * 60L *
                                                  1000L));
         } else {
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   null);
         }
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }


   ////////////////////
   // Setters and getters
   /////////////////

   public void setM_Has_Ended(XsBoolean value) throws
                                               OMRuntimeException
   {

      final String METHOD = "setM_Has_Ended";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsBoolean  value: " + value);
      }

      // Booleans are kept as BIGINT numbers, not as a SQL boolean.
      int index = 17;
      if (value != null) {
         // true is stored as 1L and false as 0L.
         mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
      } else {
         // A null Boolean becomes a BIGINT-typed NULL marker, so the getter returns null.
         mc.setFieldValue(index, new SQLNull(Types.BIGINT));
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }


   public void createM_Has_Ended(XsBoolean value) throws
                                                  OMRuntimeException
   {

      final String METHOD = "createM_Has_Ended()";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsBoolean  value: " + value);
      }

      // Null is skipped, so an existing flag in slot 17 survives a null create.
      if (value == null) {

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
         }

         return;

      }

      setM_Has_Ended(value);


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   /**
    * M_Has_Ended getter.
    */
   public XsBoolean getM_Has_Ended() throws
                                     OMRuntimeException
   {

      final String METHOD = "getM_Has_Ended";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      int index = 17;
      XsBoolean valueToReturn = null;

      Object value = mc.getFieldValue(index);

      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }

      // Only a stored value of exactly 1 reads back as true; 0 and any other number read back as
      // false.
      valueToReturn = (value == null) ? null : new XsBoolean(((Long) value).longValue() == 1);
      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }


   ////////////////////
   // Setters and getters
   /////////////////

   public void setM_Aux_Last_Event_Timestamp(XsDateTime value) throws
                                                               OMRuntimeException
   {

      final String METHOD = "setM_Aux_Last_Event_Timestamp";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsDateTime  value: " + value);
      }

      // Slot 18 holds the TimestampZoned, 19 the offset in minutes, and 20 the AlphaBlox date,
      // following the same pattern as Time_Ended.
      int index = 18;
      if (value != null) {
         Timestamp timestamp = value.getTimestamp();
         if (value.isTimezoned().toBoolean()) {
            // Milliseconds are divided by 60,000 to give minutes, so +05:30 (19,800,000 ms) is
            // stored as 330.
            long timeZoneOffset =
               value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().
                        toLong() /
                        (long) (60 *
                        1000);
            mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
            mc.setFieldValue(index + 1, new Long(timeZoneOffset));
         } else {
            // An untimezoned timestamp keeps a null offset inside TimestampZoned and a BIGINT NULL
            // in slot 19.
            mc.setFieldValue(index, new TimestampZoned(timestamp, null));
            mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
         }

         // now set the AB field
         mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()));
      } else {
         // All three slots are cleared together; the AlphaBlox slot gets a cloned null date rather
         // than a marker.
         mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
         mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
         mc.setFieldValue(index + 2, AB_NULL_DATE.clone());
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }


   public void createM_Aux_Last_Event_Timestamp(XsDateTime value) throws
                                                                  OMRuntimeException
   {

      final String METHOD = "createM_Aux_Last_Event_Timestamp()";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsDateTime  value: " + value);
      }

      // A null still puts the AlphaBlox null date into slot 20, while slots 18 and 19 are left
      // untouched.
      if (value == null) {

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Setting AB_NULL - value is null");
         }

         mc.setFieldValue(20, AB_NULL_DATE.clone()); // set the AB field to AB_NULL_DATE

         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit - not create - value is null");
         }

         return;

      }

      // A non-null value fills slots 18 to 20 through the setter.
      setM_Aux_Last_Event_Timestamp(value);


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

   /**
    * M_Aux_Last_Event_Timestamp getter.
    */
   public XsDateTime getM_Aux_Last_Event_Timestamp() throws
                                                     OMRuntimeException
   {

      final String METHOD = "getM_Aux_Last_Event_Timestamp";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }

      int index = 18;
      XsDateTime valueToReturn = null;


      Object value = mc.getFieldValue(index);

      if (value != null && value instanceof SQLNull) {
         if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
         }

         return null;
      }

      // Decodes slot 18 as in the other date-time getters; the offset in minutes becomes a
      // millisecond XsDuration.
      if (value != null && ((TimestampZoned) value).timestamp != null) {
         Long timezoneOffsetInMinutes =
                 ((TimestampZoned) value).timezoneOffsetInMinutes;
         if (timezoneOffsetInMinutes != null) {
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   new XsDuration(timezoneOffsetInMinutes.longValue() * 60L *
                                                  1000L));
         } else {
            valueToReturn =
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                                   null);
         }
      }

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Exit -- Return Value=" + valueToReturn);
      }

      return valueToReturn;
   }

   /**
    * Stores the lexical, text form of the last-event timestamp in slot 21, next to the typed slots
    * 18 to 20. Nothing here ties it to those slots, so callers must keep the two forms in step.
    */
   public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) throws
                                                                      OMRuntimeException
   {

      final String METHOD = "setM_Aux_Last_Event_Timestamp_Xs_Format";

      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                     "Entry with XsString  value: " + value);
      }

      int index = 21;
      if (value != null) {
         // The limit is 64 characters, and then 64 UTF-8 bytes when the serialized-length check is
         // turned on in the configuration.
         if (value.toString().length() > 64) {
            throw new StringTooLongException("Aux Last Event Timestamp (xs format)",
                                             value.toString());
         }

         // check the string's serialized (UTF-8) length as well, if configured
         if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
            int byteArrayLength;
            try {
               byteArrayLength = value.toString().getBytes("UTF-8").length;
               if (byteArrayLength > 64) {
                  throw new StringTooLongException("Aux Last Event Timestamp (xs format)",
                                                   value.toString());
               }
            }
             // this exception should never be thrown
            catch (UnsupportedEncodingException e) {
               throw new OMRuntimeException(e);
            }
         }

         // Slot 21 gets the plain String; a null argument gets a VARCHAR NULL marker instead.
         mc.setFieldValue(21, value.toString());
      } else {
         mc.setFieldValue(21, new SQLNull(Types.VARCHAR));
      }


      if (logger.isLoggable(WsLevel.FINER)) {
         logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }

}
