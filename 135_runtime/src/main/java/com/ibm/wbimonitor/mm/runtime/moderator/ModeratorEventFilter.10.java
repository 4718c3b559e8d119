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
 * Filter methods that match incoming process execution events and record the
 * outcome on the event and its info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

/**
 * Evaluates a filter condition against a Process Event Received event.
 * 
 * @param eventWrapper	event instance
 * @param infoHolder	event info holder 
 * @param config		currently active configuration
 */
private void filter_MC_Process_Execution_Event_IE_Process_Event_Received(EventWrapper eventWrapper,EventInfoHolder infoHolder, Config config) {

	// The method name, for use in Logger.logp() calls.
	final String METHOD = "filter_MC_Process_Execution_Event_IE_Process_Event_Received"; //$NON-NLS-1$

	// The whole evaluation sits inside the try, so a failure reading any path lands in the catch
	// below rather than escaping. The && operators short-circuit, so later paths are only read
	// when the earlier tests have passed.
	try {
		// process event if the filter condition matches
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant121)).toBoolean())).toBoolean()) {
			// log info
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Process Event Received matched!"); //$NON-NLS-1$
			}

			// flag the event as interesting for Monitor
			infoHolder.setEventForModel(true);

			// determine root instance ID
			getRootInstanceID_MC_Process_Execution_Event_IE_Process_Event_Received_17(eventWrapper, infoHolder, config);

			// determine sequence ID
			getSequenceID_MC_Process_Execution_Event_IE_Process_Event_Received_17(eventWrapper, infoHolder, config);

			// update MM-specific information within event instance
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Event__IE_Process_Event_Received", true);
			// The key and creation time come from the first CommonBaseEvent, but the filter paths
			// above are not indexed and match on any CommonBaseEvent in the document.
			eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			// A creation time that is already set is kept. Only a missing one is filled from the
			// event.
			if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

		} else {
			// mark the event as not matching this filter
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Event__IE_Process_Event_Received", false);
			// A non-match is traced at FINEST, one level below the FINER match message.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Process Event Received did NOT match!"); //$NON-NLS-1$
			}
		}
	} catch (Throwable ex) {
		// exceptions are recorded in the info holder here,
		// but not escalated to the moderator's core loop
		if (getLogger().isLoggable(WsLevel.FINE)) {
			// The full stack trace is logged only at FINE. The SEVERE message carries just the
			// stringified exception.
			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",ex); //$NON-NLS-1$
		}
		if (getLogger().isLoggable(WsLevel.SEVERE)) {
			// Configuration can suppress the SEVERE message. The failure is still recorded in the
			// info holder below either way.
			if (this.reportFilterFailureInLog(config)) {
				// The arguments are the model id, name and version, the context id and name, the
				// event id and name, the filter expression, the event display key, and the
				// exception text.
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0204E", //$NON-NLS-1$
					new Object[] {"Global_Process_Monitor", //$NON-NLS-1$
					"Global Process Monitor", //$NON-NLS-1$
					"2010-04-28T00:00:00Z", //$NON-NLS-1$
					"Process_Execution_Event", //$NON-NLS-1$
					"Process Execution Event", //$NON-NLS-1$
					"Process_Event_Received", //$NON-NLS-1$
					"Process Event Received", //$NON-NLS-1$
					"fn:exists( Process_Event_Received/eventPointData/bpc:processTemplateName ) and fn:exists( Process_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and Process_Event_Received/eventPointData/bpc:BPCEventCode = '42047'", //$NON-NLS-1$
					eventWrapper.getEventDisplayKey(),
					StringUtil.stringify(ex)});
			}
		}
		// This is set before the exception is stored, and both are set whatever the log level.
		infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		infoHolder.setFailureCausingException(ex);
		// The event is still flagged for the model after a failure, so the failure status travels
		// with it instead of it being treated as a non-match. This filter's status is never set on
		// this path.
		infoHolder.setEventForModel(true);
		// The exit trace appears only on the failure path.
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+infoHolder); //$NON-NLS-1$
		}
	}
}

/**
 * Evaluates a filter condition against a Scope Event Received event.
 * 
 * @param eventWrapper	event instance
 * @param infoHolder	event info holder 
 * @param config		currently active configuration
 */
private void filter_MC_Process_Execution_Event_IE_Scope_Event_Received(EventWrapper eventWrapper,EventInfoHolder infoHolder, Config config) {

	// The method name, for use in Logger.logp() calls.
	final String METHOD = "filter_MC_Process_Execution_Event_IE_Scope_Event_Received"; //$NON-NLS-1$

	// This differs from the Process Event Received filter only in testing ECSParentID instead of
	// ECSCurrentID and in comparing against a different event code constant.
	try {
		// process event if the filter condition matches
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant122)).toBoolean())).toBoolean()) {
			// log info
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Scope Event Received matched!"); //$NON-NLS-1$
			}

			// flag the event as interesting for Monitor
			infoHolder.setEventForModel(true);

			// determine root instance ID
			getRootInstanceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18(eventWrapper, infoHolder, config);

			// determine sequence ID
			getSequenceID_MC_Process_Execution_Event_IE_Scope_Event_Received_18(eventWrapper, infoHolder, config);

			// update MM-specific information within event instance
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Event__IE_Scope_Event_Received", true);
			// This takes the key from the first CommonBaseEvent, whichever event satisfied the
			// filter paths.
			eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			// An existing creation time is kept and never overwritten here.
			if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

		} else {
			// mark the event as not matching this filter
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Event__IE_Scope_Event_Received", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Scope Event Received did NOT match!"); //$NON-NLS-1$
			}
		}
	} catch (Throwable ex) {
		// exceptions are recorded in the info holder here,
		// but not escalated to the moderator's core loop
		if (getLogger().isLoggable(WsLevel.FINE)) {
			// The stack trace is written only at FINE level.
			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",ex); //$NON-NLS-1$
		}
		// This is reported only when both the level and the configuration allow it.
		if (getLogger().isLoggable(WsLevel.SEVERE)) {
			if (this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0204E", //$NON-NLS-1$
					new Object[] {"Global_Process_Monitor", //$NON-NLS-1$
					"Global Process Monitor", //$NON-NLS-1$
					"2010-04-28T00:00:00Z", //$NON-NLS-1$
					"Process_Execution_Event", //$NON-NLS-1$
					"Process Execution Event", //$NON-NLS-1$
					"Scope_Event_Received", //$NON-NLS-1$
					"Scope Event Received", //$NON-NLS-1$
					"fn:exists( Scope_Event_Received/eventPointData/bpc:processTemplateName ) and fn:exists( Scope_Event_Received/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and Scope_Event_Received/eventPointData/bpc:BPCEventCode = '42048'", //$NON-NLS-1$
					eventWrapper.getEventDisplayKey(),
					StringUtil.stringify(ex)});
			}
		}
		// This records the failure after logging. The event remains flagged for the model.
		infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		infoHolder.setFailureCausingException(ex);
		infoHolder.setEventForModel(true);
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+infoHolder); //$NON-NLS-1$
		}
	}
}

/**
 * Evaluates a filter condition against a Started event.
 * 
 * @param eventWrapper	event instance
 * @param infoHolder	event info holder 
 * @param config		currently active configuration
 */
private void filter_MC_Process_Execution_Migration_IE_Started(EventWrapper eventWrapper,EventInfoHolder infoHolder, Config config) {

	// The method name, for use in Logger.logp() calls.
	final String METHOD = "filter_MC_Process_Execution_Migration_IE_Started"; //$NON-NLS-1$

	// The nesting groups left to right, so all five existence tests must pass before the event
	// code is compared. A missing element gives an empty list, which makes the result false.
	try {
		// process event if the filter condition matches
		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(eventWrapper.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToPTID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)),Constants.constant124)).toBoolean())).toBoolean()) {
			// log info
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Filter for Started matched!"); //$NON-NLS-1$
			}

			// flag the event as interesting for Monitor
			infoHolder.setEventForModel(true);

			// determine root instance ID
			getRootInstanceID_MC_Process_Execution_Migration_IE_Started_19(eventWrapper, infoHolder, config);

			// determine sequence ID
			getSequenceID_MC_Process_Execution_Migration_IE_Started_19(eventWrapper, infoHolder, config);

			// update MM-specific information within event instance
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Started", true);
			// This takes the key from the first CommonBaseEvent, not necessarily the one that
			// matched the checks above.
			eventWrapper.setEventSpecifiedKey((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
			// The creation time is filled only when it is still null.
			if (eventWrapper.getCreationTime() == null) eventWrapper.setCreationTime((String)eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));

		} else {
			// mark the event as not matching this filter
			eventWrapper.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Migration__IE_Started", false);
			// A non-match is traced at FINEST only.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"Filter for Started did NOT match!"); //$NON-NLS-1$
			}
		}
	} catch (Throwable ex) {
		// exceptions are recorded in the info holder here,
		// but not escalated to the moderator's core loop
		if (getLogger().isLoggable(WsLevel.FINE)) {
			// The stack trace is written only at FINE level.
			getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",ex); //$NON-NLS-1$
		}
		if (getLogger().isLoggable(WsLevel.SEVERE)) {
			// When configuration turns this report off, the failure goes only to the info holder
			// and the FINE trace.
			if (this.reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0204E", //$NON-NLS-1$
					new Object[] {"Global_Process_Monitor", //$NON-NLS-1$
					"Global Process Monitor", //$NON-NLS-1$
					"2010-04-28T00:00:00Z", //$NON-NLS-1$
					"Process_Execution_Migration", //$NON-NLS-1$
					"Process Execution Migration", //$NON-NLS-1$
					"Started", //$NON-NLS-1$
					"Started", //$NON-NLS-1$
					"fn:exists( Started/eventPointData/bpc:processTemplateName ) and fn:exists( Started/eventPointData/bpc:processTemplateValidFrom ) and fn:exists( Started/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( Started/eventPointData/bpc:processTemplateId ) and fn:exists( Started/migrateToPTID ) and Started/eventPointData/bpc:BPCEventCode = '42080'", //$NON-NLS-1$
					eventWrapper.getEventDisplayKey(),
					StringUtil.stringify(ex)});
			}
		}
		// Any throwable, including one from the root or sequence ID steps, ends here with the
		// event marked as failed but still kept for the model.
		infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
		infoHolder.setFailureCausingException(ex);
		infoHolder.setEventForModel(true);
		if (getLogger().isLoggable(WsLevel.FINER)) {
			getLogger().logp(WsLevel.FINER,getLoggerName(),METHOD,"Exit: infoHolder="+infoHolder); //$NON-NLS-1$
		}
	}
}

}
