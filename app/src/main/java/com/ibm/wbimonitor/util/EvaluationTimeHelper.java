/*
 * Computes when the next KPI or trigger evaluation is due, as epoch milliseconds. Inputs are a
 * start time, an optional last evaluation time, a time zone, and an interval of some number of
 * minutes, hours, days, weeks or months, or the end of a KPI period. calculateNextEval replaces
 * its -1 and null sentinels with defaults and builds calendars in the given zone. It then moves a
 * working calendar to an aligned candidate slot for the chosen interval and passes it to findNext,
 * which steps forward by whole intervals until a required bound is reached. That bound is the
 * current clock (or the last evaluation, for minutes), or one millisecond past the KPI end date
 * for a once-in-period trigger that has fired. main runs sample schedules that feed each result
 * back in as the next last evaluation time.
 */
package com.ibm.wbimonitor.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has no instance fields: each calculateNextEval call builds its own calendars, and the only
 * shared state is the static logger and line separator.
 */
public class EvaluationTimeHelper {
	
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2008.";
	
	// Trace logging support
	private static final String CLASSNAME = EvaluationTimeHelper.class
			.getName();

	/**
	 * Shared by all instances and looked up with no resource bundle, so messages are logged as
	 * plain text. Each trace call below is guarded by isLoggable(FINER), so its string is only
	 * built when tracing is on.
	 */
	protected static Logger logger = Logger.getLogger(CLASSNAME, null);
	/**
	 * Platform line separator, used to split the multi-line trace messages.
	 */
	private static String nl = System.getProperty("line.separator");

	
	/**
	 * Values for the timeInterval argument of calculateNextEval, each selecting one switch case.
	 * PERIOD ignores timeMultiple and returns the KPI end date. Any other value matches no case,
	 * and the method then returns 0.
	 */
	public static final int MINUTE = 0x01;
    public static final int HOUR = 0x02;
    public static final int DAY = 0x03;
    public static final int WEEK = 0x04;
    public static final int MONTH = 0x05;
    public static final int PERIOD = 0x06;

    /**
     * Values for the repeating argument. calculateNextEval compares it only with ONCEINPERIOD,
     * after turning -1 into REPEATING.
     */
    public static final int NONREPEATING = 0x00;
    public static final int REPEATING = 0x01;
    public static final int ONCEINPERIOD = 0x02;
    /**
     * Values for the kpiRepeatingPeriodBasis argument. In calculateNextEval the basis appears only
     * in trace messages, so the returned time does not depend on it.
     */
    public static final String KPI_BASIS_LAST_FULL_PERIOD = "previousPeriod";
    public static final String KPI_BASIS_PERIOD_IN_PROGRESS = "periodInProgress";

    /**
     * Returns the next evaluation time in epoch milliseconds. A lastEvaluationTime of -1 means
     * nothing has been evaluated yet, so the schedule is built from startTime; otherwise it
     * continues from the last evaluation. timeMultiple must be positive: zero throws
     * ArithmeticException from the % alignment in the MINUTE branches and the first HOUR
     * evaluation, and findNext cannot advance with a zero step. fired equal to 1 together with
     * repeating equal to ONCEINPERIOD moves the bound from now to just past kpiEndingDate.
     */
    public long calculateNextEval(
    		long lastEvaluationTime, 
    		long startTime, 
    		TimeZone timeZone, 
    		int timeInterval, // in minutes, hours, days, weeks, etc.
            int timeMultiple,  // how many
            int fired,
            int repeating,
            long kpiEndingDate,
            String kpiRepeatingPeriodBasis)
    {
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "start");
        
    	
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "lastEvaluationTime = " + lastEvaluationTime);
        
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "startTime = " + startTime);
        
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "timeZone = " + timeZone);
        
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "timeInterval = " + timeInterval);
        
    	
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "timeMultiple = " + timeMultiple);
        
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "fired = " + fired);
        

       	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "repeating = " + repeating);
        
       	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "kpiEndingDate = " + kpiEndingDate);
      
       	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "kpiRepeatingPeriodBasis = " + kpiRepeatingPeriodBasis);
   
       	// Sentinel defaults: -1 for repeating becomes REPEATING, a null zone becomes GMT, and -1
       	// for fired becomes 0 (not fired). The zone default must be set before any calendar is
       	// built, since every calendar below uses timeZone.
       	if ((repeating == -1))
        {
        	repeating=1;
        }
       	
        if ((timeZone == null))
        {
        	timeZone = TimeZone.getTimeZone("GMT");
        }
        
        if (fired == -1)
        {
        	fired=0; // set the default value
        }
        
        GregorianCalendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Stays 0 unless a case assigns it, which makes 0 the result for an unrecognised
        // timeInterval.
        long nextEvaluationTime = 0;

        // Reads the clock once. this_now below is taken from this calendar, and each case then
        // reuses the same object as the working calendar for its candidate slot.
        Calendar nowCal = GregorianCalendar.getInstance(timeZone);
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "now Cal = " + nowCal.getTime().toString());
        

       	// Stays null when there is no previous evaluation; its only use is being passed through to
       	// findNext.
       	Calendar lastEvalCal = null;
        if(lastEvaluationTime != -1){
        	lastEvalCal = GregorianCalendar.getInstance(timeZone);
        	lastEvalCal.setTimeInMillis(lastEvaluationTime);
        	if ( logger.isLoggable(Level.FINER) )
                logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "lastEvaluationTime Cal = " + lastEvalCal.getTime().toString());
        }
        
        // Built in the caller's zone, so field reads such as MINUTE and HOUR_OF_DAY return local
        // wall-clock values of the start time.
        Calendar start_time_cal = GregorianCalendar.getInstance(timeZone);
        start_time_cal.setTimeInMillis(startTime);
    	if ( logger.isLoggable(Level.FINER) )
    		logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "startTime Cal = " + start_time_cal.getTime().toString());

        // Lower bound for ordinary repeating evaluations; the MINUTE branch may raise it to the
        // last evaluation time.
        long this_now = nowCal.getTimeInMillis();
        
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "trigger is ONCEINPERIOD --Moving to the start of the next period." + 
              				nl +
              				"Kpi end date(millis)=" + kpiEndingDate + 
              				nl +
              				"Kpi end date(local)=" + printTime(kpiEndingDate, timeZone));
        

        // Each case first places nowCal on an aligned candidate slot; findNext then walks forward
        // in steps of timeMultiple units until the candidate is at least the bound.
        switch (timeInterval)
        {
            case MINUTE:
                if (lastEvaluationTime != -1)
                {
                    // A once-in-period trigger that has already fired waits out the KPI period.
                    // The bound becomes kpiEndingDate + 1, so findNext stops at the first slot
                    // strictly later than the end date.
                    if ((repeating == ONCEINPERIOD) && (fired == 1))
                    {
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // align the minutes to the time multiple
                        int initialMinute = nowCal.get(Calendar.MINUTE)%timeMultiple;
                        // Here the phase comes from the last evaluation, not the start time.
                        // Example: a last evaluation at 10:47 with timeMultiple 15 gives 47 % 15 =
                        // 2, so the candidate is 10:02 and the steps run 10:17, 10:32, 10:47 and
                        // on past the end date.
                        nowCal.set(Calendar.MINUTE,0);
                        nowCal.add(Calendar.MINUTE, initialMinute);
                        
                        // first slot after the end of the KPI period
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, kpiEndingDate + 1, Calendar.MINUTE, timeMultiple);
                    }
                    else
                    {
                    	// Minute candidates keep the start time's phase within the hour. The
                    	// candidate is the last evaluation's hour at minute (start minute %
                    	// timeMultiple).
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // align the minutes to the offset of the start time
                        int initialMinute = start_time_cal.get(Calendar.MINUTE)%timeMultiple;
                        
                        nowCal.set(Calendar.MINUTE,0);
                        nowCal.add(Calendar.MINUTE, initialMinute);
                        
                        // use the later of now and the last evaluation time
                        if (lastEvaluationTime > this_now)
                        {
                        	this_now = lastEvaluationTime;
                        }
                        
                        // Example: start 16:07, timeMultiple 5, last evaluation 16:37:00, now
                        // 16:30. this_now becomes 16:37, the candidate is 16:02, and findNext
                        // stops at 16:37. Because that equals the last evaluation, one more step
                        // gives 16:42.
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.MINUTE, timeMultiple);
                        
                        // now we could be equal
                        nowCal.setTimeInMillis(nextEvaluationTime);
                        
                        // step past the last evaluation if it was not passed
                        if ( lastEvaluationTime >= nextEvaluationTime )
                        {
                        	nowCal.add(Calendar.MINUTE,timeMultiple);                              	
                        }
                 
                        // Reads back the possibly advanced calendar, so in this branch the result
                        // is always later than lastEvaluationTime.
                        nextEvaluationTime = nowCal.getTimeInMillis();

                    }
                }
                else
                {
                	// First evaluation: the candidate is the start hour at minute (start minute %
                	// timeMultiple). For example, a start at 16:00 with 20 gives 16:00, then
                	// 16:20, 16:40 and so on until now is reached. A candidate already at or after
                	// now is returned without stepping, apart from clearing seconds and
                	// milliseconds.
                	nowCal.setTimeInMillis(startTime);
                    // align the minutes of the start time to the time multiple
                    int initialMinute = nowCal.get(Calendar.MINUTE)%timeMultiple;
                    nowCal.set(Calendar.MINUTE,0);
                    nowCal.add(Calendar.MINUTE, initialMinute);
                    
                    nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.MINUTE, timeMultiple);
                }             	
                
                break;
                
            case HOUR:
                if (lastEvaluationTime != -1)
                {
                    // Fired once-in-period: one full step is taken from the last evaluation, then
                    // further steps until past the KPI end date.
                    if ((repeating == ONCEINPERIOD) && (fired == 1))
                    {
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // move the hours up the time multiple for the repeating
                        nowCal.add(Calendar.HOUR_OF_DAY, timeMultiple);
                        
                        // first slot after the end of the KPI period
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, kpiEndingDate + 1, Calendar.HOUR, timeMultiple);
                    }
                    else
                    {
                    	// Ordinary hourly repeat: the candidate is the last evaluation's hour with
                    	// the start time's minute, plus one step, then further steps until at
                    	// least now. Example: start 16:15, timeMultiple 3, last evaluation 17:15,
                    	// now 19:00 gives 20:15. If now were 23:40, the steps would reach 02:15
                    	// the next day.
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // keep the minute of the start time
                        nowCal.set(Calendar.MINUTE,start_time_cal.get(Calendar.MINUTE)); 
                        
                        nowCal.add(Calendar.HOUR_OF_DAY, timeMultiple);
                        
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.HOUR_OF_DAY, timeMultiple);
                     
 
                    }
                }
                else
                {
                	// First hourly evaluation: the hour is reduced modulo timeMultiple within the
                	// start day, and the start minute is kept. Example: a start at 16:00 with
                	// timeMultiple 3 gives 16 % 3 = 1, so candidates run 01:00, 04:00, ..., 16:00,
                	// 19:00, and the first one at or after now is returned.
                	nowCal.setTimeInMillis(startTime);
                    // align the hours of the start time to the time multiple
                    int initialHour = nowCal.get(Calendar.HOUR_OF_DAY)%timeMultiple;
                    nowCal.set(Calendar.HOUR_OF_DAY,0);
                    nowCal.add(Calendar.HOUR_OF_DAY, initialHour);
                    
                    nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.HOUR_OF_DAY, timeMultiple);
                }             	
                
                break;
                
            case DAY:
                if (lastEvaluationTime != -1)
                {
                    // Starts from the last evaluation itself, with no step added first, and adds
                    // days until the candidate is strictly past the KPI end date.
                    if ((repeating == ONCEINPERIOD) && (fired == 1))
                    {
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // first slot after the end of the KPI period
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, kpiEndingDate + 1, Calendar.DAY_OF_MONTH, timeMultiple);
                    }
                    else
                    {
                    	// Ordinary daily repeat: the time of day is reset to the start time's hour
                    	// and minute, one step of days is added, and findNext skips any days
                    	// already past. Calendar.add on DAY_OF_MONTH keeps the local wall-clock
                    	// time across daylight saving changes, so a 16:00 schedule stays at 16:00
                    	// local time.
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // keep the hour and minute of the start time
                        nowCal.set(Calendar.MINUTE,start_time_cal.get(Calendar.MINUTE)); 
                        nowCal.set(Calendar.HOUR_OF_DAY,start_time_cal.get(Calendar.HOUR_OF_DAY));

                        nowCal.add(Calendar.DAY_OF_MONTH, timeMultiple);

                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.DAY_OF_MONTH, timeMultiple);
                 
                    }
                }
                else
                {
                	// First daily evaluation steps from the start time itself. For example, the
                	// 19th at 16:00 with 5 days gives the 24th, the 29th and so on until at least
                	// now.
                	nowCal.setTimeInMillis(startTime);
                	// evaluate from the start time boundary
                    nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.DAY_OF_MONTH, timeMultiple);
                }             	
                
                break;
                
            case WEEK:
                if (lastEvaluationTime != -1)
                {
                    // As for days, the fired case starts from the last evaluation with no step
                    // added and adds whole weeks until past the KPI end date.
                    if ((repeating == ONCEINPERIOD) && (fired == 1))
                    {
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // first slot after the end of the KPI period
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, kpiEndingDate + 1, Calendar.WEEK_OF_YEAR, timeMultiple);
                    }
                    else
                    {
                    	// Weekly repeat keeps the weekday of the last evaluation and the start
                    	// time's hour and minute, then adds timeMultiple weeks before findNext
                    	// catches up to now.
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // keep the hour and minute of the start time
                        nowCal.set(Calendar.MINUTE,start_time_cal.get(Calendar.MINUTE)); 
                        nowCal.set(Calendar.HOUR_OF_DAY,start_time_cal.get(Calendar.HOUR_OF_DAY));

                        nowCal.add(Calendar.WEEK_OF_YEAR, timeMultiple);

                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.WEEK_OF_YEAR, timeMultiple);
                 
                    }
                }
                else
                {
                	// First weekly evaluation steps from the start time in whole weeks, so every
                	// result falls on the start's weekday and local time of day.
                	nowCal.setTimeInMillis(startTime);
                	// evaluate from the start time boundary
                    nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.WEEK_OF_YEAR, timeMultiple);
                }             	
                
                break;
                
            case MONTH:
                if (lastEvaluationTime != -1)
                {
                    if ((repeating == ONCEINPERIOD) && (fired == 1))
                    {
                    	// Unlike days and weeks, one step of months is added here before searching
                    	// past the KPI end date.
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        nowCal.add(Calendar.MONTH, timeMultiple);
                        
                        // first slot after the end of the KPI period
                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, kpiEndingDate + 1, Calendar.MONTH, timeMultiple);
                    }
                    else
                    {
                    	// Monthly repeat. Calendar.add clamps the day to the target month's
                    	// length, so one month from the 31st lands on the 30th or the last day of
                    	// February, and later steps continue from that clamped day.
                    	nowCal.setTimeInMillis(lastEvaluationTime);
                        // keep the hour and minute of the start time
                        nowCal.set(Calendar.MINUTE,start_time_cal.get(Calendar.MINUTE)); 
                        nowCal.set(Calendar.HOUR_OF_DAY,start_time_cal.get(Calendar.HOUR_OF_DAY));
                        
                        nowCal.add(Calendar.MONTH, timeMultiple);

                        nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.MONTH, timeMultiple);
                        
                 
                    }
                }
                else
                {
                	// First monthly evaluation steps in whole months from the start time, keeping
                	// its day and time where the month allows.
                	nowCal.setTimeInMillis(startTime);
                	
                	// evaluate from the start time boundary
                    nextEvaluationTime = findNext(nowCal, start_time_cal, lastEvalCal, this_now, Calendar.MONTH, timeMultiple);
                }
                
                break;
             
            // PERIOD ignores timeMultiple, the last evaluation and the clock; the result is
            // kpiEndingDate exactly as passed.
            case PERIOD:
            	// the next evaluation is the end of the KPI period
                nextEvaluationTime = kpiEndingDate;
                
        		if ( logger.isLoggable(Level.FINER) )
                logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "interval is PERIOD" + 
              		  		   " --Moving to either the end of period or the start of the next period (depending on the basis)." + 
                               nl +
            				   "Kpi end date(millis)=" + kpiEndingDate +
           					   "Kpi end date=" + printTime(kpiEndingDate, timeZone) +
           					   "RepeatingBasis=" + kpiRepeatingPeriodBasis );
                break;
         	   
         }
        // Only feeds the closing trace message; the value returned is nextEvaluationTime itself.
        nowCal.setTimeInMillis(nextEvaluationTime);

        if ( logger.isLoggable(Level.FINER) ) {
        	logger.logp(Level.FINER, CLASSNAME, "calculateNextEval(int timeInterval, int repeating, long lastEvaluationTime, int timeMultiple)", "end" + 
        			" -- " + 
        			nl +
        			"Next Evaluation Time=" + nowCal.getTime().toString() );

        
        }
		return nextEvaluationTime;    	
    }

    // steps cal forward by timeMultiple units of cal_interval until it reaches end_time
    private long findNext(Calendar cal, Calendar start_time_cal, Calendar prev_cal, long end_time, int cal_interval, int timeMultiple)
    {
    	// Returns the candidate unchanged when it already meets end_time. Otherwise each step adds
    	// timeMultiple units of cal_interval, a Calendar field constant, to the previous
    	// candidate. The caller's calendar is modified and left at the returned time.
    	if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "findNext(Calendar cal, Calendar start_time_cal, Calendar prev_cal, long mustPassTimeInMillis, long intervalInMillis, int timeMultiple)", "start" + 
        		nl +
        		"cal=" + cal.getTime().toString() +
        		nl +
        		"startcal=" + start_time_cal.getTime().toString() +
        		nl +
     			"mustPassTimeInMillis=" + end_time + nl 
        		+ "cal_interval=" + cal_interval);
        
		if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "findNext(Calendar cal, Calendar start_time_cal, Calendar prev_cal, long mustPassTimeInMillis, long intervalInMillis, int timeMultiple)", "MustPassTime=" + printTime(end_time));
        
        // clear the milliseconds and seconds
        cal.set(Calendar.MILLISECOND,0);
        // Clearing seconds and milliseconds before the first comparison puts every result on a
        // whole minute. A candidate at 16:07:45 becomes 16:07:00, which can then sit below a bound
        // it had passed and so trigger one more step.
        cal.set(Calendar.SECOND,0);
        
    	long local_this_now = cal.getTimeInMillis();
  
        if ( logger.isLoggable(Level.FINER) )
        logger.logp(Level.FINER, CLASSNAME, "findNext(Calendar cal, Calendar start_time_cal, Calendar prev_cal, long mustPassTimeInMillis, long intervalInMillis, int timeMultiple)", "startingloopwith=" + printTime(cal.getTimeInMillis()));
        
        boolean foundNext = false;
        // Each pass either stops or advances by one step, so the loop runs about (end_time minus
        // candidate) / step times. An end_time far ahead, such as a distant KPI end with minute
        // steps, means many iterations.
        while (!foundNext)
        {
            if (local_this_now >= end_time)
            {
                foundNext=true;
            }
            else
            {
            	// here reset the cal
            	cal.setTimeInMillis(local_this_now);
            	// cal is set back to local_this_now before each add, so the steps stay cumulative
            	// from the candidate, and Calendar.add applies the zone's rules for month lengths
            	// and daylight saving.
            	cal.add(cal_interval, timeMultiple);
            	local_this_now = cal.getTimeInMillis();
            }
        }
        
        cal.setTimeInMillis(local_this_now);
        if ( logger.isLoggable(Level.FINER) )
            logger.logp(Level.FINER, CLASSNAME, "findNext(Calendar cal, Calendar start_time_cal, Calendar prev_cal, long mustPassTimeInMillis, long intervalInMillis, int timeMultiple)", "end returning time=" + cal.getTime().toString());
           
        return cal.getTimeInMillis();
    }
    
    /**
     * Runs the sample schedules with 26 follow-up evaluations each, a repeating value of -1 (which
     * becomes REPEATING) and -1 as the KPI end date.
     */
    public static void main(String[] args)
    {	
    	test(26, -1, -1);

    }
 
    /**
     * For each schedule, prints the first evaluation (lastEvaluationTime -1) and then times
     * follow-ups, each passing the previous result back as lastEvaluationTime. fired is always -1
     * here, which becomes 0, so the once-in-period branches are not exercised. The calculations
     * use the JVM default zone, while start_cal is set to America/New_York.
     */
    private static void test(int times, int repeats, long period_end_time){
    	
    	Calendar start_cal = GregorianCalendar.getInstance();
    	start_cal.setTimeZone(TimeZone.getTimeZone("America/New_York"));
    	
    	Calendar now_cal = GregorianCalendar.getInstance();
    	now_cal.setTimeZone(TimeZone.getTimeZone("America/New_York"));
    	
    	// start at 16:00 on the 19th of the current month
    	start_cal.set(Calendar.MILLISECOND, 0);
    	start_cal.set(Calendar.SECOND, 0);
    	start_cal.set(Calendar.MINUTE, 0);
    	start_cal.set(Calendar.HOUR_OF_DAY, 16);
    	// Only these fields are set, so the year and month stay current; the start lies in the
    	// future when today is before the 19th.
    	start_cal.set(Calendar.DAY_OF_MONTH, 19);
    	// Printed for reference only; calculateNextEval reads the clock itself.
    	now_cal.setTimeInMillis(System.currentTimeMillis());
    	
    	EvaluationTimeHelper helper = new EvaluationTimeHelper();

    	System.out.println("\n\nEvery 5 mins.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	// -1 as the last evaluation selects the start-time branch of the MINUTE case.
    	long returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				MINUTE, 
  				5, // 5 mins
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  // Feeds the previous result back, so each printed line is one step after the line
    	  // before; in this MINUTE branch the result always exceeds its input.
    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				MINUTE, 
    				5,  // 5 mins
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        

/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery day.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  // With a one-day multiple the first call returns the first 16:00 at or after now,
    	  // counting from the 19th.
    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				DAY, 
  				1, // 1 day
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				DAY, 
    				1,  // 1 day
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        


/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery 20 mins.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				MINUTE, 
  				20, // 20 mins
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				MINUTE, 
    				20,  // 20 mins
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        


/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery 3 hours.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				HOUR, 
  				3, // 3 hours
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				HOUR, 
    				3,  // 3 hours
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        


/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery hour.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				HOUR, 
  				1, // 1 hour
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				HOUR, 
    				1,  // 1 hour
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        


/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery 5 days.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  // Five-day steps count from the 19th itself, so results land on the 24th, the 29th and
    	  // so on, continuing across month ends.
    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				DAY, 
  				5, // 5 days
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				DAY, 
    				5,  // 5 days
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        



/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery 3 weeks.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				WEEK, 
  				3, // 3 weeks
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				WEEK, 
    				3,  // 3 weeks
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        



/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////
    	System.out.println("\n\nEvery 3 months.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  // Every month has a 19th, so the three-month steps here never meet the day clamping
    	  // Calendar.add applies to the 29th to 31st.
    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				MONTH, 
  				3, // 3 months
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				""); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				MONTH, 
    				3,  // 3 months
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				""); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        


/////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////



    	System.out.println("\n\nEvery 2 weeks.");
    	System.out.println("Start time=" + start_cal.getTime().toString() );
    	System.out.println("Start time=" + start_cal.getTimeInMillis());
    	System.out.println("Now=" + now_cal.getTime().toString() );

    	  // Same WEEK path as the three-week run; only the basis string differs, and the WEEK
    	  // branches never read it.
    	  returnValuemin = helper.calculateNextEval(-1, 
  				start_cal.getTimeInMillis(), 
  				TimeZone.getDefault(),
  				WEEK, 
  				2, // 2 weeks
  				-1,
  				repeats,
  				period_end_time, // kpi period end
  				KPI_BASIS_PERIOD_IN_PROGRESS); // kpi basis    		

      	
    	// initial
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	System.out.println("\nInitial Eval=" + printTime(returnValuemin));
    	for(int i=0;i<times;i++){

    	  returnValuemin = helper.calculateNextEval(returnValuemin, 
    				start_cal.getTimeInMillis(), 
    				TimeZone.getDefault(),
    				WEEK, 
    				2,  // 2 weeks
    				-1,
    				repeats,
    				period_end_time, // kpi period end
    				KPI_BASIS_PERIOD_IN_PROGRESS); // kpi basis    		

    		
    		System.out.println("Next Eval=" + printTime(returnValuemin));


    	}        



    }
    
	/**
	 * Formats a time for the sample output and trace messages, in the JVM default zone.
	 */
	private static String printTime(long etime){
		Calendar cal = GregorianCalendar.getInstance(TimeZone.getDefault()); ;
		cal.setTimeInMillis(etime);
		
		return cal.getTime().toString();
	}

	/**
	 * The zone is set on the calendar, but the text comes from Date.toString, which formats in the
	 * JVM default zone.
	 */
	private static String printTime(long etime, TimeZone timezone){
		Calendar cal = GregorianCalendar.getInstance(timezone); ;
		cal.setTimeInMillis(etime);
		
		return cal.getTime().toString();
	}

}
