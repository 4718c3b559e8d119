/*
 * Applies one incoming event to an escalation-history monitoring context instance.
 * onIE_Aux_Report_Escalation records the event and then runs four maps in a fixed order. The maps
 * copy the event's timestamp, escalation text and principal into metrics, then derive a formatted
 * time string from the stored time. Each map wraps failures in OMRuntimeException; the caller
 * reports each failure through MCExceptionHandler and moves on to the next map. Situations are
 * triggered after the maps, then instances in the terminate list are terminated, and terminate
 * stamps a termination time and flags the result.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.functions.globalProcessMonitor.FormattingUtils;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Each instance is numbered from the shared static counter, so every instance writes trace lines
 * under its own source name while sharing one logger.
 */
@SuppressWarnings("unchecked")
public abstract class BaseBeanStep_Execution_Escalation_History extends BaseMonitoringContext implements BaseStep_Execution_Escalation_History {


// ----------------------------------------------------------------------

// Internal constants

// ----------------------------------------------------------------------
public static int counter=1;
/**
 * Takes the current counter value and then increments it, so the first instance built gets 1, the
 * second 2, and so on.
 */
private int beanCount = counter++;
/**
 * Passed as the source-class argument of every logp call; with beanCount 2 it ends in ":2", which
 * lets trace lines from different instances be told apart.
 */
private String LOGGER_NAME="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Escalation_History:"+beanCount;
/**
 * The logger's name has no instance suffix, so one level setting controls tracing for all
 * instances; the resource bundle supplies message lookups.
 */
private static Logger logger =
Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution_Escalation_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

// ----------------------------------------------------------------------

// Instance variables

// ----------------------------------------------------------------------

private final Config CONFIG;

// ----------------------------------------------------------------------

// Constructor

// ----------------------------------------------------------------------

public BaseBeanStep_Execution_Escalation_History(Config config)
{
  // Kept for getConfig, which the exception handler receives for every failing map.
  CONFIG = config;
}

// ----------------------------------------------------------------------

// Trigger point APIs for client code

// ----------------------------------------------------------------------


public void onIE_Aux_Report_Escalation(EventWrapper event,MCInstanceProcessingResult ret) throws OMRuntimeException
{
  // Used as the source-method name in the entry and exit trace lines.
  String METHOD = "onIE_Aux_Report_Escalation";

  // The level check avoids building the message string when FINER tracing is off.
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());

  // situationList goes to every map and then to triggerSitutations; terminateList starts empty and
  // is read by terminateInstances after triggerSitutations has received it.
  List<SituationReference> situationList = new ArrayList<SituationReference>();
  List<SituationReference> terminateList = new ArrayList<SituationReference>();

  // Record the current event.
  setCurrentEvent(event);

  // Run each map of this event; a failing map is handed to the exception handler and the next map still runs.

  try
  {
    // Time is mapped first because map 824, run last, reads getM_Time; if this map fails, 824
    // formats whatever Time already held.
    fireMapMap_821(situationList);
  }
  catch (Throwable t)
  {
    // Arguments name the metric's display name, its id, the map method and the source path, so the
    // handler can report which map failed.
    MapExecutionInformation executionInformation =
    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time","Time","fireMapMap_821","Aux_Report_Escalation/timestamp",null);

    // The handler gets the config, the throwable, the result object and the current event; since
    // Throwable is caught, even an Error leaves the remaining maps running.
    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
  }


  try
  {
    // Same pattern for the Escalation metric, fed from the event's stepExecutionEscalation
    // element.
    fireMapMap_822(situationList);
  }
  catch (Throwable t)
  {
    MapExecutionInformation executionInformation =
    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Escalation","Escalation","fireMapMap_822","Aux_Report_Escalation/stepExecutionEscalation",null);

    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
  }


  try
  {
    // Same pattern for the Principal metric.
    fireMapMap_823(situationList);
  }
  catch (Throwable t)
  {
    MapExecutionInformation executionInformation =
    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Principal","Principal","fireMapMap_823","Aux_Report_Escalation/principal",null);

    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
  }


  try
  {
    // Runs after 821 so the formatted string reflects the Time value set from this event.
    fireMapMap_824(situationList);
  }
  catch (Throwable t)
  {
    // The metric id replaces the spaces and parentheses of the display name with underscores; the
    // last argument is the expression that map 824 evaluates.
    MapExecutionInformation executionInformation =
    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Time (xs format)","Time_xs_format","fireMapMap_824","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time ) ) )",null);

    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
  }


  // Triggering waits until all maps have run so situations see every updated metric; termination
  // comes next because terminateList is handed to triggerSitutations before terminateInstances
  // reads it.
  triggerSitutations(situationList,terminateList);
  terminateInstances(terminateList);

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());

}


// ----------------------------------------------------------------------

// APIs to run Maps

// ----------------------------------------------------------------------
public void fireMapMap_821(List<SituationReference> situationList) throws OMRuntimeException {

  String METHOD="fireMapMap_821(List situationList)";

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
  "Entry: MCIID="+getFrameworkInstanceID());

  // Reads the text of evt:timestamp from the event with getScalarValueOf, passing the model
  // version string, and converts it with xsDateTime_PreservingNull.
  try {



    // Set Time (humanName) to  xs:dateTime expression value (non-collection value)

    XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:timestamp/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

    if (logger.isLoggable(WsLevel.FINEST))
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

    
      // Stores the result as the Time metric, which map 824 reads back through getM_Time.
      setM_Time(exprOutput);

  } catch (Exception e) {

    // An OMRuntimeException is rethrown as is so it is not wrapped twice; any other Exception is
    // wrapped, while Errors are left to the caller's Throwable catch.
    if (e instanceof OMRuntimeException)
    {
      throw (OMRuntimeException) e;
    }

    throw new OMRuntimeException(e);
  }

    if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_821(List situationList, boolean executeExpr)",
  "Exit: MCIID="+getFrameworkInstanceID());

}


public void fireMapMap_822(List<SituationReference> situationList) throws OMRuntimeException {

  String METHOD="fireMapMap_822(List situationList)";

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
  "Entry: MCIID="+getFrameworkInstanceID());

  // Reads the text of evt:stepExecutionEscalation and converts it with xsString_PreservingNull.
  try {



    // Set Escalation (humanName) to  xs:string expression value (non-collection value)

    XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionEscalation/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

    if (logger.isLoggable(WsLevel.FINEST))
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

    
      // Stores the converted value as the Escalation metric.
      setM_Escalation(exprOutput);

  } catch (Exception e) {

    if (e instanceof OMRuntimeException)
    {
      throw (OMRuntimeException) e;
    }

    throw new OMRuntimeException(e);
  }

    if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_822(List situationList, boolean executeExpr)",
  "Exit: MCIID="+getFrameworkInstanceID());

}


public void fireMapMap_824(List<SituationReference> situationList) throws OMRuntimeException {

  String METHOD="fireMapMap_824(List situationList)";

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
  "Entry: MCIID="+getFrameworkInstanceID());

  // Evaluates the expression given in the caller: adjusts Time to the timezone, marshals it to an
  // atomic value, casts that to xs:string, marshals to a Java String, formats it with
  // FormattingUtils.formatDateTimeValue, and unmarshals the result back to XsString.
  try {



    // Set Time_xs_format (humanName) to  xs:string expression value (non-collection value)

    XsString exprOutput = (XsString)JAXBMarshall.instance.unmarshall(
FormattingUtils.formatDateTimeValue((String)JAXBMarshall.instance.marshall(
XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
XPathFunctionsAndOperators.fnAdjustDateTimeToTimezone(
getM_Time()),XsAnyAtomicType.class)),String.class)),XsString.class);

    if (logger.isLoggable(WsLevel.FINEST))
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

    
      // Stores the formatted text as the Time_xs_format metric.
      setM_Time_Xs_Format(exprOutput);

  } catch (Exception e) {

    if (e instanceof OMRuntimeException)
    {
      throw (OMRuntimeException) e;
    }

    throw new OMRuntimeException(e);
  }

    if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_824(List situationList, boolean executeExpr)",
  "Exit: MCIID="+getFrameworkInstanceID());

}


public void fireMapMap_823(List<SituationReference> situationList) throws OMRuntimeException {

  String METHOD="fireMapMap_823(List situationList)";

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
  "Entry: MCIID="+getFrameworkInstanceID());

  // Reads the text of evt:principal and converts it with xsString_PreservingNull.
  try {



    // Set Principal (humanName) to  xs:string expression value (non-collection value)

    XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:principal/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

    if (logger.isLoggable(WsLevel.FINEST))
    logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);

    
      // Stores the converted value as the Principal metric.
      setM_Principal(exprOutput);

  } catch (Exception e) {

    if (e instanceof OMRuntimeException)
    {
      throw (OMRuntimeException) e;
    }

    throw new OMRuntimeException(e);
  }

    if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_823(List situationList, boolean executeExpr)",
  "Exit: MCIID="+getFrameworkInstanceID());

}


/**
 * Delegates to updateMonitoringContext and only traces the int it returns.
 */
public void complete(EventWrapper event) throws OMRuntimeException
{
  final String METHOD="complete()";

  if (logger.isLoggable(WsLevel.FINEST))
  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

  int result = updateMonitoringContext(event);

  if (logger.isLoggable(WsLevel.FINEST))
  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result="+result);
}


/**
 * Stops timers first, then records when and that the instance ended; terminateTimers does nothing
 * in this class.
 */
public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
{
  final String METHOD="terminate";

  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());


  terminateTimers(ret);

  // Set the termination time of the MC.
  XsDateTime currentTime = null;
  // Any failure reading the current event's creation time, such as a null currentEvent, falls back
  // to a new XsDateTime built without arguments.
  try {
    // Set time to the time of the current event.
    currentTime = new XsDateTime(
    currentEvent.getCreationTime());
  } catch (Exception e) {
    // Ignore any errors; just get the system time.
    currentTime = new XsDateTime();
  }

  setTerminationTime(currentTime);

  // Marks the instance for deletion before the result object is told it has been terminated.
  setIsReadyForDeletionWrapperToTrue();

  // Flag the instance as terminated.
  ret.setTerminated(true);


  // Show the exit for terminate.
  if (logger.isLoggable(WsLevel.FINER))
  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());

}


// ----------------------------------------------------------------------

// Public APIs for code residing outside this bean.

// ----------------------------------------------------------------------


public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
{
  // Do nothing
}


// ----------------------------------------------------------------------

// Overrides of BaseMonitoringContext APIs

// ----------------------------------------------------------------------


public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList,int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException
{
  // Do nothing
}


// ----------------------------------------------------------------------

// API fulfillment for super class

// ----------------------------------------------------------------------


public Config getConfig()
{
  // Returns the Config given to the constructor.
  return CONFIG;
}


// ----------------------------------------------------------------------

// Interface implementation to provide access to MC meta data

// ----------------------------------------------------------------------

private final StaticMCInstanceMetadata staticMCInstanceMetadata =
  new StaticMCInstanceMetadata("Escalation History","Step_Execution_Escalation_History",false,"GLOBAL_PROCESS_MONITOR","DCL_STPXCTNSCLT_20100428000000");


/**
 * One metadata object per instance is reused; its MCI id is refreshed from the persistent id on
 * every call, so callers always see the current id.
 */
public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
{
  staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
  return staticMCInstanceMetadata;
}


public String getInstanceID()
{
  // Renders the persistent id as a decimal string, for example 42 becomes "42";
  // getFrameworkInstanceID returns the same text.
  return Long.toString(getPersistentInstanceID());
}


public String getFrameworkInstanceID()
{
  return getInstanceID();
}


// ----------------------------------------------------------------------

// Get logger prefix for this monitoring context type.

// ----------------------------------------------------------------------

public String getLoggerPrefix()
{
  // Equals the logger name without its class part, so it covers every context type of this model
  // version.
  return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
}

}
