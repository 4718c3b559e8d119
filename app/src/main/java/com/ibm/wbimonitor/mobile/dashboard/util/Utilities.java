package com.ibm.wbimonitor.mobile.dashboard.util;

import com.ibm.wbimonitor.mobile.dashboard.Messages;
import com.ibm.wbimonitor.mobile.dashboard.MonitorRestClient;
import com.ibm.wbimonitor.plugin.st.mydashboard.util.DateFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.httpclient.Cookie;

/**
 * The intent of the class is to provide various formatting or other utility
 * methods that are shared between several classes.
 */
public class Utilities {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private static final String CLASSNAME = "Utilities";
	private static Logger logger = Logger.getLogger(CLASSNAME);

	public static String shortify(String string, int len) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, ("shortify(String string, int len)"),
					"start");
		}

		String retVal = string;
		if (null == retVal) {
			retVal = ""; // nulls not wanted here
		} else if (retVal.length() > len) {
			// Truncation happens before whitespace is collapsed, so the result is never longer
			// than len. len must not be negative. A lone tab is kept, while a lone newline or
			// carriage return becomes a space.
			retVal = retVal.substring(0, len);
		}
		// replace multiple adjacent whitespace and/or newlines with a single
		// space
		retVal = retVal.replaceAll("\\s\\s+|\\n|\\r", " ");

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, ("shortify(String string, int len)"),
					"end-returning=" + retVal);
		}
		return retVal;
	}

	/**
	 * This method is used mainly in the instance detail pages where the name
	 * value pairs are displayed.
	 * 
	 * @param arg
	 * @return
	 */
	public static String detailsCleanup(String arg, Locale locale) {
		Messages messenger = new Messages(locale);
		// Shortifying first turns null into "" and limits the length before the comparisons. Text
		// equal to "null" in any case is blanked, but "true" and "false" match only in lower case.
		String string = shortify(arg, Constants.MAX_STRING_SIZE);
		if (string.equalsIgnoreCase("null")) {
			string = "";
		} else if (string.equals("false")) {
			string = messenger.getMsg("No");
		} else if (string.equals("true")) {
			string = messenger.getMsg("Yes");
		}
		return string;
	}

	/**
	 * The goal is the format numbers, especially for KPIs where the numbers can
	 * be fairly large. The goal is to no more than 3 or 4 characters of numbers
	 * to display on the phone and then the letter to create a shorthand version
	 * of the long numbers. The output has 2 decimal places of precision, or 1
	 * when extraShort is set.
	 * 
	 * K = 1,000 M = 1,000,000 B = 1,000,000,000 T = 1,000,000,000,000
	 * 
	 * Very large numbers are reported as too big.
	 * 
	 * Duration values are given in milliseconds and are formatted as seconds.
	 * 
	 * The value could be either a KPI value or a target because they both get
	 * formatted the same way. Either way the value param is always a string.
	 * 
	 * The extraShort parameter indicates that we should use a smaller
	 * version of the kpi text, in case of small screens.
	 * 
	 * @param dataType
	 * @param value
	 * @param locale
	 * @param extraShort
	 * @return a formatted version of the kpi number
	 */
	public static String kpiNumberShorthandFormatter(String dataType, String value, Locale locale, boolean extraShort) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME,
					("kpiNumberShorthandFormatter(String dataType, String value, Locale locale, boolean extraShort)"), "start");
		}

		/** message retrieval helper */
		Messages msger = new Messages(locale);

		double dNum = 0;
		// Any parse failure, including a null value, leaves dNum at 0, so bad input is formatted
		// as zero rather than thrown.
		try {
			dNum = Double.parseDouble(value);
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, ("kpiNumberShorthandFormatter(String dataType, String value, Locale locale, boolean extraShort)"),
						"Exception parsing kpi value/target=" + value);
			}
		}

		// Make all numbers positive then switch back at the end.
		boolean negative = false;
		if (dNum < 0) {
			negative = true;
			dNum = Math.abs(dNum);
		}

		// If it's a duration data type then switch the number to seconds instead
		// of milliseconds before determining formatting
		String letterSuffix = "";
		// dataType must be non-null. A duration is scaled to seconds here, before the K/M/B/T
		// range checks, so 90,000 ms becomes 90 and gets no suffix.
		if (dataType.equalsIgnoreCase("Duration")) {
			dNum = dNum / 1000.0;
		}

		// The bounds are strict, so exactly 1000 stays unscaled and shows as "1000.00". For
		// example, 2,500,000 gives "2.50M", or "2.5M" with extraShort.
		if (dNum > 1000 && dNum < 1000000) {
			dNum = dNum / 1000.0;
			letterSuffix = msger.getMsg("K");
		} else if (dNum > 1000000 && dNum < 1000000000) {
			dNum = dNum / 1000000.0;
			letterSuffix = msger.getMsg("M");
		} else if (dNum > 1000000000 && dNum < 1000000000000L) {
			dNum = dNum / 1000000000.0;
			letterSuffix = msger.getMsg("B");
		} else if (dNum > 1000000000000L && dNum < 100000000000000000L) {
			dNum = dNum / 1000000000000.0;
			letterSuffix = msger.getMsg("T");
		} else if (dNum > 100000000000000000L) { // 1 followed by 17 zeroes =
			// big number
			return msger.getMsg("TooBig");
		}

		// Set back to negative if it was originally
		if (negative)
			dNum = dNum * -1;

		// applyPattern keeps the locale's symbols, so the German locale shows "2,50K". The pattern
		// has no grouping separator.
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(locale);
		if (extraShort) {
			df.applyPattern("##0.0");
		} else {
			df.applyPattern("##0.00");
		}

		String retStr = df.format(dNum);
		retStr += letterSuffix;

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, ("kpiNumberShorthandFormatter(String dataType, String value, Locale locale, boolean extraShort)"),
					"end-returning" + retStr);
		}

		return retStr;
	}

	/**
	 * The goal is the format that time duration and numbers.
	 * 
	 * The value could be either a KPI value or a target because they both get
	 * formatted the same way. Either way the value param is always a string.
	 * 
	 * The extraShort param is the functionality for number formatting
	 * 
	 * @param formatAsPercent true if we should append the % symbol to the cell value
	 * @param dataType
	 * @param value
	 * @param locale
	 * @param abbreviation true if we should abbreviate day/hour/minute/seconds 
	 * @param extraShort true if we should use extra short formatting, in case of smaller width screens
	 * @return a formatted version of the kpi number
	 */
	public static String kpiNumberFormatter(boolean formatAsPercent, String dataType, String value , Locale locale, 
			boolean abbreviation, boolean extraShort) {
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME,
					("kpiNumberFormatter(String dataType, String value, Locale locale, boolean extraShort)"), "start");
		}

		/** message retrieval helper */
		Messages msger = new Messages(locale);
		double dNum = 0;
		try {
			dNum = Double.parseDouble(value);
		} catch (Exception e) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, ("kpiNumberFormatter(String dataType, String value, Locale locale, boolean extraShort)"),
						"Exception parsing kpi value/target=" + value);
			}
		}
		
		String retStr = "";
		if (!dataType.equalsIgnoreCase("Duration")) {
			// This is just a plain number format

			DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(locale);
			
			if (abbreviation) {
				// With several grouping separators, DecimalFormat uses the interval after the last
				// one, so digits are grouped in threes. For example, 1234567.891 gives
				// "1,234,567.9" in the English locale.
				df.applyPattern("###,###,####,###,##0.0");
			} else {
				df.applyPattern("###,###,####,###,##0.00");
			}

			retStr = df.format(dNum);
			
			// Add percent symbol if specified.
			// Only do it if it's the extraShort short format.
			if (formatAsPercent && extraShort) {
				retStr = retStr + msger.getMsg("%");
			}
			
		} else {
			// DURATION data type
			
			// The value is the duration time in milliseconds
			long seconds = (new Double(dNum / 1000.0)).longValue();

			// each hour in seconds = 60 minutes * 60 seconds = 3600 seconds
			final long SECONDS_PER_HOUR = 3600;

			// each minute in seconds = 60
			final long SECONDS_PER_MINUTE = 60;

			// number of seconds in a day
			final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;

			// days
			int days = (int) (seconds / SECONDS_PER_DAY);
			seconds = seconds % SECONDS_PER_DAY;

			// hours
			int hours = (int) (seconds / SECONDS_PER_HOUR);
			seconds = seconds % SECONDS_PER_HOUR;

			// minutes
			int minutes = (int) (seconds / SECONDS_PER_MINUTE);
			seconds = seconds % SECONDS_PER_MINUTE;

			retStr = "";

			if (days > 0) {
				if (abbreviation) {
					retStr += days + " " + msger.getMsg("d") + " ";
				} else {
					if (days == 1) {
						retStr += days + " " + msger.getMsg("day") + " ";
					} else {
						retStr += days + " " + msger.getMsg("days") + " ";
					}
				}
			}

			if (hours > 0) {
				if (abbreviation) {
					retStr += hours + " " + msger.getMsg("h") + " ";
				} else {
					if (hours == 1) {
						retStr += hours + " " + msger.getMsg("hour") + " ";
					} else {
						retStr += hours + " " + msger.getMsg("hours") + " ";
					}
				}
			}

			if (minutes > 0) {
				if (abbreviation) {
					retStr += minutes + " " + msger.getMsg("m") + " ";
				} else {
					if (minutes == 1) {
						retStr += minutes + " " + msger.getMsg("minute") + " ";
					} else {
						retStr += minutes + " " + msger.getMsg("minutes") + " ";
					}
				}
			}

			if (seconds > 0) {
				if (abbreviation) {
					retStr += seconds + " " + msger.getMsg("s") + " ";
				} else {
					if (seconds == 1) {
						retStr += seconds + " " + msger.getMsg("second") + " ";
					} else {
						retStr += seconds + " " + msger.getMsg("seconds") + " ";
					}
				}
			}

			// For times under a second all parts are zero, so show the
			// milliseconds instead.
			if (days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
				long millis = (long) dNum;
				if (abbreviation) {
					if (extraShort) {
						retStr = "" + millis;
					} else {
						retStr = millis + " " + msger.getMsg("ms");
					}
				} else {
					retStr = millis + " " + msger.getMsg("milliseconds");
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, ("kpiNumberFormatter(String dataType, String value, Locale locale, boolean extraShort)"),
					"end-returning" + retStr);
		}

		return retStr;
	}

	/**
	 * A convenience method for printing the names of all parameters passed in
	 * as well as all cookies passed in.
	 * 
	 * @param parmsList
	 * @param cookieList
	 */
	public static void printRequestParamsAndCookies(Enumeration parmsList, Cookie[] cookieList) {
		System.out.println("Request Parameters List Start");
		// Both arguments must be non-null. The enumeration is consumed by this loop.
		while (parmsList.hasMoreElements()) {
			System.out.println(parmsList.nextElement());
		}
		System.out.println("Request Parameters List Stop");
		System.out.println("Request Cookies List Start");
		for (int i = 0; i < cookieList.length; i++) {
			Cookie cookie = cookieList[i];
			System.out.println(cookie.getName() + "=" + cookie.getValue());
		}
		System.out.println("Request Cookies List Stop");
	}

	/**
	 * Formats the datetime for the AlertSummary as "time|Today",
	 * "time|Yesterday" or "time|date", after shifting the timestamp by the
	 * client's timezone offset.
	 * 
	 * @param timestamp
	 * @return Formatted Time String
	 */
	public static String AlertDateTimeFormatter(MonitorRestClient monitorRestClient, long timestamp, Locale locale) {
		String retStr = "";
		Messages msger = new Messages(locale);
		Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone(monitorRestClient.getTimezoneoffset()),
				new java.util.Locale(monitorRestClient.getLocale()));
		// shift now by the same client offset as the timestamp
		rightNow.setTimeInMillis(rightNow.getTimeInMillis() + (-1) * Long.parseLong(monitorRestClient.getTimezoneoffset()) * 1000 * 60);

		Date Today = rightNow.getTime();

		//convert the timestamp according to timezone offset from the url
		long tmpmillis = timestamp + (-1) * Long.parseLong(monitorRestClient.getTimezoneoffset()) * 1000 * 60;
		Date inputDate = new Date(tmpmillis);
		// Yesterday is exactly 24 hours before now. Only the yyyy/MM/dd strings are compared, so
		// just the calendar day counts, formatted in the default time zone of the
		// SimpleDateFormat.
		Date Yesterday = new Date(rightNow.getTimeInMillis() - 24 * 3600 * 1000);		
		SimpleDateFormat dateWithSlash = new SimpleDateFormat("yyyy/MM/dd", locale);
		SimpleDateFormat dateWInTime = new SimpleDateFormat("hh:mm:ss a", locale);
		// Japanese puts the AM/PM marker before the time. Only the exact locale strings "ja" and
		// "ja_JP" take this branch.
		if(locale.toString().equals("ja") || locale.toString().equals("ja_JP")) {
			dateWInTime = new SimpleDateFormat("a hh:mm:ss", locale);
		}

		String LocalToday = dateWithSlash.format(Today);
		String LocalInputDate = dateWithSlash.format(inputDate);
		String LocalYesterday = dateWithSlash.format(Yesterday);

		if (LocalToday.equalsIgnoreCase(LocalInputDate)) {
			retStr = dateWInTime.format(inputDate) + "|" + msger.getMsg("Today");

		} else if (LocalYesterday.equalsIgnoreCase(LocalInputDate)) {
			retStr = dateWInTime.format(inputDate) + "|" + msger.getMsg("Yetersday");
		} else {
			retStr = dateWInTime.format(inputDate) + "|" + dateWithSlash.format(inputDate);
		}
		return retStr;

	}

	/**
	 * Formats the datetime for the TaskSummary as "Today", "Yesterday" or the
	 * date, after shifting the timestamp by the client's timezone offset.
	 * 
	 * @param timestampInString
	 * @return Formatted Time String
	 */
	public static String TaskDateTimeFormatter(MonitorRestClient monitorRestClient, String timestampInString,
			Locale locale) {
		String retStr = "";
		Messages msger = new Messages(locale);
		long tmpmillis = DateFormatter.toLong(timestampInString);
		Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone(monitorRestClient.getTimezoneoffset()),
				new java.util.Locale(monitorRestClient.getLocale()));
		// shift now by the same client offset as the timestamp
		rightNow.setTimeInMillis(rightNow.getTimeInMillis() + (-1) * Long.parseLong(monitorRestClient.getTimezoneoffset()) * 1000 * 60);
		Date Today = rightNow.getTime();
		
		//convert the timestamp according to timezone offset from the url
		tmpmillis = tmpmillis + (-1) * Long.parseLong(monitorRestClient.getTimezoneoffset()) * 1000 * 60;
		Date inputDate = new Date(tmpmillis);
		Date Yesterday = new Date(rightNow.getTimeInMillis() - 24 * 3600 * 1000);		
		SimpleDateFormat dateWithSlash = new SimpleDateFormat("yyyy/MM/dd", locale);
		String LocalToday; 
		String LocalInputDate; 
		String LocalYesterday;
		LocalToday = dateWithSlash.format(Today);
		LocalInputDate = dateWithSlash.format(inputDate);
		LocalYesterday = dateWithSlash.format(Yesterday);

		if (LocalToday.equalsIgnoreCase(LocalInputDate)) {
			retStr = msger.getMsg("Today");
		} else if (LocalYesterday.equalsIgnoreCase(LocalInputDate)) {
			retStr = msger.getMsg("Yetersday");
		} else {
			retStr = dateWithSlash.format(inputDate);
		}
		return retStr;
	}

	
	
	/**
	 * Builds a locale from a code of the form n_c where n is the language
	 * identifier and c is a country identifier. Any further elements are
	 * ignored.
	 *
	 * @param localeCode
	 * @return
	 */
	public static Locale buildLocale(String localeCode) {
		Locale locale;

		String language = "";
		String country = "";
		// An underscore at position 0 does not count as a separator, so "_x" becomes the language
		// part as a whole. Anything after the second part, such as a variant, is dropped.
		if (localeCode.indexOf("_") > 0) {
			String[] parts = localeCode.split("_");
			language = parts[0];
			country  = parts[1];
		}
		else {
			language = localeCode;
		}

		locale = new Locale(language, country);

		return locale;
	}

}
