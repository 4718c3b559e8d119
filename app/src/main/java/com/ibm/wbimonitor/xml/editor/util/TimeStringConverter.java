package com.ibm.wbimonitor.xml.editor.util;

/**
 * Constants for the parts of a duration time string.
 */
public interface TimeStringConverter
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

	// Period Time String Constants
	public static final String PERIOD_KEY = "P";
	public static final String YEAR_KEY = "Y";
	public static final String DAY_KEY = "D";
	/**
	 * After T, M means minutes; before T the same letter means months in a duration such as
	 * P1Y2DT3H4M5S.
	 */
	public static final String TIME_KEY = "T";
	public static final String HOUR_KEY = "H";
	public static final String MINUTE_KEY = "M";
	public static final String SECOND_KEY = "S";

}
