/*
 * Three private event filters for one monitor model, each testing whether an incoming event
 * belongs to one inbound event kind and recording the outcome on the event and its info holder.
 * Each filter reads four text values from the event's event-point data by path (eventNature,
 * bpelId, processTemplateName, processTemplateValidFrom) and compares each with a constant. The
 * three filters share the last three constants and differ only in the eventNature constant, the
 * helper pair they call and their status key. A match flags the holder for the model, runs the
 * root-instance-ID and sequence-ID helpers, and stamps the event's key and creation time. A
 * failure of any kind marks the holder as failed and keeps the throwable.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{

	/**
	 * Filter for the ReceiveENTRY inbound event; its outcome is written into the event wrapper and
	 * the info holder rather than returned.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config
	){
    	final String METHOD="filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY";
    	try{
			// Each path lookup returns a String that is wrapped by xsString_PreservingNull and
			// compared to a constant with XPath general equality. The nested fnBoolean(new
			// XsBoolean(...)) layers turn each partial Java boolean back into an XPath boolean, so
			// the whole test is a plain conjunction in the order eventNature, bpelId,
			// processTemplateName, processTemplateValidFrom. Java && short-circuits, so if
			// eventNature differs from constant10 the other three paths are never read.
			if( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant10 ) ).toBoolean() &&fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant11 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant12 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant13 ) ).toBoolean() ) ).toBoolean() ){
                // The level check skips building the log call when FINER is off.
                if(getLogger().isLoggable(WsLevel.FINER)) 
                	getLogger().logp(WsLevel.FINER, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY", "Filter for ReceiveENTRY matched!");
                // Set on a match before the two helper calls, which receive the same event, holder
                // and config.
                eventInfoHolder.setEventForModel(true);
 				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY_1(event, eventInfoHolder, config);
				// Writes true under this filter's own key; the mismatch branch writes false under
				// the same key. If the condition or a helper throws first, nothing is written
				// under this key.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveENTRY", true);
                    // The specified key is taken from the globalInstanceId attribute of the first
                    // CommonBaseEvent and replaces any earlier key on each match.
                    event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
                    // Creation time is filled only while unset, so a time already on the wrapper
                    // is kept and later matching filters do not overwrite it.
                    if(event.getCreationTime()==null)
                      event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
            }
			else{
				// A mismatch only records false and logs at FINEST; the holder is left as it was.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) 
                	getLogger().logp(WsLevel.FINEST, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY", "Filter for ReceiveENTRY did NOT match!");
            }
    		}catch (Throwable t) {
		// The full stack trace goes out at FINE, separately from the SEVERE report below.
		if(getLogger().isLoggable(WsLevel.FINE)) 
 			getLogger().logp(WsLevel.FINE, getLoggerName(),
 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY", "stack", t);
   		// The SEVERE report needs both the SEVERE level enabled and
   		// reportFilterFailureInLog(config) to be true. It carries the model and module
   		// identifiers, the event name, the filter expression as text, the event's display key and
   		// the stringified throwable.
   		if(getLogger().isLoggable(WsLevel.SEVERE)) {
   		 		if(reportFilterFailureInLog(config))
   		 			com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
   		 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY", "CWMRT0204E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveENTRY","ReceiveENTRY",
   		 					"ReceiveENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveENTRY/BPELData/bpc:bpelId = '4' and ReceiveENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
		}
		// Any Throwable, including one from a helper after a match, ends here and is recorded on
		// the holder rather than rethrown.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		// The holder keeps the exception so the failure can be inspected once the filter returns.
		eventInfoHolder.setFailureCausingException(t);
		// The same flag a match sets; a failing filter and a matching one both leave it true, and
		// only the FAILED_UNKNOWN_CAUSES status and the stored exception tell them apart.
		eventInfoHolder.setEventForModel(true);
		// This exit trace is logged only on the failure path, after the holder has been updated.
		if(getLogger().isLoggable(WsLevel.FINER)) 
        	getLogger().logp(WsLevel.FINER, getLoggerName(),
        			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveENTRY", "Exit: infoHolder=" + eventInfoHolder);
	}
	}
	
	/**
	 * Filter for the ReceiveEXIT inbound event; it follows the ENTRY filter step for step with its
	 * own constant, helpers and status key.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config
	){
    	final String METHOD="filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT";
    	try{
			// Same four-part conjunction as the ENTRY filter, except that eventNature is compared
			// with constant8; bpelId, template name and valid-from use the same constant11,
			// constant12 and constant13.
			if( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant8 ) ).toBoolean() &&fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant11 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant12 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant13 ) ).toBoolean() ) ).toBoolean() ){
                if(getLogger().isLoggable(WsLevel.FINER)) 
                	getLogger().logp(WsLevel.FINER, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT", "Filter for ReceiveEXIT matched!");
                eventInfoHolder.setEventForModel(true);
 				// The _2 helper pair belongs to this event kind and runs only after the holder is
 				// flagged for the model.
 				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT_2(event, eventInfoHolder, config);
				// Status key for the EXIT filter; it is kept apart from the ENTRY and FCOMPLETED
				// keys, so each filter's result can be read independently.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveEXIT", true);
                    event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
                    // As in the other filters, an existing creation time is left untouched.
                    if(event.getCreationTime()==null)
                      event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
            }
			else{
				// Records false under the EXIT key; the holder is not changed on a mismatch.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) 
                	getLogger().logp(WsLevel.FINEST, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT", "Filter for ReceiveEXIT did NOT match!");
            }
    		}catch (Throwable t) {
		if(getLogger().isLoggable(WsLevel.FINE)) 
 			getLogger().logp(WsLevel.FINE, getLoggerName(),
 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT", "stack", t);
   		if(getLogger().isLoggable(WsLevel.SEVERE)) {
   		 		// The text of the reported filter expression names EXIT for this filter.
   		 		if(reportFilterFailureInLog(config))
   		 			com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
   		 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT", "CWMRT0204E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveEXIT","ReceiveEXIT",
   		 					"ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '4' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
		}
		// On any throwable the EXIT filter marks the holder failed, stores the exception and still
		// flags it for the model.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		eventInfoHolder.setFailureCausingException(t);
		eventInfoHolder.setEventForModel(true);
		if(getLogger().isLoggable(WsLevel.FINER)) 
        	getLogger().logp(WsLevel.FINER, getLoggerName(),
        			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveEXIT", "Exit: infoHolder=" + eventInfoHolder);
	}
	}
	
	/**
	 * Filter for the ReceiveFCOMPLETED inbound event, built like the ENTRY and EXIT filters.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED(
		EventWrapper event, EventInfoHolder eventInfoHolder, Config config
	){
    	final String METHOD="filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED";
    	try{
			// Here eventNature is compared with constant14; the other three comparisons use the
			// same constants as the two filters above, so only the first test tells the three
			// event kinds apart.
			if( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( new XsBoolean( fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant14 ) ).toBoolean() &&fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant11 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant12 ) ).toBoolean() ) ).toBoolean() && fnBoolean( generalCompEq(xsString_PreservingNull( (java.lang.String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class )),com.ibm.wbimonitor.mm.runtime.Constants.constant13 ) ).toBoolean() ) ).toBoolean() ){
                if(getLogger().isLoggable(WsLevel.FINER)) 
                	getLogger().logp(WsLevel.FINER, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED", "Filter for ReceiveFCOMPLETED matched!");
                eventInfoHolder.setEventForModel(true);
 				// The _3 helper pair handles root instance ID and sequence ID for this event kind.
 				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED_3(event, eventInfoHolder, config);
				// Status key for the FCOMPLETED filter, set true here and false in the mismatch
				// branch.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveFCOMPLETED", true);
                    event.setEventSpecifiedKey((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
                    if(event.getCreationTime()==null)
                      event.setCreationTime((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProductDataExchangeMModel 2009-10-27T20:11:13Z",java.lang.String.class));
            }
			else{
				// A mismatch only records false and logs at FINEST.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReceiveFCOMPLETED", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) 
                	getLogger().logp(WsLevel.FINEST, getLoggerName(),
                			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED", "Filter for ReceiveFCOMPLETED did NOT match!");
            }
    		}catch (Throwable t) {
		if(getLogger().isLoggable(WsLevel.FINE)) 
 			getLogger().logp(WsLevel.FINE, getLoggerName(),
 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED", "stack", t);
   		if(getLogger().isLoggable(WsLevel.SEVERE)) {
   		 		// Reported only when the config allows filter failures in the log.
   		 		if(reportFilterFailureInLog(config))
   		 			com.ibm.wbimonitor.util.LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
   		 					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED", "CWMRT0204E", new Object []{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReceiveFCOMPLETED","ReceiveFCOMPLETED",
   		 					"ReceiveFCOMPLETED/BPELData/wbi:eventNature = 'FCOMPLETED' and ReceiveFCOMPLETED/BPELData/bpc:bpelId = '4' and ReceiveFCOMPLETED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveFCOMPLETED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
		}
		// The FCOMPLETED failure path records the same status, exception and model flag as the
		// other two filters.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		eventInfoHolder.setFailureCausingException(t);
		eventInfoHolder.setEventForModel(true);
		if(getLogger().isLoggable(WsLevel.FINER)) 
        	getLogger().logp(WsLevel.FINER, getLoggerName(),
        			"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveFCOMPLETED", "Exit: infoHolder=" + eventInfoHolder);
	}
	}
	
}
