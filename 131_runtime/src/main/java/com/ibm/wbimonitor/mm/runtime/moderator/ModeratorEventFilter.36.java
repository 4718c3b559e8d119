/*
 * Extracts two per-event keys for the Resource_SelectionEXIT inbound event of the
 * OrderFeasibilityProcess model and stores them on an EventInfoHolder. The first key is a sequence
 * index built from two counters in the event's point data. The second is a hierarchy instance ID
 * read from the parent ID in the event header. Each method first asks the inherited filter whether
 * the config needs that key, and returns early if not. A null result or a thrown error is recorded
 * on the holder as a detailed message and a failure status, plus the causing exception for
 * throwables, with a SEVERE log only when the config asks for filter failures to be reported.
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
 * Extends the shared moderator filter base, which supplies needsEventSequenceIndex,
 * needsHierarchyInstanceID, reportFilterFailureInLog and the logger accessors used below.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the holder's event sequence index to a string of the form progress:local, with each
	 * counter left-padded with zeros to a fixed width, so string order matches numeric order for
	 * non-negative counters of up to 21 digits. Results are left on eventInfoHolder; nothing is
	 * returned and nothing is thrown.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21( EventWrapper event, EventInfoHolder eventInfoHolder, Config config )
	{
		// METHOD is passed to every log call so that entries point back to this method.
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21";	   
		//get eventSequenceIndex only if required by event handler		           
   	    if (!needsEventSequenceIndex(config)) return; 
   	    
   	    // Extraction and storing run inside one try, so any runtime failure, including a failed
   	    // cast, becomes a FAILED_SEQUENCE_NUMBER_GETTING status instead of escaping the filter.
   	    try {
			// Builds fn:concat(pad(progress), progress, ':', pad(local), local). The padding is
			// fn:substring of a 20-zero string, starting at the counter's string length; XPath
			// positions start at 1, so a counter of length n yields 21 - n zeros. Example:
			// progress "42" gives 19 zeros plus "42", and local "7" gives 20 zeros plus "7", so
			// the result is two 21-character parts joined by ':'. Each counter path is read twice,
			// once for its length and once for its value.
			Object o = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),	XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((( String ) event
		.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((( String ) event
		.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))), XsAnyAtomicType.class),
				new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),	XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((( String ) event
		.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((( String ) event
		.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class))), XsAnyAtomicType.class) });
			// A null result stays null; any other value becomes its string form through
			// StringBuilder.append, which uses the object's toString.
			String ret = o == null ? null : new StringBuilder().append(o).toString();

// Both branches store ret, so the holder ends up with the computed string or with null.
if(ret==null) eventInfoHolder.setEventSequenceIndex(null);
			else eventInfoHolder.setEventSequenceIndex(ret);
			
			// The check reads the value back from the holder, so null here means the expression
			// gave no value without throwing; this path passes an empty string as the last message
			// argument, because there is no exception to report.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE logging needs both the logger level and the config's
				// reportFilterFailureInLog switch; the detailed message and status below are set
				// whether or not the log entry is written.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
 "OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
											"OrderFeasibilityProcess",
											"OrderFeasibilityProcess",
											"Resource_SelectionEXIT",
											"Resource SelectionEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), ""
									});
				}
				// Message CWMRT0052E is filled with the model, context, event and expression text
				// and the event display key, so the holder carries a readable reason for the
				// failure.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"),
 "OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
										"OrderFeasibilityProcess",
										"OrderFeasibilityProcess",
										"Resource_SelectionEXIT",
										"Resource SelectionEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), ""));
				// Marks the event as failed in sequence number extraction, the same status the
				// catch block sets.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The computed value, null included, is traced at FINEST after any failure handling.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// The full stack goes only to FINE level; the SEVERE entry below carries just
			// StringUtil.stringify(t) as its last argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same gating as the null path: the config switch decides whether the SEVERE entry is
			// written.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0052E",
								new Object[] {
 "OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
										"OrderFeasibilityProcess",
										"OrderFeasibilityProcess",
										"Resource_SelectionEXIT",
										"Resource SelectionEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Unlike the null path, the throwable itself is stored, so the cause stays available
			// on the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"),
 "OrderFeasibilityProcessMM",
									"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
									"OrderFeasibilityProcess",
									"OrderFeasibilityProcess",
									"Resource_SelectionEXIT",
									"Resource SelectionEXIT",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter))), Resource_SelectionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter))), Resource_SelectionEXIT/BPELData/bpc:eventLocalCounter)",
									event.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// Thrown errors and null results end in the same status; within this method, only the
			// stored failure-causing exception tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
 
 
			   }

	/**
	 * Sets the holder's hierarchy instance ID to the ECSParentID text from the event header,
	 * converted with xsString_PreservingNull. Failures are handled as in the sequence index
	 * method, but with message CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21( EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config ) 
	{
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionEXIT_21";
		//get eventHierarchyId only if required by event handler		           
   	    if (!needsHierarchyInstanceID(config)) return; 

		try {
		// No padding or concatenation is applied here: the single header value is the whole
		// result.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull((( String ) currentEvent
		.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
				"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)));
		// Same null-preserving string conversion as in the sequence index method.
		String ret = o == null ? null : new StringBuilder().append(o).toString();
 
			if(ret==null) eventInfoHolder.setHierarchyInstanceID(null);
			else eventInfoHolder.setHierarchyInstanceID(ret);
			  
			// A missing parent ID is treated as a failure; no fallback ID is given to the event.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The expression argument in this message is the Java call text rather than an
				// XPath source, with its inner quotes escaped.
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
					LoggingUtil
						.logp(
							getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] {
 "OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Resource_SelectionEXIT",
								"Resource SelectionEXIT",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
	currentEvent.getEventDisplayKey(),
"" });
				}
				// The detailed message is set regardless of the logging switch, with an empty last
				// argument, since no exception exists on this path.
				eventInfoHolder
					.setDetailedMessage(MessageFormat
						.format(
							RuntimeBundleKeys
								.resolveMessageAndKey("CWMRT0051E"),
 "OrderFeasibilityProcessMM",
							"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
							"OrderFeasibilityProcess",
							"OrderFeasibilityProcess",
							"Resource_SelectionEXIT",
							"Resource SelectionEXIT",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", 
	currentEvent.getEventDisplayKey(),
""));
				// Marks the event as failed in root instance ID extraction, the same status the
				// catch block sets.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch(Throwable t) {
			// The stack trace is written only when FINE is enabled; the SEVERE entry below holds
			// the stringified throwable instead.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
	
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,  "CWMRT0051E",	new Object[] { "OrderFeasibilityProcessMM",
	"OrderFeasibilityProcess",
 "2009-06-22T20:11:50Z",
	"OrderFeasibilityProcess",
"OrderFeasibilityProcess",
	"Resource_SelectionEXIT",
"Resource SelectionEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),
StringUtil.stringify(t)});
			}
			// Stores the throwable as the failure cause, which the null path does not do.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
"OrderFeasibilityProcessMM",
"OrderFeasibilityProcess",
"2009-06-22T20:11:50Z",
"OrderFeasibilityProcess",
"OrderFeasibilityProcess",
"Resource_SelectionEXIT",
"Resource SelectionEXIT",
"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
// Ends with the same status as the null path, so the outcome for the event is the same whether the
// value was missing or its extraction threw.
eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
