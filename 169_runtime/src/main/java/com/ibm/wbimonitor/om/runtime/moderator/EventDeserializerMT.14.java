/*
 * Reads identifiers out of Common Base Event XML for several human-task event kinds and stores
 * them in the shared EventInfoHolder. For each kind there is a root-instance method and a sequence
 * method. The root-instance method reads the ECSCurrentID text of the event header as a string.
 * The sequence method runs only when event reordering is enabled, and reads the first
 * CommonBaseEvent's creationTime attribute as an xs:dateTime. Each method signals failure only
 * through the holder, by setting a status and sometimes the exception, so a caller must inspect
 * the holder afterwards rather than expect a thrown exception.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Deserializes events.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Stores the event-header ECSCurrentID as the root instance ID. Sets
	 * FAILED_ROOT_INSTANCE_ID_GETTING when the lookup throws or yields null.
	 */
	private void   getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){
    	// Passed to every logp call so that log records name this method.
    	String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28";
		try {
		  // The (String) cast throws ClassCastException if getScalarValueOf returns another type,
		  // and the catch below turns that into the failure status.
		  Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
		);

		// String concatenation keeps null as null, where a plain "" + o would produce the text
		// "null". Any other value becomes its toString() text.
		String ret = ((o == null) ? null: "" + o);
          eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
		  // The guard skips building the log call when FINE is off. At FINE, the exception is
		  // logged with its stack under the label "stack".
		  if (getLogger().isLoggable(WsLevel.FINE))       {
		    getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
		  }
		  // The message key is logged with labels naming this event type and the expression that
		  // failed, followed by the event's global instance ID and the exception text.
		  if (getLogger().isLoggable(WsLevel.SEVERE))       {
		    getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_EXPIRED","HumanTask_Schema EXPIRED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(),e.toString()});
		  }
		  // Records the exception before the status, so the holder carries both the cause and the
		  // failure code.
		  eventInfoHolder.setFailureCausingException(e);
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Reads the holder rather than ret. This also catches a null ID that came back without any
		// exception, for example ret null, then the setter is given null, then the status is set
		// here. After an exception, the same status is simply set a second time.
		if (eventInfoHolder.getRootInstanceID() == null) {
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }



    /**
     * Stores the first event's creationTime, parsed as xs:dateTime and turned back into text, as
     * the sequence ID. Sets FAILED_SEQUENCE_NUMBER_GETTING when that fails or the result is null.
     */
    private void  getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(EventWrapper event, EventInfoHolder eventInfoHolder){
	    String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29";
	    // With reordering off, it returns before touching the holder: no sequence ID and no status
	    // are set, so a missing timestamp never counts as a failure.
	    if (!getReferenceHolder().getConfig().isEventReordering()) return;
        try {
          // The [1] predicate takes only the first CommonBaseEvent when the document holds
          // several. A value that cannot be read as a dateTime ends up in the catch block.
          Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
          );

          // A null parse result stays null, and it is the null check further down that marks the
          // failure.
          String ret= ((o == null) ? null: "" + o);

            // The holder keeps the textual form of the dateTime, not a date object.
            eventInfoHolder.setEventSequenceID(ret);
        }
        catch (Exception e){
          // FINE logging of the stack is independent of the SEVERE record below, so both can
          // appear for one failure.
          if (getLogger().isLoggable(WsLevel.FINE))       {
            getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
          }
          // The parameters name the event type and the creationTime field path, where the
          // root-instance methods name the full XPath expression instead.
          if (getLogger().isLoggable(WsLevel.SEVERE))       {
            getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_FAILED","HumanTask_Schema FAILED", "HumanTask_Schema_FAILED/predefinedData/creationTime", event.getGlobalInstanceId(),e.toString()});
          }
          // Keeps the cause so that it can be reported together with the status.
          eventInfoHolder.setFailureCausingException(e);
          eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Like the root-instance check, this reads the holder. It runs only when reordering is on,
        // because of the early return.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


	/**
	 * Same logic as the other root-instance methods. Only the event-type labels in the SEVERE
	 * parameters differ.
	 */
	private void   getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){
    	String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29";
		try {
		  Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
		);

		// Null is preserved, and any other value becomes its string form.
		String ret = ((o == null) ? null: "" + o);
          eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
		  if (getLogger().isLoggable(WsLevel.FINE))       {
		    getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
		  }
		  if (getLogger().isLoggable(WsLevel.SEVERE))       {
		    // The failed expression is logged as literal text, so the log shows the XPath used
		    // even though the exception text may not.
		    getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_FAILED","HumanTask_Schema FAILED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(),e.toString()});
		  }
		  eventInfoHolder.setFailureCausingException(e);
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Ensures the failure status even when the lookup returns null quietly.
		if (eventInfoHolder.getRootInstanceID() == null) {
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }



    /**
     * Sequence ID from creationTime, using the same path, the same conversion and the same
     * statuses as the other sequence methods.
     */
    private void  getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(EventWrapper event, EventInfoHolder eventInfoHolder){
	    String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30";
	    // Skipped entirely unless the configuration enables event reordering.
	    if (!getReferenceHolder().getConfig().isEventReordering()) return;
        try {
          // Parse errors and a non-String result both propagate into the catch block.
          Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
          );

          // A null result is kept as null here and flagged by the check at the end of the method.
          String ret= ((o == null) ? null: "" + o);

            eventInfoHolder.setEventSequenceID(ret);
        }
        catch (Exception e){
          if (getLogger().isLoggable(WsLevel.FINE))       {
            getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
          }
          if (getLogger().isLoggable(WsLevel.SEVERE))       {
            // The labels identify this event type in the SEVERE record.
            getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_DELETED","HumanTask_Schema DELETED", "HumanTask_Schema_DELETED/predefinedData/creationTime", event.getGlobalInstanceId(),e.toString()});
          }
          eventInfoHolder.setFailureCausingException(e);
          eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Marks the failure when no sequence ID ended up in the holder.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


	/**
	 * Root instance ID for this event type, read from ECSCurrentID, with failures reported only
	 * through the holder's status.
	 */
	private void   getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){
    	String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_DELETED_30";
		try {
		  Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
		);

		// Converts any non-null value to its text and keeps null as null.
		String ret = ((o == null) ? null: "" + o);
          eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
		  if (getLogger().isLoggable(WsLevel.FINE))       {
		    getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
		  }
		  if (getLogger().isLoggable(WsLevel.SEVERE))       {
		    // SEVERE parameters: the event-type labels, the expression text, the global instance
		    // ID and the exception message.
		    getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_DELETED","HumanTask_Schema DELETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(),e.toString()});
		  }
		  eventInfoHolder.setFailureCausingException(e);
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Flags a null root instance ID whether or not an exception occurred.
		if (eventInfoHolder.getRootInstanceID() == null) {
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }



    /**
     * Sequence ID from creationTime for this event type. It does nothing when reordering is
     * disabled.
     */
    private void  getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(EventWrapper event, EventInfoHolder eventInfoHolder){
	    String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31";
	    // The configuration is read again on each call, so a change to the reordering flag applies
	    // to the next event.
	    if (!getReferenceHolder().getConfig().isEventReordering()) return;
        try {
          Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
          );

          // The dateTime result is stored as text, and null is preserved.
          String ret= ((o == null) ? null: "" + o);

            eventInfoHolder.setEventSequenceID(ret);
        }
        catch (Exception e){
          if (getLogger().isLoggable(WsLevel.FINE))       {
            getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
          }
          if (getLogger().isLoggable(WsLevel.SEVERE))       {
            // The record names this event type and the creationTime field it failed on.
            getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_SUSPENDED","HumanTask_Schema SUSPENDED", "HumanTask_Schema_SUSPENDED/predefinedData/creationTime", event.getGlobalInstanceId(),e.toString()});
          }
          eventInfoHolder.setFailureCausingException(e);
          eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // Reached after both the success path and the failure path, so the status is correct
        // either way.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


	/**
	 * Root instance ID for this event type. It follows the same path and has the same failure
	 * rules as the sibling methods.
	 */
	private void   getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){
    	String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUSPENDED_31";
		try {
		  Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
		);

		// Null is passed to the setter unchanged and caught by the check below.
		String ret = ((o == null) ? null: "" + o);
          eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
		  if (getLogger().isLoggable(WsLevel.FINE))       {
		    getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
		  }
		  if (getLogger().isLoggable(WsLevel.SEVERE))       {
		    // Logged only when SEVERE is loggable, and it carries the global instance ID to
		    // identify the event.
		    getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_SUSPENDED","HumanTask_Schema SUSPENDED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(),e.toString()});
		  }
		  eventInfoHolder.setFailureCausingException(e);
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// A null ID leaves the holder marked FAILED_ROOT_INSTANCE_ID_GETTING.
		if (eventInfoHolder.getRootInstanceID() == null) {
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }



    /**
     * Sequence ID for this event type, taken from the first event's creationTime.
     */
    private void  getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(EventWrapper event, EventInfoHolder eventInfoHolder){
	    String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32";
	    // An early return when reordering is off leaves the holder's sequence fields and status
	    // unchanged.
	    if (!getReferenceHolder().getConfig().isEventReordering()) return;
        try {
          Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
          );

          // Text form of the parsed dateTime, or null.
          String ret= ((o == null) ? null: "" + o);

            eventInfoHolder.setEventSequenceID(ret);
        }
        catch (Exception e){
          if (getLogger().isLoggable(WsLevel.FINE))       {
            getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
          }
          if (getLogger().isLoggable(WsLevel.SEVERE))       {
            // These labels distinguish this event type's failures in the log.
            getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_SUBTASKSCOMPLETED","HumanTask_Schema SUBTASKSCOMPLETED", "HumanTask_Schema_SUBTASKSCOMPLETED/predefinedData/creationTime", event.getGlobalInstanceId(),e.toString()});
          }
          eventInfoHolder.setFailureCausingException(e);
          eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        // A null sequence ID, whether it came from an exception or a missing attribute, ends as
        // FAILED_SEQUENCE_NUMBER_GETTING.
        if (eventInfoHolder.getEventSequenceID() == null) {
            eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


	/**
	 * Root instance ID for this event type, read from the event header's ECSCurrentID text.
	 */
	private void   getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32(EventWrapper currentEvent, EventInfoHolder eventInfoHolder){
    	String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_SUBTASKSCOMPLETED_32";
		try {
		  Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
			(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38",java.lang.String.class /* value type */)
		);

		// The value is stored as text, and null is kept for the check below.
		String ret = ((o == null) ? null: "" + o);
          eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
		  if (getLogger().isLoggable(WsLevel.FINE))       {
		    getLogger().logp(WsLevel.FINE,getLoggerName(),methodName,"stack",e);
		  }
		  if (getLogger().isLoggable(WsLevel.SEVERE))       {
		    // On failure, the SEVERE record includes the expression string and the exception text
		    // for diagnosis.
		    getLogger().logp(WsLevel.SEVERE,getLoggerName(),methodName,"sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38",           "GlobalHumanTask","Global HumanTask","HumanTask_Schema_SUBTASKSCOMPLETED","HumanTask_Schema SUBTASKSCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(),e.toString()});
		  }
		  eventInfoHolder.setFailureCausingException(e);
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// This last check guarantees that a missing root instance ID is never left without a
		// failure status.
		if (eventInfoHolder.getRootInstanceID() == null) {
	      eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
    }



}
