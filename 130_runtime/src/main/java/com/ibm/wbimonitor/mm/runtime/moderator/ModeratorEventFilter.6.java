/*
 * Decides, for three inbound event definitions of one process monitoring context, whether an
 * incoming event belongs to each, and records the answer on the shared EventWrapper and
 * EventInfoHolder. Each private filter method reads four fields from the event's point data by
 * path and compares each to a constant. On a match it marks the event for the model, calls the
 * matching root-instance and sequence ID helpers in that order, and stamps the event's key and
 * creation time. A non-match records only a false filter status. Any Throwable is caught inside
 * the method and becomes a FAILED_UNKNOWN_CAUSES status on the info holder instead of reaching the
 * caller.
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
 * Event filter for the MortgageRefinancingMM model. Each filter method tests an incoming event
 * against its criteria, records the outcome, and resolves the root instance and sequence
 * identifiers when it matches.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{		
     /**
      * Tests the event against the CHANGED definition. It differs from the two methods below only
      * in its nature and bpelId constants, its helper suffix _4, its status key and its messages,
      * so a change to the shared structure has to be made in all three.
      */
     private void filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
     {
		// Passed to every logp call so log records name this filter; keep it equal to the method
		// name if the method is renamed.
		String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED";
        // The condition wraps three partial results in XsBoolean and unwraps each again with
        // toBoolean, so it reduces to ((nature and bpelId) and name) and validFrom. Java's &&
        // short-circuits, so an event whose nature differs has only that one path read. The try
        // covers both the test and the match actions, so a failure after the status was set true
        // still lands in the catch.
        try
        {
			// MortgageRefinancingRequestFormCHANGED/BPELData/wbi:eventNature = 'CHANGED' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:bpelId = '921741027' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant61
								)
							).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant63
								)
							).toBoolean()
						)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										"MortgageRefinancingMM 2009-10-30T11:38:52Z",
										String.class
									)
								),
								Constants.constant57
							)
						).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class
								)
							),
							Constants.constant58
						)
					).toBoolean()
				)).toBoolean())
            {
				// The isLoggable guard keeps the message and the call from costing anything when
				// FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER))
				   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						   "Filter for MortgageRefinancingRequestFormCHANGED matched!");
				
				// Set before the ID helpers run, so the flag is already true if either of them
				// throws.
				eventInfoHolder.setEventForModel(true);
				
					// Resolves the root instance ID first. An exception here skips the sequence
					// helper and the status write below and goes straight to the catch.
					getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4(event, eventInfoHolder, config);
				
					// Runs only after the root helper returns normally. Both helpers take the same
					// three arguments, and any value they return is discarded, so their effect can
					// only reach the event, the holder or shared state.
					getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4(event, eventInfoHolder, config);
				
					
				// The key joins the monitoring context and the event definition with a double
				// underscore. It must stay identical to the key written on the else branch so that
				// both outcomes are recorded under one name.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingRequestFormCHANGED", true);	
					
				// Reads globalInstanceId from the first CommonBaseEvent only, as the [1] selects,
				// even when the envelope holds several.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));	
						
				// Creation time is filled only while it is still null, so a value already on the
				// event is kept and this attribute read is skipped.
				if (event.getCreationTime() == null)			
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }
            else
            {
                // A miss records false for this definition and leaves eventForModel untouched, so
                // a true set earlier on the same holder survives.
                event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingRequestFormCHANGED", false);
				// Logged at FINEST, one level below the match message, so misses appear only in
				// the most detailed trace.
				if (getLogger().isLoggable(WsLevel.FINEST))
				   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for MortgageRefinancingRequestFormCHANGED did NOT match!");
            }
        }
        catch (Throwable t)
        {
				// The full stack trace goes out at FINE regardless of the SEVERE check below,
				// which carries the throwable only as a string.
				if (getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Both conditions must hold, SEVERE enabled and reportFilterFailureInLog true for this
            // config; otherwise the failure is recorded only on the holder. The argument array
            // repeats the model, context and event names, then gives the filter expression text,
            // the event display key and the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "MortgageRefinancingRequestFormCHANGED", "MortgageRefinancingRequestFormCHANGED", "MortgageRefinancingRequestFormCHANGED/BPELData/wbi:eventNature = 'CHANGED' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:bpelId = '921741027' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and MortgageRefinancingRequestFormCHANGED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});            
			// Because Throwable is caught, errors raised while reading paths or running the
			// helpers also end here with this single unclassified status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Keeps the exception itself beside the status, so whoever reads the holder after this
			// method returns has the cause.
			eventInfoHolder.setFailureCausingException(t);
            // Set true even on failure, so the holder shows the same flag a match would set
            // together with the FAILED status.
            eventInfoHolder.setEventForModel(true);
			// The holder is printed only after all failure fields are set, so the trace shows its
			// final state.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
        }		
     }
     /**
      * Tests the event against the ENTRY definition of the request-creation step. It shares bpelId
      * constant64 with the EXIT filter below and differs from it only in the nature constant
      * (constant55 against constant59), the helper suffix, the status key and the messages.
      */
     private void filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
     {
		// Used only as the method argument of the log calls; it must follow any rename.
		String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY";
        try
        {
			// Create_Mortgage_Refinancing_RequestENTRY/BPELData/wbi:eventNature = 'ENTRY' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:bpelId = '1473722523' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant55
								)
							).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant64
								)
							).toBoolean()
						)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										"MortgageRefinancingMM 2009-10-30T11:38:52Z",
										String.class
									)
								),
								Constants.constant57
							)
						).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class
								)
							),
							Constants.constant58
						)
					).toBoolean()
				)).toBoolean())
            {
				// The display text uses spaces where the method name has underscores; keep it in
				// step with the display name in the SEVERE arguments if either is edited.
				if (getLogger().isLoggable(WsLevel.FINER))
				   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						   "Filter for Create Mortgage Refinancing RequestENTRY matched!");
				
				// As in the CHANGED filter, this is set before the helpers so a helper failure
				// still leaves it true.
				eventInfoHolder.setEventForModel(true);
				
					// Suffix _5 pairs this root helper with the sequence helper below; mixing
					// suffixes between filters would resolve IDs for the wrong definition.
					getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5(event, eventInfoHolder, config);
				
					getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5(event, eventInfoHolder, config);
				
					
				// Must equal the key on the false branch of this method and differ from the EXIT
				// key, because both filters test the same bpelId.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestENTRY", true);	
					
				// Same first-event globalInstanceId read as in every filter, so all three produce
				// the same key for a given envelope.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));	
						
				// A creation time set by any earlier code is kept.
				if (event.getCreationTime() == null)			
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }
            else
            {
                // Only the status is written on a miss; the key and creation time stay as they
                // were.
                event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
				   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for Create Mortgage Refinancing RequestENTRY did NOT match!");
            }
        }
        catch (Throwable t)
        {
				// Stack trace at FINE, independent of the SEVERE report.
				if (getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // The argument order matches the other two filters; keep it aligned with the message
            // CWMRT0204E if arguments change.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestENTRY", "Create Mortgage Refinancing RequestENTRY", "Create_Mortgage_Refinancing_RequestENTRY/BPELData/wbi:eventNature = 'ENTRY' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:bpelId = '1473722523' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Create_Mortgage_Refinancing_RequestENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});            
			// The same failure handling as the CHANGED filter: status, cause and flag are set in
			// that order.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
        }		
     }
     /**
      * Tests the event against the EXIT definition of the request-creation step. Only the nature
      * constant separates it from the ENTRY filter, so an event passes at most one of the two.
      */
     private void filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
     {
		// Method label for the log calls.
		String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT";
        try
        {
			// Create_Mortgage_Refinancing_RequestEXIT/BPELData/wbi:eventNature = 'EXIT' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:bpelId = '1473722523' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
						XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant59
								)
							).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.generalCompEq(
									XPathFunctionsAndOperators.xsString_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
											"MortgageRefinancingMM 2009-10-30T11:38:52Z",
											String.class
										)
									),
									Constants.constant64
								)
							).toBoolean()
						)).toBoolean()
						&& XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull(
									(String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
										"MortgageRefinancingMM 2009-10-30T11:38:52Z",
										String.class
									)
								),
								Constants.constant57
							)
						).toBoolean()
					)).toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull(
								(String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class
								)
							),
							Constants.constant58
						)
					).toBoolean()
				)).toBoolean())
            {
				// FINER message on a match, mirroring the other filters.
				if (getLogger().isLoggable(WsLevel.FINER))
				   getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
						   "Filter for Create Mortgage Refinancing RequestEXIT matched!");
				
				// Marks the event for the model before the helpers can throw.
				eventInfoHolder.setEventForModel(true);
				
					// Suffix _6 helpers belong to this definition only.
					getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6(event, eventInfoHolder, config);
				
					getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6(event, eventInfoHolder, config);
				
					
				// The EXIT status key; it stays distinct from the ENTRY key even though the bpelId
				// constant is shared.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestEXIT", true);	
					
				// Same first-event key read as in the filters above.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));	
						
				// The creation time is written only when it is still null.
				if (event.getCreationTime() == null)			
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            }
            else
            {
                // A false status for EXIT; the flag and key are left unchanged.
                event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_Create_Mortgage_Refinancing_RequestEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
				   getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"Filter for Create Mortgage Refinancing RequestEXIT did NOT match!");
            }
        }
        catch (Throwable t)
        {
				// The stack trace at FINE comes before the SEVERE check.
				if (getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // The SEVERE report depends on both the level and the config switch.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E",
					new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestEXIT", "Create Mortgage Refinancing RequestEXIT", "Create_Mortgage_Refinancing_RequestEXIT/BPELData/wbi:eventNature = 'EXIT' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:bpelId = '1473722523' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});            
			// The failure is recorded on the holder whether or not the SEVERE line was written.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Stores the cause for later readers of the holder.
			eventInfoHolder.setFailureCausingException(t);
            // The flag is true on failure as well as on a match.
            eventInfoHolder.setEventForModel(true);
			// Trace of the final holder state at FINER.
			if (getLogger().isLoggable(WsLevel.FINER))
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
        }		
     }
}
