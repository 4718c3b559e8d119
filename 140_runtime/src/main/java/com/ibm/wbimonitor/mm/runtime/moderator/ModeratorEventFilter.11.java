/*
 * Decides, for three kinds of process events, whether an incoming event belongs to this model, and
 * records that decision on the event wrapper and the info holder. Each private method reads four
 * text values from the event's XML by path, compares each with a constant, and joins the results
 * with short-circuit AND. On a match it flags the holder for the model, fills in root instance and
 * sequence IDs, sets its own filter status to true, and copies the global instance ID and, if
 * absent, the creation time onto the event. On a mismatch it sets that status to false, and any
 * throwable becomes a failed status on the holder instead of propagating.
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
 * Event filter methods for the ProductDataExchangeModuleModule process events. Each method
 * tests an incoming event against its XPath condition and records the outcome on the event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Tests one event against the ReceiveProductDataProcess ENTRY condition. The method returns
	 * nothing, so callers read the outcome from the filter status stored under this filter's key
	 * and from the holder's flags and status.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY";
		// The condition reads eventNature, bpelId, processTemplateName and
		// processTemplateValidFrom in that order. Because each pair is joined with &&, the first
		// failed comparison stops the later reads. Every read runs inside this try, so a path
		// evaluation error lands in the catch. The second argument of each getScalarValueOf call
		// is the same model-and-timestamp string used throughout this class.
		try
		{
			// evaluate the event filter condition
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				// The level check skips building the log call when FINER is off. Matches log at
				// FINER, while misses log only at the finer FINEST level.
				if(getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveProductDataProcessENTRY matched!");
				}
				//filter matched successfully
				eventInfoHolder.setEventForModel(true);
				// The holder is flagged for the model before the ID helpers run, and the filter
				// status is set to true only after both return. If either helper throws, control
				// reaches the catch and this filter is not marked as matched.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessENTRY_19(event, eventInfoHolder, config);
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessENTRY", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent.
				// The [1] index selects the first one when the envelope holds several.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Creation time is filled in only when it is empty, so a value already on the
				// event is never overwritten by the one in the XML.
				if(event.getCreationTime() == null)
				{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
				return;
			}
			else
			{
				// A miss records false under the same key used on a match and leaves the holder
				// untouched.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveProductDataProcessENTRY did NOT match!");
				}
				return;
			}
		}
		catch(Throwable t)
		{
			// Catching Throwable covers errors as well as exceptions from the path reads, the
			// comparisons, the ID helpers and the setters. The full stack is logged only at FINE.
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE message is written only when the config asks for filter failures to be
			// reported. Its arguments are the model and event names, the readable condition, the
			// event's display key and the stringified throwable.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				Object[] logArgs = { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessENTRY", "ReceiveProductDataProcessENTRY", "ReceiveProductDataProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveProductDataProcessENTRY/BPELData/bpc:bpelId = '63' and ReceiveProductDataProcessENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveProductDataProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t) };
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", logArgs);
			}
			// The holder, not a thrown exception, carries the failure back to the caller: status
			// FAILED_UNKNOWN_CAUSES together with the throwable that caused it.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The holder is still flagged for the model, so a failed evaluation is treated like a
			// match for this flag and the caller sees the failure status.
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
			return;
		}
	}

	/**
	 * Same flow as the ENTRY filter above, for ReceiveProductDataProcess EXIT events. The
	 * condition differs only in its first comparison, which uses constant8 where the ENTRY filter
	 * uses constant10. The bpelId, template name and valid-from comparisons reuse the same
	 * constants, while the status key and the ID helpers carry the EXIT name and the suffix 20.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT";
		try
		{
			// evaluate the event filter condition
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if(getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ReceiveProductDataProcessEXIT matched!");
				}
				//filter matched successfully
				eventInfoHolder.setEventForModel(true);
				// These are the EXIT-specific helpers. Each filter calls its own suffixed pair, so
				// adding or renaming a filter needs a matching pair of helpers.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20(event, eventInfoHolder, config);
				// The key has a double underscore between the module and event names. It must
				// match the key on the false branch exactly, or matched and unmatched results
				// would be stored under different keys.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessEXIT", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				if(event.getCreationTime() == null)
				{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
				return;
			}
			else
			{
				// Records false under the same EXIT key used on the true branch.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveProductDataProcessEXIT", false);
				if(getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ReceiveProductDataProcessEXIT did NOT match!");
				}
				return;
			}
		}
		catch(Throwable t)
		{
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Same reporting rule as in the ENTRY filter: the SEVERE message depends on both the
			// log level and the config setting.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// The condition text in these arguments is only for the log message. Changing the
				// constants in the evaluated condition does not update it.
				Object[] logArgs = { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveProductDataProcessEXIT/BPELData/bpc:bpelId = '63' and ReceiveProductDataProcessEXIT/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReceiveProductDataProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t) };
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", logArgs);
			}
			// As in the other filters, the failure is stored on the holder and the method returns
			// normally.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
			return;
		}
	}

	/**
	 * Same flow for SendModifiedProductDataProcess ENTRY events. It shares constant10 with the
	 * first filter and the template constants 12 and 13 with both others, but compares bpelId with
	 * constant24 instead of constant23. Only the bpelId therefore separates its matches from those
	 * of the first filter.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY";
		try
		{
			// evaluate the event filter condition
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant24)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if(getLogger().isLoggable(WsLevel.FINER))
				{
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for SendModifiedProductDataProcessENTRY matched!");
				}
				//filter matched successfully
				eventInfoHolder.setEventForModel(true);
				// The helpers carry the suffix 21, so they are this filter's own pair.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21(event, eventInfoHolder, config);
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21(event, eventInfoHolder, config);
				// The status is set only after both ID helpers return without throwing.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessENTRY", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Keeps any creation time already on the event, just as the other two filters do.
				if(event.getCreationTime() == null)
				{
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				}
				return;
			}
			else
			{
				// A miss records false under this filter's key, and no IDs or event key are set.
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_SendModifiedProductDataProcessENTRY", false);
				if(getLogger().isLoggable(WsLevel.FINEST))
				{
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for SendModifiedProductDataProcessENTRY did NOT match!");
				}
				return;
			}
		}
		catch(Throwable t)
		{
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE message is written only when both the log level and the config allow it.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				Object[] logArgs = { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and SendModifiedProductDataProcessENTRY/BPELData/bpc:bpelId = '18' and SendModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and SendModifiedProductDataProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify(t) };
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", logArgs);
			}
			// The failure status and throwable go on the holder, and the event is still flagged
			// for the model.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if(getLogger().isLoggable(WsLevel.FINER))
			{
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
			// The method returns normally after a failure, so the caller must check the holder's
			// status to find it.
			return;
		}
	}

}
