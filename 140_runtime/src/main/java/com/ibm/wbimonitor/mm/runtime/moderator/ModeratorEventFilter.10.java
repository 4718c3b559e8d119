/*
 * Tests an incoming monitoring event against three event-type filters of one monitor model
 * context, and records on the event wrapper and the info holder whether each type matched. Each
 * filter method reads four text values from fixed XPath locations in the event's Common Base Event
 * payload. It compares each value with a Constants field and joins the results with short-circuit
 * ands. On a match it marks the event as belonging to the model, derives root instance and
 * sequence IDs through per-type helpers, and stores the filter status, the event key and, if
 * absent, the creation time. Any Throwable is caught and recorded as a failed status on the shared
 * info holder instead of being propagated.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Event filters for the ProductDataExchangeModuleModule ReplyTERMINATED,
 * SendProductDataProcessENTRY and SendProductDataProcessEXIT events, which
 * match incoming events and record the result.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    // ===============================================================
    //    Filters for event types
    //   in monitor model context = [ProductDataExchangeModuleModule]
    // ===============================================================

    private void filter_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED(EventWrapper exploredEvent, EventInfoHolder infoHolder, Config config) {
		// Matches the event against the ReplyTERMINATED type and returns nothing, so the outcome
		// is read from exploredEvent's filter status and from infoHolder. Both objects are changed
		// in place, and a second call on the same event overwrites the same status key.
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED";
  		// Each XPath lookup and each (String) cast sits inside this try, so a lookup that returns
  		// a non-String fails with a ClassCastException. That exception reaches the catch below,
  		// not the caller.
  		try {
	       // The condition nests as ((eventNature and bpelId) and processTemplateName) and
	       // processTemplateValidFrom. Each test is generalCompEq of the extracted text against a
	       // Constants field, rewrapped as XsBoolean and reduced with fnBoolean. Java's &&
	       // short-circuits, so an event whose eventNature text differs from Constants.constant18
	       // never has its bpelId, template name or valid-from read, and the else branch runs. How
	       // an absent element compares is decided by xsString_PreservingNull and generalCompEq.
	       if(XPathFunctionsAndOperators.fnBoolean(
		      new XsBoolean(
		      XPathFunctionsAndOperators.fnBoolean(
			     new XsBoolean(
			     XPathFunctionsAndOperators.fnBoolean(
				    new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant18)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant20)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant12)).toBoolean()
		       		)).toBoolean()
				      &&
				      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				      XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant13)).toBoolean()
		  		)).toBoolean() 
		    ){
				// The isLoggable guard keeps the message string from being built when FINER is
				// off.
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for " + "ReplyTERMINATED matched!");
				}
				// This is set before the ID helpers run, so the holder already claims the event
				// for this model if one of them throws; the catch block sets the same flag anyway.
				infoHolder.setEventForModel(true);
				// The root instance ID is derived before the sequence ID, and both work on the
				// same wrapper and holder. If either throws, control jumps to the catch, so in
				// that call the status below is not set to true and neither the key nor the
				// creation time is stored.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16(exploredEvent, infoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyTERMINATED_16(exploredEvent, infoHolder, config);
	            // The status key is the context name and the event type joined by a double
	            // underscore. The no-match branch writes false under the same string, so the two
	            // literals must stay identical.
	            exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyTERMINATED", true);
			   // The event key is the globalInstanceId attribute of the first CommonBaseEvent
			   // ([1]), however many the envelope holds.
			   exploredEvent.setEventSpecifiedKey(
				(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
				"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
				String.class));
			   // The creation time is filled only when the wrapper has none, so a value set
			   // earlier is kept and not replaced by the payload's creationTime attribute.
			   if(exploredEvent.getCreationTime() == null){
					// Take the creation time from the event itself when none is set yet
					exploredEvent.setCreationTime(
											  (String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
											  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
											  String.class));
			   }
			}
			else{
				// A miss records false but leaves infoHolder untouched, so eventForModel keeps
				// whatever value it had before this call.
				exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyTERMINATED", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for " + "ReplyTERMINATED did NOT match!");
				}
			}
		}
  		catch(Throwable e){
			// The full stack trace goes only to FINE; the SEVERE message below carries the
			// stringified exception instead.
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
			}
			// The SEVERE message needs both the SEVERE level enabled and
			// reportFilterFailureInLog(config) returning true, so config can suppress it while the
			// failure is still recorded on the holder.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				// Message CWMRT0204E receives, in order, the model, context and event-type
				// identifiers, a readable form of the filter expression, the event's display key
				// and the stringified exception. The readable expression is plain text for the log
				// and is never evaluated.
				LoggingUtil.logp(getLogger(), 
				         WsLevel.SEVERE, 
				         getLoggerName(), 
				         METHOD, 
				         "CWMRT0204E", 
						 new Object[]{
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						"2009-10-27T20:11:13Z",
				         "ProductDataExchangeModuleModule",
				         "ProductDataExchangeModuleModule",
				         "ReplyTERMINATED",
				         "ReplyTERMINATED",
				         // Filter expression of the event type
				         "ReplyTERMINATED/BPELData/wbi:eventNature = 'TERMINATED' and ReplyTERMINATED/BPELData/bpc:bpelId = '5' and ReplyTERMINATED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplyTERMINATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						 exploredEvent.getEventDisplayKey(),
						 StringUtil.stringify(e)
						});
			}
			// The event is marked failed with an unknown cause and the exception is kept.
			// eventForModel is set true so the failure counts against this model even though the
			// filter could not decide. No filter status is written on this path.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			infoHolder.setFailureCausingException(e);
			infoHolder.setEventForModel(true);
			// infoHolder is turned into a string only when FINER is enabled.
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
						   getLoggerName(), 
						   METHOD, "Exit: infoHolder=" + infoHolder);
			}
 		}
    }

    /**
     * Runs the same steps as the ReplyTERMINATED filter. Only the event-type name, the status key,
     * the ID helpers and the constants for eventNature (constant10) and bpelId (constant22)
     * differ; template name and valid-from use constant12 and constant13, as in all three filters
     * here.
     */
    private void filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY(EventWrapper exploredEvent, EventInfoHolder infoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY";
  		try {
	       // For example, an event with a matching eventNature but a bpelId not equal to
	       // Constants.constant22 makes the innermost and false. Template name and valid-from are
	       // then never read, and the else branch stores false under the ENTRY key.
	       if(XPathFunctionsAndOperators.fnBoolean(
		      new XsBoolean(
		      XPathFunctionsAndOperators.fnBoolean(
			     new XsBoolean(
			     XPathFunctionsAndOperators.fnBoolean(
				    new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant10)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant22)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant12)).toBoolean()
		       		)).toBoolean()
				      &&
				      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				      XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant13)).toBoolean()
		  		)).toBoolean() 
		    ){
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for " + "SendProductDataProcessENTRY matched!");
				}
				// The flag is set before the helpers run, as in the other filters, so it holds
				// even if a helper throws.
				infoHolder.setEventForModel(true);
				// If either helper throws, the ENTRY status is not set to true in this call, and
				// the key and creation time are left as they were.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17(exploredEvent, infoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessENTRY_17(exploredEvent, infoHolder, config);
	            // This key must match the one written in the else branch below.
	            exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendProductDataProcessENTRY", true);
			   // As in the other filters, the key comes from the first CommonBaseEvent's
			   // globalInstanceId.
			   exploredEvent.setEventSpecifiedKey(
				(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
				"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
				String.class));
			   // An existing creation time wins over the payload's attribute.
			   if(exploredEvent.getCreationTime() == null){
					// Take the creation time from the event itself when none is set yet
					exploredEvent.setCreationTime(
											  (String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
											  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
											  String.class));
			   }
			}
			else{
				// Only the filter status changes on a miss; infoHolder keeps its earlier state.
				exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendProductDataProcessENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for " + "SendProductDataProcessENTRY did NOT match!");
				}
			}
		}
  		catch(Throwable e){
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
			}
			// Reporting is gated by both the log level and the config switch, as in the other
			// filters.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), 
				         WsLevel.SEVERE, 
				         getLoggerName(), 
				         METHOD, 
				         "CWMRT0204E", 
						 new Object[]{
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						"2009-10-27T20:11:13Z",
				         "ProductDataExchangeModuleModule",
				         "ProductDataExchangeModuleModule",
				         "SendProductDataProcessENTRY",
				         "SendProductDataProcessENTRY",
				         // Filter expression of the event type
				         "SendProductDataProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and SendProductDataProcessENTRY/BPELData/bpc:bpelId = '12' and SendProductDataProcessENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and SendProductDataProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						 exploredEvent.getEventDisplayKey(),
						 StringUtil.stringify(e)
						});
			}
			// The failure is recorded on the shared holder, so a later step reading its status
			// sees FAILED_UNKNOWN_CAUSES.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			infoHolder.setFailureCausingException(e);
			infoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
						   getLoggerName(), 
						   METHOD, "Exit: infoHolder=" + infoHolder);
			}
 		}
    }

    /**
     * Differs from the ENTRY filter only in the eventNature constant (constant8 instead of
     * constant10), plus the names, key and helpers. ENTRY and EXIT events with the same bpelId,
     * template name and valid-from are therefore told apart by the first test alone.
     */
    private void filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT(EventWrapper exploredEvent, EventInfoHolder infoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT";
  		try {
	       // For example, an event whose eventNature equals Constants.constant10 fails the first
	       // test here, because this filter compares against constant8. No further lookup runs,
	       // and false is stored under the EXIT key while the ENTRY filter can still match the
	       // same event.
	       if(XPathFunctionsAndOperators.fnBoolean(
		      new XsBoolean(
		      XPathFunctionsAndOperators.fnBoolean(
			     new XsBoolean(
			     XPathFunctionsAndOperators.fnBoolean(
				    new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant8)).toBoolean()
					&& 
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant22)).toBoolean()
					)).toBoolean()
					&&
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
					XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant12)).toBoolean()
		       		)).toBoolean()
				      &&
				      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
				      XPathFunctionsAndOperators.xsString_PreservingNull(  
(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()" , "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
 java.lang.String.class)) , Constants.constant13)).toBoolean()
		  		)).toBoolean() 
		    ){
				if(getLogger().isLoggable(WsLevel.FINER)){
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for " + "SendProductDataProcessEXIT matched!");
				}
				infoHolder.setEventForModel(true);
				// The helpers run in the same order as in the other filters, and an exception from
				// either skips the status, key and creation-time steps.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18(exploredEvent, infoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendProductDataProcessEXIT_18(exploredEvent, infoHolder, config);
	            exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendProductDataProcessEXIT", true);
			   exploredEvent.setEventSpecifiedKey(
				(String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", 
				"ProductDataExchangeMModel 2009-10-27T20:11:13Z",
				String.class));
			   // The creation time is written only when the wrapper has none.
			   if(exploredEvent.getCreationTime() == null){
					// Take the creation time from the event itself when none is set yet
					exploredEvent.setCreationTime(
											  (String)exploredEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", 
											  "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
											  String.class));
			   }
			}
			else{
				// The else branch writes false under the EXIT key and leaves infoHolder untouched.
				exploredEvent.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendProductDataProcessEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST)){
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for " + "SendProductDataProcessEXIT did NOT match!");
				}
			}
		}
  		catch(Throwable e){
			if(getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
			}
			// The SEVERE message appears only if the config switch allows it; the holder below
			// records the failure either way.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), 
				         WsLevel.SEVERE, 
				         getLoggerName(), 
				         METHOD, 
				         "CWMRT0204E", 
						 new Object[]{
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						"2009-10-27T20:11:13Z",
				         "ProductDataExchangeModuleModule",
				         "ProductDataExchangeModuleModule",
				         "SendProductDataProcessEXIT",
				         "SendProductDataProcessEXIT",
				         // Filter expression of the event type
				         "SendProductDataProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and SendProductDataProcessEXIT/BPELData/bpc:bpelId = '12' and SendProductDataProcessEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and SendProductDataProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
						 exploredEvent.getEventDisplayKey(),
						 StringUtil.stringify(e)
						});
			}
			// The holder's status, exception and eventForModel flag are set together, so the
			// failure is attributed to this model with its cause attached.
			infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			infoHolder.setFailureCausingException(e);
			infoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)){
				getLogger().logp(WsLevel.FINER,
						   getLoggerName(), 
						   METHOD, "Exit: infoHolder=" + infoHolder);
			}
 		}
    }

}
