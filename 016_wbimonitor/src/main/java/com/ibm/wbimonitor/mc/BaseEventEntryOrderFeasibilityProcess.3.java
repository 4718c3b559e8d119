/*
 * Decides, for one incoming event, whether it satisfies each of four inbound event definitions of
 * the order feasibility process model, and passes each matching event to that definition's
 * handler. Each fh method either reuses a decision that a prefilter has already stored on the
 * event, or evaluates its own four-field equality test against the event's Common Base Event
 * payload. On a match it stamps the event with a creation time, and on the self-evaluated path
 * also an instance key, before calling the handler. It then raises the filtering status held on
 * the parent of the shared result object. Each method does nothing but log when the result already
 * demands a rollback.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

// Filter-and-handle routines that check an incoming event against each inbound
// event definition of the order feasibility process and dispatch matching events to their handlers.
public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {

    /**
     * Per-instance source name for the logp calls: the fixed class identifier with this instance's
     * inherited entryCount appended, so trace records carry that value.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:" + entryCount;
    /**
     * One class-wide logger shared by all instances; the second argument names the resource bundle
     * for its localized messages, while the per-instance source name is passed separately to each
     * logp call.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Filters the event against the process ENTRY definition and returns nothing; its effects are
     * the handler call and the status change on ret's parent. ret.getParent() must be non-null
     * whenever a match happens. An OMRuntimeException thrown by the handler leaves the method
     * before the status update and the final log line.
     */
    private void fh1(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // METHOD and inboundEventDefName serve only as labels in the trace output.
        final String METHOD = "fh1";

        final String inboundEventDefName = "[IE] OrderFeasibilityProcess/OrderFeasibilityProcessENTRY";

        // Stays false on every path that does not reach the handler, including forced rollback and
        // a failed filter; it alone decides whether the status is touched.
        boolean matched = false;

        // With forced rollback set, no event field is read and no handler runs; control falls
        // through and logs a false result.
        if (!ret.isForceRollback()) {
            // a prefilter has already decided whether this event matches
            if (event.preFiltered("OrderFeasibilityProcess__IE_OrderFeasibilityProcessENTRY")) {
                // The isLoggable guard avoids the logp call when FINEST is disabled.
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // The stored prefilter outcome replaces the condition in the else branch; when it
                // is false the event is simply unmatched, with no fallback to the method's own
                // evaluation.
                if (event.preFilteredResult("OrderFeasibilityProcess__IE_OrderFeasibilityProcessENTRY")) {
                    // On the prefilter path only the creation time, from the first
                    // CommonBaseEvent's creationTime attribute, is copied onto the event; the
                    // event-specified key is not set here, unlike in the self-evaluated branch.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    // Called after the creation time is set, so the event already carries it when
                    // the handler runs.
                    handleIE_OrderFeasibilityProcessENTRY(event, ret);
                }
            }
            else {
                // Four equality tests joined with Java &&, each wrapped in fnBoolean/XsBoolean
                // conversions that turn the XPath comparison into a Java boolean: eventNature
                // against constant14, BPCEventCode against constant15, processTemplateName against
                // constant16 and processTemplateValidFrom against constant17. Because &&
                // short-circuits, an event whose eventNature matches but whose BPCEventCode does
                // not yields false without fetching the template name or valid-from values.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", // eventNaturePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //eventNatureLogName
                        String.class)), //eventNatureType
                        Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", // bpcEventCodePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //bpcEventCodeLogName
                        String.class)), //bpcEventCodeType
                        Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", // processTemplateNamePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateNameLogName
                        String.class)), //processTemplateNameType
                        Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", // processTemplateValidFromPath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateValidFromLogName
                        String.class)), //processTemplateValidFromType
                        Constants.constant17)).toBoolean())).toBoolean()) {
                    // The key comes from the globalInstanceId attribute of the first
                    // CommonBaseEvent, and it is written before the creation time and before the
                    // handler call.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", // processInstancePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processInstanceLogName
                            String.class)); // processInstanceType

                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    // This is the same handler as in the prefilter branch; the two paths differ
                    // only in whether the key is set first.
                    handleIE_OrderFeasibilityProcessENTRY(event, ret);
                }
            }

        }

        // The status lives on ret's parent, shared by every fh method run against the same result,
        // so matches from different definitions accumulate there.
        if (matched) {
            // set the filtering status
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                // Example: the parent starts in a status other than ONE_MATCH; fh1 matches and
                // sets ONE_MATCH; fh2 then also matches, sees ONE_MATCH here and raises the status
                // to MULTIPLE_MATCHES.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else {
                // A parent with no earlier match in this result takes ONE_MATCH here.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Runs once per call whatever the outcome, including forced rollback; the message string
        // is built only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for " + inboundEventDefName + " resulted in: ").append(matched).toString());
    }

    /**
     * Same flow as fh1, for the process EXIT definition. It differs in the prefilter key, the
     * handler, and the eventNature and BPCEventCode constants (constant18, constant19); the
     * template name and valid-from tests reuse constant16 and constant17.
     */
    private void fh2(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh2";

        final String inboundEventDefName = "[IE] OrderFeasibilityProcess/OrderFeasibilityProcessEXIT";

        boolean matched = false;

        // Forced rollback skips all field reads and the handler, leaving matched false.
        if (!ret.isForceRollback()) {
            // a prefilter has already decided whether this event matches
            if (event.preFiltered("OrderFeasibilityProcess__IE_OrderFeasibilityProcessEXIT")) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // A false prefilter result ends matching for EXIT without evaluating the condition
                // below.
                if (event.preFilteredResult("OrderFeasibilityProcess__IE_OrderFeasibilityProcessEXIT")) {
                    // Only the creation time is set on this path; no event-specified key is
                    // assigned.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    handleIE_OrderFeasibilityProcessEXIT(event, ret);
                }
            }
            else {
                // Short-circuit order: eventNature against constant18, then BPCEventCode against
                // constant19, then template name and valid-from. The first failing test stops the
                // remaining payload reads.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", // eventNaturePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //eventNatureLogName
                        String.class)), //eventNatureType
                        Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", // bpcEventCodePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //bpcEventCodeLogName
                        String.class)), //bpcEventCodeType
                        Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", // processTemplateNamePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateNameLogName
                        String.class)), //processTemplateNameType
                        Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", // processTemplateValidFromPath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateValidFromLogName
                        String.class)), //processTemplateValidFromType
                        Constants.constant17)).toBoolean())).toBoolean()) {
                    // The instance key and the creation time are both taken from the first
                    // CommonBaseEvent and placed on the event before the EXIT handler runs.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", // processInstancePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processInstanceLogName
                            String.class)); // processInstanceType

                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    // If this handler throws, the exception propagates and the parent status below
                    // stays unchanged.
                    handleIE_OrderFeasibilityProcessEXIT(event, ret);
                }
            }

        }

        // This shares the same parent status as the other fh methods, so an EXIT match after an
        // earlier match in this result yields MULTIPLE_MATCHES.
        if (matched) {
            // set the filtering status
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Logs the EXIT outcome, false for rollback, prefilter rejection or a failed condition.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for " + inboundEventDefName + " resulted in: ").append(matched).toString());
    }

    /**
     * Same flow as fh1, for the process TERMINATED definition, with eventNature compared to
     * constant20 and BPCEventCode to constant21; the template name and valid-from tests again use
     * constant16 and constant17.
     */
    private void fh3(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh3";

        final String inboundEventDefName = "[IE] OrderFeasibilityProcess/OrderFeasibilityProcessTERMINATED";

        boolean matched = false;

        // No work beyond the final log when rollback is forced.
        if (!ret.isForceRollback()) {
            // a prefilter has already decided whether this event matches
            if (event.preFiltered("OrderFeasibilityProcess__IE_OrderFeasibilityProcessTERMINATED")) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // The prefilter key here is specific to the TERMINATED definition, so a prefilter
                // decision for another definition does not apply.
                if (event.preFilteredResult("OrderFeasibilityProcess__IE_OrderFeasibilityProcessTERMINATED")) {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    handleIE_OrderFeasibilityProcessTERMINATED(event, ret);
                }
            }
            else {
                // Evaluated left to right with short-circuit &&: eventNature, BPCEventCode,
                // processTemplateName, processTemplateValidFrom.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", // eventNaturePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //eventNatureLogName
                        String.class)), //eventNatureType
                        Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", // bpcEventCodePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //bpcEventCodeLogName
                        String.class)), //bpcEventCodeType
                        Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", // processTemplateNamePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateNameLogName
                        String.class)), //processTemplateNameType
                        Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", // processTemplateValidFromPath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateValidFromLogName
                        String.class)), //processTemplateValidFromType
                        Constants.constant17)).toBoolean())).toBoolean()) {
                    // The key is set before the creation time and the handler, matching the order
                    // used in the other self-evaluated branches.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", // processInstancePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processInstanceLogName
                            String.class)); // processInstanceType

                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    // Reached only when all four tests hold, or when the prefilter reported a
                    // match in the other branch.
                    handleIE_OrderFeasibilityProcessTERMINATED(event, ret);
                }
            }

        }

        // The parent status update follows the same ONE_MATCH to MULTIPLE_MATCHES step as in fh1.
        if (matched) {
            // set the filtering status
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Records whether TERMINATED matched, using this instance's logger source name.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for " + inboundEventDefName + " resulted in: ").append(matched).toString());
    }

    /**
     * Same flow as fh1, for the ReceiveENTRY definition, but its second test reads bpelId against
     * constant22 instead of BPCEventCode. Its eventNature test uses constant14, like fh1. An event
     * with that eventNature, the fh1 BPCEventCode and the fh4 bpelId can therefore match both
     * definitions, which is one way the parent status reaches MULTIPLE_MATCHES.
     */
    private void fh4(final EventWrapper event, final IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh4";

        final String inboundEventDefName = "[IE] OrderFeasibilityProcess/ReceiveENTRY";

        boolean matched = false;

        // Forced rollback skips filtering and handling entirely.
        if (!ret.isForceRollback()) {
            // a prefilter has already decided whether this event matches
            if (event.preFiltered("OrderFeasibilityProcess__IE_ReceiveENTRY")) {
                if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // When the prefilter has decided, its stored result is final for ReceiveENTRY.
                if (event.preFilteredResult("OrderFeasibilityProcess__IE_ReceiveENTRY")) {
                    // Sets only the creation time before calling handleIE_ReceiveENTRY on the
                    // prefilter path.
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    handleIE_ReceiveENTRY(event, ret);
                }
            }
            else {
                // The tests read eventNature against constant14, bpelId against constant22,
                // processTemplateName against constant16 and processTemplateValidFrom against
                // constant17; a failure at bpelId skips the template reads.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", // eventNaturePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //eventNatureLogName
                        String.class)), //eventNatureType
                        Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", // bpelIdPath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //bpelIdLogName
                        String.class)), //bpelIdType
                        Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", // processTemplateNamePath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateNameLogName
                        String.class)), //processTemplateNameType
                        Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", // processTemplateValidFromPath
                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processTemplateValidFromLogName
                        String.class)), //processTemplateValidFromType
                        Constants.constant17)).toBoolean())).toBoolean()) {
                    // The key from globalInstanceId is attached before the handler, as in the
                    // other self-evaluated branches.
                    event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", // processInstancePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //processInstanceLogName
                            String.class)); // processInstanceType

                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", // creationTimePath
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", //creationTimeLogName
                            String.class)); //creationTimeType

                    matched = true;
                    // The handler runs after both values are set on the event.
                    handleIE_ReceiveENTRY(event, ret);
                }
            }

        }

        // The parent status update is skipped when nothing matched, so a non-match leaves earlier
        // matches in the parent status unchanged.
        if (matched) {
            // set the filtering status
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            }
            else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Final FINER trace of the ReceiveENTRY outcome.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, new StringBuilder().append("'filterAndHandle' processing for " + inboundEventDefName + " resulted in: ").append(matched).toString());
    }

}
