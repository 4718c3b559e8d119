/*
 * Sorts an incoming event into one of three inbound event types, with one private filter method
 * per type. Each method reads up to four scalar values from the Common Base Event payload through
 * XPath paths and compares each with a constant. Only if all four match does it flag the event for
 * the model, run the root-instance and sequence-ID calculations, record a positive filter status
 * under the type's key, set the event key and, if absent, the creation time. A non-match records a
 * negative status, and any Throwable is logged and written into the EventInfoHolder as a failure
 * instead of propagating. The methods keep no fields and share state only through the event and
 * holder passed in.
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
 * The superclass has the same simple name, so it is written fully qualified; getLogger,
 * getLoggerName and reportFilterFailureInLog are not declared here and come from that superclass
 * chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

/**
 * Matches when event nature, BPC event code, process template name and template valid-from value
 * each equal their constant (constant55, constant56, constant57, constant58).
 */
private void filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// METHOD tags every log record this method writes, so records for one event type can be
		// told apart.
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY";
		try
		{
			// The tests nest as ((nature && code) && name) && validFrom, each partial result
			// rewrapped in XsBoolean and passed through fnBoolean; Java's && short-circuits, so
			// later paths are not read once a test fails. Example: nature equal to constant55 but
			// code not equal to constant56 makes the inner pair false, the template name and
			// valid-from are never fetched, and the else branch runs. Every read passes the same
			// model-version string as second argument.
			if (XPathFunctionsAndOperators.fnBoolean(
                   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant55)).toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant56)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant57)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant58)).toBoolean()
                    ))
                   .toBoolean())
               { // Begin of true for IfAction: MortgageRefinancingMainProcessENTRY
				// The level guard skips building the log call when FINER is off; matches log at
				// FINER, misses at the finer FINEST level.
				if (getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(	WsLevel.FINER,
										getLoggerName(),
										METHOD,
										"Filter for MortgageRefinancingMainProcessENTRY matched!");
				}
				// Set before the ID calculations, so the event is flagged for the model even if
				// one of the next two calls throws; the catch block sets the same flag again.
				eventInfoHolder.setEventForModel(true);
				
				//Sequence Calculation
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessENTRY_1(event, eventInfoHolder, config);
				// The positive status is written only after both calculations return; if either
				// throws, the catch path runs and no status is recorded for this type.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessENTRY", true);
					
				// The key is overwritten on every match, replacing any key set before. The key and
				// creation time read CommonBaseEvent[1], while the filter tests use the unindexed
				// CommonBaseEvent path.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				// Creation time is filled from the first CommonBaseEvent only when the event has
				// none, so a value set earlier is kept.
				if (event.getCreationTime()==null){event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));}
               } // End of true for IfAction: MortgageRefinancingMainProcessENTRY
               else
               { // Begin of false for IfAction: MortgageRefinancingMainProcessENTRY
               	// The false status is written before the logging check, so it is recorded even
               	// when FINEST logging is off; the key is the same one used on a match.
               	event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(	WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for MortgageRefinancingMainProcessENTRY did NOT match!");
				}
               } // End of false for IfAction: MortgageRefinancingMainProcessENTRY
		}
		catch (Throwable t)
		{
			// The stack trace goes to the FINE log whenever that level is on, whatever the
			// configuration switch checked below says.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(	WsLevel.FINE,getLoggerName(), METHOD, "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE))
            {
				// The SEVERE message is written only when the logger accepts SEVERE and
				// reportFilterFailureInLog returns true for this config; its arguments carry the
				// model and type names, a readable form of the filter condition, the event's
				// display key and the stringified Throwable.
				if (reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessENTRY","MortgageRefinancingMainProcessENTRY", "MortgageRefinancingMainProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and MortgageRefinancingMainProcessENTRY/BPELData/bpc:BPCEventCode = '21000' and MortgageRefinancingMainProcessENTRY/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and MortgageRefinancingMainProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(),StringUtil.stringify(t) });
				}
            }
			// Catching Throwable turns any failure, including one during the XPath reads or ID
			// calculations, into a FAILED_UNKNOWN_CAUSES status with the exception kept on the
			// holder, and the method then returns normally.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// A failed event is flagged for the model just as a matched one is, so the failure
			// stays attached to it.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(	WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/**
	 * Same flow as the ENTRY filter, but nature and event code are compared with constant59 and
	 * constant60; template name and valid-from reuse constant57 and constant58, the same template
	 * values the ENTRY filter checks.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT";
		try
		{
			// As in the ENTRY filter, a miss on nature or event code skips the template reads.
			if (XPathFunctionsAndOperators.fnBoolean(
                   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant59)).toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant60)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant57)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant58)).toBoolean()
                    ))
                   .toBoolean())
               { // Begin of true for IfAction: MortgageRefinancingMainProcessEXIT
				if (getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(	WsLevel.FINER,
										getLoggerName(),
										METHOD,
										"Filter for MortgageRefinancingMainProcessEXIT matched!");
				}
				eventInfoHolder.setEventForModel(true);
				
				//Sequence Calculation
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingMainProcessEXIT_2(event, eventInfoHolder, config);
				// The status key carries the EXIT type name, distinct from the key the ENTRY
				// filter writes.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessEXIT", true);
					
				// Like the ENTRY filter, this overwrites the event key on every match.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				if (event.getCreationTime()==null){event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));}
               } // End of true for IfAction: MortgageRefinancingMainProcessEXIT
               else
               { // Begin of false for IfAction: MortgageRefinancingMainProcessEXIT
               	event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_MortgageRefinancingMainProcessEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(	WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for MortgageRefinancingMainProcessEXIT did NOT match!");
				}
               } // End of false for IfAction: MortgageRefinancingMainProcessEXIT
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(	WsLevel.FINE,getLoggerName(), METHOD, "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE))
            {
				if (reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","MortgageRefinancingMainProcessEXIT","MortgageRefinancingMainProcessEXIT", "MortgageRefinancingMainProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and MortgageRefinancingMainProcessEXIT/BPELData/bpc:BPCEventCode = '21004' and MortgageRefinancingMainProcessEXIT/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and MortgageRefinancingMainProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(),StringUtil.stringify(t) });
				}
            }
			// Failure handling is the same as in the ENTRY filter: status, exception and model
			// flag are set on the holder and nothing is rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(	WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/**
	 * Unlike the other two filters, the second test compares the bpelId value, not the BPC event
	 * code, with constant62; nature is compared with constant61 and the template tests again use
	 * constant57 and constant58.
	 */
	private void filter_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED";
		try
		{
			// A mismatch on nature or bpelId leaves the template name and valid-from unread,
			// because of the short-circuiting && chain.
			if (XPathFunctionsAndOperators.fnBoolean(
                   new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                     XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant61)).toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant62)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant57)).toBoolean()
                    ))
                   .toBoolean()
                    && 
                   XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                    Constants.constant58)).toBoolean()
                    ))
                   .toBoolean())
               { // Begin of true for IfAction: InitiateMortgageRefinancingRequestCHANGED
				if (getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(	WsLevel.FINER,
										getLoggerName(),
										METHOD,
										"Filter for InitiateMortgageRefinancingRequestCHANGED matched!");
				}
				// Flagged for the model before the ID calculations, so a throw in either still
				// leaves the flag set.
				eventInfoHolder.setEventForModel(true);
				
				//Sequence Calculation
				getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3(event, eventInfoHolder, config);
				getSequenceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3(event, eventInfoHolder, config);
				// Reached only if both ID calculations return without throwing.
				event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_InitiateMortgageRefinancingRequestCHANGED", true);
					
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
				if (event.getCreationTime()==null){event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));}
               } // End of true for IfAction: InitiateMortgageRefinancingRequestCHANGED
               else
               { // Begin of false for IfAction: InitiateMortgageRefinancingRequestCHANGED
               	event.setEventFilterStatus("MortgageRefinancingMainProcess__IE_InitiateMortgageRefinancingRequestCHANGED", false);
				if (getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(	WsLevel.FINEST,
							getLoggerName(),
							METHOD,
							"Filter for InitiateMortgageRefinancingRequestCHANGED did NOT match!");
				}
               } // End of false for IfAction: InitiateMortgageRefinancingRequestCHANGED
		}
		catch (Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(	WsLevel.FINE,getLoggerName(), METHOD, "stack", t);
			}
			if(getLogger().isLoggable(WsLevel.SEVERE))
            {
				if (reportFilterFailureInLog(config))
				{
					// The condition text in this message is a fixed string literal, so changing
					// the constants compared above does not change what this message reports.
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"MortgageRefinancingMM","MortgageRefinancingMM","2009-10-30T11:38:52Z","MortgageRefinancingMainProcess","MortgageRefinancingMainProcess","InitiateMortgageRefinancingRequestCHANGED","InitiateMortgageRefinancingRequestCHANGED", "InitiateMortgageRefinancingRequestCHANGED/BPELData/wbi:eventNature = 'CHANGED' and InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:bpelId = '-1131285003' and InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:processTemplateName = 'MortgageRefinancing' and InitiateMortgageRefinancingRequestCHANGED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 12:52:44.000'", event.getEventDisplayKey(),StringUtil.stringify(t) });
				}
            }
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(	WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

}
