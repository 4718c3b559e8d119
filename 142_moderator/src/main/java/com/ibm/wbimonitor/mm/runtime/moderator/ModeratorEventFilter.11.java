/*
 * For each incoming event wrapper, these methods read one scalar value through an XPath expression
 * and store it in the EventInfoHolder, either as the hierarchy instance ID (taken from the
 * WBI_SESSION_ID extended data element) or as the event sequence index (taken from the
 * creationTime attribute). Each method first asks an inherited config check whether the value is
 * needed at all and returns without touching the holder if not. A null result or any Throwable
 * turns into the same outcome: an optional SEVERE log entry, a formatted detailed message and a
 * failure status on the holder. The holder is the only state they share, and each method writes to
 * it in place rather than returning anything.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

// Private handlers that fetch the hierarchy instance ID and the event
// sequence index for CorporatePayments events and record failures.
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Fills the holder's hierarchy instance ID for a Payment_Network_Selection_Event, using the
	 * text of the first CommonBaseEvent's WBI_SESSION_ID element.
	 */
	private void getRootInstanceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method argument to every logp call below, so log entries point back
		// to this handler.
		final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_Payment_Network_Selection_Event_5"; //$NON-NLS-1$
		// When the inherited check says the hierarchy ID is not needed for this config, the holder
		// keeps whatever ID, message and status it already had.
		if (!needsHierarchyInstanceID(config))
			return;
		// Everything up to the FINEST trace sits in one try block, so a failure in the lookup, the
		// cast, the conversion or the setter all end in the same catch block.
		try {
			// The cast to String runs before the conversion, so a non-String scalar raises
			// ClassCastException and is handled by the catch block, not the null branch. The
			// second argument is passed through unchanged to getScalarValueOf.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", //$NON-NLS-1$  
					"CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$  
					String.class));
			// A null from the conversion is kept as null instead of becoming the text "null",
			// which String.valueOf would otherwise produce. This keeps the null check below
			// meaningful.
			String ret = o == null ? null : String.valueOf(o);
			// The holder is written before the check, so even a null ID overwrites any earlier
			// value.
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The check reads the value back from the holder rather than testing ret, so it sees
			// whatever the holder's setter stored. For example, a lookup that yields no text
			// stores null, takes this branch and marks the event as failed.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Writing to the log needs two things: SEVERE must be enabled and the inherited
				// reportFilterFailureInLog must return true. Either one alone suppresses the
				// entry, but the message and status below are still set.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"CorporatePaymentsMM", //$NON-NLS-1$  
											"CorporatePaymentsMM", //$NON-NLS-1$  
											"2009-06-30T14:57:01Z", //$NON-NLS-1$ 
											"CorporatePayments", //$NON-NLS-1$ 
											"CorporatePayments", //$NON-NLS-1$ 
											"Payment_Network_Selection_Event", //$NON-NLS-1$ 
											"Payment Network Selection Event", //$NON-NLS-1$ 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$  
											currentEvent.getEventDisplayKey(), "" }); //$NON-NLS-1$  
				// The detailed message is always set on failure, whatever the logging switches
				// say. MessageFormat fills the CWMRT0051E template by position from ten values:
				// model names, entity names, event names, the failing expression, the event's
				// display key, and an empty string here because there is no exception text.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$  
										new Object[] {
												"CorporatePaymentsMM", //$NON-NLS-1$  
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"2009-06-30T14:57:01Z", //$NON-NLS-1$ 
												"CorporatePayments", //$NON-NLS-1$ 
												"CorporatePayments", //$NON-NLS-1$ 
												"Payment_Network_Selection_Event", //$NON-NLS-1$ 
												"Payment Network Selection Event", //$NON-NLS-1$ 
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$  
												currentEvent.getEventDisplayKey(),
												"" })); //$NON-NLS-1$  
				// Failure status for the hierarchy-ID step, set last so the message and status
				// agree. The holder keeps the null ID stored above.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Runs on both success and null paths, so a missing ID is traced as
			// "hierarchyInstanceID=null" and a found value "abc" as "hierarchyInstanceID=abc".
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			// Catching Throwable means Errors are also absorbed here and recorded on the holder;
			// nothing propagates to the caller. The full stack trace goes only to the FINE level.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",
						t);
			// Same gating as the null path, but the tenth value is the stringified Throwable, so
			// the log entry carries the cause.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil
						.logp(getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {
										"CorporatePaymentsMM", //$NON-NLS-1$  
										"CorporatePaymentsMM", //$NON-NLS-1$ 
										"2009-06-30T14:57:01Z", //$NON-NLS-1$ 
										"CorporatePayments", //$NON-NLS-1$ 
										"CorporatePayments", //$NON-NLS-1$ 
										"Payment_Network_Selection_Event", //$NON-NLS-1$ 
										"Payment Network Selection Event", //$NON-NLS-1$ 
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$  
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			// The exception object is kept on the holder alongside the message, so later
			// processing can inspect the actual cause.
			eventInfoHolder.setFailureCausingException(t);
			// Uses the same ten values as the SEVERE entry just above, so log and holder describe
			// the failure the same way.
			eventInfoHolder
					.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0051E"), new Object[] { //$NON-NLS-1$  
							"CorporatePaymentsMM", //$NON-NLS-1$  
									"CorporatePaymentsMM", //$NON-NLS-1$ 
									"2009-06-30T14:57:01Z", //$NON-NLS-1$ 
									"CorporatePayments", //$NON-NLS-1$ 
									"CorporatePayments", //$NON-NLS-1$ 
									"Payment_Network_Selection_Event", //$NON-NLS-1$ 
									"Payment Network Selection Event", //$NON-NLS-1$ 
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$  
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t) }));
			// An exception from the logging after the ID was stored also lands here, so the status
			// can read failed while a non-null ID stays in the holder.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Fills the holder's event sequence index for a Payment_Approval_Event from the first
	 * CommonBaseEvent's creationTime attribute.
	 */
	private void getSequenceID_MC_CorporatePayments_IE_Payment_Approval_Event_6(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_CorporatePayments_IE_Payment_Approval_Event_6"; //$NON-NLS-1$
		// When the inherited check says the sequence index is not needed, the holder is left
		// untouched and no logging happens.
		if (!needsEventSequenceIndex(config))
			return;
		try {
			// The attribute text is cast to String and passed through the dateTime conversion. A
			// value that fails to convert, or a non-String scalar, throws and is handled by the
			// catch block.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$ 
					"CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$ 
					String.class));
			// The sequence index stored is String.valueOf of whatever the conversion returns, so
			// its textual form depends on that return type's toString. A null stays null.
			String ret = o == null ? null : String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null index, for example from an event without creationTime, marks the event as
			// failed under CWMRT0052E instead of the hierarchy-ID key.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Unlike the hierarchy-ID handlers, the eighth message value here is a readable
				// field path, not the Java expression text.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"2009-06-30T14:57:01Z", //$NON-NLS-1$
											"CorporatePayments", //$NON-NLS-1$
											"CorporatePayments", //$NON-NLS-1$ 
											"Payment_Approval_Event", //$NON-NLS-1$ 
											"Payment Approval Event", //$NON-NLS-1$ 
											"Payment_Approval_Event/predefinedData/creationTime ", //$NON-NLS-1$ 
											event.getEventDisplayKey(), "" }); //$NON-NLS-1$ 
				// Set regardless of the log gating, with an empty tenth value because no exception
				// occurred.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$ 
										new Object[] {
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"2009-06-30T14:57:01Z", //$NON-NLS-1$
												"CorporatePayments", //$NON-NLS-1$
												"CorporatePayments", //$NON-NLS-1$ 
												"Payment_Approval_Event", //$NON-NLS-1$ 
												"Payment Approval Event", //$NON-NLS-1$ 
												"Payment_Approval_Event/predefinedData/creationTime ", //$NON-NLS-1$ 
												event.getEventDisplayKey(), "" })); //$NON-NLS-1$ 
				// Uses the sequence-number failure status, which is distinct from the
				// root-instance-ID status, so a caller can tell which lookup failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traced even when the value is null, as "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack",t);
			// Log output is gated on SEVERE being loggable and on the config's failure-reporting
			// switch. The tenth value carries StringUtil's rendering of the Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"2009-06-30T14:57:01Z", //$NON-NLS-1$
								"CorporatePayments", //$NON-NLS-1$
								"CorporatePayments", //$NON-NLS-1$ 
								"Payment_Approval_Event", //$NON-NLS-1$ 
								"Payment Approval Event", //$NON-NLS-1$ 
								"Payment_Approval_Event/predefinedData/creationTime ", //$NON-NLS-1$ 
								event.getEventDisplayKey(),StringUtil.stringify(t) });
			// Recorded before the message and status so the holder holds the cause along with the
			// failure text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat
					.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"2009-06-30T14:57:01Z", //$NON-NLS-1$
					"CorporatePayments", //$NON-NLS-1$
					"CorporatePayments", //$NON-NLS-1$ 
					"Payment_Approval_Event", //$NON-NLS-1$ 
					"Payment Approval Event", //$NON-NLS-1$ 
					"Payment_Approval_Event/predefinedData/creationTime ", //$NON-NLS-1$ 
					event.getEventDisplayKey(), StringUtil.stringify(t) }));
			// The stored index may be null or a value set before the throw; only the status marks
			// the failure.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Same lookup and failure handling as the Payment_Network_Selection_Event handler above, but
	 * for a Payment_Approval_Event, so only the event names in the messages differ.
	 */
	private void getRootInstanceID_MC_CorporatePayments_IE_Payment_Approval_Event_6(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_CorporatePayments_IE_Payment_Approval_Event_6"; //$NON-NLS-1$
		// The hierarchy-ID gate is checked on its own, apart from the sequence-index gate used by
		// the Payment_Approval_Event sequence handler, so either value can be needed without the
		// other.
		if (!needsHierarchyInstanceID(config))
			return;
		try {
			// Reads the WBI_SESSION_ID element's text from the first CommonBaseEvent only; any
			// later CommonBaseEvent elements in the same document are not looked at.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()", //$NON-NLS-1$ 
					"CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$ 
					String.class));
			String ret = o == null ? null : String.valueOf(o);
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Tests the value read back from the holder. A null here triggers the CWMRT0051E
			// failure path with an empty exception field.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"2009-06-30T14:57:01Z", //$NON-NLS-1$
											"CorporatePayments", //$NON-NLS-1$
											"CorporatePayments", //$NON-NLS-1$ 
											"Payment_Approval_Event", //$NON-NLS-1$ 
											"Payment Approval Event", //$NON-NLS-1$ 
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$ 
											currentEvent.getEventDisplayKey(), "" }); //$NON-NLS-1$ 
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$ 
										new Object[] {
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"2009-06-30T14:57:01Z", //$NON-NLS-1$
												"CorporatePayments", //$NON-NLS-1$
												"CorporatePayments", //$NON-NLS-1$ 
												"Payment_Approval_Event", //$NON-NLS-1$ 
												"Payment Approval Event", //$NON-NLS-1$ 
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$ 
												currentEvent.getEventDisplayKey(),
												"" })); //$NON-NLS-1$ 
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the resolved ID at FINEST on both the success and the null path.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",
						t);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"2009-06-30T14:57:01Z", //$NON-NLS-1$
								"CorporatePayments", //$NON-NLS-1$
								"CorporatePayments", //$NON-NLS-1$ 
								"Payment_Approval_Event", //$NON-NLS-1$ 
								"Payment Approval Event", //$NON-NLS-1$ 
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$ 
								currentEvent.getEventDisplayKey(),StringUtil.stringify(t) });
			// Keeps the caught Throwable on the holder, then builds the same ten-value message
			// that was logged, with the stringified cause last.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat
					.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"2009-06-30T14:57:01Z", //$NON-NLS-1$
					"CorporatePayments", //$NON-NLS-1$
					"CorporatePayments", //$NON-NLS-1$ 
					"Payment_Approval_Event", //$NON-NLS-1$ 
					"Payment Approval Event", //$NON-NLS-1$ 
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='WBI_SESSION_ID']/cbe:values/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))", //$NON-NLS-1$ 
					currentEvent.getEventDisplayKey(),StringUtil.stringify(t) }));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Fills the sequence index for a Dynamic_Selection_Event. The lookup, conversion and failure
	 * handling match the Payment_Approval_Event sequence handler; only the entity and event names
	 * in the messages differ.
	 */
	private void getSequenceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7"; //$NON-NLS-1$
		// Without a sequence index requirement in the config, the method returns before any
		// lookup.
		if (!needsEventSequenceIndex(config))
			return;
		try {
			// Reads the creationTime attribute of the first CommonBaseEvent and converts it
			// through the dateTime conversion, keeping a null as null.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$ 
					"CorporatePaymentsMM 2009-06-30T14:57:01Z", //$NON-NLS-1$ 
					String.class));
			String ret = o == null ? null : String.valueOf(o);
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null index marks the event with the sequence-number failure status and a
			// CWMRT0052E message naming Dynamic_Selection_Event.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"CorporatePaymentsMM", //$NON-NLS-1$ 
											"2009-06-30T14:57:01Z", //$NON-NLS-1$
											"CorporatePaymentsDA", //$NON-NLS-1$
											"CorporatePaymentsDA", //$NON-NLS-1$ 
											"Dynamic_Selection_Event", //$NON-NLS-1$ 
											"Dynamic Selection Event", //$NON-NLS-1$ 
											"Dynamic_Selection_Event/predefinedData/creationTime", //$NON-NLS-1$ 
											event.getEventDisplayKey(), "" }); //$NON-NLS-1$ 
				// Always recorded on the holder on the null path, independent of whether the
				// SEVERE entry above was written.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$ 
										new Object[] {
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"CorporatePaymentsMM", //$NON-NLS-1$ 
												"2009-06-30T14:57:01Z", //$NON-NLS-1$
												"CorporatePaymentsDA", //$NON-NLS-1$
												"CorporatePaymentsDA", //$NON-NLS-1$ 
												"Dynamic_Selection_Event", //$NON-NLS-1$ 
												"Dynamic Selection Event", //$NON-NLS-1$ 
												"Dynamic_Selection_Event/predefinedData/creationTime", //$NON-NLS-1$ 
												event.getEventDisplayKey(), "" })); //$NON-NLS-1$ 
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			// The stack trace is written only at FINE. The SEVERE entry below carries just the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",
						t);
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"CorporatePaymentsMM", //$NON-NLS-1$ 
								"2009-06-30T14:57:01Z", //$NON-NLS-1$
								"CorporatePaymentsDA", //$NON-NLS-1$
								"CorporatePaymentsDA", //$NON-NLS-1$ 
								"Dynamic_Selection_Event", //$NON-NLS-1$ 
								"Dynamic Selection Event", //$NON-NLS-1$ 
								"Dynamic_Selection_Event/predefinedData/creationTime", //$NON-NLS-1$ 
								event.getEventDisplayKey(),StringUtil.stringify(t) });
			// The cause is stored before the message and status are overwritten.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat
					.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"CorporatePaymentsMM", //$NON-NLS-1$ 
					"2009-06-30T14:57:01Z", //$NON-NLS-1$
					"CorporatePaymentsDA", //$NON-NLS-1$
					"CorporatePaymentsDA", //$NON-NLS-1$ 
					"Dynamic_Selection_Event", //$NON-NLS-1$ 
					"Dynamic Selection Event", //$NON-NLS-1$ 
					"Dynamic_Selection_Event/predefinedData/creationTime", //$NON-NLS-1$ 
					event.getEventDisplayKey(),StringUtil.stringify(t) }));
			// The status is set last, after the exception and message, matching the other handlers
			// in this class.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
