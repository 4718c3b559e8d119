/*
 * Reads and writes typed values in one MonitorContext per instance, addressing each value by a
 * fixed integer index (17 to 25 here). Setters turn XsDecimal, XsString and XsDate inputs into
 * stored Java values (Double, String, TimestampZoned, Long, java.sql.Date) or into SQLNull markers
 * tagged with a java.sql.Types code, and getters turn stored values back. Each create method skips
 * a null argument and otherwise calls the matching setter, so both paths share one set of range
 * checks. The date setter fills three indices from one input, so those three must be kept in step.
 * Each method logs entry and exit at FINER; the string and date setters log a warning on null.
 */
package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.sql.Types;
import java.util.logging.Logger;

/**
 * Getters, setters and create methods that use the same index must agree on it; a wrong index in
 * one of them quietly reads or overwrites another metric's value instead of failing.
 */
public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {

    /**
     * Built per instance from beanCount, which is read when instance initializers run, after the
     * superclass constructor; passed as the source-class argument of logp, so trace lines from
     * different instances can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC:" + beanCount;
    /**
     * Static and shared by all instances; the second argument is a resource bundle, so a message
     * such as "warn.0017" below is a key looked up there and filled from the identifiers array.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800.mc.persistence.BeanMortgage_Lending_BAM_MC",
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
    /**
     * Holds this instance's field values; the indices used by every accessor below are positions
     * within this context.
     */
    private MonitorContext mc = new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800",
            BeanMortgage_Lending_BAM_MC.fieldNames, BeanMortgage_Lending_BAM_MC.metricUsage,
            BeanMortgage_Lending_BAM_MC.metricTypes);

    /**
     * Index 17 is only read in this class; a value never set and one set to SQLNull both come back
     * as null, so callers cannot tell them apart.
     */
    public XsDecimal getM_Processor_Validator_Duration_Days() throws OMRuntimeException {
        String methodName = "getM_Processor_Validator_Duration_Days" ;
        // The isLoggable guard keeps the string concatenation in the exit message from running
        // when FINER is off.
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsDecimal valueToReturn = null;

        Object value = mc.getFieldValue(17);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        // Any other stored value must be a Double or the cast throws ClassCastException; e.g. a
        // stored 4.5 comes back as an XsDecimal of 4.5.
        valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
    /**
     * A null argument writes SQLNull(Types.DOUBLE) into index 18, which clears the value, unlike
     * the create method, which leaves it alone.
     */
    public void setM_Underwriting_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "setM_Underwriting_Duration_Days";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
      
        if (value != null) {
            // The bounds are inclusive: exactly XsDecimal.MAX or MIN is accepted. The check runs
            // before any write, so a rejected value leaves index 18 as it was.
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
                throw new OutOfRangeException ("Underwriting Duration Days", value.toString());
            // Stored as a double, so decimal digits beyond double precision are rounded; a value
            // with 25 significant digits keeps only about 17.
            mc.setFieldValue(18, new Double(value.toDouble()));
        } else {
                mc.setFieldValue(18, new SQLNull(Types.DOUBLE));
            }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    /**
     * Unlike the setter, a null here changes nothing, so an existing value survives a create with
     * no data.
     */
    public void createM_Underwriting_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "createM_Underwriting_Duration_Days()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
            
        if(value == null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
        	return;
        }
        
        // Going through the setter applies the same range check and OutOfRangeException.
        setM_Underwriting_Duration_Days(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    public XsDecimal getM_Underwriting_Duration_Days() throws OMRuntimeException {
        String methodName = "getM_Underwriting_Duration_Days" ;
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsDecimal valueToReturn = null;

        // Reads the index that setM_Underwriting_Duration_Days writes; null and SQLNull both give
        // null.
        Object value = mc.getFieldValue(18);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
    /**
     * Same pattern as the other decimal setters, on index 19: null clears the value with SQLNull,
     * out-of-range input throws before any write.
     */
    public void setM_Funding_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "setM_Funding_Duration_Days";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
      
        if (value != null) {
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
                throw new OutOfRangeException ("Funding Duration Days", value.toString());
            mc.setFieldValue(19, new Double(value.toDouble()));
        } else {
                mc.setFieldValue(19, new SQLNull(Types.DOUBLE));
            }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    /**
     * A null argument returns early, so index 19 is not cleared.
     */
    public void createM_Funding_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "createM_Funding_Duration_Days()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
            
        if(value == null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
        	return;
        }
        
        setM_Funding_Duration_Days(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    public XsDecimal getM_Funding_Duration_Days() throws OMRuntimeException {
        String methodName = "getM_Funding_Duration_Days" ;
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsDecimal valueToReturn = null;

        // Expects a Double in index 19, as written by setM_Funding_Duration_Days.
        Object value = mc.getFieldValue(19);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
    /**
     * Same pattern on index 20; the label in OutOfRangeException is the only field-specific text
     * apart from the index.
     */
    public void setM_Post_Closing_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "setM_Post_Closing_Duration_Days";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
      
        if (value != null) {
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
                throw new OutOfRangeException ("Post Closing Duration Days", value.toString());
            mc.setFieldValue(20, new Double(value.toDouble()));
        } else {
                mc.setFieldValue(20, new SQLNull(Types.DOUBLE));
            }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    /**
     * Skips null, otherwise range-checks through the setter.
     */
    public void createM_Post_Closing_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "createM_Post_Closing_Duration_Days()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
            
        if(value == null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
        	return;
        }
        
        setM_Post_Closing_Duration_Days(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    public XsDecimal getM_Post_Closing_Duration_Days() throws OMRuntimeException {
        String methodName = "getM_Post_Closing_Duration_Days" ;
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsDecimal valueToReturn = null;

        // Reads index 20, written by setM_Post_Closing_Duration_Days.
        Object value = mc.getFieldValue(20);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
    /**
     * Same pattern on index 21, the last Double-valued index in this class.
     */
    public void setM_Shipping_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "setM_Shipping_Duration_Days";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
      
        if (value != null) {
            if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
                throw new OutOfRangeException ("Shipping Duration Days", value.toString());
            mc.setFieldValue(21, new Double(value.toDouble()));
        } else {
                mc.setFieldValue(21, new SQLNull(Types.DOUBLE));
            }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    /**
     * Skips null, otherwise delegates to the setter.
     */
    public void createM_Shipping_Duration_Days(XsDecimal value) throws OMRuntimeException {
        String methodName = "createM_Shipping_Duration_Days()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDecimal "+" value: "+value);
            
        if(value == null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
        	return;
        }
        
        setM_Shipping_Duration_Days(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    public XsDecimal getM_Shipping_Duration_Days() throws OMRuntimeException {
        String methodName = "getM_Shipping_Duration_Days" ;
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsDecimal valueToReturn = null;

        // Reads index 21; a non-Double value here would fail the cast.
        Object value = mc.getFieldValue(21);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        valueToReturn = (value == null) ? null : new XsDecimal(((Double)value).doubleValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
    /**
     * Unlike the decimal setters, a null argument does not clear index 22: it logs warning
     * warn.0017 with the model ID, name, version, context ID and the field label, then returns
     * with the value unchanged.
     */
    public void setM_Current_Lending_Process_State(XsString value) throws OMRuntimeException {
        String methodName = "setM_Current_Lending_Process_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString "+" value: "+value);
      
        if (value == null) {
            Object[] identifiers = { getModelID(),getModelName(),getModelVersion(),getContextID(),"Current Lending Process State" };
            if (logger.isLoggable(WsLevel.WARNING))
                logger.logp(WsLevel.WARNING, LOGGER_NAME, methodName, "warn.0017", identifiers);
            return;
        }
        
        if (value != null) {
          // Length is counted in UTF-16 chars of toString(), so a 256-char string is stored and a
          // 257-char string throws OutOfRangeException before anything is written.
          int length = value.toString().length();

            if (length > 256) 
                throw new OutOfRangeException ("Current Lending Process State", value.toString());
            // Stored as a plain String; the getter casts it back with (String).
            mc.setFieldValue(22, value.toString());
        } else {
                mc.setFieldValue(22, new SQLNull(Types.VARCHAR));
            }
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    /**
     * Checks for null before calling the setter, so a create with no value logs at FINER only and
     * never reaches the warning.
     */
    public void createM_Current_Lending_Process_State(XsString value) throws OMRuntimeException {
        String methodName = "createM_Current_Lending_Process_State()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString "+" value: "+value);
            
        if(value == null) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
        	return;
        }
        
        setM_Current_Lending_Process_State(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
    }

    public XsString getM_Current_Lending_Process_State() throws OMRuntimeException {
        String methodName = "getM_Current_Lending_Process_State" ;
        if (logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry");
	    
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(22);
        if ((value != null && value instanceof SQLNull)) {
        	if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
        	return null;
        }

        // A stored value that is not a String would fail this cast.
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- Return Value="+valueToReturn);

        return valueToReturn;
    }
    
// BEGIN TIMESTAMP DATE+MAPPING

   	public void setM_Date_Started(XsDate value) throws OMRuntimeException{
   	    // Turns one XsDate into three values: index 23 holds a TimestampZoned for noon UTC on that
   	    // calendar day plus the offset in minutes, index 24 the offset alone or SQLNull(BIGINT),
   	    // and index 25 a java.sql.Date from the same noon moved to a local zone.
   	    String methodName = "setM_Date_Started";
   		if (logger.isLoggable(WsLevel.FINER))
   			 logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDate "+" value: "+value);
      // BEGIN WARNING
		if (value == null){
			 // A null date logs warn.0017 with the same identifiers as the string setter and
			 // returns, so none of indices 23 to 25 is written.
			 Object[] identifiers = { getModelID(),getModelName(),getModelVersion(),getContextID(),"Date Started" };
			 if (logger.isLoggable(WsLevel.WARNING))
			     logger.logp(WsLevel.WARNING, LOGGER_NAME, methodName, "warn.0017", identifiers);
			 return;  
		} 
 // END   WARNING
		if (value != null){
	          
			// Noon rather than midnight leaves twelve hours either side, so a later shift by an
			// offset of less than twelve hours in either direction keeps the same calendar day.
			XsDateTime noonAtDateInUTC=null;
	           Long timezoneOffset=null;
	           
	           // see if our date is timezoned ...
	           XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
	           if(timezoneAsXsDuration!=null){
	               // .. we have a timezoned  date, set data based on this date
	               
	               noonAtDateInUTC = value.getStartingInstant() // get the timestamp representing the local starting instant of the day e.g. 2005-06-23T00:00:00+02:00
	                       .add(timezoneAsXsDuration) // the add() strips off the timezone offset elt to give a local date/time... so e.g 2005-06-23T00:00:00 
	                       .add(XsDuration.TWELVE_HOURS) // so now it's 2005-06-23T12:00:00 ...
	                       .getInTimezone(XsDuration.ZERO); // and so we shift it to UTC to give 2005-06-23T12:00:00+00::00 , i.e. with a UTC TZ  ...
	            
	               // E.g. a date zoned -05:00 gives -18,000,000 ms, divided by 60,000 to -300
	               // minutes; long division truncates toward zero, so any seconds in an offset are
	               // dropped.
	               timezoneOffset = timezoneAsXsDuration. // file away the timezoneOffset (e.g. XsDuration P1H)
	                   getAsMillisecondsIfDayTimeDuration(). // get it as a milisecond count (e.g. 3600000)
	                   toLong()/(1000*60);  // convert to minutes (e.g. 60) 
	           } else{
	               
	               // our supplied date has no timezone 
	               noonAtDateInUTC =
	                   value.getStartingInstant() //e.g.   2005-06-23T00:00:00 (though there is no timezone)
	                           .add(XsDuration.TWELVE_HOURS)// now 2005-06-23T12:00:00 ...
	                           .getInTimezone(XsDuration.ZERO); // and finally attach a zero offset TZ to give  2005-06-23T12:00:00+00:00
	               
	               timezoneOffset=null; // timezoneOffset is null, and the offset field is stored as an SQLNull (see below)
	           }
	           
	           // attach the UTC equivalent of the supplied date  to the timestamp version of the supplied date and store the 
	           //   result (together with the timezoneOffset (just discussed))  in the field holding 
	           //   DateStarted's timestamp (field 23)
                   mc.setFieldValue(23, new TimestampZoned(noonAtDateInUTC.getTimestamp(),timezoneOffset));
	           
	           // store the timezoneOffset (discussed in the comments above) ...
	           if(value.isTimezoned().toBoolean())
	              mc.setFieldValue(24, timezoneOffset);
	           else 
	              mc.setFieldValue(24, new SQLNull(Types.BIGINT)); 
	           
	           //  local date based on the given UTC (timestamp) e.g. for Seattle UTC time 2005-06-23T12:00:00+00:00 
	           //      would have a local Sea time of 2005-06-23T05:00:00-07:00
	           XsDuration localTimezone = new XsDateTime().getTimezoneAsXsDuration();  //(timezone represented by the local machine se -07:00)
                   // The zone comes from a fresh XsDateTime, so index 25 can differ between
                   // machines in different zones while indices 23 and 24 depend only on the input.
                   XsDateTime noonAtDateInLocal = noonAtDateInUTC.getWithoutTimezone().getInTimezone(localTimezone);
	
	           // store the supplied date as a local java.sql.Date
	           mc.setFieldValue(25, new java.sql.Date( noonAtDateInLocal.getPointOnTimeline().toLong()));
   	    } // END POSITIVE IF
   		else {
   			mc.setFieldValue(23, new SQLNull(Types.TIMESTAMP));
   			mc.setFieldValue(24, new SQLNull(Types.BIGINT));
   			mc.setFieldValue(25, new SQLNull(Types.DATE));
   		}
		if (logger.isLoggable(WsLevel.FINER))
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
   	} // END SET DATE
   	
   // BEGIN CREATE

   	public void createM_Date_Started(XsDate value)  throws OMRuntimeException {
   	    // Returns before the setter on null, so the setter's warning is not logged and indices 23
   	    // to 25 stay unchanged.
   	    String methodName = "createM_Date_Started()"; 
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsDate "+" value: "+value);

      if(value==null){
          if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null");
          return;
      }

      // One call writes all three date indices together, keeping timestamp, offset and local date
      // consistent.
      setM_Date_Started(value);
      if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
   	} // END CREATE DATE



// END TIMESTAMP DATE+MAPPING


    
}
