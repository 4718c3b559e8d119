/*
 * Extends the base moderator event filter with two private extractors for one inbound event type.
 * Each reads values from a Common Base Event through path expressions and stores the result on an
 * EventInfoHolder. The first builds an event sequence index: it takes the progress counter and the
 * local counter, pads each with zeros and joins them with a colon. The second copies the event
 * header's parent ID into the holder as the hierarchy instance ID. Both return at once when the
 * config says the value is not needed. On a null result or any Throwable, they record a detailed
 * message and a failure status on the holder, which is the only state they share.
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
 * Declares no fields of its own. The config checks, the logger, the logger name and the
 * failure-reporting switch all come from the inherited base class; this subclass only adds the two
 * private extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Computes the sequence index for one event and writes it to eventInfoHolder. It reports
     * failure only through the holder's status, message and exception fields and never throws, so
     * a caller must inspect the holder afterwards to learn whether the index was produced.
     */
    private void getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14( EventWrapper event
                                                                                                   , EventInfoHolder eventInfoHolder
                                                                                                   , Config config
                                                                                                   )
    {
        // Method name passed to every log call as the source-method argument, so SEVERE, FINE and
        // FINEST entries can be traced back here.
        final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14";
        // When the config does not ask for a sequence index, the holder is left untouched: no
        // index, no status and no message are written.
        if (!needsEventSequenceIndex( config ))
        {
            return;
        }

        // Everything from evaluation through logging sits in one try block, so a failure at any
        // step ends in the same failure-status handling below.
        try
        {
            // Mirrors the XPath concat expression quoted in the error messages. Each counter is
            // cast to an integer, turned back into a string to measure its length, and read from
            // the event twice: once for the length and once for the value. Example: progress
            // counter 7 and local counter 12. The length of "7" is 1, so substring from position 1
            // keeps all 20 zeros; the length of "12" is 2, so substring from position 2 keeps 19
            // zeros. The result is 20 zeros + "7" + ":" + 19 zeros + "12", with each half 21
            // characters wide.
            Object o =
                XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance
                                                    .marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                                                                                     XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance
                                                                                                                                                                                         .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                                                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                                                                                                                        String.class
                                                                                                                                                                                                                                                       )
                                                                                                                                                                                                                        ),
                                                                                                                                                                                          XsAnyAtomicType.class
                                                                                                                                                                                         )
                                                                                                                                                      )
                                                                                                                       )
                                                                                                    ),
                                                                                        XsAnyAtomicType.class
                                                                                       ),
                                  (XsAnyAtomicType)InternalMarshall.instance
                                  .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                                 "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                 String.class
                                                                                                                )
                                                                               ),
                                            XsAnyAtomicType.class
                                           ),
                                  new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance
                                                         .marshall(new XsString(":"),
                                                                   XsAnyAtomicType.class
                                                                  ),
                                                         (XsAnyAtomicType)InternalMarshall.instance
                                                         .marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                                                                                          XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance
                                                                                                                                                                                              .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                                                                                                                                                             "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                                                                                                                             String.class
                                                                                                                                                                                                                                            )
                                                                                                                                                                                                             ),
                                                                                                                                                                               XsAnyAtomicType.class
                                                                                                                                                                              )
                                                                                                                                           )
                                                                                                            )
                                                                         ),
                                                                 XsAnyAtomicType.class
                                                                ),
                                                         (XsAnyAtomicType)InternalMarshall.instance
                                                         .marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                                                        "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                                                        String.class
                                                                                                                                       )
                                                                                                    ),
                                                                   XsAnyAtomicType.class
                                                                  )
                                                        }
                                 );
            // A null evaluation result becomes a null index rather than the text "null"; the null
            // is what triggers the failure branch below.
            String ret = o == null ? null : o.toString();
            // The index is stored before the null check, so a null value is also written into the
            // holder on the failure path.
            eventInfoHolder.setEventSequenceIndex(ret);

            // A missing index counts as a failure even though nothing threw, for example when the
            // counters are absent from the event.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The SEVERE entry is written only when that level is enabled and the config asks
                // for filter failures to be reported. The holder message and status below are set
                // regardless of both conditions.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
                {
                    // The arguments name the model, the process and the event type, then give the
                    // source expression text and the event's display key. The last argument is an
                    // empty cause, because no exception exists on this path.
                    LoggingUtil.logp(getLogger(),
                                     WsLevel.SEVERE,
                                     getLoggerName(),
                                     METHOD,
                                     "CWMRT0052E",
                                     new Object[] {"OrderFeasibilityProcessMM",
                                                   "OrderFeasibilityProcess",
                                                   "2009-06-22T20:11:50Z", 
                                                   "OrderFeasibilityProcess",
                                                   "OrderFeasibilityProcess",
                                                   "Display_Order_SubmissionWI_CREATED",
                                                   "Display Order SubmissionWI_CREATED",
                                                   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                   event.getEventDisplayKey(),
                                                   ""
                                                  }
                                    );
                }

                // The same message is resolved from the resource bundle and formatted with the
                // same arguments. This way the holder carries a readable explanation even when the
                // SEVERE log entry was suppressed.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                          "OrderFeasibilityProcessMM",
                                          "OrderFeasibilityProcess",
                                          "2009-06-22T20:11:50Z", 
                                          "OrderFeasibilityProcess", 
                                          "OrderFeasibilityProcess",
                                          "Display_Order_SubmissionWI_CREATED",
                                          "Display Order SubmissionWI_CREATED",
                                          "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                          event.getEventDisplayKey(),
                                          ""
                                         )
                                    );
                // Marks the event as failed at sequence-number extraction. Unlike the catch path,
                // no failure-causing exception is recorded here.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // The FINEST trace runs after the failure branch as well, so a null index is also
            // traced as "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, 
                                 getLoggerName(),
                                 METHOD,
                                 "eventSequenceIndex=" + ret
                                );
            }
        }
        catch (Throwable t)
        {
            // Catches Throwable, Errors included, so any failure during evaluation, such as a cast
            // that throws, is turned into holder state and never propagates to the caller. The
            // full stack trace goes only to the FINE level.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, 
                                 getLoggerName(), 
                                 METHOD,
                                 "stack",
                                 t
                                );
            }

            // Same SEVERE report as the null path, with the same enable and config conditions,
            // except that the last argument is the stringified throwable instead of an empty
            // cause.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
            {
                LoggingUtil.logp(getLogger(),
                                 WsLevel.SEVERE,
                                 getLoggerName(),
                                 METHOD,
                                 "CWMRT0052E",
                                 new Object[] {"OrderFeasibilityProcessMM",
                                               "OrderFeasibilityProcess",
                                               "2009-06-22T20:11:50Z", 
                                               "OrderFeasibilityProcess",
                                               "OrderFeasibilityProcess",
                                               "Display_Order_SubmissionWI_CREATED",
                                               "Display Order SubmissionWI_CREATED",
                                               "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                               event.getEventDisplayKey(),
                                               StringUtil.stringify(t)
                                              }
                                );
            }

            // Keeps the original throwable on the holder, so a caller can tell this failure apart
            // from a plain null result, which sets the same status.
            eventInfoHolder.setFailureCausingException( t );
            // Formats the bundle message with the stringified throwable as the cause, matching the
            // SEVERE log arguments above.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                               "OrderFeasibilityProcessMM",
                                                               "OrderFeasibilityProcess",
                                                               "2009-06-22T20:11:50Z", 
                                                               "OrderFeasibilityProcess",
                                                               "OrderFeasibilityProcess",
                                                               "Display_Order_SubmissionWI_CREATED",
                                                               "Display Order SubmissionWI_CREATED",
                                                               "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter))), Display_Order_SubmissionWI_CREATED/BPELData/bpc:eventLocalCounter)",
                                                               event.getEventDisplayKey(),
                                                               StringUtil.stringify( t )
                                                              )
                                         );
            // Uses the same status as the null-result branch; only the stored exception and the
            // message's cause text differ between the two failure paths.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Extracts the hierarchy instance ID for the same event type and follows the same pattern as
     * the sequence-index method: a config gate first, then evaluation, a null check, a FINEST
     * trace and a catch-all failure path. Only the holder's hierarchy ID, status, message and
     * exception fields are written.
     */
    private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14( EventWrapper currentEvent
                                                                                                      , EventInfoHolder eventInfoHolder
                                                                                                      , Config config
                                                                                                      )
    {
        // Method name used as the source-method argument in this method's log entries.
        final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Display_Order_SubmissionWI_CREATED_14";
        // When the config does not need a hierarchy instance ID, the method returns without
        // touching the holder.
        if (!needsHierarchyInstanceID( config ))
        {
            return;
        }

        // One try block covers evaluation and logging, so every failure ends in the root-instance
        // failure status.
        try
        {
            // Reads the parent ID text from the event header and converts it to a string. Judging
            // by the method name, a missing value stays null instead of becoming an empty string,
            // which the null check below depends on.
            Object o =
                XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                                                                          "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
                                                                                                          String.class
                                                                                                         )
                                                   );
            // A null result is kept as null instead of being turned into the text "null".
            String ret = o == null ? null : o.toString();
            // Stored before the check, so a null ID is also written into the holder when
            // extraction fails.
            eventInfoHolder.setHierarchyInstanceID(ret);

            // A missing parent ID counts as an extraction failure even though no exception
            // occurred.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // SEVERE logging requires both the enabled level and the config's
                // failure-reporting switch; the holder updates that follow do not depend on
                // either.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
                {
                    // Unlike the sequence-index method, the expression argument here is the text
                    // of the Java call itself rather than an XPath expression. The cause argument
                    // is empty because nothing threw.
                    LoggingUtil.logp(getLogger(),
                                     WsLevel.SEVERE,
                                     getLoggerName(),
                                     METHOD,
                                     "CWMRT0051E",
                                     new Object[] {"OrderFeasibilityProcessMM",
                                                   "OrderFeasibilityProcess",
                                                   "2009-06-22T20:11:50Z", 
                                                   "OrderFeasibilityProcess",
                                                   "OrderFeasibilityProcess",
                                                   "Display_Order_SubmissionWI_CREATED",
                                                   "Display Order SubmissionWI_CREATED",
                                                   "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                   currentEvent.getEventDisplayKey(),
                                                   ""
                                                  }
                                    );
                }

                // Formats the bundle text for this message key with the same arguments, so the
                // holder explains the failure even when logging is off.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                          "OrderFeasibilityProcessMM",
                                          "OrderFeasibilityProcess",
                                          "2009-06-22T20:11:50Z", 
                                          "OrderFeasibilityProcess", 
                                          "OrderFeasibilityProcess",
                                          "Display_Order_SubmissionWI_CREATED",
                                          "Display Order SubmissionWI_CREATED",
                                          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                          currentEvent.getEventDisplayKey(),
                                          ""
                                         )
                                    );
                // Marks the event as failed at root-instance-ID extraction. No exception is stored
                // on this path.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // The FINEST trace also runs after a failure, logging "hierarchyInstanceID=null" in
            // that case.
            if (getLogger().isLoggable(WsLevel.FINEST))
            {
                getLogger().logp(WsLevel.FINEST, 
                                 getLoggerName(),
                                 METHOD,
                                 "hierarchyInstanceID=" + ret
                                );
            }
        }
        catch (Throwable t)
        {
            // Catches Throwable so no failure escapes to the caller; the stack trace is written
            // only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, 
                                 getLoggerName(), 
                                 METHOD,
                                 "stack",
                                 t
                                );
            }

            // Reports the same message key as the null path, but passes the stringified throwable
            // as the cause argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config ))
            {
                LoggingUtil.logp(getLogger(),
                                 WsLevel.SEVERE,
                                 getLoggerName(),
                                 METHOD,
                                 "CWMRT0051E",
                                 new Object[] {"OrderFeasibilityProcessMM",
                                               "OrderFeasibilityProcess",
                                               "2009-06-22T20:11:50Z", 
                                               "OrderFeasibilityProcess",
                                               "OrderFeasibilityProcess",
                                               "Display_Order_SubmissionWI_CREATED",
                                               "Display Order SubmissionWI_CREATED",
                                               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                               currentEvent.getEventDisplayKey(),
                                               StringUtil.stringify(t)
                                              }
                                );
            }

            // Keeps the throwable on the holder, which is the only field that separates this
            // failure from a null parent ID.
            eventInfoHolder.setFailureCausingException( t );
            // Formats the bundle message with the throwable's text as the cause, mirroring the log
            // arguments above.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                               "OrderFeasibilityProcessMM",
                                                               "OrderFeasibilityProcess",
                                                               "2009-06-22T20:11:50Z", 
                                                               "OrderFeasibilityProcess",
                                                               "OrderFeasibilityProcess",
                                                               "Display_Order_SubmissionWI_CREATED",
                                                               "Display Order SubmissionWI_CREATED",
                                                               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                               currentEvent.getEventDisplayKey(),
                                                               StringUtil.stringify( t )
                                                              )
                                         );
            // Uses the same status as the null-ID branch, so callers read the stored exception to
            // tell the two cases apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
