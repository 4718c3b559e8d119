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
 * Filter methods that match New Account Opening events for the Activate ArrangementENTRY,
 * Activate ArrangementEXIT and Notify CustomerENTRY steps, and record the result on the
 * event and its info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Matches one event against the Activate ArrangementENTRY filter. On a match the event is
	 * claimed for the model, its root instance and sequence IDs are set, and its key and creation
	 * time are saved. On no match only a false filter status is recorded. Any Throwable is caught
	 * here, so a failure never reaches the caller.
	 */
	private void
	filter_MC_New_Account_Opening_IE_Activate_ArrangementENTRY
	(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder,
	 	Config config
	)
	{
		// METHOD is passed as the source method of every log call, so it must match the method
		// name.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Activate_ArrangementENTRY";
		
		try{
			
			// All four tests must hold: eventNature, bpelId, processTemplateName and
			// processTemplateValidFrom. Each value is read with the same model-and-version
			// argument that appears as items 1 and 2 of the failure message. The &&
			// short-circuits, so once a test fails the later fields are not read. The readable
			// form of this test is logged as item 7 below, so keep the two in step when changing
			// either.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant7
							)
						).toBoolean() && 
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant37
							)
						).toBoolean()
					)).toBoolean() && 
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant31
						)
					).toBoolean()
				)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant32
					)
				).toBoolean()
			)).toBoolean())
			{
				
				// In this branch the event is claimed for the model before the ID lookups. The
				// true filter status is recorded only after both lookups succeed. If one throws,
				// the catch runs with the filter status still unset and no event key saved.
				if(getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Activate ArrangementENTRY matched!"
					);
				
				// Filter matched.
				// Set state in the info holder accordingly.
				eventInfoHolder.setEventForModel(true);
				
				//Get the Root Instance ID and set state in the info holder accordingly.
					getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22(event, eventInfoHolder, config);
				//Get the Sequence ID and set state in the info holder accordingly.
					getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementENTRY_22(event, eventInfoHolder, config);
				//Record the filter result on the event.
				event.setEventFilterStatus("New_Account_Opening__IE_Activate_ArrangementENTRY", true);
				//Save info used in event access
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// Only a missing creation time is filled in, so a value already on the event is
				// kept rather than overwritten from the first CommonBaseEvent.
				if (event.getCreationTime()==null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				
			}
			else
			{
				//Match attempt failed.
				event.setEventFilterStatus("New_Account_Opening__IE_Activate_ArrangementENTRY",false);
				
				// A miss is logged only at FINEST, one level below the FINER used for a match.
				if(getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"Filter for Activate ArrangementENTRY did NOT match!"
					);
			}
		}
		catch(Throwable t)
		{
			
			if (getLogger().isLoggable (WsLevel.FINE))
				getLogger ().logp (
					WsLevel.FINE,
					getLoggerName (),
					METHOD,
					"stack",
					t
				);
			
			// The SEVERE message depends on reportFilterFailureInLog(config) as well as the level.
			// The FINE stack trace above does not. The inserts are positional, so the array must
			// keep the order of the list below.
			if (getLogger().isLoggable (WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// error information:
				// - 0: model name of the monitor model containing the monitor context
				// - 1: name of the monitor model containing the monitor context
				// - 2: version of the monitor model containing the monitor context
				// - 3: identifier of the involved monitor context (qualifier)
				// - 4: name of the involved monitor context
				// - 5: identifier of the involved event (qualifier)
				// - 6: name of the involved event
				// - 7: readable XPath of the failing filter
				// - 8: a display-oriented (short) event identifier
				// - 9: exception stack

			LoggingUtil.logp(
				getLogger (),
				WsLevel.SEVERE,
				getLoggerName (),
				METHOD,
				"CWMRT0204E",
				new Object []
					{ // 0 -
						"NewAccountOpeningMM", 
						// 1 -
						"NewAccountOpeningMM", 
						// 2 -
						"2010-03-24T20:18:24Z", 
						// 3 -
						"New_Account_Opening", 
						// 4 -
						"New Account Opening", 
						// 5 -
						"Activate_ArrangementENTRY", 
						// 6 -
						"Activate ArrangementENTRY", 
						// 7 -
						"Activate_ArrangementENTRY/BPELData/wbi:eventNature = 'ENTRY' and Activate_ArrangementENTRY/BPELData/bpc:bpelId = '-1053276971' and Activate_ArrangementENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Activate_ArrangementENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", 
						// 8 -
						event.getEventDisplayKey(),
						// 9 -
						StringUtil.stringify (t),
					}
				);
			}	

			// Mark the event as failed and keep the causing exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			
			eventInfoHolder.setFailureCausingException(t);
			
			// The event is marked as for this model even though filtering failed. Together with
			// FAILED_UNKNOWN_CAUSES and the kept exception, this leaves a failure recorded against
			// the model rather than looking like a miss.
			eventInfoHolder.setEventForModel(true);
			
			
			// Dumps the holder state after failure handling, only when FINER is enabled.
			if (getLogger().isLoggable (WsLevel.FINER))
				getLogger ().logp (
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					new StringBuilder()
						.append("Exit: infoHolder=")
						.append(eventInfoHolder)
						.toString()
				);
		}
  }

	/**
	 * Same steps as the Activate ArrangementENTRY filter. Here eventNature is compared with
	 * Constants.constant3 instead of constant7, and results go under the Activate ArrangementEXIT
	 * filter name. The bpelId, template name and valid-from tests use the same constants as the
	 * ENTRY filter.
	 */
	private void
	filter_MC_New_Account_Opening_IE_Activate_ArrangementEXIT
	(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder,
	 	Config config
	)
	{
		// METHOD must match the method name, because it is logged as the source method.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Activate_ArrangementEXIT";
		
		try{
			
			// The four tests must all hold, and a failing one stops the later reads. Item 7 of the
			// failure message is the readable form of this test and must be kept in step with it.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant3
							)
						).toBoolean() && 
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant37
							)
						).toBoolean()
					)).toBoolean() && 
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant31
						)
					).toBoolean()
				)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant32
					)
				).toBoolean()
			)).toBoolean())
			{
				
				// The true filter status is recorded only after both ID lookups succeed. If either
				// throws, the catch runs with the status still unset.
				if(getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Activate ArrangementEXIT matched!"
					);
				
				// Filter matched.
				// Set state in the info holder accordingly.
				eventInfoHolder.setEventForModel(true);
				
				//Get the Root Instance ID and set state in the info holder accordingly.
					getRootInstanceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23(event, eventInfoHolder, config);
				//Get the Sequence ID and set state in the info holder accordingly.
					getSequenceID_MC_New_Account_Opening_IE_Activate_ArrangementEXIT_23(event, eventInfoHolder, config);
				//Record the filter result on the event.
				event.setEventFilterStatus("New_Account_Opening__IE_Activate_ArrangementEXIT", true);
				//Save info used in event access
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// A creation time already on the event is kept.
				if (event.getCreationTime()==null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				
			}
			else
			{
				//Match attempt failed.
				event.setEventFilterStatus("New_Account_Opening__IE_Activate_ArrangementEXIT",false);
				
				if(getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"Filter for Activate ArrangementEXIT did NOT match!"
					);
			}
		}
		catch(Throwable t)
		{
			
			if (getLogger().isLoggable (WsLevel.FINE))
				getLogger ().logp (
					WsLevel.FINE,
					getLoggerName (),
					METHOD,
					"stack",
					t
				);
			
			// Inserts are positional, so keep the array in the order of the list below. The
			// message appears only when reportFilterFailureInLog(config) allows it.
			if (getLogger().isLoggable (WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// error information:
				// - 0: model name of the monitor model containing the monitor context
				// - 1: name of the monitor model containing the monitor context
				// - 2: version of the monitor model containing the monitor context
				// - 3: identifier of the involved monitor context (qualifier)
				// - 4: name of the involved monitor context
				// - 5: identifier of the involved event (qualifier)
				// - 6: name of the involved event
				// - 7: readable XPath of the failing filter
				// - 8: a display-oriented (short) event identifier
				// - 9: exception stack

			LoggingUtil.logp(
				getLogger (),
				WsLevel.SEVERE,
				getLoggerName (),
				METHOD,
				"CWMRT0204E",
				new Object []
					{ // 0 -
						"NewAccountOpeningMM", 
						// 1 -
						"NewAccountOpeningMM", 
						// 2 -
						"2010-03-24T20:18:24Z", 
						// 3 -
						"New_Account_Opening", 
						// 4 -
						"New Account Opening", 
						// 5 -
						"Activate_ArrangementEXIT", 
						// 6 -
						"Activate ArrangementEXIT", 
						// 7 -
						"Activate_ArrangementEXIT/BPELData/wbi:eventNature = 'EXIT' and Activate_ArrangementEXIT/BPELData/bpc:bpelId = '-1053276971' and Activate_ArrangementEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Activate_ArrangementEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", 
						// 8 -
						event.getEventDisplayKey(),
						// 9 -
						StringUtil.stringify (t),
					}
				);
			}	

			// Mark the event as failed and keep the causing exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			
			eventInfoHolder.setFailureCausingException(t);
			
			// A failed event stays marked as for this model, the same flag a match sets.
			eventInfoHolder.setEventForModel(true);
			
			
			if (getLogger().isLoggable (WsLevel.FINER))
				getLogger ().logp (
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					new StringBuilder()
						.append("Exit: infoHolder=")
						.append(eventInfoHolder)
						.toString()
				);
		}
  }

	/**
	 * Same steps as the Activate ArrangementENTRY filter, with the same eventNature constant7.
	 * Here bpelId is compared with Constants.constant38 instead of constant37, and results go
	 * under the Notify CustomerENTRY filter name.
	 */
	private void
	filter_MC_New_Account_Opening_IE_Notify_CustomerENTRY
	(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder,
	 	Config config
	)
	{
		// METHOD must match the method name, because it is logged as the source method.
		final String METHOD = "filter_MC_New_Account_Opening_IE_Notify_CustomerENTRY";
		
		try{
			
			// All four tests must hold, and the && stops at the first failing one. Item 7 of the
			// failure message mirrors this test and must change with it.
			if (XPathFunctionsAndOperators.fnBoolean(
				new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant7
							)
						).toBoolean() && 
						XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant38
							)
						).toBoolean()
					)).toBoolean() && 
					XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
							XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant31
						)
					).toBoolean()
				)).toBoolean() && 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)) , Constants.constant32
					)
				).toBoolean()
			)).toBoolean())
			{
				
				// The event is claimed before the ID lookups. The true filter status follows only
				// if both lookups succeed, otherwise the catch runs with it unset.
				if(getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(
						WsLevel.FINER,
						getLoggerName(),
						METHOD,
						"Filter for Notify CustomerENTRY matched!"
					);
				
				// Filter matched.
				// Set state in the info holder accordingly.
				eventInfoHolder.setEventForModel(true);
				
				//Get the Root Instance ID and set state in the info holder accordingly.
					getRootInstanceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24(event, eventInfoHolder, config);
				//Get the Sequence ID and set state in the info holder accordingly.
					getSequenceID_MC_New_Account_Opening_IE_Notify_CustomerENTRY_24(event, eventInfoHolder, config);
				//Record the filter result on the event.
				event.setEventFilterStatus("New_Account_Opening__IE_Notify_CustomerENTRY", true);
				//Save info used in event access
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// Only a missing creation time is filled in, and an existing one is kept.
				if (event.getCreationTime()==null)
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				
			}
			else
			{
				//Match attempt failed.
				event.setEventFilterStatus("New_Account_Opening__IE_Notify_CustomerENTRY",false);
				
				if(getLogger().isLoggable(WsLevel.FINEST))
					getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD,
						"Filter for Notify CustomerENTRY did NOT match!"
					);
			}
		}
		catch(Throwable t)
		{
			
			if (getLogger().isLoggable (WsLevel.FINE))
				getLogger ().logp (
					WsLevel.FINE,
					getLoggerName (),
					METHOD,
					"stack",
					t
				);
			
			// Inserts are positional, so keep the array in list order. The message appears only
			// when reportFilterFailureInLog(config) allows it.
			if (getLogger().isLoggable (WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// error information:
				// - 0: model name of the monitor model containing the monitor context
				// - 1: name of the monitor model containing the monitor context
				// - 2: version of the monitor model containing the monitor context
				// - 3: identifier of the involved monitor context (qualifier)
				// - 4: name of the involved monitor context
				// - 5: identifier of the involved event (qualifier)
				// - 6: name of the involved event
				// - 7: readable XPath of the failing filter
				// - 8: a display-oriented (short) event identifier
				// - 9: exception stack

			LoggingUtil.logp(
				getLogger (),
				WsLevel.SEVERE,
				getLoggerName (),
				METHOD,
				"CWMRT0204E",
				new Object []
					{ // 0 -
						"NewAccountOpeningMM", 
						// 1 -
						"NewAccountOpeningMM", 
						// 2 -
						"2010-03-24T20:18:24Z", 
						// 3 -
						"New_Account_Opening", 
						// 4 -
						"New Account Opening", 
						// 5 -
						"Notify_CustomerENTRY", 
						// 6 -
						"Notify CustomerENTRY", 
						// 7 -
						"Notify_CustomerENTRY/BPELData/wbi:eventNature = 'ENTRY' and Notify_CustomerENTRY/BPELData/bpc:bpelId = '-866323159' and Notify_CustomerENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Notify_CustomerENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'", 
						// 8 -
						event.getEventDisplayKey(),
						// 9 -
						StringUtil.stringify (t),
					}
				);
			}	

			// Mark the event as failed and keep the causing exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			
			eventInfoHolder.setFailureCausingException(t);
			
			// A failed event stays marked as for this model, the same flag a match sets.
			eventInfoHolder.setEventForModel(true);
			
			
			if (getLogger().isLoggable (WsLevel.FINER))
				getLogger ().logp (
					WsLevel.FINER,
					getLoggerName(),
					METHOD,
					new StringBuilder()
						.append("Exit: infoHolder=")
						.append(eventInfoHolder)
						.toString()
				);
		}
  }
}
