package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.ceiaccess.CEIAccessLayerException;
import com.ibm.wbimonitor.observationmgr.exception.ExpressionEvaluationException;
import com.ibm.wbimonitor.observationmgr.exception.OMCEIException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.ValueNotSetException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 *  ScalarFunctions provides the evaluation for all OM expression scalar functions.
 */
public class ScalarFunctions {
    
	public static final String COPYRIGHT = "Licensed Material - Property of IBM " +
			"5724-M24" +
			" (c) Copyright IBM Corp. 2005. All rights reserved.  " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static Logger logger = Logger.getLogger(ScalarFunctions.class
           .getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
    
    /**
     * Also the StringTokenizer delimiter when lists are read back, so an item containing a comma
     * reads back as separate items.
     */
    public static final String SEPERATOR = ",";
    
    /** Returns the absolute value of a number. */
    public static final String ABS = "Abs";
    
    /** Returns an integer that represents the integer part of a number. */
    public static final String INT = "Int";
    
    /** Returns a fraction that represents the fractional part of a number.*/    
    public static final String FRAC = "Frac";
    
    /** Returns a boolean if the property has an associated value for the given CBE*/
    public static final String IS_VALID = "IsValid";
        
    /** Returns the maximum of a set of values. */
    public static final String MAX = "Max";

    /** Returns the minimum of a set of values. */    
    public static final String MIN = "Min";

    /** Converts text to an integer.*/
    public static final String TEXT_TO_INT = "TextToInt";
    
    /** Checks for the existence of a string fragment (case-sensitive) anywhere within a given string. 
     * Returns a Boolean value:  true if the fragment is found; otherwise false.*/
    public static final String CONTAINS_TEXT = "ContainsText";
    
    /** Checks for the existence of a substring (case-sensitive) at the beginning of a string. 
     * Returns a Boolean value:  true if fragment is at the beginning of the string; otherwise false. */
    public static final String STARTS_WITH_TEXT = "StartsWithText";
    
    /** Converts all lowercase letters in a given string argument to uppercase. */
    public static final String TO_UPPER = "ToUpper";
    
    /** Converts all uppercase letters in a given string argument to lowercase. */
    public static final String TO_LOWER = "ToLower";
    
    /** Concatenates two strings. */
    public static final String CONCAT = "Concat";    

    /** Return the time of the current event. */
    public static final String CURRENT_TIME = "CurrentTime";
    
    /** Return the date of the current event. */
    public static final String CURRENT_DATE = "CurrentDate";

    /** Return the date and time of the current event. */
    public static final String CURRENT_DATE_TIME = "CurrentDateTime";

    /** Returns a duration expressed in milliseconds. */
    public static final String DURATION = "Duration";
    
    /** constant for conversion */
    public static final int MILLIS_IN_SECOND = 1000;
    /**
     * 60000 and 3600000. An int is enough for a time of day, whose largest value, 86399000, fits
     * in an int.
     */
    public static final int MILLIS_IN_MINUTE = MILLIS_IN_SECOND * 60;
    public static final int MILLIS_IN_HOUR   = MILLIS_IN_MINUTE * 60;
    /**
     * Computed as a long so that multiplying it by a day count uses long arithmetic; 86400000 on
     * its own would still fit in an int.
     */
    public static final long MILLIS_IN_DAY   = ((long)MILLIS_IN_HOUR) * 24;
    
    /** Default time zone*/
    public static final String DEFAULT_TIME_ZONE = "GMT";
    
    /** 
     * Implementation of the statement: Abs(x) 
     * @param var : Value to take absolute value of.
     * @return absolute value or var.
     */
    public static final long abs( long var ) {
    	
    	// Each trace call is guarded by isLoggable so the message strings are only built when
    	// FINER is on; the same guard repeats throughout the class.
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "abs(long var = " + var + ")", "Method started");
    	
    	// Math.abs(Long.MIN_VALUE) overflows and returns Long.MIN_VALUE, the only negative result.
    	long result = Math.abs(var);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "abs(long var = " + var + ")", "Method ended - return value = " + result);
    	return result;
    }
    
    /** 
     * Implementation of the statement: Abs(x) 
     * @param var the value to take the absolute value of.
     * @return absolute value of the argument.
     */
    public static final double abs( double var ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "abs(double var = " + var + ")", "Method started");
    	
    	// -0.0 gives 0.0 and NaN stays NaN.
    	double result = Math.abs(var);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "abs(double var = " + var + ")", "Method ended - return value = " + result);
    	return result;
    	
    }
    
    /** 
     * Implementation of the statement: Int(x) 
     * @param var : value to obtain the integer part.
     * @return int : integer part of the given number.
     */
    public static final int integer( double var ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "integer(double var = " + var + ")", "Method started");
    	
    	// The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2. NaN gives 0, and values
    	// beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
    	int result = (int)var;
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "integer(double var = " + var + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    
    /** 
     * Implementation of the statement:  Frac(x)
     * @param var : value to obtain the fraction part.
     * @return double : fraction part of provided value.
     */
    public static final double frac( double var ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "frac(double var = " + var + ")", "Method started");
    	
    	// The fraction keeps the sign of the input: 2.75 gives 0.75, -2.75 gives -0.75. Truncating
    	// through long rather than int avoids clamping for magnitudes above the int range.
    	double result = var-((long)var);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "frac(double var = " + var + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    
     
    /** 
     * Implementation of the statement: ifThenElse( condition, then , else )  
     * @param test: condition to evaluate.
     * @param t: returned if test evaluates to true
     * @param e: returned if test evaluates to false
     * @return the result depending on test value, t if true and e if false.
     */
    public static final String ifThenElse( boolean test, String t, String e) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "ifThenElse(boolean test = " + test + ", String thenTerm = " + t + ", String elseTerm = " + e + ")", "Method started");
    	
    	// Both branch values have already been evaluated by the caller, since Java evaluates
    	// arguments before the call; only the choice between them happens here.
    	if(test){
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "ifThenElse(boolean test = " + test + ", String thenTerm = " + t + ", String elseTerm = " + e + ")", "Method ended - return value = " + t);
    		return t;
    	}else{
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "ifThenElse(boolean test = " + test + ", String thenTerm = " + t + ", String elseTerm = " + e + ")", "Method ended - return value = " + e);
    		return e;
    	}
    }
    
    /** 
     * Implementation of the statement: ifThenElse( condition, then , else )  
     */
    public static final double ifThenElse( boolean test, double t, double e) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "ifThenElse(boolean test = " + test + ", double thenTerm = " + t + ", double elseTerm = " + e + ")", "Method started");
    	
    	if(test){
    		return t;
    	}else{
    		return e;
    	}
    }
    
    /** 
     * Implementation of the statement: ifThenElse( condition, then , else )  
     */
    public static final boolean ifThenElse( boolean test, boolean t, boolean e) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "ifThenElse(boolean test = " + test + ", boolean thenTerm = " + t + ", boolean elseTerm = " + e + ")", "Method started");
    	
    	if(test){
    		return t;
    	}else{
    		return e;
    	}
    }
    
    /**
     * Implementation of the statement: IsSet(x)
     * @param currentEvent : EventWrapper to get value from
     * @param propertyName : Name of property to get from currentEvent
     * @return boolean
     * @throws OMCEIException
     */
    public static final boolean isSet(EventWrapper currentEvent, String propertyName ) throws OMCEIException {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "isSet(EventWrapper cbe = " + currentEvent + ", String propertyName = " + propertyName + ")", "Method started");
    	// A property counts as set only when reading it neither throws ValueNotSetException nor
    	// returns null; other exceptions from the read reach the caller.
    	Object value = null;
    	try {
    		value = currentEvent.getCbeProperty(propertyName);
    	} catch (ValueNotSetException ex) {
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "isSet(EventWrapper cbe = " + currentEvent + ", String propertyName = " + propertyName + ")", "Method ended - return value = false");
    		return false;
    	}
    	if(value == null){
    		
    		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "isSet(EventWrapper cbe = " + currentEvent + ", String propertyName = " + propertyName + ")", "Method ended - return value = false");
    		return false;

        }else{
        	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "isSet(EventWrapper cbe = " + currentEvent + ", String propertyName = " + propertyName + ")", "Method ended - return value = true");
    		return true;
        }
    }
    
    /** 
     * Implementation of the statement: Max(x1, x2) 
     * @param var1 : First value to compare.
     * @param var2 : Second value to compare.
     * @return maximum value or var 
     */
    public static final long max( long var1, long var2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(long var1 = " + var1 + ", long var2 = " + var2 + ")", "Method started");
    	
    	long result = Math.max(var1,var2);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(long var1 = " + var1 + ", long var2 = " + var2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    /** 
     * Implementation of the statement: Max(y1, y2) 
     * @param var1 : First value to compare.
     * @param var2 : Second value to compare.
     * @return maximum value or var 
     */
    public static final double max( double var1, double var2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(double var1 = " + var1 + ", double var2 = " + var2 + ")", "Method started");
    	
    	// If either argument is NaN the result is NaN; 0.0 counts as larger than -0.0.
    	double result = Math.max(var1,var2);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(double var1 = " + var1 + ", double var2 = " + var2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    /** 
     * Implementation of the statement: Max (y, x) 
     * @param var1 : First value to compare.
     * @param var2 : Second value to compare.
     * @return maximum value or var 
     */
    public static final double max( double var1, long var2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(double var1 = " + var1 + ", long var2 = " + var2 + ")", "Method started");
    	
    	// The long is widened to double, so values above 2^53 in magnitude may lose precision
    	// before the comparison.
    	double result = Math.max(var1,var2);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(double var1 = " + var1 + ", long var2 = " + var2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    /** 
     * Implementation of the statement: Max (x, y) 
     * @param var1 : First value to compare.
     * @param var2 : Second value to compare.
     * @return maximum value or var 
     */
    public static final double max( long var1, double var2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(long var1 = " + var1 + ", double var2 = " + var2 + ")", "Method started");
    	
    	// The long is widened to double before the comparison, as in max(double, long).
    	double result = Math.max(var1,var2);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "max(long var1 = " + var1 + ", double var2 = " + var2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    
    /** 
     * Implementation of the statement: Min(x1, x2) 
     * @param var1 : First value to compare.
     * @param var2 : Second value to compare.
     * @return minimum value
     */
    public static final long min( long var1, long var2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(long var1 = " + var1 + ", long var2 = " + var2 + ")", "Method started");
    	
    	long result = Math.min(var1,var2);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(long var1 = " + var1 + ", long var2 = " + var2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    /** 
     * Implementation of the statement: Min(y1, y2) 
     * @param a : First value to compare.
     * @param b : Second value to compare.
     * @return minimum value
     */
    public static final double min( double a, double b ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(double a = " + a + ", double b = " + b + ")", "Method started");
    	
    	// If either argument is NaN the result is NaN; -0.0 counts as smaller than 0.0.
    	double result = Math.min(a,b);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(double a = " + a + ", double b = " + b + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    /** 
     * Implementation of the statement: Min (y, x) 
     * @param a : First value to compare.
     * @param b : Second value to compare.
     * @return minimum value
     */
    public static final double min( double a, long b ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(double a = " + a + ", long b = " + b + ")", "Method started");
    	
    	// The long is widened to double, so values above 2^53 in magnitude may lose precision
    	// before the comparison.
    	double result = Math.min(a,b);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(double a = " + a + ", long b = " + b + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    /** 
     * Implementation of the statement: Min (x, y) 
     * @param a : First value to compare.
     * @param b : Second value to compare.
     * @return minimum value
     */
    public static final double min( long a, double b ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(long a = " + a + ", double b = " + b + ")", "Method started");
    	
    	double result = Math.min(a,b);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "min(long a = " + a + ", double b = " + b + ")", "Method ended - return value = " + result);
    	
    	return result;
    	
    }
    
    /** 
     * Implementation of the statement: TextToInt(x) 
     * @param var : text that can be converted to integer.
     * @return integer value of var 
     */
    public static final int textToInt( String var ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "textToInt(String text = " + var + ")", "Method started");
     	
    	// Decimal with an optional leading sign. Surrounding spaces, an empty string, a fraction
    	// such as "1.5" or a value beyond the int range throw NumberFormatException.
    	int result =  Integer.parseInt(var);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "textToInt(String text = " + var + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: ContainsText (x, y) 
     * @param text : text
     * @param subText : text or a regular expression to look for in text
     * @return true or false 
     */
    public static final boolean containsText( String text, String subText ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "containsText(String text = " + text + ", String subText = " + subText + ")", "Method started");
     	
    	
    	// subText is compiled as a regular expression, not taken literally: "a.c" is found in
    	// "xabcx", and an invalid pattern such as "(" throws PatternSyntaxException. find() looks
    	// for a match anywhere in text, not across the whole of it.
    	Pattern p = Pattern.compile(subText);
    	Matcher m = p.matcher(text); // get a matcher object
    	boolean result =  m.find();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "containsText(String text = " + text + ", String subText = " + subText + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: StartsWithText (x, y) 
     * @param text : text
     * @param subText : text to look for in text
     * @return true or false 
     */
    public static final boolean startsWithText( String text, String subText ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "startsWithText(String text = " + text + ", String subText = " + subText + ")", "Method started");
    	
    	// A plain, case-sensitive prefix test with no regex handling, unlike containsText. An
    	// empty subText always gives true.
    	boolean result =  text.startsWith(subText);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "startsWithText(String text = " + text + ", String subText = " + subText + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: ToUpper (x) 
     * @param text : text
     * @return upper case text. 
     */
    public static final String toUpper( String text ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "toUpper(String text = " + text + ")", "Method started");
    	String result =  text;
    	// toUpperCase uses the JVM default locale, so the result for some letters depends on the
    	// server's locale.
    	result = result.toUpperCase();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "toUpper(String text = " + text + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: ToLower (x) 
     * @param text : text
     * @return lower case text. 
     */
    public static final String toLower( String text ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "toLower(String text = " + text + ")", "Method started");
    	
    	String result =  text;
    	// toLowerCase uses the JVM default locale, as toUpper does.
    	result = result.toLowerCase();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "toLower(String text = " + text + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: Concat (x, y) 
     * @param s1 : first text
     * @param s2 : second text
     * @return s1 followed by s2. 
     */
    public static final String concat( String s1, String s2 ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "concat(String s1 = " + s1 + ", String s2 = " + s2 + ")", "Method started");
    	
    	// String concatenation turns a null operand into the text "null": ("a", null) gives
    	// "anull".
    	String result =  s1 + s2;
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "concat(String s1 = " + s1 + ", String s2 = " + s2 + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /** 
     * Implementation of the statement: CurrentTime()
     * @return the time of the current event expressed in milliseconds
     */
	public static final long currentTime(EventWrapper currentEvent) {
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentTime(EventWrapper currentEvent)", "Method started");
		
		// Milliseconds since midnight GMT of the event's creation time, with the millisecond field
		// dropped. For 1970-01-02T15:30:45.123Z (142245123 ms): 15*3600000 + 30*60000 + 45*1000 =
		// 55845000. The largest possible value, 86399000, fits in an int, so these int products
		// cannot overflow.
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		cal.setTimeInMillis(currentEvent.getCBECreationTime());
		
		long result = cal.get(Calendar.HOUR_OF_DAY) * MILLIS_IN_HOUR +
					  cal.get(Calendar.MINUTE) * MILLIS_IN_MINUTE +
					  cal.get(Calendar.SECOND) * MILLIS_IN_SECOND;
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentTime(EventWrapper currentEvent)", "Method ended - return value = " + result);
		
		return result;
	}
    
    /** 
     * Implementation of the statement: CurrentDate()
     * @return the current date expressed in milliseconds
     */
	public static final long currentDate(EventWrapper currentEvent) {
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentDate(EventWrapper currentEvent)", "Method started");
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		cal.setTimeInMillis(currentEvent.getCBECreationTime());
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MINUTE);
		// HOUR_OF_DAY and HOUR are both cleared so that no hour value, in either 24-hour or
		// 12-hour form, is left for the calendar to build the time of day from.
		cal.clear(Calendar.HOUR_OF_DAY);
		cal.clear(Calendar.HOUR);
		// Without this the milliseconds of the creation time would survive the truncation.
		cal.clear(Calendar.MILLISECOND);
		// a remaining AM_PM field would move afternoon events to noon
		cal.clear(Calendar.AM_PM);
		
		long result = cal.getTimeInMillis();
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentDate(EventWrapper currentEvent)", "Method ended - return value = " + result);
		
		return result;
	}
	
    /** 
     * Implementation of the statement: CurrentDateTime()
     * @return the current date and time expressed in milliseconds
     */
	public static final long currentDateTime(EventWrapper currentEvent) {
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentDateTime(EventWrapper currentEvent)", "Method started");
		
		long result = currentEvent.getCBECreationTime();
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "currentDateTime(EventWrapper currentEvent)", "Method ended - return value = " + result);
		
		
		return result;
	}

	
    /** 
     * Implementation of the statement: Duration(value,field)
     * @param value : amount for the given field
     * @param field : one of years, months, days, hours, minutes or seconds
     * @return the time in milliseconds of a cleared calendar with the given field set
     */
	public static final long duration(long value, String field) {

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "duration(long value = " + value + ", String field = " + field + ")", "Method started");
		
		long result = -1;
		
		// The calendar uses GMT, so the result does not depend on the server's time zone:
		// ("hours", 2) gives 7200000 and ("years", 1970) gives 0.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		calendar.clear();

		// Field names match ignoring case. Any other name sets nothing, so the result is the
		// cleared calendar's time, 1970-01-01T00:00 GMT. The long value is cast to
		// int, so values beyond the int range lose their high bits.
		if (field.equalsIgnoreCase("years")) {
			
			   calendar.set(Calendar.YEAR, (int) value);
			   
		} else if (field.equalsIgnoreCase("months")) {
			
			   // Calendar months are zero-based, hence the - 1: a value of 1 selects January and
			   // gives 0, and 2 gives 2678400000, the 31 days of January.
			   calendar.set(Calendar.MONTH, (int) value - 1);
			   
		} else if (field.equalsIgnoreCase("days")) {
			
			   // Days count from day 1 of January 1970, so a value of 1 gives 0 and 2 gives
			   // 86400000.
			   calendar.set(Calendar.DATE, (int) (value));
			   
		} else if (field.equalsIgnoreCase("hours")) {
			
		    calendar.set(Calendar.HOUR_OF_DAY, (int) value);
			   
		} else if (field.equalsIgnoreCase("minutes")) {
			
		    calendar.set(Calendar.MINUTE, (int) value);
			   
		} else if (field.equalsIgnoreCase("seconds")) {
			
		    calendar.set(Calendar.SECOND, (int) value);
		}

		result = calendar.getTimeInMillis();
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "duration(long value = " + value + ", String field = " + field + ")", "Method ended - return value = " + result);
		
		return result;
	}
	
	
    /** 
     * Implementation of the statement: IsValid(x)
     * @param cbe the event to read the property from
     * @param propertyName the name of the property
     * @return true if the property can be read from the event, false otherwise
     */
	public static final boolean IsValid(CommonBaseEvent cbe, String propertyName) {
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "IsValid(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")", "Method started");
		
	
		// Unlike isSet, a null value read from the event still counts as valid; only a
		// CEIAccessLayerException makes the result false.
		try {
			CBEUtil.getCbeProperty(cbe, propertyName);
		} catch (CEIAccessLayerException cale) {
			FFDCFilter.processException(cale, "com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions", "2");
        	if (logger.isLoggable(WsLevel.SEVERE)) {
        		logger.logp(WsLevel.SEVERE, "ScalarFunctions", "IsValid(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")",
					"Exception Occured", cale);
			}
			//OK, so cbe doesn't have a value set for that attribute
			FFDCFilter.processException(cale, "com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions.IsValid", "252");
        	if (logger.isLoggable(WsLevel.FINER))
        	    logger.logp(WsLevel.FINER, "ScalarFunctions",
        		    "IsValid(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")", "Method ended - return value = false");
		
			return false;
		}

		// only interested in the absence of exception, not in the returned value, if any
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "IsValid(CommonBaseEvent cbe = " + cbe + ", String propertyName = " + propertyName + ")", "Method ended - return value = true");
		
	
		return true;
	}
	
	/*
	 * This method will extract the time from an object passed. This object is compatible with the CBE definition
	 * of a time property. So it can be a String or a Date object
	 */
	public static final long getTime(Object time){
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getTime(Object time = " + time + ")", "Method started");
		long result = 0;
	    
		// Expects a CBE dateTime string of the form date T hh:mm:ss[.fraction][offset]. For
		// "2005-06-01T12:30:45.5+02:00" the result is 12*3600000 + 30*60000 + 45*1000 = 45045000.
		if (time instanceof String){
	    	
			// The text before the first 'T' is the date and is discarded. A string with no 'T'
			// throws NoSuchElementException at the second nextToken.
			StringTokenizer timeTokenizer = new StringTokenizer((String)time,"T");
	    	// extracting date and time
			timeTokenizer.nextToken();
	    	String oneValue = timeTokenizer.nextToken();
	    	// Text from a '+' or '-' onwards is dropped, so an offset is not applied and the time
	    	// is read as written.
	    	timeTokenizer = new StringTokenizer(oneValue, "+-");
	    	// trying to avoid time zone
	    	oneValue = timeTokenizer.nextToken();
	    	timeTokenizer = new StringTokenizer(oneValue, ":");
	    	
	    	// extracting hours
	    	result += (new Integer(timeTokenizer.nextToken())).intValue() * 
										ScalarFunctions.MILLIS_IN_HOUR;
	    	// extracting minutes
	    	result += (new Integer(timeTokenizer.nextToken())).intValue() * MILLIS_IN_MINUTE;
	    	// extracting seconds
	    	result += (new Integer(getSeconds(timeTokenizer.nextToken()))).intValue() * MILLIS_IN_SECOND;
	    	
	    	if (logger.isLoggable(WsLevel.FINER))
	    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
	    		    "getTime(Object time = " + time + ")", "Method ended - return value = " + result);
	    	
	    	return result;
	    }else if (!(time instanceof Date)){
	    	
			System.out.println("ScalarFunctions.getTime : uncompatible type received");
	    }
	    
    	
	    if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "getTime(Object time = " + time + ")", "Method ended - return value = " + result);
    	
	    return result;
	}
	
	/*
	 * method that receives seconds information from the format CBE Stadard and 'clean' the input String
	 * to extract only the seconds
	 */  
	private static String getSeconds(String decSeconds){
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getSeconds(String decimalSeconds = " + decSeconds + ")", "Method started");

		// Keeps the whole seconds before the first '.', truncating rather than rounding: "45.9"
		// gives "45", and "45" with no fraction is returned as it is.
		StringTokenizer decimalTokenizer = new StringTokenizer(decSeconds,".");
		String result = decimalTokenizer.nextToken();

		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getSeconds(String decimalSeconds = " + decSeconds + ")", "Method ended - return value = " + result);
		
		return result;
	}
	
	/*
	 * This method will extract the date from an object passed. This object is compatible with the CBE definition
	 * of a time property. So it can be a String or a Date object
	 */
	public static final long getDate(Object date){
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getDate(Object time = " + date + ")", "Method started");
		long result = 0;
	    
		if (date instanceof String){
	    	
			// Year, month and day are the first three tokens separated by '-' or 'T'; each must
			// parse as a decimal integer or NumberFormatException is thrown.
			StringTokenizer dateTokenizer = new StringTokenizer((String)date,"-T");
	    	
			// GMT calendar to avoid time zone problems
			Calendar cal = new GregorianCalendar();
			cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
			// A new GregorianCalendar starts at the current time; clearing it zeroes hour, minute,
			// second and millisecond, which would otherwise carry over into the result.
			cal.clear();
			
	    	// extracting year
			cal.set(Calendar.YEAR, (new Integer(dateTokenizer.nextToken())).intValue());
	    	// extracting month
			cal.set(Calendar.MONTH, (new Integer(dateTokenizer.nextToken())).intValue() - 1);
	    	// extracting date
			cal.set(Calendar.DATE,(new Integer(dateTokenizer.nextToken())).intValue());
	    	
			result = cal.getTimeInMillis();
			
	    	if (logger.isLoggable(WsLevel.FINER))
	    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
	    		    "getDate(Object time = " + date + ")", "Method ended - return value = " + result);
	    	
	    	return result;
	    }else if (date instanceof Date){
	    	
	    }
	    
	    if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "getDate(Object time = " + date + ")", "Method ended - return value = " + result);
    	
	    return result;
	}
	
	/*
	 * This method will extract the date and time from an object passed. This object is compatible with the CBE definition
	 * of a time property. So it can be a String or a Date object
	 */
	public static final long getDateTime(Object dateTime){
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getDateTime(Object time = " + dateTime + ")", "Method started");
	    
		// Only String input is converted; anything else returns 0.
		if(dateTime instanceof String){
			// capturing date (year, month and day)
			long result = getDate(dateTime);

			// add time of day (hour, minute, second)
			result += getTime(dateTime);
			
			if (logger.isLoggable(WsLevel.FINER))
			    logger.logp(WsLevel.FINER, "ScalarFunctions",
				    "getDateTime(Object time = " + dateTime + ")", "Method ended - return value = " + result);
		
			return result;
		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getDateTime(Object time = " + dateTime + ")", "Method ended - return value = " + 0);
		
		return 0;
	}
	
	
	public static final long getDuration(Object time){
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions", "getDuration(Object time = " + time + ")", "Method started");

  	    
	    // Reads hh:mm:ss after the 'T' and before any '+' or '-', as getTime does, but builds the value
	    // through a cleared GMT calendar instead of by multiplication.
	    if(time instanceof String){
	    	
	    	StringTokenizer timeTokenizer = new StringTokenizer((String)time,"T");
	    	// extracting date and time
	    	timeTokenizer.nextToken();
	    	String oneValue = timeTokenizer.nextToken();
	    	timeTokenizer = new StringTokenizer(oneValue, "+-");
	    	// trying to avoid time zone
	    	oneValue = timeTokenizer.nextToken();
	    	timeTokenizer = new StringTokenizer(oneValue, ":");
	    	// extracting hours, minutes and seconds
	    	
	    	Calendar cal = new GregorianCalendar();
	    	cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	    	cal.clear();
	    	cal.set(1970, 0, 1, (new Integer(timeTokenizer.nextToken())).intValue(), (new Integer(timeTokenizer.nextToken())).intValue(), (new Integer(getSeconds(timeTokenizer.nextToken()))).intValue() );

	    	long result = cal.getTimeInMillis();
	    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "getDuration(Object time = " + time + ")", "Method ended - return value = " + result);
	    	return result;
	    	
	    }else if (!(time instanceof Date)){
	    	
	    	System.out.println("ScalarFunctions.getDuration : uncompatible type received");
            
	    }
    	
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "getDuration(Object time = " + time + ")", "Method ended - return value = " + 0);
		}
		
		return 0;
	}
	
	/*
	 * This method will extract the boolean from an object passed. This object is compatible with the CBE definition
	 * of a boolean property. So it can be a String object
	 */
	public static final boolean getBoolean(Object bool){
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getBoolean(Object bool = " + bool + ")", "Method started");
		Boolean value = null;
	    
		if (bool instanceof String){
	    	
			// new Boolean(String) is true only for "true" in any case; "yes", "1" and "" all give
			// false.
			value = new Boolean((String)bool);
						
	    }
		boolean result = value;
	    
	    if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "getBoolean(Object bool = " + bool + ")", "Method ended - return value = " + result);
    	
	    return result;
	}
	
	/*
	 * This method will extract the byte from the String passed.
	 */
	public static final byte getByte(String inByte){
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getByte(String inByte = " + inByte + ")", "Method started");

		Byte value = null;
	    
		if (inByte instanceof String){
	    	
			// Decimal parse with an optional sign in the range -128 to 127; anything else throws
			// NumberFormatException.
			value = new Byte(inByte);
						
	    }
		byte result = value;
	    
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "getByte(String inByte = " + inByte + ")", "Method ended - return value = " + result);
	    return result;
	}
	
	/*
	 * This method will extract the short from the String passed.
	 */
	public static final short getShort(String shortNumber){
		
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "getShort(String shortNumber = " + shortNumber + ")", "Method started");
		Short value = null;
	    
		if (shortNumber instanceof String){
	    	
			// Decimal parse with an optional sign in the range -32768 to 32767; anything else
			// throws NumberFormatException.
			value = new Short(shortNumber);
						
	    }
		short result = value;
	    
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "getShort(String shortNumber = " + shortNumber + ")", "Method ended - return value = " + result);
		}
	    return result;
	}
	
	
	// appends an item to a comma separated list; without duplicates an item already in the list is not added again
    public static final String addToList( String list, String added, boolean duplicates  ) {
    	
    	String result = list;
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "addToList(String list = " + list + ", String addedItem = " + added +", boolean duplicate = " + duplicates + ")", "Method started");
     	

    	// With duplicates the item is always appended. A null and an empty list both yield the
    	// item alone, so no leading separator appears: ("", "x") gives "x", ("a,b", "x") gives
    	// "a,b,x".
    	if (duplicates) {
    		if (list != null) {
    			if (!list.equals("")) {
    				result = list + SEPERATOR + added;
    			} else {
				result = added;
			}
    		} else {
			result = added;
		}
		} else if (!verifyElementInList(list, added)) {
			if (list != null) {
				if (!list.equals("")) {
					result = list + SEPERATOR + added;
				} else {
					result = added;
				}
			}else{
				result = added;
			}   	
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "addToList(String list = " + result + ", String addedItem = " + added +", boolean duplicate = " + duplicates + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Verify if given a list of comma separeted value, there is a String 
     * that is contained within the list of comya separated value.
     * 
     * @param comaSeparatedList
     * @param value
     * @return true if value is one of the elements of the list
     */
	private static boolean verifyElementInList(String comaSeparatedList, String value) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "verifyElementInList(String list = " + comaSeparatedList + ", String element = " + value + ")", "Method started");
		boolean result = false;
		// A null or empty list contains nothing, and no tokenizer is created.
		if (comaSeparatedList != null && !comaSeparatedList.equals("")){
			StringTokenizer st = new StringTokenizer(comaSeparatedList,SEPERATOR);
			while (st.hasMoreTokens()) {
				String nextToken = st.nextToken();
				// Exact, case-sensitive comparison. Entries are not trimmed, so in "a, b" the
				// second entry is " b" and "b" is not found. Empty entries, as in "a,,b", are
				// skipped by the tokenizer.
				if(value.equals(nextToken)){
					result = true;
					break;
				}									
			}
			
	    	if (logger.isLoggable(WsLevel.FINER))
	    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
	    		    "verifyElementInList(String list = " + comaSeparatedList + ", String element = " + value + ")", "Method ended - return value = " + result);
		} else {
	    	if (logger.isLoggable(WsLevel.FINER))
	    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
	    		    "verifyElementInList(String list = " + comaSeparatedList + ", String element = " + value + ")", "Method ended - return value = " + result);
	    	
		}
		return result;
	    	
	}
	
	/*
	 * Removes the first occurrence of an item from a comma separated list,
	 * or all occurrences if requested
	 */
    public static final String removeFromList( String list, String removed, boolean occurrence  ) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "removeFromList(String list = " + list + ", String removedItem = " + removed +", boolean allOccurences = " + occurrence + ")", "Method started");
    	// The rebuilt list always ends with a separator when it is not empty. For "a,b,a,c" and
    	// "a": occurrence false gives "b,a,c,", occurrence true gives "b,c,", and an absent item
    	// gives "a,b,a,c,". StringTokenizer skips the empty entry the trailing separator leaves,
    	// so later reads of the list see the same items.
    	boolean found = false;
    	String result;
    	String oneToken = null;
    	String otherValue = null;
    	String valueToken = null;
    	// A null or empty list, or an empty item, returns the empty string.
    	if (list != null && !list.equals("") && !removed.equals("")) {
			StringTokenizer stList = new StringTokenizer(list, SEPERATOR);
			result = "";
			while (stList.hasMoreTokens()) {
				oneToken = stList.nextToken();
				// Matching is exact and case-sensitive. Tokens before the first match are copied,
				// each followed by a separator.
				if (oneToken.equals(removed)) {
					found = true;  
					break;
				} else {
					result += oneToken + SEPERATOR;
				}
			}
			// Only the tokens after the first match still need filtering; the earlier ones were
			// already compared and copied.
			if (found && occurrence){
			    // in case we have to remove all occurence we have to verify that
				// every element fetched
				while(stList.hasMoreTokens()){
				    otherValue = stList.nextToken();
				    if (otherValue.equals(removed)){
				        // Not doing anything we do not want this one
				    } else {
				        result += otherValue + SEPERATOR;				        
				    }
				}
			} else {
				// Reached when the item was not found, in which case the tokenizer is already
				// exhausted, or when only the first occurrence is removed; the remaining tokens
				// are copied unchanged.
				while(stList.hasMoreTokens()){
					valueToken = stList.nextToken();
					result += valueToken  + SEPERATOR;
				}				
			}
	    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "ScalarFunctions", "removeFromList(String list = " + list + ", String removedItem = " + removed + ", boolean allOccurences = " + occurrence + ")", "Method ended - return value = " + result);
			return result;
		} else {
		    return "";
		}
    }

    	
    /**
     * Converts text to an int.
     * 
     * @param text
     */
    public static final int textToInteger(String text) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "textToInteger(String text = " + text + ")", "Method started");
    	
    	// Parses as Integer.parseInt does; the boxed result is unboxed into the int.
    	int result = new Integer(text);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "textToInteger(String text = " + text + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Converts a number to a duration.
     * 
     * @param number
     */
    
    public static final long numberToDuration(double number) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "numberToDuration(double number = " + number + ")", "Method started");
    	
    	// The cast truncates toward zero: 1500.9 gives 1500 and -1.5 gives -1; NaN gives 0.
    	long result = (long) number;
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "numberToDuration(double number = " + number + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Converts a number to a string.
     * 
     * @param number
     */
    
    public static final String numberToString(double number) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "numberToString(double number = " + number + ")", "Method started");
    	
    	// Always formatted as a double: 3 gives "3.0" and 10000000 gives "1.0E7".
    	String result = String.valueOf(number);
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "numberToString(double number = " + number + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Converts a date to a 'zero time' dateTime.
     * 
     * @param date
     */
    public static final long dateToDateTime(long date) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateToDateTime(long date = " + date + ")", "Method started");
    	
    	// A date is already an epoch millisecond value, so it is returned as it is.
    	long result = date;
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateToDateTime(long date = " + date + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Removes the time from a dateTime and converts it to a date.
     * 
     * @param dateTime
     */
    public static final long dateTimeToDate(long dateTime) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateTimeToDate(long date = " + dateTime + ")", "Method started");
    	
    	// zap time from dateTime.
    	Calendar cal = Calendar.getInstance();		
		// Fields are read in GMT so the day boundary is midnight GMT whatever the server's zone.
		// For 142245123 (1970-01-02T15:30:45.123Z) the result is 86400000.
		cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		cal.setTimeInMillis(dateTime);
		Calendar cal2 = Calendar.getInstance();		
		cal2.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		cal2.set(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH),0,0,0);
		// set(year, month, day, 0, 0, 0) leaves the millisecond field that getInstance took from
		// the current clock; without this line the result would carry an arbitrary 0 to 999 ms.
		cal2.set(Calendar.MILLISECOND,0);
    	
		long result = cal2.getTimeInMillis();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateTimeToDate(long date = " + dateTime + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Removes the date from a dateTime and converts the remainder to a time.
     * 
     * @param dateTime
     */
    
public static final long dateTimeToTime(long dateTime) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateTimeToTime(long date = " + dateTime + ")", "Method started");
    	
    	// keep only the time of day
    	Calendar cal = Calendar.getInstance();		
		// The same computation as currentTime: 142245123 gives 55845000, with milliseconds
		// dropped.
		cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		cal.setTimeInMillis(dateTime);

		long result = cal.get(Calendar.HOUR_OF_DAY) * MILLIS_IN_HOUR +
					  cal.get(Calendar.MINUTE) * MILLIS_IN_MINUTE +
					  cal.get(Calendar.SECOND) * MILLIS_IN_SECOND;
    	
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "dateTimeToTime(long date = " + dateTime + ")", "Method ended - return value = " + result);
    	
    	return result;
    }

    /**
     * Converts a String to a number.  This is used
     * when an attribute of type String is passed to a Numeric attribute.
     * @param string
     */
    public static final double stringToNumber(String string) {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToNumber(String string = " + string + ")", "Method started");
    	
    	// parseDouble accepts surrounding whitespace, "NaN", "Infinity" and exponents such as
    	// "1e3"; other text throws NumberFormatException and null throws NullPointerException.
    	double result =  Double.parseDouble(string); 
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToNumber(String string = " + string + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    /**
     * Converts a String or a numeric wrapper object to a double.
     * @param any
     */
    public static final double anyToNumber(Object any) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToNumber(Object any = " + any + ")", "Method started");
    	
    	double result;
    	
    	// Null, and any type not listed here such as BigDecimal, throw OMRuntimeException, since
    	// instanceof is false for null.
    	if(any instanceof String){
    		result = Double.parseDouble((String)any);
        	
    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}
    		
    		return result;
    	} else if(any instanceof Double){
    		result = (Double)any;
        	
    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}
    		
    		return result;
    	} else if(any instanceof Integer){
    		result = ((Integer)any).doubleValue();
        	
    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}
    		
    		return result;
    	} else if(any instanceof Byte) { 
    		result = ((Byte)any).doubleValue();

        	if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}

    		return result;
    	} else if(any instanceof Short) {
    		result = ((Short)any).doubleValue();

    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}

    		return result;
    	} else if(any instanceof Long){
    		// Long values above 2^53 in magnitude may lose precision as a double.
    		result = ((Long)any).doubleValue();

    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}

    		return result;
    	} else if(any instanceof Float){
    		result = ((Float)any).doubleValue();

    		if (logger.isLoggable(WsLevel.FINER)) {
    		    logger.logp(WsLevel.FINER, "ScalarFunctions",
    			    "anyToNumber(Object any = " + any + ")", "Method ended - return value = " + result);
    		}

    		return result;
    	} else {
    		throw new OMRuntimeException("The given type to anyToNumber is not supported");
    	}
    }
    
    
    /**
     * Primitive doubles resolve to this overload at compile time and are returned without boxing.
     */
    public static final double anyToNumber(double any) throws OMRuntimeException {
    	return any;
    }
    
    /**
     * Converts a value of type Any to a time value.
     * @param any
     * @param format
     */
    public static final long anyToTime(Object any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToTime(Object any = " + any + ", String format = " + format + ")", "Method started");
    	
    	// A Long is written out in decimal and then parsed with the format like any other text.
    	long result = stringToTime(convertToString(any) , format);
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + result);
		}
		return result;
    }
    /**
     * A numeric argument is taken to hold a time value already and is returned as it is.
     */
    public static final long anyToTime(long any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return any;
    }
    /**
     * A double is truncated toward zero, so 1500.9 gives 1500.
     */
    public static final long anyToTime(double any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return (long)any;
    }
    
    
    /**
     * Converts a value of type Any to a date value.
     * @param any
     * @param format
     */
    public static final long anyToDate(Object any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToDate(Object any = " + any + ", String format = " + format + ")", "Method started");
    	long result = stringToDate(convertToString(any) , format);
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToDate(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + result);
		}
		return result;
    }
    /**
     * Numeric arguments pass through as in anyToTime.
     */
    public static final long anyToDate(long any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDate(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return any;
    }
    public static final long anyToDate(double any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDate(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return (long)any;
    }
    
    /**
     * Converts a value of type Any to a datetime value.
     * @param any
     * @param format
     */
    public static final long anyToDateTime(Object any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToDateTime(Object any = " + any + ", String format = " + format + ")", "Method started");
    	
    	long result = stringToDateTime(convertToString(any) , format);
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToDateTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + result);
		}
		return result;
    }
    public static final long anyToDateTime(long any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDateTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return any;
    }
    public static final long anyToDateTime(double any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDateTime(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return (long)any;
    }
    
    
    /**
     * Converts a value of type Any to a duration value.
     * @param any
     * @param format
     */
    public static final long anyToDuration(Object any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToDuration(Object any = " + any + ", String format = " + format + ")", "Method started");
    	
    	long result = stringToDuration(convertToString(any) , format);
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToDuration(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + result);
		}
		return result;
    }
    public static final long anyToDuration(long any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDuration(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return any;
    }
    public static final long anyToDuration(double any, String format) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
			    "anyToDuration(Object any = " + any + ", String format = " + format + ")", "Method ended - return value = " + any);
	
    	return (long)any;
    }
    
    /**
     * Converts a value of type Any to a boolean value.
     * @param any
     */
    public static final boolean anyToBoolean(boolean any) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToBoolean(Object any = " + any + ")", "Method ended - return value = " + any);
    	
    	return any;
    }
    public static final boolean anyToBoolean(Object any) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToBoolean(Object any = " + any + ")", "Method started");
    	boolean result = false;
    	
    	// A String gives true only for "true" in any case; null or any other type throws
    	// OMRuntimeException.
    	if(any instanceof String){
    		result = Boolean.valueOf((String)any);
    	}else if(any instanceof Boolean){
    		result = (Boolean)any;
    	}else{
    		throw new OMRuntimeException("The given value for anyToBoolean is not supported for conversion");
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER)){
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToBoolean(Object any = " + any + ")", "Method ended - return value = " + result);
		}
		return result;
    }
    
    /**
     * Converts a value of type Any to a string value.
     * @param any
     */
    public static final String anyToString(Object any) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "anyToString(Object any = " + any + ")", "Method started");
    	
    	String result = new String();
    	
    	// Only a String is accepted; numbers and null throw OMRuntimeException rather than being
    	// formatted.
    	if(any instanceof String){
    		result = (String)any;
    	}else{
    		throw new OMRuntimeException("unsupported type recieved by anyToString()");
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, "ScalarFunctions", "anyToString(Object any = " + any + ")", "Method ended - return value = " + result);
		}
		return result;
    	
    }
    
    /**
     * Converts a value of type String to a date value.
     * @param string
     * @param format
     */
    public static final long stringToDate(String string, String format) 
	    throws ExpressionEvaluationException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDate(String string = " + string + ", String format = " + format + ")", "Method started");
    	
    	// A new SimpleDateFormat is made per call because instances are not safe to share between
    	// threads. An invalid pattern throws IllegalArgumentException here, before any parsing.
    	// Parsing is lenient by default, so "2005-13-01" with "yyyy-MM-dd" rolls over to January
    	// 2006, and text after the matched part is ignored.
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
	    // Fields the format does not supply default to 1970-01-01 00:00 GMT, so a date-only format
	    // yields midnight GMT of that date.
	    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	    Date date = null;
	    try {
	    	date = simpleDateFormat.parse(string);
	    } catch (ParseException e) {
	    	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions", "3");
          	if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "ScalarFunctions", "stringToDate(String string = " + string + ", String format = " + format + ")", 
				        "Exception Occured", e);
			}
            throw new ExpressionEvaluationException(
        	    "ScalarFunctions: stringToDate(String string, String format): An error occured during expression " +
        	    "evaluation: the format of the date doesn't match " +
        	    "the input date." +
        	    "Format = " + format +
        	    ", date = " + string);
    	}
	    Calendar cal = Calendar.getInstance();
	    cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	    cal.setTimeInMillis(date.getTime());
	    long result = cal.getTimeInMillis();
	    
	    if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDate(String string = " + string + ", String format = " + format + ")", "Method ended - return value = " + result);
    	
	    return result;
    }
    
    /**
     * Converts a value of type String to a time value.
     * @param string
     * @param format
     */
    public static final long stringToTime(String string, String format) 
        throws ExpressionEvaluationException {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToTime(String string = " + string + ", String format = " + format + ")", "Method started");
    	
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    	simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
		Date date = null;
        try {
            date = simpleDateFormat.parse(string);
        } catch (ParseException e) {
        	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions", "4");
          	if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "ScalarFunctions", "stringToTime(String string = " + string + ", String format = " + format + ")", "Exception Occured", e);
			}
            throw new ExpressionEvaluationException(
            	"ScalarFunctions: stringToTime(String string, String format): An error occured during expression " +
            	"evaluation: the format of the time doesn't match " +
            	"the input time." +
            	"Format = " + format +
            	", time = " + string);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
        cal.setTimeInMillis(date.getTime());
        // Only the time of day is kept; any date in the input is discarded and milliseconds are
        // dropped. "14:05:30" with "HH:mm:ss" gives 14*3600000 + 5*60000 + 30*1000 = 50730000.
        long result = cal.get(Calendar.HOUR_OF_DAY) * MILLIS_IN_HOUR +
				cal.get(Calendar.MINUTE) * MILLIS_IN_MINUTE +
				cal.get(Calendar.SECOND) * MILLIS_IN_SECOND;
        if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToTime(String string = " + string + ", String format = " + format + ")", "Method ended - return value = " + result);
    	
        return result;
    }
    
    /**
     * Converts a value of type String to a datetime value.
     * @param string
     * @param format
     */
    public static final long stringToDateTime(String string, String format) 
        throws ExpressionEvaluationException {
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDateTime(String string = " + string + ", String format = " + format + ")", "Method started");
    	
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    	simpleDateFormat.setTimeZone(TimeZone.getTimeZone(DEFAULT_TIME_ZONE));
	    Date date = null;
	    try {
	    	date = simpleDateFormat.parse(string);
	    } catch (ParseException e) {
	    	FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions", "5");
          	if (logger.isLoggable(WsLevel.SEVERE)) {
				logger.logp(WsLevel.SEVERE, "ScalarFunctions", "stringToDateTime(String string = " + string + ", String format = " + format + ")", 
				        "Exception Occured", e);
			}
            throw new ExpressionEvaluationException(
        	    "ScalarFunctions: stringToDateTime(String string, String format): An error occured during expression " +
        	    "evaluation: the format of the date time doesn't match " +
        	    "the input date time." +
        	    "Format = " + format +
        	    ", time = " + string);
    	}
	    // Full epoch milliseconds; the text is read as GMT unless the format has a zone field that
	    // the input fills.
	    long result = date.getTime();
	    
	    if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDateTime(String string = " + string + ", String format = " + format + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    
    /**
     * Converts a value of type String to a Duration value.
     * @param string
     * @param format
     */
    public static final long stringToDuration(String string, String format) {
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDuration(String string = " + string + ", String format = " + format + ")", "Method started");
    	
    	// Parsing of the text is handed to Duration.
    	long result = new Duration(string).getAsLong();
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "stringToDuration(String string = " + string + ", String format = " + format + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
    
    private static final String convertToString(Object any) throws OMRuntimeException{
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "convertToString(Object any = " + any + ")", "Method started");
    	
    	String result = null;

    	// Only String and Long are converted; Integer, Double and null throw OMRuntimeException.
    	if (any instanceof String) {
    	    result = (String) any;
    	} else if (any instanceof Long) {
    	    result = String.valueOf(((Long) any).longValue());
    	} else {
    	    throw new OMRuntimeException("Conversion is not supported");
    	}
    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, "ScalarFunctions",
    		    "convertToString(Object any = " + any + ")", "Method ended - return value = " + result);
    	
    	return result;
    }
}
