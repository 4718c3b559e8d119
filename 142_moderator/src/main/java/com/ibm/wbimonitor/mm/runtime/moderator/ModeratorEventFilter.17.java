/*
 * Pulls two keys out of one business-process exit event for the moderator: a hierarchy instance ID
 * read from the event header's ECSParentID, and an event sequence index built from the event's
 * progress and local counters. Each extractor first asks the configured processing strategy
 * whether its key is needed at all. It then evaluates the expression against the event and stores
 * the result on the EventInfoHolder the caller passes in. A null result or any Throwable sets a
 * failure status and a formatted detailed message on that holder, with a SEVERE log unless failure
 * reporting is suppressed. The static logger is the only state the class keeps.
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
import java.util.logging.Logger;

/**
 * Specializes the generic moderator filter for one monitor model and one event type; every message
 * argument below is a fixed model, process and event identifier paired with the source expression
 * text.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Created with the runtime message bundle name, so message keys such as CWMRT0051E can be
	 * resolved through this logger.
	 */
	private final static Logger LOGGER = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter",
			"com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     * Writes the hierarchy ID to eventInfoHolder, or marks it FAILED_ROOT_INSTANCE_ID_GETTING; it
     * never throws, because every error is caught and recorded on the holder.
     */
    private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13";
        
        if (!needsHierarchyInstanceID(config))
            return;
    
        try {
            Object o;
            // Reads the ECSParentID text from the event header; the PreservingNull conversion lets
            // a missing value come through as null instead of failing here, so the null check
            // below handles it.
            o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class));
            final String ret = (o == null ? null : o.toString());
            eventInfoHolder.setHierarchyInstanceID(ret);
            
            // Reads the value back from the holder rather than testing ret, so the check reflects
            // what was actually stored.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // Only the log entry depends on the suppress setting; the detailed message and
                // failure status below are set in every case.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
                   LoggingUtil.logp(
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(), 
                    METHOD, 
                    "CWMRT0051E",
                    new Object[]{ 
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), ""});
                }
                // The last argument is empty because there is no exception in this path; the catch
                // block fills that slot with the stringified Throwable.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), "")); 
                // The failure exception is left unset on this path, since nothing was thrown.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traced at FINEST even when ret is null, so a missing ID shows up as
            // "hierarchyInstanceID=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) { 
                getLogger().logp(
                    WsLevel.FINEST, 
                    getLoggerName(), 
                    METHOD, 
                    "hierarchyInstanceID=" + ret);
            }
        }
        catch(Throwable t) {
            // The full stack goes only to FINE; the SEVERE entry carries just the stringified
            // Throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(
                    WsLevel.FINE, 
                    getLoggerName(), 
                    METHOD, 
                    "stack", 
                    t);
            }
            // Catching Throwable also covers the String cast on the extracted value, so a value of
            // another type ends here as a filter failure instead of escaping to the caller.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {  
                LoggingUtil.logp(
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(), 
                    METHOD, 
                    "CWMRT0051E",
                    new Object[]{ 
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }

            // Keeps the original Throwable on the holder so later processing can see the cause,
            // not just the message text.
            eventInfoHolder.setFailureCausingException(t);

            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
				"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t))); 

            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Builds a sortable sequence key and stores it on eventInfoHolder, or marks it
     * FAILED_SEQUENCE_NUMBER_GETTING; like the ID extractor, it records errors instead of
     * throwing.
     */
    private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13(
    EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_CorporatePaymentsUIProcess_IE_View_Corporate_Payments_ResponseEXIT_13";
        
        // Skipped unless the strategy needs reordering; see needsEventSequenceIndex for which
        // strategies read the reordering flag.
        if (!needsEventSequenceIndex(config))
            return;
    
        try {
            // Following XPath's 1-based fn:substring, a counter with n digits gets 21 minus n
            // leading zeros, so each part is 21 characters wide for 1 to 20 digits. Example:
            // progress counter 7 and local counter 12 give twenty zeros plus "7", then ":", then
            // nineteen zeros plus "12". Fixed width makes string order match numeric order. Each
            // counter is read twice: once to measure its length and once as the value.
            Object o = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class))  ,XsAnyAtomicType.class))) ),XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class))  ,XsAnyAtomicType.class),
                    new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class))  ,XsAnyAtomicType.class))) ),XsAnyAtomicType.class),
                    (XsAnyAtomicType)InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","CorporatePaymentsMM 2009-06-30T14:57:01Z",String.class))  ,XsAnyAtomicType.class)}
                                     );
            // Any non-null result object is turned into its string form before it is stored.
            final String ret = (o == null ? null : o.toString());
            eventInfoHolder.setEventSequenceIndex(ret);

            // A null index is a failure even though no exception occurred, so the event cannot be
            // ordered by this key.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {  
                    LoggingUtil.logp(
                        getLogger(), 
                        WsLevel.SEVERE, 
                        getLoggerName(), 
                        METHOD, 
                        "CWMRT0052E",
                        new Object[]{ 
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(), ""});

                }
                // The expression text in these arguments is the readable form of the nested calls
                // above; keep the two in step if the key format changes.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(), ""));
                // Uses the sequence-number failure status, so callers can tell this failure apart
                // from a missing hierarchy ID.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) { 
                getLogger().logp(
                    WsLevel.FINEST, 
                    getLoggerName(), 
                    METHOD, 
                    "eventSequenceIndex=" + ret);
            }
        }
        catch(Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) { 
                getLogger().logp(
                    WsLevel.FINE, 
                    getLoggerName(), 
                    METHOD, 
                    "stack", 
                    t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {  
                LoggingUtil.logp(
                    getLogger(), 
                    WsLevel.SEVERE, 
                    getLoggerName(), 
                    METHOD, 
                    "CWMRT0052E",
                    new Object[]{ 
    					"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)});
            }
            // Stored before the detailed message and status, so the holder carries the cause, the
            // text and the status together.
            eventInfoHolder.setFailureCausingException(t);

            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
				"CorporatePaymentsMM",
						"CorporatePaymentsMM",
						"2009-06-30T14:57:01Z",
						"CorporatePaymentsUIProcess",
						"CorporatePaymentsUIProcess",
						"View_Corporate_Payments_ResponseEXIT",
						"View Corporate Payments ResponseEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter))), View_Corporate_Payments_ResponseEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)));
						
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    
	/**
	 * SERIAL_ST and RESUBMISSION skip the hierarchy ID; SERIAL_MT, PARALLEL_MT, SMP and any other
	 * strategy require it.
	 */
	private boolean needsHierarchyInstanceID(Config config) {
	    switch (config.getConsumptionConfig().getProcessingStrategy()) {
		case SERIAL_ST:
		    return false;
		case RESUBMISSION:
		    return false;
		case SERIAL_MT:
		    return true;
		case PARALLEL_MT:
		    return true;
		case SMP:
		    return true;
	
		default:
		    return true;
		}
	}

	/**
	 * Stricter than the hierarchy rule: the three multi-threaded strategies need an index only
	 * when event reordering is enabled, while an unlisted strategy always needs one.
	 */
	private boolean needsEventSequenceIndex(Config config) {
	    switch (config.getConsumptionConfig().getProcessingStrategy()) {
			case SERIAL_ST:
			    return false;
			case RESUBMISSION:
			    return false;
			case SERIAL_MT:
			    return config.getCapabilityConfig().isEventReordering();
			case PARALLEL_MT:
			    return config.getCapabilityConfig().isEventReordering();
			case SMP:
			    return config.getCapabilityConfig().isEventReordering();
	
			default:
			    return true;
		}
	}

	/**
	 * SUPPRESS is the only behavior that silences the SEVERE entry; REPORT, FAIL and any unknown
	 * behavior log it. Either way the status on the holder is still set.
	 */
	private boolean reportFilterFailureInLog(Config config) {
	    switch (config.getErrorHandlingConfig()
			    .getModeratorFilterFailedBehavior()) {
			case SUPPRESS:
			    return false;
			case REPORT:
			    return true;
			case FAIL:
			    return true;
	
			default:
			    return true;
		}
	}
	
	/**
	 * Static so the extractor methods and any subclass share this model-specific logger rather
	 * than the superclass one.
	 */
	protected static Logger getLogger() {
		return LOGGER;
	}
	
	/**
	 * Returns the same literal name the logger was created with, passed as the source class in
	 * every logp call.
	 */
	protected static String getLoggerName() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.moderator.ModeratorEventFilter";
	}

}
