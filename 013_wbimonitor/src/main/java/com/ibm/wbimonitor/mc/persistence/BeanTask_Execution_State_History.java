/*
 * Keeps one task-execution state-history record as a row cached in a MonitorContext (mc), reading
 * and writing its columns by the MI_ indices that match the fieldNames, metricUsage and
 * metricTypes arrays. Typed getters and setters convert between Xs values and column values, and
 * an empty value is stored as a typed SQLNull. addMonitoringContext stamps creation and
 * placeholder termination times, resolves the parent row through the MonitorPersistentManager
 * (mpm), then inserts at once or marks mc for insert. updateMonitoringContext later completes any
 * cached parent, then inserts or updates mc. setMonitorPersistentMgr must be called before any
 * method that reaches mpm, and getParentMC loads the parent once and caches it.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution;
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
 * Bean for one state-history row; every attribute value lives in mc, so replacing mc through
 * setMonitoringContext replaces all of them at once.
 */
public class BeanTask_Execution_State_History extends BaseBeanTask_Execution_State_History implements Task_Execution_State_History {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
  public static final long serialVersionUID = 610L;

  
    /**
     * Shared by all instances and incremented once per new bean, so each bean gets the next number
     * (1, 2, 3, ...) for its logger name.
     */
    public static int counter = 1;
    private int beanCount = counter++;
    /**
     * The per-bean number appended here lets log lines from different beans of this type be told
     * apart, since it is passed as the source-class argument of every logp call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_State_History:" + beanCount;

    
  /**
   * One logger shared by all instances; its resource bundle supplies message texts for keys such
   * as CWMRT0073E used in insertMonitoringContext.
   */
  private static Logger theLogger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

/**
 * The same identifier appears in the table name given to MonitorContext and in the parent-lookup
 * error texts.
 */
public static final String MC_DEF_ID = "TSKXCTNSTTH";
  
  /**
   * Stays -1 until insertMonitoringContext or setMonitoringContext assigns the persisted id;
   * getContextInstanceID treats any value of zero or below as having no id.
   */
  private long instanceID = -1;
  /**
   * Built lazily from instanceID by getContextInstanceID and kept once built.
   */
  private XsInteger contextInstanceID = null;


  /**
   * By the time this returns, the field initializers have also created a fresh mc from the static
   * column arrays, but mpm is still null.
   */
  public BeanTask_Execution_State_History(Config config) {
      super(config);
  }


    /**
     * Sets the value of the M_Time attribute
     *
     * @param aValue the new value, or null to clear it
     */
    public void setM_Time(final XsDateTime aValue) throws OMRuntimeException {
        String sync = "setM_Time";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time", "Entry with XsDateTime  value: "+aValue);
        }
        
        // M_TIME, TZ_TIME and AB_TIME are always written together, so the three columns always
        // describe the same instant.
        final int index = MI_M_Time;

        if(aValue!=null){
            Timestamp aTimestamp = aValue.getTimestamp();
            // A timezoned value keeps its offset both inside the TimestampZoned and in TZ_TIME;
            // e.g. an offset of +05:30 is 19,800,000 ms, and 19,800,000 / 60000 gives 330 minutes.
            if (aValue.isTimezoned().toBoolean()) {
                // this is the offset in minutes
                long timezoneOffsetInMinutes = (long)(aValue.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000);
                mc.setFieldValue(index, new TimestampZoned(aTimestamp, timezoneOffsetInMinutes));
                mc.setFieldValue(MI_TZ_TIME, new Long(timezoneOffsetInMinutes));
            } else {
                // Without a zone the offset is null inside the TimestampZoned and TZ_TIME gets a
                // BIGINT-typed SQL null rather than a number.
                mc.setFieldValue(index, new TimestampZoned(aTimestamp, null));
                mc.setFieldValue(MI_TZ_TIME, new SQLNull(Types.BIGINT));          
            }
            // AB_TIME holds only the day part of the same instant, computed by
            // getAlphaBloxDateValue in the server time zone.
            mc.setFieldValue(MI_AB_TIME, getAlphaBloxDateValue(aTimestamp.getTime()));
            
        } else {
            // Clearing writes typed SQL nulls for the timestamp and offset, but AB_TIME receives
            // the placeholder date rather than a null.
            mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(MI_TZ_TIME, new SQLNull(Types.BIGINT));
            // A clone is stored so that the mutable java.sql.Date placed in mc is not the
            // AB_NULL_DATE field itself.
            mc.setFieldValue(MI_AB_TIME, AB_NULL_DATE.clone());
        }

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time", "Exit"); }
    }

    /**
     * Initializes the value of the M_Time attribute
     *
     * @param aValue the initial value; if null only the AlphaBlox date is reset
     */
    public void createM_Time(final XsDateTime aValue) throws OMRuntimeException {
        String sync = "createM_Time()";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time()", "Entry with XsDateTime  value: "+aValue);
        }
        
        // Unlike setM_Time, a null here leaves M_TIME and TZ_TIME untouched and only resets
        // AB_TIME to the placeholder date.
        if(aValue==null){
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time()", "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(MI_AB_TIME, AB_NULL_DATE.clone());
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time()", "Exit - not create - value is null");
            }
            return;
        }

        // A non-null value goes through setM_Time, so creation and later updates store the same
        // three columns in the same way.
        setM_Time(aValue);

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time()", "Exit"); }
    }

    /**
     * Gets the value of the M_Time attribute
     *
     * @return XsDateTime, or null if not set
     */
    public XsDateTime getM_Time() throws OMRuntimeException {
        String sync = "getM_Time";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time", "Entry");
        }
        
        final int index = MI_M_Time;
        XsDateTime valueToReturn = null;
        // Three outcomes: an SQLNull gives null; a TimestampZoned with a timestamp gives an
        // XsDateTime; a Java null or a null timestamp falls through and also gives null.
        Object result = mc.getFieldValue(index);
        if ((result != null) && (result instanceof SQLNull)) {
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time", "Exit -- value is null");
            }
            return null;
        }
        
        if(result!=null && ((TimestampZoned)result).timestamp!=null) {
            // The stored minutes are turned back into a duration in milliseconds; e.g. 330 minutes
            // times 60000 gives 19,800,000 ms, the same +05:30 that setM_Time received.
            Long timezoneOffset = ((TimestampZoned)result).timezoneOffsetInMinutes;
            if (timezoneOffset != null) {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)result).timestamp.getTime()),
                    new XsDuration(timezoneOffset.longValue() *60000));
            } else {
                // A null offset produces an XsDateTime without a zone, matching the untimezoned
                // branch of setM_Time.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)result).timestamp.getTime()), 
                    null);
            }
        }
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Time","Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
        
    }

    /**
     * Sets the value of the M_State attribute
     *
     * @param aValue the new value, or null to clear it
     */
    public void setM_State(final XsString aValue) throws OMRuntimeException {
        String sync = "setM_State";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State", "Entry with XsString  value: "+aValue);
        }
        
        final int index = MI_M_State;

        // Two length checks guard the 256 limit: the character count is always checked, and the
        // UTF-8 byte count is checked only when the error-handling config asks for it.
        if(aValue!=null){
            // Maximum length of the stored string
            final int MAX_STRING_LENGTH = 256;
            // Exactly 256 characters is accepted, and 257 throws before anything is stored.
            if(aValue.toString().length() > MAX_STRING_LENGTH) {
                    throw new StringTooLongException("State", aValue.toString());
            }
            // A string can pass the character check and still fail here; e.g. 200 copies of a
            // two-byte character such as é count as 200 characters but 400 UTF-8 bytes.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                        final int length = aValue.toString().getBytes("UTF-8").length;
                        if(length > MAX_STRING_LENGTH) {
                                throw new StringTooLongException("State", aValue.toString());
                        }
                } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java runtime must support, so this branch only
                        // satisfies the checked exception.
                        throw new OMRuntimeException(e);
                }
            }
            
            // Stored as a plain String, which getM_State casts back when reading.
            mc.setFieldValue(index, aValue.toString());

        } else {
            // The SQL null carries the VARCHAR type so the column type is known even without a
            // value.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_State", "Exit"); }
    }

    /**
     * Initializes the value of the M_State attribute
     *
     * @param aValue the initial value; ignored if null
     */
    public void createM_State(final XsString aValue) throws OMRuntimeException {
        String sync = "createM_State()";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Entry with XsString  value: "+aValue);
        }
        

        // A null leaves any existing M_STATE value as it was, whereas setM_State with null would
        // store an SQL null.
        if(aValue==null){
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Exit - not create - value is null");
            }
            return;
        }

        setM_State(aValue);

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_State()", "Exit"); }
    }

    /**
     * Gets the value of the M_State attribute
     *
     * @return XsString, or null if not set
     */
    public XsString getM_State() throws OMRuntimeException {
        String sync = "getM_State";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Entry");
        }
        
        final int index = MI_M_State;
        XsString valueToReturn = null;
        // Both an SQLNull and a Java null read as null, so callers cannot tell a cleared field
        // from one that was never written.
        Object result = mc.getFieldValue(index);
        if ((result != null) && (result instanceof SQLNull)) {
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_State", "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = result == null ? null : new XsString((String)result);
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER,LOGGER_NAME,"getM_State","Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
        
    }

    /**
     * Sets the value of the M_Time_Xs_Format attribute
     *
     * @param aValue the new value, or null to clear it
     */
    public void setM_Time_Xs_Format(final XsString aValue) throws OMRuntimeException {
        String sync = "setM_Time_Xs_Format";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Xs_Format", "Entry with XsString  value: "+aValue);
        }
        
        final int index = MI_M_Time_Xs_Format;

        // Uses the same 256-character and optional UTF-8 byte checks as setM_State, with its own
        // field label in the exception.
        if(aValue!=null){
            // Maximum length of the stored string
            final int MAX_STRING_LENGTH = 256;
            if(aValue.toString().length() > MAX_STRING_LENGTH) {
                    throw new StringTooLongException("Time (xs format)", aValue.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                        final int length = aValue.toString().getBytes("UTF-8").length;
                        if(length > MAX_STRING_LENGTH) {
                                throw new StringTooLongException("Time (xs format)", aValue.toString());
                        }
                } catch (UnsupportedEncodingException e) {
                        throw new OMRuntimeException(e);
                }
            }
            
            // Stored verbatim as text; the content is not parsed or compared with M_TIME.
            mc.setFieldValue(index, aValue.toString());

        } else {
            // Clearing stores a VARCHAR-typed SQL null, which getM_Time_Xs_Format reads back as
            // null.
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Time_Xs_Format", "Exit"); }
    }

    /**
     * Initializes the value of the M_Time_Xs_Format attribute
     *
     * @param aValue the initial value; ignored if null
     */
    public void createM_Time_Xs_Format(final XsString aValue) throws OMRuntimeException {
        String sync = "createM_Time_Xs_Format()";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Xs_Format()", "Entry with XsString  value: "+aValue);
        }
        

        // A null is ignored, so creating a context with no value leaves the column as mc already
        // holds it.
        if(aValue==null){
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Xs_Format()", "Exit - not create - value is null");
            }
            return;
        }

        setM_Time_Xs_Format(aValue);

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Time_Xs_Format()", "Exit"); }
    }

    /**
     * Gets the value of the M_Time_Xs_Format attribute
     *
     * @return XsString, or null if not set
     */
    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        String sync = "getM_Time_Xs_Format";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Xs_Format", "Entry");
        }
        
        final int index = MI_M_Time_Xs_Format;
        XsString valueToReturn = null;
        // A non-null value is assumed to be the String written by setM_Time_Xs_Format; any other
        // type would fail on the cast.
        Object result = mc.getFieldValue(index);
        if ((result != null) && (result instanceof SQLNull)) {
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Time_Xs_Format", "Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = result == null ? null : new XsString((String)result);
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Time_Xs_Format","Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
        
    }

    /**
     * Sets the value of the M_Principal attribute
     *
     * @param aValue the new value, or null to clear it
     */
    public void setM_Principal(final XsString aValue) throws OMRuntimeException {
        String sync = "setM_Principal";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Principal", "Entry with XsString  value: "+aValue);
        }
        
        final int index = MI_M_Principal;

        // Same limit and optional byte check as the other string columns; a rejected value leaves
        // the previous M_PRINCIPAL unchanged because the throw comes before the store.
        if(aValue!=null){
            // Maximum length of the stored string
            final int MAX_STRING_LENGTH = 256;
            if(aValue.toString().length() > MAX_STRING_LENGTH) {
                    throw new StringTooLongException("Principal", aValue.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                        final int length = aValue.toString().getBytes("UTF-8").length;
                        if(length > MAX_STRING_LENGTH) {
                                throw new StringTooLongException("Principal", aValue.toString());
                        }
                } catch (UnsupportedEncodingException e) {
                        throw new OMRuntimeException(e);
                }
            }
            
            // The string is stored without trimming, so trailing spaces count towards the 256
            // limit.
            mc.setFieldValue(index, aValue.toString());

        } else {
            mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Principal", "Exit"); }
    }

    /**
     * Initializes the value of the M_Principal attribute
     *
     * @param aValue the initial value; ignored if null
     */
    public void createM_Principal(final XsString aValue) throws OMRuntimeException {
        String sync = "createM_Principal()";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Principal()", "Entry with XsString  value: "+aValue);
        }
        

        // Skipping null here means a principal never supplied at creation remains whatever mc held
        // before.
        if(aValue==null){
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Principal()", "Exit - not create - value is null");
            }
            return;
        }

        setM_Principal(aValue);

        

        if (theLogger.isLoggable(WsLevel.FINER)) { theLogger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Principal()", "Exit"); }
    }

    /**
     * Gets the value of the M_Principal attribute
     *
     * @return XsString, or null if not set
     */
    public XsString getM_Principal() throws OMRuntimeException {
        String sync = "getM_Principal";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Principal", "Entry");
        }
        
        final int index = MI_M_Principal;
        XsString valueToReturn = null;
        Object result = mc.getFieldValue(index);
        if ((result != null) && (result instanceof SQLNull)) {
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Principal", "Exit -- value is null");
            }
            return null;
        }
        
        // Returns a new XsString on every call, built from the String stored in mc.
        valueToReturn = result == null ? null : new XsString((String)result);
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER,LOGGER_NAME,"getM_Principal","Exit -- Return Value="+valueToReturn);
        }
        return valueToReturn;
        
    }


  
  /**
   * Update persistent data if any has changed. This method may be called
   * even if no data has changed.
   * @param event the event currently being processed (may be null)
   * @return status code
   * @throws OMRuntimeException Thrown whenever an update error occurs.
   */
  public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        // The result is 1 after an insert, otherwise whatever mpm.updateMonitorContext returns,
        // with -1 only as the starting value.
        String sync = "updateMonitoringContext()";

        if (theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Entry instanceID="+mc.getMciId());
            }
        
        // complete the parent before updating this context
        if(parent!=null) {
            
            if (theLogger.isLoggable(WsLevel.FINEST)) {
                theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Parent needs to complete");
                }
            // Only a parent already cached by getParentMC is completed; a parent that was never
            // loaded is not fetched here.
            parent.complete(event);
            
        }

        int result = -1;
        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","cache:"+mc.toString());
            }
        
        // The insert flag is set by addMonitoringContext when the insert was deferred, so the
        // first update after it becomes the insert and returns without running an update.
        if (mc.isInsert()) {
            // Insert new one
            return insertMonitoringContext();
        } else {
            // Update existing context
            try {
                // SQL failures are wrapped in OMRuntimeException so callers deal with one
                // exception type.
                result = mpm.updateMonitorContext(mc);
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);

            }
            
            // -2: nothing was updated
            if(result == -2 && theLogger.isLoggable(WsLevel.FINEST)) {
                theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Nothing to update");
            }
            if (theLogger.isLoggable(WsLevel.FINEST)) { theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()","Exit result:"+result); }
        }
        
        return result;        
    }
  /**
   * One entry per column in fieldNames order, passed unchanged to MonitorContext; there are 13
   * entries to match the 13 columns.
   */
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
  /**
   * fieldNames, metricUsage, metricTypes and the MI_ constants are parallel: index i in each
   * refers to the same column, so adding or moving a column means changing all four in step.
   */
  private static final int[] metricTypes = {
      2,  //  0 MCIID
      2,  //  1 PARENT_MCIID
      3,  //  2 CREATION_TIME
      7,  //  3 AB_CREATION_TIME
      3,  //  4 TERMINATION_TIME  
      7,  //  5 AB_TERMINATION_TIME
      2,  //  6 READY_FOR_DELETE
      6,  //  7 M_TIME
      2,  //  8 TZ_TIME
      7,  //  9 AB_TIME
      1,  // 10 M_STATE
      1,  // 11 M_TIME_XS_FORMAT
      1   // 12 M_PRINCIPAL
  };
  /**
   * Starts as a fresh, unsaved context built like getMonitorContextTemplate; setMonitoringContext
   * and insertMonitoringContext replace it with the context they are given or returned.
   */
  private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_TSKXCTNSTTH_20100428000000",
                                                    fieldNames, metricUsage, metricTypes);

  // Constant index values for getFieldValue(index)
     private static final int MI_MCIID = 0;
     private static final int MI_PARENT_MCIID = 1;
     private static final int MI_CREATION_TIME = 2;
     private static final int MI_AB_CREATION_TIME = 3;
     private static final int MI_TERMINATION_TIME = 4;
     
     
     private static final int MI_AB_TERMINATION_TIME = 5;
     
     private static final int MI_READY_FOR_DELETE = 6;
     /**
      * Indices 7, 8 and 9 are the M_TIME group that setM_Time writes as one unit.
      */
     private static final int MI_M_Time = 7;
     
     private static final int MI_TZ_TIME = 8;
     
     private static final int MI_AB_TIME = 9;
     
     /**
      * The three string columns share the 256-character limit enforced in their setters.
      */
     private static final int MI_M_State = 10;
     private static final int MI_M_Time_Xs_Format = 11;
     private static final int MI_M_Principal = 12;


  /**
   * Database field names, in index order.
   */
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
          "M_STATE",
          "M_TIME_XS_FORMAT",
          "M_PRINCIPAL"
        };

  /**
   * Set only by getParentMC and read by updateMonitoringContext, which completes it before this
   * row is saved.
   */
  private Task_Execution parent = null;

/**
   * 
   * <p> Gets the parent context, if this context has one.
   * The parent is loaded on first use and cached afterwards.
   * 
   * @return the parent MC for the BOM implementation.
   * @throws OMRuntimeException
   */
   public BaseTask_Execution getParentMC() throws OMRuntimeException {
        final String sync = "getParentMC";
        if (parent != null) {
            //parent already created and set
            if (theLogger.isLoggable(WsLevel.FINER)) {
                theLogger.logp(WsLevel.FINER,LOGGER_NAME,sync,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());
            }
            return parent;
        }
        // Without a cached parent, the parent row is read only when mc reports one, using the
        // parent type's template and the PARENT_MCIID value.
        if (mc.hasParent()) {
            try{
                MonitorContext pmc = mpm.getParentMonitorContext(BeanTask_Execution.getMonitorContextTemplate(),getParentMCIID());
                if (pmc != null) {
                    //create a new BOM parent
                    parent = new BeanTask_Execution(getConfig());
                    parent.setMonitoringContext(pmc);
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if (theLogger.isLoggable(WsLevel.FINER)) {
                        theLogger.logp(WsLevel.FINER,LOGGER_NAME,sync,"Returning new parent MCIID: "+parent.getPersistentInstanceID());
                    }
                    return parent;
                }
            } catch(SQLException sql) {
                throw new OMRuntimeException(sql);
            }
            
        }
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER,LOGGER_NAME,sync,"Returning null parent");
        }
        // When no parent row is found, nothing is cached, so a later call queries again.
        return null;
    } // getParentMC

   
   /**
    * This context type keeps no child contexts, so the result is always an empty list.
    */
   public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        return Collections.emptyList();
   }

  /**
   * Add a new monitoring context instance.
 * @param entryEventTime 
 * @param parentQuery 
 * @param parentQueryParameters 
 * @param upfrontInsert insert immediately instead of on the next update
   * @throws OMRuntimeException
   */
  public void addMonitoringContext(java.sql.Timestamp entryEventTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontInsert) throws OMRuntimeException {
        final String sync = "addMonitoringContext()";
        
        if (theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
            }
        
        // If this is the first time it is inserted set the begin entry event time
        mc.setFieldValueInit(MI_CREATION_TIME, entryEventTime);
        mc.setFieldValueInit(MI_AB_CREATION_TIME, getAlphaBloxDateValue(entryEventTime.getTime()));

        // Passing null stores the far-future placeholder, so getTerminationTime reports a new
        // context as not terminated.
        this.setTerminationTime(null);
        mc.setReadyForDelete(false);
        
        
        try{
            // mpm fills in the parent reference on mc and sets a status that the checks below
            // read.
            mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
        
            // status 2: no parent, status 3: multiple parents
            if(mc.getStatus()==2) {
                // Both parent errors are thrown before any insert, so a context with a missing or
                // ambiguous parent is never saved.
                throw new NoParentFoundException("No Parent Monitoring Context was found for TSKXCTNSTTH");
            }
            if(mc.getStatus()==3) {
                throw new MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for TSKXCTNSTTH");
            }
        } catch(SQLException e) {
            throw new OMRuntimeException(e);
        }
        
        // With upfrontInsert the row is written now; otherwise the insert flag makes the next
        // updateMonitoringContext perform it.
        if (upfrontInsert) {
            insertMonitoringContext();
            
        } else {
            mc.setInsert(true);
            if(theLogger.isLoggable(WsLevel.FINEST)) {
                theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync, " Delay instance insert");
            }
        }
        
        if (theLogger.isLoggable(WsLevel.FINEST)) {
            
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit");
            }
    } // addMonitoringContext

    private int insertMonitoringContext() throws OMRuntimeException{
        final String sync = "insertMonitoringContext";

        if(theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync, " Adding new instance");          
        }
        
        // checkRequired names a required element that has no value; that case is only logged, and
        // the insert below still runs.
        String element = mc.checkRequired();
        
        if(element!=null){
            // The message arguments are model ID, a fixed label, model version, the word new and
            // the missing element.
            Object[] t = new Object[]{getConfig().getModelID(),
                    " State History",
                    getConfig().getModelVersion(),
                    "new",
                    element};
            
            if(theLogger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(theLogger, WsLevel.SEVERE, LOGGER_NAME, sync,"CWMRT0073E",t);
        }
        
        try {
            // mc is replaced by the context the manager returns, and the persisted id is read from
            // that returned context.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        this.instanceID = mc.getMciId();
        
        if(theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync, " new instance="+instanceID);          
        }
        
        // Always returns 1, which updateMonitoringContext passes on as its own result.
        return 1;
    }
  /**
   * Set the cached copy of the persisted monitoring context.
   * @param lmc cached copy of persisted monitoring context
   */
  public void setMonitoringContext(MonitorContext lmc) {
        if(theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+lmc.getMciId());
            }
      // instanceID is taken from the incoming context so getPersistentInstanceID matches the row
      // now held in mc.
      this.instanceID = lmc.getMciId();
      this.mc = lmc;  
  }

  
  /**
   * Get the cached copy of the persisted monitoring context.
   * @return cached copy of persisted monitoring context
   */
  public MonitorContext getMonitoringContext() {
    return mc;
  }
  
  /**
   * Generate a monitoring context template for this type of BOM.
   * @return  Monitoring context template object
   */
  public static MonitorContext getMonitorContextTemplate() {
      // Each call builds a new context with the same table name and column arrays as the mc
      // initializer, so callers never share one object.
      return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_TSKXCTNSTTH_20100428000000", fieldNames, metricUsage, metricTypes);
  }


  public XsInteger getContextInstanceID() {
      // Stays null while instanceID is -1 or 0; once an id is assigned, the next call builds and
      // keeps the XsInteger.
      if(contextInstanceID==null && instanceID>0) {
        this.contextInstanceID = new XsInteger(instanceID);
      }
      
      return contextInstanceID;
  }


  /**
   * Return context instance ID as a Long
   * @return Context instance ID as obtained from persistence
   */
  public long getPersistentInstanceID() {
  return instanceID;
  }

  
  public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
      // Shortcut that always marks the context as ready for deletion.
      setIsReadyForDeletion(new XsBoolean(true));
  }
  
  
  /**
   * Returns whether this context is ready for deletion.
   * @return
   * @throws OMRuntimeException
   */
  public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String sync = "getIsReadyForDeletion()";

        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
            }
        
        // Default to False
        Long value = ((Long)mc.getFieldValue(MI_READY_FOR_DELETE));

        XsBoolean isReadyForDeletion =  (value==null? new XsBoolean(false) : new XsBoolean(value.intValue() == 1));
        
        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit :" + isReadyForDeletion);
            }
        
        return isReadyForDeletion;
  }

  /**
   * Sets the ready-for-delete indicator to the value passed in.
   * @param isReadyForDeletion
   * @throws OMRuntimeException
   */
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String sync = "setIsReadyForDeletion()";

        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
            }
        
        // The flag goes through mc.setReadyForDelete, the same call addMonitoringContext uses to
        // reset it to false.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit");
            }
        
    }

  // 9999-01-01 00:00:00 UTC, used in place of a null termination time
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
  /**
   * The same placeholder instant as a java.sql.Date, stored in AB_TIME and AB_TERMINATION_TIME in
   * place of a null day.
   */
  private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());


  /**
   * Returns the termination time, or null if not terminated.
   * 
   * @return
   * @throws OMRuntimeException
   */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String sync = "getTerminationTime()";
        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
            }
        // A Java null becomes null directly; otherwise the stored timestamp is wrapped before the
        // placeholder test.
        Timestamp value = ((Timestamp)mc.getFieldValue(MI_TERMINATION_TIME));
        XsDateTime termination_time =  (value==null? null : new XsDateTime(value));

        if (theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit");
        }
        // The placeholder is recognised by its date part alone, so any stored termination time
        // whose date part is 9999-01-01 reads as null.
        return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
    }

  /**
   * Sets the terminationTime value in MC.
   * 
   * @param value
   * @throws OMRuntimeException
   */
  
  public void setTerminationTime(XsDateTime value) throws OMRuntimeException {

    /* 
     * A null value is stored as the TERMINATION_NULL placeholder.
     */
      final String sync = "setTerminationTime()";
        if (theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
        }
        Timestamp valueToSet;
        // A real time also sets AB_TERMINATION_TIME to its server-time-zone day, keeping both
        // columns on the same instant.
        if (value != null){
            valueToSet = value.getTimestamp();
            mc.setFieldValue(MI_AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
                // Clones keep the shared final placeholder fields out of mc, so nothing stored
                // there can change them.
                valueToSet = (Timestamp) TERMINATION_NULL.clone();
                mc.setFieldValue(MI_AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(MI_TERMINATION_TIME, valueToSet);
        if (theLogger.isLoggable(WsLevel.FINEST)) {
            theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit");
        }
  }

  /**
   * Returns the creation time.
   * @return creation time, or null if not set
   * @throws OMRuntimeException
   */
  public XsDateTime getCreationTime() throws OMRuntimeException {
        final String sync = "getCreationTime()";

        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Entry");
            }
        
        // Holds what addMonitoringContext stored, so it stays null until that method or a loaded
        // context provides it.
        Timestamp value = ((Timestamp)mc.getFieldValue(MI_CREATION_TIME));
        XsDateTime creation_time =  (value==null? null : new XsDateTime(value));

        if (theLogger.isLoggable(WsLevel.FINEST)) {theLogger.logp(WsLevel.FINEST, LOGGER_NAME, sync,"Exit");
            }
        return creation_time;
  }


    /**
     * Get parent MCIID
     * @return parent monitoring context information
     */
    public Long getParentMCIID() throws OMRuntimeException {
        final String sync = "getParentMCIID";
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, sync,"Entry");
        }
        // Null when mc has no parent reference; getParentMC checks hasParent before using this
        // value.
        Long value = ((Long)mc.getFieldValue(MI_PARENT_MCIID));               
        if (theLogger.isLoggable(WsLevel.FINER)) {
            theLogger.logp(WsLevel.FINER, LOGGER_NAME, sync,"Exit");
            }
        return value;
    } // getParentMCIID
    
    /**
     * @param mpm
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }

    /**
     * Null until setMonitorPersistentMgr is called; addMonitoringContext, updateMonitoringContext,
     * insertMonitoringContext and getParentMC all call through it.
     */
    private MonitorPersistentManager mpm = null;

    
    /**
     * Returns the default zone's offset in milliseconds at that instant; e.g. a zone at UTC+2
     * during summer time gives 7,200,000.
     */
    protected long getServerTimeZoneOffset( long date ){
        // the offset is calculated for the given date
        // so that daylight saving time is taken into account
        return TimeZone.getDefault().getOffset(date);
    }
    
    /**
     * Adds the server offset, reads the result on a UTC calendar and truncates it to midnight,
     * giving the server-local day as a UTC-midnight date.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // E.g. an instant at 23:30 UTC with a +2 hour server offset becomes 01:30 on the next day,
        // which the lines below cut to 00:00 of that next day.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Applies the same server-offset shift, then moves the date fields to 1 January of year 1,
     * keeping only the hour, minute and second of the server-local time.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // As in the date and timestamp helpers, the offset here is taken for the given date.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // E.g. 23:30:15.250 UTC with a +2 hour offset becomes 01:30:15 on 1 January of year 1,
        // with the milliseconds dropped.
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DATE, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // era 1 is AD
        alphaBloxCalendar.set(Calendar.ERA, 1);
        
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Only the server-offset shift is applied; e.g. with a +2 hour offset, 10:00 UTC becomes a
     * Timestamp that reads 12:00 in UTC.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        return new Timestamp(date + getServerTimeZoneOffset(date));
    }
    
}
