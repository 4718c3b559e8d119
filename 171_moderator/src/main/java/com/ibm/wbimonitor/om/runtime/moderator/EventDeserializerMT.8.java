/*
 * Extracts two keys from each Global HumanTask inline task event and writes them into the
 * EventInfoHolder that the caller passes in. The root instance ID is read as a string from the ECS
 * current ID in the event header. The sequence ID is read only when event reordering is on in the
 * runtime config; it is taken as an xs:dateTime from the first Common Base Event's creationTime
 * attribute. The TERMINATED, CREATED, WI_REFRESHED and FRETRIED event kinds each have a sequence
 * method and a root method, while FAILED has only a root method. Every method evaluates an XPath
 * on the EventWrapper, converts the result, stores it in the holder and, on an exception, logs it
 * and records it with a failure status. Callers learn of failures from the holder's status and
 * failure exception, because none of these methods throws.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Reads the root instance ID and the sequence ID from Global HumanTask inline task
 * events, and records a failure status when a read fails.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{
	/**
	 * Reads the root instance ID from the event's ECS current ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2";
		String ret = null;


		// The cast to String sits inside the try, so a non-string result raises a
		// ClassCastException that is handled like an XPath failure and ends in
		// FAILED_ROOT_INSTANCE_ID_GETTING. The holder is written only as the last step of the try,
		// so an exception leaves nothing new stored.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e)
		{
			// The FINE entry receives the exception object, so the stack trace is written only
			// when fine tracing is enabled; the SEVERE entry below carries only e.toString(). Each
			// isLoggable guard also skips building the parameter array when that level is off.
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2", 
						"stack", 
						e);
			// The parameters of message sev.0051 are fixed strings that identify this event kind,
			// followed by the text of the expression that failed, the event's global instance ID
			// and the exception text.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2", 
						 "sev.0051", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_FAILED", 
							"InlineTask_Schema FAILED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()
						 });
			// The cause is kept on the holder so that whoever sees the failure status can also
			// reach the exception that produced it.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
		// This check reads back from the holder rather than from ret, so it also catches an XPath
		// that matched nothing: the conversion then yields null without throwing, the try stores
		// null, and only this check marks the failure. On the exception path it sets the same
		// status a second time.
		if (eventInfoHolder.getRootInstanceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Reads the TERMINATED event's sequence ID. It follows the same convert, store, log and
	 * re-check steps as the root instance ID methods, but uses xsDateTime_PreservingNull, message
	 * sev.0052 and FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3";
		String ret = null;

		// When reordering is off, the method returns before anything else, so the holder gets no
		// sequence ID and no failure status, because the null check at the end is never reached.
		if ( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// event reordering turned off in runtime config, do nothing
			return;
		}

		// The [1] predicate selects the first CommonBaseEvent, whereas the root instance ID path
		// has no predicate. A parsable creationTime is stored as the string form of the converted
		// value via ""+value. An absent attribute gives null, which the check at the end turns
		// into a failure status.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
					(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3", 
						"stack", 
						e);
			// Unlike the root ID message, the expression parameter here is a short field path and
			// not the text of the code that failed.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3", 
						 "sev.0052", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_TERMINATED", 
							"InlineTask_Schema TERMINATED",
							"InlineTask_Schema_TERMINATED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()
						 });
			// The exception is stored before the status, the same order the root instance ID
			// methods use.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// This is the same read-back check as for the root instance ID, applied here to the
		// sequence ID, so a missing creationTime fails the event even without an exception.
		if (eventInfoHolder.getEventSequenceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the root instance ID from the event's ECS current ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3";
		String ret = null;


		// The XPath and conversion are identical to those in the FAILED root method; only the
		// event kind strings in the SEVERE parameters below differ.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3", 
						"stack", 
						e);
			// Apart from the event kind names, the message key and parameter order match the
			// FAILED root method, so both produce the same sev.0051 layout.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3", 
						"sev.0051", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_TERMINATED", 
							"InlineTask_Schema TERMINATED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		
		// A null root ID after the try, whether the path was empty or an exception occurred,
		// always leaves FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
		if (eventInfoHolder.getRootInstanceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Reads the sequence ID for CREATED events in the same way as the TERMINATED sequence method,
	 * from the first event's creationTime attribute.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4";
		String ret = null;

		// The config is read on every call, so a change to the reordering flag applies to the next
		// event handled.
		if ( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// event reordering turned off in runtime config, do nothing
			return;
		}

		// If xsDateTime_PreservingNull rejects the attribute text, the exception is caught below
		// and the holder receives FAILED_SEQUENCE_NUMBER_GETTING together with that exception.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
					(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4", 
						"stack", 
						e);
			// The sev.0052 parameters name the CREATED event kind and its creationTime field path.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4", 
						 "sev.0052", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_CREATED", 
							"InlineTask_Schema CREATED",
							"InlineTask_Schema_CREATED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// Reached only with reordering on, because the early return above skips this check.
		if (eventInfoHolder.getEventSequenceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the root instance ID from the event's ECS current ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4";
		String ret = null;


		// The ECS current ID text is passed through the string conversion unchanged; a null value
		// remains null and is caught by the check at the end.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4", 
						"stack", 
						e);
			// The SEVERE entry reports the same expression text as the other root methods, with
			// the CREATED event kind names.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4", 
						"sev.0051", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_CREATED", 
							"InlineTask_Schema CREATED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		
		// A root ID that was stored but is empty is not null, so this check lets it through.
		if (eventInfoHolder.getRootInstanceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Reads the WI_REFRESHED event's sequence ID in the same way as the other sequence methods;
	 * only the logged event kind differs.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5";
		String ret = null;

		// Skipping here leaves any sequence ID already on the holder as it was.
		if ( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// event reordering turned off in runtime config, do nothing
			return;
		}

		// The conversion result is turned into a string with ""+value, so the holder always
		// receives a String or null.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
					(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5", 
						"stack", 
						e);
			// The parameter list has the same ten entries in the same order as in the other
			// sequence methods.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5", 
						 "sev.0052", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_WI_REFRESHED", 
							"InlineTask_Schema WI_REFRESHED",
							"InlineTask_Schema_WI_REFRESHED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// This is the only place where a null converted value, as opposed to an exception, marks
		// the sequence ID as failed.
		if (eventInfoHolder.getEventSequenceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the root instance ID from the event's ECS current ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5";
		String ret = null;


		// The WI_REFRESHED root ID comes from the same header field as the root IDs of every other
		// event kind here.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5", 
						"stack", 
						e);
			// The logger name comes from getLoggerName(), while the method name passed to logp is
			// a literal that matches this method.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5", 
						"sev.0051", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_WI_REFRESHED", 
							"InlineTask_Schema WI_REFRESHED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		
		// The failure status is set on the holder passed in, not returned, so the caller must
		// inspect the holder after the call.
		if (eventInfoHolder.getRootInstanceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Reads the FRETRIED event's sequence ID from the first event's creationTime, like the other
	 * sequence methods.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6";
		String ret = null;

		// The reordering check comes before the try, so a missing config flag stops the method
		// before any XPath is evaluated.
		if ( !getReferenceHolder().getConfig().isEventReordering() )
		{
			// event reordering turned off in runtime config, do nothing
			return;
		}

		// Any exception from the XPath read, the cast or the dateTime conversion ends in the same
		// catch block and status.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
					(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", 
						"stack", 
						e);
			// The SEVERE parameters name FRETRIED and its creationTime field path.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", 
						 "sev.0052", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_FRETRIED", 
							"InlineTask_Schema FRETRIED",
							"InlineTask_Schema_FRETRIED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
		// An exception and a null value both end in FAILED_SEQUENCE_NUMBER_GETTING, but only the
		// exception path also stores a cause.
		if (eventInfoHolder.getEventSequenceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the root instance ID from the event's ECS current ID.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6";
		String ret = null;


		// The FRETRIED root ID is read from the same ECS current ID path used by the other event
		// kinds.
		try
		{
			// value expected as String
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));

			// coerce
			ret = (value==null)? null:""+value;

			// place in exchange area
			eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e)
		{
			if ( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", 
						"stack", 
						e);
			// The message key sev.0051 is shared by all root instance ID methods; the event kind
			// strings tell them apart.
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
				getLogger().logp(
						WsLevel.SEVERE, 
						getLoggerName(), 
						"getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FRETRIED_6", 
						"sev.0051", 
						 new Object[]
						 {
							"GlobalHTMM", 
							"Global HT MM",
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask",
							"InlineTask_Schema_FRETRIED", 
							"InlineTask_Schema FRETRIED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()
						 });
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		
		// As in every root method, the final null check ensures a missing root ID is never left
		// without a failure status.
		if (eventInfoHolder.getRootInstanceID()==null)
		{
			// to indicate that something is wrong
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
