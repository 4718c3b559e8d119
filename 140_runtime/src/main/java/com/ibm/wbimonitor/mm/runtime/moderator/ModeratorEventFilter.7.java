/*
 * Tests one incoming event against three fixed match conditions and, on a match, stamps the event
 * with identity and ordering data for the model. Each filter method reads four text values from
 * the event's XML by path and compares them with shared constants. On a match it records a true
 * filter status, the root instance ID, the sequence ID, the specified key and the creation time;
 * otherwise it records a false status. State moves through the two objects passed in: the event
 * wrapper gains status, key and time, and the info holder gains the model flag and any failure.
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
 * Subclass that gets its logger, logger name and failure-report switch by inheritance; it declares
 * no fields, so its three private methods keep no state between calls.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Matches events whose nature text equals Constants.constant18 and whose bpel ID equals
	 * Constants.constant11, plus the template name and valid-from checks that all three methods
	 * share.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder, 
		Config config
	) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED";

		// Catching Throwable means a failed path lookup, a bad cast or an error from the root or
		// sequence helpers never reaches the caller; the outcome is left in eventInfoHolder
		// instead.
		try {

			// The nested fnBoolean/XsBoolean wrapping reduces to ((nature && bpelId) &&
			// templateName) && validFrom, where each term is an XPath general "=" between a node's
			// text and a constant. Java's && short-circuits: for an event whose nature equals
			// constant18 but whose bpelId differs, the template name and valid-from paths are
			// never read, and the else branch runs. If getScalarValueOf yields something other
			// than a String, the cast throws ClassCastException, which lands in the catch block.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant18)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				// The level check comes first, so no message call is made when FINER tracing is
				// off.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED", 
					"Filter for ReceiveTERMINATED matched!"
				);

				// record the event
				eventInfoHolder.setEventForModel(true);

				// set the rootID for the event
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7(event, eventInfoHolder, config); 

				// set the sequenceID for the event
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED_7(event, eventInfoHolder, config);
				

				// set the status and specified sequence key and creation time
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveTERMINATED", true);
				// The steps above run in a set order: model flag, then root ID, then sequence ID,
				// then the true status. If either helper throws, the status is never set to true
				// and the catch block records the failure. The specified key is overwritten on
				// each match with the globalInstanceId attribute of the first CommonBaseEvent,
				// since [1] is XPath's one-based first element.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Creation time is filled only while still null, so a time already on the wrapper
				// is kept and a later matching filter cannot replace it.
				if (event.getCreationTime () == null)
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else
			{
				// indicate that this filter has been checked...
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveTERMINATED", false);
				
				// A non-match is traced only at FINEST, one level below the match message; the
				// false status above is set whether or not this trace runs.
				if (this.getLogger().isLoggable(WsLevel.FINEST))
					this.getLogger().logp(
						WsLevel.FINEST, 
						this.getLoggerName(), 
						"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED",
						"Filter for ReceiveTERMINATED did NOT match!"
					);
			}
		} // try...
		catch(java.lang.Throwable t)
		{
			// The stack trace goes to FINE independently of the SEVERE report below, so it does
			// not depend on the config switch.
			if (this.getLogger().isLoggable(WsLevel.FINE))
				this.getLogger().logp(
					WsLevel.FINE,
					this.getLoggerName(),
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED", "stack", t
				);

			// The SEVERE message needs both the logger level and reportFilterFailureInLog(config)
			// to allow it. With either off, the failure is still recorded in the info holder
			// below.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// Message CWMRT0204E receives the model name, version label, module, event name
				// and a readable form of the four-part condition, followed by the event's display
				// key and the stringified throwable.
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), 
					/* methodName: */ 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED", 
					/* messageId: */
					"CWMRT0204E",
					/* parameters: */
					new Object[] {
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						
					"2009-10-27T20:11:13Z",
						"ProductDataExchangeModuleModule",
						"ProductDataExchangeModuleModule",
						"ReceiveTERMINATED",
						"ReceiveTERMINATED",
						
					"ReceiveTERMINATED/BPELData/wbi:eventNature = 'TERMINATED'"
				 +
						" and " +
					"ReceiveTERMINATED/BPELData/bpc:bpelId = '4'"
				 +
						" and " +
					"ReceiveTERMINATED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule'"
				 +
						" and " +
					"ReceiveTERMINATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'"
				,
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}

			// record the exception and that there was a problem...
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// The throwable is kept alongside the FAILED_UNKNOWN_CAUSES status, so the holder
			// carries both the outcome and its cause. The event is then still marked for the
			// model, so a failure ends differently from a non-match, which never sets that flag.
			eventInfoHolder.setFailureCausingException(t);

			// record the event
			eventInfoHolder.setEventForModel(true);

			// The exit trace builds its text by concatenating the holder, which uses its toString;
			// the guard skips that work when FINER is off.
			if (this.getLogger().isLoggable(WsLevel.FINER))
				this.getLogger().logp(
					WsLevel.FINER, 
					this.getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveTERMINATED", 
					"Exit: "+"infoHolder="+eventInfoHolder);
		}
	}

	/**
	 * Same flow as the ReceiveTERMINATED filter. It differs only in the nature constant, the
	 * filter status key, the root and sequence helpers with suffix 8, and the log texts.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder, 
		Config config
	) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED";

		try {

			// Only the first comparison differs from the ReceiveTERMINATED filter: nature is
			// tested against Constants.constant19, while bpelId, template name and valid-from use
			// constant11, constant12 and constant13 as there. The same short-circuit order
			// applies, so a nature mismatch skips the other three lookups.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant19)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant11)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED", 
					"Filter for ReceiveWI_CREATED matched!"
				);

				// record the event
				eventInfoHolder.setEventForModel(true);

				// set the rootID for the event
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8(event, eventInfoHolder, config); 

				// set the sequenceID for the event
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED_8(event, eventInfoHolder, config);
				

				// set the status and specified sequence key and creation time
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveWI_CREATED", true);
				// The key comes from the same path in every filter here, so each filter that
				// matches a given event writes the same value.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// The null check keeps whichever creation time was set first, whether by another
				// filter or before this one ran.
				if (event.getCreationTime () == null)
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else
			{
				// indicate that this filter has been checked...
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReceiveWI_CREATED", false);
				
				if (this.getLogger().isLoggable(WsLevel.FINEST))
					this.getLogger().logp(
						WsLevel.FINEST, 
						this.getLoggerName(), 
						"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED",
						"Filter for ReceiveWI_CREATED did NOT match!"
					);
			}
		} // try...
		catch(java.lang.Throwable t)
		{
			// The throwable is passed as the log parameter, so the FINE record carries its stack
			// trace rather than only its message.
			if (this.getLogger().isLoggable(WsLevel.FINE))
				this.getLogger().logp(
					WsLevel.FINE,
					this.getLoggerName(),
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED", "stack", t
				);

			// Both conditions must hold for the SEVERE report; the status and exception recorded
			// below do not depend on it.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), 
					/* methodName: */ 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED", 
					/* messageId: */
					"CWMRT0204E",
					/* parameters: */
					new Object[] {
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						
					"2009-10-27T20:11:13Z",
						"ProductDataExchangeModuleModule",
						"ProductDataExchangeModuleModule",
						"ReceiveWI_CREATED",
						"ReceiveWI_CREATED",
						
					"ReceiveWI_CREATED/BPELData/wbi:eventNature = 'WI_CREATED'"
				 +
						" and " +
					"ReceiveWI_CREATED/BPELData/bpc:bpelId = '4'"
				 +
						" and " +
					"ReceiveWI_CREATED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule'"
				 +
						" and " +
					"ReceiveWI_CREATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'"
				,
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}

			// record the exception and that there was a problem...
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Recording the exception after the status leaves the holder with a failed outcome and
			// its cause, even when no SEVERE message was written.
			eventInfoHolder.setFailureCausingException(t);

			// record the event
			eventInfoHolder.setEventForModel(true);

			// Guarded exit trace of the final holder contents, printed only on the failure path.
			if (this.getLogger().isLoggable(WsLevel.FINER))
				this.getLogger().logp(
					WsLevel.FINER, 
					this.getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReceiveWI_CREATED", 
					"Exit: "+"infoHolder="+eventInfoHolder);
		}
	}

	/**
	 * Matches events whose nature equals Constants.constant10 and whose bpel ID equals
	 * Constants.constant20, the only bpel ID constant here other than constant11. It calls the
	 * helpers with suffix 9 and reports under the ReplyENTRY status key.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY(
		EventWrapper event, 
		EventInfoHolder eventInfoHolder, 
		Config config
	) {
		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY";

		try {

			// Both of the first two comparisons differ from the Receive filters, while the
			// template name and valid-from terms still use constant12 and constant13. If the
			// nature text matches but the bpel ID does not, evaluation stops after two lookups.
			if(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant20)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)), Constants.constant13)).toBoolean())).toBoolean())
			{
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger().logp(WsLevel.FINER, getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY", 
					"Filter for ReplyENTRY matched!"
				);

				// record the event
				eventInfoHolder.setEventForModel(true);

				// set the rootID for the event
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9(event, eventInfoHolder, config); 

				// set the sequenceID for the event
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY_9(event, eventInfoHolder, config);
				

				// set the status and specified sequence key and creation time
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyENTRY", true);
				// Taken from the first CommonBaseEvent's globalInstanceId attribute. If
				// getScalarValueOf yields null there, null is what gets passed as the key.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
				// Reads the creation-time attribute only when the wrapper has no time yet, keeping
				// an earlier value in place.
				if (event.getCreationTime () == null)
					event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
			}
			else
			{
				// indicate that this filter has been checked...
				event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_ReplyENTRY", false);
				
				if (this.getLogger().isLoggable(WsLevel.FINEST))
					this.getLogger().logp(
						WsLevel.FINEST, 
						this.getLoggerName(), 
						"filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY",
						"Filter for ReplyENTRY did NOT match!"
					);
			}
		} // try...
		catch(java.lang.Throwable t)
		{
			if (this.getLogger().isLoggable(WsLevel.FINE))
				this.getLogger().logp(
					WsLevel.FINE,
					this.getLoggerName(),
					"filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY", "stack", t
				);

			// With reporting switched off in config, a failure here leaves only the FINE trace
			// above and the holder's status as evidence.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), 
					/* methodName: */ 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY", 
					/* messageId: */
					"CWMRT0204E",
					/* parameters: */
					new Object[] {
						"ProductDataExchangeMModel",
						"ProductDataExchangeMModel",
						
					"2009-10-27T20:11:13Z",
						"ProductDataExchangeModuleModule",
						"ProductDataExchangeModuleModule",
						"ReplyENTRY",
						"ReplyENTRY",
						
					"ReplyENTRY/BPELData/wbi:eventNature = 'ENTRY'"
				 +
						" and " +
					"ReplyENTRY/BPELData/bpc:bpelId = '5'"
				 +
						" and " +
					"ReplyENTRY/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule'"
				 +
						" and " +
					"ReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'"
				,
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}

			// record the exception and that there was a problem...
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			// Status and cause together show a failed event, and the model flag set next keeps it
			// from looking like a plain non-match.
			eventInfoHolder.setFailureCausingException(t);

			// record the event
			eventInfoHolder.setEventForModel(true);

			// The guard avoids building the concatenated holder text unless FINER tracing is on.
			if (this.getLogger().isLoggable(WsLevel.FINER))
				this.getLogger().logp(
					WsLevel.FINER, 
					this.getLoggerName(), 
					"filter_MC_ProductDataExchangeModuleModule_IE_ReplyENTRY", 
					"Exit: "+"infoHolder="+eventInfoHolder);
		}
	}

}
