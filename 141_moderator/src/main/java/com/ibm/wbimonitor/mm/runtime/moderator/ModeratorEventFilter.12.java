/*
 * Extends the base moderator event filter with three private routines, one per inbound event kind.
 * Each routine reads values from an incoming event, derives a hierarchy instance ID or an event
 * sequence index, and stores it on the supplied EventInfoHolder. All three follow the same shape:
 * skip if the config does not need the value, evaluate an XPath-style expression, store the
 * result, and on a null result or any Throwable record a detailed message and a failure status on
 * the holder. They share no state beyond the inherited logger and config checks, and none depends
 * on another having run first.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * All logging and config checks (getLogger, needsHierarchyInstanceID, needsEventSequenceIndex,
 * reportFilterFailureInLog) are inherited from the superclass, so the behaviour of these routines
 * depends on how the base class answers them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	
	/**
	 * Reads the ECSCurrentID header text of a Process_ClaimsEV_RECEIVED event and stores it as the
	 * hierarchy instance ID, or marks the holder FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1(
		EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config config )
	{
		// Used only as the source-method argument in log records.
		final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1";

		// When the config does not need the ID, the holder is left untouched; no value, message or
		// status is written.
		if( !needsHierarchyInstanceID( config ) )
		{
			return;
		}

		try
		{
			String hierarchyInstanceID;
			{
				// The String cast means getScalarValueOf must return a String or null for this
				// path; anything else throws ClassCastException, and the catch block below handles
				// it.
				Object value = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
				hierarchyInstanceID = null;
				if( value != null )
				{
					// Only null is treated as missing; an empty element text still yields a
					// non-null string and counts as a valid ID.
					hierarchyInstanceID = "" + value;
				}
			}
			// The value is stored before the null check, so on failure the holder explicitly holds
			// null rather than any earlier ID.
			eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );

			// Reads back through the getter instead of testing the local, so the check reflects
			// whatever the holder stores.
			if( eventInfoHolder.getHierarchyInstanceID() == null )
			{
				// SEVERE logging needs both the logger level and the config switch; the detailed
				// message and status below are set either way.
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
				{
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Process_ClaimsEV_RECEIVED",
						"Process ClaimsEV_RECEIVED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
						(currentEvent).getEventDisplayKey(),
						""
					} );
				}
				// The last message argument is empty here because no exception exists; the catch
				// path puts the stringified Throwable in that slot.
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
					"ProcessClaim",
					"ProcessClaim",
					"2009-10-31T00:04:34Z",
					"Process_Claims",
					"Process Claims",
					"Process_ClaimsEV_RECEIVED",
					"Process ClaimsEV_RECEIVED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
					(currentEvent).getEventDisplayKey(),
					""
				} ) );
				// A null result and a thrown exception end in the same status, so callers cannot
				// tell them apart by status alone, only by whether a failure-causing exception was
				// also set.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
			}

			// Traces the final value, including null, at FINEST.
			if( getLogger().isLoggable( WsLevel.FINEST ) )
			{
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID );
			}
		}
		catch( Throwable t )
		{
			{
				{
					// The full stack trace is logged only at FINE, while the SEVERE message
					// carries only StringUtil.stringify(t).
					if( getLogger().isLoggable( WsLevel.FINE ) )
					{
						getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
					}
					if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
					{
						LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Process_ClaimsEV_RECEIVED",
							"Process ClaimsEV_RECEIVED",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
							(currentEvent).getEventDisplayKey(),
							StringUtil.stringify(t)
						} );
					}
					// Catching Throwable means errors as well as exceptions are kept on the holder
					// instead of leaving this method.
					eventInfoHolder.setFailureCausingException(t);

					eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Process_ClaimsEV_RECEIVED",
						"Process ClaimsEV_RECEIVED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
						(currentEvent).getEventDisplayKey(),
						StringUtil.stringify(t)
					} ) );
					// Set last so the holder has its exception and message in place before it is
					// marked failed.
					eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
				}
			}
		}
	}

	/**
	 * Builds the sequence index for a Validate_ClaimENTRY event from two counters,
	 * eventProgressCounter and eventLocalCounter, joined by a colon.
	 */
	private void getSequenceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2(
		EventWrapper event,
		EventInfoHolder eventInfoHolder,
		Config config )
	{
		final String METHOD = "getSequenceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2";

		// Same gate pattern as the ID routines, using the sequence-index switch instead.
		if( !needsEventSequenceIndex( config ) )
		{
			return;
		}

		try
		{
			String eventSequenceIndex;
			{
				// Each counter is parsed as an integer, turned back into a string, and prefixed
				// with fn:substring of a 20-zero string starting at that string's length (XPath
				// substring is 1-based and runs to the end). For progress 123 and local 7: length
				// 3 keeps 18 zeros, giving 21 characters; length 1 keeps all 20 zeros, also 21.
				// The result is eighteen zeros then 123, a colon, then twenty zeros then 7.
				// Padding to a fixed width makes the indexes sort correctly as strings. Each
				// counter is read twice, once for its length and once for its value.
				Object value = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ), XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall( new XsString( ":" ), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring( new XsString( "00000000000000000000" ), XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) ), XsAnyAtomicType.class) } );
				eventSequenceIndex = null;
				// A null concat result is the only case treated as failure. A non-null but
				// odd-looking index is stored as is.
				if( value != null )
				{
					eventSequenceIndex = "" + value;
				}
			}
			// Stored before checking, like the ID routines, so a failed lookup leaves null on the
			// holder.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

			// On a null index the holder gets FAILED_SEQUENCE_NUMBER_GETTING rather than the
			// root-ID failure status.
			if( eventInfoHolder.getEventSequenceIndex() == null )
			{
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
				{
					// The expression argument in this message is the source expression text, not
					// the Java call string used by the ID routines.
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Validate_ClaimENTRY",
						"Validate ClaimENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter)",
						(event).getEventDisplayKey(),
						""
					} );
				}
				// Built with MessageFormat regardless of log level, so the holder always carries a
				// readable reason on this failure path.
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] {
					"ProcessClaim",
					"ProcessClaim",
					"2009-10-31T00:04:34Z",
					"Process_Claims",
					"Process Claims",
					"Validate_ClaimENTRY",
					"Validate ClaimENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter)",
					(event).getEventDisplayKey(),
					""
				} ) );
				// Marks the event as failed on sequence lookup, separate from any root-ID status
				// another routine may set on the same holder.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
			}

			if( getLogger().isLoggable( WsLevel.FINEST ) )
			{
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex );
			}
		}
		catch( Throwable t )
		{
			{
				{
					// Same exception handling as the ID routines: FINE stack trace, optional
					// SEVERE message, then exception, message and status on the holder.
					if( getLogger().isLoggable( WsLevel.FINE ) )
					{
						getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
					}
					if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
					{
						LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Validate_ClaimENTRY",
							"Validate ClaimENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter)",
							(event).getEventDisplayKey(),
							StringUtil.stringify(t)
						} );
					}
					// Recorded before the message so the holder keeps the cause even if later
					// formatting were to throw.
					eventInfoHolder.setFailureCausingException(t);

					eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Validate_ClaimENTRY",
						"Validate ClaimENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter))), Validate_ClaimENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter))), Validate_ClaimENTRY/BPELData/bpc:eventLocalCounter)",
						(event).getEventDisplayKey(),
						StringUtil.stringify(t)
					} ) );
					eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
				}
			}
		}
	}

	/**
	 * Same steps as the EV_RECEIVED routine, but for Validate_ClaimENTRY events it reads
	 * ECSParentID instead of ECSCurrentID. For this event kind, the parent ID therefore becomes
	 * the hierarchy instance ID.
	 */
	private void getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2(
		EventWrapper currentEvent,
		EventInfoHolder eventInfoHolder,
		Config config )
	{
		final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2";

		// Returns with the holder untouched when the config does not need the ID.
		if( !needsHierarchyInstanceID( config ) )
		{
			return;
		}

		try
		{
			String hierarchyInstanceID;
			{
				// As in the first routine, the String cast fails into the catch block if the path
				// yields a non-String value.
				Object value = XPathFunctionsAndOperators.xsString_PreservingNull( (String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProcessClaim 2009-10-31T00:04:34Z", String.class ) );
				hierarchyInstanceID = null;
				if( value != null )
				{
					hierarchyInstanceID = "" + value;
				}
			}
			eventInfoHolder.setHierarchyInstanceID( hierarchyInstanceID );

			// Null here means the ECSParentID text was absent; an empty parent ID still passes.
			if( eventInfoHolder.getHierarchyInstanceID() == null )
			{
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
				{
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Validate_ClaimENTRY",
						"Validate ClaimENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
						(currentEvent).getEventDisplayKey(),
						""
					} );
				}
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
					"ProcessClaim",
					"ProcessClaim",
					"2009-10-31T00:04:34Z",
					"Process_Claims",
					"Process Claims",
					"Validate_ClaimENTRY",
					"Validate ClaimENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
					(currentEvent).getEventDisplayKey(),
					""
				} ) );
				// Same status as the EV_RECEIVED routine's failure.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
			}

			if( getLogger().isLoggable( WsLevel.FINEST ) )
			{
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID );
			}
		}
		catch( Throwable t )
		{
			{
				{
					// Logs the stack trace at FINE only, then records the failure on the holder.
					if( getLogger().isLoggable( WsLevel.FINE ) )
					{
						getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
					}
					if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) )
					{
						LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Validate_ClaimENTRY",
							"Validate ClaimENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
							(currentEvent).getEventDisplayKey(),
							StringUtil.stringify(t)
						} );
					}
					eventInfoHolder.setFailureCausingException(t);

					eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
						"ProcessClaim",
						"ProcessClaim",
						"2009-10-31T00:04:34Z",
						"Process_Claims",
						"Process Claims",
						"Validate_ClaimENTRY",
						"Validate ClaimENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
						(currentEvent).getEventDisplayKey(),
						StringUtil.stringify(t)
					} ) );
					// Final step of the catch path, after the exception and message are stored.
					eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
				}
			}
		}
	}
}
/* end class ModeratorEventFilter */
