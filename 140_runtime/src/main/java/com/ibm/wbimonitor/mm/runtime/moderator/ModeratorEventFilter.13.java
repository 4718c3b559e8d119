/*
 * Three private filters decide whether an incoming event belongs to one of three event types of
 * this monitor model, each reading fields from the wrapped event by path and comparing them with
 * shared values in Constants. On a match a filter marks the event as relevant to the model, asks
 * the inherited helpers for its root instance and sequence IDs, records a per-filter status flag,
 * and copies the event's global instance ID and, if still unset, its creation time. On a miss it
 * records a false flag. Any Throwable is caught, logged according to level and configuration, and
 * stored on the info holder as a failure.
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
 * Event filters for the Display ResultCREATED, Display ResultEXIT and
 * DisplayStatusCREATED events of the product data exchange module. Each filter
 * matches the event, records the result on the event and reports failures.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Takes the event, its info holder and the configuration, and writes results only through
	 * them, since it returns nothing. It matches only when all four fields equal their constants.
	 * The event nature, BPEL ID, template name and template valid-from fields are compared in that
	 * order.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED";
		try {
			// The nested fnBoolean and XsBoolean wrappers form a left-nested AND, and Java's &&
			// short-circuits. If the event nature does not equal constant26, the other three paths
			// are never read. Each path is read with the model version string, so lookups are tied
			// to that model deployment.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant26)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant27)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Display ResultCREATED matched!");
				}

				// Set before the ID lookups, so the holder already marks the event for this model
				// if either lookup throws into the catch below.
				eventInfoHolder.setEventForModel(true);
				// Root instance ID first, then sequence ID; both helpers fill the same holder from
				// the same event.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED_25(event, eventInfoHolder, config);
				// The flag key is per filter, so a caller can tell which of the three filters
				// matched one event.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_Display_ResultCREATED", true);
				// Written on every match, so whichever filter matches last sets the key. All three
				// read the same first CommonBaseEvent attribute, so the value is the same.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Only fills the creation time when nothing has set it yet, so an earlier value on
				// the event is kept.
				if(event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}

	}
		else
		{
			// A miss still records an explicit false under this filter's key, unlike the catch
			// path, which sets no flag at all.
			event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_Display_ResultCREATED", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Display ResultCREATED did NOT match!");
			}
		}
		}
		catch(java.lang.Throwable t) {
			// The full stack goes to FINE independently of the SEVERE report, so it can appear
			// even when failure reporting is turned off in the configuration.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE message needs both the level to be enabled and
			// reportFilterFailureInLog(config) to return true. Its arguments name the model,
			// module, event type, the filter condition as text, the event's display key and the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"ProductDataExchangeMModel",
										"ProductDataExchangeMModel",
										"2009-10-27T20:11:13Z",
										"ProductDataExchangeModuleModule",
										"ProductDataExchangeModuleModule",
										"Display_ResultCREATED",
										"Display ResultCREATED",
										"Display_ResultCREATED/BPELData/wbi:eventNature = 'CREATED' and Display_ResultCREATED/BPELData/bpc:bpelId = '62' and Display_ResultCREATED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and Display_ResultCREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Any Throwable, including an Error or one raised inside the ID helpers, ends here and
			// is recorded as a failure of unknown cause together with the exception itself.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);

			// Even a failed evaluation marks the event as belonging to the model, so the failure
			// stays attached to this model rather than the event being treated as unrelated.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
			}

		}
	}//End of filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultCREATED


	/**
	 * Same flow as the CREATED filter above. The only change in the condition is that the event
	 * nature is compared with constant8 instead of constant26, while the BPEL ID, template name
	 * and valid-from comparisons reuse constant27, constant12 and constant13.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT";
		try {
			// A four-way AND that short-circuits on the first false comparison, as in the CREATED
			// filter. Only the first operand's constant differs.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant27)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Display ResultEXIT matched!");
				}

				// Marked for the model before the _26 ID helpers run, so a throw from either
				// helper still leaves the event attached to this model.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT_26(event, eventInfoHolder, config);
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_Display_ResultEXIT", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Creation time is copied only if still null, so a value set by another matching
				// filter is not replaced.
				if(event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}

	}
		else
		{
			// Records a false flag under the EXIT key. The catch block below leaves this key
			// unset.
			event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_Display_ResultEXIT", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Display ResultEXIT did NOT match!");
			}
		}
		}
		catch(java.lang.Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Reported only when SEVERE is loggable and the configuration asks for filter failures
			// in the log. The condition text passed here is the EXIT variant.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"ProductDataExchangeMModel",
										"ProductDataExchangeMModel",
										"2009-10-27T20:11:13Z",
										"ProductDataExchangeModuleModule",
										"ProductDataExchangeModuleModule",
										"Display_ResultEXIT",
										"Display ResultEXIT",
										"Display_ResultEXIT/BPELData/wbi:eventNature = 'EXIT' and Display_ResultEXIT/BPELData/bpc:bpelId = '62' and Display_ResultEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and Display_ResultEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Any failure is recorded as an unknown cause, with the Throwable kept on the holder
			// for later handling.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);

			// Set again in the catch block because the throw may have happened before the match
			// branch set it.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
			}

		}
	}//End of filter_MC_ProductDataExchangeModuleModule_IE_Display_ResultEXIT


	/**
	 * Matches only on two fields, the event nature and htm:taskTemplateName. It does not test the
	 * BPEL ID, template name or valid-from fields the other two filters use.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED";
		try {
			// A two-way AND. If the nature is not constant26, the same constant the Display
			// ResultCREATED filter uses, the task template name is never read. A match also needs
			// the task template name to equal constant28.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant26)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant28)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for DisplayStatusCREATED matched!");
				}

				// Same order as the other filters: mark for the model, then run the _27 root
				// instance and sequence ID helpers.
				eventInfoHolder.setEventForModel(true);
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED_27(event, eventInfoHolder, config);
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_DisplayStatusCREATED", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Keeps any creation time already on the event and only fills it from the first
				// CommonBaseEvent when it is still null.
				if(event.getCreationTime() == null) {
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}

	}
		else
		{
			// A false flag under the DisplayStatusCREATED key. Matches under other keys are
			// untouched.
			event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_DisplayStatusCREATED", false);
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for DisplayStatusCREATED did NOT match!");
			}
		}
		}
		catch(java.lang.Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The condition text logged here lists the two human task comparisons rather than the
			// four BPEL ones.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"ProductDataExchangeMModel",
										"ProductDataExchangeMModel",
										"2009-10-27T20:11:13Z",
										"ProductDataExchangeModuleModule",
										"ProductDataExchangeModuleModule",
										"DisplayStatusCREATED",
										"DisplayStatusCREATED",
										"DisplayStatusCREATED/HumanTaskData/wbi:eventNature = 'CREATED' and DisplayStatusCREATED/HumanTaskData/htm:taskTemplateName = 'http://ProductDataExchangeModule/Task1/DisplayStatus'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Failure status and exception go on the shared holder, where they replace any status
			// the holder carried.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);

			// As in the other filters, a failed evaluation still ties the event to this model.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="
						+ eventInfoHolder);
			}

		}
	}//End of filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusCREATED

}
