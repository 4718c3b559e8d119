/*
 * Keeps the field values of one monitoring context instance of the CorporatePayments model in a
 * MonitorContext row, and converts between the Xs* expression types and the JDBC-style values
 * stored in that row. For each business metric there is a setter that validates and stores a
 * value, or a typed SQLNull; a create variant that skips null input; and a getter that maps
 * SQLNull back to null. Stopwatch and timer slots hold accumulated milliseconds, last start
 * timestamps, last evaluation flags and next evaluation times. addMonitoringContext sets the
 * creation and termination times and then either inserts at once or flags a delayed insert, which
 * the next updateMonitoringContext performs. Both paths go through the MonitorPersistentManager,
 * so setMonitorPersistentMgr must be called first, and the date-only AB_ columns get the calendar
 * day of each timestamp in the JVM default time zone.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanCorporatePayments;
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
 * Metric values live only in the MonitorContext field mc, and every accessor reads or writes one
 * slot of it by an index constant. instanceID and contextInstanceID only mirror the MCIID that mc
 * carries after an insert or after setMonitoringContext.
 */
public class BeanCorporatePayments extends BaseBeanCorporatePayments implements CorporatePayments
{
	public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

	public static final long serialVersionUID = 610L;

	/**
	 * Shared by all instances of the class and bumped once per construction, which gives each bean
	 * a number for its log source name. It is public and not final, so code outside the class can
	 * also change it.
	 */
	public static int counter = 1;
	/**
	 * Post-increment: the first bean built takes 1 and leaves counter at 2.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of the logp calls in this class. The ":" + beanCount
	 * suffix tells trace lines from different beans apart, although they all share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePayments" + ":" + beanCount;
	/**
	 * One static Logger serves all beans. Its resource bundle resolves message keys such as
	 * CWMRT0073E, which insertMonitoringContext logs; the FINER and FINEST traces pass literal
	 * text instead.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePayments", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	
	public final static String MC_DEF_ID = "CRPRTPYMNTS";

	/**
	 * Database instance ID (MCIID) of this context, with -1 meaning not yet known. It is copied
	 * from mc after insertMonitoringContext or setMonitoringContext, and getContextInstanceID
	 * treats any value of 0 or less as absent.
	 */
	private long instanceID = -1;
	/**
	 * Lazily built XsInteger form of instanceID. getContextInstanceID fills it only once
	 * instanceID is positive and does not rebuild it afterwards.
	 */
	private XsInteger contextInstanceID = null;
	
	/**
	 * Persistence manager used for inserts and updates. It stays null until
	 * setMonitorPersistentMgr is called, and insertMonitoringContext and updateMonitoringContext
	 * dereference it without a check, so calling either one earlier throws NullPointerException.
	 */
	private MonitorPersistentManager mpm = null;
	
	/*
	 * Timestamp which stands for an unassigned termination time.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);// =
																				// "9999-01-01";
	private final Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime()); // = "9999-01-01";

/**
 * Column names of the backing table, one per slot of mc. The position of each name is the index
 * used by the constants below and by metricUsage and metricTypes; all three arrays hold 33 entries
 * and must stay aligned when a field is added or moved. In the stopwatch pairs, T2_ holds
 * accumulated milliseconds and T1_ the last start time. LE_ holds the last trigger evaluation and
 * NE_ the next evaluation time.
 */
private static final String[] fieldNames =
 {
"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE",
"M_CORPORATEPAYMENTS_INSTANCD","M_PAYMENT_ID","M_PAYER_BANKCODE","M_TRANSACTION_AMOUNT","M_PAYMENT_DATETIME","TZ_PAYMENT_DATETIME",
"AB_PAYMENT_DATETIME","M_PAYEE_ACCOUNT","M_PAYEE_BANKCODE","M_PAYMENT_STATUS","M_CURRENCY","M_COUNTRY","M_PAYER_ACCOUNT","M_PAYMENT_NETWORK",
"M_PAYMENT_STATUS_CODE","M_TRANSACTION_AMOUNT_MILLNSD",
"M_TRANSACTION_STATUS",
"M_TRANSACTION_AWAITING_PPRVL","M_VERIFYTRANSACTIONHT","M_PAYMENT_APPROVAL",
// Stopwatches INFORMATION
// Verify Transaction Stopwatch
"T2_VERIFY_TRANSACTION_STPWTCH","T1_VERIFY_TRANSACTION_STPWTCH",
// Process Idle Time
"T2_PROCESS_IDLE_TIME","T1_PROCESS_IDLE_TIME",
// Timers 
"LE_REPLY_EXIT_TRIGGER","NE_REPLY_EXIT_TRIGGER_1"
};
	/**
	 * Usage code per field, indexed like fieldNames.
	 */
 private final static int metricUsage[] = { 0,2,1,3,2,3,2,
2,2,2,2,4,2,3,2,2,4,2,4,2,4,2,2,
2,
2,2,4,
// Stopwatches INFORMATION
// Verify Transaction Stopwatch
2,2,
// Process Idle Time
2,2,
// Timers 
2,2
};
	/**
	 * Data type code per field, indexed like fieldNames.
	 */
	private final static int metricTypes[] = {2,2,3,7,3,7,2,
1,1,1,4,6,2,7,1,1,1,1,1,1,1,1,4,
1,
1,1,1,
// Stopwatches INFORMATION
// Verify Transaction Stopwatch
2,3,
// Process Idle Time
2,3,
// Timers 
2,3
};

	
	/**
	 * Field values of this monitoring context instance.
	 */
	private MonitorContext mc = new MonitorContext("CORPORATEPAYMENTSMM",
			"MCT_CRPRTPYMNTS_20090630145701", fieldNames, metricUsage,
			metricTypes);

	
	/**
	 * Field indexes into fieldNames
	 */
	
	 private static final int MCIID = 0;
	 /**
	  * Each constant must equal the position of its name in fieldNames. A shifted constant would
	  * make an accessor read or write a neighbouring column holding another Java type, which fails
	  * at the accessor's cast or silently overwrites the wrong metric.
	  */
	 private static final int PARENT_MCIID = 1;
	 private static final int CREATION_TIME = 2;
	 /**
	  * Each AB_ column holds the date-only form of the timestamp next to it. addMonitoringContext,
	  * setTerminationTime and setM_Payment_DateTime write the pair together from the same
	  * milliseconds.
	  */
	 private static final int AB_CREATION_TIME = 3;
	 private static final int TERMINATION_TIME = 4;
	 private static final int AB_TERMINATION_TIME = 5;
	 private static final int READY_FOR_DELETE = 6;
	 /**
	  * Business metrics start here, and indexes 7 to 26 back the set/create/get trios below.
	  * TZ_PAYMENT_DATETIME and AB_PAYMENT_DATETIME have no accessors of their own: only the
	  * payment date-time setter and create method write them.
	  */
	 private static final int M_CORPORATEPAYMENTS_INSTANCD = 7;
	 private static final int M_PAYMENT_ID = 8;
	 private static final int M_PAYER_BANKCODE = 9;
	 private static final int M_TRANSACTION_AMOUNT = 10;
	 private static final int M_PAYMENT_DATETIME = 11;
	 private static final int TZ_PAYMENT_DATETIME = 12;
	 private static final int AB_PAYMENT_DATETIME = 13;
	 private static final int M_PAYEE_ACCOUNT = 14;
	 private static final int M_PAYEE_BANKCODE = 15;
	 private static final int M_PAYMENT_STATUS = 16;
	 private static final int M_CURRENCY = 17;
	 private static final int M_COUNTRY = 18;
	 private static final int M_PAYER_ACCOUNT = 19;
	 private static final int M_PAYMENT_NETWORK = 20;
	 private static final int M_PAYMENT_STATUS_CODE = 21;
	 private static final int M_TRANSACTION_AMOUNT_MILLNSD = 22;
	 private static final int M_TRANSACTION_STATUS = 23;
	 private static final int M_TRANSACTION_AWAITING_PPRVL = 24;
	 private static final int M_VERIFYTRANSACTIONHT = 25;
	 private static final int M_PAYMENT_APPROVAL = 26;
	// Stopwatches INFORMATION
	// Verify Transaction Stopwatch
	 private static final int T2_VERIFY_TRANSACTION_STPWTCH = 27;
	 /**
	  * The T2_ slot of a stopwatch holds its accumulated time as a Long of milliseconds; the T1_
	  * slot holds the Timestamp of its last start.
	  */
	 private static final int T1_VERIFY_TRANSACTION_STPWTCH = 28;
	// Process Idle Time
	 private static final int T2_PROCESS_IDLE_TIME = 29;
	 private static final int T1_PROCESS_IDLE_TIME = 30;
	// Timers 
	 private static final int LE_REPLY_EXIT_TRIGGER = 31;
	 /**
	  * LE_ stores the last trigger evaluation as a Long 1 or 0, and NE_ stores the Timestamp of
	  * the next timer evaluation.
	  */
	 private static final int NE_REPLY_EXIT_TRIGGER_1 = 32;

	/**
	 * Constructor
	 */
	public BeanCorporatePayments(Config config) {
		// The Config passed up is read back through getConfig. It supplies the serialized-length
		// switch in the string setters and the model ID and version in the insert error message.
		super(config);
	}
	
	/**
	 * M_CorporatePayments_Instance_ID
	 *
	 */

	public void setM_CorporatePayments_Instance_ID(XsString value) throws OMRuntimeException {
		
		// Stores a text metric. Null becomes a VARCHAR SQLNull; any other value is length-checked
		// and saved as a plain String. The other XsString setters below repeat these length checks
		// and this storage, changing only the field index and the label in the exception.
		final String METHOD = "setM_CorporatePayments_Instance_ID";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_CorporatePayments_Instance_ID", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_CORPORATEPAYMENTS_INSTANCD;

	if (value != null) {

		// The first check counts UTF-16 chars, so a 257-char string throws StringTooLongException
		// whatever the configuration says, and the field keeps its old value.
		if (value.toString().length() > 256) {
			throw new StringTooLongException("CorporatePayments Instance ID", value.toString());
		}
		// The byte check runs only when the error handling config asks for it, because char count
		// and UTF-8 byte count differ. For example, 100 chars that each need three UTF-8 bytes
		// pass the first check but serialize to 300 bytes and throw here.
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"CorporatePayments Instance ID", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is reached only if the
				// runtime lacks it. It turns the checked exception into the OMRuntimeException
				// that the method declares.
				throw new OMRuntimeException(e);
			}
		}

		
		// The value is stored in its String form. The getter casts the slot straight back to
		// String, so storing any other type here would make the getter fail.
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		// A typed SQLNull, not a Java null, marks the column as explicitly cleared. The getter
		// tests for SQLNull first and returns null for it.
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_CorporatePayments_Instance_ID", "Exit");
	}	
	}

	/**
	* Sets M_CorporatePayments_Instance_ID unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_CorporatePayments_Instance_ID(XsString value) throws OMRuntimeException {
	// For callers whose input may be absent. A null returns before the setter runs, so no SQLNull
	// is written and the field keeps whatever it held before.
	final String METHOD = "createM_CorporatePayments_Instance_ID()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CorporatePayments_Instance_ID()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CorporatePayments_Instance_ID()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_CorporatePayments_Instance_ID(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_CorporatePayments_Instance_ID()", "Exit");
	}
	}

	public XsString getM_CorporatePayments_Instance_ID() throws OMRuntimeException {
	// Turns the stored slot back into an XsString. SQLNull and a Java null both give null; any
	// other content must be a String.
	final String METHOD = "getM_CorporatePayments_Instance_ID";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_CorporatePayments_Instance_ID", "Entry");
	}
	
	int METRIC_INSTANCE = M_CORPORATEPAYMENTS_INSTANCD;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	// SQLNull is tested before the cast, because casting it to String would throw
	// ClassCastException.
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_CorporatePayments_Instance_ID", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_CorporatePayments_Instance_ID", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_ID
	 *
	 */

	public void setM_Payment_ID(XsString value) throws OMRuntimeException {
		
		// Same validation and storage as setM_CorporatePayments_Instance_ID. The "Payment ID"
		// label identifies the field in StringTooLongException.
		final String METHOD = "setM_Payment_ID";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_ID", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_ID;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payment ID", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				// Example: an ID of 130 chars that each take two UTF-8 bytes is 260 bytes, which
				// is rejected here only when the config switch is on.
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payment ID", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_ID", "Exit");
	}	
	}

	/**
	* Sets M_Payment_ID unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_ID(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payment_ID()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_ID()", "Entry with XsString  value: " + value);
	}
	
	// A missing payment ID in the input leaves the stored value, or the SQLNull, untouched.
	if (value == null) {
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_ID()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_ID(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_ID()", "Exit");
	}
	}

	public XsString getM_Payment_ID() throws OMRuntimeException {
	// Returns null both when the column was cleared with SQLNull and when the slot was never
	// assigned.
	final String METHOD = "getM_Payment_ID";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_ID", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYMENT_ID;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_ID", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_ID", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payer_BankCode
	 *
	 */

	public void setM_Payer_BankCode(XsString value) throws OMRuntimeException {
		
		// Optional text metric. Unlike setM_Payment_Status or setM_Country, this setter stores a
		// null argument as SQLNull instead of rejecting it.
		final String METHOD = "setM_Payer_BankCode";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payer_BankCode", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYER_BANKCODE;

	if (value != null) {

		if (value.toString().length() > 256) {
			// No trimming or truncation is attempted: an over-long bank code throws and nothing is
			// written.
			throw new StringTooLongException("Payer BankCode", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payer BankCode", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payer_BankCode", "Exit");
	}	
	}

	/**
	* Sets M_Payer_BankCode unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payer_BankCode(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payer_BankCode()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_BankCode()", "Entry with XsString  value: " + value);
	}
	
	// Skipping null keeps an existing bank code from being cleared by an event that does not carry
	// one.
	if (value == null) {
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_BankCode()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payer_BankCode(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_BankCode()", "Exit");
	}
	}

	public XsString getM_Payer_BankCode() throws OMRuntimeException {
	final String METHOD = "getM_Payer_BankCode";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_BankCode", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYER_BANKCODE;
	XsString valueToReturn = null;
	
	// A non-String object in this slot would throw ClassCastException at the conversion below.
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_BankCode", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_BankCode", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Transaction_Amount
	 *
	 */

	public void setM_Transaction_Amount(XsDecimal value) throws OMRuntimeException {
		
		// Stores a numeric metric as a Double after a range check, so the column keeps double
		// precision rather than the decimal's exact digits.
		final String METHOD = "setM_Transaction_Amount";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Amount", "Entry with XsDecimal  value: " + value);
	}	
	int METRIC_INSTANCE = M_TRANSACTION_AMOUNT;

	if (value != null) {

		// The bounds come from XsDecimal.MAX and XsDecimal.MIN. A value outside them throws
		// NumberOutOfRangeException with the display label, and nothing is written.
		if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()) {
			throw new NumberOutOfRangeException("Transaction Amount (USD)", value.toString());
		}

		
		mc.setFieldValue(METRIC_INSTANCE, new Double(value.toDouble()));
	
		
	} else {
		// The SQL type DOUBLE matches the Java type stored in the non-null case.
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.DOUBLE));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Amount", "Exit");
	}	
	}

	/**
	* Sets M_Transaction_Amount unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Transaction_Amount(XsDecimal value) throws OMRuntimeException {
	final String METHOD = "createM_Transaction_Amount()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount()", "Entry with XsDecimal  value: " + value);
	}
	
	// A null amount leaves the stored Double or SQLNull unchanged.
	if (value == null) {
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Transaction_Amount(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount()", "Exit");
	}
	}

	public XsDecimal getM_Transaction_Amount() throws OMRuntimeException {
	// Rebuilds an XsDecimal from the stored Double. SQLNull and an unset slot give null, and a
	// non-Double in the slot would fail the cast.
	final String METHOD = "getM_Transaction_Amount";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount", "Entry");
	}
	
	int METRIC_INSTANCE = M_TRANSACTION_AMOUNT;
	XsDecimal valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsDecimal(((Double) value).doubleValue());
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_DateTime
	 *
	 */

	public void setM_Payment_DateTime(XsDateTime value) throws OMRuntimeException {
	
		
	// Writes three slots from one value: the TimestampZoned in M_PAYMENT_DATETIME, the offset in
	// minutes in TZ_PAYMENT_DATETIME, and the calendar day in AB_PAYMENT_DATETIME.
	final String METHOD = "setM_Payment_DateTime";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_DateTime", "Entry with XsDateTime  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_DATETIME;

	// Non-nullable field: null throws NullInNonNullableFieldException before any slot changes.
	// Callers with optional input go through createM_Payment_DateTime instead.
	if (value == null) {
	  throw new NullInNonNullableFieldException();
	}
		
	if (value != null) {
	  // The instant as a Timestamp. The same millisecond value feeds both the zoned column and the
	  // date-only column.
	  Timestamp timestamp = value.getTimestamp();
	  if (value.isTimezoned().toBoolean()) {
			// The offset goes from milliseconds to whole minutes: +05:30 is 19,800,000 ms and
			// gives 330, and -03:00 gives -180. Integer division drops any seconds part toward
			// zero.
			long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;

			// The offset is stored twice, inside the TimestampZoned and as a Long in the TZ_
			// column. getM_Payment_DateTime reads it only from the TimestampZoned.
			mc.setFieldValue(M_PAYMENT_DATETIME, new TimestampZoned(timestamp, timeZoneOffset));
			mc.setFieldValue(TZ_PAYMENT_DATETIME, new Long(timeZoneOffset));
		} else {
			// An untimezoned value keeps a null offset in the TimestampZoned and a BIGINT SQLNull
			// in the TZ_ column, so the getter rebuilds it without a zone.
			mc.setFieldValue(M_PAYMENT_DATETIME, new TimestampZoned(timestamp, null));
			mc.setFieldValue(TZ_PAYMENT_DATETIME, new SQLNull(Types.BIGINT));
		}

	  // The day is computed with the JVM default time zone, not the value's own offset. For
	  // example, 23:30 UTC on a JVM at UTC+2 is 01:30 local time, so the following day is stored.
	  mc.setFieldValue(AB_PAYMENT_DATETIME, getAlphaBloxDateValue(timestamp.getTime()));
	
	} else {
		mc.setFieldValue(M_PAYMENT_DATETIME, new SQLNull(Types.TIMESTAMP));
		mc.setFieldValue(TZ_PAYMENT_DATETIME, new SQLNull(Types.BIGINT));
		mc.setFieldValue(AB_PAYMENT_DATETIME, AB_NULL_DATE.clone());
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_DateTime", "Exit");
	}	
	}

	/**
	* Sets M_Payment_DateTime; a null value only resets the AlphaBlox date
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_DateTime(XsDateTime value) throws OMRuntimeException {
	// Unlike the other create methods, a null input here is not a pure no-op.
	final String METHOD = "createM_Payment_DateTime()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_DateTime()", "Entry with XsDateTime  value: " + value);
	}
	
	if (value == null) {
	   if (logger.isLoggable(WsLevel.FINER)) {
		 logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_DateTime()", "Setting AB_NULL - value is null");
	   }			
	   // Only the date-only column changes: the zoned and TZ_ columns keep what they held. A fresh
	   // clone is written so that the shared final AB_NULL_DATE never sits inside the context.
	   mc.setFieldValue(AB_PAYMENT_DATETIME, AB_NULL_DATE.clone());

	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_DateTime()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_DateTime(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_DateTime()", "Exit");
	}
	}

	public XsDateTime getM_Payment_DateTime() throws OMRuntimeException {
	final String METHOD = "getM_Payment_DateTime";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_DateTime", "Entry");
	}
	
	// Reverses setM_Payment_DateTime. SQLNull gives null, and a TimestampZoned gives an XsDateTime
	// with or without a zone.
	int METRIC_INSTANCE = M_PAYMENT_DATETIME;
	XsDateTime valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
		 if (logger.isLoggable(WsLevel.FINER)) {
		   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_DateTime", "Exit -- value is null");
		 }
		 return null;
	}

	// The slot is cast to TimestampZoned. An unset slot, or a TimestampZoned without a timestamp,
	// leaves valueToReturn null.
	if (value != null && ((TimestampZoned)value).timestamp != null) {
		Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
		if(timezoneOffsetInMinutes != null){
		// Minutes go back to milliseconds for the XsDuration: 330 becomes 19,800,000.
		valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
				new XsDuration( timezoneOffsetInMinutes.longValue()*60000)); 								
	}
	else{

		// With no stored offset, the XsDateTime is built with a null zone, matching the
		// untimezoned branch of the setter.
		valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null); 
		}
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_DateTime", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payee_Account
	 *
	 */

	public void setM_Payee_Account(XsString value) throws OMRuntimeException {
		
		// Optional text metric with the 256-char limit and the optional 256-byte limit. Null
		// stores a VARCHAR SQLNull.
		final String METHOD = "setM_Payee_Account";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payee_Account", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYEE_ACCOUNT;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payee Account", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payee Account", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payee_Account", "Exit");
	}	
	}

	/**
	* Sets M_Payee_Account unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payee_Account(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payee_Account()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_Account()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null argument returns before setM_Payee_Account, so an account already stored is not
	  // cleared.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_Account()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payee_Account(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_Account()", "Exit");
	}
	}

	public XsString getM_Payee_Account() throws OMRuntimeException {
	final String METHOD = "getM_Payee_Account";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_Account", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYEE_ACCOUNT;
	XsString valueToReturn = null;
	
	// Reads the same slot the setter wrote. SQLNull and an unset slot both give null.
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_Account", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_Account", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payee_BankCode
	 *
	 */

	public void setM_Payee_BankCode(XsString value) throws OMRuntimeException {
		
		// Optional text metric, validated and stored exactly like the payer bank code but in
		// M_PAYEE_BANKCODE.
		final String METHOD = "setM_Payee_BankCode";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payee_BankCode", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYEE_BANKCODE;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payee BankCode", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payee BankCode", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payee_BankCode", "Exit");
	}	
	}

	/**
	* Sets M_Payee_BankCode unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payee_BankCode(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payee_BankCode()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_BankCode()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // Null input leaves the stored payee bank code alone.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_BankCode()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payee_BankCode(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payee_BankCode()", "Exit");
	}
	}

	public XsString getM_Payee_BankCode() throws OMRuntimeException {
	final String METHOD = "getM_Payee_BankCode";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_BankCode", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYEE_BANKCODE;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_BankCode", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payee_BankCode", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_Status
	 *
	 */

	public void setM_Payment_Status(XsString value) throws OMRuntimeException {
	
		
	// Required text metric: null is rejected before any length check runs.
	final String METHOD = "setM_Payment_Status";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Status", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_STATUS;

	// Throws NullInNonNullableFieldException without touching mc. createM_Payment_Status is the
	// path that tolerates null, by skipping the call.
	if (value == null) {
	  throw new NullInNonNullableFieldException();
	}
		
	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payment Status", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payment Status", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Status", "Exit");
	}	
	}

	/**
	* Sets M_Payment_Status unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_Status(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payment_Status()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // Skipping null here keeps a missing status from raising NullInNonNullableFieldException in
	  // setM_Payment_Status.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_Status(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status()", "Exit");
	}
	}

	public XsString getM_Payment_Status() throws OMRuntimeException {
	final String METHOD = "getM_Payment_Status";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYMENT_STATUS;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	// A status can still read as null if the slot was never assigned, even though the setter
	// refuses null.
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Currency
	 *
	 */

	public void setM_Currency(XsString value) throws OMRuntimeException {
		
		// Optional text metric; null clears the column with SQLNull.
		final String METHOD = "setM_Currency";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Currency", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_CURRENCY;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Currency", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Currency", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Currency", "Exit");
	}	
	}

	/**
	* Sets M_Currency unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Currency(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Currency()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Currency()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null currency leaves the stored value untouched.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Currency()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Currency(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Currency()", "Exit");
	}
	}

	public XsString getM_Currency() throws OMRuntimeException {
	final String METHOD = "getM_Currency";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Currency", "Entry");
	}
	
	int METRIC_INSTANCE = M_CURRENCY;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Currency", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Currency", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Country
	 *
	 */

	public void setM_Country(XsString value) throws OMRuntimeException {
	
		
	// Required in the same way as setM_Payment_Status: null throws, and any other value passes
	// through the same two length checks.
	final String METHOD = "setM_Country";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Country", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_COUNTRY;

	if (value == null) {
	  throw new NullInNonNullableFieldException();
	}
		
	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Country", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Country", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Country", "Exit");
	}	
	}

	/**
	* Sets M_Country unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Country(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Country()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Country()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // Because of this early return, a missing country never reaches the non-null check in
	  // setM_Country.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Country()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Country(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Country()", "Exit");
	}
	}

	public XsString getM_Country() throws OMRuntimeException {
	final String METHOD = "getM_Country";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Country", "Entry");
	}
	
	int METRIC_INSTANCE = M_COUNTRY;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Country", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Country", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payer_Account
	 *
	 */

	public void setM_Payer_Account(XsString value) throws OMRuntimeException {
		
		// Optional text metric for M_PAYER_ACCOUNT. Null stores SQLNull, and over-long values
		// throw before anything is written.
		final String METHOD = "setM_Payer_Account";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payer_Account", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYER_ACCOUNT;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payer Account", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payer Account", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payer_Account", "Exit");
	}	
	}

	/**
	* Sets M_Payer_Account unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payer_Account(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payer_Account()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_Account()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null payer account leaves the stored value unchanged.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_Account()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payer_Account(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payer_Account()", "Exit");
	}
	}

	public XsString getM_Payer_Account() throws OMRuntimeException {
	final String METHOD = "getM_Payer_Account";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_Account", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYER_ACCOUNT;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_Account", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payer_Account", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_Network
	 *
	 */

	public void setM_Payment_Network(XsString value) throws OMRuntimeException {
	
		
	// Required text metric: null throws NullInNonNullableFieldException, and the length checks
	// guard the rest.
	final String METHOD = "setM_Payment_Network";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Network", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_NETWORK;

	if (value == null) {
	  throw new NullInNonNullableFieldException();
	}
		
	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payment Network", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payment Network", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Network", "Exit");
	}	
	}

	/**
	* Sets M_Payment_Network unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_Network(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payment_Network()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Network()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // Skipping null here spares callers the non-null exception of setM_Payment_Network.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Network()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_Network(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Network()", "Exit");
	}
	}

	public XsString getM_Payment_Network() throws OMRuntimeException {
	final String METHOD = "getM_Payment_Network";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Network", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYMENT_NETWORK;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Network", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Network", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_Status_Code
	 *
	 */

	public void setM_Payment_Status_Code(XsString value) throws OMRuntimeException {
		
		// Optional text metric for M_PAYMENT_STATUS_CODE, kept apart from the required
		// M_PAYMENT_STATUS column.
		final String METHOD = "setM_Payment_Status_Code";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Status_Code", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_STATUS_CODE;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payment Status Code", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payment Status Code", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Status_Code", "Exit");
	}	
	}

	/**
	* Sets M_Payment_Status_Code unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_Status_Code(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payment_Status_Code()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status_Code()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null status code keeps the stored one.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status_Code()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_Status_Code(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Status_Code()", "Exit");
	}
	}

	public XsString getM_Payment_Status_Code() throws OMRuntimeException {
	final String METHOD = "getM_Payment_Status_Code";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status_Code", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYMENT_STATUS_CODE;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status_Code", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Status_Code", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Transaction_Amount_Million_USD
	 *
	 */

	public void setM_Transaction_Amount_Million_USD(XsDecimal value) throws OMRuntimeException {
		
		// Second numeric metric, with the same range check and Double storage as
		// setM_Transaction_Amount but its own column and label.
		final String METHOD = "setM_Transaction_Amount_Million_USD";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Amount_Million_USD", "Entry with XsDecimal  value: " + value);
	}	
	int METRIC_INSTANCE = M_TRANSACTION_AMOUNT_MILLNSD;

	if (value != null) {

		// An out-of-range value throws before anything is stored, so the previous amount stays.
		if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean()) {
			throw new NumberOutOfRangeException("Transaction Amount (Million USD)", value.toString());
		}

		
		// Stored as a Double, so a value such as 0.1 comes back as the nearest double rather than
		// an exact decimal.
		mc.setFieldValue(METRIC_INSTANCE, new Double(value.toDouble()));
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.DOUBLE));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Amount_Million_USD", "Exit");
	}	
	}

	/**
	* Sets M_Transaction_Amount_Million_USD unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Transaction_Amount_Million_USD(XsDecimal value) throws OMRuntimeException {
	final String METHOD = "createM_Transaction_Amount_Million_USD()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount_Million_USD()", "Entry with XsDecimal  value: " + value);
	}
	
	if (value == null) {
	  // Null input leaves the stored amount, or its SQLNull, as it was.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount_Million_USD()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Transaction_Amount_Million_USD(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Amount_Million_USD()", "Exit");
	}
	}

	public XsDecimal getM_Transaction_Amount_Million_USD() throws OMRuntimeException {
	final String METHOD = "getM_Transaction_Amount_Million_USD";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount_Million_USD", "Entry");
	}
	
	int METRIC_INSTANCE = M_TRANSACTION_AMOUNT_MILLNSD;
	XsDecimal valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount_Million_USD", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsDecimal(((Double) value).doubleValue());
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Amount_Million_USD", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Transaction_Status
	 *
	 */

	public void setM_Transaction_Status(XsString value) throws OMRuntimeException {
		
		// Optional text metric for M_TRANSACTION_STATUS; null stores SQLNull.
		final String METHOD = "setM_Transaction_Status";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Status", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_TRANSACTION_STATUS;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Transaction Status", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Transaction Status", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Status", "Exit");
	}	
	}

	/**
	* Sets M_Transaction_Status unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Transaction_Status(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Transaction_Status()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Status()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null status leaves the stored transaction status unchanged.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Status()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Transaction_Status(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Status()", "Exit");
	}
	}

	public XsString getM_Transaction_Status() throws OMRuntimeException {
	final String METHOD = "getM_Transaction_Status";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Status", "Entry");
	}
	
	int METRIC_INSTANCE = M_TRANSACTION_STATUS;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Status", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Status", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Transaction_Awaiting_Approval
	 *
	 */

	public void setM_Transaction_Awaiting_Approval(XsString value) throws OMRuntimeException {
		
		// Optional text metric for M_TRANSACTION_AWAITING_PPRVL, stored as a String in spite of
		// the yes/no sense of its label.
		final String METHOD = "setM_Transaction_Awaiting_Approval";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Awaiting_Approval", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_TRANSACTION_AWAITING_PPRVL;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Transaction Awaiting Approval", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Transaction Awaiting Approval", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Transaction_Awaiting_Approval", "Exit");
	}	
	}

	/**
	* Sets M_Transaction_Awaiting_Approval unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Transaction_Awaiting_Approval(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Transaction_Awaiting_Approval()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Awaiting_Approval()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null argument does not clear the stored value.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Awaiting_Approval()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Transaction_Awaiting_Approval(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Transaction_Awaiting_Approval()", "Exit");
	}
	}

	public XsString getM_Transaction_Awaiting_Approval() throws OMRuntimeException {
	final String METHOD = "getM_Transaction_Awaiting_Approval";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Awaiting_Approval", "Entry");
	}
	
	int METRIC_INSTANCE = M_TRANSACTION_AWAITING_PPRVL;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Awaiting_Approval", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Transaction_Awaiting_Approval", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_VerifyTransactionHT
	 *
	 */

	public void setM_VerifyTransactionHT(XsString value) throws OMRuntimeException {
		
		// Optional text metric. The exception label is the lower-case name "verifyTransactionHT"
		// as written, not a display label.
		final String METHOD = "setM_VerifyTransactionHT";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyTransactionHT", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_VERIFYTRANSACTIONHT;

	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("verifyTransactionHT", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"verifyTransactionHT", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyTransactionHT", "Exit");
	}	
	}

	/**
	* Sets M_VerifyTransactionHT unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_VerifyTransactionHT(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_VerifyTransactionHT()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyTransactionHT()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // A null value skips the setter and keeps the stored text.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyTransactionHT()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_VerifyTransactionHT(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyTransactionHT()", "Exit");
	}
	}

	public XsString getM_VerifyTransactionHT() throws OMRuntimeException {
	final String METHOD = "getM_VerifyTransactionHT";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyTransactionHT", "Entry");
	}
	
	int METRIC_INSTANCE = M_VERIFYTRANSACTIONHT;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyTransactionHT", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyTransactionHT", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



	/**
	 * M_Payment_Approval
	 *
	 */

	public void setM_Payment_Approval(XsString value) throws OMRuntimeException {
	
		
	// Required text metric: null throws, any other value passes the 256-char and optional 256-byte
	// checks.
	final String METHOD = "setM_Payment_Approval";
		
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Approval", "Entry with XsString  value: " + value);
	}	
	int METRIC_INSTANCE = M_PAYMENT_APPROVAL;

	if (value == null) {
	  throw new NullInNonNullableFieldException();
	}
		
	if (value != null) {

		if (value.toString().length() > 256) {
			throw new StringTooLongException("Payment Approval", value.toString());
		}
		if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
			try {
				int serializedLength = value.toString().getBytes("UTF-8").length;
		
				if (serializedLength > 256) {
					throw new StringTooLongException(
							"Payment Approval", value.toString());
				}
			} catch (UnsupportedEncodingException e) {
				throw new OMRuntimeException(e);
			}
		}

		
		mc.setFieldValue(METRIC_INSTANCE, value.toString());
	
		
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(Types.VARCHAR));
	}
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Payment_Approval", "Exit");
	}	
	}

	/**
	* Sets M_Payment_Approval unless value is null
	* 
	* @param value -
	*            new value
	*/
	public void createM_Payment_Approval(XsString value) throws OMRuntimeException {
	final String METHOD = "createM_Payment_Approval()";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Approval()", "Entry with XsString  value: " + value);
	}
	
	if (value == null) {
	  // Skipping null here keeps a missing approval from raising NullInNonNullableFieldException.
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Approval()", "Exit - not create - value is null");
	  }
	  return;
	}
	
	setM_Payment_Approval(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Payment_Approval()", "Exit");
	}
	}

	public XsString getM_Payment_Approval() throws OMRuntimeException {
	final String METHOD = "getM_Payment_Approval";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Approval", "Entry");
	}
	
	int METRIC_INSTANCE = M_PAYMENT_APPROVAL;
	XsString valueToReturn = null;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Approval", "Exit -- value is null");
	  }
	  return null;
	}
	
	valueToReturn = (value==null)?null:new XsString(((String)value));
	
	if (logger.isLoggable(WsLevel.FINER)) {
	   logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Payment_Approval", "Exit -- Return Value=" + valueToReturn);
	}
	return valueToReturn;
	}



/**
	 * Accumulated SW_Verify_Transaction_Stopwatch
	 *
	 */

	public XsDuration getAccumulatedSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
	// Reads the accumulated stopwatch time from the T2_ slot as a Long of milliseconds. SQLNull
	// gives null, while a slot never assigned gives a zero duration.
	final String METHOD = "getAccumulatedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	int METRIC_INSTANCE = T2_VERIFY_TRANSACTION_STPWTCH;
	
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	// The SQLNull branch returns before the exit trace, so the FINER log shows only an entry line
	// for it.
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  return null;
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	// Example: a stored Long of 90,000 returns an XsDuration of 90,000 ms, which is one minute
	// thirty seconds.
	return (value==null)?new XsDuration(0L):new XsDuration(((Long)value).longValue());
	}





	/**
	* Sets Accumulated SW_Verify_Transaction_Stopwatch
	* 
	* @param value -
	*            new value
	*/
	public void setAccumulatedSW_Verify_Transaction_Stopwatch(XsDuration value) throws OMRuntimeException {
	// Stores the duration as milliseconds. A null duration writes a BIGINT SQLNull, which the
	// getter turns into null rather than zero.
	final String METHOD = "setAccumulatedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	int METRIC_INSTANCE = T2_VERIFY_TRANSACTION_STPWTCH;
	
	if (value != null ) {
	   // For a day-time duration the call gives milliseconds: PT1M30S is stored as 90,000.
	   mc.setFieldValue(METRIC_INSTANCE, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.BIGINT ));
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	}

	/**
	* Sets Accumulated SW_Verify_Transaction_Stopwatch
	* 
	* @param value -
	*            new value
	*/
	public void createAccumulatedSW_Verify_Transaction_Stopwatch(XsDuration value) throws OMRuntimeException {
	// Unlike the metric create methods, this one passes null through, so a null argument clears
	// the T2_ slot with SQLNull.
	final String METHOD = "createAccumulatedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	setAccumulatedSW_Verify_Transaction_Stopwatch(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	}





/**
	 * Last Started SW_Verify_Transaction_Stopwatch
	 *
	 */

	public XsDateTime getLastStartedSW_Verify_Transaction_Stopwatch() throws OMRuntimeException {
	// Returns the last start time from the T1_ slot as an XsDateTime, or null for SQLNull or an
	// unset slot.
	final String METHOD = "getLastStartedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	int METRIC_INSTANCE = T1_VERIFY_TRANSACTION_STPWTCH;
	
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  return null;
	}
	
	// The setter stores only value.getTimestamp(), so any zone on the original XsDateTime is not
	// kept in this slot.
	XsDateTime ret = (value == null) ? null : new XsDateTime(
			(Timestamp) value);
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	return ret;
	}





	/**
	* Sets Last Started SW_Verify_Transaction_Stopwatch
	* 
	* @param value -
	*            new value
	*/
	public void setLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime value) throws OMRuntimeException {
	// The start time is kept as a bare Timestamp; null writes a TIMESTAMP SQLNull into the T1_
	// slot.
	final String METHOD = "setLastStartedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	int METRIC_INSTANCE = T1_VERIFY_TRANSACTION_STPWTCH;
	
	if (value != null ) {
	   mc.setFieldValue(METRIC_INSTANCE, value.getTimestamp());
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.TIMESTAMP ));
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	}

	/**
	* Sets Last Started SW_Verify_Transaction_Stopwatch
	* 
	* @param value -
	*            new value
	*/
	public void createLastStartedSW_Verify_Transaction_Stopwatch(XsDateTime value) throws OMRuntimeException {
	// Also passes null through, so null clears the last start time.
	final String METHOD = "createLastStartedSW_Verify_Transaction_Stopwatch";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Verify_Transaction_Stopwatch", "Entry");
	}
	
	setLastStartedSW_Verify_Transaction_Stopwatch(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Verify_Transaction_Stopwatch", "Exit");
	}
	}





/**
	 * Accumulated SW_Process_Idle_Time
	 *
	 */

	public XsDuration getAccumulatedSW_Process_Idle_Time() throws OMRuntimeException {
	// Same scheme as the verify-transaction stopwatch, using the T2_PROCESS_IDLE_TIME slot.
	final String METHOD = "getAccumulatedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Process_Idle_Time", "Entry");
	}
	
	int METRIC_INSTANCE = T2_PROCESS_IDLE_TIME;
	
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  return null;
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "getAccumulatedSW_Process_Idle_Time", "Exit");
	}
	// An unset slot reads as zero idle time, while a cleared slot reads as null.
	return (value==null)?new XsDuration(0L):new XsDuration(((Long)value).longValue());
	}





	/**
	* Sets Accumulated SW_Process_Idle_Time
	* 
	* @param value -
	*            new value
	*/
	public void setAccumulatedSW_Process_Idle_Time(XsDuration value) throws OMRuntimeException {
	// Milliseconds of idle time go into the T2_ slot; null stores a BIGINT SQLNull.
	final String METHOD = "setAccumulatedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Process_Idle_Time", "Entry");
	}
	
	int METRIC_INSTANCE = T2_PROCESS_IDLE_TIME;
	
	if (value != null ) {
	   mc.setFieldValue(METRIC_INSTANCE, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.BIGINT ));
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setAccumulatedSW_Process_Idle_Time", "Exit");
	}
	}

	/**
	* Sets Accumulated SW_Process_Idle_Time
	* 
	* @param value -
	*            new value
	*/
	public void createAccumulatedSW_Process_Idle_Time(XsDuration value) throws OMRuntimeException {
	// Passes null through to the setter unchanged.
	final String METHOD = "createAccumulatedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Process_Idle_Time", "Entry");
	}
	
	setAccumulatedSW_Process_Idle_Time(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createAccumulatedSW_Process_Idle_Time", "Exit");
	}
	}





/**
	 * Last Started SW_Process_Idle_Time
	 *
	 */

	public XsDateTime getLastStartedSW_Process_Idle_Time() throws OMRuntimeException {
	// Last start of the idle-time stopwatch, read from the T1_PROCESS_IDLE_TIME slot.
	final String METHOD = "getLastStartedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Process_Idle_Time", "Entry");
	}
	
	int METRIC_INSTANCE = T1_PROCESS_IDLE_TIME;
	
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  return null;
	}
	
	// A non-Timestamp object in the slot would fail this cast.
	XsDateTime ret = (value == null) ? null : new XsDateTime(
			(Timestamp) value);
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "getLastStartedSW_Process_Idle_Time", "Exit");
	}
	return ret;
	}





	/**
	* Sets Last Started SW_Process_Idle_Time
	* 
	* @param value -
	*            new value
	*/
	public void setLastStartedSW_Process_Idle_Time(XsDateTime value) throws OMRuntimeException {
	final String METHOD = "setLastStartedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Process_Idle_Time", "Entry");
	}
	
	int METRIC_INSTANCE = T1_PROCESS_IDLE_TIME;
	
	if (value != null ) {
	   // Only the instant is stored; the zone of value is not kept.
	   mc.setFieldValue(METRIC_INSTANCE, value.getTimestamp());
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.TIMESTAMP ));
	}
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "setLastStartedSW_Process_Idle_Time", "Exit");
	}
	}

	/**
	* Sets Last Started SW_Process_Idle_Time
	* 
	* @param value -
	*            new value
	*/
	public void createLastStartedSW_Process_Idle_Time(XsDateTime value) throws OMRuntimeException {
	// No null check here: null reaches the setter and clears the slot.
	final String METHOD = "createLastStartedSW_Process_Idle_Time";
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Process_Idle_Time", "Entry");
	}
	
	setLastStartedSW_Process_Idle_Time(value);
	
	
	if (logger.isLoggable(WsLevel.FINER)) {
	logger.logp(WsLevel.FINER, LOGGER_NAME, "createLastStartedSW_Process_Idle_Time", "Exit");
	}
	}





/**
	 * Last Evaluation T_Reply Exit Trigger
	 *
	 */

	public void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException {
	// Stores the last trigger evaluation result as a Long, 1 for true and 0 for false. The timer
	// accessors trace at FINEST, not FINER.
	final String METHOD = "setLastEvaluationT_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Reply_Exit_Trigger()", "Entry");
	}
	
	int METRIC_INSTANCE = LE_REPLY_EXIT_TRIGGER;
	
	if (value != null ) {
	   // Numbers are used so the BIGINT column can hold the flag; the getter maps it back.
	   mc.setFieldValue(METRIC_INSTANCE, new Long(value.toBoolean()?1:0));
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.BIGINT ));
	}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "setLastEvaluationT_Reply_Exit_Trigger()", "Exit");
	}
	}

	/**
	* Sets Last Evaluation T_Reply Exit Trigger
	* 
	* @param value -
	*            new value
	*/
	public void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException {
	// Passes null through, so null clears the slot with a BIGINT SQLNull.
	final String METHOD = "createLastEvaluationT_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Reply_Exit_Trigger()", "Entry");
	}
	
	setLastEvaluationT_Reply_Exit_Trigger(value);
	
	
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "createLastEvaluationT_Reply_Exit_Trigger()", "Exit");
	}
	}



	public XsBoolean getLastEvaluationT_Reply_Exit_Trigger() throws OMRuntimeException {
	// SQLNull gives null and an unset slot gives false. A stored Long counts as true only when it
	// equals 1, so any other number reads as false.
	final String METHOD = "getLastEvaluationT_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Reply_Exit_Trigger()", "Entry");
	}
	
	int METRIC_INSTANCE = LE_REPLY_EXIT_TRIGGER;
	
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	
	  return null;
	}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getLastEvaluationT_Reply_Exit_Trigger()", "Exit");
	}
	return (value==null)?new XsBoolean(false):new XsBoolean((((Long)value).intValue()==1));
	}

	/**
	* Get TIMER Next Evaluation Time 1T_Reply Exit Trigger
	* 
	*/
	public XsDateTime getNextEvalTime_1T_Reply_Exit_Trigger() throws OMRuntimeException {
	// Returns the next evaluation time from the NE_ slot. SQLNull gives null, but an unset slot
	// gives an XsDateTime at epoch millisecond 0 with a zero offset instead of null.
	final String METHOD = "getNextEvalTime_1T_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getNextEvalTime_1T_Reply_Exit_Trigger()", "Entry");
	}
	
	int METRIC_INSTANCE = NE_REPLY_EXIT_TRIGGER_1;
	
	Object value = mc.getFieldValue(METRIC_INSTANCE);
	if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
	  return null;
	}

	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getNextEvalTime_1T_Reply_Exit_Trigger()", "Exit");
	}
	// Callers telling "not scheduled" from a real time must check for that epoch-zero value as
	// well as for null.
	return (value==null)?new XsDateTime(new XsInteger(0),
XsDuration.ZERO):new XsDateTime((Timestamp)value);
	}

	/**
	* Sets TIMER Next Evaluation Time 1T_Reply Exit Trigger
	* 
	* @param value -
	*            new value
	*/
	public void setNextEvalTime_1T_Reply_Exit_Trigger(XsDateTime value) throws OMRuntimeException {
	// Stores only the Timestamp instant of the value; null writes a TIMESTAMP SQLNull.
	final String METHOD = "setNextEvalTime_1T_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "setNextEvalTime_1T_Reply_Exit_Trigger()", "Entry");
	}
	
	int METRIC_INSTANCE = NE_REPLY_EXIT_TRIGGER_1;
	
	if (value != null) {
	  mc.setFieldValue(METRIC_INSTANCE, value.getTimestamp());
	} else {
		mc.setFieldValue(METRIC_INSTANCE, new SQLNull(java.sql.Types.TIMESTAMP ));
	}
	
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "setNextEvalTime_1T_Reply_Exit_Trigger()", "Exit");
	}
	}

	/**
	* Sets TIMER Next Evaluation Time 1T_Reply Exit Trigger
	* 
	* @param value -
	*            new value
	*/
	public void createNextEvalTime_1T_Reply_Exit_Trigger(XsDateTime value) throws OMRuntimeException {
	// No null check, so null clears the next evaluation time.
	final String METHOD = "createNextEvalTime_1T_Reply_Exit_Trigger()";
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "createNextEvalTime_1T_Reply_Exit_Trigger()", "Entry");
	}
	
	setNextEvalTime_1T_Reply_Exit_Trigger(value);
	
	
	if (logger.isLoggable(WsLevel.FINEST)) {
	logger.logp(WsLevel.FINEST, LOGGER_NAME, "createNextEvalTime_1T_Reply_Exit_Trigger()", "Exit");
	}
	}



/**
	 * Writes pending changes; inserts the instance if its insertion was delayed.
	 *
	 */

public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
	// Returns 1 when the delayed insert runs, and otherwise the manager's update result. A result
	// of -2 is only traced as nothing to update and is then returned unchanged.
	final String METHOD = "updateMonitoringContext()";
	
	
    int result = -1;

if (logger.isLoggable(WsLevel.FINEST)) {
logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
}


	if (logger.isLoggable(WsLevel.FINEST)) {
		   // mc.toString dumps the cached values; it is built only when FINEST is enabled.
		   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());		
	}

	// case new instance
	if (mc.isInsert()) {
		// A context flagged by addMonitoringContext with upfrontAdd false is inserted here, and
		// the update call is skipped for it.
		return insertMonitoringContext();
	}

	try {
		// SQLException from the manager is wrapped in OMRuntimeException, so callers deal with the
		// single exception type the method declares.
		result = mpm.updateMonitorContext(mc);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	}

    // -2: nothing to update
    if (result == -2) {
       // -2 is not turned into an error, so callers see the manager's code directly.
       if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
								"Nothing to update");
       }
    }
		
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"
				+ result);
	}

	return result;
}		


	/**
	 * This monitoring context has no child contexts.
	 *
	 */
	
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException { 

	   // Returns an immutable empty list: callers iterating over children do nothing, and an
	   // attempt to add to the list throws UnsupportedOperationException.
	   return Collections.emptyList();
	}

	/**
	 * Utility methods
	 *
	 */	

	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) 
													throws OMRuntimeException {
	   // Initialises a new instance in this order: creation time and its date-only form,
	   // placeholder termination time, a false delete flag, then the insert or its deferral.
	   // creationTime must be non-null.
	   final String METHOD = "addMonitoringContext()";
       if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       }

       // creationTime must be non-null, because its getTime() feeds the date-only column on the
       // next line.
       mc.setFieldValueInit(CREATION_TIME, creationTime);
       // The AB_ creation date uses the JVM default time zone, as the payment date-time column
       // does.
       mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

       // Set termination time to the unassigned placeholder
       setTerminationTime(null);

       // Set Ready for Deletion default false
       mc.setReadyForDelete(false);

       // Insert now, or mark the instance for insertion on the next update
	   if (upfrontAdd) {
			// Immediate insert: instanceID is known once this call returns.
			insertMonitoringContext();
		} else {
		// Delayed insertion
		mc.setInsert(true);
		   // Until updateMonitoringContext performs the deferred insert, instanceID stays -1 and
		   // getContextInstanceID returns null.
		   if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
		   }
	   }
       if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
       }
	}
		
	private int insertMonitoringContext() throws OMRuntimeException {		
	    // Inserts mc through the manager and takes over the MCIID of the returned context; the
	    // return value is fixed at 1.
	    final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");			  
		}
						
		// When checkRequired returns a metric name, that name is only logged at SEVERE under key
		// CWMRT0073E, and the insert still goes ahead.
		String metricName = mc.checkRequired();
			    if (metricName != null) {
				// Message parameters in order: model ID, the literal context name, model version,
				// the literal "new", and the metric name.
				Object[] t = new Object[] {
						this.getConfig().getModelID(),
						"CorporatePayments",
						this.getConfig().getModelVersion(),
						"new", metricName };
				// LoggingUtil.logp is used so the message key is resolved through the logger's
				// resource bundle.
				if (logger.isLoggable(WsLevel.SEVERE)) {
					LoggingUtil
							.logp(
									logger,
									WsLevel.SEVERE,
									LOGGER_NAME,
									"insertMonitoringContext",
									"CWMRT0073E", t);
				}
			   }
		
		try
		{
			// mc is reassigned to whatever the manager returns, so a reference taken earlier from
			// getMonitoringContext may no longer be the object this bean writes to.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// instanceID follows the MCIID of the returned context; getContextInstanceID builds its
		// XsInteger from it on first use.
		instanceID = mc.getMciId();
			    if (logger.isLoggable(WsLevel.FINEST)) {
				 logger
						.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
								" new instance=" + instanceID);
			   }				   
	    return 1;
	}

	// replaces the monitoring context and takes over its instance ID
	public void setMonitoringContext(MonitorContext context)
	{
		if (logger.isLoggable(WsLevel.FINEST)) {
			   logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
		}
		// No manager call is made. A contextInstanceID that was already built is not replaced by
		// the new ID.
		instanceID = context.getMciId();
		mc = context;
	}
	

	// returns monitoring context
	public MonitorContext getMonitoringContext() {
		// Returns the live mc, not a copy, so changes made through it are seen by every accessor
		// here.
		return mc;
	}
	
	/**
	 * Each call builds a new context with the same model name, table name and the three static
	 * arrays as the mc field of a bean.
	 */
	public static MonitorContext getMonitorContextTemplate(){
		// Fresh context with this model's table layout
		return new MonitorContext("CORPORATEPAYMENTSMM",
		"MCT_CRPRTPYMNTS_20090630145701", fieldNames, metricUsage,
		metricTypes);
		
	}

	 public XsInteger getContextInstanceID() {
			// Built once, on the first call after instanceID turns positive; before an insert,
			// with instanceID at -1, the method returns null.
			if ((contextInstanceID == null) && (instanceID > 0)) {
				contextInstanceID = new XsInteger(instanceID);
			}
		return contextInstanceID;	
     }	
	
	/**
	 * The raw ID, which is -1 before an insert or setMonitoringContext.
	 */
	public long getPersistentInstanceID() {
		return instanceID;
	}

	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
		// Convenience call without an argument; it sets the flag through setIsReadyForDeletion.
		setIsReadyForDeletion (new XsBoolean(true));
	}

	/**
	*
	* Returns whether the monitoring context is ready for deletion.
	*/
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		  final String METHOD = "getIsReadyForDeletion()";
			if (logger.isLoggable(WsLevel.FINEST)) {
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
	
	XsBoolean isReadyForDeletion;		
	// READY_FOR_DELETE is read as a Long. Null reads as false, and only 1 reads as true.
	Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
	isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
	if (logger.isLoggable(WsLevel.FINEST)) {
	   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
	}
 	return  isReadyForDeletion;
	}

	/**
	*
	* Marks the monitoring context ready for deletion
	*/
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
			throws OMRuntimeException {
	  final String METHOD = "setIsReadyForDeletion()";
			if (logger.isLoggable(WsLevel.FINEST)) {
			  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
	
	// isReadyForDeletion must be non-null, since toBoolean is called on it directly;
	// mc.setReadyForDelete writes the flag itself.
	mc.setReadyForDelete(isReadyForDeletion.toBoolean());

	if (logger.isLoggable(WsLevel.FINEST)) {
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Returns the termination time, or null while it holds the unassigned
	 * placeholder.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// The slot must hold a Timestamp. addMonitoringContext puts the placeholder there from the
		// start, so null appears only if that step was skipped.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		// The placeholder is recognised by comparing the date component's text with the
		// placeholder's date string, so any stored time on that calendar day reads as null.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}

	/**
	 * Sets the termination time; null stores the unassigned placeholder.
	 */
	public void setTerminationTime(XsDateTime terminationTime)
			throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp valueToSet;
		if (terminationTime != null) {
			// A real time fills both TERMINATION_TIME and its date-only AB_ column from the same
			// milliseconds, the day being taken in the JVM default zone.
			valueToSet = terminationTime.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
			// Clones of the final placeholders go into mc, so the context never holds the shared
			// Timestamp and Date objects, which are mutable.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(TERMINATION_TIME, valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
    public  XsDateTime getCreationTime() throws OMRuntimeException {
		// There is no placeholder check here: a null slot gives null, and any Timestamp is wrapped
		// as it is.
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return creation_time;
	}    


	/**
	 * Returns the MCIID of the parent monitoring context.
	 */
	public Long getParentMCIID() throws OMRuntimeException {
	  final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
	
	  // The slot is returned as the stored Long or null; a non-Long value would fail the cast.
	  Long value = (Long) mc.getFieldValue(PARENT_MCIID);
		if (logger.isLoggable(WsLevel.FINER)) {
		  logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	  return value;
	}

    /*
     * Sets the persistence manager used for inserts and updates.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
   	    // Must be called before addMonitoringContext with upfrontAdd true and before
   	    // updateMonitoringContext, because both reach mpm.
   	    this.mpm = mpm;
      }
                 		
    protected long getServerTimeZoneOffset(long date) {
        // TimeZone.getOffset(long) includes daylight saving at that instant: 3,600,000 ms for a
        // zone one hour ahead of UTC, and -18,000,000 for a zone five hours behind.
        return TimeZone.getDefault().getOffset(date);
    }

    /*
     * Returns the server-local calendar date of the given time as a date at
     * midnight UTC.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        // A UTC calendar is used so the shifted value can be cut to midnight without the local
        // zone being applied a second time.
        java.util.Calendar alphaBloxCalendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // Shifting by the local offset turns the UTC instant into local wall-clock time read as
        // UTC. For example, 22:00 UTC with an offset of +3 h becomes 01:00 on the following day.
        alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset(date));
		// Clearing hour, minute, second and millisecond leaves midnight UTC of that local day,
		// which is what the returned java.sql.Date carries.
		alphaBloxCalendar.set(java.util.Calendar.HOUR_OF_DAY,0);
		alphaBloxCalendar.set(java.util.Calendar.MINUTE, 0);
		alphaBloxCalendar.set(java.util.Calendar.SECOND, 0);
		alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }
    
    /*
     * Returns the server-local time of day of the given time, placed on
     * 0001-01-01 UTC. Uses the server's time zone offset at that time.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        // Uses the same shift as getAlphaBloxDateValue, but keeps the time of day and fixes the
        // date instead.
        java.util.Calendar alphaBloxCalendar=java.util.GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		// Year 1, January 1 fixes the date part so only the time of day varies. Example:
		// 14:05:30.250 local time gives 14:05:30 on that fixed day, with milliseconds cleared.
		alphaBloxCalendar.set(java.util.Calendar.YEAR,1);
		alphaBloxCalendar.set(java.util.Calendar.MONTH, 0);
		alphaBloxCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);
		// ERA is set to AD because an input before year 1 AD would otherwise keep the BC era and
		// place year 1 in BC.
		alphaBloxCalendar.set(java.util.Calendar.ERA, GregorianCalendar.AD);
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }

    /*
     * Shifts the given time by the server's time zone offset.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // Only shifts by the local offset, with no truncation: 10:00 UTC with an offset of -5 h
        // gives a Timestamp for 05:00 UTC.
        return new Timestamp(date+getServerTimeZoneOffset(date));
     }		


}
