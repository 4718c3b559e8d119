/*
 * Extracts two keys from the XML of incoming human-task events: a sequence ID taken from the
 * creationTime attribute of the first CommonBaseEvent and converted to an xs:dateTime, and a root
 * instance ID taken from the ECSCurrentID text in the event header. Each method writes its key
 * into the EventInfoHolder it is given, which carries the value, a failure status and any
 * exception back to the caller. Sequence extraction is skipped when the configuration turns event
 * reordering off, while root instance extraction always runs. An exception during extraction is
 * logged, recorded in the holder and turned into a failed status, and a null key afterwards gets
 * that same status. The methods keep no fields and use only the holder, the event and the base
 * class's logger and configuration.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

public class EventDeserializerMT extends EventDeserializerMTBase
{

	/*   
	  	Get Sequence ID
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// The name is passed to every logp call so log records identify which extraction failed.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34";
		// With reordering off the method returns before touching the holder, so neither the ID nor
		// the status is set and the null check at the end never runs; a missing creationTime is
		// then not treated as a failure.
		if( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// We are not doing event sequencing.  Don't bother getting the sequence ID.
			return;
		}
		try{
			// Only the first CommonBaseEvent is read, because of the [1] predicate; the second
			// argument goes to getScalarValueOf unchanged, and String.class asks for the value as
			// a string.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			// The cast sits inside the try, so a value that is not a String raises
			// ClassCastException and is handled by the catch like any other extraction failure.
			Object result = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)scalarResult);
			// The stored ID is the toString text of the converted dateTime value, not the raw
			// attribute, and a null result stays null rather than becoming the text "null".
			String eventSequenceID = result == null ? null : result.toString();
			// Only this line stores an ID, so on any exception above it the holder keeps whatever
			// sequence ID it had before the call.
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		}catch (Exception e){
			// The FINE record passes the exception itself so the stack trace is written only when
			// fine tracing is on.
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			// The level check avoids building the parameter array when SEVERE is off; for message
			// sev.0052 the array holds fixed names in two forms, the path of the field being read,
			// the event's global instance ID and the exception text.
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0052",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_OUTPUTSET","HumanTask_Schema OUTPUTSET",
						"HumanTask_Schema_OUTPUTSET/predefinedData/creationTime",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			// Keeping the exception lets the caller report why this event failed, not just that it
			// did.
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
		
		// A missing sequence ID also counts as a failure.
		if (eventInfoHolder.getEventSequenceID() == null) {
			// Reached after a successful read that produced null and after the catch; for example,
			// a conversion returning null leads to setEventSequenceID(null) and then this status,
			// which matches the one the catch sets, so setting it twice changes nothing.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}

	/*    
	  Get Root Instance ID
	*/
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34";
		// Unlike the sequence ID, this key is read whatever the reordering setting is, so each
		// call either stores an ID or sets a failure status.
		try {
			// This path has no [1] predicate on CommonBaseEvent, unlike the sequence path, and it
			// selects the text node of ECSCurrentID in the event header.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			// The value is passed through as an xs:string; a null result is stored as a null ID
			// and is caught by the check at the end.
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String)scalarResult);
			String rootInstanceID = result == null ? null : result.toString();
			eventInfoHolder.setRootInstanceID(rootInstanceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			// For sev.0051 the eighth parameter is the full text of the extraction expression
			// rather than a field path, so the log shows exactly which lookup failed.
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0051",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_OUTPUTSET","HumanTask_Schema OUTPUTSET",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			// A separate status from the sequence failure lets the caller tell which of the two
			// keys could not be obtained.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
		
		// A missing root instance ID also counts as a failure.
		if (eventInfoHolder.getRootInstanceID() == null) {
			// On the exception path the setter above was skipped, so this reads whatever root
			// instance ID the holder had before the call.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

	/*   
	  Get Sequence ID
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the OUTPUTSET sequence method; only the method name and the event names in
		// the log parameters differ.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35";
		// Returning here leaves the holder's sequence ID and status untouched, as in every
		// sequence method.
		if( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// We are not doing event sequencing.  Don't bother getting the sequence ID.
			return;
		}
		try{
			// The same first-event creationTime path is used for every event type here, so a
			// change to where the sequence comes from must be repeated in each method.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)scalarResult);
			String eventSequenceID = result == null ? null : result.toString();
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			// The log parameters name the WI_REFRESHED event, so a failure can be traced to this
			// event type.
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0052",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_WI_REFRESHED","HumanTask_Schema WI_REFRESHED",
						"HumanTask_Schema_WI_REFRESHED/predefinedData/creationTime",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
		
		// A missing sequence ID also counts as a failure.
		if (eventInfoHolder.getEventSequenceID() == null) {
			// A null ID after a successful read or after the catch marks the event as failed.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}

	/*    
	  Get Root Instance ID
	*/
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the OUTPUTSET root instance method, with WI_REFRESHED names in the log.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35";
		try {
			// The ECSCurrentID path is identical for all event types, so events of different types
			// yield the same kind of root instance ID.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String)scalarResult);
			String rootInstanceID = result == null ? null : result.toString();
			eventInfoHolder.setRootInstanceID(rootInstanceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0051",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_WI_REFRESHED","HumanTask_Schema WI_REFRESHED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
		
		// A missing root instance ID also counts as a failure.
		if (eventInfoHolder.getRootInstanceID() == null) {
			// Any null root instance ID, whether from the read or left over after an exception,
			// ends with this status.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

	/*   
	  Get Sequence ID
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the other sequence methods, with UPDATED names in the log.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36";
		if( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// We are not doing event sequencing.  Don't bother getting the sequence ID.
			return;
		}
		try{
			// A missing or unconvertible creationTime either throws or yields null, and both
			// outcomes end in FAILED_SEQUENCE_NUMBER_GETTING.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)scalarResult);
			String eventSequenceID = result == null ? null : result.toString();
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0052",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_UPDATED","HumanTask_Schema UPDATED",
						"HumanTask_Schema_UPDATED/predefinedData/creationTime",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			// The exception is recorded before the status is set, so a holder marked failed here
			// also carries its cause.
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
		
		// A missing sequence ID also counts as a failure.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}

	/*    
	  Get Root Instance ID
	*/
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the other root instance methods, with UPDATED names in the log.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36";
		try {
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String)scalarResult);
			String rootInstanceID = result == null ? null : result.toString();
			eventInfoHolder.setRootInstanceID(rootInstanceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0051",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_UPDATED","HumanTask_Schema UPDATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			// The status is set inside the catch and may be set again by the check below when the
			// holder's ID is still null.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
		
		// A missing root instance ID also counts as a failure.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

	/*   
	  Get Sequence ID
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the other sequence methods, with WI_CREATED names in the log.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37";
		if( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// We are not doing event sequencing.  Don't bother getting the sequence ID.
			return;
		}
		try{
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)scalarResult);
			String eventSequenceID = result == null ? null : result.toString();
			// On success the converted value replaces any sequence ID the holder had before.
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0052",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_WI_CREATED","HumanTask_Schema WI_CREATED",
						"HumanTask_Schema_WI_CREATED/predefinedData/creationTime",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
		
		// A missing sequence ID also counts as a failure.
		if (eventInfoHolder.getEventSequenceID() == null) {
			// Reached only when reordering is on, since the early return skips this check.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}

	/*    
	  Get Root Instance ID
	*/
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the other root instance methods, with WI_CREATED names in the log.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37";
		try {
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String)scalarResult);
			String rootInstanceID = result == null ? null : result.toString();
			// On success the extracted value replaces any root instance ID the holder had before.
			eventInfoHolder.setRootInstanceID(rootInstanceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0051",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_WI_CREATED","HumanTask_Schema WI_CREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
		
		// A missing root instance ID also counts as a failure.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

	/*   
	  Get Sequence ID
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38(EventWrapper currentEvent,
					EventInfoHolder eventInfoHolder)
	{
		// Same steps as the other sequence methods, with WI_TRANSFERRED names in the log.
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_TRANSFERRED_38";
		if( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// We are not doing event sequencing.  Don't bother getting the sequence ID.
			return;
		}
		try{
			// The cast and conversion below are inside the try, so their failures are handled with
			// the log and status steps in the catch.
			Object scalarResult = currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38" , String.class);
			Object result = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)scalarResult);
			String eventSequenceID = result == null ? null : result.toString();
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		}catch (Exception e){
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e );
			if( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
					"sev.0052",
					new Object[] {"GlobalHTMM","Global HT MM",
						"2007-06-18T09:54:38",
						"GlobalHumanTask","Global HumanTask",
						"HumanTask_Schema_WI_TRANSFERRED","HumanTask_Schema WI_TRANSFERRED",
						"HumanTask_Schema_WI_TRANSFERRED/predefinedData/creationTime",
					                 currentEvent.getGlobalInstanceId(),
					                 e.toString()});
			// As in each method here, the exception is kept in the holder and is not rethrown, so
			// the caller learns of the failure only through the holder.
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
		
		// A missing sequence ID also counts as a failure.
		if (eventInfoHolder.getEventSequenceID() == null) {
			// Applies the same null rule as the other sequence methods, so a WI_TRANSFERRED event
			// without a usable creationTime is marked failed.
			eventInfoHolder.setStatus( EventDeserializerMTBase.Status.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}

}
