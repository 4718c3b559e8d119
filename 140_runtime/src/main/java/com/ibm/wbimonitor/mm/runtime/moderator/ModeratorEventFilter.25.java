/*
 * Reads two keys from incoming events for several event types: a hierarchy (root) instance ID
 * taken from the session ID in the event header, and an event sequence index taken from the first
 * event's creation time. Each of the four private methods first checks the shared Config through
 * the inherited filter and does nothing when that key is not needed. Results go into the caller's
 * EventInfoHolder: the value on success, or a failure status and detailed message, plus the
 * causing Throwable when one was thrown. Root-ID methods and sequence-ID methods each follow one
 * pattern and differ only in the event name written into the messages.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Private helpers that read the root instance ID and the event sequence index from an event,
 * and record failures in the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Stores the root instance ID for the ReplyFCOMPLETED event into eventInfoHolder. It returns
     * nothing, so the caller must read the holder's hierarchy ID and status afterwards to learn
     * the outcome.
     */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12";
  
      // When the config does not call for a hierarchy instance ID, this call sets no ID, status or
      // message on the holder.
      if (!needsHierarchyInstanceID(config)) {
         return;
      }
  
      try {
         // The (String) cast sits inside the try. A non-String value from the event therefore
         // throws ClassCastException, which lands in the catch and ends with the same failure
         // status as a missing ID.
         Object rootInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull(
               (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)
         );
         // String.valueOf(Object) would turn null into the four-letter text "null", which would
         // pass the null check below as a real ID. The ternary keeps a missing value as a true
         // null.
         String hierarchyInstanceID = rootInstanceId == null ? null : String.valueOf(rootInstanceId);
  
         eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
  
         // The check reads back from the holder rather than the local variable, so it tests what
         // was actually stored. A null ID here is a failure even though no exception was thrown.
         if (eventInfoHolder.getHierarchyInstanceID() == null) {
            // isLoggable is tested first, so reportFilterFailureInLog is not consulted when SEVERE
            // is off. Both must hold for the log record, but the message and status below are set
            // either way.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyFCOMPLETED", "ReplyFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
            }
  
            // Takes the same ten arguments as the log call above, with an empty last argument
            // because no exception exists. Keeping the two argument lists equal keeps the logged
            // text and the stored message the same.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyFCOMPLETED", "ReplyFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
            // Marks the event as failed at root ID extraction. The holder still keeps the null ID
            // set above.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
  
         // Runs on both the success path and the null path, so a trace can show
         // "hierarchyInstanceID=null" right after a failure.
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
         }
  
      } catch (Throwable t) {
         // Catching Throwable covers Errors as well as runtime exceptions from the lookup, cast or
         // conversion. The stack trace object is logged only at FINE, while the SEVERE record
         // below carries it as text.
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
         // Uses the same gating as the null case; the tenth argument now holds
         // StringUtil.stringify(t) instead of an empty string.
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyFCOMPLETED", "ReplyFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
         }
         // If the exception came after setHierarchyInstanceID, the holder keeps the ID it already
         // stored alongside this failure. If it came before, this call set no ID.
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplyFCOMPLETED", "ReplyFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
    }

    /**
     * Stores the event sequence index for a ReplySKIPPED event, taken from the creationTime
     * attribute of the first CommonBaseEvent. As with the root ID methods, the outcome is reported
     * only through eventInfoHolder.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13";
  
      // The same config gate applies: nothing is written to the holder when no sequence index is
      // needed.
      if (!needsEventSequenceIndex(config)) {
         return;
      }
  
      try {
  
         // The [1] predicate selects the first CommonBaseEvent's creationTime. Any exception from
         // the lookup, the cast or xsDateTime_PreservingNull goes to the catch below.
         Object creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
         // The index is whatever toString of the converted object yields, not the lookup result
         // itself. The null guard again keeps the text "null" from being stored as an index.
         String eventSequenceIndex = creationTime == null ? null : String.valueOf(creationTime);
  
         eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
  
         // As with the root ID, a stored null index counts as a failure without any exception.
         if (eventInfoHolder.getEventSequenceIndex() == null) {
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
               // The root ID messages quote the XPath call, but the eighth argument here names the
               // field as the event name followed by /predefinedData/creationTime.
               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "ReplySKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), ""});
            }
  
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "ReplySKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), ""));
            // This path sets FAILED_SEQUENCE_NUMBER_GETTING, which keeps sequence failures apart
            // from root ID failures in the holder's status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         }
  
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
         }
  
      } catch (Throwable t) {
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "ReplySKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
         }
         // The Throwable is kept on the holder and not rethrown, so the caller can still reach it
         // after this method returns.
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "ReplySKIPPED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
    }

    /**
     * Repeats the steps of the ReplyFCOMPLETED root ID method above, with ReplySKIPPED as the
     * event name in both messages.
     */
    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13";
  
      if (!needsHierarchyInstanceID(config)) {
         return;
      }
  
      try {
         Object rootInstanceId = XPathFunctionsAndOperators.xsString_PreservingNull(
               (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)
         );
         String hierarchyInstanceID = rootInstanceId == null ? null : String.valueOf(rootInstanceId);
  
         eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
  
         if (eventInfoHolder.getHierarchyInstanceID() == null) {
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
            }
  
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
         }
  
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
         }
  
      } catch (Throwable t) {
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
         }
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED", "ReplySKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
    }

    /**
     * Repeats the steps of the ReplySKIPPED sequence method for
     * ReplySKIPPED_ON_EXIT_CONDITION_TRUE. The XPath is identical, so both methods read the
     * creationTime of the first CommonBaseEvent.
     */
    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14";
  
      if (!needsEventSequenceIndex(config)) {
         return;
      }
  
      try {
  
         Object creationTime = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
         String eventSequenceIndex = creationTime == null ? null : String.valueOf(creationTime);
  
         eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
  
         if (eventInfoHolder.getEventSequenceIndex() == null) {
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
               // The field argument is built from this event's name, so it differs from the
               // ReplySKIPPED method only in that prefix.
               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", event.getEventDisplayKey(), ""});
            }
  
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", event.getEventDisplayKey(), ""));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         }
  
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
         }
  
      } catch (Throwable t) {
         if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
         }
         if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            // The exception text is the tenth argument here too. The method then records the
            // Throwable, the message and the sequence failure status, and returns normally.
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)});
         }
         eventInfoHolder.setFailureCausingException(t);
         eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
    }

}
