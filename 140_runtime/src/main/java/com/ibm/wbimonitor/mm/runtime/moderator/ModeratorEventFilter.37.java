/*
 * Builds two per-event keys for the ReplyENTRY and ReplyEXIT events of the
 * sendProductDataProcessBpel process. One key is a sequence index made from the event's progress
 * and local counters. The other is a hierarchy instance ID read from the ECSParentID header. Each
 * helper reads values from the wrapped event by path, scoped to the model name and version string,
 * and writes its result into the EventInfoHolder passed in. A null result or any Throwable raised
 * while computing is not thrown: it is recorded in that holder as a FAILED_ status and a formatted
 * detail message, and it can also produce a SEVERE log entry. Each helper first asks an inherited
 * Config check whether its key is needed, and does nothing when it is not.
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
 * Extends the shared moderator filter base that has the same simple name, so the base must be
 * written fully qualified. The helpers below depend on its getLogger, getLoggerName,
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog members.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * Computes an index value that identifies event 
   * MC_SendProductDataProcessBpel_IE_ReplyENTRY within the stream of events sent by 
   * BPEL process instance.
   * Defined by an expression:
   * fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))),
   *   ReplyENTRY/BPELData/bpc:eventProgressCounter,
   *   ':', 
   *   fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))),
   *   ReplyENTRY/BPELData/bpc:eventLocalCounter)
   * The result is stored in the eventSequenceIndex of the given EventInfoHolder;
   * failures are recorded in the holder rather than thrown.
   */
  private void getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    // METHOD goes into every FINEST, FINE and SEVERE record below, so each log line can be traced
    // back to this helper.
    final String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33";
    // Returns before any work when config says no sequence index is needed, leaving the holder's
    // index and status as they were.
    if (!needsEventSequenceIndex(config)) return;
    
    // Evaluation, storing and reporting all sit inside the try, so a failure in any of these steps
    // reaches the catch below instead of escaping to the caller.
    try
    {
      // Builds pad(progress) + progress + ':' + pad(local) + local. Each counter is read twice,
      // once to measure its string length and once as the value. pad takes fn:substring of twenty
      // zeros starting at that length, counting from 1 as XPath does. Progress 42 has length 2, so
      // the substring keeps 19 zeros, giving 21 characters; local 7 keeps all 20 zeros, also 21.
      // Every counter of 1 to 20 digits pads to the same width, so comparing indexes as strings
      // orders them by progress, then local.
      Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(
      	XPathFunctionsAndOperators.fnSubstring(
      		new XsString("00000000000000000000"), 
      		XPathFunctionsAndOperators.fnStringLength(
      			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
      				XPathFunctionsAndOperators.xsInteger_PreservingNull(
      					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      			XsAnyAtomicType.class)))),
      	XsAnyAtomicType.class),
      	(XsAnyAtomicType)InternalMarshall.instance.marshall(
      		XPathFunctionsAndOperators.xsInteger_PreservingNull(
      			(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      		XsAnyAtomicType.class), 
      	new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall(
      		new XsString(":"),
      		XsAnyAtomicType.class), 
      	(XsAnyAtomicType)InternalMarshall.instance.marshall(
      		XPathFunctionsAndOperators.fnSubstring(
      			new XsString("00000000000000000000"), 
      			XPathFunctionsAndOperators.fnStringLength(
      				XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
      					XPathFunctionsAndOperators.xsInteger_PreservingNull(
      						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      					XsAnyAtomicType.class)))),
      		XsAnyAtomicType.class),
        (XsAnyAtomicType)InternalMarshall.instance.marshall(
        	XPathFunctionsAndOperators.xsInteger_PreservingNull(
        		(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
        	XsAnyAtomicType.class)});
      // A null concatenation result becomes a null string, which the check below treats as a
      // failure. Otherwise the atomic value's toString text is the index.
      String ret = o == null? null : o.toString();
      // The value is stored before it is checked, so on the null path the holder keeps a null
      // index alongside the failed status set below.
      eventInfoHolder.setEventSequenceIndex(ret);
      // Tests the value read back from the holder rather than ret, so the failure decision follows
      // what the holder actually keeps.
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
        // The SEVERE entry is written only when that level is enabled and config asks for filter
        // failures to be logged. The holder is marked failed whether or not anything is logged.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          // Arguments fill the CWMRT0052E message by position 0 to 9, as the trailing comments
          // mark. Slot 9 is empty because no exception exists on this path.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
             getLoggerName(), METHOD, // NOI18N
             "CWMRT0052E", // NOI18N
             new Object[]{
               "ProductDataExchangeMModel",  // default package     (0)
               "ProductDataExchangeMModel",  // default tns         (1)
               "2009-10-27T20:11:13Z",  // version             (2)
               "sendProductDataProcessBpel",  // bpel process        (3)
               "sendProductDataProcessBpel",  // process xpath       (4)
               "ReplyENTRY",  // event name         (5)
               "ReplyENTRY",  // event type path    (6)
               "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)",  // event select        (7)
               event.getEventDisplayKey(),  // event offset        (8)
               ""});  // error message       (9)
        }
        // The same ten arguments are formatted into the holder's detail message from the resolved
        // bundle text. This happens even when the log entry was suppressed, so the cause stays
        // available with the event.
        eventInfoHolder.setDetailedMessage(
          MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), // NOI18N
            new Object[]{
              "ProductDataExchangeMModel",  // default package     (0)
              "ProductDataExchangeMModel",  // default tns         (1)
              "2009-10-27T20:11:13Z",  // version             (2)
              "sendProductDataProcessBpel",  // bpel process        (3)
              "sendProductDataProcessBpel",  // process xpath       (4)
              "ReplyENTRY",  // event name         (5)
              "ReplyENTRY",  // event type path    (6)
              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)",  // event select        (7)
              event.getEventDisplayKey(),  // event offset        (8)
              ""}));  // error message       (9)
        // Marks the event as failed at sequence-number extraction. No exception is attached here,
        // unlike the catch path below.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      // Traces the computed index at FINEST, null included. The string concatenation only runs
      // when that level is on.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
    }
    catch (final Throwable t)
    {
      // The full stack trace goes only to the FINE trace. The SEVERE entry below carries the
      // Throwable only as text in slot 9.
      if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      // Catching Throwable, Errors included, means a failure while computing the index is recorded
      // in the holder instead of propagating. Logging is again gated by both the level and the
      // config flag.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, // NOI18N
          "CWMRT0052E", // NOI18N
          new Object[] {
            "ProductDataExchangeMModel",  // default package     (0)
            "ProductDataExchangeMModel",  // default tns         (1)
            "2009-10-27T20:11:13Z",  // version             (2)
            "sendProductDataProcessBpel",  // bpel process        (3)
            "sendProductDataProcessBpel",  // process xpath       (4)
            "ReplyENTRY",  // event name         (5)
            "ReplyENTRY",  // event type path    (6)
            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)",  // event select        (7)
							event.getEventDisplayKey(), // event offset        (8)
							StringUtil.stringify(t)});  // error message       (9)
      // Attaches the Throwable so later handling can reach the original cause. The null-result
      // path leaves this unset.
      eventInfoHolder.setFailureCausingException(t);
      // Uses the same arguments as the log entry, with StringUtil.stringify(t) filling slot 9
      // instead of an empty string.
      eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), // NOI18N
						new Object[] {
    						"ProductDataExchangeMModel",            // default package     (0) 
    						"ProductDataExchangeMModel",            // default tns         (1)
    						"2009-10-27T20:11:13Z",            // version             (2)
    						"sendProductDataProcessBpel",            // bpel process        (3)
    						"sendProductDataProcessBpel",            // process xpath       (4)
    						"ReplyENTRY",            // event name          (5)
    						"ReplyENTRY",            // event type path     (6)
    						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventProgressCounter))), ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyENTRY/BPELData/bpc:eventLocalCounter))), ReplyENTRY/BPELData/bpc:eventLocalCounter)",            // event select        (7)
					    		event.getEventDisplayKey(),            // event offset        (8)
					    		StringUtil.stringify(t) }));// error message       (9)
      // Sets the same status as the null-result path, so the status alone does not tell the two
      // cases apart; the attached exception does.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }
  
  
  /**
   * Compute the hierarchyInstanceID for event 
   * MC_SendProductDataProcessBpel_IE_ReplyENTRY
   * Defined by: XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class))
   * The result is stored in the hierarchyInstanceID of the given EventInfoHolder.
   * @param currentEvent the event from which the hierarchyInstanceID should be derived.
   */
  private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    // Name written into this helper's log records.
    final String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33";
    // Returns before any work when config says no hierarchy instance ID is needed, leaving the
    // holder untouched.
    if (!needsHierarchyInstanceID(config)) return;

    // As in the sequence helper, every step that can fail is inside the try, so failures end up in
    // the holder rather than with the caller.
    try
    {
      // Reads the ECSParentID header text as a String and converts it with
      // xsString_PreservingNull. No padding or concatenation is applied, so the ID is the header
      // text as converted.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
      // A null conversion result gives a null ID, which is reported as a failure below.
      String ret = o == null? null : o.toString();
      // Stored before the check, so a failed lookup leaves a null ID in the holder.
      eventInfoHolder.setHierarchyInstanceID(ret); 
      // Tests the value held by the holder rather than ret, matching the sequence-index helper.
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        // The CWMRT0051E arguments follow the same slot layout as the sequence case. Slot 7 holds
        // the Java call text instead of an XPath expression, and slot 9 is empty because no
        // exception occurred.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, // NOI18N
             "CWMRT0051E", // NOI18N
             new Object[]{
               "ProductDataExchangeMModel",  // default package     (0)
               "ProductDataExchangeMModel",  // default tns         (1)
               "2009-10-27T20:11:13Z",  // version             (2)
               "sendProductDataProcessBpel",  // bpel process        (3)
               "sendProductDataProcessBpel",  // process xpath       (4)
               "ReplyENTRY",  // event name         (5)
               "ReplyENTRY",  // event type path    (6)
               "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",  // event select        (7)
               currentEvent.getEventDisplayKey(),  // event offset        (8)
               ""});  // error message       (9)
        // The detail message is stored whether or not the SEVERE entry was written.
        eventInfoHolder.setDetailedMessage(
          MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), // NOI18N
            new Object[]{
              "ProductDataExchangeMModel",  // default package     (0)
              "ProductDataExchangeMModel",  // default tns         (1)
              "2009-10-27T20:11:13Z",  // version             (2)
              "sendProductDataProcessBpel",  // bpel process        (3)
              "sendProductDataProcessBpel",  // process xpath       (4)
              "ReplyENTRY",  // event name         (5)
              "ReplyENTRY",  // event type path    (6)
              "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",  // event select        (7)
              currentEvent.getEventDisplayKey(),  // event offset        (8)
              ""}));  // error message       (9)
        // FAILED_ROOT_INSTANCE_ID_GETTING differs from the sequence-number status, so a caller can
        // tell which of the two keys could not be derived.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
      // Traces the ID at FINEST, null included.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
    }
    catch (final Throwable t)
    {
      // Stack trace to FINE only. The SEVERE entry below carries just the stringified Throwable.
      if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      // Any Throwable from reading or converting the header ends here. SEVERE logging still needs
      // both the level and the config flag.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, // NOI18N
          "CWMRT0051E", // NOI18N
          new Object[]{
            "ProductDataExchangeMModel",  // default package     (0)
            "ProductDataExchangeMModel",  // default tns         (1)
            "2009-10-27T20:11:13Z",  // version             (2)
            "sendProductDataProcessBpel",  // bpel process        (3)
            "sendProductDataProcessBpel",  // process xpath       (4)
            "ReplyENTRY",  // event name         (5)
            "ReplyENTRY",  // event type path    (6)
            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",  // event select        (7)
            currentEvent.getEventDisplayKey(),  // event offset        (8)
            StringUtil.stringify(t)});  // error message       (9)
      // Keeps the original cause on the holder, which the null-result path does not do.
      eventInfoHolder.setFailureCausingException(t);
      // Same arguments as the log entry above, with the stringified Throwable in slot 9.
      eventInfoHolder.setDetailedMessage(
        MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), // NOI18N
          new Object[]{
            "ProductDataExchangeMModel",  // default package     (0)
            "ProductDataExchangeMModel",  // default tns         (1)
            "2009-10-27T20:11:13Z",  // version             (2)
            "sendProductDataProcessBpel",  // bpel process        (3)
            "sendProductDataProcessBpel",  // process xpath       (4)
            "ReplyENTRY",  // event name         (5)
            "ReplyENTRY",  // event type path    (6)
            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",  // event select        (7)
            currentEvent.getEventDisplayKey(),  // event offset        (8)
            StringUtil.stringify(t)}));  // error message       (9)
      // Same status as the null-result path. The attached exception is what distinguishes a thrown
      // failure.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

  /**
   * Computes an index value that identifies event 
   * MC_SendProductDataProcessBpel_IE_ReplyEXIT within the stream of events sent by 
   * BPEL process instance.
   * Defined by an expression:
   * fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))),
   *   ReplyEXIT/BPELData/bpc:eventProgressCounter,
   *   ':', 
   *   fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))),
   *   ReplyEXIT/BPELData/bpc:eventLocalCounter)
   * The result is stored in the eventSequenceIndex of the given EventInfoHolder;
   * failures are recorded in the holder rather than thrown.
   */
  private void getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    // Name written into this helper's log records.
    final String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyEXIT_34";
    // Returns untouched when config says no sequence index is needed.
    if (!needsEventSequenceIndex(config)) return;
    
    // Every step that can fail is inside the try, so the holder records the failure instead of the
    // caller receiving it.
    try
    {
      // Same expression and the same event paths as the ReplyENTRY helper; only the message text
      // names ReplyEXIT. ENTRY and EXIT events are therefore ordered by one shared pair of
      // counters. Any change to the padding or the ':' separator has to be made in both helpers,
      // or indexes of the two events stop comparing correctly as strings.
      Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(
      	XPathFunctionsAndOperators.fnSubstring(
      		new XsString("00000000000000000000"), 
      		XPathFunctionsAndOperators.fnStringLength(
      			XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
      				XPathFunctionsAndOperators.xsInteger_PreservingNull(
      					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      			XsAnyAtomicType.class)))),
      	XsAnyAtomicType.class),
      	(XsAnyAtomicType)InternalMarshall.instance.marshall(
      		XPathFunctionsAndOperators.xsInteger_PreservingNull(
      			(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      		XsAnyAtomicType.class), 
      	new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall(
      		new XsString(":"),
      		XsAnyAtomicType.class), 
      	(XsAnyAtomicType)InternalMarshall.instance.marshall(
      		XPathFunctionsAndOperators.fnSubstring(
      			new XsString("00000000000000000000"), 
      			XPathFunctionsAndOperators.fnStringLength(
      				XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
      					XPathFunctionsAndOperators.xsInteger_PreservingNull(
      						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
      					XsAnyAtomicType.class)))),
      		XsAnyAtomicType.class),
        (XsAnyAtomicType)InternalMarshall.instance.marshall(
        	XPathFunctionsAndOperators.xsInteger_PreservingNull(
        		(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)),
        	XsAnyAtomicType.class)});
      // A null concatenation result becomes a null index, which is handled as a failure below.
      String ret = o == null? null : o.toString();
      // Stored before it is checked, so the holder keeps the null on the failure path.
      eventInfoHolder.setEventSequenceIndex(ret);
      // The decision uses the holder's stored value, as in the ReplyENTRY helper.
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
        // The SEVERE entry needs both an enabled level and the config flag. The status is set
        // either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          // The CWMRT0052E slots match the ReplyENTRY case, except that slots 5 to 7 name
          // ReplyEXIT. Slot 9 is empty because no exception exists here.
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, 
             getLoggerName(), METHOD, // NOI18N
             "CWMRT0052E", // NOI18N
             new Object[]{
               "ProductDataExchangeMModel",  // default package     (0)
               "ProductDataExchangeMModel",  // default tns         (1)
               "2009-10-27T20:11:13Z",  // version             (2)
               "sendProductDataProcessBpel",  // bpel process        (3)
               "sendProductDataProcessBpel",  // process xpath       (4)
               "ReplyEXIT",  // event name         (5)
               "ReplyEXIT",  // event type path    (6)
               "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",  // event select        (7)
               event.getEventDisplayKey(),  // event offset        (8)
               ""});  // error message       (9)
        }
        // The detail message is stored regardless of whether logging happened.
        eventInfoHolder.setDetailedMessage(
          MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), // NOI18N
            new Object[]{
              "ProductDataExchangeMModel",  // default package     (0)
              "ProductDataExchangeMModel",  // default tns         (1)
              "2009-10-27T20:11:13Z",  // version             (2)
              "sendProductDataProcessBpel",  // bpel process        (3)
              "sendProductDataProcessBpel",  // process xpath       (4)
              "ReplyEXIT",  // event name         (5)
              "ReplyEXIT",  // event type path    (6)
              "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",  // event select        (7)
              event.getEventDisplayKey(),  // event offset        (8)
              ""}));  // error message       (9)
        // Marks a sequence-number failure with no exception attached.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      // FINEST trace of the computed index, null included.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
    }
    catch (final Throwable t)
    {
      // Full stack trace to FINE only.
      if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      // Any Throwable while computing the index is recorded rather than thrown. Logging is gated
      // as above.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, // NOI18N
          "CWMRT0052E", // NOI18N
          new Object[] {
            "ProductDataExchangeMModel",  // default package     (0)
            "ProductDataExchangeMModel",  // default tns         (1)
            "2009-10-27T20:11:13Z",  // version             (2)
            "sendProductDataProcessBpel",  // bpel process        (3)
            "sendProductDataProcessBpel",  // process xpath       (4)
            "ReplyEXIT",  // event name         (5)
            "ReplyEXIT",  // event type path    (6)
            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",  // event select        (7)
							event.getEventDisplayKey(), // event offset        (8)
							StringUtil.stringify(t)});  // error message       (9)
      // Keeps the cause on the holder for later handling.
      eventInfoHolder.setFailureCausingException(t);
      // Slot 9 carries the stringified Throwable.
      eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), // NOI18N
						new Object[] {
    						"ProductDataExchangeMModel",            // default package     (0) 
    						"ProductDataExchangeMModel",            // default tns         (1)
    						"2009-10-27T20:11:13Z",            // version             (2)
    						"sendProductDataProcessBpel",            // bpel process        (3)
    						"sendProductDataProcessBpel",            // process xpath       (4)
    						"ReplyEXIT",            // event name          (5)
    						"ReplyEXIT",            // event type path     (6)
    						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",            // event select        (7)
					    		event.getEventDisplayKey(),            // event offset        (8)
					    		StringUtil.stringify(t) }));// error message       (9)
      // Same status as the null-result path, so the attached exception is what marks a thrown
      // failure.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }
  
  
}
