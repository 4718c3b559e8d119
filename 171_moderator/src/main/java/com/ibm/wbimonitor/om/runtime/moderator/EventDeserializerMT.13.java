/*
 * Reads two keys from a monitoring event and stores them in an EventInfoHolder: a sequence ID from
 * the creationTime attribute of the first CommonBaseEvent, and a root instance ID from the
 * ECSCurrentID text in the event header. Each event kind (COMPLETEDFOLLOW, CREATED, RESTARTED,
 * EXPIRED, FAILED) has its own private method pair, and the pairs differ only in their method
 * names and the names they pass to the log; FAILED has only a sequence ID method. Failure is
 * reported through a status set on the holder, not by a thrown exception, so callers must read the
 * holder's status afterwards. Sequence IDs are read only when the configuration enables event
 * reordering, while root instance IDs are read regardless.
 */
package com.ibm.wbimonitor.om.runtime.moderator;

import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventDeserializerMTBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.EventInfoHolder;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds per-event-kind extraction methods to EventDeserializerMTBase, which supplies the logger,
 * the logger name, the reference holder with its configuration, and the Status constants used
 * below.
 */
public class EventDeserializerMT extends EventDeserializerMTBase {

	/**
	 * Stores the first CommonBaseEvent's creationTime, converted to xs:dateTime and rendered as a
	 * string, as the sequence ID. If the value is missing or cannot be read, the holder is marked
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		
				// Passed to logp as the source method, so log entries name this method.
				String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25";

		
		// With reordering off, the method leaves the holder untouched: no sequence ID is set and
		// no failure status is recorded.
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
						try
				{
		// The cast to String throws ClassCastException if the event gives back another type, and
		// the catch below handles that like any other read or conversion failure.
		Object o=
XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
				event.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
"GlobalHTMM 2007-06-18T09:54:38",
String.class)) ;
// The guard keeps a missing value as null; without it, ""+null would produce the four-letter
// string "null", which would pass the null check below as a valid sequence ID.
String ret = (o==null)?null:(""+o);
		// The holder takes ownership of the result, and the check after the catch reads the value
		// back from here.
		eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e){
			// The stack trace is logged only at FINE, so ordinary logs carry only the one-line
			// SEVERE entry below.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			// The parameters after the message key are, in order, the model names, the event
			// kind's id and display name, the field that was being read, the event's global
			// instance id and the exception text.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_COMPLETEDFOLLOW",
						/*sname*/
						"HumanTask_Schema COMPLETEDFOLLOW" ,

							 "HumanTask_Schema_COMPLETEDFOLLOW/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()});
			// The exception is kept in the holder so that code reading the FAILED status can also
			// see the cause.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// This runs on both paths. After an exception the setter above was never reached, so the
		// check sees whatever sequence ID the holder already had; on success a null value sets the
		// same failure status as a thrown exception.
		if (eventInfoHolder.getEventSequenceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

		/**
		 * Stores the header's ECSCurrentID text, passed through xs:string conversion, as the root
		 * instance ID. There is no reordering check, so this runs on every call, and a missing
		 * value or an exception sets FAILED_ROOT_INSTANCE_ID_GETTING.
		 */
		private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
				String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_COMPLETEDFOLLOW_25";

		
				// Unlike the sequence path, this path has no [1] predicate on CommonBaseEvent, so
				// which element is read when there are several depends on how getScalarValueOf
				// handles a multi-node result.
				try
				{
		Object o=
XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)
				currentEvent.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
"GlobalHTMM 2007-06-18T09:54:38",
String.class))
			;
// Example: if ECSCurrentID is absent, o is null and ret stays null rather than becoming the string
// "null", so the check at the end flags the failure.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			// Message key sev.0051 is the root-ID counterpart of sev.0052. Here the field
			// parameter is the full extraction expression rather than a schema field path.
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_COMPLETEDFOLLOW",
						/*sname*/
						"HumanTask_Schema COMPLETEDFOLLOW" ,

							 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);

			// The failure status is set here and may be set again by the null check below. Both
			// set the same value, so the repeat does no harm.
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
			// Also catches the case where no exception occurred but the header carried no
			// ECSCurrentID.
			if (eventInfoHolder.getRootInstanceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}

		/**
		 * Works the same way as the COMPLETEDFOLLOW sequence method, except that failures are
		 * logged with the CREATED id, name and field path.
		 */
		private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		
				String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26";

		
		// With reordering disabled, an event of this kind carries no sequence ID and no failure
		// status from this method.
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
						try
				{
		Object o=
XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
				event.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
"GlobalHTMM 2007-06-18T09:54:38",
String.class)) ;
// For example, a readable creationTime becomes a non-null string and passes the later null check,
// while an absent attribute leaves the ID null and sets the failure status.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_CREATED",
						/*sname*/
						"HumanTask_Schema CREATED" ,

							 "HumanTask_Schema_CREATED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()});
			// The status is set after the exception is stored, so both are in the holder by the
			// time the method returns.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

		/**
		 * Works the same way as the COMPLETEDFOLLOW root method, except that failures are logged
		 * with the CREATED id and name.
		 */
		private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
				String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_CREATED_26";

		
				try
				{
		Object o=
XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)
				currentEvent.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
"GlobalHTMM 2007-06-18T09:54:38",
String.class))
			;
// The same null-preserving conversion as in the other methods, so a missing header value is
// reported as a failure and not stored as text.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_CREATED",
						/*sname*/
						"HumanTask_Schema CREATED" ,

							 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
			// A root ID already in the holder from an earlier setting would pass this check after
			// an exception, because the setter above was never reached.
			if (eventInfoHolder.getRootInstanceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}

		/**
		 * Sequence ID extraction for RESTARTED events. It reads the same attribute as the other
		 * kinds and differs only in the logged id, name and field path.
		 */
		private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		
				String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27";

		
		// Config is read on every call, so a change to the reordering setting takes effect on the
		// next event.
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
						try
				{
		Object o=
XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
				event.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
"GlobalHTMM 2007-06-18T09:54:38",
String.class)) ;
// The string form comes from the converted object's toString, so its format is whatever
// xsDateTime_PreservingNull's result type produces.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_RESTARTED",
						/*sname*/
						"HumanTask_Schema RESTARTED" ,

							 "HumanTask_Schema_RESTARTED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

		/**
		 * Root instance ID extraction for RESTARTED events. The logic is identical to the other
		 * root methods; only the logged id and name differ.
		 */
		private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
				String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_RESTARTED_27";

		
				try
				{
		Object o=
XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)
				currentEvent.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
"GlobalHTMM 2007-06-18T09:54:38",
String.class))
			;
// Null is kept as null so that the check below can set FAILED_ROOT_INSTANCE_ID_GETTING.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_RESTARTED",
						/*sname*/
						"HumanTask_Schema RESTARTED" ,

							 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
			if (eventInfoHolder.getRootInstanceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}

		/**
		 * Sequence ID extraction for EXPIRED events, using the same creationTime path and the same
		 * failure handling as the other sequence methods.
		 */
		private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		
				String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28";

		
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
						try
				{
		Object o=
XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
				event.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
"GlobalHTMM 2007-06-18T09:54:38",
String.class)) ;
// The null-preserving conversion here works as in the sequence methods above.
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_EXPIRED",
						/*sname*/
						"HumanTask_Schema EXPIRED" ,

							 "HumanTask_Schema_EXPIRED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		if (eventInfoHolder.getEventSequenceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

		/**
		 * Root instance ID extraction for EXPIRED events, with the same path, conversion and
		 * failure statuses as the other root methods.
		 */
		private void getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder) {
		
				String methodName = "getRootInstanceID_MC_GlobalHumanTask_IE_HumanTask_Schema_EXPIRED_28";

		
				try
				{
		Object o=
XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)
				currentEvent.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
"GlobalHTMM 2007-06-18T09:54:38",
String.class))
			;
String ret = (o==null)?null:(""+o);
		eventInfoHolder.setRootInstanceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0051",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_EXPIRED",
						/*sname*/
						"HumanTask_Schema EXPIRED" ,

							 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"GlobalHTMM 2007-06-18T09:54:38\", java.lang.String.class))",
							currentEvent.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);

			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
			// After this check, a null root ID always leaves the holder in
			// FAILED_ROOT_INSTANCE_ID_GETTING.
			if (eventInfoHolder.getRootInstanceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_ROOT_INSTANCE_ID_GETTING);
	}

		/**
		 * Sequence ID extraction for FAILED events. This kind has no root instance method here.
		 */
		private void getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29(EventWrapper event,
			EventInfoHolder eventInfoHolder) {
		
				String methodName = "getSequenceID_MC_GlobalHumanTask_IE_HumanTask_Schema_FAILED_29";

		
		// This reordering check has the same effect as in the other sequence methods.
		if (!getReferenceHolder().getConfig().isEventReordering())
			return;
						try
				{
		Object o=
XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)
				event.getScalarValueOf
("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
"GlobalHTMM 2007-06-18T09:54:38",
String.class)) ;
String ret = (o==null)?null:(""+o);
		// A successful read replaces any sequence ID already in the holder.
		eventInfoHolder.setEventSequenceID(ret);
		}
		catch (Exception e){
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), methodName, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE))
				getLogger().logp(WsLevel.SEVERE, getLoggerName(), methodName, "sev.0052",
							new Object[] {"GlobalHTMM",
							"Global HT MM",
							"2007-06-18T09:54:38",
								 "GlobalHumanTask",
							 "Global HumanTask",

							/*sid*/
						"HumanTask_Schema_FAILED",
						/*sname*/
						"HumanTask_Schema FAILED" ,

							 "HumanTask_Schema_FAILED/predefinedData/creationTime",
							event.getGlobalInstanceId(),
							e.toString()});
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// The same final null check as in the other sequence methods, so a missing creationTime
		// marks the event as FAILED_SEQUENCE_NUMBER_GETTING.
		if (eventInfoHolder.getEventSequenceID() == null)
			eventInfoHolder.setStatus(Status.FAILED_SEQUENCE_NUMBER_GETTING);
	}

}
