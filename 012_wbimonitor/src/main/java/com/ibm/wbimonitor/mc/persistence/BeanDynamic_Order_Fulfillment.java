/*
 * Keeps one monitoring-context instance's metric values in a MonitorContext row cache (mc),
 * converting between the Xs* expression types and the column values, and writes that row through a
 * MonitorPersistentManager. Each metric has set, create and get methods that address mc by the
 * index constants. The order date also fills a timezone column and a day column, and the two
 * duration fields keep a running millisecond total and a last-start timestamp.
 * addMonitoringContext seeds the creation values and the placeholder termination values, then
 * either inserts at once or flags mc so that the next updateMonitoringContext inserts instead of
 * updating. setMonitorPersistentMgr must be called before any insert or update, because mpm starts
 * out null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanDynamic_Order_Fulfillment;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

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

public class BeanDynamic_Order_Fulfillment extends BaseBeanDynamic_Order_Fulfillment implements Dynamic_Order_Fulfillment {
  public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
  public static final long serialVersionUID = 610L;
  /**
   * Shared by every instance of this class. Each construction reads the current value into
   * beanCount and then increments it, so the first two beans get 1 and 2.
   */
  public static int counter = 1;
  /**
   * Per-bean number taken from counter while the fields are initialized, before the constructor
   * body runs. In this class it only feeds LOGGER_NAME.
   */
  private int beanCount = counter++;
  /**
   * Passed as the source-class argument of every logp call, so the appended beanCount tells apart
   * trace lines from separate beans. Field initializers run in textual order, so beanCount is
   * already assigned when this string is built.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.BeanDynamic_Order_Fulfillment:" + beanCount;
  /**
   * One logger shared by all beans. The second argument names a resource bundle, which resolves
   * message keys such as the one logged in insertMonitoringContext.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.persistence.BeanDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");
  
  /**
   * Database id of this instance. It stays -1 until insertMonitoringContext or
   * setMonitoringContext copies it from mc, and getContextInstanceID treats any value of zero or
   * below as not yet known.
   */
  private long instanceID = -1;
  /**
   * Lazily built wrapper of instanceID. getContextInstanceID creates it once instanceID is
   * positive and returns the same object afterwards.
   */
  private XsInteger contextInstanceID = null;

  
  // Monitor Persistent Manager is used to access database
  private MonitorPersistentManager mpm = null;
    
  public final static String MC_DEF_ID = "DYNMCRDRFLF";
  /**
   * Placeholder that setTerminationTime(null) stores in TERMINATION_TIME. getTerminationTime
   * recognizes it by its date component and reports the instance as not terminated.
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 1/1/9999
  /**
   * Day-column counterpart of TERMINATION_NULL, built from the same millisecond value. Writers
   * store clones of it, so the row cache never holds this shared final object.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
  /**
   * Column names of the row, in field order. Position i here, entry i of metricUsage and
   * metricTypes, and the index constant whose value is i all describe the same column, so
   * inserting or moving a name means shifting all four together.
   */
  static private final String fieldNames[] = {
    "MCIID",
    "PARENT_MCIID", 
    "CREATION_TIME", 
    "AB_CREATION_TIME", 
    "TERMINATION_TIME", 
    "AB_TERMINATION_TIME", 
    "READY_FOR_DELETE",
    "M_DYNAMIC_ORDRFLFLLMNTNSTNCD",
    "M_INITIATE_CMMRCLFSBLTYPRCSS",
    "M_PRDCTDCMPSTNFSBLTYCHCKPRCS",
    "M_ADJUST_PRODUCT_SELCTNPRCSS",
    "M_FINALIZE_CUSTOMRNGTTNPRCSS",
    "M_RESERVATIONSBFRSBMSSNPRCSS",
    "M_ISSUE_CUSTOMER_ORDERSPRCSS",
    "M_DECOMPOSE_SERVICERDRSPRCSS",
    "M_DECOMPOSE_RESOURCRDRSPRCSS",
    "M_DECOMPOSE_SUPPLIRPRTNRRDRS",
    "M_TRACKNDMNGSRVCPRVSNNGPRCSS",
    "M_TRACKNDMNGRSRCPRVSNNGPRCSS",
    "M_TRACK_AND_MANGSPRQSTNPRCSS",
    "M_CLOSE_RESOURCE_ORDER_PRCSS",
    "M_CLOSE_SP_REQUISTNRDRSPRCSS",
    "M_TRACK_ANDMNGRDRHNDLNGPRCSS",
    "M_CLOSE_SERVICE_ORDER_PROCSS",
    "M_ISSUE_COMPLTDCSTMRRDRPRCSS",
    "M_CLOSE_CUSTOMER_ORDER_PRCSS",
    "M_UPDATE_CUSTOMER_BLLNGPRCSS",
    "M_CUSTOMER_PRDCTRDRRQSTPRCSS",
    "M_ORDER_REQUESTED_DATE",
    "TZ_ORDER_REQUESTED_DATE",
    "AB_ORDER_REQUESTED_DATE",
    "M_PRODUCT_TYPE",
    "M_STATE",
    "M_PRODUCT_ORDER_STATUS",
    "M_CUSTOMER_NAME",
    "M_CUSTOMER_ID",
    "T2_ORDER_HANDLING_COMPLTNDRTN",
    "T1_ORDER_HANDLING_COMPLTNDRTN" 
  };
  /**
   * Per-column codes read by position alongside fieldNames. This class only hands them to
   * MonitorContext and never reads them itself.
   */
  static private final int metricUsage[] = { 0,2,1,3,2,3,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,4,2,3,4,4,4,2,2,2,2};
  /**
   * Per-column type codes, also positional and kept in fieldNames order. They are likewise only
   * passed to MonitorContext.
   */
  static private final int metricTypes[] = { 2,2,3,7,3,7,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,6,2,7,1,1,1,1,1,2,3};
  /**
   * Row cache for this bean, built with the same table name and arrays as
   * getMonitorContextTemplate. setMonitoringContext and insertMonitoringContext can replace it
   * with another object.
   */
  private MonitorContext mc = new MonitorContext("DYNAMICORDERFULFILLMENTMM", "MCT_DYNMCRDRFLF_20100324113935", fieldNames, metricUsage, metricTypes);
  
  /**
   * Indexes into fieldNames and into the row cache. Each value equals the position of the
   * like-named entry in fieldNames, so the two lists must change together.
   */
  private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
  private static final int CREATION_TIME = 2;
  private static final int AB_CREATION_TIME = 3;
  private static final int TERMINATION_TIME = 4;
  private static final int AB_TERMINATION_TIME = 5;
  private static final int READY_FOR_DELETE = 6;
  private static final int M_DYNAMIC_ORDRFLFLLMNTNSTNCD = 7;
  private static final int M_INITIATE_CMMRCLFSBLTYPRCSS = 8;
  private static final int M_PRDCTDCMPSTNFSBLTYCHCKPRCS = 9;
  private static final int M_ADJUST_PRODUCT_SELCTNPRCSS = 10;
  private static final int M_FINALIZE_CUSTOMRNGTTNPRCSS = 11;
  private static final int M_RESERVATIONSBFRSBMSSNPRCSS = 12;
  private static final int M_ISSUE_CUSTOMER_ORDERSPRCSS = 13;
  private static final int M_DECOMPOSE_SERVICERDRSPRCSS = 14;
  private static final int M_DECOMPOSE_RESOURCRDRSPRCSS = 15;
  private static final int M_DECOMPOSE_SUPPLIRPRTNRRDRS = 16;
  private static final int M_TRACKNDMNGSRVCPRVSNNGPRCSS = 17;
  private static final int M_TRACKNDMNGRSRCPRVSNNGPRCSS = 18;
  private static final int M_TRACK_AND_MANGSPRQSTNPRCSS = 19;
  private static final int M_CLOSE_RESOURCE_ORDER_PRCSS = 20;
  private static final int M_CLOSE_SP_REQUISTNRDRSPRCSS = 21;
  private static final int M_TRACK_ANDMNGRDRHNDLNGPRCSS = 22;
  private static final int M_CLOSE_SERVICE_ORDER_PROCSS = 23;
  private static final int M_ISSUE_COMPLTDCSTMRRDRPRCSS = 24;
  private static final int M_CLOSE_CUSTOMER_ORDER_PRCSS = 25;
  private static final int M_UPDATE_CUSTOMER_BLLNGPRCSS = 26;
  private static final int M_CUSTOMER_PRDCTRDRRQSTPRCSS = 27;
  private static final int M_ORDER_REQUESTED_DATE = 28;
  private static final int TZ_ORDER_REQUESTED_DATE = 29;
  private static final int AB_ORDER_REQUESTED_DATE = 30;
  private static final int M_PRODUCT_TYPE = 31;
  private static final int M_STATE = 32;
  private static final int M_PRODUCT_ORDER_STATUS = 33;
  private static final int M_CUSTOMER_NAME = 34;
  private static final int M_CUSTOMER_ID = 35;
  private static final int T2_ORDER_HANDLING_COMPLTNDRTN = 36;
  private static final int T1_ORDER_HANDLING_COMPLTNDRTN = 37;

	/**
	 * Passes config to the base class. getConfig() later supplies the error-handling switch for
	 * the byte-length checks and the model id and version used in the missing-metric message.
	 */
	public BeanDynamic_Order_Fulfillment( Config config ) {
    super( config );
	}

  /**
   * Stores the metric at M_DYNAMIC_ORDRFLFLLMNTNSTNCD. A non-null value must be at most 256
   * characters and, when the error-handling config asks for it, at most 256 bytes once encoded as
   * UTF-8. Either failure throws StringTooLongException before anything is written, so the old
   * value stays. A null value is stored as an SQLNull marker typed VARCHAR, so the column is
   * explicitly cleared rather than left unset.
   */
  public void setM_Dynamic_Order_Fulfillment_Instance_ID( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Dynamic_Order_Fulfillment_Instance_ID";

    // The isLoggable guard keeps the message concatenation from running when FINER tracing is off.
    // Every log call in this class is guarded the same way.
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_DYNAMIC_ORDRFLFLLMNTNSTNCD;
    
        if( value != null ) {
            // The character check always runs, and it runs first: 257 ASCII characters fail here,
            // while 256 pass.
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Dynamic Order Fulfillment Instance ID", value.toString());
            }

            // Second, optional check on encoded size. For example, 200 characters that each take
            // two bytes in UTF-8 pass the 256-character test, but they make 400 bytes and are
            // rejected when this switch is on.
            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Dynamic Order Fulfillment Instance ID", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                // The encoding failure is rethrown wrapped in OMRuntimeException, the only
                // exception type this method declares.
                throw new OMRuntimeException( usEnc );
              }
            }
            // The plain String goes into the cache, not the XsString wrapper, which is why the
            // getter casts back to String.
            mc.setFieldValue(index, value.toString());
        }
        else {
             // A typed marker is used instead of Java null, so the getter and the persistence
             // layer can tell an explicit null from a field that was never set.
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Used when the value is first supplied. A null argument returns without touching the field,
   * whereas the setter would store SQLNull. A non-null value goes through the setter with all its
   * length checks and exceptions.
   */
  public void createM_Dynamic_Order_Fulfillment_Instance_ID( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Dynamic_Order_Fulfillment_Instance_ID()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Dynamic_Order_Fulfillment_Instance_ID(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads the index that the setter writes and converts the cached column value back to an
   * XsString.
   */
  public XsString getM_Dynamic_Order_Fulfillment_Instance_ID() throws OMRuntimeException {
    final String METHOD = "getM_Dynamic_Order_Fulfillment_Instance_ID";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_DYNAMIC_ORDRFLFLLMNTNSTNCD;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        // An SQLNull stored by the setter is reported as Java null, mirroring how the setter
        // treats a null argument.
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        // A field that was never written also gives null, so callers cannot tell unset from
        // explicitly cleared. Otherwise a new XsString is wrapped around the stored String on
        // every call.
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Applies the same checks and null handling as setM_Dynamic_Order_Fulfillment_Instance_ID, but
   * to index M_INITIATE_CMMRCLFSBLTYPRCSS. The label given to StringTooLongException names this
   * metric.
   */
  public void setM_Initiate_Commercial_Feasibility_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Initiate_Commercial_Feasibility_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_INITIATE_CMMRCLFSBLTYPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Initiate Commercial Feasibility Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Initiate Commercial Feasibility Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * A null value is ignored, so any earlier value at M_INITIATE_CMMRCLFSBLTYPRCSS survives.
   * Otherwise the setter runs, and its length exceptions reach the caller.
   */
  public void createM_Initiate_Commercial_Feasibility_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Initiate_Commercial_Feasibility_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Initiate_Commercial_Feasibility_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns null for both an SQLNull marker and an unset field; otherwise it returns a new
   * XsString around the cached String.
   */
  public XsString getM_Initiate_Commercial_Feasibility_Process() throws OMRuntimeException {
    final String METHOD = "getM_Initiate_Commercial_Feasibility_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_INITIATE_CMMRCLFSBLTYPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Writes M_PRDCTDCMPSTNFSBLTYCHCKPRCS under the 256-character limit and the configurable
   * 256-byte UTF-8 limit. For example, 100 characters of three bytes each encode to 300 bytes and
   * are rejected only when the switch is on.
   */
  public void setM_Product_Decomposition_Feasibility_Check_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Product_Decomposition_Feasibility_Check_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_PRDCTDCMPSTNFSBLTYCHCKPRCS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Product Decomposition Feasibility Check Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Product Decomposition Feasibility Check Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Skips null, so a create call never clears this metric. Non-null input is validated and stored
   * by the setter.
   */
  public void createM_Product_Decomposition_Feasibility_Check_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Product_Decomposition_Feasibility_Check_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Product_Decomposition_Feasibility_Check_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Converts M_PRDCTDCMPSTNFSBLTYCHCKPRCS back to XsString. The cast relies on the cache holding
   * the String that the setter put there.
   */
  public XsString getM_Product_Decomposition_Feasibility_Check_Process() throws OMRuntimeException {
    final String METHOD = "getM_Product_Decomposition_Feasibility_Check_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_PRDCTDCMPSTNFSBLTYCHCKPRCS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Validates and stores the Adjust Product Selection metric at M_ADJUST_PRODUCT_SELCTNPRCSS. A
   * rejected value throws before the cache is written, so the previous value stays.
   */
  public void setM_Adjust_Product_Selection_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Adjust_Product_Selection_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_ADJUST_PRODUCT_SELCTNPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Adjust Product Selection Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Adjust Product Selection Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null is a no-op here, while setM_Adjust_Product_Selection_Process(null) would record an
   * explicit SQLNull.
   */
  public void createM_Adjust_Product_Selection_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Adjust_Product_Selection_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Adjust_Product_Selection_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * There are two null exits: the early return for the SQLNull marker, and the null branch of the
   * ternary for a field never set.
   */
  public XsString getM_Adjust_Product_Selection_Process() throws OMRuntimeException {
    final String METHOD = "getM_Adjust_Product_Selection_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_ADJUST_PRODUCT_SELCTNPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Keeps the same string contract for M_FINALIZE_CUSTOMRNGTTNPRCSS: at most 256 characters
   * always, at most 256 UTF-8 bytes when checkSerializedStringForProperLength() is true, and null
   * stored as a VARCHAR-typed SQLNull.
   */
  public void setM_Finalize_Customer_Negotiation_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Finalize_Customer_Negotiation_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_FINALIZE_CUSTOMRNGTTNPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Finalize Customer Negotiation Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Finalize Customer Negotiation Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Delegates only non-null input, so the field stays unset, or keeps its prior value, when
   * nothing is supplied.
   */
  public void createM_Finalize_Customer_Negotiation_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Finalize_Customer_Negotiation_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Finalize_Customer_Negotiation_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Each call allocates a fresh XsString; the cached String is not copied.
   */
  public XsString getM_Finalize_Customer_Negotiation_Process() throws OMRuntimeException {
    final String METHOD = "getM_Finalize_Customer_Negotiation_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_FINALIZE_CUSTOMRNGTTNPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Index M_RESERVATIONSBFRSBMSSNPRCSS. A string of exactly 256 characters passes the first test,
   * but with the byte switch on it also passes the second only if every character encodes to one
   * byte.
   */
  public void setM_Reservations_Before_Submission_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Reservations_Before_Submission_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_RESERVATIONSBFRSBMSSNPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Reservations Before Submission Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Reservations Before Submission Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Exceptions from the length checks propagate unchanged through this method, since it catches
   * nothing.
   */
  public void createM_Reservations_Before_Submission_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Reservations_Before_Submission_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Reservations_Before_Submission_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns null both for a field explicitly cleared and for one never written at
   * M_RESERVATIONSBFRSBMSSNPRCSS.
   */
  public XsString getM_Reservations_Before_Submission_Process() throws OMRuntimeException {
    final String METHOD = "getM_Reservations_Before_Submission_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_RESERVATIONSBFRSBMSSNPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Stores the Issue Customer Orders metric at M_ISSUE_CUSTOMER_ORDERSPRCSS. The config switch is
   * queried again on each non-null call rather than cached in the bean.
   */
  public void setM_Issue_Customer_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Issue_Customer_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_ISSUE_CUSTOMER_ORDERSPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Issue Customer Orders Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Issue Customer Orders Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null returns before any validation, so nothing is written and nothing is thrown.
   */
  public void createM_Issue_Customer_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Issue_Customer_Orders_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Issue_Customer_Orders_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads M_ISSUE_CUSTOMER_ORDERSPRCSS. The String stored by the setter is returned wrapped, not
   * converted to another type.
   */
  public XsString getM_Issue_Customer_Orders_Process() throws OMRuntimeException {
    final String METHOD = "getM_Issue_Customer_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_ISSUE_CUSTOMER_ORDERSPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Setter for M_DECOMPOSE_SERVICERDRSPRCSS. Validation finishes before setFieldValue, so the
   * cache only receives strings within the limits or the SQLNull marker.
   */
  public void setM_Decompose_Service_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Decompose_Service_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_DECOMPOSE_SERVICERDRSPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Decompose Service Orders Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Decompose Service Orders Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Create path for the Decompose Service Orders metric. It differs from the setter only on null
   * input, which it ignores.
   */
  public void createM_Decompose_Service_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Decompose_Service_Orders_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Decompose_Service_Orders_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Maps the cached column back to XsString. SQLNull and absence both give null.
   */
  public XsString getM_Decompose_Service_Orders_Process() throws OMRuntimeException {
    final String METHOD = "getM_Decompose_Service_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_DECOMPOSE_SERVICERDRSPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Follows the same pattern at M_DECOMPOSE_RESOURCRDRSPRCSS. Both StringTooLongException throws
   * pass the metric's display name and the rejected string.
   */
  public void setM_Decompose_Resource_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Decompose_Resource_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_DECOMPOSE_RESOURCRDRSPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Decompose Resource Orders Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Decompose Resource Orders Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Ignores null, so a missing value cannot erase one stored earlier.
   */
  public void createM_Decompose_Resource_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Decompose_Resource_Orders_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Decompose_Resource_Orders_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Gives the Decompose Resource Orders value as XsString, or null when the cache holds SQLNull or
   * nothing.
   */
  public XsString getM_Decompose_Resource_Orders_Process() throws OMRuntimeException {
    final String METHOD = "getM_Decompose_Resource_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_DECOMPOSE_RESOURCRDRSPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Writes M_DECOMPOSE_SUPPLIRPRTNRRDRS. Because characters are checked before bytes, a string
   * over 256 characters is rejected without being encoded.
   */
  public void setM_Decompose_Supplier_Partner_Orders( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Decompose_Supplier_Partner_Orders";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_DECOMPOSE_SUPPLIRPRTNRRDRS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Decompose Supplier Partner Orders", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Decompose Supplier Partner Orders", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null returns at once; other values are validated and cached by the setter.
   */
  public void createM_Decompose_Supplier_Partner_Orders( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Decompose_Supplier_Partner_Orders()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Decompose_Supplier_Partner_Orders(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns this metric's cached value as XsString, or null.
   */
  public XsString getM_Decompose_Supplier_Partner_Orders() throws OMRuntimeException {
    final String METHOD = "getM_Decompose_Supplier_Partner_Orders";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_DECOMPOSE_SUPPLIRPRTNRRDRS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Index M_TRACKNDMNGSRVCPRVSNNGPRCSS. Both throws carry the same label, so the exception does
   * not say which of the two limits was exceeded.
   */
  public void setM_Track_And_Manage_Service_Provisioning_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Track_And_Manage_Service_Provisioning_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_TRACKNDMNGSRVCPRVSNNGPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Track  &  Manage Service Provisioning Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Track  &  Manage Service Provisioning Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Does nothing for null and otherwise calls the setter, so it adds no checks of its own.
   */
  public void createM_Track_And_Manage_Service_Provisioning_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Track_And_Manage_Service_Provisioning_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Track_And_Manage_Service_Provisioning_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads the service provisioning metric; a null result covers both the unset and the cleared
   * case.
   */
  public XsString getM_Track_And_Manage_Service_Provisioning_Process() throws OMRuntimeException {
    final String METHOD = "getM_Track_And_Manage_Service_Provisioning_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_TRACKNDMNGSRVCPRVSNNGPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Writes M_TRACKNDMNGRSRCPRVSNNGPRCSS. Plain ASCII text takes one byte per character, so any
   * ASCII value that passes the 256-character test also passes the byte test.
   */
  public void setM_Track_And_Manage_Resource_Provisioning_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Track_And_Manage_Resource_Provisioning_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_TRACKNDMNGRSRCPRVSNNGPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Track & Manage Resource Provisioning Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Track & Manage Resource Provisioning Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Returns quietly on null. On a rejected string, the setter's StringTooLongException reaches the
   * caller and the field is left unchanged.
   */
  public void createM_Track_And_Manage_Resource_Provisioning_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Track_And_Manage_Resource_Provisioning_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Track_And_Manage_Resource_Provisioning_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads back the resource provisioning metric. Apart from wrapping the String, no conversion is
   * applied.
   */
  public XsString getM_Track_And_Manage_Resource_Provisioning_Process() throws OMRuntimeException {
    final String METHOD = "getM_Track_And_Manage_Resource_Provisioning_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_TRACKNDMNGRSRCPRVSNNGPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Setter for M_TRACK_AND_MANGSPRQSTNPRCSS. A character outside the Basic Multilingual Plane
   * counts as two in length() and encodes to four bytes, so 100 such characters pass the first
   * check at 200 but fail the byte check at 400.
   */
  public void setM_Track_And_Manage_SP_Requisition_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Track_And_Manage_SP_Requisition_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_TRACK_AND_MANGSPRQSTNPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Track & Manage SP Requisition Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Track & Manage SP Requisition Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * In this create variant, null means no write at all; anything else is exactly a setter call.
   */
  public void createM_Track_And_Manage_SP_Requisition_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Track_And_Manage_SP_Requisition_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Track_And_Manage_SP_Requisition_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Getter for M_TRACK_AND_MANGSPRQSTNPRCSS. It returns whatever was last stored, whether by the
   * setter or by the create method.
   */
  public XsString getM_Track_And_Manage_SP_Requisition_Process() throws OMRuntimeException {
    final String METHOD = "getM_Track_And_Manage_SP_Requisition_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_TRACK_AND_MANGSPRQSTNPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Stores at M_CLOSE_RESOURCE_ORDER_PRCSS. Repeated calls overwrite, so the row holds the last
   * accepted value or SQLNull.
   */
  public void setM_Close_Resource_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Close_Resource_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CLOSE_RESOURCE_ORDER_PRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Close Resource Order Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Close Resource Order Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Because null is skipped, create(a) followed by create(null) leaves a in place, whereas set(a)
   * followed by set(null) ends with SQLNull.
   */
  public void createM_Close_Resource_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Close_Resource_Order_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Close_Resource_Order_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns null or a new XsString; reading does not change the cache.
   */
  public XsString getM_Close_Resource_Order_Process() throws OMRuntimeException {
    final String METHOD = "getM_Close_Resource_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CLOSE_RESOURCE_ORDER_PRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Index M_CLOSE_SP_REQUISTNRDRSPRCSS. The value is traced at FINER on entry, so the stored text
   * appears in the trace when that level is on.
   */
  public void setM_Close_SP_Requisition_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Close_SP_Requisition_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CLOSE_SP_REQUISTNRDRSPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Close SP Requisition Orders Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Close SP Requisition Orders Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null input traces a not-created exit and returns. Other input goes to
   * setM_Close_SP_Requisition_Orders_Process.
   */
  public void createM_Close_SP_Requisition_Orders_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Close_SP_Requisition_Orders_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Close_SP_Requisition_Orders_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * The exit trace includes the returned value, unless SQLNull short-circuits earlier with its own
   * message.
   */
  public XsString getM_Close_SP_Requisition_Orders_Process() throws OMRuntimeException {
    final String METHOD = "getM_Close_SP_Requisition_Orders_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CLOSE_SP_REQUISTNRDRSPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Stores M_TRACK_ANDMNGRDRHNDLNGPRCSS under the shared string rules. For example, 150 accented
   * Latin letters encode to 300 bytes and are rejected only when the byte switch is on.
   */
  public void setM_Track_And_Manage_Order_Handling_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Track_And_Manage_Order_Handling_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_TRACK_ANDMNGRDRHNDLNGPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Track & Manage Order Handling Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Track & Manage Order Handling Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Has the same create contract as the other string metrics: skip null, otherwise validate and
   * store.
   */
  public void createM_Track_And_Manage_Order_Handling_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Track_And_Manage_Order_Handling_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Track_And_Manage_Order_Handling_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads the order-handling process metric. It uses its own index, separate from the T1 and T2
   * duration columns, which have their own accessors.
   */
  public XsString getM_Track_And_Manage_Order_Handling_Process() throws OMRuntimeException {
    final String METHOD = "getM_Track_And_Manage_Order_Handling_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_TRACK_ANDMNGRDRHNDLNGPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Writes M_CLOSE_SERVICE_ORDER_PROCSS. Nothing is written until both checks pass, and the UTF-8
   * encoding is computed only when the switch is on.
   */
  public void setM_Close_Service_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Close_Service_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CLOSE_SERVICE_ORDER_PROCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Close Service Order Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Close Service Order Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Skips null and delegates everything else to the setter.
   */
  public void createM_Close_Service_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Close_Service_Order_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Close_Service_Order_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns null for SQLNull or for an absent value; otherwise it returns the stored String
   * wrapped.
   */
  public XsString getM_Close_Service_Order_Process() throws OMRuntimeException {
    final String METHOD = "getM_Close_Service_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CLOSE_SERVICE_ORDER_PROCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Applies the 256-character limit and the optional 256-byte limit to
   * M_ISSUE_COMPLTDCSTMRRDRPRCSS, then caches the String. Null caches a VARCHAR SQLNull.
   */
  public void setM_Issue_Completed_Customer_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Issue_Completed_Customer_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_ISSUE_COMPLTDCSTMRRDRPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Issue Completed Customer Order Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Issue Completed Customer Order Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * A null argument produces no write and no exception.
   */
  public void createM_Issue_Completed_Customer_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Issue_Completed_Customer_Order_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Issue_Completed_Customer_Order_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Wraps the cached String at M_ISSUE_COMPLTDCSTMRRDRPRCSS. SQLNull is tested before the cast, so
   * the marker never reaches it.
   */
  public XsString getM_Issue_Completed_Customer_Order_Process() throws OMRuntimeException {
    final String METHOD = "getM_Issue_Completed_Customer_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_ISSUE_COMPLTDCSTMRRDRPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * For M_CLOSE_CUSTOMER_ORDER_PRCSS, exactly 256 ASCII characters pass both checks, while 257
   * fail the first check whatever the switch says.
   */
  public void setM_Close_Customer_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Close_Customer_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CLOSE_CUSTOMER_ORDER_PRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Close Customer Order Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Close Customer Order Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Leaves the field alone on null and otherwise defers entirely to
   * setM_Close_Customer_Order_Process.
   */
  public void createM_Close_Customer_Order_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Close_Customer_Order_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Close_Customer_Order_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads the close-customer-order metric. The result is null whenever nothing but SQLNull or no
   * value is cached.
   */
  public XsString getM_Close_Customer_Order_Process() throws OMRuntimeException {
    final String METHOD = "getM_Close_Customer_Order_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CLOSE_CUSTOMER_ORDER_PRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Stores the billing process metric at M_UPDATE_CUSTOMER_BLLNGPRCSS. An over-long value throws,
   * and the cache keeps whatever it held before.
   */
  public void setM_Update_Customer_Billing_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Update_Customer_Billing_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_UPDATE_CUSTOMER_BLLNGPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Update Customer Billing Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Update Customer Billing Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * A null value gives an early return with a trace line; any other value is validated and written
   * by the setter.
   */
  public void createM_Update_Customer_Billing_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Update_Customer_Billing_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Update_Customer_Billing_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Getter for M_UPDATE_CUSTOMER_BLLNGPRCSS. It returns a new wrapper each time, never the cached
   * object.
   */
  public XsString getM_Update_Customer_Billing_Process() throws OMRuntimeException {
    final String METHOD = "getM_Update_Customer_Billing_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_UPDATE_CUSTOMER_BLLNGPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Writes M_CUSTOMER_PRDCTRDRRQSTPRCSS with the same character limit, byte limit and null marker
   * as the other optional string metrics.
   */
  public void setM_Customer_Product_Order_Request_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Customer_Product_Order_Request_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CUSTOMER_PRDCTRDRRQSTPRCSS;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Customer Product Order Request Process", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Customer Product Order Request Process", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null is skipped, so this metric is only ever set here from a real value.
   */
  public void createM_Customer_Product_Order_Request_Process( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Customer_Product_Order_Request_Process()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Customer_Product_Order_Request_Process(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Returns the product order request metric as XsString, or null when it is cleared or unset.
   */
  public XsString getM_Customer_Product_Order_Request_Process() throws OMRuntimeException {
    final String METHOD = "getM_Customer_Product_Order_Request_Process";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CUSTOMER_PRDCTRDRRQSTPRCSS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Required metric: null throws NullInNonNullableFieldException before anything is written. A
   * value updates three columns together: the TimestampZoned at M_ORDER_REQUESTED_DATE, its offset
   * in TZ_ORDER_REQUESTED_DATE, and the server-local day in AB_ORDER_REQUESTED_DATE.
   */
  public void setM_Order_Requested_Date( XsDateTime value ) throws OMRuntimeException {
    final String METHOD = "setM_Order_Requested_Date";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value );
    }
    int index = M_ORDER_REQUESTED_DATE;
    
        if( value == null ) {
            throw new  NullInNonNullableFieldException() ;
        }
        
        if( value != null ) {
          Timestamp timeStamp = value.getTimestamp();

          // A timezoned input keeps its offset. For +05:30 the duration is 19,800,000 ms, which
          // divides to 330 minutes; integer division drops any leftover seconds, so an offset of
          // 90 seconds would be kept as 1 minute.
          if( value.isTimezoned().toBoolean() == true ) {
            // the tz column holds the timezone offset in minutes
            long tzOffsetInMinutes = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000L;
            // The same minute count goes on the TimestampZoned and into the separate TZ column, so
            // both are written in this branch.
            TimestampZoned theDate = new TimestampZoned(timeStamp, tzOffsetInMinutes);
            mc.setFieldValue(index, theDate);
            mc.setFieldValue(TZ_ORDER_REQUESTED_DATE, new Long(tzOffsetInMinutes));
          } else {
            // Without a timezone, the TimestampZoned gets a null offset and the TZ column gets a
            // BIGINT-typed SQLNull.
            TimestampZoned theDate = new TimestampZoned(timeStamp, null);
            mc.setFieldValue(index, theDate);
            mc.setFieldValue(TZ_ORDER_REQUESTED_DATE, new SQLNull(Types.BIGINT));
          }
          // Whichever branch ran, the day column is derived from the instant itself by
          // getAlphaBloxDateValue, which applies the server's offset rather than the value's own.
          mc.setFieldValue(AB_ORDER_REQUESTED_DATE, getAlphaBloxDateValue(timeStamp.getTime())); 
        }
        else {
           mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
           mc.setFieldValue(TZ_ORDER_REQUESTED_DATE, new SQLNull(Types.BIGINT));
           mc.setFieldValue(AB_ORDER_REQUESTED_DATE, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * On null this does not call the setter, which would throw. It only sets the day column to a
   * copy of AB_NULL_DATE and leaves the main and TZ columns as they were.
   */
  public void createM_Order_Requested_Date( XsDateTime value ) throws OMRuntimeException {
    final String METHOD = "createM_Order_Requested_Date()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_ORDER_REQUESTED_DATE, AB_NULL_DATE.clone());
            
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Order_Requested_Date(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Rebuilds an XsDateTime from the cached TimestampZoned and reattaches the offset when one was
   * stored. The day column is not read.
   */
  public XsDateTime getM_Order_Requested_Date() throws OMRuntimeException {
    final String METHOD = "getM_Order_Requested_Date";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_ORDER_REQUESTED_DATE;
    XsDateTime valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        if (value != null){
          // The cast expects the setter's TimestampZoned. If that object's timestamp is null, the
          // method returns null.
          Timestamp timestamp = ((TimestampZoned) value).timestamp;
                        
          if( timestamp != null){        
	          // An offset of 330 minutes comes back as a 19,800,000 ms duration, reversing the
	          // setter's division.
	          Long tzOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
	          if (tzOffsetInMinutes != null) {
	            // XsDuration is in milliseconds and tzOffsetInMinutes is in minutes.
	            valueToReturn =  new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), new XsDuration(tzOffsetInMinutes.longValue()*60000L)); 
	          } else {
              // When no offset is stored, the XsDateTime gets a null timezone, matching a
              // non-timezoned input to the setter.
              valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
	          }
          }
        }

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Product Type is required: a null argument throws NullInNonNullableFieldException, so this
   * setter cannot clear the field. Non-null values get the same 256-character check and optional
   * 256-byte check as the other string metrics.
   */
  public void setM_Product_Type( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Product_Type";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_PRODUCT_TYPE;
    
        if( value == null ) {
            // Thrown before any length check or write, so the cache keeps its previous value.
            throw new  NullInNonNullableFieldException() ;
        }
        
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Product Type", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Product Type", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * This create path is how a null reaches this field without an exception: it just returns and
   * leaves M_PRODUCT_TYPE as it was.
   */
  public void createM_Product_Type( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Product_Type()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Product_Type(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Since the setter refuses null, a null result here means the cache held no value, or held an
   * SQLNull marker that this setter did not write.
   */
  public XsString getM_Product_Type() throws OMRuntimeException {
    final String METHOD = "getM_Product_Type";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_PRODUCT_TYPE;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * State is also required: null throws. Other values must fit in 256 characters and, with the
   * switch on, in 256 UTF-8 bytes.
   */
  public void setM_State( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_State";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_STATE;
    
        if( value == null ) {
            // The exception leaves M_STATE untouched; callers that may have no value should use
            // createM_State instead.
            throw new  NullInNonNullableFieldException() ;
        }
        
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("State", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("State", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Unlike setM_State, this returns without error on null, so an absent State is simply not
   * written.
   */
  public void createM_State( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_State()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_State(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Wraps the cached State string. Null comes back only if the cache holds no value or an SQLNull
   * marker.
   */
  public XsString getM_State() throws OMRuntimeException {
    final String METHOD = "getM_State";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_STATE;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Third required string metric, at M_PRODUCT_ORDER_STATUS: null throws
   * NullInNonNullableFieldException, and over-long values throw StringTooLongException labelled
   * Product Order Status.
   */
  public void setM_Product_Order_Status( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Product_Order_Status";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_PRODUCT_ORDER_STATUS;
    
        if( value == null ) {
            // Raised before the length checks, so a null never gets as far as setFieldValue.
            throw new  NullInNonNullableFieldException() ;
        }
        
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Product Order Status", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Product Order Status", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Silently skips null, the only way to avoid the setter's null exception for this required
   * field.
   */
  public void createM_Product_Order_Status( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Product_Order_Status()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Product_Order_Status(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Reads M_PRODUCT_ORDER_STATUS back as XsString, or null when nothing usable is cached.
   */
  public XsString getM_Product_Order_Status() throws OMRuntimeException {
    final String METHOD = "getM_Product_Order_Status";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_PRODUCT_ORDER_STATUS;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Customer Name is optional, unlike Product Type, State and Product Order Status: null is stored
   * as SQLNull instead of throwing. Length rules are unchanged.
   */
  public void setM_Customer_Name( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Customer_Name";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CUSTOMER_NAME;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Customer Name", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Customer Name", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Returns without writing on null; the setter handles everything else.
   */
  public void createM_Customer_Name( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Customer_Name()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Customer_Name(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Getter for M_CUSTOMER_NAME with the usual two null cases: an SQLNull marker or no cached
   * value.
   */
  public XsString getM_Customer_Name() throws OMRuntimeException {
    final String METHOD = "getM_Customer_Name";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CUSTOMER_NAME;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Optional string at M_CUSTOMER_ID. For example, 256 characters pass even when every one is
   * multi-byte, unless the byte switch is on.
   */
  public void setM_Customer_Id( XsString value ) throws OMRuntimeException {
    final String METHOD = "setM_Customer_Id";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    int index = M_CUSTOMER_ID;
    
        if( value != null ) {
            if( value.toString().length() > 256 ) {
              throw new StringTooLongException("Customer Id", value.toString());
            }

            if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() ) {
              try {
                int byteLen = value.toString().getBytes("UTF-8").length ;
                if( byteLen > 256 ) {
                  throw new StringTooLongException("Customer Id", value.toString());
                }}
              catch( java.io.UnsupportedEncodingException usEnc) {
                throw new OMRuntimeException( usEnc );
              }
            }
            mc.setFieldValue(index, value.toString());
        }
        else {
             mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        }

    return;
  }
  
  /**
   * Null skips the write. Other values are checked and stored by setM_Customer_Id.
   */
  public void createM_Customer_Id( XsString value ) throws OMRuntimeException {
    final String METHOD = "createM_Customer_Id()";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value );
    }
    
        if( value == null ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        
        setM_Customer_Id(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
  
    return;
  }

  /**
   * Converts M_CUSTOMER_ID back to XsString; each call builds a new wrapper.
   */
  public XsString getM_Customer_Id() throws OMRuntimeException {
    final String METHOD = "getM_Customer_Id";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    
    int index = M_CUSTOMER_ID;
    XsString valueToReturn = null;
    Object value = mc.getFieldValue(index);
    
        if( value != null && value instanceof SQLNull ) {
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
             }
            return null;
        }
    
        valueToReturn = (value == null) ? null : new XsString((String) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn );
    }
  
    return valueToReturn;
  }
  
  
  /**
   * Accumulated total of the Order Handling Completion Duration, kept as a Long count of
   * milliseconds at T2_ORDER_HANDLING_COMPLTNDRTN. A field never written reads as a zero duration,
   * while an SQLNull marker reads as null.
   */
  public XsDuration getAccumulatedSW_Order_Handling_Completion_Duration(  ) throws OMRuntimeException {
    final String METHOD = "getAccumulatedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    int index = T2_ORDER_HANDLING_COMPLTNDRTN;
    Object value = mc.getFieldValue(index);
    // This early return skips the exit trace.
    if (value != null && value instanceof SQLNull) return null;

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
    // A stored 5,400,000 comes back as a duration of 90 minutes.
    return (value == null) ? new XsDuration(0L) : new XsDuration(((Long) value).longValue());
  }
  
  /**
   * Stores the duration's millisecond count as a Long; for example, 1 hour 30 minutes is written
   * as 5,400,000. Null writes a BIGINT-typed SQLNull, which the getter then reports as null, not
   * zero.
   */
  public void setAccumulatedSW_Order_Handling_Completion_Duration( XsDuration value ) throws OMRuntimeException {
    final String METHOD = "setAccumulatedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    int index = T2_ORDER_HANDLING_COMPLTNDRTN;
    if (value != null) {
      mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
    }
    else {
      mc.setFieldValue(index, new SQLNull(Types.BIGINT));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }

    return;
  }
  
  /**
   * Unlike the metric create methods, this one does not skip null: it always calls the setter, so
   * a null argument stores SQLNull.
   */
  public void createAccumulatedSW_Order_Handling_Completion_Duration( XsDuration value ) throws OMRuntimeException {
    final String METHOD = "createAccumulatedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    setAccumulatedSW_Order_Handling_Completion_Duration(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
    return;
  }
  /**
   * Start timestamp kept at T1_ORDER_HANDLING_COMPLTNDRTN. The result is null when the field was
   * never written or holds SQLNull.
   */
  public XsDateTime getLastStartedSW_Order_Handling_Completion_Duration(  ) throws OMRuntimeException {
    final String METHOD = "getLastStartedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    int index = T1_ORDER_HANDLING_COMPLTNDRTN;
    Object value = mc.getFieldValue(index);
    if (value != null && value instanceof SQLNull) return null;

    // The cast expects the java.sql.Timestamp that the setter stores; unlike the order date, no
    // offset travels with it.
    XsDateTime ret = (value == null) ? null : new XsDateTime((Timestamp) value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
    return ret;
  }
  
  /**
   * Keeps only the value's Timestamp. Any timezone on the XsDateTime is not stored, so the getter
   * returns an XsDateTime built from the bare Timestamp.
   */
  public void setLastStartedSW_Order_Handling_Completion_Duration( XsDateTime value ) throws OMRuntimeException {
    final String METHOD = "setLastStartedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    int index = T1_ORDER_HANDLING_COMPLTNDRTN;
    if (value != null) {
      mc.setFieldValue(index, value.getTimestamp());
    }
    else {
      mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }

    return;
  }
  
  /**
   * Also passes null through, which clears the field to a TIMESTAMP-typed SQLNull.
   */
  public void createLastStartedSW_Order_Handling_Completion_Duration( XsDateTime value ) throws OMRuntimeException {
    final String METHOD = "createLastStartedSW_Order_Handling_Completion_Duration";

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
    }
    setLastStartedSW_Order_Handling_Completion_Duration(value);

    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
    }
    return;
  }
  /** Update the monitoring context, inserting it first if the insert was delayed.
   *  @return - result of the update
   *  throws OMRuntimeException */
  public int updateMonitoringContext(  EventWrapper event ) throws OMRuntimeException {
    // Writes the cached row. When mc carries the delayed-insert flag set by addMonitoringContext,
    // it inserts instead and returns insertMonitoringContext's 1. Otherwise it returns what
    // mpm.updateMonitorContext reports, where -2 is traced as nothing to update. SQL errors come
    // back wrapped in OMRuntimeException, and mpm must already have been set through
    // setMonitorPersistentMgr.
    final String METHOD = "updateMonitoringContext()";
    
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
    }
    
    int result = -1;

    if (logger.isLoggable(WsLevel.FINEST)) {  // Arrange for dumping of the cache at the FINEST level
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
    }
    // check for insert
    if (mc.isInsert()) {
      // Returning here means no update follows the insert within this call.
      return insertMonitoringContext();
    }
    try {
    	// update the values of the monitoring context
        result = mpm.updateMonitorContext(mc);
    } catch (SQLException sql) {
      // The SQLException becomes the cause of the runtime exception, so the caller has no checked
      // exception to handle.
      throw new OMRuntimeException(sql);
    }
    // Only -2 gets its own trace line; any other result is returned as it is.
    if( result == -2 && logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Nothing to update" );
    }
    
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit result:" + result );
    }
    return result;
  }


  /**
   * Collections.emptyList() is immutable, so callers cannot add to the returned collection.
   */
  @Override
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
    	// This monitoring context has no children.
    	return Collections.emptyList();
    }

  /**
   * persist current monitoring context
   * @param creationTime 
   * @param parentQuery - SQL query to grab the parent id 
   * @param parentQueryParameters - parameters for the parent query
   * @param upfrontAdd - if true instance will be added and then update,
   * 						else the insert will be delayed to the first update
   * @throws OMRuntimeException
   */
  public void addMonitoringContext(Timestamp creationTime, 
		  							String parentQuery,
		  							List<Object> parentQueryParameters,
		  							boolean upfrontAdd) throws OMRuntimeException {
    // Seeds a new instance: the creation time and its day column through setFieldValueInit, the
    // termination placeholder pair through setTerminationTime(null), and ready-for-delete set to
    // false. creationTime must be non-null because its getTime() is called.
    final String METHOD = "addMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    mc.setFieldValueInit(CREATION_TIME, creationTime);
    // The day column holds the server-local calendar day of creationTime, as computed by
    // getAlphaBloxDateValue.
    mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
    // only 2 time stamps will be set - creation and termination time
    // default termination time is 9999/1/1 0:00:00 GMT
    setTerminationTime(null);
    // The ready-for-delete flag starts false for every new instance.
    mc.setReadyForDelete(false);


    // Otherwise the insert is delayed until the next update
    if (upfrontAdd) {
      // Inserting immediately requires mpm to be set already, and it assigns instanceID before
      // this method returns.
      insertMonitoringContext();
    } else {
      // No database call is made on this path, so instanceID stays -1 until the delayed insert
      // runs inside updateMonitoringContext.
      mc.setInsert(true);
      if (logger.isLoggable(WsLevel.FINEST)) {
      	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
      }
    }


    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  /**
   * Persists the new instance of the monitoring context to the persitence store
   * @throws OMRuntimeException
   */
  private int insertMonitoringContext() throws OMRuntimeException {
	  // Inserts mc through mpm, adopts the context object mpm returns, and takes its id as
	  // instanceID; it returns 1 when it completes. If checkRequired names a missing required
	  // metric, that is logged at SEVERE, but the insert still goes ahead.
	  final String METHOD = "insertMonitoringContext";
      
      // There is no instance in the database, create new one
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
      }
      
      // Check for owned "NOT NULL" fields
      String metricName = mc.checkRequired();
      // The five message parameters are the model id, the context display name, the model version,
      // the literal new and the metric name.
      if (metricName != null) {
          // variables needed for messages
          Object msgParms[] = new Object[5];
          msgParms[0] = getConfig().getModelID();
          msgParms[1] = "Dynamic Order Fulfillment";
          msgParms[2] = getConfig().getModelVersion();
          msgParms[3] = "new";
          msgParms[4] = metricName;
          if (logger.isLoggable(WsLevel.SEVERE)) {
            LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", msgParms);
          }
      }
      // insert record
      try {
    	  // mc is replaced by the returned object, so every later read and update in this bean
    	  // uses whatever mpm hands back.
    	  mc = mpm.insertMonitoringContext( mc );
      } catch (SQLException e) {
          throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
      }

      // Set the instance id
      instanceID = mc.getMciId();
      
      if (logger.isLoggable(WsLevel.FINEST)) {
      	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
      }

      return 1;
  }
  
  /**
   * Installs a context obtained elsewhere and takes its id, so this bean then reads and writes
   * that row. mc must be non-null, because getMciId is called on it.
   */
  public void setMonitoringContext(MonitorContext mc) { 
	  
	if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + mc.getMciId());
	    }
  	instanceID=mc.getMciId();
  	this.mc = mc;
  }
  
  /**
   * Returns the live cache rather than a copy, so changes made through it are seen by this bean.
   */
  public  MonitorContext getMonitoringContext(){
	  return mc;
  }
  
  /**
   * Static factory for an empty context with this class's table name and column layout, usable
   * without creating a bean.
   */
  public static MonitorContext getMonitorContextTemplate(){
	  return new MonitorContext("DYNAMICORDERFULFILLMENTMM", "MCT_DYNMCRDRFLF_20100324113935", fieldNames, metricUsage, metricTypes);
  }

  /**
   * Returns null while instanceID is -1 or 0, that is, before any insert or installed context.
   * After that it returns the same XsInteger each time.
   */
  public XsInteger getContextInstanceID() {
      if (contextInstanceID == null && instanceID > 0) {
          contextInstanceID = new XsInteger(instanceID);
      }
      return contextInstanceID;
  }
  
  /**
   * Raw database id; -1 until the instance has one.
   */
  public long getPersistentInstanceID(){
      return instanceID;
    }


  /**
   * Shortcut that marks the instance ready for deletion through setIsReadyForDeletion.
   */
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
	   setIsReadyForDeletion(new XsBoolean(true));
	  }

  /**
   * Reads READY_FOR_DELETE as a Long: 1 means true, while any other number or a missing value
   * means false, so 0 and 2 both give false.
   */
  public XsBoolean getIsReadyForDeletion( ) throws OMRuntimeException {
    final String METHOD = "getIsReadyForDeletion()";
    
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
        
    // Get the value that decides if the instance is terminated
    Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);

    XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) :  new XsBoolean(value.intValue() == 1);
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
    }
    return isReadyForDeletion;
  }
  
  /**
   * Passes the flag to mc. A null argument fails on toBoolean() before anything is set.
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
    final String METHOD = "setIsReadyForDeletion()";
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    //Set field
    mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }


	/**
	 * Method getTerminationTime.
	 * @throws OMRuntimeException 
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		// Converts TERMINATION_TIME to XsDateTime and reports the placeholder stored by
		// setTerminationTime(null) as null, the same as a missing value.
		final String METHOD = "getTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The cast expects the Timestamp that setTerminationTime writes.
		Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

		// the 9999-01-01 placeholder means the instance is not terminated
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}


	/**
	 * Writes TERMINATION_TIME and AB_TERMINATION_TIME as a pair. Null means not terminated and
	 * stores clones of the two placeholders.
	 */
	public void setTerminationTime(XsDateTime value ) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		Timestamp valueToSet;
		
        if (value != null) {
          valueToSet = value.getTimestamp();
          // The day column is derived from the termination instant using the server offset.
          mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
  		} 
        else {
      	  // Timestamp is mutable, so a clone keeps the cached value a separate object from the
      	  // final field.
      	  valueToSet = (Timestamp) TERMINATION_NULL.clone();
  		  mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
    	}
                  
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
		

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return;
	}


	/**
	 * Method getCreationTime.
	 * @throws OMRuntimeException 
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		// Reads CREATION_TIME as set by addMonitoringContext; the result is null when it was never
		// set. The cast expects a Timestamp.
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
	 * Returns the raw Long at PARENT_MCIID, or null when absent; no conversion to an Xs type is
	 * applied.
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
	
	/*
	 * External call to set instance of MonitorPersistentManager
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// Must be called before addMonitoringContext with upfrontAdd true and before
		// updateMonitoringContext, because both reach mpm.
		this.mpm = mpm;
	}
	
	/** Get the server time zone offset for a given date
    *  @param date as long
    *  @return server time zone offset
    */
   protected long getServerTimeZoneOffset(long date) {
            // TimeZone.getOffset(date) gives the default zone's offset in milliseconds at that
            // instant, daylight saving included, so one server can yield 3,600,000 in winter and
            // 7,200,000 in summer.
            return  TimeZone.getDefault().getOffset(date);
   }
   // get the AlphaBlox date value for a given date
   protected java.util.Date getAlphaBloxDateValue(long date) {
           // set current calendar value to UTC
           Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")); // get defaults for UTC
           // adjust time for server time-zone
           alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
           // reset all calendar fields
           alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
           // After the shift by the server offset the calendar reads in UTC, so zeroing hour
           // through millisecond gives midnight UTC of the server's local day. For example, 23:30
           // UTC with a +2 h offset shifts to 01:30 on the next day, which truncates to 00:00 of
           // that next day.
           alphaBloxCalendar.set(Calendar.MINUTE,0);
           alphaBloxCalendar.set(Calendar.SECOND,0);
           alphaBloxCalendar.set(Calendar.MILLISECOND,0);
           // create date from time
           return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
   }

    // get the AlphaBlox time value for a given date
   protected java.sql.Time getAlphaBloxTimeValue(long date) {
           // set current calendar value to UTC
           Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC")); // get defaults for UTC
           // adjust time for server time-zone
           alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
           // reset all calendar fields
           alphaBloxCalendar.set(Calendar.YEAR, 1);
           // Keeps only the time of day. The shifted instant's year, month and day are forced to
           // January 1 of year 1 and its milliseconds to zero, so 14:35:20.750 local becomes
           // 14:35:20 on that fixed day in UTC. The offset added above is the one at date.
           alphaBloxCalendar.set(Calendar.MONTH, 0);
           alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
           alphaBloxCalendar.set(Calendar.MILLISECOND,0);
           // With YEAR set to 1, fixing ERA to AD makes the result 1 AD, whatever era the shifted
           // instant carried.
           alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
           
           // create date from time
           return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
   }

   // get the AlphaBlox timestamp value for a given date
   protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
           // adjust time for server time-zone
           long newDate = date + getServerTimeZoneOffset(date);
           // Unlike the date and time helpers, nothing is truncated here: 10:00 UTC with a -5 h
           // offset becomes an instant that reads 05:00 in UTC.
           return new java.sql.Timestamp(newDate);
   }
}
