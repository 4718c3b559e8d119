/*
 * Computes two per-event keys for the Receive_Modifed_Product_DataCREATED event of
 * ReceiveModifiedProductDataProcess by evaluating XPath-style expressions over the event's XML,
 * and stores them on the EventInfoHolder passed in. The first is a sequence index built from the
 * event's progress and local counters; the second is a hierarchy instance ID taken from the
 * ECSParentID header. Each method first asks the inherited config checks whether its key is needed
 * and returns untouched if not. It then writes the result to the holder. A null result or any
 * thrown Throwable leaves a detailed message and a FAILED_* status on that same holder, and may
 * also write a SEVERE log entry.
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

public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	
	/**
	 * This method computes the SequenceID field for the IE_Receive_Modifed_Product_DataCREATED interface event.
	 */

	private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{

		String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39";
		// When the configuration does not ask for a sequence index, nothing is written to the
		// holder: no index, no message and no status.
		if (!needsEventSequenceIndex(config))
			return;

		// The expression builds each counter as zeros followed by the counter's digits, joined by
		// ':'. Under XPath fn:substring rules, taking the 20-zero string from position n (the
		// counter's length) keeps 21-n zeros, so every part ends up 21 characters long. For
		// example, progress 42 and local 7 give nineteen zeros then 42, a colon, then twenty zeros
		// then 7. This keeps the string order of indexes the same as their numeric order. Each
		// counter is read twice: once to measure its length and once for its value.
		try
		{

			//Execute the expression
			Object sequenceValue = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"), 
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String) event.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
												"ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
											),
										com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
							)
						)
					),
					com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
				), 
				(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
								"ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
							),
						com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
				new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						new XsString(
							":"),
						com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
					),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"), 
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String) event.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
												"ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
											),
										com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
								)
							)
						),
						com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class
					),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
									"ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)
							),
						com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
				}
			);

			//Get the string value of the result
			String ret = sequenceValue == null? null: sequenceValue + "";

			//Set the result on the eventInfoHolder
			eventInfoHolder.setEventSequenceIndex(ret);
			// The value is read back from the holder rather than tested locally, so whatever the
			// holder stores decides failure. A missing counter that makes the expression yield
			// null is reported here instead of passing as an empty index.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry is written only when that level is enabled and the
				// configuration asks for filter failures to be logged. The detailed message and
				// status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The arguments are the model, process, event and expression text plus the
					// event's display key. The final slot is empty because no exception exists in
					// this path.
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									"getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
									"CWMRT0052E",
									new Object[] { "ProductDataExchangeMModel",
											"ProductDataExchangeMModel",
											"2009-10-27T20:11:13Z",
											"ReceiveModifiedProductDataProcess",
											"ReceiveModifiedProductDataProcess",
											"Receive_Modifed_Product_DataCREATED",
											"Receive Modifed Product DataCREATED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter)",
                                            event.getEventDisplayKey(),
											"" });
				}
				// The same CWMRT0052E text is formatted onto the holder, so the failure reason is
				// available even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						"2009-10-27T20:11:13Z",
						"ReceiveModifiedProductDataProcess",
						"ReceiveModifiedProductDataProcess",
						"Receive_Modifed_Product_DataCREATED",
						"Receive Modifed Product DataCREATED",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
						""));

				// The failure status is set, but control still falls through to the FINEST trace
				// below. That trace then records "eventSequenceIndex=null".
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the computed index, including a null one, only at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						"getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
						"eventSequenceIndex=" + ret);
		}
		catch (Throwable t)
		{
			// Catching Throwable covers failures from reading the event, marshalling, integer
			// conversion or the casts to XsAnyAtomicType. The full stack goes to the FINE log
			// before the SEVERE summary.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(
						WsLevel.FINE,
						getLoggerName(),
						"getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
						"stack", t);
			// Same gating as the null case, but the last message argument now carries the
			// stringified exception.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
								"CWMRT0052E",
								new Object[] { "ProductDataExchangeMModel",
										"ProductDataExchangeMModel",
										"2009-10-27T20:11:13Z",
										"ReceiveModifiedProductDataProcess",
										"ReceiveModifiedProductDataProcess",
										"Receive_Modifed_Product_DataCREATED",
										"Receive Modifed Product DataCREATED",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter)",
                                        event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			// The holder keeps the causing Throwable alongside the message and status, so later
			// handling can inspect the original failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"ProductDataExchangeMModel", "ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess",
					"ReceiveModifiedProductDataProcess",
					"Receive_Modifed_Product_DataCREATED",
					"Receive Modifed Product DataCREATED",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter))), Receive_Modifed_Product_DataCREATED/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(), StringUtil.stringify(t)));
			// Uses the same status as a null result, so callers cannot tell a thrown failure from
			// a missing value by status alone. Only the stored exception differs.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * This method computes the HierarchyInstanceID field for the IE_Receive_Modifed_Product_DataCREATED interface event
	 * from the event's ECSParentID.
	 */
	private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{

		String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39";
		// Returns without touching the holder when the configuration does not need a hierarchy
		// instance ID.
		if (!needsHierarchyInstanceID(config))
			return;
		// The ID is the ECSParentID header text converted to an xs:string, with no padding or
		// concatenation. Any Throwable during the lookup or conversion goes to the catch below.
		try
		{
			//Execute the xpath expression to get the hirerachyInstanceID
			Object idValue = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String) currentEvent
						.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
							"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
							java.lang.String.class)
			);

			//Get the string value of the result
			String ret =  idValue == null ? null: idValue + "";

			//Set the result on the eventInforHolder
			eventInfoHolder.setHierarchyInstanceID(ret);
			// As with the sequence index, the value is checked after it is stored. A null ID marks
			// the event as failed with FAILED_ROOT_INSTANCE_ID_GETTING.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{

				//Report error if the result is null.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Logs CWMRT0051E with the Java call text used to read the ID as the
					// expression argument, and an empty final slot since no exception occurred.
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									"getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
									"CWMRT0051E",
									new Object[] { "ProductDataExchangeMModel",
											"ProductDataExchangeMModel",
											"2009-10-27T20:11:13Z",
											"ReceiveModifiedProductDataProcess",
											"ReceiveModifiedProductDataProcess",
											"Receive_Modifed_Product_DataCREATED",
											"Receive Modifed Product DataCREATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                            currentEvent.getEventDisplayKey(),
											"" });
				}
				// The formatted CWMRT0051E message is stored on the holder whether or not the
				// SEVERE log entry was written.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"),
										"ProductDataExchangeMModel",
										"ProductDataExchangeMModel",
										"2009-10-27T20:11:13Z",
										"ReceiveModifiedProductDataProcess",
										"ReceiveModifiedProductDataProcess",
										"Receive_Modifed_Product_DataCREATED",
										"Receive Modifed Product DataCREATED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                        currentEvent.getEventDisplayKey(),
										""));

				// Execution continues to the FINEST trace, so a failed lookup is still traced as
				// "hierarchyInstanceID=null".
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Trace output is produced only at FINEST and shows the raw result, null included.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								"getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
								"hierarchyInstanceID=" + ret);
		}
		catch (Throwable t)
		{
			// The stack trace is logged at FINE before the SEVERE summary, which includes only the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								"getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
								"stack", t);
			// Reported only when SEVERE is enabled and the configuration asks for filter failures
			// to be logged.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									"getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataCREATED_39",
									"CWMRT0051E",
									new Object[] { "ProductDataExchangeMModel",
											"ProductDataExchangeMModel",
											"2009-10-27T20:11:13Z",
											"ReceiveModifiedProductDataProcess",
											"ReceiveModifiedProductDataProcess",
											"Receive_Modifed_Product_DataCREATED",
											"Receive Modifed Product DataCREATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                            currentEvent.getEventDisplayKey(),
											StringUtil.stringify(t) });
			// Stores the Throwable before the message and status, matching the order used in the
			// sequence-index catch block.
			eventInfoHolder.setFailureCausingException(t);
			// Message arguments mirror the log call above, including the stringified exception in
			// the final slot.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"ProductDataExchangeMModel", "ProductDataExchangeMModel",
					"2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess",
					"ReceiveModifiedProductDataProcess",
					"Receive_Modifed_Product_DataCREATED",
					"Receive Modifed Product DataCREATED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)));
			// Sets the same status used for a null ID, so only the stored exception shows whether
			// an exception caused the failure.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		}
	}

}
