/*
 * Derives two values from a Check_Document_ListWI_CREATED event and writes them into the
 * EventInfoHolder passed in. One is an event sequence index built from the BPEL progress and local
 * counters; the other is a hierarchy instance ID read from the event's ECS parent ID. Both methods
 * follow the same steps: return at once when the inherited config check says the value is not
 * needed, read scalar text from the event by XPath path, and store the result. On a null result or
 * any Throwable they set a detailed message and a failure status, plus the causing exception for a
 * Throwable. The methods share no state except the holder, so if both fail on one holder,
 * whichever runs later overwrites its detailed message and status.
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
 * Extends the moderator filter of the same simple name in another package, so the superclass is
 * named by its full path; the logger, config checks and failure-report switch used below are
 * inherited.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// eventSequenceIndex(Check_Document_ListWI_CREATED) : MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED : 47
	private void getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47(
			EventWrapper currentEvent,
			EventInfoHolder returnValue,
			Config conf) {
		
		// Method name passed as the source method to every log call below.
		final String METHOD =
				"getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47";
		
		// When the config needs no sequence index, the holder is left untouched, with no status or
		// message set.
		if (!needsEventSequenceIndex(conf)) {
			return;
		}
		
		// With XPath's 1-based fn:substring, a counter whose string form has n characters keeps
		// the 20-zero literal from position n, giving 21 - n zeros. For a progress counter of 123
		// that is 18 zeros, so each padded counter is 21 characters wide whatever its length. Each
		// counter is read from the event twice, once to measure it and once for its digits. Any
		// Throwable raised here goes to the catch below.
		try {
			// create a single unique id from the zero-padded progress counter and local counter, joined by ":"
			XsAnyAtomicType s0 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsInteger_PreservingNull(
													(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
												)
											,XsAnyAtomicType.class))))
					,XsAnyAtomicType.class);
			// The progress counter as an integer, placed after the zeros of s0.
			XsAnyAtomicType s1 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
						)
					,XsAnyAtomicType.class);
			// Separator placed between the padded progress counter and the padded local counter.
			XsAnyAtomicType s2 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
					new XsString(":")
					,XsAnyAtomicType.class);
			// Pads the local counter by the same rule as s0, reading bpc:eventLocalCounter
			// instead.
			XsAnyAtomicType s3 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsInteger_PreservingNull(
													(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
												)
											,XsAnyAtomicType.class))))
					,XsAnyAtomicType.class);
			// The local counter digits, placed after the zeros of s3.
			XsAnyAtomicType s4 = (XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
						)
					,XsAnyAtomicType.class);
			
			// fnConcat takes the first two parts and then the rest as an array, keeping the order
			// s0 to s4. A progress counter of 123 and a local counter of 7 give eighteen zeros,
			// "123:", twenty zeros, then "7".
			Object value = XPathFunctionsAndOperators.fnConcat(s0, s1, new XsAnyAtomicType[] {s2, s3, s4});
			
			// Appending to a StringBuilder yields the string form of the concat result, while a
			// null result stays null so the check below can catch it.
			String ret = (value == null) ? null : new StringBuilder().append(value).toString();
			returnValue.setEventSequenceIndex(ret);
			// Reads the stored value back from the holder; a null here marks the event as failed
			// instead of throwing.
			if (null == returnValue.getEventSequenceIndex()) {
				final String MSG_ID = "CWMRT0052E";
				// The SEVERE entry is written only when that level is enabled and the config asks
				// for filter failures to be logged. The last argument is empty because no
				// exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(conf)) {
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							MSG_ID,
							new Object[] {"MortgageRefinancingMM",
										  "MortgageRefinancingMM",						"2009-10-30T11:38:52Z",
										  "InitiateMortgageRefinancingSubProcess",	"InitiateMortgageRefinancingSubProcess",
										  "Check_Document_ListWI_CREATED","Check Document ListWI_CREATED",
										  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter)",
										  currentEvent.getEventDisplayKey(),""});
				}
				// Resolves CWMRT0052E with the same arguments, so the holder carries the reason
				// even when nothing was logged.
				returnValue.setDetailedMessage(
						MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(MSG_ID),
											 "MortgageRefinancingMM",                          "MortgageRefinancingMM",                             "2009-10-30T11:38:52Z",
											 "InitiateMortgageRefinancingSubProcess",     "InitiateMortgageRefinancingSubProcess",    
											 "Check_Document_ListWI_CREATED", "Check Document ListWI_CREATED",
											 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter)",
											 currentEvent.getEventDisplayKey(),""));
				// The holder keeps its null sequence index; the method still reaches the FINEST
				// trace and returns normally.
				returnValue.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
				
			
			// Traces the computed index, which prints as null on the failure path.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// The full stack trace goes out only at FINE; the SEVERE entry below carries the
			// Throwable in stringified form as its last argument.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			}
			final String MSG_ID = "CWMRT0052E";
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(conf)) {
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						MSG_ID,
						new Object[] {"MortgageRefinancingMM",
									  "MortgageRefinancingMM",						"2009-10-30T11:38:52Z",
									  "InitiateMortgageRefinancingSubProcess",	"InitiateMortgageRefinancingSubProcess",
									  "Check_Document_ListWI_CREATED","Check Document ListWI_CREATED",
									  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter)",
									  currentEvent.getEventDisplayKey(), 
									  StringUtil.stringify(t)});
			}
			// Stores the Throwable itself in the holder alongside the message and status.
			returnValue.setFailureCausingException(t);
			returnValue.setDetailedMessage(
					MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(MSG_ID),
										 "MortgageRefinancingMM",                          "MortgageRefinancingMM",                             "2009-10-30T11:38:52Z",
										 "InitiateMortgageRefinancingSubProcess",     "InitiateMortgageRefinancingSubProcess",    
										 "Check_Document_ListWI_CREATED", "Check Document ListWI_CREATED",
										 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter))), Check_Document_ListWI_CREATED/BPELData/bpc:eventLocalCounter)",
										 currentEvent.getEventDisplayKey(), 
										 StringUtil.stringify(t)));
			// Same status as the null-result path; only this path also sets the failure-causing
			// exception.
			returnValue.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}	

	// hierarchyInstanceID : MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED : 47
	private void getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47(
			EventWrapper currentEvent,
			EventInfoHolder returnValue,
			Config conf) {
		
		// Method name passed as the source method to every log call below.
		final String METHOD =
			"getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_CREATED_47";
		
		// Skipped entirely, leaving the holder unchanged, when the config needs no hierarchy
		// instance ID.
		if (!needsHierarchyInstanceID(conf)) {
			return;
		}
		try {
			// Reads the ECS parent ID from the event header data as a string; unlike the sequence
			// index, nothing is padded or combined.
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
					(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
				)
			;
			// A non-null value is stored in its string form, and null passes through to the check
			// below.
			String ret = (value == null) ? null : value.toString();
			returnValue.setHierarchyInstanceID(ret);
			
			// A missing parent ID yields CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING, codes
			// distinct from the sequence-index failure.
			if (null == returnValue.getHierarchyInstanceID()) {
				final String MSG_ID = "CWMRT0051E";
				// Here the reported expression is the Java call text rather than an XPath
				// expression. The last slot is empty since no exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(conf)) {
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						MSG_ID,
						new Object[] {"MortgageRefinancingMM",
									  "MortgageRefinancingMM",						"2009-10-30T11:38:52Z",
									  "InitiateMortgageRefinancingSubProcess",	"InitiateMortgageRefinancingSubProcess",
									  "Check_Document_ListWI_CREATED","Check Document ListWI_CREATED",
								      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									  currentEvent.getEventDisplayKey(), 
									  ""});
				}
				// The detailed message is set whether or not the SEVERE entry was logged.
				returnValue.setDetailedMessage(
					MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(MSG_ID),
										 "MortgageRefinancingMM",                          "MortgageRefinancingMM",                             "2009-10-30T11:38:52Z",
										 "InitiateMortgageRefinancingSubProcess",     "InitiateMortgageRefinancingSubProcess",    
										 "Check_Document_ListWI_CREATED", "Check Document ListWI_CREATED",
										 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										 currentEvent.getEventDisplayKey(), 
										 ""));
				// After this status the method still logs the FINEST trace and returns normally
				// with a null ID in the holder.
				returnValue.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Traces the stored ID, printing null on the failure path.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
					"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// The stack trace goes out only at FINE; the SEVERE entry below carries the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			}
			// Same message ID as the null-result path, with the stringified Throwable filling the
			// last argument.
			final String MSG_ID = "CWMRT0051E";
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(conf)) {
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					MSG_ID,
					new Object[] {"MortgageRefinancingMM",
								  "MortgageRefinancingMM",						"2009-10-30T11:38:52Z",
								  "InitiateMortgageRefinancingSubProcess",	"InitiateMortgageRefinancingSubProcess",
								  "Check_Document_ListWI_CREATED","Check Document ListWI_CREATED",
								  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								  currentEvent.getEventDisplayKey(), 
								  StringUtil.stringify(t)});
			}
			// Keeps the Throwable in the holder before the message and status are set.
			returnValue.setFailureCausingException(t);
			returnValue.setDetailedMessage(
				MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey(MSG_ID),
									 "MortgageRefinancingMM",                          "MortgageRefinancingMM",                             "2009-10-30T11:38:52Z",
									 "InitiateMortgageRefinancingSubProcess",     "InitiateMortgageRefinancingSubProcess",    
									 "Check_Document_ListWI_CREATED", "Check Document ListWI_CREATED",
									 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									 currentEvent.getEventDisplayKey(), 
									 StringUtil.stringify(t)));
			// Same status as a null parent ID; only the stored exception tells the two cases
			// apart.
			returnValue.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
