/*
 * Models an xs:dateTime value as a GregorianCalendar plus a flag telling whether the value carries
 * a timezone. Strings are first checked against the composed regular expression `pattern`, then
 * cut into fields at fixed offsets from the 'T' and loaded into a non-lenient calendar, so
 * impossible dates are rejected when the calendar computes its time. A value without a timezone
 * keeps its wall-clock fields in a UTC calendar. Every conversion back to text, timestamps or
 * other zones reads that one calendar. Comparisons and arithmetic are passed to
 * XPathFunctionsAndOperators.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class XsDateTime extends XsAnyAtomicType {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";

    public static final int typeIdentifier = 25;
    /** the atomic type of the values */
    public static final com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType ITEM_TYPE =
        com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType.DateTime;

    // Time zone is always GMT
    private static final long pointOnTimeline_Jan_01_0001_firstInstant_UTC =
        -62135769600000L; // in milliseconds
    /**
     * Calendar zone for values without a timezone, also used by XsTime; their wall-clock fields
     * are read as if they were UTC.
     */
    protected static final java.util.TimeZone UTC_TIMEZONE =
        java.util.TimeZone.getTimeZone("GMT+00:00");

    /** The start of the Java epoch, in UTC. */
    public static final XsDateTime ZERO = new XsDateTime(XsInteger.ZERO, XsDuration.ZERO);

    // Properties

    private String originalRepresentation;
    /**
     * Holds the value's instant, either in its own zone or, when untimezoned, in UTC; toCalendar
     * hands out this object itself, so a caller that changes it changes this value.
     */
    private GregorianCalendar calendarInstance;
    /**
     * False means the value was read without a timezone suffix or built from wall-clock fields
     * only.
     */
    private boolean isTimezoned;

    // Constructors

    public XsDateTime(String s) throws LiteralInitializerException {
        if (s == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        initialize(s);
    }

    public XsDateTime(XsString xsStr) throws LiteralInitializerException {
        if (xsStr == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        // Parses the string's canonical text, so originalRepresentation becomes that text.
        initialize(xsStr.getCanonicalRepresentation());
    }

    public XsDateTime(XsDate xsDat) throws LiteralInitializerException {
        if (xsDat == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        // The date's starting instant is parsed again from its canonical string, so this value
        // goes through the same validation as any literal.
        XsDateTime startingInstant = xsDat.getStartingInstant();
        initialize(startingInstant.getCanonicalRepresentation());
    }

    /**
     * pointOnTimeline is milliseconds since the Java epoch; a null duration gives an untimezoned
     * value laid out in UTC, e.g. 0 and null give 1970-01-01T00:00:00.000 without a timezone.
     */
    public XsDateTime(XsInteger pointOnTimeline, XsDuration timezoneAsXsDuration)
        throws IllegalArgumentException, LiteralInitializerException
    {
        if (pointOnTimeline == null) {
            throw new LiteralInitializerException("first constructor argument is 'null'");
        }
        java.util.TimeZone timezone =
            (timezoneAsXsDuration != null)
                ? XPathFunctionsAndOperators.getTimezoneFromXsDuration(timezoneAsXsDuration)
                : null;
        GregorianCalendar cal = new GregorianCalendar((timezone != null) ? timezone : UTC_TIMEZONE);
        cal.clear();
        cal.setLenient(false);
        cal.setTimeInMillis(pointOnTimeline.toLong());
        // Reading a field makes the calendar compute its fields from the millisecond value right
        // away.
        cal.get(java.util.Calendar.YEAR);
        originalRepresentation = null;
        calendarInstance = cal;
        isTimezoned = (timezone != null) ? true : false;
    }

    /**
     * The instant of a timestamp, in UTC.
     */
    public XsDateTime(java.sql.Timestamp timestamp) throws LiteralInitializerException {
        // Passing a zero duration marks the result as timezoned at offset zero, not untimezoned.
        this(new XsInteger(timestamp.getTime()), XsDuration.ZERO);
    }

    /**
     * A timezoned calendar is kept by reference, not copied. An untimezoned one has its wall-clock
     * fields copied into a fresh UTC calendar, so 10:30 in GMT+02:00 becomes 10:30 UTC.
     */
    XsDateTime(GregorianCalendar calendarInstance, boolean isTimezoned)
        throws LiteralInitializerException
    {
        if (calendarInstance == null) {
            throw new LiteralInitializerException("first constructor argument is 'null'");
        }
        originalRepresentation = null;
        if (isTimezoned) {
            this.calendarInstance = calendarInstance;
            this.isTimezoned = true;
        }
        else {
            GregorianCalendar cal = new GregorianCalendar(UTC_TIMEZONE);
            cal.clear();
            cal.set(java.util.Calendar.ERA, calendarInstance.get(java.util.Calendar.ERA));
            cal.set(java.util.Calendar.YEAR, calendarInstance.get(java.util.Calendar.YEAR));
            cal.set(java.util.Calendar.MONTH, calendarInstance.get(java.util.Calendar.MONTH));
            cal.set(java.util.Calendar.DAY_OF_MONTH, calendarInstance.get(java.util.Calendar.DAY_OF_MONTH));
            cal.set(java.util.Calendar.HOUR_OF_DAY, calendarInstance.get(java.util.Calendar.HOUR_OF_DAY));
            cal.set(java.util.Calendar.MINUTE, calendarInstance.get(java.util.Calendar.MINUTE));
            cal.set(java.util.Calendar.SECOND, calendarInstance.get(java.util.Calendar.SECOND));
            cal.set(java.util.Calendar.MILLISECOND, calendarInstance.get(java.util.Calendar.MILLISECOND));
            // Forces the copied fields to resolve into a time before the calendar is stored.
            cal.getTime();
            this.calendarInstance = cal;
            this.isTimezoned = false;
        }
    }

    /**
     * The current instant in the JVM's default zone, treated as timezoned.
     */
    public XsDateTime() {
        originalRepresentation = null;
        calendarInstance = new GregorianCalendar();
        isTimezoned = true;
    }

    private void initialize(String s) throws LiteralInitializerException {
        if ((s == null) || (s.length() == 0)) {
            throw new LiteralInitializerException("\"" + s + "\" is not in " +
                                                  "the lexical space of xs:dateTime");
        }
        try {
            GregorianCalendar calendarInstance = getCalendarInstance(s);
            // getCalendarInstance returns null only for year 0000; throwing here routes that case
            // into the same wrapping catch as other parse errors.
            if (calendarInstance == null) {
                throw new IllegalArgumentException("year 0000 is not allowed");
            }
            // Only a successful parse gets past this point, so a rejected string leaves no partial
            // state behind.
            originalRepresentation = s;
            this.calendarInstance = calendarInstance;
            // A timezone suffix exists exactly when the timezone start index lies inside the
            // string, e.g. before the 'Z' of "2006-01-01T00:00:00Z".
            isTimezoned = (XPathFunctionsAndOperators.getTimezoneStartIndex(s) < s.length());
        }
        catch (IllegalArgumentException e) {
            // Also catches NumberFormatException from an oversized year and the calendar's own
            // rejection of impossible dates such as "2006-02-30T00:00:00".
            throw new LiteralInitializerException("string \"" + s + "\" does not represent " +
                                                  "a valid xs:dateTime; " + "reason: " +
                                                  e.getLocalizedMessage(), e);
        }
    }

    // Methods (that do not directly map to a function or operator)

    public static boolean isValidLexicalRepresentation(String s) {
        // Returns false for null, empty, regex mismatch, year 0000 and any date the non-lenient
        // calendar rejects.
        if ((s == null) || (s.length() == 0)) {
            return false;
        }
        try {
            GregorianCalendar cal = getCalendarInstance(s);
            boolean retVal = (cal != null);
            return retVal;
        }
        catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static GregorianCalendar getCalendarInstance(String s) throws IllegalArgumentException {
        if (!pattern.matcher(s).matches()) {
            throw new IllegalArgumentException("string \"" + s + "\" is not in " +
                                               "the lexical space of xs:dateTime");
        }
        // Fields are read at fixed offsets from 'T': the six characters before it are -MM-DD and
        // the year runs from the start (after any '-') up to them, hh:mm: follows it, and the
        // seconds run up to the timezone start.
        int t = s.indexOf('T');
        int z = XPathFunctionsAndOperators.getTimezoneStartIndex(s);
        int yearStart = (s.charAt(0) == '-') ? 1 : 0;
        // "-0000" also gives null, since the year text is read after any leading '-'.
        if (s.substring(yearStart, t - 6).equals("0000")) {
            return null;
        }
        // A year too large for an int makes Integer throw NumberFormatException, an
        // IllegalArgumentException, so callers treat it as invalid input.
        int year = new Integer(s.substring(yearStart, t - 6)).intValue();
        int month = new Integer(s.substring(t - 5, t - 3)).intValue();
        int day = new Integer(s.substring(t - 2, t)).intValue();
        int hour = new Integer(s.substring(t + 1, t + 3)).intValue();
        int minute = new Integer(s.substring(t + 4, t + 6)).intValue();
        // Fractional seconds are rounded half-up to milliseconds, e.g. "05.1235" becomes 5.124.
        BigDecimal secondAndMillis = new BigDecimal(s.substring(t + 7, z)).setScale(3, BigDecimal.ROUND_HALF_UP);
        // intValue truncates the unrounded seconds, so "05.9996" gives second 5 while the rounded
        // value is 6.000, making millis 1000; adding it later carries into the next second.
        int second = new BigDecimal(s.substring(t + 7, z)).intValue();
        int millis = secondAndMillis.subtract(new BigDecimal(Integer.toString(second))).
                     multiply(com.ibm.wbimonitor.xml.server.gen.exp.Constants.bigDecMillisPerSecond).intValue();
        // A suffix exactly six characters long is a signed ±hh:mm offset and becomes a
        // "GMT+05:30"-style zone. 'Z' and a missing suffix both map to UTC.
        TimeZone tz =
            (z == (s.length() - 6)) ? TimeZone.getTimeZone("GMT" + s.substring(z)) : UTC_TIMEZONE;
        GregorianCalendar cal = new GregorianCalendar(tz);
        cal.clear();
        // Non-lenient mode makes out-of-range fields, such as day 31 of April or second 60 (which
        // the regex lets through), throw instead of rolling over.
        cal.setLenient(false);
        int deltaSecond;
        // HOUR_OF_DAY 24 is out of range for a non-lenient calendar, so 24:00:00 is set as
        // 23:59:59 and one second is added. 2006-12-31T24:00:00 thus becomes 2007-01-01T00:00:00.
        if (hour != 24) {
            // A leading '-' selects the BC era, with the year digits kept as they are.
            cal.set(Calendar.ERA, (s.charAt(0) == '-') ? GregorianCalendar.BC : GregorianCalendar.AD);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);
            deltaSecond = 0;
        }
        else {
            cal.set(Calendar.ERA, (s.charAt(0) == '-') ? GregorianCalendar.BC : GregorianCalendar.AD);
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            deltaSecond = 1;
        }
        // Seconds and milliseconds are added rather than set, so a rounded millis value of 1000
        // carries correctly.
        cal.add(Calendar.SECOND, deltaSecond);
        cal.add(Calendar.MILLISECOND, millis);
        // Makes the calendar compute its time, which by this point at the latest validates the
        // fields and may throw IllegalArgumentException.
        cal.getTimeInMillis();
        return cal;
    }

    GregorianCalendar toCalendar() {
        return calendarInstance;
    }

    /**
     * The instant of this value; without a timezone, the instant of its wall-clock time in UTC.
     */
    public java.sql.Timestamp getTimestamp() {
        return new java.sql.Timestamp(calendarInstance.getTimeInMillis());
    }

    /**
     * The instant of this value moved by offsetInMillis, e.g. by a timezone's offset to get its
     * wall-clock time as a UTC timestamp.
     */
    public java.sql.Timestamp getTimestamp(int offsetInMillis) {
        return new java.sql.Timestamp(calendarInstance.getTimeInMillis() + offsetInMillis);
    }

    /**
     * Milliseconds since the Java epoch; an untimezoned value counts its wall-clock time as UTC.
     */
    public XsInteger getPointOnTimeline() {
        return new XsInteger(this.calendarInstance.getTimeInMillis());
    }

    public XsDecimal getTimeOnTimeline() {
        // Shifts the origin to the instant held in pointOnTimeline_Jan_01_0001_firstInstant_UTC.
        // The scale of 3 turns milliseconds into seconds, so an adjusted 1500 becomes 1.500.
        long adjustedPointOnTimeline = getPointOnTimeline().toLong() - pointOnTimeline_Jan_01_0001_firstInstant_UTC;
        return new XsDecimal(new BigDecimal(new BigInteger(Long.toString(adjustedPointOnTimeline)), 3));
    }

    public XsDate getDateComponent() {
        return new XsDate(this);
    }

    public XsTime getTimeComponent() {
        return new XsTime(this);
    }

    public XsBoolean isTimezoned() {
        return new XsBoolean(isTimezoned);
    }

    private TimeZone getTimezone() {
        // Returns null when untimezoned, because that calendar's UTC zone is only a carrier for
        // wall-clock fields.
        return (isTimezoned().toBoolean()) ? toCalendar().getTimeZone() : null;
    }

    public XsDuration getTimezoneAsXsDuration() {
        return (isTimezoned().toBoolean()) ? XPathFunctionsAndOperators.getGMTOffsetAsXsDuration(getTimezone(), this) : null;
    }

    public String getTimezoneAsString() {
        // Untimezoned values give an empty string, which lets getCanonicalRepresentation append
        // nothing.
        return (isTimezoned().toBoolean()) ? XPathFunctionsAndOperators.getGMTOffsetAsString(getTimezone(), this) : "";
    }

    public String getOriginalRepresentation() {
        return originalRepresentation;
    }

    /**
     * Always writes milliseconds with three digits, e.g. an untimezoned value gives
     * "2006-05-01T10:30:00.000".
     */
    public String getCanonicalRepresentation() {
        GregorianCalendar cal = toCalendar();
        int year = cal.get(java.util.Calendar.YEAR);
        int month = cal.get(java.util.Calendar.MONTH) + 1; // since January is 0, not 1
        int dayOfMonth = cal.get(java.util.Calendar.DAY_OF_MONTH);
        int hourOfDay = cal.get(java.util.Calendar.HOUR_OF_DAY);
        int minute = cal.get(java.util.Calendar.MINUTE);
        int second = cal.get(java.util.Calendar.SECOND);
        int milliSecond = cal.get(java.util.Calendar.MILLISECOND);
        String s = "";
        // The '-' for the BC era mirrors the parser, where a leading '-' selects BC, so the
        // canonical text parses back to the same era.
        if (cal.get(java.util.Calendar.ERA) == java.util.GregorianCalendar.BC) {
            s += "-";
        }
        s +=
            (XPathFunctionsAndOperators.integerWithMinNumberOfDigits(year, 4) + "-" +
             XPathFunctionsAndOperators.integerWithMinNumberOfDigits(month, 2) + "-" +
             XPathFunctionsAndOperators.integerWithMinNumberOfDigits(dayOfMonth, 2) + "T");
        s +=
            (XPathFunctionsAndOperators.integerWithMinNumberOfDigits(hourOfDay, 2) + ":" +
             XPathFunctionsAndOperators.integerWithMinNumberOfDigits(minute, 2) + ":" +
             XPathFunctionsAndOperators.integerWithMinNumberOfDigits(second, 2) + "." +
             XPathFunctionsAndOperators.integerWithMinNumberOfDigits(milliSecond, 3) +
             ((isTimezoned().toBoolean()) ? getTimezoneAsString() : ""));
        return s;
    }

    public String toString() {
        return getCanonicalRepresentation();
    }

    /**
     * A timezoned value keeps its instant and is shown in the new zone: 10:00Z with +02:00 becomes
     * 12:00+02:00. An untimezoned value keeps its wall-clock fields and takes on the zone: 10:00
     * becomes 10:00+02:00.
     */
    public XsDateTime getInTimezone(XsDuration timezoneAsXsDuration) throws IllegalArgumentException {
        TimeZone timezone = XPathFunctionsAndOperators.getTimezoneFromXsDuration(timezoneAsXsDuration);
        GregorianCalendar cal = new GregorianCalendar(timezone);
        cal.clear();
        if (isTimezoned().toBoolean()) {
            cal.setTimeInMillis(toCalendar().getTimeInMillis());
        }
        else {
            cal.set(java.util.Calendar.ERA, toCalendar().get(java.util.Calendar.ERA));
            cal.set(java.util.Calendar.YEAR, toCalendar().get(java.util.Calendar.YEAR));
            cal.set(java.util.Calendar.MONTH, toCalendar().get(java.util.Calendar.MONTH));
            cal.set(java.util.Calendar.DAY_OF_MONTH, toCalendar().get(java.util.Calendar.DAY_OF_MONTH));
            cal.set(java.util.Calendar.HOUR_OF_DAY, toCalendar().get(java.util.Calendar.HOUR_OF_DAY));
            cal.set(java.util.Calendar.MINUTE, toCalendar().get(java.util.Calendar.MINUTE));
            cal.set(java.util.Calendar.SECOND, toCalendar().get(java.util.Calendar.SECOND));
            cal.set(java.util.Calendar.MILLISECOND, toCalendar().get(java.util.Calendar.MILLISECOND));
        }
        // Resolves the fields set in the untimezoned branch before the calendar is handed to the
        // constructor.
        cal.getTime();
        return new XsDateTime(cal, true);
    }

    /**
     * Keeps the wall-clock fields and drops the zone, so 10:00+02:00 becomes 10:00 without a
     * timezone, stored as 10:00 UTC.
     */
    public XsDateTime getWithoutTimezone() {
        GregorianCalendar cal = new GregorianCalendar(UTC_TIMEZONE);
        cal.clear();
        cal.set(java.util.Calendar.ERA, toCalendar().get(java.util.Calendar.ERA));
        cal.set(java.util.Calendar.YEAR, toCalendar().get(java.util.Calendar.YEAR));
        cal.set(java.util.Calendar.MONTH, toCalendar().get(java.util.Calendar.MONTH));
        cal.set(java.util.Calendar.DAY_OF_MONTH, toCalendar().get(java.util.Calendar.DAY_OF_MONTH));
        cal.set(java.util.Calendar.HOUR_OF_DAY, toCalendar().get(java.util.Calendar.HOUR_OF_DAY));
        cal.set(java.util.Calendar.MINUTE, toCalendar().get(java.util.Calendar.MINUTE));
        cal.set(java.util.Calendar.SECOND, toCalendar().get(java.util.Calendar.SECOND));
        cal.set(java.util.Calendar.MILLISECOND, toCalendar().get(java.util.Calendar.MILLISECOND));
        cal.getTime();
        return new XsDateTime(cal, false);
    }

    public XsInteger getYear() {
        XsInteger year = new XsInteger(toCalendar().get(Calendar.YEAR));
        // The calendar counts BC years upward from 1, so year 1 in the BC era is returned as -1.
        return (toCalendar().get(Calendar.ERA) == GregorianCalendar.AD) ? year : year.negate();
    }

    public XsInteger getMonth() {
        return new XsInteger(toCalendar().get(Calendar.MONTH) + 1); // January in Calendar is 0, not 1
    }

    public XsInteger getDay() {
        return new XsInteger(toCalendar().get(Calendar.DAY_OF_MONTH));
    }

    public XsInteger getHour() {
        return new XsInteger(toCalendar().get(Calendar.HOUR_OF_DAY));
    }

    public XsInteger getMinute() {
        return new XsInteger(toCalendar().get(Calendar.MINUTE));
    }

    public XsDecimal getSecond() {
        // Seconds and milliseconds are combined and divided by the millis-per-second constant to
        // scale 3, e.g. 5 s 124 ms gives 5.124. The division is exact, so ROUND_UNNECESSARY never
        // throws.
        int millis = 1000 * toCalendar().get(Calendar.SECOND) +
                     toCalendar().get(Calendar.MILLISECOND);
        return new XsDecimal(new BigDecimal((double) millis).
                             divide(com.ibm.wbimonitor.xml.server.gen.exp.Constants.bigDecMillisPerSecond, 3, BigDecimal.ROUND_UNNECESSARY));
    }

    // Constants

    protected static final String YEAR = "(([1-9]\\d*)?\\d\\d\\d\\d)";
    /**
     * The sub-patterns below only bound the digits of each field. Month lengths and leap years are
     * checked by the non-lenient calendar.
     */
    protected static final String MONTH = "((0[1-9])|(1[0-2]))";
    protected static final String DAY_OF_MONTH = "((0[1-9])|([1-2]\\d)|(3[0-1]))";
    protected static final String HOUR_OF_DAY = "(([0-1]\\d)|(2[0-3]))";
    protected static final String MINUTE = "([0-5]\\d)";
    /**
     * Any two digits with any fraction are accepted here; values from 60 up are rejected by the
     * calendar.
     */
    protected static final String SECOND = "(\\d\\d(\\.\\d+)?)";
    /**
     * 24:00:00 is only accepted with an all-zero fraction.
     */
    protected static final String LAST_INSTANT_OF_DAY = "24:00:00(\\.0+)?";

    public static final String DATE_PATTERN = "-?" + YEAR + "-" + MONTH + "-" + DAY_OF_MONTH;
    public static final String TIME_PATTERN =
        "((" + HOUR_OF_DAY + ":" + MINUTE + ":" + SECOND + ")|(" + LAST_INSTANT_OF_DAY + "))";

    /**
     * Offsets run from 00:00 to 13:59 in either sign, plus exactly ±14:00, or 'Z'.
     */
    protected static final String TIMEZONE_PATTERN = "(((\\+|-)((((0\\d)|(1[0-3])):([0-5]\\d))|14:00))|Z)";

    /**
     * The timezone is optional; without it, getCalendarInstance uses UTC and the value counts as
     * untimezoned.
     */
    public static final String PATTERN = DATE_PATTERN + "T" + TIME_PATTERN + TIMEZONE_PATTERN + "?";

    // Different additional patterns

    public static final Pattern pattern = Pattern.compile(PATTERN);

    /**
     * Matches a timezone suffix on its own, using the same offset rules as the full pattern.
     */
    public static final Pattern timezone = Pattern.compile(TIMEZONE_PATTERN);

    // Operations on or with xs:dateTime

    public XsBoolean equal(XsDateTime xsDtt) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opDateTimeEqual(this, xsDtt);
    }

    public XsBoolean notEqual(XsDateTime xsDtt) throws IllegalArgumentException {
        // Not-equal is the negation of opDateTimeEqual.
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDateTimeEqual(this, xsDtt));
    }

    public XsBoolean lessThan(XsDateTime xsDtt) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opDateTimeLessThan(this, xsDtt);
    }

    public XsBoolean lessOrEqual(XsDateTime xsDtt) throws IllegalArgumentException {
        // Less-or-equal is computed as not greater-than, and greaterOrEqual below as not
        // less-than.
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDateTimeGreaterThan(this, xsDtt));
    }

    public XsBoolean greaterThan(XsDateTime xsDtt) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opDateTimeGreaterThan(this, xsDtt);
    }

    public XsBoolean greaterOrEqual(XsDateTime xsDtt) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDateTimeLessThan(this, xsDtt));
    }

    public XsDateTime add(XsDuration xsDur) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opAddDurationToDateTime(this, xsDur);
    }

    public XsDateTime subtract(XsDuration xsDur) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opSubtractDurationFromDateTime(this, xsDur);
    }

    /**
     * Subtracting two date-times yields the duration between them, unlike the overload above,
     * which yields a date-time.
     */
    public XsDuration subtract(XsDateTime xsDtt) {
        return XPathFunctionsAndOperators.opSubtractDateTimes(this, xsDtt);
    }
}
