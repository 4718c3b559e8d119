/*
 * Keeps one instance of a monitoring context's data in a MonitorContext row buffer and moves it to
 * and from the database through a MonitorPersistentManager. Typed setters turn Xs values into the
 * objects stored at fixed field indexes, writing SQLNull markers for absent values and filling
 * companion time-zone and day columns, while getters rebuild Xs values and map those markers back
 * to null. A new instance goes through addMonitoringContext, which stamps creation and termination
 * fields, resolves the parent key and either inserts at once or flags the row so
 * updateMonitoringContext inserts it later; existing rows are updated there instead.
 * setMonitorPersistentMgr must run before any database work, since the manager starts out null.
 * The parent bean is looked up once, cached, and completed before this row is written.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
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
 * Persistent bean for the Potential Owners History monitoring context: holds its data field
 * member variables and stores them through the monitor persistent manager.
 */
public class BeanProcess_Execution_Step_Potential_Owners_History
    extends BaseBeanProcess_Execution_Step_Potential_Owners_History
    implements Process_Execution_Step_Potential_Owners_History {

	    public final static String COPYRIGHT = "Copyright Example Corp. 2006, 2008.";
	    public static final long serialVersionUID = 610L;

	    /**
	     * Static and shared by all instances of this class; each construction takes the current
	     * value and bumps it, so numbers start at 1 and grow by one per bean.
	     */
	    public static int counter = 1;
		private int beanCount = counter++;  // used to distinguish between multiple instances of same MC in the same Mon Context

		// Trace records for debugging 
	    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Potential_Owners_History:"+beanCount;

		/**
		 * One logger for the class, bound to the runtime message bundle so keyed messages such as
		 * the missing-attribute one in insertMonitoringContext resolve; the per-instance
		 * LOGGER_NAME is passed as the source class in each logp call, so trace lines show which
		 * bean wrote them.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_Potential_Owners_History","com.ibm.wbimonitor.server.common.runtimeMessages");

	    /**
	     * Identifier of this context definition, placed in the parent-not-found and
	     * multiple-parents exception messages.
	     */
	    public final static String MC_DEF_ID = "PRCSSXCTNS4";
        /**
         * Stays -1 until insertMonitoringContext or setMonitoringContext copies the MCIID from the
         * monitor context; getContextInstanceID treats any value not above zero as unset.
         */
        private long instanceID = -1L;
        /**
         * Built lazily by getContextInstanceID and kept afterwards.
         */
        private XsInteger contextInstanceID = null;
        /**
         * Null until setMonitorPersistentMgr; addMonitoringContext, updateMonitoringContext,
         * insertMonitoringContext and getParentMC all dereference it, and getParentMC hands the
         * same manager to the parent bean it builds.
         */
        private MonitorPersistentManager mpm = null;
		
        // A termination time of 9999-01-01 stands for "not terminated"
        private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 9999-01-01
        
        /**
         * Same instant as the termination sentinel, as a date; it is written to the day columns
         * when there is no source time, and it is cloned on every write because java.sql.Date is
         * mutable and the stored value must not alias this field.
         */
        private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

        //
        // All the regular fields (user & context)
        //
        private static final String[] fieldNames = {
        	"MCIID",
        	"PARENT_MCIID",
        	"CREATION_TIME",
        	"AB_CREATION_TIME",	
        	"TERMINATION_TIME",
        	"AB_TERMINATION_TIME",
        	"READY_FOR_DELETE",
            "M_TIME",            
            "TZ_TIME",            
            "AB_TIME",             
            "M_POTENTIAL_OWNERS",
            "M_TIME_XS_FORMAT",
            "M_PRINCIPAL"
        };
        
        // Usage for the fieldNames above must be manually maintained
        private static final int[] metricUsage = {
        	0,
        	2,
        	1,
        	3,
        	2,	
        	3,
        	2,
            2,            
            2,            
            3,                      
            2,
            2,
            2
        };
        
        // Metric types must also be manually maintained
        private static final int[] metricTypes = {
        	2,
        	2,
        	3,
        	7,
        	3,	
        	7,
        	2,
            6,
            2,
            7,                      
            1,
            1,
            1
        };
        
        /**
         * The three arrays are parallel: entry i of fieldNames, metricUsage and metricTypes
         * describe the same column, and the index constants below and the literal indexes in the
         * accessors point into that order, so adding or moving a column means changing all of them
         * together. This buffer is replaced whole by setMonitoringContext and by the result of an
         * insert.
         */
        private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS4_20100428000000", fieldNames, metricUsage, metricTypes);
        

        /**
         * Positions in fieldNames; for example M_TIME is 7, so setM_Time's literal 7 together with
         * index+1 and index+2 reaches TZ_TIME at 8 and AB_TIME at 9.
         */
        private static final int MCIID = 0;
        	
        private static final int PARENT_MCIID = 1;
        
        private static final int CREATION_TIME = 2;
        private static final int AB_CREATION_TIME = 3;
        private static final int TERMINATION_TIME = 4;
        private static final int AB_TERMINATION_TIME = 5;
        private static final int READY_FOR_DELETE = 6;
        private static final int M_TIME = 7;
        private static final int TZ_TIME = 8;
        private static final int AB_TIME = 9;
        private static final int M_POTENTIAL_OWNERS = 10;
        private static final int M_TIME_XS_FORMAT = 11;
        private static final int M_PRINCIPAL = 12;

       	/**
    	  *  Class Constructor
   		  */
        public BeanProcess_Execution_Step_Potential_Owners_History(final Config config) {
            // Only the configuration is taken here; the persistent manager and, for an existing
            // row, the monitor context are supplied afterwards through their setters.
            super(config);
        }


        /**
         * The accessor method for M_Time
         */
        public void setM_Time(XsDateTime value) throws OMRuntimeException
        {
            String METHOD = "setM_Time";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " +value);
            // Literal index of M_TIME; the time-zone and day columns are reached as index+1 and
            // index+2, so these three columns must stay adjacent and in this order in fieldNames.
            final int index = 7;
            
            if (value != null) { //Date
        		final Timestamp timestamp = value.getTimestamp();
        		// A zoned value keeps its offset in whole minutes, both inside the TimestampZoned
        		// and separately in TZ_TIME; for +05:30 the duration is 19,800,000 ms and dividing
        		// by 60000 gives 330. Any seconds part of the offset is dropped by the integer
        		// division.
        		if (value.isTimezoned().toBoolean()) {
        			final long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
        			mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
        			mc.setFieldValue(index+1, new Long(timeZoneOffset));
        		} else {
        			// Without a zone the TimestampZoned carries a null offset and TZ_TIME gets a
        			// BIGINT SQLNull, which getM_Time reads back as an unzoned value.
        			mc.setFieldValue(index, new TimestampZoned(timestamp, null));
        			mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
        		}
        		// The day column is derived from the same instant via getAlphaBloxDateValue, so it
        		// follows the server's local calendar day, not the value's own zone.
        		mc.setFieldValue(index+2, getAlphaBloxDateValue(timestamp.getTime()));
            } else {
            	// Null input clears all three columns: typed SQLNull markers for the timestamp and
            	// the offset, and the placeholder date for the day column.
            	mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            	mc.setFieldValue(index+1, new SQLNull(Types.BIGINT));
        		mc.setFieldValue(index+2, AB_NULL_DATE.clone());
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * The creator method for M_Time
         */
        public void createM_Time(XsDateTime value)throws OMRuntimeException
        {
            String METHOD = "createM_Time()";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "+value);
            final int index = 7;
            if (value == null) {
            	// must save ab null value if exp value is null (e.g. if we don't use the set method)
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            	mc.setFieldValue(index+2, AB_NULL_DATE.clone());
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            	// M_TIME and TZ_TIME are left untouched on this path, unlike setM_Time(null),
            	// which writes SQLNull into both.
            	return;
            }
            setM_Time(value);

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        } 
            
        /**
         * The accessor method for M_Time
         */
        public XsDateTime getM_Time() throws OMRuntimeException
        {
            String METHOD = "getM_Time";
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            final int index = 7;
            XsDateTime valueToReturn = null;
            final Object value = mc.getFieldValue(index);
	        // An explicit SQLNull means the column was cleared, so null is returned before any
	        // cast is attempted.
	        if ((value != null) && (value instanceof SQLNull)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
                return null;
	        }	        
	        // Anything else stored here is taken to be a TimestampZoned; a missing value or one
	        // with a null timestamp also yields null. A stored offset of 330 minutes becomes an
	        // XsDuration of 330 × 60000 = 19,800,000 ms, undoing the division in setM_Time.
	        if ((value != null) && (((TimestampZoned)value).timestamp != null)) {
				final Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			    if (timezoneOffsetInMinutes != null)
			    	valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
			    									new XsDuration(timezoneOffsetInMinutes.longValue() * 60000L));
			    else
			    	valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
	        }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
	        return valueToReturn;
        }
     	        
        /**
         * The accessor method for M_Potential_Owners
         */
        public void setM_Potential_Owners(XsString value) throws OMRuntimeException
        {
            String METHOD = "setM_Potential_Owners";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +value);
            final int index = 10;
            
            if (value != null) { //String
            	// Two limits apply: first 256 characters, then, when the error-handling config
            	// asks for it, 256 bytes of UTF-8. A string of 200 two-byte characters passes the
            	// first check at 200 but fails the second at 400 bytes.
            	if(value.toString().length()>256)
            		throw new StringTooLongException("Potential Owners", value.toString());
            	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            		try {
						int strLength = value.toString().getBytes("UTF-8").length;
						if(strLength>256)
	            			throw new StringTooLongException("Potential Owners", value.toString());
					} catch( UnsupportedEncodingException e1){
						// The checked exception is wrapped so callers only see OMRuntimeException;
						// UTF-8 is a charset every Java platform must support.
						throw new OMRuntimeException(e1);
					}
            	}
            	// Stored as a plain String, which the getter casts back when wrapping it in an
            	// XsString.
            	mc.setFieldValue(index, value.toString());
            } else {
            	// A null value stores a VARCHAR SQLNull rather than Java null, and the getter maps
            	// that marker back to null.
            	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * The creator method for M_Potential_Owners
         */
        public void createM_Potential_Owners(XsString value)throws OMRuntimeException
        {
            String METHOD = "createM_Potential_Owners()";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
            // Unlike setM_Potential_Owners(null), a null here writes nothing, so the column keeps
            // whatever the buffer already held.
            if (value == null) {
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            	return;
            }
            setM_Potential_Owners(value);

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        } 
            
        /**
         * The accessor method for M_Potential_Owners
         */
        public XsString getM_Potential_Owners() throws OMRuntimeException
        {
            String METHOD = "getM_Potential_Owners";
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            final int index = 10;
            XsString valueToReturn = null;
            final Object value = mc.getFieldValue(index);
	        if ((value != null) && (value instanceof SQLNull)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
                return null;
	        }	        
	        // A Java null, meaning the column was never written in this buffer, also yields null;
	        // otherwise the stored String is wrapped.
	        valueToReturn = (value == null) ? null : new XsString((String)value);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
	        return valueToReturn;
        }
     	        
        /**
         * The accessor method for M_Time_Xs_Format
         */
        public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException
        {
            String METHOD = "setM_Time_Xs_Format";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +value);
            final int index = 11;
            
            if (value != null) { //String
            	// Same two-stage length check as setM_Potential_Owners, with "Time (xs format)" as
            	// the field label in the exception.
            	if(value.toString().length()>256)
            		throw new StringTooLongException("Time (xs format)", value.toString());
            	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            		try {
						int strLength = value.toString().getBytes("UTF-8").length;
						if(strLength>256)
	            			throw new StringTooLongException("Time (xs format)", value.toString());
					} catch( UnsupportedEncodingException e1){
						throw new OMRuntimeException(e1);
					}
            	}
            	mc.setFieldValue(index, value.toString());
            } else {
            	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * The creator method for M_Time_Xs_Format
         */
        public void createM_Time_Xs_Format(XsString value)throws OMRuntimeException
        {
            String METHOD = "createM_Time_Xs_Format()";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
            // Null input is ignored here; setM_Time_Xs_Format(null) is the call that clears the
            // column to SQLNull.
            if (value == null) {
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            	return;
            }
            setM_Time_Xs_Format(value);

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        } 
            
        /**
         * The accessor method for M_Time_Xs_Format
         */
        public XsString getM_Time_Xs_Format() throws OMRuntimeException
        {
            String METHOD = "getM_Time_Xs_Format";
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            final int index = 11;
            XsString valueToReturn = null;
            final Object value = mc.getFieldValue(index);
	        if ((value != null) && (value instanceof SQLNull)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
                return null;
	        }	        
	        // Both an SQLNull marker and a never-written column come back as null, so callers
	        // cannot tell the two apart.
	        valueToReturn = (value == null) ? null : new XsString((String)value);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
	        return valueToReturn;
        }
     	        
        /**
         * The accessor method for M_Principal
         */
        public void setM_Principal(XsString value) throws OMRuntimeException
        {
            String METHOD = "setM_Principal";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " +value);
            final int index = 12;
            
            if (value != null) { //String
            	// Same 256-character check and optional 256-byte UTF-8 check as the other string
            	// setters; only the label in the exception differs.
            	if(value.toString().length()>256)
            		throw new StringTooLongException("Principal", value.toString());
            	if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()){
            		try {
						int strLength = value.toString().getBytes("UTF-8").length;
						if(strLength>256)
	            			throw new StringTooLongException("Principal", value.toString());
					} catch( UnsupportedEncodingException e1){
						throw new OMRuntimeException(e1);
					}
            	}
            	mc.setFieldValue(index, value.toString());
            } else {
            	mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * The creator method for M_Principal
         */
        public void createM_Principal(XsString value)throws OMRuntimeException
        {
            String METHOD = "createM_Principal()";

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "+value);
            // As with the other create methods, null leaves the column untouched instead of
            // clearing it.
            if (value == null) {
            	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            	return;
            }
            setM_Principal(value);

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        } 
            
        /**
         * The accessor method for M_Principal
         */
        public XsString getM_Principal() throws OMRuntimeException
        {
            String METHOD = "getM_Principal";
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
            final int index = 12;
            XsString valueToReturn = null;
            final Object value = mc.getFieldValue(index);
	        if ((value != null) && (value instanceof SQLNull)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
                return null;
	        }	        
	        valueToReturn = (value == null) ? null : new XsString((String)value);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value="+valueToReturn);
	        return valueToReturn;
        }

        /**
         * This will update the database with the current state of the monitoring context
         * based on whether the record was inserted or updated.
         * @return 1 = inserted
         * @throws OMRuntimeException
         */
        public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
        {
            String METHOD = "updateMonitoringContext()";
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID="+mc.getMciId());

            //
            //  If we have a non-terminated parent, better complete that first.
            //
            if(parent != null){
            	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
            	// parent is filled only by getParentMC, so the parent is completed here only if it
            	// was fetched earlier for this bean.
            	parent.complete(event);
            }
            //
            // Now, we can complete ourselves.
            //
            int result=-1;
            if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
            // A row flagged by a deferred addMonitoringContext is inserted here and the method
            // returns 1 at once, skipping the exit trace; otherwise the manager's update result is
            // returned, with -2 traced as nothing to update.
            if(mc.isInsert())
            	return insertMonitoringContext();
            else{
	    		try {
	    			result = mpm.updateMonitorContext(mc);
	    		} catch (SQLException sql) {
	    			throw new OMRuntimeException(sql);
	    		}
	    		if (result==-2) {
	                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
	    		}
            }

            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);        	        	
        	return result;
        }

    	/**
    	 * Cache for getParentMC; once set it is returned without another query and is completed by
    	 * updateMonitoringContext before this row is written.
    	 */
    	private Process_Execution_Step parent = null;
    	
        /**
         * This will get the parent monitoring context.
         * @return the parent monitoring context
         * @throws OMRuntimeException 
    	 */
  	    public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException {
  	    	String METHOD = "getParentMC";

  	    	// Short circuit getting parent MC if cached
  	    	if (parent!=null) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "+parent.getPersistentInstanceID());
                return parent;
  	    	}
  	    	
  	    	// Queries only when the buffer reports a parent; the parent row is read into a fresh
  	    	// template of the parent type, keyed by this row's PARENT_MCIID.
  	    	if (mc.hasParent()) {
	  	    	try{
	  	    		MonitorContext parentMC = mpm.getParentMonitorContext(BeanProcess_Execution_Step.getMonitorContextTemplate(), getParentMCIID());
	  	    		if (parentMC != null) {
	  	    			// The parent bean is wired like this one: same config, same persistent
	  	    			// manager and the current event, so it can be completed and written on its
	  	    			// own.
	  	    			parent = new BeanProcess_Execution_Step(getConfig());
	  	    			parent.setMonitoringContext(parentMC);
	  	    			parent.setMonitorPersistentMgr(mpm);
	  	    			parent.setCurrentEvent(currentEvent);
	  	    		}
	  	    	}catch(SQLException sql){
	  	    		throw new OMRuntimeException(sql);
	  	    	}  	    	
  	    	}
  	    	// parent can be null
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, parent!=null?"Returning new parent MCIID: "+parent.getPersistentInstanceID():"Returning null parent");  	    	
  	    	// When no parent is flagged or the lookup returns null, null is returned and nothing
  	    	// is cached, so a later call queries again.
  	    	return parent;
  	    }
  	    
  	    /** 
  	     * This monitoring context has no children, so this always returns an empty collection.
  	     * @return an empty collection
  	     * @throws OMRuntimeException 
  	     */
		public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
  	    	
  	    		// Collections.emptyList returns a shared immutable list, so callers must not add
  	    		// to it.
  	    		return Collections.emptyList();  	    		
  	    	
	    }
        
        /**
         * This method adds the monitoring context.  The parentQuery and parentQueryParameters
         * are used to get the parent MCIID.
         * @param creationTime
         */
        public void addMonitoringContext(final Timestamp creationTime, final String parentQuery, final List<Object> parentQueryParameters, final boolean upfrontAdd)  throws OMRuntimeException {
        	String METHOD = "addMonitoringContext()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	
        	// creationTime must not be null, since its getTime() feeds the day column, which is
        	// derived with getAlphaBloxDateValue as for M_TIME.
        	mc.setFieldValueInit(CREATION_TIME, creationTime);
        	mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        	// Writes the termination sentinel and its day placeholder, so a new instance reads
        	// back as not terminated.
        	setTerminationTime(null);
        	mc.setReadyForDelete(false);           
            	
       	        try {
	        	// get the parent MCIID
	        	mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
	        	// The parent lookup reports its outcome through the buffer's status; 2 and 3 end
	        	// the add with an exception before any insert, so a row without exactly one parent
	        	// is never written.
	        	if (mc.getStatus() == 2) // no parent
	        		throw new NoParentFoundException("No Parent Monitoring Context was found for " + MC_DEF_ID);  
	        	else 
	        		if (mc.getStatus() == 3) { // multiple parents
	        			MultipleParentsFoundException outError = new  MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for " + MC_DEF_ID);
	        			throw outError;
	        		}
        	}catch (SQLException e) {
    		throw new OMRuntimeException(e);
    	    }
    	    
        	// With upfrontAdd the row is written now; otherwise it is only flagged, and
        	// updateMonitoringContext performs the insert when the context is next saved.
        	if (upfrontAdd) {
        		insertMonitoringContext();
        	} else {
        		mc.setInsert(true); // add to parent node, but do not INSERT yet
          		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        	}
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * Insert path shared by addMonitoringContext and updateMonitoringContext; it returns 1
         * whenever it returns, and database failures arrive as an OMRuntimeException wrapping the
         * SQLException.
         */
        private int insertMonitoringContext() throws OMRuntimeException {
        	String METHOD = "insertMonitoringContext";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        	
        	// 
        	// If any of the required user attributes are not set, then log to messages
        	//
        	String attrName = mc.checkRequired();
        	// A missing required attribute is only logged at SEVERE with message CWMRT0073E; the
        	// insert still goes ahead.
        	if (attrName!=null) {
	    		// Missing required attribute CWMRT0073E - Missing required attribute
	    		Object[] args = {getConfig().getModelID(), "Potential Owners History", getConfig().getModelVersion(), "new", attrName};
	    		if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", args);
        	}
        	
    		try {
    			// The manager returns the buffer to use from now on, and its MCIID becomes this
    			// bean's instance ID, which lets getContextInstanceID build a value afterwards.
    			mc = mpm.insertMonitoringContext(mc);
    		} catch (SQLException sql) {
    			throw new OMRuntimeException(sql);
    		}
    		instanceID = mc.getMciId();
    		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  " new instance=" + instanceID);
    		return 1; // record was inserted
        }
        
		/**
		 * This sets the monitor context backing this bean and takes over its instance ID.
		 * @param mc the monitor context
		 */
		 public void setMonitoringContext(MonitorContext mc) {
        	String METHOD = "setMonitoringContext()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "setting instanceID="+mc.getMciId());
        	// Used for rows that already exist, such as the parent built in getParentMC; the
        	// instance ID is copied from the incoming buffer before it replaces the current one.
        	instanceID = mc.getMciId();
        	this.mc = mc;        	        
        }
        
        /**
         * Returns the live buffer, not a copy, so changes made by the caller go into the next
         * write.
         */
        public MonitorContext getMonitoringContext() {
        	return mc;
        }
        
        /**
         * Returns a fresh, empty buffer with this type's table and column layout for a manager to
         * fill; getParentMC uses the parent type's template in the same way.
         */
        public static MonitorContext getMonitorContextTemplate() {
        	return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS4_20100428000000", fieldNames, metricUsage, metricTypes);
        }
        
        /**
         * This gets the context instance ID for the monitoring context.
         * @return The context instance ID.
         */
        public XsInteger getContextInstanceID(){
    		// Before an insert instanceID is -1, so this returns null; once it is positive the
    		// XsInteger is made once and reused.
    		if (contextInstanceID == null && instanceID > 0)
    			contextInstanceID = new XsInteger(instanceID);
        	return contextInstanceID;
        }

        public long getPersistentInstanceID() {
        	return instanceID;
        }
        
        
        /**
         * This method sets the attribute named isReadyForDeletion within the monitoring context
         * to true
         */
        public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        	// Goes through setIsReadyForDeletion, so the flag is written by mc.setReadyForDelete
        	// as in addMonitoringContext.
        	setIsReadyForDeletion(new XsBoolean(true));
        }
        
        /**
         * This gets the value of the attribute named isReadyForDeletion within the monitoring context
         * @return The value of the attribute named isReadyForDeletion
         */
        public XsBoolean getIsReadyForDeletion()  throws OMRuntimeException{
        	String METHOD = "getIsReadyForDeletion()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        	// READY_FOR_DELETE is read as a Long: 1 means true, any other number false, and an
        	// unset column also false.
        	final Long value = (Long)(mc.getFieldValue(READY_FOR_DELETE));
            final XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion); 
        	return isReadyForDeletion;
        }
        
        /**
         * This sets the value of the attribute named isReadyForDeletion within the monitoring context
         * @param isReadyForDeletion The value to set
         */
        public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException{
        	String METHOD = "setIsReadyForDeletion()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");      	
        	// A null argument would fail at toBoolean, so callers must supply a value.
        	mc.setReadyForDelete(isReadyForDeletion.toBoolean());
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        	
        }
        
        /**
         * This gets the termination time within the monitoring context.
         * @return the termination time within the monitoring context.
         */
        public XsDateTime getTerminationTime() throws OMRuntimeException{
        	String METHOD = "getTerminationTime()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");           	
        	final Timestamp value = (Timestamp)(mc.getFieldValue(TERMINATION_TIME));
            final XsDateTime termination_time = value == null ? null: new XsDateTime(value);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            // A stored sentinel reads back as null, matching what setTerminationTime(null) writes;
            // the test compares the date part as text, so any time on the sentinel day counts as
            // not terminated.
            return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
        }
        
        /**
         * This sets the termination time within the monitoring context.
         * @param terminationTime the termination time to set, null for not terminated
         */
        public void setTerminationTime(XsDateTime terminationTime) throws OMRuntimeException{
        	String METHOD = "setTerminationTime()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        	Timestamp valueToSet;
        	// A real time fills TERMINATION_TIME with its timestamp and the day column via
        	// getAlphaBloxDateValue; null writes clones of the two sentinels, so the shared fields
        	// are never stored directly.
        	if(terminationTime != null){
        		valueToSet = terminationTime.getTimestamp();        		
        		mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));        		
        	}else{
        		valueToSet = (Timestamp)TERMINATION_NULL.clone();
        		mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        	}
        	mc.setFieldValue(TERMINATION_TIME, valueToSet);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        /**
         * This gets the creation time within the monitoring context.
         * @return the creation time within the monitoring context.
         */
        public XsDateTime getCreationTime() throws OMRuntimeException{
        	String METHOD = "getCreationTime()";
        	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");      	
        	// Returns null if the creation time was never set in this buffer, as on a fresh buffer
        	// before addMonitoringContext.
        	final Timestamp value = (Timestamp)(mc.getFieldValue(CREATION_TIME));
            final XsDateTime creation_time = value==null?null:new XsDateTime(value);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
            return creation_time;
        }
        
        /**
         * This gets the parent's MCIID.
         * @return the parent's MCIID.
         */
        public Long getParentMCIID() throws OMRuntimeException {
        	String METHOD = "getParentMCIID";
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

            // Filled when addMonitoringContext resolves the parent, or comes with a loaded row;
            // getParentMC uses it as the lookup key.
            final Long value = (Long)(mc.getFieldValue(PARENT_MCIID));
            
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
            return value;
        }

    	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
			this.mpm = mpm;  // cache because we need to access persistent manager 
		}
		
		/**
		 * Offset of the JVM default zone at the given instant, in milliseconds, so any daylight
		 * saving in effect at that moment is included; being protected, subclasses can override
		 * it.
		 */
		protected long getServerTimeZoneOffset(long date) {
			return TimeZone.getDefault().getOffset(date);
		}
    	
    	/**
    	 * Returns the server-local calendar day of the instant as UTC midnight. With a server
    	 * offset of +2 hours, 23:30 UTC on one day becomes 01:30 on the next after the shift, and
    	 * truncation leaves midnight UTC of that next day.
    	 */
    	protected java.util.Date getAlphaBloxDateValue(long date) {
			// Working in UTC after adding the offset makes the calendar fields show local wall
			// time without the calendar applying any zone of its own.
			Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
			alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
			alphaBloxCalendar.set(Calendar.MINUTE, 0);
			alphaBloxCalendar.set(Calendar.SECOND, 0);
			alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
			return new Date(alphaBloxCalendar.getTimeInMillis());
	    }
		
		/**
		 * As in the date variant, the offset here is taken at the given instant. The date part is
		 * fixed to 1 January of year 1 AD, and milliseconds are dropped.
		 * What remains is the local time of day to the second.
		 */
		protected Time getAlphaBloxTimeValue(long date) {
			Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
			alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
			alphaBloxCalendar.set(Calendar.YEAR, 1);
			alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
			alphaBloxCalendar.set(Calendar.DATE, 1);
			alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
			// Setting the era keeps year 1 in AD; with the date fixed, only the time of day still
			// varies between results.
			alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
			return new Time(alphaBloxCalendar.getTimeInMillis());
	    }
		
		/**
		 * Shifts the instant by the server offset so that reading it in UTC shows local wall time;
		 * with an offset of -5 hours, 15:00 UTC becomes 10:00. Milliseconds are kept, unlike in
		 * the date and time variants.
		 */
		protected Timestamp getAlphaBloxTimestampValue(long date) {
			return new Timestamp(date + getServerTimeZoneOffset(date));
	    }
}
