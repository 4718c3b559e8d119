/*
 * Two private routines take one kind of incoming event and pull out values the moderator needs: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * taken from the parent ID in the event header. Each routine first asks an inherited configuration
 * check whether its value is needed, and returns without touching the holder if it is not. The
 * result is stored in the shared EventInfoHolder. A null result or any thrown Throwable gives the
 * holder a failed status and a formatted detail message, and can also write a severe log entry.
 * Neither routine reads what the other writes, but both can overwrite the holder's status and
 * detailed message.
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
 * Subclasses the base moderator filter of the same simple name, so the superclass has to be
 * written fully qualified; the logger, logger name and configuration checks used below are
 * inherited from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Computes the sequence index for the Submit_Benefit_EligibilityEXIT event and stores it in
     * the holder. Evaluation failures are reported only through the holder's status, detail
     * message and the log, because every Throwable from the evaluation is caught.
     */
    private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10(EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source method name to every log call, so log entries can be traced back to
        // this routine.
        final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10";
        // When the configuration does not ask for a sequence index, the holder keeps its earlier
        // state: no index is set and the status does not change.
        if(!this.needsEventSequenceIndex(config)) {
            return;
        }                       
    	String eventSequenceIndex = null;
    	// Each counter is read as text and parsed as an integer, which drops leading zeros. It is
    	// then prefixed with the tail of a 20-zero string, starting at the position equal to its
    	// digit count. Under XPath substring rules that leaves 21 minus the digit count zeros, so
    	// each non-negative part is 21 characters wide. For progress counter 5 and local counter
    	// 12 the index is 20 zeros then 5, a colon, then 19 zeros then 12.
    	try {
    		// Left-pads the progress counter and the local counter with zeros and joins them with ':'
    		Object sequenceValue =  XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)), new XsAnyAtomicType[]{((XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString( ":" ), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class))});
    		// A null evaluation result becomes a null index rather than the text "null", and the
    		// check below treats it as a failure.
    		eventSequenceIndex = sequenceValue == null ? null : sequenceValue.toString();
    	    eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
    		
    		// Reads the value back from the holder, so the failure test applies to what was
    		// actually stored.
    		if(eventInfoHolder.getEventSequenceIndex() == null) {
    			// The severe entry is written only if the logger accepts SEVERE and the
    			// configuration asks for filter failures to be logged; the holder is marked in
    			// either case.
    			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
    				// The arguments are fixed identifying strings, the source expression and the
    				// event's display key. The last argument is empty because no exception
    				// occurred.
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""}); 
    			}
    			// Puts the same CWMRT0052E text into the holder, so callers can see the reason
    			// even when logging is off.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""));
    			// Marks the event as failed at the sequence-number step.
    			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    		}
    		
	    	// Traces the stored index at FINEST, including a null one.
	    	if(getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
	    	}
    		
    	} catch (Throwable e) {
    		// Any Throwable from reading or evaluating the counters ends up here, Errors included,
    		// and the full stack goes to the FINE log first.
    		if(getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
    		}
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// Same severe entry as the null case, except that the final argument carries the
				// stringified exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}); 
			}    		    		
    		// Keeps the exception itself on the holder, so the cause survives even when the severe
    		// log is disabled.
    		eventInfoHolder.setFailureCausingException(e);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter))), Submit_Benefit_EligibilityEXIT/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)));
    		// A thrown exception and a null result leave the same status, so the stored exception
    		// and message are what tell them apart.
    		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    	}
    }
    
    
    /**
     * Stores the event header's parent ID as the hierarchy instance ID. Structure and failure
     * handling mirror the sequence-index routine, but it uses message CWMRT0051E and the
     * root-instance failure status.
     */
    private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10(EventWrapper currentEvent,
            EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityEXIT_10";
        // Returns early when the configuration does not need a hierarchy ID, leaving the holder
        // unchanged.
        if(!this.needsHierarchyInstanceID(config)) {
            return;
        }                       
    	String hierarchyInstanceID = null;
    	try {
    		// The parent ID text is used as it stands, with no parsing or padding; an absent value
    		// stays null through the conversion, so the check below catches it.
    		Object parentIdValue =  XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
    		hierarchyInstanceID = parentIdValue == null ? null : parentIdValue.toString();
    	    eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
    		
    		// Tests the stored value rather than the local variable, in the same way as the
    		// sequence-index routine.
    		if(eventInfoHolder.getHierarchyInstanceID() == null) {
    			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
    				// The last argument is empty because this is the missing-value case, not an
    				// exception.
    				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}); 
    			}
    			// Sets the detail message whether or not the severe log was written.
    			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
    			// Uses its own status value, so a missing parent ID can be told apart from a
    			// sequence-index failure.
    			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    		}
    		
	    	// Traces the stored ID at FINEST, including a null one.
	    	if(getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
	    	}
    		
    	} catch (Throwable e) {
    		// Catches every Throwable from reading the header field and logs the stack at FINE.
    		if(getLogger().isLoggable(WsLevel.FINE)) {
    			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
    		}
			if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
				// Same severe entry as the null case, with the stringified exception as the final
				// argument.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}); 
			}    		    		
    		// Records the causing exception on the holder.
    		eventInfoHolder.setFailureCausingException(e);
    		eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityEXIT", "Submit Benefit EligibilityEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)));
    		// Exceptions and missing values end in the same root-instance failure status.
    		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    	}
    }

}
