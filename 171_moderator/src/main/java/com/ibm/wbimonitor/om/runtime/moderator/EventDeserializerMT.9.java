/*
 * Extracts two keys from incoming human-task events into an EventInfoHolder: a sequence ID from
 * the first CommonBaseEvent's creationTime attribute and a root instance ID from the header's
 * ECSCurrentID text. Each event type has its own private readers. The five sequence readers return
 * early unless the base class's configuration enables event reordering, while the four root
 * readers (ESCALATED has none) always run. Each reader evaluates an XPath through the event
 * wrapper, converts the result and stores its string form. Any exception is logged, attached to
 * the holder and turned into a FAILED status, and a trailing null check also flags empty results.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Reads the sequence ID and root instance ID for the global human task
 * inline task event types, and records a failure status when a read goes wrong.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{
  /***************************************************************************************************
   * ID retrieval methods
   **************************************************************************************************** */
  
  
  
  /**
   * Retrieves and conditionally sets the sequence ID from event
   */
  private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(EventWrapper event, EventInfoHolder eventInfoHolder)
  {
    // The name is passed to logp so that FINE and SEVERE records show which reader failed.
    final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7";
    
    // Do not try to get sequence ID if config indicates event reordering not being used
    if (!getReferenceHolder().getConfig().isEventReordering())
    {
      // With reordering off, the holder's sequence ID is left untouched and the trailing null
      // check is skipped as well, so no failure status is set for a missing creationTime.
      return;
    }
    
    // Every step that can throw sits inside this try, including the String cast on the scalar
    // value, so one bad event gives a FAILED status instead of an exception to the caller.
    try
    {
      // Reads the creationTime attribute of the first CommonBaseEvent as a String and converts it
      // with the dateTime function. The [1] selects the first entry when the envelope holds
      // several. The second argument is the same fixed string used by every read in this class.
      Object sequenceID =
        XPathFunctionsAndOperators.
          xsDateTime_PreservingNull((String)event.
            getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "GlobalHTMM 2007-06-18T09:54:38", String.class));
      // Stores the converted value's toString form, so the sequence ID is text. The ternary stores
      // null instead of calling toString on a null result, and the null check after the catch then
      // flags it.
      eventInfoHolder.setEventSequenceID(sequenceID != null ? sequenceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Add exception info to the event info holder
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
                         methodName, "stack", ex);
      // The isLoggable guard means the argument array is only built when SEVERE is enabled. Key
      // sev.0052 is used for sequence failures. Its parameters name the model, the event type and
      // the field path, and add the global instance ID and the exception text.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName,
                        "sev.0052",
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_OUTPUTSET", "InlineTask_Schema OUTPUTSET",
                            "InlineTask_Schema_OUTPUTSET/predefinedData/creationTime",
                            event.getGlobalInstanceId(),
                            ex.toString()});
      // The cause is attached before the status is set, so a reader of a FAILED status can also
      // find the exception in the holder.
      eventInfoHolder.setFailureCausingException(ex);
      // When the read throws, the setter above is skipped, so this status is what marks the
      // missing sequence ID.
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
    // Do some basic validation
    if (eventInfoHolder.getEventSequenceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  
  }
  
  /**
   * Computes and conditionally sets the root instance ID in eventInfoHolder based on data in currentEvent.
   */
  private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
  {
    // Used only to label log records.
    final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_OUTPUTSET_7";
    // Unlike the sequence reader, there is no reordering check here: the root instance ID is read
    // for every event of this type.
    try
    {
      // Takes the text node of ECSCurrentID under the event header and converts it with the string
      // function. The path has no [1] index, unlike the creationTime path, and getScalarValueOf is
      // asked for a single String result.
      Object rootInstanceID =
      XPathFunctionsAndOperators.
            xsString_PreservingNull((String)currentEvent.
             getScalarValueOf( 
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
               "GlobalHTMM 2007-06-18T09:54:38", 
               String.class));

      // A null result stays null in the holder so that the validation after the catch sets the
      // root-ID failure status.
      eventInfoHolder.setRootInstanceID(rootInstanceID != null ? rootInstanceID.toString() : null);
    }
    catch (Exception ex)
    {
      // FINE records carry the full exception object, while the SEVERE record below carries only
      // ex.toString().
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, 
                        getLoggerName(), 
                        methodName, 
                        "stack", 
                        ex);
      
      // Key sev.0051 is used for root-ID failures. In place of a field path, its parameters quote
      // the full expression that was evaluated, alongside the model and event type names and the
      // global instance ID.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName, 
                        "sev.0051", 
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_OUTPUTSET", "InlineTask_Schema OUTPUTSET",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                            currentEvent.getGlobalInstanceId(),
                            ex.toString()});
      // The cause is stored first and the status second, the same order as in the sequence reader.
      eventInfoHolder.setFailureCausingException(ex);
      // This is the status for a root-ID read that threw. The null check below sets the same
      // status when nothing was read.
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
    // Do some basic validation
    if (eventInfoHolder.getRootInstanceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
  
  
  /**
   * Retrieves and conditionally sets the sequence ID from event
   */
  private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(EventWrapper event, EventInfoHolder eventInfoHolder)
  {
    // Identifies this reader in logs. It differs from the OUTPUTSET reader only in this name and
    // in the event-type strings of its SEVERE parameters.
    final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8";
    // Do not try to get sequence ID if config indicates event reordering not being used
    if (!getReferenceHolder().getConfig().isEventReordering())
    {
      // Reordering is disabled, so no sequence ID is read and the holder is returned unchanged.
      return;
    }
    
    // This is the same guarded read used by the other sequence readers, with the same XPath and
    // conversion for every event type.
    try
    {
      // If the read, the cast or the dateTime conversion throws, control jumps to the catch and no
      // sequence ID is stored by this method.
      Object sequenceID =
        XPathFunctionsAndOperators.
          xsDateTime_PreservingNull((String)event.
            getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "GlobalHTMM 2007-06-18T09:54:38", String.class));
      // The ternary avoids calling toString on a null conversion result and leaves the null for
      // the check that follows the catch.
      eventInfoHolder.setEventSequenceID(sequenceID != null ? sequenceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Add exception info to the event info holder
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
                         methodName, "stack", ex);
      // SEVERE record with key sev.0052. Its parameters name the DEASSIGNED event type and its
      // creationTime field path, so this type can be told apart in the log.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName,
                        "sev.0052",
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_DEASSIGNED", "InlineTask_Schema DEASSIGNED",
                            "InlineTask_Schema_DEASSIGNED/predefinedData/creationTime",
                            event.getGlobalInstanceId(),
                            ex.toString()});
      // Attaches the cause so that it travels with the holder.
      eventInfoHolder.setFailureCausingException(ex);
      // Sets the sequence-number failure status for this DEASSIGNED event.
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
    // Do some basic validation
    if (eventInfoHolder.getEventSequenceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  
  }
  
  /**
   * Computes and conditionally sets the root instance ID in eventInfoHolder based on data in currentEvent.
   */
  private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
  {
    // Log-only name for this root reader.
    final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_DEASSIGNED_8";
    // Runs whatever the reordering setting is.
    try
    {
      // Same ECSCurrentID expression and conversion as the other root readers; only the logged
      // event-type strings differ.
      Object rootInstanceID =
      XPathFunctionsAndOperators.
            xsString_PreservingNull((String)currentEvent.
             getScalarValueOf( 
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
               "GlobalHTMM 2007-06-18T09:54:38", 
               String.class));

      // Stores the string or null. A null is caught by the validation after the catch, which sets
      // FAILED_ROOT_INSTANCE_ID_GETTING.
      eventInfoHolder.setRootInstanceID(rootInstanceID != null ? rootInstanceID.toString() : null);
    }
    catch (Exception ex)
    {
      // The full stack is logged only at FINE.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, 
                        getLoggerName(), 
                        methodName, 
                        "stack", 
                        ex);
      
      // SEVERE record with key sev.0051, naming DEASSIGNED and quoting the evaluated expression.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName, 
                        "sev.0051", 
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_DEASSIGNED", "InlineTask_Schema DEASSIGNED",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                            currentEvent.getGlobalInstanceId(),
                            ex.toString()});
      // Records the exception on the holder before the status.
      eventInfoHolder.setFailureCausingException(ex);
      // Root-ID failure status for this event.
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
    // Do some basic validation
    if (eventInfoHolder.getRootInstanceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
  
  
  /**
   * Retrieves and conditionally sets the sequence ID from event
   */
  private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(EventWrapper event, EventInfoHolder eventInfoHolder)
  {
    // Name used in this WI_CREATED reader's log records.
    final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9";
    // Do not try to get sequence ID if config indicates event reordering not being used
    if (!getReferenceHolder().getConfig().isEventReordering())
    {
      // An early return when reordering is off, so the sequence validation below is never reached
      // in that case.
      return;
    }
    
    // The try covers the XPath read, the cast and the conversion together.
    try
    {
      // The creationTime of the first CommonBaseEvent again drives the sequence ID; the path
      // carries no per-type part.
      Object sequenceID =
        XPathFunctionsAndOperators.
          xsDateTime_PreservingNull((String)event.
            getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "GlobalHTMM 2007-06-18T09:54:38", String.class));
      // Keeps the converted value as text; a null goes into the holder unchanged.
      eventInfoHolder.setEventSequenceID(sequenceID != null ? sequenceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Add exception info to the event info holder
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
                         methodName, "stack", ex);
      // Logs key sev.0052 with WI_CREATED and its creationTime field path as parameters.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName,
                        "sev.0052",
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_WI_CREATED", "InlineTask_Schema WI_CREATED",
                            "InlineTask_Schema_WI_CREATED/predefinedData/creationTime",
                            event.getGlobalInstanceId(),
                            ex.toString()});
      // The stored exception lets later handling report why this event failed.
      eventInfoHolder.setFailureCausingException(ex);
      // Marks that no usable sequence number was obtained.
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
    // Do some basic validation
    if (eventInfoHolder.getEventSequenceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  
  }
  
  /**
   * Computes and conditionally sets the root instance ID in eventInfoHolder based on data in currentEvent.
   */
  private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
  {
    // Labels log records from this root reader.
    final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_CREATED_9";
    // The root reader has no configuration gate and always tries the read.
    try
    {
      // Reads ECSCurrentID text through the same expression that the SEVERE record below quotes
      // word for word.
      Object rootInstanceID =
      XPathFunctionsAndOperators.
            xsString_PreservingNull((String)currentEvent.
             getScalarValueOf( 
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
               "GlobalHTMM 2007-06-18T09:54:38", 
               String.class));

      // Stores the string form, or null for the validation after the catch to flag.
      eventInfoHolder.setRootInstanceID(rootInstanceID != null ? rootInstanceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Detailed stack output only when FINE is enabled.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, 
                        getLoggerName(), 
                        methodName, 
                        "stack", 
                        ex);
      
      // SEVERE record with key sev.0051 for WI_CREATED, including the global instance ID so the
      // failing event can be traced.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName, 
                        "sev.0051", 
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_WI_CREATED", "InlineTask_Schema WI_CREATED",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                            currentEvent.getGlobalInstanceId(),
                            ex.toString()});
      // Cause goes into the holder.
      eventInfoHolder.setFailureCausingException(ex);
      // Root-ID failure status for the WI_CREATED event.
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
    // Do some basic validation
    if (eventInfoHolder.getRootInstanceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
  
  
  /**
   * Retrieves and conditionally sets the sequence ID from event
   */
  private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(EventWrapper event, EventInfoHolder eventInfoHolder)
  {
    // Method name for this EXIT reader's log records.
    final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10";
    // Do not try to get sequence ID if config indicates event reordering not being used
    if (!getReferenceHolder().getConfig().isEventReordering())
    {
      // Sequence IDs matter only when reordering is on; otherwise the method returns before
      // touching the holder.
      return;
    }
    
    // The catch below takes any Exception thrown by the read or the conversion.
    try
    {
      // Same first-CommonBaseEvent creationTime read and dateTime conversion as for the other
      // types.
      Object sequenceID =
        XPathFunctionsAndOperators.
          xsDateTime_PreservingNull((String)event.
            getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "GlobalHTMM 2007-06-18T09:54:38", String.class));
      // The text form of the converted value becomes the sequence ID; null is passed through
      // unchanged.
      eventInfoHolder.setEventSequenceID(sequenceID != null ? sequenceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Add exception info to the event info holder
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
                         methodName, "stack", ex);
      // Key sev.0052 with EXIT and its creationTime field path among the parameters.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName,
                        "sev.0052",
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_EXIT", "InlineTask_Schema EXIT",
                            "InlineTask_Schema_EXIT/predefinedData/creationTime",
                            event.getGlobalInstanceId(),
                            ex.toString()});
      // Attach the failure cause before flagging.
      eventInfoHolder.setFailureCausingException(ex);
      // Flags the sequence-number read as failed for this EXIT event.
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
    // Do some basic validation
    if (eventInfoHolder.getEventSequenceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  
  }
  
  /**
   * Computes and conditionally sets the root instance ID in eventInfoHolder based on data in currentEvent.
   */
  private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
  {
    // Name for this EXIT root reader's log records.
    final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_EXIT_10";
    // Always attempted, whatever the configuration.
    try
    {
      // ECSCurrentID text read and string conversion, identical to the other root readers.
      Object rootInstanceID =
      XPathFunctionsAndOperators.
            xsString_PreservingNull((String)currentEvent.
             getScalarValueOf( 
               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
               "GlobalHTMM 2007-06-18T09:54:38", 
               String.class));

      // Null stays null so that the trailing check sets the failure status.
      eventInfoHolder.setRootInstanceID(rootInstanceID != null ? rootInstanceID.toString() : null);
    }
    catch (Exception ex)
    {
      // FINE-level stack trace for diagnosis.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, 
                        getLoggerName(), 
                        methodName, 
                        "stack", 
                        ex);
      
      // SEVERE record with key sev.0051 naming EXIT and quoting the expression.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName, 
                        "sev.0051", 
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_EXIT", "InlineTask_Schema EXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
                            currentEvent.getGlobalInstanceId(),
                            ex.toString()});
      // Stores the exception on the holder.
      eventInfoHolder.setFailureCausingException(ex);
      // Root-ID failure status for EXIT.
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
    // Do some basic validation
    if (eventInfoHolder.getRootInstanceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }
  
  
  /**
   * Retrieves and conditionally sets the sequence ID from event
   */
  private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(EventWrapper event, EventInfoHolder eventInfoHolder)
  {
    // Log name for the ESCALATED sequence reader, the only reader for this type in the class.
    final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11";
    // Do not try to get sequence ID if config indicates event reordering not being used
    if (!getReferenceHolder().getConfig().isEventReordering())
    {
      // No reordering, no sequence ID: the method returns with the holder unchanged.
      return;
    }
    
    // Guards the read so that a failure becomes a status rather than a thrown exception.
    try
    {
      // Reads the first CommonBaseEvent's creationTime, as for every other type, and converts it
      // as a dateTime.
      Object sequenceID =
        XPathFunctionsAndOperators.
          xsDateTime_PreservingNull((String)event.
            getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
              "GlobalHTMM 2007-06-18T09:54:38", String.class));
      // Stores the text form, or null, which the check after the catch turns into a failure
      // status.
      eventInfoHolder.setEventSequenceID(sequenceID != null ? sequenceID.toString() : null);
    }
    catch (Exception ex)
    {
      // Add exception info to the event info holder
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
                         methodName, "stack", ex);
      // SEVERE record with key sev.0052, naming ESCALATED and its creationTime field path.
      if (getLogger().isLoggable(WsLevel.SEVERE))
        getLogger().logp(WsLevel.SEVERE, 
                        getLoggerName(), 
                        methodName,
                        "sev.0052",
                        new Object[]{
                            "GlobalHTMM", "Global HT MM",
                            "2007-06-18T09:54:38",
                            "GlobalHumanTask", "Global HumanTask",
                            "InlineTask_Schema_ESCALATED", "InlineTask_Schema ESCALATED",
                            "InlineTask_Schema_ESCALATED/predefinedData/creationTime",
                            event.getGlobalInstanceId(),
                            ex.toString()});
      // Keeps the cause with the holder.
      eventInfoHolder.setFailureCausingException(ex);
      // Marks the ESCALATED event's sequence-number read as failed.
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
    
    // Do some basic validation
    if (eventInfoHolder.getEventSequenceID() == null)
    {
      // Ensure we didn't miss the error
      eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  
  }
}
