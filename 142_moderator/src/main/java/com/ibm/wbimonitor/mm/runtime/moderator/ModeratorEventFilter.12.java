/*
 * Extracts correlation keys from incoming events for the moderator: a hierarchy instance ID read
 * from one field of each of two event types, and an event sequence index built from two counters.
 * Each private method first asks an inherited config check whether its key is needed. It then
 * evaluates a fixed path against the event through EventWrapper.getScalarValueOf and writes the
 * string result into the EventInfoHolder it is given, which is the only state the methods share. A
 * null result or any Throwable is not propagated: the holder instead receives a failure status, a
 * formatted detailed message and, for exceptions, the cause, so a caller must read the holder's
 * status afterwards.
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
 * Adds per-event-type extraction methods to the base moderator filter, which supplies the logger,
 * the logger name and the config checks; this class declares no fields of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Reads the invocation context ID from the ContextSummary of a dynamic selection event and
     * stores it as the hierarchy instance ID. It returns normally on every path, so the outcome is
     * visible only through eventInfoHolder.
     */
    private void getRootInstanceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
       // Passed to every logp call so that each log record names this extraction.
       String METHOD="getRootInstanceID_MC_CorporatePaymentsDA_IE_Dynamic_Selection_Event_7";
       // When the config does not need a hierarchy ID, all work is skipped, including logging and
       // status changes, and the holder is left untouched.
       if (!needsHierarchyInstanceID(config))
          return;
       try {
          // The second argument to getScalarValueOf is the same identifier string used by every
          // lookup in this class. The converted result may be null, and the check below treats
          // null as a missing ID.
          Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class));
          // Turns the result into a String through its toString. The ternary is needed because
          // StringBuilder.append(null) would produce the text "null" and hide a missing value.
          String ret=o==null?null:new StringBuilder().append(o).toString();
        // The ID is stored before it is checked, so a missing value leaves the holder's hierarchy
        // ID set to null rather than to an older value.
        eventInfoHolder.setHierarchyInstanceID(ret);
        // A missing ID counts as a failure: the holder gets a detailed message and a failed
        // status, but no exception is recorded and nothing is thrown.
        if(eventInfoHolder.getHierarchyInstanceID()==null) {
        // SEVERE logging happens only if the logger allows that level and
        // reportFilterFailureInLog(config) is true. The detailed message and status below are set
        // either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
           // The arguments are identifiers and display names for where this lookup is defined, the
           // text of the failing expression and the event's display key. The last slot holds
           // exception text and is empty here because nothing was thrown.
           com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                 "CWMRT0051E", new Object[] {
                    "CorporatePaymentsMM",
                    "CorporatePaymentsMM",
                    "2009-06-30T14:57:01Z",
                    "CorporatePaymentsDA",
                    "CorporatePaymentsDA",
                    "Dynamic_Selection_Event",
                    "Dynamic Selection Event",

                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                    currentEvent.getEventDisplayKey(),
                    "",
              });
        }
           // Formats the same arguments into the message resolved for the same key, so the failure
           // text is kept on the holder even when SEVERE logging is off.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                           "CorporatePaymentsMM",
                           "CorporatePaymentsMM",
                           "2009-06-30T14:57:01Z",
                           "CorporatePaymentsDA",
                           "CorporatePaymentsDA",
                           "Dynamic_Selection_Event",
                           "Dynamic Selection Event",

                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                           currentEvent.getEventDisplayKey(), 
                           ""}));
             // Marks the event as failed at root-instance-ID extraction; because the method still
             // returns normally, callers learn of the failure only from this status.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
             }

          // Traces the final value at FINEST, null included; this also runs after the failure
          // branch above.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
             getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
          }
       } catch (Throwable t) {
          // Any Throwable ends up here, including Errors and failures inside getScalarValueOf or
          // the conversion; the full stack trace is written only at FINE.
          if (getLogger().isLoggable(WsLevel.FINE)) {
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
          }
          // Writes the same SEVERE entry as the null case, except that the last argument carries
          // the exception text from StringUtil.stringify.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                   "CWMRT0051E", new Object[] {
                      "CorporatePaymentsMM",
                      "CorporatePaymentsMM",
                      "2009-06-30T14:57:01Z",
                      "CorporatePaymentsDA",
                      "CorporatePaymentsDA",
                      "Dynamic_Selection_Event",
                      "Dynamic Selection Event",

                      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                      currentEvent.getEventDisplayKey(),
                      StringUtil.stringify(t),
                });

          }
          // Keeps the cause on the holder. If the throw came before setHierarchyInstanceID ran,
          // this call leaves the holder's hierarchy ID unchanged.
          eventInfoHolder.setFailureCausingException(t);
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                         "CorporatePaymentsMM",
                         "CorporatePaymentsMM",
                         "2009-06-30T14:57:01Z",
                         "CorporatePaymentsDA",
                         "CorporatePaymentsDA",
                         "Dynamic_Selection_Event",
                         "Dynamic Selection Event",

                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ContextSummary/common:invocationContextId/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                         currentEvent.getEventDisplayKey(), 
                         StringUtil.stringify(t)}));
                      // Sets the same status as a missing ID, so the status alone cannot tell the
                      // two cases apart; only this path also sets a failure-causing exception.
                      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
       }
    }
    /**
     * Builds the event sequence index for a Submit_Corporate_Payments_RequestENTRY event from its
     * progress counter and local counter. Each counter is left-padded with zeros and the two are
     * joined by a colon.
     */
    private void getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
       String METHOD="getSequenceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8";
       // Uses needsEventSequenceIndex, a check separate from the hierarchy-ID one, so the config
       // can require either key on its own.
       if (!needsEventSequenceIndex(config))
          return;
       try {
          // Each counter path is read twice: once parsed as an integer and turned back into a
          // string to measure its length, and once as the value itself. By XPath fn:substring
          // rules (1-based start), taking the 20-zero string from that length yields 21 minus
          // length zeros. Counters of 1 to 21 digits therefore come out 21 characters wide. For
          // example, progress 42 gives 19 zeros then 42, local 7 gives 20 zeros then 7, and the
          // result is progress:local. With a fixed width, string order matches numeric order.
          Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),
                              XsAnyAtomicType.class),

                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class)), XsAnyAtomicType.class)});
          // The same conversion as in the ID methods, again keeping a null result as null rather
          // than as the text "null".
          String ret=o==null?null:new StringBuilder().append(o).toString();
        // Stored first, then checked. A null index fails with the sequence-number status, not the
        // root-ID one.
        eventInfoHolder.setEventSequenceIndex(ret);
        if(eventInfoHolder.getEventSequenceIndex()==null) {
        // Unlike the ID methods, the expression argument logged here is the XPath form of the
        // padding formula rather than the Java call.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
           com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                 "CWMRT0052E", new Object[] {
                    "CorporatePaymentsMM",
                    "CorporatePaymentsMM",
                    "2009-06-30T14:57:01Z",
                    "CorporatePaymentsUIProcess",
                    "CorporatePaymentsUIProcess",
                    "Submit_Corporate_Payments_RequestENTRY",
                    "Submit Corporate Payments RequestENTRY",

                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter)",

                    event.getEventDisplayKey(),
                    "",
              });
        }
           // Formats the message resolved for the sequence key into the holder, whatever the
           // logging switch says.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
                           "CorporatePaymentsMM",
                           "CorporatePaymentsMM",
                           "2009-06-30T14:57:01Z",
                           "CorporatePaymentsUIProcess",
                           "CorporatePaymentsUIProcess",
                           "Submit_Corporate_Payments_RequestENTRY",
                           "Submit Corporate Payments RequestENTRY",

                           "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter)",
                           event.getEventDisplayKey(), 
                           ""}));
             // Marks the failure at sequence-number extraction; the method still returns normally.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
             }

          // Traces the padded index, two zero-filled counters joined by a colon, or null.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
             getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
          }
       } catch (Throwable t) {
          // Any Throwable from reading, integer conversion, substring or concatenation lands here;
          // the stack trace is written only at FINE.
          if (getLogger().isLoggable(WsLevel.FINE)) {
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
          }
          // Writes the same SEVERE entry as the null branch, with the exception text in the last
          // slot.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                   "CWMRT0052E", new Object[] {
                      "CorporatePaymentsMM",
                      "CorporatePaymentsMM",
                      "2009-06-30T14:57:01Z",
                      "CorporatePaymentsUIProcess",
                      "CorporatePaymentsUIProcess",
                      "Submit_Corporate_Payments_RequestENTRY",
                      "Submit Corporate Payments RequestENTRY",

                      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter)",

                      event.getEventDisplayKey(),
                      StringUtil.stringify(t),
                });
          }
          // Records the cause. If evaluation threw before setEventSequenceIndex ran, this call
          // does not set the holder's sequence index.
          eventInfoHolder.setFailureCausingException(t);
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
                         "CorporatePaymentsMM",
                         "CorporatePaymentsMM",
                         "2009-06-30T14:57:01Z",
                         "CorporatePaymentsUIProcess",
                         "CorporatePaymentsUIProcess",
                         "Submit_Corporate_Payments_RequestENTRY",
                         "Submit Corporate Payments RequestENTRY",

                         "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter))), Submit_Corporate_Payments_RequestENTRY/BPELData/bpc:eventLocalCounter)",
                         event.getEventDisplayKey(), 
                         StringUtil.stringify(t)}));
                      // Sets the same status as the null case; only this path also records a
                      // failure-causing exception.
                      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
       }
    }
    /**
     * Works like the dynamic selection variant, but reads ECSParentID from the event header data
     * of a Submit_Corporate_Payments_RequestENTRY event and uses it as the hierarchy instance ID.
     */
    private void getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
       String METHOD="getRootInstanceID_MC_CorporatePaymentsUIProcess_IE_Submit_Corporate_Payments_RequestENTRY_8";
       // Shares the hierarchy-ID guard with the dynamic selection method; the sequence method
       // above is guarded separately, so both can run on the same holder for this event type.
       if (!needsHierarchyInstanceID(config))
          return;
       try {
          // Only the source path differs from the dynamic selection variant; a missing ECSParentID
          // yields null and takes the failure branch.
          Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", java.lang.String.class));
          String ret=o==null?null:new StringBuilder().append(o).toString();
        // Overwrites any hierarchy ID already on the holder, including with null.
        eventInfoHolder.setHierarchyInstanceID(ret);
        // A null ID is a failure without an exception: the holder gets a message and status but no
        // cause.
        if(eventInfoHolder.getHierarchyInstanceID()==null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
           com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                 "CWMRT0051E", new Object[] {
                    "CorporatePaymentsMM",
                    "CorporatePaymentsMM",
                    "2009-06-30T14:57:01Z",
                    "CorporatePaymentsUIProcess",
                    "CorporatePaymentsUIProcess",
                    "Submit_Corporate_Payments_RequestENTRY",
                    "Submit Corporate Payments RequestENTRY",

                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                    currentEvent.getEventDisplayKey(),
                    "",
              });
        }
           // Keeps the formatted text on the holder even when SEVERE logging is disabled.
           eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                           "CorporatePaymentsMM",
                           "CorporatePaymentsMM",
                           "2009-06-30T14:57:01Z",
                           "CorporatePaymentsUIProcess",
                           "CorporatePaymentsUIProcess",
                           "Submit_Corporate_Payments_RequestENTRY",
                           "Submit Corporate Payments RequestENTRY",

                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                           currentEvent.getEventDisplayKey(), 
                           ""}));
             // Sets the same failed status the dynamic selection variant uses, so the event type
             // cannot be read from the status.
             eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
             }

          if (getLogger().isLoggable(WsLevel.FINEST)) {
             getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
          }
       } catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE)) {
             getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
          }
          // The thrown case logs the same message key, with StringUtil.stringify(t) in the last
          // slot instead of an empty string.
          if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                   "CWMRT0051E", new Object[] {
                      "CorporatePaymentsMM",
                      "CorporatePaymentsMM",
                      "2009-06-30T14:57:01Z",
                      "CorporatePaymentsUIProcess",
                      "CorporatePaymentsUIProcess",
                      "Submit_Corporate_Payments_RequestENTRY",
                      "Submit Corporate Payments RequestENTRY",

                      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                      currentEvent.getEventDisplayKey(),
                      StringUtil.stringify(t),
                });

          }
          // If the lookup threw before setHierarchyInstanceID ran, the holder keeps whatever
          // hierarchy ID it had before this call.
          eventInfoHolder.setFailureCausingException(t);
          eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
                         "CorporatePaymentsMM",
                         "CorporatePaymentsMM",
                         "2009-06-30T14:57:01Z",
                         "CorporatePaymentsUIProcess",
                         "CorporatePaymentsUIProcess",
                         "Submit_Corporate_Payments_RequestENTRY",
                         "Submit Corporate Payments RequestENTRY",

                         "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"CorporatePaymentsMM 2009-06-30T14:57:01Z\", java.lang.String.class))",

                         currentEvent.getEventDisplayKey(), 
                         StringUtil.stringify(t)}));
                      // Status set last, after the cause and message, so the holder already
                      // carries the details once it reports failure.
                      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
       }
    }
}
