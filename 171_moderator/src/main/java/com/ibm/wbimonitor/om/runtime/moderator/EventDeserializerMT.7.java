/*
 * Decides whether an incoming event belongs to the GlobalHumanTask model and fills the
 * EventInfoHolder for it. Each filter method reads two values from the event by XPath: the
 * eventNature text and the xsi:type of eventPointData. It compares each to a Constants value, and
 * the event matches only when both are equal. On a match it marks the holder for the model, copies
 * the global instance ID, runs the rootInstanceID helper and then the sequenceID helper, and
 * records a true filter status on the event; otherwise it records false. The getter methods each
 * read one scalar from the event, store its string form in the holder, and set a failure status on
 * the holder when the read throws or yields null.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.om.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import javax.xml.namespace.QName;

/**
 * Adds private filter and getter methods to EventDeserializerMTBase; getLogger, getLoggerName,
 * getReferenceHolder and Status are not declared here, so they come from that base type or its
 * supertypes.
 */
public class EventDeserializerMT extends EventDeserializerMTBase
{


	/**
	 * Joins the two comparisons with &&, so when the eventNature text differs from constant34 the
	 * xsi:type is never read. For example, an event whose nature equals constant34 but whose type
	 * equals constant61 rather than constant59 gives false, and only the false status is recorded.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		// Used only as the method argument of the logp calls below.
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED";

		// Check to see if this event matches the conditions for the event "HumanTask_Schema_Escalation_WI_DELETED".
		XsBoolean matchesCondList = new XsBoolean (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"GlobalHTMM 2007-06-18T09:54:38", String.class)),																														Constants.constant34)).toBoolean() && 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((QName) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
																"GlobalHTMM 2007-06-18T09:54:38", QName.class)),																														Constants.constant59)).toBoolean());

		// XsBoolean wraps the primitive result, so toBoolean unwraps the same value that the &&
		// expression produced.
		if (matchesCondList.toBoolean())
		{
			// Checking isLoggable first avoids building the concatenated message when FINER output
			// is off.
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_DELETED" + " matched!");
			}
			// Only the match branch sets this flag, and the else branch never resets it. A holder
			// set to true by one filter therefore stays true if another filter here rejects the
			// same event.
			eventInfoHolder.setEventForModel(true);
			
			// The global instance ID is stored in the holder before the rootInstanceID and
			// sequenceID helpers are called with that same holder.
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
						
			// Obtain the value for the attribute "rootInstanceID".
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(event, eventInfoHolder);								

			// Obtain the value for the attribute "sequenceID".
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_DELETED_41(event, eventInfoHolder);								

			// The key is the event name followed by the model name, for example
			// "HumanTask_Schema_Escalation_WI_DELETEDGlobalHumanTask", so each event/model pair
			// keeps a separate status.
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_DELETED" + "GlobalHumanTask", true);
		}
		else
		{
			// The false status is recorded before the log check, so it is set whether or not
			// FINEST logging is on.
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_DELETED" + "GlobalHumanTask", false);
			// A miss is logged at FINEST, which is finer than the FINER used for a match, so
			// misses appear only at the most verbose setting.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_DELETED" + " did NOT match!");
		}
	}


	/**
	 * Same flow as the WI_DELETED filter, but the eventNature text must equal constant30. The
	 * xsi:type must still equal constant59.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED";

		// Check to see if this event matches the conditions for the event "HumanTask_Schema_Escalation_WI_CREATED".
		XsBoolean matchesCondList = new XsBoolean (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"GlobalHTMM 2007-06-18T09:54:38", String.class)),																														Constants.constant30)).toBoolean() && 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((QName) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
																"GlobalHTMM 2007-06-18T09:54:38", QName.class)),																														Constants.constant59)).toBoolean());

		if (matchesCondList.toBoolean())
		{
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_CREATED" + " matched!");
			}
			eventInfoHolder.setEventForModel(true);
			
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
						
			// Obtain the value for the attribute "rootInstanceID".
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(event, eventInfoHolder);								

			// Obtain the value for the attribute "sequenceID".
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_CREATED_42(event, eventInfoHolder);								

			// Key here is "HumanTask_Schema_Escalation_WI_CREATEDGlobalHumanTask".
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_CREATED" + "GlobalHumanTask", true);
		}
		else
		{
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_CREATED" + "GlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_CREATED" + " did NOT match!");
		}
	}


	/**
	 * Same flow, but this filter compares eventNature with constant40 and xsi:type with
	 * constant60. Unlike the DELETED, CREATED and REFRESHED filters, it does not use constant59.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED";

		// Check to see if this event matches the conditions for the event "HumanTask_Schema_Escalation_WI_TRANSFERRED".
		XsBoolean matchesCondList = new XsBoolean (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"GlobalHTMM 2007-06-18T09:54:38", String.class)),																														Constants.constant40)).toBoolean() && 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((QName) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
																"GlobalHTMM 2007-06-18T09:54:38", QName.class)),																														Constants.constant60)).toBoolean());

		if (matchesCondList.toBoolean())
		{
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_TRANSFERRED" + " matched!");
			}
			eventInfoHolder.setEventForModel(true);
			
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
						
			// Obtain the value for the attribute "rootInstanceID".
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(event, eventInfoHolder);								

			// Obtain the value for the attribute "sequenceID".
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_TRANSFERRED_43(event, eventInfoHolder);								

			// Key here is "HumanTask_Schema_Escalation_WI_TRANSFERREDGlobalHumanTask".
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_TRANSFERRED" + "GlobalHumanTask", true);
		}
		else
		{
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_TRANSFERRED" + "GlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_TRANSFERRED" + " did NOT match!");
		}
	}


	/**
	 * Same flow, comparing eventNature with constant25 and xsi:type with constant59.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED";

		// Check to see if this event matches the conditions for the event "HumanTask_Schema_Escalation_WI_REFRESHED".
		XsBoolean matchesCondList = new XsBoolean (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"GlobalHTMM 2007-06-18T09:54:38", String.class)),																														Constants.constant25)).toBoolean() && 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((QName) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
																"GlobalHTMM 2007-06-18T09:54:38", QName.class)),																														Constants.constant59)).toBoolean());

		if (matchesCondList.toBoolean())
		{
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_REFRESHED" + " matched!");
			}
			eventInfoHolder.setEventForModel(true);
			
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
						
			// Obtain the value for the attribute "rootInstanceID".
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(event, eventInfoHolder);								

			// Obtain the value for the attribute "sequenceID".
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_WI_REFRESHED_44(event, eventInfoHolder);								

			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_REFRESHED" + "GlobalHumanTask", true);
		}
		else
		{
			event.setEventFilterStatus("HumanTask_Schema_Escalation_WI_REFRESHED" + "GlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation WI_REFRESHED" + " did NOT match!");
		}
	}


	/**
	 * Same flow, comparing eventNature with constant44 and xsi:type with constant61.
	 */
	private void filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "filter_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY";

		// Check to see if this event matches the conditions for the event "HumanTask_Schema_Escalation_ENTRY".
		XsBoolean matchesCondList = new XsBoolean (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																"GlobalHTMM 2007-06-18T09:54:38", String.class)),																														Constants.constant44)).toBoolean() && 	XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
														XPathFunctionsAndOperators.xsString_PreservingNull((QName) event.getScalarValueOf(
																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/@xsi:type",
																"GlobalHTMM 2007-06-18T09:54:38", QName.class)),																														Constants.constant61)).toBoolean());

		if (matchesCondList.toBoolean())
		{
			if (getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation ENTRY" + " matched!");
			}
			eventInfoHolder.setEventForModel(true);
			
			eventInfoHolder.setGlobalInstanceId(event.getGlobalInstanceId());
						
			// Obtain the value for the attribute "rootInstanceID".
			getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(event, eventInfoHolder);								

			// Obtain the value for the attribute "sequenceID".
			getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_Escalation_ENTRY_45(event, eventInfoHolder);								

			// Key here is "HumanTask_Schema_Escalation_ENTRYGlobalHumanTask".
			event.setEventFilterStatus("HumanTask_Schema_Escalation_ENTRY" + "GlobalHumanTask", true);
		}
		else
		{
			event.setEventFilterStatus("HumanTask_Schema_Escalation_ENTRY" + "GlobalHumanTask", false);
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), methodName, "Filter for " + "HumanTask_Schema_Escalation ENTRY" + " did NOT match!");
		}
	}


	/**
	 * Initializes all of the values for the attribute named sequenceID for the 
	 * data record event type MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1.
	 * 
	 * @param event The incoming raw event that contains the data to obtain the values from.
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		// The sequence ID comes from the creationTime attribute of the first CommonBaseEvent.
		// XPath indexes start at 1, so [1] selects the first one. The value is converted with
		// xsDateTime_PreservingNull before its string form is stored.
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1";
		
		// If event reordering is not enabled, then we can skip this step.
		if (!(getReferenceHolder().getConfig().isEventReordering())) 
		{
			// Returning here skips both the read and the null check below. With event reordering
			// off, a missing creationTime therefore leaves the holder's status unchanged and does
			// not count as a failure.
			return;
		}
		// Any exception from the XPath read, the cast or the date-time conversion is caught below,
		// so the caller gets a status instead of an exception.
		try
		{		
			Object value = null;

			// Perform the initialization for this attribute.
			value = XPathFunctionsAndOperators.xsDateTime_PreservingNull( 
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38", String.class));
			// Concatenating with an empty string stores the date-time object's toString form,
			// while null stays null so the check after the catch can flag it.
			eventInfoHolder.setEventSequenceID((value == null) ? null : value + "");			
		}
		catch (Exception e)
		{
			// The full stack trace goes out at FINE, and a shorter SEVERE entry follows with the
			// exception text only.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
			{
				// These are the ten arguments for message sev.0052. The eighth names the
				// attribute's path, InlineTask_Schema_SKIPPED/predefinedData/creationTime, and the
				// last two are the event's global instance ID and the exception text.
				Object[] parms = new Object[] {"GlobalHTMM",
											   "Global HT MM",
											   "2007-06-18T09:54:38",
											   "GlobalHumanTask",
											   "Global HumanTask",
											   "InlineTask_Schema_SKIPPED",
											   "InlineTask_Schema SKIPPED",
											   "InlineTask_Schema_SKIPPED/predefinedData/creationTime",
											   event.getGlobalInstanceId(),
											   e.toString()};
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", parms);
			}
			// The exception is kept with the status so later processing can see what caused the
			// failure.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);			
		}
		// This check runs after the try and after the catch. It covers a read that succeeds but
		// finds no creationTime, and after an exception it sets the same status a second time.
		if (eventInfoHolder.getEventSequenceID() == null ) 
		{
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);			
		}
   }


	/**
	 * Initializes all of the values for the attribute named rootInstanceID for the 
	 * data record event type MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1.
	 * 
	 * @param currentEvent The incoming raw event that contains the data to obtain the values from.
	*/
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder)
	{
		// Unlike the sequence ID, the root instance ID is read whether or not event reordering is
		// enabled. Its value is the ECSCurrentID text from the event header data.
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1";
		
		try
		{
			Object value = null;

			// Perform the initialization for this attribute.
			value = XPathFunctionsAndOperators.xsString_PreservingNull( 
						(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","GlobalHTMM 2007-06-18T09:54:38", String.class));
			// A null result is stored as null rather than the text "null", so the check at the end
			// of the method treats it as a failure.
			eventInfoHolder.setRootInstanceID((value == null) ? null : value + "");
		}
		catch (Exception e)
		{
			// As in the sequence getter, the stack trace is logged at FINE before the SEVERE
			// message.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
			{
				// These arguments go with message sev.0051 instead of sev.0052. The eighth entry
				// here is the text of the read expression itself, not an attribute path.
				Object[] parms = new Object[] {"GlobalHTMM",
											   "Global HT MM",
											   "2007-06-18T09:54:38",
											   "GlobalHumanTask",
											   "Global HumanTask",
											   "InlineTask_Schema_SKIPPED",
											   "InlineTask_Schema SKIPPED",
											   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
											   currentEvent.getGlobalInstanceId(),
											   e.toString()};
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", parms);
			}
			// Failing to get the root instance ID sets its own status,
			// FAILED_ROOT_INSTANCE_ID_GETTING, which is separate from the sequence-number failure.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);			
		}
		// An ECSCurrentID element that is absent or empty enough to give null also marks the event
		// as failed, even though no exception was thrown.
		if (eventInfoHolder.getRootInstanceID() == null)
		{
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);			
		}
    }


	/**
	 * Initializes all of the values for the attribute named sequenceID for the 
	 * data record event type MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2.
	 * 
	 * @param event The incoming raw event that contains the data to obtain the values from.
	*/
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		// Identical to the SKIPPED_1 sequence getter: it reads the same first CommonBaseEvent
		// creationTime. Only the event name and attribute path in the SEVERE message arguments
		// differ.
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2";
		
		// If event reordering is not enabled, then we can skip this step.
		if (!(getReferenceHolder().getConfig().isEventReordering())) 
		{
			// As above, with reordering off the method returns before setting either a sequence ID
			// or a failure status.
			return;
		}
		try
		{		
			Object value = null;

			// Perform the initialization for this attribute.
			value = XPathFunctionsAndOperators.xsDateTime_PreservingNull( 
						(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","GlobalHTMM 2007-06-18T09:54:38", String.class));
			// The string form of the converted date-time becomes the sequence ID, and null stays
			// null for the check below.
			eventInfoHolder.setEventSequenceID((value == null) ? null : value + "");			
		}
		catch (Exception e)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			if ( getLogger().isLoggable(WsLevel.SEVERE) )
			{
				// The eighth argument names InlineTask_Schema_FAILED/predefinedData/creationTime,
				// which identifies this event type in the sev.0052 message.
				Object[] parms = new Object[] {"GlobalHTMM",
											   "Global HT MM",
											   "2007-06-18T09:54:38",
											   "GlobalHumanTask",
											   "Global HumanTask",
											   "InlineTask_Schema_FAILED",
											   "InlineTask_Schema FAILED",
											   "InlineTask_Schema_FAILED/predefinedData/creationTime",
											   event.getGlobalInstanceId(),
											   e.toString()};
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", parms);
			}
			// The exception is stored before the status so both describe the same failure.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);			
		}
		// This catches a missing creationTime even when no exception occurred, using the same
		// failure status as the catch block.
		if (eventInfoHolder.getEventSequenceID() == null ) 
		{
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);			
		}
   }

}
