/*
 * Tests an incoming event against the filters of three event points and records the outcome on the
 * event and its info holder. Each private method reads four scalar values from the event's event
 * point data and combines their equality tests with and. On a match it marks the event for the
 * model and calls per-event-point helpers for the root instance and sequence IDs. It then sets the
 * filter status, the specified key and, if missing, the creation time. On a miss it only records a
 * false status; on any Throwable it records a failure but still marks the event for the model. The
 * methods keep no state of their own: every result travels through the EventWrapper and
 * EventInfoHolder arguments.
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
 * This class acts as a router for filtering each event point and detecting in which it belongs.
 * 
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    
    // For each event point, method that attempts to match the event against that event point's filter
	private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed to every logp call as the source method, so log records show which event point's
		// filter produced them.
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED";
		// The try also covers the match handling, so an exception from the ID helpers or the key
		// lookup lands in the catch below, not only one from evaluating the expression.
		try {

// Filter expression:
// Notify_Service_UnavailabilityCREATED/BPELData/wbi:eventNature = 'CREATED' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:bpelId = '19' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'
 if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
  XPathFunctionsAndOperators.fnBoolean(
   new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(
     new XsBoolean(
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant29)).toBoolean()
     &&
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant27)).toBoolean())).toBoolean()
   &&
    XPathFunctionsAndOperators.fnBoolean(
     XPathFunctionsAndOperators.generalCompEq(
      XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
      Constants.constant16)).toBoolean())).toBoolean()
 &&
  XPathFunctionsAndOperators.fnBoolean(
   XPathFunctionsAndOperators.generalCompEq(
    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
    Constants.constant17)).toBoolean())).toBoolean()) {
				// The level check means nothing is logged unless FINER is enabled for this logger.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityCREATED matched!");
				}
				// Set before the ID helpers run, so the event stays marked for the model even if a
				// helper throws and the catch takes over.
				eventInfoHolder.setEventForModel(true);
   				// Root instance ID first, then sequence ID; both helpers take the same event,
   				// holder and config, and the true filter status below is written only after both
   				// return normally.
   				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityCREATED_19(event, eventInfoHolder, config);
				// If the key or creation-time lookups below throw, this true status stays on the
				// event while the catch also marks the holder as failed.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityCREATED", true);
				// Uses the first CommonBaseEvent (XPath index 1 is the first element) for the key,
				// while the filter paths above carry no index.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				// The creation time is filled only when absent, so a value already on the event is
				// kept. For example, if another filter matched earlier and set it, this one leaves
				// it unchanged.
				if (event.getCreationTime()==null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// On a miss, only this event point's status is set to false; the holder's
				// eventForModel flag is left untouched, so a true set by another filter survives.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityCREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityCREATED did NOT match!");
				}
			}
		} catch (Throwable t) {
			// The stack trace goes out at FINE, independently of the SEVERE report below.
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The SEVERE message needs both the level to be enabled and reportFilterFailureInLog
			// to return true for this config. Its arguments carry the model, event point, the
			// filter text, the event's display key and the stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityCREATED", "Notify Service UnavailabilityCREATED", "Notify_Service_UnavailabilityCREATED/BPELData/wbi:eventNature = 'CREATED' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:bpelId = '19' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_UnavailabilityCREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The status and the exception on the next line are stored on the holder, so the
			// caller can see that this event failed and why.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Marking the event for the model here means a filter that throws does not drop the
			// event; it goes on to be processed just like a match.
			eventInfoHolder.setEventForModel(true);
			// El filtro falla mal. Lo m√°s seguro es es indicar que se procese el evento.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				// The string concatenation that calls the holder's toString runs only when FINER
				// is enabled.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}
	/**
	 * Follows the same steps as the first method but tests a different eventNature constant
	 * (constant30 instead of constant29). It calls the helpers suffixed 20 and uses its own status
	 * key. The bpelId, template name and valid-from tests use the same constants as the first
	 * method.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED";
		// As in the first method, && short-circuits: once the eventNature test fails, the
		// remaining paths are never read from the event.
		try {

// Filter expression:
// Notify_Service_UnavailabilityWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:bpelId = '19' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'
 if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
  XPathFunctionsAndOperators.fnBoolean(
   new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(
     new XsBoolean(
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant30)).toBoolean()
     &&
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant27)).toBoolean())).toBoolean()
   &&
    XPathFunctionsAndOperators.fnBoolean(
     XPathFunctionsAndOperators.generalCompEq(
      XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
      Constants.constant16)).toBoolean())).toBoolean()
 &&
  XPathFunctionsAndOperators.fnBoolean(
   XPathFunctionsAndOperators.generalCompEq(
    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
    Constants.constant17)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityWI_CREATED matched!");
				}
				// As above, the event is marked for the model before the helpers run.
				eventInfoHolder.setEventForModel(true);
   				// The helper with suffix 20 is separate from the first method's suffix 19 helpers,
   				// so each event point derives its IDs on its own.
   				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20(event, eventInfoHolder, config);
				// Each event point writes under its own key, so one event can carry true for one
				// filter and false for another.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityWI_CREATED", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				// Creation time is kept if an earlier filter on this event already set it.
				if (event.getCreationTime()==null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// The holder's eventForModel flag is not reset here.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Notify_Service_UnavailabilityWI_CREATED", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Notify Service UnavailabilityWI_CREATED did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// Reported only when SEVERE is enabled and the config allows filter failures to be
			// logged; the FINE stack trace above does not depend on that.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "Notify_Service_UnavailabilityWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:bpelId = '19' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The failure status and exception are recorded just as in the first method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still sent on for processing after a failure.
			eventInfoHolder.setEventForModel(true);
			// El filtro falla mal. Lo m√°s seguro es es indicar que se procese el evento.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}
	/**
	 * Same structure again. Here the eventNature test uses constant18 and the bpelId test uses
	 * constant32, while the template name and valid-from tests still use constant16 and
	 * constant17. On a match it calls the helpers suffixed 21.
	 */
	private void filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT";
		// The try spans both evaluation and match handling, as in the other two methods.
		try {

// Filter expression:
// Resource_SelectionEXIT/BPELData/wbi:eventNature = 'EXIT' and Resource_SelectionEXIT/BPELData/bpc:bpelId = '12' and Resource_SelectionEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Resource_SelectionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'
 if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
  XPathFunctionsAndOperators.fnBoolean(
   new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(
     new XsBoolean(
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant18)).toBoolean()
     &&
      XPathFunctionsAndOperators.fnBoolean(
       XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
        Constants.constant32)).toBoolean())).toBoolean()
   &&
    XPathFunctionsAndOperators.fnBoolean(
     XPathFunctionsAndOperators.generalCompEq(
      XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
      Constants.constant16)).toBoolean())).toBoolean()
 &&
  XPathFunctionsAndOperators.fnBoolean(
   XPathFunctionsAndOperators.generalCompEq(
    XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),
    Constants.constant17)).toBoolean())).toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Resource SelectionEXIT matched!");
				}
				// Marked before the ID helpers so a throw inside them still leaves the event for
				// the model.
				eventInfoHolder.setEventForModel(true);
   				// The root instance ID comes before the sequence ID, and the status below is set
   				// only after both helpers return.
   				getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21(event, eventInfoHolder, config);
				getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21(event, eventInfoHolder, config);
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Resource_SelectionEXIT", true);
				// The key comes from the first CommonBaseEvent's globalInstanceId, the same lookup
				// as in the other two methods.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				// An existing creation time is never overwritten here.
				if (event.getCreationTime()==null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
				}
			} else {
				// A miss records false under this event point's key and changes nothing on the
				// holder.
				event.setEventFilterStatus("OrderFeasibilityProcess__IE_Resource_SelectionEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Resource SelectionEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)){
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The SEVERE report is gated by both the log level and reportFilterFailureInLog.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)){
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[] { "OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Resource_SelectionEXIT", "Resource SelectionEXIT", "Resource_SelectionEXIT/BPELData/wbi:eventNature = 'EXIT' and Resource_SelectionEXIT/BPELData/bpc:bpelId = '12' and Resource_SelectionEXIT/BPELData/bpc:processTemplateName = 'OrderFeasibilityProcess' and Resource_SelectionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-06-01 09:52:00.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
			}
			// The failure status and exception are stored together on the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Even on failure the event is marked for the model, so it is processed rather than
			// dropped.
			eventInfoHolder.setEventForModel(true);
			// El filtro falla mal. Lo m√°s seguro es es indicar que se procese el evento.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				// The holder's contents are logged only at FINER, on the failure path only.
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}

}
