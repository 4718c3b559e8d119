/*
 * Builds SQL condition text for monitoring-model filters. Period helpers turn fixed, rolling and
 * repeating periods into comparisons or BETWEEN ranges by moving Calendar fields, and write each
 * bound as a quoted literal or, for database types 19, 11 and 10, inside TO_TIMESTAMP. Time-of-day
 * helpers derive a lower and an upper instant from a reference value and a zone, and may split the
 * range in two. The JSON path runs preprocessJSONFilter, which regroups per-user and per-group
 * security filters into one level per monitoring context on the parent chain;
 * convertJSONFilterToSQL and convertJSONFilterSetToSQL then recurse through that JSON and call
 * buildFilterString for each leaf, which uses getSqlValueForMetricFilterValue and
 * getTimeFilterString. Every method is static and the logger is the only shared state; methods
 * that need the database type or repository data read them through the Connection they are given,
 * while the period and time helpers take the type as a parameter.
 */
package com.ibm.wbimonitor.repository;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.apis.RepositoryAccess;
import com.ibm.wbimonitor.repository.apis.XPathExpressionEval;
import com.ibm.wbimonitor.rest.exceptions.InvalidFilterInputsException;
import com.ibm.wbimonitor.rest.exceptions.MonitorObjectNotFoundException;
import com.ibm.wbimonitor.rest.util.ResourceUtils;
import com.ibm.wbimonitor.security.spi.SecurityAccessException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Holds only static helpers, so no instance is created and calls do not depend on each other's
 * order.
 */
public class FilterHelper {

  public static final String COPYRIGHT =
    "Copyright Example Corporation 2007, 2014.";

  /**
   * Fully qualified class name, passed as the source class of every logp call in this class.
   */
  private static final String CLASSNAME = FilterHelper.class.getName();
  /**
   * Protected and not final, so code in the package or a subclass can swap it; each method checks
   * isLoggable before building its log text.
   */
  protected static Logger logger = Logger.getLogger(CLASSNAME);

  /**
   * This method will take a metric filter value in String format and will try to retrieve the SQL
   * representation from the passed in metric representation as string (Filter Value, as part of the filter set)
   * It validates the String data from the caller. If no valid filter value or data type
   * were passed then it throws an exception. Else, it will use convenience methods to actually
   * map the String value into SQL for the specific metric data type.
   * 
   * @param modelId
   * @param version
   * @param conn
   * @param metricFilterValue
   * @param metricDataType
   * @param timezoneID
   * @return String
   * @throws InvalidFilterInputsException
   * @throws ParseException
   * @throws DataAccessException
   */
  public static String getSqlValueForMetricFilterValue(String modelId, long version, Connection conn, String metricFilterValue, String metricDataType, String timezoneID)
    throws InvalidFilterInputsException, ParseException, DataAccessException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlValueForMetricFilterValue(String modelId, long version, Connection conn, String metricFilterValue, String metricDataType, String timezoneID)",
        "Entry: modelId=" + modelId + " version=" + version + " metricFilterValue=" + metricFilterValue + " metricDataType=" + metricDataType
        + " timezoneID=" + timezoneID);
    }

    String retVal = null;
    // just to be on the safe side, validate input data and throw exception
    // accordingly
    // e.g.: KPI Filters may have no filter value specified and/or no data type
    // thus, we must do this kind of BASIC validation before trying to create
    // the appropriate SQL string representation
    Integer DBSystemType = null;
    // The DBMS type is read before the input check, so a connection failure comes out as
    // DataAccessException even when the filter value is also empty; here the type is only written
    // to the FINEST log.
    try {
      DBSystemType = new LifecycleAccess(conn).getDbmsType();
    } catch (SQLException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getSqlValueForMetricFilterValue", "64");
      throw new DataAccessException(e);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(
        WsLevel.FINEST,
        CLASSNAME,
        "getSqlValueForMetricFilterValue(String modelId, long version, Connection conn, String metricFilterValue, String metricDataType, String timezoneID)",
        "Database Type " + DBSystemType + " detected");
    }

    // Empty strings are rejected the same way as null, and both the value and the type are passed
    // as arguments of the CWMDS6151E message.
    if (metricFilterValue == null || metricFilterValue.length() <= 0 || metricDataType == null || metricDataType.length() <= 0) {
      throw new InvalidFilterInputsException(com.ibm.wbimonitor.kpi.Messages.getMessage(
        "CWMDS6151E",
        (Object[]) new String[] { metricFilterValue, metricDataType }));
    }

    // The SQL text comes from the shared default XPathExpressionEval, which receives the
    // connection, the raw value, the metric type, the zone ID, the model ID and the version; its
    // result is returned unchanged.
    retVal = XPathExpressionEval.getDEFAULT().getSQLStringFromXPathExpression(
      conn,
      metricFilterValue,
      metricDataType,
      timezoneID, modelId, version);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlValueForMetricFilterValue(String modelId, long version, Connection conn, String metricFilterValue, String metricDataType, String timezoneID)",
        "Exit: retVal=" + retVal);
    }
    return retVal;

  }

  /**
   * Defaults DBSystemType to 1, which matches none of the TO_TIMESTAMP branches, so both bounds
   * come out as plain quoted literals.
   */
  public static String buildFixedPeriodString(String metricColumnName, UTCDate startDate, UTCDate endDate, TimeZone timeZone) {

    return buildFixedPeriodString(metricColumnName, startDate, endDate, timeZone, Integer.valueOf(1));
  }

  /**
   * Defaults the metric type to DATETIME and otherwise passes everything through.
   */
  public static String buildFixedPeriodString(String metricColumnName, UTCDate startDate, UTCDate endDate, TimeZone timeZone, Integer DBSystemType) {
    return buildFixedPeriodString(metricColumnName, startDate, endDate, timeZone, DBSystemType, "DATETIME");
  }

  /**
   * A null startDate gives column < end, a null endDate gives column > start, and two dates give
   * an inclusive BETWEEN; with both null endDate.toString() throws NullPointerException.
   * DBSystemType must not be null, because comparing it with int literals unboxes it.
   */
  public static String buildFixedPeriodString(String metricColumnName, UTCDate startDate, UTCDate endDate, TimeZone timeZone, Integer DBSystemType,
                                              String metricDataType) {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildFixedPeriodString(String metricColumnName, UTCDate startDate, UTCDate endDate, TimeZone timeZone)",
        "Entry: metricColumnName=" + metricColumnName + " startDate=" + startDate + " endDate=" + endDate
        + " timeZone=" + timeZone);
    }

    StringBuilder retVal = new StringBuilder();

    // The leading space lets callers append the fragment directly after other SQL text; every
    // builder here starts its fragment with a space.
    retVal.append(" ");
    retVal.append(metricColumnName);

    // Oracle database types (19, 11, 10) need TO_TIMESTAMP
    if (startDate == null) {
      // Each bound is UTCDate.toString() with its first four characters dropped; for types 19, 11
      // and 10 that text is parsed with the mask YYYY-MM-DD HH24:MI:SS.FF, for all other types it
      // is sent as a quoted string literal.
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        retVal.append(" < TO_TIMESTAMP('" + endDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
      } else {
        retVal.append(" < '" + endDate.toString().substring(4) + "' ");
      }
    } else if (endDate == null) {
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        retVal.append(" > TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
      } else {
        retVal.append(" > '" + startDate.toString().substring(4) + "' ");
      }
    } else {
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        retVal.append(" BETWEEN TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') " + "AND TO_TIMESTAMP('" + endDate.toString().substring(4)
                      + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
      } else {
        retVal.append(" BETWEEN '" + startDate.toString().substring(4) + "' AND '" + endDate.toString().substring(4) + "' ");
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildFixedPeriodString(String metricColumnName, UTCDate startDate, UTCDate endDate, TimeZone timeZone)",
        "Exit: retVal=" + retVal.toString());
    }
    return retVal.toString();
  }




  /**
   * Defaults DBSystemType to 1, giving plain quoted literals.
   */
  public static String buildRollingPeriodString(String metricColumnName, String rollingDuration, int rollingQuantity) {
    return buildRollingPeriodString(metricColumnName, rollingDuration, rollingQuantity, Integer.valueOf(1));
  }

  public static String buildRollingPeriodString(String metricColumnName, String rollingDuration, int rollingQuantity, Integer DBSystemType) {
    // Defaults the metric type to DATETIME and passes no effective date, so the range ends at the
    // current instant.
    return buildRollingPeriodString(metricColumnName, rollingDuration, rollingQuantity, DBSystemType, "DATETIME", null);
  }

  /**
   * @param metricColumnName
   * @param rollingDuration
   * @param rollingQuantity
   */

  public static String buildRollingPeriodString(String metricColumnName, String rollingDuration, int rollingQuantity, Integer DBSystemType, String metricDataType, UTCDate effectiveDate) {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildRollingPeriodString(String metricColumnName, String rollingDuration, int rollingQuantity)",
        "Entry: metricColumnName=" + metricColumnName + " rollingDuration=" + rollingDuration + " rollingQuantity="
        + rollingQuantity);
    }

    StringBuilder retVal = new StringBuilder();

    // The clock is read once, so both bounds start from the same instant when no effective date is
    // given.
    Timestamp now = new Timestamp(System.currentTimeMillis());
    Calendar pastDate = null;
    Calendar futureDate = null;

    // Date metrics work on GMT calendars, so the day boundaries set further down are GMT
    // midnights; every other type uses the JVM default zone. metricDataType must not be null.
    if (metricDataType.equalsIgnoreCase("date")) {
      TimeZone tz = TimeZone.getTimeZone("GMT");
      pastDate = GregorianCalendar.getInstance(tz);
      futureDate = GregorianCalendar.getInstance(tz);
    } else {
      pastDate = GregorianCalendar.getInstance();
      futureDate = GregorianCalendar.getInstance();
    }

    // Both calendars start at the same instant and only pastDate is moved back, so futureDate
    // stays the upper bound.
    if (effectiveDate == null) {
      pastDate.setTimeInMillis(now.getTime()); //now
      futureDate.setTimeInMillis(now.getTime()); //now
    } else {
      pastDate.setTimeInMillis(effectiveDate.getTime()); //effectiveDate
      futureDate.setTimeInMillis(effectiveDate.getTime()); //effectiveDate
    }

    //      ROLLING RANGES:  Rolling Quantity means ... that many from the current
    //      value. But the logic is DateQuantity-rollingQuantity < current_value <
    //      DateQuantity
    if (rollingDuration.equalsIgnoreCase("years")) {
      // Calendar.add carries into larger fields and clamps the day, e.g. 14 months back crosses a
      // year and a month step from the 31st lands on the last day of a shorter month. A
      // rollingDuration matching none of these branches leaves pastDate unchanged, so the range
      // shrinks to one instant, or to the current day for date metrics.
      pastDate.add(Calendar.YEAR, -rollingQuantity);
    }
    if (rollingDuration.equalsIgnoreCase("months")) {
      pastDate.add(Calendar.MONTH, -rollingQuantity);
    }
    if (rollingDuration.equalsIgnoreCase("days")) {
      // For date metrics the current day counts as one of the units: 7 days moves pastDate back 6
      // days, and with the truncation below the range covers 7 whole days ending today. For other
      // types exactly 7 times 24 hours are subtracted from the reference instant.
      if (metricDataType.equalsIgnoreCase("date")) {
        pastDate.add(Calendar.DAY_OF_MONTH, -rollingQuantity + 1);
      } else {
        pastDate.add(Calendar.DAY_OF_MONTH, -rollingQuantity);
      }
    }
    if (rollingDuration.equalsIgnoreCase("hours")) {
      pastDate.add(Calendar.HOUR_OF_DAY, -rollingQuantity);
    }
    if (rollingDuration.equalsIgnoreCase("minutes")) {
      pastDate.add(Calendar.MINUTE, -rollingQuantity);
    }
    // Date metrics widen the range to whole days: pastDate is pinned to 00:00:00.000 and
    // futureDate to 23:59:59.999, both in GMT.
    if (metricDataType.equalsIgnoreCase("date")) {
      pastDate.set(Calendar.HOUR_OF_DAY, pastDate.getActualMinimum(Calendar.HOUR_OF_DAY));
      pastDate.set(Calendar.MINUTE, pastDate.getActualMinimum(Calendar.MINUTE));
      pastDate.set(Calendar.SECOND, pastDate.getActualMinimum(Calendar.SECOND));
      pastDate.set(Calendar.MILLISECOND, pastDate.getActualMinimum(Calendar.MILLISECOND));

      futureDate.set(Calendar.HOUR_OF_DAY, futureDate.getActualMaximum(Calendar.HOUR_OF_DAY));
      futureDate.set(Calendar.MINUTE, futureDate.getActualMaximum(Calendar.MINUTE));
      futureDate.set(Calendar.SECOND, futureDate.getActualMaximum(Calendar.SECOND));
      futureDate.set(Calendar.MILLISECOND, futureDate.getActualMaximum(Calendar.MILLISECOND));
    }

    // The calendars are converted by epoch milliseconds, so the zone only mattered for where the
    // day boundaries fell above.
    UTCDate startDate = new UTCDate(pastDate.getTimeInMillis());
    UTCDate endDate = new UTCDate(futureDate.getTimeInMillis());

    retVal.append(" ");
    retVal.append(metricColumnName);

    // Oracle database types (19, 11, 10) need TO_TIMESTAMP
    if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
      // Both bounds always exist in a rolling range, so only the BETWEEN form is produced here.
      retVal.append(" BETWEEN TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') " + "AND TO_TIMESTAMP('" + endDate.toString().substring(4)
                    + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
    } else {
      retVal.append(" BETWEEN '" + startDate.toString().substring(4) + "' AND '" + endDate.toString().substring(4) + "' ");
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildRollingPeriodString(String metricColumnName, String rollingDuration, int rollingQuantity)",
        "Exit: retVal=" + retVal.toString());
    }
    return retVal.toString();
  }

  public static String buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone) {

    // Defaults DBSystemType to 1, giving plain quoted literals.
    return buildRepeatingPeriodString(metricColumnName, repeatingPeriodType, repeatingPeriodBasis, timeZone, Integer.valueOf(1));
  }


  /**
   * @param metricColumnName
   * @param repeatingPeriodType
   * @param repeatingPeriodBasis
   */

  public static String buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone, Integer DBSystemType) {

    // Defaults the metric type to DATETIME with no effective date, so the current instant is the
    // reference for the period.
    return buildRepeatingPeriodString(metricColumnName, repeatingPeriodType, repeatingPeriodBasis, timeZone, DBSystemType, "DATETIME", null);

  }

  /**
   * Start and end come from getRepeatingPeriodStartAndEndDates; only the periodInProgress basis
   * and the date metric type change the end bound here before the BETWEEN text is written.
   * repeatingPeriodBasis and metricType must not be null, and neither may DBSystemType.
   */
  public static String buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone, Integer DBSystemType,
                                                  String metricType, UTCDate effectiveDate) {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis,\tTimeZone timeZone)",
        "Entry: metricColumnName=" + metricColumnName + " repeatingPeriodType=" + repeatingPeriodType + " repeatingPeriodBasis=" + repeatingPeriodBasis
        + " timeZone="
        + timeZone);
    }

    StringBuilder retVal = new StringBuilder();
    UTCDate startDate;
    UTCDate endDate;

    UTCDate[] startAndEndDates = null;

    // Index 0 is the first millisecond of the period and index 1 its last millisecond.
    startAndEndDates = getRepeatingPeriodStartAndEndDates(metricType, repeatingPeriodType, repeatingPeriodBasis, timeZone, effectiveDate);

    startDate = startAndEndDates[0];
    endDate = startAndEndDates[1];


    // if periodInProgress is selected:
    // and if no effectiveDate (asOf) is provided: the end date should be set to
    // the current time
    // else: the end date should be set to the effectiveDate that the user has
    // provided
    if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
      if (effectiveDate == null) {
        endDate = new UTCDate(System.currentTimeMillis());
      } else {
        endDate = effectiveDate;
      }
    }


    // For date metrics, override endDate with an end of day timestamp
    if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress") && metricType.equalsIgnoreCase("date")) {

      // For a date metric in progress, the end becomes 23:59:59.999 of the end day, in the given
      // zone or in the JVM default when timeZone is null, so the whole current day is inside the
      // range.
      Calendar calendar = null;

      if (timeZone != null) {
        // a zone with zero offset and no daylight saving time is treated as GMT
        if (timeZone.getRawOffset() == 0 && !timeZone.useDaylightTime()) {
          timeZone = TimeZone.getTimeZone("GMT");
        }

        calendar = GregorianCalendar.getInstance(timeZone);
      } else {
        calendar = GregorianCalendar.getInstance();
      }

      // Only the time fields are replaced, so the day of the current time or of effectiveDate is
      // kept.
      calendar.setTimeInMillis(endDate.getTime());
      calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
      calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
      calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
      calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));

      endDate = new UTCDate(calendar.getTimeInMillis());
    }

    retVal.append(" ");
    retVal.append(metricColumnName);

    // Oracle database types (19, 11, 10) need TO_TIMESTAMP
    if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
      retVal.append(" BETWEEN TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') " + "AND TO_TIMESTAMP('" + endDate.toString().substring(4)
                    + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
    } else {
      retVal.append(" BETWEEN '" + startDate.toString().substring(4) + "' AND '" + endDate.toString().substring(4) + "' ");
    }


    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis,\tTimeZone timeZone)",
        "Exit: retVal=" + retVal.toString());
    }
    return retVal.toString();
  }

  /**
   * Computes the start and end dates of a repeating period.
   * 
   * @param metricType
   * @param repeatingPeriodType
   * @param repeatingPeriodBasis
   * @param timeZone
   * @param effectiveDate
   * @return
   */
  public static UTCDate[] getRepeatingPeriodStartAndEndDates(String metricType, String repeatingPeriodType,
                                                             String repeatingPeriodBasis,
                                                             java.util.TimeZone timeZone,
                                                             UTCDate effectiveDate) {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "buildRepeatingPeriodString(String metricColumnName, String repeatingPeriodType, String repeatingPeriodBasis,\tTimeZone timeZone)",
        "Entry: metricType=" + metricType + " repeatingPeriodType=" + repeatingPeriodType + " repeatingPeriodBasis=" + repeatingPeriodBasis
        + " timeZone="
        + timeZone + " effectiveDate=" + effectiveDate);
    }

    UTCDate startDate;
    UTCDate endDate;

    StringBuilder retVal = new StringBuilder();
    int startingMonthOffset = 0; // used to determine the starting month for
                                 // quarterly.

    Calendar cal = null;
    Calendar futureCal = null;

    // A null zone falls back to the JVM default, and a fixed zero-offset zone is replaced by GMT,
    // which gives the same boundaries.
    if (timeZone != null) {
      // a zone with zero offset and no daylight saving time is treated as GMT
      if (timeZone.getRawOffset() == 0 && !timeZone.useDaylightTime()) {
        timeZone = TimeZone.getTimeZone("GMT");
      }

      // Both calendars start at the current instant, replaced by effectiveDate when one is given;
      // cal becomes the start bound and futureCal the end bound.
      cal = GregorianCalendar.getInstance(timeZone);
      futureCal = GregorianCalendar.getInstance(timeZone);
    } else {
      cal = GregorianCalendar.getInstance();
      futureCal = GregorianCalendar.getInstance();
    }

    if (effectiveDate != null) {
      cal.setTimeInMillis(effectiveDate.getTime()); //effectiveDate
      futureCal.setTimeInMillis(effectiveDate.getTime()); //effectiveDate

    }

    int offset;
    // Only previousPeriod steps back one period; every other basis, periodInProgress included,
    // keeps the period that contains the reference instant.
    if (repeatingPeriodBasis.equalsIgnoreCase("previousPeriod")) {
      offset = -1;
    } else {
      offset = 0;
    }

    // Yearly, monthly and daily shift both calendars by the same offset; an unknown period type
    // shifts nothing and only gets the day bounds set below.
    if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
      cal.add(Calendar.YEAR, offset);
      futureCal.add(Calendar.YEAR, offset);
    } else if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
      // Quarterly works on the 0-based month: for month 4 (May) getStartingMonthOffset returns 1,
      // so cal moves back to April and futureCal forward 2 - 1 = 1 month to June; with
      // previousPeriod it returns 4, giving January and March. The first and last day of those
      // months are set below.
      int thisMonth = cal.get(Calendar.MONTH);
      startingMonthOffset = getStartingMonthOffset(thisMonth, offset);
      cal.add(Calendar.MONTH, -startingMonthOffset);
      futureCal.add(Calendar.MONTH, 2 - startingMonthOffset);
    } else if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
      cal.add(Calendar.MONTH, offset);
      futureCal.add(Calendar.MONTH, offset);
    } else if (repeatingPeriodType.equalsIgnoreCase("daily")) {
      cal.add(Calendar.DAY_OF_MONTH, offset);
      futureCal.add(Calendar.DAY_OF_MONTH, offset);
    }


    // get the start and end dates for the day up to the max number of days for
    // the corresponding repeating period type
    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
    // The hours become 0 and 23 here; minutes, seconds and milliseconds follow after the day
    // fields are set.
    futureCal.set(Calendar.HOUR_OF_DAY, futureCal.getActualMaximum(Calendar.HOUR_OF_DAY));


    if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
      // The last day comes from getActualMaximum, so February gets 28 or 29 days and every month
      // its own length.
      futureCal.set(Calendar.DATE, futureCal.getActualMaximum(Calendar.DATE));
      cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
    } else

    if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
      futureCal.set(Calendar.DATE, futureCal.getActualMaximum(Calendar.DATE));
      cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));

    } else
    /* for the yearly repeatingPeriodType set the start and end dates to the first and last day of the year */
    if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
      // The month is set to 11 before the day is maximised, so the day maximum is read for
      // December and the year ends on its 31st.
      futureCal.set(Calendar.MONTH, futureCal.getActualMaximum(Calendar.MONTH));
      cal.set(Calendar.MONTH, cal.getActualMinimum(Calendar.MONTH));
      futureCal.set(Calendar.DATE, futureCal.getActualMaximum(Calendar.DATE));
      cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));

    }

    // These run for every period type, so a daily period spans 00:00:00.000 to 23:59:59.999 of the
    // shifted day.
    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));

    futureCal.set(Calendar.MINUTE, futureCal.getActualMaximum(Calendar.MINUTE));
    futureCal.set(Calendar.SECOND, futureCal.getActualMaximum(Calendar.SECOND));
    futureCal.set(Calendar.MILLISECOND, futureCal.getActualMaximum(Calendar.MILLISECOND));

    // Date columns should not have any time associated, so its time should be
    // 0-0-0-0 00:00 <-> 23:59
    if (metricType.equalsIgnoreCase("date")) {
      cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
      cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
      cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
      cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));

      futureCal.set(Calendar.HOUR_OF_DAY, futureCal.getActualMaximum(Calendar.HOUR_OF_DAY));
      futureCal.set(Calendar.MINUTE, futureCal.getActualMaximum(Calendar.MINUTE));
      futureCal.set(Calendar.SECOND, futureCal.getActualMaximum(Calendar.SECOND));
      futureCal.set(Calendar.MILLISECOND, futureCal.getActualMaximum(Calendar.MILLISECOND));

    }

    // The two bounds are returned as epoch-based UTCDate values, start first and end second.
    startDate = new UTCDate(cal.getTimeInMillis());
    endDate = new UTCDate(futureCal.getTimeInMillis());

    return new UTCDate[] { startDate, endDate };
  }



  /**
   * This method is for convenience purposes only. Depending of the
   * repeatingPeriodBasis, this method will determine the right offset and month
   * layout.
   * 
   * @param thisMonth
   * @param offset
   * @return
   */

  public static int getStartingMonthOffset(int thisMonth, int offset) {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getStartingMonthOffset(int startMonth, int periodOffset)", "Entry: startMonth=" + thisMonth + " periodOffset=" + offset);
    }

    // Based entirely on the value of the current month, compute how many months
    // lie between the first month of its quarter and the current month.
    // Quarters: (Jan, Feb, Mar), (Apr, May, Jun), (Jul, Aug, Sep), (Oct, Nov, Dec)

    // For the previous period, three more months are subtracted to get to the
    // previous quarter.

    int correctedMonth = 0;


    // Months are 0-based as in Calendar.MONTH: 0 to 2 map to 0 to 2, 3 to 5 map to 0 to 2, and so
    // on; a value outside 0 to 11 matches no branch and leaves 0.
    if (thisMonth > -1 && thisMonth < 3) {
      correctedMonth = thisMonth;
    }
    if (thisMonth > 2 && thisMonth < 6) {
      correctedMonth = thisMonth - 3;
    }
    if (thisMonth > 5 && thisMonth < 9) {
      correctedMonth = thisMonth - 6;
    }
    if (thisMonth > 8 && thisMonth < 12) {
      correctedMonth = thisMonth - 9;
    }

    // previous period
    if (offset < 0) {
      // Only the sign of offset matters: any negative value adds three, so month 7 (August) with
      // offset -1 returns 1 + 3 = 4, which moves the start back to April.
      correctedMonth = correctedMonth + 3;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getStartingMonthOffset(int startMonth, int periodOffset)", "Exit: retVal=" + correctedMonth);
    }

    return correctedMonth;

  }

  /**
   * This method check the filter value to see if it's surrounded by single
   * quotes. If not, it encloses it with single quotes.
   * 
   * @param filterValue
   * @return
   */
  public static String addSingleQuotesForFilterValues(String filterValue) {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "addSingleQuotesForFilterValues(String filterValue)", "Entry: filterValue=" + filterValue);
    }

    String retval = "";

    // One layer of double quotes is removed first, so "abc" is handled as the bare text abc and
    // returned as 'abc'. filterValue must not be null.
    if (filterValue.startsWith("\"") && filterValue.endsWith("\"")) {
      filterValue = filterValue.substring(1, (filterValue.length() - 1));
    }

    // A value still wrapped in single quotes, or in double quotes when it arrived doubly quoted,
    // loses that layer too; the inner text has each single quote doubled, so 'it's' becomes
    // 'it''s'.
    if (((filterValue.startsWith("'") && filterValue.endsWith("'"))) || ((filterValue.startsWith("\"") && filterValue.endsWith("\"")))) {
      String stringToQuote = filterValue.substring(1, (filterValue.length() - 1));

      // If the string inside the quotes contains a quote, single quotes are escaped
      if (stringToQuote.indexOf("'", 0) > -1 || stringToQuote.indexOf("\"") > -1) {
        // Double quotes inside the value are left as they are; only single quotes are doubled.
        stringToQuote = stringToQuote.replaceAll("'", "''");
        retval = "'" + stringToQuote + "'";
      } else {
        retval = "'" + stringToQuote + "'";
      }
    }
    // In this else case, the filter value isn't quoted. If it contains a quote, single quotes are escaped.
    else {
      // An unquoted value is escaped the same way and then wrapped, so it's becomes 'it''s' and an
      // empty string becomes ''.
      if (filterValue.indexOf("'", 0) > -1 || filterValue.indexOf("\"") > -1) {
        filterValue = filterValue.replaceAll("'", "''");
      }
      retval = "'" + filterValue + "'";
    }


    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "addSingleQuotesForFilterValues(String filterValue)", "Exit: retVal=" + retval);
    }

    return retval;

  }

  /*
   * Convenience method to handle localized time Metrics As all times are now
   * stored in GMT / UTC, to perform KPI calculations, we now need to convert
   * any local time values to UTC.
   */
  /**
   * @param localTimeLong
   * @param timezone
   * @return
   */
  public static long convertLocalTimeToUTCTimeForTimeMetrics(long localTimeLong, TimeZone timezone) {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "convertLocalTimeToUTCTimeForTimeMetrics(long localTimeLong, TimeZone timezone)",
        "Entry: localTimeLong=" + localTimeLong + " timezone=" + timezone);
    }

    long retVal = 0;
    long TZOffset = 0;

    // The offset is the zone's offset at the current instant, not at localTimeLong, so a value on
    // the other side of a daylight saving change is still shifted by today's offset; a zone at
    // UTC+2 now subtracts 7,200,000 ms.
    if (timezone == null) {
      TZOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
    } else {
      TZOffset = timezone.getOffset(System.currentTimeMillis());
    }

    //now apply the offset to the long time
    retVal = localTimeLong - TZOffset;

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "convertLocalTimeToUTCTimeForTimeMetrics(long localTimeLong, TimeZone timezone)",
        "Exit: retVal=" + retVal);
    }

    return retVal;

  }

  /**
   * The reference value gives an upper bound and the local midnight of its day gives a lower
   * bound; the result is one BETWEEN, two BETWEENs joined by OR, or in one edge case a single >
   * comparison. Fixed literals use the day 0001-01-01, written as 1900-01-01 for type 14. Any op
   * other than exactly lessThan is handled as lessThanOrEquals, and DBSystemType must not be null.
   */
  public static String getSqlStringTimeLessThan(String op, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType) throws DataAccessException {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "Entry: sqlOperator=" + op + " metricColumnName=" + metricColumnName + " dateValue=" + dateValue + " timezoneID=" + timezoneID + " DBSystemType=" + DBSystemType);
    }

    StringBuffer str = new StringBuffer();
    UTCDate refererenceDate = null;


    // Strip the quotes and turn the value into an xsd date time string
    dateValue = dateValue.trim().replaceAll("\'", "");
    dateValue = dateValue.replace(" ", "T");
    // A value UTCDate cannot parse ends in DataAccessException whose CWMDS6151E message carries
    // the cleaned text.
    try {
      refererenceDate = new UTCDate(dateValue);
    } catch (ParseException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getSqlStringTimeLessThan", "724");
      String[] msgArgs = new String[] { dateValue };
      if (logger.isLoggable(WsLevel.SEVERE)) {
        logger.logp(
          WsLevel.SEVERE,
          CLASSNAME,
          "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
          com.ibm.wbimonitor.kpi.Messages.getMessage("CWMDS6151E", (Object[]) msgArgs));
      }
      throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMDS6151E", (Object[]) msgArgs));
    }

    UTCDate dateEndValue_UtcTime = null;

    int timeZoneEndOffset = 0;
    int timeZoneStartOffset = 0;

    Calendar cAs_Calendar_LocalTime = null;
    Calendar cEndDate_UtcTime = null;
    TimeZone tz = null;

    // A null ID uses the JVM default zone; TimeZone.getTimeZone returns GMT for an ID it does not
    // recognise.
    if (timezoneID == null) {
      tz = TimeZone.getDefault();
    } else {
      tz = TimeZone.getTimeZone(timezoneID);
    }

    // defaultTZOffset is the zone's offset now; it is compared below with the offset at the
    // reference instant, which differs when the two fall on opposite sides of a daylight saving
    // change.
    Integer TZOffsetInteger = (tz.getOffset(System.currentTimeMillis()));
    int defaultTZOffset = TZOffsetInteger.intValue();

    cAs_Calendar_LocalTime = GregorianCalendar.getInstance(tz);
    cEndDate_UtcTime = GregorianCalendar.getInstance(tz);

    //create a local date. Use setTimeInMillis rather than Timestamp to take advantage of DST
    cAs_Calendar_LocalTime.setTimeInMillis(refererenceDate.getTime());

    //get offset for the reference date
    Integer offsetInteger = (tz.getOffset(cAs_Calendar_LocalTime.getTimeInMillis()));
    timeZoneEndOffset = offsetInteger.intValue();

    dateEndValue_UtcTime = new UTCDate(cAs_Calendar_LocalTime.getTimeInMillis());

    //create incrementing date
    cEndDate_UtcTime.setTimeInMillis(cAs_Calendar_LocalTime.getTimeInMillis());

    //this is correcting the TIME to be 00:00:00:000
    cEndDate_UtcTime.set(Calendar.HOUR_OF_DAY, cEndDate_UtcTime.getActualMinimum(Calendar.HOUR_OF_DAY));
    cEndDate_UtcTime.set(Calendar.MINUTE, cEndDate_UtcTime.getActualMinimum(Calendar.MINUTE));
    cEndDate_UtcTime.set(Calendar.SECOND, cEndDate_UtcTime.getActualMinimum(Calendar.SECOND));
    cEndDate_UtcTime.set(Calendar.MILLISECOND, cEndDate_UtcTime.getActualMinimum(Calendar.MILLISECOND));
    // In December, move the end date forward by one day
    if (cEndDate_UtcTime.get(Calendar.MONTH) == 11) {
      cEndDate_UtcTime.add(Calendar.DAY_OF_MONTH, 1);
    }
    //check if we're now on a different time zone offset
    if (timeZoneEndOffset != defaultTZOffset) {
      // When the offsets differ, the midnight bound moves by their difference: offset +1 hour at
      // the reference and 0 now moves it one hour later.
      cEndDate_UtcTime.add(Calendar.MILLISECOND, -defaultTZOffset);
      cEndDate_UtcTime.add(Calendar.MILLISECOND, timeZoneEndOffset);
    }

    //now correct the upper bound value
    //lessThan excludes the reference time, lessThanOrEquals includes its whole second
    if (op.equals("lessThan")) {
      // With second-precision input, lessThan 10:30:00 gives an upper bound of 10:29:59.999 and
      // lessThanOrEquals gives 10:30:00.999, the last millisecond of that second.
      cAs_Calendar_LocalTime.add(Calendar.MILLISECOND, -1);
    }
    else {
      cAs_Calendar_LocalTime.add(Calendar.SECOND, 1);
      cAs_Calendar_LocalTime.add(Calendar.MILLISECOND, -1);
    }

    // startDate holds the upper bound just computed and endDate holds the local-midnight lower
    // bound; the SQL below uses them in that sense.
    UTCDate startDate = new UTCDate(cAs_Calendar_LocalTime.getTimeInMillis());
    UTCDate endDate = new UTCDate(cEndDate_UtcTime.getTimeInMillis());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "end Date UTC Time: " + endDate.toXsdString());
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "start Date UTC Time: " + startDate.toXsdString());
    }


    // For lessThan at the very start of the day, use a fixed lower bound comparison
    if (op.equals("lessThan")) {
      // Adding the millisecond back restores the reference instant. When it equals the midnight
      // bound, e.g. a reference at exactly local midnight outside December with no offset
      // difference, the clause is only column > 0001-01-02 00:00:00.000 (1900-01-02 for type 14)
      // and is returned at once.
      cAs_Calendar_LocalTime.add(Calendar.MILLISECOND, +1);
      UTCDate asOfDatePlusOneMillisecond = new UTCDate(cAs_Calendar_LocalTime.getTimeInMillis());
      if (asOfDatePlusOneMillisecond.compareTo(endDate) == 0) {
        str.append(metricColumnName + " > "  );
       
          if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
            str.append(" TO_TIMESTAMP('0001-01-02 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");
          }  //year is just 1900
          else if (DBSystemType == 14) {
            str.append("'1900-01-02 00:00:00.000'");
          } else {
          str.append("'0001-01-02 00:00:00.000'");
        }
        str.append(" ");

        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
            "Exit: retVal=" + str.toString());
        }

        return str.toString();

      }
    }

    // If the end date is after the start date, the range wraps around the day
    // and is split into two ranges; otherwise a single range is used.

    if (endDate.compareTo(startDate) == 1) {
      // Split form: from 0001-01-01 00:00:00.000 up to startDate, OR from the midnight bound up to
      // 0001-01-01 23:59:59.999; a -12-31 date part in the midnight bound is rewritten to -01-01
      // first.
      str.append(" ((");
      str.append(metricColumnName + " between ");

      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append(" TO_TIMESTAMP('0001-01-01 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");
        str.append(" and ");
        str.append(" TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF') ");
      }  //year is just 1900
      else if (DBSystemType == 14) {
        str.append("'1900-01-01 00:00:00.000'");
        str.append(" and ");
        // For type 14 the year text 0001 in a computed bound is rewritten to 1900, matching the
        // 1900 literals on the other side of the range.
        str.append("'" + startDate.toString().substring(4).replace("0001", "1900") + "'");
      } else {
        str.append("'0001-01-01 00:00:00.000'");
        str.append(" and ");
        str.append("'" + startDate.toString().substring(4) + "'");
      }
      str.append(") OR (");
      str.append(metricColumnName + " between ");

      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append("TO_TIMESTAMP('" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
        str.append(" and ");
        str.append("TO_TIMESTAMP('0001-01-01 23:59:59.999', 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else if (DBSystemType == 14) {
        str.append("'" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ").replace("0001", "1900") + "'");

        str.append(" and ");
        str.append("'1900-01-01 23:59:59.999'");
      } else {
        str.append("'" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ") + "'");
        str.append(" and ");
        str.append("'0001-01-01 23:59:59.999'");
      }
      str.append(")) ");
    }
    else {
      // Single form: from the midnight bound, with -12-31 rewritten to -01-01, up to startDate.
      str.append(" (");

      str.append(metricColumnName + " between ");

      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append("TO_TIMESTAMP('" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
        str.append(" and ");
        str.append("TO_TIMESTAMP('" + startDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else if (DBSystemType == 14) {
        str.append("'" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ").replace("0001", "1900") + "'");

        str.append(" and ");
        str.append("'" + startDate.toString().substring(4).replace("0001", "1900") + "'");
      } else {
        str.append("'" + endDate.toString().substring(4).replace("-12-31 ", "-01-01 ") + "'");

        str.append(" and ");
        str.append("'" + startDate.toString().substring(4) + "'");

      }
      str.append(") ");
    }



    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeLessThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "Exit: retVal=" + str.toString());
    }

    return str.toString();
  }


  /**
   * The reference instant, one second later for greaterThan, is the lower bound and 23:59:59.999
   * of its local day is the upper bound; the result is one BETWEEN, two BETWEENs joined by OR, or
   * a single > comparison. Any op other than exactly greaterThan is handled as
   * greaterThanOrEquals, and DBSystemType must not be null.
   */
  public static String getSqlStringTimeGreaterThan(String op, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType) throws DataAccessException {


    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "Entry: sqlOperator=" + op + " metricColumnName=" + metricColumnName + " dateValue=" + dateValue + " timezoneID=" + timezoneID + " DBSystemType=" + DBSystemType);
    }

    StringBuffer str = new StringBuffer();
    UTCDate referenceDate_UtcTime = null;


    // Strip the quotes and turn the value into an xsd date time string
    dateValue = dateValue.trim().replaceAll("\'", "");
    dateValue = dateValue.replace(" ", "T");
    try {
      // Quotes are stripped and the space turned into T before parsing; a value UTCDate rejects
      // ends in DataAccessException with message CWMDS6151E.
      referenceDate_UtcTime = new UTCDate(dateValue);
    } catch (ParseException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getSqlStringTimeGreaterThan", "861");
      String[] msgArgs = new String[] { dateValue };
      if (logger.isLoggable(WsLevel.SEVERE)) {
        logger.logp(
          WsLevel.SEVERE,
          CLASSNAME,
          "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
          com.ibm.wbimonitor.kpi.Messages.getMessage("CWMDS6151E", (Object[]) msgArgs));
      }
      throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMDS6151E", (Object[]) msgArgs));
    }



    ////  Initialize the Variables
    //This is the offset at millisecond
    int timeZoneEndOffset = 0;
    int timeZoneStartOffset = 0;

    Calendar startCalendar_LocalTime = null;
    Calendar endCalendar_LocalTime = null;
    TimeZone tz = null;

    if (timezoneID == null) {
      tz = TimeZone.getDefault();
    } else {
      tz = TimeZone.getTimeZone(timezoneID);
    }

    // defaultTZOffset is the zone's offset now, compared below with the offset at the start
    // instant.
    Integer TZOffsetInteger = (tz.getOffset(System.currentTimeMillis()));
    int defaultTZOffset = TZOffsetInteger.intValue();

    startCalendar_LocalTime = GregorianCalendar.getInstance(tz);
    endCalendar_LocalTime = GregorianCalendar.getInstance(tz);

    //create a local date. Use setTimeInMillis rather than Timestamp to take advantage of DST
    //greaterThan excludes the whole second of the reference time
    startCalendar_LocalTime.setTimeInMillis(referenceDate_UtcTime.getTime());
    // greaterThan 10:30:00 starts the range at 10:30:01, excluding that whole second;
    // greaterThanOrEquals starts it at 10:30:00.
    if (op.equals("greaterThan")) {
      startCalendar_LocalTime.add(Calendar.SECOND, +1);
    }
    //get offset for the start date
    Integer offsetInteger = (tz.getOffset(startCalendar_LocalTime.getTimeInMillis()));
    timeZoneStartOffset = offsetInteger.intValue();

    // startLocalDate is taken here, so the day adjustments below change only the calendar, not
    // this lower bound.
    UTCDate  startLocalDate = new UTCDate(startCalendar_LocalTime.getTimeInMillis());

    //create incrementing date
    endCalendar_LocalTime.setTimeInMillis(startCalendar_LocalTime.getTimeInMillis());

    //this is setting the TIME to be 23:59:59.999
    endCalendar_LocalTime.set(Calendar.HOUR_OF_DAY, endCalendar_LocalTime.getActualMaximum(Calendar.HOUR_OF_DAY));
    endCalendar_LocalTime.set(Calendar.MINUTE, endCalendar_LocalTime.getActualMaximum(Calendar.MINUTE));
    endCalendar_LocalTime.set(Calendar.SECOND, endCalendar_LocalTime.getActualMaximum(Calendar.SECOND));
    endCalendar_LocalTime.set(Calendar.MILLISECOND, endCalendar_LocalTime.getActualMaximum(Calendar.MILLISECOND));

    // A start or end that falls on day 1 of a month is moved back one day; for the start calendar
    // this only affects the greaterThan check further down, because startLocalDate is already
    // fixed.
    if (startCalendar_LocalTime.get(Calendar.DAY_OF_MONTH) == 1) {
      startCalendar_LocalTime.add(Calendar.DAY_OF_MONTH, -1);
    }
    if (endCalendar_LocalTime.get(Calendar.DAY_OF_MONTH) == 1) {
      endCalendar_LocalTime.add(Calendar.DAY_OF_MONTH, -1);
    }

    //check if we're now on a different time zone offset
    if (timeZoneStartOffset != defaultTZOffset) {
      // As in the lessThan case, the end bound moves by the difference between the offset at the
      // start instant and the offset now.
      endCalendar_LocalTime.add(Calendar.MILLISECOND, timeZoneStartOffset);
      endCalendar_LocalTime.add(Calendar.MILLISECOND, -defaultTZOffset);

    }

    // TO UTC TIME
    UTCDate endDate = new UTCDate(endCalendar_LocalTime.getTimeInMillis());

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "end Date UTC Time: " + endDate.toXsdString());
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "start Date UTC Time: " + startLocalDate.toXsdString());
    }

    //For greaterThan at the very end of the day, use a fixed lower bound comparison
    if (op.equals("greaterThan")) {
      // Setting the milliseconds to 999 and taking back the added second gives the last
      // millisecond of the reference second; when that equals endDate the clause is only column >
      // 0001-01-02 00:00:00.000 (1900-01-02 for type 14) and is returned at once.
      startCalendar_LocalTime.set(Calendar.MILLISECOND, startCalendar_LocalTime.getActualMaximum(Calendar.MILLISECOND));
      startCalendar_LocalTime.add(Calendar.SECOND, -1);

      UTCDate startDateUTCTimeMinusOneSecond = new UTCDate(startCalendar_LocalTime.getTimeInMillis());
      if (startDateUTCTimeMinusOneSecond.compareTo(endDate) == 0) {
        str.append(metricColumnName + " > ");
        if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
          str.append(" TO_TIMESTAMP('0001-01-02 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF') ");
        }  //year is just 1900
        else if (DBSystemType == 14) {
          str.append("'1900-01-02 00:00:00.000'");
        } else {
          str.append("'0001-01-02 00:00:00.000'");
        }
        str.append(" ");

        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(
            WsLevel.FINER,
            CLASSNAME,
            "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
            "Exit: retVal=" + str.toString());
        }
        return str.toString();
      }
    }

    // If the end date is before the start date, the range wraps around the day
    // and is split into two ranges; otherwise a single range is used.
    if (endDate.compareTo(startLocalDate) == -1) {
      // Split form: from startLocalDate up to 0001-01-01 23:59:59.999, OR from 0001-01-01
      // 00:00:00.000 up to endDate, whose text has a -02 date part rewritten to -01.
      str.append(" ((");
      str.append(metricColumnName + " between ");
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append("TO_TIMESTAMP('" + startLocalDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
        str.append(" and ");
        str.append("TO_TIMESTAMP('0001-01-01 23:59:59.999', 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else if (DBSystemType == 14) {
        str.append("'" + startLocalDate.toString().substring(4).replace("0001", "1900") + "'");
        str.append(" and ");
        str.append("'1900-01-01 23:59:59.999'");
      } else {
        str.append("'" + startLocalDate.toString().substring(4) + "'");
        str.append(" and ");
        str.append("'0001-01-01 23:59:59.999'");
      }
      str.append(") OR (");

      str.append(metricColumnName + " between ");
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append("TO_TIMESTAMP('0001-01-01 00:00:00.000', 'YYYY-MM-DD HH24:MI:SS.FF')");
        str.append(" and ");
        str.append("TO_TIMESTAMP('" + endDate.toString().substring(4).replace("-02 ", "-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else if (DBSystemType == 14) {
        str.append("'1900-01-01 00:00:00.000'");
        str.append(" and ");
        str.append("'" + endDate.toString().substring(4).replace("-02 ", "-01 ").replace("0001", "1900") + "'");
      } else {
        str.append("'0001-01-01 00:00:00.000'");
        str.append(" and ");
        str.append("'" + endDate.toString().substring(4).replace("-02 ", "-01 ") + "'");
      }
      str.append(")) ");
    } else {
      // Single form: from startLocalDate up to endDate; the -02 to -01 rewrite applies in the
      // types 19, 11 and 10 branch and in the default branch.
      str.append(" (");
      str.append(metricColumnName + " between ");
      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        str.append("TO_TIMESTAMP('" + startLocalDate.toString().substring(4) + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
        str.append(" and ");
        str.append("TO_TIMESTAMP('" + endDate.toString().substring(4).replace("-02 ", "-01 ") + "', 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else if (DBSystemType == 14) {
        str.append("'" + startLocalDate.toString().substring(4).replace("0001", "1900") + "'");

        str.append(" and ");
        str.append("'" + endDate.toString().substring(4).replace("0001", "1900") + "'");
      } else {
        str.append("'" + startLocalDate.toString().substring(4) + "'");
        str.append(" and ");
        str.append("'" + endDate.toString().substring(4) + "'");
      }
      str.append(") ");
    }


    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getSqlStringTimeGreaterThan(String sqlOperator, String metricColumnName, String dateValue, String timezoneID, Integer DBSystemType)",
        "Exit: retVal=" + str.toString());
    }
    return str.toString();
  }



  /**
   * Picks the SQL shape by exact, case-sensitive operator name; an operator matching no branch
   * yields an empty string. timeFilterValue is inserted as written, so it must already be a quoted
   * SQL literal. The NOT for notEquals and notIn is added by buildFilterString, not here.
   */
  public static String getTimeFilterString(String colname, String operator, String timeFilterValue, String timezoneID, Integer DBSystemType) throws DataAccessException {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getTimeFilterString(String sqlOperator, String metricColumnName, String sqlFilterValue, String timezoneID, Integer DBSystemType)",
        "Entry: sqlOperator=" + operator + " metricColumnName=" + colname + " dateValue=" + timeFilterValue + " timezoneID=" + timezoneID + " DBSystemType=" + DBSystemType);
    }

    StringBuffer buf = new StringBuffer();

    // equals, notEquals, in and notIn all become the same one-second window: a value of 10:30:15
    // gives column >= that value AND column <= 10:30:15.999.
    if (operator.equals("equals") || operator.equals("notEquals") || operator.equals("in") || operator.equals("notIn")) {
      buf.append("(");
      String endValue = null;

      try {
        // A value getMaxMilliseconds cannot parse is only recorded through FFDCFilter, and the
        // clause is still built with endValue left null.
        endValue = getMaxMilliseconds(timeFilterValue);
      } catch (DataAccessException e) {
        FFDCFilter.processException(
          e,
          "FilterHelper::getTimeFilterString",
          "2000",
          new Object[] { colname, operator, timeFilterValue, timezoneID, DBSystemType });
      }

      if (DBSystemType == 19 || DBSystemType == 11 || DBSystemType == 10) {
        buf.append(colname);
        // The value already carries its quotes, so it goes straight in as the first TO_TIMESTAMP
        // argument; endValue is quoted by getMaxMilliseconds.
        buf.append(" >= TO_TIMESTAMP(" + timeFilterValue + ", 'YYYY-MM-DD HH24:MI:SS.FF')");
        buf.append(" AND ");
        buf.append(colname);
        buf.append(" <= TO_TIMESTAMP(" + endValue + ", 'YYYY-MM-DD HH24:MI:SS.FF')");
      } else {
        buf.append(colname);
        buf.append(" >= ");
        buf.append(timeFilterValue);
        buf.append(" AND ");
        buf.append(colname);
        buf.append(" <= ");
        buf.append(endValue);
      }
      buf.append(")");
    }

    // isNull and isNotNull need no value and ignore timeFilterValue.
    if (operator.equals("isNull")) {
      buf.append("(");
      buf.append(colname);
      buf.append(" IS NULL ");
      buf.append(")");
    }
    if (operator.equals("isNotNull")) {
      buf.append("(");
      buf.append(colname);
      buf.append(" IS NOT NULL ");
      buf.append(")");
    }

    if (operator.equals("greaterThan") || operator.equals("greaterThanOrEquals")) {
      // Range operators hand the whole clause to the day-wrapping builders, which parse the value
      // themselves.
      buf.append(getSqlStringTimeGreaterThan(operator, colname, timeFilterValue, timezoneID, DBSystemType));
    }
    if (operator.equals("lessThan") || operator.equals("lessThanOrEquals")) {
    buf.append(getSqlStringTimeLessThan(operator, colname, timeFilterValue, timezoneID, DBSystemType));
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getTimeFilterString(String sqlOperator, String metricColumnName, String sqlFilterValue, String timezoneID, Integer DBSystemType)",
        "Exit: retVal=" + buf.toString());
    }

    return buf.toString();

  }

  /**
   * Cleans the text the same way as the comparison builders, moves the parsed instant to
   * millisecond 999 and returns it re-quoted, e.g. 10:30:15.000 comes back as 10:30:15.999.
   * Unparseable text raises DataAccessException with message CWMKP5810E.
   */
  private static String getMaxMilliseconds(String minTimeString) throws DataAccessException {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Entry: dateValue=" + minTimeString);
    }

    String retVal = null;
    Calendar c = GregorianCalendar.getInstance();
    UTCDate lowerBoundDate = null;

    //STRING MANIPULATION
    minTimeString = minTimeString.trim().replaceAll("\'", "");
    minTimeString = minTimeString.replace(" ", "T");

    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Transformed date ready for conversion to UTC "
                                                                                    + minTimeString);
    try {
      lowerBoundDate = new UTCDate(minTimeString);
    } catch (ParseException e) {
      FFDCFilter.processException(e, "com.ibm.wbimonitor.repository.FilterHelper.getMaxMilliseconds", "615");
      String errMessage = com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5810E", new Object[] { minTimeString });
      if (logger.isLoggable(WsLevel.SEVERE)) {
        logger.logp(WsLevel.SEVERE, CLASSNAME, "getMaxMilliseconds(String dateValue)", errMessage);
      }
      throw new DataAccessException(errMessage);
    }

    // The millisecond field does not depend on the zone, so the JVM default calendar yields the
    // same instant any other zone would.
    c.setTimeInMillis(lowerBoundDate.getTime());
    c.set(Calendar.MILLISECOND, 999);

    //Convert timestamp to UTC
    UTCDate upperBoundFor = new UTCDate(c.getTimeInMillis());

    // The value is wrapped in quotes
    retVal = "'" + upperBoundFor.toString().substring(4) + "'";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getMaxMilliseconds(String dateValue)", "Exit: retVal=" + retVal);
    }

    return retVal;
  }

  /**
   * Regroups a fine-grained security filter along the monitoring context parent chain. The input
   * has MCID, ModelID and FilterSets; each FilterSets item has its own MCID and a FilterSet whose
   * FilterArray entries carry GroupDN or UserDN plus a FilterSet. entityKey, MCID and MCDepth are
   * put into the input objects themselves, and null is returned when no filter item falls within
   * any level.
   */
  public static JSONObject preprocessJSONFilter(Connection conn, String kpiOrMCId, String mcId, long version, JSONObject jsonFilter, boolean isSingleVersion, String filterTypeFlag) throws DataAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "preprocessJSONFilter()",
        "Entry   modelId=" + kpiOrMCId + "   mcId=" + mcId + "  jsonFilter=" + jsonFilter + "  singleVersion=" + isSingleVersion + "  schemaName=" + filterTypeFlag);
    }

    // Declare an ArrayList to hold unique entity (user DN or group DN) that has a 'Filter' defined
    ArrayList<String> entityList = new ArrayList<String>();
    // filterSetList gathers every per-entity FilterSet across all outer items, each tagged with
    // its entity key and MCID.
    ArrayList<JSONObject> filterSetList = new ArrayList<JSONObject>();

    // 1. Get Filter Array
    JSONArray filterArrayObj = (JSONArray) jsonFilter.get("FilterSets");

    JSONObject filterSetObj = new JSONObject();
    String mcIDInFilter = (String) jsonFilter.get("MCID"); // to hold MCID from GCS filter
    String modelIDInFilter = (String) jsonFilter.get("ModelID");
    // Starts true and turns false when any filter item, at any nesting depth, has
    // DisplayFGSIndication set to false.
    boolean displayFGSInd = true; // boolean variable used for FineGraninedSec Indication

    RepositoryAccess ra = null;
    try {
      // A failure to create RepositoryAccess is wrapped in DataAccessException, after being
      // recorded through FFDCFilter.
      ra = new RepositoryAccess(conn);
    } catch (SQLException e1) {
      FFDCFilter.processException(
        e1,
        "FilterHelper::preprocessJSONFilter",
        "2001",
        new Object[] { conn, kpiOrMCId, mcId, version, jsonFilter, isSingleVersion, filterTypeFlag });
      throw new DataAccessException(e1);
    }

    // Query the repository to build up the parent MC names and MC depth

    ArrayList<String> contextList = new ArrayList<String>();
    // mcDepthMap gives each context on the chain its depth, counted from the root.
    HashMap<String, Integer> mcDepthMap = new HashMap<String, Integer>();

    // The lowest level MC id in the chain
    String mcIdTemp = mcIDInFilter;

    // Add it as the first member of the contextList. It represents the MCID of the filter.
    contextList.add(mcIdTemp);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Baseline monitoring context for the fine grained security filter : " + mcIdTemp);
    }

    try {
      // Get the parent MC's
      do {
        // Each step converts the feed-style id to a repository id, asks for the parent at this
        // version and converts the answer back; the loop stops once that answer is null, so
        // contextList runs from the filter's MCID up to the root. A missing context raises
        // DataAccessException.
        mcIdTemp = ResourceUtils.convertReposIdToFeedId(ra.getParentMcIdByMCId(ResourceUtils.convertURIIdToReposId(modelIDInFilter, mcIdTemp), version));
        if (mcIdTemp != null) {
          // Add the parent MC Id to the list
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Detected a parent monitoring context for the fine grained security filter : " + mcIdTemp);
          }
          contextList.add(mcIdTemp);
        }
      } while (mcIdTemp != null);
    } catch (MonitorObjectNotFoundException e) {
      FFDCFilter.processException(
        e,
        "FilterHelper::preprocessJSONFilter",
        "2002",
        new Object[] { conn, kpiOrMCId, mcId, version, jsonFilter, isSingleVersion, filterTypeFlag });
      throw new DataAccessException(e);
    }

    // now let's build the context level, it's going to be in the opposite order of what's in the contexts list.
    // So we're going to begin at the top, and start counting as the level in the hierarchy gets more specific
    int contextLevel = 1; // the level is 1 for the root of the tree and increases towards the children
    // Depth counts from the root: a chain [child, parent, root] maps root to 1, parent to 2 and
    // child to 3.
    for (int i = contextList.size() - 1; i >= 0; i--) {
      mcDepthMap.put(contextList.get(i), contextLevel);
      contextLevel++;
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Monitoring contexts detected for the fine grained security filter : " + mcDepthMap);
    }

    JSONObject filterItemObj = new JSONObject();
    JSONObject filterSetTemp = null;
    String entityKey = null;
    String currentMC = null;
    // 2. Loop through Filter Array to compose JSON object (move Global Filter object to FilterSet array)
    if (filterArrayObj.size() > 0) {
      // Each outer item passes its MCID to every per-entity FilterSet inside it, and entityList
      // keeps each key once in first-seen order, which fixes the order of entities in the output.
      for (int i = 0; i < filterArrayObj.size(); i++) {
        filterItemObj = (JSONObject) filterArrayObj.get(i); // Get each Filter item
        currentMC = (String) filterItemObj.get("MCID"); // Get Filter's MCID
        // getDisplayIndication scans the whole item, so one false anywhere inside it makes the
        // combined indication false.
        if (getDisplayIndication(filterItemObj) == false)
          displayFGSInd = false;

        filterSetTemp = (JSONObject) filterItemObj.get("FilterSet"); // Get each FilterSet object
        JSONArray filterArr = (JSONArray) filterSetTemp.get("FilterArray"); // Get each FilterArray object
        // loop through each FilterArray object
        for (int j = 0; j < filterArr.size(); j++) {
          filterSetTemp = new JSONObject();
          filterItemObj = (JSONObject) filterArr.get(j);
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Filter Array object: " + filterItemObj);
          }
          filterSetTemp = new JSONObject();
          filterSetTemp = (JSONObject) filterItemObj.get("FilterSet");

          // GroupDN takes precedence when both keys exist; an entry with neither gets the key
          // UserDN|null.
          if (filterItemObj.containsKey("GroupDN")) {
            entityKey = "GroupDN|" + filterItemObj.get("GroupDN");
          } else {
            entityKey = "UserDN|" + filterItemObj.get("UserDN");
          }

          if (!entityList.contains(entityKey)) {
            entityList.add(entityKey);
            if (logger.isLoggable(WsLevel.FINER)) {
              logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Adding entity key: " + entityKey);
            }
          }
          // The per-entity FilterSet itself is tagged, so step 3 can group by entity without the
          // wrapper object.
          filterSetTemp.put("entityKey", entityKey);
          filterSetTemp.put("MCID", currentMC);// Moved "MCID" into FilterSet object
          filterSetList.add(filterSetTemp); // Add FilterSet object into ArrayList
        }
      }
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Intermediate Step,  All filterSets: " + filterSetList);
    }

    // 3. For each context level, loop through the entity list, and combine the FilterSet items for each entity
    JSONObject retJSONObj = new JSONObject(); // New JSONObject for this step (Flatten FilterSet items)
    JSONArray finalArray = new JSONArray(); // New JSONArray for this step (Flatten FilterSet items)
    // isFilterCreated stays false when no filter item lands in any level, which makes the method
    // return null.
    boolean isFilterCreated = false; // flag to indicate if any FilterSet object is created

    JSONArray contextFilterList = new JSONArray();
    // filterUsed records each context that owns at least one filter item; it drives
    // SecurityMCArray at the end.
    ArrayList<String> filterUsed = new ArrayList<String>();

    int currentLevel = 1;
    // Level j+1 collects, per entity, every filter whose context depth is at most j+1, so levels
    // are cumulative: with a three-context chain, level 1 holds root filters, level 2 adds the
    // parent's and level 3 adds the child's.
    for (int j = 0; j < contextList.size(); j++) {

      JSONObject currentFilterLevel = new JSONObject();
      JSONArray orFilterArray = new JSONArray();

      // Entities are joined by OR within a level; each entity's own filters are joined by the
      // FilterOperator of the last of its FilterSets that was scanned.
      for (int i = 0; i < entityList.size(); i++) {
        entityKey = entityList.get(i);
        JSONObject currentEntityObj = new JSONObject();
        JSONObject andFilterSetObj = new JSONObject();
        JSONArray andFilterArray = new JSONArray();
        String entityOperator = null;

        for (int k = 0; k < filterSetList.size(); k++) {
          filterSetTemp = filterSetList.get(k);
          String entityKeyTemp = (String) filterSetTemp.get("entityKey");

          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Current entity key : " + entityList.get(i));
          }

          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Checking filter set object : " + filterSetTemp);
          }

          if (entityKeyTemp.equalsIgnoreCase(entityList.get(i))) {
            // We need to pull out the MCID out of the each filter set object and
            // distribute it to the filter items
            String filterMcId = (String) filterSetTemp.get("MCID");
            entityOperator = (String) filterSetTemp.get("FilterOperator");
            JSONArray andFiltersForThisEntity = (JSONArray) filterSetTemp.get("FilterArray");
            for (int m = 0; m < andFiltersForThisEntity.size(); m++) {
              filterItemObj = (JSONObject) andFiltersForThisEntity.get(m);
              // MCID and MCDepth are written into the original filter item objects, and the same
              // object can be added to several levels.
              filterItemObj.put("MCID", filterMcId); // add MCID to each of the lower level FilterItems

              // remember which monitoring contexts have filters
              if (!filterUsed.contains(filterMcId)) {
                filterUsed.add(filterMcId);
              }

              // Every filter MCID must be on the chain in contextList; one outside it has no
              // depth, and the unboxing comparison below then throws NullPointerException.
              filterItemObj.put("MCDepth", mcDepthMap.get(filterMcId));

              // Only the filters at the current level or above are used for this level
              if (mcDepthMap.get(filterMcId) <= currentLevel) {
                if (logger.isLoggable(WsLevel.FINER)) {
                  logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Adding filter object : " + filterItemObj);
                }
                andFilterArray.add(filterItemObj);
                isFilterCreated = true; // flag that any FilterSet object is created.... if not, will remove the Filters section
              }
            }
          }
        }

        // Create JSON for FilterSetObj
        andFilterSetObj.put("FilterArray", andFilterArray);
        andFilterSetObj.put("FilterOperator", entityOperator);
        // Create JSON for FilterItem that contains FilterSet
        currentEntityObj.put("FilterSet", andFilterSetObj);

        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Intermediate Step,  Adding FilterSet: " + andFilterSetObj);
        }

        // Entities with no filter at this level are left out, and a level that ends up with no
        // entity is not added to contextFilterList.
        if (andFilterArray.size() > 0) {
          orFilterArray.add(currentEntityObj); // Add FilterItem into FilterArray
        }

      }
      // the entities of a level are combined with OR
      currentFilterLevel.put("FilterArray", orFilterArray);
      currentFilterLevel.put("FilterOperator", "OR");

      JSONObject myObject = new JSONObject();
      myObject.put("FilterSet", currentFilterLevel);
      if (orFilterArray.size() > 0) {
        contextFilterList.add(myObject);
      }
      currentLevel++;

    }

    if (!isFilterCreated)
      return null;

    // The result nests as FilterSets holding one FilterSet that ANDs the levels, each level a
    // FilterSet that ORs entity FilterSets; this is the shape convertJSONFilterToSQL reads.
    JSONObject finalFilterSetObj = new JSONObject(); // build the "FilterSet" object of the result
    finalFilterSetObj.put("FilterArray", contextFilterList);
    finalFilterSetObj.put("FilterOperator", "AND"); // the levels are combined with an "AND"
    JSONArray newFilterArray = new JSONArray();
    JSONObject temporaryObject = new JSONObject();
    temporaryObject.put("FilterSet", finalFilterSetObj);
    newFilterArray.add(temporaryObject);

    retJSONObj.put("ModelID", modelIDInFilter);
    retJSONObj.put("DisplayFGSIndication", displayFGSInd);

    retJSONObj.put("MCID", mcIDInFilter);
    retJSONObj.put("FilterSets", newFilterArray);
    // now add the monitoring contexts that are used by the security filters
    JSONArray mcUsedInSecurity = new JSONArray();
    // the base monitoring context is always used
    mcUsedInSecurity.add(contextList.get(0));
    // SecurityMCArray lists the base context and then each parent up to and including the highest
    // one that owns a filter: with chain [child, parent, root] and filters on child and parent,
    // the list is [child, parent].
    if (filterUsed.contains(contextList.get(0))) {
      filterUsed.remove(contextList.get(0));
    }
    // add parent monitoring contexts while there are still unmatched filter contexts
    if (filterUsed.size() > 0) {
      for (int i = 1; i < contextList.size(); i++) {
        if (filterUsed.size() > 0) {
          mcUsedInSecurity.add(contextList.get(i));
        }
        // So now that we've added it, we should remove it
        if (filterUsed.contains(contextList.get(i))) {
          filterUsed.remove(contextList.get(i));
        }
      }
    }
    retJSONObj.put("SecurityMCArray", mcUsedInSecurity);


    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Result JSON: " + retJSONObj);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "preprocessJSONFilter()", "Exit");
    }

    return retJSONObj;
  }

  /**
   * Walks FilterSets and hands each inner FilterSet to convertJSONFilterSetToSQL, joining
   * non-empty results with the owning item's FilterOperator, AND when absent. The joined text is
   * wrapped in parentheses, and null is returned when nothing was produced.
   */
  public static String convertJSONFilterToSQL(Connection conn, String kpiOrMCId, String mcId, long version, JSONObject jsonFilter, boolean isSingleVersion, String filterTypeFlag) throws DataAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "convertJSONFilterToSQL()",
        "Entry   modelId=" + kpiOrMCId + "   mcId=" + mcId + "  jsonFilter=" + jsonFilter + "  singleVersion=" + isSingleVersion + "  schemaName=" + filterTypeFlag);
    }

    StringBuffer retSql = new StringBuffer();

    // 1. Get Filter Array
    JSONArray filterSetObj = (JSONArray) jsonFilter.get("FilterSets");
    boolean isAddAND = false;
    JSONObject myFiltersObject = new JSONObject();

    // An empty FilterSets array produces no SQL and leads to the null result.
    if (filterSetObj.size() > 0) {
      for (int i = 0; i < filterSetObj.size(); i++) {
        myFiltersObject = (JSONObject) filterSetObj.get(i);
        // mcId becomes kpiOrMCId/MCID for the current item; filter items that carry their own MCID
        // replace it inside convertJSONFilterSetToSQL.
        mcId = kpiOrMCId + "/" + (String) myFiltersObject.get("MCID");

        myFiltersObject = (JSONObject) myFiltersObject.get("FilterSet");

        JSONArray filterArr = (JSONArray) myFiltersObject.get("FilterArray");
        String operator = (String) myFiltersObject.get("FilterOperator");
        if (operator == null)
          operator = "AND"; // default to "AND"

        // loop through each FilterArray object
        for (int j = 0; j < filterArr.size(); j++) {
          myFiltersObject = new JSONObject();
          myFiltersObject = (JSONObject) filterArr.get(j);
          myFiltersObject = (JSONObject) myFiltersObject.get("FilterSet");

          String filterSetSql = convertJSONFilterSetToSQL(conn, kpiOrMCId, mcId, version, myFiltersObject, isSingleVersion, filterTypeFlag);
          if (filterSetSql.length() == 0)
            continue;
          // The operator goes only between results, and the join between two results uses the
          // operator of the FilterSets item that holds the later one.
          if (isAddAND)
            retSql.append(" " + operator + " ");
          retSql.append(filterSetSql);
          isAddAND = true;
        }
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterToSQL()", "Result SQL: " + retSql.toString());
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterToSQL()", "Exit");
    }

    // A null rather than an empty string tells callers that no filter condition exists.
    if (retSql.length() > 0) {
      return "(" + retSql.toString() + ")";
    } else {
      return null;
    }

  }

  /**
   * Turns one FilterSet into SQL, recursing into nested FilterSets and converting leaf items
   * through buildFilterString, all joined with this set's FilterOperator and wrapped in
   * parentheses; an empty result is returned as an empty string, not null. The DBMS type is read
   * from the connection on every call, nested calls included.
   */
  public static String convertJSONFilterSetToSQL(Connection conn, String kpiOrMCId, String mcId, long version, JSONObject filterSetobj, boolean isSingleVersion, String filterTypeFlag) throws DataAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "convertJSONFilterSetToSQL()",
        "Entry   modelId=" + kpiOrMCId + "   mcId=" + mcId + "  filterVersion=" + version + "  filterSetobj: " + filterSetobj + "  singleVersion=" + isSingleVersion + "  schemaName="
        + filterTypeFlag);
    }

    // Get the DBSystemType
    RepositoryAccess ra = null;
    Integer DBSystemType = null;
    try {
      ra = new RepositoryAccess(conn);
      DBSystemType = ra.getDbmsType();
    } catch (SQLException e) {
      FFDCFilter.processException(
        e,
        "com.ibm.wbimonitor.repository.FilterHelper.convertJSONFilterSetToSQL",
        "1377");
      throw new DataAccessException(e);
    }

    StringBuffer retSql = new StringBuffer();
    String operator = null;

    operator = (String) filterSetobj.get("FilterOperator");
    Properties metricInfo = null;
    Properties mcInfo = null;
    String metric = null;
    // Each element of filterArr is either a wrapper with a nested FilterSet or a leaf filter item
    // with FilterMetricID, FilterOperator and, for most operators, FilterValue.
    JSONArray filterArr = (JSONArray) filterSetobj.get("FilterArray");
    String value = null;
    String qualifiedViewName = "";
    boolean isAddAND = false;

    // 2. Loop through the Array

    for (int i = 0; i < filterArr.size(); i++) {
      ArrayList<String> valueArr = new ArrayList<String>();

      JSONObject myFiltersObject = new JSONObject();
      myFiltersObject = (JSONObject) filterArr.get(i);
      // If it has a filterObject,
      if (myFiltersObject.containsKey("FilterSet")) {
        // Empty nested results are skipped, so no dangling operator is written.
        String filterSetSql = convertJSONFilterSetToSQL(conn, kpiOrMCId, mcId, version, (JSONObject) myFiltersObject.get("FilterSet"), isSingleVersion, filterTypeFlag);
        if (filterSetSql.length() == 0)
          continue;
        if (isAddAND)
          retSql.append(" " + operator + " ");
        retSql.append(filterSetSql);
        isAddAND = true;
      } else {
        // If the filter item has its own MCID, it replaces the current one
        if (myFiltersObject.containsKey("MCID")) {
          // The override stays in mcId for the rest of this loop, so later sibling items without
          // their own MCID use it as well.
          mcId = kpiOrMCId + "/" + (String) myFiltersObject.get("MCID");
        }
        {
          // The metric key is mcId/FilterMetricID, looked up at the requested version.
          metric = mcId + "/" + myFiltersObject.get("FilterMetricID");

          try {
            metricInfo = ra.getMetricInfo(metric, version);
          } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(
              e,
              "FilterHelper::convertJSONFilterSetToSQL",
              "2003",
              new Object[] { conn, kpiOrMCId, mcId, version, filterSetobj, isSingleVersion, filterTypeFlag });
            // A metric that isn't there can't be used for filtering, so it is skipped
            continue;
          }

          try {
            long myLatestVersion = version;
            // If you aren't using a session with a single version,
            if (!isSingleVersion) {
              // Outside single-version sessions the context is looked up with version 0 instead of
              // the requested version.
              myLatestVersion = 0;
            }
            mcInfo = ra.getMCInfo(mcId, myLatestVersion);
          } catch (MonitorObjectNotFoundException e) {
            FFDCFilter.processException(
              e,
              "FilterHelper::convertJSONFilterSetToSQL",
              "2004",
              new Object[] { conn, kpiOrMCId, mcId, version, filterSetobj, isSingleVersion, filterTypeFlag });
          // A monitoring context that isn't there can't be used for filtering, so it is skipped
            continue;
          }

          // The context's mcViewName, prefixed by filterTypeFlag and a dot, qualifies the metric
          // column in the generated condition.
          qualifiedViewName = filterTypeFlag + "." + mcInfo.getProperty("mcViewName");

          // On a leaf, FilterOperator names the comparison, such as equals or isNull, rather than
          // a join between items.
          String filterOperator = (String) myFiltersObject.get("FilterOperator");

          boolean useInputValueAsIs = false;
          // Only an explicit true for FilterOperatorCaseSensitive keeps values as given; absent or
          // false lets buildFilterString compare string metrics in upper case.
          if (myFiltersObject.containsKey("FilterOperatorCaseSensitive")) {
            Boolean caseSen = (Boolean) myFiltersObject.get("FilterOperatorCaseSensitive");
            if (caseSen != null && caseSen) {
              useInputValueAsIs = true;
            }
          }


          // isNull and isNotNull leave valueArr empty, and buildFilterString then writes only the
          // column prefix and operator.
          if (filterOperator.equalsIgnoreCase("isNull") || filterOperator.equalsIgnoreCase("isNotNull")) {
            // do nothing, no value needed
          } else {

            if (myFiltersObject.get("FilterValue") instanceof String) {
              value = (String) myFiltersObject.get("FilterValue");
              // String-metric values are quoted here unless they already start with a single quote
              // or contain both ( and :, which passes them on untouched; inner single quotes are
              // doubled, so it's becomes 'it''s'.
              if (!value.startsWith("'", 0) && metricInfo.getProperty("metricType").equalsIgnoreCase("string") && !(value.contains("(") && value.contains(":"))) {
                if (value.contains("'")) {
                  value = value.replaceAll("'", "''");
                }
                value = "'" + value + "'";
              }
              valueArr.add(value);
            } else {
              // Any FilterValue that is not a String is cast to a JSONArray of strings, and each
              // element gets the same quoting rule.
              JSONArray filterValueList = (JSONArray) myFiltersObject.get("FilterValue");
              for (int j = 0; j < filterValueList.size(); j++) {
                value = (String) filterValueList.get(j);
                if (!value.startsWith("'", 0) && metricInfo.getProperty("metricType").equalsIgnoreCase("string") && !(value.contains("(") && value.contains(":"))) {
                  if (value.contains("'")) {
                    value = value.replaceAll("'", "''");
                  }
                  value = "'" + value + "'";
                }
                valueArr.add(value);
              }
            }
          }

          String timeZoneID = "";

          // Each leaf becomes one condition joined to the previous one by the set's
          // FilterOperator.
          String filterStr = buildFilterString(conn, kpiOrMCId, version, valueArr, filterOperator, metricInfo, useInputValueAsIs, DBSystemType, qualifiedViewName);
          if (isAddAND)
            retSql.append(" " + operator + " ");
          isAddAND = true;

          retSql.append(filterStr);

        }
      }
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterSetToSQL()", "Result: " + retSql.toString());
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "convertJSONFilterSetToSQL()", "Exit");
    }

    if (retSql.length() > 0) {
      return "(" + retSql.toString() + ")";
    } else {
      return "";
    }


  }

  /**
   * Builds the condition for one metric. Non-time metrics, and isNull or isNotNull on any metric,
   * get a prefix of view.column with optional UPPER and ROUND wrappers plus the SQL operator, then
   * values separated by commas; time metrics get one full clause per value from
   * getTimeFilterString, joined by OR. Each value is first converted by
   * getSqlValueForMetricFilterValue.
   */
  private static String buildFilterString(Connection conn, String modelId, long version, ArrayList<String> theValue, String operator, Properties metricInfo, boolean useInputValueAsIs, Integer DBSystemType,
                                          String qualifiedViewName)
    throws DataAccessException {

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "Entry");
    }

    StringBuffer retVal = new StringBuffer();
    StringBuffer templval = new StringBuffer();
    String sqlForValue = null;

    boolean useUpper = false;

    // The SQL operator text comes from KpiUtility; the raw operator name is still used below to
    // pick the clause shape.
    String op = KpiUtility.getSqlValueForFilterOperator(operator);

    if (!metricInfo.getProperty("metricType").equalsIgnoreCase("time") || operator.equalsIgnoreCase("isNull") || operator.equalsIgnoreCase("isNotNull")) {
      // To do case insensitive comparison
      if (!useInputValueAsIs && metricInfo.getProperty("metricType").equalsIgnoreCase("string")) {
        useUpper = true;
      }

      // Upper-casing both the column here and each converted value further down makes string
      // comparisons ignore case.
      if (useUpper)
        templval.append("UPPER(");

      // For database types 18 and 4, decimal columns are rounded to 12 digits
      if (DBSystemType == 18 || DBSystemType == 4) {
        if (metricInfo.getProperty("metricType").equalsIgnoreCase("decimal")) {
          templval.append("ROUND(");
        }
      }

      // For a string metric with view S.V and column C this yields UPPER(S.V.C) followed by the
      // SQL operator.
      templval.append(qualifiedViewName + "." + metricInfo.getProperty("metricColumnName"));
      if (DBSystemType == 18 || DBSystemType == 4) {
        if (metricInfo.getProperty("metricType").equalsIgnoreCase("decimal")) {
          templval.append(",12" + ")");
        }
      }



      if (useUpper)
        templval.append(")");

      templval.append(" ");
      templval.append(op);
      templval.append(" ");

      // templval is kept as its own buffer because each new value group repeats the same prefix.
      retVal.append(templval);
    }

    boolean hasIN = false;

    // IN and notIn put one pair of parentheses around the whole value list.
    if (operator.equalsIgnoreCase("in") || operator.equalsIgnoreCase("notIn")) {
      hasIN = true;
    }

    // For time metrics, notIn and notEquals put a NOT around the clause
    if ((operator.equalsIgnoreCase("notIn") || operator.equalsIgnoreCase("notEquals")) && metricInfo.getProperty("metricType").equalsIgnoreCase("time")) {
      retVal.append(" NOT ");
    }

    if (hasIN)
      retVal.append("(");

    if (operator.equalsIgnoreCase("isNull") || operator.equalsIgnoreCase("isNotNull")) {
      // do nothing, no value needed
    } else {
      boolean firstInGroup = true;
      // itemsInGroup starts at 1 and grows after each value, so the 1000th value starts a new
      // group and each group holds 999 values; a new group closes the previous one, adds OR and
      // repeats the prefix.
      int itemsInGroup = 1;
      for (int i = 0; i < theValue.size(); i++) {
        // If the items in this group reach 1000, we need to construct another "csv" or "OR" group

        if (itemsInGroup >= 1000) {
        // reset for the next "group"
          itemsInGroup = 1;
          firstInGroup = true;
        // close the group and add another clause for the NEXT group
          retVal.append(" ) OR ");
          retVal.append(templval);
          retVal.append(" ( ");
        }

        // The first value of each group gets no separator.
        if (!firstInGroup) {
          if (metricInfo.getProperty("metricType").equalsIgnoreCase("time")) {
          // time values are combined with "OR", all other values are separated by commas

            retVal.append(" OR ");
          } else {
            retVal.append(", ");
          }
        }

        try {
          // The JVM default zone ID is passed when converting each value.
          String timeZoneID = TimeZone.getDefault().getID();

          sqlForValue = getSqlValueForMetricFilterValue(modelId, version, conn, theValue.get(i), metricInfo.getProperty("metricType"), timeZoneID);
        } catch (InvalidFilterInputsException e) {
          // Both failure kinds are reported as DataAccessException, with messages CWMKP5809E and
          // CWMKP5810E respectively.
          FFDCFilter.processException(
            e,
            "com.ibm.wbimonitor.repository.FilterHelper.buildFilterString",
            "1590");
          String[] msgArgs = new String[] { sqlForValue };
          if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, CLASSNAME, "buildFilterString()", com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5809E", (Object[]) msgArgs));
          }
          throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5809E", (Object[]) msgArgs));
        } catch (ParseException e) {
          FFDCFilter.processException(
            e,
            "com.ibm.wbimonitor.repository.FilterHelper.buildFilterString",
            "1599");
          String[] msgArgs = new String[] { sqlForValue };
          if (logger.isLoggable(WsLevel.SEVERE)) {
            logger.logp(WsLevel.SEVERE, CLASSNAME, "buildFilterString()", com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5810E", (Object[]) msgArgs));
          }
          throw new DataAccessException(com.ibm.wbimonitor.kpi.Messages.getMessage("CWMKP5810E", (Object[]) msgArgs));
        }

        if (useUpper) {
          // The converted value is upper-cased to match the UPPER around the column.
          sqlForValue = sqlForValue.toUpperCase();
        }

        if (metricInfo.getProperty("metricType").equalsIgnoreCase("time")) {
          // For time metrics the column name is passed without the view prefix and the zone as
          // null, so getTimeFilterString works in the JVM default zone.
          retVal.append(getTimeFilterString(metricInfo.getProperty("metricColumnName"), operator, sqlForValue, null, DBSystemType));
        } else {
          retVal.append(sqlForValue);
        }

        firstInGroup = false;
        itemsInGroup++;
      }
    }

    // An IN list is closed with a parenthesis; every other operator ends with a space.
    if (hasIN)
      retVal.append(") ");
    else
      retVal.append(" ");

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "buildFilterString()", "Exit");
    }
    return retVal.toString();
  }

  /**
   * Maps each context in the preprocessed filter's SecurityMCArray to its view name qualified by
   * filterTypeFlag, keeping each name once in first-seen order; contexts that are not found are
   * skipped. As in convertJSONFilterSetToSQL, single-version sessions use the requested version
   * and others use 0.
   */
  public static ArrayList<String> getTablesJSONFilter(Connection conn, String kpiOrMCId, String mcId, long version, JSONObject jsonFilter, boolean isSingleVersion, String filterTypeFlag,
                                                      String tableName) throws DataAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(
        WsLevel.FINER,
        CLASSNAME,
        "getTablesJSONFilter()",
        "Entry   modelId=" + kpiOrMCId + "   mcId=" + mcId + "filterVersion= " + version + "  jsonFilter=" + jsonFilter + "  singleVersion=" + isSingleVersion + "   schemaName="
        + filterTypeFlag + "  contextTable=" + tableName);
    }

    ArrayList<String> retList = new ArrayList<String>();
    // 1. Get the monitoring context array
    JSONArray mcIDArr = (JSONArray) jsonFilter.get("SecurityMCArray");

    RepositoryAccess ra = null;
    Properties mcInfo = null;
    String fullmcId = null;
    try {
      ra = new RepositoryAccess(conn);

      // 2. Loop through the MCArray
      String mcID = null;
      for (int i = 0; i < mcIDArr.size(); i++) {
        mcID = (String) mcIDArr.get(i);
        fullmcId = kpiOrMCId + "/" + mcID;
        long myLatestVersion = version;
        // If you aren't using a session with a single version,
        if (!isSingleVersion) {
          myLatestVersion = 0;
        }

        try {
          mcInfo = ra.getMCInfo(fullmcId, myLatestVersion);
        } catch (MonitorObjectNotFoundException e) {
          FFDCFilter.processException(
            e,
            "FilterHelper::getTablesJSONFilter",
            "2005",
            new Object[] { conn, kpiOrMCId, mcId, version, jsonFilter, isSingleVersion, filterTypeFlag, tableName });

          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getTablesJSONFilter()", "Monitoring context " + fullmcId + " was not found model version " + myLatestVersion);
          }
          continue;
        }
        String filtertable = filterTypeFlag + "." + mcInfo.getProperty("mcViewName");
        if (!retList.contains(filtertable)) {
          retList.add(filtertable);

          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, "getTablesJSONFilter()", "Added view name: " + filtertable);
          }
        }
      }
    } catch (SQLException e1) {
      // A failure to create RepositoryAccess is wrapped in DataAccessException after being
      // recorded through FFDCFilter.
      FFDCFilter.processException(e1, "com.ibm.wbimonitor.repository.FilterHelper.getTablesJSONFilter", "1998");
      throw new DataAccessException(e1);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getTablesJSONFilter()", "Filter Tables: " + retList);
    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getTablesJSONFilter()", "Exit");
    }

    return retList;
  }

  /**
   * Scans one outer filter item: the entries of its FilterSet's FilterArray and, through
   * getChildDisplayIndication, every nested FilterSet below them. The result is false when any
   * entry carries DisplayFGSIndication false; missing or null flags count as true, and all entries
   * are still visited after a false is found.
   */
  public static boolean getDisplayIndication(JSONObject filterItemObj) throws DataAccessException, SecurityAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getDisplayIndication()", "Entry   filterSet=" + filterItemObj);
    }
    boolean retVal = true;
    JSONObject filterSetTemp = null;
    filterSetTemp = (JSONObject) filterItemObj.get("FilterSet"); // Get each FilterSet object
    JSONArray filterArr = (JSONArray) filterSetTemp.get("FilterArray"); // Get each FilterArray object
    Boolean indFlag = null;
    JSONObject filterObj = null;
    for (int j = 0; j < filterArr.size(); j++) {
      filterObj = new JSONObject();
      filterObj = (JSONObject) filterArr.get(j);

      if (filterObj.containsKey("DisplayFGSIndication")) {
        indFlag = (Boolean) filterObj.get("DisplayFGSIndication");
        if (indFlag != null && indFlag == false) // if indicator is not null and value is false
          retVal = false;
      }

      if (filterObj.containsKey("FilterSet")) {
        JSONObject filterSetObj = new JSONObject();
        filterSetObj = (JSONObject) filterObj.get("FilterSet");
        if (getChildDisplayIndication(filterSetObj) == false) {
          retVal = false;
        }
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getDisplayIndication()", "Exit");
    }
    return retVal;
  }

  /**
   * Same scan for a bare FilterSet, recursing through nested FilterSet keys to any depth;
   * filterSetobj must contain a FilterArray.
   */
  public static boolean getChildDisplayIndication(JSONObject filterSetobj) throws DataAccessException {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getChildDisplayIndication()", "Entry   filterSetobj=" + filterSetobj);
    }
    boolean retVal = true;
    JSONArray filterArr = (JSONArray) filterSetobj.get("FilterArray");
    Boolean indFlag = null;
    JSONObject filterObj = null;
    for (int j = 0; j < filterArr.size(); j++) {
      filterObj = new JSONObject();
      filterObj = (JSONObject) filterArr.get(j);

      if (filterObj.containsKey("DisplayFGSIndication")) {
        indFlag = (Boolean) filterObj.get("DisplayFGSIndication");
        if (indFlag != null && indFlag == false) // if indicator is not null and value is false
          retVal = false;
      }

      if (filterObj.containsKey("FilterSet")) {
        JSONObject filterSetObj = new JSONObject();
        filterSetObj = (JSONObject) filterObj.get("FilterSet");
        if (getChildDisplayIndication(filterSetObj) == false)
          retVal = false;
      }

    }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, CLASSNAME, "getChildDisplayIndication()", "Exit");
    }
    return retVal;
  }


} //end class
