/*
 * Decides whether an incoming business event matches one event definition of a monitor model, and
 * derives the values that a matching event carries further. Each filter method reads fields of the
 * event through getScalarValueOf path lookups and compares them with constants. On a match it
 * marks the event for the model, computes its root instance ID and sequence index, records a
 * filter status on the event, and sets the event's key and creation time. No fields are declared
 * here, so results leave only through the EventWrapper and EventInfoHolder passed in. Failures are
 * caught, logged when configured, and stored as a status and exception in the holder instead of
 * being thrown.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Uses the logger accessors and the configuration checks reportFilterFailureInLog and
 * needsEventSequenceIndex from the base filter class; every method shown is private, so only code
 * inside this class can call them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Tests one event against three equality conditions, on its eventNature, bpelId and
     * processTemplateName fields. Each field is read as text, converted with
     * xsString_PreservingNull and compared with generalCompEq against constant18, constant54 and
     * constant40. A match prepares the event for the model. A non-match only records a false
     * filter status and leaves eventForModel as it was.
     */
    private void filter_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT(EventWrapper event,
            EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT";
        try {
            // Grouping is (eventNature and bpelId) and processTemplateName, and each
            // fnBoolean/XsBoolean wrap converts between the XPath boolean and the Java boolean
            // that && needs. Because && short-circuits, an event whose eventNature differs from
            // constant18 yields false at the first comparison, and neither bpelId nor
            // processTemplateName is looked up at all.
            if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                                    new XsBoolean(
                                            XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                            String.class)), Constants.constant18))
                                            .toBoolean()
                                            && XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                            String.class)), Constants.constant54))
                                                    .toBoolean()))
                            .toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                            String.class)), Constants.constant40)).toBoolean()))
                    .toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Check Resource AvailabilityEXIT matched!");
                }
                // The catch block below sets the same flag, so it ends true whether or not the ID
                // and key steps that follow succeed.
                eventInfoHolder.setEventForModel(true);
                
                // Root instance ID and sequence index are computed before the filter status is
                // written, so if either helper throws, control jumps to the catch block and no
                // true status is recorded for this event.
                getRootInstanceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37(event, eventInfoHolder,
                        config);
                getSequenceID_MC_OrderFeasibility_IE_Check_Resource_AvailabilityEXIT_37(event, eventInfoHolder, config);
                // This key must match the one in the else branch, so that each evaluation that
                // finishes leaves a true or false status under the same name.
                event.setEventFilterStatus("OrderFeasibility__IE_Check_Resource_AvailabilityEXIT", true);

                // Take the event key from the event and its creation time if none is set yet.
                event.setEventSpecifiedKey((String) event
                        .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                }

            } else {
                // A non-match writes only this status and a FINEST trace; the holder's
                // eventForModel flag and status are left unchanged.
                event.setEventFilterStatus("OrderFeasibility__IE_Check_Resource_AvailabilityEXIT", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger()
                            .logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                    "Filter for Check Resource AvailabilityEXIT did NOT match!");
                }
            }
        } catch (Throwable t) {
            // Catches Throwable, errors included, whether it comes from a path lookup, a
            // comparison, an ID helper or the key and time setters. The full stack trace goes only
            // to the FINE log, while the SEVERE message below carries the stringified Throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE report needs the level enabled and reportFilterFailureInLog(config) true.
            // The holder is updated below in every case, so turning the report off hides the
            // failure from the log but not from the holder's status.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                        "OrderFeasibilityProcessMM",
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibility",
                        "OrderFeasibility",
                        "Check_Resource_AvailabilityEXIT",
                        "Check Resource AvailabilityEXIT",
                        "Check_Resource_AvailabilityEXIT/BPELData/wbi:eventNature = 'EXIT' and Check_Resource_AvailabilityEXIT/BPELData/bpc:bpelId = '86' and Check_Resource_AvailabilityEXIT/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                        event.getEventDisplayKey(), StringUtil.stringify(t)
                });
            }
            // FAILED_UNKNOWN_CAUSES plus the stored Throwable let the caller see that filtering
            // failed. A throw after the match branch's setEventFilterStatus(true), for example
            // while reading globalInstanceId, leaves that true status on the event.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // A failed filter still marks the event as one for this model.
            eventInfoHolder.setEventForModel(true);
            // Traces the holder's final state, including the failure status and exception just
            // stored.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }

        }
    }

    /**
     * Same three-condition pattern as the Check_Resource_AvailabilityEXIT filter. Here eventNature
     * is compared with constant20 and bpc:BPCEventCode with constant21 in place of bpelId, and
     * processTemplateName again with constant40. On a match it calls the _38 root instance ID and
     * sequence ID helpers, in that order.
     */
    private void filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED(EventWrapper event,
            EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED";
        try {
            // If eventNature and BPCEventCode both match but processTemplateName does not, the
            // inner XsBoolean is true while the outer && yields false. The else branch then
            // records a false status for this definition.
            if (XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(
                                    new XsBoolean(
                                            XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                            String.class)), Constants.constant20))
                                            .toBoolean()
                                            && XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                            String.class)), Constants.constant21))
                                                    .toBoolean()))
                            .toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                            String.class)), Constants.constant40)).toBoolean()))
                    .toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            METHOD,
                            "Filter for PerformCustomerOrderFeasibilityTERMINATED matched!");
                }
                // As in the filter above, this flag ends true on the match path even if a later
                // step throws, because the catch block sets it too.
                eventInfoHolder.setEventForModel(true);

                getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38(event,
                        eventInfoHolder, config);
                getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityTERMINATED_38(event,
                        eventInfoHolder, config);
                // Written only after both helpers returned, so a throw in either leaves no true
                // status under this key.
                event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityTERMINATED", true);

                // Take the event key from the event and its creation time if none is set yet.
                event.setEventSpecifiedKey((String) event
                        .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                                "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                }

            } else {
                // Uses the same status key as the match branch.
                event.setEventFilterStatus("OrderFeasibility__IE_PerformCustomerOrderFeasibilityTERMINATED", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for PerformCustomerOrderFeasibilityTERMINATED did NOT match!");
                }
            }
        } catch (Throwable t) {
            // Any Throwable from the lookups, the comparisons, the helpers or the key and time
            // setters ends here instead of reaching the caller.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Arguments identify the model, the event definition and this filter's condition text,
            // followed by the event's display key and the stringified Throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {
                        "OrderFeasibilityProcessMM",
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibility",
                        "OrderFeasibility",
                        "PerformCustomerOrderFeasibilityTERMINATED",
                        "PerformCustomerOrderFeasibilityTERMINATED",
                        "PerformCustomerOrderFeasibilityTERMINATED/BPELData/wbi:eventNature = 'TERMINATED' and PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:BPCEventCode = '21005' and PerformCustomerOrderFeasibilityTERMINATED/BPELData/bpc:processTemplateName = 'PerformCustomerOrderFeasibility'",
                        event.getEventDisplayKey(), StringUtil.stringify(t)
                });
            }
            // Failure status, exception and eventForModel are written in the same order and with
            // the same values as in the other filter's catch block.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // A failed filter still marks the event as one for this model.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }

        }
    }

    /**
     * Sets the event sequence index: the zero-padded eventProgressCounter, ':' and the
     * zero-padded eventLocalCounter of the event.
     */
    private void
            getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1(EventWrapper event,
                    EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1";
        // When the configuration needs no sequence index, the method returns at once and leaves
        // the holder's index and status untouched.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        try {
            // Concatenates five pieces in order: padding zeros, the eventProgressCounter, ':',
            // padding zeros, and the eventLocalCounter. Each counter is looked up twice: once for
            // its value, and once converted to an integer and back to a string to measure its
            // length. The padding is fn:substring of twenty zeros starting at that length, which
            // with XPath's 1-based positions gives 21 minus the length zeros. Example: progress 42
            // and local 7 give 19 zeros + "42" + ":" + 20 zeros + "7", so each side is 21
            // characters wide.
            Object o =
                    XPathFunctionsAndOperators.fnConcat(
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event
                                                            .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                                                    XsAnyAtomicType.class)))),
                                    XsAnyAtomicType.class),
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event
                                            .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                    "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                                    XsAnyAtomicType.class),
                            new XsAnyAtomicType[] {
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),
                                            XsAnyAtomicType.class),
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                            XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event
                                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                                                            XsAnyAtomicType.class)))),
                                            XsAnyAtomicType.class),
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event
                                                    .getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                            "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
                                            XsAnyAtomicType.class)
                            });
            // A null result stays null instead of becoming the text "null", which is what lets the
            // check below detect a missing index.
            String ret = o == null ? null : "" + o;

            eventInfoHolder.setEventSequenceIndex(ret);
            // Reads the index back from the holder rather than testing ret, so the check reflects
            // the value that was actually stored.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // No exception exists on this path, so the last message argument is an empty
                // string where the catch block passes the stringified Throwable.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                            "OrderFeasibilityProcessMM",
                            "OrderFeasibilityProcess",
                            "2009-06-22T20:11:50Z",
                            "OrderFeasibilityProcess",
                            "OrderFeasibilityProcess",
                            "OrderFeasibilityProcessENTRY",
                            "OrderFeasibilityProcessENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            ""
                    });
                }
                // The detailed message is built from the same key and arguments as the log entry.
                // The holder therefore carries the text even when the SEVERE report is disabled.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "OrderFeasibilityProcessMM",
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibilityProcess",
                        "OrderFeasibilityProcess",
                        "OrderFeasibilityProcessENTRY",
                        "OrderFeasibilityProcessENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        ""));
                // A null index is treated as a sequence-number failure even though nothing was
                // thrown.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the computed index, which may be null at this point.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                        "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // Any Throwable from the path lookups, the integer conversions or the concatenation is
            // handled here and not rethrown, so the caller continues as though the call had
            // returned.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                        "OrderFeasibilityProcessMM",
                        "OrderFeasibilityProcess",
                        "2009-06-22T20:11:50Z",
                        "OrderFeasibilityProcess",
                        "OrderFeasibilityProcess",
                        "OrderFeasibilityProcessENTRY",
                        "OrderFeasibilityProcessENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(), StringUtil.stringify(t)
                });
            }
            // Unlike the filter methods' catch blocks, this one sets neither eventForModel nor
            // FAILED_UNKNOWN_CAUSES. It stores the exception, a detailed message and
            // FAILED_SEQUENCE_NUMBER_GETTING, and any index already set on the holder is left in
            // place.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    "OrderFeasibilityProcessMM",
                    "OrderFeasibilityProcess",
                    "2009-06-22T20:11:50Z",
                    "OrderFeasibilityProcess",
                    "OrderFeasibilityProcess",
                    "OrderFeasibilityProcessENTRY",
                    "OrderFeasibilityProcessENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter))), OrderFeasibilityProcessENTRY/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }

    }
}
