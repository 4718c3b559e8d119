/*
 * Builds the Java source text for one metric's setter, creator and getter on a generated bean that
 * stores its fields in an object called mc by column index. generate() takes the METRIC entry from
 * templateParameters and derives names from it. It then appends fixed text fragments to a
 * StringBuffer in a strict order, filling the gaps with metric-specific values. The metric's
 * implementation class name chooses which setter body and getter body fragments are used. The
 * generated creator skips null values and otherwise calls the generated setter. The generated
 * getter reads the stored field and converts it back to the Xs type.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.DataTypes;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.StringUtil;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;

public class FlatMCBeanMetricTemplate extends ServerGeneratorTemplate {

	protected static String nl;
	/**
	 * The static nl holds the caller's line separator only while the constructor runs, so the NL
	 * field initializer can read it; the finally block resets it to null whether or not
	 * construction throws.
	 */
	public static synchronized FlatMCBeanMetricTemplate create(String lineSeparator)
	{
		nl = lineSeparator;
		try {
			FlatMCBeanMetricTemplate result = new FlatMCBeanMetricTemplate();
			return result;
		} finally {
			nl = null;
		}
	}

	/**
	 * Computed once per instance during field initialization: when nl is null, as it is for
	 * instances built through the context constructor, the line.separator system property is used.
	 * Every fragment below is built from NL, so they all share one separator.
	 */
	public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

	/**
	 * Each fragment ends exactly where generate() inserts a metric-specific value, so fragments
	 * and inserted values must alternate in the order generate() appends them.
	 */
	protected final String LEADING_BLANK = " " + NL +
            "        ";
	protected final String SETTER_DOC_START = "" + NL +
            "\t/**" + NL +
            "\t *  Setter for ";
	protected final String SETTER_SIGNATURE_START = "" + NL +
            "\t */" + NL +
            "\tpublic void ";
	protected final String OPEN_PARENTHESIS = "(";
	/**
	 * Closes the parameter list after the implementation class name and opens the METHOD string
	 * literal; the setter name appended next becomes its content.
	 */
	protected final String SETTER_PARAM_END = " value) throws OMRuntimeException {" + NL +
            "\t\tfinal String METHOD = \"";
	protected final String SETTER_LOG_ENTRY_END = "\";" + NL +
            "\t\tif (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry with ";
	/**
	 * Closes the entry log call and starts the index declaration; generate() follows it with the
	 * persistent name for the metric's "metriccol" key and then STATEMENT_END.
	 */
	protected final String SETTER_INDEX_DECL = "  value: \" + value);" + NL +
            "\t\tfinal int index = ";
	protected final String STATEMENT_END = ";";
	/**
	 * Appended only when metric.isValueRequired() is true, and placed before VALUE_NOT_NULL_OPEN,
	 * so a null value throws before the null branch could store an SQLNull.
	 */
	protected final String VALUE_REQUIRED_CHECK = "" + NL + 
			"\t\t// value is required" + NL +
			"\t\tif (value == null) {" + NL + 
			"\t\t\t// we can't do the set because the database column wouldn't allow it" + NL + 
			"\t\t\tthrow new NullInNonNullableFieldException();" + NL + 
			"\t\t}";			
	/**
	 * Opens the non-null branch; each type-specific body fragment supplies the matching else
	 * branch and closing brace.
	 */
	protected final String VALUE_NOT_NULL_OPEN = " " + NL
			+ " 		if (value != null) {";
	/**
	 * The string setter checks the character count first, then optionally the UTF-8 byte count;
	 * generate() inserts getMaxStringLength() here and again, possibly prefixed by "3*", in the
	 * byte check.
	 */
	protected final String STRING_LENGTH_CHECK_START = "" + NL
			+ "			// check the size " + NL
			+ "			if (value.toString().length() > ";
	protected final String STRING_LENGTH_CHECK_MID = " ) {" + NL
			+ "				throw new StringTooLongException(\"";
	/**
	 * The byte-length check only runs when the runtime error handling config enables
	 * checkSerializedStringForProperLength; both checks throw StringTooLongException carrying the
	 * display name, and a null value stores SQLNull typed VARCHAR.
	 */
	protected final String STRING_LENGTH_CHECK_END = "\", value.toString());" + NL
			+ "			}" + NL
			+ "			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){" + NL
			+ "				try {" + NL
			+ "					int serializedLength = value.toString().getBytes(\"UTF-8\").length;" + NL
			+ "	" + NL
			+ "					if (serializedLength > (";
	
	/**
	 * With a max length of 40 and a multi-byte metric, the generated condition reads
	 * serializedLength > (3*40), so a value of 41 characters fails the first check and one of 40
	 * characters in 121 UTF-8 bytes fails the second.
	 */
	protected final String SERIALIZED_LENGTH_MID = ")){" + NL
			+ "						throw new StringTooLongException(\"";
	protected final String SERIALIZED_LENGTH_END = "\", value.toString());" + NL
			+ "					}" + NL
			+ "				} catch (java.io.UnsupportedEncodingException e) {" + NL
			+ "					throw new OMRuntimeException(e);" + NL
			+ "				}" + NL
			+ "			}" + NL
			+ "			mc.setFieldValue(index, value.toString());" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));" + NL
			+ "		}";

	/**
	 * Only day-time durations are stored, as a Long of milliseconds; any other duration throws
	 * IllegalArgumentException, and null stores SQLNull typed BIGINT.
	 */
	protected final String DURATION_SET_BODY = "" + NL
			+ "			if (value.isDayTimeDuration().toBoolean()) {" + NL
			+ "				mc.setFieldValue(  index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()) );" + NL
			+ "			} else { " + NL
			+ "				throw new IllegalArgumentException(\"Cannot persist duration \" + value + \", because it is not a day-time duration.\");" + NL
			+ "			}" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "		}";
	
	/**
	 * The time setter writes three columns: the value column gets a TimestampZoned, the offset
	 * column the timezone offset in minutes, and the dimension column a value from
	 * getAlphaBloxTimeValue. Millis is the UTC milliseconds plus the offset supplied by mpm.
	 */
	protected final String TIME_SET_BODY_START = "" + NL
			+ "		" + NL
			+ " 			// point on timeline given by this xs:time value 			" + NL
			+ "			final long millis = value.asMillisecondsUTC() + this.mpm.getMillisecondOffsetForTimestampsEncodingTime();" + NL
			+ "			final Timestamp timestamp = new Timestamp(millis);" + NL
			+ "" + NL
			+ "			// set field, checking to see if a timezon has been specified" + NL
			+ "			if (value.isTimezoned().toBoolean()) {" + NL
			+ "				" + NL
			+ "				// get timezone UTC offset in minutes" + NL
			+ "				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;" + NL
			+ "				" + NL
			+ "				// set database fields" + NL
			+ "				mc.setFieldValue(";
			
	protected final String TIME_SET_TZ_TIMESTAMP_ARG = ", new TimestampZoned(timestamp, timeZoneOffset));" + NL
			+ "				mc.setFieldValue(";
			
	protected final String TIME_SET_TZ_OFFSET_ARG = ", new Long(timeZoneOffset));" + NL
			+ "			} else {" + NL
			+ "				// set database fields" + NL
			+ "				mc.setFieldValue(";
			
	protected final String TIME_SET_NO_TZ_TIMESTAMP_ARG = ", new TimestampZoned(timestamp, null));" + NL
			+ "				mc.setFieldValue(";
			
	/**
	 * Without a timezone the offset column gets SQLNull typed BIGINT, while the value column still
	 * gets a TimestampZoned with a null offset.
	 */
	protected final String TIME_SET_NO_TZ_OFFSET_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			}" + NL
			+ "			" + NL
			+ "			// set alphaBlox time field value" + NL
			+ "			mc.setFieldValue(";
			
	/**
	 * The dimension column value adds the mpm offset again after getAlphaBloxTimeValue(millis);
	 * the else branch that follows writes null markers to all three columns.
	 */
	protected final String TIME_SET_ALPHABLOX_VALUE = ", new Timestamp(getAlphaBloxTimeValue(millis) + this.mpm.getMillisecondOffsetForTimestampsEncodingTime()));" + NL
			+ "			" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(";
			
	protected final String TIME_SET_NULL_TIMESTAMP_ARG = ", new SQLNull(java.sql.Types.TIMESTAMP));" + NL
			+ "			mc.setFieldValue(";
			
	protected final String TIME_SET_NULL_OFFSET_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			mc.setFieldValue(";
			
	protected final String TIME_SET_BODY_END =  ", new SQLNull(java.sql.Types.TIMESTAMP));" + NL
			+ "		}					";

	/**
	 * The date setter shifts the date's starting instant by its timezone, when present, plus
	 * twelve hours, and expresses the result in UTC; that noon timestamp goes into the value
	 * column with the offset in minutes, which is null for an untimezoned date.
	 */
	protected final String DATE_SET_BODY_START = "" + NL
			+ " 			final XsDateTime noonAtDateInUTC;" + NL
			+ " 			final Long timezoneOffset;" + NL
			+ " 			final XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();" + NL
			+ " 			if (timezoneAsXsDuration != null) {" + NL
			+ " 				noonAtDateInUTC = value.getStartingInstant().add(timezoneAsXsDuration).add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);" + NL
			+ " 				timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;" + NL
			+ " 			} else {" + NL
			+ " 				noonAtDateInUTC = value.getStartingInstant().add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO);" + NL
			+ " 				timezoneOffset = null;" + NL
			+ " 			}" + NL
			+ "			final Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();" + NL
			+ "			mc.setFieldValue(";

	protected final String DATE_SET_TZ_TIMESTAMP_ARG = ", new TimestampZoned(noonAtDateInUTCtimestamp, timezoneOffset));" + NL
			+ "			" + NL
			+ "			if (value.isTimezoned().toBoolean()) {" + NL
			+ "				mc.setFieldValue(";
			
	/**
	 * The offset column gets the minutes as a Long only when the date has a timezone; otherwise it
	 * gets SQLNull typed BIGINT.
	 */
	protected final String DATE_SET_TZ_OFFSET_ARG = ", timezoneOffset);" + NL
			+ "			} else {" + NL
			+ "				mc.setFieldValue(";
			
	protected final String DATE_SET_NO_TZ_NULL_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			}" + NL
			+ "			" + NL
			+ "			final XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();" + NL
			+ "			final XsDateTime noonAtDateInLocal = noonAtDateInUTC.getWithoutTimezone().getInTimezone(localTimezone);" + NL
			+ "			mc.setFieldValue(";
			
	protected final String DATE_SET_LOCAL_DATE_ARG = ", new java.sql.Date(noonAtDateInLocal.getPointOnTimeline().toLong()));								" + NL + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(";
			
	protected final String DATE_SET_NULL_TIMESTAMP_ARG = ", new SQLNull(java.sql.Types.TIMESTAMP));" + NL
			+ "			mc.setFieldValue(";
			
	protected final String DATE_SET_NULL_OFFSET_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			mc.setFieldValue(";
			
	/**
	 * For a null date the dimension column gets a clone of AB_NULL_DATE instead of an SQLNull,
	 * unlike the value and offset columns.
	 */
	protected final String DATE_SET_BODY_END = ", AB_NULL_DATE.clone());" + NL
			+ "		}" + NL
			+ "		";

	/**
	 * The dateTime setter follows the same three-column layout as the time setter, but takes the
	 * timestamp straight from value.getTimestamp() and adds no mpm offset.
	 */
	protected final String DATETIME_SET_BODY_START = "" + NL
			+ "" + NL
			+ " 			// point on timeline given by this xs:dateTime value 			" + NL
			+ "			Timestamp timestamp = value.getTimestamp();" + NL
			+ "" + NL
			+ "			// set field, checking to see if a timezon has been specified" + NL
			+ "			if (value.isTimezoned().toBoolean()) {" + NL
			+ "				" + NL
			+ "				// get timezone UTC offset in minutes" + NL
			+ "				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;" + NL
			+ "				" + NL
			+ "				// set database fields" + NL
			+ "				mc.setFieldValue(";
			
	protected final String DATETIME_SET_TZ_TIMESTAMP_ARG = ", new TimestampZoned(timestamp, timeZoneOffset));" + NL
			+ "				mc.setFieldValue(";
			
	protected final String DATETIME_SET_TZ_OFFSET_ARG = ", new Long(timeZoneOffset));" + NL
			+ "			} else {" + NL
			+ "				// set database fields" + NL
			+ "				mc.setFieldValue(";
			
	protected final String DATETIME_SET_NO_TZ_TIMESTAMP_ARG = ", new TimestampZoned(timestamp, null));" + NL
			+ "				mc.setFieldValue(";
			
	protected final String DATETIME_SET_NO_TZ_NULL_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			}" + NL
			+ "			" + NL
			+ "			// set alphaBlox date field value" + NL
			+ "			mc.setFieldValue(";

	/**
	 * The dimension column value comes from getAlphaBloxDateValue applied to the timestamp's
	 * milliseconds.
	 */
	protected final String DATETIME_SET_ALPHABLOX_VALUE = ", getAlphaBloxDateValue(timestamp.getTime()));" + NL
			+ "			" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(";

	protected final String DATETIME_SET_NULL_TIMESTAMP_ARG = ", new SQLNull(java.sql.Types.TIMESTAMP));" + NL
			+ "			mc.setFieldValue(";
			
	protected final String DATETIME_SET_NULL_OFFSET_ARG = ", new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "			mc.setFieldValue(";

	protected final String DATETIME_SET_BODY_END = ", AB_NULL_DATE.clone());" + NL
			+ "\t\t}\t\t\t\t\t\t\t\t\t\t\t\t\t" + NL;
						

	/**
	 * The decimal setter rejects values outside XsDecimal.MIN to XsDecimal.MAX with
	 * NumberOutOfRangeException carrying the display name, then stores the value as a Double, or
	 * SQLNull typed DOUBLE for null.
	 */
	protected final String DECIMAL_SET_BODY_START = "" + NL
			+ "			// check range" + NL
			+ "			if (value.greaterThan(XsDecimal.MAX).toBoolean() " + NL
			+ "    			|| value.lessThan(XsDecimal.MIN).toBoolean())" + NL
			+ "    		{" + NL
			+ "    			throw new NumberOutOfRangeException(\"";
			
	protected final String DECIMAL_SET_BODY_END = "\", value.toString());" + NL
			+ "    		}" + NL
			+ "			mc.setFieldValue(index, new Double(value.toDouble()));" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));" + NL
			+ "		}				 ";
			
	/**
	 * The integer setter range-checks against XsInteger.MIN and XsInteger.MAX and stores a Long,
	 * or SQLNull typed BIGINT for null.
	 */
	protected final String INTEGER_SET_BODY_START = "" + NL
			+ "		   // check range" + NL
			+ "		   if (value.greaterThan(XsInteger.MAX).toBoolean() " + NL
			+ "\t  \t\t\t|| value.lessThan(XsInteger.MIN).toBoolean())" + NL
			+ "	  		{" + NL
			+ "	  			throw new NumberOutOfRangeException(\"";
			
	protected final String INTEGER_SET_BODY_END = "\", value.toString());" + NL
			+ "	  		}" + NL
			+ "			mc.setFieldValue(index, new Long(value.toLong()));" + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "		}				 ";

	/**
	 * Booleans are stored as a Long, 1 for true and 0 for false; the boolean getter reads them
	 * back as true only when the stored value equals 1.
	 */
	protected final String BOOLEAN_SET_BODY = "" + NL
			+ "			mc.setFieldValue(index, new Long((value.toBoolean() ? 1 : 0))); " + NL
			+ "		} else {" + NL
			+ "			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));" + NL
			+ "		}";
			

	/**
	 * Ends the setter with its exit log and closing brace, then starts the creator's javadoc; the
	 * display name is appended next.
	 */
	protected final String SETTER_EXIT_AND_CREATER_DOC = "" + NL
			+ "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");" + NL
			+ "	}" + NL
			+ "	" + NL
			+ "	/**" + NL
			+ "	 *  Create ";
			
	protected final String CREATER_SIGNATURE_START = "" + NL
			+ "	 */" + NL
			+ "	public void ";

	protected final String CREATER_PARAM_END = " value) throws OMRuntimeException {" + NL
			+ "		final String METHOD = \"";
			
	/**
	 * The creator's METHOD literal gets "()" after the creator name, whereas the setter's METHOD
	 * literal holds the bare setter name.
	 */
	protected final String CREATER_LOG_ENTRY_END = "()\";" + NL
			+ "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry with ";
			
	/**
	 * A null value never reaches the setter: the creator logs and returns, first writing
	 * AB_NULL_DATE into the dimension column when the type is XsDate or XsDateTime.
	 */
	protected final String CREATER_NULL_CHECK = "  value: \" + value);" + NL
			+ "		// no need to create a null, already null " + NL
			+ "		if (value == null) {";

	protected final String CREATER_SET_NULL_START = "" + NL
			+ "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Setting AB_NULL - value is null\");" + NL
			+ "			mc.setFieldValue(";
			
	protected final String CREATER_SET_NULL_END = ", AB_NULL_DATE.clone());";
			
	protected final String CREATER_NULL_RETURN = "" + NL
			+ "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit - not create - value is null\");" + NL
			+ "			return;" + NL
			+ "		}" + NL
			+ "		";

	/**
	 * Preceded by the setter name, this forms the generated call setterName(value), so a non-null
	 * value passes through all of the setter's checks; it then closes the creator and opens the
	 * getter's javadoc.
	 */
	protected final String CREATER_CALL_AND_EXIT = "(value);" + NL
			+ "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit\");" + NL
			+ "	}	" + NL
			+ "	" + NL
			+ "	/**" + NL
			+ "	 *  Getter for ";
			
	protected final String GETTER_SIGNATURE_START = "" + NL
			+ "	 */" + NL
			+ "	public ";
			
	protected final String SPACE = " ";
	protected final String GETTER_METHOD_START = "() throws OMRuntimeException {" + NL
			+ "		final String METHOD = \"";

	protected final String GETTER_ENTRY_LOG_END = "\";" + NL
			+ "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Entry\");" + NL
			+ "		final int index = ";
			
	/**
	 * The getter returns null at once when the stored field is an SQLNull, so the type-specific
	 * getter bodies only convert real stored values.
	 */
	protected final String GETTER_CACHE_READ = ";" + NL
			+ "		" + NL
			+ "		// get value from cache" + NL
			+ "		final Object value = mc.getFieldValue(index);" + NL
			+ "		if (value instanceof SQLNull) {" + NL
			+ "			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit -- value is null\");" + NL
			+ "			return null;" + NL
			+ "		}" + NL
			+ "		" + NL
			+ "		final ";
			
	protected final String VALUE_TO_RETURN_DECL = " valueToReturn;";

	protected final String STRING_GETTER_BODY = "" + NL
			+ "" + NL
			+ "		valueToReturn = (value == null ? null : new XsString((String)value));";

	/**
	 * Rebuilds the value from the stored TimestampZoned: an offset of 330 minutes becomes an
	 * XsDuration of 330 * 60000 = 19800000 milliseconds, and a null offset gives an untimezoned
	 * result.
	 */
	protected final String DATE_GETTER_BODY = "" + NL
			+ "		final TimestampZoned tsz = (TimestampZoned) value;" + NL
			+ "		if (tsz == null || tsz.timestamp == null) {" + NL
			+ "			valueToReturn = null;" + NL
			+ "		} else {" + NL
			+ "			final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;" + NL
			+ "			final XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null : new XsDuration(timezoneOffsetInMinutes * 60000L);" + NL
			+ "			valueToReturn = new XsDate(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);" + NL
			+ "		}";

	/**
	 * The time is rebuilt as a full XsDateTime at the stored instant, and only its time component
	 * is returned.
	 */
	protected final String TIME_GETTER_BODY = "" + NL
			+ "		final TimestampZoned tsz = (TimestampZoned) value;" + NL
			+ "		if (tsz == null || tsz.timestamp == null) {" + NL
			+ "			valueToReturn = null;" + NL
			+ "		} else {" + NL
			+ "			final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;" + NL
			+ "			final XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null : new XsDuration(timezoneOffsetInMinutes * 60000L);" + NL
			+ "			final XsDateTime timeAtReferenceDate = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);" + NL
			+ "			valueToReturn = timeAtReferenceDate.getTimeComponent();			" + NL
			+ "		}";
	
	protected final String DATETIME_GETTER_BODY = "" + NL
			+ "		final TimestampZoned tsz = (TimestampZoned) value;" + NL
			+ "		if (tsz == null || tsz.timestamp == null) {" + NL
			+ "			valueToReturn = null;" + NL
			+ "		} else {" + NL
			+ "			final Long timezoneOffsetInMinutes = tsz.timezoneOffsetInMinutes;" + NL
			+ "			final XsDuration timezoneOffset = timezoneOffsetInMinutes == null ? null : new XsDuration(timezoneOffsetInMinutes * 60000L);" + NL
			+ "			valueToReturn = new XsDateTime(new XsInteger(tsz.timestamp.getTime()), timezoneOffset);" + NL
			+ "		}";
	
	/**
	 * The stored Long is milliseconds, so dividing by 1000 gives the duration in seconds: a stored
	 * 90000 becomes an XsDuration of 90.
	 */
	protected final String DURATION_GETTER_BODY = "" + NL
			+ "" + NL
			+ "		valueToReturn = (value == null ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L))));";
			
	protected final String DECIMAL_GETTER_BODY = "" + NL
			+ "		valueToReturn = (value == null ? null : new XsDecimal(((Double)value).doubleValue()));";
	
	protected final String INTEGER_GETTER_BODY = "" + NL
			+ "		valueToReturn = (value == null ? null : new XsInteger(((Long)value).longValue()));";
			
	protected final String BOOLEAN_GETTER_BODY = "" + NL
			+ "		valueToReturn = (value == null ? null : new XsBoolean(((Long)value).longValue() == 1));";
			
	protected final String GETTER_EXIT = "" + NL
			+ "		" + NL
			+ "		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, \"Exit -- Return Value=\" + valueToReturn);		" + NL
			+ "		return valueToReturn;" + NL
			+ "    }";
	
			
	protected final String END_OF_FILE = NL;

  
    // Plug in references
    private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
    /**
     * The name mapper and replacement name mapper are captured from the context at construction
     * and exposed through the accessors below.
     */
    private NameMapper nameMapper = null;
    private PossibleReplacementNameMapper possibleReplacementNameMapper = null;
    private FlatServerGeneratorContext flatGeneratorContext = null;

	/**
	 * Only the context constructor produces a usable instance; this one always throws.
	 */
	public FlatMCBeanMetricTemplate()
  {
  	throw new RuntimeException("This constructor is not supported.");
  }
	
	// Plug in constructor
	public FlatMCBeanMetricTemplate(FlatServerGeneratorContext flatGeneratorContext) {
    // The context is handed to the superclass and its helpers are cached here;
    // getGeneratorContext() and getJavaNameSpace(), used by generate(), come from
    // ServerGeneratorTemplate.
    super(flatGeneratorContext);
    this.flatJavaNamespaceHelper = flatGeneratorContext.getFlatJavaNamespaceHelper();
    this.nameMapper = flatGeneratorContext.getNameMapper();
    this.possibleReplacementNameMapper = flatGeneratorContext.getPossibleReplacementNameMapper();
    this.flatGeneratorContext = flatGeneratorContext;
  }

  // Plug in accessor
  public FlatServerGeneratorContext getFlatGeneratorContext()
  {
    return this.flatGeneratorContext;
  }
  
  public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
    return this.flatJavaNamespaceHelper;
  }
  
  public NameMapper getNameMapper() {
    return this.nameMapper;
  }
  
  public PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
    return this.possibleReplacementNameMapper;
  }
  	
  	/**
  	 * Produces the whole setter, creator and getter text for one metric in a single pass. An
  	 * implementation class outside the eight names tested gets neither a setter body nor a getter
  	 * body.
  	 */
  	@Override
  	public String generate() throws ServerGeneratorException
	{
    final StringBuffer stringBuffer = new StringBuffer();
    
    stringBuffer.append(LEADING_BLANK);
    // templateParameters must hold a MetricType under "METRIC"; any other value type fails this
    // cast with ClassCastException.
    MetricType metric = (MetricType) this.templateParameters.get("METRIC");
    
    
    // gather up names for use in subsequent code
    metric.getId();
    String metricGetterName = getJavaNameSpace().getMetricGetterName(metric);
    String metricSetterName = getJavaNameSpace().getMetricSetterName(metric);
    String metricCreaterName = getJavaNameSpace().getMetricCreaterName(metric);
    // The metric's type string is mapped to an Xs type identifier and then to an implementation
    // class name; the branch tests below compare that name against literal class names.
    String metricTypeImplementationJavaClass = DataTypes.getImplementationClassName(DataTypes.getXsTypeIdentifier(metric.getType().toString()));
    // The same "metriccol" persistent name is used as the index expression in both the generated
    // setter and the generated getter.
    String metricDBColumnName = getGeneratorContext().getNameMapper().getPersistentName(metric, "metriccol");
    // The display name is escaped for use inside a Java string literal, because it is placed both
    // in javadoc text and inside quoted exception messages.
    String escapedDisplayName = StringUtil.getDisplayNameForJavaStringLiteral(metric);
    
    
    
    // setter - javadoc
    stringBuffer.append(SETTER_DOC_START);
    stringBuffer.append(escapedDisplayName);
    
    // setter - declaration
    stringBuffer.append(SETTER_SIGNATURE_START);
    stringBuffer.append(metricSetterName);
    stringBuffer.append(OPEN_PARENTHESIS);
    stringBuffer.append(metricTypeImplementationJavaClass);
    stringBuffer.append(SETTER_PARAM_END);
    
    // setter - entry logs
    stringBuffer.append(metricSetterName);
    stringBuffer.append(SETTER_LOG_ENTRY_END);
    stringBuffer.append(metricTypeImplementationJavaClass);
    
    // setter - index
    stringBuffer.append(SETTER_INDEX_DECL);
    stringBuffer.append(metricDBColumnName);
    stringBuffer.append(STATEMENT_END);
    
    // setter - value required check
    if (metric.isValueRequired()) {
    	// Placed before the null branch opens, so it takes effect regardless of the metric's type.
    	stringBuffer.append(VALUE_REQUIRED_CHECK);
    }
    
    // setter - open the non-null branch
    stringBuffer.append(VALUE_NOT_NULL_OPEN);


    // setter - attempt to set metric field
    if (metricTypeImplementationJavaClass.equals("XsString")) {
    	// Two length checks are generated, on characters and on UTF-8 bytes, and the display name
    	// is inserted into each exception message.
    	stringBuffer.append(STRING_LENGTH_CHECK_START);
    	stringBuffer.append(metric.getMaxStringLength());
    	stringBuffer.append(STRING_LENGTH_CHECK_MID);
    	stringBuffer.append(escapedDisplayName);
    	stringBuffer.append(STRING_LENGTH_CHECK_END);
    	// Multi-byte metrics get a byte limit of three times the character limit; otherwise the
    	// byte limit equals the character limit.
    	stringBuffer.append(metric.isIsMultiByte() ? "3*" : "");
    	stringBuffer.append(metric.getMaxStringLength());
    	stringBuffer.append(SERIALIZED_LENGTH_MID);
    	stringBuffer.append(escapedDisplayName);
    	stringBuffer.append(SERIALIZED_LENGTH_END);
    } else if (metricTypeImplementationJavaClass.equals("XsDuration")) {
    	stringBuffer.append(DURATION_SET_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsTime")) {
    	
    	// gather column names
      NameMapper nm = this.getGeneratorContext().getNameMapper();
     
      // Time, date and dateTime metrics span three persistent columns, named by the "metriccol",
      // "timezone_offset" and "dimensionsk" keys.
      String valueColumn = nm.getPersistentName(metric, "metriccol");
      String tzOffsetColumn = nm.getPersistentName(metric, "timezone_offset");
      String dataColumn = nm.getPersistentName(metric, "dimensionsk");
      
      stringBuffer.append(TIME_SET_BODY_START);
      stringBuffer.append(valueColumn);
      stringBuffer.append(TIME_SET_TZ_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(TIME_SET_TZ_OFFSET_ARG);
      stringBuffer.append(valueColumn);
      stringBuffer.append(TIME_SET_NO_TZ_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(TIME_SET_NO_TZ_OFFSET_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(TIME_SET_ALPHABLOX_VALUE);
      stringBuffer.append(valueColumn);
      stringBuffer.append(TIME_SET_NULL_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(TIME_SET_NULL_OFFSET_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(TIME_SET_BODY_END);
    } else if (metricTypeImplementationJavaClass.equals("XsDate")) {
    	
    	// gather up column names
      NameMapper nm = this.getGeneratorContext().getNameMapper();
     
      String valueColumn = nm.getPersistentName(metric, "metriccol");
      String tzOffsetColumn = nm.getPersistentName(metric, "timezone_offset");
      String dataColumn = nm.getPersistentName(metric, "dimensionsk");
      
      stringBuffer.append(DATE_SET_BODY_START);
      stringBuffer.append(valueColumn);
      stringBuffer.append(DATE_SET_TZ_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATE_SET_TZ_OFFSET_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATE_SET_NO_TZ_NULL_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(DATE_SET_LOCAL_DATE_ARG);
      stringBuffer.append(valueColumn);
      stringBuffer.append(DATE_SET_NULL_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATE_SET_NULL_OFFSET_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(DATE_SET_BODY_END);
    } else if (metricTypeImplementationJavaClass.equals("XsDateTime")) {
    	
    	// gather column names
      NameMapper nm = this.getGeneratorContext().getNameMapper();
     
      String valueColumn = nm.getPersistentName(metric, "metriccol");
      String tzOffsetColumn = nm.getPersistentName(metric, "timezone_offset");
      String dataColumn = nm.getPersistentName(metric, "dimensionsk");
      
      stringBuffer.append(DATETIME_SET_BODY_START);
      stringBuffer.append(valueColumn);
      stringBuffer.append(DATETIME_SET_TZ_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATETIME_SET_TZ_OFFSET_ARG);
      stringBuffer.append(valueColumn);
      stringBuffer.append(DATETIME_SET_NO_TZ_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATETIME_SET_NO_TZ_NULL_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(DATETIME_SET_ALPHABLOX_VALUE);
      stringBuffer.append(valueColumn);
      stringBuffer.append(DATETIME_SET_NULL_TIMESTAMP_ARG);
      stringBuffer.append(tzOffsetColumn);
      stringBuffer.append(DATETIME_SET_NULL_OFFSET_ARG);
      stringBuffer.append(dataColumn);
      stringBuffer.append(DATETIME_SET_BODY_END);
    } else if (metricTypeImplementationJavaClass.equals("XsDecimal")) {
    	stringBuffer.append(DECIMAL_SET_BODY_START);
    	stringBuffer.append(escapedDisplayName);
    	stringBuffer.append(DECIMAL_SET_BODY_END);
    } else if (metricTypeImplementationJavaClass.equals("XsInteger")) {
    	stringBuffer.append(INTEGER_SET_BODY_START);
    	stringBuffer.append(escapedDisplayName);
    	stringBuffer.append(INTEGER_SET_BODY_END);
    } else if (metricTypeImplementationJavaClass.equals("XsBoolean")) {
    	stringBuffer.append(BOOLEAN_SET_BODY);
    }
    

    
    // creator - javadoc and method declaration
    stringBuffer.append(SETTER_EXIT_AND_CREATER_DOC);
    // The display name fills in the creator's javadoc that SETTER_EXIT_AND_CREATER_DOC started.
    stringBuffer.append(escapedDisplayName);
    stringBuffer.append(CREATER_SIGNATURE_START);
    stringBuffer.append(metricCreaterName);
    stringBuffer.append(OPEN_PARENTHESIS);
    stringBuffer.append(metricTypeImplementationJavaClass);
    stringBuffer.append(CREATER_PARAM_END);
    
    // creator - entry logs
    stringBuffer.append(metricCreaterName);
    stringBuffer.append(CREATER_LOG_ENTRY_END);
    stringBuffer.append(metricTypeImplementationJavaClass);
    
    // creator - null value check
    stringBuffer.append(CREATER_NULL_CHECK);
    
    // creator - set field null if the type is date or date/time
    if (metricTypeImplementationJavaClass.equals("XsDateTime") || metricTypeImplementationJavaClass.equals("XsDate")) {
    	// Only date and dateTime creators write a null marker to the dimension column before
    	// returning; other types leave the field untouched.
    	String dataColumn = this.getGeneratorContext().getNameMapper().getPersistentName(metric, "dimensionsk");
    	stringBuffer.append(CREATER_SET_NULL_START);
    	stringBuffer.append(dataColumn);
    	stringBuffer.append(CREATER_SET_NULL_END);
    }
    
    // creator - logs the return
    stringBuffer.append(CREATER_NULL_RETURN);

    // creator - delegate to the setter
    stringBuffer.append(metricSetterName);
    // The creator depends on the setter name computed above, so both must come from the same
    // metric.
    stringBuffer.append(CREATER_CALL_AND_EXIT);
    
    // getter - javadoc and method declaration
    stringBuffer.append(escapedDisplayName);
    // The getter's return type is the same implementation class that the setter and creator take
    // as their parameter.
    stringBuffer.append(GETTER_SIGNATURE_START);
    stringBuffer.append(metricTypeImplementationJavaClass);
    stringBuffer.append(SPACE);
    stringBuffer.append(metricGetterName);
    stringBuffer.append(GETTER_METHOD_START);
    
    // getter - entry logs
    stringBuffer.append(metricGetterName);
    stringBuffer.append(GETTER_ENTRY_LOG_END);
    stringBuffer.append(metricDBColumnName);
    stringBuffer.append(GETTER_CACHE_READ);
    
    // getter - declare return
    stringBuffer.append(metricTypeImplementationJavaClass);
    // The valueToReturn declaration is completed by exactly one of the getter bodies that follow,
    // which assigns it.
    stringBuffer.append(VALUE_TO_RETURN_DECL);
    
    // getter - set return from cache read and cast
    if (metricTypeImplementationJavaClass.equals("XsString")) {
    	// Each getter body casts the stored object to the type its setter wrote: String,
    	// TimestampZoned, Long or Double.
    	stringBuffer.append(STRING_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsDate")) {
    	stringBuffer.append(DATE_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsTime")) {
    	stringBuffer.append(TIME_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsDateTime")) {
    	stringBuffer.append(DATETIME_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsDuration")) {
    	stringBuffer.append(DURATION_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsDecimal")) {
    	stringBuffer.append(DECIMAL_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsInteger")) {
    	stringBuffer.append(INTEGER_GETTER_BODY);
    } else if (metricTypeImplementationJavaClass.equals("XsBoolean")) {
    	stringBuffer.append(BOOLEAN_GETTER_BODY);
    }
    
    // getter - log and return, finish method
    stringBuffer.append(GETTER_EXIT);
    
    // Ends the generated text with one line separator.
    stringBuffer.append(END_OF_FILE);
    
		// The returned text is a fragment of class members, not a complete compilation unit; names
		// such as mc, logger and AB_NULL_DATE must be declared by the surrounding generated class.
		return stringBuffer.toString();
	}
}
