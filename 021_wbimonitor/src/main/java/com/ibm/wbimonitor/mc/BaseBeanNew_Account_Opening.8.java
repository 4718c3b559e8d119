/*
 * Acts as the monitoring context for the New_Account_Opening model. A caller passes a numeric
 * situation ID to triggerSituation, which dispatches to one of three trigger methods; a trigger
 * either runs a map or builds an outbound event and sends it. Each trigger path reads the shared
 * MCInstanceProcessingResult (ret) and returns early once its stop flag is set. Throwables from
 * maps, outbound events, triggers and stopwatches go to MCExceptionHandler instead of propagating.
 * terminate stops both stopwatches, stamps the termination time and marks the instance for
 * deletion, while complete folds an incoming event into the context.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.OutboundEventExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xsp.XmlDocumentFragment;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.util.EventFormatter;

public abstract class BaseBeanNew_Account_Opening
extends BaseMonitoringContext
implements BaseNew_Account_Opening {
	
  /**
   * Per-instance source-class name used in every logp call below: the shared logger name with a
   * colon and beanCount appended, so each log entry carries that count.
   */
  private String LOGGER_NAME = new StringBuilder( "com.ibm.wbimonitor.mm.NewAccountOpeningMM." ).append("20100324201824").append( ".mc.BaseBeanNew_Account_Opening:" ).append( beanCount ).toString();
  /**
   * One logger shared by all instances, bound to the runtime message bundle; unlike LOGGER_NAME it
   * has no beanCount suffix.
   */
  private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.NewAccountOpeningMM." + "20100324201824" + ".mc.BaseBeanNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages" );
  /**
   * Returned by getConfig, which every MCExceptionHandler call here uses to obtain its
   * configuration.
   */
  private final Config CONFIG;
  /************************ Trigger Methods *********************/
  public XsBoolean
  triggerT_Verification_Flow_Initiated(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
      // Runs the Verification_Flow_Initiated trigger. When ret's stop flag is already set it
      // returns FALSE without doing any work; otherwise the gate passes and it runs fireMapMap_90
      // on situationList, then returns TRUE.
      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verification_Flow_Initiated(List situationList, List terminateList)", new StringBuilder( "Entry: " ).append( "MCIID=" ).append( getInstanceID() ).toString() );
  }
  /********************************* Logging ********************************/

  XsBoolean returnValue = XsBoolean.FALSE;
  /* short circuit execution */
  if (ret.isStopFurtherExecution()) {
if (logger.isLoggable( WsLevel.FINER )) {
logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verification_Flow_Initiated(List situationList, List terminateList)", new StringBuilder("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
}
    // Returning before the gate means a stop recorded by an earlier step in this processing pass
    // keeps this trigger from firing at all.
    return XsBoolean.FALSE;
  }
  // The gate always evaluates to TRUE, so once the stop flag is clear this branch is always taken.
  if (evaluteGatingConditionT_Verification_Flow_Initiated().toBoolean()) {
/********************************* Logging ********************************/
if (logger.isLoggable( WsLevel.FINEST )) {
logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Verification_Flow_Initiated(List situationList, List terminateList)", new StringBuilder("MCIID=").append(getInstanceID()).append("Firing trigger : [TG] New_Account_Opening/Verification_Flow_Initiated").toString() );
}
/********************************* Logging ********************************/

       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verification_Flow_Initiated(List situationList, List terminateList)", new StringBuilder( "Exit: " ).append( "MCIID=" ).append( getInstanceID() ).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return XsBoolean.FALSE;
       }
    // Any throwable from the map is described by MapExecutionInformation and handed to
    // MCExceptionHandler, so it is not rethrown here; ret is left to carry whatever outcome the
    // handler records.
    try {
          fireMapMap_90(situationList);
         } catch (Throwable t) {
           MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Is STP", "Is_STP", "fireMapMap_90", "0", null);
           MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
         }

    // TRUE is returned even when the map threw, because the catch above does not change
    // returnValue.
    returnValue = XsBoolean.TRUE;
  } else {
    returnValue = XsBoolean.FALSE;
  }
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Verification_Flow_Initiated(List situationList, List terminateList)", new StringBuilder( "Exit: " ).append( "MCIID=" ).append( getInstanceID() ).append( " retVal=" ).append( returnValue ).toString() );
  }
  /********************************* Logging ********************************/
  return returnValue;
  }
  /**
   * Gate for Verification_Flow_Initiated; it returns TRUE unconditionally. The catch would keep an
   * OMRuntimeException as is and wrap any other exception in one.
   */
  private XsBoolean evaluteGatingConditionT_Verification_Flow_Initiated() throws OMRuntimeException {
  try {
    /* gating condition is always true */
    return XsBoolean.TRUE;
  } catch (Exception e) {
    if (e instanceof OMRuntimeException) {
      throw (OMRuntimeException) e;
    } else {
      throw new OMRuntimeException(e);
    }
  }
  }
  /**
   * Runs Notify_Customer_Exit_Trigger. fireMapMap_97 builds an outbound XML fragment, the fragment
   * is turned into a CommonBaseEvent, and that event is sent through sendPendingEvents. The stop
   * flag is checked on entry and again before and after the event is built; each check returns
   * FALSE if the flag is set.
   */
  public XsBoolean
  triggerT_Notify_Customer_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder( "Entry: " ).append( "MCIID=" ).append( getInstanceID() ).toString() );
  }
  /********************************* Logging ********************************/

  XsBoolean returnValue = XsBoolean.FALSE;
  /* short circuit execution */
  if (ret.isStopFurtherExecution()) {
if (logger.isLoggable( WsLevel.FINER )) {
logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
}
    return XsBoolean.FALSE;
  }
  if (evaluteGatingConditionT_Notify_Customer_Exit_Trigger().toBoolean()) {
/********************************* Logging ********************************/
if (logger.isLoggable( WsLevel.FINEST )) {
logger.logp( WsLevel.FINEST, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder("MCIID=").append(getInstanceID()).append("Firing trigger : [TG] New_Account_Opening/Notify_Customer_Exit_Trigger").toString() );
}
/********************************* Logging ********************************/

    try {
            // Holds at most one event. It stays empty if building the event fails, and the empty
            // list is still passed on to sendPendingEvents.
            ArrayList<CommonBaseEvent> events = new ArrayList<CommonBaseEvent>();

       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return XsBoolean.FALSE;
       }
    // ret is aliased here; the catch below reports through this name.
    MCInstanceProcessingResult mcInstanceProcessingResult = ret;
    try {

            BaseNew_Account_Opening mapContext = this;
            /*call the map to build the Outbound Event  ''Notify Customer Approval Rejection Status Event''*/
          XmlDocumentFragment outboundEvent = fireMapMap_97();
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger", new StringBuilder("about to construct CBE with outbound event content\n").append(outboundEvent.getContentAsString()).toString() );
  }
            // Parses the fragment's canonical XML text and keeps only the first resulting event.
            // If parsing yields no events, indexing [0] throws, and the catch reports that like
            // any other build failure.
            CommonBaseEvent outgoingCBE =
                
      EventFormatter.eventsFromCanonicalXMLDoc(outboundEvent.getContentAsString())[0];
    events.add(outgoingCBE);
         } catch (Throwable t) {
           // The failure is tagged with the outbound event's display name, its id and the map
           // method, then handed to the handler instead of aborting the trigger.
           OutboundEventExecutionInformation executionInformation = new OutboundEventExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Notify Customer Approval Rejection Status Event", "Notify_Customer_Approval_Rejection_Status_Event", "fireMapMap_97");
           MCExceptionHandler.handleOutboundEventExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
         }
       // Rechecked after the build so that a stop recorded while building or handling its failure
       // suppresses sending.
       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return XsBoolean.FALSE;
       }
      // Exceptions from sending are not caught by the inner Throwable catch, so they reach the
      // outer catch and leave this method as OMRuntimeException.
      sendPendingEvents(events);
    } catch (Exception e) {
      // An OMRuntimeException is rethrown unchanged; any other exception is wrapped, so callers
      // see only one exception type.
      if (e instanceof OMRuntimeException) {
        throw (OMRuntimeException) e;
      } else {
        throw new OMRuntimeException(e);
      }
    }

    returnValue = XsBoolean.TRUE;
  } else {
    returnValue = XsBoolean.FALSE;
  }
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
      logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerT_Notify_Customer_Exit_Trigger(List situationList, List terminateList)", new StringBuilder( "Exit: " ).append( "MCIID=" ).append( getInstanceID() ).append( " retVal=" ).append( returnValue ).toString() );
  }
  /********************************* Logging ********************************/
  return returnValue;
  }
  /**
   * Gate for Notify_Customer_Exit_Trigger; like the other gate it always returns TRUE, and the
   * catch only normalises the exception type.
   */
  private XsBoolean evaluteGatingConditionT_Notify_Customer_Exit_Trigger() throws OMRuntimeException {
  try {
    /* gating condition is always true */
    return XsBoolean.TRUE;
  } catch (Exception e) {
    if (e instanceof OMRuntimeException) {
      throw (OMRuntimeException) e;
    } else {
      throw new OMRuntimeException(e);
    }
  }
  }
  /*************** Complete methods *****************/
    public void complete(EventWrapper event) throws OMRuntimeException {
	  // Folds a completed event into the context through updateMonitoringContext.
	  String METHOD = "complete()";
      if (logger.isLoggable( WsLevel.FINEST )) {
          logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder( "Entry" ).toString() );
      }

      // The int result is only logged at FINEST and is not returned or checked, so a caller cannot
      // see it.
      int result = updateMonitoringContext(event);
      
      if (logger.isLoggable( WsLevel.FINEST )) {
          logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, new StringBuilder( "Exit: result=" ).append( result ).toString() );
      }

    }
    /**
     * Ends this instance. It stops the stopwatches first, then sets the termination time, marks
     * the instance ready for deletion and flags ret as terminated.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {


    if (logger.isLoggable( WsLevel.FINER )) {
      logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", new StringBuilder( "Entry: " ).append( "MCIID=" ).append( getInstanceID() ).toString() );
    }
	    // Stopwatch failures are reported inside terminateTimers and do not escape it, so the
	    // termination steps below still run.
	    terminateTimers(ret);
    // Set Termination time.
    XsDateTime currentTime = null;
    // The termination time is taken from the current event's creation time so that it reflects
    // when the event occurred.
    try {
    currentTime = new XsDateTime(currentEvent.getCreationTime());
    } catch (Exception e) {
			// If reading or converting that time throws, for example because there is no current
			// event, the time falls back to a default-constructed XsDateTime.
			currentTime = new XsDateTime();
    }
    
		this.setTerminationTime(currentTime);
    // Mark this instance as ready for deletion.
    this.setIsReadyForDeletionWrapperToTrue();
    // Recording termination on ret lets the caller of this processing pass see that this instance
    // ended.
    ret.setTerminated(true);
    if (logger.isLoggable( WsLevel.FINER )) {
      logger.logp( WsLevel.FINER, LOGGER_NAME, "terminate", new StringBuilder( "Exit: " ).append( "MCIID=" ).append( getInstanceID() ).toString() );
    }

  }

  /**
   * Terminates both stopwatches, Turnaround_Time_Clock first and then Process_Time_Clock, and
   * reports each failure to MCExceptionHandler with the action "TERMINATE".
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
      
       // Each stopwatch has its own try block, so a failure on the first one still lets the second
       // be terminated.
       try {
    terminateSW_Turnaround_Time_Clock();
       } catch (Throwable t) {
         StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Turnaround Time Clock", "Turnaround_Time_Clock", "terminateSW_Turnaround_Time_Clock", "TERMINATE");
         MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
       }

       try {
    terminateSW_Process_Time_Clock();
       } catch (Throwable t) {
         StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Process Time Clock", "Process_Time_Clock", "terminateSW_Process_Time_Clock", "TERMINATE");
         MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret,getCurrentEvent(), logger, LOGGER_NAME);
       }

  }
  /**
   * Maps a situation ID to its trigger: 0 runs Proessing_Completed_Trigger, 1 runs
   * Verification_Flow_Initiated and 2 runs Notify_Customer_Exit_Trigger. Any other ID matches no
   * case and does nothing.
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {

    switch (situationID) {
      case 0: /* [Trigger]  T_Proessing_Completed_Trigger */
       // Each case returns instead of breaking once the stop flag is set, so the chosen trigger is
       // not called and only a cancel line is logged.
       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_PROESSING_COMPLETED_TRIGGER", new StringBuilder("Cancel: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return;
       }
        // A throwable from the trigger is reported with TriggerExecutionInformation and is not
        // rethrown, so callers see the outcome only through ret.
        try {
          triggerT_Proessing_Completed_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Proessing Completed Trigger", "Proessing_Completed_Trigger", "triggerT_Proessing_Completed_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        break;
      case 1: /* [Trigger]  T_Verification_Flow_Initiated */
       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_VERIFICATION_FLOW_INITIATED", new StringBuilder("Cancel: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return;
       }
        try {
          triggerT_Verification_Flow_Initiated(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Verification Flow Initiated", "Verification_Flow_Initiated", "triggerT_Verification_Flow_Initiated", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        break;
      case 2: /* [Trigger]  T_Notify_Customer_Exit_Trigger */
       if (ret.isStopFurtherExecution()) {
  /********************************* Logging ********************************/
  if (logger.isLoggable( WsLevel.FINER )) {
  logger.logp( WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_NOTIFY_CUSTOMER_EXIT_TRIGGER", new StringBuilder("Cancel: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString() );
  }
  /********************************* Logging ********************************/
         return;
       }
        try {
          triggerT_Notify_Customer_Exit_Trigger(situationList, terminateList, ret);
        } catch (Throwable t) {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Notify Customer Exit Trigger", "Notify_Customer_Exit_Trigger", "triggerT_Notify_Customer_Exit_Trigger", null);
          MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }

        break;
    }
  }

  /**
   * Returns the same CONFIG instance that the exception handlers here receive.
   */
  public Config getConfig() {
    return this.CONFIG;
  }

  /**
   * A single metadata object holds the model's display name, id, a flag and two identifiers; it is
   * shared by every call to the getter below.
   */
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
    "New Account Opening", "New_Account_Opening", true, 
    "NEWACCOUNTOPENINGMM", "DCL_NEWCCNTPNNG_20100324201824");
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
    // The getter writes the current persistent ID into that shared object before returning it, so
    // the object always shows the ID from the most recent call.
    this.staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
    return this.staticMCInstanceMetadata;
  }
  public String getInstanceID() {
	  // Renders the persistent ID as a decimal string (for example 42 becomes "42"); the same
	  // string appears as MCIID in the log lines.
	  return Long.toString(getPersistentInstanceID());
  }
  public String getFrameworkInstanceID() {
    return getInstanceID();
  }
  /**
   * Equals the logger name used above without its ".mc.BaseBeanNew_Account_Opening" suffix.
   */
  public String getLoggerPrefix() {
    return "com.ibm.wbimonitor.mm.NewAccountOpeningMM." + "20100324201824";
  }
}
