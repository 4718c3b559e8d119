package com.ibm.wbimonitor.kpi.spi;

import com.ibm.wbimonitor.kpi.KpiUtility;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.UTCDate;
import com.ibm.wbimonitor.repository.BaseAccess;
import com.ibm.wbimonitor.repository.FilterHelper;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Data access for KPIs.
 */
public class KpiAccess extends BaseAccess {
    
    private final static String className = KpiAccess.class.getName();
    
    protected static Logger logger = Logger.getLogger(KpiAccess.class.getName(), "com.ibm.wbimonitor.kpi.spi.messages");
    
    /**
     * This list is static, so every caller shares it. Each call that reaches the timestamp walk
     * replaces it with the dates that call emitted, newest first.
     */
    private static List<UTCDate> kpiHistoryDateList = null;
    
    
	/**
	 * 
	 * @param kpiBean 
	 * @param lastPeriodCount
	 * @throws KpiAccessException
	 * @return String with all the timestamps included in the KPI history range or empty
	 * 
	 * This method returns all the timestamps in the kpi history report range  
	 * 
	 */
    public static String getKpiHistoryTimestamps(KpiBean kpiBean, Integer lastPeriodCount)
        throws KpiAccessException {
    	
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(" +
                        "String granularity, String timescale, Integer lastPeriodCount)",
                        "Entry");
    	
    	String sDate = null;
    	String eDate = null;
    	
    	String granularityVal = kpiBean.getHistoryGranularity();
    	String timeRangeMethod = kpiBean.getHistoryTimeRangeMethod();
    	
    	String timeScale = kpiBean.getHistoryRepeatingPeriodBasis();
    	String trailingDuration = kpiBean.getHistoryRepeatingPeriodDuration();
    	Integer trailingDater = kpiBean.getHistoryRepeatingPeriodQuantity();

    	String rollingPeriod = kpiBean.getHistoryRollingPeriodDuration();
    	Integer rollingPeriodCount = kpiBean.getHistoryRollingPeriodQuantity();

    	//repository value of the history granularity
    	Integer granularityReposVal = null;
    	if (kpiBean.getHistoryGranularity()!= null)
    		granularityReposVal = (KpiUtility.getReposValueForHistoryGranularity(kpiBean.getHistoryGranularity())).intValue();
    	
    	UTCDate startDate = null;
    	if (kpiBean.getHistoryTimeRangeStart() != null)
    		startDate = new UTCDate(kpiBean.getHistoryTimeRangeStart().longValue());
    	
    	UTCDate endDate = null;
    	if (kpiBean.getHistoryTimeRangeEnd() != null)
    		endDate = new UTCDate(kpiBean.getHistoryTimeRangeEnd().longValue());

    	String timeZoneId = kpiBean.getHistoryTimezone();
    	
    	StringBuffer tsList = new StringBuffer();
    	Calendar endResult = null, startResult = null;
    	// A null ID uses the JVM default zone. An ID that TimeZone does not recognise yields GMT.
    	if (timeZoneId == null ) {
    		endResult = GregorianCalendar.getInstance();
    		startResult = GregorianCalendar.getInstance();
    	} else {
    		TimeZone tz = TimeZone.getTimeZone(timeZoneId);
    		endResult = GregorianCalendar.getInstance(tz);   
    		startResult = GregorianCalendar.getInstance(tz);   
    	}
    	
    	// timeRangeMethod must be non-null. Any value other than the two names is treated as a
    	// fixed range.
    	if (timeRangeMethod.equalsIgnoreCase("repeatingPeriod")) {
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating repeating duration");
    		
    		endDate = KpiUtility.getRepeatingPeriodEndDate(trailingDuration, timeScale, granularityVal, timeZoneId);
    		startDate = KpiUtility.getRepeatingPeriodStartDate(trailingDuration,timeScale,endDate,granularityVal,trailingDater, timeZoneId);
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Repeating duration startDate: " + startDate.toXsdString() + "  endDate: " + endDate.toXsdString());

    		kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);
    		
    	} else if (timeRangeMethod.equalsIgnoreCase("rollingPeriod")) {
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating rolling duration");
    		
    		startResult.set(GregorianCalendar.MINUTE, 0);
        	startResult.set(GregorianCalendar.MILLISECOND, 0);
        	startResult.set(GregorianCalendar.SECOND, 0);
    		
    		endResult.set(GregorianCalendar.MINUTE, 0);
    		endResult.set(GregorianCalendar.MILLISECOND, 0);
    		endResult.set(GregorianCalendar.SECOND, 0);
    		
    		endDate = new UTCDate(endResult.getTimeInMillis());
    		// startDate starts equal to endDate. If rollingPeriod matches none of the units below,
    		// the range stays empty and the result is "''". rollingPeriod and rollingPeriodCount
    		// must be non-null here.
    		startDate = new UTCDate(endResult.getTimeInMillis());;
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Calculating rolling duration");
    		
    		if (rollingPeriod.equals("hours")) {
    			startResult.add(GregorianCalendar.HOUR_OF_DAY, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("days")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.DATE, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("weeks")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.WEEK_OF_YEAR, -rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("months")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.MONTH,-rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("quarters")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		// A quarter is three months. A count of 2 moves the start back 6 months from the
        		// hour-aligned end.
        		startResult.add(GregorianCalendar.MONTH,-(3*rollingPeriodCount));
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	if (rollingPeriod.equals("years")) {
        		startResult.setTimeInMillis(endDate.getTime());
        		endResult.setTimeInMillis(endDate.getTime());
        		startResult.add(GregorianCalendar.YEAR,-rollingPeriodCount);
        		startDate = new UTCDate(startResult.getTimeInMillis());
        	}
        	
        	if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Rolling duration startDate: " + startDate.toXsdString() + "  endDate: " + endDate.toXsdString());

        	
        	// The bean receives the hour-aligned rolling range before endDate is replaced below.
        	// The replacement only drives the timestamp walk, so the bean's end and the first
        	// emitted value can differ.
        	kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);   		

    		endDate = KpiUtility.getRollingPeriodEndDate(granularityVal, timeZoneId);
    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", "Rolling duration End Date for granularity: " + endDate.toXsdString());

    	} else {
        	endDate = endDate;
        	startDate = startDate;
        	
        	// For a fixed range the bean keeps the raw start and end, and only the local copies
        	// are aligned below. Both range ends must be non-null.
        	kpiBean.setKpiHistoryTimeEnd(endDate);
    		kpiBean.setKpiHistoryTimeStart(startDate);
        	
        	//for a fixed range, the end date is moved to the start of the period
        	//of the kpi granularity that contains it.

        	//calculates new startDate and endDate values, and retrieves the list of
        	//timestamps to be used to filter results by timestamp
        	endResult.setTime(endDate.getTimestamp());
        	startResult.setTime(startDate.getTimestamp());
    	
        	//resets minutes, seconds, etc for all granularities.
        	endResult.set(GregorianCalendar.MILLISECOND, 0);
        	endResult.set(GregorianCalendar.SECOND, 0);
        	endResult.set(GregorianCalendar.MINUTE, 0);
        	if (granularityVal.equals("yearly")) {
            	endResult.set(GregorianCalendar.MONTH, endResult.getActualMinimum(GregorianCalendar.MONTH));
            	endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }        	
        	if (granularityVal.equals("quarterly")) {
        		int currentMonth = endResult.get(GregorianCalendar.MONTH);
        		// Moves the month back by the offset FilterHelper returns for the current month.
        		// The lines after it then snap to the first day at hour zero.
        		int difference = FilterHelper.getStartingMonthOffset(currentMonth, 0);
        		endResult.add(GregorianCalendar.MONTH, -difference);
        		endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
        		endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }  
        	if (granularityVal.equals("monthly")) {
            	endResult.set(GregorianCalendar.DATE, endResult.getActualMinimum(GregorianCalendar.DATE));
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }        
        	if (granularityVal.equals("weekly")) {
            	// Sets the day of week to its minimum value, Sunday, within the current calendar
            	// week. Which Sunday that is depends on the calendar's first day of week.
            	endResult.set(GregorianCalendar.DAY_OF_WEEK, endResult.getActualMinimum(GregorianCalendar.DAY_OF_WEEK));
        		endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }
        	if (granularityVal.equals("daily")) {
            	endResult.set(GregorianCalendar.HOUR_OF_DAY, endResult.getActualMinimum(GregorianCalendar.HOUR_OF_DAY));
            }
        		
        	// The start keeps its hour and minutes; only seconds and milliseconds are cleared,
        	// whatever the granularity.
        	startResult.set(GregorianCalendar.MILLISECOND, 0);
        	startResult.set(GregorianCalendar.SECOND, 0);
        	
        	endDate = new UTCDate(endResult.getTimeInMillis());
        	startDate = new UTCDate(startResult.getTimeInMillis());    	
    	}
    	
        if( timeRangeMethod!=null &&
        	timeRangeMethod.equals("repeatingPeriod") && trailingDuration!=null ) { 
        	
        	//filter based on the specified history range
            Integer repeatingPeriodReposVal = 
            	(KpiUtility.getReposValueForRepeatingPeriodDuration(trailingDuration)).intValue();

            //do not retrieve the history series if the repeating duration granularity 
            //is shorter than the kpi calculation granularity
            //ex: kpi with daily granularity cannot use hourly repeating duration
            if( granularityReposVal < repeatingPeriodReposVal ) {
            	// The bean keeps the range computed above even though no timestamps are produced.
            	kpiBean.setKpiHistoryTimeEnd(endDate);
        		kpiBean.setKpiHistoryTimeStart(startDate);
            	return "''";
            }
        } 
                
    	// The unit stays 0 for an unlisted granularity. The walk below is then skipped, so the
    	// unit is never used.
    	Integer calendarUnit = 0;
    	if (granularityVal.equals("yearly")) {
    		calendarUnit = new Integer(GregorianCalendar.YEAR);
    	} 
    	if (granularityVal.equals("quarterly")) {
    		calendarUnit = new Integer(GregorianCalendar.MONTH);
        }  
    	if (granularityVal.equals("monthly")) {
    		calendarUnit = new Integer(GregorianCalendar.MONTH);
        }
    	if (granularityVal.equals("weekly")) {
    		calendarUnit = new Integer(GregorianCalendar.WEEK_OF_YEAR);
        }
    	if (granularityVal.equals("daily")) {
    		calendarUnit = new Integer(GregorianCalendar.DATE);
        }
    	if (granularityVal.equals("hourly")) {
    		// HOUR is the 12-hour field, but add() on it still moves the time by whole hours, the
    		// same as HOUR_OF_DAY.
    		calendarUnit = new Integer(GregorianCalendar.HOUR);
        }
    	
    	//gets the timestamps to generate the filter 
    	boolean firstIter = true;
    	int count = 0;
    	if (granularityVal.equals("hourly") || 
    		granularityVal.equalsIgnoreCase("daily") || 
    		granularityVal.equalsIgnoreCase("weekly") ||
    		granularityVal.equalsIgnoreCase("monthly") || 
    		granularityVal.equalsIgnoreCase("quarterly") ||
    		granularityVal.equalsIgnoreCase("yearly")) {
    		
    		//move the end date to the first minute of the hour, as it
    		//may contain minutes, seconds and milliseconds
        	endResult.setTimeInMillis(endDate.getTime());
        	endResult.set(GregorianCalendar.MINUTE, 0);
        	endResult.set(GregorianCalendar.SECOND, 0);
        	endResult.set(GregorianCalendar.MILLISECOND, 0);

    		//get all the timestamps between both dates    		
    		if(logger.isLoggable(WsLevel.FINEST)) 
                logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
                "granularity, String timescale, Integer lastPeriodCount)", 
                "Dates for retrieving KPI History, startDate: " + startDate.toXsdString() + " , endDate: " + endDate.toXsdString() );
    		
    		kpiHistoryDateList = new ArrayList<UTCDate>();
    		// The current time is captured once, so every period is compared against the same
    		// instant.
    		UTCDate currentDate = new UTCDate(System.currentTimeMillis());
    		// Walks backward one granularity step at a time from the aligned end toward startDate.
    		// The bound is strict, so startDate itself is never emitted. Example, daily: start at
    		// midnight of day 1 and end at midnight of day 4, both in the past, gives day 4, day 3
    		// and day 2.
    		while (startDate.compareTo(endDate) < 0) {
    			
    			// Periods at or after the instant captured above are skipped and do not count
    			// toward the limit, but the walk still steps past them.
    			if (endDate.compareTo(currentDate) < 0) {
    				if (firstIter) {
        				// Only when lastPeriodCount is 19, 11 or 10 is each value wrapped in
        				// TO_TIMESTAMP with the 'YYYY-MM-DD HH24:MI:SS.FF' mask. Otherwise it is a
        				// quoted literal. The value is unboxed here, so a null lastPeriodCount
        				// throws NullPointerException once any timestamp is appended.
        				if (lastPeriodCount == 19 || lastPeriodCount == 11 || lastPeriodCount == 10)
        					tsList.append("TO_TIMESTAMP('"+endDate.toString().substring(4)+"', 'YYYY-MM-DD HH24:MI:SS.FF')");
        				else
        					tsList.append("'" + endDate.toString().substring(4) + "'");
        			} else {
        				if (lastPeriodCount == 19 || lastPeriodCount == 11 || lastPeriodCount == 10)
        					tsList.append(", TO_TIMESTAMP('"+endDate.toString().substring(4)+"', 'YYYY-MM-DD HH24:MI:SS.FF')");
        				else
        					tsList.append(", '" + endDate.toString().substring(4) + "'");
        			}    			
    				kpiHistoryDateList.add(endDate);
    				firstIter = false;
    				
    				//no more than 1000 timestamp values are allowed
    				if (++count > 1000) {
    					//too many values for the report
    					String message = KpiUtility.getMaxValuesErrorMessage();
    					throw new KpiAccessException(message);
    				}
    			}
    			if (granularityVal.equalsIgnoreCase("quarterly")) {
    				// Quarterly reuses the MONTH unit and steps back 3 months at a time.
    				endResult.add(calendarUnit, -3);
    			} else {
    				endResult.add(calendarUnit, -1);
    			}
    			endDate = new UTCDate(endResult.getTimeInMillis());
    		}
    	} 
    	// When nothing was appended, the result is two single quotes rather than an empty string.
    	// This includes granularities that skip the walk.
    	if (firstIter)
    		tsList.append("''");
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(String " +
            "granularity, String timescale, Integer lastPeriodCount)", 
            "Timestamp filter values: " + tsList.toString() );
    	
    	if(logger.isLoggable(WsLevel.FINEST)) 
            logger.logp(WsLevel.FINEST, className, "getKpiHistoryTimestamps(" +
                        "String granularity, String timescale, Integer lastPeriodCount)",
                        "Exit");
    	return tsList.toString();
    }
	
	/**
     * Ensure that the current connection to the monitor repository is valid.  
     * If it is not, re-established the connection.
     *  
     * @throws KpiAccessException
     */
	public void refreshConnection() 
    	throws KpiAccessException {
    	
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, className, "refreshConnection()", "Entry");
        
        // Check that the current connection to the monitor repository is
        // still valid.  If not, re-establish the connection.
        if (!monrepos.getTom().hasConnection()) {
            monrepos.setConnection(monrepos.getConnection());
        }
        
        if (logger.isLoggable(Level.FINEST)) 
            logger.exiting(className, "refreshConnection()");
    }
    
    /**
     * Returns the message for an invalid retro calculation expression.
     * 
     * @param params The message parameters
     * @return The message for an invalid retro calculation expression.
     */
    public String getInvalidRetroCalcExpressionMessage(Object[] params) {
        if (logger.isLoggable(WsLevel.FINER)) 
            logger.logp(WsLevel.FINER, className, "getInvalidRetroCalcExpressionMessage()",
                        "Entry");
        
        String invalidRetroCalcExpressionMessage =
            Messages.getMessage("CWMKP5634W", params);

        if (logger.isLoggable(Level.FINEST)) 
            logger.exiting(className, "getInvalidRetroCalcExpressionMessage()");
        
        return invalidRetroCalcExpressionMessage;
    }       
}
