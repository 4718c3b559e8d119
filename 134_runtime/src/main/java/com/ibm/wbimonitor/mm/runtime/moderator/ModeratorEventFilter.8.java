/*
 * Decides whether an incoming event matches each of three event definitions of one monitoring
 * context, and records what it finds on the event wrapper and the info holder. Each filter method
 * ANDs four comparisons against constants: the event nature, BPEL id, process template name and
 * template valid-from fields read from the event point data. On a match it marks the event for the
 * model, calls that definition's root-instance and sequence-id helpers, sets a true filter status,
 * copies the global instance id as the event key and fills a missing creation time. On no match it
 * sets a false status, and on any throwable it records the failure in the holder. The methods
 * share no fields; they only change the event and holder passed in.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Subclass of the shared moderator filter, from which getLogger, getLoggerName and
 * reportFilterFailureInLog are inherited.
 */
@SuppressWarnings("unused")
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/**
	 * Filter event: info event Notify_Customer, termType: ENTRY  
	 * @param event  event being filtered
	 * @param eventInfoHolder event info holder passed in to record identified key values
	 * @param config config model element for looking up key definitions
	 */
	@SuppressWarnings("unchecked")
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY";
		// Throwable, not just Exception, is caught, so neither a failed field lookup nor a failing
		// key helper escapes this method; the failure is recorded in the holder instead.
		try {
			// The test is ((nature equals constant7 and bpelId equals constant12) and templateName
			// equals constant5) and validFrom equals constant6. Each partial result is wrapped
			// again in XsBoolean and fnBoolean and turned back into a Java boolean. Java &&
			// short-circuits, so if the nature comparison is false, the other three
			// getScalarValueOf lookups never run.
			if(fnBoolean(
					new XsBoolean(
					fnBoolean(
						new XsBoolean(
						fnBoolean(
							new XsBoolean(
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant7
									)
								).toBoolean() 
								&& 
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant12
										)
								).toBoolean()
							)).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant5
							)
								).toBoolean())).toBoolean()&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant6
									)
								).toBoolean()
						)).toBoolean()
			) {
				// The level check keeps the log call from running when FINER tracing is off.
				if(getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY", "Filter for Notify CustomerENTRY matched!");
				}
				// The holder is marked before the key helpers run, so it stays marked for the
				// model even if one of them throws and control moves to the catch block.
				eventInfoHolder.setEventForModel(true);
				// Root instance id, then sequence id, are written into the holder from this event;
				// both use the same event, holder and config the filter got.
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10(event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY_10(event, eventInfoHolder, config);
				
				// Callers reading this status must use exactly this key string. It is only set to
				// true after both helpers return, so a helper failure leaves no true status.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerENTRY", true);
        // [1] selects the first CommonBaseEvent, so a wrapper holding several events is keyed by
        // the first one's globalInstanceId.
        event.setEventSpecifiedKey(
        								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        // A creation time already on the wrapper is kept; only a null one is filled from the first
        // event's creationTime attribute.
        if (event.getCreationTime() == null) 
        	  event.setCreationTime(
        					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			} else {
				// A false status is written rather than left unset, so a non-match under this key
				// is recorded explicitly.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY", "Filter for Notify CustomerENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			// The full stack trace goes out only at FINE; the SEVERE entry below carries the
			// throwable only as a string.
			if(getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY", "stack", t);
			}
			// The SEVERE message CWMRT0204E is written only when the config allows filter failures
			// to be reported. Its arguments are the model and context ids and names, this
			// definition's id and display name, the readable filter expression, the event's
			// display key and the stringified throwable.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY", "CWMRT0204E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerENTRY", "Notify CustomerENTRY", "Notify_CustomerENTRY/BPELData/wbi:eventNature = 'ENTRY' and Notify_CustomerENTRY/BPELData/bpc:bpelId = '-1047420632' and Notify_CustomerENTRY/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Notify_CustomerENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The status, the exception and the model flag are all set, so a failed evaluation
			// still marks the event for the model but carries FAILED_UNKNOWN_CAUSES with its
			// cause.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				// The exit trace is written on the failure path only and prints the holder after
				// these updates.
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerENTRY", "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}


	/**
	 * Filter event: info event Notify_Customer, termType: EXIT  
	 * @param event  event being filtered
	 * @param eventInfoHolder event info holder passed in to record identified key values
	 * @param config config model element for looking up key definitions
	 */
	@SuppressWarnings("unchecked")
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT";
		// Same structure as the ENTRY filter. The only differences are the nature constant, the
		// _11 key helpers and the EXIT status key.
		try {
			// The nature must equal constant3 instead of constant7; bpelId, template name and
			// valid-from use the same constants as the ENTRY filter. An event can therefore match
			// at most one of these two filters, whichever nature value it carries.
			if(fnBoolean(
					new XsBoolean(
					fnBoolean(
						new XsBoolean(
						fnBoolean(
							new XsBoolean(
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant3
									)
								).toBoolean() 
								&& 
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant12
										)
								).toBoolean()
							)).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant5
							)
								).toBoolean())).toBoolean()&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant6
									)
								).toBoolean()
						)).toBoolean()
			) {
				if(getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT", "Filter for Notify CustomerEXIT matched!");
				}
				// Set before the _11 helpers run, so a helper exception still leaves the event
				// marked for the model.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11(event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT_11(event, eventInfoHolder, config);
				
				// Status key for the EXIT definition; it is set true only once both helpers have
				// returned.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerEXIT", true);
        event.setEventSpecifiedKey(
        								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        // As in the ENTRY filter, an existing creation time is never overwritten.
        if (event.getCreationTime() == null) 
        	  event.setCreationTime(
        					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			} else {
				// A non-match is recorded under the same key that a match would set to true.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Notify_CustomerEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT", "Filter for Notify CustomerEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT", "stack", t);
			}
			// The SEVERE arguments name the EXIT definition and its own filter expression, so the
			// log shows which of the three filters failed.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT", "CWMRT0204E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Notify_CustomerEXIT", "Notify CustomerEXIT", "Notify_CustomerEXIT/BPELData/wbi:eventNature = 'EXIT' and Notify_CustomerEXIT/BPELData/bpc:bpelId = '-1047420632' and Notify_CustomerEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Notify_CustomerEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Same failure recording as the other filters: FAILED_UNKNOWN_CAUSES, the cause and
			// the model flag.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Notify_CustomerEXIT", "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}


	/**
	 * Filter event: info event Submit__x0026__Accept_ArrangementReply, termType: EXIT  
	 * @param event  event being filtered
	 * @param eventInfoHolder event info holder passed in to record identified key values
	 * @param config config model element for looking up key definitions
	 */
	@SuppressWarnings("unchecked")
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT";
		// The whole evaluation runs inside the try, so a bad lookup in any of the four fields ends
		// in the catch block, not in the caller.
		try {
			// Same nature constant as the Notify EXIT filter (constant3) but bpelId must equal
			// constant13, not constant12. An EXIT event with constant12 as its bpelId fails here
			// at the second comparison, and the last two lookups are skipped.
			if(fnBoolean(
					new XsBoolean(
					fnBoolean(
						new XsBoolean(
						fnBoolean(
							new XsBoolean(
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant3
									)
								).toBoolean() 
								&& 
								fnBoolean(
										generalCompEq(
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
												Constants.constant13
										)
								).toBoolean()
							)).toBoolean()
							&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant5
							)
								).toBoolean())).toBoolean()&&
							fnBoolean(
									generalCompEq(
									xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), 
									Constants.constant6
									)
								).toBoolean()
						)).toBoolean()
			) {
				if(getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT", "Filter for Submit & Accept ArrangementReplyEXIT matched!");
				}
				// Marked before the _12 helpers so that the catch path, if a helper throws, finds
				// the flag already true.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12(event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12(event, eventInfoHolder, config);
				
				// Status key for the reply definition; callers must match this string exactly,
				// including its double underscores.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementReplyEXIT", true);
        // The event key comes from the first event's globalInstanceId, the same source as in the
        // other two filters.
        event.setEventSpecifiedKey(
        								(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
        if (event.getCreationTime() == null) 
        	  event.setCreationTime(
        					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
			} else {
				// False is written explicitly so this definition's status is always present after
				// the method returns without error.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementReplyEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT", "Filter for Submit & Accept ArrangementReplyEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if(getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT", "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The arguments identify the reply definition and its bpelId condition, which
				// tells this failure apart from the Notify EXIT one.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT", "CWMRT0204E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:bpelId = '-390455643' and Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The failure is recorded last in the holder, as in the other two filters.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT", "Exit: infoHolder="+eventInfoHolder);
			}
		}
	}


	
}
