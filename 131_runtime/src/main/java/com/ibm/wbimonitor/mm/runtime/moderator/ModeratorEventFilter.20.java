/*
 * Fills in the sequence index and the hierarchy instance ID on an EventInfoHolder using values
 * read from an event's XML, for the entry and exit events of a receive step. Each private method
 * first asks the inherited filter whether the config needs that field and returns at once if not.
 * Otherwise it evaluates an expression over the event with XPathFunctionsAndOperators and stores
 * the string form of the result in the holder. A null result and any Throwable both lead to a
 * message key, a detailed message built with MessageFormat and a failure status on the holder, and
 * a SEVERE log line is written only if reportFilterFailureInLog allows it. The holder is the only
 * state these methods write, and none of them calls another.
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
 * Subclass of the same-named filter in another package that relies on the inherited
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and
 * getLoggerName, and declares no fields of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Builds the sequence index for the ReceiveENTRY event from the progress and local counters in
	 * the event point data, and writes either that index or a failure status to eventInfoHolder;
	 * every Throwable raised inside the try block is caught, so failures are reported through the
	 * holder and not thrown.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4";

		// When the config does not ask for a sequence index, nothing is written to the holder and
		// no log line is produced.
		if(!needsEventSequenceIndex(config)){
		    return;
		}

		// Extraction, conversion, casts and storing all share one try, so a failure at any of
		// these steps ends in the catch block's failure path.
		try {
			// Each counter is read twice, once to measure its string length and once as the value
			// itself. Following XPath's 1-based fn:substring, the padding is the zero string taken
			// from position n onward, so a counter of length n gets 21 - n zeros. Example:
			// progress counter 42 and local counter 7 give nineteen zeros then 42, a colon, then
			// twenty zeros then 7, each half 21 characters wide.
			Object o = null;

			// zero-padded progress counter, ':' and zero-padded local counter
            o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) 
            	InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) 
            	InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});

			// A null evaluation result becomes a null index; otherwise toString yields the
			// concatenated text.
			String eventSequenceIndex = o == null ? null : (String)o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads the value back from the holder, so a null index is handled as a
			// failure even though no exception was raised.
			if (!(eventInfoHolder.getEventSequenceIndex() != null)){
				// SEVERE output needs both the logger level and the config flag; the last message
				// argument is empty because this path has no exception to report.
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD, 
							"CWMRT0052E", 
							new Object[] {  "OrderFeasibilityProcessMM", 
											"OrderFeasibilityProcess", 
											"2009-06-22T20:11:50Z", 
											"OrderFeasibilityProcess", 
											"OrderFeasibilityProcess", 
											"ReceiveENTRY", 
											"ReceiveENTRY", 
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", 
											event.getEventDisplayKey(), 
											"", 
									});
				}
				// The detailed message is set regardless of the logging flags and uses the same
				// key and arguments as the log line, so the holder carries the reason even when
				// nothing is logged.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
			            new Object[] {  "OrderFeasibilityProcessMM", 
					                    "OrderFeasibilityProcess", 
					                    "2009-06-22T20:11:50Z", 
					                    "OrderFeasibilityProcess", 
					                    "OrderFeasibilityProcess", 
					                    "ReceiveENTRY", 
					                    "ReceiveENTRY", 
					                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", 
					                    event.getEventDisplayKey(), 
					                    "", 
					    }));
				// This status is what marks the sequence index as not obtained; it is set after
				// the message so both are present together.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The FINEST trace runs on both success and failure and may print a null index.
			if (this.getLogger().isLoggable(WsLevel.FINEST)){
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
			}
		} catch (Throwable t) {
			// The full stack trace is logged only at FINE; the SEVERE line below carries the
			// exception only as stringified text in its last argument.
			if (this.getLogger().isLoggable(WsLevel.FINE)){						    
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
			}
			// Same gating as the null path: the logger level and reportFilterFailureInLog must
			// both allow it.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
				LoggingUtil.logp(this.getLogger(),
						WsLevel.SEVERE,
						this.getLoggerName(),
						METHOD, 
						"CWMRT0052E", 
						new Object[] {  "OrderFeasibilityProcessMM", 
										"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z", 
										"OrderFeasibilityProcess", 
										"OrderFeasibilityProcess", 
										"ReceiveENTRY", 
										"ReceiveENTRY", 
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", 
										event.getEventDisplayKey(), 
										StringUtil.stringify(t), 
							});
			}
			// Unlike the null path, the catch also stores the Throwable itself on the holder.
			eventInfoHolder.setFailureCausingException( t );
			// Same key and arguments as the SEVERE line above, ending with
			// StringUtil.stringify(t).
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
		            new Object[] {  "OrderFeasibilityProcessMM", 
				                    "OrderFeasibilityProcess", 
				                    "2009-06-22T20:11:50Z", 
				                    "OrderFeasibilityProcess", 
				                    "OrderFeasibilityProcess", 
				                    "ReceiveENTRY", 
				                    "ReceiveENTRY", 
				                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventProgressCounter))), ReceiveENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveENTRY/BPELData/bpc:eventLocalCounter))), ReceiveENTRY/BPELData/bpc:eventLocalCounter)", 
				                    event.getEventDisplayKey(), 
				                    StringUtil.stringify(t), 
				    }));
			// The status is the same as in the null case, so the status alone cannot tell an
			// exception from a missing value; the failure-causing exception is set only for the
			// exception case.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	/**
	 * Copies the ECS parent ID from the event header data into the holder as the hierarchy
	 * instance ID for the ReceiveENTRY event. It handles null and Throwable in the same way as the
	 * sequence methods but uses its own message key and failure status.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_ReceiveENTRY_4";

		// Skipped entirely, with no holder change and no log line, when the config does not need a
		// hierarchy instance ID.
		if(!needsHierarchyInstanceID(config)){
		    return;
		}

		try {
		    Object o = null;

            // The header text is read as a String and passed through xsString_PreservingNull;
            // unlike the sequence index, no padding or concatenation is applied.
            o = XPathFunctionsAndOperators.xsString_PreservingNull( 
            		(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));

			// A null o gives a null ID; otherwise toString of the converted value is what gets
			// stored.
			String hierarchyInstanceID = o == null ? null : (String)o.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// A null ID read back from the holder takes the failure path without an exception.
			if (!(eventInfoHolder.getHierarchyInstanceID() != null)){
				// The expression argument here is the Java call text, not an XPath expression, so
				// its logged form differs from that of the sequence methods.
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD, 
							"CWMRT0051E", 
							new Object[] {          "OrderFeasibilityProcessMM", 
					                                "OrderFeasibilityProcess", 
									                "2009-06-22T20:11:50Z", 
									                "OrderFeasibilityProcess", 
									                "OrderFeasibilityProcess", 
									                "ReceiveENTRY", 
									                "ReceiveENTRY", 
									                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
									                currentEvent.getEventDisplayKey(), 
									                "", 
									});
				}
				// The detailed message is set whether or not the SEVERE line was written.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey(          "CWMRT0051E"), 
			            new Object[] {          "OrderFeasibilityProcessMM", 
			                                    "OrderFeasibilityProcess", 
							                    "2009-06-22T20:11:50Z", 
							                    "OrderFeasibilityProcess", 
							                    "OrderFeasibilityProcess", 
							                    "ReceiveENTRY", 
							                    "ReceiveENTRY", 
							                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
							                    currentEvent.getEventDisplayKey(), 
							                    "", 
							    }));
				// This status marks the hierarchy ID as missing, distinct from the sequence-number
				// status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// This trace is written on success and on failure alike.
			if (this.getLogger().isLoggable(WsLevel.FINEST)){
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
			}
		} catch (Throwable t) {
			// The stack trace appears only at FINE level.
			if (this.getLogger().isLoggable(WsLevel.FINE)){						    
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
			}
			// Logged only when both the level and the config flag permit, with the stringified
			// Throwable as the final argument.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
				LoggingUtil.logp(this.getLogger(),
						WsLevel.SEVERE,
						this.getLoggerName(),
						METHOD, 
						"CWMRT0051E", 
						new Object[] {          "OrderFeasibilityProcessMM", 
				                                "OrderFeasibilityProcess", 
								                "2009-06-22T20:11:50Z", 
								                "OrderFeasibilityProcess", 
								                "OrderFeasibilityProcess", 
								                "ReceiveENTRY", 
								                "ReceiveENTRY", 
								                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
								                currentEvent.getEventDisplayKey(), 
								                StringUtil.stringify(t), 
								});
			}
			// Only the exception path records the causing Throwable on the holder.
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey(          "CWMRT0051E"), 
		            new Object[] {          "OrderFeasibilityProcessMM", 
		                                    "OrderFeasibilityProcess", 
				                            "2009-06-22T20:11:50Z", 
				                            "OrderFeasibilityProcess", 
				                            "OrderFeasibilityProcess", 
				                            "ReceiveENTRY", 
				                            "ReceiveENTRY", 
				                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
				                            currentEvent.getEventDisplayKey(), 
				                            StringUtil.stringify(t), 
				    }));
			// The same status as the null case; the stored exception is the only thing that
			// distinguishes the two.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


	/**
	 * Matches the ReceiveENTRY sequence method in every step and reads the same two counter paths,
	 * so the index is built identically; only the step name ReceiveEXIT in the message arguments
	 * differs. A change to the padding or the paths should be made in both methods.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_ReceiveEXIT_5";

		// Returns without touching the holder when sequence indexes are not needed.
		if(!needsEventSequenceIndex(config)){
		    return;
		}

		// Any Throwable from reading, converting, padding or casting ends in the catch block
		// below.
		try {
			// Holds the concatenated result. A counter of length 3, such as 105, gets eighteen
			// zeros and so also fills 21 characters, which keeps both halves the same width for
			// counters of 1 to 20 digits.
			Object o = null;

			// zero-padded progress counter, ':' and zero-padded local counter
            o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) 
            	InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) 
            	InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});

			// A null result leads to a null index and the failure path.
			String eventSequenceIndex = o == null ? null : (String)o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The value read back from the holder is the one that gets tested.
			if (!(eventInfoHolder.getEventSequenceIndex() != null)){
				if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							this.getLoggerName(),
							METHOD, 
							"CWMRT0052E", 
							new Object[] {  "OrderFeasibilityProcessMM", 
											"OrderFeasibilityProcess", 
											"2009-06-22T20:11:50Z", 
											"OrderFeasibilityProcess", 
											"OrderFeasibilityProcess", 
											"ReceiveEXIT", 
											"ReceiveEXIT", 
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", 
											event.getEventDisplayKey(), 
											"", 
									});
				}
				// The detailed message is written no matter what the log settings are.
				eventInfoHolder.setDetailedMessage( MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
			            new Object[] {  "OrderFeasibilityProcessMM", 
					                    "OrderFeasibilityProcess", 
					                    "2009-06-22T20:11:50Z", 
					                    "OrderFeasibilityProcess", 
					                    "OrderFeasibilityProcess", 
					                    "ReceiveEXIT", 
					                    "ReceiveEXIT", 
					                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", 
					                    event.getEventDisplayKey(), 
					                    "", 
					    }));
				// Marks the missing index on the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// May print null when the index was not obtained.
			if (this.getLogger().isLoggable(WsLevel.FINEST)){
				this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
			}
		} catch (Throwable t) {
			// The full stack trace goes to the FINE level only.
			if (this.getLogger().isLoggable(WsLevel.FINE)){						    
				this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
			}
			// Same SEVERE gating as the other methods.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)){
				LoggingUtil.logp(this.getLogger(),
						WsLevel.SEVERE,
						this.getLoggerName(),
						METHOD, 
						"CWMRT0052E", 
						new Object[] {  "OrderFeasibilityProcessMM", 
										"OrderFeasibilityProcess", 
										"2009-06-22T20:11:50Z", 
										"OrderFeasibilityProcess", 
										"OrderFeasibilityProcess", 
										"ReceiveEXIT", 
										"ReceiveEXIT", 
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", 
										event.getEventDisplayKey(), 
										StringUtil.stringify(t), 
							});
			}
			// Keeps the Throwable so the holder exposes the cause of the failure.
			eventInfoHolder.setFailureCausingException( t );
			eventInfoHolder.setDetailedMessage( MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
		            new Object[] {  "OrderFeasibilityProcessMM", 
				                    "OrderFeasibilityProcess", 
				                    "2009-06-22T20:11:50Z", 
				                    "OrderFeasibilityProcess", 
				                    "OrderFeasibilityProcess", 
				                    "ReceiveEXIT", 
				                    "ReceiveEXIT", 
				                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)", 
				                    event.getEventDisplayKey(), 
				                    StringUtil.stringify(t), 
				    }));
			// Same status as the null path in this method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


}
