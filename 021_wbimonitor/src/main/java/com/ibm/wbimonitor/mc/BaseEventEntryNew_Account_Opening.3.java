/*
 * Decides, for four inbound-event definitions, whether an incoming event matches and, on a match,
 * stamps the event and passes it to that definition's handle method. Each private method first
 * does nothing if the result already demands a rollback. Otherwise it reuses a verdict the
 * prefilter stored on the event, or evaluates four field-equality tests read by path from the
 * event. On a match it sets the creation time, and on the evaluated path also the event key,
 * before calling the handler. It then moves the parent result's filtering status to ONE_MATCH or
 * MULTIPLE_MATCHES. All four methods write diagnostics to the shared static logger, tagged with
 * the per-instance LOGGER_NAME.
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

/**
 * <P>The model logic is encoded in this logic class and is executed
 * against the contents of inbound events - to determine if they should
 * be filtered in (matched) or not.</P>
 */
public abstract class BaseEventEntryNew_Account_Opening
    extends EventEntryLogic
{

    // The logger name that will be used for context information on messages.
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening" + ":" + entryCount;

    // The Logger instance being used.
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
     * Filters the event against the Decide_ApplicationEXIT definition and, if it matches, runs
     * handleIE_Decide_ApplicationEXIT with the same ret. That handler's output lands in ret, and
     * the match is recorded on ret's parent. Any OMRuntimeException thrown while reading event
     * values or inside the handler propagates to the caller.
     */
    private void fh5(EventWrapper event, /* out */ IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {

        // Passed as the source-method argument of every logp call in this method, so log records
        // name fh5.
        final String METHOD = "fh5";
        final String inboundEventDefName = "[IE] New_Account_Opening/Decide_ApplicationEXIT";

        // Stays false unless one of the two branches below hands the event off. It alone drives
        // the filtering-status update and the final log message.
        boolean matched = false;

        // When a rollback is already forced, no filtering or handling happens and matched stays
        // false. The parent status is then left untouched, and only the final FINER log line runs.
        if (! ret.isForceRollback()) {

            // If the prefilter has already judged this event for this definition key, its stored
            // verdict is used and the four-field expression below is never evaluated. A stored
            // false therefore means no match, with no fallback to the full test.
            if (event.preFiltered("New_Account_Opening__IE_Decide_ApplicationEXIT")) {

                // The isLoggable guard keeps the call out of the normal path when FINEST is off.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // Reads the stored verdict under the same key as the preFiltered check; the two
                // keys must stay identical or the verdict would come from a different definition.
                if (event.preFilteredResult("New_Account_Opening__IE_Decide_ApplicationEXIT")) {

                    // On the prefilter path only the creation time is copied from the first
                    // CommonBaseEvent; the event-specified key is not set here, unlike the
                    // evaluated path below.
                    event.setCreationTime(
                        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                    );

                    // The inbound event has been filtered in; hand it off for processing.
                    matched = true;
                    // Called after the creation time is set, so the handler sees the stamped
                    // value.
                    handleIE_Decide_ApplicationEXIT(event, ret);
                }

            } else if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant3
                            )
                        ).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant34
                            )
                        ).toBoolean()
                    )).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                            ), Constants.constant31
                        )
                    ).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                        ), Constants.constant32
                    )
                ).toBoolean()
            )).toBoolean()) {

                // Reached only when all four comparisons hold, in this order: eventNature equals
                // constant3, bpelId equals constant34, processTemplateName equals constant31, and
                // processTemplateValidFrom equals constant32. Each value is read with
                // getScalarValueOf, passed through xsString_PreservingNull and compared with
                // generalCompEq. The nested fnBoolean and XsBoolean wrappers only AND the results,
                // and Java's && short-circuits, so if eventNature differs from constant3 none of
                // the other three fields is read.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );
                // Sets the creation time after the key, from the creationTime attribute of the
                // first CommonBaseEvent, before the handler runs.
                event.setCreationTime(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );

                // The inbound event has been filtered in; hand it off for processing.
                matched = true;
                // Same handoff as the prefilter branch, but the event now carries both key and
                // creation time.
                handleIE_Decide_ApplicationEXIT(event, ret);
            }
        }

        // Records the match on ret's parent rather than on ret itself.
        if (matched) {
            // Counts matches through the parent status. For example, the first matching definition
            // finds a status other than ONE_MATCH and sets ONE_MATCH; a second match then finds
            // ONE_MATCH and raises it to MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // Any status other than ONE_MATCH, including the starting one, becomes ONE_MATCH
                // here.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Runs on every path, including forced rollback, and reports the final value of matched at
        // FINER.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] New_Account_Opening/Decide_ApplicationEXIT resulted in: " + matched);
    }

    /**
     * Filters the event against the Configure_Product_ENTRY definition, using the same flow as fh5
     * but with its own prefilter key, constants and handler. ret receives the handler output, and
     * its parent receives the match count.
     */
    private void fh6(EventWrapper event, /* out */ IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {

        // Names this method in the log records written below.
        final String METHOD = "fh6";
        final String inboundEventDefName = "[IE] New_Account_Opening/Configure_Product_ENTRY";

        // Set only when the event is handed to handleIE_Configure_Product_ENTRY.
        boolean matched = false;

        // Skips the whole filter when ret already requires a rollback, leaving matched false.
        if (! ret.isForceRollback()) {

            // A stored prefilter verdict for this definition key replaces the evaluated expression
            // entirely.
            if (event.preFiltered("New_Account_Opening__IE_Configure_Product_ENTRY")) {

                // The FINEST message notes that the stored verdict, not the expression, decided
                // this event.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // Must use the same key string as the preFiltered check above.
                if (event.preFilteredResult("New_Account_Opening__IE_Configure_Product_ENTRY")) {

                    // Only the creation time is stamped on this path; the event key keeps whatever
                    // value it already had.
                    event.setCreationTime(
                        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                    );

                    // The inbound event has been filtered in; hand it off for processing.
                    matched = true;
                    // The handler runs with the stamped event and the shared ret.
                    handleIE_Configure_Product_ENTRY(event, ret);
                }

            } else if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant7
                            )
                        ).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant35
                            )
                        ).toBoolean()
                    )).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                            ), Constants.constant31
                        )
                    ).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                        ), Constants.constant32
                    )
                ).toBoolean()
            )).toBoolean()) {

                // Reached when eventNature equals constant7, bpelId equals constant35,
                // processTemplateName equals constant31 and processTemplateValidFrom equals
                // constant32, tested left to right with short-circuiting. The expression differs
                // from fh7's only in the eventNature constant, so both definitions share bpelId
                // constant35 and are told apart by eventNature alone.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );
                // The creation time comes from the first CommonBaseEvent's creationTime attribute,
                // as on the prefilter path.
                event.setCreationTime(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );

                // The inbound event has been filtered in; hand it off for processing.
                matched = true;
                // Hands off only after both the key and the creation time are set.
                handleIE_Configure_Product_ENTRY(event, ret);
            }
        }

        // A match here adds to the same parent status that the other filter methods update.
        if (matched) {
            // ONE_MATCH is promoted to MULTIPLE_MATCHES; any other status becomes ONE_MATCH.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Logs the outcome whether or not the event was filtered in.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] New_Account_Opening/Configure_Product_ENTRY resulted in: " + matched);
    }

    /**
     * Filters the event against the Configure_Product_EXIT definition in the same way as fh5 and
     * fh6, dispatching to handleIE_Configure_Product_EXIT when the event matches.
     */
    private void fh7(EventWrapper event, /* out */ IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {

        // Used as the method name in this method's log records.
        final String METHOD = "fh7";
        final String inboundEventDefName = "[IE] New_Account_Opening/Configure_Product_EXIT";

        // Decides both the status update and the logged result at the end.
        boolean matched = false;

        // With a forced rollback, the prefilter and the expression are both skipped.
        if (! ret.isForceRollback()) {

            // Checks whether the prefilter has already judged this event for this definition key.
            if (event.preFiltered("New_Account_Opening__IE_Configure_Product_EXIT")) {

                // Written only when FINEST logging is enabled.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // A stored false ends filtering here without a match.
                if (event.preFilteredResult("New_Account_Opening__IE_Configure_Product_EXIT")) {

                    // Stamps only the creation time before the handoff.
                    event.setCreationTime(
                        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                    );

                    // The inbound event has been filtered in; hand it off for processing.
                    matched = true;
                    // The handler receives the same ret, so any rollback flag it sets is what
                    // later methods called with that ret would see in their isForceRollback check.
                    handleIE_Configure_Product_EXIT(event, ret);
                }

            } else if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant3
                            )
                        ).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant35
                            )
                        ).toBoolean()
                    )).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                            ), Constants.constant31
                        )
                    ).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                        ), Constants.constant32
                    )
                ).toBoolean()
            )).toBoolean()) {

                // Reached when eventNature equals constant3, as in fh5, and bpelId equals
                // constant35, as in fh6, with the same template-name and valid-from constants as
                // the other methods. For example, an event matching fh6's bpelId but carrying
                // constant3 as its eventNature fails fh6's first test and passes this one.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );
                // Takes the creation time from the first CommonBaseEvent only, even if the event
                // holds several.
                event.setCreationTime(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );

                // The inbound event has been filtered in; hand it off for processing.
                matched = true;
                // Dispatches to the EXIT handler once the event is stamped.
                handleIE_Configure_Product_EXIT(event, ret);
            }
        }

        // Only a handed-off event changes the parent status.
        if (matched) {
            // A prior single match turns into MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // Otherwise this match becomes the single recorded match.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Reports the match result at FINER for this definition.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] New_Account_Opening/Configure_Product_EXIT resulted in: " + matched);
    }

    /**
     * Filters the event against the Submit_And_Accept_ArrangementENTRY definition with the same
     * steps as the other filter methods, calling handleIE_Submit_And_Accept_ArrangementENTRY on a
     * match.
     */
    private void fh8(EventWrapper event, /* out */ IEDefinitionProcessingResult ret)
        throws OMRuntimeException
    {

        // Passed to logp so log records identify fh8.
        final String METHOD = "fh8";
        final String inboundEventDefName = "[IE] New_Account_Opening/Submit_And_Accept_ArrangementENTRY";

        // Remains false on the rollback path and on every failed test.
        boolean matched = false;

        // No filtering work is done once ret demands a rollback.
        if (! ret.isForceRollback()) {

            // The prefilter key names this definition; a verdict stored under it bypasses the
            // expression.
            if (event.preFiltered("New_Account_Opening__IE_Submit_And_Accept_ArrangementENTRY")) {

                // Guarded so the message costs nothing when FINEST is off.
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");

                // Only a stored true verdict leads to handling.
                if (event.preFilteredResult("New_Account_Opening__IE_Submit_And_Accept_ArrangementENTRY")) {

                    // Copies just the creation time; the event-specified key is set only on the
                    // evaluated path.
                    event.setCreationTime(
                        (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                    );

                    // The inbound event has been filtered in; hand it off for processing.
                    matched = true;
                    // Hands the event to the arrangement-entry handler with the shared ret.
                    handleIE_Submit_And_Accept_ArrangementENTRY(event, ret);
                }

            } else if (XPathFunctionsAndOperators.fnBoolean(
                new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant7
                            )
                        ).toBoolean()
                        && XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                                ), Constants.constant36
                            )
                        ).toBoolean()
                    )).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                            ), Constants.constant31
                        )
                    ).toBoolean()
                )).toBoolean()
                && XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.generalCompEq(
                        XPathFunctionsAndOperators.xsString_PreservingNull(
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                        ), Constants.constant32
                    )
                ).toBoolean()
            )).toBoolean()) {

                // Reached when eventNature equals constant7, as in fh6, bpelId equals constant36,
                // which is used by no other method in this class, and the template name and
                // valid-from equal constant31 and constant32. The key is taken from the first
                // CommonBaseEvent's globalInstanceId.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );
                // Stamped after the key and before the handler, matching the order in the other
                // methods.
                event.setCreationTime(
                    (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)
                );

                // The inbound event has been filtered in; hand it off for processing.
                matched = true;
                // Runs only when all four comparisons succeed.
                handleIE_Submit_And_Accept_ArrangementENTRY(event, ret);
            }
        }

        // Records this match on ret's parent.
        if (matched) {
            // A second match across definitions yields MULTIPLE_MATCHES.
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                // Any other prior status is replaced with ONE_MATCH.
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }

        // Final FINER record of whether this definition matched the event.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] New_Account_Opening/Submit_And_Accept_ArrangementENTRY resulted in: " + matched);
    }

}
