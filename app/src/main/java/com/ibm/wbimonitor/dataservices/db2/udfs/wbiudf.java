package com.ibm.wbimonitor.dataservices.db2.udfs;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * This class illustrates a sample UDF implementation for converting between
 * GMT millisecond values, timestamps and times.
 */
public class wbiudf
{
  /**
   * This public static field contains copyright information.
   */
  public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

  /**
   * Converts a GMT millisecond value into a java.sql.Timestamp, subtracting the
   * local timezone offset in effect at that instant. Returns null for a null
   * argument.
   * 
   * @param bigdecimal
   * @return java.sql.Timestamp
   * @throws SQLException
   */
  public static java.sql.Timestamp gmtlong2timestamp(java.math.BigDecimal bigdecimal) throws SQLException
  {
    // A SQL NULL argument yields NULL.
    if (bigdecimal == null)
      return null;

    java.math.BigDecimal bd = bigdecimal;
    long lw = bd.longValue();
    // The offset comes from the JVM default time zone and includes daylight saving in effect at
    // that instant. For example, at UTC+1 the offset is 3600000, so an input of 0 gives -3600000.
    int fudgefactor = java.util.Calendar.getInstance().getTimeZone().getOffset(lw);
    bd = bd.subtract(new java.math.BigDecimal(fudgefactor));
    // longValue drops any fractional milliseconds and keeps only the low 64 bits of larger values.
    java.sql.Timestamp ts = new java.sql.Timestamp(bd.longValue());
    return ts;
  }

  /**
   * Returns the millisecond value of the passed-in java.sql.Timestamp as a
   * BigDecimal. Returns null for a null argument.
   * 
   * @param ts
   * @return java.math.BigDecimal
   * @throws SQLException
   */
  public static java.math.BigDecimal gmttimestamp2long(java.sql.Timestamp ts) throws SQLException
  {
    if (ts == null)
      return null;

    java.math.BigDecimal bigdecimal = null;
    bigdecimal = java.math.BigDecimal.valueOf(ts.getTime());

    return bigdecimal;
  }

  /**
   * This method returns the passed-in java.sql.Timestamp subtracting the local
   * timezone offset so the resulting Timestamp has the same date and time as if
   * it was in the GMT timezone. The offset is the one in effect at the
   * timestamp's own instant.
   * 
   * @param inTs
   * @return java.sql.Timestamp
   * @throws SQLException
   */
  public static java.sql.Timestamp ts2gmtts(java.sql.Timestamp inTs) throws SQLException
  {
    if (inTs == null) {
      return null;
    } else {
      java.sql.Timestamp outTs = null;
      int fudgefactor = java.util.Calendar.getInstance().getTimeZone().getOffset(inTs.getTime());
      outTs = new java.sql.Timestamp(inTs.getTime() - fudgefactor);
      return outTs;
    }
  }

  /**
   * This method returns the passed-in java.sql.Time subtracting the local
   * timezone offset so the resulting Time has the same time as if it was in the
   * GMT timezone. The offset is the one in effect at the time's own instant.
   * 
   * @param inTm
   * @return java.sql.Time
   * @throws SQLException
   */
  public static java.sql.Time time2gmttime(java.sql.Time inTm) throws SQLException
  {
    if (inTm == null) {
      return null;
    } else {
      java.sql.Time outTm = null;
      int fudgefactor = java.util.Calendar.getInstance().getTimeZone().getOffset(inTm.getTime());
      // The full millisecond value is shifted, including its date part, not only the time of day.
      outTm = new java.sql.Time(inTm.getTime() - fudgefactor);
      return outTm;
    }
  }

  /**
   * The day number of the timestamp's date, 1 for 0001-01-01, as DB2's DAYS gives it: the Derby database's
   * MONITOR.DAYS, which the stopwatch columns of the models' views read. Returns null for a null argument.
   */
  public static Integer days(java.sql.Timestamp ts)
  {
    return ts == null ? null : Integer.valueOf((int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(1, 1, 1), ts.toLocalDateTime().toLocalDate()) + 1);
  }

  /**
   * The seconds from midnight to the timestamp's time of day, as DB2's MIDNIGHT_SECONDS gives them: the Derby
   * database's MONITOR.MIDNIGHT_SECONDS. Returns null for a null argument.
   */
  public static Integer midnightSeconds(java.sql.Timestamp ts)
  {
    return ts == null ? null : Integer.valueOf(ts.toLocalDateTime().toLocalTime().toSecondOfDay());
  }

  /**
   * DB2's JULIAN_DAY of a state table's time in GMT milliseconds, as its runtime table holds the time (0, an
   * instance not ended, as 9999-01-01): the Derby database's JULIAN_DAY, which the instances portlet's active and
   * finished filters call on the state table.
   */
  public static int julianDay(long millis)
  {
    java.time.LocalDate day = millis == 0 ? java.time.LocalDate.of(9999, 1, 1) : java.time.Instant.ofEpochMilli(millis).atOffset(java.time.ZoneOffset.UTC).toLocalDate();
    return (int) day.getLong(java.time.temporal.JulianFields.JULIAN_DAY);
  }

  /**
   * Command-line app
   * 
   * @param args
   */
  public static void main(String[] args)
  {
    try {
      java.math.BigDecimal bd = java.math.BigDecimal.valueOf(0l);
      java.sql.Timestamp ts = gmtlong2timestamp(bd);

      System.out.println("BigDecimal with 0 =gmt timestamp of " + ts.toGMTString());
      System.out.println("local timetime = " + ts.toLocaleString());
      System.out.println("ts tostring + = " + ts.toString());
      System.out.println("Long Value = " + ts.getTime());
      // The local shift is not added back, so this prints the negated offset, for example -3600000
      // at UTC+1.
      BigDecimal rc = gmttimestamp2long(ts);
      System.out.println("BigDecimal returns as " + rc.longValue());

      // The year counts from 1900 and the month from 0, so this is local midnight on 1 January
      // 1970. Its getTime therefore also equals the negated offset.
      ts = new java.sql.Timestamp(70, 0, 1, 0, 0, 0, 0);
      rc = gmttimestamp2long(ts);
      System.out.println("BigDecimal returns as " + rc.longValue());
    }
    catch (Exception e) {
      System.out.println("An exception occurred.\n" + e.getMessage());
    }

  }
}
