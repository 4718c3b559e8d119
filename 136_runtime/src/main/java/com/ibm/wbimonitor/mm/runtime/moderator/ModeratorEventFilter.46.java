/*
 * Derives two per-event values for the moderator from fields read out of an incoming event, and
 * records each in the supplied EventInfoHolder. One private method builds a sequence index by
 * zero-padding the event's progress and local counters and joining them with a colon; the other
 * copies the event's ECS parent ID as the hierarchy instance ID. Each method first asks the
 * inherited config checks whether its value is needed and returns untouched if not. When the value
 * comes out null or the evaluation throws, the method optionally logs a SEVERE message, stores a
 * formatted detailed message and sets a failure status on the holder instead of throwing. The two
 * methods share no fields; all results and failures pass through the holder, and no call order
 * between them is shown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Utility class to filter events at the moderator.
 * This class provides a hook for moderator code to call.
 * It can potentially formulate the following information:
 * hierarchy instance ID, global sequence index, error status.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/** Builds the zero-padded "progressCounter:localCounter" sequence index of the event. */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27(
			final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config
	) {
		// Passed as the method name in every log record written below, so log entries point back
		// to this method.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27";
		// When the config does not ask for a sequence index, nothing is read and the holder keeps
		// whatever it already had.
		if (!this.needsEventSequenceIndex(config)) return;
		
		// Any Throwable from reading, converting or concatenating the counters lands in the catch
		// block below, which turns it into a failure status rather than letting it escape.
		try {
			// Each counter is read as text, converted to xs:integer, and its decimal length
			// measured; following XPath substring rules, taking the 20-zero string from that
			// length onward yields 21 minus length zeros, so each padded counter is 21 characters.
			// Example: progress 42 and local 3 give 19 zeros plus "42", then ":", then 20 zeros
			// plus "3". Each counter path is read twice, once for its length and once for its
			// value.
			final Object o = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class
										)
									),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class
						)
					),
					XsAnyAtomicType.class
				),
				new XsAnyAtomicType[] {
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class
											)
										),
										XsAnyAtomicType.class
									)
								)
							)
						),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class
							)
						),
						XsAnyAtomicType.class
					)
				}
			);
			// A null concatenation result is kept as null rather than turned into text, so the
			// check below can see it.
			final String result = (o == null) ? null : o.toString();
			// The index is stored before the null check, and the check reads it back from the
			// holder.
			eventInfoHolder.setEventSequenceIndex(result);
						
			// A null index is treated as a failure even though nothing was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				
				// The SEVERE entry needs both the logger level and the config's failure-reporting
				// switch; the detailed message and status below are set either way.
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The arguments carry the model identifiers, the source expression text and the
				// event's display key; the last slot is empty here because no exception exists,
				// while the catch branch fills it with the stringified throwable.
				LoggingUtil.logp(
					this.getLogger(), 
					WsLevel.SEVERE,
					this.getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object[] { 
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
						"Track  &  Manage Service ProvisioningENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)",
						currentEvent.getEventDisplayKey(),
						""
					}
				); // CWMRT0052E
				}
				// Built from the same message key and arguments as the log entry, resolved through
				// the runtime resource bundle, so the holder carries a readable reason even when
				// logging is off.
				eventInfoHolder.setDetailedMessage(
						MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						new Object[] { 
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Track___x0026___Manage_Service_ProvisioningENTRY",
							"Track  &  Manage Service ProvisioningENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)",
							currentEvent.getEventDisplayKey(),
							""
						} ));
				// The status tells the caller that obtaining the sequence number failed; the
				// method itself returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
						
			// Traces the computed index, including a null one, at the finest level only.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) 
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, 
					"eventSequenceIndex=" + result);
			
		} catch (Throwable t) {
			// The full stack trace goes only to FINE, while the SEVERE entry below carries the
			// stringified throwable as a message argument.
			if (this.getLogger().isLoggable(WsLevel.FINE)) 
				this.getLogger().logp(WsLevel.FINE,	this.getLoggerName(), METHOD, "stack", t);
		
			// Same message key and arguments as the null case, except the final argument holds the
			// throwable's text.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil
					.logp(
						this.getLogger(),
						WsLevel.SEVERE,
						this.getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Track___x0026___Manage_Service_ProvisioningENTRY",
								"Track  &  Manage Service ProvisioningENTRY",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t)
						} );
			}
			// The throwable is kept on the holder so the caller can inspect the cause, not just
			// the message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					new Object[] { 
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
						"Track  &  Manage Service ProvisioningENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter))), Track___x0026___Manage_Service_ProvisioningENTRY/BPELData/bpc:eventLocalCounter)",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					} ));
			// Same status as the null case, so callers cannot tell a thrown failure from a null
			// result by status alone; the stored exception distinguishes them.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	
	/** Reads the hierarchy instance ID from the event's ECS parent ID. */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27(
			final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config
	) {
		// Passed as the method name in every log record this method writes.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track___X0026___Manage_Service_ProvisioningENTRY_27";
		// Skipped entirely when the config does not need a hierarchy instance ID, leaving the
		// holder unchanged.
		if (!this.needsHierarchyInstanceID(config)) return;
		
		// Failures while reading or converting the parent ID are caught below and recorded on the
		// holder.
		try {
			// Unlike the sequence index, the ECS parent ID text is used as is, with no padding or
			// numeric conversion.
			final Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class
				)
			);
			// A null result stays null so the check below can flag it.
			final String result = (o == null) ? null : o.toString();
			// Stored before validation; the null check reads the value back from the holder.
			eventInfoHolder.setHierarchyInstanceID(result);
						
			// A missing hierarchy instance ID counts as a failure even without an exception.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				
				// Logged only when SEVERE is enabled and the config allows filter failures to be
				// reported.
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(
					this.getLogger(), 
					WsLevel.SEVERE,
					this.getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object[] { 
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
						"Track  &  Manage Service ProvisioningENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						""
					}
				); // CWMRT0051E
				}
				// Set regardless of logging, using the same message key and arguments, so the
				// holder always explains the failure.
				eventInfoHolder.setDetailedMessage(
						MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						new Object[] { 
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Track___x0026___Manage_Service_ProvisioningENTRY",
							"Track  &  Manage Service ProvisioningENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
						} ));
				// Marks the event as having failed to yield a root instance ID; the method still
				// returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
						
			// Traces the retrieved ID, including null, at the finest level.
			if (this.getLogger().isLoggable(WsLevel.FINEST)) 
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, 
					"hierarchyInstanceID=" + result);
			
		} catch (Throwable t) {
			// Stack trace only at FINE; the SEVERE entry below includes the throwable's text
			// instead.
			if (this.getLogger().isLoggable(WsLevel.FINE)) 
				this.getLogger().logp(WsLevel.FINE,	this.getLoggerName(), METHOD, "stack", t);
		
			// Mirrors the null-case log entry, with the last argument filled by the stringified
			// throwable.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil
					.logp(
						this.getLogger(),
						WsLevel.SEVERE,
						this.getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Track___x0026___Manage_Service_ProvisioningENTRY",
								"Track  &  Manage Service ProvisioningENTRY",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t)
						} );
			}
			// Keeps the causing throwable on the holder for the caller.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					new Object[] { 
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
						"Track  &  Manage Service ProvisioningENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					} ));
			// Same failure status as the null case; the stored exception is what separates the
			// two.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	
}
