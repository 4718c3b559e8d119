package com.ibm.wbimonitor.xml.server.gen.exp;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * XsDate
 * This class defines a wrapper around objects of builtin data type
 * xs:date for use in our expression system.
 * 
 * Values of this type use the lexical space
 * [-]CCYY-MM-DD[time zone?]
 * and are represented by their starting instant:
 * year month day 00:00:00 time zone
 * (the time zone, if present, applies to both the lexical representation and the value space).
 * We call this the "starting instant" of the xs:date object.
 */
public class XsDate extends XsAnyAtomicType 
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006.";



    /** type identifier: valid types define in DataTypes class */
    public static final int typeIdentifier = DataTypes.XS_DATE;

    /** the atomic type of the values */
    public static final com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType ITEM_TYPE =
        com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType.Date;
    



    /** time string expected internally for datetime gregorian calendar objects */
    private final static String midnight = "T00:00:00";



    /** string representation of the XsDate object;
        will be usually null;
        currently used only to handle literals;
        typically, the XsDate object was not created by a constructor call
        receiving a string object but by one that received instead
        a datetime object (XsDateTime or GregorianCalendar) */
    private String originalRepresentation;



    /**
     * instant on the timeline
     * which represents the starting instant
     * in the value space of this xs:date object;
     * its time zone information is only of importance when isTimezoned is true,
     * and in this case it is used for the lexical representation
     */
    private GregorianCalendar startingInstant;



    /** used only to handle cases where literal string objects were parsed
        for their date components, and these did not have time zone information:
        the presence of absence of time zone information in the given literal is the factor
        determining whether we will have time zone information in the object */
    private boolean isTimezoned;




    /**
     * constructor taking one single argument:
     * the lexical representation of the xs:date value,
     * using the lexical space
     * [-]CCYY-MM-DD[time zone?]
     * (the time zone, if present, applies to both the lexical representation and the value space).
     * @param s String representation of the xs:date literal
     */
    public XsDate(final String s)
        throws LiteralInitializerException
    {
        // Rejected here; initialize repeats the check and also rejects the empty string.
        if (s == null)
        {
            throw new LiteralInitializerException(
                "constructor argument is 'null'");        
        }

        initialize(s);
    }



    /**
     * constructor taking one single argument:
     * the lexical representation of the xs:date value,
     * using the lexical space
     * [-]CCYY-MM-DD[time zone?]
     * (the time zone, if present, applies to both the lexical representation and the value space).
     * @param xsStr XsString object containing the lexical representation of the xs:date value
     */
    public XsDate(final XsString xsStr)
        throws LiteralInitializerException
    {
        if (xsStr == null)
        {
            throw new LiteralInitializerException(
                "constructor argument is 'null'");        
        }

        // Parses the canonical representation of the XsString, not its original text.
        initialize(xsStr.getCanonicalRepresentation());
    }



    /**
     * constructor taking two arguments:
     * the first is the pointOnTimeline attribute of the starting
     * instant in the value space of the xs:date object,
     * the second is the isTimezoned attribute, determining whether
     * the lexical representations of this xs:date object will be
     * in timezoned format or not.
     * @param startingInstantPointOnTimeline starting instant point on timeline
     * @param isTimezoned flag stating whether object should include time zone
     *        information in its lexical representation
     */
    public XsDate(final XsInteger startingInstantPointOnTimeline,
                  final XsBoolean isTimezoned)
        throws LiteralInitializerException
    {
        if (startingInstantPointOnTimeline == null)
        {
            throw new LiteralInitializerException(
                "first constructor argument is 'null'");        
        }

        if (isTimezoned == null)
        {
            throw new LiteralInitializerException(
                "second constructor argument is 'null'");        
        }

        // Example: 90,000 ms + 30,000 = 120,000; divided by 60,000 gives 2; times 60,000 =
        // 120,000. So 1.5 minutes rounds up to 2. 89,999 ms gives 1 and rounds to 60,000.
        long startingInstantRoundedToNearestMinute =
            (Math.floorDiv(startingInstantPointOnTimeline.toLong() +
               (Constants.millisPerMinute/2),
              Constants.millisPerMinute) *
             Constants.millisPerMinute);
        /* Strip all values after the minute part;
           first we add millisPerMinute/2, then divide by millisPerMinute,
           and finally multiply again by millisPerMinute. In this way, we
           are rounding to nearest minute. */

        int gmtOffsetInMinutes =
            (int)(-(startingInstantRoundedToNearestMinute/Constants.millisPerMinute) % 
                  (Constants.minutesPerHour * Constants.hoursPerDay));

        /* keep the offset in the [-11:59 .. +12:00] range;
           an offset outside that range is moved to the other side
           of the world by a full day */
        if (gmtOffsetInMinutes > Constants.hoursPerDay * Constants.minutesPerHour/2)
            gmtOffsetInMinutes -= Constants.hoursPerDay * Constants.minutesPerHour;

        // The lower bound is -719, so -720 becomes +720. Each instant maps to exactly one offset,
        // with +12:00 kept and -12:00 never produced.
        if (gmtOffsetInMinutes < -Constants.hoursPerDay * Constants.minutesPerHour/2 + 1)
            gmtOffsetInMinutes += Constants.hoursPerDay * Constants.minutesPerHour;

        // Hour and minute come from the absolute value and the sign is added separately below,
        // e.g. -150 gives 02:30 with a minus sign.
        int gmtOffsetHour = Math.abs(gmtOffsetInMinutes)/ (int) Constants.minutesPerHour;
        int gmtOffsetMinute = Math.abs(gmtOffsetInMinutes) % (int) Constants.minutesPerHour;

        // The ID reads like "GMT-02:30" and only names the zone; the offset passed to
        // SimpleTimeZone is what the calendar uses.
        String timezoneId = "GMT" + ((gmtOffsetInMinutes >= 0)?"+":"-") + 
            XPathFunctionsAndOperators.integerWithMinNumberOfDigits(gmtOffsetHour, 2)        
            + ":"
            + XPathFunctionsAndOperators.integerWithMinNumberOfDigits(gmtOffsetMinute, 2);

        // The offset is minus the instant's minute of the UTC day, so in this zone the instant
        // falls exactly at local midnight. 10:00Z gives -600, GMT-10:00, 00:00 the same day.
        // 20:00Z gives -1200, folded to +240, GMT+04:00, 00:00 the next day. At most 720 * 60,000
        // = 43,200,000 ms, within int range. The zone has no daylight saving rules.
        TimeZone timezone = new SimpleTimeZone(gmtOffsetInMinutes * (int) Constants.millisPerMinute, timezoneId);

        // An untimezoned date keeps UTC, so its fields show the UTC reading of the instant rather
        // than a local midnight.
        GregorianCalendar cal = new GregorianCalendar((isTimezoned.toBoolean()?timezone:
                                                                             XsDateTime.UTC_TIMEZONE));
        
        cal.setTimeInMillis(startingInstantRoundedToNearestMinute);

        /* forces the calendar fields to be computed */
        cal.get(Calendar.YEAR);

        // Built from a number, so there is no original text.
        originalRepresentation = null;
        this.startingInstant = cal;

        this.isTimezoned = isTimezoned.toBoolean();
    }



    /**
     * constructor taking two arguments, as a date metric is stored:
     * the first is a point on the timeline within the date's day in UTC
     * (the stored noon of that day),
     * the second is the date's time zone, or null for a date without one.
     * The result is that day's starting instant in the given time zone,
     * or that day without time zone.
     * @param pointOnTimeline point on the timeline within the date's day in UTC
     * @param timezoneAsXsDuration time zone expressed as signed delta from utc,
     *        or null
     */
    public XsDate(final XsInteger pointOnTimeline,
                  final XsDuration timezoneAsXsDuration)
        throws IllegalArgumentException, LiteralInitializerException
    {
        if (pointOnTimeline == null)
        {
            throw new LiteralInitializerException(
                "first constructor argument is 'null'");
        }

        // The day is read in UTC, so a zone of up to 14 hours does not move it to another day.
        XsDate date = new XsDate(new XsDateTime(pointOnTimeline, null));
        if (timezoneAsXsDuration != null)
        {
            date = date.setTimezone(timezoneAsXsDuration);
        }

        originalRepresentation = null;
        this.startingInstant = date.startingInstant;
        this.isTimezoned = date.isTimezoned;
    }



    /**
     * constructor taking one single argument:
     * the original datetime object, whose date part
     * gives the starting instant
     * year month day 00:00:00 time zone
     * (the time zone, if present, applies to both the lexical representation and the value space).
     * @param xsDtt XsDateTime object
     */
    public XsDate(final XsDateTime xsDtt)
        throws LiteralInitializerException
    {
        if (xsDtt == null)
        {
            throw new LiteralInitializerException(
                "constructor argument is 'null'");        
        }

        initialize(xsDtt);
    }



    /**
     * constructor taking no arguments at all;
     * creates an object holding the current date
     */
    public XsDate() 
    {
        // Takes today's date from the current dateTime; initialize drops the time of day and keeps
        // that value's zone, or UTC.
        XsDateTime now = new XsDateTime();
        initialize(now);
    }



    /**
     * private constructor; from two components:
     * the first is the startingInstant attribute (GregorianCalendar)
     * the second is the isTimezoned attribute (boolean)
     * @param startingInstant StartingInstant as Gregorian calendar component
     * @param isTimezoned flag stating whether object should include time zone
     *        information in its lexical representation
     */
    private XsDate(final GregorianCalendar startingInstant,
                   final boolean isTimezoned)
        throws LiteralInitializerException
    {
        // The calendar is stored by reference, not copied, and the flag is not checked against its
        // zone, so callers must pass a calendar nothing else modifies.
        if (startingInstant == null)
        {
            throw new LiteralInitializerException(
                "first constructor argument is 'null'");        
        }

        originalRepresentation = null;
        this.startingInstant = startingInstant;
        this.isTimezoned = isTimezoned;
    }



    /**
     * initialize method
     * extracts date data from input lexical representation string,
     * constructs a (timezoned) gregorian calendar from date data plus
     * time data defaulted to midnight, and sets its own attributes
     * to the result
     * @param s String representation of the xs:date literal
     */
    private void initialize(String s)
        throws LiteralInitializerException
    {
        // An empty string is rejected here, before the substring splicing below.
        if (s == null || s.length() == 0)
        {
            throw new LiteralInitializerException(
                "\"" + s + "\" is not in the lexical space of xs:date");
        }

        // Inserting "T00:00:00" at the zone start turns the date into a dateTime at midnight, e.g.
        // "CCYY-MM-DD+05:00" into "CCYY-MM-DDT00:00:00+05:00". The XsDateTime parser then
        // validates date and zone together, and the result is timezoned only if the literal had a
        // zone.
        try
        {
            // locate the start of the time zone indicator
            int z = XPathFunctionsAndOperators.getTimezoneStartIndex(s);

            // derive the equivalent string representation of the starting instant
            // at midnight of the same date on the timeline
            XsDateTime startingInstant = new XsDateTime(
                new XsString(s.substring(0, z) + midnight + s.substring(z)));

            // Fields are assigned only after parsing succeeded.
            originalRepresentation = s;
            this.startingInstant = startingInstant.toCalendar();
            this.isTimezoned = startingInstant.isTimezoned().toBoolean();
            return;
        }
        catch(LiteralInitializerException e)
        {
            // Only LiteralInitializerException is wrapped, with its cause kept; other runtime
            // exceptions propagate unchanged.
            throw new LiteralInitializerException(
                "string \"" + s + "\" does not represent a valid xs:date; reason: " + e.getLocalizedMessage(), e);
        }
    }



    /**
     * initialize method
     * extracts date data from input xs:dateTime object,
     * and sets its own attributes to the result
     * @param xsDtt xs:dateTime object
     */
    private void initialize(XsDateTime xsDtt)
    {
        originalRepresentation = null;

        // The new calendar uses the dateTime's own zone, or UTC when untimezoned. The date fields
        // below are read from the dateTime's calendar, and midnight is set in this zone.
        GregorianCalendar cal = new GregorianCalendar(
            (xsDtt.isTimezoned().toBoolean() ?
                xsDtt.toCalendar().getTimeZone() : XsDateTime.UTC_TIMEZONE));

        // clear() discards the current time filled in by the constructor, so only the fields set
        // below define the instant.
        cal.clear();
        // ERA is copied because GregorianCalendar's YEAR is never negative; without it a BC year
        // would land in AD.
        cal.set(Calendar.ERA, xsDtt.toCalendar().get(Calendar.ERA));
        cal.set(Calendar.YEAR, xsDtt.toCalendar().get(Calendar.YEAR));
        // MONTH is 0-based on both calendars, so it is copied without adjustment.
        cal.set(Calendar.MONTH, xsDtt.toCalendar().get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, xsDtt.toCalendar().get(Calendar.DAY_OF_MONTH));

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
                                                                                
        /* This forces the cal's internal fields to be computed. */
        cal.getTime();

        startingInstant = cal;
        this.isTimezoned = xsDtt.isTimezoned().toBoolean();
    }



    /**
     * predicate testing whether a given string represents an
     * xs:date in its valid lexical representation
     * @param s string for validation
     * @return true if s is a valid lexical representation of xs:date; else false
     */
    public static boolean isValidLexicalRepresentation(final String s)
    {
        // locate the start of the time zone indicator
        int z = XPathFunctionsAndOperators.getTimezoneStartIndex(s);

        // Same splicing as initialize, but s is not checked for null or emptiness here.
        return XsDateTime.isValidLexicalRepresentation(
            s.substring(0, z) + midnight + s.substring(z));
    }



    /**
     * accessor for pointOnTimeline attribute of context-anchored starting instant
     * @return pointOnTimeline attribute of context-anchored starting instant
     *         in this object's value space
     */
    public XsInteger getStartingInstantPointOnTimeline()
    {
        return this.getStartingInstant().getPointOnTimeline();
    }



    /**
     * accessor for the context-anchored starting instant
     * in this object's value space
     * @return context-anchored starting instant in this object's value space
     */
    public XsDateTime getStartingInstant()
    {
        // A new XsDateTime is built on each call from the stored calendar and flag.
        return new XsDateTime(this.startingInstant, this.isTimezoned);
    }



    /**
     * noon of this date's day in UTC: the point on the timeline
     * at which a date metric is stored and looked up
     * @return noon of this date's day in UTC
     */
    public java.sql.Timestamp getNoonUTCTimestamp()
    {
        XsDateTime startOfDay = this.getStartingInstant();
        if (this.isTimezoned)
        {
            startOfDay = startOfDay.add(this.getTimezoneAsXsDuration());
        }
        return startOfDay.add(XsDuration.TWELVE_HOURS).getInTimezone(XsDuration.ZERO).getTimestamp();
    }



    /**
     * accessor for isTimezoned attribute
     * @return true if this is a timezoned xs:date object;
     *         else false
     */
    public XsBoolean isTimezoned()
    {
        return new XsBoolean(this.isTimezoned);
    }


    /**
     * accessor for timezone attribute
     * @return timezone as XsDuration if this is a timezoned xs:date object;
     *         else null
     */
    public XsDuration getTimezoneAsXsDuration()
    {
        // Null, not a zero duration, when untimezoned. getRawOffset gives the standard offset in
        // milliseconds, without daylight saving.
        return (this.isTimezoned().toBoolean()?
            new XsDuration(startingInstant.getTimeZone().getRawOffset()):
            null);

    }


    /**
     * accessor for timezone attribute
     * @return timezone as string if this is a timezoned
     *         xs:date object; else an empty string
     */
    public String getTimezoneAsString()
    {
        // An empty string when untimezoned, so it can be appended directly to the date text.
        return (this.isTimezoned().toBoolean()?
            XPathFunctionsAndOperators.getGMTOffsetAsString(
                this.startingInstant.getTimeZone(), null):
            "");

    }



    /**
     * accessor for the XsDate's original string representation
     * @return original lexical representation string of this XsDate object
     */
    public String getOriginalRepresentation()
    {
        return this.originalRepresentation;
    }



    /**
     * this method returns the canonical string representation of the XsDate object
     * the canonical string representation of a xs:date is 
     * CCYY-MM-DD[time zone?]
     * @return canonical string representation
     */
    public String getCanonicalRepresentation()
    {
        /* re-derive the object from its starting instant;
         * we do this to insure that its timezone information
         * remains the same; e.g., moving from one time zone to
         * another may cross the boundary of one day
         * and give the same point on the timeline a different lexical
         * representation;
         * we do not want this */
        XsDate canonicalDate = 
            new XsDate(this.getStartingInstantPointOnTimeline(),
                                       this.isTimezoned());

        // E.g. "CCYY-MM-DDT00:00:00+05:00"; the time between 'T' and the zone start is cut out
        // below, leaving "CCYY-MM-DD+05:00".
        String firstInstantOfCanonicalDate =
            canonicalDate.getStartingInstant().getCanonicalRepresentation();

        // locate first T in dateTime representation
        int t = firstInstantOfCanonicalDate.indexOf('T');

        // locate the start of the time zone indicator
        int z =
            XPathFunctionsAndOperators.getTimezoneStartIndex(
                firstInstantOfCanonicalDate);

        return
            firstInstantOfCanonicalDate.substring(0, t) +
            firstInstantOfCanonicalDate.substring(z);
    }



    /**
     * this method returns the canonical string representation of the XsDate object
     * the canonical string representation of a xs:date is 
     * CCYY-MM-DD[time zone?]
     * @return canonical string representation
     */
    public String toString()
    {
        return this.getCanonicalRepresentation();
    }



    /**
     * setTimezone
     * @param timezoneAsXsDuration timezone expressed as signed delta from utc
     * @return XsDate with specified timezone
     */
    public XsDate setTimezone(final XsDuration timezoneAsXsDuration)
        throws IllegalArgumentException
    {
        TimeZone timezone =
            XPathFunctionsAndOperators.getTimezoneFromXsDuration(
                timezoneAsXsDuration);

        // Year, month and day are read in the current zone and midnight is set in the new zone.
        // The calendar date is kept, while the point on the timeline moves by the offset
        // difference.
        GregorianCalendar cal = new GregorianCalendar(timezone);

        cal.clear();
        // ERA is copied so BC years survive, as in initialize.
        cal.set(Calendar.ERA, startingInstant.get(Calendar.ERA));
        cal.set(Calendar.YEAR, startingInstant.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, startingInstant.get(Calendar.MONTH));
        cal.set(Calendar.DAY_OF_MONTH, startingInstant.get(Calendar.DAY_OF_MONTH));

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        /* This forces the cal's internal fields to be computed. */
        cal.getTime();

        // The result is always timezoned, even when this date was not.
        return new XsDate(cal, true);
    }



    /**
     * equal
     * calls the opDateEqual operator from the function library and
     * returns the result
     * @param b XsDate operand
     * @return true if XsDate and b represent the same point on the timeline;
     *         else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean equal(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.opDateEqual(this, b);
    }



    /**
     * notEqual
     * calls the opDateEqual operator from the function library;
     * applies the fnNot function to the result;
     * returns the final result
     * @param b XsDate operand
     * @return true if XsDate does not represent the same point on the timeline
     *         as b; else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean notEqual(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.fnNot(
            XPathFunctionsAndOperators.opDateEqual(this, b));
    }



    /**
     * lessThan
     * calls the opDateLessThan operator from the function library and
     * returns the result
     * @param b XsDate operand
     * @return true if XsDate comes before the point on the timeline represented
     *         by b; else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean lessThan(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.opDateLessThan(this, b);
    }



    /**
     * lessOrEqual
     * calls the opDateGreaterThan operator from the function library;
     * applies the fnNot function to the result;
     * returns the final result
     * @param b XsDate operand
     * @return true if XsDate is at the point on the timeline represented
     *         by b or before it; else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean lessOrEqual(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.fnNot(
            XPathFunctionsAndOperators.opDateGreaterThan(this, b));
    }



    /**
     * greaterThan
     * calls the opDateGreaterThan operator from the function library
     * and returns the result
     * @param b XsDate operand
     * @return true if XsDate comes after the point on the timeline represented
     *         by b; else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean greaterThan(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.opDateGreaterThan(this, b);
    }



    /**
     * greaterOrEqual
     * calls the opDateLessThan operator from the function library;
     * applies the fnNot function to the result;
     * returns the final result
     * @param b XsDate operand
     * @return true if XsDate is at the point on the timeline represented
     *         by b or after it; else false
     * @throws IllegalArgumentException if the timezoning status of
     *         the XsDate object does not match that of its argument object
     */
    public XsBoolean greaterOrEqual(final XsDate b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.fnNot(
            XPathFunctionsAndOperators.opDateLessThan(this, b));
    }



    /**
     * addition
     * calls the opAddDurationToDate function from the function library and
     * returns the sum; to subtract two xs:date points-in-time,
     * use the subtract method
     * @param b XsDuration operand: can be either YearMonthDuration or a DayTimeDuration
     * @return sum of this and b
     */
    public XsDate add(final XsDuration b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.opAddDurationToDate(this, b);
    }



    /**
     * subtraction
     * calls the opSubtractDurationFromDate function from the function library
     * and returns the difference; to subtract two xs:date points-in-time,
     * use the opSubtractDates operator
     * @param b XsDuration operand: can be either YearMonthDuration or a DayTimeDuration
     * @return difference between this and b
     */
    public XsDate subtract(final XsDuration b)
        throws IllegalArgumentException
    {
        return XPathFunctionsAndOperators.opSubtractDurationFromDate(this, b);
    }



    /**
     * subtraction
     * calls the opSubtractDates function from the function library
     * and returns the difference as an xs:duration object;
     * to subtract an xs:duration from an xs:date object,
     * use the subtract method
     * @param b XsDate operand
     * @return difference between this and b
     */
    public XsDuration subtract(final XsDate b)
    {
        // Subtracting a date gives a duration, while subtract(XsDuration) gives a date; the
        // overload is chosen by the argument's static type.
        return XPathFunctionsAndOperators.opSubtractDates(this, b);
    }



}
