/*
 * Four private evaluators pull two correlation values out of a wrapped event for the ReceiveENTRY
 * and ReceiveEXIT event types: a sequence index taken from the first event's creationTime
 * attribute, and a hierarchy instance ID taken from the WBISESSION_ID header text. Each reads one
 * scalar through an XPath on the EventWrapper, converts it with a null-preserving xs function,
 * turns it into a string and stores it in the shared EventInfoHolder. If the value comes back null
 * or any Throwable is raised, the holder gets a formatted detailed message and a failure status,
 * plus the exception when there is one. A SEVERE log entry is written only when the Config asks
 * for filter failures to be logged. Both evaluators for an event write the same detailed-message
 * and status setters on one holder, so calling both on a failing event leaves the outcome of
 * whichever ran last.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * The superclass is named by its fully qualified name because it has the same simple name as this
 * class, so an import would clash.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Generated event sequence ID evaluator. Stores the creation time of the event as its sequence index and
     * marks the event as failed when no sequence index can be determined.
     */

    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Passed as the source method to every log call so entries from this evaluator can be told
        // apart from the other three.
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1";
        // When the Config does not need a sequence index the method returns at once and writes
        // nothing to the holder, not even a status.
        if (!this.needsEventSequenceIndex(config)) return;

        // Catching Throwable turns any failure in path evaluation, the String cast or the dateTime
        // conversion into a status on the holder, so nothing propagates to the caller.
        try {
			/* Must cast the scalar value to a string, as that is how the xs:datetime() function is declared */
			/* path to the creation time attribute of the first event */
            java.lang.Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
            // Without the ternary a null result would become the four-character string "null"
            // through concatenation, and the null check below would never fire.
            String ret = o == null ? null : o + "";

            // A null index is stored too, so the holder never keeps a value left over from an
            // earlier run.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The check reads back through the holder's getter rather than testing ret, so it
            // reflects what the holder actually kept.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Only the log entry depends on this condition; the detailed message and status
                // below are set whether or not logging is enabled.
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // The ten arguments are the model and module identifiers each given twice, the
                    // event name twice, the creationTime field path, the event's display key, and
                    // an empty last slot that the catch block fills with the exception text.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                        "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY","ReceiveENTRY" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        "" });
                }
                // Fills the resolved message text with the same ten arguments as the log entry, so
                // the holder's message and the log agree.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY","ReceiveENTRY" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        "" ));
                // Set after the message so the holder carries both the explanation and the failure
                // code.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traced even when ret is null, which then shows as "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // The full stack trace goes only to the FINE level; the SEVERE entry below carries
            // only the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Same gating as the null case, so Config silences both kinds of failure report
            // together.
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                        "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY","ReceiveENTRY" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        StringUtil.stringify(t) });
            }
            // Kept on the holder so a caller can inspect the cause; the null-value path never sets
            // it, which is what tells the two cases apart.
            eventInfoHolder.setFailureCausingException(t);
            // Matches the null-case message except that the last argument is the stringified
            // throwable instead of an empty string.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY","ReceiveENTRY" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        StringUtil.stringify(t) ));
            // The same status as the null-value case, so the status alone does not say whether a
            // value was missing or an exception occurred.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Generated session/context ID evaluator. Stores the session ID from the event header as the hierarchy
     * instance ID and marks the event as failed when none can be determined.
     */

    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Method name used for every log call in this evaluator.
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1";
        // Gated on the hierarchy-ID need, not the sequence-index need, so either evaluator can be
        // skipped while the other still runs.
        if (!this.needsHierarchyInstanceID(config)) return;

        // Catches every Throwable raised by path evaluation, the String cast or the xs:string
        // conversion.
        try {
			/* Must cast the scalar value to a string, as that is how the xs:string() function is declared */
			/* path to the session ID in the event header */
            java.lang.Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
            // Keeps a null result as null rather than the string "null", so a missing header
            // element is caught below.
            String ret = o == null ? null : o + "";
            // A null ID is written through as well, replacing any earlier value in the holder.
            eventInfoHolder.setHierarchyInstanceID(ret);
            // Read back through the getter, so the test follows what the holder stored.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // Reporting is optional; the message and status below are always set on this path.
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // Unlike the sequence evaluator, the eighth argument is the source text of the
                    // extraction expression rather than a field path, naming the exact lookup that
                    // gave no value.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
						new Object[] {
							"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), "" });
                }
                // Uses the same argument list as the log entry, with an empty string where an
                // exception text would go.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
					"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), ""));
                // A failure status of its own, separate from the sequence-index one, so callers
                // can tell which correlation value was missing.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traced whether or not the ID was found.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t) {
            // Stack trace goes only to the fine-grained trace level.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Gated on the same Config flag as the null-value report.
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
					new Object[] {
							"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), 
							StringUtil.stringify(t) });
            }
            // Present only on the exception path, which distinguishes it from a plain missing
            // session ID.
            eventInfoHolder.setFailureCausingException(t);
            // The last argument becomes the stringified throwable in place of the empty string
            // used when the value is only null.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
				"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), 
							 StringUtil.stringify(t)));
            // The same status as a null ID, written after the message and exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

    /**
     * Generated event sequence ID evaluator. Stores the creation time of the event as its sequence index and
     * marks the event as failed when no sequence index can be determined.
     */

    private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Identifies the EXIT sequence evaluator in the logs; everything else mirrors the ENTRY
        // version with ReceiveEXIT as the event name.
        final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2";
        // Returns without writing to the holder when no sequence index is needed.
        if (!this.needsEventSequenceIndex(config)) return;

        // Any Throwable in reading or converting creationTime becomes a failure status on the
        // holder.
        try {
			/* Must cast the scalar value to a string, as that is how the xs:datetime() function is declared */
			/* path to the creation time attribute of the first event */
            java.lang.Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
            // Keeps null as null; for example, a missing attribute gives ret null, not "null".
            String ret = o == null ? null : o + "";

            // Overwrites the holder's index even when the new value is null.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The getter reflects what the holder actually kept.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // Logging is gated by the Config, but the status below is set regardless.
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // The field path argument names ReceiveEXIT, so log entries show which event
                    // type lacked a creation time.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                        "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        "" });
                }
                // Formats the same ten arguments into the holder's detailed message.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        "" ));
                // Same failure code as the ENTRY evaluator, since the code marks a missing
                // sequence index whatever the event type.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Logs the index, or null, at the finest level.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // Stack trace only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Optional SEVERE report carrying the exception text as its final argument.
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                        "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        StringUtil.stringify(t) });
            }
            // Records the cause so callers can inspect it.
            eventInfoHolder.setFailureCausingException(t);
            // Message matches the log entry argument for argument.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(
                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT","ReceiveEXIT" + "/predefinedData" + "/creationTime",event.getEventDisplayKey(),
                        StringUtil.stringify(t) ));
            // Same code as the null path; the stored exception is what tells them apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Generated session/context ID evaluator. Stores the session ID from the event header as the hierarchy
     * instance ID and marks the event as failed when none can be determined.
     */

    private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        // Identifies the EXIT hierarchy-ID evaluator in the logs.
        final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2";
        // Returns untouched when the Config needs no hierarchy instance ID.
        if (!this.needsHierarchyInstanceID(config)) return;

        // Any failure in the session ID lookup or conversion is caught below.
        try {
			/* Must cast the scalar value to a string, as that is how the xs:string() function is declared */
			/* path to the session ID in the event header */
            java.lang.Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
            // Null stays null, so a missing session ID is detected instead of stored as the text
            // "null".
            String ret = o == null ? null : o + "";
            // Written through even when null, replacing any earlier value.
            eventInfoHolder.setHierarchyInstanceID(ret);
            // Tests the stored value via the getter.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // Reporting depends on the Config; the status is set either way.
                if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                    // The eighth argument again quotes the lookup expression so the log shows
                    // exactly what failed.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
						new Object[] {
							"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), "" });
                }
                // Builds the holder's message from the same arguments, with an empty exception
                // slot.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
					"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), ""));
                // Root-instance failure status, distinct from the sequence-number one.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the resolved ID, or null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t) {
            // Full stack only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Optional SEVERE report with the stringified throwable.
            if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
					new Object[] {
							"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), 
							StringUtil.stringify(t) });
            }
            // Stored only on the exception path.
            eventInfoHolder.setFailureCausingException(t);
            // Same ten arguments as the log entry, ending with the exception text.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
				"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), 
							 StringUtil.stringify(t)));
            // Marks the event as failed on root instance ID lookup, exactly as the null-value path
            // does.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }

    }

}
