package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.observationmgr.exception.MapExecutionException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.exception.OutOfRangeException;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.SituationReference;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Monitoring context for HelloWorldProcess. The fireMap methods copy values from the current event
 * into the context, and the Elapsed_Duration stopwatch is kept as two stored terms: an accumulated
 * duration and a last-started time, where XsDateTime.ZERO in the last-started term means the
 * stopwatch is not running.
 */
public abstract class BaseBeanHelloWorldProcess extends BaseMonitoringContext
               implements BaseHelloWorldProcess
{ 
  /**
   * Each instance logs under the shared class name with beanCount appended, so entries from
   * different instances can be told apart.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess:" + beanCount;
  /**
   * The logger is bound to the runtime message bundle, so the "sev.0013" key passed in the SEVERE
   * entries is looked up there rather than printed as text.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.mc.BaseBeanHelloWorldProcess",
                                                  "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");

    /**
     * Reads the process execution state from the current event and stores it as the
     * HelloWorldProcess state; situationList is not read here.
     */
    public void fireMapMap_26(List<SituationReference> situationList) throws OMRuntimeException 
  {  
    String localMethodName = "fireMapMap_26(List situationList)"; 
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getFrameworkInstanceID());    

    XsString oReturnItem;

    try //to populate output
    {
      // The XPath is evaluated against the current event and its result is cast to String.
      oReturnItem = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class));

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                                       LOGGER_NAME, 
                                                       localMethodName, 
                                                       "MCIID="+getFrameworkInstanceID()+
                                                         " NewValue="+oReturnItem);   

      // Set value into the MC
                                   setM_HelloWorldProcess_State(oReturnItem);
    }
    catch(Exception e) 
    {
      // OutOfRangeException leaves unchanged; every other failure is logged and wrapped below, so
      // callers only ever see OMRuntimeException types from this method.
      if (e instanceof OutOfRangeException) throw (OMRuntimeException)e;
      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, 
                                                       LOGGER_NAME, 
                                                       "fireMapMap_26(List situationList, boolean executeExpr)", 
                                                       "sev.0013", 
                                                       new Object[] {e.toString(), e.getMessage(), StringUtil.getStackTrace(e)}); 
      // Wrapping keeps the original exception as the cause, so its stack trace stays reachable
      // beyond the SEVERE log entry.
      throw new MapExecutionException(e, "Cannot execute map fireMapMap_26"); 
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    "fireMapMap_26(List situationList, boolean executeExpr)", 
                                                    "Exit: MCIID="+getFrameworkInstanceID());
  } //fireMapMap_26

    /**
     * Same mapping as fireMapMap_26: the execution state from the current event becomes the
     * HelloWorldProcess state.
     */
    public void fireMapMap_27(List<SituationReference> situationList) throws OMRuntimeException 
  {  
    String localMethodName = "fireMapMap_27(List situationList)"; 
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getFrameworkInstanceID());    

    XsString oReturnItem;

    try //to populate output
    {
      oReturnItem = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class));

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                                       LOGGER_NAME, 
                                                       localMethodName, 
                                                       "MCIID="+getFrameworkInstanceID()+
                                                         " NewValue="+oReturnItem);   

      // Set value into the MC
                                   setM_HelloWorldProcess_State(oReturnItem);
    }
    catch(Exception e) 
    {
      // OutOfRangeException passes through as is; anything else is logged and wrapped below.
      if (e instanceof OutOfRangeException) throw (OMRuntimeException)e;
      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, 
                                                       LOGGER_NAME, 
                                                       "fireMapMap_27(List situationList, boolean executeExpr)", 
                                                       "sev.0013", 
                                                       new Object[] {e.toString(), e.getMessage(), StringUtil.getStackTrace(e)}); 
      throw new MapExecutionException(e, "Cannot execute map fireMapMap_27"); 
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    "fireMapMap_27(List situationList, boolean executeExpr)", 
                                                    "Exit: MCIID="+getFrameworkInstanceID());
  } //fireMapMap_27

    /**
     * Same mapping as fireMapMap_26: the execution state from the current event becomes the
     * HelloWorldProcess state.
     */
    public void fireMapMap_28(List<SituationReference> situationList) throws OMRuntimeException 
  {  
    String localMethodName = "fireMapMap_28(List situationList)"; 
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getFrameworkInstanceID());    

    XsString oReturnItem;

    try //to populate output
    {
      oReturnItem = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class));

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                                       LOGGER_NAME, 
                                                       localMethodName, 
                                                       "MCIID="+getFrameworkInstanceID()+
                                                         " NewValue="+oReturnItem);   

      // Set value into the MC
                                   setM_HelloWorldProcess_State(oReturnItem);
    }
    catch(Exception e) 
    {
      // OutOfRangeException passes through as is; anything else is logged and wrapped below.
      if (e instanceof OutOfRangeException) throw (OMRuntimeException)e;
      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, 
                                                       LOGGER_NAME, 
                                                       "fireMapMap_28(List situationList, boolean executeExpr)", 
                                                       "sev.0013", 
                                                       new Object[] {e.toString(), e.getMessage(), StringUtil.getStackTrace(e)}); 
      throw new MapExecutionException(e, "Cannot execute map fireMapMap_28"); 
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    "fireMapMap_28(List situationList, boolean executeExpr)", 
                                                    "Exit: MCIID="+getFrameworkInstanceID());
  } //fireMapMap_28

    /**
     * Sets the HelloWorldProcess name from the InputMsg application data of the current event.
     */
    public void fireMapMap_29(List<SituationReference> situationList) throws OMRuntimeException 
  {  
    String localMethodName = "fireMapMap_29(List situationList)"; 
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getFrameworkInstanceID());    

    XsString oReturnItem;

    try //to populate output
    {
      // XPath fn:substring with only a start position keeps everything from that position to the
      // end of the string, with positions counted from 1.
      oReturnItem = XPathFunctionsAndOperators.fnSubstring(            // Substring
                      XPathFunctionsAndOperators.xsString_PreservingNull(  // InputMsg
                        (String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='InputMsg']/wbi:value/text()", "HelloWorldMM 2008-01-21T00:00:00Z", String.class)
                      ), 
                      Constants.constant1                  // Integer
                    );

      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,
                                                       LOGGER_NAME, 
                                                       localMethodName, 
                                                       "MCIID="+getFrameworkInstanceID()+
                                                         " NewValue="+oReturnItem);   

      // Set value into the MC
                                   setM_HelloWorldProcess_Name(oReturnItem);
    }
    catch(Exception e) 
    {
      // OutOfRangeException passes through as is; anything else is logged and wrapped below.
      if (e instanceof OutOfRangeException) throw (OMRuntimeException)e;
      if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, 
                                                       LOGGER_NAME, 
                                                       "fireMapMap_29(List situationList, boolean executeExpr)", 
                                                       "sev.0013", 
                                                       new Object[] {e.toString(), e.getMessage(), StringUtil.getStackTrace(e)}); 
      throw new MapExecutionException(e, "Cannot execute map fireMapMap_29"); 
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    "fireMapMap_29(List situationList, boolean executeExpr)", 
                                                    "Exit: MCIID="+getFrameworkInstanceID());
  } //fireMapMap_29

  //#######################################################################################################
  // STOPWATCH Read via CurrentEventTime or controlled via CurrentEventTime
  //#######################################################################################################
  public XsDuration getSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException
  {
    String localMethodName = "getSW_HelloWorldProcess_Elapsed_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                    LOGGER_NAME,
                                                    localMethodName,
                                                    "Entry: MCIID="+getInstanceID());

    // Reading the stopwatch never changes either stored term; while it runs, the time since the
    // last start is added only to the returned value.
    XsDuration duration = getAccumulatedSW_HelloWorldProcess_Elapsed_Duration();
    XsDateTime snapshot = getLastStartedSW_HelloWorldProcess_Elapsed_Duration();

    // Any last-started time after ZERO means the stopwatch is running; a stopped stopwatch returns
    // just the accumulated term.
    if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean() == true)
    {
      // is running
      // Use the event time if it carries a timezone, otherwise fall back to the local server time.
      XsDateTime currentTime = null;

      try
      {
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        if (currentTime.isTimezoned().toBoolean() == false) 
        {
            // A timestamp without a timezone is handled like a missing one: the catch below
            // replaces it with server time.
            throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
        }
      } 
      catch (Exception e)
      {
      // Any failure to read the event creation time, not only a missing timezone, ends up using
      // the server clock.
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                      LOGGER_NAME,
                                                      localMethodName,
                                                      "WARNING: Reverted to local (server) time to read-out stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration.");
      }
    // Calculate and add the duration since the last start request to the previous value held in the 'accumulated' term
    duration = duration.add(currentTime.subtract(snapshot));
    }

    // Worked example: accumulated 10 minutes, last started 12:00:00Z, current event at 12:05:00Z,
    // so this returns 15 minutes.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                    LOGGER_NAME,
                                                    localMethodName,
                                                    new String("Exit: duration="+duration));

    return(duration);
  } //getSW_HelloWorldProcess_Elapsed_Duration


  /**
   * Overwrites the accumulated term with the given duration and stamps the current time as the
   * last start. Afterwards the last-started term is no longer ZERO, so the stopwatch reads as
   * running and counts on from the given value.
   */
  public void setSW_HelloWorldProcess_Elapsed_Duration(XsDuration time) throws OMRuntimeException
  {
    String localMethodName = "setSW_HelloWorldProcess_Elapsed_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME,
                                                    localMethodName,
                                                    "Entry: MCIID="+getInstanceID());

    // Use the event time if it carries a timezone, otherwise fall back to the local server time.
    XsDateTime currentTime = null;
    
    try
    {
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        // A timestamp without a timezone is diverted to the server-time fallback in the catch.
        if (currentTime.isTimezoned().toBoolean() == false) 
        {
          throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
        }
    } 
    catch (Exception e)
    {
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                        LOGGER_NAME, 
                                                        localMethodName, 
                                                        "WARNING: Reverted to local (server) time to set stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration.");
    }

    // Both terms are written together, so a later read adds only the time since this call to the
    // new value.
    setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(time);
    setLastStartedSW_HelloWorldProcess_Elapsed_Duration(currentTime);

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Exit: MCIID="+getInstanceID());
  } //setSW_HelloWorldProcess_Elapsed_Duration

  /**
   * Initialises a new stopwatch with the given accumulated duration in the stopped state.
   */
  public void createSW_HelloWorldProcess_Elapsed_Duration(XsDuration time) throws OMRuntimeException
  {
    String localMethodName = "createSW_HelloWorldProcess_Elapsed_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getInstanceID());
    createAccumulatedSW_HelloWorldProcess_Elapsed_Duration(time);

    // The LastStarted time for the stopwatch is not set here
    //as it will be handled by the first start

    createLastStartedSW_HelloWorldProcess_Elapsed_Duration(XsDateTime.ZERO);//ZERO represents an unset stop-watch.
    
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Exit: MCIID="+getInstanceID());
  } //createSW_HelloWorldProcess_Elapsed_Duration


  /**
   * Starting is idempotent: a start while the stopwatch is already running is ignored, so the
   * first start time is kept and repeated starts do not restart the count.
   */
  public void startSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException
  {
    String localMethodName = "startSW_HelloWorldProcess_Elapsed_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getInstanceID());

    // Use the event time if it carries a timezone, otherwise fall back to the local server time.
    XsDateTime currentTime = null;

    try
    {
      currentTime = new XsDateTime(currentEvent.getCreationTime());
    // A timestamp without a timezone is diverted to the server-time fallback in the catch.
    if (currentTime.isTimezoned().toBoolean() == false) 
    {
      throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
    }
    } 
    catch (Exception e)
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                      LOGGER_NAME, 
                                                      localMethodName, 
                                                      "WARNING: Reverted to local (server) time to start stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration.");
    }

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
                                                     LOGGER_NAME, 
                                                     localMethodName, 
                                                     new String("currentTime: "+currentTime));  

    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
                                                     LOGGER_NAME, 
                                                     localMethodName, 
                                                     new String("Non-accumulating stopwatch before modification: snapshot="+
                                                                getLastStartedSW_HelloWorldProcess_Elapsed_Duration()+
                                                                " accumulated="+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration())
                                                    );
    // Only a ZERO last-started term counts as stopped; any other stored time means the stopwatch
    // is running.
    if (getLastStartedSW_HelloWorldProcess_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean() == true) // Not running.
    {
      //Non-accumulating stopwatch is not currently running, thus start can proceed.
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                      LOGGER_NAME, 
                                                      localMethodName, 
                                                      new String("Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime)
                                                     );
      // The stored start time is where both the read and stop methods measure from.
      setLastStartedSW_HelloWorldProcess_Elapsed_Duration(currentTime);//Stop watch running.
    }
    else //Stop watch is running. Start is being attempted whilst already running, thus discarded
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                      LOGGER_NAME, 
                                                      localMethodName, 
                                                      new String("Non-accumulating stopwatch is currently running. The start request is being discarded.")
                                                     );
    }
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
                                                     LOGGER_NAME, 
                                                     localMethodName, 
                                                     new String("Non-accumulating stopwatch after modification: snapshot="+
                                                                getLastStartedSW_HelloWorldProcess_Elapsed_Duration()+
                                                                " accumulated="+getAccumulatedSW_HelloWorldProcess_Elapsed_Duration())
                                                    );

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Exit: MCIID="+getInstanceID());

  } //startSW_HelloWorldProcess_Elapsed_Duration


  /**
   * Stopping folds the running interval into the accumulated term and marks the stopwatch stopped;
   * a stop while already stopped changes nothing.
   */
  public void stopSW_HelloWorldProcess_Elapsed_Duration() throws OMRuntimeException
  {
    String localMethodName = "stopSW_HelloWorldProcess_Elapsed_Duration";
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME, 
                                                    localMethodName, 
                                                    "Entry: MCIID="+getInstanceID());

    // Use the event time if it carries a timezone, otherwise fall back to the local server time.
    XsDateTime currentTime = null;
    
    try 
    {
        currentTime = new XsDateTime(currentEvent.getCreationTime());
        // A timestamp without a timezone is diverted to the server-time fallback in the catch.
        if (currentTime.isTimezoned().toBoolean() == false) 
        {
          throw new Exception("Cannot use non-timezoned event timestamp for stopwatch control.");
        }
    } 
    catch (Exception e) 
    {
      currentTime = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                      LOGGER_NAME,
                                                      localMethodName,
                                                      "WARNING: Reverted to local (server) time to stop stopwatch [SW] HelloWorldProcess/HelloWorldProcess_Elapsed_Duration.");
    }

    // Without this check, subtracting a ZERO start time would add a bogus interval to the
    // accumulated term.
    if (getLastStartedSW_HelloWorldProcess_Elapsed_Duration().equal(XsDateTime.ZERO).toBoolean() == true) // Not running.
    {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                      LOGGER_NAME, 
                                                      localMethodName, 
                                                      new String("Non-accumulating stopwatch is not currently running. The stop request is being discarded.")
                                                     );
      return; //For stopwatches... discard the stop watch stop request.
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, 
                                                    LOGGER_NAME,
                                                    localMethodName, 
                                                    new String("Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime)
                                                   );
    // This must run before the last-started term is reset, because the interval is measured from
    // it. Example: accumulated 10 minutes, started 12:00:00Z, stopped 12:05:00Z, so 15 minutes is
    // stored.
    setAccumulatedSW_HelloWorldProcess_Elapsed_Duration(getAccumulatedSW_HelloWorldProcess_Elapsed_Duration().add(currentTime.subtract(getLastStartedSW_HelloWorldProcess_Elapsed_Duration())));//Add the current stopwatch duration to the accumulated to this point.
    // Resetting to ZERO marks the stopwatch stopped, so later reads return the accumulated term
    // alone and a later start is accepted.
    setLastStartedSW_HelloWorldProcess_Elapsed_Duration(XsDateTime.ZERO);
    if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, 
                                                     LOGGER_NAME, 
                                                     localMethodName, 
                                                     new String("Non-accumulating stopwatch after modification:  accumulated="+
                                                                getAccumulatedSW_HelloWorldProcess_Elapsed_Duration())
                                                    );

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                                                    LOGGER_NAME,
                                                    localMethodName,
                                                    "Exit: MCIID="+getInstanceID());
  } //stopSW_HelloWorldProcess_Elapsed_Duration

} // End of Process class
