package com.ibm.wbimonitor.observationmgr.runtime;

import java.text.DecimalFormat;

/**
 * Duration is a utility class for working with duration strings.
 * The Duration class can be constructed from a duration string or from a
 * number of milliseconds.
 * 
 */
public class Duration {
	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. "
			+ "All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	private static final String NEG_SIGN = "-";
	private static final char TIME_KEY = 'T';
	private static final char YEAR_KEY = 'Y';
	private static final char MONTH_KEY = 'M';
	private static final char DAY_KEY = 'D';
	private static final char HOUR_KEY = 'H';
	/**
	 * This is the same letter as MONTH_KEY. The string is split at 'T' first so that 'M' means
	 * months in the date part and minutes in the time part.
	 */
	private static final char MINUTE_KEY = 'M';
	private static final char SECOND_KEY = 'S';
	private static final char PERIOD_KEY = 'P';
	
	/**
	 * Years and months are treated as fixed spans of 365 and 30 days, not calendar lengths.
	 */
	private static final int DAYS_IN_YEAR = 365;
	private static final int DAYS_IN_MONTH = 30;
	
	private static final long MILLIS_IN_SECOND = 1000L;
	private static final long MILLIS_IN_MINUTE = MILLIS_IN_SECOND*60;
	private static final long MILLIS_IN_HOUR = MILLIS_IN_MINUTE*60;
	private static final long MILLIS_IN_DAY = MILLIS_IN_HOUR*24;
	private static final long MILLIS_IN_MONTH = MILLIS_IN_DAY*30;
	private static final long MILLIS_IN_YEAR = MILLIS_IN_DAY*365;
	
	/**
	 * Pads milliseconds to three digits, e.g. 5 gives "005".
	 */
	private static final DecimalFormat MILLIS_FORMATTER = new DecimalFormat("000");
	
	private long years = 0l;
	private long months = 0l;
	private long days = 0l;
	private long hours = 0l;
	private long minutes = 0l;
	private long seconds = 0l;
	private int milliseconds = 0;
	
	private boolean isNegative = false;
	
	/**
	 * Construct a newly allocated Duration, without any properties.
	 */
	public Duration() {
	}
	
	/**
	 * Constructs a newly allocated Duration with the parsed properties of the specified duration.
	 * @param duration The duration whose properties are to be parsed when setting the properties of this Duration object.
	 */
	public Duration(String duration) {
		if (duration == null) {
			throw new IllegalArgumentException("Input String cannot be null");
		}
		// Upper-casing lets lower-case input such as "p1dt2h" parse.
		String dur = duration.toUpperCase();
		// The sign is recognised only as the first character. Every component is then parsed and
		// stored as a positive number.
		if (dur.startsWith(NEG_SIGN)) {
			setNegative(true);
		}
		String timeStr = null;
		String dateStr = null;
		
		// The time part keeps its leading 'T', so hours are read from index 1.
		if (dur.indexOf(TIME_KEY) != -1)
			timeStr = dur.substring(dur.indexOf(TIME_KEY));
		
		if (timeStr == null)
			dateStr = dur;
		else
			dateStr = dur.substring(0,dur.indexOf(TIME_KEY));


		if (dateStr.indexOf(YEAR_KEY) != -1) {
			int yr_idx = dateStr.indexOf(YEAR_KEY);
			// Years are read from just after 'P', which also skips a leading '-'. For "-P3Y" this
			// gives "3".
			String yrStr = dateStr.substring(dateStr.indexOf(PERIOD_KEY) + 1, yr_idx);
			
			setYears(Long.parseLong(yrStr));
		}
		if (dateStr.indexOf(MONTH_KEY) != -1) {
			int mnth_idx = dateStr.indexOf(MONTH_KEY);
			// Scans back over digits to the previous designator. For "P1Y2M3D" this reads "2".
			String mnthStr = dateStr.substring(indexOfFirstNonNumericStringBefore(dateStr,mnth_idx) + 1, mnth_idx);
			setMonths(Long.parseLong(mnthStr));
		}
		if (dateStr.indexOf(DAY_KEY) != -1) {
			int day_idx = dateStr.indexOf(DAY_KEY);
			String dayStr = dateStr.substring(indexOfFirstNonNumericStringBefore(dateStr,day_idx) + 1, day_idx);
			setDays(Long.parseLong(dayStr));
		}
		if (timeStr != null) {
			if (timeStr.indexOf(HOUR_KEY) != -1) {
				int hr_idx = timeStr.indexOf(HOUR_KEY);
				String hrStr = timeStr.substring(1, hr_idx);
				setHours(Long.parseLong(hrStr));
			}
			if (timeStr.indexOf(MINUTE_KEY) != -1) {
				int min_idx = timeStr.indexOf(MINUTE_KEY);
				String minStr = timeStr.substring(indexOfFirstNonNumericStringBefore(timeStr, min_idx) + 1, min_idx);
				setMinutes(Long.parseLong(minStr));
			}
			if (timeStr.indexOf(SECOND_KEY) != -1) {
				int sec_idx = timeStr.indexOf(SECOND_KEY);
				String secStr = null;
				String msStr  = null;
				
				secStr = timeStr.substring(indexOfFirstNonNumericStringBefore(timeStr, sec_idx) + 1, sec_idx);
				
				// Fractional seconds are split off. For "1.5S" this gives 1 second and "5", which
				// becomes 500 ms.
				if (secStr.indexOf('.') != -1) {
					msStr = secStr.substring(secStr.indexOf('.') + 1);
					secStr = secStr.substring(0, secStr.indexOf('.'));
					msStr = getRightPrecision(msStr);
				}
				else {
					msStr = "0";
				}
				
				setSeconds(Long.parseLong(secStr));
				setMilliseconds(Integer.parseInt(msStr));
			}
		}
	}
	
	/**
	 * Pads or truncates the fraction to exactly three digits: "5" gives "500", "12" gives "120",
	 * "12345" gives "123".
	 */
	private String getRightPrecision(String ms) {
		switch (ms.length()) {
		case 0:
			return "000";
		case 1:
			return ms + "00";
		case 2:
			return ms + "0";
		case 3:
			return ms;
		default:
			return ms.substring(0,3);
		}
	}
	
	/**
	 * Construct a newly allocated Duration initialized to the given milliseconds 
	 * time span.
	 * @param milliSecs The length of the new Duration object in milliseconds.
	 */
	public Duration(long milliSecs) {
		// The sign is kept in isNegative, and the fields hold the absolute value.
		if (milliSecs < 0) {
			isNegative = true;
			milliSecs = Math.abs(milliSecs);
		}
		// Only seconds and milliseconds are filled, e.g. 90061000 gives 90061 s, not 1 day, 1 hour
		// and 1 minute.
		setSeconds(milliSecs / MILLIS_IN_SECOND);
		setMilliseconds((int)(milliSecs % MILLIS_IN_SECOND));
	}
	
	/**
	 * Returns this Duration as a String of the form PnYnMnDTnHnMn.nnnS.
	 * @return The string representation of this Duration.
	 */
	public String getDisplayString() {
		
		// Every field is always written, e.g. one day gives "P0Y0M1DT0H0M0.000S".
		String dur = new StringBuffer()
			.append(isNegative() ?  NEG_SIGN : "")
			.append(PERIOD_KEY)
			.append(getYears())
			.append(YEAR_KEY)
			.append(getMonths())
			.append(MONTH_KEY)
			.append(getDays())
			.append(DAY_KEY) 
			.append(TIME_KEY)
			.append(getHours()) 
			.append(HOUR_KEY) 
			.append(getMinutes()) 
			.append(MINUTE_KEY) 
			.append(getSeconds())
			.append(".")
			.append(((DecimalFormat) MILLIS_FORMATTER.clone()).format(getMilliseconds()))
			.append(SECOND_KEY) 
			.toString();
	    return dur;
	}
	public String getFastParseString() {
		
		// Everything collapses into seconds, e.g. P1D gives "PT86400.000S". Math.abs is used
		// because the sign is written separately.
		long millis = getAsLong();
		
		String dur = new StringBuffer()
			.append(isNegative() ?  NEG_SIGN : "")
			.append(PERIOD_KEY)
			.append(TIME_KEY)
			.append(Math.abs(millis / MILLIS_IN_SECOND))
			.append(".")
			.append(((DecimalFormat) MILLIS_FORMATTER.clone()).format(Math.abs(millis % MILLIS_IN_SECOND)))
			.append(SECOND_KEY) 
			.toString();
	    return dur;
	}
	/**
	 * Returns this Duration as a long representing the duration in milliseconds.
	 * @return This Duration as a long measured in milliseconds.
	 */
	public long getAsLong() {
		// One month adds 2592000000 ms and one year adds 31536000000 ms. Long arithmetic wraps
		// without any error for very large values.
		long millis = 0l;
		
		
		millis = millis      + getMilliseconds();
		millis = millis + (  getSeconds() * MILLIS_IN_SECOND);
		millis = millis + (  getMinutes() * MILLIS_IN_MINUTE);
		millis = millis + (    getHours() * MILLIS_IN_HOUR);
		millis = millis + (     getDays() * MILLIS_IN_DAY);
		millis = millis + (   getMonths() * MILLIS_IN_MONTH);
		millis = millis + (    getYears() * MILLIS_IN_YEAR);
		if(isNegative())
			millis = -1 * millis;
		return millis;
	}
	/**
	 * Folds the years and months of this Duration into its days.
	 */
	private void removeYearsAndMonths() {
		int totalDays = (int)((int)((int)(0 + (getYears() * (long)DAYS_IN_YEAR)) + (getMonths() * (long)DAYS_IN_MONTH)) + getDays());
		setYears(0l);
		setMonths(0l);
		setDays(totalDays);
	}
	/**
	 * This operates on the class. It is the same as:  getDisplayString().
	 * @return This Duration as a String of the form PnYnMnDTnHnMn.nnnS.
	 */
	public String toString() {
		return getDisplayString();
	}
	/**
	 * Returns the index of the nearest character before the designator that is neither a digit nor
	 * '.', or -1 if there is none. The caller adds 1 to get the start of the number.
	 */
	private int indexOfFirstNonNumericStringBefore(String str,int indexOfSpecialCharacter)
	{
	    for (int i = indexOfSpecialCharacter-1; i >= 0; --i)
	    {
	    	// '.' counts as numeric so that a seconds fraction stays attached to its number.
	    	if (str.charAt(i) == '0' ||
				str.charAt(i) == '1' ||
				str.charAt(i) == '2' ||
				str.charAt(i) == '3' ||
				str.charAt(i) == '4' ||
				str.charAt(i) == '5' ||
				str.charAt(i) == '6' ||
				str.charAt(i) == '7' ||
				str.charAt(i) == '8' ||
				str.charAt(i) == '9' ||
				str.charAt(i) == '.') {
	    		continue; // dont return
	    	} else {
	    		return i;
	    	}
	    }
	    return -1;
	}

	/**
	 * Returns the days of this Duration.
	 * @return long
	 */
	public long getDays() {
		return days;
	}

	/**
	 * Returns the hours of this Duration.
	 * @return long
	 */
	public long getHours() {
		return hours;
	}

	/**
	 * Returns the minutes of this Duration.
	 * @return long
	 */

	public long getMinutes() {
		return minutes;
	}

	/**
	 * Returns the months of this Duration.
	 * @return long
	 */
	public long getMonths() {
		return months;
	}

	/**
	 * Returns the seconds of this Duration.
	 * @return long
	 */
	public long getSeconds() {
		return seconds;
	}

	/**
	 * Returns the years of this Duration.
	 * @return long
	 */
	public long getYears() {
		return years;
	}

	/**
	 * Sets the days of this Duration.
	 * @param days the days to set.
	 */
	public void setDays(long days) {
		this.days = days;
	}

	/**
	 * Sets the hours of this Duration.
	 * @param hours the hours to set.
	 */

	public void setHours(long hours) {
		this.hours = hours;
	}

	/**
	 * Sets the minutes of the Duration.
	 * @param minutes the minutes to set.
	 */

	public void setMinutes(long minutes) {
		this.minutes = minutes;
	}

	/**
	 * Sets the months of this Duration.
	 * @param months the months to set.
	 */
	public void setMonths(long months) {
		this.months = months;
	}

	/**
	 * Sets the seconds of this Duration.
	 * @param seconds the seconds to set.
	 */
	public void setSeconds(long seconds) {
		this.seconds = seconds;
	}

	/**
	 * Sets the years of this Duration.
	 * @param years the years to set.
	 */
	public void setYears(long years) {
		this.years = years;
	}

	/**
	 * @return boolean True if this is a negative time span.
	 */
	public boolean isNegative() {
		return isNegative;
	}

	/**
	 * Set to true for a negative time span.
	 * @param isNegative 
	 */
	public void setNegative(boolean isNegative) {
		this.isNegative = isNegative;
	}
	public int getMilliseconds() {
		return milliseconds;
	}

	/**
	 * @param milliseconds the milliseconds to set.
	 */
	public void setMilliseconds(int milliseconds) {
		this.milliseconds = milliseconds;
	}
	
	/*
	 * Test.
	 */
	public static void main(String[] args) {
		for (int i = 0; i < args.length; i++) {
			Duration dur = new Duration(args[i]);
			System.out.println(
					args[i] + ": " + 
					"millis=" + dur.getAsLong() +  " string=" + dur.getDisplayString() + " fastParseString=" + dur.getFastParseString());
		}
	}
}
