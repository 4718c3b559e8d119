/*
 * Filters incoming events for an order-feasibility monitoring model by deriving two keys from each
 * event's XML, an ordering index and a parent instance ID, and storing them on the shared
 * EventInfoHolder. Both methods read fields from the event through XPath-style paths and convert
 * them with the XPath function library. Each method does nothing unless the Config asks for its
 * key. On a null result or any Throwable, a method logs a SEVERE message if allowed, then records
 * a formatted detailed message and a failure status on the holder, so callers must check the
 * holder's status rather than expect an exception.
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

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Builds the event sequence index as the zero-padded progress counter, a colon, and the
	 * zero-padded local counter, so that indexes of equal-width counters sort as text in numeric
	 * order.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config ) {
		// Passed as the source method name on every log record this method writes.
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12";
		
		// When the index is not needed, the holder is left untouched and no failure can be
		// recorded.
		if( !needsEventSequenceIndex( config ) )
			return;
		
		// Per the XPath rule, substring of the twenty-zero string from position n keeps 21 - n
		// characters. For a progress counter 42 (length 2), that gives 19 zeros, so the padded
		// part is 21 characters. For a local counter 7, it gives 20 zeros plus 7. Each counter is
		// read from the event twice, once for its length and once for its value.
		try {
			
			// Zero-pads the progress counter and the local counter, then joins them with ':'
			Object o = XPathFunctionsAndOperators.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
								new XsString( "00000000000000000000" ),
								XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)
											event.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
												"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
												String.class ) ),
											 XsAnyAtomicType.class
									) ) ) ),
									XsAnyAtomicType.class
							), 
							(XsAnyAtomicType)
								InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)
										event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
											"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
											String.class ) ),
										XsAnyAtomicType.class 
						), new XsAnyAtomicType[]{
								(XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString( ":" ), XsAnyAtomicType.class ),
								(XsAnyAtomicType)
									InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(
										new XsString( "00000000000000000000" ),
										XPathFunctionsAndOperators.fnStringLength( XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)
											InternalMarshall.instance.marshall(
												XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)
													event.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
														"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
														String.class ) ),
														XsAnyAtomicType.class
										) ) ) ),
									XsAnyAtomicType.class
								),
								(XsAnyAtomicType)
									InternalMarshall.instance.marshall( XPathFunctionsAndOperators.xsInteger_PreservingNull( (String)
										event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
											"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
											String.class ) ),
										XsAnyAtomicType.class 
							)
				} );
			// The atomic result is turned into text through its string form. A null result stays
			// null so the check below can catch it.
			String ret = o == null ? null : new StringBuilder().append( o ).toString();
			
			// The value is read back through the holder's getter, so the null test reflects what
			// the holder actually stored.
			eventInfoHolder.setEventSequenceIndex( ret );
			if( eventInfoHolder.getEventSequenceIndex() == null ) {
				// SEVERE logging needs both the logger level and the config's failure-reporting
				// switch. The last message argument is empty here because no exception exists.
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
							"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , ""
						} );
				}
				// The detailed message is recorded even when logging is suppressed, using the
				// resolved bundle text and the same arguments as the log record.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] {
								"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , ""
				} ) );
                // The failure is marked on the holder only. Execution continues to the FINEST
                // trace, which then prints a null index.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
			}
			// The computed index is traced, null or not, only at FINEST.
			if( getLogger().isLoggable( WsLevel.FINEST ) )
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("eventSequenceIndex=").append(ret).toString() );
		} catch( Throwable t ) {
			// The full stack goes to FINE, while the SEVERE record below carries only the
			// stringified throwable.
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
						"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , StringUtil.stringify(t)
				} );
			}
			// The holder keeps the exception itself alongside the message and status, so later
			// handling can inspect the cause. Catching Throwable means errors from marshalling or
			// casting also end here instead of propagating.
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), new Object[] {
							"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter))), Cancel_Order_NotificationCREATED/BPELData/bpc:eventLocalCounter)" , event.getEventDisplayKey() , StringUtil.stringify(t) 
			} ) );
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}
	/**
	 * Copies the event header's parent ID text into the holder as the hierarchy instance ID,
	 * recording a failure when it is absent or cannot be read.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12(
			EventWrapper currentEvent, 
			EventInfoHolder eventInfoHolder, 
			Config config) {
		// Passed as the source method name on every log record this method writes.
		String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Cancel_Order_NotificationCREATED_12";

		// The ID is derived only when the config needs hierarchy instance IDs. Otherwise the
		// holder is left untouched.
		if( !needsHierarchyInstanceID( config ) )
			return;
	
		try {
			// The null-preserving conversion keeps a missing parent ID as null instead of turning
			// it into a string, which the check below treats as a failure.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull( (String) 
							currentEvent.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", 
									String.class
									)
							);
			// A non-null value is copied into a new String through its text form.
			String ret = o == null ? null : new StringBuilder().append( o ).toString();

			eventInfoHolder.setHierarchyInstanceID( ret );
			
			// The check reads back the stored value, so a null ID from any cause leads to the same
			// failure path.
			if( eventInfoHolder.getHierarchyInstanceID() == null ) {
				// This runs only when both the SEVERE level and the config's failure-reporting
				// switch allow it. The message arguments include the Java expression used to read
				// the ID, for diagnosis.
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
					LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
							"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , ""
					} );
				}
				// The detailed message is always set on a missing ID, independent of whether the
				// SEVERE record was written.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
								"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , ""
				} ) );
                // The status is set after the message. The FINEST trace that follows still runs
                // and shows the null ID.
                eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
			}
			if( getLogger().isLoggable( WsLevel.FINEST ) )
				getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("hierarchyInstanceID=").append(ret).toString() );
		} catch( Throwable t ) {
			// The full stack goes to FINE only, while the SEVERE record gets the stringified
			// throwable as its last argument.
			if( getLogger().isLoggable(WsLevel.FINE) )
				getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
				LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
						"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , StringUtil.stringify(t)
				} );
			}
			// The cause, message and status are all stored, mirroring the null path but also
			// keeping the exception.
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setDetailedMessage( MessageFormat.format( 
					RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), new Object[] {
							"OrderFeasibilityProcessMM" , "OrderFeasibilityProcess" , "2009-06-22T20:11:50Z" , "OrderFeasibilityProcess" , "OrderFeasibilityProcess" , "Cancel_Order_NotificationCREATED" , "Cancel Order NotificationCREATED" , "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))" , currentEvent.getEventDisplayKey() , StringUtil.stringify(t)
			} ) );
            // The same failure status as the null path is used, so callers cannot tell a missing
            // ID from a thrown error by status alone.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

}
