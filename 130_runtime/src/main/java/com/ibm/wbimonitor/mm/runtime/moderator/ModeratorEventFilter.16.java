/*
 * Three private filters test one wrapped event against a monitor model's inbound-event
 * definitions. Each definition needs the same process identity (BPEL id, template name, template
 * valid-from), and each filter matches a different event nature. Each filter reads four scalar
 * values from the event's XML with getScalarValueOf. It compares them with constants and combines
 * the results with short-circuit '&&'. On a match it marks the holder as relevant to the model,
 * runs that definition's root-instance-ID and sequence-ID helpers, and stamps key and creation
 * time. On a mismatch it only records a false filter status. Any Throwable is caught and recorded
 * on the EventInfoHolder, so the caller can read the outcome from the holder and event.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * The match needs eventNature to equal Constants.constant59, bpelId to equal constant90,
	 * processTemplateName to equal constant87 and processTemplateValidFrom to equal constant88.
	 * The two other filters share the last three constants, so only the nature constant tells the
	 * three apart.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
		// Used only as the source-method name in log records.
		String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT";

		try 
		{
			// The nested fnBoolean/XsBoolean wrappers turn each partial Java boolean back into an
			// XPath boolean and then back again. Java's '&&' still short-circuits, so if
			// eventNature does not match, the remaining three paths are never read. Each path
			// starts from cbe:CommonBaseEvents/cbe:CommonBaseEvent without an index, unlike the
			// [1] paths used for the key and creation time.
			if  (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant59)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant88)).toBoolean())).toBoolean())
			{

				// The isLoggable guard keeps the trace call off the normal path when FINER is
				// disabled.
				if( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Approve MortgageEXIT matched!");

				// This is set before the ID helpers run. If one of them throws, the catch block
				// still sees the holder already flagged for the model.
				eventInfoHolder.setEventForModel(true);

				// The root instance ID helper runs first and the sequence ID helper second. An
				// exception from either skips the filter-status, key and creation-time steps below
				// and goes to the catch block.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33(event, eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXIT_33(event, eventInfoHolder, config);

				// The status key uses a double underscore between the subprocess name and "IE_".
				// Any code that reads this status back must use the exact same string.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXIT", true);
				// The key is taken from the first CommonBaseEvent's globalInstanceId attribute and
				// replaces whatever key the event held before.
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

				// The creation time is filled only when none is set yet. An earlier value is kept,
				// whether it came from another filter that ran on this same event or from
				// elsewhere.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
				}
			}
			else
			{
				// A mismatch leaves eventForModel, the key and the creation time as they were, so
				// a true set earlier by another filter is not undone.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXIT", false);
				if( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Approve MortgageEXIT did NOT match!");
			}
		}
		catch( Throwable thrown )
		{
			// The full stack trace goes to FINE. The SEVERE message below carries only the
			// stringified exception.
			if ( getLogger().isLoggable(WsLevel.FINE))
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", thrown);

			// The SEVERE message CWMRT0204E is emitted only when SEVERE is loggable and
			// reportFilterFailureInLog(config) returns true. Its inserts include the filter
			// expression in readable form and the event's display key.
			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
			LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			"CWMRT0204E", new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageEXIT", "Approve MortgageEXIT", "Approve_MortgageEXIT/BPELData/wbi:eventNature = 'EXIT' and Approve_MortgageEXIT/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageEXIT/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", event.getEventDisplayKey(), StringUtil.stringify(thrown) } );

			// Any Throwable, including Errors, is caught here and does not propagate. The caller
			// learns of the failure only through this status and the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(thrown);
			// eventForModel is set to true on failure as well as on a match, so a failed event is
			// not treated as one the model ignores. The filter status for this definition is not
			// written on this path.
			eventInfoHolder.setEventForModel(true);

			// String concatenation calls eventInfoHolder's toString only when FINER is enabled.
			if( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

	/**
	 * Same steps as the EXIT filter, but the eventNature is compared with Constants.constant74.
	 * The match path calls the "_34" ID helpers, and the status key ends in EXPIRED.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
		String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED";

		try 
		{
			// Only the first comparison differs from the other filters; bpelId, template name and
			// valid-from use constants 90, 87 and 88 as before.
			if  (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant74)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant88)).toBoolean())).toBoolean())
			{

				if( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Approve MortgageEXPIRED matched!");

				eventInfoHolder.setEventForModel(true);

				// Both helpers are called in the same order as in the other filters, root instance
				// ID before sequence ID.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34(event, eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageEXPIRED_34(event, eventInfoHolder, config);

				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXPIRED", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

				// The creation time is only filled in when missing, so running several matching
				// filters on one event keeps the first value that was set.
				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
				}
			}
			else
			{
				// The status is false for this key only, and the statuses recorded for the EXIT
				// and FAILED keys are not changed.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageEXPIRED", false);
				if( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Approve MortgageEXPIRED did NOT match!");
			}
		}
		catch( Throwable thrown )
		{
			if ( getLogger().isLoggable(WsLevel.FINE))
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", thrown);

			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
			LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			"CWMRT0204E", new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageEXPIRED", "Approve MortgageEXPIRED", "Approve_MortgageEXPIRED/BPELData/wbi:eventNature = 'EXPIRED' and Approve_MortgageEXPIRED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageEXPIRED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageEXPIRED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", event.getEventDisplayKey(), StringUtil.stringify(thrown) } );

			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(thrown);
			// As in the other filters, a failure still flags the event for the model after storing
			// FAILED_UNKNOWN_CAUSES and the exception.
			eventInfoHolder.setEventForModel(true);

			if( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

	/**
	 * Same steps as the other two filters, but the eventNature is compared with
	 * Constants.constant75. The match path uses the "_35" ID helpers and the status key ending in
	 * FAILED.
	 */
	private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED ( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
		String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED";

		try 
		{
			// As in the other filters, a null or non-matching eventNature ends the evaluation
			// before bpelId, template name or valid-from are read.
			if  (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( new XsBoolean (XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant75)).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant90)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant87)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), Constants.constant88)).toBoolean())).toBoolean())
			{

				if( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Approve MortgageFAILED matched!");

				eventInfoHolder.setEventForModel(true);

				// Any exception thrown by these helpers is handled by the catch block below, like
				// an XPath evaluation failure.
				getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35(event, eventInfoHolder, config);
				getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFAILED_35(event, eventInfoHolder, config);

				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFAILED", true);
				event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));

				if (event.getCreationTime() == null)
				{
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
				}
			}
			else
			{
				// Only the FAILED status key is written on a mismatch.
				event.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageFAILED", false);
				if( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Approve MortgageFAILED did NOT match!");
			}
		}
		catch( Throwable thrown )
		{
			if ( getLogger().isLoggable(WsLevel.FINE))
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", thrown);

			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
			LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
			"CWMRT0204E", new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFAILED", "Approve MortgageFAILED", "Approve_MortgageFAILED/BPELData/wbi:eventNature = 'FAILED' and Approve_MortgageFAILED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageFAILED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageFAILED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'", event.getEventDisplayKey(), StringUtil.stringify(thrown) } );

			// The holder keeps only the most recent failure. If several filters fail on one event,
			// each call replaces the stored status and exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(thrown);
			eventInfoHolder.setEventForModel(true);

			if( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
		}
	}

}
