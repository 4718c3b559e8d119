/*
 * Converts values between plain Java types (Boolean, Long, Double, String, java.sql.Timestamp) and
 * the Xs* XML schema value types, with one static method for each direction. Every method returns
 * null for null input, so an absent value stays absent both ways. Conversions from XsInteger and
 * XsDecimal check against fixed bounds held in static fields and throw rather than return an
 * out-of-range number. Durations become milliseconds with a month counted as 30 days. Date-time
 * and time values are built with a zero timezone offset, and times read back have their offset
 * subtracted. A second set of overloads repeats the timestamp conversions for millisecond counts
 * held as Long.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.DecimalTooLargeException;
import com.ibm.wbimonitor.observationmgr.exception.DecimalTooSmallException;
import com.ibm.wbimonitor.observationmgr.exception.IntegerTooLargeException;
import com.ibm.wbimonitor.observationmgr.exception.IntegerTooSmallException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.server.gen.exp.XsTime;

import java.sql.Timestamp;
import java.util.logging.Logger;

public class ScalarFunctions {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2007.";

    private static String CLASS_NAME = ScalarFunctions.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, RuntimeBundleKeys.BUNDLE_NAME);

    /**
     * Bounds for getCmpTypeFromXsInteger, built once. An XsInteger outside the long range cannot
     * be returned as a long, so it is rejected before toLong is called.
     */
    private static final XsInteger XS_INT_MAX_LONG = new XsInteger(Long.MAX_VALUE);
    private static final XsInteger XS_INT_MIN_LONG = new XsInteger(Long.MIN_VALUE);
    /**
     * Bounds for getCmpTypeFromXsDecimal. The lower bound is -Double.MAX_VALUE, not
     * Double.MIN_VALUE, which is the smallest positive double.
     */
    private static final XsDecimal XS_DEC_MAX_DOUBLE = new XsDecimal(Double.MAX_VALUE);
    private static final XsDecimal XS_DEC_MIN_DOUBLE = new XsDecimal(-Double.MAX_VALUE);
    /**
     * A month is counted as exactly 30 days when a duration's year-month part is turned into
     * milliseconds.
     */
    private static final long DAYS_IN_MONTH = 30;
    /**
     * Computed in long because DAYS_IN_MONTH is long: 30*24*60*60*1000 = 2,592,000,000. That is
     * above the int maximum of 2,147,483,647 and would wrap if computed in int.
     */
    private static final long MILLIS_IN_MONTHS = DAYS_IN_MONTH * 24 * 60 * 60 * 1000;


    public static XsBoolean getXsBooleanFromCmpType(Boolean b) {
        XsBoolean ret = null;

        if (b != null) {
            ret = new XsBoolean(b.booleanValue());
        }

        return ret;
    }


    public static Boolean getCmpTypeFromXsBoolean(XsBoolean xb) {

        Boolean ret = null;

        if (xb != null) {
            ret = new Boolean(xb.toBoolean());
        }

        return ret;
    }


    public static XsInteger getXsIntegerFromCmpType(Long l) {
        XsInteger ret = null;

        if (l != null) {
            ret = new XsInteger(l.longValue());
        }

        return ret;
    }

    public static Long getCmpTypeFromXsInteger(XsInteger i) {
        Long ret = null;

        if (i != null) {
            // The range check runs before toLong. Long.MAX_VALUE + 1 throws
            // IntegerTooLargeException, while Long.MAX_VALUE and Long.MIN_VALUE themselves pass,
            // because both comparisons are strict.
            if (i.greaterThan(XS_INT_MAX_LONG).toBoolean()) {
                throw new IntegerTooLargeException();
            } else if (i.lessThan(XS_INT_MIN_LONG).toBoolean()) {
                throw new IntegerTooSmallException();
            }

            ret = new Long(i.toLong());
        }

        return ret;
    }


    public static XsDecimal getXsDecimalFromCmpType(Double d) {
        XsDecimal ret = null;

        if (d != null) {
            ret = new XsDecimal(d.doubleValue());
        }

        return ret;
    }

    public static Double getCmpTypeFromXsDecimal(XsDecimal d) {
        Double ret = null;

        if (d != null) {
            // Magnitudes beyond Double.MAX_VALUE throw the matching exception. Exactly plus or
            // minus Double.MAX_VALUE passes, because the comparisons are strict.
            if (d.greaterThan(XS_DEC_MAX_DOUBLE).toBoolean()) {
                throw new DecimalTooLargeException();
            } else if (d.lessThan(XS_DEC_MIN_DOUBLE).toBoolean()) {
                throw new DecimalTooSmallException();
            }

            ret = new Double(d.getValue().doubleValue());
        }

        return ret;
    }

    public static XsString getXsStringFromCmpType(String s) {
        XsString ret = null;

        if (s != null) {
            ret = new XsString(s);
        }

        return ret;
    }

    public static String getCmpTypeFromXsString(XsString s) {
        String ret = null;

        if (s != null) {
            ret = s.toString();
        }

        return ret;
    }


    public static XsDuration getXsDurationFromCmpType(Long durationAsMillis) {

        XsDuration ret = null;

        if (durationAsMillis != null) {
            // Dividing by 1000.0 turns milliseconds into fractional seconds, so 1500 ms becomes an
            // XsDecimal of 1.5 before it reaches the XsDuration constructor.
            XsDecimal durationInSeconds = new XsDecimal(durationAsMillis.doubleValue() / 1000.0);

            ret = new XsDuration(durationInSeconds);
        }

        return ret;
    }


    public static Long getCmpTypeFromXsDuration(XsDuration d) {

        Long ret = null;

        if (d != null) {
            // A duration may carry a day-time part, a year-month part, or both. A null from a
            // getter means that part is absent, and if both are null the result stays null.
            XsDecimal dtDurationInSeconds = d.getDayTimeComponentAsSeconds();
            XsInteger ymDurationInMonths = d.getYearMonthComponentAsMonths();

            if ((dtDurationInSeconds != null) || (ymDurationInMonths != null)) {
                long millis = 0;

                if (dtDurationInSeconds != null) {
                    // The cast truncates toward zero, so 0.0015 seconds gives 1 ms, not 2.
                    millis += (long) (dtDurationInSeconds.toDouble() * 1000.0);
                }

                if (ymDurationInMonths != null) {
                    // Months are scaled by MILLIS_IN_MONTHS and added to the day-time part. One
                    // month plus 1.5 seconds gives 2,592,000,000 + 1,500 = 2,592,001,500 ms.
                    millis += ymDurationInMonths.toLong() * MILLIS_IN_MONTHS;
                }

                ret = new Long(millis);
            }
        }

        return ret;
    }


    public static XsDateTime getXsDateTimeFromCmpType(Timestamp t) {

        XsDateTime ret = null;

        if (t != null) {
            // Timestamp.getTime gives milliseconds since the epoch, which becomes the point on the
            // timeline, with XsDuration.ZERO as the timezone. getCmpTypeFromXsDateTime reads that
            // point back with getPointOnTimeline.
            XsInteger timelinePoint = new XsInteger(t.getTime());
            XsDuration tz = XsDuration.ZERO;

            ret = new XsDateTime(timelinePoint, tz);
        }

        return ret;
    }

    public static Timestamp getCmpTypeFromXsDateTime(XsDateTime dateTime) {

        Timestamp ret = null;

        if (dateTime != null) {
            ret = new Timestamp(dateTime.getPointOnTimeline().toLong());
        }

        return ret;
    }


    public static XsDate getXsDateFromCmpType(Timestamp t) {

        XsDate ret = null;

        if (t != null) {
            XsInteger timestampOnTimeline = new XsInteger(t.getTime());

            // The date is built from the full instant plus a true flag. The reverse method returns
            // getStartingInstantPointOnTimeline rather than the instant passed in here, so a round
            // trip need not return the same Timestamp.
            ret = new XsDate(timestampOnTimeline, new XsBoolean(true));
        }

        return ret;
    }

    public static Timestamp getCmpTypeFromXsDate(XsDate date) {

        Timestamp ret = null;

        if (date != null) {
            ret = new Timestamp(date.getStartingInstantPointOnTimeline().toLong());
        }

        return ret;
    }


    public static XsTime getXsTimeFromCmpType(Timestamp t) {

        XsTime ret = null;

        if (t != null) {
            // The whole epoch-millisecond value, date included, is passed with a zero offset. The
            // reverse method reads back only getMillisecondsSinceMidnight.
            XsInteger timeAsMs = new XsInteger(t.getTime());
            XsDuration tz = XsDuration.ZERO;

            ret = new XsTime(timeAsMs, tz);
        }

        return ret;
    }


    public static Timestamp getCmpTypeFromXsTime(XsTime time) {

        Timestamp ret = null;

        if (time != null) {
            long timeAsMillis = time.getMillisecondsSinceMidnight().toLong();

            XsDuration timeZone = time.getTimezoneAsXsDuration();

            if (timeZone != null) {
                // Subtracting the offset moves the time of day to zero offset: 10:00 at +02:00
                // gives 36,000,000 - 7,200,000 = 28,800,000 ms. The Timestamp counts that many
                // milliseconds from the epoch, and 01:00 at +02:00 gives -3,600,000, an instant
                // before it.
                timeAsMillis -= timeZone.getAsMillisecondsIfDayTimeDuration().toLong();
            }

            ret = new Timestamp(timeAsMillis);
        }

        return ret;
    }

    // Conversions between millisecond values held as Long and the XML schema types
    public static XsDateTime getXsDateTimeFromCmpType(Long l) {

        XsDateTime ret = null;

        if (l != null) {
            // Same as the Timestamp overload, but the epoch milliseconds are given directly
            // instead of through getTime.
            ret = new XsDateTime(new XsInteger(l.longValue()), XsDuration.ZERO);
        }

        return ret;
    }
    
    public static Long getLongFromXsDateTime(XsDateTime dateTime) {

        Long ret = null;

        if (dateTime != null) {
            // Inverse of the overload above; it returns the point on the timeline as a Long rather
            // than a Timestamp.
            ret = new Long(dateTime.getPointOnTimeline().toLong());
        }

        return ret;
    }
    
    
    public static XsDate getXsDateFromCmpType(Long l) {

        XsDate ret = null;

        if (l != null) {
            // Uses the same true flag as the Timestamp overload, so both build a date from a
            // millisecond value in the same way.
            ret = new XsDate(new XsInteger(l), new XsBoolean(true));
        }

        return ret;
    }

    public static Long getLongFromXsDate(XsDate date) {

        Long ret = null;

        if (date != null) {
            // As in getCmpTypeFromXsDate, the result is the date's starting instant, not the value
            // that was given to getXsDateFromCmpType(Long).
            ret = new Long(date.getStartingInstantPointOnTimeline().toLong());
        }

        return ret;
    }


    public static XsTime getXsTimeFromCmpType(Long l) {
        XsTime ret = null;

        if (l != null) {
            XsInteger timeAsMs = new XsInteger(l);
            XsDuration tz = XsDuration.ZERO;

            // Built with the same zero offset as the Timestamp overload, so getLongFromXsTime
            // subtracts nothing for times made here.
            ret = new XsTime(timeAsMs, tz);
        }

        return ret;
    }

    public static Long getLongFromXsTime(XsTime time) {
        Long ret = null;

        if (time != null) {
            long timeAsMillis = time.getMillisecondsSinceMidnight().toLong();

            XsDuration timeZone = time.getTimezoneAsXsDuration();

            if (timeZone != null) {
                // Same offset subtraction as getCmpTypeFromXsTime, so 10:00 at +02:00 again gives
                // 28,800,000. Only the return type differs.
                timeAsMillis -= timeZone.getAsMillisecondsIfDayTimeDuration().toLong();
            }

            ret = new Long(timeAsMillis);
        }

        return ret;
    }
}
