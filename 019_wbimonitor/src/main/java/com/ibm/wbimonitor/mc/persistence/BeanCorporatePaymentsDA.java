/*
 * Keeps one monitoring context instance as a MonitorContext record of ten fields, described by
 * three parallel metadata arrays, and moves it to and from the database. Typed setters check
 * string lengths and write into the record. Getters turn stored values back into Xs types, mapping
 * SQL null markers and a far-future termination sentinel to null. addMonitoringContext fills the
 * creation, termination and delete fields, then either inserts at once or flags the record so the
 * next updateMonitoringContext inserts instead of updating. All database calls go through the
 * manager given to setMonitorPersistentMgr, so it must be set before any insert or update.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanCorporatePaymentsDA;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Each instance wraps exactly one MonitorContext in mc; every getter and setter reads or writes
 * that object by field index, and mc is replaced wholesale by insertMonitoringContext and
 * setMonitoringContext.
 */
public class BeanCorporatePaymentsDA extends BaseBeanCorporatePaymentsDA implements CorporatePaymentsDA {
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";
	public static final long serialVersionUID = 610L;
	public static int counter = 1;
	/**
	 * Each new instance takes the current static counter value and then increments it, so the
	 * first bean gets 1, the next 2, and so on.
	 */
	private int beanCount = BeanCorporatePaymentsDA.counter++;
	/**
	 * The per-instance beanCount suffix lets log lines from different beans be told apart under
	 * the same logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePaymentsDA:" + beanCount;

	private static final Logger logger;
	
	public static final String MC_DEF_ID = "CRPRTPYMNT2";
	/**
	 * Stays -1 until an insert returns a persisted record or setMonitoringContext supplies one;
	 * getContextInstanceID treats any value of 0 or less as having no id yet.
	 */
	private long instanceID = -1L;

	/**
	 * Used without a null check by insertMonitoringContext and updateMonitoringContext, so
	 * setMonitorPersistentMgr must run before either.
	 */
	private MonitorPersistentManager mpm = null;

	// Stand-in for a null termination time (9999-01-01)
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Same instant as TERMINATION_NULL held as a Date, written to AB_TERMINATION_TIME whenever the
	 * termination time is cleared.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	public BeanCorporatePaymentsDA( Config configuration){
		super(configuration);
		
	}

	//              ********** MetaData used to generate MonitorContextTemplate object **********
	private static final String[] fieldNames = { //

	        //Stored Metrics field names
	        "MCIID", //
	        "PARENT_MCIID", //
	        "CREATION_TIME", //
	        "AB_CREATION_TIME", //
	        "TERMINATION_TIME", //
	        "AB_TERMINATION_TIME", //
	        "READY_FOR_DELETE", //
	        
	        //Stored Metrics For Current Model's Monitor Context
	        "M_INVOCATION_CONTEXT_ID", //
	        "M_SELECTED_SERVICE_ENDPOINT", //
	        "M_SERVICE_NAME" //
	        
	};

	/**
	 * Parallel to fieldNames: entry i belongs to the name at position i, so both arrays must keep
	 * the same length and order; the values are handed unchanged to MonitorContext.
	 */
	private static final int[] metricUsage = new int[] { //
	        //MCIID
	        0,
	        //PARENT_MCIID
	        2,
	        //CREATION_TIME
	        1,
	        //AB_CREATION_TIME
	        3,
	        //TERMINATION_TIME
	        2,
	        //AB_TERMINATION_TIME
	        3,
	        //READY_FOR_DELETE
	        2,
	        //M_INVOCATION_CONTEXT_ID
	        2,
	        //M_SELECTED_SERVICE_ENDPOINT
	        4,
	        //M_SERVICE_NAME
	        4
	        };

	/**
	 * Also parallel to fieldNames by position and passed unchanged to MonitorContext, with ten
	 * entries like the other two arrays.
	 */
	private static final int[] metricTypes = new int[] { //

	        //MCIID
	        2,
	        //PARENT_MCIID
	        2,
	        //CREATION_TIME
	        3,
	        //AB_CREATION_TIME
	        7,
	        //TERMINATION_TIME
	        3,
	        //AB_TERMINATION_TIME
	        7,
	        //READY_FOR_DELETE
	        2,
	        //M_INVOCATION_CONTEXT_ID
	        1,
	        //M_SELECTED_SERVICE_ENDPOINT
	        1,
	        //M_SERVICE_NAME
	        1
	        };

	
	//              ********** Monitor Context Template Object **********
	private MonitorContext mc = new MonitorContext("CORPORATEPAYMENTSMM", "MCT_CRPRTPYMNT2_20090630145701",
	                                fieldNames, metricUsage, metricTypes);

	//              ********** Field indexes **********
	private static final int MCIID = 0;
	/**
	 * These constants are positions in fieldNames; the typed accessors below use the same
	 * positions as literals (for example 7 for M_INVOCATION_CONTEXT_ID), so reordering the arrays
	 * means changing both.
	 */
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_INVOCATION_CONTEXT_ID = 7;
	private static final int M_SELECTED_SERVICE_ENDPOINT = 8;
	private static final int M_SERVICE_NAME = 9;


	/**
	 * Generated setter method for the M_INVOCATION_CONTEXT_ID field.
	 * A null value is stored as SQL null.
	 */
	public void setM_Invocation_Context_Id(XsString value) throws OMRuntimeException{
		final String METHOD = "setM_Invocation_Context_Id";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		// Position 7 in fieldNames is M_INVOCATION_CONTEXT_ID.
		final int index = 7;
		
		if (value != null) {
			// length() counts UTF-16 chars, so a 256-character value passes here even if it takes
			// more bytes when stored.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Invocation Context Id", value.toString());
			}
			
			// If selected, check the number of bytes required to serialize
			// this String. If the number of bytes is too big, then reject it
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
				// Example: 200 characters that each encode to 2 UTF-8 bytes give 400 bytes, which
				// is rejected only when this config check is on.
				int serializedLength = value.toString().getBytes("UTF-8").length;
				if (serializedLength > 256) {
					throw new StringTooLongException("Invocation Context Id", value.toString()); //$NON-NLS-1$
				}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			
			// Only a value that passed both length checks reaches the record.
			mc.setFieldValue(index, value.toString());
	    } else {
	    	// A null value is stored as a typed SQL null marker rather than Java null, which the
	    	// getter maps back to null.
	    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
	    }
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Generated create setter for Non-keyed Metric M_Invocation_Context_Id
	 */
	public void createM_Invocation_Context_Id (final XsString value)
	  throws OMRuntimeException {
		final String methodName = "createM_Invocation_Context_Id()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString  value: " + value); } // $NON-NLS-1$
		// A null value is skipped without touching the field, so any value already stored stays in
		// place instead of becoming SQL null as the setter would make it.
		if (value == null) {
		  if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); } // $NON-NLS-1$
		  return;
		} else {
		  setM_Invocation_Context_Id(value);
		}
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); } // $NON-NLS-1$
	}

	/**
	 * Generated getter method for the M_INVOCATION_CONTEXT_ID field.
	 */
	public XsString getM_Invocation_Context_Id() throws OMRuntimeException{
		final String METHOD = "getM_Invocation_Context_Id";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 7;
		XsString valueToReturn = null;
		Object value = null;
		// The field can hold a String, an SQLNull marker, or Java null if it was never set.
		value = mc.getFieldValue(index);
		
		// The SQLNull marker written by the setter is turned back into a plain null for callers.
		if(value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		} else {
			// An unset field also yields null; any other stored value is assumed to be a String.
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$ //$NON-NLS-2$
		
		return valueToReturn;
	}

	/**
	 * Generated setter method for the M_SELECTED_SERVICE_ENDPOINT field.
	 * The field is not nullable.
	 */
	public void setM_Selected_Service_Endpoint(XsString value) throws OMRuntimeException{
		final String METHOD = "setM_Selected_Service_Endpoint";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		final int index = 8;
		
		// This field rejects null, so every value that gets past this check is non-null.
		if (value == null) {
			throw new NullInNonNullableFieldException ();
		}
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Selected Service Endpoint", value.toString());
			}
			
			// If selected, check the number of bytes required to serialize
			// this String. If the number of bytes is too big, then reject it
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
				// Same byte-length rule as the invocation context id, applied only when the
				// error-handling config asks for it.
				int serializedLength = value.toString().getBytes("UTF-8").length;
				if (serializedLength > 256) {
					throw new StringTooLongException("Selected Service Endpoint", value.toString()); //$NON-NLS-1$
				}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			
			mc.setFieldValue(index, value.toString());
	    } else {
	    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
	    }
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Generated create setter for Non-keyed Metric M_Selected_Service_Endpoint
	 */
	public void createM_Selected_Service_Endpoint (final XsString value)
	  throws OMRuntimeException {
		final String methodName = "createM_Selected_Service_Endpoint()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString  value: " + value); } // $NON-NLS-1$
		// Returning early on null avoids the NullInNonNullableFieldException the setter would
		// throw.
		if (value == null) {
		  if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); } // $NON-NLS-1$
		  return;
		} else {
		  setM_Selected_Service_Endpoint(value);
		}
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); } // $NON-NLS-1$
	}

	/**
	 * Generated getter method for the M_SELECTED_SERVICE_ENDPOINT field.
	 */
	public XsString getM_Selected_Service_Endpoint() throws OMRuntimeException{
		final String METHOD = "getM_Selected_Service_Endpoint";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 8;
		XsString valueToReturn = null;
		Object value = null;
		value = mc.getFieldValue(index);
		
		if(value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		} else {
			// Converts the stored String back to XsString; unset gives null.
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$ //$NON-NLS-2$
		
		return valueToReturn;
	}

	/**
	 * Generated setter method for the M_SERVICE_NAME field.
	 * The field is not nullable.
	 */
	public void setM_Service_Name(XsString value) throws OMRuntimeException{
		final String METHOD = "setM_Service_Name";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$ //$NON-NLS-2$
		final int index = 9;
		
		// Like the endpoint, the service name may not be null; the length limits are the same 256
		// chars and, optionally, 256 UTF-8 bytes.
		if (value == null) {
			throw new NullInNonNullableFieldException ();
		}
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Service Name", value.toString());
			}
			
			// If selected, check the number of bytes required to serialize
			// this String. If the number of bytes is too big, then reject it
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
				if (serializedLength > 256) {
					throw new StringTooLongException("Service Name", value.toString()); //$NON-NLS-1$
				}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			
			mc.setFieldValue(index, value.toString());
	    } else {
	    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
	    }
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Generated create setter for Non-keyed Metric M_Service_Name
	 */
	public void createM_Service_Name (final XsString value)
	  throws OMRuntimeException {
		final String methodName = "createM_Service_Name()"; // $NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Entry with XsString  value: " + value); } // $NON-NLS-1$
		// Null is skipped here so building a new context never fails on a missing service name.
		if (value == null) {
		  if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit - not create - value is null"); } // $NON-NLS-1$
		  return;
		} else {
		  setM_Service_Name(value);
		}
		if (logger.isLoggable(WsLevel.FINER)) { logger.logp(WsLevel.FINER, LOGGER_NAME, methodName, "Exit"); } // $NON-NLS-1$
	}

	/**
	 * Generated getter method for the M_SERVICE_NAME field.
	 */
	public XsString getM_Service_Name() throws OMRuntimeException{
		final String METHOD = "getM_Service_Name";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		final int index = 9;
		XsString valueToReturn = null;
		Object value = null;
		value = mc.getFieldValue(index);
		
		// Maps the SQL null marker back to null in the same way as the other string getters.
		if(value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
			return null;
		} else {
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$ //$NON-NLS-2$
		
		return valueToReturn;
	}

	/**
*Generated updateMonitoringContext method.
*/

	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "updateMonitoringContext()"; //$NON-NLS-1$
		
		// Returns insertMonitoringContext's result (1) for a pending insert, otherwise the
		// manager's update result, where -2 means there was nothing to update.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" + " instanceID=" + mc.getMciId());//$NON-NLS-1$ $NON-NLS-2$

		int result = -1;
					
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+ mc.toString()); //$NON-NLS-1$
		
		/*============================================================
			 * If the insert was delayed, insert the MonitorContext now.
			 *=============================================================*/
		if (mc.isInsert()) {
				// A delayed insert from addMonitoringContext is done here, and no update is issued
				// for this call.
				return insertMonitoringContext();
			}
		
			try {
				// The manager decides what to write from mc; a SQLException is wrapped in the
				// unchecked OMRuntimeException.
				result = mpm.updateMonitorContext(mc);
			} catch (SQLException sql){
			throw new OMRuntimeException(sql);
			}
			
			//check if nothing to update
			if (result == -2 && logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");//$NON-NLS-1$
			}
				
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);//$NON-NLS-1$
			
			return result;
		
	}
	
	



	/**
	 * This monitoring context has no children, so the result is always empty.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException{
		// The list comes from Collections.emptyList, so it is immutable and the same on every
		// call.
		return Collections.emptyList();
		
	}
	
	

	/**
	 * creationTime must be non-null because its millis are read directly; parentQuery and
	 * parentQueryParameters are not read in this method.
	 */
	public void addMonitoringContext( Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, 
															boolean upfrontAdd) throws OMRuntimeException{
		
		final String METHOD = "addMonitoringContext()"; //$NON-NLS-1$
		
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		
		// setFieldValueInit is used for the creation fields, while the other fields are written
		// with setFieldValue or setReadyForDelete.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		// The date-only companion column gets the server-local calendar day of the creation time,
		// at midnight UTC.
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
		// Passing null stores the far-future sentinel in both termination fields, marking the
		// context as not terminated.
		setTerminationTime(null);
		//ready for deletion?
		mc.setReadyForDelete(false);

		// With upfrontAdd the row is written now; otherwise the insert flag makes the next
		// updateMonitoringContext perform the insert.
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
		/*===========================================================================
		 * Flag that this MonitorContext needs to be added later <i>i.e.</i>, during update()
		 *===========================================================================*/
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,
			                                METHOD, " Delay instance insert");//$NON-NLS-1$
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		
		
	}

	/**
	 * Always returns 1 on success; a database failure surfaces as OMRuntimeException instead.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext"; //$NON-NLS-1$
					
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");//$NON-NLS-1$
		
		// Log a missing required metric, then insert anyway
		String metricName = mc.checkRequired();
		// checkRequired gives the name of a missing required metric, or null; a missing one is
		// logged at SEVERE with the model id, version and metric name, but the insert still goes
		// ahead.
		if ( metricName != null){
			final Object[] logParms = {	getConfig().getModelID(),
						"CorporatePaymentsDA", //$NON-NLS-1$
						 getConfig().getModelVersion(),
						"new", metricName }; //$NON-NLS-1$
					if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,
							"CWMRT0073E", logParms);
		}
		
		try {
			// The manager returns the persisted record, which replaces mc, so later reads and
			// updates use that object rather than the one filled in before.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// The id is taken from the returned record, which makes getContextInstanceID and
		// getPersistentInstanceID reflect the new row.
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);//$NON-NLS-1$
	return 1;
	}
	
	/**
	 * Adopts an already loaded record: mc and instanceID both come from context, which must be
	 * non-null because its id is read first.
	 */
	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "setMonitoringContext()", "setting instanceID=" + context.getMciId());//$NON-NLS-1$ //$NON-NLS-2$
		instanceID = context.getMciId();
		mc = context;
	}
	
	/**
	 * Returns the live record, not a copy, so changes made by the caller show up in this bean.
	 */
	public MonitorContext getMonitoringContext() {
		return mc;
	}
	
	/**
	 * Builds a fresh record from the same metadata as the mc field each time it is called, without
	 * needing a bean instance.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		MonitorContext template = new MonitorContext ( "CORPORATEPAYMENTSMM", "MCT_CRPRTPYMNT2_20090630145701", 
		                                fieldNames, metricUsage, metricTypes );
		return template;
	}
	
	/**
	 * Lazily built wrapper for instanceID, returned by getContextInstanceID.
	 */
	private XsInteger contextInstanceID = null;
	
	public XsInteger getContextInstanceID() {
		// Built on the first call made after instanceID has become positive, and returned as is on
		// later calls; before that, the method returns null.
		if(contextInstanceID==null && instanceID > 0){
			contextInstanceID = new XsInteger(instanceID);
		}

		return contextInstanceID;
	}
	
	/**
	 * Gives the raw id, -1 while no record has been inserted or set.
	 */
	public long getPersistentInstanceID(){
		return instanceID;
	}
	
	/**
	 * Convenience form of setIsReadyForDeletion that always passes true.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
		
	}
	
	/** 
	 * Returns false when the field is not set.
	*/

	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		}
		
		// READY_FOR_DELETE is read as a Long, so the stored value must be a Long or null.
		Long value = (Long) mc.getFieldValue(6);
		XsBoolean isReadyForDeletion = null;
		// An unset flag counts as not ready for deletion.
		if (value == null) {
			isReadyForDeletion = new XsBoolean(false);
		} else {
			// Only the value 1 means true; 0 or any other number gives false.
			isReadyForDeletion = new XsBoolean(value.intValue() == 1);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);//$NON-NLS-1$
		}
		return isReadyForDeletion;
		
	}
	
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		}
		
		// The argument is dereferenced, so passing null throws a NullPointerException.
		mc.setReadyForDelete( isReadyForDeletion.toBoolean() );
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
	}
	
	/**
	*Generated getter method for basic field TERMINATION_TIME
	*/
	
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		}
		// TERMINATION_TIME is read as a Timestamp, so the stored value must be a Timestamp or
		// null.
		Timestamp value = (Timestamp) mc.getFieldValue(4);
		// The result becomes null either when the field is unset or when its date part prints as
		// the sentinel day used by setTerminationTime, so callers never see the sentinel.
		XsDateTime termination_time = ( value == null ? null : new XsDateTime(value) );
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
		//9999-01-01 stands for no termination time
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time);
	}
	
	/**
	*Generated setter method for basic field TERMINATION_TIME
	*A null value is stored as 9999-01-01.
	*/
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		}
		// Both TERMINATION_TIME and its date-only companion AB_TERMINATION_TIME are written on
		// every call, so the two always describe the same moment.
		java.sql.Timestamp valueToSet = null;
		if (value!=null) {
			valueToSet = value.getTimestamp();
			// The companion holds the server-local calendar day of the given time, at midnight
			// UTC.
			mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Clones are stored so that later changes to a stored value cannot alter the shared
			// sentinel fields.
			valueToSet = (java.sql.Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(5, (java.sql.Date) AB_NULL_DATE.clone() );	
		}
		mc.setFieldValue(4, (java.sql.Timestamp) valueToSet );//Users will see rebased null as null.
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
	}
	
	
	/**
	*Generated getter method for basic field CREATION_TIME
	*/
	
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";//$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");//$NON-NLS-1$
		}
		// CREATION_TIME is read as a Timestamp and has no sentinel, so only an unset field gives
		// null.
		Timestamp value = (Timestamp) mc.getFieldValue(2);
		XsDateTime creation_time = ( value == null ? null : new XsDateTime(value) );
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");//$NON-NLS-1$
		}
		return creation_time;
	}
	
	

	/**
	 * Returns the parent monitoring context instance id.
	 * 
	 * @return parentMCID
	 * @throws OMRuntimeException
	 */
	public Long getParentMCIID()throws OMRuntimeException {
        final String METHOD = "getParentMCIID"; //$NON-NLS-1$
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        // PARENT_MCIID is returned as stored, which is null when it was never set.
        Long value = (Long) mc.getFieldValue(1);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        return value;
    }
	
	/**
	 * Must be called before any insert or update, since those call the manager without checking
	 * it.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		this.mpm = mpm;
	}
	
	/****************************************************************
	 *
	 * Alphablox date and time helpers
	 * 
	 ***************************************************************/

	protected long getServerTimeZoneOffset(long date){
		// Uses the JVM default zone and the offset in force at that instant, so daylight saving is
		// taken into account.
		return TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Adds the server offset and then clears the time in UTC, giving the local calendar day as
	 * midnight UTC. Example: with a zone of UTC+2, an instant at 23:30 UTC on day D becomes 01:30
	 * on D+1, which is truncated to D+1 at 00:00 UTC.
	 */
	protected java.util.Date getAlphaBloxDateValue (long date){
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());		
	}
	/**
	 * Keeps only the local hour, minute and second, placed on 1 January of year 1 AD in UTC.
	 * Example: 14:05:30.250 local time becomes 0001-01-01 14:05:30 UTC.
	 */
	protected Time getAlphaBloxTimeValue (long date){
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset is read at date.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		// Year, month, day and era are all reset so that only the time of day differs between
		// values; milliseconds are dropped as well.
		alphaBloxCalendar.set(Calendar.YEAR, 1); 
		alphaBloxCalendar.set(Calendar.MONTH, 0); 
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1); 
		alphaBloxCalendar.set(Calendar.MILLISECOND,0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new Time(alphaBloxCalendar.getTimeInMillis());		
	}
	/**
	 * Shifts the instant by the server offset so that its UTC reading equals local wall time.
	 * Example: in UTC-5, 12:00 UTC becomes a value that reads 07:00 in UTC.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue (long date){
		return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
	}
	
	static {
		// The shared logger uses the runtime message bundle, so keys such as the one logged by
		// insertMonitoringContext are resolved to message text.
		logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePaymentsDA", "com.ibm.wbimonitor.server.common.runtimeMessages");
	}
}
