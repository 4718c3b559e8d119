/*
 * Derives two correlation values from one incoming event and stores them, with a status, on an
 * EventInfoHolder. One method builds a sequence index from the event's progress and local
 * counters, and the other takes the root instance ID from the session ID in the event header. Each
 * returns at once unless the config asks for its value. Neither throws: a null result or any
 * Throwable becomes a detailed message, an optional SEVERE log entry and a FAILED_ status on the
 * holder, so callers must read that status after the call.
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

/*
 * Computes an event's sequence index and root instance ID and records the outcome, with logging,
 * on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
/**
 * Builds the sequence index as left-padded progress counter, ':' and left-padded local counter.
 * Under XPath fn:substring, a counter of length n keeps the zeros from position n onward (21 - n
 * of them), so each half is always 21 characters. For progress 42 and local 7 the result is 19
 * zeros + "42" + ":" + 20 zeros + "7". The fixed width keeps character-by-character comparison in
 * step with numeric order for counters of up to 20 digits.
 */
private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
{
  // Passed to every log call as the method name, so it must match the method's own name.
  final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7";

  // Skips all evaluation, logging and status changes when the config does not ask for a sequence
  // index, leaving the holder as it was.
  if (!needsEventSequenceIndex(config))
    return;

  // Each counter is read from the event twice: once to measure its string length for the padding,
  // and once for the value itself.
  try
  {
    // zero-padded progress counter, ':', zero-padded local counter
    Object o = 
     XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
       (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class), 
       new XsAnyAtomicType[] {
       (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
       (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
       (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)
       }
     );
    // A null result stays null and is not turned into the text "null", so the check below can
    // detect it.
    String ret = o == null ? null : o.toString();

    // Stored before the check, so on failure the holder holds null rather than an earlier value.
    eventInfoHolder.setEventSequenceIndex(ret);
    
    // A null index is a failure even though nothing was thrown; it is reported the same way as an
    // exception but with an empty final message argument.
    if (eventInfoHolder.getEventSequenceIndex() == null)
    {  
      // The SEVERE entry is written only when that level is enabled and the config allows filter
      // failures to be logged. The detailed message below is set in either case.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(
        getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
        "CWMRT0052E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
        "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
        "Customer RiskEXIT", "fn:concat" +
        "(fn:substring('00000000000000000000', fn:string-length" +
        "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc" +
        ":eventProgressCounter))), Evaluate_Customer_RiskEXIT/BPELData/bpc" +
        ":eventProgressCounter, ':', fn:substring" +
        "('00000000000000000000', fn:string-length" +
        "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter))), " +
        "Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
    
     // The same argument array as the log entry, formatted with the pattern for key CWMRT0052E so
     // the holder carries readable failure text.
     eventInfoHolder.setDetailedMessage(
     MessageFormat.format(
     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
     new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
     "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
     "Customer RiskEXIT", "fn:concat" +
     "(fn:substring('00000000000000000000', fn:string-length" +
     "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc" +
     ":eventProgressCounter))), Evaluate_Customer_RiskEXIT/BPELData/bpc" +
     ":eventProgressCounter, ':', fn:substring" +
     "('00000000000000000000', fn:string-length" +
     "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter))), " +
     "Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }
    ));
     
    // This status tells the caller that the sequence index could not be obtained.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
     
    }

    // Also runs after a failure, in which case it logs the value as null.
    if (getLogger().isLoggable(WsLevel.FINEST))
       getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
       "eventSequenceIndex"+"="+ret);
    
  }
  catch (Throwable t)
  {

    // The full stack trace goes only to FINE; the SEVERE entry below carries the exception only as
    // stringified text.
    if (getLogger().isLoggable(WsLevel.FINE))
      getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
    
    // Differs from the null path only in its last argument, which here holds the stringified
    // Throwable.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      LoggingUtil.logp(
      getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
       "CWMRT0052E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
       "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
       "Customer RiskEXIT", "fn:concat" +
       "(fn:substring('00000000000000000000', fn:string-length" +
       "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc" +
       ":eventProgressCounter))), Evaluate_Customer_RiskEXIT/BPELData/bpc" +
       ":eventProgressCounter, ':', fn:substring" +
       "('00000000000000000000', fn:string-length" +
       "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter))), " +
       "Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
    
     // Unlike the null path, the catch never calls setEventSequenceIndex, so any value the holder
     // already had is kept.
     eventInfoHolder.setFailureCausingException(t);
     
     // Formatted with the same CWMRT0052E pattern as the null case, so the two failures differ
     // only in the exception text.
     eventInfoHolder.setDetailedMessage(
     MessageFormat.format(
     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
     new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
     "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
     "Customer RiskEXIT", "fn:concat" +
     "(fn:substring('00000000000000000000', fn:string-length" +
     "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc" +
     ":eventProgressCounter))), Evaluate_Customer_RiskEXIT/BPELData/bpc" +
     ":eventProgressCounter, ':', fn:substring" +
     "('00000000000000000000', fn:string-length" +
     "(xs:string(Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter))), " +
     "Evaluate_Customer_RiskEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }
    ));
                              
    // Nothing is rethrown; this status is the only signal of failure the caller receives.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

  }
}

/**
 * Sets the root (hierarchy) instance ID to the text of the WBISESSION_ID header field, converted
 * with xsString_PreservingNull. It follows the same pattern as the sequence-index method: store,
 * check for null, log and set a status, but reports with key CWMRT0051E and
 * FAILED_ROOT_INSTANCE_ID_GETTING.
 */
private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
{
  final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskEXIT_7";

  // Returns without touching the holder unless the config asks for a hierarchy instance ID.
  if (!needsHierarchyInstanceID(config))
    return;

  try
  {
    // The PreservingNull conversion lets an absent header value come through as null rather than
    // as a string, so the null check below can catch it.
    Object o = 
      XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
    String ret = o == null ? null : o.toString();

    // Stored before it is checked, so a missing session ID leaves null on the holder.
    eventInfoHolder.setHierarchyInstanceID(ret);

    // A missing ID counts as a failure, reported with an empty final message argument.
    if (eventInfoHolder.getHierarchyInstanceID() == null)
    {  
      // The text passed here quotes the Java expression that was evaluated, not an XPath one. It
      // goes to the log only if SEVERE is enabled and the config permits it.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(
        getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
        "CWMRT0051E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
        "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
        "Customer RiskEXIT", "XPathFunctionsAndOperators.xsString_Preserv" +
        "ingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe" +
        ":CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", " +
        "\"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
    
     // Always sets the detailed message, even when the log entry above is suppressed.
     eventInfoHolder.setDetailedMessage(
     MessageFormat.format(
     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
     new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
     "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
     "Customer RiskEXIT", "XPathFunctionsAndOperators.xsString_Preserv" +
     "ingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe" +
     ":CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", " +
     "\"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }
    ));
     
    // This status tells the caller the root instance ID is missing.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
     
    }

    // Runs on both outcomes, logging "null" after a failure.
    if (getLogger().isLoggable(WsLevel.FINEST))
       getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
       "hierarchyInstanceID"+"="+ret);
    
  }
  catch (Throwable t)
  {

    // The stack trace goes to FINE regardless of the config's failure-reporting setting.
    if (getLogger().isLoggable(WsLevel.FINE))
      getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
    
    // Same arguments as the null case except the last one, which carries the stringified
    // Throwable.
    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      LoggingUtil.logp(
      getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
       "CWMRT0051E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
       "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
       "Customer RiskEXIT", "XPathFunctionsAndOperators.xsString_Preserv" +
       "ingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe" +
       ":CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", " +
       "\"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
    
     // Keeps the Throwable itself on the holder, alongside the formatted text.
     eventInfoHolder.setFailureCausingException(t);
     
     eventInfoHolder.setDetailedMessage(
     MessageFormat.format(
     RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
     new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept " +
     "Arrangement", "Evaluate_Customer_RiskEXIT", "Evaluate " +
     "Customer RiskEXIT", "XPathFunctionsAndOperators.xsString_Preserv" +
     "ingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe" +
     ":CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", " +
     "\"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }
    ));
                              
    // The exception is swallowed here, so callers must read this status to learn that the lookup
    // failed.
    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    
  }
}

}
