/*
 * Extracts two correlation values from each incoming event of four escalation event kinds in one
 * monitoring context, and stores them in a shared EventInfoHolder. Each event kind has a pair of
 * methods: one for the sequence ID and one for the root instance ID. The sequence-ID method runs
 * only when event reordering is configured, and uses the first CommonBaseEvent's creationTime as a
 * date-time string. The root-ID method always reads the ECSParentID text from the event header. On
 * an exception or a null result, each method sets its own failure status on the holder.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * This class extracts field values from incoming events and
 * collects them in an EventInfoHolder for the subsequent
 * processing.  It is specific to a particular monitor/version.
 */
public class EventDeserializerMT extends EventDeserializerMTBase 
{

	/**
	 * Handles the WI_CREATED escalation event. It leaves the holder's status alone when reordering
	 * is off or when a non-null sequence ID is stored, and otherwise sets
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(EventWrapper event,
		EventInfoHolder eventInfoHolder)
	{
	// Used only as the source-method label in the log records below.
	final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42";
		// Without reordering, no sequence ID is read and the final null check is skipped too, so
		// the holder's sequence ID and status stay exactly as they were.
		if (!getReferenceHolder().getConfig().isEventReordering()) return;
		try
		{
			// extract sequence ID using extraction expressions
			Object obj;
			// Asks for the creationTime attribute of the first CommonBaseEvent as a String. The
			// second argument is the model identifier string, which the catch block also logs.
			obj = event.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			// The cast throws ClassCastException for a non-String value, and the catch below
			// handles it. The conversion keeps null as null, so a missing attribute reaches the
			// null check below instead of throwing here.
			obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) obj);
			String sequenceID = null;
			// Trace: if obj is null, sequenceID is null, the holder stores null, and the check
			// after the try sets FAILED_SEQUENCE_NUMBER_GETTING.
			sequenceID = null == obj  ?  null  :  obj.toString();
			
			// A null is stored as well; that stored value is what the final check inspects.
			eventInfoHolder.setEventSequenceID(
				sequenceID);
		}
		catch (Exception e)
		{
			// The isLoggable guard skips formatting when FINE is off. The exception is passed
			// through the Throwable overload of logp, so its stack trace is recorded.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The sev.0052 arguments are, in order: model ID, model name, model version text,
			// context ID, context name, event kind ID, event kind name, the creationTime field
			// path, the event's global instance ID, and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0052", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_CREATED", "HumanTask_Schema_Escalation WI_CREATED", 
				"HumanTask_Schema_Escalation_WI_CREATED/predefinedData/creationTime", 
				event.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			eventInfoHolder.setFailureCausingException(e);
			// The exception is recorded before the status, so whatever acts on the failed status
			// can find its cause on the holder.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getEventSequenceID() == null)
		{
			// This check runs after both paths. It catches a successful extraction that still gave
			// null, and it sets the same status again after a caught exception.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Handles the WI_CREATED root instance ID. Unlike the sequence ID, this runs regardless of the
	 * reordering setting; its only failure status is FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42";
		try
		{
			// extract rootInstanceID using extraction expressions
			Object obj;
			// Reads the text node of ECSParentID inside the event header data, not an attribute,
			// and asks for it as a String under the same model identifier.
			obj = currentEvent.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			// xsString_PreservingNull keeps a null as null, so an absent ECSParentID leads to the
			// null check rather than an exception.
			obj = XPathFunctionsAndOperators.xsString_PreservingNull((String) obj);
			String rootInstanceID = null;
			rootInstanceID = null == obj  ?  null  :  obj.toString();
			
			// The value is stored before validation, so a null still overwrites any earlier root
			// instance ID on the holder.
			eventInfoHolder.setRootInstanceID(
				rootInstanceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The sev.0051 arguments match the sev.0052 layout, except that the eighth entry is
			// the source text of the whole extraction call rather than a field path.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0051", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_CREATED", "HumanTask_Schema_Escalation WI_CREATED", 
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
				currentEvent.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			eventInfoHolder.setFailureCausingException(e);
			// FAILED_ROOT_INSTANCE_ID_GETTING is a different status from the sequence-ID failure,
			// so the holder shows which extraction failed.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getRootInstanceID() == null)
		{
			// A null root instance ID fails the event even when no exception occurred.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	/**
	 * Same steps as the WI_CREATED sequence-ID method; only the event kind labels in the SEVERE
	 * log differ.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(EventWrapper event,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43";
		// With reordering off, this returns without touching the holder.
		if (!getReferenceHolder().getConfig().isEventReordering()) return;
		try
		{
			// extract sequence ID using extraction expressions
			Object obj;
			obj = event.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			// A non-String result fails the cast and is handled as a sequence-number failure.
			obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) obj);
			String sequenceID = null;
			sequenceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setEventSequenceID(
				sequenceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The log arguments name WI_TRANSFERRED, so log records tell this event kind apart
			// from the others.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0052", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_TRANSFERRED", "HumanTask_Schema_Escalation WI_TRANSFERRED", 
				"HumanTask_Schema_Escalation_WI_TRANSFERRED/predefinedData/creationTime", 
				event.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getEventSequenceID() == null)
		{
			// Sets the failure status for a null sequence ID, whether it was stored as null or
			// caught as an exception.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root-ID extraction for WI_TRANSFERRED; it uses the same ECSParentID expression as the other
	 * event kinds.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43";
		try
		{
			// extract rootInstanceID using extraction expressions
			Object obj;
			obj = currentEvent.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			// Null passes through unchanged, to be caught by the check after the try.
			obj = XPathFunctionsAndOperators.xsString_PreservingNull((String) obj);
			String rootInstanceID = null;
			rootInstanceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setRootInstanceID(
				rootInstanceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// Only the event kind entries differ from the other sev.0051 records.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0051", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_TRANSFERRED", "HumanTask_Schema_Escalation WI_TRANSFERRED", 
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
				currentEvent.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getRootInstanceID() == null)
		{
			// A missing ECSParentID ends here as FAILED_ROOT_INSTANCE_ID_GETTING.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	/**
	 * Sequence-ID extraction for WI_REFRESHED, following the same creationTime steps.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(EventWrapper event,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44";
		// This reordering guard is evaluated on every call, so a configuration change applies to
		// the next event.
		if (!getReferenceHolder().getConfig().isEventReordering()) return;
		try
		{
			// extract sequence ID using extraction expressions
			Object obj;
			obj = event.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) obj);
			String sequenceID = null;
			sequenceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setEventSequenceID(
				sequenceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The SEVERE record is only built when SEVERE is loggable, so the global instance ID
			// is not read otherwise.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0052", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_REFRESHED", "HumanTask_Schema_Escalation WI_REFRESHED", 
				"HumanTask_Schema_Escalation_WI_REFRESHED/predefinedData/creationTime", 
				event.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getEventSequenceID() == null)
		{
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root-ID extraction for WI_REFRESHED; both its failure paths end in
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44";
		try
		{
			// extract rootInstanceID using extraction expressions
			Object obj;
			obj = currentEvent.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			obj = XPathFunctionsAndOperators.xsString_PreservingNull((String) obj);
			String rootInstanceID = null;
			rootInstanceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setRootInstanceID(
				rootInstanceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The eighth argument repeats the extraction call as text, so the log shows the exact
			// expression that failed.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0051", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_WI_REFRESHED", "HumanTask_Schema_Escalation WI_REFRESHED", 
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
				currentEvent.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getRootInstanceID() == null)
		{
			// Runs after the try block returns normally or after an exception is caught.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	/**
	 * Sequence-ID extraction for the ENTRY escalation event, using the same creationTime source as
	 * the other three event kinds.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(EventWrapper event,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45";
		// Returns before logging or any status change when reordering is off.
		if (!getReferenceHolder().getConfig().isEventReordering()) return;
		try
		{
			// extract sequence ID using extraction expressions
			Object obj;
			obj = event.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) obj);
			String sequenceID = null;
			sequenceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setEventSequenceID(
				sequenceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The event kind ID and name are ENTRY; the rest of the argument layout is shared with
			// the other sev.0052 records.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0052", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_ENTRY", "HumanTask_Schema_Escalation ENTRY", 
				"HumanTask_Schema_Escalation_ENTRY/predefinedData/creationTime", 
				event.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getEventSequenceID() == null)
		{
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Root-ID extraction for ENTRY; it fills the holder the same way as the other three root-ID
	 * methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder)
	{
	final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45";
		try
		{
			// extract rootInstanceID using extraction expressions
			Object obj;
			obj = currentEvent.getScalarValueOf
				(            
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"GlobalHTMM 2007-06-18T09:54:38",
				String.class);
			obj = XPathFunctionsAndOperators.xsString_PreservingNull((String) obj);
			String rootInstanceID = null;
			rootInstanceID = null == obj  ?  null  :  obj.toString();
			
			eventInfoHolder.setRootInstanceID(
				rootInstanceID);
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
				methodName, "stack", e);
			// The global instance ID logged here comes from the event wrapper, not from the
			// ECSParentID that failed.
			if (getLogger().isLoggable(WsLevel.SEVERE)) getLogger().logp(WsLevel.SEVERE, getLoggerName(),
				methodName, "sev.0051", new Object[] {
				"GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", 
				"GlobalHumanTask", "Global HumanTask", 
				"HumanTask_Schema_Escalation_ENTRY", "HumanTask_Schema_Escalation ENTRY", 
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
				currentEvent.getGlobalInstanceId(), e.toString()});
			// cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// finally, validate status
		if (eventInfoHolder.getRootInstanceID() == null)
		{
			// Sets the failure status for a null root instance ID after either path.
			eventInfoHolder.setStatus(EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
	//-------------------------------------------------------------------------
	// private fields
	//-------------------------------------------------------------------------
	
	private final boolean NEEDS_PADDING_MC_GLOBALHUMANTASK = false;
}
