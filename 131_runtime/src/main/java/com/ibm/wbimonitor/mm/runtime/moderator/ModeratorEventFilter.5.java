/*
 * Holds three private filter methods, one each for the ENTRY, EXIT and TERMINATED events of
 * OrderFeasibilityProcess, and all three follow the same steps. Each one reads four text fields
 * from the event through XPath paths: event nature, event code, process template name and template
 * valid-from. It compares each field with a constant and ANDs the four results. A match marks the
 * event for the model, runs the root-instance-ID and sequence-ID steps, records a true filter
 * status, and stamps the event key and creation time. A miss records a false status, and a
 * Throwable is logged and stored in the EventInfoHolder as a failure.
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
 * Filter methods for the OrderFeasibilityProcess ENTRY, EXIT and TERMINATED events, which test an
 * event's XPath-based fields and record the match result on the event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{
	
	/** Default filter methods **/
	private void filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// The ENTRY filter returns nothing. Its whole outcome is written into the event (filter
		// status, key, creation time) and into eventInfoHolder (model flag, failure status). It
		// tests the field values against constant14 and constant15 for nature and event code, and
		// against constant16 and constant17 for template name and valid-from. METHOD only labels
		// the log records.
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY";
		try {
			// The test nests as ((nature && code) && templateName) && validFrom, and each partial
			// result is rewrapped in XsBoolean and passed through fnBoolean. Java's &&
			// short-circuits, so the fields are read lazily. For example, if the nature comparison
			// with constant14 is false, the code, template-name and valid-from paths are never
			// read, and control goes straight to the else branch. These paths carry no [1] index,
			// unlike the key and creation-time paths below.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant14)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant15)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean())
			{
				// The isLoggable guard keeps the message from being built when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessENTRY matched!");
				// The model flag is set before the two ID steps run. If either step throws, the
				// catch block sets the flag to true again, so the event stays marked either way.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessENTRY_1(event, eventInfoHolder, config);
				// The true status is written only after both ID steps have returned. If one of
				// them throws, this line is skipped, and the catch block records a failure instead
				// of a match.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessENTRY", true);
				// Record event's key and creation time
				// set eventSpecifiedKey
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				// set event creation time if unset, yet
				if(event.getCreationTime()==null)
				{
					// The creation time is filled in only when it is still null, so a value that
					// is already set is kept. The event-specified key above, by contrast, is
					// overwritten every time a filter matches. Both values come from the first
					// CommonBaseEvent in the envelope.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				}
			}
			else{
				// A miss still writes an explicit false under this filter's name, so the event
				// carries a result for every filter that has run on it.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessENTRY", false);
				// The miss message is logged at FINEST, one level below the FINER used for a
				// match.
				if (getLogger().isLoggable(WsLevel.FINEST))getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessENTRY did NOT match!");

			}
		} catch (Throwable t) {
			// An unexpected exception occurred
			if(getLogger().isLoggable(WsLevel.FINE))getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			// The SEVERE report needs two things: the logger must accept SEVERE, and
			// reportFilterFailureInLog must return true for this config. The stack trace above is
			// logged separately, at FINE only.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				// The message parameters are the model and process names, the event name, and the
				// filter expression written out as text. After them come the event's display key
				// and the stringified throwable.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0204E" , new Object[]{
						"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","OrderFeasibilityProcessENTRY","OrderFeasibilityProcessENTRY","OrderFeasibilityProcessENTRY/BPELData/wbi:eventNature = \'ENTRY\' and OrderFeasibilityProcessENTRY/BPELData/bpc:BPCEventCode = \'21000\' and OrderFeasibilityProcessENTRY/BPELData/bpc:processTemplateName = \'OrderFeasibilityProcess\' and OrderFeasibilityProcessENTRY/BPELData/bpc:processTemplateValidFrom = \'Mon 2009-06-01 09:52:00.000\'"
						,event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			}
			// A Throwable from any step, whether the XPath reads, the ID steps or the setters, is
			// absorbed here and is not rethrown. The holder records the status
			// FAILED_UNKNOWN_CAUSES together with the exception itself.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still marked for the model after a failure, so the failure status
			// travels with it.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Exit: infoHolder=" + eventInfoHolder);
		}
	}
	
	/**
	 * The EXIT filter runs the same steps as the ENTRY filter. Its condition differs only in the
	 * first two constants, constant18 and constant19. It shares constant16 and constant17 for
	 * template name and valid-from, and it writes its status under its own EXIT key.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT";
		try {
			// The short-circuit order is the same as in ENTRY: nature first, then event code, then
			// template name, then valid-from.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessEXIT matched!");
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessEXIT_2(event, eventInfoHolder, config);
				// As in ENTRY, the true status is written only after both ID steps succeed.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessEXIT", true);
				// Record event's key and creation time
				// set eventSpecifiedKey
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				// set event creation time if unset, yet
				if(event.getCreationTime()==null)
				{
					// An existing creation time is left unchanged, while the event key has already
					// been overwritten above.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				}
			}
			else{
				// The false status keeps the EXIT result explicit when the condition fails.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessEXIT did NOT match!");

			}
		} catch (Throwable t) {
			// An unexpected exception occurred
			if(getLogger().isLoggable(WsLevel.FINE))getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			// The SEVERE report is again gated by reportFilterFailureInLog(config), and the
			// expression text in its parameters names the EXIT fields.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0204E" , new Object[]{
						"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","OrderFeasibilityProcessEXIT","OrderFeasibilityProcessEXIT","OrderFeasibilityProcessEXIT/BPELData/wbi:eventNature = \'EXIT\' and OrderFeasibilityProcessEXIT/BPELData/bpc:BPCEventCode = \'21004\' and OrderFeasibilityProcessEXIT/BPELData/bpc:processTemplateName = \'OrderFeasibilityProcess\' and OrderFeasibilityProcessEXIT/BPELData/bpc:processTemplateValidFrom = \'Mon 2009-06-01 09:52:00.000\'"
						,event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			}
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed EXIT event is still marked for the model, carrying FAILED_UNKNOWN_CAUSES
			// and the stored exception.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Exit: infoHolder=" + eventInfoHolder);
		}
	}
	
	/**
	 * The TERMINATED filter mirrors the other two. Its condition uses constant20 and constant21
	 * for nature and event code, plus the shared constant16 and constant17, and its status is
	 * stored under the TERMINATED key.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED";
		try {
			// If any earlier comparison fails, the remaining field reads are skipped, exactly as
			// in the ENTRY and EXIT filters.
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant20)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant21)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant16)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)), Constants.constant17)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessTERMINATED matched!");
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_OrderFeasibilityProcessTERMINATED_3(event, eventInfoHolder, config);
				// The true status follows both ID steps, so an exception in either step leaves a
				// failure recorded rather than a match.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessTERMINATED", true);
				// Record event's key and creation time
				// set eventSpecifiedKey
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				// set event creation time if unset, yet
				if(event.getCreationTime()==null)
				{
					// The creation time is taken from the first CommonBaseEvent, and only when
					// none was recorded earlier.
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime" ,"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z" ,String.class));
				}
			}
			else{
				// An explicit false keeps the TERMINATED outcome visible on the event after a
				// miss.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_OrderFeasibilityProcessTERMINATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST))getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for OrderFeasibilityProcessTERMINATED did NOT match!");

			}
		} catch (Throwable t) {
			// An unexpected exception occurred
			if(getLogger().isLoggable(WsLevel.FINE))getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,"stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0204E" , new Object[]{
						"OrderFeasibilityProcessMM","OrderFeasibilityProcess","2009-06-22T20:11:50Z","OrderFeasibilityProcess","OrderFeasibilityProcess","OrderFeasibilityProcessTERMINATED","OrderFeasibilityProcessTERMINATED","OrderFeasibilityProcessTERMINATED/BPELData/wbi:eventNature = \'TERMINATED\' and OrderFeasibilityProcessTERMINATED/BPELData/bpc:BPCEventCode = \'21005\' and OrderFeasibilityProcessTERMINATED/BPELData/bpc:processTemplateName = \'OrderFeasibilityProcess\' and OrderFeasibilityProcessTERMINATED/BPELData/bpc:processTemplateValidFrom = \'Mon 2009-06-01 09:52:00.000\'"
						,event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			}
			// The failure handling matches the other filters: the status and exception are stored,
			// and the event stays marked for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
					"Exit: infoHolder=" + eventInfoHolder);
		}
	}
	
}
