/*
 * Two private steps of a moderator event filter, each pulling one key out of an incoming event and
 * storing it on the EventInfoHolder passed in. One reads the ECSParentID from the event header as
 * the hierarchy instance ID. The other builds a sequence index from the event's progress and local
 * counters. Each returns at once when the Config says its key is not needed. On a null result or
 * any Throwable, each records a CWMRT message and a failure status on the holder, and logs at
 * SEVERE when enabled; neither rethrows, so callers learn of failure only through the holder.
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
 * Event Filter implementation.
 *
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Sets the hierarchy instance ID from the ECSParentID text of the event header, or marks the
	 * holder FAILED_ROOT_INSTANCE_ID_GETTING when it cannot. The second argument to
	 * getScalarValueOf names the model and deployment the lookup belongs to, and is passed
	 * unchanged on every lookup in this class.
	 */
	private void getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config ) {
		// Method name
		String METHOD = "getRootInstanceID_MC_ClaimStatusInquiryProcess_IE_Retrieve_Claim_StatusEXIT_8";
		// Check if required
		if( !needsHierarchyInstanceID( config ) )
			return;

		try {
			// The PreservingNull conversion keeps a missing ECSParentID as null rather than an
			// empty string, so an absent element reaches the null check below instead of being
			// stored as a blank ID.
			Object o =  XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"ClaimSummaryMM 2009-07-01T16:41:02Z",
					java.lang.String.class
				)
	     );
			
			// Convert to string using boxed Xs* types
			String ret = (o==null)?null:"" + o;

			// The value is stored before it is checked, so on failure the holder still carries the
			// null it was given.
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The holder is read back rather than testing ret, so the check reflects whatever the
			// setter actually kept.
			if( eventInfoHolder.getHierarchyInstanceID() == null ) {
				// The SEVERE entry is written only when that level is loggable and the config asks
				// for filter failures in the log. The detailed message and status below are set
				// either way.
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Retrieve_Claim_StatusEXIT","Retrieve Claim StatusEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""  }
					);
				}
				// Message
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
					new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Retrieve_Claim_StatusEXIT","Retrieve Claim StatusEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""  }
				) );
				// Status is set last, after the message, so a holder marked failed always carries
				// its explanation.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
      // Traces the result, including null, only at FINEST, so the string concatenation is skipped
      // on normal runs.
      if( getLogger().isLoggable( WsLevel.FINEST ) ) {
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret );
      }
		} catch( Throwable t ) {
			// The full stack goes only to FINE; the SEVERE entry below carries the Throwable
			// through StringUtil.stringify in the last message argument, where the null path
			// passes an empty string.
			if( getLogger().isLoggable( WsLevel.FINE ) ) getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			// Catching Throwable keeps any failure in the cast, lookup or conversion inside this
			// step, so it ends as a status on the holder rather than an error for the caller.
			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Retrieve_Claim_StatusEXIT","Retrieve Claim StatusEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),StringUtil.stringify(t)  }
				);
			}
			// Set details
			eventInfoHolder.setFailureCausingException( t );
			// Message
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ),
				new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","Retrieve_Claim_StatusEXIT","Retrieve Claim StatusEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ClaimSummaryMM 2009-07-01T16:41:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),StringUtil.stringify(t)  }
			) );
			// Same failure status as the null path, but here the causing Throwable is also kept on
			// the holder.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING );
		}
	}

	/**
	 * Sets the event sequence index from the progress and local counters, or marks the holder
	 * FAILED_SEQUENCE_NUMBER_GETTING. Only the parameter name differs from the method above; the
	 * control flow is the same.
	 */
	private void getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9( EventWrapper event, EventInfoHolder eventInfoHolder, Config config ) {
		// Method name
		String METHOD = "getSequenceID_MC_ClaimStatusInquiryProcess_IE_View_Claim_StatusCREATED_9";
		// Check if required
		if( !needsEventSequenceIndex( config ) )
			return;

		// The result has the form padded progress counter, then a colon, then padded local
		// counter. Each counter is read twice, once to measure its length and once as the value
		// itself. By the 1-based rule of XPath fn:substring, a counter of length L gets 21 - L
		// zeros. For example, progress 42 gives 19 zeros then 42, and local 7 gives 20 zeros then
		// 7, so each part is 21 characters wide for counters up to 20 digits. Equal widths let the
		// index sort as text in counter order.
		try {
			// Zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"ClaimSummaryMM 2009-07-01T16:41:02Z",
											java.lang.String.class
										)
									),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
							"ClaimSummaryMM 2009-07-01T16:41:02Z",
							java.lang.String.class
						)
					),
					XsAnyAtomicType.class
				),
				new XsAnyAtomicType[] {
					(XsAnyAtomicType)InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class ),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType)InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)event.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
												"ClaimSummaryMM 2009-07-01T16:41:02Z",
												java.lang.String.class
											)
										),
										XsAnyAtomicType.class
									)
								)
							)
						),
						XsAnyAtomicType.class
					),
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"ClaimSummaryMM 2009-07-01T16:41:02Z",
								java.lang.String.class
							)
						),
						XsAnyAtomicType.class
					)
				}
			);

			// Convert to string using boxed Xs* types
			String ret = (o==null)?null:"" + o;

			// As in the hierarchy step, the index is stored first and then read back for the null
			// test.
			eventInfoHolder.setEventSequenceIndex( ret );
			// A null index means the expression produced nothing, for example when a counter is
			// absent. It is treated as a failure, the same as an exception.
			if( eventInfoHolder.getEventSequenceIndex() == null ) {
				if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusCREATED","View Claim StatusCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""  }
					);
				}
				// Message
				eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
					new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusCREATED","View Claim StatusCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),""  }
				) );
				// Uses its own status code, FAILED_SEQUENCE_NUMBER_GETTING, and message
				// CWMRT0052E, so this failure can be told apart from a missing hierarchy ID.
				eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
      // FINEST trace of the built index, guarded so the concatenation only runs when that level is
      // enabled.
      if( getLogger().isLoggable( WsLevel.FINEST ) ) {
        getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret );
      }
		} catch( Throwable t ) {
			// The stack trace is logged at FINE, apart from the SEVERE summary, which is also
			// gated by reportFilterFailureInLog.
			if( getLogger().isLoggable( WsLevel.FINE ) ) getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			if( getLogger().isLoggable( WsLevel.SEVERE ) && reportFilterFailureInLog( config ) ) {
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusCREATED","View Claim StatusCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),StringUtil.stringify(t)  }
				);
			}
			// Set details
			eventInfoHolder.setFailureCausingException( t );
			// Message
			eventInfoHolder.setDetailedMessage( MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ),
				new Object [] { "ClaimSummaryMM","ClaimSummaryMM","2009-07-01T16:41:02Z","ClaimStatusInquiryProcess","ClaimStatusInquiryProcess","View_Claim_StatusCREATED","View Claim StatusCREATED","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter))), View_Claim_StatusCREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),StringUtil.stringify(t)  }
			) );
			// The status is set after the exception and message, matching the order of the null
			// path, so the holder is complete once it is marked failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING );
		}
	}
}
