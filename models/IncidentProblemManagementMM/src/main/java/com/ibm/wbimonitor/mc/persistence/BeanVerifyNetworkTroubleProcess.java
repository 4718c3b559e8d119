/*
 * Holds the metric values of one monitoring-context instance in a MonitorContext row buffer, and
 * moves that row to and from storage through a MonitorPersistentManager. The first constructor
 * builds a fresh row: it seeds the parent id, the creation time and its day-truncated companion, a
 * sentinel termination time and both flags. The second constructor wraps a row that is already
 * loaded and copies its instance id and hiid. The metric setters validate a value and write it
 * into the buffer by field index; the create methods skip null, and the getters turn SQLNull
 * markers back into Java null. updateMonitoringContext writes the buffer, inserting it first when
 * the row has no MCIID, and the insert fills instanceID and hiid from the stored row.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanVerifyNetworkTroubleProcess;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanVerifyNetworkTroubleProcess
  extends BaseBeanVerifyNetworkTroubleProcess
  implements VerifyNetworkTroubleProcess
{
  public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2011.";
  
  public static final long serialVersionUID = 610L;
  
  /**
   * The name comes from Utils and is passed as the source class to every logp call in this class.
   */
  private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BeanVerifyNetworkTroubleProcess.class);
  
  private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
  
  public static final String MC_DEF_ID = "VRFYNTWRKTR";
  
  /**
   * Stays -1 until the row comes from the second constructor or is stored by
   * insertMonitoringContext; getPersistentInstanceID returns it unchanged.
   */
  private long instanceID = -1L;
  private String hiid = null;
  private XsInteger contextInstanceID = null;
  /**
   * Only updateMonitoringContext and insertMonitoringContext use it, and they hand mc to it for
   * writing.
   */
  private final MonitorPersistentManager mpm;
  /**
   * The per-instance row buffer that every accessor below reads and writes by field index.
   */
  private final MonitorContext mc;
  /**
   * Written into TERMINATION_TIME in place of null while the instance has no termination time;
   * setTerminationTime clones it, so the buffer never holds this field's own object.
   */
  private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
  /**
   * Same instant as TERMINATION_NULL, used for AB_TERMINATION_TIME in the null case; unlike the
   * non-null path, it is not truncated through getAlphaBloxDateValue.
   */
  private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
  /**
   * These three arrays are parallel, thirteen entries each, and the index constants below must match
   * positions in fieldNames.
   */
  private static final String[] fieldNames = { "MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE", "IS_ERRORED", "HIID", "ROUTING_PARTITION", "M_VERIFYNTWRKTRBLPRCSSNSTNCD", "M_TROUBLE_TICKTSVRFDBYTCHNCN", "M_NUMBER_OF_VERIFIDTRBLTCKTS" };
  private static final int[] metricUsage = { 0, 1, 1, 3, 2, 3, 2, 1, 1, 1, 2, 4, 4 };
  private static final int[] metricTypes = { 2, 2, 3, 7, 3, 7, 5, 5, 1, 2, 1, 1, 2 };
  /**
   * The accessors below pass literal indices equal to these constants, so reordering fieldNames
   * means changing those literals as well.
   */
  private static final int MCIID = 0;
  private static final int PARENT_MCIID = 1;
  private static final int CREATION_TIME = 2;
  private static final int AB_CREATION_TIME = 3;
  private static final int TERMINATION_TIME = 4;
  private static final int AB_TERMINATION_TIME = 5;
  private static final int READY_FOR_DELETE = 6;
  private static final int IS_ERRORED = 7;
  private static final int HIID = 8;
  private static final int ROUTING_PARTITION = 9;
  private static final int M_VERIFYNTWRKTRBLPRCSSNSTNCD = 10;
  private static final int M_TROUBLE_TICKTSVRFDBYTCHNCN = 11;
  private static final int M_NUMBER_OF_VERIFIDTRBLTCKTS = 12;
  /**
   * A shared static buffer built from the same model and table identifiers and arrays as each
   * instance's mc; it is returned by getMonitorContextTemplate, and nothing in this class writes
   * to it.
   */
  private static MonitorContext template = new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_VRFYNTWRKTR_20091109201710", fieldNames, metricUsage, metricTypes);
  
  public BeanVerifyNetworkTroubleProcess(Config config, MonitorPersistentManager mpm, Long parentMciid, Timestamp creationTime, String hiid, Long routingPartition)
  {
    super(config);
    this.mpm = mpm;
    // Each bean gets its own buffer, so instances never share metric values with each other or
    // with the template.
    this.mc = new MonitorContext("INCIDENTPROBLEMMANAGEMNTMM", "MCT_VRFYNTWRKTR_20091109201710", fieldNames, metricUsage, metricTypes);
    this.mc.setFieldValueInit(1, parentMciid);
    this.mc.setFieldValueInit(2, creationTime);
    // creationTime must be non-null, or getTime throws NullPointerException before any field is
    // stored.
    this.mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
    // Passing null fills both termination fields with the sentinel values instead of leaving them
    // unset.
    setTerminationTime(null);
    this.mc.setReadyForDelete(false);
    this.mc.setIsErrored(false);
    this.mc.setFieldValueInit(8, hiid);
    // No MCIID is set here, and updateMonitoringContext takes the insert path whenever getMciId()
    // is null.
    this.mc.setFieldValueInit(9, routingPartition);
  }
  
  public BeanVerifyNetworkTroubleProcess(Config config, MonitorPersistentManager mpm, MonitorContext mc)
  {
    super(config);
    this.mpm = mpm;
    this.mc = mc;
    // The supplied row must already carry an MCIID; otherwise longValue() throws
    // NullPointerException.
    this.instanceID = mc.getMciId().longValue();
    this.hiid = mc.getHiid();
  }
  
  public void setM_VerifyNetworkTroubleProcess_Instance_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_VerifyNetworkTroubleProcess_Instance_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyNetworkTroubleProcess_Instance_ID", "Entry with XsString  value: " + value);
    }
    int index = 10;
    if (value != null)
    {
      // The character count is checked first, so anything over 256 chars fails even when the byte
      // check is switched off.
      if (value.toString().length() > 256) {
        throw new StringTooLongException("VerifyNetworkTroubleProcess Instance ID", value.toString());
      }
      // An optional byte-length check: 200 two-byte characters pass the char check but make 400
      // UTF-8 bytes, which exceeds 256 and is rejected.
      if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        try
        {
          int serializedLength = value.toString().getBytes("UTF-8").length;
          if (serializedLength > 256) {
            throw new StringTooLongException("VerifyNetworkTroubleProcess Instance ID", value.toString());
          }
        }
        catch (UnsupportedEncodingException e)
        {
          // UTF-8 support is required of every Java runtime, so this only converts the checked
          // exception.
          throw new OMRuntimeException(e);
        }
      }
      this.mc.setFieldValue(10, value.toString());
    }
    else
    {
      // A null is stored as an SQLNull marker rather than Java null; the getter maps it back to
      // null.
      this.mc.setFieldValue(10, new SQLNull(12));
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_VerifyNetworkTroubleProcess_Instance_ID", "Exit");
    }
  }
  
  public void createM_VerifyNetworkTroubleProcess_Instance_ID(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_VerifyNetworkTroubleProcess_Instance_ID()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()", "Entry with XsString  value: " + value);
    }
    // Unlike the setter, a null here leaves the current value untouched instead of storing
    // SQLNull.
    if (value == null)
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()", "Exit - not create - value is null");
      }
      return;
    }
    setM_VerifyNetworkTroubleProcess_Instance_ID(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_VerifyNetworkTroubleProcess_Instance_ID()", "Exit");
    }
  }
  
  public XsString getM_VerifyNetworkTroubleProcess_Instance_ID()
    throws OMRuntimeException
  {
    String METHOD = "getM_VerifyNetworkTroubleProcess_Instance_ID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID", "Entry");
    }
    XsString valueToReturn = null;
    int index = 10;
    Object value = this.mc.getFieldValue(10);
    // Both an explicit SQLNull and a never-set field give null to the caller.
    if ((value instanceof SQLNull))
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID", "Exit -- value is null");
      }
      return null;
    }
    // Any non-null value must be a String, matching what the setter stores, or the cast throws
    // ClassCastException.
    valueToReturn = value == null ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_VerifyNetworkTroubleProcess_Instance_ID", "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }
  
  public void setM_Trouble_Tickets_Verified_By_Technician(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Trouble_Tickets_Verified_By_Technician";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Trouble_Tickets_Verified_By_Technician", "Entry with XsString  value: " + value);
    }
    int index = 11;
    // This metric is non-nullable: a null throws, so callers that may hold null should go through
    // the create method, which skips it.
    if (value == null) {
      throw new NullInNonNullableFieldException();
    }
    if (value.toString().length() > 256) {
      throw new StringTooLongException("Trouble Tickets Verified by Technician", value.toString());
    }
    if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
      try
      {
        int serializedLength = value.toString().getBytes("UTF-8").length;
        if (serializedLength > 256) {
          throw new StringTooLongException("Trouble Tickets Verified by Technician", value.toString());
        }
      }
      catch (UnsupportedEncodingException e)
      {
        throw new OMRuntimeException(e);
      }
    }
    this.mc.setFieldValue(11, value.toString());
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Trouble_Tickets_Verified_By_Technician", "Exit");
    }
  }
  
  /**
   * The null guard matters here, because the setter would throw NullInNonNullableFieldException on
   * null.
   */
  public void createM_Trouble_Tickets_Verified_By_Technician(XsString value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Trouble_Tickets_Verified_By_Technician()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()", "Entry with XsString  value: " + value);
    }
    if (value == null)
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Trouble_Tickets_Verified_By_Technician(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Trouble_Tickets_Verified_By_Technician()", "Exit");
    }
  }
  
  public XsString getM_Trouble_Tickets_Verified_By_Technician()
    throws OMRuntimeException
  {
    String METHOD = "getM_Trouble_Tickets_Verified_By_Technician";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician", "Entry");
    }
    XsString valueToReturn = null;
    int index = 11;
    Object value = this.mc.getFieldValue(11);
    if ((value instanceof SQLNull))
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician", "Exit -- value is null");
      }
      return null;
    }
    valueToReturn = value == null ? null : new XsString((String)value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Trouble_Tickets_Verified_By_Technician", "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }
  
  public void setM_Number_Of_Verified_Trouble_Tickets(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "setM_Number_Of_Verified_Trouble_Tickets";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Number_Of_Verified_Trouble_Tickets", "Entry with XsInteger  value: " + value);
    }
    int index = 12;
    if (value == null) {
      throw new NullInNonNullableFieldException();
    }
    // The range is checked against XsInteger.MAX and MIN before toLong narrows the value, so an
    // out-of-range number fails with NumberOutOfRangeException.
    if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean())) {
      throw new NumberOutOfRangeException("Number of Verified Trouble Tickets", value.toString());
    }
    // Stored as a Long, which is the type the getter casts back from.
    this.mc.setFieldValue(12, new Long(value.toLong()));
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Number_Of_Verified_Trouble_Tickets", "Exit");
    }
  }
  
  /**
   * A null is ignored here rather than reaching the setter, which would reject it as non-nullable.
   */
  public void createM_Number_Of_Verified_Trouble_Tickets(XsInteger value)
    throws OMRuntimeException
  {
    String METHOD = "createM_Number_Of_Verified_Trouble_Tickets()";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()", "Entry with XsInteger  value: " + value);
    }
    if (value == null)
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()", "Exit - not create - value is null");
      }
      return;
    }
    setM_Number_Of_Verified_Trouble_Tickets(value);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Number_Of_Verified_Trouble_Tickets()", "Exit");
    }
  }
  
  public XsInteger getM_Number_Of_Verified_Trouble_Tickets()
    throws OMRuntimeException
  {
    String METHOD = "getM_Number_Of_Verified_Trouble_Tickets";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets", "Entry");
    }
    XsInteger valueToReturn = null;
    int index = 12;
    Object value = this.mc.getFieldValue(12);
    if ((value instanceof SQLNull))
    {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets", "Exit -- value is null");
      }
      return null;
    }
    // The cast relies on the setter having stored a Long at index 12.
    valueToReturn = value == null ? null : new XsInteger(((Long)value).longValue());
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Number_Of_Verified_Trouble_Tickets", "Exit -- Return Value=" + valueToReturn);
    }
    return valueToReturn;
  }
  
  public void updateMonitoringContext(AnnotatedEvent event)
    throws OMRuntimeException
  {
    String METHOD = "updateMonitoringContext()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Entry instanceID=" + this.mc.getMciId());
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "cache:" + this.mc.toString());
    }
    // A row without an MCIID has never been stored, so it is inserted instead, and this method
    // returns early without its exit trace.
    if (this.mc.getMciId() == null) {
      insertMonitoringContext();
      return;
    }
    try
    {
      // Any SQLException is wrapped, so callers see only OMRuntimeException.
      this.mpm.updateMonitorContext(this.mc);
    }
    catch (SQLException sql)
    {
      throw new OMRuntimeException(sql);
    }
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "updateMonitoringContext()", "Exit");
    }
  }
  
  public Collection<IMonitoringContextInstance> getAllNonTerminatedChildren()
	throws OMRuntimeException
  {
	// There are no child contexts, and the empty list is immutable, so callers must not add to it.
	return Collections.emptyList();
  }

	public void insertMonitoringContext()
	    throws OMRuntimeException
	  {
	    String METHOD = "insertMonitoringContext";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext", " Adding new instance");
	    }
	    // checkRequired returns the name of a missing required metric, or null when all are
	    // present.
	    String metricName = this.mc.checkRequired();
	    if (metricName != null)
	    {
	      // The missing metric is only reported with message CWMRT0073E; the insert below still
	      // runs.
	      Object[] messageArgs = { getConfig().getModelId(), "VerifyNetworkTroubleProcess", getConfig().getModelVersion(), "new", metricName };
	      if (logger.isLoggable(WsLevel.SEVERE)) {
	        LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, "insertMonitoringContext", "CWMRT0073E", messageArgs);
	      }
	    }
	    try
	    {
	      this.mpm.insertMonitoringContext(this.mc);
	    }
	    catch (SQLException e)
	    {
	      throw new OMRuntimeException(e);
	    }
	    // This relies on the persistence manager having set the MCIID on mc during the insert; if
	    // it had not, longValue() would throw NullPointerException.
	    this.instanceID = this.mc.getMciId().longValue();
	    this.hiid = this.mc.getHiid();
	    if (logger.isLoggable(WsLevel.FINEST)) {
	      logger.logp(WsLevel.FINEST, LOGGER_NAME, "insertMonitoringContext", " new instance=" + this.instanceID);
	    }
	  }
    
  public static MonitorContext getMonitorContextTemplate()
  {
    return template;
  }
  
  public long getPersistentInstanceID()
  {
    return this.instanceID;
  }
  
  public String getHiid()
  {
    return this.hiid;
  }
  
  public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
    throws OMRuntimeException
  {
    String METHOD = "setIsReadyForDeletion()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Entry");
    }
    // The argument must be non-null, because toBoolean() is called on it directly.
    this.mc.setReadyForDelete(isReadyForDeletion.toBoolean());
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setIsReadyForDeletion()", "Exit");
    }
  }
  
  public void setTerminationTime(XsDateTime value)
  {
    String METHOD = "setTerminationTime()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Entry");
    }
    Timestamp valueToSet;
    // A real value sets AB_TERMINATION_TIME to its day-truncated date, and null sets both fields
    // to sentinel copies; TERMINATION_TIME is written last in either case.
    if (value != null)
    {
      valueToSet = value.getTimestamp();
      this.mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
    }
    else
    {
      valueToSet = (Timestamp) this.TERMINATION_NULL.clone();
      this.mc.setFieldValue(5, this.AB_NULL_DATE.clone());
    }
    this.mc.setFieldValue(4, valueToSet);
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, "setTerminationTime()", "Exit");
    }
  }
  
  public Long getParentMCIID()
    throws OMRuntimeException
  {
    String METHOD = "getParentMCIID";
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Entry");
    }
    // Returns the Long the first constructor stored, which may itself be null for a context with
    // no parent.
    Long value = (Long)this.mc.getFieldValue(1);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "getParentMCIID", "Exit");
    }
    return value;
  }
  
  protected long getServerTimeZoneOffset(long date)
  {
    // The offset in milliseconds of the default time zone at that instant, daylight saving
    // included; for example, 7200000 on a server at UTC+2.
    return TimeZone.getDefault().getOffset(date);
  }
  
  /**
   * Shifts the instant by the server offset so that a UTC calendar shows the server's local wall
   * clock, then clears hour, minute, second and millisecond (the Calendar field numbers 11 to 14).
   * For example, 23:30 UTC on a UTC+2 server becomes 01:30 on the next day, which truncates to
   * 00:00 UTC of that next day.
   */
  protected java.util.Date getAlphaBloxDateValue(long date)
  {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
    alphaBloxCalendar.set(11, 0);
    alphaBloxCalendar.set(12, 0);
    alphaBloxCalendar.set(13, 0);
    alphaBloxCalendar.set(14, 0);
    return new Date(alphaBloxCalendar.getTimeInMillis());
  }
  
  /**
   * Returns the milliseconds elapsed since local midnight in the default time zone, discarding the
   * date part.
   */
  protected long getAlphaBloxTimeValue(long dateTime)
  {
    Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getDefault());
    alphaBloxCalendar.setTimeInMillis(dateTime);
    // For example, a local time of 14:05:30.250 gives 50400000 + 300000 + 30000 + 250 = 50730250.
    return alphaBloxCalendar.get(11) * 3600000L + alphaBloxCalendar.get(12) * 60000L + alphaBloxCalendar.get(13) * 1000 + alphaBloxCalendar.get(14);
  }
  
  protected Timestamp getAlphaBloxTimestampValue(long date)
  {
    // Adds the server offset so that the Timestamp's UTC fields read as the server's local
    // wall-clock time; at UTC+2, 10:00 UTC becomes 12:00.
    return new Timestamp(date + getServerTimeZoneOffset(date));
  }
}
