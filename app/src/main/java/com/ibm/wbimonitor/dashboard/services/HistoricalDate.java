package com.ibm.wbimonitor.dashboard.services;

/**
 * Used to hold a historical date.
 */
public class HistoricalDate {

	/**
	 * Copyright for the class
	 */
	public static final String COPYRIGHT =
  	"Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005, 2006. " +
  	"All rights reserved.  US Government Users Restricted Rights - Use, " +
  	"duplication or disclosure restricted by GSA ADP Schedule " +
  	"Contract with Example Corp.";
	
	/**
	 * Values are stored exactly as given. Nothing checks that day, month and year form a real
	 * calendar date, and the byte type caps day and month at 127.
	 */
	private byte fDay;		// day of the historical date
	private byte fMonth;	// month of the historical date
	private int fYear;	// year of the historical date

	/**
	 * Constructs a historical date object.
	 *  
	 * @param day
	 * @param month
	 * @param year
	 */
	public HistoricalDate(byte day, byte month, int year){
		fDay = day;
		fMonth = month;
		fYear = year;
	}
	
	/**
	 * Sets the day of the month for this historical date.  
	 * @param day
	 */
	void setDay(byte day){
		// Setters are package-private, so only code in this package can change a date after
		// construction.
		fDay = day;
	}
	
	/**
	 * Gets the day of the month for this historical date.
	 * @return day of the month of this historical date.
	 */
	public byte getDay(){
		return fDay;
	}
	
	/**
	 * Sets the month for this historical date.
	 * @param month
	 */
	void setMonth(byte month){
		fMonth = month;
	}
	
	/**
	 * Gets the month of this historical date.
	 * @return month of this historical date
	 */
	public byte getMonth(){
		return fMonth;
	}
	
	/**
	 * Sets the year for this historical date.
	 * @param year
	 */
	void setYear(int year){
		fYear = year;
	}
	
	/**
	 * Gets the year for this historical date.
	 * @return year of this historical date.
	 */
	public int getYear(){
		return fYear;
	}
}
