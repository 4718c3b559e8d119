/*
 * Holds the metric values of one monitoring-context instance in a MonitorContext row buffer and
 * moves that buffer to and from storage through a MonitorPersistentManager. Each typed setter
 * checks its argument (string length, numeric range, non-null where the metric is required), turns
 * it into a plain Java value such as String, Double, Long or TimestampZoned, and writes it at a
 * fixed column index. Each getter reads that slot back and rebuilds the typed value, with SQLNull
 * mapped to null. Date-valued fields also fill companion columns holding a day or time bucket
 * computed in the server's default time zone. The lifecycle is addMonitoringContext, which inserts
 * at once or defers, then updateMonitoringContext, which carries out a deferred insert or else
 * writes changed fields; setMonitorPersistentMgr must be called before either store operation.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanMortgageRefinancingMainProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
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
 * 
 * BeanMortgageRefinancingMainProcess is the persistent bean used to store data in a data store 
 * related to MM MortgageRefinancingMM 
 * 
 */
public class BeanMortgageRefinancingMainProcess extends BaseBeanMortgageRefinancingMainProcess implements MortgageRefinancingMainProcess  {
	
	public static final String COPYRIGHT =  
	    "Copyright IBM Corporation 2006, 2008.";
	
	public static final long serialVersionUID = 610L;
	
	// Generate unique id for LOGGER_NAME
	public static int counter = 1;
	/**
	 * Each new instance takes the next value of the shared static counter, so the first bean built
	 * in a JVM gets 1 and the second gets 2. LOGGER_NAME appends that number, which lets trace
	 * lines from different instances of this class be told apart in one log.
	 */
	private int beanCount = counter++;
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanMortgageRefinancingMainProcess:"+beanCount;
	
	// Construct RAS support
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.persistence.BeanMortgageRefinancingMainProcess", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	
	public static final String MC_DEF_ID = "MRTGGRFNNCN";

    /**
     * Row id of this instance in the store. It stays -1 until insertMonitoringContext or
     * setMonitoringContext copies the id from the context. getContextInstanceID treats any value
     * not above zero as not yet assigned.
     */
    private long instanceID = -1;    
    /**
     * Lazily built wrapper around instanceID, filled only by getContextInstanceID.
     */
    private XsInteger contextInstanceID=null;
    /**
     * Store access object. It stays null until setMonitorPersistentMgr is called, and both the
     * insert path and the update path call methods on it.
     */
    private MonitorPersistentManager mpm=null;

    /**
     * Sentinel stored in TERMINATION_TIME while the instance is still running. getTerminationTime
     * recognises it by its date component and reports null instead of this far-future value.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 01/01/9999 00:00:00 GMT
    /**
     * Written to the AB_ companion columns whenever the matching time value is absent. Every write
     * stores a clone, so the shared final object is never placed in the context itself.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime()); // same value as TERMINATION_NULL
    
    // Field names array
    private static final String[] fieldNames = {
       "MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE","M_MORTGGRFNNCNGMNPRCSSNSTNCD","M_INITIATE_MORTGGRFNNCNGSTTS","M_COLLATE_MORTGAGE_DETLSSTTS","M_UNDERWRITE_MORTGAGE_STATUS","M_BORROWER_NAME","M_VALUE_OF_MORTGAGE","M_TIME_FILTER","TZ_TIME_FILTER","AB_TIME_FILTER","M_STATE","M_MORTGAGE_STATUS","M_REJECTED_MORTGAGE_VALUE","M_VALUE_OF_APPROVED_MORTGAGE","M_APPROVED_MORTGAGE_COUNT","M_REJECTED_MORTGAGE_VOLUME","M_ISHAMODIFICATIONOPTED","M_HA_VOLUME","M_REFINANCE_VOLUME","M_REFINANCE_MORTGAGE_VALUE","M_HA_VALUE"
	};
	
	// Metrics usage array
	private static final int[] metricUsage = {
		0,//MCIID
		2,//PARENT_MCIID
		1,//CREATION_TIME
		3,//AB_CREATION_TIME
		2,//TERMINATION_TIME
		3,//AB_TERMINATION_TIME
		2,//READY_FOR_DELETE
		2,//M_MORTGGRFNNCNGMNPRCSSNSTNCD
		4,//M_INITIATE_MORTGGRFNNCNGSTTS
		4,//M_COLLATE_MORTGAGE_DETLSSTTS
		4,//M_UNDERWRITE_MORTGAGE_STATUS
		4,//M_BORROWER_NAME
		4,//M_VALUE_OF_MORTGAGE
		2,//M_TIME_FILTER
		2,//TZ_TIME_FILTER
		3,//AB_TIME_FILTER
		2,//M_STATE
		2,//M_MORTGAGE_STATUS
		2,//M_REJECTED_MORTGAGE_VALUE
		2,//M_VALUE_OF_APPROVED_MORTGAGE
		2,//M_APPROVED_MORTGAGE_COUNT
		2,//M_REJECTED_MORTGAGE_VOLUME
		2,//M_ISHAMODIFICATIONOPTED
		2,//M_HA_VOLUME
		2,//M_REFINANCE_VOLUME
		2,//M_REFINANCE_MORTGAGE_VALUE
		2//M_HA_VALUE
	};
	
	// Metric types array
	private static final int[] metricTypes = {
		2,//MCIID
		2,//PARENT_MCIID
		3,//CREATION_TIME
		7,//AB_CREATION_TIME
		3,//TERMINATION_TIME
		7,//AB_TERMINATION_TIME
		2,//READY_FOR_DELETE
		1,//M_MORTGGRFNNCNGMNPRCSSNSTNCD
		1,//M_INITIATE_MORTGGRFNNCNGSTTS
		1,//M_COLLATE_MORTGAGE_DETLSSTTS
		1,//M_UNDERWRITE_MORTGAGE_STATUS
		1,//M_BORROWER_NAME
		4,//M_VALUE_OF_MORTGAGE
		6,//M_TIME_FILTER
		2,//TZ_TIME_FILTER
		7,//AB_TIME_FILTER
		1,//M_STATE
		1,//M_MORTGAGE_STATUS
		4,//M_REJECTED_MORTGAGE_VALUE
		4,//M_VALUE_OF_APPROVED_MORTGAGE
		2,//M_APPROVED_MORTGAGE_COUNT
		2,//M_REJECTED_MORTGAGE_VOLUME
		2,//M_ISHAMODIFICATIONOPTED
		2,//M_HA_VOLUME
		2,//M_REFINANCE_VOLUME
		4,//M_REFINANCE_MORTGAGE_VALUE
		4//M_HA_VALUE
	};
	
	/**
	 * fieldNames, metricUsage and metricTypes are parallel arrays of 27 entries. Position i in
	 * each array describes the same column, and the index constants below must name exactly that
	 * position. A column can only be added or moved by editing all three arrays and the constants
	 * in step. The schema and table names given here match the ones in getMonitorContextTemplate.
	 */
	private MonitorContext mc = new MonitorContext( "MORTGAGEREFINANCINGMM",
							   "MCT_MRTGGRFNNCN_20091030113852", fieldNames, metricUsage, metricTypes );
	//Field positions
	private static final int MCIID = 0;
	/**
	 * Index constants into the three arrays above. For example, M_BORROWER_NAME is 11, and
	 * fieldNames[11] is the matching column name, so a setter writing index 11 fills that column.
	 */
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	/**
	 * The creation, termination and ready-for-delete columns are kept by the lifecycle methods
	 * near the end of the class, not by the metric setters.
	 */
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_MORTGGRFNNCNGMNPRCSSNSTNCD = 7;
	private static final int M_INITIATE_MORTGGRFNNCNGSTTS = 8;
	private static final int M_COLLATE_MORTGAGE_DETLSSTTS = 9;
	private static final int M_UNDERWRITE_MORTGAGE_STATUS = 10;
	private static final int M_BORROWER_NAME = 11;
	private static final int M_VALUE_OF_MORTGAGE = 12;
	private static final int M_TIME_FILTER = 13;
	/**
	 * TZ_TIME_FILTER and AB_TIME_FILTER are companion columns. They are written only as a side
	 * effect of setM_Time_Filter and createM_Time_Filter and have no public setter of their own.
	 */
	private static final int TZ_TIME_FILTER = 14;
	private static final int AB_TIME_FILTER = 15;
	private static final int M_STATE = 16;
	private static final int M_MORTGAGE_STATUS = 17;
	private static final int M_REJECTED_MORTGAGE_VALUE = 18;
	private static final int M_VALUE_OF_APPROVED_MORTGAGE = 19;
	private static final int M_APPROVED_MORTGAGE_COUNT = 20;
	private static final int M_REJECTED_MORTGAGE_VOLUME = 21;
	private static final int M_ISHAMODIFICATIONOPTED = 22;
	private static final int M_HA_VOLUME = 23;
	private static final int M_REFINANCE_VOLUME = 24;
	private static final int M_REFINANCE_MORTGAGE_VALUE = 25;
	private static final int M_HA_VALUE = 26;
    
	/**
	 * Constructor
	 */
	public BeanMortgageRefinancingMainProcess(Config conf) {
		// The Config is handed to the superclass. The string setters later read the error-handling
		// settings through getConfig(), and insertMonitoringContext reads the model id and version
		// the same way.
		super(conf);
	}
	
	// Fields methods section
	@Override
	public void setM_MortgageRefinancingMainProcess_Instance_ID(XsString m_MortgageRefinancingMainProcess_Instance_ID_value) throws OMRuntimeException {
		// Optional string metric. A null argument stores SQLNull of type VARCHAR. Any other value
		// is checked against a limit of 256 twice before the plain String is stored: first by Java
		// character count, then by UTF-8 byte count when the error-handling config asks for it.
		final String METHOD = "setM_MortgageRefinancingMainProcess_Instance_ID";
	    
		// Guarding with isLoggable keeps the entry message string from being built when FINER
		// tracing is off. Every accessor in this class follows the same pattern.
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_MortgageRefinancingMainProcess_Instance_ID_value);
		
		// The matching getter reads this same constant, so both sides work on one slot.
		final int index = M_MORTGGRFNNCNGMNPRCSSNSTNCD;
		
		if(m_MortgageRefinancingMainProcess_Instance_ID_value != null) {
			// The character count rejects most overlong values without encoding them. A
			// 300-character value fails here straight away.
			if(m_MortgageRefinancingMainProcess_Instance_ID_value.toString().length() > 256)
				throw new StringTooLongException("MortgageRefinancingMainProcess Instance ID",m_MortgageRefinancingMainProcess_Instance_ID_value.toString());

			// The byte count matters for non-ASCII text. For example, 200 characters that each
			// encode to two bytes make 400 bytes, which passes the first check but fails this one.
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_MortgageRefinancingMainProcess_Instance_ID_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("MortgageRefinancingMainProcess Instance ID",m_MortgageRefinancingMainProcess_Instance_ID_value.toString());
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this branch only turns the
					// checked exception into the runtime type the method declares.
					throw new OMRuntimeException(e);
				}
			}
			// The value is stored as a plain String rather than the XsString wrapper. The getter
			// builds a new wrapper on every read.
			mc.setFieldValue(index, m_MortgageRefinancingMainProcess_Instance_ID_value.toString());
		} else {
			// The SQLNull records the SQL type so a typed null can be bound for the column. The
			// getter tests for it and returns null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Unlike the setter, this method ignores a null argument and leaves the slot holding whatever
	 * it held before. Create methods therefore only fill fields that were actually supplied.
	 */
	@Override
	public void createM_MortgageRefinancingMainProcess_Instance_ID(XsString m_MortgageRefinancingMainProcess_Instance_ID_value) throws OMRuntimeException {
		final String METHOD = "createM_MortgageRefinancingMainProcess_Instance_ID()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_MortgageRefinancingMainProcess_Instance_ID_value);

		if(m_MortgageRefinancingMainProcess_Instance_ID_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		// Delegating to the setter makes both entry points share one validation path, including
		// the length checks and their exceptions.
		setM_MortgageRefinancingMainProcess_Instance_ID(m_MortgageRefinancingMainProcess_Instance_ID_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * There are three cases. An SQLNull slot returns null, an unset slot holding a Java null also
	 * returns null, and a String is wrapped in a new XsString.
	 */
	@Override
	public XsString getM_MortgageRefinancingMainProcess_Instance_ID() throws OMRuntimeException {
	    final String METHOD = "getM_MortgageRefinancingMainProcess_Instance_ID";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_MORTGGRFNNCNGMNPRCSSNSTNCD;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    // An explicit null written by the setter ends the call early, without building a wrapper.
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    // The cast expects the slot to hold a String, as the setter writes it. Any other object in
	    // this slot makes the cast throw ClassCastException.
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Required string metric. A null argument is rejected with NullInNonNullableFieldException
	 * before anything is written. Other values get the same 256-character check and optional UTF-8
	 * byte check as the instance id.
	 */
	@Override
	public void setM_Initiate_Mortgage_Refinancing_Status(XsString m_Initiate_Mortgage_Refinancing_Status_value) throws OMRuntimeException {
		final String METHOD = "setM_Initiate_Mortgage_Refinancing_Status";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Initiate_Mortgage_Refinancing_Status_value);
		
		final int index = M_INITIATE_MORTGGRFNNCNGSTTS;
		
		// Throwing at this point leaves the previous value in place, so a rejected null does not
		// clear the field.
		if (m_Initiate_Mortgage_Refinancing_Status_value == null) 
			throw new NullInNonNullableFieldException();    
		if(m_Initiate_Mortgage_Refinancing_Status_value != null) {
			if(m_Initiate_Mortgage_Refinancing_Status_value.toString().length() > 256)
				throw new StringTooLongException("Initiate Mortgage Refinancing Status",m_Initiate_Mortgage_Refinancing_Status_value.toString());

			// The flag is read from the config on each call rather than cached in the bean.
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_Initiate_Mortgage_Refinancing_Status_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("Initiate Mortgage Refinancing Status",m_Initiate_Mortgage_Refinancing_Status_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, m_Initiate_Mortgage_Refinancing_Status_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * A null argument returns quietly instead of raising the non-null error the setter would
	 * throw. An update that omits this metric therefore leaves the stored status unchanged.
	 */
	@Override
	public void createM_Initiate_Mortgage_Refinancing_Status(XsString m_Initiate_Mortgage_Refinancing_Status_value) throws OMRuntimeException {
		final String METHOD = "createM_Initiate_Mortgage_Refinancing_Status()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Initiate_Mortgage_Refinancing_Status_value);

		if(m_Initiate_Mortgage_Refinancing_Status_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		// Only non-null values reach the setter, so its non-null check cannot fire from this path.
		setM_Initiate_Mortgage_Refinancing_Status(m_Initiate_Mortgage_Refinancing_Status_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * The setter never writes SQLNull here. A null result therefore means the slot was never set
	 * or came in as SQLNull through a context passed to setMonitoringContext.
	 */
	@Override
	public XsString getM_Initiate_Mortgage_Refinancing_Status() throws OMRuntimeException {
	    final String METHOD = "getM_Initiate_Mortgage_Refinancing_Status";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_INITIATE_MORTGGRFNNCNGSTTS;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Required status string with the same contract as the other required strings. Null throws.
	 * More than 256 characters, or more than 256 UTF-8 bytes when the config check is on, throws
	 * StringTooLongException naming Collate Mortgage Details Status.
	 */
	@Override
	public void setM_Collate_Mortgage_Details_Status(XsString m_Collate_Mortgage_Details_Status_value) throws OMRuntimeException {
		final String METHOD = "setM_Collate_Mortgage_Details_Status";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Collate_Mortgage_Details_Status_value);
		
		final int index = M_COLLATE_MORTGAGE_DETLSSTTS;
		
		if (m_Collate_Mortgage_Details_Status_value == null) 
			throw new NullInNonNullableFieldException();    
		if(m_Collate_Mortgage_Details_Status_value != null) {
			if(m_Collate_Mortgage_Details_Status_value.toString().length() > 256)
				throw new StringTooLongException("Collate Mortgage Details Status",m_Collate_Mortgage_Details_Status_value.toString());

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_Collate_Mortgage_Details_Status_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("Collate Mortgage Details Status",m_Collate_Mortgage_Details_Status_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Only values that passed both length checks reach this write, so the slot never holds
			// an overlong string set through this method.
			mc.setFieldValue(index, m_Collate_Mortgage_Details_Status_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * A null argument is skipped without an exception. A non-null argument goes through the full
	 * setter validation.
	 */
	@Override
	public void createM_Collate_Mortgage_Details_Status(XsString m_Collate_Mortgage_Details_Status_value) throws OMRuntimeException {
		final String METHOD = "createM_Collate_Mortgage_Details_Status()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Collate_Mortgage_Details_Status_value);

		if(m_Collate_Mortgage_Details_Status_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Collate_Mortgage_Details_Status(m_Collate_Mortgage_Details_Status_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * The String in the slot is wrapped fresh on each call, so two calls return distinct XsString
	 * objects.
	 */
	@Override
	public XsString getM_Collate_Mortgage_Details_Status() throws OMRuntimeException {
	    final String METHOD = "getM_Collate_Mortgage_Details_Status";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_COLLATE_MORTGAGE_DETLSSTTS;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Required status string. Null throws NullInNonNullableFieldException. A value of exactly 256
	 * characters is accepted and 257 is rejected, because the test is strictly greater than 256.
	 */
	@Override
	public void setM_Underwrite_Mortgage_Status(XsString m_Underwrite_Mortgage_Status_value) throws OMRuntimeException {
		final String METHOD = "setM_Underwrite_Mortgage_Status";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Underwrite_Mortgage_Status_value);
		
		final int index = M_UNDERWRITE_MORTGAGE_STATUS;
		
		if (m_Underwrite_Mortgage_Status_value == null) 
			throw new NullInNonNullableFieldException();    
		if(m_Underwrite_Mortgage_Status_value != null) {
			if(m_Underwrite_Mortgage_Status_value.toString().length() > 256)
				throw new StringTooLongException("Underwrite Mortgage Status",m_Underwrite_Mortgage_Status_value.toString());

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_Underwrite_Mortgage_Status_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("Underwrite Mortgage Status",m_Underwrite_Mortgage_Status_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// The stored String carries no length marker, so the limit is enforced only here and
			// in the other setters.
			mc.setFieldValue(index, m_Underwrite_Mortgage_Status_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the underwriting status. It is a no-op on null and a full validated set
	 * otherwise.
	 */
	@Override
	public void createM_Underwrite_Mortgage_Status(XsString m_Underwrite_Mortgage_Status_value) throws OMRuntimeException {
		final String METHOD = "createM_Underwrite_Mortgage_Status()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Underwrite_Mortgage_Status_value);

		if(m_Underwrite_Mortgage_Status_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Underwrite_Mortgage_Status(m_Underwrite_Mortgage_Status_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns the stored text wrapped as XsString, or null when the slot is unset or holds
	 * SQLNull.
	 */
	@Override
	public XsString getM_Underwrite_Mortgage_Status() throws OMRuntimeException {
	    final String METHOD = "getM_Underwrite_Mortgage_Status";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_UNDERWRITE_MORTGAGE_STATUS;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Required string metric. A borrower name of 256 characters passes, and 257 characters throws
	 * StringTooLongException with the label Borrower Name and the rejected text.
	 */
	@Override
	public void setM_Borrower_Name(XsString m_Borrower_Name_value) throws OMRuntimeException {
		final String METHOD = "setM_Borrower_Name";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Borrower_Name_value);
		
		final int index = M_BORROWER_NAME;
		
		if (m_Borrower_Name_value == null) 
			throw new NullInNonNullableFieldException();    
		if(m_Borrower_Name_value != null) {
			if(m_Borrower_Name_value.toString().length() > 256)
				throw new StringTooLongException("Borrower Name",m_Borrower_Name_value.toString());

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// Example for a name of 130 characters where each character takes two bytes in
					// UTF-8: it passes the character check (130 is not above 256) but fails here
					// with 260 bytes, provided the config check is on.
					int serializedLength = m_Borrower_Name_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("Borrower Name",m_Borrower_Name_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, m_Borrower_Name_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * When the name is absent, nothing is written, so an earlier name stays in place.
	 */
	@Override
	public void createM_Borrower_Name(XsString m_Borrower_Name_value) throws OMRuntimeException {
		final String METHOD = "createM_Borrower_Name()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Borrower_Name_value);

		if(m_Borrower_Name_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Borrower_Name(m_Borrower_Name_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Rebuilds the XsString from the stored String. SQLNull or an unset slot gives null.
	 */
	@Override
	public XsString getM_Borrower_Name() throws OMRuntimeException {
	    final String METHOD = "getM_Borrower_Name";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_BORROWER_NAME;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Required decimal metric. Null throws. Values above XsDecimal.MAX or below XsDecimal.MIN
	 * throw NumberOutOfRangeException labelled Total Mortgage Value. Accepted values are stored as
	 * a Double.
	 */
	@Override
	public void setM_Value_Of_Mortgage(XsDecimal m_Value_Of_Mortgage_value) throws OMRuntimeException {
		final String METHOD = "setM_Value_Of_Mortgage";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Value_Of_Mortgage_value);
		
		final int index = M_VALUE_OF_MORTGAGE;
		
		if (m_Value_Of_Mortgage_value == null) 
			throw new NullInNonNullableFieldException();    
		if(m_Value_Of_Mortgage_value != null) {
			// Both bounds are inclusive: a value equal to MAX or MIN is neither greater nor less,
			// so it is accepted.
			if(m_Value_Of_Mortgage_value.greaterThan(XsDecimal.MAX).toBoolean() ||
			   m_Value_Of_Mortgage_value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("Total Mortgage Value",m_Value_Of_Mortgage_value.toString());
			// The conversion to double keeps roughly 15 to 17 significant decimal digits. A
			// decimal with more digits comes back from the getter rounded to the nearest double.
			mc.setFieldValue(index, new Double(m_Value_Of_Mortgage_value.toDouble()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Skips a null value instead of letting the setter throw, so a missing mortgage value leaves
	 * the stored amount untouched.
	 */
	@Override
	public void createM_Value_Of_Mortgage(XsDecimal m_Value_Of_Mortgage_value) throws OMRuntimeException {
		final String METHOD = "createM_Value_Of_Mortgage()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Value_Of_Mortgage_value);

		if(m_Value_Of_Mortgage_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Value_Of_Mortgage(m_Value_Of_Mortgage_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Rebuilds the decimal from the stored Double. The value read back is therefore the double
	 * approximation, not the decimal text that was set.
	 */
	@Override
	public XsDecimal getM_Value_Of_Mortgage() throws OMRuntimeException {
	    final String METHOD = "getM_Value_Of_Mortgage";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_VALUE_OF_MORTGAGE;
	    XsDecimal valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    // The cast expects a Double, which is what the setter stores for this column.
	    valueToReturn = ( (value == null) ? null :new XsDecimal( ((Double)value).doubleValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Writes three columns together. M_TIME_FILTER gets the timestamp with its optional zone,
	 * TZ_TIME_FILTER gets the zone offset in minutes, and AB_TIME_FILTER gets the day bucket. A
	 * null argument writes typed nulls to the first two and the sentinel day to the third.
	 */
	@Override
	public void setM_Time_Filter(XsDateTime m_Time_Filter_value) throws OMRuntimeException {
		final String METHOD = "setM_Time_Filter";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDateTime  value: " + m_Time_Filter_value);
		
		final int index = M_TIME_FILTER;
		
		if(m_Time_Filter_value != null) {
			Timestamp timestamp = m_Time_Filter_value.getTimestamp();
			if(m_Time_Filter_value.isTimezoned().toBoolean()) {
				// The zone arrives as a duration, and dividing its milliseconds by 60000 gives
				// minutes. For example, a +05:30 zone is 19,800,000 ms and is stored as 330.
				long timeZoneOffset = m_Time_Filter_value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000; // ms->min
				// The same minute offset goes both into the TimestampZoned and into the separate
				// TZ column, so the two always agree after this branch.
				mc.setFieldValue(index, new TimestampZoned(timestamp,timeZoneOffset));			
				mc.setFieldValue(TZ_TIME_FILTER, new Long(timeZoneOffset));
			} else {
				// A value without a zone keeps a null offset inside the TimestampZoned. The getter
				// turns that back into an XsDateTime with no zone, and the TZ column gets a BIGINT
				// null.
				mc.setFieldValue(index, new TimestampZoned(timestamp,null));
				mc.setFieldValue(TZ_TIME_FILTER, new SQLNull(Types.BIGINT));
			}
			// The day bucket is derived from the instant in the server's default zone, not in the
			// value's own zone. Two filters given in different zones for the same instant
			// therefore land in the same bucket.
			mc.setFieldValue(AB_TIME_FILTER, getAlphaBloxDateValue(timestamp.getTime()) );
		} else {
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(TZ_TIME_FILTER, new SQLNull(Types.BIGINT));
			// Cloning keeps the stored Date a separate object from the shared sentinel.
			mc.setFieldValue(AB_TIME_FILTER, AB_NULL_DATE.clone() );
		}
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * On null the setter is skipped, but AB_TIME_FILTER is still set to the sentinel day, so that
	 * column has a value even when no time filter arrives. M_TIME_FILTER and TZ_TIME_FILTER keep
	 * whatever they held before.
	 */
	@Override
	public void createM_Time_Filter(XsDateTime m_Time_Filter_value) throws OMRuntimeException {
		final String METHOD = "createM_Time_Filter()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDateTime  value: " + m_Time_Filter_value);

		if(m_Time_Filter_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Setting AB_NULL - value is null");            
			mc.setFieldValue(AB_TIME_FILTER, AB_NULL_DATE.clone() );
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Time_Filter(m_Time_Filter_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Casts the slot to TimestampZoned and rebuilds the zone from the stored minutes. For example,
	 * 330 minutes becomes a 19,800,000 ms duration, restoring the +05:30 zone set by
	 * setM_Time_Filter.
	 */
	@Override
	public XsDateTime getM_Time_Filter() throws OMRuntimeException {
	    final String METHOD = "getM_Time_Filter";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_TIME_FILTER;
	    XsDateTime valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if(value != null && value instanceof SQLNull) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    // A TimestampZoned whose timestamp is null gives null, the same as an unset slot.
	    if(value != null && ((TimestampZoned)value).timestamp != null) {
	    	Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
	    	if(timezoneOffsetInMinutes != null) {
	    		// The instant is passed as epoch milliseconds wrapped in XsInteger. The zone only
	    		// affects how that instant is presented, not the instant itself.
	    		valueToReturn = new XsDateTime(
					new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					new XsDuration( timezoneOffsetInMinutes.longValue()*60000));
	    	} else {
	    		valueToReturn = new XsDateTime(
					new XsInteger(((TimestampZoned)value).timestamp.getTime()),
					null);
	    	}
	    }
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional string metric. Null stores SQLNull of type VARCHAR instead of throwing, while
	 * non-null values face the same 256-character and UTF-8 byte limits as the other strings.
	 */
	@Override
	public void setM_State(XsString m_State_value) throws OMRuntimeException {
		final String METHOD = "setM_State";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_State_value);
		
		final int index = M_STATE;
		
		if(m_State_value != null) {
			if(m_State_value.toString().length() > 256)
				throw new StringTooLongException("State",m_State_value.toString());

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_State_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("State",m_State_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Stored as a plain String, so a blank string and SQLNull stay distinct values in the
			// slot.
			mc.setFieldValue(index, m_State_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Skips a null value, so creating with null differs from setting null: this leaves the state
	 * alone, whereas the setter would store SQLNull.
	 */
	@Override
	public void createM_State(XsString m_State_value) throws OMRuntimeException {
		final String METHOD = "createM_State()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_State_value);

		if(m_State_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_State(m_State_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns null for both SQLNull and an unset slot, so a caller cannot tell an explicit null
	 * from a field never written.
	 */
	@Override
	public XsString getM_State() throws OMRuntimeException {
	    final String METHOD = "getM_State";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_STATE;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional string metric with the same rules as the state field. Null clears it to SQLNull,
	 * and overlong text throws with the label Mortgage Status.
	 */
	@Override
	public void setM_Mortgage_Status(XsString m_Mortgage_Status_value) throws OMRuntimeException {
		final String METHOD = "setM_Mortgage_Status";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Mortgage_Status_value);
		
		final int index = M_MORTGAGE_STATUS;
		
		if(m_Mortgage_Status_value != null) {
			if(m_Mortgage_Status_value.toString().length() > 256)
				throw new StringTooLongException("Mortgage Status",m_Mortgage_Status_value.toString());

			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = m_Mortgage_Status_value.toString().getBytes("UTF-8").length;
					if( serializedLength > 256) 
					   throw new StringTooLongException("Mortgage Status",m_Mortgage_Status_value.toString());
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, m_Mortgage_Status_value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the mortgage status. It is a no-op on null and a full validated set
	 * otherwise.
	 */
	@Override
	public void createM_Mortgage_Status(XsString m_Mortgage_Status_value) throws OMRuntimeException {
		final String METHOD = "createM_Mortgage_Status()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_Mortgage_Status_value);

		if(m_Mortgage_Status_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Mortgage_Status(m_Mortgage_Status_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Wraps the stored status text in a new XsString, or returns null when the slot is unset or
	 * holds SQLNull.
	 */
	@Override
	public XsString getM_Mortgage_Status() throws OMRuntimeException {
	    final String METHOD = "getM_Mortgage_Status";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_MORTGAGE_STATUS;
	    XsString valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsString((String)value) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional decimal metric. Unlike the total mortgage value, null stores SQLNull of type DOUBLE
	 * instead of throwing. Non-null values are range-checked against XsDecimal.MIN and MAX and
	 * then stored as a Double.
	 */
	@Override
	public void setM_Rejected_Mortgage_Value(XsDecimal m_Rejected_Mortgage_Value_value) throws OMRuntimeException {
		final String METHOD = "setM_Rejected_Mortgage_Value";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Rejected_Mortgage_Value_value);
		
		final int index = M_REJECTED_MORTGAGE_VALUE;
		
		if(m_Rejected_Mortgage_Value_value != null) {
			if(m_Rejected_Mortgage_Value_value.greaterThan(XsDecimal.MAX).toBoolean() ||
			   m_Rejected_Mortgage_Value_value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("Rejected Mortgage Value",m_Rejected_Mortgage_Value_value.toString());
			mc.setFieldValue(index, new Double(m_Rejected_Mortgage_Value_value.toDouble()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Skips null, so a missing rejected value keeps the previous amount rather than clearing it to
	 * SQLNull.
	 */
	@Override
	public void createM_Rejected_Mortgage_Value(XsDecimal m_Rejected_Mortgage_Value_value) throws OMRuntimeException {
		final String METHOD = "createM_Rejected_Mortgage_Value()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Rejected_Mortgage_Value_value);

		if(m_Rejected_Mortgage_Value_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Rejected_Mortgage_Value(m_Rejected_Mortgage_Value_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns the stored Double as XsDecimal, with the same rounding that the double conversion
	 * brought in on write.
	 */
	@Override
	public XsDecimal getM_Rejected_Mortgage_Value() throws OMRuntimeException {
	    final String METHOD = "getM_Rejected_Mortgage_Value";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_REJECTED_MORTGAGE_VALUE;
	    XsDecimal valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsDecimal( ((Double)value).doubleValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional decimal metric with the same rules as the rejected value. The exception label
	 * Approved Mortgage Value names the metric in the error.
	 */
	@Override
	public void setM_Value_Of_Approved_Mortgage(XsDecimal m_Value_Of_Approved_Mortgage_value) throws OMRuntimeException {
		final String METHOD = "setM_Value_Of_Approved_Mortgage";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Value_Of_Approved_Mortgage_value);
		
		final int index = M_VALUE_OF_APPROVED_MORTGAGE;
		
		if(m_Value_Of_Approved_Mortgage_value != null) {
			if(m_Value_Of_Approved_Mortgage_value.greaterThan(XsDecimal.MAX).toBoolean() ||
			   m_Value_Of_Approved_Mortgage_value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("Approved Mortgage Value",m_Value_Of_Approved_Mortgage_value.toString());
			mc.setFieldValue(index, new Double(m_Value_Of_Approved_Mortgage_value.toDouble()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	@Override
	public void createM_Value_Of_Approved_Mortgage(XsDecimal m_Value_Of_Approved_Mortgage_value) throws OMRuntimeException {
		final String METHOD = "createM_Value_Of_Approved_Mortgage()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Value_Of_Approved_Mortgage_value);

		if(m_Value_Of_Approved_Mortgage_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Value_Of_Approved_Mortgage(m_Value_Of_Approved_Mortgage_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Getter for the approved value. SQLNull or an unset slot gives null, and a Double is wrapped
	 * in XsDecimal.
	 */
	@Override
	public XsDecimal getM_Value_Of_Approved_Mortgage() throws OMRuntimeException {
	    final String METHOD = "getM_Value_Of_Approved_Mortgage";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_VALUE_OF_APPROVED_MORTGAGE;
	    XsDecimal valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsDecimal( ((Double)value).doubleValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Integer metric stored as a Long after a check against XsInteger.MIN and MAX, both inclusive.
	 * Out-of-range values throw NumberOutOfRangeException with the label Approved Mortgage Volume.
	 * Null stores SQLNull of type BIGINT.
	 */
	@Override
	public void setM_Approved_Mortgage_Count(XsInteger m_Approved_Mortgage_Count_value) throws OMRuntimeException {
		final String METHOD = "setM_Approved_Mortgage_Count";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Approved_Mortgage_Count_value);
		
		final int index = M_APPROVED_MORTGAGE_COUNT;
		
		if(m_Approved_Mortgage_Count_value != null) {
			if(m_Approved_Mortgage_Count_value.greaterThan(XsInteger.MAX).toBoolean() ||
			   m_Approved_Mortgage_Count_value.lessThan(XsInteger.MIN).toBoolean())
				throw new NumberOutOfRangeException("Approved Mortgage Volume",m_Approved_Mortgage_Count_value.toString());
			// toLong is reached only after the range check has passed.
			mc.setFieldValue(index, new Long(m_Approved_Mortgage_Count_value.toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Skips null, so a count missing from the input keeps its previous value.
	 */
	@Override
	public void createM_Approved_Mortgage_Count(XsInteger m_Approved_Mortgage_Count_value) throws OMRuntimeException {
		final String METHOD = "createM_Approved_Mortgage_Count()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Approved_Mortgage_Count_value);

		if(m_Approved_Mortgage_Count_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Approved_Mortgage_Count(m_Approved_Mortgage_Count_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Casts the slot to Long and wraps it in XsInteger. SQLNull or an unset slot gives null.
	 */
	@Override
	public XsInteger getM_Approved_Mortgage_Count() throws OMRuntimeException {
	    final String METHOD = "getM_Approved_Mortgage_Count";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_APPROVED_MORTGAGE_COUNT;
	    XsInteger valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsInteger( ((Long)value).longValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional integer metric with the same range check and Long storage as the approved count.
	 * The label Rejected Mortgage Volume appears in the error.
	 */
	@Override
	public void setM_Rejected_Mortgage_Volume(XsInteger m_Rejected_Mortgage_Volume_value) throws OMRuntimeException {
		final String METHOD = "setM_Rejected_Mortgage_Volume";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Rejected_Mortgage_Volume_value);
		
		final int index = M_REJECTED_MORTGAGE_VOLUME;
		
		if(m_Rejected_Mortgage_Volume_value != null) {
			if(m_Rejected_Mortgage_Volume_value.greaterThan(XsInteger.MAX).toBoolean() ||
			   m_Rejected_Mortgage_Volume_value.lessThan(XsInteger.MIN).toBoolean())
				throw new NumberOutOfRangeException("Rejected Mortgage Volume",m_Rejected_Mortgage_Volume_value.toString());
			mc.setFieldValue(index, new Long(m_Rejected_Mortgage_Volume_value.toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the rejected volume. It is a no-op on null and a validated set otherwise.
	 */
	@Override
	public void createM_Rejected_Mortgage_Volume(XsInteger m_Rejected_Mortgage_Volume_value) throws OMRuntimeException {
		final String METHOD = "createM_Rejected_Mortgage_Volume()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Rejected_Mortgage_Volume_value);

		if(m_Rejected_Mortgage_Volume_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Rejected_Mortgage_Volume(m_Rejected_Mortgage_Volume_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns the stored Long as XsInteger, or null.
	 */
	@Override
	public XsInteger getM_Rejected_Mortgage_Volume() throws OMRuntimeException {
	    final String METHOD = "getM_Rejected_Mortgage_Volume";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_REJECTED_MORTGAGE_VOLUME;
	    XsInteger valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsInteger( ((Long)value).longValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Boolean metric stored as a Long, 1 for true and 0 for false. A null argument stores SQLNull
	 * of type BIGINT. No range check is needed because only two numbers can be produced.
	 */
	@Override
	public void setM_IsHAModificationOpted(XsBoolean m_IsHAModificationOpted_value) throws OMRuntimeException {
		final String METHOD = "setM_IsHAModificationOpted";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsBoolean  value: " + m_IsHAModificationOpted_value);
		
		final int index = M_ISHAMODIFICATIONOPTED;
		
		if(m_IsHAModificationOpted_value != null) {
			mc.setFieldValue(index, new Long(m_IsHAModificationOpted_value.toBoolean()? 1 : 0));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Skips null, so an absent flag keeps its earlier 1 or 0.
	 */
	@Override
	public void createM_IsHAModificationOpted(XsBoolean m_IsHAModificationOpted_value) throws OMRuntimeException {
		final String METHOD = "createM_IsHAModificationOpted()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsBoolean  value: " + m_IsHAModificationOpted_value);

		if(m_IsHAModificationOpted_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_IsHAModificationOpted(m_IsHAModificationOpted_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Only a stored value of exactly 1 reads back as true. Any other number, such as 0 or 2, gives
	 * false, and SQLNull or an unset slot gives null.
	 */
	@Override
	public XsBoolean getM_IsHAModificationOpted() throws OMRuntimeException {
	    final String METHOD = "getM_IsHAModificationOpted";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_ISHAMODIFICATIONOPTED;
	    XsBoolean valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsBoolean( ((Long)value).longValue() == 1L ? true : false ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional integer metric, range-checked against XsInteger.MIN and MAX and stored as a Long.
	 * Null stores SQLNull of type BIGINT.
	 */
	@Override
	public void setM_HA_Volume(XsInteger m_HA_Volume_value) throws OMRuntimeException {
		final String METHOD = "setM_HA_Volume";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_HA_Volume_value);
		
		final int index = M_HA_VOLUME;
		
		if(m_HA_Volume_value != null) {
			if(m_HA_Volume_value.greaterThan(XsInteger.MAX).toBoolean() ||
			   m_HA_Volume_value.lessThan(XsInteger.MIN).toBoolean())
				throw new NumberOutOfRangeException("HA Volume",m_HA_Volume_value.toString());
			mc.setFieldValue(index, new Long(m_HA_Volume_value.toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the HA volume. It is a no-op on null and a validated set otherwise.
	 */
	@Override
	public void createM_HA_Volume(XsInteger m_HA_Volume_value) throws OMRuntimeException {
		final String METHOD = "createM_HA_Volume()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_HA_Volume_value);

		if(m_HA_Volume_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_HA_Volume(m_HA_Volume_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Casts the slot to Long and wraps it in XsInteger. SQLNull or an unset slot gives null.
	 */
	@Override
	public XsInteger getM_HA_Volume() throws OMRuntimeException {
	    final String METHOD = "getM_HA_Volume";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_HA_VOLUME;
	    XsInteger valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsInteger( ((Long)value).longValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional integer metric with the same range check and Long storage as the other volumes. The
	 * label in the error is Refinance Volume.
	 */
	@Override
	public void setM_Refinance_Volume(XsInteger m_Refinance_Volume_value) throws OMRuntimeException {
		final String METHOD = "setM_Refinance_Volume";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Refinance_Volume_value);
		
		final int index = M_REFINANCE_VOLUME;
		
		if(m_Refinance_Volume_value != null) {
			if(m_Refinance_Volume_value.greaterThan(XsInteger.MAX).toBoolean() ||
			   m_Refinance_Volume_value.lessThan(XsInteger.MIN).toBoolean())
				throw new NumberOutOfRangeException("Refinance Volume",m_Refinance_Volume_value.toString());
			mc.setFieldValue(index, new Long(m_Refinance_Volume_value.toLong()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the refinance volume. It leaves the field unchanged when the value is null.
	 */
	@Override
	public void createM_Refinance_Volume(XsInteger m_Refinance_Volume_value) throws OMRuntimeException {
		final String METHOD = "createM_Refinance_Volume()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsInteger  value: " + m_Refinance_Volume_value);

		if(m_Refinance_Volume_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Refinance_Volume(m_Refinance_Volume_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns the stored Long as XsInteger, or null for SQLNull or an unset slot.
	 */
	@Override
	public XsInteger getM_Refinance_Volume() throws OMRuntimeException {
	    final String METHOD = "getM_Refinance_Volume";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_REFINANCE_VOLUME;
	    XsInteger valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsInteger( ((Long)value).longValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional decimal metric, range-checked and stored as a Double. Null stores SQLNull of type
	 * DOUBLE.
	 */
	@Override
	public void setM_Refinance_Mortgage_Value(XsDecimal m_Refinance_Mortgage_Value_value) throws OMRuntimeException {
		final String METHOD = "setM_Refinance_Mortgage_Value";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Refinance_Mortgage_Value_value);
		
		final int index = M_REFINANCE_MORTGAGE_VALUE;
		
		if(m_Refinance_Mortgage_Value_value != null) {
			if(m_Refinance_Mortgage_Value_value.greaterThan(XsDecimal.MAX).toBoolean() ||
			   m_Refinance_Mortgage_Value_value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("Refinance Mortgage Value",m_Refinance_Mortgage_Value_value.toString());
			mc.setFieldValue(index, new Double(m_Refinance_Mortgage_Value_value.toDouble()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the refinance value. It is a no-op on null and a validated set otherwise.
	 */
	@Override
	public void createM_Refinance_Mortgage_Value(XsDecimal m_Refinance_Mortgage_Value_value) throws OMRuntimeException {
		final String METHOD = "createM_Refinance_Mortgage_Value()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Refinance_Mortgage_Value_value);

		if(m_Refinance_Mortgage_Value_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_Refinance_Mortgage_Value(m_Refinance_Mortgage_Value_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Rebuilds XsDecimal from the stored Double. SQLNull or an unset slot gives null.
	 */
	@Override
	public XsDecimal getM_Refinance_Mortgage_Value() throws OMRuntimeException {
	    final String METHOD = "getM_Refinance_Mortgage_Value";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_REFINANCE_MORTGAGE_VALUE;
	    XsDecimal valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsDecimal( ((Double)value).doubleValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	/**
	 * Optional decimal metric with the same rules as the other money values. The label HA Value
	 * appears in a range error.
	 */
	@Override
	public void setM_HA_Value(XsDecimal m_HA_Value_value) throws OMRuntimeException {
		final String METHOD = "setM_HA_Value";
	    
		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_HA_Value_value);
		
		final int index = M_HA_VALUE;
		
		if(m_HA_Value_value != null) {
			if(m_HA_Value_value.greaterThan(XsDecimal.MAX).toBoolean() ||
			   m_HA_Value_value.lessThan(XsDecimal.MIN).toBoolean())
				throw new NumberOutOfRangeException("HA Value",m_HA_Value_value.toString());
			mc.setFieldValue(index, new Double(m_HA_Value_value.toDouble()));
		} else {
			mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
			    }
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
	}
	
	/**
	 * Create entry for the HA value. It leaves the field unchanged when the value is null.
	 */
	@Override
	public void createM_HA_Value(XsDecimal m_HA_Value_value) throws OMRuntimeException {
		final String METHOD = "createM_HA_Value()";

		if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_HA_Value_value);

		if(m_HA_Value_value == null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - not create - value is null");            
			return;
		    }
		setM_HA_Value(m_HA_Value_value);
		if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit");    
		}
	
	/**
	 * Returns the stored Double as XsDecimal, or null.
	 */
	@Override
	public XsDecimal getM_HA_Value() throws OMRuntimeException {
	    final String METHOD = "getM_HA_Value";
    	if (logger.isLoggable(WsLevel.FINER)) 
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Entry");

    	final int index = M_HA_VALUE;
	    XsDecimal valueToReturn = null;
	    
	    Object value = mc.getFieldValue(index);
	    
	    if ( value != null && value instanceof SQLNull ) {
	    	if (logger.isLoggable(WsLevel.FINER)) { 
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
	    	}
			return null;
		} 
	    valueToReturn = ( (value == null) ? null :new XsDecimal( ((Double)value).doubleValue() ) );
	    if (logger.isLoggable(WsLevel.FINER)){ 
		    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit -- Return Value="+valueToReturn );
	    }
	    return valueToReturn;
	}
	
	

    
    // Implemented methods section
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		// Returns the persistence manager's update result, or the insert result of 1 when a
		// deferred insert is carried out instead. Lifecycle methods trace at FINEST while the
		// field accessors trace at FINER, so the two can be switched on separately.
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Entry instanceID=" + mc.getMciId());			
		}
		// The initial -1 is always either overwritten by the manager's result or bypassed by the
		// early insert return.
		int result = -1;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"cache:" + mc.toString());			
		}

		// A context marked by addMonitoringContext with upfrontAdd false has no row yet. The first
		// update therefore inserts the whole buffer instead of sending changed fields.
		if (mc.isInsert())
			return insertMonitoringContext();
		try {
			// The manager works out which fields changed. An SQLException is wrapped so callers
			// only ever see OMRuntimeException.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		// -2: the persistence manager found no changed fields
		if ((result == -2)
				&& (logger.isLoggable(WsLevel.FINEST)))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Nothing to update");
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					"Exit result:" + result);			
		}
		return result;
	}
	
	/* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.persistence.MortgageRefinancingMainProcess#getAllNonTerminatedChildren()
     */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()  throws OMRuntimeException {
		// Always returns the shared empty immutable list, so adding to it throws
		// UnsupportedOperationException.
		return  Collections.emptyList();
	}

    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object>parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        // Sets up a new instance. It writes the creation time and its day bucket, sets the
        // termination time to the running sentinel and clears ready-for-delete. It then either
        // inserts at once or marks the context so the next updateMonitoringContext inserts it.
        // creationTime must not be null, since its getTime() is called.
        final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// setFieldValueInit is used for the creation columns, while the metric setters use
		// setFieldValue.
		mc.setFieldValueInit(CREATION_TIME, creationTime);
		mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()) );
		// Passing null stores the sentinel termination timestamp and the sentinel day, which marks
		// the instance as not terminated.
		setTerminationTime(null);
		mc.setReadyForDelete(false);
		if (upfrontAdd)
			insertMonitoringContext();
	    else {
			// With the insert deferred, values set before the next updateMonitoringContext call
			// all go into that single insert.
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						" Delay instance insert");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    } 

	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					" Adding new instance");
		
		// checkRequired returns the name of a required metric with no value, or null. A missing
		// metric is only logged as severe with message CWMRT0073E, and the insert still goes
		// ahead.
		String metricName = mc.checkRequired();
        if (metricName != null) {
        	// Message parameters in order: model id, context name, model version, the literal new,
        	// and the missing metric's name.
        	Object[] t = {getConfig().getModelID(), "MortgageRefinancingMainProcess", getConfig().getModelVersion(), "new",  metricName };
            if (logger.isLoggable(WsLevel.SEVERE)) 
            	LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME,
            		"insertMonitoringContext", "CWMRT0073E", t );
        }		
		
		try {
			// The manager returns the context to keep using, so mc is replaced and the generated
			// row id is read from the returned object.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// From this point, getPersistentInstanceID and getContextInstanceID report the new row id.
		instanceID = mc.getMciId();

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					" new instance=" + instanceID);
		// This 1 is also what updateMonitoringContext returns when it performs a deferred insert.
		return 1;
	}

	/**
	 * Adopts a context built elsewhere, replacing both the buffer and the stored row id.
	 * contextInstanceID is not reset here, so a wrapper built earlier by getContextInstanceID is
	 * still what that method returns.
	 */
	public void setMonitoringContext(MonitorContext mctx) {
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
					"setting instanceID=" + mctx.getMciId());
		instanceID = mctx.getMciId();
		mc = mctx;
	}

    public MonitorContext getMonitoringContext() {
		return mc;
	}
    
    /**
     * Builds a new context with the same schema name, table name and column arrays as each bean's
     * own buffer, without needing a bean instance.
     */
    public static MonitorContext getMonitorContextTemplate() {
	    return new MonitorContext( "MORTGAGEREFINANCINGMM", "MCT_MRTGGRFNNCN_20091030113852", fieldNames, metricUsage, metricTypes );
	}
	
    /**
     * Returns null until the row id is positive, then builds the XsInteger once. For example, with
     * instanceID 42 the first call creates XsInteger(42) and later calls return that same object.
     */
    public XsInteger getContextInstanceID() {
    		if (contextInstanceID==null && instanceID>0)
    			contextInstanceID = new XsInteger(instanceID);
    			return contextInstanceID;
    }

    public long getPersistentInstanceID() {
		return instanceID;
	}
	
    /**
     * Convenience wrapper that always passes true to setIsReadyForDeletion.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// READY_FOR_DELETE is read as a Long. An unset slot gives false, 1 gives true, and any
		// other number gives false.
		Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
		XsBoolean isReadyForDeletion = (value==null? new XsBoolean(false) :  new XsBoolean(value.intValue()==1));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);
		return isReadyForDeletion;
	} 

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The argument must not be null, since toBoolean() is called on it directly. The context's
		// setReadyForDelete decides how the flag is stored.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Returns null both when the column is unset and when it holds the running-instance sentinel.
     * The sentinel is recognised because its date component reads 9999-01-01.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value == null ? null :
			new XsDateTime(value));
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// The date comparison, not the exact timestamp, decides the sentinel case, so any
		// termination time falling on that calendar day is also reported as null.
		return 
		   termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")
	          ? null : termination_time;
	}

    /**
     * A non-null value stores its timestamp and its day bucket. Null stores clones of both
     * sentinels, which is how addMonitoringContext marks a new instance as running.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp valueToSet;
		if(value!=null) {
			valueToSet = value.getTimestamp();
			// The day bucket comes from the same timestamp, so both columns describe one instant.
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()) );			
		}
		else {
			// Cloning gives the context its own mutable Timestamp, so the final sentinel field can
			// never be changed through the stored value.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone() );						
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Wraps CREATION_TIME as set by addMonitoringContext, or returns null if it was never set.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time 
		  = value == null ? null :  new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return creation_time;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.mc.persistence.MortgageRefinancingMainProcess#getParentMCIID()
	 */
	public Long getParentMCIID() throws OMRuntimeException {
		// Returns the raw Long from PARENT_MCIID. This class only reads that column and never
		// writes it.
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry");
		Long value = (Long)mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return value;
	}
    
	/**
	 * Must be called before addMonitoringContext with upfrontAdd true, and before
	 * updateMonitoringContext, since both of those paths call methods on mpm.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		this.mpm = mpm;
	}
    
	/**
	 * calculates the time zone offset for the server timezone
	 *
	 * @param date for which the time zone offset will be calculated in milliseconds time
	 * @return server time zone offset in milliseconds
	 */
	protected long getServerTimeZoneOffset(long date) {
		// Gives the offset in milliseconds in effect at that instant, so daylight saving is taken
		// into account. For example, a zone at +01:00 in winter and +02:00 in summer returns
		// 3,600,000 or 7,200,000 depending on the date.
		return TimeZone.getDefault().getOffset(date);
	}
	/**
	 * returns date value shifted to the server time zone and normalize to 00:00:00 in UTC timezone
	 *
	 * @param date
	 * @return Alphablox date value
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		// Shifts the UTC instant by the server offset, then reads the calendar in UTC and zeroes
		// the time fields, giving midnight UTC of the server-local day. For example, 23:30 UTC
		// with a +02:00 server zone shifts to 01:30 of the next day, so the result is that next
		// day's 00:00 UTC.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// A java.sql.Date is returned through the java.util.Date return type, so the AB_ date
		// columns receive a SQL date value.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	/**
	 * returns time value shifted to the server time zone and normalize to 0001-01-01 AD on UTC timezone
	 *
	 * @param date
	 * @return Alphablox time value
	 */
	protected Time getAlphaBloxTimeValue(long date) {
		// Keeps only the server-local time of day by moving the date to 1 January of year 1 AD in
		// UTC. For example, 14:05:30.250 local becomes 14:05:30 on that fixed day, with the
		// milliseconds cleared.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Takes the offset in effect at date, as the date and timestamp helpers do.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// The era is set along with the year, so the fixed day is in AD.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}
	/**
	 * returns timestamp value shifted by the server time zone offset
	 *
	 * @param date
	 * @return Alphablox timestamp value
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date) {
		// Adds the server offset but keeps the full date and time. For example, with a +02:00
		// zone, a value of 10:00 UTC becomes 12:00 on the same day.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}
  
}
