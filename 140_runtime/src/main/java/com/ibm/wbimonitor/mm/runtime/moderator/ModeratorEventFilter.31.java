/*
 * Extracts two keys from an incoming event and records them, with any failure, in an
 * EventInfoHolder: a sequence index read from the first event's creationTime attribute through an
 * xs:dateTime conversion, and a hierarchy instance ID read from the session ID text in the event
 * header data. There is one such pair of private methods for each of two event kinds,
 * ReceiveModifiedProductDataProcessEXIT and Display_ResultCREATED, and all four follow one shape:
 * skip unless the config asks for the value, evaluate one XPath, convert, store, and on a null
 * result or any Throwable store a detailed message and a failure status. No method returns a
 * value, so the outcome is visible only through the holder.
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
 * Subclasses the moderator util ModeratorEventFilter and relies on its inherited helpers
 * (getLogger, getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog). The four methods below are private, so they reach these helpers only
 * from inside this class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
   
   /*======= generated event sequence filters =======*/
   
   private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
   {
      // Passed to every logp call as the source-method argument, so that log records name this
      // method.
      final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24";
      // When the config does not need a sequence index, the method returns before touching the
      // event, and the holder's sequence index and status are left exactly as they were.
      if (!needsEventSequenceIndex(config))
         return;
      
      // Everything after this point sits inside one try block. A failure in the XPath lookup, in
      // the String cast or in the conversion is caught below and recorded on the holder instead of
      // propagating.
      try{
         // Reads the creationTime attribute of the first CommonBaseEvent as a String. The second
         // argument is a fixed model label that is passed with every lookup in this class. A
         // lookup result that is not a String makes the cast throw ClassCastException, which lands
         // in the catch block.
         Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
         // The converted value is turned into text with String.valueOf, and a null conversion
         // result stays null rather than becoming the four-character text "null".
         String ret = o==null ? null : String.valueOf(o);
         // The value is stored even when it is null, so a null result overwrites any sequence
         // index the holder already had.
         eventInfoHolder.setEventSequenceIndex(ret);
         // The null test reads the value back from the holder after storing it, rather than
         // testing ret directly.
         if (eventInfoHolder.getEventSequenceIndex()==null){
            // The SEVERE record needs both the logger level and reportFilterFailureInLog(config)
            // to allow it. The detailed message and the status below are set whether or not this
            // record is written.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0052E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT/predefinedData/creationTime",
                     event.getEventDisplayKey(),
                     ""
                   }
            );
            // Builds the same ten-argument message as the log record through MessageFormat. The
            // tenth argument is the empty string here because there is no exception to describe.
            // The result is kept on the holder so the failure text is available even when the
            // SEVERE log record was suppressed.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""));
            // A null sequence index is reported with the same status as a thrown exception, so the
            // status alone does not tell the two cases apart. Neither method ever sets a success
            // status, so this failure status stays on the holder even if a later extraction on the
            // same holder succeeds.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);}
         // The trace record is written on both the success path and the null path, because it runs
         // after the null check instead of in an else branch.
         if (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);}
      }catch (Throwable t) {
            // The full stack trace is written only at FINE level. The SEVERE record below carries
            // only the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
               getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            // The catch block writes the same record as the null case, except that its tenth
            // argument is StringUtil.stringify(t) instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0052E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT/predefinedData/creationTime",
                     event.getEventDisplayKey(),
                     StringUtil.stringify(t)
                   }
            );
            // The throwable is kept on the holder, and it is set only on this path, never on the
            // null-result path.
            eventInfoHolder.setFailureCausingException(t);
            // The holder's message is built from the same ten arguments as the SEVERE record
            // above, so it matches the log text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // After this status is set, the method returns normally. The holder's sequence index
            // keeps whatever value it had before the exception, because the setter may not have
            // been reached.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      // Both the normal path and the caught-exception path end here without a value, so the only
      // result is what was written to the holder.
      return;
   }
   
   /**
    * Same flow as the sequence-index method, but it reads the session ID text from the event
    * header data and stores it as the hierarchy instance ID. For example, header text "abc123"
    * leads to setHierarchyInstanceID("abc123") and a FINEST record "hierarchyInstanceID=abc123".
    */
   private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
   {
      final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveModifiedProductDataProcessEXIT_24";
      // The check uses needsHierarchyInstanceID, not needsEventSequenceIndex, so config can enable
      // this extraction and the sequence extraction separately.
      if (!needsHierarchyInstanceID(config))
         return;
      
      try{
         // The lookup has no [1] predicate on CommonBaseEvent, unlike the creationTime lookup. The
         // value goes through a string conversion instead of a dateTime conversion.
         Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
         String ret = o==null ? null : String.valueOf(o);
         // As with the sequence index, a null result is stored and overwrites any earlier
         // hierarchy instance ID.
         eventInfoHolder.setHierarchyInstanceID(ret);
         // On this path the eighth message argument is the Java text of the lookup expression,
         // where the sequence-index methods pass a short path ending in creationTime.
         if (eventInfoHolder.getHierarchyInstanceID()==null){
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0051E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                     currentEvent.getEventDisplayKey(),
                     ""
                   }
            );
            // Same ten arguments as the log record, using this method's message key and an empty
            // tenth argument.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
            // Sets the root-instance failure status, which is a different status from the one the
            // sequence-index methods use. Whichever of the two methods runs last with a failure
            // decides the final status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);}
         if (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);}
      }catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
               getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0051E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "ReceiveModifiedProductDataProcessEXIT",
                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                     currentEvent.getEventDisplayKey(),
                     StringUtil.stringify(t)
                   }
            );
            // The exception is kept on the holder along with a status. A later failure in another
            // method on the same holder replaces it.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // As in the other catch blocks, the status is set last, after the exception and
            // message have been stored.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
      return;
   }
   
   /**
    * Identical in steps to the first sequence-index method. Only the message arguments for the
    * event kind differ, given in two forms: one with an underscore and one with a space.
    */
   private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
   {
      final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25";
      // Skips all work when no sequence index is needed, leaving the holder unchanged for this
      // event.
      if (!needsEventSequenceIndex(config))
         return;
      
      try{
         // Same creationTime lookup as the other event kind. Both kinds take their sequence index
         // from the same attribute.
         Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
         String ret = o==null ? null : String.valueOf(o);
         eventInfoHolder.setEventSequenceIndex(ret);
         if (eventInfoHolder.getEventSequenceIndex()==null){
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0052E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "Display_ResultCREATED",
                     "Display ResultCREATED",
                     "Display_ResultCREATED/predefinedData/creationTime",
                     event.getEventDisplayKey(),
                     ""
                   }
            );
            // On the null-result path the tenth argument is again the empty string. The catch
            // block below passes the stringified throwable in that position instead.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "Display_ResultCREATED", "Display ResultCREATED", "Display_ResultCREATED/predefinedData/creationTime", event.getEventDisplayKey(), ""));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);}
         if (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);}
      }catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
               getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0052E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "Display_ResultCREATED",
                     "Display ResultCREATED",
                     "Display_ResultCREATED/predefinedData/creationTime",
                     event.getEventDisplayKey(),
                     StringUtil.stringify(t)
                   }
            );
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "Display_ResultCREATED", "Display ResultCREATED", "Display_ResultCREATED/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      return;
   }
   
   /**
    * Same hierarchy-ID extraction as for the exit event, with only the event-kind message
    * arguments changed.
    */
   private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
   {
      final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25";
      // Returns immediately when the config does not need a hierarchy instance ID, so no lookup,
      // log record or status change happens.
      if (!needsHierarchyInstanceID(config))
         return;
      
      try{
         // Evaluates the same session ID path as the other root-instance method, so both event
         // kinds give the same hierarchy ID for the same header text.
         Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
         String ret = o==null ? null : String.valueOf(o);
         eventInfoHolder.setHierarchyInstanceID(ret);
         if (eventInfoHolder.getHierarchyInstanceID()==null){
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0051E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "Display_ResultCREATED",
                     "Display ResultCREATED",
                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                     currentEvent.getEventDisplayKey(),
                     ""
                   }
            );
            // The detailed message is set before the status, matching the order in every other
            // failure branch.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "Display_ResultCREATED", "Display ResultCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);}
         if (getLogger().isLoggable(WsLevel.FINEST)){
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);}
      }catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE))
               getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
               LoggingUtil.logp(
                  getLogger(),
                  WsLevel.SEVERE,
                  getLoggerName(),
                  METHOD,
                  "CWMRT0051E",
                  new Object[]{
                     "ProductDataExchangeMModel",
                     "ProductDataExchangeMModel",
                     "2009-10-27T20:11:13Z",
                     "ProductDataExchangeModuleModule",
                     "ProductDataExchangeModuleModule",
                     "Display_ResultCREATED",
                     "Display ResultCREATED",
                     "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                     currentEvent.getEventDisplayKey(),
                     StringUtil.stringify(t)
                   }
            );
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "Display_ResultCREATED", "Display ResultCREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Any Throwable, including an Error, ends here as a status on the holder and is not
            // rethrown.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
      // Returns with no value. A caller has to read the holder's status to see whether extraction
      // failed.
      return;
   }
   
   
}
