/*
 * Pulls two keys out of incoming events and records them, along with any failure, in a shared
 * EventInfoHolder: the root instance ID, read from the session ID text in the event header data,
 * and the event sequence index, read from the creationTime attribute of the first CommonBaseEvent.
 * Each handler first asks the inherited needsHierarchyInstanceID or needsEventSequenceIndex check
 * whether the config wants that key, and returns without touching the holder when it does not.
 * Otherwise it evaluates an XPath against the event, stores the string result, and marks the
 * holder with a failure status when the result is null or any Throwable escapes. The handlers
 * return nothing, so callers must read the holder afterwards to learn both the value and the
 * outcome.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

// Private handlers that read the root instance ID and the event sequence index from an event,
// and record failures in the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
/**
 * Fills the holder's hierarchy instance ID for the ReplyEXIT event. A null result and a thrown
 * Throwable both end in the FAILED_ROOT_INSTANCE_ID_GETTING status, and the method never rethrows.
 */
private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10(
        EventWrapper currentEvent,
        EventInfoHolder eventInfoHolder,
        Config config)
{
    // Passed to every log call as the source method name, so it must match the method's real name
    // for traces to be readable.
    final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyEXIT_10";
    // When the config does not need the ID, the holder is left untouched: no value, no message, no
    // status.
    if (!this.needsHierarchyInstanceID(config)) {
    	return;
    }
    
    try {
      // The (String) cast sits inside the try, so a non-string scalar fails as a
      // ClassCastException in the catch block rather than reaching the caller.
      Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", 
	    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // Turns the Object result into a String while keeping null as null; String.valueOf alone
      // would give the text "null" and the check below would never fire.
      String hierarchyInstanceID = value == null ? null : String.valueOf(value);

     // The value is stored even when it is null, so a null here replaces whatever the holder held
     // before.
     eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID); 
     
      // Tests the value just stored in the holder, not the local variable; a null result takes
      // this failure path without any exception object.
      if(eventInfoHolder.getHierarchyInstanceID() == null){
		   // The SEVERE entry is written only if that level is enabled and
		   // reportFilterFailureInLog(config) allows it. The ten message arguments end with an
		   // empty string here, where the catch block passes the stringified Throwable.
		   if (getLogger().isLoggable(WsLevel.SEVERE) &&
	        reportFilterFailureInLog(config)) 
	        LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
	            getLoggerName(),
	            METHOD,
	            "CWMRT0051E", new Object[] {
	             "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyEXIT", 
	             "ReplyEXIT", 
	             "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
	             currentEvent.getEventDisplayKey(), ""
	        });
		   			                         		     
	          // Builds the same CWMRT0051E text for the holder regardless of the logging switches,
	          // so callers get a message even when nothing is logged. Its argument list mirrors
	          // the logged one and has to be edited in step with it.
	          eventInfoHolder.setDetailedMessage( 
	              MessageFormat.format(
	                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
	                "ProductDataExchangeMModel", 
	                "ProductDataExchangeMModel", 
	                "2009-10-27T20:11:13Z", 
	                "ProductDataExchangeModuleModule", 
	                "ProductDataExchangeModuleModule", 
	                "ReplyEXIT", 
	                "ReplyEXIT", 
	                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
	                currentEvent.getEventDisplayKey(),
	                ""	}));			
	         // Marks the event as failed after the message is set; unlike the catch block, no
	         // failure-causing exception is recorded.
	         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
          
          // Runs on both success and the null-failure path, so a FINEST trace shows
          // "hierarchyInstanceID=null" for a failed lookup.
          if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, 
                getLoggerName(),
                METHOD,
                "hierarchyInstanceID=" + hierarchyInstanceID
            );      
      } 
      catch (Throwable t) {
        // The full stack goes only to FINE; the SEVERE entry below carries the Throwable as text
        // via StringUtil.stringify.
        if (getLogger().isLoggable(WsLevel.FINE))
          getLogger().logp(WsLevel.FINE, getLoggerName(),
              METHOD, "stack", t);
           // Catching Throwable means Errors as well as exceptions are absorbed here and turned
           // into a holder status instead of propagating.
           if (getLogger().isLoggable(WsLevel.SEVERE) &&
            reportFilterFailureInLog(config)) 
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                getLoggerName(),
                METHOD,
                "CWMRT0051E", new Object[] {
                "ProductDataExchangeMModel", 
                "ProductDataExchangeMModel", 
                "2009-10-27T20:11:13Z", 
                "ProductDataExchangeModuleModule", 
                "ProductDataExchangeModuleModule", 
                "ReplyEXIT", 
                "ReplyEXIT", 
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                currentEvent.getEventDisplayKey(),
               StringUtil.stringify(t)
        });
            	
        // Only this branch keeps the Throwable, so the holder can tell a thrown failure from a
        // plain null result.
        eventInfoHolder.setFailureCausingException(t);
        // Same message key and arguments as the SEVERE log above, ending with the stringified
        // Throwable; keep the two lists aligned.
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
              new Object[] {
                "ProductDataExchangeMModel", 
                "ProductDataExchangeMModel", 
                "2009-10-27T20:11:13Z", 
                "ProductDataExchangeModuleModule", 
                "ProductDataExchangeModuleModule", 
                "ReplyEXIT", 
                "ReplyEXIT", 
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                currentEvent.getEventDisplayKey(),
        		StringUtil.stringify(t)
        }));    
        // Same status as the null branch; the two cases differ only in whether a failure-causing
        // exception is present.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	  }
}
/**
 * Fills the holder's event sequence index for the ReplyFAILED event from the first
 * CommonBaseEvent's creationTime attribute. Failures end in FAILED_SEQUENCE_NUMBER_GETTING and are
 * never rethrown.
 */
private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11(
    EventWrapper event,
    EventInfoHolder eventInfoHolder,
    Config config)
{
    final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11";
    // When the config does not need a sequence index, the method returns before reading the event,
    // so the holder's index and status stay as they were.
    if (!this.needsEventSequenceIndex(config)) {
    	return;
    }
    try {
      // The attribute is read as a string and passed through xsDateTime_PreservingNull; the index
      // stored below is String.valueOf of whatever that call returns.
      Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf( 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); 
      // A null value stays null rather than becoming the text "null". For example, if the call
      // yields null, sequence is null, the holder's index is set to null, and the branch below
      // marks the failure.
      String sequence = value == null ? null : String.valueOf(value);

      eventInfoHolder.setEventSequenceIndex(sequence);    
          
      // Reads back the index just stored; null selects the failure path without any exception.
      if(eventInfoHolder.getEventSequenceIndex() == null){ 
		  
		   // Uses CWMRT0052E with the path ReplyFAILED/predefinedData/creationTime as the eighth
		   // argument, where the root-ID handlers pass the XPath call text. The last argument is
		   // empty because there is no Throwable.
		   if (getLogger().isLoggable(WsLevel.SEVERE) &&
	        reportFilterFailureInLog(config)) 
	        LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
	            getLoggerName(),
	            METHOD,
	            "CWMRT0052E", new Object[] {
	             "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyFAILED", 
	             "ReplyFAILED", 
	             "ReplyFAILED/predefinedData/creationTime",
	             event.getEventDisplayKey(), ""
	        });
		   			                         		     
	          // Repeats the logged arguments so the holder carries the same text whether or not
	          // SEVERE logging is on.
	          eventInfoHolder.setDetailedMessage( 
	              MessageFormat.format(
	                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
	                 "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyFAILED", 
	             "ReplyFAILED", 
	             "ReplyFAILED/predefinedData/creationTime",
	                event.getEventDisplayKey(), ""
	        }));
   // The failure status is set last, after the detailed message, in this null branch.
   eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      
         // Also reached after a null result, so the trace can show "eventSequenceIndex=null".
         if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, 
            getLoggerName(),
            METHOD,
            "eventSequenceIndex=" + sequence
        );      
       } 
      catch (Throwable t) {
        // Anything thrown while reading or converting the attribute, the cast included, lands
        // here.
        if (getLogger().isLoggable(WsLevel.FINE))
         getLogger().logp(WsLevel.FINE, getLoggerName(),
              METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE) &&
           reportFilterFailureInLog(config)) 
           LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
               getLoggerName(),
               METHOD,
               "CWMRT0052E", new Object[] {
              "ProductDataExchangeMModel", 
              "ProductDataExchangeMModel", 
              "2009-10-27T20:11:13Z", 
              "ProductDataExchangeModuleModule", 
              "ProductDataExchangeModuleModule", 
              "ReplyFAILED", 
              "ReplyFAILED", 
              "ReplyFAILED/predefinedData/creationTime",
              event.getEventDisplayKey(),
       		StringUtil.stringify(t)
  });
            
     // Keeps the Throwable in the holder, which the null branch never does.
     eventInfoHolder.setFailureCausingException(t);
     eventInfoHolder.setDetailedMessage(
        MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
          new Object[] {
            "ProductDataExchangeMModel", 
              "ProductDataExchangeMModel", 
              "2009-10-27T20:11:13Z", 
              "ProductDataExchangeModuleModule", 
              "ProductDataExchangeModuleModule", 
              "ReplyFAILED", 
              "ReplyFAILED", 
              "ReplyFAILED/predefinedData/creationTime",
              event.getEventDisplayKey(),
      		StringUtil.stringify(t)
        }));  
      // Same status as the null branch, so the status alone does not reveal which kind of failure
      // occurred.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
 	  	 }  
}
/**
 * Same steps as the ReplyEXIT root-ID handler, reading the same session ID XPath; only the event
 * name arguments in the messages differ. A change to either handler usually belongs in both.
 */
private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11(
    EventWrapper currentEvent,
    EventInfoHolder eventInfoHolder,
    Config config)
{
    final String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyFAILED_11";
    if (!this.needsHierarchyInstanceID(config)) {
    	return;
    }
    
    try {
      Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf(
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", 
	    "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
      // Keeps null as null so the check below can detect a missing session ID.
      String hierarchyInstanceID = value == null ? null : String.valueOf(value);

     eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID); 
     
      // A null ID leads to FAILED_ROOT_INSTANCE_ID_GETTING with an empty last message argument and
      // no stored exception.
      if(eventInfoHolder.getHierarchyInstanceID() == null){
		   if (getLogger().isLoggable(WsLevel.SEVERE) &&
	        reportFilterFailureInLog(config)) 
	        LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
	            getLoggerName(),
	            METHOD,
	            "CWMRT0051E", new Object[] {
	             "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyFAILED", 
	             "ReplyFAILED", 
	             "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
	             currentEvent.getEventDisplayKey(), ""
	        });
		   			                         		     
	          eventInfoHolder.setDetailedMessage( 
	              MessageFormat.format(
	                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {
	                "ProductDataExchangeMModel", 
	                "ProductDataExchangeMModel", 
	                "2009-10-27T20:11:13Z", 
	                "ProductDataExchangeModuleModule", 
	                "ProductDataExchangeModuleModule", 
	                "ReplyFAILED", 
	                "ReplyFAILED", 
	                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
	                currentEvent.getEventDisplayKey(),
	                ""	}));			
	         // Status is set after the detailed message; the FINEST trace below still runs
	         // afterwards.
	         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
      }
          
          if (getLogger().isLoggable(WsLevel.FINEST))
            getLogger().logp(WsLevel.FINEST, 
                getLoggerName(),
                METHOD,
                "hierarchyInstanceID=" + hierarchyInstanceID
            );      
      } 
      catch (Throwable t) {
        // Stack trace at FINE only; the SEVERE entry and detailed message get the stringified
        // Throwable.
        if (getLogger().isLoggable(WsLevel.FINE))
          getLogger().logp(WsLevel.FINE, getLoggerName(),
              METHOD, "stack", t);
           if (getLogger().isLoggable(WsLevel.SEVERE) &&
            reportFilterFailureInLog(config)) 
            LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                getLoggerName(),
                METHOD,
                "CWMRT0051E", new Object[] {
                "ProductDataExchangeMModel", 
                "ProductDataExchangeMModel", 
                "2009-10-27T20:11:13Z", 
                "ProductDataExchangeModuleModule", 
                "ProductDataExchangeModuleModule", 
                "ReplyFAILED", 
                "ReplyFAILED", 
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                currentEvent.getEventDisplayKey(),
               StringUtil.stringify(t)
        });
            	
        // Records the cause so callers can tell a thrown failure apart from a null ID.
        eventInfoHolder.setFailureCausingException(t);
        eventInfoHolder.setDetailedMessage(
            MessageFormat.format(
              RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
              new Object[] {
                "ProductDataExchangeMModel", 
                "ProductDataExchangeMModel", 
                "2009-10-27T20:11:13Z", 
                "ProductDataExchangeModuleModule", 
                "ProductDataExchangeModuleModule", 
                "ReplyFAILED", 
                "ReplyFAILED", 
                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", 
                currentEvent.getEventDisplayKey(),
        		StringUtil.stringify(t)
        }));    
        // Ends the catch path with the same status as a null result.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	  }
}
/**
 * Sequence-index handler for the ReplyFCOMPLETED event; apart from the event name in the message
 * arguments, it matches the ReplyFAILED sequence handler step for step.
 */
private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12(
    EventWrapper event,
    EventInfoHolder eventInfoHolder,
    Config config)
{
    final String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyFCOMPLETED_12";
    if (!this.needsEventSequenceIndex(config)) {
    	return;
    }
    try {
      // Reads creationTime from the first CommonBaseEvent only (index [1]), so any later events in
      // the same envelope are ignored.
      Object value = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)event.getScalarValueOf( 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
        "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)); 
      String sequence = value == null ? null : String.valueOf(value);

      eventInfoHolder.setEventSequenceIndex(sequence);    
          
      // A null index selects the failure path; the value already written to the holder stays null.
      if(eventInfoHolder.getEventSequenceIndex() == null){ 
		  
		   if (getLogger().isLoggable(WsLevel.SEVERE) &&
	        reportFilterFailureInLog(config)) 
	        LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
	            getLoggerName(),
	            METHOD,
	            "CWMRT0052E", new Object[] {
	             "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyFCOMPLETED", 
	             "ReplyFCOMPLETED", 
	             "ReplyFCOMPLETED/predefinedData/creationTime",
	             event.getEventDisplayKey(), ""
	        });
		   			                         		     
	          // Must use the same ten arguments as the log call above, in the same order, for both
	          // texts to agree.
	          eventInfoHolder.setDetailedMessage( 
	              MessageFormat.format(
	                RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {
	                 "ProductDataExchangeMModel", 
	             "ProductDataExchangeMModel", 
	             "2009-10-27T20:11:13Z", 
	             "ProductDataExchangeModuleModule", 
	             "ProductDataExchangeModuleModule", 
	             "ReplyFCOMPLETED", 
	             "ReplyFCOMPLETED", 
	             "ReplyFCOMPLETED/predefinedData/creationTime",
	                event.getEventDisplayKey(), ""
	        }));
   eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }
      
         // Traces the stored value whether or not it was null.
         if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, 
            getLoggerName(),
            METHOD,
            "eventSequenceIndex=" + sequence
        );      
       } 
      catch (Throwable t) {
        if (getLogger().isLoggable(WsLevel.FINE))
         getLogger().logp(WsLevel.FINE, getLoggerName(),
              METHOD, "stack", t);
         if (getLogger().isLoggable(WsLevel.SEVERE) &&
           reportFilterFailureInLog(config)) 
           LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
               getLoggerName(),
               METHOD,
               "CWMRT0052E", new Object[] {
              "ProductDataExchangeMModel", 
              "ProductDataExchangeMModel", 
              "2009-10-27T20:11:13Z", 
              "ProductDataExchangeModuleModule", 
              "ProductDataExchangeModuleModule", 
              "ReplyFCOMPLETED", 
              "ReplyFCOMPLETED", 
              "ReplyFCOMPLETED/predefinedData/creationTime",
              event.getEventDisplayKey(),
       		StringUtil.stringify(t)
  });
            
     // Only the exception path stores a failure cause; the status set below is shared with the
     // null path.
     eventInfoHolder.setFailureCausingException(t);
     eventInfoHolder.setDetailedMessage(
        MessageFormat.format(
          RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
          new Object[] {
            "ProductDataExchangeMModel", 
              "ProductDataExchangeMModel", 
              "2009-10-27T20:11:13Z", 
              "ProductDataExchangeModuleModule", 
              "ProductDataExchangeModuleModule", 
              "ReplyFCOMPLETED", 
              "ReplyFCOMPLETED", 
              "ReplyFCOMPLETED/predefinedData/creationTime",
              event.getEventDisplayKey(),
      		StringUtil.stringify(t)
        }));  
      // Set last, after the cause and the message, leaving the holder marked
      // FAILED_SEQUENCE_NUMBER_GETTING.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
 	  	 }  
}
}
