/*
 * Pulls two routing values out of an incoming event and records them, or a failure, on the
 * EventInfoHolder the caller passes in: a hierarchy instance ID read from the event header, and an
 * event sequence index built from two BPEL counters. Each method first asks the config whether its
 * value is needed and returns without touching the holder if not. Otherwise it evaluates a fixed
 * XPath expression against the event and stores the result on the holder. A null result or any
 * thrown Throwable leads to a formatted detailed message and a FAILED_* status, with a SEVERE log
 * only when both the logger level and the config allow it. The two methods share no fields, so
 * they can run in either order, and all their output goes through the holder.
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

/**
 * Reuses the base filter of the same simple name and adds per-event extraction methods; the
 * logger, the logger name and the needs/report checks used below all come from that base class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2(EventWrapper currentEvent,
                                                                               EventInfoHolder eventInfoHolder,
                                                                               Config config) {
    // Passed as the source-method name on every log call below, so it must match the method name
    // for traces to point to the right place.
    String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2";
    // When the config does not need a hierarchy ID, the holder keeps whatever ID and status it
    // already had; nothing is set to null here.
    if (!needsHierarchyInstanceID(config)) {
      return;
    }
    
    // Kept outside the try so the FINEST trace below can print it; it stays null if evaluation
    // throws.
    String hierarchyInstanceID = null;
    try {
      // Reads the text of ECSCurrentID from the event header as a String and converts it to an
      // xs:string; the model-name argument passed with the path is the same constant used in every
      // lookup in this class.
      Object value = 
      XPathFunctionsAndOperators.xsString_PreservingNull(((String)/*String*/currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                                                                          "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                          /*returnClass*/String.class
                                                                                                         )
                                                         )
                                                        )
                        ;
      // The conversion can yield null, so toString is only called on a non-null value; an empty
      // string is not null and passes the check below as a valid ID.
      hierarchyInstanceID = (value==null) ? null : value.toString();
      
      // The value is stored first and then read back through the getter, so the failure test below
      // looks at what the holder actually holds, not at the local variable.
      eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

      /* A missing hierarchy instance ID marks the event as failed */
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // Only the SEVERE log line is gated by the level and by reportFilterFailureInLog; the
        // detailed message and failure status below are set in every null case, whatever the
        // logging settings.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          // The ten message arguments are the model name twice, the version constant, the
          // monitoring context name twice, the event name twice, the source expression as text,
          // the event's display key, and an exception text that is empty here because nothing was
          // thrown.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                           currentEvent.getEventDisplayKey(), 
                           ""});
        }
        // Builds the same CWMRT0051E text with the same arguments and keeps it on the holder, so
        // the failure reason is there even when the log line was skipped.
        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                           currentEvent.getEventDisplayKey(), 
                           ""} 
                                             )
                                          );
        // This status marks the event as failed; the null ID itself stays stored on the holder.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Traced on both the success and the null path; a null ID prints as
      // "hierarchyInstanceID=null".
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"hierarchyInstanceID=" + hierarchyInstanceID);
    } catch (Throwable t) {
      // The full stack goes only to FINE; the SEVERE entry below carries only the stringified
      // exception.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,
            getLoggerName(), METHOD,
            "stack",
            t);
      /* Log a SEVERE message */
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
          // Same arguments as the null-result log, except the last slot holds the stringified
          // exception instead of an empty string.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "MortgageRefinancingMainProcessEXIT", 
                           "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                           currentEvent.getEventDisplayKey(), 
                           StringUtil.stringify(t)});

      }  //end if: logger.isLoggable

      // Kept on the holder because the status set below is the same one used for a null ID; this
      // exception is what tells a thrown failure apart from a missing value.
      eventInfoHolder.setFailureCausingException(t);

      // Formatted whatever the logging settings, as in the null case, with the exception text as
      // the last argument.
      eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
          new Object[]{"MortgageRefinancingMM", 
                       "MortgageRefinancingMM", 
                       "2009-10-30T11:38:52Z", 
                       "MortgageRefinancingMainProcess", 
                       "MortgageRefinancingMainProcess", 
                       "MortgageRefinancingMainProcessEXIT", 
                       "MortgageRefinancingMainProcessEXIT", 
                       "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", 
                       currentEvent.getEventDisplayKey(), 
                       StringUtil.stringify(t)}
                                        )
                                      );

      // Reaching this line means the catch ran, so any ID set before the exception may still be on
      // the holder next to the failure status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

    }        
  }


  /**
   * Stores an index built from the BPEL eventProgressCounter and eventLocalCounter, each
   * zero-padded, with a colon between them; failures are handled the same way as in the hierarchy
   * ID method, but with message CWMRT0052E and status FAILED_SEQUENCE_NUMBER_GETTING.
   */
  private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3(EventWrapper event,
                                                                                EventInfoHolder eventInfoHolder,
                                                                                Config config) {
    String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3";
    // When the index is not needed, the holder's sequence index and status are left as they were.
    if (!needsEventSequenceIndex(config)) {
      return;
    }
    
    String eventSequenceIndex = null;
    // Each counter is read twice, once to measure its length and once for its value, and both
    // reads go through xs:integer, so a value such as "007" becomes 7 before it is measured or
    // appended.
    try {
      /* Builds "<padded progress counter>:<padded local counter>" */
      Object value = 
      XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)
               InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.fnSubstring(
               new XsString("00000000000000000000"),
               XPathFunctionsAndOperators.fnStringLength(
               XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)
               InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)/*String*/event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                           "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                           /*returnClass*/String.class
                                                                                                          )
                                                                   )
                                                                  ),
                                                   /*returnClass*/XsAnyAtomicType.class
                                                  )
                               )
                               )
               ),
                                                     /*returnClass*/XsAnyAtomicType.class
                                                    ),
              (XsAnyAtomicType)
              InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)/*String*/event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                           "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                           /*returnClass*/String.class
                                                                                                          )
                                                                  )
                                                                 ),
                                                   /*returnClass*/XsAnyAtomicType.class
                                                  ),
              new XsAnyAtomicType[]{(XsAnyAtomicType)
              InternalMarshall.instance.marshall(new XsString(":"),
                                                   /*returnClass*/XsAnyAtomicType.class
                                                  ),
              (XsAnyAtomicType)
               InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.fnSubstring(
               new XsString("00000000000000000000"),
               XPathFunctionsAndOperators.fnStringLength(
               XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)
               InternalMarshall.instance.marshall(
               XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)/*String*/event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                           "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                           /*returnClass*/String.class
                                                                                                          )
                                                                   )
                                                                  ),
                                                   /*returnClass*/XsAnyAtomicType.class
                                                  )
                               )
                               )
               ),
                                                     /*returnClass*/XsAnyAtomicType.class
                                                    ),
              (XsAnyAtomicType)
              InternalMarshall.instance.marshall(
              XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)/*String*/event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                           "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                           /*returnClass*/String.class
                                                                                                          )
                                                                  )
                                                                 ),
                                                   /*returnClass*/XsAnyAtomicType.class
                                                  )}
                                       );
      // Following XPath substring rules, the pad is the 20-zero string from position L (the
      // counter's digit count) to its end, which is 21-L zeros, so each part is 21 characters
      // wide; progress 42 and local 7 give 19 zeros plus "42", a colon, then 20 zeros plus "7".
      eventSequenceIndex = (value==null) ? null : value.toString();
      
      // Because both parts have the same width for counters of up to 21 digits, comparing two
      // indexes as strings gives the same order as comparing progress first and then local counter
      // as numbers.
      eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

      /* A missing event sequence index marks the event as failed */
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        // As with the hierarchy ID, only the log line depends on the level and config; the holder
        // is marked failed below in every case where it reads back null.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          // The expression argument here is the model-level source text with the fn:concat and
          // padding logic, not the Java call chain, and the event name slots hold
          // InitiateMortgageRefinancingRequestCHANGED.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter)", 
                           event.getEventDisplayKey(), 
                           ""});
        }
        // Stores the CWMRT0052E text with an empty exception slot so the holder explains the
        // failure even when the log line was skipped.
        eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter)", 
                           event.getEventDisplayKey(), 
                           ""} 
                                             )
                                          );
        // The null index stays stored; this status is what marks the event as failed.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // Printed on both the success and the null path, so a trace shows the exact padded string,
      // for example the 43-character value for counters 42 and 7.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"eventSequenceIndex=" + eventSequenceIndex);
    } catch (Throwable t) {
      // Any Throwable from the four counter reads, the integer conversions, the padding or the
      // holder setters lands here; a counter text that is not an integer is expected to fail in
      // the xs:integer conversion.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,
            getLoggerName(), METHOD,
            "stack",
            t);
      /* Log a SEVERE message */
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
          // Same arguments as the null-result log, but the last slot holds the stringified
          // exception.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
              new Object[]{"MortgageRefinancingMM", 
                           "MortgageRefinancingMM", 
                           "2009-10-30T11:38:52Z", 
                           "MortgageRefinancingMainProcess", 
                           "MortgageRefinancingMainProcess", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "InitiateMortgageRefinancingRequestCHANGED", 
                           "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter)", 
                           event.getEventDisplayKey(), 
                           StringUtil.stringify(t)});

      }  //end if: logger.isLoggable

      // The exception is kept because the status below matches the null-index case; it is the only
      // sign on the holder that evaluation threw.
      eventInfoHolder.setFailureCausingException(t);

      // Formatted in every case, whatever the logging settings, so the holder always has text for
      // this failure.
      eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
          new Object[]{"MortgageRefinancingMM", 
                       "MortgageRefinancingMM", 
                       "2009-10-30T11:38:52Z", 
                       "MortgageRefinancingMainProcess", 
                       "MortgageRefinancingMainProcess", 
                       "InitiateMortgageRefinancingRequestCHANGED", 
                       "InitiateMortgageRefinancingRequestCHANGED", 
                       "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter))), InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:eventLocalCounter)", 
                       event.getEventDisplayKey(), 
                       StringUtil.stringify(t)}
                                        )
                                      );

      // If setEventSequenceIndex had already run before the exception, that value remains on the
      // holder alongside this failure status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

    }        

  }


}
