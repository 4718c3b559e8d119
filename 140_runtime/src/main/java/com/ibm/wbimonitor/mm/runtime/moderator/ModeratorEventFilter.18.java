/*
 * Decides, for each incoming event wrapper, whether it belongs to one of three steps of the
 * ReceiveModifiedProductDataProcess process. It reads four fields from the event's eventPointData
 * (event nature, BPEL id, process template name and template valid-from) and compares each with a
 * value from Constants. Each filter method works on the same two objects. The EventWrapper gets a
 * per-filter status, a key and possibly a creation time, and the EventInfoHolder records whether
 * the event is for the model and, on error, the failure. On a match, the root-instance-ID and
 * sequence-ID helpers run after the infoHolder is already marked for the model and before success
 * is recorded. Any Throwable inside a filter is caught there, logged and turned into a failed
 * status rather than passed to the caller.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Subclass of the server's base moderator filter; every filter method here relies on getLogger,
 * getLoggerName and reportFilterFailureInLog for its logging decisions.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Filter for event 40.  On Receive_Modifed_Product_DataEXIT.
     */
    private void filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT(
        EventWrapper event, EventInfoHolder infoHolder, Config config
    ) {
        // METHOD is passed as the source-method name to every log call in this method, so its log
        // records can be told apart from those of the sibling filters. The method returns nothing;
        // its outcome lives only in the state it sets on event and infoHolder.
        final String METHOD =
            "filter_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT"; //$NON-NLS-1$
        // The try covers both the XPath test and all of the matched-branch work, so a failed field
        // lookup, a failed comparison or an exception from the ID helpers all end in the same
        // catch handling.
        try {
        // The four comparisons are chained with Java's short-circuit &&, grouped as ((nature and
        // bpelId) and templateName) and validFrom, and each partial result is rewrapped in an
        // XsBoolean and passed through fnBoolean. Because of short-circuiting, a later path is
        // read only if every earlier comparison held. For example, if eventNature differs from
        // Constants.constant8, the bpelId, templateName and validFrom lookups never run, and the
        // else branch records a false status. Every lookup passes the same second-argument string.
        if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant8
                                )
                            ).toBoolean() &&

                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant22
                                )
                            ).toBoolean()
                        )).toBoolean() &&

                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", //$NON-NLS-1$
                                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                        String.class
                                    )
                                ),
                                Constants.constant40
                            )
                        ).toBoolean()
                    )).toBoolean() &&

                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", //$NON-NLS-1$
                                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                    String.class
                                )
                            ),
                            Constants.constant41
                        )
                    ).toBoolean()
                )).toBoolean()
            ) {
                // The isLoggable guard keeps the logp call off the normal path whenever FINER
                // tracing is disabled.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        METHOD,
                        "Filter for Receive Modifed Product DataEXIT matched!" //$NON-NLS-1$
                    );
                }
                // Marks the event as relevant to the model before the ID helpers run. This flag is
                // set on the match path and again in the catch block, but never on the no-match
                // path.
                infoHolder.setEventForModel(true);
                
                // Root instance ID comes first, then sequence ID, and both get the same event,
                // infoHolder and config. An exception from either skips every remaining step,
                // including the true filter status below, and goes straight to the catch block.
                getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40(
                    event, infoHolder, config
                );
                // Runs only if the root-instance-ID step returned normally.
                getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_Receive_Modifed_Product_DataEXIT_40(
                    event, infoHolder, config
                );
                // Records the match under this filter's own status name. The else branch writes
                // false under the identical name, so any run that ends without an exception leaves
                // this name set one way or the other.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataEXIT", //$NON-NLS-1$
                    true
                );
                // Use the event's global instance ID as its key.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                        String.class
                    )
                );
                // Take the creation time from the event if none is set yet.
                if (event.getCreationTime() == null) {
                    // Reached only when nothing earlier has set a creation time, so a value
                    // already on the wrapper is kept. Like the key lookup, it reads from the first
                    // CommonBaseEvent using [1], while the four filter-test paths carry no index.
                    event.setCreationTime((String)
                                          (event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
            String.class)));
                }
            } else {
                // On no match an explicit false is stored rather than leaving the name unset. The
                // infoHolder is not touched at all on this path.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_Receive_Modifed_Product_DataEXIT", //$NON-NLS-1$
                    false);
                // Misses are logged at FINEST, one level finer than the FINER used for the match
                // message.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        METHOD,
                        "Filter for Receive Modifed Product DataEXIT did NOT match!" //$NON-NLS-1$
                    );
                }
            }
        } catch (Throwable t) {
            // The full stack trace is logged at FINE independently of the SEVERE message below, so
            // enabling FINE gives the trace even when reportFilterFailureInLog returns false.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack", //$NON-NLS-1$
                        t
                    );
            }
            // The SEVERE message needs both the logger level and the config switch. If either is
            // off, the failure is still recorded in infoHolder, but nothing beyond the FINE trace
            // is logged.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config)) {
                // The message arguments are strings naming the model, the process and this event
                // point, then a readable text of the filter condition, the event's display key and
                // the stringified throwable. That condition text is used only in the message; the
                // actual test compares against the Constants values above.
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",  //$NON-NLS-1$
                    new Object[] {
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "Receive_Modifed_Product_DataEXIT",  //$NON-NLS-1$
                        "Receive Modifed Product DataEXIT",  //$NON-NLS-1$
                        "Receive_Modifed_Product_DataEXIT/BPELData/wbi:eventNature = 'EXIT' and Receive_Modifed_Product_DataEXIT/BPELData/bpc:bpelId = '12' and Receive_Modifed_Product_DataEXIT/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and Receive_Modifed_Product_DataEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'",  //$NON-NLS-1$
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // Failure is recorded as FAILED_UNKNOWN_CAUSES whatever the throwable's type. No
            // filter status is written here, so an exception thrown after the true status was set,
            // such as in the key or creation-time lookup, leaves that true status in place.
            infoHolder.setStatus(
                EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Indicate the failure reason.
            infoHolder.setFailureCausingException(t);
            // The event stays marked for the model even though the filter failed. A failing event
            // is therefore flagged differently from a non-matching one, where this flag is left
            // untouched.
            infoHolder.setEventForModel(true);
            // Traces the final infoHolder through its toString; the concatenation is done only
            // when FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Exit: infoHolder=" + infoHolder //$NON-NLS-1$
                );
            }
        }
    }

    /**
     * Filter for event 41.  On ReplyENTRY.
     */
    private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY(
        EventWrapper event, EventInfoHolder infoHolder, Config config
    ) {
        // Same structure and step order as the event-40 filter. This one compares eventNature with
        // Constants.constant10 and bpelId with Constants.constant20, while template name and
        // valid-from use the same constant40 and constant41 as the other two filters.
        final String METHOD =
            "filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY"; //$NON-NLS-1$
        // As above, everything from the first field lookup to the creation-time step is inside
        // this try.
        try {
        // Worked case: an event whose eventNature equals constant10 but whose bpelId differs from
        // constant20 reads exactly two paths. It fails at the innermost &&, skips the templateName
        // and validFrom lookups, and falls to the else branch with a false status.
        if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant10
                                )
                            ).toBoolean() &&

                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant20
                                )
                            ).toBoolean()
                        )).toBoolean() &&

                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", //$NON-NLS-1$
                                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                        String.class
                                    )
                                ),
                                Constants.constant40
                            )
                        ).toBoolean()
                    )).toBoolean() &&

                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", //$NON-NLS-1$
                                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                    String.class
                                )
                            ),
                            Constants.constant41
                        )
                    ).toBoolean()
                )).toBoolean()
            ) {
                // Match trace at FINER, built only when that level is enabled.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        METHOD,
                        "Filter for ReplyENTRY matched!" //$NON-NLS-1$
                    );
                }
                // Set before the helpers run, so they see an infoHolder already marked for the
                // model.
                infoHolder.setEventForModel(true);
                
                // The _41 suffix on both helper names matches the event number in this method's
                // Javadoc.
                getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41(
                    event, infoHolder, config
                );
                // Skipped, together with every later step, if the root-instance-ID helper throws.
                getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyENTRY_41(
                    event, infoHolder, config
                );
                // The status name has a double underscore between process and step name, unlike
                // the method names. The false branch below uses the identical string, so the two
                // must stay the same.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_ReplyENTRY", //$NON-NLS-1$
                    true
                );
                // Use the event's global instance ID as its key.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                        String.class
                    )
                );
                // Take the creation time from the event if none is set yet.
                if (event.getCreationTime() == null) {
                    // All three filters read this same creationTime path, so whichever of them
                    // sets it first stores the same value for a given event.
                    event.setCreationTime((String)
                                          (event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
            String.class)));
                }
            } else {
                // Explicit false for ReplyENTRY; nothing else about the event or infoHolder
                // changes on this path.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_ReplyENTRY", //$NON-NLS-1$
                    false);
                // Miss trace at FINEST, guarded so no logp call is made otherwise.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        METHOD,
                        "Filter for ReplyENTRY did NOT match!" //$NON-NLS-1$
                    );
                }
            }
        } catch (Throwable t) {
            // Stack trace at FINE, independent of the config switch checked below.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack", //$NON-NLS-1$
                        t
                    );
            }
            // The SEVERE report again needs both the level check and
            // reportFilterFailureInLog(config) to be true.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config)) {
                // The condition text here is only message content; changing the constants above
                // does not change it.
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",  //$NON-NLS-1$
                    new Object[] {
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "ReplyENTRY",  //$NON-NLS-1$
                        "ReplyENTRY",  //$NON-NLS-1$
                        "ReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReplyENTRY/BPELData/bpc:bpelId = '5' and ReplyENTRY/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'",  //$NON-NLS-1$
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // Any throwable, including an Error, ends as FAILED_UNKNOWN_CAUSES with the throwable
            // kept on infoHolder.
            infoHolder.setStatus(
                EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Indicate the failure reason.
            infoHolder.setFailureCausingException(t);
            // Keeps the failed event marked for the model, as in the match branch.
            infoHolder.setEventForModel(true);
            // Final infoHolder trace, built only when FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Exit: infoHolder=" + infoHolder //$NON-NLS-1$
                );
            }
        }
    }

    /**
     * Filter for event 42.  On ReplyEXIT.
     */
    private void filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT(
        EventWrapper event, EventInfoHolder infoHolder, Config config
    ) {
        // Differs from the ReplyENTRY filter only in its eventNature constant (constant8, the one
        // the event-40 filter also uses) and in its names and messages. As long as constant8 and
        // constant10 compare unequal, one event cannot pass both Reply filters. It differs from
        // the event-40 filter only in using constant20 for bpelId instead of constant22.
        final String METHOD =
            "filter_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT"; //$NON-NLS-1$
        // Same catch-all scope as the other filters: lookup, comparison and helper errors all land
        // in one handler.
        try {
        // Worked case: a Reply event whose eventNature equals constant10 fails the first
        // comparison here. None of the other three paths is read, and the status for ReplyEXIT
        // becomes false.
        if (
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant8
                                )
                            ).toBoolean() &&

                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                        (String) event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", //$NON-NLS-1$
                                            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                            String.class
                                        )
                                    ),
                                    Constants.constant20
                                )
                            ).toBoolean()
                        )).toBoolean() &&

                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", //$NON-NLS-1$
                                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                        String.class
                                    )
                                ),
                                Constants.constant40
                            )
                        ).toBoolean()
                    )).toBoolean() &&

                    XPathFunctionsAndOperators.fnBoolean(
                        XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                (String) event.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", //$NON-NLS-1$
                                    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                                    String.class
                                )
                            ),
                            Constants.constant41
                        )
                    ).toBoolean()
                )).toBoolean()
            ) {
                // FINER match trace, guarded like the others.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        METHOD,
                        "Filter for ReplyEXIT matched!" //$NON-NLS-1$
                    );
                }
                // Set before the _42 helpers so they run with the model flag already true.
                infoHolder.setEventForModel(true);
                
                // Root instance ID for event 42; an exception here skips the sequence ID, the true
                // status, the key and the creation time.
                getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42(
                    event, infoHolder, config
                );
                // Runs only after the root-instance-ID helper returned normally.
                getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42(
                    event, infoHolder, config
                );
                // Written after both ID helpers, so a true status for ReplyEXIT means both helpers
                // completed.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_ReplyEXIT", //$NON-NLS-1$
                    true
                );
                // Use the event's global instance ID as its key.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", //$NON-NLS-1$
                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
                        String.class
                    )
                );
                // Take the creation time from the event if none is set yet.
                if (event.getCreationTime() == null) {
                    // Kept unchanged if an earlier step already gave the wrapper a creation time.
                    event.setCreationTime((String)
                                          (event.getScalarValueOf(
            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", //$NON-NLS-1$
            "ProductDataExchangeMModel 2009-10-27T20:11:13Z", //$NON-NLS-1$
            String.class)));
                }
            } else {
                // Explicit false under the same status name used in the match branch.
                event.setEventFilterStatus(
                    "ReceiveModifiedProductDataProcess__IE_ReplyEXIT", //$NON-NLS-1$
                    false);
                // FINEST miss trace, finer than the FINER match trace.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        METHOD,
                        "Filter for ReplyEXIT did NOT match!" //$NON-NLS-1$
                    );
                }
            }
        } catch (Throwable t) {
            // FINE stack trace, logged whether or not the SEVERE report below is enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                    getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack", //$NON-NLS-1$
                        t
                    );
            }
            // Both the SEVERE level and the config switch must allow the report.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                && reportFilterFailureInLog(config)) {
                // Arguments follow the same order as in the other two filters, with this event
                // point's names and condition text.
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",  //$NON-NLS-1$
                    new Object[] {
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "ProductDataExchangeMModel",  //$NON-NLS-1$
                        "2009-10-27T20:11:13Z",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "ReceiveModifiedProductDataProcess",  //$NON-NLS-1$
                        "ReplyEXIT",  //$NON-NLS-1$
                        "ReplyEXIT",  //$NON-NLS-1$
                        "ReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and ReplyEXIT/BPELData/bpc:bpelId = '5' and ReplyEXIT/BPELData/bpc:processTemplateName = 'ReceiveModifiedProductDataProcess' and ReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 07:34:39.000'",  //$NON-NLS-1$
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // Status FAILED_UNKNOWN_CAUSES for every kind of throwable, with the throwable itself
            // stored on the next step.
            infoHolder.setStatus(
                EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Indicate the failure reason.
            infoHolder.setFailureCausingException(t);
            // The failed event remains marked for the model, unlike a non-matching one.
            infoHolder.setEventForModel(true);
            // Final trace of infoHolder, concatenated only when FINER is on.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(
                    WsLevel.FINER,
                    getLoggerName(),
                    METHOD,
                    "Exit: infoHolder=" + infoHolder //$NON-NLS-1$
                );
            }
        }
    }

}
