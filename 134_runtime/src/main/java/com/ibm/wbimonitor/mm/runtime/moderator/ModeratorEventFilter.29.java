/*
 * Builds two keys for events of the Decide_ApplicationEXIT type in the New_Account_Opening
 * context. Both methods read values from the event XML with getScalarValueOf, convert them with
 * XPath-style functions, and store the result on the EventInfoHolder passed in. A null result or
 * any Throwable becomes a failure status and detailed message on that same holder, plus an
 * optional SEVERE log entry. The methods share no fields and neither reads what the other writes,
 * so they can run in either order. Each does nothing unless the inherited Config checks say its
 * key is needed.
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
 * The logger, logger name and the needs/report checks on Config used below are inherited from the
 * superclass of the same simple name; nothing here overrides them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Result goes only into eventInfoHolder; the method returns nothing. Callers must read the
     * holder's sequence index and status to learn the outcome.
     */
    private void getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17";
        // When the sequence index is not needed, the holder is left untouched: no index, no status
        // change and no failure is recorded.
        if (!needsEventSequenceIndex(config)) return;
        // Each counter is read as text, parsed as xs:integer so leading zeros are dropped, then
        // turned back into a string. Its 1-based fn:substring of twenty zeros starts at that
        // string's length. Example: progress counter "42" has length 2, so substring yields 19
        // zeros, giving 21 characters. Local counter "7" gives 20 zeros plus "7". Both halves are
        // 21 wide for counters of up to 21 digits, so plain string order follows numeric order.
        try {
            // zero-padded progress counter, ':' and zero-padded local counter
            Object ret = 
XPathFunctionsAndOperators.fnConcat(

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(

new XsString("00000000000000000000"), 

XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),

new XsAnyAtomicType[] {

(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(

new XsString("00000000000000000000"), 

XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), 

(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)

                });

            // toString on the XPath result gives the plain string value; a null result stays null,
            // so no literal "null" is stored.
            String eventSequenceIndex = ret == null ? null : ret.toString();
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // The check reads back from the holder rather than the local value, so it tests what
            // was actually stored.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // SEVERE logging needs both the logger level and the Config flag. The holder is
                // marked failed below either way, so switching logging off does not hide the
                // failure from callers.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                    LoggingUtil.logp(
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(), 
                        METHOD, 
                        "CWMRT0052E",
			            new Object[] { 
			                "NewAccountOpeningMM", "NewAccountOpeningMM",
                            "2010-03-24T20:18:24Z",
                            "New_Account_Opening", "New Account Opening",
                            "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                            "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(), 
                            ""
                        }
                    );
                // Uses the same message key and arguments as the log entry, so the stored message
                // matches the log. The last argument is empty because there is no exception in
                // this path.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                            new Object[] { 
                			"NewAccountOpeningMM", "NewAccountOpeningMM",
                            "2010-03-24T20:18:24Z",
                            "New_Account_Opening", "New Account Opening",
                            "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                            "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",
                event.getEventDisplayKey(), ""
                			}));
                // This status is what tells later processing that no usable sequence index exists
                // for this event.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Trace output shows the computed index even when it is null, after any failure has
            // already been recorded.
            if (getLogger().isLoggable(WsLevel.FINEST)) 
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
        } catch (final Throwable t) {
            // The full stack is logged only at FINE; the SEVERE entry below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Catching Throwable means even Errors raised while evaluating or marshalling turn
            // into a recorded failure rather than leaving this method.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                       getLogger(), 
                       WsLevel.SEVERE, 
                       getLoggerName(), 
                       METHOD, 
                       "CWMRT0052E",
			            new Object[] { 
			                    "NewAccountOpeningMM", "NewAccountOpeningMM",
                                "2010-03-24T20:18:24Z",
                                "New_Account_Opening", "New Account Opening",
                                "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                                "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",
                                event.getEventDisplayKey(), 
                                StringUtil.stringify(t)
                        });
            }
            // Keeps the original throwable on the holder so callers can inspect the cause, not
            // only the formatted text.
            eventInfoHolder.setFailureCausingException(t);
            // Same arguments as the null case, except the last one holds the stringified throwable
            // instead of an empty string.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
		            new Object[] { 
			                "NewAccountOpeningMM", "NewAccountOpeningMM",
                            "2010-03-24T20:18:24Z",
                            "New_Account_Opening", "New Account Opening",
                            "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                            "fn:concat(fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventProgressCounter, \':\', fn:substring(\'00000000000000000000\', fn:string-length(xs:string(Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter))), Decide_ApplicationEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(), 
                            StringUtil.stringify(t)
                        }));
            // The exception path and the null path end in the same status, so callers cannot tell
            // them apart by status alone. Only the stored exception differs.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Stores the session ID from the event header as the hierarchy instance ID on the holder,
     * using the same null and exception handling as the sequence-index method above.
     */
    private void getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Decide_ApplicationEXIT_17";
        // Returns before touching the holder when no hierarchy instance ID is needed, so the
        // status stays as it was.
        if (!needsHierarchyInstanceID(config)) return;
        try {
            // The value is taken as text and wrapped as an xs:string without any parsing. A
            // missing element is expected to yield null, which the check below reports.
            Object ret = 
XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class));

            // A null result stays null, so the failure check below fires rather than storing the
            // text "null".
            String hierarchyInstanceID = ret == null ? null : ret.toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // The check reads back from the holder, matching the sequence-index method.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                    LoggingUtil.logp(
                    	getLogger(), 
                    	WsLevel.SEVERE, 
                    	getLoggerName(), 
                    	METHOD, 
                    	"CWMRT0051E",
			            new Object[] { 
		                    "NewAccountOpeningMM", "NewAccountOpeningMM",
		                    "2010-03-24T20:18:24Z",
                            "New_Account_Opening", "New Account Opening",
                            "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), 
                            ""
                			});
                // This message uses key CWMRT0051E rather than CWMRT0052E, which is how the two
                // kinds of extraction failure are told apart in logs and messages.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        new Object[] { 
                		    "NewAccountOpeningMM", "NewAccountOpeningMM",
                            "2010-03-24T20:18:24Z",
                            "New_Account_Opening", "New Account Opening",
                            "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                currentEvent.getEventDisplayKey(), ""
                    							}));
                // Marks the event as lacking a root instance ID, which is a separate status from
                // the sequence-number failure.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) 
            	getLogger().logp(
            		WsLevel.FINEST,
            		getLoggerName(),
            		METHOD,
            		"hierarchyInstanceID=" + hierarchyInstanceID);
        } catch (final Throwable t) {
            // As above, the stack is logged only at FINE, while SEVERE logging also depends on the
            // Config flag.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
                LoggingUtil.logp(
                    getLogger(), 
                	WsLevel.SEVERE, 
                    getLoggerName(),
                    METHOD, 
                    "CWMRT0051E",
                    new Object[] { 
                	    "NewAccountOpeningMM", "NewAccountOpeningMM",
                        "2010-03-24T20:18:24Z",
                        "New_Account_Opening", "New Account Opening",
                        "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(), 
                        StringUtil.stringify(t)
                	});
            // Records the cause before the message and status, so all three failure fields on the
            // holder are set together.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    new Object[] { 
                   		"NewAccountOpeningMM", "NewAccountOpeningMM",
                        "2010-03-24T20:18:24Z",
                        "New_Account_Opening", "New Account Opening",
                        "Decide_ApplicationEXIT", "Decide ApplicationEXIT",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), 
                    StringUtil.stringify(t)
                    			}));
            // The final status is FAILED_ROOT_INSTANCE_ID_GETTING for both the exception path and
            // the null path.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
