/*
 * Holds the metric values of one monitoring context instance in a MonitorContext row buffer and
 * moves that buffer to and from persistence through a MonitorPersistentManager. Each metric has a
 * fixed slot index shared by fieldNames, metricUsage and metricTypes. Typed set, create and get
 * methods convert Xs values to stored Java forms (String, Double, TimestampZoned, Long, Timestamp)
 * and back, writing SQLNull markers for explicit nulls. addMonitoringContext seeds the creation
 * and termination fields, then either inserts at once or flags the buffer for a deferred insert;
 * updateMonitoringContext performs that insert or otherwise issues an update.
 * setMonitorPersistentMgr has to run before any insert or update, and date-valued fields also keep
 * a server-local day value from getAlphaBloxDateValue.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanVariable_Annuity_New_Business;
import com.ibm.wbimonitor.persistence.MonitorContext;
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
import java.sql.Timestamp;
import java.util.Collections;
import java.util.logging.Logger;

/**
 * Implements the generated interface on top of the base bean, whose getConfig() supplies the
 * error-handling switch and the model ID and version used below.
 */
public class BeanVariable_Annuity_New_Business 
     extends BaseBeanVariable_Annuity_New_Business 
     implements Variable_Annuity_New_Business
     {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
  public static final long serialVersionUID = 610;


  /**
   * Class-wide sequence read and advanced once per construction, so the first bean gets 1, the
   * second 2 and so on.
   */
  public static int counter = 1; 
    private int beanCount = counter++;
    /**
     * Per-instance source name passed to the logp calls in this class, so trace lines from
     * different beans can be told apart; the third bean logs under a name ending in ":3".
     */
    private String LOGGER_NAME =
             "com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021"+".mc.persistence."+
             "BeanVariable_Annuity_New_Business"+":" + beanCount;
    /**
     * One logger shared by all instances, named without the bean suffix and bound to a resource
     * bundle, so LoggingUtil can log message keys such as CWMRT0073E.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.VariableAnnuityNewBusinessMM.20100319231021"+".mc.persistence."+
             "BeanVariable_Annuity_New_Business", "com.ibm.wbimonitor.server.common.runtimeMessages");
  public static final String MC_DEF_ID = "VRBLNNTYNWB"  ;
  /**
   * Persistent MCIID of this instance; -1 until insertMonitoringContext or setMonitoringContext
   * copies it from the context, and getContextInstanceID treats any value of 0 or less as not
   * assigned.
   */
  private long instanceID = -1;
  /**
   * Lazily built XsInteger wrapper of instanceID, filled by getContextInstanceID and returned from
   * then on.
   */
  private XsInteger contextInstanceID = null;
  /**
   * Injected by setMonitorPersistentMgr; it is null until then, so the insert and update paths
   * depend on that call coming first.
   */
  private com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm = null;

  /**
   * Sentinel termination timestamp written by setTerminationTime(null); a clone is stored each
   * time so this mutable final Timestamp is never shared with the buffer.
   */
  private final java.sql.Timestamp TERMINATION_NULL = 
     new java.sql.Timestamp(253370764800000L);

  /**
   * Day-value counterpart of the sentinel, built from the same milliseconds and cloned whenever an
   * AB_ slot must hold the not-set value.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
    
   
  /**
   * Column names of the context row in slot order; the int constants below index into this array,
   * and metricUsage and metricTypes must keep the same length of 30 and the same order.
   */
  private static final String[] fieldNames =
   {
       "MCIID"
      ,"PARENT_MCIID"
      ,"CREATION_TIME"
      ,"AB_CREATION_TIME"
      ,"TERMINATION_TIME"
      ,"AB_TERMINATION_TIME"
      ,"READY_FOR_DELETE"
      ,"M_VARIABLE_NNTYNWBSNSSNSTNCD"
      ,"M_ACCOUNT_TYPE"
      ,"M_CUSTOMER_FIRST_NAME"
      ,"M_CUSTOMER_LAST_NAME"
      ,"M_INSURED_AMOUNT"
      ,"M_PREMIUM_AMOUNT"
      ,"M_STATE"
      ,"M_STATUS"
      ,"M_LOB"
      ,"M_TIME_FILTER"
      ,"TZ_TIME_FILTER"
      ,"AB_TIME_FILTER"
      ,"M_VANB_EXIT"
      ,"M_CONDUCT_SIGNING_CRMNYPRCSS"
      ,"M_PERFORM_FINANCLPLNNNGPRCSS"
      ,"M_PRESENT_PRODUCTS_PROCESS"
      ,"M_PRODUCTSLCTNNDRDRNTRYPRCSS"
      ,"M_SUITABILITYRVWNDPPRVLPRCSS"
      ,"M_PROCESS_APPLICATION_PROCSS"
      ,"M_CUSTOMER_SEARCH_HT"
      ,"M_POLICY_SOLD_LOCATION_STATE"
      ,"T2_TIME_TAKEN_TO_ISSUE_POLICY"
      ,"T1_TIME_TAKEN_TO_ISSUE_POLICY"
      
   };
   /**
    * Per-slot usage codes handed to MonitorContext, one per fieldNames entry; an entry can only be
    * added, removed or moved together with its fieldNames entry and slot constant.
    */
   private static final int[] metricUsage = new int[]{
      0
     ,2
     ,1
     ,3
     ,2
     ,3
     ,2
     ,2
     ,2
     ,2
     ,2
     ,2
     ,2
     ,4
     ,2
     ,4
     ,4
     ,2
     ,3
     ,2
     ,2
     ,2
     ,2
     ,2
     ,2
     ,2
     ,2
     ,4
     ,2
     ,2
     
  };
  /**
   * Per-slot type codes, parallel to fieldNames; slots whose setters store the same kind of value
   * carry the same code, such as the string slots written by the XsString setters.
   */
  private static final int[] metricTypes = new int[]{
      2
     ,2
     ,3
     ,7
     ,3
     ,7
     ,2
     ,1
     ,1
     ,1
     ,1
     ,4
     ,4
     ,1
     ,1
     ,1
     ,6
     ,2
     ,7
     ,1
     ,1
     ,1
     ,1
     ,1
     ,1
     ,1
     ,1
     ,1
     ,2
     ,3
  };
  /**
   * Row buffer for this instance, built from the model's schema and table identifiers and the
   * three slot arrays; insertMonitoringContext and setMonitoringContext replace it, so a reference
   * taken from getMonitoringContext can go stale after either call.
   */
  private MonitorContext mc = new MonitorContext(
      "VARIABLEANNUITYNEWBUSNSSMM"
     ,"MCT_VRBLNNTYNWB_20100319231021"
     ,fieldNames
     ,metricUsage
     ,metricTypes 
         
  );

   /**
    * Slot indices; each value equals the position of the same name in fieldNames, running 0 to 29
    * without gaps.
    */
   private static final int MCIID = 0;
   private static final int PARENT_MCIID = 1;
   private static final int CREATION_TIME = 2;
   private static final int AB_CREATION_TIME = 3;
   private static final int TERMINATION_TIME = 4;
   private static final int AB_TERMINATION_TIME = 5;
   private static final int READY_FOR_DELETE = 6;
   private static final int M_VARIABLE_NNTYNWBSNSSNSTNCD = 7;
   private static final int M_ACCOUNT_TYPE = 8;
   private static final int M_CUSTOMER_FIRST_NAME = 9;
   private static final int M_CUSTOMER_LAST_NAME = 10;
   private static final int M_INSURED_AMOUNT = 11;
   private static final int M_PREMIUM_AMOUNT = 12;
   private static final int M_STATE = 13;
   private static final int M_STATUS = 14;
   private static final int M_LOB = 15;
   private static final int M_TIME_FILTER = 16;
   private static final int TZ_TIME_FILTER = 17;
   private static final int AB_TIME_FILTER = 18;
   private static final int M_VANB_EXIT = 19;
   private static final int M_CONDUCT_SIGNING_CRMNYPRCSS = 20;
   private static final int M_PERFORM_FINANCLPLNNNGPRCSS = 21;
   private static final int M_PRESENT_PRODUCTS_PROCESS = 22;
   private static final int M_PRODUCTSLCTNNDRDRNTRYPRCSS = 23;
   private static final int M_SUITABILITYRVWNDPPRVLPRCSS = 24;
   private static final int M_PROCESS_APPLICATION_PROCSS = 25;
   private static final int M_CUSTOMER_SEARCH_HT = 26;
   private static final int M_POLICY_SOLD_LOCATION_STATE = 27;
   private static final int T2_TIME_TAKEN_TO_ISSUE_POLICY = 28;
   private static final int T1_TIME_TAKEN_TO_ISSUE_POLICY = 29;
   /**
    * Passes config up to the base class; getConfig() later decides whether serialized UTF-8 length
    * is checked and supplies model data for insert messages.
    */
   public BeanVariable_Annuity_New_Business(Config config)
	{
		super(config);
	}
   /**
    * Validates the instance ID text and stores it as a String in slot 7; null stores a VARCHAR
    * SQLNull marker, which the getter reads back as null.
    */
   public void setM_Variable_Annuity_New_Business_Instance_ID( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Variable_Annuity_New_Business_Instance_ID";  
     // Guarded so the entry message, which concatenates value, is only built when FINER tracing is
     // enabled.
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Variable_Annuity_New_Business_Instance_ID", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_VARIABLE_NNTYNWBSNSSNSTNCD;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // First limit counts UTF-16 chars: a 257-char string throws StringTooLongException here
       // whatever the configuration says.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Variable Annuity New Business Instance ID",value.toString());
       }
       // Optional second limit counts UTF-8 bytes, since non-ASCII text can fit 256 chars yet
       // exceed 256 bytes; 200 copies of 'é' are 200 chars but 400 bytes and throw.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Variable Annuity New Business Instance ID", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           // Turns the checked encoding exception into OMRuntimeException, the only exception type
           // the method declares.
           throw new OMRuntimeException(e);
         }
       }

       // The plain String is stored, not the XsString, because the getter casts this slot to
       // String.
       mc.setFieldValue(M_VARIABLE_NNTYNWBSNSSNSTNCD, value.toString());
     } 
     else
     {
       mc.setFieldValue(M_VARIABLE_NNTYNWBSNSSNSTNCD, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Variable_Annuity_New_Business_Instance_ID", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Unlike the setter, a null argument returns early and leaves the slot as it was, so create
    * never writes an SQLNull marker.
    */
   public void createM_Variable_Annuity_New_Business_Instance_ID( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Variable_Annuity_New_Business_Instance_ID()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Non-null values go through the setter so the length checks apply to create as well.
     setM_Variable_Annuity_New_Business_Instance_ID(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Reads slot 7 and wraps the stored String in a new XsString; null comes back for an SQLNull
    * marker and also for a slot never written.
    */
   public XsString getM_Variable_Annuity_New_Business_Instance_ID() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Variable_Annuity_New_Business_Instance_ID";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry"
         );
     }   
     int index = M_VARIABLE_NNTYNWBSNSSNSTNCD;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // The SQLNull test must precede the String cast below, which would otherwise fail on the
     // marker object.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           METHOD, 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // A Java null here means the slot was never set in this buffer, as opposed to an explicit
     // SQLNull.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Stores the account type text in slot 8 under the same 256-char and optional 256-byte limits;
    * null becomes a VARCHAR SQLNull marker.
    */
   public void setM_Account_Type( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Account_Type";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Account_Type", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_ACCOUNT_TYPE;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Character-count check; "Account Type" is the label carried by the exception.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Account Type",value.toString());
       }
       // Byte-count check only when the error-handling config asks for it, so multibyte text may
       // pass the first check and still fail here.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Account Type", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stored as String so getM_Account_Type can cast it back.
       mc.setFieldValue(M_ACCOUNT_TYPE, value.toString());
     } 
     else
     {
       // Explicit null is kept as a typed marker rather than removing the value, letting getters
       // tell it from an unset slot internally while both still return null.
       mc.setFieldValue(M_ACCOUNT_TYPE, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Account_Type", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null is ignored here instead of clearing the slot, unlike setM_Account_Type.
    */
   public void createM_Account_Type( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Account_Type()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Delegates to the setter so validation happens in one place.
     setM_Account_Type(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns the stored account type as a new XsString, or null when the slot holds SQLNull or
    * nothing.
    */
   public XsString getM_Account_Type() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Account_Type";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Account_Type", 
             "Entry"
         );
     }   
     int index = M_ACCOUNT_TYPE;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker check first; the cast below assumes a String.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Account_Type", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Each call builds a fresh XsString from the cached String.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Account_Type", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Stores the customer first name in slot 9; over 256 chars, or over 256 UTF-8 bytes when
    * configured, throws StringTooLongException and leaves the slot unchanged.
    */
   public void setM_Customer_First_Name( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Customer_First_Name";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_First_Name", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_CUSTOMER_FIRST_NAME;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Exceeding the limit throws before any write, so a failed call keeps the previous first
       // name.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Customer First Name",value.toString());
       }
       // Config switch read on every call, so changing it takes effect without rebuilding the
       // bean.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Customer First Name", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Only a value that passed both checks reaches the buffer.
       mc.setFieldValue(M_CUSTOMER_FIRST_NAME, value.toString());
     } 
     else
     {
       // Null clears the first name with a VARCHAR SQLNull marker.
       mc.setFieldValue(M_CUSTOMER_FIRST_NAME, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_First_Name", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * A null first name is skipped; a non-null one is validated and stored by
    * setM_Customer_First_Name.
    */
   public void createM_Customer_First_Name( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Customer_First_Name()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Early return leaves any earlier first name in place.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Customer_First_Name(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns the first name from slot 9, null for a marker or an unset slot.
    */
   public XsString getM_Customer_First_Name() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Customer_First_Name";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_First_Name", 
             "Entry"
         );
     }   
     int index = M_CUSTOMER_FIRST_NAME;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Checked before the cast to String below.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Customer_First_Name", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Wraps the raw String; no trimming or other conversion happens on the way back.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_First_Name", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Stores the customer last name in slot 10 with the same char and byte limits; null writes a
    * VARCHAR SQLNull marker.
    */
   public void setM_Customer_Last_Name( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Customer_Last_Name";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_Last_Name", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_CUSTOMER_LAST_NAME;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // A 300-char name fails here; a 150-char name of 2-byte characters passes here but is 300
       // bytes and fails the next check when it is enabled.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Customer Last Name",value.toString());
       }
       // The UTF-8 byte check runs only when the configuration enables it.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Customer Last Name", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Slot 10 receives the validated String.
       mc.setFieldValue(M_CUSTOMER_LAST_NAME, value.toString());
     } 
     else
     {
       // Explicit null becomes a typed VARCHAR marker.
       mc.setFieldValue(M_CUSTOMER_LAST_NAME, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_Last_Name", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null is a no-op; the slot keeps its previous content.
    */
   public void createM_Customer_Last_Name( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Customer_Last_Name()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Returning here is what separates create from set for null input.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Customer_Last_Name(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Reads slot 10 back as an XsString, or null.
    */
   public XsString getM_Customer_Last_Name() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Customer_Last_Name";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_Last_Name", 
             "Entry"
         );
     }   
     int index = M_CUSTOMER_LAST_NAME;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // The marker is an SQLNull object, so it must be screened out before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Customer_Last_Name", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot and marker both end up as null for the caller.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_Last_Name", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Range-checks the decimal and stores it as a Double in slot 11; the value read back is rebuilt
    * from that double, so digits beyond double precision are not kept.
    */
   public void setM_Insured_Amount( XsDecimal value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Insured_Amount";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Insured_Amount", 
             "Entry with XsDecimal "+" value: "+value
         );
     }  
     int index = M_INSURED_AMOUNT;
    
     // If a value has been specified, ensure it is within range
     if (value != null) {
       // Values above XsDecimal.MAX or below XsDecimal.MIN throw NumberOutOfRangeException before
       // anything is written; the bounds themselves are accepted.
       if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
       {
         throw new NumberOutOfRangeException("Insured Amount", value.toString());
       }

       mc.setFieldValue(M_INSURED_AMOUNT, new Double(value.toDouble()));
     } 
     else
     {
       // Typed DOUBLE to match the Double stored for non-null amounts.
       mc.setFieldValue(M_INSURED_AMOUNT, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DOUBLE));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Insured_Amount", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null input returns without writing; non-null input is range-checked by setM_Insured_Amount.
    */
   public void createM_Insured_Amount( XsDecimal value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Insured_Amount()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsDecimal "+" value: "+value
         );
     }  
     // Unlike the setter, null does not store a DOUBLE SQLNull here.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Insured_Amount(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Rebuilds an XsDecimal from the stored double, or returns null for a marker or an unset slot.
    */
   public XsDecimal getM_Insured_Amount() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Insured_Amount";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Insured_Amount", 
             "Entry"
         );
     }   
     int index = M_INSURED_AMOUNT;

     XsDecimal valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Screens out the SQLNull marker before the Double cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Insured_Amount", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // The cast mirrors the setter; any other object in slot 11 would raise ClassCastException.
     valueToReturn = (value == null) ? null : new XsDecimal(((java.lang.Double) value).doubleValue());

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Insured_Amount", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Same handling as the insured amount, for slot 12: range check, Double storage, DOUBLE SQLNull
    * on null.
    */
   public void setM_Premium_Amount( XsDecimal value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Premium_Amount";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Premium_Amount", 
             "Entry with XsDecimal "+" value: "+value
         );
     }  
     int index = M_PREMIUM_AMOUNT;
    
     // If a value has been specified, ensure it is within range
     if (value != null) {
       // An out-of-range premium throws and leaves slot 12 unchanged.
       if (value.greaterThan(XsDecimal.MAX).toBoolean() || value.lessThan(XsDecimal.MIN).toBoolean())
       {
         throw new NumberOutOfRangeException("Premium Amount", value.toString());
       }

       // Double storage means a decimal such as 0.1 comes back as the XsDecimal closest to that
       // double.
       mc.setFieldValue(M_PREMIUM_AMOUNT, new Double(value.toDouble()));
     } 
     else
     {
       // Explicit null premium becomes a DOUBLE-typed marker.
       mc.setFieldValue(M_PREMIUM_AMOUNT, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.DOUBLE));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Premium_Amount", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null premium is ignored; otherwise the setter validates and stores it.
    */
   public void createM_Premium_Amount( XsDecimal value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Premium_Amount()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsDecimal "+" value: "+value
         );
     }  
     // The early return keeps an existing premium intact.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Premium_Amount(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 12 as an XsDecimal rebuilt from the stored Double, or null.
    */
   public XsDecimal getM_Premium_Amount() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Premium_Amount";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Premium_Amount", 
             "Entry"
         );
     }   
     int index = M_PREMIUM_AMOUNT;

     XsDecimal valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // The marker must be excluded before casting to Double.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Premium_Amount", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot gives null; stored doubles are wrapped unchanged.
     valueToReturn = (value == null) ? null : new XsDecimal(((java.lang.Double) value).doubleValue());

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Premium_Amount", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * State is a mandatory string in slot 13: null throws NullInNonNullableFieldException before
    * any write, and other values face the usual 256-char and optional byte limits.
    */
   public void setM_State( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_State";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_State", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_STATE;
    
     // if a null value was specified and the field is mandatory, throw an exception
     if (value == null)
     {
       // Thrown before any write, so the previous state value stays in the buffer.
       throw new NullInNonNullableFieldException();
     }
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // 256-char ceiling, as for the other string metrics.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("State",value.toString());
       }
       // UTF-8 byte ceiling, applied only when configured.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("State", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stored as String for the getter's cast.
       mc.setFieldValue(M_STATE, value.toString());
     } 
     else
     {
       mc.setFieldValue(M_STATE, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_State", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Returns early on null, so the mandatory check in setM_State is never reached and no exception
    * is raised; insertMonitoringContext logs any required metric that checkRequired still names.
    */
   public void createM_State( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_State()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Null state is simply not written here.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Non-null state goes through all checks in setM_State.
     setM_State(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns the state as an XsString; null only if the slot is unset or holds a marker, since
    * setM_State itself rejects null.
    */
   public XsString getM_State() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_State";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_State", 
             "Entry"
         );
     }   
     int index = M_STATE;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker check before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_State", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Fresh wrapper around the stored String.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_State", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional status text in slot 14 with the 256-char and optional 256-byte limits; null writes a
    * VARCHAR SQLNull, unlike the mandatory state setter.
    */
   public void setM_Status( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Status";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Status", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_STATUS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Length in chars; "Status" is the exception label.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Status",value.toString());
       }
       // Byte check toggled by the error-handling configuration.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Status", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // The validated text lands in slot 14.
       mc.setFieldValue(M_STATUS, value.toString());
     } 
     else
     {
       // Null status is stored as a typed marker.
       mc.setFieldValue(M_STATUS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Status", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null status is skipped; non-null goes to setM_Status.
    */
   public void createM_Status( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Status()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // No write at all for null input.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Status(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Reads slot 14 as an XsString, or null for a marker or unset slot.
    */
   public XsString getM_Status() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Status";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Status", 
             "Entry"
         );
     }   
     int index = M_STATUS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // SQLNull must be handled before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Status", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot maps to null as well.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Status", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Mandatory string in slot 15: null throws NullInNonNullableFieldException, long text throws
    * StringTooLongException, and only valid text is stored.
    */
   public void setM_LOB( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_LOB";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_LOB", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_LOB;
    
     // if a null value was specified and the field is mandatory, throw an exception
     if (value == null)
     {
       // Raised before validation or storage, so slot 15 keeps its earlier value.
       throw new NullInNonNullableFieldException();
     }
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // 256 UTF-16 chars at most.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("LOB",value.toString());
       }
       // 256 UTF-8 bytes at most when the configuration turns the check on.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("LOB", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Slot 15 receives the String form.
       mc.setFieldValue(M_LOB, value.toString());
     } 
     else
     {
       mc.setFieldValue(M_LOB, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_LOB", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null skips the mandatory check through the early return; a missing value is instead reported
    * by checkRequired at insert time.
    */
   public void createM_LOB( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_LOB()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Null is ignored, not rejected.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Non-null values pass through the setter's checks.
     setM_LOB(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns the stored text of slot 15 wrapped as XsString, or null.
    */
   public XsString getM_LOB() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_LOB";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_LOB", 
             "Entry"
         );
     }   
     int index = M_LOB;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Screen out the marker before the cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_LOB", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot also yields null.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_LOB", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * One mandatory XsDateTime fills three slots: M_TIME_FILTER with the zoned timestamp,
    * TZ_TIME_FILTER with the offset in minutes or a BIGINT SQLNull, and AB_TIME_FILTER with the
    * server-local day.
    */
   public void setM_Time_Filter( XsDateTime value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Time_Filter";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Time_Filter", 
             "Entry with XsDateTime "+" value: "+value
         );
     }  
     int index = M_TIME_FILTER;
    
     // if a null value was specified and the field is mandatory, throw an exception
     if (value == null)
     {
       // Null throws before any of the three slots is touched, so they stay mutually consistent.
       throw new NullInNonNullableFieldException();
     }
      
     if (value != null) {
       // The instant is taken once and reused for both the zoned value and the day value.
       java.sql.Timestamp timestamp = value.getTimestamp();
       // Chooses between keeping the value's own offset and storing it with no zone.
       if (value.isTimezoned().toBoolean()) {
         // Offset milliseconds divided by 60000 give whole minutes: +05:30 is 19,800,000 ms and
         // becomes 330; integer division drops any seconds part.
         long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
         // The offset travels inside the TimestampZoned too, which is where getM_Time_Filter reads
         // it.
         mc.setFieldValue(M_TIME_FILTER, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, timeZoneOffset));
         // The same minutes go to the separate TZ slot as a Long.
         mc.setFieldValue(TZ_TIME_FILTER, new Long(timeZoneOffset));
       } else {
         // No zone: the TimestampZoned carries a null offset, which the getter turns back into an
         // XsDateTime without a zone.
         mc.setFieldValue(M_TIME_FILTER, new com.ibm.wbimonitor.persistence.TimestampZoned(timestamp, null));
         // The TZ slot gets a BIGINT marker so it does not keep an offset from an earlier value.
         mc.setFieldValue(TZ_TIME_FILTER, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
       }
       // The day value comes from the raw instant via getAlphaBloxDateValue, so it follows the
       // server zone rather than the value's own offset.
       mc.setFieldValue(AB_TIME_FILTER, getAlphaBloxDateValue(timestamp.getTime()));
     } 
     else
     { 
       mc.setFieldValue(M_TIME_FILTER, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
       mc.setFieldValue(TZ_TIME_FILTER, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
       mc.setFieldValue(AB_TIME_FILTER,AB_NULL_DATE.clone());
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Time_Filter", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * For null only AB_TIME_FILTER is reset to the day sentinel; M_TIME_FILTER and TZ_TIME_FILTER
    * keep whatever they held.
    */
   public void createM_Time_Filter( XsDateTime value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Time_Filter()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsDateTime "+" value: "+value
         );
     }  
     // Null is handled here rather than passed on, because the setter would throw for it.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Setting AB_NULL - " +
              "value is null"
         );
       }
       // Cloned so the buffer never holds the shared mutable AB_NULL_DATE instance.
       mc.setFieldValue(AB_TIME_FILTER,AB_NULL_DATE.clone());
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Non-null values are split into the three slots by the setter.
     setM_Time_Filter(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Rebuilds an XsDateTime from the stored TimestampZoned: milliseconds from its timestamp, and a
    * zone of offset minutes times 60000, so 330 becomes 19,800,000 ms.
    */
   public XsDateTime getM_Time_Filter() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Time_Filter";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Time_Filter", 
             "Entry"
         );
     }   
     int index = M_TIME_FILTER;

     XsDateTime valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker first; the TimestampZoned cast below would fail on it.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Time_Filter", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }
     
     // A TimestampZoned whose timestamp is null falls through and returns null, the same as an
     // unset slot.
     if (value != null && ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp != null) {
       // Null offset here means the value was stored without a zone.
       Long timezoneOffsetInMinutes = ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timezoneOffsetInMinutes;
      
       // Zoned values restore the duration; others are built with a null zone.
       if (timezoneOffsetInMinutes != null) {
         valueToReturn = new XsDateTime(
           new XsInteger( ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp.getTime() ),
           new XsDuration(timezoneOffsetInMinutes.longValue() * 60000)
         );
       } else {
         // No zone is passed, keeping the round trip of an unzoned value unzoned.
         valueToReturn = new XsDateTime(
           new XsInteger( ((com.ibm.wbimonitor.persistence.TimestampZoned) value).timestamp.getTime() ),
           null
         );
       }        
     }
     
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Time_Filter", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional exit text in slot 19, validated like the other string metrics; null stores a VARCHAR
    * SQLNull.
    */
   public void setM_VANB_Exit( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_VANB_Exit";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_VANB_Exit", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_VANB_EXIT;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char limit; "VANB Exit" is the label in the exception.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("VANB Exit",value.toString());
       }
       // UTF-8 byte limit when enabled in the configuration.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("VANB Exit", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Validated String stored in slot 19.
       mc.setFieldValue(M_VANB_EXIT, value.toString());
     } 
     else
     {
       // Explicit null becomes a VARCHAR marker.
       mc.setFieldValue(M_VANB_EXIT, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_VANB_Exit", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null is skipped; non-null goes through setM_VANB_Exit.
    */
   public void createM_VANB_Exit( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_VANB_Exit()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // No SQLNull is written for null here.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_VANB_Exit(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 19 as an XsString, or null.
    */
   public XsString getM_VANB_Exit() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_VANB_Exit";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_VANB_Exit", 
             "Entry"
         );
     }   
     int index = M_VANB_EXIT;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker test must come before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_VANB_Exit", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // A slot never set in this buffer returns null too.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_VANB_Exit", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 20 with the standard string checks; null writes a VARCHAR SQLNull.
    */
   public void setM_Conduct_Signing_Ceremony_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Conduct_Signing_Ceremony_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Conduct_Signing_Ceremony_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_CONDUCT_SIGNING_CRMNYPRCSS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // More than 256 chars is rejected regardless of configuration.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Conduct Signing Ceremony Process",value.toString());
       }
       // Byte length checked only under the configuration switch.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Conduct Signing Ceremony Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Slot 20 receives the validated String.
       mc.setFieldValue(M_CONDUCT_SIGNING_CRMNYPRCSS, value.toString());
     } 
     else
     {
       // Null stored as a typed marker.
       mc.setFieldValue(M_CONDUCT_SIGNING_CRMNYPRCSS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Conduct_Signing_Ceremony_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Create ignores null and delegates everything else to the setter.
    */
   public void createM_Conduct_Signing_Ceremony_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Conduct_Signing_Ceremony_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Nothing is written for null input.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Conduct_Signing_Ceremony_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 20 wrapped as XsString, or null for a marker or unset slot.
    */
   public XsString getM_Conduct_Signing_Ceremony_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Conduct_Signing_Ceremony_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Conduct_Signing_Ceremony_Process", 
             "Entry"
         );
     }   
     int index = M_CONDUCT_SIGNING_CRMNYPRCSS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker first, String cast after.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Conduct_Signing_Ceremony_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Wraps the stored text unchanged.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Conduct_Signing_Ceremony_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 21; same char and byte limits and null handling as the other optional
    * strings.
    */
   public void setM_Perform_Financial_Planning_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Perform_Financial_Planning_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Perform_Financial_Planning_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_PERFORM_FINANCLPLNNNGPRCSS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char-count limit with this metric's label in the exception.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Perform Financial Planning Process",value.toString());
       }
       // Configurable byte-count limit.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Perform Financial Planning Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 21.
       mc.setFieldValue(M_PERFORM_FINANCLPLNNNGPRCSS, value.toString());
     } 
     else
     {
       // Explicit null becomes a VARCHAR marker.
       mc.setFieldValue(M_PERFORM_FINANCLPLNNNGPRCSS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Perform_Financial_Planning_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null returns early; non-null is validated by the setter.
    */
   public void createM_Perform_Financial_Planning_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Perform_Financial_Planning_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // The slot is left as it was when value is null.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Perform_Financial_Planning_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Reads slot 21 as an XsString, or null.
    */
   public XsString getM_Perform_Financial_Planning_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Perform_Financial_Planning_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Perform_Financial_Planning_Process", 
             "Entry"
         );
     }   
     int index = M_PERFORM_FINANCLPLNNNGPRCSS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Excludes the marker before casting.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Perform_Financial_Planning_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot gives null.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Perform_Financial_Planning_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 22 with the standard 256-char and optional 256-byte checks; null writes
    * a VARCHAR SQLNull.
    */
   public void setM_Present_Products_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Present_Products_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Present_Products_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_PRESENT_PRODUCTS_PROCESS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Rejects text longer than 256 chars.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Present Products Process",value.toString());
       }
       // Rejects text over 256 UTF-8 bytes when the switch is on.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Present Products Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 22.
       mc.setFieldValue(M_PRESENT_PRODUCTS_PROCESS, value.toString());
     } 
     else
     {
       // Explicit null stored as a marker.
       mc.setFieldValue(M_PRESENT_PRODUCTS_PROCESS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Present_Products_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null is skipped, anything else goes to the setter.
    */
   public void createM_Present_Products_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Present_Products_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // No write for null.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Present_Products_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 22 as XsString, or null.
    */
   public XsString getM_Present_Products_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Present_Products_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Present_Products_Process", 
             "Entry"
         );
     }   
     int index = M_PRESENT_PRODUCTS_PROCESS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker screened out before the cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Present_Products_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Fresh wrapper per call.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Present_Products_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 23 with the standard string checks; null writes a VARCHAR SQLNull.
    */
   public void setM_Product_Selection_And_Order_Entry_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Product_Selection_And_Order_Entry_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Product_Selection_And_Order_Entry_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_PRODUCTSLCTNNDRDRNTRYPRCSS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char-count limit for this metric.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Product Selection and Order Entry Process",value.toString());
       }
       // Byte-count limit when configured.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Product Selection and Order Entry Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 23.
       mc.setFieldValue(M_PRODUCTSLCTNNDRDRNTRYPRCSS, value.toString());
     } 
     else
     {
       // Explicit null becomes a typed marker.
       mc.setFieldValue(M_PRODUCTSLCTNNDRDRNTRYPRCSS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Product_Selection_And_Order_Entry_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null input leaves slot 23 untouched.
    */
   public void createM_Product_Selection_And_Order_Entry_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Product_Selection_And_Order_Entry_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Early return for null.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Product_Selection_And_Order_Entry_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 23 as XsString, or null.
    */
   public XsString getM_Product_Selection_And_Order_Entry_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Product_Selection_And_Order_Entry_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Product_Selection_And_Order_Entry_Process", 
             "Entry"
         );
     }   
     int index = M_PRODUCTSLCTNNDRDRNTRYPRCSS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker must be handled before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Product_Selection_And_Order_Entry_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot maps to null.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Product_Selection_And_Order_Entry_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 24, checked against 256 chars and, when configured, 256 UTF-8 bytes;
    * null writes a VARCHAR SQLNull.
    */
   public void setM_Suitability_Review_And_Approval_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Suitability_Review_And_Approval_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Suitability_Review_And_Approval_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_SUITABILITYRVWNDPPRVLPRCSS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char limit with this metric's label.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Suitability Review and Approval Process",value.toString());
       }
       // Configurable UTF-8 byte limit.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Suitability Review and Approval Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 24.
       mc.setFieldValue(M_SUITABILITYRVWNDPPRVLPRCSS, value.toString());
     } 
     else
     {
       // Explicit null stored as a marker.
       mc.setFieldValue(M_SUITABILITYRVWNDPPRVLPRCSS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Suitability_Review_And_Approval_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Skips null, delegates non-null values to the setter.
    */
   public void createM_Suitability_Review_And_Approval_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Suitability_Review_And_Approval_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Null leaves any existing value.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Suitability_Review_And_Approval_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 24 as XsString, or null.
    */
   public XsString getM_Suitability_Review_And_Approval_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Suitability_Review_And_Approval_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Suitability_Review_And_Approval_Process", 
             "Entry"
         );
     }   
     int index = M_SUITABILITYRVWNDPPRVLPRCSS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker check ahead of the cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Suitability_Review_And_Approval_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot gives null as well.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Suitability_Review_And_Approval_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 25 with the standard string checks; null writes a VARCHAR SQLNull.
    */
   public void setM_Process_Application_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Process_Application_Process";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Process_Application_Process", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_PROCESS_APPLICATION_PROCSS;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Rejects text over 256 chars.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Process Application Process",value.toString());
       }
       // Rejects text over 256 UTF-8 bytes when enabled.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Process Application Process", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 25.
       mc.setFieldValue(M_PROCESS_APPLICATION_PROCSS, value.toString());
     } 
     else
     {
       // Explicit null kept as a typed marker.
       mc.setFieldValue(M_PROCESS_APPLICATION_PROCSS, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Process_Application_Process", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null returns without writing.
    */
   public void createM_Process_Application_Process( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Process_Application_Process()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Null check that makes create differ from set.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Process_Application_Process(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 25 as XsString, or null.
    */
   public XsString getM_Process_Application_Process() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Process_Application_Process";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Process_Application_Process", 
             "Entry"
         );
     }   
     int index = M_PROCESS_APPLICATION_PROCSS;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker excluded before casting.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Process_Application_Process", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot maps to null.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Process_Application_Process", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Optional text in slot 26 with the standard string checks; null writes a VARCHAR SQLNull.
    */
   public void setM_Customer_Search_HT( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Customer_Search_HT";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_Search_HT", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_CUSTOMER_SEARCH_HT;
    
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char-count limit with this metric's label.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Customer Search HT",value.toString());
       }
       // UTF-8 byte limit under the configuration switch.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Customer Search HT", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores into slot 26.
       mc.setFieldValue(M_CUSTOMER_SEARCH_HT, value.toString());
     } 
     else
     {
       // Explicit null becomes a marker.
       mc.setFieldValue(M_CUSTOMER_SEARCH_HT, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Customer_Search_HT", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null is ignored; other values go to the setter.
    */
   public void createM_Customer_Search_HT( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Customer_Search_HT()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // No write for null.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     setM_Customer_Search_HT(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 26 as XsString, or null.
    */
   public XsString getM_Customer_Search_HT() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Customer_Search_HT";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_Search_HT", 
             "Entry"
         );
     }   
     int index = M_CUSTOMER_SEARCH_HT;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker handled before the String cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Customer_Search_HT", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Unset slot yields null.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Customer_Search_HT", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Mandatory string in slot 27: null throws NullInNonNullableFieldException, and non-null text
    * faces the 256-char and optional 256-byte checks.
    */
   public void setM_Policy_Sold_Location_State( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "setM_Policy_Sold_Location_State";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Policy_Sold_Location_State", 
             "Entry with XsString "+" value: "+value
         );
     }  
     int index = M_POLICY_SOLD_LOCATION_STATE;
    
     // if a null value was specified and the field is mandatory, throw an exception
     if (value == null)
     {
       // Thrown before any write, so the old value stays.
       throw new NullInNonNullableFieldException();
     }
     // If a value has been specified, ensure it is not too long
     if (value != null) {
       // Char-count limit.
       if(value.toString().length()> 256)
       {
         throw new StringTooLongException("Policy Sold Location State",value.toString());
       }
       // Byte-count limit when configured.
       if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
         try {
           int serializedLength = value.toString().getBytes("UTF-8").length;
           if ( serializedLength > 256 ) {
             throw new StringTooLongException("Policy Sold Location State", value.toString());
           }
         }
         catch (UnsupportedEncodingException e) {
           throw new OMRuntimeException(e);
         }
       }

       // Stores the validated String into slot 27.
       mc.setFieldValue(M_POLICY_SOLD_LOCATION_STATE, value.toString());
     } 
     else
     {
       mc.setFieldValue(M_POLICY_SOLD_LOCATION_STATE, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.VARCHAR));
     } 
    
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "setM_Policy_Sold_Location_State", 
             "Exit"
         );
     }  
    
   } 
   
   /**
    * Null bypasses the mandatory check by returning early; a still-missing value is reported by
    * checkRequired at insert time.
    */
   public void createM_Policy_Sold_Location_State( XsString value ) 
    throws OMRuntimeException
   { 
     final String METHOD =  "createM_Policy_Sold_Location_State()";  
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Entry with XsString "+" value: "+value
         );
     }  
     // Null is skipped here rather than rejected.
     if (value == null)
     {
       if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit" + " - not create - value is null"
         );
       }
       return;
     }
     // Non-null values get all of the setter's checks.
     setM_Policy_Sold_Location_State(value); 

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             METHOD, 
             "Exit"
         );
     }  
   } 
   
   /**
    * Returns slot 27 as XsString; null only for an unset slot or a marker.
    */
   public XsString getM_Policy_Sold_Location_State() 
    throws OMRuntimeException 
   { 
     final String METHOD = "getM_Policy_Sold_Location_State";
     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Policy_Sold_Location_State", 
             "Entry"
         );
     }   
     int index = M_POLICY_SOLD_LOCATION_STATE;

     XsString valueToReturn = null;

     Object value = mc.getFieldValue(index);
     // Marker screened out before the cast.
     if ( value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) {
       if (logger.isLoggable(WsLevel.FINER)) {          
        logger.logp(
           WsLevel.FINER, 
           LOGGER_NAME, 
           "getM_Policy_Sold_Location_State", 
           "Exit" + " -- value is null"
        );
       }
       return null;  
     }

     // Wraps the stored text unchanged.
     valueToReturn = (value == null) ? null : new XsString((String) value);

     if (logger.isLoggable(WsLevel.FINER)) {          
         logger.logp(
             WsLevel.FINER, 
             LOGGER_NAME, 
             "getM_Policy_Sold_Location_State", 
             "Exit" + " -- Return Value="+
                      valueToReturn
         );
     }   
     

     return valueToReturn;
   } 
   
   /**
    * Accumulated stopwatch time kept as Long milliseconds in slot 28; an unset slot yields a zero
    * duration, while an SQLNull marker yields null and returns before the exit trace.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getAccumulatedSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException{
      final String METHOD = "getAccumulatedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }      
      int index = T2_TIME_TAKEN_TO_ISSUE_POLICY;
      
      Object value  = mc.getFieldValue(index);
      // Unlike the unset case below, an explicit marker means no duration at all.
      if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) 
      {
         return null;
      }   
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
      // Never-set slots read as 0 ms, so a stopwatch that never ran reports a zero total.
      return (com.ibm.wbimonitor.xml.server.gen.exp.XsDuration)(value == null ? new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(0L) : new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(((Long)value).longValue()));
   }
   
   
   /**
    * Converts the duration to day-time milliseconds and stores it as a Long; null stores a BIGINT
    * SQLNull, which the getter reports as null, not zero.
    */
   public void setAccumulatedSW_Time_Taken_To_Issue_Policy(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException{
      final String METHOD = "setAccumulatedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      int index = T2_TIME_TAKEN_TO_ISSUE_POLICY;
      if (value != null) {
          // A duration of 2 minutes is stored as 120000.
          mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
      } else {
          // BIGINT type matches the Long stored for real values.
          mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.BIGINT));
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
   
   /**
    * Unlike the metric create methods, null is passed through, so this does write an SQLNull
    * marker.
    */
   public void createAccumulatedSW_Time_Taken_To_Issue_Policy(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException{
      final String METHOD = "createAccumulatedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      // Delegates without any null check.
      this.setAccumulatedSW_Time_Taken_To_Issue_Policy(value);
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
   
   /**
    * Start instant of the stopwatch kept as a plain Timestamp in slot 29; null for a marker or an
    * unset slot.
    */
   public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getLastStartedSW_Time_Taken_To_Issue_Policy() throws OMRuntimeException{
      final String METHOD = "getLastStartedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }      
      int index = T1_TIME_TAKEN_TO_ISSUE_POLICY;
      
      Object value  = mc.getFieldValue(index);
      // Marker check before the Timestamp cast.
      if (value != null && value instanceof com.ibm.wbimonitor.persistence.SQLNull) 
      {
         return null;
      }   
      // The rebuilt XsDateTime has no zone information, since only a Timestamp is stored.
      com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime ret = value == null ? null : new com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime((java.sql.Timestamp)value);
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
      return ret;
   }
   
   /**
    * Stores value.getTimestamp(), so any zone of the XsDateTime is not kept; null becomes a
    * TIMESTAMP SQLNull.
    */
   public void setLastStartedSW_Time_Taken_To_Issue_Policy(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException{
      final String METHOD = "setLastStartedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      int index = T1_TIME_TAKEN_TO_ISSUE_POLICY;
      if (value != null) {
          // Only the instant is kept in slot 29.
          mc.setFieldValue(index, value.getTimestamp());
      } else {
          // Typed TIMESTAMP to match real values.
          mc.setFieldValue(index, new com.ibm.wbimonitor.persistence.SQLNull(java.sql.Types.TIMESTAMP));
      }
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
   
   /**
    * Passes null through, writing a marker, like the accumulated-time create method.
    */
   public void createLastStartedSW_Time_Taken_To_Issue_Policy(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws OMRuntimeException{
      final String METHOD = "createLastStartedSW_Time_Taken_To_Issue_Policy";
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
      }
      // No null check before delegating.
      this.setLastStartedSW_Time_Taken_To_Issue_Policy(value);
      if (logger.isLoggable(WsLevel.FINER))
      {
          logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
      }
   }
   /**
    * Flushes the buffer: a context still flagged for insert goes through insertMonitoringContext
    * and returns 1; otherwise mpm.updateMonitorContext writes it and its result is returned
    * unchanged.
    */
   public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
       final String METHOD = "updateMonitoringContext()";
       if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" + " instanceID="+ mc.getMciId());
       }
       int result = -1;
   
       if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
       }
       // The insert flag is set by addMonitoringContext when upfrontAdd is false, deferring the
       // first insert to this call.
       if (mc.isInsert()) {
           // Returns the insert's result directly, skipping the update path and its exit trace.
           return insertMonitoringContext();
       } else { 
           try {
               // mpm must already be set through setMonitorPersistentMgr.
               result = mpm.updateMonitorContext(mc);
           } catch (java.sql.SQLException sql) {
               // SQL failures are wrapped so callers only deal with OMRuntimeException.
               throw new OMRuntimeException(sql);
           }
           // -2 means no row was updated
           if (result == -2) {
              if (logger.isLoggable(WsLevel.FINEST)) {
                  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
              }
           }
           if (logger.isLoggable(WsLevel.FINEST)) {
               logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + " result:" + result);
           }
           // Any other result code is passed back unchanged as well.
           return result;
       }
   }
   /**
    * This context has no child contexts, so it returns the shared immutable empty list; callers
    * cannot add to it.
    */
   public  java.util.Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() 
   throws OMRuntimeException 
   {
      return Collections.emptyList();
   }
   /**
    * Initializes a new instance: the creation time and its day value are set through
    * setFieldValueInit, the termination time gets the sentinel, and the delete flag is cleared.
    * creationTime must not be null because its getTime() is called.
    */
   public void addMonitoringContext(java.sql.Timestamp creationTime, String parentQuery, 
       java.util.List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
   
    final String METHOD =  "addMonitoringContext()";  
   
       if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
       }
       
       mc.setFieldValueInit(CREATION_TIME, creationTime);
       // Day value from the same instant, so the creation row and its day column always agree.
       mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));

       // Writes both the TERMINATION_NULL clone and the AB_NULL_DATE clone, so a fresh instance
       // reads back no termination time.
       setTerminationTime(null);
    
      // A new instance starts not ready for deletion.
      mc.setReadyForDelete(false);
    
       // With upfrontAdd the row is inserted now and instanceID is known on return; otherwise
       // instanceID stays -1 until updateMonitoringContext performs the insert.
       if (upfrontAdd) {
           insertMonitoringContext();
       }
       else {
           // Marks the buffer so the next updateMonitoringContext inserts instead of updating.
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
    * Inserts the buffer through mpm, adopts the context it returns and copies its MCIID into
    * instanceID.
    */
   private int insertMonitoringContext() throws OMRuntimeException{
       final String METHOD = "insertMonitoringContext";
       if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
       }
       
       // checkRequired yields the name of a required metric that has no value, or null when all
       // are present.
       String metricName = mc.checkRequired();
       // A missing metric is only logged as CWMRT0073E with model ID, version and metric name; the
       // insert still goes ahead.
       if (metricName != null ) {
           Object[] messageArgs = new Object[] { getConfig().getModelID(),
                   "Variable Annuity New Business", getConfig().getModelVersion(), "new", metricName };
           if (logger.isLoggable(WsLevel.SEVERE)) {
               // LoggingUtil resolves the message key through the logger's bundle.
               LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", messageArgs); 
           }   
       }
       try {
           // The returned context replaces the buffer, and the MCIID is read from that returned
           // object.
           mc = mpm.insertMonitoringContext(mc);
       } catch (java.sql.SQLException e) {
           throw new OMRuntimeException(e);             
       }
       
       // From here getPersistentInstanceID and getContextInstanceID see a real ID.
       instanceID = mc.getMciId();
       if (logger.isLoggable(WsLevel.FINEST)) {
           logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
       }   
           
       // Always 1 on success; failures leave by exception instead.
       return 1;
   }
   
   /**
    * Adopts an existing context and takes its MCIID; contextInstanceID is not reset here.
    */
   public void setMonitoringContext(MonitorContext context){
      if (logger.isLoggable(WsLevel.FINEST)) {
             logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+context.getMciId());
      }
      // ID is copied before the buffer is replaced, both from the same context object.
      instanceID=context.getMciId();
      mc = context;
   }

/**
 * Returns the live buffer, so changes made through it show up in this bean.
 */
public MonitorContext getMonitoringContext(){
  return mc;
}
 
 /**
  * Builds an empty context with the same table identifiers and slot arrays as each bean's buffer,
  * without needing an instance.
  */
 public static MonitorContext getMonitorContextTemplate()
 {
     return new MonitorContext(
        "VARIABLEANNUITYNEWBUSNSSMM"
       ,"MCT_VRBLNNTYNWB_20100319231021"
       ,fieldNames
       ,metricUsage
       ,metricTypes 
     );
 }

 
    
    /**
     * Caches an XsInteger of instanceID on the first call once the ID is positive; before that it
     * returns null, and a cached value is not rebuilt if instanceID later changes.
     */
    public XsInteger getContextInstanceID() {
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /**
     * Raw MCIID, -1 until the instance is inserted or a context is adopted.
     */
    public long getPersistentInstanceID() {
        return instanceID;
    }
    
    /**
     * Convenience wrapper for callers without an XsBoolean at hand.
     */
    public void setIsReadyForDeletionWrapperToTrue()throws OMRuntimeException
    {
        setIsReadyForDeletion(new com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean(true));          
    }

    /**
     * The flag is stored as a Long; only 1 reads as true, and an unset slot reads as false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";  
        if (logger.isLoggable(WsLevel.FINEST)) {          
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }      
      
        // Get the ready-for-delete flag from the monitoring context, convert it to an XsBoolean
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        // Any number other than 1, such as 0 or 2, gives false.
        XsBoolean isReadyForDeletion = new XsBoolean( (value == null) ? false : (value.intValue() == 1));
      
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" + " :"+isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    /**
     * Sets the ready-for-deletion flag.  
     * 
     * @param isReadyForDeletion The value to set the ready-for-deletion flag to.
     * @throws OMRuntimeException 
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";  
        if (logger.isLoggable(WsLevel.FINEST)) {          
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
      
        // Same MonitorContext call that addMonitoringContext uses to clear the flag.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
      
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");   
        }
    }
    
    /**
     * Converts the stored Timestamp and hides the placeholder, so callers get null both for an
     * unset slot and for a context that has not terminated.
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException 
    {
        final String METHOD = "getTerminationTime()";  
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }      
      
        // Get the date from the monitoring context, convert it to an XsDateTime
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        // Unset slot gives null before the placeholder check.
        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
      
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // 9999-01-01 is the placeholder stored for a context that has not terminated
        return (XsDateTime) (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time);
    }

    /**
     * Sets the termination date.  
     * 
     * @param value The date to set the termination date field to.  Null is permissible.
     * @throws OMRuntimeException 
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "setTerminationTime()";  
        if (logger.isLoggable(WsLevel.FINEST)) {          
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
         
        // Holds either the caller's instant or a sentinel clone before the single write below.
        Timestamp valueToSet;

        // A real time also updates AB_TERMINATION_TIME with its server-local day value.
        if (value != null) {   
            valueToSet = value.getTimestamp();
            
            // The day value is computed from the same instant that is stored below.
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));       
        } else {
            // Sentinel clones keep the final fields from being shared with the buffer and changed
            // through it.
            valueToSet = (java.sql.Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME,AB_NULL_DATE.clone());
        }
        // Both branches end by writing TERMINATION_TIME, so it and its day column are always set
        // together.
        mc.setFieldValue(TERMINATION_TIME, valueToSet);     
        if (logger.isLoggable(WsLevel.FINEST)){
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");   
        }
    }

    /**
     * Gets the Creation date 
     * @throws OMRuntimeException 
     */
    public XsDateTime getCreationTime() throws OMRuntimeException
    {

        final String METHOD = "getCreationTime()";  
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }      
        // The cast requires this slot to hold a Timestamp or nothing; addMonitoringContext puts a
        // Timestamp there.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        // Unset slot gives null; the result has no zone, unlike the time filter metric.
        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return creation_time;
    }

    public Long getParentMCIID() // MCIID of parent that generated/created this instance
      throws OMRuntimeException 
    {
       final String METHOD = "getParentMCIID";
       if (logger.isLoggable(WsLevel.FINER)) {          
           logger.logp(
               WsLevel.FINER, 
               LOGGER_NAME, 
               METHOD, 
               "Entry"
           );
        }

        // The cast requires this slot to hold a Long or nothing; no marker check is made here.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);

        if (logger.isLoggable(WsLevel.FINER)) {          
           logger.logp(
               WsLevel.FINER, 
               LOGGER_NAME, 
               METHOD, 
               "Exit"
           );
        }

        return value;
    }


    /**
     * Must be called before addMonitoringContext with upfrontAdd and before
     * updateMonitoringContext, since both reach mpm.
     */
    public void setMonitorPersistentMgr(com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }

    /**
     * Being protected, this can be overridden, and the three getAlphaBlox helpers then follow the
     * override.
     */
    protected long getServerTimeZoneOffset(long date) 
    {
        // Offset in milliseconds of the JVM default zone at that instant, so daylight saving is
        // applied per date.
        return java.util.TimeZone.getDefault().getOffset(date );
    }
    
    /**
     * Turns an instant into the server-local calendar day: the offset is added, the result is read
     * as UTC and truncated to midnight. With offset -5h, an instant at 02:00 UTC becomes 21:00 of
     * the previous UTC day and yields that day's midnight, matching the local date.
     */
    protected java.util.Date getAlphaBloxDateValue(long date)
    {
        // we need to adjust our date to be GMT. So lets add our offset
        java.util.Calendar alphaBloxCalendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")); // create a calendar for GMT timezone

        // Shifted millis read through a UTC calendar show the server's local wall-clock fields.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date)); // set our update time offset from GMT
        // Clearing hour, minute, second and millisecond leaves midnight of that local day.
        alphaBloxCalendar.set(java.util.Calendar.HOUR_OF_DAY,0);  
        alphaBloxCalendar.set(java.util.Calendar.MINUTE,0);  
        alphaBloxCalendar.set(java.util.Calendar.SECOND,0);  
        alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0); 
        
        // Returned as java.sql.Date, the same type as AB_NULL_DATE.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Keeps only the server-local time of day: after the offset shift the date part is forced to
     * the first day of year 1 and milliseconds are cleared, so local 14:30:15.250 becomes 14:30:15
     * on that fixed day.
     */
    protected java.sql.Time getAlphaBloxTimeValue(long date)
    {
        // UTC calendar again, so the fields read after the shift are local wall-clock values.
        java.util.Calendar alphaBloxCalendar = java.util.GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // The offset used here is the one in force at the given instant.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // Year, month and day are overwritten so two times of day compare only by their clock
        // part.
        alphaBloxCalendar.set(java.util.Calendar.YEAR,1);  
        alphaBloxCalendar.set(java.util.Calendar.MONTH,0);  
        alphaBloxCalendar.set(java.util.Calendar.DAY_OF_MONTH,1);  
        alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0); 
        // Setting ERA makes the fixed year 1 AD even when the shifted instant lies in the BC era.
        alphaBloxCalendar.set(java.util.Calendar.ERA, java.util.GregorianCalendar.AD); 
        
        // Returned as java.sql.Time carrying the fixed date and the local clock time.
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());        
    }
    
    /**
     * Shifts the instant by the server offset without truncation; 12:00 UTC with offset +2h
     * becomes a Timestamp whose UTC reading is 14:00, the local wall-clock time.
     */
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long date)
    {
        return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
    }
     
}
