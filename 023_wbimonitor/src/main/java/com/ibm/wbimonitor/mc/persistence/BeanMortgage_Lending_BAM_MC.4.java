/*
 * Typed get, set and create accessors for one monitoring context's fields, all backed by the
 * single MonitorContext held in mc and addressed by fixed slot numbers. Setters turn XML-schema
 * values into storage objects: decimals become Double, date-times become a TimestampZoned plus an
 * offset slot and a calendar slot, and a null input becomes an SQLNull carrying its SQL type.
 * Getters reverse this: an SQLNull or a Java null comes back as null, and any other object is cast
 * to the storage type it should hold. Each create method ignores null and otherwise delegates to
 * the matching setter, so create never clears a field.
 */
package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.util.TimeZone;
import java.util.logging.Logger;

/*
 * Accessors (get, set and create) for the mortgage lending monitor fields,
 * with logging and range checks.
 */
public class BeanMortgage_Lending_BAM_MC  extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC  {

	/**
	 * Per-instance trace source name: the class path suffixed with beanCount; every logp call
	 * below passes it as the source class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;
	/**
	 * Shared by all instances and bound to the runtime message bundle; each trace call is guarded
	 * by isLoggable(FINER), so message strings are built only when tracing is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC", "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

	/**
	 * Offset of the JVM default time zone from UTC in milliseconds, taken once when the instance
	 * is built (for example 7,200,000 for UTC+2); the date-time setter passes it to getTimestamp
	 * to fill the calendar slot.
	 */
	final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis());

	/**
	 * Holds every field value this class reads or writes; the slot numbers used below must match
	 * positions in the fieldNames, metricUsage and metricTypes tables passed here.
	 */
	private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800", fieldNames, metricUsage, metricTypes);
	
	/**
	 * Reads slot 23, which must hold a TimestampZoned, and wraps its timestamp as an XsDate; no
	 * setter for this slot appears here.
	 */
	public XsDate getM_Date_Started() throws OMRuntimeException {
		String methodName = "getM_Date_Started";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Date_Started", "Entry");
		}

		// The stored time zone offset is dropped here, because only the timestamp goes into the
		// XsDate.
		int fieldIndex = 23;


		XsDate valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Date_Started", "Exit -- value is null");
			}
			return null;
		}
		// A missing slot, or a TimestampZoned whose timestamp is null, leaves valueToReturn null
		// instead of failing in the XsDate constructor.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			valueToReturn = new XsDate(((TimestampZoned)value).timestamp);
		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Date_Started", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Writes slot 26: a non-null value is range-checked, then stored as a Double; null stores a
	 * DOUBLE-typed SQLNull, so the field is explicitly cleared rather than left unchanged.
	 */
	public void setM_Completed_Loan_Dollars_per_Processing_Day(XsDecimal value) throws OMRuntimeException {
		String methodName = "setM_Completed_Loan_Dollars_per_Processing_Day";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Completed_Loan_Dollars_per_Processing_Day", "Entry with XsDecimal  value: " + value);
		}

		int fieldIndex = 26;


			if (value != null) {
				// The bounds check comes first, so an OutOfRangeException leaves the slot holding
				// its previous value.
				if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
					value.lessThan(XsDecimal.MIN).toBoolean()) {
					throw new OutOfRangeException("Completed Loan Dollars per Processing Day", value.toString());
				}

				// Conversion goes through double, so digits beyond double precision are lost; for
				// example 1234.56 is stored as the Double 1234.56 and read back as that double.
				mc.setFieldValue(fieldIndex, new Double((value.toDouble())));
			}
			else {
				// The SQL type travels with the null so the persistence layer can still bind a
				// typed null for this column.
				mc.setFieldValue(fieldIndex, new SQLNull(java.sql.Types.DOUBLE));
			}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Completed_Loan_Dollars_per_Processing_Day","Exit");
		}
		
	}

	/**
	 * Unlike the setter, a null value returns early and does not touch slot 26, so a previous
	 * value or an unset state survives.
	 */
	public void createM_Completed_Loan_Dollars_per_Processing_Day(XsDecimal value) throws OMRuntimeException {
		String methodName = "createM_Completed_Loan_Dollars_per_Processing_Day()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Dollars_per_Processing_Day()", "Entry with XsDecimal  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Dollars_per_Processing_Day()","Exit - not create - value is null");
			}
			return;
		}

		setM_Completed_Loan_Dollars_per_Processing_Day(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Dollars_per_Processing_Day()","Exit");
		}
	}

	/**
	 * Reads slot 26 back: an SQLNull marker or an empty slot gives null, and anything else must be
	 * a Double, as written by the setter.
	 */
	public XsDecimal getM_Completed_Loan_Dollars_per_Processing_Day() throws OMRuntimeException {
		String methodName = "getM_Completed_Loan_Dollars_per_Processing_Day";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Dollars_per_Processing_Day", "Entry");
		}

		int fieldIndex = 26;


		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Dollars_per_Processing_Day", "Exit -- value is null");
			}
			return null;
		}
		

		// A non-Double object in the slot would fail this cast with ClassCastException.
		valueToReturn = (value == null) ? null : 
					(XsDecimal)(new XsDecimal(((Double)value).doubleValue()));


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Dollars_per_Processing_Day", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Same pattern as the slot 26 setter, applied to slot 27: range check against XsDecimal.MIN
	 * and MAX, store as Double, or store a DOUBLE-typed SQLNull for null.
	 */
	public void setM_Completed_Loan_Amount(XsDecimal value) throws OMRuntimeException {
		String methodName = "setM_Completed_Loan_Amount";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Completed_Loan_Amount", "Entry with XsDecimal  value: " + value);
		}

		int fieldIndex = 27;


			if (value != null) {
				if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
					value.lessThan(XsDecimal.MIN).toBoolean()) {
					// The exception carries the field's display label and the rejected value's
					// text, not the method name.
					throw new OutOfRangeException("Completed Loan Amount", value.toString());
				}

				mc.setFieldValue(fieldIndex, new Double((value.toDouble())));
			}
			else {
				mc.setFieldValue(fieldIndex, new SQLNull(java.sql.Types.DOUBLE));
			}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Completed_Loan_Amount","Exit");
		}
		
	}

	/**
	 * Skips null so an existing slot 27 value is kept; non-null input follows the setter's range
	 * check and may throw OutOfRangeException.
	 */
	public void createM_Completed_Loan_Amount(XsDecimal value) throws OMRuntimeException {
		String methodName = "createM_Completed_Loan_Amount()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Amount()", "Entry with XsDecimal  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Amount()","Exit - not create - value is null");
			}
			return;
		}

		setM_Completed_Loan_Amount(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Completed_Loan_Amount()","Exit");
		}
	}

	/**
	 * Reads slot 27 and turns the stored Double back into an XsDecimal; it returns null for both
	 * an SQLNull marker and a missing value.
	 */
	public XsDecimal getM_Completed_Loan_Amount() throws OMRuntimeException {
		String methodName = "getM_Completed_Loan_Amount";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Amount", "Entry");
		}

		int fieldIndex = 27;


		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Amount", "Exit -- value is null");
			}
			return null;
		}
		

		valueToReturn = (value == null) ? null : 
					(XsDecimal)(new XsDecimal(((Double)value).doubleValue()));


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Completed_Loan_Amount", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Stores slot 28 as a Double after the bounds check; null writes a DOUBLE-typed SQLNull.
	 */
	public void setM_Application_to_Upload_Duration(XsDecimal value) throws OMRuntimeException {
		String methodName = "setM_Application_to_Upload_Duration";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Application_to_Upload_Duration", "Entry with XsDecimal  value: " + value);
		}

		int fieldIndex = 28;


			if (value != null) {
				if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
					value.lessThan(XsDecimal.MIN).toBoolean()) {
					// The label reported here ends in "Hours", although the method name ends in
					// "Duration".
					throw new OutOfRangeException("Application to Upload Duration Hours", value.toString());
				}

				mc.setFieldValue(fieldIndex, new Double((value.toDouble())));
			}
			else {
				mc.setFieldValue(fieldIndex, new SQLNull(java.sql.Types.DOUBLE));
			}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Application_to_Upload_Duration","Exit");
		}
		
	}

	/**
	 * Null input is ignored, so slot 28 keeps its prior content; non-null values go through the
	 * setter's range check.
	 */
	public void createM_Application_to_Upload_Duration(XsDecimal value) throws OMRuntimeException {
		String methodName = "createM_Application_to_Upload_Duration()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Application_to_Upload_Duration()", "Entry with XsDecimal  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Application_to_Upload_Duration()","Exit - not create - value is null");
			}
			return;
		}

		setM_Application_to_Upload_Duration(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Application_to_Upload_Duration()","Exit");
		}
	}

	/**
	 * Converts the Double in slot 28 back to XsDecimal; it must stay in step with the setter's
	 * storage type.
	 */
	public XsDecimal getM_Application_to_Upload_Duration() throws OMRuntimeException {
		String methodName = "getM_Application_to_Upload_Duration";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Application_to_Upload_Duration", "Entry");
		}

		int fieldIndex = 28;


		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Application_to_Upload_Duration", "Exit -- value is null");
			}
			return null;
		}
		

		valueToReturn = (value == null) ? null : 
					(XsDecimal)(new XsDecimal(((Double)value).doubleValue()));


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Application_to_Upload_Duration", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * A date-time fills three slots together: slot 29 holds the timestamp with its offset, slot 30
	 * holds the offset alone, and slot 31 holds a calendar value shifted by OFFSET. Null clears
	 * all three with TIMESTAMP-, BIGINT- and DATE-typed SQLNulls, so the slots never disagree.
	 */
	public void setM_Aux_Application_Upload_Start_Time(XsDateTime value) throws OMRuntimeException {
		String methodName = "setM_Aux_Application_Upload_Start_Time";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Application_Upload_Start_Time", "Entry with XsDateTime  value: " + value);
		}

		int fieldIndex = 29;

		if (value != null) {
			// Timestamp together with its timezone offset
			Timestamp timestamp = value.getTimestamp();
			
			// Timezone offset in minutes
			XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
			// Converts the zone duration to whole minutes by integer division; for example +05:30
			// gives 19,800,000 ms / 60000 = 330, and any leftover seconds are truncated. With no
			// zone duration the offset stays null.
			Long timezoneOffset = (timezoneAsXsDuration != null) ? timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong() / 60000 : null;
			// The TimestampZoned in slot 29 keeps both parts, so the getter can rebuild the
			// original zone from this slot alone.
			mc.setFieldValue(29, new TimestampZoned(timestamp, timezoneOffset));

			// Offset field, only for timezoned values
			if (value.isTimezoned().toBoolean()) {
				// The offset slot gets a number only when the value says it is timezoned;
				// otherwise it gets a BIGINT-typed null, even if an offset was computed above.
				mc.setFieldValue(30, timezoneOffset);
			}
			else {
				mc.setFieldValue(30, new SQLNull(java.sql.Types.BIGINT));
			}

			// Calendar field, shifted by the local default offset
			mc.setFieldValue(31, value.getTimestamp(OFFSET));
			
		} // if value != null
		else {
			// Timestamp field
			mc.setFieldValue(29, new SQLNull(java.sql.Types.TIMESTAMP));

			// Offset field
			mc.setFieldValue(30, new SQLNull(java.sql.Types.BIGINT));

			// Calendar field
			mc.setFieldValue(31, new SQLNull(java.sql.Types.DATE));

		} // value == null


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Application_Upload_Start_Time","Exit");
		}
		
	}

	/**
	 * A null date-time returns early, so slots 29 to 31 keep their previous content instead of
	 * being cleared as setM_Aux_Application_Upload_Start_Time(null) would do.
	 */
	public void createM_Aux_Application_Upload_Start_Time(XsDateTime value) throws OMRuntimeException {
		String methodName = "createM_Aux_Application_Upload_Start_Time()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Application_Upload_Start_Time()", "Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Application_Upload_Start_Time()","Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Application_Upload_Start_Time(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Aux_Application_Upload_Start_Time()","Exit");
		}
	}

	/**
	 * Rebuilds the date-time from slot 29 alone, using the epoch milliseconds of the stored
	 * timestamp and the stored offset in minutes; slots 30 and 31 are not read.
	 */
	public XsDateTime getM_Aux_Application_Upload_Start_Time() throws OMRuntimeException {
		String methodName = "getM_Aux_Application_Upload_Start_Time";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Application_Upload_Start_Time", "Entry");
		}

		int fieldIndex = 29;


		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Application_Upload_Start_Time", "Exit -- value is null");
			}
			return null;
		}
		// Only a TimestampZoned with a non-null timestamp produces a value; a missing slot or a
		// null timestamp returns null.
		if (value != null && ((TimestampZoned)value).timestamp != null) {
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;

		if (timezoneOffsetInMinutes != null) {
			// Minutes go back to milliseconds for the XsDuration; for example 330 × 60000 =
			// 19,800,000, which is the +05:30 offset written by the setter.
			valueToReturn = new XsDateTime (
				(XsInteger) new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
				(XsDuration) new XsDuration((long)(timezoneOffsetInMinutes * 60000)));
		}
		else {
			// With no stored offset, the result is built with a null duration, giving a date-time
			// with no zone.
			valueToReturn = new XsDateTime(
				(XsInteger) new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
				(XsDuration) null);
		}

		}


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Aux_Application_Upload_Start_Time", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Range-checks and writes slot 32 as a Double, or writes a DOUBLE-typed SQLNull for null; an
	 * out-of-range value throws before anything is stored.
	 */
	public void setM_Upload_to_Manual_Underwriting_Hours(XsDecimal value) throws OMRuntimeException {
		String methodName = "setM_Upload_to_Manual_Underwriting_Hours";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Upload_to_Manual_Underwriting_Hours", "Entry with XsDecimal  value: " + value);
		}

		int fieldIndex = 32;


			if (value != null) {
				if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
					value.lessThan(XsDecimal.MIN).toBoolean()) {
					throw new OutOfRangeException("Upload to Manual Underwriting Hours", value.toString());
				}

				mc.setFieldValue(fieldIndex, new Double((value.toDouble())));
			}
			else {
				mc.setFieldValue(fieldIndex, new SQLNull(java.sql.Types.DOUBLE));
			}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Upload_to_Manual_Underwriting_Hours","Exit");
		}
		
	}

	/**
	 * Delegates non-null values to the slot 32 setter and ignores null, so create cannot clear
	 * this field.
	 */
	public void createM_Upload_to_Manual_Underwriting_Hours(XsDecimal value) throws OMRuntimeException {
		String methodName = "createM_Upload_to_Manual_Underwriting_Hours()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_Manual_Underwriting_Hours()", "Entry with XsDecimal  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_Manual_Underwriting_Hours()","Exit - not create - value is null");
			}
			return;
		}

		setM_Upload_to_Manual_Underwriting_Hours(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_Manual_Underwriting_Hours()","Exit");
		}
	}

	/**
	 * Reads slot 32: an SQLNull marker or an empty slot gives null, and otherwise the Double is
	 * wrapped as an XsDecimal.
	 */
	public XsDecimal getM_Upload_to_Manual_Underwriting_Hours() throws OMRuntimeException {
		String methodName = "getM_Upload_to_Manual_Underwriting_Hours";		

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Upload_to_Manual_Underwriting_Hours", "Entry");
		}

		int fieldIndex = 32;


		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(fieldIndex);

		// If the object being returned is a widget representing
		// a null value (e.g., SQLNull), then return null.

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Upload_to_Manual_Underwriting_Hours", "Exit -- value is null");
			}
			return null;
		}
		

		valueToReturn = (value == null) ? null : 
					(XsDecimal)(new XsDecimal(((Double)value).doubleValue()));


		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Upload_to_Manual_Underwriting_Hours", "Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Writes slot 33 following the same decimal rules: bounds check against XsDecimal.MIN and MAX,
	 * Double storage, and a typed SQLNull on null.
	 */
	public void setM_Upload_to_In_Process_Duration_Hours(XsDecimal value) throws OMRuntimeException {
		String methodName = "setM_Upload_to_In_Process_Duration_Hours";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Upload_to_In_Process_Duration_Hours", "Entry with XsDecimal  value: " + value);
		}

		int fieldIndex = 33;


			if (value != null) {
				if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
					value.lessThan(XsDecimal.MIN).toBoolean()) {
					throw new OutOfRangeException("Upload to In Process Duration Hours", value.toString());
				}

				mc.setFieldValue(fieldIndex, new Double((value.toDouble())));
			}
			else {
				mc.setFieldValue(fieldIndex, new SQLNull(java.sql.Types.DOUBLE));
			}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Upload_to_In_Process_Duration_Hours","Exit");
		}
		
	}

	/**
	 * Null input leaves slot 33 unchanged; other values pass to the setter and can raise
	 * OutOfRangeException from its bounds check.
	 */
	public void createM_Upload_to_In_Process_Duration_Hours(XsDecimal value) throws OMRuntimeException {
		String methodName = "createM_Upload_to_In_Process_Duration_Hours()";

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_In_Process_Duration_Hours()", "Entry with XsDecimal  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_In_Process_Duration_Hours()","Exit - not create - value is null");
			}
			return;
		}

		setM_Upload_to_In_Process_Duration_Hours(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Upload_to_In_Process_Duration_Hours()","Exit");
		}
	}

}
