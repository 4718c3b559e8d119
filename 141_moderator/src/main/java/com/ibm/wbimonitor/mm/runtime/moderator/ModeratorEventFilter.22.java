/*
 * Populates an EventInfoHolder with routing data taken from an incoming event during moderator
 * filtering: a hierarchy (root) instance ID extracted by an XPath over the event, and an event
 * sequence index. Each extractor first asks needsHierarchyInstanceID or needsEventSequenceIndex
 * whether the configured processing strategy requires the value, and returns without touching the
 * holder when it does not. When the value is required but comes out null, or any Throwable is
 * raised, the holder receives a formatted detailed message and a FAILED_* status, plus the
 * exception in the Throwable case. Each failure is also logged at SEVERE unless
 * reportFilterFailureInLog says the configured behaviour is SUPPRESS.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Adds model-specific extractors to the shared base filter; every method here reads only its
 * arguments and the static logger, so one instance can serve concurrent events.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

   //
   // Logging support
   //
   private static final Logger LOGGER = Logger.getLogger(
                                         "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter",
                                         "com.ibm.wbimonitor.server.common.runtimeMessages");

   
/**
 * Reads the root instance ID for the Submit Claim CorrectionEXIT event from the session ID in the
 * event header and stores it in the holder, recording a FAILED_ROOT_INSTANCE_ID_GETTING status
 * when it is missing or cannot be read.
 */
private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19(
      final EventWrapper currentEvent,
      final EventInfoHolder eventInfoHolder,
      final Config config) 
   {
      final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_Claim_CorrectionEXIT_19";
      
      // When the strategy does not need the ID, the holder keeps whatever it held before; no
      // status or message is set.
      if (needsHierarchyInstanceID(config) == false) {
         return;
      }
      try
		{
         // The cast to String runs before the conversion call, so a non-String result from
         // getScalarValueOf throws ClassCastException, which lands in the catch below like any
         // other extraction error.
         final Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
         String hierarchyInstanceID = null;
         if(hierarchyInstanceIDValue != null) {
            // String concatenation turns any non-null result into its String form; a null stays
            // null so the check below can detect it.
            hierarchyInstanceID = "" + hierarchyInstanceIDValue;
         }
                  
         // The value is stored even when null, and the check then reads it back from the holder,
         // so the holder always reflects what was extracted.
         eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID);
         
         if(eventInfoHolder.getHierarchyInstanceID() == null) {
            
            // The SEVERE log is optional, but the detailed message and status below are set
            // whenever the ID is null, so the failure is recorded on the holder even when logging
            // is suppressed.
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                   reportFilterFailureInLog(config)) {
                  // Arguments are the model names and version, the monitoring context id and
                  // display name, the event id and display name, the extraction expression as
                  // text, and the event display key; the last slot is empty here and holds the
                  // exception text in the catch block.
                  LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0051E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
               }
                     
                 // Uses the same argument array as the log call so the holder's message matches
                 // the logged one; MessageFormat fills the resolved message's numbered
                 // placeholders by position.
                 eventInfoHolder.setDetailedMessage(
                     MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
                 
                 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
              }

              // Traces the extracted value on both success and failure paths, so a null here pairs
              // with the failure recorded just above.
              if (getLogger().isLoggable(WsLevel.FINEST)) {
                  getLogger().logp(WsLevel.FINEST,
                                   getLoggerName(),
                                   METHOD,
                                   "hierarchyInstanceID=" + hierarchyInstanceID);
              }
           
		} catch (Throwable tErr) {
            // The full stack trace goes only to FINE; the SEVERE entry below carries the exception
            // as a string in its last argument.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE,
                                 getLoggerName(),
                                 METHOD,
                                 "stack",
                                 tErr);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                  reportFilterFailureInLog(config)) {                  
               LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0051E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(tErr)});
            }

            // Keeps the Throwable itself so later handling can inspect the cause, not just the
            // formatted text.
            eventInfoHolder.setFailureCausingException(tErr);
            eventInfoHolder.setDetailedMessage(
                  MessageFormat.format(
                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_Claim_CorrectionEXIT", "Submit Claim CorrectionEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(tErr) }));
            // Same status as the null case, so callers cannot tell a missing ID from a thrown
            // error by status alone; the failure-causing exception distinguishes them.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
}


/**
 * Sets the event sequence index for the Alert Event of the Alert Analysis context, recording
 * FAILED_SEQUENCE_NUMBER_GETTING with message key CWMRT0052E whenever the stored index is null.
 */
private void getSequenceID_MC_Alert_Analysis_IE_Alert_Event_20(
      final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config)
   {
      final String METHOD = "getSequenceID_MC_Alert_Analysis_IE_Alert_Event_20";
      
      // Skipped entirely for SERIAL_ST and RESUBMISSION, and also for the multi-threaded
      // strategies when event reordering is off.
      if (needsEventSequenceIndex(config) == false) {
         return;
      }
      
	try
	{
         String eventSequenceIndex = null;
         eventSequenceIndex =  ((java.lang.String) null);
         if(eventSequenceIndex != null) {
            eventSequenceIndex = "" + eventSequenceIndex;
         }
         // As in the ID extractors, the value is stored first and the null test reads it back from
         // the holder.
         eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
                  
         if(eventInfoHolder.getEventSequenceIndex() == null){
            // Logging is gated on both the logger level and the configured failure behaviour,
            // while the message and status below are set regardless.
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                    reportFilterFailureInLog(config)) {
                  LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0052E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), ""});
                  }
                  eventInfoHolder.setDetailedMessage(
                     MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), ""}));
                  // A distinct status from the root-ID failure, so a caller can tell which
                  // extraction failed.
                  eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
              }
              // Emits the value whether or not the failure branch ran.
              if (getLogger().isLoggable(WsLevel.FINEST)) {
                  getLogger().logp(WsLevel.FINEST,
                                   getLoggerName(),
                                   METHOD,
                                   "eventSequenceIndex=" + eventSequenceIndex);
              }
           
		} catch (Throwable tErr) {
            // Stack trace only at FINE; the SEVERE log carries the stringified exception instead.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE,
                                 getLoggerName(),
                                 METHOD,
                                 "stack",
                                 tErr);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                  reportFilterFailureInLog(config)) {                  
               LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0052E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), StringUtil.stringify(tErr)});
            }

            // Stored before the message and status so the holder has the cause together with the
            // text built from it.
            eventInfoHolder.setFailureCausingException(tErr);
            eventInfoHolder.setDetailedMessage(
                  MessageFormat.format(
                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), StringUtil.stringify(tErr)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
}


/**
 * Same flow as the Submit Claim CorrectionEXIT extractor, but reads the globalInstanceId attribute
 * of the CommonBaseEvent nested inside the outer one.
 */
private void getRootInstanceID_MC_Alert_Analysis_IE_Alert_Event_20(
   final EventWrapper currentEvent,
   final EventInfoHolder eventInfoHolder,
   final Config config)
{
   final String METHOD = "getRootInstanceID_MC_Alert_Analysis_IE_Alert_Event_20";

   if (needsHierarchyInstanceID(config) == false) {
      return;
   }
   try
		{
         // A missing attribute is treated as a null ID below; a cast or evaluation error goes to
         // the catch block.
         final Object hierarchyInstanceIDValue = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId", "ProcessClaim 2009-10-31T00:04:34Z", java.lang.String.class));
         String hierarchyInstanceID = null;
         if(hierarchyInstanceIDValue != null) {
            hierarchyInstanceID = "" + hierarchyInstanceIDValue;
         }
                  
         eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID);
         
         if(eventInfoHolder.getHierarchyInstanceID() == null) {
            
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                   reportFilterFailureInLog(config)) {
                  // The expression text in the arguments repeats the path evaluated above, so both
                  // must be edited together for the message to stay accurate.
                  LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0051E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
               }
                     
                 eventInfoHolder.setDetailedMessage(
                     MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }));
                 
                 // Leaves the ID stored as null in the holder alongside the failure status.
                 eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
              }

              if (getLogger().isLoggable(WsLevel.FINEST)) {
                  getLogger().logp(WsLevel.FINEST,
                                   getLoggerName(),
                                   METHOD,
                                   "hierarchyInstanceID=" + hierarchyInstanceID);
              }
           
		} catch (Throwable tErr) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE,
                                 getLoggerName(),
                                 METHOD,
                                 "stack",
                                 tErr);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) &&
                  reportFilterFailureInLog(config)) {                  
               LoggingUtil.logp(
                     getLogger(),
                     WsLevel.SEVERE,
                     getLoggerName(),
                     METHOD,
                     "CWMRT0051E",
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(tErr)});
            }

            // Records the cause before the status, matching the other extractors.
            eventInfoHolder.setFailureCausingException(tErr);
            eventInfoHolder.setDetailedMessage(
                  MessageFormat.format(
                     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                     new Object[]{"ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "Alert_Analysis", "Alert Analysis", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:CommonBaseEvent/@globalInstanceId\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(tErr) }));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
}


   /**
    * Determine whether it is necessary to fill in the hierarchy instance ID during
    * event filtering given the configuration information.
    *
    */
   private boolean needsHierarchyInstanceID(final Config config) {

      // The strategy must be non-null; switching on a null enum throws NullPointerException, and
      // since this runs before the extractors' try blocks it reaches their caller.
      final ModelVersionProcessingStrategy strategy =
         config.getConsumptionConfig().getProcessingStrategy();

      boolean needsHierarchyInstanceID = false;

      switch (strategy) {

      // Strategies listed here never need the ID, so the extractors return early under them.
      case SERIAL_ST:
      case RESUBMISSION:
         needsHierarchyInstanceID = false;
         break;

      // Multi-threaded and SMP strategies always require the ID, independent of any capability
      // flag.
      case SERIAL_MT:
      case PARALLEL_MT:
      case SMP:
         needsHierarchyInstanceID = true;
         break;

      // Unknown strategy values fall back to requiring the ID, so extraction is attempted rather
      // than skipped.
      default:
         // this should never happen, but just in case...
         needsHierarchyInstanceID = true;
      }

      return needsHierarchyInstanceID;
   }
   
   
   /**
    * Determine whether it is necessary to fill in the event sequence index during
    * event filtering given the configuration information.
    *
    */
   private boolean needsEventSequenceIndex(final Config config) {

      // Same strategy lookup and null precondition as needsHierarchyInstanceID.
      final ModelVersionProcessingStrategy strategy =
         config.getConsumptionConfig().getProcessingStrategy();

      boolean needsEventSequenceIndex = false;

      switch (strategy) {

      case SERIAL_ST:
      case RESUBMISSION:
         needsEventSequenceIndex = false;
         break;

      case SERIAL_MT:
      case PARALLEL_MT:
      case SMP:
         // Unlike the hierarchy ID, this also depends on event reordering: for example PARALLEL_MT
         // with reordering off returns false, so the sequence index is skipped while the root ID
         // is still extracted.
         needsEventSequenceIndex = config.getCapabilityConfig().isEventReordering();
         break;

      // Unknown strategies require the index even without checking the reordering flag.
      default:
         // this should never happen, but just in case...
         needsEventSequenceIndex = true;
      }

      return needsEventSequenceIndex;
   }
   
   
   /**
    * Decides only whether a filter failure is written to the SEVERE log; the holder's message and
    * status are set by the extractors either way.
    */
   private boolean reportFilterFailureInLog(final Config config)
   {
      final ExceptionReportingBehavior moderatorFilterFailedBehavior =
         config.getErrorHandlingConfig().getModeratorFilterFailedBehavior();

      boolean reportInLog = false;
      
      // A null behaviour would throw NullPointerException here, inside the extractors' try or
      // catch blocks.
      switch (moderatorFilterFailedBehavior) {
         case SUPPRESS:
            reportInLog = false;
            break;
         case REPORT:
         // FAIL, REPORT and any unlisted value all log; only SUPPRESS silences the entry.
         case FAIL:
         default:
            reportInLog = true;
      }
      
      return reportInLog;
   }
   
   
   //
   // Logging support methods
   //

   protected static Logger getLogger()
   {
      // Static accessor hides the base class's methods of the same signature, so calls from this
      // class use this model's logger.
      return LOGGER;
   }


   protected static String getLoggerName()
   {
      // Must equal the name given to Logger.getLogger above so logp entries carry the same source
      // class as the logger.
      return "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.moderator.ModeratorEventFilter";
   }
   
}
