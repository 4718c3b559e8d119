/*
 * Derives per-event keys for two monitoring contexts and records them in an EventInfoHolder: an
 * event sequence index and a hierarchy instance ID. Each method first asks the inherited
 * configuration checks whether that key is needed and returns with the holder untouched if not.
 * Otherwise it evaluates an expression over values read from the event's XML, stores the string
 * form, and turns a null result or any thrown Throwable into a detailed message plus a failure
 * status. The methods return void and share no fields, so the holder passed in carries every
 * result and every failure back to the caller.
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
 * Adds only private derivation methods; logging, the logger name and the need and report checks
 * all come from the inherited filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Derives the event sequence index for the current event. This event is for the MC Alert_Analysis_MC, which is going to be
	 * applied to the current monitoring context Alert_Analysis_MC.
	 *
	 * @param event event wrapper
	 * @param eventInfoHolder receives the event sequence index or the failure details
	 * @param config runtime configuration
	 */
    private void getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6(EventWrapper event,
    			EventInfoHolder eventInfoHolder, Config config) {
    	String METHOD = "getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6";
    	// Skipping here leaves the holder's sequence index and status as the caller set them, so
    	// the null check below cannot flag a failure for a configuration that does not ask for an
    	// index.
    	if (!needsEventSequenceIndex(config)) {
    		return;
    	}
    	try {
    		// no sequence expression is defined for this event, so the index is always missing
    		Object value = null;
    		// String concatenation turns any non-null value into its string form, while null stays
    		// null, so a missing value is never stored as the text "null".
    		String ret = value == null ? null : "" + value;

    		// The index is stored before the check so the holder always reflects the outcome, even
    		// when that outcome is null.
    		eventInfoHolder.setEventSequenceIndex(ret);


    		// With value fixed at null, this branch runs on every call that gets past the
    		// configuration check, so this event always ends with the sequence-number failure
    		// status.
    		if (null == eventInfoHolder.getEventSequenceIndex()) {

    			// The SEVERE entry is written only when the logger accepts that level and the
    			// configuration asks for filter failures to be reported; the detailed message
    			// below is set either way.
    			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    		        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName (),"getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), ""});
    			}

    			// The empty eighth argument fills the expression slot of the message, since this
    			// event has no sequence expression; the last argument is empty because no
    			// exception caused this failure.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), ""));
    			// The status is set after the message so that a caller which sees the failure
    			// status also finds the explanation already in place.
    			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}


    		// Traced at FINEST even after a failure, so the log shows ret as null next to the
    		// SEVERE entry.
    		if (getLogger().isLoggable(WsLevel.FINEST)) {
    			getLogger().logp(WsLevel.FINEST,getLoggerName(),"getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","eventSequenceIndex=" + ret);
    		}
    	}  catch (Throwable t) {
               // The full stack goes to FINE only, so the SEVERE entry below stays short and holds
               // the exception just as a string.
               if (getLogger().isLoggable(WsLevel.FINE)) {
               		getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6", "stack",t);
               }

               // The same message key is used as for the null case, but the last argument now
               // carries the stringified exception instead of an empty string.
               if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                   LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),"getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)});
               }

               // The Throwable is kept on the holder so a caller can inspect the real cause and
               // not just the formatted text.
               eventInfoHolder.setFailureCausingException(t);

                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Catching Throwable means errors raised while evaluating the expression end in this
            // status instead of propagating out of the filter.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }



	/**
	 * Derives the hierarchy instance ID for the current event. This event is for the MC Alert_Analysis_MC, which is going to be
	 * applied to the current monitoring context Alert_Analysis_MC.
	 *
	 * @param currentEvent event wrapper
	 * @param eventInfoHolder receives the hierarchy instance ID or the failure details
	 * @param config runtime configuration
	 */
    private void getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6(EventWrapper currentEvent,
    			EventInfoHolder eventInfoHolder, Config config) {
    	String METHOD = "getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6";

    	// When the configuration does not need a hierarchy instance ID, nothing is read from the
    	// event and the holder keeps its existing ID and status.
    	if (!needsHierarchyInstanceID(config)) {
    		return;
    	}
    	try {
    		//Translating 'xs:string(cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId)'
    		Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
    		String ret = value == null ? null : "" + value;

    		// Stored before the null check, so a missing attribute leaves the holder's ID at null
    		// as well as setting the failure status.
    		eventInfoHolder.setHierarchyInstanceID(ret);


    		// The check reads the value back from the holder and so tests what was actually
    		// stored, not the local result.
    		if (null == eventInfoHolder.getHierarchyInstanceID()) {

    			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    		        // The eighth argument carries the Java form of the lookup, which names the
    		        // attribute path that came back empty in the log.
    		        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName (),"getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
    			}

    			// The message is built with MessageFormat from the resolved text of the key, using
    			// the same ten arguments as the SEVERE log entry just above.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
    			// This failure status differs from the sequence-number one, so a caller can tell
    			// which key could not be derived.
    			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    		}


    		// Logged only at FINEST, where ret is either the stored ID or null after a failure.
    		if (getLogger().isLoggable(WsLevel.FINEST)) {
    			getLogger().logp(WsLevel.FINEST,getLoggerName(),"getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","hierarchyInstanceID=" + ret);
    		}
    	}  catch (Throwable t) {
               // As in the sequence method, the stack trace is kept out of the SEVERE entry and
               // logged at FINE only.
               if (getLogger().isLoggable(WsLevel.FINE)) {
               		getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6", "stack",t);
               }

               if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                   // Formatting an exception here never rethrows; a failure of any kind ends in
                   // the status set at the end of this block.
                   LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),"getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6","CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
               }

               // The cause is recorded before the message and status, so the holder is complete
               // once the status marks the failure.
               eventInfoHolder.setFailureCausingException(t);

                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "Alert_Analysis_MC", "Alert Analysis MC", "Alert_Event", "Alert Event", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    	}
    }



    /**
       * Derives the event sequence index for the current event. This event is for the MC BenefitAndEligiblityAdapterProcess, which is going to be
       * applied to the current monitoring context BenefitAndEligiblityAdapterProcess.
       *
       * @param event event wrapper
       * @param eventInfoHolder receives the event sequence index or the failure details
       * @param config runtime configuration
       */
    private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7(EventWrapper event,
    			EventInfoHolder eventInfoHolder, Config config) {
		 	String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7";
		 	// When no sequence index is needed, the counters are not parsed at all, so an event
		 	// with malformed counters still passes this step untouched.
		 	if (!needsEventSequenceIndex(config)) {
		 		return;
		 	}
        	// The expression below zero-pads two counters read from the event and joins them with
        	// a colon, so the index can be compared as text.
        	try {
        		//Translating 'fn:concat(fn:substring('00000000000000000000',fn:string-length(xs:string(cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()))),xs:integer(xs:string(cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text())),':',fn:substring('00000000000000000000',fn:string-length(xs:string(cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()))),xs:integer(xs:string(cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text())))'
        		Object value = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)});

        		// Each counter is read as an integer, and its string length n selects the
        		// substring of the twenty zeros from position n onward, one-based as in XPath
        		// fn:substring, leaving 21 - n zeros. Example: progress counter 42 gives 19 zeros
        		// then 42, and local counter 7 gives 20 zeros then 7, so both parts are 21
        		// characters wide and join as that first part, a colon, then the second.
        		String ret = value == null ? null : "" + value;

        		// If either counter is missing, the PreservingNull conversions can carry null into
        		// the expression; whatever it returns is stored here unchanged.
        		eventInfoHolder.setEventSequenceIndex(ret);


        		// Only a null result counts as a failure here; an exception from parsing a
        		// non-numeric counter is handled by the catch block instead.
        		if (null == eventInfoHolder.getEventSequenceIndex()) {

        			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
        		        // The expression text in this message is the modelled form written over
        		        // the event part, not the expression built above from the event's XML
        		        // paths.
        		        LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName (),"getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7","CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesENTRY", "Build EDI 270 MessagesENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
        			}

        			// Same key and arguments as the SEVERE entry, so the holder's message matches
        			// what the log shows.
        			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesENTRY", "Build EDI 270 MessagesENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
        			// This marks the event as failed for sequencing, while any hierarchy ID
        			// already in the holder is left as it is.
        			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        		}


        		// The FINEST trace of ret shows the padded index, so the width of each part can be
        		// checked in the log.
        		if (getLogger().isLoggable(WsLevel.FINEST)) {
        			getLogger().logp(WsLevel.FINEST,getLoggerName(),"getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7","eventSequenceIndex=" + ret);
        		}
        	}  catch (Throwable t) {
                   // Stack detail at FINE only; the SEVERE entry below carries just the
                   // stringified exception.
                   if (getLogger().isLoggable(WsLevel.FINE)) {
                   		getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7", "stack",t);
                   }

                   // Logged only when the configuration reports filter failures, but the holder is
                   // updated below either way.
                   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                       LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),"getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7","CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesENTRY", "Build EDI 270 MessagesENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
                   }

                   // The cause is kept so a caller can tell a bad counter value apart from a
                   // missing one, which instead leaves a null cause.
                   eventInfoHolder.setFailureCausingException(t);

                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesENTRY", "Build EDI 270 MessagesENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
                // Every exception path ends in the same status as the null path, so a caller can
                // test this one status for any sequencing failure.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
         	}
    }
}
