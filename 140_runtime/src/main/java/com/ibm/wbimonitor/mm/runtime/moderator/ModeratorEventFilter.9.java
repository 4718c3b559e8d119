/*
 * Decides whether an incoming event matches one of three event filters, each checking four string
 * fields read from the event's XML data against shared constants. Each private method runs one
 * filter. On a match it marks the holder as relevant to the model, fills in root-instance and
 * sequence identifiers through helper methods, records a true filter status on the event, and sets
 * the event key and, if still missing, the creation time. On no match it records a false status
 * and leaves the holder alone. Any Throwable is caught, logged, and stored on the holder as a
 * failure.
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
 * Extends the base moderator filter and depends on its getLogger, getLoggerName and
 * reportFilterFailureInLog. Every method reads event fields with the same model tag as the second
 * argument of getScalarValueOf.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/**
	 * Filter for the ReplySKIPPED event: the event matches only if eventNature equals
	 * Constants.constant15 and bpelId, processTemplateName and processTemplateValidFrom equal
	 * constant20, constant12 and constant13.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {

		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED";

		try {
			// The four equality tests are joined with Java && inside nested fnBoolean/XsBoolean
			// wrappers, so evaluation stops at the first failed test and later fields are not
			// read. For example, a mismatched eventNature skips the bpelId lookup. Each value read
			// from the event passes through xsString_PreservingNull before generalCompEq compares
			// it with its constant.
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant15 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant20 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant12 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant13 ) ).toBoolean() ) ).toBoolean() ) {
				// The isLoggable checks around every log call avoid building log records, and in
				// the catch block concatenating the holder into a string, when that level is off.
				if ( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED", "Filter for ReplySKIPPED matched!" );
				// The model flag is set before the identifier helpers run. If a helper throws, the
				// catch block also sets it to true, so the event stays assigned to the model on
				// both paths.
				eventInfoHolder.setEventForModel( true );
				// The root instance ID is computed before the sequence ID. Both helpers receive
				// the same event, holder and config.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13( event, eventInfoHolder, config );
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_13( event, eventInfoHolder, config );
				// The true status is recorded only after both identifier helpers return. If either
				// throws, control jumps to the catch and this filter's status is never set on the
				// event.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySKIPPED", true );
				// The event key is the globalInstanceId attribute of the first CommonBaseEvent,
				// taken with the [1] index even when several events are present.
				event.setEventSpecifiedKey( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
				// An existing creation time is kept. Only a null one is filled from the first
				// CommonBaseEvent's creationTime attribute.
				if ( event.getCreationTime() == null )
					event.setCreationTime( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
			} else {
				// On a non-match only the event's filter status is written. The holder is not
				// touched, so any flag or status already on it stays as it was.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySKIPPED", false );
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED", "Filter for ReplySKIPPED did NOT match!" );
			}
		}

		// Trap exceptions (or errors) thrown by the filter evaluation
		catch ( Throwable t ) {
			// The full stack trace goes to the log only at FINE. The SEVERE message below carries
			// just the stringified throwable.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED", "stack", t );
			if ( getLogger().isLoggable( WsLevel.SEVERE ) ) {
				// SEVERE logging needs both the logger level and reportFilterFailureInLog(config)
				// to allow it, so the config can suppress these reports.
				if ( reportFilterFailureInLog( config ) ) {


					// Message CWMRT0204E receives the model, module and event names, the filter
					// condition as readable text, the event's display key and the stringified
					// throwable.
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED", "CWMRT0204E", new Object[] { "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReplySKIPPED","ReplySKIPPED","ReplySKIPPED/BPELData/wbi:eventNature = 'SKIPPED' and ReplySKIPPED/BPELData/bpc:bpelId = '5' and ReplySKIPPED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplySKIPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify( t ) } );


				}
			}
			// The failure is recorded on the holder as an unknown-cause deserialization failure
			// together with the throwable, rather than being rethrown to the caller.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			// The event is still flagged for the model after a failure, so the holder is not
			// dropped for this model.
			eventInfoHolder.setEventForModel( true );

			// The exit trace is logged only on the failure path. A successful run returns without
			// it.
			if ( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED", "Exit: infoHolder=" + eventInfoHolder );
		}
	}


	/**
	 * Filter for ReplySKIPPED_ON_EXIT_CONDITION_TRUE. It has the same structure as the
	 * ReplySKIPPED filter, but eventNature is compared with constant16. The other three tests use
	 * the same constants.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {

		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE";

		try {
			// The same short-circuit chain as the first filter applies, so only the eventNature
			// constant separates this filter from the other two.
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant16 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant20 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant12 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant13 ) ).toBoolean() ) ).toBoolean() ) {
				if ( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "Filter for ReplySKIPPED_ON_EXIT_CONDITION_TRUE matched!" );
				eventInfoHolder.setEventForModel( true );
				// The helpers ending in _14 belong to this filter. Their order of root ID, then
				// sequence ID, then true status matches the first filter.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14( event, eventInfoHolder, config );
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE_14( event, eventInfoHolder, config );
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", true );
				event.setEventSpecifiedKey( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
				if ( event.getCreationTime() == null )
					event.setCreationTime( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
			} else {
				// The status is written under this filter's own key, so one event carries a
				// separate true or false entry for each filter that ran on it.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", false );
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "Filter for ReplySKIPPED_ON_EXIT_CONDITION_TRUE did NOT match!" );
			}
		}

		// Trap exceptions (or errors) thrown by the filter evaluation
		catch ( Throwable t ) {
			if ( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "stack", t );
			// The failure handling matches the first filter. SEVERE output depends on both the
			// logger level and reportFilterFailureInLog(config).
			if ( getLogger().isLoggable( WsLevel.SEVERE ) ) {
				if ( reportFilterFailureInLog( config ) ) {


					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "CWMRT0204E", new Object[] { "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReplySKIPPED_ON_EXIT_CONDITION_TRUE","ReplySKIPPED_ON_EXIT_CONDITION_TRUE","ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/wbi:eventNature = 'SKIPPED_ON_EXIT_CONDITION_TRUE' and ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:bpelId = '5' and ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify( t ) } );


				}
			}
			// The holder gets FAILED_UNKNOWN_CAUSES and the throwable, and the exception is
			// swallowed here.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			if ( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: infoHolder=" + eventInfoHolder );
		}
	}


	/**
	 * Filter for ReplySTOPPED. It differs from the other two only in comparing eventNature with
	 * constant17 and in using the helpers ending in _15.
	 */
	private void filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {

		final String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED";

		try {
			// All four tests must pass, checked in order: eventNature, bpelId,
			// processTemplateName, processTemplateValidFrom. Because of &&, a failure in any
			// earlier test skips the later reads.
			if ( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant17 ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant20 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant12 ) ).toBoolean() ) ).toBoolean() && XPathFunctionsAndOperators.fnBoolean( XPathFunctionsAndOperators.generalCompEq( XPathFunctionsAndOperators.xsString_PreservingNull( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) ), Constants.constant13 ) ).toBoolean() ) ).toBoolean() ) {
				if ( getLogger().isLoggable( WsLevel.FINER ) )
					getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED", "Filter for ReplySTOPPED matched!" );
				eventInfoHolder.setEventForModel( true );
				// If the root-ID or sequence-ID helper throws here, the event key and creation
				// time below are not set for this event.
				getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15( event, eventInfoHolder, config );
				getSequenceID_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED_15( event, eventInfoHolder, config );
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySTOPPED", true );
				event.setEventSpecifiedKey( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
				if ( event.getCreationTime() == null )
					event.setCreationTime( ( String ) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ) );
			} else {
				// A false status is written even though the method made no other change, so the
				// event records that this filter was checked and did not match.
				event.setEventFilterStatus( "ProductDataExchangeModuleModule__IE_ReplySTOPPED", false );
				if ( getLogger().isLoggable( WsLevel.FINEST ) )
					getLogger().logp( WsLevel.FINEST, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED", "Filter for ReplySTOPPED did NOT match!" );
			}
		}

		// Trap exceptions (or errors) thrown by the filter evaluation
		catch ( Throwable t ) {
			if ( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED", "stack", t );
			if ( getLogger().isLoggable( WsLevel.SEVERE ) ) {
				if ( reportFilterFailureInLog( config ) ) {


					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED", "CWMRT0204E", new Object[] { "ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","ReplySTOPPED","ReplySTOPPED","ReplySTOPPED/BPELData/wbi:eventNature = 'STOPPED' and ReplySTOPPED/BPELData/bpc:bpelId = '5' and ReplySTOPPED/BPELData/bpc:processTemplateName = 'ProductDataExchangeModule' and ReplySTOPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-22 10:51:43.000'", event.getEventDisplayKey(), StringUtil.stringify( t ) } );


				}
			}
			// Here, too, failure leaves the filter status unset, sets the holder's status and
			// exception, and keeps the event flagged for the model.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setEventForModel( true );

			// The holder's string form goes into the exit trace, so the concatenation is guarded
			// to run only when FINER is enabled.
			if ( getLogger().isLoggable( WsLevel.FINER ) )
				getLogger().logp( WsLevel.FINER, getLoggerName(), "filter_MC_ProductDataExchangeModuleModule_IE_ReplySTOPPED", "Exit: infoHolder=" + eventInfoHolder );
		}
	}
}
