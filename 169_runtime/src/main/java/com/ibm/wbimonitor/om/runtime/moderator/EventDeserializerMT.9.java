/*
 * Private helpers of a moderator-side event deserializer that pull two keys out of incoming Common
 * Base Event XML and record them on an EventInfoHolder. The getSequenceID helpers read the first
 * event's creationTime and store it as the sequence ID, but only when the configuration enables
 * event reordering. The getRootInstanceID helpers read the ECSCurrentID header text on every call
 * and store it as the root instance ID. Every helper reports failure the same way: it writes the
 * exception and a failure Status into the holder rather than throwing, so the caller must check
 * the holder's status afterwards.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Holds no fields of its own; each helper reads the logger, logger name and configuration through
 * inherited accessors and writes its results only into the EventInfoHolder it is given.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {
   /**
    * Sets the holder's event sequence ID from the creationTime of the first CommonBaseEvent, or
    * marks the holder FAILED_SEQUENCE_NUMBER_GETTING; the name and log parameters tie it to the
    * InlineTask_Schema_FRETRIED event.
    */
   private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(EventWrapper event, EventInfoHolder eventInfoHolder) {
      String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6";
      // With reordering off, the method returns at once, leaving the holder's sequence ID and
      // status unchanged.
      if (this.getReferenceHolder().getConfig().isEventReordering()) {
         String ret;
         try {
            // The [1] predicate picks the first CommonBaseEvent if the envelope holds several; the
            // result is cast to String and passed through xsDateTime_PreservingNull, which maps a
            // null input to null rather than failing.
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            // The explicit null branch matters because Java's "" + null produces the
            // four-character text "null", which would get past the null check below; for a
            // non-null value, "" + value is just its toString().
            ret = value == null ? null : "" + value;
            eventInfoHolder.setEventSequenceID(ret);
         } catch (Exception e) {
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
               // The full stack trace goes out only at FINE; the SEVERE entry below carries just
               // e.toString().
               this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", "stack", e);
            }

            if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
               // The isLoggable guard keeps the parameter array from being built when SEVERE is
               // off; the parameters name the model, the monitoring context, the event kind, the
               // field path being read, the event's global instance ID and the exception text for
               // message sev.0052.
               this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", "sev.0052", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FRETRIED", "InlineTask_Schema FRETRIED", "InlineTask_Schema_FRETRIED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
            }

            // The exception is stored and swallowed, so processing continues and the failure is
            // visible only through the holder's exception and status.
            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

         // Covers the case the catch block misses: the lookup succeeded but yielded null, for
         // example when xsDateTime_PreservingNull returned null, so the holder is still marked
         // failed.
         if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

      }
   }

   /**
    * Unlike the sequence-ID helpers, this runs whatever the reordering setting is, so a root
    * instance ID is attempted for every event routed here.
    */
   private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
      String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6";

      String ret;
      try {
         // This path has no [1] predicate on CommonBaseEvent and reads the text node of
         // wbi:ECSCurrentID in the event header; xsString_PreservingNull keeps a null result as
         // null.
         Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
         // Same null handling as the sequence helper: a missing value stays null instead of
         // becoming the text "null".
         ret = value == null ? null : "" + value;
         eventInfoHolder.setRootInstanceID(ret);
      } catch (Exception e) {
         if (this.getLogger().isLoggable(WsLevel.FINE)) {
            this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", "stack", e);
         }

         if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
            // Message sev.0051 is used here, and in place of a field path the parameters carry the
            // text of the lookup expression itself, so the log shows exactly which XPath and
            // conversion failed.
            this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FRETRIED", "InlineTask_Schema FRETRIED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
         }

         eventInfoHolder.setFailureCausingException(e);
         // On exception the status is FAILED_ROOT_INSTANCE_ID_GETTING; the null check below may
         // set it again, with the same result.
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // A successful lookup that produced null also ends in FAILED_ROOT_INSTANCE_ID_GETTING.
      if (eventInfoHolder.getRootInstanceID() == null) {
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

   }

   /**
    * Same steps as the FRETRIED sequence helper; only the event-kind strings in the SEVERE log
    * differ (InlineTask_Schema_OUTPUTSET).
    */
   private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(EventWrapper event, EventInfoHolder eventInfoHolder) {
      String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7";
      if (this.getReferenceHolder().getConfig().isEventReordering()) {
         String ret;
         try {
            // The XPath expression and the fixed second argument are identical across all sequence
            // helpers, so a change to the creationTime lookup has to be repeated in each one.
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            ret = value == null ? null : "" + value;
            eventInfoHolder.setEventSequenceID(ret);
         } catch (Exception e) {
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
               this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7", "stack", e);
            }

            if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
               // The field path in the log names the OUTPUTSET event's creationTime, which is the
               // only difference from the other sequence helpers.
               this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7", "sev.0052", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_OUTPUTSET", "InlineTask_Schema OUTPUTSET", "InlineTask_Schema_OUTPUTSET/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
            }

            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

         // Marks failure when the sequence ID ended up null, including when the conversion
         // returned null without throwing.
         if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

      }
   }

   /**
    * Root instance ID helper for the OUTPUTSET event; same lookup and failure handling as the
    * FRETRIED one.
    */
   private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
      String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7";

      String ret;
      try {
         Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
         ret = value == null ? null : "" + value;
         eventInfoHolder.setRootInstanceID(ret);
      } catch (Exception e) {
         if (this.getLogger().isLoggable(WsLevel.FINE)) {
            this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7", "stack", e);
         }

         if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
            // The logged expression text must be kept in step with the call in the try block above
            // if either changes.
            this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7", "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_OUTPUTSET", "InlineTask_Schema OUTPUTSET", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
         }

         eventInfoHolder.setFailureCausingException(e);
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      if (eventInfoHolder.getRootInstanceID() == null) {
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

   }

   /**
    * Sequence-ID helper for the DEASSIGNED event, again gated on the event-reordering setting.
    */
   private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(EventWrapper event, EventInfoHolder eventInfoHolder) {
      String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8";
      if (this.getReferenceHolder().getConfig().isEventReordering()) {
         String ret;
         try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            ret = value == null ? null : "" + value;
            eventInfoHolder.setEventSequenceID(ret);
         } catch (Exception e) {
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
               this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8", "stack", e);
            }

            if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
               // Only the two event-kind strings and the field path differ from the sibling
               // helpers' sev.0052 parameters.
               this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8", "sev.0052", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_DEASSIGNED", "InlineTask_Schema DEASSIGNED", "InlineTask_Schema_DEASSIGNED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
            }

            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

         // Without this check, a null creationTime would leave the status untouched on the success
         // path.
         if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

      }
   }

   /**
    * Root instance ID helper for the DEASSIGNED event; it does not depend on reordering.
    */
   private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
      String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8";

      String ret;
      try {
         Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
         ret = value == null ? null : "" + value;
         eventInfoHolder.setRootInstanceID(ret);
      } catch (Exception e) {
         if (this.getLogger().isLoggable(WsLevel.FINE)) {
            this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8", "stack", e);
         }

         if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
            // Logs sev.0051 with the DEASSIGNED names and the event's global instance ID, which
            // identifies which event failed.
            this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8", "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_DEASSIGNED", "InlineTask_Schema DEASSIGNED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
         }

         eventInfoHolder.setFailureCausingException(e);
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Ends with FAILED_ROOT_INSTANCE_ID_GETTING when nothing usable was extracted.
      if (eventInfoHolder.getRootInstanceID() == null) {
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

   }

   /**
    * Sequence-ID helper for the WI_CREATED event; the behaviour matches the other sequence helpers
    * exactly.
    */
   private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(EventWrapper event, EventInfoHolder eventInfoHolder) {
      String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9";
      if (this.getReferenceHolder().getConfig().isEventReordering()) {
         String ret;
         try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            ret = value == null ? null : "" + value;
            eventInfoHolder.setEventSequenceID(ret);
         } catch (Exception e) {
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
               this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9", "stack", e);
            }

            if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
               // The sev.0052 parameters name the WI_CREATED event and its creationTime field
               // path.
               this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9", "sev.0052", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_WI_CREATED", "InlineTask_Schema WI_CREATED", "InlineTask_Schema_WI_CREATED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
            }

            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

         // Turns a null sequence ID into a FAILED_SEQUENCE_NUMBER_GETTING status.
         if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

      }
   }

   /**
    * Root instance ID helper for the WI_CREATED event, reading the same ECSCurrentID header text
    * as its siblings.
    */
   private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
      String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9";

      String ret;
      try {
         Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
         ret = value == null ? null : "" + value;
         eventInfoHolder.setRootInstanceID(ret);
      } catch (Exception e) {
         if (this.getLogger().isLoggable(WsLevel.FINE)) {
            this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9", "stack", e);
         }

         if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
            // The SEVERE entry for this helper carries the WI_CREATED names plus the lookup
            // expression text.
            this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9", "sev.0051", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_WI_CREATED", "InlineTask_Schema WI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
         }

         eventInfoHolder.setFailureCausingException(e);
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // A null root instance ID, whether it comes from an exception or an empty lookup, leaves the
      // holder in FAILED_ROOT_INSTANCE_ID_GETTING.
      if (eventInfoHolder.getRootInstanceID() == null) {
         eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

   }

   /**
    * Sequence-ID helper for the EXIT event; it reads the same first-event creationTime and runs
    * only when reordering is enabled.
    */
   private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(EventWrapper event, EventInfoHolder eventInfoHolder) {
      String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10";
      if (this.getReferenceHolder().getConfig().isEventReordering()) {
         String ret;
         try {
            Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
            ret = value == null ? null : "" + value;
            eventInfoHolder.setEventSequenceID(ret);
         } catch (Exception e) {
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
               this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10", "stack", e);
            }

            if (this.getLogger().isLoggable(WsLevel.SEVERE)) {
               // The parameters name the EXIT event and the path
               // InlineTask_Schema_EXIT/predefinedData/creationTime for message sev.0052.
               this.getLogger().logp(WsLevel.SEVERE, this.getLoggerName(), "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10", "sev.0052", new Object[]{"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_EXIT", "InlineTask_Schema EXIT", "InlineTask_Schema_EXIT/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
            }

            eventInfoHolder.setFailureCausingException(e);
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

         // As in the other sequence helpers, a null sequence ID here marks the holder
         // FAILED_SEQUENCE_NUMBER_GETTING.
         if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
         }

      }
   }

}
