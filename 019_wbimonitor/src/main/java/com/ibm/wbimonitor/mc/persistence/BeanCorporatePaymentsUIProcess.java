/*
 * Keeps one monitoring-context instance as a fourteen-field row held in a MonitorContext and gives
 * typed access to its seven string metrics and its lifecycle fields: creation and termination
 * time, parent id and the ready-for-delete flag. Each string setter checks the length, then writes
 * into the shared context; each getter reads the field back and turns a stored SQLNull into a Java
 * null. addMonitoringContext fills the creation and termination fields and then either inserts the
 * row at once or marks it for insert, in which case the first updateMonitoringContext call does
 * the insert. Inserts and updates both go through the MonitorPersistentManager, so
 * setMonitorPersistentMgr must be called before either. Each time written is also stored as a
 * derived date, built by the AlphaBlox helpers at the end from the server's default time zone.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanCorporatePaymentsUIProcess;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Every field index below points into the MonitorContext held in mc, and all reads and writes of
 * instance data go through it.
 */
public class BeanCorporatePaymentsUIProcess extends BaseBeanCorporatePaymentsUIProcess implements CorporatePaymentsUIProcess {
   
   public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
   public static final long serialVersionUID = 610L;

  //uniquely identifies each instance of this class
    public static int counter = 1;
    /**
     * Takes the current shared counter value and then increments it, so the first bean built gets
     * 1 and the next gets 2; the number only makes the per-instance logger name distinct.
     */
    private int beanCount = BeanCorporatePaymentsUIProcess.counter++;
    
    //logger name qualified with the bean count, so that trace output of
    //different bean instances can be told apart
    private final String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePaymentsUIProcess"+":"+beanCount;
    /**
     * Shared by all instances; trace calls pass LOGGER_NAME so output can be told apart per bean,
     * and the resource bundle resolves message keys such as CWMRT0073E used in
     * insertMonitoringContext.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.persistence.BeanCorporatePaymentsUIProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

    public static final String MC_DEF_ID="CRPRTPYMNT3";
    
    // Class Constructor
    public BeanCorporatePaymentsUIProcess (Config config) {
        // The Config passed here is read back through getConfig() for the UTF-8 length switch and
        // for the model id and version in the missing-metric message.
        super (config);
    }
    
    //persistent instance id of this instance, -1 until it is inserted or set
    private long instanceID = -1;
    /**
     * Lazily built from instanceID by getContextInstanceID and then kept; a later change to
     * instanceID does not refresh it.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Must be set through setMonitorPersistentMgr before any insert or update, since both
     * dereference it without a null check.
     */
    private MonitorPersistentManager mpm=null;
    
    /**
     * Stored in TERMINATION_TIME when no termination time is known, so the column is never left
     * empty; getTerminationTime maps it back to null through its date check.
     */
    private final Timestamp TERMINATION_NULL=new Timestamp(253370764800000L);
    /**
     * Holds the same instant as TERMINATION_NULL and is written to AB_TERMINATION_TIME in the
     * no-termination case, keeping the two termination columns paired.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
    /**
     * Column names in index order; position i here must match the index constant of the same name
     * further down and entry i of metricUsage and metricTypes, fourteen entries in each.
     */
    static final private String[] fieldNames = new String[]{
                 "MCIID",
                 "PARENT_MCIID",
                 "CREATION_TIME",
                 "AB_CREATION_TIME",
                 "TERMINATION_TIME",
                 "AB_TERMINATION_TIME",
                 "READY_FOR_DELETE",
                 "M_CORPORATEPYMNTSPRCSSNSTNCD",
                 "M_SUBMITCORPORATEPYMNTSPRCSS",
                 "M_RETRIVECORPORATEPYMNTSDTLS",
                 "M_VIEWCORPORATEPAYMENTRESPNS",
                 "M_TRANSACTION_ID",
                 "M_VENDOR_NAME",
                 "M_PAYMENT_AMOUNT"
                 };
    private static final int[] metricUsage;
    static {
    	// Index 0 (MCIID) is the only entry never assigned, so it keeps its zero usage value.
    	metricUsage = new int[14]; //all initially zero
        metricUsage[1]=2;
        metricUsage[2]=1;
        metricUsage[3]=3;
        metricUsage[4]=2;
        metricUsage[5]=3;
        metricUsage[6]=2;
        metricUsage[7]=2;
        metricUsage[8]=2;
        metricUsage[9]=2;
        metricUsage[10]=2;
        metricUsage[11]=2;
        metricUsage[12]=2;
        metricUsage[13]=2;
    	
    }
    /**
     * One type code per field, in fieldNames order; the codes are passed unchanged to
     * MonitorContext and are not interpreted in this class.
     */
    private static final int[] metricTypes=new int[]{
            2,
            2,
            3,
            7,
            3,
            7,
            2,
            1,
            1,
            1,
            1,
            1,
            1,
            1
    	};
    
    /**
     * Built with the same arguments as getMonitorContextTemplate; setMonitoringContext replaces
     * it, and insertMonitoringContext replaces it with the context the persistence manager
     * returns.
     */
    private MonitorContext mc = new MonitorContext(
    		"CORPORATEPAYMENTSMM", 
    		"MCT_CRPRTPYMNT3_20090630145701", 
    		fieldNames,
    		metricUsage,
    		metricTypes);

	/**
	 * Field indexes into mc, matching the positions in fieldNames; renumbering one without
	 * reordering the three arrays would read and write the wrong column.
	 */
	private final static int MCIID = 0;
	private final static int PARENT_MCIID = 1;
	private final static int CREATION_TIME = 2;
	private final static int AB_CREATION_TIME = 3;
	private final static int TERMINATION_TIME = 4;
	private final static int AB_TERMINATION_TIME = 5;
	private final static int READY_FOR_DELETE = 6;
	private final static int M_CORPORATEPYMNTSPRCSSNSTNCD = 7;
	private final static int M_SUBMITCORPORATEPYMNTSPRCSS = 8;
	private final static int M_RETRIVECORPORATEPYMNTSDTLS = 9;
	private final static int M_VIEWCORPORATEPAYMENTRESPNS = 10;
	private final static int M_TRANSACTION_ID = 11;
	private final static int M_VENDOR_NAME = 12;
	private final static int M_PAYMENT_AMOUNT = 13;
	
	/**
	 * Validates and stores the instance-id metric; a null argument stores a VARCHAR SQLNull so the
	 * column is written as SQL null instead of being left unchanged.
	 */
	public void setM_CorporatePaymentsUIProcess_Instance_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_CorporatePaymentsUIProcess_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_CORPORATEPYMNTSPRCSSNSTNCD;
		if (value != null) {
			// The first limit counts UTF-16 chars: a 257-char string is rejected here whatever the
			// config says.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("CorporatePaymentsUIProcess Instance ID",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// Chars outside ASCII take two to four bytes in UTF-8, so 200 two-byte chars
					// give 400 bytes and are rejected here even though they passed the 256-char
					// test.
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("CorporatePaymentsUIProcess Instance ID",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java runtime must support, so this path only turns
					// the checked exception into the runtime type the method declares.
					throw new OMRuntimeException(e);
				}
			}
			// Stored as a plain String; the getter casts it back to String, so this field must
			// never hold another type.
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_CorporatePaymentsUIProcess_Instance_ID

	/**
	 * Unlike the setter, a null value is ignored here, so an existing value is kept rather than
	 * overwritten with SQL null.
	 */
	public void createM_CorporatePaymentsUIProcess_Instance_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_CorporatePaymentsUIProcess_Instance_ID()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		// Delegates so that both length checks apply to created values as well.
		setM_CorporatePaymentsUIProcess_Instance_ID(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_CorporatePaymentsUIProcess_Instance_ID

	/**
	 * Three outcomes: a stored SQLNull and a never-set Java null both give null; any other value
	 * is cast to String and wrapped in a new XsString.
	 */
	public XsString getM_CorporatePaymentsUIProcess_Instance_ID() throws OMRuntimeException {
		final String METHOD = "getM_CorporatePaymentsUIProcess_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_CORPORATEPYMNTSPRCSSNSTNCD;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		// The null test is redundant with instanceof but keeps a Java null from being treated as
		// SQLNull; it falls through to the ternary below instead.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_CorporatePaymentsUIProcess_Instance_ID

	/**
	 * Same contract as the instance-id setter but for the submit metric: at most 256 chars, at
	 * most 256 UTF-8 bytes when that check is on, and null stored as VARCHAR SQLNull.
	 */
	public void setM_SubmitCorporatePaymentsProcess(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_SubmitCorporatePaymentsProcess";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_SUBMITCORPORATEPYMNTSPRCSS;
		if (value != null) {
			if (value.toString().length() > 256) {
				// The label passed here names the metric in the exception, so each field reports
				// its own name.
				throw new StringTooLongException("submitCorporatePaymentsProcess",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("submitCorporatePaymentsProcess",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Overwrites any earlier value in the cached context; nothing reaches the database
			// until the next insert or update.
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_SubmitCorporatePaymentsProcess

	/**
	 * Skips null so that a missing input cannot clear a value already stored for this metric.
	 */
	public void createM_SubmitCorporatePaymentsProcess(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_SubmitCorporatePaymentsProcess()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_SubmitCorporatePaymentsProcess(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_SubmitCorporatePaymentsProcess

	/**
	 * Returns null for both SQLNull and an unset field; a caller cannot tell those two cases
	 * apart.
	 */
	public XsString getM_SubmitCorporatePaymentsProcess() throws OMRuntimeException {
		final String METHOD = "getM_SubmitCorporatePaymentsProcess";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_SUBMITCORPORATEPYMNTSPRCSS;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_SubmitCorporatePaymentsProcess

	/**
	 * Validates and stores the retrieve-details metric under the same 256-char and optional
	 * 256-byte limits; a null stores a VARCHAR SQLNull.
	 */
	public void setM_RetriveCorporatePaymentsDetails(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_RetriveCorporatePaymentsDetails";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_RETRIVECORPORATEPYMNTSDTLS;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("retriveCorporatePaymentsDetails",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// A 100-char string of three-byte chars encodes to 300 bytes and fails this
					// check, though only while checkSerializedStringForProperLength() returns
					// true.
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("retriveCorporatePaymentsDetails",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_RetriveCorporatePaymentsDetails

	/**
	 * A null input returns early, leaving the stored value untouched.
	 */
	public void createM_RetriveCorporatePaymentsDetails(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_RetriveCorporatePaymentsDetails()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_RetriveCorporatePaymentsDetails(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_RetriveCorporatePaymentsDetails

	/**
	 * Reads the retrieve-details field back, turning SQLNull and an unset field into null.
	 */
	public XsString getM_RetriveCorporatePaymentsDetails() throws OMRuntimeException {
		final String METHOD = "getM_RetriveCorporatePaymentsDetails";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_RETRIVECORPORATEPYMNTSDTLS;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_RetriveCorporatePaymentsDetails

	/**
	 * Validates and stores the view-response metric; the char test always runs, the byte test only
	 * when the error-handling config enables it.
	 */
	public void setM_ViewCorporatePaymentResponse(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_ViewCorporatePaymentResponse";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_VIEWCORPORATEPAYMENTRESPNS;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("viewCorporatePaymentResponse",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("viewCorporatePaymentResponse",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// The index was fixed at M_VIEWCORPORATEPAYMENTRESPNS above, so this writes position
			// 10 of the context.
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_ViewCorporatePaymentResponse

	/**
	 * Null input is ignored, so the previous response value survives.
	 */
	public void createM_ViewCorporatePaymentResponse(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_ViewCorporatePaymentResponse()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_ViewCorporatePaymentResponse(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_ViewCorporatePaymentResponse

	/**
	 * Wraps the stored String in a new XsString on every call; a SQLNull or unset field yields
	 * null.
	 */
	public XsString getM_ViewCorporatePaymentResponse() throws OMRuntimeException {
		final String METHOD = "getM_ViewCorporatePaymentResponse";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_VIEWCORPORATEPAYMENTRESPNS;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_ViewCorporatePaymentResponse

	/**
	 * Validates and stores the transaction-id metric; an over-long value throws before anything is
	 * written, so the old value stays in place.
	 */
	public void setM_Transaction_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Transaction_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_TRANSACTION_ID;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Transaction ID",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("Transaction ID",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_Transaction_ID

	/**
	 * A null transaction id leaves the current value alone instead of storing SQL null.
	 */
	public void createM_Transaction_ID(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Transaction_ID()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_Transaction_ID(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_Transaction_ID

	/**
	 * Gives back the transaction id, or null when the field holds SQLNull or was never set.
	 */
	public XsString getM_Transaction_ID() throws OMRuntimeException {
		final String METHOD = "getM_Transaction_ID";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_TRANSACTION_ID;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_Transaction_ID

	/**
	 * Validates and stores the vendor-name metric; a null stores VARCHAR SQLNull so the next
	 * update clears the column.
	 */
	public void setM_Vendor_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Vendor_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_VENDOR_NAME;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Vendor Name",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					// The byte count may be more than the char count but never less, so this test
					// can only reject strings that passed the char test.
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("Vendor Name",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_Vendor_Name

	/**
	 * Null input returns early without touching the stored vendor name.
	 */
	public void createM_Vendor_Name(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Vendor_Name()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_Vendor_Name(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_Vendor_Name

	/**
	 * Returns the vendor name, mapping both SQLNull and an unset field to null.
	 */
	public XsString getM_Vendor_Name() throws OMRuntimeException {
		final String METHOD = "getM_Vendor_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_VENDOR_NAME;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_Vendor_Name

	/**
	 * Stores the payment amount as text, not as a number, with the same 256 limits; no numeric
	 * format is checked.
	 */
	public void setM_Payment_Amount(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Payment_Amount";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = M_PAYMENT_AMOUNT;
		if (value != null) {
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Payment Amount",value.toString());
			}
			// when configured, also check the length of the string serialized to UTF-8
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int numOfBytes = value.toString().getBytes("UTF-8").length;
					if (numOfBytes > 256) {
						throw new StringTooLongException("Payment Amount",value.toString());
					}
				}
				catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
			mc.setFieldValue(index,new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // setM_Payment_Amount

	/**
	 * Null input returns early, so an existing amount is kept.
	 */
	public void createM_Payment_Amount(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Payment_Amount()";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
		}
		setM_Payment_Amount(value);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return;
	} // createM_Payment_Amount

	/**
	 * Returns the amount text exactly as stored, or null for SQLNull or an unset field.
	 */
	public XsString getM_Payment_Amount() throws OMRuntimeException {
		final String METHOD = "getM_Payment_Amount";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = M_PAYMENT_AMOUNT;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		} else {
			valueToReturn = value == null ? null : new XsString((String) value);
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
		return valueToReturn;
	} // getM_Payment_Amount
    
  //update the monitoring context for this instance
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        // Returns 1 when this call performs a pending insert, otherwise the manager's update
        // result, where -2 means nothing changed; requires mpm to be set.
        final String METHOD="updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
        int result=-1;
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
        if (mc.isInsert())
        {
        	//The first update for this instance, not inserted yet, so insert it now
        	//and leave it to insertMonitoringContext to check required fields
        	return insertMonitoringContext();
        }
        //if it has already been inserted, then we are free to update it;
        //-2 means there was nothing to update
        try {
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException e) {
			// SQLException is checked, so it is wrapped to fit the method's declared runtime
			// exception.
			throw new OMRuntimeException(e);
		}
        if (result==-2 && logger.isLoggable(WsLevel.FINEST))
        	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        return result;
    }
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    	// Instances of this class have no child contexts, so callers iterating children get an
    	// empty, immutable list.
    	return Collections.emptyList();  // No children - return an empty collection
    }
    /**
     * Prepares a new instance: sets both creation fields, the placeholder termination fields and a
     * false ready-for-delete flag, then inserts now when upfrontAdd is true or defers the insert;
     * creationTime must not be null because its getTime() is called.
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery,List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD="addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // setFieldValueInit sets the creation fields separately from the setFieldValue path used
        // for later changes.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        
        // The derived creation date comes from the same instant, shifted to server local time and
        // cut to midnight by getAlphaBloxDateValue.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        
        // Passing null writes TERMINATION_NULL and AB_NULL_DATE, so a new row starts with both
        // termination columns filled.
        setTerminationTime(null);  
        mc.setReadyForDelete(false);
        if (upfrontAdd)
        {
        	// Inserts at once, which checks required metrics and assigns instanceID before this
        	// method returns.
        	this.insertMonitoringContext();
        }
        else
        {
			//set insert flag, but don't actually do it. Instance will be inserted
			//on the first update of the monitoring context
			mc.setInsert(true);
	        if (logger.isLoggable(WsLevel.FINEST))
	            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");        	
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return;
    }
    /**
     * Logs a severe message naming the first missing required metric that checkRequired reports,
     * but still inserts; it always returns 1 when no exception is thrown.
     */
    private int insertMonitoringContext() throws OMRuntimeException{
    	final String METHOD="insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");        	
        String metricName = mc.checkRequired();
        if (metricName != null)
        {
        	// Message parameters in order: model id, the fixed name "CorporatePaymentsUIProcess",
        	// model version, the fixed word "new" and the missing metric's name.
        	Object params [] = new Object[] {getConfig().getModelID(), "CorporatePaymentsUIProcess", getConfig().getModelVersion(), "new", metricName};
        	if (logger.isLoggable(WsLevel.SEVERE))
        		LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
        }
		try{
			// Replaces mc with the returned context, so the id read next comes from the stored row
			// and any later reads and writes use that object.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// instanceID changes from -1 to the stored id here; getContextInstanceID can only build
		// its value after this or after setMonitoringContext.
		instanceID=mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
		return 1;
    }
    
    //set the MonitorContext for this instance
    public void setMonitoringContext(MonitorContext context)
    {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
    	// Copies the id before replacing the context so that getPersistentInstanceID matches the
    	// new context; the cached contextInstanceID is not reset.
    	instanceID=context.getMciId();
    	mc=context;
    }
    
    public MonitorContext getMonitoringContext() {
    	// Returns the live context object, not a copy, so changes made through it show up in this
    	// bean.
    	return mc;
    }

    public static MonitorContext getMonitorContextTemplate() {
		// Gives a fresh, empty context with this class's table and field layout, built the same
		// way as the mc field.
		return new MonitorContext(
				"CORPORATEPAYMENTSMM", 
				"MCT_CRPRTPYMNT3_20090630145701", 
				fieldNames,
				metricUsage,
				metricTypes);
    }
  //get the persistent instance ID for this instance, cached as an XsInteger once it is known
    public XsInteger getContextInstanceID()
    {
    	// Builds the XsInteger only for a positive id, so -1 (not yet stored) returns null; after
    	// the first build the cached value is returned unchanged.
    	if (null == contextInstanceID && instanceID > 0) {
    		contextInstanceID = new XsInteger(instanceID);
    	}
    	return contextInstanceID;
    }
    
    //get the persistent instance ID for this instance
    public long getPersistentInstanceID()
    {
    	// Still -1 before an insert or setMonitoringContext has run.
    	return instanceID;
    }
    
//  mark the persistent instance as ready for deletion
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
    	// Routes through setIsReadyForDeletion so the flag is set the same way as from an
    	// XsBoolean.
    	setIsReadyForDeletion(new XsBoolean(true));
    }	
     
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        String METHOD="getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
		// The field is read as a Long; a stored value of 1 means true, any other number false, and
		// an unset field also gives false.
		Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
       // a missing value counts as not ready for deletion
     	XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        return isReadyForDeletion;
	}
    
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD="setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        // isReadyForDeletion must not be null, since toBoolean() is called on it directly.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
        
    /**
     * Returns the termination time of the process instance (if it has terminated).
     * @return The process instance termination time.
     * @throws OMRuntimeException 
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {

        String METHOD="getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
		// The cast assumes TERMINATION_TIME holds a Timestamp; an unset field gives null.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time= (value == null) ? null : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// Both a missing value and a date component reading 9999-01-01 are reported as null; any
		// other time is returned as stored.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01"))? null : termination_time;
	}

    /**
     * Sets the termination time of the process instance.
     * @param value The new value for the process instance termination time.
     * @throws OMRuntimeException 
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        String METHOD="setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        // A non-null value writes its own Timestamp and derived date; null writes clones of the
        // placeholders so the shared final fields are never handed to the context.
        Timestamp valueToSet;
        if (value!=null)
        {
        	valueToSet = value.getTimestamp();
            // The derived termination date is computed from the same instant and shifted the same
            // way as the creation date.
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        }
        else //set to default value for null
        {
        	valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());            
        }
        // Written after the derived date in both branches, so the pair always changes together.
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

    /**
     * Returns the creation time of the process instance.
     * @return The process instance creation time.
     * @throws OMRuntimeException 
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        String METHOD="getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
		// Read back exactly as stored by addMonitoringContext; null only if that method has not
		// run on this context.
		Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
		XsDateTime creation_time= (value == null) ? null: new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return creation_time;
	}
    
	public Long getParentMCIID() throws OMRuntimeException {
		String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        // Returned as stored; nothing in this class sets PARENT_MCIID, so its value comes from the
        // context supplied or returned by the persistence layer.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return value;
	}
    //set the PersistentManager
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
    {
    	// Replaces the manager used by every later insert and update.
    	this.mpm=mpm;
    }   
    //method to get the time zone offset for the passed in date. Passed in date is treated as GMT
    protected long getServerTimeZoneOffset(long date){
		
		// Uses the default zone's offset in force at that instant, so daylight saving is taken
		// into account: a date in summer under a zone at +1h standard time gives 7,200,000 ms.
		return TimeZone.getDefault().getOffset(date);

	}
    //method to return the AlphaBlox Date value for the passed in date:
    //the date is shifted by the server time zone offset and its time of day is cleared
    protected java.util.Date getAlphaBloxDateValue(long date){
		// Works in a UTC calendar so that the shifted millis are read as local wall-clock time: at
		// offset +2h, 23:30 UTC becomes 01:30 on the next day, and the steps below cut that to
		// midnight of that next day.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// Returned as java.sql.Date even though the declared type is java.util.Date.
		return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
    //method to return the AlphaBlox Time value for the passed in time: only hours, mins and secs
    //are kept, and the server time zone offset of the date is applied
    protected Time getAlphaBloxTimeValue(long date){
		// Keeps the shifted time of day and moves it to 0001-01-01 AD in UTC; for example
		// 14:05:30.250 local time becomes 14:05:30 on that date, with the milliseconds dropped.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		alphaBloxCalendar.set(Calendar.MONTH, 0);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// The era is set explicitly along with year 1.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}
    
    //method to return the AlphaBlox Timestamp value for the passed in date, shifted by the server time zone offset
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long date){
		// Adds the offset without any truncation, so at offset -5h an instant of 12:00 UTC gives a
		// Timestamp of 07:00 UTC, the local wall-clock time.
		return new java.sql.Timestamp(date+getServerTimeZoneOffset(date));
	}

}
