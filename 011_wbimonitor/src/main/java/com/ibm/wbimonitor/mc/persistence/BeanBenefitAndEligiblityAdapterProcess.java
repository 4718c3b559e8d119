/*
 * Holds one monitoring-context instance as a row of sixteen indexed fields inside a
 * MonitorContext, and moves that row to and from storage through a MonitorPersistentManager. The
 * per-metric setters check string length and write into the shared context. The getters read it
 * back and turn typed SQL nulls into Java null. Creation and termination times are each stored
 * twice: as a full timestamp and as a day-only value. addMonitoringContext either inserts at once
 * or marks the context so the next updateMonitoringContext inserts it. setMonitorPersistentMgr
 * must be called before either store step, because mpm starts out null.
 */
package com.ibm.wbimonitor.mc.persistence;

import static com.ibm.websphere.logging.WsLevel.FINER;
import static com.ibm.websphere.logging.WsLevel.FINEST;

import com.ibm.wbimonitor.mc.BaseBeanBenefitAndEligiblityAdapterProcess;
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
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Each per-metric setter reads getConfig() from the base class to decide whether it also checks
 * the UTF-8 byte length. All metric values, flags and timestamps live in the single MonitorContext
 * field mc, never in separate Java fields.
 */
public class BeanBenefitAndEligiblityAdapterProcess extends BaseBeanBenefitAndEligiblityAdapterProcess
                    implements BenefitAndEligiblityAdapterProcess
 {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008."; //$NON-NLS-1$

    /** serialVersionUID */
    public static final long serialVersionUID = 610L;

    /** Numbers the bean instances; the number is appended to the logger name. */
  	 static public int counter = 1;
	 /**
	  * Each new instance takes the current value of the shared static counter and then bumps it.
	  * The first bean gets 1 and the second gets 2, which keeps their trace lines apart.
	  */
	 private int    beanCount = counter++;

	/**
	 * Passed as the source-class argument of every logp call, so each trace line carries this
	 * bean's number after the colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBenefitAndEligiblityAdapterProcess:"+beanCount;
	/**
	 * A single logger is shared by all instances. Its resource bundle supplies the text for
	 * message keys such as CWMRT0073E, which insertMonitoringContext logs through LoggingUtil.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBenefitAndEligiblityAdapterProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /** MC Definition Model ID */
    public static final String MC_DEF_ID = "BNFTNDLGBLT";

    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext copies the stored id from the
     * context. getContextInstanceID treats any value of 0 or below as "no id yet".
     */
    private long instanceID = -1;
    /**
     * A lazily built wrapper of instanceID. It is filled on the first getContextInstanceID call
     * that sees a positive id, and later calls return it without rebuilding it.
     */
    private XsInteger contextInstanceID = null;

    /**
     * Both updateMonitoringContext and insertMonitoringContext call methods on this reference, so
     * it must be set through setMonitorPersistentMgr first.
     */
    private MonitorPersistentManager mpm = null;

    // 9999-01-01, stored as termination time while the context is not terminated
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Holds the same instant as TERMINATION_NULL. setTerminationTime(null) stores a clone of it in
     * the day-only termination column, so both termination columns carry the sentinel together.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * The position of each column name here is its field index. The constants below, and both int
     * arrays, must follow this exact order. All three arrays have sixteen entries, and
     * MonitorContext receives them together.
     */
    private static final String[] fieldNames = { 
		  "MCIID", 
		  "PARENT_MCIID", 
		  "CREATION_TIME", 
		  "AB_CREATION_TIME", 
		  "TERMINATION_TIME", 
		  "AB_TERMINATION_TIME", 
		  "READY_FOR_DELETE", 
		  "M_BNFTNDLGBLTYDPTRPRCSSNSTNC", 
		  "M_PATIENT_ID", 
		  "M_SUBMISSION_PROCESS", 
		  "M_VIEW_HT", 
		  "M_BUILD_270_REQUEST", 
		  "M_SPECIALIST", 
		  "M_ISCOPAYNOTAVAILABLE", 
		  "M_PLAN_TYPE", 
		  "M_PATIENT_NAME", 
    };

    /**
     * One entry per field, in fieldNames order. The values are handed unchanged to the
     * MonitorContext constructor, both here and in getMonitorContextTemplate.
     */
    private static final int[] metricUsage = new int[] {    
		  0 ,
		  2 ,
		  1 ,
		  3 ,
		  2 ,
		  3 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 ,
		  2 , 
     };

    /**
     * One entry per field, in fieldNames order. Like metricUsage, this array is passed only to
     * MonitorContext, so adding a column means adding an entry in all three arrays at the same
     * position.
     */
    private static final int[] metricTypes = new int[] { 
		  2 ,
		  2 ,
		  3 ,
		  7 ,
		  3 ,
		  7 ,
		  2 ,
		  1 ,
		  1 ,
		  1 ,
		  1 ,
		  1 ,
		  1 ,
		  1 ,
		  1 ,
		  1 , 
     };

    /**
     * Built with exactly the same arguments as getMonitorContextTemplate, so a context made by
     * that template can be passed to setMonitoringContext to replace this one.
     */
    private MonitorContext mc = new MonitorContext("HEALTHCAREPAYER", "MCT_BNFTNDLGBLT_20080730120502", fieldNames, metricUsage, metricTypes);

    /**
     * Indexes into fieldNames, metricUsage and metricTypes. The value 0 selects "MCIID", and 15
     * selects "M_PATIENT_NAME".
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int M_BNFTNDLGBLTYDPTRPRCSSNSTNC = 7;
    private static final int M_PATIENT_ID = 8;
    private static final int M_SUBMISSION_PROCESS = 9;
    private static final int M_VIEW_HT = 10;
    private static final int M_BUILD_270_REQUEST = 11;
    private static final int M_SPECIALIST = 12;
    private static final int M_ISCOPAYNOTAVAILABLE = 13;
    private static final int M_PLAN_TYPE = 14;
    private static final int M_PATIENT_NAME = 15;

  public BeanBenefitAndEligiblityAdapterProcess(
		  Config config) {
	super(config);
  }

  
	/**
	 * Stores the value as a plain String at field index 7, or stores a VARCHAR-typed SQLNull when
	 * the value is null. The matching getter turns that marker back into null.
	 */
	public void setM_BenefitAndEligiblityAdapterProcess_Instance_ID(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_BenefitAndEligiblityAdapterProcess_Instance_ID";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		// A null argument is not skipped here; it clears the field. Callers that want a null to
		// leave the field untouched use the create variant instead.
		if (value != null) {
		
		  	// The first limit counts Java chars, and a string longer than 256 chars always fails.
		  	// The message label passed to StringTooLongException is the display name of the
		  	// metric, not the column name.
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "BenefitAndEligiblityAdapterProcess Instance ID", value.toString() );
			
			// The byte check runs only when the error-handling config enables it. Without it, a
			// string of 256 or fewer chars is accepted even if its UTF-8 form is longer.
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					// A char outside ASCII takes two to four UTF-8 bytes. For example, 200 chars
					// of 'é' pass the char check but come to 400 bytes, which is over 256, so this
					// throws.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "BenefitAndEligiblityAdapterProcess Instance ID", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					// UTF-8 is a charset every Java runtime must support. This wrap only converts
					// the checked exception into the method's declared OMRuntimeException type.
					throw new OMRuntimeException ( e );
				}
			}
			
 			// The context receives the String form, not the XsString wrapper. The getter relies on
 			// this when it casts the stored object to String.
 			mc.setFieldValue( M_BNFTNDLGBLTYDPTRPRCSSNSTNC, value.toString() );	
 			
		} else {
			// The marker carries Types.VARCHAR so the stored null keeps its SQL type for the
			// column.
			mc.setFieldValue(M_BNFTNDLGBLTYDPTRPRCSSNSTNC, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Differs from the setter only for null: a null value returns early and leaves the field
		 * exactly as it was, instead of writing an SQLNull. Any non-null value goes through the
		 * setter's length checks and may throw StringTooLongException.
		 */
		public void createM_BenefitAndEligiblityAdapterProcess_Instance_ID(XsString value) throws OMRuntimeException {

        String METHOD = "createM_BenefitAndEligiblityAdapterProcess_Instance_ID()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_BenefitAndEligiblityAdapterProcess_Instance_ID(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Reads field index 7 and returns null in two cases: when the field holds the SQLNull marker,
	 * or when it holds nothing at all. Any other stored object is expected to be a String and is
	 * wrapped in a new XsString.
	 */
	public XsString getM_BenefitAndEligiblityAdapterProcess_Instance_ID()
			throws OMRuntimeException {

		String METHOD = "getM_BenefitAndEligiblityAdapterProcess_Instance_ID";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_BNFTNDLGBLTYDPTRPRCSSNSTNC );
			
		// This check must come before the cast on the next path. An SQLNull marker is not a
		// String, and casting it would throw ClassCastException.
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		// The field is empty (null) when neither a setter nor a loaded row has filled it. That
 		// case also yields null.
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * The same pattern as the first setter, applied to field index 8. The label "Patient Id"
	 * appears in StringTooLongException when the value is over 256 chars, or over 256 UTF-8 bytes
	 * when the config enables the byte check.
	 */
	public void setM_Patient_Id(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Patient_Id";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "Patient Id", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "Patient Id", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_PATIENT_ID, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_PATIENT_ID, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Skips null so field index 8 keeps its prior value. Otherwise it delegates to
		 * setM_Patient_Id, which validates and stores the value.
		 */
		public void createM_Patient_Id(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Patient_Id()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Patient_Id(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Returns field index 8 as an XsString. The result is null when the field is unset or holds
	 * the SQLNull written by setM_Patient_Id(null).
	 */
	public XsString getM_Patient_Id()
			throws OMRuntimeException {

		String METHOD = "getM_Patient_Id";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_PATIENT_ID );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 9. The exception label here is the metric name
	 * "submissionProcess", not a display name.
	 */
	public void setM_Submission_Process(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Submission_Process";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "submissionProcess", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "submissionProcess", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_SUBMISSION_PROCESS, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_SUBMISSION_PROCESS, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * A null value is a no-op. A non-null value is passed to setM_Submission_Process,
		 * including its length checks.
		 */
		public void createM_Submission_Process(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Submission_Process()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Submission_Process(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Maps field index 9 back to an XsString, turning both an SQLNull marker and an empty field
	 * into null.
	 */
	public XsString getM_Submission_Process()
			throws OMRuntimeException {

		String METHOD = "getM_Submission_Process";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_SUBMISSION_PROCESS );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 10 under the label "viewHT". A null value writes a VARCHAR
	 * SQLNull rather than skipping the write.
	 */
	public void setM_View_HT(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_View_HT";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "viewHT", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "viewHT", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_VIEW_HT, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_VIEW_HT, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Leaves field index 10 alone for a null value. Otherwise it runs setM_View_HT.
		 */
		public void createM_View_HT(XsString value) throws OMRuntimeException {

        String METHOD = "createM_View_HT()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_View_HT(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Reads field index 10. The cast to String assumes only setM_View_HT or a loaded row wrote it.
	 */
	public XsString getM_View_HT()
			throws OMRuntimeException {

		String METHOD = "getM_View_HT";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_VIEW_HT );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 11 under the label "build270Request". The same 256-char and
	 * optional 256-byte limits apply.
	 */
	public void setM_Build_270_Request(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Build_270_Request";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "build270Request", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "build270Request", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_BUILD_270_REQUEST, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_BUILD_270_REQUEST, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * A null value is ignored. Any other value goes through setM_Build_270_Request.
		 */
		public void createM_Build_270_Request(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Build_270_Request()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Build_270_Request(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Returns field index 11 as an XsString, or null for an SQLNull marker or an unset field.
	 */
	public XsString getM_Build_270_Request()
			throws OMRuntimeException {

		String METHOD = "getM_Build_270_Request";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_BUILD_270_REQUEST );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 12 under the label "specialist". A null value stores a
	 * VARCHAR SQLNull.
	 */
	public void setM_Specialist(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Specialist";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "specialist", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "specialist", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_SPECIALIST, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_SPECIALIST, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Skips null, so the specialist field keeps its earlier value. Otherwise it delegates to
		 * setM_Specialist.
		 */
		public void createM_Specialist(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Specialist()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Specialist(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Reads field index 12 and unwraps it in the same way as the other string getters.
	 */
	public XsString getM_Specialist()
			throws OMRuntimeException {

		String METHOD = "getM_Specialist";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_SPECIALIST );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Stores field index 13 as text, so any value fitting the limits is kept as given. Its
	 * exception label is "Is CoPay /Deductible Info Available".
	 */
	public void setM_IsCoPayNotAvailable(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_IsCoPayNotAvailable";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "Is CoPay /Deductible Info Available", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "Is CoPay /Deductible Info Available", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_ISCOPAYNOTAVAILABLE, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_ISCOPAYNOTAVAILABLE, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * A null value is a no-op. Otherwise it calls setM_IsCoPayNotAvailable with the same
		 * checks.
		 */
		public void createM_IsCoPayNotAvailable(XsString value) throws OMRuntimeException {

        String METHOD = "createM_IsCoPayNotAvailable()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_IsCoPayNotAvailable(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Returns field index 13 as an XsString, not as a boolean, because the setter stores the text
	 * unchanged.
	 */
	public XsString getM_IsCoPayNotAvailable()
			throws OMRuntimeException {

		String METHOD = "getM_IsCoPayNotAvailable";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_ISCOPAYNOTAVAILABLE );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 14 under the label "Plan Type".
	 */
	public void setM_Plan_Type(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Plan_Type";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "Plan Type", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "Plan Type", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_PLAN_TYPE, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_PLAN_TYPE, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Ignores null. Otherwise it runs setM_Plan_Type.
		 */
		public void createM_Plan_Type(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Plan_Type()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Plan_Type(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Reads field index 14, mapping an SQLNull marker or an empty field to null.
	 */
	public XsString getM_Plan_Type()
			throws OMRuntimeException {

		String METHOD = "getM_Plan_Type";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_PLAN_TYPE );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
	/**
	 * Validates and stores field index 15, the last entry of fieldNames, under the label "Patient
	 * Name".
	 */
	public void setM_Patient_Name(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Patient_Name";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
		}
		
		if (value != null) {
		
		  	if (value.toString().length()>256)
				throw new StringTooLongException( "Patient Name", value.toString() );
			
			if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
			{
				try
				{
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if ( serializedLength > 256 )
						throw new StringTooLongException( "Patient Name", value.toString() );
				}
				catch ( UnsupportedEncodingException e )
				{
					throw new OMRuntimeException ( e );
				}
			}
			
 			mc.setFieldValue( M_PATIENT_NAME, value.toString() );	
 			
		} else {
			mc.setFieldValue(M_PATIENT_NAME, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
		/**
		 * Skips null so field index 15 is left alone. Otherwise it delegates to setM_Patient_Name.
		 */
		public void createM_Patient_Name(XsString value) throws OMRuntimeException {

        String METHOD = "createM_Patient_Name()"; //$NON-NLS-1$

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value); //$NON-NLS-1$
        }
        if ( value == null )
        {
            if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null"); //$NON-NLS-1$
            }
            return;
        }
        
		setM_Patient_Name(value);

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}

		return;
	}
	
	/**
	 * Reads field index 15 and returns it wrapped, or null.
	 */
	public XsString getM_Patient_Name()
			throws OMRuntimeException {

		String METHOD = "getM_Patient_Name";

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

 		XsString valueToReturn = null;
		Object value = null;
 		
 		value = mc.getFieldValue( M_PATIENT_NAME );
			
		if ( value != null && value instanceof SQLNull )
		{
			if (logger.isLoggable(FINER))
            {
                logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- value is null"); //$NON-NLS-1$
            }
			return null;
		}
		
 		valueToReturn = value == null ? null : new XsString((String)value);		
		

		if (logger.isLoggable(FINER)) {
			logger.logp(FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}
	
    /**
     * Writes the cached context through the persistence manager and returns the manager's result
     * code. When addMonitoringContext deferred the insert, this call performs the insert instead
     * and returns 1.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
    {
         String METHOD = "updateMonitoringContext()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry instanceID="
                    + mc.getMciId());
        }

        int result = -1;
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
        }
        // A deferred insert must happen before any update, because the row does not exist yet. The
        // method returns here, skipping the update call and the exit trace.
        if (this.mc.isInsert())
            return insertMonitoringContext();
        try {
            // Whatever code the manager returns is passed to the caller unchanged. The method only
            // adds a trace line for one special value.
            result = this.mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            // SQL failures reach callers only as OMRuntimeException, with the SQLException as
            // cause.
            throw new OMRuntimeException(sql);
        }
        // -2: nothing to update
        if ((result == -2)
                && (logger.isLoggable(FINEST))) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        }
        if (logger.isLoggable(FINEST)) {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        }
        return result;
    }
    
    /**
     * Returns an empty collection; this context has no children.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
            throws OMRuntimeException {
        return Collections.emptyList();
    }
    
    /**
     * Sets up a new instance's fields in a fixed order: both creation columns, a termination time
     * of "not terminated", then the ready-for-delete flag. It then either inserts at once or
     * defers the insert. creationTime must be non-null, since its getTime() is called directly.
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd)
            throws OMRuntimeException {
        String METHOD = "addMonitoringContext()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The setFieldValueInit call, rather than setFieldValue, is used for the two creation
        // columns. The termination columns are then written through setTerminationTime.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        // The day-only copy comes from getAlphaBloxDateValue. With an offset of +3600000, an
        // instant at 23:30 UTC moves to 00:30 UTC of the next day, and that next day at midnight
        // UTC is stored.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // A null argument stores the sentinel in both termination columns. getTerminationTime
        // later maps the sentinel back to null, reporting the instance as not terminated.
        setTerminationTime( null );
        mc.setReadyForDelete(false);
        // When upfrontAdd is true, the row is written now and instanceID becomes known now.
        // Otherwise the id stays -1 until the first updateMonitoringContext.
        if (upfrontAdd)
            insertMonitoringContext();
        else
        {
            // This flag is what updateMonitoringContext checks to route its next call to
            // insertMonitoringContext.
            mc.setInsert(true);
            if (logger.isLoggable(FINEST))
            {
                logger.logp(FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
            }
        }
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Inserts the cached context as a new row, then replaces mc with the context the manager
     * returns and takes the new id from it. It is reached either from addMonitoringContext or from
     * a deferred update, and it always returns 1.
     */
    private int insertMonitoringContext() throws OMRuntimeException
    {
        String METHOD = "insertMonitoringContext"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        // A non-null result names a required metric that failed the check. This is logged as a
        // SEVERE message but does not stop the insert below.
        String metricName = mc.checkRequired();
        if ( metricName != null )
        {
            // The parameters fill message CWMRT0073E in this order: model id, context name, model
            // version, the word "new", and the failing metric name.
            Object[] params = new Object[]{getConfig().getModelID(), "BenefitAndEligiblityAdapterProcess", getConfig().getModelVersion(), "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE)){
            	 LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", params);
            }
        }
        try {
            // The returned context replaces the field because it is the one that carries the
            // assigned id. Reading the id from the old object could miss it.
            mc =this.mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        // After this line, getContextInstanceID can build its wrapper, because the stored id is
        // normally positive.
        instanceID = mc.getMciId();

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, " new instance="
                    + instanceID);
        }
        return 1;
    }

    /**
     * Adopts a context loaded elsewhere, for example one built from getMonitorContextTemplate and
     * filled by the manager. Its id is copied into instanceID so getPersistentInstanceID matches
     * the new context.
     */
    public void setMonitoringContext(MonitorContext context)
    {
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="
                    + context.getMciId());
        }

        // contextInstanceID is not reset here. If it was already built, getContextInstanceID keeps
        // returning the earlier wrapper.
        this.instanceID = context.getMciId();
        this.mc = context;
    }

    /**
     * gets this MCI MonitorContext
     * 
     */
    public MonitorContext getMonitoringContext()
    {
        return mc;
    }

    /**
     * Gives callers an empty context with the same schema, table and field arrays as mc. Any
     * change to those arguments must be made in both places.
     */
    public static MonitorContext getMonitorContextTemplate()
    {
        return new MonitorContext("HEALTHCAREPAYER", "MCT_BNFTNDLGBLT_20080730120502", fieldNames, metricUsage, metricTypes);
    }

    /**
     * Builds the XsInteger wrapper only once, and only after a positive id is known. Before an
     * insert (id -1) it returns null.
     */
    public XsInteger getContextInstanceID()
    {
        if ((contextInstanceID == null) && (instanceID > 0))
            contextInstanceID = new XsInteger(instanceID);
        return contextInstanceID;
    }

    public long getPersistentInstanceID()
    {
        return instanceID;
    }

    /**
     * A shortcut for setIsReadyForDeletion(true), with no argument for the caller to supply.
     */
    public void setIsReadyForDeletionWrapperToTrue()
            throws OMRuntimeException
    {
        setIsReadyForDeletion(new XsBoolean(true));
    }
    
    /**
     * Reports whether field READY_FOR_DELETE holds 1. An empty field counts as false.
     */
    public XsBoolean getIsReadyForDeletion()
            throws OMRuntimeException
    {
        String METHOD = "getIsReadyForDeletion()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // The cast assumes the context keeps this field as a Long. Any other stored type would
        // raise ClassCastException here.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        // Only the value 1 maps to true. For example, a stored 0 or 2 both yield false.
        XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }
        return isReadyForDeletion;
    }
    
    /**
     * The argument must be non-null, because toBoolean() is called on it directly. The flag is
     * written through setReadyForDelete, the same call addMonitoringContext uses to clear it.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
            throws OMRuntimeException
    {
        String METHOD = "setIsReadyForDeletion()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    /**
     * Returns null both when no termination time is stored and when the stored value is the
     * sentinel from TERMINATION_NULL. Callers therefore never see the sentinel itself.
     */
    public XsDateTime getTerminationTime()
            throws OMRuntimeException
    {
        String METHOD = "getTerminationTime()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The cast assumes the TERMINATION_TIME field holds a Timestamp, as setTerminationTime
        // always writes one.
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = value == null ? null : new XsDateTime( value );

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        // The test compares the date part's text against the sentinel's date. Any real termination
        // time that falls on that same date would also be reported as null.
        return  termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
    }
    
    /**
     * Keeps both termination columns in step. A real value stores its Timestamp plus the day-only
     * form, while null stores the sentinel in both.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException
    {
        String METHOD = "setTerminationTime()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        Timestamp valueToSet;
        if ( value != null ){
        	// non null value
        	valueToSet = value.getTimestamp();
            // Both the day-only column and the full timestamp come from the same Timestamp, so the
            // two columns always describe the same instant.
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        	
        }else{
        	// null value
        	valueToSet = (Timestamp)TERMINATION_NULL.clone();
        	// The shared final values are cloned because Date and Timestamp are mutable. Storing
        	// the originals would let a change to the stored object alter the sentinel for later
        	// calls.
        	mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        // This is written after the day-only column in both branches, so the null and non-null
        // paths end in the same state.
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
 
        
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
    
    public XsDateTime getCreationTime()
            throws OMRuntimeException
    {
        String METHOD = "getCreationTime()"; //$NON-NLS-1$

        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // An unset creation time returns null instead of throwing, since addMonitoringContext may
        // not have run yet.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = value == null ? null : new XsDateTime( value );
        
        if (logger.isLoggable(FINEST))
        {
            logger.logp(FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return creation_time ;
    }
    
    /**
     *returns the parent context instance id
     * 
     */
    public Long getParentMCIID()
            throws OMRuntimeException
    {
        String METHOD = "getParentMCIID";

        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Entry");
        }
        // The cast assumes the PARENT_MCIID field holds a Long. The result is null when no parent
        // id is stored.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(FINER))
        {
            logger.logp(FINER, LOGGER_NAME, METHOD, "Exit");
        }

        return value;
    }

    /**
     * Must be called before updateMonitoringContext or any immediate insert, since both call
     * methods on this reference.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
    {
        this.mpm = mpm;
    }

    /**
     * Gets the offset of the server's default time zone from UTC.
     * 
     * @param date
     *            date at which the offset is taken
     * 
     * @return offset, in milliseconds, from UTC at the given date
     */
    protected long getServerTimeZoneOffset(long date)
    {
        // The offset includes any daylight-saving shift in effect at that instant, so two dates in
        // the same zone can give different results.
        return TimeZone.getDefault().getOffset(date);
    }

    /*
     * Returns a date value suitable for AlphaBlox access. The given time is
     * shifted by the server time zone offset and the hour, minute, second and
     * millisecond values are set to 0 in UTC.
     */
    protected java.util.Date getAlphaBloxDateValue(long date)
    {
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone
                .getTimeZone("UTC"));
        // The shifted instant's UTC fields show the server's local wall-clock time. Zeroing them
        // next therefore truncates to the local calendar day.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // HOUR_OF_DAY is set rather than HOUR, so the result is midnight regardless of the AM/PM
        // field.
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // The result is a java.sql.Date but is returned as java.util.Date. Callers store it as the
        // day-only creation or termination value.
        return new Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Keeps only the server-local time of day. The shifted instant is moved to January 1 of year 1
     * AD in UTC, and its milliseconds are dropped.
     */
    protected Time getAlphaBloxTimeValue(long date)
    {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone
                .getTimeZone("UTC"));
        // As in the date variant, the offset is the one at the given instant. Example: at offset
        // +7200000, 10:15:30.500Z becomes 12:15:30 on 0001-01-01 AD in UTC.
        alphaBloxCalendar.setTimeInMillis(date
                + getServerTimeZoneOffset(date));
        // Year, month, day and era are all pinned, so two instants with the same local clock time
        // map to the same Time value whatever their date.
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DATE, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // In a Gregorian calendar, era 1 is AD. Setting it explicitly ensures year 1 refers to 1
        // AD rather than 1 BC.
        alphaBloxCalendar.set(Calendar.ERA, 1);
        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    protected Timestamp getAlphaBloxTimestampValue(long date)
    {

        // Shifts the instant so its UTC reading equals server-local time. For example, with an
        // offset of -18000000, 15:00 UTC becomes a Timestamp reading 10:00 UTC.
        return new Timestamp(date + getServerTimeZoneOffset(date));
    }

}
