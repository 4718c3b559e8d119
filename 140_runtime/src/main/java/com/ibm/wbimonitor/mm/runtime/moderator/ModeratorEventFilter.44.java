/*
 * Fills in two correlation values on an EventInfoHolder for one kind of incoming event: a sequence
 * index built from the event's progress and local counters, and a hierarchy instance ID read from
 * the parent ID field in its header. Each method first checks, through an inherited config test,
 * whether the value is needed, and returns without touching the holder if not. Otherwise it
 * evaluates XPath-style functions over the wrapped event, stores the string result on the holder
 * and reads it back. A null result or any Throwable marks the holder failed and sets a formatted
 * detailed message, and a Throwable is also stored as the causing exception. The two methods write
 * separate holder fields except status and detailed message, where a later failure overwrites an
 * earlier one.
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
 * Extends the shared filter so that the inherited helpers (needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog, getLogger) drive the per-event methods
 * below.
 */
public class ModeratorEventFilter extends
com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	// Computes the event sequence index of a ReceiveModifiedProductDataProcess ReplyENTRY event
	// and records a failure on the event info holder when it cannot be computed.
	private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41(
		EventWrapper					event,
		EventInfoHolder					eventInfoHolder,
		Config							config)	{

		// Used as the method name in every log call below, so log lines can be traced to this
		// exact routine.
		final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41";

		// When the config does not ask for a sequence index, the holder keeps whatever index and
		// status it already had.
		if(!needsEventSequenceIndex(config))	{
			return;
		}

		// The whole evaluation sits in one try, so a failed lookup, a cast or a conversion error
		// thrown anywhere in the expression reaches the same failure handling.
		try {
			// Zero-padded progress counter and zero-padded local counter, joined by ':'.
			Object o = (XPathFunctionsAndOperators.fnConcat(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
	(
		new XsString("00000000000000000000")
	), 
	XPathFunctionsAndOperators.fnStringLength(
XPathFunctionsAndOperators.xsStringAtomic(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
XsAnyAtomicType.class)))),
XsAnyAtomicType.class), 
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
XsAnyAtomicType.class), new XsAnyAtomicType[] {
(XsAnyAtomicType) InternalMarshall.instance.marshall(
(
	new XsString(":")
), 
XsAnyAtomicType.class), 
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
	(
		new XsString("00000000000000000000")
	), 
	XPathFunctionsAndOperators.fnStringLength(
XPathFunctionsAndOperators.xsStringAtomic(
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
XsAnyAtomicType.class)))),
XsAnyAtomicType.class), 
(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
(String) event.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
XsAnyAtomicType.class)
}));

			// String concatenation turns the result into its text form; only a null result stays
			// null.
			String ret = (o == null) ? null : ("" + o);

			eventInfoHolder.setEventSequenceIndex(ret);

			// The value is read back from the holder rather than from ret, so the failure test
			// follows what the holder actually keeps.
			if(eventInfoHolder.getEventSequenceIndex() == null)	{
				// Logging is optional and needs both SEVERE to be enabled and the config flag; the
				// message and status below are set either way.
				if(getLogger()
						.isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config))	{
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] {
									"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ReceiveModifiedProductDataProcess", 
									"ReceiveModifiedProductDataProcess", 
									"ReplyENTRY", 
									"ReplyENTRY", 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)", 
									event.getEventDisplayKey(), 
									"" });
				}

				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys
								.resolveMessageAndKey("CWMRT0052E"),
									"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ReceiveModifiedProductDataProcess", 
									"ReceiveModifiedProductDataProcess", 
									"ReplyENTRY", 
									"ReplyENTRY", 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)", 
									event.getEventDisplayKey(), 
									""));
				
				// This status is the signal that the index could not be obtained; it is set after
				// the detailed message so both describe the same failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Logs the final index, which prints as "null" when the failure path above was taken.
			if(getLogger().isLoggable(WsLevel.FINEST))	{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch(Throwable t)	{
			// The full stack goes only to FINE, while the SEVERE entry below carries the
			// stringified Throwable as its last argument.
			if(getLogger().isLoggable(WsLevel.FINE))	{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))	{
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
								"ProductDataExchangeMModel", 
								"ProductDataExchangeMModel", 
								"2009-10-27T20:11:13Z", 
								"ReceiveModifiedProductDataProcess", 
								"ReceiveModifiedProductDataProcess", 
								"ReplyENTRY", 
								"ReplyENTRY", 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)", 
								event.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}

			// Keeps the Throwable itself on the holder, in addition to its text in the message,
			// for callers that inspect the cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0052E"),
								"ProductDataExchangeMModel", 
								"ProductDataExchangeMModel", 
								"2009-10-27T20:11:13Z", 
								"ReceiveModifiedProductDataProcess", 
								"ReceiveModifiedProductDataProcess", 
								"ReplyENTRY", 
								"ReplyENTRY", 
"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)", 
								event.getEventDisplayKey(),
								StringUtil.stringify(t)));
			
			// Catching Throwable means even errors end here with a failed status instead of
			// propagating to the caller.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	// Reads the root (hierarchy) instance ID of a ReceiveModifiedProductDataProcess ReplyENTRY event
	// and records a failure on the event info holder when it is missing.
	private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41(
		EventWrapper					currentEvent,
		EventInfoHolder					eventInfoHolder,
		Config							config)	{

		final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41";
		
		// Skipped entirely, with no status change, when the config does not need a hierarchy
		// instance ID.
		if(!needsHierarchyInstanceID(config))	{
			return;
		}

		try {
			// Reads the header's parent ID text as a string with no conversion, unlike the
			// sequence index, which parses its counters as integers.
			Object o = (XPathFunctionsAndOperators.xsString_PreservingNull(
(String) currentEvent.getScalarValueOf(
	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
	"ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)));

			// Keeps null as null so a missing parent ID is caught by the check below instead of
			// becoming the text "null".
			String ret = (o == null) ? null : ("" + o);

			eventInfoHolder.setHierarchyInstanceID(ret);

			// Checking the holder after setting it makes a null ID the single trigger for the
			// failure path.
			if(eventInfoHolder.getHierarchyInstanceID() == null)	{
				if(getLogger()
						.isLoggable(WsLevel.SEVERE) &&
						reportFilterFailureInLog(config))	{
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {
									"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ReceiveModifiedProductDataProcess", 
									"ReceiveModifiedProductDataProcess", 
									"ReplyENTRY", 
									"ReplyENTRY", 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
									currentEvent.getEventDisplayKey(), 
									"" });
				}

				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys
								.resolveMessageAndKey("CWMRT0051E"),
									"ProductDataExchangeMModel", 
									"ProductDataExchangeMModel", 
									"2009-10-27T20:11:13Z", 
									"ReceiveModifiedProductDataProcess", 
									"ReceiveModifiedProductDataProcess", 
									"ReplyENTRY", 
									"ReplyENTRY", 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
									currentEvent.getEventDisplayKey(), 
									""));
				
				// Uses the root instance status, distinct from the sequence index status, so a
				// caller can tell which value was missing.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if(getLogger().isLoggable(WsLevel.FINEST))	{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch(Throwable t)	{
			// FINE logging of the stack is separate from the optional SEVERE report, so stack
			// traces can be captured even when failure reporting is off.
			if(getLogger().isLoggable(WsLevel.FINE))	{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if(getLogger().isLoggable(WsLevel.SEVERE) &&
					reportFilterFailureInLog(config))	{
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
								"ProductDataExchangeMModel", 
								"ProductDataExchangeMModel", 
								"2009-10-27T20:11:13Z", 
								"ReceiveModifiedProductDataProcess", 
								"ReceiveModifiedProductDataProcess", 
								"ReplyENTRY", 
								"ReplyENTRY", 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}

			// Stored before the message and status, so all three describe this same Throwable when
			// the caller reads them.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0051E"),
								"ProductDataExchangeMModel", 
								"ProductDataExchangeMModel", 
								"2009-10-27T20:11:13Z", 
								"ReceiveModifiedProductDataProcess", 
								"ReceiveModifiedProductDataProcess", 
								"ReplyENTRY", 
								"ReplyENTRY", 
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t)));
			
			// Any Throwable, including one thrown while handling a null ID above, leaves the
			// holder in this failed status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
