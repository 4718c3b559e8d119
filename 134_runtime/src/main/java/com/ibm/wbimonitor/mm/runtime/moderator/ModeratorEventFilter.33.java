/*
 * Derives two per-event keys for Activate_ArrangementENTRY events of the NewAccountOpeningMM model
 * and stores them in the EventInfoHolder: a sequence index built from the event's progress and
 * local counters, and a hierarchy instance ID taken from the WBISESSION_ID header. Both methods
 * follow the same pattern: return at once if the Config says the value is not needed, evaluate the
 * expression, and store the result on the holder. On a null result or any Throwable, they record a
 * formatted CWMRT message and a failure status on the holder, and log at SEVERE only when the
 * logger and the config both allow it. The two methods share no state other than the holder and
 * config passed in.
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

@SuppressWarnings({"unused"})
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Builds the index as padded progress counter, then ':', then padded local counter. Each
	// counter goes through xsInteger, so text like "007" becomes 7, and then xs:string. Its
	// padding is fn:substring of twenty zeros starting at the counter's string length, which under
	// XPath's 1-based rule yields 21 minus that length zeros. Example: progress 123 gives 18 zeros
	// plus "123", and local 7 gives 20 zeros plus "7". Both parts are then 21 characters wide, so
	// the strings sort in numeric order. A counter longer than 20 digits gets no padding, and the
	// fixed width is lost.
	private void getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source-method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22";
		// When the index is not needed, nothing on the holder is set or changed, including its
		// status.
		if (!needsEventSequenceIndex(config)) return;

		try {
			String ret = null;
			// Zero-padded progress counter, ':', zero-padded local counter
			Object o_ret = 
				XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
				new XsString("00000000000000000000"),
				XPathFunctionsAndOperators.fnStringLength(
				XPathFunctionsAndOperators.xsStringAtomic(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
				event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))
				), XsAnyAtomicType.class), 
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
				event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)
				, 
				new XsAnyAtomicType[]
				{
				(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),
				XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(
				new XsString("00000000000000000000"),
				XPathFunctionsAndOperators.fnStringLength(
				XPathFunctionsAndOperators.xsStringAtomic(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
				event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))
				), XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)
				event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)
				})
				;
			// Concatenating with "" turns the XPath result into its string form, while a null
			// result stays null instead of becoming the text "null".
			ret = o_ret == null ? null : o_ret + "";			
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads back from the holder, so the failure path depends on what the holder
			// stored for ret.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE logging requires both the logger level and the config's report flag, but
				// the detailed message and status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] {
							//(1)MMID
							"NewAccountOpeningMM",
							//(2)UID
							"NewAccountOpeningMM",
							//(3)TimeStamp
							"2010-03-24T20:18:24Z",
							//(4)Top-level process ID
							"New_Account_Opening",
							//(5)Top-level process name
							"New Account Opening",
							//(6)Process ID
							"Activate_ArrangementENTRY",
							//(7)Process name
							"Activate ArrangementENTRY",
							//(8)Index expression
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",
							//(9)CBE name
							event.getEventDisplayKey(),
							//(10)Exception
							""
							});
				}
				// Uses the same ten arguments as the log record; the exception slot is empty
				// because no Throwable exists on this path.
				eventInfoHolder.setDetailedMessage(
						MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						new Object[] {
						//(1)MMID
						"NewAccountOpeningMM",
						//(2)UID
						"NewAccountOpeningMM",
						//(3)TimeStamp
						"2010-03-24T20:18:24Z",
						//(4)Top-level process ID
						"New_Account_Opening",
						//(5)Top-level process name
						"New Account Opening",
						//(6)Process ID
						"Activate_ArrangementENTRY",
						//(7)Process name
						"Activate ArrangementENTRY",
						//(8)Index expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",
						//(9)CBE name
						event.getEventDisplayKey(),
						//(10)Exception
						""
						}));
				// Marks the event as failed without throwing, so processing continues in the
				// caller with this status on the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// At FINEST the computed index is traced, and a failed computation shows as
			// "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// Throwable is caught, so Errors as well as any exception from value lookup, casting
			// or the XPath functions end up here. The full stack goes only to the FINE log.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						METHOD,
						"stack", t);
			}
			// Same report as the null branch, except that argument 10 carries the stringified
			// Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
						//(1)MMID
						"NewAccountOpeningMM",
						//(2)UID
						"NewAccountOpeningMM",
						//(3)TimeStamp
						"2010-03-24T20:18:24Z",
						//(4)Top-level process ID
						"New_Account_Opening",
						//(5)Top-level process name
						"New Account Opening",
						//(6)Process ID
						"Activate_ArrangementENTRY",
						//(7)Process name
						"Activate ArrangementENTRY",
						//(8)Index expression
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",
						//(9)CBE name
						event.getEventDisplayKey(),
						//(10)Exception
						StringUtil.stringify(t)
						});
			}
			// The Throwable itself is kept on the holder, which separates this path from a plain
			// null result; both paths set the same status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					new Object[] {
					//(1)MMID
					"NewAccountOpeningMM",
					//(2)UID
					"NewAccountOpeningMM",
					//(3)TimeStamp
					"2010-03-24T20:18:24Z",
					//(4)Top-level process ID
					"New_Account_Opening",
					//(5)Top-level process name
					"New Account Opening",
					//(6)Process ID
					"Activate_ArrangementENTRY",
					//(7)Process name
					"Activate ArrangementENTRY",
					//(8)Index expression
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Activate_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",
					//(9)CBE name
					event.getEventDisplayKey(),
					//(10)Exception
					StringUtil.stringify(t)
					}));
			// The status is set after the message and exception, so the holder carries all three
			// failure details together.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		} 
	}

	// Reads the WBISESSION_ID text from the event header and stores it as the hierarchy instance
	// ID. Its control flow, logging gates and failure handling match the sequence-index method,
	// but it uses message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
	private void getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name in every log record this method writes.
		final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22";
		// Controlled by a separate config check from the sequence index, so either key can be
		// computed without the other.
		if (!needsHierarchyInstanceID(config)) return;
		try {
			String ret = null;
			// Unlike the counters, the session ID is only converted to xs:string with no integer
			// step, so its text, including any leading zeros, is kept as read.
			Object o_ret = 
				XPathFunctionsAndOperators.xsString_PreservingNull((String)
				currentEvent.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			// As in the sequence method, a null result stays null and anything else is taken as
			// its string form.
			ret = o_ret == null ? null : o_ret + "";			
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A missing or null session ID leads here; the check again reads back the value the
			// holder stored.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// Logged only when SEVERE is loggable and the config asks for filter failures
					// to be reported.
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {
							//(1)MMID
							"NewAccountOpeningMM",
							//(2)UID
							"NewAccountOpeningMM",
							//(3)TimeStamp
							"2010-03-24T20:18:24Z",
							//(4)Top-level process ID
							"New_Account_Opening",
							//(5)Top-level process name
							"New Account Opening",
							//(6)Process ID
							"Activate_ArrangementENTRY",
							//(7)Process name
							"Activate ArrangementENTRY",
							//(8)Root instance ID expression
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
							//(9)CBE name
							currentEvent.getEventDisplayKey(),
							//(10)Exception
							""
							});
				}
				// Argument 8 here is the Java expression text, not an XPath expression as in the
				// sequence-index messages.
				eventInfoHolder.setDetailedMessage(
						MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						new Object[] {
						//(1)MMID
						"NewAccountOpeningMM",
						//(2)UID
						"NewAccountOpeningMM",
						//(3)TimeStamp
						"2010-03-24T20:18:24Z",
						//(4)Top-level process ID
						"New_Account_Opening",
						//(5)Top-level process name
						"New Account Opening",
						//(6)Process ID
						"Activate_ArrangementENTRY",
						//(7)Process name
						"Activate ArrangementENTRY",
						//(8)Root instance ID expression
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
						//(9)CBE name
						currentEvent.getEventDisplayKey(),
						//(10)Exception
						""
						}));
				// Sets the root-instance failure status, which differs from the sequence status,
				// so the two failures can be told apart on the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// At FINEST the result is traced, with null shown as "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// Any Throwable from lookup, casting or conversion is caught here; the stack is logged
			// only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE,
						getLoggerName(),
						METHOD,
						"stack", t);
			}
			// Same SEVERE gate as the null branch, with the stringified Throwable as argument 10.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
						//(1)MMID
						"NewAccountOpeningMM",
						//(2)UID
						"NewAccountOpeningMM",
						//(3)TimeStamp
						"2010-03-24T20:18:24Z",
						//(4)Top-level process ID
						"New_Account_Opening",
						//(5)Top-level process name
						"New Account Opening",
						//(6)Process ID
						"Activate_ArrangementENTRY",
						//(7)Process name
						"Activate ArrangementENTRY",
						//(8)Root instance ID expression
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
						//(9)CBE name
						currentEvent.getEventDisplayKey(),
						//(10)Exception
						StringUtil.stringify(t)
						});
			}
			// Stores the cause on the holder before the message and status are set.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					new Object[] {
					//(1)MMID
					"NewAccountOpeningMM",
					//(2)UID
					"NewAccountOpeningMM",
					//(3)TimeStamp
					"2010-03-24T20:18:24Z",
					//(4)Top-level process ID
					"New_Account_Opening",
					//(5)Top-level process name
					"New Account Opening",
					//(6)Process ID
					"Activate_ArrangementENTRY",
					//(7)Process name
					"Activate ArrangementENTRY",
					//(8)Root instance ID expression
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
					//(9)CBE name
					currentEvent.getEventDisplayKey(),
					//(10)Exception
					StringUtil.stringify(t)
					}));
			// Same status as the null-result branch; the presence of a failure-causing exception
			// on the holder is what separates the two paths.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		} 
	}

}
