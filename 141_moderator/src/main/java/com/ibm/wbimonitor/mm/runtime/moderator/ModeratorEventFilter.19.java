/*
 * Extracts two correlation values from incoming events and records the outcome on an
 * EventInfoHolder that the inherited filter machinery supplies. Each private method handles one
 * event type and one value: either a hierarchy (root) instance ID read from the WBISESSION_ID
 * header text, or an event sequence index read from the first event's creationTime attribute.
 * Every method returns early when the Config says the value is not needed. Otherwise it stores the
 * result, and on a null result or any Throwable it writes a localized detailed message, a failure
 * status and optional SEVERE log entries into the shared holder, so callers learn of failures only
 * through the holder and never through an exception.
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

/**
 * Extends a base class of the same simple name, so the superclass must be written fully qualified.
 * The logger accessors and the needs* and reportFilterFailureInLog checks used below all come from
 * that base.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
	/**
	 * Resolves the hierarchy instance ID for Submit_ClaimsEXIT events. The result goes into
	 * eventInfoHolder, and the method returns nothing.
	 */
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13";

		// When the configuration does not require a hierarchy instance ID, the holder is left
		// completely untouched: no value, no status and no message.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			// The scalar lookup is cast to String. A non-String result throws ClassCastException,
			// which the Throwable catch below turns into a FAILED_ROOT_INSTANCE_ID_GETTING status,
			// as it does any other failure.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			// A null stays null, so a missing session ID reaches the check below. Any other object
			// is turned into text through StringBuilder.append, which uses String.valueOf.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			// The value is stored before it is validated, so a null result is still written into
			// the holder and overwrites any earlier ID.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// The check reads the value back from the holder rather than testing ret. It therefore
			// depends on the holder's getter returning what was just set.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logging needs both an enabled SEVERE level and a configuration that asks for
				// filter failures in the log. The holder's message and status below are set
				// whichever way this goes.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(	
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] { "ProcessClaim",
									"ProcessClaim",
									"2009-10-31T00:04:34Z",
									"RealTimeClaimAdjudicationModule",
									"RealTimeClaimAdjudicationModule",
									"Submit_ClaimsEXIT",
									"Submit ClaimsEXIT",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									"" });
				}
				// Formats the CWMRT0051E text with the same ten arguments as the log call. The
				// tenth argument is the empty string here, because no exception exists on the null
				// path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys .resolveMessageAndKey("CWMRT0051E"),
												new Object[] { "ProcessClaim",
													"ProcessClaim",
													"2009-10-31T00:04:34Z",
													"RealTimeClaimAdjudicationModule",
													"RealTimeClaimAdjudicationModule",
													"Submit_ClaimsEXIT",
													"Submit ClaimsEXIT",
													"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
													currentEvent.getEventDisplayKey(),
													"" }));
				// The status is set last, after the message, so the holder carries a reason for
				// every FAILED_ROOT_INSTANCE_ID_GETTING it reports.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The FINEST trace runs on success and on the null path alike, so it may print
			// hierarchyInstanceID=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(	WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// The full stack trace is written only at FINE. The SEVERE entry below carries the
			// throwable only as a stringified tenth argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Errors as well as exceptions arrive here because Throwable is caught. None of them
			// propagate to the caller.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
									"ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z",
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule",
												"Submit_ClaimsEXIT",
												"Submit ClaimsEXIT",
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												StringUtil.stringify(t) });
				}
			// Keeps the original throwable so the holder's consumer can inspect the cause, beyond
			// the text in the detailed message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
											new Object[] {
												"ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z",
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule",
												"Submit_ClaimsEXIT",
												"Submit ClaimsEXIT",
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												StringUtil .stringify(t) }));
			// Both failure routes end in the same status. The holder tells them apart only by
			// whether a failure-causing exception was recorded.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Resolves the event sequence index for Display_835_ResponseCREATED events, with the same
	 * store, check, message and status flow as the ID methods, but gated by
	 * needsEventSequenceIndex.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14";

		// Returns without any holder update when sequencing is not required by the configuration.
		if (!needsEventSequenceIndex(config))
			return;

		try {
			// Reads the creationTime attribute of the first CommonBaseEvent only ([1]), even if
			// the document holds several. The value is converted through
			// xsDateTime_PreservingNull, so an absent attribute can yield null instead of
			// throwing.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			// The sequence index is the text form of the date-time object, so ordering depends on
			// how that object's toString renders the timestamp.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);

			// A null index fails the event with FAILED_SEQUENCE_NUMBER_GETTING, under message key
			// CWMRT0052E rather than the CWMRT0051E used for IDs.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(	
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] { "ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule",
										"Display_835_ResponseCREATED",
										"Display 835 ResponseCREATED",
										"Display_835_ResponseCREATED/predefinedData/creationTime",
										event.getEventDisplayKey(), "" });
				}
				// In the sequence messages the eighth argument is a readable path label
				// (event/predefinedData/creationTime) instead of the raw expression text used by
				// the ID methods.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[] {
														"ProcessClaim",
														"ProcessClaim",
														"2009-10-31T00:04:34Z",
														"RealTimeClaimAdjudicationModule",
														"RealTimeClaimAdjudicationModule",
														"Display_835_ResponseCREATED",
														"Display 835 ResponseCREATED",
														"Display_835_ResponseCREATED/predefinedData/creationTime",
														event.getEventDisplayKey(), "" }));
				// Set after the message, matching the ordering used for root-instance failures.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(	WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// Only the FINE level gets the stack trace. The SEVERE entry and detailed message hold
			// the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
											WsLevel.SEVERE,
											getLoggerName(),
											METHOD,
											"CWMRT0052E",
											new Object[] { "ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z",
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule",
												"Display_835_ResponseCREATED",
												"Display 835 ResponseCREATED",
												"Display_835_ResponseCREATED/predefinedData/creationTime",
												event.getEventDisplayKey(),
												StringUtil.stringify(t) });
			}
			// The exception is recorded before the message and status, so all three describe the
			// same failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[] {
														"ProcessClaim",
																	"ProcessClaim",
																	"2009-10-31T00:04:34Z",
																	"RealTimeClaimAdjudicationModule",
																	"RealTimeClaimAdjudicationModule",
																	"Display_835_ResponseCREATED",
																	"Display 835 ResponseCREATED",
																	"Display_835_ResponseCREATED/predefinedData/creationTime",
																	event.getEventDisplayKey(),
																	StringUtil .stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Has the same logic as the Submit_ClaimsEXIT ID method and reads the same WBISESSION_ID path.
	 * Only the event name and display name in the messages differ, so a change to the extraction
	 * must be made in both.
	 */
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseCREATED_14";

		if (!needsHierarchyInstanceID(config))
			return;

		try {
			// The ClassCastException case on a non-String lookup result is handled by the
			// Throwable catch here too.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// Validates through the holder's getter rather than through ret, matching the other
			// methods.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"RealTimeClaimAdjudicationModule",
						"RealTimeClaimAdjudicationModule",
						"Display_835_ResponseCREATED",
						"Display 835 ResponseCREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), "" });
				}
				// The tenth argument is empty because there is no throwable on this path.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
												new Object[] {
														"ProcessClaim",
														"ProcessClaim",
														"2009-10-31T00:04:34Z",
														"RealTimeClaimAdjudicationModule",
														"RealTimeClaimAdjudicationModule",
														"Display_835_ResponseCREATED",
														"Display 835 ResponseCREATED",
														"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
														currentEvent.getEventDisplayKey(), "" }));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim",
											"ProcessClaim",
											"2009-10-31T00:04:34Z",
											"RealTimeClaimAdjudicationModule",
											"RealTimeClaimAdjudicationModule",
											"Display_835_ResponseCREATED",
											"Display 835 ResponseCREATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											StringUtil.stringify(t) });
			}
			// Keeps the cause for inspection. The detailed message set next embeds only its
			// stringified form.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys .resolveMessageAndKey("CWMRT0051E"),
												new Object[] { "ProcessClaim",
															"ProcessClaim",
															"2009-10-31T00:04:34Z",
															"RealTimeClaimAdjudicationModule",
															"RealTimeClaimAdjudicationModule",
															"Display_835_ResponseCREATED",
															"Display 835 ResponseCREATED",
															"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
															currentEvent.getEventDisplayKey(),
															StringUtil.stringify(t) }));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sequence-index extraction for Display_835_ResponseWI_CREATED events. It reads the same
	 * creationTime attribute as the CREATED variant, and only the names and path label in the
	 * messages differ.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Display_835_ResponseWI_CREATED_15";

		if (!needsEventSequenceIndex(config))
			return;

		try {
			// Only the first CommonBaseEvent's creationTime is used, so extra events in the same
			// document do not affect the index.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProcessClaim 2009-10-31T00:04:34Z", String.class));
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);

			// A null index here comes either from a missing attribute or from the converter
			// preserving a null input. Both lead to the same failure status.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(	
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] { "ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"RealTimeClaimAdjudicationModule",
										"RealTimeClaimAdjudicationModule",
										"Display_835_ResponseWI_CREATED",
										"Display 835 ResponseWI_CREATED",
										"Display_835_ResponseWI_CREATED/predefinedData/creationTime",
										event.getEventDisplayKey(), "" });
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[] {
														"ProcessClaim",
														"ProcessClaim",
														"2009-10-31T00:04:34Z",
														"RealTimeClaimAdjudicationModule",
														"RealTimeClaimAdjudicationModule",
														"Display_835_ResponseWI_CREATED",
														"Display 835 ResponseWI_CREATED",
														"Display_835_ResponseWI_CREATED/predefinedData/creationTime",
														event.getEventDisplayKey(), "" }));
				// The status goes last so that it always comes with the detailed message just
				// written.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(	WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
											WsLevel.SEVERE,
											getLoggerName(),
											METHOD,
											"CWMRT0052E",
											new Object[] { "ProcessClaim",
												"ProcessClaim",
												"2009-10-31T00:04:34Z",
												"RealTimeClaimAdjudicationModule",
												"RealTimeClaimAdjudicationModule",
												"Display_835_ResponseWI_CREATED",
												"Display 835 ResponseWI_CREATED",
												"Display_835_ResponseWI_CREATED/predefinedData/creationTime",
												event.getEventDisplayKey(),
												StringUtil.stringify(t) });
			}
			// Catches every Throwable, including errors, so event processing continues with a
			// failed status instead of unwinding.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
												new Object[] {
														"ProcessClaim",
																	"ProcessClaim",
																	"2009-10-31T00:04:34Z",
																	"RealTimeClaimAdjudicationModule",
																	"RealTimeClaimAdjudicationModule",
																	"Display_835_ResponseWI_CREATED",
																	"Display 835 ResponseWI_CREATED",
																	"Display_835_ResponseWI_CREATED/predefinedData/creationTime",
																	event.getEventDisplayKey(),
																	StringUtil .stringify(t) }));
			// Exception and null paths share this status. A non-null failure-causing exception
			// marks the exception path.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
}
