/*
 * Formats and parses numbers, currency, percentages, durations, dates and times for one locale,
 * using ICU formatters that are built once in the constructor and reused by every call. The
 * constructor fixes the locale, resource bundle, time zone and calendar, then creates the number
 * formats and three date formats from that calendar. setTimeZone and setCalendar later update or
 * rebuild those date formats so they keep sharing one zone. Duration text uses unit labels from
 * the dashboard resource bundle, and formatValue(Object, int) routes a typed value to the matching
 * format method by its code.
 */
package com.ibm.wbimonitor.dashboard.jsr168.util;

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
 * Formatter for globalization
 * 
 */
public class Formatter {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * default calendar
     */
    public static final String DEFAULT_CALENDAR = "gregorian";

    /**
     * Calendar field value for the Chinese calendar.
     */
    public static final String CHINESE_CALENDAR = "chinese";

    /**
     * Calendar field value for the Gregorian calendar.
     */
    public static final String GREGORIAN_CALENDAR = "gregorian";

    /**
     * Calendar field value for the Hebrew calendar.
     */
    public static final String HEBREW_CALENDAR = "hebrew";

    /**
     * Calendar field value for the Islamic civil calendar.
     */
    public static final String ISLAMIC_CALENDAR = "islamic_civil";

    /**
     * Calendar field value for the Japanese calendar.
     */
    public static final String JAPANESE_CALENDAR = "japanese";

    /**
     * Calendar field value for the Thai Buddhist calendar.
     */
    public static final String BUDDHIST_CALENDAR = "buddhist";

    /**
     * Base name of the bundle that supplies the duration unit labels; InformationBean loads the
     * same bundle.
     */
    private static final String RESOURCE_BUNDLE = "com.ibm.wbimonitor.dashboard.jsr168.i18n.dashboard_resource";

    private TimeZone fICUTimeZone = null;
    private Locale fLocale = null;
    private int fDateStyle = DateFormat.DEFAULT;
    private int fTimeStyle = DateFormat.DEFAULT;
    /**
     * Locale whose currency the shared currency format shows; it starts equal to the display
     * locale, and setLocale reapplies it so that a currency chosen through setCurrencyLocale
     * survives a locale change.
     */
    private Locale fCurrencyLocale = null;
    private Calendar fCalendar = null;
    private NumberFormat fNumberFormat = null;
    private NumberFormat fCurrencyFormat = null;
    private NumberFormat fPercentageFormat = null;
    private DateFormat fDateFormat = null;
    private DateFormat fTimeFormat = null;
    private DateFormat fDateTimeFormat = null;
    private ResourceBundle fResource = null;
    /**
     * One Date reused by formatDate, formatTime and formatDateTime: each call sets its millisecond
     * value and then formats it, so the instance keeps the last formatted time between calls.
     */
    private Date fDate = new Date();

    /**
     * Uses the Gregorian calendar name and the ID of the JVM default time zone.
     */
    public Formatter(Locale locale) {
        this(locale, DEFAULT_CALENDAR, TimeZone.getDefault().getID());
    }

    /**
     * Uses the ID of the JVM default time zone together with the given calendar name.
     */
    public Formatter(Locale locale, String calendar) {
        this(locale, calendar, TimeZone.getDefault().getID());
    }

    /*
     * Creates a formatter for the given locale, calendar name and time zone ID.
     */
    public Formatter(Locale locale, String calendar, String timeZoneId)  {
        fLocale = locale;
        // ResourceBundle.getBundle throws MissingResourceException when no bundle exists for the
        // base name.
        fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);

        // set currency locale by default
        fCurrencyLocale = locale;

        // set time zone
        this.fICUTimeZone = TimeZone.getTimeZone(timeZoneId);

        // set calendar
        fCalendar = getCalendar(calendar);

        // initialize number format
        fNumberFormat = NumberFormat.getInstance(fLocale);

        // initialize percentage format
        fPercentageFormat = NumberFormat.getPercentInstance(fLocale);

        // initialize currency format
        fCurrencyFormat = NumberFormat.getCurrencyInstance(fLocale);

        // initialize date format
        fDateFormat = DateFormat.getDateInstance(fCalendar, fDateStyle, fLocale);
        // Each of the three date formats gets the zone explicitly, so displayed times follow
        // timeZoneId.
        fDateFormat.setTimeZone(fICUTimeZone);

        // initialize time format
        fTimeFormat = DateFormat.getTimeInstance(fCalendar, fDateStyle, fLocale);
        fTimeFormat.setTimeZone(fICUTimeZone);

        // initialize date time format
        fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle, fTimeStyle, fLocale);
        fDateTimeFormat.setTimeZone(fICUTimeZone);
    }

    // Converts string to TimeZone and calls setTimeZone
    public void setTimeZone(String timeZoneId){
        // Resolves the ID through ICU, then updates all three date formats.
        this.setTimeZone(TimeZone.getTimeZone(timeZoneId));
    }

    /**
     * Keeps the date, time and date-time formats on the same zone; setCalendar also calls this
     * after it rebuilds formats.
     */
    private void setTimeZone(TimeZone icuTimeZone) {
        this.fICUTimeZone = icuTimeZone;
       
        fDateFormat.setTimeZone(this.fICUTimeZone);
        fDateTimeFormat.setTimeZone(this.fICUTimeZone);
        fTimeFormat.setTimeZone(this.fICUTimeZone);
    }
    
    /**
     * Lists IDs from java.util.TimeZone rather than ICU; these strings are what the constructor
     * and setTimeZone(String) take.
     */
    public static String[] getAvailableTimeZoneIDs() {
        return java.util.TimeZone.getAvailableIDs();
    }

    public static String getTimeZoneDisplayName(String zoneId, Locale locale) {
        TimeZone zone = TimeZone.getTimeZone(zoneId);
    
        // The daylight flag is false, so this returns the long standard-time name, which does not
        // change with the season.
        return zone.getDisplayName(false, TimeZone.LONG, locale);
    }
    
    public static String getTimeZoneDisplayName(String zoneId) {
        TimeZone zone = null;
        zone = TimeZone.getTimeZone(zoneId);

        // Uses the default display name form for the JVM default locale.
        return zone.getDisplayName();
    }

    public String formatValue(double number) {
        String formatted = fNumberFormat.format(number);

        return formatted;
    }

    public double parseValue(String value) {
        try {
            // A failure returns 0.0, so it cannot be told apart from a real zero; parsing starts
            // at the beginning of the text and may stop before its end, so trailing text is
            // ignored.
            return fNumberFormat.parse(value).doubleValue();
        } catch (ParseException pe) {
            return 0.0;
        }
    }

    public String formatCurrency(double number) {
        String formatted = fCurrencyFormat.format(number);

        return formatted;
    }

    public String formatCurrency(double number, String currencyCode) {
        // A fresh currency format is built on each call so that the shared fCurrencyFormat keeps
        // its own currency; currencyCode is an ISO 4217 code such as EUR, while grouping and
        // symbol placement still follow fLocale.
        NumberFormat nf = NumberFormat.getCurrencyInstance(fLocale);

        nf.setCurrency(Currency.getInstance(currencyCode));

        return nf.format(number);
    }

    public double parseCurrency(String value) {
        try {
            // Uses the shared currency format, including any currency set through
            // setCurrencyLocale; any parse failure yields 0.0.
            return fCurrencyFormat.parse(value).doubleValue();
        } catch (ParseException pe) {
            return 0.0;
        }
    }

    public String formatPercentage(double number) {
        // The percent format scales by 100, so 0.25 becomes 25% in an English locale.
        String formatted = fPercentageFormat.format(number);

        return formatted;
    }

    public double parsePercentage(String percentage) {
        try {
            // Parsing divides back by 100, so "25%" gives 0.25; text that cannot be parsed gives
            // 0.0.
            return fPercentageFormat.parse(percentage).doubleValue();
        } catch (ParseException pe) {
            return 0.0;
        }
    }

    /**
     * Takes milliseconds and emits whole days, hours, minutes and seconds, skipping units that
     * come to zero. For example, 90061000 ms is 90061 s, which gives 1 day, then 3661 s left for 1
     * hour, 61 s for 1 minute and 1 s, each number followed by its label.
     */
    public String formatDuration(long number) {
        String day = fResource.getString("formatter.label.durationDay");
        String hr = fResource.getString("formatter.label.durationHour");
        String min = fResource.getString("formatter.label.durationMin");
        String sec = fResource.getString("formatter.label.durationSec");
        // The separator from the bundle is followed by one space; addSep inserts it only between
        // units, never before the first.
        String separator = new StringBuffer().append(fResource.getString("formatter.lebel.durationSep")).append(" ").toString();

        boolean add = false;

        // Dividing by 1000.0 keeps the milliseconds as a fraction: 1500 ms becomes 1.5 s, and the
        // seconds step below truncates it to 1.
        double durationSec = number / 1000.0;
        StringBuffer buf = new StringBuffer();

        if (durationSec >= 24 * 60 * 60) {
            int qoutient = (int) (durationSec / (double) (24 * 60 * 60));
            buf.append(formatValue(qoutient)).append(" ").append(day);
        }

        // The remainder is taken even when there are no whole days, which leaves a value under one
        // day unchanged; a negative input stays negative here and fails every later > 0 test.
        durationSec = durationSec % (24 * 60 * 60);
        if (durationSec > 0) {
            if (durationSec >= 60 * 60) {
                int qoutient = (int) (durationSec / (double) (60 * 60));
                addSep(buf, separator).append(formatValue(qoutient)).append(" ").append(hr);
            }

            durationSec = durationSec % (60 * 60);
            if (durationSec > 0) {
                if (durationSec >= 60) {
                    int qoutient = (int) (durationSec / (double) 60);
                    addSep(buf, separator).append(formatValue(qoutient)).append(" ").append(min);
                }

                durationSec = durationSec % (60);
                if (durationSec > 0) {
                    // The cast drops the fraction, so 500 ms reaches this line as 0.5 and prints
                    // as 0 of the seconds unit.
                    addSep(buf, separator).append(formatValue((int) durationSec)).append(" ").append(sec);
                }
            }
        }

        // An empty buffer means no unit was emitted, as with 0 ms or a negative input, and the
        // result is then zero seconds.
        if (buf.length() == 0) {
            buf.append(formatValue(0.0)).append(" ").append(sec);
        }

        return buf.toString();
    }

    /**
     * Returns the same buffer it was given, so callers can chain appends.
     */
    private StringBuffer addSep(StringBuffer stringBuffer, String separator) {
        if (stringBuffer.length() > 0) {
            stringBuffer = stringBuffer.append(separator);
        }
        return stringBuffer;
    }

    /**
     * Scans the text once and collects its digits; when a character equals the first character of
     * a unit label, the collected digits are read as that many units, converted to milliseconds
     * and added. With labels starting d, h, m and s, "2 h 30 m" gives 2 × 3600000 + 30 × 60000 =
     * 9000000. Other characters are skipped, so grouping and decimal marks vanish and "1.5 s"
     * reads as 15 seconds.
     */
    public long parseDuration(String duration) {
        long value = 0;

        String day = fResource.getString("formatter.label.durationDay");
        String hr = fResource.getString("formatter.label.durationHour");
        String min = fResource.getString("formatter.label.durationMin");
        String sec = fResource.getString("formatter.label.durationSec");

        StringBuffer temp = new StringBuffer();
        char[] chars = duration.toCharArray();

        char currentChar = '\0';
        for (int i = 0; i < chars.length; i++) {
            currentChar = chars[i];

            if (Character.isDigit(currentChar)) {
                temp.append(currentChar);
            }

            // An initial met with no digits collected, such as a letter inside a label, makes
            // parse fail on empty text; the catch clears the buffer and the scan goes on. If two
            // labels share an initial, the branch checked first (seconds, then minutes, hours,
            // days) takes the number.
            try {
                // a unit label's first character ends the preceding number
                if (sec.charAt(0) == currentChar) {
                    value += fNumberFormat.parse(temp.toString()).longValue() * 1000;
                    temp.setLength(0);
                }

                if (min.charAt(0) == currentChar) {
                    value += fNumberFormat.parse(temp.toString()).longValue() * 60 * 1000;
                    temp.setLength(0);
                }

                if (hr.charAt(0) == currentChar) {
                    value += fNumberFormat.parse(temp.toString()).longValue() * 60 * 60 * 1000;
                    temp.setLength(0);
                }

                if (day.charAt(0) == currentChar) {
                    value += fNumberFormat.parse(temp.toString()).longValue() * 24 * 60 * 60 * 1000;
                    temp.setLength(0);
                }
            } catch (ParseException pe) {
                temp.setLength(0);
            }
        }

        // Digits left over after the last unit initial are dropped.
        return value;
    }

    public String formatDate(long number) {
        // Sets the shared fDate to the epoch milliseconds, then formats it with the date-only
        // format in the formatter's calendar and zone.
        fDate.setTime(number);

        String formatted = fDateFormat.format(fDate);

        return formatted;
    }

    public Date parseDate(String value) {
        try {
            // Returns null instead of throwing when the text does not match the date format, so
            // callers must check for null.
            return fDateFormat.parse(value);
        } catch (ParseException pe) {
            return null;
        }
    }

    public String formatTime(long number) {
        fDate.setTime(number);

        String formatted = fTimeFormat.format(fDate);

        return formatted;
    }

    public Date parseTime(String value) {
        try {
            // Returns null when the text does not match the time format.
            return fTimeFormat.parse(value);
        } catch (ParseException pe) {
            return null;
        }
    }

    public String formatDateTime(long number) {
        fDate.setTime(number);

        String formatted = fDateTimeFormat.format(fDate);

        return formatted;
    }

    public Date parseDateTime(String value) {
        try {
            // Returns null when the text does not match the combined date-time format.
            return fDateTimeFormat.parse(value);
        } catch (ParseException pe) {
            return null;
        }
    }

    public void setCurrencyLocale(Locale locale) {
        fCurrencyLocale = locale;
        // Changes only the currency unit of the shared format; digits and grouping still follow
        // fLocale, and Currency.getInstance takes the currency from the locale's country.
        fCurrencyFormat.setCurrency(Currency.getInstance(fCurrencyLocale));
    }

    /**
     * Rebuilds the bundle and every number and date format for the new locale, then reapplies the
     * stored currency locale; the current fCalendar is reused for the date formats.
     */
    private void setLocale(Locale locale) {
        fLocale = locale;
        fResource = ResourceBundle.getBundle(RESOURCE_BUNDLE, fLocale);

        fNumberFormat = NumberFormat.getInstance(fLocale);
        fPercentageFormat = NumberFormat.getPercentInstance(fLocale);
        fCurrencyFormat = NumberFormat.getCurrencyInstance(fLocale);
        setCurrencyLocale(fCurrencyLocale);
        
        fDateFormat = DateFormat.getDateInstance(fCalendar, fDateStyle, locale);
        fTimeFormat = DateFormat.getTimeInstance(fCalendar, fTimeStyle, locale);
        fDateTimeFormat = DateFormat.getDateTimeInstance(fCalendar, fDateStyle, fTimeStyle, locale);
    }

    /**
     * Rebuilds the date and date-time formats from the calendar but sets the calendar on the
     * existing time format; it then reapplies fICUTimeZone to all three so they stay on the
     * formatter's zone.
     */
    private void setCalendar(Calendar cal) {
        fDateFormat = DateFormat.getDateInstance(cal, fDateStyle, fLocale);
        fTimeFormat.setCalendar(cal);
        fDateTimeFormat = DateFormat.getDateTimeInstance(cal, fDateStyle, fTimeStyle, fLocale);
        setTimeZone(fICUTimeZone);
    }

    /**
     * Matches the name against the calendar constants, ignoring case; any other name falls back to
     * the locale's default calendar from Calendar.getInstance. The name must not be null, since
     * equalsIgnoreCase is called on it.
     */
    private Calendar getCalendar(String calendar) {
        if (calendar.equalsIgnoreCase(GREGORIAN_CALENDAR)) {
            return Calendar.getInstance(fLocale);
        } else if (calendar.equalsIgnoreCase(CHINESE_CALENDAR)) {
           // Only this branch passes the formatter's zone into the calendar itself; the other
           // branches build their calendar from the locale alone.
           return new ChineseCalendar(this.fICUTimeZone, fLocale);
        } else if (calendar.equalsIgnoreCase(GREGORIAN_CALENDAR)) {
            return Calendar.getInstance(fLocale);
        } else if (calendar.equalsIgnoreCase(HEBREW_CALENDAR)) {
            return new HebrewCalendar(fLocale);
        } else if (calendar.equalsIgnoreCase(ISLAMIC_CALENDAR)) {
            return new IslamicCalendar(fLocale);
        } else if (calendar.equalsIgnoreCase(JAPANESE_CALENDAR)) {
            return new JapaneseCalendar(fLocale);
        } else if (calendar.equalsIgnoreCase(BUDDHIST_CALENDAR)) {
            return new BuddhistCalendar(fLocale);
        } else {
            return Calendar.getInstance(fLocale);
        }
    }

    /**
     * Replaces the stored calendar and rebuilds the date formats from it; "JAPANESE" selects the
     * Japanese calendar because the match ignores case.
     */
    public void setCalendar(String calendar) {
        fCalendar = getCalendar(calendar);

        setCalendar(fCalendar);
    }

    /**
     * Returns null for null input. Codes 1, 2 and 18 and any unlisted code use toString. The
     * numeric codes cast to the boxed type shown and go through the locale number format, so code
     * 5 with Integer 1234 prints as 1,234 in an English locale. Date, time and timestamp codes use
     * the matching date format, and code 12 is read as milliseconds of duration. A value whose
     * class does not match its code's cast throws ClassCastException.
     */
    public String formatValue(Object obj, int type) {
        if (obj == null) {
            return null;
        }

        switch (type) {
            case 1:
                return obj.toString();
            case 18:
                return obj.toString();
            case 2:
                return obj.toString();
            case 3:
                return formatValue(((Byte)obj).doubleValue());
            case 4:
                return formatValue(((Short)obj).doubleValue());
            case 5:
                return formatValue(((Integer)obj).doubleValue());
            case 6:
                return formatValue(((Long)obj).doubleValue());
            case 7:
                return formatValue(((Float)obj).doubleValue());
            case 20:
                return formatValue(((Long)obj).doubleValue());
            case 8:
                return formatValue(((Double)obj).doubleValue());
            case 9: // date
                return formatDate(((java.sql.Date)obj).getTime());
            case 10: // time
                return formatTime(((Time)obj).getTime());
            case 11:
                return formatDateTime(((Timestamp)obj).getTime());
            case 17:
                return formatDateTime(((Timestamp)obj).getTime());
            case 12: // duration
                return formatDuration(((Long)obj).longValue());
            default:
                break;
        }

        return obj.toString();
    }
    
    public String formatMessage(String pattern, Object[] params) {
        // A new MessageFormat is made on each call and given fLocale; the entries of params fill
        // the placeholders by index.
        MessageFormat mf = new MessageFormat(pattern);
        mf.setLocale(fLocale);
        
        return mf.format(params);
    }
    
    public String formatMessage(String pattern, Object param) {
        // Wraps the single argument in a one-element array, so it fills placeholder {0}.
        return formatMessage(pattern, new Object[] {param});
    }
    
    public java.text.NumberFormat getNumberFormatter() {
        // Each call returns a new java.text format rather than the ICU one used internally, so a
        // caller can change it without affecting this formatter.
        return java.text.NumberFormat.getInstance(this.fLocale);
    }

}
