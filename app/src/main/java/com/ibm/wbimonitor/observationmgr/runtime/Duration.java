/*
 * Converts between ISO 8601 style duration text such as "P1Y2M3DT4H5M6.789S" and a millisecond
 * count, keeping each unit in its own field and the sign apart in isNegative. The string
 * constructor splits the text at 'T' into a date part and a time part and reads each number that
 * ends in a unit letter, while the long constructor fills only seconds and milliseconds. getAsLong
 * folds all fields into milliseconds using fixed 30-day months and 365-day years, getDisplayString
 * writes every field back out, and getFastParseString writes the same total as seconds only.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.text.DecimalFormat;

public class Duration {
   
   public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

   private final static String NEG_SIGN = "-";
   private final static char TIME_KEY = 'T';
   private final static char YEAR_KEY = 'Y';
   private final static char MONTH_KEY = 'M';
   private final static char DAY_KEY = 'D';
   private final static char HOUR_KEY = 'H';
   /**
    * Minutes and months share the letter 'M'; the string constructor tells them apart only by
    * searching the date part and the time part separately.
    */
   private final static char MINUTE_KEY = 'M';
   private final static char SECOND_KEY = 'S';
   private final static char PERIOD_KEY = 'P';
   
   /**
    * Calendar units use fixed day counts so a duration can become milliseconds without a start
    * date: a year is 365 days and a month is 30.
    */
   private final static int DAYS_IN_YEAR = 365;
   private final static int DAYS_IN_MONTH = 30;
   
   private final static long MILLIS_IN_SECOND = 1000;
   private final static long MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND;
   private final static long MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE;
   private final static long MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR;
   private final static long MILLIS_IN_MONTH = DAYS_IN_MONTH * MILLIS_IN_DAY;
   private final static long MILLIS_IN_YEAR = DAYS_IN_YEAR * MILLIS_IN_DAY;
   
   /**
    * DecimalFormat is not thread-safe, so each use of this shared instance is inside
    * synchronized(MILLIS_FORMATTER); it pads to three digits, e.g. 5 becomes "005".
    */
   private final static DecimalFormat MILLIS_FORMATTER = new DecimalFormat("000");
   
   /**
    * Both constructors store non-negative amounts here and carry the sign only in isNegative; the
    * setters do not enforce this.
    */
   private long years = 0;
   private long months = 0;
   private long days = 0;
   private long hours = 0;
   private long minutes = 0;
   private long seconds = 0;
   private int milliseconds = 0;
   
   
   private boolean isNegative = false;
   
   public Duration() {
   }

   /**
    * Each unit is optional and a leading '-' makes the whole duration negative; text that does not
    * form a valid long makes Long.parseLong throw NumberFormatException.
    */
   public Duration(String inputString) {
      if (inputString == null) {
         throw new IllegalArgumentException("Input String cannot be null");
      }
      inputString = inputString.toUpperCase();
      if (inputString.startsWith(NEG_SIGN)) {
         setNegative(true);
      }
      
      String timeString = null;
      // Everything from the first 'T' on is the time part, so an 'M' there is minutes and an 'M'
      // before it is months.
      if (inputString.indexOf(TIME_KEY) != -1) {
         timeString = inputString.substring(inputString.indexOf(TIME_KEY));
      }
      
      String dateString = null;
      if (timeString == null) {
    	  dateString = inputString;
    	  timeString = null;
      }
      else {
    	  dateString = inputString.substring(0, inputString.indexOf(TIME_KEY));
      }
      if (dateString.indexOf(YEAR_KEY) != -1) {
         setYears(Long.parseLong(dateString.substring(dateString.indexOf(PERIOD_KEY)+1, dateString.indexOf(YEAR_KEY))));
      }
      if (dateString.indexOf(MONTH_KEY) != -1) {
    	  // indexOfFirstNonNumericStringBefore finds the letter ending the previous unit and one
    	  // past it starts this number: in "P1Y2M" it returns 2 (the 'Y') and substring(3, 4) is
    	  // "2".
    	  setMonths(Long.parseLong(dateString.substring(indexOfFirstNonNumericStringBefore(dateString, dateString.indexOf(MONTH_KEY))+1, dateString.indexOf(MONTH_KEY))));
      }
      if (dateString.indexOf(DAY_KEY) != -1) {
    	  setDays(Long.parseLong(dateString.substring(indexOfFirstNonNumericStringBefore(dateString, dateString.indexOf(DAY_KEY))+1, dateString.indexOf(DAY_KEY))));
      }
      
      if (timeString != null) {
	      if (timeString.indexOf(HOUR_KEY) != -1) {
	    	  // Reads from just after 'T' up to 'H', so hours must be the first time unit when
	    	  // present.
	    	  setHours(Long.parseLong(timeString.substring(1, timeString.indexOf(HOUR_KEY))));
	      }
	      if (timeString.indexOf(MINUTE_KEY) != -1) {
	    	  setMinutes(Long.parseLong(timeString.substring(indexOfFirstNonNumericStringBefore(timeString, timeString.indexOf(MINUTE_KEY))+1, timeString.indexOf(MINUTE_KEY))));
	      }
	      if (timeString.indexOf(SECOND_KEY) != -1) {
	    	  String secondString = null;
	    	  String millisecondString = "0";
	    	  // The backward scan also accepts '.', so the fraction stays attached: in
	    	  // "T4H5M6.78S" this yields "6.78", which becomes 6 seconds and, after padding "78"
	    	  // to "780", 780 milliseconds.
	    	  secondString = timeString.substring(indexOfFirstNonNumericStringBefore(timeString, timeString.indexOf(SECOND_KEY))+1, timeString.indexOf(SECOND_KEY));
	    	  if (secondString.indexOf('.') != -1) {
	    		  millisecondString = secondString.substring(secondString.indexOf('.')+1);
	    		  secondString = secondString.substring(0, secondString.indexOf('.'));
	    		  millisecondString = getRightPrecision(millisecondString);
	    	  }
	    	  setSeconds(Long.parseLong(secondString));
	    	  setMilliseconds(Integer.parseInt(millisecondString));
	      }
      }
   }
   
   /**
    * Makes the digits after the decimal point exactly three: shorter input is right-padded with
    * zeros ("5" gives "500", "" gives "000") and longer input is cut, not rounded ("12345" gives
    * "123").
    */
   private String getRightPrecision(String str) {
   	switch (str.length()) {
   		case 0:
   			str = "000";
   			break;
   		case 1:
   			str = str + "00";
   			break;
   		case 2:
   			str = str + "0";
   			break;
   		case 3:
   			break;
   		default:
   			str = str.substring(0, 3);
   			break;
   	}
   	
   	return str;
   }
   
   /**
    * Puts the whole amount into seconds and milliseconds, leaving larger units at zero; -1500 sets
    * isNegative, seconds 1 and milliseconds 500.
    */
   public Duration(long millis) {
	   
	   if (millis < 0) {
		   isNegative = true;
		   millis = Math.abs(millis);
	   }
	   
	   setSeconds(millis / 1000);
	   setMilliseconds((int) (millis % 1000));
   }
   
   /**
    * Writes every unit even when zero, so new Duration(1500) shows as "P0Y0M0DT0H0M1.500S", text
    * the string constructor reads back.
    */
   public String getDisplayString() {
	      StringBuffer durationBuf = new StringBuffer();
	      
	      if (isNegative()) {
	         durationBuf.append(NEG_SIGN);
	      }
	      
	      durationBuf.append(PERIOD_KEY);
	      

	      durationBuf.append(getYears());
	      durationBuf.append(YEAR_KEY);
	      
	      durationBuf.append(getMonths());
	      durationBuf.append(MONTH_KEY);
	      
	      durationBuf.append(getDays());
	      durationBuf.append(DAY_KEY);
	      
	      durationBuf.append(TIME_KEY);
	      
	      durationBuf.append(getHours());
	      durationBuf.append(HOUR_KEY);
	      
	      durationBuf.append(getMinutes());
	      durationBuf.append(MINUTE_KEY);
	      
	      
	      durationBuf.append(getSeconds());
	      
	      durationBuf.append(".");
	      synchronized (MILLIS_FORMATTER) {
	         durationBuf.append(MILLIS_FORMATTER.format(getMilliseconds()));
	      }
	      
	      durationBuf.append(SECOND_KEY);
	      
	      return durationBuf.toString();
   }
   
   /**
    * Collapses all units into one seconds value through getAsLong, so P1DT1S and PT86401S both
    * give "PT86401.000S"; the sign is written once in front and Math.abs stops it repeating, e.g.
    * -61500 gives "-PT61.500S".
    */
   public String getFastParseString() {
	   long millis = getAsLong();
	   StringBuffer durationBuf = new StringBuffer();
	      
	   if (isNegative()) {
         durationBuf.append(NEG_SIGN);
	   }

	   durationBuf.append(PERIOD_KEY);
	   durationBuf.append(TIME_KEY);

	   durationBuf.append(Math.abs(millis / MILLIS_IN_SECOND));
	   durationBuf.append(".");
	   synchronized (MILLIS_FORMATTER) {
	      durationBuf.append(MILLIS_FORMATTER.format(Math.abs(millis % MILLIS_IN_SECOND)));
	   }
	   durationBuf.append(SECOND_KEY);
	   
	   return durationBuf.toString();
   }

   /**
    * Sums every field in milliseconds, then applies the sign; P1Y adds 365 × 86,400,000 =
    * 31,536,000,000.
    */
   public long getAsLong() {
	   long millis;
	   
	   millis = 0 +
	   getMilliseconds() +
	   ( getSeconds() * MILLIS_IN_SECOND ) +
	   ( getMinutes() * MILLIS_IN_MINUTE) +
	   ( getHours() * MILLIS_IN_HOUR ) +
	   ( getDays() * MILLIS_IN_DAY ) +
	   ( getMonths() * MILLIS_IN_MONTH ) +
	   ( getYears() * MILLIS_IN_YEAR);
	   
	   if (isNegative()) {
		   millis = -millis;
	   }

	   return millis;
   }

   /**
    * Rewrites years and months as days with the same 365 and 30 factors, e.g. P1Y2M3D becomes
    * P428D; the total is computed in int.
    */
   private void removeYearsAndMonths() {
	   int daysTotal = 	
		   0 + 
		   (int) (getYears() * DAYS_IN_YEAR) + 
		   (int) (getMonths() * DAYS_IN_MONTH) + 
		   (int) getDays();
	   setYears(0);
	   setMonths(0);
	   setDays(daysTotal);
   }
   
   public String toString() {
      return getDisplayString();
   }
   
   /**
    * Scans left from just before theIndex for the nearest character that is neither a digit nor
    * '.', returning -1 if the number starts the string; callers add one to reach the number's
    * first character.
    */
   private int indexOfFirstNonNumericStringBefore(String theStr, int theIndex) {
      for (int i = theIndex-1; i >= 0; --i) {
    	  if (theStr.charAt(i) != '0' 
    		  && theStr.charAt(i) != '1'
    		  && theStr.charAt(i) != '2'
    		  && theStr.charAt(i) != '3'
    		  && theStr.charAt(i) != '4'
    		  && theStr.charAt(i) != '5'
    		  && theStr.charAt(i) != '6'
    		     && theStr.charAt(i) != '7'
    		  && theStr.charAt(i) != '8'
    		  && theStr.charAt(i) != '9'
    		  && theStr.charAt(i) != '.')
    	  {
		      return i;
    	  }
	   }
	   return -1;
   }
   
   public long getDays() {
	  return days;
   }
   
   public long getHours() {
	  return hours;
   }
   
   public long getMinutes() {
	  return minutes;
   }
   
   public long getMonths() {
	  return months;
   }
   
   public long getSeconds() {
	  return seconds;
   }
   
   public long getYears() {
	  return years;
   }

   public void setDays(long days) {
	   this.days = days;
   }
   
   public void setHours(long hours) {
	   this.hours = hours;
   }
   
   public void setMinutes(long minutes) {
	   this.minutes = minutes;
   }

   public void setMonths(long months) {
	   this.months = months;
   }
   	
   public void setSeconds(long seconds) {
	   this.seconds = seconds;
   }
   
   public void setYears(long years) {
	   this.years = years;
   }

   /**
    * @return Returns the isNegative.
    */
   public boolean isNegative() {
      return isNegative;
   }

   /**
    * @param isNegative The isNegative to set.
    */
   public void setNegative(boolean isNegative) {
      this.isNegative = isNegative;
   }

   /**
    * @return Returns the milliseconds.
    */
   public int getMilliseconds() {
      return milliseconds;
   }

   /**
    * @param milliseconds The milliseconds to set.
    */
   public void setMilliseconds(int milliseconds) {
      this.milliseconds = milliseconds;
   }
	
	/**
	 * Parses each argument and prints its millisecond total and both string forms.
	 */
	public static void main(String[] args) {
	   for (int i = 0; i < args.length; ++i) {
		  Duration dur = new Duration(args[i]);
		  System.out.println(args[i] + ": millis=" + dur.getAsLong() + " string=" + dur.getDisplayString() + " fastParseString=" + dur.getFastParseString());
	   }
	}
	
	
}
