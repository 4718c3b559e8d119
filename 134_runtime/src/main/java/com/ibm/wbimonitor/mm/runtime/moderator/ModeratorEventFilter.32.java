/*
 * Derives two identifiers for one monitored event type: a sortable sequence index built from the
 * event's progress and local counters, and a hierarchy instance ID read from the session ID field
 * of the event header. Each method first asks an inherited configuration check whether its value
 * is needed, and returns without touching anything if it is not. Results go into the shared
 * EventInfoHolder rather than a return value. On a null result or any Throwable, the method
 * records a detailed message and a failure status there, and writes a severe log entry only when
 * the configuration asks for filter failures to be logged. If both methods fail on the same
 * holder, the status written last is the one left.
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
 * Extends the common moderator filter, which supplies the configuration checks, the logger
 * accessors and reportFilterFailureInLog used below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{	

	// Builds the sequence index as zero-padded progress counter, ':', zero-padded local counter.
	private void getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    	final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21";
        
        // When the configuration needs no sequence index, the holder is left exactly as it was,
        // including its status.
        if (!this.needsEventSequenceIndex(config)) {
            return;
        }
	    
	    try {
            // Evaluates XPath fn:concat of five parts: pad, progress counter, ':', pad, local
            // counter. Each counter is read twice from the same event path and cast to xs:integer,
            // which drops leading zeros. fn:substring on the 20-zero string starts at the 1-based
            // position equal to the counter's digit count, so it yields 21 minus that count zeros,
            // and each side is 21 characters. Example: progress 42 and local 7 give 19 zeros then
            // 42, a colon, then 20 zeros then 7.
            Object eventInfo = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class)});
            // A null result from the concatenation leaves the index null, which the check below
            // treats as a failure.
            String eventSequenceIndex = eventInfo == null ? null : eventInfo.toString();
		    
			
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// The check reads the value back from the holder, so the failure branch tests what was
			// actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The severe entry needs both the SEVERE level enabled and
				// reportFilterFailureInLog; the detailed message and status below are set either
				// way. The last argument is empty because no exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// Marks the event as failed at sequence number retrieval; the method still returns
				// normally, so callers must check this status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Runs even when the index is null, so finest traces also show failed values.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
            }
    	} catch (Throwable t) {
            // Any Throwable, including errors from the XPath casts or the event lookup, lands here
            // and is not rethrown; its stack goes only to the FINE log.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

			// Same message key and arguments as the null case, except that the last argument
			// carries the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The exception itself is kept in the holder alongside the message, so later handling
			// can inspect the cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
	}

	/**
	 * Reads the session ID from the event header as the hierarchy instance ID and stores it in the
	 * holder; failures follow the same pattern as the sequence index method, but with status
	 * FAILED_ROOT_INSTANCE_ID_GETTING and message key CWMRT0051E.
	 */
	private void getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementEXIT_21";
        
        // Skipped, leaving the holder untouched, when the configuration needs no hierarchy
        // instance ID.
        if (!this.needsHierarchyInstanceID(config)) {
            return;
        }
	    
    	try {
            // The session ID text from the event header is cast to xs:string and used as the
            // instance ID without any padding or concatenation.
            Object hierarchyInstanceIDObj = XPathFunctionsAndOperators.xsString_PreservingNull(((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)));
            String hierarchyInstanceID = hierarchyInstanceIDObj == null ? null : hierarchyInstanceIDObj.toString();
           	
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			
			// Only null counts as a failure here, and the value tested is the one read back from
			// the holder.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
			    
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The expression argument in this message is the Java call text, unlike the
					// XPath text in the sequence index message.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Set even when logging is off; it replaces whatever status the holder held
				// before.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Logs the ID at FINEST, including a null value.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
    	} catch (Throwable t) {

            // As in the sequence index method, every Throwable is swallowed here after a FINE
            // stack trace.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Keeps the cause in the holder; the detailed message below also embeds it as text.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementEXIT", "Submit And Accept ArrangementEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Remains the status for this event unless later code changes it.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    	}
	}
}
