/*
 * Moderator event-filter callbacks that pull a key value out of an incoming event and record it on
 * the shared EventInfoHolder, one private method per event type and key kind. Root-instance
 * methods read the WBISESSION_ID header text. Sequence methods read the creationTime attribute of
 * the first CommonBaseEvent and keep it as a date-time string. Each method first asks the
 * inherited config checks whether that key is needed at all. A null result or any Throwable leaves
 * a formatted CWMRT message and a failure status on the holder, plus a SEVERE log entry when the
 * config asks for one.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Stores the WBISESSION_ID header text as the hierarchy instance ID for the
	 * Build_837_DocumentEXIT event type, or records CWMRT0051E with
	 * FAILED_ROOT_INSTANCE_ID_GETTING when no value can be read.
	 */
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11
	(
		EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config config
	)
	{
    // Passed as the source-method name to every log call below, so it must match the method name
    // for log entries to be traceable.
    final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Build_837_DocumentEXIT_11";
		// When the inherited needsHierarchyInstanceID check is false, the method returns before
		// touching the holder, so no ID, message or status is written.
		if (!needsHierarchyInstanceID( config ))
			return;

    try
    {
 
      // Starts as null so the trace line below prints null if the lookup yields nothing.
      String hierarchyInstanceID = null;
      // The scalar lookup takes the path expression, a label string and the wanted type. Its
      // result is cast to String before xsString_PreservingNull, which keeps an absent value as
      // null instead of turning it into text.
      Object obj = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
      // Concatenating with "" gives the string form of a non-null result. The explicit null check
      // matters: null + "" in Java would produce the four-character text "null" and hide a missing
      // session ID.
      hierarchyInstanceID = (obj == null ? null : obj+"");
      eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
      // Checks the value through the holder's getter rather than the local, so the failure branch
      // follows whatever the holder actually kept.
      if ( eventInfoHolder.getHierarchyInstanceID() == null )
      {
        // Logging needs both an enabled SEVERE level and the config's reportFilterFailureInLog
        // flag. The tenth message argument is empty because there is no exception in this path.
        if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
          LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentEXIT", "Build 837 DocumentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } );
        // The detailed message is set whether or not the log entry was written, so the failure
        // text stays on the holder even when log reporting is off.
        eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentEXIT", "Build 837 DocumentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } ) );
        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
      }
      // The trace runs after the failure branch as well, so a null ID is still written at FINEST.
      if ( getLogger().isLoggable( WsLevel.FINEST ) )
        getLogger().logp( WsLevel.FINEST , getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID );
    }
    catch ( Throwable e )
    {
      // Catching Throwable means errors as well as exceptions from the lookup or conversion end up
      // here. The full stack is only logged at FINE.
      if ( getLogger().isLoggable( WsLevel.FINE ) )
        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", e );
      // Same ten arguments as the null case, except the last one is StringUtil.stringify(e)
      // instead of an empty string.
      if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
        LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentEXIT", "Build 837 DocumentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e ) } );
      // Keeps the exception on the holder, which is the only thing that separates a thrown failure
      // from a plain null result, since both set the same status.
      eventInfoHolder.setFailureCausingException( e );
      eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Build_837_DocumentEXIT", "Build 837 DocumentEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e ) } ) );
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
    }
	}


	/**
	 * Stores the first event's creationTime, converted as a date-time, as the event sequence index
	 * for the Submit_ClaimsENTRY event type. If nothing is read, it records CWMRT0052E with
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12
	(
		EventWrapper event,
		EventInfoHolder eventInfoHolder,
		Config config
	)
	{
    final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12";
		// When the inherited needsEventSequenceIndex check is false, the holder's sequence index
		// is left unset and no failure is recorded.
		if (!needsEventSequenceIndex( config ))
			return;

		try
		{
			String sequenceID = null;
			// The [1] index reads the attribute of the first CommonBaseEvent only.
			// xsDateTime_PreservingNull keeps an absent attribute as null, so it reaches the
			// failure branch instead of becoming a date.
			Object obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
			// As with the instance ID, null stays null here rather than becoming the text "null"
			// through concatenation.
			sequenceID = (obj == null ? null : obj+"");
			eventInfoHolder.setEventSequenceIndex( sequenceID );
			if ( eventInfoHolder.getEventSequenceIndex() == null )
			{
				// For CWMRT0052E the eighth argument is a short data path naming the creationTime
				// field, not the full lookup expression used in the CWMRT0051E messages.
				if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "Submit_ClaimsENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" } );
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "Submit_ClaimsENTRY/predefinedData/creationTime", event.getEventDisplayKey(), "" } ) );
				// The status is set last, after the message, so the holder carries both the
				// explanation and the failure marker.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
			}
			if ( getLogger().isLoggable( WsLevel.FINEST ) )
				getLogger().logp( WsLevel.FINEST , getLoggerName(), METHOD, "eventSequenceIndex="+sequenceID );
		}
		catch ( Throwable e )
		{
			// Any Throwable from the lookup or the date-time conversion lands here, including a
			// creationTime value that cannot be converted.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", e );
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "Submit_ClaimsENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( e ) } );
			// The stored exception lets callers tell a conversion or lookup error apart from a
			// missing attribute, which sets the same status without one.
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "Submit_ClaimsENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( e ) } ) );
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}


	/**
	 * Same lookup and failure handling as the Build_837_DocumentEXIT root-instance method, with
	 * Submit_ClaimsENTRY in the message arguments. The session ID expression is identical, so both
	 * event types resolve the instance ID the same way.
	 */
	private void getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12
	(
		EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config config
	)
	{
    final String METHOD = "getRootInstanceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsENTRY_12";
		// Skipped entirely unless the config needs a hierarchy instance ID.
		if (!needsHierarchyInstanceID( config ))
			return;

    try
    {
 
      String hierarchyInstanceID = null;
      Object obj = XPathFunctionsAndOperators.xsString_PreservingNull( (String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()","ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
      // A non-null result becomes its string form and a null result stays null, so a missing
      // header is caught by the check below.
      hierarchyInstanceID = (obj == null ? null : obj+"");
      eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );
      if ( eventInfoHolder.getHierarchyInstanceID() == null )
      {
        // Logs CWMRT0051E only when SEVERE is enabled and the config asks for filter failures in
        // the log.
        if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
          LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } );
        eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" } ) );
        eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
      }
      if ( getLogger().isLoggable( WsLevel.FINEST ) )
        getLogger().logp( WsLevel.FINEST , getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID );
    }
    catch ( Throwable e )
    {
      // Stack traces go to FINE, separately from the SEVERE summary that follows.
      if ( getLogger().isLoggable( WsLevel.FINE ) )
        getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", e );
      if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
        LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e ) } );
      eventInfoHolder.setFailureCausingException( e );
      eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsENTRY", "Submit ClaimsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( e ) } ) );
      eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
    }
	}


	/**
	 * Sequence-index extraction for the Submit_ClaimsEXIT event type. It reads the same
	 * creationTime attribute as the Submit_ClaimsENTRY method and differs only in the event names
	 * placed in its messages.
	 */
	private void getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13
	(
		EventWrapper event,
		EventInfoHolder eventInfoHolder,
		Config config
	)
	{
    final String METHOD = "getSequenceID_MC_RealTimeClaimAdjudicationModule_IE_Submit_ClaimsEXIT_13";
		if (!needsEventSequenceIndex( config ))
			return;

		try
		{
			String sequenceID = null;
			// A null from the date-time conversion means no usable creationTime, and it is stored
			// as a null sequence index before the check.
			Object obj = XPathFunctionsAndOperators.xsDateTime_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
			sequenceID = (obj == null ? null : obj+"");
			eventInfoHolder.setEventSequenceIndex( sequenceID );
			if ( eventInfoHolder.getEventSequenceIndex() == null )
			{
				// The message arguments name Submit_ClaimsEXIT, so a failure can be traced to the
				// exit event rather than the entry event.
				if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsEXIT", "Submit ClaimsEXIT", "Submit_ClaimsEXIT/predefinedData/creationTime", event.getEventDisplayKey(), "" } );
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsEXIT", "Submit ClaimsEXIT", "Submit_ClaimsEXIT/predefinedData/creationTime", event.getEventDisplayKey(), "" } ) );
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
			}
			if ( getLogger().isLoggable( WsLevel.FINEST ) )
				getLogger().logp( WsLevel.FINEST , getLoggerName(), METHOD, "eventSequenceIndex="+sequenceID );
		}
		catch ( Throwable e )
		{
			// Errors here are recorded on the holder and not rethrown, so the method always
			// returns normally to its caller.
			if ( getLogger().isLoggable( WsLevel.FINE ) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", e );
			if ( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsEXIT", "Submit ClaimsEXIT", "Submit_ClaimsEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( e ) } );
			eventInfoHolder.setFailureCausingException( e );
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] { "ProcessClaim", "ProcessClaim", "2009-10-31T00:04:34Z", "RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", "Submit_ClaimsEXIT", "Submit ClaimsEXIT", "Submit_ClaimsEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( e ) } ) );
			// The same status as the null case; only the stored exception and the stringified
			// trace in the message show that something was thrown.
			eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}


}
