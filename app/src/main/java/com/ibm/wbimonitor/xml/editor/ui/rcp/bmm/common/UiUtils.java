package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.bpm.common.ui.calendar.CalendarFactory;
import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.ULocale;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Duration;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDParticle;
import org.w3c.dom.Element;

/**
 * Static helpers for the editor UI: XML date and time strings, durations in milliseconds, ids, SWT
 * table and tree images, and calendar preferences. wrapExpression and unWrapExpression are the
 * only instance methods.
 */
public class UiUtils {
	public static final String COPYRIGHT = "Copyright Example Co. 2006, 2010."; //$NON-NLS-1$

	/**
	 *  This method can be used to right justify strings by filling values in the front 
	 *  of the string until it reaches a certain length;
	 * @param length the length goal
	 * @param s the original string
	 * @return the string with fillings that reaches the length goal
	 */
	public static String fillString(int length, String s) {
		return fillString(length, true, s);
	}
	/**
	 *  This method can be used to justify strings by filling values in the front or the 
	 *  end of the string until it reaches a certain length;
	 * @param length the length goal
	 * @param isRight true if fill in front, false if fill in end
	 * @param s the original string
	 * @return the string with fillings that reaches the length goal
	 */
	public static String fillString(int length, boolean isRight, String s)
	{
		String tmp = s;
		// A non-positive length, or a string already that long, comes back unchanged and is never
		// cut. s must not be null.
		if (length <= 0 || length <= tmp.length())
		    return tmp;
		
		// Pads with '0', not spaces: length 4 and "7" give "0007" with isRight true and "7000"
		// with it false.
		for ( int i = length - tmp.length(); i > 0; i-- )
		    tmp = isRight ? ("0" + tmp) : (tmp + "0" );
		
		return tmp;
	}

	/**
	 *  This method can be used to parse XML datetime string back to a Calendar for date, dateTime and time modes.
	 *  If the time zone is not specified, the current timezone is assumed.
	 * @param dateTimeString in one of the formats: 2004-05-03, 2004-05-03Z, 2004-05-03-04:00, 2004-05-03T10:59:59, 2004-05-03T10:59:59Z, 2004-05-03T10:59:59-04:00, 10:59:59, 10:59:59Z, 10:59:59-04:00
	 * @param type one of the three possible values: "date", "dateTime" and "time"
	 * @return the Calendar object parsed from the string
	 */
	public static Calendar parseStringToCalendar(String dateTimeString, String type)
	{
		// Returns null when the parts of the string do not fit the type, for example a date string
		// parsed as "time".
		Object[] objects = parseStringToCalendarAndTimeZone(dateTimeString, type);
		if (objects != null)
			return (Calendar) objects[0];
		else
			return null;
	}
	
	/**
	 *  This method can be used to parse XML datetime string back to a Calendar for date, dateTime and time modes.
	 *  If the time zone is not specified, the current timezone is assumed.
	 *  It also returns the time zone value.
	 * @param dateTimeString in one of the formats: 2004-05-03, 2004-05-03Z, 2004-05-03-04:00, 2004-05-03T10:59:59, 2004-05-03T10:59:59Z, 2004-05-03T10:59:59-04:00, 10:59:59, 10:59:59Z, 10:59:59-04:00
	 * @param type one of the three possible values: "date", "dateTime" and "time"
	 * @return an array consists of the Calendar object parsed from the string
	 * and the time zone
	 */
	public static Object[] parseStringToCalendarAndTimeZone(String dateTimeString, String type)
	{
	  // Shows an error dialog when the string cannot be parsed.
	  return parseStringToCalendarAndTimeZone(dateTimeString, type, true);
	}
	/**
	 *  This method can be used to parse XML datetime string back to a Calendar for date, dateTime and time modes.
	 *  If the time zone is not specified, the current timezone is assumed.
	 *  It also returns the time zone value.
	 * @param dateTimeString in one of the formats: 2004-05-03, 2004-05-03Z, 2004-05-03-04:00, 2004-05-03T10:59:59, 2004-05-03T10:59:59Z, 2004-05-03T10:59:59-04:00, 10:59:59, 10:59:59Z, 10:59:59-04:00
	 * @param type one of the three possible values: "date", "dateTime" and "time"
	 * @param isPrintErrorMessage true to show an error dialog when the string cannot be parsed
	 * @return an array consists of the Calendar object parsed from the string
	 * and the time zone
	 */
	public static Object[] parseStringToCalendarAndTimeZone(String dateTimeString, String type, boolean isPrintErrorMessage)
	{
		boolean isValid = true;
		String dateString = null;
		String timeString = null;
		String timeZone = null;
		// The calendar starts at the current instant, so fields the string does not give keep
		// their current values. A date keeps today's time of day and a time keeps today's date.
		Calendar calendar = new GregorianCalendar();
		
		int indexTForDate = dateTimeString.indexOf("T");
		int indexBeforeTimezone = dateTimeString.indexOf("-");
		int indexAfterTimezone = dateTimeString.indexOf(":");
		
		// The string is split by where its first '-', the 'T' and its first ':' fall.
		// "2004-05-03T10:59:59" has them at 4, 10 and 13, so it is cut at the 'T'. Without a 'T'
		// the index is -1 and this test fails. A string with two or more colons is then a time
		// ("10:59:59-04:00"). Anything else is a date, including one with a single zone colon
		// ("2004-05-03-04:00"). dateTimeString and type must not be null.
		if (indexBeforeTimezone < indexTForDate && indexTForDate < indexAfterTimezone )
		{			
		  dateString = dateTimeString.substring(0, indexTForDate);
		  timeString = dateTimeString.substring(indexTForDate + 1);
		}
		else if (indexAfterTimezone > 0 && dateTimeString.lastIndexOf(":") != indexAfterTimezone)
			timeString = dateTimeString;
		else 
			dateString = dateTimeString;
		
		if (dateString != null)
		{
			try {
				// "2004-05-03+05:00" splits into three parts with the zone still glued to the day,
				// so the '+' case cuts it off the third part. A missing part or a non-number lands
				// in the catch below and marks the string invalid.
				String[] dateParts = dateString.split("-");
				// date with a negative time zone, e.g. 2004-05-03-04:00
				if (dateParts.length == 4)
					timeZone = "GMT-" + dateParts[3];
				else if (dateParts[2].indexOf("+") > 0)
				{					
					timeZone = "GMT" + dateParts[2].substring(dateParts[2].indexOf("+"));
					dateParts[2] = dateParts[2].substring(0, dateParts[2].indexOf("+"));
				}
				else if (dateString.endsWith("Z"))
				{
					timeZone = "GMT";
					dateParts[2] = dateParts[2].substring(0, dateParts[2].indexOf("Z"));
				}
				
				calendar.set(Calendar.YEAR, new Integer(dateParts[0]));
				calendar.set(Calendar.MONTH, new Integer(dateParts[1]) - 1);
				calendar.set(Calendar.DATE, new Integer(dateParts[2])); 
				if (timeZone != null)
					calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
			} 
			catch (Exception e) {
				isValid = false;
			}
			// A string holding a date part is never accepted as a time, and null is returned
			// without any dialog. The same holds below for a time part with type "date".
			if (type.equals("time"))
				return null;
		}
		if (timeString != null)
		{			
			// Index 0 is excluded, so only a sign after the clock digits is read as a zone.
			// "10:59:59-04:00" gives zone "GMT-04:00" and time "10:59:59".
			if (timeString.indexOf("-") > 0) {
				timeZone = "GMT" + timeString.substring(timeString.indexOf("-"));
				timeString = timeString.substring(0, timeString.indexOf("-"));
			}
			else if (timeString.indexOf("+") > 0)
			{
				timeZone = "GMT" + timeString.substring(timeString.indexOf("+"));
				timeString = timeString.substring(0, timeString.indexOf("+"));
			}
			else if (timeString.endsWith("Z"))
			{
				timeZone = "GMT";
				timeString = timeString.substring(0, timeString.indexOf("Z"));
			}
			
			try {
				String[] timeParts = timeString.split(":");
				calendar.set(Calendar.HOUR_OF_DAY, new Integer(timeParts[0]));
				calendar.set(Calendar.MINUTE, new Integer(timeParts[1]));
				calendar.set(Calendar.SECOND, new Integer(timeParts[2])); 
				if (timeZone != null)
					calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
			} 
			catch (Exception e) {
				isValid = false;
			}
			if (type.equals("date"))
				return null;
		}
			
		// Formatting the parsed calendar back and comparing it with the input rejects anything not
		// in canonical form. The lenient calendar rolls "2004-13-03" over into 2005-01-03, and
		// "2004-5-3" comes back padded as "2004-05-03", so neither matches. On success the second
		// element is the zone as a "GMT..." id, or null when the string had none.
		if (isValid && dateTimeString.equals(parseCalendarToString(calendar, type, timeZone)))
			return new Object[]{calendar, timeZone};
		else 
		{
		  // The dialog needs the UI thread, since getActiveShell queries the SWT display.
		  if ( isPrintErrorMessage )
			  MessageDialog.openError ( getActiveShell(), Messages.getString("ERROR_DIALOG_TITLE"), 
					  Messages.getString ("DATA_FORMAT_ERROR", new String[] {
							  dateTimeString, Messages.getString (type)} ) );
			// On failure a time still yields a result: it is set to midnight but keeps whatever
			// date and zone were read. A date or dateTime yields a fresh current-instant calendar
			// in the parsed zone, or in the TimeZoneUtil default zone when none was given.
			if (type.equals("time"))
			{
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0); 
				return new Object[]{calendar, timeZone};

			}
			else 
			{
				if (timeZone == null)
				{
					TimeZoneUtil.instance();
					timeZone = TimeZoneUtil.getDefaultTimeZone().getID();
				}
				Calendar tmpCalendar = new GregorianCalendar();
				tmpCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
				return new Object[]{tmpCalendar, timeZone};
			}
		}
	}
	/**
	 *  This method can be used to parse XML datetime string back to a Calendar for date, dateTime and time modes.
	 *  Unlike parseStringToCalendarAndTimeZone, an invalid date or dateTime string yields null.
	 *  It also returns the time zone value.
	 * @param dateTimeString in one of the formats: 2004-05-03, 2004-05-03Z, 2004-05-03-04:00, 2004-05-03T10:59:59, 2004-05-03T10:59:59Z, 2004-05-03T10:59:59-04:00, 10:59:59, 10:59:59Z, 10:59:59-04:00
	 * @param type one of the three possible values: "date", "dateTime" and "time"
	 * @param isPrintErrorMessage true to show an error dialog when the string cannot be parsed
	 * @return an array consists of the Calendar object parsed from the string
	 * and the time zone
	 */
	public static Object[] parseStringToCalendarAndTimeZoneNoDefault(String dateTimeString, String type, boolean isPrintErrorMessage)
	{
		// Parsing is the same as in parseStringToCalendarAndTimeZone; only the failure result for
		// date and dateTime differs.
		boolean isValid = true;
		String dateString = null;
		String timeString = null;
		String timeZone = null;
		Calendar calendar = new GregorianCalendar();
		
		int indexTForDate = dateTimeString.indexOf("T");
		int indexBeforeTimezone = dateTimeString.indexOf("-");
		int indexAfterTimezone = dateTimeString.indexOf(":");
		
		if (indexBeforeTimezone < indexTForDate && indexTForDate < indexAfterTimezone )
		{			
		  dateString = dateTimeString.substring(0, indexTForDate);
		  timeString = dateTimeString.substring(indexTForDate + 1);
		}
		else if (indexAfterTimezone > 0 && dateTimeString.lastIndexOf(":") != indexAfterTimezone)
			timeString = dateTimeString;
		else 
			dateString = dateTimeString;
		
		if (dateString != null)
		{
			try {
				String[] dateParts = dateString.split("-");
				// date with a negative time zone, e.g. 2004-05-03-04:00
				if (dateParts.length == 4)
					timeZone = "GMT-" + dateParts[3];
				else if (dateParts[2].indexOf("+") > 0)
				{					
					timeZone = "GMT" + dateParts[2].substring(dateParts[2].indexOf("+"));
					dateParts[2] = dateParts[2].substring(0, dateParts[2].indexOf("+"));
				}
				else if (dateString.endsWith("Z"))
				{
					timeZone = "GMT";
					dateParts[2] = dateParts[2].substring(0, dateParts[2].indexOf("Z"));
				}
				
				calendar.set(Calendar.YEAR, new Integer(dateParts[0]));
				calendar.set(Calendar.MONTH, new Integer(dateParts[1]) - 1);
				calendar.set(Calendar.DATE, new Integer(dateParts[2])); 
				if (timeZone != null)
					calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
			} 
			catch (Exception e) {
				isValid = false;
			}
			if (type.equals("time"))
				return null;
		}
		if (timeString != null)
		{			
			if (timeString.indexOf("-") > 0) {
				timeZone = "GMT" + timeString.substring(timeString.indexOf("-"));
				timeString = timeString.substring(0, timeString.indexOf("-"));
			}
			else if (timeString.indexOf("+") > 0)
			{
				timeZone = "GMT" + timeString.substring(timeString.indexOf("+"));
				timeString = timeString.substring(0, timeString.indexOf("+"));
			}
			else if (timeString.endsWith("Z"))
			{
				timeZone = "GMT";
				timeString = timeString.substring(0, timeString.indexOf("Z"));
			}
			
			try {
				String[] timeParts = timeString.split(":");
				calendar.set(Calendar.HOUR_OF_DAY, new Integer(timeParts[0]));
				calendar.set(Calendar.MINUTE, new Integer(timeParts[1]));
				calendar.set(Calendar.SECOND, new Integer(timeParts[2])); 
				if (timeZone != null)
					calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
			} 
			catch (Exception e) {
				isValid = false;
			}
			if (type.equals("date"))
				return null;
		}
			
		if (isValid && dateTimeString.equals(parseCalendarToString(calendar, type, timeZone)))
			return new Object[]{calendar, timeZone};
		else 
		{
		  if ( isPrintErrorMessage )
			  MessageDialog.openError ( getActiveShell(), Messages.getString("ERROR_DIALOG_TITLE"), 
					  Messages.getString ("DATA_FORMAT_ERROR", new String[] {
							  dateTimeString, Messages.getString (type)} ) );
			if (type.equals("time"))
			{
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0); 
				return new Object[]{calendar, timeZone};

			}
			else 
			{
				// Here a rejected date or dateTime yields null instead of a current-time calendar.
				// A rejected time still gets the midnight result above.
				return null;
			}
		}
	}
	
	/**
	 *  This method can be used to convert a Calendar object to a XML datetime string for all the three formats: 
	 *  date, time and dateTime
	 * @param calendar the Calendar
	 * @param timeZone the timezone of which the Calendar value will be converted to the string
	 * @return the XML string. For example, 2004-05-03T10:59:59-04:00
	 */
	public static String parseCalendarToString(Calendar calendar, String timeZone)
	{
		return parseCalendarToString(calendar, "dateTime", timeZone);
	}
	
	/**
	 *  This method can be used to convert a Calendar object to a XML datetime string for all the three formats: 
	 *  date, time and dateTime
	 * @param calendar the Calendar
	 * @param type one of the three possible values: "date", "dateTime" and "time"
	 * @param timeZone the timezone of which the Calendar value will be converted to the string
	 * @return the XML string. For example, 2004-05-03T10:59:59-04:00
	 */
	public static String parseCalendarToString(Calendar calendar, String type, String timeZone)
	{
		// Fields are read in the calendar's own zone. timeZone only chooses the suffix, so no
		// conversion happens here.
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		// Leading zeros pad each field: year 800 gives "0800" and month 5 gives "05". Longer
		// values are kept whole.
		String dateString = fillString(4, Integer.toString(year)) + "-" + 
							fillString(2, Integer.toString(month)) + "-" + 
							fillString(2, Integer.toString(date));
		String timeString = fillString(2, Integer.toString(hour)) + ":" + 
							fillString(2, Integer.toString(minute)) + ":" + 
							fillString(2, Integer.toString(second));
		// The type is compared ignoring case here. An unknown type falls through to a dateTime
		// string without a zone.
		if (type.equalsIgnoreCase("date"))
		{
			if (timeZone != null)
			{
				// "GMT" prints as "Z", and "GMT-04:00" prints as "-04:00" by dropping the first
				// three characters.
				if (timeZone.equals("GMT"))
					return dateString + "Z";
				else
					return dateString + timeZone.substring(3);
			}
			else
			{
				return dateString;
			}
		}
		else if (type.equalsIgnoreCase("dateTime"))
		{
			if (timeZone != null)
			{
				if (timeZone.equals("GMT"))
					return dateString + "T" + timeString + "Z";
				else
					return dateString + "T" + timeString + timeZone.substring(3);			
			}
			else
			{
				return dateString + "T" + timeString;
			}
		}
		else if (type.equalsIgnoreCase("time"))
		{
			if (timeZone != null)
			{
				if (timeZone.equals("GMT"))
					return timeString + "Z";
				else
					return timeString + timeZone.substring(3);			
			}
			else
			{
				return timeString;
			}
		}
		else
			return dateString + "T" + timeString;
			
	}
	
	/**
	 *  This method can be used to check if an arbitrary string is able to be interpreted
	 *  as a timezone.
	 * @param timeZone the string in a format: Z, -HH:mm(+ is not supported)
	 * @return the boolean value indicating if the string is a timezone
	 */
	public static boolean isValidTimeZone(String timeZone)
	{
		// Only "Z" or a six-character "-HH:mm" passes, so "+05:30" and "-4:00" fail. The digits
		// are not range-checked, so "-99:99" passes. A null argument throws at length().
		if ("Z".equals(timeZone))
			return true;
		else if (timeZone.length() == 6 &&
				timeZone.charAt(0) == '-' && timeZone.charAt(3) == ':' &&
				Character.isDigit(timeZone.charAt(1)) && Character.isDigit(timeZone.charAt(2)) &&
				Character.isDigit(timeZone.charAt(4)) && Character.isDigit(timeZone.charAt(5)))
			return true;
		else
			return false;
	}
	
	/**
	 *  This method can be used to check if an arbitrary string is able to be interpreted
	 *  as a year. A four character string must consist of digits; any other length is accepted.
	 * @param year four digits like 2004
	 * @return the boolean value indicating if the string is a valid year
	 */
	public static boolean isValidYear(String year)
	{
		// Only a four-character string is inspected: "20a4" fails, while "123", "12345" and the
		// empty string pass.
		if (year.length() == 4)
		{
			for (int i = 0; i < 4; i++)
			{
				if (!Character.isDigit(year.charAt(i)))
					return false;
			}
			return true;
		} else			
			return true;
	}
	
	/**
	 *  This method can be used to check if an arbitrary string is able to be interpreted
	 *  as a valid id which cannot be null, cannot contain space and should not start with Number
	 * @param id arbitrary string
	 * @return the boolean value indicating if id is a valid ID
	 */	
	public static boolean isValidId(String id)
	{
		return NCNameConverter.isValidNCName(id);
	}

	/** Sets the text only when it differs and moves the caret to the end */
	public static void setText(Text text, String s)
	{
		// Skipping an equal value avoids a setText, which sends an SWT modify event and would move
		// the caret.
		if (!text.getText().equals(s))
		{
			text.setText(s);
			text.setSelection(s.length(), s.length());
		}
	}
	
	/**
   	 *  This method can be used to convert a decimal number of milliseconds to a duration.
   	 * @param durationDecimal the number of milliseconds
   	 * @return A Duration object
   	 */	
    public static Duration convertDecimalToDuration(BigDecimal durationDecimal)
    {
      Duration duration = new Duration();
      // A null amount is treated as zero.
      if (durationDecimal == null)
          durationDecimal = new BigDecimal(0);

      BigDecimal durationDays = new BigDecimal("0");
      BigDecimal durationHours = new BigDecimal("0");
      BigDecimal durationMinutes = new BigDecimal("0");
      BigDecimal durationSeconds = new BigDecimal("0");
    
      BigDecimal durationMillis = new BigDecimal("1000");
      BigDecimal durationMinuteMillis = (durationMillis).multiply(new BigDecimal("60"));
      BigDecimal durationHourMillis = durationMinuteMillis.multiply(new BigDecimal("60"));
      BigDecimal durationDayMillis = durationHourMillis.multiply(new BigDecimal("24"));
        
      // Each step keeps the whole units, using rounding mode 1 (ROUND_DOWN), and carries the rest.
      // 90061001 ms gives 1 day, leaving 3661001, then 1 hour, 1 minute, 1 second and 1 ms. A
      // negative input fails every comparison and ends up entirely in milliseconds.
      if (durationDecimal.compareTo(durationDayMillis) >= 0)
      {
          durationDays = durationDecimal.divide(durationDayMillis, 1);       
          durationDecimal = durationDecimal.subtract(durationDayMillis.multiply(durationDays));
      }
      if (durationDecimal.compareTo(durationHourMillis) >= 0)
      {
          durationHours = durationDecimal.divide(durationHourMillis, 1);
          durationDecimal = durationDecimal.subtract(durationHourMillis.multiply(durationHours));
      }
      if (durationDecimal.compareTo(durationMinuteMillis) >= 0)
      {
          durationMinutes = durationDecimal.divide(durationMinuteMillis, 1);
          durationDecimal = durationDecimal.subtract(durationMinuteMillis.multiply(durationMinutes));
      }
      if (durationDecimal.compareTo(durationMillis) >= 0)
      {
          durationSeconds = durationDecimal.divide(durationMillis, 1);
          durationDecimal = durationDecimal.subtract(durationMillis.multiply(durationSeconds));
      }
      
      duration.setDays(durationDays.intValue());
      duration.setHours(durationHours.intValue());
      duration.setMinutes(durationMinutes.intValue());
      duration.setSeconds(durationSeconds.intValue());
      duration.setMilliSeconds(durationDecimal.intValue());
               
      return duration;

    }    /**
     * This method can be used to convert a duration to its number of milliseconds
     * @param duration the Duration object
     * @return A Java BigDecimal in String format
     */
    public static String convertDurationToDecimal(Duration duration)
    {

        BigDecimal durationMillis = new BigDecimal("1000");
        BigDecimal durationMinuteMillis = (durationMillis).multiply(new BigDecimal("60"));
        BigDecimal durationHourMillis = durationMinuteMillis.multiply(new BigDecimal("60"));
        BigDecimal durationDayMillis = durationHourMillis.multiply(new BigDecimal("24"));

        // This is the inverse of convertDecimalToDuration: 1 day, 1 hour, 1 minute, 1 second and 1
        // ms give "90061001". Fields are not normalised first, so 25 hours simply count as
        // 90000000 ms.
        durationDayMillis = durationDayMillis.multiply(new BigDecimal(new Integer(duration.getDays()).toString()));
        durationHourMillis = durationHourMillis.multiply(new BigDecimal(new Integer(duration.getHours()).toString()));
        durationMinuteMillis = durationMinuteMillis.multiply(new BigDecimal(new Integer(duration.getMinutes()).toString()));
        durationMillis = durationMillis.multiply(new BigDecimal(new Integer(duration.getSeconds()).toString()));

        return durationDayMillis.add(durationHourMillis).add(durationMinuteMillis).add(durationMillis)
            .add(new BigDecimal(new Integer(duration.getMilliSeconds()).toString())).toString();

    }

    /**
     * Puts a line break before each listed operator, so "a OR b" becomes "a \nOR b". The four
     * spellings are case-sensitive and are used as replaceAll patterns. Null yields the empty
     * string.
     */
    protected String wrapExpression(String value)
    {
        if (value == null)
        {
            return ""; //$NON-NLS-1$
        }
        //add wrapping for some operator
        String newValue = value;
        String strNew = "\n"; //$NON-NLS-1$
        String[] strOperator = { "OR ","or ","AND ","and " }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        for (int i = 0; i < strOperator.length ; i++)
        {
          newValue = newValue.replaceAll(strOperator[i], strNew + strOperator[i]);
        }
        return newValue;
    }

    /**
     * Removes only the two-character "\r\n" sequence; a lone '\r' or '\n' stays. value must not be
     * null.
     */
    protected String unWrapExpression(String value)
    {
        return value.replaceAll("\r\n", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Compares by identity, not equals. Every item on one level is checked before any children, so
     * a match nearer the top wins. Null items give null.
     */
    public static TreeItem getItemForElement(TreeItem[] items, Object obj) {
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].getData() == obj) {
                  return items[i];
                }
            }
            for (int i = 0; i < items.length; i++) {
                if (items[i].getItemCount() > 0 ) {            
                      TreeItem result = getItemForElement(items[i].getItems(), obj);
                      if(result != null) {
                          return result;
                      }
                }
            }
        } else {
          return null;
        }
        return null;
    }
    
    /**
     * The days, hours and minutes values must be non-null; they fill the RECURRING_TIME message in
     * that order.
     */
    public static String convertTimeIntervalsToString(TimeIntervalsType times) {
    	String days = times.getDays().toString();
    	String hours = times.getHours().toString();
    	String minutes = times.getMinutes().toString();
    	return Messages.getString("RECURRING_TIME", new String[] { days, hours, minutes});
    }
    
	/**
	 * Counts only direct children of element whose id equals id. With inclusive true, the id is
	 * unique when exactly one child holds it; with false, when none does. A null element counts
	 * zero, so only the non-inclusive check passes.
	 */
	public static boolean isUniqueId(String id, NamedElementType element, boolean inclusive) {
		int count = 0;
		if (element != null ) {
			for (Iterator iterator = element.eContents().iterator(); iterator.hasNext();) {
				EObject eObject = (EObject) iterator.next();
				if (eObject instanceof NamedElementType) {
					String elementId = ((NamedElementType)eObject).getId();
					if (elementId != null && elementId.equals(id)) {
            count++;
          }
				}
			}
		}
		return (inclusive && count == 1) || (!inclusive && count == 0);
	}
	
	/**
	 * Every entry must be a NamedElementType or a ClassCastException is thrown. Ids come back in
	 * list order, nulls included.
	 */
	public static List getIds(List elements) {
		List ids = new ArrayList(elements.size());
		NamedElementType current;
		for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
			current = (NamedElementType) iterator.next();
			ids.add(current.getId());
		}
		return ids;
	}
	
	/**
	 * Spaces become underscores before the NCName conversion. If the converted base is taken, the
	 * first free suffix from _1 upward is used: with base "Order" and ids holding "Order" and
	 * "Order_1", the result is "Order_2".
	 */
	public static String genId(List ids, String name) {
		String nameWithoutSpaces = name.replaceAll(" ", "_");
		String baseId = NCNameConverter.stringToNcname(nameWithoutSpaces);
		String result;
		if(ids.contains(baseId)) {			
			result = privateGenId(ids, baseId, 1);
		} else {
			result = baseId;
		}
		return result;
	}

	/**
	 * Recurses once per taken suffix, so the depth grows with the run of suffixes already in use.
	 */
	private static String privateGenId(List ids, String baseName, int suffix) {
		StringBuilder builder = new StringBuilder();
		builder.append(baseName);
		builder.append("_"); //$NON-NLS-1$
		builder.append(suffix);
		String generatedId = builder.toString();
		if (ids.contains(generatedId)) {
			generatedId= privateGenId(ids, baseName, suffix + 1);
		}
		return generatedId;
	}
	
	/**
	 * Anything Double.valueOf accepts counts, including "NaN", "Infinity", "1e3" and surrounding
	 * whitespace. A null token throws NullPointerException instead of returning false.
	 */
	public static boolean isNumeric(String token) {
		try {
            Double.valueOf(token);
        } catch (NumberFormatException e) {
                return false;
        }
		return true;
	} 
	
	/**
	 * When the SWT win32 flag is true, each '&' is doubled, because SWT reads a single '&' in a
	 * label as a mnemonic marker and shows "&&" as one ampersand. "R&D" becomes "R&&D". Otherwise
	 * the name is returned unchanged.
	 */
	public static String convertPartName(String name) {
		String converted = name;
		String osClassName = "org.eclipse.swt.internal.win32.OS";
		Class cls;
		try {
			// The check goes through reflection, so this runs without the win32 SWT classes
			// present. A missing class or field leaves the name as it is.
			cls = Class.forName(osClassName);
			String fieldName = "IsWinNT";
			boolean isWindow = false;
			Field field = cls.getField(fieldName);
			if(field.getType().isPrimitive() && field.getType().getName().equals("boolean")){
				// The field is static, so the argument to getBoolean is ignored.
				isWindow = field.getBoolean(cls);
				if(isWindow && name.indexOf("&") > -1) {
					// The tokenizer also returns the delimiters, so each '&' arrives as its own
					// token and gets a second one appended.
					StringTokenizer tokenizer = new StringTokenizer(name, "&", true);
					StringBuffer buffer = new StringBuffer();
					while (tokenizer.hasMoreTokens()) {
						String token = tokenizer.nextToken();
						buffer.append(token);
						if(token.equals("&")){
							buffer.append("&");
						}
					}
					converted = buffer.toString();
				} else {
					converted = name;
				}
			}
		} catch (ClassNotFoundException e) {
			converted = name;
		}  catch (NoSuchFieldException e) {
			converted = name;
		} catch (IllegalAccessException e) {
			converted = name;
		} 
		
		return converted;
	}
	
	/**
	 * Anything other than a metric or KPI gives the empty string. A null type throws when its
	 * local part is read.
	 */
	public static String getType(Object element) {
		String type = "";
		 if (element instanceof BaseMetricType) {
			QName qName = (QName) ((BaseMetricType)element).getType();
		    String part = qName.getLocalPart();
		    type = part;	    	
	    } else if (element instanceof KPIType) {
	    	QName qname = (QName) ((KPIType)element).getType();
	    	type = qname.getLocalPart();
	    }
		return type;
	}
	
	/**
	 * Returns "key" for a metric that is part of the key and otherwise a key by type. Anything
	 * unmatched gets "metric", including objects that are not metrics at all.
	 */
	public static String getMetricImageKey(Object element) {
		String type = "metric";
		 if (element instanceof MetricType) {
			 if(((MetricType) element).isIsPartOfKey()){
				 type = "key";
			 }
	    } else if (element instanceof CounterType) {
	    	type = "counter";
	    } else if (element instanceof StopwatchType) {
	    	type = "stopwatch";
	    }
		return type;
	}
	
	/**
	 * Recomputes every column image of every row; a disposed table is left alone.
	 */
	public static void updateTableColumnImage(ITableLabelProvider provider, Table table){
		if(table.isDisposed()) return;
		TableItem[] items = table.getItems();
		int columnsToLoop = table.getColumnCount();
		for (int i=0; i<items.length; i++) {
			Object data = items[i].getData();
			Image[] images = new Image[columnsToLoop];
			for (int j=0; j<columnsToLoop; j++) {
				images[j] = provider.getColumnImage(data, j);
			}
			items[i].setImage(images);
		}
	}
	
	/**
	 * For a Tree, the column count comes from the tree and overrides the argument; for a TreeItem,
	 * the passed count is used. The walk recurses through all descendants. Items with null data
	 * get all-null images, and any other obj is ignored.
	 */
	public static void updateTreeColumnImage(ITableLabelProvider provider, Object obj, int columnCount){
		TreeItem[] items = null;
		if(obj instanceof Tree){
			items = ((Tree)obj).getItems();
			columnCount = ((Tree)obj).getColumnCount();
		}else if( obj instanceof TreeItem ){
			items = ((TreeItem)obj).getItems();
		}
		if(items!=null && items.length!=0){
			for (int i=0; i<items.length; i++) {
				Object data = items[i].getData();
				Image[] images = new Image[columnCount];
				for (int j=0; j<columnCount; j++) {					
					if(data!=null){
						images[j] = provider.getColumnImage(data, j);
					}
				}
				items[i].setImage(images);
				updateTreeColumnImage(provider, items[i],columnCount);
			}
		}
	}
	
	/** Get element image, with overlays that illustrate child element count (based on xsd:element's maxOccurs and minOccurs attributes)
	 *  
	 *  Match cases:
	 *  min max
	 *  1   1 -> no overlay (ordinary field)
	 *  0   1 -> 0..1 Zero to one
	 *  0   * -> 0..* Zero to unbounded
	 *  1   * -> 1..* One to unbounded
	 *  0   n -> 0..n Zero to n
	 *  1   n -> 1..n One to n
	 *  
	 *  n   * -> n..* n+
	 *  n   m -> n..m n to m
	 * @param elem the element declaration
	 * @return the element image, with an overlay where one applies
	 */
  public static Image getElementImage(XSDElementDeclaration elem){
    // Get the image based on whether min and max occurs are set and what values they have
    Image img = EditorPlugin.getDefault().getImage("XsdElement");
    // The attributes are tested on the DOM element, so only an explicitly written minOccurs or
    // maxOccurs counts. The values themselves come from the particle, and the container must be an
    // XSDParticle.
    Element e = elem.getElement();
    boolean hasMinOccursAttr = e.hasAttribute("minOccurs");
    boolean hasMaxOccursAttr = e.hasAttribute("maxOccurs");
    if( hasMinOccursAttr ){
    	 // min attribute
    	int minOccurs = ((XSDParticle)elem.getContainer()).getMinOccurs();
    	// based on min attribute value
    	if ( minOccurs == 0 ){
    		if( hasMaxOccursAttr ){
    			int maxOccurs = ((XSDParticle)elem.getContainer()).getMaxOccurs();
    			// A maxOccurs below 1 falls into the last branch, which shows the unbounded
    			// overlay.
    			if( maxOccurs == 1)
    				// 0..1
    				img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayZeroToOne", IDecoration.TOP_RIGHT);
    			else if (maxOccurs > 1 )
    				// 0..n
    				img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayZeroToN", IDecoration.TOP_RIGHT);
    			else 
    				// 0..*
    				img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayZeroToUnbounded", IDecoration.TOP_RIGHT);
    		} else 
    			// Has no "maxOccurs" attribute - maxOccurs is 1
    			img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayZeroToOne", IDecoration.TOP_RIGHT);
    	} else if (minOccurs == 1){
    		// min attribute = 1
    		if( hasMaxOccursAttr ){
    			int maxOccurs = ((XSDParticle)elem.getContainer()).getMaxOccurs();
    			if (maxOccurs == 1){
      			// "1..1" - exists-type
    				// do nothing
    			} else if  (maxOccurs > 1) {
      			// "1..n"
    					img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayOneToN", IDecoration.TOP_RIGHT);
    			} else 
    					// "1..*"
            img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayOneToUnbounded", IDecoration.TOP_RIGHT);    					
    		}
    		// Has no "maxOccurs" attribute - maxOccurs == minOccurs == 1
    	}
    	else if (minOccurs > 1) {
	   	 // min attribute value > 1
    			if( hasMaxOccursAttr ){
        	int maxOccurs = ((XSDParticle)elem.getContainer()).getMaxOccurs();
        	// With minOccurs above 1, any maxOccurs not above 1 shows the unbounded overlay.
        	if (maxOccurs > 1 ) {	
        		// "n..m"
        		img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayNToM", IDecoration.TOP_RIGHT);
        	} else 
        		// "n..*"
        		img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayNToUnbounded", IDecoration.TOP_RIGHT);
        }
        	// No maxOccurs attribute 
        	// Impossible case
        	// (min > max = 1 - throws Exception while parsing)
    	}
    	// Impossible case - minOccurs < 0
    }  else  if ( hasMaxOccursAttr ) {
    			// Without a minOccurs attribute the minimum is 1, so these cases mirror the 1..n
    			// branches above.
    			int maxOccurs = ((XSDParticle)elem.getContainer()).getMaxOccurs();
   	 	if (maxOccurs == 1){
   			// "1..1" - exists-type
				// No image
  			} else  if  (maxOccurs > 1) {
    			// "1..n"
				img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayOneToN", IDecoration.TOP_RIGHT);
  			} else 
  					// "1..*"
          img = EditorPlugin.getDefault().getOverlayImage("XsdElement", "XsdElementOverlayOneToUnbounded", IDecoration.TOP_RIGHT);    					  		
  		}
  			// Has no "maxOccurs" or "minOccurs" attributes
  			// No image
    return img;
	}
  
  public static String getCurrentCalendarType() {
    String currentCalendarType = "@calendar=gregorian"; //$NON-NLS-1$
	if (EditorPlugin.hasWID()) {
      if (Platform.getBundle("com.ibm.wbit.visual.utils") != null) { //$NON-NLS-1$
        IPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ibm.wbit.visual.utils"); //$NON-NLS-1$
        if (store != null) {
          currentCalendarType = store.getString("calendarType"); //$NON-NLS-1$
          if (currentCalendarType == null) {
            currentCalendarType = "@calendar=gregorian"; //$NON-NLS-1$
          }
        }
      }
      return currentCalendarType;
    }
    else {
      return EditorPlugin.getDefault().getPreferenceStore().getString("calendarType"); //$NON-NLS-1$
    }
  }
  
  /**
   * Picks the same store as getCurrentCalendarType, so writes land where reads come from.
   */
  public static IPreferenceStore getCurrentCalendarPreferenceStore() {
    if (EditorPlugin.hasWID() && Platform.getBundle("com.ibm.wbit.visual.utils") != null) { //$NON-NLS-1$
        return new ScopedPreferenceStore(new InstanceScope(), "com.ibm.wbit.visual.utils"); //$NON-NLS-1$
    }
    else {
        return EditorPlugin.getDefault().getPreferenceStore(); 
    }
  }
  
  public static com.ibm.icu.util.Calendar getCalendar() {
    com.ibm.icu.util.Calendar cal = CalendarFactory.createCalendar(getCurrentCalendarType()); 
    return cal;
  }
  
  /**
   * A stored 0 means unset and is replaced by the locale's first day of week. Other stored values
   * are range-checked only in getCurrentCalendar.
   */
  public static int getCurrentFirstDayOfWeek() {
    if (EditorPlugin.hasWID() && Platform.getBundle("com.ibm.wbit.visual.utils") != null) { //$NON-NLS-1$
        IPreferenceStore store = new ScopedPreferenceStore(new InstanceScope(), "com.ibm.wbit.visual.utils"); //$NON-NLS-1$
        if (store != null) {
          int fdow = store.getInt("firstDayOfWeek"); //$NON-NLS-1$
          if (fdow == 0) {
            fdow = com.ibm.icu.util.Calendar.getInstance(getCurrentULocale()).getFirstDayOfWeek();
          }
          return fdow;
        }
      }
    int fdow = EditorPlugin.getDefault().getPreferenceStore().getInt("firstDayOfWeek"); //$NON-NLS-1$
    if (fdow == 0) {
      fdow = com.ibm.icu.util.Calendar.getInstance(getCurrentULocale()).getFirstDayOfWeek();
    }
    return fdow;
  }

  public static ULocale getCurrentULocale() {
    return new ULocale(getCurrentCalendarType());
  }
  
  public static com.ibm.icu.util.Calendar getCurrentCalendar() {
    String type = getCurrentCalendarType();
    int fdow = getCurrentFirstDayOfWeek();
    com.ibm.icu.util.Calendar cal = null;
    if (type != null) {
      cal = com.ibm.icu.util.Calendar.getInstance(new ULocale(type));      
    }
    else {
      cal = com.ibm.icu.util.Calendar.getInstance();
    }
    
    // check this value is valid, if not leave "getInstance" default
    if (fdow >= com.ibm.icu.util.Calendar.SUNDAY && fdow <= com.ibm.icu.util.Calendar.SATURDAY) {
      cal.setFirstDayOfWeek(fdow);
    }
    return cal; 
  }
  
  public static boolean isGregorianCalendar() {
    // This is an exact string match, so a type with extra keywords counts as non-Gregorian.
    if ("@calendar=gregorian".equals(getCurrentCalendarType())) { //$NON-NLS-1$
      return true;
    }
    else {
      return false;
    }
  }
  
  //Convert UI String to Date
  //Returns null when the current calendar is Gregorian
  //The format string decides whether the String contains a time portion or not
  // For example string may be in format "2006-08-03" if time is not included and format parameter must be like "yyyy-MM-dd" in this case
  // or string may be in format "2006-08-03T14:45:00+0400" if time is included and format parameter must be like"yyyy-MM-dd'T'HH:mm:ssZ"
  public static Date convertStringToDate(String dateStr, String format) throws ParseException {
    Date date = null;
    com.ibm.icu.util.Calendar calendar = getCurrentCalendar();
    
    // instanceof also matches calendars that subclass the ICU GregorianCalendar. Callers must
    // handle the null result.
    if (calendar instanceof com.ibm.icu.util.GregorianCalendar)
    	// default calendar - do not use any nonGregorian format patterns
    	return date;
    	
    DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
    SimpleDateFormat formatter = new SimpleDateFormat(format, symbols);
    formatter.setCalendar(calendar);
    
    //Date should always be in the same timezone as the calendar
    formatter.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(calendar.getTimeZone().getID()));
    
    try {
      date = formatter.parse(dateStr);
    } catch (ParseException e) {
    	String infoType;
        infoType = "date"; //$NON-NLS-1$
        // Only a format ending in "HH:mm:ss" is reported as dateTime; one ending in "Z" is
        // reported as a date.
        if (format.endsWith("HH:mm:ss")) { //$NON-NLS-1$
          infoType = "dateTime"; //$NON-NLS-1$
        }
        MessageDialog.openError(getActiveShell(), Messages.getString("ERROR_DIALOG_TITLE"), //$NON-NLS-1$
          Messages.getString("DATA_FORMAT_ERROR", new String[] { dateStr, Messages.getString(infoType)})); //$NON-NLS-1$ //$NON-NLS-2$
       // The dialog has already been shown, and the exception still reaches the caller.
       throw e;
    }
      
    return date;
  }

//Convert UI String to Date
//Format of String is time-enabled format 
//For example string may be in format "2006-08-03T14:45:00+0400" 
//  parameter must be like"yyyy-MM-dd'T'HH:mm:ssZ"
 public static Date convertStringToAllDate(String dateStr, String format) throws ParseException {
   // Unlike convertStringToDate, this also parses with a Gregorian calendar and never shows a
   // dialog.
   Date date = null;
   com.ibm.icu.util.Calendar calendar = getCurrentCalendar();
   
       DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
   SimpleDateFormat formatter = new SimpleDateFormat(format, symbols);
   formatter.setCalendar(calendar);
   
   //Date should always be in the same timezone as the calendar
   formatter.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(calendar.getTimeZone().getID()));
   
   try {
     date = formatter.parse(dateStr);
   } catch (ParseException e) {
       String infoType = "date"; //$NON-NLS-1$
       if (format.endsWith("HH:mm:ss")) { //$NON-NLS-1$
         infoType = "dateTime"; //$NON-NLS-1$
       }
      throw e;
   }
     
   return date;
 }

//Convert UI String to Date without showing an error message; the parse exception is rethrown
//Returns null when the current calendar is Gregorian
//The format string decides whether the String contains a time portion or not
//For example string may be in format "2006-08-03" if time is not included and format parameter must be like "yyyy-MM-dd" in this case
//or string may be in format "2006-08-03T14:45:00+0400" if time is included and format parameter must be like"yyyy-MM-dd'T'HH:mm:ssZ"
public static Date convertStringToDateNoErrorMessage(String dateStr, String format) throws ParseException {
  Date date = null;
  com.ibm.icu.util.Calendar calendar = getCurrentCalendar();
  
  	if (calendar instanceof com.ibm.icu.util.GregorianCalendar)
  		// Default calendar - do not use any nonGregorian format patterns
  		return date;
  
      DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
  SimpleDateFormat formatter = new SimpleDateFormat(format, symbols);
  formatter.setCalendar(calendar);
  
  //Date should always be in the same timezone as the calendar
  formatter.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(calendar.getTimeZone().getID()));
  
  //do not display an error message
  try {
    date = formatter.parse(dateStr);
  } catch (ParseException e) {
      String infoType = "date"; //$NON-NLS-1$
      if (format.endsWith("HH:mm:ss")) { //$NON-NLS-1$
        infoType = "dateTime"; //$NON-NLS-1$
      }
      throw e;
  }
  
  //check for too long dates; the quotes of 'T' and 'Z' are not counted, and an unquoted Z pattern is a five-character offset
 int i = format.length();
 // For "yyyy-MM-dd" the limit stays 10, so "2006-08-031" is rejected here even after a successful
 // parse.
 if ( format.indexOf( 'T' ) != -1 )
      i -= 2;
  
  if ( format.indexOf( "'Z'" ) != -1 )
    i -= 2;
  else if ( format.indexOf( 'Z' ) != -1 )
    i += 4;
  
  if (dateStr.length() > i)
      throw new ParseException("Time stamp is too long", 0);
      
  return date;
}
  
  //Convert a Date to a String with the given format
  // For example string may be in format "2006-08-03" if format parameter is like "yyyy-MM-dd"
  // or string may be in format "2006-08-03T14:45:00+0400" if format parameter is like"yyyy-MM-dd'T'HH:mm:ssZ"
  public static String convertDateToGregorianString(Date date, String format) {
    // No calendar or time zone is set on this formatter; only the symbols come from the calendar
    // built here. "calendarType" is used as a literal locale id.
    com.ibm.icu.util.Calendar calendar = com.ibm.icu.util.Calendar.getInstance(new ULocale("calendarType")); //$NON-NLS-1$
    DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
    SimpleDateFormat greg = new SimpleDateFormat(format, symbols);

    return greg.format(date);
  }
  
  
  //Convert a calendar to a string in the current calendar system
  //The time zone of the calendar that is passed in is used for formatting
  public static String convertCalendarToString(Calendar cal, String format) {
    com.ibm.icu.util.Calendar calendar = getCurrentCalendar();
    DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
    SimpleDateFormat formatter = new SimpleDateFormat(format, symbols);
    // Java and ICU time zones are different types, so the zone passes across by its id.
    formatter.setCalendar(calendar);    
    
    //Use the timezone saved in the calendar that was passed in
    formatter.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(cal.getTimeZone().getID()));
    
    return formatter.format(cal.getTime());
  }
  
  //Convert an ICU Calendar to a string in its own time zone
  public static String convertICUCalendarToString(com.ibm.icu.util.Calendar cal, String format) {
    // Formats in the calendar system and zone of cal itself.
    DateFormatSymbols symbols = new DateFormatSymbols(cal, cal.getLocale(ULocale.ACTUAL_LOCALE));
    SimpleDateFormat formatter = new SimpleDateFormat(format, symbols);
    formatter.setCalendar(cal);
    formatter.setTimeZone(cal.getTimeZone());
    return formatter.format(cal.getTime());
  }
  
  //Default date expression for the current day, e.g. date('2006-08-03-04:00')
  public static String getDefaultDateString() {
    Calendar gregCal = new GregorianCalendar();    
    gregCal.setTimeZone(TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
   
    com.ibm.icu.util.Calendar calendar = getCurrentCalendar();
    DateFormatSymbols symbols = new DateFormatSymbols(calendar, calendar.getLocale(ULocale.ACTUAL_LOCALE));
    
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'Z", symbols); //$NON-NLS-1$
    sdf.setCalendar(calendar);
    sdf.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
    // The date is rendered in the current calendar system but in the default zone.
    String s = sdf.format(gregCal.getTime());
 
    // "yyyy-MM-dd'T'Z" prints something like "2006-08-03T-0400", so the zone starts at index 11
    // when the date part is 10 characters. A five-character "-0400" becomes "-04:00", and cutting
    // at the 'T' gives "date('2006-08-03-04:00')".
    String timeZone = s.substring(11);
    
    //the format of the timezone string that is returned will be something like "-0400", we want it to be -04:00 (so we can paste it directly into
	//into the string
    if ( timeZone.length() == 5 ) {
    	timeZone = ( timeZone.substring( 0, 3 ) ) + ":" + ( timeZone.substring( 3 ) ); //$NON-NLS-1$
    }
   
    s = s.substring( 0, s.indexOf( 'T' ) ) + timeZone;
    
    return "date('" + s + "')";  //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  //Default dateTime expression for the current time, e.g. dateTime('2006-08-03T14:45:00-04:00')
  public static String getDefaultDateTimeString() {
    Calendar gregCal = new GregorianCalendar();    
    gregCal.setTimeZone(TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
   
    com.ibm.icu.util.Calendar currentCal = getCurrentCalendar();
    DateFormatSymbols symbols = new DateFormatSymbols(currentCal, currentCal.getLocale(ULocale.ACTUAL_LOCALE));
    
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", symbols); //$NON-NLS-1$
    sdf.setCalendar(currentCal);
    sdf.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
    String s = sdf.format(gregCal.getTime());
  
    // "yyyy-MM-dd'T'HH:mm:ss" fills the first 19 characters, so the zone starts there.
    // "2006-08-03T14:45:00-0400" becomes "2006-08-03T14:45:00-04:00".
    String timeZone = s.substring(19);
    //the format of the timezone string that is returned will be something like "-0400", we want it to be -04:00 (so we can paste it directly into
	//into the string
    if ( timeZone.length() == 5 ) {
    	timeZone = ( timeZone.substring( 0, 3 ) ) + ":" + ( timeZone.substring( 3 ) ); //$NON-NLS-1$
    }
    
    s = s.substring( 0, 19) + timeZone;
    
    return "dateTime('" + s + "')"; //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  //Default time expression for the current time, e.g. time('14:45:00-04:00')
  public static String getDefaultTimeString() {
    Calendar gregCal = new GregorianCalendar();    
    gregCal.setTimeZone(TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
    
    com.ibm.icu.util.Calendar currentCalendar = getCurrentCalendar();
    DateFormatSymbols symbols = new DateFormatSymbols(currentCalendar, currentCalendar.getLocale(ULocale.ACTUAL_LOCALE));
    
    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ssZ", symbols); //$NON-NLS-1$
    formatter.setCalendar(currentCalendar);
    formatter.setTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(gregCal.getTimeZone().getID()));
    
    String s = formatter.format(gregCal.getTime());
    
    // "HH:mm:ss" fills the first 8 characters, so "14:45:00-0400" becomes "14:45:00-04:00".
    String timeZone = s.substring(8);
  
    //the format of the timezone string that is returned will be something like "-0400", we want it to be -04:00 (so we can paste it directly into
	//into the string
    if (timeZone.length() == 5) {
    	timeZone = (timeZone.substring(0, 3)) + ":" + (timeZone.substring(3)); //$NON-NLS-1$
    }
    
    s = s.substring(0, 8) + timeZone;
    
    return "time('" + s + "')";  //$NON-NLS-1$ //$NON-NLS-2$

  }
  
	/**
	 * The display has no active shell when no application window has focus; the workbench windows
	 * then supply a parent. This must run on the UI thread, and the first-window fallback expects
	 * at least one workbench window to exist.
	 */
	public static Shell getActiveShell()
	{
		Shell sh = Display.getDefault().getActiveShell();

		if (sh == null) {
			if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null)
				 sh = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell();
			else
			  sh = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();	      
		}
		
		return sh;
	}

}
