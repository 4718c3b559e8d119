package com.ibm.wbimonitor.ute;

import com.ibm.wbimonitor.ute.pagecode.UTE;
import com.ibm.wbimonitor.ute.services.Value;
import com.ibm.wbimonitor.ute.services.types.BooleanType;
import com.ibm.wbimonitor.ute.services.types.ByteType;
import com.ibm.wbimonitor.ute.services.types.DateTimeType;
import com.ibm.wbimonitor.ute.services.types.DateType;
import com.ibm.wbimonitor.ute.services.types.DoubleType;
import com.ibm.wbimonitor.ute.services.types.DurationType;
import com.ibm.wbimonitor.ute.services.types.FloatType;
import com.ibm.wbimonitor.ute.services.types.IntegerType;
import com.ibm.wbimonitor.ute.services.types.LongType;
import com.ibm.wbimonitor.ute.services.types.ShortType;
import com.ibm.wbimonitor.ute.services.types.StringType;
import com.ibm.wbimonitor.ute.services.types.TimeType;
import com.ibm.wbimonitor.ute.services.types.TimestampType;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;

/**
 * A utility class for UTE. Currently the utility classes support formatting a value into a presentation string
 */
public class Util {
	
	public static final String COPYRIGHT = 	"(C) Copyright IBM Corporation 2005, 2006.";
	private static Logger logger = Logger.getLogger(Util.class.getName());
	/**
	 * Used as the source class name in every trace record instead of the real class name, so trace
	 * filters must match this string.
	 */
	private static String clazz = "uteWebUiUtil";
	/**
	 * Get string from the application's message bundle
	 * @param context the faces context
	 * @param key the bundle key
	 * @param defaultMsg value returned if the bundle cannot be accessed
	 * @return the bundle string, or defaultMsg
	 */
    public static String getStringFromAppBundle (FacesContext context, String key, String defaultMsg) {
   	 String methodName =  "getStringFromAppBundle";
        //  Trace the "in" method
        if(logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, clazz, methodName, "Method Started");
        
        // Starts as the fallback so every failure path returns defaultMsg without further
        // assignment.
        String value = defaultMsg;
        
   	 try {
			 
			 // A null context or view root throws here and is handled by the catch, so callers get
			 // defaultMsg rather than an exception.
			 Locale l = context.getViewRoot().getLocale();
			if (logger.isLoggable(Level.FINER))
		 		logger.logp(Level.FINER, clazz, methodName, "locale is " + l.toString()) ;
			 
			// The context class loader is passed so the bundle is looked up through the class
			// loader of the running thread, not the one that loaded Util.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			ResourceBundle bundle = ResourceBundle.getBundle (context.getApplication().getMessageBundle(), l, loader);
			
			value = bundle.getString(key);
			
			if (logger.isLoggable(Level.FINER))
		 		logger.logp(Level.FINER, clazz, methodName, "result from bundle is  " + value);
			
		} catch (Exception e) {
			// Any failure above lands here: no view root, no message bundle configured, or no such
			// key. Because the assignment to value only happens after getString returns, value
			// still holds defaultMsg here.
			if (logger.isLoggable(Level.FINER))
		 		logger.logp(Level.FINER, clazz, methodName, "could not access bundle, use default value " + value );
			
			
		}

    if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, clazz, methodName,  "Method ended");

   	return value;
   }
	/**
	 * Given a faces context get the locale of the view 
	 * @param context the faces context
	 * @return the view locale, or English if it cannot be determined
	 */
    public static Locale getLocale (FacesContext context) {
   	 String methodName =  "getLocale";
        //  Trace the "in" method
        if(logger.isLoggable(Level.FINER))
           logger.logp(Level.FINER, clazz, methodName, "Method Started");
        
        // English is returned whenever reading the view root fails, for example with a null
        // context or view root.
        Locale l = Locale.ENGLISH;
        
   	 try {
   		
			 l = context.getViewRoot().getLocale();
			 if (logger.isLoggable(Level.FINER))
			 		logger.logp(Level.FINER, clazz, methodName, "locale is " + l.toString()) ;
			 

    } catch (Exception e) {
    	// Got our default locale
    }

    return l;
  }
    /**
     * Formats the value and returns it as a string
     * @param value the value to format
     * @return the formatted value, "--" for null and "----" on error
     */
	 public static String getValueAsString ( Value value ) {
			
	    String methodName =  "getValueAsString";
	  	// "--" marks a null Value, which is different from "" (a zero date, time or duration, or a
	  	// null string) and "----" (a conversion error).
	  	String result = "--";
	
	  	// get our number formatter
	    NumberFormat defaultFormatter = UTE.fFormatter.getNumberFormatter();

	  	// Every conversion below runs inside this try, so a parse error, a failed cast or a null
	  	// payload yields "----" instead of an exception. Because the number formatter is fetched
	  	// above the try, a failure there still reaches the caller.
	  	try
	  	{
	     
	  	//Check our attribute for null
	  	if (value == null)
	  		result = "--"; 
	  	
	  	//Boolean formatted output not needed
	  	else if (value.getType() instanceof BooleanType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = BOOLEAN");
	  		// no fancy formatting necessary
	  		result = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + result);
	  	}
	  	// byte formatting
	  	else if (value.getType() instanceof ByteType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = BYTE");
	  		// byte will be stored in the internal type as a string
	  		String byteS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + byteS);
	  	
	  		// now convert into a byte to pass to the formatter
	  		Byte buggy = new Byte(defaultFormatter.parse(byteS).byteValue());
	  		// now pass it to the formatter
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  BYTE off to the formatter");
	  		result = UTE.fFormatter.formatValue(buggy, 3);
	 
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  BYTE Formatted result = " + result);
	  	}
	  	// date formatting
	  	else if (value.getType() instanceof DateTimeType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = DATETIME");
	  		// date will be stored in the internal type as a string
	  		String dateS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + dateS);
	  		
	  		// Long.parseLong accepts only a plain integer, so text such as "12.5" or "1,000" ends
	  		// up as "----". Zero means no value and is shown as an empty string.
	  		long datel = Long.parseLong(dateS);
	  		if (datel == 0)
	  			result = "";
	  		else {
	  			// now pass it to the formatter
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DATETIME off to the formatter");
	  			result = UTE.fFormatter.formatDateTime(datel);
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DATETIME Formatted result = " + result);
	  		}
	  	}
	  	//date formatting
	  	else if (value.getType() instanceof DateType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = DATE");
	  		// date will be stored in the internal type as a string
	  		String dateS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + dateS);
	  		
	  		// Zero means no date and is shown as ""; any nonzero value is treated as a long for
	  		// the formatter, e.g. "0" gives "" and "abc" gives "----".
	  		long datel = Long.parseLong(dateS);
	  		if (datel == 0)
	  			result = "";
	  		else {
	  			// now pass it to the formatter
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DATE off to the formatter");
	  			result = UTE.fFormatter.formatDate(datel);
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DATE Formatted result = " + result);
	  		}
	  	}
	  	// double formatting
	  	else if (value.getType() instanceof DoubleType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = DOUBLE");
	  	
	  		// double will be stored in the internal type as a string
	  		String doubleS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + doubleS);
	  		// now convert into an double to pass to the formatter
	  		Double buggy = new Double (defaultFormatter.parse(doubleS).doubleValue());
	  	
	  		// now pass it to the formatter
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  DOUBLE off to the formatter");
	  		result = UTE.fFormatter.formatValue(buggy, 8);
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  DOUBLE Formatted result = " + result);
	  	}
	  	// duration formatting
	  	else if (value.getType() instanceof DurationType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = DURATION");
	  		// duration will be stored in the internal type as a string
	  		String durS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + durS);
	  		
	  		// now convert into a long to pass to the formatter
	  		//
	  		// first see if result is 0.  If so, don't format it.  Just set to ""
	  		long durL = Long.parseLong(durS);
	  		// A zero duration is left blank rather than formatted.
	  		if (durL == 0)
	  			result = "";
	  		else {
	  			// now pass it to the formatter
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DURATION off to the formatter");
	  			result = UTE.fFormatter.formatDuration(durL);
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  DURATION Formatted result = " + result);
	  		} // end else
	  	}
	  	// float formatting
	  	else if (value.getType() instanceof FloatType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = FLOAT");
	  		// float will be stored in the internal type as a string
	  		String floatS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + floatS);
	  		// now convert into a float to pass to the formatter
	  		Float buggy = new Float (defaultFormatter.parse(floatS).floatValue());
	  	
	  		// now pass it to the formatter
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  FLOAT off to the formatter");
	  		result = UTE.fFormatter.formatValue(buggy, 7);
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  FLOAT Formatted result = " + result);
	  	}
	  	// integer formatting
	  	else if (value.getType() instanceof IntegerType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = INTEGER");
	  		// integer will be stored in the internal type as a string
	  		String intS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  INTEGER Pre-format result =  " + intS);
	  		
	  		// now convert into an integer to pass to the formatter
	  		Integer buggy = new Integer (defaultFormatter.parse(intS).intValue());
	  		
	  	
	  		// now pass it to the formatter
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "    INTEGER off to the formatter");
	  		result = UTE.fFormatter.formatValue(buggy, 5);
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  INTEGER Post-format result = " + result);
	  	}
	  	// long 
	  	else if (value.getType() instanceof LongType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = LONG");
	  		// long will be stored in the internal type as a string
	  		String intS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + intS);
	  		// Long values are returned exactly as stored, with no locale formatting.
	  		result = intS;
	  	}
	  	// short formatting
	  	else if (value.getType() instanceof ShortType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = SHORT");
	  		// short will be stored in the internal type as a string
	  		String shortS = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + shortS);
	  		
	  		// now convert into an short to pass to the formatter
	  		Short buggy = new Short (defaultFormatter.parse(shortS).shortValue());
	  	
	  		// now pass it to the formatter
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  SHORT off to the formatter");
	  		result = UTE.fFormatter.formatValue(buggy, 4);
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  SHORT Formatted result = " + result);
	  	}
	  	else if (value.getType() instanceof StringType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = STRING");
	  		// strings need no formatting
	  		result = (String)value.getValue();
	  		// Set result to an empty string if we got a null
	  		if (result == null) { 
	  			result = "";
	  			if (logger.isLoggable(Level.FINER))
	  				logger.logp(Level.FINER, clazz, methodName, "  result = " + result);
	  		}
	  	}
	  	else if (value.getType() instanceof TimeType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = TIME");
	  		
		  		// time will be stored in the internal type as a string
		  		String dateS = (String) value.getValue();
		  		
		  		long datel = Long.parseLong(dateS);
		  		if (datel == 0) {
		  			result = "";
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  result = " + result);
		  			
		  		}
		  		else {
		  			// now pass it to the formatter
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  TIME Formatted Off to the formatter");
		  			result = UTE.fFormatter.formatTime(datel);
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  TIME Formatted result = " + result);
		  		}
	  		
	  	}
	  	else if (value.getType() instanceof TimestampType) 
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = TIMESTAMP");
	  		
		  		// timestamp will be stored in the internal type as a string
		  		String dateS = value.getValue().toString();
		  		if (logger.isLoggable(Level.FINER))
		  			logger.logp(Level.FINER, clazz, methodName, "  result = " + dateS);
		  		
		  		// As with the other time types, zero is shown as "" and only nonzero values are
		  		// formatted.
		  		long datel = Long.parseLong(dateS);
		  		if (datel == 0) {
		  			result = "";
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  result = " + result);
		  			
		  		}
		  		else {
		  			// now pass it to the formatter
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  TIMESTAMP Formatted Off to the formatter");
		  			result = UTE.fFormatter.formatDateTime(datel);
		  			if (logger.isLoggable(Level.FINER))
		  				logger.logp(Level.FINER, clazz, methodName, "  TIMESTAMP Formatted result = " + result);
		  		}
	  		
	  	}	  	else {
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type = UNHANDLED");
	  		// Types not listed above fall back to the payload's own toString. A null payload
	  		// throws and gives "----".
	  		result = value.getValue().toString();
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "  result = " + result);
	  		
	  	}
	
	  	}
	  	catch (Exception e)
	  	{
	  		if (logger.isLoggable(Level.FINER))
	  			logger.logp(Level.FINER, clazz, methodName, "type Exception ");
	  		result = "----";
	  	}
	  	
	  	return result;
	  }
	 
	 /**
	  * Joins hours, minutes and seconds as "hh:mm:ss" and pads only values that print as one
	  * character, e.g. (5, 7, 9) gives "05:07:09" and (123, 0, 0) gives "123:00:00". A negative
	  * single digit such as -5 prints as two characters and is not padded.
	  */
	 private static String formatTime(int hours, int minutes, int seconds)
	 {
		 String result = "";
		 
		 String hString = Integer.toString(hours);
		 if (hString.length() == 1)
			 hString = "0" + hours;
		 
		 String mString = Integer.toString(minutes);
		 if (mString.length() == 1)
			 mString = "0" + mString;
		 
		 String sString = Integer.toString(seconds);
		 if (sString.length() == 1)
			 sString = "0" + sString;
		 
		 result = hString + ":" + mString + ":" + sString;
		 
		 return result;
			 
	 } // end formatTime

}
