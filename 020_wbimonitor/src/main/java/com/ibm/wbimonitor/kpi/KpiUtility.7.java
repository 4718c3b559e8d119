package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.websphere.logging.WsLevel;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Static helpers that compute KPI period boundaries from the clock at the moment of each call, in
 * the given zone. Every returned boundary has zero minutes, seconds and milliseconds; none is a
 * last millisecond of a period.
 */
public class KpiUtility {

    private static final String CLASSNAME = KpiUtility.class.getName();

    /**
     * Messages resolve through the named resource bundle. Each log call is guarded by isLoggable,
     * so the entry strings are built only when FINER is on.
     */
    protected static Logger logger = Logger.getLogger(KpiUtility.class.getName(),
            "com.ibm.wbimonitor.kpi.messages"); //$NON-NLS-1$

    /**
     * This method calculates the end date of a repeating time period
     * 
     * @param repeatingPeriodType
     *            a string describing the type of time period
     * @param repeatingPeriodBasis
     *            a string detailing whether the time period end should be the end of the current
     *            period or the previous period
     * @return The end date of the repeating time period.
     */
    public static UTCDate getRepeatingPeriodEndDate(String repeatingPeriodType,
            String repeatingPeriodBasis, String repeatingPeriodAnchorGranularity, String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingEndDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)", //$NON-NLS-1$
                    "Entry: repeatingPeriodType=" + repeatingPeriodType + " repeatingPeriodBasis=" //$NON-NLS-1$ //$NON-NLS-2$
                            + repeatingPeriodBasis);

        // systemCal is only read, never shifted, so the quarterly steps take the current month
        // from it while timePeriodEnd is being moved.
        Calendar systemCal;
        Calendar timePeriodEnd;

        // repeatingPeriodBasis must be non-null. The type and the anchor are dereferenced only on
        // the branches that read them. A null zone means the JVM default zone.
        if (timeZone == null) {
            systemCal = Calendar.getInstance(); //get system time
            timePeriodEnd = Calendar.getInstance();
        }
        else {
            // An ID that TimeZone does not recognize resolves to GMT rather than failing.
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            systemCal = Calendar.getInstance(tz); //get system time
            timePeriodEnd = Calendar.getInstance(tz);
        }

        //If we want the end of the time period for the previous period
        if (repeatingPeriodBasis.equalsIgnoreCase("previousPeriod")) {

            int amountToMoveEndDate = -1; //The time period end date is moved earlier by one time period --  one day/hour/minute/etc.
            
            //Move the end date back by one time period of the given type.
            if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
                timePeriodEnd.add(Calendar.YEAR, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
                // The month shift comes from FilterHelper with today's month and a step of -1. The
                // day, hour and smaller fields are maxed further down, so only the month chosen
                // here matters.
                timePeriodEnd.add(Calendar.MONTH,
                                  2
                                          - FilterHelper.getStartingMonthOffset(systemCal.get(Calendar.MONTH),
                                                                                amountToMoveEndDate));
            }
            else if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
                timePeriodEnd.add(Calendar.MONTH, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
                timePeriodEnd.add(Calendar.WEEK_OF_YEAR, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("daily")) {
                timePeriodEnd.add(Calendar.DATE, amountToMoveEndDate);
            }
            else if (repeatingPeriodType.equalsIgnoreCase("hourly")) {
                // Hourly sets no hour field below. At 14:37 this gives 13:37, then 13:59:59.999,
                // and the final millisecond gives 14:00, the start of the current hour. A type
                // matching none of these names skips the move, so its end is the start of the next
                // hour instead.
                timePeriodEnd.add(Calendar.HOUR_OF_DAY, amountToMoveEndDate);
            }

            //For time period ends that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the maximum limits

            //If time period is daily, we must still set the hour to the maximum
            if (repeatingPeriodType.equalsIgnoreCase("daily")) {
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is yearly, set day to the last day of the year (Dec. 31)
            if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
                // getActualMaximum gives 365 or 366 for the year now held, so leap years end on
                // their real last day.
                timePeriodEnd.set(Calendar.DAY_OF_YEAR,
                                  timePeriodEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Weekly anchor: when the last day of the year is not the first day of the
                    // week, step back one week and take that week's last day, so the period ends
                    // after its last whole week. Example with Sunday-first weeks: if the 31st is a
                    // Wednesday, the end lands on Saturday the 27th and becomes Sunday the 28th at
                    // 00:00 once the final millisecond is added.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is quarterly, set day to last day of month
            if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
                timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Same whole-week trim as for yearly periods, applied to the last day of the
                    // month.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is monthly, set day to last day of month
            if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
                // Worked example for monthly: on the 31st, add(MONTH, -1) clamps to the 28th or
                // 29th of February. The day is then maxed to that same day and the time to
                // 23:59:59.999. The final millisecond gives 00:00 on the 1st of the current month.
                timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    // Same whole-week trim as for yearly periods, applied to the last day of the
                    // month.
                    if (timePeriodEnd.get(Calendar.DAY_OF_WEEK) > timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                        timePeriodEnd.add(Calendar.WEEK_OF_YEAR, -1);
                        timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                          timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                    }
                }
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }
            //If time period is weekly, set the day to the last day of week
            if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
                timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                                  timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
                timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
            }

            //Set the maximum minutes, seconds, and milliseconds for all types of repeating time period
            timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMaximum(Calendar.MINUTE));
            timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMaximum(Calendar.SECOND));
            timePeriodEnd.set(Calendar.MILLISECOND,
                              timePeriodEnd.getActualMaximum(Calendar.MILLISECOND));

            //Add one millisecond so the end point is the start of the next unit.
            //This could cause the Hour to rollover to the next day, 
            //if time period end hour is maximized (23), i.e. 23 becomes 0.
            timePeriodEnd.add(Calendar.MILLISECOND, 1);

        }
        else {
            // Any basis other than previousPeriod takes this branch. Nothing is moved back, so 0
            // is what FilterHelper receives for the quarterly anchor. Any basis other than
            // periodInProgress, or an anchor other than the five names below, leaves the end at
            // the start of the current hour.
            int amountToMoveEndDate = 0;

            //For time period ends that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMinimum(Calendar.MINUTE));
            timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMinimum(Calendar.SECOND));
            timePeriodEnd.set(Calendar.MILLISECOND,
                              timePeriodEnd.getActualMinimum(Calendar.MILLISECOND));

            if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
                //If time granularity, i.e. the anchor, is daily, the end date is the
                //beginning of the current day
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("daily")) {
                    //set hour to the minimum
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }

                //If time granularity, i.e. the anchor, is weekly, our end date should be Sunday of 
                //the current week
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                    //set day of week to Sunday
                    timePeriodEnd.set(Calendar.DAY_OF_WEEK,timePeriodEnd.getActualMinimum(Calendar.DAY_OF_WEEK)); 
                    
                    // day definitely changed so we need to set hour to minimum                
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }

                //If time granularity, i.e. the anchor, is monthly, our end date should be
                //the 1st day of the current month
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("monthly")) {
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                }

                //If time granularity, i.e. the anchor, is quarterly, our end date should be the 1st day of
                //the quarter.
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("quarterly")) {
                    // Steps back by FilterHelper's offset for today's month, read from systemCal.
                    // Day 1 and hour 0 follow.
                    timePeriodEnd.add(Calendar.MONTH,
                                      -FilterHelper.getStartingMonthOffset(systemCal.get(Calendar.MONTH),
                                                                           amountToMoveEndDate));
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                }

                //If time granularity, i.e. the anchor, is yearly, our end date should be Jan. 1 
                //for the current year.
                if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("yearly")) {
                    timePeriodEnd.set(Calendar.MONTH, timePeriodEnd.getActualMinimum(Calendar.MONTH));
                    timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMinimum(Calendar.DATE));
                    timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMinimum(Calendar.HOUR_OF_DAY));
                }
            }

        }

        // getTimeInMillis is an absolute instant; the zone only decided where the boundaries fell.
        UTCDate timePeriodEnd2 = new UTCDate(timePeriodEnd.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingEndDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Exit"); //$NON-NLS-1$ //$NON-NLS-2$

        return timePeriodEnd2;
    }

    /**
     * This method calculates the end date of a rolling time period
     * 
     * @param granularity
     *            a string describing the granularity of the time period
     * @return The end date of the rolling time period.
     */
    public static UTCDate getRollingPeriodEndDate(String granularity, String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRollingEndDate(String granularity, TimeZone timeZone)",
                    "Entry: granularity = " + granularity + ", timezone = " + timeZone);

        Calendar timePeriodEnd;

        // A null zone uses the JVM default. granularity must be non-null.
        if (timeZone == null) {
            TimeZone javaTimeZone = TimeZone.getDefault();
            timePeriodEnd = Calendar.getInstance();
        }
        else {
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            timePeriodEnd = Calendar.getInstance(tz);
        }

        int numberOfTimeUnits = -1;
        
        //Add a negative number of Calendar field units to get to the previous time period, 
        //i.e. the end of the period.
        if (granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.add(Calendar.YEAR, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("quarterly")) {
            // Reads the month from the same Calendar before it is moved. FilterHelper's result for
            // a step of -1 decides the shift.
            timePeriodEnd.add(Calendar.MONTH,
                              2
                                      - FilterHelper.getStartingMonthOffset(timePeriodEnd.get(Calendar.MONTH),
                                                                            numberOfTimeUnits));
        }
        else if (granularity.equalsIgnoreCase("monthly")) {
            // add clamps the day, so from the 31st into a 30-day month it gives the 30th rather
            // than rolling into the next month before the day is maxed.
            timePeriodEnd.add(Calendar.MONTH, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("weekly")) {
            timePeriodEnd.add(Calendar.WEEK_OF_YEAR, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("daily")) {
            timePeriodEnd.add(Calendar.DATE, numberOfTimeUnits);
        }
        else if (granularity.equalsIgnoreCase("hourly")) {
            // As in the repeating end, hourly ends at the start of the current hour. An
            // unrecognized granularity moves nothing and ends at the start of the next hour.
            timePeriodEnd.add(Calendar.HOUR_OF_DAY, numberOfTimeUnits);
        }

        //If timePeriodEnd is daily, move to the end of the day
        if (granularity.equalsIgnoreCase("daily")) {
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }
        //If timePeriodEnd is yearly, move to the last month of the year
        if (granularity.equalsIgnoreCase("yearly")) {
            // December must be set before DATE is maxed below, because getActualMaximum(DATE)
            // depends on the month held. The result is the 31st, which becomes 00:00 on the first
            // of January of the current year after the final millisecond.
            timePeriodEnd.set(Calendar.MONTH, timePeriodEnd.getActualMaximum(Calendar.MONTH));
        }

        //If timePeriodEnd is weekly, move to the end of the week
        if (granularity.equalsIgnoreCase("weekly")) {
            // One week back, then that week's last day. With Sunday-first weeks the end becomes
            // 00:00 on this week's Sunday.
            timePeriodEnd.set(Calendar.DAY_OF_WEEK,
                              timePeriodEnd.getActualMaximum(Calendar.DAY_OF_WEEK));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        if (granularity.equalsIgnoreCase("quarterly") || granularity.equalsIgnoreCase("monthly")
                || granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        //If timePeriodEnd is yearly or monthly, move to the end of the month
        if (granularity.equalsIgnoreCase("monthly") || granularity.equalsIgnoreCase("yearly")) {
            timePeriodEnd.set(Calendar.DATE, timePeriodEnd.getActualMaximum(Calendar.DATE));
            timePeriodEnd.set(Calendar.HOUR_OF_DAY, timePeriodEnd.getActualMaximum(Calendar.HOUR_OF_DAY));
        }

        //Set the maximum minutes, seconds, and milliseconds for all types of rolling time period
        timePeriodEnd.set(Calendar.MINUTE, timePeriodEnd.getActualMaximum(Calendar.MINUTE));
        timePeriodEnd.set(Calendar.SECOND, timePeriodEnd.getActualMaximum(Calendar.SECOND));
        timePeriodEnd.set(Calendar.MILLISECOND, timePeriodEnd.getActualMaximum(Calendar.MILLISECOND));

        //Add one millisecond so the end point is the start of the next unit.  This could cause 
        //the Hour to rollover to the next day, if time period end hour is maximized (23), i.e. 23 becomes 0.
        timePeriodEnd.add(Calendar.MILLISECOND, 1);

        UTCDate timePeriodEnd2 = new UTCDate(timePeriodEnd.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRollingEndDate(String granularity, TimeZone timeZone)",
                    "Exit:   timePeriodEnd = " + timePeriodEnd2.toXsdString());
        return timePeriodEnd2;
    }
    
    /**
     * This method calculates the start date of a repeating time period
     * 
     * @param repeatingPeriodType
     *            a string describing the type of time period
     * @param repeatingPeriodBasis
     *            a string detailing whether the time period start should be beginning of the number of current
     *            periods or previous periods
     * @param repeatingPeriodMultiplier
     *            an int indicating the relative previous period start we desire from the current date --
     *            repeatingPeriodMultiplier=1 returns the start date of the previous period
     * @return The start date of the repeating time period.
     */
    public static UTCDate getRepeatingPeriodStartDate(String repeatingPeriodType,
            String repeatingPeriodBasis,
            UTCDate currentDate,
            String repeatingPeriodAnchorGranularity,
            Integer repeatingPeriodMultiplier,
            String timeZone) {

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingPeriodStartDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Entry: repeatingPeriodType=" + repeatingPeriodType);

        Calendar timePeriodStart;

        if (timeZone == null) {
            timePeriodStart = Calendar.getInstance(); //get system time
        }
        else {
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            timePeriodStart = Calendar.getInstance(tz); //get system time
        }

        //for a current period in progress, the current period counts as one of them,
        //so we subtract one period fewer than the number specified.
        if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
        	// With periodInProgress and a multiplier of 1, nothing is subtracted and the start is
        	// that of the current period. A null multiplier fails on unboxing wherever it is first
        	// used.
        	repeatingPeriodMultiplier = repeatingPeriodMultiplier-1;
        }

        //subtract the multiplied Calendar field units to get to the beginning of the period
        if (repeatingPeriodType.equalsIgnoreCase("yearly")) {
            timePeriodStart.add(Calendar.YEAR, -repeatingPeriodMultiplier);
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            
            //Jan 1
            timePeriodStart.set(Calendar.MONTH, timePeriodStart.getActualMinimum(Calendar.MONTH));
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Weekly anchor: when the first day of the year is not the first day of the week,
                // move to the first day of the following week, so the period starts with a whole
                // week. Example: if the 1st is a Wednesday, one week on gives Wednesday the 8th,
                // and setting Sunday gives the 5th.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                      timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("quarterly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits

            //If period in progress, got to beginning of current period
            if (repeatingPeriodBasis.equalsIgnoreCase("periodInProgress")) {
                // Aligns to the first month of the current quarter before stepping back. Example:
                // August (7) has offset 1, giving July; a multiplier of 2 was reduced to 1 above,
                // so the next line gives April.
                timePeriodStart.add(Calendar.MONTH,
                                    -(getQuarterlyMonthOffset(timePeriodStart.get(Calendar.MONTH))));
            }
            //multiply per period, because there are 3 months per period
            timePeriodStart.add(Calendar.MONTH, -repeatingPeriodMultiplier * 3);
            
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Same whole-week trim as for yearly periods, applied to the first day of the
                // month.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                        timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("monthly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits

            timePeriodStart.add(Calendar.MONTH, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.DATE, timePeriodStart.getActualMinimum(Calendar.DATE));
            if (repeatingPeriodAnchorGranularity.equalsIgnoreCase("weekly")) {
                // Same whole-week trim as for yearly periods, applied to the first day of the
                // month.
                if (timePeriodStart.get(Calendar.DAY_OF_WEEK) > timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK)) {
                    timePeriodStart.add(Calendar.WEEK_OF_YEAR, 1);
                    timePeriodStart.set(Calendar.DAY_OF_WEEK,
                                      timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
                }
            }
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("weekly")) {
            //For time period starts that have a finer granularity than the time period, 
            //we must set the finer granularity fields to the minimum limits
            timePeriodStart.add(Calendar.WEEK_OF_YEAR, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.DAY_OF_WEEK, timePeriodStart.getActualMinimum(Calendar.DAY_OF_WEEK));
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }
        else if (repeatingPeriodType.equalsIgnoreCase("daily")) {

            //subtract the multiplied Calendar field units
            timePeriodStart.add(Calendar.DAY_OF_MONTH, -repeatingPeriodMultiplier);
            timePeriodStart.set(Calendar.HOUR_OF_DAY, timePeriodStart.getActualMinimum(Calendar.HOUR_OF_DAY));
        }

        //Set the mimimum minutes, seconds, and milliseconds for all types of repeating time period
        timePeriodStart.set(Calendar.MINUTE, timePeriodStart.getActualMinimum(Calendar.MINUTE));
        timePeriodStart.set(Calendar.SECOND, timePeriodStart.getActualMinimum(Calendar.SECOND));
        timePeriodStart.set(Calendar.MILLISECOND,
                          timePeriodStart.getActualMinimum(Calendar.MILLISECOND));
        // For hourly or an unrecognized type no branch above ran, so the start is the top of the
        // current hour whatever the multiplier.
        UTCDate timePeriodStart2 = new UTCDate(timePeriodStart.getTimeInMillis());

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME,
                    "getRepeatingPeriodStartDate(String repeatingPeriodType, String repeatingPeriodBasis, TimeZone timeZone)",
                    "Exit");

        return timePeriodStart2;
    }

    /**
     * Returns how many months the given month (0-based) lies after the first month of its quarter.
     */
    public static int getQuarterlyMonthOffset(int startMonth) {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getQuarterlyMonthOffset(int startMonth)",
                    "Entry: startMonth=" + startMonth);

        //months outside 0..11 give an offset of 0
        int retVal = 0;
        //first quarter: January to March
        if (startMonth > -1 && startMonth < 3) {
            retVal = startMonth;
        }
        //second quarter: April to June
        if (startMonth > 2 && startMonth < 6) {
            retVal = startMonth - 3;
        }
        //third quarter: July to September
        if (startMonth > 5 && startMonth < 9) {
            retVal = startMonth - 6;
        }
        //fourth quarter: October to December
        if (startMonth > 8 && startMonth < 12) {
            retVal = startMonth - 9;
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, CLASSNAME, "getQuarterlyMonthOffset(int startMonth)",
                    "Exit: retVal=" + retVal);

        // Example: August (7) returns 1 and December (11) returns 2. Callers subtract this to
        // reach the quarter's first month.
        return retVal;
    }
    
    
    /**
     * A function which creates a KPI id from a name and path, using the given prefix
     * 
     * @param prefix -
     *            prefix to put in front of the KPI id
     * @return the KPI id string
     */
    public static String createKPIIdString(String name, String path, String prefix) {
        // Example: name "a", path "p", prefix "k" gives "k(/p/a)". A name starting with "/"
        // ignores the path. name must be non-null when path is set, and a null path leaves the
        // name as given.
        String kpiId = "";

        if (path != null) {
            if (!path.startsWith("/")) {
                path = "/" + path;
            }

            if (!name.startsWith("/")) {
                name = path + "/" + name;
            }
        }

        if (prefix != null) {
            kpiId = prefix + "(" + name + ")";
        }
        else {
            kpiId = name;
        }

        return kpiId;
    }

}
