package com.ibm.wbimonitor.xml.editor.util;

import com.ibm.wbimonitor.xml.editor.util.TimeZoneConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Utility methods for converting between displayed time zones, Java time
 * zone IDs and GMT offsets.
 */
public class TimeZoneUtil {
	
    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
	
    /**
     * The instance exists because TimeZoneSorter is an inner class and needs an enclosing
     * instance.
     */
    private static TimeZoneUtil instance = null;
	
	/**
	 * Creates the singleton instance.
	 */
	public static TimeZoneUtil instance() {
		if(instance == null) {
			instance = new TimeZoneUtil();
		}
		return instance;
	}
	
	/**
	 * Returns a list of all known time zone displays that can be 
	 * used in a time zone combo, sorted by their offset from GMT.
	 */
	public static String[] getAvailableTimeZones() {
		
		// Passing a zero-length array makes toArray allocate one of the right size.
		String[] displays = new String[0];
		displays = TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.keySet().toArray(displays);
		// The sort parses every display key with getOffsetFromGMT, so each key must be "GMT" or
		// have the form "GMT+HH:MM" or "GMT-HH:MM".
		Arrays.sort(displays, instance().new TimeZoneSorter());
		
		return displays;
	}
	
	/**
	 * Returns the default java.util.TimeZone.
	 */
	public static TimeZone getDefaultTimeZone() {
		return TimeZone.getDefault();
		
	}
	
	/**
	 * Returns a an array containing the available locations for a given time
	 * zone where the timeZone is in display format and not of the java code
	 * format. (ie; GMT-02:00 & not TZ_PST8PDT)
	 */
	public static String[] getAvailableLocations(String timeZone) {
		
		String timeZoneCode = TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.get(timeZone);
		List locationsList = (List)TimeZoneConstants.TZ_CODE_TO_LOCATION_MAP.get(timeZoneCode);
		// An unknown display name or code gives an empty array rather than null.
		if(locationsList != null) {
			String[] locations = new String[locationsList.size()];
			locationsList.toArray(locations);
			return locations;
		}
		return new String[0];
	}
	
	/** 
	 * Defined to take out the delimiters from the YYYY-MM-DD'T'HH:MM:SS.mmm timestamp
	 * so that it looks like YYYYMMDD-HHMMSS - 20050212-151617 for the XML expansion. 
	 */
	public static String trimTimeStampDelimitors(String XSDTimeStamp) {
		
		// Assume the timestamp may look like 2006-09-27T12:22:43.891Z
		String patternExpression = "yyyy-MM-dd'T'HH:mm:ss";
		String originalTimeStamp = XSDTimeStamp;
		// The pattern has no zone, so a trailing Z is dropped. Parsing stops after the seconds,
		// which ignores a fraction: "2006-09-27T12:22:43.891Z" gives "20060927-122243".
		if (XSDTimeStamp.endsWith("Z")) {
			XSDTimeStamp = XSDTimeStamp.substring(0, XSDTimeStamp.length()-1);
		}
		
		// Parse in the original and format out the string
		try {
			// Parse and format both use the default time zone, so the wall-clock fields come back
			// unchanged.
			Date date = (new SimpleDateFormat(patternExpression)).parse(XSDTimeStamp);
			return new SimpleDateFormat("yyyyMMdd-HHmmss").format(date);
		} 
		catch (ParseException e) {
			// If the time stamp is invalid do a manual parse & reformat
			return originalTimeStamp.replace("-", "").replace("T", "-").replace(":","").replace("Z","");
		}
	}
	
	/**
	 * returns the java time zone ID for a given
	 * time zone in the display/GMT format
	 * if there exists no ID for the timezone then 
	 * an empty string is returned
	 */
	public String getJavaTimeZoneID(String displayedTimeZone){
		if(TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.containsKey(displayedTimeZone))
			return TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.get(displayedTimeZone);
		// This returns an empty string, never null, for an unknown display name.
		return "";
	}
	
	/**
	 * returns the GMT timezone for a given
	 * java time zone ID in the GMT format
	 * if their exists no GMT for the timezoneID then an empty string is returned
	 */
	public String getGMTTimeZoneFromID(String javaTimeZoneID){
		//might this ID be a display time zone code... check the 
		//GMT codes map to see if the id matches the code and if so
		//return the displayed value
		if(TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.containsValue(javaTimeZoneID)){
			// Reverse lookup by value; the first display key mapped to this code wins.
			Iterator displayTimeZoneKeys = TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.keySet().iterator();
			while(displayTimeZoneKeys.hasNext()){
				String timeZone = (String)displayTimeZoneKeys.next();
				if (TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.get(timeZone).equals(javaTimeZoneID)) {
					return timeZone;
				}
			}
		}
		//loop through the codes
		Iterator keys = TimeZoneConstants.TZ_CODE_TO_LOCATION_MAP.keySet().iterator();
		// Second pass: the ID is treated as a location, its code is found, and the code is then
		// mapped back to a display name.
		while(keys.hasNext()){
			String key = (String)keys.next();
			//if the code.containsValue...
			if(((List)TimeZoneConstants.TZ_CODE_TO_LOCATION_MAP.get(key)).contains(javaTimeZoneID)){
				//use the key as the JavaTimeZoneID
				javaTimeZoneID = key;
				//now loop through the display values
				Iterator displayTimeZones = TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.keySet().iterator();
				while(displayTimeZones.hasNext()){
					String timeZone = (String)displayTimeZones.next();
					if (TimeZoneConstants.TZ_DISPLAY_TO_CODE_MAP.get(timeZone).equals(javaTimeZoneID)) {
						return timeZone;
					}
				}
			}
		}
		// The result is empty when the ID is neither a code nor a listed location.
		return "";
	}
	
	/**
	 * returns the GMT timezone for a given
	 * offset
	 * @param offset
	 * @return String
	 */
	public String getGMTTimeZoneFromOffset(int offset){
		String gmt = "GMT";
		// Remaining seconds are dropped. For example, -19800000 ms is 5 h 30 min and gives
		// "GMT-05:30"; 0 gives plain "GMT".
		int offsetTemp = Math.abs(offset);
		int offsetHour = offsetTemp/(60*60*1000);  //milliseconds per hour
		offsetTemp = offsetTemp - (offsetHour*(60*60*1000));
		int offsetMinutes = offsetTemp/(60*1000);  //milliseconds per minute
		if(offset != 0) {
			gmt = gmt + (offset >=0?"+":"-") + (offsetHour<10?"0":"") + offsetHour+":"+ (offsetMinutes<10?"0":"") +offsetMinutes;
		}
		return gmt;
	}
	
	/**
	 * returns the offset in milliseconds for a given
	 * GMT timezone
	 * @param gmt
	 * @return int
	 */
	public int getOffsetFromGMT(String gmt){
		// This expects exactly "GMT" or "GMT+HH:MM" / "GMT-HH:MM": the sign at index 3, hours at
		// 4-5 and minutes from 7. "GMT+05:30" gives 19800000; other shapes throw.
		if(gmt.equals("GMT"))return 0;
		char plusminus = gmt.charAt(3);
		int hourOffset = (new Integer (gmt.substring(4, 6))).intValue();
		int minutes = (new Integer (gmt.substring(7))).intValue();	
		int offset = (plusminus=='-' ? -1:1) * (hourOffset*60+minutes)*60*1000;
		return offset;
	}

	/**
	 * A comparator to sort all available time zones in order from the least to
	 * the most number of hours off of GMT always displayed as "GMT-XX:XX". 
	 */
	class TimeZoneSorter implements Comparator {
		/**
		 * Sorting is by signed offset, so the most negative (e.g. GMT-12:00) comes first.
		 */
		public int compare(Object obj1, Object obj2) {
			int offset1 = getOffsetFromGMT((String)obj1);
			int offset2 = getOffsetFromGMT((String)obj2);
			Integer int1 = new Integer(offset1);
			return int1.compareTo(new Integer(offset2));
		}
	}
}
