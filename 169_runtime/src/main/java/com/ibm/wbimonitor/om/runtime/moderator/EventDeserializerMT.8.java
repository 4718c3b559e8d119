/*
 * Extracts two keys from an incoming event wrapper and records them on the shared EventInfoHolder.
 * The first is a root instance ID, read as text from the event header's ECSCurrentID element. The
 * second is a sequence ID, built from the first CommonBaseEvent's creationTime attribute, and it
 * is read only when event reordering is enabled in the configuration. Each helper writes its
 * result or a failure status into the holder rather than returning or throwing, so callers must
 * inspect the holder's status afterwards. A read that throws is logged and recorded as the
 * failure-causing exception, while a read that yields null only sets the failure status.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase.Status;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/*
 * Private helpers that read root instance IDs and sequence IDs from an event,
 * log failures, and set the status.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {
	/**
	 * Reads the root instance ID for the SKIPPED variant. The holder is the only output: an
	 * Exception during the read, or a null result, ends in status FAILED_ROOT_INSTANCE_ID_GETTING
	 * rather than a thrown exception.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1(EventWrapper currentEvent,EventInfoHolder eventInfoHolder) {
		// Passed as the source method to both log calls below, so their entries can be traced to
		// this helper.
		final String methodName="getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_SKIPPED_1";
		
		{			
			String rid;
			try {
				// The XPath result is cast to String before conversion, so a non-String value
				// throws ClassCastException, which the catch block handles like any other read
				// failure.
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
				// String concatenation turns a non-null result into its toString text, while the
				// ternary keeps null as null; without it a missing value would become the
				// four-letter text "null" and pass the null check.
				rid = o == null ? null : o+ "";
				// Set even when rid is null, so any earlier value in the holder is overwritten;
				// the null case is handled by the check after the block.
				eventInfoHolder.setRootInstanceID(rid);
			} catch (Exception e) {
				// The stack trace is written only at FINE, which keeps the full exception out of
				// logs at coarser levels.
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					// The parameter array is built only inside this guard, so nothing is allocated
					// when SEVERE is off. It carries the model and event labels, the expression
					// text, the event's global instance ID and the exception text.
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_SKIPPED","InlineTask_Schema SKIPPED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
				}
				// Both the cause and the status are recorded so the caller can report why the
				// event could not be keyed; the method then falls through to the null check
				// instead of returning.
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			

		}
		
		// Covers a read that succeeded but found no ECSCurrentID value. After an exception the
		// holder may still hold an earlier non-null ID, and in that case the status set in the
		// catch block is what marks the failure.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID helper for the FAILED variant: it derives an ordering key from the event's
	 * creation time and stores it as the holder's event sequence ID.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(EventWrapper event,EventInfoHolder eventInfoHolder) {
		final String methodName="getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2";
		// With event reordering turned off, the method returns before touching the holder, so
		// neither the sequence ID nor the status changes and the null check below is never
		// reached.
		if(!(getReferenceHolder().getConfig().isEventReordering()))return;
		{			
			String rid;
			try {
				// Reads the creationTime attribute of the first CommonBaseEvent only, because of
				// the [1] predicate; later CommonBaseEvents in the same envelope do not affect the
				// sequence ID.
				Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",String.class));
				// Same null-keeping conversion as in the root-ID helpers: a missing creation time
				// gives null, not "null".
				rid = o == null ? null : o + "";
				eventInfoHolder.setEventSequenceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}

				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					// Unlike the root-ID messages, this parameter is a path label for the creation
					// time rather than the XPath expression itself.
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_FAILED","InlineTask_Schema FAILED","InlineTask_Schema_FAILED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				// Sequence failures use their own status, FAILED_SEQUENCE_NUMBER_GETTING, so
				// callers can tell them apart from root-ID failures.
				eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			
		}
		// Reached only when reordering is enabled. An event with no creationTime yields a null
		// sequence ID and therefore this status, with no exception and no log entry.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID helper for the FAILED variant. The body matches the SKIPPED one, and only the labels
	 * in the SEVERE message differ.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2(EventWrapper currentEvent,EventInfoHolder eventInfoHolder) {
		final String methodName="getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_FAILED_2";
		
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
				rid = o == null ? null : o+ "";
				eventInfoHolder.setRootInstanceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_FAILED","InlineTask_Schema FAILED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			

		}
		
		// A null root ID fails the event quietly here: the status changes but nothing is logged,
		// unlike the exception path.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID helper for the TERMINATED variant, with the same flow as the FAILED one:
	 * reordering check, creation-time read, then the null check.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(EventWrapper event,EventInfoHolder eventInfoHolder) {
		final String methodName="getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3";
		if(!(getReferenceHolder().getConfig().isEventReordering()))return;
		{			
			String rid;
			try {
				// Example: when getScalarValueOf itself throws, the setter below is skipped, so
				// the holder keeps whatever sequence ID it already had and only the catch block's
				// status marks the failure.
				Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",String.class));
				rid = o == null ? null : o + "";
				eventInfoHolder.setEventSequenceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}

				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_TERMINATED","InlineTask_Schema TERMINATED","InlineTask_Schema_TERMINATED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID helper for the TERMINATED variant. It writes FAILED_ROOT_INSTANCE_ID_GETTING on an
	 * exception and again on a null ID, so the final status is the same whichever occurs.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3(EventWrapper currentEvent,EventInfoHolder eventInfoHolder) {
		final String methodName="getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_TERMINATED_3";
		
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
				rid = o == null ? null : o+ "";
				eventInfoHolder.setRootInstanceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_TERMINATED","InlineTask_Schema TERMINATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			

		}
		
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID helper for the CREATED variant. Neither this nor any root-ID helper resets the
	 * status on success, so a failure recorded by one call survives a later successful call of
	 * another on the same holder.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(EventWrapper event,EventInfoHolder eventInfoHolder) {
		final String methodName="getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4";
		if(!(getReferenceHolder().getConfig().isEventReordering()))return;
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",String.class));
				rid = o == null ? null : o + "";
				// Example: an event whose first CommonBaseEvent has a creationTime attribute gets
				// the converted value's string as its sequence ID, while one without the attribute
				// stores null here.
				eventInfoHolder.setEventSequenceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}

				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_CREATED","InlineTask_Schema CREATED","InlineTask_Schema_CREATED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID helper for the CREATED variant, reading the same ECSCurrentID path and using the
	 * same failure handling as the other root-ID helpers in this class.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4(EventWrapper currentEvent,EventInfoHolder eventInfoHolder) {
		final String methodName="getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_CREATED_4";
		
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
				rid = o == null ? null : o+ "";
				eventInfoHolder.setRootInstanceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_CREATED","InlineTask_Schema CREATED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			

		}
		
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-ID helper for the WI_REFRESHED variant, identical to the other sequence-ID helpers
	 * apart from its log labels.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(EventWrapper event,EventInfoHolder eventInfoHolder) {
		final String methodName="getSequenceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5";
		if(!(getReferenceHolder().getConfig().isEventReordering()))return;
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38",String.class));
				rid = o == null ? null : o + "";
				eventInfoHolder.setEventSequenceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}

				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					// The variant label is passed in both underscore and space forms, as in every
					// SEVERE message in this class.
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_WI_REFRESHED","InlineTask_Schema WI_REFRESHED","InlineTask_Schema_WI_REFRESHED/predefinedData/creationTime", event.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Root-ID helper for the WI_REFRESHED variant. Like the others it catches Exception only, so
	 * an Error thrown during the read reaches the caller with no status set on the holder.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5(EventWrapper currentEvent,EventInfoHolder eventInfoHolder) {
		final String methodName="getRootInstanceID_MC_GlobalHumanTask_IE_InlineTask_Schema_WI_REFRESHED_5";
		
		{			
			String rid;
			try {
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
				rid = o == null ? null : o+ "";
				eventInfoHolder.setRootInstanceID(rid);
			} catch (Exception e) {
				if (getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE)) {
					getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051", new Object[] {"GlobalHTMM","Global HT MM","2007-06-18T09:54:38","GlobalHumanTask","Global HumanTask","InlineTask_Schema_WI_REFRESHED","InlineTask_Schema WI_REFRESHED","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", currentEvent.getGlobalInstanceId(), e.toString()});
				}
				eventInfoHolder.setFailureCausingException(e);
				eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			

		}
		
		// Final guard, matching the other root-ID helpers: a null ID after a successful read still
		// marks the event as failed.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
