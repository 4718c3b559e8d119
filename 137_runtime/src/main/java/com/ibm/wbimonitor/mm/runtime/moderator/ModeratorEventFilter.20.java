/*
 * Derives two per-event keys for one inbound event type from the event's XML and stores them in
 * the EventInfoHolder: a sortable sequence index built from two counters, and a hierarchy instance
 * ID read from the parent identifier. Each getter first asks a strategy helper whether the
 * configured processing strategy needs the value, and returns at once if it does not. A null
 * result or any Throwable leaves a formatted CWMRT message and a failure status on the holder.
 * That message is also logged at SEVERE unless the moderator-filter-failure behavior is SUPPRESS.
 * Both paths share the class logger and its fixed logger name.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ExceptionReportingBehavior;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

/**
 * Extends the shared moderator filter base class and adds the key-derivation logic for one model
 * version and one event type; the class keeps no per-event state, because every result goes into
 * the EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * The logger is bound to the runtime message bundle, so message keys such as CWMRT0052E passed
	 * through LoggingUtil can be resolved to localized text.
	 */
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     * Sets the eventSequenceIndex via a moderator.
     * 
     * @param event - The CBE event
     * @param eventInfoHolder - The EventInfoHolder instance
     * @param config - config structure
     */
    private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13(
            EventWrapper event,
            EventInfoHolder eventInfoHolder,
            Config config) 
    {
	    	// Used as the source method name on every log record this method writes.
	    	final String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13";

        /* Immediately return if no sequence number is required */
        if (!needsEventSequenceIndex(config)) { return; }

        // The whole evaluation sits inside a try that catches Throwable, so a failure while
        // reading or converting the event fields becomes a failure status on the holder instead of
        // leaving this method.
        try {
        	// Create the string here to pad out the value returned from the moderator.
        	//
        	// The returned string needs to have a lexicographic sorting order that
        	// matches a numeric sort order. We do this by left padding the returned, 
        	// non-negative value with 0's.
        	Object o = XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
        			new XsString("00000000000000000000"),
        			XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
        			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
        			new XsString("00000000000000000000"),
        			XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
			(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)
			});
        	// A null concatenation result becomes a null index, and the check below turns that
        	// into a failure status.
        	String ret = o == null ? null : o.toString();
        	// The value is stored first and then read back from the holder, so the null test below
        	// applies to what the holder actually holds.
        	eventInfoHolder.setEventSequenceIndex(ret);

            // A missing index marks the event as failed, but the method still returns normally;
            // callers learn of it only through the holder's status and message.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // SEVERE logging needs both the level to be enabled and a failure behavior other
                // than SUPPRESS. The detailed message and status below are set even when this log
                // is skipped.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    // The argument list matches the one in the catch block, except that the last
                    // slot is empty because no exception exists here. The second-to-last slot is
                    // the expression text shown to the reader and the event's display key.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            METHOD,
                            "CWMRT0052E",
                            new Object[] { "ClaimSummaryMM",
                            "ClaimSummaryMM",
                            "2009-07-01T16:41:02Z",
                            "ClaimStatusInquiryProcess",
                            "ClaimStatusInquiryProcess",
                            "Transfer_to_SpecialistEXIT",
                            "Transfer to SpecialistEXIT",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""});
                }

                // Formats the same arguments into the holder's detailed message with
                // MessageFormat, so the failure text is available even when logging is suppressed
                // or disabled.
                eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "ClaimSummaryMM",
                        "ClaimSummaryMM",
                        "2009-07-01T16:41:02Z",
                        "ClaimStatusInquiryProcess",
                        "ClaimStatusInquiryProcess",
                        "Transfer_to_SpecialistEXIT",
                        "Transfer to SpecialistEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        ""));
                // Marks the event as failing on the sequence-number step, which is distinct from
                // the root-instance-ID failure status used further down.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			
            }

            // The trace line prints ret even when it is null, so FINEST shows
            // "eventSequenceIndex=null" for the failure case.
            if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
            }
        } catch (Throwable t) {
            // The full stack trace is logged only at FINE; the SEVERE message below carries just
            // the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The same rule as the null case applies: the log is written only when SEVERE is
            // enabled and failures are not suppressed.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                        METHOD,
                        "CWMRT0052E",
                        new Object[] { "ClaimSummaryMM",
                        "ClaimSummaryMM",
                        "2009-07-01T16:41:02Z",
                        "ClaimStatusInquiryProcess",
                        "ClaimStatusInquiryProcess",
                        "Transfer_to_SpecialistEXIT",
                        "Transfer to SpecialistEXIT",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)});
            }
            // The exception, the detailed message and then the status are stored on the holder in
            // that order, so the holder ends with the full failure context whether or not anything
            // was logged.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "ClaimSummaryMM",
                    "ClaimSummaryMM",
                    "2009-07-01T16:41:02Z",
                    "ClaimStatusInquiryProcess",
                    "ClaimStatusInquiryProcess",
                    "Transfer_to_SpecialistEXIT",
                    "Transfer to SpecialistEXIT",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter))), Transfer_to_SpecialistEXIT/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(),
                    StringUtil.stringify(t)));
            // This is the same status as for a null result, so a thrown error and a missing value
            // look alike to status checks; only the failure-causing exception tells them apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchyInstanceID via a moderator.
     * 
     * @param currentEvent - The CBE event
     * @param eventInfoHolder - The EventInfoHolder instance
     * @param config - config structure
     */
    private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13(
            EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder,
            Config config) 
    {
		// Used as the source method name on every log record this method writes.
		final String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Transfer_To_SpecialistEXIT_13";

        /* Immediately return if no hierarchy instance ID is required */
        if (!needsHierarchyInstanceID(config)) { return; }

        // As in the sequence-index method, any Throwable becomes a failure status and a message on
        // the holder rather than being thrown to the caller.
        try {
        	// Reads the text of the parent ID from the event header and converts it to a string
        	// value; the null-preserving conversion lets a missing value reach the null check
        	// below.
        	Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ClaimSummaryMM 2009-07-01T16:41:02Z" , String.class));
        	// Only a null object gives a null ID; an empty string would pass the check below.
        	String ret = o == null ? null : o.toString();
        	eventInfoHolder.setHierarchyInstanceID(ret);

            // As with the sequence index, the holder's stored value is tested, not the local
            // variable.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // The rule for SEVERE logging is the same as in the sequence-index method: the
                // level must be enabled and failures must not be suppressed.
                if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                    		METHOD,
                            "CWMRT0051E",
                            new Object[] { "ClaimSummaryMM",
                        "ClaimSummaryMM",
                        "2009-07-01T16:41:02Z",
                        "ClaimStatusInquiryProcess",
                        "ClaimStatusInquiryProcess",
                        "Transfer_to_SpecialistEXIT",
                        "Transfer to SpecialistEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""});
                }
                // The message text records the Java expression used for the extraction rather than
                // the XPath source form used for the sequence index.
                eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "ClaimSummaryMM",
                        "ClaimSummaryMM",
                        "2009-07-01T16:41:02Z",
                        "ClaimStatusInquiryProcess",
                        "ClaimStatusInquiryProcess",
                        "Transfer_to_SpecialistEXIT",
                        "Transfer to SpecialistEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""));
                // This status marks a failure in the root-instance-ID step, which keeps it apart
                // from sequence-number failures.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // Traces the value that was stored, including null, at FINEST.
            if(getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
            }
        } catch (Throwable t) {
        	
            // The stack trace appears only at FINE; at SEVERE, only the stringified throwable is
            // passed in the message arguments.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
            {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                		METHOD,
					"CWMRT0051E",
					new Object[] { "ClaimSummaryMM",
                        "ClaimSummaryMM",
                        "2009-07-01T16:41:02Z",
                        "ClaimStatusInquiryProcess",
                        "ClaimStatusInquiryProcess",
                        "Transfer_to_SpecialistEXIT",
                        "Transfer to SpecialistEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)});
            }
            // The exception, the message and the status are set in the same order as in the
            // sequence-index method.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
            		"ClaimSummaryMM",
                    "ClaimSummaryMM",
                    "2009-07-01T16:41:02Z",
                    "ClaimStatusInquiryProcess",
                    "ClaimStatusInquiryProcess",
                    "Transfer_to_SpecialistEXIT",
                    "Transfer to SpecialistEXIT",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(),
                    StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Determines if a hierarchyInstanceID is needed in the EventInfoHolder based on the
     * processing strategy in the Config object.
     * 
     * @param config {@link com.ibm.wbimonitor.server.common.Config} - the configuration object for this consumption instance
     * @return <code>true</code> if a hierarchyInstanceID is needed, <code>false</code> if not
     */
    private boolean needsHierarchyInstanceID(Config config)
    {
        // This is called outside the getter's try block, so an exception here, such as a
        // NullPointerException from switching on a null strategy, goes to the caller instead of
        // becoming a holder status.
        ModelVersionProcessingStrategy strat = config.getConsumptionConfig().getProcessingStrategy();
        boolean needIt = false;
        // Only SERIAL_ST and RESUBMISSION skip the hierarchy ID. SERIAL_MT, PARALLEL_MT, SMP and
        // any constant not listed here all need it.
        switch (strat) {
            case SERIAL_ST:
                needIt = false;
                break;
            case SERIAL_MT:
                needIt = true;
                break;
            case RESUBMISSION:
                needIt = false;
                break;
            case PARALLEL_MT:
                needIt = true;
                break;
            case SMP:
                needIt = true;
                break;
            default:
                needIt = true;
        }
        return needIt;
    }

    /**
     * Determines if a eventSequenceIndex is needed in the EventInfoHolder based on the
     * processing strategy plus event re-ordering setting in the Config object.
     * 
     * @param config {@link com.ibm.wbimonitor.server.common.Config} - the configuration object for this consumption instance
     * @return <code>true</code> if an eventSequenceIndex is needed, <code>false</code> if not
     */
    private boolean needsEventSequenceIndex(Config config)
    {
        // Like the hierarchy check, this runs before the getter's try block, so a failure here is
        // not turned into a holder status.
        ModelVersionProcessingStrategy strat = config.getConsumptionConfig().getProcessingStrategy();
        boolean needIt = false;
        // SERIAL_ST and RESUBMISSION never need the index. SERIAL_MT, PARALLEL_MT and SMP need it
        // only when event reordering is enabled, and any strategy not listed here always needs it.
        switch (strat) {
            case SERIAL_ST:
                needIt = false;
                break;
            case SERIAL_MT:
                needIt = config.getCapabilityConfig().isEventReordering();
                break;
            case RESUBMISSION:
                needIt = false;
                break;
            case PARALLEL_MT:
                needIt = config.getCapabilityConfig().isEventReordering();
                break;
            case SMP:
                needIt = config.getCapabilityConfig().isEventReordering();
                break;
            default:
                needIt = true;
        }
        return needIt;
    }
    /**
     * Decides whether a filter failure is written to the SEVERE log; it affects only logging, and
     * never the status or detailed message set on the holder.
     */
    private boolean reportFilterFailureInLog(Config config)
    {
        ExceptionReportingBehavior behavior = config.getErrorHandlingConfig().getModeratorFilterFailedBehavior();
        boolean report = true;
        // Only SUPPRESS turns logging off; REPORT, FAIL and any behavior not listed here all
        // report. A null behavior would make the switch throw a NullPointerException.
        switch (behavior) {
            case SUPPRESS:
                report = false;
                break;
            case REPORT:
                report = true;
                break;
            case FAIL:
                report = true;
                break;
            default:
                report = true;
        }
        return report;
    }

	/** Returns the logger for this class */
    protected static Logger getLogger() { return LOGGER; }

    /** Returns the logger name for this class */
    protected static String getLoggerName() { return "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.moderator.ModeratorEventFilter"; }
}
