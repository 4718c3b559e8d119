/*
 * Extracts two keys from monitored events into an EventInfoHolder: a root instance ID taken from
 * the ECSCurrentID header text, and an event sequence ID taken from the creationTime attribute of
 * the first CommonBaseEvent. Each private method handles one key for one inline-task event type,
 * and every type's method body is identical apart from the names used in its log parameters;
 * ESCALATED has a root-ID method here, while WI_DELETED, FAULTSET, ASSIGNED and FCOMPLETED each
 * have both. Each method evaluates an XPath expression through EventWrapper, converts the result
 * with an XPathFunctionsAndOperators helper, and stores it with a setter. It reports failure on
 * the shared holder by setting an exception and a Status value rather than by throwing.
 * Sequence-ID methods do nothing unless the configuration has event reordering enabled.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**************************************************************************
 * Code for the deserialization of Events into EventInfoHolder objects for
 * processing, defining the extraction of key data elements from the Event
 * 
 **************************************************************************/
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Sets the root instance ID for ESCALATED events, or marks the holder
	 * FAILED_ROOT_INSTANCE_ID_GETTING when the value cannot be read or comes back null.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder )
	{
		// Used only as the source-method name in the log records below.
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ESCALATED_11";
		try{
			// The String cast happens before conversion, so a non-String result raises
			// ClassCastException, which the catch below turns into a failure status;
			// xsString_PreservingNull lets a missing node stay null instead of becoming a value.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			// The ternary keeps null as null: without it, "" + null would give the four-letter
			// text "null", which would pass the null check below and be stored as a real root ID.
			// A non-null value such as "abc" is stored as "abc".
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {

			// The stack trace goes out at FINE, separately from the SEVERE message, so the full
			// trace is only written when fine logging is on.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			// Message sev.0051 receives fixed descriptive strings for the model and event type,
			// the text of the failing expression, the event's global instance ID and the exception
			// text, in the order the message key expects.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0051",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_ESCALATED", "InlineTask_Schema ESCALATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() });
			}


			// The exception is kept on the holder so whoever later reads the FAILED status can see
			// its cause; the method itself returns normally.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

		}


		// This check covers a read that succeeded but found nothing. On the exception path the
		// setter was never reached, so this also repeats the failure status whenever the holder's
		// root ID is still null.
		if (eventInfoHolder.getRootInstanceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sets the event sequence ID for WI_DELETED events from the first CommonBaseEvent's
	 * creationTime, or marks FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12";

		// With reordering off, the method leaves the holder untouched: no sequence ID is set and
		// no failure status is raised, even though the ID stays null.
		if (!this.getReferenceHolder().getConfig().isEventReordering()){
			return;
		}

		try{
			// The attribute is taken from CommonBaseEvent[1] only, and xsDateTime_PreservingNull
			// converts it; the sequence ID is the string form of whatever object that returns, or
			// null when the attribute is absent.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			// As in the root-ID methods, null is kept instead of turning into the text "null".
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			// Message sev.0052 names the creationTime field rather than the expression text,
			// unlike sev.0051 in the root-ID methods.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0052",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_WI_DELETED", "InlineTask_Schema WI_DELETED", "InlineTask_Schema_WI_DELETED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() });
			}


			// A parse or cast failure leaves the sequence ID unset and records why.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

		}

		// Catches an absent creationTime that did not throw, and also the exception path when no
		// sequence ID was set before.
		if (eventInfoHolder.getEventSequenceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Same root-ID extraction as the ESCALATED method; only the event-type names in the log
	 * parameters differ.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder )
	{
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_DELETED_12";
		try{
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0051",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_WI_DELETED", "InlineTask_Schema WI_DELETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() });
			}


			// Status is set here and possibly again by the null check below; setting the same
			// value twice has no further effect.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

		}


		if (eventInfoHolder.getRootInstanceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID extraction for FAULTSET events, following the same steps as the WI_DELETED
	 * method.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13";

		// Returns before any read when reordering is disabled.
		if (!this.getReferenceHolder().getConfig().isEventReordering()){
			return;
		}

		try{
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0052",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FAULTSET", "InlineTask_Schema FAULTSET", "InlineTask_Schema_FAULTSET/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() });
			}


			// Records the cause before the status so both describe the same failure.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

		}

		// A null sequence ID after the read always ends as FAILED_SEQUENCE_NUMBER_GETTING, whether
		// or not an exception occurred.
		if (eventInfoHolder.getEventSequenceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID extraction for FAULTSET events.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder )
	{
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAULTSET_13";
		try{
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0051",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FAULTSET", "InlineTask_Schema FAULTSET", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() });
			}


			// After this the method continues to the null check instead of returning.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

		}


		// Example: an event with no ECSCurrentID text yields o = null, ret = null, the setter
		// stores null, and this branch sets the failure status.
		if (eventInfoHolder.getRootInstanceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID extraction for ASSIGNED events.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14";

		// Skipped entirely without event reordering, as in the other sequence-ID methods.
		if (!this.getReferenceHolder().getConfig().isEventReordering()){
			return;
		}

		try{
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0052",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_ASSIGNED", "InlineTask_Schema ASSIGNED", "InlineTask_Schema_ASSIGNED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() });
			}


			// The holder keeps this exception until something else overwrites it.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

		}

		// Final check independent of the catch block above.
		if (eventInfoHolder.getEventSequenceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID extraction for ASSIGNED events.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14(EventWrapper currentEvent, EventInfoHolder eventInfoHolder )
	{
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_ASSIGNED_14";
		try{
			// Reads the same header path as the other root-ID methods, so all of these event types
			// are grouped by the same ECSCurrentID value.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0051",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_ASSIGNED", "InlineTask_Schema ASSIGNED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() });
			}


			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

		}


		// Sets the failure status when no root ID was stored.
		if (eventInfoHolder.getRootInstanceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID extraction for FCOMPLETED events.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(EventWrapper event, EventInfoHolder eventInfoHolder)
	{
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15";

		if (!this.getReferenceHolder().getConfig().isEventReordering()){
			return;
		}

		try{
			// A creationTime that xsDateTime_PreservingNull rejects throws and is handled by the
			// catch; an absent one yields null and is handled by the check at the end.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0052",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FCOMPLETED", "InlineTask_Schema FCOMPLETED", "InlineTask_Schema_FCOMPLETED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString() });
			}


			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);

		}

		// Null here means either no creationTime or a failed read.
		if (eventInfoHolder.getEventSequenceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID extraction for FCOMPLETED events.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15(EventWrapper currentEvent, EventInfoHolder eventInfoHolder )
	{
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FCOMPLETED_15";
		try{
			// A null result from getScalarValueOf passes through the cast and conversion as null
			// rather than throwing.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", String.class));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						methodName, "stack",
						e);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE,
						getLoggerName(), methodName,
						"sev.0051",
						new Object[] { "GlobalHTMM", "Global HT MM", "2007-06-18T09:54:38", "GlobalHumanTask", "Global HumanTask", "InlineTask_Schema_FCOMPLETED", "InlineTask_Schema FCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString() });
			}


			// Same failure recording as the other root-ID methods.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
			.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);

		}


		// Final null check; a root ID that was stored successfully leaves the status unchanged.
		if (eventInfoHolder.getRootInstanceID() == null){
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
