/*
 * Extracts two keys from incoming events for several event types: a sequence ID taken from the
 * first CommonBaseEvent's creationTime attribute and converted as an xs:dateTime, and a root
 * instance ID read as a string from the ECSCurrentID text in the event header. Each method writes
 * its result into the EventInfoHolder it is given. If extraction throws, the method logs the
 * error, stores the exception and sets a failure status. A null result sets the same failure
 * status. The sequence ID methods do nothing at all when event reordering is turned off in the
 * configuration. The holder is the only state the methods touch, so calling a sequence method and
 * a root method on one holder fills both fields independently.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

@SuppressWarnings("unused")
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Fills the holder's event sequence ID for a TERMINATED event. On success it changes only the
	 * sequence ID and leaves the status as it was. On exception or a null value the status becomes
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		String methodName =
				"getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33";
		// With reordering disabled the method returns before the trailing null check. The holder's
		// sequence ID and status are then left untouched, so a missing creation time never counts
		// as a failure in that mode.
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
		try {

			// The [1] predicate restricts the lookup to the creationTime attribute of the first
			// CommonBaseEvent element under the CommonBaseEvents root.
			String xpathString = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
			// The raw attribute text is cast to String and then converted as an xs:dateTime. A
			// cast failure or a conversion failure throws, and the catch below handles it like any
			// other extraction error.
			Object sequenceID = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) event.getScalarValueOf(xpathString, "GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			// The ternary keeps a missing value as a real null. Plain concatenation would turn
			// null into the four-character string "null". The check after the catch would then see
			// a non-null ID and miss the failure.
			String sequenceIDValue = (sequenceID == null ? null : sequenceID + "");
			eventInfoHolder.setEventSequenceID(sequenceIDValue);
		}
		catch (Exception e) {
			// The full stack trace is logged only when FINE is enabled. The SEVERE entry below
			// carries just the exception's toString text.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// The parameters for the message key name the model, the monitoring context and
				// the event type, each as an identifier and then a display form. They are followed
				// by the path of the field that failed, the event's global instance ID and the
				// exception text.
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0052",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_TERMINATED",
										"HumanTask_Schema TERMINATED",
										"HumanTask_Schema_TERMINATED/predefinedData/creationTime",
										event.getGlobalInstanceId(), e.toString() });
			}
			// The exception is kept on the holder next to the failure status, so the cause stays
			// available after this method returns normally.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// This also runs after the catch. An exception thrown before setEventSequenceID leaves
		// whatever ID the holder already had. A non-null leftover therefore does not clear the
		// failure status set in the catch.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Fills the holder's root instance ID for a TERMINATED event. Unlike the sequence methods, it
	 * has no reordering check and always runs. A failure or a null value sets
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_TERMINATED_33";
		try {
			// This path has no [1] predicate, and the element text is converted as an xs:string
			// rather than an xs:dateTime.
			Object rootInstanceID = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"GlobalHTMM 2007-06-18T09:54:38", String.class));
			// The null is kept as null for the same reason as in the sequence method, so the check
			// below can detect a missing ID.
			String rootInstanceIDValue = (rootInstanceID == null ? null : rootInstanceID + "");
			eventInfoHolder.setRootInstanceID(rootInstanceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// Here the field-path parameter is the full extraction expression as source text,
				// not a predefinedData path, and the message key differs from the sequence-ID one.
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0051",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_TERMINATED",
										"HumanTask_Schema TERMINATED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// A null root instance ID is treated the same as an exception. The only difference is that
		// no failure-causing exception gets stored on the holder.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Same sequence-ID extraction for OUTPUTSET events. Only the event type identifiers in the
	 * SEVERE log parameters differ from the TERMINATED version.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34";
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
		try {

			String xpathString = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
			Object sequenceID = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) event.getScalarValueOf(xpathString, "GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String sequenceIDValue = (sequenceID == null ? null : sequenceID + "");
			eventInfoHolder.setEventSequenceID(sequenceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0052",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_OUTPUTSET",
										"HumanTask_Schema OUTPUTSET",
										"HumanTask_Schema_OUTPUTSET/predefinedData/creationTime",
										event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID extraction for OUTPUTSET events, using the same ECSCurrentID path and the
	 * same failure rules.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_OUTPUTSET_34";
		try {
			Object rootInstanceID = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"GlobalHTMM 2007-06-18T09:54:38", String.class));
			String rootInstanceIDValue = (rootInstanceID == null ? null : rootInstanceID + "");
			eventInfoHolder.setRootInstanceID(rootInstanceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0051",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_OUTPUTSET",
										"HumanTask_Schema OUTPUTSET",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence-ID extraction for WI_REFRESHED events. It is also skipped entirely when reordering
	 * is off.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35";
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
		try {

			String xpathString = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
			Object sequenceID = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) event.getScalarValueOf(xpathString, "GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String sequenceIDValue = (sequenceID == null ? null : sequenceID + "");
			eventInfoHolder.setEventSequenceID(sequenceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0052",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_WI_REFRESHED",
										"HumanTask_Schema WI_REFRESHED",
										"HumanTask_Schema_WI_REFRESHED/predefinedData/creationTime",
										event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID extraction for WI_REFRESHED events. A null value or an exception sets
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_REFRESHED_35";
		try {
			Object rootInstanceID = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"GlobalHTMM 2007-06-18T09:54:38", String.class));
			String rootInstanceIDValue = (rootInstanceID == null ? null : rootInstanceID + "");
			eventInfoHolder.setRootInstanceID(rootInstanceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0051",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_WI_REFRESHED",
										"HumanTask_Schema WI_REFRESHED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence-ID extraction for UPDATED events, from the same creationTime attribute of the first
	 * CommonBaseEvent.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36";
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
		try {

			String xpathString = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
			Object sequenceID = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) event.getScalarValueOf(xpathString, "GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String sequenceIDValue = (sequenceID == null ? null : sequenceID + "");
			eventInfoHolder.setEventSequenceID(sequenceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0052",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_UPDATED",
										"HumanTask_Schema UPDATED",
										"HumanTask_Schema_UPDATED/predefinedData/creationTime",
										event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID extraction for UPDATED events. Only the event type names in the log
	 * parameters change.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_UPDATED_36";
		try {
			Object rootInstanceID = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"GlobalHTMM 2007-06-18T09:54:38", String.class));
			String rootInstanceIDValue = (rootInstanceID == null ? null : rootInstanceID + "");
			eventInfoHolder.setRootInstanceID(rootInstanceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0051",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_UPDATED",
										"HumanTask_Schema UPDATED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence-ID extraction for WI_CREATED events. It follows the same rules: skip when
	 * reordering is off, and set a failure status on an exception or a null value.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName =
				"getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WI_CREATED_37";
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
		try {

			String xpathString = "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime";
			Object sequenceID = XPathFunctionsAndOperators
					.xsDateTime_PreservingNull((String) event.getScalarValueOf(xpathString, "GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String sequenceIDValue = (sequenceID == null ? null : sequenceID + "");
			eventInfoHolder.setEventSequenceID(sequenceIDValue);
		}
		catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			}
			// log the error
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger()
						.logp(
								WsLevel.SEVERE,
								getLoggerName(),
								methodName,
								"sev.0052",
								new Object[] {
										"GlobalHTMM",
										"Global HT MM",
										"2007-06-18T09:54:38",
										"GlobalHumanTask",
										"Global HumanTask",
										"HumanTask_Schema_WI_CREATED",
										"HumanTask_Schema WI_CREATED",
										"HumanTask_Schema_WI_CREATED/predefinedData/creationTime",
										event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Reached only when reordering is on. A successful non-null conversion leaves the status
		// unchanged.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
