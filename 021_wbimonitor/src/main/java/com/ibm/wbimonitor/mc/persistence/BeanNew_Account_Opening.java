/*
 * Holds one monitoring-context instance as a row of 37 columns kept in a MonitorContext, and
 * converts between the Xs* expression types used by model logic and the JDBC values that row
 * stores. Each business metric has three accessors. The set method validates a value and stores
 * it, writing an SQLNull marker for null. The create method ignores null. The get method maps the
 * stored value back, turning SQLNull into null. The date metric also fills a timezone column and a
 * day-level reporting column, and two clocks each keep an accumulated duration and a last-start
 * timestamp. Lifecycle calls set the creation and termination columns, then either insert the row
 * at once or flag it so that the next updateMonitoringContext inserts it before any plain update.
 * Both paths need setMonitorPersistentMgr to have been called first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanNew_Account_Opening;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDate;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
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
 * Implements New_Account_Opening on top of BaseBeanNew_Account_Opening. All per-instance data
 * lives in mc and the two cached IDs, and every accessor reads or writes mc by column position.
 */
public class BeanNew_Account_Opening extends BaseBeanNew_Account_Opening implements  New_Account_Opening {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
  public static final long serialVersionUID = 610; 
  /**
   * Shared by all instances. Each construction takes the current value for beanCount and then
   * increments it, so the first bean gets 1, the second 2, and so on.
   */
  public static int counter = 1;
  private int beanCount = counter++;

  /**
   * Per-instance name passed as the source class to every logp call: the class logger name plus
   * ':' and beanCount, so a trace from the third bean ends in ':3'. The Logger object itself is
   * static and shared.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.BeanNew_Account_Opening" + ":" + beanCount;
  /**
   * Logger.getLogger(name, bundle) ties the logger to the named resource bundle for localized
   * messages. Every call site tests isLoggable first, so trace strings are only concatenated when
   * that level is on.
   */
  private static Logger logger  = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.persistence.BeanNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

  public static final String MC_DEF_ID = "NEWCCNTPNNG";


  /**
   * Persistent row ID. It stays -1 until insertMonitoringContext or setMonitoringContext copies
   * mc.getMciId() into it.
   */
  private long instanceID = -1;
  /**
   * Lazily built XsInteger copy of instanceID. getContextInstanceID creates it once instanceID is
   * positive and then keeps returning the same object.
   */
  private XsInteger contextInstanceID = null;
  
  /**
   * Supplied through setMonitorPersistentMgr. updateMonitoringContext and insertMonitoringContext
   * both dereference it, so it has to be set before either runs.
   */
  private MonitorPersistentManager mpm = null;

  /**
   * Sentinel written to TERMINATION_TIME while the instance has no termination time.
   * setTerminationTime(null) stores a clone of it, and getTerminationTime reports a stored date
   * component of 9999-01-01 as null.
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);    
  /**
   * Same millisecond value as TERMINATION_NULL, held as a java.sql.Date. It is cloned into the AB_
   * reporting columns whenever their source value is null, so each row gets its own Date object
   * rather than this shared, mutable one.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

  /**
   * Column names in row order. Position i here, in metricUsage and in metricTypes, and the index
   * constant with value i all describe the same column. Adding or moving a column means editing
   * all four in step, or the accessors will read and write the wrong slot.
   */
  private static final String [] fieldNames = {
					  "MCIID",
					  "PARENT_MCIID",
					  "CREATION_TIME",
					  "AB_CREATION_TIME",
					  "TERMINATION_TIME",
					  "AB_TERMINATION_TIME",
					  "READY_FOR_DELETE",
					  "M_NEW_ACCOUNT_OPENING_NSTNCD",
					  "M_ADD_APPLICANT_PROCESS",
					  "M_DECIDE_APPLICATION",
					  "M_CONFIGURE_PRODUCT_PROCESS",
					  "M_SUBMIT_AND_ARRANGEMNTPRCSS",
					  "M_ACTIVATE_ARRANGEMENT_PRCSS",
					  "M_NOTIFY_CUSTOMER_PROCESS",
					  "M_INITIATION_BY_ROLE",
					  "M_ACCEPTED_OR_REJECTED_VALUE",
					  "M_VERIFICATION_STATUS",
					  "M_APPLICATION_NUMBER",
					  "M_APPLICATION_DATE",
					  "TZ_APPLICATION_DATE",
					  "AB_APPLICATION_DATE",
					  "M_CUSTOMER_ID",
					  "M_ACCOUNT_TYPE",
					  "M_FIRST_NAME",
					  "M_LAST_NAME",
					  "M_CUSTOMER_NAME",
					  "M_IS_STP",
					  "M_IS_PROCESSED",
					  "M_APPLICATION_STATUS",
					  "M_ACCOUNT_NUMBER",
					  "M_NOTIFICATION_MESSAGE",
					  "M_STATE",
					  "M_LOB",
					  "T2_TURNAROUND_TIME_CLOCK",
					  "T1_TURNAROUND_TIME_CLOCK",
					  "T2_PROCESS_TIME_CLOCK",
					  "T1_PROCESS_TIME_CLOCK"
  };

  /**
   * Per-column usage codes, parallel to fieldNames. They are handed to MonitorContext and are not
   * read anywhere else in this class.
   */
  private static final int [] metricUsage = {
					     0 , // 0 MCIID,
					     2 , // 1 PARENT_MCIID,
					     1 , // 2 CREATION_TIME,
					     3 , // 3 AB_CREATION_TIME,
					     2 , // 4 TERMINATION_TIME,
					     3 , // 5 AB_TERMINATION_TIME,
					     2 , // 6 READY_FOR_DELETE,
					     2 , // 7 M_NEW_ACCOUNT_OPENING_NSTNCD,
					     2 , // 8 M_ADD_APPLICANT_PROCESS,
					     2 , // 9 M_DECIDE_APPLICATION,
					     2 , // 10 M_CONFIGURE_PRODUCT_PROCESS,
					     2 , // 11 M_SUBMIT_AND_ARRANGEMNTPRCSS,
					     2 , // 12 M_ACTIVATE_ARRANGEMENT_PRCSS,
					     2 , // 13 M_NOTIFY_CUSTOMER_PROCESS,
					     2 , // 14 M_INITIATION_BY_ROLE,
					     2 , // 15 M_ACCEPTED_OR_REJECTED_VALUE,
					     2 , // 16 M_VERIFICATION_STATUS,
					     2 , // 17 M_APPLICATION_NUMBER,
					     2 , // 18 M_APPLICATION_DATE,
					     2 , // 19 TZ_APPLICATION_DATE,
					     3 , // 20 AB_APPLICATION_DATE,
					     2 , // 21 M_CUSTOMER_ID,
					     2 , // 22 M_ACCOUNT_TYPE,
					     2 , // 23 M_FIRST_NAME,
					     2 , // 24 M_LAST_NAME,
					     2 , // 25 M_CUSTOMER_NAME,
					     2 , // 26 M_IS_STP,
					     4 , // 27 M_IS_PROCESSED,
					     4 , // 28 M_APPLICATION_STATUS,
					     2 , // 29 M_ACCOUNT_NUMBER,
					     2 , // 30 M_NOTIFICATION_MESSAGE,
					     2 , // 31 M_STATE,
					     4 , // 32 M_LOB,
					     2 , // 33 T2_TURNAROUND_TIME_CLOCK,
					     2 , // 34 T1_TURNAROUND_TIME_CLOCK,
					     2 , // 35 T2_PROCESS_TIME_CLOCK,
					     2 , // 36 T1_PROCESS_TIME_CLOCK
  };
  
  /**
   * Per-column type codes, parallel to fieldNames. Like the usage codes, they are only passed
   * through to MonitorContext.
   */
  private static final int [] metricTypes = {
					     2, // 0 MCIID,
					     2, // 1 PARENT_MCIID,
					     3, // 2 CREATION_TIME,
					     7, // 3 AB_CREATION_TIME,
					     3, // 4 TERMINATION_TIME,
					     7, // 5 AB_TERMINATION_TIME,
					     2, // 6 READY_FOR_DELETE,
					     1, // 7 M_NEW_ACCOUNT_OPENING_NSTNCD,
					     1, // 8 M_ADD_APPLICANT_PROCESS,
					     1, // 9 M_DECIDE_APPLICATION,
					     1, // 10 M_CONFIGURE_PRODUCT_PROCESS,
					     1, // 11 M_SUBMIT_AND_ARRANGEMNTPRCSS,
					     1, // 12 M_ACTIVATE_ARRANGEMENT_PRCSS,
					     1, // 13 M_NOTIFY_CUSTOMER_PROCESS,
					     1, // 14 M_INITIATION_BY_ROLE,
					     1, // 15 M_ACCEPTED_OR_REJECTED_VALUE,
					     1, // 16 M_VERIFICATION_STATUS,
					     1, // 17 M_APPLICATION_NUMBER,
					     6, // 18 M_APPLICATION_DATE,
					     2, // 19 TZ_APPLICATION_DATE,
					     7, // 20 AB_APPLICATION_DATE,
					     1, // 21 M_CUSTOMER_ID,
					     1, // 22 M_ACCOUNT_TYPE,
					     1, // 23 M_FIRST_NAME,
					     1, // 24 M_LAST_NAME,
					     1, // 25 M_CUSTOMER_NAME,
					     2, // 26 M_IS_STP,
					     2, // 27 M_IS_PROCESSED,
					     1, // 28 M_APPLICATION_STATUS,
					     1, // 29 M_ACCOUNT_NUMBER,
					     1, // 30 M_NOTIFICATION_MESSAGE,
					     1, // 31 M_STATE,
					     1, // 32 M_LOB,
					     2, // 33 T2_TURNAROUND_TIME_CLOCK,
					     3, // 34 T1_TURNAROUND_TIME_CLOCK,
					     2, // 35 T2_PROCESS_TIME_CLOCK,
					     3  // 36 T1_PROCESS_TIME_CLOCK;
  };

  /**
   * The row this bean wraps, built from the model name, table name and the three parallel arrays.
   * getMonitorContextTemplate builds an equal fresh one. insertMonitoringContext and
   * setMonitoringContext replace this field.
   */
  private MonitorContext mc = new MonitorContext("NEWACCOUNTOPENINGMM","MCT_NEWCCNTPNNG_20100324201824",fieldNames,metricUsage,metricTypes); 

  /**
   * Column positions matching fieldNames. The metric accessors below use the same numbers as
   * literals (for example 7 for M_NEW_ACCOUNT_OPENING_NSTNCD). The lifecycle methods and the date
   * setter use these names.
   */
  private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
  private static final int CREATION_TIME = 2;
  private static final int AB_CREATION_TIME = 3;
  private static final int TERMINATION_TIME = 4;
  private static final int AB_TERMINATION_TIME = 5;
  private static final int READY_FOR_DELETE = 6;
  private static final int M_NEW_ACCOUNT_OPENING_NSTNCD = 7;
  private static final int M_ADD_APPLICANT_PROCESS = 8;
  private static final int M_DECIDE_APPLICATION = 9;
  private static final int M_CONFIGURE_PRODUCT_PROCESS = 10;
  private static final int M_SUBMIT_AND_ARRANGEMNTPRCSS = 11;
  private static final int M_ACTIVATE_ARRANGEMENT_PRCSS = 12;
  private static final int M_NOTIFY_CUSTOMER_PROCESS = 13;
  private static final int M_INITIATION_BY_ROLE = 14;
  private static final int M_ACCEPTED_OR_REJECTED_VALUE = 15;
  private static final int M_VERIFICATION_STATUS = 16;
  private static final int M_APPLICATION_NUMBER = 17;
  private static final int M_APPLICATION_DATE = 18;
  private static final int TZ_APPLICATION_DATE = 19;
  private static final int AB_APPLICATION_DATE = 20;
  private static final int M_CUSTOMER_ID = 21;
  private static final int M_ACCOUNT_TYPE = 22;
  private static final int M_FIRST_NAME = 23;
  private static final int M_LAST_NAME = 24;
  private static final int M_CUSTOMER_NAME = 25;
  private static final int M_IS_STP = 26;
  private static final int M_IS_PROCESSED = 27;
  private static final int M_APPLICATION_STATUS = 28;
  private static final int M_ACCOUNT_NUMBER = 29;
  private static final int M_NOTIFICATION_MESSAGE = 30;
  private static final int M_STATE = 31;
  private static final int M_LOB = 32;
  private static final int T2_TURNAROUND_TIME_CLOCK = 33;
  private static final int T1_TURNAROUND_TIME_CLOCK = 34;
  private static final int T2_PROCESS_TIME_CLOCK = 35;
  private static final int T1_PROCESS_TIME_CLOCK = 36;

    /**
     * Creates the bean for the given configuration.
     */
    public BeanNew_Account_Opening(com.ibm.wbimonitor.server.common.Config config) {  
        // Hands config to the base class. The string setters and insertMonitoringContext later
        // read configuration back through getConfig().
        super(config);
    }

  

  
    /**
     * String metric in column 7. A non-null value must pass a character-length check and, when
     * configured, a UTF-8 byte-length check before it is stored as a plain String. Null is stored
     * as SQLNull of type VARCHAR, so an explicit null set clears any earlier value instead of
     * leaving it.
     */
    public void setM_New_Account_Opening_Instance_ID(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_New_Account_Opening_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 7;

        if ( value != null ) {
            // The first bound counts UTF-16 chars as reported by String.length(). A 257-char
            // string fails here whatever characters it contains.
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("New Account Opening Instance ID", value.toString());
            }
            // Optional second bound on the encoded size, switched on by the error-handling config.
            // A 150-character string of two-byte UTF-8 characters such as 'é' passes the first
            // check but encodes to 300 bytes and is rejected here.
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("New Account Opening Instance ID", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    // getBytes(String) declares this checked exception, so it is rethrown wrapped
                    // in OMRuntimeException. Java platforms are required to support UTF-8.
                    throw new OMRuntimeException(e);
                }
            }
            // Stored as a java.lang.String, which the getter casts back with (String). Storing any
            // other type here would make that cast fail.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Initial-value variant of the setter. A null argument returns at once and leaves column 7 as
     * it was, whereas setM_New_Account_Opening_Instance_ID(null) would write SQLNull. A non-null
     * value goes through the full validation of the setter.
     */
    public void createM_New_Account_Opening_Instance_ID(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_New_Account_Opening_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_New_Account_Opening_Instance_ID(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Maps column 7 back to XsString. An SQLNull marker and a column that was never written (Java
     * null) both come back as null, so callers cannot tell an explicit clear from a missing value.
     */
    public XsString getM_New_Account_Opening_Instance_ID() throws OMRuntimeException
    {
        String METHOD = "getM_New_Account_Opening_Instance_ID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 7;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 8 (M_ADD_APPLICANT_PROCESS) with the same two 256 limits as the
     * other string metrics. The label "Add Applicant Process" passed to StringTooLongException is
     * what identifies the metric in the error.
     */
    public void setM_Add_Applicant_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Add_Applicant_Process";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 8;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Add Applicant Process", value.toString());
            }
            // The byte check runs only after the character check has passed, so an over-long
            // string is always reported from the first test.
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Add Applicant Process", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            // Null becomes SQLNull(VARCHAR) rather than Java null, which keeps the column's SQL
            // type available to whatever writes the row.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null, otherwise delegates to setM_Add_Applicant_Process, so StringTooLongException and
     * OMRuntimeException can surface from here too.
     */
    public void createM_Add_Applicant_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Add_Applicant_Process()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Add_Applicant_Process(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 8. SQLNull and an unset column both yield null, and any stored String is
     * wrapped in a new XsString.
     */
    public XsString getM_Add_Applicant_Process() throws OMRuntimeException
    {
        String METHOD = "getM_Add_Applicant_Process";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 8;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 9 (M_DECIDE_APPLICATION). It is limited to 256 characters and, while
     * checkSerializedStringForProperLength() is true, to 256 UTF-8 bytes. Null stores
     * SQLNull(VARCHAR).
     */
    public void setM_Decide_Application(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Decide_Application";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 9;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Decide Application", value.toString());
            }
            // The switch is read from the configuration on every call, so a change to the
            // error-handling config affects the next set without rebuilding the bean.
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Decide Application", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * A null argument is a silent no-op here. Use setM_Decide_Application(null) when the column
     * must actually be cleared.
     */
    public void createM_Decide_Application(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Decide_Application()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Decide_Application(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 9 and returns a fresh XsString, or null for SQLNull and unset.
     */
    public XsString getM_Decide_Application() throws OMRuntimeException
    {
        String METHOD = "getM_Decide_Application";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 9;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 10 (M_CONFIGURE_PRODUCT_PROCESS). It follows the same
     * validate-then-store sequence, so nothing is written when either length check throws.
     */
    public void setM_Configure_Product_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Configure_Product_Process";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 10;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Configure Product Process", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Configure Product Process", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Reached only after both checks pass, so the column never holds a string that failed
            // validation.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise defers to setM_Configure_Product_Process.
     */
    public void createM_Configure_Product_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Configure_Product_Process()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Configure_Product_Process(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 10. Both null forms collapse to null.
     */
    public XsString getM_Configure_Product_Process() throws OMRuntimeException
    {
        String METHOD = "getM_Configure_Product_Process";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 10;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 11, named M_SUBMIT_AND_ARRANGEMNTPRCSS in fieldNames. The method
     * name and the label "Submit And Arrangement Process" differ from that column name, so search
     * by index 11 when tracing it.
     */
    public void setM_Submit_And_Arrangement_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Submit_And_Arrangement_Process";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 11;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Submit And Arrangement Process", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    // Example of the byte rule: 100 three-byte UTF-8 characters are 100 chars but
                    // 300 bytes, and fail here when the switch is on.
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Submit And Arrangement Process", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Submit_And_Arrangement_Process.
     */
    public void createM_Submit_And_Arrangement_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Submit_And_Arrangement_Process()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Submit_And_Arrangement_Process(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 11, mapping SQLNull and unset to null.
     */
    public XsString getM_Submit_And_Arrangement_Process() throws OMRuntimeException
    {
        String METHOD = "getM_Submit_And_Arrangement_Process";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 11;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 12, named M_ACTIVATE_ARRANGEMENT_PRCSS in fieldNames. It has the
     * same 256-character and optional 256-byte limits, and null stores SQLNull(VARCHAR).
     */
    public void setM_Activate_Arrangement_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Activate_Arrangement_Process";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 12;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Activate Arrangement Process", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Activate Arrangement Process", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Overwrites any earlier value in column 12. The setter does not compare it with the
            // old value first.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Activate_Arrangement_Process.
     */
    public void createM_Activate_Arrangement_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Activate_Arrangement_Process()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Activate_Arrangement_Process(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 12. The (String) cast relies on the setter having stored a String.
     */
    public XsString getM_Activate_Arrangement_Process() throws OMRuntimeException
    {
        String METHOD = "getM_Activate_Arrangement_Process";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 12;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 13 (M_NOTIFY_CUSTOMER_PROCESS) with the usual length checks. A
     * 256-character ASCII string passes both checks, since it is also 256 bytes.
     */
    public void setM_Notify_Customer_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Notify_Customer_Process";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 13;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Notify Customer Process", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Notify Customer Process", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // The stored value is value.toString(), so whatever text XsString renders is what is
            // validated and kept.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Notify_Customer_Process.
     */
    public void createM_Notify_Customer_Process(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Notify_Customer_Process()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Notify_Customer_Process(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 13 and wraps it in a new XsString, or returns null.
     */
    public XsString getM_Notify_Customer_Process() throws OMRuntimeException
    {
        String METHOD = "getM_Notify_Customer_Process";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 13;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 14 (M_INITIATION_BY_ROLE), validated against 256 characters and,
     * when configured, 256 UTF-8 bytes.
     */
    public void setM_Initiation_By_Role(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Initiation_By_Role";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 14;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Initiation By Role", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Initiation By Role", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Same column index for every write in this method, so a thrown length exception
            // leaves column 14 untouched.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Initiation_By_Role.
     */
    public void createM_Initiation_By_Role(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Initiation_By_Role()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Initiation_By_Role(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 14. Null for SQLNull and for a never-written column.
     */
    public XsString getM_Initiation_By_Role() throws OMRuntimeException
    {
        String METHOD = "getM_Initiation_By_Role";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 14;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 15 (M_ACCEPTED_OR_REJECTED_VALUE). The same rules apply: both length
     * limits on non-null input, SQLNull(VARCHAR) for null.
     */
    public void setM_Accepted_OR_Rejected_Value(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Accepted_OR_Rejected_Value";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 15;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                // The exception carries the full offending text, so a 300-character value appears
                // in the error as given.
                throw new StringTooLongException("Accepted OR Rejected Value", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Accepted OR Rejected Value", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Accepted_OR_Rejected_Value.
     */
    public void createM_Accepted_OR_Rejected_Value(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Accepted_OR_Rejected_Value()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Accepted_OR_Rejected_Value(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 15 back as XsString or null.
     */
    public XsString getM_Accepted_OR_Rejected_Value() throws OMRuntimeException
    {
        String METHOD = "getM_Accepted_OR_Rejected_Value";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 15;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 16 (M_VERIFICATION_STATUS). It has the 256-character limit, the
     * optional 256-byte UTF-8 limit, and null written as SQLNull(VARCHAR).
     */
    public void setM_Verification_Status(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Verification_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 16;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Verification Status", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Verification Status", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Stored text is validated as String, not as XsString, so the getter's (String) cast
            // matches.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Verification_Status.
     */
    public void createM_Verification_Status(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Verification_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Verification_Status(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 16. SQLNull and unset both give null.
     */
    public XsString getM_Verification_Status() throws OMRuntimeException
    {
        String METHOD = "getM_Verification_Status";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 16;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 17 (M_APPLICATION_NUMBER). Even though the name suggests a number,
     * the value is stored as text and held to the same 256-character and optional 256-byte limits.
     */
    public void setM_Application_Number(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Application_Number";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 17;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Application Number", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Application Number", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // An empty string passes both checks and is stored as an empty String, distinct from
            // the SQLNull written for null.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Application_Number.
     */
    public void createM_Application_Number(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Application_Number()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Application_Number(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 17. An empty stored String comes back as an empty XsString, not null.
     */
    public XsString getM_Application_Number() throws OMRuntimeException
    {
        String METHOD = "getM_Application_Number";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 17;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * Date metric spread over three columns. M_APPLICATION_DATE (18) gets the noon instant of the
     * date in UTC together with the offset. TZ_APPLICATION_DATE (19) gets the offset in minutes
     * when the date is timezoned. AB_APPLICATION_DATE (20) gets a java.sql.Date derived in the
     * local zone. Null resets all three.
     */
    public void setM_Application_Date(XsDate value) throws OMRuntimeException
    {
        String METHOD = "setM_Application_Date";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDate  value: "+value);
        }


        int index = 18;
        if (value != null) {
            XsDateTime noonAtDateInUTC; // 12 noon on the date represented in UTC
            Long timezoneOffset; // In minutes

            // Null when the incoming date carries no timezone. That choice picks which of the two
            // branches below builds the noon instant.
            XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();

            if (timezoneAsXsDuration != null) {
                // Adds the timezone duration and then twelve hours to the date's starting instant,
                // and expresses the result with a zero offset. This is the instant the existing
                // comment calls noon on the date in UTC.
                noonAtDateInUTC =
                    value.getStartingInstant().add(timezoneAsXsDuration).add(
                            XsDuration.TWELVE_HOURS).getInTimezone(
                            XsDuration.ZERO);

                // Converts the offset to minutes. A +05:30 zone is 19,800,000 ms, which divided by
                // 60,000 gives 330.
                timezoneOffset =
                    Long.valueOf(timezoneAsXsDuration
                            .getAsMillisecondsIfDayTimeDuration().toLong()
                            / (1000 * 60) // Converting from milliseconds
                                            // to minutes
                    );
            } else {
                // Without a timezone only the twelve hours are added before the value is expressed
                // in UTC.
                noonAtDateInUTC =
                    value.getStartingInstant().add(
                            XsDuration.TWELVE_HOURS)
                            .getInTimezone(XsDuration.ZERO);

                // No offset to record, so the TimestampZoned below carries null in its offset
                // slot.
                timezoneOffset = null;
            }

            // getTimestamp() turns the UTC noon XsDateTime into the JDBC value kept in column 18.
            Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
            // Pairs the UTC noon timestamp with the offset, which may be null, in one
            // TimestampZoned. getM_Application_Date later reads only the timestamp part.
            mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp, timezoneOffset));
            // Set the TZ field
            if (value.isTimezoned().toBoolean()) { // The incoming properties value has a timezone.  Use it.
                // Writes the Long offset, for example 330 for +05:30. The decision rests on
                // isTimezoned(), which is tested separately from the duration check above.
                mc.setFieldValue(TZ_APPLICATION_DATE, timezoneOffset);
            } else { // The incoming properties value is not timezoned.  Use the null value
                // A non-timezoned date leaves the offset column as SQL NULL of type BIGINT.
                mc.setFieldValue(TZ_APPLICATION_DATE, new SQLNull(Types.BIGINT));
            }
            // Set the AB field
            XsDuration localTimezone =
                new XsDateTime().getTimezoneAsXsDuration();

            // Takes the UTC noon without its timezone and places it in the local zone. The point
            // on the timeline of that value becomes AB_APPLICATION_DATE.
            XsDateTime noonAtDateInLocal =
                noonAtDateInUTC.getWithoutTimezone().getInTimezone(
                        localTimezone);

            // getPointOnTimeline() supplies the milliseconds for the java.sql.Date constructor.
            mc.setFieldValue(AB_APPLICATION_DATE, new java.sql.Date(noonAtDateInLocal
            .getPointOnTimeline().toLong()));
        } else { // value is null
            // Null clears the value column with an SQL NULL of type TIMESTAMP.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_APPLICATION_DATE, new SQLNull(Types.BIGINT));
            // The reporting column receives a copy of the null-date sentinel rather than an SQL
            // NULL. The clone keeps the shared AB_NULL_DATE object out of the row.
            mc.setFieldValue(AB_APPLICATION_DATE, AB_NULL_DATE.clone());
        }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Unlike the string creates, a null date still writes the null-date sentinel into
     * AB_APPLICATION_DATE. M_APPLICATION_DATE and TZ_APPLICATION_DATE are left as they were. A
     * non-null date goes through the full three-column setter.
     */
    public void createM_Application_Date(XsDate value) throws OMRuntimeException
    {
        String METHOD = "createM_Application_Date()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDate  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
    		// Only the reporting column is touched on this path, so an earlier value in column 18
    		// survives a create with null.
    		mc.setFieldValue(AB_APPLICATION_DATE, AB_NULL_DATE.clone());

    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Application_Date(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Rebuilds an XsDate from the timestamp held in column 18. The offset inside TimestampZoned
     * and the TZ_APPLICATION_DATE column are not read here.
     */
    public XsDate getM_Application_Date() throws OMRuntimeException
    {
        String METHOD = "getM_Application_Date";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 18;
        XsDate valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // Object is a TimestampZoned

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        // The cast assumes column 18 holds a TimestampZoned, as the setter writes. A
        // TimestampZoned whose timestamp is null also leads to null being returned.
        if ((value != null) && (((TimestampZoned)value).timestamp != null) ) {
            // Wrap the timestamp of the TimestampZoned in an XsDate
            valueToReturn = new XsDate(((TimestampZoned)value).timestamp);
        }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 21 (M_CUSTOMER_ID). Columns 19 and 20 in between belong to the
     * application date and have no accessors of their own. The value is held to 256 characters
     * and, when configured, 256 UTF-8 bytes.
     */
    public void setM_Customer_Id(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Customer_Id";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 21;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Customer Id", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Customer Id", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Stores the validated text for column 21.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Customer_Id.
     */
    public void createM_Customer_Id(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Customer_Id()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Customer_Id(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 21 back as XsString, or null for SQLNull and unset.
     */
    public XsString getM_Customer_Id() throws OMRuntimeException
    {
        String METHOD = "getM_Customer_Id";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 21;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 22 (M_ACCOUNT_TYPE) with the same length checks and SQLNull(VARCHAR)
     * for null.
     */
    public void setM_Account_Type(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Account_Type";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 22;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Account Type", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Account Type", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Only reached after validation, so column 22 holds at most 256 characters.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Account_Type.
     */
    public void createM_Account_Type(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Account_Type()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Account_Type(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 22. Both null forms give null.
     */
    public XsString getM_Account_Type() throws OMRuntimeException
    {
        String METHOD = "getM_Account_Type";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 22;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 23 (M_FIRST_NAME). Names with many multi-byte characters are the
     * case the optional UTF-8 byte check catches: 130 two-byte characters are 260 bytes.
     */
    public void setM_First_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_First_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 23;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("First Name", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("First Name", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_First_Name.
     */
    public void createM_First_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_First_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_First_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 23 back as XsString or null.
     */
    public XsString getM_First_Name() throws OMRuntimeException
    {
        String METHOD = "getM_First_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 23;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 24 (M_LAST_NAME). It is held to 256 characters, to 256 UTF-8 bytes
     * when configured, and stored as SQLNull(VARCHAR) for null.
     */
    public void setM_Last_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Last_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 24;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Last Name", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Last Name", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Last_Name.
     */
    public void createM_Last_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Last_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Last_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 24. SQLNull and unset both give null.
     */
    public XsString getM_Last_Name() throws OMRuntimeException
    {
        String METHOD = "getM_Last_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 24;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 25 (M_CUSTOMER_NAME). It is set on its own here and is not derived
     * from the first and last name columns in this class.
     */
    public void setM_Customer_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Customer_Name";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 25;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Customer Name", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Customer Name", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Customer_Name.
     */
    public void createM_Customer_Name(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Customer_Name()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Customer_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 25 back as XsString or null.
     */
    public XsString getM_Customer_Name() throws OMRuntimeException
    {
        String METHOD = "getM_Customer_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 25;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * Integer metric in column 26 (M_IS_STP), stored as a Long. Values outside XsInteger.MIN..MAX
     * raise NumberOutOfRangeException with the value's text, and null stores SQLNull(BIGINT).
     */
    public void setM_Is_STP(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "setM_Is_STP";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: "+value);
        }


        int index = 26;

        if ( value != null ) {
	  
            // The range test uses XsInteger comparisons before toLong(), so a value beyond the
            // bounds is reported rather than converted.
            if ((value.greaterThan(XsInteger.MAX)).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
	      throw new NumberOutOfRangeException("Is STP",value.toString());
            }           
            // The boxed Long is what getM_Is_STP casts back with (Long).
            mc.setFieldValue(index, new Long(value.toLong()));

        } else { // else if value is null
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Is_STP with its range check.
     */
    public void createM_Is_STP(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createM_Is_STP()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Is_STP(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 26. A stored Long such as 1 becomes new XsInteger(1), and SQLNull or unset
     * become null.
     */
    public XsInteger getM_Is_STP() throws OMRuntimeException
    {
        String METHOD = "getM_Is_STP";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 26;
        XsInteger valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a Long

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ?
                    null : new XsInteger( ( (Long) value).longValue() );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * Integer metric in column 27 (M_IS_PROCESSED). It has the same range check and Long storage
     * as setM_Is_STP, but null is refused with NullInNonNullableFieldException before anything is
     * written.
     */
    public void setM_Is_Processed(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "setM_Is_Processed";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: "+value);
        }


        int index = 27;

        // A null argument ends the call here and leaves column 27 unchanged.
        if (value == null)  throw new NullInNonNullableFieldException( );
	if ( value != null ) {
	  
            if ((value.greaterThan(XsInteger.MAX)).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
	      throw new NumberOutOfRangeException("Is Processed",value.toString());
            }           
            // Stores the in-range value as a Long.
            mc.setFieldValue(index, new Long(value.toLong()));

        } else { // else if value is null
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Returns early on null, so creating with null is a silent no-op instead of the exception
     * setM_Is_Processed would throw.
     */
    public void createM_Is_Processed(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createM_Is_Processed()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsInteger  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Is_Processed(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 27. It still returns null for an unset column, for example before the first
     * set.
     */
    public XsInteger getM_Is_Processed() throws OMRuntimeException
    {
        String METHOD = "getM_Is_Processed";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 27;
        XsInteger valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a Long

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ?
                    null : new XsInteger( ( (Long) value).longValue() );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 28 (M_APPLICATION_STATUS). Null is refused with
     * NullInNonNullableFieldException, and non-null text must pass the same 256-character and
     * optional 256-byte checks as the other strings.
     */
    public void setM_Application_Status(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Application_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 28;


        // check that a non nullable field is null or not
        if (value == null)  throw new NullInNonNullableFieldException( );
	
                if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Application Status", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Application Status", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Stores the validated status text.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Returns early on null, avoiding the exception that setM_Application_Status throws for null.
     */
    public void createM_Application_Status(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Application_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Application_Status(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 28. It returns null only when the column was never set, since the setter
     * refuses null.
     */
    public XsString getM_Application_Status() throws OMRuntimeException
    {
        String METHOD = "getM_Application_Status";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 28;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 29 (M_ACCOUNT_NUMBER), stored as text under the 256-character and
     * optional 256-byte limits. Null stores SQLNull(VARCHAR).
     */
    public void setM_Account_Number(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Account_Number";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 29;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("Account Number", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("Account Number", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Account_Number.
     */
    public void createM_Account_Number(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Account_Number()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Account_Number(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 29 back as XsString or null.
     */
    public XsString getM_Account_Number() throws OMRuntimeException
    {
        String METHOD = "getM_Account_Number";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 29;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 30 (M_NOTIFICATION_MESSAGE). The message text shares the same 256
     * limit as every other string column here. The lower-case label "notification message" is what
     * its exceptions carry.
     */
    public void setM_Notification_Message(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_Notification_Message";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 30;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("notification message", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("notification message", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_Notification_Message.
     */
    public void createM_Notification_Message(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_Notification_Message()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_Notification_Message(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 30. Both null forms give null.
     */
    public XsString getM_Notification_Message() throws OMRuntimeException
    {
        String METHOD = "getM_Notification_Message";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 30;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 31 (M_STATE), validated and stored like the other nullable strings.
     */
    public void setM_State(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 31;

        if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("State", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("State", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Writes the text once both checks pass.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Skips null input, otherwise delegates to setM_State.
     */
    public void createM_State(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_State(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 31 back as XsString or null.
     */
    public XsString getM_State() throws OMRuntimeException
    {
        String METHOD = "getM_State";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 31;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * String metric in column 32 (M_LOB). Like setM_Application_Status, it rejects null with
     * NullInNonNullableFieldException before the length checks.
     */
    public void setM_LOB(XsString value) throws OMRuntimeException
    {
        String METHOD = "setM_LOB";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }


        int index = 32;


        // check that a non nullable field is null or not
        if (value == null)  throw new NullInNonNullableFieldException( );
	
                if ( value != null ) {
            if ( value.toString().length() > 256 ) {
                throw new StringTooLongException("LOB", value.toString());
            }
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
                int serializedLength;
                try {
                    serializedLength = value.toString().getBytes("UTF-8").length;
                    if ( serializedLength > 256 ) {
                        throw new StringTooLongException("LOB", value.toString());
                    }
                } catch( UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            // Stores the validated text.
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Returns early on null, so the non-null rule of setM_LOB is never triggered through this
     * path.
     */
    public void createM_LOB(XsString value) throws OMRuntimeException
    {
        String METHOD = "createM_LOB()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: "+value);
        }

        if(value == null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
    		}
            return;
        }
        setM_LOB(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Reads column 32. It gives null only while the column is unset.
     */
    public XsString getM_LOB() throws OMRuntimeException
    {
        String METHOD = "getM_LOB";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index= 32;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index); // can be a string

        if ( (value != null) && (value instanceof SQLNull)  ) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
    		}
            return null;
        }

        valueToReturn =
            (value == null) ? null : new XsString( (String)value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
        return valueToReturn;
    }
  
    /**
     * Accumulated time of the turnaround clock from column 33. A never-written column gives a zero
     * XsDuration, whereas an explicit SQLNull gives null, so callers can tell a cleared clock from
     * one never touched.
     */
    public XsDuration getAccumulatedSW_Turnaround_Time_Clock() throws OMRuntimeException {
        String METHOD = "getAccumulatedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 33;
		Object value = mc.getFieldValue(index);
		// Long


		if ( (value != null) && (value instanceof SQLNull)  ) {
			// Returns before the exit trace, so FINER logs show no Exit line for the SQLNull case.
			return null;
	    }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		// The stored millisecond count goes to new XsDuration(long). The setter writes 5,400,000
		// for a 90-minute duration.
		return (value == null) ? new XsDuration(0L) : new XsDuration( ((Long) value)
				.longValue());
	}
  
    /**
     * Stores the duration as a Long of milliseconds taken from
     * getAsMillisecondsIfDayTimeDuration(). Null writes SQLNull(BIGINT), which the getter reports
     * as null rather than zero.
     */
    public void setAccumulatedSW_Turnaround_Time_Clock(XsDuration value) throws OMRuntimeException {
        String METHOD = "setAccumulatedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index = 33;


		if (value != null) {
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else { // else if value is null
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Unlike the metric create methods, passes null straight through, so creating with null writes
     * SQLNull to column 33.
     */
    public void createAccumulatedSW_Turnaround_Time_Clock(XsDuration value) throws OMRuntimeException {
        String METHOD = "createAccumulatedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		setAccumulatedSW_Turnaround_Time_Clock(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Start instant of the turnaround clock from column 34, wrapped as XsDateTime. Unset and
     * SQLNull both give null here, with no zero default.
     */
    public XsDateTime getLastStartedSW_Turnaround_Time_Clock() throws OMRuntimeException {
        String METHOD = "getLastStartedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		XsDateTime ret;
		int index = 34;
		Object value = mc.getFieldValue(index);
		// Timestamp

		if ( (value != null) && (value instanceof SQLNull)  ) {
			return null;
		}

		// The cast expects the Timestamp written by the setter.
		ret = (value == null) ? null : new XsDateTime( (Timestamp) value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return ret;
	}
  
    /**
     * Stores value.getTimestamp() in column 34. Null becomes SQLNull(TIMESTAMP).
     */
    public void setLastStartedSW_Turnaround_Time_Clock(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setLastStartedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index = 34;



		if (value != null) {
			mc.setFieldValue(index, value.getTimestamp());
		} else { // else if value is null
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Passes null through to the setter, so a null here also clears column 34.
     */
    public void createLastStartedSW_Turnaround_Time_Clock(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createLastStartedSW_Turnaround_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		setLastStartedSW_Turnaround_Time_Clock(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Accumulated time of the process clock from column 35. A never-written column gives
     * XsDuration(0L), and SQLNull gives null.
     */
    public XsDuration getAccumulatedSW_Process_Time_Clock() throws OMRuntimeException {
        String METHOD = "getAccumulatedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		int index = 35;
		Object value = mc.getFieldValue(index);
		// Long


		if ( (value != null) && (value instanceof SQLNull)  ) {
			return null;
	    }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		// Same millisecond-to-XsDuration path as the turnaround clock.
		return (value == null) ? new XsDuration(0L) : new XsDuration( ((Long) value)
				.longValue());
	}
  
    /**
     * Stores the process clock duration in milliseconds as a Long. Null writes SQLNull(BIGINT).
     */
    public void setAccumulatedSW_Process_Time_Clock(XsDuration value) throws OMRuntimeException {
        String METHOD = "setAccumulatedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index = 35;


		if (value != null) {
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else { // else if value is null
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Null is not filtered, so this behaves exactly like setAccumulatedSW_Process_Time_Clock.
     */
    public void createAccumulatedSW_Process_Time_Clock(XsDuration value) throws OMRuntimeException {
        String METHOD = "createAccumulatedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		setAccumulatedSW_Process_Time_Clock(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Start instant of the process clock from column 36 as XsDateTime, or null when unset or
     * SQLNull.
     */
    public XsDateTime getLastStartedSW_Process_Time_Clock() throws OMRuntimeException {
        String METHOD = "getLastStartedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		XsDateTime ret;
		int index = 36;
		Object value = mc.getFieldValue(index);
		// Timestamp

		if ( (value != null) && (value instanceof SQLNull)  ) {
			return null;
		}

		ret = (value == null) ? null : new XsDateTime( (Timestamp) value );

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return ret;
	}
  
    /**
     * Stores the timestamp in column 36. Null becomes SQLNull(TIMESTAMP).
     */
    public void setLastStartedSW_Process_Time_Clock(XsDateTime value) throws OMRuntimeException {
        String METHOD = "setLastStartedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
        int index = 36;



		if (value != null) {
			mc.setFieldValue(index, value.getTimestamp());
		} else { // else if value is null
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Passes null through, so a null create clears column 36.
     */
    public void createLastStartedSW_Process_Time_Clock(XsDateTime value) throws OMRuntimeException {
        String METHOD = "createLastStartedSW_Process_Time_Clock";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		setLastStartedSW_Process_Time_Clock(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
    }
  
    /**
     * Writes the current row to the store. If addMonitoringContext deferred the insert, the insert
     * is done here and its 1 returned. Otherwise mpm updates the row and its result is returned as
     * it is.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {

        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId() );

        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString() );

        // Must come before the update call. A context still flagged for insert has no stored row
        // yet, so its values go out through insertMonitoringContext instead.
        if ( mc.isInsert() ) { // A delayed insert is still pending
            return insertMonitoringContext(); // Do the actual insert.
        }

        try {
            // SQLException is wrapped in OMRuntimeException, so callers of this method see only
            // that type.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        // -2 is only traced here. The same -2 still goes back to the caller.
        if (result == -2 ) { // nothing to update
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                                "Nothing to update");
            }
            
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);

        return result;
    }

    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    // Return an empty collection, because this monitoring context type has no children.
        return Collections.emptyList();
    }

    /**
     * Initialises a new instance. It sets the creation time and its reporting date, puts the
     * termination columns at their null sentinels and clears the delete flag. It then either
     * inserts now or flags mc for insert by the next updateMonitoringContext. creationTime must be
     * non-null, since its getTime() is read.
     */
    public void addMonitoringContext( Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd ) throws OMRuntimeException {
        
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        // setFieldValueInit is used for the creation columns here, while the termination columns
        // go through setFieldValue inside setTerminationTime.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // AB_CREATION_TIME holds the server-local calendar day of the creation instant, as
        // computed by getAlphaBloxDateValue.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null writes copies of TERMINATION_NULL and AB_NULL_DATE, so a fresh instance
        // reads back as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
        
        // With upfrontAdd the row is stored immediately and instanceID is set. Otherwise
        // instanceID stays -1 and getContextInstanceID returns null until the deferred insert
        // runs.
        if (upfrontAdd) {
            insertMonitoringContext();
        }
        else {
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Inserts mc through mpm, adopts the returned context and its MCI ID, and returns 1 on every
     * path that completes.
     */
    private int insertMonitoringContext() throws OMRuntimeException {

        String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        
        // A non-null name from checkRequired is logged as SEVERE with the model ID, version and
        // that name. The insert still goes ahead either way.
        String metricName = mc.checkRequired();
        if(metricName != null) {
            Object[] logParameters = {getConfig().getModelID(), "New Account Opening", 
                                      getConfig().getModelVersion(), "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParameters);
            }
        }

        try {
            // The context returned by the manager replaces mc, so later reads, writes and updates
            // use it.
            mc = mpm.insertMonitoringContext(mc);            
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        // Caches the new ID so getPersistentInstanceID and getContextInstanceID can answer without
        // asking mc.
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);

        return 1;
    }

    /**
     * Adopts a given context as this bean's row and takes its MCI ID as instanceID. Later
     * accessors read and write that context's fields by the column indexes defined here.
     */
    public void setMonitoringContext(MonitorContext context) {
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+context.getMciId());
        instanceID = context.getMciId();
        mc = context;
    }

    /**
     * Returns the live context, not a copy. Field changes made through it are what
     * updateMonitoringContext writes.
     */
    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * Static factory for an empty context with this class's model name, table name and column
     * arrays, for callers that have no bean instance.
     */
    public static MonitorContext getMonitorContextTemplate() {
        return new MonitorContext("NEWACCOUNTOPENINGMM","MCT_NEWCCNTPNNG_20100324201824",fieldNames,metricUsage,metricTypes);
    }

    /**
     * Builds the XsInteger once instanceID is positive and keeps returning it. Before that it
     * returns null, for example while an insert is still deferred.
     */
    public XsInteger getContextInstanceID() {
        if(contextInstanceID==null && instanceID>0){
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }
    
    public long getPersistentInstanceID(){
        return instanceID;
    }
    
    /**
     * This method is a helper method to set IsReadyForDeletion to true.
     * @throws OMRuntimeException 
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
        this.setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * READY_FOR_DELETE is read as a Long. A value of 1 means true, any other number false, and an
     * unset column false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        // The cast expects the column to hold a Long or Java null.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = ((value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue()==1));
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit :" + isReadyForDeletion);
        return isReadyForDeletion;
    }

    /**
     * Delegates to mc.setReadyForDelete with the plain boolean. A null argument fails on
     * toBoolean().
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
            
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
    }

    /**
     * Returns null both when the column is unset and when it holds the no-termination sentinel,
     * which is recognised by its date component reading 9999-01-01.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = ((value == null) ? null : new XsDateTime(value));
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
        // The check compares the date text rather than the exact instant, so any time on that day
        // counts as not terminated.
        return (termination_time==null?null:termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time);
    }

    /**
     * Sets TERMINATION_TIME and its reporting date together, and uses both sentinels for null, so
     * the two columns never disagree about whether a termination time exists.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        Timestamp valueToSet;
        if ( value != null ) {
            valueToSet = value.getTimestamp();
            // The reporting column gets the server-local day of the termination instant through
            // getAlphaBloxDateValue.
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // Clone so the row holds its own Timestamp and never the shared sentinel object.
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
        
    }

    /**
     * Wraps CREATION_TIME, written by addMonitoringContext. It returns null only if that column
     * was never set.
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");

        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = ((value == null) ? null : new XsDateTime(value));
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
        return creation_time;
    }

    /**
     * Returns PARENT_MCIID as stored, cast to Long, with no SQLNull mapping.
     */
    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); 
        }
        return value;
    }

  // ------------------------  Utilities -------------------------------
  public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    // Must be called before any insert or update, since both go through this manager.
    this.mpm = mpm;
  }

  /**
   * Offset of the JVM default zone at the given instant, in milliseconds. Daylight saving in force
   * at that moment is included, so a +1h zone during a one-hour DST period returns 7,200,000.
   */
  protected long getServerTimeZoneOffset(long date) {
    TimeZone tz = TimeZone.getDefault();
    return tz.getOffset(date);
  }

  /**
   * Shifts the UTC instant by the server offset, then zeroes the time fields in a UTC calendar,
   * giving midnight UTC of the server-local day. With offset +2h, 23:30Z becomes 01:30 and is
   * truncated to 00:00 of the following day.
   */
  protected java.util.Date getAlphaBloxDateValue(long date) {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
    // Clearing the fields in a UTC calendar, not the default zone, keeps the day that the shifted
    // wall time fell on.
    alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
    alphaBloxCalendar.set(Calendar.MINUTE,0);
    alphaBloxCalendar.set(Calendar.SECOND,0);
    alphaBloxCalendar.set(Calendar.MILLISECOND,0);
    return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Returns the server-local time of day of date, placed on 1 January of year 1 with milliseconds
   * dropped. As in the date variant, the offset is the one in force at date. With an offset of
   * +1h, 10:15:30.250Z becomes 11:15:30.
   */
  protected java.sql.Time getAlphaBloxTimeValue(long date) {
    Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Same shift as the date variant, so the time-of-day fields read in UTC are the server-local
    // ones.
    alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
    alphaBloxCalendar.set(Calendar.YEAR,1);
    alphaBloxCalendar.set(Calendar.MONTH,0);
    alphaBloxCalendar.set(Calendar.DAY_OF_MONTH,1);
    alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
    // Setting ERA explicitly makes year 1 count as AD.
    alphaBloxCalendar.set(Calendar.ERA,GregorianCalendar.AD);
    return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
  }

  /**
   * Shifts the instant by the server offset so that reading the Timestamp's fields in UTC gives
   * the server-local wall time. With offset -5h, 15:00Z becomes 10:00.
   */
  protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
    return new java.sql.Timestamp(date+getServerTimeZoneOffset(date));
  }

}
