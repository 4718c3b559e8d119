/*
 * Formats and parses numbers, currency amounts, percentages, dates, times, date-times and
 * millisecond durations for one locale, calendar system and time zone. It uses ICU formatters that
 * the constructor builds once and keeps in fields. The constructor resolves the zone first, then
 * the calendar, then the number and date formatters, because getCalendar and the date formatters
 * read the fields set before them. Later setters for time zone, currency locale and calendar
 * rebuild or adjust those same fields, so every format and parse call sees the change. Duration
 * labels come from a locale resource bundle, and formatValue(Object, int) routes typed values to
 * the matching format method.
 */
package com.ibm.wbimonitor.ute;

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
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Locale, calendar and time zone aware formatting of values.
 */
public class Formatter {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
    // Calendar Systems
    public static final String DEFAULT_CALENDAR = "gregorian";
    /**
     * getCalendar matches these strings ignoring case; islamic_civil selects IslamicCalendar.
     */
    public static final String CHINESE_CALENDAR = "chinese";
    public static final String GREGORIAN_CALENDAR = "gregorian";
    public static final String HEBREW_CALENDAR = "hebrew";
    public static final String ISLAMIC_CALENDAR = "islamic_civil";
    public static final String JAPANESE_CALENDAR = "japanese";
    public static final String BUDDHIST_CALENDAR = "buddhist";
    /**
     * The constructor and setLocale load the bundle under this base name; it must hold the
     * duration label keys read by formatDuration, or getString throws MissingResourceException.
     */
    private static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.ute.ute_webui_resource";
    private static Logger logger = Logger.getLogger(Util.class.getName());
    private static String clazz = "Formatter";

    /**
     * Zone applied to all three date formatters; setTimeZone keeps this field and the formatters
     * in step.
     */
    private TimeZone                fICUTimeZone = null;
    private Locale                  fLocale = null;
    private int                     fDateStyle = DateFormat.MEDIUM;
    private int                     fTimeStyle = DateFormat.MEDIUM;
    /**
     * Locale whose currency fCurrencyFormat shows; it starts equal to fLocale, and setLocale keeps
     * it and applies it again.
     */
    private Locale                  fCurrencyLocale = null;
    private Calendar                fCalendar = null;
    private NumberFormat            fNumberFormat = null;
    private NumberFormat            fCurrencyFormat = null;
    private NumberFormat            fPercentageFormat = null;
    private DateFormat              fDateFormat = null;
    private DateFormat              fTimeFormat = null;
    private DateFormat              fDateTimeFormat = null;
    private ResourceBundle          fResource = null;
    /**
     * Single Date reused by formatDate, formatTime and formatDateTime; each sets its millisecond
     * value just before formatting, so no Date is allocated per call.
     */
    private Date                    fDate = new Date();
	
    
    public Formatter(Locale locale) {
        // Uses the default zone ID as reported by ICU and the locale's default calendar.
        this(locale, DEFAULT_CALENDAR, TimeZone.getDefault().getID());
    }

    public Formatter(Locale locale, String calendar) {
        this(locale, calendar, TimeZone.getDefault().getID());
    }

    public Formatter(Locale locale, String calendar, String timeZone) {
        String method = "Formatter";
        fLocale = locale;
        
        // Load the resource bundle
        fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);
        
        fCurrencyLocale = fLocale;
        
        // initialize the properties
        fICUTimeZone = TimeZone.getTimeZone(timeZone);
        // Must follow the zone assignment above, because the Chinese branch of getCalendar passes
        // fICUTimeZone, which would still be null if the order were swapped.
        fCalendar = getCalendar(calendar);
        
        fNumberFormat = NumberFormat.getInstance(fLocale);
        fPercentageFormat = NumberFormat.getPercentInstance(fLocale);
        fCurrencyFormat = NumberFormat.getCurrencyInstance(fLocale);
        
           // Each date formatter is built with the chosen calendar and MEDIUM style, then given
           // the zone explicitly.
           fDateFormat = DateFormat.getDateInstance(fCalendar, fDateStyle, fLocale); 
           fDateFormat.setTimeZone(fICUTimeZone);
        fTimeFormat = DateFormat.getTimeInstance(fCalendar, fDateStyle, fLocale); 
           fTimeFormat.setTimeZone(fICUTimeZone);
        fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle, fTimeStyle, fLocale); 
           fDateTimeFormat.setTimeZone(fICUTimeZone);

        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "++ New Formatter");
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "   locale:   "+fLocale.toString());
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "   Calendar: "+fCalendar);
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "   Timezone: "+fICUTimeZone.toString());
    }
    
    public void setTimeZone(String tz) {
        // ICU resolves the ID, and the result is pushed to all three date formatters; the number
        // formatters are unaffected.
        setTimeZone(TimeZone.getTimeZone(tz));
    }
    
    private void setTimeZone(TimeZone tz) {
        fICUTimeZone = tz;
        fDateFormat.setTimeZone(fICUTimeZone);
        fDateTimeFormat.setTimeZone(fICUTimeZone);
        fTimeFormat.setTimeZone(fICUTimeZone);
    }
    
    public static String [] getAvailableTimeZoneIDs() {
        // Lists IDs from the JDK time zone class, not the ICU one used elsewhere here.
        return java.util.TimeZone.getAvailableIDs();
    }
    
    public static String getTimeZoneDisplayName(String id, Locale locale) {
        TimeZone tz = TimeZone.getTimeZone(id);
        // Gives the long standard-time name (daylight flag false), localised for the given locale.
        return tz.getDisplayName(false, TimeZone.LONG, locale);
    }
        
    public static String getTimeZoneDisplayName(String id) {
        Locale locale = null;
        TimeZone tz = TimeZone.getTimeZone(id);
        // Gives the display name in the default locale; the locale variable above plays no part.
        return tz.getDisplayName(); 
    }
    
    public String formatValue(double value) {
        String method = "formatValue";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting value");
        return fNumberFormat.format(value);
    }
    
    public double parseValue(String value) {
        double ret = 0;
        try {
            // A failed parse returns 0, which callers cannot tell apart from a real zero.
            ret = fNumberFormat.parse(value).doubleValue();
        } catch (ParseException pe) {
            // unparseable input yields 0
        }
        return ret;
    }
   
    public String formatCurrency(double value) {
        String method = "formatCurrency";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting currency 1");
        return fCurrencyFormat.format(value);
    }
    
    public String formatCurrency(double value, String code) {
        String method = "formatCurrency";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting currency 2");
        // A new formatter per call leaves fCurrencyFormat untouched; the locale supplies grouping
        // and decimal symbols while code picks the currency.
        NumberFormat format = NumberFormat.getCurrencyInstance(fLocale);
        format.setCurrency(Currency.getInstance(code));
        return format.format(value);
    }
    
    public double parseCurrency(String value) {
        double ret = 0;
        try {
            // Parses against the currency currently set on fCurrencyFormat; failure yields 0.
            ret = fCurrencyFormat.parse(value).doubleValue();
        } catch (ParseException pe) {
            // unparseable input yields 0
        }
        return ret;
    }
    
    public String formatPercentage(double value) {
        String method = "formatPercentage";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting percent");
        // The percent format multiplies by 100, so 0.25 is rendered as 25 percent in the locale's
        // style.
        return fPercentageFormat.format(value);
    }
    
    public double parsePercentage(String value) {
        double ret = 0;
        try {
            // Parsing scales the other way, so text such as 45% gives 0.45; failure yields 0.
            ret = fPercentageFormat.parse(value).doubleValue();
        } catch (ParseException pe) {
            // unparseable input yields 0
        }
        return ret;
    }

    public String formatDuration(long value) {
        String method = "methodName ";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting duration");
        String qualDay = fResource.getString("formatter.label.durationDay");
        String qualHour = fResource.getString("formatter.label.durationHour");
        String qualMin = fResource.getString("formatter.label.durationMin");
        String qualSec = fResource.getString("formatter.label.durationSec");
        // Separator text from the bundle plus a trailing space, placed between units by addSep.
        String sep = fResource.getString("formatter.lebel.durationSep") + " ";
        
        // Milliseconds become fractional seconds; any part below one second is dropped later.
        double seconds = (double)value / 1000.0;
        
        // Append the time to the buffer
        StringBuffer str = new StringBuffer();
        double remainder = seconds;

        // Worked example: 90061000 ms is 90061 s, and 90061 >= 86400 gives 1 day, leaving 3661 s.
        // That gives 1 hour, leaving 61 s, which gives 1 minute and 1 second, joined by the
        // separator.
        if(remainder >= (60*60*24)) {           // seconds to days
            // The unit count is truncated to an int and passed through formatValue, so it gets the
            // locale's digits and grouping.
            str.append(formatValue( (int) (remainder / (60*60*24))) ).append(" ").append(qualDay);
        }
        
        remainder = remainder % (60*60*24);     // Remove days
        // A remainder of 0 (whole days) adds nothing more; negative input fails every test and
        // returns an empty string.
        if(remainder > 0) {
            if(remainder >= (60*60)) {              // seconds to hours
                addSep(str,sep).append(formatValue( (int) (remainder / (60*60))) ).append(" ").append(qualHour);
            }
    
            remainder = remainder % (60*60);        // Remove hours from the rest 
            if(remainder > 0) {
                if(remainder >= (60)) {             // Seconds to minutes
                    addSep(str,sep).append(formatValue( (int) (remainder / (60))) ).append(" ").append(qualMin);
                }
    
                remainder = remainder % (60);       // Remove minutes from the rest
                // Sub-second leftovers are left out, so an input under 1000 ms yields an empty
                // string.
                if(remainder >= 1) {
                    addSep(str,sep).append(formatValue( (int) (remainder) )).append(" ").append(qualSec);
                }
            }
        }
        return str.toString();
    }
    
    private StringBuffer addSep(StringBuffer str, String sep) {
        // Adds the separator only after some unit has been written, so the first unit has no
        // separator in front.
        if(str.length() > 0) str.append(sep);
        return str;
    }

    public String formatDate(long date) {
        String method = "formatDate";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting date");
        // Overwrites the shared fDate, then formats it with the zone-aware date formatter.
        fDate.setTime(date);
        return fDateFormat.format(fDate);
    }
    
    public Date parseDate(String value) {
        Date ret = null;
        try {
            // Text must match the MEDIUM date pattern of the current locale and calendar;
            // otherwise the result is null.
            ret = fDateFormat.parse(value);
        } catch (ParseException pe) {
            // unparseable input yields null
        }
        return ret;
    }
   
    public String formatTime(long value) {
        String method = "formatTime";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting time");
        fDate.setTime(value);
        return fTimeFormat.format(fDate);
    }
    
    public Date parseTime(String value) {
        Date ret = null;
        try {
            // Expects text in the time pattern; the result is null on failure.
            ret = fTimeFormat.parse(value);
        } catch (ParseException pe) {
            // unparseable input yields null
        }
        return ret;
    }

    public String formatDateTime(long value) {
        String method = "formatDateTime";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting date time");
        fDate.setTime(value);
        return fDateTimeFormat.format(fDate);
    }
    
    public Date parseDateTime(String value) {
        Date ret = null;
        try {
            // Expects the combined date and time pattern; the result is null on failure.
            ret = fDateTimeFormat.parse(value);
        } catch (ParseException pe) {
            // unparseable input yields null
        }
        return ret;
    }

    /**
     * @param currencyLocale The currencyLocale to set.
     */
    public void setCurrencyLocale(Locale currencyLocale) {
        fCurrencyLocale = currencyLocale;
        // Only the currency of the existing formatter changes, and its number pattern still comes
        // from fLocale. Currency.getInstance picks the currency of the given locale's country.
        fCurrencyFormat.setCurrency(Currency.getInstance(fCurrencyLocale));
    }

    private void setLocale(Locale newLocale) {        
        fLocale = newLocale;
        
        // Load the resource bundle
        fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);        
        // Number formatters are rebuilt for the new locale, which discards any currency set on the
        // old instance.
        fNumberFormat = NumberFormat.getInstance(fLocale);
        fPercentageFormat = NumberFormat.getPercentInstance(fLocale);        
        fCurrencyFormat = NumberFormat.getCurrencyInstance(fLocale);
        // Must come after the currency formatter is rebuilt, because it changes fCurrencyFormat;
        // it applies the earlier chosen currency locale to the new formatter.
        setCurrencyLocale(fCurrencyLocale);
        
        // The date formatters are rebuilt with the stored calendar and styles under the new
        // locale.
        fDateFormat = DateFormat.getDateInstance(fCalendar, fDateStyle, fLocale);        
          // in case the new locale matters wrt pattern, update that too
        fTimeFormat = DateFormat.getTimeInstance(fCalendar, fTimeStyle, fLocale);
        fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle, fTimeStyle, fLocale);
    }
    
    private void setCalendar(Calendar newCal) {
        // The date and date-time formatters are replaced, while the time formatter keeps its
        // pattern and only swaps its calendar.
        fDateFormat = DateFormat.getDateInstance(newCal, fDateStyle, fLocale);
        fTimeFormat.setCalendar(newCal);
        fDateTimeFormat = DateFormat.getDateTimeInstance(newCal, fDateStyle, fTimeStyle, fLocale);
        // Applies the stored zone again to all three formatters after the replacement.
        setTimeZone(fICUTimeZone);
    }
    
    /**
     * returns the proper Calendar object, given the calendar system
     * string and current Locale
     * 
     **/
    private Calendar getCalendar(String system) {

        // Matching ignores case; DEFAULT and GREGORIAN hold the same string, so either name takes
        // this branch. A null system throws NullPointerException.
        if (system.equalsIgnoreCase(DEFAULT_CALENDAR) ||
            system.equalsIgnoreCase(GREGORIAN_CALENDAR)) {
            return Calendar.getInstance(fLocale);
        } else if (system.equalsIgnoreCase(CHINESE_CALENDAR)) {
            // Only this branch passes the zone, so fICUTimeZone must be set before this call.
            return new ChineseCalendar(fICUTimeZone, fLocale);
        } else if (system.equalsIgnoreCase(HEBREW_CALENDAR)) {
            return new HebrewCalendar(fLocale);
        } else if (system.equalsIgnoreCase(ISLAMIC_CALENDAR)) {
            return new IslamicCalendar(fLocale);
        } else if (system.equalsIgnoreCase(JAPANESE_CALENDAR)) {
            return new JapaneseCalendar(fLocale);
        } else if (system.equalsIgnoreCase(BUDDHIST_CALENDAR)) {
            return new BuddhistCalendar(fLocale);
        } else {
            // Unrecognised names fall back to the locale's default calendar instead of failing.
            return Calendar.getInstance(fLocale);
        }
    }
    
    /**
     * Allows setting a calendar other than locale default
     *
     **/
    public void setCalendar(String system) {
        // Stores the new calendar before rebuilding, so later setLocale calls reuse it.
        fCalendar = getCalendar(system);
        setCalendar(fCalendar);
        
    }
    
    public String formatValue(Object value, int dataType) {
        // Null in gives null out, before any cast is tried.
        if (value == null) return null;
        // Each type code implies the class of value, so an object of the wrong class throws
        // ClassCastException at the cast. Numeric types are widened to double and go through the
        // locale number format.
        switch(dataType) {
            // Handled Strings
            case 1:
            case 18:                return value.toString();
            case 2:                 return value.toString();

            // Handled numbers
            case 3:                 return formatValue(((Byte) value).doubleValue());
            case 4:                 return formatValue(((Short) value).doubleValue());
            case 5:                 return formatValue(((Integer) value).doubleValue());
            case 6:
            case 20:                return formatValue(((Long) value).doubleValue());
            case 7:                 return formatValue(((Float) value).doubleValue());
            case 8:                 return formatValue(((Double) value).doubleValue());

            // Handled dates and times
            case 9:                 return formatDate( ((java.sql.Date) value).getTime());
            case 10:                return formatTime( ((Time) value).getTime());
            case 11:
            case 17:                return formatDateTime( ((Timestamp) value).getTime());

            // Durations in milliseconds
            case 12:                return formatDuration((Long) value);
            
            default:
              // Unlisted codes fall back to toString with no locale handling.
              return value.toString();
        }
    }

    
    // Formatter which takes a pattern and the arguments to substitute
    public String formatMessage(String pattern, Object[] args) {
        String method = "formatMessage";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting message 1");
        // The pattern is parsed here, and fLocale set afterwards governs arguments that have no
        // explicit format type, such as a plain number in {0}.
        MessageFormat format = new MessageFormat(pattern);
        format.setLocale(fLocale);
        return format.format(args);
    }
    
    // Simpler version where there is only 1 argument to be substituted
    public String formatMessage(String pattern, Object arg0) {
        String method = "formatMessage";
        if (logger.isLoggable(Level.FINER))
            logger.logp(Level.FINER, clazz, method, "  Formatting message 2");
        // Wraps the single argument so it fills {0} of the pattern.
        Object [] args = new Object[1];
        args[0] = arg0;
        return formatMessage(pattern, args);
    }
    
    public java.text.NumberFormat getNumberFormatter()
    {
    	// Returns a new JDK (not ICU) formatter on each call, so the caller can change it without
    	// touching fNumberFormat.
    	return java.text.NumberFormat.getInstance(fLocale);
    }
}
