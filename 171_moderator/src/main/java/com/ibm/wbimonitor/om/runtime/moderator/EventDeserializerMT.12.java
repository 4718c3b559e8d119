/*
 * Reads two correlation values out of incoming event XML for several human-task event kinds and
 * records them on an EventInfoHolder. The root instance ID comes from the ECSCurrentID element of
 * the event header. The sequence ID comes from the creationTime attribute of the first
 * CommonBaseEvent, and only when event reordering is configured. Each event kind has one private
 * method per value, and all of them follow one shape: evaluate an XPath through the EventWrapper,
 * convert the result with a null-preserving XPathFunctionsAndOperators helper, store its text, and
 * on an exception or a null result mark the holder with a failure status. The holder is the only
 * state the methods share; they write into it instead of returning values.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds per-event-kind extraction methods to EventDeserializerMTBase, relying on it for the logger,
 * the logger name and the reference holder that gives access to the configuration.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Stores the ENTRY event's ECSCurrentID text as the root instance ID. Afterwards the holder
	 * either has a non-null root ID or carries FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		// Kept in one local constant so both log calls report the method under the same name.
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ENTRY_20";
		try {
			String rootInstanceID = null;
			// The value from getScalarValueOf is cast to String, so a non-String value throws
			// ClassCastException. The catch below turns that into a failure status like any other
			// Exception; Errors are not caught.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
			// Appending an empty string turns the helper's result into its text. The null test
			// comes first because null + "" would give the text "null", which would pass the null
			// check below as if it were a real ID. For example, a null o leaves rootInstanceID
			// null and leads to the failure status, while o equal to "abc" stores "abc".
			rootInstanceID = (o == null ? null : o + ""); 

			eventInfoHolder.setRootInstanceID(rootInstanceID);
		} catch (Exception e) {
			// The FINE entry passes the exception itself, so its stack trace reaches the log when
			// that level is enabled.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			// Checking the level first avoids building the parameter array when SEVERE is off. The
			// array fills message sev.0051 with the identifying strings of this event kind, the
			// failing expression as text, the event's global instance ID and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] {
							"GlobalHTMM", 
							"Global HT MM", 
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask", 
							"HumanTask_Schema_ENTRY", 
							"HumanTask_Schema ENTRY", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
							currentEvent.getGlobalInstanceId(),
							e.toString() });
			}
			// The exception is kept on the holder and the status records that the root ID step
			// failed. Nothing is rethrown, so whoever uses the holder must check its status.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Runs whether or not the try block failed. An absent ECSCurrentID can yield null without
		// throwing, and this check makes that case end in the same failed status as an exception.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sets the sequence ID of a RESUMED event from the creationTime attribute of the first
	 * CommonBaseEvent, but only when event reordering is switched on in the configuration.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21";                    			                      
		// With reordering off, the method returns before the null check, so the holder's sequence
		// ID and status are left untouched and no failure is reported.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
		try {
			String eventSequenceID = null;
			Object o = null;
			// The [1] predicate selects the first CommonBaseEvent. The attribute text goes through
			// xsDateTime_PreservingNull, so the stored sequence ID is the text of the converted
			// object, not the raw attribute string.
			o = XPathFunctionsAndOperators
			.xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));

			// The same null-preserving conversion to text as for the root ID; for a non-null o
			// this is o.toString().
			eventSequenceID = (o == null ? null : o + "");
			eventInfoHolder.setEventSequenceID(eventSequenceID);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// Message sev.0052 differs from the root ID message: its expression slot holds a
				// readable path to the creationTime field instead of the code of the XPath call.
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0052",
						new Object[] {  
							"GlobalHTMM", 
							"Global HT MM", 
							"2007-06-18T09:54:38", 
    			            "GlobalHumanTask", 
    			            "Global HumanTask", 
    			            "HumanTask_Schema_RESUMED", 
    			            "HumanTask_Schema RESUMED", 
							"HumanTask_Schema_RESUMED/predefinedData/creationTime", 
                            event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			// A sequence failure uses FAILED_SEQUENCE_NUMBER_GETTING, which lets later code tell
			// which of the two values could not be read.
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Catches a creationTime lookup that produced null without throwing.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Extracts the root ID of a RESUMED event from the same ECSCurrentID path as the ENTRY method;
	 * only the method name and the event-kind strings in the log message differ. Unlike the
	 * sequence methods it has no reordering check, so it runs under every configuration.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESUMED_21";
		try {
			String rootInstanceID = null;
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
			// Keeps null as null rather than the text "null", so the check at the end can detect a
			// missing ID.
			rootInstanceID = (o == null ? null : o + ""); 

			eventInfoHolder.setRootInstanceID(rootInstanceID);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] {
							"GlobalHTMM", 
							"Global HT MM", 
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask", 
							"HumanTask_Schema_RESUMED", 
							"HumanTask_Schema RESUMED", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
                            currentEvent.getGlobalInstanceId(),
                            e.toString() });
			}
			// Both the exception and the status are recorded, so the cause stays available after
			// this method returns normally.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// A null ID after the try, whether from an absent element or from an exception, leaves the
		// status failed.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for the WAITFORSUBTASK event, built exactly as for RESUMED from the first
	 * CommonBaseEvent's creationTime.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22";                    			                      
		// The flag is fetched through the reference holder on every call instead of being stored
		// in this class.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
		try {
			String eventSequenceID = null;
			Object o = null;
			o = XPathFunctionsAndOperators
			.xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));

			// For a null conversion result the holder receives null here, and the check after the
			// catch then sets the failure status.
			eventSequenceID = (o == null ? null : o + "");
			eventInfoHolder.setEventSequenceID(eventSequenceID);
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
    			            "GlobalHumanTask", 
    			            "Global HumanTask", 
    			            "HumanTask_Schema_WAITFORSUBTASK", 
    			            "HumanTask_Schema WAITFORSUBTASK", 
							"HumanTask_Schema_WAITFORSUBTASK/predefinedData/creationTime", 
                            event.getGlobalInstanceId(), e.toString() });
			}
			// The status is set after the exception is stored; both are written to the same holder
			// the caller passed in.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Without this check, a missing creationTime would leave a null sequence ID on the holder
		// with no failure status.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root ID for the WAITFORSUBTASK event. The header path, cast and conversion match the other
	 * root ID methods, so a change to where the ID sits in the event has to be made in each of
	 * them.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_WAITFORSUBTASK_22";
		try {
			String rootInstanceID = null;
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
			// Same null-keeping conversion to text as in the other root ID methods.
			rootInstanceID = (o == null ? null : o + ""); 

			eventInfoHolder.setRootInstanceID(rootInstanceID);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] {
							"GlobalHTMM", 
							"Global HT MM", 
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask", 
							"HumanTask_Schema_WAITFORSUBTASK", 
							"HumanTask_Schema WAITFORSUBTASK", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
                            currentEvent.getGlobalInstanceId(),
                            e.toString() });
			}
			// The failure is recorded on the holder rather than propagated, so the calling code
			// carries on unless it checks the status.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Guards the no-exception, null-value case for this event kind.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for the ASSIGNED event, taken from the first CommonBaseEvent's creationTime when
	 * reordering is enabled.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23";                    			                      
		// When reordering is disabled, no sequence ID is extracted and no failure can be reported
		// for it.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
		try {
			String eventSequenceID = null;
			Object o = null;
			o = XPathFunctionsAndOperators
			.xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));

			// The text of the converted creationTime, or null when the helper returned null.
			eventSequenceID = (o == null ? null : o + "");
			eventInfoHolder.setEventSequenceID(eventSequenceID);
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
    			            "GlobalHumanTask", 
    			            "Global HumanTask", 
    			            "HumanTask_Schema_ASSIGNED", 
    			            "HumanTask_Schema ASSIGNED", 
							"HumanTask_Schema_ASSIGNED/predefinedData/creationTime", 
                            event.getGlobalInstanceId(), e.toString() });
			}
			// A failed read leaves the exception and FAILED_SEQUENCE_NUMBER_GETTING on the holder.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Also runs after the catch, so an exception before the set call still ends with the
		// failed status.
		if (eventInfoHolder.getEventSequenceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root ID for the ASSIGNED event, read from the header's ECSCurrentID text like the other root
	 * ID methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_ASSIGNED_23";
		try {
			String rootInstanceID = null;
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
			// Null stays null, so the check at the end sees it.
			rootInstanceID = (o == null ? null : o + ""); 

			eventInfoHolder.setRootInstanceID(rootInstanceID);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
						"sev.0051",
						new Object[] {
							"GlobalHTMM", 
							"Global HT MM", 
							"2007-06-18T09:54:38", 
							"GlobalHumanTask", 
							"Global HumanTask", 
							"HumanTask_Schema_ASSIGNED", 
							"HumanTask_Schema ASSIGNED", 
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))", 
                            currentEvent.getGlobalInstanceId(),
                            e.toString() });
			}
			// The exception object is kept alongside the status for later reporting.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Ensures a missing ECSCurrentID that did not throw still marks the holder failed.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence ID for the EXIT event, using the same creationTime expression and conversion as the
	 * other sequence methods.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(
			EventWrapper event, EventInfoHolder eventInfoHolder) {
		final String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24";                    			                      
		// This is the only condition under which a sequence method leaves the holder untouched.
		if (!getReferenceHolder().getConfig().isEventReordering()) {
            return;
        }
		try {
			String eventSequenceID = null;
			Object o = null;
			o = XPathFunctionsAndOperators
			.xsDateTime_PreservingNull(
				(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));

			// Stores the converted creationTime as text; the null check below handles a missing
			// attribute.
			eventSequenceID = (o == null ? null : o + "");
			eventInfoHolder.setEventSequenceID(eventSequenceID);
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
    			            "GlobalHumanTask", 
    			            "Global HumanTask", 
    			            "HumanTask_Schema_EXIT", 
    			            "HumanTask_Schema EXIT", 
							"HumanTask_Schema_EXIT/predefinedData/creationTime", 
                            event.getGlobalInstanceId(), e.toString() });
			}
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null) {
			// A null sequence ID, from an absent attribute or from an exception, ends in
			// FAILED_SEQUENCE_NUMBER_GETTING.
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Root ID for the EXIT event, read from the same header path with the same failure handling as
	 * the other root ID methods.
	 */
	private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		final String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXIT_24";
		try {
			String rootInstanceID = null;
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
							(String)currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "GlobalHTMM 2007-06-18T09:54:38", java.lang.String.class));
			// Converts the helper's result to text while keeping null as null.
			rootInstanceID = (o == null ? null : o + ""); 

			eventInfoHolder.setRootInstanceID(rootInstanceID);
		} catch (Exception e) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName,
						"stack", e);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName,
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
			// The cause is stored before the status is set, the same order used by every method in
			// this class.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Leaves FAILED_ROOT_INSTANCE_ID_GETTING set whenever no root ID was obtained for the EXIT
		// event.
		if (eventInfoHolder.getRootInstanceID() == null) {
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
