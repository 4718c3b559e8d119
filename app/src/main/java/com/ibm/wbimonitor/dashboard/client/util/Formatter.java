package com.ibm.wbimonitor.dashboard.client.util;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.BuddhistCalendar;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.HebrewCalendar;
import com.ibm.icu.util.IslamicCalendar;
import com.ibm.icu.util.JapaneseCalendar;
import com.ibm.icu.util.TimeZone;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * <code>Formatter</code> formats date, number, currency based on Locale
 */

public class Formatter extends com.ibm.wbimonitor.dashboard.jsr168.util.Formatter {

	public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-M24 "
			+ "(c) Copyright Example Corp. 2005. "
			+ "All rights reserved.  US Government Users Restricted Rights - Use"
			+ ", duplication or disclosure restricted by GSA ADP Schedule Contract "
			+ "with Example Corp.";

	/**
	 * DEFAULT_CALENDAR and GREGORIAN_CALENDAR hold the same name. Any name not listed here also
	 * falls back to Calendar.getInstance.
	 */
	public static final String DEFAULT_CALENDAR = "gregorian";

	public static final String CHINESE_CALENDAR = "chinese";

	public static final String GREGORIAN_CALENDAR = "gregorian";

	public static final String HEBREW_CALENDAR = "hebrew";

	public static final String ISLAMIC_CALENDAR = "islamic_civil";

	public static final String JAPANESE_CALENDAR = "japanese";

	public static final String BUDDHIST_CALENDAR = "buddhist";

	private TimeZone fICUTimeZone = null;

	private Locale fLocale = null;

	private int fDateStyle = com.ibm.icu.text.DateFormat.MEDIUM;

	private int fTimeStyle = com.ibm.icu.text.DateFormat.MEDIUM;

	private Locale fCurrencyLocale = null;

	private Calendar fCalendar = null;

	private Calendar fDateCalendar = null;
	
	private com.ibm.icu.text.NumberFormat fNumberFormat = null;

	private com.ibm.icu.text.NumberFormat fCurrencyFormat = null;

	private com.ibm.icu.text.NumberFormat fPercentageFormat = null;

	private com.ibm.icu.text.DateFormat fDateFormat = null;

	private com.ibm.icu.text.DateFormat fTimeFormat = null;

	private com.ibm.icu.text.DateFormat fDateTimeFormat = null;

	private ResourceBundle fResource = null;

	/**
	 * This Date is reused by every format call, so calls on one Formatter instance must not
	 * overlap.
	 */
	private Date fDate = new Date();

	private static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.dashboard.client.i18n.dashboard_resource";

	/**
	 * Constructor of Formatter, accepting Locale used to format date
	 */
	public Formatter(Locale l) {
		this(l, DEFAULT_CALENDAR, TimeZone.getDefault().getID());
	}
	
	public Formatter(Locale l, String cal) {
		this(l, cal, TimeZone.getDefault().getID());
	}

	/**
	 * Constructor of Formatter, accepting Locale used to format date.
	 */
	public Formatter(Locale l, String cal, String timeZoneId) {
		super(l, cal, timeZoneId);
		// fLocale and fICUTimeZone must be set before getCalendar runs, because it reads both. The
		// Chinese calendar uses the time zone.
		fLocale = l;
		fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);
		fCurrencyLocale = l;
		//create ICU time zone instance
		fICUTimeZone = TimeZone.getTimeZone(timeZoneId);
		
		fCalendar = getCalendar(cal);
		fNumberFormat = com.ibm.icu.text.NumberFormat.getInstance(fLocale);
		fPercentageFormat = com.ibm.icu.text.NumberFormat
				.getPercentInstance(fLocale);
		fCurrencyFormat = com.ibm.icu.text.NumberFormat
				.getCurrencyInstance(fLocale);

		// Date-only values are formatted in GMT on a separate calendar instance. Setting GMT here
		// therefore leaves fCalendar, used for times, in the requested zone.
		TimeZone dateTz = TimeZone.getTimeZone("GMT");
		fDateCalendar = getCalendar(cal);
		fDateCalendar.setTimeZone(dateTz);
		fDateFormat = DateFormat.getDateInstance(fDateCalendar, fDateStyle,
				fLocale);
		fDateFormat.setTimeZone(dateTz);
		fTimeFormat = DateFormat.getTimeInstance(fCalendar, fDateStyle, fLocale);
		fTimeFormat.setTimeZone(fICUTimeZone);
		fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle, fTimeStyle,
				fLocale);
		fDateTimeFormat.setTimeZone(fICUTimeZone);
	}
	
	/**
	 * set Time Zone
	 * @param timeZoneId
	 */
	public void setTimeZone(String timeZoneId) {
		//use appropriate time zone
		setTimeZone(TimeZone.getTimeZone(timeZoneId));
	}
	
	/**
	 * Only the time and date-time formats follow the new zone. The date format stays in GMT.
	 */
	private void setTimeZone(TimeZone theICUTimeZone){
		fICUTimeZone = theICUTimeZone;
		
		//use appropriate time zone
		fDateTimeFormat.setTimeZone(fICUTimeZone);
		fTimeFormat.setTimeZone(fICUTimeZone);
	}
	
	/**
	 * Returns all the time zone IDs known to the Java runtime.
	 * Each zoneId can be displayed locale-specifically
	 * by getTimeZoneDisplayName(String zoneId, Locale locale) method. 
	 * @return time zone Ids as String[]
	 */
	public static String[] getAvailableTimeZoneIDs(){
		//return Java time zone IDs as String[]
		return java.util.TimeZone.getAvailableIDs();
	}
	
	/**
	 * Returns the long name of a given Time Zone's representation of a specified locale.
	 * In fact, this method asks the time zone to display itself by the specified locale.
	 * @param zoneId the ID of ICU time zones
	 * @param locale required java.util.Locale
	 * @return java.lang.String time zone representation of a specified locale 
	 */
	public static String getTimeZoneDisplayName(String zoneId, Locale locale){
		return TimeZone.getTimeZone(zoneId).getDisplayName(false, TimeZone.LONG, locale);
	}
	
	/**
	 * Returns the name of a given Time Zone
	 * In fact, this method asks the time zone to display itself by the default locale.
	 * @param zoneId the ID of ICU time zones
	 * @return java.lang.String time zone representation of the default locale 
	 */
	public static String getTimeZoneDisplayName(String zoneId){
		Locale locale = null;
		return TimeZone.getTimeZone(zoneId).getDisplayName();
	}

	/**
	 * Formats a number
	 */
	public String formatValue(double value) {
		return fNumberFormat.format(value);
	}
	
	/**
	 * Parses a number, returns 0 if it cannot be parsed
	 */
	public double parseValue(String value) {
		// A value that cannot be parsed returns 0, which looks the same as a parsed "0".
		try {
			return fNumberFormat.parse(value).doubleValue();
		} catch (ParseException e) {
			return 0;
		}
	}
	
	/**
	 * Formats a currency
	 */
	public String formatCurrency(double value) {
		return fCurrencyFormat.format(value);
	}
	
	/**
	 * Formats a currency for a given currency
	 * 
	 * @param value
	 * @param currencyCode a three-letter ISO 4217 code
	 */
	public String formatCurrency(double value, String currencyCode){
		// A new format is built on each call, so fCurrencyFormat and its currency are left
		// unchanged.
		com.ibm.icu.text.NumberFormat currencyFormat = com.ibm.icu.text.NumberFormat
			.getCurrencyInstance(fLocale);
		Currency curr = Currency.getInstance(currencyCode);
		currencyFormat.setCurrency(curr);
		return currencyFormat.format(value);
	}

	/**
	 * Parses a currency, returns 0 if it cannot be parsed
	 */
	public double parseCurrency(String value) {
		try {
			return fCurrencyFormat.parse(value).doubleValue();
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Formats a percentage
	 */
	public String formatPercentage(double value) {
		return fPercentageFormat.format(value);
	}
	
	/**
	 * Parses a percentage, returns 0 if it cannot be parsed
	 * @param per
	 * @return double
	 */
	public double parsePercentage(String per) {
		try {
			return fPercentageFormat.parse(per).doubleValue();
		} catch (ParseException e) {
			return 0;
		}
	}
	

	/**
	 * Formats a duration given in milliseconds as days, hours, minutes and seconds
	 * 
	 * @param value
	 */
	public String formatDuration(long value) {
		// All five labels must exist in the bundle for the locale. getString throws
		// MissingResourceException for a missing key.
		String strDay = fResource.getString("formatter.label.durationDay");
		String strhour = fResource.getString("formatter.label.durationHour");
		String strmin = fResource.getString("formatter.label.durationMin");
		String strsec = fResource.getString("formatter.label.durationSec");
		String sep = fResource.getString("formatter.lebel.durationSep")
				+ " ";

		// Example: 90061000 ms is 90061 s, giving "1 day, 1 hour, 1 min, 1 sec" with the bundle's
		// labels and separator. Zero or negative input returns an empty string.
		double sec = 0;
		double min = 0;
		double hour = 0;
		double day = 0;
		sec = value / 1000.0;
		StringBuffer sb = new StringBuffer();
		if (sec >= 86400.0) {
			day = (int) (sec / 86400);
			sb.append(formatValue(day)).append(" ").append(strDay);
		}
		// Each step keeps only the remainder, so a part that is zero is left out. For example,
		// 3600000 ms gives just "1 hour".
		sec = sec % 86400.0;
		if (sec > 0) {
			if (sec >= 3600) {
				hour = (int) (sec / 3600);
				addSep(sb, sep).append(formatValue(hour)).append(" ").append(
						strhour);
			}
			sec = sec % 3600;
			if (sec > 0) {
				if (sec >= 60) {
					min = (int) (sec / 60);
					addSep(sb, sep).append(formatValue(min)).append(" ").append(
							strmin);
				}
				sec = sec % 60;
				if (sec > 0) {
					// Any fraction of a second is truncated toward zero before printing.
					addSep(sb, sep).append(formatValue((int) sec)).append(" ").append(
							strsec);
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Appends the separator if the buffer is not empty
	 */
	private StringBuffer addSep(StringBuffer b, String sep) {
		if (b.length() > 0) {
			b.append(sep);
		}
		return b;
	}

	/**
	 * Parses date from a string
	 * @param date
	 */
	public Date parseDate(String date) {
		try {
			// Text that cannot be parsed returns null rather than throwing.
			return fDateFormat.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Formats a date using the time zone offset
	 * 
	 * @param date
	 */
	public String formatDate(long date) {
		// The offset comes from the JVM default zone at that instant, not from fICUTimeZone.
		fDate.setTime(correctDate(date));
		return fDateFormat.format(fDate);
	}

	/**
	 * Formats a time using the time zone offset
	 * 
	 * @param time
	 */
	public String formatTime(long time) {
		fDate.setTime(correctTime(time));
		return fTimeFormat.format(fDate);
	}

	/**
	 * Formats a date time using the time zone offset
	 * 
	 * @param dateTime
	 */
	public String formatDateTime(long dateTime) {
		fDate.setTime(correctDateTime(dateTime));
		return fDateTimeFormat.format(fDate);
	}

	/**
	 * Parses time from a string
	 * @param time
	 */
	public Date parseTime(String time) {
		try {
			return fTimeFormat.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Parses date time from a string
	 * @param dateTime
	 */
	public Date parseDateTime(String dateTime) {
		try {
			return fDateTimeFormat.parse(dateTime);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Sets currency currency locale, it could be different from the locale used
	 * to format date, number.
	 */
	public void setCurrencyLocale(Locale currencyLocale) {
		// Only the currency changes. Grouping and decimal symbols still follow fLocale.
		fCurrencyLocale = currencyLocale;
		fCurrencyFormat
				.setCurrency(Currency.getInstance(fCurrencyLocale));
	}

	/**
	 * Sets fLocale, this method is recommended when Locale is set to DateFormat
	 * after its creation
	 */
	private void setLocale(Locale l) {
		fLocale = l;
		fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);
		fNumberFormat = com.ibm.icu.text.NumberFormat.getInstance(fLocale);
		fPercentageFormat = com.ibm.icu.text.NumberFormat
				.getPercentInstance(fLocale);
		fCurrencyFormat = com.ibm.icu.text.NumberFormat
				.getCurrencyInstance(fLocale);
		setCurrencyLocale(fCurrencyLocale);

		fDateFormat = DateFormat.getDateInstance(fCalendar, fDateStyle, fLocale);
		fTimeFormat = DateFormat.getTimeInstance(fCalendar, fTimeStyle, fLocale);
		fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle,
				fTimeStyle, fLocale);
	}

	/**
	 * Sets calendar type.
	 * 
	 * @param cal
	 */
	private void setCalendar(Calendar cal) {

		TimeZone dateTz = TimeZone.getTimeZone("GMT");
		fDateCalendar = (Calendar) cal.clone();
		fDateCalendar.setTimeZone(dateTz);
		fDateFormat = DateFormat.getDateInstance(fDateCalendar, fDateStyle, fLocale);
		fDateFormat.setTimeZone(dateTz);
		fTimeFormat.setCalendar(cal);
		fDateTimeFormat = DateFormat.getDateTimeInstance(cal, fDateStyle,
				fTimeStyle, fLocale);
		setTimeZone(fICUTimeZone);
	}

	/**
	 * Gets ICU calendar by name
	 * @param cal
	 */
	private Calendar getCalendar(String cal) {
		if (cal.equalsIgnoreCase(GREGORIAN_CALENDAR)){
			return Calendar.getInstance(fLocale);
		} else if (cal.equalsIgnoreCase("gregorian")) {
			return Calendar.getInstance(fLocale);
		} else if (cal.equalsIgnoreCase(CHINESE_CALENDAR)) {
			return new ChineseCalendar(fICUTimeZone, fLocale);
		} else if (cal.equalsIgnoreCase(HEBREW_CALENDAR)) {
			return new HebrewCalendar(fLocale);
		} else if (cal.equalsIgnoreCase(ISLAMIC_CALENDAR)) {
			return new IslamicCalendar(fLocale);
		} else if (cal.equalsIgnoreCase(JAPANESE_CALENDAR)) {
			return new JapaneseCalendar(fLocale);
		} else if (cal.equalsIgnoreCase(BUDDHIST_CALENDAR)) {
			return new BuddhistCalendar(fLocale);
		}
		return Calendar.getInstance(fLocale);
	}

	/**
	 * Sets fCalendar, this method is recommended when Calendar is set to
	 * DateFormat after its creation.
	 */
	public void setCalendar(String cal) {
		// Later format calls use the new calendar, in the time zone held in fICUTimeZone.
		fCalendar = getCalendar(cal);
		setCalendar(fCalendar);
	}

	/**
	 * format value according to the given type code
	 * @param value
	 * @param type
	 * @return String formated value  
	 */
	public String formatValue(Object value, int type) {
		// The type code selects the cast. A value whose class does not match the code throws
		// ClassCastException. Null returns null, and codes not listed fall back to toString().
		if (value == null) {
			return null;
		}
		switch (type) {
		case 1:
		case 18:
			return value.toString();
		case 2:
			return value.toString();
		case 3:
			return formatValue(((Byte) value).doubleValue());
		case 4:
			return formatValue(((Short) value).doubleValue());
		case 5:
			return formatValue(((Integer) value).doubleValue());
		case 6:
		case 20:
			return formatValue(((Long) value).doubleValue());
		case 7:
			return formatValue(((Float) value).doubleValue());
		case 8:
			return formatValue(((Double) value).doubleValue());
		case 9:
			return formatDate(((java.sql.Date) value).getTime());
		case 10:
			return formatTime(((java.sql.Time) value).getTime());
		case 11:
		case 17:
			return formatDateTime(((Timestamp) value).getTime());
		case 12:
			// Under this code the value is a Long count of milliseconds, formatted through
			// formatDuration.
			return formatDuration(((Long) value).longValue());
		default:
			return value.toString();
		}
	}

	/**
	 * 
	 * @param pattern
	 * @param args
	 * @return formated message
	 */
	public String formatMessage(String pattern, Object[] args) {
		// Arguments are substituted by java.text.MessageFormat, so the pattern uses its {0}, {1}
		// placeholder syntax.
		MessageFormat message = new MessageFormat(pattern);
		message.setLocale(fLocale);
		return message.format(args);
	}
	
	/**
	 * 
	 * @param pattern
	 * @param arg
	 * @return formated message
	 */
	public String formatMessage(String pattern, Object arg) {
		return formatMessage(pattern, new Object[] { arg });
	}

	/**
	 * @return NumberFormat in particular locale 
	 */
	public java.text.NumberFormat getNumberFormatter() {
		// A new JDK formatter is returned on each call, separate from the ICU fNumberFormat.
		return java.text.NumberFormat.getInstance(fLocale);
	}

	/**
	 * Subtracts the local time zone offset from a time.
	 * 
	 * @param value
	 */
	private long correctTime(long value) {
		java.sql.Time t = new java.sql.Time(value);
		// Date.getTimezoneOffset returns minutes and is positive west of GMT. For example, at
		// UTC-5 it returns 300, so 18000000 ms are subtracted.
		return value - (long) t.getTimezoneOffset() * 60000;
	}

	/**
	 * Subtracts the local time zone offset.
	 * 
	 * @param value
	 */
	private long correctDateTime(long value) {
		Timestamp t = new Timestamp(value);
		return value - (long) t.getTimezoneOffset() * 60000;
	}

	/**
	 * Subtracts the local time zone offset.
	 * 
	 * @param value
	 */
	private long correctDate(long value) {
		java.sql.Date d = new java.sql.Date(value);
		return value - ((long) d.getTimezoneOffset() * 60000);
	}
}
