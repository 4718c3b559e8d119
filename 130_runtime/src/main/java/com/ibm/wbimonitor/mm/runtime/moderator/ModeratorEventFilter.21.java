/*
 * Decides, for each incoming event, whether it belongs to one event subscription of the monitor
 * model, and derives an ordering key for another event type. Both methods read fields of the event
 * through XPath paths with getScalarValueOf. They record results on the shared EventWrapper and
 * EventInfoHolder. Config decides whether failures are logged and whether a sequence index is
 * computed at all. On a match, the filter calls the root-instance and sequence helpers before it
 * sets the filter status, key and creation time. Any exception is caught and turned into a failure
 * status on the holder instead of being rethrown.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Adds per-model filter and key methods to the shared base filter, whose logger, config checks and
 * helpers are used throughout.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Tags the event with a true or false filter status under one fixed subscription name, so
     * callers can check that status per subscription.
     */
    private void filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED(EventWrapper currentEvent, EventInfoHolder infoHolder, Config config) {
        final String METHOD_NAME="filter_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED";
        try {
            // Matches only when all four event-point fields (event nature, BPEL id, process
            // template name and valid-from) equal their constants; because && short-circuits, a
            // failed earlier comparison skips reading the later paths.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant96)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant93)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant94)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant95)).toBoolean())).toBoolean()) {
                // The logging level is checked before each log call, so the message is only built
                // when it will be written.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Filter for Check Document ListWI_DELETED matched!"); //$NON-NLS-1$
                // Marks the event as relevant to this model before the key helpers run, so the
                // holder already reflects the match if they record a failure.
                infoHolder.setEventForModel(true);
                // The root-instance and sequence helpers run with the same event, holder and
                // config, in this order, before the filter status is set.
                getRootInstanceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48(currentEvent, infoHolder, config);
                getSequenceID_MC_InitiateMortgageRefinancingSubProcess_IE_Check_Document_ListWI_DELETED_48(currentEvent, infoHolder, config);
                // The status key uses a double underscore between process and event names; the
                // non-match branch uses the same string, so both must change together.
                currentEvent.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_DELETED", true);
                // The event key is the globalInstanceId attribute of the first CommonBaseEvent,
                // read with a positional [1] predicate unlike the filter paths.
                currentEvent.setEventSpecifiedKey((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // Only fills the creation time when none is set, so a value already on the wrapper
                // is kept.
                if (currentEvent.getCreationTime() == null) {
                    currentEvent.setCreationTime((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                    }
            } else {
                // A non-match is also recorded explicitly, so the status is false rather than
                // absent for this subscription.
                currentEvent.setEventFilterStatus("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_DELETED", false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "Filter for Check Document ListWI_DELETED did NOT match!"); //$NON-NLS-1$
                }
            }
        catch (Throwable toCatch1) {
            // Throwable is caught, so errors as well as exceptions from path reads or comparisons
            // end here and never propagate to the caller.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", toCatch1); //$NON-NLS-1$
            // The SEVERE message is written only when the config allows filter failures to be
            // reported; the FINE stack trace above does not depend on that setting.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The arguments give model, version, context, event and the readable filter
                // expression, plus the display key and the stringified cause.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0204E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","InitiateMortgageRefinancingSubProcess","InitiateMortgageRefinancingSubProcess","Check_Document_ListWI_DELETED","Check Document ListWI_DELETED","Check_Document_ListWI_DELETED/BPELData/wbi:eventNature = 'WI_DELETED' and Check_Document_ListWI_DELETED/BPELData/bpc:bpelId = '1038292928' and Check_Document_ListWI_DELETED/BPELData/bpc:processTemplateName = 'InitiateMortgageRefinancing' and Check_Document_ListWI_DELETED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:34:37.000'",currentEvent.getEventDisplayKey(),StringUtil.stringify(toCatch1)}); //$NON-NLS-1$
                }
            // Records an unknown-cause failure together with the exception; the filter status is
            // not set on this path.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(toCatch1);
            // The event is still flagged for this model after a failure, so the failure status
            // travels with it.
            infoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD_NAME, "Exit: infoHolder=" + infoHolder);
            }
    }

    /**
     * Builds a sequence index for entry events of the main process from the progress counter and
     * local counter, each left-padded with zeros.
     */
    private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1(EventWrapper currentEvent, EventInfoHolder infoHolder, Config config) {
        final String METHOD_NAME="getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1";
        // When the config does not need an event sequence index, the method returns without
        // touching the holder.
        if (! needsEventSequenceIndex(config)) return;
        try {
            java.lang.String sequenceID;
            // Each counter is padded by taking fn:substring of twenty zeros from position
            // string-length(counter), which leaves 21 minus that length zeros. Counter 42 has
            // length 2, giving 19 zeros plus "42", 21 characters in all. Counter 7 gives 20 zeros
            // plus "7", also 21. Progress 42 and local 3 become nineteen zeros, "42", ":", twenty
            // zeros, "3". Equal widths let the string order follow the numeric order for values of
            // up to 20 digits.
            Object temp = XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});
            // A null concat result leaves sequenceID null rather than the text "null".
            sequenceID = temp == null ? null : temp.toString();
            // The value is stored first and then read back, so the null check below tests what the
            // holder actually holds.
            infoHolder.setEventSequenceIndex(sequenceID);
            // A missing index is treated as a failure even though no exception occurred.
            if (infoHolder.getEventSequenceIndex() == null) {
                // Logged with an empty cause argument, since this path has no exception.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessENTRY","MortgageRefinancingMainProcessENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(),""}); //$NON-NLS-1$
                // The same message key and arguments are formatted into the holder's detailed
                // message, so the failure text is on the holder whether or not it was logged.
                infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                    .resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessENTRY","MortgageRefinancingMainProcessENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(),""})); //$NON-NLS-1$
                // Sets FAILED_SEQUENCE_NUMBER_GETTING, the same status as the exception path, so
                // callers cannot tell the two cases apart by status alone.
                infoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
            // Traces the computed index, null included, at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "eventSequenceIndex=" + sequenceID);
            }
        catch (Throwable toCatch2) {
            // Errors thrown while reading, converting or concatenating the counters end here.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", toCatch2); //$NON-NLS-1$
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessENTRY","MortgageRefinancingMainProcessENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(),StringUtil.stringify(toCatch2)}); //$NON-NLS-1$
            // Unlike the null-result path, this one keeps the exception and puts its stringified
            // form into the logged and stored message.
            infoHolder.setFailureCausingException(toCatch2);
            infoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessENTRY","MortgageRefinancingMainProcessENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter))), MortgageRefinancingMainProcessENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(),StringUtil.stringify(toCatch2)})); //$NON-NLS-1$
            // The event-for-model flag is left unchanged here; only the failure status, exception
            // and message are recorded.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
    }
}
