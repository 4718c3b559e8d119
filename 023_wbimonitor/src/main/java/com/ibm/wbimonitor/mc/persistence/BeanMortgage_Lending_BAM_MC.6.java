package com.ibm.wbimonitor.mc.persistence;
import com.ibm.wbimonitor.mc.BaseBeanMortgage_Lending_BAM_MC;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Timestamp;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Bean for one monitoring context. Each accessor reads or writes a fixed numeric field id in mc.
 * Decimal fields are stored as Double, date-time fields as TimestampZoned, and a value set to null
 * as an SQLNull marker that carries its SQL type.
 */
public class BeanMortgage_Lending_BAM_MC extends BaseBeanMortgage_Lending_BAM_MC implements Mortgage_Lending_BAM_MC {

	/**
	 * This name is built per instance and ends with ":" plus beanCount, so trace lines from
	 * different beans can be told apart. The shared logger below is created without that suffix.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800" +
		                       ".mc.persistence.BeanMortgage_Lending_BAM_MC" + ":" 
		                       + beanCount;                               	

	/**
	 * One logger serves every instance. Its message keys are resolved from the runtime message
	 * bundle named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.MortgageLendingBAM.20070503100800" +
		                                     ".mc.persistence.BeanMortgage_Lending_BAM_MC", 
		                                     "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");


	//================================
	// Get current time offset
	final int OFFSET = TimeZone.getDefault().getOffset(System.currentTimeMillis()); 
	//================================
	
	private MonitorContext mc = 
	   new MonitorContext("MORTGAGELENDINGBAM", "MCT_MRTGGLNDNGB_20070503100800",
	                      fieldNames, metricUsage, metricTypes);

	/**
	 * Get the Aux: Ready for Closing Start Time field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDateTime getM_Aux_Ready_for_Closing_Start_Time()
		throws OMRuntimeException {

		String methodName = "getM_Aux_Ready_for_Closing_Start_Time" ;
		// The isLoggable guard skips building the trace text when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");
		}
		
		// Must be the same id that the matching setter writes for this field.
		final int fieldId = 42;
		
		/* Declare and initialize local variables */
		 XsDateTime valueToReturn = null;
	
	
		// Null here means the field was never set. SQLNull means it was set to null. Both cases
		// make this getter return null.
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
			/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
					"Exit -- value is null");
				}
				return null;
			}
			
			// The casts assume field 42 only ever holds a TimestampZoned or an SQLNull. A
			// TimestampZoned with a null timestamp falls through and returns null.
			if (value != null && ((TimestampZoned)value).timestamp != null) {

				// The offset is held in minutes and becomes milliseconds for XsDuration. For
				// example, 330 becomes 19800000 and -300 becomes -18000000.
				Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
				if (timezoneOffsetInMinutes != null) {
					// getTime gives milliseconds since the epoch, which are wrapped as an
					// XsInteger.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),new XsDuration(timezoneOffsetInMinutes*60000L));						
				}
				else {
					// With no stored offset, the XsDateTime is built without a timezone.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null);											
				}

			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
			"Exit -- Return Value=" + valueToReturn);
	    }
		// Null is returned for an unset field and for a stored value without a timestamp.
		return valueToReturn;
	}

	

	/**
	 * Set the Ready to Close to Closed Duration Days field
	 *
	 * @param value = XsDecimal value for this field
	 */
	public void setM_Ready_to_Close_to_Closed_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {

		String methodName = "setM_Ready_to_Close_to_Closed_Duration_Days";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDecimal " + " value: " + value);
		}
		
		
		/* Set up the current field's id */
		final int fieldId = 45;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {
			// Values outside XsDecimal.MIN to MAX are rejected before anything is stored, so a
			// failed call leaves the previous field value in place.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
				value.lessThan(XsDecimal.MIN).toBoolean()) {
				throw new OutOfRangeException("Ready to Close to Closed Duration Days", value.toString());
			}
			
	        // The value is kept as a double, so digits beyond double precision are lost. The
	        // getter rebuilds the XsDecimal from that double, so a value such as 0.1 comes back as
	        // its nearest double.
	        mc.setFieldValue(fieldId, new Double(value.toDouble()));
			
		} else {
			// An explicit null overwrites any earlier value with a DOUBLE-typed SQL null. The
			// getter reports it as null.
			mc.setFieldValue(fieldId, 
			   new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Creator method for the 'Ready to Close to Closed Duration Days' field:
	 * sets the field to the specified value, and does nothing when the value is null.
	 * 
	 * @param value = XsDecimal value for this field.
	 */
	public void createM_Ready_to_Close_to_Closed_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {
		
        String methodName = "createM_Ready_to_Close_to_Closed_Duration_Days()";
									
	    if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
		    "Entry with XsDecimal  value: " + value);
	    }
		// Unlike the setter, a null here changes nothing. Create therefore never clears a value
		// that is already stored.
		if (value == null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
				"Exit - not create - value is null");
		   }
		   return;
		}
		// The range check and OutOfRangeException come from the setter.
		setM_Ready_to_Close_to_Closed_Duration_Days(value);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Get the Ready to Close to Closed Duration Days field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDecimal getM_Ready_to_Close_to_Closed_Duration_Days()
		throws OMRuntimeException {

        String methodName = "getM_Ready_to_Close_to_Closed_Duration_Days";
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");

		
		final int fieldId = 45;
		
		/* Declare and initialize local variables */
		XsDecimal valueToReturn = null;
	
	
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
		/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
				}
				return null;
			}
			// The cast relies on the setter storing only Double or SQLNull in field 45.
			valueToReturn = (value == null) ? null : 
				     new XsDecimal(((Double)value).doubleValue());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set the Application to Ready to Close Duration Days field
	 *
	 * @param value = XsDecimal value for this field
	 */
	public void setM_Application_to_Ready_to_Close_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {

		String methodName = "setM_Application_to_Ready_to_Close_Duration_Days";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDecimal " + " value: " + value);
		}
		
		
		/* Set up the current field's id */
		final int fieldId = 46;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {
			// Same bounds as the other duration fields. On failure the exception names this
			// field's display label and the rejected value.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
				value.lessThan(XsDecimal.MIN).toBoolean()) {
				throw new OutOfRangeException("Application to Ready to Close Duration Days", value.toString());
			}
			
	        mc.setFieldValue(fieldId, new Double(value.toDouble()));
		
		} else {
			mc.setFieldValue(fieldId, 
			   new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Creator method for the 'Application to Ready to Close Duration Days' field:
	 * sets the field to the specified value, and does nothing when the value is null.
	 * 
	 * @param value = XsDecimal value for this field.
	 */
	public void createM_Application_to_Ready_to_Close_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {
		
        String methodName = "createM_Application_to_Ready_to_Close_Duration_Days()";
									
	    if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
		    "Entry with XsDecimal  value: " + value);
	    }
		// A null leaves field 46 untouched. Only the setter writes an SQL null.
		if (value == null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
				"Exit - not create - value is null");
		   }
		   return;
		}
		setM_Application_to_Ready_to_Close_Duration_Days(value);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Get the Application to Ready to Close Duration Days field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDecimal getM_Application_to_Ready_to_Close_Duration_Days()
		throws OMRuntimeException {

        String methodName = "getM_Application_to_Ready_to_Close_Duration_Days";
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");

		
		final int fieldId = 46;
		
		/* Declare and initialize local variables */
		XsDecimal valueToReturn = null;
	
	
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
		/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
				}
				return null;
			}
			// Field 46 holds only Double or SQLNull, as written by its setter.
			valueToReturn = (value == null) ? null : 
				     new XsDecimal(((Double)value).doubleValue());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set the Upload to Ready to Close Duration Days field
	 *
	 * @param value = XsDecimal value for this field
	 */
	public void setM_Upload_to_Ready_to_Close_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {

		String methodName = "setM_Upload_to_Ready_to_Close_Duration_Days";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDecimal " + " value: " + value);
		}
		
		
		/* Set up the current field's id */
		final int fieldId = 47;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {
			// Out-of-range input throws before field 47 is touched.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
				value.lessThan(XsDecimal.MIN).toBoolean()) {
				throw new OutOfRangeException("Upload to Ready to Close Duration Days", value.toString());
			}
			
	        mc.setFieldValue(fieldId, new Double(value.toDouble()));
			
		} else {
			mc.setFieldValue(fieldId, 
			   new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Creator method for the 'Upload to Ready to Close Duration Days' field:
	 * sets the field to the specified value, and does nothing when the value is null.
	 * 
	 * @param value = XsDecimal value for this field.
	 */
	public void createM_Upload_to_Ready_to_Close_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {
		
        String methodName = "createM_Upload_to_Ready_to_Close_Duration_Days()";
									
	    if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
		    "Entry with XsDecimal  value: " + value);
	    }
		// A null skips the call, so an existing value of field 47 is kept.
		if (value == null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
				"Exit - not create - value is null");
		   }
		   return;
		}
		setM_Upload_to_Ready_to_Close_Duration_Days(value);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Get the Upload to Ready to Close Duration Days field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDecimal getM_Upload_to_Ready_to_Close_Duration_Days()
		throws OMRuntimeException {

        String methodName = "getM_Upload_to_Ready_to_Close_Duration_Days";
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");

		
		final int fieldId = 47;
		
		/* Declare and initialize local variables */
		XsDecimal valueToReturn = null;
	
	
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
		/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
				}
				return null;
			}
			// The cast depends on the setter for field 47 storing a Double.
			valueToReturn = (value == null) ? null : 
				     new XsDecimal(((Double)value).doubleValue());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set the Upload to Funded Duration Days field
	 *
	 * @param value = XsDecimal value for this field
	 */
	public void setM_Upload_to_Funded_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {

		String methodName = "setM_Upload_to_Funded_Duration_Days";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDecimal " + " value: " + value);
		}
		
		
		/* Set up the current field's id */
		final int fieldId = 48;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {
			// Out-of-range input throws before field 48 is touched.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
				value.lessThan(XsDecimal.MIN).toBoolean()) {
				throw new OutOfRangeException("Upload to Funded Duration Days", value.toString());
			}
			
	        mc.setFieldValue(fieldId, new Double(value.toDouble()));
			
		} else {
			mc.setFieldValue(fieldId, 
			   new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Creator method for the 'Upload to Funded Duration Days' field:
	 * sets the field to the specified value, and does nothing when the value is null.
	 * 
	 * @param value = XsDecimal value for this field.
	 */
	public void createM_Upload_to_Funded_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {
		
        String methodName = "createM_Upload_to_Funded_Duration_Days()";
									
	    if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
		    "Entry with XsDecimal  value: " + value);
	    }
		// A null skips the call, so an existing value of field 48 is kept.
		if (value == null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
				"Exit - not create - value is null");
		   }
		   return;
		}
		setM_Upload_to_Funded_Duration_Days(value);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Get the Upload to Funded Duration Days field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDecimal getM_Upload_to_Funded_Duration_Days()
		throws OMRuntimeException {

        String methodName = "getM_Upload_to_Funded_Duration_Days";
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");

		
		final int fieldId = 48;
		
		/* Declare and initialize local variables */
		XsDecimal valueToReturn = null;
	
	
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
		/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
				}
				return null;
			}
			// The cast depends on the setter for field 48 storing a Double.
			valueToReturn = (value == null) ? null : 
				     new XsDecimal(((Double)value).doubleValue());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set the Application to Funded Duration Days field
	 *
	 * @param value = XsDecimal value for this field
	 */
	public void setM_Application_to_Funded_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {

		String methodName = "setM_Application_to_Funded_Duration_Days";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDecimal " + " value: " + value);
		}
		
		
		/* Set up the current field's id */
		final int fieldId = 49;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {
			// Out-of-range input throws before field 49 is touched.
			if (value.greaterThan(XsDecimal.MAX).toBoolean() ||
				value.lessThan(XsDecimal.MIN).toBoolean()) {
				throw new OutOfRangeException("Application to Funded Duration Days", value.toString());
			}
			
	        mc.setFieldValue(fieldId, new Double(value.toDouble()));
			
		} else {
			mc.setFieldValue(fieldId, 
			   new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Creator method for the 'Application to Funded Duration Days' field:
	 * sets the field to the specified value, and does nothing when the value is null.
	 * 
	 * @param value = XsDecimal value for this field.
	 */
	public void createM_Application_to_Funded_Duration_Days(
				com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value)
		throws OMRuntimeException {
		
        String methodName = "createM_Application_to_Funded_Duration_Days()";
									
	    if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,
		    "Entry with XsDecimal  value: " + value);
	    }
		// A null skips the call, so an existing value of field 49 is kept.
		if (value == null) {
		   if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
				"Exit - not create - value is null");
		   }
		   return;
		}
		setM_Application_to_Funded_Duration_Days(value);	
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

	/**
	 * Get the Application to Funded Duration Days field
	 *
	 * @return the field's value, or null when it is not set
	 */
	public XsDecimal getM_Application_to_Funded_Duration_Days()
		throws OMRuntimeException {

        String methodName = "getM_Application_to_Funded_Duration_Days";
		
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Entry");

		
		final int fieldId = 49;
		
		/* Declare and initialize local variables */
		XsDecimal valueToReturn = null;
	
	
		Object value = mc.getFieldValue(fieldId);
	
		/* If value has previously been set, set up the return object
		 * to return it */
		if (value != null) {
		/* If value is of type SQLNull, return null */
			if (value instanceof SQLNull) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit -- value is null");
				}
				return null;
			}
			// The cast depends on the setter for field 49 storing a Double.
			valueToReturn = (value == null) ? null : 
				     new XsDecimal(((Double)value).doubleValue());
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName,"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/**
	 * Set the Aux: Underwriting Complete Time field, together with its
	 * timezone offset and its UTC timestamp
	 *
	 * @param value = XsDateTime value for this field
	 */
	public void setM_Aux_Underwriting_Complete_Time(
			com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value)
		throws OMRuntimeException {

		String methodName = "setM_Aux_Underwriting_Complete_Time";
									
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, 
			"Entry with XsDateTime " + " value: " + value);
		}
		
		
		/* Set up the current field's id and the ids of its timezone and UTC fields */
		final int fieldId = 50;
		// The three ids 50, 51 and 52 describe one date-time, and every branch writes all three
		// together. A change to one id must be made in step with the others and with the matching
		// getter.
		final int fieldIdTimezone = 51;
		final int fieldIdUTC = 52;
	
		/* If a value was supplied, set it into the Monitor Context.
		 * If not supplied, set it to the SQLNull value.
		 */
		if (value != null) {

					// The timestamp as given goes into the zoned field. The UTC field is filled
					// separately further down.
					java.sql.Timestamp timestamp = value.getTimestamp();
					com.ibm.wbimonitor.xml.server.gen.exp.XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();

					// The offset is stored in whole minutes. For example, +02:00 gives 7200000 ms
					// / 60000 = 120. Integer division drops leftover seconds, so an offset of 90
					// seconds becomes 1.
					Long timezoneOffset = (timezoneAsXsDuration != null) ?
						    (Long) (timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000L) : null;

					// The zoned value pairs the timestamp with the offset in minutes, or with null
					// when the value has no timezone duration.
					mc.setFieldValue(fieldId, new TimestampZoned(timestamp,timezoneOffset));

                    // The timezone field holds the offset only when the value is marked as
                    // timezoned; otherwise it is set to a BIGINT SQL null. The TimestampZoned
                    // above always receives the computed offset, whichever branch is taken.
                    if(value.isTimezoned().toBoolean()){
					   mc.setFieldValue(fieldIdTimezone, timezoneOffset);
                    }
                    else{
					   mc.setFieldValue(fieldIdTimezone, new SQLNull(java.sql.Types.BIGINT) );
                    }

					// OFFSET is the default time zone's offset in milliseconds, read once when
					// this bean was built. For example, a zone at UTC+1 gives 3600000. It is
					// passed unchanged to getTimestamp for the UTC field and is not recomputed on
					// later calls.
					mc.setFieldValue(fieldIdUTC, value.getTimestamp(OFFSET));
					
		} else {
				   // A null value clears all three fields. Each marker carries the SQL type of its
				   // own field: TIMESTAMP, BIGINT and DATE.
				   mc.setFieldValue(fieldId,
				   new SQLNull(java.sql.Types.TIMESTAMP));
				   mc.setFieldValue(fieldIdTimezone,
				   new SQLNull(java.sql.Types.BIGINT));
				   mc.setFieldValue(fieldIdUTC,
				   new SQLNull(java.sql.Types.DATE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit");
		}
	}

}
