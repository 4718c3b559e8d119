/*
 * Pulls two keys out of incoming Common Base Event XML for the GlobalHumanTask context of a
 * monitor model and stores them on an EventInfoHolder. The two keys are a sequence ID taken from
 * the first event's creationTime attribute, and a root instance ID taken from the ECSCurrentID
 * header text. Each private method reads one XPath scalar through the EventWrapper and converts it
 * with an XPathFunctionsAndOperators "PreservingNull" function. It then writes the result as a
 * string into the holder. On an exception or a null result, the method records a failure status,
 * plus the exception when one occurred, for the caller to act on; the logger and configuration
 * come from the inherited EventDeserializerMTBase.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds event-specific key extraction to the base deserializer; Status is used unqualified here, so
 * it must resolve through the superclass or package scope.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Sequence ID for the HumanTask_Schema_EXIT event; afterwards the holder holds either a string
	 * form of the creationTime dateTime or a FAILED_SEQUENCE_NUMBER_GETTING status.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		// Kept only as the source-method argument for the log records below.
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24";
		// With event reordering switched off, the method returns before touching the holder, so no
		// sequence ID is set and no failure status is recorded.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		try {
			// The (String) cast and the dateTime conversion both sit inside the try, so a
			// non-string value or an unparsable timestamp ends in the catch block rather than
			// escaping to the caller.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			// toString turns the converted dateTime object into the string the holder stores; a
			// null conversion result stays null instead of becoming the text "null".
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {
			// The stack trace is written only at FINE, so a plain SEVERE setting logs the message
			// without the full trace.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			// SEVERE message parameters, in order: model id and name, a version string, context id
			// and name, event id and name, the path of the failing value, the event's global
			// instance id, and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask", "Global HumanTask",
								"HumanTask_Schema_EXIT",
								"HumanTask_Schema EXIT",
								"HumanTask_Schema_EXIT/predefinedData/creationTime",
								event.getGlobalInstanceId(), e.toString() });
			}
			// Keeping the exception lets the caller see why extraction failed, not just that it
			// did.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		// Catches the case where no exception was thrown but the value came back null. Example: if
		// the conversion yields null, ret is null, setEventSequenceID(null) stores it, and this
		// check sets FAILED_SEQUENCE_NUMBER_GETTING. After an exception the status is already set,
		// and setting it again changes nothing.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID for the HumanTask_Schema_EXIT event. Unlike the sequence-ID method, it runs
	 * whether or not event reordering is enabled.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24";

		try {
			// Reads the text of ECSCurrentID from the event header. Unlike the sequence-ID query,
			// this path has no [1] predicate on CommonBaseEvent.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			// The string conversion keeps null as null, so a missing header value reaches the null
			// check below instead of being stored as text.
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								methodName,
								"stack",
								e);
			}
			// Here the failing-expression parameter is the full Java call text rather than a data
			// path, so the log shows exactly which lookup threw.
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
										"HumanTask_Schema_EXIT",
										"HumanTask_Schema EXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(),
										e.toString() });
			}
			// FAILED_ROOT_INSTANCE_ID_GETTING is a separate status from the sequence failure, so
			// the caller can tell which key was missing.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// A null root ID without an exception, such as an absent ECSCurrentID element, is treated
		// as the same failure as a thrown exception.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Same steps as the EXIT sequence-ID method, for the HumanTask_Schema_COMPLETEDFOLLOW event;
	 * only the event names in the log parameters differ.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25";
		// The reordering switch is checked on each call, so a change in the configuration object
		// takes effect on the next event.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		try {
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask", "Global HumanTask",
								"HumanTask_Schema_COMPLETEDFOLLOW",
								"HumanTask_Schema COMPLETEDFOLLOW",
								"HumanTask_Schema_COMPLETEDFOLLOW/predefinedData/creationTime",
								event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID for COMPLETEDFOLLOW; the XPath and the failure handling match the EXIT
	 * variant.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25";

		try {
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								methodName,
								"stack",
								e);
			}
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
										"HumanTask_Schema_COMPLETEDFOLLOW",
										"HumanTask_Schema COMPLETEDFOLLOW",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(),
										e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for HumanTask_Schema_CREATED, read from the same creationTime attribute as the
	 * other events in this context.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26";
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		try {
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask", "Global HumanTask",
								"HumanTask_Schema_CREATED",
								"HumanTask_Schema CREATED",
								"HumanTask_Schema_CREATED/predefinedData/creationTime",
								event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID for CREATED, using the same ECSCurrentID lookup and status rules as the
	 * other root-ID methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26";

		try {
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								methodName,
								"stack",
								e);
			}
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
										"HumanTask_Schema_CREATED",
										"HumanTask_Schema CREATED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(),
										e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for HumanTask_Schema_RESTARTED; skipped entirely when reordering is off, like
	 * every sequence-ID method here.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27";
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		try {
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask", "Global HumanTask",
								"HumanTask_Schema_RESTARTED",
								"HumanTask_Schema RESTARTED",
								"HumanTask_Schema_RESTARTED/predefinedData/creationTime",
								event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root instance ID for RESTARTED; a null or throwing lookup leaves the holder with
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27";

		try {
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setRootInstanceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								methodName,
								"stack",
								e);
			}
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
										"HumanTask_Schema_RESTARTED",
										"HumanTask_Schema RESTARTED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
										currentEvent.getGlobalInstanceId(),
										e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for HumanTask_Schema_EXPIRED. It follows the same creationTime read, conversion,
	 * logging and null check as the other sequence-ID methods.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28";
		if (!getReferenceHolder().getConfig().isEventReordering()) {
			return;
		}
		try {
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"GlobalHTMM 2007-06-18T09:54:38",
							String.class));
			String ret = (o == null ? null : (o.toString()));
			eventInfoHolder.setEventSequenceID(ret);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {
								"GlobalHTMM",
								"Global HT MM",
								"2007-06-18T09:54:38",
								"GlobalHumanTask", "Global HumanTask",
								"HumanTask_Schema_EXPIRED",
								"HumanTask_Schema EXPIRED",
								"HumanTask_Schema_EXPIRED/predefinedData/creationTime",
								event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder
					.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}

		// This final check runs after the catch as well, so the holder ends with
		// FAILED_SEQUENCE_NUMBER_GETTING whenever the stored ID is null. That covers an exception,
		// a missing attribute, or a conversion that returned null.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
