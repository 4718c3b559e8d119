/*
 * Derives two keys for a monitored event: a sequence index built from the progress and local
 * counters in the event point data, and a hierarchy instance ID read from the parent ID in the
 * event header. Each method first asks the inherited config helpers whether its key is needed at
 * all. It then evaluates XPath-style functions over values that getScalarValueOf pulls from the
 * event, and stores the result on the EventInfoHolder passed in. A null result or any Throwable is
 * turned into a formatted CWMRT message and a failure status on that same holder, so callers read
 * the outcome from the holder rather than from a return value.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds the extraction helpers for one event type on top of the base filter. The helpers rely on
 * inherited members such as needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Computes the event sequence index and records it, or records why it could not be computed,
     * on eventInfoHolder.
     */
    private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    {
        // Passed as the source method name on every log record this method writes.
        final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13";


        // When the configuration needs no sequence index, the holder is left untouched, so no
        // index, message or status is set.
        if (!needsEventSequenceIndex(config))
        {
            return;
        }

        // Catches Throwable rather than Exception so that any failure while reading or converting
        // the counters becomes a holder status instead of propagating out of the filter.
        try
        {
        
            // zero-padded "progressCounter:localCounter"
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z",java.lang.String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z",java.lang.String.class)),XsAnyAtomicType.class),new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z",java.lang.String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z",java.lang.String.class)),XsAnyAtomicType.class)});
            // Each counter is read twice above, once to measure its string length and once for its
            // value. With XPath's 1-based fn:substring, a counter of length n keeps 21-n of the 20
            // zeros. For example, progress 42 and local 7 give 19 zeros then 42, a colon, then 20
            // zeros then 7. Each half is therefore 21 characters for counters of up to 20 digits,
            // so the index strings sort in the same order as the counters.
            String ret = o == null ? null : o.toString();
            // The null check below reads the value back from the holder, so it must be stored
            // first.
            eventInfoHolder.setEventSequenceIndex(ret);

			// A null index counts as a failure even though nothing was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			
				// Writes to the SEVERE log only when both the logger and the configuration allow
				// it. The detail message and status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))					
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}); 

				// The arguments match the log call: model identity, event context, the source
				// expression text and the event display key. The last slot is empty because there
				// is no exception to report.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"),(Object[]) new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""}));
								
					// Marks the event so the caller can tell that sequence numbering failed.
					eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);							
				}

            // Traced even when ret is null, so the FINEST log shows the null value as well as
            // successful ones.
            if (getLogger().isLoggable(WsLevel.FINEST)){
            	getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        
        }
        catch (Throwable t)
        {
            // The full stack trace goes only to the FINE log, while the SEVERE message below
            // carries only a string form of it.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
                    METHOD, "stack", t);
            
            // Uses the same message key and arguments as the null case, except that the last slot
            // carries the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0052E",
								new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(t)});


			// Keeps the throwable itself on the holder, which the null-result path never does.
			eventInfoHolder.setFailureCausingException(t);
			
			// Built whether or not the SEVERE log call above ran, so the holder always gets a
			// readable description.
			eventInfoHolder
					.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0052E"),(Object[]) new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(t)}));

			// The same status as the null-result path, so both kinds of failure look alike to the
			// caller.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		}
    }

    /**
     * Reads the event's parent ID as the hierarchy instance ID and records it, or records the
     * failure, on eventInfoHolder.
     */
    private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
    {
	   // Passed as the source method name on every log record this method writes.
	   final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13";

		// When the configuration needs no hierarchy ID, the method returns at once and leaves the
		// holder unchanged.
		if (!needsHierarchyInstanceID(config))
			return;
			
		// Any Throwable from reading or converting the header value is handled by the catch block
		// below.
		try
		{

			// Unlike the sequence index, the value is taken as it stands, with no padding or
			// combining.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z",
					java.lang.String.class));
			// A null here is stored as null and then reported as a failure below.
			String ret = o == null ? null : o.toString();
			// Stored before the check because the check reads the value back from the holder.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// Only null counts as missing; an empty string passes this check.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{							
				// Unlike the sequence index method, the expression argument here is the Java call
				// text rather than the model expression.
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
					LoggingUtil.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
				// Built regardless of log level, so the holder always describes the missing ID.
				eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
								RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"),(Object[]) new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""}));
				// Uses a status separate from the sequence index failure, so callers can tell
				// which key could not be derived.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traced at FINEST whether or not the value was found.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{									
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
                    METHOD, "hierarchyInstanceID=" + ret);
        	}
		}
		catch (Throwable t)
		{
            // The stack trace goes only to the FINE log.
            if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),
                    METHOD, "stack", t);                
                    
			// The same CWMRT0051E message as the null case, with the stringified throwable in the
			// last slot.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(t)});

			// Keeps the throwable itself so the caller can inspect the original failure.
			eventInfoHolder.setFailureCausingException(t);

			// Message text mirrors the log call above and is set even when SEVERE logging is off.
			eventInfoHolder
					.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
							.resolveMessageAndKey("CWMRT0051E"),(Object[]) new Object[] {"HealthcarePayer","HealthcarePayer","2008-07-30T12:05:02Z","BenefitAndEligiblityAdapterProcess","BenefitAndEligiblityAdapterProcess","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),com.ibm.wbimonitor.util.StringUtil.stringify(t)}));

			// Marks the root instance ID failure whether it came from a null value or from an
			// exception.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

			}
    }


}
