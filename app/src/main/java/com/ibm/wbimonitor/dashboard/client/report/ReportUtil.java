package com.ibm.wbimonitor.dashboard.client.report;

/**
 * This class includes some util methods used in reports.
 *
 */
public class ReportUtil implements ReportConstants {
	
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
/**
 * This method return the last day of month in the specific year.
 * 
 * @param month month index with in year in calendar data object. -Jan.-1, Feb.-2  etc...
 * @param year year of the calendar data object.
 * @return the last date of the month given in the specific year, or -1 if the month is out of range.
 * 
 */
public static int lastDayInMonth(int month, int year){
	
	/* conditions used for considering the leap year: year is divided by 4 to have no remainder AND
     year can be divided by 400 to have no remainder OR year can not be divided by 100 to have no remainder, 
     then the year is leap year.
   * Any year not leap year is a common year.
	*/
	int lastDayInMonth = -1;
	
	// Months outside 1 to 12 return -1 before the switch.
	if(month<1 || month>12)
		return -1;
	
	switch(month){
		case 2:
			if(isLeapYear(year))
				lastDayInMonth = 29;
			else
				lastDayInMonth = 28;
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			lastDayInMonth = 31;
			break;
		default:
			// Covers April, June, September and November.
			lastDayInMonth = 30;
	}
	
	return lastDayInMonth;
}
  
private static boolean isLeapYear(int year){
	boolean isLeapYear;
	
	// Divisible by 4 makes a leap year unless divisible by 100 but not 400: 2024 and 2000 are
	// leap, 1900 is not, so February gives 29, 29 and 28.
	if(year % 4 != 0)
		isLeapYear = false;
	else if(year % 400 == 0)
		isLeapYear = true;
	else if(year % 100 == 0)
		isLeapYear = false;
	else
		isLeapYear = true;
	
	return isLeapYear;
	}
}
