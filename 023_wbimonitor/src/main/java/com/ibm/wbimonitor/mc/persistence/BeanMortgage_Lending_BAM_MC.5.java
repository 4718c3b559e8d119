package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.TimeZone;
import java.util.logging.Logger;


public class BeanMortgage_Lending_BAM_MC  extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {

	/**
	 * Per-instance trace name, with beanCount appended. It is only passed as the source class to
	 * the shared logger, so trace lines from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;

	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Offset in milliseconds of the JVM default time zone, taken once when the bean is built. A
	 * daylight-saving change after that is not picked up, so every datetime this instance writes
	 * uses the same offset for its id+2 field.
	 */
	final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis());


	/**
	 * The ids used by the accessors are positions in this context's fields. A datetime metric
	 * takes three consecutive ids: the zoned timestamp, the offset in minutes and the local
	 * timestamp. For example, 35, 36 and 37 belong to one metric, which is why the next metric
	 * starts at 38.
	 */
	private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800", fieldNames, metricUsage, metricTypes);
	

			/**
			 * Returns the value of the M_Upload_to_In_Process_Duration_Hours metric
			 * @return M_Upload_to_In_Process_Duration_Hours
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public XsDecimal getM_Upload_to_In_Process_Duration_Hours() throws OMRuntimeException {
				String methodName = "getM_Upload_to_In_Process_Duration_Hours";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
				int id = 33;
				// Null is returned both for a field never set (Java null) and for one cleared with
				// SQLNull. Any other stored object must be a Double, or the cast below fails.
				XsDecimal valueToReturn = null;

				// Get value from the data store
				Object value = mc.getFieldValue(id);

				// If value retrieved from data store, and it is an SQLNull, then return null
				if ((value != null) && value instanceof SQLNull) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
					return null;
				}

				// If value retrieved from data store is not null, then convert it into
				//   XsDecimal
				valueToReturn = (value == null ) ? null :
						new XsDecimal(((Double) value).doubleValue());

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

				return valueToReturn;
			}

			/**
			 * Sets the value of the M_In_Process_to_Ready_to_Close_Duration_Days metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void setM_In_Process_to_Ready_to_Close_Duration_Days(XsDecimal value) throws OMRuntimeException {
				String methodName = "setM_In_Process_to_Ready_to_Close_Duration_Days";
				// The guard means the value is only turned into a string when FINER tracing is on.
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal  value: " + value);
				int id = 34;
				
				// Null clears the field with a typed SQLNull of DOUBLE rather than leaving it
				// unset. The getter then returns null for it.
				if (value != null ) {
					// Checked before anything is stored, so an out-of-range value throws
					// OutOfRangeException and leaves the field as it was. The message uses the
					// metric's display name, not the method name.
					if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
						throw new OutOfRangeException("In Process to Ready to Close Duration Days",value.toString());
					
					// Stored as a double, so digits beyond double precision are rounded. The
					// getter rebuilds the XsDecimal from that double, not from the value passed
					// in.
					mc.setFieldValue(id, new Double(value.toDouble()));
				}
				else
					mc.setFieldValue(id,new SQLNull(Types.DOUBLE));

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Creates the value of the M_In_Process_to_Ready_to_Close_Duration_Days metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void createM_In_Process_to_Ready_to_Close_Duration_Days(XsDecimal value) throws OMRuntimeException {
				String methodName = "createM_In_Process_to_Ready_to_Close_Duration_Days()";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal  value: " + value);

				// Unlike the setter, create ignores null and never writes SQLNull, so an existing
				// value is kept.
				if (value == null) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
					return ;                                                 
				}
				// Range checking and storage are left to the setter, so create throws the same
				// OutOfRangeException.
				setM_In_Process_to_Ready_to_Close_Duration_Days(value);

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Returns the value of the M_In_Process_to_Ready_to_Close_Duration_Days metric
			 * @return M_In_Process_to_Ready_to_Close_Duration_Days
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public XsDecimal getM_In_Process_to_Ready_to_Close_Duration_Days() throws OMRuntimeException {
				String methodName = "getM_In_Process_to_Ready_to_Close_Duration_Days";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
				// Must stay equal to the id the matching setter writes, since whatever is stored
				// there is cast to Double.
				int id = 34;
				XsDecimal valueToReturn = null;

				// Get value from the data store
				Object value = mc.getFieldValue(id);

				// If value retrieved from data store, and it is an SQLNull, then return null
				if ((value != null) && value instanceof SQLNull) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
					return null;
				}

				// If value retrieved from data store is not null, then convert it into
				//   XsDecimal
				valueToReturn = (value == null ) ? null :
						new XsDecimal(((Double) value).doubleValue());

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

				return valueToReturn;
			}

			/**
			 * Sets the value of the M_Aux_In_Process_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void setM_Aux_In_Process_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "setM_Aux_In_Process_Start_Time";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);
				int id = 35;
				
				if ( value != null ) {
					java.sql.Timestamp timestamp = value.getTimestamp();

					XsDuration tzAsXsDuration = value.getTimezoneAsXsDuration();
					// The offset is stored in whole minutes. Integer division truncates toward
					// zero, so -05:00 gives -18000000 ms / 60000 = -300, and any seconds part of
					// an offset is dropped.
					Long timezoneOffsetInMinutes =
						(tzAsXsDuration!=null) ?
							new Long(tzAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/(60 * 1000)) :
							null;
							
					// Field id holds the timestamp and offset together, and the getter rebuilds
					// the value from this object alone.
					mc.setFieldValue(id, new TimestampZoned(timestamp, timezoneOffsetInMinutes));

					// id+1 gets the offset only when the value carries a timezone. Otherwise it
					// gets a BIGINT null, so that column never shows an offset for an unzoned
					// value.
					if ( value.isTimezoned().toBoolean() ) {
						mc.setFieldValue(id+1,timezoneOffsetInMinutes);
					}
					else {
						mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					}

					// id+2 holds the value as given by getTimestamp with the default-zone OFFSET
					// captured at construction, not the offset of the value itself.
					Timestamp timestamp_without_tz = value.getTimestamp(OFFSET);
					mc.setFieldValue(id+2,timestamp_without_tz);
				}
				else {
					// All three fields are cleared together, so they never disagree after a null
					// is set.
					mc.setFieldValue(id,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					mc.setFieldValue(id+2,new SQLNull(Types.DATE));
				}

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Creates the value of the M_Aux_In_Process_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void createM_Aux_In_Process_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "createM_Aux_In_Process_Start_Time()";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);

				// As with the decimal create methods, null is a no-op here, while the setter would
				// clear all three fields.
				if (value == null) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
					return ;
				}

				setM_Aux_In_Process_Start_Time(value);

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Returns the value of the M_Aux_In_Process_Start_Time metric
			 * @return M_Aux_In_Process_Start_Time
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public XsDateTime getM_Aux_In_Process_Start_Time() throws OMRuntimeException {
				String methodName = "getM_Aux_In_Process_Start_Time";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
				int id = 35;
				XsDateTime valueToReturn = null;

				// Get values from the data store
				Object value = mc.getFieldValue(id);

				// If value retrieved from data store, and it is an SQLNull, then return null
				if ((value != null) && value instanceof SQLNull) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
					return null;
				}

				// If value retrieved from data store is not null, then convert it into XsDateTime
				if ((value != null) && ((TimestampZoned)value).timestamp != null) {
					// Minutes go back to milliseconds below: -300 * 60 * 1000 = -18000000, the
					// inverse of the setter's division. A stored offset that had seconds truncated
					// comes back without them.
					Long tzAsLong = ((TimestampZoned)value).timezoneOffsetInMinutes;

					/* Without a stored offset the XsDateTime has no timezone */
					if(tzAsLong != null)
						valueToReturn = new XsDateTime(
							new XsInteger(((TimestampZoned)value).timestamp.getTime()),
							new XsDuration(tzAsLong.longValue()*60*1000));
					else
						valueToReturn = new XsDateTime(
							new XsInteger(((TimestampZoned)value).timestamp.getTime()),
							null);
				}

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

				return valueToReturn;
			}

			/**
			 * Sets the value of the M_Manual_Underwriting_to_Ready_to_Close_Days metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void setM_Manual_Underwriting_to_Ready_to_Close_Days(XsDecimal value) throws OMRuntimeException {
				String methodName = "setM_Manual_Underwriting_to_Ready_to_Close_Days";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal  value: " + value);
				// Same storage rules as id 34: a range check, then a double, or a DOUBLE SQLNull
				// for null.
				int id = 38;
				
				if (value != null ) {
					if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
						throw new OutOfRangeException("Manual Underwriting to Ready to Close Days",value.toString());
					
					mc.setFieldValue(id, new Double(value.toDouble()));
				}
				else
					mc.setFieldValue(id,new SQLNull(Types.DOUBLE));

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Creates the value of the M_Manual_Underwriting_to_Ready_to_Close_Days metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void createM_Manual_Underwriting_to_Ready_to_Close_Days(XsDecimal value) throws OMRuntimeException {
				String methodName = "createM_Manual_Underwriting_to_Ready_to_Close_Days()";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal  value: " + value);

				if (value == null) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
					return ;                                                 
				}
				setM_Manual_Underwriting_to_Ready_to_Close_Days(value);

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Returns the value of the M_Manual_Underwriting_to_Ready_to_Close_Days metric
			 * @return M_Manual_Underwriting_to_Ready_to_Close_Days
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public XsDecimal getM_Manual_Underwriting_to_Ready_to_Close_Days() throws OMRuntimeException {
				String methodName = "getM_Manual_Underwriting_to_Ready_to_Close_Days";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
				int id = 38;
				XsDecimal valueToReturn = null;

				// Get value from the data store
				Object value = mc.getFieldValue(id);

				// If value retrieved from data store, and it is an SQLNull, then return null
				if ((value != null) && value instanceof SQLNull) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
					return null;
				}

				// If value retrieved from data store is not null, then convert it into
				//   XsDecimal
				valueToReturn = (value == null ) ? null :
						new XsDecimal(((Double) value).doubleValue());

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

				return valueToReturn;
			}

			/**
			 * Sets the value of the M_Aux_Manual_Underwriting_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void setM_Aux_Manual_Underwriting_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "setM_Aux_Manual_Underwriting_Start_Time";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);
				// Uses ids 39, 40 and 41, laid out as for id 35.
				int id = 39;
				
				if ( value != null ) {
					java.sql.Timestamp timestamp = value.getTimestamp();

					XsDuration tzAsXsDuration = value.getTimezoneAsXsDuration();
					Long timezoneOffsetInMinutes =
						(tzAsXsDuration!=null) ?
							new Long(tzAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/(60 * 1000)) :
							null;
							
					mc.setFieldValue(id, new TimestampZoned(timestamp, timezoneOffsetInMinutes));

					if ( value.isTimezoned().toBoolean() ) {
						mc.setFieldValue(id+1,timezoneOffsetInMinutes);
					}
					else {
						mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					}

					Timestamp timestamp_without_tz = value.getTimestamp(OFFSET);
					mc.setFieldValue(id+2,timestamp_without_tz);
				}
				else {
					mc.setFieldValue(id,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					mc.setFieldValue(id+2,new SQLNull(Types.DATE));
				}

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Creates the value of the M_Aux_Manual_Underwriting_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void createM_Aux_Manual_Underwriting_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "createM_Aux_Manual_Underwriting_Start_Time()";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);

				if (value == null) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
					return ;
				}

				setM_Aux_Manual_Underwriting_Start_Time(value);

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Returns the value of the M_Aux_Manual_Underwriting_Start_Time metric
			 * @return M_Aux_Manual_Underwriting_Start_Time
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public XsDateTime getM_Aux_Manual_Underwriting_Start_Time() throws OMRuntimeException {
				String methodName = "getM_Aux_Manual_Underwriting_Start_Time";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
				int id = 39;
				XsDateTime valueToReturn = null;

				// Get values from the data store
				Object value = mc.getFieldValue(id);

				// If value retrieved from data store, and it is an SQLNull, then return null
				if ((value != null) && value instanceof SQLNull) {
					if(logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
					return null;
				}

				// If value retrieved from data store is not null, then convert it into XsDateTime
				if ((value != null) && ((TimestampZoned)value).timestamp != null) {
					Long tzAsLong = ((TimestampZoned)value).timezoneOffsetInMinutes;

					/* Without a stored offset the XsDateTime has no timezone */
					if(tzAsLong != null)
						valueToReturn = new XsDateTime(
							new XsInteger(((TimestampZoned)value).timestamp.getTime()),
							new XsDuration(tzAsLong.longValue()*60*1000));
					else
						valueToReturn = new XsDateTime(
							new XsInteger(((TimestampZoned)value).timestamp.getTime()),
							null);
				}

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value=" + valueToReturn);

				return valueToReturn;
			}

			/**
			 * Sets the value of the M_Aux_Ready_for_Closing_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void setM_Aux_Ready_for_Closing_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "setM_Aux_Ready_for_Closing_Start_Time";
				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);
				// Uses ids 42, 43 and 44, laid out as for id 35.
				int id = 42;
				
				if ( value != null ) {
					java.sql.Timestamp timestamp = value.getTimestamp();

					XsDuration tzAsXsDuration = value.getTimezoneAsXsDuration();
					Long timezoneOffsetInMinutes =
						(tzAsXsDuration!=null) ?
							new Long(tzAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/(60 * 1000)) :
							null;
							
					mc.setFieldValue(id, new TimestampZoned(timestamp, timezoneOffsetInMinutes));

					if ( value.isTimezoned().toBoolean() ) {
						mc.setFieldValue(id+1,timezoneOffsetInMinutes);
					}
					else {
						mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					}

					Timestamp timestamp_without_tz = value.getTimestamp(OFFSET);
					mc.setFieldValue(id+2,timestamp_without_tz);
				}
				else {
					mc.setFieldValue(id,new SQLNull(Types.TIMESTAMP));
					mc.setFieldValue(id+1,new SQLNull(Types.BIGINT));
					mc.setFieldValue(id+2,new SQLNull(Types.DATE));
				}

				if(logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

			/**
			 * Creates the value of the M_Aux_Ready_for_Closing_Start_Time metric
			 * @param value input parameter
			 * @throws OMRuntimeException if an internal error occurred.
			 */
			public void createM_Aux_Ready_for_Closing_Start_Time(XsDateTime value) throws OMRuntimeException {
				String methodName = "createM_Aux_Ready_for_Closing_Start_Time()";
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDateTime  value: " + value);

				if (value == null) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
					return ;
				}

				setM_Aux_Ready_for_Closing_Start_Time(value);

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
			}

}
