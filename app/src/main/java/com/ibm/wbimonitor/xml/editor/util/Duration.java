package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

/**
 * The wbi:WBIDuration.
 *
 * Lexical format is the letter "P", optionally followed by years "Y", months "M" and days "D",
 * followed by, optionally, the letter "T" followed by an integer number of hours and/or minutes and/or decimal seconds.
 *
 * Absent components must be omitted.
 *
 * Example: P3DT5H77S (3 days, 5 hours, 77 seconds).
 *
 */
public class Duration {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2012.";

	/**
	 * All fields start at zero and no setter checks ranges; negative or oversized values are
	 * stored as given.
	 */
	private int years = 0;
	private int months = 0;
	private int days = 0;
	private int hours = 0;
	private int minutes = 0;
	private int seconds = 0;	
	private int milliSeconds = 0;

	/**
	 * Used both to write the fractional seconds and to recognise them while validating and
	 * parsing.
	 */
	private static char decimalSign = '.';

	public Duration(){}

	/**
	 * @param years
	 * @param months
	 * @param days
	 * @param hours
	 * @param minutes
	 * @param seconds
	 * @param milliSeconds
	 */
	public Duration(int years, int months, int days, int hours, int minutes, int seconds, int milliSeconds) {
		setYears(years);
		setMonths(months);
		setDays(days);
		setHours(hours);
		setMinutes(minutes);
		setSeconds(seconds);
		setMilliSeconds(milliSeconds);
	}

	/**
	 * @return Returns the days.
	 */
	public int getDays() {
		return days;
	}

	/**
	 * @param days The days to set.
	 */
	public void setDays(int days) {
		this.days = days;
	}

	/**
	 * @return Returns the hours.
	 */
	public int getHours() {
		return hours;
	}

	/**
	 * @param hours The hours to set.
	 */
	public void setHours(int hours) {
		this.hours = hours;
	}

	/**
	 * @return Returns the milliSeconds.
	 */
	public int getMilliSeconds() {
		return milliSeconds;
	}

	/**
	 * @param milliSeconds The milliSeconds to set.
	 */
	public void setMilliSeconds(int milliSeconds) {
		this.milliSeconds = milliSeconds;
	}

	/**
	 * @return Returns the minutes.
	 */
	public int getMinutes() {
		return minutes;
	}

	/**
	 * @param minutes The minutes to set.
	 */
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	/**
	 * @return Returns the months.
	 */
	public int getMonths() {
		return months;
	}

	/**
	 * @param months The months to set.
	 */
	public void setMonths(int months) {
		this.months = months;
	}

	/**
	 * @return Returns the seconds.
	 */
	public int getSeconds() {
		return seconds;
	}

	/**
	 * @param seconds The seconds to set.
	 */
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	/**
	 * @return Returns the years.
	 */
	public int getYears() {
		return years;
	}

	/**
	 * @param years The years to set.
	 */
	public void setYears(int years) {
		this.years = years;
	}

	/**
	 * The user readable form.
	 * e.g.  9 minutes, 23 seconds, 300 milliseconds.
	 * @return The user readable form.
	 */
	public String toDisplayString() {
		// A zero duration reads as "0" plus the millisecond label rather than as an empty string.
		if(isZero()) return "0" + " " + Messages.getString("MILLISECOND"); //$NON-NLS-1$ //$NON-NLS-2$

		StringBuffer buffer = new StringBuffer();
		// Only non-zero units appear, each followed by two spaces except milliseconds, so the
		// result can end with trailing spaces.
		if (years != 0) {
			buffer.append(years);
			buffer.append(" " + Messages.getString("YEAR") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (months != 0) {
			buffer.append(months);
			buffer.append(" " + Messages.getString("MONTH") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (days != 0) {
			buffer.append(days);
			buffer.append(" " + Messages.getString("DAY") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (hours != 0) {
			buffer.append(hours);
			buffer.append(" " + Messages.getString("HOUR") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (minutes != 0) {
			buffer.append(minutes);
			buffer.append(" " + Messages.getString("MINUTE") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (seconds != 0) {
			buffer.append(seconds);
			buffer.append(" " + Messages.getString("SECOND") + "  ");  //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (milliSeconds != 0) {
			buffer.append(milliSeconds);
			buffer.append(" " + Messages.getString("MILLISECOND"));  //$NON-NLS-1$ //$NON-NLS-2$
		}
		return buffer.toString();
	}

	/**
	 * The xml schema data type form.
	 * e.g.  P0DT0H9M23.300S (9 minutes, 23 seconds, 300 milliseconds).
	 * @return The xml schema data type form.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Years and months are never written, while zero days, hours and minutes are, so a value
		// of only years or months prints as P0DT0H0M0S.
		buffer.append("P");
		buffer.append(days);
		buffer.append("D");
		buffer.append("T");
		buffer.append(hours);
		buffer.append("H");
		buffer.append(minutes);
		buffer.append("M");
		buffer.append(seconds);
		// The fraction appears only for a positive millisecond count; 300 ms after 23 seconds
		// gives 23.300S, as in the example above.
		if(milliSeconds > 0) {
			buffer.append(decimalSign);
			buffer.append(UiUtils.fillString(3, Integer.toString(milliSeconds)));
		}
		buffer.append("S");
		return buffer.toString();
	}

	public void reset() {
		setYears(0);
		setMonths(0);
		setDays(0);
		setHours(0);
		setMinutes(0);
		setSeconds(0);
		setMilliSeconds(0);
	}

	private boolean containsOnly(String s1, String s2) {
		// A null or empty value for either string returns false, so an empty s1 never counts as
		// containing only legal characters.
		if(s1 == null | s2 == null) return false;
		if(s1.length() == 0 | s2.length() == 0) return false;
		for(int i=0; i < s1.length(); i++)
			if(s2.indexOf(s1.substring(i, i+1)) == -1) return false;
		return true;
	}

	/**
	 * For a given string which represents a duration,
	 * this method decomposes it to get 
	 * days, hours, minutes, seconds, milliseconds
	 * 
	 */
	static public int[] getDaysHoursMinsSeconds(String datetime) {
		// The result order is days, hours, minutes, seconds, milliseconds; a null input returns
		// all zeros, and years and months are not returned.
		int[] out = new int[5];
		if(datetime == null) return out;

		int day = 0;
		int hour = 0;
		int min = 0;
		int sec = 0;
		int milliSec = 0;

		String date = null;
		String time = null;

		if(datetime.indexOf("T") != -1 ) {
			date = datetime.substring(0, datetime.indexOf("T"));
			// The time part keeps its leading T, which is why hours are read from index 1.
			time = datetime.substring(datetime.indexOf("T"));
		}
		else{
			date =datetime;
		}
		//year
		if (date.indexOf("Y") != -1) {
			Integer.parseInt(date.substring(date.indexOf("P")+1, date.indexOf("Y")));
		}
		//day
		if (date.indexOf("D") != -1) {
			// Day digits are the numeric run just before D, e.g. P1Y3D gives 3; months are not
			// read at all.
			day = Integer.parseInt(date.substring(indexOfFirstNonNumericStringBefore(date, date.indexOf("D")), date.indexOf("D")));
		}

		if(time != null) {
			// hours
			if (time.indexOf("H") != -1) {
				hour = Integer.parseInt(time.substring(1, time.indexOf("H")));
			}
			// minutes
			if (time.indexOf("M") != -1) {
				// Within the time part M always means minutes, since any month marker was cut off
				// with the date part.
				min = Integer.parseInt(time.substring(indexOfFirstNonNumericStringBefore(time, time.indexOf("M")), time.indexOf("M")));
			}

			// seconds
			if (time.indexOf("S") != -1) {				
				String strSeconds;
				if(time.indexOf("E")>-1){

					if(time.indexOf("M")>-1){
						strSeconds = time.substring(time.indexOf("M")+1, time.indexOf("S"));
					}else{
						strSeconds = time.substring(Math.max(1, time.indexOf("H")+1), time.indexOf("S"));
					}

				}

				else{
					strSeconds = time.substring(indexOfFirstNonNumericStringBefore(time, time.indexOf("S")), time.indexOf("S"));
				}
				// Text that is not a number throws NumberFormatException, which createDuration
				// turns into false.
				double seconds = Double.parseDouble(strSeconds);
				// Truncation toward zero, so 23.3 gives sec 23 and the 0.3 remainder becomes about
				// 300 milliseconds below.
				sec = new Double(seconds).intValue();
				
				// round the fractional seconds to the nearest millisecond, e.g. 0.9999 gives one full second
				milliSec =  (Math.round((float) ((seconds - sec) * 1000)));
				if(milliSec == 1000) {
					sec++;
					milliSec = 0;
				}
			}
		}

		out[0] =day;
		out[1] =hour;
		out[2] =min;
		out[3] =sec;
		out[4] =milliSec;

		return out;
	}

	/**
	 *  find the start index of the run of numeric characters that ends right before a specific index
	 *
	 * @param time the string to search
	 * @param index the index the numeric run ends before
	 * @return the index following the last non-numeric character before index, or index if there is none
	 */
	static private int indexOfFirstNonNumericStringBefore(String time, int index) {
		// Characters that continue the run: the digits and the decimal sign.
		String nonNumericString = "0123456789" + decimalSign;
		// For "T5H77S" and the index of S, the scan passes 7 and 7, stops at H and returns 3, so
		// the caller takes "77". If every earlier character continues the run, index itself is
		// returned, the caller's substring is empty and parseInt throws.
		for(int i=index-1;i>=0; i--) {
			char chr = time.charAt(i);
			if (nonNumericString.indexOf(chr) >=0 ) continue; // if its in string ignore
			return i+1; // else return the first index that is non-numberic
		}
		return index;
	}

	/**
	 * Checks the string for basic formatting and, if it passes, sets days, hours, minutes, seconds and milliseconds.
	 * @param s the duration string
	 * @return true if the duration was accepted
	 */
	public boolean createDuration(String s) {
		boolean ok = true;

		String date = null;
		String time = null;

		// Only the first T splits the string; a null s throws NullPointerException.
		if(s.indexOf("T") != -1 ) {
			date = s.substring(0, s.indexOf("T"));
			time = s.substring(s.indexOf("T"));
		}
		else {
			date = s;
			time = "";
		}

		// VALIDATE DURATION STRING	FORMAT
		// *******************************************************************************************************************************
		// ERROR CONDITION: String is composed of illegal characters. Legal ones are "PYMD0123456789"
		if(! containsOnly(date, "PYMD0123456789")) {
			return false;
		}

		// P must be at 0, so any marker index above 0 means that marker is present; absent markers
		// sit at -1 and pass the order checks below. A bare "P" passes the end-marker check
		// because P is then its last character.
		int index =  date.indexOf("P");
		int indexofY =  date.indexOf("Y");
		int indexofM =  date.indexOf("M");
		int indexofD =  date.indexOf("D");

		// ERROR CONDITION: String starts with P and each marker - P Y M D - appears only once
		if(index != 0 ||
				index != date.lastIndexOf("P") ||
				indexofY != date.lastIndexOf("Y") ||
				indexofM != date.lastIndexOf("M") ||
				indexofD != date.lastIndexOf("D"))
		{
			return false;
		}

		// *******************************************************************************************************************************
		// ERROR CONDITION: Each marker that occurs must be in the following oder P Y M D
		if( indexofM > 0 && indexofM < indexofY) {
			return false;
		}
		if( indexofD > 0 && (indexofD < indexofY || indexofD < indexofM)) {
			return false;
		}

		// ERROR CONDITION: The string must end with a marker
		if(index != date.length()-1 &&  indexofY != date.length()-1 && indexofM != date.length()-1 && indexofD != date.length()-1) {
			return false;
		}

		// The time part is only validated if it is composed of the characters "THMS0123456789" and the decimal sign
		if(! time.equals("") && containsOnly(time, "THMS0123456789" + decimalSign)) {

			// VALIDATE DURATION TIME STRING	FORMAT
			// *******************************************************************************************************************************
			// ERROR CONDITION: String starts with T and each marker - T H M S - appears only once
			index =  time.indexOf("T");
			// An exponent E in the time part skips all of these checks and goes straight to
			// parsing, where any failure returns false.
			int indexofH =  time.indexOf("H");
			int indexofM2 =  time.indexOf("M");
			// indexofS is the decimal sign position, while indexofLastS is the S marker.
			int indexofS = time.indexOf(decimalSign);
			int indexofLastS = time.indexOf("S");
			if(indexofS<0) { // no decimal sign: treat it as located at the S marker
				indexofS = indexofLastS;
			}
			if( index != 0 ||
					index != time.lastIndexOf("T") ||
					indexofH != time.lastIndexOf("H") ||
					indexofM2 != time.lastIndexOf("M") ||
					indexofLastS != time.lastIndexOf("S") ||
					(time.indexOf(decimalSign) >=0 && (indexofS != time.lastIndexOf(decimalSign)) )
			)
			{
				return false;
			}

			// *******************************************************************************************************************************
			// ERROR CONDITION: Each marker that occurs must be in the following oder T H M S
			if( indexofM2 > 0 && indexofM2 < indexofH) {
				return false;
			}
			if( indexofLastS > 0 && (indexofLastS < indexofH || indexofLastS < indexofM2)) {
				return false;
			}
			// A decimal sign must follow H and M and come no later than S, e.g. T9M23.300S.
			if( indexofS > 0 && (indexofS < indexofH || indexofS < indexofM2 || indexofS > indexofLastS)) {
				return false;
			}

			// ERROR CONDITION: The time string must end with H, M or S
			if(indexofH != time.length()-1 &&  indexofM2 != time.length()-1 && indexofLastS != time.length()-1) {
				return false;
			}

		}

		int[] values;
		try {
			// Parsing happens before any setter runs, so a parse failure leaves every field
			// unchanged.
			values = getDaysHoursMinsSeconds(s);
			if(ok) {
				// Only days through milliseconds are assigned; years and months keep their earlier
				// values.
				this.setDays(values[0]);
				this.setHours(values[1]);
				this.setMinutes(values[2]);
				this.setSeconds(values[3]);
				this.setMilliSeconds(values[4]);
			}			
		} catch (Exception e) {
			return false;
		}

		return ok;
	}


	/**
	 * Determine if the duration is 0 or not.
	 * @return True if the duration was 0, False otherwise.
	 */
	public boolean isZero(){
		if(years==0 && months==0 && days ==0 && hours ==0 && minutes == 0 && seconds ==0 && milliSeconds ==0) return true;
		return false;
	}

	/**
	 * Determine if the instance duration is equal to an input duration.
	 * @return True if the instance duration is equal to the the input duration, False if it was not.
	 */
	public boolean equals(Duration duration){
		// Takes a Duration, so it overloads rather than overrides Object.equals; a null argument
		// throws NullPointerException.
		if(years==duration.getYears() && months==duration.getMonths() && days ==duration.getDays() 
					&& hours ==duration.getHours() 
					&& minutes == duration.getMinutes() 
					&& seconds ==duration.getSeconds()
					&& milliSeconds ==duration.getMilliSeconds()){
			return true;
		}else{
			return false;
		}
	}
}
