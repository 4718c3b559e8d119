/*
 * Models an xs:time by placing the time of day on the fixed reference date 0001-01-01 and keeping
 * the resulting calendar. Parsing prepends that date and lets XsDateTime validate and build the
 * calendar, after first turning 24:00:00 into 00:00:00. Other conversions wrap the stored calendar
 * in an XsDateTime again and take the text after the 'T'. Comparisons and arithmetic are passed to
 * XPathFunctionsAndOperators.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class XsTime extends XsAnyAtomicType {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";

    public static final int typeIdentifier = 27;
    /** the atomic type of the values */
    public static final com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType ITEM_TYPE =
        com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType.Time;

    // Properties
    private String originalRepresentation;
    /**
     * Holds the time on the reference date in the value's own zone, or the wall-clock time in UTC
     * when untimezoned.
     */
    private GregorianCalendar timeAtReferenceDate;
    private boolean isTimezoned;
    // Date onto which a time of day is placed to obtain a full xs:dateTime
    private static final String referenceDate = "0001-01-01";

    // Constructors

    public XsTime(String s) throws LiteralInitializerException {
        if (s == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        initialize(s);
    }

    public XsTime(XsString xsStr) throws LiteralInitializerException {
        if (xsStr == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        initialize(xsStr.getCanonicalRepresentation());
    }

    public XsTime(XsInteger millisecondsSinceMidnight, XsDuration timezone) throws IllegalArgumentException {
        if (millisecondsSinceMidnight == null) {
            throw new LiteralInitializerException("first constructor argument is 'null'");
        }
        java.util.TimeZone tz =
            (timezone == null) ? null : XPathFunctionsAndOperators.getTimezoneFromXsDuration(timezone);

        // The count is reduced modulo one day, and a negative remainder is raised by a day, so
        // -1000 ends up as 23:59:59.000.
        int millisRemaining = millisecondsSinceMidnight.mod(new XsInteger(Constants.bigIntMillisPerDay)).toInt();
        if (millisRemaining < 0) {
            millisRemaining += 86400000;
        }
        // Splits the remaining milliseconds into fields, e.g. 3723004 gives hour 1, minute 2,
        // second 3 and 4 ms.
        int hour = millisRemaining / 3600000;
        millisRemaining -= 3600000 * hour;
        int minute = millisRemaining / 60000;
        millisRemaining -= 60000 * minute;
        int second = millisRemaining / 1000;
        millisRemaining -= 1000 * second;

        // Breaks referenceDate into era, year, zero-based month and day; "0001-01-01" gives AD, 1,
        // 0 and 1.
        int referenceDateEra =
                (referenceDate.charAt(0) == '-') ? GregorianCalendar.BC : GregorianCalendar.AD;
        String refDate =
                (referenceDate.charAt(0) == '-') ? referenceDate.substring(1) : referenceDate;
        String[] refYearMonthDay = refDate.split("-");
        int referenceDateYear = Integer.parseInt(refYearMonthDay[0]);
        int referenceDateMonth = Integer.parseInt(refYearMonthDay[1]) - 1;
        int referenceDateDayOfMonth = Integer.parseInt(refYearMonthDay[2]);

        GregorianCalendar cal = new GregorianCalendar((timezone != null) ? tz : XsDateTime.UTC_TIMEZONE);
        cal.set(Calendar.ERA, referenceDateEra);
        cal.set(Calendar.YEAR, referenceDateYear);
        cal.set(Calendar.MONTH, referenceDateMonth);
        cal.set(Calendar.DAY_OF_MONTH, referenceDateDayOfMonth);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        cal.set(Calendar.MILLISECOND, millisRemaining);
        cal.setLenient(false);
        // With leniency off, computing the time rejects any field left out of range.
        cal.getTime();

        originalRepresentation = null;
        timeAtReferenceDate = cal;
        isTimezoned = (timezone != null) ? true : false;
    }

    public XsTime(XsDateTime xsDtt) throws LiteralInitializerException {
        if (xsDtt == null) {
            throw new LiteralInitializerException("constructor argument is 'null'");
        }
        // Takes the time part of the canonical text, with any timezone suffix, e.g. "10:30:00.000"
        // from "2006-05-01T10:30:00.000".
        String s = xsDtt.getCanonicalRepresentation();
        int t = s.indexOf('T');
        initialize(s.substring(t + 1));
    }

    /**
     * Uses the current time of day in the JVM's default zone, so the result is timezoned.
     */
    public XsTime() {
        String s = new XsDateTime().getCanonicalRepresentation();
        int t = s.indexOf('T');
        initialize(s.substring(t + 1));
    }

    private void initialize(String s) throws LiteralInitializerException {
        // Stores the input before any 24-to-00 rewrite below.
        originalRepresentation = s;
        if (s.substring(0, 2).equals("24")) { // 24:00:00-00:00 -> 00:00:00-00:00
            // Only 24:00:00 with an all-zero fraction and an optional zone may start with "24";
            // "24:00:00.5" is rejected.
            if (!s.matches("24:00:00(\\.0+)?(Z|[+-].*)?")) {
                throw new LiteralInitializerException("\"" + s + "\" is not in " +
                                                      "the lexical space of xs:time");
            }
            // On a bare time of day, 24:00:00 and 00:00:00 name the same point, so "24:00:00Z"
            // becomes "00:00:00Z" and stays on the reference date.
            s = "00" + s.substring(2);
        }
        try {
            // XsDateTime does the validation, so hours, minutes, seconds and the zone follow its
            // patterns.
            XsDateTime timeAtReferenceDate = new XsDateTime(new XsString(referenceDate + "T" + s));
            this.timeAtReferenceDate = timeAtReferenceDate.toCalendar();
            isTimezoned = timeAtReferenceDate.isTimezoned().toBoolean();
        }
        catch (LiteralInitializerException e) {
            throw new LiteralInitializerException("\"" + s + "\" is not in " +
                                                  "the lexical space of xs:time");
        }
    }

    // Methods (that do not directly map to a function or operator)

    public static boolean isValidLexicalRepresentation(String s) {
        // Validates the time on the reference date with the xs:dateTime rules.
        return XsDateTime.isValidLexicalRepresentation(referenceDate + "T" + s);
    }

    public XsInteger getMillisecondsSinceMidnight() {
        // Reads the fields in the calendar's own zone, so 10:00:00+02:00 gives 36000000, while
        // asMillisecondsUTC gives 28800000.
        int hourOfDay = timeAtReferenceDate.get(Calendar.HOUR_OF_DAY);
        int minute = timeAtReferenceDate.get(Calendar.MINUTE);
        int second = timeAtReferenceDate.get(Calendar.SECOND);
        int millisecond = timeAtReferenceDate.get(Calendar.MILLISECOND);
        return new XsInteger(millisecond + 1000 * second + 60000 * minute + 3600000 * hourOfDay);
    }

    /**
     * Milliseconds since midnight UTC, a timezoned time first moved to UTC: 10:00:00+02:00 gives
     * 28800000, 01:00:00+02:00 gives 82800000. A time metric is stored at this offset from its
     * reference day.
     */
    public long asMillisecondsUTC() {
        return Math.floorMod(timeAtReferenceDate.getTimeInMillis(), Constants.millisPerDay);
    }

    /**
     * The instant of this time on the reference date.
     */
    public java.sql.Timestamp getTimestamp() {
        return getTimeAtReferenceDate().getTimestamp();
    }

    public XsDateTime getTimeAtReferenceDate() {
        // A timezoned result shares this object's calendar; an untimezoned one gets a UTC copy of
        // the wall-clock fields.
        return new XsDateTime(timeAtReferenceDate, isTimezoned);
    }

    public XsBoolean isTimezoned() {
        return new XsBoolean(isTimezoned);
    }

    public XsDuration getTimezoneAsXsDuration() {
        // The current date-time is passed as the reference value for reading the zone's offset.
        return (isTimezoned().toBoolean())
                    ? XPathFunctionsAndOperators.getGMTOffsetAsXsDuration(timeAtReferenceDate.getTimeZone(), new XsDateTime())
                    : null;
    }

    public String getTimezoneAsString() {
        return (isTimezoned().toBoolean())
                    ? XPathFunctionsAndOperators.getGMTOffsetAsString(timeAtReferenceDate.getTimeZone(), new XsDateTime())
                    : "";
    }

    public String getOriginalRepresentation() {
        return originalRepresentation;
    }

    public String getCanonicalRepresentation() {
        // A timezoned value is moved to UTC and written with 'Z', so 10:00:00+02:00 gives
        // "08:00:00.000Z".
        if (this.isTimezoned) {
            String s = new XsDateTime(timeAtReferenceDate, true).getInTimezone(XsDuration.ZERO).getCanonicalRepresentation();
            int t = s.indexOf('T');
            // The cut at the timezone start drops the UTC suffix from the date-time text before
            // 'Z' is appended.
            int z = XPathFunctionsAndOperators.getTimezoneStartIndex(s);
            return s.substring(t + 1, z) + "Z";
        }
        // Untimezoned values are written from their wall-clock fields, e.g. "10:00:00.000".
        String s = new XsDateTime(timeAtReferenceDate, false).getCanonicalRepresentation();
        int t = s.indexOf('T');
        return s.substring(t + 1);
    }

    /**
     * Unlike the canonical form, this keeps the value's own zone instead of moving it to UTC.
     */
    public String getLexicalRepresentation() {
        String s = new XsDateTime(timeAtReferenceDate, isTimezoned).getCanonicalRepresentation();
        int t = s.indexOf('T');
        return s.substring(t + 1);
    }

    public String toString() {
        String s = new XsDateTime(timeAtReferenceDate, isTimezoned).getCanonicalRepresentation();
        int t = s.indexOf('T');
        return s.substring(t + 1);
    }

    public XsTime getInTimezone(XsDuration timezoneAsXsDuration) throws IllegalArgumentException {
        // Goes through the reference date, so an untimezoned time keeps its wall clock and takes
        // on the zone, while a timezoned one keeps its instant.
        return this.getTimeAtReferenceDate().getInTimezone(timezoneAsXsDuration).getTimeComponent();
    }

    // Operations on or with xs:time

    public XsBoolean equal(XsTime xsTim) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opTimeEqual(this, xsTim);
    }

    public XsBoolean notEqual(XsTime xsTim) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opTimeEqual(this, xsTim));
    }

    public XsBoolean lessThan(XsTime xsTim) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opTimeLessThan(this, xsTim);
    }

    public XsBoolean lessOrEqual(XsTime xsTim) throws IllegalArgumentException {
        // Less-or-equal is computed as not greater-than, and greaterOrEqual below as not
        // less-than.
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opTimeGreaterThan(this, xsTim));
    }

    public XsBoolean greaterThan(XsTime xsTim) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opTimeGreaterThan(this, xsTim);
    }

    public XsBoolean greaterOrEqual(XsTime xsTim) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opTimeLessThan(this, xsTim));
    }

    public XsTime add(XsDuration xsDur) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opAddDurationToTime(this, xsDur);
    }

    public XsTime subtract(XsDuration xsDur) throws IllegalArgumentException {
        return XPathFunctionsAndOperators.opSubtractDurationFromTime(this, xsDur);
    }

    public XsDuration subtract(XsTime xsTim) {
        return XPathFunctionsAndOperators.opSubtractTimes(this, xsTim);
    }
}
