package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Calendar;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Standard prediction time functions which can be used inside a prediction expression
 */

public class PredictionTimeFunctions
{
   public static final String COPYRIGHT = 
   	"Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor Inc. 2005. All rights reserved."
   	  + "  US Government Users Restricted Rights" + " - Use, duplication or disclosure restricted by GSA ADP Schedule"
   	  + " Contract with Example Vendor Inc.";
   
   //	Function name
	public static final String ABS = "Abs";
	public static final String INT = "Int";
	public static final String FRAC = "Frac";
	public static final String IS_VALID = "IsValid";
	public static final String MAX = "Max";
	public static final String MIN = "Min";
	public static final String TEXT_TO_INT = "TextToInt";
	public static final String CONTAINS_TEXT = "ContainsText";
	public static final String STARTS_WITH_TEXT = "StartsWithText";
	public static final String TO_UPPER = "ToUpper";
	public static final String TO_LOWER = "ToLower";
	public static final String CONCAT = "Concat";
	
	// date/time functions
	public static final String CURRENT_TIME = "CurrentTime";
	public static final String CURRENT_DATE = "CurrentDate";
	public static final String CURRENT_DATE_TIME = "CurrentDateTime";
	public static final String DURATION = "Duration";
	

    /**
     * Prediction period in seconds; every use multiplies it by 1000 to get milliseconds.
     */
    public int fPredictionTimePeriod;
    /**
     * Zero means the first point has not been computed yet. Any non-zero value is reused as is by
     * getfirstPointInPredictionTime.
     */
    public long fFirstPointInPrediction;
    /**
     * Zero means getNextTime has not issued a point yet. It is also what currentTime, currentDate
     * and currentDateTime see before the first getNextTime call.
     */
    private long fLastTimeTillNow = 0;
    private long fPredictionStartTime;

	private static Logger logger = Logger.getLogger(BaseMonitoringContext.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

    /**
     * @param aPredictionTimePeriod prediction period in seconds
     * @param predictionStartTime time at which the prediction starts
     */
    public PredictionTimeFunctions(int aPredictionTimePeriod, long predictionStartTime)
    {
    	this.fPredictionTimePeriod=aPredictionTimePeriod;
    	this.fPredictionStartTime = predictionStartTime;
    }


	/**
	 * Removes the negative sign from the supplied parameter value if 
	 * it has one, otherwise it is the same value as the input.
	 * 
	 * @param value - Any Integer value.
	 * 
	 * @return An integer value without a negative sign.
	 */
	public static final long abs(long value) {
		return Math.abs(value);
	}
	
	public static final double abs(double value) {
		return Math.abs(value);
	}
	
	/**
	 * Chops off after the decimal point.
	 * 
	 * @param number
	 * @return the integer part of the number
	 */
	public static final int integer(double number) {
		// The cast truncates toward zero, so -2.7 gives -2. Values outside the int range clamp to
		// Integer.MIN_VALUE or MAX_VALUE, and NaN gives 0.
		return (int) number;
	}
	
    /**
     * returns the fraction of the decimal
     * 
     * @param number - decimal value.
     * 
     * @return double - value
     */
    public static final double frac(double number) {
		// The result keeps the sign of the input: 2.75 gives 0.75 and -2.75 gives -0.75.
		return number - (long) number;
	}
	
	public static final boolean isValid(Expression expression) {
		return false;
	}
	
	public static final long max(long value1, long value2) {
		return Math.max(value1, value2);
	}
	
	public static final double max(double value1, double value2) {
		return Math.max(value1, value2);
	}
	
	public static final double max(double value1, long value2) {
		return Math.max(value1, value2);
	}
	
	public static final double max(long value1, double value2) {
		return Math.max(value1, value2);
	}
	
	public static final long min(long value1, long value2) {
		return Math.min(value1, value2);
	}
	
	public static final double min(double value1, double value2) {
		return Math.min(value1, value2);
	}
	
	public static final double min(double value1, long value2) {
		return Math.min(value1, value2);
	}
	
	public static final double min(long value1, double value2) {
		return Math.min(value1, value2);
	}
	
	public static final int textToInt(String text) {
		// Throws NumberFormatException for null, empty or non-numeric text.
		return Integer.parseInt(text);
	}
	
	public static final boolean containsText(String text, String searchString) {
		// searchString is compiled as a regular expression, so "." matches any character. An
		// invalid pattern throws PatternSyntaxException. find() matches anywhere in text.
		Pattern pattern = Pattern.compile(searchString);
		Matcher matcher = pattern.matcher(text);
		return matcher.find();
	}
	
	public static final boolean startsWithText(String text, String searchString) {
		// This is a plain, case-sensitive prefix test with no regular expression, unlike
		// containsText.
		return text.startsWith(searchString);
	}
	
	public static final String toUpper(String text) {
		// Uses the default locale's case rules.
		return text.toUpperCase();
	}
	
	public static final String toLower(String text) {
		return text.toLowerCase();
	}
	
	public static final String concat(String value1, String value2) {
		// A null argument is appended as the text "null".
		return new StringBuffer().append(value1).append(value2).toString();
	}
	
	/**
	 * returns the time (hh:mm:ss:ms) of the latest prediction
	 * 
	 * @return long value representing the time.
	 */
	public long currentTime() {
		// Returns the full timestamp, the same as currentDateTime.
		return getPredictedTime();
	}
	
	/**
	 * returns the date (mm/dd/yyyy) of the latest prediction
	 * 
	 * @return long value representing the date.
	 */
	public long currentDate() {
		// Uses the default time zone, so the day boundary is local.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getPredictedTime());
		calendar.clear(Calendar.SECOND);
		calendar.clear(Calendar.MINUTE);
		calendar.clear(Calendar.HOUR_OF_DAY);
		calendar.clear(Calendar.HOUR);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.clear(Calendar.MILLISECOND);
		return calendar.getTimeInMillis();
	}
	
	/**
	 * returns the date-time (mm/dd/yyyy hh:mm:ss:ms) of the latest prediction
	 * 
	 * @return long value representing the date-time.
	 */
	public long currentDateTime() {
		return getPredictedTime();
	}
	
	/**
	 * returns a long value representing a period of time. A cleared calendar
	 * (1/1/1970 00:00) gets the field named by the units parameter set to the
	 * value being passed in (months are counted from 1), and its time in
	 * milliseconds is returned.
	 * 
	 * @param value
	 * @param units
	 * @return the resulting time in milliseconds
	 */
	public static final long duration(long value, String units) {
		long ms = -1;
		// The cleared calendar is the local-zone epoch. In UTC, "hours" with 2 gives 7,200,000.
		// "days" counts from 1 like months, so 1 gives 0 and 2 gives 86,400,000. An unrecognised
		// unit leaves the epoch. value is truncated to int.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		if (units.equalsIgnoreCase("years"))
			calendar.set(Calendar.YEAR, 1970 + (int)value);
		else if (units.equalsIgnoreCase("months"))
			calendar.set(Calendar.MONTH, (int)value-1);
		else if (units.equalsIgnoreCase("days"))
			calendar.set(Calendar.DAY_OF_MONTH, (int)value);
		else if (units.equalsIgnoreCase("hours"))
			calendar.set(Calendar.HOUR_OF_DAY, (int)value);
		else if (units.equalsIgnoreCase("minutes"))
			calendar.set(Calendar.MINUTE, (int)value);
		else if (units.equalsIgnoreCase("seconds"))
			calendar.set(Calendar.SECOND, (int)value);
		
		return calendar.getTimeInMillis();
	}
	
	/**
	 * Only tests that the property lookup succeeds. The looked-up value is discarded.
	 */
	public static final boolean IsValid (CommonBaseEvent cbe, String cbeElement) {
		try {
			CBEUtil.getCbeProperty(cbe, cbeElement);
			return true;
		} catch (CEIAccessLayerException e) {
			// Records the failure for FFDC before reporting it as not valid.
			FFDCFilter.processException(
					e, "com.ibm.wbimonitor.observationmgr.runtime.PredictionTimeFunctions.IsValid", "234");
			return false;
		} 
	}
	
	/**
	 * This method is called to returns the next time to be calculated for this prediction.
	 * 
	 * @return long Predicted time.
	 */
	public long getNextTime() {
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getNextTime()", "Method - Started ");
		// Computes the first point only once, then reuses the cached value.
		fFirstPointInPrediction = getfirstPointInPredictionTime(fPredictionStartTime, fPredictionTimePeriod);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					"PredictionTimeFunctions",
					"getNextTime()",
					"the returned first point in prediction is " + fFirstPointInPrediction);
		// The first call returns the aligned first point. Each later call moves one period
		// further, for example by 900,000 ms when the period is 900 s.
		if (fLastTimeTillNow == 0) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getNextTime()", "last time is = 0, so it will be equal to first point in time");
			fLastTimeTillNow = fFirstPointInPrediction;
		}
		else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getNextTime()", "last time is not = 0, so we will add the period time to it");

			fLastTimeTillNow += fPredictionTimePeriod*1000L ; 
		}
		
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getNextTime()", "Method - Ended "+ fLastTimeTillNow);
		return fLastTimeTillNow;
	}

	/**
	 * returns the predicted time
	 * 
	 * @return long Predicted time.
	 */
	private long getPredictedTime(){
		return fLastTimeTillNow;
	}
	
	/**
	 * returns the first point in time of this prediction
	 * 
	 * @return long first predicted time.
	 */
	public long getFirstTime(){
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getFirstTime()", "Method - Started ");	
		// Does not change the point that getNextTime last issued.
		fFirstPointInPrediction = getfirstPointInPredictionTime(fPredictionStartTime,fPredictionTimePeriod);
		if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", "getFirstTime()", "Method - Ended return = "+fFirstPointInPrediction);
		return fFirstPointInPrediction;
	}
	
	/**
	 * get the timestamp of mid night of the current day
	 */
	protected long getMidNightTime(){
		// Reads the clock through getCurrentSystemTime so subclasses can supply the time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getCurrentSystemTime());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Find the first point that we want to predict and get the next point to it
	 * which depends on the period that the user enteres.
	 * 
	 * @param long predictionStartTime,int predictionTimePeriodSec
	 * 
	 * @return long Predicted time.
	 */
	private long getfirstPointInPredictionTime(long predictionStartTime,
			int predictionTimePeriodSec) {

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, "PredictionTimeFunctions",
					"getfirstPointInPredictionTime(long predictionStartTime = "+
					predictionStartTime + ",long predictionTimePeriodSec = "+predictionTimePeriodSec+")",
					"Method - Started ");
		// Points are aligned to whole periods counted from today's local midnight. Once computed,
		// the result is cached in fFirstPointInPrediction by the callers.
		if (fFirstPointInPrediction == 0) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
					"getfirstPointInPredictionTime(...)", "FirstPoint = 0");
			
			long firstPredictedTime = 0;
			// This is negative when the start lies before today's midnight, which sends it to the
			// midnight branch.
			long remainderTime = predictionStartTime-getMidNightTime();
			
			// Example with a period of 3600 s and a start at 10:20: the remainder is 20 min, so
			// the first point is 11:00. A start exactly on a boundary yields the next boundary.
			if (remainderTime > predictionTimePeriodSec*1000L) {
				
				// mod the start point with the prediction time
				long remainder = remainderTime%(predictionTimePeriodSec*1000L);
				firstPredictedTime = (predictionStartTime-remainder)+ predictionTimePeriodSec*1000L;
			}
			else{
				firstPredictedTime = getMidNightTime()+ predictionTimePeriodSec*1000L;
			}
				
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
					"getfirstPointInPredictionTime(...)", "Pridected Time = "+firstPredictedTime);
			
//			if system time is less than the first predicted time return first predicted time
			if (firstPredictedTime>getCurrentSystemTime()){
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
						"getfirstPointInPredictionTime(...)", "Bigger Than system time");
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
						"getfirstPointInPredictionTime(...)", 
						"Method Ended - return = " + firstPredictedTime);

				return firstPredictedTime;
			}
//			if the user wants to start making prediction after the specified time
			else{
				
				
				// Example with a period of 3600 s and the time now at 14:05: the next boundary
				// after now is 15:00.
				if ((getCurrentSystemTime()-getMidNightTime())>predictionTimePeriodSec*1000L){
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
							"getfirstPointInPredictionTime(...)", "time is larger than the prediction period");
						
					long aPredictionTime = getCurrentSystemTime() 
						- (getCurrentSystemTime()-getMidNightTime())%(predictionTimePeriodSec*1000) + predictionTimePeriodSec*1000;				
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
							"getfirstPointInPredictionTime(...)", 
							"Method Ended - return = " + aPredictionTime);

					return aPredictionTime;
				}
				
				else{
					// When less than one period has passed since midnight, the first boundary
					// after midnight is still ahead.
					long aPredictionTime = getMidNightTime()+ predictionTimePeriodSec*1000L;
					
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
							"getfirstPointInPredictionTime(...)", "time is Not larger than the prediction period");	
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
							"getfirstPointInPredictionTime(...)", 
							"Method Ended - return = " + aPredictionTime);

					return aPredictionTime;
				}
			}
		} else {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
					"getfirstPointInPredictionTime(...)", "Not the first time");	

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, "PredictionTimeFunctions", 
					"getfirstPointInPredictionTime(...)", 
					"Method Ended - return = " + fFirstPointInPrediction);

			return fFirstPointInPrediction;
		}
	}


	/**
	 * This method returns system time
	 * @return current system time in milliseconds
	 */
	protected long getCurrentSystemTime(){
		return System.currentTimeMillis();
	}
}
