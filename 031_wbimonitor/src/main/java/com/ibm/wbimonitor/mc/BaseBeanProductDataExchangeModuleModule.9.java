/*
 * Implements stopwatches that time the Receive and Reply elapsed durations of a monitoring
 * context, each kept as two values behind inherited accessors: an accumulated XsDuration and a
 * last-started XsDateTime snapshot. A snapshot equal to XsDateTime.ZERO means the stopwatch is
 * stopped; any other snapshot marks when the current run began. Every timestamp comes from the
 * creation time of the inherited currentEvent, normalized to UTC when it has no timezone, or from
 * a no-argument XsDateTime when reading it fails. A stopwatch is created stopped, then start,
 * stop, reset, set and terminate move it between running and stopped, and the getter adds any
 * running interval without changing state.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Declared abstract, so the create/get/set accessors for the accumulated and last-started values
 * it calls must come from BaseMonitoringContext, the interface or a subclass.
 */
public abstract class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext implements BaseProductDataExchangeModuleModule {
  /**
   * Appends the inherited beanCount to the class name, so trace lines from different bean
   * instances can be told apart while all share one static logger.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:" + beanCount;
  /**
   * Static and shared by all instances; the second argument names the resource bundle used for
   * localized runtime messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

  

  
  /**
   * Replaces the accumulated Receive duration with the given value and stamps the snapshot with
   * the current event time, so the stopwatch is left running from that moment, with the value as
   * its base.
   */
  public void setSW_Receive_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException
  {
    // Each trace call is guarded by isLoggable so the message strings are only built when FINER
    // tracing is on.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "setSW_Receive_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDateTime currentTime = null;
    
    try
    {
      // The event's creation time is the clock for every stopwatch operation, so durations reflect
      // event times rather than processing times.
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      // An untimezoned time is pinned to offset zero (UTC) so it can be subtracted from snapshots
      // that carry a timezone.
      if (!currentTime.isTimezoned().toBoolean()) {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "setSW_Receive_Elapsed_Duration_For_KPI", 
            "WARNING: Assuming Z (UTC) on untimezoned creation time to set" +
            " stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
      }
    }
    catch (Exception e)
    {
      // Any exception while reading or converting the creation time, including a null
      // currentEvent, lands here and falls back to a no-argument XsDateTime, which the log message
      // calls local server time.
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME, 
          "setSW_Receive_Elapsed_Duration_For_KPI", 
          "WARNING: Reverted to local (server) time" +
          " to set stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
    }
    // The accumulated value is written before the snapshot; the two writes together define the new
    // running state.
    setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(value);
    setLastStartedSW_Receive_Elapsed_Duration_For_KPI(currentTime);
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "setSW_Receive_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Initializes both backing values for the Receive stopwatch: the caller's initial duration, and
   * a ZERO snapshot so the stopwatch starts out stopped.
   */
  public void createSW_Receive_Elapsed_Duration_For_KPI(XsDuration initialValue) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "createSW_Receive_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    createAccumulatedSW_Receive_Elapsed_Duration_For_KPI(initialValue);
    // XsDateTime.ZERO is the stopped marker that start, stop and reset test against.
    createLastStartedSW_Receive_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "createSW_Receive_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Starts the Receive stopwatch only if it is stopped; a start while running is logged and
   * ignored, so the original start time is kept and repeated starts do not shorten the measured
   * interval.
   */
  public void startSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "startSW_Receive_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDateTime currentTime = null;
    
    try
    {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean()) {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "startSW_Receive_Elapsed_Duration_For_KPI", 
            "WARNING: Assuming Z (UTC) on untimezoned creation time to start" +
            " stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
      }
    }
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME, 
          "startSW_Receive_Elapsed_Duration_For_KPI", 
          "WARNING: Reverted to local (server) time" +
          " to start stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Receive_Elapsed_Duration_For_KPI", 
        "currentTime: " + currentTime);
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Receive_Elapsed_Duration_For_KPI", 
        "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Receive_Elapsed_Duration_For_KPI() + " accumulated=" + getAccumulatedSW_Receive_Elapsed_Duration_For_KPI());
    // Stopped is detected by equality with ZERO; any other snapshot, even an earlier one, counts
    // as running.
    if (getLastStartedSW_Receive_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "startSW_Receive_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is not currently running. It will be started" +
          " now. Current time: " + currentTime);
      // Only the snapshot changes on start; the accumulated duration from earlier runs is left
      // intact and is added to at the next stop.
      setLastStartedSW_Receive_Elapsed_Duration_For_KPI(currentTime);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "startSW_Receive_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is currently running. The start request" +
          " is being discarded.");
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Receive_Elapsed_Duration_For_KPI", 
        "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Receive_Elapsed_Duration_For_KPI() + " accumulated=" + getAccumulatedSW_Receive_Elapsed_Duration_For_KPI());
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "startSW_Receive_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Stops the Receive stopwatch by folding the running interval into the accumulated duration; a
   * stop while already stopped returns early with no change.
   */
  public void stopSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "stopSW_Receive_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDateTime currentTime = null;
    
    try
    {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean()) {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "stopSW_Receive_Elapsed_Duration_For_KPI", 
            "WARNING: Assuming Z (UTC) on untimezoned creation time to stop" +
            " stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
      }
    }
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME, 
          "stopSW_Receive_Elapsed_Duration_For_KPI", 
          "WARNING: Reverted to local (server) time" +
          " to stop stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
    }
    
    // Returning here keeps a second stop from subtracting ZERO from the current time and adding
    // that whole span to the total.
    if (getLastStartedSW_Receive_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, 
          "stopSW_Receive_Elapsed_Duration_For_KPI", 
          "Non-accumulating stopwatch is not currently running." +
          " The stop request is being discarded.");
      return;
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME,
        "stopSW_Receive_Elapsed_Duration_For_KPI",
        "Non-accumulating stopwatch is currently running. It will be stoped now." +
        " Current time: " + currentTime);
    // Accumulated becomes accumulated plus (current minus snapshot): with snapshot 10:00:00Z,
    // event time 10:05:00Z and accumulated PT2M, the result is PT7M.
    setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(getAccumulatedSW_Receive_Elapsed_Duration_For_KPI().add(currentTime.subtract(getLastStartedSW_Receive_Elapsed_Duration_For_KPI())));
    // Clearing the snapshot to ZERO marks the stopwatch stopped, so a following start records a
    // fresh start time.
    setLastStartedSW_Receive_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "stopSW_Receive_Elapsed_Duration_For_KPI", 
        "Non-accumulating stopwatch after modification: " + " accumulated=" + getAccumulatedSW_Receive_Elapsed_Duration_For_KPI());
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "stopSW_Receive_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Zeroes the accumulated Receive duration; a running stopwatch keeps running but is restarted
   * from the current event time, while a stopped one stays stopped.
   */
  public void resetSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    setAccumulatedSW_Receive_Elapsed_Duration_For_KPI(XsDuration.ZERO);
    // Running is tested here with greaterThan ZERO, whereas start and stop test equality with
    // ZERO.
    if (getLastStartedSW_Receive_Elapsed_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "resetSW_Receive_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is being reset.");
      
      XsDateTime currentTime = null;
      try
      {
        // The event time is only looked up when the stopwatch is running, since a stopped one
        // needs no new snapshot.
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        if (!currentTime.isTimezoned().toBoolean()) {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(
              WsLevel.FINER, LOGGER_NAME, 
              "resetSW_Receive_Elapsed_Duration_For_KPI", 
              "WARNING: Assuming Z (UTC) on untimezoned creation time to reset" +
              " stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
        }
      }
      catch (Exception e)
      {
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "resetSW_Receive_Elapsed_Duration_For_KPI", 
            "WARNING: Reverted to local (server) time" +
            " to reset stopwatch [SW] ProductDataExchangeModuleModule/Receive_Elapsed_Duration_for_KPI.");
      }
            
      // With accumulated already ZERO, moving the snapshot to now means a later read or stop
      // counts only time after the reset: reset at 10:05Z and stop at 10:08Z yields PT3M.
      setLastStartedSW_Receive_Elapsed_Duration_For_KPI(currentTime);
    }
    else
    {
      // A stopped stopwatch only needs the accumulated value cleared, already done above, so the
      // snapshot stays ZERO.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "resetSW_Receive_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is already reset.");
    }
  }
  
  
  /**
   * Terminating is the same as stopping, so any running interval is added to the total before the
   * stopwatch is left stopped.
   */
  public void terminateSW_Receive_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME,
        "terminateSW_Receive_Elapsed_Duration_For_KPI",
        "Non-accumulating stopwatch is being terminated.");
    // Because stop ignores a stopwatch that is already stopped, terminate can be called in either
    // state.
    stopSW_Receive_Elapsed_Duration_For_KPI();
  }
  
  
  /**
   * Reads the Reply stopwatch without modifying it: the accumulated duration, plus the time since
   * the snapshot when it is running.
   */
  public XsDuration getSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "getSW_Reply_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDuration duration = getAccumulatedSW_Reply_Elapsed_Duration_For_KPI();
    XsDateTime snapshot = getLastStartedSW_Reply_Elapsed_Duration_For_KPI();
    // Only a snapshot after ZERO counts as running here; otherwise the stored accumulated value is
    // returned as is.
    if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean())
    {
      XsDateTime currentTime = null;
      
      try
      {
        // The read-out uses the current event's creation time as "now", so the same event gives
        // the same reading however often it is called.
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        if (!currentTime.isTimezoned().toBoolean()) {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(
              WsLevel.FINER, LOGGER_NAME, 
              "getSW_Reply_Elapsed_Duration_For_KPI", 
              "WARNING: Assuming Z (UTC) on untimezoned creation time to start" +
              " stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
        }
      }
      catch (Exception e)
      {
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "getSW_Reply_Elapsed_Duration_For_KPI", 
            "WARNING: Reverted to local (server) time" +
            " to read-out stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
      }
                        
      // With accumulated PT1M, snapshot 09:00:00Z and event time 09:00:30Z, this returns PT1M30S
      // while the stored values stay unchanged.
      duration = duration.add(currentTime.subtract(snapshot));
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "getSW_Reply_Elapsed_Duration_For_KPI", 
            "Exit: duration=" + duration);
    return duration;
  }
  
  
  
  /**
   * Same as the Receive setter: the accumulated Reply duration becomes the given value and the
   * snapshot becomes the current event time, so the stopwatch is left running.
   */
  public void setSW_Reply_Elapsed_Duration_For_KPI(XsDuration value) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "setSW_Reply_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDateTime currentTime = null;
    
    try
    {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean()) {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "setSW_Reply_Elapsed_Duration_For_KPI", 
            "WARNING: Assuming Z (UTC) on untimezoned creation time to set" +
            " stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
      }
    }
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME, 
          "setSW_Reply_Elapsed_Duration_For_KPI", 
          "WARNING: Reverted to local (server) time" +
          " to set stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
    }
    setAccumulatedSW_Reply_Elapsed_Duration_For_KPI(value);
    // A later stop adds the time from this snapshot on top of the value just set.
    setLastStartedSW_Reply_Elapsed_Duration_For_KPI(currentTime);
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "setSW_Reply_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Creates the Reply stopwatch's two backing values with the caller's initial duration and a ZERO
   * snapshot, so it begins stopped.
   */
  public void createSW_Reply_Elapsed_Duration_For_KPI(XsDuration initialValue) throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "createSW_Reply_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    createAccumulatedSW_Reply_Elapsed_Duration_For_KPI(initialValue);
    createLastStartedSW_Reply_Elapsed_Duration_For_KPI(XsDateTime.ZERO);
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "createSW_Reply_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
  
  
  /**
   * Starts the Reply stopwatch only if its snapshot is ZERO; a start while it is running is logged
   * and discarded so the first start time is kept.
   */
  public void startSW_Reply_Elapsed_Duration_For_KPI() throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
        WsLevel.FINER, LOGGER_NAME, 
        "startSW_Reply_Elapsed_Duration_For_KPI", 
        "Entry: MCIID=" + this.getInstanceID());
    
    XsDateTime currentTime = null;
    
    try
    {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
      if (!currentTime.isTimezoned().toBoolean()) {
        currentTime = currentTime.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "startSW_Reply_Elapsed_Duration_For_KPI", 
            "WARNING: Assuming Z (UTC) on untimezoned creation time to start" +
            " stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
      }
    }
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME, 
          "startSW_Reply_Elapsed_Duration_For_KPI", 
          "WARNING: Reverted to local (server) time" +
          " to start stopwatch [SW] ProductDataExchangeModuleModule/Reply_Elapsed_Duration_for_KPI.");
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Reply_Elapsed_Duration_For_KPI", 
        "currentTime: " + currentTime);
    
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Reply_Elapsed_Duration_For_KPI", 
        "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Reply_Elapsed_Duration_For_KPI() + " accumulated=" + getAccumulatedSW_Reply_Elapsed_Duration_For_KPI());
    // Same stopped test as the Receive start: only an exact ZERO snapshot allows the start, and
    // the accumulated duration is left untouched.
    if (getLastStartedSW_Reply_Elapsed_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean())
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "startSW_Reply_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is not currently running. It will be started" +
          " now. Current time: " + currentTime);
      setLastStartedSW_Reply_Elapsed_Duration_For_KPI(currentTime);
    }
    else
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(
          WsLevel.FINER, LOGGER_NAME,
          "startSW_Reply_Elapsed_Duration_For_KPI",
          "Non-accumulating stopwatch is currently running. The start request" +
          " is being discarded.");
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(
        WsLevel.FINEST, LOGGER_NAME, 
        "startSW_Reply_Elapsed_Duration_For_KPI", 
        "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Reply_Elapsed_Duration_For_KPI() + " accumulated=" + getAccumulatedSW_Reply_Elapsed_Duration_For_KPI());
      
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(
            WsLevel.FINER, LOGGER_NAME, 
            "startSW_Reply_Elapsed_Duration_For_KPI", 
            "Exit: MCIID=" + this.getInstanceID());
  }
}
