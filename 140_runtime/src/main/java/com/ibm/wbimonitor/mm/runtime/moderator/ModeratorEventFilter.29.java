/*
 * Pulls two correlation values out of incoming events and records them on a per-event info holder:
 * a hierarchy instance ID from the session ID text in the event header, and an event sequence
 * index from the creationTime attribute of the first event element. Each private method serves one
 * event kind. It first asks the inherited config checks whether its value is needed, then
 * evaluates a fixed XPath through the event wrapper and converts the raw string with a
 * null-preserving XPath-style cast. No method returns a value; the caller reads the result from
 * the EventInfoHolder it passed in, and on failure also a formatted detailed message, a failure
 * status and any thrown cause.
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

/**
 * Adds per-event-kind extraction methods to the inherited moderator event filter, using its
 * logger, logger name and the config checks needsHierarchyInstanceID, needsEventSequenceIndex and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the hierarchy instance ID for the ReceiveProductDataProcessEXIT event from the header
	 * session ID. A null result or any Throwable leaves status FAILED_ROOT_INSTANCE_ID_GETTING on
	 * the holder instead of propagating.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name to every log call so entries can be traced back to this
		// method.
		String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_ReceiveProductDataProcessEXIT_20";
		// When no hierarchy ID is needed the holder is left untouched, so its ID, message and
		// status keep whatever they held before the call.
		if( !needsHierarchyInstanceID( config))
			return;
			
		// The catch takes every Throwable, including a ClassCastException from the String cast
		// below, so no failure escapes to the caller.
		try {
			// The XPath selects the text node of WBISESSION_ID under the event header data; the
			// second argument is the fixed model key string handed to the wrapper, and
			// String.class asks for a scalar string.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( ((( String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ))));
			// The ternary keeps a null result null, whereas plain concatenation would give the
			// four-character string "null" and the check below would never fire. Example: o ==
			// null gives ret == null, and an o whose toString is "abc" gives "abc".
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setHierarchyInstanceID( ret);
			// The null test reads the value back through the holder's getter rather than testing
			// ret directly.
			if( eventInfoHolder.getHierarchyInstanceID() == null) {
				// The ten-element argument array is only built when SEVERE is loggable and the
				// config asks for filter failures to be reported. Its last slot is empty on this
				// path because there is no exception text.
				if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// The detailed message is formatted from the same CWMRT0051E key and arguments as
				// the log entry, so the holder gets it even when logging is off.
				eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Setting the failure status does not return; control still reaches the FINEST
				// trace below, which then prints hierarchyInstanceID=null.
				eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if( getLogger().isLoggable( WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch( Throwable t) {
			// The full stack trace goes only to FINE; the SEVERE entry below carries the throwable
			// flattened to text by StringUtil.stringify in its last argument slot.
			if( getLogger().isLoggable( WsLevel.FINE))
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)});
			// Only this exception path stores a cause here; the null-result path above leaves the
			// failure-causing exception unset.
			eventInfoHolder.setFailureCausingException( t);
			// Same arguments as the SEVERE entry, including the stringified throwable, so the
			// stored message matches what was logged.
			eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "ReceiveProductDataProcessEXIT", "ReceiveProductDataProcessEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)}));
			eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sets the event sequence index for the SendModifiedProductDataProcessENTRY event from the
	 * creationTime attribute, converted through an xs:dateTime cast. A null result or any
	 * Throwable leaves status FAILED_SEQUENCE_NUMBER_GETTING on the holder.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21";
		// Skips all work, including the XPath evaluation, when the config does not need a sequence
		// index.
		if( !needsEventSequenceIndex( config))
			return;
			
		try {
			// The [1] predicate reads only the first CommonBaseEvent, so when an event document
			// holds several, the creation times of the later ones are not used.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull( ((( String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ))));
			// The index is stored as the string form of the converted dateTime object, not as the
			// raw attribute text, so its format follows that object's toString; null stays null
			// for the check below.
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex( ret);
			// A null index is treated as a sequence-number failure and reported under CWMRT0052E
			// rather than the hierarchy-ID key.
			if( eventInfoHolder.getEventSequenceIndex() == null) {
				// In these arguments the eighth slot names the creationTime field as a readable
				// path instead of holding the expression text used by the hierarchy-ID methods.
				if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), ""}));
				// As in the hierarchy-ID methods, control continues to the FINEST trace after the
				// failure status is set.
				eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if( getLogger().isLoggable( WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch( Throwable t) {
			// Stack trace only at FINE; the SEVERE entry carries the stringified throwable
			// instead.
			if( getLogger().isLoggable( WsLevel.FINE))
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( t)});
			// Keeps the throwable on the holder so the caller can inspect the cause behind
			// FAILED_SEQUENCE_NUMBER_GETTING.
			eventInfoHolder.setFailureCausingException( t);
			eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( t)}));
			// The status is set after the message, so when this method returns the holder carries
			// the cause, the message and the failure status together.
			eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Hierarchy-ID extraction for the SendModifiedProductDataProcessENTRY event. It reads the same
	 * session ID path as the ReceiveProductDataProcessEXIT method; only METHOD and the event-kind
	 * names in the message arguments differ.
	 */
	private void getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessENTRY_21";
		// Returns before any evaluation when the config does not need a hierarchy ID.
		if( !needsHierarchyInstanceID( config))
			return;
			
		try {
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( ((( String)currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ))));
			// Null stays null rather than becoming the text "null", so a missing session ID
			// reaches the failure branch.
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setHierarchyInstanceID( ret);
			if( eventInfoHolder.getHierarchyInstanceID() == null) {
				if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Status stays on the holder and the method carries on to the FINEST trace of the
				// null value.
				eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if( getLogger().isLoggable( WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch( Throwable t) {
			if( getLogger().isLoggable( WsLevel.FINE))
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Last argument is the stringified throwable, replacing the empty string used on the
			// null-result path.
			if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)});
			// The cause is stored on the holder only on this exception path.
			eventInfoHolder.setFailureCausingException( t);
			eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessENTRY", "SendModifiedProductDataProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify( t)}));
			eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	/**
	 * Sequence-index extraction for the SendModifiedProductDataProcessEXIT event. It follows the
	 * same creationTime path and dateTime cast as the ENTRY variant; only METHOD and the
	 * event-kind names in the message arguments differ.
	 */
	private void getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getSequenceID_MC_ProductDataExchangeModuleModule_IE_SendModifiedProductDataProcessEXIT_22";
		// No sequence index is needed, so the holder is left as it was.
		if( !needsEventSequenceIndex( config))
			return;
			
		try {
			// Only the first CommonBaseEvent's creationTime is read; null passes through the cast
			// unchanged.
			Object o = XPathFunctionsAndOperators.xsDateTime_PreservingNull( ((( String)event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class ))));
			String ret = o == null ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex( ret);
			// The test reads the index back through the holder's getter, not from ret.
			if( eventInfoHolder.getEventSequenceIndex() == null) {
				if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), ""}));
				// Setting the failure status does not return; the FINEST trace below still runs
				// and logs eventSequenceIndex=null.
				eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if( getLogger().isLoggable( WsLevel.FINEST))
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch( Throwable t) {
			// Full stack trace only at FINE level.
			if( getLogger().isLoggable( WsLevel.FINE))
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if( getLogger().isLoggable( WsLevel.SEVERE) && reportFilterFailureInLog( config))
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( t)});
			// Keeps the throwable for the caller alongside the failure status set below.
			eventInfoHolder.setFailureCausingException( t);
			eventInfoHolder.setDetailedMessage( java.text.MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E"), new Object[]{ "ProductDataExchangeMModel", "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ProductDataExchangeModuleModule", "ProductDataExchangeModuleModule", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT", "SendModifiedProductDataProcessEXIT/predefinedData/creationTime", event.getEventDisplayKey(), StringUtil.stringify( t)}));
			// The holder ends with FAILED_SEQUENCE_NUMBER_GETTING whether the failure came from a
			// null value or a thrown exception; a stored cause appears only in the thrown case.
			eventInfoHolder.setStatus( com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
}
