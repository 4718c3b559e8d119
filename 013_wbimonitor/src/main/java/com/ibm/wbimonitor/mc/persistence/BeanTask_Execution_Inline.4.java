/*
 * Holds seven columns, indexes 29 to 35, of one row in a MonitorContext and exposes typed set,
 * create and get accessors over them. Setters validate a value and then write one of three things
 * into the shared mc slot: a String, a Long from the duration's millisecond conversion, or an
 * SQLNull tagged with the column's SQL type. Create methods forward only non-null values to the
 * matching setter. Getters read the slot back, map SQLNull to null and rewrap the raw value.
 * String columns are capped at 64 characters, and optionally at 64 UTF-8 bytes; duration columns
 * accept only day-time durations.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Each property is tied to its slot only by the integer literal its setter and getter pass to mc,
 * so a setter and its getter must keep using the same index.
 */
public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline implements Task_Execution_Inline
	{
	/**
	 * Per-instance source-class name that appends beanCount, so that FINER records from different
	 * bean instances can be told apart even though they share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000."
			+ "mc.persistence.BeanTask_Execution_Inline:"
			+ (beanCount);
	/**
	 * Shared by all instances and bound to the runtimeMessages resource bundle; its name is the
	 * LOGGER_NAME prefix without the instance suffix.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000."
			+ "mc.persistence.BeanTask_Execution_Inline",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Per-bean field store that every accessor here reads and writes by column index; it is built
	 * from the class's static fieldNames, metricUsage and metricTypes arrays, which must line up
	 * with the indexes used below.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000",
			BeanTask_Execution_Inline.fieldNames, BeanTask_Execution_Inline.metricUsage,
			BeanTask_Execution_Inline.metricTypes);

        /**
         * A null argument is skipped, so whatever slot 29 already holds stays as it is; any other
         * value goes to setM_Working_Duration_Xs_Format, which does the validation. Unlike a
         * direct setter call, this path never writes SQLNull.
         */
        public void createM_Working_Duration_Xs_Format(XsString value) 
                throws OMRuntimeException {

            String METHOD = "createM_Working_Duration_Xs_Format()";

            // The isLoggable guard keeps the string concatenation of value from running when FINER
            // is off.
            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Working_Duration_Xs_Format(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the working duration in xs format, or null if the field holds no value.
         *
         * @return - XsString - the stored string value
         * @throws OMRuntimeException 
         **/
        
        public XsString getM_Working_Duration_Xs_Format() 
                throws OMRuntimeException {
            String METHOD = "getM_Working_Duration_Xs_Format";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 29;
            
            XsString valueToReturn = null;
            // Slot 29 holds a String once set, an SQLNull after a null was stored, or Java null if
            // it was never written.
            Object value = mc.getFieldValue(29);
            
			// SQLNull marks a column explicitly set to database NULL; returning null makes it look
			// the same to callers as a slot that was never set.
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			// The cast needs the slot to hold a String; any other non-null type would throw
			// ClassCastException here. A plain null passes the cast and is handled on the next
			// line.
			String theString = (String) value;
			valueToReturn = (value == null) ? null : new XsString(theString);

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        /**
         * Null is accepted and stored as an SQLNull of VARCHAR. A non-null value must pass the
         * length checks before anything is written to slot 30.
         */
        public void setM_Total_Duration_Xs(XsString value) 
                throws OMRuntimeException {

            String METHOD = "setM_Total_Duration_Xs";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            int index = 30;
           
			if (value != null) {
				// This counts UTF-16 chars, not bytes; a 64-character value passes and a
				// 65-character value is rejected.
				if (value.toString().length() > 64) {
					throw new StringTooLongException("Total Duration (xs format)", value.toString());
				}
				// also check the UTF-8 encoded length when the configuration asks for it
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// The UTF-8 byte count can exceed the char count. For example, a
						// 40-character string of 'é' is 80 UTF-8 bytes, so it passes the char
						// check but fails here, and only while the error-handling configuration
						// enables this check.
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 64) {
							throw new StringTooLongException("Total Duration (xs format)", value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						// Every Java platform must support UTF-8, so this wrapper is reached only
						// if the runtime breaks that rule.
						throw new OMRuntimeException(e);
					}
				}
			}
			// Validation finishes before this write, so a rejected value leaves the previous
			// content of slot 30 intact. The VARCHAR type on SQLNull tells the persistence layer
			// what SQL type to use when binding the NULL.
			mc.setFieldValue(index, (value != null) ? value.toString() : new SQLNull(Types.VARCHAR));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * Forwards to setM_Total_Duration_Xs only when value is non-null, so unlike the setter it
         * can neither clear the column nor throw for null.
         */
        public void createM_Total_Duration_Xs(XsString value) 
                throws OMRuntimeException {

            String METHOD = "createM_Total_Duration_Xs()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Total_Duration_Xs(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the total duration in xs format, or null if the field holds no value.
         *
         * @return - XsString - the stored string value
         * @throws OMRuntimeException 
         **/
        
        public XsString getM_Total_Duration_Xs() 
                throws OMRuntimeException {
            String METHOD = "getM_Total_Duration_Xs";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 30;
            
            XsString valueToReturn = null;
            // Reads slot 30, which setM_Total_Duration_Xs fills with either a String or a VARCHAR
            // SQLNull.
            Object value = mc.getFieldValue(30);
            
			// An explicit database NULL and an untouched slot both come back as null.
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			// Assumes slot 30 holds a String; a value of any other type would fail this cast.
			String theString = (String) value;
			valueToReturn = (value == null) ? null : new XsString(theString);

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        /**
         * Same rules as the other string setters, written to slot 31: null becomes an SQLNull of
         * VARCHAR, and non-null values are limited to 64 characters and, when configured, 64 UTF-8
         * bytes.
         */
        public void setM_Waiting_Duration_Full(XsString value) 
                throws OMRuntimeException {

            String METHOD = "setM_Waiting_Duration_Full";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            int index = 31;
           
			if (value != null) {
				if (value.toString().length() > 64) {
					throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
				}
				// also check the UTF-8 encoded length when the configuration asks for it
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// Example: a value of 30 characters that each need 3 bytes in UTF-8 is 90
						// bytes and is rejected here even though its length() is 30.
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 64) {
							throw new StringTooLongException("Waiting Duration (xs format)", value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
			}
			// Nothing is written unless every check above passed, so a StringTooLongException
			// leaves slot 31 as it was.
			mc.setFieldValue(index, (value != null) ? value.toString() : new SQLNull(Types.VARCHAR));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * A null value returns early and slot 31 keeps its current content; any other value takes
         * the full validation in setM_Waiting_Duration_Full.
         */
        public void createM_Waiting_Duration_Full(XsString value) 
                throws OMRuntimeException {

            String METHOD = "createM_Waiting_Duration_Full()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Waiting_Duration_Full(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the waiting duration in xs format, or null if the field holds no value.
         *
         * @return - XsString - the stored string value
         * @throws OMRuntimeException 
         **/
        
        public XsString getM_Waiting_Duration_Full() 
                throws OMRuntimeException {
            String METHOD = "getM_Waiting_Duration_Full";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 31;
            
            XsString valueToReturn = null;
            // Reads slot 31; SQLNull and null both give null, and a String is wrapped in a new
            // XsString.
            Object value = mc.getFieldValue(31);
            
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			String theString = (String) value;
			valueToReturn = (value == null) ? null : new XsString(theString);

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        public void setM_Total_Duration(XsDuration value) 
                throws OMRuntimeException {

            String METHOD = "setM_Total_Duration";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " 
                  + value);
            }
            // Slot 32 stores the Long returned by getAsMillisecondsIfDayTimeDuration, or an
            // SQLNull of BIGINT when value is null. getM_Total_Duration divides that Long by 1000
            // when reading it back.
            int index = 32;
           
	// throw an exception if the value is not a day-time duration
			if(value != null && !value.isDayTimeDuration().toBoolean()) {
				// Year and month components have no fixed length in time, so they cannot become
				// one count; a duration of 1 day 2 hours is accepted, and one containing a month
				// is rejected here before the slot is touched.
				throw new IllegalArgumentException("Cannot persist duration " + value
						+ ", because it is not a day-time duration.");
			}
	// set the field value based on whether or not the value is null
			mc.setFieldValue(index, (value != null) ? new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()) : new SQLNull(Types.BIGINT));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * Skips null, so it never stores an SQLNull; any other value goes through the day-time
         * check in setM_Total_Duration.
         */
        public void createM_Total_Duration(XsDuration value) 
                throws OMRuntimeException {

            String METHOD = "createM_Total_Duration()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Total_Duration(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the total duration, stored in milliseconds, or null if the field holds no value.
         *
         * @return - XsDuration - the stored duration
         * @throws OMRuntimeException 
         **/
        
        public XsDuration getM_Total_Duration() 
                throws OMRuntimeException {
            String METHOD = "getM_Total_Duration";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 32;
            
            XsDuration valueToReturn = null;
            // Slot 32 holds a Long once set or an SQLNull of BIGINT after a null was stored.
            Object value = mc.getFieldValue(32);
            
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			// Requires the slot to hold a Long, which setM_Total_Duration guarantees for non-null
			// values.
			Long theLong = (Long) value;
			// The stored count is divided by 1000 before it is wrapped: a stored 93600000 becomes
			// the decimal 93600, and a stored 1500 becomes 1.5, which is then passed to the
			// XsDuration constructor.
			valueToReturn = (value == null) ? null : 
					new XsDuration( new XsDecimal(theLong.longValue()).divide(new XsDecimal(1000L)));

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        /**
         * Same conversion as setM_Total_Duration, written to slot 33: non-null values must be
         * day-time durations and are stored as a Long, and null is stored as an SQLNull of BIGINT.
         */
        public void setM_Working_Duration(XsDuration value) 
                throws OMRuntimeException {

            String METHOD = "setM_Working_Duration";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " 
                  + value);
            }
            int index = 33;
           
	// throw an exception if the value is not a day-time duration
			if(value != null && !value.isDayTimeDuration().toBoolean()) {
				// Thrown before any write, so a rejected duration leaves slot 33 unchanged; this
				// is an unchecked IllegalArgumentException rather than an OMRuntimeException.
				throw new IllegalArgumentException("Cannot persist duration " + value
						+ ", because it is not a day-time duration.");
			}
	// set the field value based on whether or not the value is null
			mc.setFieldValue(index, (value != null) ? new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()) : new SQLNull(Types.BIGINT));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * Null is ignored instead of clearing slot 33; setM_Working_Duration is the only way to
         * store an SQLNull there.
         */
        public void createM_Working_Duration(XsDuration value) 
                throws OMRuntimeException {

            String METHOD = "createM_Working_Duration()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Working_Duration(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the working duration, stored in milliseconds, or null if the field holds no value.
         *
         * @return - XsDuration - the stored duration
         * @throws OMRuntimeException 
         **/
        
        public XsDuration getM_Working_Duration() 
                throws OMRuntimeException {
            String METHOD = "getM_Working_Duration";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 33;
            
            XsDuration valueToReturn = null;
            // Reads slot 33 and rebuilds the duration from the stored Long divided by 1000, for
            // example 2500 giving 2.5.
            Object value = mc.getFieldValue(33);
            
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			// The cast relies on setM_Working_Duration having stored a Long; any other type would
			// throw ClassCastException.
			Long theLong = (Long) value;
			valueToReturn = (value == null) ? null : 
					new XsDuration( new XsDecimal(theLong.longValue()).divide(new XsDecimal(1000L)));

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        /**
         * State is the only non-nullable column here: null fails at once, so slot 34 can hold only
         * a validated String written by this method.
         */
        public void setM_State(XsString value) 
                throws OMRuntimeException {

            String METHOD = "setM_State";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            int index = 34;
			// Thrown before the length checks, so a null state never reaches mc and an SQLNull is
			// never written to slot 34.
			if (value == null) throw new NullInNonNullableFieldException();
			
			if (value != null) {
				// The 64-character limit applies to the state as well; a 65-character state throws
				// StringTooLongException labelled "State".
				if (value.toString().length() > 64) {
					throw new StringTooLongException("State", value.toString());
				}
				// also check the UTF-8 encoded length when the configuration asks for it
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 64) {
							throw new StringTooLongException("State", value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
			}
			// Since null was rejected above, only value.toString() is ever stored here.
			mc.setFieldValue(index, (value != null) ? value.toString() : new SQLNull(Types.VARCHAR));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * Unlike setM_State, a null argument here returns quietly without
         * NullInNonNullableFieldException, so the non-null rule is enforced only when a value is
         * actually written.
         */
        public void createM_State(XsString value) 
                throws OMRuntimeException {

            String METHOD = "createM_State()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_State(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the state, or null if the field holds no value.
         *
         * @return - XsString - the stored string value
         * @throws OMRuntimeException 
         **/
        
        public XsString getM_State() 
                throws OMRuntimeException {
            String METHOD = "getM_State";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 34;
            
            XsString valueToReturn = null;
            // Reads slot 34; a String comes back wrapped, and an SQLNull or an unset slot gives
            // null.
            Object value = mc.getFieldValue(34);
            
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			String theString = (String) value;
			valueToReturn = (value == null) ? null : new XsString(theString);

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

        /**
         * Writes slot 35 under the same rules as the other optional string columns: null becomes
         * an SQLNull of VARCHAR, and non-null values are limited to 64 chars and, when configured,
         * 64 UTF-8 bytes.
         */
        public void setM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) 
                throws OMRuntimeException {

            String METHOD = "setM_Aux_Last_Event_Timestamp_Xs_Format";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            int index = 35;
           
			if (value != null) {
				if (value.toString().length() > 64) {
					throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
				}
				// also check the UTF-8 encoded length when the configuration asks for it
				if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
					try {
						// Runs only when the error-handling configuration enables it; a value can
						// have a length() of 64 and still exceed 64 bytes once UTF-8 encoded, for
						// example when it contains accented letters.
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 64) {
							throw new StringTooLongException("Aux Last Event Timestamp (xs format)", value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
			}
			// Reached only after every check above has passed, so a rejected timestamp leaves the
			// previous value of slot 35 in place.
			mc.setFieldValue(index, (value != null) ? value.toString() : new SQLNull(Types.VARCHAR));
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
        }

        /**
         * Passes non-null values to setM_Aux_Last_Event_Timestamp_Xs_Format and ignores null, so
         * slot 35 is never cleared from here.
         */
        public void createM_Aux_Last_Event_Timestamp_Xs_Format(XsString value) 
                throws OMRuntimeException {

            String METHOD = "createM_Aux_Last_Event_Timestamp_Xs_Format()";

            if (logger.isLoggable(WsLevel.FINER)) 
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " 
                  + value);
            }
            if (value == null) {
              if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
              }
              return;
            }
            setM_Aux_Last_Event_Timestamp_Xs_Format(value);
            if (logger.isLoggable(WsLevel.FINER)) 
            {
              logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            }
            return;
        }


        /**
         *  Returns the auxiliary last event timestamp in xs format, or null if the field holds no value.
         *
         * @return - XsString - the stored string value
         * @throws OMRuntimeException 
         **/
        
        public XsString getM_Aux_Last_Event_Timestamp_Xs_Format() 
                throws OMRuntimeException {
            String METHOD = "getM_Aux_Last_Event_Timestamp_Xs_Format";
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            }
            int index = 35;
            
            XsString valueToReturn = null;
            // Reads slot 35; the same three cases apply as for the other string getters: String
            // gives a wrapped value, and SQLNull or an unset slot gives null.
            Object value = mc.getFieldValue(35);
            
			if(value != null && value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
				}

	            return null;
			}
			
			// Slot 35 must hold a String for this cast to succeed, which the setter ensures for
			// non-null input.
			String theString = (String) value;
			valueToReturn = (value == null) ? null : new XsString(theString);

            
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- Return Value=" + valueToReturn);
			}
			return valueToReturn;
        }

}
