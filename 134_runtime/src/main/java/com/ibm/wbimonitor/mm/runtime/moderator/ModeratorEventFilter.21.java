/*
 * Derives two ordering and grouping keys for an incoming Common Base Event and stores them on the
 * event info holder before the event moves on. One method joins the event's progress counter and
 * local counter into a zero-padded sequence index. The other method takes the session ID from the
 * event header as the hierarchy instance ID. Each method returns at once, leaving the holder
 * unchanged, when the config says its key is not needed. A null key or any thrown Throwable is
 * recorded on the holder as a detailed message and a failure status. A SEVERE log entry is also
 * written when the logger level and the config allow it.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the event sequence index from the zero-padded progress and local counters
	 * of the event and records it, or the failure, on the event info holder.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8";
		// Without this key the holder's sequence index stays unset; nothing else in the method
		// runs.
		if(!needsEventSequenceIndex(config)) return;
		try {
			// Each counter is converted with xs:integer before its string length is taken, and
			// fn:substring is 1-based. So a counter of length L takes 21-L zeros from the 20-zero
			// literal, and each half is 21 characters wide. For example, progress counter 42 gives
			// 19 zeros plus 42, and local counter 7 gives 20 zeros plus 7. The result is those two
			// parts joined by a colon, so string order matches numeric order up to 21 digits.
			Object o = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
					XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
							"NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class
						)), 
						XsAnyAtomicType.class
					)))
				), 
				XsAnyAtomicType.class
			), 
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
					"NewAccountOpeningMM 2010-03-24T20:18:24Z", 
					String.class
				)), 
				XsAnyAtomicType.class
			), 
			new XsAnyAtomicType[] {
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				new XsString(":"), 
				XsAnyAtomicType.class
			), 
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
					XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
							"NewAccountOpeningMM 2010-03-24T20:18:24Z", 
							String.class
						)), 
						XsAnyAtomicType.class
					)))
				), 
				XsAnyAtomicType.class
			), 
			(XsAnyAtomicType)InternalMarshall.instance.marshall(
				XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
					"NewAccountOpeningMM 2010-03-24T20:18:24Z", 
					String.class
				)), 
				XsAnyAtomicType.class
			)
			});
			// Keeps a null result as null rather than turning it into the text "null", so the
			// failure branch below can detect it.
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex(ret);
			// The null check reads back from the holder, so it tests what was actually stored
			// there.
			if(eventInfoHolder.getEventSequenceIndex() == null) {
				// Writing the log entry depends on both the SEVERE level and the config's
				// report-filter-failures switch. The detailed message and status below are set
				// either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					{
					// The arguments are the model names, the timestamp, the context and key
					// identifiers and their display forms, the source expression text and the
					// event display key. The last slot is empty here because no exception was
					// thrown.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter)"), event.getEventDisplayKey(), "",  });
					}
				// Formats the same CWMRT0052E text and arguments for the holder, so the failure
				// detail stays with the event even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		              new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter)"), event.getEventDisplayKey(), ""}
						));
		          // Marks the holder as failed at the sequence-number step. No exception is stored
		          // on this path.
		          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);		      
		        }
				// Traces the computed index at FINEST, including a null value.
				if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); }
			} 
			catch (Throwable t) 
			{
		        // Catching Throwable also traps Errors raised during marshalling or XPath
		        // evaluation. The stack trace appears only at FINE.
		        if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Same message as the null case, but the last argument carries the stringified
					// throwable.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
							new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter)"), event.getEventDisplayKey(), StringUtil.stringify(t), });
				}
		        // The throwable itself is kept on the holder, which the null-result path does not
		        // do.
		        eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		              new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter))), Ensure_KYC_NormsENTRY/BPELData/bpc:eventLocalCounter)"), event.getEventDisplayKey(), StringUtil.stringify(t), }
						));
				// The status is the same as for a null result, so the cause is told apart by the
				// stored exception and the message text.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		
	}

	/**
	 * Reads the session ID of the event as the hierarchy instance ID and records it,
	 * or the failure, on the event info holder.
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Source method name for the log records below.
		final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Ensure_KYC_NormsENTRY_8";
		// Returns without touching the holder when the config does not ask for a hierarchy
		// instance ID.
		if(!needsHierarchyInstanceID(config)) return;
		try {
			// Takes the WBISESSION_ID text from the event header data as a string, with no padding
			// or other conversion.
			Object o = 
			XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", 
				"NewAccountOpeningMM 2010-03-24T20:18:24Z", 
				String.class
			));
			// A null value stays null, so an event without a usable session ID reaches the failure
			// branch.
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Checks the stored value rather than the local one.
			if(eventInfoHolder.getHierarchyInstanceID() == null) 
			{
				// Writing the SEVERE entry is gated on the logger level and the config's
				// failure-reporting switch. The holder updates that follow are not gated.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Uses message CWMRT0051E. The argument list mirrors the sequence-index
					// method's, except the expression slot holds the Java call text and the
					// exception slot is empty.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
							new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"), currentEvent.getEventDisplayKey(), "",  });
				}
				// The holder gets the formatted message even when nothing was logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
		              new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"), currentEvent.getEventDisplayKey(), ""}
						));
				// Flags the holder with the root-instance-ID failure status. No exception is
				// attached on this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// FINEST trace of the ID that was stored, null included.
			if (getLogger().isLoggable(WsLevel.FINEST)) { getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); }
		} 
		catch (Throwable t) 
		{
	        // Any Throwable from reading or converting the header value ends up here. The full
	        // stack trace is logged only at FINE.
	        if (getLogger().isLoggable(WsLevel.FINE)) { getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); }
	
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// Same arguments as the null case, with the stringified throwable in the last
				// slot.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"), currentEvent.getEventDisplayKey(), StringUtil.stringify(t), });
			}
	        // The cause is stored on the holder, which separates this path from the null-result
	        // one.
	        eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	              new Object[] {new String("NewAccountOpeningMM"), new String("NewAccountOpeningMM"), new String("2010-03-24T20:18:24Z"), new String("Submit__x0026__Accept_Arrangement"), new String("Submit & Accept Arrangement"), new String("Ensure_KYC_NormsENTRY"), new String("Ensure KYC NormsENTRY"), new String("XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"), currentEvent.getEventDisplayKey(), StringUtil.stringify(t), }
					));
			// The status is the same as for a missing ID, so callers can tell the two apart only
			// by the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
}
