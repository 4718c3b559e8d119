/*
 * Reads two keys from incoming events: a hierarchy instance ID taken from the WBISESSION_ID text
 * in the event header, and an event sequence index built from the progress and local counters in
 * the event point data. Each private method first checks the superclass config gate for its key
 * and returns at once when that key is not needed. Results are written to the shared
 * EventInfoHolder. When a result is null, or any Throwable is thrown, the method instead stores a
 * formatted CWMRT0051E or CWMRT0052E message and a failure status on the holder. No method returns
 * a value or rethrows, so the outcome reaches the caller only through the holder.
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
  * Methods that look up the hierarchy instance ID and the event sequence index from an event,
  * and record the result or any failure on the event info holder.
  */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Stores the WBISESSION_ID text as the holder's hierarchy instance ID. If that value is null or
   * the lookup throws, the holder is marked FAILED_ROOT_INSTANCE_ID_GETTING.
   */
  private void
  getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25
    (
     EventWrapper currentEvent,
     EventInfoHolder eventInfoHolder, Config config
    )
  {
    // METHOD is passed as the source method name in every log entry below, so it must stay in step
    // with the method name.
    final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerEXIT_25";
    // Returning early leaves the holder untouched, so its ID and status keep whatever values they
    // had before this call.
    if(! needsHierarchyInstanceID(config)) return;

    try {
      // The (String) cast needs getScalarValueOf to return a String or null. Any other type throws
      // ClassCastException, which the catch below turns into a failure status instead of letting
      // it escape.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class));
      String ret = (o == null ? null : o.toString());
      // The ID is stored before it is checked, so on failure the holder carries a null ID together
      // with the failure status.
      eventInfoHolder.setHierarchyInstanceID( ret );

      // A null ID counts as a failure even though nothing was thrown. The last message argument is
      // then an empty string because there is no exception text.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        // Both conditions must hold for the SEVERE entry. reportFilterFailureInLog only controls
        // logging; the message and status below are recorded either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "Notify_CustomerEXIT" , "Notify CustomerEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , "" });
        }
        // Uses the same ten arguments as the log entry, so the stored detailed message and the
        // logged text match.
        eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "Notify_CustomerEXIT" , "Notify CustomerEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , "" }));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Traces the result, including a null, only at FINEST; the guard avoids building the string
      // otherwise.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST,getLoggerName(),
            METHOD, "hierarchyInstanceID=" + ret);
      }
    } catch (Throwable t) {
      // Catching Throwable means errors as well as exceptions from the lookup, cast or conversion
      // end here. The full stack is logged only at FINE.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,getLoggerName(),
            METHOD, "stack",t);

      // Same gate as the null case, but the last argument now carries the stringified throwable.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "Notify_CustomerEXIT" , "Notify CustomerEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , StringUtil.stringify( t ) });
      }

      // Only this path sets the failure-causing exception here. It is what lets a reader of the
      // holder tell a thrown failure from a null result, since both get the same status.
      eventInfoHolder.setFailureCausingException( t );
      eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "Notify_CustomerEXIT" , "Notify CustomerEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , StringUtil.stringify(t) }));
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
    }
  }

  /**
   * Builds the event sequence index as padded progress counter, a colon, then padded local
   * counter, and stores it on the holder. A null result or any Throwable marks the holder
   * FAILED_SEQUENCE_NUMBER_GETTING instead.
   */
  private void
  getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26
    (
     EventWrapper event,
     EventInfoHolder eventInfoHolder, Config config
    )
  {
    // METHOD names this method in every log entry it writes.
    final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26";
    // This gate is separate from needsHierarchyInstanceID, so the sequence index can be requested
    // or skipped on its own.
    if(! needsEventSequenceIndex(config)) return;

    // Each marshall call converts a part to XsAnyAtomicType so that fnConcat can take it. Each
    // counter is looked up twice, once for its padding and once for its value.
    try {
      // zero padding in front of the progress counter
      XsAnyAtomicType progressCounterPadding =
        (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(new XsString ( "00000000000000000000" ),
                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class))))
        , XsAnyAtomicType.class);

      // The padding above takes the 20-zero string from position string-length(counter), as the
      // fn:substring text in the CWMRT0052E arguments shows. Under XPath's 1-based substring, a
      // counter of 42 (length 2) gets 19 zeros and a one-digit counter gets all 20, so counters of
      // 1 to 21 digits all come out 21 characters wide.
      XsAnyAtomicType progressCounter =
        (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
        , XsAnyAtomicType.class);

      // The colon keeps the two counters apart. With progress 42 and local 7 the index is 19
      // zeros, 42, a colon, 20 zeros, then 7.
      XsAnyAtomicType separator =
        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                    new XsString ( ":" )
                , XsAnyAtomicType.class);

      // zero padding in front of the local counter
      XsAnyAtomicType localCounterPadding =
        (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring(new XsString ( "00000000000000000000" ),
                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)), XsAnyAtomicType.class))))
        , XsAnyAtomicType.class);

      // The local counter comes from eventLocalCounter and is padded by the same rule as the
      // progress counter.
      XsAnyAtomicType localCounter =
        (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))
        , XsAnyAtomicType.class);

      // fnConcat takes the first two parts directly and the rest as an array. Progress comes
      // first, so indexes that compare as strings order by progress counter before local counter.
      Object o = XPathFunctionsAndOperators.fnConcat(progressCounterPadding, progressCounter,
          new XsAnyAtomicType[] { separator, localCounterPadding, localCounter });
      String ret = (o == null ? null : o.toString());
      // As with the root ID, the value is stored before it is checked, so a failed holder carries
      // a null index.
      eventInfoHolder.setEventSequenceIndex( ret );

      // Only a null concat result is caught here. A null counter that instead makes a conversion
      // throw is handled by the catch block.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          // The expression argument is given in XPath form rather than as the Java call chain used
          // by the root ID messages.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0052E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter)" ,  event.getEventDisplayKey() , "" });
        }
        // The message and status are set whatever the logging settings are, with the same
        // arguments as the log entry.
        eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter)" ,  event.getEventDisplayKey() , "" }));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // The FINEST trace shows the built index, or null, after it has been stored.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST,getLoggerName(),
            METHOD, "eventSequenceIndex=" + ret);
      }
    } catch (Throwable t) {
      // Any Throwable from any of the five parts or from fnConcat ends here; the stack is logged
      // at FINE only.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,getLoggerName(),
            METHOD, "stack",t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0052E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter)" ,  event.getEventDisplayKey() , StringUtil.stringify( t ) });
      }

      // The cause is kept only on this path, and its stringified text fills the last message
      // argument.
      eventInfoHolder.setFailureCausingException( t );
      eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningReplyEXIT/BPELData/bpc:eventLocalCounter)" ,  event.getEventDisplayKey() , StringUtil.stringify(t) }));
      // Same status as the null case, so the failure-causing exception is what separates the two.
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
    }
  }

  /**
   * Runs the same steps as the first root ID method, reading the same WBISESSION_ID path. Only
   * METHOD and the event names in the CWMRT0051E arguments differ.
   */
  private void
  getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26
    (
      EventWrapper currentEvent,
      EventInfoHolder eventInfoHolder, Config config
    )
  {
    final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningReplyEXIT_26";
    // The same gate as the other root ID method, so both skip together when the config does not
    // need a hierarchy instance ID.
    if(! needsHierarchyInstanceID(config)) return;

    try {
      // A non-String result from getScalarValueOf fails the cast and is handled by the catch
      // block.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class));
      String ret = (o == null ? null : o.toString());
      // A null ID is written here before the check below, just as in the other root ID method.
      eventInfoHolder.setHierarchyInstanceID( ret );

      // A null ID triggers the failure branch even without an exception, with an empty last
      // argument.
      if (eventInfoHolder.getHierarchyInstanceID() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , "" });
        }
        // The message names the New_Account_OpeningReplyEXIT event, so the stored message and the
        // log entry identify the event that failed.
        eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , "" }));
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Traces the stored result at FINEST only.
      if (getLogger().isLoggable(WsLevel.FINEST)) {
        getLogger().logp(WsLevel.FINEST,getLoggerName(),
            METHOD, "hierarchyInstanceID=" + ret);
      }
    } catch (Throwable t) {
      // Errors as well as exceptions are caught, so this method never throws.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE,getLoggerName(),
            METHOD, "stack",t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog( config )) {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , StringUtil.stringify( t ) });
      }

      // Records the cause so a thrown failure can be told from a null ID, which gets the same
      // status.
      eventInfoHolder.setFailureCausingException( t );
      eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM" , "NewAccountOpeningMM" , "2010-03-24T20:18:24Z" , "New_Account_Opening" , "New Account Opening" , "New_Account_OpeningReplyEXIT" , "New Account OpeningReplyEXIT" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey() , StringUtil.stringify(t) }));
      // Setting the status last leaves the holder complete with cause, message and status once the
      // method returns.
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
    }
  }

}
