/*
 * Keeps one instance of a product data exchange monitoring context as a row of 36 columns inside a
 * MonitorContext. It converts between the model's Xs* expression types and the raw column values
 * that a MonitorPersistentManager stores. Typed set, create and get methods map each metric onto
 * fixed column indexes, and each date-time metric fills three adjacent columns: the zoned value,
 * its offset in minutes and a day-only date. A new context is prepared by addMonitoringContext and
 * then written either at once or on the next updateMonitoringContext, so setMonitorPersistentMgr
 * has to come first. All reads and writes go through the mc field, which inserting and
 * setMonitoringContext can replace.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProductDataExchangeModuleModule;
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
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Every metric accessor below reads or writes one slot of mc, chosen by an index constant. Apart
 * from those slots, the only state the class keeps is instanceID, the cached contextInstanceID and
 * mpm. getConfig(), used by the string setters and by insertMonitoringContext, comes from the base
 * class that the constructor initialises.
 */
public class BeanProductDataExchangeModuleModule extends BaseBeanProductDataExchangeModuleModule implements ProductDataExchangeModuleModule {

    public static final String COPYRIGHT = "Copyright Acme Software 2006, 2008.";

    /**
     * This value only matters when an instance is serialized; changing it makes streams written
     * with the previous value fail to deserialize.
     */
    public static final long serialVersionUID = 610L;

    // Static variable to count the number of bean instances created.
    public static int counter = 1;

    // This variable contains the value of this bean instance within
    // the counter.
    private int beanCount = counter++;
    
	// Logger name of this bean instance, suffixed with the bean count.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113" + ".mc.persistence.BeanProductDataExchangeModuleModule:" + beanCount;

	/**
	 * One logger is shared by all instances and bound to the runtime message bundle, so message
	 * keys such as CWMRT0073E in insertMonitoringContext resolve to text. The per-instance
	 * LOGGER_NAME is passed to logp as the source class, so trace lines from different beans can
	 * be told apart by their count suffix. Each trace call is guarded by isLoggable, so its
	 * message string is only built when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113" + ".mc.persistence.BeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This table identifier is handed to every MonitorContext built here, both each instance's mc
     * and getMonitorContextTemplate, so the template and the live rows always describe the same
     * table.
     */
    private static final String MCT_ID = "MCT_PRDCTDTXCHN_20091027201113";
	public static final String MC_DEF_ID = "PRDCTDTXCHN";

    /**
     * Persistent id of this instance. It stays -1 until insertMonitoringContext or
     * setMonitoringContext copies mc.getMciId() into it, and getContextInstanceID treats any value
     * of zero or below as no id yet.
     */
    private long instanceID = -1;
    /**
     * XsInteger form of instanceID, built lazily by getContextInstanceID and then reused on later
     * calls.
     */
    private XsInteger contextInstanceID = null;  // Serializable Wrapper.

    /**
     * Persistence manager used by insertMonitoringContext and updateMonitoringContext. It is null
     * until setMonitorPersistentMgr is called, so storing a context before that call fails with a
     * NullPointerException when the manager is dereferenced.
     */
    private MonitorPersistentManager mpm = null;

    //creating the dates
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);    //01 01 9999
    /**
     * Day-only counterpart of TERMINATION_NULL, written to an AB_ column whenever a date-time
     * metric or the termination time is null. Writers always store a clone because java.sql.Date
     * is mutable: otherwise the object held in mc would be this shared final field, and any change
     * made through mc would alter the sentinel for later writes.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date( TERMINATION_NULL.getTime() );
    
    // Column names of all the metrics on this instance
    private static final String[] fieldNames = {
			"MCIID",
			"PARENT_MCIID",
			"CREATION_TIME",
			"AB_CREATION_TIME",
			"TERMINATION_TIME",
			"AB_TERMINATION_TIME",
			"READY_FOR_DELETE",
			"M_WBISESSION_ID",
			"M_RECEIVE_START_TIME",
			"TZ_RECEIVE_START_TIME",
			"AB_RECEIVE_START_TIME",
			"M_RECEIVE_END_TIME",
			"TZ_RECEIVE_END_TIME",
			"AB_RECEIVE_END_TIME",
			"M_REPLY_START_TIME",
			"TZ_REPLY_START_TIME",
			"AB_REPLY_START_TIME",
			"M_REPLY_END_TIME",
			"TZ_REPLY_END_TIME",
			"AB_REPLY_END_TIME",
			"M_TIME_ELAPSED_FOR_DESIGN",
			"M_SENDPRODUCTDATASTATUS",
			"M_RECEIVEPRODCTDTWTHCNFGSTTS",
			"M_RECEIVEPRDCTDTWTHTCNFGSTTS",
			"M_SENDMODIFIEDPRODUCTDATSTTS",
			"M_RECEIVEMODIFIEDPRDCTDTSTTS",
			"M_PRODUCTDATAEXCHANGESTATUS",
			"M_DISPLAYRESULT",
			"M_ITEM_ID",
			"M_COMPONENT_ID",
			"M_PRODUCT_ID",
			"M_SUPPLIER",
			"T2_RECEIVE_ELAPSED_DURATNFRKP",
			"T1_RECEIVE_ELAPSED_DURATNFRKP",
			"T2_REPLY_ELAPSED_DURATIONFRKP",
			"T1_REPLY_ELAPSED_DURATIONFRKP",
			 };
			
	/**
	 * Per-column usage codes, aligned by position with fieldNames (36 entries each) and passed
	 * unchanged to MonitorContext, which is what interprets them. Adding, removing or moving a
	 * column means editing fieldNames, metricUsage, metricTypes and the index constants together,
	 * in the same order; otherwise an index would address the wrong name or code.
	 */
	private static final int[] metricUsage = {
	   /*MCIID*/ 0,
	   /*PARENT_MCIID*/ 2,
	   /*CREATION_TIME*/ 1,
	   /*AB_CREATION_TIME*/ 3,
	   /*TERMINATION_TIME*/ 2,
	   /*AB_TERMINATION_TIME*/ 3,
	   /*READY_FOR_DELETE*/ 2,
	   /*M_WBISESSION_ID*/ 2,
	   /*M_RECEIVE_START_TIME*/ 2,
	   /*TZ_RECEIVE_START_TIME*/ 2,
	   /*AB_RECEIVE_START_TIME*/ 3,
	   /*M_RECEIVE_END_TIME*/ 2,
	   /*TZ_RECEIVE_END_TIME*/ 2,
	   /*AB_RECEIVE_END_TIME*/ 3,
	   /*M_REPLY_START_TIME*/ 2,
	   /*TZ_REPLY_START_TIME*/ 2,
	   /*AB_REPLY_START_TIME*/ 3,
	   /*M_REPLY_END_TIME*/ 2,
	   /*TZ_REPLY_END_TIME*/ 2,
	   /*AB_REPLY_END_TIME*/ 3,
	   /*M_TIME_ELAPSED_FOR_DESIGN*/ 2,
	   /*M_SENDPRODUCTDATASTATUS*/ 4,
	   /*M_RECEIVEPRODCTDTWTHCNFGSTTS*/ 4,
	   /*M_RECEIVEPRDCTDTWTHTCNFGSTTS*/ 4,
	   /*M_SENDMODIFIEDPRODUCTDATSTTS*/ 4,
	   /*M_RECEIVEMODIFIEDPRDCTDTSTTS*/ 4,
	   /*M_PRODUCTDATAEXCHANGESTATUS*/ 4,
	   /*M_DISPLAYRESULT*/ 4,
	   /*M_ITEM_ID*/ 4,
	   /*M_COMPONENT_ID*/ 4,
	   /*M_PRODUCT_ID*/ 4,
	   /*M_SUPPLIER*/ 4,
	   /*T2_RECEIVE_ELAPSED_DURATNFRKP*/ 2,
	   /*T1_RECEIVE_ELAPSED_DURATNFRKP*/ 2,
	   /*T2_REPLY_ELAPSED_DURATIONFRKP*/ 2,
	   /*T1_REPLY_ELAPSED_DURATIONFRKP*/ 2,
	} ;
	/**
	 * Per-column type codes, in the same position order as fieldNames and metricUsage. This class
	 * only passes them to MonitorContext and never reads them itself, so any change has to match
	 * what MonitorContext and the persistence manager expect for that column.
	 */
	private static final int[] metricTypes = {
		/*MCIID*/		2,
	   /*PARENT_MCIID*/		2,
	   /*CREATION_TIME*/		3,
	   /*AB_CREATION_TIME*/	7,
	   /*TERMINATION_TIME*/	3,
	   /*AB_TERMINATION_TIME*/	7,
	   /*READY_FOR_DELETE*/	2,
	   /*M_WBISESSION_ID*/	1,
	   /*M_RECEIVE_START_TIME*/	6,
	   /*TZ_RECEIVE_START_TIME*/	2,
	   /*AB_RECEIVE_START_TIME*/	7,
	   /*M_RECEIVE_END_TIME*/	6,
	   /*TZ_RECEIVE_END_TIME*/	2,
	   /*AB_RECEIVE_END_TIME*/	7,
	   /*M_REPLY_START_TIME*/	6,
	   /*TZ_REPLY_START_TIME*/	2,
	   /*AB_REPLY_START_TIME*/	7,
	   /*M_REPLY_END_TIME*/	6,
	   /*TZ_REPLY_END_TIME*/	2,
	   /*AB_REPLY_END_TIME*/	7,
	   /*M_TIME_ELAPSED_FOR_DESIGN*/	4,
	   /*M_SENDPRODUCTDATASTATUS*/	1,
	   /*M_RECEIVEPRODCTDTWTHCNFGSTTS*/	1,
	   /*M_RECEIVEPRDCTDTWTHTCNFGSTTS*/	1,
	   /*M_SENDMODIFIEDPRODUCTDATSTTS*/	1,
	   /*M_RECEIVEMODIFIEDPRDCTDTSTTS*/	1,
	   /*M_PRODUCTDATAEXCHANGESTATUS*/	1,
	   /*M_DISPLAYRESULT*/	1,
	   /*M_ITEM_ID*/	1,
	   /*M_COMPONENT_ID*/	1,
	   /*M_PRODUCT_ID*/	1,
	   /*M_SUPPLIER*/	1,
	   /*T2_RECEIVE_ELAPSED_DURATNFRKP*/	2,
	   /*T1_RECEIVE_ELAPSED_DURATNFRKP*/	3,
	   /*T2_REPLY_ELAPSED_DURATIONFRKP*/	2,
	   /*T1_REPLY_ELAPSED_DURATIONFRKP*/	3,
};

    /**
     * Working row for this instance, built fresh for each bean from the static column arrays.
     * Every accessor reads and writes it by index. insertMonitoringContext replaces it with the
     * context returned by the persistence manager, and setMonitoringContext with a loaded one, so
     * a reference to the old object kept elsewhere stops seeing this bean's writes.
     */
    private MonitorContext mc = new MonitorContext("PRODUCTDATAEXCHANGEMMODEL", MCT_ID, fieldNames, metricUsage, metricTypes);
    /**
     * Column indexes into mc, each equal to that name's position in fieldNames. For example,
     * M_WBISESSION_ID is 7 because "M_WBISESSION_ID" is the eighth entry counting from MCIID at 0.
     * addMonitoringContext uses the literals 2 and 3, which must stay equal to CREATION_TIME and
     * AB_CREATION_TIME.
     */
    private static final int MCIID = 0;
	private static final int PARENT_MCIID = 1;
	private static final int CREATION_TIME = 2;
	private static final int AB_CREATION_TIME = 3;
	private static final int TERMINATION_TIME = 4;
	private static final int AB_TERMINATION_TIME = 5;
	private static final int READY_FOR_DELETE = 6;
	private static final int M_WBISESSION_ID = 7;
	/**
	 * Each date-time metric owns three consecutive indexes: the zoned value at the base, its TZ_
	 * offset at base+1 and its AB_ day at base+2 (8, 9 and 10 for receive start). The setters step
	 * through them with index++ and the create methods write at base+2, so these three columns
	 * must stay adjacent and in this order.
	 */
	private static final int M_RECEIVE_START_TIME = 8;
	private static final int TZ_RECEIVE_START_TIME = 9;
	private static final int AB_RECEIVE_START_TIME = 10;
	private static final int M_RECEIVE_END_TIME = 11;
	private static final int TZ_RECEIVE_END_TIME = 12;
	private static final int AB_RECEIVE_END_TIME = 13;
	private static final int M_REPLY_START_TIME = 14;
	private static final int TZ_REPLY_START_TIME = 15;
	private static final int AB_REPLY_START_TIME = 16;
	private static final int M_REPLY_END_TIME = 17;
	private static final int TZ_REPLY_END_TIME = 18;
	private static final int AB_REPLY_END_TIME = 19;
	/**
	 * setM_Time_Elapsed_For_Design stores this column as a Double, and its getter casts it back to
	 * Double.
	 */
	private static final int M_TIME_ELAPSED_FOR_DESIGN = 20;
	private static final int M_SENDPRODUCTDATASTATUS = 21;
	private static final int M_RECEIVEPRODCTDTWTHCNFGSTTS = 22;
	private static final int M_RECEIVEPRDCTDTWTHTCNFGSTTS = 23;
	private static final int M_SENDMODIFIEDPRODUCTDATSTTS = 24;
	private static final int M_RECEIVEMODIFIEDPRDCTDTSTTS = 25;
	private static final int M_PRODUCTDATAEXCHANGESTATUS = 26;
	private static final int M_DISPLAYRESULT = 27;
	private static final int M_ITEM_ID = 28;
	private static final int M_COMPONENT_ID = 29;
	private static final int M_PRODUCT_ID = 30;
	private static final int M_SUPPLIER = 31;
	/**
	 * Stopwatch columns for KPIs. Each T2 entry holds an accumulated duration in milliseconds as a
	 * Long, and each T1 entry holds the Timestamp at which timing last started.
	 */
	private static final int T2_RECEIVE_ELAPSED_DURATNFRKP = 32;
	private static final int T1_RECEIVE_ELAPSED_DURATNFRKP = 33;
	private static final int T2_REPLY_ELAPSED_DURATIONFRKP = 34;
	private static final int T1_REPLY_ELAPSED_DURATIONFRKP = 35;
   
	/**
	 * The Config passed here is what getConfig() later returns. The string setters read its error
	 * handling config on every call, and insertMonitoringContext reads the model id and version
	 * from it for the log arguments.
	 */
	public BeanProductDataExchangeModuleModule(Config config) 
    {
        super(config);
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_WBISESSION_ID metric
    ///////////////////////////////////////////////////////////////
    public void setM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	// This metric is nullable, unlike the status and id metrics further down. A null argument
    	// does not throw; it stores an SQLNull typed VARCHAR, which keeps the column's SQL type
    	// alongside the missing value.
    	final String METHOD = "setM_WBISESSION_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_WBISESSION_ID;
    	
        if (value != null) { 
        	
			// The limit is 256 characters. The char count is checked first because it is cheap and
			// already rejects any string whose UTF-16 length is over the limit, whatever its
			// bytes.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("WBISESSION_ID" , value.toString());
			}
			// When the error handling config asks for it, the UTF-8 byte length is checked as
			// well. A 200-character string made of two-byte characters is 400 bytes, so it passes
			// the character test but is still rejected here. UTF-8 is a charset every Java runtime
			// must support, so the catch only converts the checked exception into
			// OMRuntimeException.
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("WBISESSION_ID" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Only reached after both length checks pass, so an over-long value throws before
			// anything is written and leaves the previous column content unchanged.
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Create variant, used when the metric first receives a value. A null argument is ignored and
	 * leaves the column as it was, where setM_WBISESSION_ID would write SQLNull. A non-null
	 * argument goes through the setter with the same length checks.
	 */
	public void createM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_WBISESSION_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_WBISESSION_ID(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_WBISESSION_ID.
    public XsString getM_WBISESSION_ID() throws OMRuntimeException 
    {
    	String METHOD = "getM_WBISESSION_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_WBISESSION_ID;
    	XsString valueToReturn = null;
    	// The column holds a String, an SQLNull marker after a null write, or Java null if it was
    	// never written. Both null forms come back as null, and a String is wrapped in a new
    	// XsString.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_RECEIVE_START_TIME metric
    ///////////////////////////////////////////////////////////////
    public void setM_Receive_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Receive_Start_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: "+value );
		}
		// Receive start uses indexes 8, 9 and 10. The same index variable is advanced twice below,
		// so the three writes land on the value, TZ_ and AB_ columns in that order.
		int index = M_RECEIVE_START_TIME;
    	
        if (value != null) {
			
			// The stored instant is the XsDateTime's own Timestamp, and the zone information
			// travels separately as an offset in minutes.
			java.sql.Timestamp timestamp = value.getTimestamp();
			if ( value.isTimezoned().toBoolean() ){
				// The offset arrives as a day-time duration in milliseconds and is kept in whole
				// minutes. For +05:30 the duration is 19,800,000 ms, and 19,800,000 / 60,000 gives
				// 330. The division truncates toward zero, so any seconds in an offset are
				// dropped.
				long milliseconds = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();

				Long timezoneOffsetInMinutes = new Long(milliseconds/(60*1000));	
				// The same minute offset goes both into the TimestampZoned, where
				// getM_Receive_Start_Time reads it back, and into the TZ_ column as a Long.
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
				index++;
				mc.setFieldValue(index, timezoneOffsetInMinutes);
			}else{
				// Without a time zone, the TimestampZoned carries a null offset and the TZ_ column
				// gets an SQLNull typed BIGINT, so the value and offset columns agree about the
				// missing zone.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				index++;
				mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
			}
			index++;
			// The AB_ day is derived from the timestamp's instant through getAlphaBloxDateValue,
			// which uses the server's default zone and not the offset carried by the value.
			mc.setFieldValue(index, getAlphaBloxDateValue(timestamp.getTime()));
		}else{
			// A null value clears all three columns. The AB_ column gets a clone of AB_NULL_DATE
			// instead of SQL null, so it always holds a date.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));			
			index++;
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));	
			index++;
			mc.setFieldValue(index, AB_NULL_DATE.clone());			
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Unlike the setter, a null argument only touches the AB_ column at index+2, writing a clone
	 * of AB_NULL_DATE and leaving the value and offset columns as they were. A non-null argument
	 * is handled entirely by setM_Receive_Start_Time.
	 */
	public void createM_Receive_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Receive_Start_Time()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");				
			}
			mc.setFieldValue(M_RECEIVE_START_TIME + 2, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Receive_Start_Time(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Receive_Start_Time.
    public XsDateTime getM_Receive_Start_Time() throws OMRuntimeException 
    {
    	String METHOD = "getM_Receive_Start_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_RECEIVE_START_TIME;
    	XsDateTime valueToReturn = null;
    	// The value column holds an SQLNull, Java null, or a TimestampZoned. The cast below
    	// assumes the last of these, so any other object there raises a ClassCastException.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	// A TimestampZoned whose timestamp is null also yields null, as does a column that was
    	// never written.
    	if (value != null && ((TimestampZoned) value).timestamp != null)
    	{ 
	    	Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
	    	if (timezoneOffsetInMinutes != null){
	    		// The offset is taken from the TimestampZoned itself, not from the TZ_ column, and
	    		// turned back into milliseconds: 330 minutes × 60,000 gives 19,800,000 ms, an
	    		// XsDuration for +05:30.
	    		valueToReturn = new XsDateTime(new XsInteger( ((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * (60 * 1000)) );
	    	}else{
				valueToReturn = new XsDateTime( new XsInteger( ((TimestampZoned) value).timestamp.getTime()), null);
	    	}
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_RECEIVE_END_TIME metric
    ///////////////////////////////////////////////////////////////
    public void setM_Receive_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Receive_End_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: "+value );
		}
		// Receive end uses indexes 11, 12 and 13 for its value, TZ_ offset and AB_ day. The steps
		// match setM_Receive_Start_Time, including the minute truncation of the offset.
		int index = M_RECEIVE_END_TIME;
    	
        if (value != null) {
			
			java.sql.Timestamp timestamp = value.getTimestamp();
			if ( value.isTimezoned().toBoolean() ){
				long milliseconds = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();

				Long timezoneOffsetInMinutes = new Long(milliseconds/(60*1000));	
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
				index++;
				mc.setFieldValue(index, timezoneOffsetInMinutes);
			}else{
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				index++;
				mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
			}
			index++;
			mc.setFieldValue(index, getAlphaBloxDateValue(timestamp.getTime()));
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));			
			index++;
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));	
			index++;
			mc.setFieldValue(index, AB_NULL_DATE.clone());			
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument only resets the AB_ day at index 13 to a clone of AB_NULL_DATE. The stored
	 * receive end time and its offset keep whatever they held before.
	 */
	public void createM_Receive_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Receive_End_Time()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");				
			}
			mc.setFieldValue(M_RECEIVE_END_TIME + 2, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Receive_End_Time(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Receive_End_Time.
    public XsDateTime getM_Receive_End_Time() throws OMRuntimeException 
    {
    	String METHOD = "getM_Receive_End_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_RECEIVE_END_TIME;
    	XsDateTime valueToReturn = null;
    	// Reads only the value column at index 11. The returned XsDateTime gets its zone from the
    	// TimestampZoned, or has none when that offset is null.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	if (value != null && ((TimestampZoned) value).timestamp != null)
    	{ 
	    	Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
	    	if (timezoneOffsetInMinutes != null){
	    		valueToReturn = new XsDateTime(new XsInteger( ((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * (60 * 1000)) );
	    	}else{
				valueToReturn = new XsDateTime( new XsInteger( ((TimestampZoned) value).timestamp.getTime()), null);
	    	}
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_REPLY_START_TIME metric
    ///////////////////////////////////////////////////////////////
    public void setM_Reply_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Reply_Start_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: "+value );
		}
		// Reply start uses indexes 14, 15 and 16. The offset is rounded to whole minutes and the
		// AB_ day comes from the server-zone conversion in getAlphaBloxDateValue.
		int index = M_REPLY_START_TIME;
    	
        if (value != null) {
			
			java.sql.Timestamp timestamp = value.getTimestamp();
			if ( value.isTimezoned().toBoolean() ){
				long milliseconds = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();

				Long timezoneOffsetInMinutes = new Long(milliseconds/(60*1000));	
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
				index++;
				mc.setFieldValue(index, timezoneOffsetInMinutes);
			}else{
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				index++;
				mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
			}
			index++;
			mc.setFieldValue(index, getAlphaBloxDateValue(timestamp.getTime()));
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));			
			index++;
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));	
			index++;
			mc.setFieldValue(index, AB_NULL_DATE.clone());			
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument writes only the AB_NULL_DATE clone at index 16. Callers that need the value
	 * and offset columns cleared must use setM_Reply_Start_Time with null instead.
	 */
	public void createM_Reply_Start_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Reply_Start_Time()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");				
			}
			mc.setFieldValue(M_REPLY_START_TIME + 2, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Reply_Start_Time(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Reply_Start_Time.
    public XsDateTime getM_Reply_Start_Time() throws OMRuntimeException 
    {
    	String METHOD = "getM_Reply_Start_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_REPLY_START_TIME;
    	XsDateTime valueToReturn = null;
    	// Maps the TimestampZoned at index 14 back to an XsDateTime, multiplying a stored offset
    	// of N minutes by 60,000 to get the duration in milliseconds.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	if (value != null && ((TimestampZoned) value).timestamp != null)
    	{ 
	    	Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
	    	if (timezoneOffsetInMinutes != null){
	    		valueToReturn = new XsDateTime(new XsInteger( ((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * (60 * 1000)) );
	    	}else{
				valueToReturn = new XsDateTime( new XsInteger( ((TimestampZoned) value).timestamp.getTime()), null);
	    	}
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_REPLY_END_TIME metric
    ///////////////////////////////////////////////////////////////
    public void setM_Reply_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Reply_End_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "+" value: "+value );
		}
		// Reply end uses indexes 17, 18 and 19. These are the last of the four date-time triples,
		// and they sit just before M_TIME_ELAPSED_FOR_DESIGN at 20.
		int index = M_REPLY_END_TIME;
    	
        if (value != null) {
			
			java.sql.Timestamp timestamp = value.getTimestamp();
			if ( value.isTimezoned().toBoolean() ){
				long milliseconds = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();

				Long timezoneOffsetInMinutes = new Long(milliseconds/(60*1000));	
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));
				index++;
				mc.setFieldValue(index, timezoneOffsetInMinutes);
			}else{
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				index++;
				mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
			}
			index++;
			mc.setFieldValue(index, getAlphaBloxDateValue(timestamp.getTime()));
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));			
			index++;
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));	
			index++;
			mc.setFieldValue(index, AB_NULL_DATE.clone());			
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument writes only the AB_ day at index 19. A non-null argument goes through
	 * setM_Reply_End_Time, which writes all three columns.
	 */
	public void createM_Reply_End_Time(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Reply_End_Time()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");				
			}
			mc.setFieldValue(M_REPLY_END_TIME + 2, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Reply_End_Time(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Reply_End_Time.
    public XsDateTime getM_Reply_End_Time() throws OMRuntimeException 
    {
    	String METHOD = "getM_Reply_End_Time";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_REPLY_END_TIME;
    	XsDateTime valueToReturn = null;
    	// Same decoding as the other date-time getters: SQLNull, Java null or a null timestamp
    	// give null, and otherwise the instant and offset are rebuilt.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	if (value != null && ((TimestampZoned) value).timestamp != null)
    	{ 
	    	Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
	    	if (timezoneOffsetInMinutes != null){
	    		valueToReturn = new XsDateTime(new XsInteger( ((TimestampZoned) value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes * (60 * 1000)) );
	    	}else{
				valueToReturn = new XsDateTime( new XsInteger( ((TimestampZoned) value).timestamp.getTime()), null);
	    	}
    	}
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_TIME_ELAPSED_FOR_DESIGN metric
    ///////////////////////////////////////////////////////////////
    public void setM_Time_Elapsed_For_Design(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Time_Elapsed_For_Design";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal "+" value: "+value );
		}
		int index = M_TIME_ELAPSED_FOR_DESIGN;
    	
        if (value != null) { 
        	// Values outside XsDecimal.MIN to XsDecimal.MAX are rejected with
        	// NumberOutOfRangeException before anything is written. The value is then stored as a
        	// Double, so digits beyond double precision are lost, and reading it back can differ
        	// in the last places from the decimal that was set.
        	if ((value.greaterThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.MAX)).toBoolean() || (value.lessThan(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal.MIN)).toBoolean()) {
				throw new NumberOutOfRangeException("Time Elapsed For Design", value.toString());
			}
			mc.setFieldValue(index, new Double(value.toDouble()));
		}else{
			// This metric is nullable: null stores an SQLNull typed DOUBLE and does not throw.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument is ignored here, while setM_Time_Elapsed_For_Design(null) would store
	 * SQLNull. A non-null argument goes through the range check in the setter.
	 */
	public void createM_Time_Elapsed_For_Design(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Time_Elapsed_For_Design()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDecimal " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Time_Elapsed_For_Design(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Time_Elapsed_For_Design.
    public XsDecimal getM_Time_Elapsed_For_Design() throws OMRuntimeException 
    {
    	String METHOD = "getM_Time_Elapsed_For_Design";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_TIME_ELAPSED_FOR_DESIGN;
    	XsDecimal valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	// A non-null column is cast to Double, matching what the setter stores, and wrapped in a
    	// new XsDecimal.
    	valueToReturn = ( value == null ) ? null : new XsDecimal( ((Double)value).doubleValue() );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_SENDPRODUCTDATASTATUS metric
    ///////////////////////////////////////////////////////////////
    public void setM_SendProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_SendProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_SENDPRODUCTDATASTATUS;
    	
        // This metric is non-nullable. A null argument throws NullInNonNullableFieldException
        // before the column is touched, so a failed call leaves the previous status in place.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			// The length limits are the same as for the session id: 256 characters, plus 256 UTF-8
			// bytes when the error handling config enables that check. The exception names the
			// metric as "SendProductDataStatus".
			if (value.toString().length() > 256) {
				throw new StringTooLongException("SendProductDataStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("SendProductDataStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Calling create with null returns quietly, whereas set with null throws. Code paths where the
	 * status may be absent should therefore go through create.
	 */
	public void createM_SendProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_SendProductDataStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_SendProductDataStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_SendProductDataStatus.
    public XsString getM_SendProductDataStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_SendProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_SENDPRODUCTDATASTATUS;
    	XsString valueToReturn = null;
    	// Returns the stored String wrapped in XsString. Since the setter rejects null, a null
    	// result means the column was never written or was loaded as SQLNull.
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_RECEIVEPRODCTDTWTHCNFGSTTS metric
    ///////////////////////////////////////////////////////////////
    public void setM_ReceiveProductDataWithConfigStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_ReceiveProductDataWithConfigStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_RECEIVEPRODCTDTWTHCNFGSTTS;
    	
        // Non-nullable like the other status metrics: null throws first, then the 256-character
        // and optional 256-byte UTF-8 checks run, with the exception naming the metric
        // "ReceiveProductDataWithConfigStatus".
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("ReceiveProductDataWithConfigStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("ReceiveProductDataWithConfigStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument is skipped without touching index 22; anything else is validated and stored
	 * by setM_ReceiveProductDataWithConfigStatus.
	 */
	public void createM_ReceiveProductDataWithConfigStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_ReceiveProductDataWithConfigStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_ReceiveProductDataWithConfigStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_ReceiveProductDataWithConfigStatus.
    public XsString getM_ReceiveProductDataWithConfigStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_ReceiveProductDataWithConfigStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_RECEIVEPRODCTDTWTHCNFGSTTS;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_RECEIVEPRDCTDTWTHTCNFGSTTS metric
    ///////////////////////////////////////////////////////////////
    public void setM_ReceiveProductDataWithoutConfigStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_ReceiveProductDataWithoutConfigStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_RECEIVEPRDCTDTWTHTCNFGSTTS;
    	
        // Index 23 follows the same rules: null raises NullInNonNullableFieldException, and
        // over-long text raises StringTooLongException labelled
        // "ReceiveProductDataWithoutConfigStatus".
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("ReceiveProductDataWithoutConfigStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("ReceiveProductDataWithoutConfigStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * The create path turns a null argument into a no-op, so the column keeps its earlier value
	 * instead of the setter throwing.
	 */
	public void createM_ReceiveProductDataWithoutConfigStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_ReceiveProductDataWithoutConfigStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_ReceiveProductDataWithoutConfigStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_ReceiveProductDataWithoutConfigStatus.
    public XsString getM_ReceiveProductDataWithoutConfigStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_ReceiveProductDataWithoutConfigStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_RECEIVEPRDCTDTWTHTCNFGSTTS;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_SENDMODIFIEDPRODUCTDATSTTS metric
    ///////////////////////////////////////////////////////////////
    public void setM_SendModifiedProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_SendModifiedProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_SENDMODIFIEDPRODUCTDATSTTS;
    	
        // Index 24 is validated the same way. Each check throws before the write, so no partial
        // update of this column is possible.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("SendModifiedProductDataStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("SendModifiedProductDataStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument is ignored; a non-null one is passed to setM_SendModifiedProductDataStatus
	 * and its length checks.
	 */
	public void createM_SendModifiedProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_SendModifiedProductDataStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_SendModifiedProductDataStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_SendModifiedProductDataStatus.
    public XsString getM_SendModifiedProductDataStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_SendModifiedProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_SENDMODIFIEDPRODUCTDATSTTS;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_RECEIVEMODIFIEDPRDCTDTSTTS metric
    ///////////////////////////////////////////////////////////////
    public void setM_ReceiveModifiedProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_ReceiveModifiedProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_RECEIVEMODIFIEDPRDCTDTSTTS;
    	
        // Index 25 requires a value of at most 256 characters, and also at most 256 UTF-8 bytes
        // when the error handling config enables that check.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("ReceiveModifiedProductDataStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("ReceiveModifiedProductDataStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument leaves index 25 unchanged instead of throwing; otherwise the setter's
	 * validation applies.
	 */
	public void createM_ReceiveModifiedProductDataStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_ReceiveModifiedProductDataStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_ReceiveModifiedProductDataStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_ReceiveModifiedProductDataStatus.
    public XsString getM_ReceiveModifiedProductDataStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_ReceiveModifiedProductDataStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_RECEIVEMODIFIEDPRDCTDTSTTS;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_PRODUCTDATAEXCHANGESTATUS metric
    ///////////////////////////////////////////////////////////////
    public void setM_ProductDataExchangeStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_ProductDataExchangeStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_PRODUCTDATAEXCHANGESTATUS;
    	
        // The overall exchange status at index 26 is non-nullable and limited to 256 characters,
        // with the optional byte check; errors name "ProductDataExchangeStatus".
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("ProductDataExchangeStatus" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("ProductDataExchangeStatus" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Skips null so that creating a context without this status does not throw; a non-null value
	 * goes through setM_ProductDataExchangeStatus.
	 */
	public void createM_ProductDataExchangeStatus(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_ProductDataExchangeStatus()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_ProductDataExchangeStatus(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_ProductDataExchangeStatus.
    public XsString getM_ProductDataExchangeStatus() throws OMRuntimeException 
    {
    	String METHOD = "getM_ProductDataExchangeStatus";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_PRODUCTDATAEXCHANGESTATUS;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_DISPLAYRESULT metric
    ///////////////////////////////////////////////////////////////
    public void setM_DisplayResult(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_DisplayResult";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_DISPLAYRESULT;
    	
        // The display result at index 27 must be non-null, with the same character and optional
        // UTF-8 byte limits, both at 256.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("DisplayResult" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("DisplayResult" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument returns without writing; otherwise setM_DisplayResult validates and stores
	 * the text.
	 */
	public void createM_DisplayResult(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_DisplayResult()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_DisplayResult(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_DisplayResult.
    public XsString getM_DisplayResult() throws OMRuntimeException 
    {
    	String METHOD = "getM_DisplayResult";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_DISPLAYRESULT;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_ITEM_ID metric
    ///////////////////////////////////////////////////////////////
    public void setM_Item_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Item_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_ITEM_ID;
    	
        // The item id at index 28 is non-nullable. Its exceptions use the label "Item ID", with a
        // space, unlike the status metrics.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Item ID" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Item ID" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * Skips null so a context can be created before an item id is known; a non-null id goes
	 * through setM_Item_ID.
	 */
	public void createM_Item_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Item_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Item_ID(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Item_ID.
    public XsString getM_Item_ID() throws OMRuntimeException 
    {
    	String METHOD = "getM_Item_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_ITEM_ID;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_COMPONENT_ID metric
    ///////////////////////////////////////////////////////////////
    public void setM_Component_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Component_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_COMPONENT_ID;
    	
        // The component id at index 29 follows the same null and length rules as the item id, with
        // errors labelled "Component ID".
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Component ID" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Component ID" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument leaves index 29 as it is; a non-null one is validated by setM_Component_ID.
	 */
	public void createM_Component_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Component_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Component_ID(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Component_ID.
    public XsString getM_Component_ID() throws OMRuntimeException 
    {
    	String METHOD = "getM_Component_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_COMPONENT_ID;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_PRODUCT_ID metric
    ///////////////////////////////////////////////////////////////
    public void setM_Product_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Product_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_PRODUCT_ID;
    	
        // The product id at index 30 is non-nullable and limited to 256 characters and, when
        // configured, to 256 UTF-8 bytes.
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Product ID" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Product ID" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument is ignored; a non-null one is stored through setM_Product_ID.
	 */
	public void createM_Product_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Product_ID()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Product_ID(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Product_ID.
    public XsString getM_Product_ID() throws OMRuntimeException 
    {
    	String METHOD = "getM_Product_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_PRODUCT_ID;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the M_SUPPLIER metric
    ///////////////////////////////////////////////////////////////
    public void setM_Supplier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "setM_Supplier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "+" value: "+value );
		}
		int index = M_SUPPLIER;
    	
        // The supplier at index 31 is the last string metric. It follows the same null and length
        // rules, with errors labelled "Supplier".
        if (value == null){
			throw new NullInNonNullableFieldException();
		}
        if (value != null) { 
        	
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Supplier" , value.toString());
			}
			if ((getConfig().getErrorHandlingConfig()).checkSerializedStringForProperLength()){
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Supplier" , value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
       
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
	}
	/**
	 * A null argument returns without writing; otherwise setM_Supplier applies its checks.
	 */
	public void createM_Supplier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException 
    {
    	final String METHOD = "createM_Supplier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: "+ value);
		}
		if (value == null){
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");				
			}
			return;
    	}
    	setM_Supplier(value );
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	//	Getter method for M_Supplier.
    public XsString getM_Supplier() throws OMRuntimeException 
    {
    	String METHOD = "getM_Supplier";
		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
    	int index = M_SUPPLIER;
    	XsString valueToReturn = null;
    	Object value = mc.getFieldValue(index);
    	if ( (value != null) && (value instanceof SQLNull) ){
			
    		if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
    		return null;
    	}
    	valueToReturn = ( value == null ) ? null : new XsString( (String)value );
    	if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    	}
    	return valueToReturn;
    }
    ///////////////////////////////////////////////////////////////
    // Methods to set and get the value of the T2_RECEIVE_ELAPSED_DURATNFRKP metric
    ///////////////////////////////////////////////////////////////
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getAccumulatedSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException {

		final String METHOD = "getAccumulatedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}

		int index = T2_RECEIVE_ELAPSED_DURATNFRKP;
		Object value = mc.getFieldValue(index);
		// An SQLNull column gives null and returns before the exit trace. A column never written
		// gives a zero duration, so a stopwatch that has never run reads as 0 ms accumulated
		// rather than null.
		if ( (value != null) && (value instanceof SQLNull) ){
			return null;
		}

       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	       	
		// The column holds the total in milliseconds as a Long; 90,000 comes back as an XsDuration
		// of 90,000 ms.
		return ( value == null) ? new XsDuration(0L) : new XsDuration(((Long)value).longValue());
    }

	public void setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) 
		throws OMRuntimeException {
			
		final String METHOD = "setAccumulatedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}

		int index = T2_RECEIVE_ELAPSED_DURATNFRKP;
		if( value != null ){
			// The duration is stored as total milliseconds, so it must be a day-time duration for
			// getAsMillisecondsIfDayTimeDuration. For example, PT1M30S is stored as 90,000.
			long duration = value.getAsMillisecondsIfDayTimeDuration().toLong();
			mc.setFieldValue(index, new Long(duration));
		}else{
			// A null argument stores an SQLNull typed BIGINT, which the getter then returns as
			// null instead of a zero duration.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
	       	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	/**
	 * Delegates even for null, so unlike the metric create methods above, a null here writes
	 * SQLNull into the accumulated column.
	 */
	public void createAccumulatedSW_Receive_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException {
		final String METHOD = "createAccumulatedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(value);
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	///////////////////////////////////////////////////////////////
	// Methods to set and get the value of the T1_RECEIVE_ELAPSED_DURATNFRKP metric
	///////////////////////////////////////////////////////////////
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Receive_Elapsed_Duration_For_KPI() 
		throws OMRuntimeException {
		
		final String METHOD = "getLastStartedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = T1_RECEIVE_ELAPSED_DURATNFRKP;
		Object value = mc.getFieldValue(index);
		// The column holds the start Timestamp written by the setter below. An SQLNull and a
		// never-written column both give null, so the caller cannot tell them apart here.
		if ( (value != null) && (value instanceof SQLNull) ){
			return null;
		}
		XsDateTime ret = (value == null) ? null : new XsDateTime((Timestamp) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
		return ret;
	}

	public void setLastStartedSW_Receive_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setLastStartedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = T1_RECEIVE_ELAPSED_DURATNFRKP;
		if( value != null ){
			// Only the instant is kept: any time zone on the XsDateTime is not stored, and the
			// getter rebuilds an XsDateTime from the Timestamp alone.
			mc.setFieldValue(index, value.getTimestamp());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	/**
	 * Delegates unconditionally, so a null argument clears the last-start time to SQLNull typed
	 * TIMESTAMP.
	 */
	public void createLastStartedSW_Receive_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createLastStartedSW_Receive_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		setLastStartedSW_Receive_Elapsed_Duration_For_KPI(value);
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	///////////////////////////////////////////////////////////////
	// Methods to set and get the value of the T2_REPLY_ELAPSED_DURATIONFRKP metric
	///////////////////////////////////////////////////////////////
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getAccumulatedSW_Reply_Elapsed_Duration_For_KPI() 
		throws OMRuntimeException {

		final String METHOD = "getAccumulatedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}

		int index = T2_REPLY_ELAPSED_DURATIONFRKP;
		Object value = mc.getFieldValue(index);
		// Reads the accumulated reply time at index 34 with the same rules as the receive variant:
		// SQLNull gives null, and a never-written column gives a zero duration.
		if ( (value != null) && (value instanceof SQLNull) ){
			return null;
		}

       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	       	
		return ( value == null) ? new XsDuration(0L) : new XsDuration(((Long)value).longValue());
    }

	public void setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) 
		throws OMRuntimeException {
			
		final String METHOD = "setAccumulatedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}

		int index = T2_REPLY_ELAPSED_DURATIONFRKP;
		if( value != null ){
			// Stores the reply duration as total milliseconds in a Long; a year-month duration
			// does not fit getAsMillisecondsIfDayTimeDuration.
			long duration = value.getAsMillisecondsIfDayTimeDuration().toLong();
			mc.setFieldValue(index, new Long(duration));
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
	       	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	/**
	 * Writes whatever it is given, including null, through
	 * setAccumulatedSW_Reply_Elapsed_Duration_For_KPI.
	 */
	public void createAccumulatedSW_Reply_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException {
		final String METHOD = "createAccumulatedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(value);
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	///////////////////////////////////////////////////////////////
	// Methods to set and get the value of the T1_REPLY_ELAPSED_DURATIONFRKP metric
	///////////////////////////////////////////////////////////////
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Reply_Elapsed_Duration_For_KPI() 
		throws OMRuntimeException {
		
		final String METHOD = "getLastStartedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = T1_REPLY_ELAPSED_DURATIONFRKP;
		Object value = mc.getFieldValue(index);
		// Reads the reply stopwatch's last start at index 35. A Timestamp is wrapped in a
		// zone-less XsDateTime, and either null form gives null.
		if ( (value != null) && (value instanceof SQLNull) ){
			return null;
		}
		XsDateTime ret = (value == null) ? null : new XsDateTime((Timestamp) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		
		return ret;
	}

	public void setLastStartedSW_Reply_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setLastStartedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = T1_REPLY_ELAPSED_DURATIONFRKP;
		if( value != null ){
			// The reply start instant is stored as a plain Timestamp, and any zone on the argument
			// is not kept.
			mc.setFieldValue(index, value.getTimestamp());
		}else{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

	/**
	 * Passes null through as well, so creating with null stores SQLNull typed TIMESTAMP at index
	 * 35.
	 */
	public void createLastStartedSW_Reply_Elapsed_Duration_For_KPI(
		com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createLastStartedSW_Reply_Elapsed_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,LOGGER_NAME, METHOD, "Entry");
		}
		setLastStartedSW_Reply_Elapsed_Duration_For_KPI(value);
       	if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException 
    {
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" + " instanceID=" + mc.getMciId());
        }

        // -1 is never returned: the insert path returns 1, and otherwise the result of
        // updateMonitorContext is returned.
        int result = -1;

        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());

        // check whether we are in insert mode?
        if (mc.isInsert()) {
            // A context added with upfrontAdd false was only flagged for insert, so its first
            // update performs the insert instead and returns 1 without calling
            // updateMonitorContext.
            return insertMonitoringContext();
        }

        try {
            // Otherwise the manager writes mc to the repository. A result of -2 is only logged as
            // "Nothing to update" and is returned to the caller like any other value. SQLException
            // is wrapped so that callers see only OMRuntimeException.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        if (result == -2 && logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + " result:" + result);
        return result;
    }

    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException                              
    { 
    	// This context has no children.
    	return (Collections.<BaseMonitoringContextInterface>emptyList());
    }


    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery,List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException 
    {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Index 2 is CREATION_TIME and index 3 is AB_CREATION_TIME, its server-local day.
        // creationTime must not be null, because getTime is called on it.
        mc.setFieldValueInit(2, creationTime); //creation time
        mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime())); //AB creation time
        // A null termination time stores the TERMINATION_NULL sentinel and AB_NULL_DATE, so a new
        // context starts with both termination columns filled and getTerminationTime reporting
        // null.
        setTerminationTime(null);
        mc.setReadyForDelete(false);

        // With upfrontAdd true the row is written now and instanceID is set. With false, only the
        // insert flag is set, and the row is written by the next updateMonitoringContext call,
        // which requires mpm by then.
        if (upfrontAdd) {
            // Insert the new entry into the Monitor Context Repository.
            insertMonitoringContext();
        } else {
        	mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
        }
    }

    // Inserts this instance into the Monitor Context Repository.
    private int insertMonitoringContext() throws OMRuntimeException 
    {
        final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        // Validate required metrics.
        String metricName = mc.checkRequired();
        // checkRequired returns the name of a required metric that has no value, or null. A
        // missing metric is only logged at SEVERE with message CWMRT0073E, along with the model
        // id, version and metric name; the insert still goes ahead.
        if (metricName != null) {
            Object[] logArgs = {getConfig().getModelID(), "ProductDataExchangeModuleModule", getConfig().getModelVersion(), "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logArgs);
            }
        }

        // Insert the new entry into the Monitor Context Repository.
        try{
        	// The manager returns the context to use from now on, carrying the assigned MCIID. mc
        	// is replaced before instanceID is read from it, so instanceID reflects the stored
        	// row.
        	mc = mpm.insertMonitoringContext(mc);
		}catch ( SQLException e ){
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
        
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);

        // Always 1 on success; failures leave by the OMRuntimeException above.
        return 1;
    }


    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public void setMonitoringContext(MonitorContext context) 
    {
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        // Adopts a loaded context by replacing mc and instanceID together, so
        // getPersistentInstanceID matches the row. An XsInteger already cached in
        // contextInstanceID is kept as it is.
        instanceID = context.getMciId();
        mc = context;
    }

    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public MonitorContext getMonitoringContext() 
    {
        return mc;
    }

    /**
     * Builds a fresh, empty MonitorContext with the same identifiers and column arrays as each
     * instance's mc, without needing a bean or a Config.
     */
    static public MonitorContext getMonitorContextTemplate() 
    {
        return new MonitorContext(
                "PRODUCTDATAEXCHANGEMMODEL",
                MCT_ID,
                fieldNames, metricUsage, metricTypes);
    }

    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public XsInteger getContextInstanceID() 
    {
        // Create the wrapper for the instanceID if it has not already been done.
        if (contextInstanceID == null && instanceID > 0) contextInstanceID = new XsInteger(instanceID);
        // Before an insert or setMonitoringContext, instanceID is -1, so this returns null. Once
        // wrapped, the same XsInteger is returned on every later call.
        return contextInstanceID;
    }

    /**
     * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface#getPersistentInstanceID()
     */
    public long getPersistentInstanceID() 
    {
        // -1 until the context has been inserted or adopted through setMonitoringContext.
        return instanceID;
    }

    public void setIsReadyForDeletionWrapperToTrue() 
    throws OMRuntimeException {
		// Marks this context ready for deletion by going through setIsReadyForDeletion with a true
		// XsBoolean.
		setIsReadyForDeletion(new XsBoolean(true));
	}

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException 
    {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Get the value of the metric.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);

        // The column is read as a Long and only 1 counts as true: 1 gives true, 0 or any other
        // number gives false, and an unset column gives false. A non-Long value in the column
        // would fail the cast.
        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);

        return isReadyForDeletion;
    }

    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException 
    {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // isReadyForDeletion must not be null, as toBoolean is called on it. The flag is changed
        // through mc.setReadyForDelete rather than a direct write to the READY_FOR_DELETE index.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /*----------------------------------------------
     *  Access internals methods
     *----------------------------------------------*/
    /**
     * Get the value of the TerminationTime metric.
     * @return the value of the TerminationTime metric.
     * @throws OMRuntimeException 
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException 
    {
        // After addMonitoringContext the column holds a Timestamp even without a real termination,
        // because a null termination is stored as the TERMINATION_NULL sentinel. This method maps
        // the sentinel back to null by comparing the text of the date component, so any stored
        // time that falls on that same day also reads as null.
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Get the value of the metric.
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);

        // Convert the metric value to XsDateTime if it is not null.
        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
        

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");


        //Don't return termination time if it is 01 01 9999
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
    }


    
    /**
     * JavaDocs inherited from BaseMonitoringContextInterface
     * @inheritDoc
     */
    public void setTerminationTime(XsDateTime termination_time) throws OMRuntimeException 
    {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        Timestamp valueToSet;
        // A given time fills TERMINATION_TIME with its Timestamp and AB_TERMINATION_TIME with the
        // server-local day from getAlphaBloxDateValue. The two columns are always written as a
        // pair.
        if ( termination_time != null ){
        	valueToSet = termination_time.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
            
        }else{
        	// Both sentinels are cloned because Timestamp and java.sql.Date are mutable; storing
        	// the shared final fields themselves would let a change through mc alter every later
        	// null termination.
        	valueToSet = (Timestamp)TERMINATION_NULL.clone(); // if no time, insert 01 01 9999
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        
        
        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /* 
     * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface#getCreationTime()
     */
    public XsDateTime getCreationTime() throws OMRuntimeException 
    {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Get the value of the metric.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);

        // Convert the metric value to XsDateTime if it is not null.
        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        // Returns the time set by addMonitoringContext or loaded with the context, or null if
        // neither has happened.
        return creation_time;
    }

    /* 
     * @see com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface#getParentMCIID()
     */
    public Long getParentMCIID() throws OMRuntimeException 
    {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
        // The column is cast to Long. No method in this class writes PARENT_MCIID, so the value
        // comes from the context held in mc, whether inserted or loaded.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        
        if (logger.isLoggable(WsLevel.FINER)) 
        	logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
       return value;
    }

    /**
     * Sets monitor persistent manager. 
     *   
     * @param mpm
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) 
    {
        // Must be called before updateMonitoringContext or an upfront addMonitoringContext, both
        // of which use mpm without a null check.
        this.mpm = mpm;
    }

  // Offset of the default (server) time zone from UTC at the given date.
  protected long getServerTimeZoneOffset(long date)
  {
      // Uses the JVM default time zone, and TimeZone.getOffset includes daylight saving in force
      // at the given instant, so one server can return different offsets for summer and winter
      // dates. A server at UTC-5 without daylight saving returns -18,000,000.
      java.util.TimeZone tz = java.util.TimeZone.getDefault();
      return tz.getOffset(date);
  }

  /**
   * Converts a date to an AlphaBlox date value: the server-local day at midnight.
   * @param date time in milliseconds
   * @return java.sql.Date (public class java.sql.Date extends Date)
   */
  protected java.util.Date getAlphaBloxDateValue (long date)
  {	
      // Creates Calendar instance with the current UTC time and timezone
      Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      // Shift the instant by the server time zone offset
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
      
      // Only the date matters, so we set the time back to 0.
      alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0); // Set from 24-hour
      alphaBloxCalendar.set(Calendar.MINUTE, 0);      // Set as zero (midnight)
      alphaBloxCalendar.set(Calendar.SECOND, 0);      // set as 00 seconds
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0); // 000 milliseconds as well.
         
      // Adding the offset turns the instant into server-local wall time read on a UTC calendar, so
      // truncating to midnight yields the local day. With an offset of -18,000,000 ms, 02:00 UTC
      // becomes 21:00 of the previous day, and the result is midnight UTC of that previous day,
      // returned in UTC milliseconds.
      return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
  }

  // Converts a time to an AlphaBlox time value on 01 01 0001.
  protected java.sql.Time getAlphaBloxTimeValue (long date)
  {	
	  // The shift uses the server offset in force at date.
	  Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
      // Same shift as in getAlphaBloxDateValue, but here the date fields are replaced and the
      // local time of day is kept. For example, 14:30:15.250 local becomes 14:30:15.000 on day 1
      // of month 0 of year 1.
      alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
      
      alphaBloxCalendar.set(Calendar.YEAR, 1);        // 1 AD
      alphaBloxCalendar.set(Calendar.MONTH, 0);       // January (starting at 0)
      alphaBloxCalendar.set(Calendar.DATE, 1);        // 1st of january
      alphaBloxCalendar.set(Calendar.MILLISECOND, 0); // 000 milliseconds
         
      // ERA is set explicitly because YEAR 1 alone does not say whether it is AD or BC in a
      // GregorianCalendar; setting AD pins the result to the first year of the common era.
      alphaBloxCalendar.set(Calendar.ERA, 1);         // AD, not BC

      // The milliseconds are relative to UTC, so the Time's fields read in UTC give the
      // server-local time of day computed above.
      return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
      
  }

  /**
   * Converts a time to an AlphaBlox timestamp value, shifted by the server time zone offset.
   * @param date time in milliseconds
   * @return java.sql.Timestamp
   */
  protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){	
      // Unlike the date and time variants, nothing is truncated; only the offset is added. For a
      // server at UTC+1 that is +3,600,000 ms.
      return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
  }
}
