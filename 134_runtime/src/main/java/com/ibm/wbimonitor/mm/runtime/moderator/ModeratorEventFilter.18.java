/*
 * Derives two keys for one kind of incoming event on top of the inherited moderator filter: a
 * sequence index built from the event's progress and local counters, and a hierarchy (root)
 * instance id read from its session id header. Both methods follow the same shape. Each asks an
 * inherited config check whether its key is needed, evaluates an expression against the event
 * through getScalarValueOf, and stores the result in the shared EventInfoHolder. On a null result
 * or any Throwable during evaluation, each records a formatted message and a failure status in
 * that holder instead of throwing. The holder is the only state they write, so callers learn of a
 * failure only by reading its status afterwards.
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
 * Relies on the inherited getLogger, getLoggerName, needsEventSequenceIndex,
 * needsHierarchyInstanceID and reportFilterFailureInLog; this subclass adds only the two
 * extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Computes the event sequence index from the zero-padded event progress counter
	 * and the zero-padded event local counter, joined by ':'.
	 */ 
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source method name to every log call below, so it must be kept in step if
		// the method is renamed.
		final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5"; //$NON-NLS-1$
		
		// When the config needs no sequence index, the method returns before touching
		// eventInfoHolder, so the holder keeps whatever index and status it already had.
		boolean needsSequenceID = this.needsEventSequenceIndex(config);
		if(!needsSequenceID){
			return;
		}
		
		// Initialize event sequence index			
		try
		{
			// The expression builds the padded progress counter, a ':' and the padded local
			// counter. Each counter is read from the event twice, once to measure its length and
			// once for its value, and is cast to an integer first. For padding, it takes
			// fn:substring of twenty zeros from 1-based position L, the counter's string length,
			// which yields 21 minus L zeros. Progress 42 and local 7 give nineteen zeros then 42,
			// a colon, then twenty zeros then 7. Each half is therefore 21 characters wide for
			// counters of up to 21 digits.
			String eventSequenceIndex = null;
			// start the xpath expression
			Object expValue1=XPathFunctionsAndOperators.fnConcat(
				// zero padding for the progress counter
				(XsAnyAtomicType)InternalMarshall.instance.marshall
				(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall
								(
									XPathFunctionsAndOperators.xsInteger_PreservingNull
									(
										(String)currentEvent.getScalarValueOf
										(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
											,"NewAccountOpeningMM 2010-03-24T20:18:24Z"
											,String.class
										) // end getScalarValueOf() call
									), XsAnyAtomicType.class
								)
							)
						)
					), XsAnyAtomicType.class
				)
				// progress counter
				,(XsAnyAtomicType)InternalMarshall.instance.marshall
				(
					XPathFunctionsAndOperators.xsInteger_PreservingNull
					(
						(String)currentEvent.getScalarValueOf
						(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()"
							,"NewAccountOpeningMM 2010-03-24T20:18:24Z"
							,String.class 
						) // end getScalarValueOf() call
					)
					,XsAnyAtomicType.class
				)
				,new XsAnyAtomicType[]
				{
					// separator
					(XsAnyAtomicType)InternalMarshall.instance.marshall
					(
						new XsString(":"),
						XsAnyAtomicType.class
					),
					// zero padding for the local counter
					(XsAnyAtomicType)InternalMarshall.instance.marshall
					(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType)InternalMarshall.instance.marshall
									(
										XPathFunctionsAndOperators.xsInteger_PreservingNull
										(
											(String)currentEvent.getScalarValueOf
											(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
												,"NewAccountOpeningMM 2010-03-24T20:18:24Z"
												,String.class
											) // end getScalarValueOf() call
										), XsAnyAtomicType.class
									)
								)
							)
						), XsAnyAtomicType.class
					),
					// local counter
					(XsAnyAtomicType)InternalMarshall.instance.marshall
					(
						XPathFunctionsAndOperators.xsInteger_PreservingNull
						(
							(String)currentEvent.getScalarValueOf
							(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()"
								,"NewAccountOpeningMM 2010-03-24T20:18:24Z"
								,String.class 
							) // end getScalarValueOf() call
						)
						,XsAnyAtomicType.class
					)
				}
			);				


			// Converts the atomic result to its string form; a null result stays null rather than
			// becoming the text "null", which is what triggers the failure branch below.
			eventSequenceIndex = expValue1==null?null:
				expValue1.toString()
	;
			// The check below reads the value back through the holder's getter, so it tests what
			// the holder now stores rather than the local variable.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// Failure without an exception. The SEVERE entry is written only when that level is
			// enabled and the config asks for filter failures to be logged, but the detailed
			// message and status below are set regardless. Slots 0 to 6 are fixed identifying
			// strings, slot 7 is the expression text, slot 8 is the event's display key, and slot
			// 9 is empty because there is no exception.
			if(eventInfoHolder.getEventSequenceIndex()==null)
			{
				// it failed to determine the sequence id.
				if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),
					WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"CWMRT0052E", new Object[] //$NON-NLS-1$
					{
						/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
						/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
						/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
						/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
						/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
						/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
						/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
						/* 7 */ ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventProgressCounter))), Check_OFACEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventLocalCounter))), Check_OFACEXIT/BPELData/bpc:eventLocalCounter)"      //$NON-NLS-1$
						/* 8 */ ,currentEvent.getEventDisplayKey()
									/* 9*/ ,"" //$NON-NLS-1$
					});
				
				// Resolves the pattern for the same key as the log entry and fills it with the
				// same ten arguments, so the text kept in the holder matches what would be logged.
				String strMMessageWithkey = RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"); //$NON-NLS-1$
				String detailedMessage = MessageFormat.format(strMMessageWithkey, 
						new Object[]
                  {
						/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
						/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
						/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
						/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
						/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
						/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
						/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
						/* 7 */ ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventProgressCounter))), Check_OFACEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventLocalCounter))), Check_OFACEXIT/BPELData/bpc:eventLocalCounter)"      //$NON-NLS-1$
						/* 8 */ ,currentEvent.getEventDisplayKey()
									/* 9*/ ,"" //$NON-NLS-1$
                  });
                  
				// The message is stored before the status, and both are set on every failure path,
				// so a consumer that sees the failure status also finds an explanation.
				eventInfoHolder.setDetailedMessage(detailedMessage);
				// This status is how the caller learns that the index could not be derived; the
				// method itself returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
			}
			// The trace runs on success and on the null case alike, where it records
			// eventSequenceIndex=null.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);

		}
		catch(Throwable t)
		{
			// Catching Throwable means runtime exceptions and Errors thrown while reading, casting
			// or concatenating the counters all become a failure status instead of reaching the
			// caller. The full stack trace goes only to the FINE log.
			if(getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

			// Same SEVERE entry as the null case and gated the same way, except that slot 9
			// carries the stringified exception.
			if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(), METHOD,
						"CWMRT0052E", new Object[] //$NON-NLS-1$
						{
							/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
							/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
							/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
							/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
							/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
							/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
							/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
							/* 7 */ ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventProgressCounter))), Check_OFACEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventLocalCounter))), Check_OFACEXIT/BPELData/bpc:eventLocalCounter)"      //$NON-NLS-1$
							/* 8 */ ,currentEvent.getEventDisplayKey()
										/* 9*/ ,StringUtil.stringify(t)
						});
			// Only this catch path records a causing exception; the null-result path above leaves
			// it untouched.
			eventInfoHolder.setFailureCausingException(t);
      
			// Formats the detailed message with the exception text in slot 9, mirroring the logged
			// entry.
			String strMMessageWithkey = RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"); //$NON-NLS-1$
			String detailedMessage = MessageFormat.format(strMMessageWithkey, 
											new Object[]
                         {
											/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
											/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
											/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
											/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
											/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
											/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
											/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
											/* 7 */ ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventProgressCounter))), Check_OFACEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_OFACEXIT/BPELData/bpc:eventLocalCounter))), Check_OFACEXIT/BPELData/bpc:eventLocalCounter)"      //$NON-NLS-1$
											/* 8 */ ,currentEvent.getEventDisplayKey()
											/* 9*/ ,StringUtil.stringify(t)
                         });
      eventInfoHolder.setDetailedMessage(detailedMessage);

      // The status is set last here too, after the message and the exception are in place.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}	
	
	}
	
	/**
	 * Reads the hierarchy (root) instance id from the event's WBISESSION_ID.
	 */
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Source method name for this method's log calls.
		final String METHOD="getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5"; //$NON-NLS-1$
		
		// As with the sequence index, a config that needs no hierarchy id causes an early return
		// that leaves the holder unchanged.
		boolean needsHierarchyID = this.needsHierarchyInstanceID(config);
		if(!needsHierarchyID){
			return;
		}
		
		// Initialize event hierarchy instance id (aka root)
		try
		{
			// The id is the text of WBISESSION_ID in the event header, passed through
			// xsString_PreservingNull with no padding or other reshaping in this method. A null
			// result from that call leads to the failure branch below.
			String hierarchyInstanceID = null;
					
			// Start the Xpath expression 
  		// single xpath node
			Object expValue1=XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf
				(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()"

					,"NewAccountOpeningMM 2010-03-24T20:18:24Z",String.class  //$NON-NLS-1$
				)
			);			


			// take the instance id (aka root) from the value, if there is one
			hierarchyInstanceID 
				= expValue1==null?null:
					expValue1.toString()
		;
			
			// Stored before the null check, which again reads the value back through the holder's
			// getter.
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// Null id handling. The SEVERE entry is gated by level and by
			// reportFilterFailureInLog, while the message and status are always set. Slot 7 here
			// is the text of the Java call used, not an XPath expression as in the sequence
			// method.
			if(eventInfoHolder.getHierarchyInstanceID() == null)
			{
				// It failed to determine the root instance id.
				if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),
					WsLevel.SEVERE,
					getLoggerName(), METHOD,
					"CWMRT0051E", new Object[] //$NON-NLS-1$
					{
						/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
						/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
						/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
						/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
						/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
						/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
						/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
						/* 7 */ ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"      //$NON-NLS-1$
						/* 8 */ ,currentEvent.getEventDisplayKey()
									/* 9*/ ,"" //$NON-NLS-1$
					});
	
				// Same key and ten arguments as the log entry, with slot 9 empty, so holder and
				// log agree.
				String strMMessageWithkey = RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"); //$NON-NLS-1$
				String detailedMessage = MessageFormat.format(strMMessageWithkey, 
						 new Object[]
		              {
											/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
											/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
											/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
											/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
											/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
											/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
											/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
											/* 7 */ ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"      //$NON-NLS-1$
											/* 8 */ ,currentEvent.getEventDisplayKey()
											/* 9*/ ,"" //$NON-NLS-1$
		              });
				eventInfoHolder.setDetailedMessage(detailedMessage);
				
				// A status distinct from the sequence-index failure, so the holder shows which of
				// the two keys could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Runs on both success and the null outcome, logging hierarchyInstanceID=null in the
			// latter.
			if(getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);

		}
		catch(Throwable t)
		{
				// Any Throwable from reading the header, Errors included, is logged with its stack
				// at FINE and turned into a failure status; nothing is rethrown.
				if(getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

				// Gated as before, with the exception's string form in slot 9.
				if(getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(), METHOD,
							"CWMRT0051E", new Object[] //$NON-NLS-1$
							{
								/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
								/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
								/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
								/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
								/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
								/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
								/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
								/* 7 */ ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"      //$NON-NLS-1$
								/* 8 */ ,currentEvent.getEventDisplayKey()
											/* 9*/ ,StringUtil.stringify(t)
							});
				// Keeps the exception object itself in the holder alongside the formatted text.
				eventInfoHolder.setFailureCausingException(t);
			    
				// Same message key, now with the stringified exception in slot 9.
				String strMMessageWithkey = RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"); //$NON-NLS-1$
				String detailedMessage = MessageFormat.format(strMMessageWithkey, 
													 new Object[]
							             {
																/* 0 */ "NewAccountOpeningMM"            //$NON-NLS-1$
																/* 1 */ ,"NewAccountOpeningMM"           //$NON-NLS-1$
																/* 2 */ ,"2010-03-24T20:18:24Z"           //$NON-NLS-1$
																/* 3 */ ,"Submit__x0026__Accept_Arrangement"         //$NON-NLS-1$
																/* 4 */ ,"Submit & Accept Arrangement"         //$NON-NLS-1$
																/* 5 */ ,"Check_OFACEXIT"        //$NON-NLS-1$
																/* 6 */ ,"Check OFACEXIT"        //$NON-NLS-1$
																/* 7 */ ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))"      //$NON-NLS-1$
																/* 8 */ ,currentEvent.getEventDisplayKey()
                                                /* 9*/ ,StringUtil.stringify(t)
							             });
				eventInfoHolder.setDetailedMessage(detailedMessage);
			
				// The status is set last, after the exception and message are recorded.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}	
	}
	
}
