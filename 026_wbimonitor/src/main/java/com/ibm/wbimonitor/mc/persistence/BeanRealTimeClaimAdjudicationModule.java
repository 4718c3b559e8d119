/*
 * Keeps one claim-adjudication monitoring context in memory as a MonitorContext whose slots are
 * laid out by the parallel arrays fieldNames, metricUsage and metricTypes, and persists it through
 * a MonitorPersistentManager. The typed set, create and get methods convert between the Xs value
 * types and the slot values: strings are length-checked and stored as String, the amount is
 * range-checked and stored as a Double, and each date fills three adjacent slots (zoned timestamp,
 * minute offset, AB date). A new context is started by addMonitoringContext, which either inserts
 * it at once or flags it so that the next updateMonitoringContext inserts it instead of updating.
 * setMonitorPersistentMgr has to run before any insert or update, and setMonitoringContext can
 * swap in an existing context. Null values are held as SQLNull markers or far-future sentinels,
 * which the getters turn back into null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanRealTimeClaimAdjudicationModule;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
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
import com.ibm.websphere.logging.WsLevel;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Each instance owns a single MonitorContext held in mc, plus the persistence manager and the
 * numeric id of the stored row. All typed accessors read and write mc by slot index, so the index
 * constants and the three layout arrays must stay aligned.
 */
public class BeanRealTimeClaimAdjudicationModule extends BaseBeanRealTimeClaimAdjudicationModule implements RealTimeClaimAdjudicationModule
{

    public static final String 	COPYRIGHT		= "Copyright Sample Vendor 2006, 2008.";	
    public static final long    serialVersionUID   = 610L;
    
    /**
     * Shared by all instances: each new bean copies the current value into beanCount and then
     * increments it, so the first bean gets 1, the second 2, and so on.
     */
    public static 		int 			counter = 1;
	/**
	 * Assigned during instance initialisation, after the superclass constructor has returned, so a
	 * bean's number is fixed for its lifetime.
	 */
	private 			int				beanCount	= counter++;
	/**
	 * Passed as the source-class argument of every logp call in this class, so the ':' plus
	 * beanCount suffix tells apart records from different beans that share the one static logger.
	 */
	private 			String 			LOGGER_NAME	= "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.BeanRealTimeClaimAdjudicationModule" + ":" + beanCount;
    
	/**
	 * One logger for the whole class, bound to the runtime message bundle; keyed messages such as
	 * CWMRT0073E in insertMonitoringContext are looked up in that bundle.
	 */
	private static	    Logger     		
    logger	=  Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.BeanRealTimeClaimAdjudicationModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

	//Monitoring Context Definition ID
	public static final String MC_DEF_ID = "RLTMCLMDJDC";
	
	//local Monitoring Context container variables
	private long 			instanceID	= -1;
	/**
	 * instanceID above stays -1 until a context is inserted or adopted; this field is the
	 * XsInteger view of it, built lazily by getContextInstanceID once instanceID is positive and
	 * reused afterwards.
	 */
	private XsInteger   	contextInstanceID = null;
	/**
	 * Starts null and is only set by setMonitorPersistentMgr; insertMonitoringContext and the
	 * update path of updateMonitoringContext call it without a null check, so it must be set
	 * before either runs.
	 */
	private MonitorPersistentManager mpm    = null;
	//Termination date to store in the database
	//null doesn't work so stick it in the far future
	//this is 9999-01-01 00:00 UTC
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	//creation date can't be null so no need for NULL date
	//but termination time can be so go with a far future date if it is
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());


    /**
     * Column names, one per slot; the name at position i is the slot addressed by the index
     * constant of the same name below, e.g. M_CLAIM_AMOUNT = 15 is the sixteenth entry. There are
     * 23 names.
     */
    private static final String[] fieldNames					= {"MCIID","PARENT_MCIID","CREATION_TIME",	"AB_CREATION_TIME",	"TERMINATION_TIME","AB_TERMINATION_TIME", "READY_FOR_DELETE","M_WBISESSION_ID","M_CLAIM_REQUEST","M_BUILD_837_CLAIM","M_CLAIM_CORRECTION_REQUEST","M_HT_997","M_HT_835","M_MEMBER_NAME","M_CLAIM_ID","M_CLAIM_AMOUNT","M_SERVICE_DATE","TZ_SERVICE_DATE","AB_SERVICE_DATE","M_SUBMITTED_DATE","TZ_SUBMITTED_DATE","AB_SUBMITTED_DATE","M_CLAIM_PROCESSED"};
	/**
	 * Per-slot usage codes, parallel to fieldNames and also 23 long; this class only hands them to
	 * MonitorContext and never reads them itself.
	 */
	private static final int[]    metricUsage				= {0,2,1,3,2,3,2,2,2,2,2,2,2,2,2,2,2,2,3,2,2,3,2};                                        
	/**
	 * Per-slot type codes, again parallel to fieldNames with 23 entries and passed straight into
	 * MonitorContext together with the other two arrays.
	 */
	private static final int[]    metricTypes				= {2,2,3,7,3,7,2,1,1,1,1,1,1,1,1,4,6,2,7,6,2,7,1};                                         

	//Constants for the Monitoring Context data locations
    private static final int MCIID								= 0;
	/**
	 * Each constant equals the position of its name in fieldNames; if a constant and the array
	 * drift apart, the accessors silently read and write the wrong column.
	 */
	private static final int PARENT_MCIID						= 1;
	/**
	 * Filled once by addMonitoringContext through setFieldValueInit and read back as a Timestamp
	 * by getCreationTime.
	 */
	private static final int CREATION_TIME						= 2;
	private static final int AB_CREATION_TIME					= 3;
	/**
	 * Always holds a Timestamp after addMonitoringContext: either a real termination time or the
	 * far-future sentinel, which getTerminationTime reports as null.
	 */
	private static final int TERMINATION_TIME					= 4;
	private static final int AB_TERMINATION_TIME				= 5;
	/**
	 * Read as a Long by getIsReadyForDeletion but written through
	 * MonitorContext.setReadyForDelete, not through setFieldValue.
	 */
	private static final int READY_FOR_DELETE					= 6;
	private static final int M_WBISESSION_ID					= 7;
	private static final int M_CLAIM_REQUEST					= 8;
	private static final int M_BUILD_837_CLAIM					= 9;
	private static final int M_CLAIM_CORRECTION_REQUEST			= 10;
	private static final int M_HT_997							= 11;
	private static final int M_HT_835							= 12;
	private static final int M_MEMBER_NAME						= 13;
	private static final int M_CLAIM_ID							= 14;
	private static final int M_CLAIM_AMOUNT						= 15;
	/**
	 * The date setters address M_SERVICE_DATE, index+1 and index+2, so TZ_SERVICE_DATE and
	 * AB_SERVICE_DATE must stay directly after it at 17 and 18.
	 */
	private static final int M_SERVICE_DATE						= 16;
	private static final int TZ_SERVICE_DATE					= 17;
	private static final int AB_SERVICE_DATE					= 18;
	/**
	 * Same layout rule for the submitted date: timestamp at 19, offset at 20, AB date at 21, used
	 * as index, index+1 and index+2.
	 */
	private static final int M_SUBMITTED_DATE					= 19;
	private static final int TZ_SUBMITTED_DATE					= 20;
	private static final int AB_SUBMITTED_DATE					= 21;
	private static final int M_CLAIM_PROCESSED					= 22;
	 //The actual Monitoring Context
		private MonitorContext mc = new MonitorContext(
		"PROCESSCLAIM",
		"MCT_RLTMCLMDJDC_20091031000434",
		fieldNames,
		metricUsage,
		metricTypes
    );
    /**
     * Only passes the configuration to the base class; getConfig() later supplies the
     * error-handling switch for string lengths and the model ID and version for log messages. At
     * this point mc is an empty context and mpm is still null.
     */
    public BeanRealTimeClaimAdjudicationModule(Config config){
        super(config);
    }
        
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
     */
    public void setM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Flow shared by every string setter here: reject by character count, optionally reject by
        // UTF-8 byte count, then store either the String or a typed null marker in the slot.
        final String METHOD = "setM_WBISESSION_ID";
        // The isLoggable guard keeps the entry message, which concatenates the value, from being
        // built when FINER logging is off.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // The slot index is fixed per method; everything after this line works on that single slot.
    final int index = M_WBISESSION_ID;
    
    // A null value is not skipped: the else branch stores an SQLNull typed VARCHAR, so the slot is
    // marked as null rather than left as it was, and the getter turns the marker back into null.
    if (value != null ) {
     // String.length counts UTF-16 units, so a 257-character value fails here whatever the
     // configuration says; the label given to the exception is the metric's display name.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("WBISESSION_ID", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Reached only when the error-handling configuration asks for it: the UTF-8 size is also
        // capped at 256, so 200 two-byte characters pass the character check but measure 400 bytes
        // and are rejected below.
        int serializedLength=0;
        try {
        // UTF-8 is a charset every Java platform must support, so the catch only satisfies the
        // checked exception of getBytes(String).
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        // Same limit as the character check, applied to bytes; with only ASCII characters both
        // counts are equal and this test never fails on its own.
        if (serializedLength > 256) {
            throw new StringTooLongException("WBISESSION_ID", value.toString());
        }
      }   
          // The slot keeps a plain String, which is exactly what getM_WBISESSION_ID casts it back
          // to.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    // Exit is logged only on the normal path; a StringTooLongException leaves without this record.
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void createM_WBISESSION_ID(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException  {
        // Unlike the setter, a null value here leaves the slot untouched instead of writing the
        // SQLNull marker; a non-null value goes through setM_WBISESSION_ID with all its checks.
        final String METHOD = "createM_WBISESSION_ID()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        // Early return: nothing is written, so a slot that was never set stays at whatever the
        // context holds, possibly a Java null.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Delegating keeps the length rules in one place; any StringTooLongException propagates to
        // the caller unchanged.
        setM_WBISESSION_ID(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
          * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_WBISESSION_ID()
          */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_WBISESSION_ID() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException  {
        // Reverses setM_WBISESSION_ID: an SQLNull marker or an empty slot gives null, a String is
        // wrapped in a new XsString.
        final String METHOD = "getM_WBISESSION_ID";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_WBISESSION_ID;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // The slot can hold an SQLNull marker written by the setter, a Java null if nothing was ever
    // stored, or a String.
    Object value = mc.getFieldValue(index);
    
    // instanceof is already false for null, so the extra null test changes nothing; the marker
    // case returns null with its own log message.
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // The cast relies on the setter having stored a String; any other type in this slot
            // would throw ClassCastException here.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        // A fresh XsString is returned on each call, built from the stored String.
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Claim_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Claim_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Same checks as setM_WBISESSION_ID, but for the claim request slot and with "Claim
        // Request" as the exception label.
        final String METHOD = "setM_Claim_Request";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // M_CLAIM_REQUEST is slot 8; both the setter and the getter below must use this same constant.
    final int index = M_CLAIM_REQUEST;
    
    // Null writes an SQLNull typed VARCHAR in the else branch instead of skipping the write.
    if (value != null ) {
     // Character limit of 256, checked before the optional byte limit so oversized input fails
     // without encoding it.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Claim Request", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Byte check, only when the configuration enables it; multi-byte characters can push a
        // value under 257 characters over 256 bytes.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("Claim Request", value.toString());
        }
      }   
          // Stored as String so getM_Claim_Request can cast it back directly.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Claim_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Claim_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null argument returns before the setter, so create never clears an existing claim
        // request, whereas the setter with null would.
        final String METHOD = "createM_Claim_Request()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null values get the setter's length checks and may throw StringTooLongException.
        setM_Claim_Request(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Claim_Request()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Claim_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Returns null both for the SQLNull marker and for a slot that was never filled.
        final String METHOD = "getM_Claim_Request";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_CLAIM_REQUEST;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Reads slot 8 raw; the type test below decides between marker, null and String.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // Cast to String as written by setM_Claim_Request.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Build_837_Claim(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Build_837_Claim(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 9, with "Build 837 Claim" as the label in both length exceptions.
        final String METHOD = "setM_Build_837_Claim";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // The index ties this method to the ninth-position constant in the layout above; a wrong
    // constant here would overwrite another column.
    final int index = M_BUILD_837_CLAIM;
    
    // A null value stores an SQLNull typed VARCHAR rather than leaving the previous value in the
    // slot.
    if (value != null ) {
     // Rejects values longer than 256 UTF-16 units before any encoding is done.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Build 837 Claim", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // The UTF-8 byte length is only computed when the error-handling configuration turns the
        // check on.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("Build 837 Claim", value.toString());
        }
      }   
          // The validated value is stored as its String form.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Build_837_Claim(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Build_837_Claim(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Null is ignored here, so only the setter can clear this slot to the null marker.
        final String METHOD = "createM_Build_837_Claim()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Validation and storage are left to setM_Build_837_Claim.
        setM_Build_837_Claim(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Build_837_Claim()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Build_837_Claim() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // SQLNull or an empty slot both come back as null; otherwise the stored String is wrapped.
        final String METHOD = "getM_Build_837_Claim";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_BUILD_837_CLAIM;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw slot value; may be an SQLNull, null or a String.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // Assumes the slot holds a String, as the setter writes.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Claim_Correction_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Claim_Correction_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 10, label "Claim Correction Request" in the exceptions.
        final String METHOD = "setM_Claim_Correction_Request";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 10, the correction request column in fieldNames.
    final int index = M_CLAIM_CORRECTION_REQUEST;
    
    // Null is stored as the VARCHAR-typed SQLNull marker in the else branch.
    if (value != null ) {
     // The character limit is 256, checked unconditionally.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Claim Correction Request", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Optional second limit on the UTF-8 encoded size, also 256.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("Claim Correction Request", value.toString());
        }
      }   
          // Only reached when both limits passed, or the byte check was switched off.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Claim_Correction_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Claim_Correction_Request(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Null does nothing here, unlike setM_Claim_Correction_Request, which writes the null
        // marker.
        final String METHOD = "createM_Claim_Correction_Request()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null values follow the setter's checks and storage.
        setM_Claim_Correction_Request(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Claim_Correction_Request()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Claim_Correction_Request() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Maps the null marker and an unset slot to null and a String to XsString.
        final String METHOD = "getM_Claim_Correction_Request";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_CLAIM_CORRECTION_REQUEST;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 10.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // Cast follows the String stored by the setter.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_HT_997(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_HT_997(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 11, label "HT 997" in the exceptions.
        final String METHOD = "setM_HT_997";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 11 in the layout arrays.
    final int index = M_HT_997;
    
    // The else branch marks the slot null with an SQLNull typed VARCHAR.
    if (value != null ) {
     // First limit: more than 256 characters throws StringTooLongException.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("HT 997", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Second limit on UTF-8 bytes, applied only when the configuration enables it.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("HT 997", value.toString());
        }
      }   
          // Stored as a String for getM_HT_997.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_HT_997(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_HT_997(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null argument leaves slot 11 unchanged.
        final String METHOD = "createM_HT_997()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Otherwise the full setter runs.
        setM_HT_997(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_HT_997()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_HT_997() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Returns null for the marker or an empty slot, otherwise an XsString of the stored text.
        final String METHOD = "getM_HT_997";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_HT_997;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 11.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // String cast, matching what setM_HT_997 stores.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_HT_835(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_HT_835(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 12, label "HT 835" in the exceptions.
        final String METHOD = "setM_HT_835";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 12 in the layout arrays.
    final int index = M_HT_835;
    
    // Null becomes an SQLNull typed VARCHAR in the else branch.
    if (value != null ) {
     // Character limit of 256.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("HT 835", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Optional UTF-8 byte limit of 256.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("HT 835", value.toString());
        }
      }   
          // Stored as a String for getM_HT_835.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_HT_835(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_HT_835(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null argument leaves slot 12 unchanged.
        final String METHOD = "createM_HT_835()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Otherwise validation and storage happen in the setter.
        setM_HT_835(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_HT_835()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_HT_835() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // The marker and an unset slot both yield null.
        final String METHOD = "getM_HT_835";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_HT_835;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 12.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // String cast, as stored by setM_HT_835.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Member_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Member_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 13, label "Member Name" in the exceptions.
        final String METHOD = "setM_Member_Name";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 13 in the layout arrays.
    final int index = M_MEMBER_NAME;
    
    // Null is written as the VARCHAR-typed SQLNull marker.
    if (value != null ) {
     // Names longer than 256 characters are rejected outright.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Member Name", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // When enabled, a name with many multi-byte characters can also fail on its UTF-8 size.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("Member Name", value.toString());
        }
      }   
          // Stored as a String for getM_Member_Name.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Member_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Member_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null name is ignored, leaving any earlier name in place.
        final String METHOD = "createM_Member_Name()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null names go through the setter's checks.
        setM_Member_Name(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Member_Name()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Member_Name() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Null for the marker or an empty slot, otherwise a new XsString.
        final String METHOD = "getM_Member_Name";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_MEMBER_NAME;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 13.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // String cast matching the setter.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Claim_Id(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Claim_Id(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 14, label "Claim Id" in the exceptions.
        final String METHOD = "setM_Claim_Id";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 14 in the layout arrays.
    final int index = M_CLAIM_ID;
    
    // A null id is stored as an SQLNull typed VARCHAR.
    if (value != null ) {
     // Ids longer than 256 characters are rejected.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Claim Id", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Optional UTF-8 size check with the same 256 limit.
        int serializedLength=0;
        try {
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        if (serializedLength > 256) {
            throw new StringTooLongException("Claim Id", value.toString());
        }
      }   
          // Stored as a String for getM_Claim_Id.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Claim_Id(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Claim_Id(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null id returns early and writes nothing.
        final String METHOD = "createM_Claim_Id()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null ids are validated and stored by the setter.
        setM_Claim_Id(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Claim_Id()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Claim_Id() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Null for the marker or an unset slot, else the stored id wrapped in XsString.
        final String METHOD = "getM_Claim_Id";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_CLAIM_ID;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 14.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // String cast matching setM_Claim_Id.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Claim_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal)
      */
    public void setM_Claim_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Numeric setter: range-checks the decimal, then stores it as a Double, or stores an
        // SQLNull typed DOUBLE for null.
        final String METHOD = "setM_Claim_Amount";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDecimal "+  " value: " + value); 
        }
    // Slot 15, the only Double-valued slot in this class.
    final int index = M_CLAIM_AMOUNT;
    
    // The else branch writes SQLNull with Types.DOUBLE, so the marker's type matches the slot's
    // non-null values.
    if (value != null ) {
       // Bounds are XsDecimal.MAX and MIN; only strictly greater or strictly smaller values fail,
       // so a value equal to a bound is accepted. Both comparisons return XsBoolean, hence
       // toBoolean.
       if (value.greaterThan(XsDecimal.MAX).toBoolean()
                    || value.lessThan(XsDecimal.MIN).toBoolean())
        {
                // The message carries the label "Claim Amount" and the decimal's text form.
                throw new NumberOutOfRangeException("Claim Amount",
                                value.toString());
        }

     
        // The decimal is kept as a Double, and getM_Claim_Amount later rebuilds an XsDecimal from
        // that double.
        mc.setFieldValue(index, new Double(value.toDouble()));
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.DOUBLE));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Claim_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal)
	  */
    public void createM_Claim_Amount(com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null amount leaves slot 15 as it was instead of writing the DOUBLE null marker.
        final String METHOD = "createM_Claim_Amount()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDecimal "+  " value: " + value); 
        }
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null amounts get the range check and may throw NumberOutOfRangeException.
        setM_Claim_Amount(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Claim_Amount()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getM_Claim_Amount() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Turns the stored Double back into an XsDecimal, or returns null for the marker or an
        // empty slot.
        final String METHOD = "getM_Claim_Amount";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_CLAIM_AMOUNT;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal valueToReturn = null;
    
    // Raw value of slot 15.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // The cast requires the Double written by setM_Claim_Amount.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal( ((Double)value).doubleValue()  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Service_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate)
      */
    public void setM_Service_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Date setter: converts the XsDate into noon of that day and fills the timestamp, offset
        // and AB slots, or nulls all three when value is null.
        final String METHOD = "setM_Service_Date";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDate "+  " value: " + value); 
        }
    // index is slot 16; the offset goes to index+1 and the AB date to index+2.
    final int index = M_SERVICE_DATE;
    
    // For a non-null date all three slots are rewritten together, so a previous offset or AB day
    // never survives a new value.
    if (value != null ) {

	    //To convert Date to DateTime, pick noon at the given day's timezone.
	    XsDateTime noonAtDateInUTC = null;
	    
	    //Don't yet know if there will be a timezone - set it to null if there isn't one
	    Long timezoneOffset = null;
	    
	    // Null when the XsDate carries no timezone, which selects the else branch and leaves the
	    // offset null.
	    XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
	    // With a timezone, its duration is added along with twelve hours before switching to
	    // timezone zero, so the stored instant is noon of the given day expressed in UTC.
	    if (timezoneAsXsDuration != null) {
		    //The date may not have a timezone, so first interpret the XsDate using timezone 0.
		    //If it's got a timezone, adjust to that timezone.
		    //Calculate noon from the XsDate and the timezone offset
		    noonAtDateInUTC = value.getStartingInstant()
			.add(timezoneAsXsDuration)
			.add(XsDuration.TWELVE_HOURS)
			.getInTimezone(XsDuration.ZERO);
		    // Offset in minutes: -05:00 gives -18,000,000 ms / 60000 = -300, and +05:30 gives
		    // 19,800,000 / 60000 = 330. Long division truncates, so any seconds part is dropped.
		    // The long is boxed into the Long variable.
		    timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000;
	    } else {
		    // Without a timezone only the twelve hours are added before the conversion to UTC, and
		    // TimestampZoned below receives a null offset.
		    noonAtDateInUTC = value.getStartingInstant()
			.add(XsDuration.TWELVE_HOURS)
			.getInTimezone(XsDuration.ZERO);
		    timezoneOffset = null;
	    }
	    // The TimestampZoned below keeps the offset next to the timestamp; the separate offset
	    // slot is then chosen by isTimezoned(), storing the minute offset as a Long when it is
	    // true and an SQLNull typed BIGINT otherwise.
	    Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
	    //Store the timestamp column
	    mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp,timezoneOffset));
	    //Timezone column
	    if( value.isTimezoned().toBoolean() == true )
	    	mc.setFieldValue(index+1, timezoneOffset );
	    else
        	mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));


	    //To convert AlphaBlox date, convert back to our TimeZone
	    XsDuration localTimezone = (new XsDateTime()).getTimezoneAsXsDuration();
	    // The UTC noon is stripped of its timezone and placed in the server's timezone, taken from
	    // a freshly created XsDateTime; its point on the timeline becomes the java.sql.Date for
	    // the AB slot.
	    XsDateTime noonAtDateInLocal = noonAtDateInUTC
		    .getWithoutTimezone()
		    .getInTimezone(localTimezone);
	    // Written last, at index+2, so this slot depends on the layout rule that the AB column
	    // follows the offset column.
	    mc.setFieldValue(index+2, new Date(noonAtDateInLocal.getPointOnTimeline().toLong()) );
    }

    else
    {
    	// Null resets the timestamp to an SQLNull typed TIMESTAMP and the offset to an SQLNull
    	// typed BIGINT.
    	mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
        // The AB slot gets the far-future sentinel instead of a null marker; it is cloned because
        // java.sql.Date is mutable and AB_NULL_DATE is shared by every null write.
        mc.setFieldValue(index+2,  AB_NULL_DATE.clone()   );
    }
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Service_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate)
	  */
    public void createM_Service_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Differs from the setter on null: only the AB slot receives the sentinel date, while the
        // timestamp and offset slots are left as they were.
        final String METHOD = "createM_Service_Date()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDate "+  " value: " + value); 
        }
        // The AB slot is still written on this path, so it never stays empty for a created context
        // without a service date.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null"); 
            }
            // A clone is stored so later changes to the slot's Date cannot alter the shared
            // sentinel.
            mc.setFieldValue(AB_SERVICE_DATE, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null dates go through the full three-slot conversion.
        setM_Service_Date(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Service_Date()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDate getM_Service_Date() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Reads back only the timestamp slot; the offset slot and the AB slot are not used here.
        final String METHOD = "getM_Service_Date";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_SERVICE_DATE;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDate valueToReturn = null;
    
    // Raw value of slot 16: an SQLNull marker, null, or the TimestampZoned written by the setter.
    Object value = mc.getFieldValue(index);
    
    // The marker written for a null date comes back as null.
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
	    // The XsDate is built from the stored UTC noon alone; the offset inside TimestampZoned is
	    // not passed on. A TimestampZoned with a null timestamp also yields null.
	    if (value != null && ((TimestampZoned)value).timestamp != null)
	    	valueToReturn = new com.ibm.wbimonitor.xml.server.gen.exp.XsDate( ((TimestampZoned)value).timestamp   );

        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Submitted_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate)
      */
    public void setM_Submitted_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Same three-slot conversion as setM_Service_Date, applied to the submitted date.
        final String METHOD = "setM_Submitted_Date";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDate "+  " value: " + value); 
        }
    // index is slot 19; the offset and AB slots are 20 and 21.
    final int index = M_SUBMITTED_DATE;
    
    // A non-null date rewrites all three slots; null takes the else branch below.
    if (value != null ) {

	    //To convert Date to DateTime, pick noon at the given day's timezone.
	    XsDateTime noonAtDateInUTC = null;
	    
	    //Don't yet know if there will be a timezone - set it to null if there isn't one
	    Long timezoneOffset = null;
	    
	    // A null duration means the date has no timezone.
	    XsDuration timezoneAsXsDuration = value.getTimezoneAsXsDuration();
	    // Timezoned dates add their offset and twelve hours, then switch to timezone zero, so the
	    // stored instant is noon in UTC.
	    if (timezoneAsXsDuration != null) {
		    //The date may not have a timezone, so first interpret the XsDate using timezone 0.
		    //If it's got a timezone, adjust to that timezone.
		    //Calculate noon from the XsDate and the timezone offset
		    noonAtDateInUTC = value.getStartingInstant()
			.add(timezoneAsXsDuration)
			.add(XsDuration.TWELVE_HOURS)
			.getInTimezone(XsDuration.ZERO);
		    // Minutes east of UTC, e.g. +01:00 gives 3,600,000 / 60000 = 60; the division
		    // truncates toward zero.
		    timezoneOffset = timezoneAsXsDuration.getAsMillisecondsIfDayTimeDuration().toLong()/60000;
	    } else {
		    // Dates without a timezone are read as if at timezone zero, so noon here is simply the
		    // starting instant plus twelve hours.
		    noonAtDateInUTC = value.getStartingInstant()
			.add(XsDuration.TWELVE_HOURS)
			.getInTimezone(XsDuration.ZERO);
		    timezoneOffset = null;
	    }
	    // The TZ slot written next is chosen by isTimezoned(): a minute offset as Long, or an
	    // SQLNull typed BIGINT.
	    Timestamp noonAtDateInUTCtimestamp = noonAtDateInUTC.getTimestamp();
	    //Store the timestamp column
	    mc.setFieldValue(index, new TimestampZoned(noonAtDateInUTCtimestamp,timezoneOffset));
	    //Timezone column
	    if( value.isTimezoned().toBoolean() == true )
	    	mc.setFieldValue(index+1, timezoneOffset );
	    else
        	mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));


	    //To convert AlphaBlox date, convert back to our TimeZone
	    XsDuration localTimezone = (new XsDateTime()).getTimezoneAsXsDuration();
	    // The AB date comes from re-placing the UTC noon, without its timezone, into the server's
	    // timezone.
	    XsDateTime noonAtDateInLocal = noonAtDateInUTC
		    .getWithoutTimezone()
		    .getInTimezone(localTimezone);
	    // Stored at index+2, the AB column for the submitted date.
	    mc.setFieldValue(index+2, new Date(noonAtDateInLocal.getPointOnTimeline().toLong()) );
    }

    else
    {
    	// A null date sets typed null markers for the timestamp and offset slots.
    	mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
        mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
        // The AB slot gets a clone of the far-future sentinel, as in the service date setter.
        mc.setFieldValue(index+2,  AB_NULL_DATE.clone()   );
    }
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Submitted_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate)
	  */
    public void createM_Submitted_Date(com.ibm.wbimonitor.xml.server.gen.exp.XsDate value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // On null only the AB slot gets the sentinel date; the other two slots are left untouched.
        final String METHOD = "createM_Submitted_Date()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsDate "+  " value: " + value); 
        }
        // Early-exit path for a missing submitted date.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null"); 
            }
            // Cloned so the shared sentinel Date is never stored itself.
            mc.setFieldValue(AB_SUBMITTED_DATE, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null values go through the full conversion.
        setM_Submitted_Date(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Submitted_Date()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDate getM_Submitted_Date() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Rebuilds an XsDate from the stored UTC noon, ignoring the offset and AB slots.
        final String METHOD = "getM_Submitted_Date";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_SUBMITTED_DATE;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsDate valueToReturn = null;
    
    // Raw value of slot 19.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
	    // Requires the TimestampZoned written by the setter; a null inner timestamp leaves the
	    // result null.
	    if (value != null && ((TimestampZoned)value).timestamp != null)
	    	valueToReturn = new com.ibm.wbimonitor.xml.server.gen.exp.XsDate( ((TimestampZoned)value).timestamp   );

        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }/* (non-Javadoc)
      * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#setM_Claim_Processed(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
      */
    public void setM_Claim_Processed(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // String setter for slot 22, label "Claim Processed" in the exceptions.
        final String METHOD = "setM_Claim_Processed";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
    // Slot 22, the last entry in the layout arrays.
    final int index = M_CLAIM_PROCESSED;
    
    // A null value writes an SQLNull typed VARCHAR in the else branch.
    if (value != null ) {
     // Values longer than 256 characters are rejected.
     if (value.toString().length() > 256) {
        throw new StringTooLongException("Claim Processed", value.toString());
      }
    
      //Check the length of the serialized string
      if( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
      {
        // Optional byte-length check, active only when the configuration enables it.
        int serializedLength=0;
        try {
        // The UTF-8 encoding of the value decides the byte count compared against 256.
        serializedLength = value.toString().getBytes("UTF-8").length;
        }
        catch(java.io.UnsupportedEncodingException e)
        {
            throw new com.ibm.wbimonitor.server.common.exception.OMRuntimeException(e);
        }
        // Fails when the encoded form is over 256 bytes even though the character count passed.
        if (serializedLength > 256) {
            throw new StringTooLongException("Claim Processed", value.toString());
        }
      }   
          // Stored as a String for getM_Claim_Processed.
          mc.setFieldValue(index, value.toString());
    }
    else
    	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
    
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
    }/* (non-Javadoc)
	  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#createM_Claim_Processed(com.ibm.wbimonitor.xml.server.gen.exp.XsString)
	  */
    public void createM_Claim_Processed(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // A null value leaves slot 22 unchanged.
        final String METHOD = "createM_Claim_Processed()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        METHOD, "Entry with XsString "+  " value: " + value); 
        }
        // No write happens on this path, unlike the setter's null marker.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                            METHOD, "Exit - not create - value is null"); 
            }
        return;
        }

        // Non-null values get the setter's checks.
        setM_Claim_Processed(value);
        
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        }/* (non-Javadoc)
		  * @see com.ibm.wbimonitor.mc.persistence.RealTimeClaimAdjudicationModule#getM_Claim_Processed()
		  */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Claim_Processed() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        // Null for the marker or an unset slot, otherwise a new XsString.
        final String METHOD = "getM_Claim_Processed";
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
    }
    final int index = M_CLAIM_PROCESSED;
    
    com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
    
    // Raw value of slot 22.
    Object value = mc.getFieldValue(index);
    
    if(value != null && value instanceof SQLNull)
    {
            if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
        }
        return null;
    }
    
            // String cast matching setM_Claim_Processed.
            valueToReturn = value==null ? null: new com.ibm.wbimonitor.xml.server.gen.exp.XsString( (String)value  );
        
        if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
    }
    
        return valueToReturn;
    
    }public int updateMonitoringContext(com.ibm.wbimonitor.server.common.EventWrapper event)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        // Writes the in-memory context to the store, or inserts it first if addMonitoringContext
        // deferred the insert.
        final String METHOD = "updateMonitoringContext()";
        // The entry log reads mc.getMciId(), so mc must be non-null here; it is set at
        // construction and replaced only with other contexts.
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "Entry instanceID=" + mc.getMciId());
        }
        
        // -1 is only the starting value; every path below either returns the insert's 1 or the
        // manager's update result.
        int result = -1;
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, "cache:"+mc.toString());
        }
        
        // A context flagged by addMonitoringContext with upfrontAdd false is inserted here on its
        // first update; this path returns 1 and skips the update call and the exit log.
        if(mc.isInsert() ) 
            return insertMonitoringContext();
            
        try {
            // mpm must already be set through setMonitorPersistentMgr.
            result = mpm.updateMonitorContext( mc );
        }catch(SQLException sql)
        {
            // SQLException is checked, so it is wrapped in the runtime exception this method
            // declares.
            throw new OMRuntimeException(sql);
        }

       
        // -2 from the manager is logged as nothing to update and then returned as is.
        if(result==-2 && logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");                    
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+ result);
        }       

        // The manager's result is passed through unchanged.
        return result;
    }

    public java.util.Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        	    // Always returns the immutable empty list from Collections, so callers get no
        	    // children and cannot add to the result.
        	    return Collections.emptyList();
	}

   /**
    * Initialises a new context: sets the creation slots, the termination sentinel and the delete
    * flag, then inserts now or defers the insert.
    */
   public void addMonitoringContext(Timestamp creationTime, String parentQuery, java.util.List<Object> parentQueryParameters, boolean upfrontAdd ) 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
       final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        METHOD, "Entry" );
        }
        
        
        // creationTime must be non-null, because getTime is called on it in the next line. The two
        // creation slots use setFieldValueInit, while the termination slots go through
        // setTerminationTime.
        mc.setFieldValueInit(CREATION_TIME,  creationTime);
        // The AB creation date is the server-local calendar day of creationTime, truncated to
        // midnight by getAlphaBloxDateValue.
        mc.setFieldValueInit(AB_CREATION_TIME,  getAlphaBloxDateValue( creationTime.getTime()) );
		// Passing null stores the far-future termination sentinel and its AB date, so a fresh
		// context reads back as not terminated.
		setTerminationTime(null);
		// A new context always starts as not ready for deletion.
		mc.setReadyForDelete(false);
        
        
        // With upfrontAdd the row is inserted at once; otherwise only the insert flag is set and
        // the next updateMonitoringContext performs the insert.
        if(upfrontAdd){ 
           insertMonitoringContext();
        }else {
            // This flag is what updateMonitoringContext checks through mc.isInsert().
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    METHOD, " Delay instance insert");
            }
        }
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        METHOD, "Exit" );
        }
   }

    
    
    /**
     * Stores the context as a new row, adopts the context the manager returns and records its id.
     */
    private int insertMonitoringContext()  
    throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, " Adding new instance");
        }
		
		// A non-null result is treated as a metric name and logged as a SEVERE keyed message with
		// the model ID, context name, model version, the word "new" and that name; the insert
		// still goes ahead afterwards.
		String metricName = mc.checkRequired();
		if (metricName != null)	{
			Object[] logArgs;
			logArgs = new Object[] {
				getConfig().getModelID(),
				"RealTimeClaimAdjudicationModule",
				getConfig().getModelVersion(),
				"new",
				metricName
				} ;
			// The guard only avoids the call when SEVERE is switched off; logArgs is built either
			// way.
			if (logger.isLoggable(WsLevel.SEVERE))
			LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,  "CWMRT0073E", logArgs );
		}

        try {
        // The manager returns the context to keep, and it replaces mc, so later updates work on
        // the stored instance and its MCIID.
        mc = mpm.insertMonitoringContext( mc );
        }
		catch(SQLException e) {
		   throw new OMRuntimeException(e);
        }

        // instanceID becomes the stored MCIID; once positive, getContextInstanceID can build its
        // XsInteger.
        instanceID = mc.getMciId();
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                METHOD, " new instance="+instanceID);
        }
       // Always 1, which updateMonitoringContext returns on its deferred-insert path.
       return 1;
        
    }


    
    /**
     * Adopts an existing context in place of mc. context must be non-null, since getMciId is
     * called on it after the log guard, not only inside it.
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                "setMonitoringContext()", "setting instanceID=" + context.getMciId() );
        }
        // instanceID follows the adopted context's MCIID.
        instanceID  = context.getMciId();
        mc = context;

    }

    public MonitorContext getMonitoringContext() {
        return mc;
    }


    /**
     * Return an uninitialized monitor context to use as a template
     */
    public static MonitorContext getMonitorContextTemplate() {
    
        // Builds a new, unfilled context on each call, with the same names and layout arrays that
        // initialise mc, so a template and a fresh bean share one slot layout.
        return new MonitorContext(
            "PROCESSCLAIM",
            "MCT_RLTMCLMDJDC_20091031000434",
            fieldNames,
            metricUsage,
            metricTypes
            );
    }
 

    /**
     * Lazily wraps instanceID: while it is -1 the method returns null; the first call after it
     * becomes positive creates the XsInteger, and later calls return that cached object.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsInteger getContextInstanceID(){
        // Once cached, the value is not rebuilt, even if setMonitoringContext later changes
        // instanceID.
        if(contextInstanceID == null && instanceID > 0){
            contextInstanceID = new XsInteger(instanceID);
        }
       return contextInstanceID;
    }

    /**
     * Raw id: -1 until insertMonitoringContext or setMonitoringContext assigns it.
     */
    public long getPersistentInstanceID(){
       return this.instanceID;
    }
    
    /** 
     *  wrapper function that sets the ready-for-deletion flag to true
     */
    public void setIsReadyForDeletionWrapperToTrue()
        throws OMRuntimeException
    {
        // Convenience path that always sets the flag to true through setIsReadyForDeletion.
        setIsReadyForDeletion(new XsBoolean(true));
    }
    
    public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getIsReadyForDeletion() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        
        // The slot is read as a Long; a value of another type would throw ClassCastException.
        Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
        // null counts as false, 1 as true, and any other number, such as 0, as false.
        XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue()==1);

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    /** set the flag saying its ready to delete */
    public void setIsReadyForDeletion (XsBoolean isReadyForDeletion)
        throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
    {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        METHOD, "Entry");
        }

        // isReadyForDeletion must be non-null, because toBoolean is called on it directly.
        mc.setReadyForDelete( isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        METHOD, "Exit");
        }
    }

    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getTerminationTime() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        
        // The cast relies on the slot holding a Timestamp, which addMonitoringContext and
        // setTerminationTime ensure.
        Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = value == null ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // The sentinel is turned back into null by comparing the date part's text with the
        // sentinel day, so any termination time on that calendar day also reads as null.
        return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
    }
    
    public void setTerminationTime(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Both branches end with a Timestamp in TERMINATION_TIME and a date in
        // AB_TERMINATION_TIME, keeping the two slots consistent.
        Timestamp valueToSet;
        // A real time stores its Timestamp and the server-local calendar day from
        // getAlphaBloxDateValue.
        if (value != null) {
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        }
        else {
            // Null stores clones of the two sentinels, since both Timestamp and Date are mutable
            // and the fields are shared by every such write.
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        } 
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getCreationTime() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Entry");
        }
        
        // The slot is filled by addMonitoringContext; if it is still null the method returns null
        // instead of throwing.
        Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = value == null ? null : new XsDateTime(value);
        
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit");
        }
        
        return creation_time;
    }

    
    /**
     * Return the parent MCIID
     */
	public java.lang.Long getParentMCIID() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
        {
        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
    // Parent id slot, index 1; no setter for it appears in this class.
    final int index = PARENT_MCIID;
	  
	// Returned exactly as stored, with no marker handling; null means the slot holds no parent id.
	java.lang.Long value = (Long) mc.getFieldValue(index);

    	
    if (logger.isLoggable(WsLevel.FINER))
    {
    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }
    
        return value;
    }
    
	/**
	 * Set (cache) the monitor persistent manager.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// Must run before any insert or update; this class never creates a manager itself.
		this.mpm = mpm;
	}

    /**
     * Given a time milliseconds get the server's time zone offset at that time.
     * 
     * @param date The approximate date. If you know the true date you want use that.
     * @return The offset (in milliseconds) of the server's time zone at this time of year and time of day.
     */
    protected long getServerTimeZoneOffset(long date) {
        // getOffset includes daylight saving at that instant: for a zone five hours behind UTC it
        // returns -18,000,000, and 0 for a zone at UTC.
        return TimeZone.getDefault().getOffset(date);
    }


    /**
     * Given a time in milliseconds, return an AlphaBlox DATE holding the
     * server-local calendar day of that time, truncated to midnight.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) 
    {
        // Example: an instant at 03:00 UTC on a server five hours behind shifts to 22:00 of the
        // previous day, which the truncation below turns into midnight of that previous day, the
        // server-local calendar day.
        java.util.Calendar alphaBloxCalendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));  //A UTC calendar is used so the shifted time is read back unchanged
        
        //Put the date into server's calendar
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date)); //Offset time by the server time zone offset - this gets the server's date of which the time part is thrown away below
        
        //Truncate the time of day to midnight
        alphaBloxCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        // Minutes, seconds and milliseconds are cleared as well, so only the calendar day of the
        // shifted time remains.
        alphaBloxCalendar.set(java.util.Calendar.MINUTE, 0); 
        alphaBloxCalendar.set(java.util.Calendar.SECOND, 0);
        alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);

        // The returned milliseconds mark midnight UTC of the server-local day, not midnight in the
        // server's zone.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());  
    }

    /**
     * Given a time in milliseconds, return an AlphaBlox TIME holding the
     * server-local time of day of that time.
     * 
     * The date information is replaced by a fixed date
     */
    
    protected java.sql.Time getAlphaBloxTimeValue(long date)
    {
        // Example: 14:30:15.250 in server time keeps hour 14, minute 30 and second 15, loses the
        // 250 ms, and has only its date fields replaced.
        java.util.Calendar alphaBloxCalendar = java.util.GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC")); 
        //Shift by the server time zone offset at date
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        
        //Set date to January 1 of year 1 AD
        alphaBloxCalendar.set(java.util.Calendar.YEAR, 1);
        // MONTH is zero-based in Calendar, so 0 is the first month.
        alphaBloxCalendar.set(java.util.Calendar.MONTH, 0);
        alphaBloxCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        alphaBloxCalendar.set(java.util.Calendar.MILLISECOND, 0);
        // ERA is set explicitly so that year 1 is read as AD whatever era the calendar held
        // before.
        alphaBloxCalendar.set(java.util.Calendar.ERA, java.util.GregorianCalendar.AD);

        // Time of day is read back from the UTC calendar, so the shifted hours stay as they were
        // set.
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Given a time in milliseconds, return a timestamp shifted by the
     * server's time zone offset at that time
     */
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long date)
    {
        // Example: 12:00 UTC on a server one hour ahead (offset 3,600,000) gives a Timestamp whose
        // millisecond value reads 13:00 when viewed as UTC.
        return new java.sql.Timestamp(date+getServerTimeZoneOffset(date));
    }
}
