/*
 * Reads the day, hour, minute and whole-second fields from a duration string in the
 * "PnYnMnDTnHnMn.nS" form by splitting it on designator letters, and format turns such fields into
 * milliseconds. Each getter reparses the stored string from scratch and drops a leading minus
 * first, so values come back as magnitudes.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import java.util.StringTokenizer;

public class DurationParser {
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    private static final String DURATION_NEGATIVE_SIGN = "-";
    private static final String DURATION_PERIOD_START = "P";
    private static final String DURATION_TIME_START = "T";
    private static final String DURATION_PERIOD_YEAR = "Y";
    private static final String DURATION_PERIOD_MONTH = "M";
    private static final String DURATION_PERIOD_DAY = "D";
    private static final String DURATION_TIME_HOUR = "H";
    private static final String DURATION_TIME_MINUTE = "M";
    private static final String DURATION_TIME_SECOND = "S";
    private static final String DURATION_TIME_MILLI = ".";
    /**
     * Concatenates to the all-zero form "P0Y0M0DT0H0M0.0S", the full layout the getters walk
     * through.
     */
    private static final String DEFAULT_VALUE = DURATION_PERIOD_START + "0" +
    DURATION_PERIOD_YEAR + "0" +
    DURATION_PERIOD_MONTH + "0" +
    DURATION_PERIOD_DAY +
    DURATION_TIME_START + "0" +
    DURATION_TIME_HOUR + "0" +
    DURATION_TIME_MINUTE + "0" +
    DURATION_TIME_MILLI +
    "0" +
    DURATION_TIME_SECOND;
    
    private String fValue = "";
    
    public DurationParser(String value) {
        super();
        fValue = value; 
    }
    
    /**
     * Splitting on T before Y, M and D keeps the month M apart from the minute M. For
     * "P1Y2M3DT4H5M6.7S" the steps give "1Y2M3D", then "2M3D", then "3D", then 3; years and months
     * are passed over, not returned. Year and month must be present, since a missing field leaves
     * one token and values[1] does not exist.
     */
    public int getDay() {
        String[] values = tokenize(getAbsoluteValue(fValue),DURATION_PERIOD_START);
        values = tokenize(values[0],DURATION_TIME_START);
        values = tokenize(values[0],DURATION_PERIOD_YEAR);
        values = tokenize(values[1],DURATION_PERIOD_MONTH);
        values = tokenize(values[1],DURATION_PERIOD_DAY);
        return new Integer(values[0]).intValue();
    }
    /**
     * On the same example the part after T is "4H5M6.7S", so splitting on H returns 4.
     */
    public int getHour() {
        String[] values = tokenize(getAbsoluteValue(fValue),DURATION_PERIOD_START);
        values = tokenize(values[0],DURATION_TIME_START);
        values = tokenize(values[1],DURATION_TIME_HOUR);
        return new Integer(values[0]).intValue();
    }   
    public int getMinute() {
        String[] values = tokenize(getAbsoluteValue(fValue),DURATION_PERIOD_START);
        values = tokenize(values[0],DURATION_TIME_START);
        values = tokenize(values[1],DURATION_TIME_HOUR);
        values = tokenize(values[1],DURATION_TIME_MINUTE);
        return new Integer(values[0]).intValue();
    }
    /**
     * Continues from "6.7S" to "6.7", then splits on the dot and returns 6, dropping the fraction.
     */
    public int getSecond() {
        String[] values = tokenize(getAbsoluteValue(fValue),DURATION_PERIOD_START);
        values = tokenize(values[0],DURATION_TIME_START);
        values = tokenize(values[1],DURATION_TIME_HOUR);
        values = tokenize(values[1],DURATION_TIME_MINUTE);
        values = tokenize(values[1],DURATION_TIME_SECOND);
        values = tokenize(values[0],DURATION_TIME_MILLI);    
        return new Integer(values[0]).intValue();
    }   

    /**
     * Long literals keep the arithmetic in long: day 30 alone gives 2,592,000,000 ms, past the int
     * range, and format(1,2,3,4) returns 93,784,000.
     */
    public long format(int day, int hour, int minute, int second) {
        return (day*24l*60l*60l*1000l +
                hour*60l*60l*1000l +
                minute*60l*1000l +
                second*1000l);
        
    }
   
    private String getAbsoluteValue(Object valueString) {
        // remove the negative sign
        if (isNegativeValue(valueString)) {
            return ((String)valueString).substring(1);
        }
        return (String)valueString;
    }
    /**
     * Looks only at the first character, so an empty string throws rather than returning false.
     */
    private boolean isNegativeValue(Object valueString) {
        if (DURATION_NEGATIVE_SIGN.equals(""+((String)valueString).charAt(0))) {
            return true;
        }
        return false;
    }    
    /**
     * StringTokenizer treats each character of del as a delimiter and skips empty tokens, so a
     * leading or trailing delimiter adds no entry, as when P is stripped from the front.
     */
    private String[] tokenize(String str, String del) {
        String[] result = null;
        StringTokenizer st = new StringTokenizer(str, del);
        result = new String[st.countTokens()];
        int i = 0 ;
        while (st.hasMoreTokens()){
            result[i] = new String(st.nextToken());
            i++;
            
        }
        
        return result;
    }    
    
    

}
