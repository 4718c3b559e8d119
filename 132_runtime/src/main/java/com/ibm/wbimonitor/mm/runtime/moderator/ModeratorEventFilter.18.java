/*
 * Computes two keys for one kind of incoming event: a sequence index built from the event's
 * progress and local counters, and a root instance ID taken from the parent ID in the event
 * header. Each handler first asks the config whether its value is needed, then evaluates its
 * expression against the event and stores the result on the EventInfoHolder it is given. A null
 * result or any thrown Throwable counts as failure: the holder gets a detailed message and a
 * failure status, plus the exception in the thrown case. A SEVERE log entry is written only when
 * the config asks for filter failures to be reported. Neither handler reads what the other writes.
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
 * Holds private handlers that compute the event sequence index and the root
 * instance ID for one event, record the results and any failure on the event
 * info holder, and write log entries.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    // ********************************************************************* //
    // Implementation of deserialization filter-level methods- sequence index//
    // ********************************************************************* //

    private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed to every log call as the source method name, so log entries can be traced to this
        // handler.
        final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12"; //$NON-NLS-1$
        // When the config does not need a sequence index, the method returns at once and leaves
        // the holder unchanged, with no status or message.
        if (!needsEventSequenceIndex(config)) return;
        // The sequence index is the progress counter and the local counter, each preceded by a run of '0' characters, joined by ':'.
        try {
          // The outer concat joins four parts: zeros, the progress counter, ":", zeros, then the
          // local counter. Each counter is read twice, once to measure its length and once to
          // append it. xsInteger turns "007" into 7 before measuring. With fnSubstring following
          // XPath fn:substring, which is 1-based, the zeros used for a value of length n are those
          // from position n onward, giving 21 - n zeros. So progress 7 and local 123 give 20 zeros
          // + "7" + ":" + 18 zeros + "123". Values of up to 21 digits are padded to 21 characters,
          // so string order follows numeric order for non-negative counters.
          Object o = XPathFunctionsAndOperators.fnConcat(
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
              new XsString("00000000000000000000"), //$NON-NLS-1$
              XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                  (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
                  XsAnyAtomicType.class)))),
              XsAnyAtomicType.class),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
              (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
              XsAnyAtomicType.class),
            new XsAnyAtomicType[]{
              (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), //$NON-NLS-1$
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                new XsString("00000000000000000000"), //$NON-NLS-1$
                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                  (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
                    XsAnyAtomicType.class)))),
                XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
                XsAnyAtomicType.class)
            });
          // A null expression result stays null rather than becoming the text "null", which lets
          // the check below detect it.
          String ret = o == null ? null : String.valueOf(o);
          eventInfoHolder.setEventSequenceIndex(ret);
		// The stored value is read back from the holder, so a null result is reported as a failure
		// without any exception being thrown.
		if(eventInfoHolder.getEventSequenceIndex() == null){
            // The SEVERE entry needs both an enabled level and the config flag. The message and
            // status below are set whatever the logging settings are.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The arguments give model, event and expression text in XPath form, plus the
                // event's display key. The last argument is empty because no exception occurred.
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", //$NON-NLS-1$
                    new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}); //$NON-NLS-1$
            }
            // The same arguments fill the resolved CWMRT0052E text, so the holder keeps a readable
            // reason even when nothing was logged.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
				"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
            // Marks the event as failed at the sequence-number step.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
          }
          // Runs after a null result too, logging "eventSequenceIndex=null" at FINEST.
          if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret); //$NON-NLS-1$
         } catch (Throwable t) {
		 // The full stack trace goes only to FINE. The SEVERE entry carries just the stringified
		 // throwable.
		 if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t); //$NON-NLS-1$
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Catching Throwable means that cast, marshalling and conversion errors, including
                // Errors, all end up here as one failure kind.
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", //$NON-NLS-1$
                    new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}); //$NON-NLS-1$
            }
            // Only the thrown path records an exception. The null-result path leaves this field
            // unset.
            eventInfoHolder.setFailureCausingException(t);
            // Unlike the null-result message, the last argument here is the stringified throwable.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
				"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Benefit_Eligibility_Details_TaskWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Both failure paths end in the same status, so callers cannot tell a null result from
            // a thrown error by status alone.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
          }       
    }

    /**
     * Takes the parent ID text from the event header, converts it with xsString_PreservingNull,
     * and stores it as the hierarchy instance ID. It follows the same success, null and exception
     * pattern as the sequence handler, but uses message CWMRT0051E and a root-instance failure
     * status.
     */
    private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Display_Benefit_Eligibility_Details_TaskWI_CREATED_12"; //$NON-NLS-1$       
        // Returns without touching the holder when the config needs no hierarchy instance ID.
        if (!needsHierarchyInstanceID(config)) return; 
        try {
          // A missing or empty-element value that comes back as null keeps null through the
          // conversion, which leads to the failure branch below.
          Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)); //$NON-NLS-1$ //$NON-NLS-2$
          String ret = o == null ? null : String.valueOf(o);
          eventInfoHolder.setHierarchyInstanceID(ret);    
            // Checks the value read back from the holder, just as the sequence handler does.
            if(eventInfoHolder.getHierarchyInstanceID() == null){
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Here the expression argument is the Java call text, with escaped quotes,
                    // rather than an XPath expression.
                    LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", //$NON-NLS-1$
                        new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}); //$NON-NLS-1$
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                    "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // Marks the event as failed at the root-instance-ID step.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }  
            // Logged at FINEST even when the value is null.
            if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret); //$NON-NLS-1$ 
         } catch (Throwable t) {
		 	// Same split as the sequence handler: the stack trace goes to FINE and the stringified
		 	// throwable goes into the SEVERE entry and the detailed message.
		 	if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t); //$NON-NLS-1$
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", //$NON-NLS-1$
                    new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}); //$NON-NLS-1$
            }
            // The exception is kept on the holder alongside the message and status set next.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
                "HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Display_Benefit_Eligibility_Details_TaskWI_CREATED", "Display Benefit Eligibility Details TaskWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Both root-instance failure paths share this status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
          }
    }  

}
