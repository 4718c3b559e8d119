/*
 * Derives two routing values for one kind of incoming event: a sortable sequence index built from
 * the event's progress and local counters, and a hierarchy instance ID read from the event
 * header's parent ID. Each method reads XPath-addressed values from the EventWrapper and writes
 * its result into the caller's EventInfoHolder. On a null result or any thrown Throwable, each
 * method records a detailed message and a failure status in that holder, and logs a SEVERE entry
 * only when configuration allows it. The two methods share no fields, so they can be called in
 * either order, and each returns at once when the Config says its value is not needed.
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
 * Subclasses the shared moderator filter base type, taking its logger, its config checks and its
 * failure reporting, and adds only private extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Fills the event sequence index used to order events. The caller has to read the holder's
	 * status afterwards, because failures are reported there and not thrown.
	 */
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12";
		// When the config does not need a sequence index, the holder is left exactly as it was,
		// with no index, message or status set.
		if (!needsEventSequenceIndex(config))
		{
			return;
		}
		// Each counter is padded by taking fn:substring of twenty zeros starting at the counter's
		// string length, which yields 21 minus that length zeros, so every side comes out 21
		// characters wide. Example: progress 42 and local 7 give 19 zeros then "42", then ":",
		// then 20 zeros then "7". The same-width parts keep string order the same as numeric
		// order, as long as a counter stays at or under 21 digits.
		try
		{
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType)InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
										),
										XsAnyAtomicType.class
									)
								)
							)
						),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
						),
						XsAnyAtomicType.class
					),
					new XsAnyAtomicType[]{
						(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsStringAtomic(
										(XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsInteger_PreservingNull(
												(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
											),
											XsAnyAtomicType.class
										)
									)
								)
							),
							XsAnyAtomicType.class
						),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull(
								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
							),
							XsAnyAtomicType.class
						)
					}
				);
			// A null concatenation result stays null, so the check below can see it, and is not
			// turned into the text "null".
			String ret = o == null ? null : new StringBuilder().append(o).toString();

			// The value is stored first and then read back from the holder, so the failure check
			// tests what the holder actually keeps.
			eventInfoHolder.setEventSequenceIndex(ret);
			if(eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE log needs both the logger level and the config's report-failure flag.
				// The detailed message below is set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[]{
							"ClaimSummaryMM",
							"ClaimSummaryMM",
							"2009-07-01T16:41:02Z",
							"ClaimStatusInquiryProcess",
							"ClaimStatusInquiryProcess",
							"Transfer_to_SpecialistENTRY",
							"Transfer to SpecialistENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""
						}
					);
				}
				// The last message argument is empty because no exception exists on this path. The
				// catch block fills that slot with the stringified Throwable instead.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"ClaimSummaryMM",
						"ClaimSummaryMM",
						"2009-07-01T16:41:02Z",
						"ClaimStatusInquiryProcess",
						"ClaimStatusInquiryProcess",
						"Transfer_to_SpecialistENTRY",
						"Transfer to SpecialistENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						""
					)
				);
				// The status marks the event as failed for the sequence number. The caller has to
				// check it, because this method returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace line is written on success and on a null result alike. In the null case it
			// shows "eventSequenceIndex=null".
			if(getLogger().isLoggable(WsLevel.FINEST)){
			    getLogger().logp(WsLevel.FINEST,
			                     getLoggerName(),
			                     METHOD,
			                     "eventSequenceIndex="+ret);
			}
		}
		catch (Throwable t) {
		    // Any Throwable is caught, including Errors raised by casts or XPath conversion, so a
		    // bad event never propagates out of this method. The full stack goes only to FINE.
		    if(getLogger().isLoggable(WsLevel.FINE)){
		        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
		    }
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object[]{
						"ClaimSummaryMM",
						"ClaimSummaryMM",
						"2009-07-01T16:41:02Z",
						"ClaimStatusInquiryProcess",
						"ClaimStatusInquiryProcess",
						"Transfer_to_SpecialistENTRY",
						"Transfer to SpecialistENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// The causing exception is kept on the holder as well as in the formatted message, so
			// a caller can inspect it directly.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"ClaimSummaryMM",
					"ClaimSummaryMM",
					"2009-07-01T16:41:02Z",
					"ClaimStatusInquiryProcess",
					"ClaimStatusInquiryProcess",
					"Transfer_to_SpecialistENTRY",
					"Transfer to SpecialistENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistENTRY/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				)
			);
			// A thrown failure and a null index end in the same status, so the status alone cannot
			// tell the two cases apart. The stored exception can.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	/**
	 * Fills the hierarchy instance ID from the event header's parent ID. It follows the same
	 * pattern as the sequence-index method, but with its own message key and failure status.
	 */
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistENTRY_12";
		// When the config does not need a hierarchy ID, nothing is read and the holder is left
		// untouched.
		if (!needsHierarchyInstanceID(config))
		{
			return;
		}
		try
		{
			// Unlike the sequence index, this value has no padding or combining. It is the parent
			// ID text converted with xs:string, and its absence is reflected only through a null
			// result.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.
					getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)
				);
			// Converting through StringBuilder keeps a null result as a Java null, which is what
			// the check below tests.
			String ret = o == null ? null : new StringBuilder().append(o).toString();

			// As with the sequence index, the value is stored and then read back, so the null test
			// reflects the holder's own state.
			eventInfoHolder.setHierarchyInstanceID(ret);
			if(eventInfoHolder.getHierarchyInstanceID() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[]{
							"ClaimSummaryMM",
							"ClaimSummaryMM",
							"2009-07-01T16:41:02Z",
							"ClaimStatusInquiryProcess",
							"ClaimStatusInquiryProcess",
							"Transfer_to_SpecialistENTRY",
							"Transfer to SpecialistENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
						}
					);
				}
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"ClaimSummaryMM",
						"ClaimSummaryMM",
						"2009-07-01T16:41:02Z",
						"ClaimStatusInquiryProcess",
						"ClaimStatusInquiryProcess",
						"Transfer_to_SpecialistENTRY",
						"Transfer to SpecialistENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						""
					)
				);
				// A missing parent ID is treated as a failure, and only the status and message
				// record it.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if(getLogger().isLoggable(WsLevel.FINEST)){
			    getLogger().logp(WsLevel.FINEST,
			                     getLoggerName(),
			                     METHOD,
			                     "hierarchyInstanceID="+ret);
			}
		}
		catch (Throwable t) {
		    // Stack traces are logged at FINE only. The SEVERE entry below is still controlled by
		    // the config flag.
		    if(getLogger().isLoggable(WsLevel.FINE)){
		        getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", t);
		    }
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object[]{
						"ClaimSummaryMM",
						"ClaimSummaryMM",
						"2009-07-01T16:41:02Z",
						"ClaimStatusInquiryProcess",
						"ClaimStatusInquiryProcess",
						"Transfer_to_SpecialistENTRY",
						"Transfer to SpecialistENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// The exception and its stringified form both reach the holder, so the detailed
			// message has the same content as the SEVERE log entry.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"ClaimSummaryMM",
					"ClaimSummaryMM",
					"2009-07-01T16:41:02Z",
					"ClaimStatusInquiryProcess",
					"ClaimStatusInquiryProcess",
					"Transfer_to_SpecialistENTRY",
					"Transfer to SpecialistENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)
				)
			);
			// Thrown failures share the status used for a null ID, so callers handle both cases
			// the same way.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


}
