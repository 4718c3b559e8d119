/*
 * Decides, for each of three business-process event types, whether an incoming event wrapper
 * belongs to this model and, if it does, stamps it with identifying data. Each private filter
 * method reads four text values from the event payload by path and compares each one against a
 * constant. On a full match it marks the info holder as for the model, derives the root instance
 * and sequence IDs through helper methods, and records a per-filter status flag. It then copies
 * the first event's global instance ID onto the wrapper, and its creation time only if none is
 * set. On no match it records a false status; on any throwable it records a failed status and the
 * exception on the info holder.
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
 * Extends the shared moderator filter base class, which supplies getLogger, getLoggerName and
 * reportFilterFailureInLog; nothing here declares them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	//======================================================================================================================
	// FILTER FUNCTIONS
	//======================================================================================================================

	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// The method name is held in a local so every log record from this method, including the
		// SEVERE failure message, reports the same source method.
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT";

		// The four comparisons are chained with Java &&, so they run in the listed order and stop
		// at the first false one. For example, an event whose event nature differs from its
		// constant never has its bpelId, template name or valid-from value read. Each partial
		// result is wrapped back into an XsBoolean and reduced through fnBoolean, giving one plain
		// boolean for the if. Every value is fetched with getScalarValueOf, passing the same
		// identifier string on each call.
		try
		{
			// Determine if the event satisfies the following conditions:
			// 1. This event has the same wbi:eventNature value as the specified value.
			// 2. This event has the same bpc:bpelId value as the specified value
			// 3. This event has the same bpc:processTemplateName value as the specified value
			// 4. This event has the same bpc:processTemplateValidFrom value as the specified value
			if
			(
				fnBoolean
				(
					new XsBoolean
					(
						fnBoolean
						(
							new XsBoolean
							(
								fnBoolean
								(
									new XsBoolean
									(
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant3
											)
										).toBoolean()
										&&
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant4
											)
										).toBoolean()
									)
								).toBoolean()
								&&
								fnBoolean
								(
									generalCompEq
									(
										// Actual value
										xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
										// Specified value
										Constants.constant5
									)
								).toBoolean()
							)
						).toBoolean()
						&&
						fnBoolean
						(
							generalCompEq
							(
								// Actual value
								xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
								// Specified value
								Constants.constant6
							)
						).toBoolean()
					)
				).toBoolean()
			)
			{
				// The level check keeps the logp call from running when FINER is off.
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit & Accept ArrangementEXIT matched!");

				// Marks the event as belonging to the model before its IDs are derived; the catch
				// block sets the same flag, so the event stays marked whether the helpers succeed
				// or throw.
				eventInfoHolder.setEventForModel(true);
				// Determine root instance ID value
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1(event, eventInfoHolder, config);
				// Determine sequence value
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementEXIT_1(event, eventInfoHolder, config);

				// The status is written only after both ID helpers return. If either one throws,
				// control jumps to the catch block and no status for this filter is recorded,
				// neither true nor false.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementEXIT", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent;
				// the [1] index picks a single element even when the payload holds several.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// Creation time is filled in only when the wrapper has none, so a value already
				// present is kept rather than replaced by this event's creationTime attribute.
				if (event.getCreationTime() == null)
				{
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			}
			else
			{
				// A false status is stored explicitly on a non-match, so the flag for this filter
				// is set for either outcome of the test.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Submit__X0026__Accept_ArrangementEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit & Accept ArrangementEXIT did NOT match!");
			}
		}
		
		// Catch any exception which takes place during processing, log the exception and set info holder
		// to have event match true and status FAILED_UNKNOWN_CAUSES.
		catch (Throwable t)
		{
			// Throwable is caught, so Errors end up here as well as exceptions from path
			// evaluation or the ID helpers; the full stack is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// The SEVERE message needs both the logger level and the configuration to allow it.
			// With reporting turned off in config, the failure is still recorded on the info
			// holder below, just not logged.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// The arguments name the model, the process and the event type. They also give a
				// readable form of the filter expression, followed by the event's display key and
				// the stringified throwable, so one log line shows which event failed which
				// filter.
				LoggingUtil.logp
				(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[]
					{
						"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"Submit__x0026__Accept_Arrangement",
						"Submit & Accept Arrangement",
						"Submit__x0026__Accept_ArrangementEXIT",
						"Submit & Accept ArrangementEXIT",
						"Submit__x0026__Accept_ArrangementEXIT/BPELData/wbi:eventNature = 'EXIT' and Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:bpelId = '-1433669838' and Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Submit__x0026__Accept_ArrangementEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// Status and exception are stored together so a reader of the holder gets both the
			// failure kind and its cause; the method returns normally and never rethrows.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// The concatenation, which calls the holder's toString, happens only when FINER is
			// enabled.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Same structure as the Submit & Accept ArrangementEXIT filter, but the event nature and
	 * bpelId are compared with constant7 and constant8; the template name and valid-from tests
	 * reuse constant5 and constant6.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the source method name in every log call below.
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY";

		// Short-circuit evaluation again fixes the order: event nature, bpelId, template name,
		// then valid-from, with later reads skipped once one comparison fails.
		try
		{
			// Determine if the event satisfies the following conditions:
			// 1. This event has the same wbi:eventNature value as the specified value.
			// 2. This event has the same bpc:bpelId value as the specified value
			// 3. This event has the same bpc:processTemplateName value as the specified value
			// 4. This event has the same bpc:processTemplateValidFrom value as the specified value
			if
			(
				fnBoolean
				(
					new XsBoolean
					(
						fnBoolean
						(
							new XsBoolean
							(
								fnBoolean
								(
									new XsBoolean
									(
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant7
											)
										).toBoolean()
										&&
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant8
											)
										).toBoolean()
									)
								).toBoolean()
								&&
								fnBoolean
								(
									generalCompEq
									(
										// Actual value
										xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
										// Specified value
										Constants.constant5
									)
								).toBoolean()
							)
						).toBoolean()
						&&
						fnBoolean
						(
							generalCompEq
							(
								// Actual value
								xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
								// Specified value
								Constants.constant6
							)
						).toBoolean()
					)
				).toBoolean()
			)
			{
				// Logged only when FINER is enabled.
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Retrieve Customer DetailsENTRY matched!");

				// Flagging the event for the model comes first, so a throw from the ID helpers
				// below still leaves it marked.
				eventInfoHolder.setEventForModel(true);
				// Determine root instance ID value
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2(event, eventInfoHolder, config);
				// Determine sequence value
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2(event, eventInfoHolder, config);

				// Written only if both helpers above returned normally; the status key differs
				// from the one used by the other two filters.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsENTRY", true);
				// Uses the same first-element globalInstanceId path as the other filters, so every
				// matching filter sets the key the same way.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// An existing creation time on the wrapper is left untouched.
				if (event.getCreationTime() == null)
				{
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			}
			else
			{
				// Recording false keeps the status for this key defined when the test fails.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsENTRY", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Retrieve Customer DetailsENTRY did NOT match!");
			}
		}
		
		// Catch any exception which takes place during processing, log the exception and set info holder
		// to have event match true and status FAILED_UNKNOWN_CAUSES.
		catch (Throwable t)
		{
			// Throwables of any kind land here, including Errors raised while reading paths or
			// running the helpers.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Logged at SEVERE only when both the level and the config allow it; the holder is
			// updated either way.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp
				(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[]
					{
						"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"Submit__x0026__Accept_Arrangement",
						"Submit & Accept Arrangement",
						"Retrieve_Customer_DetailsENTRY",
						"Retrieve Customer DetailsENTRY",
						"Retrieve_Customer_DetailsENTRY/BPELData/wbi:eventNature = 'ENTRY' and Retrieve_Customer_DetailsENTRY/BPELData/bpc:bpelId = '-1686608193' and Retrieve_Customer_DetailsENTRY/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Retrieve_Customer_DetailsENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// Marks the deserialization as failed for an unknown cause; the method then returns
			// normally.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Keeps the failed event flagged as for the model, matching what a successful match
			// would have set.
			eventInfoHolder.setEventForModel(true);
			// The holder is rendered into the message only when FINER is on.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
	/**
	 * Differs from the Retrieve Customer DetailsENTRY filter only in the event-nature constant,
	 * constant3 instead of constant7, the same one the Submit & Accept ArrangementEXIT filter
	 * uses. The bpelId, template name and valid-from constants are shared with the ENTRY filter.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Identifies this method in its log records.
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT";

		// The four tests run in order with short-circuit &&; the bpelId here is compared with
		// constant8, as in the ENTRY filter.
		try
		{
			// Determine if the event satisfies the following conditions:
			// 1. This event has the same wbi:eventNature value as the specified value.
			// 2. This event has the same bpc:bpelId value as the specified value
			// 3. This event has the same bpc:processTemplateName value as the specified value
			// 4. This event has the same bpc:processTemplateValidFrom value as the specified value
			if
			(
				fnBoolean
				(
					new XsBoolean
					(
						fnBoolean
						(
							new XsBoolean
							(
								fnBoolean
								(
									new XsBoolean
									(
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant3
											)
										).toBoolean()
										&&
										fnBoolean
										(
											generalCompEq
											(
												// Actual value
												xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
												// Specified value
												Constants.constant8
											)
										).toBoolean()
									)
								).toBoolean()
								&&
								fnBoolean
								(
									generalCompEq
									(
										// Actual value
										xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
										// Specified value
										Constants.constant5
									)
								).toBoolean()
							)
						).toBoolean()
						&&
						fnBoolean
						(
							generalCompEq
							(
								// Actual value
								xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
								// Specified value
								Constants.constant6
							)
						).toBoolean()
					)
				).toBoolean()
			)
			{
				// Guarded so the log call costs nothing when FINER is disabled.
				if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Retrieve Customer DetailsEXIT matched!");

				// Set before the ID helpers, so the flag holds even if they throw.
				eventInfoHolder.setEventForModel(true);
				// Determine root instance ID value
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3(event, eventInfoHolder, config);
				// Determine sequence value
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3(event, eventInfoHolder, config);

				// Reached only when both ID helpers completed; a throw above leaves this filter's
				// status unset.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsEXIT", true);
				// The key comes from the first CommonBaseEvent's globalInstanceId attribute, as in
				// the sibling filters.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				// Only fills a missing creation time; a value already on the wrapper is kept.
				if (event.getCreationTime() == null)
				{
				event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
				}
			}
			else
			{
				// An explicit false, so the flag is set even when the event does not match.
				event.setEventFilterStatus("Submit__X0026__Accept_Arrangement__IE_Retrieve_Customer_DetailsEXIT", false);
				if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Retrieve Customer DetailsEXIT did NOT match!");
			}
		}
		
		// Catch any exception which takes place during processing, log the exception and set info holder
		// to have event match true and status FAILED_UNKNOWN_CAUSES.
		catch (Throwable t)
		{
			// Catches Throwable, so Errors too; the stack goes out only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// A SEVERE entry is written only if the level is enabled and
			// reportFilterFailureInLog(config) returns true.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp
				(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0204E",
					new Object[]
					{
						"NewAccountOpeningMM",
						"NewAccountOpeningMM",
						"2010-03-24T20:18:24Z",
						"Submit__x0026__Accept_Arrangement",
						"Submit & Accept Arrangement",
						"Retrieve_Customer_DetailsEXIT",
						"Retrieve Customer DetailsEXIT",
						"Retrieve_Customer_DetailsEXIT/BPELData/wbi:eventNature = 'EXIT' and Retrieve_Customer_DetailsEXIT/BPELData/bpc:bpelId = '-1686608193' and Retrieve_Customer_DetailsEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Retrieve_Customer_DetailsEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// The failure status and its causing throwable are stored side by side on the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event remains flagged for the model even though filtering failed.
			eventInfoHolder.setEventForModel(true);
			// The holder's string form is built only when FINER logging is enabled.
			if (getLogger().isLoggable(WsLevel.FINER)) getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
		}
	}
}
