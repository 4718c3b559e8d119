/*
 * Derives two pieces of per-event metadata for one monitoring context and event type, and records
 * them on an EventInfoHolder. One method builds a sequence index from the event's progress and
 * local counters. The other takes a hierarchy instance ID from the session-id field in the event
 * header. Each method first asks the inherited config checks whether its value is needed at all.
 * It then evaluates XPath-style functions over the event and stores the result. A null result or
 * any Throwable marks the holder with a failure status and a detailed message, and is logged as
 * severe when the config allows.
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
 * Reuses the superclass's logger, logger name and config checks; the only state either method
 * writes is the EventInfoHolder passed in.
 */
public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Sets the holder's event sequence index to a string that sorts by progress counter and then
	 * by local counter.
	 */
	private void getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13";
    // When the config needs no sequence index, the holder is left untouched, including its status.
    if (!needsEventSequenceIndex(config))
      return;
    // Each counter is read twice, once to measure its length and once as the value. Under XPath
    // fn:substring with a 1-based start, counter 123 keeps the zeros from position 3 on, giving 18
    // zeros and then "000000000000000000123", so each side is 21 characters wide.
    try
    {
      // "<progressCounter>:<localCounter>", each counter prefixed with zeros
      Object o = XPathFunctionsAndOperators.fnConcat(
        					  (XsAnyAtomicType)InternalMarshall.instance.marshall(
        					    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"),
                        XPathFunctionsAndOperators.fnStringLength(
                          XPathFunctionsAndOperators.xsStringAtomic(
                            (XsAnyAtomicType)InternalMarshall.instance.marshall(
                              XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)))),
        					    XsAnyAtomicType.class),
        					  (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class),
        					  new XsAnyAtomicType[] {
          					  (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
          					  (XsAnyAtomicType)InternalMarshall.instance.marshall(
            					  XPathFunctionsAndOperators.fnSubstring(
                            new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                              XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                  XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)))),
          					    XsAnyAtomicType.class),
          					  (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),XsAnyAtomicType.class)});
      // A null result stays null rather than becoming the text "null", so the check below can see
      // it.
      String ret = o == null ? null : String.valueOf(o);
      eventInfoHolder.setEventSequenceIndex(ret);
      // The value is read back from the holder, so whatever the holder does with a null index
      // decides whether this counts as a failure.
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
      	// The severe log needs both the logger level and the config flag; the detailed message and
      	// status below are set either way.
      	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      	  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
      	    "CWMRT0052E", 
      	    new Object[]{
      	      "NewAccountOpeningMM",
      	      "NewAccountOpeningMM",
      	      "2010-03-24T20:18:24Z",
      	      "New_Account_Opening",
      	      "New Account Opening",
      	      "New_Account_OpeningEXIT",
      	      "New Account OpeningEXIT",
      	      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter)",
      	      event.getEventDisplayKey(),
      	      ""});
        // Arguments are the model id twice, its version, then the context id and name, the event
        // id and name, the expression's source text, the event's display key and an empty cause.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
          "NewAccountOpeningMM",
          "NewAccountOpeningMM",
          "2010-03-24T20:18:24Z",
          "New_Account_Opening",
          "New Account Opening",
          "New_Account_OpeningEXIT",
          "New Account OpeningEXIT",
          "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter)",
          event.getEventDisplayKey(),
       	  ""}));
        // The holder is marked failed, but the method still returns normally.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);        		
      }
      // This trace also runs after a failure and then prints "eventSequenceIndex=null".
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
    } catch (Throwable t)
    {
      // Any Throwable from reading, casting, marshalling or concatenating lands here, so a bad
      // event never escapes this method. The full stack trace appears only at FINE.
      if (getLogger().isLoggable(WsLevel.FINE))
	  	getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
    	
      // Same message as the null case, except that the last argument carries the stringified
      // throwable instead of an empty string.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
          "CWMRT0052E", 
          new Object[]{
            "NewAccountOpeningMM",
            "NewAccountOpeningMM",
            "2010-03-24T20:18:24Z",
            "New_Account_Opening",
            "New Account Opening",
            "New_Account_OpeningEXIT",
            "New Account OpeningEXIT",
            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter)",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});
      // The exception is kept on the holder along with the message and status, so callers can
      // inspect the cause.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
        "NewAccountOpeningMM",
        "NewAccountOpeningMM",
        "2010-03-24T20:18:24Z",
        "New_Account_Opening",
        "New Account Opening",
        "New_Account_OpeningEXIT",
        "New Account OpeningEXIT",
        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter))), New_Account_OpeningEXIT/BPELData/bpc:eventLocalCounter)",
        event.getEventDisplayKey(),
        StringUtil.stringify(t)}));
      // Same status as the null-result case, so callers cannot tell a thrown error from a missing
      // value by status alone.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }
				 	
	/**
	 * Sets the holder's hierarchy instance ID to the event header's session id, following the same
	 * check, store, fail-on-null pattern as the sequence index.
	 */
	private void getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD="getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13";
		// If the config does not need a hierarchy instance ID, the method returns before reading
		// the event.
		if (!needsHierarchyInstanceID(config))
		  return;
		try
		{
      // The single header value is converted to a string; the method relies on the null-preserving
      // conversion so that a missing field shows up as null.
      Object tmp_hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull(
                (String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
   		// As with the sequence index, null is kept as null instead of being turned into text.
   		String hierarchyInstanceID = tmp_hierarchyInstanceID == null ? null : String.valueOf(tmp_hierarchyInstanceID);
      eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
      // A null ID read back from the holder triggers the failure path.
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
            "CWMRT0051E", 
            new Object[]{
              "NewAccountOpeningMM",
              "NewAccountOpeningMM",
              "2010-03-24T20:18:24Z",
              "New_Account_Opening",
              "New Account Opening",
              "New_Account_OpeningEXIT",
              "New Account OpeningEXIT",
              "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
              currentEvent.getEventDisplayKey(),
              ""}); 
        // Message arguments follow the same order as the sequence-index messages, with the Java
        // call that reads the header as the expression text.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
          "NewAccountOpeningMM",
          "NewAccountOpeningMM",
          "2010-03-24T20:18:24Z",
          "New_Account_Opening",
          "New Account Opening",
          "New_Account_OpeningEXIT",
          "New Account OpeningEXIT",
          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
          currentEvent.getEventDisplayKey(),
          ""}));
        // The failure is recorded under its own status, distinct from the sequence-number failure.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);        		
      }
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        // Printed at FINEST even when the ID is null.
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ hierarchyInstanceID);
      }				
		} catch (Throwable t)
		{
      // Any Throwable raised while reading or converting the header is caught here and turned into
      // holder state.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
  		  getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }
      
			// The severe log is gated on the level and the config flag, as in the null branch, and
			// it carries the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
					"CWMRT0051E", 
					new Object[]{
					  "NewAccountOpeningMM",
					  "NewAccountOpeningMM",
					  "2010-03-24T20:18:24Z",
					  "New_Account_Opening",
					  "New Account Opening",
					  "New_Account_OpeningEXIT",
					  "New Account OpeningEXIT",
					  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
					  currentEvent.getEventDisplayKey(),
					  StringUtil.stringify(t)}); 
      // The cause is stored on the holder before the message and status are set.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
        "NewAccountOpeningMM",
        "NewAccountOpeningMM",
        "2010-03-24T20:18:24Z",
        "New_Account_Opening",
        "New Account Opening",
        "New_Account_OpeningEXIT",
        "New Account OpeningEXIT",
        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
        currentEvent.getEventDisplayKey(),
        StringUtil.stringify(t)}));
      // The thrown-error path ends with the same status as a null ID.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
