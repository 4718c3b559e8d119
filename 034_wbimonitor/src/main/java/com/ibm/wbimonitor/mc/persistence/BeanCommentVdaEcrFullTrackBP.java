package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanCommentVdaEcrFullTrackBP;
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
 * MetricCategory: BeanCommentVdaEcrFullTrackBP <br>
 * ModelName: EngineeringChangeRequestMModel <br>
 * <br>
 * Persistent bean holding the field values of the CommentVdaEcrFullTrackBP monitoring context.
 */

public class BeanCommentVdaEcrFullTrackBP
  extends BaseBeanCommentVdaEcrFullTrackBP implements CommentVdaEcrFullTrackBP
{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
    
    public static final long serialVersionUID = 610L;

    public static int counter = 1;
    private int beanCount = counter++;
    /**
     * Each bean gets the next counter value as a suffix, so log lines from different beans can be
     * told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanCommentVdaEcrFullTrackBP:" + beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.persistence.BeanCommentVdaEcrFullTrackBP",
                                                                                       "com.ibm.wbimonitor.server.common.runtimeMessages");
                                                                                       
    public final static String MC_DEF_ID = "CMMNTVDCRFL";
    
    private long instanceID = -1;
    private XsInteger contextInstanceID = null;
    private MonitorPersistentManager mpm = null;

    /**
     * setTerminationTime(null) stores this value instead of null; getTerminationTime reports any
     * 9999-01-01 date as null again.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp( 253370764800000l );
    /**
     * Same instant as TERMINATION_NULL, stored as is rather than truncated by
     * getAlphaBloxDateValue.
     */
    private final Date AB_NULL_DATE = new Date( TERMINATION_NULL.getTime() );
    
    //-- AL metric types
    private final static String[] fieldNames = { "MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_COMMENTVDCRFLLTRCKBPNSTNCD" };
    /**
     * metricUsage and metricTypes are indexed in step with fieldNames, and the index constants
     * below name those positions; reordering one means reordering all.
     */
    private final static int[] metricUsage = { 0, 2, 1, 3, 2, 3, 2, 2 };
    private final static int[] metricTypes = { 2, 2, 3, 7, 3, 7, 2, 1 };
    /**
     * Built from the same arrays as getMonitorContextTemplate, so both must stay in sync.
     */
    private MonitorContext mc = new MonitorContext( "ENGINEERINGCHANGEREQSTMMDL", "MCT_CMMNTVDCRFL_20090706125716", fieldNames, metricUsage, metricTypes );
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int M_COMMENTVDCRFLLTRCKBPNSTNCD = 7;
		
  public BeanCommentVdaEcrFullTrackBP( Config config )
  {
    super( config );
  }
  
  /**
     * Generated setter method for the OM Field 'CommentVdaEcrFullTrackBP Instance ID'.
     * Rejects values longer than 256 characters and, if configured, values whose
     * UTF-8 serialized form is longer than 256 bytes.
     */
    public void setM_CommentVdaEcrFullTrackBP_Instance_ID( com.ibm.wbimonitor.xml.server.gen.exp.XsString theValue )
                        throws OMRuntimeException
    {
        final String METHOD = "setM_CommentVdaEcrFullTrackBP_Instance_ID";
        // The isLoggable guard keeps the entry string from being built when FINER is off.
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "setM_CommentVdaEcrFullTrackBP_Instance_ID", "Entry with XsString  value: " + theValue );
        
        final int index = M_COMMENTVDCRFLLTRCKBPNSTNCD;
        if ( theValue != null )            
        {
        
            // This limit counts characters; the optional check below counts UTF-8 bytes, so 200
            // two-byte characters pass here but fail there at 400 bytes.
            if ( theValue.toString().length() > 256 )
                throw new StringTooLongException( "CommentVdaEcrFullTrackBP Instance ID", theValue.toString() );
            
            if ( getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() )
            {
              try
              {
                int serializedLength = theValue.toString().getBytes( "UTF-8" ).length;
                if ( serializedLength > 256 )
                    throw new StringTooLongException( "CommentVdaEcrFullTrackBP Instance ID", theValue.toString() );
              } catch (UnsupportedEncodingException e) 
              {
                // Java always supports UTF-8, so this wrapping is not expected to run.
                throw new OMRuntimeException( e );
              }
            }             
            
            mc.setFieldValue(index, theValue.toString() );
        }
        else
        {
            // A typed SQL null of VARCHAR marks the value as explicitly cleared; the getter turns
            // it back into null.
            mc.setFieldValue(index, new SQLNull( Types.VARCHAR ) );
        }
        
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "setM_CommentVdaEcrFullTrackBP_Instance_ID", "Exit" );
    }
    
    /**
     * Generated method to create the a new value for one of the internal datastores. Only needed for some field types
     */
    public void createM_CommentVdaEcrFullTrackBP_Instance_ID( com.ibm.wbimonitor.xml.server.gen.exp.XsString theValue )
                        throws OMRuntimeException
    {
      final String METHOD = "createM_CommentVdaEcrFullTrackBP_Instance_ID()";
      if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "createM_CommentVdaEcrFullTrackBP_Instance_ID()", "Entry with XsString  value: " + theValue );

      //-- A null value creates nothing
      if ( theValue == null )
      {
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "createM_CommentVdaEcrFullTrackBP_Instance_ID()", "Exit - not create - value is null" );
        return;
      }
      
      // Set it using the set Method
      setM_CommentVdaEcrFullTrackBP_Instance_ID( theValue );

      if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "createM_CommentVdaEcrFullTrackBP_Instance_ID()", "Exit" );
      
    }
    
    /**
     * Generated getter method for the OM Field 'CommentVdaEcrFullTrackBP Instance ID'.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_CommentVdaEcrFullTrackBP_Instance_ID()                        
                        throws OMRuntimeException
    {
        final String METHOD = "getM_CommentVdaEcrFullTrackBP_Instance_ID";
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "getM_CommentVdaEcrFullTrackBP_Instance_ID", "Entry");
        
        com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
        
        final int index = M_COMMENTVDCRFLLTRCKBPNSTNCD;
        
        Object value = mc.getFieldValue( index );
        // An explicitly cleared value comes back as null, the same as a value that was never set.
        if ( value != null && value instanceof SQLNull )
        {
            if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "getM_CommentVdaEcrFullTrackBP_Instance_ID", "Exit -- value is null" );
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString( (String) value );    
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, "getM_CommentVdaEcrFullTrackBP_Instance_ID", "Exit -- Return Value=" + valueToReturn );    
        return valueToReturn;
    }

    /**
     * Generated method to persist state to the database
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException
    {
      final String METHOD = "updateMonitoringContext()";
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Entry instanceID=" + mc.getMciId() );
      
      // Only returned as is if the update call throws, which it never does here because the
      // exception is rethrown.
      int result = -1;
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "cache:" + mc.toString() );      
      
      // A delayed insert is carried out instead of an update
      if ( mc.isInsert() )
      {
        // A pending delayed insert replaces the update and returns 1, the insert's result.
        return insertMonitoringContext();
      }

      try
      {
        // this will do an update if there is anything to update
        result = this.mpm.updateMonitorContext( mc );
      }
      catch ( SQLException sql )
      {
          // SQL failures reach callers only as OMRuntimeException.
          throw new OMRuntimeException(sql);
      }
      
      // -2 means the context held no changes to write.
      if ( (result == -2) && (logger.isLoggable( WsLevel.FINEST )) )
      {
          logger.logp( WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Nothing to update" );
      }
      
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Exit result:" + result );
      
      return result;
    }
    
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
        throws OMRuntimeException
    {
        // This context has no child contexts, so the result is always an empty list.
        return Collections.emptyList();
    }

    public void addMonitoringContext( java.sql.Timestamp creationTime, String parentInstanceID, List<Object> value, boolean insert ) throws OMRuntimeException 
    {
        final String METHOD = "addMonitoringContext()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Entry" );
        
        // creationTime must not be null; its getTime() is called on the next line.
        mc.setFieldValueInit(CREATION_TIME, creationTime );    
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue( creationTime.getTime() ) );
        // Starts the instance as not terminated, storing the marker values rather than nulls.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
            
        // If told to do so, insert this instance as well.
        if ( insert )
          insertMonitoringContext();
        else
        {
          //Save in cache for delayed insert
          mc.setInsert( true );
          // mc.isInsert() now stays true, so the next updateMonitoringContext inserts instead of
          // updating.
          if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", " Delay instance insert" );
        }
        
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "addMonitoringContext()", "Exit" );
    }

    private int insertMonitoringContext() throws OMRuntimeException
    { 
      final String METHOD = "insertMonitoringContext";
    
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance" );    

      // Validate the required fields
      String name = mc.checkRequired();
      // A missing required field is only logged as CWMRT0073E; the insert below still goes ahead.
      if ( name != null )
      {
        Object[] t = { getConfig().getModelID(),
                       "CommentVdaEcrFullTrackBP",
                       getConfig().getModelVersion(),
                       "new",
                       name };
        if ( logger.isLoggable( WsLevel.SEVERE ) ) LoggingUtil.logp( logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t );
      }
      
      try
      {
        // The manager returns the context to use from now on, and its MCIID becomes this bean's
        // instance ID.
        mc = this.mpm.insertMonitoringContext( mc );
      }
      catch (SQLException e)
      {
        throw new OMRuntimeException(e);
      }
      instanceID = mc.getMciId();
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID );    
      // Always 1; a failed insert throws instead of returning.
      return 1;
    }
    
    public void setMonitoringContext( MonitorContext newContext )
    {
      if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + newContext.getMciId() );
      // instanceID is kept equal to the context's MCIID so getPersistentInstanceID and
      // getContextInstanceID match the new context.
      instanceID = newContext.getMciId();
      mc = newContext;
    }
    
    public MonitorContext getMonitoringContext()
    {
      return mc;
    }
    
    /**
     * This method creates and returns the current context's template
     *
     * @return MonitorContext    Returns the context template
     */
    public static MonitorContext getMonitorContextTemplate()
    {
        return new MonitorContext( "ENGINEERINGCHANGEREQSTMMDL", "MCT_CMMNTVDCRFL_20090706125716", fieldNames, metricUsage, metricTypes );
    }
    
    public XsInteger getContextInstanceID()
    {
        //Note, we will only create and cache this value during 'get' to avoid this execution path from modifying anything
        if ( contextInstanceID == null && instanceID > 0 )
            contextInstanceID = new XsInteger( instanceID );
        return contextInstanceID;
    }
    
    public long getPersistentInstanceID()
    {
        return instanceID; 
    }

    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException
    {
      // this is a one-way set, so it always set to true
      setIsReadyForDeletion( new XsBoolean( true ) );
    }

    /**
     * Generated getter method for the reserved OM Field 'ReadyForDeletion'.
     * This method returns the reserved 'ResdForDeletion' OM field for this object. 
     * 
     * @return the XsBoolean value of the reserved 'ReadyForDelete' OM field
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException
    {
        final String METHOD = "getIsReadyForDeletion()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Entry" );
        XsBoolean isReadyForDeletion = null;
        // The flag is stored as a Long: 1 means true, any other value false, and an unset field
        // also reads as false.
        Long value = (Long) mc.getFieldValue( READY_FOR_DELETE );
        isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean( value == 1 );
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getIsReadyForDeletion()", "Exit :" + isReadyForDeletion );
        return isReadyForDeletion;
    }
    
    /**
     * Generated setter method for the reserved OM Field 'ReadyForDeletion'.
     * This method sets the reserved 'ReadyForDeletion' OM field for this object. 
     * 
     * @param XsBoolean value to set the reserved 'ReadyForDeletion' OM field to
     */
    public void setIsReadyForDeletion( XsBoolean isReadyForDeletion ) throws OMRuntimeException
    {
        final String METHOD = "setIsReadyForDeletion()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Entry" );
        // isReadyForDeletion must not be null; its toBoolean() is called directly.
        mc.setReadyForDelete( isReadyForDeletion.toBoolean() );
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Exit" );
    }        

    /**
     * Generated getter method for the reserved OM Field 'TerminationTime'.
     * This method returns the reserved 'TerminationTime' OM field for this object. 
     * 
     * @return the XsDateTime value of the reserved 'TerminationTime' OM field
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException
    {
        final String METHOD = "getTerminationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Entry" );
        XsDateTime termination_time = null;
        Timestamp value = (Timestamp) mc.getFieldValue( TERMINATION_TIME );
        termination_time = (value == null) ? null : new XsDateTime( value );    
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getTerminationTime()", "Exit" );
        // 9999-01-01 marks a context that has not terminated
        return ( termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ) ? null : termination_time;
    }
    
    /**
     * Generated setter method for the reserved OM Field 'TerminationTime'.
     * This method sets the reserved 'TerminationTime' OM field for this object. 
     * 
     * @param XsDateTime value to set the reserved 'TerminationTime' OM field to
     */
    public void setTerminationTime( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime terminationTime ) throws OMRuntimeException
    {
        final String METHOD = "setTerminationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Entry" );
        java.sql.Timestamp valueToSet;
        if ( terminationTime != null )
        {
            valueToSet = terminationTime.getTimestamp();
            // The AB column gets only the server-local calendar day of the termination time.
            mc.setFieldValue( AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()) );    
        }
        else
        {
            // The shared constants are cloned so no stored value aliases them and changes made
            // through the context cannot alter the markers.
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue( AB_TERMINATION_TIME, AB_NULL_DATE.clone() );
        }
        mc.setFieldValue( TERMINATION_TIME, valueToSet );

        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Exit" );
    }

    /**
     * Generated getter method for the reserved OM Field 'CreationTime'.
     * This method returns the reserved 'CreationTime' OM field for this object. 
     * 
     * @return the XsDateTime value of the reserved 'CreationTime' OM field
     */
    public XsDateTime getCreationTime() throws OMRuntimeException
    {
        final String METHOD = "getCreationTime()";
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Entry" );
        XsDateTime creation_time = null;
        Timestamp value = (Timestamp) mc.getFieldValue( CREATION_TIME );
        creation_time = (value == null) ? null : new XsDateTime( value );    
        if ( logger.isLoggable( WsLevel.FINEST ) ) logger.logp( WsLevel.FINEST, LOGGER_NAME, "getCreationTime()", "Exit" );
        return creation_time;
    }

    /**
     * Generated getter method to return the field value of the parent's 
     *  instance.
     *
     * @return Long ID of the Parent Instance.
     */
    public Long getParentMCIID() throws OMRuntimeException
    {
        final String METHOD    = "getParentMCIID";
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Entry" );
        Long value = (Long)mc.getFieldValue( PARENT_MCIID );
        if ( logger.isLoggable( WsLevel.FINER ) ) logger.logp( WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" );
        return value;
    }
    
    public void setMonitorPersistentMgr( MonitorPersistentManager mpm )
    {
        this.mpm = mpm;
    }
    
    /*
     * The below methods make AlphaBlox date and time values carry the
     * server time zone adjusted value.
     */
    protected long getServerTimeZoneOffset( long date )
    {
      // Offset in milliseconds at that instant, daylight saving included; for a UTC+2 server this
      // is 7,200,000.
      return TimeZone.getDefault().getOffset( date );
    }
    
    /**
     * This routine returns the correctly adjusted AlphaBlox date.
     */
    protected java.util.Date getAlphaBloxDateValue( long date )
    {
      // Reading the shifted millis in a UTC calendar makes its fields show server wall-clock time;
      // e.g. 23:30 UTC on a UTC+2 server becomes 01:30 of the next day, then truncated to that
      // day's 00:00.
      Calendar alphaBloxCalendar = Calendar.getInstance( TimeZone.getTimeZone("UTC" ) );
      alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset( date ) );
      alphaBloxCalendar.set( Calendar.HOUR_OF_DAY, 0 );  //hours
      alphaBloxCalendar.set( Calendar.MINUTE, 0 );  //minutes
      alphaBloxCalendar.set( Calendar.SECOND, 0 );  //seconds
      alphaBloxCalendar.set( Calendar.MILLISECOND, 0 );  //milliseconds
      return new java.sql.Date( alphaBloxCalendar.getTimeInMillis() );
    }
    
    /**
     * This routine returns the correctly adjusted AlphaBlox time.
     */
    protected java.sql.Time getAlphaBloxTimeValue( long date )
    {
      Calendar alphaBloxCalendar = GregorianCalendar.getInstance( TimeZone.getTimeZone("UTC" ) );
      // Uses the offset at the given instant.
      alphaBloxCalendar.setTimeInMillis( date + getServerTimeZoneOffset( date ) );
      // Keeps hour, minute and second and moves the date to the first day of year 1 AD; e.g.
      // 23:30:15.500 UTC on a UTC+2 server gives 01:30:15.
      alphaBloxCalendar.set( Calendar.YEAR, 1 );  //year
      alphaBloxCalendar.set( Calendar.MONTH, 0 );  //month
      alphaBloxCalendar.set( Calendar.DATE, 1 );  //Day of month
      alphaBloxCalendar.set( Calendar.MILLISECOND, 0 );  //milliseconds
      alphaBloxCalendar.set( Calendar.ERA, 1 );  //CurrentERA
      return new Time( alphaBloxCalendar.getTimeInMillis() );
    }
    
    /**
     * This routine returns the correctly adjusted AlphaBlox timestamp.
     */
    protected Timestamp getAlphaBloxTimestampValue( long timestamp )
    {
      // The shift makes the timestamp read as server wall-clock time; on a UTC+1 server it adds
      // 3,600,000 ms.
      return new Timestamp( timestamp + getServerTimeZoneOffset( timestamp ) );
    }

}
