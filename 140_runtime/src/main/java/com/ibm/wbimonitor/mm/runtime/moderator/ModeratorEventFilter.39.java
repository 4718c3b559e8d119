/*
 * Derives two values from an incoming event's XML and stores them on the event's EventInfoHolder:
 * an ordering index built from the event's progress and local counters, and a hierarchy instance
 * ID read from the event header. Each method first asks an inherited config check whether the
 * value is needed at all and returns untouched when it is not. Both follow the same path:
 * evaluate, store on the holder, then re-read the holder to decide success. On a null result or
 * any Throwable they optionally log a SEVERE message, always record a formatted detailed message
 * and set a FAILED_* status on the holder, and never rethrow.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Holds no fields, so all per-event results live only in the EventInfoHolder passed to each
 * method.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

    // Method name passed to every logger call so log entries can be traced to this evaluation.
    final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36";
    
    // Skips all work, including the failure status, when the config does not need a sequence
    // index; the holder is left unchanged.
    if (!needsEventSequenceIndex(config)) { return; }

    // Each counter is converted to an integer before its string length is measured, so zeros are
    // counted against the integer's digits. fn:substring is 1-based, so a counter of length n
    // keeps zeros from position n onward: "42" gets 19 zeros and "7" gets 20, both padding to 21
    // characters, giving "0000000000000000000042:000000000000000000007". A counter of 21 or more
    // digits gets no zeros.
    try {
        // Index built from the zero-padded progress counter and local counter, joined by ':'
        Object ret = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
                (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
            			new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
            			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
            				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
            					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
            									)
            								)
            							), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

            	, (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

            	, new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] { (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
            		new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

            	, (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
            			new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
            			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
            				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
            					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
            									)
            								)
            							), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

            	, (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}
            );
        // tmp stays null when the expression yields nothing, which is what triggers the failure
        // branch below.
        String tmp = null;
        // Without this check "" + null would produce the text "null", which would pass the null
        // test and be stored as a real index.
        if (ret != null) {
			tmp = "" + ret;
		}
		// Copied into a final local so the same value is used for storing and for the FINEST trace
		// below.
		final String eventSequenceIndex = tmp;
        // Stored before the null check; success is judged by what the holder returns, not by the
        // local value.
        eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
        // A null index is treated as a failure even though no exception occurred.
        if (eventInfoHolder.getEventSequenceIndex() == null) {

            // The SEVERE entry needs both the log level and the config flag, but the detailed
            // message and status below are set in every null case.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The arguments are the model ID (twice), its timestamp, the monitoring context ID
                // (twice), the event ID (twice), the expression text, the event's display key, and
                // an exception slot that is empty here because nothing was thrown.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0052E", new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter)", 
						    event.getEventDisplayKey(), ""});
            }

            // Formats the same arguments into the resolved message text so the reason for failure
            // travels with the holder even when logging is off.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter)", 
						    event.getEventDisplayKey(), ""}));
            // Marks the event as failed; callers can tell this case from a hierarchy ID failure by
            // the status value.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
        
        // Runs after a null result too, in which case it traces "eventSequenceIndex=null".
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        }
        
    } catch(Throwable t) {
        // Catches Throwable, so errors as well as exceptions raised while reading or converting
        // the counters end up as a failed status rather than propagating.
        if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        }
        // Same SEVERE message as the null case, but the last argument now carries the stringified
        // throwable.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0052E", new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter)", 
						    event.getEventDisplayKey(), 
                	com.ibm.wbimonitor.util.StringUtil.stringify(t)});
        } 
        // If the throw came after setEventSequenceIndex, the holder keeps that index while also
        // getting the exception and a failed status.
        eventInfoHolder.setFailureCausingException(t);
        // The detailed message includes the throwable text, unlike the null-result message, whose
        // last argument is empty.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
							    "ProductDataExchangeMModel",
							    "ProductDataExchangeMModel",
							    "2009-10-27T20:11:13Z",
							    "ReceiveModifiedProductDataProcess",
							    "ReceiveModifiedProductDataProcess",
							    "ReceiveModifiedProductDataProcessEXIT",
							    "ReceiveModifiedProductDataProcessEXIT",
						    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter))), ReceiveModifiedProductDataProcessEXIT/BPELData/bpc:eventLocalCounter)", 
						    event.getEventDisplayKey(), 
                com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
        // Same status as the null case, so both kinds of failure look alike except for the
        // recorded exception.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }    
}

/**
 * Reads the event header's current ID as a string and stores it as the hierarchy instance ID,
 * using the same store, re-check, log and fail pattern as the sequence index method, with message
 * CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING. When the config does not need a hierarchy
 * instance ID it returns without touching the holder.
 */
private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

    // Method name passed to every logger call for this evaluation.
    final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReceiveModifiedProductDataProcessEXIT_36";
    
    // Gated by a different config check than the sequence index, so either value can be needed
    // without the other.
    if (!needsHierarchyInstanceID(config)) { return; }

    try {
        // Takes the text of the header's ECSCurrentID element as a String and passes it through
        // the string conversion; a missing value is caught by the null test below.
        Object ret = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
        // Same null guard as the sequence index: a null result must stay null instead of becoming
        // the text "null".
        String tmp = null;
        if (ret != null) {
			tmp = "" + ret;
		}
		final String hierarchyInstanceID = tmp;
        // Stored first, then re-read from the holder to decide whether the lookup failed.
        eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
        // An empty-but-present ID is not null, so only a null result counts as a failure here.
        if (eventInfoHolder.getHierarchyInstanceID() == null) {

            // The expression argument here is the Java call text rather than an XPath expression;
            // the last argument is empty because no exception occurred.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0051E", new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
						    currentEvent.getEventDisplayKey(), ""});
            }

            // Recorded regardless of log level or config so the failure reason is available from
            // the holder.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
						    currentEvent.getEventDisplayKey(), ""}));
            // Status specific to the hierarchy ID, distinct from the sequence number failure.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
        
        // Also traces when the ID is null.
        if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
        }
        
    } catch(Throwable t) {
        // Stack trace only at FINE; the SEVERE message below carries the stringified throwable
        // instead.
        if (getLogger().isLoggable(WsLevel.FINE)) {
            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
        }
        // Same arguments as the null case with the throwable text in the final slot.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0051E", new Object[] {
						    "ProductDataExchangeMModel",
						    "ProductDataExchangeMModel",
						    "2009-10-27T20:11:13Z",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcess",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "ReceiveModifiedProductDataProcessEXIT",
						    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
						    currentEvent.getEventDisplayKey(), 
                	com.ibm.wbimonitor.util.StringUtil.stringify(t)});
        } 
        // The holder may already hold an ID if the throw happened after setHierarchyInstanceID.
        eventInfoHolder.setFailureCausingException(t);
        // Detailed message built from the same arguments as the SEVERE log, including the
        // exception text.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
							    "ProductDataExchangeMModel",
							    "ProductDataExchangeMModel",
							    "2009-10-27T20:11:13Z",
							    "ReceiveModifiedProductDataProcess",
							    "ReceiveModifiedProductDataProcess",
							    "ReceiveModifiedProductDataProcessEXIT",
							    "ReceiveModifiedProductDataProcessEXIT",
							    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
						    currentEvent.getEventDisplayKey(), 
                com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
        // Failure is recorded only on the holder; the method returns normally, so the caller must
        // inspect the status.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }    
}
}
