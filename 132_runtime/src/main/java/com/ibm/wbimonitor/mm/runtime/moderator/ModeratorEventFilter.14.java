/*
 * Derives two correlation keys from events of a monitored process step: a hierarchy instance ID
 * taken from the header's ECSParentID, and an event sequence index built from two zero-padded
 * counters. Each of the three private methods follows the same pattern. It returns early when the
 * inherited configuration check says the value is not needed; otherwise it evaluates XPath against
 * the event, stores the result in the EventInfoHolder and reads it back. On a null result or any
 * Throwable it records a formatted detailed message and a failure status in that holder, so the
 * holder is the only state they share and callers learn the outcome by reading its status.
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
 * Adds per-step extraction methods to a same-named base filter from another package; the logger,
 * the logger name and the configuration predicates used below are all inherited from that base.
 */
public class ModeratorEventFilter  extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * If a hierarchy instance ID is needed, derives it from the ECSParentID in the event header data.
   * 
   * @param currentEvent An event being deserialized.
   * @param  eventInfoHolder A holder for event data being deserialized.
   * @param config Config. object.
   */
  private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7 (EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {		
    // Passed as the source-method argument of every log record this method writes, so SEVERE, FINE
    // and FINEST entries can be matched to it.
    final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7";
	
    // Returning here leaves the holder's hierarchy ID and status exactly as they were, so no
    // failure can be recorded when the configuration does not ask for the ID.
    if (!needsHierarchyInstanceID(config)) {
      return;
    }

    try
    {
      String ret;
      // Reads the ECSParentID text node with an XPath path, a key string and String as the
      // requested type; the cast to String means any other returned type throws
      // ClassCastException, which the catch below turns into a failure status.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
        (java.lang.String) currentEvent.
          getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
      // Converts the XPath result to a plain Java string, keeping null as null so the check below
      // can detect a missing parent ID.
      ret = o == null ? null : o.toString();
     // The value is stored before it is validated, so even a null ID is written into the holder
     // before the failure status is set.
     eventInfoHolder.setHierarchyInstanceID(ret);

      /* Make sure we got the requested values... if not, then report as an error */
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        // The SEVERE log entry needs both the logger level and the configuration flag, but the
        // detailed message and status below are set regardless, so turning logging off never hides
        // the failure from the holder.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
      new Object[] {    	  
      		"HealthcarePayer",
      		"HealthcarePayer",
      		"2008-07-30T12:05:02Z",
      		"BenefitAndEligiblityAdapterProcess",
      		"BenefitAndEligiblityAdapterProcess",
      		"Build_EDI_270_MessagesENTRY",
      		"Build EDI 270 MessagesENTRY",
      		"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
      		currentEvent.getEventDisplayKey(), ""});
        }
        // Fills the same eleven arguments as the log call, with the same message key; the last one
        // is empty here because no exception exists on the null path.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                			new Object[] {    	  
                					"HealthcarePayer",
                					"HealthcarePayer",
                					"2008-07-30T12:05:02Z",
                					"BenefitAndEligiblityAdapterProcess",
                					"BenefitAndEligiblityAdapterProcess",
                					"Build_EDI_270_MessagesENTRY",
                					"Build EDI 270 MessagesENTRY",
                					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                					currentEvent.getEventDisplayKey(), ""}));
        // The caller can tell this root-instance failure from a sequence-number failure by this
        // status value.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Runs on both the success and the null path, so a FINEST trace shows
      // "hierarchyInstanceID=null" when extraction produced nothing.
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,"hierarchyInstanceID="+ret);
      }

    } catch (Throwable mce)
    {
      // The full stack trace goes only to FINE; the SEVERE entry below carries it in text form as
      // its last argument instead.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack",mce);
      }
      // Catching Throwable means errors as well as exceptions from the XPath evaluation end up as
      // a recorded failure rather than propagating to the caller.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD, "CWMRT0051E",
          new Object[] {
          				  "HealthcarePayer",
          				  "HealthcarePayer",
          				  "2008-07-30T12:05:02Z",
      	                  "BenefitAndEligiblityAdapterProcess",
      	                  "BenefitAndEligiblityAdapterProcess",
      	                  "Build_EDI_270_MessagesENTRY",
      	                  "Build EDI 270 MessagesENTRY",
      	                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
      	                  currentEvent.getEventDisplayKey(),StringUtil.stringify(mce)});
      }
      // Keeps the original Throwable in the holder alongside the formatted text, so the cause
      // survives even when SEVERE logging is suppressed.
      eventInfoHolder.setFailureCausingException(mce);
      // Same arguments as the null path except that the last one is the stringified exception
      // instead of an empty string.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                					new Object[] {    	  
                											"HealthcarePayer",
                											"HealthcarePayer",
                											"2008-07-30T12:05:02Z",
                											"BenefitAndEligiblityAdapterProcess",
                											"BenefitAndEligiblityAdapterProcess",
                											"Build_EDI_270_MessagesENTRY",
                											"Build EDI 270 MessagesENTRY",
                											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                											currentEvent.getEventDisplayKey(),
                											StringUtil.stringify(mce)}));
      // Both failure paths end in this same status, so the status alone does not say whether the
      // value was missing or the evaluation threw.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }
  }

  /**
   * If an event sequence index is needed, derives it from the event's progress and local counters.
   * 
   * @param event An event being deserialized.
   * @param  eventInfoHolder A holder for event data being deserialized.
   * @param config Config. object.
   */
  private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8 (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
    // Used as the source-method name in each log record this method writes.
    final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8";

    // When no sequence index is needed the holder is left unchanged and no error can be reported.
    if (!needsEventSequenceIndex(config)) {
      return;
    }

    try
    {
      // Each counter is read twice, once for its value and once for the length of its xs:string
      // form. fn:substring of the twenty-zero string from that 1-based length keeps 21 minus
      // length zeros. Progress counter 7 (length 1) gets 20 zeros, and local counter 15 (length 2)
      // gets 19, so each padded field is 21 characters wide.
      String ret;
      /* Zero-padded progress counter, ':', zero-padded local counter */
      Object o = XPathFunctionsAndOperators.fnConcat(
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
              XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.
                  getScalarValueOf(
                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)))),
              XsAnyAtomicType.class),
          (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.
              getScalarValueOf(
              "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class),
          new XsAnyAtomicType[]{
              (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                  XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.
                      getScalarValueOf(
                      "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)))),
                  XsAnyAtomicType.class),
              (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) event.
                  getScalarValueOf(
                  "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)
          });
      // For the example the result is 20 zeros and 7, a colon, then 19 zeros and 15. Equal-width
      // fields make string order match numeric order for non-negative counters of up to 21 digits;
      // longer counters get no padding and break that width.
      ret = o == null ? null : o.toString();
        // Stored first and then read back through the holder, so the null check tests exactly what
        // the holder now contains.
        eventInfoHolder.setEventSequenceIndex(ret);

      /* Make sure we got the requested values... if not, then report as an error */
      if (eventInfoHolder.getEventSequenceIndex() == null)
      {
        // SEVERE reporting depends on both the logger level and the configuration flag; the status
        // and message that follow do not.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
        	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD, 
        			"CWMRT0052E",
            new Object[] {
                    "HealthcarePayer",
                    "HealthcarePayer",
                    "2008-07-30T12:05:02Z",
                    "BenefitAndEligiblityAdapterProcess",
                    "BenefitAndEligiblityAdapterProcess",
                    "Build_EDI_270_MessagesEXIT",
                    "Build EDI 270 MessagesEXIT",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(), ""});
        }
        // The last argument of the message is empty because this path has no exception to
        // describe.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                            					new Object[] {    	  
                    							"HealthcarePayer",
                    							"HealthcarePayer",
                    							"2008-07-30T12:05:02Z",
                    							"BenefitAndEligiblityAdapterProcess",
                    							"BenefitAndEligiblityAdapterProcess",
                    							"Build_EDI_270_MessagesEXIT",
                    							"Build EDI 270 MessagesEXIT",
                    							 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter)",
                    							event.getEventDisplayKey(), ""}));
        // Marks the event as having failed sequence-number extraction, a status distinct from the
        // root-instance failure used by the other two methods.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      // The trace is written whether or not extraction succeeded, so a null index shows up as
      // "eventSequenceIndex=null".
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
      }

    } catch (Throwable mce)
    {
      // The stack trace is logged only at FINE; the SEVERE entry carries the exception as text.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",mce);
      }
      // Any Throwable from the nested XPath calls or the casts lands here, including a non-String
      // counter value failing the String cast.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD, 
        		"CWMRT0052E",
          new Object[] {    	  
      		"HealthcarePayer",
      		"HealthcarePayer",
      		"2008-07-30T12:05:02Z",
      		"BenefitAndEligiblityAdapterProcess",
      		"BenefitAndEligiblityAdapterProcess",
      		"Build_EDI_270_MessagesEXIT",
      		"Build EDI 270 MessagesEXIT",
      		 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter)",
      		event.getEventDisplayKey(),
      		StringUtil.stringify(mce)});
      }
      // The exception object is kept in the holder so the cause is available even when nothing is
      // logged.
      eventInfoHolder.setFailureCausingException(mce);

      // Reuses the message key and arguments of the null path, with the stringified exception
      // filling the last slot.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
    		  new Object[] {    	  
  			    "HealthcarePayer",
  				"HealthcarePayer",
  				"2008-07-30T12:05:02Z",
  				"BenefitAndEligiblityAdapterProcess",
  				"BenefitAndEligiblityAdapterProcess",
  				"Build_EDI_270_MessagesEXIT",
  				"Build EDI 270 MessagesEXIT",
  				 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter))), Build_EDI_270_MessagesEXIT/BPELData/bpc:eventLocalCounter)",
  				event.getEventDisplayKey(),
  				StringUtil.stringify(mce)}));
      // The null path and the exception path both leave this same status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }

  }

  /**
   * If a hierarchy instance ID is needed, derives it from the ECSParentID in the event header data.
   * 
   * @param currentEvent An event being deserialized.
   * @param  eventInfoHolder A holder for event data being deserialized.
   * @param config Config. object.
   */
  private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8 (EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
  {
    // Used as the source-method name in this method's log records.
    final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8";

    // Skipping here leaves any previously stored hierarchy ID and status untouched.
    if (!needsHierarchyInstanceID(config)) {
       return;
    }

    try
    {
      String ret;
      // Evaluates the same ECSParentID path as the ENTRY variant, so both event types of this step
      // resolve to the same parent ID when their headers carry the same value.
      Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
          (java.lang.String) currentEvent.
            getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
      // A null XPath result stays null, which triggers the failure branch below.
      ret = o == null ? null : o.toString();

      // Storing happens before validation, so the holder holds null when the parent ID is missing.
      eventInfoHolder.setHierarchyInstanceID(ret);

      /* Make sure we got the requested values... if not, then report as an error */
      if (eventInfoHolder.getHierarchyInstanceID() == null)
      {
        // The log entry needs both the SEVERE level and the configuration flag; the failure is
        // recorded in the holder either way.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
              new Object[] {
                            "HealthcarePayer",
                            "HealthcarePayer",
                            "2008-07-30T12:05:02Z",
                            "BenefitAndEligiblityAdapterProcess",
                            "BenefitAndEligiblityAdapterProcess",
                            "Build_EDI_270_MessagesEXIT",
                            "Build EDI 270 MessagesEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), ""});
        }
        // The arguments differ from the ENTRY variant only in the step name and its display label.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    					new Object[] {    	  
                       							"HealthcarePayer",
                       							"HealthcarePayer",
                       							"2008-07-30T12:05:02Z",
                       							"BenefitAndEligiblityAdapterProcess",
                       							"BenefitAndEligiblityAdapterProcess",
                       							"Build_EDI_270_MessagesEXIT",
                       							"Build EDI 270 MessagesEXIT",
                       							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                       							currentEvent.getEventDisplayKey(), ""}));
        // Sets the same root-instance failure status as the ENTRY variant.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }

      // Logged on both success and null outcomes.
      if (getLogger().isLoggable(WsLevel.FINEST))
      {
        getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,"hierarchyInstanceID="+ret);
      }

    } catch (Throwable mce)
    {
      // The stack trace appears only at FINE level.
      if (getLogger().isLoggable(WsLevel.FINE))
      {
    	  getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD,"stack",mce);
      }
      // Catching Throwable keeps any evaluation or cast failure inside this method and converts it
      // into holder state.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
      {
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
            new Object[] {    	  
                          "HealthcarePayer",
                          "HealthcarePayer",
                          "2008-07-30T12:05:02Z",
                          "BenefitAndEligiblityAdapterProcess",
                          "BenefitAndEligiblityAdapterProcess",
                          "Build_EDI_270_MessagesEXIT",
                          "Build EDI 270 MessagesEXIT",
                          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                          currentEvent.getEventDisplayKey(),StringUtil.stringify(mce)});
      }
      // The original exception is retained for the caller before the message text is formatted.
      eventInfoHolder.setFailureCausingException(mce);
      // The exception text takes the last message argument, where the null path passes an empty
      // string.
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
    		  new Object[] {    	  
    	                    "HealthcarePayer",
    	                    "HealthcarePayer",
    	                    "2008-07-30T12:05:02Z",
    	                    "BenefitAndEligiblityAdapterProcess",
    	                    "BenefitAndEligiblityAdapterProcess",
    	                    "Build_EDI_270_MessagesEXIT",
    	                    "Build EDI 270 MessagesEXIT",
    	                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
      						StringUtil.stringify(mce)}));
      // The method ends normally on every path, so callers must inspect the holder's status to see
      // whether extraction failed.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
    }	
  }
}
